/*
 * Binds the retInutNFe document root through JAXB field access. The versao attribute sits on the
 * root, and every other value lives in the nested InfInut. The class is a root element, so an
 * Unmarshaller can return it directly from a retInutNFe document. Every member has a plain setter
 * with no validation, so an instance can also be built in code and marshalled; propOrder then
 * decides the order in which the children are written.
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
@XmlType(name = "TRetInutNFe", propOrder = {"infInut"})
@XmlRootElement(name = "retInutNFe")
public class TRetInutNFe {

    @XmlElement(name = "infInut")
    protected TRetInutNFe.InfInut infInut;
    // Read from the root's versao attribute, not from a child element, so it appears in no
    // propOrder list. It is null when the attribute is missing.
    @XmlAttribute(name = "versao")
    protected String versao;

    public TRetInutNFe.InfInut getInfInut() { return infInut; }
    public void setInfInut(TRetInutNFe.InfInut value) { this.infInut = value; }
    public String getVersao() { return versao; }
    public void setVersao(String value) { this.versao = value; }

    // InfInut has no root element annotation, so it is reached only through the infInut field.
    // nNFIni and nNFFin are strings, so parse them before comparing: as text, "9".compareTo("10")
    // is positive even though 9 is less than 10. Each field is null when its element is absent,
    // and it is an empty string when the element is present but empty.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {"tpAmb", "verAplic", "cStat", "xMotivo", "cUF", "ano", "cnpj", "mod", "serie", "nNFIni", "nNFFin", "dhRecbto", "nProt"})
    public static class InfInut {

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
        @XmlElement(name = "ano")
        protected String ano;
        // The Java field is lower-case cnpj, but it binds the upper-case CNPJ element, and its
        // accessors are getCNPJ and setCNPJ. JAXB matches the annotation name exactly, so changing
        // its case breaks binding.
        @XmlElement(name = "CNPJ")
        protected String cnpj;
        @XmlElement(name = "mod")
        protected String mod;
        @XmlElement(name = "serie")
        protected String serie;
        @XmlElement(name = "nNFIni")
        protected String nNFIni;
        @XmlElement(name = "nNFFin")
        protected String nNFFin;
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
        public String getAno() { return ano; }
        public void setAno(String value) { this.ano = value; }
        public String getCNPJ() { return cnpj; }
        public void setCNPJ(String value) { this.cnpj = value; }
        public String getMod() { return mod; }
        public void setMod(String value) { this.mod = value; }
        public String getSerie() { return serie; }
        public void setSerie(String value) { this.serie = value; }
        public String getNNFIni() { return nNFIni; }
        public void setNNFIni(String value) { this.nNFIni = value; }
        public String getNNFFin() { return nNFFin; }
        public void setNNFFin(String value) { this.nNFFin = value; }
        public XMLGregorianCalendar getDhRecbto() { return dhRecbto; }
        public void setDhRecbto(XMLGregorianCalendar value) { this.dhRecbto = value; }
        public String getNProt() { return nProt; }
        public void setNProt(String value) { this.nProt = value; }
    }
}
