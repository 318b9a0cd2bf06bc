package br.com.alnevan.cte.admin;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for geraLogErroEnvio complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="geraLogErroEnvio">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="nrCnpj" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="nrConhecimento" type="{http://www.w3.org/2001/XMLSchema}int" minOccurs="0"/>
 *         &lt;element name="nrSerie" type="{http://www.w3.org/2001/XMLSchema}short" minOccurs="0"/>
 *         &lt;element name="nrReferencia" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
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
@XmlType(name = "geraLogErroEnvio", propOrder = {
	"nrCnpj",
	"nrConhecimento",
	"nrSerie",
	"nrReferencia",
	"msg"
})
public class GeraLogErroEnvio {

    // Same fields and element order as GeraLogErroCancelamento; each number is a wrapper so an
    // absent element reads as null.
    protected String nrCnpj;
    protected Integer nrConhecimento;
    // Bound to xs:short, so only values from -32768 to 32767 can be carried.
    protected Short nrSerie;
    protected String nrReferencia;
    protected String msg;

    /**
     * Gets the value of the nrCnpj property.
     * 
     * @return
     * 	 possible object is
     * 	 {@link String }
     */
    public String getNrCnpj() {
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
     * Gets the value of the nrConhecimento property.
     * 
     * @return
     * 	 possible object is
     * 	 {@link Integer }
     */
    public Integer getNrConhecimento() {
        // Returns null when the element was not sent; check before unboxing.
        return nrConhecimento;
    }

    /**
     * Sets the value of the nrConhecimento property.
     * 
     * @param value
     * 	 allowed object is
     * 	 {@link Integer }
     */
    public void setNrConhecimento(Integer value) {
        this.nrConhecimento = value;
    }

    /**
     * Gets the value of the nrSerie property.
     * 
     * @return
     * 	 possible object is
     * 	 {@link Short }
     */
    public Short getNrSerie() {
        // Returns null when the element was not sent; check before unboxing.
        return nrSerie;
    }

    /**
     * Sets the value of the nrSerie property.
     * 
     * @param value
     * 	 allowed object is
     * 	 {@link Short }
     */
    public void setNrSerie(Short value) {
        this.nrSerie = value;
    }

    /**
     * Gets the value of the nrReferencia property.
     * 
     * @return
     * 	 possible object is
     * 	 {@link String }
     */
    public String getNrReferencia() {
        return nrReferencia;
    }

    /**
     * Sets the value of the nrReferencia property.
     * 
     * @param value
     * 	 allowed object is
     * 	 {@link String }
     */
    public void setNrReferencia(String value) {
        this.nrReferencia = value;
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
