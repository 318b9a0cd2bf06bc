/*
 * Data holder bound by JAXB for the selective tax of one item. With field access, JAXB reads and
 * writes the eight fields directly and emits them as elements in propOrder sequence; the getters
 * and setters serve Java callers only. Nothing here checks or computes a value, so whoever fills
 * the object must keep base, rate and amount consistent.
 */
package br.com.alnevan.nfe;

import br.com.alnevan.enumerations.SituacaoTributariaIBSCBS;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Selective tax (IS) of an item.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "impostoSeletivo", propOrder = {
    "situacaoTributaria",
    "classificacaoTributaria",
    "baseCalculo",
    "aliquota",
    "aliquotaPorValor",
    "valor",
    "quantidadeTributavel",
    "unidadeTributavel"
})
public class ImpostoSeletivo {

    // Every field name must appear in propOrder and every propOrder entry must match a field, or
    // JAXB rejects the class when the context is built. Renaming a field therefore means renaming
    // its propOrder entry too.
    protected SituacaoTributariaIBSCBS situacaoTributaria;
    // The classification is free text and its format is not checked here.
    protected String classificacaoTributaria;
    // The numeric fields are boxed Doubles, so null means the element is left out of the XML; a
    // primitive would write 0.0 when unset.
    protected Double baseCalculo;
    protected Double aliquota;
    protected Double aliquotaPorValor;
    protected Double valor;
    protected Double quantidadeTributavel;
    // The unit is kept as plain text, so any unit string passes without a check.
    protected String unidadeTributavel;

    public SituacaoTributariaIBSCBS getSituacaoTributaria() {
        return situacaoTributaria;
    }

    public void setSituacaoTributaria(SituacaoTributariaIBSCBS value) {
        this.situacaoTributaria = value;
    }

    public String getClassificacaoTributaria() {
        return classificacaoTributaria;
    }

    public void setClassificacaoTributaria(String value) {
        this.classificacaoTributaria = value;
    }

    public Double getBaseCalculo() {
        return baseCalculo;
    }

    public void setBaseCalculo(Double value) {
        this.baseCalculo = value;
    }

    public Double getAliquota() {
        return aliquota;
    }

    public void setAliquota(Double value) {
        this.aliquota = value;
    }

    public Double getAliquotaPorValor() {
        return aliquotaPorValor;
    }

    public void setAliquotaPorValor(Double value) {
        this.aliquotaPorValor = value;
    }

    public Double getValor() {
        return valor;
    }

    public void setValor(Double value) {
        this.valor = value;
    }

    public Double getQuantidadeTributavel() {
        return quantidadeTributavel;
    }

    public void setQuantidadeTributavel(Double value) {
        this.quantidadeTributavel = value;
    }

    public String getUnidadeTributavel() {
        return unidadeTributavel;
    }

    public void setUnidadeTributavel(String value) {
        this.unidadeTributavel = value;
    }

}
