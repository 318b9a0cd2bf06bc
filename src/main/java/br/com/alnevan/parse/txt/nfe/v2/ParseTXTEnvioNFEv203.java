package br.com.alnevan.parse.txt.nfe.v2;

import br.com.alnevan.nfe.Cofins;
import br.com.alnevan.nfe.CofinsAliq;
import br.com.alnevan.nfe.CofinsOutros;
import br.com.alnevan.nfe.CofinsQtde;
import br.com.alnevan.nfe.Cofinsnt;
import br.com.alnevan.nfe.Cofinsst;
import br.com.alnevan.nfe.Icms;
import br.com.alnevan.nfe.IcmsPartilha;
import br.com.alnevan.nfe.Icmsn00;
import br.com.alnevan.nfe.Icmsn10;
import br.com.alnevan.nfe.Icmsn20;
import br.com.alnevan.nfe.Icmsn30;
import br.com.alnevan.nfe.Icmsn40;
import br.com.alnevan.nfe.Icmsn41;
import br.com.alnevan.nfe.Icmsn50;
import br.com.alnevan.nfe.Icmsn51;
import br.com.alnevan.nfe.Icmsn60;
import br.com.alnevan.nfe.Icmsn70;
import br.com.alnevan.nfe.Icmsn90;
import br.com.alnevan.nfe.Icmssn;
import br.com.alnevan.nfe.Icmssn101;
import br.com.alnevan.nfe.Icmssn102;
import br.com.alnevan.nfe.Icmssn103;
import br.com.alnevan.nfe.Icmssn201;
import br.com.alnevan.nfe.Icmssn202;
import br.com.alnevan.nfe.Icmssn203;
import br.com.alnevan.nfe.Icmssn300;
import br.com.alnevan.nfe.Icmssn400;
import br.com.alnevan.nfe.Icmssn500;
import br.com.alnevan.nfe.Icmssn900;
import br.com.alnevan.nfe.Icmsst;
import br.com.alnevan.nfe.Ii;
import br.com.alnevan.nfe.Ipi;
import br.com.alnevan.nfe.IpiTrib;
import br.com.alnevan.nfe.Ipint;
import br.com.alnevan.nfe.Issqn;
import br.com.alnevan.nfe.Item;
import br.com.alnevan.nfe.Pis;
import br.com.alnevan.nfe.PisAliq;
import br.com.alnevan.nfe.PisOutros;
import br.com.alnevan.nfe.PisQtde;
import br.com.alnevan.nfe.Pisnt;
import br.com.alnevan.nfe.Pisst;
import br.com.alnevan.nfe.SituacaoTributariaCFOutros;
import br.com.alnevan.nfe.SituacaoTributariaCFQtde;
import br.com.alnevan.nfe.SituacaoTributariaICMSST;
import br.com.alnevan.nfe.SituacaoTributariaPISOutros;
import br.com.alnevan.nfe.SituacaoTributariaPISQtde;
import br.com.alnevan.parse.ParseException;
import br.com.alnevan.util.nfe.Util;

import java.util.Scanner;

import static br.com.alnevan.util.nfe.Util.ST_FMT_DEZ_DECIMAIS;
import static br.com.alnevan.util.nfe.Util.ST_FMT_DOIS_DECIMAIS;
import static br.com.alnevan.util.nfe.Util.ST_FMT_QUATRO_DECIMAIS;
import static br.com.alnevan.util.nfe.Util.StringToDouble;
import static br.com.alnevan.util.nfe.Util.StringToInteger;
import static br.com.alnevan.util.nfe.Util.StringToShort;
import static br.com.alnevan.util.nfe.Util.valueToModalidadeBCICMS;
import static br.com.alnevan.util.nfe.Util.valueToModalidadeBCICMSST;
import static br.com.alnevan.util.nfe.Util.valueToOrigemMercadoria;
import static br.com.alnevan.util.nfe.Util.valueToSituacaoTribIcmsPartilha;
import static br.com.alnevan.util.nfe.Util.valueToSituacaoTributariaIPINT;
import static br.com.alnevan.util.nfe.Util.valueToSituacaoTributariaIPITrib;
import static br.com.alnevan.util.nfe.Util.valueToSituacaoTributariaPISAliq;

/**
 * Only Item is overridden here; every other behaviour and all state, including obj and the
 * line-break setting, come from ParseTXTEnvioNFEv202.
 */
public class ParseTXTEnvioNFEv203 extends ParseTXTEnvioNFEv202 {

    /**
     * Shared instance handed out by getInstance; it stays null until the first call and nothing in
     * this class resets it.
     */
    private static ParseTXTEnvioNFEv203 instance;

    /**
     * Builds the shared instance on the first call and returns that same object afterwards, so
     * only the first caller's line-break string is kept. Example: getInstance("\n") followed by
     * getInstance("\r\n") returns the parser built with "\n" both times.
     */
    public static ParseTXTEnvioNFEv203 getInstance ( final String charQuebraLinha ) {
        if ( instance == null )
            instance = new ParseTXTEnvioNFEv203( charQuebraLinha );
        return instance;
    }

    /**
     * Public, so callers can also build independent parsers besides the shared one; the line-break
     * string goes straight to the parent constructor.
     */
    public ParseTXTEnvioNFEv203(final String charQuebraLinha) {
        super(charQuebraLinha);
    }

