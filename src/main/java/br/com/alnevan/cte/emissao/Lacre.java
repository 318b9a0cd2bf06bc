/*
 * JAXB bean holding a single nrLacre string, written as one nrLacre element and left out of the
 * XML when null.
 */
package br.com.alnevan.cte.emissao;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "lacre", propOrder = {
    "nrLacre"
})
public class Lacre {

    protected String nrLacre;

    public String getNrLacre() {
        return nrLacre;
    }

    public void setNrLacre(String value) {
        this.nrLacre = value;
    }

}
