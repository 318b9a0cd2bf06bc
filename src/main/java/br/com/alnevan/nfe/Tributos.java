/*
 * Data holder bound by JAXB for the IBS/CBS taxation of one item, built as a tree. The top-level
 * object carries a situation code, a classification and a donation text, plus six optional group
 * objects: ibsCbs of the separate IBSCBS type and five nested classes defined below. The sixth
 * nested class, CreditoPresumidoIBSCBS, appears twice inside CreditoPresumidoOperacao. JAXB binds
 * every field directly, writes elements in propOrder order and leaves null groups out. Getters
 * return the held reference itself, so changing a fetched group changes the parent. Nothing here
 * validates which groups may coexist or computes any value.
 */
package br.com.alnevan.nfe;

import br.com.alnevan.enumerations.SituacaoTributariaIBSCBS;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * IBS/CBS taxes of an item: CST, tax classification and the groups of the tax reform.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "tributos", propOrder = {
    "situacaoTributaria",
    "classificacaoTributaria",
    "doacao",
    "ibsCbs",
    "transferencia",
    "ajusteCompetencia",
    "estornoCredito",
    "creditoPresumido",
    "creditoPresumidoZFM"
})
public class Tributos {

    // This is the same enum type ImpostoSeletivo uses for its situation code.
    protected SituacaoTributariaIBSCBS situacaoTributaria;
    protected String classificacaoTributaria;
    // doacao is a String, not a Boolean, so its XML text is written exactly as set and any value
    // passes unchecked.
    protected String doacao;
    // IBSCBS is the only group type here that is not nested in this class.
    protected IBSCBS ibsCbs;
    // Each group field is optional: null omits its element. Any combination may be set, since
    // nothing here excludes one group when another is present.
    protected Tributos.TransferenciaCredito transferencia;
    protected Tributos.AjusteCompetencia ajusteCompetencia;
    protected Tributos.EstornoCredito estornoCredito;
    protected Tributos.CreditoPresumidoOperacao creditoPresumido;
    protected Tributos.CreditoPresumidoZFM creditoPresumidoZFM;

    // The accessors copy references with no checks; setting null removes that group from the next
    // marshal.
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

    public String getDoacao() {
        return doacao;
    }

    public void setDoacao(String value) {
        this.doacao = value;
    }

    public IBSCBS getIbsCbs() {
        return ibsCbs;
    }

    public void setIbsCbs(IBSCBS value) {
        this.ibsCbs = value;
    }

    // Some getter names differ from their types: getTransferencia returns TransferenciaCredito and
    // getCreditoPresumido returns CreditoPresumidoOperacao. JAXB uses the field names, not these.
    public Tributos.TransferenciaCredito getTransferencia() {
        return transferencia;
    }

    public void setTransferencia(Tributos.TransferenciaCredito value) {
        this.transferencia = value;
    }

    public Tributos.AjusteCompetencia getAjusteCompetencia() {
        return ajusteCompetencia;
    }

    public void setAjusteCompetencia(Tributos.AjusteCompetencia value) {
        this.ajusteCompetencia = value;
    }

    public Tributos.EstornoCredito getEstornoCredito() {
        return estornoCredito;
    }

    public void setEstornoCredito(Tributos.EstornoCredito value) {
        this.estornoCredito = value;
    }

    public Tributos.CreditoPresumidoOperacao getCreditoPresumido() {
        return creditoPresumido;
    }

    public void setCreditoPresumido(Tributos.CreditoPresumidoOperacao value) {
        this.creditoPresumido = value;
    }

    public Tributos.CreditoPresumidoZFM getCreditoPresumidoZFM() {
        return creditoPresumidoZFM;
    }

    public void setCreditoPresumidoZFM(Tributos.CreditoPresumidoZFM value) {
        this.creditoPresumidoZFM = value;
    }

