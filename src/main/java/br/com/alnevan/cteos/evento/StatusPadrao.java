package br.com.alnevan.cteos.evento;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java de statusPadrao.
 * 
 * <p>O seguinte fragmento do esquema especifica o conteÃºdo esperado contido dentro desta classe.
 * <p>
 * <pre>
 * &lt;simpleType name="statusPadrao">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="SUCESSO"/>
 *     &lt;enumeration value="ERRO_VALIDACAO"/>
 *     &lt;enumeration value="ERRO_GERAL"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "statusPadrao")
@XmlEnum
public enum StatusPadrao {

    /**
     * A subset of StatusEvento, and the two enums are separate types that do not convert to each
     * other.
     */
    SUCESSO,
    ERRO_VALIDACAO,
    ERRO_GERAL;

    public String value() {
        return name();
    }

    /**
     * Unknown or null text throws instead of returning null.
     */
    public static StatusPadrao fromValue(String v) {
        return valueOf(v);
    }

}
