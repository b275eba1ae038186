/*
 * Runs the account-deletion confirmation screen: it wires a yes button, a no button and a text
 * field, and receives the deletion result as the presenter's View. The presenter is built with
 * this fragment, so its outcome comes back through trashAccountSuccess or trashAccountFail. Both
 * outcomes hide loadingView and finish the activity taken from listener. Success first shows one
 * of two toasts, picked by isSecondTip, and calls finishAccount on the SdkCore holder instance,
 * but only while the fragment is attached to an activity.
 */
package com.torrora.android.sdk.destroyaccount

import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast

import com.torrora.android.sdk.R
import com.torrora.android.sdk.SdkCore
import com.torrora.android.sdk.account.listener.TrashAccountCloseListener
import com.torrora.android.sdk.account.listener.TrashConfirmClickListener
import com.torrora.android.sdk.mvp.MvpBaseFragment
import com.torrora.android.sdk.organizehellotower.ValueHolder
import com.torrora.android.sdk.presenter.account.TrashAccountPresenter
import com.torrora.android.sdk.usercenter.listener.TrashAccountConfirmListener
import base.common.util.ui.CommonUtils

/**
 * The listener is cast to TrashAccountConfirmListener on both success and failure, so any other
 * Listener implementation throws ClassCastException there.
 */
internal class TrashAccountConfirmFragment(val isSecondTip: Boolean, val listener: Listener) :
    MvpBaseFragment(),
    TrashAccountPresenter.View {

    /**
     * Declares no members; it only types the constructor argument.
     */
    interface Listener

    /** The confirmation text, hidden while the request runs. */
    @JvmField
    var confirmText: TextView? = null

    override fun getLayoutId(): Int {
        return R.layout.qg_fragment_trash_account_confirm
    }

    /**
     * Passing this as the View is what routes results into trashAccountSuccess and
     * trashAccountFail.
     */
    override fun createPresenter(): ValueHolder<*> {
        return TrashAccountPresenter(this)
    }

    override fun initView(view: View) {
        Log.d("QGTrashAccountConfirm", "initView")
        confirmText = view.findViewById(R.id.tv_trash_confirm_text)
        // Each button's click listener receives this fragment; the no button gets a separate close
        // listener.
        val hw_btn_destroy_account_yes = view?.findViewById<Button>(R.id.hw_btn_destroy_account_yes)
        hw_btn_destroy_account_yes?.setOnClickListener(TrashConfirmClickListener(this))
        val hw_btn_destroy_account_mo = view?.findViewById<Button>(R.id.hw_btn_destroy_account_mo)
        hw_btn_destroy_account_mo?.setOnClickListener(TrashAccountCloseListener(this))
        val et_input = view?.findViewById<EditText>(R.id.et_input)
        et_input?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // The confirm button is only enabled when the typed text matches the confirmation phrase
                if (s != null) {
                    // The match is exact and case-sensitive against the string resource, so an
                    // extra trailing space or different letter case leaves the button disabled.
                    if (s.toString().equals(getString(R.string.hw_account_trash_content_confirm_input))) {
                        view?.findViewById<Button>(R.id.hw_btn_destroy_account_yes)?.apply {
                            isEnabled = true
                        }
                    } else {
                        view?.findViewById<Button>(R.id.hw_btn_destroy_account_yes)?.apply {
                            isEnabled = false
                        }
                    }
                } else {
                    // A null Editable disables the button as well.
                    view?.findViewById<Button>(R.id.hw_btn_destroy_account_yes)?.apply {
                        isEnabled = false
                    }
                }
            }
            // Empty because TextWatcher requires these methods; only afterTextChanged reacts.
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        }

        )
    }

    /**
     * Left empty; both result callbacks hide loadingView themselves.
     */
    override fun dismissLoading() {

    }

    override fun trashAccountFail(error: String) {
        Log.d("QGTrashAccountConfirm", "trashAccountFail $error")
        loadingView?.visibility = View.GONE

        (listener as TrashAccountConfirmListener).activity.finish()
    }

    override fun trashAccountSuccess() {
        val instance = SdkCore.Holder.instance
        loadingView?.visibility = View.GONE
        // A detached fragment has a null activity, so the toast and finishAccount are skipped
        // while the listener's activity still finishes.
        val activity = activity
        if (activity != null) {
            if (isSecondTip) {
                CommonUtils.showToastInActivity(instance, activity, getString(R.string.hw_account_trash_success_content_2), Toast.LENGTH_SHORT)
            } else {
                CommonUtils.showToastInActivity(instance, activity, getString(R.string.hw_account_trash_success_content_1), Toast.LENGTH_SHORT)
            }

            // Called after the toast call, with the same host activity.
            instance.finishAccount(activity)
        }

        (listener as TrashAccountConfirmListener).activity.finish()
    }
}
