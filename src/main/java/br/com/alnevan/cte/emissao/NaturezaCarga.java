/*
 * JAXB bean describing cargo nature: a list of CargaEspecial entries, a dimensao string and a list
 * of ManuseioCarga entries, written in that order. Neither list has a setter, so both are filled
 * through their getters.
 */
package br.com.alnevan.cte.emissao;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "naturezaCarga", propOrder = {
    "cargaEspecial",
    "dimensao",
    "manuseioCarga"
})
public class NaturezaCarga {

    // Null entries in either list are written as elements with xsi:nil="true".
    @XmlElement(nillable = true)
    protected List<CargaEspecial> cargaEspecial;
    protected String dimensao;
    @XmlElement(nillable = true)
    protected List<ManuseioCarga> manuseioCarga;

    // Both list getters create their list on the first call and return the live list, so they
    // never return null and additions made to the result are kept.
    public List<CargaEspecial> getCargaEspecial() {
        if (cargaEspecial == null) {
            cargaEspecial = new ArrayList<CargaEspecial>();
        }
        return this.cargaEspecial;
    }

    public String getDimensao() {
        return dimensao;
    }

    public void setDimensao(String value) {
        this.dimensao = value;
    }

    public List<ManuseioCarga> getManuseioCarga() {
        if (manuseioCarga == null) {
            manuseioCarga = new ArrayList<ManuseioCarga>();
        }
        return this.manuseioCarga;
    }

}
