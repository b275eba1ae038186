package com.torrora.android.sdk.innerbean;

import com.google.gson.annotations.SerializedName;

/** One third-party binding of the user (Gson bean of the login answer's bindInfo). */
public class ThirdInfo {
    /**
     * Either key is accepted; if both are missing the value stays false.
     */
    @SerializedName(value = "isBind", alternate = {"bind"})
    private boolean isBind;
    private String otherAccountName;
    private String buid;

    public boolean isBind() { return isBind; }
    public String getOtherAccountName() { return otherAccountName; }
    public String getBuid() { return buid; }
}
