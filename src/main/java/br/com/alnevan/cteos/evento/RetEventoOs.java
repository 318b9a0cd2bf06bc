/*
 * The result returned by registrarGtv, registrarCancelamento and registrarCartaCorrecao:
 * environment, access key, timestamp, message, sequence number, protocol, status and the XML
 * payload as bytes. JAXB fills it from the response, binding the fields directly in propOrder
 * order.
 */
package br.com.alnevan.cteos.evento;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "retEventoOs", propOrder = {
    "ambienteSistema",
    "chaveAcesso",
    "data",
    "mensagem",
    "nrSequencial",
    "protocolo",
    "status",
    "xml"
})
public class RetEventoOs {

    // Exchanged as the constant name, PRODUCAO or HOMOLOGACAO.
    protected AmbienteSistema ambienteSistema;
    protected String chaveAcesso;
    // Mapped to xs:dateTime and kept as an XMLGregorianCalendar, so no conversion to a Java date
    // happens here.
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar data;
    protected String mensagem;
    // A boxed Short that is null when the response carries no sequence number.
    protected Short nrSequencial;
    protected String protocolo;
    protected StatusEvento status;
    // JAXB maps byte[] to xs:base64Binary, so the bytes travel base64-encoded and arrive already
    // decoded.
    protected byte[] xml;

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

    public XMLGregorianCalendar getData() {
        return data;
    }

    public void setData(XMLGregorianCalendar value) {
        this.data = value;
    }

    public String getMensagem() {
        return mensagem;
    }

    public void setMensagem(String value) {
        this.mensagem = value;
    }

    public Short getNrSequencial() {
        return nrSequencial;
    }

    public void setNrSequencial(Short value) {
        this.nrSequencial = value;
    }

    public String getProtocolo() {
        return protocolo;
    }

    public void setProtocolo(String value) {
        this.protocolo = value;
    }

    public StatusEvento getStatus() {
        return status;
    }

    public void setStatus(StatusEvento value) {
        this.status = value;
    }

    // Returns the stored array itself, so changes made through it alter this object.
    public byte[] getXml() {
        return xml;
    }

    public void setXml(byte[] value) {
        this.xml = value;
    }

}
