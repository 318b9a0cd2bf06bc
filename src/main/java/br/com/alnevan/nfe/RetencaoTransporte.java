/*
 * Groups six optional values of a retencaoTransporte element as a JAXB-bound bean. All fields are
 * wrapper types, so a missing element leaves null rather than 0, and callers must check for null
 * before unboxing.
 */
package br.com.alnevan.nfe;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "retencaoTransporte", propOrder = {
    "aliquotaRetencao",
    "baseCalculoRetencaoICMS",
    "nrCFOP",
    "nrIbgeMunFg",
    "valorRetidoICMS",
    "valorServico"
})
public class RetencaoTransporte {

    // Double is a binary floating type, so decimal amounts such as 0.1 are held only
    // approximately; null marks an absent value.
    protected Double aliquotaRetencao;
    protected Double baseCalculoRetencaoICMS;
    // A Short, so the value must fit in -32768 to 32767; unboxing a null here throws
    // NullPointerException.
    protected Short nrCFOP;
    // Null when the element is absent.
    protected Integer nrIbgeMunFg;
    protected Double valorRetidoICMS;
    protected Double valorServico;

    
    public Double getAliquotaRetencao() {
        return aliquotaRetencao;
    }

    public void setAliquotaRetencao(Double value) {
        this.aliquotaRetencao = value;
    }

    public Double getBaseCalculoRetencaoICMS() {
        return baseCalculoRetencaoICMS;
    }

    public void setBaseCalculoRetencaoICMS(Double value) {
        this.baseCalculoRetencaoICMS = value;
    }

    public Short getNrCFOP() {
        return nrCFOP;
    }

    public void setNrCFOP(Short value) {
        this.nrCFOP = value;
    }

    public Integer getNrIbgeMunFg() {
        return nrIbgeMunFg;
    }

    public void setNrIbgeMunFg(Integer value) {
        this.nrIbgeMunFg = value;
    }

    public Double getValorRetidoICMS() {
        return valorRetidoICMS;
    }

    public void setValorRetidoICMS(Double value) {
        this.valorRetidoICMS = value;
    }

    public Double getValorServico() {
        return valorServico;
    }

    public void setValorServico(Double value) {
        this.valorServico = value;
    }

}
