/*
 * Keeps the signed-in user's session in static fields, so every caller shares one session, and
 * converts it into public result objects. parseLoginData fills authToken, userData and tips from a
 * JSON login response, records the login type and, for a new user, reports a registration to
 * tracking and to the register callback. buildUserData and buildBindInfo read userData to build
 * QGUserData and QGUserBindInfo. hasAuthToken requires both a user and a non-empty token.
 * clearUser drops the user but keeps authToken.
 */
package com.torrora.android.sdk.manager;

import android.util.Log;

import com.google.gson.Gson;
import com.torrora.android.sdk.QuickGameManager;
import com.torrora.android.sdk.bean.QGUserBindInfo;
import com.torrora.android.sdk.bean.QGUserData;
import com.torrora.android.sdk.core.CallbackRegistry;
import com.torrora.android.sdk.http.bean.LoginData;
import com.torrora.android.sdk.http.bean.NoticeBean;
import com.torrora.android.sdk.http.bean.UserCenterData;
import com.torrora.android.sdk.http.bean.UserData;
import com.torrora.android.sdk.innerbean.BindInfo;
import com.torrora.android.sdk.innerbean.ThirdInfo;
import com.torrora.android.sdk.store.LocalCache;
import com.torrora.android.sdk.store.login.LoginTypeRecorder;
import com.torrora.android.sdk.tracking.EventTracker;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public final class QGDataManager {

    public static String storedValue = "";

    public static UserCenterData userCenterData;

    public static String extraValue = "";

    public static UserData userData;

    public static String authToken;

    public static String tips;

    /**
     * clearUser sets this back to false along with the user fields.
     */
    public static boolean loggedIn;

    public static final QGDataManager INSTANCE = new QGDataManager();

    public static LocalCache localCache = new LocalCache();

    /**
     * Starts as Kotlin's shared EmptyList instead of null, so reading it before anything is stored
     * gives an empty list.
     */
    public static List<? extends NoticeBean> notices = EmptyList.INSTANCE;

    public static String cachedValue = "";

    public static String pendingValue = "";

    /** The agreement texts of /v1/system/getAgreement (fetched by init) and the agreement page URL. */
    public static String agreement;

    public static String privacy;

    public static String agreementUrl;

    /**
     * After this call hasAuthToken returns false and buildUserData returns null, because userData
     * is null, even though authToken is kept.
     */
    public final void clearUser() {
        userData = null;
        tips = null;
        userCenterData = null;
        loggedIn = false;
    }

    /**
     * Copies every non-null third-party binding from userData into a new QGUserBindInfo. With no
     * user or no bind info, the result keeps its defaults instead of being null. Each provider is
     * handled on its own, so a missing entry leaves only that provider's fields unset.
     */
    public final QGUserBindInfo buildBindInfo() {
        QGUserBindInfo result = new QGUserBindInfo();
        UserData userData = QGDataManager.userData;
        if (userData != null) {
            BindInfo bindInfo = userData.getBindInfo();
            if (bindInfo != null) {
                ThirdInfo bindFB = bindInfo.getBindFB();
                if (bindFB != null) {
                    result.setBindFacebook(bindFB.isBind());
                    result.setFbAccountName(bindFB.getOtherAccountName());
                }
                ThirdInfo bindGoogle = bindInfo.getBindGoogle();
                if (bindGoogle != null) {
                    result.setBindGoogle(bindGoogle.isBind());
                    result.setGoogleAccountName(bindGoogle.getOtherAccountName());
                }
                ThirdInfo bindEmail = bindInfo.getBindEmail();
                if (bindEmail != null) {
                    result.setBindEmail(bindEmail.isBind());
                    result.setEmailAccountName(bindEmail.getOtherAccountName());
                }
                ThirdInfo bindVK = bindInfo.getBindVK();
                if (bindVK != null) {
                    result.setBindVk(bindVK.isBind());
                    result.setVkAccountName(bindVK.getOtherAccountName());
                }
                ThirdInfo bindPlay = bindInfo.getBindPlay();
                if (bindPlay != null) {
                    result.setBindPlay(bindPlay.isBind());
                    result.setPlayAccountName(bindPlay.getOtherAccountName());
                }
                ThirdInfo bindLine = bindInfo.getBindLine();
                if (bindLine != null) {
                    result.setBindLine(bindLine.isBind());
                    result.setLineAccountName(bindLine.getOtherAccountName());
                }
                ThirdInfo bindTwitter = bindInfo.getBindTwitter();
                if (bindTwitter != null) {
                    result.setBindTwitter(bindTwitter.isBind());
                    result.setTwitterAccountName(bindTwitter.getOtherAccountName());
                }
                ThirdInfo bindNaver = bindInfo.getBindNaver();
                if (bindNaver != null) {
                    result.setBindNaver(bindNaver.isBind());
                    result.setNaverAccountName(bindNaver.getOtherAccountName());
                }
                ThirdInfo bd94hi = bindInfo.getBd94hi();
                if (bd94hi != null) {
                    // For this binding only the flag is copied; no account name is set.
                    result.setBind94Hi(bd94hi.isBind());
                }
                ThirdInfo bdTapTap = bindInfo.getBdTapTap();
                if (bdTapTap != null) {
                    result.setBindTapTap(bdTapTap.isBind());
                    result.setTapTapAccountName(bdTapTap.getOtherAccountName());
                }
                ThirdInfo bdPPID = bindInfo.getBdPPID();
                if (bdPPID != null) {
                    result.setBindPPID(bdPPID.isBind());
                    result.setPpidAccountName(bdPPID.getOtherAccountName());
                }
                ThirdInfo signApple = bindInfo.getSignApple();
                if (signApple != null) {
                    result.setBindApple(signApple.isBind());
                    result.setAppleAccountName(signApple.getOtherAccountName());
                }
            }
        }
        return result;
    }

    /**
     * Returns true only when a user is stored and the token is neither null nor empty. For
     * example, a stored user with authToken "" gives false.
     */
    public final boolean hasAuthToken() {
        if (userData != null) {
            String token = authToken;
            if (token != null && token.length() > 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * unit is set only inside the user branch, so it works as a flag: with no stored user the
     * method returns null instead of an empty QGUserData.
     */
    public final QGUserData buildUserData() {
        QGUserData result = new QGUserData();
        UserData userData = QGDataManager.userData;
        Unit unit = null;
        if (userData != null) {
            result.setUid(userData.getUid());
            result.setDisplayUid(userData.getDisplayUid());
            result.setUserName(userData.getUsername());
            result.setToken(userData.getToken());
            result.setGuest(userData.isGuest());
            result.setNewUser(userData.isNewUser());
            result.setPreReg(userData.isPreRegister());
            String openType = userData.getOpenType();
            // Without a usable open type, fall back to the guest or the default account type
            if ((openType == null || openType.length() == 0) || Intrinsics.areEqual(userData.getOpenType(), "0")) {
                if (userData.isGuest()) {
                    result.setOpenType("1");
                } else {
                    result.setOpenType("13");
                }
            } else {
                result.setOpenType(userData.getOpenType().toString());
            }
            unit = Unit.INSTANCE;
        }
        if (unit == null) {
            return null;
        }
        return result;
    }

    /**
     * Parses dataStr as LoginData with Gson and returns true unless something in the try block
     * throws. In that case it logs a warning and returns false. i is passed to
     * LoginTypeRecorder.record.
     */
    public final boolean parseLoginData(String dataStr, int i) {
        Intrinsics.checkNotNullParameter(dataStr, "dataStr");
        try {
            LoginData loginData = new Gson().fromJson(dataStr, LoginData.class);
            // Gson returns null for an empty string. In that case the earlier session values are
            // kept, yet i is still recorded and the method returns true.
            if (loginData != null) {
                authToken = loginData.getAuthToken();
                userData = loginData.getUserData();
                tips = loginData.getTips();
            }
            // Recording happens before the new-user check, so it runs on every parse that does not
            // throw.
            LoginTypeRecorder.INSTANCE.record(i);
            UserData user = userData;
            // A registration is reported only for users flagged as new: tracking first, then the
            // optional register callback with the uid and username.
            if (user != null) {
                if (user.isNewUser()) {
                    String uid = user.getUid();
                    String username = user.getUsername();
                    String openType = user.getOpenType();
                    Log.d("QGDataManager", "new User:" + uid + " " + openType);
                    // stringPlus with an empty prefix turns a null open type into the text "null".
                    EventTracker.trackRegister(uid, username, Intrinsics.stringPlus("", openType));
                    QuickGameManager.RegisterCallback registerCallback = CallbackRegistry.registerCallback;
                    if (registerCallback != null) {
                        registerCallback.succeed(uid, username);
                    }
                }
            }
            return true;
        } catch (Exception e) {
            Log.w("QGDataManager", Intrinsics.stringPlus("parseLoginData ", e.getMessage()));
            return false;
        }
    }
}
