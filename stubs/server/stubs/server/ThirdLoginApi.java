/*
 * Stand-in for the SDK server's check of a third-party sign-in, /v1/user/thirdLogin (the code names no path):
 * fields openType ("6" Facebook, "8" Google, "10" Twitter, "11" LINE, "17" Play Games), openId, userName,
 * accessToken, appToken, prereg. A known login type with an account id and a token logs in the user bound to that
 * provider account (in the one store, Accounts), made on its first login; the answer is the login data of the
 * other login endpoints (LoginApi), with the binding in userData.bindInfo. The provider's token cannot be checked here.
 */
package stubs.server;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.Map;

public final class ThirdLoginApi {
    private ThirdLoginApi() {
    }

    public static void install(StubServer server) {
        server.route("/v1/user/thirdLogin", ThirdLoginApi::thirdLogin);
    }

    /** The bindInfo field of a login type, null for a type the SDK has no code of. */
    private static String bindField(String openType) {
        switch (String.valueOf(openType)) {
            case "6": return "bindFB";
            case "8": return "bindGoogle";
            case "10": return "bindTwitter";
            case "11": return "bindLine";
            case "17": return "bindPlay";
            default: return null;
        }
    }

    private static void thirdLogin(HttpExchange exchange) throws IOException {
        Map<String, String> p = StubServer.record(exchange, LoginApi.requests);
        String openType = p.get("openType");
        String openId = p.get("openId");
        String field = bindField(openType);
        if (field == null) {
            SdkApi.answer(exchange, 2008, "Unknown login type.", null);
            return;
        }
        if (openId == null || openId.isEmpty() || p.get("accessToken") == null || p.get("accessToken").isEmpty()) {
            SdkApi.answer(exchange, 2009, "The sign-in could not be verified.", null);
            return;
        }
        String key = "third:" + openType + ":" + openId;
        Accounts.User user = Accounts.byKey(key);
        boolean isNew = user == null;
        if (isNew) {
            String name = p.get("userName") == null || p.get("userName").isEmpty() ? "user" + openId : p.get("userName");
            user = Accounts.add(key, name, null, false);
            user.bindings.put(openType, name);
        }
        String token = Accounts.login(user);
        SdkApi.answer(exchange, 0, "ok", "{\"authToken\":\"" + token + "\",\"userData\":{\"uid\":\"" + user.uid
                + "\",\"displayUid\":\"" + user.uid + "\",\"username\":\"" + user.username + "\",\"token\":\"" + token
                + "\",\"isGuest\":false,\"isNewUser\":" + isNew + ",\"openType\":\"" + openType + "\",\"bindInfo\":{\""
                + field + "\":{\"isBind\":true,\"buid\":\"" + openId + "\"}}}}");
    }
}
