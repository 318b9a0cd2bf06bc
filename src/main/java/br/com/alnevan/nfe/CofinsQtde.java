package br.com.alnevan.nfe;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Field access and propOrder set the order quantidadeVendida, situacaoTributaria, valor,
 * valorAliq. Field renames must be mirrored in the list.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "cofinsQtde", propOrder = {
    "quantidadeVendida",
    "situacaoTributaria",
    "valor",
    "valorAliq"
})
public class CofinsQtde
    extends Cofins
{

    // Unlike CofinsAliq, this variant has no percentualAliq or valorBC. valor is stored as given,
    // and no code computes or checks it against quantidadeVendida and valorAliq.
    protected Double quantidadeVendida;
    // Accepts only SituacaoTributariaCFQtde constants; null when absent.
    protected SituacaoTributariaCFQtde situacaoTributaria;
    protected Double valor;
    // Double wrappers stay null when absent and are left out on marshal.
    protected Double valorAliq;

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
     *     {@link SituacaoTributariaCFQtde }
     *     
     */
    public SituacaoTributariaCFQtde getSituacaoTributaria() {
        return situacaoTributaria;
    }

    /**
     * Define o valor da propriedade situacaoTributaria.
     * 
     * @param value
     *     allowed object is
     *     {@link SituacaoTributariaCFQtde }
     *     
     */
    public void setSituacaoTributaria(SituacaoTributariaCFQtde value) {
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

}
