/*
 * Hosts the game screen and connects it to a channel SDK held in sdkHelper. onCreate builds the
 * SdkFactory from SdkParams, reads version configs from assets, and then either starts SDK
 * initialisation or calls startLogin directly. setupGameView creates either an Egret native view,
 * with one external interface object per function name, or a WebView that exposes JsBridge, whose
 * methods all route into handleJsEvent. handleJsEvent dispatches on JsEvent; its START_GAME branch
 * builds a JSON start payload and hands it back to the game through whichever view exists. Each
 * lifecycle callback is passed on to sdkHelper.lifecycle when one is present.
 */
package com.qualevel.game

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.Configuration
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.util.Base64
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.webkit.JavascriptInterface
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.dwp.xjsf.R

import java.io.File

import org.egret.egretnativeandroid.EgretNativeAndroid

import com.alibaba.fastjson.JSONObject
import elnedor.similarlycircuitax.elnedor.PeiNativeInterface
import elnedor.similarlycircuitax.elnedor.StartTsGameInterface
import elnedor.similarlycircuitax.elnedor.GameWebViewClient
import elnedor.similarlycircuitax.elnedor.ChangeViewInterface
import elnedor.similarlycircuitax.elnedor.StartGameInterface
import elnedor.similarlycircuitax.elnedor.ChangeLanguageInterface
import elnedor.similarlycircuitax.elnedor.SetLoginVisibleRunnable
import elnedor.similarlycircuitax.elnedor.EvaluateStartGameRunnable
import elnedor.similarlycircuitax.elnedor.InitEgretRunnable
import elnedor.similarlycircuitax.elnedor.ShowAdInterface
import elnedor.similarlycircuitax.elnedor.RefreshInterface
import elnedor.similarlycircuitax.elnedor.CheckClientVersionRunnable
import elnedor.similarlycircuitax.elnedor.UserCenterInterface
import elnedor.similarlycircuitax.elnedor.LoginButtonListener
import elnedor.similarlycircuitax.elnedor.ContactInterface
import elnedor.similarlycircuitax.elnedor.LoadJsonCallback
import elnedor.similarlycircuitax.elnedor.LabelCopyCallback
import elnedor.similarlycircuitax.elnedor.CheckNativeVerCallback
import elnedor.similarlycircuitax.elnedor.RestartGameTask
import elnedor.similarlycircuitax.elnedor.PeiCallback
import elnedor.similarlycircuitax.elnedor.piercecookcompose.SdkParams
import elnedor.similarlycircuitax.elnedor.piercecookcompose.SdkFactory
import elnedor.similarlycircuitax.elnedor.QuitDialogTask
import elnedor.similarlycircuitax.elnedor.OpenUrlCallback
import elnedor.similarlycircuitax.elnedor.SwitchAccountCallback
import elnedor.similarlycircuitax.elnedor.GiveLikeCallback
import elnedor.similarlycircuitax.elnedor.sichhodograph.StringPreference
import elnedor.similarlycircuitax.elnedor.sichhodograph.MessageType
import elnedor.similarlycircuitax.elnedor.sichhodograph.ObbUtil
import elnedor.similarlycircuitax.elnedor.sichhodograph.JsEvent
import elnedor.similarlycircuitax.elnedor.sichhodograph.ReadUtil
import elnedor.similarlycircuitax.elnedor.sichhodograph.AppLog
import elnedor.similarlycircuitax.elnedor.ReportToThirdInterface
import elnedor.similarlycircuitax.elnedor.SendLogInterface
import elnedor.similarlycircuitax.elnedor.LoadGameRunnable
import elnedor.similarlycircuitax.elnedor.RemoveLoadingViewsRunnable

class MainActivity : AppCompatActivity() {

    /**
     * Log tag used by every AppLog and Log call in this class.
     */
    @JvmField
    var TAG = "MainActivity"

    @JvmField
    var progressBar: ProgressBar? = null
    /**
     * Set to this at the start of onCreate; being lateinit, any read before onCreate throws.
     */
    lateinit var instance: MainActivity
    /**
     * Chooses the engine in setupGameView: true builds the Egret native view, false builds the
     * WebView. It is set in onCreate as the inverse of sdkParams.useWebVersion().
     */
    var useNativeEngine: Boolean = false

