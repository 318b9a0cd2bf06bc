/*
 * Describes a carrier as a JAXB bean: String fields, a ModalidadeFrete field, single references to
 * a VeiculoTransporte and a RetencaoTransporte, and lists of Reboque and Volume. Scalar fields
 * have plain getters and setters. The two list fields have only getters, which create an empty
 * list on the first call, so callers add items to the returned list. JAXB binds the fields
 * directly in propOrder order.
 */
package br.com.alnevan.nfe;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "transportadora", propOrder = {
    "balsa",
    "email",
    "endereco",
    "modalidadeFrete",
    "municipio",
    "nrCnpjCpf",
    "nrIe",
    "razaoSocial",
    "reboques",
    "retencao",
    "uf",
    "vagao",
    "veiculoTransporte",
    "volume"
})
public class Transportadora {

    protected String balsa;
    protected String email;
    protected String endereco;
    protected ModalidadeFrete modalidadeFrete;
    protected String municipio;
    // Kept as a String, so JAXB writes the text exactly as set, with no format or digit check
    // here; the same goes for nrIe.
    protected String nrCnpjCpf;
    protected String nrIe;
    protected String razaoSocial;
    // With nillable set on a list, a null item added to the list is written as an element marked
    // xsi:nil instead of being skipped.
    @XmlElement(nillable = true)
    protected List<Reboque> reboques;
    protected RetencaoTransporte retencao;
    protected String uf;
    protected String vagao;
    protected VeiculoTransporte veiculoTransporte;
    @XmlElement(nillable = true)
    protected List<Volume> volume;

    public String getBalsa() {
        return balsa;
    }

    public void setBalsa(String value) {
        this.balsa = value;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String value) {
        this.email = value;
    }

    public String getEndereco() {
        return endereco;
    }

    public void setEndereco(String value) {
        this.endereco = value;
    }

    public ModalidadeFrete getModalidadeFrete() {
        return modalidadeFrete;
    }

    public void setModalidadeFrete(ModalidadeFrete value) {
        this.modalidadeFrete = value;
    }

    public String getMunicipio() {
        return municipio;
    }

    public void setMunicipio(String value) {
        this.municipio = value;
    }

    public String getNrCnpjCpf() {
        return nrCnpjCpf;
    }

    public void setNrCnpjCpf(String value) {
        this.nrCnpjCpf = value;
    }

    public String getNrIe() {
        return nrIe;
    }

    public void setNrIe(String value) {
        this.nrIe = value;
    }

    public String getRazaoSocial() {
        return razaoSocial;
    }

    public void setRazaoSocial(String value) {
        this.razaoSocial = value;
    }

    // Creates the list on the first call and returns the field itself, so additions and removals
    // through the result change this carrier. There is no setter, and an empty list writes no
    // reboques elements.
    public List<Reboque> getReboques() {
        if (reboques == null) {
            reboques = new ArrayList<>();
        }
        return this.reboques;
    }

    public RetencaoTransporte getRetencao() {
        return retencao;
    }

    public void setRetencao(RetencaoTransporte value) {
        this.retencao = value;
    }

    public String getUf() {
        return uf;
    }

    public void setUf(String value) {
        this.uf = value;
    }

    public String getVagao() {
        return vagao;
    }

    public void setVagao(String value) {
        this.vagao = value;
    }

    public VeiculoTransporte getVeiculoTransporte() {
        return veiculoTransporte;
    }

    public void setVeiculoTransporte(VeiculoTransporte value) {
        this.veiculoTransporte = value;
    }

    // Same lazy pattern as getReboques; one call leaves an empty list behind, which marshals the
    // same as null.
    public List<Volume> getVolume() {
        if (volume == null) {
            volume = new ArrayList<>();
        }
        return this.volume;
    }
}
