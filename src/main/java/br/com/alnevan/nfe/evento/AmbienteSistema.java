package br.com.alnevan.nfe.evento;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * Classe Java de ambienteSistema.
 *
 * <pre>
 * &lt;simpleType name="ambienteSistema"&gt;
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string"&gt;
 *     &lt;enumeration value="PRODUCAO"/&gt;
 *     &lt;enumeration value="HOMOLOGACAO"/&gt;
 *   &lt;/restriction&gt;
 * &lt;/simpleType&gt;
 * </pre>
 * 
 */
@XmlType(name = "ambienteSistema")
@XmlEnum
public enum AmbienteSistema {

    /**
     * Constant names are the XML values; renaming one breaks marshalling of existing messages.
     */
    PRODUCAO, HOMOLOGACAO;

    public String value() {
        return name();
    }

    /**
     * Throws IllegalArgumentException for unknown text and NullPointerException for null.
     */
    public static AmbienteSistema fromValue(String v) {
        return valueOf(v);
    }

}
