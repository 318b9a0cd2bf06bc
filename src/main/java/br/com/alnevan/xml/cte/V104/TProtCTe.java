/*
 * Binds a protocol XML type whose single infProt child carries an Id attribute and nine elements.
 * Unlike the request types here, InfProt has a setter for every field, so it can be built in code
 * as well as unmarshalled. TProtCTe has no @XmlRootElement, so marshalling it alone needs a
 * JAXBElement wrapper. InfProt is marked as a root element and can be marshalled or unmarshalled
 * by itself.
 */
package br.com.alnevan.xml.cte.V104;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TProtCTe", propOrder = {
    "infProt"
})
public class TProtCTe {

    protected InfProt infProt;

    public InfProt getInfProt() {
        return infProt;
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "tpAmb",
        "verAplic",
        "chCTe",
        "dhRecbto",
        "nProt",
        "digVal",
        "cStat",
        "xMotivo",
        "nrRefSis"
    })
    @XmlRootElement(name = "infProt")
    public static class InfProt {

        // Bound as an attribute of infProt, which is why it is left out of propOrder.
        @XmlAttribute(name = "Id")
        protected String Id;
        protected String tpAmb;
        protected String verAplic;
        protected String chCTe;
        // Holds the date, time and any time zone fields parsed from the element text; it is null
        // when the element is absent.
        protected XMLGregorianCalendar dhRecbto;
        protected String nProt;
        // JAXB maps a byte[] to base64 text by default, so this field holds the decoded bytes, not
        // the base64 string.
        protected byte[] digVal;
        protected String cStat;
        protected String xMotivo;
        protected String nrRefSis;

        public String getId() {
            return Id;
        }

        public void setId(String value) {
            this.Id = value;
        }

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

        // Returns the stored array itself, so changing its bytes changes this object; setDigVal
        // likewise keeps the caller's array rather than a copy.
        public byte[] getDigVal() {
            return digVal;
        }

        public void setDigVal(byte[] value) {
            this.digVal = value;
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

        public String getNrRefSis() {
            return nrRefSis;
        }

        public void setNrRefSis(String value) {
            this.nrRefSis = value;
        }
    }
}
