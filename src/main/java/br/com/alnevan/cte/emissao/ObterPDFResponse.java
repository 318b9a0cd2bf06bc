/*
 * Binds obterPDFResponse: one RetDocumentoPDF value, the same result type that
 * obterListaPDFResponse carries.
 */
package br.com.alnevan.cte.emissao;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "obterPDFResponse", propOrder = {
        "_return"
})
public class ObterPDFResponse {

    // The element is named return in XML; the underscore only avoids the Java keyword, and a null
    // value omits it.
    @XmlElement(name = "return")
    protected RetDocumentoPDF _return;

    public RetDocumentoPDF getReturn() {
        return _return;
    }

    public void setReturn(RetDocumentoPDF value) {
        this._return = value;
    }

}
