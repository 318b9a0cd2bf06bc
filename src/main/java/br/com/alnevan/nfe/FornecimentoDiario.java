package br.com.alnevan.nfe;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Classe Java de fornecimentoDiario complex type.
 *
 * <p>
 * O seguinte fragmento do esquema especifica o conteúdo esperado contido dentro desta classe.
 *
 * <pre>
 * &lt;complexType name="fornecimentoDiario">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="nrDia" type="{http://www.w3.org/2001/XMLSchema}short" minOccurs="0"/>
 *         &lt;element name="qtdeFornecimento" type="{http://www.w3.org/2001/XMLSchema}double" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "fornecimentoDiario", propOrder = {
        "nrDia",
        "qtdeFornecimento"
})
public class FornecimentoDiario {

    // This is a Short with no range check; any value up to 32767 is accepted, including 0 and
    // negative values.
    protected Short     nrDia;
    // This is a Double, so null means the element was absent, not zero.
    protected Double    qtdeFornecimento;

    /**
     * Obtém o valor da propriedade nrDia.
     *
     * @return possible object is {@link Short }
     *
     */
    public Short getNrDia() {
        // Returns null when the element was absent.
        return nrDia;
    }

    /**
     * Define o valor da propriedade nrDia.
     *
     * @param value allowed object is {@link Short }
     *
     */
    public void setNrDia(Short value) {
        this.nrDia = value;
    }

    /**
     * Obtém o valor da propriedade qtdeFornecimento.
     *
     * @return possible object is {@link Double }
     *
     */
    public Double getQtdeFornecimento() {
        return qtdeFornecimento;
    }

    /**
     * Define o valor da propriedade qtdeFornecimento.
     *
     * @param value allowed object is {@link Double }
     *
     */
    public void setQtdeFornecimento(Double value) {
        this.qtdeFornecimento = value;
    }

}
