package br.com.alnevan.cte.emissao;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Classe Java de formaPagamento.
 * 
 * <p>
 * O seguinte fragmento do esquema especifica o conteúdo esperado contido dentro
 * desta classe. <p>
 * 
 * <pre>
 * &lt;simpleType name="formaPagamento">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="PAGO"/>
 *     &lt;enumeration value="A_PAGAR"/>
 *     &lt;enumeration value="OUTROS"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "formaPagamento")
@XmlEnum
public enum FormaPagamento {

    /**
     * The XML value equals the constant name, so renaming a constant changes the wire value.
     */
    PAGO,
    A_PAGAR,
    OUTROS;

    /**
     * Returns name(), which matches the schema enumeration strings exactly.
     */
    public String value() {
        return name();
    }

    /**
     * Uses valueOf. An unknown or wrongly cased string throws IllegalArgumentException, and null
     * throws NullPointerException.
     */
    public static FormaPagamento fromValue(String v) {
        return valueOf(v);
    }

}
