package br.com.alnevan.nfe.evento;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for registrarCartaCorrecaoResponse complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="registrarCartaCorrecaoResponse"&gt;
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
@XmlType(name = "registrarCartaCorrecaoResponse", propOrder = {
    "_return"
})
public class RegistrarCartaCorrecaoResponse {

    // The schema element is "return", a Java keyword, hence the underscore field and the explicit
    // element name here. Absent element means a null field.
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
        // Null if the reply carried no return element; callers should test before using the
        // result.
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
