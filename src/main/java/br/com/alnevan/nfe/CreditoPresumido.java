/*
 * Binds an item's presumed-credit group to XML as three field-bound values written in
 * codigoBeneficio, percentual, valor order; setters store whatever they get, so nothing ties valor
 * to percentual.
 */
package br.com.alnevan.nfe;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Presumed ICMS credit of an item (gCred).
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "creditoPresumido", propOrder = {
    "codigoBeneficio",
    "percentual",
    "valor"
})
public class CreditoPresumido {

    protected String codigoBeneficio;
    // Boxed Doubles keep unset amounts null, so JAXB omits them rather than writing 0.0.
    protected Double percentual;
    protected Double valor;

    public String getCodigoBeneficio() {
        return codigoBeneficio;
    }

    public void setCodigoBeneficio(String value) {
        this.codigoBeneficio = value;
    }

    public Double getPercentual() {
        return percentual;
    }

    public void setPercentual(Double value) {
        this.percentual = value;
    }

    public Double getValor() {
        return valor;
    }

    public void setValor(Double value) {
        this.valor = value;
    }

}
