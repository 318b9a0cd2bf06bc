/*
 * A JAXB enum with two constants, used by Veiculo.vin; its XML text is the constant name, and
 * fromValue rejects any other string.
 */
package br.com.alnevan.nfe;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "vinVeiculo")
@XmlEnum
public enum VinVeiculo {

    REMARCADO,
    NORMAL;

    public String value() {
        return name();
    }

    public static VinVeiculo fromValue(String v) {
        return valueOf(v);
    }
}
