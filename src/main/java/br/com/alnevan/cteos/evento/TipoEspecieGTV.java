package br.com.alnevan.cteos.evento;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java de tipoEspecieGTV.
 * 
 * <p>O seguinte fragmento do esquema especifica o conteÃºdo esperado contido dentro desta classe.
 * <p>
 * <pre>
 * &lt;simpleType name="tipoEspecieGTV">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="NUMERARIO"/>
 *     &lt;enumeration value="CHEQUE"/>
 *     &lt;enumeration value="MOEDA"/>
 *     &lt;enumeration value="OUTROS"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "tipoEspecieGTV")
@XmlEnum
public enum TipoEspecieGTV {

    /**
     * Constant names are the XML values, so renaming one breaks binding with the service.
     */
    NUMERARIO,
    CHEQUE,
    MOEDA,
    OUTROS;

    public String value() {
        return name();
    }

    /**
     * Throws IllegalArgumentException for any text outside the four schema values.
     */
    public static TipoEspecieGTV fromValue(String v) {
        return valueOf(v);
    }

}
