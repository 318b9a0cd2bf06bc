package br.com.alnevan.nfe.admin;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Classe Java de retPadrao complex type.
 * 
 * <p>
 * O seguinte fragmento do esquema especifica o conte√∫do esperado contido dentro
 * desta classe.
 * 
 * <pre>
 * &lt;complexType name="retPadrao"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="msg" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="status" type="statusPadrao" minOccurs="0"/&gt;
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
public class RetPadrao {

    // Both fields are optional, so a response can leave out msg, status or both.
    protected String msg;
    // This holds the StatusPadrao type from the schema's statusPadrao element, and it is null when
    // that element is absent.
    protected StatusPadrao status;

    /**
     * Obt√©m o valor da propriedade msg.
     * 
     * @return possible object is {@link String }
     */
    public String getMsg() {
        // Null when the msg element was absent.
        return msg;
    }

    /**
     * Define o valor da propriedade msg.
     * 
     * @param value allowed object is {@link String }
     */
    public void setMsg(String value) {
        this.msg = value;
    }

    /**
     * Obt√©m o valor da propriedade status.
     * 
     * @return possible object is {@link StatusPadrao }
     */
    public StatusPadrao getStatus() {
        // Null when the status element was absent, so callers must check it before comparing or
        // switching on it.
        return status;
    }

    /**
     * Define o valor da propriedade status.
     * 
     * @param value allowed object is {@link StatusPadrao }
     */
    public void setStatus(StatusPadrao value) {
        // A null value leaves the status element out when marshalling.
        this.status = value;
    }

}
