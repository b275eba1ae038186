/*
 * Holds the logged-in user as plain fields for the game, filled by QGDataManager.buildUserData and
 * read only through getters. Nothing checks the values, and each unset field stays null or false.
 */
package com.torrora.android.sdk.bean;

/** The logged-in user as handed to the game (built by QGDataManager.buildUserData). */
public class QGUserData {
    private String uid;
    /**
     * Stored separately from uid, so the two can hold different values.
     */
    private String displayUid;
    private String userName;
    private String token;
    /**
     * guest, newUser and preReg are separate flags; none of them implies another.
     */
    private boolean guest;
    private boolean newUser;
    private boolean preReg;
    /**
     * Kept as the string it was given; no fixed set of values is checked here.
     */
    private String openType;

    public String getUid() { return uid; }
    public void setUid(String uid) { this.uid = uid; }
    public String getDisplayUid() { return displayUid; }
    public void setDisplayUid(String displayUid) { this.displayUid = displayUid; }
    public String getUserName() { return userName; }
    public void setUserName(String userName) { this.userName = userName; }
    public String getToken() { return token; }
    public void setToken(String token) { this.token = token; }
    public boolean isGuest() { return guest; }
    public void setGuest(boolean guest) { this.guest = guest; }
    public boolean isNewUser() { return newUser; }
    public void setNewUser(boolean newUser) { this.newUser = newUser; }
    public boolean isPreReg() { return preReg; }
    public void setPreReg(boolean preReg) { this.preReg = preReg; }
    public String getOpenType() { return openType; }
    public void setOpenType(String openType) { this.openType = openType; }
}
