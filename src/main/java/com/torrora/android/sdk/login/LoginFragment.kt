/*
 * Shows the login screen and sends each login route to its handler: an account form with a login
 * button, and icon or large-button entries for guest and each enabled social provider.
 * onCreateView inflates the layout, sets each entry's visibility from LoginFeatureFlags,
 * ScreenConfig, the device check and the channel list in InitManager, then wires the click
 * listeners. Guest, Facebook and Google clicks come back to onClick, which first checks the
 * agreement box; the other entries go to separate listener classes that are given this fragment.
 * Provider helpers are built lazily and share one loginCallback, which forwards success, error and
 * cancel to the host activity. Provider results arrive through onActivityResult, which passes them
 * to the helper of each enabled provider.
 */
package com.torrora.android.sdk.login

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.text.method.PasswordTransformationMethod
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.torrora.android.sdk.SdkCore
import com.torrora.android.sdk.R
import com.torrora.android.sdk.absolutespermary.AppsFlyerManager
import com.torrora.android.sdk.network.ApiClient
import com.torrora.android.sdk.manager.EmptyLoginEventListener
import com.torrora.android.sdk.core.CallbackRegistry
import com.torrora.android.sdk.core.ScreenConfig
import com.torrora.android.sdk.manager.InitManager
import com.torrora.android.sdk.manager.QGDataManager
import com.torrora.android.sdk.ui.login.AccountInputHelper
import com.torrora.android.sdk.event.LoginStateEvent
import com.torrora.android.sdk.listener.LoginEventTraceListener
import com.torrora.android.sdk.click.ThrottledClickListener
import com.torrora.android.sdk.config.LoginFeatureFlags
import com.torrora.android.sdk.handlers.CheckedChangeListener
import com.torrora.android.sdk.internal.AgreementCallback
import com.torrora.android.sdk.handlers.AppleLoginClickListener
import com.torrora.android.sdk.internal.AlphaTouchListener
import com.torrora.android.sdk.handlers.LoginCloseClickListener
import com.torrora.android.sdk.loginui.LoginPasswordClickListener
import com.torrora.android.sdk.loginui.LineClickListener
import com.torrora.android.sdk.internal.LoginClickListener
import com.torrora.android.sdk.handlers.NaverClickListener
import com.torrora.android.sdk.handlers.PlayGameClickListener
import com.torrora.android.sdk.loginui.QooClickListener
import com.torrora.android.sdk.internal.RegisterNavClickListener
import com.torrora.android.sdk.internal.TaptapClickListener
import com.torrora.android.sdk.handlers.TwitterClickListener
import com.torrora.android.sdk.loginui.VkClickListener
import com.torrora.android.sdk.thirdlogin.TwitterManager
import com.torrora.android.sdk.sociallogin.AppleLoginHelper
import com.torrora.android.sdk.helper.LoginHelper
import com.torrora.android.sdk.victorywednesdaycore.FacebookLoginHelper
import com.torrora.android.sdk.google.GoogleSignInHelper
import com.torrora.android.sdk.sociallogin.LineLoginHelper
import com.torrora.android.sdk.sociallogin.LoginCallback
import com.torrora.android.sdk.sociallogin.NaverLoginHelper
import com.torrora.android.sdk.sociallogin.PlayGameLoginHelper
import com.torrora.android.sdk.sociallogin.QooLoginHelper
import com.torrora.android.sdk.sociallogin.VkLoginHelper
import base.common.util.ui.CommonUtils
import support.ui.util.LoginUiUtils

/**
 * Implements View.OnClickListener so the guest, Facebook and Google entries can register this
 * fragment itself as their listener.
 */
open class LoginFragment : BaseLoginFragment(), View.OnClickListener {
    /**
     * 账号输入控件布局
     */
    private var emailPasswordLayout: LinearLayout? = null

    /**
     * 忘记密码注册控件，
     */
    private var forgotRegisterLayout: LinearLayout? = null

    /**
     * 忘记密码控件
     */
    private var forgotView: TextView? = null
    /**
     * 注册控件
     */
    private var registerView: TextView? = null

