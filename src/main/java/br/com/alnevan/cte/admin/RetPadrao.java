package br.com.alnevan.cte.admin;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for retPadrao complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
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
public class RetPadrao {

    // The message text and the status are independent; either may be absent and read as null.
    protected String msg;
    protected StatusPadrao status;

    /**
     * Gets the value of the msg property.
     * 
     * @return
     * 	 possible object is
     * 	 {@link String }
     */
    public String getMsg() {
        return msg;
    }

    /**
     * Sets the value of the msg property.
     * 
     * @param value
     * 	 allowed object is
     * 	 {@link String }
     */
    public void setMsg(String value) {
        this.msg = value;
    }

    /**
     * Gets the value of the status property.
     * 
     * @return
     * 	 possible object is
     * 	 {@link StatusPadrao }
     */
    public StatusPadrao getStatus() {
        // Null when no status element came back, so checking with equals against SUCESSO is safer
        // than switching on the value.
        return status;
    }

    /**
     * Sets the value of the status property.
     * 
     * @param value
     * 	 allowed object is
     * 	 {@link StatusPadrao }
     */
    public void setStatus(StatusPadrao value) {
        this.status = value;
    }

}
