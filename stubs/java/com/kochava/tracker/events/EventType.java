// Stand-in for Kochava's standard event types (not served here): the two the SDK sends.
package com.kochava.tracker.events;

public final class EventType {
    public static final EventTypeApi REGISTRATION_COMPLETE = () -> "Registration Complete";
    public static final EventTypeApi PURCHASE = () -> "Purchase";
}
