/*
 * Binds the Rodo group: an RNTRC string plus a repeatable occ list. Each Occ holds its own strings
 * and an optional emiOcc group, whose UF field is typed TUf instead of String.
 */
package br.com.alnevan.xml.cte.v400;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Rodo", propOrder = {
    "RNTRC",
    "occ"
})
public class Rodo {

    protected String RNTRC;
    protected List<Occ> occ;

    public String getRNTRC() {
        return RNTRC;
    }

    // Creates the list on first access, so callers can iterate or add without a null check; input
    // with no occ elements gives size 0.
    public List<Occ> getOcc() {
        if (occ == null) {
            occ = new ArrayList<Occ>();
        }
        return occ;
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "serie",
        "nOcc",
        "dEmi",
        "emiOcc"
    })
    public static class Occ {

        protected String serie;
        protected String nOcc;
        protected String dEmi;
        // Null when the occ entry has no emiOcc child.
        protected EmiOcc emiOcc;

        public String getSerie() {
            return serie;
        }

        public String getNOcc() {
            return nOcc;
        }

        public String getDEmi() {
            return dEmi;
        }

        public EmiOcc getEmiOcc() {
            return emiOcc;
        }

        // Under field access the uppercase names CNPJ, IE and UF are the property names that
        // propOrder has to match exactly. The order listed is also the order in which they are
        // marshalled.
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {
            "CNPJ",
            "cInt",
            "IE",
            "UF",
            "fone"
        })
        public static class EmiOcc {

            protected String CNPJ;
            protected String cInt;
            protected String IE;
            protected TUf UF;
            protected String fone;

            public String getCNPJ() {
                return CNPJ;
            }

            public String getCInt() {
                return cInt;
            }

            public String getIE() {
                return IE;
            }

            public TUf getUF() {
                return UF;
            }

            public String getFone() {
                return fone;
            }
        }
    }
}
