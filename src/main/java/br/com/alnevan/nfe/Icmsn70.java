package br.com.alnevan.nfe;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java de icmsn70 complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "icmsn70", propOrder = {
    "aliquota",
    "aliquotaST",
    "baseCalculo",
    "modalidadeBC",
    "modalidadeBCST",
    "motivoDesoneracao",
    "percentualFCP",
    "percentualFCPST",
    "percentualMargem",
    "percentualReducaoBC",
    "percentualReducaoBCST",
    "valor",
    "valorBCST",
    "valorBaseFCP",
    "valorBaseFCPST",
    "valorFCP",
    "valorFCPST",
    "valorICMSDesonerado",
    "valorST",
    "valorSTDesonerado",
    "motivoDesoneracaoST",
    "deduzDesoneracao"
})
public class Icmsn70 extends IcmsProprioST {

    // This is the widest type here, with nineteen properties covering own tax, ST, FCP and relief.
    // Element order follows propOrder, so any new field must also be listed there.
    protected Double aliquota;
    protected Double aliquotaST;
    protected Double baseCalculo;
    // The own-tax modality and the ST modality are separate enum types, and each is set
    // independently.
    protected ModalidadeBCICMS modalidadeBC;
    protected ModalidadeBCICMSST modalidadeBCST;
    protected MotivoDesoneracao motivoDesoneracao;
    protected Double percentualFCP;
    protected Double percentualFCPST;
    // Named percentualMargem, as in Icmsn10, while Icmsn30 uses percentualMargemST for the same
    // kind of value.
    protected Double percentualMargem;
    // percentualReducaoBC and percentualReducaoBCST are separate values. Neither is applied to
    // baseCalculo or valorBCST in this class.
    protected Double percentualReducaoBC;
    protected Double percentualReducaoBCST;
    // valor, valorST, valorFCP, valorFCPST and valorICMSDesonerado are all stored independently,
    // and no total or relation among them is enforced here.
    protected Double valor;
    protected Double valorBCST;
    protected Double valorBaseFCP;
    protected Double valorBaseFCPST;
    protected Double valorFCP;
    protected Double valorFCPST;
    protected Double valorICMSDesonerado;
    // Every field starts null, and a null field is left out of the marshalled XML.
    protected Double valorST;
    protected Double valorSTDesonerado;
    protected MotivoDesoneracao motivoDesoneracaoST;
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
        // Plain assignment that accepts null, negative values and NaN.
        this.aliquota = value;
    }

    /**
     * Obt√©m o valor da propriedade aliquotaST.
     * 
     * @return
     *     possible object is
     *     {@link Double }
     *     
     */
    public Double getAliquotaST() {
        return aliquotaST;
    }

    /**
     * Define o valor da propriedade aliquotaST.
     * 
     * @param value
     *     allowed object is
     *     {@link Double }
     *     
     */
    public void setAliquotaST(Double value) {
        this.aliquotaST = value;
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
     * Obt√©m o valor da propriedade modalidadeBCST.
     * 
     * @return
     *     possible object is
     *     {@link ModalidadeBCICMSST }
     *     
     */
    public ModalidadeBCICMSST getModalidadeBCST() {
        // Returns the ST modality enum, or null when it is unset.
        return modalidadeBCST;
    }

    /**
     * Define o valor da propriedade modalidadeBCST.
     * 
     * @param value
     *     allowed object is
     *     {@link ModalidadeBCICMSST }
     *     
     */
    public void setModalidadeBCST(ModalidadeBCICMSST value) {
        this.modalidadeBCST = value;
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
        // Null unless it is set or read from the XML.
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
     * Obt√©m o valor da propriedade percentualFCPST.
     * 
     * @return
     *     possible object is
     *     {@link Double }
     *     
     */
    public Double getPercentualFCPST() {
        return percentualFCPST;
    }

    /**
     * Define o valor da propriedade percentualFCPST.
     * 
     * @param value
     *     allowed object is
     *     {@link Double }
     *     
     */
    public void setPercentualFCPST(Double value) {
        this.percentualFCPST = value;
    }

    /**
     * Obt√©m o valor da propriedade percentualMargem.
     * 
     * @return
     *     possible object is
     *     {@link Double }
     *     
     */
    public Double getPercentualMargem() {
        return percentualMargem;
    }

    /**
     * Define o valor da propriedade percentualMargem.
     * 
     * @param value
     *     allowed object is
     *     {@link Double }
     *     
     */
    public void setPercentualMargem(Double value) {
        this.percentualMargem = value;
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
     * Obt√©m o valor da propriedade percentualReducaoBCST.
     * 
     * @return
     *     possible object is
     *     {@link Double }
     *     
     */
    public Double getPercentualReducaoBCST() {
        return percentualReducaoBCST;
    }

    /**
     * Define o valor da propriedade percentualReducaoBCST.
     * 
     * @param value
     *     allowed object is
     *     {@link Double }
     *     
     */
    public void setPercentualReducaoBCST(Double value) {
        this.percentualReducaoBCST = value;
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
     * Obt√©m o valor da propriedade valorBCST.
     * 
     * @return
     *     possible object is
     *     {@link Double }
     *     
     */
    public Double getValorBCST() {
        return valorBCST;
    }

    /**
     * Define o valor da propriedade valorBCST.
     * 
     * @param value
     *     allowed object is
     *     {@link Double }
     *     
     */
    public void setValorBCST(Double value) {
        this.valorBCST = value;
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
     * Obt√©m o valor da propriedade valorBaseFCPST.
     * 
     * @return
     *     possible object is
     *     {@link Double }
     *     
     */
    public Double getValorBaseFCPST() {
        return valorBaseFCPST;
    }

    /**
     * Define o valor da propriedade valorBaseFCPST.
     * 
     * @param value
     *     allowed object is
     *     {@link Double }
     *     
     */
    public void setValorBaseFCPST(Double value) {
        this.valorBaseFCPST = value;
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
     * Obt√©m o valor da propriedade valorFCPST.
     * 
     * @return
     *     possible object is
     *     {@link Double }
     *     
     */
    public Double getValorFCPST() {
        return valorFCPST;
    }

    /**
     * Define o valor da propriedade valorFCPST.
     * 
     * @param value
     *     allowed object is
     *     {@link Double }
     *     
     */
    public void setValorFCPST(Double value) {
        this.valorFCPST = value;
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

    /**
     * Obt√©m o valor da propriedade valorST.
     * 
     * @return
     *     possible object is
     *     {@link Double }
     *     
     */
    public Double getValorST() {
        return valorST;
    }

    /**
     * Define o valor da propriedade valorST.
     * 
     * @param value
     *     allowed object is
     *     {@link Double }
     *     
     */
    public void setValorST(Double value) {
        this.valorST = value;
    }

    public Double getValorSTDesonerado() {
        return valorSTDesonerado;
    }

    public void setValorSTDesonerado(Double value) {
        this.valorSTDesonerado = value;
    }

    public MotivoDesoneracao getMotivoDesoneracaoST() {
        return motivoDesoneracaoST;
    }

    public void setMotivoDesoneracaoST(MotivoDesoneracao value) {
        this.motivoDesoneracaoST = value;
    }

    public EscolhaSN getDeduzDesoneracao() {
        return deduzDesoneracao;
    }

    public void setDeduzDesoneracao(EscolhaSN value) {
        this.deduzDesoneracao = value;
    }

}
