package br.com.alnevan.nfe;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for itemCompoeTotal.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * <p>
 * 
 * <pre>
 * &lt;simpleType name="itemCompoeTotal">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="NAO_COMPOE_TOTAL"/>
 *     &lt;enumeration value="COMPOE_TOTAL"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "itemCompoeTotal")
@XmlEnum
public enum ItemCompoeTotal {

    /**
     * Item não compõe o valor total da NF-e.
     * 
     */
    NAO_COMPOE_TOTAL,

    /**
     * Item compõe o valor total da NF-e.
     * 
     */
    COMPOE_TOTAL;

    /**
     * The XML value is the constant name itself, so renaming a constant changes the serialized
     * text.
     */
    public String value() {
        return name();
    }

    /**
     * valueOf throws IllegalArgumentException on an unknown string and NullPointerException on
     * null.
     */
    public static ItemCompoeTotal fromValue(String v) {
        return valueOf(v);
    }

}
