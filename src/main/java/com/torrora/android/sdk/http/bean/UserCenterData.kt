/*
 * User-center response parsed by Gson. The JSON keys phone, useWallet and amount map onto
 * properties with different names, and @Keep preserves the field names.
 */
package com.torrora.android.sdk.http.bean

import androidx.annotation.Keep

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

@Keep
data class UserCenterData(
    @SerializedName("nickName") val nickName: String,
    @SerializedName("isBindPhone") @JsonAdapter(BooleanTypeAdapter::class) val isBindPhone: Boolean,
    @SerializedName("phone") val phoneNum: String?,
    @SerializedName("regIp") val regIp: String?,
    @SerializedName("useWallet") @JsonAdapter(BooleanTypeAdapter::class) val showWallet: Boolean,
    @SerializedName("currency") val currency: String,
    @SerializedName("amount") val amountBalance: String
)
