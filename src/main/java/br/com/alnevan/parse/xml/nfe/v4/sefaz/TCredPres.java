package br.com.alnevan.parse.xml.nfe.v4.sefaz;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * NF-e 4.00 (SEFAZ schema, with the IBS/CBS groups of the tax reform): only the members the XML parser reads.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TCredPres", propOrder = {"pCredPres", "vCredPres", "vCredPresCondSus"})
public class TCredPres {

    // pCredPres is a Double, so "1.50" becomes 1.5. Both amounts keep their XML text, and each
    // field is null when its element is absent.
    @XmlElement(name = "pCredPres")
    protected Double pCredPres;
    @XmlElement(name = "vCredPres")
    protected String vCredPres;
    @XmlElement(name = "vCredPresCondSus")
    protected String vCredPresCondSus;

    public Double getPCredPres() { return pCredPres; }
    public String getVCredPres() { return vCredPres; }
    public String getVCredPresCondSus() { return vCredPresCondSus; }
}
