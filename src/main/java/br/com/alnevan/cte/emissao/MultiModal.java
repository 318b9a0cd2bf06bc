/*
 * Modal subtype carrying a cotm string, an IndicadorNegociavel and a SeguroMultimodal, written in
 * that order. It is one of the four subtypes Modal lists in @XmlSeeAlso, which lets it appear
 * wherever a Modal is expected.
 */
package br.com.alnevan.cte.emissao;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "multiModal", propOrder = {
    "cotm",
    "indicadorNegociavel",
    "seguro"
})
public class MultiModal extends Modal {

    // The element is written as upper-case COTM, while the field is lower-case and the accessors
    // are getCOTM/setCOTM, so renaming any of these must keep the XML name.
    @XmlElement(name = "COTM")
    protected String cotm;
    protected IndicadorNegociavel indicadorNegociavel;
    protected SeguroMultimodal seguro;

    public String getCOTM() {
        return cotm;
    }

    public void setCOTM(String value) {
        this.cotm = value;
    }

    public IndicadorNegociavel getIndicadorNegociavel() {
        return indicadorNegociavel;
    }

    public void setIndicadorNegociavel(IndicadorNegociavel value) {
        this.indicadorNegociavel = value;
    }

    public SeguroMultimodal getSeguro() {
        return seguro;
    }

    public void setSeguro(SeguroMultimodal value) {
        this.seguro = value;
    }

}
