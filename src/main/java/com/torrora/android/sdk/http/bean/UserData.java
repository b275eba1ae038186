/*
 * Holder that Gson fills from the login answer's user fields. After parsing, only username, the
 * guest flag and bindInfo can be changed.
 */
package com.torrora.android.sdk.http.bean;

import com.torrora.android.sdk.innerbean.BindInfo;

/** The user of the login answer (Gson bean of data.userData). */
public class UserData {
    private String uid;
    private String displayUid;
    private String username;
    private String token;
    /**
     * The boolean flags stay false when the answer leaves their keys out.
     */
    private boolean isGuest;
    private boolean isNewUser;
    private boolean isPreRegister;
    private String openType;
    /**
     * Null when the answer has no bindInfo, so callers of getBindInfo must check it.
     */
    private BindInfo bindInfo;

    public String getUid() { return uid; }
    public String getDisplayUid() { return displayUid; }
    public String getUsername() { return username; }
    public void setUsername(String username) { this.username = username; }
    public String getToken() { return token; }
    public boolean isGuest() { return isGuest; }
    public void setGuest(boolean guest) { this.isGuest = guest; }
    public boolean isNewUser() { return isNewUser; }
    public boolean isPreRegister() { return isPreRegister; }
    public String getOpenType() { return openType; }
    public BindInfo getBindInfo() { return bindInfo; }
    public void setBindInfo(BindInfo bindInfo) { this.bindInfo = bindInfo; }
}
