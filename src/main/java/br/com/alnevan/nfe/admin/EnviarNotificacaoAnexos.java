package br.com.alnevan.nfe.admin;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Classe Java de enviarNotificacaoAnexos complex type.
 * 
 * <p>
 * O seguinte fragmento do esquema especifica o conte√∫do esperado contido dentro
 * desta classe.
 * 
 * <pre>
 * &lt;complexType name="enviarNotificacaoAnexos"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="mensagem" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="assunto" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="destinatarios" type="envInfoDestinatario" maxOccurs="unbounded" minOccurs="0"/&gt;
 *         &lt;element name="anexos" type="envInfoAnexo" maxOccurs="unbounded" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "enviarNotificacaoAnexos", propOrder = {
    "mensagem",
    "assunto",
    "destinatarios",
    "anexos"
})
public class EnviarNotificacaoAnexos {

    // Same layout as EnviarNotificacao with anexos added after it. propOrder puts every
    // destinatarios element before the first anexos element.
    protected String mensagem;
    protected String assunto;
    // Both lists stay null until their getters run or the unmarshaller fills them, which is why
    // there are no setters.
    protected List<EnvInfoDestinatario> destinatarios;
    protected List<EnvInfoAnexo> anexos;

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
        // This lazy creation means getDestinatarios never returns null. Checking for emptiness is
        // enough to find out whether recipients were given.
        if (destinatarios == null) {
            destinatarios = new ArrayList<EnvInfoDestinatario>();
        }
        // Returns the live list, not a copy.
        return this.destinatarios;
    }

    /**
     * Gets the value of the anexos property.
     * 
     * <p>
     *This accessor method returns a reference to the live list, not a snapshot.
     * Therefore any modification you make to the returned list will be present
     * inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the anexos property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getAnexos().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link EnvInfoAnexo }
     * 
     * 
     */
    public List<EnvInfoAnexo> getAnexos() {
        // Created on first use, like destinatarios. An empty list gives a request with no anexos
        // elements.
        if (anexos == null) {
            anexos = new ArrayList<EnvInfoAnexo>();
        }
        // Returns the live list. Each EnvInfoAnexo added here marshals with its own base64
        // conteudo.
        return this.anexos;
    }

}
