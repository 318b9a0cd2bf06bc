package br.com.alnevan.nfe;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Classe Java de emitente complex type.
 *
 * <p>
 * O seguinte fragmento do esquema especifica o conteúdo esperado contido dentro desta classe.
 *
 * <pre>
 * &lt;complexType name="emitente">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="bairro" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="cep" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="cnae" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="complemento" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="crt" type="regimeTributario" minOccurs="0"/>
 *         &lt;element name="ie" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="ieSt" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="im" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="logradouro" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="nomeFantasia" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="nomeMunicipio" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="nomePais" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="nrCnpj" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="nrIbgeMunicipio" type="{http://www.w3.org/2001/XMLSchema}int" minOccurs="0"/>
 *         &lt;element name="nrIbgeUf" type="{http://www.w3.org/2001/XMLSchema}short" minOccurs="0"/>
 *         &lt;element name="nrPais" type="{http://www.w3.org/2001/XMLSchema}short" minOccurs="0"/>
 *         &lt;element name="numeroLogradouro" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="razaoSocial" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="telefone" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="uf" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "emitente", propOrder = {
        "bairro",
        "cep",
        "cnae",
        "complemento",
        "crt",
        "ie",
        "ieSt",
        "im",
        "logradouro",
        "nomeFantasia",
        "nomeMunicipio",
        "nomePais",
        "nrCnpj",
        "nrIbgeMunicipio",
        "nrIbgeUf",
        "nrPais",
        "numeroLogradouro",
        "razaoSocial",
        "telefone",
        "uf"
})
public class Emitente {

    // With field access, JAXB binds these fields directly and the propOrder list above fixes their
    // element order; a field renamed or added here must also change in propOrder, or the JAXB
    // context fails to build.
    protected String        bairro;
    protected String        cep;
    protected String        cnae;
    protected String        complemento;
    // Typed as Crt, which is bound to the schema type regimeTributario; an unknown XML value
    // leaves this field null instead of failing the unmarshal.
    protected Crt           crt;
    protected String        ie;
    protected String        ieSt;
    protected String        im;
    protected String        logradouro;
    protected String        nomeFantasia;
    protected String        nomeMunicipio;
    protected String        nomePais;
    protected String        nrCnpj;
    // This is a wrapper type, not a primitive, so an absent element stays null and is left out on
    // marshal instead of being written as 0.
    protected Integer       nrIbgeMunicipio;
    // Short holds values only up to 32767; a larger number in the XML cannot be held in this
    // field.
    protected Short         nrIbgeUf;
    // This is a wrapper type like the other numeric fields, so null means the element was absent.
    protected Short         nrPais;
    protected String        numeroLogradouro;
    protected String        razaoSocial;
    protected String        telefone;
    protected String        uf;

    /**
     * Obtém o valor da propriedade bairro.
     *
     * @return possible object is {@link String }
     *
     */
    public String getBairro() {
        // Returns null when the element was absent; this holds for every reference-typed getter in
        // this class.
        return bairro;
    }

    /**
     * Define o valor da propriedade bairro.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setBairro(String value) {
        // The value is stored as given with no checks; null removes the element on the next
        // marshal.
        this.bairro = value;
    }

    /**
     * Obtém o valor da propriedade cep.
     *
     * @return possible object is {@link String }
     *
     */
    public String getCep() {
        return cep;
    }

    /**
     * Define o valor da propriedade cep.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setCep(String value) {
        this.cep = value;
    }

    /**
     * Gets the value of the cnae property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getCnae() {
        return cnae;
    }

    /**
     * Sets the value of the cnae property.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setCnae(String value) {
        this.cnae = value;
    }

    /**
     * Obtém o valor da propriedade complemento.
     *
     * @return possible object is {@link String }
     *
     */
    public String getComplemento() {
        return complemento;
    }

    /**
     * Define o valor da propriedade complemento.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setComplemento(String value) {
        this.complemento = value;
    }

    /**
     * Gets the value of the crt property.
     *
     * @return possible object is {@link Crt }
     *
     */
    public Crt getCrt() {
        return crt;
    }

    /**
     * Sets the value of the crt property.
     *
     * @param value allowed object is {@link Crt }
     *
     */
    public void setCrt(Crt value) {
        this.crt = value;
    }

