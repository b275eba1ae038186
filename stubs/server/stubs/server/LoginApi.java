/*
 * Stand-in for the SDK server's account endpoints (/v1/user/loginByName, registerVisitor, registerUser, autoLogin,
 * sendCodeByEmail, findPassByEmail). Users, e-mail codes and tokens are kept in memory with real checks: unknown
 * user or wrong password refused, a code must match the one sent, a token logs in again. Passwords arrive as the
 * app sends them (MD5 hex) and are compared as such. Answers {code, message, data} as SdkApi does.
 */
package stubs.server;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class LoginApi {
    /** One account: e-mail (or the guest's device id), password MD5, guest flag. */
    public static final class User {
        public final String uid;
        public final String username;
        public volatile String passwordMd5;
        public final boolean guest;

        User(String uid, String username, String passwordMd5, boolean guest) {
            this.uid = uid;
            this.username = username;
            this.passwordMd5 = passwordMd5;
            this.guest = guest;
        }
    }

    /** Accounts by e-mail; guests by "guest:" + device id. */
    public static final Map<String, User> users = new ConcurrentHashMap<>();
    /** The last code sent to each e-mail (one map with the user center's bind-e-mail codes). */
    public static final Map<String, String> codes = AccountApi.codes;
    /** Login tokens (authToken) to their account key. */
    public static final Map<String, String> tokens = new ConcurrentHashMap<>();
    /** Every request received: the path, then its fields. */
    public static final List<Map<String, String>> requests = Collections.synchronizedList(new ArrayList<>());
    private static final AtomicInteger nextId = new AtomicInteger(1000);

    private LoginApi() {
    }

    public static void reset() {
        users.clear();
        codes.clear();
        tokens.clear();
        requests.clear();
    }

    /** An existing e-mail account (for tests). */
    public static User addUser(String email, String passwordMd5) {
        User user = new User(String.valueOf(nextId.incrementAndGet()), email, passwordMd5, false);
        users.put(email, user);
        return user;
    }

    /** The paths received, in order. */
    public static List<String> paths() {
        List<String> paths = new ArrayList<>();
        synchronized (requests) {
            for (Map<String, String> r : requests) {
                paths.add(r.get("path"));
            }
        }
        return paths;
    }

    public static void install(StubServer server) {
        server.route("/v1/user/loginByName", LoginApi::loginByName);
        server.route("/v1/user/registerVisitor", LoginApi::registerVisitor);
        server.route("/v1/user/registerUser", LoginApi::registerUser);
        server.route("/v1/user/autoLogin", LoginApi::autoLogin);
        server.route("/v1/user/sendCodeByEmail", LoginApi::sendCode);
        server.route("/v1/user/findPassByEmail", LoginApi::findPass);
    }

    private static Map<String, String> record(HttpExchange exchange) throws IOException {
        Map<String, String> p = StubServer.params(exchange);
        p.put("path", exchange.getRequestURI().getPath());
        requests.add(p);
        return p;
    }

    private static void loginByName(HttpExchange exchange) throws IOException {
        Map<String, String> p = record(exchange);
        User user = users.get(String.valueOf(p.get("username")));
        if (user == null || user.guest) {
            SdkApi.answer(exchange, 2001, "This account does not exist.", null);
        } else if (!user.passwordMd5.equals(p.get("password"))) {
            SdkApi.answer(exchange, 2002, "Wrong password.", null);
        } else {
            loggedIn(exchange, user.username, user, false);
        }
    }

    private static void registerVisitor(HttpExchange exchange) throws IOException {
        Map<String, String> p = record(exchange);
        String key = "guest:" + p.get("deviceId");
        User user = users.get(key);
        boolean isNew = user == null;
        if (isNew) {
            user = new User(String.valueOf(nextId.incrementAndGet()), "guest" + nextId.get(), null, true);
            users.put(key, user);
        }
        loggedIn(exchange, key, user, isNew);
    }

    private static void registerUser(HttpExchange exchange) throws IOException {
        Map<String, String> p = record(exchange);
        String email = p.get("username");
        String password = p.get("password");
        if (email == null || password == null || password.isEmpty()) {
            SdkApi.answer(exchange, 2003, "E-mail and password are required.", null);
        } else if (users.containsKey(email)) {
            SdkApi.answer(exchange, 2004, "This e-mail is already registered.", null);
        } else if (p.get("vcode") == null || !p.get("vcode").equals(codes.get(email))) {
            // the init config asks for the code (registerVerifyEnabled)
            SdkApi.answer(exchange, 2005, "Wrong verification code.", null);
        } else {
            codes.remove(email);
            loggedIn(exchange, email, addUser(email, password), true);
        }
    }

    private static void autoLogin(HttpExchange exchange) throws IOException {
        Map<String, String> p = record(exchange);
        String key = tokens.get(String.valueOf(p.get("authToken")));
        User user = key == null ? null : users.get(key);
        if (user == null) {
            SdkApi.answer(exchange, 2006, "Please log in again.", null);
        } else {
            loggedIn(exchange, key, user, false);
        }
    }

    private static void sendCode(HttpExchange exchange) throws IOException {
        Map<String, String> p = record(exchange);
        String email = p.get("email");
        String type = p.get("sendType");
        if (email == null || !email.contains("@")) {
            SdkApi.answer(exchange, 2007, "This e-mail address is not valid.", null);
        } else if ("4".equals(type) && !users.containsKey(email)) {
            SdkApi.answer(exchange, 2001, "This account does not exist.", null);
        } else if ("1".equals(type) && users.containsKey(email)) {
            SdkApi.answer(exchange, 2004, "This e-mail is already registered.", null);
        } else {
            codes.put(email, String.format("%06d", (int) (Math.random() * 1000000)));
            SdkApi.answer(exchange, 0, "ok", null);
        }
    }

    private static void findPass(HttpExchange exchange) throws IOException {
        Map<String, String> p = record(exchange);
        String email = p.get("email");
        User user = email == null ? null : users.get(email);
        String newPassword = p.get("newPassword");
        if (user == null) {
            SdkApi.answer(exchange, 2001, "This account does not exist.", null);
        } else if (p.get("code") == null || !p.get("code").equals(codes.get(email))) {
            SdkApi.answer(exchange, 2005, "Wrong verification code.", null);
        } else if (newPassword == null || newPassword.isEmpty()) {
            SdkApi.answer(exchange, 2003, "A new password is required.", null);
        } else {
            codes.remove(email);
            user.passwordMd5 = newPassword;
            loggedIn(exchange, email, user, false);
        }
    }

    /** A fresh token for the account and the login data the SDK stores. */
    private static void loggedIn(HttpExchange exchange, String key, User user, boolean isNew) throws IOException {
        String token = "t" + Long.toHexString(Double.doubleToLongBits(Math.random()));
        tokens.put(token, key);
        SdkApi.answer(exchange, 0, "ok", "{\"authToken\":\"" + token + "\",\"userData\":{\"uid\":\"" + user.uid
                + "\",\"displayUid\":\"" + user.uid + "\",\"username\":\"" + user.username + "\",\"token\":\"" + token
                + "\",\"isGuest\":" + user.guest + ",\"isNewUser\":" + isNew + ",\"openType\":\""
                + (user.guest ? "1" : "13") + "\"}}");
    }
}
