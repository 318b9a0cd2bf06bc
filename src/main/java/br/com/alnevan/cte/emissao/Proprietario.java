/*
 * Binds proprietario: five string elements and a TipoProprietario value, in the alphabetical order
 * set by propOrder, all read and written through the fields.
 */
package br.com.alnevan.cte.emissao;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "proprietario", propOrder = {
        "cnpjCpf",
        "inscricaoEstadual",
        "nrRNTRC",
        "razaoSocial",
        "tipoProprietario",
        "uf"
})
public class Proprietario {

    // One field holds either identifier. Nothing here checks which kind it is or its length, so
    // callers must format it.
    protected String cnpjCpf;
    protected String inscricaoEstadual;
    // Kept as text, like the other number fields here, so leading zeros are preserved.
    protected String nrRNTRC;
    protected String razaoSocial;
    // Its XML form comes from the TipoProprietario binding, not from this class.
    protected TipoProprietario tipoProprietario;
    // Plain text; nothing restricts it to a fixed set of codes.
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

    public String getNrRNTRC() {
        return nrRNTRC;
    }

    public void setNrRNTRC(String value) {
        this.nrRNTRC = value;
    }

    public String getRazaoSocial() {
        return razaoSocial;
    }

    public void setRazaoSocial(String value) {
        this.razaoSocial = value;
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
