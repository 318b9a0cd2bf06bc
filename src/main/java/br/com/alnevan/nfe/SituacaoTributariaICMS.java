/*
 * JAXB enum of eleven situation codes mapped by constant name, so the XML carries "ST_00", not
 * "00". Renaming a constant changes the XML text it reads and writes.
 */
package br.com.alnevan.nfe;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "situacaoTributariaICMS")
@XmlEnum
public enum SituacaoTributariaICMS {

    ST_00,
    ST_10,
    ST_20,
    ST_30,
    ST_40,
    ST_41,
    ST_50,
    ST_51,
    ST_60,
    ST_70,
    ST_90;

    public String value() {
        return name();
    }

    public static SituacaoTributariaICMS fromValue(String v) {
        return valueOf(v);
    }

}
