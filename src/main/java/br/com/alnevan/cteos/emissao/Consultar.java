/*
 * JAXB wrapper bean holding three query fields in fixed element order: an issuer CNPJ, a document
 * number and a series.
 */
package br.com.alnevan.cteos.emissao;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "consultar", propOrder = {
    "cnpjEmitente",
    "nrDocumento",
    "nrSerie"
})
public class Consultar {

    protected String cnpjEmitente;
    protected String nrDocumento;
    // Primitive short, so unlike the two string fields it can never be null. An unset value
    // marshals as 0, and the element is always written.
    protected short nrSerie;

    public String getCnpjEmitente() {
        return cnpjEmitente;
    }

    public void setCnpjEmitente(String value) {
        this.cnpjEmitente = value;
    }

    public String getNrDocumento() {
        return nrDocumento;
    }

    public void setNrDocumento(String value) {
        this.nrDocumento = value;
    }

    public short getNrSerie() {
        return nrSerie;
    }

    public void setNrSerie(short value) {
        this.nrSerie = value;
    }

}
