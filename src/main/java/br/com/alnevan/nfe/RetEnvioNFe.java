/*
 * Holds one retEnvioNFe response as a JAXB-bound bean that JAXB fills field by field and the
 * caller reads back through plain getters. It is smaller than the query and cancellation results:
 * it has no access key, no date, no message number and no protocol. Its status is a StatusEnvio,
 * and every setter stores its argument unchanged.
 */
package br.com.alnevan.nfe;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * JAXB binds these fields directly and emits them in this alphabetical order, and every bound
 * field has to be listed here.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "retEnvioNFe", propOrder = {
    "ambienteSistema",
    "cnpjEmitente",
    "id",
    "msg",
    "nrDocumento",
    "nrDocumentoReferente",
    "nrSerie",
    "status"
})
public class RetEnvioNFe {

    protected AmbienteSistema ambienteSistema;
    protected String cnpjEmitente;
    protected String id;
    protected String msg;
    protected String nrDocumento;
    protected String nrDocumentoReferente;
    // A primitive short, so an absent element reads as 0 and any value must lie between -32768 and
    // 32767.
    protected short nrSerie;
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

    public String getNrDocumentoReferente() {
        return nrDocumentoReferente;
    }

    public void setNrDocumentoReferente(String value) {
        this.nrDocumentoReferente = value;
    }

    public short getNrSerie() {
        return nrSerie;
    }

    public void setNrSerie(short value) {
        this.nrSerie = value;
    }

    public StatusEnvio getStatus() {
        return status;
    }

    public void setStatus(StatusEnvio value) {
        this.status = value;
    }

}
