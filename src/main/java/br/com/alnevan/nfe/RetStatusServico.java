/*
 * Holds one retStatusServico response as a JAXB-bound bean. It carries the environment, the
 * emitter's identifiers, a timestamp, a message, a StatusServico status and tempoMedio. JAXB sets
 * the fields directly, and the accessors only store and return values with no checks. Every field
 * is a reference type, so each one stays null when its element is missing.
 */
package br.com.alnevan.nfe;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Field access plus this propOrder fixes the element sequence, and each bound field must be listed
 * here.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "retStatusServico", propOrder = {
    "ambienteSistema",
    "cnpjEmitente",
    "data",
    "ieEmitente",
    "msg",
    "status",
    "tempoMedio"
})
public class RetStatusServico {

    protected AmbienteSistema ambienteSistema;
    protected String cnpjEmitente;
    // Mapped to xs:dateTime; the element is named data after the field.
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar data;
    protected String ieEmitente;
    protected String msg;
    protected StatusServico status;
    // Kept as a String exactly as received; nothing here parses it into a number or duration.
    protected String tempoMedio;

    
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

    public XMLGregorianCalendar getData() {
        return data;
    }

    public void setData(XMLGregorianCalendar value) {
        this.data = value;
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

    public StatusServico getStatus() {
        return status;
    }

    public void setStatus(StatusServico value) {
        this.status = value;
    }

    public String getTempoMedio() {
        return tempoMedio;
    }

    public void setTempoMedio(String value) {
        this.tempoMedio = value;
    }

}
