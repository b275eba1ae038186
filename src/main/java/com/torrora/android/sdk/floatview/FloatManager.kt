/*
 * Shows a floating icon over the SDK activity in a whole form and, after three seconds without
 * interaction, swaps it for a half form docked at a screen edge. createWholeView builds the whole
 * view at the saved positionX/positionY under tag "1" and registers callbacks through
 * WholeShowCallbacks. A successful create sets showState to WHOLE_SHOWING and posts message 1 on a
 * main-looper handler. Clicks and drag ends restart that 3000 ms timer, a touch down cancels it,
 * and a drag end stores the view's screen location. When message 1 fires, the handler builds the
 * half view under tag "2". logout and restoreWholeView cancel or clear state and set showState
 * back to NO_SHOWING, which createWholeView requires before it builds anything.
 */
package com.torrora.android.sdk.floatview

import android.app.Activity
import android.content.Context
import android.graphics.Point
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import com.torrora.android.sdk.R
import com.torrora.android.sdk.SdkCore
import com.torrora.android.sdk.core.FloatListener
import com.torrora.android.sdk.manager.FloatIconInvokeView
import com.torrora.android.sdk.manager.FloatShowState
import com.torrora.android.sdk.manager.HalfFloatCallbacks
import com.torrora.android.sdk.utils.log.QGLog

object FloatManager {
    /**
     * Last anchor of the float in screen pixels; reset and SaveAnchor write it, and both the whole
     * and the half view are placed from it.
     */
    @JvmField var positionX = 0
    @JvmField var positionY = 0

    /**
     * Gates createWholeView, which builds only while this is NO_SHOWING, so any path that
     * re-creates the view must reset it first.
     */
    @JvmField var showState = FloatShowState.NO_SHOWING

    @JvmField var clickListener: View.OnClickListener? = null
    /** Told which menu item was clicked (set by QuickGameManager.showFloatView). */
    @JvmField var menuListener: FloatListener? = null

    fun setClickListener(listener: View.OnClickListener) {
        clickListener = listener
    }

