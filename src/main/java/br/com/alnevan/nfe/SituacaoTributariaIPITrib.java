/*
 * JAXB enum of four situation codes bound by name. fromValue is case-sensitive, so "st_00" throws
 * IllegalArgumentException just as an unknown code does.
 */
package br.com.alnevan.nfe;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "situacaoTributariaIPITrib")
@XmlEnum
public enum SituacaoTributariaIPITrib {

    ST_00,
    ST_49,
    ST_50,
    ST_99;

    public String value() {
        return name();
    }

    public static SituacaoTributariaIPITrib fromValue(String v) {
        return valueOf(v);
    }

}
