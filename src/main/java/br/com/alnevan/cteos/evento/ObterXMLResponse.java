/*
 * Wraps the RetEventoXML returned by the obterXML operation.
 */
package br.com.alnevan.cteos.evento;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "obterXMLResponse", propOrder = {
    "_return"
})
public class ObterXMLResponse {

    // The field cannot be named return, a Java keyword, so @XmlElement sets the XML element name
    // back to return.
    @XmlElement(name = "return")
    protected RetEventoXML _return;

    public RetEventoXML getReturn() {
        return _return;
    }

    public void setReturn(RetEventoXML value) {
        this._return = value;
    }

}
