/*
 * Describes one GTV for the infoGTV XML type: issue date, document numbering, vehicle plate,
 * sender, recipient, a list of kind-and-amount entries and a load quantity. RegistrarGtv carries a
 * list of these, and JAXB reads and writes the fields directly in propOrder order.
 */
package br.com.alnevan.cteos.evento;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * A new field must also be added to propOrder, or creating the JAXB context fails with an
 * annotation error. The entries are field names, so qCarga here matches the field and not the
 * getter's spelling.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "infoGTV", propOrder = {
    "dataEmissao",
    "destinatario",
    "identificador",
    "infoEspecie",
    "nrDocumento",
    "numeroDv",
    "placa",
    "remetente",
    "rntrc",
    "serie",
    "subserie",
    "uf",
    "qCarga"
})
public class InfoGTV {

    // Mapped to xs:dateTime and kept as the calendar JAXB produces, so no conversion to another
    // date type happens in this class.
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar dataEmissao;
    protected DestinatarioGTV destinatario;
    protected String identificador;
    // With nillable set, a null entry inside the list is written as an empty element marked
    // xsi:nil instead of being dropped.
    @XmlElement(nillable = true)
    protected List<InfoEspecie> infoEspecie;
    protected String nrDocumento;
    protected String numeroDv;
    protected String placa;
    protected RemetenteGTV remetente;
    protected String rntrc;
    protected String serie;
    protected String subserie;
    protected String uf;
    // A boxed Double that is null when unset. The element name qCarga comes from the field, while
    // the accessors are spelled QCarga.
    protected Double qCarga;

    public XMLGregorianCalendar getDataEmissao() {
        return dataEmissao;
    }

    public void setDataEmissao(XMLGregorianCalendar value) {
        this.dataEmissao = value;
    }

    public DestinatarioGTV getDestinatario() {
        return destinatario;
    }

    public void setDestinatario(DestinatarioGTV value) {
        this.destinatario = value;
    }

    public String getIdentificador() {
        return identificador;
    }

    public void setIdentificador(String value) {
        this.identificador = value;
    }

    // Creates the list on first call and returns the live list, not a copy. There is no setter, so
    // callers add entries to the returned list, and JAXB fills it the same way when reading.
    public List<InfoEspecie> getInfoEspecie() {
        if (infoEspecie == null) {
            infoEspecie = new ArrayList<InfoEspecie>();
        }
        return this.infoEspecie;
    }

    public String getNrDocumento() {
        return nrDocumento;
    }

    public void setNrDocumento(String value) {
        this.nrDocumento = value;
    }

    public String getNumeroDv() {
        return numeroDv;
    }

    public void setNumeroDv(String value) {
        this.numeroDv = value;
    }

    public String getPlaca() {
        return placa;
    }

    public void setPlaca(String value) {
        this.placa = value;
    }

    public RemetenteGTV getRemetente() {
        return remetente;
    }

    public void setRemetente(RemetenteGTV value) {
        this.remetente = value;
    }

    public String getRntrc() {
        return rntrc;
    }

    public void setRntrc(String value) {
        this.rntrc = value;
    }

    public String getSerie() {
        return serie;
    }

    public void setSerie(String value) {
        this.serie = value;
    }

    public String getSubserie() {
        return subserie;
    }

    public void setSubserie(String value) {
        this.subserie = value;
    }

    public String getUf() {
        return uf;
    }

    public void setUf(String value) {
        this.uf = value;
    }

    public Double getQCarga() {
        return qCarga;
    }

    public void setQCarga(Double value) {
        this.qCarga = value;
    }

}
