package br.com.alnevan.parse.txt.cte.v4;

import br.com.alnevan.cte.emissao.Aereo;
import br.com.alnevan.cte.emissao.Aquaviario;
import br.com.alnevan.cte.emissao.Balsa;
import br.com.alnevan.cte.emissao.CTe;
import br.com.alnevan.cte.emissao.CTeComplemento;
import br.com.alnevan.cte.emissao.CTeNormal;
import br.com.alnevan.cte.emissao.CTeSubstituto;
import br.com.alnevan.cte.emissao.ComponentePrestacao;
import br.com.alnevan.cte.emissao.Destinatario;
import br.com.alnevan.cte.emissao.Documento;
import br.com.alnevan.cte.emissao.DocumentoCTe;
import br.com.alnevan.cte.emissao.DocumentoNF;
import br.com.alnevan.cte.emissao.DocumentoNFe;
import br.com.alnevan.cte.emissao.DocumentoOutro;
import br.com.alnevan.cte.emissao.DocumentoPapel;
import br.com.alnevan.cte.emissao.Duplicata;
import br.com.alnevan.cte.emissao.Emitente;
import br.com.alnevan.cte.emissao.EmitenteDocAnterior;
import br.com.alnevan.cte.emissao.Entrega;
import br.com.alnevan.cte.emissao.Expedidor;
import br.com.alnevan.cte.emissao.Fatura;
import br.com.alnevan.cte.emissao.FluxoCarga;
import br.com.alnevan.cte.emissao.Icms;
import br.com.alnevan.cte.emissao.Icmsn00;
import br.com.alnevan.cte.emissao.Icmsn20;
import br.com.alnevan.cte.emissao.Icmsn40;
import br.com.alnevan.cte.emissao.Icmsn41;
import br.com.alnevan.cte.emissao.Icmsn51;
import br.com.alnevan.cte.emissao.Icmsn60;
import br.com.alnevan.cte.emissao.Icmsn90;
import br.com.alnevan.cte.emissao.IcmsOutraUF;
import br.com.alnevan.cte.emissao.Icmssn;
import br.com.alnevan.cte.emissao.IcmsufDestino;
import br.com.alnevan.cte.emissao.Impostos;
import br.com.alnevan.cte.emissao.InfoContribuinte;
import br.com.alnevan.cte.emissao.InfoFisco;
import br.com.alnevan.cte.emissao.InformacaoAdicional;
import br.com.alnevan.cte.emissao.InformacaoCarga;
import br.com.alnevan.cte.emissao.Lacre;
import br.com.alnevan.cte.emissao.ManuseioCarga;
import br.com.alnevan.cte.emissao.MultiModal;
import br.com.alnevan.cte.emissao.NaturezaCarga;
import br.com.alnevan.cte.emissao.OrdemColeta;
import br.com.alnevan.cte.emissao.PermissaoDownload;
import br.com.alnevan.cte.emissao.PontoPassagem;
import br.com.alnevan.cte.emissao.ProdutoPerigosoAereo;
import br.com.alnevan.cte.emissao.QuantidadeCarga;
import br.com.alnevan.cte.emissao.Recebedor;
import br.com.alnevan.cte.emissao.Remetente;
import br.com.alnevan.cte.emissao.Rodoviario;
import br.com.alnevan.cte.emissao.SeguroMultimodal;
import br.com.alnevan.cte.emissao.Tarifa;
import br.com.alnevan.cte.emissao.TipoConhecimento;
import br.com.alnevan.cte.emissao.Tomador;
import br.com.alnevan.cte.emissao.UnidadeCarga;
import br.com.alnevan.cte.emissao.UnidadeTransporte;
import br.com.alnevan.cte.emissao.VeiculoNovo;
import br.com.alnevan.parse.ParseException;
import br.com.alnevan.parse.ParseEnvioException;
import br.com.alnevan.parse.txt.cte.factory.ParseTXTEnvioCTEFactory;
import br.com.alnevan.parse.util.Scanner;
import br.com.alnevan.util.cte.Util;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Adds the 4.00 layout to the factory base. parse is the entry point; every other method either
 * counts delimiters or handles one line id. The CTe under construction and the id maps are
 * instance fields rather than locals, so a parse fills the same obj and maps that the handlers
 * read. One instance therefore serves one parse at a time, and the returned CTe is the object the
 * field still holds.
 */
public class ParseTXTEnvioCTEv400 extends ParseTXTEnvioCTEFactory {
	
	/**
	 * The single shared parser handed out by getInstance. It is created on the first getInstance
	 * call and kept for the life of the class.
	 */
	private static ParseTXTEnvioCTEv400 instance;
	/**
	 * The CTe under construction. parse replaces it with a fresh object at the start of each run,
	 * and every handler writes into it. parse then returns this same reference, or passes it
	 * inside the ParseEnvioException, so the caller gets whatever was built up to the failure.
	 */
	protected CTe obj = null;
	/**
	 * Maps the document id from field 2 of a line with id 6 to the DocumentoNF, DocumentoNFe or
	 * DocumentoOutro built from it. The value is typed as Object, and the id 47 and id 49 handlers
	 * find the concrete class with instanceof before they attach units. A repeated id replaces the
	 * earlier entry, so later lookups reach the newest document.
	 */
	protected HashMap<Integer, Object>  mapDocumento = new HashMap<Integer, Object>();
	/**
	 * Transport units created by id 47 lines, keyed by field 2 of that line. Id 48 lines hang
	 * cargo units on them and id 50 lines hang seals on them. Both look the unit up here by
	 * number.
	 */
	protected HashMap<Integer, UnidadeTransporte> mapUnidadeTransporte = new HashMap<Integer, UnidadeTransporte>();
	/**
	 * Cargo units created inside a transport unit by id 48 lines, keyed by field 2 of the id 48
	 * line. Only the id 51 seal lines read this map, so its keys form a number space separate from
	 * mapUnidadeCarga.
	 */
	protected HashMap<Integer, UnidadeCarga> mapUnidadeCargaTransporte = new HashMap<Integer, UnidadeCarga>();
	/**
	 * Cargo units attached straight to a document by id 49 lines. The id 52 seal lines look them
	 * up here. The same number may sit in this map and in mapUnidadeCargaTransporte for two
	 * different units.
	 */
	protected HashMap<Integer, UnidadeCarga> mapUnidadeCarga = new HashMap<Integer, UnidadeCarga>();
        /**
         * The line-break marker given to the one-argument constructor. It is passed to
         * adicionarQuebraLinha when the observation field of line id 1 is read. The no-argument
         * constructor leaves it null.
         */
        protected String caracQuebraLinha;

        /**
         * Returns the shared parser and creates it on the first call with the given marker. Later
         * calls return that same object and ignore their argument, so the marker passed first
         * stays in effect. Because parse keeps its state in fields, every caller of this method
         * shares obj and the four maps.
         */
        public static ParseTXTEnvioCTEv400 getInstance(String charQuebraLinha) {
            if (instance == null)
                instance = new ParseTXTEnvioCTEv400(charQuebraLinha);

            return instance;
        }
        
        /**
         * Leaves caracQuebraLinha null. An instance built here is separate from the one
         * getInstance stores and keeps its own CTe and maps.
         */
        public ParseTXTEnvioCTEv400() {
            
        }
        
        /**
         * Creates a separate parser with the given marker. Its CTe field and maps are independent
         * of the shared instance.
         */
        public ParseTXTEnvioCTEv400(String charQuebraLinha) {
            this.caracQuebraLinha = charQuebraLinha;
        }
	
	/**
	 * Counts how often delimiter occurs in line. Each character is turned into a one-character
	 * string and compared with delimiter, so a delimiter longer than one character never matches
	 * and the result is 0. Handlers subtract 1 to get the field count. For example, 'X03|ABC|'
	 * holds 2 pipes, which gives 1 field. An empty line gives 0.
	 */
	protected Integer GetQtdDelimiter(String line, String delimiter){
		
		Integer qtdRetorno = 0;
		
		// Every character is examined, so a pipe counts wherever it appears. Nothing here treats a
		// pipe as part of a value.
		char[] caracters = line.toCharArray();
		
		for (int i=0; i < caracters.length; i++){
			
			String charac = String.valueOf(caracters[i]);
			
			if (charac.equals(delimiter))
				qtdRetorno++;
				
		}
		
		return qtdRetorno;
		
	}
	
	/**
	 * Reads the whole file, dispatches each line by its two-digit id and gathers per-line
	 * failures. Any layout error is reported before mandatory lines are checked. Both kinds of
	 * failure throw ParseEnvioException, which carries the partly built CTe.
	 */
	@Override
	public CTe parse(InputStream in) throws ParseEnvioException {
		
		// Declared outside the try block so that the finally block can reach it.
		Scanner scanner = null;
		
		try{
		
			// Starts from a fresh CTe with empty info, flow and tax holders. Handlers call
			// getInformacaoAdicional(), getFluxoCarga() and getImpostos() without null checks, so these
			// must exist before any line is read.
			obj = new CTe();
			
			// These maps outlive each call on the same instance, so they are cleared before
			// reading. Without this, an id from an earlier file would resolve to a document or
			// unit of a CTe that is no longer returned.
			mapDocumento.clear();
			mapUnidadeTransporte.clear();
			mapUnidadeCargaTransporte.clear();
			mapUnidadeCarga.clear();
                        
                        obj.setInformacaoAdicional(new InformacaoAdicional());
                        obj.getInformacaoAdicional().setFluxoCarga(new FluxoCarga());
                        
                        obj.setImpostos(new Impostos());
			
			// Every file starts as a normal CTe, and line id 1 may later swap in a CTeSubstituto
			// or CTeComplemento. Lines handled before line id 1 write into this default holder,
			// and a swap leaves what they added unreachable from obj. Line id 1 therefore has to
			// come before the lines that fill the type-specific holder.
			obj.setInfoCte(new CTeNormal());
			obj.setTipo(TipoConhecimento.NORMAL);
			
			// Holds, in reading order, the id of each line whose handler failed, plus the raw
			// two-character text of any id that is not a number.
			List<Object> linhasErro = new ArrayList<Object>();
			// Only these ids are checked for presence, and every other id may be absent. The check
			// looks at presence alone. A required line that is found but fails still counts as
			// found, and its failure is reported through linhasErro instead.
			List<Integer> linhasObrigatorias = new ArrayList<Integer>();
			
			linhasObrigatorias.add(1); //APENAS LINHA 1,4,7 SÃO OBRIGATÓRIAS
			linhasObrigatorias.add(4);
			linhasObrigatorias.add(7);
			
			// Holds every numeric id read, whether its line failed or not, including ids that
			// lerLinha has no case for. Repeated ids are kept.
			List<Integer> linhasEncontradas = new ArrayList<Integer>();
			
			scanner = new Scanner(in);
			// The value of this first next() call is discarded before any line is dispatched.
			scanner.next();
			
			// Lines are handled strictly in file order. This matters because many handlers extend
			// objects that earlier lines created, such as documents, modals and units.
			while (scanner.hasNextLine()){
				
				String linha = scanner.nextLine();
				
				// A line shorter than 3 characters cannot hold the lead character and the
				// two-digit id. It is skipped without any error, and so are blank lines.
				if (linha.length() < 3)
					continue;
				
				// The id is characters 1-2, so the line's first character is a lead-in before the
				// id. A non-numeric id is collected in linhasErro by its raw text, and the line is
				// skipped.
				Integer ID;
				try {
					ID = Integer.parseInt(linha.substring(1, 3));
				} catch (NumberFormatException nfe) {
					linhasErro.add(linha.substring(1, 3));
					continue;
				}
				
				// The id is recorded before the handler runs, so the mandatory check later sees it
				// even when its line failed.
				linhasEncontradas.add(ID);
				
				try {
					// The appended pipe closes the last field, so an empty final field still ends
					// in a delimiter. It also adds 1 to the pipe count that each handler compares,
					// through 'GetQtdDelimiter(...) - 1', with its expected field count. For a
					// line with id 2, the 18 fields after the id give 19 pipes once the pipe is
					// appended.
					lerLinha(linha + "|");
				} catch (ParseException paex ){
					// Only the id is kept; the handler's message, and the CTe it may carry, are
					// dropped. Reading continues with the next line, so one run reports every
					// failing id. Exceptions other than ParseException are not caught here and
					// leave parse at once, after the finally block closes the scanner.
					linhasErro.add(ID);
				}
				
			}
			
			String msgException = "";
			
			for (Object erro : linhasErro)
				msgException += erro;
			
			// Layout errors are reported first. When a file has both kinds of problem, the caller
			// learns only of the failed lines and not of the missing ones.
			if (linhasErro.size() > 0)
				throw new ParseEnvioException("ERRO_LAYOUT: " + msgException, obj);
			
			for (Object idObrigatorio : linhasObrigatorias)
				if (!linhasEncontradas.contains((Integer) idObrigatorio))
					throw new ParseEnvioException("Linha obrigatória: " + idObrigatorio.toString() + " não encontrada no arquivo texto.", obj);
		
		} finally {
			
			scanner.close();
			
		}
		
		// Reached only when no line failed and the ids 1, 4 and 7 were all present.
		return obj;
		
	}
	
	/**
	 * Reads the id again from characters 1-2 and calls its handler; parse has already checked that
	 * the id is numeric. The cases are listed by id, not by the order lines must appear in. Ids
	 * with no case, such as 11, 15, 16 or 18, throw a ParseException, which parse records as a
	 * layout error for that id.
	 */
	protected void lerLinha(String aLine) throws ParseException {
		
		Integer ID = Integer.parseInt(aLine.substring(1, 3));
		
		switch(ID){
			case 1:	//INFORMACOES DO CTE
				infoCTe(aLine);
				break;
			case 2:	//COMPOR TOMADOR
				tomador(aLine);
				break;
			case 3: //PONTOS PASSAGEM
				pontoPassagem(aLine);
				break;
			case 4: //COMPOR EMITENTE
				emitente(aLine);
				break;
			case 5: //COMPOR REMETENTE
				remetente(aLine);
				break;
			case 6: //DOCUMENTOS
				documentos(aLine);
				break;
			case 7: //VALORES PRESTACAO
				valoresPrestacao(aLine);
				break;
			case 8: //COMPOR EXPEDIDOR
				expedidor(aLine);
				break;
			case 9: //COMPOR RECEBEDOR
				recebedor(aLine);
				break;
			case 10: //COMPOR DETINATARIO
				destinatario(aLine);
				break;
			case 12: //COMPONENTES PRESTACAO
				componentesPrestacao(aLine);
				break;
			case 13: //INFORMACOES CARGA
				informacaoCarga(aLine);
				break;
			case 14: //QUANTIDADE CARGA 
				quantidadeCarga(aLine);
				break;
			case 17: //EMITENTE DOCUMENTO ANTERIOR
				emitenteDocAnterior(aLine);
				break;
			case 19: //INFORMACOES RODOVIARIO
				infoRodoviario(aLine);
				break;
			case 20: //ORDEM COLETA
				ordemColeta(aLine);
				break;
			case 23: //COMPOR COMPLEMENTADO
				complementado(aLine);
				break;
			case 25: //DOCUMENTOS ANTERIORES
				documentoAnterior(aLine);
				break;
			case 29: //COMPOR SUBSTITUIDO
				cteSubstituto(aLine);
				break;
			case 31: //COMPOR VEICULOS NOVOS
				comporVeiculosNovos(aLine);
				break;
			case 32: //COMPOR DADOS DE COBRANÇA
				comporDadosCobranca(aLine);
				break;
			case 33: //COMPOR DUPLICATAS
				comporDuplicatas(aLine);
				break;
			case 35: //LACRES DO RODOVIARIO
				lacreRodoviario(aLine);
				break;
			case 36: //INFORMAÇÕES DO CONTRIBUINTE
				infoContribuinte(aLine);
				break;
			case 37:
				infoFisco(aLine);
				break;
			case 38:
				infoAereo(aLine);
				break;
			case 39:
				infoManuseio(aLine);
				break;
			case 41:
				infoAquaviario(aLine);
				break;
			case 42:
				infoBalsa(aLine);
				break;
			case 47:
				dadosUnidadesTransporte(aLine);
				break;
			case 48:
				dadosUnidadesCargaTransporte(aLine);
				break;
			case 49:
				dadosUnidadesCarga(aLine);
				break;
			case 50:
				dadosLacresTransporte(aLine);
				break;
			case 51:
				dadosLacresCargaTransporte(aLine);
				break;
			case 52:
				dadosLacresCarga(aLine);
				break;
			case 53:
				dadosMultiModal(aLine);
				break;
			case 54:
				dadosAutorizacaoXML(aLine);
				break;
			case 55:
				dadosProdutoPerigosoAereo(aLine);
				break;
			case 56:
				dadosDocumentosMultimodal(aLine);
				break;
			case 57:
				dadosSeguroMultimodal(aLine);
				break;
			default:
				throw new ParseException("O identificador '" + ID + "'da linha informado não foi encontrado.");
		}
		
	}
	
