/*
 * Binds the email and password fields of a login layout and wires their input filters, text
 * watchers, focus and click listeners. Each listener gets this helper so it can reach the public
 * views and flags. The constructor finds every view first, then attaches the listeners that use
 * them, and only then fills the email field from the stored login record. Stored account names are
 * filtered by non-empty text and an email pattern, and the number that survive decides whether the
 * suggestion toggle is shown and which address is prefilled.
 */
package com.torrora.android.sdk.ui.login;

import android.app.Activity;
import android.graphics.Typeface;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.torrora.android.sdk.R;
import com.torrora.android.sdk.currentsuccessionporch.absolutespermary.AccountPopupToggleListener;
import com.torrora.android.sdk.currentsuccessionporch.absolutespermary.CjkInputFilter;
import com.torrora.android.sdk.currentsuccessionporch.absolutespermary.ClearInputClickListener;
import com.torrora.android.sdk.currentsuccessionporch.absolutespermary.FocusDismissListener;
import com.torrora.android.sdk.currentsuccessionporch.absolutespermary.InputClearWatcher;
import com.torrora.android.sdk.currentsuccessionporch.absolutespermary.PasswordHintWatcher;
import com.torrora.android.sdk.currentsuccessionporch.absolutespermary.PasswordVisibilityToggleListener;
import com.torrora.android.sdk.currentsuccessionporch.absolutespermary.PopupDismissClickListener;
import com.torrora.android.sdk.currentsuccessionporch.absolutespermary.InputKeyboardLayoutListener;
import com.torrora.android.sdk.data.LoginRecord;
import com.torrora.android.sdk.data.LoginRecordStore;

import java.util.ArrayList;
import java.util.List;

public class AccountInputHelper {
  public Activity activity;
  public PopupWindow popupWindow;

  public View rootView = null;
  public View decorView = null;
  // email
  public LinearLayout emailLayout = null;
  public ImageView emailAlertIcon = null;
  public TextView emailTips = null;
  public EditText emailInput = null;
  public ImageView emailClearIcon = null;

  // password
  public LinearLayout passwordLayout = null;
  public ImageView passwordAlertIcon = null;
  public TextView passwordTips = null;
  public EditText passwordInput = null;
  public ImageView passwordEyeIcon = null;
  public ImageView passwordClearIcon = null;

  // more email suggestion
  public FrameLayout moreLayout;
  public ImageView moreIcon;

  public boolean isSuggestionShown = false;

  /** Keeps the eye icon shown while the password field is empty. */
  public boolean passwordMasked = false;

  /**
   * Stored account names that passed the checks, in their stored order; the first one is
   * prefilled.
   */
  public List<String> validEmails = new ArrayList<>();

  public AccountInputHelper(Activity activity, View rootView) {
    this.activity = activity;
    this.rootView = rootView;
    // The decor view is used so the layout listener below sees layout changes across the whole
    // window, not just this form.
    this.decorView = activity.getWindow().getDecorView();
    emailLayout = this.rootView.findViewById(R.id.ll_email);
    emailAlertIcon = this.rootView.findViewById(R.id.iv_email_alert);
    emailTips = this.rootView.findViewById(R.id.tv_tips_email);
    emailInput = this.rootView.findViewById(R.id.et_email);
    emailClearIcon = this.rootView.findViewById(R.id.iv_email_clear);

    passwordLayout = this.rootView.findViewById(R.id.ll_password);
    passwordAlertIcon = this.rootView.findViewById(R.id.iv_password_alert);
    passwordTips = this.rootView.findViewById(R.id.tv_tips_password);
    passwordInput = this.rootView.findViewById(R.id.et_password);
    passwordInput.setTypeface(Typeface.DEFAULT);
    passwordEyeIcon = this.rootView.findViewById(R.id.iv_password_eye);
    passwordClearIcon = this.rootView.findViewById(R.id.iv_password_clear);

    moreLayout = this.rootView.findViewById(R.id.fl_email_more);
    moreIcon = this.rootView.findViewById(R.id.iv_email_more);

    decorView.getViewTreeObserver().addOnGlobalLayoutListener(
        new InputKeyboardLayoutListener(this)
    );

    // Both fields share one focus listener instance.
    FocusDismissListener focusListener = new FocusDismissListener(this);
    emailInput.setOnFocusChangeListener(focusListener);
    passwordInput.setOnFocusChangeListener(focusListener);


    // Filters run in array order, so the CJK filter sees each edit before the length cap of 20
    // characters (50 for email).
    passwordInput.setFilters(new InputFilter[]{new CjkInputFilter(), new InputFilter.LengthFilter(20)});
    emailInput.setFilters(new InputFilter[]{new CjkInputFilter(), new InputFilter.LengthFilter(50)});

    emailInput.addTextChangedListener(new InputClearWatcher(this));
    emailInput.setOnClickListener(new PopupDismissClickListener(this));
    emailClearIcon.setOnClickListener(new ClearInputClickListener(this));

    passwordInput.addTextChangedListener(new PasswordHintWatcher(this));
    passwordEyeIcon.setOnClickListener(new PasswordVisibilityToggleListener(this));

    // The password clear icon uses the same listener class as the email one, with the extra true
    // argument.
    passwordClearIcon.setOnClickListener(new ClearInputClickListener(this, true));
    moreLayout.setOnClickListener(new AccountPopupToggleListener(this));

    // 使用suggestion
    LoginRecord suggest = LoginRecordStore.Holder.INSTANCE.getLoginRecord();
    // A missing record, a missing list, or an empty list hides the toggle and leaves the email
    // field blank.
    if (suggest == null || suggest.accountNames == null || suggest.accountNames.isEmpty()) {
      moreLayout.setVisibility(View.GONE);
    } else {
      for (String email: suggest.accountNames) {
        if (email != null &&
            !kotlin.jvm.internal.Intrinsics.areEqual("", email) &&
            base.common.util.ui.CommonUtils.matchesRegex("\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*", email)) {
          validEmails.add(email);
        }
      }
      if (validEmails.size() == 0) {
        moreLayout.setVisibility(View.GONE);
      } else if (validEmails.size() == 1) {
        String emailLast = validEmails.get(0);
        // The text watcher was attached above, so it also sees this prefilled text.
        emailInput.setText(emailLast);
        moreLayout.setVisibility(View.GONE);
      } else {
        moreLayout.setVisibility(View.VISIBLE);
        moreLayout.setClickable(true);
        moreLayout.setFocusable(true);
        // When several addresses are offered, the email clear icon is hidden.
        emailClearIcon.setVisibility(View.GONE);
        String emailLast = validEmails.get(0);
        emailInput.setText(emailLast);
      }
    }
  }
}
