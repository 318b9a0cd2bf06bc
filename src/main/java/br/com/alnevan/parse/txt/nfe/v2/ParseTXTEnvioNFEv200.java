/*
 * Reads a pipe-delimited text file, one record per line, into a single Nf invoice object. parse
 * walks the lines and takes the record type from the second and third characters of each one.
 * lerLinha sends the line to one record reader, which checks the field count, reads the fields in
 * a fixed order with a Scanner and writes them onto the shared obj field. Child records look up a
 * parent already stored in obj: items by item number, import declarations by document number,
 * volumes by identification, and the carrier and sugar-cane groups directly, so parents must
 * appear earlier in the file. Failing lines are gathered by record type and reported together, and
 * only then is the presence of record types 0, 1, 2, 6 and 14 checked.
 */
package br.com.alnevan.parse.txt.nfe.v2;

import br.com.alnevan.nfe.Adicao;
import br.com.alnevan.nfe.Armamento;
import br.com.alnevan.nfe.ChaveReferenciada;
import br.com.alnevan.nfe.Cofins;
import br.com.alnevan.nfe.CofinsAliq;
import br.com.alnevan.nfe.CofinsOutros;
import br.com.alnevan.nfe.CofinsQtde;
import br.com.alnevan.nfe.Cofinsnt;
import br.com.alnevan.nfe.Cofinsst;
import br.com.alnevan.nfe.Combustivel;
import br.com.alnevan.nfe.Compras;
import br.com.alnevan.nfe.DeducaoCana;
import br.com.alnevan.nfe.Destinatario;
import br.com.alnevan.nfe.Di;
import br.com.alnevan.nfe.Duplicata;
import br.com.alnevan.nfe.Emitente;
import br.com.alnevan.nfe.Exportacao;
import br.com.alnevan.nfe.Fatura;
import br.com.alnevan.nfe.FornecimentoDiario;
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
import br.com.alnevan.nfe.Ii;
import br.com.alnevan.nfe.Info;
import br.com.alnevan.nfe.InfoContribuinte;
import br.com.alnevan.nfe.InfoFisco;
import br.com.alnevan.nfe.Ipi;
import br.com.alnevan.nfe.IpiTrib;
import br.com.alnevan.nfe.Ipint;
import br.com.alnevan.nfe.Issqn;
import br.com.alnevan.nfe.Item;
import br.com.alnevan.nfe.Lacre;
import br.com.alnevan.nfe.Local;
import br.com.alnevan.nfe.LocalDateTimeSerializer;
import br.com.alnevan.nfe.LocalEntrega;
import br.com.alnevan.nfe.LocalRetirada;
import br.com.alnevan.nfe.Medicamento;
import br.com.alnevan.nfe.Nf;
import br.com.alnevan.nfe.Pis;
import br.com.alnevan.nfe.PisAliq;
import br.com.alnevan.nfe.PisOutros;
import br.com.alnevan.nfe.PisQtde;
import br.com.alnevan.nfe.Pisnt;
import br.com.alnevan.nfe.Pisst;
import br.com.alnevan.nfe.Reboque;
import br.com.alnevan.nfe.RefCTe;
import br.com.alnevan.nfe.RefECF;
import br.com.alnevan.nfe.RefNF;
import br.com.alnevan.nfe.RefNFP;
import br.com.alnevan.nfe.RefNFe;
import br.com.alnevan.nfe.RegistroCana;
import br.com.alnevan.nfe.RetencaoTransporte;
import br.com.alnevan.nfe.SituacaoTributariaCFOutros;
import br.com.alnevan.nfe.SituacaoTributariaCFQtde;
import br.com.alnevan.nfe.SituacaoTributariaICMSST;
import br.com.alnevan.nfe.SituacaoTributariaPISOutros;
import br.com.alnevan.nfe.SituacaoTributariaPISQtde;
import br.com.alnevan.nfe.Totais;
import br.com.alnevan.nfe.Transportadora;
import br.com.alnevan.nfe.Veiculo;
import br.com.alnevan.nfe.VeiculoTransporte;
import br.com.alnevan.nfe.Volume;
import br.com.alnevan.parse.txt.nfe.factory.ParseTXTEnvioNFEFactory;
import br.com.alnevan.parse.ParseException;
import br.com.alnevan.parse.ParseEnvioException;
import br.com.alnevan.util.nfe.Util;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;

/**
 * Each instance holds the invoice being built in obj and the line-break string used for the
 * free-text notes. parse replaces obj at the start of every call, so an instance works on one file
 * at a time. The Nf it returns is the same object the record readers filled.
 */
public class ParseTXTEnvioNFEv200 extends ParseTXTEnvioNFEFactory {

    /**
     * Shared instance handed out by getInstance. It is created on the first call and never
     * replaced.
     */
    private static ParseTXTEnvioNFEv200 instance;

    /**
     * Invoice under construction. parse assigns a fresh Nf, and every record reader and lookup
     * method reads or writes it, so those methods only make sense during a parse on this instance.
     * It is protected so subclass readers can reach it.
     */
    protected Nf obj = null;
    /**
     * Line-break string handed to adicionarQuebraLinha for the fiscal and taxpayer notes of record
     * 0. It stays null when the no-argument constructor is used and setCaracQuebraLinha is never
     * called.
     */
    private String caracQuebraLinha;

    public ParseTXTEnvioNFEv200() {
    }

    public ParseTXTEnvioNFEv200(String charQuebraLinha) {
        this.caracQuebraLinha = charQuebraLinha;
    }

    /**
     * Creates the shared instance lazily. The argument only counts on the first call: a later call
     * with a different line-break string still returns the instance built with the first one, and
     * only setCaracQuebraLinha changes it afterwards.
     */
    public static ParseTXTEnvioNFEv200 getInstance(String charQuebraLinha) {
        if (instance == null) {
            instance = new ParseTXTEnvioNFEv200(charQuebraLinha);
        }
        
        return instance;
    }

    /**
     * Counts the characters of line that equal delimiter, comparing each character as a
     * one-character string, so only a one-character delimiter can ever match. Readers call it on
     * the line that already carries the extra trailing pipe and subtract one to get the number of
     * fields after the record ID. Example: "004|A|B|C" becomes "004|A|B|C|", which has 4 pipes and
     * therefore 3 fields.
     */
    protected Integer GetQtdDelimiter(final String line, final String delimiter) {
        Integer qtdRetorno = 0;

        char[] caracters = line.toCharArray();
        for (int i = 0; i < caracters.length; i++) {
            String charac = String.valueOf(caracters[i]);

            if (charac.equals(delimiter)) {
                qtdRetorno++;
            }
        }

        return qtdRetorno;
    }

    /**
     * Builds a fresh Nf from the stream and returns it. Layout errors on individual lines do not
     * stop the reading; they are reported together after the last line. The mandatory-record check
     * runs only when no line failed.
     */
    @Override
    public Nf parse(InputStream in) throws ParseEnvioException {
        Scanner scanner = null;
        this.obj = new Nf();

        List<Integer> linhasObrigatorias;
        List<Integer> linhasErro;
        List<Integer> linhasEncontradas;
        try {
            // Record types that must appear at least once: header (0), emitter (1), recipient (2),
            // transport (6) and at least one item (14).
            linhasObrigatorias = new ArrayList<Integer>();
            linhasObrigatorias.add(Integer.valueOf(0));
            linhasObrigatorias.add(Integer.valueOf(1));
            linhasObrigatorias.add(Integer.valueOf(2));
            linhasObrigatorias.add(Integer.valueOf(6));
            linhasObrigatorias.add(Integer.valueOf(14));

            linhasErro = new ArrayList<Integer>();
            linhasEncontradas = new ArrayList<Integer>();
            // The outer Scanner keeps its default whitespace delimiter. It is used for the single
            // next() below and for reading whole lines.
            scanner = new Scanner(in);

            String linha, delimiter;
            Integer ID;

            // Consumes and discards the first whitespace-separated token of the input. The
            // following nextLine then returns only the rest of that first line, so a leading
            // header token is skipped while anything after it on the same line is still read as a
            // record. An input with no token at all makes this call throw NoSuchElementException
            // rather than one of the two layout messages.
            scanner.next();
            while (scanner.hasNextLine()) {
                // Lines are trimmed before the length check. Blank lines, whitespace-only lines
                // and lines shorter than three characters are ignored entirely and never count as
                // found.
                linha = scanner.nextLine().trim();

                if (linha.length() >= 3) {
                    delimiter = "|";

                    // The record type is the two characters at indexes 1 and 2, so "014|..."
                    // yields 14 and "000|..." yields 0. This parseInt is outside the per-line try,
                    // so a line whose second and third characters are not digits throws
                    // NumberFormatException out of parse instead of being listed as a layout
                    // error.
                    ID = Integer.parseInt(linha.substring(1, 3));
                    // Recorded before the line is parsed, so a type counts as present for the
                    // mandatory check even when its own line fails.
                    linhasEncontradas.add(ID);

                    try {
                        // The appended pipe gives an empty last field its own token. A Scanner
                        // split on pipes yields nothing after a trailing delimiter: "009|V1|"
                        // gives two tokens, while "009|V1||" gives the empty third token that the
                        // reader expects. The same extra pipe makes the pipe count one more than
                        // the number of fields after the ID.
                        lerLinha(linha + delimiter);
                    } catch (ParseException paex) {
                        // Only the type is kept; the exception message with the details is dropped
                        // here, so the caller learns which record types failed but not why.
                        // Reading continues with the next line, and later lines still fill obj.
                        linhasErro.add(ID);
                    }
                }
            }

            // Failing types are joined in file order, one entry per failing line, with no
            // separator. Failures on two item lines and one vehicle line therefore produce
            // "ERRO_LAYOUT: 141415".
            String msgException = "";
            for (Object erro : linhasErro) {
                msgException += erro;
            }

            if (linhasErro.size() > 0) {
                // The partly filled Nf travels with the exception. The caller can see everything
                // that was read before and after the failing lines.
                throw new ParseEnvioException("ERRO_LAYOUT: " + msgException, this.obj);
            }

            // Reached only when every line parsed. Types are checked in the order 0, 1, 2, 6, 14,
            // and the first missing one ends the parse; this exception carries no Nf.
            for (Object idObrigatorio : linhasObrigatorias) {
                Integer id = (Integer) idObrigatorio;
                if (!linhasEncontradas.contains(id)) {
                    throw new ParseEnvioException("Linha obrigatória: " + idObrigatorio.toString() + " não encontrada no arquivo texto.");
                }
            }
        } finally {
            // Closing the Scanner also closes the InputStream it wraps, on both the normal and the
            // exceptional path.
            scanner.close();
        }

        // Returns the object still held in obj. It stays referenced by this instance until the
        // next parse replaces it.
        return this.obj;
    }

