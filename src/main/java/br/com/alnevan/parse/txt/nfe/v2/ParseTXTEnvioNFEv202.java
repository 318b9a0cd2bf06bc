/*
 * Parses one pipe-delimited item record (line ID 14) into an Item carrying its tax groups,
 * replacing the item reader of ParseTXTEnvioNFEv201 while keeping the rest of that parser. Item
 * splits the line with a Scanner and checks the field count. It then reads every field strictly by
 * position. For each tax block (ICMS, IPI, II, PIS, PIS ST, COFINS, COFINS ST, ISSQN, ICMS
 * partilha, retained ICMS ST, Simples Nacional ICMS) it first consumes all alternative column
 * groups and only afterwards builds one object, chosen by a situation code or by a non-empty value
 * column. The finished Item is appended to the inherited obj item list, and one shared parser is
 * handed out by getInstance.
 */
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

/**
 * Inherits the line-break setting, retiraCaracteres2, GetQtdDelimiter and the obj document from
 * ParseTXTEnvioNFEv201 and overrides only Item, so every other record type is still read by the
 * parent. It declares no instance fields of its own; the only added state is the static shared
 * instance.
 */
public class ParseTXTEnvioNFEv202 extends ParseTXTEnvioNFEv201 {

    /**
     * Shared parser returned by getInstance; it stays null until the first call and nothing in
     * this class resets it, so the same object, and its obj document, is reused by every later
     * caller.
     */
    private  static ParseTXTEnvioNFEv202 instance;

    /**
     * Creates the shared parser on the first call using the given line-break string and returns
     * it. Later calls return that same object and ignore their argument, so the line-break value
     * of the first call stays in effect for the life of the class. The null check is not
     * synchronized.
     */
    public static ParseTXTEnvioNFEv202 getInstance(String charQuebraLinha) {
        if (instance == null) {
            instance = new ParseTXTEnvioNFEv202(charQuebraLinha);
        }
        return instance;
    }

    /**
     * Construtor da Classe
     *
     * @param charQuebraLinha
     */
    public ParseTXTEnvioNFEv202(String charQuebraLinha) {
        // All configuration goes to ParseTXTEnvioNFEv201; this constructor adds no state, so a
        // parser built here directly behaves like the shared one apart from being a separate
        // object.
        super(charQuebraLinha);
    }

