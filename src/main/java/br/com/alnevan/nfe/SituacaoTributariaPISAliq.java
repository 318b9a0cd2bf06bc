/*
 * JAXB enum of two constants bound by name. fromValue("ST_01") returns ST_01, while a bare "01" or
 * null fails in Enum.valueOf.
 */
package br.com.alnevan.nfe;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "situacaoTributariaPISAliq")
@XmlEnum
public enum SituacaoTributariaPISAliq {

    ST_01,
    ST_02;

    public String value() {
        return name();
    }

    public static SituacaoTributariaPISAliq fromValue(String v) {
        return valueOf(v);
    }

}
