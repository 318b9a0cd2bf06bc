/*
 * Maps an XML type naming a party and its address onto fields exposed through getters only, with
 * ten elements in propOrder sequence; JAXB sets them by field access while unmarshalling the
 * enclosing document.
 */
package br.com.alnevan.xml.cte.V104;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TLocal", propOrder = {
    "CNPJ",
    "CPF",
    "xNome",
    "xLgr",
    "nro",
    "xCpl",
    "xBairro",
    "cMun",
    "xMun",
    "UF"
})
public class TLocal {

    // CNPJ and CPF are separate fields, and nothing in this class checks that exactly one of them
    // is set; either or both may come back null.
    protected String CNPJ;
    protected String CPF;
    protected String xNome;
    protected String xLgr;
    protected String nro;
    protected String xCpl;
    protected String xBairro;
    protected String cMun;
    protected String xMun;
    protected TUf UF;

    public String getCNPJ() {
        return CNPJ;
    }

    public String getCPF() {
        return CPF;
    }

    public String getXNome() {
        return xNome;
    }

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

    public TUf getUF() {
        return UF;
    }
}
