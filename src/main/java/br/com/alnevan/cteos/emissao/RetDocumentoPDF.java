/*
 * Extends RetPadrao with one pdf byte array; JAXB writes the inherited msg and status before pdf
 * and encodes the bytes as base64Binary text.
 */
package br.com.alnevan.cteos.emissao;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "retDocumentoPDF", propOrder = {
    "pdf"
})
public class RetDocumentoPDF
    extends RetPadrao
{

    protected byte[] pdf;

    // Returns the stored array itself, not a copy.
    public byte[] getPdf() {
        return pdf;
    }

    public void setPdf(byte[] value) {
        this.pdf = value;
    }

}
