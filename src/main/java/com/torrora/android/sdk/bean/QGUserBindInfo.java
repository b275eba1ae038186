/*
 * Holds, for each third-party sign-in type, a flag saying whether the current user has bound it,
 * and for most types the name of the bound account. There are twelve flags but only eleven names,
 * because 94Hi has no name field. Each flag defaults to false and each name to null until
 * QGDataManager.buildBindInfo or another caller sets them. The getters and setters do no checks,
 * so a flag and its name are not kept consistent with each other.
 */
package com.torrora.android.sdk.bean;

/** The current user's third-party bindings as handed to the game (QGDataManager.buildBindInfo). */
public class QGUserBindInfo {
    /**
     * A false flag with a null name is what an unbound type looks like by default.
     */
    private boolean bindFacebook;
    /**
     * The Facebook name field is called fbAccountName, while the other types spell out their
     * names.
     */
    private String fbAccountName;
    private boolean bindGoogle;
    private String googleAccountName;
    private boolean bindEmail;
    private String emailAccountName;
    private boolean bindVk;
    private String vkAccountName;
    /**
     * Play and PPID follow the same flag-and-name pattern as the other types.
     */
    private boolean bindPlay;
    private String playAccountName;
    private boolean bindLine;
    private String lineAccountName;
    private boolean bindTwitter;
    private String twitterAccountName;
    private boolean bindNaver;
    private String naverAccountName;
    /**
     * This is the only type with a flag but no account name field, so the game can learn only
     * whether it is bound.
     */
    private boolean bind94Hi;
    private boolean bindTapTap;
    private String tapTapAccountName;
    private boolean bindPPID;
    private String ppidAccountName;
    private boolean bindApple;
    private String appleAccountName;

    /**
     * A setter can set a flag to true while its name stays null, or set a name while the flag
     * stays false; callers must set both.
     */
    public boolean isBindFacebook() { return bindFacebook; }
    public void setBindFacebook(boolean bind) { this.bindFacebook = bind; }
    public String getFbAccountName() { return fbAccountName; }
    public void setFbAccountName(String name) { this.fbAccountName = name; }
    public boolean isBindGoogle() { return bindGoogle; }
    public void setBindGoogle(boolean bind) { this.bindGoogle = bind; }
    public String getGoogleAccountName() { return googleAccountName; }
    public void setGoogleAccountName(String name) { this.googleAccountName = name; }
    public boolean isBindEmail() { return bindEmail; }
    public void setBindEmail(boolean bind) { this.bindEmail = bind; }
    public String getEmailAccountName() { return emailAccountName; }
    public void setEmailAccountName(String name) { this.emailAccountName = name; }
    public boolean isBindVk() { return bindVk; }
    public void setBindVk(boolean bind) { this.bindVk = bind; }
    public String getVkAccountName() { return vkAccountName; }
    public void setVkAccountName(String name) { this.vkAccountName = name; }
    public boolean isBindPlay() { return bindPlay; }
    public void setBindPlay(boolean bind) { this.bindPlay = bind; }
    public String getPlayAccountName() { return playAccountName; }
    public void setPlayAccountName(String name) { this.playAccountName = name; }
    public boolean isBindLine() { return bindLine; }
    public void setBindLine(boolean bind) { this.bindLine = bind; }
    public String getLineAccountName() { return lineAccountName; }
    public void setLineAccountName(String name) { this.lineAccountName = name; }
    public boolean isBindTwitter() { return bindTwitter; }
    public void setBindTwitter(boolean bind) { this.bindTwitter = bind; }
    public String getTwitterAccountName() { return twitterAccountName; }
    public void setTwitterAccountName(String name) { this.twitterAccountName = name; }
    public boolean isBindNaver() { return bindNaver; }
    public void setBindNaver(boolean bind) { this.bindNaver = bind; }
    public String getNaverAccountName() { return naverAccountName; }
    public void setNaverAccountName(String name) { this.naverAccountName = name; }
    public boolean isBind94Hi() { return bind94Hi; }
    /**
     * Every setter parameter is named bind or name, so the field it sets comes only from the
     * method name.
     */
    public void setBind94Hi(boolean bind) { this.bind94Hi = bind; }
    public boolean isBindTapTap() { return bindTapTap; }
    public void setBindTapTap(boolean bind) { this.bindTapTap = bind; }
    public String getTapTapAccountName() { return tapTapAccountName; }
    public void setTapTapAccountName(String name) { this.tapTapAccountName = name; }
    public boolean isBindPPID() { return bindPPID; }
    public void setBindPPID(boolean bind) { this.bindPPID = bind; }
    public String getPpidAccountName() { return ppidAccountName; }
    public void setPpidAccountName(String name) { this.ppidAccountName = name; }
    public boolean isBindApple() { return bindApple; }
    public void setBindApple(boolean bind) { this.bindApple = bind; }
    public String getAppleAccountName() { return appleAccountName; }
    public void setAppleAccountName(String name) { this.appleAccountName = name; }
}
