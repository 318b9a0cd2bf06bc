package br.com.alnevan.nfe.evento;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for registrarManifestacao complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="registrarManifestacao"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="cnpjEmitente" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="ieEmitente" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="chaveAcesso" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="tipo" type="tns:tipoManifestacao" minOccurs="0"/&gt;
 *         &lt;element name="descricao" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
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
@XmlType(name = "registrarManifestacao", propOrder = {
    "cnpjEmitente",
    "ieEmitente",
    "chaveAcesso",
    "tipo",
    "descricao",
    "usuario"
})
public class RegistrarManifestacao {

    // Field names map directly to element names under field access, and propOrder fixes the order
    // they are written in; both must change together.
    protected String cnpjEmitente;
    // Every element here is optional, so any null field is left out of the request instead of
    // being sent as an empty element.
    protected String ieEmitente;
    // The access key identifies the document being manifested; this class does not validate its
    // length or digits.
    protected String chaveAcesso;
    // Only the four values of TipoManifestacao can be sent; they are a subset of TipoEvento, and
    // the enum constant name is the exact string on the wire.
    protected TipoManifestacao tipo;
    // Free text sent as is; no length limit is enforced in this class.
    protected String descricao;
    protected String usuario;

    /**
     * Gets the value of the cnpjEmitente property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCnpjEmitente() {
        return cnpjEmitente;
    }

    /**
     * Sets the value of the cnpjEmitente property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCnpjEmitente(String value) {
        this.cnpjEmitente = value;
    }

    /**
     * Gets the value of the ieEmitente property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getIeEmitente() {
        return ieEmitente;
    }

    /**
     * Sets the value of the ieEmitente property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setIeEmitente(String value) {
        this.ieEmitente = value;
    }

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
     * Gets the value of the tipo property.
     * 
     * @return
     *     possible object is
     *     {@link TipoManifestacao }
     *     
     */
    public TipoManifestacao getTipo() {
        // Null when no type was set; the request then goes out without a tipo element.
        return tipo;
    }

    /**
     * Sets the value of the tipo property.
     * 
     * @param value
     *     allowed object is
     *     {@link TipoManifestacao }
     *     
     */
    public void setTipo(TipoManifestacao value) {
        this.tipo = value;
    }

    /**
     * Gets the value of the descricao property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDescricao() {
        return descricao;
    }

    /**
     * Sets the value of the descricao property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDescricao(String value) {
        this.descricao = value;
    }

    /**
     * Gets the value of the usuario property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getUsuario() {
        return usuario;
    }

    /**
     * Sets the value of the usuario property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setUsuario(String value) {
        this.usuario = value;
    }

}
