/*
 * JAXB enum with two codes written by name. fromValue is Enum.valueOf, so any text other than
 * "ST_41" or "ST_60" throws.
 */
package br.com.alnevan.nfe;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "situacaoTributariaICMSST")
@XmlEnum
public enum SituacaoTributariaICMSST {

    ST_41,
    ST_60;

    public String value() {
        return name();
    }

    public static SituacaoTributariaICMSST fromValue(String v) {
        return valueOf(v);
    }

}
