/*
 * Reads a pipe-delimited text layout of an electronic invoice, one record per line, into a single
 * Nf object, which parse returns. parse walks the input line by line and takes the two characters
 * after each line's first character as the record id. lerLinha then hands the line to one reader
 * per id. Each reader checks its field count, reads the fields in a fixed order with a
 * pipe-delimited Scanner and writes into the shared obj field. Item details, seals, additions and
 * cane entries are looked up from objects built by earlier lines, so parents must come before
 * their children in the file. Errors are collected per line id and reported together after the
 * last line, and then the presence of records 0, 1, 6 and 14 is checked.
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
 * Keeps the invoice under construction in an instance field that every reader writes to, so a
 * parse on one instance must finish before the same instance starts another; the static instance
 * returned by getInstance is shared by every caller that uses it.
 */
public class ParseTXTEnvioNFEv402 extends ParseTXTEnvioNFEFactory {

    /**
     * Shared parser created on the first getInstance call and kept from then on; nothing in this
     * class resets it, so the line-break marker fixed on that first call stays for all later
     * callers.
     */
    private static ParseTXTEnvioNFEv402 instance;

    /**
     * Invoice being filled by the current parse. parse assigns a new Nf at its start, and each
     * reader either sets parts of it directly or reaches objects it already holds, such as its
     * item list, transport, volumes or cane register, which is why record order in the file
     * matters.
     */
    protected Nf obj = null;

    /**
     * Marker passed with the fisco and contributor texts of record 0 to the general Util's
     * adicionarQuebraLinha helper; it is read only through getCaracQuebraLinha and is never
     * changed after construction.
     */
    private String caracQuebraLinha;

    /**
     * Leaves caracQuebraLinha null, and that null is the marker getCaracQuebraLinha later hands to
     * the record 0 text helper.
     */
    public ParseTXTEnvioNFEv402() {
    }

    /**
     * Stores the line-break marker used when record 0's fisco and contributor texts are read;
     * getInstance uses this constructor on its first call.
     */
    public ParseTXTEnvioNFEv402(String charQuebraLinha) {
        this.caracQuebraLinha = charQuebraLinha;
    }

    /**
     * Returns the shared parser, creating it with the given marker only when none exists yet. The
     * marker given on later calls is ignored: getInstance("a") followed by getInstance("b")
     * returns the same object, whose marker is still "a".
     */
    public static ParseTXTEnvioNFEv402 getInstance(String charQuebraLinha) {
        if (instance == null) {
            instance = new ParseTXTEnvioNFEv402(charQuebraLinha);
        }
        return instance;
    }

    /**
     * Counts characters of line equal to delimiter by turning each character into a one-character
     * string and comparing it with equals, so only a one-character delimiter can ever match. For
     * "001|a|b|" and "|" the loop finds three matches and returns 3; the readers subtract one,
     * which leaves 2, the number of fields after the line id.
     */
    protected Integer GetQtdDelimiter(String line, String delimiter) {

        String charac;
        Integer qtdRetorno = 0;
        char[] caracters = line.toCharArray();

        for (int i = 0; i < caracters.length; i++) {
            charac = String.valueOf(caracters[i]);
            if (charac.equals(delimiter)) {
                qtdRetorno += 1;
            }
        }

        return qtdRetorno;
    }

    /**
     * Reads every line of the stream, passes each one with an extra trailing pipe to lerLinha, and
     * returns obj once no line failed and the mandatory ids were all seen. A failing line does not
     * stop the loop, so later lines still fill obj, and the ParseEnvioException for layout errors
     * carries that partly built invoice. The finally block closes the Scanner, which also closes
     * the InputStream it wraps, on both normal and exceptional exit.
     */
    @Override
    public Nf parse(InputStream in) throws br.com.alnevan.parse.ParseEnvioException {

        // Starts each call with a new invoice, so items, volumes, transport and cane data from a
        // previous parse on the same instance are not visible to the lookups made by this one.
        obj = new Nf();

        Scanner scanner = null;

        try {

            String linha;

            // Ids checked after the loop; a file in which any of these never appears is rejected
            // even when every line present parsed without error.
            List<Integer> linhasObrigatorias = new ArrayList<Integer>();
            linhasObrigatorias.add(Integer.valueOf(0));//linha inicial
            linhasObrigatorias.add(Integer.valueOf(1));//Emitente
            linhasObrigatorias.add(Integer.valueOf(6));//Transporte
            linhasObrigatorias.add(Integer.valueOf(14));//Itens

            // Ids of lines whose reader threw; only the id is kept, so the detailed message built
            // by the reader is dropped, and two bad item lines add 14 twice.
            List<Integer> linhasErro = new ArrayList<Integer>();

            List<Integer> linhasEncontradas = new ArrayList<Integer>();

            // Uses the default whitespace delimiters; each reader builds its own Scanner with the
            // pipe delimiter over the single line it receives.
            scanner = new Scanner(in);
            Integer ID;

            //Descarta o primeiro token do arquivo
            scanner.next();

            // The token dropped just above is the first whitespace-separated word of the input, so
            // the first nextLine returns only what follows that word on the first line; that
            // remainder, once trimmed, is treated like any other line and is parsed when it has at
            // least three characters.
            while (scanner.hasNextLine()) {

                // Trimming first keeps leading spaces from shifting the id position, and a line
                // made only of spaces becomes empty and falls under the length check below.
                linha = scanner.nextLine().trim();

                // Lines shorter than three characters, such as blank lines, are skipped without
                // being counted as found or as errors.
                if (linha.length() >= 3) {

                    // The id is the two characters at positions 1 and 2, so "014|..." gives 14 and
                    // "001|..." gives 1. A non-numeric pair throws NumberFormatException here,
                    // outside the try below, so it leaves parse at once instead of being collected
                    // with the other errors.
                    ID = Integer.parseInt(linha.substring(1, 3));

                    // Recorded as found before its reader runs, so a mandatory record that is
                    // present but malformed passes the mandatory check; it is still reported,
                    // because the layout error check runs first.
                    linhasEncontradas.add(ID);

                    try {
                        // The appended pipe puts a delimiter after the last field, so an empty
                        // final field still yields a token: "009|V1|" becomes "009|V1||", which
                        // the Scanner reads as "009", "V1" and an empty string, and the readers
                        // count 3 - 1 = 2 fields instead of 1.
                        lerLinha(linha.concat("|"));
                    } catch (ParseException paex) {
                        // Only ParseException is collected here. lerLinha turns
                        // NumberFormatException into ParseException as well, but any other runtime
                        // exception that leaves a reader is not caught in this loop and ends the
                        // parse at that line.
                        linhasErro.add(ID);
                    }
                }
            }

            String msgException = "";
            for (Object erro : linhasErro) {
                msgException += erro;
            }
            // Layout errors are reported before the mandatory check. This exception passes obj, so
            // the caller can inspect what was read; the mandatory-record exception below is built
            // without it.
            if (linhasErro.size() > 0) {
                throw new ParseEnvioException("ERRO_LAYOUT: " + msgException, obj);
            }

            // The loop throws at the first id not found, so only one missing record is named,
            // checked in the order 0, 1, 6, 14; a file missing both 1 and 14 reports only 1.
            for (Object idObrigatorio : linhasObrigatorias) {
                Integer id = (Integer) idObrigatorio;
                if (!linhasEncontradas.contains(id)) {
                    throw new ParseEnvioException("Linha obrigatória: " + idObrigatorio.toString() + " não encontrada no arquivo texto.");
                }
            }

        } finally {
            // The null check covers a failure inside new Scanner(in) itself, when there is nothing
            // to close yet.
            if (scanner != null) {
                scanner.close();
            }
        }

        // Returns the object held in obj; the next parse on this instance assigns a new Nf to the
        // field rather than clearing this one, so the caller's reference keeps its content.
        return obj;
    }

