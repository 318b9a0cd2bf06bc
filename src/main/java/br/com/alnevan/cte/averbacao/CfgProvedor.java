/*
 * JAXB binding of the provider settings: CfgProvedor holds one Params, and Params holds a list of
 * Entry key/value pairs. Each Entry is bound as child elements in the order key, then value. Field
 * access means JAXB reads and writes the fields directly, so the getters and setters exist only
 * for Java callers.
 */
package br.com.alnevan.cte.averbacao;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Provider settings passed to averbar2/cancelar2: a map of parameters, carried as a list of
 * key/value entries.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "cfgProvedor", propOrder = {
    "params"
})
public class CfgProvedor {

    // Null until set. When it is null, no params element is written.
    protected CfgProvedor.Params params;

    public CfgProvedor.Params getParams() {
        return params;
    }

    public void setParams(CfgProvedor.Params value) {
        this.params = value;
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "entry"
    })
    public static class Params {

        protected List<CfgProvedor.Params.Entry> entry;

        // Creates the list on the first call and returns that same list, so callers add entries
        // through it. There is no setter for it.
        public List<CfgProvedor.Params.Entry> getEntry() {
            if (entry == null) {
                entry = new ArrayList<CfgProvedor.Params.Entry>();
            }
            return this.entry;
        }

        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {
            "key",
            "value"
        })
        public static class Entry {

            protected String key;
            protected String value;

            public String getKey() {
                return key;
            }

            public void setKey(String value) {
                this.key = value;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }

        }

    }

}
