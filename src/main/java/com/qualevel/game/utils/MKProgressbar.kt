package com.qualevel.game.utils

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar

/** The launcher's progress bar type: a plain ProgressBar (the update progress sets it in percent). */
class MKProgressbar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ProgressBar(context, attrs)
