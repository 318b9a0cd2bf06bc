/*
 * Holds the content of an obterPDFResponse element: JAXB reads and writes the single field
 * directly, mapping its child element return to a RetDocumentoPDF.
 */
package br.com.alnevan.nfe;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "obterPDFResponse", propOrder = {
    "_return"
})
public class ObterPDFResponse {

    // return is a Java keyword, so the field is named _return and the annotation restores the XML
    // name.
    @XmlElement(name = "return")
    protected RetDocumentoPDF _return;

    public RetDocumentoPDF getReturn() {
        return _return;
    }

    public void setReturn(RetDocumentoPDF value) {
        this._return = value;
    }

}
