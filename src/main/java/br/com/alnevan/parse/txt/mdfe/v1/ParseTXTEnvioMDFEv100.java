/*
 * Turns a '|'-delimited text file into an Mdfe manifest, one record per line, where the characters
 * at index 1 and 2 of each line choose the handler. parse resets the shared state and passes each
 * line to lerLinhaManifesto. It collects the IDs of lines whose handler failed, then checks that
 * IDs 0, 1, 3, 7, 8 and 9 were all seen. Each handler checks its field count, then fills obj or
 * one of its nested objects in a fixed token order. Records refer to earlier ones by numeric keys
 * kept in four maps: 009 links to 008, 011 to 009, 012 and 013 to 011, and 014 to 012. A line that
 * refers to another must therefore come after it in the file.
 */
package br.com.alnevan.parse.txt.mdfe.v1;

import br.com.alnevan.parse.ParseException;
import br.com.alnevan.parse.ParseEnvioException;
import br.com.alnevan.parse.txt.mdfe.factory.ParseTXTEnvioMDFEFactory;
import br.com.alnevan.parse.util.Scanner;
import br.com.alnevan.util.nfe.Util;
import br.com.alnevan.xml.mdfe.envio.DocumentoCT;
import br.com.alnevan.xml.mdfe.envio.DocumentoCTe;
import br.com.alnevan.xml.mdfe.envio.DocumentoNF;
import br.com.alnevan.xml.mdfe.envio.DocumentoNFe;
import br.com.alnevan.xml.mdfe.envio.Emitente;
import br.com.alnevan.xml.mdfe.envio.InfoAdicional;
import br.com.alnevan.xml.mdfe.envio.InfoCarregamento;
import br.com.alnevan.xml.mdfe.envio.InfoDescarregamento;
import br.com.alnevan.xml.mdfe.envio.InfoModal;
import br.com.alnevan.xml.mdfe.envio.Lacres;
import br.com.alnevan.xml.mdfe.envio.Mdfe;
import br.com.alnevan.xml.mdfe.envio.Motorista;
import br.com.alnevan.xml.mdfe.envio.MunicipioCarregamento;
import br.com.alnevan.xml.mdfe.envio.MunicipioDescarregamento;
import br.com.alnevan.xml.mdfe.envio.Permitidos;
import br.com.alnevan.xml.mdfe.envio.Proprietario;
import br.com.alnevan.xml.mdfe.envio.Reboque;
import br.com.alnevan.xml.mdfe.envio.Rodoviario;
import br.com.alnevan.xml.mdfe.envio.Totais;
import br.com.alnevan.xml.mdfe.envio.UnidadeCarga;
import br.com.alnevan.xml.mdfe.envio.UnidadeTransporte;
import br.com.alnevan.xml.mdfe.envio.ValePedagio;
import br.com.alnevan.xml.mdfe.envio.Veiculo;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Classe para processar o manifesto de documentos fiscais.<br>
 * 
 * Referência: 1.00
 * 
 */
public class ParseTXTEnvioMDFEv100 extends ParseTXTEnvioMDFEFactory {
	
	/////////////////////////////////////////////////////////////////////
	//////////////// PADRONIZADOS PARA TODAS AS VERSOES /////////////////
	/////////////////////////////////////////////////////////////////////
	
	private static ParseTXTEnvioMDFEv100 instance = null;
	
	/**
	 * Manifest built by the current parse call. It is replaced at the start of parse and filled in
	 * place by every handler, and it is the object handed to ParseEnvioException on a layout
	 * error.
	 */
	protected Mdfe obj = null;
	/**
	 * Unloading municipalities keyed by the id in the first field of each 008 line, which 009
	 * lines use to attach documents. A repeated key replaces the earlier entry, so later 009 lines
	 * reach the newest municipality with that key.
	 */
	protected HashMap<Integer, MunicipioDescarregamento> mapMunicipio = new HashMap<Integer, MunicipioDescarregamento>();
	/**
	 * Documents from 009 lines keyed by their id field. Values are DocumentoCTe, DocumentoCT,
	 * DocumentoNFe or DocumentoNF, told apart with instanceof in dadosUnidadesTransporte.
	 */
	protected HashMap<Integer, Object> mapDocumento = new HashMap<Integer, Object>();
	/**
	 * Transport units from 011 lines keyed by their own id. 012 lines look them up to add cargo
	 * units, and 013 lines look them up to add seals.
	 */
	protected HashMap<Integer, UnidadeTransporte> mapUnidadeTransporte = new HashMap<Integer, UnidadeTransporte>();
	/**
	 * Cargo units from 012 lines keyed by their own id, looked up by 014 lines to add seals.
	 */
	protected HashMap<Integer, UnidadeCarga> mapUnidadeCarga = new HashMap<Integer, UnidadeCarga>();
	
	/**
	 * Creates the shared instance on first call. Its obj and maps are reused by every caller, so
	 * parse calls on it must not run at the same time.
	 */
	public static ParseTXTEnvioMDFEv100 getInstance(){
		if( instance == null ) {
			instance = new ParseTXTEnvioMDFEv100();
		}
		return instance;
	}
	
