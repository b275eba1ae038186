/*
 * Builds the account registration screen and reacts to email verification code results.
 * onCreateView inflates the layout and shows or hides the code, agreement and referral rows from
 * InitManager and SdkCore settings. It then hands the email and password controls to an
 * AccountFormController with listeners that get this fragment. onSendEmailCodeResult, delivered
 * through EventBus, drives that controller's send-code button. onStart blanks the form fields
 * once, on the first start only.
 */
package com.torrora.android.sdk.login.register;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.torrora.android.sdk.R;
import com.torrora.android.sdk.SdkCore;
import com.torrora.android.sdk.base.BaseEventFragment;
import com.torrora.android.sdk.internal.AgreementCallback;
import com.torrora.android.sdk.login.HWLoginActivity;
import com.torrora.android.sdk.loginui.register.RegisterRememberCheckedChangeListener;
import com.torrora.android.sdk.loginui.register.RegisterEmailClickListener;
import com.torrora.android.sdk.loginui.register.RegisterBackClickListener;
import com.torrora.android.sdk.ui.register.RegisterClickListener;
import com.torrora.android.sdk.manager.InitManager;
import com.torrora.android.sdk.manager.QGDataManager;
import com.torrora.android.sdk.event.SendCodeEvent;
import com.torrora.android.sdk.network.ApiClient;
import com.torrora.android.sdk.ui.account.AccountFormController;

import support.ui.util.LoginUiUtils;

public final class RegisterFragment extends BaseEventFragment {

  public View rootView;
  /**
   * Starts true and is cleared after the first onStart, so later restarts keep whatever the user
   * has typed.
   */
  public boolean firstStart = true;
  public AccountFormController inputHelper;
  /**
   * Seeded from the boolean preference "isChecked" in "qg_agreement", defaulting to false when it
   * was never stored.
   */
  public boolean isAgreeChecked;
  public HWLoginActivity loginActivity;
  public boolean openedFromLogin;

  public CheckBox agreeCheckBox;
  public EditText referralCodeEditText;
  public LinearLayout referralCodeLayout;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    rootView = inflater.inflate(R.layout.hw_fragment_register, container, false);

    // The agreement request is sent only while QGDataManager.agreement is null or empty, so a
    // present value skips the network call.
    if(TextUtils.isEmpty(QGDataManager.agreement)){
      ApiClient.request("/v1/system/getAgreement", null, new AgreementCallback());
    }

    SdkCore config = SdkCore.Holder.INSTANCE;
    agreeCheckBox = rootView.findViewById(R.id.cb_agree);
    referralCodeEditText = rootView.findViewById(R.id.et_referral_code);
    referralCodeLayout = rootView.findViewById(R.id.ll_referral_code);
    TextView tvUserAgreement = rootView.findViewById(R.id.tv_user_agreement);

    LinearLayout codeLayout = rootView.findViewById(R.id.ll_code);
    // The code row is visible if either the register config asks for it or the settings force code
    // verification; the null checks let a layout without ll_code still work.
    if(InitManager.initData.getRegisterConfig().showCodeInput || config.getSettings().forceVerifyCode()){
      if(codeLayout != null){
        codeLayout.setVisibility(View.VISIBLE);
      }
    }else{
      if(codeLayout != null){
        codeLayout.setVisibility(View.GONE);
      }
    }

    Context context = requireContext();
    isAgreeChecked = context == null ? false : LoginUiUtils.getPrefBoolean(context, "qg_agreement", "isChecked", false);
    if(agreeCheckBox != null){
      agreeCheckBox.setChecked(isAgreeChecked);
    }
    // If either privacy-policy flag is set, the checkbox and clause text are hidden and the box is
    // forced checked. Otherwise the clause text is filled in.
    if (config.getSdkConfig().showServicesAndPrivacyPolicy()
        || config.getSdkConfig().showLoginServicesAndPrivacyPolicy()) {
      if (agreeCheckBox != null) {
        agreeCheckBox.setVisibility(View.GONE);
      }
      if (tvUserAgreement != null) {
        tvUserAgreement.setVisibility(View.GONE);
      }
      if (agreeCheckBox != null) {
        agreeCheckBox.setChecked(true);
      }
    } else {
      LoginUiUtils.setClauseText(requireActivity(), tvUserAgreement);
    }

    FragmentActivity activity = requireActivity();
    // Built only after rootView is inflated, since the controller is given that view. The email
    // and password listeners hold this fragment.
    inputHelper = new AccountFormController(activity, rootView);
    inputHelper.setEmailClickListener(new RegisterEmailClickListener(this));
    inputHelper.setPasswordClickListener(new RegisterClickListener(this));

    if (InitManager.initData.getRegisterConfig().showReferralCode == true) {
      if (referralCodeLayout != null) {
        referralCodeLayout.setVisibility(View.VISIBLE);
      }
    } else {
      if (referralCodeLayout != null) {
        referralCodeLayout.setVisibility(View.GONE);
      }
    }

    View exit = rootView.findViewById(R.id.ib_exit);
    if (exit != null) {
      exit.setOnClickListener(new RegisterBackClickListener(this));
    }

    // Attached last, so the setChecked calls above do not fire
    // RegisterRememberCheckedChangeListener.
    if (agreeCheckBox != null) {
      agreeCheckBox.setOnCheckedChangeListener(new RegisterRememberCheckedChangeListener(this));
    }

    return rootView;
  }

  /**
   * Runs on the main thread, so it can update views directly. Any status other than the two
   * handled strings is ignored.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public final void onSendEmailCodeResult(SendCodeEvent event) {
    Log.d("QGRegisterFragment", "onSendEmailCodeResult: " + event.status);
    String status = event.status;

    if ("send_code.success".equals(status)) {
      AccountFormController helper = inputHelper;
      if (helper != null) {
        // After a successful send, the button counts down from 60 before it can be used again.
        helper.startCountdown(60);
      }
    } else if ("send_code.failed".equals(status)) {
      AccountFormController helper = inputHelper;
      if (helper != null) {
        // After a failed send, the button is reset so the user can retry at once.
        helper.resetSendCodeButton();
      }
    }
  }

  @Override
  public void onStart() {
    super.onStart();
    // Clear the input fields the first time the fragment starts
    if (firstStart) {
      AccountFormController helper = inputHelper;
      if (helper != null) {
        EditText accountInput = helper.emailEdit;
        if (accountInput != null) {
          accountInput.setText("");
        }
        EditText passwordInput = helper.passwordEdit;
        if (passwordInput != null) {
          passwordInput.setText("");
        }
        EditText codeInput = helper.codeEdit;
        if (codeInput != null) {
          codeInput.setText("");
        }
      }
      // Cleared here so a return from the background does not wipe the inputs again.
      firstStart = false;
    }
  }
}
