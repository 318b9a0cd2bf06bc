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

/**
 * Reads the pipe-delimited TXT layout of an NF-e into an {@link NF}.
 */
public class ParseTXTEnvioNFEv404 extends ParseTXTEnvioNFEFactory
{

	private static ParseTXTEnvioNFEv404 instance;
	protected NF obj = null;
	private String caracQuebraLinha;

	public ParseTXTEnvioNFEv404()
	{

	}

	public ParseTXTEnvioNFEv404(String charQuebraLinha)
	{
		this.caracQuebraLinha = charQuebraLinha;
	}

	/**
	 * Only the first call creates the instance, so later calls return it with the first line-break
	 * character, whatever they pass.
	 */
	public static ParseTXTEnvioNFEv404 getInstance(String charQuebraLinha)
	{
		if (instance == null)
		{
			instance = new ParseTXTEnvioNFEv404(charQuebraLinha);
		}
		return instance;
	}

	/**
	 * Counts single-character matches only; a delimiter longer than one character is never
	 * counted.
	 */
	protected Integer GetQtdDelimiter(String line, String delimiter)
	{
		Integer qtdRetorno = 0;
		char[] caracters = line.toCharArray();
		for (int i = 0; i < caracters.length; i++)
		{
			String charac = String.valueOf(caracters[i]);
			if (charac.equals(delimiter))
			{
				qtdRetorno = qtdRetorno + 1;
			}
		}
		return qtdRetorno;
	}

	@Override
	public NF parse(InputStream in) throws ParseException2
	{
		Scanner scanner = null;
		// A fresh NF per call, so nothing carries over from a previous parse on the same instance.
		this.obj = new NF();

		try
		{
			List<Integer> linhasObrigatorias = new ArrayList<>();
			linhasObrigatorias.add(0);
			linhasObrigatorias.add(1);
			linhasObrigatorias.add(6);
			linhasObrigatorias.add(14);

			List<Integer> linhasErro = new ArrayList<>();

			List<Integer> linhasEncontradas = new ArrayList<>();

			scanner = new Scanner(in);
			// Discards the first whitespace-delimited token of the input. The rest of that first
			// line is then read by nextLine and handled like any other line.
			scanner.next();
			while (scanner.hasNextLine())
			{
				String linha = scanner.nextLine().trim();
				if (linha.length() >= 3)
				{
					// The identifier is the two characters after the leading pipe, so "|14|..."
					// gives 14. A non-numeric identifier here throws NumberFormatException
					// straight out of parse; it is not collected into linhasErro.
					Integer ID = Integer.parseInt(linha.substring(1, 3));

					linhasEncontradas.add(ID);

					try
					{
						// The appended pipe makes the field count come out as pipes minus one. For
						// example, "|01|a|b" becomes "|01|a|b|", which has 4 pipes and so 3
						// fields, counting the identifier.
						lerLinha(linha + "|");
					} catch (ParseException paex)
					{
						// A failing line is recorded and parsing goes on, so every bad identifier
						// in the file is reported at once. Duplicate identifiers are each
						// processed and may be recorded more than once.
						linhasErro.add(ID);
					}
				}
			}

			String msgException = "";
			// Identifiers are joined with no separator, so errors on lines 1 and 14 read "114".
			for (Object erro : linhasErro)
			{
				msgException += erro;
			}
			// Layout errors are reported before mandatory lines are checked, so a missing line is
			// only reported when every present line parsed.
			if (linhasErro.size() > 0)
			{
				throw new ParseException2("ERRO_LAYOUT: " + msgException, this.obj);
			}

			// Lines 0, 1, 6 and 14 must each appear at least once; the first one missing ends the
			// parse.
			for (Object idObrigatorio : linhasObrigatorias)
			{
				Integer id = (Integer) idObrigatorio;
				if (!linhasEncontradas.contains(id))
				{
					throw new ParseException2("Linha obrigatória: " + idObrigatorio.toString() + " não encontrada no arquivo texto.");
				}
			}

		} finally
		{
			if (scanner != null)
			{
				scanner.close();
			}
		}

		return this.obj;
	}

	private void lerLinha(String aLine) throws ParseException
	{
		try
		{
			// Identifiers 10, 12 and 21 to 23 have no reader and fall to the default error.
			// NumberFormatException is rewrapped, so the caller sees only ParseException.
			Integer ID = Integer.parseInt(aLine.substring(1, 3));
			switch (ID)
			{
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
				case 31:
					intermediadorTransacao(aLine);
					break;
				default:
					throw new ParseException("O identificador '" + ID + "'da linha informado não foi encontrado.");
			}
		} catch (NumberFormatException | ParseException ex)
		{
			throw new ParseException(ex.getMessage());
		}
	}