	/**
	 * Returns the filled Mdfe or throws ParseEnvioException. Failed lines are reported first, then
	 * the first missing mandatory ID. A non-numeric ID at index 1 and 2 makes Integer.parseInt
	 * throw NumberFormatException, which this method does not catch.
	 */
	@Override
	public Mdfe parse( InputStream is ) throws ParseEnvioException {
		//cria o objeto do Manifesto
		obj = new Mdfe();
		// The maps still hold keys from the previous file. Clearing them stops a 009, 011, 012,
		// 013 or 014 line from linking to an object of an earlier manifest.
		mapMunicipio.clear();
		mapDocumento.clear();
		mapUnidadeTransporte.clear();
		mapUnidadeCarga.clear();
		
		Scanner scanner = null;
		try {
			//linhas que devem obrigatoriamente estar no txt
			List<Integer> linhasObrigatorias = new ArrayList<Integer>();
			// Mandatory IDs, checked only after every line is read and only if no line failed.
			linhasObrigatorias.add(0); //000
			linhasObrigatorias.add(1); //001
			linhasObrigatorias.add(3); //003
			linhasObrigatorias.add(7); //007
			linhasObrigatorias.add(8); //008
			linhasObrigatorias.add(9); //009
			
			//guarda a informação quais linhas não respeitam o layout do txt
			List<Integer> linhasErro = new ArrayList<Integer>();
			// IDs of every line of length 3 or more, including lines whose handler failed or whose
			// ID has no handler.
			List<Integer> linhasEncontradas = new ArrayList<Integer>();

			scanner = new Scanner( is );
			scanner.next(); //ignora a 1a linha, pois é cabeçalho
			
			//percorre o arquivo texto
			while( scanner.hasNextLine() ) {
				String linha = null;
				linha = scanner.nextLine();
				// Shorter lines, blank ones included, are skipped and never counted as found.
				if( linha.length() >= 3 ) {

					// Only index 1 and 2 are read: "009|..." gives "09" and ID 9, and the first
					// character is not checked.
					Integer ID = Integer.parseInt(linha.substring(1,3));
					linhasEncontradas.add(ID); //adiciona a linha que foi lida para rodar a verificação das linhas obrigatorias
					try {
						// Each handler gets the line with one more '|' at the end, and its field
						// check subtracts one from Util.GetQtdDelimiter on that extended line.
						lerLinhaManifesto(linha+"|");
					} catch (ParseException paex){
						// A failed line does not stop the loop, so every bad ID in the file is
						// gathered before reporting, and obj keeps whatever the lines before it
						// set.
						linhasErro.add(ID);
					}
					
				}
			}
			
			//Qualquer erro de layout, propaga pra usuario
			String msgException = "";
			for(Object erro : linhasErro){
				msgException += erro;
			}
			
			if(linhasErro.size() > 0){
				// The partly built obj is passed along with the message, so this error also
				// carries every value parsed before and after the failing lines.
				throw new ParseEnvioException("ERRO_LAYOUT: "+msgException, obj);
			}
			
			//Percorre as linhas obrigatorias e verifica se vêm no txt
			for(Object idObrigatorio : linhasObrigatorias){
				
				Integer id = (Integer) idObrigatorio;
				// Checked in the order 0, 1, 3, 7, 8, 9, so only the first missing ID is reported.
				// A file lacking both 007 and 009 reports 7.
				if(!linhasEncontradas.contains(id)){
					throw new ParseEnvioException("Linha obrigatória: "+idObrigatorio.toString()+" não encontrada no arquivo texto.");
				}
			}
			
		} finally {
			// Runs on normal return and on every exception thrown inside the try.
			scanner.close();
		}
		
		return obj;
	}
	
	/**
	* Este método lê a linha do arquivo texto, e faz o processamento de acordo com o ID
	* @param linha
	* @throws ParseException
	*/
	private void lerLinhaManifesto( String linha ) throws ParseException {

		// Same index 1 and 2 extraction as parse. The '|' that parse appends at the end does not
		// change it.
		Integer ID = Integer.parseInt(linha.substring(1,3));
		
		// Each ID has one handler. A handler's ParseException, or the one thrown by the default
		// branch, becomes an entry in parse's error list.
		switch( ID ) {
			case 0: {
				dadosManifesto( linha );
				break;
			}
			case 1: {
				dadosEmitente( linha );
				break;
			}
			case 2: {
				dadosRodoviario( linha );
				break;
			}
			case 3: {
				dadosVeiculo( linha );
				break;
			}
			case 4: {
				dadosReboque( linha );
				break;
			}
			case 5: {
				dadosValePedagio( linha );
				break;
			}
			case 6: {
				dadosMotorista( linha );
				break;
			}
			case 7: {
				dadosCarregamento( linha );
				break;
			}
			case 8: {
				dadosDescarregamento( linha );
				break;
			}
			case 9: {
				dadosDocumentos( linha );
				break;
			}
			case 10: {
				dadosLacres( linha );
				break;
			}
			case 11: {
				dadosUnidadesTransporte( linha );
				break;
			}
			case 12: {
				dadosUnidadesCarga( linha );
				break;
			}
			case 13: {
				dadosLacresTransporte( linha );
				break;
			}
			case 14: {
				dadosLacresCarga( linha );
				break;
			}
			case 15: {
				dadosAutorizacaoXML( linha );
				break;
			}
			case 16: {
				dadosPercurso( linha );
				break;
			}
			case 17: {
				dadosInfoContribuinte( linha );
				break;
			}
			// Any ID outside 0 to 17, for example 18, ends here and is reported as a layout error
			// under that ID.
			default: {
				throw new ParseException( "O identificador '"+ID+"'da linha informado não foi encontrado." );
			}
		}
	}
	
	/////////////////////////////////////////////////////////////////////
	/////// SOBRESCRITOS PARA ATENDER AS REGRAS DA VERSAO //////////////
	/////////////////////////////////////////////////////////////////////

