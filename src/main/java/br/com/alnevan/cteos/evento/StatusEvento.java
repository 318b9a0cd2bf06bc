package br.com.alnevan.cteos.evento;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java de statusEvento.
 * 
 * <p>O seguinte fragmento do esquema especifica o conteÃºdo esperado contido dentro desta classe.
 * <p>
 * <pre>
 * &lt;simpleType name="statusEvento">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="SUCESSO"/>
 *     &lt;enumeration value="ERRO_VALIDACAO"/>
 *     &lt;enumeration value="ERRO_DUPLICIDADE"/>
 *     &lt;enumeration value="ERRO_REGISTRO"/>
 *     &lt;enumeration value="ERRO_GERAL"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "statusEvento")
@XmlEnum
public enum StatusEvento {

    /**
     * Unlike StatusPadrao, this adds the duplicate and registration errors; keep the order and
     * names in line with the schema.
     */
    SUCESSO,
    ERRO_VALIDACAO,
    ERRO_DUPLICIDADE,
    ERRO_REGISTRO,
    ERRO_GERAL;

    /**
     * Returns the constant name, which is exactly the XML enumeration value, so renaming a
     * constant changes the wire format.
     */
    public String value() {
        return name();
    }

    /**
     * valueOf throws IllegalArgumentException for unknown text and NullPointerException for null.
     */
    public static StatusEvento fromValue(String v) {
        return valueOf(v);
    }

}