    /**
     * 账号输入 帮助类
     */
    @JvmField
    var loginViews: AccountInputHelper? = null

    /**
     * 登录页面root view
     */
    private lateinit var parentView: View

    /**
     * logo
     */
    private var logoView: ImageView? = null

    /**
     * title
     */
    private var titleView: TextView? = null

    /**
     * 服务协议内容
     */
    private var clauseContentView: TextView? = null

    /**
     * 登录按钮
     */
    @JvmField
    var loginButton: TextView? = null

    /**
     * facebook按钮
     */
    private var facebookButton: ImageButton? = null

    /**
     * google按钮
     */
    private var googleButton: ImageButton? = null

    /**
     * naver按钮
     */
    private var naverButton: ImageButton? = null

    /**
     * twitter按钮
     */
    private var twitterButton: ImageButton? = null

    /**
     * line按钮
     */
    private var lineButton: ImageButton? = null

    /**
     * vk按钮
     */
    private var vkButton: ImageButton? = null

    /**
     * apple按钮
     */
    private var appleButton: ImageButton? = null

    /**
     * 游客登录按钮
     */
    private var guestButton: ImageButton? = null

    /**
     * playgame按钮
     */
    private var playGameButton: ImageButton? = null


    /**
     * taptap按钮
     */
    private var taptapButton: ImageButton? = null

    /**
     * qoo按钮
     */
    private var qooButton: ImageButton? = null
    /**
     * google登录布局
     */
    private var googleLoginLayout: LinearLayout? = null

    /*
     * facebook登录布局
     */
    private var fbLoginLayout: LinearLayout? = null
    /*
     * guest登录布局
     */
    private var guestLoginNewLayout: LinearLayout? = null
    /*
     * fb登录布局
     */
    private var fbLoginNewLayout: LinearLayout? = null
    /*
     * guest和fb登录布局
     */
    private var guestAndFbLayout: LinearLayout? = null
    /*
     * 协议布局
     */
    private var agreementLayout: LinearLayout? = null

    /**
     * 同意协议复选框
     */
    private var agreeCheckBox: CheckBox? = null

    /*
     * guest和fb登录布局 间隔tv
     */
    private var intervalView: TextView? = null

    /**
     * 登录页面返回监听
     */
    override fun onBackPressed(): Boolean {
        // Reports the back action to the trace listener, falling back to
        // EmptyLoginEventListener.INSTANCE when none is registered. It also reports to
        // AppsFlyerManager, but only when the cached config enables event reporting.
        Log.d("LoginEvent", "loginViewOnBack")
        (CallbackRegistry.loginEventTraceListener ?: EmptyLoginEventListener.INSTANCE).onEvent(LoginEventTraceListener.LoginEvent.CLICK_VIEW_BACK,  "click back")
        run {
            if (QGDataManager.localCache.config.eventReportEnabled) {
                AppsFlyerManager.instance().logEvent("SDK_CLICK_LOGIN_BACK", null)
            }
        }
        run {
            // Clears QGDataManager's current user before the host is asked to exit, so the clear
            // happens even when loginHost is null.
            QGDataManager.INSTANCE.clearUser()
        }
        // With a null loginHost no exit is requested, though the user has already been cleared.
        loginHost?.exitLogin()

        // Always returns true, whichever branch ran above.
        return true
    }

    /**
     * Google Login Helper
     */
    protected val googleHelper: GoogleSignInHelper by lazy {
        // Built on first access, which must happen while the fragment is attached, because
        // requireActivity() throws otherwise. The block reads loginCallback, which is declared
        // further down; this works because lazy blocks only run after the constructor has finished
        // and loginCallback has been assigned.
        GoogleSignInHelper().apply {
            init(requireActivity(), loginCallback)
        }
    }

    /**
     * FB Login Helper
     */
    protected val facebookLoginHelper: FacebookLoginHelper by lazy {
        // Unlike the Google helper, which receives the callback as an init argument, this helper
        // has the callback assigned as a property before init() is called.
        FacebookLoginHelper().apply {
            loginCallback = this@LoginFragment.loginCallback
            init()
        }
    }

