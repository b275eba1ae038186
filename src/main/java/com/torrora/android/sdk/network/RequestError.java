package com.torrora.android.sdk.network;

/** A failed SDK server request: the server's refusal (its code and message) or a network failure (code -1). */
public class RequestError {
    private final int code;
    private final String message;

    public RequestError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Same text as getMessage. A network failure with no message carries the string "null" here.
     */
    public String getErrorMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "RequestError{" + code + ", " + message + "}";
    }
}