    /**
     * Clears all float views through logout, then anchors at the left edge a third of the way down
     * the real display height, so a 2400-pixel-tall display gives positionY 800.
     */
    fun reset() {
        log("reset")
        logout()
        positionX = 0
        val context = SdkCore.getInstance().activity
        val point = Point()
        (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getRealSize(point)
        positionY = point.y / 3
    }

    fun log(message: String) {
        if (QGLog.getDebugMod()) {
            Log.d("QGFloatManager", message)
        }
    }

    fun createWholeView(activity: Activity) {
        log("createWholeView $positionX $positionY")
        // A second call while WHOLE_SHOWING returns here, so repeated calls do not stack views.
        if (FloatSession.current == null || showState != FloatShowState.NO_SHOWING) {
            log("createWholeView return")
            return
        }
        elnedor.actressmisstranslation.elnedor.elnedor_2(activity).apply {
            prophagesplant(elnedor.actressmisstranslation.elnedor.actressmisstranslation.fogseatcinema_2.RESULT_HORIZONTAL)
            fogseatcinema.graspchildhoodloaf = true
            elnedor(Gravity.START, positionX, positionY)
            fogseatcinema(R.layout.qg_layout_floating_view, FloatIconInvokeView.INSTANCE)
            // Tag "1" is the one logout and the message-1 handler pass when they act on the whole
            // view.
            fogseatcinema.prophagesplant_4 = "1"
            hyperphagiaspartneryourself(WholeShowCallbacks::registerCallbacks)
            slaverychild()
        }
    }

    fun logout() {
        log("logout")
        // Dropping the pending message first keeps the timer from building a half view after
        // logout.
        handler.removeMessages(1)
        elnedor.actressmisstranslation.elnedor.prophagesplant.successiveidealaccuracy.elnedor.apply {
            prophagesplant(false, "1", false)
            fogseatcinema("1", true)
            fogseatcinema("2", true)
            fogseatcinema("3", true)
        }
        showState = FloatShowState.NO_SHOWING
    }

    /**
     * showState must be NO_SHOWING before createWholeView runs, or its guard would return without
     * showing anything.
     */
    fun restoreWholeView(activity: Activity, tag: String) {
        elnedor.actressmisstranslation.elnedor.prophagesplant.successiveidealaccuracy.elnedor.apply {
            prophagesplant(false, tag, false)
            fogseatcinema(tag, true)
        }
        showState = FloatShowState.NO_SHOWING
        createWholeView(activity)
    }

    private object WholeClick {
        fun onWholeClick(view: View) {
            log("whole show")
            showState = FloatShowState.WHOLE_SHOWING
            handler.removeMessages(1)
            // Removing before sending keeps one pending message, so the half view appears 3000 ms
            // after the last click.
            handler.sendEmptyMessageDelayed(1, 3000)
        }
    }

    private object WholeShowCallbacks {
        fun registerCallbacks(receiver: elnedor.actressmisstranslation.elnedor.similarlycircuitax.elnedor_2.elnedor_3) {
            receiver.fogseatcinema(CreateResult::onCreateResult)
            receiver.prophagesplant(WholeClick::onWholeClick)
            receiver.elnedor(TouchDown::onTouchDown)
            receiver.hyperphagiaspartneryourself = SaveAnchor::saveAnchorPosition
        }
    }

    private object SaveAnchor {
        fun saveAnchorPosition(view: View) {
            log("dragEnd")
            val location = IntArray(2)
            view.getLocationOnScreen(location)
            positionX = location[0]
            positionY = location[1]
            handler.removeMessages(1)
            // A drag end restarts the same 3000 ms countdown that TouchDown cancelled when the
            // drag began.
            handler.sendEmptyMessageDelayed(1, 3000)
        }
    }

    private object TouchDown {
        fun onTouchDown(view: View, event: MotionEvent) {
            // Only ACTION_DOWN cancels the timer, and nothing here restarts it; a click or a drag
            // end does.
            if (event.action == MotionEvent.ACTION_DOWN) {
                log("touch ACTION_DOWN")
                handler.removeMessages(1)
            }
        }
    }

    private object CreateResult {
        fun onCreateResult(result: Boolean, tag: String?, view: View?) {
            log("whole create result: $result")
            if (result) {
                showState = FloatShowState.WHOLE_SHOWING
                // The timer starts only on success; after a failed create, showState stays
                // unchanged and no half view follows.
                handler.sendEmptyMessageDelayed(1, 3000)
            }
        }
    }

    /**
     * Bound to the main looper, so the view work in handleMessage runs on the UI thread.
     */
    private val handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                // Replaces the whole float view with the half-hidden one
                1 -> {
                    // Drops any duplicate queued message 1 so one firing does not build a second
                    // half view.
                    removeMessages(1)
                    val activity = SdkCore.getInstance().activity
                    if (activity != null) {
                        log("createHalfView $positionX $positionY")
                        val width = elnedor.actressmisstranslation.elnedor.successiveidealaccuracy.displayWidth(activity)
                        // Views left beyond the middle of the screen dock on the right edge
                        var dockRight = false
                        // With width 1080 the midpoint is 540, so positionX 700 docks right and x
                        // becomes 1080 minus half of 55 dp in pixels, about 998 on a 3x-density
                        // screen.
                        if (positionX > width / 2) {
                            dockRight = true
                        }
                        elnedor.actressmisstranslation.elnedor.elnedor_2(activity).apply {
                            prophagesplant(elnedor.actressmisstranslation.elnedor.actressmisstranslation.fogseatcinema_2.RESULT_HORIZONTAL)
                            fogseatcinema.graspchildhoodloaf = true
                            elnedor(Gravity.START,
                                if (dockRight)
                                    width - elnedor.prophagesplant.elnedor.SdkHelpers.dp2px(
                                        activity,
                                        55f
                                    ) / 2
                                else positionX,
                                positionY)
                            fogseatcinema(R.layout.qg_layout_hide_float, { view ->
                                if (dockRight) view?.rotation = 180f
                            })
                            fogseatcinema.hyperphagiaspartneryourself = false
                            fogseatcinema.prophagesplant_4 = "2"
                            hyperphagiaspartneryourself(HalfFloatCallbacks(activity))
                            slaverychild()
                        }
                    } else {
                        // Without an activity no half view is built, so the state drops to
                        // NO_SHOWING and the next createWholeView passes its guard.
                        showState = FloatShowState.NO_SHOWING
                    }
                    // The whole view is hidden only after the half view has been requested, and
                    // this also happens when no activity is held, which leaves no float view
                    // showing until createWholeView shows it again.
                    elnedor.actressmisstranslation.elnedor.prophagesplant.successiveidealaccuracy.elnedor.fogseatcinema("1", true)
                }
            }
        }
    }
}
