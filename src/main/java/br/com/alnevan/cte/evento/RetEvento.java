/*
 * Result of a cancellation, correction or multimodal registration. It reports the environment,
 * access key, timestamp, message, sequence number, protocol, an outcome from StatusEvento and the
 * event XML bytes. The object is filled by unmarshalling the service reply, and callers read it
 * through the getters. Every field can come back null when the reply leaves its element out.
 */
package br.com.alnevan.cte.evento;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "retEvento", propOrder = {
    "ambienteSistema",
    "chaveAcesso",
    "data",
    "mensagem",
    "nrSequencial",
    "protocolo",
    "status",
    "xml"
})
public class RetEvento {

    protected AmbienteSistema ambienteSistema;
    protected String chaveAcesso;
    // Bound as xs:dateTime to XMLGregorianCalendar, which keeps the timezone offset from the reply
    // instead of converting it to local time.
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar data;
    protected String mensagem;
    protected Short nrSequencial;
    protected String protocolo;
    // Uses the five-value StatusEvento rather than StatusPadrao, so the duplicate and registration
    // error outcomes can be told apart here.
    protected StatusEvento status;
    // byte[] is bound to xs:base64Binary by default. The XML therefore travels base64-encoded and
    // is held here as decoded raw bytes.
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
    
    // Returns the stored array itself, so any change the caller makes to it also changes this
    // object.
    public byte[] getXml() {
        return xml;
    }
    
    public void setXml(byte[] value) {
        this.xml = value;
    }

}
