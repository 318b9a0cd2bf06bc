package br.com.alnevan.nfe;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java de icmsn30 complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "icmsn30", propOrder = {
    "aliquotaST",
    "modalidadeBCST",
    "motivoDesoneracao",
    "percentualFCPST",
    "percentualMargemST",
    "percentualReducaoBCST",
    "valorBCST",
    "valorBaseFCPST",
    "valorFCPST",
    "valorICMSDesonerado",
    "valorST",
    "deduzDesoneracao"
})
public class Icmsn30 extends IcmsProprioST {

    // This type carries only ST and relief fields, with no own-tax base, rate or value. Eleven
    // properties are marshalled in propOrder sequence.
    protected Double aliquotaST;
    protected ModalidadeBCICMSST modalidadeBCST;
    protected MotivoDesoneracao motivoDesoneracao;
    protected Double percentualFCPST;
    // Named percentualMargemST here but percentualMargem in Icmsn10 and Icmsn70, so code that
    // handles several of these types must use the matching accessor for each one.
    protected Double percentualMargemST;
    protected Double percentualReducaoBCST;
    protected Double valorBCST;
    protected Double valorBaseFCPST;
    protected Double valorFCPST;
    protected Double valorICMSDesonerado;
    // Every field is a nullable wrapper. A null field is omitted from the marshalled XML.
    protected Double valorST;
    protected EscolhaSN deduzDesoneracao;

    /**
     * Obt√©m o valor da propriedade aliquotaST.
     * 
     * @return
     *     possible object is
     *     {@link Double }
     *     
     */
    public Double getAliquotaST() {
        // May return null when the element was absent.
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
        // Stored as given. Setting null removes the element on the next marshal.
        this.aliquotaST = value;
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
     * Obt√©m o valor da propriedade percentualMargemST.
     * 
     * @return
     *     possible object is
     *     {@link Double }
     *     
     */
    public Double getPercentualMargemST() {
        return percentualMargemST;
    }

    /**
     * Define o valor da propriedade percentualMargemST.
     * 
     * @param value
     *     allowed object is
     *     {@link Double }
     *     
     */
    public void setPercentualMargemST(Double value) {
        this.percentualMargemST = value;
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

    public EscolhaSN getDeduzDesoneracao() {
        return deduzDesoneracao;
    }

    public void setDeduzDesoneracao(EscolhaSN value) {
        this.deduzDesoneracao = value;
    }

}
