/*
 * Extends RetPadrao with one byte array, pdf. JAXB writes it as base64 text after the inherited
 * msg and status elements.
 */
package br.com.alnevan.cte.emissao;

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
