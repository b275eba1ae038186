/*
 * Runs the launch screen: it picks a channel code, asks for storage permission where the channel
 * needs it, then on a worker thread reads XOR-encoded server configs into the shared SdkParams
 * singleton. After that it checks forced and optional upgrades and starts the game through one of
 * several modes. loadConfig must run before prepareGame, because it sets configKeyBytes and
 * mPreloadPath and fills SdkParams. prepareGame then reads zipNames and the version configs and
 * hands the activity, progress views and configs to GameUpdateUtil's static fields. From there the
 * launch ends in a main-activity start, a local unpack, or a base or resource download. UI work
 * from background steps is posted back with runOnUiThread.
 */
package com.qualevel.game

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Base64
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.dwp.xjsf.R

import java.io.BufferedReader
import java.io.File
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import java.nio.charset.StandardCharsets
import java.util.Locale
import java.util.Properties
import java.util.Timer
import java.util.TimerTask

import elnedor.fogseatcinema.elnedor.elnedor.StaticHelpers
import com.alibaba.fastjson.JSONObject
import com.alibaba.fastjson.JSON
import elnedor.similarlycircuitax.elnedor.LaunchAlertRunnable
import elnedor.similarlycircuitax.elnedor.LaunchQuitDialogRunnable
import elnedor.similarlycircuitax.elnedor.DirectLoadRunnable
import elnedor.similarlycircuitax.elnedor.PermissionResultListener
import elnedor.similarlycircuitax.elnedor.StartMainActivityRunnable
import elnedor.similarlycircuitax.elnedor.SetLoadingMessageTask
import elnedor.similarlycircuitax.elnedor.UpgradeDialogRunnable
import elnedor.similarlycircuitax.elnedor.PermissionLoadRunnable
import elnedor.similarlycircuitax.elnedor.ChannelLoadRunnable
import elnedor.similarlycircuitax.elnedor.piercecookcompose.SdkParams
import elnedor.similarlycircuitax.elnedor.piercecookcompose.SdkFactory
import elnedor.similarlycircuitax.elnedor.sichhodograph.DecodeUtil
import elnedor.similarlycircuitax.elnedor.sichhodograph.MessageDialogRunnable
import elnedor.similarlycircuitax.elnedor.sichhodograph.ObbUtil
import elnedor.similarlycircuitax.elnedor.sichhodograph.ReadUtil
import elnedor.similarlycircuitax.elnedor.sichhodograph.GameUpdateUtil
import elnedor.similarlycircuitax.elnedor.sichhodograph.PermissionHelper
import elnedor.similarlycircuitax.elnedor.sichhodograph.AppLog

/**
 * Launch screen that owns the loading views and drives configuration, update checks and permission
 * handling before the main game screen starts.
 */
class LaunchActivity : AppCompatActivity() {
    /**
     * Set to this in onCreate before any loader thread starts; every helper below reaches
     * resources, assets and runOnUiThread through it, so it must not be read earlier.
     */
    lateinit var mActivity: Activity
    /**
     * Kept from onCreate so prepareGame can pass it to SdkFactory in the zhuodong channel branch.
     */
    @JvmField
    var savedInstanceState: Bundle? = null
    @JvmField
    val TAG = "LaunchActivity"

