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
import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.ItemCompoeTotal;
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
 * Parses record 014 (one invoice item) of the v4.04 TXT layout into an Item and appends it to the
 * item list of obj. Every field is read by position, so the order of the scanner.next() calls is
 * the layout itself.
 */
public class ParseTXTEnvioNFEv404 extends ParseTXTEnvioNFEFactory {

    protected NF obj = null;

    /**
     * Expects one pipe-delimited line with exactly 321 fields. Each field is consumed in layout
     * order even when its group is not used, so every later field keeps its offset. Parse and
     * number errors come out as a ParseException for record 14.
     */
    protected void item(String aLine) throws ParseException {

        try {

            // Fixed field count of this layout version. Adding or removing a field means changing
            // this number and the sequence of scanner.next() calls together, or every later field
            // shifts by one.
            Integer totalCampos = 321;
            // With a single-pipe delimiter, two adjacent pipes give an empty token instead of
            // being merged. Empty fields therefore still take up their position, and the many
            // equals("") checks below rely on that.
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");

            // The delimiter count from GetQtdDelimiter, less one, must equal 321. The line is
            // rejected before any field is read, so a short or long line never yields a partly
            // filled item.
            Integer qtdCampos1 = this.GetQtdDelimiter(aLine, "|") - 1;
            if (!qtdCampos1.equals(totalCampos)) {
                throw new ParseException("A linha 014 possui: " + qtdCampos1.toString() + " campos, mas é esperado " + totalCampos.toString() + " campos.");
            }

            Item item = new Item();

            // One pass reads the whole field list. The item is added once, after the loop, so only
            // the field values left from the last pass reach the list.
            while (scanner.hasNext()) {

                //Pula reg M014
                scanner.next();

                item.setNrItem(Util.StringToInteger(scanner.next().trim()));

                item.setCodigoProduto(retiraCaracteres2(scanner.next().trim()));

                item.setEan(scanner.next().trim());

                item.setCodigoBarras(scanner.next().trim());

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

                item.setQuantidadeComercial(Util.StringToDouble(scanner.next(), Util.ST_FMT_QUATRO_DECIMAIS));

                item.setValorUnitario(Util.StringToDouble(scanner.next(), Util.ST_FMT_DEZ_DECIMAIS));

                item.setValorProduto(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));

                item.setEanTrib(scanner.next().trim());

                item.setCodigoBarrasTrib(scanner.next().trim());

                item.setUnidadeTributavel(scanner.next().trim());

                item.setQuantidadeTributavel(Util.StringToDouble(scanner.next(), Util.ST_FMT_QUATRO_DECIMAIS));

                item.setValorUnitarioTributacao(Util.StringToDouble(scanner.next(), Util.ST_FMT_DEZ_DECIMAIS));

                item.setValorFrete(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));

                item.setValorSeguro(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));

