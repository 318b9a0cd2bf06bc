package br.com.alnevan.nfe.evento;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Informações do documento em PDF.
 * 
 * <p>Java class for retDocumentoPDF complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="retDocumentoPDF"&gt;
 *   &lt;complexContent&gt;
 *     &lt;extension base="tns:retPadrao"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="pdf" type="{http://www.w3.org/2001/XMLSchema}base64Binary" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/extension&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "retDocumentoPDF", propOrder = {
    "pdf"
})
public class RetDocumentoPDF
    extends RetPadrao
{

    // The schema type is base64Binary, so JAXB decodes the text into raw bytes on unmarshal and
    // encodes them on marshal. Null when no pdf element came back; msg and status are inherited
    // from RetPadrao.
    protected byte[] pdf;

    /**
     * Gets the value of the pdf property.
     * 
     * @return
     *     possible object is
     *     byte[]
     */
    public byte[] getPdf() {
        // Returns the internal array itself, so changes made by the caller affect this object.
        return pdf;
    }

    /**
     * Sets the value of the pdf property.
     * 
     * @param value
     *     allowed object is
     *     byte[]
     */
    public void setPdf(byte[] value) {
        this.pdf = value;
    }

}
