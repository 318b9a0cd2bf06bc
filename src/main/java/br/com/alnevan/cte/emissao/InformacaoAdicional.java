/*
 * JAXB bean grouping additional data: five strings, nested Entrega and FluxoCarga objects, and a
 * polymorphic list of Info entries. Fields are bound directly, so the getters and setters play no
 * part in the XML, and elements are written in the alphabetical propOrder. A null single-valued
 * field is left out of the output.
 */
package br.com.alnevan.cte.emissao;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "informacaoAdicional", propOrder = {
    "caracteristicaServico",
    "caracteristicaTransporte",
    "destinoCalc",
    "entrega",
    "fluxoCarga",
    "informacaoComplementar",
    "origemCalc"
})
public class InformacaoAdicional {

    protected String caracteristicaServico;
    protected String caracteristicaTransporte;
    protected String destinoCalc;
    protected Entrega entrega;
    protected FluxoCarga fluxoCarga;
    // Entries may be InfoContribuinte or InfoFisco, marked with xsi:type; a null entry in the list
    // is written as an element with xsi:nil="true".
    @XmlElement(nillable = true)
    protected List<Info> informacaoComplementar;
    protected String origemCalc;

    public String getCaracteristicaServico() {
        return caracteristicaServico;
    }

    public void setCaracteristicaServico(String value) {
        this.caracteristicaServico = value;
    }

    public String getCaracteristicaTransporte() {
        return caracteristicaTransporte;
    }

    public void setCaracteristicaTransporte(String value) {
        this.caracteristicaTransporte = value;
    }

    public String getDestinoCalc() {
        return destinoCalc;
    }

    public void setDestinoCalc(String value) {
        this.destinoCalc = value;
    }

    public Entrega getEntrega() {
        return entrega;
    }

    public void setEntrega(Entrega value) {
        this.entrega = value;
    }

    public FluxoCarga getFluxoCarga() {
        return fluxoCarga;
    }

    public void setFluxoCarga(FluxoCarga value) {
        this.fluxoCarga = value;
    }

    // Creates the list on the first call and returns the live list, so this never returns null.
    // With no setter, callers add or remove entries on the returned list, and unmarshalled entries
    // land in the same field.
    public List<Info> getInformacaoComplementar() {
        if (informacaoComplementar == null) {
            informacaoComplementar = new ArrayList<Info>();
        }
        return this.informacaoComplementar;
    }

    public String getOrigemCalc() {
        return origemCalc;
    }

    public void setOrigemCalc(String value) {
        this.origemCalc = value;
    }

}
