/*
 * Read-only JAXB binding of a transport unit: type and id strings, a list of LacUnidTransp
 * entries, a list of nested TUnidCarga units and a qtdRat string, in propOrder sequence.
 */
package br.com.alnevan.xml.cte.v400;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TUnidadeTransp", propOrder = {
    "tpUnidTransp",
    "idUnidTransp",
    "lacUnidTransp",
    "infUnidCarga",
    "qtdRat"
})
public class TUnidadeTransp {

    protected String tpUnidTransp;
    protected String idUnidTransp;
    protected List<LacUnidTransp> lacUnidTransp;
    protected List<TUnidCarga> infUnidCarga;
    protected String qtdRat;

    public String getTpUnidTransp() {
        return tpUnidTransp;
    }

    public String getIdUnidTransp() {
        return idUnidTransp;
    }

    // Creates an empty list on the first call, so callers never get null. The list returned is the
    // field itself, not a copy.
    public List<LacUnidTransp> getLacUnidTransp() {
        if (lacUnidTransp == null) {
            lacUnidTransp = new ArrayList<LacUnidTransp>();
        }
        return lacUnidTransp;
    }

    // Uses the same lazy pattern; each TUnidCarga here has its own lists, created only when that
    // unit's getters are called.
    public List<TUnidCarga> getInfUnidCarga() {
        if (infUnidCarga == null) {
            infUnidCarga = new ArrayList<TUnidCarga>();
        }
        return infUnidCarga;
    }

    public String getQtdRat() {
        return qtdRat;
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "nLacre"
    })
    public static class LacUnidTransp {

        protected String nLacre;

        public String getNLacre() {
            return nLacre;
        }
    }
}
