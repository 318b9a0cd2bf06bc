package br.com.alnevan.nfe;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * Constants map directly to XML values of the same text; renaming one changes the wire format.
 */
@XmlType(name = "tipoDocumento")
@XmlEnum
public enum TipoDocumento {

    ENTRADA,
    SAIDA;

    public String value() {
        return name();
    }

    public static TipoDocumento fromValue(String v) {
        // Only "ENTRADA" or "SAIDA" resolve; other text throws IllegalArgumentException, null
        // NullPointerException.
        return valueOf(v);
    }

}
