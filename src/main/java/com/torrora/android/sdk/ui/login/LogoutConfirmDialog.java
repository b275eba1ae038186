/*
 * Builds a non-cancelable dialog from a base layout with a title, a message, two text buttons and
 * a close button. bCloseBtn chooses which of two title and message string pairs is used. Every
 * button gets a listener built with this object, and Callback declares one method per button. The
 * constructor does not show the dialog; the caller shows it through the public dialog field.
 */
package com.torrora.android.sdk.ui.login;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.torrora.android.sdk.R;
import com.torrora.android.sdk.currentsuccessionporch.absolutespermary.DialogFirstButtonListener;
import com.torrora.android.sdk.currentsuccessionporch.absolutespermary.DialogSecondButtonListener;
import com.torrora.android.sdk.currentsuccessionporch.absolutespermary.DismissClickListener;

public class LogoutConfirmDialog {

  public Dialog dialog = null;
  /**
   * Kept on this object because the button listeners receive the object and can reach this public
   * field.
   */
  public Callback callback;

  public ImageButton closeButton = null;

  public TextView titleView = null;
  public TextView messageView = null;
  public TextView leftButton = null;
  public TextView rightButton = null;

  public LogoutConfirmDialog(Context context, boolean bCloseBtn, final Callback callback) {
    this.dialog = new Dialog(context, R.style.hw_activityDialog);
    // The back key will not dismiss the dialog.
    this.dialog.setCancelable(false);

    this.callback = callback;

    LayoutInflater inflater = LayoutInflater.from(context);
    // Inflated without a parent; setContentView below supplies it.
    View viewRoot = inflater.inflate(R.layout.qg_base_dialog, null, false);
    closeButton = viewRoot.findViewById(R.id.ib_exit);
    titleView = viewRoot.findViewById(R.id.dialog_txt_title);
    messageView = viewRoot.findViewById(R.id.dialog_txt_message);
    leftButton = viewRoot.findViewById(R.id.dialog_left_btn);
    rightButton = viewRoot.findViewById(R.id.dialog_right_btn);
    titleView.setTextColor(viewRoot.getResources().getColor(R.color.hw_dialog_title_textColor));
    messageView.setTextColor(viewRoot.getResources().getColor(R.color.hw_dialog_content_textColor));

    // The flag only picks the account-center warning text (true) or the logout title and content
    // (false). The close button's visibility is not changed here.
    if (bCloseBtn) {
      titleView.setText(R.string.hw_accountCenter_warm);
      messageView.setText(R.string.hw_accountCenter_msg_logout);
    } else {
      titleView.setText(R.string.hw_logout_title);
      messageView.setText(R.string.hw_logout_content);
    }

    dialog.setContentView(viewRoot);

    leftButton.setOnClickListener(new DialogFirstButtonListener(this));

    rightButton.setOnClickListener(new DialogSecondButtonListener(this));

    closeButton.setOnClickListener(new DismissClickListener(this));
  }

  public interface Callback {
    void onLeftClick();

    void onRightClick();

    void onCloseClick();
  }

}