    lateinit var sdkParams: SdkParams

    @JvmField
    var loginRel: RelativeLayout? = null
    var loginButton: Button? = null
    @JvmField
    var gameUrlTs: String = "aHR0cDovL3Rvb2wuZWdyZXQtbGFicy5vcmcvV2VpZHVhbi9nYW1lL2luZGV4Lmh0bWw="

    @JvmField
    var sdkHelper: SdkFactory? = null

    //线上游戏地址
    lateinit var gameUrl: String

    /**
     * Filled from the intent extra "preloadPath" through toString(), so a missing extra yields the
     * text "null", and every file path below is built on that text.
     */
    lateinit var preloadPath: String//下载目标目录
    /**
     * The three configs are read in onCreate: versionConfig always, versionConfigObb only when the
     * obb is done, and tsVersionConfig only when game/infoinfo.bin contains a "|" character;
     * otherwise they stay null.
     */
    var versionConfig: JSONObject? = null//版本配置信息
    var versionConfigObb: JSONObject? = null//版本配置信息
    var tsVersionConfig: JSONObject? = null//版本配置信息

    /**
     * The background and mask images created by addLoadingViews and placed under the spinner.
     */
    @JvmField
    var bgView: ImageView? = null
    @JvmField
    var maskView: ImageView? = null

    /**
     * setupGameView assigns at most one of egretView and webView; addLoadingViews picks its
     * container by checking egretView for null.
     */
    @JvmField
    var egretView: EgretNativeAndroid? = null
    @JvmField
    var webView: WebView? = null


    /**
     * Mode 4 goes straight to the Egret init runnable. Any other mode first reports a server-mode
     * step, SERVER_MODE_1 for mode 1 and SERVER_MODE_2 for any other value such as 2 or 3, and
     * then posts LoadGameRunnable. Both runnables are posted to the UI thread.
     */
    fun startLogin() {
        if (sdkParams.mode == 4) {
            runOnUiThread(InitEgretRunnable(this))
        } else {
            sendSdkStep(if (sdkParams.mode == 1) MessageType.SERVER_MODE_1.type else MessageType.SERVER_MODE_2.type)
            runOnUiThread(LoadGameRunnable(this))
        }
    }

    /**
     * Returns SdkParams.instance.gameIcon, or null when it is unset; START_GAME adds the
     * "thirdChannel" key only for a non-null result. A null SdkParams.instance throws here.
     */
    fun thirdChannel(): String? {
        if (SdkParams.instance!!.gameIcon == null) {
            sdkHelper!!
            return null
        }
        return SdkParams.instance!!.gameIcon
    }

