/*
 * Builds a transport service document object (CTeOS and its subclasses) from a pipe-delimited text
 * layout. parse reads every line and pre-scans for record 14, 15 or 16 to choose the concrete
 * document type. It then passes each line to lerLinha, which dispatches on the two-digit record ID
 * to one handler per record. Each handler checks its field count, reads its fields in a fixed
 * order and writes into the shared obj field. Failing record IDs are gathered and reported
 * together; after that, records 1, 4, 6, 7 and 8 must all have appeared.
 */
package br.com.alnevan.parse.txt.cteos.v1;

import br.com.alnevan.cteos.emissao.CTeAnulacao;
import br.com.alnevan.cteos.emissao.CTeComplemento;
import br.com.alnevan.cteos.emissao.CTeNormal;
import br.com.alnevan.cteos.emissao.CTeOS;
import br.com.alnevan.cteos.emissao.CTeSubstituto;
import br.com.alnevan.cteos.emissao.ComponentePrestacao;
import br.com.alnevan.cteos.emissao.DocumentoReferenciado;
import br.com.alnevan.cteos.emissao.Duplicata;
import br.com.alnevan.cteos.emissao.Emitente;
import br.com.alnevan.cteos.emissao.Fatura;
import br.com.alnevan.cteos.emissao.Icmsn00;
import br.com.alnevan.cteos.emissao.Icmsn40;
import br.com.alnevan.cteos.emissao.Icmsn41;
import br.com.alnevan.cteos.emissao.Icmsn51;
import br.com.alnevan.cteos.emissao.Icmsn90;
import br.com.alnevan.cteos.emissao.IcmsOutraUF;
import br.com.alnevan.cteos.emissao.Icmssn;
import br.com.alnevan.cteos.emissao.IcmsufDestino;
import br.com.alnevan.cteos.emissao.Impostos;
import br.com.alnevan.cteos.emissao.ImpostosFederais;
import br.com.alnevan.cteos.emissao.InfoContribuinte;
import br.com.alnevan.cteos.emissao.InfoFisco;
import br.com.alnevan.cteos.emissao.InformacaoAdicional;
import br.com.alnevan.cteos.emissao.InformacaoServico;
import br.com.alnevan.cteos.emissao.PermissaoDownload;
import br.com.alnevan.cteos.emissao.Proprietario;
import br.com.alnevan.cteos.emissao.Rodoviario;
import br.com.alnevan.cteos.emissao.Seguro;
import br.com.alnevan.cteos.emissao.Tomador;
import br.com.alnevan.cteos.emissao.Veiculo;
import br.com.alnevan.parse.ParseException;
import br.com.alnevan.parse.ParseEnvioException;
import br.com.alnevan.parse.txt.cteos.ParseTXTEnvioCTEOSFactory;
import br.com.alnevan.parse.util.Scanner;
import br.com.alnevan.util.cte.Util;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Parser for layout version 1.00; the valueTo... converters called by the handlers are inherited
 * from ParseTXTEnvioCTEOSFactory, since none is defined here.
 */
public class ParseTXTEnvioCTEOSv100 extends ParseTXTEnvioCTEOSFactory {

	/**
	 * Lazily created shared instance returned by getInstance; its obj field therefore carries over
	 * between parses until the next parse replaces it.
	 */
	private static ParseTXTEnvioCTEOSv100 instance;
	/**
	 * Document being built: parse assigns it first, every record handler writes into it, and it is
	 * both the return value and the object attached to ParseEnvioException.
	 */
	protected CTeOS obj = null;
	/**
	 * Line-break text given to the constructor; it is stored here but nothing in this class reads
	 * it.
	 */
	protected String caracQuebraLinha;

	/**
	 * Creates the instance on the first call only, so the first caller's argument fixes
	 * caracQuebraLinha and later arguments have no effect.
	 */
	public static ParseTXTEnvioCTEOSv100 getInstance(String charQuebraLinha) {
		if (instance == null)
			instance = new ParseTXTEnvioCTEOSv100(charQuebraLinha);
		return instance;
	}
	
	public ParseTXTEnvioCTEOSv100(String charQuebraLinha) {
		this.caracQuebraLinha = charQuebraLinha;
	}
	
	/**
	 * Counts characters equal to delimiter, comparing one character at a time, so only a
	 * one-character delimiter can match; a longer one yields 0. Example: "a|b|" with "|" gives 2.
	 * A '|' inside field text is counted too, because nothing escapes it.
	 */
	protected Integer GetQtdDelimiter(String line, String delimiter){
		Integer qtdRetorno = 0;
		char[] caracters = line.toCharArray();
		for(int i = 0; i < caracters.length; i++) {
			String charac = String.valueOf(caracters[i]);
			
			if (charac.equals(delimiter))
				qtdRetorno++;
		}
		return qtdRetorno;
	}
	
