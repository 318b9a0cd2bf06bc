/*
 * Taxed IPI variant that adds a rate, quantities, amounts and a situation code to the Ipi base
 * fields, each written in the propOrder sequence after them. The accessors only store and return
 * values, and nothing here computes valor. The caller must keep valor consistent with valorBC and
 * aliquota, or with quantidadeTotal and valorUnidTributavel.
 */
package br.com.alnevan.nfe;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ipiTrib", propOrder = {
    "aliquota",
    "quantidadeTotal",
    "situacaoTributaria",
    "valor",
    "valorBC",
    "valorUnidTributavel"
})
public class IpiTrib
    extends Ipi
{

    // Nullable Double: an unset aliquota is left out of the XML rather than written as 0.
    protected Double aliquota;
    protected Double quantidadeTotal;
    // Uses SituacaoTributariaIPITrib, a different enum from the one in Ipint, so situation codes
    // cannot be moved between the two subtypes.
    protected SituacaoTributariaIPITrib situacaoTributaria;
    protected Double valor;
    protected Double valorBC;
    protected Double valorUnidTributavel;

    public Double getAliquota() {
        return aliquota;
    }

    public void setAliquota(Double value) {
        this.aliquota = value;
    }

    public Double getQuantidadeTotal() {
        return quantidadeTotal;
    }

    public void setQuantidadeTotal(Double value) {
        this.quantidadeTotal = value;
    }

    public SituacaoTributariaIPITrib getSituacaoTributaria() {
        return situacaoTributaria;
    }

    public void setSituacaoTributaria(SituacaoTributariaIPITrib value) {
        this.situacaoTributaria = value;
    }

    public Double getValor() {
        return valor;
    }

    public void setValor(Double value) {
        this.valor = value;
    }

    public Double getValorBC() {
        return valorBC;
    }

    public void setValorBC(Double value) {
        this.valorBC = value;
    }

    public Double getValorUnidTributavel() {
        return valorUnidTributavel;
    }

    public void setValorUnidTributavel(Double value) {
        this.valorUnidTributavel = value;
    }

}
