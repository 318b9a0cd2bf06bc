/*
 * Maps the document rooted at retEnvioNFeXML through JAXB field access. It holds a required
 * Retorno block with ambiente, nrrefsis, status and msg, plus optional cnpj_emitente, nr_documento
 * and nr_serie, followed by an optional Autorizacao block with chave_acesso, numero_protocolo and
 * data_autorizacao. Every value is kept as a raw string. After unmarshalling, getAutorizacao
 * returns null whenever the document has no autorizacao element.
 */
package br.com.alnevan.xmlV110;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
   "retorno",
   "autorizacao"
})
@XmlRootElement(name = "retEnvioNFeXML")
public class RetEnvioNFeXML {

   // The required flag only shapes a generated schema. Without schema validation, a missing
   // retorno element leaves this field null.
   @XmlElement(required = true)
    protected Retorno retorno;
    protected Autorizacao autorizacao;

    public Retorno getRetorno() {
        return retorno;
    }

    public void setRetorno(Retorno value) {
        this.retorno = value;
    }

    public Autorizacao getAutorizacao() {
        return autorizacao;
    }

    public void setAutorizacao(Autorizacao value) {
        this.autorizacao = value;
    }

    // All three elements are required and use underscore names. The date is a plain string, and
    // nothing here checks its format.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "chaveAcesso",
        "numeroProtocolo",
        "dataAutorizacao"
    })
    public static class Autorizacao {

        @XmlElement(name = "chave_acesso", required = true)
        protected String chaveAcesso;
        @XmlElement(name = "numero_protocolo", required = true)
        protected String numeroProtocolo;
        @XmlElement(name = "data_autorizacao", required = true)
        protected String dataAutorizacao;

        public String getChaveAcesso() {
            return chaveAcesso;
        }

        public void setChaveAcesso(String value) {
            this.chaveAcesso = value;
        }

        public String getNumeroProtocolo() {
            return numeroProtocolo;
        }

        public void setNumeroProtocolo(String value) {
            this.numeroProtocolo = value;
        }

        public String getDataAutorizacao() {
            return dataAutorizacao;
        }

        public void setDataAutorizacao(String value) {
            this.dataAutorizacao = value;
        }

    }

    // propOrder alone decides output order: ambiente first, then the identifiers, then status and
    // msg, whatever order the fields and accessors are declared in.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "ambiente",
        "cnpjEmitente",
        "nrrefsis",
        "nrDocumento",
        "nrSerie",
        "status",
        "msg"
    })
    public static class Retorno {

        // ambiente and status pass through CollapsedStringAdapter, so surrounding whitespace is
        // dropped and inner runs become single spaces.
        @XmlElement(required = true)
        @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
        protected String ambiente;
        // Here cnpj_emitente, nr_documento and nr_serie are optional, while RetCancNFeXML.Retorno
        // marks them required. nrrefsis goes the other way: it is required here but not there.
        @XmlElement(name = "cnpj_emitente")
        protected String cnpjEmitente;
        @XmlElement(required = true)
        protected String nrrefsis;
        // Under field access, JAXB binds this private field just like the protected ones. The
        // getter and setter further down serve only Java callers.
        @XmlElement(name = "nr_documento")
        private String nrDocumento;
        @XmlElement(name = "nr_serie")
        private String nrSerie;

        @XmlElement(required = true)
        @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
        protected String status;
        @XmlElement(required = true)
        protected String msg;

        public String getAmbiente() {
            return ambiente;
        }

        public void setAmbiente(String value) {
            this.ambiente = value;
        }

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

        // These accessors come after the others in the class, but that has no effect on XML order,
        // which is set by propOrder.
        public String getNrDocumento() {
            return nrDocumento;
        }

        public void setNrDocumento(String nrDocumento) {
            this.nrDocumento = nrDocumento;
        }

        public String getNrSerie() {
            return nrSerie;
        }

        public void setNrSerie(String nrSerie) {
            this.nrSerie = nrSerie;
        }

    }

}
