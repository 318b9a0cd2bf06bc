/*
 * Reads a pipe-delimited text layout line by line and builds one Nf document from it. parse
 * discards the first token of the stream, takes a numeric id from characters 1-2 of each line and
 * hands the line to lerLinha, which routes it to one reader per id. Each reader checks its exact
 * field count, walks the fields with a Scanner in layout order and fills or appends to the shared
 * obj. Readers that look up earlier objects need their parent line first: 006 before 007 to 009,
 * 014 before 015 to 020, 024 and 025, and 021 before 022 and 023.
 */
package br.com.alnevan.parse.txt.nfe.v3;

import br.com.alnevan.nfe.Adicao;
import br.com.alnevan.nfe.Armamento;
import br.com.alnevan.nfe.AutorizacaoXML;
import br.com.alnevan.nfe.ChaveReferenciada;
import br.com.alnevan.nfe.Cofins;
import br.com.alnevan.nfe.CofinsAliq;
import br.com.alnevan.nfe.CofinsOutros;
import br.com.alnevan.nfe.CofinsQtde;
import br.com.alnevan.nfe.Cofinsnt;
import br.com.alnevan.nfe.Cofinsst;
import br.com.alnevan.nfe.Combustivel;
import br.com.alnevan.nfe.Compras;
import br.com.alnevan.nfe.DeducaoCana;
import br.com.alnevan.nfe.Destinatario;
import br.com.alnevan.nfe.Devolucao;
import br.com.alnevan.nfe.Di;
import br.com.alnevan.nfe.Duplicata;
import br.com.alnevan.nfe.Emitente;
import br.com.alnevan.nfe.Exportacao;
import br.com.alnevan.nfe.Fatura;
import br.com.alnevan.nfe.FornecimentoDiario;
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
import br.com.alnevan.nfe.Info;
import br.com.alnevan.nfe.InfoContribuinte;
import br.com.alnevan.nfe.InfoExportacao;
import br.com.alnevan.nfe.InfoFisco;
import br.com.alnevan.nfe.InfoPagamento;
import br.com.alnevan.nfe.Ipi;
import br.com.alnevan.nfe.IpiTrib;
import br.com.alnevan.nfe.Ipint;
import br.com.alnevan.nfe.Issqn;
import br.com.alnevan.nfe.Item;
import br.com.alnevan.nfe.Lacre;
import br.com.alnevan.nfe.Local;
import br.com.alnevan.nfe.LocalDateTimeSerializer;
import br.com.alnevan.nfe.LocalEntrega;
import br.com.alnevan.nfe.LocalRetirada;
import br.com.alnevan.nfe.Medicamento;
import br.com.alnevan.nfe.Nf;
import br.com.alnevan.nfe.Pis;
import br.com.alnevan.nfe.PisAliq;
import br.com.alnevan.nfe.PisOutros;
import br.com.alnevan.nfe.PisQtde;
import br.com.alnevan.nfe.Pisnt;
import br.com.alnevan.nfe.Pisst;
import br.com.alnevan.nfe.ProcessoReferenciado;
import br.com.alnevan.nfe.Reboque;
import br.com.alnevan.nfe.RefCTe;
import br.com.alnevan.nfe.RefECF;
import br.com.alnevan.nfe.RefNF;
import br.com.alnevan.nfe.RefNFP;
import br.com.alnevan.nfe.RefNFe;
import br.com.alnevan.nfe.RegistroCana;
import br.com.alnevan.nfe.RetencaoTransporte;
import br.com.alnevan.nfe.SituacaoTributariaCFOutros;
import br.com.alnevan.nfe.SituacaoTributariaCFQtde;
import br.com.alnevan.nfe.SituacaoTributariaICMSST;
import br.com.alnevan.nfe.SituacaoTributariaPISOutros;
import br.com.alnevan.nfe.SituacaoTributariaPISQtde;
import br.com.alnevan.nfe.Totais;
import br.com.alnevan.nfe.Transportadora;
import br.com.alnevan.nfe.Veiculo;
import br.com.alnevan.nfe.VeiculoTransporte;
import br.com.alnevan.nfe.Volume;
import br.com.alnevan.parse.txt.nfe.factory.ParseTXTEnvioNFEFactory;
import br.com.alnevan.parse.ParseException;
import br.com.alnevan.parse.ParseEnvioException;
import br.com.alnevan.util.nfe.Util;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;

/**
 * One instance keeps the document under construction in obj. Each parse call replaces obj at its
 * start, and every reader method below reads or extends that same object.
 */
public class ParseTXTEnvioNFEv300 extends ParseTXTEnvioNFEFactory {

	/**
	 * Document being built, created fresh by parse and filled through its getters by every reader.
	 * Readers that look up items, volumes, DIs or the cana record only see what earlier lines of
	 * the same stream added here.
	 */
	protected Nf obj = null;
	private String caracQuebraLinha;
	/**
	 * Shared instance created lazily by getInstance and returned to every later caller.
	 */
	private static ParseTXTEnvioNFEv300 instance;	
	
	public ParseTXTEnvioNFEv300() {}
	
	/**
	 * Creates the shared instance on the first call only. The break text passed on later calls is
	 * ignored, so every caller gets the parser configured by the first call.
	 */
	public static ParseTXTEnvioNFEv300 getInstance(String charQuebraLinha) {
		if (  instance == null ) {
			instance = new ParseTXTEnvioNFEv300(charQuebraLinha);
		}
		return instance;	
	}
	
	public ParseTXTEnvioNFEv300(String charQuebraLinha) {
		this.caracQuebraLinha = charQuebraLinha;
	}

	/**
	 * Counts the characters equal to delimiter by comparing each char as a one-character string,
	 * so a longer delimiter never matches. Readers subtract one from the count of a line that
	 * parse has closed with an extra pipe. For example, "004|A|B|C" becomes "004|A|B|C|", which
	 * has four pipes and therefore three fields after the id.
	 */
	protected Integer GetQtdDelimiter(String line, String delimiter) {
		Integer qtdRetorno=0;
		char[] caracters = line.toCharArray();
		for (int i = 0; i < caracters.length; i++) {
			String charac = String.valueOf(caracters[i]);
			if ( charac.equals(delimiter) ) {
				qtdRetorno++;
			}			
		}
		return qtdRetorno;
	}	

	@Override
	public Nf parse(InputStream in) throws ParseEnvioException {
		Scanner scanner = null;
		obj = new Nf();
		try {
			// Line ids that must appear at least once: 0, 1, 6 and 14. They are checked only after
			// every line has been read and after any layout errors have been reported.
			List<Integer> linhasObrigatorias = new ArrayList<>();
			linhasObrigatorias.add(0);
			linhasObrigatorias.add(1);
			linhasObrigatorias.add(6);
			linhasObrigatorias.add(14);
			
			// Ids of lines whose reader failed, and ids of every line seen, both in file order and
			// with duplicates kept.
			List<Integer> linhasErro = new ArrayList<>();
			List<Integer> linhasEncontradas = new ArrayList<>();
			
			scanner = new Scanner(in);
			// Discards the first whitespace-delimited token of the stream. The remainder of that
			// first line is then returned by the first nextLine call and is handled like any other
			// line.
			scanner.next();
			String linha;
			Integer ID;
			while (scanner.hasNextLine()) {
				linha = scanner.nextLine().trim();
				// Trimmed lines shorter than three characters, blank ones included, are skipped
				// silently. Other lines take their id from characters 1-2, so "014|..." gives 14
				// and "000|..." gives 0.
				if (linha.length() >= 3) {
					ID = Integer.parseInt(linha.substring(1, 3));
					// The id is recorded before the reader runs, so a line whose reader fails
					// still counts as present for the mandatory-line check.
					linhasEncontradas.add(ID);
					try {
						// The appended pipe closes the last field. This makes every reader's pipe
						// count minus one equal the number of fields after the id, and it lets an
						// empty final field still be read as an empty token.
						lerLinha(linha + "|");						
					} catch (ParseException paex) {
						// A failing line does not stop the loop, so every failing id is collected
						// in one pass. Fields the failing reader had already set stay on obj.
						linhasErro.add(ID);
					}
				}
			}
			String msgException = "";
			for (Object erro : linhasErro) {
				msgException += erro;
			}
			if ( linhasErro.size()>0 ) {
				throw new ParseEnvioException("ERRO_LAYOUT: "+msgException,obj);
			}
			
			// This check runs only when no line failed. The first mandatory id not seen aborts the
			// parse, and its number appears in the message.
			for (Object idObrigatorio : linhasObrigatorias) {
				Integer id = (Integer)idObrigatorio;
				if ( linhasEncontradas.contains(id)==false ) {
					throw new ParseEnvioException("Linha obrigatória: "+idObrigatorio.toString()+" não encontrada no arquivo texto.");
				}
			}
			
		} finally {
			// Closing the Scanner also closes the stream passed in, on both the normal return and
			// the exception path.
			scanner.close();
		}
		return obj;
	}

	/**
	 * Dispatches one line by the numeric id at characters 1-2. Ids 10 and 12 have no case
	 * and are rejected as unknown.
	 */
	private void lerLinha(String aLine) throws ParseException {
		try {
			// Reads characters 1-2 again, as parse did. A non-numeric id raises
			// NumberFormatException, which the catch below turns into ParseException.
			Integer ID = Integer.parseInt(aLine.substring(1, 3));
			switch (ID) {
				case 0:
					InfoNFe(aLine);
					break;
				case 1:
					Emitente(aLine);
					break;
				case 2:
					Destinatario(aLine);
					break;
				case 3:
					Fatura(aLine);
					break;
				case 4:
					Duplicata(aLine);
					break;
				case 5:
					Local(aLine);
					break;
				case 6:
					Transporte(aLine);
					break;
				case 7:
					Reboque(aLine);
					break;
				case 8:
					Volume(aLine);
					break;
				case 9:
					Lacre(aLine);
					break;
				case 11:
					InfADD(aLine);
					break;
				case 13:
					ChaveRef(aLine);
					break;
				case 14:
					Item(aLine);
				break;
				case 15:
					Veiculo(aLine);
				break;
				case 16:
					Armamento(aLine);
				break;
				case 17:
					Medicamento(aLine);
				break;
				case 18:
					Combustivel(aLine);
				break;
				case 19:
					DocImportacao(aLine);
				break;
				case 20:
					DocAdicao(aLine);
				break;
				case 21:
					RegistroCana(aLine);
					break;
				case 22:
					FornecimentoDiarioCana(aLine);
					break;
				case 23:
					DeducaoCana(aLine);
					break;
				case 24:
					DetExportacaoItem(aLine);
					break;
				case 25:
					DetPapelImune(aLine);
					break;
				case 26:
					InfoProcRef(aLine);
					break;
				case 27:
					AutorizacaoXML(aLine);
					break;
				case 28:
					FormaPagamentoNFCe(aLine);
					break;					
				default:
					throw new ParseException("O identificador '" + ID + "'da linha informado não foi encontrado.");
			
			}
		} catch (NumberFormatException | ParseException ex) {
			throw new ParseException(ex.getMessage());
		}
	}
	