    /**
     * Maps a record type to its reader. Types 10 and 12, and anything above 23, fall to the
     * default branch. Every exception, including the default branch's own, is rewrapped as a
     * ParseException carrying only the message. As a result parse sees a single checked type for
     * all failures, including the NullPointerException a child record raises when its parent is
     * missing.
     */
    private void lerLinha(String aLine) throws ParseException {

        try {
            // Parses the same two characters parse already used. The appended pipe cannot reach
            // them, because the line has at least three characters before it.
            Integer ID = Integer.parseInt(aLine.substring(1, 3));

            switch (ID) {

                case 0:
                    InfoNFe(aLine);
                    break;

                case 1:
                    Emitente(aLine);
                    break;

                case 2:
                    Destinatario(aLine);
                    break;

                case 3:
                    Fatura(aLine);
                    break;

                case 4:
                    Duplicata(aLine);
                    break;

                case 5:
                    Local(aLine);
                    break;

                case 6:
                    Transporte(aLine);
                    break;

                case 7:
                    Reboque(aLine);
                    break;

                case 8:
                    Volume(aLine);
                    break;

                case 9:
                    Lacre(aLine);
                    break;

                case 11:
                    InfADD(aLine);
                    break;

                case 13:
                    ChaveRef(aLine);
                    break;

                case 14:
                    Item(aLine);
                    break;

                case 15:
                    Veiculo(aLine);
                    break;

                case 16:
                    Armamento(aLine);
                    break;

                case 17:
                    Medicamento(aLine);
                    break;

                case 18:
                    Combustivel(aLine);
                    break;

                case 19:
                    DocImportacao(aLine);
                    break;

                case 20:
                    DocAdicao(aLine);
                    break;

                case 21:
                    RegistroCana(aLine);
                    break;

                case 22:
                    FornecimentoDiarioCana(aLine);
                    break;

                case 23:
                    DeducaoCana(aLine);
                    break;

                // Unknown types end here. The message survives the catch below because only
                // getMessage is passed on.
                default:
                    throw new ParseException("O identificador '" + ID + "'da linha informado não foi encontrado.");
            }

        } catch (Exception ex) {
            throw new ParseException(ex.getMessage());
        }
    }

    /**
     * Linear search for the first item in obj whose number equals nrItem, compared with equals so
     * boxed Integers match by value. It returns null when no item line with that number has been
     * read yet. Callers then fail with a NullPointerException that lerLinha reports as a layout
     * error of the child record. Duplicate item numbers always resolve to the earliest item.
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
     * Searches the import declarations of every item, in item order, and returns the first whose
     * number equals nrDi exactly. The search spans the whole invoice, so an addition line needs
     * only the declaration number and not the item number. It returns null when no declaration
     * record with that number came before.
     */
    private Di GetDi(String nrDi) {
        for (Item item : this.obj.getItens()) {
            for (Di di : item.getDi()) {
                if (di.getNrDocumento().equals(nrDi)) {
                    return di;
                }
            }
        }
        return null;
    }

