// Stand-in for a Kochava event (not served here): send() keeps the event in Event.sent instead of sending it.
package com.kochava.tracker.events;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Event implements EventApi {
    public static final List<Event> sent = new ArrayList<>();
    public final String type;
    public String name;
    public final Map<String, Object> values = new LinkedHashMap<>();

    private Event(String type, String name) {
        this.type = type;
        this.name = name;
    }

    public static EventApi buildWithEventType(EventTypeApi eventType) {
        return new Event(eventType.getEventName(), null);
    }

    public static EventApi buildWithEventName(String eventName) {
        return new Event(null, eventName);
    }

    static void record(String name, String data) {
        Event event = new Event(null, name);
        if (data != null) {
            event.values.put("data", data);
        }
        sent.add(event);
    }

    public EventApi setName(String name) {
        this.name = name;
        return this;
    }

    public EventApi setCustomStringValue(String key, String value) {
        values.put(key, value);
        return this;
    }

    public EventApi setCustomBoolValue(String key, boolean value) {
        values.put(key, value);
        return this;
    }

    public EventApi setCustomNumberValue(String key, double value) {
        values.put(key, value);
        return this;
    }

    public EventApi setPrice(double price) {
        values.put("price", price);
        return this;
    }

    public EventApi setCurrency(String currency) {
        values.put("currency", currency);
        return this;
    }

    public EventApi setGooglePlayReceipt(String receiptData, String receiptSignature) {
        values.put("receipt", receiptData);
        values.put("receiptSignature", receiptSignature);
        return this;
    }

    public void send() {
        sent.add(this);
    }
}
