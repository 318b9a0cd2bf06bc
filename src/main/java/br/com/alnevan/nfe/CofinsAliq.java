package br.com.alnevan.nfe;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Field access and propOrder fix the XML order: percentualAliq, situacaoTributaria, valor,
 * valorBC. A renamed field must also be renamed in this list.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "cofinsAliq", propOrder = {
    "percentualAliq",
    "situacaoTributaria",
    "valor",
    "valorBC"
})
public class CofinsAliq
    extends Cofins
{

    // The three amounts are stored independently. No code here computes or checks valor against
    // valorBC and percentualAliq, so any such relation is up to the caller.
    protected Double percentualAliq;
    // The type is SituacaoTributariaCFAliq, separate from the status enums of the sibling classes,
    // so their values cannot be assigned here.
    protected SituacaoTributariaCFAliq situacaoTributaria;
    protected Double valor;
    protected Double valorBC;

    /**
     * Obtém o valor da propriedade percentualAliq.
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
     * Define o valor da propriedade percentualAliq.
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
     * Obtém o valor da propriedade situacaoTributaria.
     * 
     * @return
     *     possible object is
     *     {@link SituacaoTributariaCFAliq }
     *     
     */
    public SituacaoTributariaCFAliq getSituacaoTributaria() {
        return situacaoTributaria;
    }

    /**
     * Define o valor da propriedade situacaoTributaria.
     * 
     * @param value
     *     allowed object is
     *     {@link SituacaoTributariaCFAliq }
     *     
     */
    public void setSituacaoTributaria(SituacaoTributariaCFAliq value) {
        this.situacaoTributaria = value;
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
