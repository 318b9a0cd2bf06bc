/*
 * Holds the Aereo group as an object tree that JAXB fills by writing XML child elements straight
 * into the protected fields; callers read it back only through getters, since no setters exist.
 * Scalar values stay Strings exactly as written in the XML. natCarga and tarifa each hold one
 * nested group, and peri gathers every repeated peri element in document order.
 */
package br.com.alnevan.xml.cte.v400;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Field access means the getters play no part in binding. propOrder must name every element field,
 * or JAXB refuses to build its context, and it sets the order in which nMinu through peri are
 * written when marshalled.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Aereo", propOrder = {
    "nMinu",
    "nOCA",
    "dPrevAereo",
    "natCarga",
    "tarifa",
    "peri"
})
public class Aereo {

    protected String nMinu;
    protected String nOCA;
    protected String dPrevAereo;
    // Null when no natCarga element was present; the same holds for tarifa, so check both before
    // reading nested values.
    protected NatCarga natCarga;
    protected Tarifa tarifa;
    protected List<Peri> peri;

    public String getNMinu() {
        return nMinu;
    }

    public String getNOCA() {
        return nOCA;
    }

    public String getDPrevAereo() {
        return dPrevAereo;
    }

    public NatCarga getNatCarga() {
        return natCarga;
    }

    public Tarifa getTarifa() {
        return tarifa;
    }

    // Returns the live list and creates it on the first call, so a document with no peri elements
    // gives an empty list rather than null. Items added to it are written out on the next marshal.
    // With two peri elements the list has size 2, in document order.
    public List<Peri> getPeri() {
        if (peri == null) {
            peri = new ArrayList<Peri>();
        }
        return peri;
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "xDime",
        "cInfManu"
    })
    public static class NatCarga {

        protected String xDime;
        protected List<String> cInfManu;

        public String getXDime() {
            return xDime;
        }

        // Never null, because an empty list is stored on first access; three cInfManu elements
        // give three Strings in input order.
        public List<String> getCInfManu() {
            if (cInfManu == null) {
                cInfManu = new ArrayList<String>();
            }
            return cInfManu;
        }
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "CL",
        "cTar",
        "vTar"
    })
    public static class Tarifa {

        protected String CL;
        protected String cTar;
        protected String vTar;

        public String getCL() {
            return CL;
        }

        public String getCTar() {
            return cTar;
        }

        public String getVTar() {
            return vTar;
        }
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "nONU",
        "qTotEmb",
        "infTotAP"
    })
    public static class Peri {

        protected String nONU;
        protected String qTotEmb;
        protected InfTotAP infTotAP;

        public String getNONU() {
            return nONU;
        }

        public String getQTotEmb() {
            return qTotEmb;
        }

        public InfTotAP getInfTotAP() {
            return infTotAP;
        }

        // The class is static so JAXB can build it with the implicit no-argument constructor; an
        // empty type name makes it an anonymous type, reachable only through the infTotAP field.
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {
            "qTotProd",
            "uniAP"
        })
        public static class InfTotAP {

            protected String qTotProd;
            protected String uniAP;

            public String getQTotProd() {
                return qTotProd;
            }

            public String getUniAP() {
                return uniAP;
            }
        }
    }
}
