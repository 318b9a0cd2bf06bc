package br.com.alnevan.nfe.evento;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Informações do documento em XML.
 * 
 * <p>Java class for retDocumentoXML complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="retDocumentoXML"&gt;
 *   &lt;complexContent&gt;
 *     &lt;extension base="tns:retPadrao"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="autorizacao" type="{http://www.w3.org/2001/XMLSchema}base64Binary" minOccurs="0"/&gt;
 *         &lt;element name="cancelamento" type="{http://www.w3.org/2001/XMLSchema}base64Binary" minOccurs="0"/&gt;
 *         &lt;element name="evento" type="{http://www.w3.org/2001/XMLSchema}base64Binary" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/extension&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "retDocumentoXML", propOrder = {
    "autorizacao",
    "cancelamento",
    "evento"
})
public class RetDocumentoXML
    extends RetPadrao
{

    // Each array holds base64Binary content decoded by JAXB into raw bytes. Any of the three may
    // be null, because every element is optional; msg and status come from RetPadrao.
    protected byte[] autorizacao;
    // Stored separately from autorizacao, so a caller has to check each array on its own instead
    // of assuming both are present.
    protected byte[] cancelamento;
    protected byte[] evento;

    /**
     * Gets the value of the autorizacao property.
     * 
     * @return
     *     possible object is
     *     byte[]
     */
    public byte[] getAutorizacao() {
        // Returns the stored array itself, not a copy; changing it alters this object.
        return autorizacao;
    }

    /**
     * Sets the value of the autorizacao property.
     * 
     * @param value
     *     allowed object is
     *     byte[]
     */
    public void setAutorizacao(byte[] value) {
        this.autorizacao = value;
    }

    /**
     * Gets the value of the cancelamento property.
     * 
     * @return
     *     possible object is
     *     byte[]
     */
    public byte[] getCancelamento() {
        return cancelamento;
    }

    /**
     * Sets the value of the cancelamento property.
     * 
     * @param value
     *     allowed object is
     *     byte[]
     */
    public void setCancelamento(byte[] value) {
        this.cancelamento = value;
    }

    /**
     * Gets the value of the evento property.
     * 
     * @return
     *     possible object is
     *     byte[]
     */
    public byte[] getEvento() {
        return evento;
    }

    /**
     * Sets the value of the evento property.
     * 
     * @param value
     *     allowed object is
     *     byte[]
     */
    public void setEvento(byte[] value) {
        this.evento = value;
    }

}
