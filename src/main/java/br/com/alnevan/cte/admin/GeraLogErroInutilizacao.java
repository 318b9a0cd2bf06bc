package br.com.alnevan.cte.admin;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for geraLogErroInutilizacao complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="geraLogErroInutilizacao">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="nrCnpj" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="msg" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "geraLogErroInutilizacao", propOrder = {
	"nrCnpj",
	"msg"
})
public class GeraLogErroInutilizacao {

    // Only a CNPJ string and a message; unlike the other log requests, this one carries no
    // document number or series.
    protected String nrCnpj;
    protected String msg;

    /**
     * Gets the value of the nrCnpj property.
     * 
     * @return
     * 	 possible object is
     * 	 {@link String }
     */
    public String getNrCnpj() {
        // Null if the element was absent, because the schema element is optional.
        return nrCnpj;
    }

    /**
     * Sets the value of the nrCnpj property.
     * 
     * @param value
     * 	 allowed object is
     * 	 {@link String }
     */
    public void setNrCnpj(String value) {
        this.nrCnpj = value;
    }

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

}
