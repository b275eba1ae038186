package com.torrora.android.sdk.contract;

/** The pay screens' cancel hook (the progress dialog's cancel, the exit button). */
public interface PayActivityContract {
    interface View {
        /**
         * Called when the user abandons the pay screen.
         */
        void onCancel();
    }
}
