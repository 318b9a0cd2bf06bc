package br.com.alnevan.nfe;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Classe Java de formaPagamento.
 *
 * <p>
 * O seguinte fragmento do esquema especifica o conteúdo esperado contido dentro desta classe.
 * <p>
 *
 * <pre>
 * &lt;simpleType name="formaPagamento">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="AVISTA"/>
 *     &lt;enumeration value="APRAZO"/>
 *     &lt;enumeration value="OUTROS"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 *
 */
@XmlType(name = "formaPagamento")
@XmlEnum
public enum FormaPagamento {

    AVISTA,
    APRAZO,
    OUTROS;

    /**
     * The XML value is the constant name, for example "AVISTA".
     */
    public String value() {
        return name();
    }

    /**
     * Unknown or null input throws an exception instead of returning null.
     */
    public static FormaPagamento fromValue(String v) {
        return valueOf(v);
    }

}
