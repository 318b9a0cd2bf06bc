package br.com.alnevan.nfe;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Field access with no element names means each element is named after its field. Renaming a field
 * changes the XML element, and propOrder must list the new name.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "cofinsst", propOrder = {
    "valorAliquotaST",
    "valorBCST",
    "valorPercentualAliquotaST",
    "valorQuantidadeST",
    "valorST",
    "compoeTotal"
})
public class Cofinsst {

    // Every value is a boxed Double so that it can stay unset. A null field produces no element
    // when marshalled and stays null when its element is absent on unmarshal.
    protected Double valorAliquotaST;
    protected Double valorBCST;
    protected Double valorPercentualAliquotaST;
    protected Double valorQuantidadeST;
    protected Double valorST;
    // Always written last, after the five ST values, as set by propOrder.
    protected ItemCompoeTotal compoeTotal;

    /**
     * Obtém o valor da propriedade valorAliquotaST.
     * 
     * @return
     *     possible object is
     *     {@link Double }
     *     
     */
    public Double getValorAliquotaST() {
        return valorAliquotaST;
    }

    /**
     * Define o valor da propriedade valorAliquotaST.
     * 
     * @param value
     *     allowed object is
     *     {@link Double }
     *     
     */
    public void setValorAliquotaST(Double value) {
        this.valorAliquotaST = value;
    }

    /**
     * Obtém o valor da propriedade valorBCST.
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
     * Obtém o valor da propriedade valorPercentualAliquotaST.
     * 
     * @return
     *     possible object is
     *     {@link Double }
     *     
     */
    public Double getValorPercentualAliquotaST() {
        return valorPercentualAliquotaST;
    }

    /**
     * Define o valor da propriedade valorPercentualAliquotaST.
     * 
     * @param value
     *     allowed object is
     *     {@link Double }
     *     
     */
    public void setValorPercentualAliquotaST(Double value) {
        this.valorPercentualAliquotaST = value;
    }

    /**
     * Obtém o valor da propriedade valorQuantidadeST.
     * 
     * @return
     *     possible object is
     *     {@link Double }
     *     
     */
    public Double getValorQuantidadeST() {
        return valorQuantidadeST;
    }

    /**
     * Define o valor da propriedade valorQuantidadeST.
     * 
     * @param value
     *     allowed object is
     *     {@link Double }
     *     
     */
    public void setValorQuantidadeST(Double value) {
        this.valorQuantidadeST = value;
    }

    /**
     * Obtém o valor da propriedade valorST.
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

    public ItemCompoeTotal getCompoeTotal() {
        return compoeTotal;
    }

    public void setCompoeTotal(ItemCompoeTotal value) {
        this.compoeTotal = value;
    }

}
