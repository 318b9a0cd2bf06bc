package br.com.alnevan.nfe;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for modalidadeBCICMSST.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * <p>
 * 
 * <pre>
 * &lt;simpleType name="modalidadeBCICMSST">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="PRECO_TABELADO"/>
 *     &lt;enumeration value="LISTA_NEGATIVA"/>
 *     &lt;enumeration value="LISTA_POSITIVA"/>
 *     &lt;enumeration value="LISTA_NEUTRA"/>
 *     &lt;enumeration value="VALOR_AGREGADO"/>
 *     &lt;enumeration value="PAUTA"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "modalidadeBCICMSST")
@XmlEnum
public enum ModalidadeBCICMSST {

    /**
     * Constant names are the XML values, so renaming one breaks existing documents.
     */
    PRECO_TABELADO,
    LISTA_NEGATIVA,
    LISTA_POSITIVA,
    LISTA_NEUTRA,
    VALOR_AGREGADO,
    PAUTA,
    VALOR_OPERACAO;

    public String value() {
        return name();
    }

    /**
     * Unknown input throws IllegalArgumentException and null throws NullPointerException.
     */
    public static ModalidadeBCICMSST fromValue(String v) {
        return valueOf(v);
    }

}
