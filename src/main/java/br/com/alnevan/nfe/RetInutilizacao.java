/*
 * Holds one retInutilizacao response describing a numbered range, nrIni to nrFinal, within a
 * series, together with the protocol, date, message and StatusInutilizacao status. JAXB binds the
 * fields directly while unmarshalling, and the accessors store and return values unchanged. The
 * numeric fields are primitives, so any of them that is absent from the XML reads as 0.
 */
package br.com.alnevan.nfe;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * propOrder is alphabetical, so nrFinal is written before nrIni. A field left out of this list
 * makes JAXB reject the class.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "retInutilizacao", propOrder = {
    "ambienteSistema",
    "cnpjEmitente",
    "dataInutilizacao",
    "msg",
    "nrFinal",
    "nrIni",
    "nrMsg",
    "nrProtocolo",
    "nrSerie",
    "status"
})
public class RetInutilizacao {

    protected AmbienteSistema ambienteSistema;
    protected String cnpjEmitente;
    // Bound as xs:dateTime, and null if missing.
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar dataInutilizacao;
    protected String msg;
    // The setters accept any int for both ends, so a range with nrIni greater than nrFinal is kept
    // exactly as given. For example, nrIni 10 and nrFinal 5 are stored as is.
    protected int nrFinal;
    protected int nrIni;
    // Reads 0 when the message number is absent.
    protected int nrMsg;
    protected String nrProtocolo;
    // Restricted to the short range, and 0 when absent.
    protected short nrSerie;
    protected StatusInutilizacao status;

    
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

    public XMLGregorianCalendar getDataInutilizacao() {
        return dataInutilizacao;
    }

    public void setDataInutilizacao(XMLGregorianCalendar value) {
        this.dataInutilizacao = value;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String value) {
        this.msg = value;
    }

    public int getNrFinal() {
        return nrFinal;
    }

    public void setNrFinal(int value) {
        this.nrFinal = value;
    }

    public int getNrIni() {
        return nrIni;
    }

    public void setNrIni(int value) {
        this.nrIni = value;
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

    public StatusInutilizacao getStatus() {
        return status;
    }

    public void setStatus(StatusInutilizacao value) {
        this.status = value;
    }

}
