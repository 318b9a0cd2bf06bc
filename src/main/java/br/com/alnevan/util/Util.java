package br.com.alnevan.util;

import br.com.alnevan.parse.ParseException;

import java.lang.reflect.Method;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * General helpers shared by the parsers, the interfaces and the settings window.
 */
public class Util {

    public static final String FMTYYYYMMDD = "yyyyMMdd";
    public static final String FMTYYYYMMDD_2 = "yyyy-MM-dd";
    public static final String FMTYYYYMMDDHHMMSS = "yyyyMMddHHmmss";
    public static final String FMTYYYYMMDDHHMMSS_SF = "yyyyMMddHHmmss";
    public static final String FMTDDMMYYYYHHMMSS = "ddMMyyyyHHmmss";

    public static String readStackTrace(Exception e) {
        return br.com.alnevan.util.nfe.Util.readStackTrace(e);
    }

    /**
     * Replaces each occurrence of the marker by a line break. Null text returns null.
     */
    public static String adicionarQuebraLinha(String txt, String marcador) {
        if (txt == null || marcador == null || marcador.isEmpty()) {
            return txt;
        }
        return txt.replace(marcador, "\n");
    }

    /**
     * Null or blank text returns null, any other text is returned as it is.
     */
    public static String checkIsNullEmpty(String txt) {
        if (txt == null || txt.trim().isEmpty()) {
            return null;
        }
        return txt;
    }

    /**
     * Reads a date in the given pattern. Separators ("-", ":", "T", "/", " ") are ignored on both
     * sides, so "2020-07-15T10:20:30" reads with "yyyyMMddHHmmss" and "20200715" with "yyyy-MM-dd";
     * a text shorter than the pattern takes its leading fields. Blank text returns null.
     */
    public static XMLGregorianCalendar parseData(String txt, String formato) throws ParseException {
        if (txt == null || txt.trim().isEmpty()) {
            return null;
        }
        String digitos = txt.trim().replaceAll("[-:T/ ]", "");
        String padrao = formato.replaceAll("[^A-Za-z]", "");
        try {
            if (!digitos.matches("\\d+") || digitos.length() > padrao.length()) {
                throw new IllegalArgumentException();
            }
            SimpleDateFormat fmt = new SimpleDateFormat(padrao.substring(0, digitos.length()));
            fmt.setLenient(false);
            GregorianCalendar gc = new GregorianCalendar();
            gc.setTime(fmt.parse(digitos));
            return DatatypeFactory.newInstance().newXMLGregorianCalendar(gc);
        } catch (Exception e) {
            throw new ParseException("A data informada está incorreta. Valor = " + txt);
        }
    }

    public static String formataData(Date data, String formato) {
        return data == null ? null : br.com.alnevan.util.nfe.Util.formataData(data, formato);
    }

    /**
     * Finds the constant whose code (getValue() or value()) or name is the given text. Blank text
     * returns null; an unknown code throws IllegalArgumentException.
     */
    @SuppressWarnings("rawtypes")
    public static Object valueToEnum(Class<? extends Enum> tipo, String valor) {
        if (valor == null || valor.trim().isEmpty()) {
            return null;
        }
        for (Enum constante : tipo.getEnumConstants()) {
            for (String nome : new String[]{"getValue", "value"}) {
                try {
                    Method m = tipo.getMethod(nome);
                    if (valor.trim().equals(String.valueOf(m.invoke(constante)))) {
                        return constante;
                    }
                } catch (ReflectiveOperationException e) {
                    // the enum has no such method
                }
            }
            if (constante.name().equals(valor.trim())) {
                return constante;
            }
        }
        throw new IllegalArgumentException("Valor inválido para " + tipo.getSimpleName() + ": " + valor);
    }

    /**
     * The callers join query values (justificativa, municipio ...) unencoded; spaces and accents
     * are percent-encoded here, while the "?", "&" and "=" of the query are kept.
     */
    public static URL stringToUrl(String url) throws MalformedURLException {
        URL u = new URL(url);
        try {
            return new URL(new java.net.URI(u.getProtocol(), u.getUserInfo(), u.getHost(), u.getPort(), u.getPath(), u.getQuery(), u.getRef()).toASCIIString());
        } catch (java.net.URISyntaxException ex) {
            throw new MalformedURLException(ex.getMessage());
        }
    }
}
