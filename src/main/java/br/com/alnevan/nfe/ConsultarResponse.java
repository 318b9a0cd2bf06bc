package br.com.alnevan.nfe;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 *          Resposta vindo dos métodos consultar da NFe
 *       
 * 
 * <p>Classe Java de consultarResponse complex type.
 * 
 * <p>O seguinte fragmento do esquema especifica o conteúdo esperado contido dentro desta classe.
 * 
 * <pre>
 * &lt;complexType name="consultarResponse"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="return" type="retConsultaNFe" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "consultarResponse", propOrder = {
    "_return"
})
public class ConsultarResponse {

    // The annotation maps the underscored field to the "return" element; the field name itself
    // must stay "_return" to match propOrder.
    @XmlElement(name = "return")
    protected RetConsultaNFe _return;

    /**
     * Obtém o valor da propriedade return.
     * 
     * @return
     *     possible object is
     *     {@link RetConsultaNFe }
     *     
     */
    public RetConsultaNFe getReturn() {
        // May be null if the service sent an empty response body.
        return _return;
    }

    /**
     * Define o valor da propriedade return.
     * 
     * @param value
     *     allowed object is
     *     {@link RetConsultaNFe }
     *     
     */
    public void setReturn(RetConsultaNFe value) {
        this._return = value;
    }

}