	/**
	 * Fills the identification fields of obj from line id 1 and chooses the CTe type, which
	 * decides which holder later lines reach. Every exception, including a wrong field count, is
	 * rethrown as a ParseException that carries obj. No other handler passes obj in its exception.
	 */
	protected void infoCTe(String aLine) throws ParseException {
		
		try {
			
			Scanner scanner = new Scanner(aLine);
			scanner.useDelimiter("\\|");
			
			//CAMPOS 'Informacoes do Conhecimento' - LINHA ID=1;
			
			Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;
			
			// 46 counts the fields after the leading id token. The reads below use up exactly that
			// many, including the skipped and deprecated positions, so one missing field would
			// shift every later value. A line with 45 fields fails here before any value is read.
			if (qtdCampos != 46) //consiste o numero de campos
				throw new ParseException("A linha 001 possui: " + qtdCampos.toString() + " campos, mas é esperado 46 campos.");
			
			while (scanner.hasNext()) {

				scanner.next(); //código usado internamente pelo sistema.
				
				//( 1 - 2) GRUPO=1. IDENTIFICAÇÃO DO CONHECIMENTO DE TRANSPORTE
				obj.setNrReferencia(scanner.next());//0002 (C; 1-60) - REFERENCIA CTE
				obj.setUsuarioEmitente(scanner.next());//0003(C;0-2) - codigo do usuario emitente
				obj.setNrCFOP(Util.StringToShort(scanner.next()));//0004(N;4-4) - CFOP
				obj.setNaturezaOperacao(scanner.next());//0005(C;10-60) - natureza da operacao (GRAFICA)
				String indicadorGlobalizado = scanner.next();//0006 ($) - INDICADOR DE OPERACAO GLOBALIZADA
				
				// Only the exact text '1' sets the flag. '0', an empty field or any other text
				// leaves it false.
				if ("1".equals(indicadorGlobalizado)) {
				    obj.setIndicadorGlobalizado(true);
				} else {
				    obj.setIndicadorGlobalizado(false);
				}
				
				
				obj.setNrSerie(Util.StringToShort(scanner.next()));//0007(C;1-1) - serie (GRAFICA)
				obj.setNrConhecimento(Util.StringToInteger(scanner.next()));//0008(C;1-9) - numero CTe(GRAFICA)
				// Hyphens are removed before the text reaches StringToDateTime. Other separators
				// in the value are left as they are.
				obj.setDataEmissao(Util.StringToDateTime(scanner.next().replaceAll("-", "")));//0009(C;1-30) - data emissao do CTe					
				
				// The type read here replaces the NORMAL that parse set. The branches below
				// replace infoCte to match it.
				obj.setTipo(Util.valueToTipoConhecimento(scanner.next()));                                //0010(C;1-1)
				
				// A substitute CTe gets its own holder. Id 29 lines later cast infoCte to
				// CTeSubstituto and fail unless this branch ran.
				if (obj.getTipo().equals(TipoConhecimento.SUBSTITUTO))
				    obj.setInfoCte(new CTeSubstituto());
				
				// The rejection happens after the type is stored. The catch below wraps it, so obj
				// keeps the rejected type and the fields read so far.
				if(obj.getTipo().equals(TipoConhecimento.ANULACAO_VALORES)) {
				    throw new ParseException("Tipo do conhecimento informado removido na versão 4.00");
				}
				
				// A value-complement CTe gets a CTeComplemento. Most later handlers test only
				// NORMAL and SUBSTITUTO, so for this type they build their objects and attach them
				// nowhere. Id 23 lines add their keys to this holder.
				if (obj.getTipo().equals(TipoConhecimento.COMPLEMENTO_VALOR))
				    obj.setInfoCte(new CTeComplemento());
				
				// Stored on obj for every type, not only for complements.
				obj.setNrChaveAcessoRef(scanner.next());//0011(C;1-44) - numero chave de acesso do CTe referenciado (COMPLEMENTO VALORES)  
				
				obj.setNrMunicipioEmissao(Util.StringToInteger(scanner.next()));//0012(N;1-7) - Nr municipio
				obj.setMunicipioEmissao(scanner.next());//0013(C;1-255) - Municipio emissao do CTe
				obj.setUfEmissao(scanner.next());//0014(C;2-2) - UF emissao (GRAFICA)
				
				obj.setTipoModal(Util.valueToTipoModal(scanner.next()));                                  //0015(C;1-1)
				obj.setTipoServico(Util.valueToTipoServico(scanner.next()));                              //0016(C;1-1)
				
				obj.setNrMunicipioInicio(Util.StringToInteger(scanner.next()));//0017(N;1-7) - Nr municipio inicio CTe
				obj.setMunicipioInicio(scanner.next());//0018(C;1-255) - Mun inicio do CTE
				obj.setUfInicio(scanner.next());//0019(C;2-2) - UF inicio (GRAFICA)
				
				obj.setNrMunicipioFim(Util.StringToInteger(scanner.next()));//0020(N;1-7)
				obj.setMunicipioFim(scanner.next());//0021(C;1-255)
				obj.setUfFim(scanner.next());//0022(C;2-2) - UF fim(GRAFICA)
				
				obj.setRetira(Util.valueEscolhaSN(scanner.next()));//0023(C;1-1) - indicar retira (S-N)
				obj.setDetalheRetira(scanner.next());//0024(C;10-160) - detalhe retira(GRAFICA)
				
				obj.getInformacaoAdicional().setCaracteristicaTransporte(scanner.next());//0025(C; 0-30) - caracteristica transporte
				obj.getInformacaoAdicional().setCaracteristicaServico(scanner.next());//0026(C; 0-30) - caracteristica servico
				            
				// This position holds nothing that is kept, but it must still be read so that the
				// following fields stay aligned.
				scanner.next(); //campo ignorado
				
				obj.getInformacaoAdicional().getFluxoCarga().setOrigem(scanner.next());//0027(C;1-60)
				obj.getInformacaoAdicional().getFluxoCarga().setDestino(scanner.next());//0028(C;1-60)
				obj.getInformacaoAdicional().getFluxoCarga().setRota(scanner.next());//0029(C;0-40)
				
				// One delivery object takes its period type from six optional groups. Each
				// non-empty group overwrites the value from the groups before it, so the last
				// filled group wins. For example, with the first and the fourth groups filled, the
				// hour conversion of the fourth is kept. If every group is empty, the Entrega is
				// still attached with no period type set.
				Entrega entrega = new Entrega();
				
				String grpTipoOper = scanner.next(); //0030(C;0-1)
				
				// The first three groups go through valueToTipoPeriodoData and the last three
				// through valueToTipoPeriodoHora. The same code text can therefore map to a
				// different enum depending on its group.
				if (!grpTipoOper.equals(""))
					entrega.setTipoPeriodo(Util.valueToTipoPeriodoData(grpTipoOper));
				
				// The two values of the second group are read in this order. The test below looks
				// at the second value but converts the first. When the second is empty the group
				// is skipped, even if the first holds a code.
				String grp2TipoOper = scanner.next(); //0032(0-10) - dprog(C)
				String grp2Dprog = scanner.next(); //0031(C;7-10)
				
				if(!grp2Dprog.equals(""))
				{
					entrega.setTipoPeriodo(Util.valueToTipoPeriodoData(grp2TipoOper));
				}

				String grp3TipoOper = scanner.next(); //0033(C;0-1)
				// These time values are read and dropped only so that the later fields keep their
				// positions; the same holds for the other deprecated reads below.
				scanner.next(); //0034(C;0-8) - HIdini(deprecated)
				scanner.next(); //0035(C;0-8) - HIdfim(deprecated)
				
				if(!grp3TipoOper.equals(""))
					entrega.setTipoPeriodo(Util.valueToTipoPeriodoData(grp3TipoOper));

				String grp4TipoOper = scanner.next(); //0036(C;0-1)
				
				if(!grp4TipoOper.equals(""))
					entrega.setTipoPeriodo(Util.valueToTipoPeriodoHora(grp4TipoOper));

				String grp5TipoOper = scanner.next(); //0037(C;0-10)
				scanner.next(); //0038(C;0-8) - qhorini(DEPRECATED) 

				if(!grp5TipoOper.equals(""))
					entrega.setTipoPeriodo(Util.valueToTipoPeriodoHora(grp5TipoOper));

				String grp6TipoOper = scanner.next(); //0039(C;0-10) 
				scanner.next(); //0040(C;0-8) - qhorfim(DEPRECATED)
				scanner.next(); //0041(C;0-5) - qmaisdias(DEPRECATED)
				
				if(!grp6TipoOper.equals(""))
					entrega.setTipoPeriodo(Util.valueToTipoPeriodoHora(grp6TipoOper));
				
				// Attached even when no group set a period type.
				obj.getInformacaoAdicional().setEntrega(entrega);

				obj.getInformacaoAdicional().setOrigemCalc(scanner.next());//0042(C;0-30)
				obj.getInformacaoAdicional().setDestinoCalc(scanner.next());//0043(C;0-30)
				
				// The observation passes through adicionarQuebraLinha with caracQuebraLinha and is
				// then trimmed of surrounding whitespace.
				obj.setObservacao(br.com.alnevan.util.Util.adicionarQuebraLinha(scanner.next(), caracQuebraLinha).trim());//0045(C;0-5000)

                // The tax-office observation goes into the Impostos holder that parse created, not
                // into InformacaoAdicional.
                obj.getImpostos().setObservacaoFisco(scanner.next());//0046(C;0-64000)
                
                //0047 - CHAVE DE ACESSO DE REF CTE GLOBALIZADO
                String infoGlobalizado = scanner.next();
                // A blank key is ignored. A filled key is stored only for NORMAL and SUBSTITUTO;
                // for a complement CTe it is read and dropped.
                if (infoGlobalizado != null && !infoGlobalizado.trim().isEmpty()) {
                    if(obj.getTipo().equals(TipoConhecimento.NORMAL)) {
                        ((CTeNormal) obj.getInfoCte()).setInfoGlobalizado(infoGlobalizado);
                    } else if (obj.getTipo().equals(TipoConhecimento.SUBSTITUTO)) {
                        ((CTeSubstituto) obj.getInfoCte()).setInfoGlobalizado(infoGlobalizado);
                    }
                                        
                }
                
			}
			
			scanner.close();

		} catch (Exception ex) {
			throw new ParseException("Ocorreu um erro ao ler a linha ID = 1. " +  ex.getMessage(), obj);
		}
		
	}
	
	/**
	 * Builds one Tomador from line id 2 and sets it on obj, replacing any earlier one, so the last
	 * id 2 line wins. Fields are first read into locals in file order and assigned afterwards. The
	 * file order, with the type first and the telephone last, therefore differs from the order of
	 * the setters.
	 */
	protected void tomador(String aLine) throws ParseException {
		
		try {
			
			Scanner scanner = new Scanner(aLine);
			scanner.useDelimiter("\\|");
			
			//CAMPOS 'Compor Tomador' - LINHA ID=2;
			Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;
			
			// 18 counts the fields read below, from the tomador type through the telephone.
			if (qtdCampos != 18) //consiste o numero de campos
				throw new ParseException("A linha 002 possui: " + qtdCampos.toString() + " campos, mas é esperado 18 campos.");
			
			Tomador tomador = new Tomador();
			
			while (scanner.hasNext()) {

				scanner.next(); //identificador da linha
							
				String tipo = scanner.next();                         //0002(C;1-1)  
				String cpfCnpj = scanner.next();                      //0003(C;1-14) CNPJ            
				String inscricaoEstadual = scanner.next();            //0004(C;1-18) IE
				String tipoIcms = scanner.next();					  //0005(C;1-1)
				String razaoSocial = scanner.next();                  //0006(C;1-60) RAZAO SOCIAL       
				String fantasia = scanner.next();                     //0007(C;0-60) FANTASIA 
				String logradouro = scanner.next();                   //0008(C;1-60) LOGRADOURO    
				String numero = scanner.next();                       //0009(C;1-10) Numero         
				String complemento = scanner.next();                  //0010(C;0-60) Complemento  
				String bairro = scanner.next();                       //0011(C;0-30) BAIRRO          
				String nrMunicipio = scanner.next();                  //0012(N;1-7)                       
				String municipio = scanner.next();                    //0013(C;1-255) MUNICIPIO 
				String cep = scanner.next();                          //0014(C;0-8) cep                
				String uf = scanner.next();                           //0015(C;2-2) uf (GRAFICA)         
				String nrPais = scanner.next();                       //0016(C;1-1) CODIGO PAIS 
				String pais = scanner.next();                         //0017(C;1-60) PAIS 
				String email = scanner.next();                        //0018(C;0-255) EMAIL              
				String telefone = scanner.next().trim();                    //0019(C;7-12) TELEFONE   
			    
			    // The type and the ICMS indicator are converted after all the fields are read, so
			    // their file positions (fields 2 and 5) do not follow the order of these setters.
			    tomador.setTipo(Util.valueToTipoTomador(tipo));
			    tomador.setTipoIcmsTomador(Util.valueToTipoIcmsTomador(tipoIcms));
			    
			    tomador.setCnpjCpf(cpfCnpj); 
			    tomador.setInscricaoEstadual(inscricaoEstadual);
			    tomador.setRazaoSocial(razaoSocial);
			    
			    // Optional fields are set only when they are not blank, so a blank one keeps
			    // whatever default the Tomador has. The name, address and registration fields
			    // above are set even when they are empty.
			    if (fantasia != null && !fantasia.trim().isEmpty())
			    	tomador.setNomeFantasia(fantasia);
			    
			    tomador.setLogradouro(logradouro);
			    tomador.setNumero(numero);
			    
			    if (complemento != null && !complemento.trim().isEmpty())
			    	tomador.setComplemento(complemento);
			    
			    tomador.setBairro(bairro);
			    // Unlike the country code below, the municipality code is converted without a
			    // blank test.
			    tomador.setNrMunicipio(Util.StringToInteger(nrMunicipio));
			    tomador.setMunicipio(municipio);
			    
			    if (cep != null && !cep.trim().isEmpty())
			    	tomador.setCep(cep);
			    
			    tomador.setUf(uf);
			    
			    // The country code is converted to a short only when it is present.
			    if (nrPais != null && !nrPais.trim().isEmpty())
			    	tomador.setNrPais(Util.StringToShort(nrPais));
			    
			    if (pais != null && !pais.trim().isEmpty())
			    	tomador.setPais(pais);
			    
			    if (telefone != null && !telefone.trim().isEmpty())
			    	tomador.setTelefone(telefone);
			    
			    if (email != null && !email.trim().isEmpty())
			    	tomador.setEmail(email);

			}
			
			obj.setTomador(tomador);
			
			scanner.close();

		} catch (Exception ex) {
			throw new ParseException("Ocorreu um erro ao ler a linha ID = 2. " +  ex.getMessage());
		}
		
	}
	
