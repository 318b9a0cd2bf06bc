/*
 * Read-only JAXB binding for an invalidation request: the unmarshaller writes the fields of
 * infInut directly, and callers read them back through getters, as no setters exist. Every value,
 * the range bounds nNFIni and nNFFin included, stays a String, so callers parse them. infInut is a
 * root element on its own, while TInutNFe is not.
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
@XmlType(name = "TInutNFe", propOrder = {"infInut"})
public class TInutNFe {

    @XmlElement(name = "infInut")
    protected TInutNFe.InfInut infInut;

    public TInutNFe.InfInut getInfInut() { return infInut; }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {"ano", "cnpj", "nNFFin", "nNFIni", "serie", "tpAmb", "xJust"})
    @XmlRootElement(name = "infInut")
    public static class InfInut {

        @XmlElement(name = "ano")
        protected String ano;
        // Element CNPJ binds to field cnpj and getter getCNPJ; with field access only the
        // annotation decides the XML name.
        @XmlElement(name = "CNPJ")
        protected String cnpj;
        @XmlElement(name = "nNFFin")
        protected String nNFFin;
        @XmlElement(name = "nNFIni")
        protected String nNFIni;
        @XmlElement(name = "serie")
        protected String serie;
        @XmlElement(name = "tpAmb")
        protected String tpAmb;
        @XmlElement(name = "xJust")
        protected String xJust;

        public String getAno() { return ano; }
        public String getCNPJ() { return cnpj; }
        public String getNNFFin() { return nNFFin; }
        public String getNNFIni() { return nNFIni; }
        public String getSerie() { return serie; }
        public String getTpAmb() { return tpAmb; }
        public String getXJust() { return xJust; }
    }
}
