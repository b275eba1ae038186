package com.torrora.android.sdk.event;

/** An event the SDK posts on EventBus to its screens: a type and an optional payload. */
public class SdkEvent {
    public final int type;
    /**
     * Null when the event has no payload; what it holds depends on type.
     */
    public final Object data;

    public SdkEvent(int type, Object data) {
        this.type = type;
        this.data = data;
    }
}
