package br.com.alnevan.nfe.evento;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for tipoManifestacao.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="tipoManifestacao">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="CONFIRMACAO_OPERACAO"/>
 *     &lt;enumeration value="CIENCIA_OPERACAO"/>
 *     &lt;enumeration value="DESCONHECIMENTO_OPERACAO"/>
 *     &lt;enumeration value="OPERACAO_NAO_REALIZADA"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "tipoManifestacao")
@XmlEnum
public enum TipoManifestacao {

    /**
     * These names match the last four TipoEvento values but belong to a separate enum; converting
     * between them has to go through name().
     */
    CONFIRMACAO_OPERACAO,
    CIENCIA_OPERACAO,
    DESCONHECIMENTO_OPERACAO,
    OPERACAO_NAO_REALIZADA;

    public String value() {
        return name();
    }

    public static TipoManifestacao fromValue(String v) {
        // Throws on unknown or null input instead of returning a default value.
        return valueOf(v);
    }

}
