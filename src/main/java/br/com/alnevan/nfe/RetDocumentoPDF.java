/*
 * Extends RetPadrao with one pdf byte array, so the XML carries the inherited msg and status first
 * and then pdf as base64 text.
 */
package br.com.alnevan.nfe;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "retDocumentoPDF", propOrder = {
    "pdf"
})
public class RetDocumentoPDF extends RetPadrao {

    protected byte[] pdf;

    
    public byte[] getPdf() {
        return pdf;
    }

    public void setPdf(byte[] value) {
        this.pdf = value;
    }

}
