/*
 * Holds a contingency reply for one CT-e as a JAXB bean mapped field by field, with element order
 * set by propOrder. It has no message number, protocol or reference. It carries only the key,
 * issuer, series, number, a single timestamp, message text and a StatusContingencia.
 */
package br.com.alnevan.cte.emissao;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "retContingencia", propOrder = {
	"ambienteSistema",
	"chaveAcesso",
	"cnpjEmitente",
	"data",
	"msg",
	"nrDocumento",
	"nrSerie",
	"status"
})
public class RetContingencia {

    protected AmbienteSistema ambienteSistema;
    protected String chaveAcesso;
    protected String cnpjEmitente;
    // The only timestamp in this reply, serialised as xs:dateTime.
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar data;
    protected String msg;
    protected String nrDocumento;
    // A primitive short, so a reply without this element reads as series 0, and values beyond
    // 32767 cannot be held.
    protected short nrSerie;
    protected StatusContingencia status;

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

    public XMLGregorianCalendar getData() {
	return data;
    }

    public void setData(XMLGregorianCalendar value) {
	this.data = value;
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

    public short getNrSerie() {
	return nrSerie;
    }

    public void setNrSerie(short value) {
	this.nrSerie = value;
    }

    public StatusContingencia getStatus() {
	return status;
    }

    public void setStatus(StatusContingencia value) {
	this.status = value;
    }

}
