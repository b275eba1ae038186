package com.torrora.android.sdk.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.torrora.android.sdk.R;
import com.torrora.android.sdk.activity.update.UpdateDialogFragment;
import com.torrora.android.sdk.manager.InitManager;

/** Hosts the update prompt that init shows when the server offers a newer version. */
public class CheckActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qg_activity_check);
        // Only on first creation. A restored instance already has the fragment.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.qg_check_container, new UpdateDialogFragment())
                    .commit();
        }
    }

    /** The prompt is on screen: the waiting indicator goes. */
    public void onUpdateDialogShown() {
        findViewById(R.id.qg_check_progress).setVisibility(View.GONE);
    }

    @Override
    public void finish() {
        // Overriding finish() tells InitManager about every close that goes through it, whatever
        // the button.
        super.finish();
        InitManager.onUpdatePromptClosed();
    }
}
