package br.com.alnevan.nfe;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * The element is named id with no namespace qualifier from the annotation. Its form depends on the
 * package-level schema settings.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "obterRetornoEnvio", propOrder = {
    "id"
})
public class ObterRetornoEnvio {

    // The field is null until it is set. It is sent as a plain string with no format check in this
    // class.
    protected String id;

    /**
     * Obtém o valor da propriedade id.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getId() {
        return id;
    }

    /**
     * Define o valor da propriedade id.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setId(String value) {
        this.id = value;
    }

}
