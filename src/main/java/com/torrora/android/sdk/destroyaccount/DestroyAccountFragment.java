/*
 * Shows the account-destroy prompt page: it supplies its layout id and wires the confirm and close
 * buttons to click listeners that are each given this fragment. It keeps the listener passed to
 * its constructor, loads no data, returns false from back-press handling and opts out of SDK
 * events.
 */
package com.torrora.android.sdk.destroyaccount;

import android.view.View;
import android.widget.Button;

import com.torrora.android.sdk.R;
import com.torrora.android.sdk.account.listener.DestroyAccountClickListener;
import com.torrora.android.sdk.account.listener.DestroyAccountCloseListener;
import com.torrora.android.sdk.base.BaseLoadingFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * 注销账号提示页
 */
public final class DestroyAccountFragment extends BaseLoadingFragment {
    public final DestroyAccountListener listener;

    public DestroyAccountFragment(DestroyAccountListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.qg_fragment_trash_account;
    }

    @Override
    public void initView(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Each button lookup is null-checked, so a layout missing either id leaves that button
        // unwired instead of throwing.
        Button button = (Button) view.findViewById(
                R.id.hw_btn_destroy_account_yes);
        if (button != null) {
            button.setOnClickListener(new DestroyAccountClickListener(this));
        }
        Button closeButton = (Button) view.findViewById(
                R.id.hw_btn_destroy_account_mo);
        if (closeButton != null) {
            closeButton.setOnClickListener(new DestroyAccountCloseListener(this));
        }
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void initData() {
    }

    /** This page takes no SDK events. */
    @Override
    public boolean isEventEnabled() {
        return false;
    }

    public interface DestroyAccountListener {
    }
}
