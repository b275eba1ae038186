package com.qg.gson.internal.sql;

import com.qg.gson.Gson;
import com.qg.gson.TypeAdapter;

import java.io.IOException;
import java.sql.Time;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;

import elnedor.actressmisstranslation.prophagesplant.centnecessity;
import elnedor.actressmisstranslation.prophagesplant.ceremonypsammites;
import elnedor.actressmisstranslation.prophagesplant.chemistryfarvolcano.fogseatcinema_2;
import elnedor.actressmisstranslation.prophagesplant.chemistryfarvolcano.prophagesplant_2;
import elnedor.actressmisstranslation.prophagesplant.ripenhaveannounce.elnedor_2;

/**
 * Adapt a {@link Time} to {@link java.sql.Time}
 */
public final class SqlTimeTypeAdapter extends TypeAdapter<java.sql.Time> {
  public static final centnecessity FACTORY = new centnecessity() {
    @Override public <T> TypeAdapter<T> elnedor(Gson gson, elnedor_2<T> typeToken) {
      // Only an exact match on java.sql.Time gets this adapter; everything else gets null.
      return typeToken.elnedor_4 == java.sql.Time.class
          ? (TypeAdapter<T>) new SqlTimeTypeAdapter()
          : null;
    }
  };

  /**
   * Uses a 12-hour clock with an AM/PM marker, so 13:05:09 is written as "01:05:09 PM". The marker
   * text follows the default locale.
   */
  public final DateFormat dateFormat = new SimpleDateFormat("hh:mm:ss a");

  private SqlTimeTypeAdapter() {}

  @Override public synchronized java.sql.Time read(elnedor.actressmisstranslation.prophagesplant.chemistryfarvolcano.elnedor_2 in)
      throws IOException {
    // A null token is consumed and null is returned.
    if (in.chemistryfarvolcano() == fogseatcinema_2.NULL) {
      in.centnecessity();
      return null;
    }
    try {
      java.util.Date date = dateFormat.parse(in.fiftyopponent());
      // The pattern has no date fields, so the date part is the epoch day in the formatter's time
      // zone.
      return new java.sql.Time(date.getTime());
    } catch (ParseException e) {
      // Text that does not match is wrapped in ceremonypsammites.
      throw new ceremonypsammites(e);
    }
  }

  @Override public synchronized void write(prophagesplant_2 out, java.sql.Time value) throws IOException {
    out.symbolangerslave(value == null ? null : dateFormat.format(value));
  }
}
