package br.com.alnevan.nfe;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "autorizacaoXML", propOrder = {
    "nrCnpjCpf"
})
public class AutorizacaoXML {

    // nillable writes a null list entry as an empty element marked xsi:nil instead of dropping it,
    // so entry positions are kept.
    @XmlElement(nillable = true)
    protected List<String> nrCnpjCpf;

    /**
     * Gets the value of the nrCnpjCpf property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the nrCnpjCpf property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getNrCnpjCpf().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link String }
     * 
     * 
     */
    public List<String> getNrCnpjCpf() {
        // The list is created on first access, so callers never get null. A document without
        // entries also yields an empty list here.
        if (nrCnpjCpf == null) {
            nrCnpjCpf = new ArrayList<String>();
        }
        return this.nrCnpjCpf;
    }

}
