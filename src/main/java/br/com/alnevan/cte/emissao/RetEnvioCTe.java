/*
 * Holds the reply to a CT-e submission, bound to XML by JAXB through its fields in propOrder
 * order. It has no access key or protocol number. It carries only the identifiers id and
 * nrReferencia, together with series, number, message and a StatusEnvio.
 */
package br.com.alnevan.cte.emissao;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "retEnvioCTe", propOrder = {
	"ambienteSistema",
	"cnpjEmitente",
	"id",
	"msg",
	"nrDocumento",
	"nrReferencia",
	"nrSerie",
	"status"
})
public class RetEnvioCTe {

    protected AmbienteSistema ambienteSistema;
    protected String cnpjEmitente;
    protected String id;
    protected String msg;
    protected String nrDocumento;
    protected String nrReferencia;
    // A boxed Short, unlike the primitive short in the other replies, so it stays null when the
    // element is missing. A caller that unboxes the result of getNrSerie into a short must check
    // for null first, or a NullPointerException is thrown.
    protected Short nrSerie;
    protected StatusEnvio status;

    public AmbienteSistema getAmbienteSistema() {
	return ambienteSistema;
    }

    public void setAmbienteSistema(AmbienteSistema value) {
	this.ambienteSistema = value;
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