    /**
     * Sends one line, which already ends with the extra pipe added by parse, to the reader for its
     * id. The id is read again from positions 1 and 2 and matches the value parse computed.
     * ParseException and NumberFormatException from a reader are rethrown as a new ParseException
     * with the same message, so parse handles both as one type; other exceptions pass through
     * unchanged.
     */
    private void lerLinha(String aLine) throws br.com.alnevan.parse.ParseException {

        try {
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

                // Ids not listed above, such as 10 and 12, are rejected as layout
                // errors.
                default:
                    throw new ParseException("O identificador '" + ID + "'da linha informado não foi encontrado.");
            }

        } catch (NumberFormatException | ParseException ex) {
            // Only the message is carried over; the original exception is not attached as a cause,
            // so its stack trace is lost here.
            throw new ParseException(ex.getMessage());
        }

    }

    /**
     * Reads record 0, the invoice header, whose 69 fields after the id hold identification, the
     * totals, ISS and withholding totals, fisco and contributor texts, export and purchase data
     * and the operation indicators. It installs a new Totais on every call, so totals from an
     * earlier record 0 are lost, and record 28 needs this Totais to exist. The emitter is created
     * only when absent, so the UF code set here survives in either order with record 1. Any
     * exception while reading becomes a ParseException for record 0.
     */
    protected void infoNfe(String aLine) throws ParseException {

        try {
            Integer totalCampos = 69;

            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");

            // Every reader takes the field count the same way; for this record, a line with 70
            // pipes after the appended one counts 69 and passes.
            Integer qtdCampos = this.GetQtdDelimiter(aLine, "|") - 1;

            if (!qtdCampos.equals(totalCampos)) {
                throw new ParseException("A linha 000 possui: " + qtdCampos.toString() + " campos, mas é esperado " + totalCampos.toString() + " campos.");
            }

            // When the number of next calls in the body equals the field count plus one, the body
            // runs once: after the last field only the appended pipe remains and hasNext is false.
            // The same holds for the loops in the readers below.
            while (scanner.hasNext()) {

                scanner.next();//identificador da linha

                obj.setNrReferencia(scanner.next().trim());
                obj.setUsuarioEmitente(scanner.next().trim());

                // Created only when missing so that records 0 and 1 fill the same Emitente
                // whichever comes first.
                if (obj.getEmitente() == null) {
                    obj.setEmitente(new Emitente());
                }

                // The UF code from the header is stored on the emitter rather than on the invoice.
                obj.getEmitente().setNrIbgeUf(Util.StringToShort(scanner.next().trim()));
                obj.setNaturezaOperacao(scanner.next().trim());
                // Unlike its neighbours, the document model is stored as read, without trim, so
                // surrounding spaces remain part of the value.
                obj.setModeloDocumento(scanner.next());
                obj.setSerie(Util.StringToShort(scanner.next().trim()));
                obj.setNumeroDocumentoFiscal(Util.StringToInteger(scanner.next().trim()));
                obj.setDataEmissao(LocalDateTimeSerializer.parseDateTime(scanner.next().trim()));
                obj.setDataEntradaSaida(LocalDateTimeSerializer.parseDateTime(scanner.next().trim()));
                obj.setTipoDocumento(Util.valueToTipoDocumento(scanner.next().trim()));
                obj.setNrIbgeMunicipioFatoGerador(Util.StringToInteger(scanner.next().trim()));
                //campos ignorados
                scanner.next();
                scanner.next();
                scanner.next();
                obj.setFinalidadeEmissao(Util.valueToFinalidadeEmissao(scanner.next().trim()));

                // The totals are taken from the file as given; nothing here sums them from the
                // items of record 14.
                obj.setTotais(new Totais());
                // Money totals use Util's two-decimal format constant; these fields are passed
                // without trim, so any surrounding spaces reach Util's conversion.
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
                obj.getTotais().setValorIPIDevolvido(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                obj.getTotais().setValorPIS(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                obj.getTotais().setValorCOFINS(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                obj.getTotais().setValorOutros(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                obj.getTotais().setValorICMSUFDestino(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                obj.getTotais().setValorICMSUFRemetente(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                obj.getTotais().setValorICMSFCP(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                obj.getTotais().setValorFCP(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                obj.getTotais().setValorFCPST(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                obj.getTotais().setValorFCPSTRetido(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                obj.getTotais().setValorNF(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                obj.getTotais().setValorServico(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                obj.getTotais().setBaseCalculoISS(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                obj.getTotais().setValorISS(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                obj.getTotais().setValorPISISS(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                obj.getTotais().setValorCOFINSISS(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                // The service date uses the general Util's parseData with FMTYYYYMMDDHHMMSS, the
                // same helper and pattern used for duplicate due dates and import dates.
                obj.getTotais().setDataPrestacaoISS(br.com.alnevan.util.Util.parseData(scanner.next(), br.com.alnevan.util.Util.FMTYYYYMMDDHHMMSS));
                obj.getTotais().setValorDeducaoISS(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                obj.getTotais().setValorOutrosISS(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                obj.getTotais().setValorDescIncondicionalISS(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                obj.getTotais().setValorDescCondicionalISS(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                obj.getTotais().setValorISSRetido(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                // The special regime code is converted from the raw field, without trim.
                obj.getTotais().setTipoRegimeISS(Util.valueToRegimeEspecial(scanner.next()));
                obj.getTotais().setValorRetidoPIS(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                obj.getTotais().setValorRetidoCOFINS(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                obj.getTotais().setValorRetidoCSLL(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                obj.getTotais().setBaseCalculoIRRPF(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                obj.getTotais().setValorRetidoIRRF(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                obj.getTotais().setBaseCalculoPrevidencia(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                obj.getTotais().setValorRetidoPrevidencia(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));

                // The fisco and contributor texts go through adicionarQuebraLinha with the marker
                // from getCaracQuebraLinha and are trimmed afterwards; with the no-argument
                // constructor that marker is null.
                obj.setInfoFisco(br.com.alnevan.util.Util.adicionarQuebraLinha(scanner.next(), getCaracQuebraLinha()).trim());
                obj.setInfoContribuinte(br.com.alnevan.util.Util.adicionarQuebraLinha(scanner.next(), getCaracQuebraLinha()).trim());

                // All three export fields are read before the test so that later field positions
                // do not depend on whether export data is present.
                String cM000_DS_UF_EMBARQUE = scanner.next();
                String cM000_DS_LOCAL_EMBARQUE = scanner.next();
                String localDespacho = scanner.next();

                // Export data is created only when the embarkation place is non-empty; a UF given
                // with an empty place is dropped. The dispatch place is set only when it is
                // non-empty as well.
                if (!cM000_DS_LOCAL_EMBARQUE.equals("")) {

                    obj.setExportacao(new Exportacao());

                    obj.getExportacao().setUfEmbarque(cM000_DS_UF_EMBARQUE);
                    obj.getExportacao().setLocalEmbarque(cM000_DS_LOCAL_EMBARQUE);
                    if ((localDespacho != null) && !localDespacho.isEmpty()) {
                        obj.getExportacao().setLocalDespacho(localDespacho);
                    }

                }

                // Read before the test for the same reason as the export fields, keeping the
                // positions of the last five fields fixed.
                String cM000_DS_NF_EMPENHO = scanner.next();
                String cM000_DS_PEDIDO = scanner.next();
                String cM000_DS_CONTRATO = scanner.next();

                // Purchase data is created when any one of the three fields is non-empty, and then
                // all three are stored, empty ones included.
                if (!cM000_DS_NF_EMPENHO.equals("") || !cM000_DS_PEDIDO.equals("") || !cM000_DS_CONTRATO.equals("")) {

                    obj.setCompras(new Compras());

                    obj.getCompras().setNotaEmpenho(cM000_DS_NF_EMPENHO);
                    obj.getCompras().setNumeroPedido(cM000_DS_PEDIDO);
                    obj.getCompras().setNumeroContrato(cM000_DS_CONTRATO);

                }

                // The approximate tax total from the header is stored on the Totais created above,
                // not on the invoice itself.
                obj.setNrCarga(scanner.next().trim());
                obj.getTotais().setValorAproximadoTributo(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                obj.setDestinoOperacao(Util.valueToDestinoOperacao(scanner.next()));
                obj.setConsumidorFinal(Util.valueToEscolhaSN(scanner.next()));
                obj.setPresencaComprador(Util.valueToPresencaComprador(scanner.next()));

            }
            scanner.close();

        } catch (Exception ex) {
            // Any exception, including NoSuchElementException from running out of tokens or a
            // conversion failure in Util, is reported with the cause's message appended after this
            // prefix.
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 0. " + ex.getMessage());
        }
    }

    /**
     * Reads record 1, the emitter, 19 fields after the id, into the Emitente that record 0 may
     * already have created, so the UF code from record 0 is kept. A second record 1 overwrites
     * each field of the same object rather than adding another emitter. Text fields are trimmed;
     * the IBGE municipality code and country code become numbers and the tax regime goes through
     * valueToCrt.
     */
    protected void emitente(String aLine) throws ParseException {

        try {
            Integer totalCampos = 19;

            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");

            Integer qtdCampos = this.GetQtdDelimiter(aLine, "|") - 1;

            if (!qtdCampos.equals(totalCampos)) {
                throw new ParseException("A linha 001 possui: " + qtdCampos.toString() + " campos, mas é esperado " + totalCampos.toString() + " campos.");
            }

            while (scanner.hasNext()) {

                scanner.next();//identificador da linha

                if (obj.getEmitente() == null) {
                    obj.setEmitente(new Emitente());
                }

                obj.getEmitente().setNrCnpj(scanner.next().trim());
                obj.getEmitente().setRazaoSocial(scanner.next().trim());
                obj.getEmitente().setNomeFantasia(scanner.next().trim());
                obj.getEmitente().setLogradouro(scanner.next().trim());
                obj.getEmitente().setNumeroLogradouro(scanner.next().trim());
                obj.getEmitente().setComplemento(scanner.next().trim());
                obj.getEmitente().setBairro(scanner.next().trim());
                // The IBGE municipality code and the country code are converted with Util; a
                // non-numeric value fails the whole line, which is reported as a record 1 error.
                obj.getEmitente().setNrIbgeMunicipio(Util.StringToInteger(scanner.next().trim()));
                obj.getEmitente().setNomeMunicipio(scanner.next().trim());
                obj.getEmitente().setUf(scanner.next().trim());
                obj.getEmitente().setCep(scanner.next().trim());
                obj.getEmitente().setNrPais(Util.StringToShort(scanner.next().trim()));
                obj.getEmitente().setNomePais(scanner.next().trim());
                obj.getEmitente().setTelefone(scanner.next().trim());
                obj.getEmitente().setIe(scanner.next().trim());
                obj.getEmitente().setIeSt(scanner.next().trim());
                obj.getEmitente().setIm(scanner.next().trim());
                obj.getEmitente().setCnae(scanner.next().trim());
                obj.getEmitente().setCrt(Util.valueToCrt(scanner.next().trim()));

            }
            scanner.close();

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 1." + ex.getMessage());
        }
    }

    /**
     * Reads record 2, the recipient, 21 fields after the id. A new Destinatario is installed each
     * time, so a second record 2 replaces the first completely. Two fields are skipped but still
     * counted, and the inscription type is converted from the untrimmed field.
     */
    protected void destinatario(String aLine) throws ParseException {

        try {
            Integer totalCampos = 21;

            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");

            Integer qtdCampos = this.GetQtdDelimiter(aLine, "|") - 1;

            if (!qtdCampos.equals(totalCampos)) {
                throw new ParseException("A linha 002 possui: " + qtdCampos.toString() + " campos, mas é esperado " + totalCampos.toString() + " campos.");
            }

            while (scanner.hasNext()) {

                scanner.next();//identificador da linha

                obj.setDestinatario(new Destinatario());

                obj.getDestinatario().setNrCnpjCpf(scanner.next().trim());
                obj.getDestinatario().setNomeDestino(scanner.next().trim());

                obj.getDestinatario().setLogradouro(scanner.next().trim());
                obj.getDestinatario().setNumeroLogradouro(scanner.next().trim());
                obj.getDestinatario().setComplemento(scanner.next().trim());
                obj.getDestinatario().setBairro(scanner.next().trim());
                obj.getDestinatario().setNrIbgeMunicipio(Util.StringToInteger(scanner.next().trim()));
                obj.getDestinatario().setNomeMunicipio(scanner.next().trim());
                obj.getDestinatario().setUf(scanner.next().trim());
                obj.getDestinatario().setCep(scanner.next().trim());
                obj.getDestinatario().setNrPais(Util.StringToShort(scanner.next().trim()));
                obj.getDestinatario().setNomePais(scanner.next().trim());
                obj.getDestinatario().setTelefone(scanner.next().trim());
                obj.getDestinatario().setIe(scanner.next().trim());
                obj.getDestinatario().setNrSuframa(scanner.next().trim());
                obj.getDestinatario().setEmail(scanner.next().trim());

                // The skipped fields exist only to keep the count at 21 and the client number and
                // inscription type at their positions.
                scanner.next().trim();//campo ignorado

                obj.getDestinatario().setNrCliente(scanner.next().trim());
                scanner.next();//campo ignorado

                // Converted from the raw field, without trim, unlike the text fields around it.
                obj.getDestinatario().setTipoInscricao(Util.valueToInscricaoDestinatario(scanner.next()));
                obj.getDestinatario().setInscricaoMunicipal(scanner.next().trim());

            }
            scanner.close();

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 2." + ex.getMessage());
        }

    }

    /**
     * Reads record 3, the invoice billing summary, which accepts 4 or 6 fields. "003|N|a|b|c" gets
     * a fifth pipe appended, counts 4, and only number, original, discount and net values are
     * read; with 6 the last two carry the payment form and condition. Any other count is rejected
     * with a message naming both accepted counts. Each record 3 replaces the previous Fatura.
     */
    protected void fatura(String aLine) throws ParseException {
        try {

            Integer totalCamposMin = 4;
            Integer totalCamposMax = 6;

            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");

            Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;

            if (qtdCampos.equals(totalCamposMin) || qtdCampos.equals(totalCamposMax)) {
                Fatura fatura = new Fatura();
                while (scanner.hasNext()) {
                    scanner.next();//LINHA 
                    fatura.setNrFatura(scanner.next().trim());
                    fatura.setValorOriginal(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                    fatura.setValorDesconto(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                    fatura.setValorLiquido(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));

                    // Compared with the literal 6, which equals totalCamposMax; the two extra
                    // fields are read only in that case.
                    if (qtdCampos.equals(6)) {
                        fatura.setDsFpgto(scanner.next().trim());
                        fatura.setDsCpgto(scanner.next().trim());
                    }
                }

                obj.setFatura(fatura);
            } else {
                throw new ParseException("A linha 003 possui: " + qtdCampos.toString() + " campos, mas é esperado " + totalCamposMin.toString() + " ou " + totalCamposMax.toString() + " campos.");
            }

            scanner.close();
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = " + 3 + "." + ex.getMessage());
        }

    }


    /**
     * Reads record 4, one duplicate: number, due date through parseData and amount with four
     * decimals. Each line is appended to obj's duplicate list in file order and does not depend on
     * record 3 being present.
     */
    protected void duplicata(String aLine) throws ParseException {
        try {

            Integer totalCampos = 3;

            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");

            Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;

            if (!qtdCampos.equals(totalCampos)) {
                throw new ParseException("A linha 004 possui: " + qtdCampos.toString() + " campos, mas é esperado " + totalCampos.toString() + " campos.");
            }

            Duplicata duplicata = new Duplicata();
            while (scanner.hasNext()) {
                scanner.next();//LINHA 
                duplicata.setNrDuplicata(scanner.next().trim());
                duplicata.setDtVencimento(br.com.alnevan.util.Util.parseData(scanner.next().trim(), br.com.alnevan.util.Util.FMTYYYYMMDDHHMMSS));
                duplicata.setVlDuplicata(Util.StringToDouble(scanner.next(), Util.ST_FMT_QUATRO_DECIMAIS));
            }

            obj.getDuplicatas().add(duplicata);
            scanner.close();
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = " + 4 + "." + ex.getMessage());
        }

    }


    /**
     * Reads record 5, a pickup or delivery place: the type field selects LocalRetirada for 0 or
     * LocalEntrega for 1, and the remaining 15 fields are set through the common Local type. Every
     * record 5 is appended to obj's list of places, so one invoice can carry both kinds.
     */
    protected void local(String aLine) throws ParseException {
        try {

            Integer totalCampos = 16;

            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");

            Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;

            if (!qtdCampos.equals(totalCampos)) {
                throw new ParseException("A linha 005 possui: " + qtdCampos.toString() + " campos, mas é esperado " + totalCampos.toString() + " campos.");
            }

            Local local = null;
            while (scanner.hasNext()) {

                scanner.next();//LINHA 
                Integer iTipoLocal = Util.StringToInteger(scanner.next().trim());
                // Both subclasses are used through the Local reference, so the setters below are
                // the same for either type.
                if (iTipoLocal.equals(0)) {
                    local = new LocalRetirada();
                }
                if (iTipoLocal.equals(1)) {
                    local = new LocalEntrega();
                }
                local.setCnpj(scanner.next().trim());

                local.setLogradouro(scanner.next().trim());
                local.setNumero(scanner.next().trim());
                local.setComplemento(scanner.next().trim());
                local.setBairro(scanner.next().trim());
                local.setNrIbgeMunicipio(Util.StringToInteger(scanner.next().trim()));
                local.setNomeMunicipio(scanner.next().trim());
                local.setUf(scanner.next().trim());

                local.setRazaoSocial(scanner.next().trim());
                local.setCep(scanner.next().trim());
                local.setCodigoPais(scanner.next().trim());
                local.setNomePais(scanner.next().trim());
                local.setTelefone(scanner.next().trim());

                local.setEmailExpedidor(scanner.next().trim());
                local.setIe(scanner.next().trim());
            }

            obj.getLocais().add(local);
            scanner.close();
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = " + 5 + "." + ex.getMessage());
        }

    }

    /**
     * Reads record 6, the transport: freight mode, carrier identification and address, then an
     * optional withholding group, vehicle, wagon and ferry. Each record 6 installs a new
     * Transportadora, replacing any earlier one together with the trailers and volumes attached to
     * it, so records 7, 8 and 9 must follow the record 6 they belong to.
     */
    protected void transporte(String aLine) throws ParseException {
        try {

            Integer totalCampos = 19;

            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");

            Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;

            if (!qtdCampos.equals(totalCampos)) {
                throw new ParseException("A linha 006 possui: " + qtdCampos.toString() + " campos, mas é esperado " + totalCampos.toString() + " campos.");
            }

            Transportadora transportadora = new Transportadora();
            while (scanner.hasNext()) {

                scanner.next();//LINHA 
                transportadora.setModalidadeFrete(Util.valueToModalidadeFrete(scanner.next().trim()));
                transportadora.setNrCnpjCpf(scanner.next().trim());
                transportadora.setRazaoSocial(scanner.next().trim());
                transportadora.setNrIe(scanner.next().trim());
                transportadora.setEndereco(scanner.next().trim());
                transportadora.setMunicipio(scanner.next().trim());
                transportadora.setUf(scanner.next().trim());

                transportadora.setEmail(scanner.next().trim());

                // All six withholding fields are read before the test so that the plate, wagon and
                // ferry fields stay at fixed positions whether or not withholding is present.
                String cM006_VL_SERV = scanner.next();
                String cM006_VL_BC_RET_ICMS = scanner.next();
                String cM006_VL_ALIQ_RET = scanner.next();
                String cM006_VL_RET_ICMS = scanner.next();
                String cM006_NR_CFOP = scanner.next();
                String cM006_NR_IBGE_MUN_FG = scanner.next();

                // The whole withholding group is built only when the service value is non-empty;
                // the other five fields are then converted whatever they contain.
                if (!cM006_VL_SERV.equals("")) {
                    transportadora.setRetencao(new RetencaoTransporte());
                    transportadora.getRetencao().setValorServico(Util.StringToDouble(cM006_VL_SERV, Util.ST_FMT_DOIS_DECIMAIS));
                    transportadora.getRetencao().setBaseCalculoRetencaoICMS(Util.StringToDouble(cM006_VL_BC_RET_ICMS, Util.ST_FMT_DOIS_DECIMAIS));
                    transportadora.getRetencao().setAliquotaRetencao(Util.StringToDouble(cM006_VL_ALIQ_RET, Util.ST_FMT_DOIS_DECIMAIS));
                    transportadora.getRetencao().setValorRetidoICMS(Util.StringToDouble(cM006_VL_RET_ICMS, Util.ST_FMT_DOIS_DECIMAIS));
                    transportadora.getRetencao().setNrCFOP(Util.StringToShort(cM006_NR_CFOP));
                    transportadora.getRetencao().setNrIbgeMunFg(Util.StringToInteger(cM006_NR_IBGE_MUN_FG));
                }

                // Read before the tests below for the same positional reason; the wagon and ferry
                // fields belong to this record even though their names carry another prefix.
                String cM006_DS_PLACA = scanner.next();
                String cM006_DS_UF_PLACA = scanner.next();
                String cM006_NR_RNTC = scanner.next();

                String cM007_DS_VAGAO = scanner.next();
                String cM007_DS_BALSA = scanner.next();

                // The vehicle is created only when the plate is non-empty; plate, UF and RNTC are
                // stored untrimmed.
                if (!cM006_DS_PLACA.equals("")) {
                    VeiculoTransporte veicTransp = new VeiculoTransporte();

                    veicTransp.setNrRNTC(cM006_NR_RNTC);
                    veicTransp.setPlacaVeiculo(cM006_DS_PLACA);
                    veicTransp.setUfVeiculo(cM006_DS_UF_PLACA);

                    transportadora.setVeiculoTransporte(veicTransp);
                }

                // Wagon and ferry are independent: each is set only when its own field is
                // non-empty.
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
            throw new ParseException("Ocorreu um erro ao ler a linha ID = " + 6 + "." + ex.getMessage());
        }

    }

    /**
     * Reads record 7, one trailer with plate, UF and RNTC, and appends it to the current
     * transport's trailer list. It needs an earlier record 6; a record 6 that comes later installs
     * a new transport without this trailer.
     */
    protected void reboque(String aLine) throws ParseException {
        try {

            Integer totalCampos = 3;

            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");

            Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;

            if (!qtdCampos.equals(totalCampos)) {
                throw new ParseException("A linha 007 possui: " + qtdCampos.toString() + " campos, mas é esperado " + totalCampos.toString() + " campos.");
            }

            Reboque reboque = new Reboque();
            while (scanner.hasNext()) {

                scanner.next();//LINHA 
                reboque.setPlaca(scanner.next().trim());
                reboque.setUf(scanner.next().trim());
                reboque.setNrRntc(scanner.next().trim());
            }

            obj.getTransportadora().getReboques().add(reboque);
            scanner.close();
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = " + 7 + "." + ex.getMessage());
        }

    }


    /**
     * Reads record 8, one volume: quantity, species, brand, identification and net and gross
     * weights, accepting 6 or 7 fields. The identification is what record 9 later uses to find the
     * volume. The volume is appended to the current transport's list, and the transport check
     * happens only after the fields are read.
     */
    protected void volume(String aLine) throws ParseException {
        try {

            Integer totalCamposMin = 6;
            Integer totalCamposMax = 7;

            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");

            Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;

            if (!qtdCampos.equals(totalCamposMin) && !qtdCampos.equals(totalCamposMax)) {
                throw new ParseException("A linha 008 possui: " + qtdCampos.toString() + " campos, mas é esperado " + totalCamposMin.toString() + " ou " + totalCamposMax.toString() + " campos.");
            }

            Volume volume = new Volume();
            // seq is incremented in the loop but does not reach the Volume.
            Integer seq = 1;

            // Recomputed as the raw pipe count, so 8 here means the line had 7 fields. In that
            // case the extra next below and the loop's first next drop the line id and the first
            // field, and the six remaining fields are read as in a 6-field line.
            qtdCampos = GetQtdDelimiter(aLine, "|");

            if (qtdCampos.equals(8)) {
                scanner.next();//linha com 7 campos: um campo a mais antes dos dados
            }

            while (scanner.hasNext()) {

                scanner.next();//LINHA 
                volume.setQuantidade(Util.StringToInteger(scanner.next().trim()));
                volume.setEspecie(scanner.next().trim());
                volume.setMarca(scanner.next().trim());
                volume.setIdentificacao(scanner.next().trim());

                String vlPL = scanner.next();
                String vlPB = scanner.next();

                // Weights are set only when present, with three decimals; an empty weight leaves
                // the Volume's default untouched.
                if (!vlPL.equals("")) {
                    volume.setPesoLiquido(Util.StringToDouble(vlPL, Util.ST_FMT_TRES_DECIMAIS));
                }

                if (!vlPB.equals("")) {
                    volume.setPesoBruto(Util.StringToDouble(vlPB, Util.ST_FMT_TRES_DECIMAIS));
                }

                seq = seq + 1;
            }

            // This check follows the field reads, so a record 8 with a bad field reports that
            // field before reporting the missing transport.
            if (obj.getTransportadora() == null) {
                throw new ParseException("A linha com as informações de transporte não foi informada. (006)");
            }

            obj.getTransportadora().getVolume().add(volume);
            scanner.close();
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = " + 8 + "." + ex.getMessage());
        }

    }


    /**
     * Reads record 9, a seal: a volume identification and a seal number; the seal is appended to
     * the first volume of the current transport whose identification equals that value. The
     * identification is compared as read, without trim, against the trimmed value record 8 stored.
     */
    protected void lacre(String aLine) throws ParseException {
        try {

            Integer totalCampos = 2;

            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");

            Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;

            if (!qtdCampos.equals(totalCampos)) {
                throw new ParseException("A linha 009 possui: " + qtdCampos.toString() + " campos, mas é esperado " + totalCampos.toString() + " campos.");
            }

            Lacre lacre = new Lacre();
            String nrVolume = "";
            while (scanner.hasNext()) {

                scanner.next();//LINHA 
                nrVolume = scanner.next();
                lacre.setNrLacre(scanner.next().trim());
            }

            // GetVolume returns null when no volume matches; the add on the next line then throws,
            // and the catch reports it as a record 9 error.
            Volume v = GetVolume(nrVolume);

            v.getLacres().add(lacre);
            scanner.close();
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = " + 9 + "." + ex.getMessage());
        }

    }

    /**
     * Reads record 11, additional information: type 0 builds InfoContribuinte and type 1
     * InfoFisco, each with a field name and description. Three names, matched trimmed and
     * upper-cased, also copy the description into the invoice: REFSIS sets the reference number,
     * USUARIO the user and EMAILTRANSPORTADOR the carrier email. These overwrite what record 0 set
     * when record 11 comes later. The entry is appended to the info list in every case.
     */
    protected void informacoesAdicionais(String aLine) throws ParseException {
        try {

            Integer totalCampos = 3;

            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");

            Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;

            if (!qtdCampos.equals(totalCampos)) {
                throw new ParseException("A linha 011 possui: " + qtdCampos.toString() + " campos, mas é esperado " + totalCampos.toString() + " campos.");
            }

            Info info = null;
            while (scanner.hasNext()) {

                scanner.next();//LINHA 
                Integer iTipoInfo = Util.StringToInteger(scanner.next().trim());
                if (iTipoInfo.equals(0)) {
                    info = new InfoContribuinte();
                }
                if (iTipoInfo.equals(1)) {
                    info = new InfoFisco();
                }

                info.setCampo(scanner.next().trim());
                info.setDescricao(scanner.next().trim());

                if (info.getCampo().trim().toUpperCase().equals("REFSIS")) {
                    obj.setNrReferencia(info.getDescricao());
                }

                if (info.getCampo().trim().toUpperCase().equals("USUARIO")) {
                    obj.setUsuarioEmitente(info.getDescricao());
                }

                // Needs an earlier record 6, and the email set here replaces the one read from
                // record 6; a record 6 that comes later installs a new transport that does not
                // carry it.
                if (info.getCampo().trim().toUpperCase().equals("EMAILTRANSPORTADOR")) {
                    obj.getTransportadora().setEmail(info.getDescricao());
                }
            }

            obj.getInfo().add(info);
            scanner.close();
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = " + 11 + "." + ex.getMessage());
        }

    }

    /**
     * Reads record 13, a referenced document, with 20 fields after the id. The type code in the
     * first field selects NF-e key, NF fields, producer NF fields, CT-e key or ECF fields. Every
     * group is read whatever the type so that positions never shift, and only the group matching
     * the code becomes an object. The result is appended to obj's list of referenced keys.
     */
    protected void chaveReferenciada(String aLine) throws ParseException {
        try {

            Integer totalCampos = 20;

            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");

            Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;
            if (!qtdCampos.equals(totalCampos)) {
                throw new ParseException("A linha 013 possui: " + qtdCampos.toString() + " campos, mas é esperado " + totalCampos.toString() + " campos.");
            }

            ChaveReferenciada chaveRef = null;
            while (scanner.hasNext()) {

                scanner.next();//LINHA 

                String cM013_DM_CHAVE_REF = scanner.next(); //2 
                String chaveAcessoNFe = scanner.next(); //3 usado quando o tipo for 0 (NFe)

                if (cM013_DM_CHAVE_REF.equals("0")) {
                    RefNFe refNFe = new RefNFe();
                    refNFe.setChaveAcessoRef(chaveAcessoNFe);
                    chaveRef = refNFe;
                }

                String nrCnpjNF = scanner.next(); //4 usado quando o tipo for 1 (NF)
                String nrModeloNF = scanner.next(); //5
                String nrIbgeNf = scanner.next(); //6
                String nrSerieNF = scanner.next(); //7
                String nrDocumentoNF = scanner.next(); //8
                String dataEmissaoNF = scanner.next(); //9

                if (cM013_DM_CHAVE_REF.equals("1")) {
                    RefNF refNf = new RefNF();
                    refNf.setNrCnpj(nrCnpjNF);
                    refNf.setNrModelo(nrModeloNF);
                    refNf.setNrIbgeUf(Util.StringToShort(nrIbgeNf));
                    refNf.setNrSerie(Util.StringToShort(nrSerieNF));
                    refNf.setNrDocumento(Util.StringToInteger(nrDocumentoNF));
                    if (!dataEmissaoNF.equals("")) {
                        // The date is widened by prefixing "20" and appending "01" before
                        // StringToDate; for type 1 an empty field skips this and leaves the date
                        // unset.
                        refNf.setDataEmissao(Util.StringToDate("20" + dataEmissaoNF + "01"));
                    }
                    chaveRef = refNf;
                }
                // 10 a 17: usados quando o tipo for 2 (NFP)
                String nrIbgeNFP = scanner.next();
                String dataEmissaoNFP = scanner.next();
                String nrCnpjNFP = scanner.next();
                String nrCpfNFP = scanner.next();
                String nrIeNFP = scanner.next();
                String nrModeloNFP = scanner.next();
                String nrSerieNFP = scanner.next();
                String nrDocumentoNFP = scanner.next();

                if (cM013_DM_CHAVE_REF.equals("2")) {
                    RefNFP refNfp = new RefNFP();
                    refNfp.setNrIbgeUf(Util.StringToShort(nrIbgeNFP));
                    // Unlike type 1, the producer note converts its date without checking for an
                    // empty field first.
                    refNfp.setDataEmissao(Util.StringToDate("20" + dataEmissaoNFP + "01"));
                    // The CNPJ is preferred; when it is empty the CPF field is stored instead, so
                    // "" and "123" give "123".
                    refNfp.setNrCnpjCpf(!nrCnpjNFP.isEmpty() ? nrCnpjNFP : nrCpfNFP);
                    refNfp.setNrIe(nrIeNFP);
                    refNfp.setNrModelo(nrModeloNFP);
                    refNfp.setNrSerie(Util.StringToShort(nrSerieNFP));
                    refNfp.setNrDocumento(Util.StringToInteger(nrDocumentoNFP));
                    chaveRef = refNfp;
                }

                String nrChaveAcessoCTe = scanner.next(); //18 usado quando o tipo for 3 (CTe)
                if (cM013_DM_CHAVE_REF.equals("3")) {
                    RefCTe refCte = new RefCTe();
                    refCte.setChaveAcessoRefCte(nrChaveAcessoCTe);
                    chaveRef = refCte;
                }

                String nrModeloECF = scanner.next(); //19 usado quando o tipo for 4 (ECF)
                String nrSeqECF = scanner.next(); //20
                String nrCOOECF = scanner.next(); //21

                if (cM013_DM_CHAVE_REF.equals("4")) {
                    RefECF refECF = new RefECF();
                    refECF.setNrModelo(nrModeloECF);
                    refECF.setNrSeqECF(Util.StringToShort(nrSeqECF));
                    refECF.setNrCOOECF(Util.StringToInteger(nrCOOECF));
                    chaveRef = refECF;
                }
            }

            // One reference is added per line; several record 13 lines build a list in file order.
            obj.getChavesReferenciadas().add(chaveRef);
            scanner.close();
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = " + 13 + "." + ex.getMessage());
        }

    }

    /**
     * Reads item line 14: product data, taxes (ICMS, IPI, II, PIS, COFINS, ISSQN,
     * partilha, ST and Simples Nacional) and the returned-goods information, and
     * adds the item to the invoice.
     */
    protected void item(String aLine) throws ParseException {
        try {
            // The 308 fields after the id are consumed positionally by the next calls below;
            // adding or removing a field in the layout means changing this number and the read
            // sequence together, or every later field shifts.
            Integer totalCampos = 308;
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");

            Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;
            if (!qtdCampos.equals(totalCampos)) {
                throw new ParseException("A linha 014 possui: " + qtdCampos.toString() + " campos, mas é esperado " + totalCampos.toString() + " campos.");
            }
            // The item enters obj only after the whole line has been read, so when this line fails
            // the item is absent and every detail record that names its number fails in GetItem.
            Item item = new Item();
            while (scanner.hasNext()) {
                scanner.next(); //0

                // This number is the key records 15 to 30 pass to GetItem; when two items share
                // it, the first one in the list receives the detail lines.
                item.setNrItem(Util.StringToInteger(scanner.next().trim()));
                // The product code passes through retiraCaracteres2, so "Ção" is stored as "Cao",
                // before being trimmed again.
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
                // Quantities use four decimals, unit values ten and amounts two; these fields are
                // passed untrimmed to StringToDouble.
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
                // Purchase order number and order item are set only when non-empty, leaving the
                // Item defaults otherwise.
                String nrPedidoCompra = scanner.next();
                String nrItemPedidoCompra = scanner.next();

                if (!nrPedidoCompra.equals("")) {
                    item.setNrPedidoCompra(nrPedidoCompra);
                }
                if (!nrItemPedidoCompra.equals("")) {
                    item.setNrItemPedidoCompra(nrItemPedidoCompra);
                }
                // The ICMS code chooses one of the groups below, but all eleven groups are read
                // first so that the IPI fields start at the same position for every code.
                String situacaoTribICMS = scanner.next();
                Icms icms = null;

                // Group n holds the fields used when the code is n; codes 4, 5 and 6 share one
                // three-field group, while the other codes each have their own.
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

                // ICMN00
                if (situacaoTribICMS.equals("0")) {
                    // Codes are compared as exact strings: 0 to 3 map to Icmsn00, Icmsn10, Icmsn20
                    // and Icmsn30, 7 to Icmsn51, 8 to Icmsn60, 9 to Icmsn70 and 10 to Icmsn90. A
                    // value such as "00" or " 0" matches none of them and icms stays null. FCP
                    // percentages use four decimals, other amounts two.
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
                // ICMN10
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
                    icms = icms10;
                }
                // ICMN20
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
                // ICMN30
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

                // ICMN40, ICMN41, ICMN50
                if (situacaoTribICMS.equals("4") || situacaoTribICMS.equals("5") || situacaoTribICMS.equals("6")) {
                    // Codes 4, 5 and 6 read the same origin, value and exemption-reason fields and
                    // differ only in the class built: Icmsn40, Icmsn41 and Icmsn50.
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
                // ICMSN51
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
                    icms = icms51;
                }
                // ICMN60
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
                // ICMN70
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
                    icms = icms70;
                }
                // ICMN90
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
                    icms = icms90;
                }
                // This value can still be replaced: the partilha, retained ST and Simples Nacional
                // blocks below each call setIcms when their key field is non-empty, in that order,
                // so the last block present wins.
                item.setIcms(icms);
                // IPI
                String cM014_NR_CNPJ_IPI = scanner.next();
                String cM014_CD_SELO_IPI = scanner.next();
                String cM014_NR_SELO_IPI = scanner.next();
                String cM014_CD_ENQ_IPI = scanner.next();
                // All ten IPI fields are read before the test so the import tax fields keep their
                // position when IPI is absent.
                String situacaoTribIPI = scanner.next();
                String grpIPIValorBCIPI = scanner.next();
                String grpIPIQuantidadeTotalIPI = scanner.next();
                String grpIPIValorUnidTributavelIPI = scanner.next();
                String grpIPIAliquotaIPI = scanner.next();
                String grpIPIValorIPI = scanner.next();

                // No IPI object is built when the IPI code is empty, and the item keeps whatever
                // IPI default it had.
                if (!situacaoTribIPI.equals("")) {
                    Ipi ipi = null;

                    // Codes 0, 6, 7 and 13 build the taxed form with base, quantity, unit value,
                    // rate and value; any other non-empty code builds the non-taxed form, which
                    // stores only its code. Both forms then receive producer CNPJ, seal code, seal
                    // number and classification code.
                    if (situacaoTribIPI.equals("0") || situacaoTribIPI.equals("6") || situacaoTribIPI.equals("7") || situacaoTribIPI.equals("13")) {
                        IpiTrib ipiTrib = new IpiTrib();
                        ipiTrib.setSituacaoTributaria(Util.valueToSituacaoTributariaIPITrib(situacaoTribIPI));
                        ipiTrib.setValorBC(Util.StringToDouble(grpIPIValorBCIPI, Util.ST_FMT_DOIS_DECIMAIS));
                        ipiTrib.setQuantidadeTotal(Util.StringToDouble(grpIPIQuantidadeTotalIPI, Util.ST_FMT_QUATRO_DECIMAIS));
                        ipiTrib.setValorUnidTributavel(Util.StringToDouble(grpIPIValorUnidTributavelIPI, Util.ST_FMT_QUATRO_DECIMAIS));
                        ipiTrib.setAliquota(Util.StringToDouble(grpIPIAliquotaIPI, Util.ST_FMT_DOIS_DECIMAIS));
                        ipiTrib.setValor(Util.StringToDouble(grpIPIValorIPI, Util.ST_FMT_DOIS_DECIMAIS));
                        // When a base was read but the rate came back null, the rate is set to
                        // zero so the taxed group does not carry a base without a rate.
                        if (ipiTrib.getValorBC() != null && ipiTrib.getAliquota() == null) {
                            ipiTrib.setAliquota(Double.parseDouble("0"));
                        }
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
                    item.setIpi(ipi);
                }

                // II
                String cM014_VL_BC_IMPOSTO_IMPORT = scanner.next();
                String cM014_VL_DESP_ADUANEIRAS = scanner.next();
                String cM014_VL_IMPOSTO_IMPORT = scanner.next();
                String cM014_VL_IOF = scanner.next();

                // The import tax group exists only when its value field is non-empty; base,
                // customs costs and IOF are then converted whatever they contain.
                if (!cM014_VL_IMPOSTO_IMPORT.equals("")) {
                    Ii ii = new Ii();
                    ii.setValorBCII(Util.StringToDouble(cM014_VL_BC_IMPOSTO_IMPORT, Util.ST_FMT_DOIS_DECIMAIS));
                    ii.setValorDespesasAduaneiras(Util.StringToDouble(cM014_VL_DESP_ADUANEIRAS, Util.ST_FMT_DOIS_DECIMAIS));
                    ii.setValorII(Util.StringToDouble(cM014_VL_IMPOSTO_IMPORT, Util.ST_FMT_DOIS_DECIMAIS));
                    ii.setValorIOF(Util.StringToDouble(cM014_VL_IOF, Util.ST_FMT_DOIS_DECIMAIS));

                    item.setIi(ii);
                }

                // PIS
                String situacaoTribPIS = scanner.next();
                // The PIS code below is compared as an exact string; codes that match no branch
                // leave pis null, and null is what the item receives.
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

                // Codes 0 and 1 build PisAliq, 2 builds PisQtde with its situation fixed to ST_03,
                // 9 builds PisOutros using the subcode field, and 3 to 8 build Pisnt; the quantity
                // sold uses two decimals here, while the COFINS quantity uses four.
                if (situacaoTribPIS.equals("0") || situacaoTribPIS.equals("1")) {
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
                    pisQtde.setQuantidadeVendida(Util.StringToDouble(grp_2_QuantidadeVendidaPIS, Util.ST_FMT_DOIS_DECIMAIS));
                    pisQtde.setAliquota(Util.StringToDouble(grp_2_AliquotaPIS, Util.ST_FMT_QUATRO_DECIMAIS));
                    pisQtde.setValor(Util.StringToDouble(grp_2_ValorPIS, Util.ST_FMT_DOIS_DECIMAIS));
                    pis = pisQtde;
                }
                if (situacaoTribPIS.equals("9")) {
                    PisOutros pisOutros = new PisOutros();
                    // The subcode is matched against two-digit strings; one that matches none
                    // leaves the situation unset while the amounts below are still filled.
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
                    pisNt.setSituacaotributaria(Util.valueToSituacaoTributariaPISNT(situacaoTribPIS));
                    pis = pisNt;
                }
                item.setPis(pis);

                // informacao adicional do PIS ST
                String cM014_VL_BC_PIS_ST = scanner.next();
                String cM014_VL_PALIQ_PIS_ST = scanner.next();
                String cM014_VL_QTD_PIS_ST = scanner.next();
                String cM014_VL_RALIQ_PIS_ST = scanner.next();
                String cM014_VL_PIS_ST = scanner.next();

                // The PIS ST group exists only when its value field is non-empty; the other four
                // fields are then converted whatever they contain.
                if (!cM014_VL_PIS_ST.equals("")) {
                    Pisst pisSt = new Pisst();
                    pisSt.setValorBCST(Util.StringToDouble(cM014_VL_BC_PIS_ST, Util.ST_FMT_DOIS_DECIMAIS));
                    pisSt.setValorPercentualAliqST(Util.StringToDouble(cM014_VL_PALIQ_PIS_ST, Util.ST_FMT_DOIS_DECIMAIS));
                    pisSt.setQuantidadeST(Util.StringToDouble(cM014_VL_QTD_PIS_ST, Util.ST_FMT_QUATRO_DECIMAIS));
                    pisSt.setValorReaisAliquotaST(Util.StringToDouble(cM014_VL_RALIQ_PIS_ST, Util.ST_FMT_QUATRO_DECIMAIS));
                    pisSt.setValorST(Util.StringToDouble(cM014_VL_PIS_ST, Util.ST_FMT_DOIS_DECIMAIS));

                    item.setPisst(pisSt);
                }

                // COFINS
                String situacaoTribCOFINS = scanner.next();
                // COFINS follows the same code mapping as PIS: 0 and 1 for CofinsAliq, 2 for
                // CofinsQtde, 9 for CofinsOutros with a subcode, and 3 to 8 for Cofinsnt.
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
                    cofinsAliq.setPercentualAliq(Util.StringToDouble(grp_0_1_PercentualAliqCOFINS, Util.ST_FMT_DOIS_DECIMAIS));
                    cofinsAliq.setValor(Util.StringToDouble(grp_0_1_ValorCOFINS, Util.ST_FMT_DOIS_DECIMAIS));
                    cofinsAliq.setSituacaoTributaria(Util.valueToSituacaoTributariaCFAliq(situacaoTribCOFINS));
                    cofins = cofinsAliq;
                }
                if (situacaoTribCOFINS.equals("2")) {
                    CofinsQtde cofinsQtde = new CofinsQtde();
                    cofinsQtde.setQuantidadeVendida(Util.StringToDouble(grp_2_QuantidadeVendidaCOFINS, Util.ST_FMT_QUATRO_DECIMAIS));
                    cofinsQtde.setValorAliq(Util.StringToDouble(grp_2_PercentualAliqCOFINS, Util.ST_FMT_QUATRO_DECIMAIS));
                    cofinsQtde.setValor(Util.StringToDouble(grp_2_ValorAliqCOFINS, Util.ST_FMT_DOIS_DECIMAIS));
                    // The situation is fixed to ST_03 whatever the line holds, as in the PIS
                    // quantity branch.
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

                // informações adicionais do COFINS ST
                String cM014_VL_BC_CF_ST = scanner.next();
                String cM014_VL_PALIQ_CF_ST = scanner.next();
                String cM014_VL_QTD_CF_ST = scanner.next();
                String cM014_VL_ALIQ_CF_ST = scanner.next();
                String cM014_VL_CF_ST = scanner.next();

                // The COFINS ST group exists only when its value field is non-empty.
                if (!cM014_VL_CF_ST.equals("")) {
                    Cofinsst cofinsSt = new Cofinsst();
                    cofinsSt.setValorBCST(Util.StringToDouble(cM014_VL_BC_CF_ST, Util.ST_FMT_DOIS_DECIMAIS));
                    cofinsSt.setValorPercentualAliquotaST(Util.StringToDouble(cM014_VL_PALIQ_CF_ST, Util.ST_FMT_DOIS_DECIMAIS));
                    cofinsSt.setValorQuantidadeST(Util.StringToDouble(cM014_VL_QTD_CF_ST, Util.ST_FMT_QUATRO_DECIMAIS));
                    cofinsSt.setValorAliquotaST(Util.StringToDouble(cM014_VL_ALIQ_CF_ST, Util.ST_FMT_DOIS_DECIMAIS));
                    cofinsSt.setValorST(Util.StringToDouble(cM014_VL_CF_ST, Util.ST_FMT_DOIS_DECIMAIS));
                    item.setCofinsst(cofinsSt);
                }
                // issqn
                String cM014_VL_BC_ISSQN = scanner.next();
                // All sixteen ISSQN fields are read before the test so the partilha fields keep
                // their position when ISSQN is absent.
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

                // ISSQN is built only when its value is non-empty; the service code, municipality,
                // country and process number are set only when non-empty, while the ISS and
                // incentive indicators are converted in every case.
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

                // ICMS partilha
                IcmsPartilha icmsPartilha = new IcmsPartilha();

                // All fifteen partilha fields are read in every case so the interstate destination
                // fields keep their position.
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

                // The partilha value is tested after trim; when present, the partilha object
                // replaces the ICMS chosen above as the item's ICMS.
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

                // The interstate destination data has its own setter and does not replace the
                // item's ICMS; it is built only when the base is non-blank.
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

                // ICMSST
                Icmsst icmsst = new Icmsst();
                // All fifteen retained ST fields are read in every case so the Simples Nacional
                // fields keep their position.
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

                // Built when the retained ST value is non-empty; it then replaces any ICMS or
                // partilha set before.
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
                // ICMSSN
                String grpM014_DM_TRIB_ICMS_SN = scanner.next();
                // Simples Nacional groups: code 0 uses group 0, codes 1, 2, 6 and 7 share a single
                // origin field, code 3 has its own group, codes 4 and 5 share one, and codes 8 and
                // 9 each have their own.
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

                // This block runs last among the ICMS forms, so a non-empty Simples Nacional code
                // overrides everything set above. Codes map as 0 to Icmssn101, 1 to 102, 2 to 103,
                // 3 to 201, 4 to 202, 5 to 203, 6 to 300, 7 to 400, 8 to 500 and 9 to 900.
                if (!grpM014_DM_TRIB_ICMS_SN.equals("")) {
                    Icmssn icmssn = null;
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
                    if (grpM014_DM_TRIB_ICMS_SN.equals("4")) {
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
                    // A non-empty code outside 0 to 9 leaves icmssn null, and that null replaces
                    // whatever ICMS the item had.
                    item.setIcms(icmssn);
                }

                // The last five fields: observation, approximate tax total, FCI number stored
                // untrimmed, and the returned-goods percentage and IPI value.
                item.setObservacao(scanner.next().trim());
                item.setValorAproximadoTributo(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                item.setnFCI(scanner.next());
                String percentualDevolvido = scanner.next();
                String valorIPIDevolvido = scanner.next();

                // Returned-goods data is created only when the percentage is non-empty; the IPI
                // value is then converted whatever it contains.
                if (percentualDevolvido != null && !percentualDevolvido.isEmpty()) {
                    item.setInfoDevolucao(new Devolucao());
                    item.getInfoDevolucao().setPercentualMercadoria(Util.StringToDouble(percentualDevolvido, Util.ST_FMT_DOIS_DECIMAIS));
                    item.getInfoDevolucao().setValorIPI(Util.StringToDouble(valorIPIDevolvido, Util.ST_FMT_DOIS_DECIMAIS));
                }

            }
            obj.getItens().add(item);
            scanner.close();
            return;
        } catch (ParseException | NumberFormatException ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 14." + ex.getMessage());
        }
    }

    //ID = 15
    protected void veiculo(String aLine) throws ParseException {
        // Reads record 15, a vehicle, 25 fields after the id, where the first field is the number
        // of the item it belongs to. Each record 15 replaces the vehicle of that item; year fields
        // and species become Short and the vehicle type Integer, while the enumerated codes go
        // through Util's conversions.
        try {
            Integer totalCampos = 25;
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\" + "|");
            Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;
            if (!qtdCampos.equals(totalCampos)) {
                throw new ParseException("A linha 015 possui: " + qtdCampos.toString() + " campos, mas é esperado " + totalCampos.toString() + " campos.");
            }

            Veiculo veiculo = new Veiculo();

            Integer nrItem = 0;
            while (scanner.hasNext()) {
                scanner.next(); // ID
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
            // The item must come from an earlier record 14; when GetItem finds none it returns
            // null, the call throws and the catch reports a record 15 error.
            GetItem(nrItem).setVeiculo(veiculo);
            scanner.close();
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 15." + ex.getMessage());
        }
    }

    //ID = 16
    protected void armamento(String aLine) throws ParseException {
        // Reads record 16, a weapon linked to an item number, and appends it to that item's weapon
        // list, so one item can carry several. Weapon and barrel serial numbers are converted to
        // Integer, so non-numeric serials fail the line.
        try {
            Integer totalCampos = 5;
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\" + "|");
            Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;
            if (!qtdCampos.equals(totalCampos)) {
                throw new ParseException("A linha 016 possui: " + qtdCampos.toString() + " campos, mas é esperado " + totalCampos.toString() + " campos.");
            }

            Armamento armamento = new Armamento();

            Integer nrItem = 0;
            while (scanner.hasNext()) {
                scanner.next(); // ID
                nrItem = Util.StringToInteger(scanner.next().trim()); //nItem
                armamento.setTipoArma(Util.valueToTipoArma(scanner.next().trim()));
                armamento.setNrSerie(Util.StringToInteger(scanner.next().trim()));
                armamento.setSerieCano(Util.StringToInteger(scanner.next().trim()));
                armamento.setDescricao(scanner.next().trim());
            }
            GetItem(nrItem).getArmamentos().add(armamento);
            scanner.close();
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 16." + ex.getMessage());
        }
    }

    //ID = 17
    protected void medicamento(String aLine) throws ParseException {
        // Reads record 17, a medicine linked to an item number: regulatory code, maximum price
        // with two decimals and exemption reason. Each line is appended to the item's medicine
        // list.
        try {
            Integer totalCampos = 4;
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");
            // As in the other record parsers, the delimiter count is reduced by one to discount
            // the closing pipe.
            Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;
            if (!qtdCampos.equals(totalCampos)) {
                throw new ParseException("A linha 017 possui: " + qtdCampos.toString() + " campos, mas é esperado " + totalCampos.toString() + " campos.");
            }

            Medicamento medicamento = new Medicamento();
            Integer nrItem = 0;
            while (scanner.hasNext()) {
                scanner.next(); // ID
                nrItem = Util.StringToInteger(scanner.next().trim());
                medicamento.setCodigoAnvisa(scanner.next().trim());
                medicamento.setPrecoMaximo(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                medicamento.setMotivoIsencao(scanner.next().trim());
            }
            GetItem(nrItem).getMedicamento().add(medicamento);
            scanner.close();
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 17." + ex.getMessage());
        }
    }

    //ID = 18
    protected void combustivel(String aLine) throws ParseException {
        // Reads record 18, fuel data for an item number, 18 fields. Each record 18 replaces the
        // item's fuel data. Percentages and CIDE rate use four decimals, amounts two, meter
        // readings three; nozzle, pump and tank numbers are stored untrimmed.
        try {
            Integer totalCampos = 18;
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\" + "|");
            Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;
            if (!qtdCampos.equals(totalCampos)) {
                throw new ParseException("A linha 018 possui: " + qtdCampos.toString() + " campos, mas é esperado " + totalCampos.toString() + " campos.");
            }

            Combustivel combustivel = new Combustivel();
            Integer nrItem = 0;
            while (scanner.hasNext()) {
                scanner.next(); // ID
                nrItem = Util.StringToInteger(scanner.next().trim()); //nItem
                combustivel.setNrProdAnp(scanner.next().trim()); //cProdAnp
                combustivel.setDescricaoAnp(scanner.next().trim()); //DescAnp
                combustivel.setNrCodif(scanner.next().trim());
                combustivel.setQtCombTemp(Util.StringToDouble(scanner.next(), Util.ST_FMT_QUATRO_DECIMAIS));
                combustivel.setUfCon(scanner.next().trim());
                combustivel.setPercentualGasGlp(Util.StringToDouble(scanner.next(), Util.ST_FMT_QUATRO_DECIMAIS)); //pGLP
                combustivel.setPercentualGasNaturalNacional(Util.StringToDouble(scanner.next(), Util.ST_FMT_QUATRO_DECIMAIS)); //pGNn
                combustivel.setPercentualGasNaturalImportado(Util.StringToDouble(scanner.next(), Util.ST_FMT_QUATRO_DECIMAIS)); //pGNi
                combustivel.setValorPartida(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS)); //vPart
                combustivel.setValorBcCide(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                combustivel.setValorAliqCide(Util.StringToDouble(scanner.next(), Util.ST_FMT_QUATRO_DECIMAIS));
                combustivel.setValorCide(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                combustivel.setNrBico(scanner.next()); //NrBico
                combustivel.setNrBomba(scanner.next()); //NrBomba
                combustivel.setNrTanque(scanner.next()); //NrTanque
                combustivel.setValorEncInicial(Util.StringToDouble(scanner.next(), Util.ST_FMT_TRES_DECIMAIS)); //VEncIni
                combustivel.setValorEncFinal(Util.StringToDouble(scanner.next(), Util.ST_FMT_TRES_DECIMAIS)); //VEncFin
            }
            GetItem(nrItem).setCombustivel(combustivel);
            scanner.close();
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 18." + ex.getMessage());
        }
    }

    //ID = 19
    protected void documentoImportacao(String aLine) throws ParseException {
        // Reads record 19, an import declaration for an item number: document number, registration
        // and clearance dates through parseData, clearance place, transport route, AFRMM value and
        // intermediary type. It is appended to the item's DI list, and record 20 later finds it by
        // the trimmed document number stored here.
        try {
            Integer totalCampos = 12;
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\" + "|");
            Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;
            if (!qtdCampos.equals(totalCampos)) {
                throw new ParseException("A linha 019 possui: " + qtdCampos.toString() + " campos, mas é esperado " + totalCampos.toString() + " campos.");
            }
            Di di = new Di();
            Integer nrItem = 0;

            while (scanner.hasNext()) {
                scanner.next(); // ID
                nrItem = Util.StringToInteger(scanner.next().trim()); //nItem
                di.setNrDocumento(scanner.next().trim());
                di.setDataRegistro(br.com.alnevan.util.Util.parseData(scanner.next().trim(), br.com.alnevan.util.Util.FMTYYYYMMDDHHMMSS));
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
            GetItem(nrItem).getDi().add(di);
            scanner.close();
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 19." + ex.getMessage());
        }
    }

    //ID = 20
    protected void documentoAdicao(String aLine) throws ParseException {
        // Reads record 20, an addition belonging to one import declaration: the item number and DI
        // number are read untrimmed and used together to find the DI. Addition and sequence
        // numbers become Short; the discount and drawback number are set only when their fields
        // are non-empty.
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
                scanner.next(); // ID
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
                if (!(nDraw == null || nDraw.isEmpty())) {
                    adicao.setNrDraw(nDraw);
                }
            }
            // GetDi needs both an earlier record 14 with this item number and an earlier record 19
            // with this DI number; when either is missing the call throws and the line is reported
            // as a record 20 error.
            GetDi(nrItem, nrDi).getAdicoes().add(adicao);
            scanner.close();
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 20." + ex.getMessage());
        }
    }

    //ID = 21
    protected void registroCana(String aLine) throws ParseException {
        // Reads record 21, the cane register: harvest, reference month, quantities with ten
        // decimals and amounts with two. Each record 21 installs a new RegistroCana, so daily
        // supplies and deductions from records 22 and 23 that came before it are no longer
        // attached.
        try {
            Integer totalCampos = 8;
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\" + "|");
            Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;
            if (!qtdCampos.equals(totalCampos)) {
                throw new ParseException("A linha 021 possui: " + qtdCampos.toString() + " campos, mas é esperado " + totalCampos.toString() + " campos.");
            }
            RegistroCana registroCana = new RegistroCana();

            while (scanner.hasNext()) {
                scanner.next(); // ID
                registroCana.setIdentificacaoSafra(scanner.next().trim());
                registroCana.setReferenciaAnoMes(scanner.next().trim());
                registroCana.setQtdeFornecimentoMes(Util.StringToDouble(scanner.next(), Util.ST_FMT_DEZ_DECIMAIS));
                registroCana.setQtdeFornecimentoAnterior(Util.StringToDouble(scanner.next(), Util.ST_FMT_DEZ_DECIMAIS));
                registroCana.setQtdeFornecimentoTotal(Util.StringToDouble(scanner.next(), Util.ST_FMT_DEZ_DECIMAIS));
                registroCana.setValorFornecimento(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                registroCana.setValorTotal(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                registroCana.setValorLiquido(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
            }

            // Records 22 and 23 add to this object through getRegistroCana, so they must come
            // after the record 21 they belong to.
            this.obj.setRegistroCana(registroCana);
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 21." + ex.getMessage());
        }
    }

    //ID = 22
    protected void fornecimentoDiarioCana(String aLine) throws ParseException {
        // Reads record 22, one day's cane supply, day number and quantity with ten decimals, and
        // appends it to the current cane register; without an earlier record 21 the append throws
        // and is reported as a record 22 error.
        try {
            Integer totalCampos = 2;
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\" + "|");
            Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;
            if (!qtdCampos.equals(totalCampos)) {
                throw new ParseException("A linha 022 possui: " + qtdCampos.toString() + " campos, mas é esperado " + totalCampos.toString() + " campos.");
            }
            FornecimentoDiario fornecimento = new FornecimentoDiario();

            while (scanner.hasNext()) {
                scanner.next(); // ID
                fornecimento.setNrDia(Util.StringToShort(scanner.next().trim()));
                fornecimento.setQtdeFornecimento(Util.StringToDouble(scanner.next(), Util.ST_FMT_DEZ_DECIMAIS));
            }

            this.obj.getRegistroCana().getFornecimentoDiario().add(fornecimento);

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 22." + ex.getMessage());
        }
    }

    //ID = 23
    protected void deducaoCana(String aLine) throws ParseException {
        // Reads record 23, one cane deduction with description and two-decimal value, and appends
        // it to the current cane register, which must come from an earlier record 21.
        try {
            Integer totalCampos = 2;
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\" + "|");
            Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;
            if (!qtdCampos.equals(totalCampos)) {
                throw new ParseException("A linha 023 possui: " + qtdCampos.toString() + " campos, mas é esperado " + totalCampos.toString() + " campos.");
            }
            DeducaoCana deducao = new DeducaoCana();

            while (scanner.hasNext()) {
                scanner.next(); // ID
                deducao.setDescricao(scanner.next().trim());
                deducao.setValor(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
            }

            this.obj.getRegistroCana().getDeducaoCana().add(deducao);
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 23." + ex.getMessage());
        }
    }

    //ID = 24
    protected void detalhamentoExportacaoItem(String aLine) throws ParseException {
        // Reads record 24, export detail for an item number. The drawback number is set only when
        // non-empty; registration number, access key and quantity are set together only when the
        // registration number is non-empty. The object is appended to the item's export list even
        // when both are empty.
        try {
            Integer totalCampos = 5;
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\" + "|");
            Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;
            if (!qtdCampos.equals(totalCampos)) {
                throw new ParseException("A linha 024 possui: " + qtdCampos.toString() + " campos, mas é esperado " + totalCampos.toString() + " campos.");
            }

            InfoExportacao infoExportacao = new InfoExportacao();
            Integer nrItem = 0;
            while (scanner.hasNext()) {
                scanner.next(); // ID
                nrItem = Util.StringToInteger(scanner.next().trim()); //nItem
                String nrDraw = scanner.next();
                String nrRe = scanner.next();
                String chaveAcesso = scanner.next();
                String qtdExportacao = scanner.next();
                if (!(nrDraw == null || nrDraw.isEmpty())) {
                    infoExportacao.setNrDraw(nrDraw);
                }
                if (!(nrRe == null || nrRe.isEmpty())) {
                    infoExportacao.setNrRE(nrRe);
                    infoExportacao.setChaveAcesso(chaveAcesso);
                    infoExportacao.setQuantidade(Util.StringToDouble(qtdExportacao, Util.ST_FMT_QUATRO_DECIMAIS));
                }
            }

            GetItem(nrItem).getInfoExportacao().add(infoExportacao);
            scanner.close();
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 24." + ex.getMessage());
        }
    }

    //ID = 25
    protected void detalhamentoPapelImune(String aLine) throws ParseException {
        // Reads record 25 and stores the RECOPI number, untrimmed, directly on the item; no
        // separate object is created, and a second record 25 for the same item overwrites the
        // first.
        try {
            Integer totalCampos = 2;
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\" + "|");
            Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;
            if (!qtdCampos.equals(totalCampos)) {
                throw new ParseException("A linha 025 possui: " + qtdCampos.toString() + " campos, mas é esperado " + totalCampos.toString() + " campos.");
            }
            Integer nrItem = 0;
            while (scanner.hasNext()) {
                scanner.next(); // ID
                nrItem = Util.StringToInteger(scanner.next().trim()); //nItem
                String nrRECOPI = scanner.next();
                GetItem(nrItem).setNrRECOPI(nrRECOPI);

            }
            scanner.close();
            return;
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 25." + ex.getMessage());
        }
    }

  /**
   * Reads record 26, a referenced process, and appends a new ProcessoReferenciado with the
   * untrimmed number and the origin code converted by Util to obj's process list; the object is
   * created inside the loop, which runs once for a valid line.
   */
  protected void informacaoProcessoReferenciado(String aLine) throws ParseException {
    try {
      Integer totalCampos=2;
      Scanner scanner = new Scanner(aLine);
      scanner.useDelimiter("\\|");
      Integer qtdCampos = GetQtdDelimiter(aLine,"|")-1; // Menos o HEAD
 
      if (!qtdCampos.equals(totalCampos)) {
        throw new ParseException("A linha 026 possui: "+qtdCampos.toString()+" campos, mas é esperado "+totalCampos.toString()+" campos.");
      }

      while (scanner.hasNext()) {
        scanner.next();
        ProcessoReferenciado pr = new ProcessoReferenciado();
        pr.setNrProcesso(scanner.next());
        pr.setTipo(Util.valueToOrigemProcesso(scanner.next()));
        obj.getProcessos().add(pr);
      }
      scanner.close();
    } catch (Exception ex) {
      throw new ParseException("Ocorreu um erro ao ler a linha ID = 26."+ex.getMessage());
    }
  }
  
  /**
   * Reads record 27, one CNPJ or CPF authorized to access the XML. The holder is created on the
   * first record 27, and each later line adds its untrimmed value to the same list.
   */
  protected void autorizacaoXml(String aLine) throws ParseException {
    try {
      Integer totalCampos=1;
      Scanner scanner = new Scanner(aLine);
      scanner.useDelimiter("\\|");
      Integer qtdCampos = GetQtdDelimiter(aLine,"|")-1; // Menos o HEAD
 
      if (!qtdCampos.equals(totalCampos)) {
        throw new ParseException("A linha 027 possui: "+qtdCampos.toString()+" campos, mas é esperado "+totalCampos.toString()+" campos.");
      }

      if (obj.getAutorizados() == null) {
        obj.setAutorizados(new AutorizacaoXML());
      }
    
      while (scanner.hasNext()) {
        scanner.next();
        obj.getAutorizados().getNrCnpjCpf().add(scanner.next());
      }
      scanner.close();
    } catch (Exception ex) {
      throw new ParseException("Ocorreu um erro ao ler a linha ID = 27."+ex.getMessage());
    }
  }

  /**
   * Reads record 28, one payment: form, type, value, change, card acquirer CNPJ, brand,
   * authorization number and integration type. Each line adds an InfoPagamento to obj's list,
   * while the change value goes to the shared totals.
   */
  protected void informacaoPagamento(String aLine) throws ParseException {
    try {
      Integer totalCampos=8;
      Scanner scanner = new Scanner(aLine);
      scanner.useDelimiter("\\|");
      Integer qtdCampos = GetQtdDelimiter(aLine,"|")-1; // Menos o HEAD
 
      if (!qtdCampos.equals(totalCampos)) {
        throw new ParseException("A linha 028 possui: "+qtdCampos.toString()+" campos, mas é esperado "+totalCampos.toString()+" campos.");
      }
      
      while (scanner.hasNext()) {
        InfoPagamento info = new InfoPagamento();
        scanner.next();
        String formaPagamento     = scanner.next();
        String tipoPagamento      = scanner.next();
        String valor              = scanner.next();
        String valorTroco         = scanner.next();
        String cnpj               = scanner.next();
        String tipoBandeira       = scanner.next();
        String nrAutorizacao      = scanner.next();
        String tipoIntegracao     = scanner.next();
        
        // The payment form is converted only when non-blank; the type and value just after it are
        // converted in every case.
        if (formaPagamento != null && !formaPagamento.trim().isEmpty()) {
          info.setFormaPagamento(Util.valueToFormaPagamento(formaPagamento));
        }
        
        info.setTipoPagamento(Util.valueToTipoPagamento(tipoPagamento));
        info.setValor(
                Util.StringToDouble(valor, Util.ST_FMT_DOIS_DECIMAIS));
        // The change amount is written to Totais rather than to the payment, so with several
        // record 28 lines the last one's change is kept; Totais exists only after record 0 has
        // been read.
        obj.getTotais().setValorTroco(
                Util.StringToDouble(valorTroco, Util.ST_FMT_DOIS_DECIMAIS));
        
        // Optional acquirer, brand, authorization and integration fields are set only when
        // non-empty, leaving the InfoPagamento defaults otherwise.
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
      throw new ParseException("Ocorreu um erro ao ler a linha ID = 28."+ex.getMessage());
    }
  }
  
  /**
   * Reads record 29, one NVE code for an item number, and appends the trimmed code to that item's
   * NVE list; the item must come from an earlier record 14.
   */
  protected void nve(String aLine) throws ParseException {
    try {
      Integer totalCampos=2;
      Scanner scanner = new Scanner(aLine);
      scanner.useDelimiter("\\|");
      Integer qtdCampos = GetQtdDelimiter(aLine,"|")-1; // Menos o HEAD
 
      if (!qtdCampos.equals(totalCampos)) {
        throw new ParseException("A linha 029 possui: "+qtdCampos.toString()+" campos, mas é esperado "+totalCampos.toString()+" campos.");
      }
      
      Integer nrItem = 0;
      
      while (scanner.hasNext()) {
        scanner.next();                                // Linha
        nrItem  = Util.StringToInteger(scanner.next().trim());
        String nve    = scanner.next().trim();            

        GetItem(nrItem).getNve().add(nve);
      }
      scanner.close();
    } catch (Exception ex) {
      throw new ParseException("Ocorreu um erro ao ler a linha ID = 29."+ex.getMessage());
    }
  }
  
  /**
   * Reads record 30, a batch for an item number: batch number, quantity with three decimals,
   * manufacture and expiry dates through StringToXMLCalendar and an optional aggregation code set
   * only when non-blank. The batch is appended to the item's traceability list.
   */
  protected void rastreabilidade(String aLine) throws ParseException {
    try {
      Integer totalCampos=6;
      Scanner scanner = new Scanner(aLine);
      scanner.useDelimiter("\\|");
      Integer qtdCampos = GetQtdDelimiter(aLine,"|")-1; // Menos o HEAD
 
      if (!qtdCampos.equals(totalCampos)) {
        throw new ParseException("A linha 030 possui: "+qtdCampos.toString()+" campos, mas é esperado "+totalCampos.toString()+" campos.");
      }
      
      Integer nrItem = 0;
      Rastreabilidade rastreabilidade=new Rastreabilidade();
      
      while (scanner.hasNext()) {
        scanner.next();                                // Linha
        nrItem  = Util.StringToInteger(scanner.next().trim());
        String nrLote  = scanner.next().trim();
        String quantidade  = scanner.next().trim();
        String dataFabricacao  = scanner.next().trim();
        String dataValidade  = scanner.next().trim();
        String codigoAgregacao  = scanner.next().trim();
        
        rastreabilidade.setNumeroLote(nrLote);
        
        rastreabilidade.setQuantidadeLote(
                Util.StringToDouble(quantidade, Util.ST_FMT_TRES_DECIMAIS));
        
        rastreabilidade.setDataFabricacao(
                Util.StringToXMLCalendar(dataFabricacao));
        
        rastreabilidade.setDataValidade(
                Util.StringToXMLCalendar(dataValidade));
        
        if (codigoAgregacao != null && !codigoAgregacao.trim().isEmpty()) {
          rastreabilidade.setCodigoAgregacao(codigoAgregacao);
        }
        
        GetItem(nrItem).getRastreabilidade().add(rastreabilidade);
      }
      scanner.close();
    } catch (Exception ex) {
      throw new ParseException("Ocorreu um erro ao ler a linha ID = 30."+ex.getMessage());
    }
  }
  
  ///////////////////////////////////
  // Funções auxiliares
  ///////////////////////////////////
  protected static String retiraCaracteres2(String texto){
    // Replaces each character found in strAcentuada by the string at the same index of strTrocada.
    // Every replacement has exactly one character, so the string length never changes and i keeps
    // pointing at the next original character; "Ção" becomes "Cao". The result is trimmed, so a
    // symbol replaced by a space at either end disappears. A null input is returned as is.
    if (texto != null) {
      String [] strAcentuada={"ç","Ç","á","Á","ã","Ã","é","É","í",
          "Í","ó","Ó","ô","Ô","õ","Õ","ú","Ú","º","&","#13","ê","Ê","§","ª","Â","Ä","Ü",
          "´","°","¿","â","Ø","`","À","Ñ","ñ","à","€","µ","Å","‡","–","¦","ù","Ù","¯","²","³"};
      // Raw lists built over the two arrays; indexOf compares one-character strings with equals,
      // so the two arrays must stay aligned index by index when entries are added or removed.
      List lsAcentuada =  Arrays.asList(strAcentuada);
      String [] strTrocada={"c","C","a","A","a","A","e","e","i","I","o","O","o","O","o","O","u","U",".", " "," ","e","E",
        " "," ","A","A","U"," "," "," ","a","d"," ","A","N","n","a"," "," ","I"," "," "," ","u","U", " ","2","3"};
      List lsTrocada =  Arrays.asList(strTrocada);
    
      String words = texto; 
      for (int i = 0; i<words.length(); i++) {
        char letra=words.charAt(i);
        String sLetra=String.valueOf(letra);
        if ( lsAcentuada.indexOf(sLetra) != -1 )
          words = words.substring(0,i)+lsTrocada.get(lsAcentuada.indexOf(sLetra))+words.substring(i+1,words.length());
      }
      return words.trim();
    }
    else
      return texto;
  }
  
  /**
   * Scans obj's items in list order and returns the first whose number equals nrItem, or null when
   * none does; the callers use the result without a null check, so a miss becomes an exception
   * their catch reports as a line error.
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
   * Finds the item first and then its first DI whose document number equals nrDi; it returns null
   * when no DI matches, and a missing item makes the loop itself throw.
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
   * Searches only the volumes of the transport currently in obj and returns the first whose
   * identification equals nrVolume, or null when none does.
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
   * Returns the marker given at construction, or null for an instance built with the no-argument
   * constructor.
   */
  public String getCaracQuebraLinha() {
    return caracQuebraLinha;
  }

}
