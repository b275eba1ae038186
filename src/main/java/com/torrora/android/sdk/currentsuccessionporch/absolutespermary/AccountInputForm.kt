/*
 * Binds the code and password inputs inside rootView, checks what the user typed and shows toast
 * messages, holding the host activity only through a weak reference. The init block looks up every
 * view by id, starts the submit view in a disabled state and attaches the listeners. The listener
 * classes below take the form and read its fields directly, so they depend on init having assigned
 * those lateinit views first. validateCode and validatePassword each read one field, set its box
 * to the normal or error background, toast on failure and return the text, or "" when it is
 * invalid.
 */
package com.torrora.android.sdk.currentsuccessionporch.absolutespermary

import android.app.Activity
import android.content.Context
import android.graphics.Typeface
import android.text.InputFilter
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import com.torrora.android.sdk.R
import com.torrora.android.sdk.SdkCore
import base.common.util.ui.CommonUtils
import java.lang.ref.WeakReference
import com.torrora.android.sdk.currentsuccessionporch.absolutespermary.FormKeyboardLayoutListener
import com.torrora.android.sdk.currentsuccessionporch.absolutespermary.CjkInputFilter
import com.torrora.android.sdk.currentsuccessionporch.absolutespermary.RegisterEnableWatcher
import com.torrora.android.sdk.currentsuccessionporch.absolutespermary.SubmitButtonStateWatcher

class AccountInputForm(activity: Activity, rootView: View) {
    lateinit var decorView: View
    var rootView: View = rootView
    /**
     * The weak reference does not keep the activity alive. showToast checks it for null, but
     * getString and init use !! and throw if the activity has been collected.
     */
    val activityRef: WeakReference<Activity> = WeakReference<Activity>(activity)
    lateinit var emailEdit: EditText
    lateinit var codeLayout: LinearLayout
    lateinit var codeEdit: EditText
    lateinit var codeClearIcon: ImageView
    lateinit var passwordLayout: LinearLayout
    lateinit var passwordEdit: EditText
    lateinit var passwordEyeIcon: ImageView
    @JvmField
    var submitView: TextView? = null

    fun showToast(text: String?) {
        val activity = activityRef.get()
        // The custom toast layout is used only while the activity is alive and not finishing. In
        // every other case the code falls through to the SDK-wide toast.
        if (activity != null && !activity.isDestroyed && !activity.isFinishing) {
            val layout = View.inflate(activity, R.layout.qg_toast, activity.findViewById(R.id.toast_layout))
            (layout.findViewById<View>(android.R.id.message) as TextView).text = text
            val toast = Toast(activity)
            toast.setGravity(Gravity.CENTER, 0, 0)
            CommonUtils.showToast(toast, Toast.LENGTH_SHORT, layout)
        } else {
            // No usable activity: fall back to the SDK-wide toast host
            val toastHost = SdkCore.getInstance()
            // A null text returns here and never reaches showAppToast.
            if (text == null || (TextUtils.isEmpty(text) and toastHost.hasCurrentContext()))
                return
            CommonUtils.showAppToast(toastHost, text, Toast.LENGTH_SHORT)
        }
    }


    fun getString(strId: Int): String {
        // Throws a NullPointerException once the weak reference has been cleared.
        val context: Context = activityRef.get()!!
        return context.resources.getString(strId)
    }

    fun validatePassword(): String {
        val str = passwordEdit.text.toString()
        // Any six or more characters pass, so "abc12" fails and "abc123" passes. Combined with the
        // 20-character filter set in init, accepted lengths are 6 to 20.
        val isValid = CommonUtils.matchesRegex("^.{6,}$", str)
        if (!isValid) {
            // An empty field and a too-short entry produce different error messages.
            if (TextUtils.isEmpty(str)) {
                showToast(getString(R.string.hw_error_password_empty))
            } else {
                showToast(getString(R.string.hw_error_password_invalid))
            }
            passwordLayout.setBackgroundResource(R.drawable.hw_inputbox_bg_error)
        } else {
            passwordLayout.setBackgroundResource(R.drawable.hw_inputbox_bg_normal)
        }
        // Callers detect failure by the empty string. The valid value is read from the field
        // again.
        return if (isValid) passwordEdit.text.toString() else ""
    }