    /**
     * PlayGame Login Helper
     */
    @JvmField
    val playGameLoginHelper: Lazy<PlayGameLoginHelper> = lazy {
        // Exposed as a Lazy so other classes can read value or check isInitialized;
        // requireActivity() means the first read must come while the fragment is attached.
        PlayGameLoginHelper(requireActivity()).apply {
            callback = loginCallback
        }
    }
    /**
     * Delegates to playGameLoginHelper, so this property and the public Lazy always yield one
     * shared instance, created by whichever is read first.
     */
    private val playGameHelper: PlayGameLoginHelper by playGameLoginHelper

    /**
     * TapTap Login Helper
     */
    @JvmField
    val loginHelper: Lazy<LoginHelper> = lazy { LoginHelper(loginCallback) }

    /**
     * QooApp Login Helper
     */
    private val qooHelper: QooLoginHelper by lazy {
        // The callback is set before init(requireActivity()), so the same attachment rule applies
        // here.
        QooLoginHelper().apply {
            callback = loginCallback
            init(requireActivity())
        }
    }

    /**
     * LINE Login Helper
     */
    private val lineHelper: LineLoginHelper by lazy {
        // Built the same way as the Google helper, with the activity and the shared callback
        // passed together to init.
        LineLoginHelper().apply {
            init(requireActivity(), loginCallback)
        }
    }

    /**
     * VK Login Helper
     */
    private val vkHelper: VkLoginHelper by lazy {
        // The first access must also happen while the fragment is attached.
        VkLoginHelper().apply { init(requireActivity(), loginCallback) }
    }

    /**
     * NAVER Login Helper
     */
    private val naverHelper: NaverLoginHelper by lazy {
        // No constructor is called here: init runs on NaverLoginHelper itself, the first time this
        // property is read.
        NaverLoginHelper.apply {
            init(requireActivity(), loginCallback)
        }
    }

    /** The helpers as the button listeners read them (QooApp, LINE, VK, NAVER). */
    @JvmField
    val qooLoginHelper: Lazy<QooLoginHelper> = lazy { qooHelper }
    /**
     * Each public Lazy forwards to its private delegate, so a listener reading value and this
     * fragment's own use in onActivityResult share one helper.
     */
    @JvmField
    val lineLoginHelper: Lazy<LineLoginHelper> = lazy { lineHelper }
    @JvmField
    val vkLoginHelper: Lazy<VkLoginHelper> = lazy { vkHelper }
    @JvmField
    val naverLoginHelper: Lazy<NaverLoginHelper> = lazy { naverHelper }

    /**
     * Twitter Login Helper
     */
    @JvmField
    val twitterManager: Lazy<TwitterManager> = lazy {
        // The callback is assigned before init(requireActivity()); because this is a plain Lazy,
        // callers must read value to use it.
        TwitterManager().apply {
            loginCallback = this@LoginFragment.loginCallback
            init(requireActivity())
        }
    }

    /**
     * Apple Login Helper
     */
    @JvmField
    val appleLoginManager: Lazy<AppleLoginHelper> = lazy {
        // Only the callback is set; unlike the other helpers, no init call is made and no activity
        // is needed at creation.
        AppleLoginHelper().apply {
            loginCallback = this@LoginFragment.loginCallback
        }
    }

    /**
     * 统一的登录回调
     */
    private val loginCallback: LoginCallback = object : LoginCallback {
        // Every provider helper reports through this one object. Each branch casts loginHost to
        // HWLoginActivity, so these methods require the host to be that activity; any other host,
        // or a null one, makes the cast throw.
        override fun onLoginSuccess(uid: String, userName: String, accessToken: String, appToken: String, openType: String) {
            Log.d("QGLoginFragment", "loginSuccessful $openType")
            (loginHost as HWLoginActivity).completeLogin(uid, userName, accessToken, appToken, openType)
        }

        // Failures are passed to the host as a message string for it to show.
        override fun onLoginError(message: String) {
            Log.d("QGLoginFragment", "loginError $message")
            (loginHost as HWLoginActivity).showLoginError(message)
        }

        // A cancelled provider flow is handed to the host without a message.
        override fun onLoginCancel() {
            Log.d("QGLoginFragment", "loginCancel")
            (loginHost as HWLoginActivity).cancelLogin()
        }
    }

