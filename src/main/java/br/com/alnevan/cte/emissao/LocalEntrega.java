/*
 * JAXB bean with the same nine location fields and element order as LocalColeta and LocalRetirada,
 * told apart only by its type name localEntrega. The fields are bound directly, so the accessors
 * don't shape the XML, and any change to the field list has to be copied into the sibling classes
 * to keep the three alike.
 */
package br.com.alnevan.cte.emissao;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "localEntrega", propOrder = {
    "bairro",
    "cnpjCpf",
    "complemento",
    "logradouro",
    "municipio",
    "nrMunicipio",
    "numero",
    "razaoSocial",
    "uf"
})
public class LocalEntrega {

    protected String bairro;
    // cnpjCpf is kept as supplied, with no format, length or digit check in this class.
    protected String cnpjCpf;
    protected String complemento;
    protected String logradouro;
    protected String municipio;
    // Being an Integer, nrMunicipio may be null, in which case its element is left out; an int
    // would always be written, as 0 when unset.
    protected Integer nrMunicipio;
    // numero stays a String, so values containing letters or symbols are accepted as they are.
    protected String numero;
    protected String razaoSocial;
    protected String uf;

    public String getBairro() {
        return bairro;
    }

    public void setBairro(String value) {
        this.bairro = value;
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

    public String getNumero() {
        return numero;
    }

    public void setNumero(String value) {
        this.numero = value;
    }

    public String getRazaoSocial() {
        return razaoSocial;
    }

    public void setRazaoSocial(String value) {
        this.razaoSocial = value;
    }

    public String getUf() {
        return uf;
    }

    public void setUf(String value) {
        this.uf = value;
    }

}
