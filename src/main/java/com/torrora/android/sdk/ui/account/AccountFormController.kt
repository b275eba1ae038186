/*
 * Binds an account form's email, password and code fields, their icons and two buttons inside a
 * parent view, and keeps the submit button's look and clickability in step with whether the fields
 * are valid. The constructor looks up every view by id once, caps input lengths and attaches
 * listener objects, each handed this controller. The validate methods read one field, show a
 * centred custom toast on failure and return either the text or an empty string. The send-code
 * button is driven by startCountdown and resetSendCodeButton, which share countDownTimer.
 */
package com.torrora.android.sdk.ui.account

import android.app.Activity
import android.os.CountDownTimer
import android.text.InputFilter
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import base.common.util.ui.CommonUtils
import com.torrora.android.sdk.R
import com.torrora.android.sdk.SdkCore
import java.lang.ref.WeakReference
import com.torrora.android.sdk.currentsuccessionporch.absolutespermary.CjkInputFilter
import com.torrora.android.sdk.currentsuccessionporch.absolutespermary.ClearButtonVisibilityWatcher
import com.torrora.android.sdk.currentsuccessionporch.absolutespermary.NoOpClickListener
import com.torrora.android.sdk.currentsuccessionporch.absolutespermary.ClearFieldClickListener
import com.torrora.android.sdk.currentsuccessionporch.absolutespermary.HanCharFilterWatcher
import com.torrora.android.sdk.currentsuccessionporch.absolutespermary.PasswordVisibilityClickListener
import com.torrora.android.sdk.currentsuccessionporch.absolutespermary.ClearPasswordClickListener
import com.torrora.android.sdk.currentsuccessionporch.absolutespermary.RefreshTextWatcher
import com.torrora.android.sdk.currentsuccessionporch.absolutespermary.DelegatingClickListener
import com.torrora.android.sdk.currentsuccessionporch.absolutespermary.EmailValidatingClickListener

/**
 * 账号表单控制器：管理邮箱、密码、验证码输入框及按钮的交互逻辑。
 */
class AccountFormController(activity: Activity?, parentView: View) {

    /**
     * Root that every view is looked up under; the lookups happen only in init, so views added to
     * it later are never picked up.
     */
    @JvmField
    var parentView: View

    /**
     * Strong reference kept alongside activityRef; the validation toasts decide what to show from
     * activityRef, not from this field.
     */
    @JvmField
    var activity: Activity? = null

    /**
     * Each view field is null when the parent layout has no view with that id; every use in this
     * class null-checks it, and isFormValid counts a missing field as valid.
     */
    @JvmField
    var emailEdit: EditText? = null
    @JvmField
    var passwordEdit: EditText? = null
    @JvmField
    var codeEdit: EditText? = null

    @JvmField
    var emailClearIcon: ImageView? = null
    @JvmField
    var passwordEyeIcon: ImageView? = null
    @JvmField
    var passwordClearIcon: ImageView? = null

    /**
     * Its background and clickability are set by refreshSubmitButton.
     */
    @JvmField
    var submitButton: Button? = null
    /**
     * Its label switches between a countdown such as "42s" and the email-code string, and it is
     * disabled while a countdown runs.
     */
    @JvmField
    var sendCodeButton: Button? = null
    /**
     * When this row is GONE the code is not checked; if the row itself is missing (null) the
     * visibility test fails, so the code is still checked.
     */
    @JvmField
    var codeLayout: LinearLayout? = null

    /**
     * Set by startCountdown and cleared only by resetSendCodeButton; onFinish leaves the finished
     * timer in place.
     */
    @JvmField
    var countDownTimer: CountDownTimer? = null
    /**
     * Validation reads it to choose between a custom toast on a live activity and the app-wide
     * fallback toast.
     */
    @JvmField
    val activityRef: WeakReference<Activity>

    /**
     * Holds whatever setEmailClickListener last passed; null until that setter is called.
     */
    @JvmField
    var emailClickHandler: View.OnClickListener? = null
    @JvmField
    var passwordClickHandler: View.OnClickListener? = null

