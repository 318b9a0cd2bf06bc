/*
 * Holds the party data of a request as sixteen XML elements that JAXB binds straight from the
 * fields. Fourteen values are free-form Strings, and only nrMunicipio and nrPais are numeric.
 * Nothing here checks or normalizes a value, so whatever the caller sets is marshalled as it is.
 */
package br.com.alnevan.cteos.emissao;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * The propOrder list is alphabetical by field name, and it, not the declaration order, fixes the
 * element order in the XML.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "tomador", propOrder = {
    "bairro",
    "cep",
    "cnpjCpf",
    "complemento",
    "email",
    "inscricaoEstadual",
    "logradouro",
    "municipio",
    "nomeFantasia",
    "nrMunicipio",
    "nrPais",
    "numero",
    "pais",
    "razaoSocial",
    "telefone",
    "uf"
})
public class Tomador {

    protected String bairro;
    // Stored as text, so leading zeros in the value are kept.
    protected String cep;
    // A plain string with no format or length check here; it is written verbatim.
    protected String cnpjCpf;
    protected String complemento;
    protected String email;
    protected String inscricaoEstadual;
    protected String logradouro;
    // municipio and nrMunicipio are set independently; nothing in this class keeps the name and
    // the number consistent, and the same holds for pais and nrPais.
    protected String municipio;
    protected String nomeFantasia;
    // Boxed Integer, so an unset value stays null and its element is left out of the XML instead
    // of being written as 0.
    protected Integer nrMunicipio;
    // Short holds only -32768 to 32767; null leaves the element out.
    protected Short nrPais;
    // A String rather than a number, so values containing letters or suffixes pass through
    // unchanged.
    protected String numero;
    protected String pais;
    protected String razaoSocial;
    protected String telefone;
    protected String uf;

    public String getBairro() {
        return bairro;
    }

    public void setBairro(String value) {
        this.bairro = value;
    }

    public String getCep() {
        return cep;
    }

    public void setCep(String value) {
        this.cep = value;
    }

    public String getCnpjCpf() {
        return cnpjCpf;
    }

    public void setCnpjCpf(String value) {
        this.cnpjCpf = value;
    }

    public String getComplemento() {
        return complemento;
    }

    public void setComplemento(String value) {
        this.complemento = value;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String value) {
        this.email = value;
    }

    public String getInscricaoEstadual() {
        return inscricaoEstadual;
    }

    public void setInscricaoEstadual(String value) {
        this.inscricaoEstadual = value;
    }

    public String getLogradouro() {
        return logradouro;
    }

    public void setLogradouro(String value) {
        this.logradouro = value;
    }

    public String getMunicipio() {
        return municipio;
    }

    public void setMunicipio(String value) {
        this.municipio = value;
    }

    public String getNomeFantasia() {
        return nomeFantasia;
    }

    public void setNomeFantasia(String value) {
        this.nomeFantasia = value;
    }

    public Integer getNrMunicipio() {
        return nrMunicipio;
    }

    public void setNrMunicipio(Integer value) {
        this.nrMunicipio = value;
    }

    public Short getNrPais() {
        return nrPais;
    }

    public void setNrPais(Short value) {
        this.nrPais = value;
    }

    public String getNumero() {
        return numero;
    }

    public void setNumero(String value) {
        this.numero = value;
    }

    public String getPais() {
        return pais;
    }

    public void setPais(String value) {
        this.pais = value;
    }

    public String getRazaoSocial() {
        return razaoSocial;
    }

    public void setRazaoSocial(String value) {
        this.razaoSocial = value;
    }

    public String getTelefone() {
        return telefone;
    }

    public void setTelefone(String value) {
        this.telefone = value;
    }

    public String getUf() {
        return uf;
    }

    public void setUf(String value) {
        this.uf = value;
    }

}
