/*
 * Runs each request on a pooled background thread, where execute builds the form body and URL. The
 * {answer, error} pair then goes to deliver on the main looper. post, request and get all end in
 * the same POST. Calls share nothing except the thread pool and the main-thread handler.
 */
package com.torrora.android.sdk.network;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.torrora.android.sdk.R;
import com.torrora.android.sdk.SdkCore;
import com.torrora.android.sdk.util.DeviceUtils;
import com.torrora.android.sdk.utils.log.QGLog;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The SDK's HTTP client. Posts form fields (the caller's params plus productCode and deviceId) to the SDK server,
 * whose base URL is the resource string qg_sdk_server_url. The answer is JSON {code, message, data}: code 0 reaches
 * onSuccess with the whole answer, any other code reaches onFailed with the server's message. Callbacks run on the
 * main thread.
 */
public final class ApiClient {
    private static final String TAG = "QGHttp";
    /**
     * A cached pool gives each request an idle or new thread, so concurrent requests do not wait
     * for each other.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private ApiClient() {
    }

    public static void post(String path, Map<String, ?> params, RequestCallback callback) {
        EXECUTOR.execute(() -> {
            Object[] result = execute(path, params);
            // The callback is posted to the main looper so it can touch views. execute catches
            // exceptions itself, so a failure also comes back as a result pair.
            MAIN.post(() -> deliver(result, callback));
        });
    }

    public static void request(String path, Map<String, ?> params, RequestCallback callback) {
        post(path, params, callback);
    }

    public static void get(String path, Map<String, ?> params, RequestCallback callback) {
        // Sends the same form POST as post, with no query string built.
        post(path, params, callback);
    }

    @SuppressWarnings("unchecked")
    private static void deliver(Object[] result, RequestCallback callback) {
        if (callback == null) {
            return;
        }
        // A non-null answer in slot 0 means success; otherwise slot 1 holds the RequestError that
        // execute built.
        if (result[0] != null) {
            callback.onSuccess(result[0]);
        } else {
            callback.onFailed((RequestError) result[1]);
        }
    }

    /** Returns {answer, null} or {null, error}. */
    private static Object[] execute(String path, Map<String, ?> params) {
        Context context = SdkCore.getInstance().getContext();
        Map<String, Object> fields = new HashMap<>();
        fields.put("productCode", SdkCore.getInstance().getProductCode());
        fields.put("deviceId", DeviceUtils.getAndroidId(context));
        if (params != null) {
            // The caller's params are added after the defaults, so a caller's productCode or
            // deviceId key replaces the SDK's own value.
            fields.putAll(params);
        }
        HttpURLConnection conn = null;
        try {
            String base = context.getString(R.string.qg_sdk_server_url);
            // Trailing slashes of the base and leading slashes of the path are stripped before
            // joining them with one slash. For example, base ".../api/" and path "/v1/x" give
            // ".../api/v1/x".
            URL url = new URL(base.replaceAll("/+$", "") + "/" + path.replaceAll("^/+", ""));
            QGLog.d(TAG, "post " + url);
            conn = (HttpURLConnection) url.openConnection();
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(15000);
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=utf-8");
            try (OutputStream out = conn.getOutputStream()) {
                out.write(encode(fields).getBytes(StandardCharsets.UTF_8));
            }
            int status = conn.getResponseCode();
            // Statuses of 400 and up come with the error stream, which may be null, hence the
            // empty-body fallback below.
            InputStream in = status < 400 ? conn.getInputStream() : conn.getErrorStream();
            String body = in == null ? "" : read(in);
            // Any status other than 200, 3xx included, fails before the body is parsed. The HTTP
            // status becomes the code and "http 404"-style text the message.
            if (status != 200) {
                return new Object[]{null, new RequestError(status, "http " + status)};
            }
            JSONObject answer = new JSONObject(body);
            // An answer without a numeric code counts as -1 and so fails.
            int code = answer.optInt("code", -1);
            if (code != 0) {
                return new Object[]{null, new RequestError(code, answer.optString("message"))};
            }
            return new Object[]{answer, null};
        } catch (Exception e) {
            QGLog.e(TAG, path + " failed: " + e);
            return new Object[]{null, new RequestError(-1, String.valueOf(e.getMessage()))};
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    private static String encode(Map<String, Object> fields) throws Exception {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, Object> e : fields.entrySet()) {
            // Null values are left out of the body entirely rather than sent as empty fields.
            if (e.getValue() == null) {
                continue;
            }
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(String.valueOf(e.getValue()), "UTF-8"));
        }
        return sb.toString();
    }

    private static String read(InputStream in) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        // Reads until read returns -1 at end of stream. The stream is closed here, not by the
        // caller.
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        in.close();
        return out.toString("UTF-8");
    }
}
