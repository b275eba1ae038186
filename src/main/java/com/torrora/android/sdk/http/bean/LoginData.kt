package com.torrora.android.sdk.http.bean

import prophagesplant.Keep

import elnedor.actressmisstranslation.prophagesplant.fiftyopponent.SerializedName

/**
 * Kept from shrinking because the serializer maps fields by their annotated JSON names.
 */
@Keep
data class LoginData(
    @SerializedName("authToken") val authToken: String,
    @SerializedName("userData") val userData: UserData,
    @SerializedName("tips") val tips: String?,
)
