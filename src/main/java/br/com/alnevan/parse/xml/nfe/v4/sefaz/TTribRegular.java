/*
 * Maps the regular-taxation group of an NF-e item (a classification code, a CST, the effective CBS
 * and IBS rates and the matching amounts), filled by JAXB through field access and read back
 * through getters only.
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
@XmlType(name = "TTribRegular", propOrder = {"cClassTribReg", "cSTReg", "pAliqEfetRegCBS", "pAliqEfetRegIBSMun", "pAliqEfetRegIBSUF", "vTribRegCBS", "vTribRegIBSMun", "vTribRegIBSUF"})
public class TTribRegular {

    @XmlElement(name = "cClassTribReg")
    protected String cClassTribReg;
    // The XML element is CSTReg with a capital C while the field is cSTReg; the name attribute,
    // not the field name, decides the match, so keep it if the field is renamed.
    @XmlElement(name = "CSTReg")
    protected String cSTReg;
    @XmlElement(name = "pAliqEfetRegCBS")
    protected Double pAliqEfetRegCBS;
    @XmlElement(name = "pAliqEfetRegIBSMun")
    protected Double pAliqEfetRegIBSMun;
    @XmlElement(name = "pAliqEfetRegIBSUF")
    protected Double pAliqEfetRegIBSUF;
    // As in the other groups, amounts are kept as text and only the rates become Double.
    @XmlElement(name = "vTribRegCBS")
    protected String vTribRegCBS;
    @XmlElement(name = "vTribRegIBSMun")
    protected String vTribRegIBSMun;
    @XmlElement(name = "vTribRegIBSUF")
    protected String vTribRegIBSUF;

    public String getCClassTribReg() { return cClassTribReg; }
    public String getCSTReg() { return cSTReg; }
    public Double getPAliqEfetRegCBS() { return pAliqEfetRegCBS; }
    public Double getPAliqEfetRegIBSMun() { return pAliqEfetRegIBSMun; }
    public Double getPAliqEfetRegIBSUF() { return pAliqEfetRegIBSUF; }
    public String getVTribRegCBS() { return vTribRegCBS; }
    public String getVTribRegIBSMun() { return vTribRegIBSMun; }
    public String getVTribRegIBSUF() { return vTribRegIBSUF; }
}
