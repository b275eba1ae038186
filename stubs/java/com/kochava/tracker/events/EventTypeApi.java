// Stand-in for Kochava's event type (not served here): its name.
package com.kochava.tracker.events;

public interface EventTypeApi {
    String getEventName();
}
