/*
 * Shows the consent screen for the service agreement and privacy policy, with two checkboxes and
 * cancel and confirm buttons whose listeners receive this activity. onCreate turns the two quoted
 * titles inside the consent message into clickable spans numbered 1 and 2. It also shows or hides
 * the logo according to ScreenConfig, and requests the agreement text from the server when
 * QGDataManager.agreement is empty. showAgreeWarning opens an alert that a touch outside cannot
 * dismiss, and onDestroy clears the spanned text.
 */
package com.torrora.android.sdk.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.torrora.android.sdk.R;
import com.torrora.android.sdk.base.BaseActivity;
import com.torrora.android.sdk.internal.AgreementCallback;

public final class AgreementActivity extends BaseActivity {
    public CheckBox agreeCheckBox1;
    public CheckBox agreeCheckBox2;
    public TextView agreementContent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qg_activity_agreement);
        agreeCheckBox1 = findViewById(R.id.cb_agree_1);
        agreeCheckBox2 = findViewById(R.id.cb_agree_2);
        findViewById(R.id.btn_cancel).setOnClickListener(new AgreementCancelClickListener(this));
        findViewById(R.id.btn_confirm).setOnClickListener(new AgreementConfirmClickListener(this));
        String message = getString(R.string.qg_agree_service_and_policy);
        agreementContent = findViewById(R.id.tv_agreement_content);
        int start1;
        int end1;
        int start2;
        int end2;
        // With 《 present, the first two 《…》 pairs are the titles; otherwise the first four
        // straight double quotes form two pairs. For 'Agree to "Terms" and "Privacy"' this gives
        // start1=9, end1=15, start2=21, end2=29.
        if (kotlin.text.StringsKt.contains(message, "《", false)) {
            start1 = kotlin.text.StringsKt.indexOf(message, "《", ZERO, false);
            end1 = kotlin.text.StringsKt.indexOf(message, "》", ZERO, false);
            start2 = kotlin.text.StringsKt.indexOf(message, "《", start1 + 1, false);
            end2 = kotlin.text.StringsKt.indexOf(message, "》", end1 + 1, false);
        } else {
            start1 = kotlin.text.StringsKt.indexOf(message, "\"", ZERO, false);
            end1 = kotlin.text.StringsKt.indexOf(message, "\"", start1 + 1, false);
            start2 = kotlin.text.StringsKt.indexOf(message, "\"", end1 + 1, false);
            end2 = kotlin.text.StringsKt.indexOf(message, "\"", start2 + 1, false);
        }
        SpannableStringBuilder ssb = new SpannableStringBuilder(message);
        if (start1 != -1) {
            // end+1 makes each span cover its closing mark, so the example spans are [9,16) and
            // [21,30), quotes included.
            ssb.setSpan(new com.torrora.android.sdk.span.AgreementClickableSpan(this, 1), start1, end1 + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            ssb.setSpan(new com.torrora.android.sdk.span.AgreementClickableSpan(this, 2), start2, end2 + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        TextView textView = agreementContent;
        if (textView != null) {
            // Without LinkMovementMethod, ClickableSpans do not receive taps; the transparent
            // highlight hides the selection color on a tap.
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
        TextView textView2 = agreementContent;
        if (textView2 != null) {
            textView2.setHighlightColor(ContextCompat.getColor(this, android.R.color.transparent));
        }
        TextView textView3 = agreementContent;
        if (textView3 != null) {
            textView3.setText(ssb);
        }
        ImageView imgLogo = findViewById(R.id.img_logo);
        if (com.torrora.android.sdk.core.ScreenConfig.getInstance().isUseLogoLayout()) {
            if (imgLogo != null) {
                imgLogo.setVisibility(View.VISIBLE);
            }
        } else if (imgLogo != null) {
            imgLogo.setVisibility(View.GONE);
        }
        TextView tv_agreement_1 = findViewById(R.id.tv_agreement_1);
        if (tv_agreement_1 != null) {
            tv_agreement_1.setOnClickListener(new ServiceAgreementTitleClickListener(this));
        }
        TextView tv_agreement_2 = findViewById(R.id.tv_agreement_2);
        if (tv_agreement_2 != null) {
            tv_agreement_2.setOnClickListener(new PrivacyPolicyTitleClickListener(this));
        }
        // Fetches only when the stored agreement is null or empty; AgreementCallback handles the
        // response.
        if (TextUtils.isEmpty(com.torrora.android.sdk.manager.QGDataManager.agreement)) {
            com.torrora.android.sdk.network.ApiClient.post("/v1/system/getAgreement", null, new AgreementCallback());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        TextView textView = agreementContent;
        if (textView != null) {
            // Drops the spanned text, whose spans were built with this activity.
            textView.setText(null);
        }
    }

    public final void showAgreeWarning() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.qg_agree_warning_title);
        builder.setMessage(R.string.qg_agree_warning);
        // A null listener means OK only dismisses the dialog.
        builder.setPositiveButton(R.string.hw_network_dialog_ok, null);
        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Start index passed to the first indexOf searches in onCreate.
     */
    public static final int ZERO = 0;
}