	protected void InfoNFe(String aLine) throws ParseException {		
		try {
			String cM000_NR_IBGE_UF;
			String cM000_DS_TP_EMISSAO;
			String cM000_NR_CODIGO;
			String cM000_DS_FINALIDADE;
			String cM000_VL_BC_ICMS;
			String cM000_VL_ICMS;
			String cM000_VL_ICMS_DESONERADO;
			String cM000_VL_BC_ICMS_ST;
			String cM000_VL_ICMS_ST;
			String cM000_VL_PROD;
			String cM000_VL_FRETE;
			String cM000_VL_SEGURO;
			String cM000_VL_DESCONTO;
			String cM000_VL_II;
			String cM000_VL_IPI;
			String cM000_VL_PIS;
			String cM000_VL_COFINS;
			String cM000_VL_OUTROS_AC;
			String cM000_VL_TOTAL_NF;
			String cM000_VL_SERVICOS;
			String cM000_VL_BC_ISSQN;
			String cM000_VL_ISSQN;
			String cM000_VL_PIS_ISSQN;
			String cM000_VL_COFINS_ISSQN;
			String cM000_DT_EMITE_ISSQN;
			String cM000_VL_DEDUCAO_ISSQN;
			String cM000_VL_OUTROS_ISSQN;
			String cM000_VL_DESCIN_ISSQN;
			String cM000_VL_DESCON_ISSQN;
			String cM000_VL_RETENCOES_ISSQN;
			String cM000_CD_REGIME_TRIB_ISSQN;
			String cM000_VL_RET_PIS;
			String cM000_VL_RET_COFINS;
			String cM000_VL_RET_CSLL;
			String cM000_VL_BC_IRRF;
			String cM000_VL_RET_IRRF;
			String cM000_VL_BC_RET_PREV;
			String cM000_VL_RET_PREV;
			String cM000_DS_INF_FISCO;
			String cM000_DS_INF_COMPL;
			String cM000_DS_UF_EMBARQUE;
			String cM000_DS_LOCAL_EMBARQUE;
			String cM000_DS_NF_EMPENHO;
			String cM000_DS_PEDIDO;
			String cM000_DS_CONTRATO;
			String cM000_VL_VALOR_AP_TRIBUTOS;
			String localDespacho;
			Integer totalCampos = 63;			
			Scanner scanner = new Scanner(aLine);
			scanner.useDelimiter("\\|");
			// Every reader computes the field count the same way: pipes minus one. An empty field
			// still counts, so "000|a||b|" counts as three fields.
			Integer qtdCampos = GetQtdDelimiter(aLine,"|")-1;
			if (!qtdCampos.equals(totalCampos)) {
				throw new ParseException("A linha 000 possui: "+qtdCampos.toString()+" campos, mas é esperado "
				+totalCampos.toString()+" campos.");
			}
			// The body consumes every field, so it runs once per line. Each scanner.next() takes
			// the next field, and the order of these calls is the layout itself; inserting or
			// removing a call shifts every field after it.
			while (scanner.hasNext()) {
				scanner.next();
				// Reference and user set here can be overwritten later by REFSIS and USUARIO
				// entries of a 011 line that comes after this one.
				obj.setNrReferencia(scanner.next().trim());
				obj.setUsuarioEmitente(scanner.next().trim());
				if (obj.getEmitente()==null) {
					obj.setEmitente(new Emitente());
				}
				cM000_NR_IBGE_UF = scanner.next().trim();
				obj.getEmitente().setNrIbgeUf(Util.StringToShort(cM000_NR_IBGE_UF));
				obj.setNaturezaOperacao(scanner.next().trim());
				obj.setFormaPagamento(Util.valueToFormaPagamento(scanner.next().trim()));
				obj.setModeloDocumento(scanner.next());
				obj.setSerie(Util.StringToShort(scanner.next().trim()));
				obj.setNumeroDocumentoFiscal(Util.StringToInteger(scanner.next().trim()));
				obj.setDataEmissao(LocalDateTimeSerializer.parseDateTime(scanner.next().trim()));
				obj.setDataEntradaSaida(LocalDateTimeSerializer.parseDateTime(scanner.next().trim()));
				cM000_DS_TP_EMISSAO = scanner.next().trim();
				obj.setTipoDocumento(Util.valueToTipoDocumento(cM000_DS_TP_EMISSAO));
				cM000_NR_CODIGO = scanner.next().trim();
				obj.setNrIbgeMunicipioFatoGerador(Util.StringToInteger(cM000_NR_CODIGO));
				// campos ignorados
				scanner.next();
				scanner.next();
				scanner.next();
				cM000_DS_FINALIDADE = scanner.next().trim();
				obj.setFinalidadeEmissao(Util.valueToFinalidadeEmissao(cM000_DS_FINALIDADE));
				// A new Totais replaces any previous one, so a second 000 line resets all totals.
				// Every monetary total below is parsed with the two-decimal format.
				obj.setTotais(new Totais());
				cM000_VL_BC_ICMS = scanner.next();
				obj.getTotais().setBaseCalculoICMS(Util.StringToDouble(cM000_VL_BC_ICMS,Util.ST_FMT_DOIS_DECIMAIS));
				cM000_VL_ICMS = scanner.next();
				obj.getTotais().setValorICMS(Util.StringToDouble(cM000_VL_ICMS,Util.ST_FMT_DOIS_DECIMAIS));
				cM000_VL_ICMS_DESONERADO = scanner.next();
				obj.getTotais().setValorICMSDesonerado(Util.StringToDouble(cM000_VL_ICMS_DESONERADO,Util.ST_FMT_DOIS_DECIMAIS));
				cM000_VL_BC_ICMS_ST = scanner.next();
				obj.getTotais().setBaseCalculoICMSST(Util.StringToDouble(cM000_VL_BC_ICMS_ST,Util.ST_FMT_DOIS_DECIMAIS));
				cM000_VL_ICMS_ST = scanner.next();
				obj.getTotais().setValorICMSST(Util.StringToDouble(cM000_VL_ICMS_ST,Util.ST_FMT_DOIS_DECIMAIS));
				cM000_VL_PROD = scanner.next();
				obj.getTotais().setValorProdutoServico(Util.StringToDouble(cM000_VL_PROD,Util.ST_FMT_DOIS_DECIMAIS));
				cM000_VL_FRETE = scanner.next();
				obj.getTotais().setValorFrete(Util.StringToDouble(cM000_VL_FRETE,Util.ST_FMT_DOIS_DECIMAIS));
				cM000_VL_SEGURO = scanner.next();
				obj.getTotais().setValorSeguro(Util.StringToDouble(cM000_VL_SEGURO,Util.ST_FMT_DOIS_DECIMAIS));
				cM000_VL_DESCONTO = scanner.next();
				obj.getTotais().setValorDesconto(Util.StringToDouble(cM000_VL_DESCONTO,Util.ST_FMT_DOIS_DECIMAIS));
				cM000_VL_II = scanner.next();
				obj.getTotais().setValorII(Util.StringToDouble(cM000_VL_II,Util.ST_FMT_DOIS_DECIMAIS));
				cM000_VL_IPI = scanner.next();
				obj.getTotais().setValorIPI(Util.StringToDouble(cM000_VL_IPI,Util.ST_FMT_DOIS_DECIMAIS));
				cM000_VL_PIS = scanner.next();
				obj.getTotais().setValorPIS(Util.StringToDouble(cM000_VL_PIS,Util.ST_FMT_DOIS_DECIMAIS));
				cM000_VL_COFINS = scanner.next();
				obj.getTotais().setValorCOFINS(Util.StringToDouble(cM000_VL_COFINS,Util.ST_FMT_DOIS_DECIMAIS));
				cM000_VL_OUTROS_AC = scanner.next();
				obj.getTotais().setValorOutros(Util.StringToDouble(cM000_VL_OUTROS_AC,Util.ST_FMT_DOIS_DECIMAIS));
				cM000_VL_TOTAL_NF = scanner.next();
				obj.getTotais().setValorNF(Util.StringToDouble(cM000_VL_TOTAL_NF,Util.ST_FMT_DOIS_DECIMAIS));
				cM000_VL_SERVICOS = scanner.next();
				obj.getTotais().setValorServico(Util.StringToDouble(cM000_VL_SERVICOS,Util.ST_FMT_DOIS_DECIMAIS));
				cM000_VL_BC_ISSQN = scanner.next();
				obj.getTotais().setBaseCalculoISS(Util.StringToDouble(cM000_VL_BC_ISSQN,Util.ST_FMT_DOIS_DECIMAIS));
				cM000_VL_ISSQN = scanner.next();
				obj.getTotais().setValorISS(Util.StringToDouble(cM000_VL_ISSQN,Util.ST_FMT_DOIS_DECIMAIS));
				cM000_VL_PIS_ISSQN = scanner.next();
				obj.getTotais().setValorPISISS(Util.StringToDouble(cM000_VL_PIS_ISSQN,Util.ST_FMT_DOIS_DECIMAIS));
				cM000_VL_COFINS_ISSQN = scanner.next();
				obj.getTotais().setValorCOFINSISS(Util.StringToDouble(cM000_VL_COFINS_ISSQN,Util.ST_FMT_DOIS_DECIMAIS));
				cM000_DT_EMITE_ISSQN = scanner.next();
				// The service date uses the date parser and date-time format constant of the
				// general util class, while numbers use the NF-e Util.
				obj.getTotais().setDataPrestacaoISS(br.com.alnevan.util.Util.parseData(cM000_DT_EMITE_ISSQN, br.com.alnevan.util.Util.FMTYYYYMMDDHHMMSS));
				cM000_VL_DEDUCAO_ISSQN = scanner.next();
				obj.getTotais().setValorDeducaoISS(Util.StringToDouble(cM000_VL_DEDUCAO_ISSQN,Util.ST_FMT_DOIS_DECIMAIS));
				cM000_VL_OUTROS_ISSQN = scanner.next();
				obj.getTotais().setValorOutrosISS(Util.StringToDouble(cM000_VL_OUTROS_ISSQN,Util.ST_FMT_DOIS_DECIMAIS));
				cM000_VL_DESCIN_ISSQN = scanner.next();
				obj.getTotais().setValorDescIncondicionalISS(Util.StringToDouble(cM000_VL_DESCIN_ISSQN,Util.ST_FMT_DOIS_DECIMAIS));
				cM000_VL_DESCON_ISSQN = scanner.next();
				obj.getTotais().setValorDescCondicionalISS(Util.StringToDouble(cM000_VL_DESCON_ISSQN,Util.ST_FMT_DOIS_DECIMAIS));
				cM000_VL_RETENCOES_ISSQN = scanner.next();
				obj.getTotais().setValorISSRetido(Util.StringToDouble(cM000_VL_RETENCOES_ISSQN,Util.ST_FMT_DOIS_DECIMAIS));
				cM000_CD_REGIME_TRIB_ISSQN = scanner.next();
				obj.getTotais().setTipoRegimeISS(Util.valueToRegimeEspecial(cM000_CD_REGIME_TRIB_ISSQN));
				cM000_VL_RET_PIS = scanner.next();
				obj.getTotais().setValorRetidoPIS(Util.StringToDouble(cM000_VL_RET_PIS,Util.ST_FMT_DOIS_DECIMAIS));
				cM000_VL_RET_COFINS = scanner.next();
				obj.getTotais().setValorRetidoCOFINS(Util.StringToDouble(cM000_VL_RET_COFINS,Util.ST_FMT_DOIS_DECIMAIS));
				cM000_VL_RET_CSLL = scanner.next();
				obj.getTotais().setValorRetidoCSLL(Util.StringToDouble(cM000_VL_RET_CSLL,Util.ST_FMT_DOIS_DECIMAIS));
				cM000_VL_BC_IRRF = scanner.next();
				obj.getTotais().setBaseCalculoIRRPF(Util.StringToDouble(cM000_VL_BC_IRRF,Util.ST_FMT_DOIS_DECIMAIS));
				cM000_VL_RET_IRRF = scanner.next();
				obj.getTotais().setValorRetidoIRRF(Util.StringToDouble(cM000_VL_RET_IRRF,Util.ST_FMT_DOIS_DECIMAIS));
				cM000_VL_BC_RET_PREV = scanner.next();
				obj.getTotais().setBaseCalculoPrevidencia(Util.StringToDouble(cM000_VL_BC_RET_PREV,Util.ST_FMT_DOIS_DECIMAIS));
				cM000_VL_RET_PREV = scanner.next();
				obj.getTotais().setValorRetidoPrevidencia(Util.StringToDouble(cM000_VL_RET_PREV,Util.ST_FMT_DOIS_DECIMAIS));
				cM000_DS_INF_FISCO = scanner.next();
				// Both free-text fields get the configured break text inserted by
				// adicionarQuebraLinha before they are trimmed.
				obj.setInfoFisco(br.com.alnevan.util.Util.adicionarQuebraLinha(cM000_DS_INF_FISCO, getCaracQuebraLinha()).trim());
				cM000_DS_INF_COMPL = scanner.next();
				obj.setInfoContribuinte(br.com.alnevan.util.Util.adicionarQuebraLinha(cM000_DS_INF_COMPL, getCaracQuebraLinha()).trim());
				cM000_DS_UF_EMBARQUE = scanner.next();
				cM000_DS_LOCAL_EMBARQUE = scanner.next();
				localDespacho = scanner.next();
				// The export group exists only when the embarkation place is non-empty; the UF
				// alone never creates it. The dispatch place is set only when it is also
				// non-empty.
				if (!cM000_DS_LOCAL_EMBARQUE.equals("")) {
					obj.setExportacao(new Exportacao());
					obj.getExportacao().setUfEmbarque(cM000_DS_UF_EMBARQUE);
					obj.getExportacao().setLocalEmbarque(cM000_DS_LOCAL_EMBARQUE);
					if ( localDespacho!=null && localDespacho.isEmpty()==false ) {
						obj.getExportacao().setLocalDespacho(localDespacho);						
					}
				}
				cM000_DS_NF_EMPENHO = scanner.next();
				cM000_DS_PEDIDO = scanner.next();
				cM000_DS_CONTRATO = scanner.next();
				// Purchase data is created when any one of the three fields is non-empty. All
				// three are then copied, including any empty ones.
				if (!cM000_DS_NF_EMPENHO.equals("") || !cM000_DS_PEDIDO.equals("") || !cM000_DS_CONTRATO.equals("")) {
					obj.setCompras(new Compras());
					obj.getCompras().setNotaEmpenho(cM000_DS_NF_EMPENHO);
					obj.getCompras().setNumeroPedido(cM000_DS_PEDIDO);
					obj.getCompras().setNumeroContrato(cM000_DS_CONTRATO);
				}
				obj.setNrCarga(scanner.next().trim());
				cM000_VL_VALOR_AP_TRIBUTOS = scanner.next();
				// The approximate tax total goes into the Totais created earlier in this same
				// line.
				obj.getTotais().setValorAproximadoTributo(Util.StringToDouble(cM000_VL_VALOR_AP_TRIBUTOS,Util.ST_FMT_DOIS_DECIMAIS));
				
				// The last three fields are passed untrimmed to their converters.
				obj.setDestinoOperacao(Util.valueToDestinoOperacao(scanner.next()));
				obj.setConsumidorFinal(Util.valueToEscolhaSN(scanner.next()));
				obj.setPresencaComprador(Util.valueToPresencaComprador(scanner.next()));
			}
			scanner.close();
		} catch (Exception ex) {
			throw new ParseException("Ocorreu um erro ao ler a linha ID = 0. " + ex.getMessage());
		}
	}

	private void Emitente(String aLine) throws ParseException {
		String cM001_NR_CNPJ;
		String cM001_DS_NOME;
		String cM001_DS_FANTASIA;
		String cM001_DS_ENDERECO;
		String cM001_NR_ENDERECO;
		String cM001_DS_COMPLEMENTO;
		String cM001_DS_BAIRRO;
		String cM001_NR_IBGE_MUN;
		String cM001_DS_MUNICIPIO;
		String cM001_DS_UF;
		String cM001_CD_CEP;
		String cM001_NR_PAIS;
		String cM001_DS_PAIS;
		String cM001_DS_FONE;
		String cM001_DS_IE;
		String cM001_DS_IE_SUBST;
		String cM001_DS_IM;
		String cM001_DS_CNAE;
		String cM001_DM_REGIME;
		try {
			Integer totalCampos = 19;						
			Scanner scanner = new Scanner(aLine);
			scanner.useDelimiter("\\|");
			Integer qtdCampos = GetQtdDelimiter(aLine,"|")-1;
			if (!qtdCampos.equals(totalCampos)) {
				throw new ParseException("A linha 001 possui: "+qtdCampos.toString()+" campos, mas é esperado "
				+totalCampos.toString()+" campos.");
			}
			while (scanner.hasNext()) {
				// Skips the id field; the 19 reads that follow match the count checked above one
				// to one.
				scanner.next();
				if (obj.getEmitente()==null) {
					obj.setEmitente(new Emitente());
				}				
				cM001_NR_CNPJ = scanner.next().trim();
				obj.getEmitente().setNrCnpj(cM001_NR_CNPJ);
				cM001_DS_NOME = scanner.next().trim();
				obj.getEmitente().setRazaoSocial(cM001_DS_NOME);
				cM001_DS_FANTASIA = scanner.next().trim();
				obj.getEmitente().setNomeFantasia(cM001_DS_FANTASIA);
				cM001_DS_ENDERECO = scanner.next().trim();
				obj.getEmitente().setLogradouro(cM001_DS_ENDERECO);
				cM001_NR_ENDERECO = scanner.next().trim();
				obj.getEmitente().setNumeroLogradouro(cM001_NR_ENDERECO);
				cM001_DS_COMPLEMENTO = scanner.next().trim();
				obj.getEmitente().setComplemento(cM001_DS_COMPLEMENTO);
				cM001_DS_BAIRRO = scanner.next().trim();
				obj.getEmitente().setBairro(cM001_DS_BAIRRO);
				cM001_NR_IBGE_MUN = scanner.next().trim();
				// Municipality code is stored as an Integer and country code as a Short, both
				// parsed from the trimmed text.
				obj.getEmitente().setNrIbgeMunicipio(Util.StringToInteger(cM001_NR_IBGE_MUN));
				cM001_DS_MUNICIPIO = scanner.next().trim();
				obj.getEmitente().setNomeMunicipio(cM001_DS_MUNICIPIO);
				cM001_DS_UF = scanner.next().trim();
				obj.getEmitente().setUf(cM001_DS_UF);
				cM001_CD_CEP = scanner.next().trim();
				obj.getEmitente().setCep(cM001_CD_CEP);
				cM001_NR_PAIS = scanner.next().trim();
				obj.getEmitente().setNrPais(Util.StringToShort(cM001_NR_PAIS));
				cM001_DS_PAIS = scanner.next().trim();
				obj.getEmitente().setNomePais(cM001_DS_PAIS);
				cM001_DS_FONE = scanner.next().trim();
				obj.getEmitente().setTelefone(cM001_DS_FONE);
				cM001_DS_IE = scanner.next().trim();
				obj.getEmitente().setIe(cM001_DS_IE);
				cM001_DS_IE_SUBST = scanner.next().trim();
				obj.getEmitente().setIeSt(cM001_DS_IE_SUBST);
				cM001_DS_IM = scanner.next().trim();
				obj.getEmitente().setIm(cM001_DS_IM);
				cM001_DS_CNAE = scanner.next().trim();
				obj.getEmitente().setCnae(cM001_DS_CNAE);
				cM001_DM_REGIME  = scanner.next().trim();
				// The regime code is the last field; the loop ends after it because no tokens
				// remain.
				obj.getEmitente().setCrt(Util.valueToCrt(cM001_DM_REGIME));
			}
			scanner.close();
		} catch (Exception ex) {
			throw new ParseException("Ocorreu um erro ao ler a linha ID = 1." + ex.getMessage());
		}
	}

	private void Destinatario(String aLine) throws ParseException {
		String cM002_NR_CNPJ_CPF;
		String cM002_DS_NOME;
		String cM002_DS_ENDERECO;
		String cM002_NR_ENDERECO;
		String cM002_DS_COMPLEMENTO;
		String cM002_DS_BAIRRO;
		String cM002_NR_IBGE_MUN;
		String cM002_DS_MUNICIPIO;
		String cM002_DS_UF;
		String cM002_CD_CEP;
		String cM002_NR_PAIS;
		String cM002_DS_PAIS;
		String cM002_DS_FONE;
		String cM002_DS_IE;
		String cM002_DS_SUFRAMA;
		String cM002_DS_EMAIL;
		String cM002_DM_INDIEDEST;
		try {
			Integer totalCampos = 21;			
			Scanner scanner = new Scanner(aLine);
			scanner.useDelimiter("\\|");
			Integer qtdCampos = GetQtdDelimiter(aLine,"|")-1;
			if (!qtdCampos.equals(totalCampos)) {
				throw new ParseException("A linha 002 possui: "+qtdCampos.toString()+" campos, mas é esperado "
				+totalCampos.toString()+" campos.");
			}			
			while (scanner.hasNext()) {
				scanner.next();
				// Replacing rather than reusing means no field of an earlier 002 line survives.
				obj.setDestinatario(new Destinatario());
				cM002_NR_CNPJ_CPF = scanner.next().trim();
				obj.getDestinatario().setNrCnpjCpf(cM002_NR_CNPJ_CPF);
				cM002_DS_NOME = scanner.next().trim();
				obj.getDestinatario().setNomeDestino(cM002_DS_NOME);
				cM002_DS_ENDERECO = scanner.next().trim();
				obj.getDestinatario().setLogradouro(cM002_DS_ENDERECO);
				cM002_NR_ENDERECO = scanner.next().trim();
				obj.getDestinatario().setNumeroLogradouro(cM002_NR_ENDERECO);
				cM002_DS_COMPLEMENTO = scanner.next().trim();
				obj.getDestinatario().setComplemento(cM002_DS_COMPLEMENTO);
				cM002_DS_BAIRRO = scanner.next().trim();
				obj.getDestinatario().setBairro(cM002_DS_BAIRRO);
				cM002_NR_IBGE_MUN = scanner.next().trim();
				obj.getDestinatario().setNrIbgeMunicipio(Util.StringToInteger(cM002_NR_IBGE_MUN));
				cM002_DS_MUNICIPIO = scanner.next().trim();
				obj.getDestinatario().setNomeMunicipio(cM002_DS_MUNICIPIO);
				cM002_DS_UF = scanner.next().trim();
				obj.getDestinatario().setUf(cM002_DS_UF);
				cM002_CD_CEP = scanner.next().trim();
				obj.getDestinatario().setCep(cM002_CD_CEP);
				cM002_NR_PAIS = scanner.next().trim();
				obj.getDestinatario().setNrPais(Util.StringToShort(cM002_NR_PAIS));
				cM002_DS_PAIS = scanner.next().trim();
				obj.getDestinatario().setNomePais(cM002_DS_PAIS);
				cM002_DS_FONE = scanner.next().trim();
				obj.getDestinatario().setTelefone(cM002_DS_FONE);
				cM002_DS_IE = scanner.next().trim();
				obj.getDestinatario().setIe(cM002_DS_IE);
				cM002_DS_SUFRAMA = scanner.next().trim();
				obj.getDestinatario().setNrSuframa(cM002_DS_SUFRAMA);
				cM002_DS_EMAIL = scanner.next().trim();
				obj.getDestinatario().setEmail(cM002_DS_EMAIL);
				// Two positions, one before and one after the client number, are read and
				// discarded. They keep the indicator and the municipal registration at the
				// positions the 21-field count expects.
				scanner.next().trim();
				String nrCliente = scanner.next().trim();
				obj.getDestinatario().setNrCliente(nrCliente);
				scanner.next();
				// The state-registration indicator is passed untrimmed to its converter. The
				// municipal registration is the last field.
				cM002_DM_INDIEDEST = scanner.next();
				obj.getDestinatario().setTipoInscricao(Util.valueToInscricaoDestinatario(cM002_DM_INDIEDEST));
				String inscMunicipal = scanner.next().trim();
				obj.getDestinatario().setInscricaoMunicipal(inscMunicipal);
			}
			scanner.close();
		} catch (Exception ex) {
			throw new ParseException("Ocorreu um erro ao ler a linha ID = 2." + ex.getMessage());
		}
	}

