package br.com.alnevan.cte.admin;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for enviarNotificacaoAnexos complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="enviarNotificacaoAnexos">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="mensagem" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="assunto" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="destinatarios" type="{http://www.alnevan.com.br/cte}envInfoDestinatario" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element name="anexos" type="{http://www.alnevan.com.br/cte}envInfoAnexo" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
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

    // Same layout as EnviarNotificacao plus anexos; element order in the XML follows propOrder,
    // and a reorder there breaks schema conformance.
    protected String mensagem;
    protected String assunto;
    // Both lists stay null until their getter is first called, so direct field access inside this
    // class must allow for null.
    protected List<EnvInfoDestinatario> destinatarios;
    protected List<EnvInfoAnexo> anexos;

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
        // Creates the list on first access so callers can always add to it without a setter.
        if (destinatarios == null) {
            destinatarios = new ArrayList<EnvInfoDestinatario>();
        }
        return this.destinatarios;
    }

    /**
     * Gets the value of the anexos property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the anexos property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getAnexos().add(newItem);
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
        // Same lazy rule as destinatarios; each EnvInfoAnexo added here becomes one anexos element
        // when marshalled.
        if (anexos == null) {
            anexos = new ArrayList<EnvInfoAnexo>();
        }
        return this.anexos;
    }

}
