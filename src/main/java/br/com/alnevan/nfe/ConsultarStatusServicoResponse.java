package br.com.alnevan.nfe;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 *          Retorno da consulta de status do serviço.
 *       
 * 
 * <p>Classe Java de consultarStatusServicoResponse complex type.
 * 
 * <p>O seguinte fragmento do esquema especifica o conteúdo esperado contido dentro desta classe.
 * 
 * <pre>
 * &lt;complexType name="consultarStatusServicoResponse"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="return" type="retStatusServico" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "consultarStatusServicoResponse", propOrder = {
    "_return"
})
public class ConsultarStatusServicoResponse {

    // The Java keyword return is avoided by naming the field _return and mapping it back through
    // the annotation.
    @XmlElement(name = "return")
    protected RetStatusServico _return;

    /**
     * Obtém o valor da propriedade return.
     * 
     * @return
     *     possible object is
     *     {@link RetStatusServico }
     *     
     */
    public RetStatusServico getReturn() {
        // Null when the response has no return element.
        return _return;
    }

    /**
     * Define o valor da propriedade return.
     * 
     * @param value
     *     allowed object is
     *     {@link RetStatusServico }
     *     
     */
    public void setReturn(RetStatusServico value) {
        this._return = value;
    }

}
