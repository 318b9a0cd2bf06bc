/*
 * Binds an XML type whose outer class holds one InfCanc with nine child elements, each with a
 * getter and setter. The object can therefore be unmarshalled from XML or filled in code and then
 * marshalled. InfCanc carries @XmlRootElement as infCanc and can be handled alone, while the outer
 * class must be wrapped in a JAXBElement to be marshalled as a root. This InfCanc is a separate
 * type from TCancCTe.InfCanc, though both map an element named infCanc.
 */
package br.com.alnevan.xml.cte.V104;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TRetCancCTe", propOrder = {
    "infCanc"
})
public class TRetCancCTe {

    protected InfCanc infCanc;

    public InfCanc getInfCanc() {
        return infCanc;
    }

    // propOrder fixes element order when marshalling: cStat and xMotivo come before chCTe, unlike
    // TCancCTe.InfCanc, and this type has no Id attribute.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "tpAmb",
        "verAplic",
        "cStat",
        "xMotivo",
        "cUF",
        "chCTe",
        "dhRecbto",
        "nProt",
        "nrRefSis"
    })
    @XmlRootElement(name = "infCanc")
    public static class InfCanc {

        protected String tpAmb;
        protected String verAplic;
        protected String cStat;
        protected String xMotivo;
        protected String cUF;
        protected String chCTe;
        // Null when the element is absent; otherwise it holds the parsed date-time fields,
        // including any time zone offset.
        protected XMLGregorianCalendar dhRecbto;
        protected String nProt;
        protected String nrRefSis;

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

        public String getChCTe() {
            return chCTe;
        }

        public void setChCTe(String value) {
            this.chCTe = value;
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

        public String getNrRefSis() {
            return nrRefSis;
        }

        public void setNrRefSis(String value) {
            this.nrRefSis = value;
        }
    }
}
