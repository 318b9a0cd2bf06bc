package br.com.alnevan.nfe;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Field-access JAXB bean; elements are emitted in propOrder sequence.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "infoPagamento", propOrder = {
    "cnpjCredenciadoraCartao",
    "formaPagamento",
    "nrAutorizacao",
    "tipoBandeira",
    "tipoIntegracao",
    "tipoPagamento",
    "valor"
})
public class InfoPagamento {

    // String rather than number so a CNPJ keeps leading zeros and any formatting given.
    protected String cnpjCredenciadoraCartao;
    // Enum-typed fields reject unrecognized XML text during unmarshalling rather than storing it.
    protected FormaPagamento formaPagamento;
    protected String nrAutorizacao;
    protected TipoBandeira tipoBandeira;
    protected TipoIntegracao tipoIntegracao;
    protected TipoPagamento tipoPagamento;
    // Nullable Double amount; null means the element was absent.
    protected Double valor;

    public String getCnpjCredenciadoraCartao() {
        return cnpjCredenciadoraCartao;
    }

    public void setCnpjCredenciadoraCartao(String value) {
        this.cnpjCredenciadoraCartao = value;
    }

    public FormaPagamento getFormaPagamento() {
        return formaPagamento;
    }

    public void setFormaPagamento(FormaPagamento value) {
        this.formaPagamento = value;
    }

    public String getNrAutorizacao() {
        return nrAutorizacao;
    }

    public void setNrAutorizacao(String value) {
        this.nrAutorizacao = value;
    }

    public TipoBandeira getTipoBandeira() {
        return tipoBandeira;
    }

    public void setTipoBandeira(TipoBandeira value) {
        this.tipoBandeira = value;
    }

    public TipoIntegracao getTipoIntegracao() {
        return tipoIntegracao;
    }

    public void setTipoIntegracao(TipoIntegracao value) {
        this.tipoIntegracao = value;
    }

    public TipoPagamento getTipoPagamento() {
        return tipoPagamento;
    }

    public void setTipoPagamento(TipoPagamento value) {
        this.tipoPagamento = value;
    }

    public Double getValor() {
        return valor;
    }

    public void setValor(Double value) {
        this.valor = value;
    }

}
