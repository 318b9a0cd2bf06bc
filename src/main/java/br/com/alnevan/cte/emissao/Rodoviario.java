/*
 * Describes the road data of a CT-e as a Modal subclass bound to XML by JAXB through its fields.
 * The five list fields have getters but no setters. Each getter creates an empty ArrayList on its
 * first call and returns that live list, so callers fill it by adding to the returned list, and
 * later calls return the same list.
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
@XmlType(name = "rodoviario", propOrder = {
	"ciot",
	"dataPrevista",
	"lacres",
	"lotacao",
	"motoristas",
	"nrRNTRC",
	"ordemColeta",
	"valePedagio",
	"veiculos"
})
public class Rodoviario extends Modal {

    // The field is named ciot, but its XML element is CIOT and its accessors are getCIOT and
    // setCIOT. propOrder still refers to it by the field name.
    @XmlElement(name = "CIOT")
    protected String ciot;
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar dataPrevista;
    // nillable lets null entries in the list be written as elements marked xsi:nil instead of
    // being dropped. The other four lists are marked the same way.
    @XmlElement(nillable = true)
    protected List<Lacre> lacres;
    protected EscolhaSN lotacao;
    @XmlElement(nillable = true)
    protected List<Motorista> motoristas;
    protected String nrRNTRC;
    @XmlElement(nillable = true)
    protected List<OrdemColeta> ordemColeta;
    @XmlElement(nillable = true)
    protected List<ValePedagio> valePedagio;
    @XmlElement(nillable = true)
    protected List<Veiculo> veiculos;

    public String getCIOT() {
	return ciot;
    }

    public void setCIOT(String value) {
	this.ciot = value;
    }

    public XMLGregorianCalendar getDataPrevista() {
	return dataPrevista;
    }

    public void setDataPrevista(XMLGregorianCalendar value) {
	this.dataPrevista = value;
    }

    public List<Lacre> getLacres() {
	// The lazy creation means that an object unmarshalled without any lacres elements still yields
	// an empty list from this getter, never null.
	if (lacres == null) {
	    lacres = new ArrayList<Lacre>();
	}
	return this.lacres;
    }

    public EscolhaSN getLotacao() {
	return lotacao;
    }

    public void setLotacao(EscolhaSN value) {
	this.lotacao = value;
    }

    public List<Motorista> getMotoristas() {
	if (motoristas == null) {
	    motoristas = new ArrayList<Motorista>();
	}
	return this.motoristas;
    }

    public String getNrRNTRC() {
	return nrRNTRC;
    }

    public void setNrRNTRC(String value) {
	this.nrRNTRC = value;
    }

    public List<OrdemColeta> getOrdemColeta() {
	if (ordemColeta == null) {
	    ordemColeta = new ArrayList<OrdemColeta>();
	}
	return this.ordemColeta;
    }

    public List<ValePedagio> getValePedagio() {
	if (valePedagio == null) {
	    valePedagio = new ArrayList<ValePedagio>();
	}
	return this.valePedagio;
    }

    public List<Veiculo> getVeiculos() {
	if (veiculos == null) {
	    veiculos = new ArrayList<Veiculo>();
	}
	return this.veiculos;
    }

}
