/*
 * Handles the register button. With the agreement box ticked, it checks the email, the password
 * and, when required, a verification code. It then shows a loading message, reports a
 * register-start event and posts the credentials to /v1/user/registerUser. The response goes to a
 * RegisterCallback that holds the login code and the activity's LoginPresenter, wrapped in
 * StoreDataCallback. If the box is not ticked, it shows the agreement tip as a toast instead. Any
 * failed check ends the click without a request.
 */
package com.torrora.android.sdk.ui.register

import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import com.torrora.android.sdk.R
import com.torrora.android.sdk.SdkCore
import com.torrora.android.sdk.absolutespermary.AppsFlyerManager
import com.torrora.android.sdk.manager.EmptyLoginEventListener
import com.torrora.android.sdk.manager.InitManager
import com.torrora.android.sdk.core.CallbackRegistry
import com.torrora.android.sdk.handlers.StoreDataCallback
import com.torrora.android.sdk.network.ApiClient
import com.torrora.android.sdk.network.RequestCallback
import org.json.JSONObject
import com.torrora.android.sdk.listener.LoginEventTraceListener
import com.torrora.android.sdk.login.HWLoginActivity
import com.torrora.android.sdk.login.register.RegisterFragment
import com.torrora.android.sdk.organizehellotower.fogseatcinema.LoginPresenter
import com.torrora.android.sdk.organizehellotower.fogseatcinema.RegisterCallback
import com.torrora.android.sdk.utils.SdkUtils
import base.common.util.ui.CommonUtils
import java.util.HashMap

/**
 * 注册按钮
 * */
class RegisterClickListener: View.OnClickListener {

    @JvmField
    val fragment: RegisterFragment
    // 构造函数
    constructor(fragment: RegisterFragment){
        this.fragment = fragment
    }

    override fun onClick(v: View?) {
        val sdkData = SdkCore.Holder.instance
        // The agreement checkbox gates everything, and a null checkbox counts as unticked and
        // leads to the tip branch.
        if (fragment.agreeCheckBox?.isChecked == true) {
            val info = fragment.inputHelper
            val userName = info?.validateEmail()
            if (!userName.isNullOrEmpty()) {
                val pwd = info?.validatePassword()
                if (!pwd.isNullOrEmpty()) {
                    // A code is needed when the settings force it or init data enables register
                    // verification; otherwise it stays null and no vcode is sent.
                    val registerVerifyCode =
                            if (!sdkData.settings.forceVerifyCode()
                                    && !InitManager.initData.registerVerifyEnabled)
                                null
                            else {
                                // A missing or empty code returns from onClick, so no loading or
                                // request happens.
                                info?.validateCode()?.takeIf { it.isNotEmpty() }
                                        ?: return
                            }
                    var loginVerifyCode = ""
                    // The login code stays empty unless loginVerifyEnabled is set; it is read from
                    // referralCodeEditText and passed to RegisterCallback.
                    if (InitManager.initData.loginVerifyEnabled) {
                        loginVerifyCode = fragment.referralCodeEditText?.text.toString()
                    }

                    // With no host activity the click ends here; the casts below throw if the
                    // activity or its presenter is of another type.
                    val loginView = fragment.loginActivity ?: return
                    val activity = loginView as HWLoginActivity
                    activity.showLoading(activity.getString(R.string.hw_msg_auto_reg))
                    val presenter = activity.presenter as LoginPresenter
                    Log.d("LoginEvent", "registerLoginStart")
                    (CallbackRegistry.loginEventTraceListener ?: EmptyLoginEventListener.INSTANCE)
                            .onEvent(LoginEventTraceListener.LoginEvent.REGISTER_START, "register login start")
                    if (InitManager.initData.eventReportEnabled) {
                        AppsFlyerManager.getInstance().logEvent("SDK_REGISTER_LOGIN_START", null)
                    }
                    val client = RegisterCallback(loginVerifyCode, presenter)
                    val params = HashMap<String, Any>()
                    if (!TextUtils.isEmpty(registerVerifyCode) && registerVerifyCode!!.isNotEmpty()) {
                        params["vcode"] = registerVerifyCode
                    }
                    params["username"] = userName
                    // Only the getMD5Str result, not the typed password, goes into the request.
                    params["password"] = SdkUtils.getMD5Str(pwd!!)
                    // prereg=1 is added only when SdkUtils reports pre-registration for the SDK
                    // context.
                    if (SdkUtils.isPreRegister(sdkData.getContext())) {
                        params["prereg"] = "1"
                    }
                    ApiClient.post("/v1/user/registerUser", params, StoreDataCallback(client as RequestCallback<JSONObject>))
                    return
                }
            }
        } else {
            val activity = fragment.activity
            val tips = fragment.getString(R.string.sdk_agreement_content3)
            // The custom qg_toast layout is inflated only for a live activity, since it needs the
            // activity's views and context.
            if (activity != null && !activity!!.isDestroyed && !activity!!.isFinishing) {
                var root = View.inflate(activity, R.layout.qg_toast,
                        activity!!.findViewById<View>(R.id.toast_layout) as ViewGroup?)
                val text = root!!.findViewById<View>(android.R.id.message) as TextView
                text.setText(tips)
                val toast = Toast(activity)
                toast!!.setGravity(Gravity.CENTER, 0, 0)
                CommonUtils.showToast(toast, 0, root!!)
            } else {
                // Otherwise the tip goes to CommonUtils.showAppToast with the SDK core instance
                // instead of an inflated view.
                if (tips != null && !(TextUtils.isEmpty(tips) && sdkData.getContext() != null)) {
                    CommonUtils.showAppToast(sdkData, tips!!, 0)
                }
            }
        }
    }
}
