package br.com.alnevan.cteos.emissao;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * One line of the service value breakdown; instances go in CTeOS.componentePrestacao.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "componentePrestacao", propOrder = {
    "descricao",
    "valor"
})
public class ComponentePrestacao {

    protected String descricao;
    // Double, so sums of several valor entries can carry floating point rounding error.
    protected Double valor;

    /**
     * Gets the value of the descricao property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getDescricao() {
        return descricao;
    }

    /**
     * Sets the value of the descricao property.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setDescricao(String value) {
        this.descricao = value;
    }

    /**
     * Gets the value of the valor property.
     *
     * @return possible object is {@link Double }
     *
     */
    public Double getValor() {
        return valor;
    }

    /**
     * Sets the value of the valor property.
     *
     * @param value allowed object is {@link Double }
     *
     */
    public void setValor(Double value) {
        this.valor = value;
    }

}
