/*
 * Data holder bound by JAXB for the intermediary of a transaction, pairing a CNPJ with an
 * identifier. Its fields are bound directly and written in propOrder order, cnpj first.
 */
package br.com.alnevan.nfe;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Intermediary of the transaction (infIntermed).
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "infoIntermediario", propOrder = {
    "cnpj",
    "identificador"
})
public class InfoIntermediario {

    // Both values are plain strings with no validation here; null leaves the element out.
    protected String cnpj;
    protected String identificador;

    public String getCnpj() {
        return cnpj;
    }

    public void setCnpj(String value) {
        this.cnpj = value;
    }

    public String getIdentificador() {
        return identificador;
    }

    public void setIdentificador(String value) {
        this.identificador = value;
    }

}
