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
 * <p>Classe Java de consultar2Response complex type.
 * 
 * <p>O seguinte fragmento do esquema especifica o conteúdo esperado contido dentro desta classe.
 * 
 * <pre>
 * &lt;complexType name="consultar2Response"&gt;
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
@XmlType(name = "consultar2Response", propOrder = {
    "_return"
})
public class Consultar2Response {

    // The Java field cannot be named return because that is a keyword. The annotation maps _return
    // back to the "return" element, and propOrder refers to the field name "_return".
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
        // Null when the response carried no return element.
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
