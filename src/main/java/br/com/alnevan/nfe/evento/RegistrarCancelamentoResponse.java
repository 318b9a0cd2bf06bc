package br.com.alnevan.nfe.evento;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for registrarCancelamentoResponse complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="registrarCancelamentoResponse"&gt;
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
@XmlType(name = "registrarCancelamentoResponse", propOrder = {
    "_return"
})
public class RegistrarCancelamentoResponse {

    // The Java field is named _return because return is a reserved word; this annotation maps it
    // back to the XML element "return". The schema allows the element to be absent, so
    // unmarshalling leaves the field null.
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
        // Null when the response carried no return element; callers must check before reading the
        // event result.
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
