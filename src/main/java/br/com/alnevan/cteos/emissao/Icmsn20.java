package br.com.alnevan.cteos.emissao;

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
    "reducaoBC",
    "valor",
    "valorBC"
})
public class Icmsn20
    extends IcmsNormal
{

    // All four fields are boxed Doubles, so null means the element is left out when marshalled.
    // Field order follows propOrder, not declaration.
    protected Double aliquota;
    protected Double reducaoBC;
    // The stored value and base are taken as given and are never checked against aliquota or
    // reducaoBC here.
    protected Double valor;
    protected Double valorBC;

    /**
     * Obtém o valor da propriedade aliquota.
     * 
     * @return
     *     possible object is
     *     {@link Double }
     *     
     */
    public Double getAliquota() {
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
        // Null is accepted and clears the value, which omits the element on output.
        this.aliquota = value;
    }

    /**
     * Obtém o valor da propriedade reducaoBC.
     * 
     * @return
     *     possible object is
     *     {@link Double }
     *     
     */
    public Double getReducaoBC() {
        return reducaoBC;
    }

    /**
     * Define o valor da propriedade reducaoBC.
     * 
     * @param value
     *     allowed object is
     *     {@link Double }
     *     
     */
    public void setReducaoBC(Double value) {
        this.reducaoBC = value;
    }

    /**
     * Obtém o valor da propriedade valor.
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
     * Obtém o valor da propriedade valorBC.
     * 
     * @return
     *     possible object is
     *     {@link Double }
     *     
     */
    public Double getValorBC() {
        return valorBC;
    }

    /**
     * Define o valor da propriedade valorBC.
     * 
     * @param value
     *     allowed object is
     *     {@link Double }
     *     
     */
    public void setValorBC(Double value) {
        this.valorBC = value;
    }

}