	protected void dadosManifesto( String linha ) throws ParseException {
		
		// Every exception inside, including a failed Integer, Short or Util conversion, is
		// rewrapped with the 000 prefix so that parse records ID 0 as failed.
		try {
			Scanner scanner = new Scanner( linha );
			scanner.useDelimiter( "\\|" );
			
			// 12 fields: number, series, issue date, modal, start UF, end UF, reference, the three
			// totals (gross weight, unit, cargo value), then the taxpayer and tax-office texts.
			Integer qtdCampos = Util.GetQtdDelimiter(linha, "|")-1;
			if( qtdCampos != 12 ) {
				throw new ParseException( "A linha 000 possui: "+qtdCampos.toString()+" campos, mas é esperado 12 campos." );
			}
			
			// One pass reads the header plus 12 tokens in layout order. Reordering any read shifts
			// every later field.
			while( scanner.hasNext() ) {
				scanner.next(); //descarta HEADER
				obj.setNumero( Integer.parseInt( scanner.next() ) );
				obj.setSerie( Short.parseShort( scanner.next() ) );
				obj.setDataEmissao( Util.StringToDateTime( scanner.next() ) );
				obj.setTipoModal( scanner.next() );
				obj.setUfIni( scanner.next() );
				obj.setUfFim( scanner.next() );
				obj.setNrReferencia( scanner.next() );
				// Totais and InfoAdicional are created only when absent, so a second 000 line
				// overwrites values on the same objects.
				if( obj.getTotais() == null ) { obj.setTotais( new Totais() ); }
				obj.getTotais().setPesoBruto( Util.StringToDouble( scanner.next(), Util.ST_FMT_DOIS_DECIMAIS ) );
				obj.getTotais().setUnidadeMedida( scanner.next() );
				obj.getTotais().setValorTotalCarga( Util.StringToDouble( scanner.next(), Util.ST_FMT_DOIS_DECIMAIS ) );
				if( obj.getInfoAdicional() == null ) { obj.setInfoAdicional( new InfoAdicional() ); }
				obj.getInfoAdicional().setInfoContribuinte( scanner.next() );
				obj.getInfoAdicional().setInfoFisco( scanner.next() );
			}
			scanner.close();
		} catch( Exception ex ) {
			throw new ParseException( "Ocorreu um erro ao ler a linha ID = 000: "+ex.getMessage() );
		}
	}

	private void dadosEmitente( String linha ) throws ParseException {
		
		try {
			Scanner scanner = new Scanner( linha );
			scanner.useDelimiter( "\\|" );
			
			// 16 fields: type, CNPJ, IE, corporate and trade names, four address parts ending in
			// bairro, municipality code and name, CEP, UF, UF code, phone and e-mail.
			Integer qtdCampos = Util.GetQtdDelimiter(linha, "|")-1;
			if( qtdCampos != 16 ) {
				throw new ParseException( "A linha 001 possui: "+qtdCampos.toString()+" campos, mas é esperado 16 campos." );
			}
			
			while( scanner.hasNext() ) {
				scanner.next(); //descarta HEADER
				// Emitente is created once, so a repeated 001 line overwrites it field by field.
				if( obj.getEmitente() == null ) { obj.setEmitente( new Emitente() ); }
				obj.getEmitente().setTipoEmitente( scanner.next() );
				obj.getEmitente().setCnpj( scanner.next() );
				obj.getEmitente().setInscricaoEstadual( scanner.next() );
				obj.getEmitente().setRazaoSocial( scanner.next() );
				obj.getEmitente().setFantasia( scanner.next() );
				obj.getEmitente().setLogradouro( scanner.next() );
				obj.getEmitente().setNumero( scanner.next() );
				obj.getEmitente().setComplemento( scanner.next() );
				obj.getEmitente().setBairro( scanner.next() );
				// The municipality code must parse as int and the UF code below as short. A blank
				// or non-numeric value fails the whole 001 line.
				obj.getEmitente().setNrIbgeMunicipio( Integer.parseInt( scanner.next() ) );
				obj.getEmitente().setMunicipio( scanner.next() );
				obj.getEmitente().setCep( scanner.next() );
				obj.getEmitente().setUf( scanner.next() );
				obj.getEmitente().setNrIbgeUf( Short.parseShort( scanner.next() ) );
				obj.getEmitente().setTelefone( scanner.next() );
				obj.getEmitente().setEmail( scanner.next() );
			}
			scanner.close();
		} catch( Exception ex ) {
			throw new ParseException( "Ocorreu um erro ao ler a linha ID = 001: "+ex.getMessage() );
		}
	}

	protected void dadosRodoviario( String linha ) throws ParseException {
		
		try {
			Scanner scanner = new Scanner( linha );
			scanner.useDelimiter( "\\|" );
			
			Integer qtdCampos = Util.GetQtdDelimiter(linha, "|")-1;
			if( qtdCampos != 2 ) {
				throw new ParseException( "A linha 002 possui: "+qtdCampos.toString()+" campos, mas é esperado 2 campos." );
			}
			
			while( scanner.hasNext() ) {
				scanner.next(); //descarta HEADER
				if( obj.getModal() == null ) { 
					obj.setModal( new InfoModal() );
					obj.getModal().setRodoviario( new Rodoviario() );
				}
				// A repeated 002 line overwrites RNTRC and CIOT on the same Rodoviario.
				obj.getModal().getRodoviario().setRntrc( scanner.next() );
				obj.getModal().getRodoviario().setCiot( scanner.next() );
			}
			scanner.close();
		} catch( Exception ex ) {
			throw new ParseException( "Ocorreu um erro ao ler a linha ID = 002: "+ex.getMessage() );
		}
	}

