/*
 * Binds the Aereo XML type: seven elements in propOrder sequence, two of them nested types. Tarifa
 * holds three String elements, and NatCarga holds one String and two repeatable String lists.
 * Fields are read through getters, and since no setters exist, list entries are added through the
 * lists the getters return.
 */
package br.com.alnevan.xml.cte.V200;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Aereo", propOrder = {
    "nMinu",
    "nOCA",
    "dPrevAereo",
    "xLAgEmi",
    "IdT",
    "tarifa",
    "natCarga"
})
public class Aereo {

    protected String nMinu;
    protected String nOCA;
    protected String dPrevAereo;
    protected String xLAgEmi;
    // Pins the element name to exactly IdT, matching the "IdT" entry in propOrder.
    @XmlElement(name = "IdT")
    protected String IdT;
    protected Tarifa tarifa;
    protected NatCarga natCarga;

    public String getNMinu() {
        return nMinu;
    }

    public String getNOCA() {
        return nOCA;
    }

    public String getDPrevAereo() {
        return dPrevAereo;
    }

    public String getXLAgEmi() {
        return xLAgEmi;
    }

    public String getIdT() {
        return IdT;
    }

    public Tarifa getTarifa() {
        return tarifa;
    }

    public NatCarga getNatCarga() {
        return natCarga;
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "xDime",
        "cInfManu",
        "cIMP"
    })
    public static class NatCarga {

        protected String xDime;
        protected List<String> cInfManu;
        protected List<String> cIMP;

        public String getXDime() {
            return xDime;
        }

        // Creates the list on first call and returns that same live list, so it is never null and
        // additions go straight into this object; each repeated cInfManu element becomes one
        // entry.
        public List<String> getCInfManu() {
            if (cInfManu == null) {
                cInfManu = new ArrayList<String>();
            }
            return cInfManu;
        }

        // Uses the same lazy creation as getCInfManu, for the repeated cIMP elements; an input
        // with none yields an empty list rather than null.
        public List<String> getCIMP() {
            if (cIMP == null) {
                cIMP = new ArrayList<String>();
            }
            return cIMP;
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
}
