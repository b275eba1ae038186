/*
 * Span for agreement links inside text. A click opens the service agreement or privacy policy page
 * in HWWebViewActivity, and drawing colors the link from a resource without an underline. The page
 * URLs are read from static fields on QGDataManager. When the needed field is empty, the click
 * only starts a fetch through AgreementCallback and opens no page in that call.
 */
package com.torrora.android.sdk.span;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

import com.torrora.android.sdk.R;
import com.torrora.android.sdk.SdkCore;
import com.torrora.android.sdk.activity.HWWebViewActivity;
import com.torrora.android.sdk.internal.AgreementCallback;
import com.torrora.android.sdk.manager.QGDataManager;
import com.torrora.android.sdk.network.ApiClient;

import java.lang.ref.WeakReference;

import kotlin.text.StringsKt;

public final class AgreementClickableSpan extends ClickableSpan {
    /**
     * Held weakly so the span, which can live on inside a TextView's text, does not keep the
     * activity alive. Once the reference is cleared, clicks with a stored URL do nothing.
     */
    public WeakReference<Activity> activityRef;
    public int colorRes;
    /**
     * Selects the page to open; any value other than 1 or 2 makes onClick do nothing.
     */
    public final int linkType;

    public AgreementClickableSpan(Activity activity, int linkType) {
        this.linkType = linkType;
        // Default link color; the three-argument constructor overwrites it after this runs.
        this.colorRes = R.color.qg_agreement_service_and_policy_color;
        this.activityRef = new WeakReference<>(activity);
    }

    public AgreementClickableSpan(Activity activity, int linkType, @ColorRes int colorRes) {
        this(activity, linkType);
        this.colorRes = colorRes;
    }

    @Override
    public final void onClick(View widget) {
        int type = this.linkType;
        String title;
        String url;
        // 1 = service agreement, 2 = privacy policy
        if (1 == type) {
            if (!TextUtils.isEmpty(QGDataManager.agreement)) {
                Activity activity = (Activity) this.activityRef.get();
                if (activity != null) {
                    // Whichever branch runs, the same
                    // page opens with the service-agreement title and the stored URL.
                    if (StringsKt.startsWith(QGDataManager.agreement, "http", false)) {
                        HWWebViewActivity.start(activity, activity.getString(R.string.qg_agreement_service), QGDataManager.agreement);
                    } else {
                        title = activity.getString(R.string.qg_agreement_service);
                        url = QGDataManager.agreement;
                        Intent intent = new Intent(activity, HWWebViewActivity.class);
                        intent.putExtra("data", url);
                        intent.putExtra("title", title);
                        activity.startActivity(intent);
                    }
                }
            } else if (TextUtils.isEmpty(QGDataManager.agreement)) {
                ApiClient.request("/v1/system/getAgreement", null, new AgreementCallback());
            }
        } else if (2 == type) {
            if (!TextUtils.isEmpty(QGDataManager.privacy)) {
                Activity activity = (Activity) this.activityRef.get();
                if (activity != null) {
                    if (StringsKt.startsWith(QGDataManager.privacy, "http", false)) {
                        HWWebViewActivity.start(activity, activity.getString(R.string.qg_agreement_policy), QGDataManager.privacy);
                    } else {
                        title = activity.getString(R.string.qg_agreement_policy);
                        url = QGDataManager.privacy;
                        Intent intent = new Intent(activity, HWWebViewActivity.class);
                        intent.putExtra("data", url);
                        intent.putExtra("title", title);
                        activity.startActivity(intent);
                    }
                }
            } else if (TextUtils.isEmpty(QGDataManager.privacy)) {
                ApiClient.request("/v1/system/getAgreement", null, new AgreementCallback());
            }
        }
    }

    @Override
    public final void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        // The color resource is resolved with the SDK-wide context, not the widget's. If SdkCore
        // has no context yet, the link color set by super.updateDrawState stays in place.
        Context context = SdkCore.Holder.INSTANCE.getContext();
        if (context != null) {
            ds.setColor(ContextCompat.getColor(context, this.colorRes));
        }

        // Runs whether or not a context exists, turning off the underline that
        // super.updateDrawState switches on.
        ds.setUnderlineText(false);
    }
}
