/*
 * Runnable that sets its stored layout to GONE, so the view also stops taking layout space.
 */
package com.qualevel.game

import android.widget.RelativeLayout

/**
 * Hides the given layout.
 * */
class HideViewRunnable : Runnable {

    @JvmField
    val layout: RelativeLayout

    constructor(layout: RelativeLayout) {
        this.layout = layout
    }
    override fun run() {
        this.layout.visibility = RelativeLayout.GONE
    }
}
