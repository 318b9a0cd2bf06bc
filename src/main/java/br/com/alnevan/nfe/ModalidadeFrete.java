package br.com.alnevan.nfe;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for modalidadeFrete.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * <p>
 * 
 * <pre>
 * &lt;simpleType name="modalidadeFrete">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="PORCONTAEMITENTE"/>
 *     &lt;enumeration value="PORCONTADESTINATARIO"/>
 *     &lt;enumeration value="PORCONTATERCEIRO"/>
 *     &lt;enumeration value="TRANSPORTE_PROPRIO_REMETENTE"/>
 *     &lt;enumeration value="TRANSPORTE_PROPRIO_DESTINATARIO"/>
 *     &lt;enumeration value="SEMFRETE"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "modalidadeFrete")
@XmlEnum
public enum ModalidadeFrete {

    /**
     * The XML text is the constant name, so PORCONTAEMITENTE and the other names must be kept
     * exactly as they are.
     */
    PORCONTAEMITENTE,
    PORCONTADESTINATARIO,
    PORCONTATERCEIRO,
    TRANSPORTE_PROPRIO_REMETENTE,
    TRANSPORTE_PROPRIO_DESTINATARIO,
    SEMFRETE;

    public String value() {
        return name();
    }

    /**
     * valueOf is case-sensitive and throws on an unknown or null string.
     */
    public static ModalidadeFrete fromValue(String v) {
        return valueOf(v);
    }

}
