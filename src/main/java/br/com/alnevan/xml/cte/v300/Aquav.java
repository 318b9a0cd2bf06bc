/*
 * Maps the aquav modal block: seven elements bound in propOrder order, six as raw Strings and
 * balsa as a repeatable list whose items each hold one xBalsa text.
 */
package br.com.alnevan.xml.cte.v300;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Aquav", propOrder = {
    "vPrest",
    "vAFRMM",
    "xNavio",
    "balsa",
    "nViag",
    "direc",
    "irin"
})
public class Aquav {

    // vPrest and vAFRMM keep the XML text as is; a caller needing arithmetic must parse them, for
    // example new BigDecimal("1500.00").
    protected String vPrest;
    protected String vAFRMM;
    protected String xNavio;
    protected List<Balsa> balsa;
    protected String nViag;
    protected String direc;
    protected String irin;

    public String getVPrest() {
        return vPrest;
    }

    public String getVAFRMM() {
        return vAFRMM;
    }

    public String getXNavio() {
        return xNavio;
    }

    // Lazily creates the balsa list; it is the same object the marshaller reads, so edits made
    // through it reach the output.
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
