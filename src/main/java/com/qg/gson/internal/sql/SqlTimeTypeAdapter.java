/*
 * Converts java.sql.Time values to and from JSON strings in a 12-hour clock pattern with an AM/PM
 * marker. Gson obtains the adapter through the static factory, which builds a new adapter with its
 * own formatter each time it is asked for exactly Time.
 */
package com.qg.gson.internal.sql;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.io.IOException;
import java.sql.Time;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;

import com.google.gson.TypeAdapterFactory;
import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.google.gson.reflect.TypeToken;

/**
 * Adapt a {@link Time} to {@link java.sql.Time}
 */
public final class SqlTimeTypeAdapter extends TypeAdapter<java.sql.Time> {
  public static final TypeAdapterFactory FACTORY = new TypeAdapterFactory() {
    @Override public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
      return typeToken.getRawType() == java.sql.Time.class
          ? (TypeAdapter<T>) new SqlTimeTypeAdapter()
          : null;
    }
  };

  /**
   * SimpleDateFormat is not thread safe, so read and write are synchronized on the adapter. The
   * pattern has no date part, so only the time of day survives a round trip.
   */
  public final DateFormat dateFormat = new SimpleDateFormat("hh:mm:ss a");

  private SqlTimeTypeAdapter() {}

  @Override public synchronized java.sql.Time read(com.google.gson.stream.JsonReader in)
      throws IOException {
    if (in.peek() == JsonToken.NULL) {
      in.nextNull();
      return null;
    }
    try {
      java.util.Date date = dateFormat.parse(in.nextString());
      // For example, "03:15:00 PM" parses to 15:15:00 in the formatter's default time zone.
      return new java.sql.Time(date.getTime());
    } catch (ParseException e) {
      // Text that does not match is wrapped in JsonSyntaxException.
      throw new JsonSyntaxException(e);
    }
  }

  @Override public synchronized void write(JsonWriter out, java.sql.Time value) throws IOException {
    out.value(value == null ? null : dateFormat.format(value));
  }
}
