/*
 * Stand-in server's one account store, shared by every route (login, third-party login, user center, pay, the
 * launcher's login check): users by uid, the login keys that find them (e-mail, "guest:" + device id,
 * "third:" + openType + ":" + openId), the e-mail codes sent, and the live login tokens. In memory only.
 */
package stubs.server;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class Accounts {
    /** One account: name (e-mail, guest or provider name), password MD5, guest flag and bound accounts. */
    public static final class User {
        public final String uid;
        public volatile String username;
        public volatile String passwordMd5;
        public volatile boolean guest;
        public volatile boolean trashed;
        /** Bound login types ("13" e-mail, "6" Facebook, "8" Google, ...) and their account names. */
        public final Map<String, String> bindings = Collections.synchronizedMap(new LinkedHashMap<>());
        public final String migCode;

        User(String uid, String username, String passwordMd5, boolean guest) {
            this.uid = uid;
            this.username = username;
            this.passwordMd5 = passwordMd5;
            this.guest = guest;
            this.migCode = "MIG" + uid + "X" + (1000 + new Random().nextInt(9000));
        }
    }

    public static final Map<String, User> users = new ConcurrentHashMap<>();
    /** Login keys to uid. */
    public static final Map<String, String> keys = new ConcurrentHashMap<>();
    /** Login tokens to uid. */
    public static final Map<String, String> tokens = new ConcurrentHashMap<>();
    /** The last code sent to each e-mail. */
    public static final Map<String, String> codes = new ConcurrentHashMap<>();
    private static final AtomicInteger nextId = new AtomicInteger(1000);

    private Accounts() {
    }

    public static void reset() {
        users.clear();
        keys.clear();
        tokens.clear();
        codes.clear();
    }

    /** The user a login key finds, or null. */
    public static User byKey(String key) {
        String uid = key == null ? null : keys.get(key);
        return uid == null ? null : users.get(uid);
    }

    /** A new user found by the key. */
    public static User add(String key, String username, String passwordMd5, boolean guest) {
        User user = new User(String.valueOf(nextId.incrementAndGet()), username, passwordMd5, guest);
        users.put(user.uid, user);
        keys.put(key, user.uid);
        return user;
    }

    /** A fresh login token of the user. */
    public static String login(User user) {
        String token = "t" + Long.toHexString(Double.doubleToLongBits(Math.random()));
        tokens.put(token, user.uid);
        return token;
    }

    /** The user a live token belongs to, or null. */
    public static User byToken(String token) {
        String uid = token == null ? null : tokens.get(token);
        return uid == null ? null : users.get(uid);
    }

    /** Removes the user with its keys and tokens. */
    public static void remove(User user) {
        users.remove(user.uid);
        keys.values().removeIf(user.uid::equals);
        tokens.values().removeIf(user.uid::equals);
    }
}
