/*
 * Models an item's IBS/CBS tax group as a JAXB field-bound tree: a top level holding the base and
 * total plus five optional children, two sharing the IBS shape, one the CBS shape, and two the
 * regular-taxation and government-purchase rate sets. No method calculates anything; every amount,
 * rate and total is set by the caller and read back unchanged, and JAXB writes children in the
 * order given by each propOrder. Leaving a child null drops its whole element from the output.
 */
package br.com.alnevan.nfe;

import br.com.alnevan.enumerations.SituacaoTributariaIBSCBS;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * IBS/CBS group of an item (tax reform): the base, the UF and municipal IBS, the federal CBS, the regular taxation and the government purchase rates.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ibscbs", propOrder = {
    "baseCalculo",
    "valorTotalIbs",
    "uf",
    "municipal",
    "federal",
    "tributacaoRegular",
    "compraGovernamental"
})
public class IBSCBS {

    // Base and total are stored as given; valorTotalIbs is not summed from uf and municipal here,
    // so any agreement between them is the caller's to keep.
    protected Double baseCalculo;
    protected Double valorTotalIbs;
    // uf and municipal share the IBS type, so each sphere needs its own instance and only the
    // element name, uf or municipal, tells them apart in the XML.
    protected IBSCBS.IBS uf;
    protected IBSCBS.IBS municipal;
    // The CBS child uses a separate class with the same seven fields, letting its schema type be
    // named cbs apart from ibs.
    protected IBSCBS.CBS federal;
    protected IBSCBS.TributacaoRegular tributacaoRegular;
    // Distinct from the top-level CompraGoverno class; this nested type holds the IBS/CBS rates
    // and values and carries its own type name so the two do not clash in one JAXB context.
    protected IBSCBS.CompraGovernoIBSCBS compraGovernamental;

    public Double getBaseCalculo() {
        return baseCalculo;
    }

    // Accepts null, which removes the base element; no check rejects negative or zero amounts.
    public void setBaseCalculo(Double value) {
        this.baseCalculo = value;
    }

    public Double getValorTotalIbs() {
        return valorTotalIbs;
    }

