/*
 * Hosts the account-deletion flow: onCreate shows a DestroyAccountFragment in qg_main_content.
 * showFragment switches pages by hiding the visible one and adding or showing the next, so earlier
 * pages stay added and keep their state.
 */
package com.torrora.android.sdk.user.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.torrora.android.sdk.R;
import com.torrora.android.sdk.base.BaseActivity;
import com.torrora.android.sdk.destroyaccount.DestroyAccountFragment;
import com.torrora.android.sdk.destroyaccount.TrashAccountConfirmFragment;
import com.torrora.android.sdk.usercenter.listener.DestroyAccountListener;

public class TrashAccountActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;
    /**
     * The fragment that showFragment last made visible; null until the first call.
     */
    public Fragment currentFragment;
    public Fragment destroyAccountFragment;
    public Fragment lastFragment;
    public TrashAccountConfirmFragment confirmFragment;
    public boolean type = false;

    @Override
    public void onCreate(Bundle bundle) {
        // Saved fragments are not restored: they take constructor arguments, and the page is built anew below.
        super.onCreate(null);
        setContentView(R.layout.qg_activity_main);
        // Read once per creation, defaulting to false when the extra is absent.
        this.type = getIntent().getBooleanExtra("type", false);
        // Built once per activity instance; its listener receives this activity.
        if (this.destroyAccountFragment == null) {
            this.destroyAccountFragment = new DestroyAccountFragment(new DestroyAccountListener(this));
        }
        showFragment(this.destroyAccountFragment);
    }

    public final void showFragment(Fragment fragment) {
        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
        Fragment current = this.currentFragment;
        // Example: with A visible, showing B hides A and adds B, or just shows B if it is already
        // added. Showing A again while A is visible commits nothing.
        if (current != null && current != fragment) {
            if (!fragment.isAdded()) {
                beginTransaction.hide(this.currentFragment).add(R.id.qg_main_content, fragment).commit();
            } else {
                beginTransaction.hide(this.currentFragment).show(fragment).commit();
            }
            this.currentFragment = fragment;
        } else if (current == null) {
            this.currentFragment = fragment;
            if (!fragment.isAdded()) {
                beginTransaction.add(R.id.qg_main_content, fragment).commit();
            } else {
                beginTransaction.show(fragment).commit();
            }
        }
    }
}
