/*
 * JAXB binding for the obterXMLResponse message, which holds one element named return carrying a
 * RetDocumentoXML.
 */
package br.com.alnevan.cteos.emissao;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "obterXMLResponse", propOrder = {
    "_return"
})
public class ObterXMLResponse {

    // The field is named _return because return is a Java keyword, and the annotation restores the
    // element name return.
    @XmlElement(name = "return")
    protected RetDocumentoXML _return;

    public RetDocumentoXML getReturn() {
        return _return;
    }

    public void setReturn(RetDocumentoXML value) {
        this._return = value;
    }

}
