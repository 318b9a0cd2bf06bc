/*
 * JAXB enum with a single constant; its XML text and value() are "ST_03", and fromValue accepts
 * only that exact name.
 */
package br.com.alnevan.nfe;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "situacaoTributariaCFQtde")
@XmlEnum
public enum SituacaoTributariaCFQtde {

    ST_03;

    public String value() {
        return name();
    }

    public static SituacaoTributariaCFQtde fromValue(String v) {
        return valueOf(v);
    }

}