	private void Fatura(String aLine) throws ParseException {
		String numeroFatura;
		String valorOriginal;
		String valorDesconto;
		String valorLiquido;
		String cM003_DS_FPGTO;
		String cM003_DS_TPGTO;		
		try {
			Integer totalCamposMin = 4;
			Integer totalCamposMax = 6;
			Scanner scanner = new Scanner(aLine);
			scanner.useDelimiter("\\|");
			Integer qtdCampos = GetQtdDelimiter(aLine,"|")-1;
			// Any count other than 4 or 6 is rejected, so a 5-field line fails here before
			// anything is read.
			if (!qtdCampos.equals(totalCamposMin) && !qtdCampos.equals(totalCamposMax)) {
				throw new ParseException("A linha 003 possui: "+qtdCampos.toString()+" campos, mas é esperado "
				+totalCamposMin.toString()+" ou "+totalCamposMax.toString()+" campos.");
			}
			Fatura fatura = new Fatura();
			while (scanner.hasNext()) {
				scanner.next();
				numeroFatura = scanner.next().trim();
				fatura.setNrFatura(numeroFatura);
				valorOriginal = scanner.next();
				fatura.setValorOriginal(Util.StringToDouble(valorOriginal, Util.ST_FMT_DOIS_DECIMAIS));
				valorDesconto = scanner.next();
				fatura.setValorDesconto(Util.StringToDouble(valorDesconto, Util.ST_FMT_DOIS_DECIMAIS));
				valorLiquido = scanner.next();
				fatura.setValorLiquido(Util.StringToDouble(valorLiquido, Util.ST_FMT_DOIS_DECIMAIS));
				// qtdCampos still holds the number of fields after the id, so 6 means the long
				// form. In the 4-field form the loop ends after the net value because no tokens
				// remain.
				if (qtdCampos.equals(6)) {
					cM003_DS_FPGTO = scanner.next().trim();
					cM003_DS_TPGTO = scanner.next().trim();
					
					fatura.setDsFpgto(cM003_DS_FPGTO);
					fatura.setDsCpgto(cM003_DS_TPGTO);
				}
			}
			obj.setFatura(fatura);
			scanner.close();
		} catch (Exception ex) {
			throw new ParseException("Ocorreu um erro ao ler a linha ID = 3." + ex.getMessage());
		}
	}
	
	private void Duplicata(String aLine) throws ParseException {
		String numeroDuplicata;
		String dataVencimento;
		String valorDuplicata;
		try {
			Integer totalCampos = 3;			
			Scanner scanner = new Scanner(aLine);
			scanner.useDelimiter("\\|");
			Integer qtdCampos = GetQtdDelimiter(aLine,"|")-1;
			if (!qtdCampos.equals(totalCampos)) {
				throw new ParseException("A linha 004 possui: "+qtdCampos.toString()+" campos, mas é esperado "
				+totalCampos.toString()+" campos.");
			}
			Duplicata duplicata = new Duplicata();
			while (scanner.hasNext()) {
				scanner.next();
				numeroDuplicata = scanner.next().trim();
				duplicata.setNrDuplicata(numeroDuplicata);
				dataVencimento = scanner.next().trim();
				duplicata.setDtVencimento(br.com.alnevan.util.Util.parseData(dataVencimento,br.com.alnevan.util.Util.FMTYYYYMMDDHHMMSS));
				valorDuplicata = scanner.next();
				duplicata.setVlDuplicata(Util.StringToDouble(valorDuplicata, Util.ST_FMT_QUATRO_DECIMAIS));
			}
			obj.getDuplicatas().add(duplicata);
			scanner.close();
		} catch (Exception ex) {
			throw new ParseException("Ocorreu um erro ao ler a linha ID = 4." + ex.getMessage());
		}
	}

	private void Local(String aLine) throws ParseException {
		Local local = null;
		String cM005_DM_TIPO;
		String cM005_NR_DOC;
		String cM005_DS_LOGRADOURO;
		String cM005_NR_LOGRADOURO;
		String cM005_DS_COMPLEMENTO;
		String cM005_DS_BAIRRO;
		String cM005_CD_MUNICIPIO;
		String cM005_DS_MUNICIPIO;
		String cM005_DS_UF;
		try {
			Integer totalCampos = 9;
			Scanner scanner = new Scanner(aLine);
			scanner.useDelimiter("\\|");
			Integer qtdCampos = GetQtdDelimiter(aLine,"|")-1;
			if (!qtdCampos.equals(totalCampos)) {
				throw new ParseException("A linha 005 possui: "+qtdCampos.toString()+" campos, mas é esperado "
				+totalCampos.toString()+" campos.");
			}
			while (scanner.hasNext()) {
				scanner.next();
				cM005_DM_TIPO = scanner.next().trim();
				Integer iTipoLocal = Util.StringToInteger(cM005_DM_TIPO);
				if (iTipoLocal.equals(0)) {
					local = new LocalRetirada();
				}
				if (iTipoLocal.equals(1)) {
					local = new LocalEntrega();
				}
				cM005_NR_DOC = scanner.next().trim();
				local.setCnpj(cM005_NR_DOC);
				cM005_DS_LOGRADOURO = scanner.next().trim();
				local.setLogradouro(cM005_DS_LOGRADOURO);
				cM005_NR_LOGRADOURO = scanner.next().trim();
				local.setNumero(cM005_NR_LOGRADOURO);
				cM005_DS_COMPLEMENTO = scanner.next().trim();
				local.setComplemento(cM005_DS_COMPLEMENTO);
				cM005_DS_BAIRRO = scanner.next().trim();
				local.setBairro(cM005_DS_BAIRRO);
				cM005_CD_MUNICIPIO = scanner.next().trim();
				local.setNrIbgeMunicipio(Util.StringToInteger(cM005_CD_MUNICIPIO));
				cM005_DS_MUNICIPIO = scanner.next().trim();
				local.setNomeMunicipio(cM005_DS_MUNICIPIO);
				cM005_DS_UF = scanner.next().trim();
				local.setUf(cM005_DS_UF);
			}
			obj.getLocais().add(local);
			scanner.close();
		} catch (Exception ex) {
			throw new ParseException("Ocorreu um erro ao ler a linha ID = 5." + ex.getMessage());
		}
	}

	private void Transporte(String aLine) throws ParseException {
		String cM006_NR_MODALIDADE_FRETE;
		String cM006_NR_CNPJ_CPF;
		String cM006_DS_NOME;
		String cM006_DS_RG_IE;
		String cM006_DS_ENDERECO;
		String cM006_DS_CIDADE;
		String cM006_DS_UF;
		String cM006_DS_EMAIL;
		String cM006_VL_SERV;
		String cM006_VL_BC_RET_ICMS;
		String cM006_VL_ALIQ_RET;
		String cM006_VL_RET_ICMS;
		String cM006_NR_CFOP;
		String cM006_NR_IBGE_MUN_FG;
		String cM006_DS_PLACA;
		String cM006_DS_UF_PLACA;
		String cM006_NR_RNTC;
		String cM007_DS_VAGAO;
		String cM007_DS_BALSA;
		try {
			Integer totalCampos = 19;			
			Scanner scanner = new Scanner(aLine);
			scanner.useDelimiter("\\|");
			Integer qtdCampos = GetQtdDelimiter(aLine,"|")-1;			
			if (!qtdCampos.equals(totalCampos)) {
				throw new ParseException("A linha 006 possui: "+qtdCampos.toString()+" campos, mas é esperado "
				+totalCampos.toString()+" campos.");
			}
			Transportadora transportadora = new Transportadora();
			while (scanner.hasNext()) {
				scanner.next();
				// Freight modality goes through valueToModalidadeFrete; the carrier identification
				// and address fields are stored as trimmed text.
				cM006_NR_MODALIDADE_FRETE = scanner.next().trim();
				transportadora.setModalidadeFrete(Util.valueToModalidadeFrete(cM006_NR_MODALIDADE_FRETE));
				cM006_NR_CNPJ_CPF = scanner.next().trim();
				transportadora.setNrCnpjCpf(cM006_NR_CNPJ_CPF);
				cM006_DS_NOME = scanner.next().trim();
				transportadora.setRazaoSocial(cM006_DS_NOME);
				cM006_DS_RG_IE = scanner.next().trim();
				transportadora.setNrIe(cM006_DS_RG_IE);
				cM006_DS_ENDERECO = scanner.next().trim();
				transportadora.setEndereco(cM006_DS_ENDERECO);
				cM006_DS_CIDADE = scanner.next().trim();
				transportadora.setMunicipio(cM006_DS_CIDADE);
				cM006_DS_UF = scanner.next().trim();
				transportadora.setUf(cM006_DS_UF);
				cM006_DS_EMAIL = scanner.next().trim();
				transportadora.setEmail(cM006_DS_EMAIL);
				// All six retention fields are always read, to keep positions fixed. The group is
				// built only when the service value is non-empty; the other five are then parsed
				// as given, empty or not.
				cM006_VL_SERV = scanner.next();
				cM006_VL_BC_RET_ICMS = scanner.next();
				cM006_VL_ALIQ_RET = scanner.next();
				cM006_VL_RET_ICMS = scanner.next();
				cM006_NR_CFOP = scanner.next();
				cM006_NR_IBGE_MUN_FG = scanner.next();
				if (!cM006_VL_SERV.equals("")) {
					transportadora.setRetencao(new RetencaoTransporte());
					transportadora.getRetencao().setValorServico(Util.StringToDouble(cM006_VL_SERV,Util.ST_FMT_DOIS_DECIMAIS));
					transportadora.getRetencao().setBaseCalculoRetencaoICMS(Util.StringToDouble(cM006_VL_BC_RET_ICMS,Util.ST_FMT_DOIS_DECIMAIS));
					transportadora.getRetencao().setAliquotaRetencao(Util.StringToDouble(cM006_VL_ALIQ_RET,Util.ST_FMT_DOIS_DECIMAIS));
					transportadora.getRetencao().setValorRetidoICMS(Util.StringToDouble(cM006_VL_RET_ICMS,Util.ST_FMT_DOIS_DECIMAIS));					
					transportadora.getRetencao().setNrCFOP(Util.StringToShort(cM006_NR_CFOP));
					transportadora.getRetencao().setNrIbgeMunFg(Util.StringToInteger(cM006_NR_IBGE_MUN_FG));
				}
				//Veiculo de transporte
				cM006_DS_PLACA = scanner.next();
				cM006_DS_UF_PLACA = scanner.next();
				cM006_NR_RNTC = scanner.next();
				//Vagão
				cM007_DS_VAGAO = scanner.next();
				//Balsa
				cM007_DS_BALSA = scanner.next();
				
				// Vehicle data is attached only when there is a plate, so an RNTC or plate UF
				// without a plate is dropped. Wagon and ferry are independent optional strings.
				if (!cM006_DS_PLACA.equals("")) {
					VeiculoTransporte veicTransp = new VeiculoTransporte();
					veicTransp.setNrRNTC(cM006_NR_RNTC);
					veicTransp.setPlacaVeiculo(cM006_DS_PLACA);
					veicTransp.setUfVeiculo(cM006_DS_UF_PLACA);
					transportadora.setVeiculoTransporte(veicTransp);
				}
				
				if (!cM007_DS_VAGAO.equals("")) {
					transportadora.setVagao(cM007_DS_VAGAO);
				}
				if (!cM007_DS_BALSA.equals("")) {
					transportadora.setBalsa(cM007_DS_BALSA);	
				}
				
			}
			obj.setTransportadora(transportadora);
			scanner.close();
		} catch (Exception ex) {
			throw new ParseException("Ocorreu um erro ao ler a linha ID = 6." + ex.getMessage());
		}
	}

	private void Reboque(String aLine) throws ParseException {
		String cM007_DS_PLACA;
		String cM007_DS_UF;
		String cM007_NR_RNTC;
		try {
			Integer totalCampos = 3;
			Integer qtdCampos;
			Scanner scanner = new Scanner(aLine);
			scanner.useDelimiter("\\|");
			qtdCampos = GetQtdDelimiter(aLine,"|")-1;
			if (!qtdCampos.equals(totalCampos)) {
				throw new ParseException("A linha 007 possui: "+qtdCampos.toString()+" campos, mas é esperado "
				+totalCampos.toString()+" campos.");
			}
			Reboque reboque = new Reboque();
			while (scanner.hasNext()) {
				scanner.next();
				cM007_DS_PLACA = scanner.next().trim();
				reboque.setPlaca(cM007_DS_PLACA);
				cM007_DS_UF = scanner.next().trim();
				reboque.setUf(cM007_DS_UF);
				cM007_NR_RNTC = scanner.next().trim();
				reboque.setNrRntc(cM007_NR_RNTC);
			}
			// The trailer goes to whichever Transportadora is current. A later 006 line replaces
			// the transporter, and this trailer with it.
			obj.getTransportadora().getReboques().add(reboque);
			scanner.close();
		} catch (Exception ex) {
			throw new ParseException("Ocorreu um erro ao ler a linha ID = 7." + ex.getMessage());
		}
	}

	private void Volume(String aLine) throws ParseException {
		String cM008_NR_VOL;
		String cM008_DS_ESPECIE;
		String cM008_DS_MARCA;
		String cM008_NR_VOLUME;
		String cM008_VL_PL;
		String cM008_VL_PB;
		Integer totalCamposMin = 6;
		Integer totalCamposMax = 7;
		try {
			Scanner scanner = new Scanner(aLine);
			scanner.useDelimiter("\\|");
			Integer qtdCampos = GetQtdDelimiter(aLine,"|")-1;
			if (!qtdCampos.equals(totalCamposMin) && !qtdCampos.equals(totalCamposMax)) {
				throw new ParseException("A linha 008 possui: "+qtdCampos.toString()+" campos, mas é esperado "
				+totalCamposMin.toString()+" ou "+ totalCamposMax.toString()+" campos.");
			}
			Volume volume = new Volume();
			Integer seq = 1;
			// Recounts the pipes without subtracting one, so 8 pipes means the 7-field form. In
			// that form the next() below skips the id and the loop's first next() skips the extra
			// field; in the 6-field form only the loop's next() runs, skipping the id.
			qtdCampos = GetQtdDelimiter(aLine,"|");
			// no layout com campo extra, o primeiro campo é descartado
			if (qtdCampos.equals(8)) {
				scanner.next();
			}			
			while (scanner.hasNext()) {
				scanner.next();
				cM008_NR_VOL = scanner.next().trim();
				// Quantity and the three text fields are always set. The identification stored
				// here is the key that later 009 lines use to find this volume.
				volume.setQuantidade(Util.StringToInteger(cM008_NR_VOL));
				cM008_DS_ESPECIE = scanner.next().trim();
				volume.setEspecie(cM008_DS_ESPECIE);
				cM008_DS_MARCA = scanner.next().trim();
				volume.setMarca(cM008_DS_MARCA);
				cM008_NR_VOLUME = scanner.next().trim();
				volume.setIdentificacao(cM008_NR_VOLUME);
				cM008_VL_PL = scanner.next();
				cM008_VL_PB = scanner.next();
				// Weights keep three decimals and are left unset when empty.
				if (!cM008_VL_PL.equals(""))
					volume.setPesoLiquido(Util.StringToDouble(cM008_VL_PL, Util.ST_FMT_TRES_DECIMAIS));
				if (!cM008_VL_PB.equals(""))
					volume.setPesoBruto(Util.StringToDouble(cM008_VL_PB, Util.ST_FMT_TRES_DECIMAIS));
				seq = seq+1;
			}
			// The transporter check runs after the fields are parsed. It turns a missing 006 line
			// into a message that names that line.
			if (obj.getTransportadora()==null)
				throw new ParseException("A linha com as informações de transporte não foi informada. (006)");
			obj.getTransportadora().getVolume().add(volume);
			scanner.close();
		} catch (Exception ex) {
			throw new ParseException("Ocorreu um erro ao ler a linha ID = 8." + ex.getMessage());
		}
	}

	private void Lacre(String aLine) throws ParseException {
		String cM009_NR_VOL;
		String cM009_DS_LACRE;
		try {
			Integer totalCampos = 2;			
			Scanner scanner = new Scanner(aLine);
			scanner.useDelimiter("\\|");
			Integer qtdCampos = GetQtdDelimiter(aLine,"|")-1;
			if (!qtdCampos.equals(totalCampos)) {
				throw new ParseException("A linha 009 possui: "+qtdCampos.toString()+" campos, mas é esperado "
				+totalCampos.toString()+" campos.");
			}
			Lacre lacre = new Lacre();
			String nrVolume="";
			while (scanner.hasNext()) {
				scanner.next();
				cM009_NR_VOL = scanner.next();
				nrVolume = cM009_NR_VOL;
				cM009_DS_LACRE = scanner.next().trim();
				lacre.setNrLacre(cM009_DS_LACRE);				
			}
			// Lookup runs after the loop using the last identification read; with one pass per
			// line, that is this line's value.
			Volume vol = GetVolume(nrVolume);
			vol.getLacres().add(lacre);
			scanner.close();
		} catch (Exception ex) {
			throw new ParseException("Ocorreu um erro ao ler a linha ID = 9." + ex.getMessage());
		}
	}

	private void InfADD(String aLine) throws ParseException {
		try {
			String cM011_DM_TIPO;
			String cM011_DS_CAMPO;
			String cM011_DS_DESCRICAO;
			Info info = null;
			Integer totalCampos = 3;
			Scanner scanner = new Scanner(aLine);
			scanner.useDelimiter("\\|");
			Integer qtdCampos = GetQtdDelimiter(aLine,"|")-1;
			if (!qtdCampos.equals(totalCampos)) {
				throw new ParseException("A linha 011 possui: "+qtdCampos.toString()+" campos, mas é esperado "
				+totalCampos.toString()+" campos.");
			}
			while (scanner.hasNext()) {
				scanner.next();
				cM011_DM_TIPO = scanner.next().trim();
				Integer iTipoInfo = Util.StringToInteger(cM011_DM_TIPO);																						
				if (iTipoInfo.equals(0)) {
					info = new InfoContribuinte();
				}
				if (iTipoInfo.equals(1)) {
					info = new InfoFisco();
				}
				
				cM011_DS_CAMPO = scanner.next().trim();
				info.setCampo(cM011_DS_CAMPO);
				cM011_DS_DESCRICAO = scanner.next().trim();								
				info.setDescricao(cM011_DS_DESCRICAO);
						
				if (info.getCampo().trim().toUpperCase().equals("REFSIS")) {
					obj.setNrReferencia(info.getDescricao());				
				}				
				if (info.getCampo().trim().toUpperCase().equals("USUARIO")) {
					obj.setUsuarioEmitente(info.getDescricao());				
				}
				if (info.getCampo().trim().toUpperCase().equals("EMAILTRANSPORTADOR")) {
					obj.getTransportadora().setEmail(info.getDescricao());				
				}
			}
			obj.getInfo().add(info);
			scanner.close();
		} catch (Exception ex) {
			throw new ParseException("Ocorreu um erro ao ler a linha ID = 11." + ex.getMessage());
		}
	}

