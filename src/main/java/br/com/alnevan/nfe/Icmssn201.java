/*
 * Holds ST and credit values for this Icmssn variant as JAXB-mapped fields with no logic. Each
 * setter stores its argument and each getter returns it. Marshalling writes the non-null fields
 * after origemMercadoria, in propOrder order. Unlike Icmssn202, this class keeps aliquota,
 * percentualAliquota and valorCreditoICMS, and it has no aliquotaST field.
 */
package br.com.alnevan.nfe;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder must list exactly the fields declared in this class. Adding a field without adding its
 * name here makes JAXBContext creation fail.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "icmssn201", propOrder = {
        "aliquota",
        "modalidadeBCST",
        "percentualAliquota",
        "percentualFCPST",
        "percentualMargem",
        "percentualReducaoBCST",
        "valorBCST",
        "valorBaseFCPST",
        "valorCreditoICMS",
        "valorFCPST",
        "valorST"
})
public class Icmssn201 extends Icmssn {

    // aliquota and percentualAliquota are separate fields. Nothing here links them or checks one
    // against the other.
    protected Double aliquota;
    protected ModalidadeBCICMSST modalidadeBCST;
    protected Double percentualAliquota;
    protected Double percentualFCPST;
    protected Double percentualMargem;
    protected Double percentualReducaoBCST;
    // valorBCST, valorBaseFCPST, valorFCPST and valorST are kept as supplied. This class never
    // computes them from the percentual or margem fields.
    protected Double valorBCST;
    protected Double valorBaseFCPST;
    protected Double valorCreditoICMS;
    protected Double valorFCPST;
    protected Double valorST;

    // A field never set, or missing from parsed XML, is returned as null. Unboxing it without a
    // check throws NullPointerException.
    public Double getAliquota() {
        return aliquota;
    }

    public void setAliquota(Double value) {
        this.aliquota = value;
    }

    public ModalidadeBCICMSST getModalidadeBCST() {
        return modalidadeBCST;
    }

    public void setModalidadeBCST(ModalidadeBCICMSST value) {
        this.modalidadeBCST = value;
    }

    public Double getPercentualAliquota() {
        return percentualAliquota;
    }

    public void setPercentualAliquota(Double value) {
        this.percentualAliquota = value;
    }

    public Double getPercentualFCPST() {
        return percentualFCPST;
    }

    public void setPercentualFCPST(Double value) {
        this.percentualFCPST = value;
    }

    public Double getPercentualMargem() {
        return percentualMargem;
    }

    public void setPercentualMargem(Double value) {
        this.percentualMargem = value;
    }

    public Double getPercentualReducaoBCST() {
        return percentualReducaoBCST;
    }

    public void setPercentualReducaoBCST(Double value) {
        this.percentualReducaoBCST = value;
    }

    public Double getValorBCST() {
        return valorBCST;
    }

    public void setValorBCST(Double value) {
        this.valorBCST = value;
    }

    public Double getValorBaseFCPST() {
        return valorBaseFCPST;
    }

    public void setValorBaseFCPST(Double value) {
        this.valorBaseFCPST = value;
    }

    public Double getValorCreditoICMS() {
        return valorCreditoICMS;
    }

    public void setValorCreditoICMS(Double value) {
        this.valorCreditoICMS = value;
    }

    public Double getValorFCPST() {
        return valorFCPST;
    }

    public void setValorFCPST(Double value) {
        this.valorFCPST = value;
    }

    public Double getValorST() {
        return valorST;
    }

    // Like every setter here, setValorST accepts null, which drops the element from the next
    // marshalled output.
    public void setValorST(Double value) {
        this.valorST = value;
    }

}
