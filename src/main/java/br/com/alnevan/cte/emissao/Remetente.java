/*
 * Binds remetente: the same address and identity strings as Recebedor, plus nomeFantasia, a
 * documentos list, and optional LocalColeta and LocalRetirada sub-objects. Nested objects are
 * marshalled as child elements through their own bindings, and a null one is left out. The
 * documentos list has no setter: getDocumentos creates it on demand, and callers fill it in place.
 * propOrder sets the alphabetical element order and must name every field.
 */
package br.com.alnevan.cte.emissao;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "remetente", propOrder = {
        "bairro",
        "cep",
        "cnpjCpf",
        "complemento",
        "documentos",
        "email",
        "inscricaoEstadual",
        "localColeta",
        "localRetirada",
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
public class Remetente {

    protected String bairro;
    protected String cep;
    protected String cnpjCpf;
    protected String complemento;
    // nillable lets a null entry in the list be written as an element marked xsi:nil instead of
    // being dropped, so the list keeps its size on a round trip.
    @XmlElement(nillable = true)
    protected List<Documento> documentos;
    protected String email;
    protected String inscricaoEstadual;
    // localColeta and localRetirada are independent; nothing here prevents both, or neither, from
    // being set.
    protected LocalColeta localColeta;
    protected LocalRetirada localRetirada;
    protected String logradouro;
    protected String municipio;
    // nomeFantasia is the one plain text element here that Recebedor lacks.
    protected String nomeFantasia;
    // Boxed Integer: null omits the element, and callers unboxing it must check for null first.
    protected Integer nrMunicipio;
    // Short limits nrPais to at most 32767.
    protected Short nrPais;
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

    // Lazily creates the list and returns the field itself, so adding a Documento here changes
    // what is marshalled. On a fresh object this turns null into an empty list, which marshals to
    // no elements either way.
    public List<Documento> getDocumentos() {
        if (documentos == null) {
            documentos = new ArrayList<Documento>();
        }
        return this.documentos;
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

    // Returns the stored object itself, so changes made to it show up in this Remetente's output.
    public LocalColeta getLocalColeta() {
        return localColeta;
    }

    public void setLocalColeta(LocalColeta value) {
        this.localColeta = value;
    }

    public LocalRetirada getLocalRetirada() {
        return localRetirada;
    }

    public void setLocalRetirada(LocalRetirada value) {
        this.localRetirada = value;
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
