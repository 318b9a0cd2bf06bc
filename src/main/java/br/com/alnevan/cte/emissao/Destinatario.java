/*
 * Holds a recipient's identity, address and contact details as seventeen child elements. JAXB
 * reads and writes the fields directly, in the propOrder order, which is alphabetical by field
 * name. Every accessor is a plain get or set with no validation or formatting, so values reach the
 * XML exactly as stored. The only nested type is LocalEntrega; every other field is a string or a
 * boxed number.
 */
package br.com.alnevan.cte.emissao;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "destinatario", propOrder = {
    "bairro",
    "cep",
    "cnpjCpf",
    "complemento",
    "email",
    "inscricaoEstadual",
    "inscricaoSuframa",
    "localEntrega",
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
public class Destinatario {

    protected String bairro;
    // cep, cnpjCpf and telefone are Strings, which keep leading zeros and any punctuation exactly
    // as given; a numeric type would drop leading zeros, turning 01310100 into 1310100.
    protected String cep;
    protected String cnpjCpf;
    protected String complemento;
    protected String email;
    protected String inscricaoEstadual;
    protected String inscricaoSuframa;
    // An optional nested element; null leaves it out entirely.
    protected LocalEntrega localEntrega;
    protected String logradouro;
    protected String municipio;
    // nrMunicipio is a boxed Integer kept beside the municipio name. Nothing here checks that the
    // two agree, and null omits the element.
    protected Integer nrMunicipio;
    // A boxed Short, so values range from -32768 to 32767 and null omits the element. It is stored
    // apart from the pais text, with no cross-check.
    protected Short nrPais;
    protected String numero;
    protected String pais;
    protected String razaoSocial;
    protected String telefone;
    protected String uf;

    // The setters replace the value outright; passing null removes that element from the next
    // output.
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

    public String getInscricaoSuframa() {
        return inscricaoSuframa;
    }

    public void setInscricaoSuframa(String value) {
        this.inscricaoSuframa = value;
    }

    public LocalEntrega getLocalEntrega() {
        return localEntrega;
    }

    public void setLocalEntrega(LocalEntrega value) {
        this.localEntrega = value;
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
