package br.com.alnevan.nfe.admin;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * Classe Java de statusPadrao.
 *
 * <pre>
 * &lt;simpleType name="statusPadrao"&gt;
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string"&gt;
 *     &lt;enumeration value="SUCESSO"/&gt;
 *     &lt;enumeration value="ERRO_VALIDACAO"/&gt;
 *     &lt;enumeration value="ERRO_GERAL"/&gt;
 *   &lt;/restriction&gt;
 * &lt;/simpleType&gt;
 * </pre>
 * 
 */
@XmlType(name = "statusPadrao")
@XmlEnum
public enum StatusPadrao
{

    /**
     * Constant names are the XML values; renaming one changes what is sent and accepted on the
     * wire.
     */
    SUCESSO, ERRO_VALIDACAO, ERRO_GERAL;

    public String value()
    {
        return name();
    }

    /**
     * Throws IllegalArgumentException for any text that is not an exact constant name, and
     * NullPointerException for null.
     */
    public static StatusPadrao fromValue(String v)
    {
        return valueOf(v);
    }

}