	/**
	 * Fills the single traction vehicle. Without an earlier 002 line, getModal() is null and the
	 * NullPointerException becomes a 003 layout error, so a file with no 002 always fails on its
	 * mandatory 003 line.
	 */
	protected void dadosVeiculo( String linha ) throws ParseException {
		
		try {
			Scanner scanner = new Scanner( linha );
			scanner.useDelimiter( "\\|" );
			
			// 15 = 8 vehicle fields (internal number, plate, tare, two capacities, wheel type,
			// body type, UF) + 7 owner fields (type, CNPJ, CPF, IE, name, RNTRC, UF).
			Integer qtdCampos = Util.GetQtdDelimiter(linha, "|")-1;
			if( qtdCampos != 15 ) {
				throw new ParseException( "A linha 003 possui: "+qtdCampos.toString()+" campos, mas é esperado 15 campos." );
			}
			
			while( scanner.hasNext() ) {
				scanner.next(); //descarta HEADER
				// Veiculo is created only once, so a second 003 line overwrites the same vehicle.
				if( obj.getModal().getRodoviario().getVeiculo() == null ) { obj.getModal().getRodoviario().setVeiculo( new Veiculo() ); }
				obj.getModal().getRodoviario().getVeiculo().setNrInterno( scanner.next() );
				obj.getModal().getRodoviario().getVeiculo().setPlaca( scanner.next() );
				// Tare is required and must be an int. The two capacities below are optional, and
				// an empty value leaves them unset.
				obj.getModal().getRodoviario().getVeiculo().setTara( Integer.parseInt( scanner.next() ) );
				String capKG = scanner.next();
				if( capKG != null && !capKG.isEmpty() ) {
					obj.getModal().getRodoviario().getVeiculo().setCapacidadeKG( Integer.parseInt( capKG ) );
				}
				String capM3 = scanner.next();
				if( capM3 != null && !capM3.isEmpty() ) {
					obj.getModal().getRodoviario().getVeiculo().setCapacidadeM3( Integer.parseInt( capM3 ) );
				}
				obj.getModal().getRodoviario().getVeiculo().setTipoRodado( scanner.next() );
				obj.getModal().getRodoviario().getVeiculo().setTipoCarroceria( scanner.next() );
				obj.getModal().getRodoviario().getVeiculo().setUf( scanner.next() );
				// An empty owner type means no owner. The six remaining owner tokens are then read
				// and discarded to stay aligned, and any Proprietario set by an earlier 003 line
				// is kept.
				String tipoProprietario = scanner.next();
				if( tipoProprietario != null && !tipoProprietario.isEmpty() ) {
					obj.getModal().getRodoviario().getVeiculo().setProprietario( new Proprietario() );
					obj.getModal().getRodoviario().getVeiculo().getProprietario().setTipoProprietario( tipoProprietario );
					// CNPJ and CPF are each set only when non-empty, so one of them may be blank.
					String cnpj = scanner.next();
					if( cnpj != null && !cnpj.isEmpty() ) {
						obj.getModal().getRodoviario().getVeiculo().getProprietario().setCnpj( cnpj );
					}
					String cpf = scanner.next();
					if( cpf != null && !cpf.isEmpty() ) {
						obj.getModal().getRodoviario().getVeiculo().getProprietario().setCpf( cpf );
					}
					obj.getModal().getRodoviario().getVeiculo().getProprietario().setIe( scanner.next() );
					obj.getModal().getRodoviario().getVeiculo().getProprietario().setNome( scanner.next() );
					obj.getModal().getRodoviario().getVeiculo().getProprietario().setRntrc( scanner.next() );
					obj.getModal().getRodoviario().getVeiculo().getProprietario().setUf( scanner.next() );
				} else {
					for( int i=1; i<=6; i++ ) {
						scanner.next();
					}
				}
			}
			scanner.close();
		} catch( Exception ex ) {
			throw new ParseException( "Ocorreu um erro ao ler a linha ID = 003: "+ex.getMessage() );
		}
	}

	/**
	 * Each 004 line appends a new Reboque, so trailers stay in file order. As with 003, an earlier
	 * 002 line is required.
	 */
	protected void dadosReboque( String linha ) throws ParseException {
		
		try {
			Scanner scanner = new Scanner( linha );
			scanner.useDelimiter( "\\|" );
			
			// 14 fields: the same layout as 003 without the wheel type.
			Integer qtdCampos = Util.GetQtdDelimiter(linha, "|")-1;
			if( qtdCampos != 14 ) {
				throw new ParseException( "A linha 004 possui: "+qtdCampos.toString()+" campos, mas é esperado 14 campos." );
			}
			
			while( scanner.hasNext() ) {
				// Created inside the loop so every record gets its own Reboque.
				Reboque reboque = new Reboque();
				scanner.next(); //descarta HEADER
				reboque.setNrInterno( scanner.next() );
				reboque.setPlaca( scanner.next() );
				reboque.setTara( Integer.parseInt( scanner.next() ) );
				String capKG = scanner.next();
				if( capKG != null && !capKG.isEmpty() ) {
					reboque.setCapacidadeKG( Integer.parseInt( capKG ) );
				}
				String capM3 = scanner.next();
				if( capM3 != null && !capM3.isEmpty() ) {
					reboque.setCapacidadeM3( Integer.parseInt( capM3 ) );
				}
				reboque.setTipoCarroceria( scanner.next() );
				reboque.setUf( scanner.next() );
				String tipoProprietario = scanner.next();
				if( tipoProprietario != null && !tipoProprietario.isEmpty() ) {
					reboque.setProprietario( new Proprietario() );
					reboque.getProprietario().setTipoProprietario( tipoProprietario );
					String cnpj = scanner.next();
					if( cnpj != null && !cnpj.isEmpty() ) {
						reboque.getProprietario().setCnpj( cnpj );
					}
					String cpf = scanner.next();
					if( cpf != null && !cpf.isEmpty() ) {
						reboque.getProprietario().setCpf( cpf );
					}
					reboque.getProprietario().setIe( scanner.next() );
					reboque.getProprietario().setNome( scanner.next() );
					reboque.getProprietario().setRntrc( scanner.next() );
					reboque.getProprietario().setUf( scanner.next() );
				} else {
					// Discards the six unused owner tokens so the field count stays aligned when
					// the owner type is empty.
					for( int i=1; i<=6; i++ ) {
						scanner.next();
					}
				}
				// Added only after every field has parsed, so a failed 004 line leaves the trailer
				// list unchanged.
				obj.getModal().getRodoviario().getReboque().add( reboque );
			}
			scanner.close();
		} catch( Exception ex ) {
			throw new ParseException( "Ocorreu um erro ao ler a linha ID = 004: "+ex.getMessage() );
		}
	}

