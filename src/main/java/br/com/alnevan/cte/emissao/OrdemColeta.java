/*
 * Binds the XML type ordemColeta: nine optional elements, mostly strings plus a dateTime and an
 * Integer, written in the alphabetical order set by propOrder. Because access is by field, JAXB
 * ignores the getters and setters, and any logic later added to them.
 */
package br.com.alnevan.cte.emissao;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * propOrder must list every bound field; adding a field without listing it here makes JAXB reject
 * the class when the context is built.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ordemColeta", propOrder = {
        "cnpj",
        "dataEmissao",
        "nrIE",
        "nrInterno",
        "nrOrdem",
        "nrSerie",
        "placa",
        "telefone",
        "uf"
})
public class OrdemColeta {

    protected String cnpj;
    // Written as xs:dateTime; any fields left undefined in the calendar, such as the time zone,
    // are left out of the lexical value.
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar dataEmissao;
    protected String nrIE;
    protected String nrInterno;
    // Boxed so that an absent value stays null and is omitted; unboxing it to int without a null
    // check throws NullPointerException.
    protected Integer nrOrdem;
    protected String nrSerie;
    protected String placa;
    protected String telefone;
    protected String uf;

    public String getCnpj() {
        return cnpj;
    }

    public void setCnpj(String value) {
        this.cnpj = value;
    }

    public XMLGregorianCalendar getDataEmissao() {
        return dataEmissao;
    }

    public void setDataEmissao(XMLGregorianCalendar value) {
        this.dataEmissao = value;
    }

    public String getNrIE() {
        return nrIE;
    }

    public void setNrIE(String value) {
        this.nrIE = value;
    }

    public String getNrInterno() {
        return nrInterno;
    }

    public void setNrInterno(String value) {
        this.nrInterno = value;
    }

    public Integer getNrOrdem() {
        return nrOrdem;
    }

    public void setNrOrdem(Integer value) {
        this.nrOrdem = value;
    }

    public String getNrSerie() {
        return nrSerie;
    }

    public void setNrSerie(String value) {
        this.nrSerie = value;
    }

    public String getPlaca() {
        return placa;
    }

    public void setPlaca(String value) {
        this.placa = value;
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