	@Override
	public CTeOS parse(InputStream in) throws ParseEnvioException {
		Scanner scanner = null;
		try {
			// The result starts as a CTeNormal; once all lines are read, a record 14, 15 or 16
			// replaces it with a CTeSubstituto, CTeComplemento or CTeAnulacao.
			obj = new CTeNormal();
			
			// IDs of records whose handler threw; a record ID that appears twice and fails twice
			// is listed twice.
			List<Integer> linhasErro = new ArrayList<>();;			
			// Record IDs that must each occur at least once; the check runs only after the layout
			// error check passes.
			List<Integer> linhasObrigatorias = Arrays.asList(1,4,6,7,8);
			List<Integer> linhasEncontradas = new ArrayList<>();
			
			scanner = new Scanner(in);
			// One next() call is made before the lines are collected, so whatever it consumes is
			// never treated as a record.
			scanner.next();
			List<String> linhas = new ArrayList<>();
			while (scanner.hasNextLine())
				linhas.add(scanner.nextLine());
			
			// Later matches overwrite earlier ones, so if the file holds more than one of records
			// 14, 15 and 16, the last of them in file order decides the type. This loop must
			// finish before any handler runs, because handlers test and cast obj by type.
			for (String linha : linhas) {
				if (linha.startsWith("14", 1))
					obj = new CTeSubstituto();
				else if (linha.startsWith("15", 1))
					obj = new CTeComplemento();
				else if (linha.startsWith("16", 1))
					obj = new CTeAnulacao();
			}
			
			for (String linha : linhas) {
				// Lines shorter than three characters carry no ID and are skipped without being
				// counted as found or as failed.
				if (linha.length() >= 3) {
					// Positions 1 and 2 hold the record ID, so "07" there yields 7. A non-numeric
					// ID raises NumberFormatException, which the inner catch does not handle, so
					// it leaves parse directly after the finally block runs.
					Integer ID = Integer.parseInt(linha.substring(1, 3));
					
					linhasEncontradas.add(ID);
					
					// A pipe is appended before dispatch so that GetQtdDelimiter(...) - 1 in each
					// handler equals the number of pipes in the raw line. A failure is only
					// recorded, and the remaining lines are still parsed, so obj may be partly
					// filled when the error is reported.
					try { lerLinha(linha + "|"); } catch (ParseException paex) { linhasErro.add(ID); }
				}
			}
			
			String msgException = "";
			
			// IDs are joined with no separator: failures in records 4 and 7 give "ERRO_LAYOUT:
			// 47".
			for (Object erro : linhasErro) {
				msgException += erro;
			}			
			if (linhasErro.size() > 0) {
				throw new ParseEnvioException("ERRO_LAYOUT: " + msgException, obj);
			}	
			
			// A record counts as present even when its handler failed, but that case never reaches
			// here because any failure has already thrown above.
			for(Object idObrigatorio : linhasObrigatorias){
				Integer id = (Integer) idObrigatorio;
				if (!linhasEncontradas.contains(id))
					throw new ParseEnvioException("Linha obrigatória: " + idObrigatorio.toString() + " não encontrada no arquivo texto.", obj);
			}
			
		} finally {
			scanner.close();
		}

		return obj;
	}
	
	/**
	 * Record IDs 1 to 17 each map to one handler; any other ID throws ParseException, which parse
	 * records as a layout error for that ID.
	 */
	protected void lerLinha(String aLine) throws ParseException {
		Integer ID = Integer.parseInt(aLine.substring(1, 3));

		switch (ID) {
			case 1:
				informacoesCte(aLine);
				break;
			case 2:
				ufPercurso(aLine);
				break;			
			case 3:
				informacoesComplementares(aLine);
				break;			
			case 4:
				emitente(aLine);
				break;
			case 5:
				tomador(aLine);
				break;
			case 6:
				componentesPrestacao(aLine);
				break;
			case 7:
				valoresPrestacao(aLine);
				break;
			case 8:
				informacaoServico(aLine);
				break;
			case 9:
				documentos(aLine);
				break;
			case 10:
				seguro(aLine);
				break;
			case 11:
				cobranca(aLine);
				break;
			case 12:
				duplicatas(aLine);
				break;
			case 13:
				infoRodoviario(aLine);
				break;
			case 14:
				informacoesCteSubstituto(aLine);
				break;
			case 15:
				informacoesCteComplemento(aLine);
				break;
			case 16:
				informacoesCteAnulado(aLine);
				break;
			case 17:
				autorizacaoXml(aLine);
				break;
			default:
				throw new ParseException("O identificador '" + ID + "'da linha informado não foi encontrado.");
		}
	}
	
