package br.com.alnevan.nfe;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * This is one of the ChaveReferenciada subtypes, and only the key string is carried.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "refCTe", propOrder = {
    "chaveAcessoRefCte"
})
public class RefCTe
    extends ChaveReferenciada
{

    // A String, so the key is stored exactly as given, including leading zeros.
    protected String chaveAcessoRefCte;

    /**
     * Gets the value of the chaveAcessoRefCte property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getChaveAcessoRefCte() {
        return chaveAcessoRefCte;
    }

    /**
     * Sets the value of the chaveAcessoRefCte property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setChaveAcessoRefCte(String value) {
        this.chaveAcessoRefCte = value;
    }

}
