package br.com.alnevan.nfe;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java de icmsn20 complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "icmsn20", propOrder = {
    "aliquota",
    "baseCalculo",
    "modalidadeBC",
    "motivoDesoneracao",
    "percentualFCP",
    "percentualReducaoBC",
    "valor",
    "valorBaseFCP",
    "valorFCP",
    "valorICMSDesonerado",
    "deduzDesoneracao"
})
public class Icmsn20 extends IcmsProprioST {

    // Ten properties in propOrder sequence. motivoDesoneracao and valorICMSDesonerado are
    // independent fields, and neither requires the other to be set.
    protected Double aliquota;
    protected Double baseCalculo;
    protected ModalidadeBCICMS modalidadeBC;
    // An enum reference that stays null unless it is set. Null leaves the element out of the
    // output.
    protected MotivoDesoneracao motivoDesoneracao;
    protected Double percentualFCP;
    // Stored exactly as given. Whether this is a fraction or a percent figure is decided by the
    // caller, because nothing here converts it.
    protected Double percentualReducaoBC;
    protected Double valor;
    protected Double valorBaseFCP;
    protected Double valorFCP;
    // No relation to baseCalculo, aliquota or valor is computed or enforced in this class.
    protected Double valorICMSDesonerado;
    protected EscolhaSN deduzDesoneracao;

    /**
     * Obt√©m o valor da propriedade aliquota.
     * 
     * @return
     *     possible object is
     *     {@link Double }
     *     
     */
    public Double getAliquota() {
        // May return null. Callers must check before unboxing.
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
        // Plain assignment with no bounds check, so negative values and NaN are stored as given.
        this.aliquota = value;
    }

    /**
     * Obt√©m o valor da propriedade baseCalculo.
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
     * Obt√©m o valor da propriedade modalidadeBC.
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
     * Obt√©m o valor da propriedade motivoDesoneracao.
     * 
     * @return
     *     possible object is
     *     {@link MotivoDesoneracao }
     *     
     */
    public MotivoDesoneracao getMotivoDesoneracao() {
        return motivoDesoneracao;
    }

    /**
     * Define o valor da propriedade motivoDesoneracao.
     * 
     * @param value
     *     allowed object is
     *     {@link MotivoDesoneracao }
     *     
     */
    public void setMotivoDesoneracao(MotivoDesoneracao value) {
        this.motivoDesoneracao = value;
    }

    /**
     * Obt√©m o valor da propriedade percentualFCP.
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
     * Obt√©m o valor da propriedade percentualReducaoBC.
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
     * Obt√©m o valor da propriedade valor.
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
     * Obt√©m o valor da propriedade valorBaseFCP.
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
     * Obt√©m o valor da propriedade valorFCP.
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
     * Obt√©m o valor da propriedade valorICMSDesonerado.
     * 
     * @return
     *     possible object is
     *     {@link Double }
     *     
     */
    public Double getValorICMSDesonerado() {
        return valorICMSDesonerado;
    }

    /**
     * Define o valor da propriedade valorICMSDesonerado.
     * 
     * @param value
     *     allowed object is
     *     {@link Double }
     *     
     */
    public void setValorICMSDesonerado(Double value) {
        this.valorICMSDesonerado = value;
    }

    public EscolhaSN getDeduzDesoneracao() {
        return deduzDesoneracao;
    }

    public void setDeduzDesoneracao(EscolhaSN value) {
        this.deduzDesoneracao = value;
    }

}