                item.setValorDesconto(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));

                item.setValorOutros(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));

                item.setItemCompoeTotal(Util.valueToCompoeTotal(scanner.next().trim()));

                // Both order fields are read before either is tested, which keeps the positions
                // aligned. An empty value leaves the item property unset instead of storing an
                // empty string.
                String v_nrpedidocompra = scanner.next();
                String v_nritempedidocompra = scanner.next();

                if (! v_nrpedidocompra.equals("")) {
                    item.setNrPedidoCompra(v_nrpedidocompra);
                }
                if (! v_nritempedidocompra.equals("")) {
                    item.setNrItemPedidoCompra(v_nritempedidocompra);
                }
                // The ICMS code is read first. After it, the fields of all eleven ICMS groups are
                // read whether or not they are used, and the code only decides which group is
                // turned into an object.
                String situacaoTribICMS = scanner.next();

                Icms icms = null;
                //Tag0 
                String grp_0_OrigemMercadoria = scanner.next();
                String grp_0_ModalidadaBcICMS = scanner.next();
                String grp_0_BaseCalculoICMS = scanner.next();
                String grp_0_AliquotaICMS = scanner.next();
                String grp_0_ValorICMS = scanner.next();
                String grp_0_percentualFCP = scanner.next();
                String grp_0_valorFCP = scanner.next();

                //Tag1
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
                String grp_1_valorICMSSTDesonerado = scanner.next();
                String grp_1_motivoICMSSTDesonerado = scanner.next();

                //Tag2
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

                //Tag3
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
                //Tag4,5,6
                String grp_4_5_6_OrigemMercadoria = scanner.next();
                String grp_4_5_6_ValorICMS = scanner.next();
                String grp_4_5_6_ModDesoneracao = scanner.next();
                //Tag7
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
                String grp_7_percICMSFCPDif = scanner.next();
                String grp_7_valorICMSFCPDif = scanner.next();
                String grp_7_valorEfetivoICMSFCP = scanner.next();
                //Tag8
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
                //Tag9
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
                String grp_9_valorIcmsSTDesonerado = scanner.next();
                String grp_9_motivoIcmsSTDesonerado = scanner.next();

                //Tag10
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
                String grp_10_valorICMSSTDesonerado = scanner.next();
                String grp_10_motivoICMSSTDesonerado = scanner.next();

                // Tag0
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

                // Tag 1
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
                    icms10.setValorSTDesonerado(Util.StringToDouble(grp_1_valorICMSSTDesonerado, Util.ST_FMT_DOIS_DECIMAIS));
                    icms10.setMotivoDesoneracaoST(Util.valueToMotivoDesoneracao(grp_1_motivoICMSSTDesonerado));
                    icms = icms10;
                }

                //Tag2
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
                //Tag 3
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
                //Tag4,5,6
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
                // Tag 7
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
                    icms51.setPercentualDifefimentoFCP(Util.StringToDouble(grp_7_percICMSFCPDif, Util.ST_FMT_QUATRO_DECIMAIS));
                    icms51.setValorFCPDiferido(Util.StringToDouble(grp_7_valorICMSFCPDif, Util.ST_FMT_DOIS_DECIMAIS));
                    icms51.setValorEfetivoFCP(Util.StringToDouble(grp_7_valorEfetivoICMSFCP, Util.ST_FMT_DOIS_DECIMAIS));
                    icms = icms51;
                }
                // Tag8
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
                // Tag9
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
                    icms70.setValorSTDesonerado(Util.StringToDouble(grp_9_valorIcmsSTDesonerado, Util.ST_FMT_DOIS_DECIMAIS));
                    icms70.setMotivoDesoneracaoST(Util.valueToMotivoDesoneracao(grp_9_motivoIcmsSTDesonerado));
                    icms = icms70;
                }
                //Tag 10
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

                    icms90.setValorSTDesonerado(Util.StringToDouble(grp_10_valorICMSSTDesonerado, Util.ST_FMT_DOIS_DECIMAIS));
                    icms90.setMotivoDesoneracaoST(Util.valueToMotivoDesoneracao(grp_10_motivoICMSSTDesonerado));
                    icms = icms90;
                }
                // This ICMS can still be replaced further down. The partilha group, the
                // retained-ST group and the Simples Nacional group each call setIcms when their
                // key field is filled, and the last one set wins.
                item.setIcms(icms);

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

                // An empty IPI code means the item has no IPI, and the four header fields read
                // above are then dropped.
                if (!situacaoTribIPI.equals("")) {
                    Ipi ipi = null;

                    // IPI codes 0, 6, 7 and 13 build the taxed variant with base, quantity, unit
                    // value, rate and amount. Any other non-empty code builds the non-taxed
                    // variant, which holds only the code.
                    if (situacaoTribIPI.equals("0") || situacaoTribIPI.equals("6") || situacaoTribIPI.equals("7") || situacaoTribIPI.equals("13")) {
                        IpiTrib ipiTrib = new IpiTrib();
                        ipiTrib.setSituacaoTributaria(Util.valueToSituacaoTributariaIPITrib(situacaoTribIPI));
                        ipiTrib.setValorBC(Util.StringToDouble(grpIPIValorBCIPI, Util.ST_FMT_DOIS_DECIMAIS));
                        ipiTrib.setQuantidadeTotal(Util.StringToDouble(grpIPIQuantidadeTotalIPI, Util.ST_FMT_QUATRO_DECIMAIS));
                        ipiTrib.setValorUnidTributavel(Util.StringToDouble(grpIPIValorUnidTributavelIPI, Util.ST_FMT_QUATRO_DECIMAIS));
                        ipiTrib.setAliquota(Util.StringToDouble(grpIPIAliquotaIPI, Util.ST_FMT_DOIS_DECIMAIS));
                        ipiTrib.setValor(Util.StringToDouble(grpIPIValorIPI, Util.ST_FMT_DOIS_DECIMAIS));
                        // When a base is present but the rate field is empty, the rate is set to
                        // zero so the taxed group never carries a base without a rate.
                        if (ipiTrib.getValorBC() != null && ipiTrib.getAliquota() == null) {
                            ipiTrib.setAliquota(Double.parseDouble("0"));
                        }
                        ipi = ipiTrib;

                    } else {
                        Ipint ipiNt = new Ipint();
                        ipiNt.setSituacaoTributaria(Util.valueToSituacaoTributariaIPINT(situacaoTribIPI));
                        ipi = ipiNt;
                    }

                    ipi.setCnpjProdutor(cM014_NR_CNPJ_IPI);
                    ipi.setCodigoSelo(cM014_CD_SELO_IPI);
                    ipi.setNrSeloIpi(cM014_NR_SELO_IPI);
                    ipi.setCodigoEnquadramento(cM014_CD_ENQ_IPI);
                    item.setIpi(ipi);
                }

                String cM014_VL_BC_IMPOSTO_IMPORT = scanner.next();
                String cM014_VL_DESP_ADUANEIRAS = scanner.next();
                String cM014_VL_IMPOSTO_IMPORT = scanner.next();
                String cM014_VL_IOF = scanner.next();

                // The import-tax group is created only when the tax amount field is filled. Base,
                // customs and IOF values alone do not create it.
                if (!cM014_VL_IMPOSTO_IMPORT.equals("")) {
                    Ii ii = new Ii();

                    ii.setValorBCII(Util.StringToDouble(cM014_VL_BC_IMPOSTO_IMPORT, Util.ST_FMT_DOIS_DECIMAIS));
                    ii.setValorDespesasAduaneiras(Util.StringToDouble(cM014_VL_DESP_ADUANEIRAS, Util.ST_FMT_DOIS_DECIMAIS));
                    ii.setValorII(Util.StringToDouble(cM014_VL_IMPOSTO_IMPORT, Util.ST_FMT_DOIS_DECIMAIS));
                    ii.setValorIOF(Util.StringToDouble(cM014_VL_IOF, Util.ST_FMT_DOIS_DECIMAIS));

                    item.setIi(ii);
                }

                // The PIS code selects a group the same way as ICMS. "0" and "1" use the rate
                // group, "2" the quantity group, "9" the other group, and "3" to "8" the non-taxed
                // group. Any other value, including empty, leaves pis null.
                String situacaoTribPIS = scanner.next();
                // Tag 0 e 1
                Pis pis = null;
                String grp_0_1_ValorBCPIS = scanner.next();
                String grp_0_1_PercentualAliqPIS = scanner.next();
                String grp_0_1_ValorPIS = scanner.next();
                // Tag 2
                String grp_2_QuantidadeVendidaPIS = scanner.next();
                String grp_2_AliquotaPIS = scanner.next();
                String grp_2_ValorPIS = scanner.next();
                // Tag 8 e 9

                String grp_8_situacaoTribPISOutros = scanner.next();
                String grp_8_ValorBCPIS = scanner.next();
                String grp_8_PercentualAliqPIS = scanner.next();
                String grp_8_QuantidadeVendidaPIS = scanner.next();
                String grp_8_AliquotaPIS = scanner.next();
                String grp_8_ValorPIS = scanner.next();

                // Recuperar o CST para determinar como o campo sera avaliado
                if (situacaoTribPIS.equals("0") || situacaoTribPIS.equals("1")) {
                    PisAliq pisAliq = new PisAliq();
                    pisAliq.setSituacaotributaria(Util.valueToSituacaoTributariaPISAliq(situacaoTribPIS));
                    pisAliq.setValorBC(Util.StringToDouble(grp_0_1_ValorBCPIS, Util.ST_FMT_DOIS_DECIMAIS));
                    pisAliq.setPercentualAliq(Util.StringToDouble(grp_0_1_PercentualAliqPIS, Util.ST_FMT_DOIS_DECIMAIS));
                    pisAliq.setValor(Util.StringToDouble(grp_0_1_ValorPIS, Util.ST_FMT_DOIS_DECIMAIS));

                    pis = pisAliq;
                }
                //Tag 2
                if (situacaoTribPIS.equals("2")) {
                    PisQtde pisQtde = new PisQtde();
                    // The quantity group always receives ST_03, whatever the input, because code
                    // "2" maps to that single variant.
                    pisQtde.setSituacaotributaria(SituacaoTributariaPISQtde.ST_03);
                    pisQtde.setQuantidadeVendida(Util.StringToDouble(grp_2_QuantidadeVendidaPIS, Util.ST_FMT_DOIS_DECIMAIS));
                    pisQtde.setAliquota(Util.StringToDouble(grp_2_AliquotaPIS, Util.ST_FMT_QUATRO_DECIMAIS));
                    pisQtde.setValor(Util.StringToDouble(grp_2_ValorPIS, Util.ST_FMT_DOIS_DECIMAIS));

                    pis = pisQtde;
                }
                //Tag 8 e 9
                if (situacaoTribPIS.equals("9")) {
                    PisOutros pisOutros = new PisOutros();
                    // For the other group, the actual situation comes from its own field. Only the
                    // listed two-digit values are mapped, and any other value leaves the situation
                    // unset on the object.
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
                item.setPis(pis);

                String cM014_VL_BC_PIS_ST = scanner.next();
                String cM014_VL_PALIQ_PIS_ST = scanner.next();
                String cM014_VL_QTD_PIS_ST = scanner.next();
                String cM014_VL_RALIQ_PIS_ST = scanner.next();
                String cM014_VL_PIS_ST = scanner.next();
                String cM014_COMPOE_TOTAL_PISST = scanner.next();

                // PIS ST is built only when its amount field is filled.
                if (!cM014_VL_PIS_ST.equals("")) {
                    Pisst pisSt = new Pisst();

                    pisSt.setValorBCST(Util.StringToDouble(cM014_VL_BC_PIS_ST, Util.ST_FMT_DOIS_DECIMAIS));
                    pisSt.setValorPercentualAliqST(Util.StringToDouble(cM014_VL_PALIQ_PIS_ST, Util.ST_FMT_DOIS_DECIMAIS));
                    pisSt.setQuantidadeST(Util.StringToDouble(cM014_VL_QTD_PIS_ST, Util.ST_FMT_QUATRO_DECIMAIS));
                    pisSt.setValorReaisAliquotaST(Util.StringToDouble(cM014_VL_RALIQ_PIS_ST, Util.ST_FMT_QUATRO_DECIMAIS));
                    pisSt.setValorST(Util.StringToDouble(cM014_VL_PIS_ST, Util.ST_FMT_DOIS_DECIMAIS));

                    // Composes-total accepts only "1" and "0". Any other non-empty value leaves
                    // the property unset, as an empty value does.
                    if (cM014_COMPOE_TOTAL_PISST != null && !cM014_COMPOE_TOTAL_PISST.isEmpty()) {
                        if (cM014_COMPOE_TOTAL_PISST.equals("1")) {
                            pisSt.setCompoeTotal(ItemCompoeTotal.COMPOE_TOTAL);
                        } else if (cM014_COMPOE_TOTAL_PISST.equals("0")) {
                            pisSt.setCompoeTotal(ItemCompoeTotal.NAO_COMPOE_TOTAL);
                        }
                    }

                    item.setPisst(pisSt);
                }

                // COFINS follows the same code layout as PIS, with "0"/"1" for rate, "2" for
                // quantity, "9" for other and "3" to "8" for non-taxed. Unmatched codes leave
                // cofins null.
                String situacaoTribCOFINS = scanner.next();

                // Tag 0 e 1
                Cofins cofins = null;
                String grp_0_1_ValorBCCOFINS = scanner.next();
                String grp_0_1_PercentualAliqCOFINS = scanner.next();
                String grp_0_1_ValorCOFINS = scanner.next();
                // Tag 2
                String grp_2_QuantidadeVendidaCOFINS = scanner.next();
                String grp_2_PercentualAliqCOFINS = scanner.next();
                String grp_2_ValorAliqCOFINS = scanner.next();
                // Tag 8 e 9
                String grp_8_situacaoTribCFOutros = scanner.next();
                String grp_8_ValorBCCOFINS = scanner.next();
                String grp_8_PercentualAliqCOFINS = scanner.next();
                String grp_8_ValorCOFINS = scanner.next();
                String grp_8_QuantidadeVendidaCOFINS = scanner.next();
                String grp_8_ValorAliqCOFINS = scanner.next();

                if (situacaoTribCOFINS.equals("0") || situacaoTribCOFINS.equals("1")) {
                    CofinsAliq cofinsAliq = new CofinsAliq();
                    cofinsAliq.setValorBC(Util.StringToDouble(grp_0_1_ValorBCCOFINS, Util.ST_FMT_DOIS_DECIMAIS));
                    cofinsAliq.setPercentualAliq(Util.StringToDouble(grp_0_1_PercentualAliqCOFINS, Util.ST_FMT_DOIS_DECIMAIS));
                    cofinsAliq.setValor(Util.StringToDouble(grp_0_1_ValorCOFINS, Util.ST_FMT_DOIS_DECIMAIS));
                    cofinsAliq.setSituacaoTributaria(Util.valueToSituacaoTributariaCFAliq(situacaoTribCOFINS));
                    cofins = cofinsAliq;
                }
                //Tag 2
                if (situacaoTribCOFINS.equals("2")) {
                    CofinsQtde cofinsQtde = new CofinsQtde();
                    cofinsQtde.setQuantidadeVendida(Util.StringToDouble(grp_2_QuantidadeVendidaCOFINS, Util.ST_FMT_QUATRO_DECIMAIS));
                    cofinsQtde.setValorAliq(Util.StringToDouble(grp_2_PercentualAliqCOFINS, Util.ST_FMT_QUATRO_DECIMAIS));
                    cofinsQtde.setValor(Util.StringToDouble(grp_2_ValorAliqCOFINS, Util.ST_FMT_DOIS_DECIMAIS));
                    // Code "2" always maps to ST_03 for COFINS quantity.
                    cofinsQtde.setSituacaoTributaria(SituacaoTributariaCFQtde.ST_03);
                    cofins = cofinsQtde;
                }

                // Tag 8 e 9
                if (situacaoTribCOFINS.equals("9")) {
                    CofinsOutros cofinsOutros = new CofinsOutros();
                    // The situation comes from the group's own field. Values outside the list
                    // leave it unset.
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

                String cM014_VL_BC_CF_ST = scanner.next();
                String cM014_VL_PALIQ_CF_ST = scanner.next();
                String cM014_VL_QTD_CF_ST = scanner.next();
                String cM014_VL_ALIQ_CF_ST = scanner.next();
                String cM014_VL_CF_ST = scanner.next();
                String cM014_COMPOE_TOTAL_COFINSST = scanner.next();

                // COFINS ST is built only when its amount field is filled. Composes-total follows
                // the same "1"/"0" rule as PIS ST.
                if (!cM014_VL_CF_ST.equals("")) {
                    Cofinsst cofinsSt = new Cofinsst();

                    cofinsSt.setValorBCST(Util.StringToDouble(cM014_VL_BC_CF_ST, Util.ST_FMT_DOIS_DECIMAIS));
                    cofinsSt.setValorPercentualAliquotaST(Util.StringToDouble(cM014_VL_PALIQ_CF_ST, Util.ST_FMT_DOIS_DECIMAIS));
                    cofinsSt.setValorQuantidadeST(Util.StringToDouble(cM014_VL_QTD_CF_ST, Util.ST_FMT_QUATRO_DECIMAIS));
                    cofinsSt.setValorAliquotaST(Util.StringToDouble(cM014_VL_ALIQ_CF_ST, Util.ST_FMT_DOIS_DECIMAIS));
                    cofinsSt.setValorST(Util.StringToDouble(cM014_VL_CF_ST, Util.ST_FMT_DOIS_DECIMAIS));

                    if (cM014_COMPOE_TOTAL_COFINSST != null && !cM014_COMPOE_TOTAL_COFINSST.isEmpty()) {
                        if (cM014_COMPOE_TOTAL_COFINSST.equals("1")) {
                            cofinsSt.setCompoeTotal(ItemCompoeTotal.COMPOE_TOTAL);
                        } else if (cM014_COMPOE_TOTAL_COFINSST.equals("0")) {
                            cofinsSt.setCompoeTotal(ItemCompoeTotal.NAO_COMPOE_TOTAL);
                        }
                    }

                    item.setCofinsst(cofinsSt);
                }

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

                // ISSQN is created only when the ISS amount is filled. All sixteen fields are read
                // beforehand regardless, to keep positions aligned.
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
                    // The optional text codes are copied only when non-empty, so absent values
                    // stay null instead of being stored as empty strings.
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

                // Unlike the other presence checks, the partilha amount is trimmed before the
                // empty test, so a field of blanks counts as absent. When filled, the object
                // replaces the ICMS set earlier.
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

                    item.setIcms(icmsPartilha);
                }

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

                // The destination-state group is keyed on its base field, trimmed, and is attached
                // to its own property without touching the ICMS.
                if (! (valorBaseCalculo == null || valorBaseCalculo.trim().isEmpty()) ) {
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

                // Retained ICMS ST is keyed on the retained amount. When present, it replaces
                // whatever ICMS the item holds at this point.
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

                // The Simples Nacional code also uses layout indexes. "0" builds Icmssn101; "1",
                // "2", "6" and "7" build 102, 103, 300 and 400; "3" builds 201; "4" and "5" build
                // 202 and 203; "8" builds 500; "9" builds 900.
                String grpM014_DM_TRIB_ICMS_SN = scanner.next();

                // Tag 0
                String grp0M014_DM_ORIG_ICMS_SN = scanner.next();
                String grp0M014_VL_ALIQ_CRED_SN = scanner.next();
                String grp0M014_VL_CRED_SN = scanner.next();

                // Tag 2,3,6,7
                String grp2367M014_DM_ORIG_ICMS_SN = scanner.next();

                // Tag 3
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

                // Tag 4,5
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

                // Tag 8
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

                // Tag 9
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

                // An empty code skips the group entirely. A non-empty code overrides any ICMS set
                // above, including partilha or retained ST. An unmatched code sets the ICMS to
                // null.
                if (!grpM014_DM_TRIB_ICMS_SN.equals("")) {
                    Icmssn icmssn = null;

                    //Tag0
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

                    // Tag 3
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

                    // Tag 4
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

                    // Tag 5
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

                    // Tag 8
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

                    // Tag 9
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

                String texto_obs = scanner.next();
                // Only the note is trimmed. The FCI number is stored exactly as read.
                item.setObservacao(texto_obs.trim());
                item.setValorAproximadoTributo(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                item.setnFCI(scanner.next());

                String percentualDevolvido = scanner.next();
                String valorIPIDevolvido = scanner.next();

                // Return data is attached only when the returned percentage is filled. The IPI
                // value alone does not create it.
                if (! (percentualDevolvido == null || percentualDevolvido.isEmpty()) ) {
                    item.setInfoDevolucao(new Devolucao());
                    item.getInfoDevolucao().setPercentualMercadoria(Util.StringToDouble(percentualDevolvido, Util.ST_FMT_DOIS_DECIMAIS));
                    item.getInfoDevolucao().setValorIPI(Util.StringToDouble(valorIPIDevolvido, Util.ST_FMT_DOIS_DECIMAIS));
                }
            }

            // obj must already hold an NF with an item list, since this line dereferences it
            // directly.
            obj.getItens().add(item);
            scanner.close();
        } catch (ParseException | NumberFormatException ex) {
            // NumberFormatException from the numeric conversions is wrapped together with
            // ParseException, and the cause message is appended directly after the fixed text.
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 14." + ex.getMessage());
        }
    }

}
