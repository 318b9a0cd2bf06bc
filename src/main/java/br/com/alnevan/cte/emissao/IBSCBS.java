/*
 * JAXB binding of the IBS/CBS tax group: a base, two IBS groups (UF and municipal), the IBS total
 * and one CBS group, written in propOrder order. Each group has the five Double members of IBS.
 * CBS adds no members and differs only in its XML type name. No value is computed here, so the
 * total and the effective rates hold whatever the caller set.
 */
package br.com.alnevan.cte.emissao;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * IBS/CBS group of the tax reform: the base, the UF and municipal IBS, the federal CBS and the
 * total IBS.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ibscbs", propOrder = {
    "baseCalculo",
    "uf",
    "municipal",
    "valorTotalIbs",
    "federal"
})
public class IBSCBS {

    // Each Double may be null, and a null one is not written. valorTotalIbs is stored as given and
    // is not derived from the uf and municipal values.
    protected Double baseCalculo;
    protected IBSCBS.IBS uf;
    protected IBSCBS.IBS municipal;
    protected Double valorTotalIbs;
    protected IBSCBS.CBS federal;

    public Double getBaseCalculo() {
        return baseCalculo;
    }

    public void setBaseCalculo(Double value) {
        this.baseCalculo = value;
    }

    public IBSCBS.IBS getUf() {
        return uf;
    }

    public void setUf(IBSCBS.IBS value) {
        this.uf = value;
    }

    public IBSCBS.IBS getMunicipal() {
        return municipal;
    }

    public void setMunicipal(IBSCBS.IBS value) {
        this.municipal = value;
    }

    public Double getValorTotalIbs() {
        return valorTotalIbs;
    }

    public void setValorTotalIbs(Double value) {
        this.valorTotalIbs = value;
    }

    public IBSCBS.CBS getFederal() {
        return federal;
    }

    public void setFederal(IBSCBS.CBS value) {
        this.federal = value;
    }

    /**
     * Rate, refund, reduction, effective rate and value of one tax (IBS of the UF or of the
     * municipality, or the CBS).
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "ibs", propOrder = {
        "aliquota",
        "devolucao",
        "percentualReducao",
        "aliquotaEfetiva",
        "valor"
    })
    public static class IBS {

        // Rates, percentages and the value are kept exactly as set, with no scale or rounding
        // applied and no check that the effective rate follows from the rate and the reduction.
        protected Double aliquota;
        protected Double devolucao;
        protected Double percentualReducao;
        protected Double aliquotaEfetiva;
        protected Double valor;

        public Double getAliquota() {
            return aliquota;
        }

        public void setAliquota(Double value) {
            this.aliquota = value;
        }

        public Double getDevolucao() {
            return devolucao;
        }

        public void setDevolucao(Double value) {
            this.devolucao = value;
        }

        public Double getPercentualReducao() {
            return percentualReducao;
        }

        public void setPercentualReducao(Double value) {
            this.percentualReducao = value;
        }

        public Double getAliquotaEfetiva() {
            return aliquotaEfetiva;
        }

        public void setAliquotaEfetiva(Double value) {
            this.aliquotaEfetiva = value;
        }

        public Double getValor() {
            return valor;
        }

        public void setValor(Double value) {
            this.valor = value;
        }

    }

    /**
     * The CBS has the same members as each IBS group.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "cbs")
    public static class CBS extends IBS {

    }

}
