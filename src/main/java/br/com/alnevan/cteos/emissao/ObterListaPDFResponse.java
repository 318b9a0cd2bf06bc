/*
 * JAXB binding for the obterListaPDFResponse message, which holds one element named return
 * carrying a RetDocumentoPDF.
 */
package br.com.alnevan.cteos.emissao;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "obterListaPDFResponse", propOrder = {
    "_return"
})
public class ObterListaPDFResponse {

    // Java does not allow a field named return, so this annotation binds the _return field to the
    // XML element named return.
    @XmlElement(name = "return")
    protected RetDocumentoPDF _return;

    public RetDocumentoPDF getReturn() {
        return _return;
    }

    public void setReturn(RetDocumentoPDF value) {
        this._return = value;
    }

}
