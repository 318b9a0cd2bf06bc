/*
 * Binds recebedor, an address-and-identity record of fifteen elements: thirteen strings, the
 * Integer nrMunicipio and the Short nrPais. With field access, JAXB fills and reads the fields
 * directly, and propOrder fixes the alphabetical output order. Remetente has the same fields plus
 * documentos, the two location objects and nomeFantasia.
 */
package br.com.alnevan.cte.emissao;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "recebedor", propOrder = {
        "bairro",
        "cep",
        "cnpjCpf",
        "complemento",
        "email",
        "inscricaoEstadual",
        "logradouro",
        "municipio",
        "nrMunicipio",
        "nrPais",
        "numero",
        "pais",
        "razaoSocial",
        "telefone",
        "uf"
})
public class Recebedor {

    protected String bairro;
    // cep is text, so a value that starts with 0 keeps its leading zero, which an Integer would
    // drop.
    protected String cep;
    protected String cnpjCpf;
    protected String complemento;
    // email and telefone are stored exactly as set; this class does no format validation.
    protected String email;
    protected String inscricaoEstadual;
    protected String logradouro;
    protected String municipio;
    // The Integer nrMunicipio sits beside the text municipio, and nothing here checks that the two
    // agree.
    protected Integer nrMunicipio;
    // Short caps nrPais at 32767, so larger codes cannot be stored.
    protected Short nrPais;
    // numero is text, so house numbers with letters or suffixes fit.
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

    // Returns the boxed value; callers unboxing it to int must check for null first, because an
    // absent element leaves it null.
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
