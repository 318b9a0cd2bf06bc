/*
 * Turns pipe-separated text records of an electronic invoice into the invoice object model that
 * the inherited obj field holds. It overrides four record handlers of ParseTXTEnvioNFEv300: the
 * header line (000), the item line (014), the fuel line (018) and the payment line (028). Each
 * handler first compares the field count with a fixed total, then reads tokens with a Scanner
 * split on "|" in a fixed order and converts them with the shared Util helpers. The header fills
 * document data and totals, the item handler builds one Item and appends it to obj.getItens(), the
 * fuel handler attaches its data to an item looked up by number through GetItem, and the payment
 * handler appends entries to obj.getInfoPagamento(). All four share the inherited obj, and the
 * header also uses the line-break string given to the constructor.
 */
package br.com.alnevan.parse.txt.nfe.v3;

import br.com.alnevan.nfe.Cofins;
import br.com.alnevan.nfe.CofinsAliq;
import br.com.alnevan.nfe.CofinsOutros;
import br.com.alnevan.nfe.CofinsQtde;
import br.com.alnevan.nfe.Cofinsnt;
import br.com.alnevan.nfe.Cofinsst;
import br.com.alnevan.nfe.Combustivel;
import br.com.alnevan.nfe.Compras;
import br.com.alnevan.nfe.Devolucao;
import br.com.alnevan.nfe.Emitente;
import br.com.alnevan.nfe.Exportacao;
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
import br.com.alnevan.nfe.IcmsufDestinatario;
import br.com.alnevan.nfe.Ii;
import br.com.alnevan.nfe.InfoPagamento;
import br.com.alnevan.nfe.Ipi;
import br.com.alnevan.nfe.IpiTrib;
import br.com.alnevan.nfe.Ipint;
import br.com.alnevan.nfe.Issqn;
import br.com.alnevan.nfe.Item;
import br.com.alnevan.nfe.LocalDateTimeSerializer;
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
import br.com.alnevan.nfe.Totais;
import br.com.alnevan.parse.ParseException;
import br.com.alnevan.util.nfe.Util;

import java.util.Scanner;

/**
 * Extends the 3.00 parser and replaces only these four record handlers, so records with other ids
 * are still read by the parent class's handlers.
 */
public class ParseTXTEnvioNFEv301 extends ParseTXTEnvioNFEv300 {

    //Singleton
    private static ParseTXTEnvioNFEv301 instance;

    /**
     * Lazily creates one shared instance on the first call; charQuebraLinha only matters on that
     * first call, and later calls return the existing instance whatever string they pass. Because
     * that instance carries the inherited obj, every caller going through here fills the same
     * parser state.
     */
    public static ParseTXTEnvioNFEv301 getInstance(String charQuebraLinha) {
        if (instance == null) {
            instance = new ParseTXTEnvioNFEv301(charQuebraLinha);
        }
        return instance;
    }

    /**
     * Public, so callers can also build separate instances outside getInstance; the line-break
     * string goes to the parent and comes back through getCaracQuebraLinha when the header's
     * free-text fields are read.
     */
    public ParseTXTEnvioNFEv301(String charQuebraLinha) {
        super(charQuebraLinha);
    }

