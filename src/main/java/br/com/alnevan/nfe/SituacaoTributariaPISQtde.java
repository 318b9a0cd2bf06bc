/*
 * JAXB enum with a single constant; the only text it accepts, in XML and in fromValue, is "ST_03",
 * and anything else throws.
 */
package br.com.alnevan.nfe;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "situacaoTributariaPISQtde")
@XmlEnum
public enum SituacaoTributariaPISQtde {

    ST_03;

    public String value() {
        return name();
    }

    public static SituacaoTributariaPISQtde fromValue(String v) {
        return valueOf(v);
    }

}
