package br.com.alnevan.nfe;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 *          Destinatário/Remetente
 *       
 * 
 * <p>Classe Java de destinatario complex type.
 * 
 * <p>O seguinte fragmento do esquema especifica o conteúdo esperado contido dentro desta classe.
 * 
 * <pre>
 * &lt;complexType name="destinatario"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="bairro" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="cep" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="complemento" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="email" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="ie" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="inscricaoMunicipal" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="logradouro" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="nomeDestino" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="nomeMunicipio" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="nomePais" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="nrCliente" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="nrCnpjCpf" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="nrIbgeMunicipio" type="{http://www.w3.org/2001/XMLSchema}int" minOccurs="0"/&gt;
 *         &lt;element name="nrPais" type="{http://www.w3.org/2001/XMLSchema}short" minOccurs="0"/&gt;
 *         &lt;element name="nrSuframa" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="numeroLogradouro" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="telefone" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="tipoInscricao" type="tipoInscricaoEstadual" minOccurs="0"/&gt;
 *         &lt;element name="uf" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "destinatario", propOrder = {
    "bairro",
    "cep",
    "complemento",
    "email",
    "ie",
    "inscricaoMunicipal",
    "logradouro",
    "nomeDestino",
    "nomeMunicipio",
    "nomePais",
    "nrCliente",
    "nrCnpjCpf",
    "nrIbgeMunicipio",
    "nrPais",
    "nrSuframa",
    "numeroLogradouro",
    "telefone",
    "tipoInscricao",
    "uf"
})
public class Destinatario {

    // Every field is optional and null ones are omitted. The field order must match propOrder,
    // which sets the element sequence.
    protected String bairro;
    protected String cep;
    protected String complemento;
    protected String email;
    protected String ie;
    protected String inscricaoMunicipal;
    protected String logradouro;
    protected String nomeDestino;
    protected String nomeMunicipio;
    protected String nomePais;
    protected String nrCliente;
    // Held as a String, so any leading zeros are kept.
    protected String nrCnpjCpf;
    // A wrapper type, so that absence (null) can be told apart from 0.
    protected Integer nrIbgeMunicipio;
    // A Short wrapper, matching the optional xs:short element; null means the element is omitted.
    protected Short nrPais;
    protected String nrSuframa;
    protected String numeroLogradouro;
    protected String telefone;
    // An enum property; an unknown XML literal cannot be unmarshalled into it.
    protected TipoInscricaoEstadual tipoInscricao;
    protected String uf;

