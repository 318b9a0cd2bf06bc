/*
 * Turns a pipe-delimited NF-e text file into one Nf object. parse reads the stream line by line
 * and takes the two characters after the first one as a record ID, and lerLinha hands the line to
 * the reader method for that ID. Each reader first checks the field count, then walks the fields
 * with a Scanner in a fixed column order and writes them into the shared obj field. Many records
 * attach to objects created by earlier lines: item details find their item by number, seals find
 * their volume, additions find their import declaration. Those lines must therefore come after the
 * records they point to. Once the whole stream is read, parse fails unless IDs 0, 1, 6 and 14 each
 * appeared at least once.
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
import br.com.alnevan.nfe.AutorizacaoXML;
import br.com.alnevan.nfe.Combustivel;
import br.com.alnevan.nfe.Di;
import br.com.alnevan.nfe.InfoExportacao;
import br.com.alnevan.nfe.InfoPagamento;
import br.com.alnevan.nfe.LocalDateSerializer;
import br.com.alnevan.nfe.ProcessoReferenciado;
import br.com.alnevan.nfe.Veiculo;
import br.com.alnevan.nfe.CreditoPresumido;
import br.com.alnevan.nfe.InfoIntermediario;
import java.util.Arrays;

/*
 * Parser for the TXT layout of NF-e files. Each line starts with a
 * numeric identifier that selects the reader used for that line.
 */
public class ParseTXTEnvioNFEv405 extends ParseTXTEnvioNFEFactory {

    /**
     * Shared instance returned by getInstance. It is created on the first call and kept from then
     * on, so every caller that goes through getInstance also shares its obj field.
     */
    private static ParseTXTEnvioNFEv405 instance;
    /**
     * The invoice being built. parse assigns a new Nf here before reading, and every reader method
     * below writes into it, so the readers expect a parse call to have set it.
     */
    protected Nf obj = null;

    /**
     * Text passed with the two note fields of record 000 to adicionarQuebraLinha. It stays null
     * when the no-argument constructor is used.
     */
    private String caracQuebraLinha;

    /**
     * Leaves caracQuebraLinha null. infoNfe then passes null on to adicionarQuebraLinha for the
     * note fields.
     */
    public ParseTXTEnvioNFEv405() {
    }

    /**
     * Stores the text that infoNfe later reads through getCaracQuebraLinha. No other method of
     * this class uses it.
     */
    public ParseTXTEnvioNFEv405(String charQuebraLinha) {

        this.caracQuebraLinha = charQuebraLinha;

    }

    /**
     * Creates the shared instance on the first call only. Later calls return that same object
     * whatever argument they pass, so only the first caller's text is ever used.
     */
    public static ParseTXTEnvioNFEv405 getInstance(String charQuebraLinha) {

        if (instance == null) {
            instance = new ParseTXTEnvioNFEv405(charQuebraLinha);
        }
        return instance;
    }

    /**
     * Counts the characters of line that equal delimiter, comparing each one as a one-character
     * string, so a longer delimiter never matches and the result is 0. Readers subtract 1 because
     * parse appended a closing pipe. For example, '003|a|b|c|d' becomes '003|a|b|c|d|', which has
     * 5 pipes and therefore 4 fields.
     */
    protected Integer GetQtdDelimiter(String line, String delimiter) {

        Integer qtdRetorno = 0;

        char[] caracters = line.toCharArray();

        for (int i = 0; i < caracters.length; i++) {

            // Turning the char into a String lets equals compare it directly with the delimiter
            // argument.
            String charac = String.valueOf(caracters[i]);

            if (charac.equals(delimiter)) {
                qtdRetorno++;
            }

        }

        // Returns 0 for an empty line. A null line would throw on toCharArray, but parse never
        // passes null.
        return qtdRetorno;

    }

    /**
     * Builds a fresh Nf from the stream. Every trimmed line of three or more characters goes to
     * lerLinha with a pipe appended, and its ID is recorded so the required records can be checked
     * at the end. A ParseException from a reader becomes a ParseEnvioException that carries only
     * the message. The Scanner is closed in the finally block on every path, which also closes the
     * stream.
     */
    @Override
    public Nf parse(InputStream in) throws ParseEnvioException {

        Scanner scanner = null;
        // Resetting obj first means nothing from an earlier parse on the same instance leaks into
        // this result.
        obj = new Nf();

        try {

            // IDs that must appear at least once: 0, 1, 6 and 14, handled by infoNfe, emitente,
            // transporte and item.
            List<Integer> linhasObrigatorias = new ArrayList<>();
            linhasObrigatorias.add(0);
            linhasObrigatorias.add(1);
            linhasObrigatorias.add(6);
            linhasObrigatorias.add(14);
            new ArrayList<>();

            // Holds every ID read, repeats included. Only membership is checked later, so neither
            // order nor count matters here.
            List<Integer> linhasEncontradas = new ArrayList<>();

            // The default Scanner delimiter is whitespace, so the next() call below consumes the
            // first line only up to its first space or line break, and throws
            // NoSuchElementException on an empty stream. The first nextLine then returns the rest
            // of that line, which is treated like any other line if it still has three or more
            // characters.
            scanner = new Scanner(in);
            // skips the first token of the file
            scanner.next();

            // Each pass handles one physical line. An error in any line stops the whole parse,
            // with no partial result returned.
            while (scanner.hasNextLine()) {
                // Trimming means leading blanks do not shift the ID position, and lines of only
                // blanks fail the length check below.
                String linha = scanner.nextLine().trim();

                // Shorter lines are skipped silently. The ID is the characters at positions 1 and
                // 2, so '014|...' gives 14 and '000|...' gives 0. A non-digit there makes parseInt
                // throw NumberFormatException, which is not caught in this method.
                if (linha.length() >= 3) {
                    Integer ID = Integer.parseInt(linha.substring(1, 3));
                    // Recorded before lerLinha runs, but a failing line ends the parse anyway, so
                    // only lines from a successful run matter for the check below.
                    linhasEncontradas.add(ID);

                    try {
                        // The appended pipe closes the last field. Scanner returns an empty token
                        // between two adjacent pipes but none after a final pipe, so without this
                        // an empty last field would make the reader's final next() throw.
                        lerLinha(linha + "|");
                    } catch (ParseException paex) {
                        // Only the message is carried over. It already holds the reader's prefix,
                        // such as 'linha ID = 006', followed by the detail.
                        throw new ParseEnvioException(paex.getMessage());
                    }
                }
            }

            // Runs only after all lines parsed. When several required IDs are missing, the first
            // one in list order (0, 1, 6, 14) is the one reported.
            for (Integer idObrigatorio : linhasObrigatorias) {
                if (!linhasEncontradas.contains(idObrigatorio)) {
                    throw new ParseEnvioException("Linha obrigatória: " + idObrigatorio.toString() + " não encontrada no arquivo texto.");
                }
            }

        } finally {
            // The null check covers a failure before the Scanner was built. Closing the Scanner
            // also closes the InputStream it wraps.
            if (scanner != null) {
                scanner.close();
            }
        }

        // A later parse on this instance assigns a new Nf to obj, so the object returned here is
        // not touched by it.
        return obj;
    }

