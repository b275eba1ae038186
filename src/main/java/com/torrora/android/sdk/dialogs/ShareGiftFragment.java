/*
 * Inflates a share layout and, once the activity is created, makes one view visible based on
 * useWebView: either a WebView set to wide viewport and overview mode, or the share image.
 * onBackPressed returns false.
 */
package com.torrora.android.sdk.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.torrora.android.sdk.R;
import com.torrora.android.sdk.base.BaseEventFragment;

public class ShareGiftFragment  extends BaseEventFragment {
  public static final int DEFAULT_TYPE = 0;

  public View rootView;
  /**
   * Read only in onActivityCreated, so it must be set before that callback to change which view
   * appears.
   */
  public boolean useWebView = true;
  public WebView webView;

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    if (useWebView) {
      webView = rootView.findViewById(R.id.hw_webview);
      webView.setVisibility(View.VISIBLE);
      WebSettings webSettings = webView.getSettings();
      // With both settings, a page is laid out at its declared viewport width and then zoomed out
      // to fit the screen.
      webSettings.setUseWideViewPort(true);
      webSettings.setLoadWithOverviewMode(true);
    } else {
      ImageView imageView = rootView.findViewById(R.id.hw_share_image);
      imageView.setVisibility(View.VISIBLE);
    }
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    // attachToRoot is false because the fragment manager attaches the returned view itself.
    rootView = inflater.inflate(R.layout.hw_fragment_share_gift, container, false);
    return rootView;
  }

  @Override
  public boolean onBackPressed() {
    return false;
  }
}