    /**
     * Le a linha 014 (item da nota), que deve conter 206 campos.
     *
     * @param aLine
     * @throws ParseException
     */
    @Override
    protected void Item(String aLine) throws ParseException {
        // try-with-resources closes the Scanner whether Item returns normally or throws. The catch
        // at the end wraps anything thrown inside this block, including the field-count
        // ParseException raised just below.
        try (Scanner scanner = new Scanner(aLine)) {
            // The pipe is escaped because useDelimiter takes a regular expression, in which a bare
            // | means alternation. With this single-character delimiter, two adjacent pipes
            // produce an empty token. That is how blank fields arrive as "" and why the code below
            // tests equals("") to tell an absent group from a present one.
            scanner.useDelimiter("\\|");

            // The field count is the delimiter total reported by GetQtdDelimiter minus one. For
            // example, a reported 207 gives 206 and passes, while a reported 206 or 208 gives 205
            // or 207 and is rejected before any field is read.
            int qtdCampos1 = GetQtdDelimiter(aLine, "|").intValue() - 1;
            // Every later scanner.next call assumes exactly this layout. Adding or removing a
            // column means changing this number and the read order below together, or every
            // following field shifts by one position.
            if (qtdCampos1 != 206) {
                throw new ParseException("A linha 014 possui: " + Integer.toString(qtdCampos1) + " campos, mas é esperado 206 campos.");
            }

            // A single Item is created before the loop and filled in place. It is added to the
            // document only after the loop, so a failure anywhere in the record leaves the item
            // list unchanged.
            Item item = new Item();
            // Each pass consumes one whole record, from the identifier through the observation
            // field. Every column is read in order even when its group ends up unused, because
            // skipping a read would misalign all the fields after it.
            while (scanner.hasNext()) {
                // identificador da linha
                scanner.next();
                // The first token, the record identifier, is discarded just above. The item number
                // is the second field, trimmed and then converted by Util.StringToInteger.
                item.setNrItem(Util.StringToInteger(scanner.next().trim()));
                // Only the product code goes through retiraCaracteres2 before storing; the other
                // text fields here are just trimmed.
                item.setCodigoProduto(retiraCaracteres2(scanner.next().trim()));
                item.setEan(scanner.next().trim());
                item.setNomeProduto(scanner.next().trim());
                item.setNcm(scanner.next().trim());
                item.setExTIPI(scanner.next().trim());
                item.setGenero(scanner.next().trim());
                // CFOP is stored as a short via Util.StringToShort, after trimming.
                item.setCfop(Util.StringToShort(scanner.next().trim()));
                item.setUnidadeComercial(scanner.next().trim());
                // Numeric fields are passed to StringToDouble without trim. Quantities and unit
                // prices use the four-decimal format constant; monetary totals such as product
                // value, freight, insurance, discount and other costs use the two-decimal one.
                // Keep each column's format when editing.
                item.setQuantidadeComercial(Util.StringToDouble(scanner.next(), Util.ST_FMT_QUATRO_DECIMAIS));
                item.setValorUnitario(Util.StringToDouble(scanner.next(), Util.ST_FMT_QUATRO_DECIMAIS));
                item.setValorProduto(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                item.setEanTrib(scanner.next().trim());
                item.setUnidadeTributavel(scanner.next().trim());
                item.setQuantidadeTributavel(Util.StringToDouble(scanner.next(), Util.ST_FMT_QUATRO_DECIMAIS));
                item.setValorUnitarioTributacao(Util.StringToDouble(scanner.next(), Util.ST_FMT_QUATRO_DECIMAIS));

                item.setValorFrete(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                item.setValorSeguro(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                item.setValorDesconto(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));

                item.setValorOutros(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                // The trimmed flag is mapped by Util.valueToCompoeTotal into the item's indicator
                // of whether it composes the invoice total.
                item.setItemCompoeTotal(Util.valueToCompoeTotal(scanner.next().trim()));

                // Purchase-order number and order-item number are read untrimmed and set only when
                // non-empty. An absent value therefore leaves the Item's default untouched instead
                // of storing an empty string.
                String nrPedidoCompra = scanner.next();
                String nrItemPedidoCompra = scanner.next();
                if (!nrPedidoCompra.equals("")) {
                      item.setNrPedidoCompra(nrPedidoCompra);
                }
                if (!nrItemPedidoCompra.equals("")) {
                       item.setNrItemPedidoCompra(nrItemPedidoCompra);
                }

                // The ICMS situation code is read before its column groups but used only after all
                // nine groups (covering eleven tags, 00 to 90) are consumed. The code decides
                // which group's columns become the ICMS object. Comparison is exact and untrimmed,
                // so a padded value such as " 0" matches nothing.
                String situacaoTribICMS = scanner.next();
                // Stays null when the code matches none of "0" to "10", for example an empty
                // column. setIcms then stores null unless one of the later ICMS blocks replaces
                // it.
                Icms icms = null;
                 // tag 00
                String grp_0_OrigemMercadoria = scanner.next();
                // Tag 00 columns, in order: origin, base-calculation modality, base, rate and
                // value.
                String grp_0_ModalidadaBcICMS = scanner.next();
                String grp_0_BaseCalculoICMS = scanner.next();
                String grp_0_AliquotaICMS = scanner.next();
                String grp_0_ValorICMS = scanner.next();

                //tag 10
                String grp_1_OrigemMercadoria = scanner.next();
                // Tag 10 has its own five own-operation columns, followed by six ST columns: ST
                // modality, margin, ST base reduction, ST base, ST rate and ST value.
                String grp_1_ModalidadaBcICMS = scanner.next();
                String grp_1_BaseCalculoICMS = scanner.next();
                String grp_1_AliquotaICMS = scanner.next();
                String grp_1_ValorICMS = scanner.next();

                String grp_1_ModalidadaBcICMSST = scanner.next();
                String grp_1_PercentualMargemICMS = scanner.next();
                String grp_1_PercentualReducaoBCICMSST = scanner.next();
                String grp_1_ValorBCICMSST = scanner.next();
                String grp_1_AliquotaICMSST = scanner.next();
                String grp_1_ValorICMSST = scanner.next();

                // tag 20
                String grp_2_OrigemMercadoria = scanner.next();
                // Tag 20 repeats the own-operation layout and adds the base reduction percentage
                // as its sixth column.
                String grp_2_ModalidadaBcICMS = scanner.next();
                String grp_2_BaseCalculoICMS = scanner.next();
                String grp_2_AliquotaICMS = scanner.next();
                String grp_2_ValorICMS = scanner.next();
                String grp_2_PercentualReducaoBCICMS = scanner.next();

                // tag 30
                String grp_3_OrigemMercadoria = scanner.next();
                // Tag 30 carries origin plus the six ST columns only, with no own-operation base
                // or value.
                String grp_3_ModalidadaBcICMSST = scanner.next();
                String grp_3_PercentualMargemICMS = scanner.next();
                String grp_3_PercentualReducaoBCICMSST = scanner.next();
                String grp_3_ValorBCICMSST = scanner.next();
                String grp_3_AliquotaICMSST = scanner.next();
                String grp_3_ValorICMSST = scanner.next();

                 // tag 40, 41 e 50
                String grp_4_5_6_OrigemMercadoria = scanner.next();
                // One shared group serves tags 40, 41 and 50: origin, value and exemption reason.
                // The situation code alone decides which class receives them.
                String grp_4_5_6_ValorICMS = scanner.next();
                String grp_4_5_6_ModDesoneracao = scanner.next();

                // tag 51

                String grp_7_OrigemMercadoria = scanner.next();
                // Tag 51 has the same six-column layout as tag 20 but in separate positions, so it
                // is read from its own columns.
                String grp_7_ModalidadaBcICMS = scanner.next();
                String grp_7_BaseCalculoICMS = scanner.next();
                String grp_7_AliquotaICMS = scanner.next();
                String grp_7_ValorICMS = scanner.next();
                String grp_7_PercentualReducaoBCICMS = scanner.next();

                // tag 60
                String grp_8_OrigemMercadoria = scanner.next();
                // Tag 60 carries origin, ST base and ST value.
                String grp_8_ValorBCICMSST = scanner.next();

                String grp_8_ValorICMSST = scanner.next();

                // tag 70
                String grp_9_OrigemMercadoria = scanner.next();
                // Tag 70 combines the six own-operation columns of tag 20 with the six ST columns
                // of tag 10.
                String grp_9_ModalidadaBcICMS = scanner.next();
                String grp_9_BaseCalculoICMS = scanner.next();
                String grp_9_AliquotaICMS = scanner.next();
                String grp_9_ValorICMS = scanner.next();
                String grp_9_PercentualReducaoBCICMS = scanner.next();

                String grp_9_ModalidadaBcICMSST = scanner.next();
                String grp_9_PercentualMargemICMS = scanner.next();
                String grp_9_PercentualReducaoBCICMSST = scanner.next();
                String grp_9_ValorBCICMSST = scanner.next();

                String grp_9_AliquotaICMSST = scanner.next();
                String grp_9_ValorICMSST = scanner.next();

                //tag 90
                String grp_10_OrigemMercadoria = scanner.next();
                // Tag 90 has the same twelve-column layout as tag 70, again in its own positions.
                String grp_10_ModalidadaBcICMS = scanner.next();
                String grp_10_BaseCalculoICMS = scanner.next();
                String grp_10_AliquotaICMS = scanner.next();
                String grp_10_ValorICMS = scanner.next();
                String grp_10_PercentualReducaoBCICMS = scanner.next();

                String grp_10_ModalidadaBcICMSST = scanner.next();
                String grp_10_PercentualMargemICMS = scanner.next();
                String grp_10_PercentualReducaoBCICMSST = scanner.next();
                String grp_10_ValorBCICMSST = scanner.next();

                String grp_10_AliquotaICMSST = scanner.next();
                String grp_10_ValorICMSST = scanner.next();

                // The code is a position, not a tag number: "0"→Icmsn00, "1"→Icmsn10, "2"→Icmsn20,
                // "3"→Icmsn30, "4"→Icmsn40, "5"→Icmsn41, "6"→Icmsn50, "7"→Icmsn51, "8"→Icmsn60,
                // "9"→Icmsn70, "10"→Icmsn90. The checks are separate ifs, but the strings are
                // distinct, so at most one branch runs.
                if (situacaoTribICMS.equals("0")) {
                    Icmsn00 icms00 = new Icmsn00();
                    icms00.setOrigemMercadoria(Util.valueToOrigemMercadoria(grp_0_OrigemMercadoria));
                    icms00.setModalidadeBC(Util.valueToModalidadeBCICMS(grp_0_ModalidadaBcICMS));
                    // Base, rate and value all use two decimals; origin and modality go through
                    // the Util mapping helpers.
                    icms00.setBaseCalculo(Util.StringToDouble(grp_0_BaseCalculoICMS, Util.ST_FMT_DOIS_DECIMAIS));
                    icms00.setAliquota(Util.StringToDouble(grp_0_AliquotaICMS, Util.ST_FMT_DOIS_DECIMAIS));
                    icms00.setValor(Util.StringToDouble(grp_0_ValorICMS, Util.ST_FMT_DOIS_DECIMAIS));

                    icms = icms00;
                }

                if (situacaoTribICMS.equals("1")) {
                    // Code "1" fills both the own-operation fields and the ST fields of Icmsn10,
                    // all from the tag-10 columns.
                    Icmsn10 icms10 = new Icmsn10();
                    icms10.setOrigemMercadoria(Util.valueToOrigemMercadoria(grp_1_OrigemMercadoria));
                    icms10.setModalidadeBC(Util.valueToModalidadeBCICMS(grp_1_ModalidadaBcICMS));
                    icms10.setBaseCalculo(Util.StringToDouble(grp_1_BaseCalculoICMS, Util.ST_FMT_DOIS_DECIMAIS));
                    icms10.setAliquota(Util.StringToDouble(grp_1_AliquotaICMS, Util.ST_FMT_DOIS_DECIMAIS));
                    icms10.setValor(Util.StringToDouble(grp_1_ValorICMS, Util.ST_FMT_DOIS_DECIMAIS));
                    icms10.setModalidadeBCST(Util.valueToModalidadeBCICMSST(grp_1_ModalidadaBcICMSST));
                    icms10.setPercentualMargem(Util.StringToDouble(grp_1_PercentualMargemICMS, Util.ST_FMT_DOIS_DECIMAIS));
                    icms10.setPercentualReducaoBCST(Util.StringToDouble(grp_1_PercentualReducaoBCICMSST, Util.ST_FMT_DOIS_DECIMAIS));
                    icms10.setValorBCST(Util.StringToDouble(grp_1_ValorBCICMSST, Util.ST_FMT_DOIS_DECIMAIS));
                    icms10.setAliquotaST(Util.StringToDouble(grp_1_AliquotaICMSST, Util.ST_FMT_DOIS_DECIMAIS));
                    icms10.setValorST(Util.StringToDouble(grp_1_ValorICMSST, Util.ST_FMT_DOIS_DECIMAIS));

                    icms = icms10;
                }

                if (situacaoTribICMS.equals("2")) {
                    // Code "2" builds Icmsn20 and also stores the base reduction percentage, which
                    // tag 00 lacks.
                    Icmsn20 icms20 = new Icmsn20();
                    icms20.setOrigemMercadoria(Util.valueToOrigemMercadoria(grp_2_OrigemMercadoria));
                    icms20.setModalidadeBC(Util.valueToModalidadeBCICMS(grp_2_ModalidadaBcICMS));
                    icms20.setBaseCalculo(Util.StringToDouble(grp_2_BaseCalculoICMS, Util.ST_FMT_DOIS_DECIMAIS));
                    icms20.setAliquota(Util.StringToDouble(grp_2_AliquotaICMS, Util.ST_FMT_DOIS_DECIMAIS));
                    icms20.setValor(Util.StringToDouble(grp_2_ValorICMS, Util.ST_FMT_DOIS_DECIMAIS));
                    icms20.setPercentualReducaoBC(Util.StringToDouble(grp_2_PercentualReducaoBCICMS, Util.ST_FMT_DOIS_DECIMAIS));
                    icms = icms20;
                }

                if (situacaoTribICMS.equals("3")) {
                    // Code "3" builds Icmsn30 with only origin and ST data. The margin goes to
                    // setPercentualMargemST here, while tags 10, 70 and 90 use
                    // setPercentualMargem.
                    Icmsn30 icms30 = new Icmsn30();
                    icms30.setOrigemMercadoria(Util.valueToOrigemMercadoria(grp_3_OrigemMercadoria));
                    icms30.setModalidadeBCST(Util.valueToModalidadeBCICMSST(grp_3_ModalidadaBcICMSST));
                    icms30.setPercentualMargemST(Util.StringToDouble(grp_3_PercentualMargemICMS, Util.ST_FMT_DOIS_DECIMAIS));
                    icms30.setPercentualReducaoBCST(Util.StringToDouble(grp_3_PercentualReducaoBCICMSST, Util.ST_FMT_DOIS_DECIMAIS));
                    icms30.setValorBCST(Util.StringToDouble(grp_3_ValorBCICMSST, Util.ST_FMT_DOIS_DECIMAIS));
                    icms30.setAliquotaST(Util.StringToDouble(grp_3_AliquotaICMSST, Util.ST_FMT_DOIS_DECIMAIS));
                    icms30.setValorST(Util.StringToDouble(grp_3_ValorICMSST, Util.ST_FMT_DOIS_DECIMAIS));

                    icms = icms30;
                }

                // Codes "4", "5" and "6" read the same three shared columns and differ only in the
                // class built: Icmsn40, Icmsn41 or Icmsn50 respectively. The exemption reason is
                // mapped by Util.valueToMotivoDesoneracao.
                if (situacaoTribICMS.equals("4")
                        || situacaoTribICMS.equals("5")
                        || situacaoTribICMS.equals("6")) {

                    if (situacaoTribICMS.equals("4")) {
                        Icmsn40 icms40 = new Icmsn40();
                        icms40.setOrigemMercadoria(Util.valueToOrigemMercadoria(grp_4_5_6_OrigemMercadoria));
                        icms40.setValor(Util.StringToDouble(grp_4_5_6_ValorICMS, Util.ST_FMT_DOIS_DECIMAIS));
                        icms40.setMotivoDesoneracao(Util.valueToMotivoDesoneracao(grp_4_5_6_ModDesoneracao));
                        icms = icms40;
                    }

                    if (situacaoTribICMS.equals("5")) {
                        Icmsn41 icms41 = new Icmsn41();
                        icms41.setOrigemMercadoria(Util.valueToOrigemMercadoria(grp_4_5_6_OrigemMercadoria));
                        icms41.setValor(Util.StringToDouble(grp_4_5_6_ValorICMS, Util.ST_FMT_DOIS_DECIMAIS));
                        icms41.setMotivoDesoneracao(Util.valueToMotivoDesoneracao(grp_4_5_6_ModDesoneracao));
                        icms = icms41;
                    }
                    if (situacaoTribICMS.equals("6")) {
                        Icmsn50 icms50 = new Icmsn50();
                        icms50.setOrigemMercadoria(Util.valueToOrigemMercadoria(grp_4_5_6_OrigemMercadoria));
                        icms50.setValor(Util.StringToDouble(grp_4_5_6_ValorICMS, Util.ST_FMT_DOIS_DECIMAIS));
                        icms50.setMotivoDesoneracao(Util.valueToMotivoDesoneracao(grp_4_5_6_ModDesoneracao));
                        icms = icms50;
                    }
                }

                if (situacaoTribICMS.equals("7")) {
                    // Code "7" builds Icmsn51 from the tag-51 columns, not the tag-20 ones, even
                    // though both have the same layout.
                    Icmsn51 icms51 = new Icmsn51();
                    icms51.setOrigemMercadoria(Util.valueToOrigemMercadoria(grp_7_OrigemMercadoria));
                    icms51.setModalidadeBC(Util.valueToModalidadeBCICMS(grp_7_ModalidadaBcICMS));
                    icms51.setBaseCalculo(Util.StringToDouble(grp_7_BaseCalculoICMS, Util.ST_FMT_DOIS_DECIMAIS));
                    icms51.setAliquota(Util.StringToDouble(grp_7_AliquotaICMS, Util.ST_FMT_DOIS_DECIMAIS));
                    icms51.setValor(Util.StringToDouble(grp_7_ValorICMS, Util.ST_FMT_DOIS_DECIMAIS));
                    icms51.setPercentualReducaoBC(Util.StringToDouble(grp_7_PercentualReducaoBCICMS, Util.ST_FMT_DOIS_DECIMAIS));

                    icms = icms51;
                }

                if (situacaoTribICMS.equals("8")) {
                    // Code "8" builds Icmsn60 from origin and the two ST values only.
                    Icmsn60 icms60 = new Icmsn60();
                    icms60.setOrigemMercadoria(Util.valueToOrigemMercadoria(grp_8_OrigemMercadoria));
                    icms60.setValorBCST(Util.StringToDouble(grp_8_ValorBCICMSST, Util.ST_FMT_DOIS_DECIMAIS));
                    icms60.setValorST(Util.StringToDouble(grp_8_ValorICMSST, Util.ST_FMT_DOIS_DECIMAIS));
                    icms = icms60;
                }

                if (situacaoTribICMS.equals("9")) {
                    // Code "9" builds Icmsn70, setting the six own-operation fields first and then
                    // the six ST fields.
                    Icmsn70 icms70 = new Icmsn70();
                    icms70.setOrigemMercadoria(Util.valueToOrigemMercadoria(grp_9_OrigemMercadoria));
                    icms70.setModalidadeBC(Util.valueToModalidadeBCICMS(grp_9_ModalidadaBcICMS));
                    icms70.setBaseCalculo(Util.StringToDouble(grp_9_BaseCalculoICMS, Util.ST_FMT_DOIS_DECIMAIS));
                    icms70.setAliquota(Util.StringToDouble(grp_9_AliquotaICMS, Util.ST_FMT_DOIS_DECIMAIS));
                    icms70.setValor(Util.StringToDouble(grp_9_ValorICMS, Util.ST_FMT_DOIS_DECIMAIS));
                    icms70.setPercentualReducaoBC(Util.StringToDouble(grp_9_PercentualReducaoBCICMS, Util.ST_FMT_DOIS_DECIMAIS));

                    icms70.setModalidadeBCST(Util.valueToModalidadeBCICMSST(grp_9_ModalidadaBcICMSST));
                    icms70.setPercentualMargem(Util.StringToDouble(grp_9_PercentualMargemICMS, Util.ST_FMT_DOIS_DECIMAIS));
                    icms70.setPercentualReducaoBCST(Util.StringToDouble(grp_9_PercentualReducaoBCICMSST, Util.ST_FMT_DOIS_DECIMAIS));
                    icms70.setValorBCST(Util.StringToDouble(grp_9_ValorBCICMSST, Util.ST_FMT_DOIS_DECIMAIS));
                    icms70.setAliquotaST(Util.StringToDouble(grp_9_AliquotaICMSST, Util.ST_FMT_DOIS_DECIMAIS));
                    icms70.setValorST(Util.StringToDouble(grp_9_ValorICMSST, Util.ST_FMT_DOIS_DECIMAIS));

                    icms = icms70;
                }

                if (situacaoTribICMS.equals("10")) {
                    // "10" is the only two-character code. Because equals compares whole strings,
                    // "1" and "10" never select the same branch.
                    Icmsn90 icms90 = new Icmsn90();
                    icms90.setOrigemMercadoria(Util.valueToOrigemMercadoria(grp_10_OrigemMercadoria));
                    icms90.setModalidadeBC(Util.valueToModalidadeBCICMS(grp_10_ModalidadaBcICMS));
                    icms90.setBaseCalculo(Util.StringToDouble(grp_10_BaseCalculoICMS, Util.ST_FMT_DOIS_DECIMAIS));
                    icms90.setAliquota(Util.StringToDouble(grp_10_AliquotaICMS, Util.ST_FMT_DOIS_DECIMAIS));
                    icms90.setValor(Util.StringToDouble(grp_10_ValorICMS, Util.ST_FMT_DOIS_DECIMAIS));
                    icms90.setPercentualReducaoBC(Util.StringToDouble(grp_10_PercentualReducaoBCICMS, Util.ST_FMT_DOIS_DECIMAIS));

                    icms90.setModalidadeBCST(Util.valueToModalidadeBCICMSST(grp_10_ModalidadaBcICMSST));
                    icms90.setPercentualMargem(Util.StringToDouble(grp_10_PercentualMargemICMS, Util.ST_FMT_DOIS_DECIMAIS));
                    icms90.setPercentualReducaoBCST(Util.StringToDouble(grp_10_PercentualReducaoBCICMSST, Util.ST_FMT_DOIS_DECIMAIS));
                    icms90.setValorBCST(Util.StringToDouble(grp_10_ValorBCICMSST, Util.ST_FMT_DOIS_DECIMAIS));
                    icms90.setAliquotaST(Util.StringToDouble(grp_10_AliquotaICMSST, Util.ST_FMT_DOIS_DECIMAIS));
                    icms90.setValorST(Util.StringToDouble(grp_10_ValorICMSST, Util.ST_FMT_DOIS_DECIMAIS));

                    icms = icms90;
                }

                // First of up to four writes to the item's ICMS. The partilha, retained-ST and
                // Simples Nacional blocks below each replace it when their trigger column is
                // present, so the last present group in that order wins.
                item.setIcms(icms);

                //M014_NR_CLASSE_IPI | //M014_NR_CNPJ_IPI | //M014_CD_SELO_IPI | //M014_NR_SELO_IPI | //M014_CD_ENQ_IPI
                // IPI

                String cM014_NR_CLASSE_IPI = scanner.next();
                // The IPI header columns (class, producer CNPJ, seal code, seal number and
                // enquadramento code) come before the situation code. They are copied verbatim,
                // without trim, onto whichever Ipi subtype is built.
                String cM014_NR_CNPJ_IPI = scanner.next();
                String cM014_CD_SELO_IPI = scanner.next();
                String cM014_NR_SELO_IPI = scanner.next(); 
                String cM014_CD_ENQ_IPI = scanner.next();

                // An empty IPI situation means no IPI group. All eleven IPI columns are still
                // consumed to keep positions aligned, but item.setIpi is never called.
                String situacaoTribIPI = scanner.next();

                String grpIPIValorBCIPI = scanner.next();
                String grpIPIQuantidadeTotalIPI = scanner.next();
                String grpIPIValorUnidTributavelIPI = scanner.next();
                String grpIPIAliquotaIPI = scanner.next();
                String grpIPIValorIPI = scanner.next();

                if (!situacaoTribIPI.equals("")) {
                    Ipi ipi = null;
                    // Codes "0", "6", "7" and "13" build the taxed IpiTrib from the five value
                    // columns. Every other non-empty code builds Ipint through
                    // valueToSituacaoTributariaIPINT, and the value columns are ignored.
                    if (situacaoTribIPI.equals("0")
                            || situacaoTribIPI.equals("6")
                            || situacaoTribIPI.equals("7")
                            || situacaoTribIPI.equals("13")) {

                        IpiTrib ipiTrib = new IpiTrib();
                        ipiTrib.setSituacaoTributaria(Util.valueToSituacaoTributariaIPITrib(situacaoTribIPI));
                        ipiTrib.setValorBC(Util.StringToDouble(grpIPIValorBCIPI, Util.ST_FMT_DOIS_DECIMAIS));
                        // Quantity and per-unit value use four decimals; base, rate and value use
                        // two.
                        ipiTrib.setQuantidadeTotal(Util.StringToDouble(grpIPIQuantidadeTotalIPI, Util.ST_FMT_QUATRO_DECIMAIS));
                        ipiTrib.setValorUnidTributavel(Util.StringToDouble(grpIPIValorUnidTributavelIPI, Util.ST_FMT_QUATRO_DECIMAIS));
                        ipiTrib.setAliquota(Util.StringToDouble(grpIPIAliquotaIPI, Util.ST_FMT_DOIS_DECIMAIS));
                        ipiTrib.setValor(Util.StringToDouble(grpIPIValorIPI, Util.ST_FMT_DOIS_DECIMAIS));
                        // When a base was parsed but the rate came back null, the rate is forced
                        // to 0.0, so a taxed group that carries a base also carries a rate. For
                        // example, base 100.00 with an empty rate column ends up with aliquota
                        // 0.0.
                        if (ipiTrib.getValorBC() != null){
                             if (ipiTrib.getAliquota() == null){
                                  ipiTrib.setAliquota(Double.parseDouble("0"));
                             }
                        }
                        ipi = ipiTrib;
                    } else {
                        Ipint ipiNt = new Ipint();
                        ipiNt.setSituacaoTributaria(Util.valueToSituacaoTributariaIPINT(situacaoTribIPI));
                        ipi = ipiNt;
                    }
                    // These header fields are set after the subtype is chosen, so both branches
                    // share the same five assignments.
                    ipi.setClasseEnquadramento(cM014_NR_CLASSE_IPI);
                    ipi.setCnpjProdutor(cM014_NR_CNPJ_IPI);
                    ipi.setCodigoSelo(cM014_CD_SELO_IPI);
                    ipi.setNrSeloIpi(cM014_NR_SELO_IPI);
                    ipi.setCodigoEnquadramento(cM014_CD_ENQ_IPI);
                    item.setIpi(ipi);

                }

                // Import-tax group with four columns. It is created only when the import-tax value
                // column is non-empty; base, customs expenses or IOF alone do not create it.
                String cM014_VL_BC_IMPOSTO_IMPORT = scanner.next();
                String cM014_VL_DESP_ADUANEIRAS = scanner.next();
                String cM014_VL_IMPOSTO_IMPORT = scanner.next();
                String cM014_VL_IOF = scanner.next();

                if (!cM014_VL_IMPOSTO_IMPORT.equals("")) {
                    Ii ii = new Ii();
                    ii.setValorBCII(Util.StringToDouble(cM014_VL_BC_IMPOSTO_IMPORT, Util.ST_FMT_DOIS_DECIMAIS));
                    ii.setValorDespesasAduaneiras(Util.StringToDouble(cM014_VL_DESP_ADUANEIRAS, Util.ST_FMT_DOIS_DECIMAIS));
                    ii.setValorII(Util.StringToDouble(cM014_VL_IMPOSTO_IMPORT, Util.ST_FMT_DOIS_DECIMAIS));
                    ii.setValorIOF(Util.StringToDouble(cM014_VL_IOF, Util.ST_FMT_DOIS_DECIMAIS));

                    item.setIi(ii);
                }

                // The PIS situation code selects one of three column groups read below. Codes "0"
                // to "8" each map to a branch; anything else, including empty, leaves pis null.
                String situacaoTribPIS = scanner.next();
                Pis pis = null;

                // PIS por aliquota
                String grp_0_1_ValorBCPIS = scanner.next();
                // Rate-based PIS group: base, percentage rate and value, all two decimals.
                String grp_0_1_PercentualAliqPIS = scanner.next();
                String grp_0_1_ValorPIS = scanner.next();

                // PIS por quantidade
                String grp_2_QuantidadeVendidaPIS = scanner.next();
                // Quantity-based PIS group: quantity sold, per-unit rate and value.
                String grp_2_AliquotaPIS = scanner.next();
                String grp_2_ValorPIS = scanner.next();

                // PIS outros
                String grp_8_situacaoTribPISOutros = scanner.next();
                // PIS "outros" carries its own sub-code column, then base, percentage, quantity,
                // per-unit rate and value. COFINS "outros" orders these differently.
                String grp_8_ValorBCPIS = scanner.next();
                String grp_8_PercentualAliqPIS = scanner.next();
                String grp_8_QuantidadeVendidaPIS = scanner.next();
                String grp_8_AliquotaPIS = scanner.next();
                String grp_8_ValorPIS = scanner.next();

                // Codes "0" and "1" both build PisAliq; the exact situation comes from
                // valueToSituacaoTributariaPISAliq.
                if (situacaoTribPIS.equals("0") || situacaoTribPIS.equals("1")) {
                    PisAliq pisAliq = new PisAliq();
                    pisAliq.setSituacaotributaria(Util.valueToSituacaoTributariaPISAliq(situacaoTribPIS));
                    pisAliq.setValorBC(Util.StringToDouble(grp_0_1_ValorBCPIS, Util.ST_FMT_DOIS_DECIMAIS));
                    pisAliq.setPercentualAliq(Util.StringToDouble(grp_0_1_PercentualAliqPIS, Util.ST_FMT_DOIS_DECIMAIS));
                    pisAliq.setValor(Util.StringToDouble(grp_0_1_ValorPIS, Util.ST_FMT_DOIS_DECIMAIS));
                    pis = pisAliq;
                }

                if (situacaoTribPIS.equals("2")) {
                    // Code "2" always sets situation ST_03 without consulting a mapping. Quantity
                    // is parsed with two decimals and the per-unit rate with four.
                    PisQtde pisQtde = new PisQtde();
                    pisQtde.setSituacaotributaria(SituacaoTributariaPISQtde.ST_03);
                    pisQtde.setQuantidadeVendida(Util.StringToDouble(grp_2_QuantidadeVendidaPIS, Util.ST_FMT_DOIS_DECIMAIS));
                    pisQtde.setAliquota(Util.StringToDouble(grp_2_AliquotaPIS, Util.ST_FMT_QUATRO_DECIMAIS));
                    pisQtde.setValor(Util.StringToDouble(grp_2_ValorPIS, Util.ST_FMT_DOIS_DECIMAIS));

                    pis = pisQtde;
                }

                if (situacaoTribPIS.equals("8")){
                    // Code "8" checks the sub-code against a fixed list (49–56, 60–67, 70–75, 98,
                    // 99). A sub-code outside it leaves the situation unset, while the five values
                    // are still filled.
                    PisOutros pisOutros = new  PisOutros();

                    if (grp_8_situacaoTribPISOutros.equals("49")){ pisOutros.setSituacaotributaria(SituacaoTributariaPISOutros.ST_49);  }
                    if (grp_8_situacaoTribPISOutros.equals("50")){ pisOutros.setSituacaotributaria(SituacaoTributariaPISOutros.ST_50);  }
                    if (grp_8_situacaoTribPISOutros.equals("51")){ pisOutros.setSituacaotributaria(SituacaoTributariaPISOutros.ST_51);  }
                    if (grp_8_situacaoTribPISOutros.equals("52")){ pisOutros.setSituacaotributaria(SituacaoTributariaPISOutros.ST_52);  }
                    if (grp_8_situacaoTribPISOutros.equals("53")){ pisOutros.setSituacaotributaria(SituacaoTributariaPISOutros.ST_53);  }
                    if (grp_8_situacaoTribPISOutros.equals("54")){ pisOutros.setSituacaotributaria(SituacaoTributariaPISOutros.ST_54);  }
                    if (grp_8_situacaoTribPISOutros.equals("55")){ pisOutros.setSituacaotributaria(SituacaoTributariaPISOutros.ST_55);  }
                    if (grp_8_situacaoTribPISOutros.equals("56")){ pisOutros.setSituacaotributaria(SituacaoTributariaPISOutros.ST_56);  }
                    if (grp_8_situacaoTribPISOutros.equals("60")){ pisOutros.setSituacaotributaria(SituacaoTributariaPISOutros.ST_60);  }
                    if (grp_8_situacaoTribPISOutros.equals("61")){ pisOutros.setSituacaotributaria(SituacaoTributariaPISOutros.ST_61);  }
                    if (grp_8_situacaoTribPISOutros.equals("62")){ pisOutros.setSituacaotributaria(SituacaoTributariaPISOutros.ST_62);  }
                    if (grp_8_situacaoTribPISOutros.equals("63")){ pisOutros.setSituacaotributaria(SituacaoTributariaPISOutros.ST_63);  }
                    if (grp_8_situacaoTribPISOutros.equals("64")){ pisOutros.setSituacaotributaria(SituacaoTributariaPISOutros.ST_64);  }
                    if (grp_8_situacaoTribPISOutros.equals("65")){ pisOutros.setSituacaotributaria(SituacaoTributariaPISOutros.ST_65);  }
                    if (grp_8_situacaoTribPISOutros.equals("66")){ pisOutros.setSituacaotributaria(SituacaoTributariaPISOutros.ST_66);  }
                    if (grp_8_situacaoTribPISOutros.equals("67")){ pisOutros.setSituacaotributaria(SituacaoTributariaPISOutros.ST_67);  }
                    if (grp_8_situacaoTribPISOutros.equals("70")){ pisOutros.setSituacaotributaria(SituacaoTributariaPISOutros.ST_70);  }
                    if (grp_8_situacaoTribPISOutros.equals("71")){ pisOutros.setSituacaotributaria(SituacaoTributariaPISOutros.ST_71);  }
                    if (grp_8_situacaoTribPISOutros.equals("72")){ pisOutros.setSituacaotributaria(SituacaoTributariaPISOutros.ST_72);  }
                    if (grp_8_situacaoTribPISOutros.equals("73")){ pisOutros.setSituacaotributaria(SituacaoTributariaPISOutros.ST_73);  }
                    if (grp_8_situacaoTribPISOutros.equals("74")){ pisOutros.setSituacaotributaria(SituacaoTributariaPISOutros.ST_74);  }
                    if (grp_8_situacaoTribPISOutros.equals("75")){ pisOutros.setSituacaotributaria(SituacaoTributariaPISOutros.ST_75);  }
                    if (grp_8_situacaoTribPISOutros.equals("98")){ pisOutros.setSituacaotributaria(SituacaoTributariaPISOutros.ST_98);  }
                    if (grp_8_situacaoTribPISOutros.equals("99")){ pisOutros.setSituacaotributaria(SituacaoTributariaPISOutros.ST_99);  }

                    // The percentage rate uses two decimals and the per-unit rate four, matching
                    // the quantity-based branch.
                    pisOutros.setValorBC(Util.StringToDouble(grp_8_ValorBCPIS, Util.ST_FMT_DOIS_DECIMAIS));
                    pisOutros.setPercentualAliq(Util.StringToDouble(grp_8_PercentualAliqPIS, Util.ST_FMT_DOIS_DECIMAIS));
                    pisOutros.setQuantidadeVendida(Util.StringToDouble(grp_8_QuantidadeVendidaPIS, Util.ST_FMT_DOIS_DECIMAIS));
                    pisOutros.setAliquota(Util.StringToDouble(grp_8_AliquotaPIS, Util.ST_FMT_QUATRO_DECIMAIS));
                    pisOutros.setValor(Util.StringToDouble(grp_8_ValorPIS, Util.ST_FMT_DOIS_DECIMAIS));            

                    pis = pisOutros;
                }

                // Codes "3" to "7" build the non-taxed Pisnt via valueToSituacaoTributariaPISNT;
                // the value columns are not used.
                if (situacaoTribPIS.equals("3") || situacaoTribPIS.equals("4")||situacaoTribPIS.equals("5")||situacaoTribPIS.equals("6")

                        ||situacaoTribPIS.equals("7")) {

                    Pisnt pisNt = new Pisnt();
                    pisNt.setSituacaotributaria(Util.valueToSituacaoTributariaPISNT(situacaoTribPIS));
                    pis = pisNt;
                }

                // Null when no branch matched, for example when the situation column is empty.
                item.setPis(pis);

                //M014_VL_BC_PIS_ST	//M014_VL_PALIQ_PIS_ST	//M014_VL_QTD_PIS_ST | //M014_VL_RALIQ_PIS_ST | //M014_VL_PIS_ST

                String cM014_VL_BC_PIS_ST = scanner.next();
                // PIS ST has five columns: base, percentage rate, quantity, per-unit rate and
                // value.
                String cM014_VL_PALIQ_PIS_ST = scanner.next();
                String cM014_VL_QTD_PIS_ST = scanner.next();
                String cM014_VL_RALIQ_PIS_ST = scanner.next();
                String cM014_VL_PIS_ST = scanner.next();

                // PISST
                if (!cM014_VL_PIS_ST.equals("")) {
                    // Created only when the PIS ST value column is non-empty. Quantity and
                    // per-unit rate use four decimals; the rest use two.
                    Pisst pisSt = new Pisst();
                    pisSt.setValorBCST(Util.StringToDouble(cM014_VL_BC_PIS_ST, Util.ST_FMT_DOIS_DECIMAIS));
                    pisSt.setValorPercentualAliqST(Util.StringToDouble(cM014_VL_PALIQ_PIS_ST, Util.ST_FMT_DOIS_DECIMAIS));
                    pisSt.setQuantidadeST(Util.StringToDouble(cM014_VL_QTD_PIS_ST, Util.ST_FMT_QUATRO_DECIMAIS));
                    pisSt.setValorReaisAliquotaST(Util.StringToDouble(cM014_VL_RALIQ_PIS_ST, Util.ST_FMT_QUATRO_DECIMAIS));
                    pisSt.setValorST(Util.StringToDouble(cM014_VL_PIS_ST, Util.ST_FMT_DOIS_DECIMAIS));

                    item.setPisst(pisSt);
                }
                //  COFINS

                String situacaoTribCOFINS = scanner.next();
                // COFINS follows the same code scheme as PIS: "0"/"1" rate-based, "2"
                // quantity-based, "3"–"7" non-taxed, "8" outros. Any other value leaves cofins
                // null.
                Cofins cofins = null;

                // COFINS por aliquota
                String grp_0_1_ValorBCCOFINS = scanner.next();
                // Rate-based COFINS group: base, percentage rate and value.
                String grp_0_1_PercentualAliqCOFINS = scanner.next();
                String grp_0_1_ValorCOFINS = scanner.next();

                // COFINS por quantidade
                String grp_2_QuantidadeVendidaCOFINS = scanner.next();
                // Quantity-based COFINS group; the column named as a percentage is stored by
                // setValorAliq as a per-unit rate.
                String grp_2_PercentualAliqCOFINS = scanner.next();
                String grp_2_ValorAliqCOFINS = scanner.next();

                // COFINS outros
                String grp_8_situacaoTribCFOutros = scanner.next();
                // COFINS "outros" columns run sub-code, base, percentage, value, quantity and
                // per-unit rate. Value sits third here but last in the PIS "outros" group, so the
                // two layouts cannot be swapped.
                String grp_8_ValorBCCOFINS = scanner.next();
                String grp_8_PercentualAliqCOFINS = scanner.next();
                String grp_8_ValorCOFINS = scanner.next();
                String grp_8_QuantidadeVendidaCOFINS = scanner.next();
                String grp_8_ValorAliqCOFINS = scanner.next();

                if (situacaoTribCOFINS.equals("0") || situacaoTribCOFINS.equals("1")) {
                    // Codes "0" and "1" build CofinsAliq; the situation comes from
                    // valueToSituacaoTributariaCFAliq and is set after the values.
                    CofinsAliq cofinsAliq = new CofinsAliq();

                    cofinsAliq.setValorBC(Util.StringToDouble(grp_0_1_ValorBCCOFINS, Util.ST_FMT_DOIS_DECIMAIS));
                    cofinsAliq.setPercentualAliq(Util.StringToDouble(grp_0_1_PercentualAliqCOFINS, Util.ST_FMT_DOIS_DECIMAIS));
                    cofinsAliq.setValor(Util.StringToDouble(grp_0_1_ValorCOFINS, Util.ST_FMT_DOIS_DECIMAIS));

                    cofinsAliq.setSituacaoTributaria(Util.valueToSituacaoTributariaCFAliq(situacaoTribCOFINS));

                    cofins = cofinsAliq;
                }

                if (situacaoTribCOFINS.equals("2")) {
                    // Code "2" always sets situation ST_03. Quantity and per-unit rate both use
                    // four decimals here, whereas PIS quantity uses two.
                    CofinsQtde cofinsQtde = new CofinsQtde();
                    cofinsQtde.setQuantidadeVendida(Util.StringToDouble(grp_2_QuantidadeVendidaCOFINS, Util.ST_FMT_QUATRO_DECIMAIS));
                    cofinsQtde.setValorAliq(Util.StringToDouble(grp_2_PercentualAliqCOFINS, Util.ST_FMT_QUATRO_DECIMAIS));
                    cofinsQtde.setValor(Util.StringToDouble(grp_2_ValorAliqCOFINS, Util.ST_FMT_DOIS_DECIMAIS));

                    cofinsQtde.setSituacaoTributaria(SituacaoTributariaCFQtde.ST_03);

                    cofins = cofinsQtde;

                }

                if (situacaoTribCOFINS.equals("8")){
                    // Code "8" maps the sub-code through the same fixed list as PIS. An unlisted
                    // sub-code leaves the situation unset, but the values are still filled.
                    CofinsOutros cofinsOutros = new CofinsOutros();

                     if (grp_8_situacaoTribCFOutros.equals("49")){ cofinsOutros.setSituacaoTributaria(SituacaoTributariaCFOutros.ST_49);}
                     if (grp_8_situacaoTribCFOutros.equals("50")){ cofinsOutros.setSituacaoTributaria(SituacaoTributariaCFOutros.ST_50);}
                     if (grp_8_situacaoTribCFOutros.equals("51")){ cofinsOutros.setSituacaoTributaria(SituacaoTributariaCFOutros.ST_51);}
                     if (grp_8_situacaoTribCFOutros.equals("52")){ cofinsOutros.setSituacaoTributaria(SituacaoTributariaCFOutros.ST_52);}
                     if (grp_8_situacaoTribCFOutros.equals("53")){ cofinsOutros.setSituacaoTributaria(SituacaoTributariaCFOutros.ST_53);}
                     if (grp_8_situacaoTribCFOutros.equals("54")){ cofinsOutros.setSituacaoTributaria(SituacaoTributariaCFOutros.ST_54);}
                     if (grp_8_situacaoTribCFOutros.equals("55")){ cofinsOutros.setSituacaoTributaria(SituacaoTributariaCFOutros.ST_55);}
                     if (grp_8_situacaoTribCFOutros.equals("56")){ cofinsOutros.setSituacaoTributaria(SituacaoTributariaCFOutros.ST_56);}
                     if (grp_8_situacaoTribCFOutros.equals("60")){ cofinsOutros.setSituacaoTributaria(SituacaoTributariaCFOutros.ST_60);}
                     if (grp_8_situacaoTribCFOutros.equals("61")){ cofinsOutros.setSituacaoTributaria(SituacaoTributariaCFOutros.ST_61);}
                     if (grp_8_situacaoTribCFOutros.equals("62")){ cofinsOutros.setSituacaoTributaria(SituacaoTributariaCFOutros.ST_62);}
                     if (grp_8_situacaoTribCFOutros.equals("63")){ cofinsOutros.setSituacaoTributaria(SituacaoTributariaCFOutros.ST_63);}
                     if (grp_8_situacaoTribCFOutros.equals("64")){ cofinsOutros.setSituacaoTributaria(SituacaoTributariaCFOutros.ST_64);}
                     if (grp_8_situacaoTribCFOutros.equals("65")){ cofinsOutros.setSituacaoTributaria(SituacaoTributariaCFOutros.ST_65);}
                     if (grp_8_situacaoTribCFOutros.equals("66")){ cofinsOutros.setSituacaoTributaria(SituacaoTributariaCFOutros.ST_66);}
                     if (grp_8_situacaoTribCFOutros.equals("67")){ cofinsOutros.setSituacaoTributaria(SituacaoTributariaCFOutros.ST_67);}
                     if (grp_8_situacaoTribCFOutros.equals("70")){ cofinsOutros.setSituacaoTributaria(SituacaoTributariaCFOutros.ST_70);}
                     if (grp_8_situacaoTribCFOutros.equals("71")){ cofinsOutros.setSituacaoTributaria(SituacaoTributariaCFOutros.ST_71);}
                     if (grp_8_situacaoTribCFOutros.equals("72")){ cofinsOutros.setSituacaoTributaria(SituacaoTributariaCFOutros.ST_72);}
                     if (grp_8_situacaoTribCFOutros.equals("73")){ cofinsOutros.setSituacaoTributaria(SituacaoTributariaCFOutros.ST_73);}
                     if (grp_8_situacaoTribCFOutros.equals("74")){ cofinsOutros.setSituacaoTributaria(SituacaoTributariaCFOutros.ST_74);}
                     if (grp_8_situacaoTribCFOutros.equals("75")){ cofinsOutros.setSituacaoTributaria(SituacaoTributariaCFOutros.ST_75);}
                     if (grp_8_situacaoTribCFOutros.equals("98")){ cofinsOutros.setSituacaoTributaria(SituacaoTributariaCFOutros.ST_98);}
                     if (grp_8_situacaoTribCFOutros.equals("99")){ cofinsOutros.setSituacaoTributaria(SituacaoTributariaCFOutros.ST_99);}

                    // Base, percentage and value use two decimals; quantity and per-unit rate use
                    // four.
                    cofinsOutros.setValorBC(Util.StringToDouble(grp_8_ValorBCCOFINS,Util.ST_FMT_DOIS_DECIMAIS));
                    cofinsOutros.setPercentualAliq(Util.StringToDouble(grp_8_PercentualAliqCOFINS, Util.ST_FMT_DOIS_DECIMAIS));
                    cofinsOutros.setValor(Util.StringToDouble(grp_8_ValorCOFINS, Util.ST_FMT_DOIS_DECIMAIS));
                    cofinsOutros.setQuantidadeVendida(Util.StringToDouble(grp_8_QuantidadeVendidaCOFINS, Util.ST_FMT_QUATRO_DECIMAIS));
                    cofinsOutros.setValorAliq(Util.StringToDouble(grp_8_ValorAliqCOFINS, Util.ST_FMT_QUATRO_DECIMAIS));

                    cofins = cofinsOutros;

                }

                if (situacaoTribCOFINS.equals("3") || situacaoTribCOFINS.equals("4")||situacaoTribCOFINS.equals("5")||situacaoTribCOFINS.equals("6")

                        ||situacaoTribCOFINS.equals("7")) {

                   // Codes "3" to "7" build Cofinsnt via valueToSituacaoTributariaCFNT and ignore
                   // the value columns.
                   Cofinsnt cofinsNt = new Cofinsnt();
                   cofinsNt.setSituacaoTributaria(Util.valueToSituacaoTributariaCFNT(situacaoTribCOFINS));
                   cofins = cofinsNt; 

                }

                // Null when no COFINS branch matched.
                item.setCofins(cofins);
                //M014_VL_BC_CF_ST | //M014_VL_PALIQ_CF_ST | //M014_VL_QTD_CF_ST |//M014_VL_ALIQ_CF_ST | //M014_VL_CF_ST

                String cM014_VL_BC_CF_ST = scanner.next();
                // COFINS ST has five columns: base, percentage rate, quantity, rate and value.
                String cM014_VL_PALIQ_CF_ST = scanner.next();
                String cM014_VL_QTD_CF_ST = scanner.next();
                String cM014_VL_ALIQ_CF_ST = scanner.next();
                String cM014_VL_CF_ST = scanner.next();

                if (!cM014_VL_CF_ST.equals("")) {
                    // Created only when the COFINS ST value column is non-empty. Its rate uses two
                    // decimals, while the matching PIS ST per-unit rate uses four.
                    Cofinsst cofinsSt = new Cofinsst();
                    cofinsSt.setValorBCST(Util.StringToDouble(cM014_VL_BC_CF_ST, Util.ST_FMT_DOIS_DECIMAIS));
                    cofinsSt.setValorPercentualAliquotaST(Util.StringToDouble(cM014_VL_PALIQ_CF_ST, Util.ST_FMT_DOIS_DECIMAIS));
                    cofinsSt.setValorQuantidadeST(Util.StringToDouble(cM014_VL_QTD_CF_ST, Util.ST_FMT_QUATRO_DECIMAIS));
                    cofinsSt.setValorAliquotaST(Util.StringToDouble(cM014_VL_ALIQ_CF_ST, Util.ST_FMT_DOIS_DECIMAIS));
                    cofinsSt.setValorST(Util.StringToDouble(cM014_VL_CF_ST, Util.ST_FMT_DOIS_DECIMAIS));

                    item.setCofinsst(cofinsSt);
                }

                // ISSQN
                //M014_VL_BC_ISSQN | //M014_VL_ALIQ_ISSQN | //M014_VL_ISSQN | //M014_NR_IBGE_MUN_ISSQN | //M014_CD_LISTA_SERVICOS | //M014_DM_ST_ISSQN
                String cM014_VL_BC_ISSQN = scanner.next();
                // ISSQN has six columns: base, rate, value, IBGE municipality code, service-list
                // code and situation.
                String cM014_VL_ALIQ_ISSQN = scanner.next();
                String cM014_VL_ISSQN = scanner.next();
                String cM014_NR_IBGE_MUN_ISSQN = scanner.next();
                String cM014_CD_LISTA_SERVICOS = scanner.next();
                String cM014_DM_ST_ISSQN = scanner.next();

                if (!cM014_VL_ISSQN.equals("")) {
                    // Created only when the ISSQN value column is non-empty. The municipality code
                    // becomes an integer via StringToInteger; the service-list code is stored as
                    // read.
                    Issqn issqn = new Issqn();
                    issqn.setValorBC(Util.StringToDouble(cM014_VL_BC_ISSQN, Util.ST_FMT_DOIS_DECIMAIS));
                    issqn.setAliquota(Util.StringToDouble(cM014_VL_ALIQ_ISSQN, Util.ST_FMT_DOIS_DECIMAIS));
                    issqn.setValor(Util.StringToDouble(cM014_VL_ISSQN, Util.ST_FMT_DOIS_DECIMAIS));
                    issqn.setNrIbgeMunicipioFG(Util.StringToInteger(cM014_NR_IBGE_MUN_ISSQN));
                    issqn.setCodigoListaServicos(cM014_CD_LISTA_SERVICOS);
                    issqn.setSituacaoTributaria(Util.valueToSituacaoTribISSQN(cM014_DM_ST_ISSQN));

                    item.setIssqn(issqn);
                }

// ICMS Partilha 
                IcmsPartilha icmsPartilha = new IcmsPartilha();

                // Fifteen partilha columns are read in order. The IcmsPartilha created above is
                // kept only if the value column is present; otherwise it is discarded.
                String grpM014_DM_ORIG_ICMS_P = scanner.next();
                String grpM014_DM_TRIB_ICMS_P = scanner.next();
                String grpM014_DM_MOD_BC_ICMS_P = scanner.next();
                String grpM014_VL_BC_ICMS_P = scanner.next();
                String grpM014_VL_PERC_REDUC_ICMS_P = scanner.next();
                String grpM014_VL_ALIQ_ICMS_P = scanner.next();
                String grpM014_VL_ICMS_P = scanner.next();
                String grpM014_DM_MOD_BC_ST_ICMS_P = scanner.next();
                String grpM014_VL_PERC_MARG_ICMS_P = scanner.next();
                String grpM014_VL_PERC_REDUC_ICMS_ST_P = scanner.next();
                String grpM014_VL_BC_ST_ICMS_P = scanner.next();
                String grpM014_VL_ALIQ_ST_ICMS_P = scanner.next();
                String grpM014_VL_ICMS_ST_P = scanner.next();
                String grpM014_VL_PERC_BC_P = scanner.next();
                String grpM014_DS_UF_ICMST_P = scanner.next();

                // This is the only trigger trimmed before the emptiness test, so a value column of
                // blanks counts as absent here. When present, the partilha group replaces whatever
                // ICMS the situation code chose above.
                if (!grpM014_VL_ICMS_P.trim().equals("")) {

                    icmsPartilha.setOrigemMercadoria(Util.valueToOrigemMercadoria(grpM014_DM_ORIG_ICMS_P));
                    icmsPartilha.setModalidadeBC(Util.valueToModalidadeBCICMS(grpM014_DM_MOD_BC_ICMS_P));
                    icmsPartilha.setBaseCalculo(Util.StringToDouble(grpM014_VL_BC_ICMS_P, Util.ST_FMT_DOIS_DECIMAIS));
                    icmsPartilha.setPercentualReducaoBC(Util.StringToDouble(grpM014_VL_PERC_REDUC_ICMS_P, Util.ST_FMT_DOIS_DECIMAIS));
                    icmsPartilha.setAliquota(Util.StringToDouble(grpM014_VL_ALIQ_ICMS_P, Util.ST_FMT_DOIS_DECIMAIS));
                    icmsPartilha.setValor(Util.StringToDouble(grpM014_VL_ICMS_P, Util.ST_FMT_DOIS_DECIMAIS));
                    icmsPartilha.setModalidadeBCST(Util.valueToModalidadeBCICMSST(grpM014_DM_MOD_BC_ST_ICMS_P));
                    icmsPartilha.setPercentualMargem(Util.StringToDouble(grpM014_VL_PERC_MARG_ICMS_P, Util.ST_FMT_DOIS_DECIMAIS));
                    icmsPartilha.setPercentualReducaoBCST(Util.StringToDouble(grpM014_VL_PERC_REDUC_ICMS_ST_P, Util.ST_FMT_DOIS_DECIMAIS));
                    icmsPartilha.setValorBCST(Util.StringToDouble(grpM014_VL_BC_ST_ICMS_P, Util.ST_FMT_DOIS_DECIMAIS));
                    icmsPartilha.setAliquotaST(Util.StringToDouble(grpM014_VL_ALIQ_ST_ICMS_P, Util.ST_FMT_DOIS_DECIMAIS));
                    icmsPartilha.setValorST(Util.StringToDouble(grpM014_VL_ICMS_ST_P, Util.ST_FMT_DOIS_DECIMAIS));
                    icmsPartilha.setValorPercentualBC(Util.StringToDouble(grpM014_VL_PERC_BC_P, Util.ST_FMT_DOIS_DECIMAIS));
                    // The state abbreviation is stored untrimmed as read.
                    icmsPartilha.setSiglaUfDevido(grpM014_DS_UF_ICMST_P);

                    // The partilha situation is mapped by valueToSituacaoTribIcmsPartilha and set
                    // last, after all values.
                    icmsPartilha.setSituacaoTributaria(Util.valueToSituacaoTribIcmsPartilha(grpM014_DM_TRIB_ICMS_P));

                    item.setIcms(icmsPartilha);
                }

// ICMS ST retido
                Icmsst icmsst = new Icmsst();
                // Retained ICMS ST has six columns: origin, a situation column that is read and
                // dropped, retained base, retained value, destination base and destination value.
                String grpM014_DM_ORIG_ICMS_RET = scanner.next();
                // situacao tributaria do ICMS retido, nao utilizada
                scanner.next();
                String grpM014_VL_BC_ST_ICMS_RET = scanner.next(); //M014_VL_BC_ST_ICMS_RET | //M014_VL_ICMS_ST_RET | //M014_VL_BC_ST_ICMS_DEST | //M014_VL_ICMS_ST_DEST
                String grpM014_VL_ICMS_ST_RET = scanner.next();
                String grpM014_VL_BC_ST_ICMS_DEST = scanner.next();
                String grpM014_VL_ICMS_ST_DEST = scanner.next();

                // Created only when the retained value is non-empty. The situation is always
                // ST_41, since the file's own situation column is skipped. The result replaces any
                // ICMS set above, including partilha.
                if (!grpM014_VL_ICMS_ST_RET.equals("")) {
                    icmsst.setOrigemMercadoria(Util.valueToOrigemMercadoria(grpM014_DM_ORIG_ICMS_RET));
                    icmsst.setValorBCSTRetido(Util.StringToDouble(grpM014_VL_BC_ST_ICMS_RET, Util.ST_FMT_DOIS_DECIMAIS));
                    icmsst.setValorSTRetido(Util.StringToDouble(grpM014_VL_ICMS_ST_RET, Util.ST_FMT_DOIS_DECIMAIS));
                    icmsst.setValorBCST(Util.StringToDouble(grpM014_VL_BC_ST_ICMS_DEST, Util.ST_FMT_DOIS_DECIMAIS));
                    icmsst.setValorST(Util.StringToDouble(grpM014_VL_ICMS_ST_DEST, Util.ST_FMT_DOIS_DECIMAIS));
                    icmsst.setSituacaoTributaria(SituacaoTributariaICMSST.ST_41);
                    item.setIcms(icmsst);
                }

//Tipo Simples Nacional 
                String grpM014_DM_TRIB_ICMS_SN = scanner.next();
                // 101
                String grp0M014_DM_ORIG_ICMS_SN = scanner.next();
                // Group for code "0" (101): origin, credit rate and credit value.
                String grp0M014_VL_ALIQ_CRED_SN = scanner.next();
                String grp0M014_VL_CRED_SN = scanner.next();
                // 102, 103, 300 e 400
                String grp2367M014_DM_ORIG_ICMS_SN = scanner.next();
                // 201
                String grp3M014_DM_ORIG_ICMS_SN = scanner.next();
                // Group for code "3" (201): origin, ST modality, margin, ST reduction, ST base, ST
                // rate, ST value, credit rate and credit value.
                String grp3M014_DM_MOD_BC_ST_ICMS_SN = scanner.next();
                String grp3M014_VL_PERC_MARG_ICMS_SN = scanner.next();
                String grp3M014_VL_PERC_REDUC_ICMS_ST_SN = scanner.next();
                String grp3M014_VL_BC_ST_ICMS_SN = scanner.next();
                String grp3M014_VL_ALIQ_ST_ICMS_SN = scanner.next();
                String grp3M014_VL_ICMS_ST_SN = scanner.next();
                String grp3M014_VL_ALIQ_CRED_SN = scanner.next();
                String grp3M014_VL_CRED_SN = scanner.next();

                // 202 e 203
                String grp45M014_DM_ORIG_ICMS_SN = scanner.next();
                // One group is shared by codes "4" (202) and "5" (203): origin followed by six ST
                // columns.
                String grp45M014_DM_MOD_BC_ST_ICMS_SN = scanner.next();
                String grp45M014_VL_PERC_MARG_ICMS_SN = scanner.next();
                String grp45M014_VL_PERC_REDUC_ICMS_ST_SN = scanner.next();
                String grp45M014_VL_BC_ST_ICMS_SN = scanner.next();
                String grp45M014_VL_ALIQ_ST_ICMS_SN = scanner.next();
                String grp45M014_VL_ICMS_ST_SN = scanner.next();
                // 500
                String grp8M014_DM_ORIG_ICMS_SN = scanner.next();
                // Group for code "8" (500): origin, then retained ST base and value.
                String grp8M014_VL_BC_ST_ICMS_RET_SN = scanner.next();
                String grp8M014_VL_ICMS_ST_RET_SN = scanner.next();
                // 900
                String grp9M014_DM_ORIG_ICMS_SN = scanner.next();
                // Group for code "9" (900) has fourteen columns: origin, six own-operation, six ST
                // and two credit columns.
                String grp9M014_DM_MOD_BC_ICMS_SN = scanner.next();
                String grp9M014_VL_BC_ICMS_SN = scanner.next();
                String grp9M014_VL_PERC_REDUC_ICMS_SN = scanner.next();
                String grp9M014_VL_ALIQ_ICMS_SN = scanner.next();
                String gpr9M014_VL_ICMS_SN = scanner.next();
                String grp9M014_DM_MOD_BC_ST_ICMS_SN = scanner.next();
                String grp9M014_VL_PERC_MARG_ICMS_SN = scanner.next();
                String grp9M014_VL_PERC_REDUC_ICMS_ST_SN = scanner.next();
                String grp9M014_VL_BC_ST_ICMS_SN = scanner.next();
                String grp9M014_VL_ALIQ_ST_ICMS_SN = scanner.next();
                String grp9M014_VL_ICMS_ST_SN = scanner.next();
                String grp9M014_VL_ALIQ_CRED_SN = scanner.next();
                String grp9M014_VL_CRED_SN = scanner.next();

                // Simples Nacional ICMS is built only for a non-empty code and is the last ICMS
                // write, so it overrides the standard, partilha and retained-ST groups. Mapping:
                // "0"→101, "1"→102, "2"→103, "3"→201, "4"→202, "5"→203, "6"→300, "7"→400, "8"→500,
                // "9"→900.
                if (!grpM014_DM_TRIB_ICMS_SN.equals("")) {
                    // Stays null for a non-empty code outside "0" to "9". In that case setIcms
                    // below clears whatever ICMS was set earlier.
                    Icmssn icmssn = null;

                    // 101
                    if (grpM014_DM_TRIB_ICMS_SN.equals("0")) {
                        Icmssn101 icmssn101 = new Icmssn101();
                        icmssn101.setOrigemMercadoria(Util.valueToOrigemMercadoria(grp0M014_DM_ORIG_ICMS_SN));
                        icmssn101.setPercentualAliquota(Util.StringToDouble(grp0M014_VL_ALIQ_CRED_SN, Util.ST_FMT_DOIS_DECIMAIS));
                        icmssn101.setValorCreditoICMS(Util.StringToDouble(grp0M014_VL_CRED_SN, Util.ST_FMT_DOIS_DECIMAIS));
                        icmssn = icmssn101;
                    }
                    // 102, 103, 300 e 400
                    if (grpM014_DM_TRIB_ICMS_SN.equals("1")) {
                        // Codes "1", "2", "6" and "7" all read the one shared origin column and
                        // set nothing else.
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

                    // 201
                    if (grpM014_DM_TRIB_ICMS_SN.equals("3")) {
                        // Code "3" stores the ST rate with setAliquota and the credit rate with
                        // setPercentualAliquota, unlike 202/203, which use setAliquotaST.
                        Icmssn201 icmssn201 = new Icmssn201();
                        icmssn201.setOrigemMercadoria(Util.valueToOrigemMercadoria(grp3M014_DM_ORIG_ICMS_SN));
                        icmssn201.setModalidadeBCST(Util.valueToModalidadeBCICMSST(grp3M014_DM_MOD_BC_ST_ICMS_SN));
                        icmssn201.setPercentualMargem(Util.StringToDouble(grp3M014_VL_PERC_MARG_ICMS_SN, Util.ST_FMT_DOIS_DECIMAIS));
                        icmssn201.setPercentualReducaoBCST(Util.StringToDouble(grp3M014_VL_PERC_REDUC_ICMS_ST_SN, Util.ST_FMT_DOIS_DECIMAIS));
                        icmssn201.setValorBCST(Util.StringToDouble(grp3M014_VL_BC_ST_ICMS_SN, Util.ST_FMT_DOIS_DECIMAIS));
                        icmssn201.setAliquota(Util.StringToDouble(grp3M014_VL_ALIQ_ST_ICMS_SN, Util.ST_FMT_DOIS_DECIMAIS));
                        icmssn201.setValorST(Util.StringToDouble(grp3M014_VL_ICMS_ST_SN, Util.ST_FMT_DOIS_DECIMAIS));

                        icmssn201.setPercentualAliquota(Util.StringToDouble(grp3M014_VL_ALIQ_CRED_SN, Util.ST_FMT_DOIS_DECIMAIS));
                        icmssn201.setValorCreditoICMS(Util.StringToDouble(grp3M014_VL_CRED_SN, Util.ST_FMT_DOIS_DECIMAIS));
                        icmssn = icmssn201;
                    }

                    // 202 e 203
                    if (grpM014_DM_TRIB_ICMS_SN.equals("4")) {
                        // Codes "4" and "5" fill identical fields from the shared columns and
                        // differ only in the class built.
                        Icmssn202 icmssn202 = new Icmssn202();
                        icmssn202.setOrigemMercadoria(Util.valueToOrigemMercadoria(grp45M014_DM_ORIG_ICMS_SN));
                        icmssn202.setModalidadeBCST(Util.valueToModalidadeBCICMSST(grp45M014_DM_MOD_BC_ST_ICMS_SN));
                        icmssn202.setPercentualMargem(Util.StringToDouble(grp45M014_VL_PERC_MARG_ICMS_SN, Util.ST_FMT_DOIS_DECIMAIS));
                        icmssn202.setPercentualReducaoBCST(Util.StringToDouble(grp45M014_VL_PERC_REDUC_ICMS_ST_SN, Util.ST_FMT_DOIS_DECIMAIS));
                        icmssn202.setValorBCST(Util.StringToDouble(grp45M014_VL_BC_ST_ICMS_SN, Util.ST_FMT_DOIS_DECIMAIS));
                        icmssn202.setAliquotaST(Util.StringToDouble(grp45M014_VL_ALIQ_ST_ICMS_SN, Util.ST_FMT_DOIS_DECIMAIS));
                        icmssn202.setValorST(Util.StringToDouble(grp45M014_VL_ICMS_ST_SN, Util.ST_FMT_DOIS_DECIMAIS));
                        icmssn = icmssn202;
                    }

                    if (grpM014_DM_TRIB_ICMS_SN.equals("5")) {
                        Icmssn203 icmssn203 = new Icmssn203();
                        icmssn203.setOrigemMercadoria(Util.valueToOrigemMercadoria(grp45M014_DM_ORIG_ICMS_SN));
                        icmssn203.setModalidadeBCST(Util.valueToModalidadeBCICMSST(grp45M014_DM_MOD_BC_ST_ICMS_SN));
                        icmssn203.setPercentualMargem(Util.StringToDouble(grp45M014_VL_PERC_MARG_ICMS_SN, Util.ST_FMT_DOIS_DECIMAIS));
                        icmssn203.setPercentualReducaoBCST(Util.StringToDouble(grp45M014_VL_PERC_REDUC_ICMS_ST_SN, Util.ST_FMT_DOIS_DECIMAIS));
                        icmssn203.setValorBCST(Util.StringToDouble(grp45M014_VL_BC_ST_ICMS_SN, Util.ST_FMT_DOIS_DECIMAIS));
                        icmssn203.setAliquotaST(Util.StringToDouble(grp45M014_VL_ALIQ_ST_ICMS_SN, Util.ST_FMT_DOIS_DECIMAIS));
                        icmssn203.setValorST(Util.StringToDouble(grp45M014_VL_ICMS_ST_SN, Util.ST_FMT_DOIS_DECIMAIS));
                        icmssn = icmssn203;
                    }

                    if (grpM014_DM_TRIB_ICMS_SN.equals("8")) {
                        // Code "8" carries origin and the retained ST base and value.
                        Icmssn500 icmssn500 = new Icmssn500();
                        icmssn500.setOrigemMercadoria(Util.valueToOrigemMercadoria(grp8M014_DM_ORIG_ICMS_SN));
                        icmssn500.setValorBCRetST(Util.StringToDouble(grp8M014_VL_BC_ST_ICMS_RET_SN, Util.ST_FMT_DOIS_DECIMAIS));
                        icmssn500.setValorRetST(Util.StringToDouble(grp8M014_VL_ICMS_ST_RET_SN, Util.ST_FMT_DOIS_DECIMAIS));
                        icmssn = icmssn500;
                    }

                    if (grpM014_DM_TRIB_ICMS_SN.equals("9")) {
                        // Code "9" uses all fourteen of its columns; the credit value goes to
                        // setValorCredito rather than setValorCreditoICMS.
                        Icmssn900 icmssn900 = new Icmssn900();
                        icmssn900.setOrigemMercadoria(Util.valueToOrigemMercadoria(grp9M014_DM_ORIG_ICMS_SN));
                        icmssn900.setModalidadeBC(Util.valueToModalidadeBCICMS(grp9M014_DM_MOD_BC_ICMS_SN));
                        icmssn900.setBaseCalculo(Util.StringToDouble(grp9M014_VL_BC_ICMS_SN, Util.ST_FMT_DOIS_DECIMAIS));
                        icmssn900.setPercentualReducaoBC(Util.StringToDouble(grp9M014_VL_PERC_REDUC_ICMS_SN, Util.ST_FMT_DOIS_DECIMAIS));
                        icmssn900.setAliquota(Util.StringToDouble(grp9M014_VL_ALIQ_ICMS_SN, Util.ST_FMT_DOIS_DECIMAIS));
                        icmssn900.setValor(Util.StringToDouble(gpr9M014_VL_ICMS_SN, Util.ST_FMT_DOIS_DECIMAIS));

                        icmssn900.setModalidadeBCST(Util.valueToModalidadeBCICMSST(grp9M014_DM_MOD_BC_ST_ICMS_SN));
                        icmssn900.setPercentualMargem(Util.StringToDouble(grp9M014_VL_PERC_MARG_ICMS_SN, Util.ST_FMT_DOIS_DECIMAIS));
                        icmssn900.setPercentualReducaoBCST(Util.StringToDouble(grp9M014_VL_PERC_REDUC_ICMS_ST_SN, Util.ST_FMT_DOIS_DECIMAIS));
                        icmssn900.setValorBCST(Util.StringToDouble(grp9M014_VL_BC_ST_ICMS_SN, Util.ST_FMT_DOIS_DECIMAIS));
                        icmssn900.setAliquotaST(Util.StringToDouble(grp9M014_VL_ALIQ_ST_ICMS_SN, Util.ST_FMT_DOIS_DECIMAIS));
                        icmssn900.setValorST(Util.StringToDouble(grp9M014_VL_ICMS_ST_SN, Util.ST_FMT_DOIS_DECIMAIS));

                        icmssn900.setPercentualAliquota(Util.StringToDouble(grp9M014_VL_ALIQ_CRED_SN, Util.ST_FMT_DOIS_DECIMAIS));
                        icmssn900.setValorCredito(Util.StringToDouble(grp9M014_VL_CRED_SN, Util.ST_FMT_DOIS_DECIMAIS));
                        icmssn = icmssn900;
                    }

                    // Replaces any ICMS set by the earlier blocks, or sets null when the code
                    // matched no branch.
                    item.setIcms(icmssn);
                }

                // The observation is the last field of the record; after it the loop tests for
                // further tokens.
                item.setObservacao(scanner.next().trim());
            }
            // obj is inherited from ParseTXTEnvioNFEv201. The item is appended only when every
            // field has been read and converted without an exception.
            obj.getItens().add(item);

        } catch (Exception ex) {
            // Every failure, whether a count mismatch, a missing token from scanner.next or a
            // conversion error, becomes a ParseException. Its message is this prefix followed
            // directly by the original message, with no separator. Only the text is passed on, not
            // the original exception.
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 14." + ex.getMessage());
        }
    }
}
