/*
 * Converts java.sql.Timestamp by delegating to whatever adapter Gson supplies for java.util.Date,
 * so timestamps take the same JSON form as plain dates. The factory looks up that delegate from
 * the Gson instance only when asked for exactly Timestamp.
 */
package com.qg.gson.internal.sql;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.io.IOException;
import java.sql.Timestamp;
import java.util.Date;

import com.google.gson.TypeAdapterFactory;
import com.google.gson.stream.JsonWriter;
import com.google.gson.reflect.TypeToken;

/**
 * Adapt a {@link java.sql.Timestamp} to {@link Timestamp}
 */
public class SqlTimestampTypeAdapter extends TypeAdapter<java.sql.Timestamp> {
  public static final TypeAdapterFactory FACTORY = new TypeAdapterFactory() {
    @Override public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
      if (typeToken.getRawType() != Timestamp.class) {
        return null;
      }

      final TypeAdapter<Date> dateTypeAdapter = gson.getAdapter(TypeToken.get(Date.class));
      return (TypeAdapter<T>) new SqlTimestampTypeAdapter(dateTypeAdapter);
    }
  };

  public final TypeAdapter<Date> dateTypeAdapter;

  private SqlTimestampTypeAdapter(TypeAdapter<Date> dateTypeAdapter) {
    this.dateTypeAdapter = dateTypeAdapter;
  }

  @Override public Timestamp read(com.google.gson.stream.JsonReader in)
      throws IOException {
    Date date = dateTypeAdapter.read(in);
    // Rebuilding from milliseconds drops any nanoseconds finer than a millisecond, and a null from
    // the delegate stays null.
    return date != null ? new Timestamp(date.getTime()) : null;
  }

  @Override public void write(JsonWriter out, Timestamp value)
      throws IOException {
    dateTypeAdapter.write(out, value);
  }
}
