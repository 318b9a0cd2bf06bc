/*
 * Describes the result of asking about an earlier CT-e submission, as a JAXB bean bound through
 * its fields with element order fixed by propOrder. It carries the submission identifiers id and
 * nrReferencia alongside chaveAcesso, nrProtocolo and dataAutorizacao, so one object holds both
 * sets of values. Each object field is null until it is set or unmarshalled, while nrMsg and
 * nrSerie start at 0.
 */
package br.com.alnevan.cte.emissao;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "retConsultaEnvioCTe", propOrder = {
	"ambienteSistema",
	"chaveAcesso",
	"cnpjEmitente",
	"dataAutorizacao",
	"id",
	"msg",
	"nrDocumento",
	"nrMsg",
	"nrProtocolo",
	"nrReferencia",
	"nrSerie",
	"status"
})
public class RetConsultaEnvioCTe {

    protected AmbienteSistema ambienteSistema;
    protected String chaveAcesso;
    protected String cnpjEmitente;
    // Written as xs:dateTime, so the authorisation timestamp keeps its time of day and any
    // timezone offset.
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar dataAutorizacao;
    // id and nrReferencia are plain strings with no format check here, so whatever the service
    // sends is kept as it is.
    protected String id;
    protected String msg;
    protected String nrDocumento;
    // nrMsg defaults to 0 when absent, unlike the nullable Short used for nrSerie in RetEnvioCTe.
    protected int nrMsg;
    protected String nrProtocolo;
    protected String nrReferencia;
    protected short nrSerie;
    // Typed StatusConsultaEnvio, which is distinct from the status types of the other replies, so
    // a status value cannot be passed from one reply class to another without conversion.
    protected StatusConsultaEnvio status;

    public AmbienteSistema getAmbienteSistema() {
	return ambienteSistema;
    }

    public void setAmbienteSistema(AmbienteSistema value) {
	this.ambienteSistema = value;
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

    public XMLGregorianCalendar getDataAutorizacao() {
	return dataAutorizacao;
    }

    public void setDataAutorizacao(XMLGregorianCalendar value) {
	this.dataAutorizacao = value;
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

    public int getNrMsg() {
	return nrMsg;
    }

    public void setNrMsg(int value) {
	this.nrMsg = value;
    }

    public String getNrProtocolo() {
	return nrProtocolo;
    }

    public void setNrProtocolo(String value) {
	this.nrProtocolo = value;
    }

    public String getNrReferencia() {
	return nrReferencia;
    }

    public void setNrReferencia(String value) {
	this.nrReferencia = value;
    }

    public short getNrSerie() {
	return nrSerie;
    }

    public void setNrSerie(short value) {
	this.nrSerie = value;
    }

    public StatusConsultaEnvio getStatus() {
	return status;
    }

    public void setStatus(StatusConsultaEnvio value) {
	this.status = value;
    }

}
