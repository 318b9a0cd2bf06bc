package br.com.alnevan.cteos.emissao;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder lists only the fields declared here; they follow the inherited CTeOS elements in that
 * order.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "cTeNormal", propOrder = {
    "informacaoServico",
    "documentoReferenciado",
    "seguro",
    "modal",
    "chaveCteCancelado",
    "fatura",
    "duplicatas"
})
@XmlSeeAlso({
    CTeSubstituto.class
})
public class CTeNormal extends CTeOS {

    protected InformacaoServico informacaoServico;
    // nillable lets a null list element be written as xsi:nil instead of being dropped.
    @XmlElement(nillable = true)
    protected List<DocumentoReferenciado> documentoReferenciado;
    @XmlElement(nillable = true)
    protected List<Seguro> seguro;
    protected Modal modal;
    protected String chaveCteCancelado;
    protected Fatura fatura;
    @XmlElement(nillable = true)
    protected List<Duplicata> duplicatas;

    /**
     * Obtém o valor da propriedade informacaoServico.
     *
     * @return possible object is {@link InformacaoServico }
     *
     */
    public InformacaoServico getInformacaoServico() {
        return informacaoServico;
    }

    /**
     * Define o valor da propriedade informacaoServico.
     *
     * @param value allowed object is {@link InformacaoServico }
     *
     */
    public void setInformacaoServico(InformacaoServico value) {
        this.informacaoServico = value;
    }

    /**
     * Gets the value of the documentoReferenciado property.
     *
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object. This is
     * why there is not a <CODE>set</CODE> method for the documentoReferenciado property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getDocumentoReferenciado().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list {@link DocumentoReferenciado }
     *
     *
     */
    public List<DocumentoReferenciado> getDocumentoReferenciado() {
        // Lazy creation means this getter never returns null; a list that was never touched is
        // marshalled as no elements.
        if (documentoReferenciado == null) {
            documentoReferenciado = new ArrayList<>();
        }
        return this.documentoReferenciado;
    }

    /**
     * Gets the value of the seguro property.
     *
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object. This is
     * why there is not a <CODE>set</CODE> method for the seguro property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getSeguro().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list {@link Seguro }
     *
     *
     */
    public List<Seguro> getSeguro() {
        // Lazy creation; callers can add to the result directly without a null check.
        if (seguro == null) {
            seguro = new ArrayList<>();
        }
        return this.seguro;
    }

    /**
     * Obtém o valor da propriedade modal.
     *
     * @return possible object is {@link Modal }
     *
     */
    public Modal getModal() {
        return modal;
    }

    /**
     * Define o valor da propriedade modal.
     *
     * @param value allowed object is {@link Modal }
     *
     */
    public void setModal(Modal value) {
        this.modal = value;
    }

    /**
     * Obtém o valor da propriedade chaveCteCancelado.
     *
     * @return possible object is {@link String }
     *
     */
    public String getChaveCteCancelado() {
        return chaveCteCancelado;
    }

    /**
     * Define o valor da propriedade chaveCteCancelado.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setChaveCteCancelado(String value) {
        this.chaveCteCancelado = value;
    }

    /**
     * Obtém o valor da propriedade fatura.
     *
     * @return possible object is {@link Fatura }
     *
     */
    public Fatura getFatura() {
        return fatura;
    }

    /**
     * Define o valor da propriedade fatura.
     *
     * @param value allowed object is {@link Fatura }
     *
     */
    public void setFatura(Fatura value) {
        this.fatura = value;
    }

    /**
     * Gets the value of the duplicatas property.
     *
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object. This is
     * why there is not a <CODE>set</CODE> method for the duplicatas property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getDuplicatas().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list {@link Duplicata }
     *
     *
     */
    public List<Duplicata> getDuplicatas() {
        // Lazy creation; the returned list is the stored field, so edits show up in the XML.
        if (duplicatas == null) {
            duplicatas = new ArrayList<>();
        }
        return this.duplicatas;
    }

}