	//Linha M013
	private void ChaveRef(String aLine) throws ParseException {
		try {
			String cM013_DM_CHAVE_REF;
			String nrCnpjNF;
			String nrModeloNF;
			String nrIbgeNf;
			String nrSerieNF;
			String nrDocumentoNF;
			String dataEmissaoNF;
			String chaveAcessoNFe;
			String nrModeloNFP;
			String nrSerieNFP;
			String nrDocumentoNFP;
			String nrCnpjNFP;
			String nrCpfNFP;
			String nrIeNFP;
			String nrIbgeNFP;
			String dataEmissaoNFP;
			String nrChaveAcessoCTe;
			String nrModeloECF;
			String nrSeqECF;
			String nrCOOECF;
			
			// Exactly 20 fields hold five alternative reference layouts side by side: an NF-e key,
			// a paper NF, a producer NF, a CT-e key and an ECF. Every field is read regardless of
			// the type so that later groups stay aligned. Only the group matching the type code, 0
			// to 4, builds a reference.
			Integer totalCampos = 20;
			Scanner scanner = new Scanner(aLine);
			scanner.useDelimiter("\\|");
			Integer qtdCampos = GetQtdDelimiter(aLine,"|")-1;
			if (!qtdCampos.equals(totalCampos)) {
				throw new ParseException("A linha 013 possui: "+qtdCampos.toString()+" campos, mas é esperado "
				+totalCampos.toString()+" campos.");
			}
			ChaveReferenciada chaveRef = null; 
			while (scanner.hasNext()) {
				scanner.next();
				// The type code and all group fields are used untrimmed, so the type must be
				// exactly "0" to "4".
				cM013_DM_CHAVE_REF = scanner.next();
				chaveAcessoNFe = scanner.next();
				if (cM013_DM_CHAVE_REF.equals("0")){
					RefNFe refNFe = new RefNFe();
					refNFe.setChaveAcessoRef(chaveAcessoNFe);
					chaveRef=refNFe; 
				}
				nrCnpjNF = scanner.next();
				nrModeloNF = scanner.next();
				nrIbgeNf = scanner.next();
				nrSerieNF = scanner.next();
				nrDocumentoNF = scanner.next();
				dataEmissaoNF = scanner.next();
				if (cM013_DM_CHAVE_REF.equals("1")){
					RefNF refNf = new RefNF();
					refNf.setNrCnpj(nrCnpjNF);
					refNf.setNrModelo(nrModeloNF);
					refNf.setNrIbgeUf(Util.StringToShort(nrIbgeNf));
					refNf.setNrSerie(Util.StringToShort(nrSerieNF));
					refNf.setNrDocumento(Util.StringToInteger(nrDocumentoNF));
					if (dataEmissaoNF.equals("")==false) {
						// The emission field holds year and month. Prefixing "20" and appending
						// "01" turns "2105" into "20210501" before StringToDate. An empty value
						// leaves the date unset for type 1; type 2 converts its date without this
						// check.
						refNf.setDataEmissao(Util.StringToDate("20"+dataEmissaoNF+"01"));
					}					
					chaveRef=refNf;					
				}
				nrIbgeNFP = scanner.next();
				dataEmissaoNFP = scanner.next();											
				nrCnpjNFP = scanner.next();
				nrCpfNFP = scanner.next();
				nrIeNFP = scanner.next();
				nrModeloNFP = scanner.next();
				nrSerieNFP = scanner.next();
				nrDocumentoNFP = scanner.next();								
				if (cM013_DM_CHAVE_REF.equals("2")){
					RefNFP refNfp = new RefNFP();
					refNfp.setNrIbgeUf(Util.StringToShort(nrIbgeNFP));
					refNfp.setDataEmissao(Util.StringToDate("20"+dataEmissaoNFP+"01"));
					// CNPJ is used when present; otherwise the CPF field is used, even if it is
					// also empty.
					refNfp.setNrCnpjCpf(!nrCnpjNFP.isEmpty() ? nrCnpjNFP : nrCpfNFP);
					refNfp.setNrIe(nrIeNFP);
					refNfp.setNrModelo(nrModeloNFP);
					refNfp.setNrSerie(Util.StringToShort(nrSerieNFP));
					refNfp.setNrDocumento(Util.StringToInteger(nrDocumentoNFP));
					chaveRef=refNfp; 					
				}
				nrChaveAcessoCTe = scanner.next();
				if (cM013_DM_CHAVE_REF.equals("3")){
					RefCTe refCte = new RefCTe();
					refCte.setChaveAcessoRefCte(nrChaveAcessoCTe);
					chaveRef=refCte;
				}
				nrModeloECF = scanner.next();
				nrSeqECF = scanner.next();
				nrCOOECF = scanner.next();																
				if (cM013_DM_CHAVE_REF.equals("4")){
					RefECF refECF = new RefECF();
					refECF.setNrModelo(nrModeloECF);
					refECF.setNrSeqECF(Util.StringToShort(nrSeqECF));
					refECF.setNrCOOECF(Util.StringToInteger(nrCOOECF));
					chaveRef=refECF;
				}											
			}
			// One reference per line is appended to the document's list, in file order.
			obj.getChavesReferenciadas().add(chaveRef);
			scanner.close();
		} catch (Exception ex) {
			throw new ParseException("Ocorreu um erro ao ler a linha ID = 13." + ex.getMessage());
		}
	}

	//Linha M021
	private void RegistroCana(String aLine) throws ParseException {
		String cM021_DM_ID_SAFRA;
		String cM021_DM_ID_REF;
		String cM021_VL_QTD_FORNEC_MES;
		String cM021_VL_QTD_FORNEC_ANT;
		String cM021_VL_QTD_TOTAL_MES;
		String cM021_VL_VALOR_FORNEC;
		String cM021_VL_VALOR_TOTAL;
		String cM021_VL_VALOR_LIQUIDO;
		try {
			Integer totalCampos = 8;			
			Scanner scanner = new Scanner(aLine);
			scanner.useDelimiter("\\|");
			Integer qtdCampos = GetQtdDelimiter(aLine,"|")-1;
			if (!qtdCampos.equals(totalCampos)) {
				throw new ParseException("A linha 021 possui: "+qtdCampos.toString()+" campos, mas é esperado "
				+totalCampos.toString()+" campos.");
			}
			RegistroCana registroCana = new RegistroCana();
			while (scanner.hasNext()) {
				scanner.next();
				cM021_DM_ID_SAFRA = scanner.next().trim();
				registroCana.setIdentificacaoSafra(cM021_DM_ID_SAFRA);
				cM021_DM_ID_REF = scanner.next().trim();
				registroCana.setReferenciaAnoMes(cM021_DM_ID_REF);
				cM021_VL_QTD_FORNEC_MES = scanner.next();
				registroCana.setQtdeFornecimentoMes(Util.StringToDouble(cM021_VL_QTD_FORNEC_MES, Util.ST_FMT_DEZ_DECIMAIS));
				cM021_VL_QTD_FORNEC_ANT = scanner.next();
				registroCana.setQtdeFornecimentoAnterior(Util.StringToDouble(cM021_VL_QTD_FORNEC_ANT, Util.ST_FMT_DEZ_DECIMAIS));
				cM021_VL_QTD_TOTAL_MES = scanner.next();
				registroCana.setQtdeFornecimentoTotal(Util.StringToDouble(cM021_VL_QTD_TOTAL_MES, Util.ST_FMT_DEZ_DECIMAIS));
				cM021_VL_VALOR_FORNEC = scanner.next();
				registroCana.setValorFornecimento(Util.StringToDouble(cM021_VL_VALOR_FORNEC, Util.ST_FMT_DOIS_DECIMAIS));
				cM021_VL_VALOR_TOTAL = scanner.next();
				registroCana.setValorTotal(Util.StringToDouble(cM021_VL_VALOR_TOTAL, Util.ST_FMT_DOIS_DECIMAIS));
				cM021_VL_VALOR_LIQUIDO = scanner.next();
				registroCana.setValorLiquido(Util.StringToDouble(cM021_VL_VALOR_LIQUIDO, Util.ST_FMT_DOIS_DECIMAIS));
			}
			obj.setRegistroCana(registroCana);
			
		} catch (Exception ex) {
			throw new ParseException("Ocorreu um erro ao ler a linha ID = 21." + ex.getMessage());
		}
	}

	//Linha M022
	private void FornecimentoDiarioCana(String aLine) throws ParseException {
		String cM022_DM_CHAVE_REF;
		String cM022_VL_QTD;
		try {
			Integer totalCampos = 2;			
			Scanner scanner = new Scanner(aLine);
			scanner.useDelimiter("\\|");
			Integer qtdCampos = GetQtdDelimiter(aLine,"|")-1;
			if (!qtdCampos.equals(totalCampos)) {
				throw new ParseException("A linha 022 possui: "+qtdCampos.toString()+" campos, mas é esperado "
				+totalCampos.toString()+" campos.");
			}
			FornecimentoDiario fornecimento = new FornecimentoDiario();
			while (scanner.hasNext()) {
				scanner.next();
				cM022_DM_CHAVE_REF = scanner.next().trim();
				fornecimento.setNrDia(Util.StringToShort(cM022_DM_CHAVE_REF));
				cM022_VL_QTD = scanner.next();
				fornecimento.setQtdeFornecimento(Util.StringToDouble(cM022_VL_QTD, Util.ST_FMT_DEZ_DECIMAIS));																
			}
			obj.getRegistroCana().getFornecimentoDiario().add(fornecimento);
			
		} catch (Exception ex) {
			throw new ParseException("Ocorreu um erro ao ler a linha ID = 22." + ex.getMessage());
		}

	}

	//Linha M023
	private void DeducaoCana(String aLine) throws ParseException {		
		String cM023_DM_CHAVE_REF;
		String cM023_VL_QTD;
		try {
			Integer totalCampos = 2;			
			Scanner scanner = new Scanner(aLine);
			scanner.useDelimiter("\\|");
			Integer qtdCampos = GetQtdDelimiter(aLine,"|")-1;
			if (!qtdCampos.equals(totalCampos)) {
				throw new ParseException("A linha 023 possui: "+qtdCampos.toString()+" campos, mas é esperado "
				+totalCampos.toString()+" campos.");
			}			
			DeducaoCana deducao = new DeducaoCana();
			while (scanner.hasNext()) {
				scanner.next();
				cM023_DM_CHAVE_REF = scanner.next().trim();
				deducao.setDescricao(cM023_DM_CHAVE_REF);
				cM023_VL_QTD = scanner.next();				
				deducao.setValor(Util.StringToDouble(cM023_VL_QTD, Util.ST_FMT_DOIS_DECIMAIS));				 
			}
			obj.getRegistroCana().getDeducaoCana().add(deducao);
			
		} catch (Exception ex) {
			throw new ParseException("Ocorreu um erro ao ler a linha ID = 23." + ex.getMessage());
		}
	}

