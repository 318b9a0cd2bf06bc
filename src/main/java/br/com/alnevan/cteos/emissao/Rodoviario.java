/*
 * JAXB-bound holder for the road-transport details of a request. It is a subtype of Modal, its
 * four fields are read and written directly, and they are emitted as XML elements in propOrder
 * order.
 */
package br.com.alnevan.cteos.emissao;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * FIELD access makes JAXB bind the protected fields rather than the accessors, so each field name
 * is also its XML element name and must match its propOrder entry.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "rodoviario", propOrder = {
    "tafRegistro",
    "veiculo",
    "tipoFretamento",
    "dataViagem"
})
public class Rodoviario
    extends Modal
{

    protected String tafRegistro;
    protected Veiculo veiculo;
    protected TipoFretamento tipoFretamento;
    // Marshalled as xsd:dateTime; any fields left undefined on the calendar are left out of the
    // text.
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar dataViagem;

    public String getTafRegistro() {
        return tafRegistro;
    }

    public void setTafRegistro(String value) {
        this.tafRegistro = value;
    }

    public Veiculo getVeiculo() {
        return veiculo;
    }

    public void setVeiculo(Veiculo value) {
        this.veiculo = value;
    }

    public TipoFretamento getTipoFretamento() {
        return tipoFretamento;
    }

    public void setTipoFretamento(TipoFretamento value) {
        this.tipoFretamento = value;
    }

    public XMLGregorianCalendar getDataViagem() {
        return dataViagem;
    }

    public void setDataViagem(XMLGregorianCalendar value) {
        this.dataViagem = value;
    }

}
