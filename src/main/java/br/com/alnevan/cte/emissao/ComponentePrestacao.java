/*
 * Pairs a text description with a value as two child elements, descricao first and then valor.
 */
package br.com.alnevan.cte.emissao;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "componentePrestacao", propOrder = {
    "descricao",
    "valor"
})
public class ComponentePrestacao {

    protected String descricao;
    // Boxed Double, so null leaves the element out and 0.0 is written explicitly.
    protected Double valor;

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String value) {
        this.descricao = value;
    }

    public Double getValor() {
        return valor;
    }

    public void setValor(Double value) {
        this.valor = value;
    }

}
