/*
 * Binds a protocol element that holds a single infProt child to Java objects through JAXB field
 * access, and writes it back when marshalling. TProtNFe only hands out the nested InfProt. InfProt
 * keeps the returned values as strings, a calendar and a byte array, each with a plain getter and
 * setter that do no checks. InfProt has its own root element annotation, so it can also be read or
 * written on its own, not just inside TProtNFe.
 */
package br.com.alnevan.xmlV110;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * NF-e 1.10 (SEFAZ schema): only the members the code reads or writes.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TProtNFe", propOrder = {"infProt"})
public class TProtNFe {

    // Null when the source had no infProt element. There is no setter, so the field is filled only
    // by unmarshalling or by code that can reach the protected field.
    @XmlElement(name = "infProt")
    protected TProtNFe.InfProt infProt;

    public TProtNFe.InfProt getInfProt() { return infProt; }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {"tpAmb", "verAplic", "chNFe", "dhRecbto", "nProt", "digVal", "cStat", "xMotivo"})
    @XmlRootElement(name = "infProt")
    public static class InfProt {

        @XmlElement(name = "tpAmb")
        protected String tpAmb;
        @XmlElement(name = "verAplic")
        protected String verAplic;
        @XmlElement(name = "chNFe")
        protected String chNFe;
        @XmlElement(name = "dhRecbto")
        protected XMLGregorianCalendar dhRecbto;
        @XmlElement(name = "nProt")
        protected String nProt;
        // JAXB maps byte[] to base64Binary, so the element text is base64-decoded on unmarshal and
        // encoded again on marshal. The getter and setter pass the same array without copying it.
        @XmlElement(name = "digVal")
        protected byte[] digVal;
        @XmlElement(name = "cStat")
        protected String cStat;
        @XmlElement(name = "xMotivo")
        protected String xMotivo;
        // Bound to the Id attribute of infProt, not to a child element, which is why it is missing
        // from propOrder.
        @XmlAttribute(name = "Id")
        protected String id;

        public String getTpAmb() { return tpAmb; }
        public void setTpAmb(String value) { this.tpAmb = value; }
        public String getVerAplic() { return verAplic; }
        public void setVerAplic(String value) { this.verAplic = value; }
        public String getChNFe() { return chNFe; }
        public void setChNFe(String value) { this.chNFe = value; }
        public XMLGregorianCalendar getDhRecbto() { return dhRecbto; }
        public void setDhRecbto(XMLGregorianCalendar value) { this.dhRecbto = value; }
        public String getNProt() { return nProt; }
        public void setNProt(String value) { this.nProt = value; }
        public byte[] getDigVal() { return digVal; }
        public void setDigVal(byte[] value) { this.digVal = value; }
        public String getCStat() { return cStat; }
        public void setCStat(String value) { this.cStat = value; }
        public String getXMotivo() { return xMotivo; }
        public void setXMotivo(String value) { this.xMotivo = value; }
        public String getId() { return id; }
        public void setId(String value) { this.id = value; }
    }
}
