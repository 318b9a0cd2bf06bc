/*
 * Holds three String fields for a transport vehicle, bound by JAXB field access and written in
 * propOrder order; Transportadora references one instance through veiculoTransporte.
 */
package br.com.alnevan.nfe;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "veiculoTransporte", propOrder = {
    "nrRNTC",
    "placaVeiculo",
    "ufVeiculo"
})
public class VeiculoTransporte {

    protected String nrRNTC;
    protected String placaVeiculo;
    // Free text, with no length or format check done here.
    protected String ufVeiculo;

    public String getNrRNTC() {
        return nrRNTC;
    }

    public void setNrRNTC(String value) {
        this.nrRNTC = value;
    }

    public String getPlacaVeiculo() {
        return placaVeiculo;
    }

    public void setPlacaVeiculo(String value) {
        this.placaVeiculo = value;
    }

    public String getUfVeiculo() {
        return ufVeiculo;
    }

    public void setUfVeiculo(String value) {
        this.ufVeiculo = value;
    }
}
