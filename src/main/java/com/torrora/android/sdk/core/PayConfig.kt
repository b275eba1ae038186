package com.torrora.android.sdk.core

import com.torrora.android.sdk.innerbean.PayType

/** The pay types answer of the current order: the channel code and the discount rows. */
internal class PayData(@JvmField var channelCode: String = "", @JvmField var payTypes: List<PayType>? = null)

internal object PayConfig {
    @JvmField
    var payData = PayData()
}
