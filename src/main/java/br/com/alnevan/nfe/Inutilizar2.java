/*
 * Same request shape as Inutilizar, plus an ieEmitente string placed second in the element order,
 * so the two types are not interchangeable in XML. The accessors store values as given, and
 * nothing checks that nrInicial is at most nrFinal.
 */
package br.com.alnevan.nfe;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "inutilizar2", propOrder = {
    "cnpjEmitente",
    "ieEmitente",
    "ano",
    "nrSerie",
    "nrInicial",
    "nrFinal",
    "justificativa",
    "usuario"
})
public class Inutilizar2 {

    protected String cnpjEmitente;
    // Sits between cnpjEmitente and ano in propOrder, so any field added here must keep that
    // ordering in mind.
    protected String ieEmitente;
    // As a primitive int, ano is always marshalled and defaults to 0 when never set.
    protected int ano;
    // As a short, a cast int above 32767 wraps silently, for example 40000 becomes -25536.
    protected short nrSerie;
    protected int nrInicial;
    protected int nrFinal;
    protected String justificativa;
    protected String usuario;

    public String getCnpjEmitente() {
        return cnpjEmitente;
    }

    public void setCnpjEmitente(String value) {
        this.cnpjEmitente = value;
    }

    public String getIeEmitente() {
        return ieEmitente;
    }

    public void setIeEmitente(String value) {
        this.ieEmitente = value;
    }

    public int getAno() {
        return ano;
    }

    public void setAno(int value) {
        this.ano = value;
    }

    public short getNrSerie() {
        return nrSerie;
    }

    public void setNrSerie(short value) {
        this.nrSerie = value;
    }

    public int getNrInicial() {
        return nrInicial;
    }

    public void setNrInicial(int value) {
        this.nrInicial = value;
    }

    public int getNrFinal() {
        return nrFinal;
    }

    public void setNrFinal(int value) {
        this.nrFinal = value;
    }

    public String getJustificativa() {
        return justificativa;
    }

    public void setJustificativa(String value) {
        this.justificativa = value;
    }

    public String getUsuario() {
        return usuario;
    }

    public void setUsuario(String value) {
        this.usuario = value;
    }

}
