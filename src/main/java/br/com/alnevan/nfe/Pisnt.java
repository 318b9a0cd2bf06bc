package br.com.alnevan.nfe;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Carries only the situation, with no amounts.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "pisnt", propOrder = {
    "situacaotributaria"
})
public class Pisnt
    extends Pis
{

    // Left null, the element is omitted and the Pis subtype is sent without any content.
    protected SituacaoTributariaPISNT situacaotributaria;

    /**
     * Gets the value of the situacaotributaria property.
     * 
     * @return
     *     possible object is
     *     {@link SituacaoTributariaPISNT }
     *     
     */
    public SituacaoTributariaPISNT getSituacaotributaria() {
        return situacaotributaria;
    }

    /**
     * Sets the value of the situacaotributaria property.
     * 
     * @param value
     *     allowed object is
     *     {@link SituacaoTributariaPISNT }
     *     
     */
    public void setSituacaotributaria(SituacaoTributariaPISNT value) {
        this.situacaotributaria = value;
    }

}
