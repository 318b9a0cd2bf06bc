/*
 * Turns a pipe-delimited NF-e text file into one Nf object. parse reads the stream line by line
 * and takes the two characters at positions 1–2 of each trimmed line as a record type, and
 * lerLinha passes the line, with one pipe appended, to the handler for that type. Each handler
 * checks the pipe count against a fixed field count, reads the fields in order with a Scanner, and
 * writes them into the shared obj field, either setting sub-objects or appending to its lists.
 * Child records find their parent through GetItem, GetDi, GetVolume or obj's getters, so parent
 * lines must appear earlier in the file. parse collects the types whose handler failed, then
 * checks that types 0, 1, 6, 14 and 31 were seen, and reports either problem as
 * ParseEnvioException.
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
import br.com.alnevan.nfe.ProcessoReferenciado;
import br.com.alnevan.nfe.RegistroCana;
import br.com.alnevan.nfe.Veiculo;
import br.com.alnevan.nfe.AutorizacaoXML;
import br.com.alnevan.nfe.InfoIntermediario;
import br.com.alnevan.nfe.InfoPagamento;
import br.com.alnevan.nfe.Rastreabilidade;
import java.util.Arrays;

/**
 * Parses the NF-e text layout: reads an input stream line by line and dispatches each line
 * by its record identifier.
 */
public class ParseTXTEnvioNFEv403  extends ParseTXTEnvioNFEFactory {

	/**
	 * Shared instance returned by getInstance. It is created on the first call and reused
	 * afterwards, so the line-break character passed on any later call is ignored.
	 */
	private static ParseTXTEnvioNFEv403 instance;

	/**
	 * The document under construction. parse replaces it with a new Nf at the start of every run,
	 * and every record handler writes into it. Two parses on the same instance, including the
	 * shared one from getInstance, must therefore not overlap, or one run would write into the
	 * other's result.
	 */
	protected Nf obj = null;
	/**
	 * Line-break replacement handed to the text helper for record 0's fiscal and taxpayer notes.
	 * It stays null when the no-argument constructor is used.
	 */
	private String caracQuebraLinha;
	
	/**
	 * Leaves the line-break character unset, so getCaracQuebraLinha returns null when record 0
	 * formats its note fields.
	 */
	public ParseTXTEnvioNFEv403() {
		
	}

	public ParseTXTEnvioNFEv403(String charQuebraLinha) {
		this.caracQuebraLinha = charQuebraLinha;
	}
	
	/**
	 * Creates the shared instance lazily. The null check and the assignment carry no lock, so the
	 * first call must finish before several threads use this method; otherwise each thread may
	 * build its own instance. Only the argument of the creating call is kept.
	 */
	public static ParseTXTEnvioNFEv403 getInstance(String charQuebraLinha) {
		if (ParseTXTEnvioNFEv403.instance==null) {
			ParseTXTEnvioNFEv403.instance=new ParseTXTEnvioNFEv403(charQuebraLinha);
		}
		return ParseTXTEnvioNFEv403.instance;
	}
	
	/**
	 * Get The Quantity of delimiter in line
	 */
	protected Integer GetQtdDelimiter(String line, String delimiter){
		// Counts matches one character at a time. Each char is turned into a one-character String
		// and compared with delimiter, so only a single-character delimiter can ever match. For
		// "0|a||b|" with "|" the result is 4, and an empty line gives 0. Handlers subtract one
		// because lerLinha has already appended a closing pipe, so their count equals the number
		// of pipes in the raw line.
		Integer qtdRetorno=0;
		char[] caracters=line.toCharArray();
		for(int i=0;i<caracters.length;i++){
			String charac=String.valueOf(caracters[i]);
			if(charac.equals(delimiter))
				qtdRetorno++;
		}
		return qtdRetorno;
	}
	
	/**
	 * Reads the whole stream into a fresh Nf. Before the line loop, one whitespace-separated token
	 * is consumed, so that text never reaches a handler. When the first line contains no spaces,
	 * the nextLine call that follows returns only the empty remainder of that line, and the length
	 * check drops it. Every later line is trimmed and dispatched by its two-digit type. A type is
	 * recorded as found even when its handler fails, so a failing mandatory line counts as a
	 * layout error rather than as absent.
	 */
	@Override
	public Nf parse(InputStream in) throws ParseEnvioException {
	    Scanner scanner = null;
	    obj = new Nf();
	    
	    try {
	        List<Integer> linhasObrigatorias=new ArrayList<Integer>();
	        // Mandatory types: 0, 1, 6, 14 and 31. These are the lines handled by infoNfe,
	        // emitente, transporte, item and intermediadorTransacao. Each must occur at least
	        // once.
	        linhasObrigatorias.add(0);
	        linhasObrigatorias.add(1);
	        linhasObrigatorias.add(6);
	        linhasObrigatorias.add(14);
	        linhasObrigatorias.add(31);
	        // linhasErro keeps the type of every line whose handler threw a ParseException, in
	        // file order and with repeats. linhasEncontradas keeps every type read, also with
	        // repeats, and is only used for the mandatory check.
	        List<Integer> linhasErro=new ArrayList<Integer>();
	        List<Integer> linhasEncontradas=new ArrayList<Integer>();
	        scanner = new Scanner(in);
	        String linha;
		    // On an empty stream this next() throws NoSuchElementException. That exception is not
		    // converted to ParseEnvioException and leaves parse directly, although the finally
		    // block still closes the scanner.
		    scanner.next();
		    while(scanner.hasNextLine()){
		    	// Trimming first means that leading spaces do not shift the type digits out of
		    	// positions 1–2, and that trailing spaces do not end up inside the last field.
		    	linha=scanner.nextLine().trim();
		    	// Lines under three characters, blank lines included, are skipped without being
		    	// recorded as found or as failed.
		    	if(linha.length()>=3){
		    		// Characters 1 and 2 form the record type: for a line starting "014|",
		    		// substring(1, 3) is "14", which dispatches to item. This parse sits outside
		    		// the inner try. A line whose positions 1–2 are not digits therefore ends
		    		// parse with an unchecked NumberFormatException instead of being listed as a
		    		// layout error.
		    		Integer ID=Integer.parseInt(linha.substring(1, 3));
		    		linhasEncontradas.add(ID);
		    		try {
						// The appended pipe closes the last field. A line whose final field is
						// empty still yields that field as an empty token instead of ending the
						// scan one token early. Every handler's expected count already includes
						// this extra pipe.
						lerLinha(linha+"|");
					} catch (ParseException paex) {
						// Only ParseException is caught here, and the loop continues with the next
						// line. Any other exception that lerLinha lets through, such as a runtime
						// error raised while building an item, leaves parse immediately.
						linhasErro.add(ID);
					}
		    	}
		    }
			// Layout errors are reported before the mandatory-line check, and their types are
			// concatenated with no separator. Failures on types 2 and 14, for example, give
			// "ERRO_LAYOUT: 214". The partly filled obj travels with this exception; the
			// missing-line exception below carries only its message.
			String msgException="";
			for(Object erro:linhasErro){
				msgException=msgException+erro;
			}
			if(linhasErro.size()>0)
				throw new ParseEnvioException("ERRO_LAYOUT: "+msgException,obj);
			// Runs only when no line failed. It throws on the first mandatory type, in list order,
			// that is absent from linhasEncontradas, so at most one absent type is named per call.
			for(Object idObrigatorio:linhasObrigatorias){
		    	Integer id=(Integer)idObrigatorio;
		    	if(!linhasEncontradas.contains(id))
		    		throw new ParseEnvioException("Linha obrigatória: "+idObrigatorio.toString()+" não encontrada no arquivo texto.");
		    }
	    } finally {
	      // Closing the Scanner also closes the InputStream it wraps. The caller's stream cannot
	      // be read again after parse returns or throws.
	      if(scanner!=null) scanner.close();
	    }
	    // Returns the same object held in obj, which this instance keeps referencing until the
	    // next parse replaces it.
	    return obj;
	  }

	/**
	 * Read one line of file and allocate to object
	 * @param aLine line with its record identifier at positions 1-2
	 */
	private void lerLinha(String aLine) throws ParseException {
		
		// Extracts the type from the padded line again and switches on it. Types 10 and 12, and
		// every number outside the listed cases, reach the default branch and throw. The catch
		// wraps NumberFormatException and the handlers' ParseException into a new ParseException
		// with the same message. For those two kinds, therefore, the caller sees only
		// ParseException.
		try {
			
			Integer ID=Integer.parseInt(aLine.substring(1, 3));
			
			// Several cases attach their data to objects created by earlier lines. Item details
			// (15–20, 24, 25, 29, 30) need type 14, reboque, volume and lacre need type 6, cane
			// supplies and deductions need type 21, and additions need type 19. The file order
			// therefore matters.
			switch(ID) {
				case 	 0: infoNfe(aLine); break;
				case 	 1: emitente(aLine); break;
				case 	 2: destinatario(aLine); break;
				case 	 3: fatura(aLine); break;
				case 	 4: duplicata(aLine); break;
				case 	 5: local(aLine); break;
				case 	 6: transporte(aLine); break;
				case 	 7: reboque(aLine); break;
				case 	 8: volume(aLine); break;
				case 	 9: lacre(aLine); break;
				case     11: informacoesAdicionais(aLine); break;
				case     13: chaveReferenciada(aLine); break;
				case     14: item(aLine); break;
				case     15: veiculo(aLine); break;
				case     16: armamento(aLine); break;
				case     17: medicamento(aLine); break;
				case     18: combustivel(aLine); break;
				case     19: documentoImportacao(aLine); break;
				case     20: documentoAdicao(aLine); break;
				case     21: registroCana(aLine); break;
				case     22: fornecimentoDiarioCana(aLine); break;
				case     23: deducaoCana(aLine); break;
				case     24: detalhamentoExportacaoItem(aLine); break;
				case     25: detalhamentoPapelImune(aLine); break;
				case     26: informacaoProcessoReferenciado(aLine); break;
				case     27: autorizacaoXml(aLine); break;
				case     28: informacaoPagamento(aLine); break;
				case     29: nve(aLine); break;
				case     30: rastreabilidade(aLine); break;
				case     31: intermediadorTransacao(aLine); break;
				default: 
					throw new ParseException("O identificador '" + ID + "'da linha informado não foi encontrado.");
			}
			
		}catch (NumberFormatException | ParseException ex){
			// Only the message is carried over. The original exception is not attached as a cause,
			// so its stack trace is lost at this point.
			throw new ParseException(ex.getMessage());
		}
		
	}
	
	/**
	 * 000 - Description of NFE Document
	 * @param aLine
	 * @throws ParseException
	 */
	protected void infoNfe(String aLine) throws ParseException{
		// Record 0 holds the document header, the full set of totals, both note texts, export and
		// purchase data, and four closing indicators: 70 fields after the identifier. Fields are
		// consumed strictly by position, so adding or moving one means changing totalCampos and
		// every next() call after it.
		try {
			Integer totalCampos=70;
			Scanner scanner = new Scanner(aLine);
			scanner.useDelimiter("\\|");
			// Pipes in the padded line minus one, which equals the pipes in the raw line. The
			// check passes only when the raw line holds exactly 70.
			Integer qtdCampos=GetQtdDelimiter(aLine, "|")-1;
			if(!qtdCampos.equals(totalCampos))
				throw new ParseException("A linha 000 possui: "+qtdCampos.toString()+" campos, mas é esperado "+totalCampos.toString()+" campos.");
			// After a successful count check the body reads the identifier plus 70 fields. At most
			// the closing pipe remains after that, so hasNext turns false and the loop body runs
			// at most once.
			while (scanner.hasNext()){
				scanner.next(); // IDENTIFICADOR inutilizado - '0'
				
				// The reference number and user set here can be overwritten by REFSIS and USUARIO
				// notes in record 11. Whichever of the two lines comes later in the file wins.
				obj.setNrReferencia(scanner.next().trim());	// NRO_IDENTIFICACAO_NFE
				obj.setUsuarioEmitente(scanner.next().trim()); 			// USUARIO 
				
				// The Emitente is created here only if absent, and record 1 reuses it the same
				// way. The UF code from this line and the issuer data from record 1 therefore end
				// up on one object in either order.
				if(obj.getEmitente()==null)
					 obj.setEmitente(new Emitente());
				 
				// The UF code belongs to the issuer, even though it arrives on the header line.
				obj.getEmitente().setNrIbgeUf(Util.StringToShort(scanner.next().trim()));	// CODIGO_UF
				obj.setNaturezaOperacao(scanner.next().trim()); 			// NOTA FISCAL / PEDIDO DESC_OPERACAO_VENDA
				obj.setModeloDocumento(scanner.next()); 					// MODELO_DOCFISCAL
				obj.setSerie(Util.StringToShort(scanner.next().trim()));   	// SERIE_NOTA
				obj.setNumeroDocumentoFiscal(Util.StringToInteger(scanner.next().trim()));  // NR_NOTA
				// Emission and entry/exit date-times go through
				// LocalDateTimeSerializer.parseDateTime. Any exception it raises is caught below
				// and reported as a type 0 error.
				obj.setDataEmissao(LocalDateTimeSerializer.parseDateTime(scanner.next().trim()));
				obj.setDataEntradaSaida(LocalDateTimeSerializer.parseDateTime(scanner.next().trim()));
				obj.setTipoDocumento(Util.valueToTipoDocumento(scanner.next().trim())); // TIPO_OPERACAO
				obj.setNrIbgeMunicipioFatoGerador(Util.StringToInteger(scanner.next().trim())); // MUNIC_FAT_GERADOR
				// Three fields between the fiscal-event municipality and the purpose of issue are
				// read and discarded, so that every later field stays at its position.
				scanner.next();
				scanner.next();
				scanner.next();
				obj.setFinalidadeEmissao(Util.valueToFinalidadeEmissao(scanner.next().trim()));
			
				// Totais is replaced by a new instance on every type 0 line, so totals written to
				// an earlier instance do not survive. The change value set by record 28 only stays
				// if record 28 comes after record 0.
				obj.setTotais(new Totais());
				// Every total from here to the document value is passed untrimmed to
				// StringToDouble with ST_FMT_DOIS_DECIMAIS. Only the service date and the ISS
				// regime further down use other converters.
				obj.getTotais().setBaseCalculoICMS(Util.StringToDouble(scanner.next(),Util.ST_FMT_DOIS_DECIMAIS));
				obj.getTotais().setValorICMS(Util.StringToDouble(scanner.next(),Util.ST_FMT_DOIS_DECIMAIS));
				obj.getTotais().setValorICMSDesonerado(Util.StringToDouble(scanner.next(),Util.ST_FMT_DOIS_DECIMAIS));
				obj.getTotais().setBaseCalculoICMSST(Util.StringToDouble(scanner.next(),Util.ST_FMT_DOIS_DECIMAIS));
				obj.getTotais().setValorICMSST(Util.StringToDouble(scanner.next(),Util.ST_FMT_DOIS_DECIMAIS));
				obj.getTotais().setValorProdutoServico(Util.StringToDouble(scanner.next(),Util.ST_FMT_DOIS_DECIMAIS));
				obj.getTotais().setValorFrete(Util.StringToDouble(scanner.next(),Util.ST_FMT_DOIS_DECIMAIS));
				obj.getTotais().setValorSeguro(Util.StringToDouble(scanner.next(),Util.ST_FMT_DOIS_DECIMAIS));
				obj.getTotais().setValorDesconto(Util.StringToDouble(scanner.next(),Util.ST_FMT_DOIS_DECIMAIS));
				obj.getTotais().setValorII(Util.StringToDouble(scanner.next(),Util.ST_FMT_DOIS_DECIMAIS));
				obj.getTotais().setValorIPI(Util.StringToDouble(scanner.next(),Util.ST_FMT_DOIS_DECIMAIS));
				obj.getTotais().setValorIPIDevolvido(Util.StringToDouble(scanner.next(),Util.ST_FMT_DOIS_DECIMAIS));
				obj.getTotais().setValorPIS(Util.StringToDouble(scanner.next(),Util.ST_FMT_DOIS_DECIMAIS));
				obj.getTotais().setValorCOFINS(Util.StringToDouble(scanner.next(),Util.ST_FMT_DOIS_DECIMAIS));
				obj.getTotais().setValorOutros(Util.StringToDouble(scanner.next(),Util.ST_FMT_DOIS_DECIMAIS));
				obj.getTotais().setValorICMSUFDestino(Util.StringToDouble(scanner.next(),Util.ST_FMT_DOIS_DECIMAIS));
				obj.getTotais().setValorICMSUFRemetente(Util.StringToDouble(scanner.next(),Util.ST_FMT_DOIS_DECIMAIS));
				obj.getTotais().setValorICMSFCP(Util.StringToDouble(scanner.next(),Util.ST_FMT_DOIS_DECIMAIS));
				obj.getTotais().setValorFCP(Util.StringToDouble(scanner.next(),Util.ST_FMT_DOIS_DECIMAIS));
				obj.getTotais().setValorFCPST(Util.StringToDouble(scanner.next(),Util.ST_FMT_DOIS_DECIMAIS));
				obj.getTotais().setValorFCPSTRetido(Util.StringToDouble(scanner.next(),Util.ST_FMT_DOIS_DECIMAIS));
				obj.getTotais().setValorNF(Util.StringToDouble(scanner.next(),Util.ST_FMT_DOIS_DECIMAIS));
				
				//atributos exclusivos para NFSE
				obj.getTotais().setValorServico(Util.StringToDouble(scanner.next(),Util.ST_FMT_DOIS_DECIMAIS));
			
				// The ISS totals follow the service value. Their date field is parsed with the
				// general Util.parseData and FMTYYYYMMDDHHMMSS, not with LocalDateTimeSerializer
				// as the emission dates are.
				obj.getTotais().setBaseCalculoISS(Util.StringToDouble(scanner.next(),Util.ST_FMT_DOIS_DECIMAIS));
				obj.getTotais().setValorISS(Util.StringToDouble(scanner.next(),Util.ST_FMT_DOIS_DECIMAIS));
				obj.getTotais().setValorPISISS(Util.StringToDouble(scanner.next(),Util.ST_FMT_DOIS_DECIMAIS));
				obj.getTotais().setValorCOFINSISS(Util.StringToDouble(scanner.next(),Util.ST_FMT_DOIS_DECIMAIS));
				obj.getTotais().setDataPrestacaoISS(br.com.alnevan.util.Util.parseData(scanner.next(),br.com.alnevan.util.Util.FMTYYYYMMDDHHMMSS));
				obj.getTotais().setValorDeducaoISS(Util.StringToDouble(scanner.next(),Util.ST_FMT_DOIS_DECIMAIS));
				obj.getTotais().setValorOutrosISS(Util.StringToDouble(scanner.next(),Util.ST_FMT_DOIS_DECIMAIS));
				obj.getTotais().setValorDescIncondicionalISS(Util.StringToDouble(scanner.next(),Util.ST_FMT_DOIS_DECIMAIS));
				obj.getTotais().setValorDescCondicionalISS(Util.StringToDouble(scanner.next(),Util.ST_FMT_DOIS_DECIMAIS));
				obj.getTotais().setValorISSRetido(Util.StringToDouble(scanner.next(),Util.ST_FMT_DOIS_DECIMAIS));
				obj.getTotais().setTipoRegimeISS(Util.valueToRegimeEspecial(scanner.next()));
				obj.getTotais().setValorRetidoPIS(Util.StringToDouble(scanner.next(),Util.ST_FMT_DOIS_DECIMAIS));
				obj.getTotais().setValorRetidoCOFINS(Util.StringToDouble(scanner.next(),Util.ST_FMT_DOIS_DECIMAIS));
				obj.getTotais().setValorRetidoCSLL(Util.StringToDouble(scanner.next(),Util.ST_FMT_DOIS_DECIMAIS));
				obj.getTotais().setBaseCalculoIRRPF(Util.StringToDouble(scanner.next(),Util.ST_FMT_DOIS_DECIMAIS));
				obj.getTotais().setValorRetidoIRRF(Util.StringToDouble(scanner.next(),Util.ST_FMT_DOIS_DECIMAIS));
				obj.getTotais().setBaseCalculoPrevidencia(Util.StringToDouble(scanner.next(),Util.ST_FMT_DOIS_DECIMAIS));
				obj.getTotais().setValorRetidoPrevidencia(Util.StringToDouble(scanner.next(),Util.ST_FMT_DOIS_DECIMAIS));
				
				// FORMAT STRING CARACTER QUEBRA DE LINHA
				obj.setInfoFisco(br.com.alnevan.util.Util.adicionarQuebraLinha(scanner.next(),getCaracQuebraLinha()).trim());	// DESC_FISCO
				// FORMAT STRING CARACTER QUEBRA DE LINHA
				obj.setInfoContribuinte(br.com.alnevan.util.Util.adicionarQuebraLinha(scanner.next(),getCaracQuebraLinha()).trim()); // DESC_OBSERVACAO
				
				// EXPORTAÇÃO
				String cM000_DS_UF_EMBARQUE  = scanner.next();
				String cM000_DS_LOCAL_EMBARQUE  = scanner.next();
				String localDespacho = scanner.next();
				
				// Export data is built only when the shipping place is non-empty. The UF is then
				// copied as read, even if blank, and the dispatch place is set only when it has
				// text. All three fields are read in every case so that the purchase fields keep
				// their position.
				if (!cM000_DS_LOCAL_EMBARQUE.equals("") ) {
					obj.setExportacao(new Exportacao());
					obj.getExportacao().setUfEmbarque(cM000_DS_UF_EMBARQUE);	// UF_EMBARQUE
					obj.getExportacao().setLocalEmbarque(cM000_DS_LOCAL_EMBARQUE);  // LOCAL_EMBARQUE
					if(localDespacho!=null && !localDespacho.isEmpty()){
						obj.getExportacao().setLocalDespacho(localDespacho);
					}
				} 
				
				
				// COMPRAS
				String cM000_DS_NF_EMPENHO  = scanner.next();
				String cM000_DS_PEDIDO      = scanner.next();
				String cM000_DS_CONTRATO    = scanner.next();
				// The purchase block is created when any one of the three fields is non-empty. All
				// three values are then copied, empty ones included.
				if (!cM000_DS_NF_EMPENHO.equals("") || !cM000_DS_PEDIDO.equals("") || !cM000_DS_CONTRATO.equals("") ) {
					obj.setCompras(new Compras());
					obj.getCompras().setNotaEmpenho(cM000_DS_NF_EMPENHO);        // NOTA_EMPENHO         
					obj.getCompras().setNumeroPedido(cM000_DS_PEDIDO);    		 // NUMERO_PEDIDO
					obj.getCompras().setNumeroContrato(cM000_DS_CONTRATO);  	 // NUMERO_CONTRATO
				}
				
				// The load number is trimmed and stored on obj, and the approximate tax total goes
				// into the Totais created above. The four indicators that follow are passed
				// untrimmed to their Util converters.
				obj.setNrCarga(scanner.next().trim());  // NUM_CARGA
				obj.getTotais().setValorAproximadoTributo(Util.StringToDouble(scanner.next(),Util.ST_FMT_DOIS_DECIMAIS));
				obj.setDestinoOperacao(Util.valueToDestinoOperacao(scanner.next()));
				obj.setConsumidorFinal(Util.valueToEscolhaSN(scanner.next()));
				obj.setPresencaComprador(Util.valueToPresencaComprador(scanner.next()));
				// This intermediary indicator is stored on its own. Record 31 fills the
				// intermediary details separately, and only when both of its fields have text.
				obj.setPossuiIntermediador(Util.valueToEscolhaSN(scanner.next()));
			}
            // Reached only on success. When a field fails, control jumps to the catch and this
            // scanner is not closed.
            scanner.close();
			
		} catch (Exception ex) {
			// Everything thrown above ends up here: the field-count message, a short line, or a
			// conversion failure. The original text is prefixed with the type 0 notice, so a count
			// mismatch reaches parse with both messages joined.
			throw new ParseException("Ocorreu um erro ao ler a linha ID = 0. " + ex.getMessage());
		}
	}
	
