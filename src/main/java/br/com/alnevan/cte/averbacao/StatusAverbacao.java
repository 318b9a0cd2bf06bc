package br.com.alnevan.cte.averbacao;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Classe Java de statusAverbacao.
 * 
 * <p>
 * O seguinte fragmento do esquema especifica o conteúdo esperado contido dentro desta classe.
 * <p>
 * 
 * <pre>
 * &lt;simpleType name="statusAverbacao">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="AVERBADO"/>
 *     &lt;enumeration value="CANCELADO"/>
 *     &lt;enumeration value="ERRO_AVERBACAO"/>
 *     &lt;enumeration value="ERRO_GERAL"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "statusAverbacao")
@XmlEnum
public enum StatusAverbacao {

    /**
     * Constant names are the wire values; renaming one breaks parsing of service responses.
     */
    AVERBADO, CANCELADO, ERRO_AVERBACAO, ERRO_GERAL;

    public String value() {
        return name();
    }

    /**
     * Throws IllegalArgumentException for a status not listed here and NullPointerException for
     * null.
     */
    public static StatusAverbacao fromValue(String v) {
        return valueOf(v);
    }

}
