package br.com.alnevan.nfe;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder fixes the element order on output, so a new field must also be added to this list.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "pisAliq", propOrder = {
    "percentualAliq",
    "situacaotributaria",
    "valor",
    "valorBC"
})
public class PisAliq
    extends Pis
{

    // All amounts are Double and nullable, and a null field is left out of the XML rather than
    // written as zero.
    protected Double percentualAliq;
    // Only the PISAliq situation type is accepted here, which keeps this subtype's codes apart
    // from the other Pis variants.
    protected SituacaoTributariaPISAliq situacaotributaria;
    protected Double valor;
    protected Double valorBC;

    /**
     * Gets the value of the percentualAliq property.
     * 
     * @return
     *     possible object is
     *     {@link Double }
     *     
     */
    public Double getPercentualAliq() {
        return percentualAliq;
    }

    /**
     * Sets the value of the percentualAliq property.
     * 
     * @param value
     *     allowed object is
     *     {@link Double }
     *     
     */
    public void setPercentualAliq(Double value) {
        this.percentualAliq = value;
    }

    /**
     * Gets the value of the situacaotributaria property.
     * 
     * @return
     *     possible object is
     *     {@link SituacaoTributariaPISAliq }
     *     
     */
    public SituacaoTributariaPISAliq getSituacaotributaria() {
        return situacaotributaria;
    }

    /**
     * Sets the value of the situacaotributaria property.
     * 
     * @param value
     *     allowed object is
     *     {@link SituacaoTributariaPISAliq }
     *     
     */
    public void setSituacaotributaria(SituacaoTributariaPISAliq value) {
        this.situacaotributaria = value;
    }

    /**
     * Gets the value of the valor property.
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
     * Sets the value of the valor property.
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
     * Gets the value of the valorBC property.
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
     * Sets the value of the valorBC property.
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
