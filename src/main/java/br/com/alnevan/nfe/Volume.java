/*
 * Describes one shipped volume as a JAXB bean: String fields, boxed weights and a count, and a
 * lazily created list of Lacre items. Transportadora holds these in its volume list.
 */
package br.com.alnevan.nfe;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "volume", propOrder = {
    "especie",
    "identificacao",
    "lacres",
    "marca",
    "pesoBruto",
    "pesoLiquido",
    "quantidade"
})
public class Volume {

    protected String especie;
    protected String identificacao;
    // Because of nillable, null items in lacres are written as nil elements.
    @XmlElement(nillable = true)
    protected List<Lacre> lacres;
    protected String marca;
    protected Double pesoBruto;
    protected Double pesoLiquido;
    // A boxed Integer, so null (not set) stays distinct from 0.
    protected Integer quantidade;

    public String getEspecie() {
        return especie;
    }

    public void setEspecie(String value) {
        this.especie = value;
    }

    public String getIdentificacao() {
        return identificacao;
    }

    public void setIdentificacao(String value) {
        this.identificacao = value;
    }

    // There is no setter. The list is created empty on the first call, and the returned field is
    // changed in place, for example getLacres().add(l).
    public List<Lacre> getLacres() {
        if (lacres == null) {
            lacres = new ArrayList<>();
        }
        return this.lacres;
    }

    public String getMarca() {
        return marca;
    }

    public void setMarca(String value) {
        this.marca = value;
    }

    public Double getPesoBruto() {
        return pesoBruto;
    }

    public void setPesoBruto(Double value) {
        this.pesoBruto = value;
    }

    public Double getPesoLiquido() {
        return pesoLiquido;
    }

    public void setPesoLiquido(Double value) {
        this.pesoLiquido = value;
    }

    public Integer getQuantidade() {
        return quantidade;
    }

    public void setQuantidade(Integer value) {
        this.quantidade = value;
    }
}
