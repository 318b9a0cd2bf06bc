package br.com.alnevan.nfe;

import br.com.alnevan.parse.ParseException;
import br.com.alnevan.util.Util;

import java.util.Date;
import java.util.GregorianCalendar;

import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Reads the dates of the NF-e layouts into the XMLGregorianCalendar the model holds. Blank text
 * gives null.
 */
public class LocalDateSerializer {

    /**
     * TXT layouts: yyyy-MM-dd.
     */
    public static XMLGregorianCalendar parseDate(String txt) throws ParseException {
        return Util.parseData(txt, Util.FMTYYYYMMDD_2);
    }

    /**
     * XML layouts: an xs:date (dPrevEntrega, dPag).
     */
    public static XMLGregorianCalendar parseDateXML(String txt) throws ParseException {
        // Checked before trimming, so null and all-whitespace text both give null instead of an
        // exception.
        if (txt == null || txt.trim().isEmpty()) {
            return null;
        }
        try {
            // Trimmed because the lexical parser rejects surrounding whitespace; any XML Schema
            // date or time form is accepted here, not only xs:date.
            return DatatypeFactory.newInstance().newXMLGregorianCalendar(txt.trim());
        } catch (Exception e) {
            throw new ParseException("A data informada está incorreta. Valor = " + txt);
        }
    }

    /**
     * A java.util.Date (the XML parsers pass some dates so) as the XMLGregorianCalendar the model
     * holds. Null gives null.
     */
    public static XMLGregorianCalendar fromDate(Date data) {
        if (data == null) {
            return null;
        }
        // A new GregorianCalendar takes the JVM default time zone, so the result carries that
        // zone's offset and the Date's time of day, not only a date.
        GregorianCalendar gc = new GregorianCalendar();
        gc.setTime(data);
        try {
            return DatatypeFactory.newInstance().newXMLGregorianCalendar(gc);
        } catch (DatatypeConfigurationException e) {
            throw new IllegalStateException(e);
        }
    }

}
