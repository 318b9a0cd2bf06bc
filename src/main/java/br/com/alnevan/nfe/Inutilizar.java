/*
 * Request bean for an inutilizar call, bound by JAXB and written as elements in propOrder order.
 * The accessors store values unchecked: nothing enforces that nrInicial does not exceed nrFinal,
 * or that the range is non-empty.
 */
package br.com.alnevan.nfe;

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
    // Primitive int, so an unset ano is marshalled as 0 instead of being omitted. The same applies
    // to the three numeric fields below.
    protected int ano;
    // short limits nrSerie to the range -32768 to 32767. A larger int must be cast before it is
    // set and would wrap silently, for example 40000 becomes -25536.
    protected short nrSerie;
    // nrInicial and nrFinal bound the number range, and their order is left to the caller.
    protected int nrInicial;
    protected int nrFinal;
    // justificativa and usuario are free text, with no length or content check here.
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
