/*
 * Holds one cancellation response as a JAXB-bound bean. JAXB fills it by unmarshalling, and the
 * caller reads it through the getters. Each setter stores its argument unchanged and each getter
 * returns the field as stored, with no checks or conversion. The status is typed by
 * StatusCancelamento, and the raw XML travels alongside the parsed fields.
 */
package br.com.alnevan.nfe;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Field access makes JAXB bind the protected fields directly, so the accessors play no part in
 * marshalling. propOrder fixes the child element order to this alphabetical list, and any added or
 * renamed field must also appear here or JAXB rejects the mapping.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "retCancelamentoNFe", propOrder = {
        "ambienteSistema",
        "chaveAcesso",
        "cnpjEmitente",
        "dataCancelamento",
        "msg",
        "nrDocumento",
        "nrDocumentoReferente",
        "nrMsg",
        "nrProtocolo",
        "nrSerie",
        "status",
        "xml"
})
public class RetCancelamentoNFe {

    protected AmbienteSistema ambienteSistema;
    protected String chaveAcesso;
    protected String cnpjEmitente;
    // Bound as xs:dateTime, and left null when the element is absent.
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar dataCancelamento;
    protected String msg;
    protected String nrDocumento;
    protected String nrDocumentoReferente;
    // A primitive, so an absent element leaves 0 and a zero sent in the XML looks the same.
    protected int nrMsg;
    protected String nrProtocolo;
    // A short holds only -32768 to 32767, so the series number must fit in 16 bits.
    protected short nrSerie;
    protected StatusCancelamento status;
    // Raw bytes, which JAXB's default mapping for byte[] writes as base64 text.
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

    public StatusCancelamento getStatus() {
        return status;
    }

    public void setStatus(StatusCancelamento value) {
        this.status = value;
    }

    // Returns the stored array itself, so caller and object share it and writes through either
    // side show in both.
    public byte[] getXml() {
        return xml;
    }

    public void setXml(byte[] value) {
        this.xml = value;
    }

}
