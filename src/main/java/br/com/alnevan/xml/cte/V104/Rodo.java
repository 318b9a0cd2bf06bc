/*
 * Binds the road-transport block of a CTe XML document to Java objects for JAXB; TCTe's InfModal
 * reaches it through its rodo field. Every field is bound directly through field access, so JAXB
 * fills the fields when unmarshalling and reads them when marshalling, while the class itself
 * offers getters only. Scalar values stay as the raw text of their elements, with no date or
 * number parsed here. Repeating elements are lists created on first access, and nested static
 * classes describe child elements that have no named schema type of their own.
 */
package br.com.alnevan.xml.cte.V104;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder fixes the order in which child elements are written, and every bound field must appear
 * in it; adding a field without listing it here makes building the JAXB context fail.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Rodo", propOrder = {
    "RNTRC",
    "dPrev",
    "lota",
    "CIOT",
    "occ",
    "valePed",
    "veic",
    "lacRodo",
    "moto"
})
public class Rodo {

    // With field access the element name is the field name, so this binds the RNTRC element and
    // renaming the field would rename the element.
    protected String RNTRC;
    // Kept exactly as the element text, separators included, since the type is String; any
    // conversion is up to the caller.
    protected String dPrev;
    protected String lota;
    protected String CIOT;
    // Null until getOcc is first called or JAXB stores entries while unmarshalling.
    protected List<Occ> occ;
    protected List<ValePed> valePed;
    protected List<Veic> veic;
    protected List<LacRodo> lacRodo;
    // The lists below hold one entry per repeated element, in document order.
    protected List<Moto> moto;

    public String getRNTRC() {
        return RNTRC;
    }

    public String getDPrev() {
        return dPrev;
    }

    public String getLota() {
        return lota;
    }

    public String getCIOT() {
        return CIOT;
    }

    // Creates and stores an empty list on the first call, so callers never get null and edits to
    // the returned list change this object; with no occ elements the result is simply empty.
    public List<Occ> getOcc() {
        if (occ == null) {
            occ = new ArrayList<Occ>();
        }
        return occ;
    }

    // Same lazy creation as getOcc: the first call keeps the new list in the field, so later calls
    // return that same instance.
    public List<ValePed> getValePed() {
        if (valePed == null) {
            valePed = new ArrayList<ValePed>();
        }
        return valePed;
    }

    // Returns the live vehicle list; adding a Veic here makes it part of the next marshalled
    // output.
    public List<Veic> getVeic() {
        if (veic == null) {
            veic = new ArrayList<Veic>();
        }
        return veic;
    }

    // An absent lacRodo element gives an empty list rather than null.
    public List<LacRodo> getLacRodo() {
        if (lacRodo == null) {
            lacRodo = new ArrayList<LacRodo>();
        }
        return lacRodo;
    }

    // Lazily created like the other lists; two moto elements in the XML give a list of size 2.
    public List<Moto> getMoto() {
        if (moto == null) {
            moto = new ArrayList<Moto>();
        }
        return moto;
    }

    // Anonymous type, bound with an empty XmlType name, for each valePed entry; its four values
    // are plain strings written in the listed order.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "CNPJForn",
        "nCompra",
        "CNPJPg",
        "vValePed"
    })
    public static class ValePed {

        protected String CNPJForn;
        protected String nCompra;
        protected String CNPJPg;
        // A value kept as text, so any arithmetic must parse it first.
        protected String vValePed;

        public String getCNPJForn() {
            return CNPJForn;
        }

        public String getNCompra() {
            return nCompra;
        }

        public String getCNPJPg() {
            return CNPJPg;
        }

        public String getVValePed() {
            return vValePed;
        }
    }

    // One vehicle entry with twelve children; UF uses the TUf type and prop nests the owner
    // details, which stay null when the element is absent.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "cInt",
        "RENAVAM",
        "placa",
        "tara",
        "capKG",
        "capM3",
        "tpProp",
        "tpVeic",
        "tpRod",
        "tpCar",
        "UF",
        "prop"
    })
    public static class Veic {

        protected String cInt;
        protected String RENAVAM;
        protected String placa;
        protected String tara;
        protected String capKG;
        protected String capM3;
        protected String tpProp;
        protected String tpVeic;
        protected String tpRod;
        protected String tpCar;
        // Bound as a TUf value rather than text, so reading this element depends on how TUf itself
        // maps to XML.
        protected TUf UF;
        // Null unless the vehicle element carries a prop child.
        protected Prop prop;

        public String getCInt() {
            return cInt;
        }

        public String getRENAVAM() {
            return RENAVAM;
        }

        public String getPlaca() {
            return placa;
        }

        public String getTara() {
            return tara;
        }

        public String getCapKG() {
            return capKG;
        }

        public String getCapM3() {
            return capM3;
        }

        public String getTpProp() {
            return tpProp;
        }

        public String getTpVeic() {
            return tpVeic;
        }

        public String getTpRod() {
            return tpRod;
        }

        public String getTpCar() {
            return tpCar;
        }

        public TUf getUF() {
            return UF;
        }

        public Prop getProp() {
            return prop;
        }

        // Owner block nested inside a vehicle; its RNTRC, UF and tpProp are separate fields from
        // those in Rodo and Veic, so each level holds its own value.
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {
            "CPF",
            "CNPJ",
            "RNTRC",
            "xNome",
            "IE",
            "UF",
            "tpProp"
        })
        public static class Prop {

            protected String CPF;
            protected String CNPJ;
            protected String RNTRC;
            protected String xNome;
            protected String IE;
            // Same TUf type as the vehicle's UF, but an independent field.
            protected TUf UF;
            protected String tpProp;

            public String getCPF() {
                return CPF;
            }

            public String getCNPJ() {
                return CNPJ;
            }

            public String getRNTRC() {
                return RNTRC;
            }

            public String getXNome() {
                return xNome;
            }

            public String getIE() {
                return IE;
            }

            public TUf getUF() {
                return UF;
            }

            public String getTpProp() {
                return tpProp;
            }
        }
    }

    // Single-value wrapper: each lacRodo element carries one nLacre text.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "nLacre"
    })
    public static class LacRodo {

        protected String nLacre;

        public String getNLacre() {
            return nLacre;
        }
    }

    // One entry per moto element, with xNome written before CPF.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "xNome",
        "CPF"
    })
    public static class Moto {

        protected String xNome;
        protected String CPF;

        public String getXNome() {
            return xNome;
        }

        public String getCPF() {
            return CPF;
        }
    }

    // One occ entry with three text values and an optional emiOcc block that reads as null when
    // absent.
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

        // Issuer block inside an occ entry; its UF uses TUf while the other four values are text.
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