    /**
     * activityRef wraps this.activity, so it has to be built after that field is assigned from the
     * argument.
     */
    init {
        this.activity = activity
        this.parentView = parentView
        var llEmail = parentView.findViewById<View>(R.id.ll_email) as LinearLayout?
        codeLayout = this.parentView.findViewById<View>(R.id.ll_code) as LinearLayout?
        var llPassword = parentView.findViewById<View>(R.id.ll_password) as LinearLayout?
        emailEdit = this.parentView.findViewById<View>(R.id.et_email) as EditText?
        passwordEdit = this.parentView.findViewById<View>(R.id.et_password) as EditText?
        codeEdit = this.parentView.findViewById<View>(R.id.et_code) as EditText?
        emailClearIcon = this.parentView.findViewById<View>(R.id.iv_email_clear) as ImageView?
        passwordClearIcon = this.parentView.findViewById<View>(R.id.iv_password_clear) as ImageView?
        passwordEyeIcon = this.parentView.findViewById<View>(R.id.iv_password_eye) as ImageView?
        submitButton = this.parentView.findViewById<View>(R.id.btn_submit) as Button?
        sendCodeButton = this.parentView.findViewById<View>(R.id.btn_send_code) as Button?
        activityRef = WeakReference<Activity>(this.activity)
        // Filters run in array order: CjkInputFilter first, then a 20-character cap; with the
        // six-character minimum in validatePassword, accepted passwords are 6 to 20 characters
        // long.
        if (passwordEdit != null) {
            passwordEdit!!.setFilters(
                arrayOf<InputFilter>(
                    CjkInputFilter(), InputFilter.LengthFilter(20)
                )
            )
        }
        // The email field gets the same CjkInputFilter with a 50-character cap.
        if (emailEdit != null) {
            emailEdit!!.setFilters(
                arrayOf<InputFilter>(
                    CjkInputFilter(), InputFilter.LengthFilter(50)
                )
            )
        }
        // Every listener from here on receives this controller, which is how it reaches the fields
        // and the companion's helpers.
        if (emailEdit != null) {
            emailEdit!!.addTextChangedListener(ClearButtonVisibilityWatcher(this))
        }
        if (emailEdit != null) {
            emailEdit!!.setOnClickListener(NoOpClickListener.INSTANCE)
        }
        if (emailClearIcon != null) {
            emailClearIcon!!.setOnClickListener(ClearFieldClickListener(this))
        }
        if (passwordEdit != null) {
            passwordEdit!!.addTextChangedListener(HanCharFilterWatcher(this))
        }
        if (passwordEyeIcon != null) {
            passwordEyeIcon!!.setOnClickListener(PasswordVisibilityClickListener(this))
        }
        if (passwordClearIcon != null) {
            passwordClearIcon!!.setOnClickListener(ClearPasswordClickListener(this))
        }
        if (codeEdit != null) {
            codeEdit!!.addTextChangedListener(RefreshTextWatcher(this))
        }
        if (submitButton != null) {
            submitButton!!.setOnClickListener(DelegatingClickListener(this))
        }
        if (sendCodeButton != null) {
            sendCodeButton!!.setOnClickListener(EmailValidatingClickListener(this))
        }
    }

    fun setEmailClickListener(emailClickListener: View.OnClickListener?) {
        emailClickHandler = emailClickListener
    }

    fun setPasswordClickListener(passwordClickListener: View.OnClickListener?) {
        passwordClickHandler = passwordClickListener
    }

    /**
     * Cancelling first stops a running timer from later overwriting the restored label; with no
     * timer running, the null check skips straight to the label and enabled state.
     */
    fun resetSendCodeButton() {
        if (countDownTimer != null) {
            countDownTimer!!.cancel()
            countDownTimer = null
        }
        if (sendCodeButton != null) {
            sendCodeButton!!.setText(getStringRes(R.string.hw_msg_email_code))
        }
        if (sendCodeButton != null) {
            sendCodeButton!!.isEnabled = true
        }
    }

