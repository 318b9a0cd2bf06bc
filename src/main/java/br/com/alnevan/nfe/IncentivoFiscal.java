/*
 * Two-constant enum bound to XML by its constant names.
 */
package br.com.alnevan.nfe;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "incentivoFiscal")
@XmlEnum
public enum IncentivoFiscal {

    SIM,
    NAO;

    public String value() {
        return name();
    }

    /**
     * Delegates to valueOf, so an unknown string throws IllegalArgumentException and null throws
     * NullPointerException.
     */
    public static IncentivoFiscal fromValue(String v) {
        return valueOf(v);
    }

}
