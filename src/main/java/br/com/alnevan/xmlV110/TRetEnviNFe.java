/*
 * Binds a submission response down to its infRec child with JAXB field access. InfRec declares no
 * members, so none of that element's content is bound.
 */
package br.com.alnevan.xmlV110;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * NF-e 1.10 (SEFAZ schema): only the members the code reads or writes.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TRetEnviNFe", propOrder = {"infRec"})
public class TRetEnviNFe {

    // Null when infRec is absent. There is no setter.
    @XmlElement(name = "infRec")
    protected TRetEnviNFe.InfRec infRec;

    public TRetEnviNFe.InfRec getInfRec() { return infRec; }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {})
    public static class InfRec {
    }
}
