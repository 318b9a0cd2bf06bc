package br.com.alnevan.nfe;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for lacre complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "lacre", propOrder = {
    "nrLacre"
})
public class Lacre {

    // Only field of the type, written as element nrLacre.
    protected String nrLacre;

    /**
     * Gets the value of the nrLacre property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getNrLacre() {
        return nrLacre;
    }

    /**
     * Sets the value of the nrLacre property.
     * 
     * @param value
     *        allowed object is {@link String }
     * 
     */
    public void setNrLacre(String value) {
        this.nrLacre = value;
    }

}
