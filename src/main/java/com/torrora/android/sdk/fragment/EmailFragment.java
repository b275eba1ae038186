/*
 * Builds bind e-mail step two inside BindEmailActivity. newInstance stores the address in the
 * arguments, and onCreateView reads it back and shows it. onCreateView also wires send, submit,
 * cancel and the back key to listeners that receive this fragment, and starts a 60 second send
 * lock. The public fields let those listeners reach the activity, the inputs and the timer.
 */
package com.torrora.android.sdk.fragment;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.torrora.android.sdk.R;
import com.torrora.android.sdk.activity.BindEmailActivity;
import com.torrora.android.sdk.listener.EmailBackKeyListener;
import com.torrora.android.sdk.listener.EmailCancelClickListener;
import com.torrora.android.sdk.listener.EmailSendClickListener;
import com.torrora.android.sdk.listener.EmailSubmitClickListener;

/** Bind e-mail, step 2: the code sent to the e-mail and the account's password; resend after 60 s. */
public class EmailFragment extends Fragment {
    public BindEmailActivity loginView;
    public BindInputView inputView;
    public CountDownTimer countDownTimer;
    public String email;
    private TextView sendView;

    /**
     * Use this factory, because onCreateView calls requireArguments, which throws
     * IllegalStateException when the fragment has no arguments.
     */
    public static EmailFragment newInstance(String email) {
        EmailFragment fragment = new EmailFragment();
        Bundle args = new Bundle();
        args.putString("email", email);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The cast throws ClassCastException if the fragment is hosted by any other activity.
        loginView = (BindEmailActivity) requireActivity();
        // Reading the address from the arguments lets it survive when the system recreates the
        // fragment.
        email = requireArguments().getString("email");
        View root = inflater.inflate(R.layout.qg_fragment_bind_email, container, false);
        inputView = new BindInputView(root);
        ((TextView) root.findViewById(R.id.tv_email)).setText(email);
        sendView = root.findViewById(R.id.tv_send);
        sendView.setOnClickListener(new EmailSendClickListener(this));
        root.findViewById(R.id.tv_submit).setOnClickListener(new EmailSubmitClickListener(this));
        root.findViewById(R.id.tv_cancel).setOnClickListener(new EmailCancelClickListener(this));
        root.setFocusableInTouchMode(true);
        root.setOnKeyListener(new EmailBackKeyListener(this));
        startCountDown(60);
        return root;
    }

    /** The send button waits this many seconds. */
    public void startCountDown(int seconds) {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        sendView.setEnabled(false);
        // With 60 seconds, this runs 60000 ms with a tick every 1000 ms, and each tick formats the
        // whole seconds left into qg_bind_resend_in.
        countDownTimer = new CountDownTimer(seconds * 1000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                sendView.setText(getString(R.string.qg_bind_resend_in, millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                sendView.setEnabled(true);
                sendView.setText(R.string.qg_bind_resend);
            }
        };
        countDownTimer.start();
    }

    @Override
    public void onDestroyView() {
        // Canceled here because onTick calls getString, which needs the fragment attached, and
        // writes to sendView.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroyView();
    }
}
