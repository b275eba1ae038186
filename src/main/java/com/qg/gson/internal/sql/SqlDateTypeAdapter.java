package com.qg.gson.internal.sql;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.io.IOException;
import java.sql.Date;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;

import com.google.gson.TypeAdapterFactory;
import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.google.gson.reflect.TypeToken;

/**
 * Adapt a {@link Date} to {@link java.sql.Date}. Although this class appears
 * stateless, it is not. DateFormat captures its time zone and locale when it
 * is created, which gives this class state. DateFormat isn't thread safe either,
 * so this class has to synchronize its read and write methods.
 */
public final class SqlDateTypeAdapter extends TypeAdapter<Date> {
  public static final TypeAdapterFactory FACTORY = new TypeAdapterFactory() {
    @Override public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
      // Only an exact match on java.sql.Date gets this adapter; subclasses and other types get
      // null. Each match builds a new adapter with its own formatter.
      return typeToken.getRawType() == Date.class
          ? (TypeAdapter<T>) new SqlDateTypeAdapter()
          : null;
    }
  };

  /**
   * Writes the month abbreviation, the day without padding and a four-digit year. Month names
   * follow the default locale.
   */
  public final DateFormat dateFormat = new SimpleDateFormat("MMM d, yyyy");

  private SqlDateTypeAdapter() {
  }

  @Override public synchronized Date read(com.google.gson.stream.JsonReader in) throws IOException {
    // A JSON null token is consumed and null is returned, so the reader moves past it.
    if (in.peek() == JsonToken.NULL) {
      in.nextNull();
      return null;
    }
    try {
      java.util.Date utilDate = dateFormat.parse(in.nextString());
      // Only the millisecond value carries over. With no time fields in the pattern, that value is
      // midnight in the formatter's time zone.
      return new Date(utilDate.getTime());
    } catch (ParseException e) {
      // Text that does not match the pattern is rethrown as JsonSyntaxException, with the
      // ParseException as its cause.
      throw new JsonSyntaxException(e);
    }
  }

  @Override public synchronized void write(JsonWriter out, Date value) throws IOException {
    // A null value reaches JsonWriter.value as null and is never formatted.
    out.value(value == null ? null : dateFormat.format(value));
  }
}
