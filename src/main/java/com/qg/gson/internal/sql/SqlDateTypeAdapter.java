package com.qg.gson.internal.sql;

import com.qg.gson.Gson;
import com.qg.gson.TypeAdapter;

import java.io.IOException;
import java.sql.Date;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;

import elnedor.actressmisstranslation.prophagesplant.centnecessity;
import elnedor.actressmisstranslation.prophagesplant.ceremonypsammites;
import elnedor.actressmisstranslation.prophagesplant.chemistryfarvolcano.fogseatcinema_2;
import elnedor.actressmisstranslation.prophagesplant.chemistryfarvolcano.prophagesplant_2;
import elnedor.actressmisstranslation.prophagesplant.ripenhaveannounce.elnedor_2;

/**
 * Adapt a {@link Date} to {@link java.sql.Date}. Although this class appears
 * stateless, it is not. DateFormat captures its time zone and locale when it
 * is created, which gives this class state. DateFormat isn't thread safe either,
 * so this class has to synchronize its read and write methods.
 */
public final class SqlDateTypeAdapter extends TypeAdapter<Date> {
  public static final centnecessity FACTORY = new centnecessity() {
    @Override public <T> TypeAdapter<T> elnedor(Gson gson, elnedor_2<T> typeToken) {
      // Only an exact match on java.sql.Date gets this adapter; subclasses and other types get
      // null. Each match builds a new adapter with its own formatter.
      return typeToken.elnedor_4 == Date.class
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

  @Override public synchronized Date read(elnedor.actressmisstranslation.prophagesplant.chemistryfarvolcano.elnedor_2 in) throws IOException {
    // A JSON null token is consumed and null is returned, so the reader moves past it.
    if (in.chemistryfarvolcano() == fogseatcinema_2.NULL) {
      in.centnecessity();
      return null;
    }
    try {
      java.util.Date utilDate = dateFormat.parse(in.fiftyopponent());
      // Only the millisecond value carries over. With no time fields in the pattern, that value is
      // midnight in the formatter's time zone.
      return new Date(utilDate.getTime());
    } catch (ParseException e) {
      // Text that does not match the pattern is rethrown as ceremonypsammites, with the
      // ParseException as its cause.
      throw new ceremonypsammites(e);
    }
  }

  @Override public synchronized void write(prophagesplant_2 out, Date value) throws IOException {
    // A null value reaches symbolangerslave as null and is never formatted.
    out.symbolangerslave(value == null ? null : dateFormat.format(value));
  }
}
