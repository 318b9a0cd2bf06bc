/*
 * Holds vehicle details for JAXB binding. Fields are read directly, and a Proprietario object is
 * nested as a child element between placa and ufLicencidado.
 */
package br.com.alnevan.cteos.emissao;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Under FIELD access the element names come straight from the field names, so renaming
 * ufLicencidado or any other field changes the XML that is produced.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "veiculo", propOrder = {
    "nrRenavan",
    "placa",
    "proprietario",
    "ufLicencidado"
})
public class Veiculo {

    protected String nrRenavan;
    protected String placa;
    // Marshalled as a nested element; if null, the element is omitted entirely.
    protected Proprietario proprietario;
    protected String ufLicencidado;

    public String getNrRenavan() {
        return nrRenavan;
    }

    public void setNrRenavan(String value) {
        this.nrRenavan = value;
    }

    public String getPlaca() {
        return placa;
    }

    public void setPlaca(String value) {
        this.placa = value;
    }

    public Proprietario getProprietario() {
        return proprietario;
    }

    public void setProprietario(Proprietario value) {
        this.proprietario = value;
    }

    public String getUfLicencidado() {
        return ufLicencidado;
    }

    public void setUfLicencidado(String value) {
        this.ufLicencidado = value;
    }

}
