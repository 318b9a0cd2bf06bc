/*
 * JAXB enum of situation codes serialized as their constant names. The list has gaps: ST_57, for
 * example, is not a constant, so fromValue("ST_57") throws IllegalArgumentException.
 */
package br.com.alnevan.nfe;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "situacaoTributariaPISOutros")
@XmlEnum
public enum SituacaoTributariaPISOutros {

    ST_49,
    ST_50,
    ST_51,
    ST_52,
    ST_53,
    ST_54,
    ST_55,
    ST_56,
    ST_60,
    ST_61,
    ST_62,
    ST_63,
    ST_64,
    ST_65,
    ST_66,
    ST_67,
    ST_70,
    ST_71,
    ST_72,
    ST_73,
    ST_74,
    ST_75,
    ST_98,
    ST_99;

    public String value() {
        return name();
    }

    public static SituacaoTributariaPISOutros fromValue(String v) {
        return valueOf(v);
    }

}
