/*
 * Turns an NF-e 4.00 TXT file into an Nf object. parse reads the file line by line, takes the
 * record number from characters 1 and 2, appends a pipe, and lets lerLinha dispatch to one handler
 * per record. Each handler checks its field count, reads fields in fixed order with a
 * pipe-delimited Scanner, and fills the shared obj. Detail records find their parent through
 * GetItem, GetDi and GetVolume, or through the carrier and cane objects, so parents must come
 * earlier in the file. Layout errors are gathered and reported together; after that, records 000,
 * 001, 006 and 014 are required.
 */
package br.com.alnevan.parse.txt.nfe.v4;
import br.com.alnevan.nfe.Compras;
import br.com.alnevan.nfe.Destinatario;
import br.com.alnevan.nfe.Emitente;
import br.com.alnevan.nfe.Exportacao;
import br.com.alnevan.nfe.LocalDateTimeSerializer;
import br.com.alnevan.nfe.Nf;
import br.com.alnevan.nfe.Totais;
import br.com.alnevan.parse.txt.nfe.factory.ParseTXTEnvioNFEFactory;
import br.com.alnevan.parse.ParseException;
import br.com.alnevan.parse.ParseEnvioException;
import br.com.alnevan.util.nfe.Util;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import br.com.alnevan.nfe.ChaveReferenciada;
import br.com.alnevan.nfe.Duplicata;
import br.com.alnevan.nfe.Fatura;
import br.com.alnevan.nfe.Info;
import br.com.alnevan.nfe.InfoContribuinte;
import br.com.alnevan.nfe.InfoFisco;
import br.com.alnevan.nfe.Lacre;
import br.com.alnevan.nfe.Local;
import br.com.alnevan.nfe.LocalEntrega;
import br.com.alnevan.nfe.LocalRetirada;
import br.com.alnevan.nfe.Reboque;
import br.com.alnevan.nfe.RefCTe;
import br.com.alnevan.nfe.RefECF;
import br.com.alnevan.nfe.RefNF;
import br.com.alnevan.nfe.RefNFP;
import br.com.alnevan.nfe.RefNFe;
import br.com.alnevan.nfe.RetencaoTransporte;
import br.com.alnevan.nfe.Transportadora;
import br.com.alnevan.nfe.VeiculoTransporte;
import br.com.alnevan.nfe.Volume;
import br.com.alnevan.nfe.Cofins;
import br.com.alnevan.nfe.CofinsAliq;
import br.com.alnevan.nfe.CofinsOutros;
import br.com.alnevan.nfe.CofinsQtde;
import br.com.alnevan.nfe.Cofinsnt;
import br.com.alnevan.nfe.Cofinsst;
import br.com.alnevan.nfe.Devolucao;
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
import br.com.alnevan.nfe.SituacaoTributariaPISOutros;
import br.com.alnevan.nfe.SituacaoTributariaPISQtde;
import br.com.alnevan.nfe.Adicao;
import br.com.alnevan.nfe.Armamento;
import br.com.alnevan.nfe.Combustivel;
import br.com.alnevan.nfe.DeducaoCana;
import br.com.alnevan.nfe.Di;
import br.com.alnevan.nfe.FornecimentoDiario;
import br.com.alnevan.nfe.InfoExportacao;
import br.com.alnevan.nfe.Medicamento;
import br.com.alnevan.nfe.RegistroCana;
import br.com.alnevan.nfe.Veiculo;
import br.com.alnevan.nfe.AutorizacaoXML;
import br.com.alnevan.nfe.InfoPagamento;
import br.com.alnevan.nfe.ProcessoReferenciado;
import br.com.alnevan.nfe.Rastreabilidade;
import java.util.Arrays;

/**
 * Callers get this class as a ParseTXTEnvioNFEFactory. All parsing state lives in instance fields.
 * The record handlers are protected, so a subclass can replace the reading of one record, while
 * the private lerLinha dispatch keeps calling whichever version is in place.
 */
public class ParseTXTEnvioNFEv400 extends ParseTXTEnvioNFEFactory {

	/**
	 * The single shared instance, created on the first getInstance call. Every later call receives
	 * this same object, along with its obj and caracQuebraLinha.
	 */
	private static ParseTXTEnvioNFEv400 instance;
	/**
	 * The note under construction. parse replaces it with a fresh Nf at the start of every call,
	 * and every handler writes into it. The object returned by one call is therefore not modified
	 * by the next call, but the parser holds only one note at a time.
	 */
	protected Nf obj = null;
	/**
	 * Line-break marker passed to adicionarQuebraLinha when record 000's fisco and contributor
	 * texts are read. It stays null when the no-argument constructor is used.
	 */
	private String caracQuebraLinha;
		
	/**
	 * Leaves caracQuebraLinha null. getInstance never calls this constructor, so only direct
	 * construction produces a parser without a separator.
	 */
	public ParseTXTEnvioNFEv400(){
		
	}
	
	/**
	 * Fixes the separator for the life of this parser; no setter changes it later.
	 */
	public ParseTXTEnvioNFEv400(String charQuebraLinha) {
		this.caracQuebraLinha = charQuebraLinha;
	}	
	
	/**
	 * Lazy singleton. The separator given on the first call is the one kept. Later calls return
	 * the existing instance and ignore their argument, so two callers that need different
	 * separators would share the first one.
	 */
	public static ParseTXTEnvioNFEv400 getInstance(String charQuebraLinha) {
		if (instance == null) {
			instance = new ParseTXTEnvioNFEv400(charQuebraLinha);
		}
		return instance;
	}
	
	/**
	 * Counts occurrences of a one-character delimiter by turning each character into a
	 * one-character string and comparing it. A longer delimiter never matches and yields 0. For
	 * "003|A|B" the count is 2. Every handler subtracts one from this count to get its field
	 * number.
	 */
	protected Integer GetQtdDelimiter(String line, String delimiter){
		Integer qtdRetorno = 0;
		char[] caracters = line.toCharArray();
		for (int i = 0; i < caracters.length; i++) {
			String charac = String.valueOf(caracters[i]);
			if (charac.equals(delimiter)){
				qtdRetorno++;
			}
		}
		return qtdRetorno;
	}	
	
	/**
	 * Builds one Nf per call. Every line is parsed even after an earlier line fails. Failures are
	 * gathered by record number and thrown together as ERRO_LAYOUT with the partial note attached.
	 * Only a file with no layout errors is then checked for the required records.
	 */
	@Override
	public Nf parse(InputStream in) throws ParseEnvioException {

		Scanner scanner = null;
		obj = new Nf();
		try {
			//verifica se todas linhas foram encontradas e não geraram erros de layout
			List<Integer> linhasObrigatorias = new ArrayList<Integer>();
			// Records 000, 001, 006 and 014 must each appear at least once. The other records are
			// optional and may be absent or repeated.
			linhasObrigatorias.add(0); //000 - Dados da Nota Fiscal
			linhasObrigatorias.add(1); //001 - Dados do Emitente
			linhasObrigatorias.add(6); //006 - Dados do Transportador
			linhasObrigatorias.add(14); //014 - Itens da Nota Fisca
			List<Integer> linhasErro = new ArrayList<Integer>();
			List<Integer> linhasEncontradas = new ArrayList<Integer>();

			scanner = new Scanner(in);
			// Consumes only the first whitespace-separated token of the header. When the header
			// line is a single token, the first nextLine() returns its empty remainder, which the
			// length check below drops. An empty stream makes this call throw
			// NoSuchElementException, which parse does not convert.
			scanner.next(); //comentario
			while (scanner.hasNextLine()) {
				// Trimming strips surrounding spaces. The record number is therefore taken after
				// any leading blanks, and blank or very short lines fall under the three-character
				// check and are ignored rather than reported.
				String linha = scanner.nextLine().trim();
				//valida tamanho mínimo
				if (linha.length() >= 3) {
					
					// substring(1, 3) keeps the second and third characters, so "014|..." gives 14
					// and "000|..." gives 0. Only two digits are read, limiting record numbers to
					// 0 through 99. A non-numeric pair throws NumberFormatException here, outside
					// the inner try, so it leaves parse as is rather than being collected.
					Integer ID = Integer.parseInt(linha.substring(1, 3));
					// The number is recorded before the handler runs, so a record that fails still
					// counts as present. The required-record check only runs when no record
					// failed, so this cannot hide a missing required record.
					linhasEncontradas.add(ID);
					try {
						// The appended pipe closes the last field. A line written as the record
						// number followed by n pipe-separated fields holds n pipes, n + 1 with
						// this one, and each handler's count minus one gives back n. For
						// "004|A|B|C" that is four pipes after the append and three fields.
						lerLinha(linha + "|");
					} catch (ParseException paex) {
						// The handler's message is dropped here. Only the record number is kept,
						// so a failing line is reported by its ID alone, and parsing moves on to
						// the next line.
						linhasErro.add(ID);
					}
				}
			}
			
			// Joins the failing record numbers with no separator. Failures on 14 and then 8 give
			// "148", and two failing 014 lines give "1414"; numbers under 10 lose their leading
			// zeros.
			String msgException = "";
			for (Object erro : linhasErro) {
				msgException += erro;
			}
			if (linhasErro.size() > 0) {
				// The partly filled note travels in the exception's obj field, so a caller can
				// inspect what was read before the layout errors.
				throw new ParseEnvioException("ERRO_LAYOUT: " + msgException, obj);
			}
			
			//valida se todas as linhas obrigatórias foram encontradas
			for (Object idObrigatorio : linhasObrigatorias) {
				// Runs only when no record failed. The first missing required record ends the
				// parse, and this exception carries no note.
				Integer id = Integer.parseInt(idObrigatorio.toString());
				if (!linhasEncontradas.contains(id)) {
					throw new ParseEnvioException("Linha obrigatória: " + idObrigatorio.toString() + " não encontrada no arquivo texto.");
				}
			}			
			
		} finally {
			// Closing the Scanner also closes the InputStream it wraps. The caller's stream is
			// therefore closed after parse, whether parse returns or throws.
			if (scanner != null) {
				scanner.close();
			}
		}
		return obj;
		
	}	
	
	/**
	 * Maps the record number to its handler. Each line is dispatched on its own, but several
	 * handlers look up objects created by earlier records. The order of lines in the file
	 * therefore matters: an item must precede its details, and the carrier must precede trailers,
	 * volumes and seals.
	 */
	private void lerLinha(String aLine) throws ParseException {
		try {

			// Ids 10 and 12 have no handler and fall into the default branch, which
			// marks the line as a layout error.
			Integer ID = Integer.parseInt(aLine.substring(1, 3));

			switch (ID) {

				case 0:
					infoNfe(aLine);
					break;

				case 1:
					emitente(aLine);
					break;

				case 2:
					destinatario(aLine);
					break;

				case 3:
					fatura(aLine);
					break;

				case 4:
					duplicata(aLine);
					break;

				case 5:
					local(aLine);
					break;

				case 6:
					transporte(aLine);
					break;

				case 7:
					reboque(aLine);
					break;

				case 8:
					volume(aLine);
					break;

				case 9:
					lacre(aLine);
					break;

				case 11:
					informacoesAdicionais(aLine);
					break;

				case 13:
					chaveReferenciada(aLine);
					break;

				case 14:
					item(aLine);
					break;

				case 15:
					veiculo(aLine);
					break;

				case 16:
					armamento(aLine);
					break;

				case 17:
					medicamento(aLine);
					break;

				case 18:
					combustivel(aLine);
					break;

				case 19:
					documentoImportacao(aLine);
					break;

				case 20:
					documentoAdicao(aLine);
					break;

				case 21:
					registroCana(aLine);
					break;

				case 22:
					fornecimentoDiarioCana(aLine);
					break;

				case 23:
					deducaoCana(aLine);
					break;

				case 24:
					detalhamentoExportacaoItem(aLine);
					break;

				case 25:
					detalhamentoPapelImune(aLine);
					break;

				case 26:
					informacaoProcessoReferenciado(aLine);
					break;

				case 27:
					autorizacaoXml(aLine);
					break;

				case 28:
					informacaoPagamento(aLine);
					break;

				case 29:
					nve(aLine);
					break;

				case 30:
					rastreabilidade(aLine);
					break;

				default:
					// Any number without a case, such as 99, lands here and is counted as a layout
					// error by parse.
					throw new ParseException("O identificador '" + ID + "'da linha informado não foi encontrado.");
			}
			
			return;
			
		} catch (NumberFormatException | ParseException ex) {
			// NumberFormatException and ParseException are rewrapped as ParseException with the
			// same message. Other runtime exceptions, which the item handler can let through, are
			// caught neither here nor in parse.
			throw new ParseException(ex.getMessage());
		}

	}

