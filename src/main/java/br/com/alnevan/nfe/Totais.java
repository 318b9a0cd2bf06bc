/*
 * Holds the invoice-level totals as a JAXB-bound bean: a flat set of optional amounts plus one
 * nested IBS/CBS group built from the static inner classes. JAXB reads and writes the fields
 * directly, in the order fixed by each propOrder, so the XML element names are the field names.
 * Totais reaches the inner types only through ibsCbs, whose TIBSCBS holds a base amount and
 * optional TIBS, TCBS, TMonofasica and TEstornoCredito children, each written inside it. Nothing
 * here computes or checks a total; every value is exactly what a caller or the unmarshaller
 * stored.
 */
package br.com.alnevan.nfe;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * With field access every field below is bound, and every bound field must appear in propOrder;
 * JAXB fails when the context is built if the two disagree, so adding, removing or renaming a
 * field means editing both. The propOrder position sets the element order in the XML, with
 * valorImpostoSeletivo and ibsCbs written last.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "totais", propOrder = {
    "baseCalculoICMS",
    "baseCalculoICMSST",
    "baseCalculoIRRPF",
    "baseCalculoISS",
    "baseCalculoPrevidencia",
    "dataPrestacaoISS",
    "tipoRegimeISS",
    "valorAproximadoTributo",
    "valorCOFINS",
    "valorCOFINSISS",
    "valorDeducaoISS",
    "valorDescCondicionalISS",
    "valorDescIncondicionalISS",
    "valorDesconto",
    "valorFCP",
    "valorFCPST",
    "valorFCPSTRetido",
    "valorFrete",
    "valorICMS",
    "valorICMSDesonerado",
    "valorICMSFCP",
    "valorICMSST",
    "valorICMSUFDestino",
    "valorICMSUFRemetente",
    "valorII",
    "valorIPI",
    "valorIPIDevolvido",
    "valorISS",
    "valorISSRetido",
    "valorNF",
    "valorOutros",
    "valorOutrosISS",
    "valorPIS",
    "valorPISISS",
    "valorProdutoServico",
    "valorRetidoCOFINS",
    "valorRetidoCSLL",
    "valorRetidoIRRF",
    "valorRetidoPIS",
    "valorRetidoPrevidencia",
    "valorSeguro",
    "valorServico",
    "valorTroco",
    "valorTotal",
    "valorImpostoSeletivo",
    "ibsCbs"
})
public class Totais {

    // The amounts are boxed Doubles so null can mean absent: JAXB writes no element for a null
    // field, while 0.0 is written as an element. Unboxing a null getter result into a double
    // throws NullPointerException, so callers doing arithmetic on these must check for null first.
    protected Double baseCalculoICMS;
    protected Double baseCalculoICMSST;
    protected Double baseCalculoIRRPF;
    // The fields ending in ISS, such as baseCalculoISS, dataPrestacaoISS and valorDeducaoISS, are
    // not grouped under a sub-element; each is a top-level element among the other totals, placed
    // by propOrder.
    protected Double baseCalculoISS;
    protected Double baseCalculoPrevidencia;
    // Declared as xsd:dateTime, so the calendar is marshalled in dateTime lexical form.
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar dataPrestacaoISS;
    protected RegimeEspecial tipoRegimeISS;
    protected Double valorAproximadoTributo;
    protected Double valorCOFINS;
    protected Double valorCOFINSISS;
    protected Double valorDeducaoISS;
    protected Double valorDescCondicionalISS;
    protected Double valorDescIncondicionalISS;
    protected Double valorDesconto;
    protected Double valorFCP;
    protected Double valorFCPST;
    protected Double valorFCPSTRetido;
    protected Double valorFrete;
    protected Double valorICMS;
    protected Double valorICMSDesonerado;
    protected Double valorICMSFCP;
    protected Double valorICMSST;
    protected Double valorICMSUFDestino;
    protected Double valorICMSUFRemetente;
    protected Double valorII;
    protected Double valorIPI;
    protected Double valorIPIDevolvido;
    protected Double valorISS;
    protected Double valorISSRetido;
    // Nothing in this class derives valorNF from the item, tax or discount fields; after a caller
    // changes valorICMS or valorDesconto, valorNF keeps its old value until it is set again.
    protected Double valorNF;
    protected Double valorOutros;
    protected Double valorOutrosISS;
    protected Double valorPIS;
    protected Double valorPISISS;
    protected Double valorProdutoServico;
    // The five valorRetido fields are consecutive in propOrder, between valorProdutoServico and
    // valorSeguro, so they are written as one block in that order.
    protected Double valorRetidoCOFINS;
    protected Double valorRetidoCSLL;
    protected Double valorRetidoIRRF;
    protected Double valorRetidoPIS;
    protected Double valorRetidoPrevidencia;
    protected Double valorSeguro;
    protected Double valorServico;
    protected Double valorTroco;
    // Held apart from valorNF; the class neither copies one into the other nor compares them.
    protected Double valorTotal;
    // Listed after valorTotal in propOrder, so in the XML it follows valorTotal and comes just
    // before the ibsCbs group.
    protected Double valorImpostoSeletivo;
    // Null unless setIbsCbs is called; while null, the whole IBS/CBS group and all four of its
    // inner subgroups are left out of the XML.
    protected Totais.TIBSCBS ibsCbs;

