package br.com.alnevan.nfe;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Classe Java de finalidadeEmissao.
 *
 * <p>
 * O seguinte fragmento do esquema especifica o conteúdo esperado contido dentro desta classe.
 * <p>
 *
 * <pre>
 * &lt;simpleType name="finalidadeEmissao">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="NORMAL"/>
 *     &lt;enumeration value="COMPLEMENTAR"/>
 *     &lt;enumeration value="AJUSTE"/>
 *     &lt;enumeration value="DEVOLUCAO"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 *
 */
@XmlType(name = "finalidadeEmissao")
@XmlEnum
public enum FinalidadeEmissao {

    NORMAL,
    COMPLEMENTAR,
    AJUSTE,
    DEVOLUCAO,
    NOTA_CREDITO,
    NOTA_DEBITO;

    /**
     * The XML value is the constant name, so renaming a constant changes what is sent on the wire.
     */
    public String value() {
        return name();
    }

    /**
     * Throws IllegalArgumentException when the string matches no constant; the match is
     * case-sensitive.
     */
    public static FinalidadeEmissao fromValue(String v) {
        return valueOf(v);
    }

}
