package br.com.alnevan.nfe;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Carries only the reference key as a String.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "refNFe", propOrder = {
    "chaveAcessoRef"
})
public class RefNFe
    extends ChaveReferenciada
{

    // Stored as given, with no length or digit check.
    protected String chaveAcessoRef;

    /**
     * Gets the value of the chaveAcessoRef property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getChaveAcessoRef() {
        return chaveAcessoRef;
    }

    /**
     * Sets the value of the chaveAcessoRef property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setChaveAcessoRef(String value) {
        this.chaveAcessoRef = value;
    }

}
