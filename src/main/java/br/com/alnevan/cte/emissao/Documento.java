/*
 * Abstract base for the documents listed in CTeNormal. It holds an expected date and two lists of
 * cargo and transport units shared by every document kind. Since the class cannot be instantiated,
 * a list of Documento holds subclass instances. JAXB tells them apart by the xsi:type it writes
 * for each entry, so a new kind must be added to @XmlSeeAlso to be marshalled or unmarshalled.
 */
package br.com.alnevan.cte.emissao;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "documento", propOrder = {
    "dataPrevista",
    "unidadesCarga",
    "unidadesTransporte"
})
@XmlSeeAlso({
    // Registers the six concrete document kinds with the JAXB context. This lets an entry declared
    // as Documento be read back as the right subclass.
    DocumentoPapel.class,
    DocumentoNFe.class,
    DocumentoOutro.class,
    DocumentoNF.class,
    DocumentoCTe.class,
    DocumentoDCe.class
})
public abstract class Documento {

    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar dataPrevista;
    @XmlElement(nillable = true)
    protected List<UnidadeCarga> unidadesCarga;
    @XmlElement(nillable = true)
    protected List<UnidadeTransporte> unidadesTransporte;

    public XMLGregorianCalendar getDataPrevista() {
        return dataPrevista;
    }

    public void setDataPrevista(XMLGregorianCalendar value) {
        this.dataPrevista = value;
    }

    // Both list getters store an empty ArrayList on first use and return that same live list
    // afterwards. Callers add units to the list directly, and a null entry becomes a nil element.
    public List<UnidadeCarga> getUnidadesCarga() {
        if (unidadesCarga == null) {
            unidadesCarga = new ArrayList<UnidadeCarga>();
        }
        return this.unidadesCarga;
    }

    public List<UnidadeTransporte> getUnidadesTransporte() {
        if (unidadesTransporte == null) {
            unidadesTransporte = new ArrayList<UnidadeTransporte>();
        }
        return this.unidadesTransporte;
    }

}
