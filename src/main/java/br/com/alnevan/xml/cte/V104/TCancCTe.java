/*
 * Binds a cancCTe XML root element to Java through JAXB: the outer class holds one InfCanc child,
 * whose Id comes from an XML attribute and whose other six values are child elements read into
 * fields. Neither class has setters, so objects are filled by field access during unmarshalling.
 */
package br.com.alnevan.xml.cte.V104;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TCancCTe", propOrder = {
    "infCanc"
})
@XmlRootElement(name = "cancCTe")
public class TCancCTe {

    protected InfCanc infCanc;

    public InfCanc getInfCanc() {
        return infCanc;
    }

    // Anonymous nested type; propOrder fixes the order of child elements when marshalling, and Id
    // is left out of it because attributes take no part in that order.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "tpAmb",
        "xServ",
        "chCTe",
        "nProt",
        "xJust",
        "nrRefSis"
    })
    public static class InfCanc {

        @XmlAttribute(name = "Id")
        protected String Id;
        protected String tpAmb;
        protected String xServ;
        protected String chCTe;
        protected String nProt;
        protected String xJust;
        protected String nrRefSis;

        public String getId() {
            return Id;
        }

        public String getTpAmb() {
            return tpAmb;
        }

        public String getXServ() {
            return xServ;
        }

        public String getChCTe() {
            return chCTe;
        }

        public String getNProt() {
            return nProt;
        }

        public String getXJust() {
            return xJust;
        }

        public String getNrRefSis() {
            return nrRefSis;
        }
    }
}
