/*
 * JAXB enum of four ISSQN situations written by constant name, such as NORMAL or RETIDA; fromValue
 * throws for an unknown name.
 */
package br.com.alnevan.nfe;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "situacaoTributariaISSQN")
@XmlEnum
public enum SituacaoTributariaISSQN {

    NORMAL,
    RETIDA,
    SUBSTITUTA,
    ISENTA;

    public String value() {
        return name();
    }

    public static SituacaoTributariaISSQN fromValue(String v) {
        return valueOf(v);
    }

}
