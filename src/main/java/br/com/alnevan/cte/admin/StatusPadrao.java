package br.com.alnevan.cte.admin;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for statusPadrao.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * <p>
 * 
 * <pre>
 * &lt;simpleType name="statusPadrao">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="SUCESSO"/>
 *     &lt;enumeration value="ERRO_VALIDACAO"/>
 *     &lt;enumeration value="ERRO_GERAL"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "statusPadrao")
@XmlEnum
public enum StatusPadrao {

    /**
     * The constant names are the XML values, since name() and valueOf() map them directly.
     */
    SUCESSO, ERRO_VALIDACAO, ERRO_GERAL;

    public String value() {
        return name();
    }

    public static StatusPadrao fromValue(final String v) {
        // An unknown or mis-cased string throws IllegalArgumentException, and null throws
        // NullPointerException.
        return valueOf(v);
    }

}
