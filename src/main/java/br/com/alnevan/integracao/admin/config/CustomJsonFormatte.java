/*
 * Formats java.util.logging records as JSON objects using Jackson. Each object carries the level,
 * logger name, source method, message with its parameters appended, a formatted time and the
 * sequence number. Records are joined into one open array: the first is prefixed with {"data":[
 * and each later one with a comma. The prefix flag belongs to the formatter instance, and format
 * is synchronized, so concurrent records cannot both get the opening prefix.
 */
package br.com.alnevan.integracao.admin.config;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.logging.Formatter;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

public class CustomJsonFormatte extends Formatter {

  /**
   * Per instance, so each handler with its own formatter instance starts its own array.
   */
  private boolean primeiroRegistro = true;

  @Override
  public synchronized String format(final LogRecord record) {
    ObjectMapper mapper = new ObjectMapper();

    String msg = record.getMessage();

    // Parameters are appended separated by spaces rather than substituted into placeholders. For
    // example, message x with parameters 1 and a gives x 1 a.
    if (record.getParameters() != null) {
      for (Object obj : record.getParameters()) {
        msg += " " + obj.toString();
      }
    }

    // The logger name fills classe and the source method fills metodo.
    LogDTO log = new LogDTO(record.getLevel().getName(), record.getLoggerName(), record.getSourceMethodName(), msg,
        formatarData(record.getInstant()), record.getSequenceNumber());

    String jsonInString = null;
    try {
      // If serialization fails, the error is logged and jsonInString stays null, which
      // concatenates as the text null.
      jsonInString = mapper.writeValueAsString(log);
    } catch (JsonProcessingException ex) {
      Logger.getLogger(CustomJsonFormatte.class.getName()).log(Level.SEVERE, null, ex);
    }

    // The first record formatted by this formatter opens the "data" array; the
    // closing "]}" is added only when the log is read over HTTP.
    if (primeiroRegistro) {
      // Cleared before returning, so records A, B, C come out as {"data":[A,B,C.
      primeiroRegistro = false;
      return "{\"data\":[" + jsonInString;
    }

    return "," + jsonInString;
  }

  public String formatarData(Instant data) {

    // "HH" is the 24-hour clock, so 13:05 and 01:05 print distinctly.
    final String PATTERN_FORMAT = "dd-MM-yyyy HH:mm:ss";
    // Uses the JVM default time zone, so the same instant prints differently on machines set to
    // different zones.
    DateTimeFormatter formatter = DateTimeFormatter.ofPattern(PATTERN_FORMAT).withZone(ZoneId.systemDefault());
    return formatter.format(data);
  }

  /**
   * Non-static inner class with public fields plus getters. It is built only inside format and
   * handed straight to Jackson.
   */
  public class LogDTO {

    public LogDTO(String logLevel, String classe, String metodo, String message, String dataLog, long sequencia) {
      super();
      this.logLevel = logLevel;
      this.classe = classe;
      this.metodo = metodo;
      this.message = message;
      this.dataLog = dataLog;
      this.sequencia = sequencia;
    }

    public String dataLog;
    public String message;
    public String logLevel;
    public String classe;
    public String metodo;
    public long sequencia;

    public String getLogLevel() {
      return logLevel;
    }

    public void setLogLevel(String logLevel) {
      this.logLevel = logLevel;
    }

    public String getClasse() {
      return classe;
    }

    public void setClasse(String classe) {
      this.classe = classe;
    }

    public String getMetodo() {
      return metodo;
    }

    public void setMetodo(String metodo) {
      this.metodo = metodo;
    }

    public String getMessage() {
      return message;
    }

    public void setMessage(String message) {
      this.message = message;
    }

    public String getData() {
      return dataLog;
    }

    public void setData(String data) {
      this.dataLog = data;
    }

    public long getSequencia() {
      return sequencia;
    }

    public void setSequencia(long sequencia) {
      this.sequencia = sequencia;
    }

  }
}
