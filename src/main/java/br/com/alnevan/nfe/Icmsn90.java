/*
 * Holds the values of one tax group as JAXB-bound fields on top of IcmsProprioST, with no logic of
 * its own. Callers fill it through the setters. A JAXB marshaller then writes each non-null field
 * as a child element after whatever the superclass maps, and unmarshalling fills the same fields
 * back directly. The fields cover aliquota, base, ST, FCP and desoneracao values, all stored
 * exactly as given. The element order in the XML comes from the propOrder list, not from the order
 * in which setters were called.
 */
package br.com.alnevan.nfe;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * FIELD access makes JAXB read and write the protected fields directly, so the getters and setters
 * below are not used during marshalling or unmarshalling. propOrder must name every field declared
 * in this class and nothing else. A field added without an entry, or an entry left without a
 * field, makes JAXBContext creation fail. The list is alphabetical except for its last two
 * entries, so motivoDesoneracaoST and deduzDesoneracao are written after valorSTDesonerado rather
 * than in sorted position.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "icmsn90", propOrder = {
        "aliquota",
        "aliquotaST",
        "baseCalculo",
        "modalidadeBC",
        "modalidadeBCST",
        "motivoDesoneracao",
        "percentualFCP",
        "percentualFCPST",
        "percentualMargem",
        "percentualReducaoBC",
        "percentualReducaoBCST",
        "valor",
        "valorBCST",
        "valorBaseFCP",
        "valorBaseFCPST",
        "valorFCP",
        "valorFCPST",
        "valorICMSDesonerado",
        "valorST",
        "valorSTDesonerado",
        "motivoDesoneracaoST",
        "deduzDesoneracao"
})
public class Icmsn90 extends IcmsProprioST {

    // Every numeric field is a boxed Double, so null means the value was never set or was absent
    // from parsed XML. JAXB leaves a null field out of the output instead of writing an empty
    // element.
    protected Double aliquota;
    protected Double aliquotaST;
    protected Double baseCalculo;
    // Enum-typed fields are written using whatever XML mapping their enum types declare. A null
    // enum is omitted just like a null number.
    protected ModalidadeBCICMS modalidadeBC;
    protected ModalidadeBCICMSST modalidadeBCST;
    // motivoDesoneracao and motivoDesoneracaoST share the MotivoDesoneracao type but are
    // independent fields. Setting one never fills or clears the other.
    protected MotivoDesoneracao motivoDesoneracao;
    protected Double percentualFCP;
    protected Double percentualFCPST;
    protected Double percentualMargem;
    protected Double percentualReducaoBC;
    protected Double percentualReducaoBCST;
    protected Double valor;
    protected Double valorBCST;
    protected Double valorBaseFCP;
    protected Double valorBaseFCPST;
    protected Double valorFCP;
    protected Double valorFCPST;
    // valorICMSDesonerado and valorSTDesonerado are kept as supplied. Nothing in this class checks
    // them against the motivo fields or against deduzDesoneracao.
    protected Double valorICMSDesonerado;
    protected Double valorST;
    protected Double valorSTDesonerado;
    protected MotivoDesoneracao motivoDesoneracaoST;
    // deduzDesoneracao is the last entry in propOrder, so when set it is always the final element
    // this class writes.
    protected EscolhaSN deduzDesoneracao;

    // Each getter returns the stored reference. A field never set comes back as null, and unboxing
    // that into a primitive double throws NullPointerException.
    public Double getAliquota() {
        return aliquota;
    }

    // Each setter stores its argument without range or consistency checks and accepts null.
    // Passing null removes that element from the next marshalled output.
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

    public MotivoDesoneracao getMotivoDesoneracao() {
        return motivoDesoneracao;
    }

    public void setMotivoDesoneracao(MotivoDesoneracao value) {
        this.motivoDesoneracao = value;
    }

    public Double getPercentualFCP() {
        return percentualFCP;
    }

    public void setPercentualFCP(Double value) {
        this.percentualFCP = value;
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

    public Double getValorBaseFCP() {
        return valorBaseFCP;
    }

    public void setValorBaseFCP(Double value) {
        this.valorBaseFCP = value;
    }

    public Double getValorBaseFCPST() {
        return valorBaseFCPST;
    }

    public void setValorBaseFCPST(Double value) {
        this.valorBaseFCPST = value;
    }

    public Double getValorFCP() {
        return valorFCP;
    }

    public void setValorFCP(Double value) {
        this.valorFCP = value;
    }

    public Double getValorFCPST() {
        return valorFCPST;
    }

    public void setValorFCPST(Double value) {
        this.valorFCPST = value;
    }

    public Double getValorICMSDesonerado() {
        return valorICMSDesonerado;
    }

    public void setValorICMSDesonerado(Double value) {
        this.valorICMSDesonerado = value;
    }

    public Double getValorST() {
        return valorST;
    }

    public void setValorST(Double value) {
        this.valorST = value;
    }

    public Double getValorSTDesonerado() {
        return valorSTDesonerado;
    }

    public void setValorSTDesonerado(Double value) {
        this.valorSTDesonerado = value;
    }

    public MotivoDesoneracao getMotivoDesoneracaoST() {
        return motivoDesoneracaoST;
    }

    public void setMotivoDesoneracaoST(MotivoDesoneracao value) {
        this.motivoDesoneracaoST = value;
    }

    public EscolhaSN getDeduzDesoneracao() {
        return deduzDesoneracao;
    }

    public void setDeduzDesoneracao(EscolhaSN value) {
        this.deduzDesoneracao = value;
    }

}
