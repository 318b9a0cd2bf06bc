/*
 * Read-only JAXB binding of an address-like element. The unmarshaller fills the fields directly,
 * in the element order fixed by propOrder, and callers only read them through getters. Any element
 * missing from the XML leaves its field null.
 */
package br.com.alnevan.xml.cte.v400;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TEndeEmi", propOrder = {
    "xLgr",
    "nro",
    "xCpl",
    "xBairro",
    "cMun",
    "xMun",
    "CEP",
    "UF",
    "fone"
})
public class TEndeEmi {

    protected String xLgr;
    protected String nro;
    protected String xCpl;
    protected String xBairro;
    protected String cMun;
    protected String xMun;
    protected String CEP;
    // Typed as the TUf enum rather than String, so this field holds only one of that enum's
    // constants or null.
    protected TUf UF;
    protected String fone;

    public String getXLgr() {
        return xLgr;
    }

    public String getNro() {
        return nro;
    }

    public String getXCpl() {
        return xCpl;
    }

    public String getXBairro() {
        return xBairro;
    }

    public String getCMun() {
        return cMun;
    }

    public String getXMun() {
        return xMun;
    }

    public String getCEP() {
        return CEP;
    }

    public TUf getUF() {
        return UF;
    }

    public String getFone() {
        return fone;
    }
}