	protected void infoNfe(String aLine) throws ParseException
	{
		try
		{
			Scanner scanner;
			// 70 counts the identifier too, because the caller appended a trailing pipe. It must
			// change together with the number of next() calls below.
			Integer totalCampos = 70;
			scanner = new Scanner(aLine);
			scanner.useDelimiter("\\|");
			Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;
			if (!qtdCampos.equals(totalCampos))
			{
				throw new ParseException("A linha 000 possui: " + qtdCampos.toString() + " campos, mas é esperado " + totalCampos.toString() + " campos.");
			}
			// The body reads the whole record in one pass. A token count that does not match the
			// next() calls throws and ends up in the catch below.
			while (scanner.hasNext())
			{
				// identificador da linha
				scanner.next();
				this.obj.setNrReferencia(scanner.next().trim());
				this.obj.setUsuarioEmitente(scanner.next().trim());

				// Line 000 and line 001 both create the Emitente only if absent, so whichever
				// arrives first creates it and the other fills in the rest.
				if (this.obj.getEmitente() == null)
				{
					this.obj.setEmitente(new Emitente());
				}
				// Only the UF code of the emitter comes from this line; the other emitter fields
				// come from line 001.
				this.obj.getEmitente().setNrIbgeUf(Util.StringToShort(scanner.next().trim()));

				this.obj.setNaturezaOperacao(scanner.next().trim());
				// Left untrimmed, unlike the fields around it.
				this.obj.setModeloDocumento(scanner.next());
				this.obj.setSerie(Util.StringToShort(scanner.next().trim()));

				this.obj.setNumeroDocumentoFiscal(Util.StringToInteger(scanner.next().trim()));
				this.obj.setDataEmissao(LocalDateTimeSerializer.parseDateTime(scanner.next().trim()));
				this.obj.setDataEntradaSaida(LocalDateTimeSerializer.parseDateTime(scanner.next().trim()));

				this.obj.setTipoDocumento(Util.valueToTipoDocumento(scanner.next().trim()));
				this.obj.setNrIbgeMunicipioFatoGerador(Util.StringToInteger(scanner.next().trim()));
				// Campos não utilizados na classe
				scanner.next();
				scanner.next();
				scanner.next();
				this.obj.setFinalidadeEmissao(Util.valueToFinalidadeEmissao(scanner.next().trim()));

				// A repeated line 000 replaces all totals rather than merging them.
				this.obj.setTotais(new Totais());
				this.obj.getTotais().setBaseCalculoICMS(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
				this.obj.getTotais().setValorICMS(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
				this.obj.getTotais().setValorICMSDesonerado(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
				this.obj.getTotais().setBaseCalculoICMSST(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
				this.obj.getTotais().setValorICMSST(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
				this.obj.getTotais().setValorProdutoServico(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
				this.obj.getTotais().setValorFrete(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
				this.obj.getTotais().setValorSeguro(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
				this.obj.getTotais().setValorDesconto(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
				this.obj.getTotais().setValorII(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
				this.obj.getTotais().setValorIPI(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
				this.obj.getTotais().setValorIPIDevolvido(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
				this.obj.getTotais().setValorPIS(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
				this.obj.getTotais().setValorCOFINS(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
				this.obj.getTotais().setValorOutros(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
				this.obj.getTotais().setValorICMSUFDestino(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
				this.obj.getTotais().setValorICMSUFRemetente(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
				this.obj.getTotais().setValorICMSFCP(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
				this.obj.getTotais().setValorFCP(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
				this.obj.getTotais().setValorFCPST(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
				this.obj.getTotais().setValorFCPSTRetido(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
				this.obj.getTotais().setValorNF(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
				this.obj.getTotais().setValorServico(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
				this.obj.getTotais().setBaseCalculoISS(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
				this.obj.getTotais().setValorISS(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
				this.obj.getTotais().setValorPISISS(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
				this.obj.getTotais().setValorCOFINSISS(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
				// Parsed with the util date format, not with LocalDateTimeSerializer like the
				// emission dates.
				this.obj.getTotais().setDataPrestacaoISS(br.com.alnevan.util.Util.parseData(scanner.next(), br.com.alnevan.util.Util.FMTYYYYMMDD_2));
				this.obj.getTotais().setValorDeducaoISS(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
				this.obj.getTotais().setValorOutrosISS(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
				this.obj.getTotais().setValorDescIncondicionalISS(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
				this.obj.getTotais().setValorDescCondicionalISS(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
				this.obj.getTotais().setValorISSRetido(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
				this.obj.getTotais().setTipoRegimeISS(Util.valueToRegimeEspecial(scanner.next()));
				this.obj.getTotais().setValorRetidoPIS(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
				this.obj.getTotais().setValorRetidoCOFINS(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
				this.obj.getTotais().setValorRetidoCSLL(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
				this.obj.getTotais().setBaseCalculoIRRPF(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
				this.obj.getTotais().setValorRetidoIRRF(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
				this.obj.getTotais().setBaseCalculoPrevidencia(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
				this.obj.getTotais().setValorRetidoPrevidencia(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
				// Line breaks are restored with the character given to the constructor before
				// trimming.
				this.obj.setInfoFisco(br.com.alnevan.util.Util.adicionarQuebraLinha(scanner.next(), this.getCaracQuebraLinha()).trim());
				this.obj.setInfoContribuinte(br.com.alnevan.util.Util.adicionarQuebraLinha(scanner.next(), this.getCaracQuebraLinha()).trim());
				String cM000_DS_UF_EMBARQUE = scanner.next();
				String cM000_DS_LOCAL_EMBARQUE = scanner.next();
				String localDespacho = scanner.next();
				// Exportacao exists only when the shipment location is filled; a UF on its own is
				// dropped. The dispatch location is optional within it.
				if (!cM000_DS_LOCAL_EMBARQUE.equals(""))
				{
					this.obj.setExportacao(new Exportacao());
					this.obj.getExportacao().setUfEmbarque(cM000_DS_UF_EMBARQUE);
					this.obj.getExportacao().setLocalEmbarque(cM000_DS_LOCAL_EMBARQUE);
					if (localDespacho != null && !localDespacho.isEmpty())
					{
						this.obj.getExportacao().setLocalDespacho(localDespacho);
					}
				}
				String cM000_DS_NF_EMPENHO = scanner.next();
				String cM000_DS_PEDIDO = scanner.next();
				String cM000_DS_CONTRATO = scanner.next();
				// Compras is created if any one of the three fields is filled, and then all three
				// are copied, empty ones included.
				if (!cM000_DS_NF_EMPENHO.equals("") || !cM000_DS_PEDIDO.equals("") || !cM000_DS_CONTRATO.equals(""))
				{
					this.obj.setCompras(new Compras());
					this.obj.getCompras().setNotaEmpenho(cM000_DS_NF_EMPENHO);
					this.obj.getCompras().setNumeroPedido(cM000_DS_PEDIDO);
					this.obj.getCompras().setNumeroContrato(cM000_DS_CONTRATO);
				}
				this.obj.setNrCarga(scanner.next().trim());
				// Totais was created earlier on this same line, so this setter never meets a null
				// Totais.
				this.obj.getTotais().setValorAproximadoTributo(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
				this.obj.setDestinoOperacao(Util.valueToDestinoOperacao(scanner.next()));
				this.obj.setConsumidorFinal(Util.valueToEscolhaSN(scanner.next()));
				this.obj.setPresencaComprador(Util.valueToPresencaComprador(scanner.next()));
				this.obj.setPossuiIntermediador(Util.valueToEscolhaSN(scanner.next()));
			}
			scanner.close();
		} catch (Exception ex)
		{
			// Any failure, including too few tokens, becomes a ParseException naming line 0, so
			// parse records identifier 0 as an error.
			throw new ParseException("Ocorreu um erro ao ler a linha ID = 0. " + ex.getMessage());
		}
	}

	protected void emitente(String aLine) throws ParseException
	{
		try
		{
			Scanner scanner;
			// 19 includes the identifier: one identifier plus 18 values read below.
			Integer totalCampos = 19;
			scanner = new Scanner(aLine);
			scanner.useDelimiter("\\|");
			Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;
			if (!qtdCampos.equals(totalCampos))
			{
				throw new ParseException("A linha 001 possui: " + qtdCampos.toString() + " campos, mas é esperado " + totalCampos.toString() + " campos.");
			}
			while (scanner.hasNext())
			{
				// identificador da linha
				scanner.next();
				// Reuses an Emitente made by line 000, keeping the UF code already set there.
				if (this.obj.getEmitente() == null)
				{
					this.obj.setEmitente(new Emitente());
				}
				this.obj.getEmitente().setNrCnpj(scanner.next().trim());
				this.obj.getEmitente().setRazaoSocial(scanner.next().trim());
				this.obj.getEmitente().setNomeFantasia(scanner.next().trim());
				this.obj.getEmitente().setLogradouro(scanner.next().trim());
				this.obj.getEmitente().setNumeroLogradouro(scanner.next().trim());
				this.obj.getEmitente().setComplemento(scanner.next().trim());
				this.obj.getEmitente().setBairro(scanner.next().trim());
				this.obj.getEmitente().setNrIbgeMunicipio(Util.StringToInteger(scanner.next().trim()));
				this.obj.getEmitente().setNomeMunicipio(scanner.next().trim());
				this.obj.getEmitente().setUf(scanner.next().trim());
				this.obj.getEmitente().setCep(scanner.next().trim());
				this.obj.getEmitente().setNrPais(Util.StringToShort(scanner.next().trim()));
				this.obj.getEmitente().setNomePais(scanner.next().trim());
				this.obj.getEmitente().setTelefone(scanner.next().trim());
				this.obj.getEmitente().setIe(scanner.next().trim());
				this.obj.getEmitente().setIeSt(scanner.next().trim());
				this.obj.getEmitente().setIm(scanner.next().trim());
				this.obj.getEmitente().setCnae(scanner.next().trim());
				this.obj.getEmitente().setCrt(Util.valueToCrt(scanner.next().trim()));
			}
			scanner.close();
		} catch (Exception ex)
		{
			// Wraps every failure so parse can record identifier 1 and go on with the remaining
			// lines.
			throw new ParseException("Ocorreu um erro ao ler a linha ID = 1." + ex.getMessage());
		}
	}

	protected void destinatario(String aLine) throws ParseException
	{
		try
		{
			Scanner scanner;
			// 21 includes the identifier, matching the 21 next() calls in the loop, skipped fields
			// included.
			Integer totalCampos = 21;
			scanner = new Scanner(aLine);
			scanner.useDelimiter("\\|");
			Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;
			if (!qtdCampos.equals(totalCampos))
			{
				throw new ParseException("A linha 002 possui: " + qtdCampos.toString() + " campos, mas é esperado " + totalCampos.toString() + " campos.");
			}
			while (scanner.hasNext())
			{
				// identificador da linha
				scanner.next();
				// Each line 002 replaces the recipient, so with duplicates the last one wins.
				this.obj.setDestinatario(new Destinatario());
				this.obj.getDestinatario().setNrCnpjCpf(scanner.next().trim());
				this.obj.getDestinatario().setNomeDestino(scanner.next().trim());
				this.obj.getDestinatario().setLogradouro(scanner.next().trim());
				this.obj.getDestinatario().setNumeroLogradouro(scanner.next().trim());
				this.obj.getDestinatario().setComplemento(scanner.next().trim());
				this.obj.getDestinatario().setBairro(scanner.next().trim());
				this.obj.getDestinatario().setNrIbgeMunicipio(Util.StringToInteger(scanner.next().trim()));
				this.obj.getDestinatario().setNomeMunicipio(scanner.next().trim());
				this.obj.getDestinatario().setUf(scanner.next().trim());
				this.obj.getDestinatario().setCep(scanner.next().trim());
				this.obj.getDestinatario().setNrPais(Util.StringToShort(scanner.next().trim()));
				this.obj.getDestinatario().setNomePais(scanner.next().trim());
				this.obj.getDestinatario().setTelefone(scanner.next().trim());
				this.obj.getDestinatario().setIe(scanner.next().trim());
				this.obj.getDestinatario().setNrSuframa(scanner.next().trim());
				this.obj.getDestinatario().setEmail(scanner.next().trim());
				// campo não utilizado
				scanner.next().trim();
				this.obj.getDestinatario().setNrCliente(scanner.next().trim());
				// campo não utilizado
				scanner.next();
				// Passed untrimmed, unlike most fields on this line.
				this.obj.getDestinatario().setTipoInscricao(Util.valueToInscricaoDestinatario(scanner.next()));
				this.obj.getDestinatario().setInscricaoMunicipal(scanner.next().trim());
			}
			scanner.close();
		} catch (Exception ex)
		{
			throw new ParseException("Ocorreu um erro ao ler a linha ID = 2." + ex.getMessage());
		}
	}

}