	/**
	 * Record 001, the document header, with 23 fields after the leading token. It must be
	 * processed before record 003: when either characteristic value is non-null, it sets a new
	 * InformacaoAdicional and would drop additional fields that an earlier 003 line added.
	 */
	protected void informacoesCte(String aLine) throws ParseException {
		try {
			Scanner scanner = new Scanner(aLine);
			scanner.useDelimiter("\\|");
			// With the pipe appended by parse, a raw line must contain exactly 23 '|' characters.
			// The ParseException thrown here is caught by this method's own catch and rewrapped
			// with the record prefix.
			Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;
			if (qtdCampos != 23)
				throw new ParseException("A linha 001 possui: " + qtdCampos.toString() + " campos, mas é esperado 23 campos."); 
			
			// The body consumes the whole record in one pass; the leading next() discards the
			// token before the first field.
			while (scanner.hasNext()) { 
				scanner.next();
				obj.setReferencia(scanner.next());
				obj.setUsuarioEmitente(scanner.next());
				obj.setNrCFOP(Util.StringToShort(scanner.next()));
				obj.setNaturezaOperacao(scanner.next());
				obj.setNrSerie(Util.StringToShort(scanner.next()));
				obj.setNumero(Util.StringToInteger(scanner.next()));
				// Hyphens are stripped before conversion, so a date written with hyphens reaches
				// StringToDateTime as digits only.
				obj.setDataEmissao(Util.StringToDateTime(scanner.next().replaceAll("-", "")));
				obj.setNrMunicipioEmissao(Util.StringToInteger(scanner.next()));
				obj.setMunicipioEmissao(scanner.next());
				obj.setUfEmissao(scanner.next());
				obj.setTipoModal(valueToTipoModal(scanner.next()));
				obj.setTipoServico(valueToTipoServico(scanner.next()));
				obj.setTipoIcmsTomador(valueToTipoIcmsTomador(scanner.next()));
				obj.setNrMunicipioInicio(Util.StringToInteger(scanner.next()));
				obj.setMunicipioInicio(scanner.next());
				obj.setUfInicio(scanner.next());
				obj.setNrMunicipioFim(Util.StringToInteger(scanner.next()));
				obj.setMunicipioFim(scanner.next());
				obj.setUfFim(scanner.next());
				
				String caracteristasAdicionais = scanner.next();
				String caracteristasAdicionaisServico = scanner.next();
				String observacoesGerais = scanner.next();
				String chaveAcessoCteCancelado = scanner.next();
				
				// The container is created when either value is non-null, even if both are blank,
				// so it can exist with neither characteristic set.
				if (caracteristasAdicionais != null || caracteristasAdicionaisServico != null){
					obj.setInformacaoAdicional(new InformacaoAdicional());
					
					if (caracteristasAdicionais != null && !caracteristasAdicionais.trim().isEmpty())
						obj.getInformacaoAdicional().setCaracteristicaTransporte(caracteristasAdicionais);
					
					if (caracteristasAdicionaisServico != null && !caracteristasAdicionaisServico.trim().isEmpty())
						obj.getInformacaoAdicional().setCaracteristicaServico(caracteristasAdicionaisServico);
				}
				
				if (observacoesGerais != null && !observacoesGerais.trim().isEmpty())
					obj.setObservacao(observacoesGerais);
				
				// The cancelled document key is stored only on CTeNormal or CTeSubstituto; for
				// CTeComplemento and CTeAnulacao it is read and then dropped.
				if (chaveAcessoCteCancelado != null && !chaveAcessoCteCancelado.trim().isEmpty()) {
					if (obj instanceof CTeNormal) {
						CTeNormal cTeNormal = (CTeNormal) obj;
						cTeNormal.setChaveCteCancelado(chaveAcessoCteCancelado);
					}
					if (obj instanceof CTeSubstituto) {
						CTeSubstituto cTeSubstituto = (CTeSubstituto) obj;
						cTeSubstituto.setChaveCteCancelado(chaveAcessoCteCancelado);
					}
				}
			}
			
			scanner.close();
			
		} catch (Exception ex) {
			// Unlike the other handlers, this one attaches obj to the wrapped exception.
			throw new ParseException("Ocorreu um erro ao ler a linha ID = 001. " + ex.getMessage(), obj);
		}
	}
	
	/**
	 * Record 002 adds one state to the route list; repeated 002 lines accumulate in file order.
	 */
	protected void ufPercurso(String aLine) throws ParseException {
		try {
			Scanner scanner = new Scanner(aLine);
			scanner.useDelimiter("\\|");
			Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;
			if (qtdCampos != 1)
				throw new ParseException("A linha 002 possui: " + qtdCampos.toString() + " campos, mas é esperado 1 campo."); 
			
			while (scanner.hasNext()) {
				scanner.next();
				obj.getUfPercurso().add(scanner.next());				
			}
			
			scanner.close();
			
		} catch (Exception ex) {
			throw new ParseException("Ocorreu um erro ao ler a linha ID = 002. " + ex.getMessage());
		}	
	}
	
	/**
	 * Record 003 with 3 fields: type, field name and text. The container is created only when
	 * missing, so several 003 lines add to one list.
	 */
	protected void informacoesComplementares(String aLine) throws ParseException {
		try {
			Scanner scanner = new Scanner(aLine);
			scanner.useDelimiter("\\|");
			Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;
			if (qtdCampos != 3)
				throw new ParseException("A linha 003 possui: " + qtdCampos.toString() + " campos, mas é esperado 3 campos."); 
			
			if (obj.getInformacaoAdicional() == null)
				obj.setInformacaoAdicional(new InformacaoAdicional());
			
			while (scanner.hasNext()) {
				scanner.next();
				String tipo = scanner.next();
				String xCampo = scanner.next();
				String xTexto = scanner.next();
				
				if (tipo == null || xCampo == null || xTexto == null)
					throw new ParseException("Os parâmetros informados na linha 003 estão vazios");
				
				// Type "0" becomes an InfoFisco entry and "1" an InfoContribuinte entry; any other
				// type value is skipped without an error.
				if (tipo.equals("0")) {
					InfoFisco infoFisco = new InfoFisco();
					infoFisco.setCampo(xCampo);
					infoFisco.setDescricao(xTexto);
					obj.getInformacaoAdicional().getCamposAdicionais().add(infoFisco);
				} else if (tipo.equals("1")) {
					InfoContribuinte infoFisco = new InfoContribuinte();
					infoFisco.setCampo(xCampo);
					infoFisco.setDescricao(xTexto);
					obj.getInformacaoAdicional().getCamposAdicionais().add(infoFisco);
				}
				
			}
			
			scanner.close();
			
		} catch (Exception ex) {
			throw new ParseException("Ocorreu um erro ao ler a linha ID = 003. " + ex.getMessage());
		}	
	}
	
