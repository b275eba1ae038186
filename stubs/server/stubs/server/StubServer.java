/*
 * Stand-in for the game's servers (launcher files, login check, current-IP answer and the SDK's /v1 endpoints).
 * Not the real servers: a small HTTP server on 127.0.0.1 that keeps its state in memory. Tests start it
 * in-process with StubServer.get(); the README's start command starts it too.
 */
package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class StubServer {
    /** The port the app's settings name (assets/config_BS.properties, the SDK's server setting). */
    public static final int PORT = 18080;
    private static StubServer instance;

    private final HttpServer http;

    private StubServer(HttpServer http) {
        this.http = http;
    }

    /** Starts the server once per process, waiting for the port while another process holds it. */
    public static synchronized StubServer get() throws IOException, InterruptedException {
        if (instance != null) return instance;
        for (int attempt = 0; ; attempt++) {
            try {
                HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 16);
                instance = new StubServer(http);
                break;
            } catch (BindException e) {
                if (attempt >= 240) throw e;
                Thread.sleep(500);
            }
        }
        http().setExecutor(java.util.concurrent.Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        }));
        LauncherFiles.install(instance);
        http().start();
        SdkApi.install(instance);
        LoginApi.install(instance);
        AccountApi.install(instance);
        PayApi.install(instance);
        ThirdLoginApi.install(instance);
        return instance;
    }

    private static HttpServer http() {
        return instance.http;
    }

    public void route(String path, HttpHandler handler) {
        http.createContext(path, exchange -> {
            try {
                handler.handle(exchange);
            } catch (RuntimeException e) {
                send(exchange, 500, e.toString().getBytes(StandardCharsets.UTF_8));
            }
        });
    }

    public static String base() {
        return "http://127.0.0.1:" + PORT + "/";
    }

    public static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : LauncherFiles.chunked ? 0 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void sendText(HttpExchange exchange, String text) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
        send(exchange, 200, text.getBytes(StandardCharsets.UTF_8));
    }

    public static byte[] body(HttpExchange exchange) throws IOException {
        try (InputStream in = exchange.getRequestBody()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            return out.toByteArray();
        }
    }

    /** Query string and url-encoded form fields, the form's last. */
    public static Map<String, String> params(HttpExchange exchange) throws IOException {
        Map<String, String> params = new LinkedHashMap<>();
        parse(exchange.getRequestURI().getRawQuery(), params);
        parse(new String(body(exchange), StandardCharsets.UTF_8), params);
        return params;
    }

    /** The request's fields (params) and its path under "path", added to a route set's list of requests. */
    public static Map<String, String> record(HttpExchange exchange, List<Map<String, String>> requests) throws IOException {
        Map<String, String> p = params(exchange);
        p.put("path", exchange.getRequestURI().getPath());
        requests.add(p);
        return p;
    }

    private static void parse(String text, Map<String, String> into) {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq <= 0) continue;
            into.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }
}
