package br.com.alnevan.nfe;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder sets the output element order, and every mapped field has to appear in it or the JAXB
 * context fails to build.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "pisQtde", propOrder = {
    "aliquota",
    "quantidadeVendida",
    "situacaotributaria",
    "valor"
})
public class PisQtde
    extends Pis
{

    // There is no base value or percentage here, only a rate together with a quantity.
    protected Double aliquota;
    protected Double quantidadeVendida;
    protected SituacaoTributariaPISQtde situacaotributaria;
    protected Double valor;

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
     *     {@link SituacaoTributariaPISQtde }
     *     
     */
    public SituacaoTributariaPISQtde getSituacaotributaria() {
        return situacaotributaria;
    }

    /**
     * Sets the value of the situacaotributaria property.
     * 
     * @param value
     *     allowed object is
     *     {@link SituacaoTributariaPISQtde }
     *     
     */
    public void setSituacaotributaria(SituacaoTributariaPISQtde value) {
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

}
