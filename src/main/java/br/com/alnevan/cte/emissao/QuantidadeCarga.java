/*
 * Binds quantidadeCarga: a free-text unit description, an UnidadeMedida value and a Double
 * quantity.
 */
package br.com.alnevan.cte.emissao;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "quantidadeCarga", propOrder = {
        "descricaoUN",
        "nrUM",
        "quantidade"
})
public class QuantidadeCarga {

    protected String descricaoUN;
    protected UnidadeMedida nrUM;
    // Boxed so that null can mean no quantity and the element is skipped; a value such as 12.5 is
    // written as it is, with no unit conversion involving nrUM.
    protected Double quantidade;

    public String getDescricaoUN() {
        return descricaoUN;
    }

    public void setDescricaoUN(String value) {
        this.descricaoUN = value;
    }

    public UnidadeMedida getNrUM() {
        return nrUM;
    }

    public void setNrUM(UnidadeMedida value) {
        this.nrUM = value;
    }

    public Double getQuantidade() {
        return quantidade;
    }

    public void setQuantidade(Double value) {
        this.quantidade = value;
    }

}
