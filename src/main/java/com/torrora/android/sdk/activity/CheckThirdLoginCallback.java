/*
 * Receives the outcome of the sign-in started by CheckThirdLoginBindActivity and reports it to
 * CallbackRegistry.checkThirdLoginListener. Every outcome first hides loading and finishes the
 * activity. Cancel and error pass straight through. A success compares the signed-in openId with
 * the bound id that QGDataManager.userData holds for the same type: a match gives onSameAccount,
 * and anything else gives onAnotherAccount. Each report is skipped when no listener is registered.
 */
package com.torrora.android.sdk.activity;

import com.torrora.android.sdk.http.bean.UserData;
import com.torrora.android.sdk.innerbean.BindInfo;
import com.torrora.android.sdk.innerbean.ThirdInfo;
import com.torrora.android.sdk.listener.CheckThirdLoginListener;

public final class CheckThirdLoginCallback implements com.torrora.android.sdk.sociallogin.LoginCallback {
    /**
     * Owning activity, whose loading view and lifecycle every callback ends.
     */
    public final CheckThirdLoginBindActivity activity;

    @Override
    public void onLoginCancel() {
        this.activity.hideLoading();
        this.activity.finish();
        // The listener is read when the callback fires, so the report goes to whichever listener
        // is registered at that moment.
        CheckThirdLoginListener listener = com.torrora.android.sdk.core.CallbackRegistry.checkThirdLoginListener;
        if (listener != null) {
            listener.onCancel();
        }

    }

    @Override
    public void onLoginError(String message) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(message, "message");
        this.activity.hideLoading();
        this.activity.finish();
        CheckThirdLoginListener listener = com.torrora.android.sdk.core.CallbackRegistry.checkThirdLoginListener;
        if (listener != null) {
            listener.onError(message);
        }

    }

    @Override
    public void onLoginSuccess(String openId, String accessToken, String from, String uid, String type) {
        String bindOpenId;

        // Leaving this labelled block with break reaches the same-account report; running to its
        // end reports another account and returns.
        sameAccount: {
            this.activity.hideLoading();
            this.activity.finish();
            // Stays null for a null or unknown type, or when user data or its bind info is
            // missing, which leads to onAnotherAccount.
            ThirdInfo thirdInfo = null;
            if (type != null) {
                // Each case is chosen by hashCode and confirmed by equals; for example "10" hashes
                // to 49*31+48 = 1567 and reads getBindTwitter, while "13" hashes to 1570 and reads
                // getBindEmail.
                switch (type.hashCode()) {
                    case 1567:
                        if (type.equals("10")) {
                            UserData userData = com.torrora.android.sdk.manager.QGDataManager.userData;
                            if (userData != null) {
                                BindInfo bindInfo = userData.getBindInfo();
                                if (bindInfo != null) {
                                    thirdInfo = bindInfo.getBindTwitter();
                                }
                            }
                        }
                        break;
                    case 1568:
                        if (type.equals("11")) {
                            UserData userData = com.torrora.android.sdk.manager.QGDataManager.userData;
                            if (userData != null) {
                                BindInfo bindInfo = userData.getBindInfo();
                                if (bindInfo != null) {
                                    thirdInfo = bindInfo.getBindLine();
                                }
                            }
                        }
                        break;
                    case 1570:
                        if (type.equals("13")) {
                            UserData userData = com.torrora.android.sdk.manager.QGDataManager.userData;
                            if (userData != null) {
                                BindInfo bindInfo = userData.getBindInfo();
                                if (bindInfo != null) {
                                    thirdInfo = bindInfo.getBindEmail();
                                }
                            }
                        }
                        break;
                    case 1574:
                        if (type.equals("17")) {
                            UserData userData = com.torrora.android.sdk.manager.QGDataManager.userData;
                            if (userData != null) {
                                BindInfo bindInfo = userData.getBindInfo();
                                if (bindInfo != null) {
                                    thirdInfo = bindInfo.getBindPlay();
                                }
                            }
                        }
                        break;
                    case 54:
                        if (type.equals("6")) {
                            UserData userData = com.torrora.android.sdk.manager.QGDataManager.userData;
                            if (userData != null) {
                                BindInfo bindInfo = userData.getBindInfo();
                                if (bindInfo != null) {
                                    thirdInfo = bindInfo.getBindFB();
                                }
                            }
                        }
                        break;
                    case 56:
                        if (type.equals("8")) {
                            UserData userData = com.torrora.android.sdk.manager.QGDataManager.userData;
                            if (userData != null) {
                                BindInfo bindInfo = userData.getBindInfo();
                                if (bindInfo != null) {
                                    thirdInfo = bindInfo.getBindGoogle();
                                }
                            }
                        }
                }
            }

            // Only a record marked bound is compared; Intrinsics.areEqual is null-safe, so a null
            // buid matches only a null openId.
            if (thirdInfo != null && thirdInfo.isBind()) {
                bindOpenId = thirdInfo.getBuid();
                if (kotlin.jvm.internal.Intrinsics.areEqual(bindOpenId, openId)) {
                    break sameAccount;
                }
            }

            // Reached when this type has no bound record or its buid differs from openId.
            CheckThirdLoginListener listener = com.torrora.android.sdk.core.CallbackRegistry.checkThirdLoginListener;
            if (listener != null) {
                listener.onAnotherAccount();
            }

            return;
        }

        // Reached only through break sameAccount, when the bound buid equals openId.
        CheckThirdLoginListener listener = com.torrora.android.sdk.core.CallbackRegistry.checkThirdLoginListener;
        if (listener != null) {
            listener.onSameAccount();
        }

    }

    /**
     * Created once per activity through that activity's callbackLazy.
     */
    public CheckThirdLoginCallback(CheckThirdLoginBindActivity activity) {
        this.activity = activity;
    }
}