    /**
     * Returns the first volume of the carrier whose identification equals nrVolume, or null when
     * none does. It throws NullPointerException when no transport record has been read, because
     * getTransportadora is null then.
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
     * Reads record 0: header data, the 26 totals, the two free-text notes, and the export and
     * purchase groups. It accepts 49 fields, or 50 with the load number as the last field. The
     * next() calls below take exactly the counted fields, so the while body runs once and hasNext
     * is false afterwards.
     */
    protected void InfoNFe(String aLine) throws ParseException {
        try {
            Scanner scanner = new Scanner(aLine);
            // The pipe is escaped because useDelimiter takes a regular expression, where a bare
            // pipe means alternation.
            scanner.useDelimiter("\\|");

            Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;

            if ((qtdCampos != 49) && (qtdCampos != 50)) {
                throw new ParseException("A linha 000 possui: " + qtdCampos.toString() + " campos, " + "mas é esperado 49 campos, ou 50 campos (a partir de 23/08/2009 - M000_NR_CARGA)");
            }

            while (scanner.hasNext()) {
                // Skips the record ID token. Every reader starts this way, so the first value
                // stored is the first field after the ID.
                scanner.next();
                this.obj.setNrReferencia(scanner.next().trim());
                this.obj.setUsuarioEmitente(scanner.next().trim());
                // The emitter may already exist if record 1 came first. Reusing it means neither
                // order loses the emitter's data or this state code.
                if (this.obj.getEmitente() == null) {
                    this.obj.setEmitente(new Emitente());
                }
                this.obj.getEmitente().setNrIbgeUf(Util.StringToShort(scanner.next().trim()));
                this.obj.setNaturezaOperacao(scanner.next().trim());
                this.obj.setFormaPagamento(Util.valueToFormaPagamento(scanner.next().trim()));
                // The sixth field is consumed without being stored. Consuming it keeps every later
                // field at its fixed position.
                scanner.next();
                this.obj.setSerie(Util.StringToShort(scanner.next().trim()));
                this.obj.setNumeroDocumentoFiscal(Util.StringToInteger(scanner.next().trim()));
                this.obj.setDataEmissao(LocalDateTimeSerializer.parseDateTime(scanner.next().trim()));
                this.obj.setDataEntradaSaida(LocalDateTimeSerializer.parseDateTime(scanner.next().trim()));
                this.obj.setTipoDocumento(Util.valueToTipoDocumento(scanner.next().trim()));
                this.obj.setNrIbgeMunicipioFatoGerador(Util.StringToInteger(scanner.next().trim()));
                // Three consecutive fields are consumed without being stored, so the finality code
                // is read from the sixteenth field.
                scanner.next();
                scanner.next();
                scanner.next();
                this.obj.setFinalidadeEmissao(Util.valueToFinalidadeEmissao(scanner.next().trim()));

                // Totals are rebuilt on each record 0, so a second header replaces all totals of
                // the first. Every monetary value here is passed to StringToDouble untrimmed, with
                // the two-decimal format.
                this.obj.setTotais(new Totais());
                this.obj.getTotais().setBaseCalculoICMS(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                this.obj.getTotais().setValorICMS(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                this.obj.getTotais().setBaseCalculoICMSST(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                this.obj.getTotais().setValorICMSST(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                this.obj.getTotais().setValorProdutoServico(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                this.obj.getTotais().setValorFrete(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                this.obj.getTotais().setValorSeguro(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                this.obj.getTotais().setValorDesconto(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                this.obj.getTotais().setValorII(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                this.obj.getTotais().setValorIPI(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                this.obj.getTotais().setValorPIS(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                this.obj.getTotais().setValorCOFINS(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                this.obj.getTotais().setValorOutros(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                this.obj.getTotais().setValorNF(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                this.obj.getTotais().setValorServico(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                this.obj.getTotais().setBaseCalculoISS(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                this.obj.getTotais().setValorISS(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                this.obj.getTotais().setValorPISISS(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                this.obj.getTotais().setValorCOFINSISS(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));

                this.obj.getTotais().setValorRetidoPIS(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                this.obj.getTotais().setValorRetidoCOFINS(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                this.obj.getTotais().setValorRetidoCSLL(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                this.obj.getTotais().setBaseCalculoIRRPF(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                this.obj.getTotais().setValorRetidoIRRF(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                this.obj.getTotais().setBaseCalculoPrevidencia(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                this.obj.getTotais().setValorRetidoPrevidencia(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));

                // The notes go through the other project Util class. It is written fully qualified
                // because the imported Util is the one in util.nfe. The configured line-break
                // string is handed over and the result is trimmed.
                this.obj.setInfoFisco(br.com.alnevan.util.Util.adicionarQuebraLinha(scanner.next(), getCaracQuebraLinha()).trim());
                this.obj.setInfoContribuinte(br.com.alnevan.util.Util.adicionarQuebraLinha(scanner.next(), getCaracQuebraLinha()).trim());

                // The export fields are kept raw and untrimmed, and stored exactly as read.
                String cM000_DS_UF_EMBARQUE = scanner.next();
                String cM000_DS_LOCAL_EMBARQUE = scanner.next();

                // The export group is created only when the shipping place is filled; a shipping
                // state without a place is discarded. When the place is empty no call is made, so
                // an export group from an earlier header record stays in place.
                if (!cM000_DS_LOCAL_EMBARQUE.equals("")) {
                    this.obj.setExportacao(new Exportacao());
                    this.obj.getExportacao().setUfEmbarque(cM000_DS_UF_EMBARQUE);
                    this.obj.getExportacao().setLocalEmbarque(cM000_DS_LOCAL_EMBARQUE);
                }

                String cM000_DS_NF_EMPENHO = scanner.next();
                String cM000_DS_PEDIDO = scanner.next();
                String cM000_DS_CONTRATO = scanner.next();

                // The purchase group is created when any of the three references is non-empty. All
                // three are then stored, including the empty ones.
                if (!cM000_DS_NF_EMPENHO.equals("") || !cM000_DS_PEDIDO.equals("")
                        || !cM000_DS_CONTRATO.equals("")) {
                    this.obj.setCompras(new Compras());
                    this.obj.getCompras().setNotaEmpenho(cM000_DS_NF_EMPENHO);
                    this.obj.getCompras().setNumeroPedido(cM000_DS_PEDIDO);
                    this.obj.getCompras().setNumeroContrato(cM000_DS_CONTRATO);
                }

                // The load number exists only in the 50-field layout. Reading it from a 49-field
                // line would run past the last token and throw NoSuchElementException.
                if (qtdCampos.equals(50)) {
                    this.obj.setNrCarga(scanner.next().trim());
                }
            }

            scanner.close();
        } catch (Exception ex) {
            // Any failure becomes a ParseException prefixed with the record type. This covers a
            // NoSuchElementException from too few tokens and any exception from a converter such
            // as StringToShort or parseDateTime.
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 0." + ex.getMessage());
        }
    }

    /**
     * Reads record 1, exactly 19 fields, into the emitter: identification, names, address,
     * municipality and country codes, phone, state and municipal registrations, activity code, and
     * the tax regime code converted by valueToCrt.
     */
    private void Emitente(String aLine) throws ParseException {
        try {
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");

            Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;

            if (qtdCampos != 19) {
                throw new ParseException("A linha 001 possui: " + qtdCampos.toString() + " campos, " + "mas é esperado 19 campos.");
            }

            while (scanner.hasNext()) {
                scanner.next();
                // The emitter is reused rather than replaced, so the state code written by a
                // header record read earlier survives.
                if (this.obj.getEmitente() == null) {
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
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 1." + ex.getMessage());
        }
    }

    /**
     * Reads record 2, exactly 19 fields, into a new recipient that replaces any earlier one. A
     * second recipient record therefore also discards an e-mail that an earlier record 11 had set.
     */
    private void Destinatario(String aLine) throws ParseException {
        try {
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");

            Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;

            if (qtdCampos != 19) {
                throw new ParseException("A linha 002 possui: " + qtdCampos.toString() + " campos, " + "mas é esperado 19 campos.");
            }

            while (scanner.hasNext()) {
                scanner.next();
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
                // The seventeenth field is read and dropped; the trimmed result is not used. The
                // client number follows in the eighteenth.
                scanner.next().trim();
                this.obj.getDestinatario().setNrCliente(scanner.next().trim());
                // The nineteenth and last field is consumed and dropped.
                scanner.next();

                // A blank CNPJ/CPF is replaced by fourteen zeros only when the state is exactly
                // "EX" in upper case. A blank document with any other state stays empty.
                // getNrCnpjCpf cannot be null here because it was just set from a trimmed string.
                if (this.obj.getDestinatario().getNrCnpjCpf().trim().equals("")) {
                    if (this.obj.getDestinatario().getUf().equals("EX")) {
                        this.obj.getDestinatario().setNrCnpjCpf("00000000000000");
                    }
                }
            }
            scanner.close();
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 2." + ex.getMessage());
        }
    }

    /**
     * Reads record 3 into a new bill that replaces any earlier one, so only the last bill record
     * is kept. It takes 4 fields (number, original, discount and net value) or 6 fields, the last
     * two being the payment form and condition descriptions.
     */
    private void Fatura(String aLine) throws ParseException {
        try {
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");

            Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;

            if ((qtdCampos != 4) && (qtdCampos != 6)) {
                throw new ParseException("A linha 003 possui: " + qtdCampos.toString() + " campos, " + "mas é esperado 4 ou 6 (M003_DS_FPGTO, M003_DS_CPGTO) campos.");
            }

            Fatura fatura = new Fatura();

            while (scanner.hasNext()) {
                scanner.next();
                fatura.setNrFatura(scanner.next().trim());
                fatura.setValorOriginal(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                fatura.setValorDesconto(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                fatura.setValorLiquido(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));

                // In the 4-field layout the two descriptions are never set. They stay at whatever
                // a new Fatura holds rather than becoming empty strings.
                if (qtdCampos.equals(6)) {
                    fatura.setDsFpgto(scanner.next().trim());
                    fatura.setDsCpgto(scanner.next().trim());
                }
            }

            this.obj.setFatura(fatura);
            scanner.close();
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 3." + ex.getMessage());
        }
    }

    /**
     * Reads record 4, exactly 3 fields, and appends one installment to the invoice list. Repeated
     * records accumulate in file order. The due date uses the FMTYYYYMMDDHHMMSS pattern constant
     * and the amount the four-decimal format.
     */
    private void Duplicata(String aLine) throws ParseException {
        try {
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");

            Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;

            if (qtdCampos != 3) {
                throw new ParseException("A linha 004 possui: " + qtdCampos.toString() + " campos, " + "mas é esperado 3 campos.");
            }

            Duplicata duplicata = new Duplicata();

            while (scanner.hasNext()) {
                scanner.next();
                duplicata.setNrDuplicata(scanner.next().trim());
                duplicata.setDtVencimento(br.com.alnevan.util.Util.parseData(scanner.next().trim(),
                        br.com.alnevan.util.Util.FMTYYYYMMDDHHMMSS));

                duplicata.setVlDuplicata(Util.StringToDouble(scanner.next(), Util.ST_FMT_QUATRO_DECIMAIS));
            }

            this.obj.getDuplicatas().add(duplicata);

            scanner.close();
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 4." + ex.getMessage());
        }
    }

    /**
     * Reads record 5, exactly 9 fields, into a pickup place when the type is 0 or a delivery place
     * when it is 1, then appends it to the invoice's places. Both kinds share the same eight
     * address fields.
     */
    private void Local(String aLine) throws ParseException {
        try {
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");

            Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;

            if (qtdCampos != 9) {
                throw new ParseException("A linha 005 possui: " + qtdCampos.toString() + " campos, " + "mas é esperado 9 campos.");
            }

            Local local = null;

            while (scanner.hasNext()) {
                scanner.next();
                Integer iTipoLocal = Util.StringToInteger(scanner.next().trim());

                // Any type other than 0 or 1 leaves local null. The first setter below then
                // throws, and the line is reported as a failing type 5.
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
            }

            this.obj.getLocais().add(local);

            scanner.close();
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 5." + ex.getMessage());
        }
    }

    /**
     * Reads record 6, exactly 19 fields, into a new carrier that replaces any earlier one together
     * with its trailers and volumes. Trailer, volume and seal records are kept only when they
     * follow the last transport record.
     */
    private void Transporte(String aLine) throws ParseException {
        try {
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");

            Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;

            if (qtdCampos != 19) {
                throw new ParseException("A linha 006 possui: " + qtdCampos.toString() + " campos, " + "mas é esperado 19 campos.");
            }

            Transportadora transportadora = new Transportadora();

            while (scanner.hasNext()) {
                scanner.next();
                transportadora.setModalidadeFrete(Util.valueToModalidadeFrete(scanner.next().trim()));
                transportadora.setNrCnpjCpf(scanner.next().trim());
                transportadora.setRazaoSocial(scanner.next().trim());
                transportadora.setNrIe(scanner.next().trim());
                transportadora.setEndereco(scanner.next().trim());
                transportadora.setMunicipio(scanner.next().trim());
                transportadora.setUf(scanner.next().trim());
                transportadora.setEmail(scanner.next().trim());

                // The six retention fields are read as raw strings first. This lets the whole
                // group be skipped when the service value is empty while the scanner still moves
                // past all six.
                String cM006_VL_SERV = scanner.next();
                String cM006_VL_BC_RET_ICMS = scanner.next();
                String cM006_VL_ALIQ_RET = scanner.next();
                String cM006_VL_RET_ICMS = scanner.next();
                String cM006_NR_CFOP = scanner.next();
                String cM006_NR_IBGE_MUN_FG = scanner.next();

                // Retention is created only when the service value is present. The other five
                // fields are then converted as given, even when blank.
                if (!cM006_VL_SERV.equals("")) {
                    transportadora.setRetencao(new RetencaoTransporte());
                    transportadora.getRetencao().setValorServico(Util.StringToDouble(cM006_VL_SERV, Util.ST_FMT_DOIS_DECIMAIS));
                    transportadora.getRetencao().setBaseCalculoRetencaoICMS(Util.StringToDouble(cM006_VL_BC_RET_ICMS, Util.ST_FMT_DOIS_DECIMAIS));
                    transportadora.getRetencao().setAliquotaRetencao(Util.StringToDouble(cM006_VL_ALIQ_RET, Util.ST_FMT_DOIS_DECIMAIS));
                    transportadora.getRetencao().setValorRetidoICMS(Util.StringToDouble(cM006_VL_RET_ICMS, Util.ST_FMT_DOIS_DECIMAIS));
                    transportadora.getRetencao().setNrCFOP(Util.StringToShort(cM006_NR_CFOP));
                    transportadora.getRetencao().setNrIbgeMunFg(Util.StringToInteger(cM006_NR_IBGE_MUN_FG));
                }

                // Plate, plate state, RNTC, wagon and ferry are always read, so the field
                // positions stay fixed whether or not these groups are filled.
                String cM006_DS_PLACA = scanner.next();
                String cM006_DS_UF_PLACA = scanner.next();
                String cM006_NR_RNTC = scanner.next();

                String cM007_DS_VAGAO = scanner.next();
                String cM007_DS_BALSA = scanner.next();

                // The vehicle group is created only when a plate is given. An RNTC or plate state
                // without a plate is dropped.
                if (!cM006_DS_PLACA.equals("")) {
                    VeiculoTransporte veicTransp = new VeiculoTransporte();
                    veicTransp.setNrRNTC(cM006_NR_RNTC);
                    veicTransp.setPlacaVeiculo(cM006_DS_PLACA);
                    veicTransp.setUfVeiculo(cM006_DS_UF_PLACA);
                    transportadora.setVeiculoTransporte(veicTransp);
                }

                // Wagon and ferry identifications are stored only when non-empty, so an empty
                // field leaves them unset instead of empty.
                if (!cM007_DS_VAGAO.equals("")) {
                    transportadora.setVagao(cM007_DS_VAGAO);
                }

                if (!cM007_DS_BALSA.equals("")) {
                    transportadora.setBalsa(cM007_DS_BALSA);
                }
            }

            this.obj.setTransportadora(transportadora);

            scanner.close();
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 6." + ex.getMessage());
        }
    }

    /**
     * Reads record 7, exactly 3 fields (plate, state, RNTC), and appends a trailer to the carrier.
     * Without an earlier transport record getTransportadora is null, and the append fails as a
     * type 7 error.
     */
    private void Reboque(String aLine) throws ParseException {
        try {
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");

            Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;

            if (qtdCampos != 3) {
                throw new ParseException("A linha 007 possui: " + qtdCampos.toString() + " campos, " + "mas é esperado 3 campos.");
            }

            Reboque reboque = new Reboque();

            while (scanner.hasNext()) {
                scanner.next();
                reboque.setPlaca(scanner.next().trim());
                reboque.setUf(scanner.next().trim());
                reboque.setNrRntc(scanner.next().trim());
            }

            this.obj.getTransportadora().getReboques().add(reboque);
            scanner.close();
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 7." + ex.getMessage());
        }
    }

    /**
     * Reads record 8 and appends a volume to the carrier. It takes 6 fields (quantity, species,
     * brand, identification, net and gross weight) or 7, where the extra field sits directly after
     * the record ID and is skipped.
     */
    private void Volume(String aLine) throws ParseException {
        try {
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");

            Integer qtdCampos1 = GetQtdDelimiter(aLine, "|") - 1;

            if ((qtdCampos1 != 6) && (qtdCampos1 != 7)) {
                throw new ParseException("A linha 008 possui: " + qtdCampos1.toString() + " campos, " + "mas é esperado 7 campos (layout até 01/12/2008) "
                        + "ou 6 campos (layout a partir de 01/12/2008) campos.");
            }

            Volume volume = new Volume();

            Integer seq = 1;
            // Counts every pipe, without subtracting one, so 8 means the 7-field layout. Trace:
            // "008|X|1|CX|M|V1|2|3" plus the appended pipe has 8 pipes; the ID is skipped here and
            // X by the loop's first next(). In the 6-field layout that first next() in the loop
            // skips the ID instead.
            Integer qtdCampos = GetQtdDelimiter(aLine, "|");

            if (qtdCampos.equals(8)) {
                scanner.next();
            }

            while (scanner.hasNext()) {
                scanner.next();
                volume.setQuantidade(Util.StringToInteger(scanner.next().trim()));
                volume.setEspecie(scanner.next().trim());
                volume.setMarca(scanner.next().trim());
                volume.setIdentificacao(scanner.next().trim());

                String vlPL = scanner.next();
                String vlPB = scanner.next();

                // Weights are set only when present, so a blank weight stays unset instead of
                // reaching StringToDouble. Both use the three-decimal format.
                if (!vlPL.equals("")) {
                    volume.setPesoLiquido(Util.StringToDouble(vlPL, Util.ST_FMT_TRES_DECIMAIS));
                }

                if (!vlPB.equals("")) {
                    volume.setPesoBruto(Util.StringToDouble(vlPB, Util.ST_FMT_TRES_DECIMAIS));
                }

                seq = seq + 1;
            }

            // Checked after the fields are read, so a missing carrier gives this explicit message
            // instead of a NullPointerException. parse still records only the failing type.
            if (this.obj.getTransportadora() == null) {
                throw new ParseException("A linha com as informações de transporte não foi informada. (006)");
            }

            this.obj.getTransportadora().getVolume().add(volume);

            scanner.close();
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 8." + ex.getMessage());
        }
    }

    /**
     * Reads record 9, exactly 2 fields (volume identification and seal number), and attaches the
     * seal to the first volume with that identification. The identification is used untrimmed and
     * compared with the trimmed ones stored by the volume reader. When no volume matches,
     * GetVolume returns null and the append throws, which is reported as type 9.
     */
    private void Lacre(String aLine) throws ParseException {
        try {

            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");

            Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;

            if (qtdCampos != 2) {
                throw new ParseException("A linha 009 possui: " + qtdCampos.toString() + " campos, " + "mas é esperado 2 campos.");
            }

            Lacre lacre = new Lacre();
            String nrVolume = "";

            while (scanner.hasNext()) {
                scanner.next();
                nrVolume = scanner.next();
                lacre.setNrLacre(scanner.next().trim());
            }

            GetVolume(nrVolume).getLacres().add(lacre);
            scanner.close();
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 9." + ex.getMessage());
        }
    }

    /**
     * Reads record 11, exactly 3 fields: note type (0 taxpayer, 1 fiscal), field name and text. It
     * appends the note to the invoice's notes. A few field names also overwrite header or party
     * data, as handled below.
     */
    private void InfADD(String aLine) throws ParseException {
        try {
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");

            Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;

            if (qtdCampos != 3) {
                throw new ParseException("A linha 011 possui: " + qtdCampos.toString() + " campos, " + "mas é esperado 3 campos.");
            }

            Info info = null;

            while (scanner.hasNext()) {
                scanner.next();
                Integer iTipoInfo = Util.StringToInteger(scanner.next().trim());
                // Types other than 0 or 1 leave info null, so setCampo throws and the line is
                // reported as type 11.
                if (iTipoInfo.equals(0)) {
                    info = new InfoContribuinte();
                }
                if (iTipoInfo.equals(1)) {
                    info = new InfoFisco();
                }

                info.setCampo(scanner.next().trim());
                info.setDescricao(scanner.next().trim());

                // Names are compared after trimming and upper-casing, so " refsis" matches REFSIS.
                // REFSIS and USUARIO overwrite the reference and user set by record 0, but a
                // header record read later overwrites them again.
                if (info.getCampo().trim().toUpperCase().equals("REFSIS")) {
                    this.obj.setNrReferencia(info.getDescricao());
                }

                // EMAIL needs an earlier recipient record, and EMAILTRANSPORTADOR below needs an
                // earlier transport record; otherwise the getter returns null and the line fails.
                // A recipient or transport record read later builds a new object and loses the
                // e-mail set here.
                if (info.getCampo().trim().toUpperCase().equals("EMAIL")) {
                    this.obj.getDestinatario().setEmail(info.getDescricao());
                }

                if (info.getCampo().trim().toUpperCase().equals("USUARIO")) {
                    this.obj.setUsuarioEmitente(info.getDescricao());
                }

                if (info.getCampo().trim().toUpperCase().equals("EMAILTRANSPORTADOR")) {
                    this.obj.getTransportadora().setEmail(info.getDescricao());
                }
            }

            this.obj.getInfo().add(info);

            scanner.close();
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 11." + ex.getMessage());
        }
    }

    /**
     * Replaces accented and special characters using two parallel tables and returns the trimmed
     * result; null comes back as null. Each character is looked up in the first table and, when
     * found, the entry at the same index of the second table is spliced in. Every replacement is
     * one character long, so the length never changes and i keeps pointing at the next original
     * character. Example: "Ação" becomes "Acao"; "&AB" becomes " AB", then "AB" after the trim.
     */
    public static String retiraCaracteres2(String str) {
        if (str != null) {
            String[] strAcentuada = {"ç", "Ç", "á", "Á", "ã", "Ã", "é", "É", "í", "Í",
                "ó", "Ó", "ô", "Ô", "õ", "Õ", "ú", "Ú", "º", "&", "#13", "ê", "Ê", "§", "ª",
                "Â", "Ä", "Ü", "´", "°", "¿", "â", "Ø", "`", "À", "Ñ", "ñ", "à", "€", "µ", "Å", "‡", "–", "¦", "ù", "Ù", "¯", "²", "³"};
            List lsAcentuada = Arrays.asList(strAcentuada);
            String[] strTrocada = {"c", "C", "a", "A", "a", "A", "e", "e", "i", "I",
                "o", "O", "o", "O", "o", "O", "u", "U", ".", " ", " ", "e", "E", " ", " ",
                "A", "A", "U", " ", " ", " ", "a", "d", " ", "A", "N", "n", "a", " ", " ", "I", " ", " ", " ", "u", "U", " ", "2", "3"};
            List lsTrocada = Arrays.asList(strTrocada);
            String words = str;

            for (int i = 0; i < words.length(); i++) {
                char letra = words.charAt(i);
                String sLetra = String.valueOf(letra);
                if (lsAcentuada.indexOf(sLetra) != -1) {
                    words = words.substring(0, i) + lsTrocada.get(lsAcentuada.indexOf(sLetra)) + words.substring(i + 1, words.length());
                }
            }
            return words.trim();
        } else {
            return str;
        }
    }

    /**
     * Reads record 14, exactly 204 fields, into a new item appended to the invoice. After the
     * product data each tax appears as a block holding every alternative sub-group side by side.
     * All fields of a block are read into locals before its situation code picks the sub-group, so
     * the scanner position never depends on those codes.
     */
    protected void Item(String aLine) throws ParseException {
        try {
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");

            Integer qtdCampos1 = GetQtdDelimiter(aLine, "|") - 1;

            if (qtdCampos1 != 204) {
                throw new ParseException("A linha 014 possui: " + qtdCampos1.toString() + " campos, mas é esperado 204 campos.");
            }
            Item item = new Item();

            while (scanner.hasNext()) {
                scanner.next();
                // The item number is what the vehicle, weapon, medicine, fuel and import records
                // later pass to GetItem.
                item.setNrItem(Util.StringToInteger(scanner.next().trim()));
                // Only the product code passes through retiraCaracteres2; the name and other text
                // fields are kept as read, trimmed.
                item.setCodigoProduto(retiraCaracteres2(scanner.next().trim()));
                item.setEan(scanner.next().trim());
                item.setNomeProduto(scanner.next().trim());
                item.setNcm(scanner.next().trim());
                item.setExTIPI(scanner.next().trim());
                item.setGenero(scanner.next().trim());

                // CFOP is converted to a short. Quantities and unit values use the four-decimal
                // format, while the product, freight, insurance, discount and other amounts use
                // two decimals.
                item.setCfop(Util.StringToShort(scanner.next().trim()));
                item.setUnidadeComercial(scanner.next().trim());
                item.setQuantidadeComercial(Util.StringToDouble(scanner.next(), Util.ST_FMT_QUATRO_DECIMAIS));
                item.setValorUnitario(Util.StringToDouble(scanner.next(), Util.ST_FMT_QUATRO_DECIMAIS));
                item.setValorProduto(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                item.setEanTrib(scanner.next().trim());
                item.setUnidadeTributavel(scanner.next().trim());

                item.setQuantidadeTributavel(Util.StringToDouble(scanner.next(), Util.ST_FMT_QUATRO_DECIMAIS));
                item.setValorUnitarioTributacao(Util.StringToDouble(scanner.next(), Util.ST_FMT_QUATRO_DECIMAIS));
                item.setValorFrete(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                item.setValorSeguro(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                item.setValorDesconto(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                item.setValorOutros(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));

                item.setItemCompoeTotal(Util.valueToCompoeTotal(scanner.next().trim()));

                String nrPedidoCompra = scanner.next();
                String nrItemPedidoCompra = scanner.next();

                // Purchase order and order item are stored only when non-empty, so blanks leave
                // them unset.
                if (!nrPedidoCompra.equals("")) {
                    item.setNrPedidoCompra(nrPedidoCompra);
                }

                if (!nrItemPedidoCompra.equals("")) {
                    item.setNrItemPedidoCompra(nrItemPedidoCompra);
                }

                // ICMS situation code, compared untrimmed. "0" to "10" index the sequence Icmsn00,
                // Icmsn10, Icmsn20, Icmsn30, Icmsn40, Icmsn41, Icmsn50, Icmsn51, Icmsn60, Icmsn70,
                // Icmsn90; for example "5" builds Icmsn41 and "10" builds Icmsn90. Any other
                // value, including empty, leaves icms null.
                String situacaoTribICMS = scanner.next();

                Icms icms = null;

                // Eleven-layout ICMS block. The groups follow one another in code order, each read
                // in full whatever the code is, and only the selected group's strings are
                // converted.
                String grp_0_OrigemMercadoria = scanner.next();
                String grp_0_ModalidadaBcICMS = scanner.next();
                String grp_0_BaseCalculoICMS = scanner.next();
                String grp_0_AliquotaICMS = scanner.next();
                String grp_0_ValorICMS = scanner.next();

                String grp_1_OrigemMercadoria = scanner.next();
                String grp_1_ModalidadaBcICMS = scanner.next();
                String grp_1_BaseCalculoICMS = scanner.next();
                String grp_1_AliquotaICMS = scanner.next();
                String grp_1_ValorICMS = scanner.next();
                String grp_1_ModalidadaBcICMSST = scanner.next();
                String grp_1_PercentualMargemICMS = scanner.next();
                String grp_1_PercentualReducaoBCICMSST = scanner.next();
                String grp_1_ValorBCICMSST = scanner.next();
                String grp_1_AliquotaICMSST = scanner.next();
                String grp_1_ValorICMSST = scanner.next();

                String grp_2_OrigemMercadoria = scanner.next();
                String grp_2_ModalidadaBcICMS = scanner.next();
                String grp_2_BaseCalculoICMS = scanner.next();
                String grp_2_AliquotaICMS = scanner.next();
                String grp_2_ValorICMS = scanner.next();
                String grp_2_PercentualReducaoBCICMS = scanner.next();

                String grp_3_OrigemMercadoria = scanner.next();
                String grp_3_ModalidadaBcICMSST = scanner.next();
                String grp_3_PercentualMargemICMS = scanner.next();
                String grp_3_PercentualReducaoBCICMSST = scanner.next();
                String grp_3_ValorBCICMSST = scanner.next();
                String grp_3_AliquotaICMSST = scanner.next();
                String grp_3_ValorICMSST = scanner.next();

                // One group serves codes 4, 5 and 6: origin, value and the exemption reason. The
                // three classes differ only in type.
                String grp_4_5_6_OrigemMercadoria = scanner.next();
                String grp_4_5_6_ValorICMS = scanner.next();
                String grp_4_5_6_ModDesoneracao = scanner.next();

                String grp_7_OrigemMercadoria = scanner.next();
                String grp_7_ModalidadaBcICMS = scanner.next();
                String grp_7_BaseCalculoICMS = scanner.next();
                String grp_7_AliquotaICMS = scanner.next();
                String grp_7_ValorICMS = scanner.next();
                String grp_7_PercentualReducaoBCICMS = scanner.next();

                String grp_8_OrigemMercadoria = scanner.next();
                String grp_8_ValorBCICMSST = scanner.next();
                String grp_8_ValorICMSST = scanner.next();

                String grp_9_OrigemMercadoria = scanner.next();
                String grp_9_ModalidadaBcICMS = scanner.next();
                String grp_9_BaseCalculoICMS = scanner.next();
                String grp_9_AliquotaICMS = scanner.next();
                String grp_9_ValorICMS = scanner.next();
                String grp_9_PercentualReducaoBCICMS = scanner.next();
                String grp_9_ModalidadaBcICMSST = scanner.next();
                String grp_9_PercentualMargemICMS = scanner.next();
                String grp_9_PercentualReducaoBCICMSST = scanner.next();
                String grp_9_ValorBCICMSST = scanner.next();
                String grp_9_AliquotaICMSST = scanner.next();
                String grp_9_ValorICMSST = scanner.next();

                String grp_10_OrigemMercadoria = scanner.next();
                String grp_10_ModalidadaBcICMS = scanner.next();
                String grp_10_BaseCalculoICMS = scanner.next();
                String grp_10_AliquotaICMS = scanner.next();
                String grp_10_ValorICMS = scanner.next();
                String grp_10_PercentualReducaoBCICMS = scanner.next();
                String grp_10_ModalidadaBcICMSST = scanner.next();
                String grp_10_PercentualMargemICMS = scanner.next();
                String grp_10_PercentualReducaoBCICMSST = scanner.next();
                String grp_10_ValorBCICMSST = scanner.next();
                String grp_10_AliquotaICMSST = scanner.next();
                String grp_10_ValorICMSST = scanner.next();

                // The tests are separate ifs on values that exclude each other, so at most one of
                // them builds icms.
                if (situacaoTribICMS.equals("0")) {
                    Icmsn00 icms00 = new Icmsn00();
                    icms00.setOrigemMercadoria(Util.valueToOrigemMercadoria(grp_0_OrigemMercadoria));
                    icms00.setModalidadeBC(Util.valueToModalidadeBCICMS(grp_0_ModalidadaBcICMS));
                    icms00.setBaseCalculo(Util.StringToDouble(grp_0_BaseCalculoICMS, Util.ST_FMT_DOIS_DECIMAIS));
                    icms00.setAliquota(Util.StringToDouble(grp_0_AliquotaICMS, Util.ST_FMT_DOIS_DECIMAIS));
                    icms00.setValor(Util.StringToDouble(grp_0_ValorICMS, Util.ST_FMT_DOIS_DECIMAIS));

                    icms = (Icms) icms00;
                }

                if (situacaoTribICMS.equals("1")) {
                    Icmsn10 icms10 = new Icmsn10();
                    icms10.setOrigemMercadoria(Util.valueToOrigemMercadoria(grp_1_OrigemMercadoria));
                    icms10.setModalidadeBC(Util.valueToModalidadeBCICMS(grp_1_ModalidadaBcICMS));
                    icms10.setBaseCalculo(Util.StringToDouble(grp_1_BaseCalculoICMS, Util.ST_FMT_DOIS_DECIMAIS));
                    icms10.setAliquota(Util.StringToDouble(grp_1_AliquotaICMS, Util.ST_FMT_DOIS_DECIMAIS));
                    icms10.setValor(Util.StringToDouble(grp_1_ValorICMS, Util.ST_FMT_DOIS_DECIMAIS));

                    icms10.setModalidadeBCST(Util.valueToModalidadeBCICMSST(grp_1_ModalidadaBcICMSST));
                    icms10.setPercentualMargem(Util.StringToDouble(grp_1_PercentualMargemICMS, Util.ST_FMT_DOIS_DECIMAIS));
                    icms10.setPercentualReducaoBCST(Util.StringToDouble(grp_1_PercentualReducaoBCICMSST, Util.ST_FMT_DOIS_DECIMAIS));
                    icms10.setValorBCST(Util.StringToDouble(grp_1_ValorBCICMSST, Util.ST_FMT_DOIS_DECIMAIS));
                    icms10.setAliquotaST(Util.StringToDouble(grp_1_AliquotaICMSST, Util.ST_FMT_DOIS_DECIMAIS));
                    icms10.setValorST(Util.StringToDouble(grp_1_ValorICMSST, Util.ST_FMT_DOIS_DECIMAIS));

                    icms = (Icms) icms10;
                }
                if (situacaoTribICMS.equals("2")) {
                    Icmsn20 icms20 = new Icmsn20();
                    icms20.setOrigemMercadoria(Util.valueToOrigemMercadoria(grp_2_OrigemMercadoria));
                    icms20.setModalidadeBC(Util.valueToModalidadeBCICMS(grp_2_ModalidadaBcICMS));
                    icms20.setBaseCalculo(Util.StringToDouble(grp_2_BaseCalculoICMS, Util.ST_FMT_DOIS_DECIMAIS));
                    icms20.setAliquota(Util.StringToDouble(grp_2_AliquotaICMS, Util.ST_FMT_DOIS_DECIMAIS));
                    icms20.setValor(Util.StringToDouble(grp_2_ValorICMS, Util.ST_FMT_DOIS_DECIMAIS));

                    icms20.setPercentualReducaoBC(Util.StringToDouble(grp_2_PercentualReducaoBCICMS, Util.ST_FMT_DOIS_DECIMAIS));

                    icms = (Icms) icms20;
                }
                if (situacaoTribICMS.equals("3")) {
                    Icmsn30 icms30 = new Icmsn30();
                    icms30.setOrigemMercadoria(Util.valueToOrigemMercadoria(grp_3_OrigemMercadoria));
                    icms30.setModalidadeBCST(Util.valueToModalidadeBCICMSST(grp_3_ModalidadaBcICMSST));
                    icms30.setPercentualMargemST(Util.StringToDouble(grp_3_PercentualMargemICMS, Util.ST_FMT_DOIS_DECIMAIS));
                    icms30.setPercentualReducaoBCST(Util.StringToDouble(grp_3_PercentualReducaoBCICMSST, Util.ST_FMT_DOIS_DECIMAIS));
                    icms30.setValorBCST(Util.StringToDouble(grp_3_ValorBCICMSST, Util.ST_FMT_DOIS_DECIMAIS));
                    icms30.setAliquotaST(Util.StringToDouble(grp_3_AliquotaICMSST, Util.ST_FMT_DOIS_DECIMAIS));
                    icms30.setValorST(Util.StringToDouble(grp_3_ValorICMSST, Util.ST_FMT_DOIS_DECIMAIS));

                    icms = (Icms) icms30;
                }

                // The outer test gathers the three codes that share the 4/5/6 group; the inner
                // tests pick the class.
                if (situacaoTribICMS.equals("4") || situacaoTribICMS.equals("5") || situacaoTribICMS.equals("6")) {
                    if (situacaoTribICMS.equals("4")) {
                        Icmsn40 icms40 = new Icmsn40();
                        icms40.setOrigemMercadoria(Util.valueToOrigemMercadoria(grp_4_5_6_OrigemMercadoria));
                        icms40.setValor(Util.StringToDouble(grp_4_5_6_ValorICMS, Util.ST_FMT_DOIS_DECIMAIS));
                        icms40.setMotivoDesoneracao(Util.valueToMotivoDesoneracao(grp_4_5_6_ModDesoneracao));

                        icms = (Icms) icms40;
                    }
                    if (situacaoTribICMS.equals("5")) {
                        Icmsn41 icms41 = new Icmsn41();
                        icms41.setOrigemMercadoria(Util.valueToOrigemMercadoria(grp_4_5_6_OrigemMercadoria));
                        icms41.setValor(Util.StringToDouble(grp_4_5_6_ValorICMS, Util.ST_FMT_DOIS_DECIMAIS));
                        icms41.setMotivoDesoneracao(Util.valueToMotivoDesoneracao(grp_4_5_6_ModDesoneracao));

                        icms = (Icms) icms41;
                    }
                    if (situacaoTribICMS.equals("6")) {
                        Icmsn50 icms50 = new Icmsn50();
                        icms50.setOrigemMercadoria(Util.valueToOrigemMercadoria(grp_4_5_6_OrigemMercadoria));
                        icms50.setValor(Util.StringToDouble(grp_4_5_6_ValorICMS, Util.ST_FMT_DOIS_DECIMAIS));
                        icms50.setMotivoDesoneracao(Util.valueToMotivoDesoneracao(grp_4_5_6_ModDesoneracao));

                        icms = (Icms) icms50;
                    }
                }

                if (situacaoTribICMS.equals("7")) {
                    Icmsn51 icms51 = new Icmsn51();
                    icms51.setOrigemMercadoria(Util.valueToOrigemMercadoria(grp_7_OrigemMercadoria));
                    icms51.setModalidadeBC(Util.valueToModalidadeBCICMS(grp_7_ModalidadaBcICMS));
                    icms51.setBaseCalculo(Util.StringToDouble(grp_7_BaseCalculoICMS, Util.ST_FMT_DOIS_DECIMAIS));
                    icms51.setAliquota(Util.StringToDouble(grp_7_AliquotaICMS, Util.ST_FMT_DOIS_DECIMAIS));
                    icms51.setValor(Util.StringToDouble(grp_7_ValorICMS, Util.ST_FMT_DOIS_DECIMAIS));
                    icms51.setPercentualReducaoBC(Util.StringToDouble(grp_7_PercentualReducaoBCICMS, Util.ST_FMT_DOIS_DECIMAIS));

                    icms = (Icms) icms51;
                }

                if (situacaoTribICMS.equals("8")) {
                    Icmsn60 icms60 = new Icmsn60();
                    icms60.setOrigemMercadoria(Util.valueToOrigemMercadoria(grp_8_OrigemMercadoria));
                    icms60.setValorBCST(Util.StringToDouble(grp_8_ValorBCICMSST, Util.ST_FMT_DOIS_DECIMAIS));
                    icms60.setValorST(Util.StringToDouble(grp_8_ValorICMSST, Util.ST_FMT_DOIS_DECIMAIS));

                    icms = (Icms) icms60;
                }

                if (situacaoTribICMS.equals("9")) {
                    Icmsn70 icms70 = new Icmsn70();
                    icms70.setOrigemMercadoria(Util.valueToOrigemMercadoria(grp_9_OrigemMercadoria));
                    icms70.setModalidadeBC(Util.valueToModalidadeBCICMS(grp_9_ModalidadaBcICMS));
                    icms70.setBaseCalculo(Util.StringToDouble(grp_9_BaseCalculoICMS, Util.ST_FMT_DOIS_DECIMAIS));
                    icms70.setAliquota(Util.StringToDouble(grp_9_AliquotaICMS, Util.ST_FMT_DOIS_DECIMAIS));
                    icms70.setValor(Util.StringToDouble(grp_9_ValorICMS, Util.ST_FMT_DOIS_DECIMAIS));
                    icms70.setPercentualReducaoBC(Util.StringToDouble(grp_9_PercentualReducaoBCICMS, Util.ST_FMT_DOIS_DECIMAIS));

                    icms70.setModalidadeBCST(Util.valueToModalidadeBCICMSST(grp_9_ModalidadaBcICMSST));
                    icms70.setPercentualMargem(Util.StringToDouble(grp_9_PercentualMargemICMS, Util.ST_FMT_DOIS_DECIMAIS));
                    icms70.setPercentualReducaoBCST(Util.StringToDouble(grp_9_PercentualReducaoBCICMSST, Util.ST_FMT_DOIS_DECIMAIS));
                    icms70.setValorBCST(Util.StringToDouble(grp_9_ValorBCICMSST, Util.ST_FMT_DOIS_DECIMAIS));
                    icms70.setAliquotaST(Util.StringToDouble(grp_9_AliquotaICMSST, Util.ST_FMT_DOIS_DECIMAIS));
                    icms70.setValorST(Util.StringToDouble(grp_9_ValorICMSST, Util.ST_FMT_DOIS_DECIMAIS));

                    icms = (Icms) icms70;
                }

                if (situacaoTribICMS.equals("10")) {
                    Icmsn90 icms90 = new Icmsn90();
                    icms90.setOrigemMercadoria(Util.valueToOrigemMercadoria(grp_10_OrigemMercadoria));
                    icms90.setModalidadeBC(Util.valueToModalidadeBCICMS(grp_10_ModalidadaBcICMS));
                    icms90.setBaseCalculo(Util.StringToDouble(grp_10_BaseCalculoICMS, Util.ST_FMT_DOIS_DECIMAIS));
                    icms90.setAliquota(Util.StringToDouble(grp_10_AliquotaICMS, Util.ST_FMT_DOIS_DECIMAIS));
                    icms90.setValor(Util.StringToDouble(grp_10_ValorICMS, Util.ST_FMT_DOIS_DECIMAIS));
                    icms90.setPercentualReducaoBC(Util.StringToDouble(grp_10_PercentualReducaoBCICMS, Util.ST_FMT_DOIS_DECIMAIS));

                    icms90.setModalidadeBCST(Util.valueToModalidadeBCICMSST(grp_10_ModalidadaBcICMSST));
                    icms90.setPercentualMargem(Util.StringToDouble(grp_10_PercentualMargemICMS, Util.ST_FMT_DOIS_DECIMAIS));
                    icms90.setPercentualReducaoBCST(Util.StringToDouble(grp_10_PercentualReducaoBCICMSST, Util.ST_FMT_DOIS_DECIMAIS));
                    icms90.setValorBCST(Util.StringToDouble(grp_10_ValorBCICMSST, Util.ST_FMT_DOIS_DECIMAIS));
                    icms90.setAliquotaST(Util.StringToDouble(grp_10_AliquotaICMSST, Util.ST_FMT_DOIS_DECIMAIS));
                    icms90.setValorST(Util.StringToDouble(grp_10_ValorICMSST, Util.ST_FMT_DOIS_DECIMAIS));

                    icms = (Icms) icms90;
                }

                // This ICMS may still be replaced below. A filled sharing group, then a filled
                // retained-ST group, then a non-empty simplified-regime code each overwrite it, so
                // the last of these that applies wins.
                item.setIcms(icms);

                // The IPI framing fields come first and are later copied onto whichever IPI object
                // is built.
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

                // IPI is set only when its situation is filled. Codes 0, 6, 7 and 13 build IpiTrib
                // with base, quantity, unit value, rate and amount; every other non-empty code
                // builds Ipint, which carries only the converted situation.
                if (!situacaoTribIPI.equals("")) {
                    Ipi ipi = null;

                    if ((situacaoTribIPI.equals("0")) || (situacaoTribIPI.equals("6"))
                            || (situacaoTribIPI.equals("7")) || (situacaoTribIPI.equals("13"))) {
                        IpiTrib ipiTrib = new IpiTrib();
                        ipiTrib.setSituacaoTributaria(Util.valueToSituacaoTributariaIPITrib(situacaoTribIPI));
                        ipiTrib.setValorBC(Util.StringToDouble(grpIPIValorBCIPI, Util.ST_FMT_DOIS_DECIMAIS));
                        ipiTrib.setQuantidadeTotal(Util.StringToDouble(grpIPIQuantidadeTotalIPI, Util.ST_FMT_QUATRO_DECIMAIS));
                        ipiTrib.setValorUnidTributavel(Util.StringToDouble(grpIPIValorUnidTributavelIPI, Util.ST_FMT_QUATRO_DECIMAIS));
                        ipiTrib.setAliquota(Util.StringToDouble(grpIPIAliquotaIPI, Util.ST_FMT_DOIS_DECIMAIS));
                        ipiTrib.setValor(Util.StringToDouble(grpIPIValorIPI, Util.ST_FMT_DOIS_DECIMAIS));

                        // When a base was given but the rate converted to null, the rate becomes
                        // 0, so a taxed group with a base always has a rate.
                        if (ipiTrib.getValorBC() != null && ipiTrib.getAliquota() == null) {
                            ipiTrib.setAliquota(Double.parseDouble("0"));
                        }

                        ipi = ipiTrib;
                    } else {
                        Ipint ipiNt = new Ipint();
                        ipiNt.setSituacaoTributaria(Util.valueToSituacaoTributariaIPINT(situacaoTribIPI));

                        ipi = ipiNt;
                    }

                    ipi.setClasseEnquadramento(cM014_NR_CLASSE_IPI);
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

                // The import tax group is created only when its tax value is filled. Base, customs
                // expenses and IOF are then converted as given.
                if (!cM014_VL_IMPOSTO_IMPORT.equals("")) {
                    Ii ii = new Ii();

                    ii.setValorBCII(Util.StringToDouble(cM014_VL_BC_IMPOSTO_IMPORT, Util.ST_FMT_DOIS_DECIMAIS));
                    ii.setValorDespesasAduaneiras(Util.StringToDouble(cM014_VL_DESP_ADUANEIRAS, Util.ST_FMT_DOIS_DECIMAIS));
                    ii.setValorII(Util.StringToDouble(cM014_VL_IMPOSTO_IMPORT, Util.ST_FMT_DOIS_DECIMAIS));
                    ii.setValorIOF(Util.StringToDouble(cM014_VL_IOF, Util.ST_FMT_DOIS_DECIMAIS));

                    item.setIi(ii);
                }

                // PIS situation: "0"/"1" build PisAliq with the code converted; "2" builds PisQtde
                // fixed to ST_03; "8" builds PisOutros fixed to ST_99; "3" to "7" build Pisnt. Any
                // other value leaves pis null, and the item receives null.
                String situacaoTribPIS = scanner.next();

                Pis pis = null;

                String grp_0_1_ValorBCPIS = scanner.next();
                String grp_0_1_PercentualAliqPIS = scanner.next();
                String grp_0_1_ValorPIS = scanner.next();
                String grp_2_QuantidadeVendidaPIS = scanner.next();
                String grp_2_AliquotaPIS = scanner.next();
                String grp_2_ValorPIS = scanner.next();
                String grp_8_ValorBCPIS = scanner.next();
                String grp_8_PercentualAliqPIS = scanner.next();
                String grp_8_QuantidadeVendidaPIS = scanner.next();
                String grp_8_AliquotaPIS = scanner.next();
                String grp_8_ValorPIS = scanner.next();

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

                if (situacaoTribPIS.equals("8")) {
                    PisOutros pisOutros = new PisOutros();
                    pisOutros.setSituacaotributaria(SituacaoTributariaPISOutros.ST_99);
                    pisOutros.setValorBC(Util.StringToDouble(grp_8_ValorBCPIS, Util.ST_FMT_DOIS_DECIMAIS));
                    pisOutros.setPercentualAliq(Util.StringToDouble(grp_8_PercentualAliqPIS, Util.ST_FMT_DOIS_DECIMAIS));
                    pisOutros.setQuantidadeVendida(Util.StringToDouble(grp_8_QuantidadeVendidaPIS, Util.ST_FMT_DOIS_DECIMAIS));
                    pisOutros.setAliquota(Util.StringToDouble(grp_8_AliquotaPIS, Util.ST_FMT_QUATRO_DECIMAIS));
                    pisOutros.setValor(Util.StringToDouble(grp_8_ValorPIS, Util.ST_FMT_DOIS_DECIMAIS));

                    pis = pisOutros;
                }

                if (situacaoTribPIS.equals("3") || situacaoTribPIS.equals("4") || situacaoTribPIS.equals("5")
                        || situacaoTribPIS.equals("6") || situacaoTribPIS.equals("7")) {
                    Pisnt pisNt = new Pisnt();
                    pisNt.setSituacaotributaria(Util.valueToSituacaoTributariaPISNT(situacaoTribPIS));

                    pis = pisNt;
                }

                item.setPis(pis);

                String cM014_VL_BC_PIS_ST = scanner.next();
                String cM014_VL_PALIQ_PIS_ST = scanner.next();
                String cM014_VL_QTD_PIS_ST = scanner.next();
                String cM014_VL_RALIQ_PIS_ST = scanner.next();
                String cM014_VL_PIS_ST = scanner.next();

                // PIS ST is attached only when its value is filled. Quantity and the rate in
                // currency use four decimals.
                if (!cM014_VL_PIS_ST.equals("")) {
                    Pisst pisSt = new Pisst();

                    pisSt.setValorBCST(Util.StringToDouble(cM014_VL_BC_PIS_ST, Util.ST_FMT_DOIS_DECIMAIS));
                    pisSt.setValorPercentualAliqST(Util.StringToDouble(cM014_VL_PALIQ_PIS_ST, Util.ST_FMT_DOIS_DECIMAIS));
                    pisSt.setQuantidadeST(Util.StringToDouble(cM014_VL_QTD_PIS_ST, Util.ST_FMT_QUATRO_DECIMAIS));
                    pisSt.setValorReaisAliquotaST(Util.StringToDouble(cM014_VL_RALIQ_PIS_ST, Util.ST_FMT_QUATRO_DECIMAIS));
                    pisSt.setValorST(Util.StringToDouble(cM014_VL_PIS_ST, Util.ST_FMT_DOIS_DECIMAIS));

                    item.setPisst(pisSt);
                }

                // COFINS situation, mapped like PIS: "0"/"1" CofinsAliq, "2" CofinsQtde with
                // ST_03, "8" CofinsOutros with ST_99, "3" to "7" Cofinsnt. Its group 8 order
                // differs from PIS: the value comes before quantity and rate.
                String situacaoTribCOFINS = scanner.next();

                Cofins cofins = null;

                String grp_0_1_ValorBCCOFINS = scanner.next();
                String grp_0_1_PercentualAliqCOFINS = scanner.next();
                String grp_0_1_ValorCOFINS = scanner.next();

                String grp_2_QuantidadeVendidaCOFINS = scanner.next();
                String grp_2_PercentualAliqCOFINS = scanner.next();
                String grp_2_ValorAliqCOFINS = scanner.next();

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

                    cofinsQtde.setSituacaoTributaria(SituacaoTributariaCFQtde.ST_03);

                    cofins = cofinsQtde;
                }

                if (situacaoTribCOFINS.equals("8")) {
                    CofinsOutros cofinsOutros = new CofinsOutros();
                    cofinsOutros.setValorBC(Util.StringToDouble(grp_8_ValorBCCOFINS, Util.ST_FMT_DOIS_DECIMAIS));
                    cofinsOutros.setPercentualAliq(Util.StringToDouble(grp_8_PercentualAliqCOFINS, Util.ST_FMT_DOIS_DECIMAIS));
                    cofinsOutros.setValor(Util.StringToDouble(grp_8_ValorCOFINS, Util.ST_FMT_DOIS_DECIMAIS));
                    cofinsOutros.setQuantidadeVendida(Util.StringToDouble(grp_8_QuantidadeVendidaCOFINS, Util.ST_FMT_QUATRO_DECIMAIS));
                    cofinsOutros.setValorAliq(Util.StringToDouble(grp_8_ValorAliqCOFINS, Util.ST_FMT_QUATRO_DECIMAIS));

                    cofinsOutros.setSituacaoTributaria(SituacaoTributariaCFOutros.ST_99);

                    cofins = cofinsOutros;
                }

                if (situacaoTribCOFINS.equals("3") || situacaoTribCOFINS.equals("4") || situacaoTribCOFINS.equals("5")
                        || situacaoTribCOFINS.equals("6") || situacaoTribCOFINS.equals("7")) {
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

                // COFINS ST is attached only when its value is filled.
                if (!cM014_VL_CF_ST.equals("")) {
                    Cofinsst cofinsSt = new Cofinsst();

                    cofinsSt.setValorBCST(Util.StringToDouble(cM014_VL_BC_CF_ST, Util.ST_FMT_DOIS_DECIMAIS));
                    cofinsSt.setValorPercentualAliquotaST(Util.StringToDouble(cM014_VL_PALIQ_CF_ST, Util.ST_FMT_DOIS_DECIMAIS));
                    cofinsSt.setValorQuantidadeST(Util.StringToDouble(cM014_VL_QTD_CF_ST, Util.ST_FMT_QUATRO_DECIMAIS));
                    cofinsSt.setValorAliquotaST(Util.StringToDouble(cM014_VL_ALIQ_CF_ST, Util.ST_FMT_DOIS_DECIMAIS));
                    cofinsSt.setValorST(Util.StringToDouble(cM014_VL_CF_ST, Util.ST_FMT_DOIS_DECIMAIS));

                    item.setCofinsst(cofinsSt);
                }

                String cM014_VL_BC_ISSQN = scanner.next();
                String cM014_VL_ALIQ_ISSQN = scanner.next();
                String cM014_VL_ISSQN = scanner.next();
                String cM014_NR_IBGE_MUN_ISSQN = scanner.next();
                String cM014_CD_LISTA_SERVICOS = scanner.next();
                String cM014_DM_ST_ISSQN = scanner.next();

                // ISSQN is attached only when its tax value is filled. The municipality code and
                // the situation are converted from the raw strings.
                if (!cM014_VL_ISSQN.equals("")) {
                    Issqn issqn = new Issqn();

                    issqn.setValorBC(Util.StringToDouble(cM014_VL_BC_ISSQN, Util.ST_FMT_DOIS_DECIMAIS));
                    issqn.setAliquota(Util.StringToDouble(cM014_VL_ALIQ_ISSQN, Util.ST_FMT_DOIS_DECIMAIS));
                    issqn.setValor(Util.StringToDouble(cM014_VL_ISSQN, Util.ST_FMT_DOIS_DECIMAIS));
                    issqn.setNrIbgeMunicipioFG(Util.StringToInteger(cM014_NR_IBGE_MUN_ISSQN));
                    issqn.setCodigoListaServicos(cM014_CD_LISTA_SERVICOS);
                    issqn.setSituacaoTributaria(Util.valueToSituacaoTribISSQN(cM014_DM_ST_ISSQN));

                    item.setIssqn(issqn);
                }

                // Created on every item line but attached only when the sharing group is filled.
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

                // Decided by the sharing ICMS value, which is trimmed here, so a field holding
                // only spaces counts as empty. When filled, this group replaces the ICMS chosen
                // above.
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

                // Retained-ST group. The second field is consumed without being stored, and the
                // situation is set to the fixed ST_41. When the retained value is filled, the
                // group replaces any ICMS set so far.
                Icmsst icmsst = new Icmsst();
                String grpM014_DM_ORIG_ICMS_RET = scanner.next();
                scanner.next();
                String grpM014_VL_BC_ST_ICMS_RET = scanner.next();
                String grpM014_VL_ICMS_ST_RET = scanner.next();
                String grpM014_VL_BC_ST_ICMS_DEST = scanner.next();
                String grpM014_VL_ICMS_ST_DEST = scanner.next();

                if (!grpM014_VL_ICMS_ST_RET.equals("")) {
                    icmsst.setOrigemMercadoria(Util.valueToOrigemMercadoria(grpM014_DM_ORIG_ICMS_RET));
                    icmsst.setValorBCSTRetido(Util.StringToDouble(grpM014_VL_BC_ST_ICMS_RET, Util.ST_FMT_DOIS_DECIMAIS));
                    icmsst.setValorSTRetido(Util.StringToDouble(grpM014_VL_ICMS_ST_RET, Util.ST_FMT_DOIS_DECIMAIS));
                    icmsst.setValorBCST(Util.StringToDouble(grpM014_VL_BC_ST_ICMS_DEST, Util.ST_FMT_DOIS_DECIMAIS));
                    icmsst.setValorST(Util.StringToDouble(grpM014_VL_ICMS_ST_DEST, Util.ST_FMT_DOIS_DECIMAIS));

                    icmsst.setSituacaoTributaria(SituacaoTributariaICMSST.ST_41);

                    item.setIcms(icmsst);
                }

                // Simplified-regime code. All its sub-groups are read first: "0" builds 101; "1",
                // "2", "6", "7" build 102, 103, 300, 400 from one shared origin; "3" builds 201;
                // "4", "5" build 202, 203 from one shared group; "8" builds 500; "9" builds 900. A
                // non-empty code replaces the item's ICMS, with null if the code is not one of
                // these.
                String grpM014_DM_TRIB_ICMS_SN = scanner.next();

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
                String grp3M014_VL_ALIQ_CRED_SN = scanner.next();
                String grp3M014_VL_CRED_SN = scanner.next();

                String grp45M014_DM_ORIG_ICMS_SN = scanner.next();
                String grp45M014_DM_MOD_BC_ST_ICMS_SN = scanner.next();
                String grp45M014_VL_PERC_MARG_ICMS_SN = scanner.next();
                String grp45M014_VL_PERC_REDUC_ICMS_ST_SN = scanner.next();
                String grp45M014_VL_BC_ST_ICMS_SN = scanner.next();
                String grp45M014_VL_ALIQ_ST_ICMS_SN = scanner.next();
                String grp45M014_VL_ICMS_ST_SN = scanner.next();

                String grp8M014_DM_ORIG_ICMS_SN = scanner.next();
                String grp8M014_VL_BC_ST_ICMS_RET_SN = scanner.next();
                String grp8M014_VL_ICMS_ST_RET_SN = scanner.next();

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
                String grp9M014_VL_ALIQ_CRED_SN = scanner.next();
                String grp9M014_VL_CRED_SN = scanner.next();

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

                        icmssn = icmssn203;
                    }
                    if (grpM014_DM_TRIB_ICMS_SN.equals("8")) {
                        Icmssn500 icmssn500 = new Icmssn500();
                        icmssn500.setOrigemMercadoria(Util.valueToOrigemMercadoria(grp8M014_DM_ORIG_ICMS_SN));
                        icmssn500.setValorBCRetST(Util.StringToDouble(grp8M014_VL_BC_ST_ICMS_RET_SN, Util.ST_FMT_DOIS_DECIMAIS));
                        icmssn500.setValorRetST(Util.StringToDouble(grp8M014_VL_ICMS_ST_RET_SN, Util.ST_FMT_DOIS_DECIMAIS));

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
                        icmssn900.setPercentualAliquota(Util.StringToDouble(grp9M014_VL_ALIQ_CRED_SN, Util.ST_FMT_DOIS_DECIMAIS));
                        icmssn900.setValorCredito(Util.StringToDouble(grp9M014_VL_CRED_SN, Util.ST_FMT_DOIS_DECIMAIS));

                        icmssn = icmssn900;
                    }

                    item.setIcms(icmssn);
                }

                // The observation is the 204th and last field. Thanks to the appended pipe it is
                // read as an empty string when blank.
                item.setObservacao(scanner.next().trim());
            }

            // The item is added only after every field converted. A failing item line adds
            // nothing, and its vehicle, weapon or other child lines then fail in turn.
            this.obj.getItens().add(item);

            scanner.close();
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 14." + ex.getMessage());
        }
    }

    /**
     * Reads record 15, exactly 25 fields: the item number, then 24 vehicle attributes, most kept
     * as text. It replaces the vehicle of the matching item, which must have been read earlier.
     */
    private void Veiculo(String aLine) throws ParseException {
        try {
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");

            Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;

            if (qtdCampos != 25) {
                throw new ParseException("A linha 015 possui: " + qtdCampos.toString() + " campos, " + "mas é esperado 25 campos.");
            }

            Veiculo veiculo = new Veiculo();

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

            // GetItem returns null for an unknown number, so the call throws and the line is
            // reported as type 15.
            GetItem(nrItem).setVeiculo(veiculo);

            scanner.close();
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 15." + ex.getMessage());
        }
    }

    /**
     * Reads record 16, exactly 5 fields, and appends one weapon to the matching item's list. The
     * serial numbers of the weapon and of the barrel are converted to integers.
     */
    private void Armamento(String aLine) throws ParseException {

        try {
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");

            Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;

            if (qtdCampos != 5) {
                throw new ParseException("A linha 017 possui: " + qtdCampos.toString() + " campos, " + "mas é esperado 5 campos.");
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

            GetItem(nrItem).getArmamentos().add(armamento);

            scanner.close();
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 16." + ex.getMessage());
        }
    }

    /**
     * Reads record 17, exactly 6 fields, and appends one medicine batch to the matching item. The
     * lot quantity uses three decimals, both dates the FMTYYYYMMDDHHMMSS pattern constant, and the
     * maximum price two decimals.
     */
    private void Medicamento(String aLine) throws ParseException {
        try {
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");

            Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;

            if (qtdCampos != 6) {
                throw new ParseException("A linha 017 possui: " + qtdCampos.toString() + " campos, " + "mas é esperado 6 campos.");
            }

            Medicamento medicamento = new Medicamento();

            Integer nrItem = 0;

            while (scanner.hasNext()) {
                scanner.next();
                nrItem = Util.StringToInteger(scanner.next().trim());
                medicamento.setNrLote(scanner.next().trim());
                medicamento.setQuantidadeLote(Util.StringToDouble(scanner.next(), Util.ST_FMT_TRES_DECIMAIS));
                medicamento.setDataFabricacao(br.com.alnevan.util.Util.parseData(scanner.next().trim(),
                        br.com.alnevan.util.Util.FMTYYYYMMDDHHMMSS));

                medicamento.setDataValidade(br.com.alnevan.util.Util.parseData(scanner.next().trim(),
                        br.com.alnevan.util.Util.FMTYYYYMMDDHHMMSS));

                medicamento.setPrecoMaximo(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
            }

            GetItem(nrItem).getMedicamento().add(medicamento);
            scanner.close();
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 17." + ex.getMessage());
        }
    }

    /**
     * Reads record 18, exactly 8 fields, and replaces the matching item's fuel data. The
     * temperature quantity and the CIDE rate use four decimals, the CIDE base and amount two.
     */
    private void Combustivel(String aLine) throws ParseException {
        try {
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");

            Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;

            if (qtdCampos != 8) {
                throw new ParseException("A linha 018 possui: " + qtdCampos.toString() + " campos, " + "mas é esperado 8 campos.");
            }

            Combustivel combustivel = new Combustivel();

            Integer nrItem = 0;

            while (scanner.hasNext()) {
                scanner.next();
                nrItem = Util.StringToInteger(scanner.next().trim());
                combustivel.setNrProdAnp(scanner.next().trim());
                combustivel.setNrCodif(scanner.next().trim());
                combustivel.setQtCombTemp(Util.StringToDouble(scanner.next(), Util.ST_FMT_QUATRO_DECIMAIS));
                combustivel.setUfCon(scanner.next().trim());
                combustivel.setValorBcCide(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                combustivel.setValorAliqCide(Util.StringToDouble(scanner.next(), Util.ST_FMT_QUATRO_DECIMAIS));
                combustivel.setValorCide(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
            }

            GetItem(nrItem).setCombustivel(combustivel);

            scanner.close();
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 18." + ex.getMessage());
        }
    }

    /**
     * Reads record 19, exactly 7 fields, and appends an import declaration to the matching item.
     * The document number stored here is what addition records later find through GetDi.
     */
    private void DocImportacao(String aLine) throws ParseException {
        try {
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");

            Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;

            if (qtdCampos != 7) {
                throw new ParseException("A linha 019 possui: " + qtdCampos.toString() + " campos, " + "mas é esperado 7 campos.");
            }

            Di di = new Di();

            Integer nrItem = 0;

            while (scanner.hasNext()) {
                scanner.next();
                nrItem = Util.StringToInteger(scanner.next().trim());
                di.setNrDocumento(scanner.next().trim());

                di.setDataRegistro(br.com.alnevan.util.Util.parseData(scanner.next().trim(),
                        br.com.alnevan.util.Util.FMTYYYYMMDDHHMMSS));

                di.setLocalDesembaraco(scanner.next().trim());
                di.setUf(scanner.next().trim());
                di.setDataDesembaraco(br.com.alnevan.util.Util.parseData(scanner.next().trim(),
                        br.com.alnevan.util.Util.FMTYYYYMMDDHHMMSS));

                di.setCodigoExportador(scanner.next().trim());
            }

            GetItem(nrItem).getDi().add(di);
            scanner.close();
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 19." + ex.getMessage());
        }
    }

    /**
     * Reads record 20, exactly 5 fields: declaration number (kept untrimmed), addition number,
     * sequence, manufacturer and discount. It appends the addition to the first declaration with
     * that number across all items.
     */
    protected void DocAdicao(String aLine) throws ParseException {

        try {
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");

            Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;

            if (qtdCampos != 5) {
                throw new ParseException("A linha 020 possui: " + qtdCampos.toString() + " campos, " + "mas é esperado 5 campos.");
            }

            Adicao adicao = new Adicao();
            String nrDi = "";
            while (scanner.hasNext()) {
                scanner.next();
                nrDi = scanner.next();
                adicao.setNrAdicao(Util.StringToShort(scanner.next().trim()));
                adicao.setNrSeq(Util.StringToShort(scanner.next().trim()));
                adicao.setFabricante(scanner.next().trim());
                String vDesc = scanner.next();

                // The discount is optional; a blank one stays unset.
                if (!vDesc.equals("")) {
                    adicao.setValorDesconto(Util.StringToDouble(vDesc, Util.ST_FMT_DOIS_DECIMAIS));
                }
            }

            GetDi(nrDi).getAdicoes().add(adicao);

            scanner.close();
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 20." + ex.getMessage());
        }
    }

    /**
     * Reads record 13, exactly 20 fields: the reference type, then five groups always read side by
     * side. These are the NF-e key (1 field), paper invoice (6), rural producer (8), CT-e key (1)
     * and ECF (3). Types 0 to 4 choose which group builds the reference; any other type passes
     * null to the list.
     */
    private void ChaveRef(String aLine) throws ParseException {
        try {
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");

            Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;

            if (qtdCampos != 20) {
                throw new ParseException("A linha 013 possui: " + qtdCampos.toString() + " campos, " + "mas é esperado 20 campos.");
            }

            ChaveReferenciada chaveRef = null;

            while (scanner.hasNext()) {
                scanner.next();
                String cM013_DM_CHAVE_REF = scanner.next();
                //Se M013_DM_CHAVE_REF = 0 (NF-E), preencher somente campos M013_CH_NFE na mesma linha
                String chaveAcessoNFe = scanner.next();
                if (cM013_DM_CHAVE_REF.equals("0")) {
                    RefNFe refNFe = new RefNFe();
                    refNFe.setChaveAcessoRef(chaveAcessoNFe);

                    chaveRef = refNFe;
                }

                //Se M013_DM_CHAVE_REF = 1 (NF Papel), preencher somente os campos abaixo na mesma linha:
                String nrCnpjNF = scanner.next();
                String nrModeloNF = scanner.next();
                String nrIbgeNf = scanner.next();
                String nrSerieNF = scanner.next();
                String nrDocumentoNF = scanner.next();
                String dataEmissaoNF = scanner.next();

                if (cM013_DM_CHAVE_REF.equals("1")) {
                    RefNF refNf = new RefNF();
                    refNf.setNrCnpj(nrCnpjNF);
                    refNf.setNrModelo(nrModeloNF);
                    refNf.setNrIbgeUf(Util.StringToShort(nrIbgeNf));
                    refNf.setNrSerie(Util.StringToShort(nrSerieNF));
                    refNf.setNrDocumento(Util.StringToInteger(nrDocumentoNF));
                    // The paper-invoice date is converted only when present. It is wrapped as "20"
                    // + value + "01" before StringToDate, so a YYMM value becomes 20YYMM01.
                    if (!dataEmissaoNF.equals("")) {
                        refNf.setDataEmissao(Util.StringToDate("20" + dataEmissaoNF + "01"));
                    }

                    chaveRef = refNf;
                }

                //Se M013_DM_CHAVE_REF = 2 (Produtor Rural), preencher somente os campos abaixo na mesma linha:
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
                    // The rural producer date is wrapped the same way, but with no empty check, so
                    // it is always handed to StringToDate.
                    refNfp.setDataEmissao(Util.StringToDate("20" + dataEmissaoNFP + "01"));

                    // The CNPJ is preferred; the CPF is stored only when the CNPJ is empty.
                    if (nrCnpjNFP != null && !nrCnpjNFP.isEmpty()) {
                        refNfp.setNrCnpjCpf(nrCnpjNFP);
                    } else {
                        refNfp.setNrCnpjCpf(nrCpfNFP);
                    }

                    refNfp.setNrIe(nrIeNFP);
                    refNfp.setNrModelo(nrModeloNFP);
                    refNfp.setNrSerie(Util.StringToShort(nrSerieNFP));
                    refNfp.setNrDocumento(Util.StringToInteger(nrDocumentoNFP));

                    chaveRef = refNfp;
                }

                //Se M013_DM_CHAVE_REF = 3 (CT-e), preencher somente o campo abaixo na mesma linha:
                String nrChaveAcessoCTe = scanner.next();

                if (cM013_DM_CHAVE_REF.equals("3")) {
                    RefCTe refCte = new RefCTe();
                    refCte.setChaveAcessoRefCte(nrChaveAcessoCTe);

                    chaveRef = refCte;
                }

                //Se M013_DM_CHAVE_REF = 4 (ECF), preencher somente os campos abaixo na mesma linha:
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

            this.obj.getChavesReferenciadas().add(chaveRef);

            scanner.close();
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 13." + ex.getMessage());
        }
    }

    /**
     * Reads record 21, exactly 8 fields, into a new sugar-cane record that replaces any earlier
     * one along with its daily supplies and deductions. The three quantities use the ten-decimal
     * format and the values two decimals.
     */
    private void RegistroCana(String aLine) throws ParseException {
        try {
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");

            Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;

            if (qtdCampos != 8) {
                throw new ParseException("A linha 021 possui: " + qtdCampos.toString() + " campos, " + "mas é esperado 8 campos.");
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

            this.obj.setRegistroCana(registroCana);

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 21." + ex.getMessage());
        }
    }

    /**
     * Reads record 22, exactly 2 fields (day and quantity), and appends it to the cane record's
     * daily supplies. Without an earlier cane record getRegistroCana is null and the line fails as
     * type 22.
     */
    private void FornecimentoDiarioCana(String aLine) throws ParseException {
        try {
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");

            Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;

            if (qtdCampos != 2) {
                throw new ParseException("A linha 022 possui: " + qtdCampos.toString() + " campos, " + "mas é esperado 2 campos.");
            }

            FornecimentoDiario fornecimento = new FornecimentoDiario();

            while (scanner.hasNext()) {
                scanner.next();
                fornecimento.setNrDia(Util.StringToShort(scanner.next().trim()));
                fornecimento.setQtdeFornecimento(Util.StringToDouble(scanner.next(), Util.ST_FMT_DEZ_DECIMAIS));
            }

            this.obj.getRegistroCana().getFornecimentoDiario().add(fornecimento);

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 22." + ex.getMessage());
        }
    }

    /**
     * Reads record 23, exactly 2 fields (description and value), and appends it to the cane
     * record's deductions. Like record 22, it needs an earlier cane record.
     */
    private void DeducaoCana(String aLine) throws ParseException {
        try {
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");

            Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;

            if (qtdCampos != 2) {
                throw new ParseException("A linha 023 possui: " + qtdCampos.toString() + " campos, " + "mas é esperado 2 campos.");
            }

            DeducaoCana deducao = new DeducaoCana();

            while (scanner.hasNext()) {
                scanner.next();
                deducao.setDescricao(scanner.next().trim());
                deducao.setValor(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
            }

            this.obj.getRegistroCana().getDeducaoCana().add(deducao);

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 23." + ex.getMessage());
        }
    }

    public String getCaracQuebraLinha() {
        return caracQuebraLinha;
    }

    /**
     * A new value takes effect for the next header record read. Notes already stored keep the line
     * breaks they were built with.
     */
    public void setCaracQuebraLinha(String caracQuebraLinha) {
        this.caracQuebraLinha = caracQuebraLinha;
    }

}
