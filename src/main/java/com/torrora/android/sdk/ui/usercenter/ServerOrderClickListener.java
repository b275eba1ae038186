/*
 * Opens the server page at /secent/uorderCent in the SDK web view, titled with the redeem_code
 * string. It builds a JSON of the product code and uid, Base64-encodes it, signs the plain
 * parameters with MD5, and appends both, with the device language, to the configured server URL.
 */
package com.torrora.android.sdk.ui.usercenter;

import android.app.Activity;
import android.net.Uri;
import android.util.Base64;
import android.util.Log;
import android.view.View;

import com.torrora.android.sdk.R;
import com.torrora.android.sdk.SdkCore;
import com.torrora.android.sdk.activity.HWWebViewActivity;
import com.torrora.android.sdk.manager.QGDataManager;
import com.torrora.android.sdk.http.bean.UserData;
import com.torrora.android.sdk.utils.SdkUtils;
import com.torrora.android.sdk.user.activity.UserCenterActivity;

import java.nio.charset.Charset;
import java.util.Locale;

import org.json.JSONObject;

public final class ServerOrderClickListener implements View.OnClickListener {
    public final UserCenterActivity activity;

    public ServerOrderClickListener(UserCenterActivity userCenterActivity) {
        this.activity = userCenterActivity;
    }

    @Override
    public final void onClick(View view) {
        Activity activity = this.activity;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
        Log.d("QGUserCenterAct", "redeem final url");
        String title = activity.getString(R.string.redeem_code);
        Log.d("QGUserCenterAct", "start load RedeemCode.");
        JSONObject jSONObject = new JSONObject();
        StringBuilder sb = new StringBuilder();
        try {
            jSONObject.put("productCode", SdkCore.getInstance().getProductCode());
            UserData userData = QGDataManager.userData;
            // JSONObject.put with a null value removes the key, so with no user loaded the JSON
            // holds only productCode. The empty catch keeps whatever fields were added before an
            // exception.
            jSONObject.put("uid", userData == null ? null : userData.getUid());
        } catch (Exception unused) {
        }
        // The sign is the MD5 of the plain parameters followed by the sign key
        StringBuilder signText = new StringBuilder();
        signText.append("productCode=");
        signText.append(SdkCore.getInstance().getProductCode());
        signText.append("&uid=");
        UserData userData = QGDataManager.userData;
        // With no user loaded, this appends the text null, giving for example
        // productCode=P1&uid=null& followed by the key.
        signText.append(userData == null ? null : userData.getUid());
        signText.append("&");
        signText.append("SIGN_KEY_PLACEHOLDER");
        String md5Str = SdkUtils.getMD5Str(signText.toString());
        // This check throws NullPointerException if getMD5Str returns null, before any URL is
        // built.
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(md5Str, "getMD5Str(params.toString())");
        String json = jSONObject.toString();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(json, "obj.toString()");
        Charset charset = kotlin.text.Charsets.UTF_8;
        byte[] bytes = json.getBytes(charset);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(bytes, "(this as java.lang.String).getBytes(charset)");
        // NO_WRAP keeps the Base64 output on one line, so no newline lands inside the URL.
        byte[] encode = Base64.encode(bytes, Base64.NO_WRAP);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(encode, "encode(obj.toString().to…eArray(), Base64.NO_WRAP)");
        String encodedData = new String(encode, charset);
        // Trailing slashes are stripped so the path joins with exactly one slash: a base ending in
        // api// becomes api/secent/uorderCent.
        sb.append(activity.getString(R.string.qg_sdk_server_url).replaceAll("/+$", ""));
        sb.append("/secent/uorderCent");
        sb.append("?");
        sb.append("clientLang");
        sb.append("=");
        // Language code of the current default locale, such as en, read at click time.
        sb.append(Locale.getDefault().getLanguage());
        sb.append("&");
        sb.append("data");
        sb.append("=");
        // The Base64 text is escaped, so any '+', '/' or '=' in it reach the server as they are.
        sb.append(Uri.encode(encodedData));
        sb.append("&");
        sb.append("sign");
        sb.append("=");
        sb.append(md5Str);
        // The result has the form base/secent/uorderCent?clientLang=en&data=<escaped
        // Base64>&sign=<md5>, where sign is computed from the unencoded parameters rather than
        // from the data value.
        String url = sb.toString();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(url, "StringBuilder()\n        …              .toString()");
        HWWebViewActivity.start(activity, title, url);
    }
}
