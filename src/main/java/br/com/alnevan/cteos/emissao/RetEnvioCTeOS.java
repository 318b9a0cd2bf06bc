/*
 * JAXB binding for retEnvioCTeOS, the shared result of the four registrar replies. It has ten
 * child elements in the order that propOrder fixes, each stored and returned unchanged. Every
 * field is a reference, so any of them can be null, and null ones are omitted when the object is
 * marshalled.
 */
package br.com.alnevan.cteos.emissao;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "retEnvioCTeOS", propOrder = {
    "ambienteSistema",
    "autorizacao",
    "chaveAcesso",
    "cnpjEmitente",
    "id",
    "msg",
    "nrDocumento",
    "nrReferencia",
    "nrSerie",
    "status"
})
public class RetEnvioCTeOS {

    protected AmbienteSistema ambienteSistema;
    // Unlike RetConsultaCTe, which holds Protocolo objects, this result carries an Autorizacao
    // object under the same element name.
    protected Autorizacao autorizacao;
    protected String chaveAcesso;
    protected String cnpjEmitente;
    // This field has no counterpart in RetConsultaCTe, so code that maps one result type onto the
    // other has to handle it separately.
    protected String id;
    protected String msg;
    protected String nrDocumento;
    protected String nrReferencia;
    // nrSerie is a boxed Short, so a missing element gives null rather than 0; unboxing it into a
    // short without checking throws NullPointerException.
    protected Short nrSerie;
    // The status field is typed StatusEnvio, separate from StatusConsulta and StatusPadrao, so
    // statuses cannot be assigned between these result types without conversion.
    protected StatusEnvio status;

    public AmbienteSistema getAmbienteSistema() {
        return ambienteSistema;
    }

    public void setAmbienteSistema(AmbienteSistema value) {
        this.ambienteSistema = value;
    }

    public Autorizacao getAutorizacao() {
        return autorizacao;
    }

    public void setAutorizacao(Autorizacao value) {
        this.autorizacao = value;
    }

    public String getChaveAcesso() {
        return chaveAcesso;
    }

    public void setChaveAcesso(String value) {
        this.chaveAcesso = value;
    }

    public String getCnpjEmitente() {
        return cnpjEmitente;
    }

    public void setCnpjEmitente(String value) {
        this.cnpjEmitente = value;
    }

    public String getId() {
        return id;
    }

    public void setId(String value) {
        this.id = value;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String value) {
        this.msg = value;
    }

    public String getNrDocumento() {
        return nrDocumento;
    }

    public void setNrDocumento(String value) {
        this.nrDocumento = value;
    }

    public String getNrReferencia() {
        return nrReferencia;
    }

    public void setNrReferencia(String value) {
        this.nrReferencia = value;
    }

    // May return null when nrSerie was never set or was absent from the XML.
    public Short getNrSerie() {
        return nrSerie;
    }

    public void setNrSerie(Short value) {
        this.nrSerie = value;
    }

    public StatusEnvio getStatus() {
        return status;
    }

    public void setStatus(StatusEnvio value) {
        this.status = value;
    }

}