	/**
	 * Adds one passage point per id 3 line to the flow holder that parse created, in file order.
	 * Several id 3 lines give several points.
	 */
	protected void pontoPassagem(String aLine) throws ParseException {
		
		try {
			
			Scanner scanner = new Scanner(aLine);
			scanner.useDelimiter("\\|");
			
			//CAMPOS 'Ponto Passagem' - LINHA ID=3;
			Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;
			
			if (qtdCampos != 1) //consiste o numero de campos
				throw new ParseException("A linha 003 possui: " + qtdCampos.toString() + " campos, mas é esperado 1 campos.");
			
			PontoPassagem ponto = new PontoPassagem();
			
			while (scanner.hasNext()) {

				scanner.next(); //identificador da linha
				
				ponto.setIdentificacao(scanner.next());
				
			}
						
			obj.getInformacaoAdicional().getFluxoCarga().getPontoPassagem().add(ponto);
			
			scanner.close();

		} catch (Exception ex) {
			throw new ParseException("Ocorreu um erro ao ler a linha ID = 3. " +  ex.getMessage());
		}
		
	}
	
	/**
	 * Builds the Emitente from line id 4, one of the three required ids, and replaces any earlier
	 * one on obj.
	 */
	protected void emitente(String aLine) throws ParseException {
		
		try {
			
			Scanner scanner = new Scanner(aLine);
			scanner.useDelimiter("\\|");
			
			//CAMPOS 'Compor Emitente' - LINHA ID=4;
			Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;
			
			// 19 counts every field read below, including the two deprecated phone positions.
			if (qtdCampos != 19) //consiste o numero de campos
				throw new ParseException("A linha 004 possui: " + qtdCampos.toString() + " campos, mas é esperado 19 campos.");
			
			Emitente emitente = new Emitente();
			
			while (scanner.hasNext()) {

				scanner.next(); //identificador da linha
				
				String cnpj = scanner.next();                //0002(C;1-14)
				String inscricaoEstadual = scanner.next();   //0003(C;1-18) IE 
				String inscricaoEstadualSt = scanner.next(); //0004(C;0-18) IEST
                                
                                String razaoSocial = scanner.next(); //0005(C;1-60)
                                String fantasia = scanner.next(); //0006(C;0-60)
                                
                                String logradouro = scanner.next(); //0007(C;1-60)
                                String numero = scanner.next();     //0008(C;1-10)
                                String complemento = scanner.next();  //0009(C;0-60)          
                                String bairro = scanner.next();       //0010(C;0-30)
                                
                                String nrMunicipio = scanner.next();  //0011(N;1-7)
                                String municipio = scanner.next();     //0012(C;1-60)
                                
                                String cep = scanner.next();           //0013(N;0-8)
                                
                                String nrUf = scanner.next();          //0014(N;2-2) UF
                                String uf = scanner.next();            //0015(C;2-2) UF (GRAFICA)    
                                
                                // Read and dropped so that telephone, email and CRT keep their
                                // positions.
                                scanner.next(); //DDD  (deprecated)
                                scanner.next(); //FAX  (deprecated)
                                
                                String telefone = scanner.next();
                                String email = scanner.next();
                                
                                String crt = scanner.next();
				
				emitente.setCnpj(cnpj);
				emitente.setInscricaoEstadual(inscricaoEstadual);
				emitente.setInscricaoEstadualSt(inscricaoEstadualSt);
				
				emitente.setRazaoSocial(razaoSocial);
				
				if (fantasia != null && !fantasia.trim().isEmpty())
					emitente.setFantasia(fantasia);
				
				emitente.setLogradouro(logradouro);
				emitente.setNumero(numero);
				
				if (complemento != null && !complemento.trim().isEmpty())
					emitente.setComplemento(complemento);
				
				emitente.setBairro(bairro);
				emitente.setNrMunicipio(Util.StringToInteger(nrMunicipio));
				emitente.setMunicipio(municipio);
				
				if (cep != null && !cep.trim().isEmpty())
					emitente.setCep(cep);
				
				// The numeric UF code is converted without a blank test, while uf is stored as
				// text.
				emitente.setNrUF(Util.StringToShort(nrUf));
				emitente.setUf(uf);
				
				if (telefone != null && !telefone.trim().isEmpty())
					emitente.setTelefone(telefone);
				
				if (email != null && !email.trim().isEmpty())
					emitente.setEmail(email);
				
				// CRT is converted by valueToCRT only when it is present. A blank field leaves it
				// unset.
				if (crt != null && !crt.trim().isEmpty())
                    emitente.setCrt(Util.valueToCRT(crt));
				
			}
			
			obj.setEmitente(emitente);
			
			scanner.close();

		} catch (Exception ex) {
			
			throw new ParseException("Ocorreu um erro ao ler a linha ID = 4. " +  ex.getMessage());
			
		}
		
	}

	/**
	 * Handles line id 5 in the same way as tomador, without the type and ICMS fields, and replaces
	 * any earlier Remetente. In this layout the email comes before the telephone.
	 */
	protected void remetente(String aLine) throws ParseException {
		
		try {
			
			Scanner scanner = new Scanner(aLine);
			scanner.useDelimiter("\\|");
			
			//CAMPOS 'Compor Remetente' - LINHA ID=5;
			Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;
			
			// 16 counts the fields from the CPF/CNPJ through the telephone.
			if (qtdCampos != 16) //consiste o numero de campos
				throw new ParseException("A linha 005 possui: " + qtdCampos.toString() + " campos, mas é esperado 16 campos.");
			
			Remetente remetente = new Remetente();
			
			while (scanner.hasNext()) {

				scanner.next(); //identificador da linha
							
				String cpfCnpj = scanner.next();            //0002(C;1-14) CNPJ            
				String inscricaoEstadual = scanner.next();  //0003(C;1-18) IE
				String razaoSocial = scanner.next();        //0004(C;1-60) RAZAO SOCIAL       
				String fantasia = scanner.next();           //0005(C;0-60) FANTASIA 
				String logradouro = scanner.next();         //0006(C;1-60) LOGRADOURO    
				String numero = scanner.next();             //0007(C;1-10) Numero         
				String complemento = scanner.next();        //0008(C;0-60) Complemento  
				String bairro = scanner.next();             //0009(C;0-30) BAIRRO          
				String nrMunicipio = scanner.next();        //0010(N;1-7)                     
				String municipio = scanner.next();          //0011(C;1-255) MUNICIPIO 
				String cep = scanner.next();                //0012(C;0-8) cep                
				String uf = scanner.next();                 //0013(C;2-2) uf (GRAFICA)         
				String nrPais = scanner.next();             //0014(C;1-1) CODIGO PAIS 
				String pais = scanner.next();               //0015(C;1-60) PAIS 
				String email = scanner.next();              //0016(C;0-255) EMAIL              
				String telefone = scanner.next().trim();          //0017(C;7-12) TELEFONE   
			    
			    remetente.setCnpjCpf(cpfCnpj); 
			    remetente.setInscricaoEstadual(inscricaoEstadual);
			    remetente.setRazaoSocial(razaoSocial);
			    
			    if (fantasia != null && !fantasia.trim().isEmpty())
			    	remetente.setNomeFantasia(fantasia);
			    
			    remetente.setLogradouro(logradouro);
			    remetente.setNumero(numero);
			    
			    if (complemento != null && !complemento.trim().isEmpty())
			    	remetente.setComplemento(complemento);
			    
			    remetente.setBairro(bairro);
			    remetente.setNrMunicipio(Util.StringToInteger(nrMunicipio));
			    remetente.setMunicipio(municipio);
			    
			    if (cep != null && !cep.trim().isEmpty())
			    	remetente.setCep(cep);
			    
			    remetente.setUf(uf);
			    
			    if (nrPais != null && !nrPais.trim().isEmpty())
			    	remetente.setNrPais(Util.StringToShort(nrPais));
			    
			    if (pais != null && !pais.trim().isEmpty())
			    	remetente.setPais(pais);
			    
			    if (telefone != null && !telefone.trim().isEmpty())
			    	remetente.setTelefone(telefone);
			    
			    if (email != null && !email.trim().isEmpty())
			    	remetente.setEmail(email);

			}
						
			obj.setRemetente(remetente);
			
			scanner.close();

		} catch (Exception ex) {
			throw new ParseException("Ocorreu um erro ao ler a linha ID = 5. " +  ex.getMessage());
		}
		
	}

	/**
	 * Reads one id 6 line, which carries three groups side by side: a paper NF, an NF-e key and an
	 * other-document group. Each group whose key field is filled becomes a document. That document
	 * is added to the list of a NORMAL or SUBSTITUTO CTe and registered in mapDocumento under the
	 * id in field 2. Unlike most handlers, this one reads the fields in one straight pass with no
	 * loop.
	 */
	protected void documentos(String aLine) throws ParseException {
		
		try {
		
			Scanner scanner = new Scanner(aLine);
			scanner.useDelimiter("\\|");
			
			//CAMPOS 'Documentos' - LINHA ID=6;
			Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;
			
			// 26 is the document id plus 16 NF fields, 3 NF-e fields and 6 other-document fields.
			if (qtdCampos != 26) //consiste o numero de campos
				throw new ParseException("A linha 006 possui: " + qtdCampos.toString() + " campos, mas é esperado 26 campos.");
			
			scanner.next();//identificador da linha
			
			//identificador que permite associar os segmentos abaixo com documentos lidos (compor descendentes)
			Integer documentoId = Integer.parseInt(scanner.next());
			
			//GRUPO=1 - DOCUMENTOS NORMAL D.A.  
			String grpNFromaneo = scanner.next(); //0003(C;0-15)
			String grpNFnrPedido = scanner.next(); //0004(C;0-15)
			String grpMod = scanner.next(); //0005(C;0-2)
			String grpNFnrSerie = scanner.next(); //0006(C;1-3)
			String grpNFnrDocumento = scanner.next(); //0007(C;1-12)
			String grpNFdtEmissao = scanner.next(); //0008(C;1-30)
			String grpNFvlBC = scanner.next(); //0009(N;0-18)
			String grpNFvlICMS = scanner.next(); //0010(N;0-18)
			String grpNFvlBCST = scanner.next(); //0011(N;0-18)
			String grpNFvlST = scanner.next(); //0012(N;0-18)
			String grpNFvlProd = scanner.next(); //0013(N;0-18)
			String grpNFvlNF = scanner.next(); //0014(N;1-18)
			String grpNFnrCFOP = scanner.next(); //0015(C;4-4)
			String grpNFpeso = scanner.next(); //0016(N;0-18)
			String grpNFsuframa = scanner.next(); //0017(C;9-9)
			String grpNFdataPrevista = scanner.next(); //0018(C;10-10)
			
			// The NF group is taken only when its document number is filled. Its other fields are
			// then converted without their own blank tests.
			if (!grpNFnrDocumento.equals("")) {
				
				DocumentoNF docNF = new DocumentoNF();
				
				docNF.setNrRomaneo(grpNFromaneo);
				docNF.setNrPedido(grpNFnrPedido);
				docNF.setModelo(Util.valueToTipoDocNF(grpMod));
				docNF.setNrSerie(grpNFnrSerie);
				docNF.setNrDocumento(grpNFnrDocumento);
				docNF.setDataEmissao(Util.StringToDate(grpNFdtEmissao.replaceAll("-", "")));
				// Money fields use the two-decimal format, while the weight below uses the
				// three-decimal one.
				docNF.setBaseCalculo(Util.StringToDouble(grpNFvlBC, Util.ST_FMT_DOIS_DECIMAIS));
				docNF.setValorICMS(Util.StringToDouble(grpNFvlICMS, Util.ST_FMT_DOIS_DECIMAIS));
				docNF.setBaseCalculoST(Util.StringToDouble(grpNFvlBCST, Util.ST_FMT_DOIS_DECIMAIS));
				docNF.setValorICMSST(Util.StringToDouble(grpNFvlST, Util.ST_FMT_DOIS_DECIMAIS));
				docNF.setValorTotalProduto(Util.StringToDouble(grpNFvlProd, Util.ST_FMT_DOIS_DECIMAIS));
				docNF.setValorTotal(Util.StringToDouble(grpNFvlNF, Util.ST_FMT_DOIS_DECIMAIS));
				docNF.setCfopPredomina(Util.StringToShort(grpNFnrCFOP));
				docNF.setNrPeso(Util.StringToDouble(grpNFpeso, Util.ST_FMT_TRES_DECIMAIS));
				docNF.setNrPIN(grpNFsuframa);
				
				// The expected date is optional. It is converted only when not blank, with hyphens
				// removed as for the issue date.
				if (grpNFdataPrevista != null && !grpNFdataPrevista.isBlank())
				    docNF.setDataPrevista(Util.StringToDate(grpNFdataPrevista.replaceAll("-", "")));
				
				// For any other type the document is still built and mapped, but it is added to no
				// list.
				if (obj.getTipo().equals(TipoConhecimento.NORMAL))
					((CTeNormal) obj.getInfoCte()).getDocumentos().add(docNF);
				
				if (obj.getTipo().equals(TipoConhecimento.SUBSTITUTO))
					((CTeSubstituto) obj.getInfoCte()).getDocumentos().add(docNF);
				
				// If more than one group on the line is filled, all of them are added to the list.
				// The map keeps only the last one put, in the order NF, NF-e, other, so id 47 and
				// id 49 lines reach only that one.
				mapDocumento.put(documentoId, docNF); //CRIA MAPAMENTO INTERNO P/POSSIVEIS COMPLEMENTACOES
				
			}
			
			//GRUPO=2 - DOCUMENTOS NORMAL NF-E 
			String grpNFeChaveAcesso = scanner.next(); //0019(C;44-44)
			String grpNFeSuframa = scanner.next(); //0020(C;9-9)
			String grpNFeDataPrevista = scanner.next(); //0021(C;10-10)
			
			// The NF-e group is chosen by its access key alone.
			if (!grpNFeChaveAcesso.equals("")) {
				
				DocumentoNFe docNFe = new DocumentoNFe();
				
				docNFe.setChaveAcesso(grpNFeChaveAcesso);
				
				if (grpNFeSuframa != null && !grpNFeSuframa.isEmpty())
					docNFe.setNrPIN(grpNFeSuframa);
				
				if (grpNFeDataPrevista != null && !grpNFeDataPrevista.isBlank())
				    docNFe.setDataPrevista(Util.StringToDate(grpNFeDataPrevista.replaceAll("-", "")));
				
				if (obj.getTipo().equals(TipoConhecimento.NORMAL))
					((CTeNormal) obj.getInfoCte()).getDocumentos().add(docNFe);
				
				if (obj.getTipo().equals(TipoConhecimento.SUBSTITUTO))
					((CTeSubstituto) obj.getInfoCte()).getDocumentos().add(docNFe);
				
				mapDocumento.put(documentoId, docNFe); //CRIA MAPAMENTO INTERNO P/POSSIVEIS COMPLEMENTACOES
				
			}
			
			//GRUPO=3 - DOCUMENTOS D.A.OUTRO
			String grpOutrosTipoDoc = scanner.next(); //0022(C;1-2)
			String grpOutrosDescOutro = scanner.next(); //0023(C;1-100)
			String grpOutrosNdoc = scanner.next(); //0024(C;1-20)
			
			String grpOutrosDemi = scanner.next(); //0025(C;1-20)
			
			String grpOutrosVdoFisc = scanner.next(); //0026(N;0-18)
			String grpOutrosDataPrevista = scanner.next(); //0027(C;10-10)
			
			// The other-document group is chosen by its type code alone.
			if(!grpOutrosTipoDoc.equals("")){
				
				//caso tipo documento for encontrado
				DocumentoOutro docOutro = new DocumentoOutro();
				
				docOutro.setTipo(Util.valueToTipoDocumentoOutro(grpOutrosTipoDoc));
				docOutro.setDescricao(grpOutrosDescOutro);
				docOutro.setNrDocumento(grpOutrosNdoc);
				docOutro.setDataEmissao(Util.StringToDate(grpOutrosDemi.replaceAll("-", "")));
				docOutro.setValor(Util.StringToDouble(grpOutrosVdoFisc, Util.ST_FMT_DOIS_DECIMAIS));
				
				if (grpOutrosDataPrevista != null && !grpOutrosDataPrevista.isBlank())
				    docOutro.setDataPrevista(Util.StringToDate(grpOutrosDataPrevista.replaceAll("-", "")));	

				if (obj.getTipo().equals(TipoConhecimento.NORMAL))
					((CTeNormal) obj.getInfoCte()).getDocumentos().add(docOutro);
				
				if (obj.getTipo().equals(TipoConhecimento.SUBSTITUTO))
					((CTeSubstituto) obj.getInfoCte()).getDocumentos().add(docOutro);
				
				mapDocumento.put(documentoId, docOutro); //CRIA MAPAMENTO INTERNO P/POSSIVEIS COMPLEMENTACOES
				
			}
			
			scanner.close();
			
		} catch (ParseException | NumberFormatException ex){
			
			throw new ParseException("Ocorreu um erro ao ler a linha ID = 6. " +  ex.getMessage());
			
		}
		
	}
	
