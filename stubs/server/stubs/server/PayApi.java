/*
 * Stand-in for the SDK server's pay endpoints (/v1/pay/...): pay types, goods list, orders, store purchase
 * verification and the web pay page. Orders are created only for a logged-in user (a login token of the uid in
 * the one account store, Accounts); a purchase is delivered only when it is completed, names the product of
 * its order and comes from the order's user, once. Store signatures are not checked (no store keys here).
 * State is kept in memory; tests change and read it.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class PayApi {
    /** One order: its user, goods and whether a verified purchase paid it. */
    public static final class Order {
        public final String orderNo;
        public final String uid;
        public final String goodsId;
        public final String productOrderId;
        public volatile boolean paid;

        public Order(String orderNo, String uid, String goodsId, String productOrderId) {
            this.orderNo = orderNo;
            this.uid = uid;
            this.goodsId = goodsId;
            this.productOrderId = productOrderId;
        }
    }

    public static final Map<String, Order> orders = new ConcurrentHashMap<>();
    /** The channel code of the pay types answer: "2" Google Play, "4" web, "7" OneStore, others the chooser. */
    public static volatile String channelCode = "2";
    public static volatile String payTypes = "[{\"showName\":\"Card -10%\",\"params\":\"card\"},"
            + "{\"showName\":\"Wallet -5%\",\"params\":\"wallet\"}]";
    public static volatile List<String> goods = Arrays.asList("com.dwp.xjsf.gem1", "com.dwp.xjsf.gem2");
    /** Every request received: the path, then its fields. */
    public static final List<Map<String, String>> requests = Collections.synchronizedList(new ArrayList<>());
    private static final AtomicInteger counter = new AtomicInteger();
    private static final List<String> VERIFY_TYPES = Arrays.asList("SIGNATURE-V3", "SUBSCRIPTIONS-V3", "SINGLEPLAYERGAME-V3");

    private PayApi() {
    }

    public static void reset() {
        orders.clear();
        requests.clear();
        channelCode = "2";
    }

    public static void install(StubServer server) {
        server.route("/v1/pay/getPayTypes", PayApi::payTypes);
        server.route("/v1/pay/getGoodsList", PayApi::goodsList);
        server.route("/v1/pay/createOrder", PayApi::createOrder);
        server.route("/v1/pay/verifyGooglePurchase", exchange -> verify(exchange, true));
        server.route("/v1/pay/verifyOneStorePurchase", exchange -> verify(exchange, false));
        server.route("/v1/pay/webPay", PayApi::webPay);
    }

    private static Map<String, String> record(HttpExchange exchange) throws IOException {
        return StubServer.record(exchange, requests);
    }

    /** The logged-in uid the request's token belongs to, if it names the same uid. */
    private static String user(Map<String, String> p) {
        String token = p.get("token");
        String uid = token == null ? null : Accounts.tokens.get(token);
        return uid != null && uid.equals(p.get("uid")) ? uid : null;
    }

    private static void payTypes(HttpExchange exchange) throws IOException {
        record(exchange);
        SdkApi.answer(exchange, 0, "ok", "{\"channelCode\":\"" + channelCode + "\",\"payTypes\":" + payTypes + "}");
    }

    private static void goodsList(HttpExchange exchange) throws IOException {
        record(exchange);
        JsonArray list = new JsonArray();
        for (String id : goods) {
            JsonObject item = new JsonObject();
            item.addProperty("goodsId", id);
            list.add(item);
        }
        SdkApi.answer(exchange, 0, "ok", list.toString());
    }

    private static void createOrder(HttpExchange exchange) throws IOException {
        Map<String, String> p = record(exchange);
        String uid = user(p);
        if (uid == null) {
            SdkApi.answer(exchange, 2001, "user not logged in", null);
            return;
        }
        String goodsId = p.get("goodsId");
        if (goodsId == null || goodsId.isEmpty()) {
            SdkApi.answer(exchange, 2002, "goodsId missing", null);
            return;
        }
        String orderNo = "QG" + (100000 + counter.incrementAndGet());
        orders.put(orderNo, new Order(orderNo, uid, goodsId, p.get("productOrderId")));
        SdkApi.answer(exchange, 0, "ok", "{\"orderNo\":\"" + orderNo + "\"}");
    }

    /** Google: order = obfuscatedProfileId, user = obfuscatedAccountId, state 0; OneStore: order = developerPayload. */
    private static void verify(HttpExchange exchange, boolean google) throws IOException {
        Map<String, String> p = record(exchange);
        String uid = user(p);
        if (uid == null) {
            SdkApi.answer(exchange, 2001, "user not logged in", null);
            return;
        }
        if (google && !VERIFY_TYPES.contains(p.get("type"))) {
            SdkApi.answer(exchange, 2008, "unknown verify type", null);
            return;
        }
        JsonObject purchase;
        try {
            purchase = JsonParser.parseString(p.getOrDefault("purchaseData", "")).getAsJsonObject();
        } catch (RuntimeException e) {
            SdkApi.answer(exchange, 2009, "bad purchase data", null);
            return;
        }
        String orderNo = string(purchase, google ? "obfuscatedProfileId" : "developerPayload");
        Order order = orderNo == null ? null : orders.get(orderNo);
        String product = string(purchase, "productId");
        if (order == null) {
            SdkApi.answer(exchange, 2003, "order not found", null);
        } else if (!order.uid.equals(uid) || (google && !uid.equals(string(purchase, "obfuscatedAccountId")))) {
            SdkApi.answer(exchange, 2004, "order belongs to another user", null);
        } else if (!order.goodsId.equals(product)) {
            SdkApi.answer(exchange, 2005, "product does not match the order", null);
        } else if (!"0".equals(string(purchase, "purchaseState"))) {
            SdkApi.answer(exchange, 2006, "purchase not completed", null);
        } else if (order.paid) {
            SdkApi.answer(exchange, 2007, "order already paid", null);
        } else {
            order.paid = true;
            SdkApi.answer(exchange, 0, "ok", "{\"message\":\"order " + orderNo + " paid\"}");
        }
    }

    private static String string(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    private static void webPay(HttpExchange exchange) throws IOException {
        Map<String, String> p = record(exchange);
        Order order = orders.get(p.getOrDefault("orderNo", ""));
        if (order == null) {
            StubServer.send(exchange, 404, "order not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String html = "<html><body><h1>Pay order " + order.orderNo + "</h1><p>" + order.goodsId + "</p></body></html>";
        exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        StubServer.send(exchange, 200, html.getBytes(StandardCharsets.UTF_8));
    }
}
