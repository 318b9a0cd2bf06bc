package br.com.alnevan.nfe;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java de icmsn10 complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "icmsn10", propOrder = {
    "aliquota",
    "aliquotaST",
    "baseCalculo",
    "modalidadeBC",
    "modalidadeBCST",
    "percentualFCP",
    "percentualFCPST",
    "percentualMargem",
    "percentualReducaoBCST",
    "valor",
    "valorBCST",
    "valorBaseFCP",
    "valorBaseFCPST",
    "valorFCP",
    "valorFCPST",
    "valorST",
    "valorSTDesonerado",
    "motivoDesoneracaoST"
})
public class Icmsn10 extends IcmsProprioST {

    // Sixteen properties, marshalled in the alphabetical order listed in propOrder. Adding a field
    // means adding its name to propOrder as well; otherwise JAXB rejects the type when the context
    // is built.
    protected Double aliquota;
    protected Double aliquotaST;
    protected Double baseCalculo;
    // modalidadeBC and modalidadeBCST are different enum types, so a value of one cannot be
    // assigned to the other.
    protected ModalidadeBCICMS modalidadeBC;
    protected ModalidadeBCICMSST modalidadeBCST;
    protected Double percentualFCP;
    protected Double percentualFCPST;
    protected Double percentualMargem;
    protected Double percentualReducaoBCST;
    // All amounts and percentages are Double with no scale. Rounding to the decimal places the
    // document needs must happen before they are set or when they are formatted.
    protected Double valor;
    protected Double valorBCST;
    protected Double valorBaseFCP;
    protected Double valorBaseFCPST;
    protected Double valorFCP;
    protected Double valorFCPST;
    // The ST fields sit next to the own-tax fields without any cross-check. Nothing here forces
    // valorST to agree with valorBCST and aliquotaST.
    protected Double valorST;
    protected Double valorSTDesonerado;
    protected MotivoDesoneracao motivoDesoneracaoST;

    /**
     * Obt√©m o valor da propriedade aliquota.
     * 
     * @return
     *     possible object is
     *     {@link Double }
     *     
     */
    public Double getAliquota() {
        // Like every getter in this class, this may return null, because the field is never
        // initialized.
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
        // Like every setter here, this assigns without validation and accepts null.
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

}