    /**
     * Obtém o valor da propriedade ie.
     *
     * @return possible object is {@link String }
     *
     */
    public String getIe() {
        return ie;
    }

    /**
     * Define o valor da propriedade ie.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setIe(String value) {
        this.ie = value;
    }

    /**
     * Obtém o valor da propriedade ieSt.
     *
     * @return possible object is {@link String }
     *
     */
    public String getIeSt() {
        return ieSt;
    }

    /**
     * Define o valor da propriedade ieSt.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setIeSt(String value) {
        this.ieSt = value;
    }

    /**
     * Gets the value of the im property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getIm() {
        return im;
    }

    /**
     * Sets the value of the im property.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setIm(String value) {
        this.im = value;
    }

    /**
     * Obtém o valor da propriedade logradouro.
     *
     * @return possible object is {@link String }
     *
     */
    public String getLogradouro() {
        return logradouro;
    }

    /**
     * Define o valor da propriedade logradouro.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setLogradouro(String value) {
        this.logradouro = value;
    }

    /**
     * Obtém o valor da propriedade nomeFantasia.
     *
     * @return possible object is {@link String }
     *
     */
    public String getNomeFantasia() {
        return nomeFantasia;
    }

    /**
     * Define o valor da propriedade nomeFantasia.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setNomeFantasia(String value) {
        this.nomeFantasia = value;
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
     * @param value allowed object is {@link String }
     *
     */
    public void setNomeMunicipio(String value) {
        this.nomeMunicipio = value;
    }

    /**
     * Obtém o valor da propriedade nomePais.
     *
     * @return possible object is {@link String }
     *
     */
    public String getNomePais() {
        return nomePais;
    }

    /**
     * Define o valor da propriedade nomePais.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setNomePais(String value) {
        this.nomePais = value;
    }

    /**
     * Obtém o valor da propriedade nrCnpj.
     *
     * @return possible object is {@link String }
     *
     */
    public String getNrCnpj() {
        return nrCnpj;
    }

    /**
     * Define o valor da propriedade nrCnpj.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setNrCnpj(String value) {
        this.nrCnpj = value;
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
     * @param value allowed object is {@link Integer }
     *
     */
    public void setNrIbgeMunicipio(Integer value) {
        this.nrIbgeMunicipio = value;
    }

    /**
     * Obtém o valor da propriedade nrIbgeUf.
     *
     * @return possible object is {@link Short }
     *
     */
    public Short getNrIbgeUf() {
        return nrIbgeUf;
    }

    /**
     * Define o valor da propriedade nrIbgeUf.
     *
     * @param value allowed object is {@link Short }
     *
     */
    public void setNrIbgeUf(Short value) {
        this.nrIbgeUf = value;
    }

    /**
     * Obtém o valor da propriedade nrPais.
     *
     * @return possible object is {@link Short }
     *
     */
    public Short getNrPais() {
        return nrPais;
    }

    /**
     * Define o valor da propriedade nrPais.
     *
     * @param value allowed object is {@link Short }
     *
     */
    public void setNrPais(Short value) {
        this.nrPais = value;
    }

    /**
     * Obtém o valor da propriedade numeroLogradouro.
     *
     * @return possible object is {@link String }
     *
     */
    public String getNumeroLogradouro() {
        return numeroLogradouro;
    }

    /**
     * Define o valor da propriedade numeroLogradouro.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setNumeroLogradouro(String value) {
        this.numeroLogradouro = value;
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
     * @param value allowed object is {@link String }
     *
     */
    public void setRazaoSocial(String value) {
        this.razaoSocial = value;
    }

    /**
     * Obtém o valor da propriedade telefone.
     *
     * @return possible object is {@link String }
     *
     */
    public String getTelefone() {
        return telefone;
    }

    /**
     * Define o valor da propriedade telefone.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setTelefone(String value) {
        this.telefone = value;
    }

    /**
     * Obtém o valor da propriedade uf.
     *
     * @return possible object is {@link String }
     *
     */
    public String getUf() {
        return uf;
    }

    /**
     * Define o valor da propriedade uf.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setUf(String value) {
        this.uf = value;
    }

}
