package br.com.alnevan.nfe.admin;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Classe Java de enviarNotificacaoResponse complex type.
 * 
 * <p>
 * O seguinte fragmento do esquema especifica o conte√∫do esperado contido dentro
 * desta classe.
 * 
 * <pre>
 * &lt;complexType name="enviarNotificacaoResponse"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="return" type="retPadrao" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "enviarNotificacaoResponse", propOrder = {
    "_return"
})
public class EnviarNotificacaoResponse {

    // The field is named _return because return is a Java keyword. This annotation keeps the XML
    // element name as return.
    @XmlElement(name = "return")
    protected RetPadrao _return;

    /**
     * Obt√©m o valor da propriedade return.
     * 
     * @return possible object is {@link RetPadrao }
     */
    public RetPadrao getReturn() {
        // May be null, because the schema marks return as optional.
        return _return;
    }

    /**
     * Define o valor da propriedade return.
     * 
     * @param value allowed object is {@link RetPadrao }
     */
    public void setReturn(RetPadrao value) {
        this._return = value;
    }

}
