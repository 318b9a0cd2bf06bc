package br.com.alnevan.nfe.evento;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for registrarCartaCorrecao2Response complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="registrarCartaCorrecao2Response"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="return" type="tns:retEvento" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "registrarCartaCorrecao2Response", propOrder = {
    "_return"
})
public class RegistrarCartaCorrecao2Response {

    // Renamed from the reserved word return; the annotation keeps the XML element name "return".
    // The element is optional, so the field may be null after unmarshalling.
    @XmlElement(name = "return")
    protected RetEvento _return;

    /**
     * Gets the value of the return property.
     * 
     * @return
     *     possible object is
     *     {@link RetEvento }
     *     
     */
    public RetEvento getReturn() {
        // May return null when the service reply had no return element, so check it before reading
        // the event fields.
        return _return;
    }

    /**
     * Sets the value of the return property.
     * 
     * @param value
     *     allowed object is
     *     {@link RetEvento }
     *     
     */
    public void setReturn(RetEvento value) {
        this._return = value;
    }

}