	protected void Item(String aLine) throws ParseException {
		String cM014_NR_ITEM;
		String cM014_NR_CODPROD;
		String cM014_NR_EAN;
		String cM014_DS_PROD;
		String cM014_NR_NCM;
		String cM014_NR_NVE;
		String cM014_NR_EXTIPI;
		String cM014_CD_GENERO;
		String cM014_NR_CFOP;
		String cM014_DS_UCOM;
		String cM014_VL_QTD;
		String cM014_VL_VALOR_UNITARIO;
		String cM014_VL_TOTAL_PROD;
		String cM014_DS_UTRIB;
		String cM014_NR_EANTRIB;
		String cM014_VL_QTD_ETRIB;
		String cM014_VL_VLR_UNIT_ETRIB;
		String cM014_VL_FRETE;
		String cM014_VL_SEGURO;
		String cM014_VL_DESCONTO;
		String cM014_VL_OUTRAS;
		String cM014_DM_COMP_TOTAL;
		String cM014_DS_PED_COMPRA;		
		String cM014_DS_ITEM_PED;
		Icms icms;
		Ii ii;
		String situacaoTribICMS;
		String cM014_NR_CLASSE_IPI;
		String cM014_NR_CNPJ_IPI;
		String cM014_CD_SELO_IPI;
		String cM014_NR_SELO_IPI;
		String cM014_CD_ENQ_IPI;
		String situacaoTribIPI;
		Ipi ipi;
		String cM014_VL_BC_IMPOSTO_IMPORT;
		String cM014_VL_DESP_ADUANEIRAS;
		String cM014_VL_IOF;
		String cM014_VL_IMPOSTO_IMPORT;
		String situacaoTribPIS;
		String cM014_VL_BC_PIS_ST;
		String cM014_VL_PALIQ_PIS_ST;
		String cM014_VL_QTD_PIS_ST;
		String cM014_VL_RALIQ_PIS_ST;
		String cM014_VL_PIS_ST;
		String situacaoTribCOFINS;
		String cM014_VL_BC_CF_ST;
		String cM014_VL_PALIQ_CF_ST;
		String cM014_VL_QTD_CF_ST;
		String cM014_VL_ALIQ_CF_ST;
		String cM014_VL_CF_ST;
		String cM014_VL_BC_ISSQN;
		String cM014_VL_ALIQ_ISSQN;
		String cM014_VL_ISSQN;
		String cM014_NR_IBGE_MUN_ISSQN;
		String cM014_CD_LISTA_SERVICOS;
		String valorAproximadoTributo;
		String valorDeducao ;
		String valorOutro ;
		String valorDescontoIncond ;
		String valorDescontoCond ;
		String valorISSRetido ;
		String indicadorISS ;
		String codigoServico ;
		String codigoMuncipio ;
		String codigoPais ;
		String nrProcesso ;
		String indicadorIncentivo ;		
		String cM014_DM_ORIG_ICMS_P;
		String cM014_DM_TRIB_ICMS_P;
		String cM014_DM_MOD_BC_ICMS_P;
		String cM014_VL_BC_ICMS_P;
		String cM014_VL_PERC_REDUC_ICMS_P;
		String cM014_VL_ALIQ_ICMS_P;
		String cM014_VL_ICMS_P;
		String cM014_DM_MOD_BC_ST_ICMS_P;
		String cM014_VL_PERC_MARG_ICMS_P;
		String cM014_VL_PERC_REDUC_ICMS_ST_P;
		String cM014_VL_BC_ST_ICMS_P;
		String cM014_VL_ALIQ_ST_ICMS_P;
		String cM014_VL_ICMS_ST_P;
		String cM014_VL_PERC_BC_P;
		String cM014_DS_UF_ICMST_P;
		String percentualDevolvido;
		String valorIPIDevolvido;
		
		try {
			Integer totalCampos = 232;			
			Scanner scanner = new Scanner(aLine);
			scanner.useDelimiter("\\|");
			Integer qtdCampos = GetQtdDelimiter(aLine,"|")-1;
			if (!qtdCampos.equals(totalCampos)) {
				throw new ParseException("A linha 014 possui: "+qtdCampos.toString()+" campos, mas é esperado "+totalCampos.toString()+" campos.");
			} 
			
			Item item = new Item();
			while (scanner.hasNext()) {
				scanner.next();
				cM014_NR_ITEM = scanner.next().trim();
				// The item number read here is the key that the dependent lines later pass to
				// GetItem.
				item.setNrItem(Util.StringToInteger(cM014_NR_ITEM));
				cM014_NR_CODPROD = scanner.next().trim();
				// The product code goes through retiraCaracteres2, which swaps listed accented and
				// special characters for plain ones and trims the result.
				item.setCodigoProduto(retiraCaracteres2(cM014_NR_CODPROD));
				cM014_NR_EAN = scanner.next().trim();
				item.setEan(cM014_NR_EAN);
				cM014_DS_PROD = scanner.next().trim();												
				item.setNomeProduto(cM014_DS_PROD);
				cM014_NR_NCM = scanner.next().trim();
				item.setNcm(cM014_NR_NCM);
				cM014_NR_NVE = scanner.next();
				// At most one NVE per line is added, and only when it is not blank.
				if (cM014_NR_NVE != null && cM014_NR_NVE.trim().isEmpty() == false) {
					item.getNve().add(cM014_NR_NVE.trim());
				}
				cM014_NR_EXTIPI = scanner.next().trim();
				item.setExTIPI(cM014_NR_EXTIPI);				
				cM014_CD_GENERO = scanner.next().trim();
				item.setGenero(cM014_CD_GENERO);
				cM014_NR_CFOP = scanner.next().trim();
				item.setCfop(Util.StringToShort(cM014_NR_CFOP));
				cM014_DS_UCOM = scanner.next().trim();												
				item.setUnidadeComercial(cM014_DS_UCOM);
				// Quantities keep four decimals and unit values ten, while the product total,
				// freight, insurance, discount and other values keep two.
				cM014_VL_QTD = scanner.next();				
				item.setQuantidadeComercial(Util.StringToDouble(cM014_VL_QTD, Util.ST_FMT_QUATRO_DECIMAIS));
				cM014_VL_VALOR_UNITARIO = scanner.next();				
				item.setValorUnitario(Util.StringToDouble(cM014_VL_VALOR_UNITARIO, Util.ST_FMT_DEZ_DECIMAIS));
				cM014_VL_TOTAL_PROD = scanner.next();
				item.setValorProduto(Util.StringToDouble(cM014_VL_TOTAL_PROD, Util.ST_FMT_DOIS_DECIMAIS));
				cM014_NR_EANTRIB = scanner.next().trim();
				item.setEanTrib(cM014_NR_EANTRIB);
				cM014_DS_UTRIB = scanner.next().trim();
				item.setUnidadeTributavel(cM014_DS_UTRIB);
				cM014_VL_QTD_ETRIB = scanner.next();
				item.setQuantidadeTributavel(Util.StringToDouble(cM014_VL_QTD_ETRIB, Util.ST_FMT_QUATRO_DECIMAIS));
				cM014_VL_VLR_UNIT_ETRIB = scanner.next();
				item.setValorUnitarioTributacao(Util.StringToDouble(cM014_VL_VLR_UNIT_ETRIB, Util.ST_FMT_DEZ_DECIMAIS));
				cM014_VL_FRETE = scanner.next(); 
				item.setValorFrete(Util.StringToDouble(cM014_VL_FRETE, Util.ST_FMT_DOIS_DECIMAIS));
				cM014_VL_SEGURO = scanner.next();
				item.setValorSeguro(Util.StringToDouble(cM014_VL_SEGURO, Util.ST_FMT_DOIS_DECIMAIS));
				cM014_VL_DESCONTO = scanner.next();
				item.setValorDesconto(Util.StringToDouble(cM014_VL_DESCONTO, Util.ST_FMT_DOIS_DECIMAIS));
				cM014_VL_OUTRAS = scanner.next();
				item.setValorOutros(Util.StringToDouble(cM014_VL_OUTRAS, Util.ST_FMT_DOIS_DECIMAIS));				
				cM014_DM_COMP_TOTAL = scanner.next().trim();
				item.setItemCompoeTotal(Util.valueToCompoeTotal(cM014_DM_COMP_TOTAL));
				// Purchase order and order item are both read first, so their positions stay
				// fixed, and are set only when non-empty.
				cM014_DS_PED_COMPRA = scanner.next();
				cM014_DS_ITEM_PED = scanner.next();
				if (!cM014_DS_PED_COMPRA.equals(""))
					item.setNrPedidoCompra(cM014_DS_PED_COMPRA);
				if (!cM014_DS_ITEM_PED.equals(""))
					item.setNrItemPedidoCompra(cM014_DS_ITEM_PED);
				//ICMSX
				situacaoTribICMS = scanner.next();
				icms = null;
				String grp_0_OrigemMercadoria = scanner.next();	
				String grp_0_ModalidadaBcICMS = scanner.next();	
				String grp_0_BaseCalculoICMS = scanner.next();	
				String grp_0_AliquotaICMS = scanner.next();	
				String grp_0_ValorICMS = scanner.next();
				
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
					
				String grp_2_OrigemMercadoria = scanner.next();
				String grp_2_ModalidadaBcICMS = scanner.next();
				String grp_2_BaseCalculoICMS = scanner.next();
				String grp_2_AliquotaICMS = scanner.next();
				String grp_2_ValorICMS = scanner.next(); 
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
				String grp_3_ValorICMSDesonerado = scanner.next(); 
				String grp_3_MotivoDesoneracao = scanner.next();
					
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
					
				String grp_8_OrigemMercadoria = scanner.next();
				String grp_8_ValorBCICMSST = scanner.next(); 
				String grp_8_ValorICMSST = scanner.next();
					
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
					
				// The selector maps to classes by position in the layout, not by the class number:
				// 0 to Icmsn00, 1 to 10, 2 to 20, 3 to 30, 4 to 40, 5 to 41, 6 to 50, 7 to 51, 8
				// to 60, 9 to 70 and 10 to Icmsn90. Any other value, empty included, leaves icms
				// null.
				if (situacaoTribICMS.equals("0")) {
					Icmsn00 icms00 = new Icmsn00();
					icms00.setOrigemMercadoria(Util.valueToOrigemMercadoria(grp_0_OrigemMercadoria));
					icms00.setModalidadeBC(Util.valueToModalidadeBCICMS(grp_0_ModalidadaBcICMS));
					icms00.setBaseCalculo(Util.StringToDouble(grp_0_BaseCalculoICMS, Util.ST_FMT_DOIS_DECIMAIS));
					icms00.setAliquota(Util.StringToDouble(grp_0_AliquotaICMS, Util.ST_FMT_DOIS_DECIMAIS));
					icms00.setValor(Util.StringToDouble(grp_0_ValorICMS, Util.ST_FMT_DOIS_DECIMAIS));
					icms = icms00;
				}
				if (situacaoTribICMS.equals("1")) {
					Icmsn10 icms10 = new Icmsn10();
					icms10.setOrigemMercadoria(Util.valueToOrigemMercadoria(grp_1_OrigemMercadoria));
					icms10.setModalidadeBC(Util.valueToModalidadeBCICMS(grp_1_ModalidadaBcICMS));
					icms10.setBaseCalculo(Util.StringToDouble(grp_1_BaseCalculoICMS, Util.ST_FMT_DOIS_DECIMAIS));
					icms10.setAliquota(Util.StringToDouble(grp_1_AliquotaICMS, Util.ST_FMT_DOIS_DECIMAIS));
					icms10.setValor(Util.StringToDouble(grp_1_ValorICMS, Util.ST_FMT_DOIS_DECIMAIS));
					icms10.setModalidadeBCST(Util.valueToModalidadeBCICMSST(grp_1_ModalidadaBcICMSST));
					icms10.setPercentualMargem(Util.StringToDouble(grp_1_PercentualMargemICMS, Util.ST_FMT_DOIS_DECIMAIS));
					icms10.setPercentualReducaoBCST(Util.StringToDouble(grp_1_PercentualReducaoBCICMSST,  Util.ST_FMT_DOIS_DECIMAIS));
					icms10.setValorBCST(Util.StringToDouble(grp_1_ValorBCICMSST, Util.ST_FMT_DOIS_DECIMAIS));
					icms10.setAliquotaST(Util.StringToDouble(grp_1_AliquotaICMSST, Util.ST_FMT_DOIS_DECIMAIS));
					icms10.setValorST(Util.StringToDouble(grp_1_ValorICMSST, Util.ST_FMT_DOIS_DECIMAIS));
					icms = icms10;
				}
				if (situacaoTribICMS.equals("2")) {
					Icmsn20 icms20 = new Icmsn20();
					icms20.setOrigemMercadoria(Util.valueToOrigemMercadoria(grp_2_OrigemMercadoria));
					icms20.setModalidadeBC(Util.valueToModalidadeBCICMS(grp_2_ModalidadaBcICMS));
					icms20.setBaseCalculo(Util.StringToDouble(grp_2_BaseCalculoICMS, Util.ST_FMT_DOIS_DECIMAIS));
					icms20.setAliquota(Util.StringToDouble(grp_2_AliquotaICMS, Util.ST_FMT_DOIS_DECIMAIS));
					icms20.setValor(Util.StringToDouble(grp_2_ValorICMS, Util.ST_FMT_DOIS_DECIMAIS));
					icms20.setPercentualReducaoBC(Util.StringToDouble(grp_2_PercentualReducaoBCICMS,  Util.ST_FMT_DOIS_DECIMAIS));
					icms20.setValorICMSDesonerado(Util.StringToDouble(grp_2_ValorICMSDesonerado,  Util.ST_FMT_DOIS_DECIMAIS));
					icms20.setMotivoDesoneracao(Util.valueToMotivoDesoneracao(grp_2_MotivoDesoneracao));
					icms = icms20;
				}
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
				// Codes 4, 5 and 6 share one group of origin, value and relief reason, so a single
				// set of tokens serves three classes.
				if (situacaoTribICMS.equals("4") || situacaoTribICMS.equals("5") || situacaoTribICMS.equals("6")) {
					if (situacaoTribICMS.equals("4")) {
						Icmsn40 icms40 = new Icmsn40();
						icms40.setOrigemMercadoria(Util.valueToOrigemMercadoria(grp_4_5_6_OrigemMercadoria));
						icms40.setValor(Util.StringToDouble(grp_4_5_6_ValorICMS,  Util.ST_FMT_DOIS_DECIMAIS));												
						icms40.setMotivoDesoneracao(Util.valueToMotivoDesoneracao(grp_4_5_6_ModDesoneracao));
						icms = icms40;
					}
					if (situacaoTribICMS.equals("5")) {
						Icmsn41 icms41 = new Icmsn41();
						icms41.setOrigemMercadoria(Util.valueToOrigemMercadoria(grp_4_5_6_OrigemMercadoria));
						icms41.setValor(Util.StringToDouble(grp_4_5_6_ValorICMS,  Util.ST_FMT_DOIS_DECIMAIS));												
						icms41.setMotivoDesoneracao(Util.valueToMotivoDesoneracao(grp_4_5_6_ModDesoneracao));
						icms = icms41;
					}
					if (situacaoTribICMS.equals("6")) {
						Icmsn50 icms50 = new Icmsn50();
						icms50.setOrigemMercadoria(Util.valueToOrigemMercadoria(grp_4_5_6_OrigemMercadoria));
						icms50.setValor(Util.StringToDouble(grp_4_5_6_ValorICMS,  Util.ST_FMT_DOIS_DECIMAIS));												
						icms50.setMotivoDesoneracao(Util.valueToMotivoDesoneracao(grp_4_5_6_ModDesoneracao));
						icms= icms50;
					}
				}
				if (situacaoTribICMS.equals("7")) {
					Icmsn51 icms51 = new Icmsn51();
					icms51.setOrigemMercadoria(Util.valueToOrigemMercadoria(grp_7_OrigemMercadoria));
					icms51.setModalidadeBC(Util.valueToModalidadeBCICMS(grp_7_ModalidadaBcICMS));
					icms51.setBaseCalculo(Util.StringToDouble(grp_7_BaseCalculoICMS, Util.ST_FMT_DOIS_DECIMAIS));
					icms51.setAliquota(Util.StringToDouble(grp_7_AliquotaICMS,  Util.ST_FMT_DOIS_DECIMAIS));					
					icms51.setValor(Util.StringToDouble(grp_7_ValorICMS, Util.ST_FMT_DOIS_DECIMAIS));
					icms51.setPercentualReducaoBC(Util.StringToDouble(grp_7_PercentualReducaoBCICMS, Util.ST_FMT_DOIS_DECIMAIS));
					icms51.setValorICMSOperacao(Util.StringToDouble(grp_7_ValorICMSOperacao, Util.ST_FMT_DOIS_DECIMAIS));
					icms51.setPercentualDiferimento(Util.StringToDouble(grp_7_PercentualDiferimento, Util.ST_FMT_DOIS_DECIMAIS));
					icms51.setValorICMSDiferido(Util.StringToDouble(grp_7_ValorICMSDiferido, Util.ST_FMT_DOIS_DECIMAIS));					
					icms = icms51;
				}
				if (situacaoTribICMS.equals("8")) {
					Icmsn60 icms60 = new Icmsn60();
					icms60.setOrigemMercadoria(Util.valueToOrigemMercadoria(grp_8_OrigemMercadoria));
					icms60.setValorBCST(Util.StringToDouble(grp_8_ValorBCICMSST,Util.ST_FMT_DOIS_DECIMAIS));					
					icms60.setValorST(Util.StringToDouble(grp_8_ValorICMSST, Util.ST_FMT_DOIS_DECIMAIS));					
					icms = icms60;
				}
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
					icms70.setPercentualReducaoBCST(Util.StringToDouble(grp_9_PercentualReducaoBCICMSST,Util.ST_FMT_DOIS_DECIMAIS));					
					icms70.setValorBCST(Util.StringToDouble(grp_9_ValorBCICMSST, Util.ST_FMT_DOIS_DECIMAIS));					
					icms70.setAliquotaST(Util.StringToDouble(grp_9_AliquotaICMSST, Util.ST_FMT_DOIS_DECIMAIS));
					icms70.setValorST(Util.StringToDouble(grp_9_ValorICMSST, Util.ST_FMT_DOIS_DECIMAIS));
					icms70.setValorICMSDesonerado(Util.StringToDouble(grp_9_ValorICMSDesonerado, Util.ST_FMT_DOIS_DECIMAIS));
					icms70.setMotivoDesoneracao(Util.valueToMotivoDesoneracao(grp_9_MotivoDesoneracao));
					icms = icms70;					
				}
				if (situacaoTribICMS.equals("10")) {
					Icmsn90 icms90 = new Icmsn90();
					icms90.setOrigemMercadoria(Util.valueToOrigemMercadoria(grp_10_OrigemMercadoria));
					icms90.setModalidadeBC(Util.valueToModalidadeBCICMS(grp_10_ModalidadaBcICMS));
					icms90.setBaseCalculo(Util.StringToDouble(grp_10_BaseCalculoICMS,Util.ST_FMT_DOIS_DECIMAIS));					
					icms90.setAliquota(Util.StringToDouble(grp_10_AliquotaICMS, Util.ST_FMT_DOIS_DECIMAIS));
					icms90.setValor(Util.StringToDouble(grp_10_ValorICMS, Util.ST_FMT_DOIS_DECIMAIS));
					icms90.setPercentualReducaoBC(Util.StringToDouble(grp_10_PercentualReducaoBCICMS,Util.ST_FMT_DOIS_DECIMAIS));					
					icms90.setModalidadeBCST(Util.valueToModalidadeBCICMSST(grp_10_ModalidadaBcICMSST));
					icms90.setPercentualMargem(Util.StringToDouble(grp_10_PercentualMargemICMS,Util.ST_FMT_DOIS_DECIMAIS));					
					icms90.setPercentualReducaoBCST(Util.StringToDouble(grp_10_PercentualReducaoBCICMSST, Util.ST_FMT_DOIS_DECIMAIS));
					icms90.setValorBCST(Util.StringToDouble(grp_10_ValorBCICMSST, Util.ST_FMT_DOIS_DECIMAIS));
					icms90.setAliquotaST(Util.StringToDouble(grp_10_AliquotaICMSST, Util.ST_FMT_DOIS_DECIMAIS));
					icms90.setValorST(Util.StringToDouble(grp_10_ValorICMSST,  Util.ST_FMT_DOIS_DECIMAIS));
					icms90.setValorICMSDesonerado(Util.StringToDouble(grp_10_ValorICMSDesonerado, Util.ST_FMT_DOIS_DECIMAIS));
					icms90.setMotivoDesoneracao(Util.valueToMotivoDesoneracao(grp_10_MotivoDesoneracao));
					icms = icms90;
				}
				// This ICMS can still be replaced below by the partilha, retained ST or Simples
				// Nacional block. Each non-empty block overwrites the previous one in that order,
				// so the last one present wins.
				item.setIcms(icms);
				// FIM ICMSX
				// IPI
				cM014_NR_CLASSE_IPI = scanner.next();
				cM014_NR_CNPJ_IPI = scanner.next();
				cM014_CD_SELO_IPI = scanner.next();
				cM014_NR_SELO_IPI = scanner.next();
				cM014_CD_ENQ_IPI = scanner.next();
				situacaoTribIPI = scanner.next();
				String grpIPIValorBCIPI = scanner.next();
				String grpIPIQuantidadeTotalIPI = scanner.next();
				String grpIPIValorUnidTributavelIPI = scanner.next();
				String grpIPIAliquotaIPI = scanner.next();
				String grpIPIValorIPI = scanner.next();
				// No IPI is set when the situation is empty. Codes 0, 6, 7 and 13 build an IpiTrib
				// with amounts; any other non-empty code builds an Ipint without amounts. Both
				// receive the same five registration fields.
				if (!situacaoTribIPI.equals("")) {
					ipi = null;
					if (situacaoTribIPI.equals("0") || situacaoTribIPI.equals("6") || situacaoTribIPI.equals("7") || situacaoTribIPI.equals("13")) {
						IpiTrib ipiTrib = new IpiTrib();					
						ipiTrib.setSituacaoTributaria(Util.valueToSituacaoTributariaIPITrib(situacaoTribIPI));
						ipiTrib.setValorBC(Util.StringToDouble(grpIPIValorBCIPI, Util.ST_FMT_DOIS_DECIMAIS));
						ipiTrib.setQuantidadeTotal(Util.StringToDouble(grpIPIQuantidadeTotalIPI, Util.ST_FMT_QUATRO_DECIMAIS));
						ipiTrib.setValorUnidTributavel(Util.StringToDouble(grpIPIValorUnidTributavelIPI, Util.ST_FMT_QUATRO_DECIMAIS));						
						ipiTrib.setAliquota(Util.StringToDouble(grpIPIAliquotaIPI, Util.ST_FMT_DOIS_DECIMAIS));
						ipiTrib.setValor(Util.StringToDouble(grpIPIValorIPI, Util.ST_FMT_DOIS_DECIMAIS));
						// A base without a rate gets rate 0. For example, base 100.00 with an
						// empty rate yields aliquota 0.0 rather than null.
						if (ipiTrib.getValorBC()!=null && ipiTrib.getAliquota()==null) {
							ipiTrib.setAliquota(Double.parseDouble("0"));
						}
						ipi = ipiTrib;
					} else {
						Ipint ipiNt = new Ipint();
						ipiNt.setSituacaoTributaria(Util.valueToSituacaoTributariaIPINT(situacaoTribIPI));
						ipi = ipiNt;
					}
					ipi.setClasseEnquadramento(cM014_NR_CLASSE_IPI);
					ipi.setCnpjProdutor(cM014_NR_CNPJ_IPI);
					ipi.setCodigoSelo(cM014_CD_SELO_IPI);
					ipi.setNrSeloIpi(cM014_NR_SELO_IPI);
					ipi.setCodigoEnquadramento(cM014_CD_ENQ_IPI);				
					item.setIpi(ipi);					
				}
				// FIM IPI
				// II
				cM014_VL_BC_IMPOSTO_IMPORT = scanner.next(); 
				cM014_VL_DESP_ADUANEIRAS = scanner.next(); 
				cM014_VL_IMPOSTO_IMPORT = scanner.next(); 
				cM014_VL_IOF = scanner.next();
				// II is created only when the II value itself is non-empty. Base, customs expenses
				// and IOF are then parsed as given.
				if (!cM014_VL_IMPOSTO_IMPORT.equals("")) {
					ii = new Ii();
					ii.setValorBCII(Util.StringToDouble(cM014_VL_BC_IMPOSTO_IMPORT,
							Util.ST_FMT_DOIS_DECIMAIS));
					ii.setValorDespesasAduaneiras(Util.StringToDouble(cM014_VL_DESP_ADUANEIRAS,
							Util.ST_FMT_DOIS_DECIMAIS));
					ii.setValorII(Util.StringToDouble(cM014_VL_IMPOSTO_IMPORT,
							Util.ST_FMT_DOIS_DECIMAIS));
					ii.setValorIOF(Util.StringToDouble(cM014_VL_IOF,
							Util.ST_FMT_DOIS_DECIMAIS));
					item.setIi(ii);
				}
				// FIM II
				// PISX				
				situacaoTribPIS = scanner.next();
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
					
				// Codes 0 and 1 build PisAliq, 2 builds PisQtde tagged ST_03, 9 builds PisOutros,
				// and 3 to 8 build Pisnt. Any other selector leaves pis null, and the item
				// receives null.
				if (situacaoTribPIS.equals("0") || situacaoTribPIS.equals("1")) {
					PisAliq pisAliq = new PisAliq();
					pisAliq.setSituacaotributaria(Util.valueToSituacaoTributariaPISAliq(situacaoTribPIS));
					pisAliq.setValorBC(Util.StringToDouble(grp_0_1_ValorBCPIS, Util.ST_FMT_DOIS_DECIMAIS));
					pisAliq.setPercentualAliq(Util.StringToDouble(grp_0_1_PercentualAliqPIS,Util.ST_FMT_DOIS_DECIMAIS));
					pisAliq.setValor(Util.StringToDouble(grp_0_1_ValorPIS,Util.ST_FMT_DOIS_DECIMAIS));
					pis = pisAliq;						
				}							
				if (situacaoTribPIS.equals("2")) {
					PisQtde pisQtde = new PisQtde();
					pisQtde.setSituacaotributaria(SituacaoTributariaPISQtde.ST_03);
					// Here the quantity sold keeps two decimals while the rate per unit keeps
					// four.
					pisQtde.setQuantidadeVendida(Util.StringToDouble(grp_2_QuantidadeVendidaPIS,Util.ST_FMT_DOIS_DECIMAIS));
					pisQtde.setAliquota(Util.StringToDouble(grp_2_AliquotaPIS,Util.ST_FMT_QUATRO_DECIMAIS));
					pisQtde.setValor(Util.StringToDouble(grp_2_ValorPIS,Util.ST_FMT_DOIS_DECIMAIS));
					pis = pisQtde;
				}							
				if (situacaoTribPIS.equals("9")) {
					PisOutros pisOutros = new PisOutros();
					// The sub-code is matched literally against 49 to 56, 60 to 67, 70 to 75, 98
					// and 99. An unlisted value leaves the situation unset, while the amounts
					// below are still filled.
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
					pisOutros.setValorBC(Util.StringToDouble(grp_8_ValorBCPIS,Util.ST_FMT_DOIS_DECIMAIS));
					pisOutros.setPercentualAliq(Util.StringToDouble(grp_8_PercentualAliqPIS,Util.ST_FMT_DOIS_DECIMAIS));
					pisOutros.setQuantidadeVendida(Util.StringToDouble(grp_8_QuantidadeVendidaPIS,Util.ST_FMT_DOIS_DECIMAIS));
					pisOutros.setAliquota(Util.StringToDouble(grp_8_AliquotaPIS,Util.ST_FMT_QUATRO_DECIMAIS));
					pisOutros.setValor(Util.StringToDouble(grp_8_ValorPIS,Util.ST_FMT_DOIS_DECIMAIS));
					pis = pisOutros;
				}
				if (situacaoTribPIS.equals("3") ||
					situacaoTribPIS.equals("4") ||
					situacaoTribPIS.equals("5") ||
					situacaoTribPIS.equals("6") ||
					situacaoTribPIS.equals("7") ||
					situacaoTribPIS.equals("8")) {
					Pisnt pisNt = new Pisnt();
					pisNt.setSituacaotributaria(Util.valueToSituacaoTributariaPISNT(situacaoTribPIS));
					pis = pisNt;
				}
				item.setPis(pis);
				// FIMPISX
				cM014_VL_BC_PIS_ST = scanner.next(); 
				cM014_VL_PALIQ_PIS_ST = scanner.next(); 
				cM014_VL_QTD_PIS_ST = scanner.next(); 
				cM014_VL_RALIQ_PIS_ST = scanner.next(); 
				cM014_VL_PIS_ST = scanner.next();
				// PIS ST exists only when its value field is non-empty. The other four fields are
				// then parsed as given, with quantity and rate per unit at four decimals.
				if (!cM014_VL_PIS_ST.equals("")) {
					Pisst pisSt = new Pisst();
					pisSt.setValorBCST(Util.StringToDouble(cM014_VL_BC_PIS_ST,
							Util.ST_FMT_DOIS_DECIMAIS));
					pisSt.setValorPercentualAliqST(Util.StringToDouble(cM014_VL_PALIQ_PIS_ST,
							Util.ST_FMT_DOIS_DECIMAIS));
					pisSt.setQuantidadeST(Util.StringToDouble(cM014_VL_QTD_PIS_ST,
							Util.ST_FMT_QUATRO_DECIMAIS));
					pisSt.setValorReaisAliquotaST(Util.StringToDouble(cM014_VL_RALIQ_PIS_ST,
							Util.ST_FMT_QUATRO_DECIMAIS));
					pisSt.setValorST(Util.StringToDouble(cM014_VL_PIS_ST,
							Util.ST_FMT_DOIS_DECIMAIS));
					item.setPisst(pisSt);
				}
				// FIM PIS ST				
				// COFINSX
				situacaoTribCOFINS = scanner.next();				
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
					
				if (situacaoTribCOFINS.equals("0") || situacaoTribCOFINS.equals("1")) {
					CofinsAliq cofinsAliq = new CofinsAliq();
					cofinsAliq.setValorBC(Util.StringToDouble(grp_0_1_ValorBCCOFINS, Util.ST_FMT_DOIS_DECIMAIS));
					cofinsAliq.setPercentualAliq(Util.StringToDouble(grp_0_1_PercentualAliqCOFINS,Util.ST_FMT_DOIS_DECIMAIS));
					cofinsAliq.setValor(Util.StringToDouble(grp_0_1_ValorCOFINS,Util.ST_FMT_DOIS_DECIMAIS));
					cofinsAliq.setSituacaoTributaria(Util.valueToSituacaoTributariaCFAliq(situacaoTribCOFINS));
					cofins= cofinsAliq;							
				}							
				if (situacaoTribCOFINS.equals("2")) {
					CofinsQtde cofinsQtde = new CofinsQtde();
					// Unlike PisQtde, the quantity sold here keeps four decimals.
					cofinsQtde.setQuantidadeVendida(Util.StringToDouble(grp_2_QuantidadeVendidaCOFINS,Util.ST_FMT_QUATRO_DECIMAIS));
					cofinsQtde.setValorAliq(Util.StringToDouble(grp_2_PercentualAliqCOFINS,Util.ST_FMT_QUATRO_DECIMAIS));
					cofinsQtde.setValor(Util.StringToDouble(grp_2_ValorAliqCOFINS,Util.ST_FMT_DOIS_DECIMAIS));
					cofinsQtde.setSituacaoTributaria(SituacaoTributariaCFQtde.ST_03);
					cofins = cofinsQtde;
				}							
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
					cofinsOutros.setValorBC(Util.StringToDouble(grp_8_ValorBCCOFINS,Util.ST_FMT_DOIS_DECIMAIS));
					cofinsOutros.setPercentualAliq(Util.StringToDouble(grp_8_PercentualAliqCOFINS,Util.ST_FMT_DOIS_DECIMAIS));
					cofinsOutros.setValor(Util.StringToDouble(grp_8_ValorCOFINS,Util.ST_FMT_DOIS_DECIMAIS));
					cofinsOutros.setQuantidadeVendida(Util.StringToDouble(grp_8_QuantidadeVendidaCOFINS,Util.ST_FMT_QUATRO_DECIMAIS));
					cofinsOutros.setValorAliq(Util.StringToDouble(grp_8_ValorAliqCOFINS,Util.ST_FMT_QUATRO_DECIMAIS));
					cofins = cofinsOutros;
				}
				if (situacaoTribCOFINS.equals("3") ||
					situacaoTribCOFINS.equals("4") ||
					situacaoTribCOFINS.equals("5") ||
					situacaoTribCOFINS.equals("6") ||
					situacaoTribCOFINS.equals("7") ||
					situacaoTribCOFINS.equals("8")) {
					Cofinsnt cofinsNt = new Cofinsnt();
					cofinsNt.setSituacaoTributaria(Util.valueToSituacaoTributariaCFNT(situacaoTribCOFINS));
					cofins = cofinsNt;
				}
				item.setCofins(cofins);
				// FIM COFINS	
				// COFINSST
				cM014_VL_BC_CF_ST = scanner.next();
				cM014_VL_PALIQ_CF_ST = scanner.next();
				cM014_VL_QTD_CF_ST = scanner.next(); 
				cM014_VL_ALIQ_CF_ST = scanner.next();
				cM014_VL_CF_ST = scanner.next();
				// COFINS ST is built only when its value is non-empty. The quantity keeps four
				// decimals and the other fields two.
				if (cM014_VL_CF_ST.equals("")==false) {
					Cofinsst cofinsSt = new Cofinsst();
					cofinsSt.setValorBCST(Util.StringToDouble(cM014_VL_BC_CF_ST, Util.ST_FMT_DOIS_DECIMAIS));
					cofinsSt.setValorPercentualAliquotaST(Util.StringToDouble(cM014_VL_PALIQ_CF_ST, Util.ST_FMT_DOIS_DECIMAIS));
					cofinsSt.setValorQuantidadeST(Util.StringToDouble(cM014_VL_QTD_CF_ST, Util.ST_FMT_QUATRO_DECIMAIS));
					cofinsSt.setValorAliquotaST(Util.StringToDouble(cM014_VL_ALIQ_CF_ST, Util.ST_FMT_DOIS_DECIMAIS));
					cofinsSt.setValorST(Util.StringToDouble(cM014_VL_CF_ST, Util.ST_FMT_DOIS_DECIMAIS));
					item.setCofinsst(cofinsSt);
				}
				// FIM COFINSST
				// ISSQN
				cM014_VL_BC_ISSQN = scanner.next();
				cM014_VL_ALIQ_ISSQN = scanner.next();
				cM014_VL_ISSQN = scanner.next();
				cM014_NR_IBGE_MUN_ISSQN = scanner.next();
				cM014_CD_LISTA_SERVICOS = scanner.next();

				valorDeducao = scanner.next();
				valorOutro = scanner.next();
				valorDescontoIncond = scanner.next();
				valorDescontoCond = scanner.next();
				valorISSRetido = scanner.next();
				indicadorISS = scanner.next();
				codigoServico = scanner.next();
				codigoMuncipio = scanner.next();
				codigoPais = scanner.next();
				nrProcesso = scanner.next();
				indicadorIncentivo = scanner.next();
								
				if (cM014_VL_ISSQN.equals("")==false) {
					Issqn issqn = new Issqn();
					issqn.setValorBC(Util.StringToDouble(cM014_VL_BC_ISSQN,
							Util.ST_FMT_DOIS_DECIMAIS));
					issqn.setAliquota(Util.StringToDouble(cM014_VL_ALIQ_ISSQN,
							Util.ST_FMT_DOIS_DECIMAIS));
					issqn.setValor(Util.StringToDouble(cM014_VL_ISSQN,
							Util.ST_FMT_DOIS_DECIMAIS));
					issqn.setNrIbgeMunicipioFG(Util.StringToInteger(cM014_NR_IBGE_MUN_ISSQN));
					issqn.setCodigoListaServicos(cM014_CD_LISTA_SERVICOS);
					issqn.setValorDeducao(Util.StringToDouble(valorDeducao, Util.ST_FMT_DOIS_DECIMAIS));
					issqn.setValorOutras(Util.StringToDouble(valorOutro, Util.ST_FMT_DOIS_DECIMAIS));
					issqn.setValorDescIncondicionado(Util.StringToDouble(valorDescontoIncond, Util.ST_FMT_DOIS_DECIMAIS));
					issqn.setValorDescCondicionado(Util.StringToDouble(valorDescontoCond, Util.ST_FMT_DOIS_DECIMAIS));
					issqn.setValorISSRetido(Util.StringToDouble(valorISSRetido, Util.ST_FMT_DOIS_DECIMAIS));
					issqn.setTipoISS(Util.valueToIndicadorISS(indicadorISS));
					if (codigoServico!= null && codigoServico.isEmpty() == false) {
						issqn.setCodigoServico(codigoServico);
					}
					if (codigoMuncipio != null && codigoMuncipio.isEmpty()==false) {
						issqn.setCodigoMuncipio(codigoMuncipio);
					}
					if (codigoPais!= null && codigoPais.isEmpty() == false) {
						issqn.setCodigoPais(codigoPais);
					}
					if (nrProcesso!= null && nrProcesso.isEmpty() == false) {
						issqn.setNrProcesso(nrProcesso);
					}
					issqn.setIncentivoFiscal(Util.valueToIncentivoFiscal(indicadorIncentivo));
					item.setIssqn(issqn);
				}
				// FIM ISSQN
				
				// PARTILHA
				IcmsPartilha icmsPartilha = new IcmsPartilha();
				cM014_DM_ORIG_ICMS_P = scanner.next();
				cM014_DM_TRIB_ICMS_P = scanner.next();
				cM014_DM_MOD_BC_ICMS_P = scanner.next();
				cM014_VL_BC_ICMS_P = scanner.next();
				cM014_VL_PERC_REDUC_ICMS_P = scanner.next();
				cM014_VL_ALIQ_ICMS_P = scanner.next();
				cM014_VL_ICMS_P = scanner.next();
				cM014_DM_MOD_BC_ST_ICMS_P = scanner.next();
				cM014_VL_PERC_MARG_ICMS_P = scanner.next();
				cM014_VL_PERC_REDUC_ICMS_ST_P = scanner.next();
				cM014_VL_BC_ST_ICMS_P = scanner.next();
				cM014_VL_ALIQ_ST_ICMS_P = scanner.next();
				cM014_VL_ICMS_ST_P = scanner.next();
				cM014_VL_PERC_BC_P = scanner.next();
				cM014_DS_UF_ICMST_P = scanner.next();
				
				if (cM014_VL_ICMS_P.trim().equals("")==false) {					
					icmsPartilha.setOrigemMercadoria(Util.valueToOrigemMercadoria(cM014_DM_ORIG_ICMS_P));
					icmsPartilha.setModalidadeBC(Util.valueToModalidadeBCICMS(cM014_DM_MOD_BC_ICMS_P));
					icmsPartilha.setBaseCalculo(Util.StringToDouble(cM014_VL_BC_ICMS_P,Util.ST_FMT_DOIS_DECIMAIS));
					icmsPartilha.setPercentualReducaoBC(Util.StringToDouble(cM014_VL_PERC_REDUC_ICMS_P,Util.ST_FMT_DOIS_DECIMAIS));
					icmsPartilha.setAliquota(Util.StringToDouble(cM014_VL_ALIQ_ICMS_P,Util.ST_FMT_DOIS_DECIMAIS));
					icmsPartilha.setValor(Util.StringToDouble(cM014_VL_ICMS_P,Util.ST_FMT_DOIS_DECIMAIS));
					icmsPartilha.setModalidadeBCST(Util.valueToModalidadeBCICMSST(cM014_DM_MOD_BC_ST_ICMS_P));
					icmsPartilha.setPercentualMargem(Util.StringToDouble(cM014_VL_PERC_MARG_ICMS_P,Util.ST_FMT_DOIS_DECIMAIS));
					icmsPartilha.setPercentualReducaoBCST(Util.StringToDouble(cM014_VL_PERC_REDUC_ICMS_ST_P,Util.ST_FMT_DOIS_DECIMAIS));
					icmsPartilha.setValorBCST(Util.StringToDouble(cM014_VL_BC_ST_ICMS_P,Util.ST_FMT_DOIS_DECIMAIS));
					icmsPartilha.setAliquotaST(Util.StringToDouble(cM014_VL_ALIQ_ST_ICMS_P,Util.ST_FMT_DOIS_DECIMAIS));
					icmsPartilha.setValorST(Util.StringToDouble(cM014_VL_ICMS_ST_P,Util.ST_FMT_DOIS_DECIMAIS));
					icmsPartilha.setValorPercentualBC(Util.StringToDouble(cM014_VL_PERC_BC_P,Util.ST_FMT_DOIS_DECIMAIS));
					icmsPartilha.setSiglaUfDevido(cM014_DS_UF_ICMST_P);
					icmsPartilha.setSituacaoTributaria(Util.valueToSituacaoTribIcmsPartilha(cM014_DM_TRIB_ICMS_P));					
					item.setIcms(icmsPartilha);
				}
				// FIM PARTILHA
				
				// SUBST. TRIBUTARIA
				Icmsst icmsst = new Icmsst();
				String grpM014_DM_ORIG_ICMS_RET = scanner.next();
				// This position is read and discarded to keep the fields that follow aligned.
				scanner.next();
				String grpM014_VL_BC_ST_ICMS_RET = scanner.next();
				String grpM014_VL_ICMS_ST_RET = scanner.next();
				String grpM014_VL_BC_ST_ICMS_DEST = scanner.next();
				String grpM014_VL_ICMS_ST_DEST = scanner.next();
				if (grpM014_VL_ICMS_ST_RET.equals("")==false) {
					icmsst.setOrigemMercadoria(Util.valueToOrigemMercadoria(grpM014_DM_ORIG_ICMS_RET));
					icmsst.setValorBCSTRetido(Util.StringToDouble(grpM014_VL_BC_ST_ICMS_RET,Util.ST_FMT_DOIS_DECIMAIS));
					icmsst.setValorSTRetido(Util.StringToDouble(grpM014_VL_ICMS_ST_RET,Util.ST_FMT_DOIS_DECIMAIS));
					icmsst.setValorBCST(Util.StringToDouble(grpM014_VL_BC_ST_ICMS_DEST,Util.ST_FMT_DOIS_DECIMAIS));
					icmsst.setValorST(Util.StringToDouble(grpM014_VL_ICMS_ST_DEST,Util.ST_FMT_DOIS_DECIMAIS));								
					icmsst.setSituacaoTributaria(SituacaoTributariaICMSST.ST_41);
					item.setIcms(icmsst);
				}
				// FIM SUBST. TRIBUTARIA
				
				// SIMPLES NACIONAL/ICMSSN
				String grpM014_DM_TRIB_ICMS_SN = scanner.next();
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
				
				if (grpM014_DM_TRIB_ICMS_SN.equals("")==false) {
					Icmssn icmssn = null;
					// Mapping: 0 to 101, 1 to 102, 2 to 103, 3 to 201, 4 to 202, 5 to 203, 6 to
					// 300, 7 to 400, 8 to 500 and 9 to 900. Codes 1, 2, 6 and 7 carry only an
					// origin.
					if (grpM014_DM_TRIB_ICMS_SN.equals("0")) {
						Icmssn101 icmssn101 = new Icmssn101();
						icmssn101.setOrigemMercadoria(Util.valueToOrigemMercadoria(grp0M014_DM_ORIG_ICMS_SN));
						icmssn101.setPercentualAliquota(Util.StringToDouble(grp0M014_VL_ALIQ_CRED_SN,Util.ST_FMT_DOIS_DECIMAIS));
						icmssn101.setValorCreditoICMS(Util.StringToDouble(grp0M014_VL_CRED_SN,Util.ST_FMT_DOIS_DECIMAIS));
						icmssn=icmssn101;
					}
					if (grpM014_DM_TRIB_ICMS_SN.equals("1")) {
						Icmssn102 icmssn102 = new Icmssn102();
						icmssn102.setOrigemMercadoria(Util.valueToOrigemMercadoria(grp2367M014_DM_ORIG_ICMS_SN));
						icmssn=icmssn102;
					}
					if (grpM014_DM_TRIB_ICMS_SN.equals("2")) {
						Icmssn103 icmssn103 = new Icmssn103();
						icmssn103.setOrigemMercadoria(Util.valueToOrigemMercadoria(grp2367M014_DM_ORIG_ICMS_SN));
						icmssn=icmssn103;
					}
					if (grpM014_DM_TRIB_ICMS_SN.equals("6")) {
						Icmssn300 icmssn300 = new Icmssn300();
						icmssn300.setOrigemMercadoria(Util.valueToOrigemMercadoria(grp2367M014_DM_ORIG_ICMS_SN));
						icmssn=icmssn300;
					}
					if (grpM014_DM_TRIB_ICMS_SN.equals("7")) {
						Icmssn400 icmssn400 = new Icmssn400();
						icmssn400.setOrigemMercadoria(Util.valueToOrigemMercadoria(grp2367M014_DM_ORIG_ICMS_SN));
						icmssn=icmssn400;
					}
					if (grpM014_DM_TRIB_ICMS_SN.equals("3")) {
						Icmssn201 icmssn201 = new Icmssn201();
						icmssn201.setOrigemMercadoria(Util.valueToOrigemMercadoria(grp3M014_DM_ORIG_ICMS_SN));
						icmssn201.setModalidadeBCST(Util.valueToModalidadeBCICMSST(grp3M014_DM_MOD_BC_ST_ICMS_SN));
						icmssn201.setPercentualMargem(Util.StringToDouble(grp3M014_VL_PERC_MARG_ICMS_SN,Util.ST_FMT_DOIS_DECIMAIS));
						icmssn201.setPercentualReducaoBCST(Util.StringToDouble(grp3M014_VL_PERC_REDUC_ICMS_ST_SN,Util.ST_FMT_DOIS_DECIMAIS));
						icmssn201.setValorBCST(Util.StringToDouble(grp3M014_VL_BC_ST_ICMS_SN,Util.ST_FMT_DOIS_DECIMAIS));
						icmssn201.setAliquota(Util.StringToDouble(grp3M014_VL_ALIQ_ST_ICMS_SN,Util.ST_FMT_DOIS_DECIMAIS));
						icmssn201.setValorST(Util.StringToDouble(grp3M014_VL_ICMS_ST_SN,Util.ST_FMT_DOIS_DECIMAIS));
						icmssn201.setPercentualAliquota(Util.StringToDouble(grp3M014_VL_ALIQ_CRED_SN,Util.ST_FMT_DOIS_DECIMAIS));
						icmssn201.setValorCreditoICMS(Util.StringToDouble(grp3M014_VL_CRED_SN,Util.ST_FMT_DOIS_DECIMAIS));
						icmssn=icmssn201;
					}
					if (grpM014_DM_TRIB_ICMS_SN.equals("4")) {
						Icmssn202 icmssn202 = new Icmssn202();
						icmssn202.setOrigemMercadoria(Util.valueToOrigemMercadoria(grp45M014_DM_ORIG_ICMS_SN));
						icmssn202.setModalidadeBCST(Util.valueToModalidadeBCICMSST(grp45M014_DM_MOD_BC_ST_ICMS_SN));
						icmssn202.setPercentualMargem(Util.StringToDouble(grp45M014_VL_PERC_MARG_ICMS_SN,Util.ST_FMT_DOIS_DECIMAIS));
						icmssn202.setPercentualReducaoBCST(Util.StringToDouble(grp45M014_VL_PERC_REDUC_ICMS_ST_SN,Util.ST_FMT_DOIS_DECIMAIS));
						icmssn202.setValorBCST(Util.StringToDouble(grp45M014_VL_BC_ST_ICMS_SN,Util.ST_FMT_DOIS_DECIMAIS));
						icmssn202.setAliquotaST(Util.StringToDouble(grp45M014_VL_ALIQ_ST_ICMS_SN,Util.ST_FMT_DOIS_DECIMAIS));
						icmssn202.setValorST(Util.StringToDouble(grp45M014_VL_ICMS_ST_SN,Util.ST_FMT_DOIS_DECIMAIS));
						icmssn=icmssn202;
					}
					if (grpM014_DM_TRIB_ICMS_SN.equals("5")) {
						Icmssn203 icmssn203 = new Icmssn203();
						icmssn203.setOrigemMercadoria(Util.valueToOrigemMercadoria(grp45M014_DM_ORIG_ICMS_SN));
						icmssn203.setModalidadeBCST(Util.valueToModalidadeBCICMSST(grp45M014_DM_MOD_BC_ST_ICMS_SN));
						icmssn203.setPercentualMargem(Util.StringToDouble(grp45M014_VL_PERC_MARG_ICMS_SN,Util.ST_FMT_DOIS_DECIMAIS));
						icmssn203.setPercentualReducaoBCST(Util.StringToDouble(grp45M014_VL_PERC_REDUC_ICMS_ST_SN,Util.ST_FMT_DOIS_DECIMAIS));
						icmssn203.setValorBCST(Util.StringToDouble(grp45M014_VL_BC_ST_ICMS_SN,Util.ST_FMT_DOIS_DECIMAIS));
						icmssn203.setAliquotaST(Util.StringToDouble(grp45M014_VL_ALIQ_ST_ICMS_SN,Util.ST_FMT_DOIS_DECIMAIS));
						icmssn203.setValorST(Util.StringToDouble(grp45M014_VL_ICMS_ST_SN,Util.ST_FMT_DOIS_DECIMAIS));
						icmssn=icmssn203;
					}
					if (grpM014_DM_TRIB_ICMS_SN.equals("8")) {
						Icmssn500 icmssn500 = new Icmssn500();
						icmssn500.setOrigemMercadoria(Util.valueToOrigemMercadoria(grp8M014_DM_ORIG_ICMS_SN));
						icmssn500.setValorBCRetST(Util.StringToDouble(grp8M014_VL_BC_ST_ICMS_RET_SN,Util.ST_FMT_DOIS_DECIMAIS));
						icmssn500.setValorRetST(Util.StringToDouble(grp8M014_VL_ICMS_ST_RET_SN,Util.ST_FMT_DOIS_DECIMAIS));
						icmssn=icmssn500;
					}
					if (grpM014_DM_TRIB_ICMS_SN.equals("9")) {
						Icmssn900 icmssn900 = new Icmssn900();
						icmssn900.setOrigemMercadoria(Util.valueToOrigemMercadoria(grp9M014_DM_ORIG_ICMS_SN));
						icmssn900.setModalidadeBC(Util.valueToModalidadeBCICMS(grp9M014_DM_MOD_BC_ICMS_SN));
						icmssn900.setBaseCalculo(Util.StringToDouble(grp9M014_VL_BC_ICMS_SN,Util.ST_FMT_DOIS_DECIMAIS));
						icmssn900.setPercentualReducaoBC(Util.StringToDouble(grp9M014_VL_PERC_REDUC_ICMS_SN,Util.ST_FMT_DOIS_DECIMAIS));
						icmssn900.setAliquota(Util.StringToDouble(grp9M014_VL_ALIQ_ICMS_SN,Util.ST_FMT_DOIS_DECIMAIS));
						icmssn900.setValor(Util.StringToDouble(gpr9M014_VL_ICMS_SN,Util.ST_FMT_DOIS_DECIMAIS));
						icmssn900.setModalidadeBCST(Util.valueToModalidadeBCICMSST(grp9M014_DM_MOD_BC_ST_ICMS_SN));
						icmssn900.setPercentualMargem(Util.StringToDouble(grp9M014_VL_PERC_MARG_ICMS_SN,Util.ST_FMT_DOIS_DECIMAIS));
						icmssn900.setPercentualReducaoBCST(Util.StringToDouble(grp9M014_VL_PERC_REDUC_ICMS_ST_SN,Util.ST_FMT_DOIS_DECIMAIS));
						icmssn900.setValorBCST(Util.StringToDouble(grp9M014_VL_BC_ST_ICMS_SN,Util.ST_FMT_DOIS_DECIMAIS));
						icmssn900.setAliquotaST(Util.StringToDouble(grp9M014_VL_ALIQ_ST_ICMS_SN,Util.ST_FMT_DOIS_DECIMAIS));
						icmssn900.setValorST(Util.StringToDouble(grp9M014_VL_ICMS_ST_SN,Util.ST_FMT_DOIS_DECIMAIS));
						icmssn900.setPercentualAliquota(Util.StringToDouble(grp9M014_VL_ALIQ_CRED_SN,Util.ST_FMT_DOIS_DECIMAIS));
						icmssn900.setValorCredito(Util.StringToDouble(grp9M014_VL_CRED_SN,Util.ST_FMT_DOIS_DECIMAIS));
						icmssn=icmssn900;
					}
					item.setIcms(icmssn);
				}				
				// FIM SIMPLES NACIONAL/ICMS SN				
				
				item.setObservacao(scanner.next().trim());
				// Closing fields: observation, the approximate tax value, the untrimmed FCI
				// number, then the return group.
				valorAproximadoTributo = scanner.next();				
				item.setValorAproximadoTributo(Util.StringToDouble(valorAproximadoTributo, Util.ST_FMT_DOIS_DECIMAIS));
				
				item.setnFCI(scanner.next());																															
				
				percentualDevolvido = scanner.next();
				valorIPIDevolvido = scanner.next();
				// Return information is created only when the returned percentage is non-empty.
				// The returned IPI value is then parsed as given.
				if (percentualDevolvido!=null && percentualDevolvido.isEmpty() == false) {
					item.setInfoDevolucao(new Devolucao());
					item.getInfoDevolucao().setPercentualMercadoria(Util.StringToDouble(percentualDevolvido, Util.ST_FMT_DOIS_DECIMAIS));
					item.getInfoDevolucao().setValorIPI(Util.StringToDouble(valorIPIDevolvido, Util.ST_FMT_DOIS_DECIMAIS));
				}
				
			}
			// The item is appended even when selectors left tax groups null. Duplicate item
			// numbers are not checked, so GetItem returns the first item with a given number.
			obj.getItens().add(item);
			scanner.close();
		} catch (NumberFormatException | ParseException ex) {
			throw new ParseException("Ocorreu um erro ao ler a linha ID = 14." + ex.getMessage());
		}
	}
	
	
	private void Veiculo(String aLine) throws ParseException {
		String tipoOperacao;
		String chassi;
		String cor;
		String descricaoCor;
		String potencia;
		String cm3 ;
		String pesoLiquido ;
		String pesoBruto ;
		String serie ;
		String tipoCombustivel ;
		String numeroMotor ;
		String cmkg ;
		String distanciaEixo ;
		String anoModeloFabricacao ;
		String anoFabricacao ;
		String tipoPintura ;
		String tipoVeiculo ;
		String especie ;
		String vin ;
		String condicaoVeiculo ;
		String modelo ;
		String nrCor ;
		String capacidadeLotacao ;
		String tipoRestricao;
		try {
			Integer totalCampos = 25;
			Scanner scanner = new Scanner(aLine);
			scanner.useDelimiter("\\|");
			Integer qtdCampos = GetQtdDelimiter(aLine,"|")-1;
			if (qtdCampos != totalCampos) {
				throw new ParseException("A linha 015 possui: "+qtdCampos.toString()+" campos, mas é esperado "+totalCampos.toString()+" campos.");
			}
			Veiculo veiculo = new Veiculo();
			// nrItem starts at 0 and is overwritten by the first field. It is used after the loop
			// to find the item.
			Integer nrItem=0;			
			while (scanner.hasNext()) {
				scanner.next();
				nrItem = Util.StringToInteger(scanner.next().trim());
				tipoOperacao = scanner.next().trim();
				veiculo.setTipoOperacao(Util.valueToTipoOperacao(tipoOperacao));
				chassi = scanner.next().trim();
				veiculo.setChassi(chassi);
				cor = scanner.next().trim();
				veiculo.setCor(cor);
				descricaoCor = scanner.next().trim();
				veiculo.setDescricaoCor(descricaoCor);
				potencia = scanner.next().trim();
				veiculo.setPotencia(potencia);
				cm3 = scanner.next().trim();
				veiculo.setCm3(cm3);
				pesoLiquido = scanner.next().trim();
				veiculo.setPesoLiquido(pesoLiquido);
				pesoBruto = scanner.next().trim();
				veiculo.setPesoBruto(pesoBruto);
				serie = scanner.next().trim();
				veiculo.setSerie(serie);
				tipoCombustivel = scanner.next().trim();
				veiculo.setTipoCombustivel(tipoCombustivel);
				numeroMotor = scanner.next().trim();
				veiculo.setNumeroMotor(numeroMotor);
				cmkg = scanner.next().trim();
				veiculo.setCmkg(cmkg);
				distanciaEixo = scanner.next().trim();
				veiculo.setDistanciaEixo(distanciaEixo);
				anoModeloFabricacao = scanner.next().trim();
				veiculo.setAnoModeloFabricacao(Util.StringToShort(anoModeloFabricacao));
				anoFabricacao = scanner.next().trim();
				veiculo.setAnoFabricacao(Util.StringToShort(anoFabricacao));
				tipoPintura = scanner.next().trim();
				veiculo.setTipoPintura(tipoPintura);
				tipoVeiculo = scanner.next().trim();
				veiculo.setTipoVeiculo(Util.StringToInteger(tipoVeiculo));
				especie = scanner.next().trim();
				veiculo.setEspecie(Util.StringToShort(especie));
				vin = scanner.next().trim();
				veiculo.setVin(Util.valueToVinVeiculo(vin));
				condicaoVeiculo = scanner.next().trim();
				veiculo.setCondicaoVeiculo(Util.valueToCondicaoVeiculo(condicaoVeiculo));
				modelo = scanner.next().trim();
				veiculo.setModelo(modelo);
				nrCor = scanner.next().trim();
				veiculo.setNrCor(nrCor);
				capacidadeLotacao = scanner.next().trim();
				veiculo.setCapacidadeLotacao(capacidadeLotacao);
				tipoRestricao = scanner.next().trim();		
				veiculo.setTipoRestricao(Util.valueToTipoRestricao(tipoRestricao));
			}
			Item item = GetItem(nrItem);
			item.setVeiculo(veiculo);
			scanner.close();
		} catch (Exception ex) {
			throw new ParseException("Ocorreu um erro ao ler a linha ID = 15." + ex.getMessage());
		}
	}
	
	private void Armamento(String aLine) throws ParseException {
		String tipoArma;
		String nrSerie;
		String serieCano;
		String descricao;
		try {
			Integer totalCampos = 5;
			Scanner scanner = new Scanner(aLine);
			scanner.useDelimiter("\\|");
			Integer qtdCampos = GetQtdDelimiter(aLine,"|")-1;
			if (!qtdCampos.equals(totalCampos)) {
				throw new ParseException("A linha 017 possui: "+qtdCampos.toString()+" campos, mas é esperado "+totalCampos.toString()+" campos.");
			}
			Armamento armamento = new Armamento();
			Integer nrItem=0;
			while (scanner.hasNext()) {
				scanner.next();
				nrItem = Util.StringToInteger(scanner.next().trim());
				tipoArma = scanner.next().trim();
				armamento.setTipoArma(Util.valueToTipoArma(tipoArma));
				nrSerie = scanner.next().trim();
				armamento.setNrSerie(Util.StringToInteger(nrSerie));
				serieCano = scanner.next().trim();
				armamento.setSerieCano(Util.StringToInteger(serieCano));
				descricao = scanner.next().trim();		
				armamento.setDescricao(descricao);
			}
			Item item = GetItem(nrItem);
			item.getArmamentos().add(armamento);
			scanner.close();
		} catch (Exception ex) {
			throw new ParseException("Ocorreu um erro ao ler a linha ID = 16." + ex.getMessage());
		}
	}
	
	private void Medicamento(String aLine) throws ParseException {
		String numeroLote;
		String quantidadeLote;
		String dataFabricacao;
		String dataValidade;
		String precoMaximo;
		try {
			Integer totalCampos = 6;
			Scanner scanner = new Scanner(aLine);
			scanner.useDelimiter("\\|");
			Integer qtdCampos = GetQtdDelimiter(aLine,"|")-1;
			if (!qtdCampos.equals(totalCampos)) {
				throw new ParseException("A linha 017 possui: "+qtdCampos.toString()+" campos, mas é esperado "+totalCampos.toString()+" campos.");
			}
			Medicamento medicamento = new Medicamento();
			Integer nrItem=0;
			while (scanner.hasNext()) {
				scanner.next();
				nrItem = Util.StringToInteger(scanner.next().trim());
				numeroLote = scanner.next().trim();
				medicamento.setNrLote(numeroLote);
				quantidadeLote = scanner.next();
				medicamento.setQuantidadeLote(Util.StringToDouble(quantidadeLote, Util.ST_FMT_TRES_DECIMAIS));
				dataFabricacao = scanner.next().trim();
				medicamento.setDataFabricacao(br.com.alnevan.util.Util.parseData(dataFabricacao, br.com.alnevan.util.Util.FMTYYYYMMDDHHMMSS));
				dataValidade = scanner.next().trim();
				medicamento.setDataValidade(br.com.alnevan.util.Util.parseData(dataValidade, br.com.alnevan.util.Util.FMTYYYYMMDDHHMMSS));
				precoMaximo = scanner.next();		
				medicamento.setPrecoMaximo(Util.StringToDouble(precoMaximo, Util.ST_FMT_DOIS_DECIMAIS));
			}
			Item item = GetItem(nrItem);
			item.getMedicamento().add(medicamento);
			scanner.close();
		} catch (Exception ex) {
			throw new ParseException("Ocorreu um erro ao ler a linha ID = 17." + ex.getMessage());
		}
	}
	
	protected void Combustivel(String aLine) throws ParseException {
		String codigoAnp;
		String codif;
		String qtdCombiTemperatura;
		String ufConsumo;
		String percentualGas;
		String baseCalculoCIDE;
		String aliquotaCIDE;
		String valorCIDE;
		try {
			Integer totalCampos = 9;
			Scanner scanner = new Scanner(aLine);
			scanner.useDelimiter("\\|");
			Integer qtdCampos = GetQtdDelimiter(aLine,"|")-1;
			if (!qtdCampos.equals(totalCampos)) {
				throw new ParseException("A linha 018 possui: "+qtdCampos.toString()+" campos, mas é esperado "+totalCampos.toString()+" campos.");
			}
			Combustivel combustivel = new Combustivel();
			Integer nrItem=0;
			while (scanner.hasNext()) {
				scanner.next();
				nrItem = Util.StringToInteger(scanner.next().trim());
				codigoAnp = scanner.next().trim();
				combustivel.setNrProdAnp(codigoAnp);
				codif = scanner.next().trim();
				combustivel.setNrCodif(codif);
				qtdCombiTemperatura = scanner.next();
				combustivel.setQtCombTemp(Util.StringToDouble(qtdCombiTemperatura, Util.ST_FMT_QUATRO_DECIMAIS));
				ufConsumo = scanner.next().trim();
				combustivel.setUfCon(ufConsumo);
				percentualGas = scanner.next().trim();
				combustivel.setPercentualGas(Util.StringToDouble(percentualGas,Util.ST_FMT_QUATRO_DECIMAIS));
				baseCalculoCIDE = scanner.next();		
				combustivel.setValorBcCide(Util.StringToDouble(baseCalculoCIDE, Util.ST_FMT_DOIS_DECIMAIS));
				aliquotaCIDE = scanner.next();		
				combustivel.setValorAliqCide(Util.StringToDouble(aliquotaCIDE, Util.ST_FMT_QUATRO_DECIMAIS));
				valorCIDE = scanner.next();		
				combustivel.setValorCide(Util.StringToDouble(valorCIDE, Util.ST_FMT_DOIS_DECIMAIS));
			}
			Item item = GetItem(nrItem);
			item.setCombustivel(combustivel);
			scanner.close();
		} catch (Exception ex) {
			throw new ParseException("Ocorreu um erro ao ler a linha ID = 18." + ex.getMessage());
		}
	}
	
	private void DocImportacao(String aLine) throws ParseException {
		String nrDocumento;
		String dataRegistro;
		String localDesembaraco;
		String uf;
		String dataDesembaraco;
		String codigoExportador;
		String viaTransporte;
		String valorAFRMM;
		String tipoIntermediario;
		String cnpjCpf;
		String ufTerceiro;
		try {
			Integer totalCampos = 12;
			Scanner scanner = new Scanner(aLine);
			scanner.useDelimiter("\\|");
			Integer qtdCampos = GetQtdDelimiter(aLine,"|")-1;
			if (!qtdCampos.equals(totalCampos)) {
				throw new ParseException("A linha 019 possui: "+qtdCampos.toString()+" campos, mas é esperado "+totalCampos.toString()+" campos.");
			}
			Di di = new Di();
			Integer nrItem=0;
			while (scanner.hasNext()) {
				scanner.next();
				nrItem = Util.StringToInteger(scanner.next().trim());
				nrDocumento = scanner.next().trim();
				di.setNrDocumento(nrDocumento);
				dataRegistro = scanner.next().trim();
				di.setDataRegistro(br.com.alnevan.util.Util.parseData(dataRegistro, br.com.alnevan.util.Util.FMTYYYYMMDDHHMMSS));
				localDesembaraco = scanner.next().trim();
				di.setLocalDesembaraco(localDesembaraco);
				uf = scanner.next().trim();
				di.setUf(uf);
				dataDesembaraco = scanner.next().trim();
				di.setDataDesembaraco(br.com.alnevan.util.Util.parseData(dataDesembaraco, br.com.alnevan.util.Util.FMTYYYYMMDDHHMMSS));
				codigoExportador = scanner.next().trim();		
				di.setCodigoExportador(codigoExportador);
				viaTransporte = scanner.next().trim();
				// Transport route and intermediary type go through converters. The AFRMM value
				// keeps two decimals, and the third-party CNPJ/CPF and UF are stored untrimmed.
				di.setTipoVia(Util.valueToViaTransporte(viaTransporte));
				valorAFRMM = scanner.next();
				di.setValorAFRMM(Util.StringToDouble(valorAFRMM, Util.ST_FMT_DOIS_DECIMAIS));
				tipoIntermediario = scanner.next().trim();
				di.setTipoIntermedio(Util.valueToTipoIntermedio(tipoIntermediario));
				cnpjCpf = scanner.next();
				di.setCnpjCpf(cnpjCpf);
				ufTerceiro = scanner.next();
				di.setUfTerceiro(ufTerceiro);
			}
			Item item = GetItem(nrItem);
			item.getDi().add(di);
			scanner.close();
		} catch (Exception ex) {
			throw new ParseException("Ocorreu um erro ao ler a linha ID = 19." + ex.getMessage());
		}
	}
	
	private void DocAdicao(String aLine) throws ParseException {
		String nrAdicao;
		String nrSequencia;
		String fabricante;		
		String nrDraw;
		String nrDI = "";
		try {
			Integer totalCampos = 7;
			Scanner scanner = new Scanner(aLine);
			scanner.useDelimiter("\\|");
			Integer qtdCampos = GetQtdDelimiter(aLine,"|")-1;
			if (!qtdCampos.equals(totalCampos)) {
				throw new ParseException("A linha 020 possui: "+qtdCampos.toString()+" campos, mas é esperado "+totalCampos.toString()+" campos.");
			}
			Adicao adicao = new Adicao();
			Integer nrItem=0;
			String vDesc;
			while (scanner.hasNext()) {
				scanner.next();
				
				nrItem = Util.StringToInteger(scanner.next());
				// The DI number is taken untrimmed and must equal the stored document number
				// exactly.
				nrDI = scanner.next();
				
				nrAdicao = scanner.next().trim();
				adicao.setNrAdicao(Util.StringToShort(nrAdicao));
				nrSequencia = scanner.next().trim();
				adicao.setNrSeq(Util.StringToShort(nrSequencia));
				fabricante = scanner.next().trim();
				adicao.setFabricante(fabricante);
				vDesc = scanner.next();
				// Discount and drawback number are optional and set only when non-empty.
				if (!vDesc.equals("")) {
					adicao.setValorDesconto(Util.StringToDouble(vDesc, Util.ST_FMT_DOIS_DECIMAIS));				
				}
				nrDraw = scanner.next();
				if (nrDraw!= null && nrDraw.isEmpty()==false) {
					adicao.setNrDraw(nrDraw);
				}
			}
			Di di = GetDi(nrItem,nrDI);
			di.getAdicoes().add(adicao);
			scanner.close();
		} catch (Exception ex) {
			throw new ParseException("Ocorreu um erro ao ler a linha ID = 20." + ex.getMessage());
		}
	}

	private void DetExportacaoItem(String aLine) throws ParseException {
		String nrDraw;
		String nrRE;
		String chaveAcesso;
		String quantidade;
		try {
			Integer totalCampos = 5;
			Scanner scanner = new Scanner(aLine);
			scanner.useDelimiter("\\|");
			Integer qtdCampos = GetQtdDelimiter(aLine,"|")-1;
			if (!qtdCampos.equals(totalCampos)) {
				throw new ParseException("A linha 024 possui: "+qtdCampos.toString()+" campos, mas é esperado "+totalCampos.toString()+" campos.");
			}
			InfoExportacao infoExportacao = new InfoExportacao();
			Integer nrItem=0;									
			while (scanner.hasNext()) {
				scanner.next();
				nrItem = Util.StringToInteger(scanner.next().trim());
				nrDraw = scanner.next();
				nrRE = scanner.next();				
				chaveAcesso = scanner.next();				
				quantidade = scanner.next();
				if (nrDraw!= null && nrDraw.isEmpty()==false) {
					infoExportacao.setNrDraw(nrDraw);
				}
				if (nrRE!= null && nrRE.isEmpty()==false) {
					infoExportacao.setNrRE(nrRE);
					infoExportacao.setChaveAcesso(chaveAcesso);
					infoExportacao.setQuantidade(Util.StringToDouble(quantidade, Util.ST_FMT_QUATRO_DECIMAIS));
				}
			}
			Item item = GetItem(nrItem);
			item.getInfoExportacao().add(infoExportacao);
			scanner.close();
		} catch (Exception ex) {
			throw new ParseException("Ocorreu um erro ao ler a linha ID = 24." + ex.getMessage());
		}
	}

	
	private void DetPapelImune(String aLine) throws ParseException {
		String nrRECOPI;
		try {
			Integer totalCampos = 2;
			Scanner scanner = new Scanner(aLine);
			scanner.useDelimiter("\\|");
			Integer qtdCampos = GetQtdDelimiter(aLine,"|")-1;
			if (!qtdCampos.equals(totalCampos)) {
				throw new ParseException("A linha 025 possui: "+qtdCampos.toString()+" campos, mas é esperado "+totalCampos.toString()+" campos.");
			}
			Integer nrItem=0;
			while (scanner.hasNext()) {
				scanner.next();
				nrItem = Util.StringToInteger(scanner.next().trim());
				nrRECOPI = scanner.next();
				Item item = GetItem(nrItem);
				item.setNrRECOPI(nrRECOPI);
			}
			scanner.close();
		} catch (Exception ex) {
			throw new ParseException("Ocorreu um erro ao ler a linha ID = 25." + ex.getMessage());
		}
	}
	
	private void InfoProcRef(String aLine) throws ParseException {
		String nrProcesso;
		String indOrigem;
		try {
			Integer totalCampos = 2;
			Scanner scanner = new Scanner(aLine);
			scanner.useDelimiter("\\|");
			Integer qtdCampos = GetQtdDelimiter(aLine,"|")-1;
			if (!qtdCampos.equals(totalCampos)) {
				throw new ParseException("A linha 026 possui: "+qtdCampos.toString()+" campos, mas é esperado "+totalCampos.toString()+" campos.");
			}
			while (scanner.hasNext()) {
				scanner.next();
				ProcessoReferenciado pr = new ProcessoReferenciado();
				nrProcesso = scanner.next();
				pr.setNrProcesso(nrProcesso);
				indOrigem = scanner.next();
				pr.setTipo(Util.valueToOrigemProcesso(indOrigem));
				obj.getProcessos().add(pr);
			}
			scanner.close();
		} catch (Exception ex) {
			throw new ParseException("Ocorreu um erro ao ler a linha ID = 26." + ex.getMessage());
		}
	}
	
	private void AutorizacaoXML(String aLine) throws ParseException {
		String nrCnpj;
		
		try {
			Integer totalCampos = 1;
			Scanner scanner = new Scanner(aLine);
			scanner.useDelimiter("\\|");
			Integer qtdCampos = GetQtdDelimiter(aLine,"|")-1;
			if (!qtdCampos.equals(totalCampos)) {
				throw new ParseException("A linha 027 possui: "+qtdCampos.toString()+" campos, mas é esperado "+totalCampos.toString()+" campos.");
			}
			if (obj.getAutorizados()==null) {
				obj.setAutorizados(new AutorizacaoXML());
			}
			while (scanner.hasNext()) {
				scanner.next();
				nrCnpj = scanner.next();
				obj.getAutorizados().getNrCnpjCpf().add(nrCnpj);
			}
			scanner.close();
		} catch (Exception ex) {
			throw new ParseException("Ocorreu um erro ao ler a linha ID = 27." + ex.getMessage());
		}
	}

	protected void FormaPagamentoNFCe(String aLine) throws ParseException {
		String formaPagamento; //tPag
		String valor;//vPag
		String cnpj;//CNPJ
		String bandeira;//tBand
		try {
			Integer totalCampos = 5;
			Scanner scanner = new Scanner(aLine);
			scanner.useDelimiter("\\|");
			Integer qtdCampos = GetQtdDelimiter(aLine,"|")-1;
			if (!qtdCampos.equals(totalCampos)) {
				throw new ParseException("A linha 028 possui: "+qtdCampos.toString()+" campos, mas é esperado "+totalCampos.toString()+" campos.");
			}
			while (scanner.hasNext()) {
				InfoPagamento info = new InfoPagamento();
				scanner.next();
				formaPagamento = scanner.next();
				info.setTipoPagamento(Util.valueToTipoPagamento(formaPagamento));
				
				valor = scanner.next();
				info.setValor(Util.StringToDouble(valor, Util.ST_FMT_DOIS_DECIMAIS));
				cnpj = scanner.next();
				// Card brand and authorization are read only when the acquirer CNPJ is non-empty.
				// Otherwise those two fields are skipped, which keeps the loop at one pass per
				// line.
				if (cnpj!= null && cnpj.isEmpty()==false) {
					info.setCnpjCredenciadoraCartao(cnpj);
					bandeira = scanner.next();
					info.setTipoBandeira(Util.valueToTipoBandeira(bandeira));
					info.setNrAutorizacao(scanner.next());
				} else {
					scanner.next();
					scanner.next();
				}
				obj.getInfoPagamento().add(info);
			}
			scanner.close();
		} catch (Exception ex) {
			throw new ParseException("Ocorreu um erro ao ler a linha ID = 28." + ex.getMessage());
		}
	}
	
	/**
	 * Replaces each character found in strAcentuada with the entry at the same index of
	 * strTrocada, then trims the result; null comes back as null. For "Ação", ç becomes c and ã
	 * becomes a, giving "Acao".
	 */
	protected static String retiraCaracteres2(String str) {
		if (str != null) {
			String[] strAcentuada = { "ç", "Ç", "á", "Á", "ã", "Ã", "é",
					"É", "í", "Í", "ó", "Ó", "ô", "Ô", "õ", "Õ", "ú", "Ú", "º",
					"&", "#13","ê","Ê", "§", "ª", "Â", "Ä", "Ü", "´", "°", "¿", "â",
					"Ø", "`", "À", "Ñ", "ñ", "à", "€", "µ", "Å", "‡", "–", "¦",
					"ù", "Ù", "¯", "²", "³" };
			// The two lists are parallel. Adding or removing an entry in one without the other
			// shifts every later replacement.
			List lsAcentuada = Arrays.asList(strAcentuada);
			String[] strTrocada = { "c", "C", "a", "A", "a", "A", "e", "e",
					"i", "I", "o", "O", "o", "O", "o", "O", "u", "U", ".", " ", " ", "e",
					"E", " ", " ", "A", "A", "U", " ", " ", " ", "a", "d", " ",
					"A", "N", "n", "a", " ", " ", "I", " ", " ", " ", "u", "U",
					" ", "2", "3" };
			List lsTrocada = Arrays.asList(strTrocada);

			String words = str;
			// Lookup compares one character at a time against the list entries. Every replacement
			// is one character long, so the string length and the index i stay in step while the
			// loop rewrites words.
			for (int i = 0; i < words.length(); i++) {
				char letra = words.charAt(i);
				String sLetra = String.valueOf(letra);

				if (lsAcentuada.indexOf(sLetra) != -1) {
					words = words.substring(0, i)
							+ lsTrocada.get(lsAcentuada.indexOf(sLetra))
							+ words.substring(i + 1, words.length());
				}
			}
			return words.trim();
		} else {
			return str;
		}

	}

	/**
	 * Linear search of the items read so far for the first with an equal number. It returns null
	 * when no earlier 014 line had that number.
	 */
	protected Item GetItem(Integer nrItem) {
		for (Item item : obj.getItens()) {
			if (item.getNrItem().equals(nrItem)) {
				return item;
			}
		}
		return null;
	}

	/**
	 * Finds the item, then returns the first DI whose document number equals nrDi, or null when
	 * that item has no such DI.
	 */
	private Di GetDi(Integer nrItem, String nrDi) {
		Item item = GetItem(nrItem);
		for (Di di : item.getDi()) {
			if (di.getNrDocumento().equals(nrDi)) {
				return di;
			}
		}
		return null;
	}
	
	/**
	 * Searches the current transporter's volumes for the first whose identification equals
	 * nrVolume exactly, and returns null when none matches.
	 */
	private Volume GetVolume(String nrVolume) {
		for (Volume volume : obj.getTransportadora().getVolume()) {
			if (volume.getIdentificacao().equals(nrVolume)) {
				return volume;
			}
		}
		return null;
	}
	
	/**
	 * Returns the break text given to the constructor, or null when the no-argument constructor
	 * was used.
	 */
	public String getCaracQuebraLinha() {
		return caracQuebraLinha;
	}

}
