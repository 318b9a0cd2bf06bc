package br.com.alnevan.nfe.admin;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Classe Java de envInfoDestinatario complex type.
 * 
 * <p>
 * O seguinte fragmento do esquema especifica o conte√∫do esperado contido dentro
 * desta classe.
 * 
 * <pre>
 * &lt;complexType name="envInfoDestinatario"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="email" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="nome" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "envInfoDestinatario", propOrder = {
    "email",
    "nome"
})
public class EnvInfoDestinatario {

    // Both fields map to optional elements, so either may be null after unmarshalling. Their order
    // follows propOrder.
    protected String email;
    protected String nome;

    /**
     * Obt√©m o valor da propriedade email.
     * 
     * @return possible object is {@link String }
     */
    public String getEmail() {
        // Null when the email element was absent from the message.
        return email;
    }

    /**
     * Define o valor da propriedade email.
     * 
     * @param value allowed object is {@link String }
     */
    public void setEmail(String value) {
        // A null value makes the element be left out when marshalling.
        this.email = value;
    }

    /**
     * Obt√©m o valor da propriedade nome.
     * 
     * @return possible object is {@link String }
     */
    public String getNome() {
        return nome;
    }

    /**
     * Define o valor da propriedade nome.
     * 
     * @param value allowed object is {@link String }
     */
    public void setNome(String value) {
        this.nome = value;
    }

}
