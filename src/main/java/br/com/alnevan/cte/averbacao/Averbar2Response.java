package br.com.alnevan.cte.averbacao;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Classe Java de averbar2Response complex type.
 * 
 * <p>
 * O seguinte fragmento do esquema especifica o conteúdo esperado contido dentro desta classe.
 * 
 * <pre>
 * &lt;complexType name="averbar2Response">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="return" type="{http://www.alnevan.com.br/cte}retAverbacao" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "averbar2Response", propOrder = {
    "_return"
})
public class Averbar2Response {

    // Named with an underscore because return is a Java keyword; the annotation restores the wire
    // name return.
    @XmlElement(name = "return")
    protected RetAverbacao _return;

    /**
     * Recupera o valor da propriedade return.
     * 
     * @return possible object is {@link RetAverbacao }
     * 
     */
    public RetAverbacao getReturn() {
        return _return;
    }

    /**
     * Define o valor da propriedade return.
     * 
     * @param value allowed object is {@link RetAverbacao }
     * 
     */
    public void setReturn(RetAverbacao value) {
        this._return = value;
    }

}
