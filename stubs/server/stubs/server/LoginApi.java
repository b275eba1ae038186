/*
 * Stand-in for the SDK server's account endpoints (/v1/user/loginByName, registerVisitor, registerUser, autoLogin,
 * sendCodeByEmail, findPassByEmail). Users, e-mail codes and tokens are kept in memory with real checks: unknown
 * user or wrong password refused, a code must match the one sent, a token logs in again. They live in the one
 * store that every route shares (Accounts). Passwords arrive as the
 * app sends them (MD5 hex) and are compared as such. Answers {code, message, data} as SdkApi does.
 */
package stubs.server;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public final class LoginApi {
    /** The last code sent to each e-mail (one map with the user center's bind-e-mail codes). */
    public static final Map<String, String> codes = Accounts.codes;
    /** Every request received: the path, then its fields. */
    public static final List<Map<String, String>> requests = Collections.synchronizedList(new ArrayList<>());
    private static final AtomicInteger nextId = new AtomicInteger(1000);

    private LoginApi() {
    }

    public static void reset() {
        Accounts.reset();
        requests.clear();
    }

    /** An e-mail account, its e-mail bound (also for tests). */
    public static Accounts.User addUser(String email, String passwordMd5) {
        Accounts.User user = Accounts.add(email, email, passwordMd5, false);
        user.bindings.put("13", email);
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
        return StubServer.record(exchange, requests);
    }

    private static void loginByName(HttpExchange exchange) throws IOException {
        Map<String, String> p = record(exchange);
        Accounts.User user = Accounts.byKey(p.get("username"));
        if (user == null || user.guest) {
            SdkApi.answer(exchange, 2001, "This account does not exist.", null);
        } else if (!user.passwordMd5.equals(p.get("password"))) {
            SdkApi.answer(exchange, 2002, "Wrong password.", null);
        } else {
            loggedIn(exchange, user, false);
        }
    }

    private static void registerVisitor(HttpExchange exchange) throws IOException {
        Map<String, String> p = record(exchange);
        String key = "guest:" + p.get("deviceId");
        Accounts.User user = Accounts.byKey(key);
        boolean isNew = user == null;
        if (isNew) {
            user = Accounts.add(key, "guest" + nextId.incrementAndGet(), null, true);
        }
        loggedIn(exchange, user, isNew);
    }

    private static void registerUser(HttpExchange exchange) throws IOException {
        Map<String, String> p = record(exchange);
        String email = p.get("username");
        String password = p.get("password");
        if (email == null || password == null || password.isEmpty()) {
            SdkApi.answer(exchange, 2003, "E-mail and password are required.", null);
        } else if (Accounts.keys.containsKey(email)) {
            SdkApi.answer(exchange, 2004, "This e-mail is already registered.", null);
        } else if (p.get("vcode") == null || !p.get("vcode").equals(codes.get(email))) {
            // the init config asks for the code (registerVerifyEnabled)
            SdkApi.answer(exchange, 2005, "Wrong verification code.", null);
        } else {
            codes.remove(email);
            loggedIn(exchange, addUser(email, password), true);
        }
    }

    private static void autoLogin(HttpExchange exchange) throws IOException {
        Map<String, String> p = record(exchange);
        Accounts.User user = Accounts.byToken(p.get("authToken"));
        if (user == null) {
            SdkApi.answer(exchange, 2006, "Please log in again.", null);
        } else {
            loggedIn(exchange, user, false);
        }
    }

    private static void sendCode(HttpExchange exchange) throws IOException {
        Map<String, String> p = record(exchange);
        String email = p.get("email");
        String type = p.get("sendType");
        if (email == null || !email.contains("@")) {
            SdkApi.answer(exchange, 2007, "This e-mail address is not valid.", null);
        } else if ("4".equals(type) && !Accounts.keys.containsKey(email)) {
            SdkApi.answer(exchange, 2001, "This account does not exist.", null);
        } else if ("1".equals(type) && Accounts.keys.containsKey(email)) {
            SdkApi.answer(exchange, 2004, "This e-mail is already registered.", null);
        } else {
            codes.put(email, String.format("%06d", (int) (Math.random() * 1000000)));
            SdkApi.answer(exchange, 0, "ok", null);
        }
    }

    private static void findPass(HttpExchange exchange) throws IOException {
        Map<String, String> p = record(exchange);
        String email = p.get("email");
        Accounts.User user = Accounts.byKey(email);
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
            loggedIn(exchange, user, false);
        }
    }

    /** A fresh token for the account and the login data the SDK stores. */
    private static void loggedIn(HttpExchange exchange, Accounts.User user, boolean isNew) throws IOException {
        String token = Accounts.login(user);
        SdkApi.answer(exchange, 0, "ok", "{\"authToken\":\"" + token + "\",\"userData\":{\"uid\":\"" + user.uid
                + "\",\"displayUid\":\"" + user.uid + "\",\"username\":\"" + user.username + "\",\"token\":\"" + token
                + "\",\"isGuest\":" + user.guest + ",\"isNewUser\":" + isNew + ",\"openType\":\""
                + (user.guest ? "1" : "13") + "\"}}");
    }
}
