/*
 * Read-only JAXB binding of CST, cClassTrib and a nested TCIBS group, in that element order; a
 * missing element leaves its field null.
 */
package br.com.alnevan.xml.cte.v400;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TTribCTe", propOrder = {
    "CST",
    "cClassTrib",
    "gIBSCBS"
})
public class TTribCTe {

    protected String CST;
    protected String cClassTrib;
    protected TCIBS gIBSCBS;

    public String getCST() {
        return CST;
    }

    public String getCClassTrib() {
        return cClassTrib;
    }

    public TCIBS getGIBSCBS() {
        return gIBSCBS;
    }
}