	/**
	 * 001 - Description of Issuer NFE document
	 * @param aLine
	 * @throws ParseException
	 */
	protected void emitente(String aLine) throws ParseException{
		// Record 1 fills the issuer from 19 fields. It reuses the Emitente that record 0 may
		// already have created, so the UF set there is kept. Text fields are trimmed. Municipality
		// and country codes go through StringToInteger and StringToShort, and the tax regime
		// through valueToCrt.
		try {
			Integer totalCampos=19;
			Scanner scanner = new Scanner(aLine);
			scanner.useDelimiter("\\|");
			Integer qtdCampos=GetQtdDelimiter(aLine, "|")-1;
			if(!qtdCampos.equals(totalCampos))
				throw new ParseException("A linha 001 possui: "+qtdCampos.toString()+" campos, mas é esperado "+totalCampos.toString()+" campos.");
			// With 19 fields confirmed, the body reads the identifier plus 19 values and the loop
			// runs at most once.
			while (scanner.hasNext()){
				scanner.next(); // IDENTIFICADOR inutilizado - '1'
				
				// INICIALIZA O OBJETO EMITENTE
				if(obj.getEmitente()==null)
					 obj.setEmitente(new Emitente());
				// Values are taken in layout order, and each text value is trimmed before storage
				// so padding from the file never reaches the issuer.
				obj.getEmitente().setNrCnpj(scanner.next().trim());  	// NRO_INSCRICAO_EMITENTE
				obj.getEmitente().setRazaoSocial(scanner.next().trim()); 		// NOME_RAZAO_SOCIAL_EMITENTE
				obj.getEmitente().setNomeFantasia(scanner.next().trim());		// NOME_FANTASIA_EMITENTE
				obj.getEmitente().setLogradouro(scanner.next().trim()); 		// NOME_LOGRADOURO_EMIT
				obj.getEmitente().setNumeroLogradouro(scanner.next().trim());        	// NUM_LOGRADOURO_EMITENTE
				obj.getEmitente().setComplemento(scanner.next().trim());		// DESC_COMPLEMENTA_EMITENT
				obj.getEmitente().setBairro(scanner.next().trim());			// DESC_BAIRRO_LOCAL_EMIT
				obj.getEmitente().setNrIbgeMunicipio(Util.StringToInteger(scanner.next().trim()));			// CODIGO_LOCALIDADE_EMITENT
				obj.getEmitente().setNomeMunicipio(scanner.next().trim());		// NOME_MUNICIPIO_EMITENTE
				obj.getEmitente().setUf(scanner.next().trim());		// SIGLA_UF_EMITENTE
				obj.getEmitente().setCep(scanner.next().trim());			// CODIGO_CEP_EMITENTE
				obj.getEmitente().setNrPais(Util.StringToShort(scanner.next().trim()));            // Código Pais
				obj.getEmitente().setNomePais(scanner.next().trim());			//NOME_PAIS_EMITENTE
				obj.getEmitente().setTelefone(scanner.next().trim());			// NRO_TELEFONE_EMITENTE
				obj.getEmitente().setIe(scanner.next().trim());
				obj.getEmitente().setIeSt(scanner.next().trim());
				obj.getEmitente().setIm(scanner.next().trim());		// NRO_INSCRICAO_MUNICIPAL_EMIT
				obj.getEmitente().setCnae(scanner.next().trim());		// CODIGO_CNAE_EMIT
				obj.getEmitente().setCrt(Util.valueToCrt(scanner.next().trim()));	
			}
			scanner.close();
		} catch (Exception ex) {
			// Like every handler, the catch turns any failure, including the count message thrown
			// above, into a ParseException prefixed with this line's type.
			throw new ParseException("Ocorreu um erro ao ler a linha ID = 1." + ex.getMessage());

		}
	}
	
	/**
	 * 002 - Description of Recipient NFE document
	 * @param aLine
	 * @throws ParseException
	 */
	protected void destinatario(String aLine) throws ParseException{
		// Record 2 describes the recipient in 21 fields. Unlike the issuer, a new Destinatario
		// replaces any previous one on each pass, so if the file holds several type 2 lines only
		// the last survives.
		try {
			Integer totalCampos=21;
			Scanner scanner = new Scanner(aLine);
			scanner.useDelimiter("\\|");
			Integer qtdCampos=GetQtdDelimiter(aLine, "|")-1;
			if(!qtdCampos.equals(totalCampos))
				throw new ParseException("A linha 002 possui: "+qtdCampos.toString()+" campos, mas é esperado "+totalCampos.toString()+" campos.");

			while (scanner.hasNext()){
				scanner.next(); // IDENTIFICADOR inutilizado - '2'

				obj.setDestinatario(new Destinatario());

				obj.getDestinatario().setNrCnpjCpf(scanner.next().trim()); 		// NRO_INSCRICAO_DEST
				obj.getDestinatario().setNomeDestino(scanner.next().trim()); 		// NOME_RAZAO_SOCIAL_DEST
				obj.getDestinatario().setLogradouro(scanner.next().trim()); 		// NOME_LOGRADOURO_DEST
				obj.getDestinatario().setNumeroLogradouro(scanner.next().trim());		// NUM_LOGRADOURO_DEST
				obj.getDestinatario().setComplemento(scanner.next().trim());		// DESC_COMPLEMENTA_DEST
				obj.getDestinatario().setBairro(scanner.next().trim());		// DESC_BAIRRO_LOCAL_DEST
				obj.getDestinatario().setNrIbgeMunicipio(Util.StringToInteger(scanner.next().trim()));		// CODIGO_LOCALIDADE_DEST
				obj.getDestinatario().setNomeMunicipio(scanner.next().trim());		// NOME_MUNICIPIO_DEST
				obj.getDestinatario().setUf(scanner.next().trim());		// SIGLA_UF_DEST
				obj.getDestinatario().setCep(scanner.next().trim());			// CODIGO_CEP_DEST
				obj.getDestinatario().setNrPais(Util.StringToShort(scanner.next().trim()));
				obj.getDestinatario().setNomePais(scanner.next().trim());
				obj.getDestinatario().setTelefone(scanner.next().trim());			// NRO_TELEFONE_DEST
				obj.getDestinatario().setIe(scanner.next().trim());
				obj.getDestinatario().setNrSuframa(scanner.next().trim());		// NRO_INSCR_SUFRAMA_DEST
				obj.getDestinatario().setEmail(scanner.next().trim());
				// campo ignorado
				scanner.next().trim();
				obj.getDestinatario().setNrCliente(scanner.next().trim());		// NRO_PEDIDO_DEST
				// campo ignorado
				scanner.next();
				// The registration type goes to valueToInscricaoDestinatario untrimmed, while the
				// municipal registration after it is trimmed.
				obj.getDestinatario().setTipoInscricao(Util.valueToInscricaoDestinatario(scanner.next()));	// TIPO_INSCRICAO_DEST
				obj.getDestinatario().setInscricaoMunicipal(scanner.next().trim());	// NRO_INSCRICAO_MUNICIPAL_DEST
			}
			scanner.close();
		} catch (Exception ex) {
			throw new ParseException("Ocorreu um erro ao ler a linha ID = 2." + ex.getMessage());
		}
	}

	// Fatura
	protected void fatura( String aLine ) throws ParseException
	{
		// Record 3 accepts either 4 or 6 fields. With 4, only the number and the three values are
		// read; with 6, the two payment description fields follow. Any other count throws before a
		// field is read. The new Fatura replaces any earlier one on obj.
		try
		{
			Integer totalCamposMin = 4;
			Integer totalCamposMax = 6;
			//
			Scanner scanner = new Scanner( aLine );
			//
			scanner.useDelimiter( "\\|" );
			//
			Integer qtdCampos = this.GetQtdDelimiter( aLine, "|" ) - 1;
			//
			if ( !qtdCampos.equals( totalCamposMin ) && !qtdCampos.equals( totalCamposMax ) )
				throw new ParseException( "A linha 003 possui: " + qtdCampos.toString() + " campos," + " mas é esperado " + totalCamposMin.toString() + " ou " + totalCamposMax.toString() + " campos." );
			//
			Fatura fatura = new Fatura();
			//
			while ( scanner.hasNext() )
			{
				// The count check allows at most one pass. On that pass the identifier is dropped
				// here and the number and values follow.
				scanner.next(); // 003
				//
				fatura.setNrFatura( scanner.next().trim() ); // M003_NR_FAT
				// M003_VL_FAT
				fatura.setValorOriginal( Util.StringToDouble( scanner.next(), Util.ST_FMT_DOIS_DECIMAIS ) );
				// M003_VL_DESC
				fatura.setValorDesconto( Util.StringToDouble( scanner.next(), Util.ST_FMT_DOIS_DECIMAIS ) );
				// M003_VL_LIQ
				fatura.setValorLiquido( Util.StringToDouble( scanner.next(), Util.ST_FMT_DOIS_DECIMAIS ) );
				//
				if ( qtdCampos.equals( 6 ) )
				{
					// Read only in the 6-field form. With 4 fields, the line ends right after the
					// net value.
					fatura.setDsFpgto( scanner.next().trim() ); // M003_DS_FPGTO
					fatura.setDsCpgto( scanner.next().trim() ); // M003_DS_CPGTO
				}
			}
			//
			obj.setFatura( fatura );
			//
			scanner.close();
			//
		}
		catch ( Exception ex )
		{
			throw new ParseException( "Ocorreu um erro ao ler a linha ID = 3." + ex.getMessage() );
		}
	}

	// Duplicata
	protected void duplicata( String aLine ) throws ParseException
	{
		try
		{
			// Record 4 appends one installment to obj's duplicate list per line, so installments
			// keep their file order.
			Integer totalCampos = 3;
			//
			Scanner scanner = new Scanner( aLine );
			//
			scanner.useDelimiter( "\\|" );
			//
			Integer qtdCampos = this.GetQtdDelimiter( aLine, "|" ) - 1;
			//
			if ( !qtdCampos.equals( totalCampos ) )
				throw new ParseException( "A linha 004 possui: " + qtdCampos.toString() + " campos," + " mas é esperado " + totalCampos.toString() + " campos." );
			//
			Duplicata duplicata = new Duplicata();
			//
			while ( scanner.hasNext() )
			{
				scanner.next(); // 004
				duplicata.setNrDuplicata( scanner.next().trim() ); // M004_NR_DUP
				// The due date uses the general date parser with FMTYYYYMMDDHHMMSS. The amount is
				// read with four decimals, while record 3's invoice values use two.
				duplicata.setDtVencimento( br.com.alnevan.util.Util.parseData( scanner.next().trim(), br.com.alnevan.util.Util.FMTYYYYMMDDHHMMSS ) ); // M004_DT_VENC
				duplicata.setVlDuplicata( Util.StringToDouble( scanner.next(), Util.ST_FMT_QUATRO_DECIMAIS ) ); // M004_VL_DUP
			}
			//
			obj.getDuplicatas().add( duplicata );
			//
			scanner.close();
			//
		}
		catch ( Exception ex )
		{
			throw new ParseException( "Ocorreu um erro ao ler a linha ID = 4." + ex.getMessage() );
		}
	}

	// Local
	protected void local( String aLine ) throws ParseException
	{
		try
		{
			// Record 5 builds a pickup or delivery place. The first field selects the subclass,
			// and both subclasses share the 15 fields after it. Every place is appended to obj's
			// list, so a file can list several.
			Integer totalCampos = 16;
			//
			Scanner scanner = new Scanner( aLine );
			//
			scanner.useDelimiter( "\\|" );
			//
			Integer qtdCampos = this.GetQtdDelimiter( aLine, "|" ) - 1;
			//
			if ( !qtdCampos.equals( totalCampos ) )
				throw new ParseException( "A linha 005 possui: " + qtdCampos.toString() + " campos," + " mas é esperado " + totalCampos.toString() + " campos." );
			//
			Local local = null;
			while ( scanner.hasNext() )
			{
				scanner.next();
				//
				Integer iTipoLocal = Util.StringToInteger( scanner.next().trim() );
				//
				if ( iTipoLocal.equals( 0 ) )
				{
					// Only 0 and 1 are recognised. Any other value leaves local null, so setCnpj
					// below throws a NullPointerException and the line is reported as a type 5
					// error.
					local = new LocalRetirada();
				}
				if ( iTipoLocal.equals( 1 ) )
				{
					local = new LocalEntrega();
				}
				//
				local.setCnpj( scanner.next().trim() );
				local.setLogradouro( scanner.next().trim() );
				local.setNumero( scanner.next().trim() );
				local.setComplemento( scanner.next().trim() );
				local.setBairro( scanner.next().trim() );
				local.setNrIbgeMunicipio( Util.StringToInteger( scanner.next().trim() ) );
				local.setNomeMunicipio( scanner.next().trim() );
				local.setUf( scanner.next().trim() );
				//
				local.setRazaoSocial( scanner.next().trim() );
				local.setCep( scanner.next().trim() );
				local.setCodigoPais( scanner.next().trim() );
				local.setNomePais( scanner.next().trim() );
				local.setTelefone( scanner.next().trim() );
				local.setEmailExpedidor( scanner.next().trim() );
				local.setIe( scanner.next().trim() );
			}
			//
			obj.getLocais().add( local );
			//
			scanner.close();
			//
		}
		catch ( Exception ex )
		{
			throw new ParseException( "Ocorreu um erro ao ler a linha ID = 5." + ex.getMessage() );
		}
	}

