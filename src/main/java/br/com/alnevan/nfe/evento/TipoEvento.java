package br.com.alnevan.nfe.evento;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for tipoEvento.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="tipoEvento">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="CARTA_CORRECAO"/>
 *     &lt;enumeration value="CANCELAMENTO"/>
 *     &lt;enumeration value="CONFIRMACAO_OPERACAO"/>
 *     &lt;enumeration value="CIENCIA_OPERACAO"/>
 *     &lt;enumeration value="DESCONHECIMENTO_OPERACAO"/>
 *     &lt;enumeration value="OPERACAO_NAO_REALIZADA"/>
 *     &lt;enumeration value="EPEC_NFE"/>
 *     &lt;enumeration value="REGISTRO_PASSAGEM"/>
 *     &lt;enumeration value="CTE_CANCELADO"/>
 *     &lt;enumeration value="OCORRENCIA_TRANSITO"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "tipoEvento")
@XmlEnum
public enum TipoEvento {

    /**
     * Constant names are sent as is on the wire, so renaming one changes what the service
     * receives.
     */
    CARTA_CORRECAO,
    CANCELAMENTO,
    CONFIRMACAO_OPERACAO,
    CIENCIA_OPERACAO,
    DESCONHECIMENTO_OPERACAO,
    OPERACAO_NAO_REALIZADA,
    EPEC_NFE,
    REGISTRO_PASSAGEM,
    CTE_CANCELADO,
    OCORRENCIA_TRANSITO;

    public String value() {
        return name();
    }

    public static TipoEvento fromValue(String v) {
        // Unknown or null strings throw, since valueOf has no fallback value.
        return valueOf(v);
    }

}
