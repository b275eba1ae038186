/*
 * Stand-in for the SDK server's account endpoints used by the user center (user-center data, bind info, change
 * password, e-mail bind, migration code, third-party bind (/v1/auth/bindThird; the code names no path) and
 * unbind, account trash / removal, the bind of a Google Play pre-registration reward), on the one account store of
 * the login routes (Accounts). Answers {code, message, data} as the SDK's ApiClient reads it.
 */
package stubs.server;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class AccountApi {
    /** Every request received: the path, then its fields. */
    public static final List<Map<String, String>> requests = Collections.synchronizedList(new ArrayList<>());
    /** The uids the pre-registration reward is bound to. */
    public static final Set<String> preRegistered = ConcurrentHashMap.newKeySet();

    private AccountApi() {
    }

    public static void reset() {
        requests.clear();
        preRegistered.clear();
    }

    public static void install(StubServer server) {
        server.route("/v1/auth/userCenter", AccountApi::userCenter);
        server.route("/v1/auth/getBindInfo", AccountApi::bindInfo);
        server.route("/v1/auth/modifyPassword", AccountApi::modifyPassword);
        server.route("/v1/auth/bindMail", AccountApi::bindMail);
        server.route("/v1/auth/viewMigCode", AccountApi::viewMigCode);
        server.route("/v1/auth/bindThird", AccountApi::bind);
        server.route("/v1/auth/unbindThird", AccountApi::unbind);
        server.route("/v1/auth/cUserTrash", AccountApi::trash);
        server.route("/v1/auth/rmUser", AccountApi::remove);
        server.route("/v1/auth/bdPreUser", AccountApi::bindPreRegistration);
    }

    private static Map<String, String> record(HttpExchange exchange) throws IOException {
        return StubServer.record(exchange, requests);
    }

    /** The user of the request's uid, or null after answering "user not found". */
    private static Accounts.User user(HttpExchange exchange, Map<String, String> p) throws IOException {
        Accounts.User user = p.get("uid") == null ? null : Accounts.users.get(p.get("uid"));
        if (user == null || user.trashed) {
            SdkApi.answer(exchange, 2001, "user not found", null);
            return null;
        }
        return user;
    }

    private static void bindPreRegistration(HttpExchange exchange) throws IOException {
        Map<String, String> p = record(exchange);
        Accounts.User user = user(exchange, p);
        if (user == null) return;
        preRegistered.add(user.uid);
        SdkApi.answer(exchange, 0, "ok", null);
    }

    private static void userCenter(HttpExchange exchange) throws IOException {
        Map<String, String> p = record(exchange);
        Accounts.User user = user(exchange, p);
        if (user == null) return;
        SdkApi.answer(exchange, 0, "ok", "{\"nickName\":\"" + user.username + "\",\"isBindPhone\":false,\"phone\":null,"
                + "\"regIp\":\"127.0.0.1\",\"useWallet\":false,\"currency\":\"USD\",\"amount\":\"0\"}");
    }

    private static void bindInfo(HttpExchange exchange) throws IOException {
        Map<String, String> p = record(exchange);
        Accounts.User user = user(exchange, p);
        if (user == null) return;
        StringBuilder bind = new StringBuilder();
        String[][] keys = {{"13", "bindEmail"}, {"6", "bindFB"}, {"8", "bindGoogle"}};
        for (String[] key : keys) {
            String name = user.bindings.get(key[0]);
            if (bind.length() > 0) bind.append(',');
            bind.append('"').append(key[1]).append("\":{\"isBind\":").append(name != null)
                    .append(",\"otherAccountName\":\"").append(name == null ? "" : name).append("\"}");
        }
        SdkApi.answer(exchange, 0, "ok", "{\"userData\":{\"uid\":\"" + user.uid + "\",\"bindInfo\":{" + bind + "}}}");
    }

    private static void modifyPassword(HttpExchange exchange) throws IOException {
        Map<String, String> p = record(exchange);
        Accounts.User user = user(exchange, p);
        if (user == null) return;
        if (user.passwordMd5 == null || !user.passwordMd5.equals(p.get("oldPassword"))) {
            SdkApi.answer(exchange, 2002, "The old password is wrong", null);
            return;
        }
        user.passwordMd5 = p.get("newPassword");
        SdkApi.answer(exchange, 0, "ok", null);
    }

    private static void bindMail(HttpExchange exchange) throws IOException {
        Map<String, String> p = record(exchange);
        Accounts.User user = user(exchange, p);
        if (user == null) return;
        String email = p.get("email");
        if (email == null || p.get("code") == null || !p.get("code").equals(Accounts.codes.get(email))) {
            SdkApi.answer(exchange, 2003, "Wrong code", null);
            return;
        }
        if (Accounts.keys.putIfAbsent(email, user.uid) != null) {
            SdkApi.answer(exchange, 2004, "This e-mail is already registered.", null);
            return;
        }
        Accounts.codes.remove(email);
        user.bindings.put("13", email);
        user.username = email;
        user.passwordMd5 = p.get("password");
        user.guest = false;
        SdkApi.answer(exchange, 0, "ok", null);
    }

    private static void viewMigCode(HttpExchange exchange) throws IOException {
        Map<String, String> p = record(exchange);
        Accounts.User user = user(exchange, p);
        if (user == null) return;
        SdkApi.answer(exchange, 0, "ok", "\"" + user.migCode + "\"");
    }

    /** Binds a provider account (openType, openId) to the user: its sign-in then logs in this user. */
    private static void bind(HttpExchange exchange) throws IOException {
        Map<String, String> p = record(exchange);
        Accounts.User user = user(exchange, p);
        if (user == null) return;
        String openId = p.get("openId");
        if (openId == null || openId.isEmpty() || p.get("accessToken") == null || p.get("accessToken").isEmpty()) {
            SdkApi.answer(exchange, 2009, "The sign-in could not be verified.", null);
            return;
        }
        String owner = Accounts.keys.putIfAbsent("third:" + p.get("openType") + ":" + openId, user.uid);
        if (owner != null && !owner.equals(user.uid)) {
            SdkApi.answer(exchange, 2006, "This account belongs to another user.", null);
            return;
        }
        user.bindings.put(p.get("openType"), p.get("userName"));
        SdkApi.answer(exchange, 0, "ok", null);
    }

    private static void unbind(HttpExchange exchange) throws IOException {
        Map<String, String> p = record(exchange);
        Accounts.User user = user(exchange, p);
        if (user == null) return;
        if (user.bindings.remove(p.get("openType")) == null) {
            SdkApi.answer(exchange, 2005, "not bound", null);
            return;
        }
        String key = "third:" + p.get("openType") + ":";
        Accounts.keys.entrySet().removeIf(e -> e.getKey().startsWith(key) && e.getValue().equals(user.uid));
        SdkApi.answer(exchange, 0, "ok", null);
    }

    private static void trash(HttpExchange exchange) throws IOException {
        Map<String, String> p = record(exchange);
        Accounts.User user = user(exchange, p);
        if (user == null) return;
        user.trashed = "1".equals(p.get("tStatus"));
        SdkApi.answer(exchange, 0, "ok", null);
    }

    private static void remove(HttpExchange exchange) throws IOException {
        Map<String, String> p = record(exchange);
        Accounts.User user = user(exchange, p);
        if (user == null) return;
        Accounts.remove(user);
        SdkApi.answer(exchange, 0, "ok", null);
    }
}
