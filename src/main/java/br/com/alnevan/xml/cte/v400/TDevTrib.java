/*
 * Holds one optional string value that JAXB writes straight into the field; if the element is
 * absent, it stays null.
 */
package br.com.alnevan.xml.cte.v400;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TDevTrib", propOrder = {
    "vDevTrib"
})
public class TDevTrib {

    protected String vDevTrib;

    public String getVDevTrib() {
        return vDevTrib;
    }
}
