/*
 * Maps the multimodal block: COTM and indNegociavel as text plus one Seg group, which in turn
 * nests an InfSeg and two text fields. Each level is a separate anonymous type, so a missing seg
 * or infSeg element leaves that reference null and callers must check before going deeper.
 */
package br.com.alnevan.xml.cte.v300;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Multimodal", propOrder = {
    "COTM",
    "indNegociavel",
    "seg"
})
public class Multimodal {

    // The field is spelled COTM in upper case, and with field access that exact spelling is the
    // element name.
    protected String COTM;
    protected String indNegociavel;
    protected Seg seg;

    public String getCOTM() {
        return COTM;
    }

    public String getIndNegociavel() {
        return indNegociavel;
    }

    public Seg getSeg() {
        return seg;
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "infSeg",
        "nApol",
        "nAver"
    })
    public static class Seg {

        protected InfSeg infSeg;
        protected String nApol;
        protected String nAver;

        public InfSeg getInfSeg() {
            return infSeg;
        }

        public String getNApol() {
            return nApol;
        }

        public String getNAver() {
            return nAver;
        }

        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {
            "xSeg",
            "CNPJ"
        })
        public static class InfSeg {

            protected String xSeg;
            protected String CNPJ;

            public String getXSeg() {
                return xSeg;
            }

            public String getCNPJ() {
                return CNPJ;
            }
        }
    }
}
