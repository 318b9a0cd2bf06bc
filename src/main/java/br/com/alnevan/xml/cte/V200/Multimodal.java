/*
 * Holds two text values that JAXB reads by field name, in propOrder order; each getter returns
 * null when its element is absent.
 */
package br.com.alnevan.xml.cte.V200;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Multimodal", propOrder = {
    "COTM",
    "indNegociavel"
})
public class Multimodal {

    protected String COTM;
    protected String indNegociavel;

    public String getCOTM() {
        return COTM;
    }

    public String getIndNegociavel() {
        return indNegociavel;
    }
}
