/*
 * Maps the document rooted at retCancNFeXML through JAXB field access. It holds a required Retorno
 * block with cnpj_emitente, nrrefsis, nr_documento, nr_serie, status and msg, followed by an
 * optional Comprovante block with ambiente, numero_protocolo and datacancelamento. Callers
 * unmarshal XML into this tree and read it through the getters. Every value stays a string, so
 * parsing dates or numbers is left to the caller.
 */
package br.com.alnevan.xmlV110;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * propOrder lists Java field names, not XML names, and fixes the order in which elements are
 * written. The empty type name makes this an anonymous type of the root element.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "retorno",
    "comprovante"
})
@XmlRootElement(name = "retCancNFeXML")
public class RetCancNFeXML {

    // required=true only marks the element in a generated schema. Unmarshalling without a schema
    // leaves this field null when the element is missing, so readers should check for null.
    @XmlElement(required = true)
    protected Retorno retorno;
    // With no annotation, the element is named after the field and is optional. The field stays
    // null when the response carries no comprovante block.
    protected Comprovante comprovante;

    public Retorno getRetorno() {
        return retorno;
    }

    public void setRetorno(Retorno value) {
        this.retorno = value;
    }

    public Comprovante getComprovante() {
        return comprovante;
    }

    public void setComprovante(Comprovante value) {
        this.comprovante = value;
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "ambiente",
        "numeroProtocolo",
        "datacancelamento"
    })
    public static class Comprovante {

        // CollapsedStringAdapter trims leading and trailing whitespace and turns each inner run of
        // whitespace into one space, so element text "  a   b " arrives as "a b".
        @XmlElement(required = true)
        @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
        protected String ambiente;
        // The XML name uses an underscore while the field is camel case. Renaming the field leaves
        // the XML unchanged, but changing this name attribute changes it.
        @XmlElement(name = "numero_protocolo", required = true)
        protected String numeroProtocolo;
        @XmlElement(required = true)
        protected String datacancelamento;

        public String getAmbiente() {
            return ambiente;
        }

        public void setAmbiente(String value) {
            this.ambiente = value;
        }

        public String getNumeroProtocolo() {
            return numeroProtocolo;
        }

        public void setNumeroProtocolo(String value) {
            this.numeroProtocolo = value;
        }

        public String getDatacancelamento() {
            return datacancelamento;
        }

        public void setDatacancelamento(String value) {
            this.datacancelamento = value;
        }

    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "cnpjEmitente",
        "nrrefsis",
        "nrDocumento",
        "nrSerie",
        "status",
        "msg"
    })
    public static class Retorno {

        @XmlElement(name = "cnpj_emitente", required = true)
        protected String cnpjEmitente;
        // Unlike its sibling fields, nrrefsis has no annotation, so it maps to an element of the
        // same name and is optional.
        protected String nrrefsis;
        @XmlElement(name = "nr_documento", required = true)
        protected String nrDocumento;
        @XmlElement(name = "nr_serie", required = true)
        protected String nrSerie;
        // status is collapsed like ambiente, so comparisons against it see no surrounding
        // whitespace, while msg is kept exactly as written.
        @XmlElement(required = true)
        @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
        protected String status;
        @XmlElement(required = true)
        protected String msg;

        public String getCnpjEmitente() {
            return cnpjEmitente;
        }

        public void setCnpjEmitente(String value) {
            this.cnpjEmitente = value;
        }

        public String getNrrefsis() {
            return nrrefsis;
        }

        public void setNrrefsis(String value) {
            this.nrrefsis = value;
        }

        public String getNrDocumento() {
            return nrDocumento;
        }

        public void setNrDocumento(String value) {
            this.nrDocumento = value;
        }

        public String getNrSerie() {
            return nrSerie;
        }

        public void setNrSerie(String value) {
            this.nrSerie = value;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String value) {
            this.status = value;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String value) {
            this.msg = value;
        }

    }

}
