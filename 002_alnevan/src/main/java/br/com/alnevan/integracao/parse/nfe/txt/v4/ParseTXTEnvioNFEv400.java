package br.com.alnevan.integracao.parse.nfe.txt.v4;
import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.Compras;
import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.Destinatario;
import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.Emitente;
import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.Exportacao;
import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.LocalDateTimeSerializer;
import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.NF;
import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.Totais;
import br.com.alnevan.integracao.parse.nfe.txt.factory.ParseTXTEnvioNFEFactory;
import br.com.alnevan.parse.ParseException;
import br.com.alnevan.parse.ParseException2;
import br.com.alnevan.util.nfe.Util;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

public class ParseTXTEnvioNFEv400 extends ParseTXTEnvioNFEFactory {

	private static ParseTXTEnvioNFEv400 instance;
	protected NF obj = null;
	private String caracQuebraLinha;
		
	public ParseTXTEnvioNFEv400(){
		
	}
	
	public ParseTXTEnvioNFEv400(String charQuebraLinha) {
		this.caracQuebraLinha = charQuebraLinha;
	}	
	
	/**
	 * The first caller's line-break string is kept for every later call, since the instance is
	 * created once and the argument is then ignored; the check-then-create is not synchronized.
	 */
	public static ParseTXTEnvioNFEv400 getInstance(String charQuebraLinha) {
		if (instance == null) {
			instance = new ParseTXTEnvioNFEv400(charQuebraLinha);
		}
		return instance;
	}
	
	/**
	 * Counts single-character matches only; a delimiter longer than one character never matches
	 * and gives 0.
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
	
	@Override
	public NF parse(InputStream in) throws ParseException2 {

		Scanner scanner = null;
		// The result object is an instance field reset on each parse, so one instance cannot parse
		// two streams at the same time.
		obj = new NF();
		try {
			//verifica se todas linhas foram encontradas e não geraram erros de layout
			List<Integer> linhasObrigatorias = new ArrayList<Integer>();
			linhasObrigatorias.add(0); //000 - Dados da Nota Fiscal
			linhasObrigatorias.add(1); //001 - Dados do Emitente
			linhasObrigatorias.add(6); //006 - Dados do Transportador
			linhasObrigatorias.add(14); //014 - Itens da Nota Fisca
			List<Integer> linhasErro = new ArrayList<Integer>();
			List<Integer> linhasEncontradas = new ArrayList<Integer>();

			scanner = new Scanner(in);
			// The first token of the stream is skipped as a header; this consumes only up to the
			// first whitespace, so the rest of that first line is still read by nextLine below and
			// goes through the same id check.
			scanner.next(); //comentario
			while (scanner.hasNextLine()) {
				String linha = scanner.nextLine().trim();
				//valida tamanho mínimo
				if (linha.length() >= 3) {
					
					// The id is read from characters 1 and 2, which assumes each line starts with
					// a one-character prefix such as a pipe; a non-numeric id throws
					// NumberFormatException here, outside the inner catch, and aborts the whole
					// parse.
					Integer ID = Integer.parseInt(linha.substring(1, 3));
					linhasEncontradas.add(ID);
					try {
						// The trailing pipe lets the last field be returned by Scanner.next even
						// when it is empty, so every field-reading method can call next a fixed
						// number of times.
						lerLinha(linha + "|");
					} catch (ParseException paex) {
						// A bad line does not stop parsing; its id is collected so all layout
						// errors are reported together, and the partly filled NF is still attached
						// to the exception.
						linhasErro.add(ID);
					}
				}
			}
			
			String msgException = "";
			for (Object erro : linhasErro) {
				// Ids are concatenated with no separator, so errors on lines 1 and 14 read as
				// "114" in the message.
				msgException += erro;
			}
			// Layout errors are reported before missing mandatory lines, so a file with both only
			// shows the layout errors.
			if (linhasErro.size() > 0) {
				throw new ParseException2("ERRO_LAYOUT: " + msgException, obj);
			}
			
			//valida se todas as linhas obrigatórias foram encontradas
			for (Object idObrigatorio : linhasObrigatorias) {
				Integer id = Integer.parseInt(idObrigatorio.toString());
				if (!linhasEncontradas.contains(id)) {
					throw new ParseException2("Linha obrigatória: " + idObrigatorio.toString() + " não encontrada no arquivo texto.");
				}
			}			
			
		} finally {
			if (scanner != null) {
				scanner.close();
			}
		}
		return obj;
		
	}	
	
	private void lerLinha(String aLine) throws ParseException {
		try {

			// Ids 10, 12 and 21 to 23 have no handler and fall into the default branch, which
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
					throw new ParseException("O identificador '" + ID + "'da linha informado não foi encontrado.");
			}
			
			return;
			
		} catch (NumberFormatException | ParseException ex) {
			// NumberFormatException is rewrapped so the caller's catch of ParseException also
			// records lines with a non-numeric id reaching here.
			throw new ParseException(ex.getMessage());
		}

	}

	protected void infoNfe(String aLine) throws ParseException {
		try {
			Integer totalCampos = 69;
			Scanner scanner = new Scanner(aLine);
			// Splitting on an escaped pipe treats the separator as a literal character; an
			// unescaped "|" in a regex is alternation and would not split on the pipe.
			scanner.useDelimiter("\\" + "|");

			// The caller appends one "|" to every line, so a line carrying 69 fields plus the
			// "000" id has 71 pipes when it opens with a pipe, and 71 - 1 - 1 wait: the check
			// counts all pipes minus one, so the raw line must hold exactly 70 pipes after that
			// extra one is added.
			Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;
			if (!qtdCampos.equals(totalCampos)) {
				throw new ParseException("A linha 000 possui: " + qtdCampos.toString() + " campos, mas é esperado " + totalCampos.toString() + " campos.");
			}
			
			// The field count check above guarantees one full record per line, so this loop body
			// runs once; the loop only guards an empty line.
			while (scanner.hasNext()) {
				scanner.next(); // 000 id

				/* 00 */ obj.setNrReferencia(scanner.next().trim()); //0...60 Identificador da nota fiscal para controle interno do integrador não será enviado para a SEFAZ
				/* 01 */ obj.setUsuarioEmitente(scanner.next().trim()); //0...30 Identificador do usuário para controle interno do integrador
				// Line 001 may come before or after line 000; whichever runs first creates the
				// emitter and the other fills the same object.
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
				// These three positions are read and dropped so the remaining fields keep their
				// place in the layout.
				scanner.next(); //campo não utilizado
				scanner.next(); //campo não utilizado
				scanner.next(); //campo não utilizado
				/* 11 */ obj.setFinalidadeEmissao(Util.valueToFinalidadeEmissao(scanner.next().trim())); //N..01 1 – Normal / 2 – Complementar / 3 –Ajuste / 4 – Devolução
				
