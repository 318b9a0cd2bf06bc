package br.com.alnevan.nfe;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java de icmsn51 complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "icmsn51", propOrder = {
    "aliquota",
    "baseCalculo",
    "modalidadeBC",
    "percentualDiferimento",
    "percentualFCP",
    "percentualReducaoBC",
    "valor",
    "valorBaseFCP",
    "valorFCP",
    "valorICMSDiferido",
    "valorICMSOperacao",
    "percentualDiferimentoFCP",
    "valorFCPDiferido",
    "valorEfetivoFCP",
    "codigoBeneficioFiscal"
})
public class Icmsn51 extends IcmsProprioST {

    // Eleven properties in propOrder sequence. percentualDiferimento, valorICMSDiferido and
    // valorICMSOperacao are stored on their own and never derived from one another here.
    protected Double aliquota;
    protected Double baseCalculo;
    protected ModalidadeBCICMS modalidadeBC;
    // Stored exactly as given. Its scale, fraction or percent, is left to the caller.
    protected Double percentualDiferimento;
    protected Double percentualFCP;
    protected Double percentualReducaoBC;
    protected Double valor;
    protected Double valorBaseFCP;
    protected Double valorFCP;
    // Not computed from valorICMSOperacao and percentualDiferimento. Callers that need consistency
    // must set both themselves.
    protected Double valorICMSDiferido;
    // Kept separate from valor. Both may be set, and both may be null.
    protected Double valorICMSOperacao;
    protected Double percentualDiferimentoFCP;
    protected Double valorFCPDiferido;
    protected Double valorEfetivoFCP;
    protected String codigoBeneficioFiscal;

    /**
     * ObtÃ©m o valor da propriedade aliquota.
     * 
     * @return
     *     possible object is
     *     {@link Double }
     *     
     */
    public Double getAliquota() {
        // May return null. Check before unboxing.
        return aliquota;
    }

    /**
     * Define o valor da propriedade aliquota.
     * 
     * @param value
     *     allowed object is
     *     {@link Double }
     *     
     */
    public void setAliquota(Double value) {
        // Plain assignment with no validation.
        this.aliquota = value;
    }

    /**
     * ObtÃ©m o valor da propriedade baseCalculo.
     * 
     * @return
     *     possible object is
     *     {@link Double }
     *     
     */
    public Double getBaseCalculo() {
        return baseCalculo;
    }

    /**
     * Define o valor da propriedade baseCalculo.
     * 
     * @param value
     *     allowed object is
     *     {@link Double }
     *     
     */
    public void setBaseCalculo(Double value) {
        this.baseCalculo = value;
    }

    /**
     * ObtÃ©m o valor da propriedade modalidadeBC.
     * 
     * @return
     *     possible object is
     *     {@link ModalidadeBCICMS }
     *     
     */
    public ModalidadeBCICMS getModalidadeBC() {
        return modalidadeBC;
    }

    /**
     * Define o valor da propriedade modalidadeBC.
     * 
     * @param value
     *     allowed object is
     *     {@link ModalidadeBCICMS }
     *     
     */
    public void setModalidadeBC(ModalidadeBCICMS value) {
        this.modalidadeBC = value;
    }

    /**
     * ObtÃ©m o valor da propriedade percentualDiferimento.
     * 
     * @return
     *     possible object is
     *     {@link Double }
     *     
     */
    public Double getPercentualDiferimento() {
        return percentualDiferimento;
    }

    /**
     * Define o valor da propriedade percentualDiferimento.
     * 
     * @param value
     *     allowed object is
     *     {@link Double }
     *     
     */
    public void setPercentualDiferimento(Double value) {
        this.percentualDiferimento = value;
    }

    /**
     * ObtÃ©m o valor da propriedade percentualFCP.
     * 
     * @return
     *     possible object is
     *     {@link Double }
     *     
     */
    public Double getPercentualFCP() {
        return percentualFCP;
    }

