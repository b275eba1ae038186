/*
 * Holds one ThirdInfo per linked account kind, filled by Gson. Gson's default policy matches each
 * field name to a JSON key exactly, so renaming a field here stops that binding from being read.
 */
package com.torrora.android.sdk.innerbean;

/** The user's third-party bindings (Gson bean of userData.bindInfo). */
public class BindInfo {
    private ThirdInfo bindFB;
    private ThirdInfo bindGoogle;
    private ThirdInfo bindEmail;
    private ThirdInfo bindVK;
    private ThirdInfo bindPlay;
    private ThirdInfo bindLine;
    private ThirdInfo bindTwitter;
    private ThirdInfo bindNaver;
    /**
     * Like every field in this class, this is null when its key is absent, and its getter returns
     * it unchecked.
     */
    private ThirdInfo bd94hi;
    private ThirdInfo bdTapTap;
    private ThirdInfo bdPPID;
    private ThirdInfo signApple;

    public ThirdInfo getBindFB() { return bindFB; }
    public ThirdInfo getBindGoogle() { return bindGoogle; }
    public ThirdInfo getBindEmail() { return bindEmail; }
    public ThirdInfo getBindVK() { return bindVK; }
    public ThirdInfo getBindPlay() { return bindPlay; }
    public ThirdInfo getBindLine() { return bindLine; }
    public ThirdInfo getBindTwitter() { return bindTwitter; }
    public ThirdInfo getBindNaver() { return bindNaver; }
    public ThirdInfo getBd94hi() { return bd94hi; }
    public ThirdInfo getBdTapTap() { return bdTapTap; }
    public ThirdInfo getBdPPID() { return bdPPID; }
    public ThirdInfo getSignApple() { return signApple; }
}