				// Totals are replaced each time a 000 line is read, so a second 000 line discards
				// the first one's totals.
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
				// Export data is created only when the shipping place is filled; a state given
				// without a place is ignored.
				if (!cM000_DS_LOCAL_EMBARQUE.equals(""))
				{
					obj.setExportacao(new Exportacao());
					obj.getExportacao().setUfEmbarque(cM000_DS_UF_EMBARQUE);
					obj.getExportacao().setLocalEmbarque(cM000_DS_LOCAL_EMBARQUE);
					if ((localDespacho != null) && (!localDespacho.isEmpty()))
						obj.getExportacao().setLocalDespacho(localDespacho);
				}
				
				/* 59 */ String cM000_DS_NF_EMPENHO = scanner.next(); // C1...22
				/* 60 */ String cM000_DS_PEDIDO = scanner.next(); // C1...15
				/* 61 */ String cM000_DS_CONTRATO = scanner.next(); // C1...15
				// Any one of the three purchase fields being non-empty creates the purchase block,
				// and all three are stored even if some are empty.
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
			scanner.close();
			return;
		} catch (Exception ex) {
			// Any failure inside, including a bad number or date, is turned into a ParseException
			// so the caller records line 0 as a layout error.
			throw new ParseException("Ocorreu um erro ao ler a linha ID = 0. " + ex.getMessage());
		}

	}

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
				
				// Reuses an emitter already created by line 000 so the state code read there is
				// not lost.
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

				// The recipient is replaced on each 002 line, so only the last one in the file is
				// kept.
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
					   // This position is skipped so field 17 and the following ones stay aligned;
					   // fields 16 and 18 are both ignored.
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
	
}
