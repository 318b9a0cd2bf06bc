/*
 * Maps the six XML strings ST_04 to ST_09 to enum constants, using each constant's name as its XML
 * value.
 */
package br.com.alnevan.nfe;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "situacaoTributariaCFNT")
@XmlEnum
public enum SituacaoTributariaCFNT {

    ST_04,
    ST_05,
    ST_06,
    ST_07,
    ST_08,
    ST_09;

    public String value() {
        return name();
    }

    /**
     * Delegates to valueOf. "ST_07" returns ST_07, while "ST_03" or any other unknown name throws
     * IllegalArgumentException.
     */
    public static SituacaoTributariaCFNT fromValue(String v) {
        return valueOf(v);
    }

}
