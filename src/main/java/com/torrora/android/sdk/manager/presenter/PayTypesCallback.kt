/*
 * Callback for the pay types request. On success it rebuilds PayConfig.payData from the reply and
 * then hands the raw reply to the presenter's view. On failure it passes the error text on.
 */
package com.torrora.android.sdk.manager.presenter

import com.torrora.android.sdk.core.PayConfig
import com.torrora.android.sdk.core.PayData
import com.torrora.android.sdk.innerbean.PayType
import com.torrora.android.sdk.network.RequestCallback
import com.torrora.android.sdk.network.RequestError
import org.json.JSONObject

/** Reads the pay types reply (data.channelCode, data.payTypes[{showName, params}]) into PayConfig.payData. */
class PayTypesCallback(private val presenter: PayMethodsPresenter) : RequestCallback<JSONObject> {
    override fun onSuccess(result: JSONObject) {
        // A missing data object is treated as empty, which leaves no pay types.
        val data = result.optJSONObject("data") ?: JSONObject()
        val rows = data.optJSONArray("payTypes")
        val payTypes = ArrayList<PayType>()
        // A null rows array gives zero passes, so the !! below only runs when rows is non-null.
        for (i in 0 until (rows?.length() ?: 0)) {
            val row = rows!!.getJSONObject(i)
            payTypes.add(PayType(row.optString("showName"), row.optString("params")))
        }
        PayConfig.payData = PayData(data.optString("channelCode"), payTypes)
        // If the view is gone, nothing is told, but payData has already been replaced.
        presenter.value?.onPayMethods(result)
    }

    override fun onFailed(error: RequestError) {
        // A null error message reaches the view as an empty string.
        presenter.value?.onPayError(error.message ?: "")
    }
}
