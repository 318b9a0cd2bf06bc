package br.com.alnevan.nfe.evento;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>Java class for retEvento complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="retEvento"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="ambienteSistema" type="tns:ambienteSistema" minOccurs="0"/&gt;
 *         &lt;element name="chaveAcesso" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="dataRegistro" type="{http://www.w3.org/2001/XMLSchema}dateTime" minOccurs="0"/&gt;
 *         &lt;element name="msg" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="nrMsg" type="{http://www.w3.org/2001/XMLSchema}int"/&gt;
 *         &lt;element name="nrProtocolo" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="nrSequencial" type="{http://www.w3.org/2001/XMLSchema}short" minOccurs="0"/&gt;
 *         &lt;element name="status" type="tns:statusEvento" minOccurs="0"/&gt;
 *         &lt;element name="xml" type="{http://www.w3.org/2001/XMLSchema}base64Binary" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "retEvento", propOrder = {
    "ambienteSistema",
    "chaveAcesso",
    "dataRegistro",
    "msg",
    "nrMsg",
    "nrProtocolo",
    "nrSequencial",
    "status",
    "xml"
})
public class RetEvento {

    // Field order must match propOrder above, since it fixes the element order in the XML. All
    // fields but nrMsg are optional in the schema.
    protected AmbienteSistema ambienteSistema;
    protected String chaveAcesso;
    // Maps the value to xs:dateTime; timezone and fractional seconds are kept as they appear in
    // the reply.
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar dataRegistro;
    protected String msg;
    // nrMsg is the only required element, so it is a primitive int; if the element were missing it
    // would read as 0, which cannot be told apart from a real 0.
    protected int nrMsg;
    protected String nrProtocolo;
    // A boxed Short because the element is optional: null means no sequence number was returned.
    // The schema short range is -32768 to 32767.
    protected Short nrSequencial;
    // Null when the reply omitted status; do not treat a missing status as SUCESSO.
    protected StatusEvento status;
    // Decoded from base64Binary into raw bytes; null when the xml element is absent.
    protected byte[] xml;

    /**
     * Gets the value of the ambienteSistema property.
     * 
     * @return
     *     possible object is
     *     {@link AmbienteSistema }
     *     
     */
    public AmbienteSistema getAmbienteSistema() {
        return ambienteSistema;
    }

    /**
     * Sets the value of the ambienteSistema property.
     * 
     * @param value
     *     allowed object is
     *     {@link AmbienteSistema }
     *     
     */
    public void setAmbienteSistema(AmbienteSistema value) {
        this.ambienteSistema = value;
    }

    /**
     * Gets the value of the chaveAcesso property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getChaveAcesso() {
        return chaveAcesso;
    }

    /**
     * Sets the value of the chaveAcesso property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setChaveAcesso(String value) {
        this.chaveAcesso = value;
    }

    /**
     * Gets the value of the dataRegistro property.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getDataRegistro() {
        return dataRegistro;
    }

    /**
     * Sets the value of the dataRegistro property.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setDataRegistro(XMLGregorianCalendar value) {
        this.dataRegistro = value;
    }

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
     * Gets the value of the nrMsg property.
     * 
     */
    public int getNrMsg() {
        // Returns 0 both when the reply sent 0 and when it sent nothing for this element.
        return nrMsg;
    }

    /**
     * Sets the value of the nrMsg property.
     * 
     */
    public void setNrMsg(int value) {
        this.nrMsg = value;
    }

    /**
     * Gets the value of the nrProtocolo property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getNrProtocolo() {
        return nrProtocolo;
    }

    /**
     * Sets the value of the nrProtocolo property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setNrProtocolo(String value) {
        this.nrProtocolo = value;
    }

    /**
     * Gets the value of the nrSequencial property.
     * 
     * @return
     *     possible object is
     *     {@link Short }
     *     
     */
    public Short getNrSequencial() {
        // May be null; unboxing it into a short without a check throws NullPointerException.
        return nrSequencial;
    }

    /**
     * Sets the value of the nrSequencial property.
     * 
     * @param value
     *     allowed object is
     *     {@link Short }
     *     
     */
    public void setNrSequencial(Short value) {
        this.nrSequencial = value;
    }

    /**
     * Gets the value of the status property.
     * 
     * @return
     *     possible object is
     *     {@link StatusEvento }
     *     
     */
    public StatusEvento getStatus() {
        return status;
    }

    /**
     * Sets the value of the status property.
     * 
     * @param value
     *     allowed object is
     *     {@link StatusEvento }
     *     
     */
    public void setStatus(StatusEvento value) {
        this.status = value;
    }

    /**
     * Gets the value of the xml property.
     * 
     * @return
     *     possible object is
     *     byte[]
     */
    public byte[] getXml() {
        // Returns the stored array, not a copy.
        return xml;
    }

    /**
     * Sets the value of the xml property.
     * 
     * @param value
     *     allowed object is
     *     byte[]
     */
    public void setXml(byte[] value) {
        this.xml = value;
    }

}