	// Transportadora
	protected void transporte( String aLine ) throws ParseException
	{
		try
		{
			// Record 6 holds the carrier, an optional ICMS retention block and optional vehicle
			// data in 19 fields. The retention and vehicle values are read into locals first, so
			// the scanner advances past them whether or not they are used. The new Transportadora
			// replaces any earlier one, and the trailers, volumes and seals hung on the old object
			// go with it.
			Integer totalCampos = 19;
			//
			Scanner scanner = new Scanner( aLine );
			//
			scanner.useDelimiter( "\\|" );
			//
			Integer qtdCampos = this.GetQtdDelimiter( aLine, "|" ) - 1;
			//
			if ( !qtdCampos.equals( totalCampos ) )
				throw new ParseException( "A linha 006 possui: " + qtdCampos.toString() + " campos," + " mas é esperado " + totalCampos.toString() + " campos." );
			//
			Transportadora transportadora = new Transportadora();
			while ( scanner.hasNext() )
			{
				scanner.next(); // 006
				// Freight modality is converted by valueToModalidadeFrete; the carrier fields
				// after it are stored as trimmed text.
				transportadora.setModalidadeFrete( Util.valueToModalidadeFrete( scanner.next().trim() ) ); // M006_DM_MOD_FRT
				transportadora.setNrCnpjCpf( scanner.next().trim() ); // M006_NR_CNPJ_CPF
				transportadora.setRazaoSocial( scanner.next().trim() ); // M006_DS_RAZAO_SOC_NOM_TRP
				transportadora.setNrIe( scanner.next().trim() ); // M006_NR_INSC_EST_TRP
				transportadora.setEndereco( scanner.next().trim() ); // M006_DS_ENDER
				transportadora.setMunicipio( scanner.next().trim() ); // M006_DS_MUN
				transportadora.setUf( scanner.next().trim() ); // M006_NR_UF
				//
				transportadora.setEmail( scanner.next().trim() ); // M006_EMAIL
				//
				String cM006_VL_SERV = scanner.next();
				String cM006_VL_BC_RET_ICMS = scanner.next();
				String cM006_VL_ALIQ_RET = scanner.next();
				String cM006_VL_RET_ICMS = scanner.next();
				String cM006_NR_CFOP = scanner.next();
				String cM006_NR_IBGE_MUN_FG = scanner.next();
				// The service value decides the whole retention block. When it is empty nothing is
				// set, even if the other five fields hold values. When it has text, all six are
				// converted, and an empty companion field still goes to its Util converter.
				if ( !cM006_VL_SERV.equals( "" ) )
				{
					transportadora.setRetencao( new RetencaoTransporte() );
					transportadora.getRetencao().setValorServico( Util.StringToDouble( cM006_VL_SERV, Util.ST_FMT_DOIS_DECIMAIS ) ); // M006_VL_SERV
					transportadora.getRetencao().setBaseCalculoRetencaoICMS( Util.StringToDouble( cM006_VL_BC_RET_ICMS, Util.ST_FMT_DOIS_DECIMAIS ) ); // M006_VL_BC_RET_ICMS
					transportadora.getRetencao().setAliquotaRetencao( Util.StringToDouble( cM006_VL_ALIQ_RET, Util.ST_FMT_DOIS_DECIMAIS ) ); // M006_VL_ALIQ_RET
					transportadora.getRetencao().setValorRetidoICMS( Util.StringToDouble( cM006_VL_RET_ICMS, Util.ST_FMT_DOIS_DECIMAIS ) ); // M006_VL_RET_ICMS
					// The CFOP is narrowed to a Short and the fiscal-event municipality to an
					// Integer, both untrimmed.
					transportadora.getRetencao().setNrCFOP( Util.StringToShort( cM006_NR_CFOP ) ); // M006_NR_CFOP
					transportadora.getRetencao().setNrIbgeMunFg( Util.StringToInteger( cM006_NR_IBGE_MUN_FG ) );
				}
				//
				String cM006_DS_PLACA = scanner.next(); // M006_DS_PLACA
				String cM006_DS_UF_PLACA = scanner.next(); // M006_DS_UF_PLACA
				String cM006_NR_RNTC = scanner.next(); // M006_NR_RNTC
				String cM007_DS_VAGAO = scanner.next(); // M007_DS_VAGAO
				String cM007_DS_BALSA = scanner.next(); // M007_DS_BALSA
				//
				if ( !cM006_DS_PLACA.equals( "" ) )
				{
					// A vehicle is attached only when the plate is non-empty, and the RNTC and
					// plate UF are copied with it untrimmed. Wagon and ferry below do not depend
					// on the plate and are each set whenever their own field has text.
					VeiculoTransporte veicTransp = new VeiculoTransporte();

					veicTransp.setNrRNTC( cM006_NR_RNTC );

					veicTransp.setPlacaVeiculo( cM006_DS_PLACA );

					veicTransp.setUfVeiculo( cM006_DS_UF_PLACA );

					transportadora.setVeiculoTransporte( veicTransp );
				}
				//
				if ( !cM007_DS_VAGAO.equals( "" ) )
				{
					transportadora.setVagao( cM007_DS_VAGAO );
				}
				//
				if ( !cM007_DS_BALSA.equals( "" ) )
				{
					transportadora.setBalsa( cM007_DS_BALSA );
				}
			}
			//
			obj.setTransportadora( transportadora );
			//
			scanner.close();
			//
		}
		catch ( Exception ex )
		{
			throw new ParseException( "Ocorreu um erro ao ler a linha ID = 6." + ex.getMessage() );
		}
	}

	// Reboque
	protected void reboque( String aLine ) throws ParseException
	{
		try
		{
			// Record 7 appends a trailer to the carrier's list. A type 6 line must come earlier:
			// without one, getTransportadora() is null and the resulting NullPointerException is
			// reported as a type 7 error.
			Integer totalCampos = 3;
			//
			Scanner scanner = new Scanner( aLine );
			//
			scanner.useDelimiter( "\\|" );
			//
			Integer qtdCampos = this.GetQtdDelimiter( aLine, "|" ) - 1;
			//
			if ( !qtdCampos.equals( totalCampos ) )
				throw new ParseException( "A linha 007 possui: " + qtdCampos.toString() + " campos," + " mas é esperado " + totalCampos.toString() + " campos." );
			//
			Reboque reboque = new Reboque();
			//
			while ( scanner.hasNext() )
			{
				scanner.next(); // 007
				reboque.setPlaca( scanner.next().trim() );
				reboque.setUf( scanner.next().trim() );
				reboque.setNrRntc( scanner.next().trim() );
			}
			//
			obj.getTransportadora().getReboques().add( reboque );
			//
			scanner.close();
			//
		}
		catch ( Exception ex )
		{
			throw new ParseException( "Ocorreu um erro ao ler a linha ID = 7." + ex.getMessage() );
		}
	}

	// Volume
	protected void volume( String aLine ) throws ParseException
	{
		try
		{
			// Record 8 accepts 6 or 7 fields. In the 7-field form, one extra token is skipped
			// before the loop, so both forms end with the same six values. The Volume is built
			// first and attached afterwards; if no carrier exists at that point, an explicit
			// ParseException is raised and then rewrapped by the catch.
			Integer totalCamposMin = 6;
			Integer totalCamposMax = 7;
			//
			Scanner scanner = new Scanner( aLine );
			//
			scanner.useDelimiter( "\\|" );
			//
			Integer qtdCampos = this.GetQtdDelimiter( aLine, "|" ) - 1;
			//
			if ( !qtdCampos.equals( totalCamposMin ) && !qtdCampos.equals( totalCamposMax ) )
				throw new ParseException( "A linha 008 possui: " + qtdCampos.toString() + " campos," + " mas é esperado " + totalCamposMin.toString() + " ou " + totalCamposMax.toString() + " campos." );
			//
			Volume volume = new Volume();
			//
			Integer seq = 1;
			//
			qtdCampos = this.GetQtdDelimiter( aLine, "|" );
			//
			if ( qtdCampos.equals( 8 ) )
				scanner.next(); // M008_NR_SEQ_VOL
			//
			while ( scanner.hasNext() )
			{
				// Drops one more token: the first of the line in the 6-field form, or the second
				// in the 7-field form. Example: "008|S|2|CX|M|V1|1.5|2.0" holds 7 pipes, so the
				// first token is skipped before the loop and this call skips "S", leaving quantity
				// 2 and identification "V1".
				scanner.next();
				volume.setQuantidade( Util.StringToInteger( scanner.next().trim() ) ); // M008_NR_VOL
				volume.setEspecie( scanner.next().trim() ); // M008_DS_ESPEC
				volume.setMarca( scanner.next().trim() ); // M008_DS_MARCA
				// The identification is trimmed here, and lacre lines later use it as the key when
				// they look up this volume.
				volume.setIdentificacao( scanner.next().trim() ); // M008_DS_ID_VOL
				//
				String vlPL = scanner.next();
				// Weights are set only when non-empty and are read with three decimals. An empty
				// weight leaves the Volume's own default in place.
				String vlPB = scanner.next();
				//
				if ( !vlPL.equals( "" ) )
					volume.setPesoLiquido( Util.StringToDouble( vlPL, Util.ST_FMT_TRES_DECIMAIS ) ); // M008_VL_PES_LIQ
				if ( !vlPB.equals( "" ) )
					volume.setPesoBruto( Util.StringToDouble( vlPB, Util.ST_FMT_TRES_DECIMAIS ) ); // M008_VL_PES_BRU
				seq++;
			}
			//
			if ( obj.getTransportadora() == null )
				throw new ParseException( "A linha com as informações de transporte não foi informada. (006)" );
			//
			obj.getTransportadora().getVolume().add( volume );
			//
			scanner.close();
			//
		}
		catch ( Exception ex )
		{
			// The explicit no-carrier message thrown above is caught here too, so it reaches parse
			// prefixed with the type 8 text.
			throw new ParseException( "Ocorreu um erro ao ler a linha ID = 8." + ex.getMessage() );
		}
	}

	// Lacre
	protected void lacre( String aLine ) throws ParseException
	{
		try
		{
			// Record 9 attaches a seal to an existing volume. The first field is matched, through
			// GetVolume, against each volume's identification, so the type 8 line carrying that
			// identification must come earlier.
			Integer totalCampos = 2;
			Scanner scanner = new Scanner( aLine );
			scanner.useDelimiter( "\\|" );
			Integer qtdCampos = this.GetQtdDelimiter( aLine, "|" ) - 1;

			if ( !qtdCampos.equals( totalCampos ) )
				throw new ParseException( "A linha 009 possui: " + qtdCampos.toString() + " campos," + " mas é esperado " + totalCampos.toString() + " campos." );
			//
			Lacre lacre = new Lacre();
			String nrVolume = "";
			while ( scanner.hasNext() )
			{
				scanner.next();
				// The volume key is kept exactly as read. GetVolume compares it with equals
				// against identifications that record 8 stored trimmed, so the two must match
				// character for character.
				nrVolume = scanner.next();
				lacre.setNrLacre( scanner.next().trim() ); // M009_NR_LACRE
			}
			// GetVolume returns null when no volume matches, and throws when there is no carrier
			// at all. In both cases adding the seal fails and the line is reported as a type 9
			// error.
			this.GetVolume( nrVolume ).getLacres().add( lacre );
			//
			scanner.close();
			//
		}
		catch ( Exception ex )
		{
			throw new ParseException( "Ocorreu um erro ao ler a linha ID = 9." + ex.getMessage() );
		}
	}

	// Info adicionais contribuinte
	protected void informacoesAdicionais( String aLine ) throws ParseException
	{
		try
		{
			// Record 11 adds a named free-text note, for the taxpayer (type 0) or for the tax
			// authority (type 1). Three note names also copy the description into other parts of
			// obj. The note itself is appended in every successful case, including the three
			// special names.
			Integer totalCampos = 3;
			//
			Scanner scanner = new Scanner( aLine );
			//
			scanner.useDelimiter( "\\|" );
			//
			Integer qtdCampos = this.GetQtdDelimiter( aLine, "|" ) - 1;
			//
			if ( !qtdCampos.equals( totalCampos ) )
				throw new ParseException( "A linha 011 possui: " + qtdCampos.toString() + " campos," + " mas é esperado " + totalCampos.toString() + " campos." );
			//
			Info info = null;
			while ( scanner.hasNext() )
			{
				scanner.next();
				//
				Integer iTipoInfo = Util.StringToInteger( scanner.next().trim() );
				//
				if ( iTipoInfo.equals( 0 ) )
				{
					// Only 0 and 1 are recognised. Any other value leaves info null, so setCampo
					// below fails and the line is reported as a type 11 error.
					info = new InfoContribuinte();
				}
				if ( iTipoInfo.equals( 1 ) )
				{
					info = new InfoFisco();
				}
				//
				info.setCampo( scanner.next().trim() ); // M011_DS_IDEN
				info.setDescricao( scanner.next().trim() ); // M011_DS_INF_ADIC_INF_COMPL_INF_FISC
				//
				/**
				 * Tratamento para campos especificos
				 */
				if ( info.getCampo().trim().toUpperCase().equals( "REFSIS" ) )
				{
					// Names are compared after trimming and upper-casing, so "refsis " also
					// matches. REFSIS and USUARIO overwrite the reference and user taken from
					// record 0; whichever of the two lines comes later wins.
					obj.setNrReferencia( info.getDescricao() );
				}
				if ( info.getCampo().trim().toUpperCase().equals( "USUARIO" ) )
				{
					obj.setUsuarioEmitente( info.getDescricao() );
				}
				if ( info.getCampo().trim().toUpperCase().equals( "EMAILTRANSPORTADOR" ) )
				{
					// EMAILTRANSPORTADOR needs a type 6 line earlier. Without one,
					// getTransportadora() is null, the whole line fails, and the note is never
					// appended.
					obj.getTransportadora().setEmail( info.getDescricao() );
				}
				//
			}
			//
			obj.getInfo().add( info );
			//
			scanner.close();
		}
		catch ( Exception ex )
		{
			throw new ParseException( "Ocorreu um erro ao ler a linha ID = 11." + ex.getMessage() );
		}
	}

	// CHAVE REFERENCIADA (nf-e; nf; nf produtor; cte; ecf;)
	protected void chaveReferenciada( String aLine ) throws ParseException
	{
		// Record 13 holds every kind of referenced document in one 20-field layout. The first
		// field picks the slice that is used: 0 NF-e key, 1 paper NF, 2 producer NF, 3 CT-e, 4
		// ECF. Every slice is read in every case so later fields keep their positions, and values
		// in unused slices are neither converted nor checked.
		try
		{
			Integer totalCampos = 20;
			Scanner scanner = new Scanner( aLine );
			scanner.useDelimiter( "\\|" );
			Integer qtdCampos = this.GetQtdDelimiter( aLine, "|" ) - 1;

			if ( !qtdCampos.equals( totalCampos ) )
				throw new ParseException( "A linha 013 possui: " + qtdCampos.toString() + " campos," + " mas é esperado " + totalCampos.toString() + " campos." );
			//
			ChaveReferenciada chaveRef = null;
			while ( scanner.hasNext() )
			{
				scanner.next(); // sq = 013

				// The selector is compared untrimmed with the literal strings "0" to "4". Any
				// other value leaves chaveRef null, and that null is what gets appended to the
				// list.
				String cM013_DM_CHAVE_REF = scanner.next(); // M013_DM_CHAVE_REF
				//
				// NF_e
				String chaveAcessoNFe = scanner.next();
				if ( cM013_DM_CHAVE_REF.equals( "0" ) )
				{
					RefNFe refNFe = new RefNFe();
					refNFe.setChaveAcessoRef( chaveAcessoNFe );
					chaveRef = refNFe;
				}
				//
				// Nf
				String nrCnpjNF = scanner.next();
				String nrModeloNF = scanner.next();
				String nrIbgeNf = scanner.next();
				String nrSerieNF = scanner.next();
				String nrDocumentoNF = scanner.next();
				String dataEmissaoNF = scanner.next();
				if ( cM013_DM_CHAVE_REF.equals( "1" ) )
				{
					RefNF refNf = new RefNF();
					refNf.setNrCnpj( nrCnpjNF );
					refNf.setNrModelo( nrModeloNF );
					refNf.setNrIbgeUf( Util.StringToShort( nrIbgeNf ) );
					refNf.setNrSerie( Util.StringToShort( nrSerieNF ) );
					refNf.setNrDocumento( Util.StringToInteger( nrDocumentoNF ) );
					// The paper-NF date is optional. When present it is wrapped as "20" + value +
					// "01" before StringToDate, so "2105" becomes "20210501".
					if ( !dataEmissaoNF.equals( "" ) )
						refNf.setDataEmissao( Util.StringToDate( "20" + dataEmissaoNF + "01" ) );
					chaveRef = refNf;
				}
				//
				// Nf produtor
				String nrIbgeNFP = scanner.next(); // M013_NR_IBGE_NFP
				String dataEmissaoNFP = scanner.next(); // M013_DT_EMIS_ANO_MES_NFP
				String nrCnpjNFP = scanner.next(); // M013_NR_CNPJ_NFP
				String nrCpfNFP = scanner.next(); // M013_NR_CPF_NFP
				String nrIeNFP = scanner.next(); // M013_NR_INSC_EST_NFP
				String nrModeloNFP = scanner.next(); // M013_NR_MODELO_NFP
				String nrSerieNFP = scanner.next(); // M013_NR_SERIE_NFP
				String nrDocumentoNFP = scanner.next(); // M013_NR_DOCUMENTO_NFP
				if ( cM013_DM_CHAVE_REF.equals( "2" ) )
				{
					RefNFP refNfp = new RefNFP();
					refNfp.setNrIbgeUf( Util.StringToShort( nrIbgeNFP ) );
					// The producer-NF date has no empty check. It is wrapped the same way in every
					// case, so an empty field reaches StringToDate as "2001".
					refNfp.setDataEmissao( Util.StringToDate( "20" + dataEmissaoNFP + "01" ) );
					// The CNPJ is used when it has text; otherwise the CPF is stored, even if it
					// is empty too.
					refNfp.setNrCnpjCpf( !nrCnpjNFP.isEmpty() ? nrCnpjNFP : nrCpfNFP );
					refNfp.setNrIe( nrIeNFP );
					refNfp.setNrModelo( nrModeloNFP );
					refNfp.setNrSerie( Util.StringToShort( nrSerieNFP ) );
					refNfp.setNrDocumento( Util.StringToInteger( nrDocumentoNFP ) );
					chaveRef = refNfp;
				}
				//
				// CTe
				String nrChaveAcessoCTe = scanner.next();
				// The CT-e key is copied untrimmed, as are the NF-e key above and the ECF model
				// below.
				if ( cM013_DM_CHAVE_REF.equals( "3" ) )
				{
					RefCTe refCte = new RefCTe();
					refCte.setChaveAcessoRefCte( nrChaveAcessoCTe );
					chaveRef = refCte;
				}
				//
				// ECF
				String nrModeloECF = scanner.next();
				String nrSeqECF = scanner.next();
				String nrCOOECF = scanner.next();
				if ( cM013_DM_CHAVE_REF.equals( "4" ) )
				{
					RefECF refECF = new RefECF();
					refECF.setNrModelo( nrModeloECF );
					refECF.setNrSeqECF( Util.StringToShort( nrSeqECF ) );
					refECF.setNrCOOECF( Util.StringToInteger( nrCOOECF ) );
					chaveRef = refECF;
				}
			}
			//
			obj.getChavesReferenciadas().add( chaveRef );
			//
			scanner.close();
			//
		}
		catch ( Exception ex )
		{
			throw new ParseException( "Ocorreu um erro ao ler a linha ID = 13." + ex.getMessage() );
		}
	}

