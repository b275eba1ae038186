// Stand-in for Kochava's event builder (not served here): the setters the SDK calls.
package com.kochava.tracker.events;

public interface EventApi {
    EventApi setName(String name);

    EventApi setCustomStringValue(String key, String value);

    EventApi setCustomBoolValue(String key, boolean value);

    EventApi setCustomNumberValue(String key, double value);

    EventApi setPrice(double price);

    EventApi setCurrency(String currency);

    EventApi setGooglePlayReceipt(String receiptData, String receiptSignature);

    void send();
}
