/*
 * Holds four Ii amounts as a JAXB bean written in propOrder order, with getters and setters that
 * only store and return each field. Nulls are omitted from the XML, and no total is computed from
 * the parts.
 */
package br.com.alnevan.nfe;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ii", propOrder = {"valorBCII", "valorDespesasAduaneiras", "valorII", "valorIOF"})
public class Ii {

    // valorBCII and the other amounts are independent: setting one never updates another.
    protected Double valorBCII;
    protected Double valorDespesasAduaneiras;
    protected Double valorII;
    protected Double valorIOF;

    public Double getValorBCII() {
        return valorBCII;
    }

    public void setValorBCII(Double value) {
        this.valorBCII = value;
    }

    public Double getValorDespesasAduaneiras() {
        return valorDespesasAduaneiras;
    }

    public void setValorDespesasAduaneiras(Double value) {
        this.valorDespesasAduaneiras = value;
    }

    public Double getValorII() {
        return valorII;
    }

    public void setValorII(Double value) {
        this.valorII = value;
    }

    public Double getValorIOF() {
        return valorIOF;
    }

    public void setValorIOF(Double value) {
        this.valorIOF = value;
    }

}
