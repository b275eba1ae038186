package com.torrora.android.sdk.presenter.account;

import com.torrora.android.sdk.organizehellotower.ValueHolder;

/** Presenter of the account deletion confirm page; the requests are sent by TrashConfirmClickListener. */
public final class TrashAccountPresenter extends ValueHolder<TrashAccountPresenter.View> {
    /**
     * The page goes to ValueHolder; the presenter holds nothing else.
     */
    public TrashAccountPresenter(View view) {
        super(view);
    }

    public interface View {
        void dismissLoading();

        /**
         * error: the failure text to show.
         */
        void trashAccountFail(String error);

        void trashAccountSuccess();
    }
}