    /**
     * Example: seconds = 60 gives a 60000 ms timer ticking every 1000 ms; the button stays
     * disabled until onFinish or resetSendCodeButton restores it.
     */
    fun startCountdown(seconds: Int) {
        if (sendCodeButton != null) {
            sendCodeButton!!.isEnabled = false
        }
        // The anonymous timer refers to sendCodeButton through this controller, so it keeps the
        // controller reachable until it finishes or is cancelled.
        countDownTimer = object : CountDownTimer(seconds * 1000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division truncates: 59400 ms left shows as "59s", and 999 ms shows as
                // "0s".
                val remainingSeconds = millisUntilFinished / 1000
                if (sendCodeButton != null) {
                    sendCodeButton!!.text = "" + remainingSeconds + "s"
                }
            }

            override fun onFinish() {
                if (sendCodeButton != null) {
                    sendCodeButton!!.setText(getStringRes(R.string.hw_msg_email_code))
                }
                if (sendCodeButton != null) {
                    sendCodeButton!!.isEnabled = true
                }
            }
        }
        countDownTimer!!.start()
    }

    /**
     * Strings come from the SDK core's context rather than the activity, so they can be loaded
     * even after the activity is gone.
     */
    fun getStringRes(resId: Int): String {
        return SdkCore.Holder.INSTANCE.getContext().getResources()
            .getString(resId)
    }

    fun validateEmail(): String {
        val email = emailEdit?.getText().toString()
        val isValid =
            "" != email && CommonUtils.matchesRegex(
                "\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*",
                email
            )
        if (!isValid) {
            val msg = getStringRes(R.string.hw_error_email_invalid)
            // A custom toast is shown only on an activity that is still reachable, not destroyed
            // and not finishing; otherwise the message goes through CommonUtils.showAppToast with
            // the SDK core.
            val act: Activity? = activityRef.get()
            if (act != null && !act.isDestroyed() && !act.isFinishing()) {
                val layout: View =
                    View.inflate(act, R.layout.qg_toast, act.findViewById<ViewGroup>(R.id.toast_layout))
                val textView = layout.findViewById<View>(android.R.id.message) as TextView
                textView.text = msg
                val toast = Toast(act)
                // 17 is Gravity.CENTER, so the toast sits in the middle of the screen.
                toast.setGravity(17, 0, 0)
                CommonUtils.showToast(toast, 0, layout)
            } else {
                val sdk = SdkCore.Holder.INSTANCE
                if (msg != null && !(TextUtils.isEmpty(msg) and (sdk.getContext() != null))) {
                    CommonUtils.showAppToast(sdk, msg, 0)
                }
            }
            return ""
        }
        return email
    }

    /**
     * The pattern needs at least six characters: "abcde" fails and "abcdef" passes. The failure
     * path shows the same kind of toast as validateEmail.
     */
    fun validatePassword(): String {
        val password = passwordEdit?.getText().toString()
        val isValid = CommonUtils.matchesRegex("^.{6,}$", password)
        if (!isValid) {
            val msg = getStringRes(R.string.hw_error_password_invalid)
            val act: Activity? = activityRef.get()
            if (act != null && !act.isDestroyed() && !act.isFinishing()) {
                val layout: View =
                    View.inflate(act, R.layout.qg_toast, act.findViewById<ViewGroup>(R.id.toast_layout))
                val textView = layout.findViewById<View>(android.R.id.message) as TextView
                textView.text = msg
                val toast = Toast(act)
                toast.setGravity(17, 0, 0)
                CommonUtils.showToast(toast, 0, layout)
            } else {
                val sdk = SdkCore.Holder.INSTANCE
                if (msg != null && !(TextUtils.isEmpty(msg) and (sdk.getContext() != null))) {
                    CommonUtils.showAppToast(sdk, msg, 0)
                }
            }
            return ""
        }
        return password
    }

    /**
     * There are three outcomes: a six-digit code returns the text; an empty field shows the
     * code-empty message; anything else shows the code-invalid message. The lookarounds reject six
     * digits that sit inside a longer run, so "1234567" fails. A missing codeEdit takes the
     * code-invalid branch and returns an empty string.
     */
    fun validateCode(): String {
        val sdk = SdkCore.Holder.INSTANCE
        return if (codeEdit != null && CommonUtils.matchesRegex(
                "(?<![0-9])([0-9]{6})(?![0-9])", codeEdit!!.getText().toString()
            )
        ) {
            codeEdit?.getText().toString()
        } else {
            // Empty input gets its own message, separate from malformed input such as "12a456".
            if (codeEdit != null && codeEdit!!.getText().toString().length == 0) {
                val msg = getStringRes(R.string.hw_error_code_empty)
                val act: Activity? = activityRef.get()
                if (act != null && !act.isDestroyed() && !act.isFinishing()) {
                    val layout: View =
                        View.inflate(act, R.layout.qg_toast, act.findViewById<ViewGroup>(R.id.toast_layout))
                    val textView = layout.findViewById<View>(android.R.id.message) as TextView
                    textView.text = msg
                    val toast = Toast(act)
                    toast.setGravity(17, 0, 0)
                    CommonUtils.showToast(toast, 0, layout)
                } else if (msg != null && !(TextUtils.isEmpty(msg) and (sdk.getContext() != null))) {
                    CommonUtils.showAppToast(sdk, msg, 0)
                }
            } else {
                val msg = getStringRes(R.string.hw_error_code_invalid)
                val act: Activity? = activityRef.get()
                if (act != null && !act.isDestroyed() && !act.isFinishing()) {
                    val layout: View =
                        View.inflate(act, R.layout.qg_toast, act.findViewById<ViewGroup>(R.id.toast_layout))
                    val textView = layout.findViewById<View>(android.R.id.message) as TextView
                    textView.text = msg
                    val toast = Toast(act)
                    toast.setGravity(17, 0, 0)
                    CommonUtils.showToast(toast, 0, layout)
                } else if (msg != null && !(TextUtils.isEmpty(msg) and (sdk.getContext() != null))) {
                    CommonUtils.showAppToast(sdk, msg, 0)
                }
            }
            ""
        }
    }

    companion object {
        @JvmStatic
        fun isFormValid(formController: AccountFormController): Boolean {
            // These use the same patterns as the validate methods but show no toasts, so they can
            // run on every change without popping messages.
            val emailIsValid =
                if (formController.emailEdit == null) true else {
                    val email = formController.emailEdit!!.getText().toString()
                    "" != email && CommonUtils.matchesRegex(
                        "\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*", email
                    )
                }
            val passwordIsValid =
                if (formController.passwordEdit == null) true else CommonUtils.matchesRegex(
                    "^.{6,}$",
                    formController.passwordEdit!!.getText().toString()
                )
            // The code is only checked while its row is not hidden
            val codeIsValid =
                if (formController.codeEdit == null || formController.codeLayout?.getVisibility() == View.GONE) true
                else CommonUtils.matchesRegex(
                    "(?<![0-9])([0-9]{6})(?![0-9])", formController.codeEdit?.getText().toString()
                )
            // The non-short-circuit and is harmless here, because all three flags are already
            // computed.
            return emailIsValid and passwordIsValid and codeIsValid
        }

        /** Called by the form's watchers: the submit button is enabled only while the form is valid. */
        @JvmStatic
        fun refreshSubmitButton(formController: AccountFormController) {
            val valid = isFormValid(formController)
            formController.submitButton?.setBackgroundResource(
                if (valid) R.drawable.hw_button_coloured_bg_selector else R.drawable.hw_button_coloured_bg_unable)
            // Only clickability changes; isEnabled is left as it is, so the button still draws
            // with the enabled or disabled background chosen above.
            formController.submitButton?.isClickable = valid
        }
    }
}
