/*
 * Binds a cancellation result that holds one infCanc element, using JAXB field access. The outer
 * type only hands out InfCanc. InfCanc keeps every value as raw text except dhRecbto, which is
 * parsed into an XMLGregorianCalendar. InfCanc has its own root element annotation, so it can be
 * read or written standalone as well as nested.
 */
package br.com.alnevan.xmlV110;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * NF-e 1.10 (SEFAZ schema): only the members the code reads or writes.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TRetCancNFe", propOrder = {"infCanc"})
public class TRetCancNFe {

    // Null when infCanc is absent. The outer class has no setter, so only unmarshalling or
    // same-package code sets it.
    @XmlElement(name = "infCanc")
    protected TRetCancNFe.InfCanc infCanc;

    public TRetCancNFe.InfCanc getInfCanc() { return infCanc; }

    // propOrder sets the child order used when marshalling. Here cStat and xMotivo come before
    // chNFe, which is not the order used in TProtNFe.InfProt.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {"tpAmb", "verAplic", "cStat", "xMotivo", "cUF", "chNFe", "dhRecbto", "nProt"})
    @XmlRootElement(name = "infCanc")
    public static class InfCanc {

        @XmlElement(name = "tpAmb")
        protected String tpAmb;
        @XmlElement(name = "verAplic")
        protected String verAplic;
        @XmlElement(name = "cStat")
        protected String cStat;
        @XmlElement(name = "xMotivo")
        protected String xMotivo;
        @XmlElement(name = "cUF")
        protected String cUF;
        @XmlElement(name = "chNFe")
        protected String chNFe;
        // Parsed from its lexical date-time text. When that text has no zone offset, getTimezone()
        // returns DatatypeConstants.FIELD_UNDEFINED.
        @XmlElement(name = "dhRecbto")
        protected XMLGregorianCalendar dhRecbto;
        @XmlElement(name = "nProt")
        protected String nProt;

        public String getTpAmb() { return tpAmb; }
        public void setTpAmb(String value) { this.tpAmb = value; }
        public String getVerAplic() { return verAplic; }
        public void setVerAplic(String value) { this.verAplic = value; }
        public String getCStat() { return cStat; }
        public void setCStat(String value) { this.cStat = value; }
        public String getXMotivo() { return xMotivo; }
        public void setXMotivo(String value) { this.xMotivo = value; }
        public String getCUF() { return cUF; }
        public void setCUF(String value) { this.cUF = value; }
        public String getChNFe() { return chNFe; }
        public void setChNFe(String value) { this.chNFe = value; }
        public XMLGregorianCalendar getDhRecbto() { return dhRecbto; }
        public void setDhRecbto(XMLGregorianCalendar value) { this.dhRecbto = value; }
        public String getNProt() { return nProt; }
        public void setNProt(String value) { this.nProt = value; }
    }
}
