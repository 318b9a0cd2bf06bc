package br.com.alnevan.nfe;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 *                 Destino Operação 1 – Interna 2 – Interestadual 3 - Exterior
 *           
 * <p>Classe Java de destinoOperacao.
 * 
 * <p>O seguinte fragmento do esquema especifica o conteúdo esperado contido dentro desta classe.
 * <p>
 * <pre>
 * &lt;simpleType name="destinoOperacao">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="INTERNA"/>
 *     &lt;enumeration value="INTERESTADUAL"/>
 *     &lt;enumeration value="EXTERIOR"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "destinoOperacao")
@XmlEnum
public enum DestinoOperacao {

    /**
     * The names are the XML literals, so renaming one changes what is sent.
     */
    INTERNA,
    INTERESTADUAL,
    EXTERIOR;

    /**
     * Returns name(), the exact XML literal.
     */
    public String value() {
        return name();
    }

    /**
     * Throws IllegalArgumentException for an unknown value and NullPointerException for null.
     */
    public static DestinoOperacao fromValue(String v) {
        return valueOf(v);
    }

}
