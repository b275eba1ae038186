/*
 * Runnable whose run calls loadConfig on the held LaunchActivity.
 */
package com.qualevel.game

class LaunchActivityTask(@JvmField val activity: LaunchActivity) : Runnable {

    override fun run() {
        activity.loadConfig()
    }
}
