/*
 * Holds one group read by JAXB that pairs a code and a text amount with two TCredPres subgroups,
 * gCBSCredPres and gIBSCredPres. Both subgroups share that type, so each carries the same three
 * fields. Either one, like any absent element here, reads back as null, so callers check each
 * separately.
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
@XmlType(name = "TCredPresOper", propOrder = {"cCredPres", "gCBSCredPres", "gIBSCredPres", "vBCCredPres"})
public class TCredPresOper {

    @XmlElement(name = "cCredPres")
    protected String cCredPres;
    @XmlElement(name = "gCBSCredPres")
    protected TCredPres gCBSCredPres;
    @XmlElement(name = "gIBSCredPres")
    protected TCredPres gIBSCredPres;
    @XmlElement(name = "vBCCredPres")
    protected String vBCCredPres;

    public String getCCredPres() { return cCredPres; }
    public TCredPres getGCBSCredPres() { return gCBSCredPres; }
    public TCredPres getGIBSCredPres() { return gIBSCredPres; }
    public String getVBCCredPres() { return vBCCredPres; }
}
