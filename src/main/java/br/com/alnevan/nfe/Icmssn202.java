/*
 * Holds the ST values for this Icmssn variant as plain JAXB-mapped Double and enum fields.
 * Marshalling writes each non-null field after origemMercadoria, in propOrder order. Compared with
 * Icmssn201, it uses aliquotaST and has no aliquota, percentualAliquota or valorCreditoICMS field.
 */
package br.com.alnevan.nfe;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder must match the declared fields one for one, or JAXBContext creation fails. XmlSeeAlso
 * registers Icmssn203, which inherits all of these fields.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "icmssn202", propOrder = {
        "aliquotaST",
        "modalidadeBCST",
        "percentualFCPST",
        "percentualMargem",
        "percentualReducaoBCST",
        "valorBCST",
        "valorBaseFCPST",
        "valorFCPST",
        "valorST"
})
@XmlSeeAlso({
        Icmssn203.class
})
public class Icmssn202 extends Icmssn {

    // aliquotaST, like every field here, is a boxed Double, so null stands for a value that was
    // never set, and JAXB omits it.
    protected Double aliquotaST;
    protected ModalidadeBCICMSST modalidadeBCST;
    protected Double percentualFCPST;
    protected Double percentualMargem;
    protected Double percentualReducaoBCST;
    // The four ST and FCPST amounts are stored as given. Nothing here derives them from the
    // percentual or margem fields.
    protected Double valorBCST;
    protected Double valorBaseFCPST;
    protected Double valorFCPST;
    protected Double valorST;

    public Double getAliquotaST() {
        return aliquotaST;
    }

    public void setAliquotaST(Double value) {
        this.aliquotaST = value;
    }

    public ModalidadeBCICMSST getModalidadeBCST() {
        return modalidadeBCST;
    }

    public void setModalidadeBCST(ModalidadeBCICMSST value) {
        this.modalidadeBCST = value;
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

    public Double getValorFCPST() {
        return valorFCPST;
    }

    public void setValorFCPST(Double value) {
        this.valorFCPST = value;
    }

    public Double getValorST() {
        return valorST;
    }

    // Accepts null, which removes the element from the next marshalled output, and performs no
    // range check.
    public void setValorST(Double value) {
        this.valorST = value;
    }

}
