package br.com.alnevan.nfe.evento;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for statusEvento.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="statusEvento">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="SUCESSO"/>
 *     &lt;enumeration value="ERRO_EVENTO_JA_REGISTRADO"/>
 *     &lt;enumeration value="ERRO_VALIDACAO"/>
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
     * Constant names are the exact XML strings; renaming one breaks binding with the service.
     */
    SUCESSO,
    ERRO_EVENTO_JA_REGISTRADO,
    ERRO_VALIDACAO,
    ERRO_REGISTRO,
    ERRO_GERAL;

    public String value() {
        return name();
    }

    public static StatusEvento fromValue(String v) {
        // valueOf throws IllegalArgumentException for an unknown string and NullPointerException
        // for null.
        return valueOf(v);
    }

}
