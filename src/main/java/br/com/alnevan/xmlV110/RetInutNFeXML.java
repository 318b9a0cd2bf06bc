/*
 * Maps the reply to an invalidation request as a JAXB tree that Java code fills through setters
 * and then marshals. The root holds a retorno block, marked required, and an optional comprovante
 * block, written in that order. Both nested types are anonymous and have setters but no getters,
 * so these classes are used for output, not for reading. Every value is a String, so zero padding
 * and number formatting are up to whoever calls the setters.
 */
package br.com.alnevan.xmlV110;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Return of an invalidation request in the integration layout (retInutNFeXML): the result and,
 * when there is a protocol, the receipt. Same shape as RetCancNFeXML.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "retorno",
    "comprovante"
})
@XmlRootElement(name = "retInutNFeXML")
public class RetInutNFeXML {

    // required = true only marks the element as mandatory in a schema generated from these
    // classes; at runtime the marshaller still leaves out a null retorno unless a schema is set on
    // it for validation.
    @XmlElement(required = true)
    protected Retorno retorno;
    // Left null when there is no protocol; a null field is simply not written, so the output then
    // ends after retorno.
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
        "datainutilizacao"
    })
    public static class Comprovante {

        @XmlElement(required = true)
        protected String ambiente;
        // The field name differs from the element name, so only this name attribute puts
        // numero_protocolo in the XML; propOrder still has to use the field spelling
        // numeroProtocolo.
        @XmlElement(name = "numero_protocolo", required = true)
        protected String numeroProtocolo;
        @XmlElement(required = true)
        protected String datainutilizacao;

        public void setAmbiente(String value) {
            this.ambiente = value;
        }

        public void setNumeroProtocolo(String value) {
            this.numeroProtocolo = value;
        }

        public void setDatainutilizacao(String value) {
            this.datainutilizacao = value;
        }
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "cnpjEmitente",
        "ano",
        "nrSerie",
        "nrInicial",
        "nrFinal",
        "status",
        "msg"
    })
    public static class Retorno {

        @XmlElement(name = "cnpj_emitente", required = true)
        protected String cnpjEmitente;
        @XmlElement(required = true)
        protected String ano;
        @XmlElement(name = "nr_serie", required = true)
        protected String nrSerie;
        @XmlElement(name = "nr_inicial", required = true)
        protected String nrInicial;
        @XmlElement(name = "nr_final", required = true)
        protected String nrFinal;
        @XmlElement(required = true)
        protected String status;
        // The only optional value in Retorno: with msg null the marshalled retorno block ends at
        // status.
        protected String msg;

        public void setCnpjEmitente(String value) {
            this.cnpjEmitente = value;
        }

        public void setAno(String value) {
            this.ano = value;
        }

        public void setNrSerie(String value) {
            this.nrSerie = value;
        }

        public void setNrInicial(String value) {
            this.nrInicial = value;
        }

        public void setNrFinal(String value) {
            this.nrFinal = value;
        }

        public void setStatus(String value) {
            this.status = value;
        }

        public void setMsg(String value) {
            this.msg = value;
        }
    }
}
