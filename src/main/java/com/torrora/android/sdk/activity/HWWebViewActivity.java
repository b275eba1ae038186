package com.torrora.android.sdk.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import com.torrora.android.sdk.R;

/** A page of the SDK: extra "title" and "data", a web address (loaded) or the text itself (shown). */
public class HWWebViewActivity extends Activity {

    public static void openUrl(Activity activity, String title, String url) {
        Intent intent = new Intent(activity, HWWebViewActivity.class);
        intent.putExtra("data", url);
        intent.putExtra("title", title);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hw_activity_webview);
        TextView title = findViewById(R.id.tv_title);
        title.setText(getIntent().getStringExtra("title"));
        findViewById(R.id.ib_exit).setOnClickListener(v -> finish());
        WebView webView = findViewById(R.id.hw_webview);
        String data = getIntent().getStringExtra("data");
        if (data != null && data.startsWith("http")) {
            webView.loadUrl(data);
        } else {
            webView.loadDataWithBaseURL(null, data == null ? "" : data, "text/html", "utf-8", null);
        }
    }
}
