package br.com.alnevan.cteos.emissao;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * JAXB maps fields directly, and propOrder fixes element order in the XML: tafRegistro is written
 * before veiculo. Renaming a field changes its element name.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "rodoviario", propOrder = {
    "tafRegistro",
    "veiculo"
})
public class Rodoviario
    extends Modal
{

    protected String tafRegistro;
    protected Veiculo veiculo;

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

}
