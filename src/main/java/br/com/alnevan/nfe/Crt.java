package br.com.alnevan.nfe;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 *                 CRT (Código de Regime Tributário) 1 – Simples Nacional 2 – Simples Nacional – excesso de sublimite de receita bruta 3 - Regime Normal 4 - Simples Nacional – MEI
 *           
 * <p>Classe Java de crt.
 * 
 * <p>O seguinte fragmento do esquema especifica o conteúdo esperado contido dentro desta classe.
 * <p>
 * <pre>
 * &lt;simpleType name="crt">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="SIMPLES_NACIONAL"/>
 *     &lt;enumeration value="SIMPLES_NACIONAL_EXCESSO"/>
 *     &lt;enumeration value="REGIME_NORMAL"/>
 *     &lt;enumeration value="SIMPLES_NACIONAL_MEI"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "crt")
@XmlEnum
public enum Crt {

    /**
     * The constant names are sent as the XML values; declaration order has no effect on the XML.
     */
    SIMPLES_NACIONAL,
    SIMPLES_NACIONAL_EXCESSO,
    REGIME_NORMAL,
    SIMPLES_NACIONAL_MEI;

    /**
     * Equals name(), the XML literal.
     */
    public String value() {
        return name();
    }

    /**
     * Throws IllegalArgumentException for a value other than the four names, and
     * NullPointerException for null.
     */
    public static Crt fromValue(String v) {
        return valueOf(v);
    }

}
