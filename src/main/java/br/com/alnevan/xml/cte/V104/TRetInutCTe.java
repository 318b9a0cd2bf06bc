/*
 * Binds an XML type whose single infInut child carries thirteen elements mapped to fields with
 * getters and setters, so it can come from unmarshalling or be filled in code before marshalling.
 * Its InfInut repeats eight of the nine fields of TInutCTe.InfInut, all except xJust. It adds
 * verAplic, cStat, xMotivo, dhRecbto and nProt, and the two classes share no supertype. InfInut is
 * declared @XmlRootElement as infInut, while TRetInutCTe needs a JAXBElement wrapper to be
 * marshalled as a root.
 */
package br.com.alnevan.xml.cte.V104;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TRetInutCTe", propOrder = {
    "infInut"
})
public class TRetInutCTe {

    protected InfInut infInut;

    public InfInut getInfInut() {
        return infInut;
    }

    // propOrder interleaves the added elements: verAplic, cStat and xMotivo sit before cUF, and
    // dhRecbto and nProt follow nCTFin, which is the order marshalling writes.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "tpAmb",
        "verAplic",
        "cStat",
        "xMotivo",
        "cUF",
        "ano",
        "CNPJ",
        "mod",
        "serie",
        "nCTIni",
        "nCTFin",
        "dhRecbto",
        "nProt"
    })
    @XmlRootElement(name = "infInut")
    public static class InfInut {

        protected String tpAmb;
        protected String verAplic;
        protected String cStat;
        protected String xMotivo;
        protected String cUF;
        // Primitive short: when the element is missing the field stays 0, so getAno() alone cannot
        // tell an absent element from a zero value.
        protected short ano;
        protected String CNPJ;
        protected String mod;
        protected String serie;
        protected String nCTIni;
        protected String nCTFin;
        protected XMLGregorianCalendar dhRecbto;
        protected String nProt;

        public String getTpAmb() {
            return tpAmb;
        }

        public void setTpAmb(String value) {
            this.tpAmb = value;
        }

        public String getVerAplic() {
            return verAplic;
        }

        public void setVerAplic(String value) {
            this.verAplic = value;
        }

        public String getCStat() {
            return cStat;
        }

        public void setCStat(String value) {
            this.cStat = value;
        }

        public String getXMotivo() {
            return xMotivo;
        }

        public void setXMotivo(String value) {
            this.xMotivo = value;
        }

        public String getCUF() {
            return cUF;
        }

        public void setCUF(String value) {
            this.cUF = value;
        }

        public short getAno() {
            return ano;
        }

        // Takes a short, so an int variable must be cast by the caller, and a value above 32767
        // would wrap when cast.
        public void setAno(short value) {
            this.ano = value;
        }

        public String getCNPJ() {
            return CNPJ;
        }

        public void setCNPJ(String value) {
            this.CNPJ = value;
        }

        public String getMod() {
            return mod;
        }

        public void setMod(String value) {
            this.mod = value;
        }

        public String getSerie() {
            return serie;
        }

        public void setSerie(String value) {
            this.serie = value;
        }

        public String getNCTIni() {
            return nCTIni;
        }

        public void setNCTIni(String value) {
            this.nCTIni = value;
        }

        public String getNCTFin() {
            return nCTFin;
        }

        public void setNCTFin(String value) {
            this.nCTFin = value;
        }

        public XMLGregorianCalendar getDhRecbto() {
            return dhRecbto;
        }

        public void setDhRecbto(XMLGregorianCalendar value) {
            this.dhRecbto = value;
        }

        public String getNProt() {
            return nProt;
        }

        public void setNProt(String value) {
            this.nProt = value;
        }
    }
}
