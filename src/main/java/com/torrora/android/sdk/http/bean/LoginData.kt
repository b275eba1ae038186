/*
 * Login response parsed by Gson: auth token, user data and an optional tips string, kept intact by
 * @Keep.
 */
package com.torrora.android.sdk.http.bean

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class LoginData(
    @SerializedName("authToken") val authToken: String,
    @SerializedName("userData") val userData: UserData,
    @SerializedName("tips") val tips: String?,
)
