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

public class ParseTXTEnvioNFEv405 extends ParseTXTEnvioNFEFactory {

    protected NF obj = null;

    /**
     * Parses one item line (identifier 014) into an Item and appends it to obj's item list. obj
     * must already be set, or the final add throws NullPointerException. Fields are read strictly
     * by position. Every scan.next() below consumes exactly one column, so adding, removing or
     * reordering a read shifts every later field. If the layout changes, TXT_CAMPOS must change
     * with it.
     */
    protected void item(final String pAinda) throws ParseException {
        try {
            // This is the number of data columns expected after the line identifier. The line is
            // rejected before any field is read unless the delimiter count minus one equals this
            // value.
            final Integer TXT_CAMPOS = 330;
            Scanner scan = new Scanner(pAinda);
            //configura o delimitador
            scan.useDelimiter("\\|");
            // The count comes from the raw line, so a line with 331 pipes gives 330 and passes.
            // Any other count throws a ParseException naming both numbers.
            Integer TEMP_CAMPOS = GetQtdDelimiter(pAinda, "|") - 1;
            if (!TEMP_CAMPOS.equals(TXT_CAMPOS)) {
                throw new ParseException("A linha 014 possui: " +
                        TEMP_CAMPOS.toString() + " campos, mas é esperado " +
                        TXT_CAMPOS.toString() + " campos.");
            }
            Item i1 = new Item();
            // A valid line is consumed by a single pass of this body, and only one Item is created
            // and added after the loop. The loop ends once the scanner has no more tokens.
            while (scan.hasNext()) {
                //Le o identificador de linha
                scan.next();
                // The Scanner uses a pipe delimiter, so two adjacent pipes yield an empty token
                // rather than being skipped. That is why the presence checks further down compare
                // against "". The identifier, item number and product fields are trimmed before
                // conversion, but the numeric money fields below are passed to Util untrimmed.
                i1.setNrItem(Util.StringToInteger(scan.next().trim()));
                i1.setCodigoProduto(retiraCaracteres2(scan.next().trim()));
                i1.setEan(scan.next().trim());
                i1.setCodigoBarras(scan.next().trim());
                i1.setNomeProduto(scan.next().trim());
                i1.setNcm(scan.next().trim());
                i1.setCest(scan.next().trim());
                i1.setProducaoEscala(Util.valueToProducaoEscala(scan.next().trim()));
                i1.setCnpjProducaoEscala(scan.next().trim());
                i1.setCodigoBeneficioFiscal(scan.next().trim());
                i1.setExTIPI(scan.next().trim());
                i1.setGenero(scan.next().trim());
                i1.setCfop(Util.StringToShort(scan.next().trim()));
                i1.setUnidadeComercial(scan.next().trim());
                // Precision is given per field: quantities use four decimals, unit values use ten,
                // and totals use two.
                i1.setQuantidadeComercial(Util.StringToDouble(scan.next(), Util.ST_FMT_QUATRO_DECIMAIS));
                i1.setValorUnitario(Util.StringToDouble(scan.next(), Util.ST_FMT_DEZ_DECIMAIS));
                i1.setValorProduto(Util.StringToDouble(scan.next(), Util.ST_FMT_DOIS_DECIMAIS));
                i1.setEanTrib(scan.next().trim());
                i1.setCodigoBarrasTrib(scan.next().trim());
                i1.setUnidadeTributavel(scan.next().trim());
                i1.setQuantidadeTributavel(Util.StringToDouble(scan.next(), Util.ST_FMT_QUATRO_DECIMAIS));
                i1.setValorUnitarioTributacao(Util.StringToDouble(scan.next(), Util.ST_FMT_DEZ_DECIMAIS));
                i1.setValorFrete(Util.StringToDouble(scan.next(), Util.ST_FMT_DOIS_DECIMAIS));
                i1.setValorSeguro(Util.StringToDouble(scan.next(), Util.ST_FMT_DOIS_DECIMAIS));
                i1.setValorDesconto(Util.StringToDouble(scan.next(), Util.ST_FMT_DOIS_DECIMAIS));
                i1.setValorOutros(Util.StringToDouble(scan.next(), Util.ST_FMT_DOIS_DECIMAIS));
                i1.setItemCompoeTotal(Util.valueToCompoeTotal(scan.next().trim()));
                i1.setNrPedidoCompra(scan.next().trim());
                i1.setNrItemPedidoCompra(scan.next().trim());
                //Informação para criação do OBJ referente a situação tributária (cst)
                String M014_SITUACAO_TRIB_ICMS = scan.next();
                Icms g1 = null;
                //Grupo: 0
                String M014_DM_ORIG_ICMS_T00 = scan.next();
                String M014_DM_MOD_BC_ICMS_T00 = scan.next();
                String M014_VL_BC_ICMS_T00 = scan.next();
                String M014_VL_ALIQ_ICMS_T00 = scan.next();
                String M014_VL_ICMS_T00 = scan.next();
                String M014_VL_PERC_FCP_T00 = scan.next();
                String M014_VL_FCP_T00 = scan.next();
                //Grupo: 1
                String M014_DM_ORIG_ICMS_T10 = scan.next();
                String M014_DM_MOD_BC_ICMS_T10 = scan.next();
                String M014_VL_BC_ICMS_T10 = scan.next();
                String M014_VL_ALIQ_ICMS_T10 = scan.next();
                String M014_VL_ICMS_T10 = scan.next();
                String M014_VL_BC_FCP_T10 = scan.next();
                String M014_VL_PERC_FCP_T10 = scan.next();
                String M014_VL_FCP_T10 = scan.next();
                String M014_DM_MOD_BCST_ICMS_T10 = scan.next();
                String M014_VL_PERC_MARG_ICMS_T10 = scan.next();
                String M014_VL_PERC_REDUC_ICMS_ST_T10 = scan.next();
                String M014_VL_BC_ST_ICMS_T10 = scan.next();
                String M014_VL_ALIQ_ST_ICMS_T10 = scan.next();
                String M014_VL_ICMS_ST_T10 = scan.next();
                String M014_VL_BC_FCP_ST_T10 = scan.next();
                String M014_VL_PERC_FCP_ST_T10 = scan.next();
                String M014_VL_FCP_ST_T10 = scan.next();
                String M014_VL_DESON_ICMSST_T10 = scan.next();
                String M014_DM_MOD_DESON_ICMSST_T10 = scan.next();
                //Grupo: 2
                String M014_DM_ORIG_ICMS_T20 = scan.next();
                String M014_DM_MOD_BC_ICMS_T20 = scan.next();
                String M014_VL_BC_ICMS_T20 = scan.next();
                String M014_VL_ALIQ_ICMS_T20 = scan.next();
                String M014_VL_ICMS_T20 = scan.next();
                String M014_VL_BC_FCP_T20 = scan.next();
                String M014_VL_PERC_FCP_T20 = scan.next();
                String M014_VL_FCP_T20 = scan.next();
                String M014_VL_PERC_RED_BC_ICMS_T20 = scan.next();
                String M014_VL_DESON_ICMS_T20 = scan.next();
                String M014_DM_MOD_DESON_ICMS_T20 = scan.next();
                String M014_DM_IND_DEDUZIR_DESONERACAO_T20 = scan.next();
                //Grupo: 3
                String M014_DM_ORIG_ICMS_T30 = scan.next();
                String M014_DM_MOD_BCST_ICMS_T30 = scan.next();
                String M014_VL_PERC_MARG_ICMS_T30 = scan.next();
                String M014_VL_PERC_REDUC_ICMS_ST_T30 = scan.next();
                String M014_VL_BC_ST_ICMS_T30 = scan.next();
                String M014_VL_ALIQ_ST_ICMS_T30 = scan.next();
                String M014_VL_ICMS_ST_T30 = scan.next();
                String M014_VL_BC_FCP_ST_T30 = scan.next();
                String M014_VL_PERC_FCP_ST_T30 = scan.next();
                String M014_VL_FCP_ST_T30 = scan.next();
                String M014_VL_DESON_ICMS_T30 = scan.next();
                String M014_DM_MOD_DESON_ICMS_T30 = scan.next();
                String M014_DM_IND_DEDUZIR_DESONERACAO_T30 = scan.next();
                //Grupo: 4,5,6
                String M014_DM_ORIG_ICMS_T405060 = scan.next();
                String M014_VL_DESON_ICMS_DESON_T405060 = scan.next();
                String M014_DM_MOD_DESON_ICMS_DESON_T405060 = scan.next();
                String M014_DM_IND_DEDUZIR_DESONERACAO_T405060 = scan.next();
                //Grupo: 7
                String M014_DM_ORIG_ICMS_T70 = scan.next();
                String M014_DM_MOD_BC_ICMS_T70 = scan.next();
                String M014_VL_BC_ICMS_T70 = scan.next();
                String M014_VL_ALIQ_ICMS_T70 = scan.next();
                String M014_VL_ICMS_T70 = scan.next();
                String M014_VL_PERC_RED_BC_ICMS_T70 = scan.next();
                String M014_CD_BENEF_FISCAL_T70 = scan.next();
                String M014_VL_BC_ICMS_OP_T70 = scan.next();
                String M014_VL_PERC_ICMS_DIF_T70 = scan.next();
                String M014_VL_ICMS_DIF_T70 = scan.next();
                String M014_VL_BC_FCP_T70 = scan.next();
                String M014_VL_PERC_FCP_T70 = scan.next();
                String M014_VL_FCP_T70 = scan.next();
                String M014_VL_PERC_ICMS_FCP_DIF_T70 = scan.next();
                String M014_VL_FCP_DIF_T70 = scan.next();
                String M014_VL_EFET_ICMS_FCP_T70 = scan.next();
                //Grupo: 8
                String M014_DM_ORIG_ICMS_T80 = scan.next();
                String M014_VL_BC_ST_ICMS_RET_T80 = scan.next();
                String M014_VL_ICMS_ST_RET_T80 = scan.next();
                String M014_VL_P_ALIQ_CONSUMIDOR_T80 = scan.next();
                String M014_VL_ICMS_SUBSTITUTO_T80 = scan.next();
                String M014_VL_BC_FCP_ST_RET_T80 = scan.next();
                String M014_VL_PERC_FCP_ST_RET_T80 = scan.next();
                String M014_VL_FCP_ST_RET_T80 = scan.next();
                String M014_VL_PERC_RED_BC_EFET_T80 = scan.next();
                String M014_VL_BC_ST_EFET_T80 = scan.next();
                String M014_VL_PALIQ_EFET_T80 = scan.next();
                String M014_VL_EFET_ICMS_T80 = scan.next();
                //Grupo: 9
                String M014_DM_ORIG_ICMS_T90 = scan.next();
                String M014_DM_MOD_BC_ICMS_T90 = scan.next();
                String M014_VL_BC_ICMS_T90 = scan.next();
                String M014_VL_ALIQ_ICMS_T90 = scan.next();
                String M014_VL_ICMS_T90 = scan.next();
                String M014_VL_BC_FCP_T90 = scan.next();
                String M014_VL_PERC_FCP_T90 = scan.next();
                String M014_VL_FCP_T90 = scan.next();
                String M014_VL_PERC_RED_BC_ICMS_T90 = scan.next();
                String M014_DM_MOD_BC_ICMSST_T90 = scan.next();
                String M014_VL_PERC_MARG_ICMS_T90 = scan.next();
                String M014_VL_PERC_RED_BC_ICMS_ST_T90 = scan.next();
                String M014_VL_BC_ST_ICMS_T90 = scan.next();
                String M014_VL_ALIQ_ST_ICMS_T90 = scan.next();
                String M014_VL_ICMS_ST_T90 = scan.next();
                String M014_VL_BC_FCP_ST_T90 = scan.next();
                String M014_VL_PERC_FCP_ST_T90 = scan.next();
                String M014_VL_FCP_ST_T90 = scan.next();
                String M014_VL_DESC_ICMS_T90 = scan.next();
                String M014_DM_MOD_DESC_ICMS_T90 = scan.next();
                String M014_DM_IND_DEDUZIR_DESONERACAO_T90 = scan.next();
                String M014_VL_DESON_ICMS_ST_T90 = scan.next();
                String M014_DM_MOD_DESON_ICMS_ST_T90 = scan.next();
                //Grupo: 10
                String M014_DM_ORIG_ICMS_T900 = scan.next();
                String M014_DM_MOD_BC_ICMS_T900 = scan.next();
                String M014_VL_BC_ICMS_T900 = scan.next();
                String M014_VL_ALIQ_ICMS_T900 = scan.next();
                String M014_VL_ICMS_T900 = scan.next();
                String M014_VL_BC_FCP_T900 = scan.next();
                String M014_VL_PERC_FCP_T900 = scan.next();
                String M014_VL_FCP_T900 = scan.next();
                String M014_VL_PERC_RED_BC_ICMS_T900 = scan.next();
                String M014_DM_MOD_BC_ICMSST_T900 = scan.next();
                String M014_VL_PERC_MARG_ICMS_T900 = scan.next();
                String M014_VL_PERC_RED_BC_ICMS_ST_T900 = scan.next();
                String M014_VL_BC_ST_ICMS_T900 = scan.next();
                String M014_VL_ALIQ_ST_ICMS_T900 = scan.next();
                String M014_VL_ICMS_ST_T900 = scan.next();
                String M014_VL_BC_FCP_ST_T900 = scan.next();
                String M014_VL_PERC_FCP_ST_T900 = scan.next();
                String M014_VL_FCP_ST_T900 = scan.next();
                String M014_VL_DESC_ICMS_T900 = scan.next();
                String M014_DM_MOD_DESC_ICMS_T900 = scan.next();
                String M014_DM_IND_DEDUZIR_DESONERACAO_T900 = scan.next();
                String M014_VL_DESON_ICMS_ST_T900 = scan.next();
                String M014_DM_MOD_DESON_ICMS_ST_T900 = scan.next();

                // The conditions are exclusive string equalities on one value, so at most one
                // block assigns g1.
                if (M014_SITUACAO_TRIB_ICMS.equals("0")) {
                    Icmsn00 grp0 = new Icmsn00();
                    grp0.setOrigemMercadoria(Util.valueToOrigemMercadoria(M014_DM_ORIG_ICMS_T00));
                    grp0.setModalidadeBC(Util.valueToModalidadeBCICMS(M014_DM_MOD_BC_ICMS_T00));
                    grp0.setBaseCalculo(Util.StringToDouble(M014_VL_BC_ICMS_T00, Util.ST_FMT_DOIS_DECIMAIS));
                    grp0.setAliquota(Util.StringToDouble(M014_VL_ALIQ_ICMS_T00, Util.ST_FMT_DOIS_DECIMAIS));
                    grp0.setValor(Util.StringToDouble(M014_VL_ICMS_T00, Util.ST_FMT_DOIS_DECIMAIS));
                    // FCP percentages use four decimals, while base, rate and value use two.
                    grp0.setPercentualFCP(Util.StringToDouble(M014_VL_PERC_FCP_T00, Util.ST_FMT_QUATRO_DECIMAIS));
                    grp0.setValorFCP(Util.StringToDouble(M014_VL_FCP_T00, Util.ST_FMT_DOIS_DECIMAIS));
                    g1 = grp0;
                }

                if (M014_SITUACAO_TRIB_ICMS.equals("1")) {
                    Icmsn10 grp1 = new Icmsn10();
                    grp1.setOrigemMercadoria(Util.valueToOrigemMercadoria(M014_DM_ORIG_ICMS_T10));
                    grp1.setModalidadeBC(Util.valueToModalidadeBCICMS(M014_DM_MOD_BC_ICMS_T10));
                    grp1.setBaseCalculo(Util.StringToDouble(M014_VL_BC_ICMS_T10, Util.ST_FMT_DOIS_DECIMAIS));
                    grp1.setAliquota(Util.StringToDouble(M014_VL_ALIQ_ICMS_T10, Util.ST_FMT_DOIS_DECIMAIS));
                    grp1.setValor(Util.StringToDouble(M014_VL_ICMS_T10, Util.ST_FMT_DOIS_DECIMAIS));
                    grp1.setValorBaseFCP(Util.StringToDouble(M014_VL_BC_FCP_T10, Util.ST_FMT_DOIS_DECIMAIS));
                    grp1.setPercentualFCP(Util.StringToDouble(M014_VL_PERC_FCP_T10, Util.ST_FMT_QUATRO_DECIMAIS));
                    grp1.setValorFCP(Util.StringToDouble(M014_VL_FCP_T10, Util.ST_FMT_DOIS_DECIMAIS));
                    grp1.setModalidadeBCST(Util.valueToModalidadeBCICMSST(M014_DM_MOD_BCST_ICMS_T10));
                    grp1.setPercentualMargem(Util.StringToDouble(M014_VL_PERC_MARG_ICMS_T10, Util.ST_FMT_DOIS_DECIMAIS));
                    grp1.setPercentualReducaoBCST(Util.StringToDouble(M014_VL_PERC_REDUC_ICMS_ST_T10, Util.ST_FMT_DOIS_DECIMAIS));
                    grp1.setValorBCST(Util.StringToDouble(M014_VL_BC_ST_ICMS_T10, Util.ST_FMT_DOIS_DECIMAIS));
                    grp1.setAliquotaST(Util.StringToDouble(M014_VL_ALIQ_ST_ICMS_T10, Util.ST_FMT_DOIS_DECIMAIS));
                    grp1.setValorST(Util.StringToDouble(M014_VL_ICMS_ST_T10, Util.ST_FMT_DOIS_DECIMAIS));
                    grp1.setValorBaseFCPST(Util.StringToDouble(M014_VL_BC_FCP_ST_T10, Util.ST_FMT_DOIS_DECIMAIS));
                    grp1.setPercentualFCPST(Util.StringToDouble(M014_VL_PERC_FCP_ST_T10, Util.ST_FMT_QUATRO_DECIMAIS));
                    grp1.setValorFCPST(Util.StringToDouble(M014_VL_FCP_ST_T10, Util.ST_FMT_DOIS_DECIMAIS));
                    grp1.setValorSTDesonerado(Util.StringToDouble(M014_VL_DESON_ICMSST_T10, Util.ST_FMT_DOIS_DECIMAIS));
                    grp1.setMotivoDesoneracaoST(Util.valueToMotivoDesoneracao(M014_DM_MOD_DESON_ICMSST_T10));
                    g1 = grp1;
                }

                if (M014_SITUACAO_TRIB_ICMS.equals("2")) {
                    Icmsn20 grp2 = new Icmsn20();
                    grp2.setOrigemMercadoria(Util.valueToOrigemMercadoria(M014_DM_ORIG_ICMS_T20));
                    grp2.setModalidadeBC(Util.valueToModalidadeBCICMS(M014_DM_MOD_BC_ICMS_T20));
                    grp2.setBaseCalculo(Util.StringToDouble(M014_VL_BC_ICMS_T20, Util.ST_FMT_DOIS_DECIMAIS));
                    grp2.setAliquota(Util.StringToDouble(M014_VL_ALIQ_ICMS_T20, Util.ST_FMT_DOIS_DECIMAIS));
                    grp2.setValor(Util.StringToDouble(M014_VL_ICMS_T20, Util.ST_FMT_DOIS_DECIMAIS));
                    grp2.setValorBaseFCP(Util.StringToDouble(M014_VL_BC_FCP_T20, Util.ST_FMT_DOIS_DECIMAIS));
                    grp2.setPercentualFCP(Util.StringToDouble(M014_VL_PERC_FCP_T20, Util.ST_FMT_QUATRO_DECIMAIS));
                    grp2.setValorFCP(Util.StringToDouble(M014_VL_FCP_T20, Util.ST_FMT_DOIS_DECIMAIS));
                    grp2.setPercentualReducaoBC(Util.StringToDouble(M014_VL_PERC_RED_BC_ICMS_T20, Util.ST_FMT_DOIS_DECIMAIS));
                    grp2.setValorICMSDesonerado(Util.StringToDouble(M014_VL_DESON_ICMS_T20, Util.ST_FMT_DOIS_DECIMAIS));
                    grp2.setMotivoDesoneracao(Util.valueToMotivoDesoneracao(M014_DM_MOD_DESON_ICMS_T20));
                    grp2.setDeduzDesoneracao(Util.valueToEscolhaSN(M014_DM_IND_DEDUZIR_DESONERACAO_T20));
                    g1 = grp2;
                }

                if (M014_SITUACAO_TRIB_ICMS.equals("3")) {
                    Icmsn30 grp3 = new Icmsn30();
                    grp3.setOrigemMercadoria(Util.valueToOrigemMercadoria(M014_DM_ORIG_ICMS_T30));
                    grp3.setModalidadeBCST(Util.valueToModalidadeBCICMSST(M014_DM_MOD_BCST_ICMS_T30));
                    grp3.setPercentualMargemST(Util.StringToDouble(M014_VL_PERC_MARG_ICMS_T30, Util.ST_FMT_DOIS_DECIMAIS));
                    grp3.setPercentualReducaoBCST(Util.StringToDouble(M014_VL_PERC_REDUC_ICMS_ST_T30, Util.ST_FMT_DOIS_DECIMAIS));
                    grp3.setValorBCST(Util.StringToDouble(M014_VL_BC_ST_ICMS_T30, Util.ST_FMT_DOIS_DECIMAIS));
                    grp3.setAliquotaST(Util.StringToDouble(M014_VL_ALIQ_ST_ICMS_T30, Util.ST_FMT_DOIS_DECIMAIS));
                    grp3.setValorST(Util.StringToDouble(M014_VL_ICMS_ST_T30, Util.ST_FMT_DOIS_DECIMAIS));
                    grp3.setValorBaseFCPST(Util.StringToDouble(M014_VL_BC_FCP_ST_T30, Util.ST_FMT_DOIS_DECIMAIS));
                    grp3.setPercentualFCPST(Util.StringToDouble(M014_VL_PERC_FCP_ST_T30, Util.ST_FMT_QUATRO_DECIMAIS));
                    grp3.setValorFCPST(Util.StringToDouble(M014_VL_FCP_ST_T30, Util.ST_FMT_DOIS_DECIMAIS));
                    grp3.setValorICMSDesonerado(Util.StringToDouble(M014_VL_DESON_ICMS_T30, Util.ST_FMT_DOIS_DECIMAIS));
                    grp3.setMotivoDesoneracao(Util.valueToMotivoDesoneracao(M014_DM_MOD_DESON_ICMS_T30));
                    grp3.setDeduzDesoneracao(Util.valueToEscolhaSN(M014_DM_IND_DEDUZIR_DESONERACAO_T30));
                    g1 = grp3;
                }

                // The outer check only groups the three selectors; each inner check builds its own
                // class from the same shared columns.
                if ((M014_SITUACAO_TRIB_ICMS.equals("4")) || (M014_SITUACAO_TRIB_ICMS.equals("5")) || (M014_SITUACAO_TRIB_ICMS.equals("6"))) {
                    if (M014_SITUACAO_TRIB_ICMS.equals("4")) {
                        Icmsn40 grp40506 = new Icmsn40();
                        grp40506.setOrigemMercadoria(Util.valueToOrigemMercadoria(M014_DM_ORIG_ICMS_T405060));
                        // For these groups the value column holds the exempted ICMS amount, which
                        // is stored through setValor.
                        grp40506.setValor(Util.StringToDouble(M014_VL_DESON_ICMS_DESON_T405060, Util.ST_FMT_DOIS_DECIMAIS));
                        grp40506.setMotivoDesoneracao(Util.valueToMotivoDesoneracao(M014_DM_MOD_DESON_ICMS_DESON_T405060));
                        grp40506.setDeduzDesoneracao(Util.valueToEscolhaSN(M014_DM_IND_DEDUZIR_DESONERACAO_T405060));
                        g1 = grp40506;
                    }
                    if (M014_SITUACAO_TRIB_ICMS.equals("5")) {
                        Icmsn41 grp41 = new Icmsn41();
                        grp41.setOrigemMercadoria(Util.valueToOrigemMercadoria(M014_DM_ORIG_ICMS_T405060));
                        grp41.setValor(Util.StringToDouble(M014_VL_DESON_ICMS_DESON_T405060, Util.ST_FMT_DOIS_DECIMAIS));
                        grp41.setMotivoDesoneracao(Util.valueToMotivoDesoneracao(M014_DM_MOD_DESON_ICMS_DESON_T405060));
                        grp41.setDeduzDesoneracao(Util.valueToEscolhaSN(M014_DM_IND_DEDUZIR_DESONERACAO_T405060));
                        g1 = grp41;
                    }
                    if (M014_SITUACAO_TRIB_ICMS.equals("6")) {
                        Icmsn50 grp50 = new Icmsn50();
                        grp50.setOrigemMercadoria(Util.valueToOrigemMercadoria(M014_DM_ORIG_ICMS_T405060));
                        grp50.setValor(Util.StringToDouble(M014_VL_DESON_ICMS_DESON_T405060, Util.ST_FMT_DOIS_DECIMAIS));
                        grp50.setMotivoDesoneracao(Util.valueToMotivoDesoneracao(M014_DM_MOD_DESON_ICMS_DESON_T405060));
                        grp50.setDeduzDesoneracao(Util.valueToEscolhaSN(M014_DM_IND_DEDUZIR_DESONERACAO_T405060));
                        g1 = grp50;
                    }
                }

                if (M014_SITUACAO_TRIB_ICMS.equals("7")) {
                    Icmsn51 grp51 = new Icmsn51();
                    grp51.setOrigemMercadoria(Util.valueToOrigemMercadoria(M014_DM_ORIG_ICMS_T70));
                    grp51.setModalidadeBC(Util.valueToModalidadeBCICMS(M014_DM_MOD_BC_ICMS_T70));
                    grp51.setBaseCalculo(Util.StringToDouble(M014_VL_BC_ICMS_T70, Util.ST_FMT_DOIS_DECIMAIS));
                    grp51.setAliquota(Util.StringToDouble(M014_VL_ALIQ_ICMS_T70, Util.ST_FMT_DOIS_DECIMAIS));
                    grp51.setValor(Util.StringToDouble(M014_VL_ICMS_T70, Util.ST_FMT_DOIS_DECIMAIS));
                    grp51.setPercentualReducaoBC(Util.StringToDouble(M014_VL_PERC_RED_BC_ICMS_T70, Util.ST_FMT_DOIS_DECIMAIS));
                    grp51.setCodigoBeneficioFiscal(M014_CD_BENEF_FISCAL_T70);
                    grp51.setValorICMSOperacao(Util.StringToDouble(M014_VL_BC_ICMS_OP_T70, Util.ST_FMT_DOIS_DECIMAIS));
                    grp51.setPercentualDiferimento(Util.StringToDouble(M014_VL_PERC_ICMS_DIF_T70, Util.ST_FMT_DOIS_DECIMAIS));
                    grp51.setValorICMSDiferido(Util.StringToDouble(M014_VL_ICMS_DIF_T70, Util.ST_FMT_DOIS_DECIMAIS));
                    grp51.setValorBaseFCP(Util.StringToDouble(M014_VL_BC_FCP_T70, Util.ST_FMT_DOIS_DECIMAIS));
                    grp51.setPercentualFCP(Util.StringToDouble(M014_VL_PERC_FCP_T70, Util.ST_FMT_QUATRO_DECIMAIS));
                    grp51.setValorFCP(Util.StringToDouble(M014_VL_FCP_T70, Util.ST_FMT_DOIS_DECIMAIS));
                    // The percentage of deferred FCP is read with four decimals, like the other
                    // FCP percentages.
                    grp51.setPercentualDifefimentoFCP(Util.StringToDouble(M014_VL_PERC_ICMS_FCP_DIF_T70, Util.ST_FMT_QUATRO_DECIMAIS));
                    grp51.setValorFCPDiferido(Util.StringToDouble(M014_VL_FCP_DIF_T70, Util.ST_FMT_DOIS_DECIMAIS));
                    grp51.setValorEfetivoFCP(Util.StringToDouble(M014_VL_EFET_ICMS_FCP_T70, Util.ST_FMT_DOIS_DECIMAIS));
                    g1 = grp51;
                }


                if (M014_SITUACAO_TRIB_ICMS.equals("8")) {
                    Icmsn60 grp60 = new Icmsn60();
                    grp60.setOrigemMercadoria(Util.valueToOrigemMercadoria(M014_DM_ORIG_ICMS_T80));
                    grp60.setValorBCST(Util.StringToDouble(M014_VL_BC_ST_ICMS_RET_T80, Util.ST_FMT_DOIS_DECIMAIS));
                    grp60.setValorST(Util.StringToDouble(M014_VL_ICMS_ST_RET_T80, Util.ST_FMT_DOIS_DECIMAIS));
                    grp60.setAliquotaConsumidorFinalST(Util.StringToDouble(M014_VL_P_ALIQ_CONSUMIDOR_T80, Util.ST_FMT_QUATRO_DECIMAIS));
                    grp60.setValorBaseFCPSTRetido(Util.StringToDouble(M014_VL_BC_FCP_ST_RET_T80, Util.ST_FMT_DOIS_DECIMAIS));
                    grp60.setPercentualFCPSTRetido(Util.StringToDouble(M014_VL_PERC_FCP_ST_RET_T80, Util.ST_FMT_QUATRO_DECIMAIS));
                    grp60.setValorFCPSTRetido(Util.StringToDouble(M014_VL_FCP_ST_RET_T80, Util.ST_FMT_DOIS_DECIMAIS));
                    grp60.setValorIcmsSubstituto(Util.StringToDouble(M014_VL_ICMS_SUBSTITUTO_T80, Util.ST_FMT_DOIS_DECIMAIS));
                    // In this group the effective reduction and effective rate use four decimals,
                    // while the amounts use two.
                    grp60.setPercentualReducaoBCEfetiva(Util.StringToDouble(M014_VL_PERC_RED_BC_EFET_T80, Util.ST_FMT_QUATRO_DECIMAIS));
                    grp60.setValorBCSTEfetiva(Util.StringToDouble(M014_VL_BC_ST_EFET_T80, Util.ST_FMT_DOIS_DECIMAIS));
                    grp60.setAliquotaSTEfetiva(Util.StringToDouble(M014_VL_PALIQ_EFET_T80, Util.ST_FMT_QUATRO_DECIMAIS));
                    grp60.setValorICMSEfetivo(Util.StringToDouble(M014_VL_EFET_ICMS_T80, Util.ST_FMT_DOIS_DECIMAIS));
                    g1 = grp60;
                }

                if (M014_SITUACAO_TRIB_ICMS.equals("9")) {
                    Icmsn70 grp70 = new Icmsn70();
                    grp70.setOrigemMercadoria(Util.valueToOrigemMercadoria(M014_DM_ORIG_ICMS_T90));
                    grp70.setModalidadeBC(Util.valueToModalidadeBCICMS(M014_DM_MOD_BC_ICMS_T90));
                    grp70.setBaseCalculo(Util.StringToDouble(M014_VL_BC_ICMS_T90, Util.ST_FMT_DOIS_DECIMAIS));
                    grp70.setAliquota(Util.StringToDouble(M014_VL_ALIQ_ICMS_T90, Util.ST_FMT_DOIS_DECIMAIS));
                    grp70.setValor(Util.StringToDouble(M014_VL_ICMS_T90, Util.ST_FMT_DOIS_DECIMAIS));
                    grp70.setValorBaseFCP(Util.StringToDouble(M014_VL_BC_FCP_T90, Util.ST_FMT_DOIS_DECIMAIS));
                    grp70.setPercentualFCP(Util.StringToDouble(M014_VL_PERC_FCP_T90, Util.ST_FMT_QUATRO_DECIMAIS));
                    grp70.setValorFCP(Util.StringToDouble(M014_VL_FCP_T90, Util.ST_FMT_DOIS_DECIMAIS));
                    grp70.setPercentualReducaoBC(Util.StringToDouble(M014_VL_PERC_RED_BC_ICMS_T90, Util.ST_FMT_DOIS_DECIMAIS));
                    grp70.setModalidadeBCST(Util.valueToModalidadeBCICMSST(M014_DM_MOD_BC_ICMSST_T90));
                    grp70.setPercentualMargem(Util.StringToDouble(M014_VL_PERC_MARG_ICMS_T90, Util.ST_FMT_DOIS_DECIMAIS));
                    grp70.setPercentualReducaoBCST(Util.StringToDouble(M014_VL_PERC_RED_BC_ICMS_ST_T90, Util.ST_FMT_DOIS_DECIMAIS));
                    grp70.setValorBCST(Util.StringToDouble(M014_VL_BC_ST_ICMS_T90, Util.ST_FMT_DOIS_DECIMAIS));
                    grp70.setAliquotaST(Util.StringToDouble(M014_VL_ALIQ_ST_ICMS_T90, Util.ST_FMT_DOIS_DECIMAIS));
                    grp70.setValorST(Util.StringToDouble(M014_VL_ICMS_ST_T90, Util.ST_FMT_DOIS_DECIMAIS));
                    grp70.setValorBaseFCPST(Util.StringToDouble(M014_VL_BC_FCP_ST_T90, Util.ST_FMT_DOIS_DECIMAIS));
                    grp70.setPercentualFCPST(Util.StringToDouble(M014_VL_PERC_FCP_ST_T90, Util.ST_FMT_QUATRO_DECIMAIS));
                    grp70.setValorFCPST(Util.StringToDouble(M014_VL_FCP_ST_T90, Util.ST_FMT_DOIS_DECIMAIS));
                    grp70.setValorICMSDesonerado(Util.StringToDouble(M014_VL_DESC_ICMS_T90, Util.ST_FMT_DOIS_DECIMAIS));
                    grp70.setMotivoDesoneracao(Util.valueToMotivoDesoneracao(M014_DM_MOD_DESC_ICMS_T90));
                    grp70.setValorSTDesonerado(Util.StringToDouble(M014_VL_DESON_ICMS_ST_T90, Util.ST_FMT_DOIS_DECIMAIS));
                    grp70.setMotivoDesoneracaoST(Util.valueToMotivoDesoneracao(M014_DM_MOD_DESON_ICMS_ST_T90));
                    grp70.setDeduzDesoneracao(Util.valueToEscolhaSN(M014_DM_IND_DEDUZIR_DESONERACAO_T90));
                    g1 = grp70;
                }

                // Selector "10" is compared as a two-character string, so "10" with padding would
                // not match and g1 would stay null.
                if (M014_SITUACAO_TRIB_ICMS.equals("10")) {
                    Icmsn90 grp90 = new Icmsn90();
                    grp90.setOrigemMercadoria(Util.valueToOrigemMercadoria(M014_DM_ORIG_ICMS_T900));
                    grp90.setModalidadeBC(Util.valueToModalidadeBCICMS(M014_DM_MOD_BC_ICMS_T900));
                    grp90.setBaseCalculo(Util.StringToDouble(M014_VL_BC_ICMS_T900, Util.ST_FMT_DOIS_DECIMAIS));
                    grp90.setAliquota(Util.StringToDouble(M014_VL_ALIQ_ICMS_T900, Util.ST_FMT_DOIS_DECIMAIS));
                    grp90.setValor(Util.StringToDouble(M014_VL_ICMS_T900, Util.ST_FMT_DOIS_DECIMAIS));
                    grp90.setValorBaseFCP(Util.StringToDouble(M014_VL_BC_FCP_T900, Util.ST_FMT_DOIS_DECIMAIS));
                    grp90.setPercentualFCP(Util.StringToDouble(M014_VL_PERC_FCP_T900, Util.ST_FMT_QUATRO_DECIMAIS));
                    grp90.setValorFCP(Util.StringToDouble(M014_VL_FCP_T900, Util.ST_FMT_DOIS_DECIMAIS));
                    grp90.setPercentualReducaoBC(Util.StringToDouble(M014_VL_PERC_RED_BC_ICMS_T900, Util.ST_FMT_DOIS_DECIMAIS));
                    grp90.setModalidadeBCST(Util.valueToModalidadeBCICMSST(M014_DM_MOD_BC_ICMSST_T900));
                    grp90.setPercentualMargem(Util.StringToDouble(M014_VL_PERC_MARG_ICMS_T900, Util.ST_FMT_DOIS_DECIMAIS));
                    grp90.setPercentualReducaoBCST(Util.StringToDouble(M014_VL_PERC_RED_BC_ICMS_ST_T900, Util.ST_FMT_DOIS_DECIMAIS));
                    grp90.setValorBCST(Util.StringToDouble(M014_VL_BC_ST_ICMS_T900, Util.ST_FMT_DOIS_DECIMAIS));
                    grp90.setAliquotaST(Util.StringToDouble(M014_VL_ALIQ_ST_ICMS_T900, Util.ST_FMT_DOIS_DECIMAIS));
                    grp90.setValorST(Util.StringToDouble(M014_VL_ICMS_ST_T900, Util.ST_FMT_DOIS_DECIMAIS));
                    grp90.setValorBaseFCPST(Util.StringToDouble(M014_VL_BC_FCP_ST_T900, Util.ST_FMT_DOIS_DECIMAIS));
                    grp90.setPercentualFCPST(Util.StringToDouble(M014_VL_PERC_FCP_ST_T900, Util.ST_FMT_QUATRO_DECIMAIS));
                    grp90.setValorFCPST(Util.StringToDouble(M014_VL_FCP_ST_T900, Util.ST_FMT_DOIS_DECIMAIS));
                    grp90.setValorICMSDesonerado(Util.StringToDouble(M014_VL_DESC_ICMS_T900, Util.ST_FMT_DOIS_DECIMAIS));
                    grp90.setMotivoDesoneracao(Util.valueToMotivoDesoneracao(M014_DM_MOD_DESC_ICMS_T900));
                    grp90.setValorSTDesonerado(Util.StringToDouble(M014_VL_DESON_ICMS_ST_T900, Util.ST_FMT_DOIS_DECIMAIS));
                    grp90.setMotivoDesoneracaoST(Util.valueToMotivoDesoneracao(M014_DM_MOD_DESON_ICMS_ST_T900));
                    grp90.setDeduzDesoneracao(Util.valueToEscolhaSN(M014_DM_IND_DEDUZIR_DESONERACAO_T900));
                    g1 = grp90;
                }

                // This is set even when g1 is null. Later partilha, ST and Simples Nacional blocks
                // can still replace it through setIcms, and the last one present wins.
                i1.setIcms(g1);


                // The IPI columns are always read, and the group is built only when the situation
                // column is non-empty.
                String M014_NR_CNPJ_IPI = scan.next();
                String M014_CD_SELO_IPI = scan.next();
                String M014_NR_SELO_IPI = scan.next();
                String M014_CD_ENQ_IPI = scan.next();
                String M014_SITUACAO_TRIB_IPI = scan.next();
                String M014_VL_BC_IPI = scan.next();
                String M014_QTD_TOT_IPI = scan.next();
                String M014_VL_UNID_IPI = scan.next();
                String M014_VL_ALIQ_IPI = scan.next();
                String M014_VL_IPI = scan.next();


                if (!M014_SITUACAO_TRIB_IPI.equals("")) {


                    Ipi i3 = null;

                    // Situations 0, 6, 7 and 13 produce a taxed IPI group. Every other non-empty
                    // value is handed to the non-taxed mapping.
                    if ((M014_SITUACAO_TRIB_IPI.equals("0"))
                            || (M014_SITUACAO_TRIB_IPI.equals("6"))
                            || (M014_SITUACAO_TRIB_IPI.equals("7"))
                            || (M014_SITUACAO_TRIB_IPI.equals("13"))) {

                        IpiTrib i3tributado = new IpiTrib();
                        i3tributado.setSituacaoTributaria(Util.valueToSituacaoTributariaIPITrib(M014_SITUACAO_TRIB_IPI));
                        i3tributado.setValorBC(Util.StringToDouble(M014_VL_BC_IPI, Util.ST_FMT_DOIS_DECIMAIS));
                        i3tributado.setQuantidadeTotal(Util.StringToDouble(M014_QTD_TOT_IPI, Util.ST_FMT_QUATRO_DECIMAIS));
                        i3tributado.setValorUnidTributavel(Util.StringToDouble(M014_VL_UNID_IPI, Util.ST_FMT_QUATRO_DECIMAIS));
                        i3tributado.setAliquota(Util.StringToDouble(M014_VL_ALIQ_IPI, Util.ST_FMT_DOIS_DECIMAIS));
                        i3tributado.setValor(Util.StringToDouble(M014_VL_IPI, Util.ST_FMT_DOIS_DECIMAIS));
                        // When a base is given but no rate, the rate becomes 0, so a taxed group
                        // with a base never carries a null rate. A rate given without a base is
                        // left as it is.
                        if ((i3tributado.getValorBC() != null) && (i3tributado.getAliquota() == null)) {
                            i3tributado.setAliquota(Double.parseDouble("0"));
                        }

                        i3 = i3tributado;
                    } else {

                        Ipint i3nt = new Ipint();
                        i3nt.setSituacaoTributaria(Util.valueToSituacaoTributariaIPINT(M014_SITUACAO_TRIB_IPI));
                        i3 = i3nt;
                    }

                    // The producer, seal and classification columns are copied onto both the taxed
                    // and the non-taxed variants without conversion.
                    i3.setCnpjProdutor(M014_NR_CNPJ_IPI);
                    i3.setCodigoSelo(M014_CD_SELO_IPI);
                    i3.setNrSeloIpi(M014_NR_SELO_IPI);
                    i3.setCodigoEnquadramento(M014_CD_ENQ_IPI);

                    i1.setIpi(i3);
                }


                // The import tax group exists only when the import tax value column is non-empty.
                // A base or customs expense given alone is read and then dropped.
                String M014_VL_BC_IMPOSTO_IMPORT = scan.next();
                String M014_VL_DESP_ADUANEIRAS = scan.next();
                String M014_VL_IMPOSTO_IMPORT = scan.next();
                String M014_VL_IOF = scan.next();


                if (!M014_VL_IMPOSTO_IMPORT.equals("")) {
                    Ii i4 = new Ii();
                    i4.setValorBCII(Util.StringToDouble(M014_VL_BC_IMPOSTO_IMPORT, Util.ST_FMT_DOIS_DECIMAIS));
                    i4.setValorDespesasAduaneiras(Util.StringToDouble(M014_VL_DESP_ADUANEIRAS, Util.ST_FMT_DOIS_DECIMAIS));
                    i4.setValorII(Util.StringToDouble(M014_VL_IMPOSTO_IMPORT, Util.ST_FMT_DOIS_DECIMAIS));
                    i4.setValorIOF(Util.StringToDouble(M014_VL_IOF, Util.ST_FMT_DOIS_DECIMAIS));
                    i1.setIi(i4);
                }

                // This PIS selector works the same way as the ICMS one: 0 or 1 gives a rate group,
                // 2 a quantity group, 3 to 8 a non-taxed group, and 9 the "others" group. Any
                // other value, including empty, leaves the item's PIS null.
                String M014_SITUACAO_TRIB_PIS = scan.next();
                Pis g5 = null;

                String M014_VL_BC_PIS_TRIB = scan.next();
                String M014_VL_PERC_PIS_TRIB = scan.next();
                String M014_VL_PIS_TRIB = scan.next();
                String M014_VL_QTD_PIS_TRIB = scan.next();
                String M014_VL_ALIQ_PIS_TRIB = scan.next();
                String M014_VL_PIS_QTD = scan.next();
                // A second situation code is used only under selector 9, where it picks the exact
                // "others" code.
                String M014_SITUACAO_TRIB_PIS2 = scan.next();
                String M014_VL_BC_PISOUT = scan.next();
                String M014_VL_PALIQ_PISOUT = scan.next();
                String M014_VL_QTD_PISOUT = scan.next();
                String M014_VL_RALIQ_PISOUT = scan.next();
                String M014_VL_PIS_OUT = scan.next();


                if ((M014_SITUACAO_TRIB_PIS.equals("0"))
                        || (M014_SITUACAO_TRIB_PIS.equals("1"))) {
                    PisAliq gAliq = new PisAliq();
                    gAliq.setSituacaotributaria(Util.valueToSituacaoTributariaPISAliq(M014_SITUACAO_TRIB_PIS));
                    gAliq.setValorBC(Util.StringToDouble(M014_VL_BC_PIS_TRIB, Util.ST_FMT_DOIS_DECIMAIS));
                    gAliq.setPercentualAliq(Util.StringToDouble(M014_VL_PERC_PIS_TRIB, Util.ST_FMT_DOIS_DECIMAIS));
                    gAliq.setValor(Util.StringToDouble(M014_VL_PIS_TRIB, Util.ST_FMT_DOIS_DECIMAIS));
                    g5 = gAliq;
                }

                if (M014_SITUACAO_TRIB_PIS.equals("2")) {
                    PisQtde gQtd = new PisQtde();
                    // The quantity group always gets situation ST_03, and the file's own code is
                    // not consulted.
                    gQtd.setSituacaotributaria(SituacaoTributariaPISQtde.ST_03);
                    // The sold quantity here is read with two decimals, while the per-unit rate
                    // uses four.
                    gQtd.setQuantidadeVendida(Util.StringToDouble(M014_VL_QTD_PIS_TRIB, Util.ST_FMT_DOIS_DECIMAIS));
                    gQtd.setAliquota(Util.StringToDouble(M014_VL_ALIQ_PIS_TRIB, Util.ST_FMT_QUATRO_DECIMAIS));
                    gQtd.setValor(Util.StringToDouble(M014_VL_PIS_QTD, Util.ST_FMT_DOIS_DECIMAIS));
                    g5 = gQtd;
                }

                if (M014_SITUACAO_TRIB_PIS.equals("9")) {
                    PisOutros gOutros = new PisOutros();
                    // Only the listed codes are recognised. An unlisted second code leaves the
                    // situation of the "others" group unset, while its values are still filled in.
                    if (M014_SITUACAO_TRIB_PIS2.equals("49")) {
                        gOutros.setSituacaotributaria(SituacaoTributariaPISOutros.ST_49);
                    }
                    if (M014_SITUACAO_TRIB_PIS2.equals("50")) {
                        gOutros.setSituacaotributaria(SituacaoTributariaPISOutros.ST_50);
                    }
                    if (M014_SITUACAO_TRIB_PIS2.equals("51")) {
                        gOutros.setSituacaotributaria(SituacaoTributariaPISOutros.ST_51);
                    }
                    if (M014_SITUACAO_TRIB_PIS2.equals("52")) {
                        gOutros.setSituacaotributaria(SituacaoTributariaPISOutros.ST_52);
                    }
                    if (M014_SITUACAO_TRIB_PIS2.equals("53")) {
                        gOutros.setSituacaotributaria(SituacaoTributariaPISOutros.ST_53);
                    }
                    if (M014_SITUACAO_TRIB_PIS2.equals("54")) {
                        gOutros.setSituacaotributaria(SituacaoTributariaPISOutros.ST_54);
                    }
                    if (M014_SITUACAO_TRIB_PIS2.equals("55")) {
                        gOutros.setSituacaotributaria(SituacaoTributariaPISOutros.ST_55);
                    }
                    if (M014_SITUACAO_TRIB_PIS2.equals("56")) {
                        gOutros.setSituacaotributaria(SituacaoTributariaPISOutros.ST_56);
                    }
                    if (M014_SITUACAO_TRIB_PIS2.equals("60")) {
                        gOutros.setSituacaotributaria(SituacaoTributariaPISOutros.ST_60);
                    }
                    if (M014_SITUACAO_TRIB_PIS2.equals("61")) {
                        gOutros.setSituacaotributaria(SituacaoTributariaPISOutros.ST_61);
                    }
                    if (M014_SITUACAO_TRIB_PIS2.equals("62")) {
                        gOutros.setSituacaotributaria(SituacaoTributariaPISOutros.ST_62);
                    }
                    if (M014_SITUACAO_TRIB_PIS2.equals("63")) {
                        gOutros.setSituacaotributaria(SituacaoTributariaPISOutros.ST_63);
                    }
                    if (M014_SITUACAO_TRIB_PIS2.equals("64")) {
                        gOutros.setSituacaotributaria(SituacaoTributariaPISOutros.ST_64);
                    }
                    if (M014_SITUACAO_TRIB_PIS2.equals("65")) {
                        gOutros.setSituacaotributaria(SituacaoTributariaPISOutros.ST_65);
                    }
                    if (M014_SITUACAO_TRIB_PIS2.equals("66")) {
                        gOutros.setSituacaotributaria(SituacaoTributariaPISOutros.ST_66);
                    }
                    if (M014_SITUACAO_TRIB_PIS2.equals("67")) {
                        gOutros.setSituacaotributaria(SituacaoTributariaPISOutros.ST_67);
                    }
                    if (M014_SITUACAO_TRIB_PIS2.equals("70")) {
                        gOutros.setSituacaotributaria(SituacaoTributariaPISOutros.ST_70);
                    }
                    if (M014_SITUACAO_TRIB_PIS2.equals("71")) {
                        gOutros.setSituacaotributaria(SituacaoTributariaPISOutros.ST_71);
                    }
                    if (M014_SITUACAO_TRIB_PIS2.equals("72")) {
                        gOutros.setSituacaotributaria(SituacaoTributariaPISOutros.ST_72);
                    }
                    if (M014_SITUACAO_TRIB_PIS2.equals("73")) {
                        gOutros.setSituacaotributaria(SituacaoTributariaPISOutros.ST_73);
                    }
                    if (M014_SITUACAO_TRIB_PIS2.equals("74")) {
                        gOutros.setSituacaotributaria(SituacaoTributariaPISOutros.ST_74);
                    }
                    if (M014_SITUACAO_TRIB_PIS2.equals("75")) {
                        gOutros.setSituacaotributaria(SituacaoTributariaPISOutros.ST_75);
                    }
                    if (M014_SITUACAO_TRIB_PIS2.equals("98")) {
                        gOutros.setSituacaotributaria(SituacaoTributariaPISOutros.ST_98);
                    }
                    if (M014_SITUACAO_TRIB_PIS2.equals("99")) {
                        gOutros.setSituacaotributaria(SituacaoTributariaPISOutros.ST_99);
                    }
                    gOutros.setValorBC(Util.StringToDouble(M014_VL_BC_PISOUT, Util.ST_FMT_DOIS_DECIMAIS));
                    gOutros.setPercentualAliq(Util.StringToDouble(M014_VL_PALIQ_PISOUT, Util.ST_FMT_DOIS_DECIMAIS));
                    gOutros.setQuantidadeVendida(Util.StringToDouble(M014_VL_QTD_PISOUT, Util.ST_FMT_DOIS_DECIMAIS));
                    gOutros.setAliquota(Util.StringToDouble(M014_VL_RALIQ_PISOUT, Util.ST_FMT_QUATRO_DECIMAIS));
                    gOutros.setValor(Util.StringToDouble(M014_VL_PIS_OUT, Util.ST_FMT_DOIS_DECIMAIS));
                    g5 = gOutros;
                }


                if ((M014_SITUACAO_TRIB_PIS.equals("3")) ||
                        (M014_SITUACAO_TRIB_PIS.equals("4")) ||
                        (M014_SITUACAO_TRIB_PIS.equals("5")) ||
                        (M014_SITUACAO_TRIB_PIS.equals("6")) ||
                        (M014_SITUACAO_TRIB_PIS.equals("7")) ||
                        (M014_SITUACAO_TRIB_PIS.equals("8"))) {
                    Pisnt gNT = new Pisnt();
                    gNT.setSituacaotributaria(Util.valueToSituacaoTributariaPISNT(M014_SITUACAO_TRIB_PIS));
                    g5 = gNT;
                }

                i1.setPis(g5);


                // The PIS-ST group is created only when its value column is non-empty. Its base,
                // rate and quantity alone do not create it.
                String M014_VL_BC_PIS_ST = scan.next();
                String M014_VL_PALIQ_PIS_ST = scan.next();
                String M014_VL_QTD_PIS_ST = scan.next();
                String M014_VL_RALIQ_PIS_ST = scan.next();
                String M014_VL_PIS_ST = scan.next();
                String M014_COMPOE_TOTAL_PISST = scan.next();

                if (!M014_VL_PIS_ST.equals("")) {
                    Pisst p1 = new Pisst();
                    p1.setValorBCST(Util.StringToDouble(M014_VL_BC_PIS_ST, Util.ST_FMT_DOIS_DECIMAIS));
                    p1.setValorPercentualAliqST(Util.StringToDouble(M014_VL_PALIQ_PIS_ST, Util.ST_FMT_DOIS_DECIMAIS));
                    p1.setQuantidadeST(Util.StringToDouble(M014_VL_QTD_PIS_ST, Util.ST_FMT_QUATRO_DECIMAIS));
                    p1.setValorReaisAliquotaST(Util.StringToDouble(M014_VL_RALIQ_PIS_ST, Util.ST_FMT_QUATRO_DECIMAIS));
                    p1.setValorST(Util.StringToDouble(M014_VL_PIS_ST, Util.ST_FMT_DOIS_DECIMAIS));
                    // The compose-total flag is set only for "1" or "0". An empty or any other
                    // value leaves it unset instead of failing.
                    if ((M014_COMPOE_TOTAL_PISST != null) && (!M014_COMPOE_TOTAL_PISST.isEmpty())) {
                        if (M014_COMPOE_TOTAL_PISST.equals("1")) {
                            p1.setCompoeTotal(ItemCompoeTotal.COMPOE_TOTAL);
                        } else if (M014_COMPOE_TOTAL_PISST.equals("0")) {
                            p1.setCompoeTotal(ItemCompoeTotal.NAO_COMPOE_TOTAL);
                        }
                    }
                    i1.setPisst(p1);
                }


                // The COFINS selectors follow the same scheme as PIS: 0 or 1 gives a rate group, 2
                // a quantity group fixed to ST_03, 9 the "others" group chosen by the second code,
                // and 3 to 8 a non-taxed group. Anything else leaves COFINS null.
                String M014_SITUACAO_TRIB_CFINS = scan.next();
                Cofins g6 = null;

                String M014_VL_BC_CF_T = scan.next();
                String M014_VL_ALIQ_CF_T = scan.next();
                String M014_VL_COFINS_T = scan.next();
                String M014_VL_QTD_CF_T = scan.next();
                String M014_VL_RALIQ_CF_T = scan.next();
                String M014_VL_CF_QTD = scan.next();
                String M014_SITUACAO_TRIB_CF2 = scan.next();
                String M014_VL_BC_CFOUT = scan.next();
                String M014_VL_ALIQ_CFOUT = scan.next();
                String M014_VL_COFINS_OUT = scan.next();
                String M014_VL_QTD_CFOUT = scan.next();
                String M014_VL_RALIQ_CFOUT = scan.next();

                if ((M014_SITUACAO_TRIB_CFINS.equals("0")) ||
                        (M014_SITUACAO_TRIB_CFINS.equals("1"))) {
                    CofinsAliq cofinsa = new CofinsAliq();
                    cofinsa.setValorBC(Util.StringToDouble(M014_VL_BC_CF_T, Util.ST_FMT_DOIS_DECIMAIS));
                    cofinsa.setPercentualAliq(Util.StringToDouble(M014_VL_ALIQ_CF_T, Util.ST_FMT_DOIS_DECIMAIS));
                    cofinsa.setValor(Util.StringToDouble(M014_VL_COFINS_T, Util.ST_FMT_DOIS_DECIMAIS));
                    cofinsa.setSituacaoTributaria(Util.valueToSituacaoTributariaCFAliq(M014_SITUACAO_TRIB_CFINS));
                    g6 = cofinsa;
                }

                if (M014_SITUACAO_TRIB_CFINS.equals("2")) {
                    CofinsQtde cofinsq = new CofinsQtde();
                    // Unlike PIS, the COFINS quantity is read with four decimals.
                    cofinsq.setQuantidadeVendida(Util.StringToDouble(M014_VL_QTD_CF_T, Util.ST_FMT_QUATRO_DECIMAIS));
                    cofinsq.setValorAliq(Util.StringToDouble(M014_VL_RALIQ_CF_T, Util.ST_FMT_QUATRO_DECIMAIS));
                    cofinsq.setValor(Util.StringToDouble(M014_VL_CF_QTD, Util.ST_FMT_DOIS_DECIMAIS));
                    cofinsq.setSituacaoTributaria(SituacaoTributariaCFQtde.ST_03);
                    g6 = cofinsq;
                }

                if (M014_SITUACAO_TRIB_CFINS.equals("9")) {
                    CofinsOutros cofinso = new CofinsOutros();
                    // An unlisted second code leaves the situation of the "others" group unset.
                    if (M014_SITUACAO_TRIB_CF2.equals("49")) {
                        cofinso.setSituacaoTributaria(SituacaoTributariaCFOutros.ST_49);
                    }
                    if (M014_SITUACAO_TRIB_CF2.equals("50")) {
                        cofinso.setSituacaoTributaria(SituacaoTributariaCFOutros.ST_50);
                    }
                    if (M014_SITUACAO_TRIB_CF2.equals("51")) {
                        cofinso.setSituacaoTributaria(SituacaoTributariaCFOutros.ST_51);
                    }
                    if (M014_SITUACAO_TRIB_CF2.equals("52")) {
                        cofinso.setSituacaoTributaria(SituacaoTributariaCFOutros.ST_52);
                    }
                    if (M014_SITUACAO_TRIB_CF2.equals("53")) {
                        cofinso.setSituacaoTributaria(SituacaoTributariaCFOutros.ST_53);
                    }
                    if (M014_SITUACAO_TRIB_CF2.equals("54")) {
                        cofinso.setSituacaoTributaria(SituacaoTributariaCFOutros.ST_54);
                    }
                    if (M014_SITUACAO_TRIB_CF2.equals("55")) {
                        cofinso.setSituacaoTributaria(SituacaoTributariaCFOutros.ST_55);
                    }
                    if (M014_SITUACAO_TRIB_CF2.equals("56")) {
                        cofinso.setSituacaoTributaria(SituacaoTributariaCFOutros.ST_56);
                    }
                    if (M014_SITUACAO_TRIB_CF2.equals("60")) {
                        cofinso.setSituacaoTributaria(SituacaoTributariaCFOutros.ST_60);
                    }
                    if (M014_SITUACAO_TRIB_CF2.equals("61")) {
                        cofinso.setSituacaoTributaria(SituacaoTributariaCFOutros.ST_61);
                    }
                    if (M014_SITUACAO_TRIB_CF2.equals("62")) {
                        cofinso.setSituacaoTributaria(SituacaoTributariaCFOutros.ST_62);
                    }
                    if (M014_SITUACAO_TRIB_CF2.equals("63")) {
                        cofinso.setSituacaoTributaria(SituacaoTributariaCFOutros.ST_63);
                    }
                    if (M014_SITUACAO_TRIB_CF2.equals("64")) {
                        cofinso.setSituacaoTributaria(SituacaoTributariaCFOutros.ST_64);
                    }
                    if (M014_SITUACAO_TRIB_CF2.equals("65")) {
                        cofinso.setSituacaoTributaria(SituacaoTributariaCFOutros.ST_65);
                    }
                    if (M014_SITUACAO_TRIB_CF2.equals("66")) {
                        cofinso.setSituacaoTributaria(SituacaoTributariaCFOutros.ST_66);
                    }
                    if (M014_SITUACAO_TRIB_CF2.equals("67")) {
                        cofinso.setSituacaoTributaria(SituacaoTributariaCFOutros.ST_67);
                    }
                    if (M014_SITUACAO_TRIB_CF2.equals("70")) {
                        cofinso.setSituacaoTributaria(SituacaoTributariaCFOutros.ST_70);
                    }
                    if (M014_SITUACAO_TRIB_CF2.equals("71")) {
                        cofinso.setSituacaoTributaria(SituacaoTributariaCFOutros.ST_71);
                    }
                    if (M014_SITUACAO_TRIB_CF2.equals("72")) {
                        cofinso.setSituacaoTributaria(SituacaoTributariaCFOutros.ST_72);
                    }
                    if (M014_SITUACAO_TRIB_CF2.equals("73")) {
                        cofinso.setSituacaoTributaria(SituacaoTributariaCFOutros.ST_73);
                    }
                    if (M014_SITUACAO_TRIB_CF2.equals("74")) {
                        cofinso.setSituacaoTributaria(SituacaoTributariaCFOutros.ST_74);
                    }
                    if (M014_SITUACAO_TRIB_CF2.equals("75")) {
                        cofinso.setSituacaoTributaria(SituacaoTributariaCFOutros.ST_75);
                    }
                    if (M014_SITUACAO_TRIB_CF2.equals("98")) {
                        cofinso.setSituacaoTributaria(SituacaoTributariaCFOutros.ST_98);
                    }
                    if (M014_SITUACAO_TRIB_CF2.equals("99")) {
                        cofinso.setSituacaoTributaria(SituacaoTributariaCFOutros.ST_99);
                    }
                    cofinso.setValorBC(Util.StringToDouble(M014_VL_BC_CFOUT, Util.ST_FMT_DOIS_DECIMAIS));
                    cofinso.setPercentualAliq(Util.StringToDouble(M014_VL_ALIQ_CFOUT, Util.ST_FMT_DOIS_DECIMAIS));
                    cofinso.setValor(Util.StringToDouble(M014_VL_COFINS_OUT, Util.ST_FMT_DOIS_DECIMAIS));
                    cofinso.setQuantidadeVendida(Util.StringToDouble(M014_VL_QTD_CFOUT, Util.ST_FMT_QUATRO_DECIMAIS));
                    cofinso.setValorAliq(Util.StringToDouble(M014_VL_RALIQ_CFOUT, Util.ST_FMT_QUATRO_DECIMAIS));
                    g6 = cofinso;
                }


                if ((M014_SITUACAO_TRIB_CFINS.equals("3")) ||
                        (M014_SITUACAO_TRIB_CFINS.equals("4")) ||
                        (M014_SITUACAO_TRIB_CFINS.equals("5")) ||
                        (M014_SITUACAO_TRIB_CFINS.equals("6")) ||
                        (M014_SITUACAO_TRIB_CFINS.equals("7")) ||
                        (M014_SITUACAO_TRIB_CFINS.equals("8"))) {
                    Cofinsnt cofinsnt = new Cofinsnt();
                    cofinsnt.setSituacaoTributaria(Util.valueToSituacaoTributariaCFNT(M014_SITUACAO_TRIB_CFINS));
                    g6 = cofinsnt;
                }

                i1.setCofins(g6);

                String M014_VL_BC_CF_ST = scan.next();
                String M014_VL_PALIQ_CF_ST = scan.next();
                String M014_VL_QTD_CF_ST = scan.next();
                String M014_VL_ALIQ_CF_ST = scan.next();
                String M014_VL_CF_ST = scan.next();
                String M014_COMPOE_TOTAL_COFINSST = scan.next();

                // The COFINS-ST group is keyed on its value column, the same way as PIS-ST.
                if (!M014_VL_CF_ST.equals("")) {
                    Cofinsst c1 = new Cofinsst();
                    c1.setValorBCST(Util.StringToDouble(M014_VL_BC_CF_ST, Util.ST_FMT_DOIS_DECIMAIS));
                    c1.setValorPercentualAliquotaST(Util.StringToDouble(M014_VL_PALIQ_CF_ST, Util.ST_FMT_DOIS_DECIMAIS));
                    c1.setValorQuantidadeST(Util.StringToDouble(M014_VL_QTD_CF_ST, Util.ST_FMT_QUATRO_DECIMAIS));
                    // The COFINS-ST rate in currency is read with two decimals, while the PIS-ST
                    // equivalent uses four.
                    c1.setValorAliquotaST(Util.StringToDouble(M014_VL_ALIQ_CF_ST, Util.ST_FMT_DOIS_DECIMAIS));
                    c1.setValorST(Util.StringToDouble(M014_VL_CF_ST, Util.ST_FMT_DOIS_DECIMAIS));
                    if ((M014_COMPOE_TOTAL_COFINSST != null) && (!M014_COMPOE_TOTAL_COFINSST.isEmpty())) {
                        if (M014_COMPOE_TOTAL_COFINSST.equals("1")) {
                            c1.setCompoeTotal(ItemCompoeTotal.COMPOE_TOTAL);
                        } else if (M014_COMPOE_TOTAL_COFINSST.equals("0")) {
                            c1.setCompoeTotal(ItemCompoeTotal.NAO_COMPOE_TOTAL);
                        }

                    }
                    i1.setCofinsst(c1);
                }

                String M014_VL_BC_ISSQN = scan.next();
                String M014_VL_ALIQ_ISSQN = scan.next();
                String M014_VL_ISSQN = scan.next();
                String M014_NR_IBGE_MUN_ISSQN = scan.next();
                String M014_CD_LISTA_SERVICOS = scan.next();
                String M014_VL_DEDUCAO_ISSQN = scan.next();
                String M014_VL_OUTRAS_ISSQN = scan.next();
                String M014_VL_DESCONTO_INCONDICIONADO_ISSQN = scan.next();
                String M014_VL_DESCONTO_CONDICIONANDO_ISSQN = scan.next();
                String M014_VL_ISS_RETIDO = scan.next();
                String M014_COD_INDICADOR_ISS = scan.next();
                String M014_COD_SERVICO_ISS = scan.next();
                String M014_COD_MUNICIPIO_ISS = scan.next();
                String M014_COD_PAIS_ISS = scan.next();
                String M014_NUM_PROCESSO_ISS = scan.next();
                String M014_INDICADOR_INCENTIVO_ISS = scan.next();


                // The ISSQN group exists only when the ISSQN value column is non-empty.
                if (!M014_VL_ISSQN.equals("")) {
                    Issqn issqn = new Issqn();
                    issqn.setValorBC(Util.StringToDouble(M014_VL_BC_ISSQN, Util.ST_FMT_DOIS_DECIMAIS));
                    issqn.setAliquota(Util.StringToDouble(M014_VL_ALIQ_ISSQN, Util.ST_FMT_DOIS_DECIMAIS));
                    issqn.setValor(Util.StringToDouble(M014_VL_ISSQN, Util.ST_FMT_DOIS_DECIMAIS));
                    // The municipality code is converted to Integer. A non-numeric value may raise
                    // NumberFormatException, which the catch below turns into a ParseException.
                    issqn.setNrIbgeMunicipioFG(Util.StringToInteger(M014_NR_IBGE_MUN_ISSQN));
                    issqn.setCodigoListaServicos(M014_CD_LISTA_SERVICOS);
                    issqn.setValorDeducao(Util.StringToDouble(M014_VL_DEDUCAO_ISSQN, Util.ST_FMT_DOIS_DECIMAIS));
                    issqn.setValorOutras(Util.StringToDouble(M014_VL_OUTRAS_ISSQN, Util.ST_FMT_DOIS_DECIMAIS));
                    issqn.setValorDescIncondicionado(Util.StringToDouble(M014_VL_DESCONTO_INCONDICIONADO_ISSQN, Util.ST_FMT_DOIS_DECIMAIS));
                    issqn.setValorDescCondicionado(Util.StringToDouble(M014_VL_DESCONTO_CONDICIONANDO_ISSQN, Util.ST_FMT_DOIS_DECIMAIS));
                    issqn.setValorISSRetido(Util.StringToDouble(M014_VL_ISS_RETIDO, Util.ST_FMT_DOIS_DECIMAIS));
                    issqn.setTipoISS(Util.valueToIndicadorISS(M014_COD_INDICADOR_ISS));
                    // The optional codes are set only when non-empty, so blank columns leave those
                    // properties at their defaults.
                    if (M014_COD_SERVICO_ISS != null && !M014_COD_SERVICO_ISS.isEmpty()) {
                        issqn.setCodigoServico(M014_COD_SERVICO_ISS);
                    }
                    if (M014_COD_MUNICIPIO_ISS != null && !M014_COD_MUNICIPIO_ISS.isEmpty()) {
                        issqn.setCodigoMuncipio(M014_COD_MUNICIPIO_ISS);
                    }
                    if (M014_COD_PAIS_ISS != null && !M014_COD_PAIS_ISS.isEmpty()) {
                        issqn.setCodigoPais(M014_COD_PAIS_ISS);
                    }
                    if (M014_NUM_PROCESSO_ISS != null && !M014_NUM_PROCESSO_ISS.isEmpty()) {
                        issqn.setNrProcesso(M014_NUM_PROCESSO_ISS);
                    }
                    issqn.setIncentivoFiscal(Util.valueToIncentivoFiscal(M014_INDICADOR_INCENTIVO_ISS));
                    i1.setIssqn(issqn);
                }

                // The partilha object is created for every line but is attached only when its ICMS
                // value is present.
                IcmsPartilha icmsPartilha = new IcmsPartilha();

                String grpM014_DM_ORIG_ICMS_P = scan.next();
                String grpM014_DM_TRIB_ICMS_P = scan.next();
                String grpM014_DM_MOD_BC_ICMS_P = scan.next();
                String grpM014_VL_BC_ICMS_P = scan.next();
                String grpM014_VL_PERC_REDUC_ICMS_P = scan.next();
                String grpM014_VL_ALIQ_ICMS_P = scan.next();
                String grpM014_VL_ICMS_P = scan.next();
                String grpM014_DM_MOD_BC_ST_ICMS_P = scan.next();
                String grpM014_VL_PERC_MARG_ICMS_P = scan.next();
                String grpM014_VL_PERC_REDUC_ICMS_ST_P = scan.next();
                String grpM014_VL_BC_ST_ICMS_P = scan.next();
                String grpM014_VL_ALIQ_ST_ICMS_P = scan.next();
                String grpM014_VL_ICMS_ST_P = scan.next();
                String grpM014_VL_PERC_BC_P = scan.next();
                String grpM014_DS_UF_ICMST_P = scan.next();


                String grpPartilha_BC_FCP_ST = scan.next();
                String grpPartilha_ALIQ_FCP_ST = scan.next();
                String grpPartilha_VL_FCP_ST = scan.next();

                // Only this presence check trims its value, so a column holding just spaces counts
                // as absent here but as present in the other checks.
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
                    icmsPartilha.setBaseCalculoFCPST(Util.StringToDouble(grpPartilha_BC_FCP_ST, Util.ST_FMT_DOIS_DECIMAIS));
                    icmsPartilha.setAliquotaFCPST(Util.StringToDouble(grpPartilha_ALIQ_FCP_ST, Util.ST_FMT_DOIS_DECIMAIS));
                    icmsPartilha.setValorFCPST(Util.StringToDouble(grpPartilha_VL_FCP_ST, Util.ST_FMT_DOIS_DECIMAIS));
                    // This replaces the ICMS group chosen above. The ST and Simples Nacional
                    // blocks further down can replace it again.
                    i1.setIcms(icmsPartilha);
                }


                IcmsufDestinatario icmsufdestino = new IcmsufDestinatario();

                String valorBaseCalculo = scan.next();
                String valorBaseCalculoFCP = scan.next();

                String valorAliquotaInterna = scan.next();
                String valorAliquotaInterestadual = scan.next();
                String valorPercentualProvisorio = scan.next();

                String valorIcmsDestino = scan.next();
                String valorIcmsRemetente = scan.next();

                String valorPercentualFCP = scan.next();
                String valorIcmsFCP = scan.next();

                // The destination-state ICMS group is keyed on the base column, and a blank base
                // drops all nine columns. Rates and percentages are read with four decimals, and
                // amounts with two.
                if ((valorBaseCalculo != null) && (!valorBaseCalculo.trim().isEmpty())) {
                    icmsufdestino.setBaseCalculoDest(Util.StringToDouble(valorBaseCalculo, Util.ST_FMT_DOIS_DECIMAIS));
                    icmsufdestino.setValorBaseFCP(Util.StringToDouble(valorBaseCalculoFCP, Util.ST_FMT_DOIS_DECIMAIS));

                    icmsufdestino.setAliquotaInterna(Util.StringToDouble(valorAliquotaInterna, Util.ST_FMT_QUATRO_DECIMAIS));
                    icmsufdestino.setAliquotaInterestadual(Util.StringToDouble(valorAliquotaInterestadual, Util.ST_FMT_QUATRO_DECIMAIS));
                    icmsufdestino.setPercentualProvisorio(Util.StringToDouble(valorPercentualProvisorio, Util.ST_FMT_QUATRO_DECIMAIS));

                    icmsufdestino.setValorICMSDest(Util.StringToDouble(valorIcmsDestino, Util.ST_FMT_DOIS_DECIMAIS));
                    icmsufdestino.setValorICMSRem(Util.StringToDouble(valorIcmsRemetente, Util.ST_FMT_DOIS_DECIMAIS));

                    icmsufdestino.setPercentualFCP(Util.StringToDouble(valorPercentualFCP, Util.ST_FMT_QUATRO_DECIMAIS));
                    icmsufdestino.setValorICMSFCP(Util.StringToDouble(valorIcmsFCP, Util.ST_FMT_DOIS_DECIMAIS));


                    i1.setIcmsufdestino(icmsufdestino);
                }


                Icmsst icmsst = new Icmsst();

                //verifica o grupo ICMS-ST
                String grpM014_DM_ORIG_ICMS_RET = scan.next();
                String grpM014_DM_TRIB_ICMS_RET = scan.next();
                String grpM014_VL_BC_ST_ICMS_RET = scan.next();
                String grpM014_VL_ICMS_ST_RET = scan.next();
                String grpM014_VL_BC_ST_ICMS_DEST = scan.next();
                String grpM014_VL_ICMS_ST_DEST = scan.next();

                String grp_aliquotaConsumidorFinal = scan.next();
                String grp_valorIcmsSubstituto = scan.next();

                String grp_valorBCFCPRetido = scan.next();
                String grp_percentualFCPRetido = scan.next();
                String grp_valorFCPRetido = scan.next();

                String grp_reducaoBCEfetiva = scan.next();
                String grp_valorBCEfetiva = scan.next();
                String grp_aliquotaIcmsEfetiva = scan.next();
                String grp_valorIcmsEfetiva = scan.next();

                // When the retained ST value is present, this group replaces whatever ICMS group
                // the item held, including partilha.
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

                    i1.setIcms(icmsst);
                }


                //grupo 0
                String grpM014_DM_TRIB_ICMS_SN = scan.next();
                String grp0M014_DM_ORIG_ICMS_SN = scan.next();
                String grp0M014_VL_ALIQ_CRED_SN = scan.next();
                String grp0M014_VL_CRED_SN = scan.next();
                //grupo 2,3,6 e 7
                String grp2367M014_DM_ORIG_ICMS_SN = scan.next();
                //grupo 3
                String grp3M014_DM_ORIG_ICMS_SN = scan.next();
                String grp3M014_DM_MOD_BC_ST_ICMS_SN = scan.next();
                String grp3M014_VL_PERC_MARG_ICMS_SN = scan.next();
                String grp3M014_VL_PERC_REDUC_ICMS_ST_SN = scan.next();
                String grp3M014_VL_BC_ST_ICMS_SN = scan.next();
                String grp3M014_VL_ALIQ_ST_ICMS_SN = scan.next();
                String grp3M014_VL_ICMS_ST_SN = scan.next();

                String grp3_baseCalculoFCPST = scan.next();
                String grp3_percentualFCPST = scan.next();
                String grp3_valorFCPST = scan.next();

                String grp3M014_VL_ALIQ_CRED_SN = scan.next();
                String grp3M014_VL_CRED_SN = scan.next();
                //grupo 4 e 5
                String grp45M014_DM_ORIG_ICMS_SN = scan.next();
                String grp45M014_DM_MOD_BC_ST_ICMS_SN = scan.next();
                String grp45M014_VL_PERC_MARG_ICMS_SN = scan.next();
                String grp45M014_VL_PERC_REDUC_ICMS_ST_SN = scan.next();
                String grp45M014_VL_BC_ST_ICMS_SN = scan.next();
                String grp45M014_VL_ALIQ_ST_ICMS_SN = scan.next();
                String grp45M014_VL_ICMS_ST_SN = scan.next();

                String grp45_baseCalculoFCPST = scan.next();
                String grp45_percentualFCPST = scan.next();
                String grp45_valorFCPST = scan.next();

                //grupo 8
                String grp8M014_DM_ORIG_ICMS_SN = scan.next();
                String grp8M014_VL_BC_ST_ICMS_RET_SN = scan.next();
                String grp8_aliquota_consumidor = scan.next();
                String grp8M014_VL_ICMS_ST_RET_SN = scan.next();

                String grp8_valorIcmsSubstituto = scan.next();
                String grp8_baseCalculoFCPSTRetido = scan.next();
                String grp8_percentualFCPSTRetido = scan.next();
                String grp8_valorFCPSTRetido = scan.next();

                String grp8_percentualRedBCEfetiva = scan.next();
                String grp8_valorBCEfetiva = scan.next();
                String grp8_aliquotaIcmsEfetiva = scan.next();
                String grp8_valorIcmsEfetivo = scan.next();
                //grupo 9
                String grp9M014_DM_ORIG_ICMS_SN = scan.next();
                String grp9M014_DM_MOD_BC_ICMS_SN = scan.next();
                String grp9M014_VL_BC_ICMS_SN = scan.next();
                String grp9M014_VL_PERC_REDUC_ICMS_SN = scan.next();
                String grp9M014_VL_ALIQ_ICMS_SN = scan.next();
                String gpr9M014_VL_ICMS_SN = scan.next();
                String grp9M014_DM_MOD_BC_ST_ICMS_SN = scan.next();
                String grp9M014_VL_PERC_MARG_ICMS_SN = scan.next();
                String grp9M014_VL_PERC_REDUC_ICMS_ST_SN = scan.next();
                String grp9M014_VL_BC_ST_ICMS_SN = scan.next();
                String grp9M014_VL_ALIQ_ST_ICMS_SN = scan.next();
                String grp9M014_VL_ICMS_ST_SN = scan.next();

                String grp9_baseCalculoFCPST = scan.next();
                String grp9_percentualFCPST = scan.next();
                String grp9_valorFCPST = scan.next();


                String grp9M014_VL_ALIQ_CRED_SN = scan.next();
                String grp9M014_VL_CRED_SN = scan.next();


                // This block runs last and overrides every earlier ICMS assignment whenever its
                // selector is non-empty. A non-empty selector that matches none of the cases sets
                // the item's ICMS to null, even if an earlier group was set.
                if (!grpM014_DM_TRIB_ICMS_SN.equals("")) {
                    Icmssn icmssn = null;

                    if (grpM014_DM_TRIB_ICMS_SN.equals("0")) {
                        Icmssn101 grp0401 = new Icmssn101();
                        grp0401.setOrigemMercadoria(Util.valueToOrigemMercadoria(grp0M014_DM_ORIG_ICMS_SN));
                        grp0401.setPercentualAliquota(Util.StringToDouble(grp0M014_VL_ALIQ_CRED_SN, Util.ST_FMT_DOIS_DECIMAIS));
                        grp0401.setValorCreditoICMS(Util.StringToDouble(grp0M014_VL_CRED_SN, Util.ST_FMT_DOIS_DECIMAIS));
                        icmssn = grp0401;
                    }

                    if (grpM014_DM_TRIB_ICMS_SN.equals("1")) {
                        Icmssn102 grp02 = new Icmssn102();
                        grp02.setOrigemMercadoria(Util.valueToOrigemMercadoria(grp2367M014_DM_ORIG_ICMS_SN));
                        icmssn = grp02;
                    }

                    if (grpM014_DM_TRIB_ICMS_SN.equals("2")) {
                        Icmssn103 grp03 = new Icmssn103();
                        grp03.setOrigemMercadoria(Util.valueToOrigemMercadoria(grp2367M014_DM_ORIG_ICMS_SN));
                        icmssn = grp03;
                    }

                    if (grpM014_DM_TRIB_ICMS_SN.equals("6")) {
                        Icmssn300 grp06 = new Icmssn300();
                        grp06.setOrigemMercadoria(Util.valueToOrigemMercadoria(grp2367M014_DM_ORIG_ICMS_SN));
                        icmssn = grp06;
                    }

                    if (grpM014_DM_TRIB_ICMS_SN.equals("7")) {
                        Icmssn400 grp07 = new Icmssn400();
                        grp07.setOrigemMercadoria(Util.valueToOrigemMercadoria(grp2367M014_DM_ORIG_ICMS_SN));
                        icmssn = grp07;
                    }

                    if (grpM014_DM_TRIB_ICMS_SN.equals("3")) {
                        Icmssn201 grp3Sn201 = new Icmssn201();
                        grp3Sn201.setOrigemMercadoria(Util.valueToOrigemMercadoria(grp3M014_DM_ORIG_ICMS_SN));
                        grp3Sn201.setModalidadeBCST(Util.valueToModalidadeBCICMSST(grp3M014_DM_MOD_BC_ST_ICMS_SN));
                        grp3Sn201.setPercentualMargem(Util.StringToDouble(grp3M014_VL_PERC_MARG_ICMS_SN, Util.ST_FMT_DOIS_DECIMAIS));
                        grp3Sn201.setPercentualReducaoBCST(Util.StringToDouble(grp3M014_VL_PERC_REDUC_ICMS_ST_SN, Util.ST_FMT_DOIS_DECIMAIS));
                        grp3Sn201.setValorBCST(Util.StringToDouble(grp3M014_VL_BC_ST_ICMS_SN, Util.ST_FMT_DOIS_DECIMAIS));
                        // In group 201 the ST rate column is stored through setAliquota, while the
                        // credit rate goes to setPercentualAliquota.
                        grp3Sn201.setAliquota(Util.StringToDouble(grp3M014_VL_ALIQ_ST_ICMS_SN, Util.ST_FMT_DOIS_DECIMAIS));
                        grp3Sn201.setValorST(Util.StringToDouble(grp3M014_VL_ICMS_ST_SN, Util.ST_FMT_DOIS_DECIMAIS));

                        grp3Sn201.setValorBaseFCPST(Util.StringToDouble(grp3_baseCalculoFCPST, Util.ST_FMT_DOIS_DECIMAIS));
                        grp3Sn201.setPercentualFCPST(Util.StringToDouble(grp3_percentualFCPST, Util.ST_FMT_QUATRO_DECIMAIS));
                        grp3Sn201.setValorFCPST(Util.StringToDouble(grp3_valorFCPST, Util.ST_FMT_DOIS_DECIMAIS));

                        grp3Sn201.setPercentualAliquota(Util.StringToDouble(grp3M014_VL_ALIQ_CRED_SN, Util.ST_FMT_DOIS_DECIMAIS));
                        grp3Sn201.setValorCreditoICMS(Util.StringToDouble(grp3M014_VL_CRED_SN, Util.ST_FMT_DOIS_DECIMAIS));


                        icmssn = grp3Sn201;
                    }


                    if (grpM014_DM_TRIB_ICMS_SN.equals("4")) {
                        Icmssn202 grp4 = new Icmssn202();
                        grp4.setOrigemMercadoria(Util.valueToOrigemMercadoria(grp45M014_DM_ORIG_ICMS_SN));
                        grp4.setModalidadeBCST(Util.valueToModalidadeBCICMSST(grp45M014_DM_MOD_BC_ST_ICMS_SN));
                        grp4.setPercentualMargem(Util.StringToDouble(grp45M014_VL_PERC_MARG_ICMS_SN, Util.ST_FMT_DOIS_DECIMAIS));
                        grp4.setPercentualReducaoBCST(Util.StringToDouble(grp45M014_VL_PERC_REDUC_ICMS_ST_SN, Util.ST_FMT_DOIS_DECIMAIS));
                        grp4.setValorBCST(Util.StringToDouble(grp45M014_VL_BC_ST_ICMS_SN, Util.ST_FMT_DOIS_DECIMAIS));
                        grp4.setAliquotaST(Util.StringToDouble(grp45M014_VL_ALIQ_ST_ICMS_SN, Util.ST_FMT_DOIS_DECIMAIS));
                        grp4.setValorST(Util.StringToDouble(grp45M014_VL_ICMS_ST_SN, Util.ST_FMT_DOIS_DECIMAIS));

                        grp4.setValorBaseFCPST(Util.StringToDouble(grp45_baseCalculoFCPST, Util.ST_FMT_DOIS_DECIMAIS));
                        grp4.setPercentualFCPST(Util.StringToDouble(grp45_percentualFCPST, Util.ST_FMT_QUATRO_DECIMAIS));
                        grp4.setValorFCPST(Util.StringToDouble(grp45_valorFCPST, Util.ST_FMT_DOIS_DECIMAIS));

                        icmssn = grp4;
                    }

                    if (grpM014_DM_TRIB_ICMS_SN.equals("5")) {
                        Icmssn203 grp5 = new Icmssn203();
                        grp5.setOrigemMercadoria(Util.valueToOrigemMercadoria(grp45M014_DM_ORIG_ICMS_SN));
                        grp5.setModalidadeBCST(Util.valueToModalidadeBCICMSST(grp45M014_DM_MOD_BC_ST_ICMS_SN));
                        grp5.setPercentualMargem(Util.StringToDouble(grp45M014_VL_PERC_MARG_ICMS_SN, Util.ST_FMT_DOIS_DECIMAIS));
                        grp5.setPercentualReducaoBCST(Util.StringToDouble(grp45M014_VL_PERC_REDUC_ICMS_ST_SN, Util.ST_FMT_DOIS_DECIMAIS));
                        grp5.setValorBCST(Util.StringToDouble(grp45M014_VL_BC_ST_ICMS_SN, Util.ST_FMT_DOIS_DECIMAIS));
                        grp5.setAliquotaST(Util.StringToDouble(grp45M014_VL_ALIQ_ST_ICMS_SN, Util.ST_FMT_DOIS_DECIMAIS));
                        grp5.setValorST(Util.StringToDouble(grp45M014_VL_ICMS_ST_SN, Util.ST_FMT_DOIS_DECIMAIS));

                        grp5.setValorBaseFCPST(Util.StringToDouble(grp45_baseCalculoFCPST, Util.ST_FMT_DOIS_DECIMAIS));
                        grp5.setPercentualFCPST(Util.StringToDouble(grp45_percentualFCPST, Util.ST_FMT_QUATRO_DECIMAIS));
                        grp5.setValorFCPST(Util.StringToDouble(grp45_valorFCPST, Util.ST_FMT_DOIS_DECIMAIS));

                        icmssn = grp5;
                    }

                    if (grpM014_DM_TRIB_ICMS_SN.equals("8")) {
                        Icmssn500 grp8 = new Icmssn500();
                        grp8.setOrigemMercadoria(Util.valueToOrigemMercadoria(grp8M014_DM_ORIG_ICMS_SN));
                        grp8.setValorBCRetST(Util.StringToDouble(grp8M014_VL_BC_ST_ICMS_RET_SN, Util.ST_FMT_DOIS_DECIMAIS));
                        grp8.setAliquotaConsumidorFinalST(Util.StringToDouble(grp8_aliquota_consumidor, Util.ST_FMT_QUATRO_DECIMAIS));
                        grp8.setValorRetST(Util.StringToDouble(grp8M014_VL_ICMS_ST_RET_SN, Util.ST_FMT_DOIS_DECIMAIS));

                        grp8.setValorBaseFCPSTRetido(Util.StringToDouble(grp8_baseCalculoFCPSTRetido, Util.ST_FMT_DOIS_DECIMAIS));
                        grp8.setPercentualFCPSTRetido(Util.StringToDouble(grp8_percentualFCPSTRetido, Util.ST_FMT_QUATRO_DECIMAIS));
                        grp8.setValorFCPSTRetido(Util.StringToDouble(grp8_valorFCPSTRetido, Util.ST_FMT_DOIS_DECIMAIS));

                        grp8.setValorIcmsSubstituto(Util.StringToDouble(grp8_valorIcmsSubstituto, Util.ST_FMT_DOIS_DECIMAIS));
                        grp8.setPercentualReducaoBCEfetiva(Util.StringToDouble(grp8_percentualRedBCEfetiva, Util.ST_FMT_QUATRO_DECIMAIS));
                        grp8.setValorBCSTEfetiva(Util.StringToDouble(grp8_valorBCEfetiva, Util.ST_FMT_DOIS_DECIMAIS));
                        grp8.setAliquotaSTEfetiva(Util.StringToDouble(grp8_aliquotaIcmsEfetiva, Util.ST_FMT_QUATRO_DECIMAIS));
                        grp8.setValorICMSEfetivo(Util.StringToDouble(grp8_valorIcmsEfetivo, Util.ST_FMT_DOIS_DECIMAIS));

                        icmssn = grp8;
                    }

                    if (grpM014_DM_TRIB_ICMS_SN.equals("9")) {
                        Icmssn900 grp9 = new Icmssn900();
                        grp9.setOrigemMercadoria(Util.valueToOrigemMercadoria(grp9M014_DM_ORIG_ICMS_SN));
                        grp9.setModalidadeBC(Util.valueToModalidadeBCICMS(grp9M014_DM_MOD_BC_ICMS_SN));
                        grp9.setBaseCalculo(Util.StringToDouble(grp9M014_VL_BC_ICMS_SN, Util.ST_FMT_DOIS_DECIMAIS));
                        grp9.setPercentualReducaoBC(Util.StringToDouble(grp9M014_VL_PERC_REDUC_ICMS_SN, Util.ST_FMT_DOIS_DECIMAIS));
                        grp9.setAliquota(Util.StringToDouble(grp9M014_VL_ALIQ_ICMS_SN, Util.ST_FMT_DOIS_DECIMAIS));
                        grp9.setValor(Util.StringToDouble(gpr9M014_VL_ICMS_SN, Util.ST_FMT_DOIS_DECIMAIS));
                        grp9.setModalidadeBCST(Util.valueToModalidadeBCICMSST(grp9M014_DM_MOD_BC_ST_ICMS_SN));
                        grp9.setPercentualMargem(Util.StringToDouble(grp9M014_VL_PERC_MARG_ICMS_SN, Util.ST_FMT_DOIS_DECIMAIS));
                        grp9.setPercentualReducaoBCST(Util.StringToDouble(grp9M014_VL_PERC_REDUC_ICMS_ST_SN, Util.ST_FMT_DOIS_DECIMAIS));
                        grp9.setValorBCST(Util.StringToDouble(grp9M014_VL_BC_ST_ICMS_SN, Util.ST_FMT_DOIS_DECIMAIS));
                        grp9.setAliquotaST(Util.StringToDouble(grp9M014_VL_ALIQ_ST_ICMS_SN, Util.ST_FMT_DOIS_DECIMAIS));
                        grp9.setValorST(Util.StringToDouble(grp9M014_VL_ICMS_ST_SN, Util.ST_FMT_DOIS_DECIMAIS));

                        grp9.setValorBaseFCPST(Util.StringToDouble(grp9_baseCalculoFCPST, Util.ST_FMT_DOIS_DECIMAIS));
                        grp9.setPercentualFCPST(Util.StringToDouble(grp9_percentualFCPST, Util.ST_FMT_QUATRO_DECIMAIS));
                        grp9.setValorFCPST(Util.StringToDouble(grp9_valorFCPST, Util.ST_FMT_DOIS_DECIMAIS));


                        grp9.setPercentualAliquota(Util.StringToDouble(grp9M014_VL_ALIQ_CRED_SN, Util.ST_FMT_DOIS_DECIMAIS));
                        grp9.setValorCredito(Util.StringToDouble(grp9M014_VL_CRED_SN, Util.ST_FMT_DOIS_DECIMAIS));
                        icmssn = grp9;
                    }
                    i1.setIcms(icmssn);
                }

                String M014_INF_ADIC = scan.next();
                // Additional information is trimmed, but the FCI number below is stored untrimmed.
                i1.setObservacao(M014_INF_ADIC.trim());

                String M014_VL_TRIBUTO_APROX = scan.next();
                i1.setValorAproximadoTributo(Util.StringToDouble(M014_VL_TRIBUTO_APROX, Util.ST_FMT_DOIS_DECIMAIS));

                String M014_NR_FCI = scan.next();
                i1.setnFCI(M014_NR_FCI);

                //Devolução
                String PERCENTUAL_DEVOLVIDO = scan.next();
                String VALOR_IPIDEVOLVIDO = scan.next();

                // Return data is attached only when the returned percentage is present. The
                // returned IPI value alone is ignored.
                if ((PERCENTUAL_DEVOLVIDO != null) && (!PERCENTUAL_DEVOLVIDO.isEmpty())) {
                    i1.setInfoDevolucao(new Devolucao());
                    i1.getInfoDevolucao().setPercentualMercadoria(Util.StringToDouble(PERCENTUAL_DEVOLVIDO, Util.ST_FMT_DOIS_DECIMAIS));
                    i1.getInfoDevolucao().setValorIPI(Util.StringToDouble(VALOR_IPIDEVOLVIDO, Util.ST_FMT_DOIS_DECIMAIS));
                }

            }

            // The item is appended only after the whole line has been read. A failure anywhere
            // above leaves the item list unchanged.
            obj.getItens().add(i1);
            //por fim fecha o scanner
            scan.close();
        } catch (ParseException e) {
            // This wraps a ParseException from the count check or from Util with the line prefix.
            // The original message is appended directly, with no separator.
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 14." + e.getMessage());
        } catch (NumberFormatException e) {
            // A number conversion failure is reported as a ParseException with the same prefix.
            // Exceptions of other types raised by the scanner are not caught here.
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 14." + e.getMessage());
        }
    }
}
