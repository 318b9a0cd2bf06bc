/*
 * Binds produtoPerigosoAereo: nrOnu and quantidadeEmbalagem as text, quantidadeTotal as a Double
 * and unidadeMedida as an UnidadeProdutoPerigoso value.
 */
package br.com.alnevan.cte.emissao;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "produtoPerigosoAereo", propOrder = {
        "nrOnu",
        "quantidadeEmbalagem",
        "quantidadeTotal",
        "unidadeMedida"
})
public class ProdutoPerigosoAereo {

    // Spelled nrOnu here, while ProdutoPerigoso uses nrONU, so the two element names differ.
    protected String nrOnu;
    protected String quantidadeEmbalagem;
    // Boxed, so null means absent and is left out; a primitive double would always be written, as
    // 0.0 when unset.
    protected Double quantidadeTotal;
    protected UnidadeProdutoPerigoso unidadeMedida;

    public String getNrOnu() {
        return nrOnu;
    }

    public void setNrOnu(String value) {
        this.nrOnu = value;
    }

    public String getQuantidadeEmbalagem() {
        return quantidadeEmbalagem;
    }

    public void setQuantidadeEmbalagem(String value) {
        this.quantidadeEmbalagem = value;
    }

    public Double getQuantidadeTotal() {
        return quantidadeTotal;
    }

    public void setQuantidadeTotal(Double value) {
        this.quantidadeTotal = value;
    }

    public UnidadeProdutoPerigoso getUnidadeMedida() {
        return unidadeMedida;
    }

    public void setUnidadeMedida(UnidadeProdutoPerigoso value) {
        this.unidadeMedida = value;
    }

}
