package br.com.alnevan.cte.averbacao;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Classe Java de ambienteSistema.
 * 
 * <p>
 * O seguinte fragmento do esquema especifica o conteúdo esperado contido dentro desta classe.
 * <p>
 * 
 * <pre>
 * &lt;simpleType name="ambienteSistema">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="PRODUCAO"/>
 *     &lt;enumeration value="HOMOLOGACAO"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "ambienteSistema")
@XmlEnum
public enum AmbienteSistema {

    /**
     * Constant names are the exact strings sent on the wire, so renaming one breaks interchange
     * with the service.
     */
    PRODUCAO, HOMOLOGACAO;

    /**
     * Returns the schema string, which is the constant name itself.
     */
    public String value() {
        return name();
    }

    /**
     * Throws IllegalArgumentException for an unknown string and NullPointerException for null,
     * since Enum.valueOf does.
     */
    public static AmbienteSistema fromValue(String v) {
        return valueOf(v);
    }

}
