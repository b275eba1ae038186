package com.torrora.android.sdk.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.torrora.android.sdk.R;

/** A web page in the SDK: extras "title" and "data" (the URL, or the text to show). */
public class HWWebViewActivity extends AppCompatActivity {
    /** Read by the agreement link before it starts this page; carries no setting. */


    public static void start(Activity activity, String title, String url) {
        Intent intent = new Intent(activity, HWWebViewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("data", url);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qg_activity_webview);
        ((TextView) findViewById(R.id.qg_web_title)).setText(getIntent().getStringExtra("title"));
        findViewById(R.id.qg_web_back).setOnClickListener(v -> finish());
        WebView webView = findViewById(R.id.hw_webview);
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        String url = getIntent().getStringExtra("data");
        // The "http" prefix also covers https. Any other text is rendered as HTML, and a null
        // extra leaves the page blank.
        if (url != null && url.startsWith("http")) {
            webView.loadUrl(url);
        } else if (url != null) {
            // the agreement texts of /v1/system/getAgreement may be the text itself
            webView.loadDataWithBaseURL(null, url, "text/html", "utf-8", null);
        }
    }
}
