package br.com.alnevan.nfe;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for modalidadeBCICMS.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * <p>
 * 
 * <pre>
 * &lt;simpleType name="modalidadeBCICMS">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="MARGEM_AGREGADO"/>
 *     &lt;enumeration value="PAUTA"/>
 *     &lt;enumeration value="PRECO_TABELADO"/>
 *     &lt;enumeration value="VALOR_OPERACAO"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "modalidadeBCICMS")
@XmlEnum
public enum ModalidadeBCICMS {

    /**
     * Serialized by constant name; the order of constants has no effect on the XML.
     */
    MARGEM_AGREGADO,
    PAUTA,
    PRECO_TABELADO,
    VALOR_OPERACAO;

    public String value() {
        return name();
    }

    /**
     * Throws IllegalArgumentException for a string that does not match a constant exactly, case
     * included.
     */
    public static ModalidadeBCICMS fromValue(String v) {
        return valueOf(v);
    }

}
