/*
 * JAXB enum of three values bound by constant name. value() returns name(), so callers get
 * CONTRIBUINTE_ICMS and not a numeric code.
 */
package br.com.alnevan.nfe;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "tipoInscricaoEstadual")
@XmlEnum
public enum TipoInscricaoEstadual {

    CONTRIBUINTE_ICMS,
    CONTRIBUINTE_ISENTO,
    NAO_CONTRIBUINTE;

    public String value() {
        return name();
    }

    public static TipoInscricaoEstadual fromValue(String v) {
        return valueOf(v);
    }

}
