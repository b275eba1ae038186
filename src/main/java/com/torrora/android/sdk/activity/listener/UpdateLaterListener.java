/*
 * Backs the update dialog's "later" button, killing the process under a forced update and
 * otherwise only closing the hosting activity.
 */
package com.torrora.android.sdk.activity.listener;

import android.view.View;

import com.torrora.android.sdk.activity.update.UpdateDialogFragment;
import com.torrora.android.sdk.manager.InitManager;

public class UpdateLaterListener implements View.OnClickListener{

    public final UpdateDialogFragment fragment;

    public UpdateLaterListener(UpdateDialogFragment updateDialogFragment) {
        this.fragment = updateDialogFragment;
    }

    @Override
    public void onClick(View view) {
        if (InitManager.initData.updateInfo.forceUpdate) {//是否强制升级
            // 强制升级不能取消，不能进入游戏，直接杀掉当前进程
            android.os.Process.killProcess(android.os.Process.myPid());
        } else {
            // getActivity returns null once the fragment is detached, so this expects the dialog
            // to still be attached.
            fragment.getActivity().finish();
        }
    }
}
