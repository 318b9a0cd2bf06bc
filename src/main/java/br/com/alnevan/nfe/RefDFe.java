/*
 * Data holder bound by JAXB for a fiscal document referenced by an item: its access key and then
 * the item number inside it, written in that order.
 */
package br.com.alnevan.nfe;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Referenced fiscal document of an item (DFeReferenciado).
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "refDFe", propOrder = {
    "chaveAcesso",
    "nrItem"
})
public class RefDFe {

    protected String chaveAcesso;
    // The item number is kept as text, so leading zeros survive and no numeric range is checked.
    protected String nrItem;

    public String getChaveAcesso() {
        return chaveAcesso;
    }

    public void setChaveAcesso(String value) {
        this.chaveAcesso = value;
    }

    public String getNrItem() {
        return nrItem;
    }

    public void setNrItem(String value) {
        this.nrItem = value;
    }

}
