package br.com.alnevan.nfe;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Classe Java de enviarEmail complex type.
 *
 * <p>
 * O seguinte fragmento do esquema especifica o conteúdo esperado contido dentro desta classe.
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

    // Only these four String fields can be null. The boolean fields below are primitives, so when
    // their element is absent they read as false.
    protected String    chaveAcesso;
    protected String    assunto;
    protected String    mensagem;
    // This is one string, not a list; any split of several recipients is left to the receiving
    // side.
    protected String    destinatarios;
    // As a primitive this field is always marshalled, so false is sent explicitly even when it was
    // never set.
    protected boolean   anexarPDF;
    protected boolean   anexarAutorizacao;
    protected boolean   anexarCancelamento;

    /**
     * Obtém o valor da propriedade chaveAcesso.
     *
     * @return possible object is {@link String }
     *
     */
    public String getChaveAcesso() {
        return chaveAcesso;
    }

    /**
     * Define o valor da propriedade chaveAcesso.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setChaveAcesso(String value) {
        this.chaveAcesso = value;
    }

    /**
     * Obtém o valor da propriedade assunto.
     *
     * @return possible object is {@link String }
     *
     */
    public String getAssunto() {
        return assunto;
    }

    /**
     * Define o valor da propriedade assunto.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setAssunto(String value) {
        this.assunto = value;
    }

    /**
     * Obtém o valor da propriedade mensagem.
     *
     * @return possible object is {@link String }
     *
     */
    public String getMensagem() {
        return mensagem;
    }

    /**
     * Define o valor da propriedade mensagem.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setMensagem(String value) {
        this.mensagem = value;
    }

    /**
     * Obtém o valor da propriedade destinatarios.
     *
     * @return possible object is {@link String }
     *
     */
    public String getDestinatarios() {
        return destinatarios;
    }

    /**
     * Define o valor da propriedade destinatarios.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setDestinatarios(String value) {
        this.destinatarios = value;
    }

    /**
     * Obtém o valor da propriedade anexarPDF.
     *
     */
    public boolean isAnexarPDF() {
        // A false result cannot tell an unset flag apart from an explicit false.
        return anexarPDF;
    }

    /**
     * Define o valor da propriedade anexarPDF.
     *
     */
    public void setAnexarPDF(boolean value) {
        // Setting false still writes the element, because a primitive cannot be omitted.
        this.anexarPDF = value;
    }

    /**
     * Obtém o valor da propriedade anexarAutorizacao.
     *
     */
    public boolean isAnexarAutorizacao() {
        return anexarAutorizacao;
    }

    /**
     * Define o valor da propriedade anexarAutorizacao.
     *
     */
    public void setAnexarAutorizacao(boolean value) {
        this.anexarAutorizacao = value;
    }

    /**
     * Obtém o valor da propriedade anexarCancelamento.
     *
     */
    public boolean isAnexarCancelamento() {
        return anexarCancelamento;
    }

    /**
     * Define o valor da propriedade anexarCancelamento.
     *
     */
    public void setAnexarCancelamento(boolean value) {
        this.anexarCancelamento = value;
    }

}