	/**
	 * Record 004, the issuer, with 15 fields. Required values are set as read, and optional ones
	 * only when non-blank. The Emitente is assigned after the loop, so a later 004 line replaces
	 * an earlier one.
	 */
	protected void emitente(String aLine) throws ParseException {
		try {
			Scanner scanner = new Scanner(aLine);
			scanner.useDelimiter("\\|");
			Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;
			if (qtdCampos != 15)
				throw new ParseException("A linha 004 possui: " + qtdCampos.toString() + " campos, mas é esperado 15 campos."); 
			
			Emitente emitente = new Emitente();
			while (scanner.hasNext()) {
				scanner.next();
				String cnpj = scanner.next();
				String inscricaoEstadual = scanner.next();
				String inscricaoEstadualSt = scanner.next();
				String razaoSocial = scanner.next();
				String fantasia = scanner.next();
				String logradouro = scanner.next();
				String numero = scanner.next();
				String complemento = scanner.next();
				String bairro = scanner.next();
				String nrMunicipio = scanner.next();
				String municipio = scanner.next();
				String cep = scanner.next();
				String uf = scanner.next();
				String nrUf = scanner.next();
				String telefone = scanner.next();
				
				emitente.setCnpj(cnpj);
				emitente.setInscricaoEstadual(inscricaoEstadual);				
				
				if (inscricaoEstadualSt != null && !inscricaoEstadualSt.trim().isEmpty()) {
					emitente.setInscricaoEstadualSt(inscricaoEstadualSt);
				}
				
				emitente.setRazaoSocial(razaoSocial);				
				
				if (fantasia != null && !fantasia.trim().isEmpty()) {
					emitente.setFantasia(fantasia);
				}
				
				emitente.setLogradouro(logradouro);
				emitente.setNumero(numero);
				
				if (complemento != null && !complemento.trim().isEmpty()) {
					emitente.setComplemento(complemento);
				}
				
				emitente.setBairro(bairro);
				emitente.setNrMunicipio(Util.StringToInteger(nrMunicipio));
				emitente.setMunicipio(municipio);
				
				if (cep != null && !cep.trim().isEmpty()) {
					emitente.setCep(cep);
				}
				
				emitente.setUf(uf);
				// Short.valueOf throws NumberFormatException on blank or non-numeric text; the
				// catch below turns it into this record's ParseException.
				emitente.setNrUF(Short.valueOf(nrUf));
				
				if (telefone != null && !telefone.trim().isEmpty()) {
					emitente.setTelefone(telefone);
				}
				
			}
			
			obj.setEmitente(emitente);
			scanner.close();

		} catch (Exception ex) {
			throw new ParseException("Ocorreu um erro ao ler a linha ID = 004. " + ex.getMessage());
		}	
	}
	
	/**
	 * Record 005, the service taker, with 16 fields; like record 004, optional values are kept
	 * only when non-blank and the last 005 line wins.
	 */
	protected void tomador(String aLine) throws ParseException {
		try {
			Scanner scanner = new Scanner(aLine);
			scanner.useDelimiter("\\|");
			Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;
			if (qtdCampos != 16)
				throw new ParseException("A linha 005 possui: " + qtdCampos.toString() + " campos, mas é esperado 16 campos."); 
			
			Tomador tomador = new Tomador();
			while (scanner.hasNext()) {
				scanner.next();
				String cpfCnpj = scanner.next();
				String inscricaoEstadual = scanner.next();
				String razaoSocial = scanner.next();
				String fantasia = scanner.next();
				String logradouro = scanner.next();
				String numero = scanner.next();
				String complemento = scanner.next();
				String bairro = scanner.next();
				String nrMunicipio = scanner.next();
				String municipio = scanner.next();
				String cep = scanner.next();
				String uf = scanner.next();
				String nrPais = scanner.next();
				String pais = scanner.next();
				String telefone = scanner.next().trim();
				String email = scanner.next();
				
				tomador.setCnpjCpf(cpfCnpj);
								
				tomador.setInscricaoEstadual(inscricaoEstadual);
				tomador.setRazaoSocial(razaoSocial);
				
				if (fantasia != null && !fantasia.trim().isEmpty()) {
					tomador.setNomeFantasia(fantasia);
				}
				
				tomador.setLogradouro(logradouro);
				tomador.setNumero(numero);
				
				if (complemento != null && !complemento.trim().isEmpty()) {
					tomador.setComplemento(complemento);
				}
				
				tomador.setBairro(bairro);
				tomador.setNrMunicipio(Util.StringToInteger(nrMunicipio));
				tomador.setMunicipio(municipio);
				
				if (cep != null && !cep.trim().isEmpty()) {
					tomador.setCep(cep);
				}
				
				tomador.setUf(uf);
				
				// The country code is converted only when non-blank, so an empty country field
				// leaves nrPais unset instead of sending blank text to the converter.
				if (nrPais != null && !nrPais.trim().isEmpty()) {
					tomador.setNrPais(Util.StringToShort(nrPais));
				}
				
				if (pais != null && !pais.trim().isEmpty()) {
					tomador.setPais(pais);
				}
				
				if (telefone != null && !telefone.trim().isEmpty()) {
					tomador.setTelefone(telefone);
				}
				
				if (email != null && !email.trim().isEmpty()) {
					tomador.setEmail(email);
				}
				
			}
			
			obj.setTomador(tomador);
			scanner.close();

		} catch (Exception ex) {
			throw new ParseException("Ocorreu um erro ao ler a linha ID = 005. " + ex.getMessage());
		}	
	}
	
