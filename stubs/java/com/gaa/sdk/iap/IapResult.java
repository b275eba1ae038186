/* Stand-in for the OneStore IAP SDK (com.gaa.sdk.iap): not the real library; only the members the app calls. */
package com.gaa.sdk.iap;

public final class IapResult {
    private final int code;
    private final String message;

    public IapResult(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getResponseCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return code == 0;
    }
}
