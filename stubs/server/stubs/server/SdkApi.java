/*
 * Stand-in for the SDK server's init and agreement endpoints (/v1/system/init, /v1/system/getAgreement): answers
 * {code, message, data} as the SDK's ApiClient reads it, keeps its settings in memory; tests change them. The init
 * answer's webPageUrl (a field of this stand-in; the code names none) is the user center's web page.
 */
package stubs.server;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class SdkApi {
    /** The version the server offers (the app's is 1.0); null = no update info. */
    public static volatile String updateVersion;
    public static volatile boolean forceUpdate;
    public static volatile String updateUrl = StubServer.base() + "download/game.apk";
    /** When set, init is refused with this message. */
    public static volatile String initRefusal;
    /** Login types the login screen offers: 13 account, 1 guest. */
    public static volatile String channels = "[\"13\",\"1\"]";
    /** The page the user center's web page button opens. */
    public static final String webPageUrl = StubServer.base() + "news";
    /** Every request received: the path, then its fields. */
    public static final List<Map<String, String>> requests = Collections.synchronizedList(new ArrayList<>());

    private SdkApi() {
    }

    public static void reset() {
        updateVersion = null;
        forceUpdate = false;
        initRefusal = null;
        requests.clear();
    }

    public static void install(StubServer server) {
        server.route("/v1/system/init", SdkApi::init);
        server.route("/v1/system/getAgreement", SdkApi::agreement);
    }

    private static void init(HttpExchange exchange) throws IOException {
        Map<String, String> p = record(exchange);
        String productCode = p.get("productCode");
        if (productCode == null || productCode.isEmpty()) {
            answer(exchange, 1001, "productCode missing", null);
            return;
        }
        if (initRefusal != null) {
            answer(exchange, 1002, initRefusal, null);
            return;
        }
        String update = updateVersion == null ? "" : ",\"updateInfo\":{\"version\":\"" + updateVersion
                + "\",\"forceUpdate\":" + forceUpdate + ",\"url\":\"" + updateUrl + "\"}";
        answer(exchange, 0, "ok", "{\"channels\":" + channels + ",\"registerVerifyEnabled\":true,"
                + "\"loginVerifyEnabled\":false,\"eventReportEnabled\":false,\"guestShowBind\":true,"
                + "\"singlePlayer\":false,\"debug\":false,\"webPageUrl\":\"" + webPageUrl + "\","
                + "\"registerConfig\":{\"showCodeInput\":true,\"showReferralCode\":false}" + update + "}");
    }

    private static void agreement(HttpExchange exchange) throws IOException {
        record(exchange);
        answer(exchange, 0, "ok", "{\"agreement\":\"Terms of service of the game.\","
                + "\"privacy\":\"Privacy policy of the game.\"}");
    }

    private static Map<String, String> record(HttpExchange exchange) throws IOException {
        return StubServer.record(exchange, requests);
    }

    static void answer(HttpExchange exchange, int code, String message, String dataJson) throws IOException {
        String body = "{\"code\":" + code + ",\"message\":\"" + message.replace("\"", "\\\"") + "\""
                + (dataJson == null ? "" : ",\"data\":" + dataJson) + "}";
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        StubServer.send(exchange, 200, body.getBytes(StandardCharsets.UTF_8));
    }
}
