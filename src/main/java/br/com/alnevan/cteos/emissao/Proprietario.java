/*
 * JAXB binding for the proprietario type: five strings and one TipoProprietario value, each with a
 * getter and setter that store and return the value unchanged.
 */
package br.com.alnevan.cteos.emissao;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder sets the order in which the six child elements are written; a newly added field must
 * also be listed here, or building the JAXB context fails.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "proprietario", propOrder = {
    "cnpjCpf",
    "inscricaoEstadual",
    "razaoSocial",
    "tafRegistro",
    "tipoProprietario",
    "uf"
})
public class Proprietario {

    // All six fields are references, so an unset field stays null and its element is left out when
    // the object is marshalled.
    protected String cnpjCpf;
    protected String inscricaoEstadual;
    protected String razaoSocial;
    protected String tafRegistro;
    protected TipoProprietario tipoProprietario;
    protected String uf;

    public String getCnpjCpf() {
        return cnpjCpf;
    }

    public void setCnpjCpf(String value) {
        this.cnpjCpf = value;
    }

    public String getInscricaoEstadual() {
        return inscricaoEstadual;
    }

    public void setInscricaoEstadual(String value) {
        this.inscricaoEstadual = value;
    }

    public String getRazaoSocial() {
        return razaoSocial;
    }

    public void setRazaoSocial(String value) {
        this.razaoSocial = value;
    }

    public String getTafRegistro() {
        return tafRegistro;
    }

    public void setTafRegistro(String value) {
        this.tafRegistro = value;
    }

    public TipoProprietario getTipoProprietario() {
        return tipoProprietario;
    }

    public void setTipoProprietario(TipoProprietario value) {
        this.tipoProprietario = value;
    }

    public String getUf() {
        return uf;
    }

    public void setUf(String value) {
        this.uf = value;
    }

}
