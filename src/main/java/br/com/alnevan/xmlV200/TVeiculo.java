/*
 * JAXB fills the placa, RNTC and UF child elements straight into fields, in that order, and the
 * class exposes them only through read-only getters.
 */
package br.com.alnevan.xmlV200;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * NF-e 2.00 (SEFAZ schema): only the members the XML parser reads.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TVeiculo", propOrder = {"placa", "rntc", "uf"})
public class TVeiculo {

    @XmlElement(name = "placa")
    protected String placa;
    @XmlElement(name = "RNTC")
    protected String rntc;
    // UF text binds to the TUf constant of the same name, such as SP or EX.
    @XmlElement(name = "UF")
    protected TUf uf;

    public String getPlaca() { return placa; }
    public String getRNTC() { return rntc; }
    public TUf getUF() { return uf; }
}
