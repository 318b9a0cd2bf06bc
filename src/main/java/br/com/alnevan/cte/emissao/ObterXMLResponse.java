/*
 * Binds obterXMLResponse, which holds a RetDocumentoXML rather than the RetDocumentoPDF used by
 * the PDF response types.
 */
package br.com.alnevan.cte.emissao;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "obterXMLResponse", propOrder = {
        "_return"
})
public class ObterXMLResponse {

    // The XML element is return; _return is only the Java-legal field name.
    @XmlElement(name = "return")
    protected RetDocumentoXML _return;

    public RetDocumentoXML getReturn() {
        return _return;
    }

    public void setReturn(RetDocumentoXML value) {
        this._return = value;
    }

}