    // Dispatches the line to its reader by the identifier in positions 1..2
    private void lerLinha(String aLine) throws ParseException {

        // aLine still ends with the pipe appended by parse, and every reader's field count depends
        // on that pipe.
        try {

            // Uses the same positions as parse, so the ID chosen here always matches the one
            // recorded there.
            Integer ID = Integer.parseInt(aLine.substring(1, 3));

            // IDs 10, 12, 16, 17, 21 to 23, 30 and 34 to 99 have no reader and fall to the default
            // branch.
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
                case 31:
                    intermediadorTransacao(aLine);
                    break;
                case 32:
                    creditoPresumido(aLine);
                    break;
                case 33:
                    informacaoAdicionalItem(aLine);
                    break;
                default:
                    // The ID appears as a plain number in the message, so a line starting '010' is
                    // reported as 10.
                    throw new ParseException("O identificador '" + ID + "'da linha informado não foi encontrado.");
            }

        } catch (NumberFormatException | ParseException ex) {
            // NumberFormatException and ParseException from a reader become a new ParseException
            // that keeps only the message. Other runtime exceptions, which only the item reader
            // lets escape, pass through unchanged up to parse's caller.
            throw new ParseException(ex.getMessage());
        }

    }

    /**
     * Reads record 000, the invoice header, in 70 fields. It builds a new Totais on every call,
     * replacing earlier totals, but reuses an Emitente that record 001 may already have created.
     * Export and purchase groups are created only when their trigger columns have text. Every
     * failure, including a wrong field count, is reported with the 'linha ID = 000' prefix.
     */
    protected void infoNfe(String aLine)
            throws ParseException {

        try {

            // Number of fields after the ID, that is, the pipes in the line minus the closing one
            // appended by parse.
            Integer totalCampos = 70;

            // Each reader builds its own Scanner over the single line, so no reader depends on
            // another's position.
            Scanner scanner = new Scanner(aLine);

            // Pipe is a regex metacharacter, so it is escaped. Unescaped it would be an empty
            // alternation and split the line between every character.
            scanner.useDelimiter("\\|");

            // For a correct 000 line this is 70: 71 pipes, one after the ID and one after each
            // field, minus 1.
            Integer qtdCampos = (GetQtdDelimiter(aLine, "|") - 1);

            // The check runs before any field is read, so a line of the wrong size leaves obj as
            // it was. The exception is caught just below and rewrapped, so its text ends up after
            // the 000 prefix.
            if (!qtdCampos.equals(totalCampos)) {
                throw new ParseException("A linha 000 possui: " + qtdCampos.toString() + " campos, mas é esperado " + totalCampos.toString() + " campos.");
            }

            // With the field count already confirmed, the body reads the ID and all 70 fields in
            // one pass and the loop runs once. Moving any next() call shifts every field after it.
            while (scanner.hasNext()) {
                scanner.next();
                obj.setNrReferencia(scanner.next().trim());
                obj.setUsuarioEmitente(scanner.next().trim());

                // Record 001 may have come first and created the issuer. Reusing it keeps the name
                // and address already stored, and lets this line add the state code.
                if (obj.getEmitente() == null) {
                    obj.setEmitente(new Emitente());
                }
                obj.getEmitente().setNrIbgeUf(Util.StringToShort(scanner.next().trim()));
                obj.setNaturezaOperacao(scanner.next().trim());
                obj.setModeloDocumento(scanner.next());
                obj.setSerie(Util.StringToShort(scanner.next().trim()));
                obj.setNumeroDocumentoFiscal(Util.StringToInteger(scanner.next().trim()));
                // Both header dates go through LocalDateTimeSerializer.parseDateTime. Anything it
                // throws is caught below as a 000 error.
                obj.setDataEmissao(LocalDateTimeSerializer.parseDateTime(scanner.next().trim()));
                obj.setDataEntradaSaida(LocalDateTimeSerializer.parseDateTime(scanner.next().trim()));
                obj.setTipoDocumento(Util.valueToTipoDocumento(scanner.next().trim()));
                obj.setNrIbgeMunicipioFatoGerador(Util.StringToInteger(scanner.next().trim()));
                // Three columns are read and discarded only to keep the later positions aligned.
                scanner.next();
                scanner.next();
                scanner.next();
                obj.setFinalidadeEmissao(Util.valueToFinalidadeEmissao(scanner.next().trim()));
                // Any totals written earlier are replaced here, including the change value from a
                // 028 line, so 028 lines need to follow this record for their change value to
                // survive.
                obj.setTotais(new Totais());
                // All 27 money totals from here to the ISS-related values use
                // ST_FMT_DOIS_DECIMAIS. The setters follow the file's column order one for one.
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
                // The ISS date uses br.com.alnevan.util.Util.parseData with FMTYYYYMMDD_2, the
                // same pair the duplicata and import readers use. The header dates above use
                // LocalDateTimeSerializer instead.
                obj.getTotais().setDataPrestacaoISS(br.com.alnevan.util.Util.parseData(scanner.next(), br.com.alnevan.util.Util.FMTYYYYMMDD_2));
                obj.getTotais().setValorDeducaoISS(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                obj.getTotais().setValorOutrosISS(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                obj.getTotais().setValorDescIncondicionalISS(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                obj.getTotais().setValorDescCondicionalISS(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                obj.getTotais().setValorISSRetido(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                // The regime column is passed untrimmed to Util.valueToRegimeEspecial, unlike the
                // trimmed text fields.
                obj.getTotais().setTipoRegimeISS(Util.valueToRegimeEspecial(scanner.next()));
                // Seven retention totals follow, all converted with ST_FMT_DOIS_DECIMAIS.
                obj.getTotais().setValorRetidoPIS(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                obj.getTotais().setValorRetidoCOFINS(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                obj.getTotais().setValorRetidoCSLL(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                obj.getTotais().setBaseCalculoIRRPF(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                obj.getTotais().setValorRetidoIRRF(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                obj.getTotais().setBaseCalculoPrevidencia(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                obj.getTotais().setValorRetidoPrevidencia(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                // Both note fields are passed with caracQuebraLinha to adicionarQuebraLinha and
                // then trimmed. This is the only use of that field.
                obj.setInfoFisco(br.com.alnevan.util.Util.adicionarQuebraLinha(scanner.next(), getCaracQuebraLinha()).trim());
                obj.setInfoContribuinte(br.com.alnevan.util.Util.adicionarQuebraLinha(scanner.next(), getCaracQuebraLinha()).trim());

                // All three export columns are always consumed, so the positions of the purchase
                // columns do not depend on whether export data exists.
                String cM000_DS_UF_EMBARQUE = scanner.next();
                String cM000_DS_LOCAL_EMBARQUE = scanner.next();
                String localDespacho = scanner.next();

                // Only the shipping place decides whether export data exists. If it has text, the
                // UF is copied even when empty, and the dispatch place only when it is non-empty.
                if (!cM000_DS_LOCAL_EMBARQUE.equals("")) {
                    obj.setExportacao(new Exportacao());
                    obj.getExportacao().setUfEmbarque(cM000_DS_UF_EMBARQUE);
                    obj.getExportacao().setLocalEmbarque(cM000_DS_LOCAL_EMBARQUE);
                    // scanner.next never returns null, so in practice only the empty check decides
                    // here.
                    if (localDespacho != null && !localDespacho.isEmpty()) {
                        obj.getExportacao().setLocalDespacho(localDespacho);
                    }
                }

                // The three purchase columns are read before the decision, which keeps the
                // positions that follow them fixed.
                String cM000_DS_NF_EMPENHO = scanner.next();
                String cM000_DS_PEDIDO = scanner.next();
                String cM000_DS_CONTRATO = scanner.next();

                // One non-empty column is enough. All three are then copied, so an empty order or
                // contract number is stored as an empty string.
                if (!cM000_DS_NF_EMPENHO.equals("") || !cM000_DS_PEDIDO.equals("") || !cM000_DS_CONTRATO.equals("")) {
                    obj.setCompras(new Compras());
                    obj.getCompras().setNotaEmpenho(cM000_DS_NF_EMPENHO);
                    obj.getCompras().setNumeroPedido(cM000_DS_PEDIDO);
                    obj.getCompras().setNumeroContrato(cM000_DS_CONTRATO);
                }

                // The last six columns are the load number, the approximate tax total, and four
                // coded values converted by Util helpers without trimming.
                obj.setNrCarga(scanner.next().trim());
                // Written into the Totais created above, so it is part of the totals that a later
                // 000 line would replace.
                obj.getTotais().setValorAproximadoTributo(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                obj.setDestinoOperacao(Util.valueToDestinoOperacao(scanner.next()));
                obj.setConsumidorFinal(Util.valueToEscolhaSN(scanner.next()));
                obj.setPresencaComprador(Util.valueToPresencaComprador(scanner.next()));
                obj.setPossuiIntermediador(Util.valueToEscolhaSN(scanner.next()));
            }

            scanner.close();

        } catch (Exception ex) {
            // The result reads 'Ocorreu um erro ao ler a linha ID = 000.', a space, then the
            // original message.
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 000. " + ex.getMessage());
        }

    }

    /**
     * Reads record 001 into the issuer: 19 fields, from the CNPJ to the CRT code. The Emitente is
     * created only if absent, because record 000 may already have stored the state code on it.
     */
    protected void emitente(String aLine)
            throws ParseException {

        try {

            // Nineteen fields: 18 issuer attributes, with the CRT code last.
            Integer totalCampos = 19;

            Scanner scanner = new Scanner(aLine);

            scanner.useDelimiter("\\|");

            Integer qtdCampos = (GetQtdDelimiter(aLine, "|") - 1);

            if (!qtdCampos.equals(totalCampos)) {
                throw new ParseException("A linha 001 possui: " + qtdCampos.toString() + " campos, mas é esperado " + totalCampos.toString() + " campos.");
            }

            // The loop runs once, since the body reads the ID plus all 19 checked fields.
            while (scanner.hasNext()) {
                scanner.next();

                // Making this optional lets 000 and 001 appear in either order without losing
                // data.
                if (obj.getEmitente() == null) {
                    obj.setEmitente(new Emitente());
                }

                // Text columns are trimmed before storing. The IBGE municipality, country number
                // and CRT are converted by Util helpers.
                obj.getEmitente().setNrCnpj(scanner.next().trim());
                obj.getEmitente().setRazaoSocial(scanner.next().trim());
                obj.getEmitente().setNomeFantasia(scanner.next().trim());
                obj.getEmitente().setLogradouro(scanner.next().trim());
                obj.getEmitente().setNumeroLogradouro(scanner.next().trim());
                obj.getEmitente().setComplemento(scanner.next().trim());
                obj.getEmitente().setBairro(scanner.next().trim());
                // The municipality code goes through Util.StringToInteger and the country number
                // through Util.StringToShort. How they treat blank text is up to those helpers.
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
                // CRT is the last column. Util.valueToCrt maps the coded text to whatever type
                // Emitente.setCrt takes.
                obj.getEmitente().setCrt(Util.valueToCrt(scanner.next().trim()));
            }

            // Closed only on the success path. A failure leaves to the catch below without closing
            // this per-line Scanner.
            scanner.close();

        } catch (Exception ex) {
            // The same wrapping as record 000, with no space between the prefix and the original
            // message.
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 001." + ex.getMessage());
        }

    }

    /**
     * Reads record 002 into a brand-new Destinatario each time, so a second 002 line replaces the
     * first instead of adding to it. It expects 21 fields.
     */
    protected void destinatario(String aLine)
            throws ParseException {

        try {

            // Twenty-one fields, two of which are read and discarded.
            Integer totalCampos = 21;

            Scanner scanner = new Scanner(aLine);

            scanner.useDelimiter("\\|");

            Integer qtdCampos = (GetQtdDelimiter(aLine, "|") - 1);

            if (!qtdCampos.equals(totalCampos)) {
                throw new ParseException("A linha 002 possui: " + qtdCampos.toString() + " campos, mas é esperado " + totalCampos.toString() + " campos.");
            }

            // One pass reads the ID and all 21 fields.
            while (scanner.hasNext()) {
                scanner.next();
                // Created unconditionally, unlike Emitente, because no other record fills the
                // recipient.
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
                // Two columns, here and just after the client number, are read only to keep later
                // positions in place. Their values are dropped.
                scanner.next().trim();
                obj.getDestinatario().setNrCliente(scanner.next().trim());
                scanner.next();
                // The registration type column goes to Util.valueToInscricaoDestinatario
                // untrimmed, while the fields around it are trimmed.
                obj.getDestinatario().setTipoInscricao(Util.valueToInscricaoDestinatario(scanner.next()));
                obj.getDestinatario().setInscricaoMunicipal(scanner.next().trim());
            }

            // As in the other readers, this Scanner is closed only when the line was read without
            // error.
            scanner.close();

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 002." + ex.getMessage());
        }

    }

    // 003 - Fatura
    protected void fatura(String aLine) throws ParseException {

        try {
            // Record 003 has two layouts: four fields (number, original, discount and net amount)
            // or six, where two text fields follow the amounts.
            Integer totalCamposMin           = 4;
            Integer totalCamposMax           = 6;

            Scanner scanner            = new Scanner(aLine);
            scanner.useDelimiter("\\|");

            Integer qtdCampos = (GetQtdDelimiter(aLine, "|") - 1);

            // Any count other than exactly 4 or 6 goes to the else branch, which throws. For
            // example, 5 fields are rejected.
            if(qtdCampos.equals(totalCamposMin) || qtdCampos.equals(totalCamposMax)){

	            // One Fatura is built per line and set on the invoice after the loop.
	            Fatura fatura = new Fatura();

	            // The loop runs once, because the body reads either four or six fields to match
	            // the count.
	            while (scanner.hasNext()) {
	                scanner.next(); // 003

	                fatura.setNrFatura(scanner.next().trim());

	                fatura.setValorOriginal(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
	                fatura.setValorDesconto(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
	                fatura.setValorLiquido(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));

	                // Compares with the literal 6 rather than totalCamposMax, so the two must be
	                // changed together.
	                if (qtdCampos.equals(6)) {
	                	fatura.setDsFpgto(scanner.next().trim());
	                	fatura.setDsCpgto(scanner.next().trim());
	                }
	            }

	            // setFatura replaces the invoice's Fatura, so only the last 003 line is kept.
	            obj.setFatura(fatura);
            	scanner.close();
            }
            else{
            	// The message names both accepted sizes, e.g. '... mas é esperado 4 ou 6 campos.'.
            	throw new ParseException("A linha 003 possui: " + qtdCampos.toString() + " campos, mas é esperado " + totalCamposMin.toString() + " ou " + totalCamposMax.toString() + " campos.");
            }
        }
        catch (Exception ex) {
            // This prefix writes the ID as 3, while most readers use the three-digit form.
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 3." + ex.getMessage());
        }
    }

    // 004 - Duplicata
    protected void duplicata(String aLine) throws ParseException {

        try {
            Integer totalCampos = 3; // Não considera campo 00

            // Three fields: duplicata number, due date and amount.
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");

            Integer qtdCampos = (GetQtdDelimiter(aLine, "|") - 1);

            // Only an exact count of 3 is accepted. Any other count throws in the else branch.
            if(qtdCampos.equals(totalCampos)){
	            Duplicata duplicata = new Duplicata();

	            while (scanner.hasNext()) {
	                scanner.next(); // 004

	                duplicata.setNrDuplicata(scanner.next().trim());
	                // The due date uses FMTYYYYMMDD_2. The amount uses ST_FMT_QUATRO_DECIMAIS,
	                // while most money fields in this class use ST_FMT_DOIS_DECIMAIS.
	                duplicata.setDtVencimento(br.com.alnevan.util.Util.parseData(scanner.next().trim(), br.com.alnevan.util.Util.FMTYYYYMMDD_2));
	                duplicata.setVlDuplicata(Util.StringToDouble(scanner.next(), Util.ST_FMT_QUATRO_DECIMAIS));
	            }

	            // Duplicatas accumulate in file order, one entry per 004 line.
	            obj.getDuplicatas().add(duplicata);
	            scanner.close();
            }
            else
            {
            	// This error is caught by the catch below and prefixed with the 004 text.
            	throw new ParseException("A linha 004 possui: " + qtdCampos.toString() + " campos, mas é esperado " + totalCampos.toString() + " campos.");
            }
        }
        catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 004." + ex.getMessage());
        }
    }

    // 005 - Local
    protected void local(String aLine) throws ParseException {

        try {
            // Sixteen fields: the place type, then the identity, address and contact data that
            // both kinds of place share.
            Integer totalCampos = 16;

            Scanner scanner       = new Scanner(aLine);
            scanner.useDelimiter("\\|");

            Integer qtdCampos = (GetQtdDelimiter(aLine, "|") - 1);

            // Same fixed-count rule as the other readers. Here the mismatch path is the else
            // branch.
            if(qtdCampos.equals(totalCampos)){

	            // Stays null until the type column picks a subclass.
	            Local local = null;

	            while(scanner.hasNext()){
	                scanner.next(); // 005

	                // Type 0 builds a LocalRetirada and type 1 a LocalEntrega. Any other value
	                // leaves local null, so the next setter throws NullPointerException, which the
	                // catch below reports as a 005 error.
	                Integer iTipoLocal = Util.StringToInteger(scanner.next().trim());

	                if(iTipoLocal.equals(0))
	                    local = new LocalRetirada();

	                if(iTipoLocal.equals(1))
	                    local = new LocalEntrega();

	                // From here on, the column order differs from the Emitente layout: the company
	                // name comes after the state and before the postal code.
	                local.setCnpj(scanner.next().trim());
	                local.setLogradouro(scanner.next().trim());
	                local.setNumero(scanner.next().trim());
	                local.setComplemento(scanner.next().trim());
	                local.setBairro(scanner.next().trim());
	                local.setNrIbgeMunicipio(Util.StringToInteger(scanner.next().trim()));
	                local.setNomeMunicipio(scanner.next().trim());
	                local.setUf(scanner.next().trim());
	                // Placed between the state and the postal code because that is its column
	                // position in record 005.
	                local.setRazaoSocial(scanner.next().trim());
	                local.setCep(scanner.next().trim());
	                local.setCodigoPais(scanner.next().trim());
	                local.setNomePais(scanner.next().trim());
	                local.setTelefone(scanner.next().trim());
	                local.setEmailExpedidor(scanner.next().trim());
	                local.setIe(scanner.next().trim());
	            }

	            // Places accumulate, so a pickup place and a delivery place can both be given on
	            // separate 005 lines.
	            obj.getLocais().add(local);
	            scanner.close();
            }
            else{
            	throw new ParseException("A linha 005 possui: " + qtdCampos.toString() + " campos, mas é esperado " + totalCampos.toString() + " campos.");
            }
        }
        catch(Exception ex){
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 005." + ex.getMessage());
        }
    }

    // 006 - Transportadora
    protected void transporte(String aLine) throws ParseException {

        try {
            // Nineteen fields: freight mode, seven carrier fields, six retention columns, then
            // plate, plate state, RNTC, wagon and ferry.
            Integer totalCampos = 19;

            Scanner scanner       = new Scanner(aLine);
            scanner.useDelimiter("\\|");

            Integer qtdCampos = (GetQtdDelimiter(aLine, "|") - 1);

            if(qtdCampos.equals(totalCampos)){

                // A new Transportadora on every 006 line. Trailers, volumes and seals added to an
                // earlier one are lost when it is replaced.
                Transportadora transportadora = new Transportadora();

                while (scanner.hasNext()) {
                    scanner.next(); // 006

                    // Freight mode is converted by Util.valueToModalidadeFrete from the trimmed
                    // text.
                    transportadora.setModalidadeFrete(Util.valueToModalidadeFrete(scanner.next().trim()));

                    transportadora.setNrCnpjCpf(scanner.next().trim());
                    transportadora.setRazaoSocial(scanner.next().trim());
                    transportadora.setNrIe(scanner.next().trim());
                    transportadora.setEndereco(scanner.next().trim());
                    transportadora.setMunicipio(scanner.next().trim());
                    transportadora.setUf(scanner.next().trim());
                    transportadora.setEmail(scanner.next().trim());

                    // All six retention columns are read before the decision, so the vehicle
                    // columns keep their positions either way.
                    String cM006_VL_SERV         = scanner.next();
                    String cM006_VL_BC_RET_ICMS  = scanner.next();
                    String cM006_VL_ALIQ_RET     = scanner.next();
                    String cM006_VL_RET_ICMS     = scanner.next();
                    String cM006_NR_CFOP         = scanner.next();
                    String cM006_NR_IBGE_MUN_FG  = scanner.next();

                    // Retention exists only when the service value has text. The other five
                    // columns are then converted as read, without their own empty checks.
                    if (!cM006_VL_SERV.equals("")){
                        transportadora.setRetencao(new RetencaoTransporte());
                        transportadora.getRetencao().setValorServico(Util.StringToDouble(cM006_VL_SERV, Util.ST_FMT_DOIS_DECIMAIS));
                        transportadora.getRetencao().setBaseCalculoRetencaoICMS(Util.StringToDouble(cM006_VL_BC_RET_ICMS, Util.ST_FMT_DOIS_DECIMAIS));
                        transportadora.getRetencao().setAliquotaRetencao(Util.StringToDouble(cM006_VL_ALIQ_RET, Util.ST_FMT_DOIS_DECIMAIS));
                        transportadora.getRetencao().setValorRetidoICMS(Util.StringToDouble(cM006_VL_RET_ICMS, Util.ST_FMT_DOIS_DECIMAIS));
                        // The CFOP goes through Util.StringToShort and the municipality code
                        // through Util.StringToInteger. Neither is trimmed first.
                        transportadora.getRetencao().setNrCFOP(Util.StringToShort(cM006_NR_CFOP));
                        transportadora.getRetencao().setNrIbgeMunFg(Util.StringToInteger(cM006_NR_IBGE_MUN_FG));
                    }

                    // These five columns are read before use for the same reason: the positions
                    // must not depend on which of them are filled.
                    String cM006_DS_PLACA    = scanner.next();
                    String cM006_DS_UF_PLACA = scanner.next();
                    String cM006_NR_RNTC     = scanner.next();
                    String cM007_DS_VAGAO    = scanner.next();
                    String cM007_DS_BALSA    = scanner.next();

                    // A vehicle is attached only when the plate has text. The plate state and RNTC
                    // are copied untrimmed, even when empty.
                    if(!cM006_DS_PLACA.equals("")) {
                        VeiculoTransporte veicTransp = new VeiculoTransporte();
                        veicTransp.setNrRNTC(cM006_NR_RNTC);
                        veicTransp.setPlacaVeiculo(cM006_DS_PLACA);
                        veicTransp.setUfVeiculo(cM006_DS_UF_PLACA);
                        transportadora.setVeiculoTransporte(veicTransp);
                    }

                    // Wagon and ferry are each stored only when non-empty, independently of each
                    // other and of the plate.
                    if(!cM007_DS_VAGAO.equals("")) {
                        transportadora.setVagao(cM007_DS_VAGAO);
                    }

                    if(!cM007_DS_BALSA.equals("")) {
                        transportadora.setBalsa(cM007_DS_BALSA);
                    }

                }

                // Set after the loop, so a failing 006 line leaves the previous carrier in place.
                obj.setTransportadora(transportadora);
                scanner.close();
            }
            else{
            	throw new ParseException("A linha 006 possui: " + qtdCampos.toString() + " campos, mas é esperado " + totalCampos.toString() + " campos.");
            }
        }
        catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 006." + ex.getMessage());
        }
    }

    // 007 - Reboque
    protected void reboque(String aLine) throws ParseException {

        try {
            // Record 007: plate, state and RNTC of one trailer.
            Integer totalCampos = 3;

            Scanner scanner       = new Scanner(aLine);
            scanner.useDelimiter("\\|");

            Integer qtdCampos = (GetQtdDelimiter(aLine, "|") - 1);

            if(qtdCampos.equals(totalCampos)){

	            // One Reboque per line, appended to the current carrier's list.
	            Reboque reboque = new Reboque();

	            while (scanner.hasNext()) {
	                scanner.next(); // 007

	                // All three columns are trimmed before storing.
	                reboque.setPlaca(scanner.next().trim());
	                reboque.setUf(scanner.next().trim());
	                reboque.setNrRntc(scanner.next().trim());
	            }

	            // Needs a 006 line earlier in the file. Without a carrier, getTransportadora()
	            // returns null and the NullPointerException becomes the 007 error.
	            obj.getTransportadora().getReboques().add(reboque);
	            scanner.close();
            }
            else{
            	throw new ParseException("A linha 007 possui: " + qtdCampos.toString() + " campos, mas é esperado " + totalCampos.toString() + " campos.");
            }
        }
        catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 007." + ex.getMessage());
        }
    }

    // 008 - Volumes
    protected void volume(String aLine) throws ParseException {

        try {
            // Record 008 accepts six or seven fields. The seven-field form has one extra column
            // right after the ID, which is skipped.
            Integer totalCamposMin = 6;
            Integer totalCamposMax = 7;


            Scanner scanner       = new Scanner(aLine);
            scanner.useDelimiter("\\|");

            Integer qtdCampos = (GetQtdDelimiter(aLine, "|") - 1);

            // Any other count, e.g. 5 or 8, goes to the else branch and is rejected.
            if(qtdCampos.equals(totalCamposMin) || qtdCampos.equals(totalCamposMax)){

	            // One Volume per line, appended to the carrier after the loop.
	            Volume volume = new Volume();

	            Integer seq = 1;

	            // The raw pipe count, one more than qtdCampos, so 8 here means the seven-field
	            // layout.
	            Integer qtdCampos1 = GetQtdDelimiter(aLine, "|");

	            // For seven fields this extra next() takes the ID, so the next() marked 008 inside
	            // the loop consumes the extra column. The remaining six then line up with the
	            // six-field layout. Example: '008|x|2|box|brand|V1|p1|p2' with the closing pipe
	            // has 8 pipes; '008' and 'x' are skipped and '2' becomes the quantity.
	            if (qtdCampos1.equals(8)) {
	                scanner.next();
	            }

	            // Either way the loop runs once, because the body reads exactly the tokens that
	            // are left.
	            while (scanner.hasNext()) {
	                scanner.next(); // 008
	                // Quantity goes through Util.StringToInteger from the trimmed text.
	                volume.setQuantidade(Util.StringToInteger(scanner.next().trim()));

	                volume.setEspecie(scanner.next().trim());
	                volume.setMarca(scanner.next().trim());
	                volume.setIdentificacao(scanner.next().trim());

	                // Both weights are optional. An empty column leaves the weight unset instead
	                // of converting it, and a filled one uses ST_FMT_TRES_DECIMAIS.
	                String vlPL = scanner.next();
	                String vlPB = scanner.next();

	                if (!vlPL.equals("")) {
	                    volume.setPesoLiquido(Util.StringToDouble(vlPL, Util.ST_FMT_TRES_DECIMAIS));
	                }

	                if (!vlPB.equals("")) {
	                    volume.setPesoBruto(Util.StringToDouble(vlPB, Util.ST_FMT_TRES_DECIMAIS));
	                }

	                seq++;
	            }

	            // Checked after the fields are read, so a missing carrier gives this explicit
	            // message instead of a NullPointerException.
	            if(obj.getTransportadora() == null){
	            	throw new ParseException("A linha com as informações de transporte não foi informada. (006)");
	            }

	            // A volume's identification is the key that 009 seal lines use to find it through
	            // GetVolume.
	            obj.getTransportadora().getVolume().add(volume);
	            scanner.close();
            }
            else{
            	// The message lists both accepted sizes, 6 and 7.
            	throw new ParseException("A linha 008 possui: " + qtdCampos.toString() + " campos, mas é esperado " + totalCamposMin.toString() + " ou " + totalCamposMax.toString() + " campos.");
            }
        }
        catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 008." + ex.getMessage());
        }
    }

    // 009 - Lacres
    protected void lacre(String aLine) throws ParseException {

        try {
            // Two fields: the volume identification and the seal number.
            Integer totalCampos = 2;

            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");

            Integer qtdCampos = (GetQtdDelimiter(aLine, "|") - 1);

            if(qtdCampos.equals(totalCampos)){
            	// One Lacre per line, added to the matching volume's seal list.
            	Lacre lacre = new Lacre();

	            // Starts empty. The loop always overwrites it, because the count check guarantees
	            // the column exists.
	            String nrVolume = "";

	            while (scanner.hasNext()) {
	                scanner.next(); // 009

	                // Kept as read, untrimmed, and compared with equals against each stored
	                // identification in GetVolume.
	                nrVolume = scanner.next();
	                lacre.setNrLacre(scanner.next().trim());
	            }

	            // GetVolume returns the first volume with that identification, or null. A null
	            // throws here and becomes the 009 error, so each seal line must come after its 008
	            // line.
	            GetVolume(nrVolume).getLacres().add(lacre);
	            scanner.close();
            }
            else{
            	throw new ParseException("A linha 009 possui: " + qtdCampos.toString() + " campos, mas é esperado " + totalCampos.toString() + " campos.");
            }
        }
        catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 009." + ex.getMessage());
        }
    }

    // 011 - Informações Adicionais
    protected void informacoesAdicionais(String aLine) throws ParseException {

        try {
            // Three fields: a type (0 or 1), a field name and a text. A few field names also set
            // values elsewhere on the invoice.
            Integer totalCampos = 3;

            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");

            Integer qtdCampos = (GetQtdDelimiter(aLine, "|") - 1);

            if(qtdCampos.equals(totalCampos)){

	            // Stays null until the type column picks InfoContribuinte or InfoFisco.
	            Info info = null;

	            while (scanner.hasNext()) {
	                scanner.next(); // 011

	                // The type is trimmed and converted with Util.StringToInteger. A value it
	                // cannot turn into an Integer surfaces as a 011 error.
	                Integer iTipoInfo = Util.StringToInteger(scanner.next().trim());

	                // A type other than 0 or 1 leaves info null, so the first setter throws and
	                // the line is reported as a 011 error.
	                if (iTipoInfo.equals(0))
	                    info = new InfoContribuinte();

	                if (iTipoInfo.equals(1))
	                    info = new InfoFisco();

	                // Name and text are stored trimmed, so the special-name checks below compare
	                // clean values.
	                info.setCampo(scanner.next().trim());
	                info.setDescricao(scanner.next().trim());

	                // Names are matched after trimming and upper-casing, so 'refsis' also works.
	                // REFSIS and USUARIO overwrite the reference and user from record 000, so
	                // whichever of those lines comes later wins.
	                if (info.getCampo().trim().toUpperCase().equals("REFSIS")) {
	                    obj.setNrReferencia(info.getDescricao());
	                }

	                if (info.getCampo().trim().toUpperCase().equals("USUARIO")) {
	                    obj.setUsuarioEmitente(info.getDescricao());
	                }

	                // EMAILTRANSPORTADOR writes into the current carrier. Without an earlier 006
	                // line this throws and the entry is not added below.
	                if (info.getCampo().trim().toUpperCase().equals("EMAILTRANSPORTADOR")) {
	                    obj.getTransportadora().setEmail(info.getDescricao());
	                }

	            }

	            // Each 011 line that gets this far is kept in obj.getInfo(), including those with
	            // the special names above.
	            obj.getInfo().add(info);
	            scanner.close();
            }
            else{
            	throw new ParseException("A linha 011 possui: " + qtdCampos.toString() + " campos, mas é esperado " + totalCampos.toString() + " campos.");
            }
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 011." + ex.getMessage());
        }
    }

    // 013 - Chaves Referenciadas
    protected void chaveReferenciada(String aLine) throws ParseException {

        try {
            // Twenty columns cover all five reference kinds: 1 type, 1 NF-e key, 6 for RefNF, 8
            // for RefNFP, 1 CT-e key and 3 for RefECF. Every block is always read so the positions
            // stay fixed.
            Integer totalCampos = 20;

            Scanner scanner       = new Scanner(aLine);
            scanner.useDelimiter("\\|");

            Integer qtdCampos = (GetQtdDelimiter(aLine, "|") - 1);

            if(qtdCampos.equals(totalCampos)){

	            // Stays null unless the type matches one of the blocks below.
	            ChaveReferenciada chaveRef = null;

	            while(scanner.hasNext()){
	                scanner.next(); // 013

	                // The type is compared as raw text, so ' 0' with a blank does not match '0'.
	                String cM013_DM_CHAVE_REF = scanner.next();
	                String chaveAcessoNFe     = scanner.next();

	                // Type 0 builds a RefNFe that carries only the access key. The key is stored
	                // untrimmed.
	                if(cM013_DM_CHAVE_REF.equals("0")){
	                    RefNFe refNFe = new RefNFe();
	                    refNFe.setChaveAcessoRef(chaveAcessoNFe);

	                    chaveRef = refNFe;
	                }

	                // The six RefNF columns are read whatever the type, to keep the later
	                // positions fixed.
	                String nrCnpjNF           = scanner.next();
	                String nrModeloNF         = scanner.next();
	                String nrIbgeNf           = scanner.next();
	                String nrSerieNF          = scanner.next();
	                String nrDocumentoNF      = scanner.next();
	                String dataEmissaoNF      = scanner.next();

	                // Type 1 builds a RefNF. Its numeric columns go through Util.StringToShort and
	                // Util.StringToInteger untrimmed.
	                if(cM013_DM_CHAVE_REF.equals("1")) {
	                    RefNF refNf = new RefNF();
	                    refNf.setNrCnpj(nrCnpjNF);
	                    refNf.setNrModelo(nrModeloNF);
	                    refNf.setNrIbgeUf(Util.StringToShort(nrIbgeNf));
	                    refNf.setNrSerie(Util.StringToShort(nrSerieNF));
	                    refNf.setNrDocumento(Util.StringToInteger(nrDocumentoNF));

	                    // The date is wrapped before conversion, e.g. '2403' becomes '20240301'.
	                    // An empty column leaves the date unset instead.
	                    if(!dataEmissaoNF.equals(""))
	                        refNf.setDataEmissao(Util.StringToDate("20" + dataEmissaoNF + "01"));

	                    chaveRef = refNf;
	                }

	                // The eight RefNFP columns are read for every type, for the same alignment
	                // reason.
	                String nrIbgeNFP       = scanner.next();
	                String dataEmissaoNFP  = scanner.next();
	                String nrCnpjNFP       = scanner.next();
	                String nrCpfNFP        = scanner.next();
	                String nrIeNFP         = scanner.next();
	                String nrModeloNFP     = scanner.next();
	                String nrSerieNFP      = scanner.next();
	                String nrDocumentoNFP  = scanner.next();

	                // Type 2 builds a RefNFP. Its date gets the same '20'...'01' wrapping, but
	                // without the empty check used for type 1.
	                if(cM013_DM_CHAVE_REF.equals("2")){
	                    RefNFP refNfp = new RefNFP();
	                    refNfp.setNrIbgeUf(Util.StringToShort(nrIbgeNFP));
	                    refNfp.setDataEmissao(Util.StringToDate("20" + dataEmissaoNFP + "01"));
	                    // The CNPJ column wins when it has text. Otherwise the CPF column is used,
	                    // even if it is also empty.
	                    refNfp.setNrCnpjCpf(!nrCnpjNFP.isEmpty() ? nrCnpjNFP : nrCpfNFP);
	                    refNfp.setNrIe(nrIeNFP);
	                    refNfp.setNrModelo(nrModeloNFP);
	                    refNfp.setNrSerie(Util.StringToShort(nrSerieNFP));
	                    refNfp.setNrDocumento(Util.StringToInteger(nrDocumentoNFP));

	                    chaveRef = refNfp;
	                }

	                // The CT-e key column is always read. Type 3 uses it alone.
	                String nrChaveAcessoCTe = scanner.next();

	                if(cM013_DM_CHAVE_REF.equals("3")){
	                    RefCTe refCte = new RefCTe();
	                    refCte.setChaveAcessoRefCte(nrChaveAcessoCTe);

	                    chaveRef = refCte;
	                }

	                // The three RefECF columns are the last ones of the line.
	                String nrModeloECF = scanner.next();
	                String nrSeqECF    = scanner.next();
	                String nrCOOECF     = scanner.next();

	                // Type 4 builds a RefECF. Sequence and COO go through Util.StringToShort and
	                // Util.StringToInteger.
	                if(cM013_DM_CHAVE_REF.equals("4")){
	                    RefECF refECF = new RefECF();
	                    refECF.setNrModelo(nrModeloECF);
	                    refECF.setNrSeqECF(Util.StringToShort(nrSeqECF));
	                    refECF.setNrCOOECF(Util.StringToInteger(nrCOOECF));

	                    chaveRef = refECF;
	                }
	            }

	            // For a type outside 0 to 4, chaveRef is still null here, and null is what gets
	            // added to the list.
	            obj.getChavesReferenciadas().add(chaveRef);
            	scanner.close();
            }
            else{	
            	throw new ParseException("A linha 013 possui: " + qtdCampos.toString() + " campos, mas é esperado " + totalCampos.toString() + " campos.");
            }
        }
        catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 013." + ex.getMessage());
        }
    }

    /**
     * Reads record 014, one item, from exactly 330 columns: 29 product columns; 130 for the ICMS
     * situation code and its ten groups; 10 Ipi, 4 Ii, 13 Pis, 6 Pisst, 13 Cofins, 6 Cofinsst, 16
     * Issqn, 18 IcmsPartilha, 9 IcmsufDestinatario, 15 Icmsst and 56 Icmssn; and 5 closing
     * columns. Every column is read whether or not its block is used, so positions never depend on
     * the data. Codes and non-empty trigger columns then decide which objects are built.
     */
    protected void item(final String aLine) throws ParseException {
        try {
            // Adding a column means raising this total and inserting the matching next() at
            // exactly that column's position. Otherwise every later block shifts.
            final Integer TXT_CAMPOS = 330;
            Scanner scan = new Scanner(aLine);
            //configura o delimitador
            scan.useDelimiter("\\|");
            // For a valid line this is 330: 331 pipes minus the closing one.
            Integer TEMP_CAMPOS = GetQtdDelimiter(aLine, "|") - 1;
            // Thrown inside the try, so it reaches the ParseException catch at the end and gains
            // the 14 prefix.
            if (!TEMP_CAMPOS.equals(TXT_CAMPOS)) {
                throw new ParseException("A linha 014 possui: " +
                        TEMP_CAMPOS.toString() + " campos, mas é esperado " +
                        TXT_CAMPOS.toString() + " campos.");
            }
            // One Item per 014 line. Its number, read first, is the key every item-detail record
            // uses through GetItem.
            Item item = new Item();
            // Runs once, because the body reads all 330 columns after the ID.
            while (scan.hasNext()) {
                //Le o identificador de linha
                scan.next();
                // The item number goes through Util.StringToInteger. Two items with the same
                // number are both kept, but GetItem only ever finds the first.
                item.setNrItem(Util.StringToInteger(scan.next().trim()));
                // The product code goes through retiraCaracteres2, which swaps listed characters
                // for plain ones and trims, e.g. 'AÇO-1' becomes 'ACO-1'.
                item.setCodigoProduto(retiraCaracteres2(scan.next().trim()));
                item.setEan(scan.next().trim());
                item.setCodigoBarras(scan.next().trim());
                item.setNomeProduto(scan.next().trim());
                item.setNcm(scan.next().trim());
                item.setCest(scan.next().trim());
                // Scale production goes through Util.valueToProducaoEscala from the trimmed text.
                // The CNPJ column that follows is stored as plain text.
                item.setProducaoEscala(Util.valueToProducaoEscala(scan.next().trim()));
                item.setCnpjProducaoEscala(scan.next().trim());
                item.setCodigoBeneficioFiscal(scan.next().trim());
                item.setExTIPI(scan.next().trim());
                item.setGenero(scan.next().trim());
                // The CFOP is trimmed and converted by Util.StringToShort.
                item.setCfop(Util.StringToShort(scan.next().trim()));
                item.setUnidadeComercial(scan.next().trim());
                // Quantities use ST_FMT_QUATRO_DECIMAIS and unit values ST_FMT_DEZ_DECIMAIS, while
                // the item total and charges use ST_FMT_DOIS_DECIMAIS.
                item.setQuantidadeComercial(Util.StringToDouble(scan.next(), Util.ST_FMT_QUATRO_DECIMAIS));
                item.setValorUnitario(Util.StringToDouble(scan.next(), Util.ST_FMT_DEZ_DECIMAIS));
                item.setValorProduto(Util.StringToDouble(scan.next(), Util.ST_FMT_DOIS_DECIMAIS));
                item.setEanTrib(scan.next().trim());
                item.setCodigoBarrasTrib(scan.next().trim());
                item.setUnidadeTributavel(scan.next().trim());
                item.setQuantidadeTributavel(Util.StringToDouble(scan.next(), Util.ST_FMT_QUATRO_DECIMAIS));
                item.setValorUnitarioTributacao(Util.StringToDouble(scan.next(), Util.ST_FMT_DEZ_DECIMAIS));
                item.setValorFrete(Util.StringToDouble(scan.next(), Util.ST_FMT_DOIS_DECIMAIS));
                item.setValorSeguro(Util.StringToDouble(scan.next(), Util.ST_FMT_DOIS_DECIMAIS));
                item.setValorDesconto(Util.StringToDouble(scan.next(), Util.ST_FMT_DOIS_DECIMAIS));
                item.setValorOutros(Util.StringToDouble(scan.next(), Util.ST_FMT_DOIS_DECIMAIS));
                // The compose-total flag is converted by Util.valueToCompoeTotal. The Pisst and
                // Cofinsst flags further down are mapped by hand instead.
                item.setItemCompoeTotal(Util.valueToCompoeTotal(scan.next().trim()));
                // Purchase order and order item are the last two of the 29 product columns.
                item.setNrPedidoCompra(scan.next().trim());
                item.setNrItemPedidoCompra(scan.next().trim());
                //Informação para criação do OBJ referente a situação tributária (cst)
                String M014_SITUACAO_TRIB_ICMS = scan.next();
                // g1 stays null if the situation code matches none of '0' to '10', and
                // item.setIcms then stores null unless a later block replaces it.
                Icms g1 = null;
                //Grupo: 0
                String M014_DM_ORIG_ICMS_T00 = scan.next();
                String M014_DM_MOD_BC_ICMS_T00 = scan.next();
                String M014_VL_BC_ICMS_T00 = scan.next();
                String M014_VL_ALIQ_ICMS_T00 = scan.next();
                String M014_VL_ICMS_T00 = scan.next();
                String M014_VL_PERC_FCP_T00 = scan.next();
                String M014_VL_FCP_T00 = scan.next();
                //Grupo: 1
                String M014_DM_ORIG_ICMS_T10 = scan.next();
                // Group 1 has 19 columns: the group 0 fields plus FCP base, ST fields, FCP-ST and
                // ST exemption.
                String M014_DM_MOD_BC_ICMS_T10 = scan.next();
                String M014_VL_BC_ICMS_T10 = scan.next();
                String M014_VL_ALIQ_ICMS_T10 = scan.next();
                String M014_VL_ICMS_T10 = scan.next();
                String M014_VL_BC_FCP_T10 = scan.next();
                String M014_VL_PERC_FCP_T10 = scan.next();
                String M014_VL_FCP_T10 = scan.next();
                String M014_DM_MOD_BCST_ICMS_T10 = scan.next();
                String M014_VL_PERC_MARG_ICMS_T10 = scan.next();
                String M014_VL_PERC_REDUC_ICMS_ST_T10 = scan.next();
                String M014_VL_BC_ST_ICMS_T10 = scan.next();
                String M014_VL_ALIQ_ST_ICMS_T10 = scan.next();
                String M014_VL_ICMS_ST_T10 = scan.next();
                String M014_VL_BC_FCP_ST_T10 = scan.next();
                String M014_VL_PERC_FCP_ST_T10 = scan.next();
                String M014_VL_FCP_ST_T10 = scan.next();
                String M014_VL_DESON_ICMSST_T10 = scan.next();
                String M014_DM_MOD_DESON_ICMSST_T10 = scan.next();
                //Grupo: 2
                String M014_DM_ORIG_ICMS_T20 = scan.next();
                // Group 2 has 12 columns, including the base reduction and the exemption fields.
                String M014_DM_MOD_BC_ICMS_T20 = scan.next();
                String M014_VL_BC_ICMS_T20 = scan.next();
                String M014_VL_ALIQ_ICMS_T20 = scan.next();
                String M014_VL_ICMS_T20 = scan.next();
                String M014_VL_BC_FCP_T20 = scan.next();
                String M014_VL_PERC_FCP_T20 = scan.next();
                String M014_VL_FCP_T20 = scan.next();
                String M014_VL_PERC_RED_BC_ICMS_T20 = scan.next();
                String M014_VL_DESON_ICMS_T20 = scan.next();
                String M014_DM_MOD_DESON_ICMS_T20 = scan.next();
                String M014_DM_IND_DEDUZIR_DESONERACAO_T20 = scan.next();
                //Grupo: 3
                String M014_DM_ORIG_ICMS_T30 = scan.next();
                // Group 3 has 13 columns and holds only ST values, with no own ICMS base.
                String M014_DM_MOD_BCST_ICMS_T30 = scan.next();
                String M014_VL_PERC_MARG_ICMS_T30 = scan.next();
                String M014_VL_PERC_REDUC_ICMS_ST_T30 = scan.next();
                String M014_VL_BC_ST_ICMS_T30 = scan.next();
                String M014_VL_ALIQ_ST_ICMS_T30 = scan.next();
                String M014_VL_ICMS_ST_T30 = scan.next();
                String M014_VL_BC_FCP_ST_T30 = scan.next();
                String M014_VL_PERC_FCP_ST_T30 = scan.next();
                String M014_VL_FCP_ST_T30 = scan.next();
                String M014_VL_DESON_ICMS_T30 = scan.next();
                String M014_DM_MOD_DESON_ICMS_T30 = scan.next();
                String M014_DM_IND_DEDUZIR_DESONERACAO_T30 = scan.next();
                //Grupo: 4,5,6
                String M014_DM_ORIG_ICMS_T405060 = scan.next();
                // Groups 4 to 6 share these four columns: origin, exempted value, reason and
                // deduction flag.
                String M014_VL_DESON_ICMS_DESON_T405060 = scan.next();
                String M014_DM_MOD_DESON_ICMS_DESON_T405060 = scan.next();
                String M014_DM_IND_DEDUZIR_DESONERACAO_T405060 = scan.next();
                //Grupo: 7
                String M014_DM_ORIG_ICMS_T70 = scan.next();
                // Group 7 has 16 columns, including the deferral fields and the benefit code.
                String M014_DM_MOD_BC_ICMS_T70 = scan.next();
                String M014_VL_BC_ICMS_T70 = scan.next();
                String M014_VL_ALIQ_ICMS_T70 = scan.next();
                String M014_VL_ICMS_T70 = scan.next();
                String M014_VL_PERC_RED_BC_ICMS_T70 = scan.next();
                String M014_CD_BENEF_FISCAL_T70 = scan.next();
                String M014_VL_BC_ICMS_OP_T70 = scan.next();
                String M014_VL_PERC_ICMS_DIF_T70 = scan.next();
                String M014_VL_ICMS_DIF_T70 = scan.next();
                String M014_VL_BC_FCP_T70 = scan.next();
                String M014_VL_PERC_FCP_T70 = scan.next();
                String M014_VL_FCP_T70 = scan.next();
                String M014_VL_PERC_ICMS_FCP_DIF_T70 = scan.next();
                String M014_VL_FCP_DIF_T70 = scan.next();
                String M014_VL_EFET_ICMS_FCP_T70 = scan.next();
                //Grupo: 8
                String M014_DM_ORIG_ICMS_T80 = scan.next();
                // Group 8 has 12 columns of retained and effective ST values.
                String M014_VL_BC_ST_ICMS_RET_T80 = scan.next();
                String M014_VL_ICMS_ST_RET_T80 = scan.next();
                String M014_VL_P_ALIQ_CONSUMIDOR_T80 = scan.next();
                String M014_VL_ICMS_SUBSTITUTO_T80 = scan.next();
                String M014_VL_BC_FCP_ST_RET_T80 = scan.next();
                String M014_VL_PERC_FCP_ST_RET_T80 = scan.next();
                String M014_VL_FCP_ST_RET_T80 = scan.next();
                String M014_VL_PERC_RED_BC_EFET_T80 = scan.next();
                String M014_VL_BC_ST_EFET_T80 = scan.next();
                String M014_VL_PALIQ_EFET_T80 = scan.next();
                String M014_VL_EFET_ICMS_T80 = scan.next();
                //Grupo: 9
                String M014_DM_ORIG_ICMS_T90 = scan.next();
                // Groups 9 and 10 both have 23 columns in the same order, mixing own ICMS, ST, FCP
                // and exemption fields.
                String M014_DM_MOD_BC_ICMS_T90 = scan.next();
                String M014_VL_BC_ICMS_T90 = scan.next();
                String M014_VL_ALIQ_ICMS_T90 = scan.next();
                String M014_VL_ICMS_T90 = scan.next();
                String M014_VL_BC_FCP_T90 = scan.next();
                String M014_VL_PERC_FCP_T90 = scan.next();
                String M014_VL_FCP_T90 = scan.next();
                String M014_VL_PERC_RED_BC_ICMS_T90 = scan.next();
                String M014_DM_MOD_BC_ICMSST_T90 = scan.next();
                String M014_VL_PERC_MARG_ICMS_T90 = scan.next();
                String M014_VL_PERC_RED_BC_ICMS_ST_T90 = scan.next();
                String M014_VL_BC_ST_ICMS_T90 = scan.next();
                String M014_VL_ALIQ_ST_ICMS_T90 = scan.next();
                String M014_VL_ICMS_ST_T90 = scan.next();
                String M014_VL_BC_FCP_ST_T90 = scan.next();
                String M014_VL_PERC_FCP_ST_T90 = scan.next();
                String M014_VL_FCP_ST_T90 = scan.next();
                String M014_VL_DESC_ICMS_T90 = scan.next();
                String M014_DM_MOD_DESC_ICMS_T90 = scan.next();
                String M014_DM_IND_DEDUZIR_DESONERACAO_T90 = scan.next();
                String M014_VL_DESON_ICMS_ST_T90 = scan.next();
                String M014_DM_MOD_DESON_ICMS_ST_T90 = scan.next();
                //Grupo: 10
                String M014_DM_ORIG_ICMS_T900 = scan.next();
                // Group 10 repeats group 9's layout but feeds Icmsn90 instead of Icmsn70.
                String M014_DM_MOD_BC_ICMS_T900 = scan.next();
                String M014_VL_BC_ICMS_T900 = scan.next();
                String M014_VL_ALIQ_ICMS_T900 = scan.next();
                String M014_VL_ICMS_T900 = scan.next();
                String M014_VL_BC_FCP_T900 = scan.next();
                String M014_VL_PERC_FCP_T900 = scan.next();
                String M014_VL_FCP_T900 = scan.next();
                String M014_VL_PERC_RED_BC_ICMS_T900 = scan.next();
                String M014_DM_MOD_BC_ICMSST_T900 = scan.next();
                String M014_VL_PERC_MARG_ICMS_T900 = scan.next();
                String M014_VL_PERC_RED_BC_ICMS_ST_T900 = scan.next();
                String M014_VL_BC_ST_ICMS_T900 = scan.next();
                String M014_VL_ALIQ_ST_ICMS_T900 = scan.next();
                String M014_VL_ICMS_ST_T900 = scan.next();
                String M014_VL_BC_FCP_ST_T900 = scan.next();
                String M014_VL_PERC_FCP_ST_T900 = scan.next();
                String M014_VL_FCP_ST_T900 = scan.next();
                String M014_VL_DESC_ICMS_T900 = scan.next();
                String M014_DM_MOD_DESC_ICMS_T900 = scan.next();
                String M014_DM_IND_DEDUZIR_DESONERACAO_T900 = scan.next();
                String M014_VL_DESON_ICMS_ST_T900 = scan.next();
                String M014_DM_MOD_DESON_ICMS_ST_T900 = scan.next();

                // The situation code selects the class: '0' Icmsn00, '1' Icmsn10, '2' Icmsn20, '3'
                // Icmsn30, '4' Icmsn40, '5' Icmsn41, '6' Icmsn50, '7' Icmsn51, '8' Icmsn60, '9'
                // Icmsn70, '10' Icmsn90. Each is filled only from its own group's columns.
                if (M014_SITUACAO_TRIB_ICMS.equals("0")) {
                    Icmsn00 grp0 = new Icmsn00();
                    grp0.setOrigemMercadoria(Util.valueToOrigemMercadoria(M014_DM_ORIG_ICMS_T00));
                    grp0.setModalidadeBC(Util.valueToModalidadeBCICMS(M014_DM_MOD_BC_ICMS_T00));
                    grp0.setBaseCalculo(Util.StringToDouble(M014_VL_BC_ICMS_T00, Util.ST_FMT_DOIS_DECIMAIS));
                    grp0.setAliquota(Util.StringToDouble(M014_VL_ALIQ_ICMS_T00, Util.ST_FMT_DOIS_DECIMAIS));
                    grp0.setValor(Util.StringToDouble(M014_VL_ICMS_T00, Util.ST_FMT_DOIS_DECIMAIS));
                    // FCP percentages use ST_FMT_QUATRO_DECIMAIS, while base, rate and values use
                    // ST_FMT_DOIS_DECIMAIS.
                    grp0.setPercentualFCP(Util.StringToDouble(M014_VL_PERC_FCP_T00, Util.ST_FMT_QUATRO_DECIMAIS));
                    grp0.setValorFCP(Util.StringToDouble(M014_VL_FCP_T00, Util.ST_FMT_DOIS_DECIMAIS));
                    g1 = grp0;
                }

                // Code '1' fills Icmsn10 from group 1 only. Group 0's columns are ignored even if
                // filled.
                if (M014_SITUACAO_TRIB_ICMS.equals("1")) {
                    Icmsn10 grp1 = new Icmsn10();
                    grp1.setOrigemMercadoria(Util.valueToOrigemMercadoria(M014_DM_ORIG_ICMS_T10));
                    grp1.setModalidadeBC(Util.valueToModalidadeBCICMS(M014_DM_MOD_BC_ICMS_T10));
                    grp1.setBaseCalculo(Util.StringToDouble(M014_VL_BC_ICMS_T10, Util.ST_FMT_DOIS_DECIMAIS));
                    grp1.setAliquota(Util.StringToDouble(M014_VL_ALIQ_ICMS_T10, Util.ST_FMT_DOIS_DECIMAIS));
                    grp1.setValor(Util.StringToDouble(M014_VL_ICMS_T10, Util.ST_FMT_DOIS_DECIMAIS));
                    grp1.setValorBaseFCP(Util.StringToDouble(M014_VL_BC_FCP_T10, Util.ST_FMT_DOIS_DECIMAIS));
                    grp1.setPercentualFCP(Util.StringToDouble(M014_VL_PERC_FCP_T10, Util.ST_FMT_QUATRO_DECIMAIS));
                    grp1.setValorFCP(Util.StringToDouble(M014_VL_FCP_T10, Util.ST_FMT_DOIS_DECIMAIS));
                    grp1.setModalidadeBCST(Util.valueToModalidadeBCICMSST(M014_DM_MOD_BCST_ICMS_T10));
                    grp1.setPercentualMargem(Util.StringToDouble(M014_VL_PERC_MARG_ICMS_T10, Util.ST_FMT_DOIS_DECIMAIS));
                    grp1.setPercentualReducaoBCST(Util.StringToDouble(M014_VL_PERC_REDUC_ICMS_ST_T10, Util.ST_FMT_DOIS_DECIMAIS));
                    grp1.setValorBCST(Util.StringToDouble(M014_VL_BC_ST_ICMS_T10, Util.ST_FMT_DOIS_DECIMAIS));
                    grp1.setAliquotaST(Util.StringToDouble(M014_VL_ALIQ_ST_ICMS_T10, Util.ST_FMT_DOIS_DECIMAIS));
                    grp1.setValorST(Util.StringToDouble(M014_VL_ICMS_ST_T10, Util.ST_FMT_DOIS_DECIMAIS));
                    grp1.setValorBaseFCPST(Util.StringToDouble(M014_VL_BC_FCP_ST_T10, Util.ST_FMT_DOIS_DECIMAIS));
                    grp1.setPercentualFCPST(Util.StringToDouble(M014_VL_PERC_FCP_ST_T10, Util.ST_FMT_QUATRO_DECIMAIS));
                    grp1.setValorFCPST(Util.StringToDouble(M014_VL_FCP_ST_T10, Util.ST_FMT_DOIS_DECIMAIS));
                    grp1.setValorSTDesonerado(Util.StringToDouble(M014_VL_DESON_ICMSST_T10, Util.ST_FMT_DOIS_DECIMAIS));
                    grp1.setMotivoDesoneracaoST(Util.valueToMotivoDesoneracao(M014_DM_MOD_DESON_ICMSST_T10));
                    g1 = grp1;
                }

                // Code '2' fills Icmsn20 from group 2, including its deduction flag converted by
                // Util.valueToEscolhaSN.
                if (M014_SITUACAO_TRIB_ICMS.equals("2")) {
                    Icmsn20 grp2 = new Icmsn20();
                    grp2.setOrigemMercadoria(Util.valueToOrigemMercadoria(M014_DM_ORIG_ICMS_T20));
                    grp2.setModalidadeBC(Util.valueToModalidadeBCICMS(M014_DM_MOD_BC_ICMS_T20));
                    grp2.setBaseCalculo(Util.StringToDouble(M014_VL_BC_ICMS_T20, Util.ST_FMT_DOIS_DECIMAIS));
                    grp2.setAliquota(Util.StringToDouble(M014_VL_ALIQ_ICMS_T20, Util.ST_FMT_DOIS_DECIMAIS));
                    grp2.setValor(Util.StringToDouble(M014_VL_ICMS_T20, Util.ST_FMT_DOIS_DECIMAIS));
                    grp2.setValorBaseFCP(Util.StringToDouble(M014_VL_BC_FCP_T20, Util.ST_FMT_DOIS_DECIMAIS));
                    grp2.setPercentualFCP(Util.StringToDouble(M014_VL_PERC_FCP_T20, Util.ST_FMT_QUATRO_DECIMAIS));
                    grp2.setValorFCP(Util.StringToDouble(M014_VL_FCP_T20, Util.ST_FMT_DOIS_DECIMAIS));
                    grp2.setPercentualReducaoBC(Util.StringToDouble(M014_VL_PERC_RED_BC_ICMS_T20, Util.ST_FMT_DOIS_DECIMAIS));
                    grp2.setValorICMSDesonerado(Util.StringToDouble(M014_VL_DESON_ICMS_T20, Util.ST_FMT_DOIS_DECIMAIS));
                    grp2.setMotivoDesoneracao(Util.valueToMotivoDesoneracao(M014_DM_MOD_DESON_ICMS_T20));
                    grp2.setDeduzDesoneracao(Util.valueToEscolhaSN(M014_DM_IND_DEDUZIR_DESONERACAO_T20));
                    g1 = grp2;
                }

                // Code '3' fills Icmsn30 with ST data only, taken from group 3.
                if (M014_SITUACAO_TRIB_ICMS.equals("3")) {
                    Icmsn30 grp3 = new Icmsn30();
                    grp3.setOrigemMercadoria(Util.valueToOrigemMercadoria(M014_DM_ORIG_ICMS_T30));
                    grp3.setModalidadeBCST(Util.valueToModalidadeBCICMSST(M014_DM_MOD_BCST_ICMS_T30));
                    grp3.setPercentualMargemST(Util.StringToDouble(M014_VL_PERC_MARG_ICMS_T30, Util.ST_FMT_DOIS_DECIMAIS));
                    grp3.setPercentualReducaoBCST(Util.StringToDouble(M014_VL_PERC_REDUC_ICMS_ST_T30, Util.ST_FMT_DOIS_DECIMAIS));
                    grp3.setValorBCST(Util.StringToDouble(M014_VL_BC_ST_ICMS_T30, Util.ST_FMT_DOIS_DECIMAIS));
                    grp3.setAliquotaST(Util.StringToDouble(M014_VL_ALIQ_ST_ICMS_T30, Util.ST_FMT_DOIS_DECIMAIS));
                    grp3.setValorST(Util.StringToDouble(M014_VL_ICMS_ST_T30, Util.ST_FMT_DOIS_DECIMAIS));
                    grp3.setValorBaseFCPST(Util.StringToDouble(M014_VL_BC_FCP_ST_T30, Util.ST_FMT_DOIS_DECIMAIS));
                    grp3.setPercentualFCPST(Util.StringToDouble(M014_VL_PERC_FCP_ST_T30, Util.ST_FMT_QUATRO_DECIMAIS));
                    grp3.setValorFCPST(Util.StringToDouble(M014_VL_FCP_ST_T30, Util.ST_FMT_DOIS_DECIMAIS));
                    grp3.setValorICMSDesonerado(Util.StringToDouble(M014_VL_DESON_ICMS_T30, Util.ST_FMT_DOIS_DECIMAIS));
                    grp3.setMotivoDesoneracao(Util.valueToMotivoDesoneracao(M014_DM_MOD_DESON_ICMS_T30));
                    grp3.setDeduzDesoneracao(Util.valueToEscolhaSN(M014_DM_IND_DEDUZIR_DESONERACAO_T30));
                    g1 = grp3;
                }

                // Codes 4, 5 and 6 read the same four shared columns and differ only in the class
                // built: Icmsn40, Icmsn41 or Icmsn50.
                if ((M014_SITUACAO_TRIB_ICMS.equals("4")) || (M014_SITUACAO_TRIB_ICMS.equals("5")) || (M014_SITUACAO_TRIB_ICMS.equals("6"))) {
                    if (M014_SITUACAO_TRIB_ICMS.equals("4")) {
                        Icmsn40 grp40506 = new Icmsn40();
                        grp40506.setOrigemMercadoria(Util.valueToOrigemMercadoria(M014_DM_ORIG_ICMS_T405060));
                        grp40506.setValor(Util.StringToDouble(M014_VL_DESON_ICMS_DESON_T405060, Util.ST_FMT_DOIS_DECIMAIS));
                        grp40506.setMotivoDesoneracao(Util.valueToMotivoDesoneracao(M014_DM_MOD_DESON_ICMS_DESON_T405060));
                        grp40506.setDeduzDesoneracao(Util.valueToEscolhaSN(M014_DM_IND_DEDUZIR_DESONERACAO_T405060));
                        g1 = grp40506;
                    }
                    if (M014_SITUACAO_TRIB_ICMS.equals("5")) {
                        Icmsn41 grp41 = new Icmsn41();
                        grp41.setOrigemMercadoria(Util.valueToOrigemMercadoria(M014_DM_ORIG_ICMS_T405060));
                        grp41.setValor(Util.StringToDouble(M014_VL_DESON_ICMS_DESON_T405060, Util.ST_FMT_DOIS_DECIMAIS));
                        grp41.setMotivoDesoneracao(Util.valueToMotivoDesoneracao(M014_DM_MOD_DESON_ICMS_DESON_T405060));
                        grp41.setDeduzDesoneracao(Util.valueToEscolhaSN(M014_DM_IND_DEDUZIR_DESONERACAO_T405060));
                        g1 = grp41;
                    }
                    if (M014_SITUACAO_TRIB_ICMS.equals("6")) {
                        Icmsn50 grp50 = new Icmsn50();
                        grp50.setOrigemMercadoria(Util.valueToOrigemMercadoria(M014_DM_ORIG_ICMS_T405060));
                        grp50.setValor(Util.StringToDouble(M014_VL_DESON_ICMS_DESON_T405060, Util.ST_FMT_DOIS_DECIMAIS));
                        grp50.setMotivoDesoneracao(Util.valueToMotivoDesoneracao(M014_DM_MOD_DESON_ICMS_DESON_T405060));
                        grp50.setDeduzDesoneracao(Util.valueToEscolhaSN(M014_DM_IND_DEDUZIR_DESONERACAO_T405060));
                        g1 = grp50;
                    }
                }

                // Code '7' fills Icmsn51 from group 7. The benefit code is copied as read,
                // untrimmed.
                if (M014_SITUACAO_TRIB_ICMS.equals("7")) {
                    Icmsn51 grp51 = new Icmsn51();
                    grp51.setOrigemMercadoria(Util.valueToOrigemMercadoria(M014_DM_ORIG_ICMS_T70));
                    grp51.setModalidadeBC(Util.valueToModalidadeBCICMS(M014_DM_MOD_BC_ICMS_T70));
                    grp51.setBaseCalculo(Util.StringToDouble(M014_VL_BC_ICMS_T70, Util.ST_FMT_DOIS_DECIMAIS));
                    grp51.setAliquota(Util.StringToDouble(M014_VL_ALIQ_ICMS_T70, Util.ST_FMT_DOIS_DECIMAIS));
                    grp51.setValor(Util.StringToDouble(M014_VL_ICMS_T70, Util.ST_FMT_DOIS_DECIMAIS));
                    grp51.setPercentualReducaoBC(Util.StringToDouble(M014_VL_PERC_RED_BC_ICMS_T70, Util.ST_FMT_DOIS_DECIMAIS));
                    grp51.setCodigoBeneficioFiscal(M014_CD_BENEF_FISCAL_T70);
                    grp51.setValorICMSOperacao(Util.StringToDouble(M014_VL_BC_ICMS_OP_T70, Util.ST_FMT_DOIS_DECIMAIS));
                    grp51.setPercentualDiferimento(Util.StringToDouble(M014_VL_PERC_ICMS_DIF_T70, Util.ST_FMT_DOIS_DECIMAIS));
                    grp51.setValorICMSDiferido(Util.StringToDouble(M014_VL_ICMS_DIF_T70, Util.ST_FMT_DOIS_DECIMAIS));
                    grp51.setValorBaseFCP(Util.StringToDouble(M014_VL_BC_FCP_T70, Util.ST_FMT_DOIS_DECIMAIS));
                    grp51.setPercentualFCP(Util.StringToDouble(M014_VL_PERC_FCP_T70, Util.ST_FMT_QUATRO_DECIMAIS));
                    grp51.setValorFCP(Util.StringToDouble(M014_VL_FCP_T70, Util.ST_FMT_DOIS_DECIMAIS));
                    grp51.setPercentualDifefimentoFCP(Util.StringToDouble(M014_VL_PERC_ICMS_FCP_DIF_T70, Util.ST_FMT_QUATRO_DECIMAIS));
                    grp51.setValorFCPDiferido(Util.StringToDouble(M014_VL_FCP_DIF_T70, Util.ST_FMT_DOIS_DECIMAIS));
                    grp51.setValorEfetivoFCP(Util.StringToDouble(M014_VL_EFET_ICMS_FCP_T70, Util.ST_FMT_DOIS_DECIMAIS));
                    g1 = grp51;
                }


                // Code '8' fills Icmsn60 from group 8. Reduction and rate percentages there use
                // ST_FMT_QUATRO_DECIMAIS.
                if (M014_SITUACAO_TRIB_ICMS.equals("8")) {
                    Icmsn60 grp60 = new Icmsn60();
                    grp60.setOrigemMercadoria(Util.valueToOrigemMercadoria(M014_DM_ORIG_ICMS_T80));
                    grp60.setValorBCST(Util.StringToDouble(M014_VL_BC_ST_ICMS_RET_T80, Util.ST_FMT_DOIS_DECIMAIS));
                    grp60.setValorST(Util.StringToDouble(M014_VL_ICMS_ST_RET_T80, Util.ST_FMT_DOIS_DECIMAIS));
                    grp60.setAliquotaConsumidorFinalST(Util.StringToDouble(M014_VL_P_ALIQ_CONSUMIDOR_T80, Util.ST_FMT_QUATRO_DECIMAIS));
                    grp60.setValorBaseFCPSTRetido(Util.StringToDouble(M014_VL_BC_FCP_ST_RET_T80, Util.ST_FMT_DOIS_DECIMAIS));
                    grp60.setPercentualFCPSTRetido(Util.StringToDouble(M014_VL_PERC_FCP_ST_RET_T80, Util.ST_FMT_QUATRO_DECIMAIS));
                    grp60.setValorFCPSTRetido(Util.StringToDouble(M014_VL_FCP_ST_RET_T80, Util.ST_FMT_DOIS_DECIMAIS));
                    grp60.setValorIcmsSubstituto(Util.StringToDouble(M014_VL_ICMS_SUBSTITUTO_T80, Util.ST_FMT_DOIS_DECIMAIS));
                    grp60.setPercentualReducaoBCEfetiva(Util.StringToDouble(M014_VL_PERC_RED_BC_EFET_T80, Util.ST_FMT_QUATRO_DECIMAIS));
                    grp60.setValorBCSTEfetiva(Util.StringToDouble(M014_VL_BC_ST_EFET_T80, Util.ST_FMT_DOIS_DECIMAIS));
                    grp60.setAliquotaSTEfetiva(Util.StringToDouble(M014_VL_PALIQ_EFET_T80, Util.ST_FMT_QUATRO_DECIMAIS));
                    grp60.setValorICMSEfetivo(Util.StringToDouble(M014_VL_EFET_ICMS_T80, Util.ST_FMT_DOIS_DECIMAIS));
                    g1 = grp60;
                }

                // Code '9' fills Icmsn70 from all 23 columns of group 9, including both ICMS and
                // ST exemption pairs.
                if (M014_SITUACAO_TRIB_ICMS.equals("9")) {
                    Icmsn70 grp70 = new Icmsn70();
                    grp70.setOrigemMercadoria(Util.valueToOrigemMercadoria(M014_DM_ORIG_ICMS_T90));
                    grp70.setModalidadeBC(Util.valueToModalidadeBCICMS(M014_DM_MOD_BC_ICMS_T90));
                    grp70.setBaseCalculo(Util.StringToDouble(M014_VL_BC_ICMS_T90, Util.ST_FMT_DOIS_DECIMAIS));
                    grp70.setAliquota(Util.StringToDouble(M014_VL_ALIQ_ICMS_T90, Util.ST_FMT_DOIS_DECIMAIS));
                    grp70.setValor(Util.StringToDouble(M014_VL_ICMS_T90, Util.ST_FMT_DOIS_DECIMAIS));
                    grp70.setValorBaseFCP(Util.StringToDouble(M014_VL_BC_FCP_T90, Util.ST_FMT_DOIS_DECIMAIS));
                    grp70.setPercentualFCP(Util.StringToDouble(M014_VL_PERC_FCP_T90, Util.ST_FMT_QUATRO_DECIMAIS));
                    grp70.setValorFCP(Util.StringToDouble(M014_VL_FCP_T90, Util.ST_FMT_DOIS_DECIMAIS));
                    grp70.setPercentualReducaoBC(Util.StringToDouble(M014_VL_PERC_RED_BC_ICMS_T90, Util.ST_FMT_DOIS_DECIMAIS));
                    grp70.setModalidadeBCST(Util.valueToModalidadeBCICMSST(M014_DM_MOD_BC_ICMSST_T90));
                    grp70.setPercentualMargem(Util.StringToDouble(M014_VL_PERC_MARG_ICMS_T90, Util.ST_FMT_DOIS_DECIMAIS));
                    grp70.setPercentualReducaoBCST(Util.StringToDouble(M014_VL_PERC_RED_BC_ICMS_ST_T90, Util.ST_FMT_DOIS_DECIMAIS));
                    grp70.setValorBCST(Util.StringToDouble(M014_VL_BC_ST_ICMS_T90, Util.ST_FMT_DOIS_DECIMAIS));
                    grp70.setAliquotaST(Util.StringToDouble(M014_VL_ALIQ_ST_ICMS_T90, Util.ST_FMT_DOIS_DECIMAIS));
                    grp70.setValorST(Util.StringToDouble(M014_VL_ICMS_ST_T90, Util.ST_FMT_DOIS_DECIMAIS));
                    grp70.setValorBaseFCPST(Util.StringToDouble(M014_VL_BC_FCP_ST_T90, Util.ST_FMT_DOIS_DECIMAIS));
                    grp70.setPercentualFCPST(Util.StringToDouble(M014_VL_PERC_FCP_ST_T90, Util.ST_FMT_QUATRO_DECIMAIS));
                    grp70.setValorFCPST(Util.StringToDouble(M014_VL_FCP_ST_T90, Util.ST_FMT_DOIS_DECIMAIS));
                    grp70.setValorICMSDesonerado(Util.StringToDouble(M014_VL_DESC_ICMS_T90, Util.ST_FMT_DOIS_DECIMAIS));
                    grp70.setMotivoDesoneracao(Util.valueToMotivoDesoneracao(M014_DM_MOD_DESC_ICMS_T90));
                    grp70.setValorSTDesonerado(Util.StringToDouble(M014_VL_DESON_ICMS_ST_T90, Util.ST_FMT_DOIS_DECIMAIS));
                    grp70.setMotivoDesoneracaoST(Util.valueToMotivoDesoneracao(M014_DM_MOD_DESON_ICMS_ST_T90));
                    grp70.setDeduzDesoneracao(Util.valueToEscolhaSN(M014_DM_IND_DEDUZIR_DESONERACAO_T90));
                    g1 = grp70;
                }

                // Code '10' fills Icmsn90 from group 10, field for field like code 9.
                if (M014_SITUACAO_TRIB_ICMS.equals("10")) {
                    Icmsn90 grp90 = new Icmsn90();
                    grp90.setOrigemMercadoria(Util.valueToOrigemMercadoria(M014_DM_ORIG_ICMS_T900));
                    grp90.setModalidadeBC(Util.valueToModalidadeBCICMS(M014_DM_MOD_BC_ICMS_T900));
                    grp90.setBaseCalculo(Util.StringToDouble(M014_VL_BC_ICMS_T900, Util.ST_FMT_DOIS_DECIMAIS));
                    grp90.setAliquota(Util.StringToDouble(M014_VL_ALIQ_ICMS_T900, Util.ST_FMT_DOIS_DECIMAIS));
                    grp90.setValor(Util.StringToDouble(M014_VL_ICMS_T900, Util.ST_FMT_DOIS_DECIMAIS));
                    grp90.setValorBaseFCP(Util.StringToDouble(M014_VL_BC_FCP_T900, Util.ST_FMT_DOIS_DECIMAIS));
                    grp90.setPercentualFCP(Util.StringToDouble(M014_VL_PERC_FCP_T900, Util.ST_FMT_QUATRO_DECIMAIS));
                    grp90.setValorFCP(Util.StringToDouble(M014_VL_FCP_T900, Util.ST_FMT_DOIS_DECIMAIS));
                    grp90.setPercentualReducaoBC(Util.StringToDouble(M014_VL_PERC_RED_BC_ICMS_T900, Util.ST_FMT_DOIS_DECIMAIS));
                    grp90.setModalidadeBCST(Util.valueToModalidadeBCICMSST(M014_DM_MOD_BC_ICMSST_T900));
                    grp90.setPercentualMargem(Util.StringToDouble(M014_VL_PERC_MARG_ICMS_T900, Util.ST_FMT_DOIS_DECIMAIS));
                    grp90.setPercentualReducaoBCST(Util.StringToDouble(M014_VL_PERC_RED_BC_ICMS_ST_T900, Util.ST_FMT_DOIS_DECIMAIS));
                    grp90.setValorBCST(Util.StringToDouble(M014_VL_BC_ST_ICMS_T900, Util.ST_FMT_DOIS_DECIMAIS));
                    grp90.setAliquotaST(Util.StringToDouble(M014_VL_ALIQ_ST_ICMS_T900, Util.ST_FMT_DOIS_DECIMAIS));
                    grp90.setValorST(Util.StringToDouble(M014_VL_ICMS_ST_T900, Util.ST_FMT_DOIS_DECIMAIS));
                    grp90.setValorBaseFCPST(Util.StringToDouble(M014_VL_BC_FCP_ST_T900, Util.ST_FMT_DOIS_DECIMAIS));
                    grp90.setPercentualFCPST(Util.StringToDouble(M014_VL_PERC_FCP_ST_T900, Util.ST_FMT_QUATRO_DECIMAIS));
                    grp90.setValorFCPST(Util.StringToDouble(M014_VL_FCP_ST_T900, Util.ST_FMT_DOIS_DECIMAIS));
                    grp90.setValorICMSDesonerado(Util.StringToDouble(M014_VL_DESC_ICMS_T900, Util.ST_FMT_DOIS_DECIMAIS));
                    grp90.setMotivoDesoneracao(Util.valueToMotivoDesoneracao(M014_DM_MOD_DESC_ICMS_T900));
                    grp90.setValorSTDesonerado(Util.StringToDouble(M014_VL_DESON_ICMS_ST_T900, Util.ST_FMT_DOIS_DECIMAIS));
                    grp90.setMotivoDesoneracaoST(Util.valueToMotivoDesoneracao(M014_DM_MOD_DESON_ICMS_ST_T900));
                    grp90.setDeduzDesoneracao(Util.valueToEscolhaSN(M014_DM_IND_DEDUZIR_DESONERACAO_T900));
                    g1 = grp90;
                }

                // This value can be replaced further down by IcmsPartilha, Icmsst or Icmssn when
                // their trigger columns are filled. The last one that fires wins.
                item.setIcms(g1);


                // Ten IPI columns, always read. An Ipi object is built only when the situation
                // column has text.
                String M014_NR_CNPJ_IPI = scan.next();
                String M014_CD_SELO_IPI = scan.next();
                String M014_NR_SELO_IPI = scan.next();
                String M014_CD_ENQ_IPI = scan.next();
                String M014_SITUACAO_TRIB_IPI = scan.next();
                String M014_VL_BC_IPI = scan.next();
                String M014_QTD_TOT_IPI = scan.next();
                String M014_VL_UNID_IPI = scan.next();
                String M014_VL_ALIQ_IPI = scan.next();
                String M014_VL_IPI = scan.next();


                // An empty situation leaves the item's Ipi unset, whatever the other nine columns
                // hold.
                if (!M014_SITUACAO_TRIB_IPI.equals("")) {


                    Ipi i3 = null;

                    // Codes '0', '6', '7' and '13' build an IpiTrib with amounts. Any other
                    // non-empty code builds an Ipint carrying only the situation.
                    if ((M014_SITUACAO_TRIB_IPI.equals("0"))
                            || (M014_SITUACAO_TRIB_IPI.equals("6"))
                            || (M014_SITUACAO_TRIB_IPI.equals("7"))
                            || (M014_SITUACAO_TRIB_IPI.equals("13"))) {

                        IpiTrib i3tributado = new IpiTrib();
                        i3tributado.setSituacaoTributaria(Util.valueToSituacaoTributariaIPITrib(M014_SITUACAO_TRIB_IPI));
                        i3tributado.setValorBC(Util.StringToDouble(M014_VL_BC_IPI, Util.ST_FMT_DOIS_DECIMAIS));
                        i3tributado.setQuantidadeTotal(Util.StringToDouble(M014_QTD_TOT_IPI, Util.ST_FMT_QUATRO_DECIMAIS));
                        i3tributado.setValorUnidTributavel(Util.StringToDouble(M014_VL_UNID_IPI, Util.ST_FMT_QUATRO_DECIMAIS));
                        i3tributado.setAliquota(Util.StringToDouble(M014_VL_ALIQ_IPI, Util.ST_FMT_DOIS_DECIMAIS));
                        i3tributado.setValor(Util.StringToDouble(M014_VL_IPI, Util.ST_FMT_DOIS_DECIMAIS));
                        // When a base was converted but the rate came back null, the rate is set
                        // to 0.0, so an IpiTrib with a base always carries a rate.
                        if ((i3tributado.getValorBC() != null) && (i3tributado.getAliquota() == null)) {
                            i3tributado.setAliquota(Double.parseDouble("0"));
                        }

                        i3 = i3tributado;
                    } else {

                        // Ipint ignores the base, quantity, rate and value columns read above.
                        Ipint i3nt = new Ipint();
                        i3nt.setSituacaoTributaria(Util.valueToSituacaoTributariaIPINT(M014_SITUACAO_TRIB_IPI));
                        i3 = i3nt;
                    }

                    // Producer CNPJ, seal code, seal number and framing code apply to both kinds
                    // and are copied untrimmed.
                    i3.setCnpjProdutor(M014_NR_CNPJ_IPI);
                    i3.setCodigoSelo(M014_CD_SELO_IPI);
                    i3.setNrSeloIpi(M014_NR_SELO_IPI);
                    i3.setCodigoEnquadramento(M014_CD_ENQ_IPI);

                    item.setIpi(i3);
                }


                // Four Ii columns: base, customs expenses, import tax and IOF.
                String M014_VL_BC_IMPOSTO_IMPORT = scan.next();
                String M014_VL_DESP_ADUANEIRAS = scan.next();
                String M014_VL_IMPOSTO_IMPORT = scan.next();
                String M014_VL_IOF = scan.next();


                // Only the import tax value decides, so a filled base with an empty tax value
                // builds no Ii.
                if (!M014_VL_IMPOSTO_IMPORT.equals("")) {
                    Ii i4 = new Ii();
                    i4.setValorBCII(Util.StringToDouble(M014_VL_BC_IMPOSTO_IMPORT, Util.ST_FMT_DOIS_DECIMAIS));
                    i4.setValorDespesasAduaneiras(Util.StringToDouble(M014_VL_DESP_ADUANEIRAS, Util.ST_FMT_DOIS_DECIMAIS));
                    i4.setValorII(Util.StringToDouble(M014_VL_IMPOSTO_IMPORT, Util.ST_FMT_DOIS_DECIMAIS));
                    i4.setValorIOF(Util.StringToDouble(M014_VL_IOF, Util.ST_FMT_DOIS_DECIMAIS));
                    item.setIi(i4);
                }

                // Thirteen PIS columns: the situation code, six for the rate and quantity forms, a
                // second code used only by PisOutros, and five PisOutros values.
                String M014_SITUACAO_TRIB_PIS = scan.next();
                Pis g5 = null;

                String M014_VL_BC_PIS_TRIB = scan.next();
                String M014_VL_PERC_PIS_TRIB = scan.next();
                String M014_VL_PIS_TRIB = scan.next();
                String M014_VL_QTD_PIS_TRIB = scan.next();
                String M014_VL_ALIQ_PIS_TRIB = scan.next();
                String M014_VL_PIS_QTD = scan.next();
                String M014_SITUACAO_TRIB_PIS2 = scan.next();
                String M014_VL_BC_PISOUT = scan.next();
                String M014_VL_PALIQ_PISOUT = scan.next();
                String M014_VL_QTD_PISOUT = scan.next();
                String M014_VL_RALIQ_PISOUT = scan.next();
                String M014_VL_PIS_OUT = scan.next();


                // '0' and '1' build PisAliq, '2' PisQtde, '9' PisOutros, and '3' to '8' Pisnt. Any
                // other code, empty included, leaves Pis null.
                if ((M014_SITUACAO_TRIB_PIS.equals("0"))
                        || (M014_SITUACAO_TRIB_PIS.equals("1"))) {
                    PisAliq gAliq = new PisAliq();
                    gAliq.setSituacaotributaria(Util.valueToSituacaoTributariaPISAliq(M014_SITUACAO_TRIB_PIS));
                    gAliq.setValorBC(Util.StringToDouble(M014_VL_BC_PIS_TRIB, Util.ST_FMT_DOIS_DECIMAIS));
                    gAliq.setPercentualAliq(Util.StringToDouble(M014_VL_PERC_PIS_TRIB, Util.ST_FMT_DOIS_DECIMAIS));
                    gAliq.setValor(Util.StringToDouble(M014_VL_PIS_TRIB, Util.ST_FMT_DOIS_DECIMAIS));
                    g5 = gAliq;
                }

                // PisQtde always gets ST_03, whatever else the line holds.
                if (M014_SITUACAO_TRIB_PIS.equals("2")) {
                    PisQtde gQtd = new PisQtde();
                    gQtd.setSituacaotributaria(SituacaoTributariaPISQtde.ST_03);
                    gQtd.setQuantidadeVendida(Util.StringToDouble(M014_VL_QTD_PIS_TRIB, Util.ST_FMT_DOIS_DECIMAIS));
                    gQtd.setAliquota(Util.StringToDouble(M014_VL_ALIQ_PIS_TRIB, Util.ST_FMT_QUATRO_DECIMAIS));
                    gQtd.setValor(Util.StringToDouble(M014_VL_PIS_QTD, Util.ST_FMT_DOIS_DECIMAIS));
                    g5 = gQtd;
                }

                // Code 9 reads its detailed situation from the second code column instead of the
                // first.
                if (M014_SITUACAO_TRIB_PIS.equals("9")) {
                    PisOutros gOutros = new PisOutros();
                    // Only the listed values from 49 to 99 are mapped. An unlisted one leaves the
                    // PisOutros situation unset while its amounts are still filled below.
                    if (M014_SITUACAO_TRIB_PIS2.equals("49")) {
                        gOutros.setSituacaotributaria(SituacaoTributariaPISOutros.ST_49);
                    }
                    if (M014_SITUACAO_TRIB_PIS2.equals("50")) {
                        gOutros.setSituacaotributaria(SituacaoTributariaPISOutros.ST_50);
                    }
                    if (M014_SITUACAO_TRIB_PIS2.equals("51")) {
                        gOutros.setSituacaotributaria(SituacaoTributariaPISOutros.ST_51);
                    }
                    if (M014_SITUACAO_TRIB_PIS2.equals("52")) {
                        gOutros.setSituacaotributaria(SituacaoTributariaPISOutros.ST_52);
                    }
                    if (M014_SITUACAO_TRIB_PIS2.equals("53")) {
                        gOutros.setSituacaotributaria(SituacaoTributariaPISOutros.ST_53);
                    }
                    if (M014_SITUACAO_TRIB_PIS2.equals("54")) {
                        gOutros.setSituacaotributaria(SituacaoTributariaPISOutros.ST_54);
                    }
                    if (M014_SITUACAO_TRIB_PIS2.equals("55")) {
                        gOutros.setSituacaotributaria(SituacaoTributariaPISOutros.ST_55);
                    }
                    if (M014_SITUACAO_TRIB_PIS2.equals("56")) {
                        gOutros.setSituacaotributaria(SituacaoTributariaPISOutros.ST_56);
                    }
                    if (M014_SITUACAO_TRIB_PIS2.equals("60")) {
                        gOutros.setSituacaotributaria(SituacaoTributariaPISOutros.ST_60);
                    }
                    if (M014_SITUACAO_TRIB_PIS2.equals("61")) {
                        gOutros.setSituacaotributaria(SituacaoTributariaPISOutros.ST_61);
                    }
                    if (M014_SITUACAO_TRIB_PIS2.equals("62")) {
                        gOutros.setSituacaotributaria(SituacaoTributariaPISOutros.ST_62);
                    }
                    if (M014_SITUACAO_TRIB_PIS2.equals("63")) {
                        gOutros.setSituacaotributaria(SituacaoTributariaPISOutros.ST_63);
                    }
                    if (M014_SITUACAO_TRIB_PIS2.equals("64")) {
                        gOutros.setSituacaotributaria(SituacaoTributariaPISOutros.ST_64);
                    }
                    if (M014_SITUACAO_TRIB_PIS2.equals("65")) {
                        gOutros.setSituacaotributaria(SituacaoTributariaPISOutros.ST_65);
                    }
                    if (M014_SITUACAO_TRIB_PIS2.equals("66")) {
                        gOutros.setSituacaotributaria(SituacaoTributariaPISOutros.ST_66);
                    }
                    if (M014_SITUACAO_TRIB_PIS2.equals("67")) {
                        gOutros.setSituacaotributaria(SituacaoTributariaPISOutros.ST_67);
                    }
                    if (M014_SITUACAO_TRIB_PIS2.equals("70")) {
                        gOutros.setSituacaotributaria(SituacaoTributariaPISOutros.ST_70);
                    }
                    if (M014_SITUACAO_TRIB_PIS2.equals("71")) {
                        gOutros.setSituacaotributaria(SituacaoTributariaPISOutros.ST_71);
                    }
                    if (M014_SITUACAO_TRIB_PIS2.equals("72")) {
                        gOutros.setSituacaotributaria(SituacaoTributariaPISOutros.ST_72);
                    }
                    if (M014_SITUACAO_TRIB_PIS2.equals("73")) {
                        gOutros.setSituacaotributaria(SituacaoTributariaPISOutros.ST_73);
                    }
                    if (M014_SITUACAO_TRIB_PIS2.equals("74")) {
                        gOutros.setSituacaotributaria(SituacaoTributariaPISOutros.ST_74);
                    }
                    if (M014_SITUACAO_TRIB_PIS2.equals("75")) {
                        gOutros.setSituacaotributaria(SituacaoTributariaPISOutros.ST_75);
                    }
                    if (M014_SITUACAO_TRIB_PIS2.equals("98")) {
                        gOutros.setSituacaotributaria(SituacaoTributariaPISOutros.ST_98);
                    }
                    if (M014_SITUACAO_TRIB_PIS2.equals("99")) {
                        gOutros.setSituacaotributaria(SituacaoTributariaPISOutros.ST_99);
                    }
                    // PisOutros columns come in the order base, rate percentage, quantity, rate in
                    // money, value.
                    gOutros.setValorBC(Util.StringToDouble(M014_VL_BC_PISOUT, Util.ST_FMT_DOIS_DECIMAIS));
                    gOutros.setPercentualAliq(Util.StringToDouble(M014_VL_PALIQ_PISOUT, Util.ST_FMT_DOIS_DECIMAIS));
                    gOutros.setQuantidadeVendida(Util.StringToDouble(M014_VL_QTD_PISOUT, Util.ST_FMT_DOIS_DECIMAIS));
                    gOutros.setAliquota(Util.StringToDouble(M014_VL_RALIQ_PISOUT, Util.ST_FMT_QUATRO_DECIMAIS));
                    gOutros.setValor(Util.StringToDouble(M014_VL_PIS_OUT, Util.ST_FMT_DOIS_DECIMAIS));
                    g5 = gOutros;
                }


                // Codes '3' to '8' build Pisnt, whose situation is converted by
                // Util.valueToSituacaoTributariaPISNT.
                if ((M014_SITUACAO_TRIB_PIS.equals("3")) ||
                        (M014_SITUACAO_TRIB_PIS.equals("4")) ||
                        (M014_SITUACAO_TRIB_PIS.equals("5")) ||
                        (M014_SITUACAO_TRIB_PIS.equals("6")) ||
                        (M014_SITUACAO_TRIB_PIS.equals("7")) ||
                        (M014_SITUACAO_TRIB_PIS.equals("8"))) {
                    Pisnt gNT = new Pisnt();
                    gNT.setSituacaotributaria(Util.valueToSituacaoTributariaPISNT(M014_SITUACAO_TRIB_PIS));
                    g5 = gNT;
                }

                // Set even when g5 is null, so an unknown code clears the item's Pis.
                item.setPis(g5);


                // Six Pisst columns: base, rate percentage, quantity, rate in money, value and a
                // compose-total flag.
                String M014_VL_BC_PIS_ST = scan.next();
                String M014_VL_PALIQ_PIS_ST = scan.next();
                String M014_VL_QTD_PIS_ST = scan.next();
                String M014_VL_RALIQ_PIS_ST = scan.next();
                String M014_VL_PIS_ST = scan.next();
                String M014_COMPOE_TOTAL_PISST = scan.next();

                // Only the ST value decides whether a Pisst is built.
                if (!M014_VL_PIS_ST.equals("")) {
                    Pisst p1 = new Pisst();
                    p1.setValorBCST(Util.StringToDouble(M014_VL_BC_PIS_ST, Util.ST_FMT_DOIS_DECIMAIS));
                    p1.setValorPercentualAliqST(Util.StringToDouble(M014_VL_PALIQ_PIS_ST, Util.ST_FMT_DOIS_DECIMAIS));
                    p1.setQuantidadeST(Util.StringToDouble(M014_VL_QTD_PIS_ST, Util.ST_FMT_QUATRO_DECIMAIS));
                    p1.setValorReaisAliquotaST(Util.StringToDouble(M014_VL_RALIQ_PIS_ST, Util.ST_FMT_QUATRO_DECIMAIS));
                    p1.setValorST(Util.StringToDouble(M014_VL_PIS_ST, Util.ST_FMT_DOIS_DECIMAIS));
                    // '1' means COMPOE_TOTAL and '0' NAO_COMPOE_TOTAL. Any other non-empty value
                    // leaves the flag unset.
                    if ((M014_COMPOE_TOTAL_PISST != null) && (!M014_COMPOE_TOTAL_PISST.isEmpty())) {
                        if (M014_COMPOE_TOTAL_PISST.equals("1")) {
                            p1.setCompoeTotal(ItemCompoeTotal.COMPOE_TOTAL);
                        } else if (M014_COMPOE_TOTAL_PISST.equals("0")) {
                            p1.setCompoeTotal(ItemCompoeTotal.NAO_COMPOE_TOTAL);
                        }
                    }
                    item.setPisst(p1);
                }


                // Thirteen Cofins columns, the same size and code mapping as Pis. The Cofins
                // 'other' columns, though, come as base, rate, value, quantity, rate in money, a
                // different order from the Pis 'other' columns.
                String M014_SITUACAO_TRIB_CFINS = scan.next();
                Cofins g6 = null;

                String M014_VL_BC_CF_T = scan.next();
                String M014_VL_ALIQ_CF_T = scan.next();
                String M014_VL_COFINS_T = scan.next();
                String M014_VL_QTD_CF_T = scan.next();
                String M014_VL_RALIQ_CF_T = scan.next();
                String M014_VL_CF_QTD = scan.next();
                String M014_SITUACAO_TRIB_CF2 = scan.next();
                String M014_VL_BC_CFOUT = scan.next();
                String M014_VL_ALIQ_CFOUT = scan.next();
                String M014_VL_COFINS_OUT = scan.next();
                String M014_VL_QTD_CFOUT = scan.next();
                String M014_VL_RALIQ_CFOUT = scan.next();

                // '0' and '1' build CofinsAliq, '2' CofinsQtde, '9' CofinsOutros, and '3' to '8'
                // Cofinsnt. Other codes leave Cofins null.
                if ((M014_SITUACAO_TRIB_CFINS.equals("0")) ||
                        (M014_SITUACAO_TRIB_CFINS.equals("1"))) {
                    CofinsAliq cofinsa = new CofinsAliq();
                    cofinsa.setValorBC(Util.StringToDouble(M014_VL_BC_CF_T, Util.ST_FMT_DOIS_DECIMAIS));
                    cofinsa.setPercentualAliq(Util.StringToDouble(M014_VL_ALIQ_CF_T, Util.ST_FMT_DOIS_DECIMAIS));
                    cofinsa.setValor(Util.StringToDouble(M014_VL_COFINS_T, Util.ST_FMT_DOIS_DECIMAIS));
                    cofinsa.setSituacaoTributaria(Util.valueToSituacaoTributariaCFAliq(M014_SITUACAO_TRIB_CFINS));
                    g6 = cofinsa;
                }

                // CofinsQtde always gets ST_03. Its quantity and rate in money use
                // ST_FMT_QUATRO_DECIMAIS.
                if (M014_SITUACAO_TRIB_CFINS.equals("2")) {
                    CofinsQtde cofinsq = new CofinsQtde();
                    cofinsq.setQuantidadeVendida(Util.StringToDouble(M014_VL_QTD_CF_T, Util.ST_FMT_QUATRO_DECIMAIS));
                    cofinsq.setValorAliq(Util.StringToDouble(M014_VL_RALIQ_CF_T, Util.ST_FMT_QUATRO_DECIMAIS));
                    cofinsq.setValor(Util.StringToDouble(M014_VL_CF_QTD, Util.ST_FMT_DOIS_DECIMAIS));
                    cofinsq.setSituacaoTributaria(SituacaoTributariaCFQtde.ST_03);
                    g6 = cofinsq;
                }

                // Code 9 reads its detailed situation from the second Cofins code column.
                if (M014_SITUACAO_TRIB_CFINS.equals("9")) {
                    CofinsOutros cofinso = new CofinsOutros();
                    // Same list of values as Pis. Unlisted values leave the situation unset.
                    if (M014_SITUACAO_TRIB_CF2.equals("49")) {
                        cofinso.setSituacaoTributaria(SituacaoTributariaCFOutros.ST_49);
                    }
                    if (M014_SITUACAO_TRIB_CF2.equals("50")) {
                        cofinso.setSituacaoTributaria(SituacaoTributariaCFOutros.ST_50);
                    }
                    if (M014_SITUACAO_TRIB_CF2.equals("51")) {
                        cofinso.setSituacaoTributaria(SituacaoTributariaCFOutros.ST_51);
                    }
                    if (M014_SITUACAO_TRIB_CF2.equals("52")) {
                        cofinso.setSituacaoTributaria(SituacaoTributariaCFOutros.ST_52);
                    }
                    if (M014_SITUACAO_TRIB_CF2.equals("53")) {
                        cofinso.setSituacaoTributaria(SituacaoTributariaCFOutros.ST_53);
                    }
                    if (M014_SITUACAO_TRIB_CF2.equals("54")) {
                        cofinso.setSituacaoTributaria(SituacaoTributariaCFOutros.ST_54);
                    }
                    if (M014_SITUACAO_TRIB_CF2.equals("55")) {
                        cofinso.setSituacaoTributaria(SituacaoTributariaCFOutros.ST_55);
                    }
                    if (M014_SITUACAO_TRIB_CF2.equals("56")) {
                        cofinso.setSituacaoTributaria(SituacaoTributariaCFOutros.ST_56);
                    }
                    if (M014_SITUACAO_TRIB_CF2.equals("60")) {
                        cofinso.setSituacaoTributaria(SituacaoTributariaCFOutros.ST_60);
                    }
                    if (M014_SITUACAO_TRIB_CF2.equals("61")) {
                        cofinso.setSituacaoTributaria(SituacaoTributariaCFOutros.ST_61);
                    }
                    if (M014_SITUACAO_TRIB_CF2.equals("62")) {
                        cofinso.setSituacaoTributaria(SituacaoTributariaCFOutros.ST_62);
                    }
                    if (M014_SITUACAO_TRIB_CF2.equals("63")) {
                        cofinso.setSituacaoTributaria(SituacaoTributariaCFOutros.ST_63);
                    }
                    if (M014_SITUACAO_TRIB_CF2.equals("64")) {
                        cofinso.setSituacaoTributaria(SituacaoTributariaCFOutros.ST_64);
                    }
                    if (M014_SITUACAO_TRIB_CF2.equals("65")) {
                        cofinso.setSituacaoTributaria(SituacaoTributariaCFOutros.ST_65);
                    }
                    if (M014_SITUACAO_TRIB_CF2.equals("66")) {
                        cofinso.setSituacaoTributaria(SituacaoTributariaCFOutros.ST_66);
                    }
                    if (M014_SITUACAO_TRIB_CF2.equals("67")) {
                        cofinso.setSituacaoTributaria(SituacaoTributariaCFOutros.ST_67);
                    }
                    if (M014_SITUACAO_TRIB_CF2.equals("70")) {
                        cofinso.setSituacaoTributaria(SituacaoTributariaCFOutros.ST_70);
                    }
                    if (M014_SITUACAO_TRIB_CF2.equals("71")) {
                        cofinso.setSituacaoTributaria(SituacaoTributariaCFOutros.ST_71);
                    }
                    if (M014_SITUACAO_TRIB_CF2.equals("72")) {
                        cofinso.setSituacaoTributaria(SituacaoTributariaCFOutros.ST_72);
                    }
                    if (M014_SITUACAO_TRIB_CF2.equals("73")) {
                        cofinso.setSituacaoTributaria(SituacaoTributariaCFOutros.ST_73);
                    }
                    if (M014_SITUACAO_TRIB_CF2.equals("74")) {
                        cofinso.setSituacaoTributaria(SituacaoTributariaCFOutros.ST_74);
                    }
                    if (M014_SITUACAO_TRIB_CF2.equals("75")) {
                        cofinso.setSituacaoTributaria(SituacaoTributariaCFOutros.ST_75);
                    }
                    if (M014_SITUACAO_TRIB_CF2.equals("98")) {
                        cofinso.setSituacaoTributaria(SituacaoTributariaCFOutros.ST_98);
                    }
                    if (M014_SITUACAO_TRIB_CF2.equals("99")) {
                        cofinso.setSituacaoTributaria(SituacaoTributariaCFOutros.ST_99);
                    }
                    // The setters follow the Cofins column order: base, rate, value, then quantity
                    // and rate in money.
                    cofinso.setValorBC(Util.StringToDouble(M014_VL_BC_CFOUT, Util.ST_FMT_DOIS_DECIMAIS));
                    cofinso.setPercentualAliq(Util.StringToDouble(M014_VL_ALIQ_CFOUT, Util.ST_FMT_DOIS_DECIMAIS));
                    cofinso.setValor(Util.StringToDouble(M014_VL_COFINS_OUT, Util.ST_FMT_DOIS_DECIMAIS));
                    cofinso.setQuantidadeVendida(Util.StringToDouble(M014_VL_QTD_CFOUT, Util.ST_FMT_QUATRO_DECIMAIS));
                    cofinso.setValorAliq(Util.StringToDouble(M014_VL_RALIQ_CFOUT, Util.ST_FMT_QUATRO_DECIMAIS));
                    g6 = cofinso;
                }


                // Codes '3' to '8' build Cofinsnt through Util.valueToSituacaoTributariaCFNT.
                if ((M014_SITUACAO_TRIB_CFINS.equals("3")) ||
                        (M014_SITUACAO_TRIB_CFINS.equals("4")) ||
                        (M014_SITUACAO_TRIB_CFINS.equals("5")) ||
                        (M014_SITUACAO_TRIB_CFINS.equals("6")) ||
                        (M014_SITUACAO_TRIB_CFINS.equals("7")) ||
                        (M014_SITUACAO_TRIB_CFINS.equals("8"))) {
                    Cofinsnt cofinsnt = new Cofinsnt();
                    cofinsnt.setSituacaoTributaria(Util.valueToSituacaoTributariaCFNT(M014_SITUACAO_TRIB_CFINS));
                    g6 = cofinsnt;
                }

                // As with Pis, a null here clears the item's Cofins.
                item.setCofins(g6);

                // Six Cofinsst columns, with the same '1'/'0' compose-total rule as Pisst.
                String M014_VL_BC_CF_ST = scan.next();
                String M014_VL_PALIQ_CF_ST = scan.next();
                String M014_VL_QTD_CF_ST = scan.next();
                String M014_VL_ALIQ_CF_ST = scan.next();
                String M014_VL_CF_ST = scan.next();
                String M014_COMPOE_TOTAL_COFINSST = scan.next();

                // Only the ST value decides whether a Cofinsst is built.
                if (!M014_VL_CF_ST.equals("")) {
                    Cofinsst c1 = new Cofinsst();
                    c1.setValorBCST(Util.StringToDouble(M014_VL_BC_CF_ST, Util.ST_FMT_DOIS_DECIMAIS));
                    c1.setValorPercentualAliquotaST(Util.StringToDouble(M014_VL_PALIQ_CF_ST, Util.ST_FMT_DOIS_DECIMAIS));
                    c1.setValorQuantidadeST(Util.StringToDouble(M014_VL_QTD_CF_ST, Util.ST_FMT_QUATRO_DECIMAIS));
                    c1.setValorAliquotaST(Util.StringToDouble(M014_VL_ALIQ_CF_ST, Util.ST_FMT_DOIS_DECIMAIS));
                    c1.setValorST(Util.StringToDouble(M014_VL_CF_ST, Util.ST_FMT_DOIS_DECIMAIS));
                    if ((M014_COMPOE_TOTAL_COFINSST != null) && (!M014_COMPOE_TOTAL_COFINSST.isEmpty())) {
                        if (M014_COMPOE_TOTAL_COFINSST.equals("1")) {
                            c1.setCompoeTotal(ItemCompoeTotal.COMPOE_TOTAL);
                        } else if (M014_COMPOE_TOTAL_COFINSST.equals("0")) {
                            c1.setCompoeTotal(ItemCompoeTotal.NAO_COMPOE_TOTAL);
                        }

                    }
                    item.setCofinsst(c1);
                }

                // Sixteen Issqn columns. The object is built only when the ISSQN value has text.
                String M014_VL_BC_ISSQN = scan.next();
                String M014_VL_ALIQ_ISSQN = scan.next();
                String M014_VL_ISSQN = scan.next();
                String M014_NR_IBGE_MUN_ISSQN = scan.next();
                String M014_CD_LISTA_SERVICOS = scan.next();
                String M014_VL_DEDUCAO_ISSQN = scan.next();
                String M014_VL_OUTRAS_ISSQN = scan.next();
                String M014_VL_DESCONTO_INCONDICIONADO_ISSQN = scan.next();
                String M014_VL_DESCONTO_CONDICIONANDO_ISSQN = scan.next();
                String M014_VL_ISS_RETIDO = scan.next();
                String M014_COD_INDICADOR_ISS = scan.next();
                String M014_COD_SERVICO_ISS = scan.next();
                String M014_COD_MUNICIPIO_ISS = scan.next();
                String M014_COD_PAIS_ISS = scan.next();
                String M014_NUM_PROCESSO_ISS = scan.next();
                String M014_INDICADOR_INCENTIVO_ISS = scan.next();


                // Base or rate alone do not trigger the group. The ISSQN value must be filled.
                if (!M014_VL_ISSQN.equals("")) {
                    Issqn issqn = new Issqn();
                    issqn.setValorBC(Util.StringToDouble(M014_VL_BC_ISSQN, Util.ST_FMT_DOIS_DECIMAIS));
                    issqn.setAliquota(Util.StringToDouble(M014_VL_ALIQ_ISSQN, Util.ST_FMT_DOIS_DECIMAIS));
                    issqn.setValor(Util.StringToDouble(M014_VL_ISSQN, Util.ST_FMT_DOIS_DECIMAIS));
                    // The municipality code goes through Util.StringToInteger, while the
                    // list-of-services code is stored as text.
                    issqn.setNrIbgeMunicipioFG(Util.StringToInteger(M014_NR_IBGE_MUN_ISSQN));
                    issqn.setCodigoListaServicos(M014_CD_LISTA_SERVICOS);
                    issqn.setValorDeducao(Util.StringToDouble(M014_VL_DEDUCAO_ISSQN, Util.ST_FMT_DOIS_DECIMAIS));
                    issqn.setValorOutras(Util.StringToDouble(M014_VL_OUTRAS_ISSQN, Util.ST_FMT_DOIS_DECIMAIS));
                    issqn.setValorDescIncondicionado(Util.StringToDouble(M014_VL_DESCONTO_INCONDICIONADO_ISSQN, Util.ST_FMT_DOIS_DECIMAIS));
                    issqn.setValorDescCondicionado(Util.StringToDouble(M014_VL_DESCONTO_CONDICIONANDO_ISSQN, Util.ST_FMT_DOIS_DECIMAIS));
                    issqn.setValorISSRetido(Util.StringToDouble(M014_VL_ISS_RETIDO, Util.ST_FMT_DOIS_DECIMAIS));
                    issqn.setTipoISS(Util.valueToIndicadorISS(M014_COD_INDICADOR_ISS));
                    // Service, municipality, country and process codes are optional and set only
                    // when non-empty. The other fields are converted as read.
                    if (M014_COD_SERVICO_ISS != null && !M014_COD_SERVICO_ISS.isEmpty()) {
                        issqn.setCodigoServico(M014_COD_SERVICO_ISS);
                    }
                    if (M014_COD_MUNICIPIO_ISS != null && !M014_COD_MUNICIPIO_ISS.isEmpty()) {
                        issqn.setCodigoMuncipio(M014_COD_MUNICIPIO_ISS);
                    }
                    if (M014_COD_PAIS_ISS != null && !M014_COD_PAIS_ISS.isEmpty()) {
                        issqn.setCodigoPais(M014_COD_PAIS_ISS);
                    }
                    if (M014_NUM_PROCESSO_ISS != null && !M014_NUM_PROCESSO_ISS.isEmpty()) {
                        issqn.setNrProcesso(M014_NUM_PROCESSO_ISS);
                    }
                    // The incentive flag is always converted, even when its column is empty.
                    issqn.setIncentivoFiscal(Util.valueToIncentivoFiscal(M014_INDICADOR_INCENTIVO_ISS));
                    item.setIssqn(issqn);
                }

                // Created up front but attached only when the sharing ICMS value, trimmed, has
                // text.
                IcmsPartilha icmsPartilha = new IcmsPartilha();

                String grpM014_DM_ORIG_ICMS_P = scan.next();
                String grpM014_DM_TRIB_ICMS_P = scan.next();
                String grpM014_DM_MOD_BC_ICMS_P = scan.next();
                String grpM014_VL_BC_ICMS_P = scan.next();
                String grpM014_VL_PERC_REDUC_ICMS_P = scan.next();
                String grpM014_VL_ALIQ_ICMS_P = scan.next();
                String grpM014_VL_ICMS_P = scan.next();
                String grpM014_DM_MOD_BC_ST_ICMS_P = scan.next();
                String grpM014_VL_PERC_MARG_ICMS_P = scan.next();
                String grpM014_VL_PERC_REDUC_ICMS_ST_P = scan.next();
                String grpM014_VL_BC_ST_ICMS_P = scan.next();
                String grpM014_VL_ALIQ_ST_ICMS_P = scan.next();
                String grpM014_VL_ICMS_ST_P = scan.next();
                String grpM014_VL_PERC_BC_P = scan.next();
                String grpM014_DS_UF_ICMST_P = scan.next();


                String grpPartilha_BC_FCP_ST = scan.next();
                String grpPartilha_ALIQ_FCP_ST = scan.next();
                String grpPartilha_VL_FCP_ST = scan.next();

                // A filled value here replaces the Icms from the situation code with this
                // IcmsPartilha.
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
                    // The UF column is copied untrimmed.
                    icmsPartilha.setSiglaUfDevido(grpM014_DS_UF_ICMST_P);
                    // The situation for IcmsPartilha comes from its own column, not from the main
                    // ICMS situation code.
                    icmsPartilha.setSituacaoTributaria(Util.valueToSituacaoTribIcmsPartilha(grpM014_DM_TRIB_ICMS_P));
                    icmsPartilha.setBaseCalculoFCPST(Util.StringToDouble(grpPartilha_BC_FCP_ST, Util.ST_FMT_DOIS_DECIMAIS));
                    icmsPartilha.setAliquotaFCPST(Util.StringToDouble(grpPartilha_ALIQ_FCP_ST, Util.ST_FMT_DOIS_DECIMAIS));
                    icmsPartilha.setValorFCPST(Util.StringToDouble(grpPartilha_VL_FCP_ST, Util.ST_FMT_DOIS_DECIMAIS));
                    item.setIcms(icmsPartilha);
                }


                // Nine IcmsufDestinatario columns, stored in their own item field. This group
                // never replaces the Icms object.
                IcmsufDestinatario icmsufdestino = new IcmsufDestinatario();

                String valorBaseCalculo = scan.next();
                String valorBaseCalculoFCP = scan.next();

                String valorAliquotaInterna = scan.next();
                String valorAliquotaInterestadual = scan.next();
                String valorPercentualProvisorio = scan.next();

                String valorIcmsDestino = scan.next();
                String valorIcmsRemetente = scan.next();

                String valorPercentualFCP = scan.next();
                String valorIcmsFCP = scan.next();

                // The trigger is the destination base, checked after trimming, so a base of only
                // blanks builds nothing.
                if ((valorBaseCalculo != null) && (!valorBaseCalculo.trim().isEmpty())) {
                    icmsufdestino.setBaseCalculoDest(Util.StringToDouble(valorBaseCalculo, Util.ST_FMT_DOIS_DECIMAIS));
                    icmsufdestino.setValorBaseFCP(Util.StringToDouble(valorBaseCalculoFCP, Util.ST_FMT_DOIS_DECIMAIS));

                    icmsufdestino.setAliquotaInterna(Util.StringToDouble(valorAliquotaInterna, Util.ST_FMT_QUATRO_DECIMAIS));
                    icmsufdestino.setAliquotaInterestadual(Util.StringToDouble(valorAliquotaInterestadual, Util.ST_FMT_QUATRO_DECIMAIS));
                    icmsufdestino.setPercentualProvisorio(Util.StringToDouble(valorPercentualProvisorio, Util.ST_FMT_QUATRO_DECIMAIS));

                    icmsufdestino.setValorICMSDest(Util.StringToDouble(valorIcmsDestino, Util.ST_FMT_DOIS_DECIMAIS));
                    icmsufdestino.setValorICMSRem(Util.StringToDouble(valorIcmsRemetente, Util.ST_FMT_DOIS_DECIMAIS));

                    icmsufdestino.setPercentualFCP(Util.StringToDouble(valorPercentualFCP, Util.ST_FMT_QUATRO_DECIMAIS));
                    icmsufdestino.setValorICMSFCP(Util.StringToDouble(valorIcmsFCP, Util.ST_FMT_DOIS_DECIMAIS));


                    // Stored with setIcmsufdestino, separate from setIcms.
                    item.setIcmsufdestino(icmsufdestino);
                }


                // Fifteen Icmsst columns. The object is built only when the retained ST value has
                // text.
                Icmsst icmsst = new Icmsst();

                //verifica o grupo ICMS-ST
                String grpM014_DM_ORIG_ICMS_RET = scan.next();
                String grpM014_DM_TRIB_ICMS_RET = scan.next();
                String grpM014_VL_BC_ST_ICMS_RET = scan.next();
                String grpM014_VL_ICMS_ST_RET = scan.next();
                String grpM014_VL_BC_ST_ICMS_DEST = scan.next();
                String grpM014_VL_ICMS_ST_DEST = scan.next();

                String grp_aliquotaConsumidorFinal = scan.next();
                String grp_valorIcmsSubstituto = scan.next();

                String grp_valorBCFCPRetido = scan.next();
                String grp_percentualFCPRetido = scan.next();
                String grp_valorFCPRetido = scan.next();

                String grp_reducaoBCEfetiva = scan.next();
                String grp_valorBCEfetiva = scan.next();
                String grp_aliquotaIcmsEfetiva = scan.next();
                String grp_valorIcmsEfetiva = scan.next();

                // When it fires, this group replaces the situation-code ICMS and any IcmsPartilha
                // set above.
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

                    // Any later Icmssn still replaces this value.
                    item.setIcms(icmsst);
                }


                //grupo 0
                String grpM014_DM_TRIB_ICMS_SN = scan.next();
                // Group 0 holds origin, credit rate and credit value. The column just before it is
                // the Icmssn code that chooses among the groups.
                String grp0M014_DM_ORIG_ICMS_SN = scan.next();
                String grp0M014_VL_ALIQ_CRED_SN = scan.next();
                String grp0M014_VL_CRED_SN = scan.next();
                //grupo 2,3,6 e 7
                String grp2367M014_DM_ORIG_ICMS_SN = scan.next();
                //grupo 3
                String grp3M014_DM_ORIG_ICMS_SN = scan.next();
                // Group 3 has 12 columns: ST fields, FCP-ST and credit. The origin column just
                // before this line belongs to it.
                String grp3M014_DM_MOD_BC_ST_ICMS_SN = scan.next();
                String grp3M014_VL_PERC_MARG_ICMS_SN = scan.next();
                String grp3M014_VL_PERC_REDUC_ICMS_ST_SN = scan.next();
                String grp3M014_VL_BC_ST_ICMS_SN = scan.next();
                String grp3M014_VL_ALIQ_ST_ICMS_SN = scan.next();
                String grp3M014_VL_ICMS_ST_SN = scan.next();

                String grp3_baseCalculoFCPST = scan.next();
                String grp3_percentualFCPST = scan.next();
                String grp3_valorFCPST = scan.next();

                String grp3M014_VL_ALIQ_CRED_SN = scan.next();
                String grp3M014_VL_CRED_SN = scan.next();
                //grupo 4 e 5
                String grp45M014_DM_ORIG_ICMS_SN = scan.next();
                // Groups 4 and 5 share these 10 columns: ST and FCP-ST, with no credit.
                String grp45M014_DM_MOD_BC_ST_ICMS_SN = scan.next();
                String grp45M014_VL_PERC_MARG_ICMS_SN = scan.next();
                String grp45M014_VL_PERC_REDUC_ICMS_ST_SN = scan.next();
                String grp45M014_VL_BC_ST_ICMS_SN = scan.next();
                String grp45M014_VL_ALIQ_ST_ICMS_SN = scan.next();
                String grp45M014_VL_ICMS_ST_SN = scan.next();

                String grp45_baseCalculoFCPST = scan.next();
                String grp45_percentualFCPST = scan.next();
                String grp45_valorFCPST = scan.next();

                //grupo 8
                String grp8M014_DM_ORIG_ICMS_SN = scan.next();
                // Group 8 has 12 columns of retained and effective ST values.
                String grp8M014_VL_BC_ST_ICMS_RET_SN = scan.next();
                String grp8_aliquota_consumidor = scan.next();
                String grp8M014_VL_ICMS_ST_RET_SN = scan.next();

                String grp8_valorIcmsSubstituto = scan.next();
                String grp8_baseCalculoFCPSTRetido = scan.next();
                String grp8_percentualFCPSTRetido = scan.next();
                String grp8_valorFCPSTRetido = scan.next();

                String grp8_percentualRedBCEfetiva = scan.next();
                String grp8_valorBCEfetiva = scan.next();
                String grp8_aliquotaIcmsEfetiva = scan.next();
                String grp8_valorIcmsEfetivo = scan.next();
                //grupo 9
                String grp9M014_DM_ORIG_ICMS_SN = scan.next();
                // Group 9 has 17 columns: own ICMS, ST, FCP-ST and credit.
                String grp9M014_DM_MOD_BC_ICMS_SN = scan.next();
                String grp9M014_VL_BC_ICMS_SN = scan.next();
                String grp9M014_VL_PERC_REDUC_ICMS_SN = scan.next();
                String grp9M014_VL_ALIQ_ICMS_SN = scan.next();
                String gpr9M014_VL_ICMS_SN = scan.next();
                String grp9M014_DM_MOD_BC_ST_ICMS_SN = scan.next();
                String grp9M014_VL_PERC_MARG_ICMS_SN = scan.next();
                String grp9M014_VL_PERC_REDUC_ICMS_ST_SN = scan.next();
                String grp9M014_VL_BC_ST_ICMS_SN = scan.next();
                String grp9M014_VL_ALIQ_ST_ICMS_SN = scan.next();
                String grp9M014_VL_ICMS_ST_SN = scan.next();

                String grp9_baseCalculoFCPST = scan.next();
                String grp9_percentualFCPST = scan.next();
                String grp9_valorFCPST = scan.next();


                String grp9M014_VL_ALIQ_CRED_SN = scan.next();
                String grp9M014_VL_CRED_SN = scan.next();


                // A non-empty code always ends in setIcms, replacing every ICMS value set above.
                // '0' builds Icmssn101; '1', '2', '6' and '7' build Icmssn102, 103, 300 and 400
                // from one shared origin column; '3' builds Icmssn201; '4' and '5' build Icmssn202
                // and 203 from group 4-5; '8' builds Icmssn500; '9' builds Icmssn900. Any other
                // non-empty code sets ICMS to null.
                if (!grpM014_DM_TRIB_ICMS_SN.equals("")) {
                    Icmssn icmssn = null;

                    // Code '0' reads group 0's origin, credit rate and credit value.
                    if (grpM014_DM_TRIB_ICMS_SN.equals("0")) {
                        Icmssn101 grp0401 = new Icmssn101();
                        grp0401.setOrigemMercadoria(Util.valueToOrigemMercadoria(grp0M014_DM_ORIG_ICMS_SN));
                        grp0401.setPercentualAliquota(Util.StringToDouble(grp0M014_VL_ALIQ_CRED_SN, Util.ST_FMT_DOIS_DECIMAIS));
                        grp0401.setValorCreditoICMS(Util.StringToDouble(grp0M014_VL_CRED_SN, Util.ST_FMT_DOIS_DECIMAIS));
                        icmssn = grp0401;
                    }

                    // Codes 1, 2, 6 and 7 carry only an origin, read from the single shared
                    // column.
                    if (grpM014_DM_TRIB_ICMS_SN.equals("1")) {
                        Icmssn102 grp02 = new Icmssn102();
                        grp02.setOrigemMercadoria(Util.valueToOrigemMercadoria(grp2367M014_DM_ORIG_ICMS_SN));
                        icmssn = grp02;
                    }

                    if (grpM014_DM_TRIB_ICMS_SN.equals("2")) {
                        Icmssn103 grp03 = new Icmssn103();
                        grp03.setOrigemMercadoria(Util.valueToOrigemMercadoria(grp2367M014_DM_ORIG_ICMS_SN));
                        icmssn = grp03;
                    }

                    if (grpM014_DM_TRIB_ICMS_SN.equals("6")) {
                        Icmssn300 grp06 = new Icmssn300();
                        grp06.setOrigemMercadoria(Util.valueToOrigemMercadoria(grp2367M014_DM_ORIG_ICMS_SN));
                        icmssn = grp06;
                    }

                    if (grpM014_DM_TRIB_ICMS_SN.equals("7")) {
                        Icmssn400 grp07 = new Icmssn400();
                        grp07.setOrigemMercadoria(Util.valueToOrigemMercadoria(grp2367M014_DM_ORIG_ICMS_SN));
                        icmssn = grp07;
                    }

                    // Code '3' fills Icmssn201 from group 3, including the credit fields.
                    if (grpM014_DM_TRIB_ICMS_SN.equals("3")) {
                        Icmssn201 grp3Sn201 = new Icmssn201();
                        grp3Sn201.setOrigemMercadoria(Util.valueToOrigemMercadoria(grp3M014_DM_ORIG_ICMS_SN));
                        grp3Sn201.setModalidadeBCST(Util.valueToModalidadeBCICMSST(grp3M014_DM_MOD_BC_ST_ICMS_SN));
                        grp3Sn201.setPercentualMargem(Util.StringToDouble(grp3M014_VL_PERC_MARG_ICMS_SN, Util.ST_FMT_DOIS_DECIMAIS));
                        grp3Sn201.setPercentualReducaoBCST(Util.StringToDouble(grp3M014_VL_PERC_REDUC_ICMS_ST_SN, Util.ST_FMT_DOIS_DECIMAIS));
                        grp3Sn201.setValorBCST(Util.StringToDouble(grp3M014_VL_BC_ST_ICMS_SN, Util.ST_FMT_DOIS_DECIMAIS));
                        grp3Sn201.setAliquota(Util.StringToDouble(grp3M014_VL_ALIQ_ST_ICMS_SN, Util.ST_FMT_DOIS_DECIMAIS));
                        grp3Sn201.setValorST(Util.StringToDouble(grp3M014_VL_ICMS_ST_SN, Util.ST_FMT_DOIS_DECIMAIS));

                        grp3Sn201.setValorBaseFCPST(Util.StringToDouble(grp3_baseCalculoFCPST, Util.ST_FMT_DOIS_DECIMAIS));
                        grp3Sn201.setPercentualFCPST(Util.StringToDouble(grp3_percentualFCPST, Util.ST_FMT_QUATRO_DECIMAIS));
                        grp3Sn201.setValorFCPST(Util.StringToDouble(grp3_valorFCPST, Util.ST_FMT_DOIS_DECIMAIS));

                        grp3Sn201.setPercentualAliquota(Util.StringToDouble(grp3M014_VL_ALIQ_CRED_SN, Util.ST_FMT_DOIS_DECIMAIS));
                        grp3Sn201.setValorCreditoICMS(Util.StringToDouble(grp3M014_VL_CRED_SN, Util.ST_FMT_DOIS_DECIMAIS));


                        icmssn = grp3Sn201;
                    }


                    // Codes '4' and '5' fill Icmssn202 and Icmssn203 from the same group 4-5
                    // columns.
                    if (grpM014_DM_TRIB_ICMS_SN.equals("4")) {
                        Icmssn202 grp4 = new Icmssn202();
                        grp4.setOrigemMercadoria(Util.valueToOrigemMercadoria(grp45M014_DM_ORIG_ICMS_SN));
                        grp4.setModalidadeBCST(Util.valueToModalidadeBCICMSST(grp45M014_DM_MOD_BC_ST_ICMS_SN));
                        grp4.setPercentualMargem(Util.StringToDouble(grp45M014_VL_PERC_MARG_ICMS_SN, Util.ST_FMT_DOIS_DECIMAIS));
                        grp4.setPercentualReducaoBCST(Util.StringToDouble(grp45M014_VL_PERC_REDUC_ICMS_ST_SN, Util.ST_FMT_DOIS_DECIMAIS));
                        grp4.setValorBCST(Util.StringToDouble(grp45M014_VL_BC_ST_ICMS_SN, Util.ST_FMT_DOIS_DECIMAIS));
                        grp4.setAliquotaST(Util.StringToDouble(grp45M014_VL_ALIQ_ST_ICMS_SN, Util.ST_FMT_DOIS_DECIMAIS));
                        grp4.setValorST(Util.StringToDouble(grp45M014_VL_ICMS_ST_SN, Util.ST_FMT_DOIS_DECIMAIS));

                        grp4.setValorBaseFCPST(Util.StringToDouble(grp45_baseCalculoFCPST, Util.ST_FMT_DOIS_DECIMAIS));
                        grp4.setPercentualFCPST(Util.StringToDouble(grp45_percentualFCPST, Util.ST_FMT_QUATRO_DECIMAIS));
                        grp4.setValorFCPST(Util.StringToDouble(grp45_valorFCPST, Util.ST_FMT_DOIS_DECIMAIS));

                        icmssn = grp4;
                    }

                    if (grpM014_DM_TRIB_ICMS_SN.equals("5")) {
                        Icmssn203 grp5 = new Icmssn203();
                        grp5.setOrigemMercadoria(Util.valueToOrigemMercadoria(grp45M014_DM_ORIG_ICMS_SN));
                        grp5.setModalidadeBCST(Util.valueToModalidadeBCICMSST(grp45M014_DM_MOD_BC_ST_ICMS_SN));
                        grp5.setPercentualMargem(Util.StringToDouble(grp45M014_VL_PERC_MARG_ICMS_SN, Util.ST_FMT_DOIS_DECIMAIS));
                        grp5.setPercentualReducaoBCST(Util.StringToDouble(grp45M014_VL_PERC_REDUC_ICMS_ST_SN, Util.ST_FMT_DOIS_DECIMAIS));
                        grp5.setValorBCST(Util.StringToDouble(grp45M014_VL_BC_ST_ICMS_SN, Util.ST_FMT_DOIS_DECIMAIS));
                        grp5.setAliquotaST(Util.StringToDouble(grp45M014_VL_ALIQ_ST_ICMS_SN, Util.ST_FMT_DOIS_DECIMAIS));
                        grp5.setValorST(Util.StringToDouble(grp45M014_VL_ICMS_ST_SN, Util.ST_FMT_DOIS_DECIMAIS));

                        grp5.setValorBaseFCPST(Util.StringToDouble(grp45_baseCalculoFCPST, Util.ST_FMT_DOIS_DECIMAIS));
                        grp5.setPercentualFCPST(Util.StringToDouble(grp45_percentualFCPST, Util.ST_FMT_QUATRO_DECIMAIS));
                        grp5.setValorFCPST(Util.StringToDouble(grp45_valorFCPST, Util.ST_FMT_DOIS_DECIMAIS));

                        icmssn = grp5;
                    }

                    // Code '8' fills Icmssn500 from group 8. The consumer rate and the effective
                    // percentages use ST_FMT_QUATRO_DECIMAIS.
                    if (grpM014_DM_TRIB_ICMS_SN.equals("8")) {
                        Icmssn500 grp8 = new Icmssn500();
                        grp8.setOrigemMercadoria(Util.valueToOrigemMercadoria(grp8M014_DM_ORIG_ICMS_SN));
                        grp8.setValorBCRetST(Util.StringToDouble(grp8M014_VL_BC_ST_ICMS_RET_SN, Util.ST_FMT_DOIS_DECIMAIS));
                        grp8.setAliquotaConsumidorFinalST(Util.StringToDouble(grp8_aliquota_consumidor, Util.ST_FMT_QUATRO_DECIMAIS));
                        grp8.setValorRetST(Util.StringToDouble(grp8M014_VL_ICMS_ST_RET_SN, Util.ST_FMT_DOIS_DECIMAIS));

                        grp8.setValorBaseFCPSTRetido(Util.StringToDouble(grp8_baseCalculoFCPSTRetido, Util.ST_FMT_DOIS_DECIMAIS));
                        grp8.setPercentualFCPSTRetido(Util.StringToDouble(grp8_percentualFCPSTRetido, Util.ST_FMT_QUATRO_DECIMAIS));
                        grp8.setValorFCPSTRetido(Util.StringToDouble(grp8_valorFCPSTRetido, Util.ST_FMT_DOIS_DECIMAIS));

                        grp8.setValorIcmsSubstituto(Util.StringToDouble(grp8_valorIcmsSubstituto, Util.ST_FMT_DOIS_DECIMAIS));
                        grp8.setPercentualReducaoBCEfetiva(Util.StringToDouble(grp8_percentualRedBCEfetiva, Util.ST_FMT_QUATRO_DECIMAIS));
                        grp8.setValorBCSTEfetiva(Util.StringToDouble(grp8_valorBCEfetiva, Util.ST_FMT_DOIS_DECIMAIS));
                        grp8.setAliquotaSTEfetiva(Util.StringToDouble(grp8_aliquotaIcmsEfetiva, Util.ST_FMT_QUATRO_DECIMAIS));
                        grp8.setValorICMSEfetivo(Util.StringToDouble(grp8_valorIcmsEfetivo, Util.ST_FMT_DOIS_DECIMAIS));

                        icmssn = grp8;
                    }

                    // Code '9' fills Icmssn900 from all 17 columns of group 9.
                    if (grpM014_DM_TRIB_ICMS_SN.equals("9")) {
                        Icmssn900 grp9 = new Icmssn900();
                        grp9.setOrigemMercadoria(Util.valueToOrigemMercadoria(grp9M014_DM_ORIG_ICMS_SN));
                        grp9.setModalidadeBC(Util.valueToModalidadeBCICMS(grp9M014_DM_MOD_BC_ICMS_SN));
                        grp9.setBaseCalculo(Util.StringToDouble(grp9M014_VL_BC_ICMS_SN, Util.ST_FMT_DOIS_DECIMAIS));
                        grp9.setPercentualReducaoBC(Util.StringToDouble(grp9M014_VL_PERC_REDUC_ICMS_SN, Util.ST_FMT_DOIS_DECIMAIS));
                        grp9.setAliquota(Util.StringToDouble(grp9M014_VL_ALIQ_ICMS_SN, Util.ST_FMT_DOIS_DECIMAIS));
                        grp9.setValor(Util.StringToDouble(gpr9M014_VL_ICMS_SN, Util.ST_FMT_DOIS_DECIMAIS));
                        grp9.setModalidadeBCST(Util.valueToModalidadeBCICMSST(grp9M014_DM_MOD_BC_ST_ICMS_SN));
                        grp9.setPercentualMargem(Util.StringToDouble(grp9M014_VL_PERC_MARG_ICMS_SN, Util.ST_FMT_DOIS_DECIMAIS));
                        grp9.setPercentualReducaoBCST(Util.StringToDouble(grp9M014_VL_PERC_REDUC_ICMS_ST_SN, Util.ST_FMT_DOIS_DECIMAIS));
                        grp9.setValorBCST(Util.StringToDouble(grp9M014_VL_BC_ST_ICMS_SN, Util.ST_FMT_DOIS_DECIMAIS));
                        grp9.setAliquotaST(Util.StringToDouble(grp9M014_VL_ALIQ_ST_ICMS_SN, Util.ST_FMT_DOIS_DECIMAIS));
                        grp9.setValorST(Util.StringToDouble(grp9M014_VL_ICMS_ST_SN, Util.ST_FMT_DOIS_DECIMAIS));

                        grp9.setValorBaseFCPST(Util.StringToDouble(grp9_baseCalculoFCPST, Util.ST_FMT_DOIS_DECIMAIS));
                        grp9.setPercentualFCPST(Util.StringToDouble(grp9_percentualFCPST, Util.ST_FMT_QUATRO_DECIMAIS));
                        grp9.setValorFCPST(Util.StringToDouble(grp9_valorFCPST, Util.ST_FMT_DOIS_DECIMAIS));


                        grp9.setPercentualAliquota(Util.StringToDouble(grp9M014_VL_ALIQ_CRED_SN, Util.ST_FMT_DOIS_DECIMAIS));
                        grp9.setValorCredito(Util.StringToDouble(grp9M014_VL_CRED_SN, Util.ST_FMT_DOIS_DECIMAIS));
                        icmssn = grp9;
                    }
                    // Runs for every non-empty code, so icmssn may be null here.
                    item.setIcms(icmssn);
                }

                // Five closing columns: the item note (trimmed), the approximate tax value, the
                // FCI number, and two return columns.
                String M014_INF_ADIC = scan.next();
                item.setObservacao(M014_INF_ADIC.trim());

                String M014_VL_TRIBUTO_APROX = scan.next();
                item.setValorAproximadoTributo(Util.StringToDouble(M014_VL_TRIBUTO_APROX, Util.ST_FMT_DOIS_DECIMAIS));

                // The FCI number is stored untrimmed.
                String M014_NR_FCI = scan.next();
                item.setnFCI(M014_NR_FCI);

                //Devolução
                String PERCENTUAL_DEVOLVIDO = scan.next();
                String VALOR_IPIDEVOLVIDO = scan.next();

                // Return data is attached only when the returned percentage has text. The IPI
                // value is then converted as read.
                if ((PERCENTUAL_DEVOLVIDO != null) && (!PERCENTUAL_DEVOLVIDO.isEmpty())) {
                    item.setInfoDevolucao(new Devolucao());
                    item.getInfoDevolucao().setPercentualMercadoria(Util.StringToDouble(PERCENTUAL_DEVOLVIDO, Util.ST_FMT_DOIS_DECIMAIS));
                    item.getInfoDevolucao().setValorIPI(Util.StringToDouble(VALOR_IPIDEVOLVIDO, Util.ST_FMT_DOIS_DECIMAIS));
                }

            }

            // Appended after the loop, so the item joins the invoice only when all 330 columns
            // were read without an exception.
            obj.getItens().add(item);
            //por fim fecha o scanner
            scan.close();
        } catch (ParseException e) {
            // Only ParseException and NumberFormatException are rewrapped here. Other runtime
            // exceptions, such as a NullPointerException, leave this method unchanged, and
            // lerLinha does not wrap them either.
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 14." + e.getMessage());
        } catch (NumberFormatException e) {
            // Same prefix as the ParseException branch, so callers see one message form for both.
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 14." + e.getMessage());
        }
    }

    /**
     * Reads record 015, vehicle data for an item read earlier: 25 fields, item number first,
     * mostly trimmed text with a few coded values converted by Util helpers. setVeiculo replaces,
     * so a second 015 line for the same item wins.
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

            // Holds the item number read in the loop. The initial 0 would match only an item
            // numbered 0.
            Integer nrItem = 0;
            while (scanner.hasNext()) {

                //Registro
                scanner.next();

                //Número do Item
                nrItem = Util.StringToInteger(scanner.next().trim());

                //Tipo da operação
                veiculo.setTipoOperacao(Util.valueToTipoOperacao(scanner.next().trim()));

                //Chassi do veículo
                veiculo.setChassi(scanner.next().trim());

                //Cor
                veiculo.setCor(scanner.next().trim());

                //Descrição da cor do veículo
                veiculo.setDescricaoCor(scanner.next().trim());

                //Potência do motor
                veiculo.setPotencia(scanner.next().trim());

                //Cilindradas do veículo
                veiculo.setCm3(scanner.next().trim());

                //Peso líquido do veículo
                veiculo.setPesoLiquido(scanner.next().trim());

                //Peso bruto total do veículo
                veiculo.setPesoBruto(scanner.next().trim());

                //Número de série
                veiculo.setSerie(scanner.next().trim());

                //Tipo do combustível
                veiculo.setTipoCombustivel(scanner.next().trim());

                //Número do motor
                veiculo.setNumeroMotor(scanner.next().trim());

                //Capacidade máxima de tração
                veiculo.setCmkg(scanner.next().trim());

                //Distância entre eixos
                veiculo.setDistanciaEixo(scanner.next().trim());

                //Ano do Modelo de Fabricação
                veiculo.setAnoModeloFabricacao(Util.StringToShort(scanner.next().trim()));

                //Ano de Fabricação
                veiculo.setAnoFabricacao(Util.StringToShort(scanner.next().trim()));

                //Tipo de Pintura
                veiculo.setTipoPintura(scanner.next().trim());

                //Tipo de Veículo
                veiculo.setTipoVeiculo(Util.StringToInteger(scanner.next().trim()));

                //Espécie de Veículo
                veiculo.setEspecie(Util.StringToShort(scanner.next().trim()));

                //Condição do VIN
                veiculo.setVin(Util.valueToVinVeiculo(scanner.next().trim()));

                //Condição do Veículo
                veiculo.setCondicaoVeiculo(Util.valueToCondicaoVeiculo(scanner.next().trim()));

                //Código Marca Modelo
                veiculo.setModelo(scanner.next().trim());

                //Código da cor
                veiculo.setNrCor(scanner.next().trim());

                //Capacidade máxima de lotação
                veiculo.setCapacidadeLotacao(scanner.next().trim());

                //Tipo de Restrição
                veiculo.setTipoRestricao(Util.valueToTipoRestricao(scanner.next().trim()));

            }

            // GetItem returns null when no earlier 014 line has this number, and the
            // NullPointerException becomes the 15 error.
            GetItem(nrItem).setVeiculo(veiculo);

            scanner.close();

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 15." + ex.getMessage());
        }

    }

    /**
     * Reads record 018, fuel data for an item: 18 fields. Measure and percentage columns use
     * ST_FMT_QUATRO_DECIMAIS, CIDE amounts ST_FMT_DOIS_DECIMAIS, and the two meter readings
     * ST_FMT_TRES_DECIMAIS. setCombustivel replaces any earlier fuel data on the item.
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

            // The last item number read decides where the fuel data goes.
            Integer nrItem = 0;
            while (scanner.hasNext()) {

                //Registro
                scanner.next();

                //Número do Item
                nrItem = Util.StringToInteger(scanner.next().trim());

                //Codigo de produto da ANP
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

                // Nozzle, pump and tank numbers are stored untrimmed, unlike the text columns
                // before them.
                combustivel.setNrBico(scanner.next());

                combustivel.setNrBomba(scanner.next());

                combustivel.setNrTanque(scanner.next());

                // The start and end readings use ST_FMT_TRES_DECIMAIS, the only three-decimal
                // columns in this record.
                combustivel.setValorEncInicial(Util.StringToDouble(scanner.next(), Util.ST_FMT_TRES_DECIMAIS));

                combustivel.setValorEncFinal(Util.StringToDouble(scanner.next(), Util.ST_FMT_TRES_DECIMAIS));

            }

            // Needs the 014 line first. A missing item makes GetItem return null and this call
            // throw, reported as the 18 error.
            GetItem(nrItem).setCombustivel(combustivel);

            scanner.close();

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 18." + ex.getMessage());
        }

    }

    /**
     * Reads record 019, one import declaration for an item: 12 fields, with both dates parsed by
     * parseData with FMTYYYYMMDD_2. Declarations accumulate on the item, and their trimmed
     * document number is the key record 020 uses to attach additions.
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

            // A new Di per line. Additions are attached to it later by 020 lines.
            Di di = new Di();

            Integer nrItem = 0;
            while (scanner.hasNext()) {

                //Registro
                scanner.next();

                //Número do Item
                nrItem = Util.StringToInteger(scanner.next().trim());

                //Número da DI
                di.setNrDocumento(scanner.next().trim());

                //Data de Registro da DI/DSI/DA
                di.setDataRegistro(br.com.alnevan.util.Util.parseData(scanner.next().trim(), br.com.alnevan.util.Util.FMTYYYYMMDD_2));

                //Local de desembaraço
                di.setLocalDesembaraco(scanner.next().trim());

                //Estado onde ocorreu o desembaraço aduaneiro
                di.setUf(scanner.next().trim());

                //Data do desembaraço aduaneiro
                di.setDataDesembaraco(br.com.alnevan.util.Util.parseData(scanner.next().trim(), br.com.alnevan.util.Util.FMTYYYYMMDD_2));

                //Código do exportador
                di.setCodigoExportador(scanner.next().trim());

                //Via Transporte AFRMM
                di.setTipoVia(Util.valueToViaTransporte(scanner.next().trim()));

                //Valor da AFRMM
                di.setValorAFRMM(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));

                //Intermedio
                di.setTipoIntermedio(Util.valueToTipoIntermedio(scanner.next().trim()));

                //CNPJ / CPF do adquirente ou do encomendante
                di.setCnpjCpf(scanner.next());

                //UF do Adquirente
                di.setUfTerceiro(scanner.next());

            }

            // Appended, so an item can hold several declarations. The 014 line must come first.
            GetItem(nrItem).getDi().add(di);

            scanner.close();

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 19." + ex.getMessage());
        }

    }

    /**
     * Reads record 020, one addition to an import declaration: 7 fields. The addition goes to the
     * declaration found by item number and declaration number, so the 014 and 019 lines must both
     * come first.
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
            // Kept outside the loop because the lookup after it needs the value.
            String nrDi = "";

            Integer nrItem = 0;
            while (scanner.hasNext()) {

                //Registro
                scanner.next();

                //Número do Item
                nrItem = Util.StringToInteger(scanner.next());

                //Número da Di
                nrDi = scanner.next();

                //Número da Adição
                String nrAdicao = scanner.next();
                // Addition number, discount and drawback number are optional and set only when
                // non-empty. The sequence is always converted.
                if (nrAdicao != null) {
                    if (!nrAdicao.isEmpty()) {
                        adicao.setNrAdicao(Util.StringToShort(nrAdicao.trim()));
                    }
                }

                //Número sequêncial na Adição
                adicao.setNrSeq(Util.StringToShort(scanner.next().trim()));

                //CNPJ/CPF do fabricante
                adicao.setFabricante(scanner.next().trim());

                //Valor do desconto
                String vDesc = scanner.next();
                // The discount uses ST_FMT_DOIS_DECIMAIS only when present.
                if (!vDesc.equals("")) {
                    adicao.setValorDesconto(Util.StringToDouble(vDesc, Util.ST_FMT_DOIS_DECIMAIS));
                }

                //Número do Draw
                String nDraw = scanner.next();
                if (nDraw != null) {
                    if (!nDraw.isEmpty()) {
                        adicao.setNrDraw(nDraw);
                    }
                }

            }

            // GetDi compares the declaration number as read, untrimmed, with the number stored by
            // 019. No match gives null, and adding to it throws, which is reported as the 20
            // error.
            GetDi(nrItem, nrDi).getAdicoes().add(adicao);

            scanner.close();

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 20." + ex.getMessage());
        }

    }

    /**
     * Reads record 024, export detail for an item: 5 fields. The drawback number is set when
     * present. The RE number, access key and exported quantity are set together only when the RE
     * number is present, so a key or quantity without an RE is dropped.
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

                //Registro
                scanner.next();

                //Número do Item
                nrItem = Util.StringToInteger(scanner.next().trim());

                //Número do Drawback
                String nrDraw = scanner.next();
                //Número do RE
                String nrRe = scanner.next();
                //Chave de acesso da NF-e
                String chaveAcesso = scanner.next();
                //Quantidade do item realmente exportado
                String qtdExportacao = scanner.next();

                // Both checks test isEmpty on the raw token, so a value of only blanks still
                // counts as present.
                if (nrDraw != null) {
                    if (!nrDraw.isEmpty()) {
                        infoExportacao.setNrDraw(nrDraw);
                    }
                }

                // The quantity uses ST_FMT_QUATRO_DECIMAIS and is converted only in this branch.
                if (nrRe != null) {
                    if (!nrRe.isEmpty()) {
                        infoExportacao.setNrRE(nrRe);
                        infoExportacao.setChaveAcesso(chaveAcesso);
                        infoExportacao.setQuantidade(Util.StringToDouble(qtdExportacao, Util.ST_FMT_QUATRO_DECIMAIS));
                    }
                }

            }

            // Appended, so one item can carry several export details. The 014 line must come
            // first.
            GetItem(nrItem).getInfoExportacao().add(infoExportacao);

            scanner.close();

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 24." + ex.getMessage());
        }

    }

    /**
     * Reads record 025, two fields: an item number and its RECOPI number, stored untrimmed. A
     * later 025 for the same item overwrites it.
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

                //Registro
                scanner.next();

                //Número do Item
                nrItem = Util.StringToInteger(scanner.next().trim());

                //Número do RECOPI
                String nrRECOPI = scanner.next();

                // The only item reader that looks up the item inside the loop. The loop still runs
                // once for the two checked fields.
                GetItem(nrItem).setNrRECOPI(nrRECOPI);
            }

            scanner.close();

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 25." + ex.getMessage());
        }

    }

    /**
     * Reads record 026, three fields: process number, origin and act type, converted by Util
     * helpers. Each line adds one entry to the invoice's process list.
     */
    protected void informacaoProcessoReferenciado(String aLine) throws ParseException {
        try {

            Integer totalCampos = 3;

            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");

            Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;
            if (!qtdCampos.equals(totalCampos)) {
                throw new ParseException("A linha 026 possui: " + qtdCampos.toString() + " campos, mas é esperado " + totalCampos.toString() + " campos.");
            }

            while (scanner.hasNext()) {

                //Registro
                scanner.next();

                // A new ProcessoReferenciado per pass. The process number is stored untrimmed.
                ProcessoReferenciado pr = new ProcessoReferenciado();
                pr.setNrProcesso(scanner.next());
                // Origin and act type go through Util.valueToOrigemProcesso and
                // Util.valueToTipoAtoConcessionario, both untrimmed.
                pr.setTipo(Util.valueToOrigemProcesso(scanner.next()));

                //Tipo do Ato Concessório
                pr.setTipoAto(Util.valueToTipoAtoConcessionario(scanner.next()));

                // Processes accumulate in file order.
                obj.getProcessos().add(pr);

            }

            scanner.close();

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 26." + ex.getMessage());
        }

    }

    /**
     * Reads record 027, one field: a CNPJ or CPF allowed access to the XML. Each line adds one
     * number to a single shared list.
     */
    protected void autorizacaoXml(String aLine) throws ParseException {
        try {

            Integer totalCampos = 1;

            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");

            Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;
            if (!qtdCampos.equals(totalCampos)) {
                throw new ParseException("A linha 027 possui: " + qtdCampos.toString() + " campos, mas é esperado " + totalCampos.toString() + " campos.");
            }

            // The holder is created once and reused, so later 027 lines add to the same list
            // instead of replacing it.
            if (obj.getAutorizados() == null) {
                obj.setAutorizados(new AutorizacaoXML());
            }

            while (scanner.hasNext()) {

                //Registro
                scanner.next();
                // Stored untrimmed.
                obj.getAutorizados().getNrCnpjCpf().add(scanner.next());

            }

            scanner.close();

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 27." + ex.getMessage());
        }
    }

    /**
     * Reads record 028, one payment, from 14 fields. The fields are first read into locals, then
     * copied with empty checks, so optional values stay unset when blank. Every line also writes
     * the change value into obj.getTotais(), so the last 028 line's change value is the one kept,
     * and record 000 must come first.
     */
    protected void informacaoPagamento(String aLine) throws ParseException {
        try {

            Integer totalCampos = 14;

            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");

            Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;
            if (!qtdCampos.equals(totalCampos)) {
                throw new ParseException("A linha 028 possui: " + qtdCampos.toString() + " campos, mas é esperado " + totalCampos.toString() + " campos.");
            }

            while (scanner.hasNext()) {

                // A new InfoPagamento per pass. With 14 checked fields the loop runs once.
                InfoPagamento info = new InfoPagamento();

                //Registro
                scanner.next();

                // All 14 columns are taken in order before any decision, so later columns keep
                // their positions whatever is empty.
                String formaPagamento = scanner.next();
                String tipoPagamento = scanner.next();
                String descricaoMeioPagamento = scanner.next();
                String valor = scanner.next();
                String valorTroco = scanner.next();
                String dataPag = scanner.next();
                String cnpjPagamento = scanner.next();
                String ufPagamento = scanner.next();
                String cnpj = scanner.next();
                String tipoBandeira = scanner.next();
                String nrAutorizacao = scanner.next();
                String tipoIntegracao = scanner.next();
                String cnpjBeneficiario = scanner.next();
                String idTerminal = scanner.next();

                //FormaPagamento
                if (formaPagamento != null) {
                    // Payment form is skipped when blank after trimming. Payment type, just below,
                    // is converted even when blank.
                    if (!formaPagamento.trim().isEmpty()) {
                        info.setFormaPagamento(Util.valueToFormaPagamento(formaPagamento));
                    }
                }

                //TipoPagamento
                info.setTipoPagamento(Util.valueToTipoPagamento(tipoPagamento));

                //descricaoOutroPagamento
                if (descricaoMeioPagamento != null) {
                    if (!descricaoMeioPagamento.isEmpty()) {
                        info.setDescricao(descricaoMeioPagamento.trim());
                    }
                }

                // Amount and change both use ST_FMT_DOIS_DECIMAIS.
                info.setValor(Util.StringToDouble(valor, Util.ST_FMT_DOIS_DECIMAIS));
                // Written into the invoice totals, not the payment, and overwritten by each later
                // 028 line.
                obj.getTotais().setValorTroco(Util.StringToDouble(valorTroco, Util.ST_FMT_DOIS_DECIMAIS));

                //dataPagamento
                if (dataPag != null) {
                    if (!dataPag.trim().isEmpty()) {
                        // Only the date uses LocalDateSerializer.parseDate; the other dates in
                        // this class go through br.com.alnevan.util.Util.parseData.
                        info.setDataPagamento(LocalDateSerializer.parseDate(dataPag));
                    }
                }

                //CNPJInstituicaoPagamento
                if (cnpjPagamento != null) {
                    if (!cnpjPagamento.trim().isEmpty()) {
                        info.setCnpjPagamento(cnpjPagamento);
                    }
                }

                //UFInstituicaoPagamento
                if (ufPagamento != null) {
                    if (!ufPagamento.trim().isEmpty()) {
                        info.setUfPagamento(ufPagamento);
                    }
                }

                //CNPJ
                if (cnpj != null) {
                    // These three checks use isEmpty without trimming, while the other optional
                    // fields here are trimmed first.
                    if (!cnpj.isEmpty()) {
                        info.setCnpjCredenciadoraCartao(cnpj);
                    }
                }

                //TipoBandeira
                if (tipoBandeira != null) {
                    if (!tipoBandeira.isEmpty()) {
                        info.setTipoBandeira(Util.valueToTipoBandeira(tipoBandeira));
                    }
                }

                //NroAutorizacao
                if (nrAutorizacao != null) {
                    if (!nrAutorizacao.isEmpty()) {
                        info.setNrAutorizacao(nrAutorizacao);
                    }
                }

                //TipoIntegracao
                if (tipoIntegracao != null) {
                    if (!tipoIntegracao.trim().isEmpty()) {
                        info.setTipoIntegracao(Util.valueToTipoIntegracao(tipoIntegracao));
                    }
                }

                //CNPJBeneficiario
                if (cnpjBeneficiario != null) {
                    if (!cnpjBeneficiario.trim().isEmpty()) {
                        info.setCnpjBeneficiario(cnpjBeneficiario);
                    }
                }

                //IdentificacaoTerminal
                if (idTerminal != null) {
                    if (!idTerminal.trim().isEmpty()) {
                        info.setIdentificacaoTerminal(idTerminal);
                    }
                }

                // Payments accumulate in file order.
                obj.getInfoPagamento().add(info);
            }

            scanner.close();

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 28." + ex.getMessage());
        }
    }

    /**
     * Reads record 029, two fields: an item number and one NVE code. The trimmed code is appended
     * to the item's list, so repeated lines build up several codes per item.
     */
    protected void nve(String aLine) throws ParseException {
        try {

            Integer totalCampos = 2;

            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");

            Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;
            if (!qtdCampos.equals(totalCampos)) {
                throw new ParseException("A linha 029 possui: " + qtdCampos.toString() + " campos, mas é esperado " + totalCampos.toString() + " campos.");
            }

            Integer nrItem = 0;
            while (scanner.hasNext()) {

                //Registro
                scanner.next();

                //Número do Item
                nrItem = Util.StringToInteger(scanner.next().trim());

                // Trimmed before storing.
                String nve = scanner.next().trim();

                // Needs the 014 line first. A missing item throws and becomes the 29 error.
                GetItem(nrItem).getNve().add(nve);

            }

            scanner.close();

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 29." + ex.getMessage());
        }
    }

    /**
     * Reads record 031: the intermediary's CNPJ and identifier. The object is set on the invoice
     * only when both are non-empty, and a later complete line replaces an earlier one.
     */
    protected void intermediadorTransacao(String aLine) throws ParseException {
        try {
            final Integer totalCampos = 2;
            final Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");

            final Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;
            if (!qtdCampos.equals(totalCampos)) {
                throw new ParseException("A linha 031 possui: " + qtdCampos.toString()
                        + " campos, mas é esperado " + totalCampos.toString() + " campos.");
            }

            // Filled in the loop but attached only after the check below.
            InfoIntermediario inf = new InfoIntermediario();

            while (scanner.hasNext()) {
                // skip the line id
                scanner.next();

                inf.setCnpj(scanner.next().trim());
                inf.setIdentificador(scanner.next().trim());
            }

            // Both values were trimmed, so fields of only blanks count as empty and nothing is
            // stored.
            if (!inf.getCnpj().isEmpty() && !inf.getIdentificador().isEmpty()) {
                obj.setInfoIntermediario(inf);
            }

            scanner.close();

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 31." + ex.getMessage());
        }
    }

    /**
     * Reads record 032, four fields: item number, benefit code, percentage and value. One
     * CreditoPresumido per line is appended to the item's list.
     */
    protected void creditoPresumido(String aLine) throws ParseException {
        try {
            final Integer totalCampos = 4;
            final Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");

            final Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;
            if (!qtdCampos.equals(totalCampos)) {
                throw new ParseException("A linha 032 possui: " + qtdCampos.toString()
                        + " campos, mas é esperado " + totalCampos.toString() + " campos.");
            }

            CreditoPresumido c = new CreditoPresumido();

            Integer nrItem = 0;

            while (scanner.hasNext()) {
                // skip the line id
                scanner.next();

                // The item number is trimmed before Util.StringToInteger, as in most item readers.
                nrItem = Util.StringToInteger(scanner.next().trim());
                c.setCodigoBeneficio(scanner.next().trim());
                c.setPercentual(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                c.setValor(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
            }

            // Needs the 014 line first. A missing item throws and becomes the 32 error.
            GetItem(nrItem).getCreditoPresumido().add(c);

            scanner.close();

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 32." + ex.getMessage());
        }
    }

    /**
     * Reads record 033, the item-level version of record 011: item number, type (0 or 1), field
     * name and text, appended to the item's info list. Unlike 011, no field name has special
     * effects here.
     */
    protected void informacaoAdicionalItem(String aLine) throws ParseException {
        try {
            final Integer totalCampos = 4;
            final Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");

            final Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;
            if (!qtdCampos.equals(totalCampos)) {
                throw new ParseException("A linha 033 possui: " + qtdCampos.toString()
                        + " campos, mas é esperado " + totalCampos.toString() + " campos.");
            }

            Info info = null;

            Integer nrItem = 0;

            while (scanner.hasNext()) {
                // skip the line id
                scanner.next();

                nrItem = Util.StringToInteger(scanner.next().trim());

                Integer iTipoInfo = Util.StringToInteger(scanner.next().trim());

                // A type other than 0 or 1 leaves info null, so the setter below throws and the
                // line becomes the 033 error.
                if (iTipoInfo.equals(0)) {
                    info = new InfoContribuinte();
                }
                if (iTipoInfo.equals(1)) {
                    info = new InfoFisco();
                }

                info.setCampo(scanner.next().trim());
                info.setDescricao(scanner.next().trim());
            }

            // Infos accumulate on the item. The 014 line must come first.
            GetItem(nrItem).getInfo().add(info);

            scanner.close();

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 033." + ex.getMessage());
        }
    }

    /**
     * Replaces each character found in the first table with the entry at the same index in the
     * second table, then trims. null is returned unchanged. Both tables have 49 entries and every
     * replacement is one character, so the string length never changes inside the loop. Example:
     * 'Pão&Ç' becomes 'Pao C'.
     */
    protected static String retiraCaracteres2(String texto) {
        if (texto != null) {
            String[] strAcentuada = {
                "ç", "Ç", "á", "Á", "ã", "Ã", "é", "É", "í", "Í", "ó", "Ó", "ô", "Ô",
                "õ", "Õ", "ú", "Ú", "º", "&", "#13", "ê", "Ê", "§", "ª", "Â", "Ä",
                "Ü", "´", "°", "¿", "â", "Ø", "`", "À", "Ñ", "ñ", "à", "€", "µ",
                "Å", "‡", "–", "¦", "ù", "Ù", "¯", "²", "³"
            };

            // Lookups are done one character at a time as a String, so only the single-character
            // entries of this table can match.
            List lsAcentuada = Arrays.asList(strAcentuada);

            String[] strTrocada = {
                "c", "C", "a", "A", "a", "A", "e", "E", "i", "I", "o", "O", "o", "O",
                "o", "O", "u", "U", ".", " ", " ", "e", "E", " ", " ", "A","A", "U", " ", " ", " ",
                "a", "d", " ", "A", "N", "n", "a", " ", " ", "I", " ", " ", " ", "u", "U", " ", "2", "3"
            };

            List lsTrocada = Arrays.asList(strTrocada);

            // Rebuilt at each match. Since each replacement is one character long, index i keeps
            // pointing at the next original character.
            String words = texto;

            // words.length() is read on every pass. It stays constant because replacements keep
            // the length.
            for (int i = 0; i < words.length(); i++) {
                char letra = words.charAt(i);
                String sLetra = String.valueOf(letra);
                // indexOf returns the first matching position, so the first occurrence in the
                // table decides the replacement.
                if (lsAcentuada.indexOf(sLetra) != -1) {
                    words = words.substring(0, i) + lsTrocada.get(lsAcentuada.indexOf(sLetra)) + words.substring(i + 1, words.length());
                }
            }

            // The trim drops blanks at the ends, including ones produced by a replacement, e.g. a
            // trailing '&' becomes a space and is removed.
            return words.trim();
        } else {
            return texto;
        }
    }

    /**
     * Linear search over the invoice's items in insertion order. Returns the first item whose
     * number equals nrItem, or null. Every item-detail reader depends on it, so an item must be
     * read before its details.
     */
    protected Item GetItem(Integer nrItem) {
        for (Item item : obj.getItens()) {
            if (item.getNrItem().equals(nrItem)) {
                return item;
            }
        }

        // Callers use the result directly, so null reaches them as a NullPointerException inside
        // their own try.
        return null;
    }

    /**
     * Finds the first declaration of an item with that document number, or null. A missing item
     * makes the loop throw NullPointerException, because GetItem's result is used without a check.
     */
    private Di GetDi(Integer nrItem, String nrDi) {
        Item item = GetItem(nrItem);
        for (Di di : item.getDi()) {
            // equals is exact, so blanks or case differences in either number prevent a match.
            if (di.getNrDocumento().equals(nrDi)) {
                return di;
            }
        }

        return null;
    }

    /**
     * Searches the current carrier's volumes for the first whose identification equals nrVolume,
     * or returns null. A missing carrier throws.
     */
    private Volume GetVolume(String nrVolume) {
        for (Volume volume : obj.getTransportadora().getVolume()) {
            // Compares with equals, which is exact: blanks or case differences prevent a match.
            if (volume.getIdentificacao().equals(nrVolume)) {
                return volume;
            }
        }

        return null;
    }

    /**
     * Used by infoNfe for the two note fields of record 000.
     */
    public String getCaracQuebraLinha() {
        return caracQuebraLinha;
    }

}
