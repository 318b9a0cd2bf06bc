package br.com.alnevan.nfe;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Unlike the other Pis classes this one does not extend Pis, so it cannot stand where a Pis is
 * expected.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "pisst", propOrder = {
    "quantidadeST",
    "valorBCST",
    "valorPercentualAliqST",
    "valorReaisAliquotaST",
    "valorST",
    "compoeTotal"
})
public class Pisst {

    // Every field is a nullable Double, and none of them is derived from the others in this class.
    protected Double quantidadeST;
    protected Double valorBCST;
    protected Double valorPercentualAliqST;
    protected Double valorReaisAliquotaST;
    protected Double valorST;
    protected ItemCompoeTotal compoeTotal;

    /**
     * Gets the value of the quantidadeST property.
     * 
     * @return
     *     possible object is
     *     {@link Double }
     *     
     */
    public Double getQuantidadeST() {
        return quantidadeST;
    }

    /**
     * Sets the value of the quantidadeST property.
     * 
     * @param value
     *     allowed object is
     *     {@link Double }
     *     
     */
    public void setQuantidadeST(Double value) {
        this.quantidadeST = value;
    }

    /**
     * Gets the value of the valorBCST property.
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
     * Sets the value of the valorBCST property.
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
     * Gets the value of the valorPercentualAliqST property.
     * 
     * @return
     *     possible object is
     *     {@link Double }
     *     
     */
    public Double getValorPercentualAliqST() {
        return valorPercentualAliqST;
    }

    /**
     * Sets the value of the valorPercentualAliqST property.
     * 
     * @param value
     *     allowed object is
     *     {@link Double }
     *     
     */
    public void setValorPercentualAliqST(Double value) {
        this.valorPercentualAliqST = value;
    }

    /**
     * Gets the value of the valorReaisAliquotaST property.
     * 
     * @return
     *     possible object is
     *     {@link Double }
     *     
     */
    public Double getValorReaisAliquotaST() {
        return valorReaisAliquotaST;
    }

    /**
     * Sets the value of the valorReaisAliquotaST property.
     * 
     * @param value
     *     allowed object is
     *     {@link Double }
     *     
     */
    public void setValorReaisAliquotaST(Double value) {
        this.valorReaisAliquotaST = value;
    }

    /**
     * Gets the value of the valorST property.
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
     * Sets the value of the valorST property.
     * 
     * @param value
     *     allowed object is
     *     {@link Double }
     *     
     */
    public void setValorST(Double value) {
        this.valorST = value;
    }

    public ItemCompoeTotal getCompoeTotal() {
        return compoeTotal;
    }

    public void setCompoeTotal(ItemCompoeTotal value) {
        this.compoeTotal = value;
    }

}
