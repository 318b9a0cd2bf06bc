/*
 * Binds obterListaPDFResponse, which carries a single RetDocumentoPDF value under the XML element
 * name return.
 */
package br.com.alnevan.cte.emissao;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "obterListaPDFResponse", propOrder = {
    "_return"
})
public class ObterListaPDFResponse {

    // Java forbids return as a field name, so the field is _return and this annotation restores
    // the XML name.
    @XmlElement(name = "return")
    protected RetDocumentoPDF _return;

    public RetDocumentoPDF getReturn() {
        return _return;
    }

    public void setReturn(RetDocumentoPDF value) {
        this._return = value;
    }

}