	/**
	 * Appends one toll voucher per 005 line: supplier CNPJ, payer CNPJ and receipt number, all
	 * kept as text. Requires an earlier 002 line.
	 */
	private void dadosValePedagio( String linha ) throws ParseException {
		
		try {
			Scanner scanner = new Scanner( linha );
			scanner.useDelimiter( "\\|" );
			
			Integer qtdCampos = Util.GetQtdDelimiter(linha, "|")-1;
			if( qtdCampos != 3 ) {
				throw new ParseException( "A linha 005 possui: "+qtdCampos.toString()+" campos, mas é esperado 3 campos." );
			}
			
			while( scanner.hasNext() ) {
				ValePedagio vale = new ValePedagio();
				scanner.next(); //descarta HEADER
				vale.setCnpjFornecedor( scanner.next() );
				vale.setCnpjRespPgto( scanner.next() );
				vale.setNrComprovante( scanner.next() );
				obj.getModal().getRodoviario().getValePedagio().add( vale );
			}
			scanner.close();
		} catch( Exception ex ) {
			throw new ParseException( "Ocorreu um erro ao ler a linha ID = 005: "+ex.getMessage() );
		}
	}

	/**
	 * Appends one driver (name, CPF) per 006 line to the Rodoviario. Requires an earlier 002 line.
	 */
	private void dadosMotorista( String linha ) throws ParseException {
		
		try {
			Scanner scanner = new Scanner( linha );
			scanner.useDelimiter( "\\|" );
			
			Integer qtdCampos = Util.GetQtdDelimiter(linha, "|")-1;
			if( qtdCampos != 2 ) {
				throw new ParseException( "A linha 006 possui: "+qtdCampos.toString()+" campos, mas é esperado 2 campos." );
			}
			
			while( scanner.hasNext() ) {
				Motorista motorista = new Motorista();
				scanner.next(); //descarta HEADER
				motorista.setNome( scanner.next() );
				motorista.setCpf( scanner.next() );
				obj.getModal().getRodoviario().getMotorista().add( motorista );
			}
			scanner.close();
		} catch( Exception ex ) {
			throw new ParseException( "Ocorreu um erro ao ler a linha ID = 006: "+ex.getMessage() );
		}
	}

	/**
	 * Each 007 line adds one loading municipality (numeric code, name) to an InfoCarregamento
	 * created on first use.
	 */
	private void dadosCarregamento( String linha ) throws ParseException {
		
		try {
			Scanner scanner = new Scanner( linha );
			scanner.useDelimiter( "\\|" );
			
			Integer qtdCampos = Util.GetQtdDelimiter(linha, "|")-1;
			if( qtdCampos != 2 ) {
				throw new ParseException( "A linha 007 possui: "+qtdCampos.toString()+" campos, mas é esperado 2 campos." );
			}
			
			while( scanner.hasNext() ) {
				MunicipioCarregamento carregamento = new MunicipioCarregamento();
				scanner.next(); //descarta HEADER
				if( obj.getInfoCarregamento() == null ) { obj.setInfoCarregamento( new InfoCarregamento() ); }
				carregamento.setNrMunicipio( Integer.parseInt( scanner.next() ) );
				carregamento.setMunicipio( scanner.next() );
				obj.getInfoCarregamento().getMunicipio().add( carregamento );
			}
			scanner.close();
		} catch( Exception ex ) {
			throw new ParseException( "Ocorreu um erro ao ler a linha ID = 007: "+ex.getMessage() );
		}
	}

