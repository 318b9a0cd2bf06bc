package br.com.alnevan.cteos.evento;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java de retPadrao complex type.
 * 
 * <p>O seguinte fragmento do esquema especifica o conteÃºdo esperado contido dentro desta classe.
 * 
 * <pre>
 * &lt;complexType name="retPadrao">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="msg" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="status" type="{http://www.alnevan.com.br/cte}statusPadrao" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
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
    // Registers the subclass with JAXB so a RetEventoXML can be bound wherever a retPadrao is
    // expected, such as in the obterXML response.
    RetEventoXML.class
})
public class RetPadrao {

    // Field access means JAXB reads and writes these fields directly, and propOrder fixes msg
    // before status in the XML sequence.
    protected String msg;
    // Both elements have minOccurs 0, so either field may be null after unmarshalling, and callers
    // must check before use.
    protected StatusPadrao status;

    /**
     * Obtem o valor da propriedade msg.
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
     * Define o valor da propriedade msg.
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
     * Obtem o valor da propriedade status.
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
     * Define o valor da propriedade status.
     * 
     * @param value
     *     allowed object is
     *     {@link StatusPadrao }
     *     
     */
    public void setStatus(StatusPadrao value) {
        // A null value leaves the status element out of the marshalled XML.
        this.status = value;
    }

}