    // Returns the stored value as is, null included; no getter in this class substitutes zero for
    // a missing amount.
    public Double getBaseCalculoICMS() {
        return baseCalculoICMS;
    }

    // Setters assign with no range or rounding step, so negative amounts or values with many
    // decimal places are stored and marshalled as given; the same holds for every setter in this
    // file.
    public void setBaseCalculoICMS(Double value) {
        this.baseCalculoICMS = value;
    }

    public Double getBaseCalculoICMSST() {
        return baseCalculoICMSST;
    }

    public void setBaseCalculoICMSST(Double value) {
        this.baseCalculoICMSST = value;
    }

    public Double getBaseCalculoIRRPF() {
        return baseCalculoIRRPF;
    }

    public void setBaseCalculoIRRPF(Double value) {
        this.baseCalculoIRRPF = value;
    }

    public Double getBaseCalculoISS() {
        return baseCalculoISS;
    }

    public void setBaseCalculoISS(Double value) {
        this.baseCalculoISS = value;
    }

    public Double getBaseCalculoPrevidencia() {
        return baseCalculoPrevidencia;
    }

    public void setBaseCalculoPrevidencia(Double value) {
        this.baseCalculoPrevidencia = value;
    }

    // Returns the stored calendar itself, not a copy; XMLGregorianCalendar is mutable, so changing
    // it through this reference changes the date held here too.
    public XMLGregorianCalendar getDataPrestacaoISS() {
        return dataPrestacaoISS;
    }

    // Stores the caller's object by reference, so later changes the caller makes to that calendar
    // also show up here.
    public void setDataPrestacaoISS(XMLGregorianCalendar value) {
        this.dataPrestacaoISS = value;
    }

    public RegimeEspecial getTipoRegimeISS() {
        return tipoRegimeISS;
    }

    public void setTipoRegimeISS(RegimeEspecial value) {
        this.tipoRegimeISS = value;
    }

    public Double getValorAproximadoTributo() {
        return valorAproximadoTributo;
    }

    public void setValorAproximadoTributo(Double value) {
        this.valorAproximadoTributo = value;
    }

    public Double getValorCOFINS() {
        return valorCOFINS;
    }

    public void setValorCOFINS(Double value) {
        this.valorCOFINS = value;
    }

    public Double getValorCOFINSISS() {
        return valorCOFINSISS;
    }

    public void setValorCOFINSISS(Double value) {
        this.valorCOFINSISS = value;
    }

    public Double getValorDeducaoISS() {
        return valorDeducaoISS;
    }

    public void setValorDeducaoISS(Double value) {
        this.valorDeducaoISS = value;
    }

    public Double getValorDescCondicionalISS() {
        return valorDescCondicionalISS;
    }

    public void setValorDescCondicionalISS(Double value) {
        this.valorDescCondicionalISS = value;
    }

    public Double getValorDescIncondicionalISS() {
        return valorDescIncondicionalISS;
    }

    public void setValorDescIncondicionalISS(Double value) {
        this.valorDescIncondicionalISS = value;
    }

    public Double getValorDesconto() {
        return valorDesconto;
    }

    public void setValorDesconto(Double value) {
        this.valorDesconto = value;
    }

    public Double getValorFCP() {
        return valorFCP;
    }

    public void setValorFCP(Double value) {
        this.valorFCP = value;
    }

    public Double getValorFCPST() {
        return valorFCPST;
    }

    public void setValorFCPST(Double value) {
        this.valorFCPST = value;
    }

