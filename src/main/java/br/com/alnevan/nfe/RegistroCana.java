package br.com.alnevan.nfe;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder lists every mapped field, and the two lists are written before the scalar fields.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "registroCana", propOrder = {
    "deducaoCana",
    "fornecimentoDiario",
    "identificacaoSafra",
    "qtdeFornecimentoAnterior",
    "qtdeFornecimentoMes",
    "qtdeFornecimentoTotal",
    "referenciaAnoMes",
    "valorFornecimento",
    "valorLiquido",
    "valorTotal"
})
public class RegistroCana {

    // With nillable, a null entry inside the list is written as an xsi:nil element instead of
    // being dropped.
    @XmlElement(nillable = true)
    protected List<DeducaoCana> deducaoCana;
    // Same nil handling as deducaoCana applies here.
    @XmlElement(nillable = true)
    protected List<FornecimentoDiario> fornecimentoDiario;
    protected String identificacaoSafra;
    protected Double qtdeFornecimentoAnterior;
    protected Double qtdeFornecimentoMes;
    protected Double qtdeFornecimentoTotal;
    // A free String, with no year-month format enforced here.
    protected String referenciaAnoMes;
    protected Double valorFornecimento;
    protected Double valorLiquido;
    protected Double valorTotal;

    /**
     * Gets the value of the deducaoCana property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the deducaoCana property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getDeducaoCana().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link DeducaoCana }
     * 
     * 
     * @return The value of the deducaoCana property.
     */
    public List<DeducaoCana> getDeducaoCana() {
        // Created lazily, so this getter never returns null, while the field stays null until it
        // is first accessed.
        if (deducaoCana == null) {
            deducaoCana = new ArrayList<>();
        }
        return this.deducaoCana;
    }

    /**
     * Gets the value of the fornecimentoDiario property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the fornecimentoDiario property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getFornecimentoDiario().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link FornecimentoDiario }
     * 
     * 
     * @return The value of the fornecimentoDiario property.
     */
    public List<FornecimentoDiario> getFornecimentoDiario() {
        // Same lazy creation: with no setter, items are added through the returned list.
        if (fornecimentoDiario == null) {
            fornecimentoDiario = new ArrayList<>();
        }
        return this.fornecimentoDiario;
    }

    /**
     * Gets the value of the identificacaoSafra property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getIdentificacaoSafra() {
        return identificacaoSafra;
    }

    /**
     * Sets the value of the identificacaoSafra property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setIdentificacaoSafra(String value) {
        this.identificacaoSafra = value;
    }

    /**
     * Gets the value of the qtdeFornecimentoAnterior property.
     * 
     * @return
     *     possible object is
     *     {@link Double }
     *     
     */
    public Double getQtdeFornecimentoAnterior() {
        return qtdeFornecimentoAnterior;
    }

    /**
     * Sets the value of the qtdeFornecimentoAnterior property.
     * 
     * @param value
     *     allowed object is
     *     {@link Double }
     *     
     */
    public void setQtdeFornecimentoAnterior(Double value) {
        this.qtdeFornecimentoAnterior = value;
    }

    /**
     * Gets the value of the qtdeFornecimentoMes property.
     * 
     * @return
     *     possible object is
     *     {@link Double }
     *     
     */
    public Double getQtdeFornecimentoMes() {
        return qtdeFornecimentoMes;
    }

    /**
     * Sets the value of the qtdeFornecimentoMes property.
     * 
     * @param value
     *     allowed object is
     *     {@link Double }
     *     
     */
    public void setQtdeFornecimentoMes(Double value) {
        this.qtdeFornecimentoMes = value;
    }

    /**
     * Gets the value of the qtdeFornecimentoTotal property.
     * 
     * @return
     *     possible object is
     *     {@link Double }
     *     
     */
    public Double getQtdeFornecimentoTotal() {
        return qtdeFornecimentoTotal;
    }

    /**
     * Sets the value of the qtdeFornecimentoTotal property.
     * 
     * @param value
     *     allowed object is
     *     {@link Double }
     *     
     */
    public void setQtdeFornecimentoTotal(Double value) {
        this.qtdeFornecimentoTotal = value;
    }

    /**
     * Gets the value of the referenciaAnoMes property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReferenciaAnoMes() {
        return referenciaAnoMes;
    }

    /**
     * Sets the value of the referenciaAnoMes property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReferenciaAnoMes(String value) {
        this.referenciaAnoMes = value;
    }

    /**
     * Gets the value of the valorFornecimento property.
     * 
     * @return
     *     possible object is
     *     {@link Double }
     *     
     */
    public Double getValorFornecimento() {
        return valorFornecimento;
    }

    /**
     * Sets the value of the valorFornecimento property.
     * 
     * @param value
     *     allowed object is
     *     {@link Double }
     *     
     */
    public void setValorFornecimento(Double value) {
        this.valorFornecimento = value;
    }

    /**
     * Gets the value of the valorLiquido property.
     * 
     * @return
     *     possible object is
     *     {@link Double }
     *     
     */
    public Double getValorLiquido() {
        return valorLiquido;
    }

    /**
     * Sets the value of the valorLiquido property.
     * 
     * @param value
     *     allowed object is
     *     {@link Double }
     *     
     */
    public void setValorLiquido(Double value) {
        this.valorLiquido = value;
    }

    /**
     * Gets the value of the valorTotal property.
     * 
     * @return
     *     possible object is
     *     {@link Double }
     *     
     */
    public Double getValorTotal() {
        return valorTotal;
    }

    /**
     * Sets the value of the valorTotal property.
     * 
     * @param value
     *     allowed object is
     *     {@link Double }
     *     
     */
    public void setValorTotal(Double value) {
        this.valorTotal = value;
    }

}
