package br.com.alnevan.nfe;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Classe Java de icmsPartilha complex type.
 *
 * <p>
 * O seguinte fragmento do esquema especifica o conteúdo esperado contido dentro desta classe.
 *
 * <pre>
 * &lt;complexType name="icmsPartilha">
 *   &lt;complexContent>
 *     &lt;extension base="icms">
 *       &lt;sequence>
 *         &lt;element name="aliquota" type="{http://www.w3.org/2001/XMLSchema}double" minOccurs="0"/>
 *         &lt;element name="aliquotaST" type="{http://www.w3.org/2001/XMLSchema}double" minOccurs="0"/>
 *         &lt;element name="baseCalculo" type="{http://www.w3.org/2001/XMLSchema}double" minOccurs="0"/>
 *         &lt;element name="modalidadeBC" type="modalidadeBCICMS" minOccurs="0"/>
 *         &lt;element name="modalidadeBCST" type="modalidadeBCICMSST" minOccurs="0"/>
 *         &lt;element name="origemMercadoria" type="origemMercadoria" minOccurs="0"/>
 *         &lt;element name="percentualMargem" type="{http://www.w3.org/2001/XMLSchema}double" minOccurs="0"/>
 *         &lt;element name="percentualReducaoBC" type="{http://www.w3.org/2001/XMLSchema}double" minOccurs="0"/>
 *         &lt;element name="percentualReducaoBCST" type="{http://www.w3.org/2001/XMLSchema}double" minOccurs="0"/>
 *         &lt;element name="siglaUfDevido" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="situacaoTributaria" type="situacaoTributariaICMS" minOccurs="0"/>
 *         &lt;element name="valor" type="{http://www.w3.org/2001/XMLSchema}double" minOccurs="0"/>
 *         &lt;element name="valorBCST" type="{http://www.w3.org/2001/XMLSchema}double" minOccurs="0"/>
 *         &lt;element name="valorPercentualBC" type="{http://www.w3.org/2001/XMLSchema}double" minOccurs="0"/>
 *         &lt;element name="valorST" type="{http://www.w3.org/2001/XMLSchema}double" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "icmsPartilha", propOrder = {
        "aliquota",
        "aliquotaST",
        "baseCalculo",
        "modalidadeBC",
        "modalidadeBCST",
        "origemMercadoria",
        "percentualMargem",
        "percentualReducaoBC",
        "percentualReducaoBCST",
        "siglaUfDevido",
        "situacaoTributaria",
        "valor",
        "valorBCST",
        "valorPercentualBC",
        "valorST",
        "baseCalculoFCPST",
        "aliquotaFCPST",
        "valorFCPST"
})
public class IcmsPartilha
        extends Icms {

    // Every amount is a nullable Double; null leaves the element out.
    protected Double                    aliquota;
    protected Double                    aliquotaST;
    protected Double                    baseCalculo;
    // Two distinct enum types are used for the own base and the ST base, so their values cannot be
    // swapped.
    protected ModalidadeBCICMS          modalidadeBC;
    protected ModalidadeBCICMSST        modalidadeBCST;
    protected OrigemMercadoria          origemMercadoria;
    protected Double                    percentualMargem;
    protected Double                    percentualReducaoBC;
    protected Double                    percentualReducaoBCST;
    // This is a free String with no check that it is a valid code.
    protected String                    siglaUfDevido;
    protected SituacaoTributariaICMS    situacaoTributaria;
    // The class does not compute valor from baseCalculo and aliquota; the caller must keep them
    // consistent.
    protected Double                    valor;
    // valorBCST is separate from baseCalculo and is not derived from percentualMargem.
    protected Double                    valorBCST;
    protected Double                    valorPercentualBC;
    // valorST is stored as given; nothing here checks it against aliquotaST and valorBCST.
    protected Double                    valorST;
    protected Double baseCalculoFCPST;
    protected Double aliquotaFCPST;
    protected Double valorFCPST;

    /**
     * Obtém o valor da propriedade aliquota.
     *
     * @return possible object is {@link Double }
     *
     */
    public Double getAliquota() {
        // Returns null when the element was absent; unboxing it without a check throws a
        // NullPointerException.
        return aliquota;
    }

    /**
     * Define o valor da propriedade aliquota.
     *
     * @param value allowed object is {@link Double }
     *
     */
    public void setAliquota(Double value) {
        this.aliquota = value;
    }

    /**
     * Obtém o valor da propriedade aliquotaST.
     *
     * @return possible object is {@link Double }
     *
     */
    public Double getAliquotaST() {
        return aliquotaST;
    }

    /**
     * Define o valor da propriedade aliquotaST.
     *
     * @param value allowed object is {@link Double }
     *
     */
    public void setAliquotaST(Double value) {
        this.aliquotaST = value;
    }

    /**
     * Obtém o valor da propriedade baseCalculo.
     *
     * @return possible object is {@link Double }
     *
     */
    public Double getBaseCalculo() {
        return baseCalculo;
    }

    /**
     * Define o valor da propriedade baseCalculo.
     *
     * @param value allowed object is {@link Double }
     *
     */
    public void setBaseCalculo(Double value) {
        this.baseCalculo = value;
    }

    /**
     * Gets the value of the modalidadeBC property.
     *
     * @return possible object is {@link ModalidadeBCICMS }
     *
     */
    public ModalidadeBCICMS getModalidadeBC() {
        return modalidadeBC;
    }

    /**
     * Sets the value of the modalidadeBC property.
     *
     * @param value allowed object is {@link ModalidadeBCICMS }
     *
     */
    public void setModalidadeBC(ModalidadeBCICMS value) {
        this.modalidadeBC = value;
    }

    /**
     * Gets the value of the modalidadeBCST property.
     *
     * @return possible object is {@link ModalidadeBCICMSST }
     *
     */
    public ModalidadeBCICMSST getModalidadeBCST() {
        return modalidadeBCST;
    }

    /**
     * Sets the value of the modalidadeBCST property.
     *
     * @param value allowed object is {@link ModalidadeBCICMSST }
     *
     */
    public void setModalidadeBCST(ModalidadeBCICMSST value) {
        this.modalidadeBCST = value;
    }

    /**
     * Obtém o valor da propriedade origemMercadoria.
     *
     * @return possible object is {@link OrigemMercadoria }
     *
     */
    public OrigemMercadoria getOrigemMercadoria() {
        return origemMercadoria;
    }

    /**
     * Define o valor da propriedade origemMercadoria.
     *
     * @param value allowed object is {@link OrigemMercadoria }
     *
     */
    public void setOrigemMercadoria(OrigemMercadoria value) {
        this.origemMercadoria = value;
    }

    /**
     * Obtém o valor da propriedade percentualMargem.
     *
     * @return possible object is {@link Double }
     *
     */
    public Double getPercentualMargem() {
        return percentualMargem;
    }

    /**
     * Define o valor da propriedade percentualMargem.
     *
     * @param value allowed object is {@link Double }
     *
     */
    public void setPercentualMargem(Double value) {
        this.percentualMargem = value;
    }

    /**
     * Obtém o valor da propriedade percentualReducaoBC.
     *
     * @return possible object is {@link Double }
     *
     */
    public Double getPercentualReducaoBC() {
        return percentualReducaoBC;
    }

    /**
     * Define o valor da propriedade percentualReducaoBC.
     *
     * @param value allowed object is {@link Double }
     *
     */
    public void setPercentualReducaoBC(Double value) {
        this.percentualReducaoBC = value;
    }

    /**
     * Obtém o valor da propriedade percentualReducaoBCST.
     *
     * @return possible object is {@link Double }
     *
     */
    public Double getPercentualReducaoBCST() {
        return percentualReducaoBCST;
    }

    /**
     * Define o valor da propriedade percentualReducaoBCST.
     *
     * @param value allowed object is {@link Double }
     *
     */
    public void setPercentualReducaoBCST(Double value) {
        this.percentualReducaoBCST = value;
    }

    /**
     * Obtém o valor da propriedade siglaUfDevido.
     *
     * @return possible object is {@link String }
     *
     */
    public String getSiglaUfDevido() {
        return siglaUfDevido;
    }

    /**
     * Define o valor da propriedade siglaUfDevido.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setSiglaUfDevido(String value) {
        this.siglaUfDevido = value;
    }

    /**
     * Obtém o valor da propriedade situacaoTributaria.
     *
     * @return possible object is {@link SituacaoTributariaICMS }
     *
     */
    public SituacaoTributariaICMS getSituacaoTributaria() {
        return situacaoTributaria;
    }

    /**
     * Define o valor da propriedade situacaoTributaria.
     *
     * @param value allowed object is {@link SituacaoTributariaICMS }
     *
     */
    public void setSituacaoTributaria(SituacaoTributariaICMS value) {
        this.situacaoTributaria = value;
    }

    /**
     * Obtém o valor da propriedade valor.
     *
     * @return possible object is {@link Double }
     *
     */
    public Double getValor() {
        return valor;
    }

    /**
     * Define o valor da propriedade valor.
     *
     * @param value allowed object is {@link Double }
     *
     */
    public void setValor(Double value) {
        this.valor = value;
    }

    /**
     * Obtém o valor da propriedade valorBCST.
     *
     * @return possible object is {@link Double }
     *
     */
    public Double getValorBCST() {
        return valorBCST;
    }

    /**
     * Define o valor da propriedade valorBCST.
     *
     * @param value allowed object is {@link Double }
     *
     */
    public void setValorBCST(Double value) {
        this.valorBCST = value;
    }

    /**
     * Obtém o valor da propriedade valorPercentualBC.
     *
     * @return possible object is {@link Double }
     *
     */
    public Double getValorPercentualBC() {
        return valorPercentualBC;
    }

    /**
     * Define o valor da propriedade valorPercentualBC.
     *
     * @param value allowed object is {@link Double }
     *
     */
    public void setValorPercentualBC(Double value) {
        this.valorPercentualBC = value;
    }

    /**
     * Obtém o valor da propriedade valorST.
     *
     * @return possible object is {@link Double }
     *
     */
    public Double getValorST() {
        return valorST;
    }

    /**
     * Define o valor da propriedade valorST.
     *
     * @param value allowed object is {@link Double }
     *
     */
    public void setValorST(Double value) {
        this.valorST = value;
    }

    public Double getBaseCalculoFCPST() {
        return baseCalculoFCPST;
    }

    public void setBaseCalculoFCPST(Double value) {
        this.baseCalculoFCPST = value;
    }

    public Double getAliquotaFCPST() {
        return aliquotaFCPST;
    }

    public void setAliquotaFCPST(Double value) {
        this.aliquotaFCPST = value;
    }

    public Double getValorFCPST() {
        return valorFCPST;
    }

    public void setValorFCPST(Double value) {
        this.valorFCPST = value;
    }

}