    /**
     * Fields are consumed positionally, and each scanner.next() takes the next pipe-separated
     * value. Adding, removing or reordering any read shifts every later field onto the wrong
     * setter. Each section reads all of its candidate fields before branching on a code, which
     * keeps positions fixed whatever code is chosen. Three later sections can call setIcms again,
     * so the ICMS kept is the one from the last filled section in the order main, partilha,
     * retained ST, Simples Nacional.
     */
    @Override
    protected void Item(final String aLine) throws ParseException {
        // try-with-resources closes the Scanner on both normal exit and failure, before the catch
        // block below wraps the error.
        try ( Scanner scanner = new Scanner(aLine)) {
            // The pipe is escaped because useDelimiter takes a regex. Two adjacent pipes give an
            // empty token, and that empty string is what the equals("") checks below test for.
            scanner.useDelimiter("\\|");
            // Example: if GetQtdDelimiter returns 207 for the line, qtdCampos is 206 and parsing
            // continues; a result of 208 gives 207, and the line is rejected.
            Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;

            // The check is exact, so a line with one extra or one missing field fails here instead
            // of silently shifting values into the wrong setters. The ParseException thrown here
            // is itself caught below and re-wrapped.
            if (qtdCampos != 206) {
                // The message reports the computed count; a line one field short would read
                // "possui: 205 campos".
                throw new ParseException("A linha 014 possui: " + qtdCampos.toString() + " campos, mas é esperado 206 campos.");
            }
            // A fresh Item for each call; it reaches obj only after every field has been read
            // without error.
            br.com.alnevan.nfe.Item item = new br.com.alnevan.nfe.Item();

            // One pass of the body reads one complete record, from the discarded ID through the
            // observation field. The loop stops once the Scanner has no token left after the
            // observation.
            while (scanner.hasNext()) {
                scanner.next(); // O primeiro campo é o ID
                // Item number and the text fields are trimmed before use, while the decimal fields
                // further down hand the raw token to StringToDouble.
                item.setNrItem(StringToInteger(scanner.next().trim()));
                // Unlike the other text fields, the product code also goes through the inherited
                // retiraCaracteres2 after trimming.
                item.setCodigoProduto(retiraCaracteres2(scanner.next().trim()));
                item.setEan(scanner.next().trim());
                item.setNomeProduto(scanner.next().trim());
                item.setNcm(scanner.next().trim());
                item.setExTIPI(scanner.next().trim());
                item.setGenero(scanner.next().trim());
                // CFOP is stored as a Short through StringToShort on the trimmed token.
                item.setCfop(StringToShort(scanner.next().trim()));
                item.setUnidadeComercial(scanner.next().trim());
                // Precision is chosen per field through a format constant: quantities use
                // ST_FMT_QUATRO_DECIMAIS, unit prices use ST_FMT_DEZ_DECIMAIS, and money totals
                // use ST_FMT_DOIS_DECIMAIS. The taxable-unit group just below repeats the same
                // pattern.
                item.setQuantidadeComercial(StringToDouble(scanner.next(), ST_FMT_QUATRO_DECIMAIS));
                item.setValorUnitario(StringToDouble(scanner.next(), ST_FMT_DEZ_DECIMAIS));
                item.setValorProduto(StringToDouble(scanner.next(), ST_FMT_DOIS_DECIMAIS));
                item.setEanTrib(scanner.next().trim());
                item.setUnidadeTributavel(scanner.next().trim());
                item.setQuantidadeTributavel(StringToDouble(scanner.next(), ST_FMT_QUATRO_DECIMAIS));
                item.setValorUnitarioTributacao(StringToDouble(scanner.next(), ST_FMT_DEZ_DECIMAIS));
                item.setValorFrete(StringToDouble(scanner.next(), ST_FMT_DOIS_DECIMAIS));
                item.setValorSeguro(StringToDouble(scanner.next(), ST_FMT_DOIS_DECIMAIS));
                item.setValorDesconto(StringToDouble(scanner.next(), ST_FMT_DOIS_DECIMAIS));
                item.setValorOutros(StringToDouble(scanner.next(), ST_FMT_DOIS_DECIMAIS));
                // The total-composition flag is mapped from the trimmed token by
                // Util.valueToCompoeTotal.
                item.setItemCompoeTotal(Util.valueToCompoeTotal(scanner.next().trim()));
                // Both purchase-order tokens are read before either check, so positions stay
                // aligned even when only one of them is filled.
                final String nrPedidoCompra = scanner.next();
                final String nrItemPedidoCompra = scanner.next();
                // An empty token leaves the setter uncalled. The values are compared and stored
                // untrimmed, so a field holding only spaces counts as filled and is stored with
                // its spaces.
                if (!nrPedidoCompra.equals("")) {
                    item.setNrPedidoCompra(nrPedidoCompra);
                }
                if (!nrItemPedidoCompra.equals("")) {
                    item.setNrItemPedidoCompra(nrItemPedidoCompra);
                }

                //ICMS
                String situacaoTribICMS = scanner.next();
                // situacaoTribICMS is compared untrimmed against the literals "0" to "10", so the
                // field must hold exactly those characters. icms stays null when no branch
                // matches, and that null is then stored by setIcms.
                Icms icms = null;

                //Cada linha do grupo ICMS0x
                final String grp_0_OrigemMercadoria = scanner.next();
                // Group 0 feeds only the "0" branch. Its five tokens, starting with the origin
                // just above, are consumed even when another code is chosen.
                final String grp_0_ModalidadaBcICMS = scanner.next();
                final String grp_0_BaseCalculoICMS = scanner.next();
                final String grp_0_AliquotaICMS = scanner.next();
                final String grp_0_ValorICMS = scanner.next();

                // Group 1 has eleven tokens covering the own operation plus the substitution
                // fields, and it feeds the "1" branch.
                final String grp_1_OrigemMercadoria = scanner.next();
                final String grp_1_ModalidadaBcICMS = scanner.next();
                final String grp_1_BaseCalculoICMS = scanner.next();
                final String grp_1_AliquotaICMS = scanner.next();
                final String grp_1_ValorICMS = scanner.next();
                final String grp_1_ModalidadaBcICMSST = scanner.next();
                final String grp_1_PercentualMargemICMS = scanner.next();
                final String grp_1_PercentualReducaoBCICMSST = scanner.next();
                final String grp_1_ValorBCICMSST = scanner.next();
                final String grp_1_AliquotaICMSST = scanner.next();
                final String grp_1_ValorICMSST = scanner.next();

                // Group 2 has six tokens: the group 0 layout plus a base-reduction percentage.
                final String grp_2_OrigemMercadoria = scanner.next();
                final String grp_2_ModalidadaBcICMS = scanner.next();
                final String grp_2_BaseCalculoICMS = scanner.next();
                final String grp_2_AliquotaICMS = scanner.next();
                final String grp_2_ValorICMS = scanner.next();
                final String grp_2_PercentualReducaoBCICMS = scanner.next();

                // Group 3 has seven tokens with no own-operation base or rate, only the origin and
                // the substitution fields, which matches the setters used on Icmsn30.
                final String grp_3_OrigemMercadoria = scanner.next();
                final String grp_3_ModalidadaBcICMSST = scanner.next();
                final String grp_3_PercentualMargemICMS = scanner.next();
                final String grp_3_PercentualReducaoBCICMSST = scanner.next();
                final String grp_3_ValorBCICMSST = scanner.next();
                final String grp_3_AliquotaICMSST = scanner.next();
                final String grp_3_ValorICMSST = scanner.next();

                // One three-token block, holding origin, value and exemption reason, is shared by
                // codes "4", "5" and "6"; only the target class differs between them.
                final String grp_4_5_6_OrigemMercadoria = scanner.next();
                final String grp_4_5_6_ValorICMS = scanner.next();
                final String grp_4_5_6_ModDesoneracao = scanner.next();

                // Group 7 has the same six-field shape as group 2 but its own columns, and it
                // feeds the "7" branch.
                final String grp_7_OrigemMercadoria = scanner.next();
                final String grp_7_ModalidadaBcICMS = scanner.next();
                final String grp_7_BaseCalculoICMS = scanner.next();
                final String grp_7_AliquotaICMS = scanner.next();
                final String grp_7_ValorICMS = scanner.next();
                final String grp_7_PercentualReducaoBCICMS = scanner.next();

                // Group 8 holds only the origin plus the substitution base and value.
                final String grp_8_OrigemMercadoria = scanner.next();
                final String grp_8_ValorBCICMSST = scanner.next();
                final String grp_8_ValorICMSST = scanner.next();

                // Groups 9 and 10 both carry the full twelve-field layout: own operation, base
                // reduction and substitution.
                final String grp_9_OrigemMercadoria = scanner.next();
                final String grp_9_ModalidadaBcICMS = scanner.next();
                final String grp_9_BaseCalculoICMS = scanner.next();
                final String grp_9_AliquotaICMS = scanner.next();
                final String grp_9_ValorICMS = scanner.next();
                final String grp_9_PercentualReducaoBCICMS = scanner.next();
                final String grp_9_ModalidadaBcICMSST = scanner.next();
                final String grp_9_PercentualMargemICMS = scanner.next();
                final String grp_9_PercentualReducaoBCICMSST = scanner.next();
                final String grp_9_ValorBCICMSST = scanner.next();
                final String grp_9_AliquotaICMSST = scanner.next();
                final String grp_9_ValorICMSST = scanner.next();

                // Group 10 repeats group 9's shape in its own columns, so codes "9" and "10" never
                // read each other's values.
                final String grp_10_OrigemMercadoria = scanner.next();
                final String grp_10_ModalidadaBcICMS = scanner.next();
                final String grp_10_BaseCalculoICMS = scanner.next();
                final String grp_10_AliquotaICMS = scanner.next();
                final String grp_10_ValorICMS = scanner.next();
                final String grp_10_PercentualReducaoBCICMS = scanner.next();
                final String grp_10_ModalidadaBcICMSST = scanner.next();
                final String grp_10_PercentualMargemICMS = scanner.next();
                final String grp_10_PercentualReducaoBCICMSST = scanner.next();
                final String grp_10_ValorBCICMSST = scanner.next();
                final String grp_10_AliquotaICMSST = scanner.next();
                final String grp_10_ValorICMSST = scanner.next();

                // The branches are independent if statements over one code; at most one can match
                // because the literals differ. Example: code "0" builds Icmsn00 from the five
                // group 0 tokens, with base, rate and value each parsed to two decimals.
                if (situacaoTribICMS.equals("0")) {
                    Icmsn00 icms00 = new Icmsn00();
                    icms00.setOrigemMercadoria(Util.valueToOrigemMercadoria(grp_0_OrigemMercadoria));
                    icms00.setModalidadeBC(Util.valueToModalidadeBCICMS(grp_0_ModalidadaBcICMS));
                    icms00.setBaseCalculo(Util.StringToDouble(grp_0_BaseCalculoICMS, ST_FMT_DOIS_DECIMAIS));
                    icms00.setAliquota(Util.StringToDouble(grp_0_AliquotaICMS, ST_FMT_DOIS_DECIMAIS));
                    icms00.setValor(Util.StringToDouble(grp_0_ValorICMS, ST_FMT_DOIS_DECIMAIS));
                    icms = icms00;
                }
                // The text code is not the class suffix: "1" builds Icmsn10, and below "7" builds
                // Icmsn51, "8" Icmsn60, "9" Icmsn70 and "10" Icmsn90. Follow the literals, not the
                // names.
                if (situacaoTribICMS.equals("1")) {
                    Icmsn10 icms10 = new Icmsn10();
                    icms10.setOrigemMercadoria(Util.valueToOrigemMercadoria(grp_1_OrigemMercadoria));
                    icms10.setModalidadeBC(Util.valueToModalidadeBCICMS(grp_1_ModalidadaBcICMS));
                    icms10.setBaseCalculo(Util.StringToDouble(grp_1_BaseCalculoICMS, ST_FMT_DOIS_DECIMAIS));
                    icms10.setAliquota(Util.StringToDouble(grp_1_AliquotaICMS, ST_FMT_DOIS_DECIMAIS));
                    icms10.setValor(Util.StringToDouble(grp_1_ValorICMS, ST_FMT_DOIS_DECIMAIS));
                    icms10.setModalidadeBCST(Util.valueToModalidadeBCICMSST(grp_1_ModalidadaBcICMSST));
                    icms10.setPercentualMargem(Util.StringToDouble(grp_1_PercentualMargemICMS, ST_FMT_DOIS_DECIMAIS));
                    icms10.setPercentualReducaoBCST(Util.StringToDouble(grp_1_PercentualReducaoBCICMSST, ST_FMT_DOIS_DECIMAIS));
                    icms10.setValorBCST(Util.StringToDouble(grp_1_ValorBCICMSST, ST_FMT_DOIS_DECIMAIS));
                    icms10.setAliquotaST(Util.StringToDouble(grp_1_AliquotaICMSST, ST_FMT_DOIS_DECIMAIS));
                    icms10.setValorST(Util.StringToDouble(grp_1_ValorICMSST, ST_FMT_DOIS_DECIMAIS));
                    icms = icms10;
                }
                // Code "2" builds Icmsn20: the group 0 fields plus the base-reduction percentage.
                if (situacaoTribICMS.equals("2")) {
                    Icmsn20 icms20 = new Icmsn20();
                    icms20.setOrigemMercadoria(Util.valueToOrigemMercadoria(grp_2_OrigemMercadoria));
                    icms20.setModalidadeBC(Util.valueToModalidadeBCICMS(grp_2_ModalidadaBcICMS));
                    icms20.setBaseCalculo(Util.StringToDouble(grp_2_BaseCalculoICMS, ST_FMT_DOIS_DECIMAIS));
                    icms20.setAliquota(Util.StringToDouble(grp_2_AliquotaICMS, ST_FMT_DOIS_DECIMAIS));
                    icms20.setValor(Util.StringToDouble(grp_2_ValorICMS, ST_FMT_DOIS_DECIMAIS));
                    icms20.setPercentualReducaoBC(Util.StringToDouble(grp_2_PercentualReducaoBCICMS, ST_FMT_DOIS_DECIMAIS));
                    icms = icms20;
                }
                // Code "3" builds Icmsn30. It gets no own-operation modality, base or rate, and
                // its margin goes through setPercentualMargemST rather than setPercentualMargem.
                if (situacaoTribICMS.equals("3")) {
                    Icmsn30 icms30 = new Icmsn30();
                    icms30.setOrigemMercadoria(Util.valueToOrigemMercadoria(grp_3_OrigemMercadoria));
                    icms30.setModalidadeBCST(Util.valueToModalidadeBCICMSST(grp_3_ModalidadaBcICMSST));
                    icms30.setPercentualMargemST(Util.StringToDouble(grp_3_PercentualMargemICMS, ST_FMT_DOIS_DECIMAIS));
                    icms30.setPercentualReducaoBCST(Util.StringToDouble(grp_3_PercentualReducaoBCICMSST, ST_FMT_DOIS_DECIMAIS));
                    icms30.setValorBCST(Util.StringToDouble(grp_3_ValorBCICMSST, ST_FMT_DOIS_DECIMAIS));
                    icms30.setAliquotaST(Util.StringToDouble(grp_3_AliquotaICMSST, ST_FMT_DOIS_DECIMAIS));
                    icms30.setValorST(Util.StringToDouble(grp_3_ValorICMSST, ST_FMT_DOIS_DECIMAIS));
                    icms = icms30;
                }
                // The outer check only gathers the three codes that share one block. Inside it,
                // "4" gives Icmsn40, "5" gives Icmsn41 and "6" gives Icmsn50, each filled with the
                // same origin, value and reason mapped by Util.valueToMotivoDesoneracao.
                if (situacaoTribICMS.equals("4") || situacaoTribICMS.equals("5") || situacaoTribICMS.equals("6")) {
                    if (situacaoTribICMS.equals("4")) {
                        Icmsn40 icms40 = new Icmsn40();
                        icms40.setOrigemMercadoria(Util.valueToOrigemMercadoria(grp_4_5_6_OrigemMercadoria));
                        icms40.setValor(Util.StringToDouble(grp_4_5_6_ValorICMS, ST_FMT_DOIS_DECIMAIS));
                        icms40.setMotivoDesoneracao(Util.valueToMotivoDesoneracao(grp_4_5_6_ModDesoneracao));
                        icms = icms40;

                    }
                    if (situacaoTribICMS.equals("5")) {
                        Icmsn41 icms41 = new Icmsn41();
                        icms41.setOrigemMercadoria(Util.valueToOrigemMercadoria(grp_4_5_6_OrigemMercadoria));
                        icms41.setValor(Util.StringToDouble(grp_4_5_6_ValorICMS, ST_FMT_DOIS_DECIMAIS));
                        icms41.setMotivoDesoneracao(Util.valueToMotivoDesoneracao(grp_4_5_6_ModDesoneracao));
                        icms = icms41;
                    }
                    if (situacaoTribICMS.equals("6")) {
                        Icmsn50 icms50 = new Icmsn50();
                        icms50.setOrigemMercadoria(Util.valueToOrigemMercadoria(grp_4_5_6_OrigemMercadoria));
                        icms50.setValor(Util.StringToDouble(grp_4_5_6_ValorICMS, ST_FMT_DOIS_DECIMAIS));
                        icms50.setMotivoDesoneracao(Util.valueToMotivoDesoneracao(grp_4_5_6_ModDesoneracao));
                        icms = icms50;
                    }
                }
                // Code "7" builds Icmsn51 from group 7, including the base-reduction percentage.
                if (situacaoTribICMS.equals("7")) {
                    Icmsn51 icms51 = new Icmsn51();
                    icms51.setOrigemMercadoria(Util.valueToOrigemMercadoria(grp_7_OrigemMercadoria));
                    icms51.setModalidadeBC(Util.valueToModalidadeBCICMS(grp_7_ModalidadaBcICMS));
                    icms51.setBaseCalculo(Util.StringToDouble(grp_7_BaseCalculoICMS, ST_FMT_DOIS_DECIMAIS));
                    icms51.setAliquota(Util.StringToDouble(grp_7_AliquotaICMS, ST_FMT_DOIS_DECIMAIS));
                    icms51.setValor(Util.StringToDouble(grp_7_ValorICMS, ST_FMT_DOIS_DECIMAIS));
                    icms51.setPercentualReducaoBC(Util.StringToDouble(grp_7_PercentualReducaoBCICMS, ST_FMT_DOIS_DECIMAIS));
                    icms = icms51;
                }
                // Code "8" builds Icmsn60 with only the origin and the substitution base and
                // value.
                if (situacaoTribICMS.equals("8")) {
                    Icmsn60 icms60 = new Icmsn60();
                    icms60.setOrigemMercadoria(Util.valueToOrigemMercadoria(grp_8_OrigemMercadoria));
                    icms60.setValorBCST(Util.StringToDouble(grp_8_ValorBCICMSST, ST_FMT_DOIS_DECIMAIS));
                    icms60.setValorST(Util.StringToDouble(grp_8_ValorICMSST, ST_FMT_DOIS_DECIMAIS));
                    icms = icms60;
                }
                // Code "9" builds Icmsn70 using all twelve group 9 tokens.
                if (situacaoTribICMS.equals("9")) {
                    Icmsn70 icms70 = new Icmsn70();
                    icms70.setOrigemMercadoria(Util.valueToOrigemMercadoria(grp_9_OrigemMercadoria));
                    icms70.setModalidadeBC(Util.valueToModalidadeBCICMS(grp_9_ModalidadaBcICMS));
                    icms70.setBaseCalculo(Util.StringToDouble(grp_9_BaseCalculoICMS, ST_FMT_DOIS_DECIMAIS));
                    icms70.setAliquota(Util.StringToDouble(grp_9_AliquotaICMS, ST_FMT_DOIS_DECIMAIS));
                    icms70.setValor(Util.StringToDouble(grp_9_ValorICMS, ST_FMT_DOIS_DECIMAIS));
                    icms70.setPercentualReducaoBC(Util.StringToDouble(grp_9_PercentualReducaoBCICMS, ST_FMT_DOIS_DECIMAIS));
                    icms70.setModalidadeBCST(Util.valueToModalidadeBCICMSST(grp_9_ModalidadaBcICMSST));
                    icms70.setPercentualMargem(Util.StringToDouble(grp_9_PercentualMargemICMS, ST_FMT_DOIS_DECIMAIS));
                    icms70.setPercentualReducaoBCST(Util.StringToDouble(grp_9_PercentualReducaoBCICMSST, ST_FMT_DOIS_DECIMAIS));
                    icms70.setValorBCST(Util.StringToDouble(grp_9_ValorBCICMSST, ST_FMT_DOIS_DECIMAIS));
                    icms70.setAliquotaST(Util.StringToDouble(grp_9_AliquotaICMSST, ST_FMT_DOIS_DECIMAIS));
                    icms70.setValorST(Util.StringToDouble(grp_9_ValorICMSST, ST_FMT_DOIS_DECIMAIS));
                    icms = icms70;
                }
                // "10" is the only two-character ICMS code here; it builds Icmsn90 from group 10.
                if (situacaoTribICMS.equals("10")) {
                    Icmsn90 icms90 = new Icmsn90();
                    icms90.setOrigemMercadoria(Util.valueToOrigemMercadoria(grp_10_OrigemMercadoria));
                    icms90.setModalidadeBC(Util.valueToModalidadeBCICMS(grp_10_ModalidadaBcICMS));
                    icms90.setBaseCalculo(Util.StringToDouble(grp_10_BaseCalculoICMS, ST_FMT_DOIS_DECIMAIS));
                    icms90.setAliquota(Util.StringToDouble(grp_10_AliquotaICMS, ST_FMT_DOIS_DECIMAIS));
                    icms90.setValor(Util.StringToDouble(grp_10_ValorICMS, ST_FMT_DOIS_DECIMAIS));
                    icms90.setPercentualReducaoBC(Util.StringToDouble(grp_10_PercentualReducaoBCICMS, ST_FMT_DOIS_DECIMAIS));
                    icms90.setModalidadeBCST(Util.valueToModalidadeBCICMSST(grp_10_ModalidadaBcICMSST));
                    icms90.setPercentualMargem(Util.StringToDouble(grp_10_PercentualMargemICMS, ST_FMT_DOIS_DECIMAIS));
                    icms90.setPercentualReducaoBCST(Util.StringToDouble(grp_10_PercentualReducaoBCICMSST, ST_FMT_DOIS_DECIMAIS));
                    icms90.setValorBCST(Util.StringToDouble(grp_10_ValorBCICMSST, ST_FMT_DOIS_DECIMAIS));
                    icms90.setAliquotaST(Util.StringToDouble(grp_10_AliquotaICMSST, ST_FMT_DOIS_DECIMAIS));
                    icms90.setValorST(Util.StringToDouble(grp_10_ValorICMSST, ST_FMT_DOIS_DECIMAIS));
                    icms = icms90;
                }
                // Stores the main ICMS now, even when it is null. The partilha, retained ST and
                // Simples Nacional sections below may replace it.
                item.setIcms(icms);

                // Five IPI framing fields come before the IPI situation code. They are copied
                // unparsed into whichever IPI object gets built.
                String CM014_NR_CLASSE_IPI = scanner.next();
                String cM014_NR_CNPJ_IPI = scanner.next();
                String cM014_CD_SELO_IPI = scanner.next();
                String cM014_NR_SELO_IPI = scanner.next();
                String cM014_CD_ENQ_IPI = scanner.next();

                // IPI
                final String situacaoTribIPI = scanner.next();
                // All five IPI value tokens are read before the emptiness check, so later
                // positions stay fixed when IPI is skipped.
                final String grpIPIValorBCIPI = scanner.next();
                final String grpIPIQuantidadeTotalIPI = scanner.next();
                final String grpIPIValorUnidTributavelIPI = scanner.next();
                final String grpIPIAliquotaIPI = scanner.next();
                final String grpIPIValorIPI = scanner.next();
                // An empty IPI code skips IPI entirely and discards the framing and value tokens
                // already read.
                if (!situacaoTribIPI.equals("")) {
                    Ipi ipi = null;
                    // Codes "0", "6", "7" and "13" give a taxed IpiTrib. Any other non-empty code
                    // gives Ipint through valueToSituacaoTributariaIPINT. In IpiTrib, quantity and
                    // unit value use four decimals; base, rate and value use two.
                    if (situacaoTribIPI.equals("0") || situacaoTribIPI.equals("6") || situacaoTribIPI.equals("7") || situacaoTribIPI.equals("13")) {
                        IpiTrib ipiTrib = new IpiTrib();
                        ipiTrib.setSituacaoTributaria(valueToSituacaoTributariaIPITrib(situacaoTribIPI));
                        ipiTrib.setValorBC(StringToDouble(grpIPIValorBCIPI, ST_FMT_DOIS_DECIMAIS));
                        ipiTrib.setQuantidadeTotal(StringToDouble(grpIPIQuantidadeTotalIPI, ST_FMT_QUATRO_DECIMAIS));
                        ipiTrib.setValorUnidTributavel(StringToDouble(grpIPIValorUnidTributavelIPI, ST_FMT_QUATRO_DECIMAIS));
                        ipiTrib.setAliquota(StringToDouble(grpIPIAliquotaIPI, ST_FMT_DOIS_DECIMAIS));
                        ipiTrib.setValor(StringToDouble(grpIPIValorIPI, ST_FMT_DOIS_DECIMAIS));
                        // When a base was parsed but the rate came back null, the rate becomes
                        // 0.0. A line with a base of 100.00 and a rate token that StringToDouble
                        // turns into null therefore ends with aliquota 0.0 instead of null.
                        if (ipiTrib.getValorBC() != null && ipiTrib.getAliquota() == null) {
                            ipiTrib.setAliquota(Double.parseDouble("0"));
                        }
                        ipi = ipiTrib;
                    } else {
                        Ipint ipiNt = new Ipint();
                        ipiNt.setSituacaoTributaria(valueToSituacaoTributariaIPINT(situacaoTribIPI));
                        ipi = ipiNt;
                    }
                    // The framing fields are set after the branch, so IpiTrib and Ipint both
                    // receive them through the same code.
                    ipi.setClasseEnquadramento(CM014_NR_CLASSE_IPI);
                    ipi.setCnpjProdutor(cM014_NR_CNPJ_IPI);
                    ipi.setCodigoSelo(cM014_CD_SELO_IPI);
                    ipi.setNrSeloIpi(cM014_NR_SELO_IPI);
                    ipi.setCodigoEnquadramento(cM014_CD_ENQ_IPI);
                    item.setIpi(ipi);
                }

                //Imposto de importação
                final String cM014_VL_BC_IMPOSTO_IMPORT = scanner.next();
                final String cM014_VL_DESP_ADUANEIRAS = scanner.next();
                final String cM014_VL_IMPOSTO_IMPORT = scanner.next();
                final String cM014_VL_IOF = scanner.next();
                // Import tax is attached only when its tax-value token is non-empty. Once that
                // test passes, the base, customs-expense and IOF tokens are parsed whatever they
                // hold.
                if (!cM014_VL_IMPOSTO_IMPORT.equals("")) {
                    Ii ii = new Ii();
                    ii.setValorBCII(StringToDouble(cM014_VL_BC_IMPOSTO_IMPORT, ST_FMT_DOIS_DECIMAIS));
                    ii.setValorDespesasAduaneiras(StringToDouble(cM014_VL_DESP_ADUANEIRAS, ST_FMT_DOIS_DECIMAIS));
                    ii.setValorII(StringToDouble(cM014_VL_IMPOSTO_IMPORT, ST_FMT_DOIS_DECIMAIS));
                    ii.setValorIOF(StringToDouble(cM014_VL_IOF, ST_FMT_DOIS_DECIMAIS));
                    item.setIi(ii);
                }

                //PIS
                final String situacaoTribPIS = scanner.next();
                // As with ICMS, pis stays null for codes outside the branches below and is stored
                // as null.
                Pis pis = null;

                // The PIS groups are: three percentage-based tokens shared by codes "0" and "1",
                // three quantity-based tokens for "2", and six tokens for "8" that begin with a
                // nested situation code.
                final String grp_0_1_ValorBCPIS = scanner.next();
                final String grp_0_1_PercentualAliqPIS = scanner.next();
                final String grp_0_1_ValorPIS = scanner.next();

                final String grp_2_QuantidadeVendidaPIS = scanner.next();
                final String grp_2_AliquotaPIS = scanner.next();
                final String grp_2_ValorPIS = scanner.next();

                final String grp_8_situacaoTribPISOutros = scanner.next();
                final String grp_8_ValorBCPIS = scanner.next();
                final String grp_8_PercentualAliqPIS = scanner.next();
                final String grp_8_QuantidadeVendidaPIS = scanner.next();
                final String grp_8_AliquotaPIS = scanner.next();
                final String grp_8_ValorPIS = scanner.next();

                // Codes "0" and "1" give PisAliq, with the code itself mapped by
                // valueToSituacaoTributariaPISAliq.
                if (situacaoTribPIS.equals("0") || situacaoTribPIS.equals("1")) {
                    PisAliq pisAliq = new PisAliq();
                    pisAliq.setSituacaotributaria(valueToSituacaoTributariaPISAliq(situacaoTribPIS) );
                    pisAliq.setValorBC(StringToDouble(grp_0_1_ValorBCPIS, ST_FMT_DOIS_DECIMAIS));
                    pisAliq.setPercentualAliq(StringToDouble(grp_0_1_PercentualAliqPIS, ST_FMT_DOIS_DECIMAIS));
                    pisAliq.setValor(StringToDouble(grp_0_1_ValorPIS, ST_FMT_DOIS_DECIMAIS));
                    pis = pisAliq;
                }
                if (situacaoTribPIS.equals("2")) {
                    PisQtde pisQtde = new PisQtde();
                    // Code "2" gives PisQtde with its situation fixed to ST_03 instead of read
                    // from the line. Quantity is parsed with two decimals and the rate per unit
                    // with four.
                    pisQtde.setSituacaotributaria(SituacaoTributariaPISQtde.ST_03);
                    pisQtde.setQuantidadeVendida(StringToDouble(grp_2_QuantidadeVendidaPIS, ST_FMT_DOIS_DECIMAIS));
                    pisQtde.setAliquota(StringToDouble(grp_2_AliquotaPIS, ST_FMT_QUATRO_DECIMAIS));
                    pisQtde.setValor(StringToDouble(grp_2_ValorPIS, ST_FMT_DOIS_DECIMAIS));
                    pis = pisQtde;
                }
                if (situacaoTribPIS.equals("8")) {
                    PisOutros pisOutros = new PisOutros();
                    // Code "8" takes its situation from the nested group 8 token, compared
                    // untrimmed against 49–56, 60–67, 70–75, 98 and 99. Example: nested "50" sets
                    // ST_50, while "57" matches nothing and leaves the situation unset even though
                    // the amounts below are still filled.
                    if ( grp_8_situacaoTribPISOutros.equals("49") ) pisOutros.setSituacaotributaria(SituacaoTributariaPISOutros.ST_49);
                    if ( grp_8_situacaoTribPISOutros.equals("50") ) pisOutros.setSituacaotributaria(SituacaoTributariaPISOutros.ST_50);
                    if ( grp_8_situacaoTribPISOutros.equals("51") ) pisOutros.setSituacaotributaria(SituacaoTributariaPISOutros.ST_51);
                    if ( grp_8_situacaoTribPISOutros.equals("52") ) pisOutros.setSituacaotributaria(SituacaoTributariaPISOutros.ST_52);
                    if ( grp_8_situacaoTribPISOutros.equals("53") ) pisOutros.setSituacaotributaria(SituacaoTributariaPISOutros.ST_53);
                    if ( grp_8_situacaoTribPISOutros.equals("54") ) pisOutros.setSituacaotributaria(SituacaoTributariaPISOutros.ST_54);
                    if ( grp_8_situacaoTribPISOutros.equals("55") ) pisOutros.setSituacaotributaria(SituacaoTributariaPISOutros.ST_55);
                    if ( grp_8_situacaoTribPISOutros.equals("56") ) pisOutros.setSituacaotributaria(SituacaoTributariaPISOutros.ST_56);
                    if ( grp_8_situacaoTribPISOutros.equals("60") ) pisOutros.setSituacaotributaria(SituacaoTributariaPISOutros.ST_60);
                    if ( grp_8_situacaoTribPISOutros.equals("61") ) pisOutros.setSituacaotributaria(SituacaoTributariaPISOutros.ST_61);
                    if ( grp_8_situacaoTribPISOutros.equals("62") ) pisOutros.setSituacaotributaria(SituacaoTributariaPISOutros.ST_62);
                    if ( grp_8_situacaoTribPISOutros.equals("63") ) pisOutros.setSituacaotributaria(SituacaoTributariaPISOutros.ST_63);
                    if ( grp_8_situacaoTribPISOutros.equals("64") ) pisOutros.setSituacaotributaria(SituacaoTributariaPISOutros.ST_64);
                    if ( grp_8_situacaoTribPISOutros.equals("65") ) pisOutros.setSituacaotributaria(SituacaoTributariaPISOutros.ST_65);
                    if ( grp_8_situacaoTribPISOutros.equals("66") ) pisOutros.setSituacaotributaria(SituacaoTributariaPISOutros.ST_66);
                    if ( grp_8_situacaoTribPISOutros.equals("67") ) pisOutros.setSituacaotributaria(SituacaoTributariaPISOutros.ST_67);
                    if ( grp_8_situacaoTribPISOutros.equals("70") ) pisOutros.setSituacaotributaria(SituacaoTributariaPISOutros.ST_70);
                    if ( grp_8_situacaoTribPISOutros.equals("71") ) pisOutros.setSituacaotributaria(SituacaoTributariaPISOutros.ST_71);
                    if ( grp_8_situacaoTribPISOutros.equals("72") ) pisOutros.setSituacaotributaria(SituacaoTributariaPISOutros.ST_72);
                    if ( grp_8_situacaoTribPISOutros.equals("73") ) pisOutros.setSituacaotributaria(SituacaoTributariaPISOutros.ST_73);
                    if ( grp_8_situacaoTribPISOutros.equals("74") ) pisOutros.setSituacaotributaria(SituacaoTributariaPISOutros.ST_74);
                    if ( grp_8_situacaoTribPISOutros.equals("75") ) pisOutros.setSituacaotributaria(SituacaoTributariaPISOutros.ST_75);
                    if ( grp_8_situacaoTribPISOutros.equals("98") ) pisOutros.setSituacaotributaria(SituacaoTributariaPISOutros.ST_98);
                    if ( grp_8_situacaoTribPISOutros.equals("99") ) pisOutros.setSituacaotributaria(SituacaoTributariaPISOutros.ST_99);
                    // PisOutros amounts: base, percentage rate, quantity and value use two
                    // decimals, and the rate per unit uses four.
                    pisOutros.setValorBC(StringToDouble(grp_8_ValorBCPIS, ST_FMT_DOIS_DECIMAIS));
                    pisOutros.setPercentualAliq(StringToDouble(grp_8_PercentualAliqPIS, ST_FMT_DOIS_DECIMAIS));
                    pisOutros.setQuantidadeVendida(StringToDouble(grp_8_QuantidadeVendidaPIS, ST_FMT_DOIS_DECIMAIS));
                    pisOutros.setAliquota(StringToDouble(grp_8_AliquotaPIS, ST_FMT_QUATRO_DECIMAIS));
                    pisOutros.setValor(StringToDouble(grp_8_ValorPIS, ST_FMT_DOIS_DECIMAIS));
                    pis = pisOutros;
                }
                // Codes "3" to "7" give Pisnt, with the situation from
                // Util.valueToSituacaoTributariaPISNT and no amounts.
                if ( situacaoTribPIS.equals("3") || situacaoTribPIS.equals("4") || situacaoTribPIS.equals("5") || situacaoTribPIS.equals("6") || situacaoTribPIS.equals("7") ) {
                    Pisnt pisNt = new Pisnt();
                    pisNt.setSituacaotributaria( Util.valueToSituacaoTributariaPISNT(situacaoTribPIS) );
                    pis = pisNt;
                }

                // Stored even when null, for example with an empty or unrecognised PIS code.
                item.setPis(pis);

               //PIS ST
                final String cM014_VL_BC_PIS_ST = scanner.next();
                // PIS ST is attached only when its final value token is non-empty. Quantity and
                // rate in reais use four decimals here.
                final String cM014_VL_PALIQ_PIS_ST = scanner.next();
                final String cM014_VL_QTD_PIS_ST = scanner.next();
                final String cM014_VL_RALIQ_PIS_ST = scanner.next();
                final String cM014_VL_PIS_ST = scanner.next();
                if (!cM014_VL_PIS_ST.equals("")) {
                    Pisst pisSt = new Pisst();
                    pisSt.setValorBCST(StringToDouble(cM014_VL_BC_PIS_ST, ST_FMT_DOIS_DECIMAIS));
                    pisSt.setValorPercentualAliqST(StringToDouble(cM014_VL_PALIQ_PIS_ST, ST_FMT_DOIS_DECIMAIS));
                    pisSt.setQuantidadeST(StringToDouble(cM014_VL_QTD_PIS_ST, ST_FMT_QUATRO_DECIMAIS));
                    pisSt.setValorReaisAliquotaST(StringToDouble(cM014_VL_RALIQ_PIS_ST, ST_FMT_QUATRO_DECIMAIS));
                    pisSt.setValorST(StringToDouble(cM014_VL_PIS_ST, ST_FMT_DOIS_DECIMAIS));
                    item.setPisst(pisSt);
                }

                //Cofins
                final String situacaoTribCOFINS = scanner.next();
                // COFINS follows the PIS mapping: "0"/"1", "2", "8" and "3" to "7" choose the
                // class, and cofins stays null for any other code.
                Cofins cofins = null;

                final String grp_0_1_ValorBCCOFINS = scanner.next();
                final String grp_0_1_PercentualAliqCOFINS = scanner.next();
                final String grp_0_1_ValorCOFINS = scanner.next();

                final String grp_2_QuantidadeVendidaCOFINS = scanner.next();
                final String grp_2_PercentualAliqCOFINS = scanner.next();
                final String grp_2_ValorAliqCOFINS = scanner.next();

                // COFINS group 8 is not in the PIS order: here the value comes before the quantity
                // and the rate per unit, so its reads must not be copied from the PIS block.
                final String grp_8_situacaoTribCFOutros = scanner.next();
                final String grp_8_ValorBCCOFINS = scanner.next();
                final String grp_8_PercentualAliqCOFINS = scanner.next();
                final String grp_8_ValorCOFINS = scanner.next();
                final String grp_8_QuantidadeVendidaCOFINS = scanner.next();
                final String grp_8_ValorAliqCOFINS = scanner.next();

                // Codes "0" and "1" give CofinsAliq; its situation is mapped by
                // Util.valueToSituacaoTributariaCFAliq after the amounts are set.
                if ( situacaoTribCOFINS.equals("0") || situacaoTribCOFINS.equals("1") ) {
                    CofinsAliq cofinsAliq = new CofinsAliq();
                    cofinsAliq.setValorBC( StringToDouble(grp_0_1_ValorBCCOFINS,ST_FMT_DOIS_DECIMAIS ) );
                    cofinsAliq.setPercentualAliq( StringToDouble( grp_0_1_PercentualAliqCOFINS,ST_FMT_DOIS_DECIMAIS));
                    cofinsAliq.setValor( StringToDouble(grp_0_1_ValorCOFINS, ST_FMT_DOIS_DECIMAIS) );
                    cofinsAliq.setSituacaoTributaria( Util.valueToSituacaoTributariaCFAliq(situacaoTribCOFINS) );
                    cofins = cofinsAliq;
                }
                if ( situacaoTribCOFINS.equals("2") ) {
                    CofinsQtde cofinsQtde = new CofinsQtde();
                    cofinsQtde.setQuantidadeVendida( StringToDouble(grp_2_QuantidadeVendidaCOFINS, ST_FMT_QUATRO_DECIMAIS ) );
                    cofinsQtde.setValorAliq(StringToDouble(grp_2_PercentualAliqCOFINS, ST_FMT_QUATRO_DECIMAIS) );
                    cofinsQtde.setValor(StringToDouble(grp_2_ValorAliqCOFINS,ST_FMT_DOIS_DECIMAIS) );
                    // CofinsQtde also has a fixed ST_03 situation. Unlike PisQtde, its quantity is
                    // parsed with four decimals.
                    cofinsQtde.setSituacaoTributaria(SituacaoTributariaCFQtde.ST_03);
                    cofins = cofinsQtde;
                }
                if ( situacaoTribCOFINS.equals("8") ) {
                    CofinsOutros cofinsOutros = new CofinsOutros();
                    // The nested code is matched against the same list as PIS Outros; an unlisted
                    // value leaves the CofinsOutros situation unset.
                    if ( grp_8_situacaoTribCFOutros.equals("49") ) cofinsOutros.setSituacaoTributaria(SituacaoTributariaCFOutros.ST_49);
                    if ( grp_8_situacaoTribCFOutros.equals("50") ) cofinsOutros.setSituacaoTributaria(SituacaoTributariaCFOutros.ST_50);
                    if ( grp_8_situacaoTribCFOutros.equals("51") ) cofinsOutros.setSituacaoTributaria(SituacaoTributariaCFOutros.ST_51);
                    if ( grp_8_situacaoTribCFOutros.equals("52") ) cofinsOutros.setSituacaoTributaria(SituacaoTributariaCFOutros.ST_52);
                    if ( grp_8_situacaoTribCFOutros.equals("53") ) cofinsOutros.setSituacaoTributaria(SituacaoTributariaCFOutros.ST_53);
                    if ( grp_8_situacaoTribCFOutros.equals("54") ) cofinsOutros.setSituacaoTributaria(SituacaoTributariaCFOutros.ST_54);
                    if ( grp_8_situacaoTribCFOutros.equals("55") ) cofinsOutros.setSituacaoTributaria(SituacaoTributariaCFOutros.ST_55);
                    if ( grp_8_situacaoTribCFOutros.equals("56") ) cofinsOutros.setSituacaoTributaria(SituacaoTributariaCFOutros.ST_56);
                    if ( grp_8_situacaoTribCFOutros.equals("60") ) cofinsOutros.setSituacaoTributaria(SituacaoTributariaCFOutros.ST_60);
                    if ( grp_8_situacaoTribCFOutros.equals("61") ) cofinsOutros.setSituacaoTributaria(SituacaoTributariaCFOutros.ST_61);
                    if ( grp_8_situacaoTribCFOutros.equals("62") ) cofinsOutros.setSituacaoTributaria(SituacaoTributariaCFOutros.ST_62);
                    if ( grp_8_situacaoTribCFOutros.equals("63") ) cofinsOutros.setSituacaoTributaria(SituacaoTributariaCFOutros.ST_63);
                    if ( grp_8_situacaoTribCFOutros.equals("64") ) cofinsOutros.setSituacaoTributaria(SituacaoTributariaCFOutros.ST_64);
                    if ( grp_8_situacaoTribCFOutros.equals("65") ) cofinsOutros.setSituacaoTributaria(SituacaoTributariaCFOutros.ST_65);
                    if ( grp_8_situacaoTribCFOutros.equals("66") ) cofinsOutros.setSituacaoTributaria(SituacaoTributariaCFOutros.ST_66);
                    if ( grp_8_situacaoTribCFOutros.equals("67") ) cofinsOutros.setSituacaoTributaria(SituacaoTributariaCFOutros.ST_67);
                    if ( grp_8_situacaoTribCFOutros.equals("70") ) cofinsOutros.setSituacaoTributaria(SituacaoTributariaCFOutros.ST_70);
                    if ( grp_8_situacaoTribCFOutros.equals("71") ) cofinsOutros.setSituacaoTributaria(SituacaoTributariaCFOutros.ST_71);
                    if ( grp_8_situacaoTribCFOutros.equals("72") ) cofinsOutros.setSituacaoTributaria(SituacaoTributariaCFOutros.ST_72);
                    if ( grp_8_situacaoTribCFOutros.equals("73") ) cofinsOutros.setSituacaoTributaria(SituacaoTributariaCFOutros.ST_73);
                    if ( grp_8_situacaoTribCFOutros.equals("74") ) cofinsOutros.setSituacaoTributaria(SituacaoTributariaCFOutros.ST_74);
                    if ( grp_8_situacaoTribCFOutros.equals("75") ) cofinsOutros.setSituacaoTributaria(SituacaoTributariaCFOutros.ST_75);
                    if ( grp_8_situacaoTribCFOutros.equals("98") ) cofinsOutros.setSituacaoTributaria(SituacaoTributariaCFOutros.ST_98);
                    if ( grp_8_situacaoTribCFOutros.equals("99") ) cofinsOutros.setSituacaoTributaria(SituacaoTributariaCFOutros.ST_99);
                    cofinsOutros.setValorBC(StringToDouble(grp_8_ValorBCCOFINS, ST_FMT_DOIS_DECIMAIS));
                    cofinsOutros.setPercentualAliq(StringToDouble(grp_8_PercentualAliqCOFINS, ST_FMT_DOIS_DECIMAIS));
                    cofinsOutros.setValor(StringToDouble(grp_8_ValorCOFINS, ST_FMT_DOIS_DECIMAIS));
                    cofinsOutros.setQuantidadeVendida(StringToDouble(grp_8_QuantidadeVendidaCOFINS, ST_FMT_QUATRO_DECIMAIS));
                    cofinsOutros.setValorAliq(StringToDouble(grp_8_ValorAliqCOFINS, ST_FMT_QUATRO_DECIMAIS));
                    cofins = cofinsOutros;
                }
                // Codes "3" to "7" give Cofinsnt, with the situation from
                // Util.valueToSituacaoTributariaCFNT.
                if ( situacaoTribCOFINS.equals("3") || situacaoTribCOFINS.equals("4") || situacaoTribCOFINS.equals("5") || situacaoTribCOFINS.equals("6") || situacaoTribCOFINS.equals("7") ) {
                    Cofinsnt cofinsNt = new Cofinsnt();
                    cofinsNt.setSituacaoTributaria( Util.valueToSituacaoTributariaCFNT(situacaoTribCOFINS) );
                    cofins = cofinsNt;
                }
                // Stored even when null.
                item.setCofins(cofins);

                //Cofins ST
                final String cM014_VL_BC_CF_ST = scanner.next();
                // COFINS ST uses the PIS ST pattern and is gated on its final value token. Here
                // quantity uses four decimals but the rate field uses two.
                final String cM014_VL_PALIQ_CF_ST = scanner.next();
                final String cM014_VL_QTD_CF_ST = scanner.next();
                final String cM014_VL_ALIQ_CF_ST = scanner.next();
                final String cM014_VL_CF_ST = scanner.next();
                if (!cM014_VL_CF_ST.equals("")) {
                    Cofinsst cofinsSt = new Cofinsst();
                    cofinsSt.setValorBCST(StringToDouble(cM014_VL_BC_CF_ST, ST_FMT_DOIS_DECIMAIS));
                    cofinsSt.setValorPercentualAliquotaST(StringToDouble(cM014_VL_PALIQ_CF_ST, ST_FMT_DOIS_DECIMAIS));
                    cofinsSt.setValorQuantidadeST(StringToDouble(cM014_VL_QTD_CF_ST, ST_FMT_QUATRO_DECIMAIS));
                    cofinsSt.setValorAliquotaST(StringToDouble(cM014_VL_ALIQ_CF_ST, ST_FMT_DOIS_DECIMAIS));
                    cofinsSt.setValorST(StringToDouble(cM014_VL_CF_ST, ST_FMT_DOIS_DECIMAIS));
                    item.setCofinsst(cofinsSt);
                }

                //ISSQN
                final String cM014_VL_BC_ISSQN = scanner.next();
                // ISSQN is gated on its tax-value token. The municipality code goes through
                // StringToInteger and the situation through Util.valueToSituacaoTribISSQN, while
                // the service-list code is stored as read.
                final String cM014_VL_ALIQ_ISSQN = scanner.next();
                final String cM014_VL_ISSQN = scanner.next();
                final String cM014_NR_IBGE_MUN_ISSQN = scanner.next();
                final String cM014_CD_LISTA_SERVICOS = scanner.next();
                final String cM014_DM_ST_ISSQN = scanner.next();
                if (!cM014_VL_ISSQN.equals("")) {
                    Issqn issqn = new Issqn();
                    issqn.setValorBC(StringToDouble(cM014_VL_BC_ISSQN, ST_FMT_DOIS_DECIMAIS));
                    issqn.setAliquota(StringToDouble(cM014_VL_ALIQ_ISSQN, ST_FMT_DOIS_DECIMAIS));
                    issqn.setValor(StringToDouble(cM014_VL_ISSQN, ST_FMT_DOIS_DECIMAIS));
                    issqn.setNrIbgeMunicipioFG(StringToInteger(cM014_NR_IBGE_MUN_ISSQN));
                    issqn.setCodigoListaServicos(cM014_CD_LISTA_SERVICOS);
                    issqn.setSituacaoTributaria(Util.valueToSituacaoTribISSQN(cM014_DM_ST_ISSQN));
                    item.setIssqn(issqn);
                }

                //ICMS Partilha
                IcmsPartilha icmsPartilha = new IcmsPartilha();
                // The IcmsPartilha object already exists before these fifteen tokens are read;
                // when the group is empty it is simply left unused.
                final String grpM014_DM_ORIG_ICMS_P = scanner.next();
                final String grpM014_DM_TRIB_ICMS_P = scanner.next();
                final String grpM014_DM_MOD_BC_ICMS_P = scanner.next();
                final String grpM014_VL_BC_ICMS_P = scanner.next();
                final String grpM014_VL_PERC_REDUC_ICMS_P = scanner.next();
                final String grpM014_VL_ALIQ_ICMS_P = scanner.next();
                final String grpM014_VL_ICMS_P = scanner.next();
                final String grpM014_DM_MOD_BC_ST_ICMS_P = scanner.next();
                final String grpM014_VL_PERC_MARG_ICMS_P = scanner.next();
                final String grpM014_VL_PERC_REDUC_ICMS_ST_P = scanner.next();
                final String grpM014_VL_BC_ST_ICMS_P = scanner.next();
                final String grpM014_VL_ALIQ_ST_ICMS_P = scanner.next();
                final String grpM014_VL_ICMS_ST_P = scanner.next();
                final String grpM014_VL_PERC_BC_P = scanner.next();
                final String grpM014_DS_UF_ICMST_P = scanner.next();
                // The partilha gate trims before comparing, unlike the other section gates, so a
                // value made only of spaces counts as empty here.
                if (!grpM014_VL_ICMS_P.trim().equals("")) {
                    icmsPartilha.setOrigemMercadoria(valueToOrigemMercadoria(grpM014_DM_ORIG_ICMS_P));
                    icmsPartilha.setModalidadeBC(valueToModalidadeBCICMS(grpM014_DM_MOD_BC_ICMS_P));
                    icmsPartilha.setBaseCalculo(StringToDouble(grpM014_VL_BC_ICMS_P, ST_FMT_DOIS_DECIMAIS));
                    icmsPartilha.setPercentualReducaoBC(StringToDouble(grpM014_VL_PERC_REDUC_ICMS_P, ST_FMT_DOIS_DECIMAIS));
                    icmsPartilha.setAliquota(StringToDouble(grpM014_VL_ALIQ_ICMS_P, ST_FMT_DOIS_DECIMAIS));
                    icmsPartilha.setValor(StringToDouble(grpM014_VL_ICMS_P, ST_FMT_DOIS_DECIMAIS));
                    icmsPartilha.setModalidadeBCST(valueToModalidadeBCICMSST(grpM014_DM_MOD_BC_ST_ICMS_P));
                    icmsPartilha.setPercentualMargem(StringToDouble(grpM014_VL_PERC_MARG_ICMS_P, ST_FMT_DOIS_DECIMAIS));
                    icmsPartilha.setPercentualReducaoBCST(StringToDouble(grpM014_VL_PERC_REDUC_ICMS_ST_P, ST_FMT_DOIS_DECIMAIS));
                    icmsPartilha.setValorBCST(StringToDouble(grpM014_VL_BC_ST_ICMS_P, ST_FMT_DOIS_DECIMAIS));
                    icmsPartilha.setAliquotaST(StringToDouble(grpM014_VL_ALIQ_ST_ICMS_P, ST_FMT_DOIS_DECIMAIS));
                    icmsPartilha.setValorST(StringToDouble(grpM014_VL_ICMS_ST_P, ST_FMT_DOIS_DECIMAIS));
                    icmsPartilha.setValorPercentualBC(StringToDouble(grpM014_VL_PERC_BC_P, ST_FMT_DOIS_DECIMAIS));
                    // The UF string is stored exactly as read, with no mapping or trim.
                    icmsPartilha.setSiglaUfDevido(grpM014_DS_UF_ICMST_P);
                    icmsPartilha.setSituacaoTributaria(valueToSituacaoTribIcmsPartilha(grpM014_DM_TRIB_ICMS_P));
                    // Replaces the main ICMS stored earlier.
                    item.setIcms(icmsPartilha);
                }

                //ICMS ST
                Icmsst icmsst = new Icmsst();
                // The six retained-ST tokens are consumed even when the group stays empty, which
                // keeps the Simples Nacional fields aligned.
                final String grpM014_DM_ORIG_ICMS_RET = scanner.next();
                scanner.next(); // Campo de tributação ignorado
                final String grpM014_VL_BC_ST_ICMS_RET = scanner.next();
                final String grpM014_VL_ICMS_ST_RET = scanner.next();
                final String grpM014_VL_BC_ST_ICMS_DEST = scanner.next();
                final String grpM014_VL_ICMS_ST_DEST = scanner.next();
                // Gated on the retained ST value token, compared untrimmed.
                if (!grpM014_VL_ICMS_ST_RET.equals("")) {
                    icmsst.setOrigemMercadoria(Util.valueToOrigemMercadoria(grpM014_DM_ORIG_ICMS_RET));
                    icmsst.setValorBCSTRetido(Util.StringToDouble(grpM014_VL_BC_ST_ICMS_RET, ST_FMT_DOIS_DECIMAIS));
                    icmsst.setValorSTRetido(Util.StringToDouble(grpM014_VL_ICMS_ST_RET, ST_FMT_DOIS_DECIMAIS));
                    icmsst.setValorBCST(Util.StringToDouble(grpM014_VL_BC_ST_ICMS_DEST, ST_FMT_DOIS_DECIMAIS));
                    icmsst.setValorST(Util.StringToDouble(grpM014_VL_ICMS_ST_DEST, ST_FMT_DOIS_DECIMAIS));
                    // The situation is always the constant ST_41 for a retained ST item.
                    icmsst.setSituacaoTributaria(SituacaoTributariaICMSST.ST_41);
                    // Overrides both the main ICMS and any partilha set above.
                    item.setIcms(icmsst);
                }

                //ICMS SN
                final String grpM014_DM_TRIB_ICMS_SN = scanner.next();

                // The Simples Nacional groups are: three tokens for code "0", one origin shared by
                // "1", "2", "6" and "7", nine tokens for "3", seven shared by "4" and "5", three
                // for "8" and fourteen for "9". The whole block is read before the code is
                // examined.
                final String grp0M014_DM_ORIG_ICMS_SN = scanner.next();
                final String grp0M014_VL_ALIQ_CRED_SN = scanner.next();
                final String grp0M014_VL_CRED_SN = scanner.next();

                final String grp2367M014_DM_ORIG_ICMS_SN = scanner.next();

                final String grp3M014_DM_ORIG_ICMS_SN = scanner.next();
                final String grp3M014_DM_MOD_BC_ST_ICMS_SN = scanner.next();
                final String grp3M014_VL_PERC_MARG_ICMS_SN = scanner.next();
                final String grp3M014_VL_PERC_REDUC_ICMS_ST_SN = scanner.next();
                final String grp3M014_VL_BC_ST_ICMS_SN = scanner.next();
                final String grp3M014_VL_ALIQ_ST_ICMS_SN = scanner.next();
                final String grp3M014_VL_ICMS_ST_SN = scanner.next();
                final String grp3M014_VL_ALIQ_CRED_SN = scanner.next();
                final String grp3M014_VL_CRED_SN = scanner.next();

                final String grp45M014_DM_ORIG_ICMS_SN = scanner.next();
                final String grp45M014_DM_MOD_BC_ST_ICMS_SN = scanner.next();
                final String grp45M014_VL_PERC_MARG_ICMS_SN = scanner.next();
                final String grp45M014_VL_PERC_REDUC_ICMS_ST_SN = scanner.next();
                final String grp45M014_VL_BC_ST_ICMS_SN = scanner.next();
                final String grp45M014_VL_ALIQ_ST_ICMS_SN = scanner.next();
                final String grp45M014_VL_ICMS_ST_SN = scanner.next();

                final String grp8M014_DM_ORIG_ICMS_SN = scanner.next();
                final String grp8M014_VL_BC_ST_ICMS_RET_SN = scanner.next();
                final String grp8M014_VL_ICMS_ST_RET_SN = scanner.next();

                final String grp9M014_DM_ORIG_ICMS_SN = scanner.next();
                final String grp9M014_DM_MOD_BC_ICMS_SN = scanner.next();
                final String grp9M014_VL_BC_ICMS_SN = scanner.next();
                final String grp9M014_VL_PERC_REDUC_ICMS_SN = scanner.next();
                final String grp9M014_VL_ALIQ_ICMS_SN = scanner.next();
                final String gpr9M014_VL_ICMS_SN = scanner.next();
                final String grp9M014_DM_MOD_BC_ST_ICMS_SN = scanner.next();
                final String grp9M014_VL_PERC_MARG_ICMS_SN = scanner.next();
                final String grp9M014_VL_PERC_REDUC_ICMS_ST_SN = scanner.next();
                final String grp9M014_VL_BC_ST_ICMS_SN = scanner.next();
                final String grp9M014_VL_ALIQ_ST_ICMS_SN = scanner.next();
                final String grp9M014_VL_ICMS_ST_SN = scanner.next();
                final String grp9M014_VL_ALIQ_CRED_SN = scanner.next();
                final String grp9M014_VL_CRED_SN = scanner.next();

                // An empty Simples Nacional code keeps the ICMS chosen earlier. Any non-empty code
                // reaches setIcms below, even one that no branch matches.
                if (!grpM014_DM_TRIB_ICMS_SN.equals("")) {
                    // Stays null unless a branch matches, so an unmatched non-empty code such as
                    // "10" stores null in place of any ICMS set by the earlier sections.
                    Icmssn icmssn = null;
                    // Code-to-class mapping: 0→Icmssn101, 1→102, 2→103, 3→201, 4→202, 5→203,
                    // 6→300, 7→400, 8→500, 9→900. The branches are not in numeric order, so check
                    // the literal and not the position.
                    if (grpM014_DM_TRIB_ICMS_SN.equals("0")) {
                        Icmssn101 icmssn101 = new Icmssn101();
                        icmssn101.setOrigemMercadoria(Util.valueToOrigemMercadoria(grp0M014_DM_ORIG_ICMS_SN));
                        icmssn101.setPercentualAliquota(StringToDouble(grp0M014_VL_ALIQ_CRED_SN, ST_FMT_DOIS_DECIMAIS));
                        icmssn101.setValorCreditoICMS(StringToDouble(grp0M014_VL_CRED_SN, ST_FMT_DOIS_DECIMAIS));
                        icmssn = icmssn101;
                    }
                    // Codes "1", "2", "6" and "7" set only the origin, all from the same shared
                    // token.
                    if (grpM014_DM_TRIB_ICMS_SN.equals("1")) {
                        Icmssn102 icmssn102 = new Icmssn102();
                        icmssn102.setOrigemMercadoria(Util.valueToOrigemMercadoria(grp2367M014_DM_ORIG_ICMS_SN));
                        icmssn = icmssn102;
                    }
                    if (grpM014_DM_TRIB_ICMS_SN.equals("2")) {
                        Icmssn103 icmssn103 = new Icmssn103();
                        icmssn103.setOrigemMercadoria(Util.valueToOrigemMercadoria(grp2367M014_DM_ORIG_ICMS_SN));
                        icmssn = icmssn103;
                    }
                    if (grpM014_DM_TRIB_ICMS_SN.equals("6")) {
                        Icmssn300 icmssn300 = new Icmssn300();
                        icmssn300.setOrigemMercadoria(Util.valueToOrigemMercadoria(grp2367M014_DM_ORIG_ICMS_SN));
                        icmssn = icmssn300;
                    }
                    if (grpM014_DM_TRIB_ICMS_SN.equals("7")) {
                        Icmssn400 icmssn400 = new Icmssn400();
                        icmssn400.setOrigemMercadoria(Util.valueToOrigemMercadoria(grp2367M014_DM_ORIG_ICMS_SN));
                        icmssn = icmssn400;
                    }
                    // Code "3" combines the substitution fields with the credit rate and credit
                    // value, all parsed to two decimals.
                    if (grpM014_DM_TRIB_ICMS_SN.equals("3")) {
                        Icmssn201 icmssn201 = new Icmssn201();
                        icmssn201.setOrigemMercadoria(Util.valueToOrigemMercadoria(grp3M014_DM_ORIG_ICMS_SN));
                        icmssn201.setModalidadeBCST(Util.valueToModalidadeBCICMSST(grp3M014_DM_MOD_BC_ST_ICMS_SN));
                        icmssn201.setPercentualMargem(StringToDouble(grp3M014_VL_PERC_MARG_ICMS_SN, ST_FMT_DOIS_DECIMAIS));
                        icmssn201.setPercentualReducaoBCST(StringToDouble(grp3M014_VL_PERC_REDUC_ICMS_ST_SN, ST_FMT_DOIS_DECIMAIS));
                        icmssn201.setValorBCST(StringToDouble(grp3M014_VL_BC_ST_ICMS_SN, ST_FMT_DOIS_DECIMAIS));
                        icmssn201.setAliquota(StringToDouble(grp3M014_VL_ALIQ_ST_ICMS_SN, ST_FMT_DOIS_DECIMAIS));
                        icmssn201.setValorST(StringToDouble(grp3M014_VL_ICMS_ST_SN, ST_FMT_DOIS_DECIMAIS));
                        icmssn201.setPercentualAliquota(StringToDouble(grp3M014_VL_ALIQ_CRED_SN, ST_FMT_DOIS_DECIMAIS));
                        icmssn201.setValorCreditoICMS(StringToDouble(grp3M014_VL_CRED_SN, ST_FMT_DOIS_DECIMAIS));
                        icmssn = icmssn201;
                    }
                    if (grpM014_DM_TRIB_ICMS_SN.equals("4")) {
                        Icmssn202 icmssn202 = new Icmssn202();
                        icmssn202.setOrigemMercadoria(Util.valueToOrigemMercadoria(grp45M014_DM_ORIG_ICMS_SN));
                        icmssn202.setModalidadeBCST(Util.valueToModalidadeBCICMSST(grp45M014_DM_MOD_BC_ST_ICMS_SN));
                        icmssn202.setPercentualMargem(StringToDouble(grp45M014_VL_PERC_MARG_ICMS_SN, ST_FMT_DOIS_DECIMAIS));
                        icmssn202.setPercentualReducaoBCST(StringToDouble(grp45M014_VL_PERC_REDUC_ICMS_ST_SN, ST_FMT_DOIS_DECIMAIS));
                        icmssn202.setValorBCST(StringToDouble(grp45M014_VL_BC_ST_ICMS_SN, ST_FMT_DOIS_DECIMAIS));
                        icmssn202.setAliquotaST(StringToDouble(grp45M014_VL_ALIQ_ST_ICMS_SN, ST_FMT_DOIS_DECIMAIS));
                        icmssn202.setValorST(StringToDouble(grp45M014_VL_ICMS_ST_SN, ST_FMT_DOIS_DECIMAIS));
                        icmssn = icmssn202;
                    }
                    if (grpM014_DM_TRIB_ICMS_SN.equals("5")) {
                        Icmssn203 icmssn203 = new Icmssn203();
                        icmssn203.setOrigemMercadoria(Util.valueToOrigemMercadoria(grp45M014_DM_ORIG_ICMS_SN));
                        icmssn203.setModalidadeBCST(Util.valueToModalidadeBCICMSST(grp45M014_DM_MOD_BC_ST_ICMS_SN));
                        icmssn203.setPercentualMargem(StringToDouble(grp45M014_VL_PERC_MARG_ICMS_SN, ST_FMT_DOIS_DECIMAIS));
                        icmssn203.setPercentualReducaoBCST(StringToDouble(grp45M014_VL_PERC_REDUC_ICMS_ST_SN, ST_FMT_DOIS_DECIMAIS));
                        icmssn203.setValorBCST(StringToDouble(grp45M014_VL_BC_ST_ICMS_SN, ST_FMT_DOIS_DECIMAIS));
                        icmssn203.setAliquotaST(StringToDouble(grp45M014_VL_ALIQ_ST_ICMS_SN, ST_FMT_DOIS_DECIMAIS));
                        icmssn203.setValorST(StringToDouble(grp45M014_VL_ICMS_ST_SN, ST_FMT_DOIS_DECIMAIS));
                        icmssn = icmssn203;
                    }
                    // Code "8" builds Icmssn500 with the retained substitution base and value.
                    if (grpM014_DM_TRIB_ICMS_SN.equals("8")) {
                        Icmssn500 icmssn500 = new Icmssn500();
                        icmssn500.setOrigemMercadoria(Util.valueToOrigemMercadoria(grp8M014_DM_ORIG_ICMS_SN));
                        icmssn500.setValorBCRetST(StringToDouble(grp8M014_VL_BC_ST_ICMS_RET_SN, ST_FMT_DOIS_DECIMAIS));
                        icmssn500.setValorRetST(StringToDouble(grp8M014_VL_ICMS_ST_RET_SN, ST_FMT_DOIS_DECIMAIS));
                        icmssn = icmssn500;
                    }
                    // Code "9" uses all fourteen group 9 tokens. Its credit goes through
                    // setValorCredito, whereas 101 and 201 use setValorCreditoICMS.
                    if (grpM014_DM_TRIB_ICMS_SN.equals("9")) {
                        Icmssn900 icmssn900 = new Icmssn900();

                        icmssn900.setOrigemMercadoria(Util.valueToOrigemMercadoria(grp9M014_DM_ORIG_ICMS_SN));
                        icmssn900.setModalidadeBC(Util.valueToModalidadeBCICMS(grp9M014_DM_MOD_BC_ICMS_SN));
                        icmssn900.setBaseCalculo(StringToDouble(grp9M014_VL_BC_ICMS_SN, ST_FMT_DOIS_DECIMAIS));
                        icmssn900.setPercentualReducaoBC(StringToDouble(grp9M014_VL_PERC_REDUC_ICMS_SN, ST_FMT_DOIS_DECIMAIS));
                        icmssn900.setAliquota(StringToDouble(grp9M014_VL_ALIQ_ICMS_SN, ST_FMT_DOIS_DECIMAIS));
                        icmssn900.setValor(StringToDouble(gpr9M014_VL_ICMS_SN, ST_FMT_DOIS_DECIMAIS));
                        icmssn900.setModalidadeBCST(Util.valueToModalidadeBCICMSST(grp9M014_DM_MOD_BC_ST_ICMS_SN));
                        icmssn900.setPercentualMargem(StringToDouble(grp9M014_VL_PERC_MARG_ICMS_SN, ST_FMT_DOIS_DECIMAIS));
                        icmssn900.setPercentualReducaoBCST(StringToDouble(grp9M014_VL_PERC_REDUC_ICMS_ST_SN, ST_FMT_DOIS_DECIMAIS));
                        icmssn900.setValorBCST(StringToDouble(grp9M014_VL_BC_ST_ICMS_SN, ST_FMT_DOIS_DECIMAIS));
                        icmssn900.setAliquotaST(StringToDouble(grp9M014_VL_ALIQ_ST_ICMS_SN, ST_FMT_DOIS_DECIMAIS));
                        icmssn900.setValorST(StringToDouble(grp9M014_VL_ICMS_ST_SN, ST_FMT_DOIS_DECIMAIS));
                        icmssn900.setPercentualAliquota(StringToDouble(grp9M014_VL_ALIQ_CRED_SN, ST_FMT_DOIS_DECIMAIS));
                        icmssn900.setValorCredito(StringToDouble(grp9M014_VL_CRED_SN, ST_FMT_DOIS_DECIMAIS));
                        icmssn = icmssn900;
                    }
                    // Stores the Simples Nacional ICMS last, so it wins over every ICMS section
                    // before it.
                    item.setIcms(icmssn);
                }
                // The observation is the record's final field and is trimmed. It is read after the
                // Simples Nacional block whatever that block held.
                item.setObservacao(scanner.next().trim());
            }

            // Reached only when the loop finishes without error, so a failing line adds nothing to
            // obj.
            obj.getItens().add(item);
        } catch (Exception ex) {
            // Every exception, including the field-count ParseException and running out of tokens
            // mid-record, becomes one ParseException. Its text is the fixed prefix followed
            // directly by the original message. The caught exception object is not passed along,
            // and a null message shows up as "null".
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 14." + ex.getMessage());
        }
    }
}
