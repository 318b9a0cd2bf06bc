package br.com.alnevan.nfe;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * All three fields are plain Strings and are not validated here.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "reboque", propOrder = {
    "nrRntc",
    "placa",
    "uf"
})
public class Reboque {

    // Kept as a String so that leading zeros survive.
    protected String nrRntc;
    protected String placa;
    protected String uf;

    /**
     * Gets the value of the nrRntc property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getNrRntc() {
        return nrRntc;
    }

    /**
     * Sets the value of the nrRntc property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setNrRntc(String value) {
        this.nrRntc = value;
    }

    /**
     * Gets the value of the placa property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPlaca() {
        return placa;
    }

    /**
     * Sets the value of the placa property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPlaca(String value) {
        this.placa = value;
    }

    /**
     * Gets the value of the uf property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getUf() {
        return uf;
    }

    /**
     * Sets the value of the uf property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setUf(String value) {
        this.uf = value;
    }

}