	/**
	 * Record 000 carries the note header and totals: 69 fields read strictly by position,
	 * including three skipped ones. Besides filling obj directly, it creates the Totais object
	 * and, when their fields are filled, the export and purchase groups.
	 */
	protected void infoNfe(String aLine) throws ParseException {
		try {
			Integer totalCampos = 69;
			Scanner scanner = new Scanner(aLine);
			scanner.useDelimiter("\\" + "|");

			// For 000 the raw line must hold 69 pipes, 70 with the appended one. One extra or
			// missing field fails here, before any value is stored.
			Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;
			if (!qtdCampos.equals(totalCampos)) {
				throw new ParseException("A linha 000 possui: " + qtdCampos.toString() + " campos, mas é esperado " + totalCampos.toString() + " campos.");
			}
			
			// With the count verified, the loop body runs once. Each next() call moves one field
			// forward, so adding or removing a read shifts every later field.
			while (scanner.hasNext()) {
				scanner.next(); // 000 id

				/* 00 */ obj.setNrReferencia(scanner.next().trim()); //0...60 Identificador da nota fiscal para controle interno do integrador não será enviado para a SEFAZ
				/* 01 */ obj.setUsuarioEmitente(scanner.next().trim()); //0...30 Identificador do usuário para controle interno do integrador
				// Record 001 may have been read first and already created the emitter. Reusing
				// that object keeps its fields; the UF code read here likewise survives a later
				// 001, because 001 applies the same check.
				if (obj.getEmitente() == null) {
					obj.setEmitente(new Emitente());
				}
				/* 02 */ obj.getEmitente().setNrIbgeUf(Util.StringToShort(scanner.next().trim())); //N..02 Informe o código do estado do emitente
				/* 03 */ obj.setNaturezaOperacao(scanner.next().trim()); //N..06 Descrição da Natureza de Operação
				/* 04 */ obj.setModeloDocumento(scanner.next()); //2..02 CodigoModelo Preencher com “55” para emissão de NF-e, com “65” para emissão de NFC-e ou “99” para outros tipos de operação
				/* 05 */ obj.setSerie(Util.StringToShort(scanner.next().trim())); //0..03 Série do documento fiscal
				/* 06 */ obj.setNumeroDocumentoFiscal(Util.StringToInteger(scanner.next().trim())); //N..09 Numero do Documento Fiscal
				/* 07 */ obj.setDataEmissao(LocalDateTimeSerializer.parseDateTime(scanner.next().trim())); //N..19 (AAAA-MM-DD'T'HH24:MI:SS) Data Emissão. Ex.: 2020-01-31T15:59:59
				/* 08 */ obj.setDataEntradaSaida(LocalDateTimeSerializer.parseDateTime(scanner.next().trim())); //N..19 (AAAA-MM-DD'T'HH24:MI:SS) Data Saída/Entrada. Ex.: 2020-01-31T15:59:59
				/* 09 */ obj.setTipoDocumento(Util.valueToTipoDocumento(scanner.next().trim())); //N..01 0: entrada / 1: saída
				/* 10 */ obj.setNrIbgeMunicipioFatoGerador(Util.StringToInteger(scanner.next().trim())); //N..07 Código do IBGE do Município de ocorrência do Fator Gerador
				// These three positions are consumed only to keep the alignment; their values are
				// discarded.
				scanner.next(); //campo não utilizado
				scanner.next(); //campo não utilizado
				scanner.next(); //campo não utilizado
				/* 11 */ obj.setFinalidadeEmissao(Util.valueToFinalidadeEmissao(scanner.next().trim())); //N..01 1 – Normal / 2 – Complementar / 3 –Ajuste / 4 – Devolução
				
				// A new Totais replaces any previous one. A repeated 000 discards earlier totals,
				// and the change amount written by record 028 is lost if that record comes before
				// this one.
				obj.setTotais(new Totais());
				/* 12 */ obj.getTotais().setBaseCalculoICMS(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS)); //N13.02 Base de cálculo do ICMS
				/* 13 */ obj.getTotais().setValorICMS(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS)); // N13.02 Valor do ICMS
				/* 14 */ obj.getTotais().setValorICMSDesonerado(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS)); // N13.02 Valor do ICMS desonerado
				/* 15 */ obj.getTotais().setBaseCalculoICMSST(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS)); // N13.02 Base de cálculo do ICMS Sub. Tributária
				/* 16 */ obj.getTotais().setValorICMSST(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS)); // N13.02 Valor total do ICMS Sub. Tributária
				/* 17 */ obj.getTotais().setValorProdutoServico(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS)); // N13.02 Valor total dos produtos/serviços
				/* 18 */ obj.getTotais().setValorFrete(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS)); // N13.02 Valor frete
				/* 19 */ obj.getTotais().setValorSeguro(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS)); // N13.02 Valor Seguro
				/* 20 */ obj.getTotais().setValorDesconto(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS)); // N13.02 Valor total desconto
				/* 21 */ obj.getTotais().setValorII(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS)); // N13.02 Valor total do Imposto de Importação
				/* 22 */ obj.getTotais().setValorIPI(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS)); // N13.02 Valor total do IPI
				/* 23 */ obj.getTotais().setValorIPIDevolvido(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS)); // N13.02 Valor total do IPI Devolvido
				/* 24 */ obj.getTotais().setValorPIS(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS)); // N13.02 Valor total do PIS
				/* 25 */ obj.getTotais().setValorCOFINS(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS)); // N13.02 Valor total do COFINS
				/* 26 */ obj.getTotais().setValorOutros(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS)); // N13.02 Outras despesas acessórias
				
				/* 27 */ obj.getTotais().setValorICMSUFDestino(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS)); // N13.02 Valor total ICMS de partilha para a UF do destinatário
				/* 28 */ obj.getTotais().setValorICMSUFRemetente(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS)); // N13.02 Valor total ICMS de partilha para a UF Remetente

				/* 29 */ obj.getTotais().setValorICMSFCP(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS)); // N13.02 Valor do ICMS relativo ao Fundo de Combate à Pobreza (FCP)
				/* 30 */ obj.getTotais().setValorFCP(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS)); // N13.02 Valor total do Fundo de Combate à Pobreza (FCP)
				/* 31 */ obj.getTotais().setValorFCPST(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS)); // N13.02 Valor total do Fundo de Combate à Pobreza (FCP) retido por ST
				/* 32 */ obj.getTotais().setValorFCPSTRetido(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS)); // N13.02 Valor total do Fundo de Combate à Pobreza (FCP) retido anteriormente por ST
								
				/* 33 */ obj.getTotais().setValorNF(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS)); // N13.02 Valor total da nota
				/* 34 */ obj.getTotais().setValorServico(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS)); // N13.02 Valor Total dos serviços sob não-incidência ou não tributados pelo ICMS
				/* 35 */ obj.getTotais().setBaseCalculoISS(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS)); // N13.02 Base de cálculo do ISS
				/* 36 */ obj.getTotais().setValorISS(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS)); // N13.02 Valor total do ISS
				/* 37 */ obj.getTotais().setValorPISISS(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS)); // N13.02 Valor do PIS sobre serviços
				/* 38 */ obj.getTotais().setValorCOFINSISS(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS)); // N13.02 Valor do COFINS sobre serviços
				/* 39 */ obj.getTotais().setDataPrestacaoISS(br.com.alnevan.util.Util.parseData(scanner.next(), br.com.alnevan.util.Util.FMTYYYYMMDDHHMMSS)); // N..19 (AAAA-MM-DD'T'HH24:MI:SS) Data da prestação do serviço
				/* 40 */ obj.getTotais().setValorDeducaoISS(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS)); // N13.02 Valor total dedução para redução da Base de Cálculo
				/* 41 */ obj.getTotais().setValorOutrosISS(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS)); // N13.02 Valor total demais retenções não detalhadas
				/* 42 */ obj.getTotais().setValorDescIncondicionalISS(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS)); // N13.02 Valor total desconto incondicionado
				/* 43 */ obj.getTotais().setValorDescCondicionalISS(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS)); // N13.02 Valor total desconto condicionado
				/* 44 */ obj.getTotais().setValorISSRetido(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS)); // N13.02 Valor de ISS Retido
				/* 45 */ obj.getTotais().setTipoRegimeISS(Util.valueToRegimeEspecial(scanner.next())); // N..02 Código do Regime Especial de Tributação 1 = Microempresa Municipal; 2 = Estimativa; 3 = Sociedade de Profissionais; 4 = Cooperativa; 5 = MEI – Simples Nacional ; 6 = ME EPP - Simples Nacional;
				/* 46 */ obj.getTotais().setValorRetidoPIS(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS)); // N13.02 Valor do PIS Retido
				/* 47 */ obj.getTotais().setValorRetidoCOFINS(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS)); // N13.02 Valor do Cofins Retido
				/* 48 */ obj.getTotais().setValorRetidoCSLL(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS)); // N13.02 Valor de CSLL Retido
				/* 49 */ obj.getTotais().setBaseCalculoIRRPF(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS)); // N13.02 Base de cálculo do IRRF
				/* 50 */ obj.getTotais().setValorRetidoIRRF(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS)); // N13.02 Valor de IRRF Retido
				/* 51 */ obj.getTotais().setBaseCalculoPrevidencia(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS)); // N13.02 Base de cálculo da Retenção da Previdência Social
				/* 52 */ obj.getTotais().setValorRetidoPrevidencia(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS)); // N13.02 Valor da Retenção da Previdência Social
				
				/* 53 */ obj.setInfoFisco(br.com.alnevan.util.Util.adicionarQuebraLinha(scanner.next(), getCaracQuebraLinha()).trim()); // N..2000 Informações Adicionais de Interesse do Fisco
				/* 54 */ obj.setInfoContribuinte(br.com.alnevan.util.Util.adicionarQuebraLinha(scanner.next(), getCaracQuebraLinha()).trim()); // N..2000 Informações Adicionais de Interesse do Contribuinte

				/* 56 */ String cM000_DS_UF_EMBARQUE = scanner.next(); // C2...2 UF Embarque
				/* 57 */ String cM000_DS_LOCAL_EMBARQUE = scanner.next(); // C1...60 Local Embarque
				/* 58 */ String localDespacho = scanner.next(); // C2...60 Local de Despacho
				// The export group is created only when the embarkation place is filled; the UF
				// alone does not create it. The two values are stored untrimmed.
				if (!cM000_DS_LOCAL_EMBARQUE.equals(""))
				{
					obj.setExportacao(new Exportacao());
					obj.getExportacao().setUfEmbarque(cM000_DS_UF_EMBARQUE);
					obj.getExportacao().setLocalEmbarque(cM000_DS_LOCAL_EMBARQUE);
					// An empty dispatch place leaves that field unset inside an otherwise filled
					// export group.
					if ((localDespacho != null) && (!localDespacho.isEmpty()))
						obj.getExportacao().setLocalDespacho(localDespacho);
				}
				
				/* 59 */ String cM000_DS_NF_EMPENHO = scanner.next(); // C1...22
				/* 60 */ String cM000_DS_PEDIDO = scanner.next(); // C1...15
				/* 61 */ String cM000_DS_CONTRATO = scanner.next(); // C1...15
				// Any one of the three purchase fields creates the Compras group. All three are
				// then copied, empty ones included.
				if ((!cM000_DS_NF_EMPENHO.equals(""))
						|| (!cM000_DS_PEDIDO.equals(""))
						|| (!cM000_DS_CONTRATO.equals(""))) {
					obj.setCompras(new Compras());
					obj.getCompras().setNotaEmpenho(cM000_DS_NF_EMPENHO);
					obj.getCompras().setNumeroPedido(cM000_DS_PEDIDO);
					obj.getCompras().setNumeroContrato(cM000_DS_CONTRATO);
				}
				
				/*62*/ obj.setNrCarga(scanner.next().trim());
				/*63*/ obj.getTotais().setValorAproximadoTributo(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
				/*64*/ obj.setDestinoOperacao(Util.valueToDestinoOperacao(scanner.next())); //identificador de local do destino da operação 1 = Operação interna; 2 = Operação interestadual; 3 = Operação com exterior.
				/*65*/ obj.setConsumidorFinal(Util.valueToEscolhaSN(scanner.next())); //indicador de operação com consumidor final 0 = Não; 1 = Consumidor final;
				/*66*/ obj.setPresencaComprador(Util.valueToPresencaComprador(scanner.next())); //indicador de presença do comprador no estabelecimento comercial no momento da operação 0 = Não se aplica
			}
			// The Scanner wraps only the string, so closing it releases nothing the caller owns.
			scanner.close();
			return;
		} catch (Exception ex) {
			// Any failure, whether a short line, a bad number or an unknown code, is rewrapped
			// with the 000 prefix. parse then keeps only the record number.
			throw new ParseException("Ocorreu um erro ao ler a linha ID = 0. " + ex.getMessage());
		}

	}

	/**
	 * Record 001, the emitter: 19 fields, all trimmed and copied in order. Only the municipality
	 * code, country code and CRT are converted from text.
	 */
	protected void emitente(String aLine) throws ParseException {

		try {
			Integer totalCampos = 19;
			Scanner scanner = new Scanner(aLine);
			scanner.useDelimiter("\\" + "|");

			Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;
			if (!qtdCampos.equals(totalCampos)) {
				throw new ParseException("A linha 001 possui: " + qtdCampos.toString() + " campos, mas é esperado " + totalCampos.toString() + " campos.");
			}
			
			while (scanner.hasNext()) {
				scanner.next(); //001 id
				
				// Same shared creation rule as in infoNfe, so records 000 and 001 may come in
				// either order without losing each other's emitter data.
				if (obj.getEmitente() == null) {
					obj.setEmitente(new Emitente());
				}
				
				/*00*/ obj.getEmitente().setNrCnpj(scanner.next().trim());
				/*01*/ obj.getEmitente().setRazaoSocial(scanner.next().trim());
				/*02*/ obj.getEmitente().setNomeFantasia(scanner.next().trim());
				/*03*/ obj.getEmitente().setLogradouro(scanner.next().trim());
				/*04*/ obj.getEmitente().setNumeroLogradouro(scanner.next().trim());
				/*05*/ obj.getEmitente().setComplemento(scanner.next().trim());
				/*06*/ obj.getEmitente().setBairro(scanner.next().trim());
				/*07*/ obj.getEmitente().setNrIbgeMunicipio(Util.StringToInteger(scanner.next().trim()));
				/*08*/ obj.getEmitente().setNomeMunicipio(scanner.next().trim());
				/*09*/ obj.getEmitente().setUf(scanner.next().trim());
				/*10*/ obj.getEmitente().setCep(scanner.next().trim());
				/*11*/ obj.getEmitente().setNrPais(Util.StringToShort(scanner.next().trim()));
				/*12*/ obj.getEmitente().setNomePais(scanner.next().trim());
				/*13*/ obj.getEmitente().setTelefone(scanner.next().trim());
				/*14*/ obj.getEmitente().setIe(scanner.next().trim());
				/*15*/ obj.getEmitente().setIeSt(scanner.next().trim());
				/*16*/ obj.getEmitente().setIm(scanner.next().trim());
				/*17*/ obj.getEmitente().setCnae(scanner.next().trim());
				/*18*/ obj.getEmitente().setCrt(Util.valueToCrt(scanner.next().trim()));
				
			}
			scanner.close();
			return;
		} catch (Exception ex) {
			throw new ParseException("Ocorreu um erro ao ler a linha ID = 1." + ex.getMessage());
		}
	}
	
	/**
	 * Record 002, the recipient: 21 fields, two of them skipped. The registration type is
	 * converted without trimming, unlike most of the other fields.
	 */
	protected void destinatario(String aLine) throws ParseException {
		
		try {
			Integer totalCampos = 21;
			Scanner scanner = new Scanner(aLine);
			scanner.useDelimiter("\\" + "|");

			Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;
			if (!qtdCampos.equals(totalCampos)) {
				throw new ParseException("A linha 002 possui: " + qtdCampos.toString() + " campos, mas é esperado " + totalCampos.toString() + " campos.");
			}
			
			while (scanner.hasNext()) {
				scanner.next(); //002 id

				// Each 002 record builds a new recipient, so when the record repeats, only the
				// last one is kept.
				obj.setDestinatario(new Destinatario());
				
				/*00*/ obj.getDestinatario().setNrCnpjCpf(scanner.next().trim());
				/*01*/ obj.getDestinatario().setNomeDestino(scanner.next().trim());
				/*02*/ obj.getDestinatario().setLogradouro(scanner.next().trim());
				/*03*/ obj.getDestinatario().setNumeroLogradouro(scanner.next().trim());
				/*04*/ obj.getDestinatario().setComplemento(scanner.next().trim());
				/*05*/ obj.getDestinatario().setBairro(scanner.next().trim());
				/*06*/ obj.getDestinatario().setNrIbgeMunicipio(Util.StringToInteger(scanner.next().trim()));
				/*07*/ obj.getDestinatario().setNomeMunicipio(scanner.next().trim());
				/*08*/ obj.getDestinatario().setUf(scanner.next().trim());
				/*09*/ obj.getDestinatario().setCep(scanner.next().trim());
				/*10*/ obj.getDestinatario().setNrPais(Util.StringToShort(scanner.next().trim()));
				/*11*/ obj.getDestinatario().setNomePais(scanner.next().trim());
				/*12*/ obj.getDestinatario().setTelefone(scanner.next().trim());
				/*13*/ obj.getDestinatario().setIe(scanner.next().trim());
				/*14*/ obj.getDestinatario().setNrSuframa(scanner.next().trim());
				/*15*/ obj.getDestinatario().setEmail(scanner.next().trim());
					   // This read and the one two positions later discard their fields, keeping
					   // the customer number and the registration fields at their positions.
					   scanner.next().trim(); //campo não utilizado
				/*17*/ obj.getDestinatario().setNrCliente(scanner.next().trim());
				/*18*/ scanner.next(); //campo não utilizado
				/*19*/ obj.getDestinatario().setTipoInscricao(Util.valueToInscricaoDestinatario(scanner.next()));
				/*20*/ obj.getDestinatario().setInscricaoMunicipal(scanner.next().trim());
				
			}
			scanner.close();
			return;
		} catch (Exception ex) {
			throw new ParseException("Ocorreu um erro ao ler a linha ID = 2." + ex.getMessage());
		}
	}	

    // A linha de fatura contém informações referentes a fatura emitida pela empresa.
    // 003|{Nr fatura}|{vlOriginal}|{vlDesconto}|{vlLiquido}|{formaPagto}|{condPgto}|
    protected void fatura(String aLine) throws ParseException {

        // Record 003, the invoice. The field count must be exactly 4 or 6; 5 is rejected. The
        // payment form and condition are read only in the 6-field form.
        try {

            // Número de campos mínimo e máximo esperados.
            Integer totalCamposMin = 4;
            Integer totalCamposMax = 6;

            Scanner scanner = new Scanner(aLine);

            scanner.useDelimiter("\\|");

            // Número de campos encontrados.
            Integer qtdCampos = (GetQtdDelimiter(aLine, "|") - 1);

            // Verifica se foram informados mais campos além dos esperados.
            if ((!qtdCampos.equals(totalCamposMin)) && (!qtdCampos.equals(totalCamposMax))) {
                // Example: "003|A|B|C|D" has four pipes, five with the append, so four fields and
                // no payment fields. Adding two more fields gives six and is accepted; adding one
                // gives five and fails here.
                throw new ParseException(
                        "A linha 003 possui: " + qtdCampos.toString() + " campos, mas é esperado " + totalCamposMin.toString() + " ou " + totalCamposMax.toString() + " campos.");
            }

            Fatura fatura = new Fatura();

            while (scanner.hasNext()) {

                // ID linha fatura (003).
                scanner.next();

                // Número da fatura/duplicata.
                fatura.setNrFatura(scanner.next().trim());

                // Valor original da fatura.
                fatura.setValorOriginal(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));

                // Valor de desconto da fatura.
                fatura.setValorDesconto(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));

                // Valor líquido da fatura ( Valor original - valor desconto ).
                fatura.setValorLiquido(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));

                // qtdCampos still holds the checked count, so this picks the long form. In the
                // 4-field form the scanner is already exhausted after the net value.
                if (qtdCampos.equals(6)) {

                    // Forma e condição de pagamento.
                    fatura.setDsFpgto(scanner.next().trim());
                    fatura.setDsCpgto(scanner.next().trim());

                }

            }

            // setFatura replaces any earlier invoice, so only the last 003 record is kept.
            obj.setFatura(fatura);

            scanner.close();

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 3." + ex.getMessage());
        }

    }

    // A linha de duplicata contém informações referentes a duplicata gerada para a venda.
    // 004|{Nr duplicata}|{Dt vencimento}|{Vl duplicata}|
    protected void duplicata(String aLine) throws ParseException {

        // Record 004, one installment: three fields. Every 004 record appends to the note's list,
        // so installments keep file order. The amount uses ST_FMT_QUATRO_DECIMAIS, whereas the
        // invoice amounts use ST_FMT_DOIS_DECIMAIS.
        try {

            // Número de campos esperado.
            Integer totalCampos = 3;

            Scanner scanner = new Scanner(aLine);

            scanner.useDelimiter("\\|");

            // Número de campos encontrados.
            Integer qtdCampos = (GetQtdDelimiter(aLine, "|") - 1);

            // Verifica se foram informados mais campos além dos esperados.
            if (!qtdCampos.equals(totalCampos)) {
                throw new ParseException("A linha 004 possui: " + qtdCampos.toString() + " campos, mas é esperado " + totalCampos.toString() + " campos.");
            }

            // Built before the loop and added after it, so a failing 004 line adds nothing to the
            // list.
            Duplicata duplicata = new Duplicata();

            while (scanner.hasNext()) {

                // ID linha duplicata (004)
                scanner.next();

                // Número da duplicata.
                duplicata.setNrDuplicata(scanner.next().trim());

                // Data de vencimento da duplicata.
                duplicata.setDtVencimento(br.com.alnevan.util.Util.parseData(scanner.next().trim(),
                        br.com.alnevan.util.Util.FMTYYYYMMDDHHMMSS));

                // Valor da duplicata.
                duplicata.setVlDuplicata(Util.StringToDouble(scanner.next(), Util.ST_FMT_QUATRO_DECIMAIS));

            }

            // Adiciona a duplicata na lista de duplicatas da nota.
            obj.getDuplicatas().add(duplicata);

            scanner.close();

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 4." + ex.getMessage());
        }

    }

    // A linha M005 contém os locais de retirada ou de entrega da mercadoria.
    // 005|{Tipo local}|{Cnpj}|{Logradouro}|{Número}|{Complemento}|{Bairro}|{Nr município ibge}|{Nm município}|{UF}|
    protected void local(String aLine) throws ParseException {

        // Record 005, a pickup or delivery place: nine fields. Each record appends one place to
        // the note's list, so both kinds may appear.
        try {

            // Número de campos esperado.
            Integer totalCampos = 9;

            Scanner scanner = new Scanner(aLine);

            scanner.useDelimiter("\\|");

            // Número de campos encontrados.
            Integer qtdCampos = (GetQtdDelimiter(aLine, "|") - 1);

            // Verifica se foram informados mais campos além dos esperados.
            if (!qtdCampos.equals(totalCampos)) {
                throw new ParseException("A linha 005 possui: " + qtdCampos.toString() + " campos, mas é esperado " + totalCampos.toString() + " campos.");
            }

            Local local = null;

            while (scanner.hasNext()) {

                // ID linha local (005)
                scanner.next();

                Integer iTipoLocal = Util.StringToInteger(scanner.next().trim());

                // Type 0 builds a LocalRetirada and type 1 a LocalEntrega. Any other type leaves
                // local null; the next setter then throws NullPointerException, and the record is
                // reported as a 005 error.
                if (iTipoLocal.equals(0)) {
                    local = new LocalRetirada();
                }

                if (iTipoLocal.equals(1)) {
                    local = new LocalEntrega();
                }

                // Cnpj.
                local.setCnpj(scanner.next().trim());

                // Logradouro.
                local.setLogradouro(scanner.next().trim());

                // Número.
                local.setNumero(scanner.next().trim());

                // Complemento.
                local.setComplemento(scanner.next().trim());

                // Bairro.
                local.setBairro(scanner.next().trim());

                // Código do IBGE do município.
                local.setNrIbgeMunicipio(Util.StringToInteger(scanner.next().trim()));

                // Nome do município.
                local.setNomeMunicipio(scanner.next().trim());

                // UF.
                local.setUf(scanner.next().trim());

            }

            // Adiciona o local na NF.
            obj.getLocais().add(local);

            scanner.close();

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 5." + ex.getMessage());
        }

    }

    // A linha de transporte indica a modalidade do frete informa quem será o transportador.
    // 006|{Modalidade Frete}|{Nr Cnpj/Cpf}|{Razão social}|{Nr Ie}|{Endereço}|{Município}|{UF}|{EMAIL}|
    // {VL_SERV}|{VL_BC_RET_ICMS}|{VL_ALIQ_RET}|{VL_RET_ICMS}|{NR_CFOP}|{NR_IBGE_MUN_FG}|
    // {PLACA}|{DM_UF_PLACA}|{NR_RNTC}|
    // {DS_VAGAO}|{DS_BALSA}|
    protected void transporte(String aLine) throws ParseException {

        // Record 006, carrier and transport, with 19 fields: eight carrier fields, six ICMS
        // retention fields, plate, plate UF, RNTC, wagon and ferry. Records 007, 008 and 009, and
        // an 011 email entry, all reach the carrier created here.
        try {

            // Número de campos esperado.
            Integer totalCampos = 19;

            Scanner scanner = new Scanner(aLine);

            scanner.useDelimiter("\\|");

            // Número de campos encontrados.
            Integer qtdCampos = (GetQtdDelimiter(aLine, "|") - 1);

            // Verifica se foram informados mais campos além dos esperados.
            if (!qtdCampos.equals(totalCampos)) {
                throw new ParseException("A linha 006 possui: " + qtdCampos.toString() + " campos, mas é esperado " + totalCampos.toString() + " campos.");
            }

            Transportadora transportadora = new Transportadora();

            while (scanner.hasNext()) {

                // ID linha transporte (006)
                scanner.next();

                // Modalidade do frete.
                transportadora.setModalidadeFrete(Util.valueToModalidadeFrete(scanner.next().trim()));

                // Nr Cnpj ou Cpf da transportadora.
                transportadora.setNrCnpjCpf(scanner.next().trim());

                // Nome ou razão social da transportadora
                transportadora.setRazaoSocial(scanner.next().trim());

                // Ie da transportadora.
                transportadora.setNrIe(scanner.next().trim());

                // Endereço da transportadora.
                transportadora.setEndereco(scanner.next().trim());

                // Município da transportadora.
                transportadora.setMunicipio(scanner.next().trim());

                // UF da transportadora.
                transportadora.setUf(scanner.next().trim());

                // Email da transportadora.
                transportadora.setEmail(scanner.next().trim());

                // Retenção de ICMS transporte.
                String cM006_VL_SERV = scanner.next();
                // All six retention fields are read before the check, so the plate fields stay at
                // their positions whether or not retention is used.
                String cM006_VL_BC_RET_ICMS = scanner.next();
                String cM006_VL_ALIQ_RET = scanner.next();
                String cM006_VL_RET_ICMS = scanner.next();
                String cM006_NR_CFOP = scanner.next();
                String cM006_NR_IBGE_MUN_FG = scanner.next();

                // Se não foram informados os valores da retenção de ICMS então a retenção de ICMS não será gerada.
                if (!cM006_VL_SERV.equals("")) {

                    // An empty service value means no retention. The group stays null even if the
                    // other five fields carry values; when it is built, those five are parsed
                    // whether filled or not.
                    transportadora.setRetencao(new RetencaoTransporte());

                    transportadora.getRetencao().setValorServico(Util.StringToDouble(cM006_VL_SERV, Util.ST_FMT_DOIS_DECIMAIS));

                    transportadora.getRetencao().setBaseCalculoRetencaoICMS(Util.StringToDouble(cM006_VL_BC_RET_ICMS, Util.ST_FMT_DOIS_DECIMAIS));

                    transportadora.getRetencao().setAliquotaRetencao(Util.StringToDouble(cM006_VL_ALIQ_RET, Util.ST_FMT_DOIS_DECIMAIS));

                    transportadora.getRetencao().setValorRetidoICMS(Util.StringToDouble(cM006_VL_RET_ICMS, Util.ST_FMT_DOIS_DECIMAIS));

                    transportadora.getRetencao().setNrCFOP(Util.StringToShort(cM006_NR_CFOP));

                    transportadora.getRetencao().setNrIbgeMunFg(Util.StringToInteger(cM006_NR_IBGE_MUN_FG));

                }

                // Dados do véiculo ( Placa, UF da placa e Nr RNTC )
                String cM006_DS_PLACA = scanner.next();
                String cM006_DS_UF_PLACA = scanner.next();
                String cM006_NR_RNTC = scanner.next();


                // Wagon and ferry are set only when filled, each on its own.
                String cM007_DS_VAGAO = scanner.next();
                String cM007_DS_BALSA = scanner.next();

                // Se informou uma placa com sucesso, então será gerado os dados do véiculo.
                if (!cM006_DS_PLACA.equals("")) {
                    // A vehicle is attached only when the plate is filled. The plate UF and RNTC
                    // alone are ignored.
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

            // Replaces any earlier carrier together with its trailers, volumes and seals, so a
            // repeated 006 discards the detail records read before it.
            obj.setTransportadora(transportadora);

            scanner.close();

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 6." + ex.getMessage());
        }

    }

    // A linha M007 indica o reboque do véiculo de transporte.
    // 007|{Placa}|{UF}|{Rntc}|
    protected void reboque(String aLine) throws ParseException {

        // Record 007, a trailer: three fields, appended to the carrier's list. The carrier must
        // already exist, so 006 has to come first; otherwise the NullPointerException is reported
        // as a 007 error.
        try {

            // Número de campos esperado.
            Integer totalCampos = 3;

            Scanner scanner = new Scanner(aLine);

            scanner.useDelimiter("\\|");

            // Número de campos encontrados.
            Integer qtdCampos = (GetQtdDelimiter(aLine, "|") - 1);

            // Verifica se foram informados mais campos além dos esperados.
            if (!qtdCampos.equals(totalCampos)) {
                throw new ParseException("A linha 007 possui: " + qtdCampos.toString() + " campos, mas é esperado " + totalCampos.toString() + " campos.");
            }

            Reboque reboque = new Reboque();

            while (scanner.hasNext()) {

                // ID linha reboque (007)
                scanner.next();

                // Placa do reboque.
                reboque.setPlaca(scanner.next().trim());

                // UF do reboque.
                reboque.setUf(scanner.next().trim());

                // nr rntc do reboque.
                reboque.setNrRntc(scanner.next().trim());

            }

            // Adiciona o reboque.
            obj.getTransportadora().getReboques().add(reboque);

            scanner.close();

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 7." + ex.getMessage());
        }

    }

    // 008|[{Campo adicional}|]{Qtd volume}|{Espécie volume}|{Marca volume}|{Nr identificação volume}|{Peso liquido}|{Peso bruto}|
    protected void volume(String aLine) throws ParseException {

        // Record 008, one volume: six fields, or seven with an extra leading field that is read
        // and ignored. The volume is appended to the carrier, and its identification is what 009
        // seals later use to find it.
        try {

            // Número de campos mínimo e máximo esperados.
            Integer totalCamposMin = 6;
            Integer totalCamposMax = 7;

            Scanner scanner = new Scanner(aLine);

            scanner.useDelimiter("\\|");

            // Número de campos encontrados.
            Integer qtdCampos = (GetQtdDelimiter(aLine, "|") - 1);

            // Verifica se foram informados mais campos além dos esperados.
            if ((!qtdCampos.equals(totalCamposMin)) && (!qtdCampos.equals(totalCamposMax))) {
                throw new ParseException(
                        "A linha 008 possui: " + qtdCampos.toString() + " campos, mas é esperado " + totalCamposMin.toString() + " ou " + totalCamposMax.toString() + " campos.");
            }

            Volume volume = new Volume();

            Integer seq = 1;

            // The count is replaced by the raw number of pipes: six fields give seven pipes, and
            // seven fields give eight.
            qtdCampos = GetQtdDelimiter(aLine, "|");

            // With eight pipes, the record number is skipped here and the loop's first next() then
            // drops the extra field. With seven, that first next() drops the record number.
            // Quantity is therefore read from the same relative position in both forms.
            if (qtdCampos.equals(8)) {
                // ID linha volume (008).
                scanner.next();
            }

            while (scanner.hasNext()) {


                // ID linha volume (008) ou o campo adicional.
                scanner.next();

                // Qtd de volume.
                volume.setQuantidade(Util.StringToInteger(scanner.next().trim()));

                // Espécie volume.
                volume.setEspecie(scanner.next().trim());

                // Marca volume.
                volume.setMarca(scanner.next().trim());

                // Nr identificação do volume.
                volume.setIdentificacao(scanner.next().trim());

                // Both weights are read before either is checked, so an empty one does not shift
                // the other. An empty weight stays unset instead of being parsed.
                String vlPL = scanner.next();
                String vlPB = scanner.next();

                // Peso liquido.
                if (!vlPL.equals("")) {
                    volume.setPesoLiquido(Util.StringToDouble(vlPL, Util.ST_FMT_TRES_DECIMAIS));
                }

                // Peso bruto.
                if (!vlPB.equals("")) {
                    volume.setPesoBruto(Util.StringToDouble(vlPB, Util.ST_FMT_TRES_DECIMAIS));
                }

                seq = (seq + 1);

            }

            // Checked after reading, so without an earlier 006 the record fails with this message
            // wrapped in the 008 prefix, and the volume is not kept.
            if (obj.getTransportadora() == null) {
                throw new ParseException("A linha com as informações de transporte não foi informada. (006)");
            }

            obj.getTransportadora().getVolume().add(volume);

            scanner.close();

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 8." + ex.getMessage());
        }

    }

    // M009 indica o lacre do volume.
    // 009|{Nr sequência formatado volume}|{Nr lacre volume}|
    protected void lacre(String aLine) throws ParseException {

        // Record 009, a seal: two fields, the volume identification and the seal number.
        try {

            // Número de campos esperado.
            Integer totalCampos = 2;

            Scanner scanner = new Scanner(aLine);

            scanner.useDelimiter("\\|");

            // Número de campos encontrados.
            Integer qtdCampos = (GetQtdDelimiter(aLine, "|") - 1);

            // Verifica se foram informados mais campos além dos esperados.
            if (!qtdCampos.equals(totalCampos)) {
                throw new ParseException("A linha 009 possui: " + qtdCampos.toString() + " campos, mas é esperado " + totalCampos.toString() + " campos.");
            }

            Lacre lacre = new Lacre();

            // Kept untrimmed and matched by GetVolume with equals against the trimmed
            // identification stored from 008, so it must match exactly. No match, or no carrier,
            // throws, and the record is reported as a 009 error.
            String nrVolume = "";

            while (scanner.hasNext()) {

                // ID linha lacre (009)
                scanner.next();

                // Número de identificação do volume.
                nrVolume = scanner.next();

                // Nr do lacre.
                lacre.setNrLacre(scanner.next().trim());

            }

            // Busca o volume do lacre para adicionar o lacre a lista de lacres.
            GetVolume(nrVolume).getLacres().add(lacre);

            scanner.close();

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 9." + ex.getMessage());
        }

    }

    // 011|{DM_TIPO_INFO}|{DS_CAMPO}|{DS_DESCRICAO}|
    protected void informacoesAdicionais(String aLine) throws ParseException {

        // Record 011, one additional-information entry: three fields, a type, a field name and a
        // description. Each record appends one entry to the note's list.
        try {

            // Número de campos esperado.
            Integer totalCampos = 3;

            Scanner scanner = new Scanner(aLine);

            scanner.useDelimiter("\\|");

            // Número de campos encontrados.
            Integer qtdCampos = (GetQtdDelimiter(aLine, "|") - 1);

            // Verifica se foram informados mais campos além dos esperados.
            if (!qtdCampos.equals(totalCampos)) {
                throw new ParseException("A linha 011 possui: " + qtdCampos.toString() + " campos, mas é esperado " + totalCampos.toString() + " campos.");
            }

            Info info = null;

            while (scanner.hasNext()) {

                // ID linha info adicionais (011)
                scanner.next();

                Integer iTipoInfo = Util.StringToInteger(scanner.next().trim());

                // Type 0 builds InfoContribuinte and type 1 InfoFisco. Any other type leaves info
                // null, and the setter below throws, failing the record.
                if (iTipoInfo.equals(0)) {
                    info = new InfoContribuinte();
                }

                if (iTipoInfo.equals(1)) {
                    info = new InfoFisco();
                }

                // Some field names also set note data. Names are compared after trimming and
                // upper-casing, so "refsis" matches too. Record 000 writes the same reference and
                // user fields, so whichever of the two records comes later decides their values.
                info.setCampo(scanner.next().trim());
                info.setDescricao(scanner.next().trim());

                // Verifica se foi informado a referencia do sistema da empresa.
                if (info.getCampo().trim().toUpperCase().equals("REFSIS")) {
                    obj.setNrReferencia(info.getDescricao());
                }

                // Verifica se foi informado o usuário emitente da nota.
                if (info.getCampo().trim().toUpperCase().equals("USUARIO")) {
                    obj.setUsuarioEmitente(info.getDescricao());
                }

                // Verifica se foi informado o email de contato da transportadora.
                if (info.getCampo().trim().toUpperCase().equals("EMAILTRANSPORTADOR")) {
                    // Needs the carrier from an earlier 006. Without it this call throws and the
                    // whole 011 record fails, including its entry.
                    obj.getTransportadora().setEmail(info.getDescricao());
                }

            }

            // The entry is added to the list even when its name also set a note field.
            obj.getInfo().add(info);

            scanner.close();

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 11." + ex.getMessage());
        }

    }

    // 013|{DM_CHAVE_REF}|{CHNFE}|{CNPJNF}|{MODNF}|{NFIBGE}|{SERIENF}|{DOCNF}|{DTEMINF}|
    // {NFPIBGE}|{DTEMINFP}|{CNPJNFP}|{CPFNFP}|{IENFP}|{MODNFP}|{SERIENFP}|{DOCNFP}|
    // {CHAVE_CTE}|
    // {MODECF}|{SEQECF}|{COOECF}|
    protected void chaveReferenciada(String aLine) throws ParseException {

        // Record 013, one referenced document, with 20 fields: a type, then the NF-e key (1), the
        // NF group (6), the producer NF group (8), the CT-e key (1) and the cupom group (3). Every
        // group is read whatever the type, so positions never shift. Only the group matching the
        // type becomes the appended reference.
        try {

            // Número de campos esperado.
            Integer totalCampos = 20;

            Scanner scanner = new Scanner(aLine);

            scanner.useDelimiter("\\|");

            // Número de campos encontrados.
            Integer qtdCampos = (GetQtdDelimiter(aLine, "|") - 1);

            // Verifica se foram informados mais campos além dos esperados.
            if (!qtdCampos.equals(totalCampos)) {
                throw new ParseException("A linha 013 possui: " + qtdCampos.toString() + " campos, mas é esperado " + totalCampos.toString() + " campos.");
            }

            ChaveReferenciada chaveRef = null;

            while (scanner.hasNext()) {

                // ID linha chave referenciada (013)
                scanner.next();

                // Selects the group: 0 for the NF-e key, 1 for the NF, 2 for the producer NF, 3
                // for the CT-e key and 4 for the cupom fiscal.
                String cM013_DM_CHAVE_REF = scanner.next();

                String chaveAcessoNFe = scanner.next();

                // DataType Referencia NFe.
                if (cM013_DM_CHAVE_REF.equals("0")) {
                    RefNFe refNFe = new RefNFe();
                    refNFe.setChaveAcessoRef(chaveAcessoNFe);
                    chaveRef = refNFe;
                }

                // Nota fiscal referenciada.
                String nrCnpjNF = scanner.next();
                String nrModeloNF = scanner.next();
                String nrIbgeNf = scanner.next();
                String nrSerieNF = scanner.next();
                String nrDocumentoNF = scanner.next();
                String dataEmissaoNF = scanner.next();

                // DataType Referencia NF.
                if (cM013_DM_CHAVE_REF.equals("1")) {
                    RefNF refNf = new RefNF();
                    refNf.setNrCnpj(nrCnpjNF);
                    refNf.setNrModelo(nrModeloNF);
                    refNf.setNrIbgeUf(Util.StringToShort(nrIbgeNf));
                    refNf.setNrSerie(Util.StringToShort(nrSerieNF));
                    refNf.setNrDocumento(Util.StringToInteger(nrDocumentoNF));

                    // The emission value holds year and month. A value AAMM becomes 20AAMM01
                    // before StringToDate. For the NF it is converted only when filled.
                    if (!dataEmissaoNF.equals("")) {
                        refNf.setDataEmissao(Util.StringToDate("20" + dataEmissaoNF + "01"));
                    }

                    chaveRef = refNf;
                }

                // Nota fiscal referenciada produtor.
                String nrIbgeNFP = scanner.next();
                String dataEmissaoNFP = scanner.next();
                String nrCnpjNFP = scanner.next();
                String nrCpfNFP = scanner.next();
                String nrIeNFP = scanner.next();
                String nrModeloNFP = scanner.next();
                String nrSerieNFP = scanner.next();
                String nrDocumentoNFP = scanner.next();

                // DataType Referencia NF de produtor.
                if (cM013_DM_CHAVE_REF.equals("2")) {
                    RefNFP refNfp = new RefNFP();
                    refNfp.setNrIbgeUf(Util.StringToShort(nrIbgeNFP));
                    // For the producer NF the same 20 prefix and 01 suffix are applied with no
                    // emptiness check.
                    refNfp.setDataEmissao(Util.StringToDate("20" + dataEmissaoNFP + "01"));
                    // The CNPJ is used when filled; otherwise the CPF is used.
                    refNfp.setNrCnpjCpf((!nrCnpjNFP.isEmpty()) ? nrCnpjNFP : nrCpfNFP);
                    refNfp.setNrIe(nrIeNFP);
                    refNfp.setNrModelo(nrModeloNFP);
                    refNfp.setNrSerie(Util.StringToShort(nrSerieNFP));
                    refNfp.setNrDocumento(Util.StringToInteger(nrDocumentoNFP));
                    chaveRef = refNfp;
                }

                String nrChaveAcessoCTe = scanner.next();

                if (cM013_DM_CHAVE_REF.equals("3")) {
                    RefCTe refCte = new RefCTe();
                    refCte.setChaveAcessoRefCte(nrChaveAcessoCTe);
                    chaveRef = refCte;
                }

                // Cupom fiscal referenciado.
                String nrModeloECF = scanner.next();
                String nrSeqECF = scanner.next();
                String nrCOOECF = scanner.next();

                if (cM013_DM_CHAVE_REF.equals("4")) {
                    RefECF refECF = new RefECF();
                    refECF.setNrModelo(nrModeloECF);
                    refECF.setNrSeqECF(Util.StringToShort(nrSeqECF));
                    refECF.setNrCOOECF(Util.StringToInteger(nrCOOECF));
                    chaveRef = refECF;
                }

            }

            // Appended after the loop. The note takes as many 013 records as the file holds, in
            // file order.
            obj.getChavesReferenciadas().add(chaveRef);

            scanner.close();

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 13." + ex.getMessage());
        }

    }

	/**
	 * Reads an item line (ID 014), split on pipes, and adds the resulting Item
	 * with its tax groups and devolution data to the note.
	 */
	protected void item(String aLine) throws ParseException {
		// Record 014 is read as one long line whose 290 fields hold every possible tax group. All
		// groups are read in a fixed order, used or not, and only the ones selected by their code
		// or a filled value are built. A layout change must therefore keep every read in place.
		try {
			Integer totalCampos = 290;
			Scanner scanner = new Scanner(aLine);
			scanner.useDelimiter("\\|");
			Integer qtdCampos = GetQtdDelimiter(aLine,"|") - 1;
			// The field count is the only guard before reading. A line one field short fails here
			// rather than reading fields from the wrong positions.
			if (!qtdCampos.equals(totalCampos)) {
				throw new ParseException("A linha 014 possui: " + qtdCampos.toString()
						+ " campos, mas \u00e9 esperado " + totalCampos.toString() + " campos.");
			}

            // Built before the loop and added to the note only after the whole line parses. A
            // failing item is never listed, and the detail records that refer to it then fail too.
            Item item = new Item();

			while (scanner.hasNext()) {
				// line identifier
				scanner.next();
				item.setNrItem(Util.StringToInteger(scanner.next().trim()));
				// The product code passes through retiraCaracteres2, which replaces listed
				// characters and trims. The other text fields are only trimmed.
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
                item.setItemCompoeTotal(Util.valueToCompoeTotal(scanner.next().trim()));
                // Purchase order and order item are set only when filled, and each is checked on
                // its own.
                String nrPedidoCompra = scanner.next();
                String nrItemPedidoCompra = scanner.next();
                if ( ! nrPedidoCompra.equals("") ) {
                    item.setNrPedidoCompra(nrPedidoCompra);
                }
                if ( ! nrItemPedidoCompra.equals("") ) {
                    item.setNrItemPedidoCompra(nrItemPedidoCompra);
                }

                // This code, 0 through 10, selects which of the ICMS groups read next becomes the
                // item's ICMS.
                String situacaoTribICMS = scanner.next();

                //ICMS
                Icms icms = null;
                //0
                String grp_0_OrigemMercadoria = scanner.next();
                String grp_0_ModalidadaBcICMS = scanner.next();
                String grp_0_BaseCalculoICMS = scanner.next();
                String grp_0_AliquotaICMS = scanner.next();
                String grp_0_ValorICMS = scanner.next();
                String grp_0_percentualFCP = scanner.next();
                String grp_0_valorFCP = scanner.next();

                //1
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

                //2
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

                //3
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

                //4, 5 e 6
                String grp_4_5_6_OrigemMercadoria = scanner.next();
                String grp_4_5_6_ValorICMS = scanner.next();
                String grp_4_5_6_ModDesoneracao = scanner.next();

                //7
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

                //8
                String grp_8_OrigemMercadoria = scanner.next();
                String grp_8_ValorBCICMSST = scanner.next();
                String grp_8_ValorICMSST = scanner.next();
                String grp_8_aliquotaConsumidor = scanner.next();
                String grp_8_baseCalculoFCPSTRetido = scanner.next();
                String grp_8_percentualFCPSTRetido = scanner.next();
                String grp_8_valorFCPSTRetido = scanner.next();

                //9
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

                //10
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
				// The code maps one to one: 0 Icmsn00, 1 Icmsn10, 2 Icmsn20, 3 Icmsn30, 4 Icmsn40,
				// 5 Icmsn41, 6 Icmsn50, 7 Icmsn51, 8 Icmsn60, 9 Icmsn70, 10 Icmsn90. Any other
				// value, empty included, leaves icms null. FCP percentages use
				// ST_FMT_QUATRO_DECIMAIS and most other amounts use ST_FMT_DOIS_DECIMAIS.
				if (situacaoTribICMS.equals("0")) {
				    Icmsn00 i = new Icmsn00();
					i.setOrigemMercadoria(Util.valueToOrigemMercadoria(grp_0_OrigemMercadoria));
					i.setModalidadeBC(Util.valueToModalidadeBCICMS(grp_0_ModalidadaBcICMS));
					i.setBaseCalculo(Util.StringToDouble(grp_0_BaseCalculoICMS, Util.ST_FMT_DOIS_DECIMAIS));
					i.setAliquota(Util.StringToDouble(grp_0_AliquotaICMS, Util.ST_FMT_DOIS_DECIMAIS));
					i.setValor(Util.StringToDouble(grp_0_ValorICMS, Util.ST_FMT_DOIS_DECIMAIS));
					i.setPercentualFCP(Util.StringToDouble(grp_0_percentualFCP, Util.ST_FMT_QUATRO_DECIMAIS));
					i.setValorFCP(Util.StringToDouble(grp_0_valorFCP, Util.ST_FMT_DOIS_DECIMAIS));
					icms = i;
				}
				if (situacaoTribICMS.equals("1")) {
					Icmsn10 i = new Icmsn10();
					i.setOrigemMercadoria(Util.valueToOrigemMercadoria(grp_1_OrigemMercadoria));
					i.setModalidadeBC(Util.valueToModalidadeBCICMS(grp_1_ModalidadaBcICMS));
					i.setBaseCalculo(Util.StringToDouble(grp_1_BaseCalculoICMS, Util.ST_FMT_DOIS_DECIMAIS));
					i.setAliquota(Util.StringToDouble(grp_1_AliquotaICMS, Util.ST_FMT_DOIS_DECIMAIS));
					i.setValor(Util.StringToDouble(grp_1_ValorICMS, Util.ST_FMT_DOIS_DECIMAIS));
					i.setValorBaseFCP(Util.StringToDouble(grp_1_baseCalculoFCP, Util.ST_FMT_DOIS_DECIMAIS));
					i.setPercentualFCP(Util.StringToDouble(grp_1_percentualFCP, Util.ST_FMT_QUATRO_DECIMAIS));
					i.setValorFCP(Util.StringToDouble(grp_1_valorFCP, Util.ST_FMT_DOIS_DECIMAIS));
					i.setModalidadeBCST(Util.valueToModalidadeBCICMSST(grp_1_ModalidadaBcICMSST));
					i.setPercentualMargem(Util.StringToDouble(grp_1_PercentualMargemICMS, Util.ST_FMT_DOIS_DECIMAIS));
					i.setPercentualReducaoBCST(Util.StringToDouble(grp_1_PercentualReducaoBCICMSST, Util.ST_FMT_DOIS_DECIMAIS));
					i.setValorBCST(Util.StringToDouble(grp_1_ValorBCICMSST, Util.ST_FMT_DOIS_DECIMAIS));
					i.setAliquotaST(Util.StringToDouble(grp_1_AliquotaICMSST, Util.ST_FMT_DOIS_DECIMAIS));
					i.setValorST(Util.StringToDouble(grp_1_ValorICMSST, Util.ST_FMT_DOIS_DECIMAIS));
					i.setValorBaseFCPST(Util.StringToDouble(grp_1_baseCalculoFCPST, Util.ST_FMT_DOIS_DECIMAIS));
					i.setPercentualFCPST(Util.StringToDouble(grp_1_percentualFCPST, Util.ST_FMT_QUATRO_DECIMAIS));
					i.setValorFCPST(Util.StringToDouble(grp_1_valorFCPST, Util.ST_FMT_DOIS_DECIMAIS));
					icms = i;
				}
				if (situacaoTribICMS.equals("2")) {
					Icmsn20 i = new Icmsn20();
					i.setOrigemMercadoria(Util.valueToOrigemMercadoria(grp_2_OrigemMercadoria));
					i.setModalidadeBC(Util.valueToModalidadeBCICMS(grp_2_ModalidadaBcICMS));
					i.setBaseCalculo(Util.StringToDouble(grp_2_BaseCalculoICMS, Util.ST_FMT_DOIS_DECIMAIS));
					i.setAliquota(Util.StringToDouble(grp_2_AliquotaICMS, Util.ST_FMT_DOIS_DECIMAIS));
					i.setValor(Util.StringToDouble(grp_2_ValorICMS, Util.ST_FMT_DOIS_DECIMAIS));
					i.setValorBaseFCP(Util.StringToDouble(grp_2_baseCalculoFCP, Util.ST_FMT_DOIS_DECIMAIS));
					i.setPercentualFCP(Util.StringToDouble(grp_2_percentualFCP, Util.ST_FMT_QUATRO_DECIMAIS));
					i.setValorFCP(Util.StringToDouble(grp_2_valorFCP, Util.ST_FMT_DOIS_DECIMAIS));

					i.setPercentualReducaoBC(Util.StringToDouble(grp_2_PercentualReducaoBCICMS, Util.ST_FMT_DOIS_DECIMAIS));
					i.setValorICMSDesonerado(Util.StringToDouble(grp_2_ValorICMSDesonerado, Util.ST_FMT_DOIS_DECIMAIS));
					i.setMotivoDesoneracao(Util.valueToMotivoDesoneracao(grp_2_MotivoDesoneracao));
					icms = i;
				}
				if (situacaoTribICMS.equals("3")) {
					Icmsn30 i = new Icmsn30();
					i.setOrigemMercadoria(Util.valueToOrigemMercadoria(grp_3_OrigemMercadoria));
					i.setModalidadeBCST(Util.valueToModalidadeBCICMSST(grp_3_ModalidadaBcICMSST));
					i.setPercentualMargemST(Util.StringToDouble(grp_3_PercentualMargemICMS, Util.ST_FMT_DOIS_DECIMAIS));
					i.setPercentualReducaoBCST(Util.StringToDouble(grp_3_PercentualReducaoBCICMSST, Util.ST_FMT_DOIS_DECIMAIS));
					i.setValorBCST(Util.StringToDouble(grp_3_ValorBCICMSST, Util.ST_FMT_DOIS_DECIMAIS));
					i.setAliquotaST(Util.StringToDouble(grp_3_AliquotaICMSST, Util.ST_FMT_DOIS_DECIMAIS));
					i.setValorST(Util.StringToDouble(grp_3_ValorICMSST, Util.ST_FMT_DOIS_DECIMAIS));
					i.setValorBaseFCPST(Util.StringToDouble(grp_3_baseCalculoFCPST, Util.ST_FMT_DOIS_DECIMAIS));
					i.setPercentualFCPST(Util.StringToDouble(grp_3_percentualFCPST, Util.ST_FMT_QUATRO_DECIMAIS));
					i.setValorFCPST(Util.StringToDouble(grp_3_valorFCPST, Util.ST_FMT_DOIS_DECIMAIS));

					i.setValorICMSDesonerado(Util.StringToDouble(grp_3_ValorICMSDesonerado, Util.ST_FMT_DOIS_DECIMAIS));
					i.setMotivoDesoneracao(Util.valueToMotivoDesoneracao(grp_3_MotivoDesoneracao));
					icms = i;
				}
				// Codes 4, 5 and 6 share one group of origin, value and exemption reason, and
				// differ only in the class built.
				if (situacaoTribICMS.equals("4") || situacaoTribICMS.equals("5") || situacaoTribICMS.equals("6")) {
					if (situacaoTribICMS.equals("4")) {
						Icmsn40 i = new Icmsn40();
						i.setOrigemMercadoria(Util.valueToOrigemMercadoria(grp_4_5_6_OrigemMercadoria));
						i.setValor(Util.StringToDouble(grp_4_5_6_ValorICMS, Util.ST_FMT_DOIS_DECIMAIS));
						i.setMotivoDesoneracao(Util.valueToMotivoDesoneracao(grp_4_5_6_ModDesoneracao));
						icms = i;
					}
					if (situacaoTribICMS.equals("5")) {
						Icmsn41 i = new Icmsn41();
						i.setOrigemMercadoria(Util.valueToOrigemMercadoria(grp_4_5_6_OrigemMercadoria));
						i.setValor(Util.StringToDouble(grp_4_5_6_ValorICMS, Util.ST_FMT_DOIS_DECIMAIS));
						i.setMotivoDesoneracao(Util.valueToMotivoDesoneracao(grp_4_5_6_ModDesoneracao));
						icms = i;
					}
					if (situacaoTribICMS.equals("6")) {
						Icmsn50 i = new Icmsn50();
						i.setOrigemMercadoria(Util.valueToOrigemMercadoria(grp_4_5_6_OrigemMercadoria));
						i.setValor(Util.StringToDouble(grp_4_5_6_ValorICMS, Util.ST_FMT_DOIS_DECIMAIS));
						i.setMotivoDesoneracao(Util.valueToMotivoDesoneracao(grp_4_5_6_ModDesoneracao));
						icms = i;
					}
				}
				if (situacaoTribICMS.equals("7")) {
					Icmsn51 i = new Icmsn51();
					i.setOrigemMercadoria(Util.valueToOrigemMercadoria(grp_7_OrigemMercadoria));
					i.setModalidadeBC(Util.valueToModalidadeBCICMS(grp_7_ModalidadaBcICMS));
					i.setBaseCalculo(Util.StringToDouble(grp_7_BaseCalculoICMS, Util.ST_FMT_DOIS_DECIMAIS));
					i.setAliquota(Util.StringToDouble(grp_7_AliquotaICMS, Util.ST_FMT_DOIS_DECIMAIS));
					i.setValor(Util.StringToDouble(grp_7_ValorICMS, Util.ST_FMT_DOIS_DECIMAIS));
					i.setPercentualReducaoBC(Util.StringToDouble(grp_7_PercentualReducaoBCICMS, Util.ST_FMT_DOIS_DECIMAIS));
					i.setValorICMSOperacao(Util.StringToDouble(grp_7_ValorICMSOperacao, Util.ST_FMT_DOIS_DECIMAIS));
					i.setPercentualDiferimento(Util.StringToDouble(grp_7_PercentualDiferimento, Util.ST_FMT_DOIS_DECIMAIS));
					i.setValorICMSDiferido(Util.StringToDouble(grp_7_ValorICMSDiferido, Util.ST_FMT_DOIS_DECIMAIS));
					i.setValorBaseFCP(Util.StringToDouble(grp_7_baseCalculoFCP, Util.ST_FMT_DOIS_DECIMAIS));
					i.setPercentualFCP(Util.StringToDouble(grp_7_percentualFCP, Util.ST_FMT_QUATRO_DECIMAIS));
					i.setValorFCP(Util.StringToDouble(grp_7_valorFCP, Util.ST_FMT_DOIS_DECIMAIS));
					icms = i;
				}
				if (situacaoTribICMS.equals("8")) {
					Icmsn60 i = new Icmsn60();
					i.setOrigemMercadoria(Util.valueToOrigemMercadoria(grp_8_OrigemMercadoria));
					i.setValorBCST(Util.StringToDouble(grp_8_ValorBCICMSST, Util.ST_FMT_DOIS_DECIMAIS));
					i.setValorST(Util.StringToDouble(grp_8_ValorICMSST, Util.ST_FMT_DOIS_DECIMAIS));
					i.setAliquotaConsumidorFinalST(Util.StringToDouble(grp_8_aliquotaConsumidor, Util.ST_FMT_QUATRO_DECIMAIS));
					i.setValorBaseFCPSTRetido(Util.StringToDouble(grp_8_baseCalculoFCPSTRetido, Util.ST_FMT_DOIS_DECIMAIS));
					i.setPercentualFCPSTRetido(Util.StringToDouble(grp_8_percentualFCPSTRetido, Util.ST_FMT_QUATRO_DECIMAIS));
					i.setValorFCPSTRetido(Util.StringToDouble(grp_8_valorFCPSTRetido, Util.ST_FMT_DOIS_DECIMAIS));
					icms = i;
				}
				if (situacaoTribICMS.equals("9")) {
					Icmsn70 i = new Icmsn70();
					i.setOrigemMercadoria(Util.valueToOrigemMercadoria(grp_9_OrigemMercadoria));
					i.setModalidadeBC(Util.valueToModalidadeBCICMS(grp_9_ModalidadaBcICMS));
					i.setBaseCalculo(Util.StringToDouble(grp_9_BaseCalculoICMS, Util.ST_FMT_DOIS_DECIMAIS));
					i.setAliquota(Util.StringToDouble(grp_9_AliquotaICMS, Util.ST_FMT_DOIS_DECIMAIS));
					i.setValor(Util.StringToDouble(grp_9_ValorICMS, Util.ST_FMT_DOIS_DECIMAIS));
					i.setValorBaseFCP(Util.StringToDouble(grp_9_baseCalculoFCP, Util.ST_FMT_DOIS_DECIMAIS));
					i.setPercentualFCP(Util.StringToDouble(grp_9_percentualFCP, Util.ST_FMT_QUATRO_DECIMAIS));
					i.setValorFCP(Util.StringToDouble(grp_9_valorFCP, Util.ST_FMT_DOIS_DECIMAIS));
					i.setPercentualReducaoBC(Util.StringToDouble(grp_9_PercentualReducaoBCICMS, Util.ST_FMT_DOIS_DECIMAIS));
					i.setModalidadeBCST(Util.valueToModalidadeBCICMSST(grp_9_ModalidadaBcICMSST));
					i.setPercentualMargem(Util.StringToDouble(grp_9_PercentualMargemICMS, Util.ST_FMT_DOIS_DECIMAIS));
					i.setPercentualReducaoBCST(Util.StringToDouble(grp_9_PercentualReducaoBCICMSST, Util.ST_FMT_DOIS_DECIMAIS));
					i.setValorBCST(Util.StringToDouble(grp_9_ValorBCICMSST, Util.ST_FMT_DOIS_DECIMAIS));
					i.setAliquotaST(Util.StringToDouble(grp_9_AliquotaICMSST, Util.ST_FMT_DOIS_DECIMAIS));
					i.setValorST(Util.StringToDouble(grp_9_ValorICMSST, Util.ST_FMT_DOIS_DECIMAIS));
					i.setValorBaseFCPST(Util.StringToDouble(grp_9_baseCalculoFCPST, Util.ST_FMT_DOIS_DECIMAIS));
					i.setPercentualFCPST(Util.StringToDouble(grp_9_percentualFCPST, Util.ST_FMT_QUATRO_DECIMAIS));
					i.setValorFCPST(Util.StringToDouble(grp_9_valorFCPST, Util.ST_FMT_DOIS_DECIMAIS));
					i.setValorICMSDesonerado(Util.StringToDouble(grp_9_ValorICMSDesonerado, Util.ST_FMT_DOIS_DECIMAIS));
					i.setMotivoDesoneracao(Util.valueToMotivoDesoneracao(grp_9_MotivoDesoneracao));
					icms = i;
				}
				if (situacaoTribICMS.equals("10")) {
					Icmsn90 i = new Icmsn90();
					i.setOrigemMercadoria(Util.valueToOrigemMercadoria(grp_10_OrigemMercadoria));
					i.setModalidadeBC(Util.valueToModalidadeBCICMS(grp_10_ModalidadaBcICMS));
					i.setBaseCalculo(Util.StringToDouble(grp_10_BaseCalculoICMS, Util.ST_FMT_DOIS_DECIMAIS));
					i.setAliquota(Util.StringToDouble(grp_10_AliquotaICMS, Util.ST_FMT_DOIS_DECIMAIS));
					i.setValor(Util.StringToDouble(grp_10_ValorICMS, Util.ST_FMT_DOIS_DECIMAIS));
					i.setValorBaseFCP(Util.StringToDouble(grp_10_baseCalculoFCP, Util.ST_FMT_DOIS_DECIMAIS));
					i.setPercentualFCP(Util.StringToDouble(grp_10_percentualFCP, Util.ST_FMT_QUATRO_DECIMAIS));
					i.setValorFCP(Util.StringToDouble(grp_10_valorFCP, Util.ST_FMT_DOIS_DECIMAIS));
					i.setPercentualReducaoBC(Util.StringToDouble(grp_10_PercentualReducaoBCICMS, Util.ST_FMT_DOIS_DECIMAIS));
					i.setModalidadeBCST(Util.valueToModalidadeBCICMSST(grp_10_ModalidadaBcICMSST));
					i.setPercentualMargem(Util.StringToDouble(grp_10_PercentualMargemICMS, Util.ST_FMT_DOIS_DECIMAIS));
					i.setPercentualReducaoBCST(Util.StringToDouble(grp_10_PercentualReducaoBCICMSST, Util.ST_FMT_DOIS_DECIMAIS));
					i.setValorBCST(Util.StringToDouble(grp_10_ValorBCICMSST, Util.ST_FMT_DOIS_DECIMAIS));
					i.setAliquotaST(Util.StringToDouble(grp_10_AliquotaICMSST, Util.ST_FMT_DOIS_DECIMAIS));
					i.setValorST(Util.StringToDouble(grp_10_ValorICMSST, Util.ST_FMT_DOIS_DECIMAIS));
					i.setValorBaseFCPST(Util.StringToDouble(grp_10_baseCalculoFCPST, Util.ST_FMT_DOIS_DECIMAIS));
					i.setPercentualFCPST(Util.StringToDouble(grp_10_percentualFCPST, Util.ST_FMT_QUATRO_DECIMAIS));
					i.setValorFCPST(Util.StringToDouble(grp_10_valorFCPST, Util.ST_FMT_DOIS_DECIMAIS));
					i.setValorICMSDesonerado(Util.StringToDouble(grp_10_ValorICMSDesonerado, Util.ST_FMT_DOIS_DECIMAIS));
					i.setMotivoDesoneracao(Util.valueToMotivoDesoneracao(grp_10_MotivoDesoneracao));
					icms = i;
				}
				// This is only the first assignment. The partilha, retained ICMS ST and Simples
				// Nacional groups below each replace it when filled.
				item.setIcms(icms);

                //IPI
				String cM014_NR_CLASSE_IPI = scanner.next();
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
				// An empty IPI code means no IPI. The eleven IPI fields were still consumed above,
				// so the import tax reads stay aligned.
				if (!situacaoTribIPI.equals("")) {
                    Ipi ip = null;
                    // Codes 0, 6, 7 and 13 are the taxed form, which gets base, quantity, unit
                    // value, rate and value. Any other non-empty code builds the non-taxed form,
                    // which keeps only the code.
                    if ((situacaoTribIPI.equals("0")) ||
                            (situacaoTribIPI.equals("6")) ||
                            (situacaoTribIPI.equals("7")) ||
                            (situacaoTribIPI.equals("13"))) {
						IpiTrib icmsTrib = new IpiTrib();
						icmsTrib.setSituacaoTributaria(Util.valueToSituacaoTributariaIPITrib(situacaoTribIPI));
                        icmsTrib.setValorBC(Util.StringToDouble(grpIPIValorBCIPI, Util.ST_FMT_DOIS_DECIMAIS));
                        icmsTrib.setQuantidadeTotal(Util.StringToDouble(grpIPIQuantidadeTotalIPI, Util.ST_FMT_QUATRO_DECIMAIS));
                        icmsTrib.setValorUnidTributavel(Util.StringToDouble(grpIPIValorUnidTributavelIPI, Util.ST_FMT_QUATRO_DECIMAIS));
                        icmsTrib.setAliquota(Util.StringToDouble(grpIPIAliquotaIPI, Util.ST_FMT_DOIS_DECIMAIS));
                        icmsTrib.setValor(Util.StringToDouble(grpIPIValorIPI, Util.ST_FMT_DOIS_DECIMAIS));
                        // a base without a rate gets a zero rate
                        if ((icmsTrib.getValorBC() != null) && (icmsTrib.getAliquota() == null)){
                            icmsTrib.setAliquota(Double.parseDouble("0"));
                        }

                        ip = icmsTrib;
                    } else {
						Ipint icmsNT = new Ipint();
						icmsNT.setSituacaoTributaria(Util.valueToSituacaoTributariaIPINT(situacaoTribIPI));

                        ip = icmsNT;
                    }
                    // Class, producer CNPJ, seal code, seal number and framing code are shared by
                    // both forms and are set after the choice.
                    ip.setClasseEnquadramento(cM014_NR_CLASSE_IPI);
                    ip.setCnpjProdutor(cM014_NR_CNPJ_IPI);
                    ip.setCodigoSelo(cM014_CD_SELO_IPI);
                    ip.setNrSeloIpi(cM014_NR_SELO_IPI);
                    ip.setCodigoEnquadramento(cM014_CD_ENQ_IPI);
                    item.setIpi(ip);
                }

                //II
				String cM014_VL_BC_IMPOSTO_IMPORT = scanner.next();
				String cM014_VL_DESP_ADUANEIRAS = scanner.next();
				String cM014_VL_IMPOSTO_IMPORT = scanner.next();
                String cM014_VL_IOF = scanner.next();
				// The import tax group is built only when its value is filled. Base, customs
				// expenses and IOF are then parsed as given.
				if (!cM014_VL_IMPOSTO_IMPORT.equals("")) {
				    Ii impImport = new Ii();
                    impImport.setValorBCII(Util.StringToDouble(cM014_VL_BC_IMPOSTO_IMPORT, Util.ST_FMT_DOIS_DECIMAIS));
                    impImport.setValorDespesasAduaneiras(Util.StringToDouble(cM014_VL_DESP_ADUANEIRAS, Util.ST_FMT_DOIS_DECIMAIS));
                    impImport.setValorII(Util.StringToDouble(cM014_VL_IMPOSTO_IMPORT, Util.ST_FMT_DOIS_DECIMAIS));
                    impImport.setValorIOF(Util.StringToDouble(cM014_VL_IOF, Util.ST_FMT_DOIS_DECIMAIS));
                    item.setIi(impImport);
                }

                //PIS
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

                // PIS code choices: 0 or 1 for rate-based, 2 for quantity-based, 9 for the other
                // group with its own sub-code, and 3 through 8 for non-taxed. Any other value
                // leaves the item's PIS null. All three groups' fields were read above in every
                // case.
                if ( (situacaoTribPIS.equals("0")) || (situacaoTribPIS.equals("1")) ) {
                    PisAliq pisAliq = new PisAliq();
                    pisAliq.setSituacaotributaria(Util.valueToSituacaoTributariaPISAliq(situacaoTribPIS));
                    pisAliq.setValorBC(Util.StringToDouble(grp_0_1_ValorBCPIS, Util.ST_FMT_DOIS_DECIMAIS));
                    pisAliq.setPercentualAliq(Util.StringToDouble(grp_0_1_PercentualAliqPIS, Util.ST_FMT_DOIS_DECIMAIS));
                    pisAliq.setValor(Util.StringToDouble(grp_0_1_ValorPIS, Util.ST_FMT_DOIS_DECIMAIS));
                    pis = pisAliq;
                }

                if ( situacaoTribPIS.equals("2") ){
                    PisQtde pisQtde = new PisQtde();

                    // The quantity form always gets ST_03; the TXT code 2 is not converted.
                    pisQtde.setSituacaotributaria(SituacaoTributariaPISQtde.ST_03);
                    pisQtde.setQuantidadeVendida(Util.StringToDouble(grp_2_QuantidadeVendidaPIS, Util.ST_FMT_DOIS_DECIMAIS));
                    pisQtde.setAliquota(Util.StringToDouble(grp_2_AliquotaPIS, Util.ST_FMT_QUATRO_DECIMAIS));
                    pisQtde.setValor(Util.StringToDouble(grp_2_ValorPIS, Util.ST_FMT_DOIS_DECIMAIS));
                    pis = pisQtde;
                }

                if (situacaoTribPIS.equals("9")) {
                    PisOutros pisOutros = new PisOutros();

                    // In the other group, the sub-code sets the situation only for the listed
                    // values. An unlisted value leaves it unset while the amounts are still
                    // filled.
                    if(grp_8_situacaoTribPISOutros.equals("49")) {
                        pisOutros.setSituacaotributaria(SituacaoTributariaPISOutros.ST_49);
                    }
                    if(grp_8_situacaoTribPISOutros.equals("50")) {
                        pisOutros.setSituacaotributaria(SituacaoTributariaPISOutros.ST_50);
                    }
                    if(grp_8_situacaoTribPISOutros.equals("51")) {
                        pisOutros.setSituacaotributaria(SituacaoTributariaPISOutros.ST_51);
                    }
                    if(grp_8_situacaoTribPISOutros.equals("52")) {
                        pisOutros.setSituacaotributaria(SituacaoTributariaPISOutros.ST_52);
                    }
                    if(grp_8_situacaoTribPISOutros.equals("53")) {
                        pisOutros.setSituacaotributaria(SituacaoTributariaPISOutros.ST_53);
                    }
                    if(grp_8_situacaoTribPISOutros.equals("54")) {
                        pisOutros.setSituacaotributaria(SituacaoTributariaPISOutros.ST_54);
                    }
                    if(grp_8_situacaoTribPISOutros.equals("55")) {
                        pisOutros.setSituacaotributaria(SituacaoTributariaPISOutros.ST_55);
                    }
                    if(grp_8_situacaoTribPISOutros.equals("56")) {
                        pisOutros.setSituacaotributaria(SituacaoTributariaPISOutros.ST_56);
                    }
                    if(grp_8_situacaoTribPISOutros.equals("60")) {
                        pisOutros.setSituacaotributaria(SituacaoTributariaPISOutros.ST_60);
                    }
                    if(grp_8_situacaoTribPISOutros.equals("61")) {
                        pisOutros.setSituacaotributaria(SituacaoTributariaPISOutros.ST_61);
                    }
                    if(grp_8_situacaoTribPISOutros.equals("62")) {
                        pisOutros.setSituacaotributaria(SituacaoTributariaPISOutros.ST_62);
                    }
                    if(grp_8_situacaoTribPISOutros.equals("63")) {
                        pisOutros.setSituacaotributaria(SituacaoTributariaPISOutros.ST_63);
                    }
                    if(grp_8_situacaoTribPISOutros.equals("64")) {
                        pisOutros.setSituacaotributaria(SituacaoTributariaPISOutros.ST_64);
                    }
                    if(grp_8_situacaoTribPISOutros.equals("65")) {
                        pisOutros.setSituacaotributaria(SituacaoTributariaPISOutros.ST_65);
                    }
                    if(grp_8_situacaoTribPISOutros.equals("66")) {
                        pisOutros.setSituacaotributaria(SituacaoTributariaPISOutros.ST_66);
                    }
                    if(grp_8_situacaoTribPISOutros.equals("67")) {
                        pisOutros.setSituacaotributaria(SituacaoTributariaPISOutros.ST_67);
                    }
                    if(grp_8_situacaoTribPISOutros.equals("70")) {
                        pisOutros.setSituacaotributaria(SituacaoTributariaPISOutros.ST_70);
                    }
                    if(grp_8_situacaoTribPISOutros.equals("71")) {
                        pisOutros.setSituacaotributaria(SituacaoTributariaPISOutros.ST_71);
                    }
                    if(grp_8_situacaoTribPISOutros.equals("72")) {
                        pisOutros.setSituacaotributaria(SituacaoTributariaPISOutros.ST_72);
                    }
                    if(grp_8_situacaoTribPISOutros.equals("73")) {
                        pisOutros.setSituacaotributaria(SituacaoTributariaPISOutros.ST_73);
                    }
                    if(grp_8_situacaoTribPISOutros.equals("74")) {
                        pisOutros.setSituacaotributaria(SituacaoTributariaPISOutros.ST_74);
                    }
                    if(grp_8_situacaoTribPISOutros.equals("75")) {
                        pisOutros.setSituacaotributaria(SituacaoTributariaPISOutros.ST_75);
                    }
                    if(grp_8_situacaoTribPISOutros.equals("98")) {
                        pisOutros.setSituacaotributaria(SituacaoTributariaPISOutros.ST_98);
                    }
                    if(grp_8_situacaoTribPISOutros.equals("99")) {
                        pisOutros.setSituacaotributaria(SituacaoTributariaPISOutros.ST_99);
                    }

                    pisOutros.setValorBC(Util.StringToDouble(grp_8_ValorBCPIS, Util.ST_FMT_DOIS_DECIMAIS));
                    pisOutros.setPercentualAliq(Util.StringToDouble(grp_8_PercentualAliqPIS, Util.ST_FMT_DOIS_DECIMAIS));
                    pisOutros.setQuantidadeVendida(Util.StringToDouble(grp_8_QuantidadeVendidaPIS, Util.ST_FMT_DOIS_DECIMAIS));
                    pisOutros.setAliquota(Util.StringToDouble(grp_8_AliquotaPIS, Util.ST_FMT_QUATRO_DECIMAIS));
                    pisOutros.setValor(Util.StringToDouble(grp_8_ValorPIS, Util.ST_FMT_DOIS_DECIMAIS));
                    pis = pisOutros;
                }

                // Codes 3 through 8 keep only the situation, converted by
                // valueToSituacaoTributariaPISNT.
                if ( (situacaoTribPIS.equals("3")) || (situacaoTribPIS.equals("4")) || (situacaoTribPIS.equals("5")) || (situacaoTribPIS.equals("6")) || (situacaoTribPIS.equals("7")) || (situacaoTribPIS.equals("8")) ) {
                    Pisnt pisnt = new Pisnt();
                    pisnt.setSituacaotributaria(Util.valueToSituacaoTributariaPISNT(situacaoTribPIS));
                    pis = pisnt;
                }
                item.setPis(pis);

                //PIS ST
                String cM014_VL_BC_PIS_ST = scanner.next();
                String cM014_VL_PALIQ_PIS_ST = scanner.next();
                String cM014_VL_QTD_PIS_ST = scanner.next();
                String cM014_VL_RALIQ_PIS_ST = scanner.next();
                String cM014_VL_PIS_ST = scanner.next();
                // PIS ST is built only when its value, the last of the five fields, is filled.
                if (!cM014_VL_PIS_ST.equals("")) {
                    Pisst pisst = new Pisst();
                    pisst.setValorBCST(Util.StringToDouble(cM014_VL_BC_PIS_ST, Util.ST_FMT_DOIS_DECIMAIS));
                    pisst.setValorPercentualAliqST(Util.StringToDouble(cM014_VL_PALIQ_PIS_ST, Util.ST_FMT_DOIS_DECIMAIS));
                    pisst.setQuantidadeST(Util.StringToDouble(cM014_VL_QTD_PIS_ST, Util.ST_FMT_QUATRO_DECIMAIS));
                    pisst.setValorReaisAliquotaST(Util.StringToDouble(cM014_VL_RALIQ_PIS_ST, Util.ST_FMT_QUATRO_DECIMAIS));
                    pisst.setValorST(Util.StringToDouble(cM014_VL_PIS_ST, Util.ST_FMT_DOIS_DECIMAIS));
                    item.setPisst(pisst);
                }

                //COFINS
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

                // COFINS uses the same code choices as PIS. Its other group, however, is read as
                // base, rate and value, then quantity and unit rate, which differs from the PIS
                // order of base, rate, quantity, unit rate and value. Both orders must follow the
                // layout.
                if ( (situacaoTribCOFINS.equals("0")) || (situacaoTribCOFINS.equals("1")) ) {
                    CofinsAliq cofinsAliq = new CofinsAliq();
					cofinsAliq.setValorBC(Util.StringToDouble(grp_0_1_ValorBCCOFINS, Util.ST_FMT_DOIS_DECIMAIS));
					cofinsAliq.setPercentualAliq(Util.StringToDouble(grp_0_1_PercentualAliqCOFINS, Util.ST_FMT_DOIS_DECIMAIS));
					cofinsAliq.setValor(Util.StringToDouble(grp_0_1_ValorCOFINS, Util.ST_FMT_DOIS_DECIMAIS));
					cofinsAliq.setSituacaoTributaria(Util.valueToSituacaoTributariaCFAliq(situacaoTribCOFINS));
				    cofins = cofinsAliq;
                }

                if ( situacaoTribCOFINS.equals("2") ) {
                    CofinsQtde cofinsqtde = new CofinsQtde();
                    cofinsqtde.setQuantidadeVendida(Util.StringToDouble(grp_2_QuantidadeVendidaCOFINS, Util.ST_FMT_QUATRO_DECIMAIS));
                    cofinsqtde.setValorAliq(Util.StringToDouble(grp_2_PercentualAliqCOFINS, Util.ST_FMT_QUATRO_DECIMAIS));
                    cofinsqtde.setValor(Util.StringToDouble(grp_2_ValorAliqCOFINS, Util.ST_FMT_DOIS_DECIMAIS));
                    // As with PIS, the quantity form always gets ST_03.
                    cofinsqtde.setSituacaoTributaria(SituacaoTributariaCFQtde.ST_03);
				    cofins = cofinsqtde;
                }

                if (situacaoTribCOFINS.equals("9")) {
                    CofinsOutros cofinsOutros = new CofinsOutros();

                    if(grp_8_situacaoTribCFOutros.equals("49")) {
                        cofinsOutros.setSituacaoTributaria(SituacaoTributariaCFOutros.ST_49);
                    }
                    if(grp_8_situacaoTribCFOutros.equals("50")) {
                        cofinsOutros.setSituacaoTributaria(SituacaoTributariaCFOutros.ST_50);
                    }
                    if(grp_8_situacaoTribCFOutros.equals("51")) {
                        cofinsOutros.setSituacaoTributaria(SituacaoTributariaCFOutros.ST_51);
                    }
                    if(grp_8_situacaoTribCFOutros.equals("52")) {
                        cofinsOutros.setSituacaoTributaria(SituacaoTributariaCFOutros.ST_52);
                    }
                    if(grp_8_situacaoTribCFOutros.equals("53")) {
                        cofinsOutros.setSituacaoTributaria(SituacaoTributariaCFOutros.ST_53);
                    }
                    if(grp_8_situacaoTribCFOutros.equals("54")) {
                        cofinsOutros.setSituacaoTributaria(SituacaoTributariaCFOutros.ST_54);
                    }
                    if(grp_8_situacaoTribCFOutros.equals("55")) {
                        cofinsOutros.setSituacaoTributaria(SituacaoTributariaCFOutros.ST_55);
                    }
                    if(grp_8_situacaoTribCFOutros.equals("56")) {
                        cofinsOutros.setSituacaoTributaria(SituacaoTributariaCFOutros.ST_56);
                    }
                    if(grp_8_situacaoTribCFOutros.equals("60")) {
                        cofinsOutros.setSituacaoTributaria(SituacaoTributariaCFOutros.ST_60);
                    }
                    if(grp_8_situacaoTribCFOutros.equals("61")) {
                        cofinsOutros.setSituacaoTributaria(SituacaoTributariaCFOutros.ST_61);
                    }
                    if(grp_8_situacaoTribCFOutros.equals("62")) {
                        cofinsOutros.setSituacaoTributaria(SituacaoTributariaCFOutros.ST_62);
                    }
                    if(grp_8_situacaoTribCFOutros.equals("63")) {
                        cofinsOutros.setSituacaoTributaria(SituacaoTributariaCFOutros.ST_63);
                    }
                    if(grp_8_situacaoTribCFOutros.equals("64")) {
                        cofinsOutros.setSituacaoTributaria(SituacaoTributariaCFOutros.ST_64);
                    }
                    if(grp_8_situacaoTribCFOutros.equals("65")) {
                        cofinsOutros.setSituacaoTributaria(SituacaoTributariaCFOutros.ST_65);
                    }
                    if(grp_8_situacaoTribCFOutros.equals("66")) {
                        cofinsOutros.setSituacaoTributaria(SituacaoTributariaCFOutros.ST_66);
                    }
                    if(grp_8_situacaoTribCFOutros.equals("67")) {
                        cofinsOutros.setSituacaoTributaria(SituacaoTributariaCFOutros.ST_67);
                    }
                    if(grp_8_situacaoTribCFOutros.equals("70")) {
                        cofinsOutros.setSituacaoTributaria(SituacaoTributariaCFOutros.ST_70);
                    }
                    if(grp_8_situacaoTribCFOutros.equals("71")) {
                        cofinsOutros.setSituacaoTributaria(SituacaoTributariaCFOutros.ST_71);
                    }
                    if(grp_8_situacaoTribCFOutros.equals("72")) {
                        cofinsOutros.setSituacaoTributaria(SituacaoTributariaCFOutros.ST_72);
                    }
                    if(grp_8_situacaoTribCFOutros.equals("73")) {
                        cofinsOutros.setSituacaoTributaria(SituacaoTributariaCFOutros.ST_73);
                    }
                    if(grp_8_situacaoTribCFOutros.equals("74")) {
                        cofinsOutros.setSituacaoTributaria(SituacaoTributariaCFOutros.ST_74);
                    }
                    if(grp_8_situacaoTribCFOutros.equals("75")) {
                        cofinsOutros.setSituacaoTributaria(SituacaoTributariaCFOutros.ST_75);
                    }
                    if(grp_8_situacaoTribCFOutros.equals("98")) {
                        cofinsOutros.setSituacaoTributaria(SituacaoTributariaCFOutros.ST_98);
                    }
                    if(grp_8_situacaoTribCFOutros.equals("99")) {
                        cofinsOutros.setSituacaoTributaria(SituacaoTributariaCFOutros.ST_99);
                    }

                    cofinsOutros.setValorBC(Util.StringToDouble(grp_8_ValorBCCOFINS, Util.ST_FMT_DOIS_DECIMAIS));
                    cofinsOutros.setPercentualAliq(Util.StringToDouble(grp_8_PercentualAliqCOFINS, Util.ST_FMT_DOIS_DECIMAIS));
                    cofinsOutros.setValor(Util.StringToDouble(grp_8_ValorCOFINS, Util.ST_FMT_DOIS_DECIMAIS));
                    cofinsOutros.setQuantidadeVendida(Util.StringToDouble(grp_8_QuantidadeVendidaCOFINS, Util.ST_FMT_QUATRO_DECIMAIS));
                    cofinsOutros.setValorAliq(Util.StringToDouble(grp_8_ValorAliqCOFINS, Util.ST_FMT_QUATRO_DECIMAIS));
                    cofins = cofinsOutros;
                }

                if ( (situacaoTribCOFINS.equals("3")) || (situacaoTribCOFINS.equals("4")) || (situacaoTribCOFINS.equals("5")) || (situacaoTribCOFINS.equals("6")) || (situacaoTribCOFINS.equals("7")) || (situacaoTribCOFINS.equals("8")) ) {
                    Cofinsnt cofinsNT = new Cofinsnt();
                    cofinsNT.setSituacaoTributaria(Util.valueToSituacaoTributariaCFNT(situacaoTribCOFINS));
                    cofins = cofinsNT;
                }
                item.setCofins(cofins);

                //COFINS ST
                String cM014_VL_BC_CF_ST = scanner.next();
                String cM014_VL_PALIQ_CF_ST = scanner.next();
                String cM014_VL_QTD_CF_ST = scanner.next();
                String cM014_VL_ALIQ_CF_ST = scanner.next();
                String cM014_VL_CF_ST = scanner.next();
				// COFINS ST is built only when its value, the last of the five fields, is filled.
				if (!cM014_VL_CF_ST.equals("")) {
				    Cofinsst cofinsST = new Cofinsst();
                    cofinsST.setValorBCST(Util.StringToDouble(cM014_VL_BC_CF_ST, Util.ST_FMT_DOIS_DECIMAIS));
                    cofinsST.setValorPercentualAliquotaST(Util.StringToDouble(cM014_VL_PALIQ_CF_ST, Util.ST_FMT_DOIS_DECIMAIS));
                    cofinsST.setValorQuantidadeST(Util.StringToDouble(cM014_VL_QTD_CF_ST, Util.ST_FMT_QUATRO_DECIMAIS));
                    cofinsST.setValorAliquotaST(Util.StringToDouble(cM014_VL_ALIQ_CF_ST, Util.ST_FMT_DOIS_DECIMAIS));
                    cofinsST.setValorST(Util.StringToDouble(cM014_VL_CF_ST, Util.ST_FMT_DOIS_DECIMAIS));
                    item.setCofinsst(cofinsST);
                }

                //ISSQN
                String cM014_VL_BC_ISSQN  = scanner.next();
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
				// All sixteen ISSQN fields are read first. The group is built only when the ISS
				// value is filled.
				if (!cM014_VL_ISSQN.equals("")) {
				    Issqn i = new Issqn();
                    i.setValorBC(Util.StringToDouble(cM014_VL_BC_ISSQN, Util.ST_FMT_DOIS_DECIMAIS));
                    i.setAliquota(Util.StringToDouble(cM014_VL_ALIQ_ISSQN, Util.ST_FMT_DOIS_DECIMAIS));
                    i.setValor(Util.StringToDouble(cM014_VL_ISSQN, Util.ST_FMT_DOIS_DECIMAIS));
                    i.setNrIbgeMunicipioFG(Util.StringToInteger(cM014_NR_IBGE_MUN_ISSQN));
                    i.setCodigoListaServicos(cM014_CD_LISTA_SERVICOS);
                    i.setValorDeducao(Util.StringToDouble(valorDeducao, Util.ST_FMT_DOIS_DECIMAIS));
                    i.setValorOutras(Util.StringToDouble(valorOutro, Util.ST_FMT_DOIS_DECIMAIS));
                    i.setValorDescIncondicionado(Util.StringToDouble(valorDescontoIncond, Util.ST_FMT_DOIS_DECIMAIS));
                    i.setValorDescCondicionado(Util.StringToDouble(valorDescontoCond, Util.ST_FMT_DOIS_DECIMAIS));
                    i.setValorISSRetido(Util.StringToDouble(valorISSRetido, Util.ST_FMT_DOIS_DECIMAIS));
                    i.setTipoISS(Util.valueToIndicadorISS(indicadorISS));
                    // Service, municipality, country and process codes are optional and are set
                    // only when non-empty.
                    if (codigoServico != null && !codigoServico.isEmpty()) {
                        i.setCodigoServico(codigoServico);
                    }
                    if (codigoMuncipio != null && !codigoMuncipio.isEmpty()) {
                        i.setCodigoMuncipio(codigoMuncipio);
                    }
                    if (codigoPais != null && !codigoPais.isEmpty()) {
                        i.setCodigoPais(codigoPais);
                    }
                    if (nrProcesso != null && !nrProcesso.isEmpty()) {
                        i.setNrProcesso(nrProcesso);
                    }
                    i.setIncentivoFiscal(Util.valueToIncentivoFiscal(indicadorIncentivo));
                    item.setIssqn(i);
                }

                //ICMS partilha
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
				// When the partilha ICMS value is filled, this group replaces the ICMS chosen
				// above. For example, code 0 first builds an Icmsn00, and a filled value here
				// swaps it for the IcmsPartilha.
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

				//ICMS UF destino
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

				// The destination-UF group is stored apart from the item's ICMS, so it is kept
				// alongside whatever ICMS wins. It is built only when its base is filled.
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

                //ICMS ST retido
                Icmsst icmsst = new Icmsst();

                String grpM014_DM_ORIG_ICMS_RET = scanner.next();
                String grpM014_DM_TRIB_ICMS_RET = scanner.next();
                String grpM014_VL_BC_ST_ICMS_RET = scanner.next();
                String grpM014_VL_ICMS_ST_RET = scanner.next();
                String grpM014_VL_BC_ST_ICMS_DEST = scanner.next();
                String grpM014_VL_ICMS_ST_DEST = scanner.next();

                // A filled retained value replaces the item's ICMS again, overriding both the
                // group chosen by code and the partilha.
                if (!grpM014_VL_ICMS_ST_RET.equals("")) {
                    icmsst.setOrigemMercadoria(Util.valueToOrigemMercadoria(grpM014_DM_ORIG_ICMS_RET));
                    icmsst.setValorBCSTRetido(Util.StringToDouble(grpM014_VL_BC_ST_ICMS_RET, Util.ST_FMT_DOIS_DECIMAIS));
                    icmsst.setValorSTRetido(Util.StringToDouble(grpM014_VL_ICMS_ST_RET, Util.ST_FMT_DOIS_DECIMAIS));
                    icmsst.setValorBCST(Util.StringToDouble(grpM014_VL_BC_ST_ICMS_DEST, Util.ST_FMT_DOIS_DECIMAIS));
                    icmsst.setValorST(Util.StringToDouble(grpM014_VL_ICMS_ST_DEST, Util.ST_FMT_DOIS_DECIMAIS));
                    icmsst.setSituacaoTributaria(Util.valueToSituacaoTributariaICMSST(grpM014_DM_TRIB_ICMS_RET));
                    item.setIcms(icmsst);
                }


				//ICMS Simples Nacional
				String grpM014_DM_TRIB_ICMS_SN  = scanner.next();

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

                String grp3_baseCalculoFCPST = scanner.next();
                String grp3_percentualFCPST = scanner.next();
                String grp3_valorFCPST = scanner.next();

                String grp3M014_VL_ALIQ_CRED_SN = scanner.next();
                String grp3M014_VL_CRED_SN = scanner.next();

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

                String grp8_baseCalculoFCPSTRetido = scanner.next();
                String grp8_percentualFCPSTRetido = scanner.next();
                String grp8_valorFCPSTRetido = scanner.next();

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

				// The Simples Nacional group comes last, so when its code is filled it overrides
				// everything before it. Precedence is Simples Nacional, then retained ST, then
				// partilha, then the ICMS code group.
				if (!grpM014_DM_TRIB_ICMS_SN.equals("")) {
                    Icmssn icmssn = null;

                    // Codes map as 0 Icmssn101, 1 Icmssn102, 2 Icmssn103, 3 Icmssn201, 4
                    // Icmssn202, 5 Icmssn203, 6 Icmssn300, 7 Icmssn400, 8 Icmssn500, 9 Icmssn900.
                    if (grpM014_DM_TRIB_ICMS_SN.equals("0")){
                        Icmssn101 icmssn101 = new Icmssn101();
                        icmssn101.setOrigemMercadoria(Util.valueToOrigemMercadoria(grp0M014_DM_ORIG_ICMS_SN));
                        icmssn101.setPercentualAliquota(Util.StringToDouble(grp0M014_VL_ALIQ_CRED_SN, Util.ST_FMT_DOIS_DECIMAIS));
                        icmssn101.setValorCreditoICMS(Util.StringToDouble(grp0M014_VL_CRED_SN, Util.ST_FMT_DOIS_DECIMAIS));
                        icmssn = icmssn101;
                    }
                    // Codes 1, 2, 6 and 7 take only the origin, all from the same shared origin
                    // field.
                    if (grpM014_DM_TRIB_ICMS_SN.equals("1")){
                        Icmssn102 icmssn102 = new Icmssn102();
                        icmssn102.setOrigemMercadoria(Util.valueToOrigemMercadoria(grp2367M014_DM_ORIG_ICMS_SN));
                        icmssn = icmssn102;
                    }
                    if (grpM014_DM_TRIB_ICMS_SN.equals("2")){
                        Icmssn103 icmssn103 = new Icmssn103();
                        icmssn103.setOrigemMercadoria(Util.valueToOrigemMercadoria(grp2367M014_DM_ORIG_ICMS_SN));
                        icmssn = icmssn103;
                    }
                    if (grpM014_DM_TRIB_ICMS_SN.equals("6")){
                        Icmssn300 icmssn300 = new Icmssn300();
                        icmssn300.setOrigemMercadoria(Util.valueToOrigemMercadoria(grp2367M014_DM_ORIG_ICMS_SN));
                        icmssn = icmssn300;
                    }
                    if (grpM014_DM_TRIB_ICMS_SN.equals("7")){
                        Icmssn400 icmssn400 = new Icmssn400();
                        icmssn400.setOrigemMercadoria(Util.valueToOrigemMercadoria(grp2367M014_DM_ORIG_ICMS_SN));
                        icmssn = icmssn400;
                    }

                    // Code 3 uses its own group of ST, FCP ST and credit fields.
                    if (grpM014_DM_TRIB_ICMS_SN.equals("3")){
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
                    // Codes 4 and 5 share one group of ST and FCP ST fields and differ only in the
                    // class built.
                    if (grpM014_DM_TRIB_ICMS_SN.equals("4")){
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
                    if (grpM014_DM_TRIB_ICMS_SN.equals("5")){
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

                    // Code 8 fills the values retained earlier by ST, including the consumer rate
                    // and retained FCP.
                    if (grpM014_DM_TRIB_ICMS_SN.equals("8")){
                        Icmssn500 icmssn500 = new Icmssn500();
                        icmssn500.setOrigemMercadoria(Util.valueToOrigemMercadoria(grp8M014_DM_ORIG_ICMS_SN));

                        icmssn500.setValorBCRetST(Util.StringToDouble(grp8M014_VL_BC_ST_ICMS_RET_SN, Util.ST_FMT_DOIS_DECIMAIS));
                        icmssn500.setAliquotaConsumidorFinalST(Util.StringToDouble(grp8_aliquota_consumidor, Util.ST_FMT_QUATRO_DECIMAIS));
                        icmssn500.setValorRetST(Util.StringToDouble(grp8M014_VL_ICMS_ST_RET_SN, Util.ST_FMT_DOIS_DECIMAIS));

                        icmssn500.setValorBaseFCPSTRetido(Util.StringToDouble(grp8_baseCalculoFCPSTRetido, Util.ST_FMT_DOIS_DECIMAIS));
                        icmssn500.setPercentualFCPSTRetido(Util.StringToDouble(grp8_percentualFCPSTRetido, Util.ST_FMT_QUATRO_DECIMAIS));
                        icmssn500.setValorFCPSTRetido(Util.StringToDouble(grp8_valorFCPSTRetido, Util.ST_FMT_DOIS_DECIMAIS));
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

                // The last five fields are observation, approximate tax value, FCI number, and
                // then the devolution percentage and its IPI value.
                item.setObservacao(scanner.next().trim());
				item.setValorAproximadoTributo(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
				item.setnFCI(scanner.next());

				String percentualDevolvido = scanner.next();
				String valorIPIDevolvido = scanner.next();
				// The devolution group exists only when the percentage is filled. Its IPI value is
				// then parsed even if empty.
				if (percentualDevolvido != null && !percentualDevolvido.isEmpty()) {
                    item.setInfoDevolucao(new Devolucao());

                    item.getInfoDevolucao().setPercentualMercadoria(Util.StringToDouble(percentualDevolvido, Util.ST_FMT_DOIS_DECIMAIS));
                    item.getInfoDevolucao().setValorIPI(Util.StringToDouble(valorIPIDevolvido, Util.ST_FMT_DOIS_DECIMAIS));
                }
			}

            // Detail records 015 through 020, 024, 025, 029 and 030 find this item by number
            // through GetItem, so they must follow the 014 record of their item.
            obj.getItens().add(item);

			scanner.close();
		} catch (ParseException | NumberFormatException ex) {
			// Only ParseException and NumberFormatException are rewrapped with the 014 prefix. Any
			// other exception leaves item unwrapped and is not collected by parse as a layout
			// error.
			throw new ParseException("Ocorreu um erro ao ler a linha ID = 14." + ex.getMessage());
		}
	}

    /**
     * Record 015, vehicle data for an item: 25 fields, the first being the item number.
     */
    protected void veiculo(String aLine) throws ParseException {

        try {

            Integer totalCampos = 25;
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");
            Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;

            if (!qtdCampos.equals(totalCampos)) {
                throw new ParseException("A linha 015 possui: " + qtdCampos.toString() + " campos, mas é esperado " + totalCampos.toString() + " campos.");
            }

            Veiculo veiculo = new Veiculo();
            // Starts at 0 and takes the item number from the line. An empty or unknown number
            // fails the lookup below.
            Integer nrItem = 0;

            while (scanner.hasNext()) {
                scanner.next();
                nrItem = Util.StringToInteger(scanner.next().trim());
                veiculo.setTipoOperacao(Util.valueToTipoOperacao(scanner.next().trim()));
                veiculo.setChassi(scanner.next().trim());
                veiculo.setCor(scanner.next().trim());
                veiculo.setDescricaoCor(scanner.next().trim());
                veiculo.setPotencia(scanner.next().trim());
                veiculo.setCm3(scanner.next().trim());
                veiculo.setPesoLiquido(scanner.next().trim());
                veiculo.setPesoBruto(scanner.next().trim());
                veiculo.setSerie(scanner.next().trim());
                veiculo.setTipoCombustivel(scanner.next().trim());
                veiculo.setNumeroMotor(scanner.next().trim());
                veiculo.setCmkg(scanner.next().trim());
                veiculo.setDistanciaEixo(scanner.next().trim());
                veiculo.setAnoModeloFabricacao(Util.StringToShort(scanner.next().trim()));
                veiculo.setAnoFabricacao(Util.StringToShort(scanner.next().trim()));
                veiculo.setTipoPintura(scanner.next().trim());
                veiculo.setTipoVeiculo(Util.StringToInteger(scanner.next().trim()));
                veiculo.setEspecie(Util.StringToShort(scanner.next().trim()));
                veiculo.setVin(Util.valueToVinVeiculo(scanner.next().trim()));
                veiculo.setCondicaoVeiculo(Util.valueToCondicaoVeiculo(scanner.next().trim()));
                veiculo.setModelo(scanner.next().trim());
                veiculo.setNrCor(scanner.next().trim());
                veiculo.setCapacidadeLotacao(scanner.next().trim());
                veiculo.setTipoRestricao(Util.valueToTipoRestricao(scanner.next().trim()));
            }

            // GetItem returns null when no 014 record with this number came before; the call then
            // throws, and the record is reported as a 015 error. A repeated 015 for the same item
            // replaces its vehicle.
            GetItem(nrItem).setVeiculo(veiculo);
            scanner.close();
            return;

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 15." + ex.getMessage());
        }

    }

    /**
     * Record 016, a weapon for an item: five fields. Weapons accumulate in the item's list.
     */
    protected void armamento(String aLine) throws ParseException {

        try {

            Integer totalCampos = 5;
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");
            Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;

            if (!qtdCampos.equals(totalCampos)) {
                throw new ParseException("A linha 016 possui: " + qtdCampos.toString() + " campos, mas é esperado " + totalCampos.toString() + " campos.");
            }

            Armamento armamento = new Armamento();
            Integer nrItem = 0;

            while (scanner.hasNext()) {
                scanner.next();
                nrItem = Util.StringToInteger(scanner.next().trim());
                armamento.setTipoArma(Util.valueToTipoArma(scanner.next().trim()));
                armamento.setNrSerie(Util.StringToInteger(scanner.next().trim()));
                armamento.setSerieCano(Util.StringToInteger(scanner.next().trim()));
                armamento.setDescricao(scanner.next().trim());
            }

            // Needs the item's 014 record first, as every item detail does.
            GetItem(nrItem).getArmamentos().add(armamento);
            scanner.close();
            return;

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 16." + ex.getMessage());
        }

    }

    /**
     * Record 017, a medicine for an item: item number, ANVISA code and maximum price. Each record
     * appends to the item's list.
     */
    protected void medicamento(String aLine) throws ParseException {

        try {

            Integer totalCampos = 3;
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");
            // As with the other records, one is subtracted from the delimiter count.
            Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;

            if (!qtdCampos.equals(totalCampos)) {
                throw new ParseException("A linha 017 possui: " + qtdCampos.toString() + " campos, mas é esperado " + totalCampos.toString() + " campos.");
            }

            Medicamento medicamento = new Medicamento();
            Integer nrItem = 0;

            while (scanner.hasNext()) {
                scanner.next();
                nrItem = Util.StringToInteger(scanner.next().trim());
                medicamento.setCodigoAnvisa(scanner.next().trim());
                medicamento.setPrecoMaximo(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
            }

            GetItem(nrItem).getMedicamento().add(medicamento);
            scanner.close();
            return;

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 17." + ex.getMessage());
        }

    }

    /**
     * Record 018, fuel data for an item: 18 fields including the item number. A repeated 018
     * replaces the item's fuel data.
     */
    protected void combustivel(String aLine) throws ParseException {

        try {

            Integer totalCampos = 18;
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");
            Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;

            if (!qtdCampos.equals(totalCampos)) {
                throw new ParseException("A linha 018 possui: " + qtdCampos.toString() + " campos, mas é esperado " + totalCampos.toString() + " campos.");
            }

            Combustivel combustivel = new Combustivel();
            Integer nrItem = 0;

            while (scanner.hasNext()) {
                scanner.next();
                nrItem = Util.StringToInteger(scanner.next().trim());
                combustivel.setNrProdAnp(scanner.next().trim());
                combustivel.setDescricaoAnp(scanner.next().trim());
                combustivel.setNrCodif(scanner.next().trim());
                combustivel.setQtCombTemp(Util.StringToDouble(scanner.next(), Util.ST_FMT_QUATRO_DECIMAIS));
                combustivel.setUfCon(scanner.next().trim());
                combustivel.setPercentualGasGlp(Util.StringToDouble(scanner.next(), Util.ST_FMT_QUATRO_DECIMAIS));
                combustivel.setPercentualGasNaturalNacional(Util.StringToDouble(scanner.next(), Util.ST_FMT_QUATRO_DECIMAIS));
                combustivel.setPercentualGasNaturalImportado(Util.StringToDouble(scanner.next(), Util.ST_FMT_QUATRO_DECIMAIS));
                combustivel.setValorPartida(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                combustivel.setValorBcCide(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                combustivel.setValorAliqCide(Util.StringToDouble(scanner.next(), Util.ST_FMT_QUATRO_DECIMAIS));
                combustivel.setValorCide(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                combustivel.setNrBico(scanner.next());
                combustivel.setNrBomba(scanner.next());
                combustivel.setNrTanque(scanner.next());
                combustivel.setValorEncInicial(Util.StringToDouble(scanner.next(), Util.ST_FMT_TRES_DECIMAIS));
                combustivel.setValorEncFinal(Util.StringToDouble(scanner.next(), Util.ST_FMT_TRES_DECIMAIS));
            }

            // Fails as a 018 error when the item was not read before.
            GetItem(nrItem).setCombustivel(combustivel);
            scanner.close();
            return;

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 18." + ex.getMessage());
        }

    }

    /**
     * Record 019, an import declaration for an item: twelve fields. Each record appends one DI to
     * the item, and its document number is what 020 records use to find it.
     */
    protected void documentoImportacao(String aLine) throws ParseException {

        try {

            Integer totalCampos = 12;
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");
            Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;

            if (!qtdCampos.equals(totalCampos)) {
                throw new ParseException("A linha 019 possui: " + qtdCampos.toString() + " campos, mas é esperado " + totalCampos.toString() + " campos.");
            }

            Di di = new Di();
            Integer nrItem = 0;

            while (scanner.hasNext()) {
                scanner.next();
                nrItem = Util.StringToInteger(scanner.next().trim());
                di.setNrDocumento(scanner.next().trim());                
                di.setDataRegistro(br.com.alnevan.util.Util.parseData(scanner.next().trim(),br.com.alnevan.util.Util.FMTYYYYMMDDHHMMSS));
                di.setLocalDesembaraco(scanner.next().trim());
                di.setUf(scanner.next().trim());
                di.setDataDesembaraco(br.com.alnevan.util.Util.parseData(scanner.next().trim(), br.com.alnevan.util.Util.FMTYYYYMMDDHHMMSS));
                di.setCodigoExportador(scanner.next().trim());
                di.setTipoVia(Util.valueToViaTransporte(scanner.next().trim()));
                di.setValorAFRMM(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                di.setTipoIntermedio(Util.valueToTipoIntermedio(scanner.next().trim()));
                di.setCnpjCpf(scanner.next());
                di.setUfTerceiro(scanner.next());
            }

            // The DI number was trimmed when stored, which is the form GetDi compares against.
            GetItem(nrItem).getDi().add(di);
            scanner.close();
            return;

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 19." + ex.getMessage());
        }

    }

    /**
     * Record 020, one addition to a DI: seven fields. The item number and DI number locate the DI,
     * followed by the addition data. Discount and drawback are set only when filled.
     */
    protected void documentoAdicao(String aLine) throws ParseException {

        try {

            Integer totalCampos = 7;
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");
            Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;

            if (!qtdCampos.equals(totalCampos)) {
                throw new ParseException("A linha 020 possui: " + qtdCampos.toString() + " campos, mas é esperado " + totalCampos.toString() + " campos.");
            }

            Adicao adicao = new Adicao();
            String nrDi = "";
            Integer nrItem = 0;

            while (scanner.hasNext()) {
                scanner.next();
                nrItem = Util.StringToInteger(scanner.next());
                nrDi = scanner.next();                
                adicao.setNrAdicao(Util.StringToShort(scanner.next().trim()));                
                adicao.setNrSeq(Util.StringToShort(scanner.next().trim()));
                adicao.setFabricante(scanner.next().trim());
                String vDesc = scanner.next();
                if (!vDesc.equals("")) {
                    adicao.setValorDesconto(Util.StringToDouble(vDesc, Util.ST_FMT_DOIS_DECIMAIS));
                }
                String nDraw = scanner.next();
                if ((nDraw != null) && (!nDraw.isEmpty())) {
                    adicao.setNrDraw(nDraw);
                }

            }

            // Needs both the item (014) and the DI (019) already read. nrDi is compared untrimmed
            // with the trimmed DI number, and a missing match throws and fails the record.
            GetDi(nrItem, nrDi).getAdicoes().add(adicao);
            scanner.close();
            return;

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 20." + ex.getMessage());
        }

    }

    /**
     * Record 021, the sugar-cane register: eight fields, stored directly on the note rather than
     * on an item.
     */
    protected void registroCana(String aLine) throws ParseException {

        try {

            Integer totalCampos = 8;
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");
            Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;

            if (!qtdCampos.equals(totalCampos)) {
                throw new ParseException("A linha 021 possui: " + qtdCampos.toString() + " campos, mas é esperado " + totalCampos.toString() + " campos.");
            }

            RegistroCana registroCana = new RegistroCana();

            while (scanner.hasNext()) {
                scanner.next();
                registroCana.setIdentificacaoSafra(scanner.next().trim());
                registroCana.setReferenciaAnoMes(scanner.next().trim());
                registroCana.setQtdeFornecimentoMes(Util.StringToDouble(scanner.next(), Util.ST_FMT_DEZ_DECIMAIS));
                registroCana.setQtdeFornecimentoAnterior(Util.StringToDouble(scanner.next(), Util.ST_FMT_DEZ_DECIMAIS));
                registroCana.setQtdeFornecimentoTotal(Util.StringToDouble(scanner.next(), Util.ST_FMT_DEZ_DECIMAIS));
                registroCana.setValorFornecimento(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                registroCana.setValorTotal(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                registroCana.setValorLiquido(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
            }

            // A repeated 021 replaces the register, dropping the 022 and 023 entries attached to
            // the earlier one.
            obj.setRegistroCana(registroCana);
            return;

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 21." + ex.getMessage());
        }

    }

    /**
     * Record 022, one day's cane supply: day number and quantity.
     */
    protected void fornecimentoDiarioCana(String aLine) throws ParseException {

        try {

            Integer totalCampos = 2;
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");
            Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;

            if (!qtdCampos.equals(totalCampos)) {
                throw new ParseException("A linha 022 possui: " + qtdCampos.toString() + " campos, mas é esperado " + totalCampos.toString() + " campos.");
            }

            FornecimentoDiario fornecimento = new FornecimentoDiario();

            while (scanner.hasNext()) {
                scanner.next();
                fornecimento.setNrDia(Util.StringToShort(scanner.next().trim()));
                fornecimento.setQtdeFornecimento(Util.StringToDouble(scanner.next(), Util.ST_FMT_DEZ_DECIMAIS));
            }

            // Needs the register from an earlier 021; otherwise the call throws and the record
            // fails as 022.
            obj.getRegistroCana().getFornecimentoDiario().add(fornecimento);
            return;

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 22." + ex.getMessage());
        }

    }

    /**
     * Record 023, a cane deduction: description and value.
     */
    protected void deducaoCana(String aLine) throws ParseException {

        try {

            Integer totalCampos = 2;
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");
            Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;

            if (!qtdCampos.equals(totalCampos)) {
                throw new ParseException("A linha 023 possui: " + qtdCampos.toString() + " campos, mas é esperado " + totalCampos.toString() + " campos.");
            }

            DeducaoCana deducao = new DeducaoCana();

            while (scanner.hasNext()) {
                scanner.next();
                deducao.setDescricao(scanner.next().trim());
                deducao.setValor(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
            }

            // Appended to the register created by 021, which must come first.
            obj.getRegistroCana().getDeducaoCana().add(deducao);
            return;

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 23." + ex.getMessage());
        }

    }

    /**
     * Record 024, export detail for an item: item number, drawback, RE number, access key and
     * quantity.
     */
    protected void detalhamentoExportacaoItem(String aLine) throws ParseException {

        try {

            Integer totalCampos = 5;
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");
            Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;

            if (!qtdCampos.equals(totalCampos)) {
                throw new ParseException("A linha 024 possui: " + qtdCampos.toString() + " campos, mas é esperado " + totalCampos.toString() + " campos.");
            }

            InfoExportacao infoExportacao = new InfoExportacao();
            Integer nrItem = 0;

            while (scanner.hasNext()) {
                scanner.next();
                nrItem = Util.StringToInteger(scanner.next().trim());
                String nrDraw = scanner.next();
                String nrRe = scanner.next();
                String chaveAcesso = scanner.next();
                String qtdExportacao = scanner.next();

                if ((nrDraw != null) && (!nrDraw.isEmpty())) {
                    infoExportacao.setNrDraw(nrDraw);
                }

                // The RE number controls the key and quantity: without it those two are ignored.
                // Drawback is set on its own when filled, and the entry is appended to the item
                // either way.
                if ((nrRe != null) && (!nrRe.isEmpty())) {
                    infoExportacao.setNrRE(nrRe);
                    infoExportacao.setChaveAcesso(chaveAcesso);
                    infoExportacao.setQuantidade(Util.StringToDouble(qtdExportacao, Util.ST_FMT_QUATRO_DECIMAIS));
                }
            }

            GetItem(nrItem).getInfoExportacao().add(infoExportacao);
            scanner.close();
            return;

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 24." + ex.getMessage());
        }

    }

    /**
     * Record 025, the RECOPI number of an item, stored untrimmed.
     */
    protected void detalhamentoPapelImune(String aLine) throws ParseException {

        try {

            Integer totalCampos = 2;
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");
            Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;

            if (!qtdCampos.equals(totalCampos)) {
                throw new ParseException("A linha 025 possui: " + qtdCampos.toString() + " campos, mas é esperado " + totalCampos.toString() + " campos.");
            }

            Integer nrItem = 0;

            while (scanner.hasNext()) {
                scanner.next();
                nrItem = Util.StringToInteger(scanner.next().trim());
                String nrRECOPI = scanner.next();
                GetItem(nrItem).setNrRECOPI(nrRECOPI);
            }

            scanner.close();
            return;

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 25." + ex.getMessage());
        }

    }

    //Informação do Processo Referenciado
    // ID = 026
    protected void informacaoProcessoReferenciado(String aLine) throws ParseException {
        // Record 026, a referenced process: number and origin. One entry is appended per record.
        try {
            Integer totalCampos = 2;
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");

            Integer qtdCampos = (GetQtdDelimiter(aLine, "|") - 1);

            if (!qtdCampos.equals(totalCampos)) { throw new ParseException("A linha 026 possui: " + qtdCampos.toString() + " campos, mas é esperado " + totalCampos.toString() + " campos."); }


            // A new entry is built on each pass, so entries from separate records never share an
            // object.
            while (scanner.hasNext()) {
                scanner.next();
                ProcessoReferenciado pr = new ProcessoReferenciado();
                pr.setNrProcesso(scanner.next());
                pr.setTipo(Util.valueToOrigemProcesso(scanner.next()));
                this.obj.getProcessos().add(pr);
            }
            scanner.close();
        } catch (Exception ex) { throw new ParseException("Ocorreu um erro ao ler a linha ID = 26." + ex.getMessage()); }
    }
           
    //Fim
    //Autorizados a obter o XML
    // ID = 027
    protected void autorizacaoXml(String aLine) throws ParseException {
        // Record 027, one CNPJ or CPF allowed to obtain the XML.
        try {
            Integer totalCampos = 1;
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");

            Integer qtdCampos = (GetQtdDelimiter(aLine, "|") - 1);

            if (!qtdCampos.equals(totalCampos)) { throw new ParseException("A linha 027 possui: " + qtdCampos.toString() + " campos, mas é esperado " + totalCampos.toString() + " campos."); }

            // The holder object is created on the first 027 record and reused, so every later
            // record adds one more number to the same list.
            if (this.obj.getAutorizados() == null) {
                this.obj.setAutorizados(new AutorizacaoXML());
            }
            while (scanner.hasNext()) {
                scanner.next();
                this.obj.getAutorizados().getNrCnpjCpf().add(scanner.next());
            }
            scanner.close();
        } catch (Exception ex) { throw new ParseException("Ocorreu um erro ao ler a linha ID = 27." + ex.getMessage()); }
    }

    //Fim
    //Informações de Pagamento
    // ID = 028
    protected void informacaoPagamento(String aLine) throws ParseException {
        // Record 028, one payment, with eight fields: form, type, value, change, card CNPJ, brand,
        // authorisation and integration. Each record appends one InfoPagamento.
        try {
            Integer totalCampos = 8;
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");

            Integer qtdCampos = (GetQtdDelimiter(aLine, "|") - 1);

            if (!qtdCampos.equals(totalCampos)) { throw new ParseException("A linha 028 possui: " + qtdCampos.toString() + " campos, mas é esperado " + totalCampos.toString() + " campos."); }



            while (scanner.hasNext()) {

                InfoPagamento p = new InfoPagamento();
                scanner.next();
                String formaPagamento = scanner.next();
                String tipoPagamento = scanner.next();
                String valor = scanner.next();
                String valorTroco = scanner.next();
                String cnpj = scanner.next();
                String tipoBandeira = scanner.next();
                String nrAutorizacao = scanner.next();
                String tipoIntegracao = scanner.next();
                // Form, card CNPJ, brand, authorisation and integration are optional and are set
                // only when filled. Type and value are always converted.
                if (formaPagamento != null && !formaPagamento.trim().isEmpty()) {
                    p.setFormaPagamento(Util.valueToFormaPagamento(formaPagamento));
                }
                p.setTipoPagamento(Util.valueToTipoPagamento(tipoPagamento));
                p.setValor(Util.StringToDouble(valor, Util.ST_FMT_DOIS_DECIMAIS));
                // The change goes to the note totals, not to the payment. Record 000 must
                // therefore come first, since it creates the totals. With several 028 records, the
                // last one's change is kept.
                this.obj.getTotais().setValorTroco(Util.StringToDouble(valorTroco, Util.ST_FMT_DOIS_DECIMAIS));
                if (cnpj != null && !cnpj.isEmpty()) {
                    p.setCnpjCredenciadoraCartao(cnpj);
                }
                if (tipoBandeira != null && !tipoBandeira.isEmpty()) {
                    p.setTipoBandeira(Util.valueToTipoBandeira(tipoBandeira));
                }
                if (nrAutorizacao != null && !nrAutorizacao.isEmpty()) {
                    p.setNrAutorizacao(nrAutorizacao);
                }
                if (tipoIntegracao != null && !tipoIntegracao.trim().isEmpty()) {
                    p.setTipoIntegracao(Util.valueToTipoIntegracao(tipoIntegracao));
                }
                this.obj.getInfoPagamento().add(p);
            }
            scanner.close();
        } catch (Exception ex) { throw new ParseException("Ocorreu um erro ao ler a linha ID = 28." + ex.getMessage()); }
    }
      
    //Nomenclatura de Valor Aduaneiro e Estatística (NVE) do item
    // ID = 029
    protected void nve(String aLine) throws ParseException {
        // Record 029, one NVE code, trimmed and appended to the item's list.
        try {
            Integer totalCampos = 2;
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");

            Integer qtdCampos = (GetQtdDelimiter(aLine, "|") - 1);

            if (!qtdCampos.equals(totalCampos)) { throw new ParseException("A linha 029 possui: " + qtdCampos.toString() + " campos, mas é esperado " + totalCampos.toString() + " campos."); }


            Integer nrItem = 0;
            while (scanner.hasNext()) {
                
                scanner.next();
                nrItem = Util.StringToInteger(scanner.next().trim());
                String nve = scanner.next().trim();
                // Repeated 029 records for one item accumulate; duplicates are kept.
                GetItem(nrItem).getNve().add(nve);
            }
            scanner.close();
        } catch (Exception ex) { throw new ParseException("Ocorreu um erro ao ler a linha ID = 29." + ex.getMessage()); }
    }
    // Fim 029
    
    // Rastreabilidade do item
    // id = 030
    protected void rastreabilidade(String aLine) throws ParseException {
        // Record 030, one traceability batch for an item: item number, batch, quantity,
        // manufacture date, expiry date and an optional aggregation code.
        try {
            Integer totalCampos = 6;
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");

            Integer qtdCampos = (GetQtdDelimiter(aLine, "|") - 1);

            if (!qtdCampos.equals(totalCampos)) { throw new ParseException("A linha 030 possui: " + qtdCampos.toString() + " campos, mas é esperado " + totalCampos.toString() + " campos."); }


            Integer nrItem = 0;
            Rastreabilidade rastreabilidade = new Rastreabilidade();
            while (scanner.hasNext()) {
                scanner.next();
                nrItem = Util.StringToInteger(scanner.next().trim());
                String nrLote = scanner.next().trim();
                String quantidade = scanner.next().trim();
                String dataFabricacao = scanner.next().trim();
                String dataValidade = scanner.next().trim();
                String codigoAgregacao = scanner.next().trim();

                rastreabilidade.setNumeroLote(nrLote);
                rastreabilidade.setQuantidadeLote(Util.StringToDouble(quantidade, Util.ST_FMT_TRES_DECIMAIS));
                // Both dates go through StringToXMLCalendar rather than the parseData used by
                // other records.
                rastreabilidade.setDataFabricacao(Util.StringToXMLCalendar(dataFabricacao));
                rastreabilidade.setDataValidade(Util.StringToXMLCalendar(dataValidade));
                if (codigoAgregacao != null && !codigoAgregacao.trim().isEmpty()) {
                    rastreabilidade.setCodigoAgregacao(codigoAgregacao);
                }


                GetItem(nrItem).getRastreabilidade().add(rastreabilidade);
            }
            scanner.close();
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 30." + ex.getMessage());
        }
    }
    
    
    // Retira os carctere especiais
    protected static String retiraCaracteres2(String str) {
        // Replaces listed characters one by one and trims the result; null comes back as null.
        // Only item product codes pass through it.
        if (str != null) {

            // The two arrays are parallel: the character at position k of the first is replaced by
            // the entry at position k of the second. Both must keep the same length and order.
            String[] strAcentuada = {"ç", "Ç", "á", "Á", "ã", "Ã", "é", "É", "í", "Í", "ó", "Ó", "ô", "Ô", "õ", "Õ", "ú", "Ú", "º", "&", "#13", "ê", "Ê", "§", "ª", "Â", "Ä", "Ü", "´", "°", "¿", "â", "Ø", "`", "À", "Ñ", "ñ", "à", "€", "µ","Å", "‡", "–", "¦", "ù", "Ù", "¯", "²", "³"};
            List lsAcentuada = Arrays.asList(strAcentuada);
            String[] strTrocada = {"c", "C", "a", "A", "a", "A", "e", "E", "i", "I", "o", "O", "o", "O", "o", "O", "u", "U", ".", " ", " ", "e", "E", " ", " ", "A", "A", "U", " ", " ", " ", "a", "d", " ", "A", "N", "n", "a", " "," ","I"," "," "," ", "u","U"," ", "2", "3"};
            List lsTrocada = Arrays.asList(strTrocada);
            String words = str;
            // Every replacement is one character long, so the string's length never changes, and
            // index i still points at the next unchecked character after a substitution.
            for (int i = 0; i < words.length(); i++) {
                char letra = words.charAt(i);
                String sLetra = String.valueOf(letra);
                if (lsAcentuada.indexOf(sLetra) != -1) {
                    words = words.substring(0, i) + lsTrocada.get(lsAcentuada.indexOf(sLetra)) + words.substring(i + 1, words.length());
                }

            }
            // Trimming after replacement also drops spaces produced from characters at either end.
            return words.trim();
        } else {
            return str;
        }
    }
    
    /**
     * Linear search by item number; the first matching item wins. Null means no 014 record with
     * that number has been read yet, which callers turn into a failure of their own record.
     */
    protected Item GetItem(Integer nrItem) {
        for (Item item : this.obj.getItens()) {
            if (item.getNrItem().equals(nrItem)) {
                return item;
            }
        }
        return null;
    }
    
    /**
     * Finds a DI by document number within the given item. It throws if the item is absent and
     * returns null if the DI is.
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
     * Finds a volume by its identification among the carrier's volumes. It throws when no carrier
     * exists and returns null when no volume matches.
     */
    private Volume GetVolume(String nrVolume) {
        for (Volume volume : this.obj.getTransportadora().getVolume()) {
            if (volume.getIdentificacao().equals(nrVolume)) {
                return volume;
            }
        }
        return null;
    }

    /**
     * @return the caracQuebraLinha
     */
    public String getCaracQuebraLinha() {
        // Returns the separator fixed at construction; infoNfe reads it for every 000 record.
        return caracQuebraLinha;
    }

}
