/*
 * Carries the answer to a CT-e query as a JAXB bean bound through its fields, with element order
 * fixed by propOrder. Unlike the cancellation reply it has no top-level protocol number or date.
 * That data sits in two Protocolo fields, autorizacao and cancelamento, and either one stays null
 * when its element is absent from the XML.
 */
package br.com.alnevan.cte.emissao;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "retConsultaCTe", propOrder = {
	"ambiente",
	"autorizacao",
	"cancelamento",
	"chaveAcesso",
	"cnpjEmitente",
	"msg",
	"nrDocumento",
	"nrMsg",
	"nrReferencia",
	"nrSerie",
	"status"
})
public class RetConsultaCTe {

    // The field is named ambiente here but ambienteSistema in the sibling reply classes, so the
    // XML element is ambiente. Code that copies between these types must not assume the same
    // element name.
    protected AmbienteSistema ambiente;
    protected Protocolo autorizacao;
    protected Protocolo cancelamento;
    protected String chaveAcesso;
    protected String cnpjEmitente;
    protected String msg;
    protected String nrDocumento;
    // Primitive int and short fields, nrMsg and nrSerie, read as 0 when their element is missing,
    // whereas the object fields read as null.
    protected int nrMsg;
    protected String nrReferencia;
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

    public StatusConsulta getStatus() {
	return status;
    }

    public void setStatus(StatusConsulta value) {
	this.status = value;
    }

}
