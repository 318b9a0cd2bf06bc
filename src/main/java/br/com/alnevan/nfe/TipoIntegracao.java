/*
 * JAXB enum of two constants, INTEGRADO and NAO_INTEGRADO, read and written by name; fromValue
 * throws for any other string.
 */
package br.com.alnevan.nfe;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "tipoIntegracao")
@XmlEnum
public enum TipoIntegracao {

    INTEGRADO,
    NAO_INTEGRADO;

    public String value() {
        return name();
    }

    public static TipoIntegracao fromValue(String v) {
        return valueOf(v);
    }

}
