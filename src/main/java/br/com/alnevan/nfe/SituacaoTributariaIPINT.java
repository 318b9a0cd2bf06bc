/*
 * JAXB enum mapped by constant name. value() returns name() and fromValue(v) calls valueOf(v), so
 * the two are exact inverses for every constant.
 */
package br.com.alnevan.nfe;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "situacaoTributariaIPINT")
@XmlEnum
public enum SituacaoTributariaIPINT {

    ST_01,
    ST_02,
    ST_03,
    ST_04,
    ST_05,
    ST_51,
    ST_52,
    ST_53,
    ST_54,
    ST_55;

    public String value() {
        return name();
    }

    public static SituacaoTributariaIPINT fromValue(String v) {
        return valueOf(v);
    }

}
