/*
 * Holds the reply to a CT-e cancellation as a JAXB bean. Because the access type is FIELD, a
 * marshaller or unmarshaller reads and writes the fields directly, and the getters and setters
 * only expose them to Java callers. The XML element order follows propOrder, which must name every
 * field: a field added here but left out of that list makes JAXB reject the class when the context
 * is built.
 */
package br.com.alnevan.cte.emissao;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "retCancelamentoCTe", propOrder = {
	"ambienteSistema",
	"chaveAcesso",
	"cnpjEmitente",
	"dataCancelamento",
	"msg",
	"nrDocumento",
	"nrMsg",
	"nrProtocolo",
	"nrReferencia",
	"nrSerie",
	"status"
})
public class RetCancelamentoCTe {

    protected AmbienteSistema ambienteSistema;
    protected String chaveAcesso;
    protected String cnpjEmitente;
    // Maps the calendar to xs:dateTime, so the cancellation time keeps its date, time of day and
    // any timezone offset rather than being written as a plain date.
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar dataCancelamento;
    protected String msg;
    protected String nrDocumento;
    // Primitive int, so an absent element unmarshals as 0, and a reader cannot tell a missing
    // message number from an explicit zero; nrSerie below behaves the same way.
    protected int nrMsg;
    protected String nrProtocolo;
    protected String nrReferencia;
    // Stored as a short, so series numbers are limited to the range -32768 to 32767.
    protected short nrSerie;
    protected StatusCancelamento status;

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

    public XMLGregorianCalendar getDataCancelamento() {
	return dataCancelamento;
    }

    public void setDataCancelamento(XMLGregorianCalendar value) {
	this.dataCancelamento = value;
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

    public StatusCancelamento getStatus() {
	return status;
    }

    public void setStatus(StatusCancelamento value) {
	this.status = value;
    }

}
