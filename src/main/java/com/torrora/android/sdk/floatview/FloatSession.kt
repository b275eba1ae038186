package com.torrora.android.sdk.floatview

import com.torrora.android.sdk.http.bean.UserData
import com.torrora.android.sdk.manager.QGDataManager

/** The float icon's session: the logged-in user, null before login and after logout. */
object FloatSession {
    /**
     * Read again on every access, so a logout shows at once; there is no stored copy.
     */
    val current: UserData?
        get() = QGDataManager.userData
}
