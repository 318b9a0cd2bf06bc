package br.com.alnevan.nfe;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java de icmsn60 complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "icmsn60", propOrder = {
    "aliquotaConsumidorFinalST",
    "aliquotaSTEfetiva",
    "percentualFCPSTRetido",
    "percentualReducaoBCEfetiva",
    "valorBCST",
    "valorBCSTEfetiva",
    "valorBaseFCPSTRetido",
    "valorFCPSTRetido",
    "valorICMSEfetivo",
    "valorIcmsSubstituto",
    "valorST"
})
public class Icmsn60 extends IcmsProprioST {

    // This type carries retained and effective values only, with no own-tax base or modality.
    // Eleven properties are marshalled in propOrder sequence.
    protected Double aliquotaConsumidorFinalST;
    // Three "Efetiva"/"Efetivo" fields form one group: aliquotaSTEfetiva, valorBCSTEfetiva and
    // valorICMSEfetivo. They are stored independently, and none is computed from the others.
    protected Double aliquotaSTEfetiva;
    protected Double percentualFCPSTRetido;
    protected Double percentualReducaoBCEfetiva;
    protected Double valorBCST;
    protected Double valorBCSTEfetiva;
    // The "Retido" FCP fields are set separately from the ST base. Nothing links them to
    // valorBCST.
    protected Double valorBaseFCPSTRetido;
    protected Double valorFCPSTRetido;
    protected Double valorICMSEfetivo;
    // The name keeps the mixed case "Icms", unlike the other fields. JAXB derives the element name
    // from the field name, so renaming it changes the XML.
    protected Double valorIcmsSubstituto;
    // Every field may be null. A null field is omitted from the output.
    protected Double valorST;

    /**
     * Obt√©m o valor da propriedade aliquotaConsumidorFinalST.
     * 
     * @return
     *     possible object is
     *     {@link Double }
     *     
     */
    public Double getAliquotaConsumidorFinalST() {
        // May return null.
        return aliquotaConsumidorFinalST;
    }

    /**
     * Define o valor da propriedade aliquotaConsumidorFinalST.
     * 
     * @param value
     *     allowed object is
     *     {@link Double }
     *     
     */
    public void setAliquotaConsumidorFinalST(Double value) {
        // Stored as given, with no range check.
        this.aliquotaConsumidorFinalST = value;
    }

    /**
     * Obt√©m o valor da propriedade aliquotaSTEfetiva.
     * 
     * @return
     *     possible object is
     *     {@link Double }
     *     
     */
    public Double getAliquotaSTEfetiva() {
        return aliquotaSTEfetiva;
    }

    /**
     * Define o valor da propriedade aliquotaSTEfetiva.
     * 
     * @param value
     *     allowed object is
     *     {@link Double }
     *     
     */
    public void setAliquotaSTEfetiva(Double value) {
        this.aliquotaSTEfetiva = value;
    }

    /**
     * Obt√©m o valor da propriedade percentualFCPSTRetido.
     * 
     * @return
     *     possible object is
     *     {@link Double }
     *     
     */
    public Double getPercentualFCPSTRetido() {
        return percentualFCPSTRetido;
    }

    /**
     * Define o valor da propriedade percentualFCPSTRetido.
     * 
     * @param value
     *     allowed object is
     *     {@link Double }
     *     
     */
    public void setPercentualFCPSTRetido(Double value) {
        this.percentualFCPSTRetido = value;
    }

    /**
     * Obt√©m o valor da propriedade percentualReducaoBCEfetiva.
     * 
     * @return
     *     possible object is
     *     {@link Double }
     *     
     */
    public Double getPercentualReducaoBCEfetiva() {
        return percentualReducaoBCEfetiva;
    }

    /**
     * Define o valor da propriedade percentualReducaoBCEfetiva.
     * 
     * @param value
     *     allowed object is
     *     {@link Double }
     *     
     */
    public void setPercentualReducaoBCEfetiva(Double value) {
        this.percentualReducaoBCEfetiva = value;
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
     * Obt√©m o valor da propriedade valorBCSTEfetiva.
     * 
     * @return
     *     possible object is
     *     {@link Double }
     *     
     */
    public Double getValorBCSTEfetiva() {
        return valorBCSTEfetiva;
    }

    /**
     * Define o valor da propriedade valorBCSTEfetiva.
     * 
     * @param value
     *     allowed object is
     *     {@link Double }
     *     
     */
    public void setValorBCSTEfetiva(Double value) {
        this.valorBCSTEfetiva = value;
    }

    /**
     * Obt√©m o valor da propriedade valorBaseFCPSTRetido.
     * 
     * @return
     *     possible object is
     *     {@link Double }
     *     
     */
    public Double getValorBaseFCPSTRetido() {
        return valorBaseFCPSTRetido;
    }

    /**
     * Define o valor da propriedade valorBaseFCPSTRetido.
     * 
     * @param value
     *     allowed object is
     *     {@link Double }
     *     
     */
    public void setValorBaseFCPSTRetido(Double value) {
        this.valorBaseFCPSTRetido = value;
    }

    /**
     * Obt√©m o valor da propriedade valorFCPSTRetido.
     * 
     * @return
     *     possible object is
     *     {@link Double }
     *     
     */
    public Double getValorFCPSTRetido() {
        return valorFCPSTRetido;
    }

    /**
     * Define o valor da propriedade valorFCPSTRetido.
     * 
     * @param value
     *     allowed object is
     *     {@link Double }
     *     
     */
    public void setValorFCPSTRetido(Double value) {
        this.valorFCPSTRetido = value;
    }

    /**
     * Obt√©m o valor da propriedade valorICMSEfetivo.
     * 
     * @return
     *     possible object is
     *     {@link Double }
     *     
     */
    public Double getValorICMSEfetivo() {
        return valorICMSEfetivo;
    }

    /**
     * Define o valor da propriedade valorICMSEfetivo.
     * 
     * @param value
     *     allowed object is
     *     {@link Double }
     *     
     */
    public void setValorICMSEfetivo(Double value) {
        this.valorICMSEfetivo = value;
    }

    /**
     * Obt√©m o valor da propriedade valorIcmsSubstituto.
     * 
     * @return
     *     possible object is
     *     {@link Double }
     *     
     */
    public Double getValorIcmsSubstituto() {
        return valorIcmsSubstituto;
    }

    /**
     * Define o valor da propriedade valorIcmsSubstituto.
     * 
     * @param value
     *     allowed object is
     *     {@link Double }
     *     
     */
    public void setValorIcmsSubstituto(Double value) {
        this.valorIcmsSubstituto = value;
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

}
