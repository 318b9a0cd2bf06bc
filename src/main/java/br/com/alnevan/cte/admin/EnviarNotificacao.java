package br.com.alnevan.cte.admin;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for enviarNotificacao complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="enviarNotificacao">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="mensagem" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="assunto" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="destinatarios" type="{http://www.alnevan.com.br/cte}envInfoDestinatario" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "enviarNotificacao", propOrder = {
	"mensagem",
	"assunto",
	"destinatarios"
})
public class EnviarNotificacao {

    // With field access, JAXB reads and writes these fields directly and serialises them in the
    // propOrder sequence, so renaming a field changes the XML.
    protected String mensagem;
    protected String assunto;
    // Stays null until first read; an empty list and an absent list serialise the same way, as no
    // destinatarios elements.
    protected List<EnvInfoDestinatario> destinatarios;

    /**
     * Gets the value of the mensagem property.
     * 
     * @return
     * 	 possible object is
     * 	 {@link String }
     */
    public String getMensagem() {
        return mensagem;
    }

    /**
     * Sets the value of the mensagem property.
     * 
     * @param value
     * 	 allowed object is
     * 	 {@link String }
     */
    public void setMensagem(String value) {
        this.mensagem = value;
    }

    /**
     * Gets the value of the assunto property.
     * 
     * @return
     * 	 possible object is
     * 	 {@link String }
     */
    public String getAssunto() {
        return assunto;
    }

    /**
     * Sets the value of the assunto property.
     * 
     * @param value
     * 	 allowed object is
     * 	 {@link String }
     */
    public void setAssunto(String value) {
        this.assunto = value;
    }

    /**
     * Gets the value of the destinatarios property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the destinatarios property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getDestinatarios().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link EnvInfoDestinatario }
     * 
     * 
     */
    public List<EnvInfoDestinatario> getDestinatarios() {
        // Lazy creation means the getter never returns null, and the returned list is the one that
        // gets serialised.
        if (destinatarios == null) {
            destinatarios = new ArrayList<EnvInfoDestinatario>();
        }
        return this.destinatarios;
    }

}