    /**
     * 读取本地的zip包json数据
     */
    fun jsonDecodeB64Map(): String {
        // Builds the path preloadPath + base URL of gameUrl + "json.gz" and returns the file's raw
        // bytes as Base64 text. The bytes are not decompressed here. Base64.DEFAULT inserts line
        // breaks into the output. On any failure, such as a missing file, the stack trace is
        // printed and an empty string is returned.
        try {
            val zipJsonPath = StringBuilder().append(preloadPath).append(ReadUtil.getBaseUrl(gameUrl)).append("json.gz").toString()
            val bytes = ReadUtil.readFileBytes(File(zipJsonPath))
            return Base64.encodeToString(bytes, Base64.DEFAULT)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }

    /**
     * Posts RestartGameTask to the UI thread; a language change, a refresh and a state restore all
     * restart through here.
     */
    fun restartGame() {
        runOnUiThread(RestartGameTask(this))
    }

    /**
     * Reports a logical screen with a fixed width of 720 and a height that keeps the root layout's
     * aspect ratio. Only valid once egretView exists, because of the !! on it.
     */
    fun screenSize(): JSONObject {
        val view = egretView!!.rootFrameLayout
        val screenSize = JSONObject()
        try {
            // Integer math, so the result truncates. For example, a 1080×2340 layout gives
            // 2340*720/1080 = 1560. A width of 0 throws ArithmeticException before either key is
            // set, so the catch leaves the returned object empty.
            val newHeight = view.height * 720 / view.width
            screenSize["width"] = 720
            screenSize["height"] = newHeight
        } catch (e: Exception) {
            e.printStackTrace()
        }
        AppLog.v(TAG, "屏幕尺寸：$screenSize")
        return screenSize
    }

    /**
     * Creates only the view chosen by useNativeEngine. In native mode, a device that fails the GL
     * ES check gets only a toast: egretView is still assigned, but no config is applied and no
     * interfaces are registered.
     */
    fun setupGameView() {
        if (useNativeEngine) {
            egretView = EgretNativeAndroid(instance)

            if (!egretView!!.checkGlEsVersion()) {
                Toast.makeText(instance, "This device does not support OpenGL ES 2.0.", Toast.LENGTH_LONG).show()
            } else {
                // 设置是否显示FPS
                egretView!!.config.showFPS = false
                egretView!!.config.fpsLogTime = -1

                // 是否禁用原生渲染
                egretView!!.config.disableNativeRender = sdkParams.nativeRender > 0 == false

                // The engine keeps its cache, has loading timeout set to 0, and preloads from the
                // same preloadPath that the JSON readers below use.
                egretView!!.config.clearCache = false
                egretView!!.config.loadingTimeout = 0
                egretView!!.config.preloadPath = preloadPath

                //适配TS方法
                egretView!!.setExternalInterface("changeView", ChangeViewInterface(this))
                egretView!!.setExternalInterface("changeLanguage", ChangeLanguageInterface(this))
                egretView!!.setExternalInterface("refresh", RefreshInterface(this))
                egretView!!.setExternalInterface("startGame", StartGameInterface(this))
                egretView!!.setExternalInterface("pei", PeiCallback(this))
                egretView!!.setExternalInterface("giveLike", GiveLikeCallback(this))
                egretView!!.setExternalInterface("contact", ContactInterface(this))
                egretView!!.setExternalInterface("report2Third", ReportToThirdInterface(this))
                egretView!!.setExternalInterface("openURL", OpenUrlCallback(this))
                egretView!!.setExternalInterface("switchAccount", SwitchAccountCallback(this))
                egretView!!.setExternalInterface("userCenter", UserCenterInterface(this))
                egretView!!.setExternalInterface("startTsGame", StartTsGameInterface(this))
                egretView!!.setExternalInterface("sendLog", SendLogInterface(this))
                egretView!!.setExternalInterface("checkNativeVer", CheckNativeVerCallback(this))
                egretView!!.setExternalInterface("loadJson", LoadJsonCallback(this))
                egretView!!.setExternalInterface("labelCopy", LabelCopyCallback(this))
                egretView!!.setExternalInterface("showAd", ShowAdInterface(this))
                egretView!!.setExternalInterface("peiNative", PeiNativeInterface(this))
            }
        } else {
            // JavaScript and DOM storage are enabled for the game page. General file access is
            // allowed, but file URLs may not read other file URLs or other origins.
            webView = WebView(instance)
            val webSettings: WebSettings = webView!!.settings
            webSettings.javaScriptEnabled = true
            webSettings.allowFileAccessFromFileURLs = false
            webSettings.allowUniversalAccessFromFileURLs = false
            webSettings.allowFileAccess = true
            webSettings.loadsImagesAutomatically = true
            webSettings.allowContentAccess = true
            webSettings.displayZoomControls = false
            webSettings.domStorageEnabled = true
            webSettings.savePassword = false
            webView!!.setBackgroundColor(Color.BLACK)
            webView!!.webViewClient = GameWebViewClient(this)
            // Exposes JsBridge to page script under the name "jsbind", so the page calls
            // jsbind.startGame() and similar. Only JsBridge's eleven methods are reachable this
            // way; events such as LOAD_JSON or START_TS_GAME have no web entry point.
            webView!!.addJavascriptInterface(JsBridge(this), "jsbind")
        }
    }

    // WebView 中 JS 调用的接口，转交给 handleJsEvent 处理
    class JsBridge(val activity: Activity) {
        /**
         * JavascriptInterface methods run on a WebView background thread, not the main thread, so
         * handleJsEvent runs off the UI thread here. Every method casts activity to MainActivity,
         * which throws if the bridge was built with another Activity. Methods that take no
         * argument pass "" as jsonStr.
         */
        @JavascriptInterface
        fun showAd(jsonStr: String) {
            (activity as MainActivity).handleJsEvent(JsEvent.SHOW_AD, "showAd", jsonStr)
        }

        @JavascriptInterface
        fun changeLanguage(jsonStr: String) {
            (activity as MainActivity).handleJsEvent(JsEvent.CHANGE_LANGUAGE, "changeLanguage", jsonStr)
        }

        @JavascriptInterface
        fun changeView() {
            (activity as MainActivity).handleJsEvent(JsEvent.CHANGE_VIEW, "changeView", "")
        }

        @JavascriptInterface
        fun refresh() {
            (activity as MainActivity).handleJsEvent(JsEvent.REFRESH, "refresh", "")
        }

        @JavascriptInterface
        fun startGame() {
            (activity as MainActivity).handleJsEvent(JsEvent.START_GAME, "startGame", "")
        }

        @JavascriptInterface
        fun pei(jsonStr: String) {
            (activity as MainActivity).handleJsEvent(JsEvent.PEI, "pei", jsonStr)
        }

        @JavascriptInterface
        fun peiNative(jsonStr: String) {
            (activity as MainActivity).handleJsEvent(JsEvent.PEI_NATIVE, "peiNative", jsonStr)
        }

        @JavascriptInterface
        fun giveLike(jsonStr: String) {
            (activity as MainActivity).handleJsEvent(JsEvent.GIVE_LIKE, "giveLike", jsonStr)
        }

        @JavascriptInterface
        fun contact() {
            (activity as MainActivity).handleJsEvent(JsEvent.CONTACT, "contact", "")
        }

        @JavascriptInterface
        fun report2Third(jsonStr: String) {
            (activity as MainActivity).handleJsEvent(JsEvent.REPORT_TO_THIRD, "report2Third", jsonStr)
        }

        @JavascriptInterface
        fun openURL(jsonStr: String) {
            (activity as MainActivity).handleJsEvent(JsEvent.OPEN_URL, "openURL", jsonStr)
        }
    }

    /**
     * Android calls attachBaseContext before onCreate, so on the first call sdkHelper is still
     * null and the super call runs. Once a helper exists, the context goes to its lifecycle object
     * instead of super.
     */
    override fun attachBaseContext(newBase: Context?) {
        val helper = sdkHelper
        if (helper != null) {
            val channelHelper = helper.lifecycle
            if (channelHelper != null) {
                channelHelper.attachBaseContext(newBase!!)
            }
        } else {
            super.attachBaseContext(newBase)
        }
    }

    /**
     * The SDK lifecycle sees the result before the framework's default handling.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        Log.e(TAG, "onActivityResult")
        sdkHelper?.lifecycle?.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * super is not called, so Back never finishes the activity directly; QuitDialogTask decides
     * what happens instead.
     */
    override fun onBackPressed() {
        instance.runOnUiThread(QuitDialogTask(this))
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        sdkHelper?.lifecycle?.onConfigurationChanged(newConfig)
    }

    /**
     * Order matters: instance must be set before SdkFactory and the config reads use it, and
     * preloadPath, sdkParams and gameUrl must be set before startLogin or sendSdkStep run further
     * down.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.main_new)

        if ("heishi" == "zhuodonghuawei")
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        instance = this
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)// 不休眠

        // sdkHelper is created here, after attachBaseContext has already run, and every lifecycle
        // forward below depends on it.
        sdkHelper = SdkFactory(
            instance,
            savedInstanceState,
            SdkParams.instance!!
        )

        // See the preloadPath field: a missing extra becomes the text "null".
        preloadPath = instance.intent.getStringExtra("preloadPath").toString()

        sdkParams = SdkParams.instance!!
        gameUrl = sdkParams.getGameUrl()

        useNativeEngine = !sdkParams.useWebVersion()

        versionConfig =
            ReadUtil.getVersionConfig(instance, "vvcc.bin")

        // assets.open is outside any try block, so a missing game/infoinfo.bin throws out of
        // onCreate.
        val inputStream = instance.assets.open("game/infoinfo.bin")

        val infoStr = ReadUtil.readStreamAsText(inputStream)

        if (infoStr != null) {
            if (infoStr.contains("|")) {
                tsVersionConfig =
                    ReadUtil.getVersionConfig(instance, "vvcc_tc.bin")
            }
        }

        // The obb config is read only once ObbUtil reports the obb as done; otherwise
        // versionConfigObb stays null.
        if (ObbUtil.instance!!.isObbDone())
            versionConfigObb =
                ReadUtil.getVersionConfig(instance, "vc_obb")

        // With a channel code and a login web server URL, the SDK path reports SDK_START_LOGIN,
        // initialises the adapter and calls afterSdkInit. The exception is mode 4 without
        // unityGameSdkLogin, which calls startLogin instead. Without both values, startLogin runs
        // immediately.
        if (SdkFactory.channelCode.isNotEmpty() && sdkParams.getLoginWebServerUrl() != null) {
            val mode = sdkParams.mode
            if (mode == 4 && !sdkParams.unityGameSdkLogin) {
                if ("heishi" == "zhuodonghuawei") {
                    sendSdkStep(MessageType.SDK_START_LOGIN.type)
                    sdkHelper!!.sdkAdapter?.init()
                    sdkHelper!!.lifecycle?.afterSdkInit()
                } else {
                    startLogin()
                }
            } else {
                sendSdkStep(MessageType.SDK_START_LOGIN.type)
                sdkHelper!!.sdkAdapter?.init()
                sdkHelper!!.lifecycle?.afterSdkInit()
            }
        } else {
            startLogin()
        }

        // The login layout and button are looked up from main_new; the button's clicks go to
        // LoginButtonListener.
        loginRel = findViewById(R.id.login_rel)
        loginButton = findViewById<Button>(R.id.login_btn)
        loginButton?.setOnClickListener(LoginButtonListener(this))

        if (
            "heishi" == "kuaishou" ||
            "heishi" == "xinsheng" ||
            "heishi" == "honghu" ||
            "heishi" == "miaokun" ||
            "heishi" == "wanzi"
        )
            setLoginVisible(true)
        else
            setLoginVisible(false)
    }

    override fun onDestroy() {
        super.onDestroy()
        sdkHelper?.lifecycle?.onDestroy()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // A null intent throws at the !! once a helper with a lifecycle exists.
        sdkHelper?.lifecycle?.onNewIntent(intent!!)
    }

    override fun onPause() {
        super.onPause()
        AppLog.v(TAG, "onPause")
        sdkHelper?.lifecycle?.pause()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        sdkHelper?.lifecycle?.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onRestart() {
        super.onRestart()
        AppLog.v(TAG, "onRestart")
        sdkHelper?.lifecycle?.onRestart()
    }

    /**
     * A restored activity does not rebuild its game state; it posts a full game restart instead.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        restartGame()
    }

    @SuppressLint("ResourceType")
    override fun onResume() {
        super.onResume()
        AppLog.v(TAG, "onResume")
        sdkHelper?.lifecycle?.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        sdkHelper?.lifecycle?.onSaveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()
        sdkHelper?.lifecycle?.start()
    }

    override fun onStop() {
        super.onStop()
        AppLog.v(TAG, "onStop")
        sdkHelper?.lifecycle?.stop()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        sdkHelper?.lifecycle?.onWindowFocusChanged(hasFocus)
    }

    /**
     * 设置游戏等待界面
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    fun addLoadingViews() {
        // Builds three overlays stacked in the order they are added: a stretched full-screen
        // background, the mask above it, and a centred indeterminate spinner on top.
        bgView = ImageView(instance)
        val layoutParams = FrameLayout.LayoutParams( FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT)
        bgView!!.layoutParams = layoutParams
        bgView!!.scaleType = ImageView.ScaleType.FIT_XY
        bgView!!.setImageBitmap(BitmapFactory.decodeResource(this.resources,R.mipmap.bg))
        maskView = ImageView(instance)
        maskView!!.background = instance.resources.getDrawable(R.drawable.mask)
        maskView!!.scaleType = ImageView.ScaleType.FIT_XY

        progressBar = ProgressBar(instance)
        progressBar!!.isIndeterminate = true
        val layoutParam = FrameLayout.LayoutParams( FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT)
        layoutParam.gravity = Gravity.CENTER
        progressBar!!.layoutParams = layoutParam
        // Without an egretView, the overlays are added directly inside the WebView; if neither
        // view was created, webView!! throws.
        if (egretView != null) {
            egretView!!.rootFrameLayout.addView(bgView)
            egretView!!.rootFrameLayout.addView(maskView)
            egretView!!.rootFrameLayout.addView(progressBar)
        } else {
            webView!!.addView(bgView)
            webView!!.addView(maskView)
            webView!!.addView(progressBar)
        }
    }

    fun setLoginVisible(visible: Boolean) {
        // Posts SetLoginVisibleRunnable so that visibility changes happen on the UI thread.
        runOnUiThread(SetLoginVisibleRunnable(this, visible))
    }

    /**
     * Wraps a step number in a one-key JSON object for the adapter's report. DragonBall uses the
     * key "dataType" and every other SDK uses "stepKey": for example, type 3 gives {"stepKey":3}.
     * Nothing is sent when sdkAdapter is null, and exceptions are printed, not rethrown.
     */
    fun sendSdkStep(type:Int) {
        try {
            val jsGameStart = JSONObject()
            if (sdkHelper!!.isDragonBall(instance)) {
                jsGameStart.put("dataType",type)
            } else {
                jsGameStart.put("stepKey",type)
            }
            sdkHelper!!.sdkAdapter?.report(jsGameStart.toString())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * js调起本地事件处理
     *
     * @param type 方法类别
     * @param name 方法名
     * @param jsonStr 方法参数
     */
    fun handleJsEvent(type: JsEvent, name: String, jsonStr: String) {
        // Logs every event with its type, name and raw argument before dispatching.
        AppLog.v(TAG, "游戏客户端事件： " + type.name + " -> " + name + " -> " + jsonStr)
        when (type) {
            // The game signals that it has drawn its own screen, so the loading overlays are
            // removed on the UI thread.
            JsEvent.CHANGE_VIEW -> runOnUiThread(RemoveLoadingViewsRunnable(this))

            JsEvent.CHANGE_LANGUAGE -> {
                // 保存语言设置
                val preference: StringPreference = sdkHelper!!.defaultLanguagePref
                // The raw jsonStr is stored unparsed under the preference's own name. apply()
                // writes asynchronously, and the game is restarted so it starts again under the
                // new setting.
                val editor = (preference.sharedPrefs.value as SharedPreferences).edit()
                editor.putString(preference.name, jsonStr).apply()
                restartGame()
            }

            JsEvent.REFRESH -> {
                // Logs out through the adapter, then restarts the game.
                sdkHelper!!.sdkAdapter?.logout()

                if (!("heishi" == "tt55" ||
                    "heishi" == "wanzi" ||
                    "heishi" == "jiuwanpbok" ||
                    "heishi" == "zhuodong" ||
                    "heishi" == "zhuodonghuawei")
                ) restartGame()
            }

            // Native start payload. Keys are added one by one, so an exception part-way stops
            // further keys from being added, yet the partial object is still sent at the
            // callExternalInterface call below.
            JsEvent.START_GAME -> if (useNativeEngine) {
                    val jsGameStart = JSONObject()
                    try {
                        jsGameStart.put("packageName",  instance.application.packageName)
                        val language = sdkHelper!!.resolveLanguage()// 获取设置语言版本
                        jsGameStart.put("language",language)
                        AppLog.d(TAG, "当前设置语言：" + language)
                        val serverUrl = sdkParams.getLoginServerUrl()
                        if (serverUrl != null) {
                            jsGameStart.put("loginServer",serverUrl)
                        }
                        val loginKey = sdkParams.loginKey
                        if (loginKey != null) {
                            jsGameStart.put("loginKey",loginKey)
                        }
                        // Uses the 720-wide logical size computed by screenSize, which needs
                        // egretView.
                        jsGameStart.put("screenSize",screenSize())

                        jsGameStart.put(
                            "version",
                            ReadUtil.getLocalVersion(
                                instance,
                                preloadPath,
                                gameUrl
                            )
                        )
                        if (versionConfig != null) {
                            jsGameStart.put("versionConfig",versionConfig)
                        }
                        if (versionConfigObb != null) {
                            for ((key, value) in versionConfigObb!!) {
                                versionConfigObb!![key] = value
                            }
                        }
                        jsGameStart.put("versionConfigObb",versionConfigObb)

                        // The bulk JSON data is added only for non-DragonBall SDKs:
                        // nativeUnzipJson selects the Base64 of json.gz under "jsonDecodeB64Map",
                        // while otherwise ReadUtil.loadJsonFiles fills "jsonB64Map".
                        if (!sdkHelper!!.isDragonBall(instance)) {
                            if (sdkParams.nativeUnzipJson) {
                                jsGameStart.put("jsonDecodeB64Map",jsonDecodeB64Map())
                            } else {
                                jsGameStart.put("jsonB64Map",ReadUtil.loadJsonFiles(preloadPath,gameUrl))
                            }
                        }
                        // Passes the SDK's login check result to the game unchanged under
                        // "thirdParams".
                        jsGameStart.put("thirdParams",sdkHelper!!.loginCheckResult)
                        val channel = thirdChannel()
                        if (channel != null) {
                            jsGameStart.put("thirdChannel",channel)
                        }
                        val clientParams = sdkParams.clientParams
                        if (clientParams != null) {
                            jsGameStart.put("clientParams",clientParams.toString())
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // Calls back into the native game on the current thread, which is whatever
                    // thread delivered the event.
                    egretView!!.callExternalInterface("startGame", jsGameStart.toString())
            } else {
                // The web payload is smaller: it has no packageName, loginKey, screenSize,
                // versionConfigObb or JSON maps. Because runOnUiThread is inside the try block, an
                // exception here means nothing is sent at all.
                val jsGameStart = JSONObject()
                try {
                    jsGameStart.put(
                        "version",
                        ReadUtil.getLocalVersion(
                            instance,
                            preloadPath,
                            gameUrl
                        )
                    )
                    if (versionConfig != null) {
                        jsGameStart.put("versionConfig",versionConfig)
                    }
                    jsGameStart.put("thirdParams",sdkHelper!!.loginCheckResult)
                    val channel = thirdChannel()
                    if (channel != null) {
                        jsGameStart.put(("thirdChannel"),channel)
                    }
                    //添加语言版本控制
                    val language = sdkHelper!!.resolveLanguage()
                    jsGameStart.put("language",language)
                    AppLog.v(TAG, "当前设置的语言版本(web)：$language")

                    val serverUrl1 = sdkParams.getLoginServerUrl()
                    if (serverUrl1 != null) {
                        jsGameStart.put("loginServer",serverUrl1)
                    }
                    val clientParams = sdkParams.clientParams
                    if (clientParams != null) {
                        jsGameStart.put("clientParams",clientParams.toString())
                    }
                    // EvaluateStartGameRunnable receives the finished payload and is posted to the
                    // UI thread, where WebView calls must run.
                    runOnUiThread(EvaluateStartGameRunnable(jsGameStart, this))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            JsEvent.PEI -> {
                // The raw JSON string from the game is passed to the adapter's pay call unparsed.
                sdkHelper!!.sdkAdapter?.pay(jsonStr)
            }

            JsEvent.GIVE_LIKE ->{
                sdkHelper!!.sdkAdapter?.giveLike(jsonStr)
            }

            JsEvent.CONTACT -> sdkHelper!!.sdkAdapter?.contact()
            JsEvent.REPORT_TO_THIRD -> {
                sdkHelper!!.sdkAdapter?.report(jsonStr)
            }

            JsEvent.OPEN_URL -> {
                // jsonStr is used as the URI text itself, not as JSON. The BROWSABLE category is
                // added, and component and selector are cleared so the intent resolves only by
                // action, data and category. startActivity throws ActivityNotFoundException when
                // no app handles the URI, and nothing here catches it.
                val uri = Uri.parse(jsonStr)
                val intent = Intent(Intent.ACTION_VIEW, uri)
                intent.addCategory(Intent.CATEGORY_BROWSABLE)
                intent.component = null
                intent.selector = null
                instance.startActivity(intent)
            }

            JsEvent.SWITCH_ACCOUNT -> {
                sdkHelper!!.sdkAdapter?.switchAccount()
            }

            JsEvent.USER_CENTER -> {
                sdkHelper!!.sdkAdapter?.userCenter()
            }

            JsEvent.START_TS_GAME -> {
                // Sends only tsVersionConfig, which is null unless infoinfo.bin contained "|".
                // This branch needs egretView.
                val jsGameStart = JSONObject()
                jsGameStart.put("versionConfig",tsVersionConfig)
                egretView!!.callExternalInterface("startTsGame", jsGameStart.toString())
            }

            JsEvent.SEND_LOG -> {
                val activity = instance
            }

            JsEvent.START_GAME_CHECK_VER -> {
                // The version check runs on a new background thread, not the calling thread.
                Thread(CheckClientVersionRunnable(this)).start()
            }

            JsEvent.LOAD_JSON -> {
                AppLog.v(TAG, "读取本地json开始： " + System.currentTimeMillis())
                // jsonStr is a comma-separated list of file names matched exactly, including the
                // extension and any spaces: "a.json,b.json" matches both files, but "a.json,
                // b.json" looks for " b.json".
                val jsonList: List<String> = jsonStr.split(",")
                val gamePrefix: String = this.preloadPath
                val gameUrl = this.gameUrl
                val jsonObj = JSONObject()
                try {
                    // The two arrays are indexed together: files in resource/json are read as gzip
                    // through FileCipherUtil, and files in resource/language are read as plain
                    // text.
                    val dirs = arrayOf("/resource/json", "/resource/language")
                    val formats = booleanArrayOf(true, false)
                    for (i in dirs.indices) {
                        val configPath = gamePrefix + ReadUtil.getBaseUrl(gameUrl) + dirs[i]
                        val jsonDir = File(configPath)
                        if (jsonDir.isDirectory) {
                            for (jsonFile in jsonDir.listFiles()) {
                                if (jsonList.indexOf(jsonFile.name) != -1) {
                                    val jsonData = if (formats[i]) elnedor.similarlycircuitax.elnedor.sichhodograph.FileCipherUtil.instance?.readGzipText(
                                        jsonFile
                                    )!! else ReadUtil.readTextFile(
                                        jsonFile
                                    )!!
                                    // The key is the file name with dots replaced by underscores,
                                    // so "a.json" becomes "a_json". If a name exists in both
                                    // folders, the language file is read second and overwrites the
                                    // entry.
                                    jsonObj[jsonFile.name.replace(".", "_")] = jsonData
                                }
                            }
                        }
                    }
                } catch (e: Exception) {
                    // An exception, including a null from listFiles or readGzipText, stops reading
                    // the remaining files, but whatever was collected is still sent back below.
                    AppLog.d("ReadUtil", "readJsonToLocal :" + e.message)
                }
                AppLog.v(TAG, "读取本地json结束： " + System.currentTimeMillis())
                egretView!!.callExternalInterface("loadJsonCallBack", jsonObj.toString())

            }

            JsEvent.LABEL_COPY -> {
                val clipboardManager = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                // The copied text is jsonStr exactly as received, with the clip label "label".
                val clipData = ClipData.newPlainText("label", jsonStr)
                clipboardManager.setPrimaryClip(clipData)
            }

            JsEvent.SHOW_AD -> {
                run {
                    // The ad is requested through the adapter with a callback object that
                    // overrides nothing; no result is passed back to the game here.
                    sdkHelper?.let { sdkHelper ->
                        sdkHelper.sdkAdapter?.showAd(object : elnedor.similarlycircuitax.elnedor.piercecookcompose.ShowAdCallback() {
                        })
                    }
                }
            }

            JsEvent.PEI_NATIVE -> {
                // Missing "shopIdPrefix" or "id" keys become empty strings. With id "12" and no
                // prefix, the product id is "com.example.product.12"; with the prefix "shop.", it
                // becomes "shop.12". A jsonStr that is not valid JSON throws out of this branch.
                val jsonObject = com.alibaba.fastjson.JSON.parseObject(jsonStr)
                val shopIdPrefix: String = if (jsonObject.containsKey("shopIdPrefix")) jsonObject.getString("shopIdPrefix") else ""
                val id: String = if (jsonObject.containsKey("id")) jsonObject.getString("id") else ""
                var productId: String = "com.example.product.${id}";
                if (shopIdPrefix.isNotEmpty()) {
                    productId = "${shopIdPrefix}${id}";
                }

                if ("heishi" == "zhuodonghuawei") {
                    run {
                        sdkHelper?.let { sdkHelper ->
                            sdkHelper.sdkAdapter?.payNative(productId,
                                object : elnedor.similarlycircuitax.elnedor.piercecookcompose.NativePayCallback() {
                                }
                            )
                        }
                    }
                }
            }

            else -> {}
        }
    }

}
