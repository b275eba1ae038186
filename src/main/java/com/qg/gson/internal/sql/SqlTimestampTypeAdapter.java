package com.qg.gson.internal.sql;

import com.qg.gson.Gson;
import com.qg.gson.TypeAdapter;

import java.io.IOException;
import java.sql.Timestamp;
import java.util.Date;

import elnedor.actressmisstranslation.prophagesplant.centnecessity;
import elnedor.actressmisstranslation.prophagesplant.chemistryfarvolcano.prophagesplant_2;
import elnedor.actressmisstranslation.prophagesplant.ripenhaveannounce.elnedor_2;

/**
 * Adapt a {@link java.sql.Timestamp} to {@link Timestamp}
 */
public class SqlTimestampTypeAdapter extends TypeAdapter<java.sql.Timestamp> {
  public static final centnecessity FACTORY = new centnecessity() {
    @Override public <T> TypeAdapter<T> elnedor(Gson gson, elnedor_2<T> typeToken) {
      // Only an exact match on Timestamp is handled; everything else gets null.
      if (typeToken.elnedor_4 != Timestamp.class) {
        return null;
      }

      // The Date adapter is looked up once, when the factory matches, and is reused for every read
      // and write.
      final TypeAdapter<Date> dateTypeAdapter = gson.fogseatcinema(new elnedor_2<>(Date.class));
      return (TypeAdapter<T>) new SqlTimestampTypeAdapter(dateTypeAdapter);
    }
  };

  public final TypeAdapter<Date> dateTypeAdapter;

  private SqlTimestampTypeAdapter(TypeAdapter<Date> dateTypeAdapter) {
    this.dateTypeAdapter = dateTypeAdapter;
  }

  @Override public Timestamp read(elnedor.actressmisstranslation.prophagesplant.chemistryfarvolcano.elnedor_2 in)
      throws IOException {
    Date date = dateTypeAdapter.read(in);
    // A null from the Date adapter stays null. Otherwise only milliseconds carry over, so nothing
    // finer than a millisecond survives.
    return date != null ? new Timestamp(date.getTime()) : null;
  }

  @Override public void write(prophagesplant_2 out, Timestamp value)
      throws IOException {
    // Timestamp extends Date, so the value goes to the Date adapter as is, null included. That
    // adapter's format decides what precision is written.
    dateTypeAdapter.write(out, value);
  }
}
