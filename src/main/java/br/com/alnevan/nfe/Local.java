package br.com.alnevan.nfe;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for local complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "local", propOrder = {
    "bairro",
    "cep",
    "cnpj",
    "codigoPais",
    "complemento",
    "emailExpedidor",
    "ie",
    "logradouro",
    "nomeMunicipio",
    "nomePais",
    "nrIbgeMunicipio",
    "numero",
    "razaoSocial",
    "telefone",
    "uf"
})
@XmlSeeAlso({
    // XmlSeeAlso makes JAXB aware of these subclasses so they can appear where Local is declared;
    // Local itself cannot be instantiated.
    LocalEntrega.class,
    LocalRetirada.class
})
public abstract class Local {

    // All fields are inherited by both subclasses, which add none of their own, so changes here
    // affect both XML types.
    protected String bairro;
    // Kept as a String, so leading zeros are preserved and no format is enforced.
    protected String cep;
    protected String cnpj;
    protected String codigoPais;
    protected String complemento;
    protected String emailExpedidor;
    protected String ie;
    protected String logradouro;
    protected String nomeMunicipio;
    protected String nomePais;
    // Boxed Integer; an absent element yields null, not zero.
    protected Integer nrIbgeMunicipio;
    protected String numero;
    protected String razaoSocial;
    protected String telefone;
    protected String uf;

    /**
     * Gets the value of the bairro property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getBairro() {
        // Returns null when the value was never set or the element was missing.
        return bairro;
    }

    /**
     * Sets the value of the bairro property.
     * 
     * @param value
     *        allowed object is {@link String }
     * 
     */
    public void setBairro(String value) {
        // No validation or trimming is done on any setter in this class.
        this.bairro = value;
    }

    /**
     * Gets the value of the cep property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getCep() {
        return cep;
    }

    /**
     * Sets the value of the cep property.
     * 
     * @param value
     *        allowed object is {@link String }
     * 
     */
    public void setCep(String value) {
        this.cep = value;
    }

    /**
     * Gets the value of the cnpj property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getCnpj() {
        return cnpj;
    }

    /**
     * Sets the value of the cnpj property.
     * 
     * @param value
     *        allowed object is {@link String }
     * 
     */
    public void setCnpj(String value) {
        this.cnpj = value;
    }

    /**
     * Gets the value of the codigoPais property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getCodigoPais() {
        return codigoPais;
    }

    /**
     * Sets the value of the codigoPais property.
     * 
     * @param value
     *        allowed object is {@link String }
     * 
     */
    public void setCodigoPais(String value) {
        this.codigoPais = value;
    }

    /**
     * Gets the value of the complemento property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getComplemento() {
        return complemento;
    }

    /**
     * Sets the value of the complemento property.
     * 
     * @param value
     *        allowed object is {@link String }
     * 
     */
    public void setComplemento(String value) {
        this.complemento = value;
    }

    /**
     * Gets the value of the emailExpedidor property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getEmailExpedidor() {
        return emailExpedidor;
    }

    /**
     * Sets the value of the emailExpedidor property.
     * 
     * @param value
     *        allowed object is {@link String }
     * 
     */
    public void setEmailExpedidor(String value) {
        this.emailExpedidor = value;
    }

    /**
     * Gets the value of the ie property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getIe() {
        return ie;
    }

    /**
     * Sets the value of the ie property.
     * 
     * @param value
     *        allowed object is {@link String }
     * 
     */
    public void setIe(String value) {
        this.ie = value;
    }

    /**
     * Gets the value of the logradouro property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getLogradouro() {
        return logradouro;
    }

    /**
     * Sets the value of the logradouro property.
     * 
     * @param value
     *        allowed object is {@link String }
     * 
     */
    public void setLogradouro(String value) {
        this.logradouro = value;
    }

    /**
     * Gets the value of the nomeMunicipio property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getNomeMunicipio() {
        return nomeMunicipio;
    }

    /**
     * Sets the value of the nomeMunicipio property.
     * 
     * @param value
     *        allowed object is {@link String }
     * 
     */
    public void setNomeMunicipio(String value) {
        this.nomeMunicipio = value;
    }

    /**
     * Gets the value of the nomePais property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getNomePais() {
        return nomePais;
    }

    /**
     * Sets the value of the nomePais property.
     * 
     * @param value
     *        allowed object is {@link String }
     * 
     */
    public void setNomePais(String value) {
        this.nomePais = value;
    }

    /**
     * Gets the value of the nrIbgeMunicipio property.
     * 
     * @return possible object is {@link Integer }
     * 
     */
    public Integer getNrIbgeMunicipio() {
        return nrIbgeMunicipio;
    }

    /**
     * Sets the value of the nrIbgeMunicipio property.
     * 
     * @param value
     *        allowed object is {@link Integer }
     * 
     */
    public void setNrIbgeMunicipio(Integer value) {
        this.nrIbgeMunicipio = value;
    }

    /**
     * Gets the value of the numero property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getNumero() {
        return numero;
    }

    /**
     * Sets the value of the numero property.
     * 
     * @param value
     *        allowed object is {@link String }
     * 
     */
    public void setNumero(String value) {
        this.numero = value;
    }

    /**
     * Gets the value of the razaoSocial property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getRazaoSocial() {
        return razaoSocial;
    }

    /**
     * Sets the value of the razaoSocial property.
     * 
     * @param value
     *        allowed object is {@link String }
     * 
     */
    public void setRazaoSocial(String value) {
        this.razaoSocial = value;
    }

    /**
     * Gets the value of the telefone property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getTelefone() {
        return telefone;
    }

    /**
     * Sets the value of the telefone property.
     * 
     * @param value
     *        allowed object is {@link String }
     * 
     */
    public void setTelefone(String value) {
        this.telefone = value;
    }

    /**
     * Gets the value of the uf property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getUf() {
        return uf;
    }

    /**
     * Sets the value of the uf property.
     * 
     * @param value
     *        allowed object is {@link String }
     * 
     */
    public void setUf(String value) {
        this.uf = value;
    }

}