	/**
	 * Adds one unloading municipality per 008 line and registers it in mapMunicipio under the
	 * line's own id. That id is the key 009 lines use to attach documents, and it is separate from
	 * the municipality code.
	 */
	private void dadosDescarregamento( String linha ) throws ParseException {
		
		try {
			Scanner scanner = new Scanner( linha );
			scanner.useDelimiter( "\\|" );
			
			Integer qtdCampos = Util.GetQtdDelimiter(linha, "|")-1;
			if( qtdCampos != 3 ) {
				throw new ParseException( "A linha 008 possui: "+qtdCampos.toString()+" campos, mas é esperado 3 campos." );
			}
			
			while( scanner.hasNext() ) {
				MunicipioDescarregamento descarregamento = new MunicipioDescarregamento();
				scanner.next(); //descarta HEADER
				if( obj.getInfoDescarregamento() == null ) { obj.setInfoDescarregamento( new InfoDescarregamento() ); }
				// Example: "008|1|123|Town" puts a municipality with code 123 and name "Town" into
				// mapMunicipio under key 1.
				int id = Integer.parseInt( scanner.next() );
				descarregamento.setNrMunicipio( Integer.parseInt( scanner.next() ) );
				descarregamento.setMunicipio( scanner.next() );
				obj.getInfoDescarregamento().getMunicipio().add( descarregamento );
				// A repeated id replaces the map entry, but both municipalities stay in the
				// manifest list.
				mapMunicipio.put( id, descarregamento );
			}
			scanner.close();
		} catch( Exception ex ) {
			throw new ParseException( "Ocorreu um erro ao ler a linha ID = 008: "+ex.getMessage() );
		}
	}

	/**
	 * Reads one document from a 009 line and attaches it to the unloading municipality whose 008
	 * id is in field 2. The type field chooses which block of the shared 19-field layout is read.
	 */
	protected void dadosDocumentos( String linha ) throws ParseException {
		
		try {
			Scanner scanner = new Scanner( linha );
			scanner.useDelimiter( "\\|" );
			
			Integer qtdCampos = Util.GetQtdDelimiter(linha, "|")-1;
			// 19 = id, municipality id and type, plus 16 slots: CT-e 2, CT 5, NF-e 2, NF 7. Each
			// type reads only its own block.
			if( qtdCampos != 19 ) {
				throw new ParseException( "A linha 009 possui: "+qtdCampos.toString()+" campos, mas é esperado 19 campos." );
			}
			
			// Uses if, not while, so at most one document is read per line.
			if( scanner.hasNext() ) {
				scanner.next(); //descarta HEADER
				int id = Integer.parseInt( scanner.next() );
				int idMunicipio = Integer.parseInt( scanner.next() );
				// A municipality id with no earlier 008 line gives null here. Adding the document
				// then throws NullPointerException, which is reported as a 009 error.
				MunicipioDescarregamento descarregamento = mapMunicipio.get( idMunicipio );
				int tipo = Integer.parseInt( scanner.next() );
				switch( tipo ) { //nossa chave e o id utilizado para fazer amarração responsavel, qualquer mudança quebra o layout/funcionamento
					case 1: { //CT-e
						DocumentoCTe cte = new DocumentoCTe();
						cte.setChaveAcesso( scanner.next() );
						String chaveContingenciaCte = scanner.next();
						if( chaveContingenciaCte != null && !chaveContingenciaCte.isEmpty() ) {
							cte.setChaveAcessoContingencia( chaveContingenciaCte );
						}
						descarregamento.getCte().add( cte );
						mapMunicipio.put( idMunicipio, descarregamento );
						// This id is the key that 011 lines use. A repeated id sends later 011
						// lines to the newest document.
						mapDocumento.put( id, cte );
						break;
					}
					case 2: { //CT
						for( int i=1; i<=2; i++ ) { //pula estes 2 campos estes sao atribuido a CTE e NF(NOTA FISCAL MODELO 7)
							scanner.next();
						}
						// After the 2 CT-e tokens, the CT block reads number (int), series
						// (short), optional sub-series, issue date and cargo value.
						DocumentoCT ct = new DocumentoCT();
						ct.setNumero( Integer.parseInt( scanner.next() ) );
						ct.setSerie( Short.parseShort( scanner.next() ) );
						String subSerie = scanner.next(); //SUB-SERIE
						if( subSerie != null && !subSerie.isEmpty() ) {
							ct.setSubserie( Short.parseShort( subSerie ) );
						}
						ct.setDataEmissao( Util.StringToDateTime( scanner.next() ) );
						ct.setValorCarga( Util.StringToDouble( scanner.next(), Util.ST_FMT_DOIS_DECIMAIS ) );
						descarregamento.getCt().add( ct );
						mapMunicipio.put( idMunicipio, descarregamento );
						mapDocumento.put( id, ct );
						break;
					}
					case 3: { //NF-e
						// 7 = 2 CT-e tokens + 5 CT tokens. The NF-e key comes next, and the 7 NF
						// slots after it are left unread.
						for( int i=1; i<=7; i++ ) { //pula estes 7 campos estes sao atribuido a CTE, CT e NF(NOTA FISCAL MODELO 7)
							scanner.next();
						}
						DocumentoNFe nfe = new DocumentoNFe();
						nfe.setChaveAcesso( scanner.next() );
						String chaveContingenciaNfe = scanner.next();
						if( chaveContingenciaNfe != null && !chaveContingenciaNfe.isEmpty() ) {
							nfe.setChaveAcessoContingencia( chaveContingenciaNfe );
						}
						descarregamento.getNfe().add( nfe );
						mapMunicipio.put( idMunicipio, descarregamento );
						mapDocumento.put( id, nfe );
						break;
					}
					case 4: { //NF (NOTA FISCAL MODELO 7)
						// 9 = 2 CT-e + 5 CT + 2 NF-e tokens, so the NF block fills the last 7
						// slots: 3 + 9 + 7 = 19.
						for( int i=1; i<=9; i++ ) { //pula estes 9 campos estes sao atribuido a CTE, CT e NF-e
							scanner.next();
						}
						DocumentoNF nf = new DocumentoNF();
						nf.setCnpj( scanner.next() );
						nf.setUf( scanner.next() );
						nf.setNumero( Integer.parseInt( scanner.next() ) );
						nf.setSerie( Short.parseShort( scanner.next() ) );
						nf.setDataEmissao( Util.StringToDateTime( scanner.next() ) );
						nf.setValor( Util.StringToDouble( scanner.next(), Util.ST_FMT_DOIS_DECIMAIS ) );
						// The PIN is optional and is set only when non-empty.
						String pin = scanner.next();
						if( pin != null && !pin.isEmpty() ) {
							nf.setPin( pin );
						}
						descarregamento.getNf().add( nf );
						mapMunicipio.put( idMunicipio, descarregamento );
						mapDocumento.put( id, nf );
						break;
					}
					default: {
						// A type outside 1 to 4 is rejected. The catch below wraps this message
						// with the 009 prefix.
						throw new ParseException( "Não foi informado um tipo válido de documento" );
					}
				}
			}
			scanner.close();
		} catch( Exception ex ) {
			throw new ParseException( "Ocorreu um erro ao ler a linha ID = 009: "+ex.getMessage() );
		}
	}