    /** Leaves the login screen as the back key does (exit buttons). */
    fun close() {
        // Runs the whole back path, including the trace events, clearing the user and asking the
        // host to exit.
        onBackPressed()
    }

    /**
     * 未勾选同意协议时提示并返回 true
     */
    fun validateAgreement(): Boolean {
        // A missing checkbox counts as accepted; only an existing box that is not ticked shows the
        // prompt and returns true.
        if (agreeCheckBox != null && !agreeCheckBox!!.isChecked) {
            val activity: Activity? = activity
            val text = getString(com.torrora.android.sdk.R.string.sdk_agreement_content3)
            // The centred custom toast needs a live activity to inflate qg_toast. When the
            // activity is null, destroyed or finishing, the else branch falls back to
            // CommonUtils.showAppToast with the SdkCore instance.
            if (activity != null && !(activity.isDestroyed || activity.isFinishing)) {
                val root: View = View.inflate(activity, com.torrora.android.sdk.R.layout.qg_toast, activity.findViewById(com.torrora.android.sdk.R.id.toast_layout))
                // The message text goes into the view with id android.R.id.message inside the
                // inflated toast layout.
                val textView = root.findViewById<View>(android.R.id.message) as TextView
                textView.text = text
                val toast = Toast(activity)
                toast.setGravity(Gravity.CENTER, 0, 0)
                CommonUtils.showToast(toast, Toast.LENGTH_SHORT, root)
            } else {
                val configProvider = SdkCore.getInstance()
                if (text != null && !(TextUtils.isEmpty(text) and (configProvider.context != null))) {
                    CommonUtils.showAppToast(configProvider, text, Toast.LENGTH_SHORT)
                }
            }
            // Returning true means the action is blocked: onClick returns at once without starting
            // any login.
            return true
        }
        return false
    }
    /**
     * 接受回调数据
     *
     * @param requestCode 请求码
     * @param resultCode  返回码
     * @param data        返回的意图
     */

    override  fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results are not filtered by requestCode here: each enabled provider's helper receives
        // every result. Because the helpers are lazy, touching them here also builds any enabled
        // helper that no click has created yet.
        super.onActivityResult(requestCode, resultCode, data)

        // Handle Google login results
        if (LoginFeatureFlags.googleEnabled) {

            googleHelper.handleResult(requestCode, data)
            // While Google is enabled, any loginDialog still showing is dismissed after every
            // result, whatever the request code. dismissAllowingStateLoss avoids the exception a
            // plain dismiss raises after state has been saved, and nulling the field prevents a
            // second dismiss.
            if (loginDialog != null) {
                loginDialog!!.dismissAllowingStateLoss()
                loginDialog = null
            }
        }

        // Handle Facebook login results
        if (LoginFeatureFlags.facebookEnabled) {
            facebookLoginHelper.handleResult(requestCode, resultCode, data)
        }

        // Handle Twitter login results
        if (LoginFeatureFlags.twitterEnabled) {
            // twitterManager is a plain Lazy, so it is read through value; the others here are
            // property delegates.
            twitterManager.value.handleResult(requestCode, resultCode, data)
        }

        // Handle LINE login results
        if (LoginFeatureFlags.lineEnabled) {
            lineHelper.handleResult(requestCode, resultCode, data)
        }

