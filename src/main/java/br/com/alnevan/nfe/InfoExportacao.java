/*
 * Holds one export record as a JAXB bean: three text identifiers and a quantity, written as
 * elements in propOrder order. The accessors store values as given, with no format check on the
 * strings.
 */
package br.com.alnevan.nfe;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "infoExportacao", propOrder = {
    "chaveAcesso",
    "nrDraw",
    "nrRE",
    "quantidade"
})
public class InfoExportacao {

    // The identifiers are kept as strings, so leading zeros survive, and they are never parsed or
    // validated here.
    protected String chaveAcesso;
    protected String nrDraw;
    protected String nrRE;
    // Nullable Double: when unset, the quantity element is omitted.
    protected Double quantidade;

    public String getChaveAcesso() {
        return chaveAcesso;
    }

    public void setChaveAcesso(String value) {
        this.chaveAcesso = value;
    }

    public String getNrDraw() {
        return nrDraw;
    }

    public void setNrDraw(String value) {
        this.nrDraw = value;
    }

    public String getNrRE() {
        return nrRE;
    }

    public void setNrRE(String value) {
        this.nrRE = value;
    }

    public Double getQuantidade() {
        return quantidade;
    }

    public void setQuantidade(Double value) {
        this.quantidade = value;
    }

}
