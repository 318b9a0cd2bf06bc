/*
 * Submission-check status codes mapped by JAXB, with each constant's name as its XML text.
 */
package br.com.alnevan.cte.emissao;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "statusConsultaEnvio")
@XmlEnum
public enum StatusConsultaEnvio {

    EM_PROCESSAMENTO,
    AUTORIZADA,
    REJEITADO,
    DENEGADO,
    CONTINGENCIA_ENVIO,
    CONTINGENCIA_RETORNO,
    NAO_ENCONTRADO,
    ERRO_VALIDACAO,
    ERRO_GERAL;

    public String value() {
        return name();
    }

    /**
     * Delegates to valueOf, so matching is exact and case-sensitive; "autorizada" or null throws
     * instead of returning a constant.
     */
    public static StatusConsultaEnvio fromValue(String v) {
        return valueOf(v);
    }

}
