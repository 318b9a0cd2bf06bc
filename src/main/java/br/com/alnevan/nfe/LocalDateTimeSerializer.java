package br.com.alnevan.nfe;

import br.com.alnevan.parse.ParseException;
import br.com.alnevan.util.Util;

import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Reads the date-times of the NF-e layouts into the XMLGregorianCalendar the model holds. Blank
 * text gives null.
 */
public class LocalDateTimeSerializer {

    /**
     * TXT layouts: yyyy-MM-ddTHH:mm:ss, in the local time zone.
     */
    public static XMLGregorianCalendar parseDateTime(String txt) throws ParseException {
        return Util.parseData(txt, Util.FMTYYYYMMDDHHMMSS);
    }

    /**
     * XML layouts: an xs:dateTime (dhEmi, dhSaiEnt), its UTC offset kept.
     */
    public static XMLGregorianCalendar parseDateTimeXML(String txt) throws ParseException {
        if (txt == null || txt.trim().isEmpty()) {
            return null;
        }
        try {
            // Any XML Schema lexical form parses, so a date without a time passes too; the offset
            // is kept as written and never converted.
            return DatatypeFactory.newInstance().newXMLGregorianCalendar(txt.trim());
        } catch (Exception e) {
            throw new ParseException("A data e hora informada está incorreta. Valor = " + txt);
        }
    }

}
