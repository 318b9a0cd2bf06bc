/*
 * Holds the widest field set of the Icmssn variants shown, as JAXB-mapped fields with no logic. It
 * combines own base and aliquota values with ST and FCPST values and a credit amount. Each setter
 * stores its argument and each getter returns it, so consistency between bases, percentages and
 * amounts rests with the caller. Marshalling writes the non-null fields after origemMercadoria, in
 * the order given by propOrder.
 */
package br.com.alnevan.nfe;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder must name each of the sixteen declared fields exactly once. A missing or extra entry
 * makes JAXBContext creation fail.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "icmssn900", propOrder = {
        "aliquota",
        "aliquotaST",
        "baseCalculo",
        "modalidadeBC",
        "modalidadeBCST",
        "percentualAliquota",
        "percentualFCPST",
        "percentualMargem",
        "percentualReducaoBC",
        "percentualReducaoBCST",
        "valor",
        "valorBCST",
        "valorBaseFCPST",
        "valorCredito",
        "valorFCPST",
        "valorST"
})
public class Icmssn900 extends Icmssn {

    // aliquota, aliquotaST and percentualAliquota are three independent fields. Nothing here ties
    // them together.
    protected Double aliquota;
    protected Double aliquotaST;
    protected Double baseCalculo;
    // modalidadeBC and modalidadeBCST use different enum types, so a value of one cannot be
    // assigned to the other.
    protected ModalidadeBCICMS modalidadeBC;
    protected ModalidadeBCICMSST modalidadeBCST;
    protected Double percentualAliquota;
    protected Double percentualFCPST;
    protected Double percentualMargem;
    protected Double percentualReducaoBC;
    protected Double percentualReducaoBCST;
    // valor and baseCalculo are stored as supplied. valor is never computed from baseCalculo and
    // aliquota in this class.
    protected Double valor;
    protected Double valorBCST;
    protected Double valorBaseFCPST;
    // This field is named valorCredito, not valorCreditoICMS as in Icmssn101 and Icmssn201. Both
    // the getter name and the XML element name therefore differ from those classes.
    protected Double valorCredito;
    protected Double valorFCPST;
    protected Double valorST;

    public Double getAliquota() {
        return aliquota;
    }

    public void setAliquota(Double value) {
        this.aliquota = value;
    }

    public Double getAliquotaST() {
        return aliquotaST;
    }

    public void setAliquotaST(Double value) {
        this.aliquotaST = value;
    }

    public Double getBaseCalculo() {
        return baseCalculo;
    }

    public void setBaseCalculo(Double value) {
        this.baseCalculo = value;
    }

    public ModalidadeBCICMS getModalidadeBC() {
        return modalidadeBC;
    }

    public void setModalidadeBC(ModalidadeBCICMS value) {
        this.modalidadeBC = value;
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

    public Double getPercentualReducaoBC() {
        return percentualReducaoBC;
    }

    public void setPercentualReducaoBC(Double value) {
        this.percentualReducaoBC = value;
    }

    public Double getPercentualReducaoBCST() {
        return percentualReducaoBCST;
    }

    public void setPercentualReducaoBCST(Double value) {
        this.percentualReducaoBCST = value;
    }

    public Double getValor() {
        return valor;
    }

    public void setValor(Double value) {
        this.valor = value;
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

    public Double getValorCredito() {
        return valorCredito;
    }

    public void setValorCredito(Double value) {
        this.valorCredito = value;
    }

    public Double getValorFCPST() {
        return valorFCPST;
    }

    public void setValorFCPST(Double value) {
        this.valorFCPST = value;
    }

    // Returns null when valorST was never set or was absent from parsed XML.
    public Double getValorST() {
        return valorST;
    }

    // Accepts null, which drops valorST from the next marshalled output.
    public void setValorST(Double value) {
        this.valorST = value;
    }

}