	/**
	 * Each 010 line adds one seal number to the manifest-level Lacres, which is created on first
	 * use.
	 */
	private void dadosLacres( String linha ) throws ParseException {
		
		try {
			Scanner scanner = new Scanner( linha );
			scanner.useDelimiter( "\\|" );
			
			Integer qtdCampos = Util.GetQtdDelimiter(linha, "|")-1;
			if( qtdCampos != 1 ) {
				throw new ParseException( "A linha 010 possui: "+qtdCampos.toString()+" campos, mas é esperado 1 campo." );
			}
			
			while( scanner.hasNext() ) {
				scanner.next(); //descarta HEADER
				if( obj.getLacres() == null ) { obj.setLacres( new Lacres() ); }
				obj.getLacres().getNrLacre().add( scanner.next() );
			}
			scanner.close();
		} catch( Exception ex ) {
			throw new ParseException( "Ocorreu um erro ao ler a linha ID = 010: "+ex.getMessage() );
		}
	}

	/**
	 * Creates one transport unit per 011 line from its type, identification and apportioned
	 * quantity. It attaches the unit to the document whose 009 id is in field 2, then registers
	 * the unit under its own id for 012 and 013.
	 */
	private void dadosUnidadesTransporte( String linha ) throws ParseException {
		
		try {
			Scanner scanner = new Scanner( linha );
			scanner.useDelimiter( "\\|" );
			
			Integer qtdCampos = Util.GetQtdDelimiter(linha, "|")-1;
			if( qtdCampos != 5 ) {
				throw new ParseException( "A linha 011 possui: "+qtdCampos.toString()+" campos, mas é esperado 5 campos." );
			}
			
			while( scanner.hasNext() ) {
				scanner.next(); //descarta HEADER
				int id = Integer.parseInt( scanner.next() );
				int idDocumento = Integer.parseInt( scanner.next() );
				// If the document id was never seen, documento is null, so every instanceof check
				// below is false and the unit is attached to no document.
				Object documento = mapDocumento.get( idDocumento );
				UnidadeTransporte ut = new UnidadeTransporte();
				ut.setTipo( scanner.next() );
				ut.setIdentificacao( scanner.next() );
				ut.setQuantidadeRateada( Util.StringToDouble( scanner.next(), Util.ST_FMT_DOIS_DECIMAIS ) );
				// The four checks cover every kind of document that dadosDocumentos stores.
				if( documento instanceof DocumentoCT ) {
					DocumentoCT ct = (DocumentoCT) documento;
					ct.getUnidadeTransporte().add( ut );
					mapDocumento.put( idDocumento, ct );
				}
				if( documento instanceof DocumentoCTe ) {
					DocumentoCTe cte = (DocumentoCTe) documento;
					cte.getUnidadeTransporte().add( ut );
					mapDocumento.put( idDocumento, cte );
				}
				if( documento instanceof DocumentoNF ) {
					DocumentoNF nf = (DocumentoNF) documento;
					nf.getUnidadeTransporte().add( ut );
					mapDocumento.put( idDocumento, nf );
				}
				if( documento instanceof DocumentoNFe ) {
					DocumentoNFe nfe = (DocumentoNFe) documento;
					nfe.getUnidadeTransporte().add( ut );
					mapDocumento.put( idDocumento, nfe );
				}
				// The unit is registered even when no document matched, so 012 and 013 lines can
				// still reach it.
				mapUnidadeTransporte.put( id, ut );
			}
			scanner.close();
		} catch( Exception ex ) {
			throw new ParseException( "Ocorreu um erro ao ler a linha ID = 011: "+ex.getMessage() );
		}
	}