	/**
	 * Record 14 is one product line with 308 fields in fixed positions. In order they are: product
	 * data, a slot group for each ICMS situation, IPI, import tax, PIS, PIS ST, COFINS, COFINS ST,
	 * ISSQN, ICMS sharing, destination-state ICMS, retained ICMS ST, Simples Nacional ICMS, and
	 * closing data. Every group is read in full whatever the codes say, and only the selected one
	 * is converted, so scanner positions never depend on the data.
	 */
	protected void item(String aLine) throws ParseException {
		// Unlike the other handlers, only ParseException and NumberFormatException are caught. Any
		// other runtime exception raised while building the item passes through lerLinha and parse
		// unchanged instead of being collected as a type 14 error.
		try {

			Integer totalCampos = 308;
			Scanner scanner = new Scanner(aLine);
			scanner.useDelimiter("\\|");
			// The count is taken in two steps, but the rule is the same as elsewhere: the raw line
			// must hold exactly 308 pipes.
			Integer qtdCampos = GetQtdDelimiter(aLine, "|");
			qtdCampos = qtdCampos - 1;

			if (!qtdCampos.equals(totalCampos))
				throw new ParseException("A linha 014 possui: " + qtdCampos.toString()
						+ " campos, mas é esperado " + totalCampos.toString() + " campos.");

			Item item = new Item();

			while (scanner.hasNext()) {
				scanner.next(); // ID Linha
				
				// The item number stored here is the key that GetItem compares with equals when
				// item-level records look for their parent.
				item.setNrItem(Util.StringToInteger(scanner.next().trim())); // GRUPO H
				// The product code is the only field passed through retiraCaracteres2. That helper
				// swaps accented and symbol characters for plain ones and trims the result.
				item.setCodigoProduto(retiraCaracteres2(scanner.next().trim()));
				item.setEan(scanner.next().trim());
				item.setNomeProduto(scanner.next().trim()); // GRUPO I
				item.setNcm(scanner.next().trim());
				item.setCest(scanner.next().trim());
				item.setProducaoEscala(Util.valueToProducaoEscala(scanner.next().trim()));
				item.setCnpjProducaoEscala(scanner.next().trim());
				item.setCodigoBeneficioFiscal(scanner.next().trim());
				item.setExTIPI(scanner.next().trim());
				item.setGenero(scanner.next().trim());
				// The CFOP is narrowed to a Short.
				item.setCfop(Util.StringToShort(scanner.next().trim()));
				item.setUnidadeComercial(scanner.next().trim());
				// Quantities use four decimals and unit prices ten, while the line money fields
				// use two.
				item.setQuantidadeComercial(
						Util.StringToDouble(scanner.next(), Util.ST_FMT_QUATRO_DECIMAIS));
				item.setValorUnitario(Util.StringToDouble(scanner.next(), Util.ST_FMT_DEZ_DECIMAIS));
				item.setValorProduto(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
				item.setEanTrib(scanner.next().trim());
				item.setUnidadeTributavel(scanner.next().trim());
				item.setQuantidadeTributavel(
						Util.StringToDouble(scanner.next(), Util.ST_FMT_QUATRO_DECIMAIS));
				item.setValorUnitarioTributacao(
						Util.StringToDouble(scanner.next(), Util.ST_FMT_DEZ_DECIMAIS));
				item.setValorFrete(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
				item.setValorSeguro(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
				item.setValorDesconto(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
				item.setValorOutros(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
				item.setItemCompoeTotal(
						Util.valueToCompoeTotal(scanner.next().trim()));
				
				// The purchase-order number and item are read in every case but stored only when
				// non-empty; empty fields leave the item's defaults.
				String nrPedidoCompra = scanner.next();
				String nrItemPedidoCompra = scanner.next();
				// GRUPO DADOS ADICIONAIS DO PRODUTO
				if (!nrPedidoCompra.equals("")) {
					item.setNrPedidoCompra(nrPedidoCompra);
				}
				
				if (!nrItemPedidoCompra.equals("")) {
					item.setNrItemPedidoCompra(nrItemPedidoCompra);
				}

				// The ICMS situation code selects one of the groups read below. It is compared as
				// a string, so it must be exactly one of "0" to "10" with no padding.
				String situacaoTribICMS = scanner.next();
				// Stays null unless one of the situation branches below assigns it, and it is set
				// on the item even then.
				Icms icms = null;

				// Group 0 is followed by groups 1, 2 and 3, the shared group for codes 4–6, and
				// groups 7, 8, 9 and 10, in that order. Each is consumed whether the situation
				// code uses it or not.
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

				// Code-to-class mapping: 0→Icmsn00, 1→Icmsn10, 2→Icmsn20, 3→Icmsn30, 4→Icmsn40,
				// 5→Icmsn41, 6→Icmsn50, 7→Icmsn51, 8→Icmsn60, 9→Icmsn70, 10→Icmsn90. At most one
				// branch matches. FCP percentages use four decimals and amounts use two.
				if (situacaoTribICMS.equals("0")) {
					Icmsn00 icms00 = new Icmsn00();
					icms00.setOrigemMercadoria(Util.valueToOrigemMercadoria(grp_0_OrigemMercadoria));
					icms00.setModalidadeBC(Util.valueToModalidadeBCICMS(grp_0_ModalidadaBcICMS));
					icms00.setBaseCalculo(
							Util.StringToDouble(grp_0_BaseCalculoICMS, Util.ST_FMT_DOIS_DECIMAIS));
					icms00.setAliquota(
							Util.StringToDouble(grp_0_AliquotaICMS, Util.ST_FMT_DOIS_DECIMAIS));
					icms00.setValor(Util.StringToDouble(grp_0_ValorICMS, Util.ST_FMT_DOIS_DECIMAIS));
					icms00.setPercentualFCP(
							Util.StringToDouble(grp_0_percentualFCP, Util.ST_FMT_QUATRO_DECIMAIS));
					icms00.setValorFCP(Util.StringToDouble(grp_0_valorFCP, Util.ST_FMT_DOIS_DECIMAIS));
					icms = icms00;
				}

				// Group 1 has ICMS values plus FCP and ST blocks; its ST modality is converted by
				// valueToModalidadeBCICMSST rather than the ordinary modality converter.
				if (situacaoTribICMS.equals("1")) {
					Icmsn10 icms10 = new Icmsn10();
					icms10.setOrigemMercadoria(Util.valueToOrigemMercadoria(grp_1_OrigemMercadoria));
					icms10.setModalidadeBC(Util.valueToModalidadeBCICMS(grp_1_ModalidadaBcICMS));
					icms10.setBaseCalculo(
							Util.StringToDouble(grp_1_BaseCalculoICMS, Util.ST_FMT_DOIS_DECIMAIS));
					icms10.setAliquota(
							Util.StringToDouble(grp_1_AliquotaICMS, Util.ST_FMT_DOIS_DECIMAIS));
					icms10.setValor(Util.StringToDouble(grp_1_ValorICMS, Util.ST_FMT_DOIS_DECIMAIS));
					icms10.setValorBaseFCP(
							Util.StringToDouble(grp_1_baseCalculoFCP, Util.ST_FMT_DOIS_DECIMAIS));
					icms10.setPercentualFCP(
							Util.StringToDouble(grp_1_percentualFCP, Util.ST_FMT_QUATRO_DECIMAIS));
					icms10.setValorFCP(Util.StringToDouble(grp_1_valorFCP, Util.ST_FMT_DOIS_DECIMAIS));
					icms10.setModalidadeBCST(
							Util.valueToModalidadeBCICMSST(grp_1_ModalidadaBcICMSST));
					icms10.setPercentualMargem(
							Util.StringToDouble(grp_1_PercentualMargemICMS, Util.ST_FMT_DOIS_DECIMAIS));
					icms10.setPercentualReducaoBCST(Util.StringToDouble(grp_1_PercentualReducaoBCICMSST,
							Util.ST_FMT_DOIS_DECIMAIS));
					icms10.setValorBCST(Util.StringToDouble(grp_1_ValorBCICMSST, Util.ST_FMT_DOIS_DECIMAIS));
					icms10.setAliquotaST(Util.StringToDouble(grp_1_AliquotaICMSST, Util.ST_FMT_DOIS_DECIMAIS));
					icms10.setValorST(Util.StringToDouble(grp_1_ValorICMSST, Util.ST_FMT_DOIS_DECIMAIS));
					icms10.setValorBaseFCPST(
							Util.StringToDouble(grp_1_baseCalculoFCPST, Util.ST_FMT_DOIS_DECIMAIS));
					icms10.setPercentualFCPST(Util.StringToDouble(grp_1_percentualFCPST, Util.ST_FMT_QUATRO_DECIMAIS));
					icms10.setValorFCPST(Util.StringToDouble(grp_1_valorFCPST, Util.ST_FMT_DOIS_DECIMAIS));
					
					icms = icms10;
				}

				if (situacaoTribICMS.equals("2")) {
					Icmsn20 icms20 = new Icmsn20();
					icms20.setOrigemMercadoria(Util.valueToOrigemMercadoria(grp_2_OrigemMercadoria));
					icms20.setModalidadeBC(Util.valueToModalidadeBCICMS(grp_2_ModalidadaBcICMS));
					icms20.setBaseCalculo(
							Util.StringToDouble(grp_2_BaseCalculoICMS, Util.ST_FMT_DOIS_DECIMAIS));
					icms20.setAliquota(
							Util.StringToDouble(grp_2_AliquotaICMS, Util.ST_FMT_DOIS_DECIMAIS));
					icms20.setValor(Util.StringToDouble(grp_2_ValorICMS, Util.ST_FMT_DOIS_DECIMAIS));
					icms20.setValorBaseFCP(
							Util.StringToDouble(grp_2_baseCalculoFCP, Util.ST_FMT_DOIS_DECIMAIS));
					icms20.setPercentualFCP(
							Util.StringToDouble(grp_2_percentualFCP, Util.ST_FMT_QUATRO_DECIMAIS));
					icms20.setValorFCP(Util.StringToDouble(grp_2_valorFCP, Util.ST_FMT_DOIS_DECIMAIS));
					icms20.setPercentualReducaoBC(Util.StringToDouble(grp_2_PercentualReducaoBCICMS,
							Util.ST_FMT_DOIS_DECIMAIS));
					icms20.setValorICMSDesonerado(
							Util.StringToDouble(grp_2_ValorICMSDesonerado, Util.ST_FMT_DOIS_DECIMAIS));
					icms20.setMotivoDesoneracao(
							Util.valueToMotivoDesoneracao(grp_2_MotivoDesoneracao));
					icms = icms20;
				}

				// Group 3 has no own-operation base or rate, only ST fields and the exemption
				// amount and reason.
				if (situacaoTribICMS.equals("3")) {
					Icmsn30 icms30 = new Icmsn30();
					icms30.setOrigemMercadoria(Util.valueToOrigemMercadoria(grp_3_OrigemMercadoria));
					icms30.setModalidadeBCST(
							Util.valueToModalidadeBCICMSST(grp_3_ModalidadaBcICMSST));
					icms30.setPercentualMargemST(
							Util.StringToDouble(grp_3_PercentualMargemICMS, Util.ST_FMT_DOIS_DECIMAIS));
					icms30.setPercentualReducaoBCST(Util.StringToDouble(grp_3_PercentualReducaoBCICMSST,
							Util.ST_FMT_DOIS_DECIMAIS));
					icms30.setValorBCST(Util.StringToDouble(grp_3_ValorBCICMSST, Util.ST_FMT_DOIS_DECIMAIS));
					icms30.setAliquotaST(Util.StringToDouble(grp_3_AliquotaICMSST, Util.ST_FMT_DOIS_DECIMAIS));
					icms30.setValorST(Util.StringToDouble(grp_3_ValorICMSST, Util.ST_FMT_DOIS_DECIMAIS));
					icms30.setValorBaseFCPST(
							Util.StringToDouble(grp_3_baseCalculoFCPST, Util.ST_FMT_DOIS_DECIMAIS));
					icms30.setPercentualFCPST(Util.StringToDouble(grp_3_percentualFCPST, Util.ST_FMT_QUATRO_DECIMAIS));
					icms30.setValorFCPST(Util.StringToDouble(grp_3_valorFCPST, Util.ST_FMT_DOIS_DECIMAIS));
					icms30.setValorICMSDesonerado(
							Util.StringToDouble(grp_3_ValorICMSDesonerado, Util.ST_FMT_DOIS_DECIMAIS));
					icms30.setMotivoDesoneracao(
							Util.valueToMotivoDesoneracao(grp_3_MotivoDesoneracao));
					icms = icms30;
				}

				// Codes 4, 5 and 6 share one three-field group. The same origin, value and
				// exemption reason therefore fill Icmsn40, Icmsn41 or Icmsn50, depending on the
				// code.
				if (situacaoTribICMS.equals("4") || situacaoTribICMS.equals("5")
						|| situacaoTribICMS.equals("6")) {
					if (situacaoTribICMS.equals("4")) {
						Icmsn40 icms40 = new Icmsn40();
						icms40.setOrigemMercadoria(Util.valueToOrigemMercadoria(grp_4_5_6_OrigemMercadoria));
						icms40.setValor(Util.StringToDouble(grp_4_5_6_ValorICMS, Util.ST_FMT_DOIS_DECIMAIS));
						icms40.setMotivoDesoneracao(
								Util.valueToMotivoDesoneracao(grp_4_5_6_ModDesoneracao));
						icms = icms40;
					}

					if (situacaoTribICMS.equals("5")) {
						Icmsn41 icms41 = new Icmsn41();
						icms41.setOrigemMercadoria(Util.valueToOrigemMercadoria(grp_4_5_6_OrigemMercadoria));
						icms41.setValor(Util.StringToDouble(grp_4_5_6_ValorICMS, Util.ST_FMT_DOIS_DECIMAIS));
						icms41.setMotivoDesoneracao(
								Util.valueToMotivoDesoneracao(grp_4_5_6_ModDesoneracao));
						icms = icms41;
					}

					if (situacaoTribICMS.equals("6")) {
						Icmsn50 icms50 = new Icmsn50();
						icms50.setOrigemMercadoria(Util.valueToOrigemMercadoria(grp_4_5_6_OrigemMercadoria));
						icms50.setValor(Util.StringToDouble(grp_4_5_6_ValorICMS, Util.ST_FMT_DOIS_DECIMAIS));
						icms50.setMotivoDesoneracao(
								Util.valueToMotivoDesoneracao(grp_4_5_6_ModDesoneracao));
						icms = icms50;
					}

				}

				// Group 7 adds the operation value, deferral percentage and deferred amount to the
				// usual base, rate and FCP fields.
				if (situacaoTribICMS.equals("7")) {
					Icmsn51 icms51 = new Icmsn51();
					icms51.setOrigemMercadoria(Util.valueToOrigemMercadoria(grp_7_OrigemMercadoria));
					icms51.setModalidadeBC(Util.valueToModalidadeBCICMS(grp_7_ModalidadaBcICMS));
					icms51.setBaseCalculo(
							Util.StringToDouble(grp_7_BaseCalculoICMS, Util.ST_FMT_DOIS_DECIMAIS));
					icms51.setAliquota(
							Util.StringToDouble(grp_7_AliquotaICMS, Util.ST_FMT_DOIS_DECIMAIS));
					icms51.setValor(Util.StringToDouble(grp_7_ValorICMS, Util.ST_FMT_DOIS_DECIMAIS));
					icms51.setPercentualReducaoBC(Util.StringToDouble(grp_7_PercentualReducaoBCICMS,
							Util.ST_FMT_DOIS_DECIMAIS));
					icms51.setValorICMSOperacao(
							Util.StringToDouble(grp_7_ValorICMSOperacao, Util.ST_FMT_DOIS_DECIMAIS));
					icms51.setPercentualDiferimento(Util.StringToDouble(grp_7_PercentualDiferimento,
							Util.ST_FMT_DOIS_DECIMAIS));
					icms51.setValorICMSDiferido(
							Util.StringToDouble(grp_7_ValorICMSDiferido, Util.ST_FMT_DOIS_DECIMAIS));
					icms51.setValorBaseFCP(
							Util.StringToDouble(grp_7_baseCalculoFCP, Util.ST_FMT_DOIS_DECIMAIS));
					icms51.setPercentualFCP(Util.StringToDouble(grp_7_percentualFCP, Util.ST_FMT_QUATRO_DECIMAIS));
					icms51.setValorFCP(Util.StringToDouble(grp_7_valorFCP, Util.ST_FMT_DOIS_DECIMAIS));

					icms = icms51;
				}

				// Group 8 holds retained ST values. Its consumer-rate, FCP percentage,
				// effective-reduction and effective-rate fields use four decimals.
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

				if (situacaoTribICMS.equals("9")) {
					Icmsn70 icms70 = new Icmsn70();
					icms70.setOrigemMercadoria(Util.valueToOrigemMercadoria(grp_9_OrigemMercadoria));
					icms70.setModalidadeBC(Util.valueToModalidadeBCICMS(grp_9_ModalidadaBcICMS));
					icms70.setBaseCalculo(
							Util.StringToDouble(grp_9_BaseCalculoICMS, Util.ST_FMT_DOIS_DECIMAIS));
					icms70.setAliquota(
							Util.StringToDouble(grp_9_AliquotaICMS, Util.ST_FMT_DOIS_DECIMAIS));
					icms70.setValor(Util.StringToDouble(grp_9_ValorICMS, Util.ST_FMT_DOIS_DECIMAIS));
					icms70.setValorBaseFCP(
							Util.StringToDouble(grp_9_baseCalculoFCP, Util.ST_FMT_DOIS_DECIMAIS));
					icms70.setPercentualFCP(
							Util.StringToDouble(grp_9_percentualFCP, Util.ST_FMT_QUATRO_DECIMAIS));
					icms70.setValorFCP(Util.StringToDouble(grp_9_valorFCP, Util.ST_FMT_DOIS_DECIMAIS));
					icms70.setPercentualReducaoBC(Util.StringToDouble(grp_9_PercentualReducaoBCICMS,
							Util.ST_FMT_DOIS_DECIMAIS));
					icms70.setModalidadeBCST(

							Util.valueToModalidadeBCICMSST(grp_9_ModalidadaBcICMSST));
					icms70.setPercentualMargem(
							Util.StringToDouble(grp_9_PercentualMargemICMS, Util.ST_FMT_DOIS_DECIMAIS));
					icms70.setPercentualReducaoBCST(Util.StringToDouble(grp_9_PercentualReducaoBCICMSST,
							Util.ST_FMT_DOIS_DECIMAIS));
					icms70.setValorBCST(Util.StringToDouble(grp_9_ValorBCICMSST, Util.ST_FMT_DOIS_DECIMAIS));
					icms70.setAliquotaST(Util.StringToDouble(grp_9_AliquotaICMSST, Util.ST_FMT_DOIS_DECIMAIS));
					icms70.setValorST(Util.StringToDouble(grp_9_ValorICMSST, Util.ST_FMT_DOIS_DECIMAIS));
					icms70.setValorBaseFCPST(
							Util.StringToDouble(grp_9_baseCalculoFCPST, Util.ST_FMT_DOIS_DECIMAIS));
					icms70.setPercentualFCPST(
							Util.StringToDouble(grp_9_percentualFCPST, Util.ST_FMT_QUATRO_DECIMAIS));
					icms70.setValorFCPST(Util.StringToDouble(grp_9_valorFCPST, Util.ST_FMT_DOIS_DECIMAIS));
					icms70.setValorICMSDesonerado(
							Util.StringToDouble(grp_9_ValorICMSDesonerado, Util.ST_FMT_DOIS_DECIMAIS));
					icms70.setMotivoDesoneracao(
							Util.valueToMotivoDesoneracao(grp_9_MotivoDesoneracao));
					icms = icms70;
				}

				if (situacaoTribICMS.equals("10")) {
					Icmsn90 icms90 = new Icmsn90();
					icms90.setOrigemMercadoria(Util.valueToOrigemMercadoria(grp_10_OrigemMercadoria));
					icms90.setModalidadeBC(Util.valueToModalidadeBCICMS(grp_10_ModalidadaBcICMS));
					icms90.setBaseCalculo(
							Util.StringToDouble(grp_10_BaseCalculoICMS, Util.ST_FMT_DOIS_DECIMAIS));
					icms90.setAliquota(
							Util.StringToDouble(grp_10_AliquotaICMS, Util.ST_FMT_DOIS_DECIMAIS));
					icms90.setValor(Util.StringToDouble(grp_10_ValorICMS, Util.ST_FMT_DOIS_DECIMAIS));
					icms90.setValorBaseFCP(
							Util.StringToDouble(grp_10_baseCalculoFCP, Util.ST_FMT_DOIS_DECIMAIS));
					icms90.setPercentualFCP(
							Util.StringToDouble(grp_10_percentualFCP, Util.ST_FMT_QUATRO_DECIMAIS));
					icms90.setValorFCP(Util.StringToDouble(grp_10_valorFCP, Util.ST_FMT_DOIS_DECIMAIS));
					icms90.setPercentualReducaoBC(Util.StringToDouble(grp_10_PercentualReducaoBCICMS,
							Util.ST_FMT_DOIS_DECIMAIS));
					icms90.setModalidadeBCST(
							Util.valueToModalidadeBCICMSST(grp_10_ModalidadaBcICMSST));
					icms90.setPercentualMargem(
							Util.StringToDouble(grp_10_PercentualMargemICMS, Util.ST_FMT_DOIS_DECIMAIS));
					icms90.setPercentualReducaoBCST(Util.StringToDouble(grp_10_PercentualReducaoBCICMSST,
							Util.ST_FMT_DOIS_DECIMAIS));
					icms90.setValorBCST(Util.StringToDouble(grp_10_ValorBCICMSST, Util.ST_FMT_DOIS_DECIMAIS));
					icms90.setAliquotaST(Util.StringToDouble(grp_10_AliquotaICMSST, Util.ST_FMT_DOIS_DECIMAIS));
					icms90.setValorST(Util.StringToDouble(grp_10_ValorICMSST, Util.ST_FMT_DOIS_DECIMAIS));
					icms90.setValorBaseFCPST(
							Util.StringToDouble(grp_10_baseCalculoFCPST, Util.ST_FMT_DOIS_DECIMAIS));
					icms90.setPercentualFCPST(Util.StringToDouble(grp_10_percentualFCPST, Util.ST_FMT_QUATRO_DECIMAIS));
					icms90.setValorFCPST(Util.StringToDouble(grp_10_valorFCPST, Util.ST_FMT_DOIS_DECIMAIS));
					icms90.setValorICMSDesonerado(
							Util.StringToDouble(grp_10_ValorICMSDesonerado, Util.ST_FMT_DOIS_DECIMAIS));
					icms90.setMotivoDesoneracao(
							Util.valueToMotivoDesoneracao(grp_10_MotivoDesoneracao));
					icms = icms90;
				}

				// Setar o Icms
				item.setIcms(icms);

				// GRUPO IPI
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

				// An empty IPI situation skips the whole group and leaves the item's IPI unset.
				// Codes 0, 6, 7 and 13 build IpiTrib with base, quantity, unit value, rate and
				// value. Any other non-empty code builds Ipint carrying only the situation. The
				// four identification fields read above are copied untrimmed onto either kind.
				if (!situacaoTribIPI.equals("")) {
					Ipi ipi = null;
					if ((situacaoTribIPI.equals("0")) || (situacaoTribIPI.equals("6"))
							|| (situacaoTribIPI.equals("7")) || (situacaoTribIPI.equals("13"))) {
						IpiTrib ipiTrib = new IpiTrib();
						ipiTrib.setSituacaoTributaria(Util.valueToSituacaoTributariaIPITrib(situacaoTribIPI));
						ipiTrib.setValorBC(Util.StringToDouble(grpIPIValorBCIPI, Util.ST_FMT_DOIS_DECIMAIS));
						ipiTrib.setQuantidadeTotal(
								Util.StringToDouble(grpIPIQuantidadeTotalIPI, Util.ST_FMT_QUATRO_DECIMAIS));
						ipiTrib.setValorUnidTributavel(Util.StringToDouble(grpIPIValorUnidTributavelIPI,
								Util.ST_FMT_QUATRO_DECIMAIS));
						ipiTrib.setAliquota(Util.StringToDouble(grpIPIAliquotaIPI, Util.ST_FMT_DOIS_DECIMAIS));
						ipiTrib.setValor(Util.StringToDouble(grpIPIValorIPI, Util.ST_FMT_DOIS_DECIMAIS));

						// When getValorBC() holds a value but getAliquota() is null, the rate is
						// set to 0. A taxed IPI with a base therefore always has a rate.
						if ((ipiTrib.getValorBC() != null) && (ipiTrib.getAliquota() == null))
							ipiTrib.setAliquota(Double.parseDouble("0"));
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

					// Setar o IPI
					item.setIpi(ipi);
				}

				String cM014_VL_BC_IMPOSTO_IMPORT = scanner.next();
				String cM014_VL_DESP_ADUANEIRAS = scanner.next();
				String cM014_VL_IMPOSTO_IMPORT = scanner.next();
				String cM014_VL_IOF = scanner.next();

				// Import tax is attached only when its value field has text. The base, customs
				// expenses and IOF are then converted even if they are empty.
				if (!cM014_VL_IMPOSTO_IMPORT.equals("")) {
					Ii ii = new Ii();
					ii.setValorBCII(Util.StringToDouble(cM014_VL_BC_IMPOSTO_IMPORT, Util.ST_FMT_DOIS_DECIMAIS));
					ii.setValorDespesasAduaneiras(Util.StringToDouble(cM014_VL_DESP_ADUANEIRAS, Util.ST_FMT_DOIS_DECIMAIS));
					ii.setValorII(Util.StringToDouble(cM014_VL_IMPOSTO_IMPORT, Util.ST_FMT_DOIS_DECIMAIS));
					ii.setValorIOF(Util.StringToDouble(cM014_VL_IOF, Util.ST_FMT_DOIS_DECIMAIS));

					// Setar o Ii
					item.setIi(ii);
				}

				// Grupo PIS
				String situacaoTribPIS = scanner.next();
				// Remains null for any PIS code not handled below, an empty code included, and
				// that null is still set on the item.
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

				// PIS mapping: 0 or 1 → PisAliq, 2 → PisQtde fixed to ST_03, 9 → PisOutros filled
				// from the grp_8 fields, and 3 to 8 → Pisnt with only the situation.
				if ((situacaoTribPIS.equals("0")) || (situacaoTribPIS.equals("1"))) {
					PisAliq pisAliq = new PisAliq();
					pisAliq.setSituacaotributaria(Util.valueToSituacaoTributariaPISAliq(situacaoTribPIS));
					pisAliq.setValorBC(Util.StringToDouble(grp_0_1_ValorBCPIS, Util.ST_FMT_DOIS_DECIMAIS));
					pisAliq.setPercentualAliq(Util.StringToDouble(grp_0_1_PercentualAliqPIS, Util.ST_FMT_DOIS_DECIMAIS));
					pisAliq.setValor(Util.StringToDouble(grp_0_1_ValorPIS, Util.ST_FMT_DOIS_DECIMAIS));
					pis = pisAliq;
				}

				if (situacaoTribPIS.equals("2")) {
					PisQtde pisQtde = new PisQtde();
					pisQtde.setSituacaotributaria(SituacaoTributariaPISQtde.ST_03);
					pisQtde.setQuantidadeVendida(
							Util.StringToDouble(grp_2_QuantidadeVendidaPIS, Util.ST_FMT_DOIS_DECIMAIS));
					pisQtde.setAliquota(Util.StringToDouble(grp_2_AliquotaPIS, Util.ST_FMT_QUATRO_DECIMAIS));
					pisQtde.setValor(Util.StringToDouble(grp_2_ValorPIS, Util.ST_FMT_DOIS_DECIMAIS));
					pis = pisQtde;
				}

				if (situacaoTribPIS.equals("9")) {
					PisOutros pisOutros = new PisOutros();

					// The sub-code must equal one of the listed two-digit strings exactly. An
					// unlisted value leaves the PisOutros situation unset, while the values below
					// are still filled.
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
					pisOutros.setPercentualAliq(
							Util.StringToDouble(grp_8_PercentualAliqPIS, Util.ST_FMT_DOIS_DECIMAIS));
					pisOutros.setQuantidadeVendida(
							Util.StringToDouble(grp_8_QuantidadeVendidaPIS, Util.ST_FMT_DOIS_DECIMAIS));
					pisOutros.setAliquota(Util.StringToDouble(grp_8_AliquotaPIS, Util.ST_FMT_QUATRO_DECIMAIS));
					pisOutros.setValor(Util.StringToDouble(grp_8_ValorPIS, Util.ST_FMT_DOIS_DECIMAIS));

					pis = pisOutros;
				}

				// Codes 3 to 8 carry no amounts; valueToSituacaoTributariaPISNT converts the code
				// itself.
				if ((situacaoTribPIS.equals("3")) || (situacaoTribPIS.equals("4"))
						|| (situacaoTribPIS.equals("5")) || (situacaoTribPIS.equals("6"))
						|| (situacaoTribPIS.equals("7")) || (situacaoTribPIS.equals("8"))) {
					Pisnt pisNt = new Pisnt();
					pisNt.setSituacaotributaria(Util.valueToSituacaoTributariaPISNT(situacaoTribPIS));
					pis = pisNt;
				}

				// Setar o PIS
				item.setPis(pis);

				// Grupo Pis ST
				String cM014_VL_BC_PIS_ST = scanner.next();
				String cM014_VL_PALIQ_PIS_ST = scanner.next();
				String cM014_VL_QTD_PIS_ST = scanner.next();
				String cM014_VL_RALIQ_PIS_ST = scanner.next();
				String cM014_VL_PIS_ST = scanner.next();

				// PIS ST is attached only when its final value field has text. The other four
				// fields are then converted regardless.
				if (!cM014_VL_PIS_ST.equals("")) {
					Pisst pisSt = new Pisst();
					pisSt.setValorBCST(Util.StringToDouble(cM014_VL_BC_PIS_ST, Util.ST_FMT_DOIS_DECIMAIS));
					pisSt.setValorPercentualAliqST(
							Util.StringToDouble(cM014_VL_PALIQ_PIS_ST, Util.ST_FMT_DOIS_DECIMAIS));
					pisSt.setQuantidadeST(Util.StringToDouble(cM014_VL_QTD_PIS_ST, Util.ST_FMT_QUATRO_DECIMAIS));
					pisSt.setValorReaisAliquotaST(
							Util.StringToDouble(cM014_VL_RALIQ_PIS_ST, Util.ST_FMT_QUATRO_DECIMAIS));
					pisSt.setValorST(Util.StringToDouble(cM014_VL_PIS_ST, Util.ST_FMT_DOIS_DECIMAIS));
					// Setar o PisSt
					item.setPisst(pisSt);
				}

				// Grupo Cofins

				String situacaoTribCOFINS = scanner.next();

				// Same pattern as PIS: stays null for an unhandled or empty code, and is set on
				// the item either way.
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

				// COFINS uses the same code scheme as PIS: 0 or 1 → CofinsAliq, 2 → CofinsQtde
				// with ST_03, 9 → CofinsOutros with a sub-code from the grp_8 fields, and 3 to 8 →
				// Cofinsnt.
				if ((situacaoTribCOFINS.equals("0")) || (situacaoTribCOFINS.equals("1"))) {
					CofinsAliq cofinsAliq = new CofinsAliq();

					cofinsAliq.setValorBC(Util.StringToDouble(grp_0_1_ValorBCCOFINS, Util.ST_FMT_DOIS_DECIMAIS));
					cofinsAliq.setPercentualAliq(Util.StringToDouble(grp_0_1_PercentualAliqCOFINS, Util.ST_FMT_DOIS_DECIMAIS));
					cofinsAliq.setValor(Util.StringToDouble(grp_0_1_ValorCOFINS, Util.ST_FMT_DOIS_DECIMAIS));
					cofinsAliq.setSituacaoTributaria(Util.valueToSituacaoTributariaCFAliq(situacaoTribCOFINS));
					cofins = cofinsAliq;
				}

				if (situacaoTribCOFINS.equals("2")) {
					CofinsQtde cofinsQtde = new CofinsQtde();
					cofinsQtde.setQuantidadeVendida(
							Util.StringToDouble(grp_2_QuantidadeVendidaCOFINS, Util.ST_FMT_QUATRO_DECIMAIS));
					cofinsQtde.setValorAliq(
							Util.StringToDouble(grp_2_PercentualAliqCOFINS, Util.ST_FMT_QUATRO_DECIMAIS));
					cofinsQtde.setValor(Util.StringToDouble(grp_2_ValorAliqCOFINS, Util.ST_FMT_DOIS_DECIMAIS));
					cofinsQtde.setSituacaoTributaria(SituacaoTributariaCFQtde.ST_03);
					cofins = cofinsQtde;
				}

				// The sub-code is matched by exact string against the listed values. Anything else
				// leaves the CofinsOutros situation unset.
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

					cofinsOutros.setValorBC(Util.StringToDouble(grp_8_ValorBCCOFINS, Util.ST_FMT_DOIS_DECIMAIS));
					cofinsOutros.setPercentualAliq(
							Util.StringToDouble(grp_8_PercentualAliqCOFINS, Util.ST_FMT_DOIS_DECIMAIS));
					cofinsOutros.setValor(Util.StringToDouble(grp_8_ValorCOFINS, Util.ST_FMT_DOIS_DECIMAIS));
					cofinsOutros.setQuantidadeVendida(
							Util.StringToDouble(grp_8_QuantidadeVendidaCOFINS, Util.ST_FMT_QUATRO_DECIMAIS));

					cofinsOutros.setValorAliq(Util.StringToDouble(grp_8_ValorAliqCOFINS, Util.ST_FMT_QUATRO_DECIMAIS));

					cofins = cofinsOutros;
				}

				if ((situacaoTribCOFINS.equals("3")) || (situacaoTribCOFINS.equals("4"))
						|| (situacaoTribCOFINS.equals("5")) || (situacaoTribCOFINS.equals("6"))
						|| (situacaoTribCOFINS.equals("7")) || (situacaoTribCOFINS.equals("8"))) {
					Cofinsnt cofinsNt = new Cofinsnt();
					cofinsNt.setSituacaoTributaria(
							Util.valueToSituacaoTributariaCFNT(situacaoTribCOFINS));
					cofins = cofinsNt;
				}

				// Setar o Cofins
				item.setCofins(cofins);

				// Grupo Cofins ST
				String cM014_VL_BC_CF_ST = scanner.next();
				String cM014_VL_PALIQ_CF_ST = scanner.next();
				String cM014_VL_QTD_CF_ST = scanner.next();
				String cM014_VL_ALIQ_CF_ST = scanner.next();
				String cM014_VL_CF_ST = scanner.next();

				// COFINS ST is gated on its final value field in the same way as PIS ST.
				if (!cM014_VL_CF_ST.equals("")) {
					Cofinsst cofinsSt = new Cofinsst();
					cofinsSt.setValorBCST(Util.StringToDouble(cM014_VL_BC_CF_ST, Util.ST_FMT_DOIS_DECIMAIS));
					cofinsSt.setValorPercentualAliquotaST(
							Util.StringToDouble(cM014_VL_PALIQ_CF_ST, Util.ST_FMT_DOIS_DECIMAIS));
					cofinsSt.setValorQuantidadeST(
							Util.StringToDouble(cM014_VL_QTD_CF_ST, Util.ST_FMT_QUATRO_DECIMAIS));
					cofinsSt.setValorAliquotaST(Util.StringToDouble(cM014_VL_ALIQ_CF_ST, Util.ST_FMT_DOIS_DECIMAIS));
					cofinsSt.setValorST(Util.StringToDouble(cM014_VL_CF_ST, Util.ST_FMT_DOIS_DECIMAIS));

					// Setar o Cofins ST
					item.setCofinsst(cofinsSt);
				}

				// GRUPO ISSQN
				String cM014_VL_BC_ISSQN = scanner.next();
				// All sixteen ISSQN fields are read before the decision, so the ICMS sharing group
				// always starts at the same position.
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

				// ISSQN is built only when the tax value has text. The service code, municipality,
				// country and process number are copied only when non-empty, while the incentive
				// indicator is converted whenever the group is built.
				if (!cM014_VL_ISSQN.equals("")) {
					Issqn issqn = new Issqn();
					issqn.setValorBC(Util.StringToDouble(cM014_VL_BC_ISSQN, Util.ST_FMT_DOIS_DECIMAIS));
					issqn.setAliquota(Util.StringToDouble(cM014_VL_ALIQ_ISSQN, Util.ST_FMT_DOIS_DECIMAIS));
					issqn.setValor(Util.StringToDouble(cM014_VL_ISSQN, Util.ST_FMT_DOIS_DECIMAIS));
					issqn.setNrIbgeMunicipioFG(Util.StringToInteger(cM014_NR_IBGE_MUN_ISSQN));
					issqn.setCodigoListaServicos(cM014_CD_LISTA_SERVICOS);
					issqn.setValorDeducao(Util.StringToDouble(valorDeducao, Util.ST_FMT_DOIS_DECIMAIS));
					issqn.setValorOutras(Util.StringToDouble(valorOutro, Util.ST_FMT_DOIS_DECIMAIS));
					issqn.setValorDescIncondicionado(
							Util.StringToDouble(valorDescontoIncond, Util.ST_FMT_DOIS_DECIMAIS));
					issqn.setValorDescCondicionado(
							Util.StringToDouble(valorDescontoCond, Util.ST_FMT_DOIS_DECIMAIS));
					issqn.setValorISSRetido(Util.StringToDouble(valorISSRetido, Util.ST_FMT_DOIS_DECIMAIS));
					issqn.setTipoISS(Util.valueToIndicadorISS(indicadorISS));
					
					if(codigoServico != null && !codigoServico.isEmpty()) {
						issqn.setCodigoServico(codigoServico);
					}
					
					if(codigoMuncipio != null && !codigoMuncipio.isEmpty()) {
						issqn.setCodigoMuncipio(codigoMuncipio);
					}

					if(codigoPais != null && !codigoPais.isEmpty()) {
						issqn.setCodigoPais(codigoPais);
					}
					
					if(nrProcesso != null && !nrProcesso.isEmpty()) {
						issqn.setNrProcesso(nrProcesso);
					}
					issqn.setIncentivoFiscal(Util.valueToIncentivoFiscal(indicadorIncentivo));

					// Setar o  ISSQN
					item.setIssqn(issqn);					
				}

				// GRUPO ICMS PARTILHA
				IcmsPartilha icmsPartilha = new IcmsPartilha();
				// The sharing object above is created for every item but is only used when the
				// branch below is taken.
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

				// When the sharing value is not blank, the IcmsPartilha replaces whatever ICMS the
				// situation code set on the item earlier.
				if (!grpM014_VL_ICMS_P.trim().equals("")) {

					icmsPartilha.setOrigemMercadoria(Util.valueToOrigemMercadoria(grpM014_DM_ORIG_ICMS_P));
					icmsPartilha.setModalidadeBC(Util.valueToModalidadeBCICMS(grpM014_DM_MOD_BC_ICMS_P));
					icmsPartilha.setBaseCalculo(Util.StringToDouble(grpM014_VL_BC_ICMS_P, Util.ST_FMT_DOIS_DECIMAIS));
					icmsPartilha.setPercentualReducaoBC(Util.StringToDouble(grpM014_VL_PERC_REDUC_ICMS_P,
							Util.ST_FMT_DOIS_DECIMAIS));
					icmsPartilha.setAliquota(Util.StringToDouble(grpM014_VL_ALIQ_ICMS_P, Util.ST_FMT_DOIS_DECIMAIS));
					icmsPartilha.setValor(Util.StringToDouble(grpM014_VL_ICMS_P, Util.ST_FMT_DOIS_DECIMAIS));
					icmsPartilha.setModalidadeBCST(Util.valueToModalidadeBCICMSST(grpM014_DM_MOD_BC_ST_ICMS_P));
					icmsPartilha.setPercentualMargem(Util.StringToDouble(grpM014_VL_PERC_MARG_ICMS_P,
							Util.ST_FMT_DOIS_DECIMAIS));
					icmsPartilha.setPercentualReducaoBCST(Util.StringToDouble(grpM014_VL_PERC_REDUC_ICMS_ST_P,
							Util.ST_FMT_DOIS_DECIMAIS));
					icmsPartilha.setValorBCST(Util.StringToDouble(grpM014_VL_BC_ST_ICMS_P, Util.ST_FMT_DOIS_DECIMAIS));
					icmsPartilha.setAliquotaST(Util.StringToDouble(grpM014_VL_ALIQ_ST_ICMS_P, Util.ST_FMT_DOIS_DECIMAIS));
					icmsPartilha.setValorST(Util.StringToDouble(grpM014_VL_ICMS_ST_P, Util.ST_FMT_DOIS_DECIMAIS));
					icmsPartilha.setValorPercentualBC(Util.StringToDouble(grpM014_VL_PERC_BC_P, Util.ST_FMT_DOIS_DECIMAIS));
					icmsPartilha.setSiglaUfDevido(grpM014_DS_UF_ICMST_P);
					icmsPartilha.setSituacaoTributaria(Util.valueToSituacaoTribIcmsPartilha(grpM014_DM_TRIB_ICMS_P));

					// Setar o Icmspartilha
					item.setIcms(icmsPartilha);
				}
				
				// GRUPO ICMSUFDEST
				IcmsufDestinatario icmsufdestino = new IcmsufDestinatario();
				
				// Nine destination-state fields are read in fixed order before the check, keeping
				// the retained-ST group aligned.
				String valorBaseCalculo = scanner.next();	
				String valorBaseCalculoFCP = scanner.next();
                String valorAliquotaInterna = scanner.next();
                String valorAliquotaInterestadual = scanner.next();
                String valorPercentualProvisorio = scanner.next();
                String valorIcmsDestino = scanner.next();
                String valorIcmsRemetente = scanner.next();
                String valorPercentualFCP= scanner.next();
                String valorIcmsFCP = scanner.next();
				// Destination-state ICMS is attached only when its base is non-blank after
				// trimming. It is stored in its own property and does not replace the item's ICMS.
				if (valorBaseCalculo != null && !valorBaseCalculo.trim().isEmpty()) {
					icmsufdestino.setBaseCalculoDest(Util.StringToDouble(valorBaseCalculo,		Util.ST_FMT_DOIS_DECIMAIS));
					icmsufdestino.setValorBaseFCP(Util.StringToDouble(valorBaseCalculoFCP,		Util.ST_FMT_DOIS_DECIMAIS));
			        icmsufdestino.setAliquotaInterna(Util.StringToDouble(valorAliquotaInterna,	Util.ST_FMT_QUATRO_DECIMAIS));
			        icmsufdestino.setAliquotaInterestadual(Util.StringToDouble(valorAliquotaInterestadual,	Util.ST_FMT_QUATRO_DECIMAIS));
			        icmsufdestino.setPercentualProvisorio(Util.StringToDouble(valorPercentualProvisorio,	Util.ST_FMT_QUATRO_DECIMAIS));
			        icmsufdestino.setValorICMSDest(Util.StringToDouble(valorIcmsDestino, Util.ST_FMT_DOIS_DECIMAIS));
			        icmsufdestino.setValorICMSRem(Util.StringToDouble(valorIcmsRemetente,	Util.ST_FMT_DOIS_DECIMAIS));
			        icmsufdestino.setPercentualFCP(Util.StringToDouble(valorPercentualFCP, Util.ST_FMT_QUATRO_DECIMAIS));
			        icmsufdestino.setValorICMSFCP(Util.StringToDouble(valorIcmsFCP, Util.ST_FMT_DOIS_DECIMAIS));
			        item.setIcmsufdestino(icmsufdestino);
				}

				// GRUPO ICMS ST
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

				// When the retained value has text, retained ST replaces the item's ICMS,
				// overriding both the situation-code ICMS and any IcmsPartilha set just above.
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

					// Setar o Icmsst
					item.setIcms(icmsst);
				}

				// GRUPO ICMS SN
				String grpM014_DM_TRIB_ICMS_SN = scanner.next();
				String grp0M014_DM_ORIG_ICMS_SN = scanner.next();
				String grp0M014_VL_ALIQ_CRED_SN = scanner.next();
				String grp0M014_VL_CRED_SN = scanner.next();

				// One origin field serves codes 1, 2, 6 and 7, which carry nothing else.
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

				// Codes 4 and 5 read this same group, so Icmssn202 and Icmssn203 are filled
				// identically apart from their class.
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

				// Simples Nacional ICMS is the last group that can replace the item's ICMS, so a
				// non-empty code here wins over every earlier ICMS group. Mapping: 0→101, 1→102,
				// 2→103, 3→201, 4→202, 5→203, 6→300, 7→400, 8→500, 9→900. Any other non-empty code
				// sets null and clears the ICMS chosen before.
				if (!grpM014_DM_TRIB_ICMS_SN.equals("")) {

					Icmssn icmssn = null;

					if (grpM014_DM_TRIB_ICMS_SN.equals("0")) {
						Icmssn101 icmssn101 = new Icmssn101();

						icmssn101.setOrigemMercadoria(Util.valueToOrigemMercadoria(grp0M014_DM_ORIG_ICMS_SN));
						icmssn101.setPercentualAliquota(
								Util.StringToDouble(grp0M014_VL_ALIQ_CRED_SN, Util.ST_FMT_DOIS_DECIMAIS));
						icmssn101
								.setValorCreditoICMS(Util.StringToDouble(grp0M014_VL_CRED_SN, Util.ST_FMT_DOIS_DECIMAIS));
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

					// Code 3 is handled after 6 and 7 here, but the conditions are exclusive, so
					// the order of the checks does not change the result.
					if (grpM014_DM_TRIB_ICMS_SN.equals("3")) {
						Icmssn201 icmssn201 = new Icmssn201();
						icmssn201.setOrigemMercadoria(Util.valueToOrigemMercadoria(grp3M014_DM_ORIG_ICMS_SN));

						icmssn201.setModalidadeBCST(Util.valueToModalidadeBCICMSST(grp3M014_DM_MOD_BC_ST_ICMS_SN));
						icmssn201.setPercentualMargem(
								Util.StringToDouble(grp3M014_VL_PERC_MARG_ICMS_SN, Util.ST_FMT_DOIS_DECIMAIS));
						icmssn201.setPercentualReducaoBCST(Util.StringToDouble(grp3M014_VL_PERC_REDUC_ICMS_ST_SN,
								Util.ST_FMT_DOIS_DECIMAIS));
						icmssn201.setValorBCST(Util.StringToDouble(grp3M014_VL_BC_ST_ICMS_SN, Util.ST_FMT_DOIS_DECIMAIS));

						icmssn201.setAliquota(Util.StringToDouble(grp3M014_VL_ALIQ_ST_ICMS_SN, Util.ST_FMT_DOIS_DECIMAIS));
						icmssn201.setValorST(Util.StringToDouble(grp3M014_VL_ICMS_ST_SN, Util.ST_FMT_DOIS_DECIMAIS));
						icmssn201.setValorBaseFCPST(Util.StringToDouble(grp3_baseCalculoFCPST, Util.ST_FMT_DOIS_DECIMAIS));
						icmssn201.setPercentualFCPST(Util.StringToDouble(grp3_percentualFCPST, Util.ST_FMT_QUATRO_DECIMAIS));
						icmssn201.setValorFCPST(Util.StringToDouble(grp3_valorFCPST, Util.ST_FMT_DOIS_DECIMAIS));
						icmssn201.setPercentualAliquota(
								Util.StringToDouble(grp3M014_VL_ALIQ_CRED_SN, Util.ST_FMT_DOIS_DECIMAIS));
						icmssn201.setValorCreditoICMS(Util.StringToDouble(grp3M014_VL_CRED_SN, Util.ST_FMT_DOIS_DECIMAIS));
						icmssn = icmssn201;
					}

					if (grpM014_DM_TRIB_ICMS_SN.equals("4")) {
						Icmssn202 icmssn202 = new Icmssn202();
						icmssn202.setOrigemMercadoria(Util.valueToOrigemMercadoria(grp45M014_DM_ORIG_ICMS_SN));

						icmssn202.setModalidadeBCST(Util.valueToModalidadeBCICMSST(grp45M014_DM_MOD_BC_ST_ICMS_SN));
						icmssn202.setPercentualMargem(
								Util.StringToDouble(grp45M014_VL_PERC_MARG_ICMS_SN, Util.ST_FMT_DOIS_DECIMAIS));
						icmssn202.setPercentualReducaoBCST(Util.StringToDouble(grp45M014_VL_PERC_REDUC_ICMS_ST_SN,
								Util.ST_FMT_DOIS_DECIMAIS));
						icmssn202
								.setValorBCST(Util.StringToDouble(grp45M014_VL_BC_ST_ICMS_SN, Util.ST_FMT_DOIS_DECIMAIS));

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
						icmssn203.setPercentualMargem(
								Util.StringToDouble(grp45M014_VL_PERC_MARG_ICMS_SN, Util.ST_FMT_DOIS_DECIMAIS));
						icmssn203.setPercentualReducaoBCST(Util.StringToDouble(grp45M014_VL_PERC_REDUC_ICMS_ST_SN,
								Util.ST_FMT_DOIS_DECIMAIS));
						icmssn203
								.setValorBCST(Util.StringToDouble(grp45M014_VL_BC_ST_ICMS_SN, Util.ST_FMT_DOIS_DECIMAIS));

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
						icmssn500
								.setValorBCRetST(Util.StringToDouble(grp8M014_VL_BC_ST_ICMS_RET_SN, Util.ST_FMT_DOIS_DECIMAIS));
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
						icmssn900
						.setBaseCalculo(Util.StringToDouble(grp9M014_VL_BC_ICMS_SN, Util.ST_FMT_DOIS_DECIMAIS));
						icmssn900.setPercentualReducaoBC(
								Util.StringToDouble(grp9M014_VL_PERC_REDUC_ICMS_SN, Util.ST_FMT_DOIS_DECIMAIS));
						icmssn900.setAliquota(Util.StringToDouble(grp9M014_VL_ALIQ_ICMS_SN, Util.ST_FMT_DOIS_DECIMAIS));
						icmssn900.setValor(Util.StringToDouble(gpr9M014_VL_ICMS_SN, Util.ST_FMT_DOIS_DECIMAIS));

						icmssn900.setModalidadeBCST(Util.valueToModalidadeBCICMSST(grp9M014_DM_MOD_BC_ST_ICMS_SN));
						icmssn900.setPercentualMargem(
								Util.StringToDouble(grp9M014_VL_PERC_MARG_ICMS_SN, Util.ST_FMT_DOIS_DECIMAIS));
						icmssn900.setPercentualReducaoBCST(Util.StringToDouble(grp9M014_VL_PERC_REDUC_ICMS_ST_SN,
								Util.ST_FMT_DOIS_DECIMAIS));
						icmssn900
								.setValorBCST(Util.StringToDouble(grp9M014_VL_BC_ST_ICMS_SN, Util.ST_FMT_DOIS_DECIMAIS));

						icmssn900.setAliquotaST(Util.StringToDouble(grp9M014_VL_ALIQ_ST_ICMS_SN, Util.ST_FMT_DOIS_DECIMAIS));
						icmssn900.setValorST(Util.StringToDouble(grp9M014_VL_ICMS_ST_SN, Util.ST_FMT_DOIS_DECIMAIS));

						icmssn900.setValorBaseFCPST(Util.StringToDouble(grp9_baseCalculoFCPST, Util.ST_FMT_DOIS_DECIMAIS));
						icmssn900.setPercentualFCPST(Util.StringToDouble(grp9_percentualFCPST, Util.ST_FMT_QUATRO_DECIMAIS));
						icmssn900.setValorFCPST(Util.StringToDouble(grp9_valorFCPST, Util.ST_FMT_DOIS_DECIMAIS));

						icmssn900.setPercentualAliquota(
								Util.StringToDouble(grp9M014_VL_ALIQ_CRED_SN, Util.ST_FMT_DOIS_DECIMAIS));
						icmssn900.setValorCredito(Util.StringToDouble(grp9M014_VL_CRED_SN, Util.ST_FMT_DOIS_DECIMAIS));
						icmssn = icmssn900;
					}

					// Setar o Icmssn
					item.setIcms(icmssn);
				}

				// Closing fields: observation (trimmed), approximate tax, the FCI number (stored
				// untrimmed), then the two return fields.
				item.setObservacao(scanner.next().trim());
				item.setValorAproximadoTributo(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
				item.setnFCI(scanner.next());
				
				String percentualDevolvido = scanner.next();
				String valorIPIDevolvido = scanner.next();
				// Return data is created only when the returned percentage is non-empty. The
				// returned IPI value is then converted even if it is empty.
				if (percentualDevolvido != null && !percentualDevolvido.isEmpty()) {
					item.setInfoDevolucao(new Devolucao());
					item.getInfoDevolucao().setPercentualMercadoria(Util.StringToDouble(percentualDevolvido, Util.ST_FMT_DOIS_DECIMAIS));
					item.getInfoDevolucao().setValorIPI(Util.StringToDouble(valorIPIDevolvido, Util.ST_FMT_DOIS_DECIMAIS));
				}
			}

			// Items are appended after the loop, in file order. GetItem returns the first item
			// with a given number, so if a number repeats, child records attach to the earlier
			// item.
			obj.getItens().add(item);
			scanner.close();
		} catch (ParseException | NumberFormatException ex) {
			throw new ParseException(
					"Ocorreu um erro ao ler a linha ID = 14." + ex.getMessage());
		}
	}

    /**
     * Record 15 sets the vehicle details of an item named by the first field. The item must
     * already exist from a type 14 line; otherwise GetItem returns null, setVeiculo throws, and
     * the line is reported as a type 15 error. A second type 15 line for the same item replaces
     * the first vehicle.
     */
    protected void veiculo(String aLine) throws ParseException {
        Integer TotalCampos = 25;

        try {

            Scanner currentLine = new Scanner(aLine);
            currentLine.useDelimiter("\\|");

            Integer QtdCampos = GetQtdDelimiter(aLine, "|") - 1;

            if (!QtdCampos.equals(TotalCampos)) {
                throw new ParseException("A linha " + "015" + " possui: " + QtdCampos.toString() + " campos, mas é esperado " + TotalCampos.toString() + " campos.");
            }

            Veiculo veiculo = new Veiculo();
            // Starts at 0 and is overwritten on the loop's single pass. A line that passes the
            // count check therefore looks up the number it actually carries.
            Integer NrItem = 0;
            while (currentLine.hasNext()) {

                //ler Id
                currentLine.next();

                NrItem = Util.StringToInteger(currentLine.next().trim());
                veiculo.setTipoOperacao(Util.valueToTipoOperacao(currentLine.next().trim()));
                veiculo.setChassi(currentLine.next().trim());
                veiculo.setCor(currentLine.next().trim());
                veiculo.setDescricaoCor(currentLine.next().trim());
                veiculo.setPotencia(currentLine.next().trim());
                veiculo.setCm3(currentLine.next().trim());
                veiculo.setPesoLiquido(currentLine.next().trim());
                veiculo.setPesoBruto(currentLine.next().trim());
                veiculo.setSerie(currentLine.next().trim());
                veiculo.setTipoCombustivel(currentLine.next().trim());
                veiculo.setNumeroMotor(currentLine.next().trim());
                veiculo.setCmkg(currentLine.next().trim());
                veiculo.setDistanciaEixo(currentLine.next().trim());
                // Both years are narrowed to Short; the vehicle type is kept as an Integer and the
                // species as a Short.
                veiculo.setAnoModeloFabricacao(Util.StringToShort(currentLine.next().trim()));
                veiculo.setAnoFabricacao(Util.StringToShort(currentLine.next().trim()));
				veiculo.setTipoPintura(currentLine.next().trim());
                veiculo.setTipoVeiculo(Util.StringToInteger(currentLine.next().trim()));
                veiculo.setEspecie(Util.StringToShort(currentLine.next().trim()));
                veiculo.setVin(Util.valueToVinVeiculo(currentLine.next().trim()));
                veiculo.setCondicaoVeiculo(Util.valueToCondicaoVeiculo(currentLine.next().trim()));
                veiculo.setModelo(currentLine.next().trim());
                veiculo.setNrCor(currentLine.next().trim());
                veiculo.setCapacidadeLotacao(currentLine.next().trim());
                veiculo.setTipoRestricao(Util.valueToTipoRestricao(currentLine.next().trim()));
            }

			GetItem(NrItem).setVeiculo(veiculo);

            currentLine.close();

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 15."
                    + ex.getMessage());
        }

    }

	/**
	 * Record 16 appends one weapon to the item's list, so several lines can describe several
	 * weapons on the same item. Serial and barrel numbers go through StringToInteger.
	 */
	protected void armamento(String aLine) throws ParseException {

		Integer TotalCampos = 5;

		try {

			Scanner currentLine = new Scanner(aLine);
			currentLine.useDelimiter("\\|");

			Integer QtdCampos = GetQtdDelimiter(aLine, "|") - 1;

			if (!QtdCampos.equals(TotalCampos)) {
				throw new ParseException("A linha " + "016" + " possui: " + QtdCampos.toString() + " campos, mas é esperado " + TotalCampos.toString() + " campos.");
			}

            Armamento armamento = new Armamento();
            Integer NrItem = 0;
			while (currentLine.hasNext()) {

				//ler Id
				currentLine.next();

				NrItem = Util.StringToInteger(currentLine.next().trim());
				armamento.setTipoArma(Util.valueToTipoArma(currentLine.next().trim()));
				armamento.setNrSerie(Util.StringToInteger(currentLine.next().trim()));
				armamento.setSerieCano(Util.StringToInteger(currentLine.next().trim()));
				armamento.setDescricao(currentLine.next().trim());
			}

			GetItem(NrItem).getArmamentos().add(armamento);

			currentLine.close();

		} catch (Exception ex) {
			throw new ParseException("Ocorreu um erro ao ler a linha ID = 16."
					+ ex.getMessage());
		}

	}

    /**
     * Record 17 appends one medicine entry to the item's list. The maximum price is read with two
     * decimals; the ANVISA code and exemption reason are trimmed text.
     */
    protected void medicamento(String aLine) throws ParseException {

        Integer TotalCampos = 4;

        try {

            Scanner currentLine = new Scanner(aLine);
            currentLine.useDelimiter("\\|");

            // Same counting rule as the other records: the pipe count minus one is compared
            // with 4.
            Integer QtdCampos = GetQtdDelimiter(aLine, "|") - 1;

            if (!QtdCampos.equals(TotalCampos)) {
                throw new ParseException("A linha " + "017" + " possui: " + QtdCampos.toString() + " campos, mas é esperado " + TotalCampos.toString() + " campos.");
            }

            Medicamento medicamento = new Medicamento();

            Integer NrItem = 0;
            while (currentLine.hasNext()) {

                //ler Id
                currentLine.next();

                NrItem = Util.StringToInteger(currentLine.next().trim());
                medicamento.setCodigoAnvisa(currentLine.next().trim());
                medicamento.setPrecoMaximo(Util.StringToDouble(currentLine.next(), Util.ST_FMT_DOIS_DECIMAIS));
                medicamento.setMotivoIsencao(currentLine.next().trim());
            }

            GetItem(NrItem).getMedicamento().add(medicamento);

            currentLine.close();

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 17."
                    + ex.getMessage());
        }

    }

	/**
	 * Record 18 sets the fuel block of an item, and a repeat replaces it. Percentages, the CIDE
	 * rate and the temperature-corrected quantity use four decimals, meter readings three, and
	 * money two. Nozzle, pump and tank numbers are stored untrimmed.
	 */
	protected void combustivel(String aLine) throws ParseException {
		Integer TotalCampos = 18;

		try {

			Scanner currentLine = new Scanner(aLine);
			currentLine.useDelimiter("\\|");

			Integer QtdCampos = GetQtdDelimiter(aLine, "|") - 1;

			if (!QtdCampos.equals(TotalCampos)) {
				throw new ParseException("A linha " + "018" + " possui: " + QtdCampos.toString() + " campos, mas é esperado " + TotalCampos.toString() + " campos.");
			}

		    Combustivel combustivel = new Combustivel();
			Integer NrItem = 0;
			while (currentLine.hasNext()) {

				//ler Id
				currentLine.next();

				NrItem = Util.StringToInteger(currentLine.next().trim());
				combustivel.setNrProdAnp(currentLine.next().trim());
				combustivel.setDescricaoAnp(currentLine.next().trim());
				combustivel.setNrCodif(currentLine.next().trim());
				combustivel.setQtCombTemp(Util.StringToDouble(currentLine.next(), Util.ST_FMT_QUATRO_DECIMAIS));
				combustivel.setUfCon(currentLine.next().trim());
				combustivel.setPercentualGasGlp(Util.StringToDouble(currentLine.next(), Util.ST_FMT_QUATRO_DECIMAIS));
				combustivel.setPercentualGasNaturalNacional(Util.StringToDouble(currentLine.next(), Util.ST_FMT_QUATRO_DECIMAIS));
				combustivel.setPercentualGasNaturalImportado(Util.StringToDouble(currentLine.next(), Util.ST_FMT_QUATRO_DECIMAIS));
				combustivel.setValorPartida(Util.StringToDouble(currentLine.next(), Util.ST_FMT_DOIS_DECIMAIS));
				combustivel.setValorBcCide(Util.StringToDouble(currentLine.next(), Util.ST_FMT_DOIS_DECIMAIS));
				combustivel.setValorAliqCide(Util.StringToDouble(currentLine.next(), Util.ST_FMT_QUATRO_DECIMAIS));
				combustivel.setValorCide(Util.StringToDouble(currentLine.next(), Util.ST_FMT_DOIS_DECIMAIS));
				combustivel.setNrBico(currentLine.next());
				combustivel.setNrBomba(currentLine.next());
				combustivel.setNrTanque(currentLine.next());
				combustivel.setValorEncInicial(Util.StringToDouble(currentLine.next(), Util.ST_FMT_TRES_DECIMAIS));
				combustivel.setValorEncFinal(Util.StringToDouble(currentLine.next(), Util.ST_FMT_TRES_DECIMAIS));
			}

			GetItem(NrItem).setCombustivel(combustivel);

			currentLine.close();

		} catch (Exception ex) {
			throw new ParseException("Ocorreu um erro ao ler a linha ID = 18."
					+ ex.getMessage());
		}

	}

	/**
	 * Record 19 appends an import declaration to an item. The document number, trimmed here, is
	 * the key that type 20 lines later pass to GetDi to attach their additions.
	 */
	protected void documentoImportacao(String aLine) throws ParseException {
		Integer TotalCampos = 12;

		try {

			Scanner currentLine = new Scanner(aLine);
			currentLine.useDelimiter("\\|");

			Integer QtdCampos = GetQtdDelimiter(aLine, "|") - 1;

			if (!QtdCampos.equals(TotalCampos)) {
				throw new ParseException("A linha " + "019" + " possui: " + QtdCampos.toString() + " campos, mas é esperado " + TotalCampos.toString() + " campos.");
			}

			Di di = new Di();

			Integer NrItem = 0;
			while (currentLine.hasNext()) {

				//ler Id
				currentLine.next();

				NrItem = Util.StringToInteger(currentLine.next().trim());
				di.setNrDocumento(currentLine.next().trim());
				// Registration and clearance dates use the general date parser with
				// FMTYYYYMMDDHHMMSS.
				di.setDataRegistro(br.com.alnevan.util.Util.parseData(currentLine.next().trim(), br.com.alnevan.util.Util.FMTYYYYMMDDHHMMSS));
				di.setLocalDesembaraco(currentLine.next().trim());
				di.setUf(currentLine.next().trim());
				di.setDataDesembaraco(br.com.alnevan.util.Util.parseData(currentLine.next().trim(), br.com.alnevan.util.Util.FMTYYYYMMDDHHMMSS));
				di.setCodigoExportador(currentLine.next().trim());
				di.setTipoVia(Util.valueToViaTransporte(currentLine.next().trim()));
				di.setValorAFRMM(Util.StringToDouble(currentLine.next(), Util.ST_FMT_DOIS_DECIMAIS));
				di.setTipoIntermedio(Util.valueToTipoIntermedio(currentLine.next().trim()));
				// The CNPJ/CPF and third-party UF are stored untrimmed, unlike the fields before
				// them.
				di.setCnpjCpf(currentLine.next());
				di.setUfTerceiro(currentLine.next());

			}

			GetItem(NrItem).getDi().add(di);

			currentLine.close();

		} catch (Exception ex) {
			throw new ParseException("Ocorreu um erro ao ler a linha ID = 19."
					+ ex.getMessage());
		}

	}

	/**
	 * Record 20 adds an addition to an import declaration located by item number and declaration
	 * number. Both the type 14 item and the type 19 declaration must come earlier in the file.
	 */
	protected void documentoAdicao(String aLine) throws ParseException {
		Integer TotalCampos = 7;

		try {

			Scanner currentLine = new Scanner(aLine);
			currentLine.useDelimiter("\\|");

			Integer QtdCampos = GetQtdDelimiter(aLine, "|") - 1;

			if (!QtdCampos.equals(TotalCampos)) {
				throw new ParseException("A linha " + "020" + " possui: " + QtdCampos.toString() + " campos, mas é esperado " + TotalCampos.toString() + " campos.");
			}

			Adicao adicao = new Adicao();
			String NrDi = "";
			Integer NrItem = 0;
			while (currentLine.hasNext()) {

				//ler Id
				currentLine.next();

				// The item and declaration numbers are read without trimming. GetDi compares the
				// declaration number with equals, so it must match exactly the trimmed value that
				// record 19 stored.
				NrItem = Util.StringToInteger(currentLine.next());
				NrDi = currentLine.next();

				adicao.setNrAdicao(Util.StringToShort(currentLine.next().trim()));
				adicao.setNrSeq(Util.StringToShort(currentLine.next().trim()));
				adicao.setFabricante(currentLine.next().trim());
				String vDesc = currentLine.next();

				// The discount and drawback number are optional and are set only when their field
				// has text.
				if (!vDesc.equals("")) {
					adicao.setValorDesconto(Util.StringToDouble(vDesc, Util.ST_FMT_DOIS_DECIMAIS));
				}

				String nDraw = currentLine.next();

				if (nDraw !=null && !nDraw.isEmpty()) {
					adicao.setNrDraw(nDraw);
				}

			}

			// GetDi returns null when no declaration matches, and throws when the item is absent.
			// Either way, adding the addition fails and the line is reported as a type 20 error.
			Di di = GetDi(NrItem, NrDi);

			di.getAdicoes().add(adicao);

			currentLine.close();

		} catch (Exception ex) {
			throw new ParseException("Ocorreu um erro ao ler a linha ID = 20."
					+ ex.getMessage());
		}

	}

	/**
	 * Record 21 sets the sugar-cane block on obj from 8 fields, replacing any earlier block
	 * together with its daily supplies and deductions. Quantities use ten decimals and money uses
	 * two. It must precede the type 22 and 23 lines, which append to it.
	 */
	protected void registroCana(String aLine) throws ParseException {
		Integer TotalCampos = 8;

		try {

			Scanner currentLine = new Scanner(aLine);
			currentLine.useDelimiter("\\|");

			Integer QtdCampos = GetQtdDelimiter(aLine, "|") - 1;

			if (!QtdCampos.equals(TotalCampos)) {
				throw new ParseException("A linha " + "021" + " possui: " + QtdCampos.toString() + " campos, mas é esperado " + TotalCampos.toString() + " campos.");
			}

			RegistroCana registroCana = new RegistroCana();

			while (currentLine.hasNext()) {

				//ler Id
				currentLine.next();

				registroCana.setIdentificacaoSafra(currentLine.next().trim());
				registroCana.setReferenciaAnoMes(currentLine.next().trim());
				registroCana.setQtdeFornecimentoMes(Util.StringToDouble(currentLine.next(), Util.ST_FMT_DEZ_DECIMAIS));
				registroCana.setQtdeFornecimentoAnterior(Util.StringToDouble(currentLine.next(), Util.ST_FMT_DEZ_DECIMAIS));
				registroCana.setQtdeFornecimentoTotal(Util.StringToDouble(currentLine.next(), Util.ST_FMT_DEZ_DECIMAIS));
				registroCana.setValorFornecimento(Util.StringToDouble(currentLine.next(), Util.ST_FMT_DOIS_DECIMAIS));
				registroCana.setValorTotal(Util.StringToDouble(currentLine.next(), Util.ST_FMT_DOIS_DECIMAIS));
				registroCana.setValorLiquido(Util.StringToDouble(currentLine.next(), Util.ST_FMT_DOIS_DECIMAIS));
			}

			// This assignment is what types 22 and 23 depend on; they read it back through
			// getRegistroCana().
			obj.setRegistroCana(registroCana);

		} catch (Exception ex) {
			throw new ParseException("Ocorreu um erro ao ler a linha ID = 21."
					+ ex.getMessage());
		}

	}

	/**
	 * Record 22 appends one daily cane supply to the block from type 21. The day is narrowed to
	 * Short and the quantity uses ten decimals.
	 */
	protected void fornecimentoDiarioCana(String aLine) throws ParseException {
		Integer TotalCampos = 2;

		try {

			Scanner currentLine = new Scanner(aLine);
			currentLine.useDelimiter("\\|");

			Integer QtdCampos = GetQtdDelimiter(aLine, "|") - 1;

			if (!QtdCampos.equals(TotalCampos)) {
				throw new ParseException("A linha " + "022" + " possui: " + QtdCampos.toString() + " campos, mas é esperado " + TotalCampos.toString() + " campos.");
			}

			FornecimentoDiario fornecimento = new FornecimentoDiario();

			while (currentLine.hasNext()) {

				//ler Id
				currentLine.next();

				fornecimento.setNrDia(Util.StringToShort(currentLine.next().trim()));
				fornecimento.setQtdeFornecimento(Util.StringToDouble(currentLine.next(), Util.ST_FMT_DEZ_DECIMAIS));

			}

			// Without a type 21 line earlier, getRegistroCana() is null, and this line fails as a
			// type 22 error.
			obj.getRegistroCana().getFornecimentoDiario().add(fornecimento);

		} catch (Exception ex) {
			throw new ParseException("Ocorreu um erro ao ler a linha ID = 22."
					+ ex.getMessage());
		}

	}

	/**
	 * Record 23 appends one deduction, with a trimmed description and a two-decimal value, to the
	 * type 21 block.
	 */
	protected void deducaoCana(String aLine) throws ParseException {

		Integer TotalCampos = 2;

		try {

			Scanner currentLine = new Scanner(aLine);
			currentLine.useDelimiter("\\|");

			Integer QtdCampos = GetQtdDelimiter(aLine, "|") - 1;

			if (!QtdCampos.equals(TotalCampos)) {
				throw new ParseException("A linha " + "023" + " possui: " + QtdCampos.toString() + " campos, mas é esperado " + TotalCampos.toString() + " campos.");
			}

			DeducaoCana deducao = new DeducaoCana();

			while (currentLine.hasNext()) {

				//ler Id
				currentLine.next();

				deducao.setDescricao(currentLine.next().trim());
				deducao.setValor(Util.StringToDouble(currentLine.next(), Util.ST_FMT_DOIS_DECIMAIS));

			}

			// Depends on type 21 in the same way as the daily supplies; without that block the
			// line fails as a type 23 error.
			obj.getRegistroCana().getDeducaoCana().add(deducao);

		} catch (Exception ex) {
			throw new ParseException("Ocorreu um erro ao ler a linha ID = 23."
					+ ex.getMessage());
		}

	}

	/**
	 * Record 24 appends export details to an item. The drawback number is kept only when it has
	 * text. A line with neither a drawback nor a registration still appends an empty
	 * InfoExportacao.
	 */
	protected void detalhamentoExportacaoItem(String aLine) throws ParseException {
		Integer TotalCampos = 5;

		try {

			Scanner currentLine = new Scanner(aLine);
			currentLine.useDelimiter("\\|");

			Integer QtdCampos = GetQtdDelimiter(aLine, "|") - 1;

			if (!QtdCampos.equals(TotalCampos)) {
				throw new ParseException("A linha " + "024" + " possui: " + QtdCampos.toString() + " campos, mas é esperado " + TotalCampos.toString() + " campos.");
			}

			InfoExportacao infoExportacao = new InfoExportacao();
			Integer NrItem = 0;
			while (currentLine.hasNext()) {

				//ler Id
				currentLine.next();

				NrItem = Util.StringToInteger(currentLine.next().trim());
				String NrDraw = currentLine.next();
				String NrRE = currentLine.next();
				String ChaveAcesso = currentLine.next();
				String Quant = currentLine.next();

				if (NrDraw != null && !NrDraw.isEmpty()) {
					infoExportacao.setNrDraw(NrDraw);
				}

				// chave de acesso e quantidade só são gravadas quando há registro de exportação
				if (NrRE != null && !NrRE.isEmpty()) {
					infoExportacao.setNrRE(NrRE);
					infoExportacao.setChaveAcesso(ChaveAcesso);
					infoExportacao.setQuantidade(Util.StringToDouble(Quant, Util.ST_FMT_QUATRO_DECIMAIS));
				}

			}

			// Several type 24 lines for one item each append a new entry; the list is not merged.
			GetItem(NrItem).getInfoExportacao().add(infoExportacao);

			currentLine.close();

		} catch (Exception ex) {
			throw new ParseException("Ocorreu um erro ao ler a linha ID = 24."
					+ ex.getMessage());
		}

	}

	/**
	 * Record 25 stores a RECOPI number, untrimmed, on an existing item. The lookup happens inside
	 * the loop, and an absent item makes the line fail as a type 25 error.
	 */
	protected void detalhamentoPapelImune(String aLine) throws ParseException {
		Integer TotalCampos = 2;

		try {

			Scanner currentLine = new Scanner(aLine);
			currentLine.useDelimiter("\\|");

			Integer QtdCampos = GetQtdDelimiter(aLine, "|") - 1;

			if (!QtdCampos.equals(TotalCampos)) {
				throw new ParseException("A linha " + "025" + " possui: " + QtdCampos.toString() + " campos, mas é esperado " + TotalCampos.toString() + " campos.");
			}

			Integer NrItem = 0;
			while (currentLine.hasNext()) {

				//ler Id
				currentLine.next();

				NrItem = Util.StringToInteger(currentLine.next().trim());
				String NrRECOPI = currentLine.next();
				GetItem(NrItem).setNrRECOPI(NrRECOPI);
			}

			currentLine.close();
		} catch (Exception ex) {
			throw new ParseException("Ocorreu um erro ao ler a linha ID = 25."
					+ ex.getMessage());
		}

	}

	/**
	 * Record 26 appends one referenced process to obj. The number is stored untrimmed and the
	 * origin is converted by valueToOrigemProcesso.
	 */
	protected void informacaoProcessoReferenciado(String aLine) throws ParseException {
		//INFO PROCESSO REF
		Integer TotalCampos = 2;

		try {

			Scanner currentLine = new Scanner(aLine);
			currentLine.useDelimiter("\\|");

			Integer QtdCampos = GetQtdDelimiter(aLine, "|") - 1;

			if (!QtdCampos.equals(TotalCampos)) {
				throw new ParseException("A linha " + "026" + " possui: " + QtdCampos.toString() + " campos, mas é esperado " + TotalCampos.toString() + " campos.");
			}

			while (currentLine.hasNext()) {

				//ler Id
				currentLine.next();

				// Created inside the loop. The count check allows a single pass, so each line adds
				// exactly one process.
				ProcessoReferenciado pr = new ProcessoReferenciado();

				pr.setNrProcesso(currentLine.next());
				pr.setTipo(Util.valueToOrigemProcesso(currentLine.next()));

				obj.getProcessos().add(pr);
			}

			currentLine.close();
		} catch (Exception ex) {
			throw new ParseException("Ocorreu um erro ao ler a linha ID = 26."
					+ ex.getMessage());
		}

	}

	protected void autorizacaoXml(String aLine) throws ParseException
	{
		// Record 27 holds one CNPJ or CPF allowed to download the XML. The AutorizacaoXML
		// container is created by the first such line and reused, so each further line adds one
		// more untrimmed number.
		try 
		{
			// Valor esperado para este campo
			Integer totalCampos = 1;
			
			Scanner sc = new Scanner(aLine);
			sc.useDelimiter("\\|");
			
			// Pegando a quantidade de campos na string
			Integer qtdCampos = this.GetQtdDelimiter(aLine, "|") - 1;
			
			if(!qtdCampos.equals(totalCampos))
				throw new ParseException("A linha 027 possui: " + qtdCampos.toString() + " campos, mas é esperado "+ totalCampos.toString() + " campos.");

			if(obj.getAutorizados() == null)
				obj.setAutorizados(new AutorizacaoXML());
			
			while (sc.hasNext()) 
			{
				sc.next();
				
				String nrCnpjCpf = sc.next();

				obj.getAutorizados().getNrCnpjCpf().add(nrCnpjCpf);
			}
			sc.close();
		} 
		catch (Exception ex) 
		{
			throw new ParseException("Ocorreu um erro ao ler a linha ID = 27." + ex.getMessage());					
		}
	}
	
	/**
	 * Record 28 appends one payment to obj. The payment form, card network and integration type
	 * are set only when they have text; the payment type and amount are converted in every case.
	 */
	protected void informacaoPagamento(String aLine) throws ParseException
	{
		try 
		{
			// Valor esperado para este campo
			Integer totalCampos = 8;
			
			Scanner sc = new Scanner(aLine);
			sc.useDelimiter("\\|");
			
			// Pegando a quantidade de campos na string
			Integer qtdCampos = this.GetQtdDelimiter(aLine, "|") - 1;
			
			if(!qtdCampos.equals(totalCampos))
				throw new ParseException("A linha 028 possui: " + qtdCampos.toString() + " campos, mas é esperado " + totalCampos.toString() + " campos.");
			
			while (sc.hasNext()) 
			{
				// A new InfoPagamento per pass; the count check allows one pass, so each line adds
				// one payment.
				InfoPagamento info = new InfoPagamento();
				
				sc.next();
				
				String formaPagamento = sc.next();
				String tipoPagamento = sc.next();
				String valor = sc.next();
				String valorTroco = sc.next();
				String cnpj = sc.next();
				String tipoBandeira =sc.next();
				String nrAutorizacao = sc.next();				
				String tipoIntegracao = sc.next();
				
				if(formaPagamento != null && !formaPagamento.trim().isEmpty())
				{
					info.setFormaPagamento(Util.valueToFormaPagamento(formaPagamento));
				}
				
				info.setTipoPagamento(Util.valueToTipoPagamento(tipoPagamento));
				
				info.setValor(Util.StringToDouble(valor, Util.ST_FMT_DOIS_DECIMAIS));
				
				// Change goes to the document totals, not to the payment, so every type 28 line
				// overwrites it and the last one's value remains. It writes into the Totais
				// created by record 0, which must therefore come earlier.
				obj.getTotais().setValorTroco(Util.StringToDouble(valorTroco, Util.ST_FMT_DOIS_DECIMAIS));
				
				// The card-network CNPJ and the authorisation number are checked only for
				// emptiness, not for blanks, so a field of spaces is still stored.
				if(cnpj != null && !cnpj.isEmpty())
					info.setCnpjCredenciadoraCartao(cnpj);
				
				if(tipoBandeira != null && !tipoBandeira.isEmpty())
					info.setTipoBandeira(Util.valueToTipoBandeira(tipoBandeira));
				
				if(nrAutorizacao != null && !nrAutorizacao.isEmpty())
					info.setNrAutorizacao(nrAutorizacao);
				
				if(tipoIntegracao != null && !tipoIntegracao.trim().isEmpty())
				{
					info.setTipoIntegracao(Util.valueToTipoIntegracao(tipoIntegracao));
				}
				
				obj.getInfoPagamento().add(info);
			}
			
			sc.close();
		} 
		catch (Exception ex) 
		{
			throw new ParseException("Ocorreu um erro ao ler a linha ID = 28." + ex.getMessage());					
		}
	}

	/**
	 * Record 29 appends one trimmed NVE code to the item named by its first field. Several lines
	 * for the same item give several codes.
	 */
	protected void nve(String aLine) throws ParseException
	{
		try 
		{
			// Valor esperado para este campo
			Integer totalCampos = 2;
			
			Scanner sc = new Scanner(aLine);
			sc.useDelimiter("\\|");
			
			// Pegando a quantidade de campos na string
			Integer qtdCampos = this.GetQtdDelimiter(aLine, "|") - 1;
			
			if(!qtdCampos.equals(totalCampos))
				throw new ParseException("A linha 029 possui: " + qtdCampos.toString() + " campos, mas é esperado "+ totalCampos.toString() + " campos.");
		
			Integer nrItem = 0;
			
			while (sc.hasNext()) 
			{
				sc.next();
				
				nrItem = Util.StringToInteger(sc.next().trim());				
				
				String nve = sc.next().trim();

				this.GetItem(nrItem).getNve().add(nve);
			}
			
			sc.close();
		} 
		catch (Exception ex) 
		{
			throw new ParseException("Ocorreu um erro ao ler a linha ID = 29." + ex.getMessage());					
		}
	}
	
	/**
	 * Record 30 appends one batch to an item. The quantity uses three decimals, both dates go
	 * through StringToXMLCalendar, and the aggregation code is set only when not blank.
	 */
	protected void rastreabilidade(String aLine) throws ParseException
	{
		try 
		{
			// Valor esperado para este campo
			Integer totalCampos = 6;
			
			Scanner sc = new Scanner(aLine);
			sc.useDelimiter("\\|");
			
			// Pegando a quantidade de campos na string
			Integer qtdCampos = this.GetQtdDelimiter(aLine, "|") - 1;
			
			if(!qtdCampos.equals(totalCampos))
				throw new ParseException("A linha 030 possui: " + qtdCampos.toString() + " campos, mas é esperado "+ totalCampos.toString() + " campos.");
				
			Integer nrItem = 0;
			
			// Created once before the loop. Because the count check allows only one pass, each
			// line still adds its own object.
			Rastreabilidade rastreabilidade = new Rastreabilidade(); 
			
			while (sc.hasNext()) 
			{
				sc.next();
				
				nrItem = Util.StringToInteger(sc.next().trim());				
				
				String nrLote = sc.next().trim();
				String quantidade = sc.next().trim();
				String dataFabricacao = sc.next().trim();
				String dataValidade = sc.next().trim();
				String codigoAgregacao = sc.next().trim();
				
				rastreabilidade.setNumeroLote(nrLote);
				rastreabilidade.setQuantidadeLote(Util.StringToDouble(quantidade, Util.ST_FMT_TRES_DECIMAIS));
				rastreabilidade.setDataFabricacao(Util.StringToXMLCalendar(dataFabricacao));
				rastreabilidade.setDataValidade(Util.StringToXMLCalendar(dataValidade));
				
				if(codigoAgregacao != null && !codigoAgregacao.trim().isEmpty())
					rastreabilidade.setCodigoAgregacao(codigoAgregacao);
				
				this.GetItem(nrItem).getRastreabilidade().add(rastreabilidade);
			}
			
			sc.close();
		} 
		catch (Exception ex) 
		{
			throw new ParseException("Ocorreu um erro ao ler a linha ID = 30." + ex.getMessage());					
		}
	}
	
	/**
	 * Record 31 is on parse's mandatory list. It sets the intermediary only when both the CNPJ and
	 * the identifier are non-empty after trimming; a line with either one blank is accepted and
	 * leaves obj's intermediary as it was.
	 */
	protected void intermediadorTransacao(String aLine) throws ParseException
	{
		try 
		{
			// Valor esperado para este campo
			Integer totalCampos = 2;
			
			Scanner sc = new Scanner(aLine);
			sc.useDelimiter("\\|");
			
			// Pegando a quantidade de campos na string
			Integer qtdCampos = this.GetQtdDelimiter(aLine, "|") - 1;
			
			if(!qtdCampos.equals(totalCampos))
				throw new ParseException("A linha 031 possui: " + qtdCampos.toString() + " campos, mas é esperado " + totalCampos.toString() + " campos.");
				
			InfoIntermediario inf = new InfoIntermediario();
			
			while (sc.hasNext()) 
			{					
				sc.next();
				
				inf.setCnpj(sc.next().trim());
				inf.setIdentificador(sc.next().trim());				
			}
			
			// A later type 31 line with both fields filled replaces the intermediary set by an
			// earlier one.
			if(!(inf.getCnpj().isEmpty()) && !(inf.getIdentificador().isEmpty()))
				obj.setInfoIntermediario(inf);
			
			sc.close();
		} 
		catch (Exception ex) 
		{
			throw new ParseException("Ocorreu um erro ao ler a linha ID = 31." + ex.getMessage());					
		}
	}
	
	/**
	 * Replaces each character found in strAcentuada with the entry at the same index in
	 * strTrocada, then trims. Both arrays hold 49 entries, and every replacement is a single
	 * character, so index i still points at the same position after a swap. Example: " Ação "
	 * becomes "Acao". A null argument is returned unchanged.
	 */
	protected static String retiraCaracteres2 (String str) 
	{
		if(str != null)
		{
			String[] strAcentuada = {"ç", "Ç", "á", "Á", "ã", "Ã", "é", "É", "í", "Í", "ó", "Ó", "ô", "Ô", "õ", "Õ", "ú", "Ú", "º", "&", "#13", "ê", "Ê", "§", "ª", "Â", "Ä", "Ü", "´", "°", "¿", "â", "Ø", "`", "À", "Ñ", "ñ", "à", "€", "µ", "Å", "‡", "–", "¦", "ù", "Ù", "¯", "²", "³"};
			List lsAcentuada = Arrays.asList(strAcentuada);		
			
			String[] strTrocada = {"c", "C", "a", "A", "a", "A", "e", "e", "i", "I", "o", "O", "o", "O", "o", "O", "u", "U", ".", " ", " ", "e", "E", " ", " ", "A", "A", "U", " ", " ", " ", "a", "d", " ", "A", "N", "n", "a", " ", " ", "I", " ", " ", " ", "u", "U", " ", "2", "3"};
			List lsTrocada = Arrays.asList(strTrocada);	
			
			String words = str;
			// The loop bound is re-read on every pass, but since replacements keep the length, it
			// equals the original length throughout.
			for(int i = 0; i < words.length(); i++)
			{
				char letra = words.charAt(i);	
				String sLetra = String.valueOf(letra);
				
				// Each character is looked up as a one-character String. On a hit, the string is
				// rebuilt from the part before i, the replacement, and the part after i.
				if(lsAcentuada.indexOf(sLetra) != -1)
					words = (words.substring(0, i) + lsTrocada.get(lsAcentuada.indexOf(sLetra))  + words.substring(i + 1, words.length()));
			}			
					
			// Trimming happens only after replacement, so characters mapped to a space at either
			// end, such as a trailing "&", are removed as well.
			return words.trim();
		}
		
	    return str;
	}
	
	/**
	 * Retorna item de acordo com com o nrItem informado
	 */
	protected Item GetItem(Integer nrItem)
	{
		// Linear search over obj's items. It returns the first item whose number equals nrItem, or
		// null when none does. Callers use the result directly, so an absent item shows up as a
		// NullPointerException inside the calling handler's try.
		for(Item item : obj.getItens())
		{
			if(item.getNrItem().equals(nrItem))
				return item;
		}		
		// Não há este item
		return null;
	}

	/**
	 * Retorna Di de acordo com o item e o Nr informado
	 */
	private Di GetDi(Integer nrItem, String nrDi)
	{
		// Finds the item first, then the first declaration whose document number equals nrDi. A
		// null item makes item.getDi() throw, and no match returns null.
		Item item = this.GetItem(nrItem);
		
		for(Di di : item.getDi())
		{
			if(di.getNrDocumento().equals(nrDi))
				return di;
		}
		
		// Não há esta Di
		return null;
	}
	
	/**
	 * Retorna volume de acordo com o identificador informado
	 */
	private Volume GetVolume(String nrVolume)
	{
		// Walks the carrier's volumes. With no carrier set, getTransportadora() is null and the
		// call throws before the loop starts.
		for(Volume volume : obj.getTransportadora().getVolume())
		{
			if(volume.getIdentificacao().equals(nrVolume))
				return volume;
		}
		
		// Não há este volume
		return null;
	}
	
	/**
	 * Line-break setting used by infoNfe when formatting the two note fields of record 0.
	 */
	public String getCaracQuebraLinha() {
		return caracQuebraLinha;
	}

}
