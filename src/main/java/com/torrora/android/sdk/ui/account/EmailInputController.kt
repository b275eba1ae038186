/*
 * Drives an email entry page. init finds the email row, field and clear icon, the submit text and
 * optional code and password fields under rootView, greys out submit, and hooks listener objects
 * that each receive this controller. validateEmail shows a toast that tells an empty address apart
 * from a malformed one, marks the email row with an error or normal background, and returns the
 * text or an empty string. The activity is held only weakly, yet init and the toast messages
 * dereference it with !!, so it must still be reachable at those points.
 */
package com.torrora.android.sdk.ui.account

import android.app.Activity
import android.graphics.Typeface
import android.text.InputFilter
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import base.common.util.ui.CommonUtils
import com.torrora.android.sdk.R
import com.torrora.android.sdk.SdkCore
import java.lang.ref.WeakReference
import com.torrora.android.sdk.currentsuccessionporch.absolutespermary.KeyboardHeightListener
import com.torrora.android.sdk.currentsuccessionporch.absolutespermary.CjkInputFilter
import com.torrora.android.sdk.currentsuccessionporch.absolutespermary.SubmitEnableWatcher
import com.torrora.android.sdk.currentsuccessionporch.absolutespermary.ClearTextClickListener

/**
 * 邮箱验证输入页面的交互控制器。
 */
open class EmailInputController(activity: Activity?, rootView: View?) {

    /**
     * Declared nullable, but init dereferences it with !!, so a null root throws during
     * construction.
     */
    @JvmField
    var rootView: View? = null
    /**
     * Weak reference; the toast paths check for null, destroyed and finishing before inflating a
     * custom toast.
     */
    @JvmField
    var activityRef: WeakReference<Activity>
    /**
     * Decor view of the activity's window; KeyboardHeightListener is attached to its view tree
     * observer during init.
     */
    @JvmField
    var decorView: View? = null
    @JvmField
    var emailLayout: LinearLayout? = null
    /**
     * Optional field; the only thing done to it here is setting its typeface.
     */
    @JvmField
    var passwordEdit: EditText? = null
    @JvmField
    var emailEdit: EditText? = null
    @JvmField
    var codeEdit: EditText? = null
    @JvmField
    var emailClearIcon: ImageView? = null
    @JvmField
    var submitText: TextView? = null

    /**
     * Preconditions: the activity must be non-null, and the layout must contain et_email and
     * iv_email_clear, because those are dereferenced with !!; the code and password fields may be
     * absent.
     */
    init {
        activityRef = WeakReference<Activity>(activity)
        this.rootView = rootView
        decorView = activityRef.get()!!.getWindow().getDecorView()
        emailLayout = this.rootView!!.findViewById<View>(R.id.ll_email) as LinearLayout?
        emailEdit = this.rootView!!.findViewById<View>(R.id.et_email) as EditText?
        emailClearIcon = this.rootView!!.findViewById<View>(R.id.iv_email_clear) as ImageView?
        submitText = this.rootView!!.findViewById<View>(R.id.tv_submit) as TextView?
        if (this.submitText != null) {
            // Submit starts greyed and unclickable; only SubmitEnableWatcher can enable it.
            this.submitText!!.setBackgroundResource(R.drawable.hw_button_coloured_bg_unable)
            // Submit is a TextView, so turning clickability off is what blocks taps until it is
            // enabled again.
            this.submitText!!.setClickable(false)
        }
        codeEdit = this.rootView!!.findViewById<View>(R.id.et_code) as EditText?
        passwordEdit = this.rootView!!.findViewById<View>(R.id.et_password) as EditText?
        if (passwordEdit != null) {
            passwordEdit!!.setTypeface(Typeface.DEFAULT)
        }
        decorView!!.getViewTreeObserver()
            .addOnGlobalLayoutListener(KeyboardHeightListener(this))
        // Same input rule as AccountFormController's email field: CjkInputFilter, then a
        // 50-character cap.
        emailEdit!!.setFilters(
            arrayOf<InputFilter>(
                CjkInputFilter(), InputFilter.LengthFilter(50)
            )
        )
        emailEdit!!.addTextChangedListener(SubmitEnableWatcher(this))
        emailClearIcon!!.setOnClickListener(ClearTextClickListener(this))
    }

    /**
     * Open so subclasses can change the check. For example, "" shows the empty-email message and
     * "user@" shows the invalid-email message; both paths return an empty string.
     */
    open fun validateEmail(): String {
        val sdk = SdkCore.Holder.INSTANCE
        var isValidEmail: Boolean
        val email = emailEdit!!.getText().toString()
        isValidEmail =
            "" != email && CommonUtils.matchesRegex(
                "\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*", email
            )
        if (!isValidEmail) {
            if (TextUtils.isEmpty(email)) {
                // The message is loaded from the activity with !!, so this throws if the activity
                // has already been collected, even though the next lines test it for null.
                val msg = activityRef.get()!!.getResources()
                    .getString(R.string.hw_error_email_empty)
                val act = activityRef.get()
                if (act != null && !act.isDestroyed() && !act.isFinishing()) {
                    val layout: View = View.inflate(
                        act,
                        R.layout.qg_toast, act.findViewById<ViewGroup>(R.id.toast_layout)
                    )
                    (layout.findViewById<View>(android.R.id.message) as TextView).setText(msg)
                    val toast = Toast(act)
                    toast.setGravity(17, 0, 0)
                    CommonUtils.showToast(toast, 0, layout)
                } else if (msg != null && !(TextUtils.isEmpty(msg) and (sdk.getContext() != null))) {
                    CommonUtils.showAppToast(sdk, msg, 0)
                }
            } else {
                val msg = activityRef.get()!!.getResources()
                    .getString(R.string.hw_error_email_invalid)
                val act = activityRef.get()
                if (act != null && !act.isDestroyed() && !act.isFinishing()) {
                    val layout: View = View.inflate(
                        act,
                        R.layout.qg_toast, act.findViewById<ViewGroup>(R.id.toast_layout)
                    )
                    (layout.findViewById<View>(android.R.id.message) as TextView).setText(msg)
                    val toast = Toast(act)
                    toast.setGravity(17, 0, 0)
                    CommonUtils.showToast(toast, 0, layout)
                } else if (msg != null && !(TextUtils.isEmpty(msg) and (sdk.getContext() != null))) {
                    CommonUtils.showAppToast(sdk, msg, 0)
                }
            }
            // Either failure marks the row with the error background; only a valid address puts
            // the normal background back.
            emailLayout!!.setBackgroundResource(R.drawable.hw_inputbox_bg_error)
        } else {
            emailLayout!!.setBackgroundResource(R.drawable.hw_inputbox_bg_normal)
        }
        // Reads the field again instead of reusing email, so it returns the current text.
        return if (isValidEmail) emailEdit!!.getText().toString() else ""
    }
}
