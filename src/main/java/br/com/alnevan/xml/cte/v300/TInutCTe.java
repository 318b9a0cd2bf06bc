/*
 * Binds an inutCTe root element: JAXB creates a TInutCTe and fills its single infInut child, whose
 * nine fields follow the propOrder sequence. Values are reached only through getters, so the
 * object reflects the parsed XML. Every value except ano stays as text, so leading zeros and other
 * formatting in the source are kept unchanged.
 */
package br.com.alnevan.xml.cte.v300;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TInutCTe", propOrder = {
    "infInut"
})
@XmlRootElement(name = "inutCTe")
public class TInutCTe {

    protected InfInut infInut;

    public InfInut getInfInut() {
        return infInut;
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "tpAmb",
        "cUF",
        "ano",
        "CNPJ",
        "mod",
        "serie",
        "nCTIni",
        "nCTFin",
        "xJust"
    })
    public static class InfInut {

        protected String tpAmb;
        protected String cUF;
        // Primitive short, so a missing ano element leaves the default 0 rather than null, and
        // callers cannot tell absence from an explicit 0.
        protected short ano;
        protected String CNPJ;
        protected String mod;
        protected String serie;
        protected String nCTIni;
        protected String nCTFin;
        protected String xJust;

        public String getTpAmb() {
            return tpAmb;
        }

        public String getCUF() {
            return cUF;
        }

        public short getAno() {
            return ano;
        }

        public String getCNPJ() {
            return CNPJ;
        }

        public String getMod() {
            return mod;
        }

        public String getSerie() {
            return serie;
        }

        public String getNCTIni() {
            return nCTIni;
        }

        public String getNCTFin() {
            return nCTFin;
        }

        public String getXJust() {
            return xJust;
        }
    }
}
