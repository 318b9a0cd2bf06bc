/*
 * Holds a retConsultaNFe response whose three outcomes, autorizacao, cancelamento and denegacao,
 * are nested Protocolo objects rather than flat fields. JAXB binds the fields directly and leaves
 * any absent outcome null, so a reader must null-check each Protocolo before use. Unlike its
 * sibling result classes, it names the environment field ambiente and adds ieEmitente, and its
 * status is a StatusConsulta.
 */
package br.com.alnevan.nfe;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Element order follows this list. With field access, a field missing from propOrder makes JAXB
 * fail when the context is built.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "retConsultaNFe", propOrder = {
    "ambiente",
    "autorizacao",
    "cancelamento",
    "chaveAcesso",
    "cnpjEmitente",
    "denegacao",
    "ieEmitente",
    "msg",
    "nrDocumento",
    "nrDocumentoReferente",
    "nrMsg",
    "nrSerie",
    "status"
})
public class RetConsultaNFe {

    // The field name becomes the element name, so this maps to an ambiente element, not the
    // ambienteSistema used by the other result classes.
    protected AmbienteSistema ambiente;
    // A nested complex element; it stays null unless the response includes it, and the same holds
    // for cancelamento and denegacao.
    protected Protocolo autorizacao;
    protected Protocolo cancelamento;
    protected String chaveAcesso;
    protected String cnpjEmitente;
    protected Protocolo denegacao;
    protected String ieEmitente;
    protected String msg;
    protected String nrDocumento;
    protected String nrDocumentoReferente;
    // Defaults to 0 when the element is missing.
    protected int nrMsg;
    // Fits only -32768 to 32767, and reads 0 when absent.
    protected short nrSerie;
    protected StatusConsulta status;

    
    public AmbienteSistema getAmbiente() {
        return ambiente;
    }

    public void setAmbiente(AmbienteSistema value) {
        this.ambiente = value;
    }

    public Protocolo getAutorizacao() {
        return autorizacao;
    }

    public void setAutorizacao(Protocolo value) {
        this.autorizacao = value;
    }

    public Protocolo getCancelamento() {
        return cancelamento;
    }

    public void setCancelamento(Protocolo value) {
        this.cancelamento = value;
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

    public Protocolo getDenegacao() {
        return denegacao;
    }

    public void setDenegacao(Protocolo value) {
        this.denegacao = value;
    }

    public String getIeEmitente() {
        return ieEmitente;
    }

    public void setIeEmitente(String value) {
        this.ieEmitente = value;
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

    public String getNrDocumentoReferente() {
        return nrDocumentoReferente;
    }

    public void setNrDocumentoReferente(String value) {
        this.nrDocumentoReferente = value;
    }

    public int getNrMsg() {
        return nrMsg;
    }

    public void setNrMsg(int value) {
        this.nrMsg = value;
    }

    public short getNrSerie() {
        return nrSerie;
    }

    public void setNrSerie(short value) {
        this.nrSerie = value;
    }

    public StatusConsulta getStatus() {
        return status;
    }

    public void setStatus(StatusConsulta value) {
        this.status = value;
    }

}