    /**
     * Requested for most channels before the loader starts.
     */
    @JvmField
    val storagePermissions = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    /**
     * Requested only when the channel literal is "jiuwan", which adds phone state to the storage
     * request.
     */
    @JvmField
    val storageAndPhonePermissions = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE)

    companion object {
        // Passed to checkAndRequest and echoed back in onRequestPermissionsResult, which forwards
        // it to the listener.
        const val PERMISSION_REQUEST_CODE = 0
    }

    // view
    lateinit var loadingRel: LinearLayout
    /**
     * Handed to GameUpdateUtil in prepareGame so download progress can be drawn on this screen.
     */
    lateinit var progressBar: ProgressBar
    lateinit var loadingMsgTv: TextView

    // mSdkParams
    lateinit var mSdkParams: SdkParams

    /**
     * Key used by readServerConfig to XOR-decode downloaded configs; loadConfig fills it from
     * configKey, so readServerConfig must not run before loadConfig.
     */
    lateinit var configKeyBytes: ByteArray
    /**
     * Starts as a relative suffix; loadConfig prefixes the app's external files directory, so a
     * second loadConfig call would prefix it again.
     */
    @JvmField
    var mPreloadPath = "/game/"

    /**
     * Text from assets game/infoinfo.bin holding package names separated by "|": index 0 is
     * unpacked by unzipResources, and index 1 (or the whole text when there is no "|") by the
     * update path.
     */
    @JvmField
    var zipNames: String? = null
    /**
     * Text whose UTF-8 bytes become configKeyBytes, the XOR key for the server config files.
     */
    @JvmField
    var configKey = "YOUR_CONFIG_KEY"
    /**
     * Local version config from vvcc.bin; when it is null, prepareGame shows an error and goes no
     * further.
     */
    @JvmField
    var versionConfig: JSONObject? = null
    /**
     * Read only when ObbUtil reports the OBB as done; otherwise it stays null and GameUpdateUtil
     * gets a null baseConfig.
     */
    @JvmField
    var versionConfigObb: JSONObject? = null

    /**
     * 读取服务器配置文件
     *
     * @param url        配置文件地址
     * @param retryCount 重试次数
     * @return 解析失败时返回 false
     */
    fun readServerConfig(url: String, retryCount: Int): Boolean {
        // Downloads one encrypted config, XOR-decodes it and copies each known JSON key into
        // SdkParams; keys missing from the JSON leave earlier values in place, so a second call
        // only overrides what its own file contains.
        AppLog.v(TAG, "配置文件Url: $url")
        // Double-checked lazy creation of the shared SdkParams; the same object is later read
        // through mSdkParams.
        if (SdkParams.instance == null) {
            synchronized(SdkParams::class) {
                if (SdkParams.instance == null) SdkParams.instance = SdkParams()
            }
        }
        val sdkParams = SdkParams.instance

        // Stays null when every attempt throws or returns null; then no parsing is done and the
        // method returns true, so false comes only from a decode or parse exception.
        var encrypted: ByteArray? = null
        var timeoutFactor = 5
        for (attempt in 0 until retryCount) {
            // The timeout grows linearly: attempt 0 waits 5000 ms, attempt 1 waits 10000 ms,
            // attempt 9 (the tenth of the settings file's 10 tries) waits 50000 ms.
            timeoutFactor = 5 * (attempt + 1)
            val timeout = timeoutFactor * 1000
            try {
                encrypted = ReadUtil.downloadBytes(url, timeout)
            } catch (e: Exception) {
                AppLog.e("ReadUtil", StaticHelpers.builderOf(url, "getByteWithUrl :").append(e.message).toString())
                // An exception counts as a failed attempt and moves on to the next timeout.
                continue
            }
            // downloadBytes answers null when the download failed: try again
            if (encrypted != null) break
        }

        if (encrypted != null) {
            try {
                // Throws UninitializedPropertyAccessException if loadConfig has not set the key;
                // that exception is caught below and yields false.
                val key = configKeyBytes
                val keyLength = key.size
                val dataLength = encrypted.size
                // Repeating-key XOR done in place: byte i uses key[i % keyLength], so with a
                // 3-byte key byte 4 uses key[1]; running it twice restores the data.
                for (i in 0 until dataLength) {
                    encrypted[i] = (encrypted[i].toInt() xor key[i % keyLength].toInt()).toByte()
                }
                val configText = String(encrypted, StandardCharsets.UTF_8)
                // Any non-JSON text after decoding, for example from a wrong key, throws here and
                // the method returns false.
                val configJson = JSON.parseObject(configText)

                val activity = mActivity
                // Stays 0 if the package lookup fails, which makes the mode lookup key "Android0".
                var versionCode = 0
                try {
                    val context = activity.applicationContext
                    val packageManager = context.packageManager
                    val packageName = context.packageName
                    val packageInfo = packageManager.getPackageInfo(packageName, 0)
                    versionCode = packageInfo.versionCode
                } catch (e: Exception) {
                    AppLog.v("GameUpdateUtil", "getVersionCode：" + e.message)
                }
                // Builds a per-build key, for example versionCode 12 gives "Android12"; it takes
                // priority over the general "testMode" value, and prepareGame later branches on
                // mode.
                val modeKey = String.format(Locale.ENGLISH, "Android%d", versionCode)
                if (configJson.containsKey(modeKey)) {
                    sdkParams!!.mode = configJson.getIntValue(modeKey)
                } else if (configJson.containsKey("testMode")) {
                    sdkParams!!.mode = configJson.getIntValue("testMode")
                }
                // From here, each present key is copied into the matching SdkParams field; typed
                // getters convert the JSON value, and a value of the wrong type throws into the
                // catch below.
                if (configJson.containsKey("webVer")) {
                    sdkParams!!.webVer = configJson.getIntValue("webVer")
                }
                if (configJson.containsKey("nativeRender")) {
                    sdkParams!!.nativeRender = configJson.getIntValue("nativeRender")
                }
                if (configJson.containsKey("url")) {
                    sdkParams!!.url = configJson.getString("url")
                }
                if (configJson.containsKey("webUrl")) {
                    sdkParams!!.webUrl = configJson.getString("webUrl")
                }
                if (configJson.containsKey("tsUrl")) {
                    sdkParams!!.tsUrl = configJson.getString("tsUrl")
                }
                if (configJson.containsKey("tsWebUrl")) {
                    sdkParams!!.tsWebUrl = configJson.getString("tsWebUrl")
                }
                if (configJson.containsKey("update")) {
                    // The JSON key "update" feeds updateUrl, the base URL for base.version,
                    // resource.version, upgrade.json, size.json and the zip files in prepareGame.
                    sdkParams!!.updateUrl = configJson.getString("update")
                }
                if (configJson.containsKey("forceBuild")) {
                    // forceBuild and noForceBuild are kept as strings and parsed as floats in
                    // loadConfig when compared with the installed versionCode.
                    sdkParams!!.forceBuild = configJson.getString("forceBuild")
                }
                if (configJson.containsKey("noForceBuild")) {
                    sdkParams!!.noForceBuild = configJson.getString("noForceBuild")
                }
                if (configJson.containsKey("forceUrl")) {
                    sdkParams!!.forceUrl = configJson.getString("forceUrl")
                }
                if (configJson.containsKey("checkTime")) {
                    sdkParams!!.checkTime = configJson.getIntValue("checkTime")
                }
                if (configJson.containsKey("tsLoginServer")) {
                    sdkParams!!.tsLoginServer = configJson.getString("tsLoginServer")
                }
                if (configJson.containsKey("loginServer")) {
                    sdkParams!!.loginServer = configJson.getString("loginServer")
                }
                if (configJson.containsKey("loginKey")) {
                    sdkParams!!.loginKey = configJson.getString("loginKey")
                }
                if (configJson.containsKey("loginPort")) {
                    sdkParams!!.loginPort = configJson.getIntValue("loginPort")
                }
                if (configJson.containsKey("loginWebPort")) {
                    sdkParams!!.loginWebPort = configJson.getIntValue("loginWebPort")
                }
                if (configJson.containsKey("productPrefix")) {
                    sdkParams!!.productPrefix = configJson.getString("productPrefix")
                }
                if (configJson.containsKey("productIdMap")) {
                    sdkParams!!.productIdMap = configJson.getJSONObject("productIdMap")
                }
                if (configJson.containsKey("gameIcon")) {
                    sdkParams!!.gameIcon = configJson.getString("gameIcon")
                }
                if (configJson.containsKey("extra")) {
                    sdkParams!!.extra = configJson.getJSONObject("extra")
                }
                if (configJson.containsKey("clientParams")) {
                    sdkParams!!.clientParams = configJson.getJSONObject("clientParams")
                }
                if (configJson.containsKey("peiUrl")) {
                    sdkParams!!
                    val peiUrl: String = configJson.getString("peiUrl")
                }
                if (configJson.containsKey("wpei")) {
                    sdkParams!!
                    val wpei: Boolean = configJson.getBoolean("wpei")
                }
                if (configJson.containsKey("wpeiurl")) {
                    sdkParams!!
                    val webPeiUrl: String = configJson.getString("wpeiurl")
                }
                if (configJson.containsKey("blackWhiteL")) {
                    // The JSON key "blackWhiteL" feeds blackWhiteList, which isIpFiltered compares
                    // with the whole current IP text.
                    sdkParams!!.blackWhiteList = configJson.getString("blackWhiteL")
                }
                if (configJson.containsKey("blackWhiteLNetSegment")) {
                    // A "|"-separated list of IP prefixes used by isIpFiltered.
                    sdkParams!!.blackWhiteNetSegment = configJson.getString("blackWhiteLNetSegment")
                }
                if (configJson.containsKey("currentNetIpUrl")) {
                    sdkParams!!.currentNetIpUrl = configJson.getString("currentNetIpUrl")
                }
                if (configJson.containsKey("unityGameSdkLogin")) {
                    sdkParams!!.unityGameSdkLogin = configJson.getBoolean("unityGameSdkLogin")
                }
                if (configJson.containsKey("checkGoogleTicketUrl")) {
                    sdkParams!!
                    val checkGoogleTicketUrl: String = configJson.getString("checkGoogleTicketUrl")
                }
                if (configJson.containsKey("gameLanguage")) {
                    sdkParams!!.gameLanguage = configJson.getString("gameLanguage")
                }
                if (configJson.containsKey("nativeUnzipJson")) {
                    sdkParams!!.nativeUnzipJson = configJson.getBoolean("nativeUnzipJson")
                }
                return true
            } catch (e: Exception) {
                e.printStackTrace()
                AppLog.e(TAG, "解析服务器配置文件错误")
                return false
            }
        }
        // Reached only when no bytes arrived after all retries, or when retryCount is zero or
        // less.
        return true
    }

    /**
     * 读取本地入口地址并下载服务器配置文件
     */
    fun loadConfig() {
        // Runs off the main thread; setLoadingMessage and showError post their work to the UI
        // thread.
        setLoadingMessage(mActivity.resources.getString(R.string.read_cfg))
        // Must come before any readServerConfig call, which reads this lazily set key.
        configKeyBytes = configKey.toByteArray(StandardCharsets.UTF_8)

        val externalFilesDir = mActivity.applicationContext.getExternalFilesDir("")
        // For example an external files dir of /x/files becomes /x/files/game/; prepareGame and
        // GameUpdateUtil build all local paths under it.
        mPreloadPath = externalFilesDir?.absolutePath + mPreloadPath

        try {
            val properties = Properties()
            val fileNames = ArrayList<String>()
            // The channel code set in onCreate picks the asset; with the current literal the code
            // is "BS", so config_BS.properties is read, and an empty code falls back to
            // config.properties.
            if (SdkFactory.channelCode.isNotEmpty()) {
                fileNames.add(String.format("config_%s.properties", SdkFactory.channelCode))
            } else {
                fileNames.add("config.properties")
            }
            val entryPoints = ArrayList<String>()
            for (fileName in fileNames) {
                // A missing asset throws here; the outer catch only prints it and the method still
                // falls through to prepareGame.
                mActivity.assets.open(fileName).use { properties.load(it) }
                // Reads EntryPoint1 to EntryPoint3; missing or empty entries are skipped, so zero
                // to three servers are tried.
                for (i in 1 until 4) {
                    val entryPoint = properties.getProperty("EntryPoint$i")
                    if (entryPoint != null && entryPoint != "") {
                        entryPoints.add(entryPoint)
                    }
                }
            }

            // Every entry point is processed in order, not just the first that works, so fields
            // from later servers override earlier ones in SdkParams.
            for (entryPoint in entryPoints) {
                val entryPointBytes = entryPoint.toByteArray(Charsets.UTF_8)
                // Each entry point is stored Base64-encoded and decodes to a server base URL.
                val decoded = Base64.decode(entryPointBytes, Base64.DEFAULT)
                val serverUrl = String(decoded, StandardCharsets.UTF_8)

                AppLog.v(TAG, "客户端配置文件服务器地址: $serverUrl")

                // The random rnd value makes each URL unique and bypasses cached copies;
                // Locale.ENGLISH keeps a dot as the decimal mark.
                val settingUrl = String.format(Locale.ENGLISH, "%s/setting_%s_Android.bin?rnd=%f", serverUrl, SdkFactory.channelCode, Math.random())
                // A -2 result from checkUrlAvailable stops the whole launch with the
                // check-network-time message; no later step runs.
                if (ReadUtil.checkUrlAvailable(settingUrl) == -2) {
                    runOnUiThread { loadingRel.visibility = View.VISIBLE }
                    showError(mActivity.getString(R.string.check_network_time_error))
                    return
                }
                // The settings file gets 10 attempts and the package file 3; both write into the
                // same SdkParams, package values last.
                val settingLoaded = readServerConfig(settingUrl, 10)
                val packageName = mActivity.application.packageName
                // Dots in the package name become underscores, so package a.b.c reads
                // <server>/a_b_c.bin.
                val packageConfigUrl = String.format(Locale.ENGLISH, "%s/%s.bin?rnd=%f", serverUrl, packageName.replace(".", "_"), Math.random())
                val packageConfigLoaded = readServerConfig(packageConfigUrl, 3)
                // Only a parse failure in either file stops loading; a download that never
                // succeeded still counts as loaded.
                if (!settingLoaded || !packageConfigLoaded) {
                    runOnUiThread { loadingRel.visibility = View.VISIBLE }
                    showError(mActivity.getString(R.string.unknown_error))
                    return
                }
            }

            // mSdkParams is the same singleton readServerConfig just filled, set in onCreate.
            val sdkParams = mSdkParams
            val forceBuild = sdkParams.forceBuild
            if (forceBuild != null) {
                // A non-numeric forceBuild throws NumberFormatException, which the outer catch
                // swallows before prepareGame runs.
                val forceVersion = forceBuild.toFloat()

                var versionCode = 0
                try {
                    val context = mActivity.applicationContext
                    val packageManager = context.packageManager
                    val packageName = context.packageName
                    val packageInfo = packageManager.getPackageInfo(packageName, 0)
                    versionCode = packageInfo.versionCode
                } catch (e: Exception) {
                    AppLog.v("GameUpdateUtil", "getVersionCode：" + e.message)
                }

                // For example forceBuild "105" against installed versionCode 104 shows the forced
                // upgrade dialog (true) and skips prepareGame.
                if (forceVersion > versionCode) {
                    mActivity.runOnUiThread(UpgradeDialogRunnable(this@LaunchActivity, true))
                    return
                }
            }
            // The optional upgrade is offered only when both forceUrl and noForceBuild are
            // present; it passes false to the dialog and also skips prepareGame.
            if (mSdkParams.forceUrl != null && mSdkParams.noForceBuild != null) {
                val noForceVersion = mSdkParams.noForceBuild!!.toFloat()

                var versionCode = 0
                try {
                    val context = mActivity.applicationContext
                    val packageManager = context.packageManager
                    val packageName = context.packageName
                    val packageInfo = packageManager.getPackageInfo(packageName, 0)
                    versionCode = packageInfo.versionCode
                } catch (e: Exception) {
                    AppLog.v("GameUpdateUtil", "getVersionCode：" + e.message)
                }

                if (noForceVersion > versionCode) {
                    mActivity.runOnUiThread(UpgradeDialogRunnable(this@LaunchActivity, false))
                    return
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Reached after no upgrade was needed, or after any exception inside the try block.
        prepareGame()
    }

    /**
     * 解压缩客户端资源
     */
    fun unzipResources() {
        // 解压资源
        setLoadingMessage(mActivity.resources.getString(R.string.decompressing))
        // Needs prepareGame to have set zipNames first; for "a.bin|b.bin" this picks "a.bin", and
        // text with no "|" gives the whole string.
        val zipName = zipNames!!.split("|")[0]

        // Unpacks the chosen asset into mPreloadPath with flag true; the update path unpacks the
        // other name with false.
        DecodeUtil.decodeBin(mActivity, mPreloadPath, zipName, true)

        // Starts the main screen only after decodeBin returns, because both run on the same
        // thread.
        mActivity.runOnUiThread(StartMainActivityRunnable(this@LaunchActivity))
    }

    /**
     * 网络IP过滤
     *
     * @return 是否是黑名单IP
     */
    fun isIpFiltered(): Boolean {
        // Returns true when the current public IP equals blackWhiteList or begins with any listed
        // segment.
        var isFiltered = false
        val sdkParams = mSdkParams
        val blackWhiteIp = sdkParams.blackWhiteList
        val netSegments = sdkParams.blackWhiteNetSegment
        val currentIpUrl = sdkParams.currentNetIpUrl
        // Default used when no IP URL is set, the server answers other than 200, or the request
        // throws; it is matched against the lists like any other value.
        var currentIp = "0.0.0.0"
        if (currentIpUrl != null) {
            var connection: HttpURLConnection? = null
            try {
                val url = URL(currentIpUrl)
                connection = url.openConnection() as HttpURLConnection
                // Caching is off so each launch asks the server again.
                connection.useCaches = false
                connection.requestMethod = "GET"
                connection.setRequestProperty("user-agent", "Mozilla/5.0 (Windows NT 6.3; WOW64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/51.0.2704.7 Safari/537.36")
                // Non-200 responses leave currentIp at its default.
                if (connection.responseCode == HttpURLConnection.HTTP_OK) {
                    val inputStream = connection.inputStream
                    val reader = BufferedReader(InputStreamReader(inputStream))
                    val builder = StringBuilder()
                    var line: String?
                    while (true) {
                        // Lines are joined with no separator, so the server is expected to return
                        // the address on one line.
                        line = reader.readLine()
                        if (line != null) {
                            builder.append(line)
                        } else break
                    }
                    inputStream.close()
                    // The raw response becomes the address with no trimming; surrounding
                    // whitespace would break exact and prefix matches.
                    currentIp = builder.toString()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                connection?.disconnect()
            }

        }
        AppLog.v(TAG, "当前网络IP: $currentIp")
        // The whole blackWhiteList string is compared with the IP, and segments are checked only
        // when this exact match fails.
        if (blackWhiteIp != null && blackWhiteIp == currentIp) {
            isFiltered = true
        } else if (netSegments != null) {
            val segments = netSegments.split("|").toTypedArray()
            for (segment in segments) {
                if (currentIp.startsWith(segment)) {
                    isFiltered = true
                    break
                }
            }
        }
        // prepareGame calls this twice, once for the log and once for the decision, so the IP URL
        // is fetched twice.
        return isFiltered
    }

    /**
     * 读取本地版本配置，按模式开始更新、解压或进入游戏
     */
    fun prepareGame() {
        // Reads mPreloadPath, zipNames source assets and mSdkParams.mode, so loadConfig must
        // already have run.
        val preloadPath = mPreloadPath

        val configUrl = mSdkParams.getGameUrl()

        val urlPrefix = configUrl.substring(0, configUrl.lastIndexOf('/') + 1)
        val destPath = preloadPath + Regex("://").replaceFirst(urlPrefix, "/").replace(":", "#0A")
        // Double-checked lazy creation of the shared ObbUtil.
        if (ObbUtil.instance == null) {
            synchronized(ObbUtil::class.java) {
                if (ObbUtil.instance == null) ObbUtil.instance = ObbUtil()
            }
        }
        val obbHelper = ObbUtil.instance!!
        val activity = mActivity
        try {
            obbHelper.destPath = destPath
            obbHelper.activity = activity
            val packageName = activity.application.packageName
            val context = obbHelper.activity!!.applicationContext
            // For example versionCode 7 and package a.b give "main.7.a.b.obb"; a lookup failure is
            // printed and leaves earlier ObbUtil values in place.
            obbHelper.obbFileName = "main." + context.packageManager.getPackageInfo(context.packageName, 0).versionCode.toString() + "." + packageName + ".obb"
            context.obbDir.absolutePath
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // This call is outside any try, so a missing asset throws out of prepareGame.
        val infoStream = mActivity.assets.open("game/infoinfo.bin")
        zipNames = ReadUtil.readStreamAsText(infoStream)
        // A null text stops the launch with an error dialog.
        if (zipNames == null) {
            showError("info file not found")
            return
        }
        versionConfig = ReadUtil.getVersionConfig(mActivity, "vvcc.bin")
        AppLog.v(TAG, "本地配置文件vc、vc_ts读取结束")
        if (ObbUtil.instance == null) {
            synchronized(ObbUtil::class.java) {
                if (ObbUtil.instance == null) ObbUtil.instance = ObbUtil()
            }
        }
        val obbChecker = ObbUtil.instance!!
        // The OBB config is read only when ObbUtil says the OBB is done.
        if (obbChecker.isObbDone()) {
            versionConfigObb = ReadUtil.getVersionConfig(mActivity, "vc_obb")
            AppLog.v(TAG, "本地配置文件vc_obb读取结束：" + versionConfigObb)
        }
        // Everything below needs the local version config; when it is null the run block shows the
        // read-version-config error.
        versionConfig?.let { versionConfig ->
            GameUpdateUtil.activity = mActivity
            // GameUpdateUtil keeps these in static fields; its download and done methods rely on
            // them being set here first.
            GameUpdateUtil.preloadPath = mPreloadPath
            GameUpdateUtil.progressText = loadingMsgTv
            GameUpdateUtil.progressBar = progressBar
            GameUpdateUtil.resConfig = versionConfig
            GameUpdateUtil.baseConfig = versionConfigObb

            AppLog.v(TAG, "CurrentMode: " + mSdkParams.mode)
            AppLog.v(TAG, "IsFilterIP: " + isIpFiltered())
            // With the channel literal as written this test is true, so the mode switch runs; the
            // SdkFactory branch is for zhuodong builds only.
            if ("heishi" != "zhuodong" && "heishi" != "zhuodonghuawei") {
                // mode comes from the "Android<versionCode>" or "testMode" config key.
                when (mSdkParams.mode) {
                    // Mode 0 stops with the check-network message.
                    0 -> {
                        showError(mActivity.getString(R.string.check_network))
                    }
                    // Mode 3 goes straight to the main screen with no unpacking or update.
                    3 -> {
                        mActivity.runOnUiThread(StartMainActivityRunnable(this@LaunchActivity))
                    }
                    // Mode 4 unpacks the first listed package and then starts the main screen.
                    4 -> {
                        unzipResources()
                    }
                    else -> {
                        // Any other mode depends on the IP lists: filtered IPs unpack the first
                        // package, all others unpack the second and check for updates.
                        if (!isIpFiltered()) {
                            setLoadingMessage(mActivity.resources.getString(R.string.decompressing))
                            // "a.bin|b.bin" gives "b.bin"; text with no "|" is used whole.
                            val zipName = if (zipNames!!.contains("|")) {
                                zipNames!!.split("|")[1]
                            } else {
                                zipNames!!
                            }
                            DecodeUtil.decodeBin(mActivity, mPreloadPath, zipName, false)
                            setLoadingMessage(mActivity.resources.getString(R.string.check_update))

                            AppLog.v("GameUpdateUtil", "开始检查更新")
                            if (SdkParams.instance == null) {
                                synchronized(SdkParams::class) {
                                    if (SdkParams.instance == null) SdkParams.instance = SdkParams()
                                }
                            }
                            val sdkParams = SdkParams.instance!!
                            val updateUrl = sdkParams.updateUrl
                            val updatePreloadPath = GameUpdateUtil.preloadPath
                            val sdkConfigUrl = sdkParams.getGameUrl()
                            val sdkUrlPrefix = sdkConfigUrl.substring(0, sdkConfigUrl.lastIndexOf('/') + 1)
                            // Same path derivation as destPath above, rebuilt from the SdkParams
                            // singleton.
                            val localDir = updatePreloadPath + Regex("://").replaceFirst(sdkUrlPrefix, "/").replace(":", "#0A")

                            // The version written in localDir by a past update wins; the bundled
                            // assets copy is only a fallback when it is missing or empty.
                            var baseVersionLocal = ReadUtil.readTextFromPath("$localDir/base.version")
                            if (baseVersionLocal == null || baseVersionLocal == "") {
                                try {
                                    val stream = GameUpdateUtil.activity.assets.open("game/base.version")
                                    baseVersionLocal = ReadUtil.readStreamAsText(stream)
                                } catch (e: Exception) {
                                    StaticHelpers.logError(e, "updateGame11：", "GameUpdateUtil")
                                }
                            }
                            AppLog.v("GameUpdateUtil", "baseVersionLocal：" + baseVersionLocal)

                            var resVersionLocal = ReadUtil.readTextFromPath("$localDir/resource.version")
                            if (resVersionLocal == null || resVersionLocal == "") {
                                try {
                                    val stream = GameUpdateUtil.activity.assets.open("game/resource.version")
                                    resVersionLocal = ReadUtil.readStreamAsText(stream)
                                } catch (e: Exception) {
                                    StaticHelpers.logError(e, "updateGame22：", "GameUpdateUtil")
                                }
                            }
                            AppLog.v("GameUpdateUtil", "resVersionLocal：" + resVersionLocal)

                            try {
                                val locale = Locale.ENGLISH
                                // Timestamp and random digits make the URL unique, so no cached
                                // copy is returned.
                                val baseVersionRemoteUrl = String.format(locale, "%s/base.version?rnd=%s%s", updateUrl, System.currentTimeMillis().toString(), (Math.random() * 10000000).toString())
                                AppLog.v("GameUpdateUtil", "baseVersionRemoteUrl：$baseVersionRemoteUrl")
                                // A null result throws at !!, and the catch below shows the
                                // read-upgrade-config failure dialog.
                                val baseVersionRemote = ReadUtil.getTextWithRetry(baseVersionRemoteUrl, 3)!!
                                AppLog.v("GameUpdateUtil", "baseVersionRemote：$baseVersionRemote")
                                val resVersionRemoteUrl = String.format(locale, "%s/resource.version?rnd=%s%s", updateUrl, System.currentTimeMillis().toString(), (Math.random() * 10000000).toString())
                                AppLog.v("GameUpdateUtil", "resVersionRemoteUrl：$resVersionRemoteUrl")
                                val resVersionRemote = ReadUtil.getTextWithRetry(resVersionRemoteUrl, 3)!!
                                AppLog.v("GameUpdateUtil", "resVersionRemote：$resVersionRemote")

                                // The text "404" stands for a missing remote file; a missing
                                // base.version shows its own dialog after this block.
                                if (baseVersionRemote != "404") {
                                    if (resVersionRemote == "404") {
                                        GameUpdateUtil.activity.runOnUiThread(MessageDialogRunnable("Server resource.version is Not Exist"))
                                        return
                                    }
                                    var baseLocal = ""
                                    if (baseVersionLocal != null) {
                                        // The pattern removes all whitespace, so " 12\n" becomes
                                        // "12" before the numeric compare.
                                        baseLocal = Regex("\\s*|\t|\r|\n").replace(baseVersionLocal, "")
                                    }
                                    var resLocal = ""
                                    if (resVersionLocal != null) {
                                        resLocal = Regex("\\s*|\t|\r|\n").replace(resVersionLocal, "")
                                    }
                                    val baseRemote = Regex("\\s*|\t|\r|\n").replace(baseVersionRemote, "")
                                    val resRemote = Regex("\\s*|\t|\r|\n").replace(resVersionRemote, "")
                                    // && binds tighter than ||: a base update happens when there
                                    // is no local version but a remote one, or when remote exceeds
                                    // local (for example "3" to "4"); non-numeric text throws into
                                    // the catch.
                                    if (baseLocal == "" && baseRemote != "" || baseRemote != "" && baseRemote.toInt() > baseLocal.toInt()) {
                                        GameUpdateUtil.baseZipUrl = updateUrl + "/base.zip?v=" + baseRemote
                                        // A new base clears the local resource version, which
                                        // forces the full all.zip below.
                                        resLocal = ""
                                    }
                                    // 为 true 时下载完整资源包 all.zip，否则按 upgrade.json 下载增量包
                                    var isAllZip: Boolean
                                    // Same rule for resources; an empty remote version never
                                    // updates, and an equal or lower remote version sets isAllZip
                                    // to false.
                                    if (resLocal == "" && resRemote != "" || resRemote != "" && resRemote.toInt() > resLocal.toInt()) {
                                        if (resLocal == "") {
                                            // The version query joins base and resource, for
                                            // example base "4" and resource "12" give
                                            // all.zip?v=412.
                                            GameUpdateUtil.resZipUrl = updateUrl + "/all.zip?v=" + baseRemote + resRemote
                                            isAllZip = true
                                        } else {
                                            val upgradeUrl = String.format(locale, "%s/upgrade.json?rnd=%s%s", updateUrl, System.currentTimeMillis().toString(), (Math.random() * 10000000).toString())
                                            val upgradeJson = ReadUtil.getTextWithRetry(upgradeUrl, 3)
                                            if (upgradeJson == null || upgradeJson == "404") {
                                                GameUpdateUtil.resZipUrl = updateUrl + "/all.zip?v=" + baseRemote + resRemote
                                                isAllZip = true
                                            } else {
                                                // upgrade.json maps an installed resource version to
                                                // a patch file, for example {"11":"patch_11.zip"}
                                                // with local "11" downloads
                                                // <updateUrl>/patch_11.zip.
                                                val patchName = JSON.parseObject(upgradeJson).getString(resLocal)
                                                if (patchName != null) {
                                                    GameUpdateUtil.resZipUrl = String.format(locale, "%s/%s", updateUrl, patchName)
                                                    isAllZip = false
                                                } else {
                                                    GameUpdateUtil.resZipUrl = updateUrl + "/all.zip?v=" + baseRemote + resRemote
                                                    isAllZip = true
                                                }
                                            }
                                        }
                                    } else {
                                        isAllZip = false
                                    }
                                    // Created before any download so GameUpdateUtil can write into
                                    // it.
                                    val localDirFile = File(localDir)
                                    if (!localDirFile.exists()) {
                                        localDirFile.mkdirs()
                                    }
                                    if (GameUpdateUtil.baseZipUrl != null || GameUpdateUtil.resZipUrl != null) {
                                        // Size data is fetched only when a download is planned; if
                                        // size.json is missing, the sizes stay unset and the URLs
                                        // are kept.
                                        val sizeUrl = String.format(locale, "%s/size.json?rnd=%f", updateUrl, Math.random())
                                        val sizeJson = ReadUtil.getTextWithRetry(sizeUrl, 3)
                                        if (sizeJson != null && sizeJson != "404") {
                                            val sizeDict = JSON.parseObject(sizeJson)
                                            // Declared non-null, so a missing "base" entry throws
                                            // here and ends in the failure dialog.
                                            val baseSize: String = sizeDict.getString("base")
                                            GameUpdateUtil.baseVersion = baseSize.toInt()
                                            // A full package needs an "all" entry and a patch
                                            // needs an entry keyed by resLocal; without it,
                                            // resZipUrl is cleared and no resource download
                                            // happens.
                                            if (isAllZip) {
                                                if (sizeDict.containsKey("all")) {
                                                    val allSize: String = sizeDict.getString("all")
                                                    GameUpdateUtil.resVersion = allSize.toInt()
                                                } else {
                                                    GameUpdateUtil.resZipUrl = null
                                                }
                                            } else if (sizeDict.containsKey(resLocal)) {
                                                val patchSize: String = sizeDict.getString(resLocal)
                                                GameUpdateUtil.resVersion = patchSize.toInt()
                                            } else {
                                                GameUpdateUtil.resZipUrl = null
                                            }
                                        }
                                    }
                                    // A base download takes priority and ends this method;
                                    // GameUpdateUtil continues from there.
                                    if (GameUpdateUtil.baseZipUrl != null) {
                                        AppLog.v("GameUpdateUtil", "开始更新 baseZip")
                                        GameUpdateUtil.downloadBase(localDir)
                                        return
                                    }
                                    if (GameUpdateUtil.resZipUrl != null) {
                                        AppLog.v("GameUpdateUtil", "开始更新 resZip")
                                        GameUpdateUtil.downloadResource(localDir)
                                        return
                                    }
                                    AppLog.v("GameUpdateUtil", "最新资源文件，无需更新")
                                    // Nothing to download, so GameUpdateUtil's done step runs
                                    // directly.
                                    GameUpdateUtil.onDownloadDone()
                                    return
                                }
                                GameUpdateUtil.activity.runOnUiThread(MessageDialogRunnable("Server base.version is Not Exist"))
                            } catch (e: Exception) {
                                GameUpdateUtil.activity.runOnUiThread(MessageDialogRunnable("Read Upgrade Config File Fail,Please Check NetWork！"))
                                StaticHelpers.logError(e, "updateGame33：", "GameUpdateUtil")
                            }
                        } else {
                            unzipResources()
                        }
                    }
                }
            } else {
                // Hands launch to SdkFactory with the saved state and parameters, skipping the
                // mode switch.
                SdkFactory(mActivity, savedInstanceState, mSdkParams)
            }
        } ?: run {
            showError(resources.getString(R.string.read_version_config_error))
        }
    }

    /**
     * Binds the views, sets the channel code and the shared SdkParams, then starts loading by one
     * of three channel-dependent paths.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.launch_new)
        // Immersive full screen applies only to the zhuodonghuawei literal.
        if ("heishi" == "zhuodonghuawei") {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        }
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // Must be set before any runnable or helper that reads mActivity.
        mActivity = this
        this.loadingRel = findViewById(R.id.loadingRel)
        this.progressBar = findViewById(R.id.progressBar)
        this.loadingMsgTv = findViewById(R.id.loadingMsgTv)
        this.savedInstanceState = savedInstanceState

        // Maps the build's channel literal to a short code; as written the first branch matches,
        // so the code is "BS".
        val mode = when {
            "heishi" == "heishi" -> "BS"
            "heishi" == "ruixing" -> "RX"
            "heishi" == "xx" -> "XX"
            "heishi" == "tianci" -> "TC"
            "heishi" == "tiancift" -> "TC"
            "heishi" == "tiancien" -> "TC"
            "heishi" == "zhuodong" -> "ZD"
            "heishi" == "zhuodonghuawei" -> "ZD"
            "heishi" == "honghu" || "heishi" == "hhweb" -> "HH"
            "heishi" == "huawei" -> "HW"
            "heishi" == "moya" -> "MY"
            "heishi" == "gosu" -> "GS"
            "heishi" == "dragongosu" -> "GS2"
            "heishi" == "vn" -> "VN"
            "heishi" == "tt55" -> "TT55"
            "heishi" == "kuaishou" -> "KS"
            "heishi" == "ludashi" -> "LDS"
            "heishi" == "jiuwan" -> "TL"
            "heishi" == "jiuwanpb" -> "TLPB"
            "heishi" == "jiuwanpbok" -> "OK"
            "heishi" == "iran" -> "YL"
            "heishi" == "myket" -> "YL"
            "heishi" == "chuanyin" -> "RX"
            "heishi" == "duole" -> "HH"
            "heishi" == "duoleEn" -> "SS"
            "heishi" == "beijilang" -> "BJL"
            "heishi" == "xinsheng" -> "XS"
            "heishi" == "wanzi" -> "WZ"
            "heishi" == "miaokun" -> "MK"
            else -> ""
        }
        // loadConfig uses this code for the properties file name and the
        // setting_<code>_Android.bin URL.
        SdkFactory.setChannelCode(mode)

        if (SdkParams.instance == null) {
            synchronized(SdkParams::class) {
                if (SdkParams.instance == null) SdkParams.instance = SdkParams()
            }
        }
        // Kept as mSdkParams; readServerConfig fills this same object through SdkParams.instance.
        this.mSdkParams = SdkParams.instance!!

        // These channels show a health notice for 1000 ms and need no permission step.
        if ("heishi" == "jiuwan" || "heishi" == "jiuwanpb" || "heishi" == "jiuwanpbok" || "heishi" == "wanzi") {
            val healthNotice = findViewById<RelativeLayout>(R.id.health_notice_rel)
            healthNotice.visibility = View.VISIBLE
            Timer().schedule(object : TimerTask() {
                override fun run() {
                    // TimerTask runs on the timer's thread, so hiding the view is posted to the UI
                    // thread while loadConfig gets its own worker thread.
                    runOnUiThread { healthNotice.visibility = View.GONE }
                    Thread { loadConfig() }.start()
                }
            }, 1000)
        } else {

            // Double-checked lazy creation of the shared permission helper.
            if (PermissionHelper.instance == null) {
                synchronized(PermissionHelper::class.java) {
                    if (PermissionHelper.instance == null) PermissionHelper.instance = PermissionHelper()
                }
            }
            val permissionHelper: PermissionHelper? = PermissionHelper.instance

            // The listener receives results from onRequestPermissionsResult; it is set before any
            // request so no result arrives without it.
            if (null != permissionHelper) {
                val permissionListener = PermissionResultListener(this@LaunchActivity)
                permissionHelper.listener = permissionListener
            }

            if ("heishi" == "jiuwan") {

                val granted = permissionHelper?.checkAndRequest(mActivity, storageAndPhonePermissions, PERMISSION_REQUEST_CODE)
                // A true result starts loading at once; otherwise loading waits for the system's
                // permission answer through the listener.
                if (granted!!) {

                    val loadThread = Thread(ChannelLoadRunnable(this))
                    loadThread.start()
                }
            } else if ("heishi" == "iran" || "heishi" == "miaokun" || "heishi" == "zhuodong" || "heishi" == "zhuodonghuawei") {

                // These channels start loading at once with no permission request.
                val loadThread = Thread(DirectLoadRunnable(this))
                loadThread.start()
            } else {

                val granted = permissionHelper?.checkAndRequest(mActivity, storagePermissions, PERMISSION_REQUEST_CODE)
                if (granted!!) {

                    val loadThread = Thread(PermissionLoadRunnable(this@LaunchActivity))
                    loadThread.start()
                }
            }
        }
    }


    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

    }

    override fun onStart() {
        super.onStart()

        AppLog.v(TAG, "onStart")
    }

    override fun onResume() {
        super.onResume()

        AppLog.v(TAG, "onResume")

        "heishi" == "wanzi"
    }

    override fun onPause() {
        super.onPause()

        AppLog.v(TAG, "onPause")
    }

    /**
     * Safe to call from worker threads because the label update is posted to the UI thread.
     */
    fun setLoadingMessage(message: String?) {
        mActivity.runOnUiThread(SetLoadingMessageTask(this@LaunchActivity, message))
    }

    /**
     * Posts the alert to the UI thread, so loaders can report failures from their own thread.
     */
    fun showError(message: String?) {
        mActivity.runOnUiThread(LaunchAlertRunnable(this@LaunchActivity, message))
    }


    override fun onStop() {
        super.onStop()

        AppLog.v(TAG, "onStop")
    }

    override fun onDestroy() {
        super.onDestroy()

        AppLog.v(TAG, "onDestroy")
    }

    override fun onBackPressed() {

        // super is not called, so the back key shows the quit dialog instead of closing the
        // screen.
        mActivity.runOnUiThread(LaunchQuitDialogRunnable(this))
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // With the literal as written this always forwards results; only a "jiuwan" build would
        // skip it.
        if ("heishi" != "jiuwan") {
            if (PermissionHelper.instance == null) {
                synchronized(PermissionHelper::class.java) {
                    if (PermissionHelper.instance == null) PermissionHelper.instance = PermissionHelper()
                }
            }
            val permissionHelper = PermissionHelper.instance
            if (null != permissionHelper) {
                // An empty result array, which Android sends when a request is interrupted, goes
                // to its own listener callback.
                if (grantResults.isEmpty()) permissionHelper.listener.onEmptyResult() else {
                    var allGranted = true
                    // One denial is enough: [GRANTED, DENIED] gives allGranted false.
                    for (result in grantResults) {
                        if (result == PackageManager.PERMISSION_DENIED) {
                            allGranted = false
                        }
                    }

                    permissionHelper.listener.onPermissionResult(requestCode, allGranted)
                }
            }

        }
    }
}
