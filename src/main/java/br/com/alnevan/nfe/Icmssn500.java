/*
 * Holds the retido and efetiva ST values for this Icmssn variant as eleven JAXB-mapped Double
 * fields, with no logic. Callers set them, and marshalling writes each non-null field after
 * origemMercadoria in propOrder order. The values go through unchanged, with no rounding and no
 * cross-checks, so any relation between a base, a percentage and an amount must be kept by the
 * caller.
 */
package br.com.alnevan.nfe;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * The names in propOrder must match the field names exactly. A renamed field left unlisted here
 * makes JAXBContext creation fail.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "icmssn500", propOrder = {
        "aliquotaConsumidorFinalST",
        "aliquotaSTEfetiva",
        "percentualFCPSTRetido",
        "percentualReducaoBCEfetiva",
        "valorBCRetST",
        "valorBCSTEfetiva",
        "valorBaseFCPSTRetido",
        "valorFCPSTRetido",
        "valorICMSEfetivo",
        "valorIcmsSubstituto",
        "valorRetST"
})
public class Icmssn500 extends Icmssn {

    // aliquotaConsumidorFinalST and aliquotaSTEfetiva are independent fields. Setting one never
    // fills the other.
    protected Double aliquotaConsumidorFinalST;
    protected Double aliquotaSTEfetiva;
    protected Double percentualFCPSTRetido;
    protected Double percentualReducaoBCEfetiva;
    // valorBCRetST and valorBCSTEfetiva are separate bases. This class never derives one from the
    // other or from percentualReducaoBCEfetiva.
    protected Double valorBCRetST;
    protected Double valorBCSTEfetiva;
    protected Double valorBaseFCPSTRetido;
    protected Double valorFCPSTRetido;
    // valorICMSEfetivo and valorIcmsSubstituto are stored as given. Note the differing
    // capitalisation, which also becomes the XML element name.
    protected Double valorICMSEfetivo;
    protected Double valorIcmsSubstituto;
    protected Double valorRetST;

    public Double getAliquotaConsumidorFinalST() {
        return aliquotaConsumidorFinalST;
    }

    public void setAliquotaConsumidorFinalST(Double value) {
        this.aliquotaConsumidorFinalST = value;
    }

    public Double getAliquotaSTEfetiva() {
        return aliquotaSTEfetiva;
    }

    public void setAliquotaSTEfetiva(Double value) {
        this.aliquotaSTEfetiva = value;
    }

    public Double getPercentualFCPSTRetido() {
        return percentualFCPSTRetido;
    }

    public void setPercentualFCPSTRetido(Double value) {
        this.percentualFCPSTRetido = value;
    }

    public Double getPercentualReducaoBCEfetiva() {
        return percentualReducaoBCEfetiva;
    }

    public void setPercentualReducaoBCEfetiva(Double value) {
        this.percentualReducaoBCEfetiva = value;
    }

    public Double getValorBCRetST() {
        return valorBCRetST;
    }

    public void setValorBCRetST(Double value) {
        this.valorBCRetST = value;
    }

    public Double getValorBCSTEfetiva() {
        return valorBCSTEfetiva;
    }

    public void setValorBCSTEfetiva(Double value) {
        this.valorBCSTEfetiva = value;
    }

    public Double getValorBaseFCPSTRetido() {
        return valorBaseFCPSTRetido;
    }

    public void setValorBaseFCPSTRetido(Double value) {
        this.valorBaseFCPSTRetido = value;
    }

    public Double getValorFCPSTRetido() {
        return valorFCPSTRetido;
    }

    public void setValorFCPSTRetido(Double value) {
        this.valorFCPSTRetido = value;
    }

    public Double getValorICMSEfetivo() {
        return valorICMSEfetivo;
    }

    public void setValorICMSEfetivo(Double value) {
        this.valorICMSEfetivo = value;
    }

    public Double getValorIcmsSubstituto() {
        return valorIcmsSubstituto;
    }

    public void setValorIcmsSubstituto(Double value) {
        this.valorIcmsSubstituto = value;
    }

    public Double getValorRetST() {
        return valorRetST;
    }

    // Accepts null, which removes valorRetST from the next marshalled output. Any other value is
    // stored without checks.
    public void setValorRetST(Double value) {
        this.valorRetST = value;
    }

}
