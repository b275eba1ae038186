// Stand-in for Kochava's simple event sender (not served here): kept in Event.sent.
package com.kochava.tracker.events;

public final class Events {
    private static final Events INSTANCE = new Events();

    public static Events getInstance() {
        return INSTANCE;
    }

    public void send(String eventName) {
        Event.record(eventName, null);
    }

    public void sendWithString(String eventName, String data) {
        Event.record(eventName, data);
    }
}
