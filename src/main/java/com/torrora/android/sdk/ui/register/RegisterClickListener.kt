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
import com.torrora.android.sdk.analytics.AnalyticsTracker
import com.torrora.android.sdk.manager.EmptyLoginEventListener
import com.torrora.android.sdk.core.InitDataManager
import com.torrora.android.sdk.core.CallbackRegistry
import com.torrora.android.sdk.core.SdkSettings
import com.torrora.android.sdk.http.HttpApi
import com.torrora.android.sdk.listener.LoginEventTraceListener
import com.torrora.android.sdk.login.HWLoginActivity
import com.torrora.android.sdk.login.register.RegisterFragment
import com.torrora.android.sdk.presenter.login.LoginPresenter
import com.torrora.android.sdk.presenter.login.RegisterCallback
import com.torrora.android.sdk.ui.ApiCallback
import com.torrora.android.sdk.utils.SdkUtils
import support.ui.toast.util.ToastUtil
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
        if (fragment.agreementCheckBox?.isChecked == true) {
            val info = fragment.registerInfo
            val userName = info?.getEmail()
            if (!userName.isNullOrEmpty()) {
                val pwd = info?.getPassword()
                if (!pwd.isNullOrEmpty()) {
                    val registerVerifyCode =
                            if (!SdkSettings.Holder.instance.forceVerifyCode
                                    && !InitDataManager.instance.getInitData().registerVerifyEnabled)
                                null
                            else {
                                info?.getVerifyCode()?.takeIf { it.isNotEmpty() }
                                        ?: return
                            }
                    var loginVerifyCode = ""
                    if (InitDataManager.instance.getInitData().loginVerifyEnabled) {
                        loginVerifyCode = fragment.loginVerifyEditText?.text.toString()
                    }

                    val loginView = fragment.loginView ?: return
                    val activity = loginView as HWLoginActivity
                    activity.showLoading(activity.getString(R.string.hw_msg_auto_reg))
                    val presenter = activity.presenter as LoginPresenter
                    Log.d("LoginEvent", "registerLoginStart")
                    (CallbackRegistry.loginEventTraceListener ?: EmptyLoginEventListener.INSTANCE)
                            .onEvent(LoginEventTraceListener.LoginEvent.REGISTER_START, "register login start")
                    if (InitDataManager.instance.getInitData().analyticsEnabled) {
                        AnalyticsTracker.getInstance().logEvent("SDK_REGISTER_LOGIN_START", null)
                    }
                    val client = RegisterCallback(loginVerifyCode, presenter)
                    val params = HashMap<String, Any>()
                    if (!TextUtils.isEmpty(registerVerifyCode) && registerVerifyCode!!.isNotEmpty()) {
                        params["vcode"] = registerVerifyCode
                    }
                    params["username"] = userName
                    params["password"] = SdkUtils.getMD5Str(pwd!!)
                    if (SdkUtils.isPreRegister(sdkData.getContext())) {
                        params["prereg"] = "1"
                    }
                    HttpApi.post("/v1/user/registerUser", params, ApiCallback(client))
                    return
                }
            }
        } else {
            val activity = fragment.activity
            val tips = fragment.getString(R.string.sdk_agreement_content3)
            if (activity != null && !activity!!.isDestroyed && !activity!!.isFinishing) {
                var root = View.inflate(activity, R.layout.qg_toast,
                        activity!!.findViewById<View>(R.id.toast_layout) as ViewGroup?)
                val text = root!!.findViewById<View>(android.R.id.message) as TextView
                text.setText(tips)
                val toast = Toast(activity)
                toast!!.setGravity(Gravity.CENTER, 0, 0)
                ToastUtil.showWithView(toast, 0, root!!)
            } else {
                if (tips != null && !(TextUtils.isEmpty(tips) && sdkData.getContext() != null)) {
                    ToastUtil.showText(sdkData, tips!!, 0)
                }
            }
        }
    }
}
