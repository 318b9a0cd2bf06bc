/*
 * JAXB enum of nine status values, separate from StatusConsulta though several names repeat. Both
 * map by name, so equal names give equal XML text, but the Java values are not interchangeable.
 */
package br.com.alnevan.nfe;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "statusConsultaEnvio")
@XmlEnum
public enum StatusConsultaEnvio {

    AUTORIZADA,
    DENEGADA,
    REJEITADA,
    EM_PROCESSAMENTO,
    CONTINGENCIA_ENVIO,
    CONTINGENCIA_RETORNO,
    NAO_ENCONTRADO,
    ERRO_VALIDACAO,
    ERRO_PROCESSAMENTO;

    public String value() {
        return name();
    }

    public static StatusConsultaEnvio fromValue(String v) {
        return valueOf(v);
    }

}
