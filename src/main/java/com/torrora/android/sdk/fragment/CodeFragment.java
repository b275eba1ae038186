/*
 * Builds password reset step two. It fills the e-mail from the email field when the view is
 * created, and wires submit, resend, back-to-login and the back key to listeners that receive this
 * fragment. It then starts a 60 second resend lock at once. The fields are public so those
 * listeners can read and drive them, and startCountDown can be called again to restart the lock.
 */
package com.torrora.android.sdk.fragment;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torrora.android.sdk.R;
import com.torrora.android.sdk.base.BaseEventFragment;
import com.torrora.android.sdk.currentsuccessionporch.absolutespermary.AccountInputForm;
import com.torrora.android.sdk.listener.CodeBackKeyListener;
import com.torrora.android.sdk.listener.CodeLoginClickListener;
import com.torrora.android.sdk.listener.CodeResendClickListener;
import com.torrora.android.sdk.listener.CodeResetPasswordClickListener;
import com.torrora.android.sdk.login.LoginHost;

/** Forgot password, step 2: the code sent to the e-mail and the new password. */
public class CodeFragment extends BaseEventFragment {
    public LoginHost loginView;
    public String email;
    public AccountInputForm inputView;
    public CountDownTimer countDownTimer;
    private TextView resendView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.hw_fragment_code, container, false);
        inputView = new AccountInputForm(requireActivity(), root);
        inputView.emailEdit.setText(email);
        resendView = root.findViewById(R.id.btn_send_code);
        root.findViewById(R.id.tv_submit).setOnClickListener(new CodeResetPasswordClickListener(this));
        resendView.setOnClickListener(new CodeResendClickListener(this));
        root.findViewById(R.id.tv_back_login).setOnClickListener(new CodeLoginClickListener(this));
        // The root must be focusable in touch mode to receive key events, so that
        // CodeBackKeyListener sees the back key.
        root.setFocusableInTouchMode(true);
        root.setOnKeyListener(new CodeBackKeyListener(this));
        // the code has just been sent
        startCountDown(60);
        return root;
    }

    /** Disables "resend" for the given seconds, showing the time left. */
    public void startCountDown(int seconds) {
        // Cancels any running timer first, so two timers never write to the button at once.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        resendView.setEnabled(false);
        // Multiplying by 1000L makes the total a long. Each tick shows the whole seconds left,
        // rounded down, so 42900 ms shows "42s".
        countDownTimer = new CountDownTimer(seconds * 1000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                resendView.setText(millisUntilFinished / 1000 + "s");
            }

            @Override
            public void onFinish() {
                resendView.setText(R.string.hw_msg_email_code);
                resendView.setEnabled(true);
            }
        };
        countDownTimer.start();
    }

    @Override
    public void onDestroyView() {
        // Stopping the timer here keeps onTick from writing to resendView after the view is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroyView();
    }
}
