/*
 * Holds the ST form of the Icms tax data as a JAXB-bound bean, and JAXB writes its fields as XML
 * elements in the order of the propOrder list. Each getter and setter only reads or replaces one
 * field, with no validation and no derived values. Nothing here computes one amount from another,
 * so values such as valorST or valorBCST must already be worked out by the caller before they are
 * set.
 */
package br.com.alnevan.nfe;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Field access makes JAXB read and write the protected fields directly, bypassing these accessors,
 * so logic added to a setter would not run during unmarshalling. A new mapped field must also be
 * added to propOrder, or creating the JAXB context fails.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "icmsst", propOrder = {
    "aliquotaConsumidorFinalST",
    "aliquotaSTEfetiva",
    "origemMercadoria",
    "percentualFCPSTRetido",
    "percentualReducaoBCEfetiva",
    "situacaoTributaria",
    "valorBCST",
    "valorBCSTEfetiva",
    "valorBCSTRetido",
    "valorBaseFCPSTRetido",
    "valorFCPSTRetido",
    "valorICMSEfetivo",
    "valorIcmsSubstituto",
    "valorST",
    "valorSTRetido"
})
public class Icmsst
    extends Icms
{

    // The numeric fields use the Double wrapper, so null means the element is left out when
    // marshalled, which is not the same as an explicit 0.0.
    protected Double aliquotaConsumidorFinalST;
    protected Double aliquotaSTEfetiva;
    // Typed as the OrigemMercadoria enum, so only its constants can be stored, and null leaves the
    // element out.
    protected OrigemMercadoria origemMercadoria;
    protected Double percentualFCPSTRetido;
    protected Double percentualReducaoBCEfetiva;
    // Typed as SituacaoTributariaICMSST rather than a shared enum, so values that belong to other
    // Icms variants cannot be stored here.
    protected SituacaoTributariaICMSST situacaoTributaria;
    protected Double valorBCST;
    protected Double valorBCSTEfetiva;
    protected Double valorBCSTRetido;
    protected Double valorBaseFCPSTRetido;
    protected Double valorFCPSTRetido;
    protected Double valorICMSEfetivo;
    protected Double valorIcmsSubstituto;
    protected Double valorST;
    protected Double valorSTRetido;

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

    public OrigemMercadoria getOrigemMercadoria() {
        return origemMercadoria;
    }

    public void setOrigemMercadoria(OrigemMercadoria value) {
        this.origemMercadoria = value;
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

    public SituacaoTributariaICMSST getSituacaoTributaria() {
        return situacaoTributaria;
    }

    public void setSituacaoTributaria(SituacaoTributariaICMSST value) {
        this.situacaoTributaria = value;
    }

    public Double getValorBCST() {
        return valorBCST;
    }

    public void setValorBCST(Double value) {
        this.valorBCST = value;
    }

    public Double getValorBCSTEfetiva() {
        return valorBCSTEfetiva;
    }

    public void setValorBCSTEfetiva(Double value) {
        this.valorBCSTEfetiva = value;
    }

    public Double getValorBCSTRetido() {
        return valorBCSTRetido;
    }

    public void setValorBCSTRetido(Double value) {
        this.valorBCSTRetido = value;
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

    public Double getValorST() {
        return valorST;
    }

    public void setValorST(Double value) {
        this.valorST = value;
    }

    public Double getValorSTRetido() {
        return valorSTRetido;
    }

    public void setValorSTRetido(Double value) {
        this.valorSTRetido = value;
    }

}
