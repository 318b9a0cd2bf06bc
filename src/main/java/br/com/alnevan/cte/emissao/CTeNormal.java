/*
 * Holds the body of a normal CTe as a JAXB bean. JAXB reads and writes each protected field
 * directly as an XML element, and propOrder fixes the order they are written in. Repeating parts
 * are lists that their getters create on demand and hand out live, so callers fill them by adding
 * to the returned list; these lists have no setters. Single-valued parts use plain getter and
 * setter pairs. @XmlSeeAlso registers CTeSubstituto, so an instance of it can be marshalled and
 * unmarshalled wherever this type is expected.
 */
package br.com.alnevan.cte.emissao;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "cTeNormal", propOrder = {
    "chaveAcessoMultimodal",
    "conteiner",
    "documentos",
    "duplicatas",
    "emitenteDocumentoAnterior",
    "fatura",
    "infoGlobalizado",
    "informacaoCarga",
    "modal",
    "produtoPerigoso",
    "seguroCarga",
    "veiculoNovo"
})
@XmlSeeAlso({
    CTeSubstituto.class
})
public class CTeNormal {

    // nillable=true here and on the other lists means a null entry added to the list is written as
    // an element with xsi:nil="true", not dropped.
    @XmlElement(nillable = true)
    protected List<String> chaveAcessoMultimodal;
    @XmlElement(nillable = true)
    protected List<Conteiner> conteiner;
    @XmlElement(nillable = true)
    protected List<Documento> documentos;
    @XmlElement(nillable = true)
    protected List<Duplicata> duplicatas;
    @XmlElement(nillable = true)
    protected List<EmitenteDocAnterior> emitenteDocumentoAnterior;
    // The singular fields are not nillable and have no default, so when left null their element is
    // left out of the output.
    protected Fatura fatura;
    protected String infoGlobalizado;
    protected InformacaoCarga informacaoCarga;
    protected Modal modal;
    @XmlElement(nillable = true)
    protected List<ProdutoPerigoso> produtoPerigoso;
    @XmlElement(nillable = true)
    protected List<SeguroCarga> seguroCarga;
    @XmlElement(nillable = true)
    protected List<VeiculoNovo> veiculoNovo;

    // Each list getter stores a new ArrayList on first use, so it never returns null and later
    // calls return that same list. A document read without such elements leaves the field null
    // until the getter is first called.
    public List<String> getChaveAcessoMultimodal() {
        if (chaveAcessoMultimodal == null) {
            chaveAcessoMultimodal = new ArrayList<String>();
        }
        return this.chaveAcessoMultimodal;
    }

    public List<Conteiner> getConteiner() {
        if (conteiner == null) {
            conteiner = new ArrayList<Conteiner>();
        }
        return this.conteiner;
    }

    public List<Documento> getDocumentos() {
        if (documentos == null) {
            documentos = new ArrayList<Documento>();
        }
        return this.documentos;
    }

    public List<Duplicata> getDuplicatas() {
        if (duplicatas == null) {
            duplicatas = new ArrayList<Duplicata>();
        }
        return this.duplicatas;
    }

    public List<EmitenteDocAnterior> getEmitenteDocumentoAnterior() {
        if (emitenteDocumentoAnterior == null) {
            emitenteDocumentoAnterior = new ArrayList<EmitenteDocAnterior>();
        }
        return this.emitenteDocumentoAnterior;
    }

    // The setters store the given reference as is, and passing null removes the element from later
    // output.
    public Fatura getFatura() {
        return fatura;
    }

    public void setFatura(Fatura value) {
        this.fatura = value;
    }

    public String getInfoGlobalizado() {
        return infoGlobalizado;
    }

    public void setInfoGlobalizado(String value) {
        this.infoGlobalizado = value;
    }

    public InformacaoCarga getInformacaoCarga() {
        return informacaoCarga;
    }

    public void setInformacaoCarga(InformacaoCarga value) {
        this.informacaoCarga = value;
    }

    public Modal getModal() {
        return modal;
    }

    public void setModal(Modal value) {
        this.modal = value;
    }

    public List<ProdutoPerigoso> getProdutoPerigoso() {
        if (produtoPerigoso == null) {
            produtoPerigoso = new ArrayList<ProdutoPerigoso>();
        }
        return this.produtoPerigoso;
    }

    public List<SeguroCarga> getSeguroCarga() {
        if (seguroCarga == null) {
            seguroCarga = new ArrayList<SeguroCarga>();
        }
        return this.seguroCarga;
    }

    public List<VeiculoNovo> getVeiculoNovo() {
        if (veiculoNovo == null) {
            veiculoNovo = new ArrayList<VeiculoNovo>();
        }
        return this.veiculoNovo;
    }

}
