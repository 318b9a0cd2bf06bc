package br.com.alnevan.cte.emissao;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Operação para o envio de email com XMLs e DACTe aos destinatários informados
 * 
 * <p>Java class for enviarEmail complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="enviarEmail">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="chaveAcesso" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="assunto" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="mensagem" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="destinatarios" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="anexarPDF" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="anexarAutorizacao" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="anexarCancelamento" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "enviarEmail", propOrder = {
    "chaveAcesso",
    "assunto",
    "mensagem",
    "destinatarios",
    "anexarPDF",
    "anexarAutorizacao",
    "anexarCancelamento"
})
public class EnviarEmail {

    // The order of the elements in XML follows propOrder, here the same as this declaration order.
    protected String chaveAcesso;
    protected String assunto;
    protected String mensagem;
    // All recipients share one String; this class does not split, check or validate the addresses.
    protected String destinatarios;
    // These are primitive boolean, so they default to false and are always marshalled; a missing
    // element on unmarshal reads as false, not null.
    protected boolean anexarPDF;
    protected boolean anexarAutorizacao;
    // Since they can't be null, "not set" and "false" cannot be told apart for these three flags.
    protected boolean anexarCancelamento;

    /**
     * Gets the value of the chaveAcesso property.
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
     * Sets the value of the chaveAcesso property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setChaveAcesso(String value) {
        this.chaveAcesso = value;
    }

    /**
     * Gets the value of the assunto property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAssunto() {
        return assunto;
    }

    /**
     * Sets the value of the assunto property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAssunto(String value) {
        this.assunto = value;
    }

    /**
     * Gets the value of the mensagem property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getMensagem() {
        return mensagem;
    }

    /**
     * Sets the value of the mensagem property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setMensagem(String value) {
        this.mensagem = value;
    }

    /**
     * Gets the value of the destinatarios property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDestinatarios() {
        return destinatarios;
    }

    /**
     * Sets the value of the destinatarios property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDestinatarios(String value) {
        this.destinatarios = value;
    }

    /**
     * Gets the value of the anexarPDF property.
     * 
     */
    public boolean isAnexarPDF() {
        // An is-prefixed getter because the field is a primitive boolean.
        return anexarPDF;
    }

    /**
     * Sets the value of the anexarPDF property.
     * 
     */
    public void setAnexarPDF(boolean value) {
        this.anexarPDF = value;
    }

    /**
     * Gets the value of the anexarAutorizacao property.
     * 
     */
    public boolean isAnexarAutorizacao() {
        return anexarAutorizacao;
    }

    /**
     * Sets the value of the anexarAutorizacao property.
     * 
     */
    public void setAnexarAutorizacao(boolean value) {
        this.anexarAutorizacao = value;
    }

    /**
     * Gets the value of the anexarCancelamento property.
     * 
     */
    public boolean isAnexarCancelamento() {
        return anexarCancelamento;
    }

    /**
     * Sets the value of the anexarCancelamento property.
     * 
     */
    public void setAnexarCancelamento(boolean value) {
        this.anexarCancelamento = value;
    }

}
