package br.com.alnevan.cte.emissao;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * Se o usuário escolheu por responder com Sim ou Não.
 * 
 * <p>Java class for escolhaSN.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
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


    /**
     * Não
     * 
     */
    NAO,

    /**
     * Sim
     * 
     */
    SIM;

    /**
     * The XML value is the constant's name, so renaming a constant changes what goes on the wire.
     */
    public String value() {
        return name();
    }

    /**
     * Throws IllegalArgumentException for an unknown value and NullPointerException for null;
     * matching is exact and case-sensitive.
     */
    public static EscolhaSN fromValue(String v) {
        return valueOf(v);
    }

}