    /**
     * Parses the header record (id 000) into obj: identification, a fresh Totais, free-text
     * information, optional export and purchase groups, and the final operation flags. Fields are
     * consumed strictly by position, so inserting or removing a read anywhere shifts every later
     * field onto the wrong setter.
     */
    @Override
    protected void InfoNFe(String aLine) throws ParseException {
        // The try-with-resources closes the Scanner on every path; the catch below wraps any
        // Exception, including the count-mismatch ParseException thrown just after, so the caller
        // always receives a ParseException whose message begins with the line id 0 text.
        try (Scanner scanner = new Scanner(aLine)) {
            // 66 is the number of values read after the line id: 12 identification fields, 3
            // skipped reserved fields, the purpose field, 37 totals, 2 free-text fields, 3 export,
            // 3 purchase and 5 trailing fields.
            Integer totalCampos = 66;

            // With this delimiter an empty field between two adjacent pipes comes back from next()
            // as an empty string rather than being skipped, which is why later checks compare
            // against "" to decide whether an optional group is present.
            scanner.useDelimiter("\\|");

            // Compares GetQtdDelimiter's result for "|", less one, with 66; any other value throws
            // before a single field is read, so obj is left untouched by a rejected line.
            Integer qtdCampos = GetQtdDelimiter(aLine, "|").intValue() - 1;
            if (!qtdCampos.equals(totalCampos)) {
                throw new ParseException("A linha 000 possui: " + qtdCampos.toString() + " campos, mas é esperado " + totalCampos.toString() + " campos.");
            }

            // One pass reads the whole record; if the count check passed and the record has
            // exactly the expected tokens, the loop ends after the first pass because no token
            // remains.
            while (scanner.hasNext()) {
                // The first token is the record id itself, already used by the caller to choose
                // this handler, so it is discarded.
                scanner.next(); //Pula o ID da linha

                // Reference number and issuing user come first and are trimmed; they are stored as
                // text without conversion.
                obj.setNrReferencia(scanner.next().trim());
				obj.setUsuarioEmitente(scanner.next().trim());
				// An Emitente already attached to obj is kept, so only its UF code is overwritten
				// here; a new one is created only when obj has none yet.
				if (obj.getEmitente() == null)
					obj.setEmitente(new Emitente());
                // The UF code is converted to a Short via Util.StringToShort after trimming;
                // Util's behaviour on an empty or non-numeric value decides whether this throws
                // and aborts the whole line.
                obj.getEmitente().setNrIbgeUf(Util.StringToShort(scanner.next().trim()));
                obj.setNaturezaOperacao(scanner.next().trim());
                // The payment form, document type, purpose and the later destination,
                // final-consumer and presence fields are each mapped from their text code by a
                // dedicated Util.valueTo... converter rather than stored as raw strings.
                obj.setFormaPagamento(Util.valueToFormaPagamento(scanner.next().trim()));
                // The model field is stored exactly as read, without trim, unlike the neighbouring
                // fields.
                obj.setModeloDocumento(scanner.next());
                obj.setSerie(Util.StringToShort(scanner.next().trim()));
                obj.setNumeroDocumentoFiscal(Util.StringToInteger(scanner.next().trim()));
                // Issue date and entry/exit date are both parsed by
                // LocalDateTimeSerializer.parseDateTime, so both columns must use the format that
                // method accepts.
                obj.setDataEmissao(LocalDateTimeSerializer.parseDateTime(scanner.next().trim()));
                obj.setDataEntradaSaida(LocalDateTimeSerializer.parseDateTime(scanner.next().trim()));
                obj.setTipoDocumento(Util.valueToTipoDocumento(scanner.next().trim()));
                // Municipality code of the taxable event; it is followed by three reserved columns
                // that are read and dropped only to keep the positions aligned.
                obj.setNrIbgeMunicipioFatoGerador(Util.StringToInteger(scanner.next().trim()));
				//CM000_CD_NOTA_FISCAL_FATURA é reservado em branco
                scanner.next();
				//CM000_NR_NOTA_FISCAL_DEVOLUCAO é reservado em branco
                scanner.next();
				//CM000_DS_XPED é reservado em branco
                scanner.next();
                // Purpose of issue is the 16th value after the id, right after the three reserved
                // columns; it is also the last field before the totals block.
                obj.setFinalidadeEmissao(Util.valueToFinalidadeEmissao(scanner.next().trim()));

                //Totais
                obj.setTotais(new Totais());
                // A new Totais replaced whatever totals obj had, so re-parsing a header discards
                // earlier totals; the next 37 columns fill it in this exact order, all money
                // values read with the two-decimal format, except the service date and the
                // special-regime code.
                obj.getTotais().setBaseCalculoICMS(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                obj.getTotais().setValorICMS(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                obj.getTotais().setValorICMSDesonerado(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                obj.getTotais().setBaseCalculoICMSST(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                obj.getTotais().setValorICMSST(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                obj.getTotais().setValorProdutoServico(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                obj.getTotais().setValorFrete(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                obj.getTotais().setValorSeguro(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                obj.getTotais().setValorDesconto(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                obj.getTotais().setValorII(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                obj.getTotais().setValorIPI(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                obj.getTotais().setValorPIS(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                obj.getTotais().setValorCOFINS(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                obj.getTotais().setValorOutros(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                // Destination-UF, sender-UF and FCP ICMS totals sit between the other-costs total
                // and the invoice total; they are columns 15 to 17 of the 37-column totals block.
                obj.getTotais().setValorICMSUFDestino(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                obj.getTotais().setValorICMSUFRemetente(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                obj.getTotais().setValorICMSFCP(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                obj.getTotais().setValorNF(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                obj.getTotais().setValorServico(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                obj.getTotais().setBaseCalculoISS(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                obj.getTotais().setValorISS(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                obj.getTotais().setValorPISISS(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                obj.getTotais().setValorCOFINSISS(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                // The service-provision date is the only date in the totals block and is parsed
                // with the other Util class and its date-time pattern constant, not with
                // LocalDateTimeSerializer like the issue dates.
                obj.getTotais().setDataPrestacaoISS(br.com.alnevan.util.Util.parseData(scanner.next(), br.com.alnevan.util.Util.FMTYYYYMMDDHHMMSS));
                obj.getTotais().setValorDeducaoISS(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                obj.getTotais().setValorOutrosISS(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                obj.getTotais().setValorDescIncondicionalISS(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                obj.getTotais().setValorDescCondicionalISS(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                obj.getTotais().setValorISSRetido(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                // The special ISS regime is mapped from its code by valueToRegimeEspecial; the
                // untrimmed token is passed.
                obj.getTotais().setTipoRegimeISS(Util.valueToRegimeEspecial(scanner.next()));
                // The last seven totals are withheld PIS, COFINS and CSLL, the IRRF base and
                // amount, and the social-security base and amount, in that column order.
                obj.getTotais().setValorRetidoPIS(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                obj.getTotais().setValorRetidoCOFINS(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                obj.getTotais().setValorRetidoCSLL(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                obj.getTotais().setBaseCalculoIRRPF(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                obj.getTotais().setValorRetidoIRRF(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                obj.getTotais().setBaseCalculoPrevidencia(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                obj.getTotais().setValorRetidoPrevidencia(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));

                //Informações Contribuinte / Fisco
                obj.setInfoFisco(br.com.alnevan.util.Util.adicionarQuebraLinha(scanner.next(), getCaracQuebraLinha()).trim());
                // Both free-text fields pass through adicionarQuebraLinha with the line-break
                // string given at construction and are trimmed afterwards, so fiscal information
                // comes first and taxpayer information second.
                obj.setInfoContribuinte(br.com.alnevan.util.Util.adicionarQuebraLinha(scanner.next(), getCaracQuebraLinha()).trim());

                //Exportação
                String cM000_DS_UF_EMBARQUE = scanner.next();
                // All three export columns are read before any check so the scanner stays on the
                // right column even when no export group is created.
                String cM000_DS_LOCAL_EMBARQUE = scanner.next();
                String localDespacho = scanner.next();

                // The export group exists only when the embarkation place is non-empty; a UF
                // filled with an empty place creates nothing, and an empty dispatch place leaves
                // that optional field unset.
                if (!cM000_DS_LOCAL_EMBARQUE.equals("")) {
                    obj.setExportacao(new Exportacao());
                    obj.getExportacao().setUfEmbarque(cM000_DS_UF_EMBARQUE);
                    obj.getExportacao().setLocalEmbarque(cM000_DS_LOCAL_EMBARQUE);
                    if (localDespacho != null && !localDespacho.isEmpty())
                    	obj.getExportacao().setLocalDespacho(localDespacho);
                }

                //Compras
                String cM000_DS_NF_EMPENHO = scanner.next();
                // The three purchase columns are likewise always consumed before the presence
                // check.
                String cM000_DS_PEDIDO = scanner.next();
                String cM000_DS_CONTRATO = scanner.next();

                // A Compras group is created when at least one of the three values is non-empty,
                // and then all three are copied, including any that are empty strings.
                if (!cM000_DS_NF_EMPENHO.equals("") || !cM000_DS_PEDIDO.equals("") || !cM000_DS_CONTRATO.equals("")) {
                    obj.setCompras(new Compras());
                    obj.getCompras().setNotaEmpenho(cM000_DS_NF_EMPENHO);
                    obj.getCompras().setNumeroPedido(cM000_DS_PEDIDO);
                    obj.getCompras().setNumeroContrato(cM000_DS_CONTRATO);
                }

				//CM000_NR_PLACA_CARGA
				obj.setNrCarga(scanner.next().trim());
                //CM000_VL_APROX_TRIB_NF
				obj.getTotais().setValorAproximadoTributo(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
				//CM000_DM_DEST_OPERACAO_NF
				obj.setDestinoOperacao(Util.valueToDestinoOperacao(scanner.next()));
				//CM000_DM_CONSUMIDOR_FINAL
				obj.setConsumidorFinal(Util.valueToEscolhaSN(scanner.next()));
				//CM000_DM_PRESENCA_NF
				obj.setPresencaComprador(Util.valueToPresencaComprador(scanner.next()));
            }

		} catch (Exception ex) {
			// Any failure, including a converter throwing on a bad value or next() running out of
			// tokens, becomes a ParseException whose message is the line-id 0 text followed by the
			// cause's message.
			throw new ParseException("Ocorreu um erro ao ler a linha ID = 0. " + ex.getMessage());
        }		
    }

	/**
	 * Parses an item record (id 014) into one new Item: product data, then the ICMS, IPI, II, PIS,
	 * PIS ST, COFINS, COFINS ST, ISSQN, ICMS sharing, destination-UF ICMS, retained ICMS ST and
	 * Simples Nacional ICMS groups, then the trailing item information. The item is appended to
	 * obj.getItens() only after all fields are read, so a failing line adds nothing.
	 */
	@Override
    protected void Item(String aLine) throws ParseException {
        // Unlike the other handlers, the catch here only covers ParseException and
        // NumberFormatException; any other runtime exception, such as next() running out of
        // tokens, leaves the method unwrapped.
        try (Scanner scanner = new Scanner(aLine)) {
            // 241 is the count of values read after the line id, for example the 25 product
            // fields, 77 ICMS fields, 11 IPI, 4 II, 13 PIS, 5 PIS ST, 13 COFINS, 5 COFINS ST, 16
            // ISSQN, 15 sharing, 8 destination-UF, 6 retained ST, 38 Simples Nacional and 5
            // trailing fields.
            Integer totalCampos = 241;

            scanner.useDelimiter("\\|");

            // A line whose adjusted count differs from 241 throws before the Item is built, and
            // the catch rewraps it with the line-id 14 prefix.
            Integer qtdCampos = GetQtdDelimiter(aLine, "|").intValue() - 1;
            if (!qtdCampos.equals(totalCampos)) {
                throw new ParseException("A linha 014 possui: " + qtdCampos.toString() + " campos, mas é esperado " + totalCampos.toString() + " campos.");
            }

            GetQtdDelimiter(aLine, "|");
            // Created once outside the loop, so the single add after the loop adds exactly one
            // item per call.
            Item item = new Item();

            while (scanner.hasNext()) {
                scanner.next(); //Pula o id da linha
                // Item number is converted with StringToInteger; the fuel handler later finds this
                // item by that number through GetItem.
                item.setNrItem(Util.StringToInteger(scanner.next().trim()));
                // Product code goes through the parent's static retiraCaracteres2 after trimming;
                // EAN, name and NCM are stored trimmed without conversion.
                item.setCodigoProduto(ParseTXTEnvioNFEv300.retiraCaracteres2(scanner.next().trim()));
                item.setEan(scanner.next().trim());
                item.setNomeProduto(scanner.next().trim());
                item.setNcm(scanner.next().trim());
                // Only one NVE code is read per line; a non-blank value is trimmed and added to
                // the item's NVE list, and a blank one adds nothing.
                String nve = scanner.next();
				// CM014_DS_NVE CM014_CD_NFC
                if (nve !=  null && !nve.trim().isEmpty())
                	item.getNve().add(nve.trim());
                item.setCest(scanner.next().trim());
                item.setExTIPI(scanner.next().trim());
                item.setGenero(scanner.next().trim());
                // CFOP is parsed as a Short after trimming.
                item.setCfop(Util.StringToShort(scanner.next().trim()));
                item.setUnidadeComercial(scanner.next().trim());
                // Quantities use the four-decimal format and unit values the ten-decimal format,
                // while line totals such as product value, freight, insurance, discount and other
                // costs use two decimals.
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
                // Whether the item counts toward the invoice total is mapped from its trimmed code
                // by valueToCompoeTotal.
                item.setItemCompoeTotal(Util.valueToCompoeTotal(scanner.next().trim()));
				
				//CM014_NR_PEDIDO_COMPR
                String nrPedidoCompra = scanner.next();
				// CM014_NR_ITEM_COMPR
                String nrItemPedidoCompra = scanner.next();
				
				// Purchase order number and order item are set only when non-empty, so an empty
				// column leaves the item's field at its default instead of an empty string.
				if (!nrPedidoCompra.equals("")) { item.setNrPedidoCompra(nrPedidoCompra); }
				if (!nrItemPedidoCompra.equals("")) { item.setNrItemPedidoCompra(nrItemPedidoCompra); }

                //ICMS - Início
                String situacaoTribICMS = scanner.next();
                // Stays null if the tax-situation code matches none of the eleven branches below,
                // and that null is still stored on the item at the end of this block.
                Icms icms = null;

                /*Início grupo*/
                String grp_0_OrigemMercadoria = scanner.next();
                // Every ICMS group, eleven codes in all, is read before the code is examined, so
                // the scanner always consumes all 77 ICMS columns after the code and the IPI block
                // starts at the same position whatever the code is.
                String grp_0_ModalidadaBcICMS = scanner.next();
                String grp_0_BaseCalculoICMS = scanner.next();
                String grp_0_AliquotaICMS = scanner.next();
                String grp_0_ValorICMS = scanner.next();
                /*Fim grupo*/

                /*Início grupo*/
                String grp_1_OrigemMercadoria = scanner.next();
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
                /*Fim grupo*/

                /*Início grupo*/
                String grp_2_OrigemMercadoria = scanner.next();
                String grp_2_ModalidadaBcICMS = scanner.next();
                String grp_2_BaseCalculoICMS = scanner.next();
                String grp_2_AliquotaICMS = scanner.next();
                String grp_2_ValorICMS = scanner.next();
                String grp_2_PercentualReducaoBCICMS = scanner.next();
				String grp_2_ValorICMSDesonerado = scanner.next();
				String grp_2_MotivoDesoneracao = scanner.next();

                /*Fim grupo*/

                /*Início grupo*/
                String grp_3_OrigemMercadoria = scanner.next();
                String grp_3_ModalidadaBcICMSST = scanner.next();
                String grp_3_PercentualMargemICMS = scanner.next();
                String grp_3_PercentualReducaoBCICMSST = scanner.next();
                String grp_3_ValorBCICMSST = scanner.next();
                String grp_3_AliquotaICMSST = scanner.next();
                String grp_3_ValorICMSST = scanner.next();
				String grp_3_ValorICMSDesonerado = scanner.next();
				String grp_3_MotivoDesoneracao = scanner.next();

                /*Fim grupo*/

                /*Início grupo*/
                String grp_4_5_6_OrigemMercadoria = scanner.next();
                String grp_4_5_6_ValorICMS = scanner.next();
				String grp_4_5_6_ModDesoneracao = scanner.next();
                /*Fim grupo*/

                /*Início grupo*/
                String grp_7_OrigemMercadoria = scanner.next();
                String grp_7_ModalidadaBcICMS = scanner.next();
                String grp_7_BaseCalculoICMS = scanner.next();
                String grp_7_AliquotaICMS = scanner.next();
                String grp_7_ValorICMS = scanner.next();
                String grp_7_PercentualReducaoBCICMS = scanner.next();
                String grp_7_ValorICMSOperacao = scanner.next();
                String grp_7_PercentualDiferimento = scanner.next();
                String grp_7_ValorICMSDiferido = scanner.next();
                /*Fim grupo*/

                /*Início grupo*/
                String grp_8_OrigemMercadoria = scanner.next();
                String grp_8_ValorBCICMSST = scanner.next();
                String grp_8_ValorICMSST = scanner.next();
                /*Fim grupo*/

                /*Início grupo*/
                String grp_9_OrigemMercadoria = scanner.next();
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
				String grp_9_ValorICMSDesonerado = scanner.next();
				String grp_9_MotivoDesoneracao = scanner.next();
                /*Fim grupo*/

                /*Início grupo*/
                String grp_10_OrigemMercadoria = scanner.next();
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
				String grp_10_ValorICMSDesonerado = scanner.next();
				String grp_10_MotivoDesoneracao = scanner.next();
                /*Fim grupo*/

                if (situacaoTribICMS.equals("0")) {
                    /*Tributada Integralmente*/
                    Icmsn00 icms00 = new Icmsn00();

                    // Code "0" builds an Icmsn00 from group 0 only; base, rate and value all use
                    // two decimals, and the other groups' columns are ignored.
                    icms00.setOrigemMercadoria(Util.valueToOrigemMercadoria(grp_0_OrigemMercadoria));
                    icms00.setModalidadeBC(Util.valueToModalidadeBCICMS(grp_0_ModalidadaBcICMS));
                    icms00.setBaseCalculo(Util.StringToDouble(grp_0_BaseCalculoICMS, Util.ST_FMT_DOIS_DECIMAIS));
                    icms00.setAliquota(Util.StringToDouble(grp_0_AliquotaICMS, Util.ST_FMT_DOIS_DECIMAIS));
                    icms00.setValor(Util.StringToDouble(grp_0_ValorICMS, Util.ST_FMT_DOIS_DECIMAIS));

                    icms = icms00;
                }
                // Code "1" builds an Icmsn10 from group 1, which adds the ST basis modality,
                // margin, ST base reduction, ST base, ST rate and ST value to the plain ICMS
                // fields.
                if (situacaoTribICMS.equals("1")) {
                    /*Tributada e com cobrança do ICMS por substituição tributária*/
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
                // Code "2" builds an Icmsn20 from group 2, which adds the base-reduction
                // percentage and the relieved amount with its reason.
                if (situacaoTribICMS.equals("2")) {
                    /*Com redução de base de cálculo*/
                    Icmsn20 icms20 = new Icmsn20();

                    icms20.setOrigemMercadoria(Util.valueToOrigemMercadoria(grp_2_OrigemMercadoria));
                    icms20.setModalidadeBC(Util.valueToModalidadeBCICMS(grp_2_ModalidadaBcICMS));
                    icms20.setBaseCalculo(Util.StringToDouble(grp_2_BaseCalculoICMS, Util.ST_FMT_DOIS_DECIMAIS));
                    icms20.setAliquota(Util.StringToDouble(grp_2_AliquotaICMS, Util.ST_FMT_DOIS_DECIMAIS));
                    icms20.setValor(Util.StringToDouble(grp_2_ValorICMS, Util.ST_FMT_DOIS_DECIMAIS));
                    icms20.setPercentualReducaoBC(Util.StringToDouble(grp_2_PercentualReducaoBCICMS, Util.ST_FMT_DOIS_DECIMAIS));
					icms20.setValorICMSDesonerado(Util.StringToDouble(grp_2_ValorICMSDesonerado, Util.ST_FMT_DOIS_DECIMAIS));
					icms20.setMotivoDesoneracao(Util.valueToMotivoDesoneracao(grp_2_MotivoDesoneracao));

                    icms = icms20;
                }
                // Code "3" builds an Icmsn30 from group 3, which carries only origin, ST fields
                // and the relief data, with no own-ICMS base or rate.
                if (situacaoTribICMS.equals("3")) {
                    Icmsn30 icms30 = new Icmsn30();

                    icms30.setOrigemMercadoria(Util.valueToOrigemMercadoria(grp_3_OrigemMercadoria));
                    icms30.setModalidadeBCST(Util.valueToModalidadeBCICMSST(grp_3_ModalidadaBcICMSST));
                    icms30.setPercentualMargemST(Util.StringToDouble(grp_3_PercentualMargemICMS, Util.ST_FMT_DOIS_DECIMAIS));
                    icms30.setPercentualReducaoBCST(Util.StringToDouble(grp_3_PercentualReducaoBCICMSST, Util.ST_FMT_DOIS_DECIMAIS));
                    icms30.setValorBCST(Util.StringToDouble(grp_3_ValorBCICMSST, Util.ST_FMT_DOIS_DECIMAIS));
                    icms30.setAliquotaST(Util.StringToDouble(grp_3_AliquotaICMSST, Util.ST_FMT_DOIS_DECIMAIS));
                    icms30.setValorST(Util.StringToDouble(grp_3_ValorICMSST, Util.ST_FMT_DOIS_DECIMAIS));
					icms30.setValorICMSDesonerado(Util.StringToDouble(grp_3_ValorICMSDesonerado, Util.ST_FMT_DOIS_DECIMAIS));
					icms30.setMotivoDesoneracao(Util.valueToMotivoDesoneracao(grp_3_MotivoDesoneracao));

                    icms = icms30;
                }
                // Codes "4", "5" and "6" share the one three-column group of origin, value and
                // relief reason, mapped to Icmsn40, Icmsn41 and Icmsn50 respectively.
                if ((situacaoTribICMS.equals("4")) || (situacaoTribICMS.equals("5")) || (situacaoTribICMS.equals("6"))) {
                    if (situacaoTribICMS.equals("4")) {
                        /*Isenção*/
                        Icmsn40 icms40 = new Icmsn40();

                        icms40.setOrigemMercadoria(Util.valueToOrigemMercadoria(grp_4_5_6_OrigemMercadoria));
                        icms40.setValor(Util.StringToDouble(grp_4_5_6_ValorICMS, Util.ST_FMT_DOIS_DECIMAIS));
						icms40.setMotivoDesoneracao(Util.valueToMotivoDesoneracao(grp_4_5_6_ModDesoneracao));

                        icms = icms40;
                    }
                    if (situacaoTribICMS.equals("5")) {
                        /*Não Tributada*/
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
                // Code "7" builds an Icmsn51 from group 7, which includes the operation ICMS
                // value, deferral percentage and deferred value.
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

                    icms = icms51;
                }
                // Code "8" builds an Icmsn60 from group 8, holding only origin, ST base and ST
                // value.
                if (situacaoTribICMS.equals("8")) {
                    Icmsn60 icms60 = new Icmsn60();
                    icms60.setOrigemMercadoria(Util.valueToOrigemMercadoria(grp_8_OrigemMercadoria));
                    icms60.setValorBCST(Util.StringToDouble(grp_8_ValorBCICMSST, Util.ST_FMT_DOIS_DECIMAIS));
                    icms60.setValorST(Util.StringToDouble(grp_8_ValorICMSST, Util.ST_FMT_DOIS_DECIMAIS));

                    icms = icms60;
                }
                // Code "9" builds an Icmsn70 from group 9, which combines the own-ICMS reduction
                // fields with the full ST fields and relief data.
                if (situacaoTribICMS.equals("9")) {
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
					icms70.setValorICMSDesonerado(Util.StringToDouble(grp_9_ValorICMSDesonerado, Util.ST_FMT_DOIS_DECIMAIS));
					icms70.setMotivoDesoneracao(Util.valueToMotivoDesoneracao(grp_9_MotivoDesoneracao));

                    icms = icms70;
                }
                // Code "10" builds an Icmsn90 from group 10, the same fourteen columns in the same
                // order as group 9; the comparison is an exact string match, so "10" never matches
                // the "1" branch.
                if (situacaoTribICMS.equals("10")) {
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
					icms90.setValorICMSDesonerado(Util.StringToDouble(grp_10_ValorICMSDesonerado, Util.ST_FMT_DOIS_DECIMAIS));
					icms90.setMotivoDesoneracao(Util.valueToMotivoDesoneracao(grp_10_MotivoDesoneracao));

                    icms = icms90;
                }
                // This assignment can be replaced further down: a non-blank sharing group, a
                // non-empty retained ST group and a non-empty Simples Nacional code each overwrite
                // item's ICMS in that order, so the last present group wins. For example, code "0"
                // plus Simples Nacional code "1" leaves an Icmssn102 on the item.
                item.setIcms(icms);
				//ICMS - Fim.

                //IPI - Início.
                String cM014_NR_CLASSE_IPI = scanner.next();
                // The five IPI classification columns and the six value columns are read before
                // the presence check so the II block stays aligned.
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

                // An empty IPI code means no IPI group at all; the classification fields read
                // above are then dropped.
                if (!situacaoTribIPI.equals("")) {
                    Ipi ipi = null;
                    // Codes "0", "6", "7" and "13" build a taxed IpiTrib with base, quantity, unit
                    // value, rate and value; quantity and unit value use four decimals, base, rate
                    // and value two.
                    if ((situacaoTribIPI.equals("0")) || (situacaoTribIPI.equals("6")) || (situacaoTribIPI.equals("7")) || (situacaoTribIPI.equals("13"))) {			
                        IpiTrib ipiTrib = new IpiTrib();

                        ipiTrib.setSituacaoTributaria(Util.valueToSituacaoTributariaIPITrib(situacaoTribIPI));
                        ipiTrib.setValorBC(Util.StringToDouble(grpIPIValorBCIPI, Util.ST_FMT_DOIS_DECIMAIS));
                        ipiTrib.setQuantidadeTotal(Util.StringToDouble(grpIPIQuantidadeTotalIPI, Util.ST_FMT_QUATRO_DECIMAIS));
                        ipiTrib.setValorUnidTributavel(Util.StringToDouble(grpIPIValorUnidTributavelIPI, Util.ST_FMT_QUATRO_DECIMAIS));
                        ipiTrib.setAliquota(Util.StringToDouble(grpIPIAliquotaIPI, Util.ST_FMT_DOIS_DECIMAIS));
                        ipiTrib.setValor(Util.StringToDouble(grpIPIValorIPI, Util.ST_FMT_DOIS_DECIMAIS));

                        // When a base was parsed but the rate came back null, the rate is forced
                        // to 0.0, so a taxed IPI with a base never carries a null rate.
                        if ((ipiTrib.getValorBC() != null) && (ipiTrib.getAliquota() == null)) {
                            ipiTrib.setAliquota(Double.parseDouble("0"));
                        }
                        ipi = ipiTrib;
                    } else {
                        // Any other non-empty code builds a non-taxed Ipint whose situation comes
                        // from valueToSituacaoTributariaIPINT; the value columns are not used for
                        // it.
                        Ipint ipiNt = new Ipint();
                        ipiNt.setSituacaoTributaria(Util.valueToSituacaoTributariaIPINT(situacaoTribIPI));
                        ipi = ipiNt;
                    }

                    // The classification, producer CNPJ, seal code, seal number and classification
                    // code are copied to whichever IPI type was built, as raw strings even when
                    // empty.
                    ipi.setClasseEnquadramento(cM014_NR_CLASSE_IPI);
                    ipi.setCnpjProdutor(cM014_NR_CNPJ_IPI);
                    ipi.setCodigoSelo(cM014_CD_SELO_IPI);
                    ipi.setNrSeloIpi(cM014_NR_SELO_IPI);
                    ipi.setCodigoEnquadramento(cM014_CD_ENQ_IPI);
                    item.setIpi(ipi);
                }
				//IPI - Fim.
				
                //II - Início
                String cM014_VL_BC_IMPOSTO_IMPORT = scanner.next();
                // The four import-tax columns are always consumed; the II group is created only
                // when the import-tax value column is non-empty, and then base, customs expenses,
                // tax and IOF are all set with two decimals.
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
                //II - Fim.
				
                //PIS - Início.
                String situacaoTribPIS = scanner.next();
                // Stays null when the PIS code matches no branch below, including an empty code,
                // and that null is stored on the item.
                Pis pis = null;

                // All three PIS groups, 12 columns, are read before the code is checked, so
                // positions after them do not depend on the code.
                String grp_0_1_ValorBCPIS = scanner.next();
                String grp_0_1_PercentualAliqPIS = scanner.next();
                String grp_0_1_ValorPIS = scanner.next();

                String grp_2_QuantidadeVendidaPIS = scanner.next();
                String grp_2_AliquotaPIS = scanner.next();
                String grp_2_ValorPIS = scanner.next();

                // Column order in the "other" group is situation, base, percentage, quantity,
                // rate, value; the COFINS "other" group below puts value before quantity, so the
                // two must not be edited as copies of each other.
                String grp_8_situacaoTribPISOutros = scanner.next();
                String grp_8_ValorBCPIS = scanner.next();
                String grp_8_PercentualAliqPIS = scanner.next();
                String grp_8_QuantidadeVendidaPIS = scanner.next();
                String grp_8_AliquotaPIS = scanner.next();
                String grp_8_ValorPIS = scanner.next();

                // Codes "0" and "1" build a PisAliq whose situation comes from
                // valueToSituacaoTributariaPISAliq; base, percentage and value use two decimals.
                if ((situacaoTribPIS.equals("0")) || (situacaoTribPIS.equals("1"))) {
                    PisAliq pisAliq = new PisAliq();
                    pisAliq.setSituacaotributaria(Util.valueToSituacaoTributariaPISAliq(situacaoTribPIS));
                    pisAliq.setValorBC(Util.StringToDouble(grp_0_1_ValorBCPIS, Util.ST_FMT_DOIS_DECIMAIS));
                    pisAliq.setPercentualAliq(Util.StringToDouble(grp_0_1_PercentualAliqPIS, Util.ST_FMT_DOIS_DECIMAIS));
                    pisAliq.setValor(Util.StringToDouble(grp_0_1_ValorPIS, Util.ST_FMT_DOIS_DECIMAIS));
                    pis = pisAliq;
                }

                // Code "2" builds a PisQtde whose situation is fixed to ST_03 regardless of any
                // other column; quantity is read with two decimals and the rate with four.
                if (situacaoTribPIS.equals("2")) {
                    PisQtde pisQtde = new PisQtde();
                    pisQtde.setSituacaotributaria(SituacaoTributariaPISQtde.ST_03);
                    pisQtde.setQuantidadeVendida(Util.StringToDouble(grp_2_QuantidadeVendidaPIS, Util.ST_FMT_DOIS_DECIMAIS));
                    pisQtde.setAliquota(Util.StringToDouble(grp_2_AliquotaPIS, Util.ST_FMT_QUATRO_DECIMAIS));
                    pisQtde.setValor(Util.StringToDouble(grp_2_ValorPIS, Util.ST_FMT_DOIS_DECIMAIS));
                    pis = pisQtde;
                }

                // Code "9" builds a PisOutros; its situation is taken from the group's own code
                // column, which must be one of the listed two-digit codes from 49 to 99.
                if (situacaoTribPIS.equals("9")) {
                    PisOutros pisOutros = new PisOutros();

                    // Each of these checks is independent, so a sub-code outside the listed values
                    // leaves the PisOutros situation unset rather than failing the line.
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

                    // The numeric fields are filled from the "other" group whatever its sub-code;
                    // the quantity uses two decimals and the rate four.
                    pisOutros.setValorBC(Util.StringToDouble(grp_8_ValorBCPIS, Util.ST_FMT_DOIS_DECIMAIS));
                    pisOutros.setPercentualAliq(Util.StringToDouble(grp_8_PercentualAliqPIS, Util.ST_FMT_DOIS_DECIMAIS));
                    pisOutros.setQuantidadeVendida(Util.StringToDouble(grp_8_QuantidadeVendidaPIS, Util.ST_FMT_DOIS_DECIMAIS));
                    pisOutros.setAliquota(Util.StringToDouble(grp_8_AliquotaPIS, Util.ST_FMT_QUATRO_DECIMAIS));
                    pisOutros.setValor(Util.StringToDouble(grp_8_ValorPIS, Util.ST_FMT_DOIS_DECIMAIS));
                    pis = pisOutros;
                }

                // Codes "3" to "8" build a non-taxed Pisnt from valueToSituacaoTributariaPISNT,
                // with no values.
                if ((situacaoTribPIS.equals("3"))
                        || (situacaoTribPIS.equals("4"))
                        || (situacaoTribPIS.equals("5"))
                        || (situacaoTribPIS.equals("6"))
                        || (situacaoTribPIS.equals("7"))
                        || (situacaoTribPIS.equals("8"))) {
                    Pisnt pisNt = new Pisnt();
                    pisNt.setSituacaotributaria(Util.valueToSituacaoTributariaPISNT(situacaoTribPIS));
                    pis = pisNt;
                }
                // The PIS branches test mutually exclusive codes, so at most one of them assigns
                // pis before it is stored.
                item.setPis(pis);
                //PIS - Fim.

				//PIS ST - Início.
                String cM014_VL_BC_PIS_ST = scanner.next();
                // The five PIS ST columns are always consumed; the group exists only when the ST
                // value column is non-empty, with quantity and the per-unit rate read with four
                // decimals.
                String cM014_VL_PALIQ_PIS_ST = scanner.next();
                String cM014_VL_QTD_PIS_ST = scanner.next();
                String cM014_VL_RALIQ_PIS_ST = scanner.next();
                String cM014_VL_PIS_ST = scanner.next();
                if (!cM014_VL_PIS_ST.equals("")) {
                    Pisst pisSt = new Pisst();
                    pisSt.setValorBCST(Util.StringToDouble(cM014_VL_BC_PIS_ST, Util.ST_FMT_DOIS_DECIMAIS));
                    pisSt.setValorPercentualAliqST(Util.StringToDouble(cM014_VL_PALIQ_PIS_ST, Util.ST_FMT_DOIS_DECIMAIS));
                    pisSt.setQuantidadeST(Util.StringToDouble(cM014_VL_QTD_PIS_ST, Util.ST_FMT_QUATRO_DECIMAIS));
                    pisSt.setValorReaisAliquotaST(Util.StringToDouble(cM014_VL_RALIQ_PIS_ST, Util.ST_FMT_QUATRO_DECIMAIS));
                    pisSt.setValorST(Util.StringToDouble(cM014_VL_PIS_ST, Util.ST_FMT_DOIS_DECIMAIS));
                    item.setPisst(pisSt);
                }
                //PIS ST - Fim.
				
				//Cofins - Início.
                String situacaoTribCOFINS = scanner.next();
                // Like PIS, stays null for an empty or unmatched COFINS code and is still stored
                // on the item.
                Cofins cofins = null;

                String grp_0_1_ValorBCCOFINS = scanner.next();
                String grp_0_1_PercentualAliqCOFINS = scanner.next();
                String grp_0_1_ValorCOFINS = scanner.next();

                String grp_2_QuantidadeVendidaCOFINS = scanner.next();
                String grp_2_PercentualAliqCOFINS = scanner.next();
                String grp_2_ValorAliqCOFINS = scanner.next();

                // COFINS "other" columns are situation, base, percentage, value, quantity, rate;
                // the value comes fourth here, unlike the PIS group where it comes last.
                String grp_8_situacaoTribCFOutros = scanner.next();
                String grp_8_ValorBCCOFINS = scanner.next();
                String grp_8_PercentualAliqCOFINS = scanner.next();
                String grp_8_ValorCOFINS = scanner.next();
                String grp_8_QuantidadeVendidaCOFINS = scanner.next();
                String grp_8_ValorAliqCOFINS = scanner.next();

                // Codes "0" and "1" build a CofinsAliq with base, percentage and value in two
                // decimals and a situation from valueToSituacaoTributariaCFAliq.
                if ((situacaoTribCOFINS.equals("0")) || (situacaoTribCOFINS.equals("1"))) {
                    CofinsAliq cofinsAliq = new CofinsAliq();
                    cofinsAliq.setValorBC(Util.StringToDouble(grp_0_1_ValorBCCOFINS, Util.ST_FMT_DOIS_DECIMAIS));
                    cofinsAliq.setPercentualAliq(Util.StringToDouble(grp_0_1_PercentualAliqCOFINS, Util.ST_FMT_DOIS_DECIMAIS));
                    cofinsAliq.setValor(Util.StringToDouble(grp_0_1_ValorCOFINS, Util.ST_FMT_DOIS_DECIMAIS));
                    cofinsAliq.setSituacaoTributaria(Util.valueToSituacaoTributariaCFAliq(situacaoTribCOFINS));
                    cofins = cofinsAliq;
                }

                // Code "2" builds a CofinsQtde fixed to ST_03; here both quantity and rate use
                // four decimals.
                if (situacaoTribCOFINS.equals("2")) {
                    CofinsQtde cofinsQtde = new CofinsQtde();
                    cofinsQtde.setQuantidadeVendida(Util.StringToDouble(grp_2_QuantidadeVendidaCOFINS, Util.ST_FMT_QUATRO_DECIMAIS));
                    cofinsQtde.setValorAliq(Util.StringToDouble(grp_2_PercentualAliqCOFINS, Util.ST_FMT_QUATRO_DECIMAIS));
                    cofinsQtde.setValor(Util.StringToDouble(grp_2_ValorAliqCOFINS, Util.ST_FMT_DOIS_DECIMAIS));
                    cofinsQtde.setSituacaoTributaria(SituacaoTributariaCFQtde.ST_03);
                    cofins = cofinsQtde;
                }

                // Code "9" builds a CofinsOutros whose situation comes from the group's own
                // sub-code, matched against the same list of two-digit values as PIS.
                if (situacaoTribCOFINS.equals("9")) {
                    CofinsOutros cofinsOutros = new CofinsOutros();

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

                    // Numeric fields come from the "other" group in its own column order: base,
                    // percentage and value in two decimals, quantity and rate in four.
                    cofinsOutros.setValorBC(Util.StringToDouble(grp_8_ValorBCCOFINS, Util.ST_FMT_DOIS_DECIMAIS));
                    cofinsOutros.setPercentualAliq(Util.StringToDouble(grp_8_PercentualAliqCOFINS, Util.ST_FMT_DOIS_DECIMAIS));
                    cofinsOutros.setValor(Util.StringToDouble(grp_8_ValorCOFINS, Util.ST_FMT_DOIS_DECIMAIS));
                    cofinsOutros.setQuantidadeVendida(Util.StringToDouble(grp_8_QuantidadeVendidaCOFINS, Util.ST_FMT_QUATRO_DECIMAIS));
                    cofinsOutros.setValorAliq(Util.StringToDouble(grp_8_ValorAliqCOFINS, Util.ST_FMT_QUATRO_DECIMAIS));
                    cofins = cofinsOutros;
                }

                // Codes "3" to "8" build a non-taxed Cofinsnt from valueToSituacaoTributariaCFNT.
                if ((situacaoTribCOFINS.equals("3"))
                        || (situacaoTribCOFINS.equals("4"))
                        || (situacaoTribCOFINS.equals("5"))
                        || (situacaoTribCOFINS.equals("6"))
                        || (situacaoTribCOFINS.equals("7"))
                        || (situacaoTribCOFINS.equals("8"))) {
                    Cofinsnt cofinsNt = new Cofinsnt();
                    cofinsNt.setSituacaoTributaria(Util.valueToSituacaoTributariaCFNT(situacaoTribCOFINS));
                    cofins = cofinsNt;
                }
                // At most one COFINS branch matches a given code, so the stored object is that
                // branch's result or null.
                item.setCofins(cofins);
                //Cofins - Fim.

				//Cofins ST - Início.
                String cM014_VL_BC_CF_ST = scanner.next();
                // The five COFINS ST columns are always consumed; the group is created only when
                // the ST value column is non-empty.
                String cM014_VL_PALIQ_CF_ST = scanner.next();
                String cM014_VL_QTD_CF_ST = scanner.next();
                String cM014_VL_ALIQ_CF_ST = scanner.next();
                String cM014_VL_CF_ST = scanner.next();
                if (!cM014_VL_CF_ST.equals("")) {
                    Cofinsst cofinsSt = new Cofinsst();
                    cofinsSt.setValorBCST(Util.StringToDouble(cM014_VL_BC_CF_ST, Util.ST_FMT_DOIS_DECIMAIS));
                    cofinsSt.setValorPercentualAliquotaST(Util.StringToDouble(cM014_VL_PALIQ_CF_ST, Util.ST_FMT_DOIS_DECIMAIS));
                    cofinsSt.setValorQuantidadeST(Util.StringToDouble(cM014_VL_QTD_CF_ST, Util.ST_FMT_QUATRO_DECIMAIS));
                    // Quantity uses four decimals but the ST rate uses two here, while the PIS ST
                    // rate above uses four.
                    cofinsSt.setValorAliquotaST(Util.StringToDouble(cM014_VL_ALIQ_CF_ST, Util.ST_FMT_DOIS_DECIMAIS));
                    cofinsSt.setValorST(Util.StringToDouble(cM014_VL_CF_ST, Util.ST_FMT_DOIS_DECIMAIS));
                    item.setCofinsst(cofinsSt);
                }
				//Cofins ST - Fim.
				
				//ISSQN - Início.
                String cM014_VL_BC_ISSQN = scanner.next();
                // Sixteen ISSQN columns are read before the presence check: five core values, six
                // deduction and withholding fields, and five identification fields.
                String cM014_VL_ALIQ_ISSQN = scanner.next();
                String cM014_VL_ISSQN = scanner.next();
                String cM014_NR_IBGE_MUN_ISSQN = scanner.next();
                String cM014_CD_LISTA_SERVICOS = scanner.next();
				
				// Deduction, other values, unconditional and conditional discounts, withheld ISS
				// and the ISS indicator, in that column order.
				String valorDeducao = scanner.next();
				String valorOutro = scanner.next();
				String valorDescontoIncond = scanner.next();
				String valorDescontoCond = scanner.next();
				String valorISSRetido = scanner.next();
				String indicadorISS = scanner.next();
				
				// Service code, municipality, country, process number and incentive indicator
				// close the ISSQN block.
				String codigoServico = scanner.next();
				String codigoMuncipio = scanner.next();
				String codigoPais = scanner.next();
				String nrProcesso = scanner.next();
				String indicadorIncentivo = scanner.next();
				
                // The ISSQN group is created only when its value column is non-empty; otherwise
                // all sixteen values are discarded.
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
					// The ISS indicator and the incentive flag are mapped by their Util converters
					// whenever the group exists, even if their columns are empty.
					issqn.setTipoISS(Util.valueToIndicadorISS(indicadorISS));
				
					// These four identifiers are copied only when non-empty, so absent ones stay
					// unset instead of becoming empty strings.
					if (codigoServico != null && !codigoServico.isEmpty())
						issqn.setCodigoServico(codigoServico);
					if (codigoMuncipio != null && !codigoMuncipio.isEmpty())
						issqn.setCodigoMuncipio(codigoMuncipio);
					if (codigoPais != null && !codigoPais.isEmpty())
						issqn.setCodigoPais(codigoPais);
					if (nrProcesso != null && !nrProcesso.isEmpty())
						issqn.setNrProcesso(nrProcesso);	
					
					issqn.setIncentivoFiscal(Util.valueToIncentivoFiscal(indicadorIncentivo));
                    item.setIssqn(issqn);
                }

				//ICMS Partilha para Consumor Final
                IcmsPartilha icmsPartilha = new IcmsPartilha();

                // The sharing group's fifteen columns are always read; the object itself is
                // created above whether or not it is used.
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

                // Presence is judged on the trimmed ICMS value column, so a value of spaces counts
                // as absent; when present the group replaces any ICMS already on the item.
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
                    // The sharing situation is mapped last by valueToSituacaoTribIcmsPartilha; the
                    // UF owed is stored as the raw string.
                    icmsPartilha.setSituacaoTributaria(Util.valueToSituacaoTribIcmsPartilha(grpM014_DM_TRIB_ICMS_P));

                    item.setIcms(icmsPartilha);
                }
				
				//ICMS para UF Destino
                IcmsufDestinatario icmsufdestino = new IcmsufDestinatario();

                // Eight destination-UF columns: base, internal rate, interstate rate, provisional
                // share, destination ICMS, sender ICMS, FCP percentage and FCP value, always
                // consumed.
                String valorBaseCalculo = scanner.next();
                String valorAliquotaInterna = scanner.next();
                String valorAliquotaInterestadual = scanner.next();
                String valorPercentualProvisorio = scanner.next();
                String valorIcmsDestino = scanner.next();
				String valorIcmsRemetente = scanner.next();
                String valorPercentualFCP = scanner.next();
                String valorIcmsFCP = scanner.next();

                // The group is attached only when the base column is non-blank after trimming;
                // rates and percentages use four decimals, monetary values two.
                if (valorBaseCalculo != null && !valorBaseCalculo.trim().isEmpty()){
                    icmsufdestino.setBaseCalculoDest(Util.StringToDouble(valorBaseCalculo, Util.ST_FMT_DOIS_DECIMAIS));
                    icmsufdestino.setAliquotaInterna(Util.StringToDouble(valorAliquotaInterna, Util.ST_FMT_QUATRO_DECIMAIS));
                    icmsufdestino.setAliquotaInterestadual(Util.StringToDouble(valorAliquotaInterestadual, Util.ST_FMT_QUATRO_DECIMAIS));
                    icmsufdestino.setPercentualProvisorio(Util.StringToDouble(valorPercentualProvisorio, Util.ST_FMT_QUATRO_DECIMAIS));
                    icmsufdestino.setValorICMSDest(Util.StringToDouble(valorIcmsDestino, Util.ST_FMT_DOIS_DECIMAIS));
					icmsufdestino.setValorICMSRem(Util.StringToDouble(valorIcmsRemetente, Util.ST_FMT_DOIS_DECIMAIS));
                    icmsufdestino.setPercentualFCP(Util.StringToDouble(valorPercentualFCP, Util.ST_FMT_QUATRO_DECIMAIS));
                    icmsufdestino.setValorICMSFCP(Util.StringToDouble(valorIcmsFCP, Util.ST_FMT_DOIS_DECIMAIS));
					
                    item.setIcmsufdestino(icmsufdestino);
                }

				//ICMS retido por substituição tributária
                Icmsst icmsst = new Icmsst();

                // Six retained-ST columns are read; the second column is consumed and discarded
                // only to keep positions aligned.
                String grpM014_DM_ORIG_ICMS_RET = scanner.next();
                scanner.next();
                String grpM014_VL_BC_ST_ICMS_RET = scanner.next();
                String grpM014_VL_ICMS_ST_RET = scanner.next();
                String grpM014_VL_BC_ST_ICMS_DEST = scanner.next();
                String grpM014_VL_ICMS_ST_DEST = scanner.next();

                // The retained-ST group is used only when the retained ICMS value column is
                // non-empty, and it then replaces whatever ICMS the item held.
                if (!grpM014_VL_ICMS_ST_RET.equals("")) {
                    icmsst.setOrigemMercadoria(Util.valueToOrigemMercadoria(grpM014_DM_ORIG_ICMS_RET));
                    icmsst.setValorBCSTRetido(Util.StringToDouble(grpM014_VL_BC_ST_ICMS_RET, Util.ST_FMT_DOIS_DECIMAIS));
                    icmsst.setValorSTRetido(Util.StringToDouble(grpM014_VL_ICMS_ST_RET, Util.ST_FMT_DOIS_DECIMAIS));
                    icmsst.setValorBCST(Util.StringToDouble(grpM014_VL_BC_ST_ICMS_DEST, Util.ST_FMT_DOIS_DECIMAIS));
                    icmsst.setValorST(Util.StringToDouble(grpM014_VL_ICMS_ST_DEST, Util.ST_FMT_DOIS_DECIMAIS));
                    // The situation is always set to ST_41 here; no column of this group supplies
                    // it.
                    icmsst.setSituacaoTributaria(SituacaoTributariaICMSST.ST_41);
                    item.setIcms(icmsst);
                }

				//ICMS SN
                String grpM014_DM_TRIB_ICMS_SN = scanner.next();
                // The 38 Simples Nacional columns after the code are always read; groups are
                // shared between codes, with one origin column used by codes 1, 2, 6 and 7 and one
                // ST block used by codes 4 and 5.
                String grp0M014_DM_ORIG_ICMS_SN = scanner.next();
                String grp0M014_VL_ALIQ_CRED_SN = scanner.next();
                String grp0M014_VL_CRED_SN = scanner.next();
                String grp2367M014_DM_ORIG_ICMS_SN = scanner.next();
                String grp3M014_DM_ORIG_ICMS_SN = scanner.next();
                String grp3M014_DM_MOD_BC_ST_ICMS_SN = scanner.next();
                String grp3M014_VL_PERC_MARG_ICMS_SN = scanner.next();
                String grp3M014_VL_PERC_REDUC_ICMS_ST_SN = scanner.next();
                String grp3M014_VL_BC_ST_ICMS_SN = scanner.next();
                String grp3M014_VL_ALIQ_ST_ICMS_SN = scanner.next();
                String grp3M014_VL_ICMS_ST_SN = scanner.next();
                String grp3M014_VL_ALIQ_CRED_SN = scanner.next();
                String grp3M014_VL_CRED_SN = scanner.next();

                String grp45M014_DM_ORIG_ICMS_SN = scanner.next();
                String grp45M014_DM_MOD_BC_ST_ICMS_SN = scanner.next();
                String grp45M014_VL_PERC_MARG_ICMS_SN = scanner.next();
                String grp45M014_VL_PERC_REDUC_ICMS_ST_SN = scanner.next();
                String grp45M014_VL_BC_ST_ICMS_SN = scanner.next();
                String grp45M014_VL_ALIQ_ST_ICMS_SN = scanner.next();
                String grp45M014_VL_ICMS_ST_SN = scanner.next();
                String grp8M014_DM_ORIG_ICMS_SN = scanner.next();
                String grp8M014_VL_BC_ST_ICMS_RET_SN = scanner.next();
                String grp8M014_VL_ICMS_ST_RET_SN = scanner.next();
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
                String grp9M014_VL_ALIQ_CRED_SN = scanner.next();
                String grp9M014_VL_CRED_SN = scanner.next();				

                // An empty Simples Nacional code leaves the ICMS chosen above unchanged; any
                // non-empty code replaces it.
                if (!grpM014_DM_TRIB_ICMS_SN.equals("")) {
                    Icmssn icmssn = null;

                    // Code "0" builds an Icmssn101 with origin plus credit rate and credit value
                    // in two decimals.
                    if (grpM014_DM_TRIB_ICMS_SN.equals("0")) {
                        Icmssn101 icmssn101 = new Icmssn101();
                        icmssn101.setOrigemMercadoria(Util.valueToOrigemMercadoria(grp0M014_DM_ORIG_ICMS_SN));
                        icmssn101.setPercentualAliquota(Util.StringToDouble(grp0M014_VL_ALIQ_CRED_SN, Util.ST_FMT_DOIS_DECIMAIS));
                        icmssn101.setValorCreditoICMS(Util.StringToDouble(grp0M014_VL_CRED_SN, Util.ST_FMT_DOIS_DECIMAIS));
                        icmssn = icmssn101;
                    }
                    // Codes "1", "2", "6" and "7" build Icmssn102, Icmssn103, Icmssn300 and
                    // Icmssn400, each holding only an origin taken from the shared column.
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
                    // Code "3" builds an Icmssn201; it receives the ST rate through setAliquota
                    // and the credit rate through setPercentualAliquota.
                    if (grpM014_DM_TRIB_ICMS_SN.equals("3")) {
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
                    // Codes "4" and "5" build Icmssn202 and Icmssn203 from the same seven ST
                    // columns, so the two objects get identical values.
                    if (grpM014_DM_TRIB_ICMS_SN.equals("4")) {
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
                    // Code "8" builds an Icmssn500 with origin and the previously retained ST base
                    // and value.
                    if (grpM014_DM_TRIB_ICMS_SN.equals("8")) {
                        Icmssn500 icmssn500 = new Icmssn500();
                        icmssn500.setOrigemMercadoria(Util.valueToOrigemMercadoria(grp8M014_DM_ORIG_ICMS_SN));
                        icmssn500.setValorBCRetST(Util.StringToDouble(grp8M014_VL_BC_ST_ICMS_RET_SN, Util.ST_FMT_DOIS_DECIMAIS));
                        icmssn500.setValorRetST(Util.StringToDouble(grp8M014_VL_ICMS_ST_RET_SN, Util.ST_FMT_DOIS_DECIMAIS));
                        icmssn = icmssn500;
                    }
                    // Code "9" builds an Icmssn900 from the last fourteen columns, covering own
                    // ICMS, ST and credit fields.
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
                        icmssn900.setPercentualAliquota(Util.StringToDouble(grp9M014_VL_ALIQ_CRED_SN, Util.ST_FMT_DOIS_DECIMAIS));
                        icmssn900.setValorCredito(Util.StringToDouble(grp9M014_VL_CRED_SN, Util.ST_FMT_DOIS_DECIMAIS));
                        icmssn = icmssn900;
                    }

                    // A non-empty code outside the ten handled values leaves icmssn null, and that
                    // null is still stored, clearing any ICMS set earlier in this method.
                    item.setIcms(icmssn);
                }
				
				//Informações adicionais do item
                item.setObservacao(scanner.next().trim());
				// The observation is trimmed; the approximate tax uses two decimals and the FCI
				// number is stored as read.
				item.setValorAproximadoTributo(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
				item.setnFCI(scanner.next());
				
				// The last two columns are the returned-goods percentage and the returned IPI
				// value.
				String percentualDevolvido = scanner.next();
				String valorIPIDevolvido = scanner.next();
				
				// A Devolucao is attached only when the percentage column is non-empty; the IPI
				// value is then set even if its own column is empty.
				if (percentualDevolvido != null && !percentualDevolvido.isEmpty()) {
					item.setInfoDevolucao(new Devolucao());
					item.getInfoDevolucao().setPercentualMercadoria(Util.StringToDouble(percentualDevolvido, Util.ST_FMT_DOIS_DECIMAIS));
					item.getInfoDevolucao().setValorIPI(Util.StringToDouble(valorIPIDevolvido, Util.ST_FMT_DOIS_DECIMAIS));
				}
            }
			// Runs after the loop, so the item is added once, and only if no exception was thrown
			// while reading its fields.
			obj.getItens().add(item);
			
        } catch (ParseException | NumberFormatException ex) {
            // The cause's message is appended directly after "ID = 14." with no space between
            // them.
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 14." + ex.getMessage());
        }
    }
	
	/**
	 * Parses a fuel record (id 018) and attaches a new Combustivel to the item whose number is the
	 * first value after the id.
	 */
	@Override
    protected void Combustivel(String aLine) throws ParseException {
        try (Scanner scanner = new Scanner(aLine)) {
            // 14 is the count of values after the id: the item number plus 13 fuel fields.
            Integer totalCampos = 14;

            scanner.useDelimiter("\\|");

            Integer qtdCampos = GetQtdDelimiter(aLine, "|").intValue() - 1;
            if (!qtdCampos.equals(totalCampos)) {
                throw new ParseException("A linha 018 possui: " + qtdCampos.toString() + " campos, mas é esperado " + totalCampos.toString() + " campos.");
            }

            // The fuel object is built fully inside the loop and attached only after it ends, so a
            // failing line attaches nothing.
            Combustivel combustivel = new Combustivel();
            // Starts at 0 and is replaced by the parsed item number during the loop; the lookup
            // below uses whatever value it holds when the loop ends.
            Integer nrItem = 0;
			
			while (scanner.hasNext()) {
				scanner.next(); //Pula o id da linha
				// Item number that links this fuel data to an item read from an earlier 014 line.
				nrItem = Util.StringToInteger(scanner.next().trim()); //nrItem
                combustivel.setNrProdAnp(scanner.next().trim());
				combustivel.setNrCodif(scanner.next().trim());
				// The temperature quantity, gas percentage and CIDE rate use four decimals, CIDE
				// base and value two, and the meter start and end readings three.
				combustivel.setQtCombTemp(Util.StringToDouble(scanner.next(), Util.ST_FMT_QUATRO_DECIMAIS));
                combustivel.setUfCon(scanner.next().trim());
				combustivel.setPercentualGas(Util.StringToDouble(scanner.next().trim(), Util.ST_FMT_QUATRO_DECIMAIS));
				combustivel.setValorBcCide(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
				combustivel.setValorAliqCide(Util.StringToDouble(scanner.next(), Util.ST_FMT_QUATRO_DECIMAIS));
				combustivel.setValorCide(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
				// Nozzle, pump and tank numbers are stored as read, without trimming.
				combustivel.setNrBico(scanner.next());
				combustivel.setNrBomba(scanner.next());
				combustivel.setNrTanque(scanner.next());
				combustivel.setValorEncInicial(Util.StringToDouble(scanner.next(), Util.ST_FMT_TRES_DECIMAIS));
				combustivel.setValorEncFinal(Util.StringToDouble(scanner.next(), Util.ST_FMT_TRES_DECIMAIS));
			}
			
			// Attaches the fuel data to the result of GetItem for the parsed number; any exception
			// there is caught below and rewrapped.
			GetItem(nrItem).setCombustivel(combustivel);
			
        } catch (Exception ex) {
            // Every failure, including the count mismatch, becomes a ParseException with the
            // line-id 18 prefix and the cause's message appended without a space.
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 18." + ex.getMessage());
        }
    }
	
	/**
	 * Parses a payment record (id 028) into one InfoPagamento and appends it to
	 * obj.getInfoPagamento(), so each payment line adds one entry.
	 */
	@Override
    protected void FormaPagamentoNFCe(String aLine) throws ParseException {
        try (Scanner scanner = new Scanner(aLine)) {
            // Six values follow the id: payment type, amount, integration type, card-network CNPJ,
            // card brand and authorization number.
            Integer totalCampos = 6;

            scanner.useDelimiter("\\|");

            Integer qtdCampos = GetQtdDelimiter(aLine, "|").intValue() - 1;
            if (!qtdCampos.equals(totalCampos)) {
                throw new ParseException("A linha 028 possui: " + qtdCampos.toString() + " campos, mas é esperado " + totalCampos.toString() + " campos.");
            }
			
			// The count check allows exactly the six values, so the loop body normally runs once
			// per line.
			while (scanner.hasNext()) {
				// A new entry per pass, so entries from different lines are never shared or
				// merged.
				InfoPagamento info = new InfoPagamento();
				
				scanner.next(); //Pula o id da linha
				 
				// All six fields are read before any conversion, so a bad value in one column does
				// not shift the others.
				String tipoPagamento = scanner.next();
				String valor = scanner.next();
				
				String tipoIntegracao = scanner.next();
				String cnpj = scanner.next();
				String tipoBandeira = scanner.next();
				String nrAutorizacao = scanner.next();

				// Payment type and amount are always converted and set; the amount uses two
				// decimals.
				info.setTipoPagamento(Util.valueToTipoPagamento(tipoPagamento));
				
                info.setValor(Util.StringToDouble(valor, Util.ST_FMT_DOIS_DECIMAIS));
				
				// The card fields are optional: the integration type is checked after trimming,
				// while CNPJ, brand and authorization are checked untrimmed, and each is set only
				// when present.
				if (tipoIntegracao != null && !tipoIntegracao.trim().isEmpty())
					info.setTipoIntegracao(Util.valueToTipoIntegracao(tipoIntegracao));
				if (cnpj != null && !cnpj.isEmpty())
					info.setCnpjCredenciadoraCartao(cnpj);
				if (tipoBandeira != null && !tipoBandeira.isEmpty())
					info.setTipoBandeira(Util.valueToTipoBandeira(tipoBandeira));
				if (nrAutorizacao != null && !nrAutorizacao.isEmpty())
					info.setNrAutorizacao(nrAutorizacao);
				
				// The entry is appended only after all setters succeed, so a conversion failure
				// adds nothing for this line.
				obj.getInfoPagamento().add(info);				
			}
			
        } catch (Exception ex) {
            // Any exception, including the count-mismatch ParseException, becomes a ParseException
            // with the line-id 28 prefix and the cause's message appended directly after it.
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 28." + ex.getMessage());
        }
    }
}
