/*
 * Describes one container: an expected date, its list of Lacre seals and a container number. JAXB
 * binds the fields directly in the order dataPrevista, lacres, nrContainer.
 */
package br.com.alnevan.cte.emissao;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "conteiner", propOrder = {
    "dataPrevista",
    "lacres",
    "nrContainer"
})
public class Conteiner {

    // Written as xsd:dateTime; null leaves the element out.
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar dataPrevista;
    @XmlElement(nillable = true)
    protected List<Lacre> lacres;
    protected String nrContainer;

    public XMLGregorianCalendar getDataPrevista() {
        return dataPrevista;
    }

    public void setDataPrevista(XMLGregorianCalendar value) {
        this.dataPrevista = value;
    }

    // Creates and stores an empty list on first call, so it never returns null. Seals are added to
    // the returned list, since there is no setter; a null entry is written as a nil element.
    public List<Lacre> getLacres() {
        if (lacres == null) {
            lacres = new ArrayList<Lacre>();
        }
        return this.lacres;
    }

    public String getNrContainer() {
        return nrContainer;
    }

    public void setNrContainer(String value) {
        this.nrContainer = value;
    }

}
