package br.com.alnevan.nfe.evento;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * Informações de retorno padrão.
 * 
 * <p>Java class for retPadrao complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="retPadrao"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="msg" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="status" type="tns:statusPadrao" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "retPadrao", propOrder = {
    "msg",
    "status"
})
@XmlSeeAlso({
    // XmlSeeAlso makes JAXB aware of these subclasses, so they can be bound when a RetPadrao is
    // expected; a new subclass has to be added to this list.
    RetDocumentoPDF.class,
    RetDocumentoXML.class
})
public class RetPadrao {

    // Both fields are optional in the schema and are null when absent; subclasses add their own
    // elements after these two.
    protected String msg;
    // Uses StatusPadrao, which has only three values, not the longer StatusEvento used by
    // RetEvento.
    protected StatusPadrao status;

    /**
     * Gets the value of the msg property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getMsg() {
        return msg;
    }

    /**
     * Sets the value of the msg property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setMsg(String value) {
        this.msg = value;
    }

    /**
     * Gets the value of the status property.
     * 
     * @return
     *     possible object is
     *     {@link StatusPadrao }
     *     
     */
    public StatusPadrao getStatus() {
        return status;
    }

    /**
     * Sets the value of the status property.
     * 
     * @param value
     *     allowed object is
     *     {@link StatusPadrao }
     *     
     */
    public void setStatus(StatusPadrao value) {
        this.status = value;
    }

}
