/*
 * Reads a cancellation request: JAXB writes the fields directly through field access, and callers
 * read the key and the justification text through getters, since there are no setters. TCancNFe
 * has no root annotation, so it is reached as a nested type or unmarshalled with a declared type,
 * while infCanc can be read as a root on its own.
 */
package br.com.alnevan.xmlV110;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * NF-e 1.10 (SEFAZ schema): only the members the code reads or writes.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TCancNFe", propOrder = {"infCanc"})
public class TCancNFe {

    @XmlElement(name = "infCanc")
    protected TCancNFe.InfCanc infCanc;

    public TCancNFe.InfCanc getInfCanc() { return infCanc; }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {"chNFe", "xJust"})
    @XmlRootElement(name = "infCanc")
    public static class InfCanc {

        @XmlElement(name = "chNFe")
        protected String chNFe;
        @XmlElement(name = "xJust")
        protected String xJust;

        public String getChNFe() { return chNFe; }
        public String getXJust() { return xJust; }
    }
}
