package br.com.alnevan.nfe.admin;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Classe Java de enviarNotificacaoAnexosResponse complex type.
 * 
 * <p>
 * O seguinte fragmento do esquema especifica o conte√∫do esperado contido dentro
 * desta classe.
 * 
 * <pre>
 * &lt;complexType name="enviarNotificacaoAnexosResponse"&gt;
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
@XmlType(name = "enviarNotificacaoAnexosResponse", propOrder = {
    "_return"
})
public class EnviarNotificacaoAnexosResponse {

    // The XML element is named return, which is a Java keyword, so the field takes the name
    // _return and this annotation maps it back.
    @XmlElement(name = "return")
    protected RetPadrao _return;

    /**
     * Obt√©m o valor da propriedade return.
     * 
     * @return possible object is {@link RetPadrao }
     */
    public RetPadrao getReturn() {
        // Null when the response carried no return element, so callers must check it before
        // reading msg or status.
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
