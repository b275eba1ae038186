/*
 * Opens the user-center web page in HWWebViewActivity when the button is clicked, using the
 * button's label string as the title. The URL gets the current user's uid and token appended as
 * query parameters, read at click time from QGDataManager.userData.
 */
package com.torrora.android.sdk.billing;

import android.app.Activity;
import android.view.View;

import com.torrora.android.sdk.R;
import com.torrora.android.sdk.activity.HWWebViewActivity;
import com.torrora.android.sdk.manager.QGDataManager;

public class UserCenterButtonClickListener implements View.OnClickListener {
    public final String url;
    public final Activity activity;

    public UserCenterButtonClickListener(OrderManager orderManager, String url, Activity activity) {
        this.url = url;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        String url = this.url;
        // The base URL must not already carry a query string, because "?uid=" is always appended.
        // userData must also be non-null at click time.
        url = url + "?uid=" + QGDataManager.userData.getUid();
        HWWebViewActivity.start(this.activity, this.activity.getString(R.string.qg_user_center_custom_btn1_text), url + "&token=" + QGDataManager.userData.getToken());
    }
}
