package br.com.alnevan.nfe;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Classe Java de enviarEmailResponse complex type.
 *
 * <p>
 * O seguinte fragmento do esquema especifica o conteúdo esperado contido dentro desta classe.
 *
 * <pre>
 * &lt;complexType name="enviarEmailResponse">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="return" type="retPadrao" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "enviarEmailResponse", propOrder = {
        "_return"
})
public class EnviarEmailResponse {

    // The Java name _return avoids the reserved word return; @XmlElement keeps the XML element
    // name as "return".
    @XmlElement(name = "return")
    protected RetPadrao _return;

    /**
     * Obtém o valor da propriedade return.
     *
     * @return possible object is {@link RetPadrao }
     *
     */
    public RetPadrao getReturn() {
        // Returns null when the response carried no return element.
        return _return;
    }

    /**
     * Define o valor da propriedade return.
     *
     * @param value allowed object is {@link RetPadrao }
     *
     */
    public void setReturn(RetPadrao value) {
        this._return = value;
    }

}
