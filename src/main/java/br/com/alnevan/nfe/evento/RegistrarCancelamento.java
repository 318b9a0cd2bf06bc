package br.com.alnevan.nfe.evento;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Classe Java de registrarCancelamento.
 * 
 * <p>
 * O seguinte fragmento do esquema especifica o conteúdo esperado contido dentro
 * desta classe.
 * 
 * <pre>
 * &lt;complexType name="registrarCancelamento"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="cnpjEmitente" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="ieEmitente" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="chaveAcesso" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="justificativa" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="usuario" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "registrarCancelamento", propOrder = { "cnpjEmitente", "ieEmitente", "chaveAcesso", "justificativa", "usuario" })
public class RegistrarCancelamento {

    // Every element has minOccurs 0, so a null field is simply left out of the request and nothing
    // in this class rejects it.
    protected String cnpjEmitente;
    protected String ieEmitente;
    // A plain string with no format or length check on the client side; any validation happens
    // elsewhere.
    protected String chaveAcesso;
    protected String justificativa;
    // Sent as the last element of the sequence, after justificativa.
    protected String usuario;

    /**
     * Obtém o valor da propriedade cnpjEmitente.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getCnpjEmitente() {
        return cnpjEmitente;
    }

    /**
     * Define o valor da propriedade cnpjEmitente.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setCnpjEmitente(String value) {
        // The value is stored as given, with no trimming or validation, and null is accepted.
        this.cnpjEmitente = value;
    }

    /**
     * Obtém o valor da propriedade ieEmitente.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getIeEmitente() {
        return ieEmitente;
    }

    /**
     * Define o valor da propriedade ieEmitente.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setIeEmitente(String value) {
        this.ieEmitente = value;
    }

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
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setChaveAcesso(String value) {
        this.chaveAcesso = value;
    }

    /**
     * Obtém o valor da propriedade justificativa.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getJustificativa() {
        return justificativa;
    }

    /**
     * Define o valor da propriedade justificativa.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setJustificativa(String value) {
        this.justificativa = value;
    }

    /**
     * Obtém o valor da propriedade usuario.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getUsuario() {
        return usuario;
    }

    /**
     * Define o valor da propriedade usuario.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setUsuario(String value) {
        this.usuario = value;
    }
}
