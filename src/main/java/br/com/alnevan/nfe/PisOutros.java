package br.com.alnevan.nfe;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * This is the widest Pis variant: it carries both percentage and per-quantity rate fields, and any
 * of them may stay null.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "pisOutros", propOrder = {
    "aliquota",
    "percentualAliq",
    "quantidadeVendida",
    "situacaotributaria",
    "valor",
    "valorBC"
})
public class PisOutros
    extends Pis
{

    // aliquota and percentualAliq are separate nullable fields, and nothing here checks which one
    // is set.
    protected Double aliquota;
    protected Double percentualAliq;
    protected Double quantidadeVendida;
    // The situation type is specific to this subtype, so it cannot share values with PisAliq or
    // PisQtde.
    protected SituacaoTributariaPISOutros situacaotributaria;
    protected Double valor;
    protected Double valorBC;

    /**
     * Gets the value of the aliquota property.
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
     * Sets the value of the aliquota property.
     * 
     * @param value
     *     allowed object is
     *     {@link Double }
     *     
     */
    public void setAliquota(Double value) {
        this.aliquota = value;
    }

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
     * Gets the value of the quantidadeVendida property.
     * 
     * @return
     *     possible object is
     *     {@link Double }
     *     
     */
    public Double getQuantidadeVendida() {
        return quantidadeVendida;
    }

    /**
     * Sets the value of the quantidadeVendida property.
     * 
     * @param value
     *     allowed object is
     *     {@link Double }
     *     
     */
    public void setQuantidadeVendida(Double value) {
        this.quantidadeVendida = value;
    }

    /**
     * Gets the value of the situacaotributaria property.
     * 
     * @return
     *     possible object is
     *     {@link SituacaoTributariaPISOutros }
     *     
     */
    public SituacaoTributariaPISOutros getSituacaotributaria() {
        return situacaotributaria;
    }

    /**
     * Sets the value of the situacaotributaria property.
     * 
     * @param value
     *     allowed object is
     *     {@link SituacaoTributariaPISOutros }
     *     
     */
    public void setSituacaotributaria(SituacaoTributariaPISOutros value) {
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
