/*
 * Binds the Aquav XML type: thirteen elements in propOrder sequence, all Strings except balsa,
 * which is a list of nested Balsa objects each wrapping a single xBalsa element. Values are read
 * through getters, and the class has no setters, so entries are added through the list getBalsa
 * returns.
 */
package br.com.alnevan.xml.cte.V200;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Aquav", propOrder = {
    "vPrest",
    "vAFRMM",
    "nBooking",
    "nCtrl",
    "xNavio",
    "balsa",
    "nViag",
    "direc",
    "prtEmb",
    "prtTrans",
    "prtDest",
    "tpNav",
    "irin"
})
public class Aquav {

    protected String vPrest;
    protected String vAFRMM;
    protected String nBooking;
    protected String nCtrl;
    protected String xNavio;
    // Each balsa element in the input becomes one Balsa in this list, kept in document order.
    protected List<Balsa> balsa;
    protected String nViag;
    protected String direc;
    protected String prtEmb;
    protected String prtTrans;
    protected String prtDest;
    protected String tpNav;
    protected String irin;

    public String getVPrest() {
        return vPrest;
    }

    public String getVAFRMM() {
        return vAFRMM;
    }

    public String getNBooking() {
        return nBooking;
    }

    public String getNCtrl() {
        return nCtrl;
    }

    public String getXNavio() {
        return xNavio;
    }

    // Creates the list on first call and then returns the same live instance, so callers never see
    // null and changes to it are changes to this object.
    public List<Balsa> getBalsa() {
        if (balsa == null) {
            balsa = new ArrayList<Balsa>();
        }
        return balsa;
    }

    public String getNViag() {
        return nViag;
    }

    public String getDirec() {
        return direc;
    }

    public String getPrtEmb() {
        return prtEmb;
    }

    public String getPrtTrans() {
        return prtTrans;
    }

    public String getPrtDest() {
        return prtDest;
    }

    public String getTpNav() {
        return tpNav;
    }

    public String getIrin() {
        return irin;
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "xBalsa"
    })
    public static class Balsa {

        protected String xBalsa;

        public String getXBalsa() {
            return xBalsa;
        }
    }
}
