/*
 * Opens the update URL from the init config in whatever app handles viewing it, started from the
 * update dialog fragment.
 */
package com.torrora.android.sdk.activity.listener;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.torrora.android.sdk.activity.update.UpdateDialogFragment;
import com.torrora.android.sdk.manager.InitManager;

/** "Update now": opens the update URL of the init config. */
public class UpdateNowListener implements View.OnClickListener {

    public final UpdateDialogFragment fragment;

    public UpdateNowListener(UpdateDialogFragment updateDialogFragment) {
        this.fragment = updateDialogFragment;
    }

    @Override
    public void onClick(View view) {
        // Init must have loaded initData and its updateInfo first; if either is null, this line
        // throws.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(InitManager.initData.updateInfo.url));
        fragment.startActivity(intent);
    }
}
