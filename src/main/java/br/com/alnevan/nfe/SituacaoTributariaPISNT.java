/*
 * JAXB enum of six situation codes, ST_04 through ST_09, each read and written as its constant
 * name through value() and fromValue().
 */
package br.com.alnevan.nfe;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "situacaoTributariaPISNT")
@XmlEnum
public enum SituacaoTributariaPISNT {

    ST_04,
    ST_05,
    ST_06,
    ST_07,
    ST_08,
    ST_09;

    public String value() {
        return name();
    }

    public static SituacaoTributariaPISNT fromValue(String v) {
        return valueOf(v);
    }

}
