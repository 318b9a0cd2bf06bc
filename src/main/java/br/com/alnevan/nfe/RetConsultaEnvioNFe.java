/*
 * Carries one retConsultaEnvioNFe response as a JAXB-bound bean. It has the same layout as
 * RetCancelamentoNFe, except that it holds an authorization date and an id in place of a
 * cancellation date and raw XML, and its status is a StatusConsultaEnvio. JAXB writes the fields
 * directly while unmarshalling, and the setters and getters only store and return values
 * unchanged.
 */
package br.com.alnevan.nfe;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * With field access JAXB ignores the accessors. propOrder must name every bound field, and it
 * fixes the alphabetical element order, so id comes between dataAutorizacao and msg.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "retConsultaEnvioNFe", propOrder = {
        "ambienteSistema",
        "chaveAcesso",
        "cnpjEmitente",
        "dataAutorizacao",
        "id",
        "msg",
        "nrDocumento",
        "nrDocumentoReferente",
        "nrMsg",
        "nrProtocolo",
        "nrSerie",
        "status"
})
public class RetConsultaEnvioNFe {

    protected AmbienteSistema ambienteSistema;
    protected String chaveAcesso;
    protected String cnpjEmitente;
    // Mapped to xs:dateTime, and null when the response has no such element.
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar dataAutorizacao;
    protected String id;
    protected String msg;
    protected String nrDocumento;
    protected String nrDocumentoReferente;
    // An int defaulting to 0, so a missing element cannot be told from an explicit 0.
    protected int nrMsg;
    protected String nrProtocolo;
    // Limited to the short range of -32768 to 32767, and 0 when absent.
    protected short nrSerie;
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

    public String getNrProtocolo() {
        return nrProtocolo;
    }

    public void setNrProtocolo(String value) {
        this.nrProtocolo = value;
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
