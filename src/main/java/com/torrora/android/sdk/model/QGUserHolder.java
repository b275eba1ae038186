/*
 * Carries a login outcome code and an optional message to the game.
 */
package com.torrora.android.sdk.model;

/** Login outcome for SDKCallback.onLoginFinished: stateCode 1 = logged in, 2 = cancelled, 3 = failed. */
public class QGUserHolder {
    public static final int LOGIN_SUCCESS = 1;
    public static final int LOGIN_CANCEL = 2;
    public static final int LOGIN_FAILED = 3;

    private int stateCode;
    /**
     * HWLoginActivity passes null here for both success and cancel.
     */
    private String msg;

    public int getStateCode() { return stateCode; }
    public void setStateCode(int stateCode) { this.stateCode = stateCode; }
    public String getMsg() { return msg; }
    public void setMsg(String msg) { this.msg = msg; }
}