	/**
	 * Reads line id 7, one of the required ids, into the totals on obj and the Impostos holder,
	 * and picks one ICMS subtype from the groups on the line. This handler uses java.util.Scanner
	 * in try-with-resources. The explicit close at the end runs first, and the automatic close
	 * then has no effect on a scanner that is already closed.
	 */
	protected void valoresPrestacao(String aLine) throws ParseException {
		
		try(java.util.Scanner scanner = new java.util.Scanner(aLine)){
			
			scanner.useDelimiter("\\|");
			
			
			//CAMPOS 'Valores Prestacao' - LINHA ID=7;
			Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;
			
			// 32 is made of 3 totals, ICMS groups of 3, 4, 1, 4, 5 and 4 fields, the simple-regime
			// indicator, and 7 destination-state fields.
			if (qtdCampos != 32) //consiste o numero de campos
				throw new ParseException("A linha 007 possui: " + qtdCampos.toString() + " campos, mas é esperado 32 campos.");
			
			//0002 --> identificador da linha
			while (scanner.hasNext()) {
				
				scanner.next(); //identificador da linha
				
				obj.setValorTotalPrestacao(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS)); //0003 - vlrTotal prestacao
				obj.setValorReceber(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));        //0004 - valor receber
				
				obj.getImpostos().setValorTotalTributos(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS)); //0006 - total tributos
				
				//DADOS Tipo ICMS
				Icms icms = null;
				
				//GRUPO ICMS00
				String grp00vlBcIcms = scanner.next();                                                       //0007(N;0-18)
				String grp00vlAliqIcms = scanner.next();                                                     //0008(N;0-4)
				String grp00vlIcms = scanner.next();                                                         //0009(N;0-18)
				
				// Each ICMS group is recognised by its tax value field, and a filled one puts a
				// new object in icms. The groups are checked in the order 00, 20, 40, 60, 90,
				// other UF, simple regime, so the last filled one is kept. For example, if both
				// the 00 and the 90 values are filled, the result is an Icmsn90 and the 00 data is
				// dropped.
				if (!grp00vlIcms.equals("")){
					icms = new Icmsn00();
					((Icmsn00) icms).setValorBC(Util.StringToDouble(grp00vlBcIcms, Util.ST_FMT_DOIS_DECIMAIS));
					((Icmsn00) icms).setAliquota(Util.StringToDouble(grp00vlAliqIcms, Util.ST_FMT_DOIS_DECIMAIS));
					((Icmsn00) icms).setValor(Util.StringToDouble(grp00vlIcms, Util.ST_FMT_DOIS_DECIMAIS));
				}
				
				//GRUPO ICMS20
				String grp20vlRedBCIcms = scanner.next();                                                   //0010(N;0-18)
				String grp20vlBcIcms = scanner.next();                                                      //0011(N;0-18)
				String grp20vlAliqIcms = scanner.next();                                                    //0012(N;0-4)
				String grp20vlIcms = scanner.next();                                                        //0013(N;0-18)
				
				if (!grp20vlIcms.equals("")){
					icms = new Icmsn20();
					((Icmsn20) icms).setReducaoBC(Util.StringToDouble(grp20vlRedBCIcms, Util.ST_FMT_DOIS_DECIMAIS));
					((Icmsn20) icms).setValorBC(Util.StringToDouble(grp20vlBcIcms, Util.ST_FMT_DOIS_DECIMAIS));
					((Icmsn20) icms).setAliquota(Util.StringToDouble(grp20vlAliqIcms, Util.ST_FMT_DOIS_DECIMAIS));
					((Icmsn20) icms).setValor(Util.StringToDouble(grp20vlIcms, Util.ST_FMT_DOIS_DECIMAIS));
				}
				
				//GRUPO ICMS40
				String grp40situacaoTrib = scanner.next(); //0014(C;2-2) <40,41,51>
				
				// This group has no values; its code alone picks Icmsn40, Icmsn41 or Icmsn51. Any
				// other non-empty code leaves icms as the earlier groups set it.
				if (!grp40situacaoTrib.equals("")){
					
					if (grp40situacaoTrib.equals("40"))
						icms = new Icmsn40();
					
					if (grp40situacaoTrib.equals("41"))
						icms = new Icmsn41();
					
					if (grp40situacaoTrib.equals("51"))
						icms = new Icmsn51();
					

				}
				
				//GRUPO ICMS60
				String grp60vlBcRetIcms = scanner.next();  //0015(N;0-18)
				String grp60vlRetIcms = scanner.next();    //0016(N;0-18)
				String grp60vlAliqRetIcms = scanner.next(); //0017(N;0-4)
				String grp60vlCredRetIcms = scanner.next(); //0018(N;0-18)
				
				// Group 60 is recognised by the retained ICMS value, not by its base.
				if (!grp60vlRetIcms.equals("")){
					icms = new Icmsn60();
					((Icmsn60) icms).setValorBC(Util.StringToDouble(grp60vlBcRetIcms, Util.ST_FMT_DOIS_DECIMAIS));
					((Icmsn60) icms).setAliquota(Util.StringToDouble(grp60vlAliqRetIcms, Util.ST_FMT_DOIS_DECIMAIS));
					((Icmsn60) icms).setValor(Util.StringToDouble(grp60vlRetIcms, Util.ST_FMT_DOIS_DECIMAIS));
					((Icmsn60) icms).setValorCredito(Util.StringToDouble(grp60vlCredRetIcms, Util.ST_FMT_DOIS_DECIMAIS));
				}
				
				//GRUPO ICMS90
				String grp90vlBcRedIcms = scanner.next();   //0019(N;0-18)
				String grp90vlBcIcms = scanner.next();      //0020(N;0-18)      
				String grp90vlAliqIcms = scanner.next();    //0021(N;0-4)
				String grp90vlIcms = scanner.next();        //0022(N;0-18)
				// In the line, the credit field of group 90 follows its tax value.
				String grp90vlCtedIcms = scanner.next();    //0024(N;0-18)
				
				if (!grp90vlIcms.equals("")){
					icms = new Icmsn90();
					((Icmsn90) icms).setReducaoBC(Util.StringToDouble(grp90vlBcRedIcms, Util.ST_FMT_DOIS_DECIMAIS));
					((Icmsn90) icms).setValorBC(Util.StringToDouble(grp90vlBcIcms, Util.ST_FMT_DOIS_DECIMAIS));
					((Icmsn90) icms).setAliquota(Util.StringToDouble(grp90vlAliqIcms, Util.ST_FMT_DOIS_DECIMAIS));
					((Icmsn90) icms).setValor(Util.StringToDouble(grp90vlIcms, Util.ST_FMT_DOIS_DECIMAIS));
					((Icmsn90) icms).setValorCredito(Util.StringToDouble(grp90vlCtedIcms, Util.ST_FMT_DOIS_DECIMAIS));
				}
				
				//GRUPO ICMS outraUF
				String grpOutrasUFvlBcRedIcms = scanner.next();   //0025(N;0-18)
				String grpOutrasUFvlBcIcms = scanner.next();      //0026(N;0-18)      
				String grpOutrasUFvlAliqIcms = scanner.next();    //0027(N;0-4)
				String grpOutrasUFvlIcms = scanner.next();        //0028(N;0-18) 
				
				if (!grpOutrasUFvlIcms.equals("")){
					icms = new IcmsOutraUF();
					((IcmsOutraUF) icms).setReducaoBC(Util.StringToDouble(grpOutrasUFvlBcRedIcms, Util.ST_FMT_DOIS_DECIMAIS));
					((IcmsOutraUF) icms).setValorBC(Util.StringToDouble(grpOutrasUFvlBcIcms, Util.ST_FMT_DOIS_DECIMAIS));
					((IcmsOutraUF) icms).setAliquota(Util.StringToDouble(grpOutrasUFvlAliqIcms, Util.ST_FMT_DOIS_DECIMAIS));
					((IcmsOutraUF) icms).setValor(Util.StringToDouble(grpOutrasUFvlIcms, Util.ST_FMT_DOIS_DECIMAIS));
				}
				
				// The simple-regime indicator is read after the other-UF group. Only '1' replaces
				// icms with an Icmssn; any other value leaves it as set above.
				String grpIndSN = scanner.next(); //0023 --> <0-1-2-3>
				
				if (grpIndSN.equals("1")){
					icms = new Icmssn();
				}
				
				String valorBaseCalculoIcmsUfDest     = scanner.next(); //0029 --> (N;0-18)
				String valorAliquotaInternaIcmsUfDest = scanner.next(); //0030 --> (N;0-18)
				String valorAliquotaInterestadualIcmsUfDest = scanner.next(); //0031
				
				String valorAliquotaFCP = scanner.next(); //0032
				String valorFCP         = scanner.next(); //0033
				
				String valorIcmsUfDestino = scanner.next(); //0034
				String valorIcmsUfRemetente = scanner.next(); //0035
				
				// The destination-state object is built only when its base is filled. The other
				// six values are converted without their own blank tests, and all seven fields are
				// read either way.
				if (valorBaseCalculoIcmsUfDest != null && !valorBaseCalculoIcmsUfDest.trim().isEmpty()){
				     IcmsufDestino icmsufdestino = new IcmsufDestino();

				     icmsufdestino.setBaseCalculoDest(Util.StringToDouble(valorBaseCalculoIcmsUfDest, Util.ST_FMT_DOIS_DECIMAIS));
				     icmsufdestino.setAliquotaInterna(Util.StringToDouble(valorAliquotaInternaIcmsUfDest, Util.ST_FMT_DOIS_DECIMAIS));
				     icmsufdestino.setAliquotaInterestadual(Util.StringToDouble(valorAliquotaInterestadualIcmsUfDest, Util.ST_FMT_DOIS_DECIMAIS));

				     icmsufdestino.setPercentualFCP(Util.StringToDouble(valorAliquotaFCP, Util.ST_FMT_DOIS_DECIMAIS));
				     icmsufdestino.setValorFCPDest(Util.StringToDouble(valorFCP, Util.ST_FMT_DOIS_DECIMAIS));

				     icmsufdestino.setValorICMSDest(Util.StringToDouble(valorIcmsUfDestino, Util.ST_FMT_DOIS_DECIMAIS));
				     icmsufdestino.setValorICMSRem(Util.StringToDouble(valorIcmsUfRemetente, Util.ST_FMT_DOIS_DECIMAIS));
				     
				     obj.getImpostos().setIcmsufdestino(icmsufdestino);
				     
				}
				