    public Double getValorFCPSTRetido() {
        return valorFCPSTRetido;
    }

    public void setValorFCPSTRetido(Double value) {
        this.valorFCPSTRetido = value;
    }

    public Double getValorFrete() {
        return valorFrete;
    }

    public void setValorFrete(Double value) {
        this.valorFrete = value;
    }

    public Double getValorICMS() {
        return valorICMS;
    }

    public void setValorICMS(Double value) {
        this.valorICMS = value;
    }

    public Double getValorICMSDesonerado() {
        return valorICMSDesonerado;
    }

    public void setValorICMSDesonerado(Double value) {
        this.valorICMSDesonerado = value;
    }

    public Double getValorICMSFCP() {
        return valorICMSFCP;
    }

    public void setValorICMSFCP(Double value) {
        this.valorICMSFCP = value;
    }

    public Double getValorICMSST() {
        return valorICMSST;
    }

    public void setValorICMSST(Double value) {
        this.valorICMSST = value;
    }

    public Double getValorICMSUFDestino() {
        return valorICMSUFDestino;
    }

    public void setValorICMSUFDestino(Double value) {
        this.valorICMSUFDestino = value;
    }

    public Double getValorICMSUFRemetente() {
        return valorICMSUFRemetente;
    }

    public void setValorICMSUFRemetente(Double value) {
        this.valorICMSUFRemetente = value;
    }

    public Double getValorII() {
        return valorII;
    }

    public void setValorII(Double value) {
        this.valorII = value;
    }

    public Double getValorIPI() {
        return valorIPI;
    }

    public void setValorIPI(Double value) {
        this.valorIPI = value;
    }

    public Double getValorIPIDevolvido() {
        return valorIPIDevolvido;
    }

    public void setValorIPIDevolvido(Double value) {
        this.valorIPIDevolvido = value;
    }

    public Double getValorISS() {
        return valorISS;
    }

    public void setValorISS(Double value) {
        this.valorISS = value;
    }

    public Double getValorISSRetido() {
        return valorISSRetido;
    }

    public void setValorISSRetido(Double value) {
        this.valorISSRetido = value;
    }

    public Double getValorNF() {
        return valorNF;
    }

    public void setValorNF(Double value) {
        this.valorNF = value;
    }

    public Double getValorOutros() {
        return valorOutros;
    }

    public void setValorOutros(Double value) {
        this.valorOutros = value;
    }

    public Double getValorOutrosISS() {
        return valorOutrosISS;
    }

    public void setValorOutrosISS(Double value) {
        this.valorOutrosISS = value;
    }

    public Double getValorPIS() {
        return valorPIS;
    }

    public void setValorPIS(Double value) {
        this.valorPIS = value;
    }

    public Double getValorPISISS() {
        return valorPISISS;
    }

    public void setValorPISISS(Double value) {
        this.valorPISISS = value;
    }

    public Double getValorProdutoServico() {
        return valorProdutoServico;
    }

    public void setValorProdutoServico(Double value) {
        this.valorProdutoServico = value;
    }

    public Double getValorRetidoCOFINS() {
        return valorRetidoCOFINS;
    }

    public void setValorRetidoCOFINS(Double value) {
        this.valorRetidoCOFINS = value;
    }

    public Double getValorRetidoCSLL() {
        return valorRetidoCSLL;
    }

    public void setValorRetidoCSLL(Double value) {
        this.valorRetidoCSLL = value;
    }

    public Double getValorRetidoIRRF() {
        return valorRetidoIRRF;
    }

    public void setValorRetidoIRRF(Double value) {
        this.valorRetidoIRRF = value;
    }

    public Double getValorRetidoPIS() {
        return valorRetidoPIS;
    }

    public void setValorRetidoPIS(Double value) {
        this.valorRetidoPIS = value;
    }

    public Double getValorRetidoPrevidencia() {
        return valorRetidoPrevidencia;
    }

    public void setValorRetidoPrevidencia(Double value) {
        this.valorRetidoPrevidencia = value;
    }

    public Double getValorSeguro() {
        return valorSeguro;
    }

    public void setValorSeguro(Double value) {
        this.valorSeguro = value;
    }

    public Double getValorServico() {
        return valorServico;
    }

    public void setValorServico(Double value) {
        this.valorServico = value;
    }

    public Double getValorTroco() {
        return valorTroco;
    }

