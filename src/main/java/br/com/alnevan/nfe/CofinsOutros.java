package br.com.alnevan.nfe;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Field access and propOrder fix the XML order of all six fields. A renamed field must be renamed
 * in the list too, or the JAXB context fails to build.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "cofinsOutros", propOrder = {
    "percentualAliq",
    "quantidadeVendida",
    "situacaoTributaria",
    "valor",
    "valorAliq",
    "valorBC"
})
public class CofinsOutros
    extends Cofins
{

    // This class holds both percentualAliq with valorBC and quantidadeVendida with valorAliq.
    // Nothing here requires one pair or forbids both, and unset fields stay null and are left out
    // on marshal.
    protected Double percentualAliq;
    protected Double quantidadeVendida;
    // Uses SituacaoTributariaCFOutros, a separate type from the sibling classes' status enums, so
    // values cannot move between subclasses without mapping.
    protected SituacaoTributariaCFOutros situacaoTributaria;
    // Stored as given; it is not computed from the other fields.
    protected Double valor;
    protected Double valorAliq;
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
     * Obtém o valor da propriedade quantidadeVendida.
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
     * Define o valor da propriedade quantidadeVendida.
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
     * Obtém o valor da propriedade situacaoTributaria.
     * 
     * @return
     *     possible object is
     *     {@link SituacaoTributariaCFOutros }
     *     
     */
    public SituacaoTributariaCFOutros getSituacaoTributaria() {
        return situacaoTributaria;
    }

    /**
     * Define o valor da propriedade situacaoTributaria.
     * 
     * @param value
     *     allowed object is
     *     {@link SituacaoTributariaCFOutros }
     *     
     */
    public void setSituacaoTributaria(SituacaoTributariaCFOutros value) {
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
     * Obtém o valor da propriedade valorAliq.
     * 
     * @return
     *     possible object is
     *     {@link Double }
     *     
     */
    public Double getValorAliq() {
        return valorAliq;
    }

    /**
     * Define o valor da propriedade valorAliq.
     * 
     * @param value
     *     allowed object is
     *     {@link Double }
     *     
     */
    public void setValorAliq(Double value) {
        this.valorAliq = value;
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
