package com.torrora.android.sdk.event;

/** Posted by the login host after an e-mail code request: "send_code.success" or "send_code.failed". */
public class SendCodeEvent {
    /**
     * Holds one of the two strings above; subscribers compare it by text.
     */
    public String status;

    public SendCodeEvent(String status) {
        this.status = status;
    }
}
