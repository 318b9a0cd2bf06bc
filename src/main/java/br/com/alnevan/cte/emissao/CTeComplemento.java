/*
 * Holds a complement group: one key string, a live list of prestação components, taxes, a value
 * and a live list of complemented keys. CTe keeps one instance in cteComplemento, used by
 * getInfoCte and setInfoCte, plus a separate list of them. Both list getters create their list on
 * first call, and there are no list setters.
 */
package br.com.alnevan.cte.emissao;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Field-level JAXB binding; propOrder fixes the element order of the fields.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "cTeComplemento", propOrder = {
    "chaveAcesso",
    "componentePrestacao",
    "impostos",
    "valorPrestacao",
    "chaves"
})
public class CTeComplemento {

    protected String chaveAcesso;
    // A null entry in this list is written as an element with xsi:nil.
    @XmlElement(nillable = true)
    protected List<ComponentePrestacao> componentePrestacao;
    protected Impostos impostos;
    protected Double valorPrestacao;
    // The keys of the CT-es complemented (layout 4.00 on, at most 10).
    protected List<String> chaves;

    public String getChaveAcesso() {
        return chaveAcesso;
    }

    public void setChaveAcesso(String value) {
        this.chaveAcesso = value;
    }

    public List<ComponentePrestacao> getComponentePrestacao() {
        if (componentePrestacao == null) {
            componentePrestacao = new ArrayList<ComponentePrestacao>();
        }
        return this.componentePrestacao;
    }

    public Impostos getImpostos() {
        return impostos;
    }

    public void setImpostos(Impostos value) {
        this.impostos = value;
    }

    public Double getValorPrestacao() {
        return valorPrestacao;
    }

    public void setValorPrestacao(Double value) {
        this.valorPrestacao = value;
    }

    // Each string marshals as its own chaves element, in list order.
    public List<String> getChaves() {
        if (chaves == null) {
            chaves = new ArrayList<String>();
        }
        return this.chaves;
    }

}
