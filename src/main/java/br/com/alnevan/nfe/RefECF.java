package br.com.alnevan.nfe;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * This reference is made of numbers that are each bound to a nullable boxed type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "refECF", propOrder = {
    "nrCOOECF",
    "nrModelo",
    "nrSeqECF"
})
public class RefECF
    extends ChaveReferenciada
{

    protected Integer nrCOOECF;
    protected String nrModelo;
    // A Short, so values above 32767 cannot be held.
    protected Short nrSeqECF;

    /**
     * Gets the value of the nrCOOECF property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getNrCOOECF() {
        return nrCOOECF;
    }

    /**
     * Sets the value of the nrCOOECF property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setNrCOOECF(Integer value) {
        this.nrCOOECF = value;
    }

    /**
     * Gets the value of the nrModelo property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getNrModelo() {
        return nrModelo;
    }

    /**
     * Sets the value of the nrModelo property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setNrModelo(String value) {
        this.nrModelo = value;
    }

    /**
     * Gets the value of the nrSeqECF property.
     * 
     * @return
     *     possible object is
     *     {@link Short }
     *     
     */
    public Short getNrSeqECF() {
        return nrSeqECF;
    }

    /**
     * Sets the value of the nrSeqECF property.
     * 
     * @param value
     *     allowed object is
     *     {@link Short }
     *     
     */
    public void setNrSeqECF(Short value) {
        this.nrSeqECF = value;
    }

}
