package br.com.alnevan.parse.xml.nfe.v4.sefaz;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * NF-e 4.00 (SEFAZ schema, with the IBS/CBS groups of the tax reform): only the members the XML parser reads.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TEstornoCred", propOrder = {"vCBSEstCred", "vIBSEstCred"})
public class TEstornoCred {

    // Same two fields as TNFe.InfNFe.Total.IBSCBSTot.GEstornoCred, but a separate type, so the two
    // are not interchangeable. The amounts stay raw text.
    @XmlElement(name = "vCBSEstCred")
    protected String vCBSEstCred;
    @XmlElement(name = "vIBSEstCred")
    protected String vIBSEstCred;

    public String getVCBSEstCred() { return vCBSEstCred; }
    public String getVIBSEstCred() { return vIBSEstCred; }
}
