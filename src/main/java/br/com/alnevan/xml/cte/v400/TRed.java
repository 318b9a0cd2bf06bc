/*
 * Read-only JAXB binding of two string values, pRedAliq then pAliqEfet, kept as the text read from
 * the XML with no numeric parsing.
 */
package br.com.alnevan.xml.cte.v400;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TRed", propOrder = {
    "pRedAliq",
    "pAliqEfet"
})
public class TRed {

    protected String pRedAliq;
    protected String pAliqEfet;

    public String getPRedAliq() {
        return pRedAliq;
    }

    public String getPAliqEfet() {
        return pAliqEfet;
    }
}