	/**
	 * Creates one cargo unit per 012 line and adds it to the transport unit whose 011 id is in
	 * field 2. It then registers the cargo unit under its own id for 014.
	 */
	private void dadosUnidadesCarga( String linha ) throws ParseException {
		
		try {
			Scanner scanner = new Scanner( linha );
			scanner.useDelimiter( "\\|" );
			
			Integer qtdCampos = Util.GetQtdDelimiter(linha, "|")-1;
			if( qtdCampos != 5 ) {
				throw new ParseException( "A linha 012 possui: "+qtdCampos.toString()+" campos, mas é esperado 5 campos." );
			}
			
			while( scanner.hasNext() ) {
				scanner.next(); //descarta HEADER
				int id = Integer.parseInt( scanner.next() );
				int idTransporte = Integer.parseInt( scanner.next() );
				// An unknown transport id gives null, and ut.getUnidadeCarga() then throws. The
				// line is reported as a 012 error before the cargo unit is registered.
				UnidadeTransporte ut = mapUnidadeTransporte.get( idTransporte );
				UnidadeCarga uc = new UnidadeCarga();
				uc.setTipo( scanner.next() );
				uc.setIdentificacao( scanner.next() );
				uc.setQuantidadeRateada( Util.StringToDouble( scanner.next(), Util.ST_FMT_DOIS_DECIMAIS ) );
				ut.getUnidadeCarga().add( uc );
				mapUnidadeTransporte.put( idTransporte, ut );
				mapUnidadeCarga.put( id, uc );
			}
			scanner.close();
		} catch( Exception ex ) {
			throw new ParseException( "Ocorreu um erro ao ler a linha ID = 012: "+ex.getMessage() );
		}
	}

	/**
	 * Adds one seal to the transport unit named by its 011 id.
	 */
	private void dadosLacresTransporte( String linha ) throws ParseException {
		
		try {
			Scanner scanner = new Scanner( linha );
			scanner.useDelimiter( "\\|" );
			
			Integer qtdCampos = Util.GetQtdDelimiter(linha, "|")-1;
			if( qtdCampos != 2 ) {
				throw new ParseException( "A linha 013 possui: "+qtdCampos.toString()+" campos, mas é esperado 2 campos." );
			}
			
			while( scanner.hasNext() ) {
				scanner.next(); //descarta HEADER
				int idTransporte = Integer.parseInt( scanner.next() );
				// An unknown id gives null, and the next line throws NullPointerException, which
				// is wrapped as a 013 error.
				UnidadeTransporte ut = mapUnidadeTransporte.get( idTransporte );
				// Lacres is created once per unit, and each 013 line appends one seal number.
				if( ut.getLacres() == null ) { ut.setLacres( new Lacres() ); }
				ut.getLacres().getNrLacre().add( scanner.next() );
				mapUnidadeTransporte.put( idTransporte, ut );
			}
			scanner.close();
		} catch( Exception ex ) {
			throw new ParseException( "Ocorreu um erro ao ler a linha ID = 013: "+ex.getMessage() );
		}
	}

	/**
	 * Adds one seal to the cargo unit named by its 012 id.
	 */
	private void dadosLacresCarga( String linha ) throws ParseException {
		
		try {
			Scanner scanner = new Scanner( linha );
			scanner.useDelimiter( "\\|" );
			
			Integer qtdCampos = Util.GetQtdDelimiter(linha, "|")-1;
			if( qtdCampos != 2 ) {
				throw new ParseException( "A linha 014 possui: "+qtdCampos.toString()+" campos, mas é esperado 2 campos." );
			}
			
			while( scanner.hasNext() ) {
				scanner.next(); //descarta HEADER
				int idCarga = Integer.parseInt( scanner.next() );
				// An unknown id gives null, and the next line throws, which is reported as a 014
				// error.
				UnidadeCarga uc = mapUnidadeCarga.get( idCarga );
				// Lacres is created once per cargo unit, and each 014 line appends one seal number.
				if( uc.getLacres() == null ) { uc.setLacres( new Lacres() ); }
				uc.getLacres().getNrLacre().add( scanner.next() );
				mapUnidadeCarga.put( idCarga, uc );
			}
			scanner.close();
		} catch( Exception ex ) {
			throw new ParseException( "Ocorreu um erro ao ler a linha ID = 014: "+ex.getMessage() );
		}
	}

	/**
	 * Takes one field after the header. The value is added to Permitidos as text with no format
	 * check here.
	 */
	private void dadosAutorizacaoXML( String linha ) throws ParseException {
		
		try {
			Scanner scanner = new Scanner( linha );
			scanner.useDelimiter( "\\|" );
			
			Integer qtdCampos = Util.GetQtdDelimiter(linha, "|")-1;
			if( qtdCampos != 1 ) {
				throw new ParseException( "A linha 015 possui: "+qtdCampos.toString()+" campos, mas é esperado 1 campo." );
			}
			
			while( scanner.hasNext() ) {
				scanner.next(); //descarta HEADER
				// Permitidos is created once, and each 015 line appends one authorised CNPJ/CPF.
				if( obj.getPermitidos() == null ) { obj.setPermitidos( new Permitidos() ); }
				obj.getPermitidos().getCnpjCpf().add( scanner.next() );
			}
			scanner.close();
		} catch( Exception ex ) {
			throw new ParseException( "Ocorreu um erro ao ler a linha ID = 015: "+ex.getMessage() );
		}
	}
	
	/////////////////////////////////////////////////////////////////////
	////////////// OS MÉTODOS ABAIXO NÃO SE APLICAM A ESTA VERSÃO ///////////
	/////////////////////////////////////////////////////////////////////
	
	protected void dadosPercurso( String linha ) throws ParseException {
		
		// ID 16 is always rejected by this layout, so a file that uses it gets 16 in ERRO_LAYOUT,
		// and the message names the TXT version to use instead.
		throw new ParseException( "Ocorreu um erro ao ler a linha ID = 16. Informar a versão do TXT: {1.01}" );
	}

	/**
	 * Protected, so a subclass can override it. Here ID 17 is always rejected, with a message
	 * naming the TXT version that accepts it.
	 */
	protected void dadosInfoContribuinte( String linha ) throws ParseException {

		throw new ParseException( "Ocorreu um erro ao ler a linha ID = 17. Informar a versão do TXT: {1.02}" );
	}
}
