/*
 * Holds the state the SDK integration shares: the host activity, the launch extras, the SdkParams,
 * and the adapter and lifecycle built from them. Construction runs initParams, which creates a
 * QuickGameSdk adapter and gives it the product id map and prefix before passing the extra params
 * to setInitParams. resolveLanguage chooses a language from the stored preference, the languages
 * listed in clientParams and the device locale. The companion's channelCode is shared by every
 * instance and changes the language fallback.
 */
package elnedor.similarlycircuitax.elnedor.piercecookcompose

import android.app.Activity
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log

import elnedor.similarlycircuitax.elnedor.piercecookcompose.separatelater.QuickGameLifecycle
import elnedor.similarlycircuitax.elnedor.piercecookcompose.separatelater.QuickGameSdk
import elnedor.similarlycircuitax.elnedor.sichhodograph.StringPreference
import elnedor.similarlycircuitax.elnedor.sichhodograph.AppLog

/**
 * SDK工厂类
 */
class SdkFactory(activity: Activity, extras: Bundle?, sdkParams: SdkParams) {
    @JvmField
    val tag = "SdkFactory"

    /**
     * 默认语种配置属性
     */
    @JvmField
    val defaultLanguagePref = StringPreference(activity, "defaultLanguage", "")
    /**
     * Reads go through the StringPreference delegate, so a value saved there overrides everything
     * resolveLanguage would otherwise work out.
     */
    val defaultLanguage: String by defaultLanguagePref

    /**
     * 当前使用的SDK版本
     */
    @JvmField
    val sdkVersion = "20200418"

    @JvmField
    var activity: Activity? = null
    var extras: Bundle? = null
    @JvmField
    var sdkParams: SdkParams? = null
    @JvmField
    var sdkAdapter: SdkAdapter? = null
    var lifecycle: ActivityLifecycle? = null

    //当前使用的语种
    @JvmField
    var localLanguage: String? = null

    // the login check's answer, sent to the game as thirdParams
    @JvmField
    var loginCheckResult: String? = null
    var supportedLanguage: String? = null

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so this block must
     * stay below the fields set to null above; otherwise those initializers would run later and
     * wipe what initParams assigned.
     */
    init {
        initParams(activity, extras, sdkParams)
    }

    /**
     * 初始化参数
     */
    private fun initParams(
        activity: Activity,
        extras: Bundle?,
        sdkParams: SdkParams
    ) {
        this.activity = activity
        this.extras = extras
        this.sdkParams = sdkParams
        val helper = QuickGameSdk(this, activity)
        this.sdkAdapter = helper
        this.lifecycle = QuickGameLifecycle(this.activity)

        helper.run {
            gameParams = this@SdkFactory.sdkParams!!.productIdMap
            goodsIdPrefix = this@SdkFactory.sdkParams!!.productPrefix
        }
        // Runs after gameParams and goodsIdPrefix are set on the adapter, so initialisation
        // already sees the product settings.
        sdkAdapter!!.setInitParams(this.sdkParams!!.extra)
    }

    /**
     * Any exception, such as clientParams with a missing lang key, is printed and the method falls
     * through to localLanguage, which can still be null.
     */
    fun resolveLanguage(): String? {
        if (defaultLanguage.isNotEmpty())
            return defaultLanguage

        try {
            val localLanguages = sdkParams!!.clientParams

            if (localLanguages != null && localLanguages.containsKey("supportLang")) {
                //手机自身的语言
                val language = activity!!.resources.configuration.locale.language
                AppLog.v(tag, "本地手机系统设置语言：$language")
                if (channelCode == "BJL")
                    // For this one channel, a device language starting with zh gives cn and any
                    // other gives en; that value is returned only when no supported entry matches.
                    localLanguage = if (language.startsWith("zh")) "cn" else "en"

                val languages = localLanguages.getJSONArray("supportLang")
                if (languages.size > 0) {
                    for (i in 0 until languages.size) {
                        val tempLanguage = languages.getJSONObject(i).getString("lang")
                        // The match is a substring test on the device language code, e.g. device
                        // "zh" with entries "en" and "zh" returns "zh", and the first match in
                        // list order wins.
                        if (language.contains(tempLanguage))
                            return tempLanguage
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return localLanguage
    }

    /**
     * 显示消息提示框
     */
    fun showMessage(message: String) {
        activity?.run {
            if (isDestroyed)
                return@run

            // The dialog is posted to the UI thread, so callers may be on any thread; nothing is
            // shown when the activity is null or destroyed.
            runOnUiThread(MessageDialogTask(this, message))
        }
    }

    fun isDragonBall(activity: Activity): Boolean{
        try {
            val ai = activity.packageManager.getApplicationInfo(activity.packageName, PackageManager.GET_META_DATA);
            // A missing key or missing metadata bundle throws, and the catch below turns that into
            // false.
            val projectName = ai.metaData.getString("project_name")!!
            return projectName == "DragonBall"
        } catch (e: Exception) {
            Log.e(tag, "project name is not valid")
        }

        return false
    }

    companion object {
        /**
         * Stored on the companion, so one value serves every SdkFactory and must be set before
         * resolveLanguage runs for the channel check to apply.
         */
        @JvmField
        var channelCode: String = ""

        // the channel code ("BS"), set by LaunchActivity
        @JvmStatic
        fun setChannelCode(code: String) {
            channelCode = code
        }
    }
}
