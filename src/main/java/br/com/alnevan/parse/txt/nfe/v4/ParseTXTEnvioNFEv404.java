/*
 * Turns a pipe-delimited text layout into one Nf object. parse reads the stream line by line and
 * takes the two characters after the first as a record identifier. lerLinha then hands each record
 * to a reader, which checks the field count and fills part of the shared obj field. Records build
 * on each other, so order matters: item-level records look up an earlier 014 item by number, 007
 * and 008 need a 006 transport, 009 needs a matching 008 volume, 020 needs a matching 019
 * document, and 022/023 extend a 021 record. Reader failures become ParseException and are
 * collected by identifier; parse reports them together, then checks that identifiers 0, 1, 6 and
 * 14 all appeared.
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
import br.com.alnevan.nfe.ItemCompoeTotal;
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
import br.com.alnevan.nfe.InfoIntermediario;
import br.com.alnevan.nfe.InfoPagamento;
import br.com.alnevan.nfe.ProcessoReferenciado;
import br.com.alnevan.nfe.Rastreabilidade;
import java.util.Arrays;

/**
 * Reads the pipe-delimited TXT layout of an NF-e into an {@link NF}.
 */
public class ParseTXTEnvioNFEv404 extends ParseTXTEnvioNFEFactory
{

	/**
	 * Shared instance handed out by getInstance. It is built on the first call and kept from then
	 * on, together with the line-break marker passed on that first call.
	 */
	private static ParseTXTEnvioNFEv404 instance;
	/**
	 * Document under construction. parse replaces it at the start of each call, and every reader
	 * writes into it through getters and setters. One parse therefore has to finish before the
	 * same instance starts another, or both would fill the same object.
	 */
	protected Nf obj = null;
	/**
	 * Marker passed to Util.adicionarQuebraLinha when record 000 reads its fiscal and taxpayer
	 * note fields. It stays null when the no-argument constructor is used.
	 */
	private String caracQuebraLinha;

	/**
	 * Leaves caracQuebraLinha null, so getCaracQuebraLinha hands null to the note conversion in
	 * infoNfe.
	 */
	public ParseTXTEnvioNFEv404()
	{

	}

	/**
	 * Keeps the marker that record 000 later passes, with both note fields, to the line-break
	 * helper.
	 */
	public ParseTXTEnvioNFEv404(String charQuebraLinha)
	{
		this.caracQuebraLinha = charQuebraLinha;
	}

