package br.com.alnevan.cte.emissao;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Classe Java de indicadorNegociavel.
 * 
 * <p>
 * O seguinte fragmento do esquema especifica o conteúdo esperado contido dentro
 * desta classe. <p>
 * 
 * <pre>
 * &lt;simpleType name="indicadorNegociavel">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="NAO_NEGOCIAVEL"/>
 *     &lt;enumeration value="NEGOCIAVEL"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "indicadorNegociavel")
@XmlEnum
public enum IndicadorNegociavel {

    /**
     * The XML value equals the constant name, so renaming a constant changes the wire format.
     */
    NAO_NEGOCIAVEL,
    NEGOCIAVEL;

    /**
     * Returns name(), which matches the schema enumeration exactly.
     */
    public String value() {
        return name();
    }

    /**
     * Uses valueOf. An unknown value throws IllegalArgumentException and null throws
     * NullPointerException.
     */
    public static IndicadorNegociavel fromValue(String v) {
        return valueOf(v);
    }

}
