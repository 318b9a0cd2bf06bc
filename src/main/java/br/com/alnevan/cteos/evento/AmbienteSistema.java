/*
 * A JAXB-mapped enum with two constants; each constant's XML text is its own name.
 */
package br.com.alnevan.cteos.evento;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "ambienteSistema")
@XmlEnum
public enum AmbienteSistema {
    PRODUCAO,
    HOMOLOGACAO;

    public String value() {
        return name();
    }

    /**
     * Delegates to valueOf, so unknown text throws IllegalArgumentException and null throws
     * NullPointerException.
     */
    public static AmbienteSistema fromValue(String v) {
        return valueOf(v);
    }

}
