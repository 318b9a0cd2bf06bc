/*
 * Adds percentualAliquota and valorCreditoICMS to the inherited origemMercadoria. JAXB writes them
 * in propOrder after the inherited element, leaving out either one while it is null.
 */
package br.com.alnevan.nfe;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "icmssn101", propOrder = {
        "percentualAliquota",
        "valorCreditoICMS"
})
public class Icmssn101 extends Icmssn {

    // Both values are stored as given. valorCreditoICMS is not derived from percentualAliquota
    // anywhere in this class.
    protected Double percentualAliquota;

    protected Double valorCreditoICMS;

    public Double getPercentualAliquota() {
        return percentualAliquota;
    }

    public void setPercentualAliquota(Double value) {
        this.percentualAliquota = value;
    }

    public Double getValorCreditoICMS() {
        return valorCreditoICMS;
    }

    public void setValorCreditoICMS(Double value) {
        this.valorCreditoICMS = value;
    }

}
