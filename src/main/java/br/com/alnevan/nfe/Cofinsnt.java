package br.com.alnevan.nfe;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * This is the only subclass of Cofins that carries no amounts, just the status field, so propOrder
 * lists that single field.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "cofinsnt", propOrder = {
    "situacaoTributaria"
})
public class Cofinsnt
    extends Cofins
{

    // Null when the element is absent, and omitted on marshal while null.
    protected SituacaoTributariaCFNT situacaoTributaria;

    /**
     * Obtém o valor da propriedade situacaoTributaria.
     * 
     * @return
     *     possible object is
     *     {@link SituacaoTributariaCFNT }
     *     
     */
    public SituacaoTributariaCFNT getSituacaoTributaria() {
        return situacaoTributaria;
    }

    /**
     * Define o valor da propriedade situacaoTributaria.
     * 
     * @param value
     *     allowed object is
     *     {@link SituacaoTributariaCFNT }
     *     
     */
    public void setSituacaoTributaria(SituacaoTributariaCFNT value) {
        this.situacaoTributaria = value;
    }

}
