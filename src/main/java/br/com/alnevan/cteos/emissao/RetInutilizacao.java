/*
 * JAXB binding for the retInutilizacao result, written as eleven elements in the order that
 * propOrder fixes. Each accessor stores or returns its value unchanged. Six of the fields are
 * primitives, ano, nrFinal, nrIni, nrMsg and nrSerie, so they read 0 when their elements are
 * missing and are always written on marshalling. The remaining references stay null when absent.
 */
package br.com.alnevan.cteos.emissao;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "retInutilizacao", propOrder = {
    "ambienteSistema",
    "ano",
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
    // ano is a primitive int, so a missing year comes back as 0, not null.
    protected int ano;
    protected String cnpjEmitente;
    // dataInutilizacao is bound to xs:dateTime, so both date and time are kept along with any time
    // zone the value carries.
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar dataInutilizacao;
    protected String msg;
    // nrFinal and nrIni are plain ints stored as given; nothing here checks one against the other,
    // so a range like nrIni 10 with nrFinal 5 is kept unchanged.
    protected int nrFinal;
    protected int nrIni;
    // nrMsg is a primitive int, so it is always written, as 0 if it was never set.
    protected int nrMsg;
    protected String nrProtocolo;
    // nrSerie is a primitive short, limited to -32768 to 32767 and 0 by default, unlike the
    // nullable Short in RetEnvioCTeOS.
    protected short nrSerie;
    protected StatusInutilizacao status;

    public AmbienteSistema getAmbienteSistema() {
        return ambienteSistema;
    }

    public void setAmbienteSistema(AmbienteSistema value) {
        this.ambienteSistema = value;
    }

    public int getAno() {
        return ano;
    }

    public void setAno(int value) {
        this.ano = value;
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
