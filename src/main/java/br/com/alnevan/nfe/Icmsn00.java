package br.com.alnevan.nfe;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java de icmsn00 complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "icmsn00", propOrder = {
    "aliquota",
    "baseCalculo",
    "modalidadeBC",
    "percentualFCP",
    "valor",
    "valorFCP"
})	
public class Icmsn00 extends IcmsProprioST {

    // Fields are bound directly through FIELD access, so the XML element order comes from
    // propOrder, not from this declaration order. Every field is a boxed Double or an enum
    // reference and starts out null. A null field is left out of the marshalled XML instead of
    // being written as zero.
    protected Double aliquota;
    protected Double baseCalculo;
    protected ModalidadeBCICMS modalidadeBC;
    protected Double percentualFCP;
    protected Double valor;
    protected Double valorFCP;

    /**
     * Obt√©m o valor da propriedade aliquota.
     * 
     * @return
     *     possible object is
     *     {@link Double }
     *     
     */
    public Double getAliquota() {
        // Returns null when the element was absent on unmarshalling or was never set. Unboxing it
        // into a double without a null check throws NullPointerException.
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
        // Stores the value as given, with no range, sign or rounding check. Passing null removes
        // the element from the next marshalled output.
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

}
