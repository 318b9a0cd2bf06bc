/*
 * JAXB enum of seventeen payment types bound by constant name, so the XML shows CARTAO_CREDITO
 * rather than a numeric code. fromValue rejects unknown names with no fallback to OUTROS or
 * SEM_PAGAMENTO.
 */
package br.com.alnevan.nfe;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "tipoPagamento")
@XmlEnum
public enum TipoPagamento {

    DINHEIRO,
    CHEQUE,
    CARTAO_CREDITO,
    CARTAO_DEBITO,
    CREDITO_LOJA,
    VALE_ALIMENTACAO,
    VALE_REFEICAO,
    VALE_PRESENTE,
    VALE_COMBUSTIVEL,
    DUPLICATA_MERCANTIL,
    BOLETO_BANCARIO,
    DEPOSITO_BANCARIO,
    PIX,
    CASHBACK,
    CARTEIRA_DIGITAL,
    SEM_PAGAMENTO,
    OUTROS;

    public String value() {
        return name();
    }

    public static TipoPagamento fromValue(String v) {
        return valueOf(v);
    }

}
