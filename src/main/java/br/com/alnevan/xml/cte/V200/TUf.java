/*
 * Lists the fixed UF values JAXB accepts, each written as its own constant name.
 */
package br.com.alnevan.xml.cte.V200;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "TUf")
@XmlEnum
public enum TUf {

    AC,
    AL,
    AM,
    AP,
    BA,
    CE,
    DF,
    ES,
    GO,
    MA,
    MG,
    MS,
    MT,
    PA,
    PB,
    PE,
    PI,
    PR,
    RJ,
    RN,
    RO,
    RR,
    RS,
    SC,
    SE,
    SP,
    TO,
    EX;

    public String value() {
        return name();
    }

    /**
     * valueOf is case-sensitive: fromValue("SP") returns SP, while "sp" throws
     * IllegalArgumentException and null throws NullPointerException.
     */
    public static TUf fromValue(String v) {
        return valueOf(v);
    }
}
