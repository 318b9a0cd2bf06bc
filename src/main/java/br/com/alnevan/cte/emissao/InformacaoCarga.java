/*
 * JAXB bean for cargo data: two descriptive strings, a list of QuantidadeCarga entries and two
 * Double amounts, written in propOrder. Using Double wrappers lets an amount be absent: a null
 * field is left out of the XML, while 0.0 would be written as a value.
 */
package br.com.alnevan.cte.emissao;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "informacaoCarga", propOrder = {
    "outraCaracteristica",
    "produtoPredominante",
    "quantidadeCarga",
    "valorAverbacao",
    "valorTotalCarga"
})
public class InformacaoCarga {

    protected String outraCaracteristica;
    protected String produtoPredominante;
    // Null entries in this list are written as nil elements.
    @XmlElement(nillable = true)
    protected List<QuantidadeCarga> quantidadeCarga;
    protected Double valorAverbacao;
    protected Double valorTotalCarga;

    public String getOutraCaracteristica() {
        return outraCaracteristica;
    }

    public void setOutraCaracteristica(String value) {
        this.outraCaracteristica = value;
    }

    public String getProdutoPredominante() {
        return produtoPredominante;
    }

    public void setProdutoPredominante(String value) {
        this.produtoPredominante = value;
    }

    // Lazily creates the list, so it never returns null; with no setter, adding to the returned
    // list is the only way to fill it.
    public List<QuantidadeCarga> getQuantidadeCarga() {
        if (quantidadeCarga == null) {
            quantidadeCarga = new ArrayList<QuantidadeCarga>();
        }
        return this.quantidadeCarga;
    }

    public Double getValorAverbacao() {
        return valorAverbacao;
    }

    public void setValorAverbacao(Double value) {
        this.valorAverbacao = value;
    }

    public Double getValorTotalCarga() {
        return valorTotalCarga;
    }

    public void setValorTotalCarga(Double value) {
        this.valorTotalCarga = value;
    }

}
