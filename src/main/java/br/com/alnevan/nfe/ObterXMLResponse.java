package br.com.alnevan.nfe;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Field access means JAXB reads and writes _return directly, so the getter and setter play no part
 * in binding.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "obterXMLResponse", propOrder = {
    "_return"
})
public class ObterXMLResponse {

    // The field cannot be named return in Java, so the XML element name is mapped explicitly here.
    @XmlElement(name = "return")
    protected RetDocumentoXML _return;

    /**
     * Gets the value of the return property.
     * 
     * @return
     *     possible object is
     *     {@link RetDocumentoXML }
     *     
     */
    public RetDocumentoXML getReturn() {
        return _return;
    }

    /**
     * Sets the value of the return property.
     * 
     * @param value
     *     allowed object is
     *     {@link RetDocumentoXML }
     *     
     */
    public void setReturn(RetDocumentoXML value) {
        this._return = value;
    }

}
