package br.com.alnevan.nfe;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * This type has the same shape as obterPDF, with chaveAcesso as its only element. The two stay
 * distinct types because the service uses separate XML names for them.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "obterXML", propOrder = {
    "chaveAcesso"
})
public class ObterXML {

    // Under FIELD access this field name is the XML element name, so it must match the schema
    // exactly. A null value omits the element.
    protected String chaveAcesso;

    /**
     * Obtém o valor da propriedade chaveAcesso.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getChaveAcesso() {
        return chaveAcesso;
    }

    /**
     * Define o valor da propriedade chaveAcesso.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setChaveAcesso(String value) {
        this.chaveAcesso = value;
    }

}
