/*
 * Holds the CBS and IBS rates and amounts of the government-purchase group as JAXB fills them from
 * the NF-e XML. Field access means unmarshalling writes the fields directly, the getters only read
 * them back, and an element absent from the XML leaves its field null.
 */
package br.com.alnevan.parse.xml.nfe.v4.sefaz;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * NF-e 4.00 (SEFAZ schema, with the IBS/CBS groups of the tax reform): only the members the XML parser reads.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TTribCompraGov", propOrder = {"pAliqCBS", "pAliqIBSMun", "pAliqIBSUF", "vTribCBS", "vTribIBSMun", "vTribIBSUF"})
public class TTribCompraGov {

    @XmlElement(name = "pAliqCBS")
    protected Double pAliqCBS;
    @XmlElement(name = "pAliqIBSMun")
    protected Double pAliqIBSMun;
    @XmlElement(name = "pAliqIBSUF")
    protected Double pAliqIBSUF;
    // Amounts stay as the text read from the XML, while the rates above are parsed into Double, so
    // callers convert these themselves.
    @XmlElement(name = "vTribCBS")
    protected String vTribCBS;
    @XmlElement(name = "vTribIBSMun")
    protected String vTribIBSMun;
    @XmlElement(name = "vTribIBSUF")
    protected String vTribIBSUF;

    public Double getPAliqCBS() { return pAliqCBS; }
    public Double getPAliqIBSMun() { return pAliqIBSMun; }
    public Double getPAliqIBSUF() { return pAliqIBSUF; }
    public String getVTribCBS() { return vTribCBS; }
    public String getVTribIBSMun() { return vTribIBSMun; }
    public String getVTribIBSUF() { return vTribIBSUF; }
}
