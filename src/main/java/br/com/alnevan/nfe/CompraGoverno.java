/*
 * Binds a government-purchase group to XML through three fields, written in tipoEnte,
 * tipoOperacao, percentualReducao order; each is plain get/set state with no checks, and a null
 * field is left out on marshalling.
 */
package br.com.alnevan.nfe;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Government purchase (gCompraGov).
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "compraGoverno", propOrder = {
    "tipoEnte",
    "tipoOperacao",
    "percentualReducao"
})
public class CompraGoverno {

    protected TipoEnteGovernamental tipoEnte;
    protected TipoOperacaoGoverno tipoOperacao;
    // Boxed so an unset percentage stays null instead of defaulting to 0.0; no range is enforced.
    protected Double percentualReducao;

    public TipoEnteGovernamental getTipoEnte() {
        return tipoEnte;
    }

    public void setTipoEnte(TipoEnteGovernamental value) {
        this.tipoEnte = value;
    }

    public TipoOperacaoGoverno getTipoOperacao() {
        return tipoOperacao;
    }

    public void setTipoOperacao(TipoOperacaoGoverno value) {
        this.tipoOperacao = value;
    }

    public Double getPercentualReducao() {
        return percentualReducao;
    }

    public void setPercentualReducao(Double value) {
        this.percentualReducao = value;
    }

}