    public void setValorTotalIbs(Double value) {
        this.valorTotalIbs = value;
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

    public IBSCBS.CBS getFederal() {
        return federal;
    }

    public void setFederal(IBSCBS.CBS value) {
        this.federal = value;
    }

    public IBSCBS.TributacaoRegular getTributacaoRegular() {
        return tributacaoRegular;
    }

    public void setTributacaoRegular(IBSCBS.TributacaoRegular value) {
        this.tributacaoRegular = value;
    }

    public IBSCBS.CompraGovernoIBSCBS getCompraGovernamental() {
        return compraGovernamental;
    }

    public void setCompraGovernamental(IBSCBS.CompraGovernoIBSCBS value) {
        this.compraGovernamental = value;
    }

    /**
     * IBS of one sphere (UF or municipal).
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "ibs", propOrder = {
        "aliquota",
        "aliquotaEfetiva",
        "devolucao",
        "percentualDiferimento",
        "percentualReducao",
        "valor",
        "valorDiferimento"
    })
    public static class IBS {

        // aliquota and aliquotaEfetiva are separate fields; nothing here derives the effective
        // rate from aliquota and percentualReducao, so each is set on its own.
        protected Double aliquota;
        protected Double aliquotaEfetiva;
        // Refund, deferral and reduction are held beside valor without adjusting it; for example,
        // setting percentualDiferimento to 50.0 leaves valor and valorDiferimento untouched until
        // the caller sets them.
        protected Double devolucao;
        protected Double percentualDiferimento;
        protected Double percentualReducao;
        protected Double valor;
        // Written last for each sphere, after valor, because of propOrder rather than any
        // dependency between the two.
        protected Double valorDiferimento;

        public Double getAliquota() {
            return aliquota;
        }

        public void setAliquota(Double value) {
            this.aliquota = value;
        }

        public Double getAliquotaEfetiva() {
            return aliquotaEfetiva;
        }

        public void setAliquotaEfetiva(Double value) {
            this.aliquotaEfetiva = value;
        }

        public Double getDevolucao() {
            return devolucao;
        }

        public void setDevolucao(Double value) {
            this.devolucao = value;
        }

        public Double getPercentualDiferimento() {
            return percentualDiferimento;
        }

        public void setPercentualDiferimento(Double value) {
            this.percentualDiferimento = value;
        }

        public Double getPercentualReducao() {
            return percentualReducao;
        }

        public void setPercentualReducao(Double value) {
            this.percentualReducao = value;
        }

        public Double getValor() {
            return valor;
        }

        public void setValor(Double value) {
            this.valor = value;
        }

        public Double getValorDiferimento() {
            return valorDiferimento;
        }

        public void setValorDiferimento(Double value) {
            this.valorDiferimento = value;
        }

    }

    /**
     * Federal CBS.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "cbs", propOrder = {
        "aliquota",
        "aliquotaEfetiva",
        "devolucao",
        "percentualDiferimento",
        "percentualReducao",
        "valor",
        "valorDiferimento"
    })
    public static class CBS {

        // Mirrors IBS field for field in the same propOrder; a change to one class does not carry
        // over to the other, so both must be edited together to keep the two XML shapes alike.
        protected Double aliquota;
        protected Double aliquotaEfetiva;
        protected Double devolucao;
        protected Double percentualDiferimento;
        protected Double percentualReducao;
        protected Double valor;
        protected Double valorDiferimento;

        public Double getAliquota() {
            return aliquota;
        }

        public void setAliquota(Double value) {
            this.aliquota = value;
        }

        public Double getAliquotaEfetiva() {
            return aliquotaEfetiva;
        }

        public void setAliquotaEfetiva(Double value) {
            this.aliquotaEfetiva = value;
        }

        public Double getDevolucao() {
            return devolucao;
        }

        public void setDevolucao(Double value) {
            this.devolucao = value;
        }

        public Double getPercentualDiferimento() {
            return percentualDiferimento;
        }

        public void setPercentualDiferimento(Double value) {
            this.percentualDiferimento = value;
        }

        public Double getPercentualReducao() {
            return percentualReducao;
        }

        public void setPercentualReducao(Double value) {
            this.percentualReducao = value;
        }

        public Double getValor() {
            return valor;
        }

        public void setValor(Double value) {
            this.valor = value;
        }

        public Double getValorDiferimento() {
            return valorDiferimento;
        }

        public void setValorDiferimento(Double value) {
            this.valorDiferimento = value;
        }

    }

    /**
     * Regular taxation that would apply (gTribRegular).
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "tributacaoRegular", propOrder = {
        "situacaoTributaria",
        "classificacaoTributaria",
        "aliquotaCbs",
        "aliquotaIbsUf",
        "aliquotaIbsMunicipal",
        "valorCbs",
        "valorIbsUf",
        "valorIbsMunicipal"
    })
    public static class TributacaoRegular {

        // Typed by an enum from the enumerations package, so the written value comes from that
        // enum's own JAXB mapping; classificacaoTributaria stays a free string with no format
        // check.
        protected SituacaoTributariaIBSCBS situacaoTributaria;
        protected String classificacaoTributaria;
        // Rates of the regular taxation, kept apart from the IBS and CBS children's own aliquota
        // fields; nothing copies or compares them.
        protected Double aliquotaCbs;
        protected Double aliquotaIbsUf;
        protected Double aliquotaIbsMunicipal;
        // Values are independent of the rates above: setting aliquotaCbs changes only that field,
        // and valorCbs keeps whatever was last set, null if never.
        protected Double valorCbs;
        protected Double valorIbsUf;
        protected Double valorIbsMunicipal;

        public SituacaoTributariaIBSCBS getSituacaoTributaria() {
            return situacaoTributaria;
        }

        public void setSituacaoTributaria(SituacaoTributariaIBSCBS value) {
            this.situacaoTributaria = value;
        }

        public String getClassificacaoTributaria() {
            return classificacaoTributaria;
        }

        public void setClassificacaoTributaria(String value) {
            this.classificacaoTributaria = value;
        }

        public Double getAliquotaCbs() {
            return aliquotaCbs;
        }

        public void setAliquotaCbs(Double value) {
            this.aliquotaCbs = value;
        }

        public Double getAliquotaIbsUf() {
            return aliquotaIbsUf;
        }

        public void setAliquotaIbsUf(Double value) {
            this.aliquotaIbsUf = value;
        }

        public Double getAliquotaIbsMunicipal() {
            return aliquotaIbsMunicipal;
        }

        public void setAliquotaIbsMunicipal(Double value) {
            this.aliquotaIbsMunicipal = value;
        }

        public Double getValorCbs() {
            return valorCbs;
        }

        public void setValorCbs(Double value) {
            this.valorCbs = value;
        }

        public Double getValorIbsUf() {
            return valorIbsUf;
        }

        public void setValorIbsUf(Double value) {
            this.valorIbsUf = value;
        }

        public Double getValorIbsMunicipal() {
            return valorIbsMunicipal;
        }

        public void setValorIbsMunicipal(Double value) {
            // No validation spans these fields, so a half-filled group marshals as just its
            // non-null fields.
            this.valorIbsMunicipal = value;
        }

    }

    /**
     * Rates and values of a government purchase (gTribCompraGov).
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "compraGovernoIBSCBS", propOrder = {
        "aliquotaCbs",
        "aliquotaIbsUf",
        "aliquotaIbsMunicipal",
        "valorCbs",
        "valorIbsUf",
        "valorIbsMunicipal"
    })
    public static class CompraGovernoIBSCBS {

        // Same six rate and value fields, in the same order, as the tail of TributacaoRegular,
        // without the situation and classification; the classes are separate, so a value set on
        // one is not seen by the other.
        protected Double aliquotaCbs;
        protected Double aliquotaIbsUf;
        protected Double aliquotaIbsMunicipal;
        // Like the rates before them, these are boxed Doubles: unset ones stay null and are left
        // out of the XML rather than written as zero.
        protected Double valorCbs;
        protected Double valorIbsUf;
        // An instance whose six fields are all null still marshals as an empty element once set on
        // compraGovernamental; only a null reference drops it.
        protected Double valorIbsMunicipal;

        public Double getAliquotaCbs() {
            return aliquotaCbs;
        }

        public void setAliquotaCbs(Double value) {
            this.aliquotaCbs = value;
        }

        public Double getAliquotaIbsUf() {
            return aliquotaIbsUf;
        }

        public void setAliquotaIbsUf(Double value) {
            this.aliquotaIbsUf = value;
        }

        public Double getAliquotaIbsMunicipal() {
            return aliquotaIbsMunicipal;
        }

        public void setAliquotaIbsMunicipal(Double value) {
            this.aliquotaIbsMunicipal = value;
        }

        public Double getValorCbs() {
            return valorCbs;
        }

        public void setValorCbs(Double value) {
            this.valorCbs = value;
        }

        public Double getValorIbsUf() {
            return valorIbsUf;
        }

        public void setValorIbsUf(Double value) {
            this.valorIbsUf = value;
        }

        public Double getValorIbsMunicipal() {
            return valorIbsMunicipal;
        }

        public void setValorIbsMunicipal(Double value) {
            this.valorIbsMunicipal = value;
        }

    }

}
