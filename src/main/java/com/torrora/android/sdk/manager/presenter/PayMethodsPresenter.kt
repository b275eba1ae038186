package com.torrora.android.sdk.manager.presenter

import android.content.Context
import com.torrora.android.sdk.organizehellotower.ValueHolder
import org.json.JSONObject

/** Presenter of the pay-method chooser: the pay types reply goes to its view. */
class PayMethodsPresenter(view: View) : ValueHolder<PayMethodsPresenter.View>(view) {
    interface View {
        fun onPayMethods(resultEntity: JSONObject)

        fun onPayError(errorMessage: String)
    }

    /**
     * Non-null only when the view is itself a Context, such as an activity. Otherwise, or when
     * value is null, this is null.
     */
    val context: Context?
        get() = value as? Context
}
