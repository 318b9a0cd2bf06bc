/*
 * Maps the two XML strings ST_01 and ST_02 to enum constants. With no per-constant value
 * annotation, each XML value is the constant's name.
 */
package br.com.alnevan.nfe;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "situacaoTributariaCFAliq")
@XmlEnum
public enum SituacaoTributariaCFAliq {

    ST_01,
    ST_02;

    public String value() {
        return name();
    }

    /**
     * valueOf is exact and case-sensitive. "ST_02" gives ST_02, "st_02" throws
     * IllegalArgumentException, and null throws NullPointerException.
     */
    public static SituacaoTributariaCFAliq fromValue(String v) {
        return valueOf(v);
    }

}