        // Handle VK login results
        if (LoginFeatureFlags.vkEnabled) {
            vkHelper.handleResult(requestCode, resultCode, data)
        }
        if (LoginFeatureFlags.playGameEnabled) {
            // Goes through playGameHelper, the same instance the public playGameLoginHelper
            // yields.
            playGameHelper.handleResult(requestCode, resultCode, data)
        }

    }

    /**
     * 点击事件监听器
     *
     * @param v 事件
     */
    override fun onClick(v: View) {
        // The agreement gate runs before the id switch, so an unticked box blocks every entry
        // handled here, guest login included.
        if (validateAgreement()) {
            return
        }
        // Falls back to EmptyLoginEventListener.INSTANCE when no listener is registered, so the
        // branches below can report without a null check.
        val traceListener = CallbackRegistry.loginEventTraceListener ?: EmptyLoginEventListener.INSTANCE
        when (v.id) {
            // Both the icon and the large guest entry lead to the same host call; this branch
            // sends no trace or AppsFlyer event.
            R.id.ll_guest_login_new, R.id.ib_guest -> {
                (loginHost as HWLoginActivity).startGuestLogin()
            }
            // The icon, the large button and the entry in the combined guest/Facebook row all
            // share this path.
            R.id.ll_fb_login_new, R.id.ll_fb_login, R.id.ib_facebook -> {
                Log.d("LoginEvent", "fbLoginStart")
                traceListener.onEvent(LoginEventTraceListener.LoginEvent.FACEBOOK_LOGIN_START, "facebook login start")
                run {
                    if (QGDataManager.localCache.config.eventReportEnabled) {
                        AppsFlyerManager.instance().logEvent("SDK_FB_LOGIN_START", null)
                    }
                }
                facebookLoginHelper.login(activity)
            }

            // Both the Google icon and the large Google layout end up here; updateStatus is called
            // before the helper starts its flow.
            R.id.ib_google, R.id.ll_google_login -> {
                Log.d("LoginEvent", "googleLoginStart")
                traceListener.onEvent(LoginEventTraceListener.LoginEvent.GOOGLE_LOGIN_START,  "google login start")
                run {
                    if (QGDataManager.localCache.config.eventReportEnabled) {
                        AppsFlyerManager.instance().logEvent("SDK_GOOGLE_LOGIN_START", null)
                    }
                }
                updateStatus("")
                googleHelper.login(activity)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The shown-view events are sent from onCreate, not onCreateView, so they fire once per
        // fragment instance even if the view is later rebuilt.
        super.onCreate(savedInstanceState)
        Log.d("LoginEvent", "loginShowLoginView")
        (CallbackRegistry.loginEventTraceListener ?: EmptyLoginEventListener.INSTANCE).onEvent(LoginEventTraceListener.LoginEvent.SHOW_LOGIN_VIEW, "show login view")
        run {
            if (QGDataManager.localCache.config.eventReportEnabled) {
                AppsFlyerManager.instance().logEvent("SDK_SHOW_LOGIN_VIEW", null)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val configProvider = SdkCore.getInstance()
        Log.d("QGLoginFragment", "onCreateView")
        // parentView is lateinit and is first assigned here, so nothing may read it before
        // onCreateView runs.
        parentView = inflater.inflate(R.layout.hw_fragment_login, container, false)
        val screen: ScreenConfig = ScreenConfig.getInstance()
        // The flag, the masking transformation and the closed-eye icon are set together so they
        // agree from the start. setSelection puts the cursor back at the end, after the
        // transformation change.
        loginViews = AccountInputHelper(requireActivity(), parentView).apply {
            // 设置默认状态：密码隐藏
            passwordMasked = true
            passwordInput.transformationMethod = PasswordTransformationMethod.getInstance()
            passwordInput.setSelection(passwordInput.text.length)
            passwordEyeIcon.setImageResource(R.drawable.hw_eye_close)
        }
        logoView = parentView.findViewById(R.id.iv_login_logo)
        titleView = parentView.findViewById(R.id.tv_title)
        forgotView = parentView.findViewById(R.id.tv_forgot)
        registerView = parentView.findViewById(R.id.tv_register)
        loginButton = parentView.findViewById(R.id.btn_login)
        facebookButton = parentView.findViewById(R.id.ib_facebook)
        naverButton = parentView.findViewById(R.id.ib_naver)
        twitterButton = parentView.findViewById(R.id.ib_twitter)
        lineButton = parentView.findViewById(R.id.ib_line)
        vkButton = parentView.findViewById(R.id.ib_vk)
        appleButton = parentView.findViewById(R.id.ib_apple)
        playGameButton = parentView.findViewById(R.id.ib_playgame)
        taptapButton = parentView.findViewById(R.id.ib_taptap)
        qooButton = parentView.findViewById(R.id.ib_qoo)
        googleButton = parentView.findViewById(R.id.ib_google)
        guestButton = parentView.findViewById(R.id.ib_guest)
        clauseContentView = parentView.findViewById(R.id.tv_clause_content)
        googleLoginLayout = parentView.findViewById(R.id.ll_google_login)
        fbLoginLayout = parentView.findViewById(R.id.ll_fb_login)
        guestLoginNewLayout = parentView.findViewById(R.id.ll_guest_login_new)
        guestAndFbLayout = parentView.findViewById(R.id.ll_guest_and_fb)
        fbLoginNewLayout = parentView.findViewById(R.id.ll_fb_login_new)
        intervalView = parentView.findViewById(R.id.interval_tv)
        emailPasswordLayout = parentView.findViewById(R.id.email_password_layout)
        forgotRegisterLayout = parentView.findViewById(R.id.ll_forgot_regist)
        val loginIbLayout = parentView.findViewById<LinearLayout>(R.id.layout_login_ib)
        agreeCheckBox = parentView.findViewById(R.id.cb_agree)
        agreementLayout = parentView.findViewById(R.id.ll_agreement)
        // ib_exit is optional in the layout and is wired only when it is present; its listener
        // leads to close().
        if (parentView.findViewById<View>(R.id.ib_exit) != null) {
            parentView.findViewById<View>(R.id.ib_exit).setOnClickListener(LoginCloseClickListener(this@LoginFragment))
        }
        // ============== Background ==============
        val backgroundId = resources.getIdentifier("bg_login_hw", "drawable", requireActivity().packageName)
        // getIdentifier returns 0 when the app has no drawable named bg_login_hw, and in that case
        // the layout keeps its own background.
        if (backgroundId != 0) {
            parentView.findViewById<FrameLayout>(R.id.frame_login)?.setBackgroundResource(backgroundId)
        }
        // ============== Logo show/hide ==============
        logoView?.visibility = if (screen.isUseLogoLayout) View.VISIBLE else View.GONE
        // Logo and title are mutually exclusive: screen.isUseLogoLayout shows exactly one of the
        // two.
        titleView?.visibility = if (screen.isUseLogoLayout) View.GONE else View.VISIBLE
        // ============== Social login buttons — visibility by flag ==============
        googleLoginLayout?.visibility = if (LoginFeatureFlags.googleEnabled) View.VISIBLE else View.GONE
        // These flags set only the starting visibility. The branches below may swap an icon for a
        // large layout, or the other way round.
        guestButton?.visibility = if (LoginFeatureFlags.guestEnabled) View.VISIBLE else View.GONE
        twitterButton?.visibility = if (LoginFeatureFlags.twitterEnabled) View.VISIBLE else View.GONE
        facebookButton?.visibility = if (LoginFeatureFlags.facebookEnabled) View.VISIBLE else View.GONE
        naverButton?.visibility = if (LoginFeatureFlags.naverEnabled) View.VISIBLE else View.GONE
        lineButton?.visibility = if (LoginFeatureFlags.lineEnabled) View.VISIBLE else View.GONE
        vkButton?.visibility = if (LoginFeatureFlags.vkEnabled) View.VISIBLE else View.GONE
        appleButton?.visibility = if (LoginFeatureFlags.appleEnabled) View.VISIBLE else View.GONE
        playGameButton?.visibility = if (LoginFeatureFlags.playGameEnabled) View.VISIBLE else View.GONE
        taptapButton?.visibility = if (LoginFeatureFlags.taptapEnabled) View.VISIBLE else View.GONE
        qooButton?.visibility = if (LoginFeatureFlags.qooEnabled) View.VISIBLE else View.GONE
        // Auto login mode: hide form
        if (LoginFeatureFlags.autoLogin) {
            // Auto login hides the account form, the forgot/register row and the login button, but
            // leaves the social entries as they were set above.
            emailPasswordLayout?.visibility = View.GONE
            forgotRegisterLayout?.visibility = View.GONE
            loginButton?.visibility = View.GONE
            // Automatic background
            val autoBackgroundId = resources.getIdentifier("bg_automatic_hw", "drawable", requireActivity().packageName)
            // Replaces the background chosen earlier, but only when bg_automatic_hw exists in the
            // app.
            if (autoBackgroundId != 0) {
                parentView.findViewById<FrameLayout>(R.id.frame_login)?.setBackgroundResource(autoBackgroundId)
            }
        }
        // ============== Layout-specific adjustments ==============
        if (LoginUiUtils.isHuaweiDevice(requireContext())) {
            // The device check decides which layout rules apply: this branch only trims the logo
            // and title, while the else branch arranges the large Facebook and guest entries.
            val loginChannels: List<String> = InitManager.initData.channels
            // Several login channels outside auto login: hide logo and title
            if (!LoginFeatureFlags.autoLogin && ((!loginChannels.contains("13") && loginChannels.size > 1) || loginChannels.size > 2)) {
                logoView?.visibility = View.GONE
                titleView?.visibility = View.GONE
                // In that case Google shows as a small icon instead of the large Google layout.
                if (LoginFeatureFlags.googleEnabled) {
                    googleButton?.visibility = View.VISIBLE
                    googleLoginLayout?.visibility = View.GONE
                }
            }
        } else {
            // === FB / Google / Guest layout branching ===
            if (LoginFeatureFlags.facebookEnabled) {
                // When settings ask for the large Facebook button, it replaces the Facebook icon.
                if (configProvider.settings.showFacebookLargeBtn()) {
                    fbLoginLayout?.visibility = View.VISIBLE
                    facebookButton?.visibility = View.GONE
                }
            }
            // If FB large button is not shown, check number of channels for guest/fb combo layout
            if (fbLoginLayout?.visibility != View.VISIBLE) {
                // This reads fbLoginLayout's current visibility, so a large button shown just
                // above skips the combined row. When Facebook is off, the result depends on the
                // layout's own default visibility.
                val loginChannels: List<String> = InitManager.initData.channels
                val facebookEnabled = LoginFeatureFlags.facebookEnabled
                val guestEnabled = LoginFeatureFlags.guestEnabled
                // The combined guest/Facebook row is used only with three or fewer channels and at
                // least one of the two enabled. Inside the row, an enabled provider loses its icon
                // and a disabled one loses its row entry.
                if (loginChannels.size <= 3 && (facebookEnabled || guestEnabled)) {
                    guestAndFbLayout?.visibility = View.VISIBLE
                    if (LoginFeatureFlags.guestEnabled) {
                        guestButton?.visibility = View.GONE
                    } else {
                        guestLoginNewLayout?.visibility = View.GONE
                    }
                    if (LoginFeatureFlags.facebookEnabled) {
                        facebookButton?.visibility = View.GONE
                    } else {
                        fbLoginNewLayout?.visibility = View.GONE
                    }
                    // The separator shows only when both row entries are still visible.
                    if (guestLoginNewLayout?.visibility == View.VISIBLE && fbLoginNewLayout?.visibility == View.VISIBLE) {
                        intervalView?.visibility = View.VISIBLE
                    } else {
                        intervalView?.visibility = View.GONE
                    }
                    // Only FB visible: use the large FB layout
                    if (guestLoginNewLayout?.visibility == View.GONE && fbLoginNewLayout?.visibility == View.VISIBLE) {
                        // For example, with guest off and Facebook on, the guest row entry was
                        // hidden above; if the Facebook entry is still visible, the row gives way
                        // to the large fbLoginLayout.
                        guestAndFbLayout?.visibility = View.GONE
                        fbLoginLayout?.visibility = View.VISIBLE
                    }
                } else {
                    guestAndFbLayout?.visibility = View.GONE
                }
            }
        }

        // ============== Click listeners ==============
        googleLoginLayout?.setOnClickListener(this)
        // Guest, Facebook and Google entries go through onClick and its agreement check; the other
        // entries use their own listener classes, each given this fragment.
        googleButton?.setOnClickListener(this)
        guestButton?.setOnClickListener(this)
        guestLoginNewLayout?.setOnClickListener(this)
        facebookButton?.setOnClickListener(this)
        fbLoginLayout?.setOnClickListener(this)
        fbLoginNewLayout?.setOnClickListener(this)
        forgotView?.setOnClickListener(LoginPasswordClickListener(this@LoginFragment))
        registerView?.setOnClickListener(RegisterNavClickListener(this@LoginFragment))
        // The account login listener is wrapped in ThrottledClickListener. onMessageEvent makes
        // the button clickable again when a login_failed event arrives.
        loginButton?.setOnClickListener(ThrottledClickListener(LoginClickListener(this@LoginFragment)))
        playGameButton?.setOnClickListener(PlayGameClickListener(this@LoginFragment))
        naverButton?.setOnClickListener(NaverClickListener(this@LoginFragment))
        twitterButton?.setOnClickListener(TwitterClickListener(this@LoginFragment))
        lineButton?.setOnClickListener(LineClickListener(this@LoginFragment))
        vkButton?.setOnClickListener(VkClickListener(this@LoginFragment))
        appleButton?.setOnClickListener(AppleLoginClickListener(this@LoginFragment))
        taptapButton?.setOnClickListener(TaptapClickListener(this@LoginFragment))
        qooButton?.setOnClickListener(QooClickListener(this@LoginFragment))
        // Shared touch listener for the icon buttons
        googleButton?.setOnTouchListener(AlphaTouchListener.INSTANCE)
        // One shared AlphaTouchListener.INSTANCE serves every icon button.
        guestButton?.setOnTouchListener(AlphaTouchListener.INSTANCE)
        facebookButton?.setOnTouchListener(AlphaTouchListener.INSTANCE)
        naverButton?.setOnTouchListener(AlphaTouchListener.INSTANCE)
        lineButton?.setOnTouchListener(AlphaTouchListener.INSTANCE)
        twitterButton?.setOnTouchListener(AlphaTouchListener.INSTANCE)
        vkButton?.setOnTouchListener(AlphaTouchListener.INSTANCE)
        appleButton?.setOnTouchListener(AlphaTouchListener.INSTANCE)
        playGameButton?.setOnTouchListener(AlphaTouchListener.INSTANCE)
        taptapButton?.setOnTouchListener(AlphaTouchListener.INSTANCE)
        qooButton?.setOnTouchListener(AlphaTouchListener.INSTANCE)

        // Load the agreement if it has not been fetched yet
        if (QGDataManager.agreement.isNullOrEmpty()) {
            // The agreement is requested only when QGDataManager holds none, either null or empty;
            // the response is handled by AgreementCallback.
            ApiClient.get("/v1/system/getAgreement", null, AgreementCallback())
        }
        // Agreement / Privacy Policy clause
        if (configProvider.settings.showLoginServicesAndPrivacyPolicy()) {
            // When shown, the box starts from the saved "isChecked" value in the qg_agreement
            // preferences, or false if nothing has been saved.
            agreementLayout?.visibility = View.VISIBLE
            LoginUiUtils.setClauseText(requireActivity(), clauseContentView)
            agreeCheckBox?.isChecked = LoginUiUtils.getPrefBoolean(requireContext(), "qg_agreement", "isChecked", false)
        } else {
            agreementLayout?.visibility = View.GONE
            // With the clause hidden, the box is pre-ticked, so validateAgreement lets clicks
            // through.
            agreeCheckBox?.isChecked = true
        }
        // Agreement checkbox listener
        agreeCheckBox?.setOnCheckedChangeListener(CheckedChangeListener(this@LoginFragment))
        // The checked-change listener is attached after isChecked is set, so assigning the
        // starting value does not fire it.
        return parentView
    }

    /**
     * 接受通知
     */

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: LoginStateEvent) {
        // Runs on the main thread because of ThreadMode.MAIN, so it may touch views, and it is
        // only delivered while the fragment is registered with EventBus. Any action other than
        // "action.login_failed" is ignored.
        if ("action.login_failed" == event.action) {
            loginButton?.isClickable = true
        }
    }

    override fun onStop() {
        Log.d("QGLoginFragment", "onStop")
        // Dismisses any popup the account helper has open before the fragment stops, so it does
        // not stay on screen over a hidden view.
        if (loginViews != null) {
            Log.e("emailAndPassword","onStop")
            val popup = loginViews!!.popupWindow
            popup?.dismiss()
        }
        super.onStop()
    }
}