    /**
     * Obtém o valor da propriedade bairro.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getBairro() {
        return bairro;
    }

    /**
     * Define o valor da propriedade bairro.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setBairro(String value) {
        this.bairro = value;
    }

    /**
     * Obtém o valor da propriedade cep.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCep() {
        return cep;
    }

    /**
     * Define o valor da propriedade cep.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCep(String value) {
        this.cep = value;
    }

    /**
     * Obtém o valor da propriedade complemento.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getComplemento() {
        return complemento;
    }

    /**
     * Define o valor da propriedade complemento.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setComplemento(String value) {
        this.complemento = value;
    }

    /**
     * Obtém o valor da propriedade email.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getEmail() {
        return email;
    }

    /**
     * Define o valor da propriedade email.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setEmail(String value) {
        this.email = value;
    }

    /**
     * Obtém o valor da propriedade ie.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getIe() {
        return ie;
    }

    /**
     * Define o valor da propriedade ie.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setIe(String value) {
        this.ie = value;
    }

    /**
     * Obtém o valor da propriedade inscricaoMunicipal.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getInscricaoMunicipal() {
        return inscricaoMunicipal;
    }

    /**
     * Define o valor da propriedade inscricaoMunicipal.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setInscricaoMunicipal(String value) {
        this.inscricaoMunicipal = value;
    }

    /**
     * Obtém o valor da propriedade logradouro.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getLogradouro() {
        return logradouro;
    }

    /**
     * Define o valor da propriedade logradouro.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setLogradouro(String value) {
        this.logradouro = value;
    }

    /**
     * Obtém o valor da propriedade nomeDestino.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getNomeDestino() {
        return nomeDestino;
    }

    /**
     * Define o valor da propriedade nomeDestino.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setNomeDestino(String value) {
        this.nomeDestino = value;
    }

    /**
     * Obtém o valor da propriedade nomeMunicipio.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getNomeMunicipio() {
        return nomeMunicipio;
    }

    /**
     * Define o valor da propriedade nomeMunicipio.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setNomeMunicipio(String value) {
        this.nomeMunicipio = value;
    }

    /**
     * Obtém o valor da propriedade nomePais.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getNomePais() {
        return nomePais;
    }

    /**
     * Define o valor da propriedade nomePais.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setNomePais(String value) {
        this.nomePais = value;
    }

    /**
     * Obtém o valor da propriedade nrCliente.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getNrCliente() {
        return nrCliente;
    }

    /**
     * Define o valor da propriedade nrCliente.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setNrCliente(String value) {
        this.nrCliente = value;
    }

    /**
     * Obtém o valor da propriedade nrCnpjCpf.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getNrCnpjCpf() {
        // Returns the stored text unchanged, with no formatting or punctuation removed.
        return nrCnpjCpf;
    }

    /**
     * Define o valor da propriedade nrCnpjCpf.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setNrCnpjCpf(String value) {
        this.nrCnpjCpf = value;
    }

    /**
     * Obtém o valor da propriedade nrIbgeMunicipio.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getNrIbgeMunicipio() {
        // Null when absent; unboxing it to int without a check throws a NullPointerException.
        return nrIbgeMunicipio;
    }

    /**
     * Define o valor da propriedade nrIbgeMunicipio.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setNrIbgeMunicipio(Integer value) {
        this.nrIbgeMunicipio = value;
    }

    /**
     * Obtém o valor da propriedade nrPais.
     * 
     * @return
     *     possible object is
     *     {@link Short }
     *     
     */
    public Short getNrPais() {
        // Null when absent.
        return nrPais;
    }

    /**
     * Define o valor da propriedade nrPais.
     * 
     * @param value
     *     allowed object is
     *     {@link Short }
     *     
     */
    public void setNrPais(Short value) {
        // The value must fit in a short; casting a larger int truncates it silently.
        this.nrPais = value;
    }

    /**
     * Obtém o valor da propriedade nrSuframa.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getNrSuframa() {
        return nrSuframa;
    }

    /**
     * Define o valor da propriedade nrSuframa.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setNrSuframa(String value) {
        this.nrSuframa = value;
    }

    /**
     * Obtém o valor da propriedade numeroLogradouro.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getNumeroLogradouro() {
        return numeroLogradouro;
    }

    /**
     * Define o valor da propriedade numeroLogradouro.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setNumeroLogradouro(String value) {
        this.numeroLogradouro = value;
    }

    /**
     * Obtém o valor da propriedade telefone.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTelefone() {
        return telefone;
    }

    /**
     * Define o valor da propriedade telefone.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTelefone(String value) {
        this.telefone = value;
    }

    /**
     * Obtém o valor da propriedade tipoInscricao.
     * 
     * @return
     *     possible object is
     *     {@link TipoInscricaoEstadual }
     *     
     */
    public TipoInscricaoEstadual getTipoInscricao() {
        // Null when the element was absent.
        return tipoInscricao;
    }

    /**
     * Define o valor da propriedade tipoInscricao.
     * 
     * @param value
     *     allowed object is
     *     {@link TipoInscricaoEstadual }
     *     
     */
    public void setTipoInscricao(TipoInscricaoEstadual value) {
        this.tipoInscricao = value;
    }

    /**
     * Obtém o valor da propriedade uf.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getUf() {
        return uf;
    }

    /**
     * Define o valor da propriedade uf.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setUf(String value) {
        this.uf = value;
    }

}
