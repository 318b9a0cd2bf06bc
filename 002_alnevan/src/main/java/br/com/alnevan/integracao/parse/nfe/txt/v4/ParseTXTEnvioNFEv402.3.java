package br.com.alnevan.integracao.parse.nfe.txt.v4;

import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.Cofins;
import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.CofinsAliq;
import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.CofinsOutros;
import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.CofinsQtde;
import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.Cofinsnt;
import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.Cofinsst;
import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.Devolucao;
import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.Icms;
import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.IcmsPartilha;
import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.Icmsn00;
import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.Icmsn10;
import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.Icmsn20;
import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.Icmsn30;
import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.Icmsn40;
import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.Icmsn41;
import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.Icmsn50;
import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.Icmsn51;
import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.Icmsn60;
import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.Icmsn70;
import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.Icmsn90;
import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.Icmssn;
import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.Icmssn101;
import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.Icmssn102;
import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.Icmssn103;
import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.Icmssn201;
import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.Icmssn202;
import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.Icmssn203;
import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.Icmssn300;
import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.Icmssn400;
import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.Icmssn500;
import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.Icmssn900;
import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.Icmsst;
import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.IcmsufDestinatario;
import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.Ii;
import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.Ipi;
import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.IpiTrib;
import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.Ipint;
import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.Issqn;
import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.Item;
import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.NF;
import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.Pis;
import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.PisAliq;
import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.PisOutros;
import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.PisQtde;
import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.Pisnt;
import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.Pisst;
import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.SituacaoTributariaCFOutros;
import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.SituacaoTributariaCFQtde;
import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.SituacaoTributariaPISOutros;
import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.SituacaoTributariaPISQtde;
import br.com.alnevan.integracao.parse.nfe.txt.factory.ParseTXTEnvioNFEFactory;
import br.com.alnevan.parse.ParseException;
import br.com.alnevan.util.nfe.Util;
import java.util.Scanner;

/**
 * Parses the records of an NF-e text file (layout 4.00).
 */
public class ParseTXTEnvioNFEv402 extends ParseTXTEnvioNFEFactory {

    /**
     * The invoice being built. item() appends to its item list, so it must be set before any item
     * line is parsed.
     */
    protected NF obj = null;

