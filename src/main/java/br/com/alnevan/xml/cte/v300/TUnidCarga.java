/*
 * Binds the XML type TUnidCarga through JAXB field access. The scalar fields hold raw element
 * text, and each repeated lacUnidCarga element becomes one LacUnidCarga entry that wraps a single
 * nLacre string.
 */
package br.com.alnevan.xml.cte.v300;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TUnidCarga", propOrder = {
    "tpUnidCarga",
    "idUnidCarga",
    "lacUnidCarga",
    "qtdRat"
})
public class TUnidCarga {

    protected String tpUnidCarga;
    protected String idUnidCarga;
    protected List<LacUnidCarga> lacUnidCarga;
    protected String qtdRat;

    public String getTpUnidCarga() {
        return tpUnidCarga;
    }

    public String getIdUnidCarga() {
        return idUnidCarga;
    }

    // Creates the list on the first call, so this getter never returns null. The returned list is
    // the stored one, and with no setter, adding to it is the only way to change this object's
    // entries.
    public List<LacUnidCarga> getLacUnidCarga() {
        if (lacUnidCarga == null) {
            lacUnidCarga = new ArrayList<LacUnidCarga>();
        }
        return lacUnidCarga;
    }

    public String getQtdRat() {
        return qtdRat;
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "nLacre"
    })
    public static class LacUnidCarga {

        protected String nLacre;

        public String getNLacre() {
            return nLacre;
        }
    }
}
