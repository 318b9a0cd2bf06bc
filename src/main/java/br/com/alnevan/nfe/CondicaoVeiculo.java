package br.com.alnevan.nfe;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java de condicaoVeiculo.
 * 
 * <p>O seguinte fragmento do esquema especifica o conteúdo esperado contido dentro desta classe.
 * <p>
 * <pre>
 * &lt;simpleType name="condicaoVeiculo">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="ACABADO"/>
 *     &lt;enumeration value="INACABADO"/>
 *     &lt;enumeration value="SEMI_ACABADO"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "condicaoVeiculo")
@XmlEnum
public enum CondicaoVeiculo {

    ACABADO,
    INACABADO,
    SEMI_ACABADO;

    /**
     * Returns the exact XML literal.
     */
    public String value() {
        return name();
    }

    /**
     * valueOf throws IllegalArgumentException for an unknown string and NullPointerException for
     * null.
     */
    public static CondicaoVeiculo fromValue(String v) {
        return valueOf(v);
    }

}
