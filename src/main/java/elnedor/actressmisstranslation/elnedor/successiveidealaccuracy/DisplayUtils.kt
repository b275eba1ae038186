/*
 * Works out screen sizes and how much room the system navigation bar really takes.
 * navigationBarSpace starts from the platform's bar height and assumes the bar is shown. Vendor
 * settings that report gesture navigation or a hidden bar clear that assumption, and so do real
 * and usable display metrics that show no room reserved. displayWidth subtracts that space in
 * landscape, where the bar sits at the side. getSystemProperty is read only to detect one vendor
 * UI by its version name.
 */
@file:JvmName("DisplayUtils")

package elnedor.actressmisstranslation.elnedor.successiveidealaccuracy

import android.content.Context
import android.content.res.Configuration
import android.graphics.Point
import android.os.Build
import android.provider.Settings
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.WindowManager

import elnedor.actressmisstranslation.elnedor.slaverychild.prophagesplant.getSystemProperty

/**
 * 获取系统导航栏高度资源值
 */
fun navigationBarHeight(context: Context): Int {
    val resources = context.resources
    // getIdentifier returns 0 when the framework defines no such dimen, so the result falls back
    // to 0 rather than looking up an invalid resource.
    val resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android")
    return if (resourceId > 0) resources.getDimensionPixelSize(resourceId) else 0
}

/**
 * 获取屏幕宽度，横屏时减去导航栏占用的宽度
 */
fun displayWidth(context: Context): Int {
    val wm = context
        .getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val displayMetrics = DisplayMetrics()
    // Real metrics include system decoration areas, so widthPixels is the full width in the
    // current rotation; e.g. 2340 wide with a 130 bar in landscape returns 2210.
    wm.defaultDisplay
        .getRealMetrics(displayMetrics)
    return if (context.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
        displayMetrics.widthPixels
    } else {
        displayMetrics.widthPixels - navigationBarSpace(
            context
        )
    }
}

/**
 * 获取屏幕真实尺寸
 */
fun realScreenSize(context: Context): Point {
    val point = Point()
    val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    // getRealSize fills the point in place with the full display size, without subtracting any
    // bars.
    windowManager.defaultDisplay.getRealSize(point)
    return point
}

/**
 * 获取当前实际显示的导航栏高度，未显示时返回0
 */
fun navigationBarSpace(context: Context): Int {
    // result means "the bar takes space"; each check below can only clear it, and the height is
    // looked up again at the end.
    var result = navigationBarHeight(context) != 0
    //华为 可能隐藏了 不显示虚拟按键
    if (result && (Build.MANUFACTURER.startsWith(
            "HUAWEI"
        ) &&
                Settings.Global.getInt(context.contentResolver, "navigationbar_is_min", 0) != 0)
    ) {
        // A missing setting reads as the default 0, so the bar stays counted unless the vendor
        // flag is set; the same holds for the two checks below.
        result = false
    }

    //MIUI全面屏手势时，也需要判断
    if (result && !TextUtils.isEmpty(getSystemProperty("ro.miui.ui.version.name")) &&
        Settings.Global.getInt(context.contentResolver, "force_fsg_nav_bar", 0) != 0
    ) {
        result = false
    }
    //vivo 开启手势导航时不显示虚拟按键
    if (result && (Build.MANUFACTURER.startsWith(
            "VIVO"
        ) || Build.MANUFACTURER.startsWith(
            "vivo"
        )) &&
        Settings.Secure.getInt(context.contentResolver, "navigation_gesture_on", 0) != 0
    ) {
        result = false
    }

    //屏幕的高度比用户有效区域的高度+虚拟按键高度大，就代表虚拟按键已经显示
    if (result) {
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = windowManager.defaultDisplay
        val displayRealHeight: Int
        val displayRealWidth: Int
        val metrics = DisplayMetrics()
        // Real metrics cover the whole panel while getMetrics gives the area left to apps, so
        // their difference in each direction is the room a visible bar takes.
        display.getRealMetrics(metrics)
        displayRealHeight = metrics.heightPixels
        displayRealWidth = metrics.widthPixels
        val displayMetrics = DisplayMetrics()
        display.getMetrics(displayMetrics)
        val displayHeightWithOutNavigationBarHeight = displayMetrics.heightPixels
        val displayWidthWithOutNavigationBarWidth = displayMetrics.widthPixels
        // If the usable height plus the bar height exceeds the real height, the bar cannot be
        // taking space at the bottom, e.g. 2340 real, 2340 usable, bar 130 gives 2470 > 2340; it
        // is hidden only when the same holds for the width (the bar's side in landscape).
        if (navigationBarHeight(context) + displayHeightWithOutNavigationBarHeight > displayRealHeight
            && navigationBarHeight(context) + displayWidthWithOutNavigationBarWidth > displayRealWidth) {
            result = false
        }
        // A bar that reserves nothing leaves real and usable sizes equal in both directions, e.g.
        // 1080x2340 for each, so it is not counted.
        if (result && displayRealWidth - displayWidthWithOutNavigationBarWidth <= 0
            && displayRealHeight - displayHeightWithOutNavigationBarHeight <= 0
        ) {
            result = false
        }
    }
    return if (result) navigationBarHeight(context) else 0
}
