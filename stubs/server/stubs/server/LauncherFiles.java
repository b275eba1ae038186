/*
 * Stand-in for the launcher's file servers: the XOR-coded config files (setting_BS_Android.bin and
 * the package .bin, coded as LaunchActivity decodes them), the hot-update files (base.version,
 * resource.version, upgrade.json, size.json, base.zip, all.zip, patch zips), the current-IP answer
 * and the game's loginchecknative answer (code 0 only for a live login token of the uid, from the one
 * account store, Accounts). Every other served value is a public static field a test may set; reset() puts
 * the defaults back. Paths asked for are kept in `requests`.
 */
package stubs.server;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public final class LauncherFiles {
    /** The key LaunchActivity XORs the config files with. */
    public static final String CONFIG_KEY = "YOUR_CONFIG_KEY";
    public static final String BASE = "http://127.0.0.1:" + StubServer.PORT;
    public static final String GAME_URL = BASE + "/game/index.html";

    /** JSON of setting_BS_Android.bin and of the package's .bin (null answers 404). */
    public static volatile String setting;
    public static volatile String packageConfig;
    /** True: the config server drops every connection without an answer (unreachable). */
    public static volatile boolean entryPointDown;
    /** Raw bytes served instead of the coded setting (an undecodable config), when set. */
    public static volatile byte[] settingRaw;
    /** Text of /update/base.version and /update/resource.version (null answers 404). */
    public static volatile String baseVersion;
    public static volatile String resourceVersion;
    public static volatile String upgradeJson;
    public static volatile String sizeJson;
    /** Zips under /update/ by file name (base.zip, all.zip, patch names): entry name to text. */
    public static final Map<String, Map<String, String>> zips = new ConcurrentHashMap<>();
    public static volatile String currentIp;
    /** True: the server's answers are sent chunked, with no Content-Length. */
    public static volatile boolean chunked;
    public static final List<String> requests = new CopyOnWriteArrayList<>();

    private LauncherFiles() {
    }

    public static void reset() {
        setting = "{\"testMode\":1,\"nativeRender\":1,\"url\":\"" + GAME_URL + "\",\"webUrl\":\"" + GAME_URL
                + "\",\"update\":\"" + BASE + "/update\",\"currentNetIpUrl\":\"" + BASE + "/ip\"}";
        packageConfig = "{}";
        settingRaw = null;
        entryPointDown = false;
        baseVersion = "1";
        resourceVersion = "1";
        upgradeJson = "{}";
        sizeJson = "{\"base\":\"0\"}";
        zips.clear();
        currentIp = "10.0.0.1";
        chunked = false;
        requests.clear();
    }

    public static void install(StubServer server) {
        reset();
        server.route("/launcher/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            requests.add(path);
            if (entryPointDown) {
                exchange.close();
                return;
            }
            if (path.endsWith("/setting_BS_Android.bin") && settingRaw != null) {
                StubServer.send(exchange, 200, settingRaw);
                return;
            }
            String json = path.endsWith("/setting_BS_Android.bin") ? setting
                    : path.endsWith("/com_dwp_xjsf.bin") ? packageConfig : null;
            if (json == null) {
                StubServer.send(exchange, 404, new byte[0]);
            } else {
                StubServer.send(exchange, 200, xor(json.getBytes(StandardCharsets.UTF_8)));
            }
        });
        server.route("/update/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            requests.add(path);
            String name = path.substring("/update/".length());
            String text = name.equals("base.version") ? baseVersion : name.equals("resource.version") ? resourceVersion
                    : name.equals("upgrade.json") ? upgradeJson : name.equals("size.json") ? sizeJson : null;
            if (text != null) {
                StubServer.sendText(exchange, text);
            } else if (zips.containsKey(name)) {
                StubServer.send(exchange, 200, zip(zips.get(name)));
            } else {
                StubServer.send(exchange, 404, new byte[0]);
            }
        });
        server.route("/ip", exchange -> {
            requests.add(exchange.getRequestURI().getPath());
            StubServer.sendText(exchange, currentIp);
        });
        server.route("/login/loginchecknative", exchange -> {
            requests.add(exchange.getRequestURI().getPath() + "?" + exchange.getRequestURI().getRawQuery());
            Map<String, String> p = StubServer.params(exchange);
            String uid = Accounts.tokens.get(String.valueOf(p.get("token")));
            StubServer.sendText(exchange, uid != null && uid.equals(p.get("uid")) ? "{\"code\":0}"
                    : "{\"code\":1,\"msg\":\"Login check failed: please log in again.\"}");
        });
    }

    /** The config coding: each byte XOR the key's byte at the same index modulo the key length. */
    public static byte[] xor(byte[] data) {
        byte[] key = CONFIG_KEY.getBytes(StandardCharsets.UTF_8);
        byte[] out = new byte[data.length];
        for (int i = 0; i < data.length; i++) {
            out[i] = (byte) (data[i] ^ key[i % key.length]);
        }
        return out;
    }

    public static byte[] zip(Map<String, String> entries) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            for (Map.Entry<String, String> entry : entries.entrySet()) {
                zip.putNextEntry(new ZipEntry(entry.getKey()));
                zip.write(entry.getValue().getBytes(StandardCharsets.UTF_8));
                zip.closeEntry();
            }
        }
        return bytes.toByteArray();
    }
}
