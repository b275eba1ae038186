/*
 * Gson adapter that reads a JSON null, boolean, number or string into a Boolean and writes a
 * Boolean back as a JSON boolean.
 */
package com.torrora.android.sdk.http.bean;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/** Reads a boolean the server may send as true/false, 0/1 or "0"/"1". */
public class BooleanTypeAdapter extends TypeAdapter<Boolean> {
    @Override
    public void write(JsonWriter out, Boolean value) throws IOException {
        out.value(value);
    }

    @Override
    public Boolean read(JsonReader in) throws IOException {
        JsonToken token = in.peek();
        if (token == JsonToken.NULL) {
            in.nextNull();
            // A JSON null reads as false, never as a null Boolean.
            return false;
        }
        if (token == JsonToken.BOOLEAN) {
            return in.nextBoolean();
        }
        // A number token also comes through as text here, so 1 becomes "1". An object or array
        // token makes nextString throw.
        String text = in.nextString();
        // Only "1" and "true" in any letter case are true, so "0", "2" and "yes" all read as
        // false.
        return "1".equals(text) || "true".equalsIgnoreCase(text);
    }
}
