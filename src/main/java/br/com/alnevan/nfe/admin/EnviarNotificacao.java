package br.com.alnevan.nfe.admin;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Classe Java de enviarNotificacao complex type.
 * 
 * <p>
 * O seguinte fragmento do esquema especifica o conte√∫do esperado contido dentro
 * desta classe.
 * 
 * <pre>
 * &lt;complexType name="enviarNotificacao"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="mensagem" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="assunto" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="destinatarios" type="envInfoDestinatario" maxOccurs="unbounded" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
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

    // The field names must stay in step with propOrder. Any mismatch makes the JAXB context fail
    // when it is created.
    protected String mensagem;
    protected String assunto;
    // This list is created lazily, and it stays null until getDestinatarios is first called or
    // JAXB fills it.
    protected List<EnvInfoDestinatario> destinatarios;

    /**
     * Obt√©m o valor da propriedade mensagem.
     * 
     * @return possible object is {@link String }
     */
    public String getMensagem() {
        return mensagem;
    }

    /**
     * Define o valor da propriedade mensagem.
     * 
     * @param value allowed object is {@link String }
     */
    public void setMensagem(String value) {
        this.mensagem = value;
    }

    /**
     * Obt√©m o valor da propriedade assunto.
     * 
     * @return possible object is {@link String }
     */
    public String getAssunto() {
        return assunto;
    }

    /**
     * Define o valor da propriedade assunto.
     * 
     * @param value allowed object is {@link String }
     */
    public void setAssunto(String value) {
        this.assunto = value;
    }

    /**
     * Gets the value of the destinatarios property.
     * 
     * <p>
     *This accessor method returns a reference to the live list, not a snapshot.
     * Therefore any modification you make to the returned list will be present
     * inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the destinatarios property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getDestinatarios().add(newItem);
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
        // Creating the list on first access means callers never receive null. An empty list
        // marshals as no destinatarios elements at all.
        if (destinatarios == null) {
            destinatarios = new ArrayList<EnvInfoDestinatario>();
        }
        // Returns the live list, so items added here go straight into the XML payload.
        return this.destinatarios;
    }

}