    fun validateCode(): String {
        val str = codeEdit.text.toString()
        // Requires exactly six digits with no digit on either side. "12345" is too short, and
        // "1234567" contains no run of exactly six digits.
        val isValid = CommonUtils.matchesRegex("(?<![0-9])([0-9]{6})(?![0-9])", str)
        if (!isValid) {
            if (TextUtils.isEmpty(str)) {
                showToast(getString(R.string.hw_error_code_empty))
            } else {
                showToast(getString(R.string.hw_error_code_invalid))
            }
            // The error background stays until a later call sets it back to normal.
            codeLayout.setBackgroundResource(R.drawable.hw_inputbox_bg_error)
        } else {
            codeLayout.setBackgroundResource(R.drawable.hw_inputbox_bg_normal)
        }
        return if (isValid) codeEdit.text.toString() else ""
    }

    init {
        // Reads the window's decor view, so construction needs a live activity.
        decorView = activityRef.get()!!.window.decorView
        codeLayout = rootView.findViewById(R.id.ll_code)
        codeEdit = rootView.findViewById(R.id.et_code)
        codeClearIcon = rootView.findViewById(R.id.iv_code_clear)
        passwordLayout = rootView.findViewById(R.id.ll_password)
        passwordEdit = rootView.findViewById(R.id.et_password)
        passwordEdit.setTypeface(Typeface.DEFAULT)
        passwordEyeIcon = rootView.findViewById(R.id.iv_password_eye)
        submitView = rootView.findViewById(R.id.tv_submit)
        // Submit starts unclickable with the disabled background. The text watchers attached below
        // receive this form and can reach submitView.
        submitView?.run {
            setBackgroundResource(R.drawable.hw_button_coloured_bg_unable)
            isClickable = false
        }

        emailEdit = rootView.findViewById(R.id.et_email)

        // The listener is registered on the whole window's view tree, not just rootView, so it
        // fires on any layout pass of the window.
        decorView.viewTreeObserver.addOnGlobalLayoutListener(FormKeyboardLayoutListener(this))
        // A single listener instance serves both the code and password fields.
        val focusChangeListener = FocusChangeListener(this)
        codeEdit.onFocusChangeListener = focusChangeListener
        passwordEdit.onFocusChangeListener = focusChangeListener
        // Caps password input at 20 characters, and CjkInputFilter runs first on each edit.
        passwordEdit.filters = arrayOf<InputFilter>(CjkInputFilter(), InputFilter.LengthFilter(20))
        codeEdit.addTextChangedListener(RegisterEnableWatcher(this))
        codeClearIcon.setOnClickListener(CodeClearClickListener(this))
        passwordEdit.addTextChangedListener(SubmitButtonStateWatcher(this))
        passwordEyeIcon.setOnClickListener(PasswordEyeClickListener(this))
    }


}

/** Focus changes on the code and password fields need no action. */
class FocusChangeListener(private val form: AccountInputForm) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
    }
}

/** Clears the code field. */
class CodeClearClickListener(private val form: AccountInputForm) : View.OnClickListener {
    override fun onClick(v: View?) {
        // setText fires the field's TextWatchers, so RegisterEnableWatcher sees the clear just
        // like a typed edit.
        form.codeEdit.setText("")
    }
}

/** Eye icon: shows or masks the new password, keeping the cursor at the end. */
class PasswordEyeClickListener(private val form: AccountInputForm) : View.OnClickListener {
    override fun onClick(v: View?) {
        // masked is true for any method other than HideReturns, including null or the password
        // mask, and in that case the click reveals the text.
        val masked = form.passwordEdit.transformationMethod != android.text.method.HideReturnsTransformationMethod.getInstance()
        form.passwordEdit.transformationMethod = if (masked) android.text.method.HideReturnsTransformationMethod.getInstance()
            else android.text.method.PasswordTransformationMethod.getInstance()
        // Places the cursor after the last character. For example, 8 characters puts it at index
        // 8.
        form.passwordEdit.setSelection(form.passwordEdit.text.length)
        // The open-eye icon means the password is currently shown.
        form.passwordEyeIcon.setImageResource(if (masked) R.drawable.hw_eye_open else R.drawable.hw_eye_close)
    }
}