	/**
	 * Returns the shared instance and builds it only when none exists yet. The argument matters on
	 * the first call only: getInstance(a) followed by getInstance(b) returns the same object,
	 * whose marker is still a.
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
	 * Counts the characters of line equal to delimiter, comparing each char as a one-character
	 * String. A delimiter longer than one character therefore never matches and the result is 0.
	 * Readers subtract one from this count to get their field total. Example: "007|P|SP|R" plus
	 * the pipe appended by parse has four pipes, so the reader sees three fields after the
	 * identifier.
	 */
	protected Integer GetQtdDelimiter(String line, String delimiter)
	{
		Integer qtdRetorno = 0;
		// An empty line gives an empty array and a count of 0. A null line throws before the loop.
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

	/**
	 * Reads the whole stream into a new Nf. Records that fail are reported together in one
	 * exception that carries the partial result. Only when none failed does it check that the
	 * mandatory identifiers appeared, and it reports the first missing one.
	 */
	@Override
	public Nf parse(InputStream in) throws ParseEnvioException
	{
		Scanner scanner = null;
		// A fresh Nf for every call, so nothing read by an earlier parse on the shared instance
		// carries over. Readers reach it only through obj.
		this.obj = new Nf();

		try
		{
			// Identifiers that must occur at least once in the stream: 0, 1, 6 and 14. Presence is
			// checked only after every line has been read and only if no reader failed.
			List<Integer> linhasObrigatorias = new ArrayList<>();
			linhasObrigatorias.add(0);
			linhasObrigatorias.add(1);
			linhasObrigatorias.add(6);
			linhasObrigatorias.add(14);

			// Identifiers of records whose reader threw ParseException, in file order. A repeated
			// record that fails twice appears twice.
			List<Integer> linhasErro = new ArrayList<>();

			// Every identifier seen, including failed and repeated ones. It is used only for the
			// mandatory-record check after the loop.
			List<Integer> linhasEncontradas = new ArrayList<>();

			scanner = new Scanner(in);
			// Consumes the first whitespace-separated token of the stream before the line loop
			// starts. When the first line contains no whitespace, the whole line is consumed here,
			// and the first nextLine returns an empty remainder that the length check skips. An
			// empty stream makes this call throw NoSuchElementException, which parse does not
			// catch.
			scanner.next();
			while (scanner.hasNextLine())
			{
				// Trimming keeps leading spaces from shifting the identifier position. It also
				// turns blank lines into empty strings, which the length test then drops.
				String linha = scanner.nextLine().trim();
				// Lines shorter than three characters are skipped without being recorded as found
				// or failed, so they can neither satisfy nor break the mandatory check.
				if (linha.length() >= 3)
				{
					// The identifier is the two characters after the first: "014|..." gives "14",
					// parsed as 14, and "000|..." gives "00", parsed as 0. A non-numeric pair
					// throws NumberFormatException here, outside the inner try, so it leaves parse
					// instead of being collected with the other errors.
					Integer ID = Integer.parseInt(linha.substring(1, 3));

					// Recorded before the reader runs, so a record that fails still counts as
					// present for the mandatory check. That check is skipped anyway when any
					// record failed.
					linhasEncontradas.add(ID);

					try
					{
						// The extra pipe closes the last field, so an empty final field still
						// comes back from the Scanner as an empty token. It is also why each
						// reader subtracts one from the pipe count. A failing record does not stop
						// the loop; later lines are still read and may fail on their own.
						lerLinha(linha + "|");
					} catch (ParseException paex)
					{
						// Only the identifier is kept; the reader's message is discarded, so the
						// final exception does not say which field was wrong.
						linhasErro.add(ID);
					}
				}
			}

			// Identifiers are appended with no separator between them: failures on records 2 and
			// 14 produce "ERRO_LAYOUT: 214", and failures on 1 and 4 produce "14".
			String msgException = "";
			for (Object erro : linhasErro)
			{
				msgException += erro;
			}
			if (linhasErro.size() > 0)
			{
				// This exception carries the partly filled obj, so a caller can inspect what the
				// records that did succeed produced. The mandatory-record check below is not
				// reached in this case.
				throw new ParseEnvioException("ERRO_LAYOUT: " + msgException, this.obj);
			}

			// Reached only when no record failed. Identifiers are checked in the order 0, 1, 6,
			// 14, and the first one missing is reported; the message carries no partial result.
			for (Object idObrigatorio : linhasObrigatorias)
			{
				Integer id = (Integer) idObrigatorio;
				if (!linhasEncontradas.contains(id))
				{
					throw new ParseEnvioException("Linha obrigatória: " + idObrigatorio.toString() + " não encontrada no arquivo texto.");
				}
			}

		} finally
		{
			// Closing the Scanner also closes the InputStream it wraps, so the caller's stream is
			// unusable after parse, whether it returned normally or threw.
			if (scanner != null)
			{
				scanner.close();
			}
		}

		// On success the same object is still referenced by obj until the next parse call replaces
		// it.
		return this.obj;
	}

	/**
	 * Sends one record, already ending in the pipe appended by parse, to the reader for its
	 * identifier. Readers assume obj exists and often depend on records read earlier in the same
	 * stream.
	 */
	private void lerLinha(String aLine) throws ParseException
	{
		try
		{
			// Identifiers 10 and 12 have no reader and fall to the default error.
			// NumberFormatException is rewrapped, so the caller sees only ParseException.
			Integer ID = Integer.parseInt(aLine.substring(1, 3));
			switch (ID)
			{
				case 0:
					// Record 000 creates a fresh Totais, so a change amount written by a 028
					// record that came earlier in the file is replaced by the new totals object.
					infoNfe(aLine);
					break;
				case 1:
					// Record 001 reuses an emitter that record 000 may have created, so these two
					// can appear in either order.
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
					// Transport must be read before records 007 and 008, and before any 011 record
					// named EMAILTRANSPORTADOR, because all of them go through
					// obj.getTransportadora().
					transporte(aLine);
					break;
				case 7:
					reboque(aLine);
					break;
				case 8:
					volume(aLine);
					break;
				case 9:
					// Seals are matched to a volume by its identification, so the 008 record they
					// belong to must come earlier.
					lacre(aLine);
					break;
				case 11:
					informacoesAdicionais(aLine);
					break;
				case 13:
					chaveReferenciada(aLine);
					break;
				case 14:
					// Items must come before the item-level records 015 to 020, 024, 025, 029 and
					// 030, since those look up their item number among items already added.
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
					// Records 022 and 023 extend the cane record set here, so their position
					// depends on this one.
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
				case 31:
					intermediadorTransacao(aLine);
					break;
				default:
					// Reached for 10, 12 and any number above 31. The failure is then collected by
					// parse like any other reader error.
					throw new ParseException("O identificador '" + ID + "'da linha informado não foi encontrado.");
			}
		} catch (NumberFormatException | ParseException ex)
		{
			throw new ParseException(ex.getMessage());
		}
	}

	/**
	 * Reads the 70-field header record: identification, the emitter's UF code, a new Totais with
	 * every invoice-level amount, the two note fields, optional export and purchase groups, and
	 * the final indicators. Fields are consumed strictly in layout order, so adding or removing
	 * one here shifts every later value.
	 */
	protected void infoNfe(String aLine) throws ParseException
	{
		try
		{
			Scanner scanner;
			Integer totalCampos = 70;
			scanner = new Scanner(aLine);
			scanner.useDelimiter("\\|");
			// Expects 70 fields after the identifier. Any other pipe count fails before anything
			// is written to obj, so a rejected header leaves the document untouched.
			Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;
			if (!qtdCampos.equals(totalCampos))
			{
				throw new ParseException("A linha 000 possui: " + qtdCampos.toString() + " campos, mas é esperado " + totalCampos.toString() + " campos.");
			}
			// The body consumes every field, so for a line that passed the count check it runs
			// exactly once; a second pass would find no tokens left.
			while (scanner.hasNext())
			{
				// identificador da linha
				scanner.next();
				// Reference and user can later be overwritten by 011 records whose field name is
				// REFSIS or USUARIO.
				this.obj.setNrReferencia(scanner.next().trim());
				this.obj.setUsuarioEmitente(scanner.next().trim());

				// Record 001 may already have created the emitter. Creating it only when missing
				// lets 000 and 001 come in either order without losing each other's values.
				if (this.obj.getEmitente() == null)
				{
					this.obj.setEmitente(new Emitente());
				}
				this.obj.getEmitente().setNrIbgeUf(Util.StringToShort(scanner.next().trim()));

				this.obj.setNaturezaOperacao(scanner.next().trim());
				this.obj.setModeloDocumento(scanner.next());
				// Series goes through StringToShort and document number through StringToInteger;
				// the two date fields go through LocalDateTimeSerializer.parseDateTime.
				this.obj.setSerie(Util.StringToShort(scanner.next().trim()));

				this.obj.setNumeroDocumentoFiscal(Util.StringToInteger(scanner.next().trim()));
				this.obj.setDataEmissao(LocalDateTimeSerializer.parseDateTime(scanner.next().trim()));
				this.obj.setDataEntradaSaida(LocalDateTimeSerializer.parseDateTime(scanner.next().trim()));

				// Document type, purpose, special regime, destination, buyer presence and the
				// yes/no flags are mapped by Util converters from their raw text.
				this.obj.setTipoDocumento(Util.valueToTipoDocumento(scanner.next().trim()));
				this.obj.setNrIbgeMunicipioFatoGerador(Util.StringToInteger(scanner.next().trim()));
				// Campos não utilizados na classe
				scanner.next();
				scanner.next();
				scanner.next();
				this.obj.setFinalidadeEmissao(Util.valueToFinalidadeEmissao(scanner.next().trim()));

				// A new Totais is created on every 000 record, discarding totals from any earlier
				// 000 and any change amount set by a 028 read before this one.
				this.obj.setTotais(new Totais());
				// Every amount here uses the two-decimal format, so all of them go through the
				// same conversion with ST_FMT_DOIS_DECIMAIS.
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
				// The only date among the totals. It is parsed with the date format of the other
				// Util class, not with the decimal formats around it.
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
				// Both note fields go through adicionarQuebraLinha with the constructor's marker
				// and are then trimmed. With the no-argument constructor, the marker passed is
				// null.
				this.obj.setInfoFisco(br.com.alnevan.util.Util.adicionarQuebraLinha(scanner.next(), this.getCaracQuebraLinha()).trim());
				this.obj.setInfoContribuinte(br.com.alnevan.util.Util.adicionarQuebraLinha(scanner.next(), this.getCaracQuebraLinha()).trim());
				// The three export fields are read as raw strings first, so the decision below can
				// look at them before any object is created.
				String cM000_DS_UF_EMBARQUE = scanner.next();
				String cM000_DS_LOCAL_EMBARQUE = scanner.next();
				String localDespacho = scanner.next();
				// Export data is created only when the embarkation place is non-empty; a UF alone
				// does not trigger it. The dispatch place is added only when it is non-empty too.
				// These fields are not trimmed, so a single space counts as filled.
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
				// The purchase fields are also read raw, so the group can be skipped entirely when
				// all three are empty.
				String cM000_DS_NF_EMPENHO = scanner.next();
				String cM000_DS_PEDIDO = scanner.next();
				String cM000_DS_CONTRATO = scanner.next();
				// The purchase group is created when any one of the three fields is non-empty. All
				// three are then stored, including the empty ones.
				if (!cM000_DS_NF_EMPENHO.equals("") || !cM000_DS_PEDIDO.equals("") || !cM000_DS_CONTRATO.equals(""))
				{
					this.obj.setCompras(new Compras());
					this.obj.getCompras().setNotaEmpenho(cM000_DS_NF_EMPENHO);
					this.obj.getCompras().setNumeroPedido(cM000_DS_PEDIDO);
					this.obj.getCompras().setNumeroContrato(cM000_DS_CONTRATO);
				}
				this.obj.setNrCarga(scanner.next().trim());
				// The approximate tax amount goes into Totais, so it also depends on the Totais
				// created earlier in this method.
				this.obj.getTotais().setValorAproximadoTributo(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
				this.obj.setDestinoOperacao(Util.valueToDestinoOperacao(scanner.next()));
				this.obj.setConsumidorFinal(Util.valueToEscolhaSN(scanner.next()));
				this.obj.setPresencaComprador(Util.valueToPresencaComprador(scanner.next()));
				this.obj.setPossuiIntermediador(Util.valueToEscolhaSN(scanner.next()));
			}
			scanner.close();
		} catch (Exception ex)
		{
			// Any exception from a converter or setter becomes one ParseException naming
			// identifier 0, with the original message appended after the prefix.
			throw new ParseException("Ocorreu um erro ao ler a linha ID = 0. " + ex.getMessage());
		}
	}

	/**
	 * Fills the emitter from the 19-field record 001. It reuses any emitter that record 000
	 * created, so the UF code set there survives; every other emitter field is overwritten.
	 */
	protected void emitente(String aLine) throws ParseException
	{
		try
		{
			Scanner scanner;
			Integer totalCampos = 19;
			scanner = new Scanner(aLine);
			scanner.useDelimiter("\\|");
			// The count is checked before any field is read, so a short or long line leaves the
			// emitter as it was.
			Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;
			if (!qtdCampos.equals(totalCampos))
			{
				throw new ParseException("A linha 001 possui: " + qtdCampos.toString() + " campos, mas é esperado " + totalCampos.toString() + " campos.");
			}
			while (scanner.hasNext())
			{
				// identificador da linha
				scanner.next();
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
				// Municipality code goes through StringToInteger and country code through
				// StringToShort. Every other field is kept as trimmed text, except the regime
				// code, which goes through valueToCrt.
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
			throw new ParseException("Ocorreu um erro ao ler a linha ID = 1." + ex.getMessage());
		}
	}

	/**
	 * Builds the recipient from the 21-field record 002. A new Destinatario is created on every
	 * pass, so a second 002 record replaces the first instead of merging into it.
	 */
	protected void destinatario(String aLine) throws ParseException
	{
		try
		{
			Scanner scanner;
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
				this.obj.setDestinatario(new Destinatario());
				// Fields are read in layout order; two positions further on are read and dropped
				// to keep the later ones aligned.
				this.obj.getDestinatario().setNrCnpjCpf(scanner.next().trim());
				this.obj.getDestinatario().setNomeDestino(scanner.next().trim());
				this.obj.getDestinatario().setLogradouro(scanner.next().trim());
				this.obj.getDestinatario().setNumeroLogradouro(scanner.next().trim());
				this.obj.getDestinatario().setComplemento(scanner.next().trim());
				this.obj.getDestinatario().setBairro(scanner.next().trim());
				// Municipality is converted to Integer and country to Short; the remaining address
				// fields stay as trimmed text.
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
				// The inscription type is passed untrimmed to its converter, unlike the text
				// fields around it.
				this.obj.getDestinatario().setTipoInscricao(Util.valueToInscricaoDestinatario(scanner.next()));
				this.obj.getDestinatario().setInscricaoMunicipal(scanner.next().trim());
			}
			scanner.close();
		} catch (Exception ex)
		{
			throw new ParseException("Ocorreu um erro ao ler a linha ID = 2." + ex.getMessage());
		}
	}

    /**
     * Reads the billing record 003 in one of two shapes. With four fields it holds the number and
     * the original, discount and net values. With six, two more text fields follow. Each 003
     * record replaces the invoice's Fatura.
     */
    protected void fatura(String aLine) throws ParseException {
        try {
            Integer totalCamposMin = 4;
            Integer totalCamposMax = 6;
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");
            Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;
            // The two limits are exact matches, not a range: 4 and 6 pass, while 5 is rejected
            // with a message naming both allowed counts.
            if (!qtdCampos.equals(totalCamposMin) && !qtdCampos.equals(totalCamposMax))
                throw new ParseException("A linha 003 possui: " + qtdCampos + " campos, mas é esperado " + totalCamposMin + " ou " + totalCamposMax + " campos.");

            Fatura fatura = new Fatura();
            while (scanner.hasNext()) {
                scanner.next();
                fatura.setNrFatura(scanner.next().trim());
                // The three amounts share the two-decimal format.
                fatura.setValorOriginal(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                fatura.setValorDesconto(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                fatura.setValorLiquido(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                // The checked count decides whether the two extra fields exist. With four fields
                // they stay unset on the new Fatura.
                if (qtdCampos.equals(6)) {
                    fatura.setDsFpgto(scanner.next().trim());
                    fatura.setDsCpgto(scanner.next().trim());
                }
            }
            obj.setFatura(fatura);
            scanner.close();
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 3." + ex.getMessage());
        }
    }

    /**
     * Appends one installment per 004 record to obj.getDuplicatas(), in file order. The value uses
     * the four-decimal format; the date uses the date format of the other Util class.
     */
    protected void duplicata(String aLine) throws ParseException {
        try {
            Integer totalCampos = 3;
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");
            Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;
            if (!qtdCampos.equals(totalCampos))
                throw new ParseException("A linha 004 possui: " + qtdCampos + " campos, mas é esperado " + totalCampos + " campos.");

            Duplicata duplicata = new Duplicata();
            while (scanner.hasNext()) {
                scanner.next();
                duplicata.setNrDuplicata(scanner.next().trim()); // CAMPO 4.1
                duplicata.setDtVencimento(br.com.alnevan.util.Util.parseData(scanner.next().trim(),
                        br.com.alnevan.util.Util.FMTYYYYMMDD_2)); // CAMPO 4.2
                duplicata.setVlDuplicata(Util.StringToDouble(scanner.next(), Util.ST_FMT_QUATRO_DECIMAIS)); // CAMPO 4.3
            }
            // Entries are not merged: two records with the same number give two separate entries.
            obj.getDuplicatas().add(duplicata);
            scanner.close();
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 4." + ex.getMessage());
        }
    }

    /**
     * Reads the 16-field place record 005. Field 5.1 picks the subtype, and the remaining common
     * fields fill it. The result is appended to obj.getLocais(), so withdrawal and delivery places
     * share one list.
     */
    protected void local(String aLine) throws ParseException {
        try {
            Integer totalCampos = 16;
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");
            Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;
            if (!qtdCampos.equals(totalCampos))
                throw new ParseException("A linha 005 possui: " + qtdCampos + " campos, mas é esperado " + totalCampos + " campos.");

            Local local = null;
            while (scanner.hasNext()) {
                scanner.next();
                Integer iTipoLocal = Util.StringToInteger(scanner.next().trim()); // CAMPO 5.1
                // Any type value other than 0 or 1 leaves local null. The first setter then throws
                // NullPointerException, which the catch below turns into a ParseException for
                // identifier 5.
                if (iTipoLocal.equals(0))
                    local = new LocalRetirada(); // Local de Retirada
                if (iTipoLocal.equals(1))
                    local = new LocalEntrega(); // Local de Entrega

                local.setCnpj(scanner.next().trim()); // CAMPO 5.2
                local.setLogradouro(scanner.next().trim()); // CAMPO 5.3
                local.setNumero(scanner.next().trim()); // CAMPO 5.4
                local.setComplemento(scanner.next().trim()); // CAMPO 5.5
                local.setBairro(scanner.next().trim()); // CAMPO 5.6
                local.setNrIbgeMunicipio(Util.StringToInteger(scanner.next().trim())); // CAMPO 5.7
                local.setNomeMunicipio(scanner.next().trim()); // CAMPO 5.8
                local.setUf(scanner.next().trim()); // CAMPO 5.9
                local.setRazaoSocial(scanner.next().trim()); // CAMPO 5.10
                local.setCep(scanner.next().trim()); // CAMPO 5.11
                local.setCodigoPais(scanner.next().trim()); // CAMPO 5.12
                local.setNomePais(scanner.next().trim()); // CAMPO 5.13
                local.setTelefone(scanner.next().trim()); // CAMPO 5.14
                local.setEmailExpedidor(scanner.next().trim()); // CAMPO 5.15
                local.setIe(scanner.next().trim()); // CAMPO 5.16
            }
            obj.getLocais().add(local);
            scanner.close();
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 5." + ex.getMessage());
        }
    }

    /**
     * Builds the transport group from the 19-field record 006 and replaces any earlier one.
     * Trailers and volumes added to a previous Transportadora are then no longer reachable from
     * obj.
     */
    protected void transporte(String aLine) throws ParseException {
        try {
            Integer totalCampos = 19;
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");
            Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;
            if (!qtdCampos.equals(totalCampos))
                throw new ParseException("A linha 006 possui: " + qtdCampos + " campos, mas é esperado " + totalCampos + " campos.");

            Transportadora transportadora = new Transportadora();
            while (scanner.hasNext()) {
                scanner.next();
                // Freight mode is the only field converted through an enum mapper; the party
                // fields that follow stay as trimmed text.
                transportadora.setModalidadeFrete(Util.valueToModalidadeFrete(scanner.next().trim())); // CAMPO 6.1 - requered
                transportadora.setNrCnpjCpf(scanner.next().trim()); // CAMPO 6.2
                transportadora.setRazaoSocial(scanner.next().trim()); // CAMPO 6.3
                transportadora.setNrIe(scanner.next().trim()); // CAMPO 6.4
                transportadora.setEndereco(scanner.next().trim()); // CAMPO 6.5
                transportadora.setMunicipio(scanner.next().trim()); // CAMPO 6.6
                transportadora.setUf(scanner.next().trim());// CAMPO 6.7
                transportadora.setEmail(scanner.next().trim());// CAMPO 6.8 
                // Fields 6.9 to 6.14 are held as raw strings until the code knows whether the
                // retention group applies.
                String cM006_VL_SERV = scanner.next(); // CAMPO 6.9
                String cM006_VL_BC_RET_ICMS = scanner.next(); // CAMPO 6.10
                String cM006_VL_ALIQ_RET = scanner.next();// CAMPO 6.11
                String cM006_VL_RET_ICMS = scanner.next();// CAMPO 6.12
                String cM006_NR_CFOP = scanner.next();// CAMPO 6.13
                String cM006_NR_IBGE_MUN_FG = scanner.next();// CAMPO 6.14
                // Se o serviço foi informado pode ser atualizado os demais dados
                if (!cM006_VL_SERV.equals("")) {
                    transportadora.setRetencao(new RetencaoTransporte());
                    // Only the service value decides. When it is empty, the other five retention
                    // fields are read and dropped even if they are filled.
                    transportadora.getRetencao().setValorServico(Util.StringToDouble(cM006_VL_SERV, Util.ST_FMT_DOIS_DECIMAIS));
                    transportadora.getRetencao().setBaseCalculoRetencaoICMS(Util.StringToDouble(cM006_VL_BC_RET_ICMS, Util.ST_FMT_DOIS_DECIMAIS));
                    transportadora.getRetencao().setAliquotaRetencao(Util.StringToDouble(cM006_VL_ALIQ_RET, Util.ST_FMT_DOIS_DECIMAIS));
                    transportadora.getRetencao().setValorRetidoICMS(Util.StringToDouble(cM006_VL_RET_ICMS, Util.ST_FMT_DOIS_DECIMAIS));
                    // CFOP is converted to Short and the municipality code to Integer, both
                    // without trimming.
                    transportadora.getRetencao().setNrCFOP(Util.StringToShort(cM006_NR_CFOP));
                    transportadora.getRetencao().setNrIbgeMunFg(Util.StringToInteger(cM006_NR_IBGE_MUN_FG));
                }

                // Plate, plate UF and RNTC are also held raw, so the vehicle group can be skipped
                // as a whole.
                String cM006_DS_PLACA = scanner.next(); // CAMPO 6.15
                String cM006_DS_UF_PLACA = scanner.next(); // CAMPO 6.16
                String cM006_NR_RNTC = scanner.next(); // CAMPO 6.17

                // Balsa ou vagão apenas o número
                String cM007_DS_VAGAO = scanner.next();
                String cM007_DS_BALSA = scanner.next();

                // Preencher dados do veículo principal
                if (!cM006_DS_PLACA.equals("")) {
                    // RNTC and plate UF are stored only inside the vehicle, so they are lost when
                    // the plate is empty.
                    VeiculoTransporte veicTransp = new VeiculoTransporte();
                    veicTransp.setNrRNTC(cM006_NR_RNTC);
                    veicTransp.setPlacaVeiculo(cM006_DS_PLACA);
                    veicTransp.setUfVeiculo(cM006_DS_UF_PLACA);
                    transportadora.setVeiculoTransporte(veicTransp);
                }
                
                // Wagon and ferry are independent of each other and of the plate; each is set only
                // when its own field is non-empty.
                if (!cM007_DS_VAGAO.equals("")) {
                    transportadora.setVagao(cM007_DS_VAGAO);
                }
                
                if (!cM007_DS_BALSA.equals("")) {
                    transportadora.setBalsa(cM007_DS_BALSA);
                }
            }
            // Set even when the retention and vehicle groups were skipped, so records 007 and 008
            // can attach to it afterward.
            obj.setTransportadora(transportadora);
            scanner.close();
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 6." + ex.getMessage());
        }
    }

    /**
     * 7 - Reboque
     *
     * @param aLine
     * @throws ParseException
     */
    protected void reboque(String aLine) throws ParseException {
        // Adds one trailer per 007 record to the current transport's list, with all three fields
        // trimmed and kept as text.
        try {
            Integer totalCampos = 3;
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");
            Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;
            if (!qtdCampos.equals(totalCampos))
                throw new ParseException("A linha 007 possui: " + qtdCampos + " campos, mas é esperado " + totalCampos + " campos.");

            Reboque reboque = new Reboque();
            while (scanner.hasNext()) {
                scanner.next();
                reboque.setPlaca(scanner.next().trim()); //CAMPO 7.1
                reboque.setUf(scanner.next().trim()); // CAMPO 7.2
                reboque.setNrRntc(scanner.next().trim()); // CAMPO 7.3
            }
            // Without an earlier 006 record, getTransportadora() gives no object to add to. The
            // resulting exception surfaces as a ParseException for identifier 7.
            obj.getTransportadora().getReboques().add(reboque);
            scanner.close();
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 7." + ex.getMessage());
        }
    }

    /**
     * 8- Volumes
     *
     * @param aLine
     * @throws ParseException
     */
    protected void volume(String aLine) throws ParseException {
        // Reads one volume of 6 or 7 fields and appends it to the transport's volume list. It
        // fails when no 006 record came first.
        try {
            Integer totalCamposMin = 6;  // Total de campos minimos igual ao informado 
            Integer totalCamposMax = 7;  // Total de campos maximo igual ao informado 
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");
            Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;
            if (!qtdCampos.equals(totalCamposMin) && !qtdCampos.equals(totalCamposMax))
                throw new ParseException("A linha 008 possui: " + qtdCampos + " campos, mas é esperado " + totalCamposMin + " ou " + totalCamposMax + " campos.");

            Volume volume = new Volume();
            Integer seq = 1;
            // Raw pipe count including the appended pipe; 8 means the seven-field shape. Example:
            // "008|a|b|c|d|e|f|g" has seven pipes, eight with the one added by parse.
            Integer qtdCampos1 = GetQtdDelimiter(aLine, "|");
            // In the seven-field shape one extra token is consumed first. Together with the one at
            // the top of the loop, this skips both the identifier and field 8.1, so both shapes
            // reach the quantity at the same point.
            if (qtdCampos1.equals(8)) {
                // 8.1 - nrVolumeNF - Não usado no XML
                scanner.next(); // CAMPO 8.1
            }
            while (scanner.hasNext()) {
                scanner.next();
                // The quantity is converted to Integer after trimming; species, brand and
                // identification stay as trimmed text.
                volume.setQuantidade(Util.StringToInteger(scanner.next().trim())); // CAMPO 8.2
                volume.setEspecie(scanner.next().trim()); // CAMPO 8.3
                volume.setMarca(scanner.next().trim()); // CAMPO 8.4
                volume.setIdentificacao(scanner.next().trim()); //  CAMPO 8.5
                // Weights are kept as raw strings so that an empty one can leave the weight unset
                // instead of being converted. Both use the three-decimal format.
                String vlPL = scanner.next();  // CAMPO 8.6 
                String vlPB = scanner.next();  // CAMPO 8.7 
                if (!vlPL.equals(""))
                    volume.setPesoLiquido(Util.StringToDouble(vlPL, Util.ST_FMT_TRES_DECIMAIS)); // CAMPO 8.6 
                if (!vlPB.equals(""))
                    volume.setPesoBruto(Util.StringToDouble(vlPB, Util.ST_FMT_TRES_DECIMAIS)); // CAMPO 8.7 
                seq = seq + 1;
            }

            // The transport check runs only after every field has been read. Later 009 seals find
            // this volume by the field 8.5 identification stored here.
            if (obj.getTransportadora() == null)
                throw new ParseException("A linha com as informações de transporte não foi informada. (006)");
            else
                obj.getTransportadora().getVolume().add(volume);

            scanner.close();
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 8." + ex.getMessage());
        }
    }

    /**
     * 9 - INF LACRE
     * ---------------------------
     * CAMPO 9.1 - DSSISTEMA
     * CAMPO 9.2 - NRLANCAMENTO_VOLUME
     * CAMPO 9.3 - DMLACRE
     */
    protected void lacre(String aLine) throws ParseException {

        // Attaches one seal from record 009 to the volume whose identification equals field 9.2.
        try {
            Integer totalCampos = 2;
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");
            Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;
            if (!qtdCampos.equals(totalCampos))
                throw new ParseException("A linha 009 possui: " + qtdCampos + " campos, mas é esperado " + totalCampos + " campos.");

            Lacre lacre = new Lacre();
            String nrVolume = "";
            while (scanner.hasNext()) {
                scanner.next(); // CAMPO 9.1- DSSISTEMA 
                // Kept untrimmed, while the volume identification it must equal was trimmed by the
                // 008 reader. The two match only when this field has no surrounding spaces.
                nrVolume = scanner.next(); // 9.2 - NRLANCAMENTO
                lacre.setNrLacre(scanner.next().trim()); // CAMPO 9.3 - DMLACRE
            }
            // GetVolume returns null when no volume matches, and it fails when no transport
            // exists. Either way the add throws, and the catch reports identifier 9.
            GetVolume(nrVolume).getLacres().add(lacre);
            scanner.close();
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 9." + ex.getMessage());
        }
    }

    /**
     * 11- INFORMACOES ADICIONAIS
     * @param aLine
     * @throws ParseException 
     */
    protected void informacoesAdicionais(String aLine) throws ParseException {
        // Reads one note from record 011 and appends it to obj.getInfo(). Three field names also
        // overwrite values that other records set.
        try {
            Integer totalCampos = 3;
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");
            Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;
            if (!qtdCampos.equals(totalCampos))
                throw new ParseException("A linha 011 possui: " + qtdCampos + " campos, mas é esperado " + totalCampos + " campos.");

            // Tem que separar por tipo
            Info info = null;
            while (scanner.hasNext()) {
                scanner.next();
                Integer iTipoInfo = Util.StringToInteger(scanner.next().trim()); // 11.1 - Tipo de Informação 0: Campo do Contribuinte / 1: Campo fisco.
                if (iTipoInfo.equals(0))
                    info = new InfoContribuinte(); // Campo do Contribuinte
                if (iTipoInfo.equals(1))
                    info = new InfoFisco(); // Campo do fisco            
                // A type other than 0 or 1 leaves info null. This setter then fails, and the
                // failure is reported as a ParseException for identifier 11.
                info.setCampo(scanner.next().trim()); // 11.2 - Campo
                info.setDescricao(scanner.next().trim()); // 11.3  - Descrição              
                // Names are compared trimmed and uppercased, so "refsis " matches. REFSIS and
                // USUARIO replace the reference and user taken from record 000 when this record
                // comes after it. EMAILTRANSPORTADOR overwrites the transport e-mail and needs a
                // 006 record already read.
                if (info.getCampo().trim().toUpperCase().equals("REFSIS"))
                    obj.setNrReferencia(info.getDescricao());
                if (info.getCampo().trim().toUpperCase().equals("USUARIO"))
                    obj.setUsuarioEmitente(info.getDescricao());
                if (info.getCampo().trim().toUpperCase().equals("EMAILTRANSPORTADOR"))
                    obj.getTransportadora().setEmail(info.getDescricao());
            }
            // The note is added even when it matched one of the special names, so those values end
            // up in two places.
            obj.getInfo().add(info);
            scanner.close();
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 11." + ex.getMessage());
        }
    }

    /**
     * 13- NFREF
     *
     * {0 - RefNFe} / {1 - RefNF} / {2 - RefNFP} / {3 – CTE} / {4 - RefECF}
     *
     * @param aLine
     */
    protected void chaveReferenciada(String aLine) throws ParseException {
        // Reads the 20-field reference record 013. It carries the columns of all five reference
        // kinds, and field 13.1 decides which group becomes the ChaveReferenciada appended to obj.
        // Every group is read whatever the kind, so field positions never shift.
        try {
            Integer totalCampos = 20;
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");
            Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;
            if (!qtdCampos.equals(totalCampos))
                throw new ParseException("A linha 013 possui: " + qtdCampos + " campos, mas é esperado " + totalCampos + " campos.");

            ChaveReferenciada chaveRef = null;
            while (scanner.hasNext()) {
                scanner.next();
                String cM013_DM_CHAVE_REF = scanner.next();  // CAMPO 13.1 [STRING 2] - Documento de Chave Referenciada: RefNFe, RefNF, RefNFP, RefCTe, RefECF
                // The access key is read before the kind is known, and it is used only when the
                // kind is 0.
                String chaveAcessoNFe = scanner.next();  // CAMPO 13.2 [STRING 60] - Chave refNfe - Chave de acesso
                // /refNFe - INICIO 
                if (cM013_DM_CHAVE_REF.equals("0")) { // Se o tipo for = 0 (RefNFe)
                    RefNFe refNFe = new RefNFe();
                    refNFe.setChaveAcessoRef(chaveAcessoNFe);
                    chaveRef = refNFe;
                }
                //refNFe - FIM

                // /refNF - INICIO 
                String nrCnpjNF = scanner.next();  // CAMPO 13.3 [STRING 14] - RefNF - [CampoExistente] Indica o CNPJ do emitente da nota fiscal de referência        
                String nrModeloNF = scanner.next(); // CAMPO 13.4 [STRING  2] - RefNF - [CampoExistente] Modelo do documento fiscal
                String nrIbgeNf = scanner.next();  // CAMPO 13.5 [STRING  2] - RefNF - [CampoExistente] nrIbgeUf (Código IBGE do estado)
                String nrSerieNF = scanner.next(); // CAMPO 13.6 [STRING  3] - RefNF - [CampoExistente] refNF - nrSerie (Série do documento fiscal)
                String nrDocumentoNF = scanner.next(); // CAMPO 13.7 [STRING  9] - RefNF - [CampoExistente] refNF - nrDocumento (Número do documento fiscal)
                String dataEmissaoNF = scanner.next(); // CAMPO 13.8 [STRING  7] - RefNF - [CampoExistente] data de emissão Campo: dataEmissaoNF (YYYYMM)
                if (cM013_DM_CHAVE_REF.equals("1")) { // Se o tipo for = 1 (RefNF)
                    RefNF refNf = new RefNF();
                    refNf.setNrCnpj(nrCnpjNF);
                    refNf.setNrModelo(nrModeloNF);
                    refNf.setNrIbgeUf(Util.StringToShort(nrIbgeNf));
                    refNf.setNrSerie(Util.StringToShort(nrSerieNF));
                    refNf.setNrDocumento(Util.StringToInteger(nrDocumentoNF));
                    // An empty date leaves the RefNF date unset. Otherwise "20" is put in front
                    // and "01" after it, so a value of "2304" becomes "20230401" before
                    // StringToDate.
                    if (!dataEmissaoNF.equals(""))
                        refNf.setDataEmissao(Util.StringToDate("20" + dataEmissaoNF + "01"));
                    chaveRef = refNf;
                }
                //refNF - FIM

                // /refNFP - INICIO 
                String nrIbgeNFP = scanner.next();  //CAMPO 13.9 [STRING 2] - RefNFP - [CampoExistente] cUF
                String dataEmissaoNFP = scanner.next(); // CAMPO 13.10 [STRING 7] - RefNFP - [CampoExistente] data de emissão Campo: dataEmissaoNFP (YYYYMM)
                String nrCnpjNFP = scanner.next(); //CAMPO 13.11 [STRING 14] - RefNFP - [CampoExisrente ] (CNPJ do emitente da nota fiscal avulsa)
                String nrCpfNFP = scanner.next();  //CAMPO 13.12 [STRING 11] - [CampoExisrente]Quando da emissão para CPF
                String nrIeNFP = scanner.next(); //CAMPO 13.13 [STRING 14] - RefNFP - [CampoExisrente ] (IE do emitente da nota fiscal avulsa)
                String nrModeloNFP = scanner.next();  //CAMPO 13.14 [STRING 2] - RefNFP - [CampoExistente ] (Modelo do documento fiscal)
                String nrSerieNFP = scanner.next();  //CAMPO 13.15 [STRING 3] - RefNFP - [CampoExisrente ] (Série do documento fiscal
                String nrDocumentoNFP = scanner.next(); //CAMPO 13.16 [STRING 9] - RefNFP - [CampoExisrente ] (Número do documento fiscal)
                if (cM013_DM_CHAVE_REF.equals("2")) { // Se o tipo for = 2 (RefNFP)
                    RefNFP refNfp = new RefNFP();
                    refNfp.setNrIbgeUf(Util.StringToShort(nrIbgeNFP));
                    // Unlike the RefNF case, the date is converted here without an empty check,
                    // using the same "20" prefix and "01" suffix.
                    refNfp.setDataEmissao(Util.StringToDate("20" + dataEmissaoNFP + "01"));
                    // The CNPJ field wins when it is non-empty; otherwise the CPF field is stored
                    // in the same property.
                    refNfp.setNrCnpjCpf(!nrCnpjNFP.isEmpty() ? nrCnpjNFP : nrCpfNFP);
                    refNfp.setNrIe(nrIeNFP);
                    refNfp.setNrModelo(nrModeloNFP);
                    refNfp.setNrSerie(Util.StringToShort(nrSerieNFP));
                    refNfp.setNrDocumento(Util.StringToInteger(nrDocumentoNFP));
                    chaveRef = refNfp;
                }
                //refNFP - FIM

                // /refCTe - INICIO 
                String nrChaveAcessoCTe = scanner.next(); // CAMPO 13.17 [STRING 44] - Chave de Acesso do CT-e
                if (cM013_DM_CHAVE_REF.equals("3")) { // Se o tipo for = 3 (RefCTe)
                    RefCTe refCte = new RefCTe();
                    refCte.setChaveAcessoRefCte(nrChaveAcessoCTe);
                    chaveRef = refCte;
                }
                //refCte - FIM                 

                // /refECF - INICIO 
                // Contadores Sequenciais de ECF.
                String nrModeloECF = scanner.next(); //CAMPO 13.18 [STRING 2] - Modelo do documento fiscal
                String nrSeqECF = scanner.next(); // CAMPO 13.19 [STRING 3] - Número de Ordem Sequencial do ECF
                String nrCOOECF = scanner.next(); // CAMPO 13.20 [STRING 6] - Número do Contador de Ordem de Operação do ECF
                if (cM013_DM_CHAVE_REF.equals("4")) { // Se o tipo for = 4  (RefECF)
                    RefECF refECF = new RefECF();
                    refECF.setNrModelo(nrModeloECF);
                    refECF.setNrSeqECF(Util.StringToShort(nrSeqECF));
                    refECF.setNrCOOECF(Util.StringToInteger((nrCOOECF)));
                    chaveRef = refECF;
                }
                //refECF - FIM 
            }
            // A kind outside 0 to 4 leaves chaveRef null, and that null is still appended to the
            // list.
            obj.getChavesReferenciadas().add(chaveRef);
            scanner.close();
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 13." + ex.getMessage());
        }
    }

    /**
     * Builds one Item from the 321-field record 014 and appends it to obj.getItens(). Every field
     * of every tax group is read in fixed order, and the situation codes then choose which groups
     * become objects. Several groups write item.setIcms, so the last filled one wins, in this
     * order: regular ICMS, sharing, retained ST, Simples Nacional.
     */
    protected void item(String aLine) throws ParseException {

        try {

            // Exactly 321 fields after the identifier. Adding a field to the layout means changing
            // this count and the read order below together.
            Integer totalCampos = 321;
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");

            Integer qtdCampos1 = this.GetQtdDelimiter(aLine, "|") - 1;
            if (!qtdCampos1.equals(totalCampos)) {
                throw new ParseException("A linha 014 possui: " + qtdCampos1.toString() + " campos, mas é esperado " + totalCampos.toString() + " campos.");
            }

            Item item = new Item();

            // Runs once for a line that passed the count check, because the body consumes every
            // field.
            while (scanner.hasNext()) {

                //Pula reg M014
                scanner.next();

                item.setNrItem(Util.StringToInteger(scanner.next().trim()));

                // The product code goes through retiraCaracteres2, which replaces accented and
                // special characters with plain ones and trims the result.
                item.setCodigoProduto(retiraCaracteres2(scanner.next().trim()));

                item.setEan(scanner.next().trim());

                item.setCodigoBarras(scanner.next().trim());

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

                // Quantities use four decimals and unit values ten; line amounts use two.
                item.setQuantidadeComercial(Util.StringToDouble(scanner.next(), Util.ST_FMT_QUATRO_DECIMAIS));

                item.setValorUnitario(Util.StringToDouble(scanner.next(), Util.ST_FMT_DEZ_DECIMAIS));

                item.setValorProduto(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));

                item.setEanTrib(scanner.next().trim());

                item.setCodigoBarrasTrib(scanner.next().trim());

                item.setUnidadeTributavel(scanner.next().trim());

                item.setQuantidadeTributavel(Util.StringToDouble(scanner.next(), Util.ST_FMT_QUATRO_DECIMAIS));

                item.setValorUnitarioTributacao(Util.StringToDouble(scanner.next(), Util.ST_FMT_DEZ_DECIMAIS));

                item.setValorFrete(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));

                item.setValorSeguro(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));

                item.setValorDesconto(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));

                item.setValorOutros(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));

                // The total flag goes through valueToCompoeTotal after trimming. The PIS-ST and
                // COFINS-ST flags further on are mapped inline instead.
                item.setItemCompoeTotal(Util.valueToCompoeTotal(scanner.next().trim()));

                String v_nrpedidocompra = scanner.next();
                String v_nritempedidocompra = scanner.next();

                // Purchase-order fields are set only when non-empty, so they stay unset instead of
                // becoming blank strings.
                if (! v_nrpedidocompra.equals("")) {
                    item.setNrPedidoCompra(v_nrpedidocompra);
                }
                if (! v_nritempedidocompra.equals("")) {
                    item.setNrItemPedidoCompra(v_nritempedidocompra);
                }
                // ICMS code choosing the group: 0 gives Icmsn00, 1 Icmsn10, 2 Icmsn20, 3 Icmsn30,
                // 4 Icmsn40, 5 Icmsn41, 6 Icmsn50, 7 Icmsn51, 8 Icmsn60, 9 Icmsn70 and 10 Icmsn90.
                // Any other value, empty included, leaves icms null.
                String situacaoTribICMS = scanner.next();

                Icms icms = null;
                //Tag0 
                String grp_0_OrigemMercadoria = scanner.next();
                String grp_0_ModalidadaBcICMS = scanner.next();
                String grp_0_BaseCalculoICMS = scanner.next();
                String grp_0_AliquotaICMS = scanner.next();
                String grp_0_ValorICMS = scanner.next();
                String grp_0_percentualFCP = scanner.next();
                String grp_0_valorFCP = scanner.next();

                //Tag1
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
                String grp_1_valorICMSSTDesonerado = scanner.next();
                String grp_1_motivoICMSSTDesonerado = scanner.next();

                //Tag2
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

                //Tag3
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
                //Tag4,5,6
                String grp_4_5_6_OrigemMercadoria = scanner.next();
                String grp_4_5_6_ValorICMS = scanner.next();
                String grp_4_5_6_ModDesoneracao = scanner.next();
                //Tag7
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
                String grp_7_percICMSFCPDif = scanner.next();
                String grp_7_valorICMSFCPDif = scanner.next();
                String grp_7_valorEfetivoICMSFCP = scanner.next();
                //Tag8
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
                //Tag9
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
                String grp_9_valorIcmsSTDesonerado = scanner.next();
                String grp_9_motivoIcmsSTDesonerado = scanner.next();

                //Tag10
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
                String grp_10_valorICMSSTDesonerado = scanner.next();
                String grp_10_motivoICMSSTDesonerado = scanner.next();

                // Tag0
                if (situacaoTribICMS.equals("0")) {
                    Icmsn00 icms00 = new Icmsn00();
                    icms00.setOrigemMercadoria(Util.valueToOrigemMercadoria(grp_0_OrigemMercadoria));
                    icms00.setModalidadeBC(Util.valueToModalidadeBCICMS(grp_0_ModalidadaBcICMS));
                    icms00.setBaseCalculo(Util.StringToDouble(grp_0_BaseCalculoICMS, Util.ST_FMT_DOIS_DECIMAIS));
                    icms00.setAliquota(Util.StringToDouble(grp_0_AliquotaICMS, Util.ST_FMT_DOIS_DECIMAIS));
                    icms00.setValor(Util.StringToDouble(grp_0_ValorICMS, Util.ST_FMT_DOIS_DECIMAIS));
                    icms00.setPercentualFCP(Util.StringToDouble(grp_0_percentualFCP, Util.ST_FMT_QUATRO_DECIMAIS));
                    icms00.setValorFCP(Util.StringToDouble(grp_0_valorFCP, Util.ST_FMT_DOIS_DECIMAIS));
                    icms = icms00;
                }

                // Tag 1
                if (situacaoTribICMS.equals("1")) {
                    Icmsn10 icms10 = new Icmsn10();
                    icms10.setOrigemMercadoria(Util.valueToOrigemMercadoria(grp_1_OrigemMercadoria));
                    icms10.setModalidadeBC(Util.valueToModalidadeBCICMS(grp_1_ModalidadaBcICMS));
                    icms10.setBaseCalculo(Util.StringToDouble(grp_1_BaseCalculoICMS, Util.ST_FMT_DOIS_DECIMAIS));
                    icms10.setAliquota(Util.StringToDouble(grp_1_AliquotaICMS, Util.ST_FMT_DOIS_DECIMAIS));
                    icms10.setValor(Util.StringToDouble(grp_1_ValorICMS, Util.ST_FMT_DOIS_DECIMAIS));
                    icms10.setValorBaseFCP(Util.StringToDouble(grp_1_baseCalculoFCP, Util.ST_FMT_DOIS_DECIMAIS));
                    icms10.setPercentualFCP(Util.StringToDouble(grp_1_percentualFCP, Util.ST_FMT_QUATRO_DECIMAIS));
                    icms10.setValorFCP(Util.StringToDouble(grp_1_valorFCP, Util.ST_FMT_DOIS_DECIMAIS));
                    icms10.setModalidadeBCST(Util.valueToModalidadeBCICMSST(grp_1_ModalidadaBcICMSST));
                    icms10.setPercentualMargem(Util.StringToDouble(grp_1_PercentualMargemICMS, Util.ST_FMT_DOIS_DECIMAIS));
                    icms10.setPercentualReducaoBCST(Util.StringToDouble(grp_1_PercentualReducaoBCICMSST, Util.ST_FMT_DOIS_DECIMAIS));
                    icms10.setValorBCST(Util.StringToDouble(grp_1_ValorBCICMSST, Util.ST_FMT_DOIS_DECIMAIS));
                    icms10.setAliquotaST(Util.StringToDouble(grp_1_AliquotaICMSST, Util.ST_FMT_DOIS_DECIMAIS));
                    icms10.setValorST(Util.StringToDouble(grp_1_ValorICMSST, Util.ST_FMT_DOIS_DECIMAIS));
                    icms10.setValorBaseFCPST(Util.StringToDouble(grp_1_baseCalculoFCPST, Util.ST_FMT_DOIS_DECIMAIS));
                    icms10.setPercentualFCPST(Util.StringToDouble(grp_1_percentualFCPST, Util.ST_FMT_QUATRO_DECIMAIS));
                    icms10.setValorFCPST(Util.StringToDouble(grp_1_valorFCPST, Util.ST_FMT_DOIS_DECIMAIS));
                    icms10.setValorSTDesonerado(Util.StringToDouble(grp_1_valorICMSSTDesonerado, Util.ST_FMT_DOIS_DECIMAIS));
                    // Relief reasons for both the own and the ST portion go through the same
                    // valueToMotivoDesoneracao converter.
                    icms10.setMotivoDesoneracaoST(Util.valueToMotivoDesoneracao(grp_1_motivoICMSSTDesonerado));
                    icms = icms10;
                }

                //Tag2
                if (situacaoTribICMS.equals("2")) {
                    Icmsn20 icms20 = new Icmsn20();
                    icms20.setOrigemMercadoria(Util.valueToOrigemMercadoria(grp_2_OrigemMercadoria));
                    icms20.setModalidadeBC(Util.valueToModalidadeBCICMS(grp_2_ModalidadaBcICMS));
                    icms20.setBaseCalculo(Util.StringToDouble(grp_2_BaseCalculoICMS, Util.ST_FMT_DOIS_DECIMAIS));
                    icms20.setAliquota(Util.StringToDouble(grp_2_AliquotaICMS, Util.ST_FMT_DOIS_DECIMAIS));
                    icms20.setValor(Util.StringToDouble(grp_2_ValorICMS, Util.ST_FMT_DOIS_DECIMAIS));
                    icms20.setValorBaseFCP(Util.StringToDouble(grp_2_baseCalculoFCP, Util.ST_FMT_DOIS_DECIMAIS));
                    icms20.setPercentualFCP(Util.StringToDouble(grp_2_percentualFCP, Util.ST_FMT_QUATRO_DECIMAIS));
                    icms20.setValorFCP(Util.StringToDouble(grp_2_valorFCP, Util.ST_FMT_DOIS_DECIMAIS));
                    icms20.setPercentualReducaoBC(Util.StringToDouble(grp_2_PercentualReducaoBCICMS, Util.ST_FMT_DOIS_DECIMAIS));
                    icms20.setValorICMSDesonerado(Util.StringToDouble(grp_2_ValorICMSDesonerado, Util.ST_FMT_DOIS_DECIMAIS));
                    icms20.setMotivoDesoneracao(Util.valueToMotivoDesoneracao(grp_2_MotivoDesoneracao));
                    icms = icms20;
                }
                //Tag 3
                if (situacaoTribICMS.equals("3")) {
                    Icmsn30 icms30 = new Icmsn30();
                    icms30.setOrigemMercadoria(Util.valueToOrigemMercadoria(grp_3_OrigemMercadoria));
                    icms30.setModalidadeBCST(Util.valueToModalidadeBCICMSST(grp_3_ModalidadaBcICMSST));
                    icms30.setPercentualMargemST(Util.StringToDouble(grp_3_PercentualMargemICMS, Util.ST_FMT_DOIS_DECIMAIS));
                    icms30.setPercentualReducaoBCST(Util.StringToDouble(grp_3_PercentualReducaoBCICMSST, Util.ST_FMT_DOIS_DECIMAIS));
                    icms30.setValorBCST(Util.StringToDouble(grp_3_ValorBCICMSST, Util.ST_FMT_DOIS_DECIMAIS));
                    icms30.setAliquotaST(Util.StringToDouble(grp_3_AliquotaICMSST, Util.ST_FMT_DOIS_DECIMAIS));
                    icms30.setValorST(Util.StringToDouble(grp_3_ValorICMSST, Util.ST_FMT_DOIS_DECIMAIS));
                    icms30.setValorBaseFCPST(Util.StringToDouble(grp_3_baseCalculoFCPST, Util.ST_FMT_DOIS_DECIMAIS));
                    icms30.setPercentualFCPST(Util.StringToDouble(grp_3_percentualFCPST, Util.ST_FMT_QUATRO_DECIMAIS));
                    icms30.setValorFCPST(Util.StringToDouble(grp_3_valorFCPST, Util.ST_FMT_DOIS_DECIMAIS));
                    icms30.setValorICMSDesonerado(Util.StringToDouble(grp_3_ValorICMSDesonerado, Util.ST_FMT_DOIS_DECIMAIS));
                    icms30.setMotivoDesoneracao(Util.valueToMotivoDesoneracao(grp_3_MotivoDesoneracao));
                    icms = icms30;
                }
                //Tag4,5,6
                if (situacaoTribICMS.equals("4") || situacaoTribICMS.equals("5") || situacaoTribICMS.equals("6")) {
                    if (situacaoTribICMS.equals("4")) {
                        Icmsn40 icms40 = new Icmsn40();
                        icms40.setOrigemMercadoria(Util.valueToOrigemMercadoria(grp_4_5_6_OrigemMercadoria));
                        icms40.setValor(Util.StringToDouble(grp_4_5_6_ValorICMS, Util.ST_FMT_DOIS_DECIMAIS));
                        icms40.setMotivoDesoneracao(Util.valueToMotivoDesoneracao(grp_4_5_6_ModDesoneracao));
                        icms = icms40;
                    }
                    if (situacaoTribICMS.equals("5")) {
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
                // Tag 7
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
                    icms51.setValorBaseFCP(Util.StringToDouble(grp_7_baseCalculoFCP, Util.ST_FMT_DOIS_DECIMAIS));
                    icms51.setPercentualFCP(Util.StringToDouble(grp_7_percentualFCP, Util.ST_FMT_QUATRO_DECIMAIS));
                    icms51.setValorFCP(Util.StringToDouble(grp_7_valorFCP, Util.ST_FMT_DOIS_DECIMAIS));
                    icms51.setPercentualDifefimentoFCP(Util.StringToDouble(grp_7_percICMSFCPDif, Util.ST_FMT_QUATRO_DECIMAIS));
                    icms51.setValorFCPDiferido(Util.StringToDouble(grp_7_valorICMSFCPDif, Util.ST_FMT_DOIS_DECIMAIS));
                    icms51.setValorEfetivoFCP(Util.StringToDouble(grp_7_valorEfetivoICMSFCP, Util.ST_FMT_DOIS_DECIMAIS));
                    icms = icms51;
                }
                // Tag8
                if (situacaoTribICMS.equals("8")) {
                    Icmsn60 icms60 = new Icmsn60();
                    icms60.setOrigemMercadoria(Util.valueToOrigemMercadoria(grp_8_OrigemMercadoria));
                    icms60.setValorBCST(Util.StringToDouble(grp_8_ValorBCICMSST, Util.ST_FMT_DOIS_DECIMAIS));
                    icms60.setValorST(Util.StringToDouble(grp_8_ValorICMSST, Util.ST_FMT_DOIS_DECIMAIS));
                    // The final-consumer rate and the effective reduction and rate fields use four
                    // decimals here, unlike the two-decimal rates of the other groups.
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
                // Tag9
                if (situacaoTribICMS.equals("9")) {
                    Icmsn70 icms70 = new Icmsn70();
                    icms70.setOrigemMercadoria(Util.valueToOrigemMercadoria(grp_9_OrigemMercadoria));
                    icms70.setModalidadeBC(Util.valueToModalidadeBCICMS(grp_9_ModalidadaBcICMS));
                    icms70.setBaseCalculo(Util.StringToDouble(grp_9_BaseCalculoICMS, Util.ST_FMT_DOIS_DECIMAIS));
                    icms70.setAliquota(Util.StringToDouble(grp_9_AliquotaICMS, Util.ST_FMT_DOIS_DECIMAIS));
                    icms70.setValor(Util.StringToDouble(grp_9_ValorICMS, Util.ST_FMT_DOIS_DECIMAIS));
                    icms70.setValorBaseFCP(Util.StringToDouble(grp_9_baseCalculoFCP, Util.ST_FMT_DOIS_DECIMAIS));
                    icms70.setPercentualFCP(Util.StringToDouble(grp_9_percentualFCP, Util.ST_FMT_QUATRO_DECIMAIS));
                    icms70.setValorFCP(Util.StringToDouble(grp_9_valorFCP, Util.ST_FMT_DOIS_DECIMAIS));
                    icms70.setPercentualReducaoBC(Util.StringToDouble(grp_9_PercentualReducaoBCICMS, Util.ST_FMT_DOIS_DECIMAIS));
                    icms70.setModalidadeBCST(Util.valueToModalidadeBCICMSST(grp_9_ModalidadaBcICMSST));
                    icms70.setPercentualMargem(Util.StringToDouble(grp_9_PercentualMargemICMS, Util.ST_FMT_DOIS_DECIMAIS));
                    icms70.setPercentualReducaoBCST(Util.StringToDouble(grp_9_PercentualReducaoBCICMSST, Util.ST_FMT_DOIS_DECIMAIS));
                    icms70.setValorBCST(Util.StringToDouble(grp_9_ValorBCICMSST, Util.ST_FMT_DOIS_DECIMAIS));
                    icms70.setAliquotaST(Util.StringToDouble(grp_9_AliquotaICMSST, Util.ST_FMT_DOIS_DECIMAIS));
                    icms70.setValorST(Util.StringToDouble(grp_9_ValorICMSST, Util.ST_FMT_DOIS_DECIMAIS));
                    icms70.setValorBaseFCPST(Util.StringToDouble(grp_9_baseCalculoFCPST, Util.ST_FMT_DOIS_DECIMAIS));
                    icms70.setPercentualFCPST(Util.StringToDouble(grp_9_percentualFCPST, Util.ST_FMT_QUATRO_DECIMAIS));
                    icms70.setValorFCPST(Util.StringToDouble(grp_9_valorFCPST, Util.ST_FMT_DOIS_DECIMAIS));
                    icms70.setValorICMSDesonerado(Util.StringToDouble(grp_9_ValorICMSDesonerado, Util.ST_FMT_DOIS_DECIMAIS));
                    icms70.setMotivoDesoneracao(Util.valueToMotivoDesoneracao(grp_9_MotivoDesoneracao));
                    icms70.setValorSTDesonerado(Util.StringToDouble(grp_9_valorIcmsSTDesonerado, Util.ST_FMT_DOIS_DECIMAIS));
                    icms70.setMotivoDesoneracaoST(Util.valueToMotivoDesoneracao(grp_9_motivoIcmsSTDesonerado));
                    icms = icms70;
                }
                //Tag 10
                if (situacaoTribICMS.equals("10")) {
                    Icmsn90 icms90 = new Icmsn90();
                    icms90.setOrigemMercadoria(Util.valueToOrigemMercadoria(grp_10_OrigemMercadoria));
                    icms90.setModalidadeBC(Util.valueToModalidadeBCICMS(grp_10_ModalidadaBcICMS));
                    icms90.setBaseCalculo(Util.StringToDouble(grp_10_BaseCalculoICMS, Util.ST_FMT_DOIS_DECIMAIS));
                    icms90.setAliquota(Util.StringToDouble(grp_10_AliquotaICMS, Util.ST_FMT_DOIS_DECIMAIS));
                    icms90.setValor(Util.StringToDouble(grp_10_ValorICMS, Util.ST_FMT_DOIS_DECIMAIS));
                    icms90.setValorBaseFCP(Util.StringToDouble(grp_10_baseCalculoFCP, Util.ST_FMT_DOIS_DECIMAIS));
                    icms90.setPercentualFCP(Util.StringToDouble(grp_10_percentualFCP, Util.ST_FMT_QUATRO_DECIMAIS));
                    icms90.setValorFCP(Util.StringToDouble(grp_10_valorFCP, Util.ST_FMT_DOIS_DECIMAIS));
                    icms90.setPercentualReducaoBC(Util.StringToDouble(grp_10_PercentualReducaoBCICMS, Util.ST_FMT_DOIS_DECIMAIS));
                    icms90.setModalidadeBCST(Util.valueToModalidadeBCICMSST(grp_10_ModalidadaBcICMSST));
                    icms90.setPercentualMargem(Util.StringToDouble(grp_10_PercentualMargemICMS, Util.ST_FMT_DOIS_DECIMAIS));
                    icms90.setPercentualReducaoBCST(Util.StringToDouble(grp_10_PercentualReducaoBCICMSST, Util.ST_FMT_DOIS_DECIMAIS));
                    icms90.setValorBCST(Util.StringToDouble(grp_10_ValorBCICMSST, Util.ST_FMT_DOIS_DECIMAIS));
                    icms90.setAliquotaST(Util.StringToDouble(grp_10_AliquotaICMSST, Util.ST_FMT_DOIS_DECIMAIS));
                    icms90.setValorST(Util.StringToDouble(grp_10_ValorICMSST, Util.ST_FMT_DOIS_DECIMAIS));
                    icms90.setValorBaseFCPST(Util.StringToDouble(grp_10_baseCalculoFCPST, Util.ST_FMT_DOIS_DECIMAIS));
                    icms90.setPercentualFCPST(Util.StringToDouble(grp_10_percentualFCPST, Util.ST_FMT_QUATRO_DECIMAIS));
                    icms90.setValorFCPST(Util.StringToDouble(grp_10_valorFCPST, Util.ST_FMT_DOIS_DECIMAIS));
                    icms90.setValorICMSDesonerado(Util.StringToDouble(grp_10_ValorICMSDesonerado, Util.ST_FMT_DOIS_DECIMAIS));
                    icms90.setMotivoDesoneracao(Util.valueToMotivoDesoneracao(grp_10_MotivoDesoneracao));

                    icms90.setValorSTDesonerado(Util.StringToDouble(grp_10_valorICMSSTDesonerado, Util.ST_FMT_DOIS_DECIMAIS));
                    icms90.setMotivoDesoneracaoST(Util.valueToMotivoDesoneracao(grp_10_motivoICMSSTDesonerado));
                    icms = icms90;
                }
                // May be replaced further down by the sharing, retained-ST or Simples Nacional
                // group when its key field is filled.
                item.setIcms(icms);

                String cM014_NR_CNPJ_IPI = scanner.next();
                String cM014_CD_SELO_IPI = scanner.next();
                String cM014_NR_SELO_IPI = scanner.next();
                String cM014_CD_ENQ_IPI = scanner.next();
                // IPI code: 0, 6, 7 and 13 build a taxed IpiTrib, and any other non-empty value
                // builds an Ipint. An empty code leaves the item without IPI, which also drops the
                // producer, seal and framing fields.
                String situacaoTribIPI = scanner.next();

                String grpIPIValorBCIPI = scanner.next();
                String grpIPIQuantidadeTotalIPI = scanner.next();
                String grpIPIValorUnidTributavelIPI = scanner.next();
                String grpIPIAliquotaIPI = scanner.next();
                String grpIPIValorIPI = scanner.next();

                if (!situacaoTribIPI.equals("")) {
                    Ipi ipi = null;

                    if (situacaoTribIPI.equals("0") || situacaoTribIPI.equals("6") || situacaoTribIPI.equals("7") || situacaoTribIPI.equals("13")) {
                        IpiTrib ipiTrib = new IpiTrib();
                        ipiTrib.setSituacaoTributaria(Util.valueToSituacaoTributariaIPITrib(situacaoTribIPI));
                        ipiTrib.setValorBC(Util.StringToDouble(grpIPIValorBCIPI, Util.ST_FMT_DOIS_DECIMAIS));
                        ipiTrib.setQuantidadeTotal(Util.StringToDouble(grpIPIQuantidadeTotalIPI, Util.ST_FMT_QUATRO_DECIMAIS));
                        ipiTrib.setValorUnidTributavel(Util.StringToDouble(grpIPIValorUnidTributavelIPI, Util.ST_FMT_QUATRO_DECIMAIS));
                        ipiTrib.setAliquota(Util.StringToDouble(grpIPIAliquotaIPI, Util.ST_FMT_DOIS_DECIMAIS));
                        ipiTrib.setValor(Util.StringToDouble(grpIPIValorIPI, Util.ST_FMT_DOIS_DECIMAIS));
                        // When a base is given without a rate, the rate is set to zero, so the
                        // taxed group always carries both.
                        if (ipiTrib.getValorBC() != null && ipiTrib.getAliquota() == null) {
                            ipiTrib.setAliquota(Double.parseDouble("0"));
                        }
                        ipi = ipiTrib;

                    } else {
                        Ipint ipiNt = new Ipint();
                        ipiNt.setSituacaoTributaria(Util.valueToSituacaoTributariaIPINT(situacaoTribIPI));
                        ipi = ipiNt;
                    }

                    // These four fields apply to both IPI shapes, which is why they are set after
                    // the branch.
                    ipi.setCnpjProdutor(cM014_NR_CNPJ_IPI);
                    ipi.setCodigoSelo(cM014_CD_SELO_IPI);
                    ipi.setNrSeloIpi(cM014_NR_SELO_IPI);
                    ipi.setCodigoEnquadramento(cM014_CD_ENQ_IPI);
                    item.setIpi(ipi);
                }

                String cM014_VL_BC_IMPOSTO_IMPORT = scanner.next();
                String cM014_VL_DESP_ADUANEIRAS = scanner.next();
                String cM014_VL_IMPOSTO_IMPORT = scanner.next();
                String cM014_VL_IOF = scanner.next();

                // Import tax is built only when its own value field is filled. A base, customs
                // expenses or IOF on their own are ignored.
                if (!cM014_VL_IMPOSTO_IMPORT.equals("")) {
                    Ii ii = new Ii();

                    ii.setValorBCII(Util.StringToDouble(cM014_VL_BC_IMPOSTO_IMPORT, Util.ST_FMT_DOIS_DECIMAIS));
                    ii.setValorDespesasAduaneiras(Util.StringToDouble(cM014_VL_DESP_ADUANEIRAS, Util.ST_FMT_DOIS_DECIMAIS));
                    ii.setValorII(Util.StringToDouble(cM014_VL_IMPOSTO_IMPORT, Util.ST_FMT_DOIS_DECIMAIS));
                    ii.setValorIOF(Util.StringToDouble(cM014_VL_IOF, Util.ST_FMT_DOIS_DECIMAIS));

                    item.setIi(ii);
                }

                // PIS code: 0 or 1 gives PisAliq, 2 gives PisQtde with a fixed ST_03, 9 gives
                // PisOutros whose situation comes from a separate field, and 3 to 8 give Pisnt.
                // Any other value leaves pis null, and that null is still stored on the item.
                String situacaoTribPIS = scanner.next();
                // Tag 0 e 1
                Pis pis = null;
                String grp_0_1_ValorBCPIS = scanner.next();
                String grp_0_1_PercentualAliqPIS = scanner.next();
                String grp_0_1_ValorPIS = scanner.next();
                // Tag 2
                String grp_2_QuantidadeVendidaPIS = scanner.next();
                String grp_2_AliquotaPIS = scanner.next();
                String grp_2_ValorPIS = scanner.next();
                // Tag 8 e 9

                String grp_8_situacaoTribPISOutros = scanner.next();
                String grp_8_ValorBCPIS = scanner.next();
                String grp_8_PercentualAliqPIS = scanner.next();
                String grp_8_QuantidadeVendidaPIS = scanner.next();
                String grp_8_AliquotaPIS = scanner.next();
                String grp_8_ValorPIS = scanner.next();

                // Recuperar o CST para determinar como o campo sera avaliado
                if (situacaoTribPIS.equals("0") || situacaoTribPIS.equals("1")) {
                    PisAliq pisAliq = new PisAliq();
                    pisAliq.setSituacaotributaria(Util.valueToSituacaoTributariaPISAliq(situacaoTribPIS));
                    pisAliq.setValorBC(Util.StringToDouble(grp_0_1_ValorBCPIS, Util.ST_FMT_DOIS_DECIMAIS));
                    pisAliq.setPercentualAliq(Util.StringToDouble(grp_0_1_PercentualAliqPIS, Util.ST_FMT_DOIS_DECIMAIS));
                    pisAliq.setValor(Util.StringToDouble(grp_0_1_ValorPIS, Util.ST_FMT_DOIS_DECIMAIS));

                    pis = pisAliq;
                }
                //Tag 2
                if (situacaoTribPIS.equals("2")) {
                    PisQtde pisQtde = new PisQtde();
                    pisQtde.setSituacaotributaria(SituacaoTributariaPISQtde.ST_03);
                    pisQtde.setQuantidadeVendida(Util.StringToDouble(grp_2_QuantidadeVendidaPIS, Util.ST_FMT_DOIS_DECIMAIS));
                    pisQtde.setAliquota(Util.StringToDouble(grp_2_AliquotaPIS, Util.ST_FMT_QUATRO_DECIMAIS));
                    pisQtde.setValor(Util.StringToDouble(grp_2_ValorPIS, Util.ST_FMT_DOIS_DECIMAIS));

                    pis = pisQtde;
                }
                //Tag 8 e 9
                if (situacaoTribPIS.equals("9")) {
                    PisOutros pisOutros = new PisOutros();
                    // Only the listed codes set the situation. Any other value leaves PisOutros
                    // without a situation, while its amounts are still filled.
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
                    pisOutros.setPercentualAliq(Util.StringToDouble(grp_8_PercentualAliqPIS, Util.ST_FMT_DOIS_DECIMAIS));
                    pisOutros.setQuantidadeVendida(Util.StringToDouble(grp_8_QuantidadeVendidaPIS, Util.ST_FMT_DOIS_DECIMAIS));
                    pisOutros.setAliquota(Util.StringToDouble(grp_8_AliquotaPIS, Util.ST_FMT_QUATRO_DECIMAIS));
                    pisOutros.setValor(Util.StringToDouble(grp_8_ValorPIS, Util.ST_FMT_DOIS_DECIMAIS));

                    pis = pisOutros;
                }

                if (situacaoTribPIS.equals("3")
                        || situacaoTribPIS.equals("4")
                        || situacaoTribPIS.equals("5")
                        || situacaoTribPIS.equals("6")
                        || situacaoTribPIS.equals("7")
                        || situacaoTribPIS.equals("8")) {
                    Pisnt pisNt = new Pisnt();
                    // For codes 3 to 8 the code itself goes to the converter; the amount fields
                    // read above are ignored.
                    pisNt.setSituacaotributaria(Util.valueToSituacaoTributariaPISNT(situacaoTribPIS));
                    pis = pisNt;
                }
                item.setPis(pis);

                String cM014_VL_BC_PIS_ST = scanner.next();
                String cM014_VL_PALIQ_PIS_ST = scanner.next();
                String cM014_VL_QTD_PIS_ST = scanner.next();
                String cM014_VL_RALIQ_PIS_ST = scanner.next();
                String cM014_VL_PIS_ST = scanner.next();
                String cM014_COMPOE_TOTAL_PISST = scanner.next();

                // The PIS-ST group exists only when its value is filled. Its quantity and reais
                // rate use four decimals.
                if (!cM014_VL_PIS_ST.equals("")) {
                    Pisst pisSt = new Pisst();

                    pisSt.setValorBCST(Util.StringToDouble(cM014_VL_BC_PIS_ST, Util.ST_FMT_DOIS_DECIMAIS));
                    pisSt.setValorPercentualAliqST(Util.StringToDouble(cM014_VL_PALIQ_PIS_ST, Util.ST_FMT_DOIS_DECIMAIS));
                    pisSt.setQuantidadeST(Util.StringToDouble(cM014_VL_QTD_PIS_ST, Util.ST_FMT_QUATRO_DECIMAIS));
                    pisSt.setValorReaisAliquotaST(Util.StringToDouble(cM014_VL_RALIQ_PIS_ST, Util.ST_FMT_QUATRO_DECIMAIS));
                    pisSt.setValorST(Util.StringToDouble(cM014_VL_PIS_ST, Util.ST_FMT_DOIS_DECIMAIS));

                    // The total flag maps 1 to COMPOE_TOTAL and 0 to NAO_COMPOE_TOTAL. An empty or
                    // other value leaves it unset.
                    if (cM014_COMPOE_TOTAL_PISST != null && !cM014_COMPOE_TOTAL_PISST.isEmpty()) {
                        if (cM014_COMPOE_TOTAL_PISST.equals("1")) {
                            pisSt.setCompoeTotal(ItemCompoeTotal.COMPOE_TOTAL);
                        } else if (cM014_COMPOE_TOTAL_PISST.equals("0")) {
                            pisSt.setCompoeTotal(ItemCompoeTotal.NAO_COMPOE_TOTAL);
                        }
                    }

                    item.setPisst(pisSt);
                }

                // COFINS follows the PIS mapping: 0 or 1 gives CofinsAliq, 2 gives CofinsQtde with
                // ST_03, 9 gives CofinsOutros from its own situation field, 3 to 8 give Cofinsnt,
                // and anything else stores null.
                String situacaoTribCOFINS = scanner.next();

                // Tag 0 e 1
                Cofins cofins = null;
                String grp_0_1_ValorBCCOFINS = scanner.next();
                String grp_0_1_PercentualAliqCOFINS = scanner.next();
                String grp_0_1_ValorCOFINS = scanner.next();
                // Tag 2
                String grp_2_QuantidadeVendidaCOFINS = scanner.next();
                String grp_2_PercentualAliqCOFINS = scanner.next();
                String grp_2_ValorAliqCOFINS = scanner.next();
                // Tag 8 e 9
                String grp_8_situacaoTribCFOutros = scanner.next();
                String grp_8_ValorBCCOFINS = scanner.next();
                String grp_8_PercentualAliqCOFINS = scanner.next();
                String grp_8_ValorCOFINS = scanner.next();
                String grp_8_QuantidadeVendidaCOFINS = scanner.next();
                String grp_8_ValorAliqCOFINS = scanner.next();

                if (situacaoTribCOFINS.equals("0") || situacaoTribCOFINS.equals("1")) {
                    CofinsAliq cofinsAliq = new CofinsAliq();
                    cofinsAliq.setValorBC(Util.StringToDouble(grp_0_1_ValorBCCOFINS, Util.ST_FMT_DOIS_DECIMAIS));
                    cofinsAliq.setPercentualAliq(Util.StringToDouble(grp_0_1_PercentualAliqCOFINS, Util.ST_FMT_DOIS_DECIMAIS));
                    cofinsAliq.setValor(Util.StringToDouble(grp_0_1_ValorCOFINS, Util.ST_FMT_DOIS_DECIMAIS));
                    cofinsAliq.setSituacaoTributaria(Util.valueToSituacaoTributariaCFAliq(situacaoTribCOFINS));
                    cofins = cofinsAliq;
                }
                //Tag 2
                if (situacaoTribCOFINS.equals("2")) {
                    CofinsQtde cofinsQtde = new CofinsQtde();
                    // Quantity and rate per unit use four decimals here; the value uses two.
                    cofinsQtde.setQuantidadeVendida(Util.StringToDouble(grp_2_QuantidadeVendidaCOFINS, Util.ST_FMT_QUATRO_DECIMAIS));
                    cofinsQtde.setValorAliq(Util.StringToDouble(grp_2_PercentualAliqCOFINS, Util.ST_FMT_QUATRO_DECIMAIS));
                    cofinsQtde.setValor(Util.StringToDouble(grp_2_ValorAliqCOFINS, Util.ST_FMT_DOIS_DECIMAIS));
                    cofinsQtde.setSituacaoTributaria(SituacaoTributariaCFQtde.ST_03);
                    cofins = cofinsQtde;
                }

                // Tag 8 e 9
                if (situacaoTribCOFINS.equals("9")) {
                    CofinsOutros cofinsOutros = new CofinsOutros();
                    // As for PIS, an unlisted sub-code leaves the situation unset while the
                    // amounts below are still filled.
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
                    cofinsOutros.setPercentualAliq(Util.StringToDouble(grp_8_PercentualAliqCOFINS, Util.ST_FMT_DOIS_DECIMAIS));
                    cofinsOutros.setValor(Util.StringToDouble(grp_8_ValorCOFINS, Util.ST_FMT_DOIS_DECIMAIS));
                    cofinsOutros.setQuantidadeVendida(Util.StringToDouble(grp_8_QuantidadeVendidaCOFINS, Util.ST_FMT_QUATRO_DECIMAIS));
                    cofinsOutros.setValorAliq(Util.StringToDouble(grp_8_ValorAliqCOFINS, Util.ST_FMT_QUATRO_DECIMAIS));

                    cofins = cofinsOutros;
                }

                if (situacaoTribCOFINS.equals("3")
                        || situacaoTribCOFINS.equals("4")
                        || situacaoTribCOFINS.equals("5")
                        || situacaoTribCOFINS.equals("6")
                        || situacaoTribCOFINS.equals("7")
                        || situacaoTribCOFINS.equals("8")) {
                    Cofinsnt cofinsNt = new Cofinsnt();
                    cofinsNt.setSituacaoTributaria(Util.valueToSituacaoTributariaCFNT(situacaoTribCOFINS));
                    cofins = cofinsNt;
                }
                item.setCofins(cofins);

                String cM014_VL_BC_CF_ST = scanner.next();
                String cM014_VL_PALIQ_CF_ST = scanner.next();
                String cM014_VL_QTD_CF_ST = scanner.next();
                String cM014_VL_ALIQ_CF_ST = scanner.next();
                String cM014_VL_CF_ST = scanner.next();
                String cM014_COMPOE_TOTAL_COFINSST = scanner.next();

                // COFINS-ST is attached only when its value is filled. Its total flag uses the
                // same 1 and 0 mapping as PIS-ST.
                if (!cM014_VL_CF_ST.equals("")) {
                    Cofinsst cofinsSt = new Cofinsst();

                    cofinsSt.setValorBCST(Util.StringToDouble(cM014_VL_BC_CF_ST, Util.ST_FMT_DOIS_DECIMAIS));
                    cofinsSt.setValorPercentualAliquotaST(Util.StringToDouble(cM014_VL_PALIQ_CF_ST, Util.ST_FMT_DOIS_DECIMAIS));
                    cofinsSt.setValorQuantidadeST(Util.StringToDouble(cM014_VL_QTD_CF_ST, Util.ST_FMT_QUATRO_DECIMAIS));
                    cofinsSt.setValorAliquotaST(Util.StringToDouble(cM014_VL_ALIQ_CF_ST, Util.ST_FMT_DOIS_DECIMAIS));
                    cofinsSt.setValorST(Util.StringToDouble(cM014_VL_CF_ST, Util.ST_FMT_DOIS_DECIMAIS));

                    if (cM014_COMPOE_TOTAL_COFINSST != null && !cM014_COMPOE_TOTAL_COFINSST.isEmpty()) {
                        if (cM014_COMPOE_TOTAL_COFINSST.equals("1")) {
                            cofinsSt.setCompoeTotal(ItemCompoeTotal.COMPOE_TOTAL);
                        } else if (cM014_COMPOE_TOTAL_COFINSST.equals("0")) {
                            cofinsSt.setCompoeTotal(ItemCompoeTotal.NAO_COMPOE_TOTAL);
                        }
                    }

                    item.setCofinsst(cofinsSt);
                }

                // All sixteen ISSQN fields are read before anything is decided, and the group is
                // built only when the ISSQN value is filled.
                String cM014_VL_BC_ISSQN = scanner.next();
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
                    issqn.setTipoISS(Util.valueToIndicadorISS(indicadorISS));
                    // The four optional codes are copied only when non-empty. The ISS indicator
                    // and the incentive flag always go through their converters.
                    if (codigoServico != null && !codigoServico.isEmpty()) {
                        issqn.setCodigoServico(codigoServico);
                    }
                    if (codigoMuncipio != null && !codigoMuncipio.isEmpty()) {
                        issqn.setCodigoMuncipio(codigoMuncipio);
                    }
                    if (codigoPais != null && !codigoPais.isEmpty()) {
                        issqn.setCodigoPais(codigoPais);
                    }
                    if (nrProcesso != null && !nrProcesso.isEmpty()) {
                        issqn.setNrProcesso(nrProcesso);
                    }
                    issqn.setIncentivoFiscal(Util.valueToIncentivoFiscal(indicadorIncentivo));

                    item.setIssqn(issqn);
                }

                // Created before the check but attached only when the sharing ICMS value is
                // non-empty after trimming. It then replaces the regular ICMS group set earlier.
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
                    // The situation of the sharing group is mapped from its own code field, read
                    // second in this block, and is independent of the code that chose the regular
                    // group.
                    icmsPartilha.setSituacaoTributaria(Util.valueToSituacaoTribIcmsPartilha(grpM014_DM_TRIB_ICMS_P));

                    item.setIcms(icmsPartilha);
                }

                // Destination-UF ICMS is attached only when the base is non-blank; the other eight
                // fields are converted only in that case. This group sits beside item.setIcms and
                // does not replace it.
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

                if (! (valorBaseCalculo == null || valorBaseCalculo.trim().isEmpty()) ) {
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

                // Retained ST is attached when its retained value is filled. It then replaces
                // whatever ICMS the item holds so far, sharing included.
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

                    item.setIcms(icmsst);
                }

                // Simples Nacional code: 0 gives Icmssn101, 1 gives 102, 2 gives 103, 3 gives 201,
                // 4 gives 202, 5 gives 203, 6 gives 300, 7 gives 400, 8 gives 500 and 9 gives 900.
                String grpM014_DM_TRIB_ICMS_SN = scanner.next();

                // Tag 0
                String grp0M014_DM_ORIG_ICMS_SN = scanner.next();
                String grp0M014_VL_ALIQ_CRED_SN = scanner.next();
                String grp0M014_VL_CRED_SN = scanner.next();

                // Tag 2,3,6,7
                String grp2367M014_DM_ORIG_ICMS_SN = scanner.next();

                // Tag 3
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

                // Tag 4,5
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

                // Tag 8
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

                // Tag 9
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

                // Any non-empty code enters this block and sets the item's ICMS. A value outside 0
                // to 9 leaves icmssn null, which clears the ICMS stored by the earlier groups.
                if (!grpM014_DM_TRIB_ICMS_SN.equals("")) {
                    Icmssn icmssn = null;

                    //Tag0
                    if (grpM014_DM_TRIB_ICMS_SN.equals("0")) {
                        Icmssn101 icmssn101 = new Icmssn101();
                        icmssn101.setOrigemMercadoria(Util.valueToOrigemMercadoria(grp0M014_DM_ORIG_ICMS_SN));
                        icmssn101.setPercentualAliquota(Util.StringToDouble(grp0M014_VL_ALIQ_CRED_SN, Util.ST_FMT_DOIS_DECIMAIS));
                        icmssn101.setValorCreditoICMS(Util.StringToDouble(grp0M014_VL_CRED_SN, Util.ST_FMT_DOIS_DECIMAIS));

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

                    // Tag 3
                    if (grpM014_DM_TRIB_ICMS_SN.equals("3")) {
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

                    // Tag 4
                    if (grpM014_DM_TRIB_ICMS_SN.equals("4")) {
                        // Codes 4 and 5 read the same shared group and differ only in the class
                        // built.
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

                    // Tag 5
                    if (grpM014_DM_TRIB_ICMS_SN.equals("5")) {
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

                    // Tag 8
                    if (grpM014_DM_TRIB_ICMS_SN.equals("8")) {
                        Icmssn500 icmssn500 = new Icmssn500();
                        icmssn500.setOrigemMercadoria(Util.valueToOrigemMercadoria(grp8M014_DM_ORIG_ICMS_SN));
                        icmssn500.setValorBCRetST(Util.StringToDouble(grp8M014_VL_BC_ST_ICMS_RET_SN, Util.ST_FMT_DOIS_DECIMAIS));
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

                    // Tag 9
                    if (grpM014_DM_TRIB_ICMS_SN.equals("9")) {
                        // Code 9 reads the widest group: its own base, rate and value, the ST
                        // part, FCP-ST, and the credit rate and value.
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

                String texto_obs = scanner.next();
                // The note is trimmed, while the FCI number two fields later is stored untrimmed.
                item.setObservacao(texto_obs.trim());
                item.setValorAproximadoTributo(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                item.setnFCI(scanner.next());

                String percentualDevolvido = scanner.next();
                String valorIPIDevolvido = scanner.next();

                // Return data exists only when the percentage is filled. The returned IPI value is
                // then converted even if it is empty.
                if (! (percentualDevolvido == null || percentualDevolvido.isEmpty()) ) {
                    item.setInfoDevolucao(new Devolucao());
                    item.getInfoDevolucao().setPercentualMercadoria(Util.StringToDouble(percentualDevolvido, Util.ST_FMT_DOIS_DECIMAIS));
                    item.getInfoDevolucao().setValorIPI(Util.StringToDouble(valorIPIDevolvido, Util.ST_FMT_DOIS_DECIMAIS));
                }
            }

            // The item is added only after every group has been read, so a failure anywhere in the
            // record leaves obj.getItens() unchanged.
            obj.getItens().add(item);
            scanner.close();
        } catch (ParseException | NumberFormatException ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 14." + ex.getMessage());
        }
    }

    /**
     * Reads vehicle data from record 015 and sets it on the already-read item named by the first
     * field. Most values stay trimmed text; years, type and species become numbers, and four
     * fields go through enum converters.
     */
    protected void veiculo(String aLine) throws ParseException {
        try {
            Integer totalCampos = 25;
            Scanner s = new Scanner(aLine);
            s.useDelimiter("\\|");
            Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;
            if (!qtdCampos.equals(totalCampos)) {
                throw new ParseException("A linha " + "015" + " possui: " + qtdCampos.toString() + " campos, mas é esperado " + totalCampos.toString() + " campos.");
            }
            Veiculo veiculo = new Veiculo();
            Integer nrItem = 0;

            while (s.hasNext()) {
                s.next();//não pegamos a linha
                nrItem = Util.StringToInteger(s.next().trim());//n4
                veiculo.setTipoOperacao(Util.valueToTipoOperacao(s.next().trim()));//x1
                veiculo.setChassi(s.next().trim());//x17
                veiculo.setCor(s.next().trim());//n4
                veiculo.setDescricaoCor(s.next().trim());//x40
                veiculo.setPotencia(s.next().trim());//n4
                veiculo.setCm3(s.next().trim());//n4
                veiculo.setPesoLiquido(s.next().trim());//n8
                veiculo.setPesoBruto(s.next().trim());//n8
                veiculo.setSerie(s.next().trim());//x9
                veiculo.setTipoCombustivel(s.next().trim());//n2
                veiculo.setNumeroMotor(s.next().trim());//x21
                veiculo.setCmkg(s.next().trim());//4n
                veiculo.setDistanciaEixo(s.next().trim());//n4
                veiculo.setAnoModeloFabricacao(Util.StringToShort(s.next().trim()));//n4
                veiculo.setAnoFabricacao(Util.StringToShort(s.next().trim()));//n4
                veiculo.setTipoPintura(s.next().trim());//x1
                veiculo.setTipoVeiculo(Util.StringToInteger(s.next().trim()));//n2
                veiculo.setEspecie(Util.StringToShort(s.next().trim()));//n1
                veiculo.setVin(Util.valueToVinVeiculo(s.next().trim()));//x1
                veiculo.setCondicaoVeiculo(Util.valueToCondicaoVeiculo(s.next().trim()));//x1
                veiculo.setModelo(s.next().trim());//x40
                veiculo.setNrCor(s.next().trim());//n6
                veiculo.setCapacidadeLotacao(s.next().trim());//n6
                veiculo.setTipoRestricao(Util.valueToTipoRestricao(s.next().trim()));//x2
            }
            // GetItem returns null when no earlier 014 record has this item number, and the call
            // then fails as a ParseException for identifier 15. A later 015 for the same item
            // replaces the vehicle.
            GetItem(nrItem).setVeiculo(veiculo);
            s.close();
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = " + "15." + ex.getMessage());
        }
    }

    /**
     * Appends one weapon from record 016 to the named item's list, so one item can hold several.
     */
    protected void armamento(String aLine) throws ParseException {
        try {
            Integer totalCampos = 5;
            Scanner s = new Scanner(aLine);
            s.useDelimiter("\\|");
            Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;
            if (!qtdCampos.equals(totalCampos)) {
                throw new ParseException("A linha " + "016" + " possui: " + qtdCampos.toString() + " campos, mas é esperado " + totalCampos.toString() + " campos.");
            }
            Armamento armamento = new Armamento();
            Integer nrItem = 0;
            while (s.hasNext()) {
                s.next();//não pegamos a linha
                nrItem = Util.StringToInteger(s.next().trim());//n4
                armamento.setTipoArma(Util.valueToTipoArma(s.next().trim()));//x1
                // Serial and barrel numbers are converted to Integer, so values that the converter
                // rejects fail the whole record.
                armamento.setNrSerie(Util.StringToInteger(s.next().trim()));//n9
                armamento.setSerieCano(Util.StringToInteger(s.next().trim()));//n9
                armamento.setDescricao(s.next().trim());//x256
            }
            GetItem(nrItem).getArmamentos().add(armamento);
            s.close();
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = " + "16." + ex.getMessage());
        }
    }

    /**
     * Appends one medicine entry from record 017 to the named item's list.
     */
    protected void medicamento(String aLine) throws ParseException {
        try {
            Integer totalCampos = 4;
            Scanner s = new Scanner(aLine);
            s.useDelimiter("\\|");
            // As in the other readers, the delimiter count less one is compared, so a valid line
            // holds, after the line id, the item number, the ANVISA code, the maximum price and
            // the exemption reason.
            Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;
            if (!qtdCampos.equals(totalCampos)) {
                throw new ParseException("A linha " + "017" + " possui: " + qtdCampos.toString() + " campos, mas é esperado " + totalCampos.toString() + " campos.");
            }
            Medicamento medicamento = new Medicamento();
            Integer nrItem = 0;
            while (s.hasNext()) {
                s.next();//não pegamos a linha
                nrItem = Util.StringToInteger(s.next().trim());//n4
                medicamento.setCodigoAnvisa(s.next().trim());//x13
                medicamento.setPrecoMaximo(Util.StringToDouble(s.next(), Util.ST_FMT_DOIS_DECIMAIS));//n13v2
                medicamento.setMotivoIsencao(s.next().trim());//x255
            }
            // A missing item fails as a ParseException for identifier 17, like the other
            // item-level readers.
            GetItem(nrItem).getMedicamento().add(medicamento);
            s.close();
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = " + "17." + ex.getMessage());
        }
    }

    /**
     * Sets the fuel group of the named item from the 18-field record 018. A second 018 for the
     * same item replaces the first.
     */
    protected void combustivel(String aLine) throws ParseException {
        try {
            Integer totalCampos = 18;
            Scanner s = new Scanner(aLine);
            s.useDelimiter("\\|");
            Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;

            if (!qtdCampos.equals(totalCampos)) {
                throw new ParseException("A linha " + "018" + " possui: " + qtdCampos.toString() + " campos, mas é esperado " + totalCampos.toString() + " campos.");
            }
            Combustivel combustivel = new Combustivel();
            Integer nrItem = 0;
            while (s.hasNext()) {
                s.next();//não pegamos a linha
                nrItem = Util.StringToInteger(s.next().trim());//n4
                combustivel.setNrProdAnp(s.next().trim());//n50
                combustivel.setDescricaoAnp(s.next().trim());//x95
                combustivel.setNrCodif(s.next().trim());//n21
                combustivel.setQtCombTemp(Util.StringToDouble(s.next(), Util.ST_FMT_QUATRO_DECIMAIS));//n16v4
                combustivel.setUfCon(s.next().trim());//uf
                combustivel.setPercentualGasGlp(Util.StringToDouble(s.next(), Util.ST_FMT_QUATRO_DECIMAIS));//pglp
                combustivel.setPercentualGasNaturalNacional(Util.StringToDouble(s.next(), Util.ST_FMT_QUATRO_DECIMAIS));//pgnn
                combustivel.setPercentualGasNaturalImportado(Util.StringToDouble(s.next(), Util.ST_FMT_QUATRO_DECIMAIS));//pgni
                combustivel.setValorPartida(Util.StringToDouble(s.next(), Util.ST_FMT_DOIS_DECIMAIS));//n15v2
                combustivel.setValorBcCide(Util.StringToDouble(s.next(), Util.ST_FMT_DOIS_DECIMAIS));//n15v2
                combustivel.setValorAliqCide(Util.StringToDouble(s.next(), Util.ST_FMT_QUATRO_DECIMAIS));// n8v4
                combustivel.setValorCide(Util.StringToDouble(s.next(), Util.ST_FMT_DOIS_DECIMAIS));//n15v2
                // Nozzle, pump and tank numbers are stored untrimmed, unlike the code fields at
                // the start of the record.
                combustivel.setNrBico(s.next());//n3
                combustivel.setNrBomba(s.next());//n3
                combustivel.setNrTanque(s.next());//n3
                combustivel.setValorEncInicial(Util.StringToDouble(s.next(), Util.ST_FMT_TRES_DECIMAIS));//n3v3
                combustivel.setValorEncFinal(Util.StringToDouble(s.next(), Util.ST_FMT_TRES_DECIMAIS));//n3v3
            }
            GetItem(nrItem).setCombustivel(combustivel);
            s.close();
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = " + "18." + ex.getMessage());
        }
    }

    /**
     * Appends one import document from record 019 to the named item. Record 020 later finds it by
     * the trimmed document number stored here.
     */
    protected void documentoImportacao(String aLine) throws ParseException {
        try {
            Integer totalCampos = 12;
            Scanner s = new Scanner(aLine);
            s.useDelimiter("\\|");
            Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;
            if (!qtdCampos.equals(totalCampos)) {
                throw new ParseException("A linha " + "019" + " possui: " + qtdCampos.toString() + " campos, mas é esperado " + totalCampos.toString() + " campos.");
            }
            Di di = new Di();
            Integer nrItem = 0;
            while (s.hasNext()) {
                s.next();//não pegamos a linha
                nrItem = Util.StringToInteger(s.next().trim());//n4
                di.setNrDocumento(s.next().trim());//x12
                // Both dates use the date format of the other Util class; transport route and
                // intermediation type go through enum converters.
                di.setDataRegistro(br.com.alnevan.util.Util.parseData(s.next().trim(), br.com.alnevan.util.Util.FMTYYYYMMDD_2));//n8
                di.setLocalDesembaraco(s.next().trim());//x60
                di.setUf(s.next().trim());//uf
                di.setDataDesembaraco(br.com.alnevan.util.Util.parseData(s.next().trim(), br.com.alnevan.util.Util.FMTYYYYMMDD_2));//n8
                di.setCodigoExportador(s.next().trim());//x60
                di.setTipoVia(Util.valueToViaTransporte(s.next().trim()));//x1
                di.setValorAFRMM(Util.StringToDouble(s.next(), Util.ST_FMT_DOIS_DECIMAIS));//n15v2
                di.setTipoIntermedio(Util.valueToTipoIntermedio(s.next().trim()));//x1
                di.setCnpjCpf(s.next());//x14
                di.setUfTerceiro(s.next());//uf
            }
            GetItem(nrItem).getDi().add(di);
            s.close();
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = " + "19." + ex.getMessage());
        }
    }

    /**
     * Adds one addition from record 020 to the import document identified by item number and
     * document number.
     */
    protected void documentoAdicao(String aLine) throws ParseException {
        try {
            Integer totalCampos = 7;
            Scanner s = new Scanner(aLine);
            s.useDelimiter("\\|");
            Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;
            if (!qtdCampos.equals(totalCampos)) {
                throw new ParseException("A linha " + "020" + " possui: " + qtdCampos.toString() + " campos, mas é esperado " + totalCampos.toString() + " campos.");
            }
            Adicao adicao = new Adicao();
            String NR_DI = "";
            Integer nrItem = 0;
            while (s.hasNext()) {
                s.next();//não pegamos a linha
                nrItem = Util.StringToInteger(s.next());//n4
                // The document number is used untrimmed, while the 019 reader stored it trimmed,
                // so the two match only when this field has no surrounding spaces.
                NR_DI = s.next();//x12
                String nrAdicao = s.next();//n3
                // Addition number, discount and drawback are set only when non-empty; the sequence
                // number is always converted.
                if (nrAdicao != null && !nrAdicao.isEmpty()) {
                    adicao.setNrAdicao(Util.StringToShort(nrAdicao.trim()));
                }
                adicao.setNrSeq(Util.StringToShort(s.next().trim()));//n3
                adicao.setFabricante(s.next().trim());//x60
                String vDesc = s.next();//n15v2
                if (!vDesc.equals("")) {
                    adicao.setValorDesconto(Util.StringToDouble(vDesc, Util.ST_FMT_DOIS_DECIMAIS));
                }
                String nDraw = s.next();//x20
                if (nDraw != null && !nDraw.isEmpty()) {
                    adicao.setNrDraw(nDraw);
                }
            }
            // A missing item makes GetDi throw, and a missing document makes it return null so the
            // add throws. Both end as a ParseException for identifier 20.
            GetDi(nrItem, NR_DI).getAdicoes().add(adicao);
            s.close();
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = " + "20." + ex.getMessage());
        }
    }

    /**
     * Reads the eight-field cane record 021. The three quantities use ten decimals and the three
     * values two.
     */
    protected void registroCana(String aLine) throws ParseException {
        try {
            Integer totalCampos = 8;
            Scanner s = new Scanner(aLine);
            s.useDelimiter("\\|");
            Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;
            if (!qtdCampos.equals(totalCampos)) {
                throw new ParseException("A linha " + "021" + " possui: " + qtdCampos.toString() + " campos, mas é esperado " + totalCampos.toString() + " campos.");
            }
            RegistroCana registroCana = new RegistroCana();
            while (s.hasNext()) {
                s.next();//não pegamos a linha
                registroCana.setIdentificacaoSafra(s.next().trim());//x9
                registroCana.setReferenciaAnoMes(s.next().trim());//x6
                registroCana.setQtdeFornecimentoMes(Util.StringToDouble(s.next(), Util.ST_FMT_DEZ_DECIMAIS));//n11v10
                registroCana.setQtdeFornecimentoAnterior(Util.StringToDouble(s.next(), Util.ST_FMT_DEZ_DECIMAIS));//n11v10
                registroCana.setQtdeFornecimentoTotal(Util.StringToDouble(s.next(), Util.ST_FMT_DEZ_DECIMAIS));//n11v10
                registroCana.setValorFornecimento(Util.StringToDouble(s.next(), Util.ST_FMT_DOIS_DECIMAIS));//n15v2
                registroCana.setValorTotal(Util.StringToDouble(s.next(), Util.ST_FMT_DOIS_DECIMAIS));//n15v2
                registroCana.setValorLiquido(Util.StringToDouble(s.next(), Util.ST_FMT_DOIS_DECIMAIS));//n15v2
            }
            // This sets the invoice-level cane record. The 022 and 023 lines add to this record,
            // so a 021 line must come first. A second 021 line replaces the record along with any
            // daily supply and deduction entries already added.
            this.obj.setRegistroCana(registroCana);
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = " + "21." + ex.getMessage());
        }
    }

    /**
     * Appends one day's supply from record 022 to the cane record's daily list, in file order.
     */
    protected void fornecimentoDiarioCana(String aLine) throws ParseException {
        try {
            Integer totalCampos = 2;
            Scanner s = new Scanner(aLine);
            s.useDelimiter("\\|");
            Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;
            if (!qtdCampos.equals(totalCampos)) {
                throw new ParseException("A linha " + "022" + " possui: " + qtdCampos.toString() + " campos, mas é esperado " + totalCampos.toString() + " campos.");
            }
            FornecimentoDiario fornecimento = new FornecimentoDiario();
            while (s.hasNext()) {
                s.next();//não pegamos a linha
                fornecimento.setNrDia(Util.StringToShort(s.next().trim()));//n2
                fornecimento.setQtdeFornecimento(Util.StringToDouble(s.next(), Util.ST_FMT_DEZ_DECIMAIS));//n11v10
            }
            this.obj.getRegistroCana().getFornecimentoDiario().add(fornecimento);
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = " + "22." + ex.getMessage());
        }
    }

    /**
     * Appends one deduction from record 023 to the cane record's deduction list, in file order.
     */
    protected void deducaoCana(String aLine) throws ParseException {
        try {
            Integer totalCampos = 2;
            Scanner s = new Scanner(aLine);
            s.useDelimiter("\\|");
            Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;
            if (!qtdCampos.equals(totalCampos)) {
                throw new ParseException("A linha " + "023" + " possui: " + qtdCampos.toString() + " campos, mas é esperado " + totalCampos.toString() + " campos.");
            }
            DeducaoCana deducao = new DeducaoCana();
            while (s.hasNext()) {
                s.next();//não pegamos a linha
                deducao.setDescricao(s.next().trim());//x60
                deducao.setValor(Util.StringToDouble(s.next(), Util.ST_FMT_DOIS_DECIMAIS));//n15v2
            }
            this.obj.getRegistroCana().getDeducaoCana().add(deducao);
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = " + "23." + ex.getMessage());
        }
    }

    /**
     * Adds one export detail from record 024 to the named item's list.
     */
    protected void detalhamentoExportacaoItem(String aLine) throws ParseException {
        try {
            Integer totalCampos = 5;
            Scanner s = new Scanner(aLine);
            s.useDelimiter("\\|");
            Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;
            if (!qtdCampos.equals(totalCampos)) {
                throw new ParseException("A linha " + "024" + " possui: " + qtdCampos.toString() + " campos, mas é esperado " + totalCampos.toString() + " campos.");
            }
            InfoExportacao infoExportacao = new InfoExportacao();
            Integer nrItem = 0;
            while (s.hasNext()) {
                s.next();//não pegamos a linha
                nrItem = Util.StringToInteger(s.next().trim());//n4
                String nrDraw = s.next();//x20 
                String nrRe = s.next();//x12
                String chaveAcesso = s.next();//N44
                String qtdExportacao = s.next();//n11v4
                if (nrDraw != null && !nrDraw.isEmpty()) {
                    infoExportacao.setNrDraw(nrDraw);
                }
                // Registration number, access key and quantity form one group that is stored only
                // when the registration number is non-empty. The drawback number is independent of
                // it.
                if (nrRe != null && !nrRe.isEmpty()) {
                    infoExportacao.setNrRE(nrRe);
                    infoExportacao.setChaveAcesso(chaveAcesso);
                    infoExportacao.setQuantidade(Util.StringToDouble(qtdExportacao, Util.ST_FMT_QUATRO_DECIMAIS));
                }
            }
            GetItem(nrItem).getInfoExportacao().add(infoExportacao);
            s.close();
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = " + "24." + ex.getMessage());
        }
    }

    /**
     * Sets the RECOPI number of the named item from record 025. A later 025 for the same item
     * replaces it.
     */
    protected void detalhamentoPapelImune(String aLine) throws ParseException {
        try {
            Integer totalCampos = 2;
            Scanner s = new Scanner(aLine);
            s.useDelimiter("\\|");
            Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;
            if (!qtdCampos.equals(totalCampos)) {
                throw new ParseException("A linha " + "025" + " possui: " + qtdCampos.toString() + " campos, mas é esperado " + totalCampos.toString() + " campos.");
            }
            //CD_LINHA NR_ITEM NR_RECOPI
            Integer nrItem = 0;
            while (s.hasNext()) {
                s.next();//não pegamos a linha
                nrItem = Util.StringToInteger(s.next().trim());//n4
                String nrRECOPI = s.next();//n16

                // The lookup happens inside the loop, and the number is stored untrimmed. A
                // missing item fails as a ParseException for identifier 25.
                GetItem(nrItem).setNrRECOPI(nrRECOPI);
            }
           
            s.close();
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = " + "25." + ex.getMessage());
        }
    }

    /**
     * Appends one referenced process from record 026 to obj.getProcessos(). The number is kept
     * untrimmed and the type goes through its converter.
     */
    protected void informacaoProcessoReferenciado(String aLine) throws ParseException {

        try {

            Integer totalCampos = 2;

            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");
            Integer qtdCampos = GetQtdDelimiter(aLine, "|").intValue() - 1;

            if (!qtdCampos.equals(totalCampos)) {
                throw new ParseException("A linha 026 possui: " + qtdCampos.toString()
                        + " campos, mas é esperado " + totalCampos.toString() + " campos.");
            }

            while (scanner.hasNext()) {
                scanner.next(); //linha

                ProcessoReferenciado pr = new ProcessoReferenciado();

                pr.setNrProcesso(scanner.next());
                pr.setTipo(Util.valueToOrigemProcesso(scanner.next()));

                obj.getProcessos().add(pr);
            }

            scanner.close();

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 26." + ex.getMessage());
        }
    }

    /**
     * Adds one authorized CNPJ or CPF from the single-field record 027. The holder is created on
     * the first such record and shared by the rest, so each record adds one untrimmed entry.
     */
    protected void autorizacaoXml(String aLine) throws ParseException {

        try {

            Integer totalCampos = 1;

            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");
            Integer qtdCampos = GetQtdDelimiter(aLine, "|").intValue() - 1;

            if (!qtdCampos.equals(totalCampos)) {
                throw new ParseException("A linha 027 possui: " + qtdCampos.toString()
                        + " campos, mas é esperado " + totalCampos.toString() + " campos.");
            }

            if (obj.getAutorizados() == null) {
                obj.setAutorizados(new AutorizacaoXML());
            }

            while (scanner.hasNext()) {

                scanner.next(); //linha

                obj.getAutorizados().getNrCnpjCpf().add(scanner.next());
            }

            scanner.close();

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 27." + ex.getMessage());
        }
    }

    /**
     * Reads one payment from the nine-field record 028 and appends it to obj.getInfoPagamento().
     */
    protected void informacaoPagamento(String aLine) throws ParseException {

        try {

            Integer totalCampos = 9;

            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");
            Integer qtdCampos = GetQtdDelimiter(aLine, "|").intValue() - 1;

            if (!qtdCampos.equals(totalCampos)) {
                throw new ParseException("A linha 028 possui: " + qtdCampos.toString()
                        + " campos, mas é esperado " + totalCampos.toString() + " campos.");
            }

            while (scanner.hasNext()) {

                InfoPagamento info = new InfoPagamento();

                scanner.next(); //linha
                String formaPagamento = scanner.next();
                String tipoPagamento = scanner.next();
                String descricaoMeioPagamento = scanner.next();
                String valor = scanner.next();
                String valorTroco = scanner.next();
                String cnpj = scanner.next();
                String tipoBandeira = scanner.next();
                String nrAutorizacao = scanner.next();
                String tipoIntegracao = scanner.next();

                // Optional fields are converted or copied only when non-empty. Payment type and
                // value are always converted.
                if (formaPagamento != null && !formaPagamento.trim().isEmpty()) {
                    info.setFormaPagamento(Util.valueToFormaPagamento(formaPagamento));
                }

                info.setTipoPagamento(Util.valueToTipoPagamento(tipoPagamento));

                if (descricaoMeioPagamento != null && !descricaoMeioPagamento.isEmpty()) {
                    info.setDescricao(descricaoMeioPagamento.trim());
                }

                info.setValor(Util.StringToDouble(valor, Util.ST_FMT_DOIS_DECIMAIS));
                // The change amount is written to the invoice totals on every 028 record, so with
                // several payments the last record's value is kept, even an empty one.
                obj.getTotais().setValorTroco(Util.StringToDouble(valorTroco, Util.ST_FMT_DOIS_DECIMAIS));

                if (cnpj != null && !cnpj.isEmpty()) {
                    info.setCnpjCredenciadoraCartao(cnpj);
                }

                if (tipoBandeira != null && !tipoBandeira.isEmpty()) {
                    info.setTipoBandeira(Util.valueToTipoBandeira(tipoBandeira));
                }

                if (nrAutorizacao != null && !nrAutorizacao.isEmpty()) {
                    info.setNrAutorizacao(nrAutorizacao);
                }

                if (tipoIntegracao != null && !tipoIntegracao.trim().isEmpty()) {
                    info.setTipoIntegracao(Util.valueToTipoIntegracao(tipoIntegracao));
                }

                obj.getInfoPagamento().add(info);
            }

            scanner.close();

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 28." + ex.getMessage());
        }
    }

    /**
     * Appends one trimmed nve code from record 029 to the named item; an item can carry several.
     */
    protected void nve(String aLine) throws ParseException {

        try {

            Integer totalCampos = 2;

            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");
            Integer qtdCampos = GetQtdDelimiter(aLine, "|").intValue() - 1;

            if (!qtdCampos.equals(totalCampos)) {
                throw new ParseException("A linha 029 possui: " + qtdCampos.toString()
                        + " campos, mas é esperado " + totalCampos.toString() + " campos.");
            }

            Integer nrItem = 0;

            while (scanner.hasNext()) {

                scanner.next(); //linha

                nrItem = Util.StringToInteger(scanner.next().trim());

                String nve = scanner.next().trim();
                GetItem(nrItem).getNve().add(nve);
            }

            scanner.close();

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 29." + ex.getMessage());
        }
    }

    /**
     * Appends one traceability entry from record 030 to the named item.
     */
    protected void rastreabilidade(String aLine) throws ParseException {

        try {

            Integer totalCampos = 6;

            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");
            Integer qtdCampos = GetQtdDelimiter(aLine, "|").intValue() - 1;

            if (!qtdCampos.equals(totalCampos)) {
                throw new ParseException("A linha 030 possui: " + qtdCampos.toString()
                        + " campos, mas é esperado " + totalCampos.toString() + " campos.");
            }

            Integer nrItem = 0;

            Rastreabilidade rastreabilidade = new Rastreabilidade();

            while (scanner.hasNext()) {

                scanner.next(); //linha
                nrItem = Util.StringToInteger(scanner.next().trim());
                String nrLote = scanner.next().trim();
                String quantidade = scanner.next().trim();
                String dataFabricacao = scanner.next().trim();
                String dataValidade = scanner.next().trim();
                String codigoAgregacao = scanner.next().trim();

                rastreabilidade.setNumeroLote(nrLote);
                // Quantity uses three decimals, both dates go through StringToXMLCalendar, and the
                // aggregation code is set only when non-empty.
                rastreabilidade.setQuantidadeLote(Util.StringToDouble(quantidade, Util.ST_FMT_TRES_DECIMAIS));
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

    /**
     * Reads the intermediary from record 031 and keeps it only when both of its values are
     * present.
     */
    protected void intermediadorTransacao(String aLine) throws ParseException {

        try {

            Integer totalCampos = 2;

            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");
            Integer qtdCampos = GetQtdDelimiter(aLine, "|").intValue() - 1;

            if (!qtdCampos.equals(totalCampos)) {
                throw new ParseException("A linha 031 possui: " + qtdCampos.toString()
                        + " campos, mas é esperado " + totalCampos.toString() + " campos.");
            }

            InfoIntermediario inf = new InfoIntermediario();

            while (scanner.hasNext()) {

                scanner.next(); //linha

                // Both values are trimmed, so fields holding only spaces count as empty in the
                // check below.
                inf.setCnpj(scanner.next().trim());
                inf.setIdentificador(scanner.next().trim());
            }

            // Só salva a informação no objeto se o CNPJ e o identificador foram informados
            if (!inf.getCnpj().isEmpty() && !inf.getIdentificador().isEmpty()) {
                obj.setInfoIntermediario(inf);
            }

            scanner.close();

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 31." + ex.getMessage());
        }
    }

    /**
     * Replaces each character found in the accent table with the entry at the same index in the
     * replacement table, then trims. Every replacement is one character long, so positions do not
     * shift during the loop. Example: "Ação " becomes "Acao" after ç turns into c, ã into a, and
     * the final trim. Null is returned unchanged.
     */
    protected static String retiraCaracteres2(String str) {
        if (str != null) {
            String[] strAcentuada = {"ç", "Ç", "á", "Á", "ã", "Ã", "é", "É", "í", "Í", "ó",
                "Ó", "ô", "Ô", "õ", "Õ", "ú", "Ú", "º", "&", "#13", "ê", "Ê", "§", "ª", "Â", "Ä", "Ü", "´", "°", "¿", "â", "Ø", "`", "À", "Ñ",
                "ñ", "à", "€", "µ", "Å", "‡", "–", "¦", "ù", "Ù", "¯", "²", "³"};
            List lsAcentuada = Arrays.asList(strAcentuada);
            String[] strTrocada = {"c", "C", "a", "A", "a", "A", "e", "e", "i", "I", "o",
                "O", "o", "O", "o", "O", "u", "U", ".", " ", " ", "e", "E", " ", " ", "A", "A", "U", " ", " ", " ", "a", "d", " ", "A", "N",
                "n", "a", " ", " ", "I", " ", " ", " ", "u", "U", " ", "2", "3"};
            List lsTrocada = Arrays.asList(strTrocada);
            String words = str;
            for (int i = 0; i < words.length(); i++) {
                char letra = words.charAt(i);
                String sLetra = String.valueOf(letra);
                // Matching is done one character at a time, so a table entry longer than one
                // character never matches.
                if (lsAcentuada.indexOf(sLetra) != -1) {
                    words = words.substring(0, i)
                            + lsTrocada.get(lsAcentuada.indexOf(sLetra))
                            + words.substring(i + 1, words.length());
                }
            }
            return words.trim();
        }
        return str;
    }

    /**
     * Linear search of the items added so far. It returns the first item with an equal number, or
     * null when none matches, and callers then fail on that null.
     */
    protected Item GetItem(Integer nrItem) {

        for (Item item : obj.getItens()) {
            if (item.getNrItem().equals(nrItem)) {
                return (item);
            }
        }

        return (null);
    }

    /**
     * Finds an item's import document by exact number. A missing item makes the loop throw
     * NullPointerException; a missing document returns null.
     */
    private Di GetDi(Integer nrItem, String nrDi) {

        Item item = this.GetItem(nrItem);
        for (Di di : item.getDi()) {
            if (di.getNrDocumento().equals(nrDi)) {
                return (di);
            }
        }
        return (null);
    }

    /**
     * Searches the current transport's volumes by identification. It needs a transport to exist
     * and returns null when no volume matches.
     */
    private Volume GetVolume(String nrVolume) {
        for (Volume volume : obj.getTransportadora().getVolume()) {
            if (volume.getIdentificacao().equals(nrVolume)) {
                return (volume);
            }
        }
        return (null);
    }

    /**
     * Returns the marker given to the constructor, or null when the no-argument constructor was
     * used.
     */
    public String getCaracQuebraLinha() {
        return caracQuebraLinha;
    }

}