    /**
     * Credit transfer (gTransfCred).
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "transferenciaCredito", propOrder = {
        "valorIbs",
        "valorCbs"
    })
    public static class TransferenciaCredito {

        // The IBS and CBS amounts are independent boxed values; either may be null and is then
        // omitted, with no check that one implies the other.
        protected Double valorIbs;
        protected Double valorCbs;

        public Double getValorIbs() {
            return valorIbs;
        }

        public void setValorIbs(Double value) {
            this.valorIbs = value;
        }

        public Double getValorCbs() {
            return valorCbs;
        }

        public void setValorCbs(Double value) {
            this.valorCbs = value;
        }

    }

    /**
     * Adjustment of the assessment period (gAjusteCompet).
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "ajusteCompetencia", propOrder = {
        "ano",
        "mes",
        "valorIbs",
        "valorCbs"
    })
    public static class AjusteCompetencia {

        // Year and month are kept as text, so their width and range, such as "7" versus "07", are
        // whatever the caller sets; nothing pads or validates them.
        protected String ano;
        protected String mes;
        // As in TransferenciaCredito, these amounts are independent Doubles, and null means the
        // element is omitted.
        protected Double valorIbs;
        protected Double valorCbs;

        public String getAno() {
            return ano;
        }

        public void setAno(String value) {
            this.ano = value;
        }

        public String getMes() {
            return mes;
        }

        public void setMes(String value) {
            this.mes = value;
        }

        public Double getValorIbs() {
            return valorIbs;
        }

        public void setValorIbs(Double value) {
            this.valorIbs = value;
        }

        public Double getValorCbs() {
            return valorCbs;
        }

        public void setValorCbs(Double value) {
            this.valorCbs = value;
        }

    }

    /**
     * Credit reversal (gEstornoCred).
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "estornoCredito", propOrder = {
        "valorEstornoIbs",
        "valorEstornoCbs"
    })
    public static class EstornoCredito {

        // These names carry a valorEstorno prefix unlike the other groups. Under JAXB default
        // naming they become the XML element names, so renaming them changes the output.
        protected Double valorEstornoIbs;
        protected Double valorEstornoCbs;

        public Double getValorEstornoIbs() {
            return valorEstornoIbs;
        }

        public void setValorEstornoIbs(Double value) {
            this.valorEstornoIbs = value;
        }

        public Double getValorEstornoCbs() {
            return valorEstornoCbs;
        }

        public void setValorEstornoCbs(Double value) {
            this.valorEstornoCbs = value;
        }

    }

    /**
     * Presumed credit of the operation (gCredPresOper).
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "creditoPresumidoOperacao", propOrder = {
        "baseCalculo",
        "classificacao",
        "creditoIbs",
        "creditoCbs"
    })
    public static class CreditoPresumidoOperacao {

        // No field here is derived from another. The base, the classification and both nested
        // credits are set independently by the caller, so their consistency is not checked.
        protected Double baseCalculo;
        // classificacao is free text, separate from the top-level classificacaoTributaria.
        protected String classificacao;
        // creditoIbs and creditoCbs share the CreditoPresumidoIBSCBS type but are distinct fields.
        // Setting the same instance into both makes a later change through one show in the other.
        protected Tributos.CreditoPresumidoIBSCBS creditoIbs;
        protected Tributos.CreditoPresumidoIBSCBS creditoCbs;

        public Double getBaseCalculo() {
            return baseCalculo;
        }

        public void setBaseCalculo(Double value) {
            this.baseCalculo = value;
        }

        public String getClassificacao() {
            return classificacao;
        }

        public void setClassificacao(String value) {
            this.classificacao = value;
        }

        public Tributos.CreditoPresumidoIBSCBS getCreditoIbs() {
            return creditoIbs;
        }

        public void setCreditoIbs(Tributos.CreditoPresumidoIBSCBS value) {
            this.creditoIbs = value;
        }

        public Tributos.CreditoPresumidoIBSCBS getCreditoCbs() {
            return creditoCbs;
        }

        public void setCreditoCbs(Tributos.CreditoPresumidoIBSCBS value) {
            this.creditoCbs = value;
        }

    }

    /**
     * Presumed credit of IBS or CBS.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "creditoPresumidoIBSCBS", propOrder = {
        "percentual",
        "valor",
        "valorSuspensivo"
    })
    public static class CreditoPresumidoIBSCBS {

        // This type is used for both credit fields of CreditoPresumidoOperacao. Its three Doubles
        // are optional and independent, and null ones are omitted from the XML.
        protected Double percentual;
        protected Double valor;
        // valorSuspensivo is stored on its own; nothing here computes it from valor or percentual.
        protected Double valorSuspensivo;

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

        public Double getValorSuspensivo() {
            return valorSuspensivo;
        }

        public void setValorSuspensivo(Double value) {
            this.valorSuspensivo = value;
        }

    }

    /**
     * Presumed IBS credit of the Manaus free zone (gCredPresIBSZFM).
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "creditoPresumidoZFM", propOrder = {
        "ano",
        "mes",
        "tipo",
        "valor"
    })
    public static class CreditoPresumidoZFM {

        // Year and month are text, as in AjusteCompetencia, and are neither padded nor checked.
        protected String ano;
        protected String mes;
        // tipo is written through the @XmlEnumValue codes of TipoCreditoPresumido, so the XML
        // holds "0" to "4", not the constant names.
        protected TipoCreditoPresumido tipo;
        // A null valor omits the element whatever tipo holds.
        protected Double valor;

        public String getAno() {
            return ano;
        }

        public void setAno(String value) {
            this.ano = value;
        }

        public String getMes() {
            return mes;
        }

        public void setMes(String value) {
            this.mes = value;
        }

        public TipoCreditoPresumido getTipo() {
            return tipo;
        }

        public void setTipo(TipoCreditoPresumido value) {
            this.tipo = value;
        }

        public Double getValor() {
            return valor;
        }

        public void setValor(Double value) {
            this.valor = value;
        }

    }

}
