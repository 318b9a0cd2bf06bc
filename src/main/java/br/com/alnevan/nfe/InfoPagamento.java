/*
 * Describes one payment entry as a JAXB-bound bean. Its enum fields pick the form, type, card
 * brand and integration mode, and its strings carry identifiers, all written as elements in the
 * propOrder sequence. The accessors only read and replace fields, so no rule linking fields is
 * enforced, for example that card data is present only for card payment types.
 */
package br.com.alnevan.nfe;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * The propOrder list is not alphabetical from descricao onward, and this order decides the element
 * sequence in the XML. A new field must be added here, or creating the JAXB context fails.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "infoPagamento", propOrder = {
    "cnpjCredenciadoraCartao",
    "formaPagamento",
    "nrAutorizacao",
    "tipoBandeira",
    "tipoIntegracao",
    "tipoPagamento",
    "valor",
    "descricao",
    "cnpjPagamento",
    "ufPagamento",
    "cnpjBeneficiario",
    "identificacaoTerminal",
    "dataPagamento"
})
public class InfoPagamento {

    // The cnpj fields are plain strings, with no check on length or digits, so any formatting is
    // kept exactly as the caller supplied it.
    protected String cnpjCredenciadoraCartao;
    // The four enum-typed fields accept only their enum's constants, and null leaves the element
    // out.
    protected FormaPagamento formaPagamento;
    protected String nrAutorizacao;
    protected TipoBandeira tipoBandeira;
    protected TipoIntegracao tipoIntegracao;
    protected TipoPagamento tipoPagamento;
    // Nullable Double amount: an unset value is omitted rather than marshalled as zero.
    protected Double valor;
    protected String descricao;
    protected String cnpjPagamento;
    // Stored as free text, with no restriction on which values are accepted.
    protected String ufPagamento;
    protected String cnpjBeneficiario;
    protected String identificacaoTerminal;
    // XMLGregorianCalendar keeps the lexical date form that JAXB reads from and writes to the XML,
    // including any timezone offset it carries.
    protected XMLGregorianCalendar dataPagamento;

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

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String value) {
        this.descricao = value;
    }

    public String getCnpjPagamento() {
        return cnpjPagamento;
    }

    public void setCnpjPagamento(String value) {
        this.cnpjPagamento = value;
    }

    public String getUfPagamento() {
        return ufPagamento;
    }

    public void setUfPagamento(String value) {
        this.ufPagamento = value;
    }

    public String getCnpjBeneficiario() {
        return cnpjBeneficiario;
    }

    public void setCnpjBeneficiario(String value) {
        this.cnpjBeneficiario = value;
    }

    public String getIdentificacaoTerminal() {
        return identificacaoTerminal;
    }

    public void setIdentificacaoTerminal(String value) {
        this.identificacaoTerminal = value;
    }

    public XMLGregorianCalendar getDataPagamento() {
        return dataPagamento;
    }

    public void setDataPagamento(XMLGregorianCalendar value) {
        this.dataPagamento = value;
    }

}