    public void setValorTroco(Double value) {
        this.valorTroco = value;
    }

    public Double getValorTotal() {
        return valorTotal;
    }

    public void setValorTotal(Double value) {
        this.valorTotal = value;
    }

    public Double getValorImpostoSeletivo() {
        return valorImpostoSeletivo;
    }

    public void setValorImpostoSeletivo(Double value) {
        this.valorImpostoSeletivo = value;
    }

    // Does not create the group on demand, unlike the list getters in Transportadora and Volume; a
    // caller must call setIbsCbs(new Totais.TIBSCBS()) first, or getIbsCbs().setBaseCalculo(...)
    // throws NullPointerException.
    public Totais.TIBSCBS getIbsCbs() {
        return ibsCbs;
    }

    // Replacing the group drops the previous TIBSCBS with every subgroup it held; passing null
    // removes the group from the XML.
    public void setIbsCbs(Totais.TIBSCBS value) {
        this.ibsCbs = value;
    }

    /**
     * Totals of IBS/CBS (IBSCBSTot).
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "tibscbs", propOrder = {
        "baseCalculo",
        "ibs",
        "cbs",
        "monofasica",
        "estorno"
    })
    public static class TIBSCBS {

        // Base amount for the group as a whole; it is written first inside the group, before the
        // ibs, cbs, monofasica and estorno children.
        protected Double baseCalculo;
        // Each child is optional and independent of the others: any of them can be null and is
        // then left out, so a group with only baseCalculo and cbs set writes just those two
        // elements.
        protected Totais.TIBS ibs;
        protected Totais.TCBS cbs;
        protected Totais.TMonofasica monofasica;
        protected Totais.TEstornoCredito estorno;

        public Double getBaseCalculo() {
            return baseCalculo;
        }

        public void setBaseCalculo(Double value) {
            this.baseCalculo = value;
        }

        // Like getIbsCbs, the child getters return null until the matching setter is called;
        // nothing is created lazily.
        public Totais.TIBS getIbs() {
            return ibs;
        }

        public void setIbs(Totais.TIBS value) {
            this.ibs = value;
        }

        public Totais.TCBS getCbs() {
            return cbs;
        }

        public void setCbs(Totais.TCBS value) {
            this.cbs = value;
        }

        public Totais.TMonofasica getMonofasica() {
            return monofasica;
        }

        public void setMonofasica(Totais.TMonofasica value) {
            this.monofasica = value;
        }

        public Totais.TEstornoCredito getEstorno() {
            return estorno;
        }

        public void setEstorno(Totais.TEstornoCredito value) {
            this.estorno = value;
        }

    }

    /**
     * Totals of IBS (gIBS).
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "tibs", propOrder = {
        "valorIbs",
        "valorIbsUf",
        "valorIbsMunicipal",
        "diferimentoUf",
        "diferimentoMunicipal",
        "devolucaoUf",
        "devolucaoMunicipal",
        "valorCredPresumido",
        "valorCredPresumidoSuspensivo"
    })
    public static class TIBS {

        // The three IBS amounts are stored independently; nothing keeps valorIbs in step with
        // valorIbsUf and valorIbsMunicipal, so changing one part leaves the other two as they
        // were.
        protected Double valorIbs;
        protected Double valorIbsUf;
        protected Double valorIbsMunicipal;
        // Deferral and return amounts come in UF and municipal pairs here, whereas TCBS keeps a
        // single diferimento and devolucao.
        protected Double diferimentoUf;
        protected Double diferimentoMunicipal;
        protected Double devolucaoUf;
        protected Double devolucaoMunicipal;
        // Both credit fields share their names with the ones in TCBS but are separate fields of a
        // separate type; the element names repeat without clashing because each set sits under its
        // own parent element, ibs or cbs.
        protected Double valorCredPresumido;
        protected Double valorCredPresumidoSuspensivo;

        public Double getValorIbs() {
            return valorIbs;
        }

        public void setValorIbs(Double value) {
            this.valorIbs = value;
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

        public Double getDiferimentoUf() {
            return diferimentoUf;
        }

        public void setDiferimentoUf(Double value) {
            this.diferimentoUf = value;
        }

        public Double getDiferimentoMunicipal() {
            return diferimentoMunicipal;
        }

        public void setDiferimentoMunicipal(Double value) {
            this.diferimentoMunicipal = value;
        }

        public Double getDevolucaoUf() {
            return devolucaoUf;
        }

        public void setDevolucaoUf(Double value) {
            this.devolucaoUf = value;
        }

        public Double getDevolucaoMunicipal() {
            return devolucaoMunicipal;
        }

        public void setDevolucaoMunicipal(Double value) {
            this.devolucaoMunicipal = value;
        }

        public Double getValorCredPresumido() {
            return valorCredPresumido;
        }

        public void setValorCredPresumido(Double value) {
            this.valorCredPresumido = value;
        }

        public Double getValorCredPresumidoSuspensivo() {
            return valorCredPresumidoSuspensivo;
        }

        public void setValorCredPresumidoSuspensivo(Double value) {
            this.valorCredPresumidoSuspensivo = value;
        }

    }

    /**
     * Totals of CBS (gCBS).
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "tcbs", propOrder = {
        "valorCbs",
        "diferimento",
        "devolucao",
        "valorCredPresumido",
        "valorCredPresumidoSuspensivo"
    })
    public static class TCBS {

        // Unlike TIBS, there is no split by UF and municipality, so valorCbs, diferimento and
        // devolucao each hold one amount. The names given in the inner @XmlType annotations
        // (tibscbs, tibs, tcbs, tMonofasica, tEstornoCredito) must stay unique within the JAXB
        // context, which rejects two classes with the same XML type name.
        protected Double valorCbs;
        protected Double diferimento;
        protected Double devolucao;
        protected Double valorCredPresumido;
        protected Double valorCredPresumidoSuspensivo;

        public Double getValorCbs() {
            return valorCbs;
        }

        public void setValorCbs(Double value) {
            this.valorCbs = value;
        }

        public Double getDiferimento() {
            return diferimento;
        }

        public void setDiferimento(Double value) {
            this.diferimento = value;
        }

        public Double getDevolucao() {
            return devolucao;
        }

        public void setDevolucao(Double value) {
            this.devolucao = value;
        }

        public Double getValorCredPresumido() {
            return valorCredPresumido;
        }

        public void setValorCredPresumido(Double value) {
            this.valorCredPresumido = value;
        }

        public Double getValorCredPresumidoSuspensivo() {
            return valorCredPresumidoSuspensivo;
        }

        public void setValorCredPresumidoSuspensivo(Double value) {
            this.valorCredPresumidoSuspensivo = value;
        }

    }

    /**
     * Totals of the single-phase IBS/CBS (gMono).
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "tMonofasica", propOrder = {
        "valorIbs",
        "valorCbs",
        "valorRetencaoIbs",
        "valorRetencaoCbs",
        "valorRetidoIbs",
        "valorRetidoCbs"
    })
    public static class TMonofasica {

        // These valorIbs and valorCbs fields are separate from TIBS.valorIbs and TCBS.valorCbs;
        // filling the monofasica group does not change the ibs or cbs groups, nor does filling
        // those change this one.
        protected Double valorIbs;
        protected Double valorCbs;
        // The remaining four amounts pair each tax with a retencao value and a retido value; each
        // pair is written IBS first, then CBS, as propOrder lists them.
        protected Double valorRetencaoIbs;
        protected Double valorRetencaoCbs;
        protected Double valorRetidoIbs;
        protected Double valorRetidoCbs;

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

        public Double getValorRetencaoIbs() {
            return valorRetencaoIbs;
        }

        public void setValorRetencaoIbs(Double value) {
            this.valorRetencaoIbs = value;
        }

        public Double getValorRetencaoCbs() {
            return valorRetencaoCbs;
        }

        public void setValorRetencaoCbs(Double value) {
            this.valorRetencaoCbs = value;
        }

        public Double getValorRetidoIbs() {
            return valorRetidoIbs;
        }

        public void setValorRetidoIbs(Double value) {
            this.valorRetidoIbs = value;
        }

        public Double getValorRetidoCbs() {
            return valorRetidoCbs;
        }

        public void setValorRetidoCbs(Double value) {
            this.valorRetidoCbs = value;
        }

    }

    /**
     * Totals of the credit reversal (gEstornoCred).
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "tEstornoCredito", propOrder = {
        "valorEstornoIbs",
        "valorEstornoCbs"
    })
    public static class TEstornoCredito {

        // One amount per tax, written IBS before CBS. If the estorno object is set but both
        // amounts are null, JAXB still writes an empty estorno element, because the object itself
        // is non-null.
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

}