	/**
	 * Record 006 adds one service component, a description and a two-decimal value, per line.
	 * Since record 6 is mandatory, a valid file has at least one component.
	 */
	protected void componentesPrestacao(String aLine) throws ParseException {
		try {
			Scanner scanner = new Scanner(aLine);
			scanner.useDelimiter("\\|");
			Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;
			if (qtdCampos != 2)
				throw new ParseException("A linha 006 possui: " + qtdCampos.toString() + " campos, mas é esperado 2 campos."); 
			
			ComponentePrestacao comp = new ComponentePrestacao();
			
			while (scanner.hasNext()) {
				scanner.next();
				comp.setDescricao(scanner.next());
				comp.setValor(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
			}
			
			obj.getComponentePrestacao().add(comp);
			scanner.close();

		} catch (Exception ex) {
			throw new ParseException("Ocorreu um erro ao ler a linha ID = 006. " + ex.getMessage());
		}
	}
	
	/**
	 * Record 007, values and taxes, with 23 fields: 2 totals, 6 ICMS values, tax total, tax note,
	 * 8 interstate-split values and 5 federal taxes. A fresh Impostos is set on every call, so a
	 * second 007 line replaces all tax data from the first.
	 */
	protected void valoresPrestacao(String aLine) throws ParseException {
		try {
			Scanner scanner = new Scanner(aLine);
			scanner.useDelimiter("\\|");
			Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;
			if (qtdCampos != 23)
				throw new ParseException("A linha 007 possui: " + qtdCampos.toString() + " campos, mas é esperado 23 campos."); 
			
			obj.setImpostos(new Impostos());
			
			while (scanner.hasNext()) {
				scanner.next();
				obj.setValorTotalPrestacao(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
				obj.setValorReceber(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
				
				//ICMS
				String cst = scanner.next();
				if (cst == null) 
					throw new ParseException("Linha 007: CST não informado.");
				
				// All six ICMS positions are read whatever the CST, to keep later fields aligned;
				// each branch below uses only the values its type carries.
				String baseCalculo = scanner.next();
				String aliquota = scanner.next();
				String valor = scanner.next();
				String percentualReducao = scanner.next();
				String valorCredito = scanner.next();
				
				
				//ICMS da prestação
				switch (cst) {
				
				// CST "0" maps to Icmsn00, "1" to Icmsn40, "2" to Icmsn41, "3" to Icmsn51, "4" to
				// Icmsn90, "5" to IcmsOutraUF and "6" to Icmssn. Any other value leaves no ICMS
				// group set, without an error.
				case "0":		
					Icmsn00 icmsn00 = new Icmsn00();
					icmsn00.setValorBC(Util.StringToDouble(baseCalculo, Util.ST_FMT_DOIS_DECIMAIS));
					icmsn00.setAliquota(Util.StringToDouble(aliquota, Util.ST_FMT_DOIS_DECIMAIS));
					icmsn00.setValor(Util.StringToDouble(valor, Util.ST_FMT_DOIS_DECIMAIS));
					obj.getImpostos().setIcms(icmsn00);
					break;
					
				case "1":					
					Icmsn40 icmsn40 = new Icmsn40();
					obj.getImpostos().setIcms(icmsn40);
					break;
					
				case "2":					
					Icmsn41 icmsn41 = new Icmsn41();
					obj.getImpostos().setIcms(icmsn41);
					break;
					
				case "3":					
					Icmsn51 icmsn51 = new Icmsn51();
					obj.getImpostos().setIcms(icmsn51);
					break;
					
				case "4":					
					Icmsn90 icmsn90 = new Icmsn90();
					icmsn90.setValorBC(Util.StringToDouble(baseCalculo, Util.ST_FMT_DOIS_DECIMAIS));
					icmsn90.setAliquota(Util.StringToDouble(aliquota, Util.ST_FMT_DOIS_DECIMAIS));
					icmsn90.setValor(Util.StringToDouble(valor, Util.ST_FMT_DOIS_DECIMAIS));
					
					// For CST "4", reduction and credit are optional and are converted only when
					// non-null; base, rate and value are always converted.
					if (percentualReducao != null)
					icmsn90.setReducaoBC(Util.StringToDouble(percentualReducao, Util.ST_FMT_DOIS_DECIMAIS));
					
					if (valorCredito != null)
					icmsn90.setValorCredito(Util.StringToDouble(valorCredito, Util.ST_FMT_DOIS_DECIMAIS));
					obj.getImpostos().setIcms(icmsn90);
					break;
					
				case "5":
					IcmsOutraUF icmsOutraUf = new IcmsOutraUF();
					icmsOutraUf.setValorBC(Util.StringToDouble(baseCalculo, Util.ST_FMT_DOIS_DECIMAIS));
					icmsOutraUf.setAliquota(Util.StringToDouble(aliquota, Util.ST_FMT_DOIS_DECIMAIS));
					icmsOutraUf.setValor(Util.StringToDouble(valor, Util.ST_FMT_DOIS_DECIMAIS));
					
					if (percentualReducao != null)
					icmsOutraUf.setReducaoBC(Util.StringToDouble(percentualReducao, Util.ST_FMT_DOIS_DECIMAIS));										
					obj.getImpostos().setIcms(icmsOutraUf);
					break;
					
				case "6":	
					Icmssn icmssn = new Icmssn();					
					obj.getImpostos().setIcms(icmssn);
					break;
					
				}
				
				String valorTributos = scanner.next();
				if (valorTributos != null && !valorTributos.trim().isEmpty()) {
					obj.getImpostos().setValorTotalTributos(Util.StringToDouble(valorTributos, Util.ST_FMT_DOIS_DECIMAIS));
				}
				
				String infoFisco = scanner.next();
				if (infoFisco != null && !infoFisco.trim().isEmpty()) {
					obj.getImpostos().setObservacaoFisco(infoFisco);
				}
				
				//ICMS Partilha
				String vBCUFFim = scanner.next();
				String pFCPUFFim = scanner.next();
				String pICMSUFFim = scanner.next();
				String pICMSUFInter = scanner.next();
				String pICMSUFInterPart = scanner.next();
				String vFCPUFFim = scanner.next();
				String vICMSUFFim = scanner.next();
				String vICMSUFIni = scanner.next();
				
				// The interstate destination group is built only when all eight values are
				// non-null; a single null leaves it out entirely.
				if (vBCUFFim != null && pFCPUFFim != null && pICMSUFFim != null && 
					pICMSUFInter != null && pICMSUFInterPart != null && vFCPUFFim != null && 
					vICMSUFIni != null && vICMSUFFim != null) {
					
					obj.getImpostos().setIcmsufdestino(new IcmsufDestino());
					obj.getImpostos().getIcmsufdestino().setAliquotaInterestadual(Util.StringToDouble(pICMSUFInter, Util.ST_FMT_DOIS_DECIMAIS));
					obj.getImpostos().getIcmsufdestino().setAliquotaInterna(Util.StringToDouble(pICMSUFFim, Util.ST_FMT_DOIS_DECIMAIS));
					obj.getImpostos().getIcmsufdestino().setBaseCalculoDest(Util.StringToDouble(vBCUFFim, Util.ST_FMT_DOIS_DECIMAIS));
					obj.getImpostos().getIcmsufdestino().setPercentualFCP(Util.StringToDouble(pFCPUFFim, Util.ST_FMT_DOIS_DECIMAIS));
					obj.getImpostos().getIcmsufdestino().setPercentualProvisorio(Util.StringToDouble(pICMSUFInterPart, Util.ST_FMT_DOIS_DECIMAIS));
					obj.getImpostos().getIcmsufdestino().setValorFCPDest(Util.StringToDouble(vFCPUFFim, Util.ST_FMT_DOIS_DECIMAIS));
					obj.getImpostos().getIcmsufdestino().setValorICMSDest(Util.StringToDouble(vICMSUFFim, Util.ST_FMT_DOIS_DECIMAIS));
					obj.getImpostos().getIcmsufdestino().setValorICMSRem(Util.StringToDouble(vICMSUFIni, Util.ST_FMT_DOIS_DECIMAIS));					
				}
				
				//Impostos Federais
				String vPIS = scanner.next();
				String vCOFINS = scanner.next();
				String vIR = scanner.next();
				String vINSS = scanner.next();
				String vCSLL = scanner.next();				
				
				// Here one non-null value is enough to build the federal group, and then all five
				// values are passed to the converter, the null ones included.
				if (vPIS != null || vCOFINS != null || vIR != null || vINSS != null || vCSLL != null) {
					obj.getImpostos().setImpostosFederais(new ImpostosFederais());
					obj.getImpostos().getImpostosFederais().setValorCofins(Util.StringToDouble(vCOFINS, Util.ST_FMT_DOIS_DECIMAIS));
					obj.getImpostos().getImpostosFederais().setValorCsll(Util.StringToDouble(vCSLL, Util.ST_FMT_DOIS_DECIMAIS));
					obj.getImpostos().getImpostosFederais().setValorInss(Util.StringToDouble(vINSS, Util.ST_FMT_DOIS_DECIMAIS));
					obj.getImpostos().getImpostosFederais().setValorIr(Util.StringToDouble(vIR, Util.ST_FMT_DOIS_DECIMAIS));
					obj.getImpostos().getImpostosFederais().setValorPis(Util.StringToDouble(vPIS, Util.ST_FMT_DOIS_DECIMAIS));
				}
			}
			
			scanner.close();
			
		} catch (Exception ex) {
			throw new ParseException("Ocorreu um erro ao ler a linha ID = 007. " + ex.getMessage());
		}
	}
	
	/**
	 * Record 008 holds the service description and cargo quantity. It is attached only to
	 * CTeNormal or CTeSubstituto, yet parse still requires the record for every type.
	 */
	protected void informacaoServico(String aLine) throws ParseException {
		try {
			Scanner scanner = new Scanner(aLine);
			scanner.useDelimiter("\\|");	
			Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;
			if (qtdCampos != 2)
				throw new ParseException("A linha 008 possui: " + qtdCampos.toString() + " campos, mas é esperado 2 campos."); 
			
			InformacaoServico info = new InformacaoServico();
			
			while (scanner.hasNext()) {
				scanner.next();
				info.setDescricao(scanner.next());
				info.setQuantidadeCarga(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
				
				if (this.obj instanceof CTeNormal) {
					CTeNormal cte = (CTeNormal) obj;
					cte.setInformacaoServico(info);
				}
				
				if (this.obj instanceof CTeSubstituto) {
					CTeSubstituto cte = (CTeSubstituto) obj;
					cte.setInformacaoServico(info);
				}
				
			}
			
			scanner.close();

		} catch (Exception ex) {
			throw new ParseException("Ocorreu um erro ao ler a linha ID = 008. " + ex.getMessage());
		}
	}
	
	/**
	 * Record 009 adds one referenced document per line, and only to CTeNormal. Its date goes
	 * through StringToDate after hyphen removal, whereas record 001 uses StringToDateTime.
	 */
	protected void documentos(String aLine) throws ParseException {
		try {
			Scanner scanner = new Scanner(aLine);
			scanner.useDelimiter("\\|");	
			Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;
			if (qtdCampos != 5)
				throw new ParseException("A linha 009 possui: " + qtdCampos.toString() + " campos, mas é esperado 5 campos.");
			
			DocumentoReferenciado doc = new DocumentoReferenciado();
			
			while (scanner.hasNext()) {
				scanner.next();
				doc.setNumero(scanner.next());
				doc.setSerie(scanner.next());
				doc.setSubSerie(scanner.next());
				doc.setDataEmissao(Util.StringToDate(scanner.next().replaceAll("-", "")));
				doc.setValorTransportado(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
				
				if (this.obj instanceof CTeNormal) {
					CTeNormal cte = (CTeNormal) obj;
					cte.getDocumentoReferenciado().add(doc);
				}
				
			}
			
			scanner.close();

		} catch (Exception ex) {
			throw new ParseException("Ocorreu um erro ao ler a linha ID = 009. " + ex.getMessage());
		}
	}
	
	/**
	 * Record 010 adds one insurance entry, with the responsible party mapped by the inherited
	 * valueToResponsavelSeguro; the entry is kept only for CTeNormal.
	 */
	protected void seguro(String aLine) throws ParseException {
		try {
			Scanner scanner = new Scanner(aLine);
			scanner.useDelimiter("\\|");
			Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;
			if (qtdCampos != 3)
				throw new ParseException("A linha 010 possui: " + qtdCampos.toString() + " campos, mas é esperado 3 campos."); 
			
			Seguro seguro = new Seguro();
			
			while (scanner.hasNext()) {
				scanner.next();
				seguro.setResponsavelSeguro(valueToResponsavelSeguro(scanner.next()));
				seguro.setNomeSeguradora(scanner.next());
				seguro.setApolice(scanner.next());
			}

			if (this.obj instanceof CTeNormal) {
				CTeNormal cte = (CTeNormal) obj;
				cte.getSeguro().add(seguro);
			}
			
			scanner.close();

		} catch (Exception ex) {
			throw new ParseException("Ocorreu um erro ao ler a linha ID = 010. " + ex.getMessage());
		}
	}
	
	/**
	 * Record 011 holds the invoice with original, discount and net amounts. It is kept for
	 * CTeNormal and CTeSubstituto, and a later 011 line replaces an earlier one.
	 */
	protected void cobranca(String aLine) throws ParseException {
		try {
			Scanner scanner = new Scanner(aLine);
			scanner.useDelimiter("\\|");
			Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;
			if (qtdCampos != 4)
				throw new ParseException("A linha 011 possui: " + qtdCampos.toString() + " campos, mas é esperado 4 campos."); 
			
			Fatura fatura = new Fatura();
			
			while (scanner.hasNext()) {
				scanner.next();
				fatura.setNrFatura(scanner.next());
				fatura.setValorOriginal(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
				fatura.setValorDesconto(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
				fatura.setValorLiquido(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
			}

			if (this.obj instanceof CTeNormal) {
				CTeNormal cte = (CTeNormal) obj;
				cte.setFatura(fatura);
			}
			
			if (this.obj instanceof CTeSubstituto) {
				CTeSubstituto cte = (CTeSubstituto) obj;
				cte.setFatura(fatura);
			}
			
			scanner.close();

		} catch (Exception ex) {
			throw new ParseException("Ocorreu um erro ao ler a linha ID = 011. " + ex.getMessage());
		}
	}
	
	/**
	 * Record 012 adds one installment, with number, hyphen-stripped date and value, to CTeNormal's
	 * list; other document types drop it.
	 */
	protected void duplicatas(String aLine) throws ParseException {
		try {
			Scanner scanner = new Scanner(aLine);
			scanner.useDelimiter("\\|");
			Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;
			if (qtdCampos != 3)
				throw new ParseException("A linha 012 possui: " + qtdCampos.toString() + " campos, mas é esperado 3 campos."); 
			
			Duplicata duplicata = new Duplicata();
			
			while (scanner.hasNext()) {
				scanner.next();
				duplicata.setNumero(scanner.next());
				duplicata.setData(Util.StringToDate(scanner.next().replaceAll("-", "")));
				duplicata.setValor(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
			}

			if (this.obj instanceof CTeNormal) {
				CTeNormal cte = (CTeNormal) obj;
				cte.getDuplicatas().add(duplicata);
			}
			
			scanner.close();

		} catch (Exception ex) {
			throw new ParseException("Ocorreu um erro ao ler a linha ID = 012. " + ex.getMessage());
		}
	}
	
	/**
	 * Record 13 holds the road modal data. All 10 fields are read; the vehicle is kept only when
	 * the plate is filled, and its owner only when the owner's CNPJ/CPF is filled.
	 */
	protected void infoRodoviario(String aLine) throws ParseException {
		try {
			Scanner scanner = new Scanner(aLine);
			scanner.useDelimiter("\\|");
			Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;
			if (qtdCampos != 10)
				throw new ParseException("A linha 013 possui: " + qtdCampos.toString() + " campos, mas é esperado 10 campos.");
			
			Rodoviario rodoviario = new Rodoviario();
			
			while (scanner.hasNext()) {
				scanner.next();
				// The registration value is set whether or not a vehicle is present, so a blank
				// plate still produces a Rodoviario with this field.
				rodoviario.setTafRegistro(scanner.next());
								
				String placa = scanner.next();
				String renavam = scanner.next();
				String uf = scanner.next();
				String cnpjCpfProp = scanner.next();
				String tafProp = scanner.next();
				String razaoSocialProp = scanner.next();
				String ieProp = scanner.next();
				String ufProp = scanner.next();
				String tipoProp = scanner.next();
				if (placa != null && !placa.trim().isEmpty()) {
					rodoviario.setVeiculo(new Veiculo());
					rodoviario.getVeiculo().setPlaca(placa);
					rodoviario.getVeiculo().setNrRenavan(renavam);
					rodoviario.getVeiculo().setUfLicencidado(uf);
					
					// The owner block is kept only when the owner's CNPJ/CPF is present.
					if (cnpjCpfProp != null && !cnpjCpfProp.trim().isEmpty()) {
						rodoviario.getVeiculo().setProprietario(new Proprietario());
						rodoviario.getVeiculo().getProprietario().setCnpjCpf(cnpjCpfProp);
						rodoviario.getVeiculo().getProprietario().setTafRegistro(tafProp);
						rodoviario.getVeiculo().getProprietario().setRazaoSocial(razaoSocialProp);
						rodoviario.getVeiculo().getProprietario().setInscricaoEstadual(ieProp);
						rodoviario.getVeiculo().getProprietario().setUf(ufProp);
						rodoviario.getVeiculo().getProprietario().setTipoProprietario(valueToTipoProprietario(tipoProp));
					}
				}
				
				// The modal is attached inside the loop, after the vehicle decision, and only for
				// CTeNormal and CTeSubstituto.
				if (this.obj instanceof CTeNormal) {
					CTeNormal cte = (CTeNormal) obj;
					cte.setModal(rodoviario);
				}
				
				if (this.obj instanceof CTeSubstituto) {
					CTeSubstituto cte = (CTeSubstituto) obj;
					cte.setModal(rodoviario);
				}
				
			}
			
			scanner.close();

		} catch (Exception ex) {
			throw new ParseException("Ocorreu um erro ao ler a linha ID = 013. " + ex.getMessage());
		}
	}
	
	/**
	 * Record 014 with 11 fields: original access key, three optional references, then a
	 * seven-field referenced-document group. The cast assumes the pre-scan in parse chose
	 * CTeSubstituto; if a later 15 or 16 line changed the type, the ClassCastException is caught
	 * and rewrapped below.
	 */
	protected void informacoesCteSubstituto(String aLine) throws ParseException {
		try {
			Scanner scanner = new Scanner(aLine);
			scanner.useDelimiter("\\|");
			Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;
			if (qtdCampos != 11)
				throw new ParseException("A linha 014 possui: " + qtdCampos.toString() + " campos, mas é esperado 11 campos."); 
			
			CTeSubstituto cte = (CTeSubstituto) obj;

			while (scanner.hasNext()) {
				scanner.next();
				
				cte.setNrChaveAcessoOriginal(scanner.next());				
				
				String refCteAnu = scanner.next();
				if (refCteAnu != null && !refCteAnu.trim().isEmpty())
					cte.setRefCteAnulado(refCteAnu);
			
				String refNfe = scanner.next();
				if (refNfe != null && !refNfe.trim().isEmpty())
					cte.setNrChaveAcessoRefNFeEmitida(refNfe);		
				
				String refCte = scanner.next();
				if (refCte != null && !refCte.trim().isEmpty())
					cte.setNrChaveAcessoRefCteEmitido(refCte);
				
				String cnpjCpf = scanner.next();
				String mod = scanner.next();
				String serie = scanner.next();
				String subserie = scanner.next();
				String nro = scanner.next();
				String valor = scanner.next();
				String demi = scanner.next();
				
				// The referenced-document group is filled only when its CNPJ/CPF is non-blank. In
				// that case serie must be numeric for Short.valueOf, while subserie may be blank.
				if (cnpjCpf != null && !cnpjCpf.trim().isEmpty()) {
					cte.setCnpj(cnpjCpf);
					cte.setModeloDocumento(mod);
					cte.setSerie(Short.valueOf(serie));
					
					if (subserie != null && !subserie.trim().isEmpty())
						cte.setSubSerie(Short.valueOf(subserie));
					
					cte.setNrDocumento(nro);
					cte.setValor(Util.StringToDouble(valor, Util.ST_FMT_DOIS_DECIMAIS));
					cte.setDataEmissaoSubstituto(Util.StringToDate(demi.replaceAll("-", "")));
				}
				
			}
			
			scanner.close();

		} catch (Exception ex) {
			throw new ParseException("Ocorreu um erro ao ler a linha ID = 014. " + ex.getMessage());
		}
	}
	
	/**
	 * Record 015 with 1 field, the access key of the complemented document. The field count is
	 * checked before the delimiter is set, which is harmless because nothing is read until after
	 * that call.
	 */
	protected void informacoesCteComplemento(String aLine) throws ParseException {
		try {
			Scanner scanner = new Scanner(aLine);
			Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;
			if (qtdCampos != 1)
				throw new ParseException("A linha 015 possui: " + qtdCampos.toString() + " campos, mas é esperado 1 campos."); 
			
			scanner.useDelimiter("\\|");			
			CTeComplemento cte = (CTeComplemento) obj;

			while (scanner.hasNext()) {
				scanner.next();				
				cte.setChaveAcessoComplemento(scanner.next());				
			}
			
			scanner.close();

		} catch (Exception ex) {
			throw new ParseException("Ocorreu um erro ao ler a linha ID = 015. " + ex.getMessage());
		}
	}

	/**
	 * Record 016 with 2 fields: access key and hyphen-stripped emission date of the annulment.
	 * Like record 015, it relies on the pre-scan having made obj a CTeAnulacao.
	 */
	protected void informacoesCteAnulado(String aLine) throws ParseException {
		try {
			Scanner scanner = new Scanner(aLine);
			Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;
			if (qtdCampos != 2)
				throw new ParseException("A linha 016 possui: " + qtdCampos.toString() + " campos, mas é esperado 2 campos."); 
			
			scanner.useDelimiter("\\|");			
			CTeAnulacao cte = (CTeAnulacao) obj;

			while (scanner.hasNext()) {
				scanner.next();
				cte.setNrChaveAcessoAnulacao(scanner.next());
				cte.setDataEmissaoAnulacao(Util.StringToDate(scanner.next().replaceAll("-", "")));
			}
			
			scanner.close();

		} catch (Exception ex) {
			throw new ParseException("Ocorreu um erro ao ler a linha ID = 016. " + ex.getMessage());
		}
	}
	
	/**
	 * Record 017 adds one CNPJ/CPF allowed to download the XML. The container is created only
	 * once, so every 017 line adds to the same list.
	 */
	protected void autorizacaoXml(String aLine) throws ParseException {
		try {
			Scanner scanner = new Scanner(aLine);
			Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;
			if (qtdCampos != 1)
				throw new ParseException("A linha 017 possui: " + qtdCampos.toString() + " campos, mas é esperado 1 campo."); 
			
			scanner.useDelimiter("\\|");			

			if (obj.getPermitidos() == null)
				obj.setPermitidos(new PermissaoDownload());
			
			while (scanner.hasNext()) {
				scanner.next();
				obj.getPermitidos().getCnpjCpf().add(scanner.next());
			}
			
			scanner.close();

		} catch (Exception ex) {
			throw new ParseException("Ocorreu um erro ao ler a linha ID = 017. " + ex.getMessage());
		}
	}
	
}
