/*
 * Read-only JAXB binding of consSitCTe, holding the CNPJ, the document number and the series as
 * strings, in that order. With no setters, the fields are filled only by unmarshalling, and a
 * field is null when its element is absent.
 */
package br.com.alnevan.monitor;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Document query read from an XML input file (root consSitCTe) by the ParseXMLConsCTE parsers.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "nrCnpj",
    "nrDocumento",
    "nrSerie"
})
@XmlRootElement(name = "consSitCTe")
public class EnvioConsultaXML {

    protected String nrCnpj;
    protected String nrDocumento;
    protected String nrSerie;

    public String getNrCnpj() {
        return nrCnpj;
    }

    public String getNrDocumento() {
        return nrDocumento;
    }

    public String getNrSerie() {
        return nrSerie;
    }
}