    /**
     * Reads item line 14: product data, taxes (ICMS, IPI, II, PIS, COFINS, ISSQN,
     * partilha, ST and Simples Nacional) and the returned-goods information, and
     * adds the item to the invoice.
     */
    protected void item(String aLine) throws ParseException {
        try {
            // The expected field count for record 014 in layout 4.00. Every scanner.next() below
            // depends on this, so adding or removing a field in the layout means changing this
            // number and the read sequence together.
            Integer totalCampos = 308;
            Scanner scanner = new Scanner(aLine);
            // With "|" as the delimiter, two adjacent pipes produce an empty token rather than
            // being skipped. That is why the group checks below compare fields against "".
            scanner.useDelimiter("\\|");

            // The count from GetQtdDelimiter, less one, must equal totalCampos. For example, a
            // count of 309 gives 308 fields and passes, while 310 fails before any value is read.
            Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;
            if (!qtdCampos.equals(totalCampos)) {
                throw new ParseException("A linha 014 possui: " + qtdCampos.toString() + " campos, mas é esperado " + totalCampos.toString() + " campos.");
            }
            Item item = new Item();
            // Each pass reads one complete record into the same Item. The item is added to the
            // invoice only once, after the loop, so any further pass would overwrite this item's
            // fields instead of creating a new one.
            while (scanner.hasNext()) {
                // Field 0 is discarded. The item number is the first field that is kept.
                scanner.next(); //0

                // Every field is consumed in fixed layout order, whether or not its group is used.
                // Skipping or reordering one read shifts every later field into the wrong setter.
                item.setNrItem(Util.StringToInteger(scanner.next().trim()));
                item.setCodigoProduto(retiraCaracteres2(scanner.next().trim()));
                item.setEan(scanner.next().trim());
                item.setNomeProduto(scanner.next().trim());
                item.setNcm(scanner.next().trim());
                item.setCest(scanner.next().trim());
                item.setProducaoEscala(Util.valueToProducaoEscala(scanner.next().trim()));
                item.setCnpjProducaoEscala(scanner.next().trim());
                item.setCodigoBeneficioFiscal(scanner.next().trim());
                item.setExTIPI(scanner.next().trim());
                item.setGenero(scanner.next().trim());
                item.setCfop(Util.StringToShort(scanner.next().trim()));
                item.setUnidadeComercial(scanner.next().trim());
                // Quantities use four decimals, unit values ten, and totals two. The format passed
                // must match the layout for each field, or StringToDouble will misread it.
                item.setQuantidadeComercial(Util.StringToDouble(scanner.next(), Util.ST_FMT_QUATRO_DECIMAIS));
                item.setValorUnitario(Util.StringToDouble(scanner.next(), Util.ST_FMT_DEZ_DECIMAIS));
                item.setValorProduto(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                item.setEanTrib(scanner.next().trim());
                item.setUnidadeTributavel(scanner.next().trim());
                item.setQuantidadeTributavel(Util.StringToDouble(scanner.next(), Util.ST_FMT_QUATRO_DECIMAIS));
                item.setValorUnitarioTributacao(Util.StringToDouble(scanner.next(), Util.ST_FMT_DEZ_DECIMAIS));

                item.setValorFrete(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                item.setValorSeguro(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                item.setValorDesconto(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                item.setValorOutros(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                // Reading stops at the first field that fails to parse. A NumberFormatException
                // from any converter is rewrapped as a ParseException below.
                item.setItemCompoeTotal(Util.valueToCompoeTotal(scanner.next().trim()));
                String nrPedidoCompra = scanner.next();
                String nrItemPedidoCompra = scanner.next();

                // An empty order number or order item number leaves the corresponding property
                // unset rather than storing "".
                if (!nrPedidoCompra.equals("")) {
                    item.setNrPedidoCompra(nrPedidoCompra);
                }
                if (!nrItemPedidoCompra.equals("")) {
                    item.setNrItemPedidoCompra(nrItemPedidoCompra);
                }
                // This is the ICMS group selector. "0" to "10" pick one of the positional groups
                // read below, and any other value leaves icms null.
                String situacaoTribICMS = scanner.next();
                Icms icms = null;

                // All eleven ICMS groups are read in full, even though only the one chosen by
                // situacaoTribICMS is used. This keeps later fields aligned.
                String grp_0_OrigemMercadoria = scanner.next();
                String grp_0_ModalidadaBcICMS = scanner.next();
                String grp_0_BaseCalculoICMS = scanner.next();
                String grp_0_AliquotaICMS = scanner.next();
                String grp_0_ValorICMS = scanner.next();
                String grp_0_percentualFCP = scanner.next();
                String grp_0_valorFCP = scanner.next();

                String grp_1_OrigemMercadoria = scanner.next();
                String grp_1_ModalidadaBcICMS = scanner.next();
                String grp_1_BaseCalculoICMS = scanner.next();
                String grp_1_AliquotaICMS = scanner.next();
                String grp_1_ValorICMS = scanner.next();
                String grp_1_baseCalculoFCP = scanner.next();
                String grp_1_percentualFCP = scanner.next();
                String grp_1_valorFCP = scanner.next();
                String grp_1_ModalidadaBcICMSST = scanner.next();
                String grp_1_PercentualMargemICMS = scanner.next();
                String grp_1_PercentualReducaoBCICMSST = scanner.next();
                String grp_1_ValorBCICMSST = scanner.next();
                String grp_1_AliquotaICMSST = scanner.next();
                String grp_1_ValorICMSST = scanner.next();
                String grp_1_baseCalculoFCPST = scanner.next();
                String grp_1_percentualFCPST = scanner.next();
                String grp_1_valorFCPST = scanner.next();

                String grp_2_OrigemMercadoria = scanner.next();
                String grp_2_ModalidadaBcICMS = scanner.next();
                String grp_2_BaseCalculoICMS = scanner.next();
                String grp_2_AliquotaICMS = scanner.next();
                String grp_2_ValorICMS = scanner.next();
                String grp_2_baseCalculoFCP = scanner.next();
                String grp_2_percentualFCP = scanner.next();
                String grp_2_valorFCP = scanner.next();
                String grp_2_PercentualReducaoBCICMS = scanner.next();
                String grp_2_ValorICMSDesonerado = scanner.next();
                String grp_2_MotivoDesoneracao = scanner.next();

                String grp_3_OrigemMercadoria = scanner.next();
                String grp_3_ModalidadaBcICMSST = scanner.next();
                String grp_3_PercentualMargemICMS = scanner.next();
                String grp_3_PercentualReducaoBCICMSST = scanner.next();
                String grp_3_ValorBCICMSST = scanner.next();
                String grp_3_AliquotaICMSST = scanner.next();
                String grp_3_ValorICMSST = scanner.next();
                String grp_3_baseCalculoFCPST = scanner.next();
                String grp_3_percentualFCPST = scanner.next();
                String grp_3_valorFCPST = scanner.next();
                String grp_3_ValorICMSDesonerado = scanner.next();
                String grp_3_MotivoDesoneracao = scanner.next();

                // Codes "4", "5" and "6" share this single three-field group. Only the class
                // instantiated differs between them.
                String grp_4_5_6_OrigemMercadoria = scanner.next();
                String grp_4_5_6_ValorICMS = scanner.next();
                String grp_4_5_6_ModDesoneracao = scanner.next();

                String grp_7_OrigemMercadoria = scanner.next();
                String grp_7_ModalidadaBcICMS = scanner.next();
                String grp_7_BaseCalculoICMS = scanner.next();
                String grp_7_AliquotaICMS = scanner.next();
                String grp_7_ValorICMS = scanner.next();
                String grp_7_PercentualReducaoBCICMS = scanner.next();
                String grp_7_ValorICMSOperacao = scanner.next();
                String grp_7_PercentualDiferimento = scanner.next();
                String grp_7_ValorICMSDiferido = scanner.next();
                String grp_7_baseCalculoFCP = scanner.next();
                String grp_7_percentualFCP = scanner.next();
                String grp_7_valorFCP = scanner.next();

                String grp_8_OrigemMercadoria = scanner.next();
                String grp_8_ValorBCICMSST = scanner.next();
                String grp_8_ValorICMSST = scanner.next();
                String grp_8_aliquotaConsumidor = scanner.next();
                String grp_8_valorIcmsSubstituto = scanner.next();
                String grp_8_baseCalculoFCPSTRetido = scanner.next();
                String grp_8_percentualFCPSTRetido = scanner.next();
                String grp_8_valorFCPSTRetido = scanner.next();
                String grp_8_percentualRedBCEfetiva = scanner.next();
                String grp_8_valorBCEfetiva = scanner.next();
                String grp_8_aliquotaIcmsEfetiva = scanner.next();
                String grp_8_valorIcmsEfetivo = scanner.next();

                String grp_9_OrigemMercadoria = scanner.next();
                String grp_9_ModalidadaBcICMS = scanner.next();
                String grp_9_BaseCalculoICMS = scanner.next();
                String grp_9_AliquotaICMS = scanner.next();
                String grp_9_ValorICMS = scanner.next();
                String grp_9_baseCalculoFCP = scanner.next();
                String grp_9_percentualFCP = scanner.next();
                String grp_9_valorFCP = scanner.next();
                String grp_9_PercentualReducaoBCICMS = scanner.next();
                String grp_9_ModalidadaBcICMSST = scanner.next();
                String grp_9_PercentualMargemICMS = scanner.next();
                String grp_9_PercentualReducaoBCICMSST = scanner.next();
                String grp_9_ValorBCICMSST = scanner.next();
                String grp_9_AliquotaICMSST = scanner.next();
                String grp_9_ValorICMSST = scanner.next();
                String grp_9_baseCalculoFCPST = scanner.next();
                String grp_9_percentualFCPST = scanner.next();
                String grp_9_valorFCPST = scanner.next();
                String grp_9_ValorICMSDesonerado = scanner.next();
                String grp_9_MotivoDesoneracao = scanner.next();

                String grp_10_OrigemMercadoria = scanner.next();
                String grp_10_ModalidadaBcICMS = scanner.next();
                String grp_10_BaseCalculoICMS = scanner.next();
                String grp_10_AliquotaICMS = scanner.next();
                String grp_10_ValorICMS = scanner.next();
                String grp_10_baseCalculoFCP = scanner.next();
                String grp_10_percentualFCP = scanner.next();
                String grp_10_valorFCP = scanner.next();
                String grp_10_PercentualReducaoBCICMS = scanner.next();
                String grp_10_ModalidadaBcICMSST = scanner.next();
                String grp_10_PercentualMargemICMS = scanner.next();
                String grp_10_PercentualReducaoBCICMSST = scanner.next();
                String grp_10_ValorBCICMSST = scanner.next();
                String grp_10_AliquotaICMSST = scanner.next();
                String grp_10_ValorICMSST = scanner.next();
                String grp_10_baseCalculoFCPST = scanner.next();
                String grp_10_percentualFCPST = scanner.next();
                String grp_10_valorFCPST = scanner.next();
                String grp_10_ValorICMSDesonerado = scanner.next();
                String grp_10_MotivoDesoneracao = scanner.next();

                // ICMN00
                if (situacaoTribICMS.equals("0")) {
                    Icmsn00 icms00 = new Icmsn00();
                    icms00.setOrigemMercadoria(Util.valueToOrigemMercadoria(grp_0_OrigemMercadoria));
                    icms00.setModalidadeBC(Util.valueToModalidadeBCICMS(grp_0_ModalidadaBcICMS));
                    icms00.setBaseCalculo(Util.StringToDouble(grp_0_BaseCalculoICMS, Util.ST_FMT_DOIS_DECIMAIS));
                    icms00.setAliquota(Util.StringToDouble(grp_0_AliquotaICMS, Util.ST_FMT_DOIS_DECIMAIS));
                    icms00.setValor(Util.StringToDouble(grp_0_ValorICMS, Util.ST_FMT_DOIS_DECIMAIS));
                    icms00.setPercentualFCP(Util.StringToDouble(grp_0_percentualFCP, Util.ST_FMT_QUATRO_DECIMAIS));
                    icms00.setValorFCP(Util.StringToDouble(grp_0_valorFCP, Util.ST_FMT_DOIS_DECIMAIS));
                    icms = icms00;
                }
                // ICMN10
                if (situacaoTribICMS.equals("1")) {
                    Icmsn10 icms10 = new Icmsn10();
                    icms10.setOrigemMercadoria(Util.valueToOrigemMercadoria(grp_1_OrigemMercadoria));
                    icms10.setModalidadeBC(Util.valueToModalidadeBCICMS(grp_1_ModalidadaBcICMS));
                    icms10.setBaseCalculo(Util.StringToDouble(grp_1_BaseCalculoICMS, Util.ST_FMT_DOIS_DECIMAIS));
                    icms10.setAliquota(Util.StringToDouble(grp_1_AliquotaICMS, Util.ST_FMT_DOIS_DECIMAIS));
                    icms10.setValor(Util.StringToDouble(grp_1_ValorICMS, Util.ST_FMT_DOIS_DECIMAIS));
                    icms10.setValorBaseFCP(Util.StringToDouble(grp_1_baseCalculoFCP, Util.ST_FMT_DOIS_DECIMAIS));
                    icms10.setPercentualFCP(Util.StringToDouble(grp_1_percentualFCP, Util.ST_FMT_QUATRO_DECIMAIS));
                    icms10.setValorFCP(Util.StringToDouble(grp_1_valorFCP, Util.ST_FMT_DOIS_DECIMAIS));
                    icms10.setModalidadeBCST(Util.valueToModalidadeBCICMSST(grp_1_ModalidadaBcICMSST));
                    icms10.setPercentualMargem(Util.StringToDouble(grp_1_PercentualMargemICMS, Util.ST_FMT_DOIS_DECIMAIS));
                    icms10.setPercentualReducaoBCST(Util.StringToDouble(grp_1_PercentualReducaoBCICMSST, Util.ST_FMT_DOIS_DECIMAIS));
                    icms10.setValorBCST(Util.StringToDouble(grp_1_ValorBCICMSST, Util.ST_FMT_DOIS_DECIMAIS));
                    icms10.setAliquotaST(Util.StringToDouble(grp_1_AliquotaICMSST, Util.ST_FMT_DOIS_DECIMAIS));
                    icms10.setValorST(Util.StringToDouble(grp_1_ValorICMSST, Util.ST_FMT_DOIS_DECIMAIS));
                    icms10.setValorBaseFCPST(Util.StringToDouble(grp_1_baseCalculoFCPST, Util.ST_FMT_DOIS_DECIMAIS));
                    icms10.setPercentualFCPST(Util.StringToDouble(grp_1_percentualFCPST, Util.ST_FMT_QUATRO_DECIMAIS));
                    icms10.setValorFCPST(Util.StringToDouble(grp_1_valorFCPST, Util.ST_FMT_DOIS_DECIMAIS));
                    icms = icms10;
                }
                // ICMN20
                if (situacaoTribICMS.equals("2")) {
                    Icmsn20 icms20 = new Icmsn20();
                    icms20.setOrigemMercadoria(Util.valueToOrigemMercadoria(grp_2_OrigemMercadoria));
                    icms20.setModalidadeBC(Util.valueToModalidadeBCICMS(grp_2_ModalidadaBcICMS));
                    icms20.setBaseCalculo(Util.StringToDouble(grp_2_BaseCalculoICMS, Util.ST_FMT_DOIS_DECIMAIS));
                    icms20.setAliquota(Util.StringToDouble(grp_2_AliquotaICMS, Util.ST_FMT_DOIS_DECIMAIS));
                    icms20.setValor(Util.StringToDouble(grp_2_ValorICMS, Util.ST_FMT_DOIS_DECIMAIS));
                    icms20.setValorBaseFCP(Util.StringToDouble(grp_2_baseCalculoFCP, Util.ST_FMT_DOIS_DECIMAIS));
                    icms20.setPercentualFCP(Util.StringToDouble(grp_2_percentualFCP, Util.ST_FMT_QUATRO_DECIMAIS));
                    icms20.setValorFCP(Util.StringToDouble(grp_2_valorFCP, Util.ST_FMT_DOIS_DECIMAIS));
                    icms20.setPercentualReducaoBC(Util.StringToDouble(grp_2_PercentualReducaoBCICMS, Util.ST_FMT_DOIS_DECIMAIS));
                    icms20.setValorICMSDesonerado(Util.StringToDouble(grp_2_ValorICMSDesonerado, Util.ST_FMT_DOIS_DECIMAIS));
                    icms20.setMotivoDesoneracao(Util.valueToMotivoDesoneracao(grp_2_MotivoDesoneracao));
                    icms = icms20;
                }
                // ICMN30
                if (situacaoTribICMS.equals("3")) {
                    Icmsn30 icms30 = new Icmsn30();
                    icms30.setOrigemMercadoria(Util.valueToOrigemMercadoria(grp_3_OrigemMercadoria));
                    icms30.setModalidadeBCST(Util.valueToModalidadeBCICMSST(grp_3_ModalidadaBcICMSST));
                    icms30.setPercentualMargemST(Util.StringToDouble(grp_3_PercentualMargemICMS, Util.ST_FMT_DOIS_DECIMAIS));
                    icms30.setPercentualReducaoBCST(Util.StringToDouble(grp_3_PercentualReducaoBCICMSST, Util.ST_FMT_DOIS_DECIMAIS));
                    icms30.setValorBCST(Util.StringToDouble(grp_3_ValorBCICMSST, Util.ST_FMT_DOIS_DECIMAIS));
                    icms30.setAliquotaST(Util.StringToDouble(grp_3_AliquotaICMSST, Util.ST_FMT_DOIS_DECIMAIS));
                    icms30.setValorST(Util.StringToDouble(grp_3_ValorICMSST, Util.ST_FMT_DOIS_DECIMAIS));
                    icms30.setValorBaseFCPST(Util.StringToDouble(grp_3_baseCalculoFCPST, Util.ST_FMT_DOIS_DECIMAIS));
                    icms30.setPercentualFCPST(Util.StringToDouble(grp_3_percentualFCPST, Util.ST_FMT_QUATRO_DECIMAIS));
                    icms30.setValorFCPST(Util.StringToDouble(grp_3_valorFCPST, Util.ST_FMT_DOIS_DECIMAIS));
                    icms30.setValorICMSDesonerado(Util.StringToDouble(grp_3_ValorICMSDesonerado, Util.ST_FMT_DOIS_DECIMAIS));
                    icms30.setMotivoDesoneracao(Util.valueToMotivoDesoneracao(grp_3_MotivoDesoneracao));
                    icms = icms30;
                }

                // ICMN40, ICMN41, ICMN50
                if (situacaoTribICMS.equals("4") || situacaoTribICMS.equals("5") || situacaoTribICMS.equals("6")) {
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
                // ICMSN51
                if (situacaoTribICMS.equals("7")) {
                    Icmsn51 icms51 = new Icmsn51();
                    icms51.setOrigemMercadoria(Util.valueToOrigemMercadoria(grp_7_OrigemMercadoria));
                    icms51.setModalidadeBC(Util.valueToModalidadeBCICMS(grp_7_ModalidadaBcICMS));
                    icms51.setBaseCalculo(Util.StringToDouble(grp_7_BaseCalculoICMS, Util.ST_FMT_DOIS_DECIMAIS));
                    icms51.setAliquota(Util.StringToDouble(grp_7_AliquotaICMS, Util.ST_FMT_DOIS_DECIMAIS));
                    icms51.setValor(Util.StringToDouble(grp_7_ValorICMS, Util.ST_FMT_DOIS_DECIMAIS));
                    icms51.setPercentualReducaoBC(Util.StringToDouble(grp_7_PercentualReducaoBCICMS, Util.ST_FMT_DOIS_DECIMAIS));
                    icms51.setValorICMSOperacao(Util.StringToDouble(grp_7_ValorICMSOperacao, Util.ST_FMT_DOIS_DECIMAIS));
                    icms51.setPercentualDiferimento(Util.StringToDouble(grp_7_PercentualDiferimento, Util.ST_FMT_DOIS_DECIMAIS));
                    icms51.setValorICMSDiferido(Util.StringToDouble(grp_7_ValorICMSDiferido, Util.ST_FMT_DOIS_DECIMAIS));
                    icms51.setValorBaseFCP(Util.StringToDouble(grp_7_baseCalculoFCP, Util.ST_FMT_DOIS_DECIMAIS));
                    icms51.setPercentualFCP(Util.StringToDouble(grp_7_percentualFCP, Util.ST_FMT_QUATRO_DECIMAIS));
                    icms51.setValorFCP(Util.StringToDouble(grp_7_valorFCP, Util.ST_FMT_DOIS_DECIMAIS));
                    icms = icms51;
                }
                // ICMN60
                if (situacaoTribICMS.equals("8")) {
                    Icmsn60 icms60 = new Icmsn60();
                    icms60.setOrigemMercadoria(Util.valueToOrigemMercadoria(grp_8_OrigemMercadoria));
                    icms60.setValorBCST(Util.StringToDouble(grp_8_ValorBCICMSST, Util.ST_FMT_DOIS_DECIMAIS));
                    icms60.setValorST(Util.StringToDouble(grp_8_ValorICMSST, Util.ST_FMT_DOIS_DECIMAIS));
                    icms60.setAliquotaConsumidorFinalST(Util.StringToDouble(grp_8_aliquotaConsumidor, Util.ST_FMT_QUATRO_DECIMAIS));
                    icms60.setValorBaseFCPSTRetido(Util.StringToDouble(grp_8_baseCalculoFCPSTRetido, Util.ST_FMT_DOIS_DECIMAIS));
                    icms60.setPercentualFCPSTRetido(Util.StringToDouble(grp_8_percentualFCPSTRetido, Util.ST_FMT_QUATRO_DECIMAIS));
                    icms60.setValorFCPSTRetido(Util.StringToDouble(grp_8_valorFCPSTRetido, Util.ST_FMT_DOIS_DECIMAIS));
                    icms60.setValorIcmsSubstituto(Util.StringToDouble(grp_8_valorIcmsSubstituto, Util.ST_FMT_DOIS_DECIMAIS));
                    icms60.setPercentualReducaoBCEfetiva(Util.StringToDouble(grp_8_percentualRedBCEfetiva, Util.ST_FMT_QUATRO_DECIMAIS));
                    icms60.setValorBCSTEfetiva(Util.StringToDouble(grp_8_valorBCEfetiva, Util.ST_FMT_DOIS_DECIMAIS));
                    icms60.setAliquotaSTEfetiva(Util.StringToDouble(grp_8_aliquotaIcmsEfetiva, Util.ST_FMT_QUATRO_DECIMAIS));
                    icms60.setValorICMSEfetivo(Util.StringToDouble(grp_8_valorIcmsEfetivo, Util.ST_FMT_DOIS_DECIMAIS));
                    icms = icms60;
                }
                // ICMN70
                if (situacaoTribICMS.equals("9")) {
                    Icmsn70 icms70 = new Icmsn70();
                    icms70.setOrigemMercadoria(Util.valueToOrigemMercadoria(grp_9_OrigemMercadoria));
                    icms70.setModalidadeBC(Util.valueToModalidadeBCICMS(grp_9_ModalidadaBcICMS));
                    icms70.setBaseCalculo(Util.StringToDouble(grp_9_BaseCalculoICMS, Util.ST_FMT_DOIS_DECIMAIS));
                    icms70.setAliquota(Util.StringToDouble(grp_9_AliquotaICMS, Util.ST_FMT_DOIS_DECIMAIS));
                    icms70.setValor(Util.StringToDouble(grp_9_ValorICMS, Util.ST_FMT_DOIS_DECIMAIS));
                    icms70.setValorBaseFCP(Util.StringToDouble(grp_9_baseCalculoFCP, Util.ST_FMT_DOIS_DECIMAIS));
                    icms70.setPercentualFCP(Util.StringToDouble(grp_9_percentualFCP, Util.ST_FMT_QUATRO_DECIMAIS));
                    icms70.setValorFCP(Util.StringToDouble(grp_9_valorFCP, Util.ST_FMT_DOIS_DECIMAIS));
                    icms70.setPercentualReducaoBC(Util.StringToDouble(grp_9_PercentualReducaoBCICMS, Util.ST_FMT_DOIS_DECIMAIS));
                    icms70.setModalidadeBCST(Util.valueToModalidadeBCICMSST(grp_9_ModalidadaBcICMSST));
                    icms70.setPercentualMargem(Util.StringToDouble(grp_9_PercentualMargemICMS, Util.ST_FMT_DOIS_DECIMAIS));
                    icms70.setPercentualReducaoBCST(Util.StringToDouble(grp_9_PercentualReducaoBCICMSST, Util.ST_FMT_DOIS_DECIMAIS));
                    icms70.setValorBCST(Util.StringToDouble(grp_9_ValorBCICMSST, Util.ST_FMT_DOIS_DECIMAIS));
                    icms70.setAliquotaST(Util.StringToDouble(grp_9_AliquotaICMSST, Util.ST_FMT_DOIS_DECIMAIS));
                    icms70.setValorST(Util.StringToDouble(grp_9_ValorICMSST, Util.ST_FMT_DOIS_DECIMAIS));
                    icms70.setValorBaseFCPST(Util.StringToDouble(grp_9_baseCalculoFCPST, Util.ST_FMT_DOIS_DECIMAIS));
                    icms70.setPercentualFCPST(Util.StringToDouble(grp_9_percentualFCPST, Util.ST_FMT_QUATRO_DECIMAIS));
                    icms70.setValorFCPST(Util.StringToDouble(grp_9_valorFCPST, Util.ST_FMT_DOIS_DECIMAIS));
                    icms70.setValorICMSDesonerado(Util.StringToDouble(grp_9_ValorICMSDesonerado, Util.ST_FMT_DOIS_DECIMAIS));
                    icms70.setMotivoDesoneracao(Util.valueToMotivoDesoneracao(grp_9_MotivoDesoneracao));
                    icms = icms70;
                }
                // ICMN90
                if (situacaoTribICMS.equals("10")) {
                    Icmsn90 icms90 = new Icmsn90();
                    icms90.setOrigemMercadoria(Util.valueToOrigemMercadoria(grp_10_OrigemMercadoria));
                    icms90.setModalidadeBC(Util.valueToModalidadeBCICMS(grp_10_ModalidadaBcICMS));
                    icms90.setBaseCalculo(Util.StringToDouble(grp_10_BaseCalculoICMS, Util.ST_FMT_DOIS_DECIMAIS));
                    icms90.setAliquota(Util.StringToDouble(grp_10_AliquotaICMS, Util.ST_FMT_DOIS_DECIMAIS));
                    icms90.setValor(Util.StringToDouble(grp_10_ValorICMS, Util.ST_FMT_DOIS_DECIMAIS));
                    icms90.setValorBaseFCP(Util.StringToDouble(grp_10_baseCalculoFCP, Util.ST_FMT_DOIS_DECIMAIS));
                    icms90.setPercentualFCP(Util.StringToDouble(grp_10_percentualFCP, Util.ST_FMT_QUATRO_DECIMAIS));
                    icms90.setValorFCP(Util.StringToDouble(grp_10_valorFCP, Util.ST_FMT_DOIS_DECIMAIS));
                    icms90.setPercentualReducaoBC(Util.StringToDouble(grp_10_PercentualReducaoBCICMS, Util.ST_FMT_DOIS_DECIMAIS));
                    icms90.setModalidadeBCST(Util.valueToModalidadeBCICMSST(grp_10_ModalidadaBcICMSST));
                    icms90.setPercentualMargem(Util.StringToDouble(grp_10_PercentualMargemICMS, Util.ST_FMT_DOIS_DECIMAIS));
                    icms90.setPercentualReducaoBCST(Util.StringToDouble(grp_10_PercentualReducaoBCICMSST, Util.ST_FMT_DOIS_DECIMAIS));
                    icms90.setValorBCST(Util.StringToDouble(grp_10_ValorBCICMSST, Util.ST_FMT_DOIS_DECIMAIS));
                    icms90.setAliquotaST(Util.StringToDouble(grp_10_AliquotaICMSST, Util.ST_FMT_DOIS_DECIMAIS));
                    icms90.setValorST(Util.StringToDouble(grp_10_ValorICMSST, Util.ST_FMT_DOIS_DECIMAIS));
                    icms90.setValorBaseFCPST(Util.StringToDouble(grp_10_baseCalculoFCPST, Util.ST_FMT_DOIS_DECIMAIS));
                    icms90.setPercentualFCPST(Util.StringToDouble(grp_10_percentualFCPST, Util.ST_FMT_QUATRO_DECIMAIS));
                    icms90.setValorFCPST(Util.StringToDouble(grp_10_valorFCPST, Util.ST_FMT_DOIS_DECIMAIS));
                    icms90.setValorICMSDesonerado(Util.StringToDouble(grp_10_ValorICMSDesonerado, Util.ST_FMT_DOIS_DECIMAIS));
                    icms90.setMotivoDesoneracao(Util.valueToMotivoDesoneracao(grp_10_MotivoDesoneracao));
                    icms = icms90;
                }
                // This ICMS value can be replaced later on. The partilha, ICMSST and Simples
                // Nacional groups each call setIcms when their trigger field is non-empty, so the
                // last non-empty group wins.
                item.setIcms(icms);
                // IPI
                String cM014_NR_CNPJ_IPI = scanner.next();
                String cM014_CD_SELO_IPI = scanner.next();
                String cM014_NR_SELO_IPI = scanner.next();
                String cM014_CD_ENQ_IPI = scanner.next();
                String situacaoTribIPI = scanner.next();
                String grpIPIValorBCIPI = scanner.next();
                String grpIPIQuantidadeTotalIPI = scanner.next();
                String grpIPIValorUnidTributavelIPI = scanner.next();
                String grpIPIAliquotaIPI = scanner.next();
                String grpIPIValorIPI = scanner.next();

                // An empty IPI situation means no IPI is attached to the item, and the ten IPI
                // fields above are ignored.
                if (!situacaoTribIPI.equals("")) {
                    Ipi ipi = null;

                    // Codes "0", "6", "7" and "13" are taxed IPI. Any other non-empty code becomes
                    // Ipint, which carries only the situation.
                    if (situacaoTribIPI.equals("0") || situacaoTribIPI.equals("6") || situacaoTribIPI.equals("7") || situacaoTribIPI.equals("13")) {
                        IpiTrib ipiTrib = new IpiTrib();
                        ipiTrib.setSituacaoTributaria(Util.valueToSituacaoTributariaIPITrib(situacaoTribIPI));
                        ipiTrib.setValorBC(Util.StringToDouble(grpIPIValorBCIPI, Util.ST_FMT_DOIS_DECIMAIS));
                        ipiTrib.setQuantidadeTotal(Util.StringToDouble(grpIPIQuantidadeTotalIPI, Util.ST_FMT_QUATRO_DECIMAIS));
                        ipiTrib.setValorUnidTributavel(Util.StringToDouble(grpIPIValorUnidTributavelIPI, Util.ST_FMT_QUATRO_DECIMAIS));
                        ipiTrib.setAliquota(Util.StringToDouble(grpIPIAliquotaIPI, Util.ST_FMT_DOIS_DECIMAIS));
                        ipiTrib.setValor(Util.StringToDouble(grpIPIValorIPI, Util.ST_FMT_DOIS_DECIMAIS));
                        // When a base is given without a rate, the rate is set to 0 so that a
                        // taxed IPI always has both values. For example, a base of "100.00" with
                        // an empty rate field gives a rate of 0.0.
                        if (ipiTrib.getValorBC() != null && ipiTrib.getAliquota() == null) {
                            ipiTrib.setAliquota(Double.parseDouble("0"));
                        }
                        ipi = ipiTrib;
                    } else {
                        Ipint ipiNt = new Ipint();
                        ipiNt.setSituacaoTributaria(Util.valueToSituacaoTributariaIPINT(situacaoTribIPI));
                        ipi = ipiNt;
                    }
                    // The producer CNPJ, seal and enquadramento code are shared by both IPI
                    // variants, so they are set after the branch.
                    ipi.setCnpjProdutor(cM014_NR_CNPJ_IPI);
                    ipi.setCodigoSelo(cM014_CD_SELO_IPI);
                    ipi.setNrSeloIpi(cM014_NR_SELO_IPI);
                    ipi.setCodigoEnquadramento(cM014_CD_ENQ_IPI);
                    item.setIpi(ipi);
                }

                // II
                String cM014_VL_BC_IMPOSTO_IMPORT = scanner.next();
                String cM014_VL_DESP_ADUANEIRAS = scanner.next();
                String cM014_VL_IMPOSTO_IMPORT = scanner.next();
                String cM014_VL_IOF = scanner.next();

                // The import tax group is created only when the II value field is non-empty. A
                // base or IOF value on its own is ignored.
                if (!cM014_VL_IMPOSTO_IMPORT.equals("")) {
                    Ii ii = new Ii();
                    ii.setValorBCII(Util.StringToDouble(cM014_VL_BC_IMPOSTO_IMPORT, Util.ST_FMT_DOIS_DECIMAIS));
                    ii.setValorDespesasAduaneiras(Util.StringToDouble(cM014_VL_DESP_ADUANEIRAS, Util.ST_FMT_DOIS_DECIMAIS));
                    ii.setValorII(Util.StringToDouble(cM014_VL_IMPOSTO_IMPORT, Util.ST_FMT_DOIS_DECIMAIS));
                    ii.setValorIOF(Util.StringToDouble(cM014_VL_IOF, Util.ST_FMT_DOIS_DECIMAIS));

                    item.setIi(ii);
                }

                // PIS
                String situacaoTribPIS = scanner.next();
                Pis pis = null;
                String grp_0_1_ValorBCPIS = scanner.next();
                String grp_0_1_PercentualAliqPIS = scanner.next();
                String grp_0_1_ValorPIS = scanner.next();
                String grp_2_QuantidadeVendidaPIS = scanner.next();
                String grp_2_AliquotaPIS = scanner.next();
                String grp_2_ValorPIS = scanner.next();
                String grp_8_situacaoTribPISOutros = scanner.next();
                String grp_8_ValorBCPIS = scanner.next();
                String grp_8_PercentualAliqPIS = scanner.next();
                String grp_8_QuantidadeVendidaPIS = scanner.next();
                String grp_8_AliquotaPIS = scanner.next();
                String grp_8_ValorPIS = scanner.next();

                // Codes "0" and "1" use a base and a percentage. "2" uses quantity times a
                // per-unit rate, "9" is the "other" group with its own sub-code, and "3" to "8"
                // are non-taxed. Any other value leaves pis null.
                if (situacaoTribPIS.equals("0") || situacaoTribPIS.equals("1")) {
                    PisAliq pisAliq = new PisAliq();
                    pisAliq.setSituacaotributaria(Util.valueToSituacaoTributariaPISAliq(situacaoTribPIS));
                    pisAliq.setValorBC(Util.StringToDouble(grp_0_1_ValorBCPIS, Util.ST_FMT_DOIS_DECIMAIS));
                    pisAliq.setPercentualAliq(Util.StringToDouble(grp_0_1_PercentualAliqPIS, Util.ST_FMT_DOIS_DECIMAIS));
                    pisAliq.setValor(Util.StringToDouble(grp_0_1_ValorPIS, Util.ST_FMT_DOIS_DECIMAIS));
                    pis = pisAliq;
                }

                if (situacaoTribPIS.equals("2")) {
                    PisQtde pisQtde = new PisQtde();
                    // The quantity group always carries ST_03, whatever the line holds, since the
                    // selector alone decides the group.
                    pisQtde.setSituacaotributaria(SituacaoTributariaPISQtde.ST_03);
                    pisQtde.setQuantidadeVendida(Util.StringToDouble(grp_2_QuantidadeVendidaPIS, Util.ST_FMT_DOIS_DECIMAIS));
                    pisQtde.setAliquota(Util.StringToDouble(grp_2_AliquotaPIS, Util.ST_FMT_QUATRO_DECIMAIS));
                    pisQtde.setValor(Util.StringToDouble(grp_2_ValorPIS, Util.ST_FMT_DOIS_DECIMAIS));
                    pis = pisQtde;
                }
                if (situacaoTribPIS.equals("9")) {
                    PisOutros pisOutros = new PisOutros();
                    // A sub-code outside the listed values leaves the situation of PisOutros
                    // unset, while its values are still filled in.
                    if (grp_8_situacaoTribPISOutros.equals("49")) {
                        pisOutros.setSituacaotributaria(SituacaoTributariaPISOutros.ST_49);
                    }
                    if (grp_8_situacaoTribPISOutros.equals("50")) {
                        pisOutros.setSituacaotributaria(SituacaoTributariaPISOutros.ST_50);
                    }
                    if (grp_8_situacaoTribPISOutros.equals("51")) {
                        pisOutros.setSituacaotributaria(SituacaoTributariaPISOutros.ST_51);
                    }
                    if (grp_8_situacaoTribPISOutros.equals("52")) {
                        pisOutros.setSituacaotributaria(SituacaoTributariaPISOutros.ST_52);
                    }
                    if (grp_8_situacaoTribPISOutros.equals("53")) {
                        pisOutros.setSituacaotributaria(SituacaoTributariaPISOutros.ST_53);
                    }
                    if (grp_8_situacaoTribPISOutros.equals("54")) {
                        pisOutros.setSituacaotributaria(SituacaoTributariaPISOutros.ST_54);
                    }
                    if (grp_8_situacaoTribPISOutros.equals("55")) {
                        pisOutros.setSituacaotributaria(SituacaoTributariaPISOutros.ST_55);
                    }
                    if (grp_8_situacaoTribPISOutros.equals("56")) {
                        pisOutros.setSituacaotributaria(SituacaoTributariaPISOutros.ST_56);
                    }
                    if (grp_8_situacaoTribPISOutros.equals("60")) {
                        pisOutros.setSituacaotributaria(SituacaoTributariaPISOutros.ST_60);
                    }
                    if (grp_8_situacaoTribPISOutros.equals("61")) {
                        pisOutros.setSituacaotributaria(SituacaoTributariaPISOutros.ST_61);
                    }
                    if (grp_8_situacaoTribPISOutros.equals("62")) {
                        pisOutros.setSituacaotributaria(SituacaoTributariaPISOutros.ST_62);
                    }
                    if (grp_8_situacaoTribPISOutros.equals("63")) {
                        pisOutros.setSituacaotributaria(SituacaoTributariaPISOutros.ST_63);
                    }
                    if (grp_8_situacaoTribPISOutros.equals("64")) {
                        pisOutros.setSituacaotributaria(SituacaoTributariaPISOutros.ST_64);
                    }
                    if (grp_8_situacaoTribPISOutros.equals("65")) {
                        pisOutros.setSituacaotributaria(SituacaoTributariaPISOutros.ST_65);
                    }
                    if (grp_8_situacaoTribPISOutros.equals("66")) {
                        pisOutros.setSituacaotributaria(SituacaoTributariaPISOutros.ST_66);
                    }
                    if (grp_8_situacaoTribPISOutros.equals("67")) {
                        pisOutros.setSituacaotributaria(SituacaoTributariaPISOutros.ST_67);
                    }
                    if (grp_8_situacaoTribPISOutros.equals("70")) {
                        pisOutros.setSituacaotributaria(SituacaoTributariaPISOutros.ST_70);
                    }
                    if (grp_8_situacaoTribPISOutros.equals("71")) {
                        pisOutros.setSituacaotributaria(SituacaoTributariaPISOutros.ST_71);
                    }
                    if (grp_8_situacaoTribPISOutros.equals("72")) {
                        pisOutros.setSituacaotributaria(SituacaoTributariaPISOutros.ST_72);
                    }
                    if (grp_8_situacaoTribPISOutros.equals("73")) {
                        pisOutros.setSituacaotributaria(SituacaoTributariaPISOutros.ST_73);
                    }
                    if (grp_8_situacaoTribPISOutros.equals("74")) {
                        pisOutros.setSituacaotributaria(SituacaoTributariaPISOutros.ST_74);
                    }
                    if (grp_8_situacaoTribPISOutros.equals("75")) {
                        pisOutros.setSituacaotributaria(SituacaoTributariaPISOutros.ST_75);
                    }
                    if (grp_8_situacaoTribPISOutros.equals("98")) {
                        pisOutros.setSituacaotributaria(SituacaoTributariaPISOutros.ST_98);
                    }
                    if (grp_8_situacaoTribPISOutros.equals("99")) {
                        pisOutros.setSituacaotributaria(SituacaoTributariaPISOutros.ST_99);
                    }
                    pisOutros.setValorBC(Util.StringToDouble(grp_8_ValorBCPIS, Util.ST_FMT_DOIS_DECIMAIS));
                    pisOutros.setPercentualAliq(Util.StringToDouble(grp_8_PercentualAliqPIS, Util.ST_FMT_DOIS_DECIMAIS));
                    // The PIS "other" quantity uses two decimals here, while the PIS ST and COFINS
                    // quantities use four.
                    pisOutros.setQuantidadeVendida(Util.StringToDouble(grp_8_QuantidadeVendidaPIS, Util.ST_FMT_DOIS_DECIMAIS));
                    pisOutros.setAliquota(Util.StringToDouble(grp_8_AliquotaPIS, Util.ST_FMT_QUATRO_DECIMAIS));
                    pisOutros.setValor(Util.StringToDouble(grp_8_ValorPIS, Util.ST_FMT_DOIS_DECIMAIS));
                    pis = pisOutros;
                }
                if (situacaoTribPIS.equals("3")
                        || situacaoTribPIS.equals("4")
                        || situacaoTribPIS.equals("5")
                        || situacaoTribPIS.equals("6")
                        || situacaoTribPIS.equals("7")
                        || situacaoTribPIS.equals("8")) {
                    Pisnt pisNt = new Pisnt();
                    pisNt.setSituacaotributaria(Util.valueToSituacaoTributariaPISNT(situacaoTribPIS));
                    pis = pisNt;
                }
                // This setter is called with null when the PIS selector matched no branch.
                item.setPis(pis);

                // informacao adicional do PIS ST
                String cM014_VL_BC_PIS_ST = scanner.next();
                String cM014_VL_PALIQ_PIS_ST = scanner.next();
                String cM014_VL_QTD_PIS_ST = scanner.next();
                String cM014_VL_RALIQ_PIS_ST = scanner.next();
                String cM014_VL_PIS_ST = scanner.next();

                // PIS ST is attached only when its tax value is non-empty.
                if (!cM014_VL_PIS_ST.equals("")) {
                    Pisst pisSt = new Pisst();
                    pisSt.setValorBCST(Util.StringToDouble(cM014_VL_BC_PIS_ST, Util.ST_FMT_DOIS_DECIMAIS));
                    pisSt.setValorPercentualAliqST(Util.StringToDouble(cM014_VL_PALIQ_PIS_ST, Util.ST_FMT_DOIS_DECIMAIS));
                    pisSt.setQuantidadeST(Util.StringToDouble(cM014_VL_QTD_PIS_ST, Util.ST_FMT_QUATRO_DECIMAIS));
                    pisSt.setValorReaisAliquotaST(Util.StringToDouble(cM014_VL_RALIQ_PIS_ST, Util.ST_FMT_QUATRO_DECIMAIS));
                    pisSt.setValorST(Util.StringToDouble(cM014_VL_PIS_ST, Util.ST_FMT_DOIS_DECIMAIS));

                    item.setPisst(pisSt);
                }

                // COFINS
                String situacaoTribCOFINS = scanner.next();
                Cofins cofins = null;
                String grp_0_1_ValorBCCOFINS = scanner.next();
                String grp_0_1_PercentualAliqCOFINS = scanner.next();
                String grp_0_1_ValorCOFINS = scanner.next();
                String grp_2_QuantidadeVendidaCOFINS = scanner.next();
                String grp_2_PercentualAliqCOFINS = scanner.next();
                String grp_2_ValorAliqCOFINS = scanner.next();
                String grp_8_situacaoTribCFOutros = scanner.next();
                String grp_8_ValorBCCOFINS = scanner.next();
                String grp_8_PercentualAliqCOFINS = scanner.next();
                String grp_8_ValorCOFINS = scanner.next();
                String grp_8_QuantidadeVendidaCOFINS = scanner.next();
                String grp_8_ValorAliqCOFINS = scanner.next();

                // The COFINS selectors mirror PIS: "0"/"1" rate, "2" quantity, "9" other, "3" to
                // "8" non-taxed. Unmatched codes leave cofins null.
                if (situacaoTribCOFINS.equals("0") || situacaoTribCOFINS.equals("1")) {
                    CofinsAliq cofinsAliq = new CofinsAliq();
                    cofinsAliq.setValorBC(Util.StringToDouble(grp_0_1_ValorBCCOFINS, Util.ST_FMT_DOIS_DECIMAIS));
                    cofinsAliq.setPercentualAliq(Util.StringToDouble(grp_0_1_PercentualAliqCOFINS, Util.ST_FMT_DOIS_DECIMAIS));
                    cofinsAliq.setValor(Util.StringToDouble(grp_0_1_ValorCOFINS, Util.ST_FMT_DOIS_DECIMAIS));
                    cofinsAliq.setSituacaoTributaria(Util.valueToSituacaoTributariaCFAliq(situacaoTribCOFINS));
                    cofins = cofinsAliq;
                }
                if (situacaoTribCOFINS.equals("2")) {
                    CofinsQtde cofinsQtde = new CofinsQtde();
                    cofinsQtde.setQuantidadeVendida(Util.StringToDouble(grp_2_QuantidadeVendidaCOFINS, Util.ST_FMT_QUATRO_DECIMAIS));
                    cofinsQtde.setValorAliq(Util.StringToDouble(grp_2_PercentualAliqCOFINS, Util.ST_FMT_QUATRO_DECIMAIS));
                    cofinsQtde.setValor(Util.StringToDouble(grp_2_ValorAliqCOFINS, Util.ST_FMT_DOIS_DECIMAIS));
                    // The quantity group is always ST_03, as with PIS.
                    cofinsQtde.setSituacaoTributaria(SituacaoTributariaCFQtde.ST_03);
                    cofins = cofinsQtde;
                }
                if (situacaoTribCOFINS.equals("9")) {
                    CofinsOutros cofinsOutros = new CofinsOutros();
                    // A sub-code that matches nothing here leaves the situation of CofinsOutros
                    // unset.
                    if (grp_8_situacaoTribCFOutros.equals("49")) {
                        cofinsOutros.setSituacaoTributaria(SituacaoTributariaCFOutros.ST_49);
                    }
                    if (grp_8_situacaoTribCFOutros.equals("50")) {
                        cofinsOutros.setSituacaoTributaria(SituacaoTributariaCFOutros.ST_50);
                    }
                    if (grp_8_situacaoTribCFOutros.equals("51")) {
                        cofinsOutros.setSituacaoTributaria(SituacaoTributariaCFOutros.ST_51);
                    }
                    if (grp_8_situacaoTribCFOutros.equals("52")) {
                        cofinsOutros.setSituacaoTributaria(SituacaoTributariaCFOutros.ST_52);
                    }
                    if (grp_8_situacaoTribCFOutros.equals("53")) {
                        cofinsOutros.setSituacaoTributaria(SituacaoTributariaCFOutros.ST_53);
                    }
                    if (grp_8_situacaoTribCFOutros.equals("54")) {
                        cofinsOutros.setSituacaoTributaria(SituacaoTributariaCFOutros.ST_54);
                    }
                    if (grp_8_situacaoTribCFOutros.equals("55")) {
                        cofinsOutros.setSituacaoTributaria(SituacaoTributariaCFOutros.ST_55);
                    }
                    if (grp_8_situacaoTribCFOutros.equals("56")) {
                        cofinsOutros.setSituacaoTributaria(SituacaoTributariaCFOutros.ST_56);
                    }
                    if (grp_8_situacaoTribCFOutros.equals("60")) {
                        cofinsOutros.setSituacaoTributaria(SituacaoTributariaCFOutros.ST_60);
                    }
                    if (grp_8_situacaoTribCFOutros.equals("61")) {
                        cofinsOutros.setSituacaoTributaria(SituacaoTributariaCFOutros.ST_61);
                    }
                    if (grp_8_situacaoTribCFOutros.equals("62")) {
                        cofinsOutros.setSituacaoTributaria(SituacaoTributariaCFOutros.ST_62);
                    }
                    if (grp_8_situacaoTribCFOutros.equals("63")) {
                        cofinsOutros.setSituacaoTributaria(SituacaoTributariaCFOutros.ST_63);
                    }
                    if (grp_8_situacaoTribCFOutros.equals("64")) {
                        cofinsOutros.setSituacaoTributaria(SituacaoTributariaCFOutros.ST_64);
                    }
                    if (grp_8_situacaoTribCFOutros.equals("65")) {
                        cofinsOutros.setSituacaoTributaria(SituacaoTributariaCFOutros.ST_65);
                    }
                    if (grp_8_situacaoTribCFOutros.equals("66")) {
                        cofinsOutros.setSituacaoTributaria(SituacaoTributariaCFOutros.ST_66);
                    }
                    if (grp_8_situacaoTribCFOutros.equals("67")) {
                        cofinsOutros.setSituacaoTributaria(SituacaoTributariaCFOutros.ST_67);
                    }
                    if (grp_8_situacaoTribCFOutros.equals("70")) {
                        cofinsOutros.setSituacaoTributaria(SituacaoTributariaCFOutros.ST_70);
                    }
                    if (grp_8_situacaoTribCFOutros.equals("71")) {
                        cofinsOutros.setSituacaoTributaria(SituacaoTributariaCFOutros.ST_71);
                    }
                    if (grp_8_situacaoTribCFOutros.equals("72")) {
                        cofinsOutros.setSituacaoTributaria(SituacaoTributariaCFOutros.ST_72);
                    }
                    if (grp_8_situacaoTribCFOutros.equals("73")) {
                        cofinsOutros.setSituacaoTributaria(SituacaoTributariaCFOutros.ST_73);
                    }
                    if (grp_8_situacaoTribCFOutros.equals("74")) {
                        cofinsOutros.setSituacaoTributaria(SituacaoTributariaCFOutros.ST_74);
                    }
                    if (grp_8_situacaoTribCFOutros.equals("75")) {
                        cofinsOutros.setSituacaoTributaria(SituacaoTributariaCFOutros.ST_75);
                    }
                    if (grp_8_situacaoTribCFOutros.equals("98")) {
                        cofinsOutros.setSituacaoTributaria(SituacaoTributariaCFOutros.ST_98);
                    }
                    if (grp_8_situacaoTribCFOutros.equals("99")) {
                        cofinsOutros.setSituacaoTributaria(SituacaoTributariaCFOutros.ST_99);
                    }
                    cofinsOutros.setValorBC(Util.StringToDouble(grp_8_ValorBCCOFINS, Util.ST_FMT_DOIS_DECIMAIS));
                    cofinsOutros.setPercentualAliq(Util.StringToDouble(grp_8_PercentualAliqCOFINS, Util.ST_FMT_DOIS_DECIMAIS));
                    cofinsOutros.setValor(Util.StringToDouble(grp_8_ValorCOFINS, Util.ST_FMT_DOIS_DECIMAIS));
                    cofinsOutros.setQuantidadeVendida(Util.StringToDouble(grp_8_QuantidadeVendidaCOFINS, Util.ST_FMT_QUATRO_DECIMAIS));
                    cofinsOutros.setValorAliq(Util.StringToDouble(grp_8_ValorAliqCOFINS, Util.ST_FMT_QUATRO_DECIMAIS));
                    cofins = cofinsOutros;
                }
                if (situacaoTribCOFINS.equals("3")
                        || situacaoTribCOFINS.equals("4")
                        || situacaoTribCOFINS.equals("5")
                        || situacaoTribCOFINS.equals("6")
                        || situacaoTribCOFINS.equals("7")
                        || situacaoTribCOFINS.equals("8")) {
                    Cofinsnt cofinsNt = new Cofinsnt();
                    cofinsNt.setSituacaoTributaria(Util.valueToSituacaoTributariaCFNT(situacaoTribCOFINS));
                    cofins = cofinsNt;
                }
                item.setCofins(cofins);

                // informações adicionais do COFINS ST
                String cM014_VL_BC_CF_ST = scanner.next();
                String cM014_VL_PALIQ_CF_ST = scanner.next();
                String cM014_VL_QTD_CF_ST = scanner.next();
                String cM014_VL_ALIQ_CF_ST = scanner.next();
                String cM014_VL_CF_ST = scanner.next();

                // COFINS ST is attached only when its tax value is non-empty.
                if (!cM014_VL_CF_ST.equals("")) {
                    Cofinsst cofinsSt = new Cofinsst();
                    cofinsSt.setValorBCST(Util.StringToDouble(cM014_VL_BC_CF_ST, Util.ST_FMT_DOIS_DECIMAIS));
                    cofinsSt.setValorPercentualAliquotaST(Util.StringToDouble(cM014_VL_PALIQ_CF_ST, Util.ST_FMT_DOIS_DECIMAIS));
                    cofinsSt.setValorQuantidadeST(Util.StringToDouble(cM014_VL_QTD_CF_ST, Util.ST_FMT_QUATRO_DECIMAIS));
                    cofinsSt.setValorAliquotaST(Util.StringToDouble(cM014_VL_ALIQ_CF_ST, Util.ST_FMT_DOIS_DECIMAIS));
                    cofinsSt.setValorST(Util.StringToDouble(cM014_VL_CF_ST, Util.ST_FMT_DOIS_DECIMAIS));
                    item.setCofinsst(cofinsSt);
                }
                // issqn
                String cM014_VL_BC_ISSQN = scanner.next();
                String cM014_VL_ALIQ_ISSQN = scanner.next();
                String cM014_VL_ISSQN = scanner.next();
                String cM014_NR_IBGE_MUN_ISSQN = scanner.next();
                String cM014_CD_LISTA_SERVICOS = scanner.next();
                String valorDeducao = scanner.next();
                String valorOutro = scanner.next();
                String valorDescontoIncond = scanner.next();
                String valorDescontoCond = scanner.next();
                String valorISSRetido = scanner.next();
                String indicadorISS = scanner.next();
                String codigoServico = scanner.next();
                String codigoMuncipio = scanner.next();
                String codigoPais = scanner.next();
                String nrProcesso = scanner.next();
                String indicadorIncentivo = scanner.next();

                // The ISSQN group is built only when the ISSQN value is non-empty. All sixteen
                // ISSQN fields are still read first so the line stays aligned.
                if (!cM014_VL_ISSQN.equals("")) {
                    Issqn issqn = new Issqn();
                    issqn.setValorBC(Util.StringToDouble(cM014_VL_BC_ISSQN, Util.ST_FMT_DOIS_DECIMAIS));
                    issqn.setAliquota(Util.StringToDouble(cM014_VL_ALIQ_ISSQN, Util.ST_FMT_DOIS_DECIMAIS));
                    issqn.setValor(Util.StringToDouble(cM014_VL_ISSQN, Util.ST_FMT_DOIS_DECIMAIS));
                    issqn.setNrIbgeMunicipioFG(Util.StringToInteger(cM014_NR_IBGE_MUN_ISSQN));
                    issqn.setCodigoListaServicos(cM014_CD_LISTA_SERVICOS);
                    issqn.setValorDeducao(Util.StringToDouble(valorDeducao, Util.ST_FMT_DOIS_DECIMAIS));
                    issqn.setValorOutras(Util.StringToDouble(valorOutro, Util.ST_FMT_DOIS_DECIMAIS));
                    issqn.setValorDescIncondicionado(Util.StringToDouble(valorDescontoIncond, Util.ST_FMT_DOIS_DECIMAIS));
                    issqn.setValorDescCondicionado(Util.StringToDouble(valorDescontoCond, Util.ST_FMT_DOIS_DECIMAIS));
                    issqn.setValorISSRetido(Util.StringToDouble(valorISSRetido, Util.ST_FMT_DOIS_DECIMAIS));
                    issqn.setTipoISS(Util.valueToIndicadorISS(indicadorISS));
                    // Empty optional codes are left unset rather than being stored as "".
                    if (codigoServico != null && !codigoServico.isEmpty()) {
                        issqn.setCodigoServico(codigoServico);
                    }
                    if (codigoMuncipio != null && !codigoMuncipio.isEmpty()) {
                        issqn.setCodigoMuncipio(codigoMuncipio);
                    }
                    if (codigoPais != null && !codigoPais.isEmpty()) {
                        issqn.setCodigoPais(codigoPais);
                    }
                    if (nrProcesso != null && !nrProcesso.isEmpty()) {
                        issqn.setNrProcesso(nrProcesso);
                    }
                    issqn.setIncentivoFiscal(Util.valueToIncentivoFiscal(indicadorIncentivo));
                    item.setIssqn(issqn);
                }

                // ICMS partilha
                IcmsPartilha icmsPartilha = new IcmsPartilha();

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
                    icmsPartilha.setSiglaUfDevido(grpM014_DS_UF_ICMST_P);
                    icmsPartilha.setSituacaoTributaria(Util.valueToSituacaoTribIcmsPartilha(grpM014_DM_TRIB_ICMS_P));
                    // This replaces the ICMS set from the CST groups.
                    item.setIcms(icmsPartilha);
                }

                // The destination-state group is attached only when its base is non-blank. Its
                // rates use four decimals, and its values use two.
                IcmsufDestinatario icmsufdestino = new IcmsufDestinatario();

                String valorBaseCalculo = scanner.next();
                String valorBaseCalculoFCP = scanner.next();
                String valorAliquotaInterna = scanner.next();
                String valorAliquotaInterestadual = scanner.next();
                String valorPercentualProvisorio = scanner.next();
                String valorIcmsDestino = scanner.next();
                String valorIcmsRemetente = scanner.next();
                String valorPercentualFCP = scanner.next();
                String valorIcmsFCP = scanner.next();

                if (valorBaseCalculo != null && !valorBaseCalculo.trim().isEmpty()) {

                    icmsufdestino.setBaseCalculoDest(Util.StringToDouble(valorBaseCalculo, Util.ST_FMT_DOIS_DECIMAIS));
                    icmsufdestino.setValorBaseFCP(Util.StringToDouble(valorBaseCalculoFCP, Util.ST_FMT_DOIS_DECIMAIS));
                    icmsufdestino.setAliquotaInterna(Util.StringToDouble(valorAliquotaInterna, Util.ST_FMT_QUATRO_DECIMAIS));
                    icmsufdestino.setAliquotaInterestadual(Util.StringToDouble(valorAliquotaInterestadual, Util.ST_FMT_QUATRO_DECIMAIS));
                    icmsufdestino.setPercentualProvisorio(Util.StringToDouble(valorPercentualProvisorio, Util.ST_FMT_QUATRO_DECIMAIS));
                    icmsufdestino.setValorICMSDest(Util.StringToDouble(valorIcmsDestino, Util.ST_FMT_DOIS_DECIMAIS));
                    icmsufdestino.setValorICMSRem(Util.StringToDouble(valorIcmsRemetente, Util.ST_FMT_DOIS_DECIMAIS));
                    icmsufdestino.setPercentualFCP(Util.StringToDouble(valorPercentualFCP, Util.ST_FMT_QUATRO_DECIMAIS));
                    icmsufdestino.setValorICMSFCP(Util.StringToDouble(valorIcmsFCP, Util.ST_FMT_DOIS_DECIMAIS));
                    item.setIcmsufdestino(icmsufdestino);
                }

                // ICMSST
                Icmsst icmsst = new Icmsst();
                String grpM014_DM_ORIG_ICMS_RET = scanner.next();
                String grpM014_DM_TRIB_ICMS_RET = scanner.next();
                String grpM014_VL_BC_ST_ICMS_RET = scanner.next();
                String grpM014_VL_ICMS_ST_RET = scanner.next();
                String grpM014_VL_BC_ST_ICMS_DEST = scanner.next();
                String grpM014_VL_ICMS_ST_DEST = scanner.next();
                String grp_aliquotaConsumidorFinal = scanner.next();
                String grp_valorIcmsSubstituto = scanner.next();
                String grp_valorBCFCPRetido = scanner.next();
                String grp_percentualFCPRetido = scanner.next();
                String grp_valorFCPRetido = scanner.next();
                String grp_reducaoBCEfetiva = scanner.next();
                String grp_valorBCEfetiva = scanner.next();
                String grp_aliquotaIcmsEfetiva = scanner.next();
                String grp_valorIcmsEfetiva = scanner.next();

                // The retained-ST group is triggered by the retained ICMS ST value, not by its
                // situation field. When it is present, it replaces any ICMS set before it.
                if (!grpM014_VL_ICMS_ST_RET.equals("")) {
                    icmsst.setOrigemMercadoria(Util.valueToOrigemMercadoria(grpM014_DM_ORIG_ICMS_RET));
                    icmsst.setValorBCSTRetido(Util.StringToDouble(grpM014_VL_BC_ST_ICMS_RET, Util.ST_FMT_DOIS_DECIMAIS));
                    icmsst.setValorSTRetido(Util.StringToDouble(grpM014_VL_ICMS_ST_RET, Util.ST_FMT_DOIS_DECIMAIS));
                    icmsst.setValorBCST(Util.StringToDouble(grpM014_VL_BC_ST_ICMS_DEST, Util.ST_FMT_DOIS_DECIMAIS));
                    icmsst.setValorST(Util.StringToDouble(grpM014_VL_ICMS_ST_DEST, Util.ST_FMT_DOIS_DECIMAIS));
                    icmsst.setSituacaoTributaria(Util.valueToSituacaoTributariaICMSST(grpM014_DM_TRIB_ICMS_RET));
                    icmsst.setAliquotaConsumidorFinalST(Util.StringToDouble(grp_aliquotaConsumidorFinal, Util.ST_FMT_QUATRO_DECIMAIS));
                    icmsst.setValorIcmsSubstituto(Util.StringToDouble(grp_valorIcmsSubstituto, Util.ST_FMT_DOIS_DECIMAIS));
                    icmsst.setValorBaseFCPSTRetido(Util.StringToDouble(grp_valorBCFCPRetido, Util.ST_FMT_DOIS_DECIMAIS));
                    icmsst.setPercentualFCPSTRetido(Util.StringToDouble(grp_percentualFCPRetido, Util.ST_FMT_QUATRO_DECIMAIS));
                    icmsst.setValorFCPSTRetido(Util.StringToDouble(grp_valorFCPRetido, Util.ST_FMT_DOIS_DECIMAIS));
                    icmsst.setPercentualReducaoBCEfetiva(Util.StringToDouble(grp_reducaoBCEfetiva, Util.ST_FMT_QUATRO_DECIMAIS));
                    icmsst.setValorBCSTEfetiva(Util.StringToDouble(grp_valorBCEfetiva, Util.ST_FMT_DOIS_DECIMAIS));
                    icmsst.setAliquotaSTEfetiva(Util.StringToDouble(grp_aliquotaIcmsEfetiva, Util.ST_FMT_QUATRO_DECIMAIS));
                    icmsst.setValorICMSEfetivo(Util.StringToDouble(grp_valorIcmsEfetiva, Util.ST_FMT_DOIS_DECIMAIS));
                    item.setIcms(icmsst);
                }
                // ICMSSN
                String grpM014_DM_TRIB_ICMS_SN = scanner.next();
                String grp0M014_DM_ORIG_ICMS_SN = scanner.next();
                String grp0M014_VL_ALIQ_CRED_SN = scanner.next();
                String grp0M014_VL_CRED_SN = scanner.next();
                // Selectors "1", "2", "6" and "7" share this single origin field.
                String grp2367M014_DM_ORIG_ICMS_SN = scanner.next();
                String grp3M014_DM_ORIG_ICMS_SN = scanner.next();
                String grp3M014_DM_MOD_BC_ST_ICMS_SN = scanner.next();
                String grp3M014_VL_PERC_MARG_ICMS_SN = scanner.next();
                String grp3M014_VL_PERC_REDUC_ICMS_ST_SN = scanner.next();
                String grp3M014_VL_BC_ST_ICMS_SN = scanner.next();
                String grp3M014_VL_ALIQ_ST_ICMS_SN = scanner.next();
                String grp3M014_VL_ICMS_ST_SN = scanner.next();
                String grp3_baseCalculoFCPST = scanner.next();
                String grp3_percentualFCPST = scanner.next();
                String grp3_valorFCPST = scanner.next();
                String grp3M014_VL_ALIQ_CRED_SN = scanner.next();
                String grp3M014_VL_CRED_SN = scanner.next();
                // Selectors "4" and "5" share this group and differ only in the class built.
                String grp45M014_DM_ORIG_ICMS_SN = scanner.next();
                String grp45M014_DM_MOD_BC_ST_ICMS_SN = scanner.next();
                String grp45M014_VL_PERC_MARG_ICMS_SN = scanner.next();
                String grp45M014_VL_PERC_REDUC_ICMS_ST_SN = scanner.next();
                String grp45M014_VL_BC_ST_ICMS_SN = scanner.next();
                String grp45M014_VL_ALIQ_ST_ICMS_SN = scanner.next();
                String grp45M014_VL_ICMS_ST_SN = scanner.next();
                String grp45_baseCalculoFCPST = scanner.next();
                String grp45_percentualFCPST = scanner.next();
                String grp45_valorFCPST = scanner.next();
                String grp8M014_DM_ORIG_ICMS_SN = scanner.next();
                String grp8M014_VL_BC_ST_ICMS_RET_SN = scanner.next();
                String grp8_aliquota_consumidor = scanner.next();
                String grp8M014_VL_ICMS_ST_RET_SN = scanner.next();
                String grp8_valorIcmsSubstituto = scanner.next();
                String grp8_baseCalculoFCPSTRetido = scanner.next();
                String grp8_percentualFCPSTRetido = scanner.next();
                String grp8_valorFCPSTRetido = scanner.next();
                String grp8_percentualRedBCEfetiva = scanner.next();
                String grp8_valorBCEfetiva = scanner.next();
                String grp8_aliquotaIcmsEfetiva = scanner.next();
                String grp8_valorIcmsEfetivo = scanner.next();
                String grp9M014_DM_ORIG_ICMS_SN = scanner.next();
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
                String grp9_baseCalculoFCPST = scanner.next();
                String grp9_percentualFCPST = scanner.next();
                String grp9_valorFCPST = scanner.next();
                String grp9M014_VL_ALIQ_CRED_SN = scanner.next();
                String grp9M014_VL_CRED_SN = scanner.next();

                // When the selector is non-empty, it replaces every earlier ICMS on the item. An
                // unmatched selector still calls setIcms with null.
                if (!grpM014_DM_TRIB_ICMS_SN.equals("")) {
                    Icmssn icmssn = null;
                    if (grpM014_DM_TRIB_ICMS_SN.equals("0")) {
                        Icmssn101 icmssn101 = new Icmssn101();
                        icmssn101.setOrigemMercadoria(Util.valueToOrigemMercadoria(grp0M014_DM_ORIG_ICMS_SN));
                        icmssn101.setPercentualAliquota(Util.StringToDouble(grp0M014_VL_ALIQ_CRED_SN, Util.ST_FMT_DOIS_DECIMAIS));
                        icmssn101.setValorCreditoICMS(Util.StringToDouble(grp0M014_VL_CRED_SN, Util.ST_FMT_DOIS_DECIMAIS));
                        icmssn = icmssn101;
                    }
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
                    if (grpM014_DM_TRIB_ICMS_SN.equals("3")) {
                        Icmssn201 icmssn201 = new Icmssn201();
                        icmssn201.setOrigemMercadoria(Util.valueToOrigemMercadoria(grp3M014_DM_ORIG_ICMS_SN));
                        icmssn201.setModalidadeBCST(Util.valueToModalidadeBCICMSST(grp3M014_DM_MOD_BC_ST_ICMS_SN));
                        icmssn201.setPercentualMargem(Util.StringToDouble(grp3M014_VL_PERC_MARG_ICMS_SN, Util.ST_FMT_DOIS_DECIMAIS));
                        icmssn201.setPercentualReducaoBCST(Util.StringToDouble(grp3M014_VL_PERC_REDUC_ICMS_ST_SN, Util.ST_FMT_DOIS_DECIMAIS));
                        icmssn201.setValorBCST(Util.StringToDouble(grp3M014_VL_BC_ST_ICMS_SN, Util.ST_FMT_DOIS_DECIMAIS));
                        icmssn201.setAliquota(Util.StringToDouble(grp3M014_VL_ALIQ_ST_ICMS_SN, Util.ST_FMT_DOIS_DECIMAIS));
                        icmssn201.setValorST(Util.StringToDouble(grp3M014_VL_ICMS_ST_SN, Util.ST_FMT_DOIS_DECIMAIS));
                        icmssn201.setValorBaseFCPST(Util.StringToDouble(grp3_baseCalculoFCPST, Util.ST_FMT_DOIS_DECIMAIS));
                        icmssn201.setPercentualFCPST(Util.StringToDouble(grp3_percentualFCPST, Util.ST_FMT_QUATRO_DECIMAIS));
                        icmssn201.setValorFCPST(Util.StringToDouble(grp3_valorFCPST, Util.ST_FMT_DOIS_DECIMAIS));
                        icmssn201.setPercentualAliquota(Util.StringToDouble(grp3M014_VL_ALIQ_CRED_SN, Util.ST_FMT_DOIS_DECIMAIS));
                        icmssn201.setValorCreditoICMS(Util.StringToDouble(grp3M014_VL_CRED_SN, Util.ST_FMT_DOIS_DECIMAIS));
                        icmssn = icmssn201;
                    }
                    if (grpM014_DM_TRIB_ICMS_SN.equals("4")) {
                        Icmssn202 icmssn202 = new Icmssn202();
                        icmssn202.setOrigemMercadoria(Util.valueToOrigemMercadoria(grp45M014_DM_ORIG_ICMS_SN));
                        icmssn202.setModalidadeBCST(Util.valueToModalidadeBCICMSST(grp45M014_DM_MOD_BC_ST_ICMS_SN));
                        icmssn202.setPercentualMargem(Util.StringToDouble(grp45M014_VL_PERC_MARG_ICMS_SN, Util.ST_FMT_DOIS_DECIMAIS));
                        icmssn202.setPercentualReducaoBCST(Util.StringToDouble(grp45M014_VL_PERC_REDUC_ICMS_ST_SN, Util.ST_FMT_DOIS_DECIMAIS));
                        icmssn202.setValorBCST(Util.StringToDouble(grp45M014_VL_BC_ST_ICMS_SN, Util.ST_FMT_DOIS_DECIMAIS));
                        icmssn202.setAliquotaST(Util.StringToDouble(grp45M014_VL_ALIQ_ST_ICMS_SN, Util.ST_FMT_DOIS_DECIMAIS));
                        icmssn202.setValorST(Util.StringToDouble(grp45M014_VL_ICMS_ST_SN, Util.ST_FMT_DOIS_DECIMAIS));
                        icmssn202.setValorBaseFCPST(Util.StringToDouble(grp45_baseCalculoFCPST, Util.ST_FMT_DOIS_DECIMAIS));
                        icmssn202.setPercentualFCPST(Util.StringToDouble(grp45_percentualFCPST, Util.ST_FMT_QUATRO_DECIMAIS));
                        icmssn202.setValorFCPST(Util.StringToDouble(grp45_valorFCPST, Util.ST_FMT_DOIS_DECIMAIS));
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
                        icmssn203.setValorBaseFCPST(Util.StringToDouble(grp45_baseCalculoFCPST, Util.ST_FMT_DOIS_DECIMAIS));
                        icmssn203.setPercentualFCPST(Util.StringToDouble(grp45_percentualFCPST, Util.ST_FMT_QUATRO_DECIMAIS));
                        icmssn203.setValorFCPST(Util.StringToDouble(grp45_valorFCPST, Util.ST_FMT_DOIS_DECIMAIS));
                        icmssn = icmssn203;
                    }
                    if (grpM014_DM_TRIB_ICMS_SN.equals("8")) {
                        Icmssn500 icmssn500 = new Icmssn500();
                        icmssn500.setOrigemMercadoria(Util.valueToOrigemMercadoria(grp8M014_DM_ORIG_ICMS_SN));
                        icmssn500.setValorBCRetST(Util.StringToDouble(grp8M014_VL_BC_ST_ICMS_RET_SN, Util.ST_FMT_DOIS_DECIMAIS));
                        icmssn500.setAliquotaConsumidorFinalST(Util.StringToDouble(grp8_aliquota_consumidor, Util.ST_FMT_QUATRO_DECIMAIS));
                        icmssn500.setValorRetST(Util.StringToDouble(grp8M014_VL_ICMS_ST_RET_SN, Util.ST_FMT_DOIS_DECIMAIS));
                        icmssn500.setValorBaseFCPSTRetido(Util.StringToDouble(grp8_baseCalculoFCPSTRetido, Util.ST_FMT_DOIS_DECIMAIS));
                        icmssn500.setPercentualFCPSTRetido(Util.StringToDouble(grp8_percentualFCPSTRetido, Util.ST_FMT_QUATRO_DECIMAIS));
                        icmssn500.setValorFCPSTRetido(Util.StringToDouble(grp8_valorFCPSTRetido, Util.ST_FMT_DOIS_DECIMAIS));
                        icmssn500.setValorIcmsSubstituto(Util.StringToDouble(grp8_valorIcmsSubstituto, Util.ST_FMT_DOIS_DECIMAIS));
                        icmssn500.setPercentualReducaoBCEfetiva(Util.StringToDouble(grp8_percentualRedBCEfetiva, Util.ST_FMT_QUATRO_DECIMAIS));
                        icmssn500.setValorBCSTEfetiva(Util.StringToDouble(grp8_valorBCEfetiva, Util.ST_FMT_DOIS_DECIMAIS));
                        icmssn500.setAliquotaSTEfetiva(Util.StringToDouble(grp8_aliquotaIcmsEfetiva, Util.ST_FMT_QUATRO_DECIMAIS));
                        icmssn500.setValorICMSEfetivo(Util.StringToDouble(grp8_valorIcmsEfetivo, Util.ST_FMT_DOIS_DECIMAIS));
                        icmssn = icmssn500;
                    }
                    if (grpM014_DM_TRIB_ICMS_SN.equals("9")) {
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
                        icmssn900.setValorBaseFCPST(Util.StringToDouble(grp9_baseCalculoFCPST, Util.ST_FMT_DOIS_DECIMAIS));
                        icmssn900.setPercentualFCPST(Util.StringToDouble(grp9_percentualFCPST, Util.ST_FMT_QUATRO_DECIMAIS));
                        icmssn900.setValorFCPST(Util.StringToDouble(grp9_valorFCPST, Util.ST_FMT_DOIS_DECIMAIS));
                        icmssn900.setPercentualAliquota(Util.StringToDouble(grp9M014_VL_ALIQ_CRED_SN, Util.ST_FMT_DOIS_DECIMAIS));
                        icmssn900.setValorCredito(Util.StringToDouble(grp9M014_VL_CRED_SN, Util.ST_FMT_DOIS_DECIMAIS));
                        icmssn = icmssn900;
                    }
                    item.setIcms(icmssn);
                }

                item.setObservacao(scanner.next().trim());
                item.setValorAproximadoTributo(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                // The FCI number is stored untrimmed, unlike most text fields.
                item.setnFCI(scanner.next());
                String percentualDevolvido = scanner.next();
                String valorIPIDevolvido = scanner.next();

                // Return data is attached only when the returned percentage is non-empty. The IPI
                // returned value is read whether or not it is used.
                if (percentualDevolvido != null && !percentualDevolvido.isEmpty()) {
                    item.setInfoDevolucao(new Devolucao());
                    item.getInfoDevolucao().setPercentualMercadoria(Util.StringToDouble(percentualDevolvido, Util.ST_FMT_DOIS_DECIMAIS));
                    item.getInfoDevolucao().setValorIPI(Util.StringToDouble(valorIPIDevolvido, Util.ST_FMT_DOIS_DECIMAIS));
                }

            }
            // This requires obj to already hold an invoice with an item list.
            obj.getItens().add(item);
            scanner.close();
            return;
        } catch (ParseException | NumberFormatException ex) {
            // Parse and number errors are reported against record 14 with the cause's message
            // appended. Other runtime exceptions pass through unchanged.
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 14." + ex.getMessage());
        }
    }
}
