/*
 * JAXB request bean carrying cnpjEmitente, a year, a series, a start and an end number, a
 * justification and a user, written in exactly that propOrder. Most of its numeric fields are
 * primitives, so they behave differently from the String fields when left unset.
 */
package br.com.alnevan.cte.emissao;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "inutilizar", propOrder = {
    "cnpjEmitente",
    "ano",
    "nrSerie",
    "nrInicial",
    "nrFinal",
    "justificativa",
    "usuario"
})
public class Inutilizar {

    protected String cnpjEmitente;
    // Because ano, nrSerie, nrInicial and nrFinal are primitives, they can't be null: each is
    // always written, as 0 when never set, and an absent element leaves 0 after unmarshalling.
    protected int ano;
    // As a short, nrSerie holds at most 32767.
    protected short nrSerie;
    // nrInicial and nrFinal are stored as given, with no check here that the start is not above
    // the end.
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
