package br.com.alnevan.cte.averbacao;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Classe Java de retAverbacao complex type.
 * 
 * <p>
 * O seguinte fragmento do esquema especifica o conteúdo esperado contido dentro desta classe.
 * 
 * <pre>
 * &lt;complexType name="retAverbacao">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="ambiente" type="{http://www.alnevan.com.br/cte}ambienteSistema" minOccurs="0"/>
 *         &lt;element name="chaveAcesso" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="codigoMensagem" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="mensagem" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="protocolo" type="{http://www.alnevan.com.br/cte}protocolo" minOccurs="0"/>
 *         &lt;element name="seguro" type="{http://www.alnevan.com.br/cte}seguro" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element name="status" type="{http://www.alnevan.com.br/cte}statusAverbacao" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "retAverbacao", propOrder = {
    "ambiente",
    "chaveAcesso",
    "codigoMensagem",
    "mensagem",
    "protocolo",
    "seguro",
    "status"
})
public class RetAverbacao {

    // All scalar fields are optional per the schema and stay null when the response omits them.
    protected AmbienteSistema ambiente;
    protected String chaveAcesso;
    protected String codigoMensagem;
    protected String mensagem;
    protected Protocolo protocolo;
    // nillable lets a list entry be sent as xsi:nil, so the list may contain null elements that
    // readers must tolerate.
    @XmlElement(nillable = true)
    protected List<Seguro> seguro;
    // Null when the response carries no status; callers must check before switching on it.
    protected StatusAverbacao status;

    /**
     * Recupera o valor da propriedade ambiente.
     * 
     * @return possible object is {@link AmbienteSistema }
     * 
     */
    public AmbienteSistema getAmbiente() {
        return ambiente;
    }

    /**
     * Define o valor da propriedade ambiente.
     * 
     * @param value allowed object is {@link AmbienteSistema }
     * 
     */
    public void setAmbiente(AmbienteSistema value) {
        this.ambiente = value;
    }

    /**
     * Recupera o valor da propriedade chaveAcesso.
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
     * Recupera o valor da propriedade codigoMensagem.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getCodigoMensagem() {
        return codigoMensagem;
    }

    /**
     * Define o valor da propriedade codigoMensagem.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setCodigoMensagem(String value) {
        this.codigoMensagem = value;
    }

    /**
     * Recupera o valor da propriedade mensagem.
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
     * Recupera o valor da propriedade protocolo.
     * 
     * @return possible object is {@link Protocolo }
     * 
     */
    public Protocolo getProtocolo() {
        return protocolo;
    }

    /**
     * Define o valor da propriedade protocolo.
     * 
     * @param value allowed object is {@link Protocolo }
     * 
     */
    public void setProtocolo(Protocolo value) {
        this.protocolo = value;
    }

    /**
     * Gets the value of the seguro property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the seguro property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getSeguro().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list {@link Seguro }
     * 
     * 
     */
    public List<Seguro> getSeguro() {
        // Lazily creates the list, so this getter never returns null and a missing element reads
        // as an empty list.
        if (seguro == null) {
            seguro = new ArrayList<Seguro>();
        }
        // Returns the live list with no copy, so callers change the object directly by adding to
        // it; there is no setter.
        return this.seguro;
    }

    /**
     * Recupera o valor da propriedade status.
     * 
     * @return possible object is {@link StatusAverbacao }
     * 
     */
    public StatusAverbacao getStatus() {
        return status;
    }

    /**
     * Define o valor da propriedade status.
     * 
     * @param value allowed object is {@link StatusAverbacao }
     * 
     */
    public void setStatus(StatusAverbacao value) {
        this.status = value;
    }

}
