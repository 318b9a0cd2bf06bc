package br.com.alnevan.nfe;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Classe Java de escolhaSN.
 *
 * <p>
 * O seguinte fragmento do esquema especifica o conteúdo esperado contido dentro desta classe.
 * <p>
 *
 * <pre>
 * &lt;simpleType name="escolhaSN">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="NAO"/>
 *     &lt;enumeration value="SIM"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 *
 */
@XmlType(name = "escolhaSN")
@XmlEnum
public enum EscolhaSN {

    NAO,
    SIM;

    /**
     * The XML value equals the constant name, so the value is exactly "NAO" or "SIM".
     */
    public String value() {
        return name();
    }

    /**
     * valueOf throws IllegalArgumentException for any other string and NullPointerException for
     * null. It is case-sensitive, so "sim" fails.
     */
    public static EscolhaSN fromValue(String v) {
        return valueOf(v);
    }

}
