package com.torrora.android.sdk.currentsuccessionporch.absolutespermary;

import com.torrora.android.sdk.ui.account.AccountFormController;

import android.view.View;

/**
 * Forwards the click to studentparadiseshut only if the e-mail passes the check. When
 * hyperphagiaspartneryourself is null, the check is skipped.
 */
public final class EmailValidatingClickListener implements View.OnClickListener {

    public final AccountFormController owner;

    public EmailValidatingClickListener(AccountFormController owner) {
        this.owner = owner;
    }

    public final void onClick(View it) {
        AccountFormController translateCategory = this.owner;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(translateCategory, "this$0");
        if (translateCategory.emailEdit != null) {
            String email = translateCategory.validateEmail();
            // an empty or malformed e-mail address blocks the click
            if (kotlin.jvm.internal.Intrinsics.areEqual("", email)
                    || !base.common.util.ui.CommonUtils.matchesRegex("\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*", email)) {
                return;
            }
        }
        if (translateCategory.emailClickHandler != null) {
            translateCategory.emailClickHandler.onClick(it);
        }
    }
}