    /**
     * Define o valor da propriedade percentualFCP.
     * 
     * @param value
     *     allowed object is
     *     {@link Double }
     *     
     */
    public void setPercentualFCP(Double value) {
        this.percentualFCP = value;
    }

    /**
     * ObtÃ©m o valor da propriedade percentualReducaoBC.
     * 
     * @return
     *     possible object is
     *     {@link Double }
     *     
     */
    public Double getPercentualReducaoBC() {
        return percentualReducaoBC;
    }

    /**
     * Define o valor da propriedade percentualReducaoBC.
     * 
     * @param value
     *     allowed object is
     *     {@link Double }
     *     
     */
    public void setPercentualReducaoBC(Double value) {
        this.percentualReducaoBC = value;
    }

    /**
     * ObtÃ©m o valor da propriedade valor.
     * 
     * @return
     *     possible object is
     *     {@link Double }
     *     
     */
    public Double getValor() {
        return valor;
    }

    /**
     * Define o valor da propriedade valor.
     * 
     * @param value
     *     allowed object is
     *     {@link Double }
     *     
     */
    public void setValor(Double value) {
        this.valor = value;
    }

    /**
     * ObtÃ©m o valor da propriedade valorBaseFCP.
     * 
     * @return
     *     possible object is
     *     {@link Double }
     *     
     */
    public Double getValorBaseFCP() {
        return valorBaseFCP;
    }

    /**
     * Define o valor da propriedade valorBaseFCP.
     * 
     * @param value
     *     allowed object is
     *     {@link Double }
     *     
     */
    public void setValorBaseFCP(Double value) {
        this.valorBaseFCP = value;
    }

    /**
     * ObtÃ©m o valor da propriedade valorFCP.
     * 
     * @return
     *     possible object is
     *     {@link Double }
     *     
     */
    public Double getValorFCP() {
        return valorFCP;
    }

    /**
     * Define o valor da propriedade valorFCP.
     * 
     * @param value
     *     allowed object is
     *     {@link Double }
     *     
     */
    public void setValorFCP(Double value) {
        this.valorFCP = value;
    }

    /**
     * ObtÃ©m o valor da propriedade valorICMSDiferido.
     * 
     * @return
     *     possible object is
     *     {@link Double }
     *     
     */
    public Double getValorICMSDiferido() {
        return valorICMSDiferido;
    }

    /**
     * Define o valor da propriedade valorICMSDiferido.
     * 
     * @param value
     *     allowed object is
     *     {@link Double }
     *     
     */
    public void setValorICMSDiferido(Double value) {
        this.valorICMSDiferido = value;
    }

    /**
     * ObtÃ©m o valor da propriedade valorICMSOperacao.
     * 
     * @return
     *     possible object is
     *     {@link Double }
     *     
     */
    public Double getValorICMSOperacao() {
        return valorICMSOperacao;
    }

    /**
     * Define o valor da propriedade valorICMSOperacao.
     * 
     * @param value
     *     allowed object is
     *     {@link Double }
     *     
     */
    public void setValorICMSOperacao(Double value) {
        this.valorICMSOperacao = value;
    }

    // The accessors keep the spelling the parsers call (Difefimento); the field and element do not.
    public Double getPercentualDifefimentoFCP() {
        return percentualDiferimentoFCP;
    }

    public void setPercentualDifefimentoFCP(Double value) {
        this.percentualDiferimentoFCP = value;
    }

    public Double getValorFCPDiferido() {
        return valorFCPDiferido;
    }

    public void setValorFCPDiferido(Double value) {
        this.valorFCPDiferido = value;
    }

    public Double getValorEfetivoFCP() {
        return valorEfetivoFCP;
    }

    public void setValorEfetivoFCP(Double value) {
        this.valorEfetivoFCP = value;
    }

    public String getCodigoBeneficioFiscal() {
        return codigoBeneficioFiscal;
    }

    public void setCodigoBeneficioFiscal(String value) {
        this.codigoBeneficioFiscal = value;
    }

}
