package br.com.alnevan.cteos.emissao;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java de tipoFretamento.
 * 
 * <p>O seguinte fragmento do esquema especifica o conte√∫do esperado contido dentro desta classe.
 * <pre>
 * &lt;simpleType name="tipoFretamento">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="EVENTUAL"/>
 *     &lt;enumeration value="CONTINUO"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "tipoFretamento")
@XmlEnum
public enum TipoFretamento {

    /**
     * The XML value is the constant name itself. Renaming or reordering the names changes the wire
     * format.
     */
    EVENTUAL,
    CONTINUO;

    public String value() {
        return name();
    }

    /**
     * Delegates to valueOf, so matching is exact and case-sensitive. Unknown text throws
     * IllegalArgumentException and null throws NullPointerException.
     */
    public static TipoFretamento fromValue(String v) {
        return valueOf(v);
    }

}
