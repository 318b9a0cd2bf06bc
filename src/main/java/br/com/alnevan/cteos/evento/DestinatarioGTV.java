/*
 * Holds the recipient of a GTV as four strings that JAXB maps to the destinatarioGTV XML type,
 * with no checks in the accessors.
 */
package br.com.alnevan.cteos.evento;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Field access makes JAXB bind the protected fields directly and ignore the accessors. propOrder
 * must name every field or building the JAXB context fails, and its order is the element order on
 * output.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "destinatarioGTV", propOrder = {
    "cnpjCpf",
    "inscricaoEstadual",
    "nome",
    "uf"
})
public class DestinatarioGTV {

    protected String cnpjCpf;
    protected String inscricaoEstadual;
    protected String nome;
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

    public String getNome() {
        return nome;
    }

    public void setNome(String value) {
        this.nome = value;
    }

    public String getUf() {
        return uf;
    }

    public void setUf(String value) {
        this.uf = value;
    }

}