				// Set even when no group was filled, in which case the ICMS in Impostos becomes
				// null.
				obj.getImpostos().setIcms(icms);
				
			}
			
			scanner.close();
			
		} catch (Exception ex) {
			throw new ParseException("Ocorreu um erro ao ler a linha ID = 7. " +  ex.getMessage());
		}
				
	}
	
	/**
	 * Builds the Expedidor from line id 8 and replaces any earlier one. This layout has no trade
	 * name, and the telephone comes before the email, the reverse of the id 5 line.
	 */
	protected void expedidor(String aLine) throws ParseException {
		
		try {
			
			Scanner scanner = new Scanner(aLine);
			scanner.useDelimiter("\\|");
			
			//CAMPOS 'Compor Expedidor' - LINHA ID=8;
			Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;
			
			// 15 counts the fields from the CPF/CNPJ through the email.
			if (qtdCampos != 15) //consiste o numero de campos
				throw new ParseException("A linha 008 possui: " + qtdCampos.toString() + " campos, mas é esperado 15 campos.");
			
			Expedidor expedidor = new Expedidor();
			
			while (scanner.hasNext()) {

				scanner.next(); //identificador da linha
							
				String cpfCnpj = scanner.next();            //0002(C;1-14) CNPJ            
				String inscricaoEstadual = scanner.next();  //0003(C;1-18) IE
				String razaoSocial = scanner.next();        //0004(C;1-60) RAZAO SOCIAL       
				String logradouro = scanner.next();         //0005(C;1-60) LOGRADOURO    
				String numero = scanner.next();             //0006(C;1-10) Numero         
				String complemento = scanner.next();        //0007(C;0-60) Complemento  
				String bairro = scanner.next();             //0008(C;0-30) BAIRRO          
				String nrMunicipio = scanner.next();        //0009(N;1-7)                     
				String municipio = scanner.next();          //0010(C;1-255) MUNICIPIO 
				String cep = scanner.next();                //0011(C;0-8) cep                
				String uf = scanner.next();                 //0012(C;2-2) uf (GRAFICA)         
				String nrPais = scanner.next();             //0013(C;1-1) CODIGO PAIS 
				String pais = scanner.next();               //0014(C;1-60) PAIS 
				String telefone = scanner.next().trim();          //0015(C;7-12) TELEFONE                 
				String email = scanner.next();              //0016(C;0-255) EMAIL     
			    
			    expedidor.setCnpjCpf(cpfCnpj); 
			    expedidor.setInscricaoEstadual(inscricaoEstadual);
			    expedidor.setRazaoSocial(razaoSocial);
			    
			    expedidor.setLogradouro(logradouro);
			    expedidor.setNumero(numero);
			    
			    if (complemento != null && !complemento.trim().isEmpty())
			    	expedidor.setComplemento(complemento);
			    
			    expedidor.setBairro(bairro);
			    expedidor.setNrMunicipio(Util.StringToInteger(nrMunicipio));
			    expedidor.setMunicipio(municipio);
			    
			    if (cep != null && !cep.trim().isEmpty())
			    	expedidor.setCep(cep);
			    
			    expedidor.setUf(uf);
			    
			    if (nrPais != null && !nrPais.trim().isEmpty())
			    	expedidor.setNrPais(Util.StringToShort(nrPais));
			    
			    if (pais != null && !pais.trim().isEmpty())
			    	expedidor.setPais(pais);
			    
			    if (telefone != null && !telefone.trim().isEmpty())
			    	expedidor.setTelefone(telefone);
			    
			    if (email != null && !email.trim().isEmpty())
			    		expedidor.setEmail(email);
			    
			}
			
			obj.setExpedidor(expedidor);
			
			scanner.close();
			
		} catch (Exception ex) {
			throw new ParseException("Ocorreu um erro ao ler a linha ID = 8. " +  ex.getMessage());
		}
		
	}

	/**
	 * Handles line id 9 for the Recebedor with the same 15-field layout and the same blank rules
	 * as the id 8 line.
	 */
	protected void recebedor(String aLine) throws ParseException {
		
		try {
			
			Scanner scanner = new Scanner(aLine);
			scanner.useDelimiter("\\|");
			
			//CAMPOS 'Compor Recebedor' - LINHA ID=9;
			Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;
			
			if (qtdCampos != 15) //consiste o numero de campos
				throw new ParseException("A linha 009 possui: " + qtdCampos.toString() + " campos, mas é esperado 15 campos.");
			
			Recebedor recebedor = new Recebedor();
			
			while (scanner.hasNext()) {

				scanner.next(); //identificador da linha
							
				String cpfCnpj = scanner.next();            //0002(C;1-14) CNPJ            
				String inscricaoEstadual = scanner.next();  //0003(C;1-18) IE
				String razaoSocial = scanner.next();        //0004(C;1-60) RAZAO SOCIAL       
				String logradouro = scanner.next();         //0005(C;1-60) LOGRADOURO    
				String numero = scanner.next();             //0006(C;1-10) Numero         
				String complemento = scanner.next();        //0007(C;0-60) Complemento  
				String bairro = scanner.next();             //0008(C;0-30) BAIRRO          
				String nrMunicipio = scanner.next();        //0009(N;1-7)                     
				String municipio = scanner.next();          //0010(C;1-255) MUNICIPIO 
				String cep = scanner.next();                //0011(C;0-8) cep                
				String uf = scanner.next();                 //0012(C;2-2) uf (GRAFICA)         
				String nrPais = scanner.next();             //0013(C;1-1) CODIGO PAIS 
				String pais = scanner.next();               //0014(C;1-60) PAIS 
				String telefone = scanner.next().trim();          //0015(C;7-12) TELEFONE                 
				String email = scanner.next();              //0016(C;0-255) EMAIL     

				
			    recebedor.setCnpjCpf(cpfCnpj); 
			    recebedor.setInscricaoEstadual(inscricaoEstadual);
			    recebedor.setRazaoSocial(razaoSocial);
			    
			    recebedor.setLogradouro(logradouro);
			    recebedor.setNumero(numero);
			    
			    if (complemento != null && !complemento.trim().isEmpty())
			    	recebedor.setComplemento(complemento);
			    
			    recebedor.setBairro(bairro);
			    recebedor.setNrMunicipio(Util.StringToInteger(nrMunicipio));
			    recebedor.setMunicipio(municipio);
			    
			    if (cep != null && !cep.trim().isEmpty())
			    	recebedor.setCep(cep);
			    
			    recebedor.setUf(uf);
			    
			    if (nrPais != null && !nrPais.trim().isEmpty())
			    	recebedor.setNrPais(Util.StringToShort(nrPais));
			    
			    if (pais != null && !pais.trim().isEmpty())
			    	recebedor.setPais(pais);
			    
			    if (telefone != null && !telefone.trim().isEmpty())
			    	recebedor.setTelefone(telefone);
			    
			    if (email != null && !email.trim().isEmpty())
			    	recebedor.setEmail(email);
			    
			}
			
			obj.setRecebedor(recebedor);
			
			scanner.close();
			
		} catch (Exception ex) {
			throw new ParseException("Ocorreu um erro ao ler a linha ID = 9. " +  ex.getMessage());
		}
		
	}

	/**
	 * Builds the Destinatario from line id 10. Compared with ids 8 and 9, it adds the SUFRAMA
	 * registration between the telephone and the email, which makes 16 fields.
	 */
	protected void destinatario(String aLine) throws ParseException {
		
		try {
			
			Scanner scanner = new Scanner(aLine);
			scanner.useDelimiter("\\|");
			
			//CAMPOS 'Compor Detinatario' - LINHA ID=10;
			Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;
			
			if (qtdCampos != 16) //consiste o numero de campos
				throw new ParseException("A linha 010 possui: " + qtdCampos.toString() + " campos, mas é esperado 16 campos.");
			
			Destinatario destinatario = new Destinatario();
			
			while (scanner.hasNext()) {

				scanner.next(); //identificador da linha
							
				String cpfCnpj = scanner.next();            //0002(C;1-14) CNPJ            
				String inscricaoEstadual = scanner.next();  //0003(C;1-18) IE
				String razaoSocial = scanner.next();        //0004(C;1-60) RAZAO SOCIAL       
				String logradouro = scanner.next();         //0005(C;1-60) LOGRADOURO    
				String numero = scanner.next();             //0006(C;1-10) Numero         
				String complemento = scanner.next();        //0007(C;0-60) Complemento  
				String bairro = scanner.next();             //0008(C;0-30) BAIRRO          
				String nrMunicipio = scanner.next();        //0009(N;1-7)                     
				String municipio = scanner.next();          //0010(C;1-255) MUNICIPIO 
				String cep = scanner.next();                //0011(C;0-8) cep                
				String uf = scanner.next();                 //0012(C;2-2) uf (GRAFICA)         
				String nrPais = scanner.next();             //0013(C;1-1) CODIGO PAIS 
				String pais = scanner.next();               //0014(C;1-60) PAIS 
				String telefone = scanner.next().trim();          //0015(C;7-12) TELEFONE                 
				String suframa = scanner.next();            //0016(C;0-9) SUFRAMA     
				String email = scanner.next();              //0017(C:0-255) EMAIL

				
			    destinatario.setCnpjCpf(cpfCnpj); 
			    destinatario.setInscricaoEstadual(inscricaoEstadual);
			    destinatario.setRazaoSocial(razaoSocial);
			    
			    destinatario.setLogradouro(logradouro);
			    destinatario.setNumero(numero);
			    
			    if (complemento != null && !complemento.trim().isEmpty())
			    	destinatario.setComplemento(complemento);
			    
			    destinatario.setBairro(bairro);
			    destinatario.setNrMunicipio(Util.StringToInteger(nrMunicipio));
			    destinatario.setMunicipio(municipio);
			    
			    if (cep != null && !cep.trim().isEmpty())
			    	destinatario.setCep(cep);
			    
			    destinatario.setUf(uf);
			    
			    if (nrPais != null && !nrPais.trim().isEmpty())
			    	destinatario.setNrPais(Util.StringToShort(nrPais));
			    
			    if (pais != null && !pais.trim().isEmpty())
			    	destinatario.setPais(pais);
			    
			    if (telefone != null && !telefone.trim().isEmpty())
			    	destinatario.setTelefone(telefone);
			    
			    // SUFRAMA is set only when it is present.
			    if (suframa != null && !suframa.trim().isEmpty())
			    	destinatario.setInscricaoSuframa(suframa);
			    
			    if (email != null && !email.trim().isEmpty())
			    	destinatario.setEmail(email);
			    
			}
			
			obj.setDestinatario(destinatario);
			
			scanner.close();
			
		} catch (Exception ex) {
			throw new ParseException("Ocorreu um erro ao ler a linha ID = 10. " +  ex.getMessage());
		}
		
	}

	/**
	 * Appends one ComponentePrestacao per id 12 line to obj's list, so a CTe may carry several.
	 * The list belongs to obj itself, so it is filled for any CTe type.
	 */
	protected void componentesPrestacao(String aLine) throws ParseException {
		
		try {
			
			Scanner scanner = new Scanner(aLine);
			scanner.useDelimiter("\\|");
			
			//CAMPOS 'Componentes Prestacao' - LINHA ID=12;
			Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;
			
			if (qtdCampos != 2) //consiste o numero de campos
				throw new ParseException("A linha 012 possui: " + qtdCampos.toString() + " campos, mas é esperado 2 campos.");
			
			ComponentePrestacao comp = new ComponentePrestacao();
			
			while (scanner.hasNext()) {
				
				scanner.next(); //identificador da linha
							
				comp.setDescricao(scanner.next());          //0002(C;1-15)
				comp.setValor(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS)); //0003 (N;0-18) VALOR
				
			}
			
			obj.getComponentePrestacao().add(comp);
			
			scanner.close();
			
		} catch (Exception ex) {
			throw new ParseException("Ocorreu um erro ao ler a linha ID = 12. " +  ex.getMessage());
		}
		
	}

	/**
	 * Builds the cargo information of line id 13 and attaches it to the normal or substitute
	 * holder, replacing any earlier one. For a complement CTe it is attached nowhere. Id 14 lines
	 * add quantities to this object, so it has to be set before them.
	 */
	protected void informacaoCarga(String aLine) throws ParseException {
		
		try {
			
			Scanner scanner = new Scanner(aLine);
			scanner.useDelimiter("\\|");
			
			//CAMPOS 'Informacao Carga' - LINHA ID=13;
			Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;
			
			if (qtdCampos != 4) //consiste o numero de campos
				throw new ParseException("A linha 013 possui: " + qtdCampos.toString() + " campos, mas é esperado 4 campos.");
			
			InformacaoCarga info = new InformacaoCarga();
			
			while (scanner.hasNext()) {

				scanner.next(); //identificador da linha
				
				info.setValorTotalCarga(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));    //0002 - vlrTotalcarga (N:0-218)
				info.setProdutoPredominante(scanner.next());                                      //0003 - prodpred (C:0-60)
				info.setOutraCaracteristica(scanner.next());                                      //0004 - outacarac (C:0-30)
				info.setValorAverbacao(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));         //0005 - vlrcarga averbacao (N:0-18)
				
			}
			
			//INFORMACOES DA CARGA
			if (obj.getTipo().equals(TipoConhecimento.NORMAL))
				((CTeNormal) obj.getInfoCte()).setInformacaoCarga(info);
			
			if (obj.getTipo().equals(TipoConhecimento.SUBSTITUTO))
				((CTeSubstituto) obj.getInfoCte()).setInformacaoCarga(info);
			
			scanner.close();
			
		} catch (Exception ex) {
			throw new ParseException("Ocorreu um erro ao ler a linha ID = 13. " +  ex.getMessage());
		}
		
	}

	protected void quantidadeCarga(String aLine) throws ParseException {
		
		try {
			Scanner scanner = new Scanner(aLine);
			scanner.useDelimiter("\\|");
			
			//CAMPOS 'Quantidade Carga' - LINHA ID=14;
			Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;
			
			if (qtdCampos != 3) //consiste o numero de campos
				throw new ParseException("A linha 014 possui: " + qtdCampos.toString() + " campos, mas é esperado 3 campos.");
			
			QuantidadeCarga qtde = new QuantidadeCarga();
			
			while (scanner.hasNext()) {

				scanner.next(); //identificador da linha
				
				qtde.setNrUM(Util.valueToUnidadeMedida(scanner.next()));                                                        //0002
				qtde.setDescricaoUN(scanner.next()); //0003
				// The quantity uses the four-decimal format, unlike the two-decimal money fields.
				qtde.setQuantidade(Util.StringToDouble(scanner.next(), Util.ST_FMT_QUATRO_DECIMAIS));                           //0004
				
			}
			
			
			if (obj.getTipo().equals(TipoConhecimento.NORMAL))
				((CTeNormal) obj.getInfoCte()).getInformacaoCarga().getQuantidadeCarga().add(qtde);
			
			if (obj.getTipo().equals(TipoConhecimento.SUBSTITUTO))
				((CTeSubstituto) obj.getInfoCte()).getInformacaoCarga().getQuantidadeCarga().add(qtde);
			
			scanner.close();
			
		} catch (Exception ex) {
			throw new ParseException("Ocorreu um erro ao ler a linha ID = 14. " +  ex.getMessage());
		}
		
	}

	/**
	 * Adds one issuer of earlier documents per id 17 line. Id 25 lines find it by CPF/CNPJ, so it
	 * must be read before them. Here the field count is checked before the scanner is opened.
	 */
	protected void emitenteDocAnterior(String aLine) throws ParseException {
		
		try {
			
			EmitenteDocAnterior emitenteAnterior = new EmitenteDocAnterior();
			
			//CAMPOS 'Emitente Documento Anterior' - LINHA ID=17;
			Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;
			
			if (qtdCampos != 4) //consiste o numero de campos
				throw new ParseException("A linha 017 possui: " + qtdCampos.toString() + " campos, mas é esperado 4 campos.");			
			
			Scanner scanner = new Scanner(aLine);
			scanner.useDelimiter("\\|");
			
			while (scanner.hasNext()) {

				scanner.next();
				
				// This CPF/CNPJ is the key that id 25 lines match with equals, so the two must be
				// written identically, with no trimming on either side.
				emitenteAnterior.setCnpjCpf(scanner.next());            //0002(C;1-14)
				emitenteAnterior.setInscricaoEstadual(scanner.next());  //0003(C:1-18)				    
				emitenteAnterior.setUf(scanner.next());                 //0004(C;2-2)
				emitenteAnterior.setNome(scanner.next());               //0005(C;1-60)
				
			}
			
			if (obj.getTipo().equals(TipoConhecimento.NORMAL))
				((CTeNormal) obj.getInfoCte()).getEmitenteDocumentoAnterior().add(emitenteAnterior);
			
			if (obj.getTipo().equals(TipoConhecimento.SUBSTITUTO))
				((CTeSubstituto) obj.getInfoCte()).getEmitenteDocumentoAnterior().add(emitenteAnterior);
			
			scanner.close();
			
		} catch (Exception ex) {
			throw new ParseException("Ocorreu um erro ao ler a linha ID = 17. " +  ex.getMessage());
		}
		
	}

	/**
	 * Sets a new road modal from line id 19, replacing whatever modal was set before, including
	 * one from an id 38, 41 or 53 line. Id 20 and id 35 lines then add to it. A later id 19 line
	 * replaces it again, and the orders and seals added to the old one leave the CTe with it.
	 */
	protected void infoRodoviario(String aLine) throws ParseException {
		
		try {
			
			Scanner scanner = new Scanner(aLine);
			scanner.useDelimiter("\\|");
			
			//CAMPOS 'Informacoes Rodoviario' - LINHA ID=19
			Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;
			
			if (qtdCampos != 1) //consiste o numero de campos
				throw new ParseException("A linha 019 possui: " + qtdCampos.toString() + " campos, mas é esperado 1 campo.");
			
			Rodoviario rod = new Rodoviario();
			
			while (scanner.hasNext()) {

				scanner.next(); //identificador da linha
				
				rod.setNrRNTRC(scanner.next());                                  //0002(C;7-8)
				
			}
			
			if (obj.getTipo().equals(TipoConhecimento.NORMAL))
				((CTeNormal) obj.getInfoCte()).setModal(rod);
			
			if (obj.getTipo().equals(TipoConhecimento.SUBSTITUTO))
				((CTeSubstituto) obj.getInfoCte()).setModal(rod);
				
			scanner.close();
			
		} catch (Exception ex) {
			throw new ParseException("Ocorreu um erro ao ler a linha ID = 19. " +  ex.getMessage());
		}
		
	}

	protected void ordemColeta(String aLine) throws ParseException {
		
		try {
			
			Scanner scanner = new Scanner(aLine);
			scanner.useDelimiter("\\|");
			
			//CAMPOS 'Ordem Coleta' - LINHA ID=20;
			Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;
			
			if (qtdCampos != 8) //consiste o numero de campos
				throw new ParseException("A linha 020 possui: " + qtdCampos.toString() + " campos, mas é esperado 8 campos.");
			
			OrdemColeta ordem = new OrdemColeta();
			
			while (scanner.hasNext()) {

				scanner.next(); //identificador da linha
				
				ordem.setNrSerie(scanner.next());                                  //0002(C;1-3)
				ordem.setNrOrdem(Util.StringToInteger(scanner.next()));            //0003(N;1-9)
				ordem.setDataEmissao(Util.StringToDate(scanner.next().replaceAll("-", "")));   //0004(C;1-10)
				ordem.setCnpj(scanner.next());                                     //0005(N;1-14)
				ordem.setNrInterno(scanner.next());                                //0006(C;1-20)
				ordem.setNrIE(scanner.next());                                     //0007(C;1-18)
				ordem.setUf(scanner.next());                                       //0008(C;2-2)
				ordem.setTelefone(scanner.next());                                 //0009(N;7-12)
								
			}
			
			if (obj.getTipo().equals(TipoConhecimento.NORMAL))
				((Rodoviario)((CTeNormal) obj.getInfoCte()).getModal()).getOrdemColeta().add(ordem);
			
			if (obj.getTipo().equals(TipoConhecimento.SUBSTITUTO))
				((Rodoviario)((CTeSubstituto) obj.getInfoCte()).getModal()).getOrdemColeta().add(ordem);
			
			scanner.close();
			
		} catch (Exception ex) {
			throw new ParseException("Ocorreu um erro ao ler a linha ID = 20. " +  ex.getMessage());
		}

	}

	/**
	 * Adds one complemented access key per id 23 line to the CTeComplemento holder. When the
	 * holder is of another class, a new CTeComplemento replaces infoCte, while the type stored on
	 * obj is left unchanged.
	 */
	protected void complementado(String aLine) throws ParseException {
		
		try {
			
			Scanner scanner = new Scanner(aLine);
			
			//CAMPOS 'Complementado' - LINHA ID=23
			Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;
			
			if (qtdCampos != 1) //consiste o numero de campos
				throw new ParseException("A linha 023 possui: " + qtdCampos.toString() + " campos, mas é esperado 1 campo.");
			
			scanner.useDelimiter("\\|");
			
			CTeComplemento c = null;
			
			//verifica se a instancia já foi criada
			if (obj.getInfoCte() != null && obj.getInfoCte() instanceof CTeComplemento){
				c = (CTeComplemento) obj.getInfoCte();
				
				// The limit is checked before adding, so keys 1 to 10 are accepted and the
				// eleventh id 23 line fails. Keys already added stay.
				if (c.getChaves().size() >= 10) //consiste max complementados
					throw new ParseException("Limite de chaves de acesso complementado = 10");
				
			} else {
				c = new CTeComplemento();
				obj.setInfoCte(c);
			}
				
			while (scanner.hasNext()) {

				scanner.next(); //identificador da linha
				c.getChaves().add(scanner.next()); //0002-chave
				
			}
			
			scanner.close();
			
		} catch (Exception ex) {
			throw new ParseException("Ocorreu um erro ao ler a linha ID = 23. " +  ex.getMessage());
		}
		
	}

	/**
	 * Builds one earlier document from line id 25 and adds it to every previously read id 17
	 * issuer whose CPF/CNPJ equals field 2. When no issuer matches, the document is dropped
	 * without an error. When two issuers share the CPF/CNPJ, both receive the same object.
	 */
	protected void documentoAnterior(String aLine) throws ParseException {
		
		try {
		
			//CAMPOS 'Documento Anterior' - LINHA ID=25
			Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;
			
			if (qtdCampos != 7) //consiste o numero de campos
				throw new ParseException("A linha 025 possui: " + qtdCampos.toString() + " campos, mas é esperado 7 campos.");
			
			Documento documentoAnterior = null;
			
			String cnpjCpf = null;
			
			Scanner scanner = new Scanner(aLine);
			scanner.useDelimiter("\\|");
			
			while (scanner.hasNext()) {

				scanner.next(); //identificador da linha
				
				cnpjCpf = scanner.next();              //0002 -- 0-14
				String tipoDocumento = scanner.next(); //0003 -- 1-2
				String serie = scanner.next();         //0004 -- 1-3
				String subSerie = scanner.next();      //0005 -- 0-3
				String nrDocumento = scanner.next();   //0006 -- 1-10
				String dtemissao = scanner.next();         //0007 -- 1-10
				String chaveAcesso = scanner.next();   //0008 -- 44-44
				
				// A filled document number makes a paper document from fields 3 to 7.
				if (nrDocumento != null  && !nrDocumento.trim().isEmpty()) {
					documentoAnterior = new DocumentoPapel();
					((DocumentoPapel) documentoAnterior).setTipo(Util.valueToTipoDocumento(tipoDocumento));
					((DocumentoPapel) documentoAnterior).setNrSerie(serie);
					((DocumentoPapel) documentoAnterior).setNrSubSerie(subSerie);
					((DocumentoPapel) documentoAnterior).setNrDocumento(nrDocumento);
					((DocumentoPapel) documentoAnterior).setDataEmissao(Util.StringToDate(dtemissao.replaceAll("-", "")));
				} 
				
				// Checked after the paper branch, so when both the number and the access key are
				// filled, the CTe reference replaces the paper document.
				if (chaveAcesso != null && !chaveAcesso.trim().isEmpty()) {
					documentoAnterior = new DocumentoCTe();
					((DocumentoCTe) documentoAnterior).setChaveAcesso(chaveAcesso);
				}
					
			}
			
			//ULTIMO PASSO, INSERIR DOCUMENTO ANTERIOR NA LISTA ASSOCIDA AO EMITENTE
			if (obj.getTipo().equals(TipoConhecimento.NORMAL))
				for (EmitenteDocAnterior emitente : ((CTeNormal) obj.getInfoCte()).getEmitenteDocumentoAnterior())
					if (emitente.getCnpjCpf().equals(cnpjCpf))
						emitente.getDocumentos().add(documentoAnterior);
			
			if (obj.getTipo().equals(TipoConhecimento.SUBSTITUTO))
				for (EmitenteDocAnterior emitente : ((CTeSubstituto) obj.getInfoCte()).getEmitenteDocumentoAnterior())
					if (emitente.getCnpjCpf().equals(cnpjCpf))
						emitente.getDocumentos().add(documentoAnterior);
			
			scanner.close();
		
		} catch (Exception ex) {
			throw new ParseException("Ocorreu um erro ao ler a linha ID = 25. " +  ex.getMessage());
		}
			
	}

	protected void cteSubstituto(String aLine) throws ParseException {
		
		try {
			
			//CAMPOS 'CTe Substituto' - LINHA ID=29
			Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;
			
			if (qtdCampos != 2) //consiste o numero de campos
				throw new ParseException("A linha 029 possui: " + qtdCampos.toString() + " campos, mas é esperado 2 campos.");
			
			Scanner scanner = new Scanner(aLine);
			scanner.useDelimiter("\\|");
			
			while (scanner.hasNext()) {

				scanner.next();
				
				String alteracaoTomador = scanner.next(); //0002 -- (1-1)
				String chaveAcesso = scanner.next();      //0003 -- (1-44)
				
				((CTeSubstituto) obj.getInfoCte()).setAlteracaoTomador(Util.valueEscolhaSN2(alteracaoTomador.trim()));
				((CTeSubstituto) obj.getInfoCte()).setNrChaveAcesso(chaveAcesso.trim());
				
			}
			
			scanner.close();
			
		} catch (Exception ex) {
			throw new ParseException("Ocorreu um erro ao ler a linha ID = 29. " +  ex.getMessage());
		}
		
	}
	
	/**
	 * Appends one new vehicle per id 31 line to the normal or substitute holder. The unit value
	 * and the freight use two decimals.
	 */
	protected void comporVeiculosNovos(String aLine) throws ParseException {
		
		try {
			
			VeiculoNovo veiculoNovo = new VeiculoNovo();
			
			//CAMPOS 'Compor Veiculos Novos' - LINHA ID=31
			Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;
			
			if (qtdCampos != 6) //consiste o numero de campos
				throw new ParseException("A linha 031 possui: " + qtdCampos.toString() + " campos, mas é esperado 6 campos.");
			
			Scanner scanner = new Scanner(aLine);
			scanner.useDelimiter("\\|");
			
			while (scanner.hasNext()) {

				scanner.next(); //identificador da linha
				
				veiculoNovo.setChassi(scanner.next());         //0002 -- 1-17
				veiculoNovo.setNrCor(scanner.next());          //0003 -- 1-4
				veiculoNovo.setDescCor(scanner.next());        //0004 -- 1-40
				veiculoNovo.setModelo(scanner.next());         //0005 -- 1-4
				veiculoNovo.setValorUnitario(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS)); //0006 -- 1-10
				veiculoNovo.setValorFrete(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));    //0007 -- 1-10
				
			}
			
			if (obj.getTipo().equals(TipoConhecimento.NORMAL))
				((CTeNormal) obj.getInfoCte()).getVeiculoNovo().add(veiculoNovo);
			
			if (obj.getTipo().equals(TipoConhecimento.SUBSTITUTO))
				((CTeSubstituto) obj.getInfoCte()).getVeiculoNovo().add(veiculoNovo);
			
			scanner.close();
		
		} catch (Exception ex) {
			throw new ParseException("Ocorreu um erro ao ler a linha ID = 31. " +  ex.getMessage());
		}
		
	}

	/**
	 * Builds the invoice of line id 32 and sets it on the holder, so a second id 32 line replaces
	 * the first. Id 33 duplicates, by contrast, accumulate in their own list.
	 */
	protected void comporDadosCobranca(String aLine) throws ParseException {
		
		try {
			
			Fatura fatura = new Fatura();
			
			//CAMPOS 'Compor Dados Cobranca' - LINHA ID=32
			Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;
			
			if (qtdCampos != 4) //consiste o numero de campos
				throw new ParseException("A linha 032 possui: " + qtdCampos.toString() + " campos, mas é esperado 4 campos.");
			
			Scanner scanner = new Scanner(aLine);
			scanner.useDelimiter("\\|");
			
			while (scanner.hasNext()) {

				scanner.next(); //identificador da linha
				
				fatura.setNrFatura(scanner.next());         //0002 -- (1-10)
				
				fatura.setValorOriginal(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS)); //0003 -- 1-18
				fatura.setValorDesconto(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS)); //0004 -- (1-18)
				fatura.setValorLiquido(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));                 //0005 -- (1-18)
				
			}
			
			if (obj.getTipo().equals(TipoConhecimento.NORMAL))
				((CTeNormal) obj.getInfoCte()).setFatura(fatura);
			
			if (obj.getTipo().equals(TipoConhecimento.SUBSTITUTO))
				((CTeSubstituto) obj.getInfoCte()).setFatura(fatura);
			
			scanner.close();
		
		} catch (Exception ex) {
			throw new ParseException("Ocorreu um erro ao ler a linha ID = 32. " +  ex.getMessage());
		}
		
	}

	/**
	 * Appends one duplicate per id 33 line with its number, due date (hyphens removed) and value.
	 * Duplicates are not linked to the id 32 invoice here.
	 */
	protected void comporDuplicatas(String aLine) throws ParseException {
		
		try {
			
			Duplicata duplicata = new Duplicata();
			
			//CAMPOS 'Compor Duplicatas' - LINHA ID=33
			Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;
			
			if (qtdCampos != 3) //consiste o numero de campos
				throw new ParseException("A linha 033 possui: " + qtdCampos.toString() + " campos, mas é esperado 3 campos.");
			
			Scanner scanner = new Scanner(aLine);
			scanner.useDelimiter("\\|");
			
			while (scanner.hasNext()) {

				scanner.next(); //identificador da linha
				
				duplicata.setNumero(scanner.next());         //0002 -- 1-6
				duplicata.setData(Util.StringToDate(scanner.next().replaceAll("-", "")));       //0003 -- (1-10)
				duplicata.setValor(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));                 //0004 --(1-18)
				
			}
			
			if (obj.getTipo().equals(TipoConhecimento.NORMAL))
				((CTeNormal) obj.getInfoCte()).getDuplicatas().add(duplicata);
			
			if (obj.getTipo().equals(TipoConhecimento.SUBSTITUTO))
				((CTeSubstituto) obj.getInfoCte()).getDuplicatas().add(duplicata);
			
			scanner.close();
		
		} catch (Exception ex) {
			throw new ParseException("Ocorreu um erro ao ler a linha ID = 33. " +  ex.getMessage());
		}
		
	}
	
	protected void lacreRodoviario(String aLine) throws ParseException {
		
		try {
			
			Scanner scanner = new Scanner(aLine);
			scanner.useDelimiter("\\|");
			
			//CAMPOS 'Lacres Rodoviario' - LINHA ID=35;
			Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;
			
			if( qtdCampos !=1)
				throw new ParseException("A linha 035 possui: " + qtdCampos.toString() + " campos, mas é esperado 1 campos.");
			
			Lacre lacre = new Lacre();
			
			while (scanner.hasNext()) {

				scanner.next();
				lacre.setNrLacre(scanner.next());            //0002(C;1-14)
				
			}
			
			if (obj.getTipo().equals(TipoConhecimento.NORMAL))
				((Rodoviario)((CTeNormal) obj.getInfoCte()).getModal()).getLacres().add(lacre);
			
			if (obj.getTipo().equals(TipoConhecimento.SUBSTITUTO))
				((Rodoviario)((CTeSubstituto) obj.getInfoCte()).getModal()).getLacres().add(lacre);
			
			
			scanner.close();
			
		} catch (Exception ex) {
			throw new ParseException("Ocorreu um erro ao ler a linha ID = 35. " +  ex.getMessage());
		}
		
	}

	/**
	 * Adds a field/description pair from line id 36 to the complementary information list. Id 37
	 * lines add their InfoFisco pairs to that same list, so both kinds stay together in file
	 * order.
	 */
	protected void infoContribuinte(String aLine) throws ParseException {
		
		try {
			
			Scanner scanner = new Scanner(aLine);
			scanner.useDelimiter("\\|");
			
			//CAMPOS 'Informacoes Contribuinte' - LINHA ID=36;
			Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;
			
			if (qtdCampos != 2) //consiste o numero de campos
				throw new ParseException("A linha 036 possui: " + qtdCampos.toString() + " campos, mas é esperado 2 campos.");
			
			InfoContribuinte info = new InfoContribuinte();
			
			while (scanner.hasNext()) {

				scanner.next();
				info.setCampo(scanner.next());                         //0002(C;1-20)
				info.setDescricao(scanner.next());                     //0003(C;1-160)	
				
			}
			
			obj.getInformacaoAdicional().getInformacaoComplementar().add(info);		
			
			scanner.close();
			
		} catch (Exception ex) {
			throw new ParseException("Ocorreu um erro ao ler a linha ID = 36. " +  ex.getMessage());
		}
		
	}

	/**
	 * Builds an InfoFisco from line id 37 and adds it to the list the id 36 lines use. The
	 * two-field layout is the same.
	 */
	protected void infoFisco(String aLine) throws ParseException {
		
		try {
			
			Scanner scanner = new Scanner(aLine);
			scanner.useDelimiter("\\|");
			
			//CAMPOS 'Informacoes Fisco' - LINHA ID=37;
			Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;
			
			if (qtdCampos != 2) //consiste o numero de campos
				throw new ParseException("A linha 037 possui: " + qtdCampos.toString() + " campos, mas é esperado 2 campos.");
			
			InfoFisco info = new InfoFisco();
			
			while (scanner.hasNext()) {

				scanner.next();
				info.setCampo(scanner.next());                         //0002(C;1-20)
				info.setDescricao(scanner.next());                     //0003(C;1-160)	
				
			}
			
			obj.getInformacaoAdicional().getInformacaoComplementar().add(info);		
			
			scanner.close();
			
		} catch (Exception ex) {
			throw new ParseException("Ocorreu um erro ao ler a linha ID = 37. " +  ex.getMessage());
		}
		
	}

	/**
	 * Sets a new air modal from line id 38, replacing any modal set before. NaturezaCarga and
	 * Tarifa are created before reading because the fields are written through getNaturezaCarga()
	 * and getTarifa(). Id 39 and id 55 lines then add handling codes and dangerous goods to this
	 * modal.
	 */
	protected void infoAereo(String aLine) throws ParseException {
		
		try {
			
			Scanner scanner = new Scanner(aLine);
			scanner.useDelimiter("\\|");
			
			//CAMPOS 'Informacoes Aereo' - LINHA ID=38
			Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;
			
			if (qtdCampos != 7) //consiste o numero de campos
				throw new ParseException("A linha 038 possui: " + qtdCampos.toString() + " campos, mas é esperado 7 campos.");
			
			Aereo aereo = new Aereo();
			aereo.setNaturezaCarga(new NaturezaCarga());
			aereo.setTarifa(new Tarifa());
			
			while (scanner.hasNext()) {

				scanner.next();
				aereo.setNMinu(scanner.next());                                 //0002(N;9-9)
				aereo.setNOCA(scanner.next());                                  //0003(N;11-11)	
				aereo.setDataPrevista(Util.StringToDate(scanner.next().replaceAll("-", "")));             //0004(C;1-10)	
				aereo.getNaturezaCarga().setDimensao(scanner.next());           //0005(C;1-14)	
				aereo.getTarifa().setClasseTarifa(Util.valueToTipoClasseTarifa(scanner.next()));     //0006(C;1-1)	
				aereo.getTarifa().setCodigoTarifa(scanner.next());              //0007(C;1-4)	
				aereo.getTarifa().setValorTarifa(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));     //0008(N;0-18)	
				
			}
			
			if (obj.getTipo().equals(TipoConhecimento.NORMAL))
				((CTeNormal) obj.getInfoCte()).setModal(aereo);
				
			if (obj.getTipo().equals(TipoConhecimento.SUBSTITUTO))
				((CTeSubstituto) obj.getInfoCte()).setModal(aereo);
				
			scanner.close();
			
		} catch (Exception ex) {
			throw new ParseException("Ocorreu um erro ao ler a linha ID = 38. " +  ex.getMessage());
		}
		
	}

	protected void infoManuseio(String aLine) throws ParseException {
		
		try {
			
			Scanner scanner = new Scanner(aLine);
			scanner.useDelimiter("\\|");
			
			//CAMPOS 'Informacoes Manuseio' - LINHA ID=39
			Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;
			
			if (qtdCampos != 1) //consiste o numero de campos
				throw new ParseException("A linha 039 possui: " + qtdCampos.toString() + " campos, mas é esperado 1 campo.");
			
			while (scanner.hasNext()) {

				scanner.next();
				
				ManuseioCarga manuseio = new ManuseioCarga();              //0002(C;1-2)
				
				manuseio.setTipoManuseio(Util.valueToTipoManuseioCarga(scanner.next()));
				
				if (obj.getTipo().equals(TipoConhecimento.NORMAL))
				    ((Aereo)((CTeNormal) obj.getInfoCte()).getModal()).getNaturezaCarga().getManuseioCarga().add(manuseio);
                                        
				if (obj.getTipo().equals(TipoConhecimento.SUBSTITUTO))
				    ((Aereo)((CTeSubstituto) obj.getInfoCte()).getModal()).getNaturezaCarga().getManuseioCarga().add(manuseio);
				
			}
			
			scanner.close();
			
		} catch (Exception ex) {
			throw new ParseException("Ocorreu um erro ao ler a linha ID = 39. " +  ex.getMessage());
		}
		
	}

	/**
	 * Sets a new waterway modal from line id 41, replacing any modal set before. Id 42 lines add
	 * barges to it.
	 */
	protected void infoAquaviario(String aLine) throws ParseException {
		
		try {
			
			Scanner scanner = new Scanner(aLine);
			scanner.useDelimiter("\\|");
			
			//CAMPOS 'Informacoes Aquaviario' - LINHA ID=41
			Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;
			
			if (qtdCampos != 7) //consiste o numero de campos
				throw new ParseException("A linha 041 possui: " + qtdCampos.toString() + " campos, mas é esperado 7 campos.");
			
			Aquaviario aquav = new Aquaviario();
			
			while (scanner.hasNext()) {

				scanner.next();
				
				aquav.setValorPrestacao(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS)); //0002(N;0-10)
				aquav.setValorAFRMM(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));     //0003(N;0-10)
				aquav.setDescricaoNavio(scanner.next());                                          //0004(C;1-60)	
				aquav.setNViagem(scanner.next());                                                 //0005(N;1-60)		
				aquav.setTipoDirecaoViagem(Util.valueToTipoDirecaoViagem(scanner.next()));                        //0006(C;1-1)	
				aquav.setIrin(scanner.next());                                                    //0007(C;1-10)	
				aquav.setTipoNavegacao(Util.valueToTipoNavegacao(scanner.next()));                                    //0008(C;1-1)	
					
			}
			
			if (obj.getTipo().equals(TipoConhecimento.NORMAL))
				((CTeNormal) obj.getInfoCte()).setModal(aquav);

			if (obj.getTipo().equals(TipoConhecimento.SUBSTITUTO))
				((CTeSubstituto) obj.getInfoCte()).setModal(aquav);
			
			scanner.close();
			
		} catch (Exception ex) {
			throw new ParseException("Ocorreu um erro ao ler a linha ID = 41. " +  ex.getMessage());
		}
		
	}
	
	/**
	 * Adds one barge per id 42 line to the waterway modal from line id 41. Without that modal, the
	 * cast or the call on it throws, and the line is reported.
	 */
	protected void infoBalsa(String aLine) throws ParseException {
		
		try {
			
			Scanner scanner = new Scanner(aLine);
			scanner.useDelimiter("\\|");
			
			//CAMPOS 'Informacoes Balsa' - LINHA ID=42
			Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;
			
			if (qtdCampos != 1) //consiste o numero de campos
				throw new ParseException("A linha 042 possui: " + qtdCampos.toString() + " campos, mas é esperado 1 campo.");
			
			Balsa balsa = new Balsa();
			
			while (scanner.hasNext()) {

				scanner.next();
				balsa.setDescricaoBalsa(scanner.next());          //0002(C;1-40)
				
			}
	
			if (obj.getTipo().equals(TipoConhecimento.NORMAL))
				((Aquaviario)((CTeNormal) obj.getInfoCte()).getModal()).getBalsas().add(balsa);
			
			if (obj.getTipo().equals(TipoConhecimento.SUBSTITUTO))
				((Aquaviario)((CTeSubstituto) obj.getInfoCte()).getModal()).getBalsas().add(balsa);

			scanner.close();
			
		} catch (Exception ex) {
			throw new ParseException("Ocorreu um erro ao ler a linha ID = 42. " +  ex.getMessage());
		}
		
	}

	/**
	 * Creates a transport unit from line id 47 and stores it in mapUnidadeTransporte under field
	 * 2. It attaches the unit to the document that an id 6 line registered under field 3. The
	 * document is not required to exist: with an unknown id no instanceof test matches, so the
	 * unit is mapped but belongs to no document. Later id 48 and id 50 lines still succeed against
	 * it.
	 */
	protected void dadosUnidadesTransporte(String linha) throws ParseException {
		
		try {
			
			Scanner scanner = new Scanner(linha);
			scanner.useDelimiter("\\|");
			
			//CAMPOS 'Dados Unidades Transporte' - LINHA ID=47
			Integer qtdCampos = GetQtdDelimiter(linha, "|") - 1;
			
			if (qtdCampos != 5) //consiste o numero de campos
				throw new ParseException("A linha 047 possui: " + qtdCampos.toString() + " campos, mas é esperado 5 campos.");
			
			
			while (scanner.hasNext()) {

				scanner.next(); //identificador da linha
				
				int id = Integer.parseInt(scanner.next()); //0002(N;1-10)
				int idDocumento = Integer.parseInt(scanner.next()); //0003(N;1-10) documento associado
				
				//busca documento no mapa
				Object documento = mapDocumento.get(idDocumento);
				
				//cria instância da unidade de transporte
				UnidadeTransporte ut = new UnidadeTransporte();
				
				ut.setTipo(Util.valueToTipoUnidadeTransporte(scanner.next())); //0004(N;1-2)
				ut.setIdentificacao(scanner.next());                           //0005(C;1-20)
				// The apportioned quantity uses the three-decimal format.
				ut.setQuantidadeRateada(Util.StringToDouble(scanner.next(), Util.ST_FMT_TRES_DECIMAIS)); //0006(N;1-20) quantidade rateada
				
				if (documento instanceof DocumentoNF){
					DocumentoNF nf = (DocumentoNF) documento;
					nf.getUnidadesTransporte().add(ut);
					// The document here is the same object held in the CTe's document list, so
					// adding the unit to it already makes the unit part of the output.
					mapDocumento.put(idDocumento, nf); //atualiza mapa de documentos
					
				}
				
				if (documento instanceof DocumentoNFe){
					DocumentoNFe nfe = (DocumentoNFe) documento;
					nfe.getUnidadesTransporte().add(ut);
					mapDocumento.put(idDocumento, nfe); //atualiza mapa de documentos
				}
				
				if (documento instanceof DocumentoOutro){
					DocumentoOutro outro = (DocumentoOutro) documento;
					outro.getUnidadesTransporte().add(ut);
					mapDocumento.put(idDocumento, outro); //atualiza mapa de documentos
				}
				
				// A repeated id replaces the earlier mapping. The earlier unit stays attached to
				// its document, but later lines can no longer reach it.
				mapUnidadeTransporte.put(id, ut); //adiciona novo mapeamento
				
			}
			
			scanner.close();
			
		} catch (ParseException | NumberFormatException ex) {
			throw new ParseException("Ocorreu um erro ao ler a linha ID = 047: " + ex.getMessage());
		}		
		
	}
	
	/**
	 * Line 48 creates a cargo unit inside a line 47 transport unit. An unknown idTransporte fails
	 * the line with a ParseException.
	 */
	protected void dadosUnidadesCargaTransporte(String linha) throws ParseException {
		
		try {
			
			Scanner scanner = new Scanner(linha);
			scanner.useDelimiter("\\|");
			
			//CAMPOS 'Dados Unidades Carga Transporte' - LINHA ID=48
			Integer qtdCampos = GetQtdDelimiter(linha, "|") - 1;
			
			if (qtdCampos != 5) //consiste o numero de campos
				throw new ParseException("A linha 048 possui: " + qtdCampos.toString() + " campos, mas é esperado 5 campos.");
			
			
			while (scanner.hasNext()) {

				scanner.next(); //identificador da linha
				
				int id = Integer.parseInt(scanner.next()); //0002(N;1-10)
				int idTransporte = Integer.parseInt(scanner.next()); //0003(N;1-10) unidade de transporte associada
				
				//busca unidade de transporte no mapa
				UnidadeTransporte ut = mapUnidadeTransporte.get(idTransporte);
				
				//cria instância da unidade de carga
				UnidadeCarga uc = new UnidadeCarga();
				
				uc.setTipo(Util.valueToTipoUnidadeCarga(scanner.next())); //0004(N;1-2)
				uc.setIdentificacao(scanner.next());                      //0005(C;1-20)
				uc.setQuantidadeRateada(Util.StringToDouble(scanner.next(), Util.ST_FMT_TRES_DECIMAIS)); //0006 - quantidade rateada
				
				// The lookup result is checked only after the fields are read. When a field and
				// the transport id are both wrong, the field error is the one reported.
				if (ut == null)
					throw new ParseException("Unidade de transporte " + idTransporte + " não encontrada.");
				
				//atualiza mapa de unidades de transporte
				ut.getUnidadeCarga().add(uc);
				// The cargo unit reaches the CTe through the transport unit, which itself sits
				// inside a document. Putting the same unit back leaves the map as it was.
				mapUnidadeTransporte.put(idTransporte, ut);
				
				//atualiza mapa q associa também ao int id!
				mapUnidadeCargaTransporte.put(id, uc);
								
			}
			
			scanner.close();
			
		} catch (ParseException | NumberFormatException ex) {
			throw new ParseException("Ocorreu um erro ao ler a linha ID = 048: " + ex.getMessage());
		}		
		
	}

	/**
	 * Creates a cargo unit from line id 49 and attaches it straight to the document that an id 6
	 * line registered, with no transport unit between them. It fills mapUnidadeCarga, the map the
	 * id 52 seal lines search. As with id 47, an unknown document id leaves the unit mapped but
	 * unattached.
	 */
	protected void dadosUnidadesCarga(String linha) throws ParseException {
		
		try {
			
			Scanner scanner = new Scanner(linha);
			scanner.useDelimiter("\\|");
			
			//CAMPOS 'Dados Unidades Carga' - LINHA ID=49
			Integer qtdCampos = GetQtdDelimiter(linha, "|") - 1;
			
			if (qtdCampos != 5) //consiste o numero de campos
				throw new ParseException("A linha 049 possui: " + qtdCampos.toString() + " campos, mas é esperado 5 campos.");
			
			
			while (scanner.hasNext()) {

				scanner.next(); //identificador da linha
				
				int id = Integer.parseInt(scanner.next());          //0002(N;1-10)
				int idDocumento = Integer.parseInt(scanner.next()); //0003(N;1-10) documento associado
				
				//busca documento no mapa
				Object documento = mapDocumento.get(idDocumento);
				
				//cria instância da unidade de carga
				UnidadeCarga uc = new UnidadeCarga();
				
				uc.setTipo(Util.valueToTipoUnidadeCarga(scanner.next())); //0004(N;1-2)
				uc.setIdentificacao(scanner.next());                      //0005(C;1-20)
				uc.setQuantidadeRateada(Util.StringToDouble(scanner.next(), Util.ST_FMT_TRES_DECIMAIS)); //0006(N;1-20) quantidade rateada
				
				if (documento instanceof DocumentoNF){
					DocumentoNF nf = (DocumentoNF) documento;
					nf.getUnidadesCarga().add(uc);
					mapDocumento.put(idDocumento, nf); //atualiza mapa de documentos
					
				}
				
				if (documento instanceof DocumentoNFe){
					DocumentoNFe nfe = (DocumentoNFe) documento;
					nfe.getUnidadesCarga().add(uc);
					mapDocumento.put(idDocumento, nfe); //atualiza mapa de documentos
				}
				
				if (documento instanceof DocumentoOutro){
					DocumentoOutro outro = (DocumentoOutro) documento;
					outro.getUnidadesCarga().add(uc);
					mapDocumento.put(idDocumento, outro); //atualiza mapa de documentos
				}
				
				// These keys are independent of the id 48 keys, so the same number in both maps
				// names two different units.
				mapUnidadeCarga.put(id, uc); //adiciona novo mapeamento
				
			}
			
			scanner.close();
			
		} catch (ParseException | NumberFormatException ex) {
			throw new ParseException("Ocorreu um erro ao ler a linha ID = 049: " + ex.getMessage());
		}		
		
	}

	/**
	 * Line 50 adds a seal to a line 47 transport unit. An unknown id fails the line with a
	 * ParseException.
	 */
	protected void dadosLacresTransporte(String linha) throws ParseException {
		
		try {
			
			Scanner scanner = new Scanner(linha);
			scanner.useDelimiter("\\|");
			
			//CAMPOS 'Dados Lacres Transporte' - LINHA ID=50
			Integer qtdCampos = GetQtdDelimiter(linha, "|") - 1;
			
			if (qtdCampos != 2) //consiste o numero de campos
				throw new ParseException("A linha 050 possui: " + qtdCampos.toString() + " campos, mas é esperado 2 campos.");
			
			
			while (scanner.hasNext()) {

				scanner.next(); //identificador da linha
				
				int idTransporte = Integer.parseInt(scanner.next()); //0002(N;1-10) unidade de transporte associada
				
				//busca unidade de transporte no mapa
				UnidadeTransporte ut = mapUnidadeTransporte.get(idTransporte);
				
				//cria instância do lacre
				Lacre lacre = new Lacre();
				lacre.setNrLacre(scanner.next()); //0003(C;1-20)
	
				// The seal is built before the lookup is checked, so nothing is added when the
				// transport id is unknown.
				if (ut == null)
					throw new ParseException("Unidade de transporte " + idTransporte + " não encontrada.");
				
				// Seals accumulate, so several id 50 lines with the same transport id give that
				// unit several seals.
				ut.getLacres().add(lacre);
				mapUnidadeTransporte.put(idTransporte, ut); //atualiza mapeamento
				
			}
			
			scanner.close();
			
		} catch (ParseException | NumberFormatException ex) {
			throw new ParseException("Ocorreu um erro ao ler a linha ID = 050: " + ex.getMessage());
		}		
		
	}

	/**
	 * Adds a seal from line id 51 to a cargo unit that an id 48 line created, found in
	 * mapUnidadeCargaTransporte. Ids of id 49 cargo units are not searched here, and an unknown id
	 * fails the line.
	 */
	protected void dadosLacresCargaTransporte(String linha) throws ParseException {
		
		try {
			
			Scanner scanner = new Scanner(linha);
			scanner.useDelimiter("\\|");
			
			//CAMPOS 'Dados Lacres Carga Transporte' - LINHA ID=51
			Integer qtdCampos = GetQtdDelimiter(linha, "|") - 1;
			
			if (qtdCampos != 2) //consiste o numero de campos
				throw new ParseException("A linha 051 possui: " + qtdCampos.toString() + " campos, mas é esperado 2 campos.");
			
			while (scanner.hasNext()) {

				scanner.next(); //identificador da linha
				
				int idCargaTransporte = Integer.parseInt(scanner.next()); //0002(N;1-10) unidade de carga associada
				
				//busca unidade de carga no mapa
				UnidadeCarga uc = mapUnidadeCargaTransporte.get(idCargaTransporte);
				
				//cria instância do lacre
				Lacre lacre = new Lacre();
				
				lacre.setNrLacre(scanner.next()); //0003(C;1-20)
				
				if (uc == null)
					throw new ParseException("Unidade de carga " + idCargaTransporte + " não encontrada.");
				
				uc.getLacres().add(lacre);
				mapUnidadeCargaTransporte.put(idCargaTransporte, uc); //atualiza mapeamento
				
			}
			
			scanner.close();
			
		} catch (ParseException | NumberFormatException ex) {
			throw new ParseException("Ocorreu um erro ao ler a linha ID = 051: " + ex.getMessage());
		}		
		
	}
	
	/**
	 * Adds a seal from line id 52 to a cargo unit that an id 49 line created, found in
	 * mapUnidadeCarga. Ids from id 48 lines are not searched, and an unknown id fails the line.
	 */
	protected void dadosLacresCarga(String linha) throws ParseException {
		
		try {
			
			Scanner scanner = new Scanner(linha);
			scanner.useDelimiter("\\|");
			
			//CAMPOS 'Dados Lacres Carga' - LINHA ID=52
			Integer qtdCampos = GetQtdDelimiter(linha, "|") - 1;
			
			if (qtdCampos != 2) //consiste o numero de campos
				throw new ParseException("A linha 052 possui: " + qtdCampos.toString() + " campos, mas é esperado 2 campos.");
			
			while (scanner.hasNext()) {

				scanner.next(); //identificador da linha
				
				int idCarga = Integer.parseInt(scanner.next()); //0002(N;1-10) unidade de carga associada
				
				//busca unidade de carga no mapa
				UnidadeCarga uc = mapUnidadeCarga.get(idCarga);
				
				//cria instância do lacre
				Lacre lacre = new Lacre();
				
				lacre.setNrLacre(scanner.next()); //0003(C;1-20)
				
				if (uc == null)
					throw new ParseException("Unidade de carga " + idCarga + " não encontrada.");
				
				uc.getLacres().add(lacre);
				mapUnidadeCarga.put(idCarga, uc); //atualiza mapeamento
				
			}
			
			scanner.close();
			
		} catch (ParseException | NumberFormatException ex) {
			throw new ParseException("Ocorreu um erro ao ler a linha ID = 052: " + ex.getMessage());
		}		
		
	}
	
	/**
	 * Sets a new multimodal modal from line id 53, with its COTM and negotiable indicator,
	 * replacing any modal set earlier. Id 57 lines attach the insurance to it.
	 */
	protected void dadosMultiModal(String linha) throws ParseException {
		
		try {
			
			Scanner scanner = new Scanner(linha);
			scanner.useDelimiter("\\|");
			
			//CAMPOS 'Multi Modal' - LINHA ID=53
			Integer qtdCampos = GetQtdDelimiter(linha, "|") - 1;
			
			if (qtdCampos != 2) //consiste o numero de campos
				throw new ParseException("A linha 053 possui: " + qtdCampos.toString() + " campos, mas é esperado 2 campos.");
			
			MultiModal multi = new MultiModal();
			
			while (scanner.hasNext()) {

				scanner.next(); //identificador da linha
				
				multi.setCOTM(scanner.next()); //0002
				multi.setIndicadorNegociavel(Util.valueToIndicadorNegociavel(scanner.next())); //0003
				
			}
			
			if (obj.getTipo().equals(TipoConhecimento.NORMAL))
				((CTeNormal) obj.getInfoCte()).setModal(multi);

			if (obj.getTipo().equals(TipoConhecimento.SUBSTITUTO))
				((CTeSubstituto) obj.getInfoCte()).setModal(multi);
			
			scanner.close();
			
		} catch (Exception ex) {
			throw new ParseException("Ocorreu um erro ao ler a linha ID = 053: " + ex.getMessage());
		}		
		
	}

	/**
	 * Adds one CPF/CNPJ per id 54 line to the download permission list, creating PermissaoDownload
	 * on the first such line. The list belongs to obj itself, so this works for every CTe type.
	 */
	protected void dadosAutorizacaoXML(String linha) throws ParseException {
		
		try {
			
			Scanner scanner = new Scanner(linha);
			scanner.useDelimiter("\\|");
			
			//CAMPOS 'Autorizacao XML' - LINHA ID=54
			Integer qtdCampos = GetQtdDelimiter(linha, "|") - 1;
			
			if (qtdCampos != 1) //consiste o numero de campos
				throw new ParseException("A linha 054 possui: " + qtdCampos.toString() + " campos, mas é esperado 1 campo.");
			
			while (scanner.hasNext()) {

				scanner.next(); //identificador da linha
				
				if (obj.getPermitidos() == null)
					obj.setPermitidos(new PermissaoDownload());
				
				obj.getPermitidos().getCnpjCpf().add(scanner.next()); //0002(N;14-14)
				
			}
			
			scanner.close();
			
		} catch (Exception ex) {
			throw new ParseException("Ocorreu um erro ao ler a linha ID = 054: " + ex.getMessage());
		}		
		
	}
	
	protected void dadosProdutoPerigosoAereo(String linha) throws ParseException {
		
		try {
			
			Scanner scanner = new Scanner(linha);
			scanner.useDelimiter("\\|");
			
			//CAMPOS 'Produto Perigoso Aereo' - LINHA ID=55
			Integer qtdCampos = GetQtdDelimiter(linha, "|") - 1;
			
			if (qtdCampos != 4) //consiste o numero de campos
				throw new ParseException("A linha 055 possui: " + qtdCampos.toString() + " campos, mas é esperado 4 campos.");
			
			while (scanner.hasNext()) {

				scanner.next(); //identificador da linha
				
				ProdutoPerigosoAereo produtoPerigosoAereo = new ProdutoPerigosoAereo();
				
				produtoPerigosoAereo.setNrOnu(scanner.next());          //0002(C;1-4)
				produtoPerigosoAereo.setQuantidadeEmbalagem(scanner.next());         //0003(N;1-40)
				// The total quantity uses four decimals, while the package count is stored as
				// text.
				produtoPerigosoAereo.setQuantidadeTotal(Util.StringToDouble(scanner.next(), Util.ST_FMT_QUATRO_DECIMAIS)); //0004(C;0-5)
			    produtoPerigosoAereo.setUnidadeMedida(Util.valueToUnidadeProdutoPerigoso(scanner.next()));    //0005(C;0-220)
				
				if (obj.getTipo().equals(TipoConhecimento.NORMAL)){
				    Aereo aereo = (Aereo) (((CTeNormal) obj.getInfoCte()).getModal());
				    aereo.getProdutoPerigoso().add(produtoPerigosoAereo);
				    ((CTeNormal) obj.getInfoCte()).setModal(aereo);
				}
				    
				if (obj.getTipo().equals(TipoConhecimento.SUBSTITUTO)) {
				    Aereo aereo = (Aereo) (((CTeSubstituto) obj.getInfoCte()).getModal());
				    aereo.getProdutoPerigoso().add(produtoPerigosoAereo);
				    ((CTeSubstituto) obj.getInfoCte()).setModal(aereo);
				}
				
			}
			
			scanner.close();
		
		} catch (Exception ex) {
			throw new ParseException("Ocorreu um erro ao ler a linha ID = 055: " + ex.getMessage());
		}
		
	}
	
	/**
	 * Adds one access key per id 56 line to the multimodal key list of the normal holder. The
	 * holder is cast to CTeNormal with no type test, so for a substitute or complement CTe the
	 * cast fails and the line is reported as an error.
	 */
	protected void dadosDocumentosMultimodal(String linha) throws ParseException {
		
		try {
			
			Scanner scanner = new Scanner(linha);
			scanner.useDelimiter("\\|");
			
			//CAMPOS 'Documentos CTe Multimodal' - LINHA ID=56
			Integer qtdCampos = GetQtdDelimiter(linha, "|") - 1;
			
			if (qtdCampos != 1) //consiste o numero de campos
				throw new ParseException("A linha 056 possui: " + qtdCampos.toString() + " campos, mas é esperado 1 campos.");
			
			while (scanner.hasNext()) {
			    scanner.next(); //identificador da linha
			    
			    ((CTeNormal) obj.getInfoCte()).getChaveAcessoMultimodal().add(scanner.next());
			}
			
			scanner.close();
			
		} catch (Exception ex) {
			throw new ParseException("Ocorreu um erro ao ler a linha ID = 056: " + ex.getMessage());
		}
		
	}
	
	protected void dadosSeguroMultimodal(String linha) throws ParseException {
		
		try {
			
			Scanner scanner = new Scanner(linha);
			scanner.useDelimiter("\\|");
			
			//CAMPOS 'Seguro Multimodal' - LINHA ID=57
			Integer qtdCampos = GetQtdDelimiter(linha, "|") - 1;
			
			if (qtdCampos != 4) //consiste o numero de campos
				throw new ParseException("A linha 057 possui: " + qtdCampos.toString() + " campos, mas é esperado 4 campos.");
			
			while (scanner.hasNext()) {
			    
			    scanner.next(); //identificador da linha
			    
			    SeguroMultimodal seguroMultimodal = new SeguroMultimodal();
			    
			    seguroMultimodal.setCnpjSeguradora(scanner.next());          //0002(C;1-14)
			    seguroMultimodal.setNomeSeguradora(scanner.next());          //0003(C;1-10)
			    seguroMultimodal.setNumeroApolice(scanner.next());           //0004(C;1-20)
			    seguroMultimodal.setNumeroAverbacao(scanner.next());         //0005(C;0-40)
			    
			    if (obj.getTipo().equals(TipoConhecimento.NORMAL)) {
			        MultiModal multimodal = (MultiModal) ( (CTeNormal) obj.getInfoCte()).getModal();
			        multimodal.setSeguro(seguroMultimodal);
			        ((CTeNormal) obj.getInfoCte()).setModal(multimodal);
			    }
			    
			    if (obj.getTipo().equals(TipoConhecimento.SUBSTITUTO)) {
			        MultiModal multimodal = (MultiModal) ( (CTeSubstituto) obj.getInfoCte()).getModal();
			        multimodal.setSeguro(seguroMultimodal);
			        ((CTeSubstituto) obj.getInfoCte()).setModal(multimodal);
			    }
			    
			}
			
			scanner.close();
		
		} catch (Exception ex) {
			throw new ParseException("Ocorreu um erro ao ler a linha ID = 057: " + ex.getMessage());
		}	
		
	}

}
