package br.com.alnevan.cte.emissao;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Fields are bound directly, and propOrder fixes the element sequence in the XML.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "tarifa", propOrder = {
    "classeTarifa",
    "codigoTarifa",
    "valorTarifa"
})
public class Tarifa {

    // Absent elements leave these fields null. valorTarifa is a boxed Double, so a missing amount
    // stays null instead of becoming 0.0.
    protected TipoClasseTarifa classeTarifa;
    protected String codigoTarifa;
    // Double is binary floating point, so an amount such as 0.1 is not stored exactly.
    protected Double valorTarifa;

    /**
     * Obtém o valor da propriedade classeTarifa.
     * 
     * @return
     *     possible object is
     *     {@link TipoClasseTarifa }
     *     
     */
    public TipoClasseTarifa getClasseTarifa() {
        return classeTarifa;
    }

    /**
     * Define o valor da propriedade classeTarifa.
     * 
     * @param value
     *     allowed object is
     *     {@link TipoClasseTarifa }
     *     
     */
    public void setClasseTarifa(TipoClasseTarifa value) {
        this.classeTarifa = value;
    }

    /**
     * Obtém o valor da propriedade codigoTarifa.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCodigoTarifa() {
        return codigoTarifa;
    }

    /**
     * Define o valor da propriedade codigoTarifa.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCodigoTarifa(String value) {
        this.codigoTarifa = value;
    }

    /**
     * Obtém o valor da propriedade valorTarifa.
     * 
     * @return
     *     possible object is
     *     {@link Double }
     *     
     */
    public Double getValorTarifa() {
        // This may return null, and unboxing it without a check throws NullPointerException.
        return valorTarifa;
    }

    /**
     * Define o valor da propriedade valorTarifa.
     * 
     * @param value
     *     allowed object is
     *     {@link Double }
     *     
     */
    public void setValorTarifa(Double value) {
        // Null is accepted and removes the element from the output. No range or sign is checked.
        this.valorTarifa = value;
    }

}
