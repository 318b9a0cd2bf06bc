/*
 * Turns a pipe-delimited text layout of an NF-e into an Nf object, one record per line. parse
 * reads the stream line by line and takes the two characters after the first one as the numeric
 * record ID. It passes the line, with a pipe appended, to lerLinha, which picks one handler per
 * ID; each handler checks its field count, reads the fields in a fixed order and writes them into
 * the shared obj field. Child records find their parent through GetItem, GetDi, GetVolume or
 * obj.getTransportadora(), so item, import-document, volume and carrier records must come before
 * the lines that refer to them. Once every line is read, parse reports the IDs that failed, then
 * requires records 0, 1, 2, 6 and 14, and returns obj.
 */
package br.com.alnevan.parse.txt.nfe.v1;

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
import br.com.alnevan.nfe.Destinatario;
import br.com.alnevan.nfe.Di;
import br.com.alnevan.nfe.Duplicata;
import br.com.alnevan.nfe.Emitente;
import br.com.alnevan.nfe.Exportacao;
import br.com.alnevan.nfe.Fatura;
import br.com.alnevan.nfe.Icms;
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
import br.com.alnevan.nfe.Ii;
import br.com.alnevan.nfe.Info;
import br.com.alnevan.nfe.InfoContribuinte;
import br.com.alnevan.nfe.InfoFisco;
import br.com.alnevan.nfe.Ipi;
import br.com.alnevan.nfe.IpiTrib;
import br.com.alnevan.nfe.Ipint;
import br.com.alnevan.nfe.Issqn;
import br.com.alnevan.nfe.Item;
import br.com.alnevan.nfe.ItemCompoeTotal;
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
import br.com.alnevan.nfe.RefNF;
import br.com.alnevan.nfe.RefNFe;
import br.com.alnevan.nfe.RetencaoTransporte;
import br.com.alnevan.nfe.SituacaoTributariaCFOutros;
import br.com.alnevan.nfe.SituacaoTributariaCFQtde;
import br.com.alnevan.nfe.SituacaoTributariaISSQN;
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
 * Implements the factory's parse for this text layout. All handlers write into obj, so one
 * instance builds one Nf at a time, and the result of a run stays in obj until the next call to
 * parse replaces it.
 */
public class ParseTXTEnvioNFE extends ParseTXTEnvioNFEFactory {

    /**
     * Shared instance handed out by getInstance; it is created on the first call and never
     * replaced afterwards, so every caller of getInstance shares its obj and its line-break
     * setting.
     */
    private static ParseTXTEnvioNFE instance;

    /**
     * The given string is stored as-is and is only used when InfoNFe copies the fisco and taxpayer
     * information texts, where it is passed to adicionarQuebraLinha together with each text.
     */
    public ParseTXTEnvioNFE(String charQuebraLinha) {
        caracQuebraLinha = charQuebraLinha;
    }

    /**
     * Nf being filled by the current parse run. parse assigns a new Nf before the first line, and
     * every handler reads and writes through this field, so records that arrive on different lines
     * end up in the same object.
     */
    private Nf obj = null;
    /**
     * Line-break string set by the constructor and not changed afterwards.
     */
    private String caracQuebraLinha;

    /**
     * Returns the single shared parser. Only the argument of the first call takes effect: a later
     * call with a different line-break string gets the existing instance, whose caracQuebraLinha
     * still holds the first value.
     */
    public static ParseTXTEnvioNFE getInstance(String charQuebraLinha) {
        if (instance == null) {
            instance = new ParseTXTEnvioNFE(charQuebraLinha);
        }
        return instance;
    }

    /**
     * Counts the characters of line that equal delimiter, comparing each character as a
     * one-character string, so only a one-character delimiter can match. Every handler calls it
     * with "|" on the line that already carries the pipe appended by parse, then subtracts one to
     * get the number of fields after the ID. For example, "001|a||b" becomes "001|a||b|", which
     * has 4 pipes and therefore 3 fields, the empty middle one included.
     */
    private Integer GetQtdDelimiter(String line, String delimiter) {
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
     * Parses every line first and only then reports errors, so one bad line does not hide the
     * others. A new NF is created on each call. A ParseEnvioException raised for layout errors carries
     * the partly filled NF.
     */
    @Override
    public Nf parse(InputStream in) throws ParseEnvioException {

        Scanner scanner = null;
        // Because getInstance hands out one shared parser, this assignment is also what drops the
        // Nf from the previous call; a caller still holding that earlier Nf keeps it.
        obj = new Nf();

        try {
            // IDs that must appear at least once for the file to be accepted. They are checked
            // only after the loop, and only when no line failed.
            List<Integer> linhasObrigatorias = new ArrayList<>();
            linhasObrigatorias.add(0);
            linhasObrigatorias.add(1);
            linhasObrigatorias.add(2);
            linhasObrigatorias.add(6);
            linhasObrigatorias.add(14);

            // IDs of lines whose handler threw. There is one entry per failing line, so a repeated
            // ID can appear more than once.
            List<Integer> linhasErro = new ArrayList<>();

            // IDs of every line of three or more characters, recorded before the handler runs, so
            // a mandatory record whose parsing failed still counts as found here.
            List<Integer> linhasEncontradas = new ArrayList<>();

            scanner = new Scanner(in);
            // The version tag ({1.00} to {1.04}) that picked this parser is skipped. A file
            // without it starts with its first line.
            if (scanner.hasNext("\\{.*\\}")) {
                scanner.next();
            }
            // Reads to the end of the stream. A failing line does not stop the loop, which is what
            // lets all layout errors be gathered before any of them is reported.
            while (scanner.hasNextLine()) {
                String linha = scanner.nextLine().trim();
                // Lines shorter than three characters, blank ones included, are skipped and not
                // recorded. For the rest, characters 1 and 2 are the ID: "014|..." gives the
                // substring "14" and ID 14. This parseInt sits outside the per-line try, so
                // non-digit characters in that position raise a NumberFormatException that leaves
                // parse instead of being collected.
                if (linha.length() >= 3) {
                    // Identifica o tipo de linha a ser trabalhada
                    Integer ID = Integer.parseInt(linha.substring(1, 3));

                    linhasEncontradas.add(ID);

                    // Executa o processo de parse de acordo com o tipo de linha
                    try {
                        // The extra pipe makes Scanner return an empty final field as "" instead
                        // of running out of tokens. It also makes each handler's pipe count minus
                        // one equal the number of fields after the ID.
                        lerLinha(linha + "|");
                    } catch (ParseException paex) {
                        // Only ParseException is caught here. lerLinha converts every exception
                        // from a handler into one, so all handler failures end up in this list.
                        linhasErro.add(ID);
                    }
                }
            }

            // The failed IDs are concatenated with no separator: failures on records 1 and 14, for
            // example, give "114".
            String msgException = "";
            for (Object erro : linhasErro) {
                msgException += erro;
            }

            // When any line failed, the mandatory-record check below is never reached, so a file
            // with both layout errors and missing records reports only the layout errors.
            if (linhasErro.size() > 0) {
                throw new ParseEnvioException("ERRO_LAYOUT: " + msgException, obj);
            }

            // Runs only when every line parsed. The first missing ID in the order 0, 1, 2, 6, 14
            // is reported, and the remaining IDs are not checked.
            for (Object idObrigatorio : linhasObrigatorias) {

                Integer id = (Integer) idObrigatorio;

                if (!linhasEncontradas.contains(id)) {
                    // Unlike the layout error, this exception is built without the Nf.
                    throw new ParseEnvioException("Linha obrigatÃ³ria: " + idObrigatorio.toString() + " nÃ£o encontrada no arquivo texto.");
                }
            }

        } finally {
            // Closing the Scanner also closes the InputStream it wraps, so the caller's stream is
            // closed on every path out of parse.
            scanner.close();
        }
        // Retorna o objeto nota fiscal preenchido
        return obj;
    }

    /**
     * Dispatches one line, already ending in the appended pipe, to the handler for its ID, which
     * fills obj. Any exception from the handler, including the handler's own ParseException, is
     * caught and rethrown as a new ParseException that holds only the message, so the original
     * exception type is not passed on to parse.
     */
    private void lerLinha(String aLine) throws ParseException {

        try {

            // Identifica o tipo de linha a ser trabalhada
            Integer ID = Integer.parseInt(aLine.substring(1, 3));

            // Executa o processo de parse de acordo com o tipo de linha
            switch (ID) {
                // IDs 10 and 12 have no case, so they fall to default like any unknown ID.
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

                // An unknown ID is thrown here and then rewrapped by the catch below; parse
                // records that ID as a layout error.
                default:
                    throw new ParseException("O identificador '" + ID + "'da linha informado nÃ£o foi encontrado.");
            }
        } catch (Exception ex) {
            throw new ParseException(ex.getMessage());
        }
    }

    /**
     * Returns the first item in obj whose number equals nrItem, or null when none matches. Items
     * are added only by Item, so a child record whose item number has not appeared yet gets null,
     * and its handler then fails with an exception that ends up as a ParseException.
     */
    private Item GetItem(Integer nrItem) {

        for (Item item : obj.getItens()) {
            if (item.getNrItem().equals(nrItem)) {
                return item;
            }
        }

        return null;
    }

    /**
     * Searches the import documents of every item, in item order, and returns the first whose
     * document number equals nrDi, or null when none matches. Equal numbers under two items
     * therefore resolve to the document of the earlier item.
     */
    private Di GetDi(String nrDi) {

        for (Item item : obj.getItens()) {
            for (Di di : item.getDi()) {
                if (di.getNrDocumento().equals(nrDi)) {
                    return di;
                }
            }
        }

        return null;
    }

    /**
     * Returns the first volume of the carrier whose identification equals nrVolume, or null. The
     * carrier must already be set in obj, because a missing one makes getTransportadora() null
     * before the search starts.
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
     * Reads record 0, the header: reference, issuer user, issuer UF code, nature of operation,
     * payment form, series, number, dates, document type, municipality, purpose, all invoice
     * totals, the two information texts, export and purchase data, and optionally the load number.
     * It writes straight into obj and its Totais, Emitente, Exportacao and Compras parts.
     */
    private void InfoNFe(String aLine) throws ParseException {
        try (Scanner scanner = new Scanner(aLine)) {
            scanner.useDelimiter("\\|");

            // Verifica o número de campos será processado

            Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;

            // The 49 fields after the ID are 16 header fields, 26 totals, 2 information texts, 2
            // export fields and 3 purchase fields. The 50-field form adds the load number at the
            // end.
            if (qtdCampos != 49 && qtdCampos != 50) {
                throw new ParseException("A linha 000 possui: " + qtdCampos.toString() + " campos, mas Ã© esperado 49 campos, ou 50 campos (a partir de 23/08/2009 - M000_NR_CARGA)");
            }

            // Preenche o objeto NF
            while (scanner.hasNext()) {

                // Each next() consumes one field in layout order. Values that are not stored, like
                // this ID, are still read so that the fields after them stay in place.
                String cM000_ID_LINHA = scanner.next().trim();
                obj.setNrReferencia(scanner.next().trim());
                obj.setUsuarioEmitente(scanner.next().trim());
                // Record 1 may come before or after this one. Whichever runs first creates the
                // Emitente and the other fills the same object, so neither wipes out the other's
                // fields.
                if (obj.getEmitente() == null) {
                    obj.setEmitente(new Emitente());
                }
                obj.getEmitente().setNrIbgeUf(Util.StringToShort(scanner.next().trim()));
                obj.setNaturezaOperacao(scanner.next().trim());
                obj.setFormaPagamento(Util.valueToFormaPagamento(scanner.next().trim()));
                // Model, DANFE format, emission form and environment type are read and discarded;
                // only their positions matter to the reads that follow.
                String cM000_NR_MODELO = scanner.next();
                obj.setSerie(Util.StringToShort(scanner.next().trim()));
                obj.setNumeroDocumentoFiscal(Util.StringToInteger(scanner.next().trim()));
                // Both dates go through LocalDateTimeSerializer.parseDateTime, and any exception
                // thrown there fails the whole of record 0, like every other field error.
                obj.setDataEmissao(LocalDateTimeSerializer.parseDateTime(scanner.next().trim()));
                obj.setDataEntradaSaida(LocalDateTimeSerializer.parseDateTime(scanner.next().trim()));
                obj.setTipoDocumento(Util.valueToTipoDocumento(scanner.next().trim()));
                obj.setNrIbgeMunicipioFatoGerador(Util.StringToInteger(scanner.next().trim()));
                String cM000_DS_FORMATO_DANF = scanner.next();
                String cM000_DS_FORMATO_EMISSAO = scanner.next();
                String cM000_DS_TIPO_AMBIENTE = scanner.next();
                obj.setFinalidadeEmissao(Util.valueToFinalidadeEmissao(scanner.next().trim()));

                // TOTAIS
                obj.setTotais(new Totais());
                // A new Totais replaces any earlier one. The 26 totals are read in fixed order
                // with the two-decimal format: 14 ICMS and product values, 3 service and ISS
                // values, 2 PIS and COFINS values on services, 3 retained values, and 4 IRRF and
                // Previdencia values.
                obj.getTotais().setBaseCalculoICMS(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                obj.getTotais().setValorICMS(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                obj.getTotais().setBaseCalculoICMSST(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                obj.getTotais().setValorICMSST(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                obj.getTotais().setValorProdutoServico(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                obj.getTotais().setValorFrete(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                obj.getTotais().setValorSeguro(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                obj.getTotais().setValorDesconto(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                obj.getTotais().setValorII(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                obj.getTotais().setValorIPI(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                obj.getTotais().setValorPIS(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                obj.getTotais().setValorCOFINS(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                obj.getTotais().setValorOutros(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                obj.getTotais().setValorNF(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));

                obj.getTotais().setValorServico(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                obj.getTotais().setBaseCalculoISS(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                obj.getTotais().setValorISS(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));

                obj.getTotais().setValorPISISS(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                obj.getTotais().setValorCOFINSISS(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));

                obj.getTotais().setValorRetidoPIS(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                obj.getTotais().setValorRetidoCOFINS(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                obj.getTotais().setValorRetidoCSLL(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));

                obj.getTotais().setBaseCalculoIRRPF(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                obj.getTotais().setValorRetidoIRRF(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                obj.getTotais().setBaseCalculoPrevidencia(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                obj.getTotais().setValorRetidoPrevidencia(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));

                // Both texts pass through adicionarQuebraLinha with the line-break string from the
                // constructor and are trimmed afterwards.
                obj.setInfoFisco(
                        br.com.alnevan.util.Util.adicionarQuebraLinha(scanner.next(), caracQuebraLinha).trim()
                );
                obj.setInfoContribuinte(
                        br.com.alnevan.util.Util.adicionarQuebraLinha(scanner.next(), caracQuebraLinha).trim()
                );

                // Exportacao
                String cM000_DS_UF_EMBARQUE = scanner.next();
                String cM000_DS_LOCAL_EMBARQUE = scanner.next();

                // Export data is kept only when the embarkation place is non-empty; a UF given
                // without a place leaves obj's Exportacao unset.
                if (!cM000_DS_LOCAL_EMBARQUE.equals("")) {
                    obj.setExportacao(new Exportacao());
                    obj.getExportacao().setUfEmbarque(cM000_DS_UF_EMBARQUE);
                    obj.getExportacao().setLocalEmbarque(cM000_DS_LOCAL_EMBARQUE);
                }

                // Compras
                String cM000_DS_NF_EMPENHO = scanner.next();
                String cM000_DS_PEDIDO = scanner.next();
                String cM000_DS_CONTRATO = scanner.next();

                // Purchase data is kept when any one of the three fields is non-empty, and then
                // all three are copied, empty ones included. None of the three is trimmed.
                if (!cM000_DS_NF_EMPENHO.equals("") || !cM000_DS_PEDIDO.equals("") || !cM000_DS_CONTRATO.equals("")) {
                    obj.setCompras(new Compras());
                    obj.getCompras().setNotaEmpenho(cM000_DS_NF_EMPENHO);
                    obj.getCompras().setNumeroPedido(cM000_DS_PEDIDO);
                    obj.getCompras().setNumeroContrato(cM000_DS_CONTRATO);
                }

                // Only the 50-field form carries this last field; the 49-field form ends right
                // after the contract number.
                if (qtdCampos.equals(50)) {
                    // Parametro M000_NR_CARGA
                    obj.setNrCarga(scanner.next().trim());
                }
            }
        } catch (Exception ex) {
            // The cause's message is appended directly after the fixed text, with no separator.
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 0." + ex.getMessage());
        }
    }

    /**
     * Reads record 1, the issuer: CNPJ, names, address, municipality code and name, UF, CEP,
     * country, phone, the IE, IE-ST and IM registrations, and CNAE. All values are trimmed, and
     * the municipality and country codes are converted to numbers.
     */
    private void Emitente(String aLine) throws ParseException {
        try (Scanner scanner = new Scanner(aLine)) {
            scanner.useDelimiter("\\|");

            // Verifica o número de campos será processado
            Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;
            // Exactly 18 fields are required; unlike records 0 and 2, this record has no optional
            // form.
            if (qtdCampos != 18) {
                throw new ParseException("A linha 001 possui: " + qtdCampos.toString() + " campos, mas Ã© esperado 18 campos.");
            }

            // Preenche o objeto NF
            while (scanner.hasNext()) {

                String cM001_ID_LINHA = scanner.next();
                // Keeps the Emitente that record 0 may have created, which already holds the UF
                // code.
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
            }
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 1." + ex.getMessage());
        }
    }

    /**
     * Reads record 2, the recipient. Each record 2 builds a new Destinatario, so a second one in
     * the file replaces the first completely.
     */
    private void Destinatario(String aLine) throws ParseException {
        try (Scanner scanner = new Scanner(aLine)) {
            scanner.useDelimiter("\\|");
            // Verifica o número de campos será processado
            Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;
            // The record has 17 fields, or 18 when the client number is appended; only the
            // 18-field form reaches setNrCliente.
            if (qtdCampos != 17 && qtdCampos != 18) {
                throw new ParseException("A linha 002 possui: " + qtdCampos.toString() + " campos, mas Ã© esperado 17, ou 18 (M002_NR_CLIENTE) campos.");
            }

            // Preenche o objeto NF
            while (scanner.hasNext()) {
                String cM002_ID_LINHA = scanner.next();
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
                // The seller name occupies field 17 and is read but not stored.
                String cM002_NM_VENDEDOR = scanner.next().trim();
                if (qtdCampos.equals(18)) {
                    obj.getDestinatario().setNrCliente(scanner.next().trim());
                }

                // For a recipient with UF "EX" and a blank CNPJ/CPF, the constant below is stored,
                // so that case does not leave the field empty. The UF comparison is exact and
                // case-sensitive.
                if ((obj.getDestinatario().getNrCnpjCpf().trim().equals("") && obj.getDestinatario().getUf().equals("EX"))) {
                    obj.getDestinatario().setNrCnpjCpf("00000000000000");
                }
            }
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 2." + ex.getMessage());
        }
    }

    /**
     * Reads record 3, the invoice header, with 4 fields, or 6 when payment form and condition
     * follow. The three money values use two decimals, and the new Fatura replaces any earlier one
     * in obj.
     */
    private void Fatura(String aLine) throws ParseException {
        try (Scanner scanner = new Scanner(aLine)) {
            scanner.useDelimiter("\\|");
            // Verifica o número de campos será processado
            Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;
            if (qtdCampos != 4 && qtdCampos != 6) {
                throw new ParseException("A linha 003 possui: " + qtdCampos.toString() + " campos, mas Ã© esperado 4 ou 6 (M003_DS_FPGTO, M003_DS_CPGTO) campos.");
            }

            // Preenche o objeto NF
            Fatura fatura = new Fatura();
            while (scanner.hasNext()) {
                String cM003_ID_LINHA = scanner.next();
                fatura.setNrFatura(scanner.next().trim());
                fatura.setValorOriginal(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                fatura.setValorDesconto(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                fatura.setValorLiquido(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                if (qtdCampos.equals(6)) {
                    fatura.setDsFpgto(scanner.next().trim());
                    fatura.setDsCpgto(scanner.next().trim());
                }
            }
            obj.setFatura(fatura);
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 3." + ex.getMessage());
        }
    }

    /**
     * Reads record 4, one installment, and appends it to obj's installment list. Each record 4
     * adds one entry, so the order in the file is the order in the list.
     */
    private void Duplicata(String aLine) throws ParseException {
        try (Scanner scanner = new Scanner(aLine)) {
            scanner.useDelimiter("\\|");
            // Verifica o número de campos será processado
            Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;
            if (qtdCampos != 3) {
                throw new ParseException("A linha 004 possui: " + qtdCampos.toString() + " campos, mas Ã© esperado 3 campos.");
            }

            // Preenche o objeto NF
            Duplicata duplicata = new Duplicata();
            while (scanner.hasNext()) {
                String cM004_ID_LINHA = scanner.next();
                duplicata.setNrDuplicata(scanner.next().trim());
                // The due date uses the FMTYYYYMMDDHHMMSS pattern of the shared Util. The amount
                // uses the four-decimal format, not the two decimals used for the invoice values.
                duplicata.setDtVencimento(br.com.alnevan.util.Util.parseData(scanner.next().trim(), br.com.alnevan.util.Util.FMTYYYYMMDDHHMMSS));
                duplicata.setVlDuplicata(Util.StringToDouble(scanner.next(), Util.ST_FMT_QUATRO_DECIMAIS));
            }
            obj.getDuplicatas().add(duplicata);
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 4." + ex.getMessage());
        }
    }

    /**
     * Reads record 5, a pickup or delivery place, and appends it to obj's place list.
     */
    private void Local(String aLine) throws ParseException {
        try (Scanner scanner = new Scanner(aLine)) {
            scanner.useDelimiter("\\|");
            // Verifica o número de campos será processado
            Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;
            if (qtdCampos != 9) {
                throw new ParseException("A linha 005 possui: " + qtdCampos.toString() + " campos, mas Ã© esperado 9 campos.");
            }

            // Preenche o objeto NF
            Local local = null;
            while (scanner.hasNext()) {
                String cM005_ID_LINHA = scanner.next();
                Integer iTipoLocal = Util.StringToInteger(scanner.next().trim());

                // Type 0 builds a LocalRetirada and type 1 a LocalEntrega. Any other value leaves
                // local null, so the next setter throws and the record fails.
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
            obj.getLocais().add(local);
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 5." + ex.getMessage());
        }
    }

    /**
     * Reads record 6, the carrier, with 16 fields: freight mode and carrier data, then six ICMS
     * retention fields, then plate, plate UF and RNTC.
     */
    private void Transporte(String aLine) throws ParseException {
        try (Scanner scanner = new Scanner(aLine)) {
            scanner.useDelimiter("\\|");
            // Verifica o número de campos será processado
            Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;
            if (qtdCampos != 16) {
                throw new ParseException("A linha 006 possui: " + qtdCampos.toString() + " campos, mas Ã© esperado 16 campos.");
            }

            // Preenche o objeto NF
            Transportadora transportadora = new Transportadora();
            while (scanner.hasNext()) {
                String cM006_ID_LINHA = scanner.next();
                transportadora.setModalidadeFrete(Util.valueToModalidadeFrete(scanner.next().trim()));
                transportadora.setNrCnpjCpf(scanner.next().trim());
                transportadora.setRazaoSocial(scanner.next().trim());
                transportadora.setNrIe(scanner.next().trim());
                transportadora.setEndereco(scanner.next().trim());
                transportadora.setMunicipio(scanner.next().trim());
                transportadora.setUf(scanner.next().trim());
                // The six retention fields are always consumed, to keep the positions of the
                // fields after them, and are converted only when the service value is present.
                String cM006_VL_SERV = scanner.next();
                String cM006_VL_BC_RET_ICMS = scanner.next();
                String cM006_VL_ALIQ_RET = scanner.next();
                String cM006_VL_RET_ICMS = scanner.next();
                String cM006_NR_CFOP = scanner.next();
                String cM006_NR_IBGE_MUN_FG = scanner.next();

                // The whole RetencaoTransporte depends on the service value alone: when it is
                // blank, the base, rate, tax, CFOP and municipality are dropped even if they are
                // filled.
                if (!cM006_VL_SERV.equals("")) {
                    transportadora.setRetencao(new RetencaoTransporte());
                    transportadora.getRetencao().setValorServico(Util.StringToDouble(cM006_VL_SERV, Util.ST_FMT_DOIS_DECIMAIS));
                    transportadora.getRetencao().setBaseCalculoRetencaoICMS(Util.StringToDouble(cM006_VL_BC_RET_ICMS, Util.ST_FMT_DOIS_DECIMAIS));
                    transportadora.getRetencao().setAliquotaRetencao(Util.StringToDouble(cM006_VL_ALIQ_RET, Util.ST_FMT_DOIS_DECIMAIS));
                    transportadora.getRetencao().setValorRetidoICMS(Util.StringToDouble(cM006_VL_RET_ICMS, Util.ST_FMT_DOIS_DECIMAIS));
                    transportadora.getRetencao().setNrCFOP(Util.StringToShort(cM006_NR_CFOP));
                    transportadora.getRetencao().setNrIbgeMunFg(Util.StringToInteger(cM006_NR_IBGE_MUN_FG));
                }

                String cM006_DS_PLACA = scanner.next();
                String cM006_DS_UF_PLACA = scanner.next();
                String cM006_NR_RNTC = scanner.next();

                // The vehicle is created only for a non-empty plate, and its three values are
                // stored untrimmed.
                if (!cM006_DS_PLACA.equals("")) {
                    VeiculoTransporte veicTransp = new VeiculoTransporte();
                    veicTransp.setNrRNTC(cM006_NR_RNTC);
                    veicTransp.setPlacaVeiculo(cM006_DS_PLACA);
                    veicTransp.setUfVeiculo(cM006_DS_UF_PLACA);
                    transportadora.setVeiculoTransporte(veicTransp);
                }
            }
            // A new Transportadora replaces any earlier one, so trailers and volumes attached by
            // records 7 and 8 before this record are lost; those records belong after record 6.
            obj.setTransportadora(transportadora);
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 6." + ex.getMessage());
        }
    }

    /**
     * Reads record 7, a trailer with plate, UF and RNTC, and appends it to the carrier's trailer
     * list.
     */
    private void Reboque(String aLine) throws ParseException {
        try (Scanner scanner = new Scanner(aLine)) {
            scanner.useDelimiter("\\|");
            // Verifica o número de campos será processado
            Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;
            if (qtdCampos != 3) {
                throw new ParseException("A linha 007 possui: " + qtdCampos.toString() + " campos, mas Ã© esperado 3 campos.");
            }

            // Preenche o objeto NF
            Reboque reboque = new Reboque();
            while (scanner.hasNext()) {
                String cM007_ID_LINHA = scanner.next();
                reboque.setPlaca(scanner.next().trim());
                reboque.setUf(scanner.next().trim());
                reboque.setNrRntc(scanner.next().trim());
            }
            // Needs record 6 to be parsed already; with no carrier, this call throws and the
            // record fails.
            obj.getTransportadora().getReboques().add(reboque);
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 7." + ex.getMessage());
        }
    }

    /**
     * Line 008 accepts 6 or 7 fields. The 7-field layout has an extra field after the ID, which
     * is skipped, so both read the same six values.
     */
    private void Volume(String aLine) throws ParseException {
        try (Scanner scanner = new Scanner(aLine)) {
            scanner.useDelimiter("\\|");
            // Verifica o número de campos será processado
            Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;
            if (qtdCampos != 6 && qtdCampos != 7) {
                throw new ParseException("A linha 008 possui: " + qtdCampos.toString() + " campos, mas Ã© esperado 7 campos (layout atÃ© 01/12/2008) ou 6 campos (layout a partir de 01/12/2008) campos.");
            }

            // Preenche o objeto NF
            Volume volume = new Volume();
            Integer seq = 1;
            while (scanner.hasNext()) {
                String cM008_ID_LINHA = scanner.next();
                if (qtdCampos.equals(7)) {
                    String cM008_NR_SEQ_VOL = scanner.next();
                }
                volume.setQuantidade(Util.StringToInteger(scanner.next().trim()));
                volume.setEspecie(scanner.next().trim());
                volume.setMarca(scanner.next().trim());
                volume.setIdentificacao(scanner.next().trim());

                String vlPL = scanner.next();
                String vlPB = scanner.next();

                // A blank weight leaves that weight unset on the volume; filled weights are
                // converted with the three-decimal format.
                if (!vlPL.equals("")) {
                    volume.setPesoLiquido(Util.StringToDouble(vlPL, Util.ST_FMT_TRES_DECIMAIS));
                }

                if (!vlPB.equals("")) {
                    volume.setPesoBruto(Util.StringToDouble(vlPB, Util.ST_FMT_TRES_DECIMAIS));
                }

                seq++;
            }

            // The carrier check comes after all fields are read, so a record 8 placed before
            // record 6 fails with this message rather than with a field error.
            if (obj.getTransportadora() == null) {
                throw new ParseException("A linha com as informaÃ§Ãµes de transporte nÃ£o foi informada. (006)");
            }

            // Volumes are kept in file order, and record 9 later finds them by identification
            // through GetVolume.
            obj.getTransportadora().getVolume().add(volume);
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 8." + ex.getMessage());
        }
    }

    /**
     * Reads record 9, a seal, and attaches it to the volume whose identification matches the first
     * field.
     */
    private void Lacre(String aLine) throws ParseException {
        try (Scanner scanner = new Scanner(aLine)) {
            scanner.useDelimiter("\\|");
            // Verifica o número de campos será processado
            Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;
            if (qtdCampos != 2) {
                throw new ParseException("A linha 009 possui: " + qtdCampos.toString() + " campos, mas Ã© esperado 2 campos.");
            }

            // Preenche o objeto NF
            Lacre lacre = new Lacre();
            String nrVolume = "";
            while (scanner.hasNext()) {
                String cM009_ID_LINHA = scanner.next();
                nrVolume = scanner.next();
                lacre.setNrLacre(scanner.next().trim());
            }

            // The volume must come earlier in the file. An unknown identification makes GetVolume
            // return null, and the record fails.
            GetVolume(nrVolume).getLacres().add(lacre);

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 9." + ex.getMessage());
        }
    }

    /**
     * Reads record 11, one free-form information entry with a type, a field name and its text, and
     * appends it to obj's info list.
     */
    private void InfADD(String aLine) throws ParseException {
        try (Scanner scanner = new Scanner(aLine)) {
            scanner.useDelimiter("\\|");
            // Verifica o número de campos será processado
            Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;
            if (qtdCampos != 3) {
                throw new ParseException("A linha 011 possui: " + qtdCampos.toString() + " campos, mas Ã© esperado 3 campos.");
            }

            // Preenche o objeto NF
            Info info = null;
            while (scanner.hasNext()) {
                String cM011_ID_LINHA = scanner.next();
                Integer iTipoInfo = Util.StringToInteger(scanner.next().trim());

                // Type 0 builds an InfoContribuinte and type 1 an InfoFisco. Any other value
                // leaves info null, and the record fails at the next setter.
                if (iTipoInfo.equals(0)) {
                    info = new InfoContribuinte();
                }
                if (iTipoInfo.equals(1)) {
                    info = new InfoFisco();
                }

                info.setCampo(scanner.next().trim());
                info.setDescricao(scanner.next().trim());
            }
            obj.getInfo().add(info);
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 11." + ex.getMessage());
        }
    }

    /**
     * Replaces characters of texto using two parallel tables, then trims the result; null is
     * returned unchanged. Item applies it to the product code.
     */
    public static String retiraCaracteres2(String texto) {

        if (texto != null) {

            // Cada caractere encontrado em strAcentuada e trocado pelo de mesma posicao em strTrocada
            String strAcentuada[]
                    = {
                        "\u00c3\u00a7", "\u00c3\u2021",
                        "\u00c3\u00a1", "\u00c3\ufffd",
                        "\u00c3\u00a3", "\u00c3\u0192",
                        "\u00c3\u00a9", "\u00c3\u2030",
                        "\u00c3\u00ad", "\u00c3\ufffd",
                        "\u00c3\u00b3", "\u00c3\u201c",
                        "\u00c3\u00b4", "\u00c3\u201d",
                        "\u00c3\u00b5", "\u00c3\u2022",
                        "\u00c3\u00ba", "\u00c3\u0161",
                        "\u00c2\u00ba", "&",
                        "#13", "\u00c3\u00aa",
                        "\u00c3\u0160", "\u00c2\u00a7",
                        "\u00c2\u00aa", "\u00c3\u201a",
                        "\u00c3\u201e", "\u00c3\u0153",
                        "\u00c2\u00b4", "\u00c2\u00b0",
                        "\u00c2\u00bf", "\u00c3\u00a2",
                        "\u00c3\u02dc", "`",
                        "\u00c3\u20ac", "\u00c3\u2018",
                        "\u00c3\u00b1", "\u00c3\u00a0",
                        "\u00e2\u201a\u00ac", "\u00c2\u00b5",
                        "\u00c3\u2026", "\u00e2\u20ac\u00a1",
                        "\u00e2\u20ac\u201c", "\u00c2\u00a6",
                        "\u00c3\u00b9", "\u00c3\u2122",
                        "\u00c2\u00af", "\u00c2\u00b2",
                        "\u00c2\u00b3"
                    };

            // Raw list view of the table; indexOf compares with equals, so a lookup succeeds only
            // on an exact string match.
            List lsAcentuada = Arrays.asList(strAcentuada);

            String strTrocada[]
                    = {
                        "c", "C",
                        "a", "A",
                        "a", "A",
                        "e", "e",
                        "i", "I",
                        "o", "O",
                        "o", "O",
                        "o", "O",
                        "u", "U",
                        ".", " ",
                        " ", "e",
                        "E", " ",
                        " ", "A",
                        "A", "U",
                        " ", " ",
                        " ", "a",
                        "d", " ",
                        "A", "N",
                        "n", "a",
                        " ", " ",
                        "I", " ",
                        " ", " ",
                        "u", "U",
                        " ", "2",
                        "3"
                    };
            // Must keep the same length and order as strAcentuada, because the replacement for an
            // entry is the element at the same index.
            List lsTrocada = Arrays.asList(strTrocada);

            String words = texto;

            // Every replacement is one character long, so swapping the character at i keeps the
            // string's length and the positions of the later characters unchanged.
            for (int i = 0; i < words.length(); i++) {
                char letra = words.charAt(i);
                String sLetra = String.valueOf(letra);

                // The key is the one-character string at i, matched with equals against the table
                // entries. For example, "A&B`C" becomes "A B C", because "&" and "`" both map to
                // spaces.
                if (lsAcentuada.indexOf(sLetra) != -1) {
                    words = words.substring(0, i) + lsTrocada.get(lsAcentuada.indexOf(sLetra)) + words.substring(i + 1, words.length());
                }
            }

            // The trim runs after the replacements, so a character mapped to a space at either end
            // disappears: "&X" gives "X".
            return words.trim();
        }

        return texto;
    }

    /**
     * Reads record 14, one item, and appends it to obj's item list. Fields come in a fixed order:
     * product data, one block per ICMS group, the IPI extras and IPI group, import tax, PIS,
     * PIS-ST, COFINS, COFINS-ST, ISSQN and the observation. Every block is read whether or not it
     * applies, so a field's position never depends on the tax situation chosen.
     */
    private void Item(String aLine) throws ParseException {
        try (Scanner scanner = new Scanner(aLine)) {
            scanner.useDelimiter("\\|");
            // Verifica o número de campos será processado
            Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;
            // The reads below total 138 fields after the ID: 19 product, 64 ICMS (the situation
            // plus groups 0 to 10), 5 IPI extras, 6 IPI, 4 import tax, 12 PIS, 5 PIS-ST, 12
            // COFINS, 5 COFINS-ST, 5 ISSQN and 1 observation.
            if (qtdCampos != 138 && qtdCampos != 75) {
                throw new ParseException("A linha 014 possui: " + qtdCampos.toString() + " campos, mas Ã© esperado 75 campos (layout atÃ© 01/12/2008) ou 138 campos (layout a partir de 01/12/2008).");
            }

            // Preenche o objeto NF
            Item item = new Item();
            while (scanner.hasNext()) {
                // linha de identificação do item
                String cM014_ID_LINHA = scanner.next();
                // This number is the key GetItem uses for records 15 to 19. If two items share a
                // number, those records attach to the first of them.
                item.setNrItem(Util.StringToInteger(scanner.next().trim()));

                // Only the product code passes through retiraCaracteres2; the name and the other
                // texts are just trimmed.
                item.setCodigoProduto(retiraCaracteres2(scanner.next().trim()));
                item.setEan(scanner.next().trim());

                item.setNomeProduto(scanner.next().trim());

                item.setNcm(scanner.next().trim());
                item.setExTIPI(scanner.next().trim());
                item.setGenero(scanner.next().trim());
                item.setCfop(Util.StringToShort(scanner.next().trim()));
                item.setUnidadeComercial(scanner.next().trim());
                // Quantities and unit prices use four decimals; the product total, freight,
                // insurance and discount use two.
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

                // linha de identificação do ICMS
                String situacaoTribICMS = scanner.next();
                // Stays null unless the situation field is one of "0" to "10"; an empty or any
                // other value leaves the item without ICMS.
                Icms icms = null;

                // group 0 - icms00
                String grp_0_OrigemMercadoria = scanner.next();
                // Group fields are held as raw, untrimmed strings and converted only for the group
                // the situation selects. The other groups are read just to move past them.
                String grp_0_ModalidadaBcICMS = scanner.next();
                String grp_0_BaseCalculoICMS = scanner.next();
                String grp_0_AliquotaICMS = scanner.next();
                String grp_0_ValorICMS = scanner.next();

                // group 1 - icms10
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

                // group 2 - icms20
                String grp_2_OrigemMercadoria = scanner.next();
                String grp_2_ModalidadaBcICMS = scanner.next();
                String grp_2_BaseCalculoICMS = scanner.next();
                String grp_2_AliquotaICMS = scanner.next();
                String grp_2_ValorICMS = scanner.next();
                String grp_2_PercentualReducaoBCICMS = scanner.next();

                // group 3 - icm30
                String grp_3_OrigemMercadoria = scanner.next();
                String grp_3_ModalidadaBcICMSST = scanner.next();
                String grp_3_PercentualMargemICMS = scanner.next();
                String grp_3_PercentualReducaoBCICMSST = scanner.next();
                String grp_3_ValorBCICMSST = scanner.next();
                String grp_3_AliquotaICMSST = scanner.next();
                String grp_3_ValorICMSST = scanner.next();

                // grupo 4, 5 e 6 - icmn40, icm41 e icm50 - apenas OM
                String grp_4_5_6_OrigemMercadoria = scanner.next();

                // grupo 7 - icms51
                String grp_7_OrigemMercadoria = scanner.next();
                String grp_7_ModalidadaBcICMS = scanner.next();
                String grp_7_BaseCalculoICMS = scanner.next();
                String grp_7_AliquotaICMS = scanner.next();
                String grp_7_ValorICMS = scanner.next();
                String grp_7_PercentualReducaoBCICMS = scanner.next();

                // grupo 8 - icms60
                String grp_8_OrigemMercadoria = scanner.next();
                String grp_8_ValorBCICMSST = scanner.next();
                String grp_8_ValorICMSST = scanner.next();

                // grupo 9 - icms70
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

                // grupo 10 - icms90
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

                // The situation field selects a group by its position in the layout, not by CST
                // text: "0" builds Icmsn00, "1" Icmsn10, "2" Icmsn20, "3" Icmsn30, "7" Icmsn51,
                // "8" Icmsn60, "9" Icmsn70 and "10" Icmsn90.
                if (situacaoTribICMS.equals("0")) {
                    Icmsn00 icms00 = new Icmsn00();
                    icms00.setOrigemMercadoria(Util.valueToOrigemMercadoria(grp_0_OrigemMercadoria));
                    icms00.setModalidadeBC(Util.valueToModalidadeBCICMS(grp_0_ModalidadaBcICMS));
                    icms00.setBaseCalculo(Util.StringToDouble(grp_0_BaseCalculoICMS, Util.ST_FMT_DOIS_DECIMAIS));
                    icms00.setAliquota(Util.StringToDouble(grp_0_AliquotaICMS, Util.ST_FMT_DOIS_DECIMAIS));
                    icms00.setValor(Util.StringToDouble(grp_0_ValorICMS, Util.ST_FMT_DOIS_DECIMAIS));
                    icms = icms00;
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
                    icms = icms10;
                }

                if (situacaoTribICMS.equals("2")) {
                    Icmsn20 icms20 = new Icmsn20();
                    icms20.setOrigemMercadoria(Util.valueToOrigemMercadoria(grp_2_OrigemMercadoria));
                    icms20.setModalidadeBC(Util.valueToModalidadeBCICMS(grp_2_ModalidadaBcICMS));
                    icms20.setBaseCalculo(Util.StringToDouble(grp_2_BaseCalculoICMS, Util.ST_FMT_DOIS_DECIMAIS));
                    icms20.setAliquota(Util.StringToDouble(grp_2_AliquotaICMS, Util.ST_FMT_DOIS_DECIMAIS));
                    icms20.setValor(Util.StringToDouble(grp_2_ValorICMS, Util.ST_FMT_DOIS_DECIMAIS));
                    icms20.setPercentualReducaoBC(Util.StringToDouble(grp_2_PercentualReducaoBCICMS, Util.ST_FMT_DOIS_DECIMAIS));
                    icms = icms20;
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
                    icms = icms30;
                }

                // Groups 4, 5 and 6 share one origin field, so "4", "5" and "6" build Icmsn40,
                // Icmsn41 and Icmsn50 from the same value.
                if (situacaoTribICMS.equals("4") || situacaoTribICMS.equals("5") || situacaoTribICMS.equals("6")) {

                    if (situacaoTribICMS.equals("4")) {
                        Icmsn40 icms40 = new Icmsn40();
                        icms40.setOrigemMercadoria(Util.valueToOrigemMercadoria(grp_4_5_6_OrigemMercadoria));
                        icms = icms40;
                    }

                    if (situacaoTribICMS.equals("5")) {
                        Icmsn41 icms41 = new Icmsn41();
                        icms41.setOrigemMercadoria(Util.valueToOrigemMercadoria(grp_4_5_6_OrigemMercadoria));
                        icms = icms41;
                    }

                    if (situacaoTribICMS.equals("6")) {
                        Icmsn50 icms50 = new Icmsn50();
                        icms50.setOrigemMercadoria(Util.valueToOrigemMercadoria(grp_4_5_6_OrigemMercadoria));
                        icms = icms50;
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
                    icms = icms51;
                }

                if (situacaoTribICMS.equals("8")) {
                    Icmsn60 icms60 = new Icmsn60();
                    icms60.setOrigemMercadoria(Util.valueToOrigemMercadoria(grp_8_OrigemMercadoria));
                    icms60.setValorBCST(Util.StringToDouble(grp_8_ValorBCICMSST, Util.ST_FMT_DOIS_DECIMAIS));
                    icms60.setValorST(Util.StringToDouble(grp_8_ValorICMSST, Util.ST_FMT_DOIS_DECIMAIS));
                    icms = icms60;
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
                    icms = icms70;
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
                    icms = icms90;
                }

                // The value is stored even when it is null.
                item.setIcms(icms);

                // Extra
                String cM014_NR_CLASSE_IPI = scanner.next();
                // The five IPI extras (class, producer CNPJ, seal code, seal number and framework
                // code) come before the IPI group and are copied untrimmed into whichever IPI
                // object is built.
                String cM014_NR_CNPJ_IPI = scanner.next();
                String cM014_CD_SELO_IPI = scanner.next();
                String cM014_NR_SELO_IPI = scanner.next();
                String cM014_CD_ENQ_IPI = scanner.next();

                // IPI
                String situacaoTribIPI = scanner.next();
                // The IPI group holds the situation and five values: base, total quantity, unit
                // value, rate and tax.
                String grpIPIValorBCIPI = scanner.next();
                String grpIPIQuantidadeTotalIPI = scanner.next();
                String grpIPIValorUnidTributavelIPI = scanner.next();
                String grpIPIAliquotaIPI = scanner.next();
                String grpIPIValorIPI = scanner.next();

                // A blank situation means no IPI at all: item.setIpi is not called, and the extras
                // read above are discarded.
                if (!situacaoTribIPI.equals("")) {

                    Ipi ipi = null;

                    // Situations "0", "6", "7" and "13" give a taxed IpiTrib, mapped through
                    // valueToSituacaoTributariaIPITrib. Every other non-blank value gives an
                    // Ipint, mapped via valueToSituacaoTributariaIPINT, which keeps only the
                    // situation and the extras.
                    if (situacaoTribIPI.equals("0")
                            || situacaoTribIPI.equals("6")
                            || situacaoTribIPI.equals("7")
                            || situacaoTribIPI.equals("13")) {

                        IpiTrib ipiTrib = new IpiTrib();
                        ipiTrib.setSituacaoTributaria(Util.valueToSituacaoTributariaIPITrib(situacaoTribIPI));
                        ipiTrib.setValorBC(Util.StringToDouble(grpIPIValorBCIPI, Util.ST_FMT_DOIS_DECIMAIS));
                        // Quantity and unit value use four decimals; base, rate and tax use two.
                        ipiTrib.setQuantidadeTotal(Util.StringToDouble(grpIPIQuantidadeTotalIPI, Util.ST_FMT_QUATRO_DECIMAIS));
                        ipiTrib.setValorUnidTributavel(Util.StringToDouble(grpIPIValorUnidTributavelIPI, Util.ST_FMT_QUATRO_DECIMAIS));
                        ipiTrib.setAliquota(Util.StringToDouble(grpIPIAliquotaIPI, Util.ST_FMT_DOIS_DECIMAIS));
                        ipiTrib.setValor(Util.StringToDouble(grpIPIValorIPI, Util.ST_FMT_DOIS_DECIMAIS));

                        // Com base de calculo informada e sem aliquota, a aliquota passa a ser zero
                        if ((ipiTrib.getValorBC() != null) && (ipiTrib.getAliquota() == null)) {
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

                // II
                String cM014_VL_BC_IMPOSTO_IMPORT = scanner.next();
                String cM014_VL_DESP_ADUANEIRAS = scanner.next();
                String cM014_VL_IMPOSTO_IMPORT = scanner.next();
                String cM014_VL_IOF = scanner.next();

                // Import tax is created only when its tax value is present; a base, customs
                // expense or IOF given without it is dropped.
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
                Pis pis = null;

                // PIS fields come as three groups, each read in full: 3 for situations "0"/"1"
                // (base, rate %, value), 3 for "2" (quantity, rate, value) and 5 for "8" (base,
                // rate %, quantity, rate, value).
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

                // For "0" and "1", the situation is mapped through
                // valueToSituacaoTributariaPISAliq. The per-quantity and other groups below store
                // the fixed constants ST_03 and ST_99 instead of the field.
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

                // Situations "3" to "7" keep only the mapped situation, so the value fields are
                // ignored; a blank or any other value leaves pis null.
                if (situacaoTribPIS.equals("3")
                        || situacaoTribPIS.equals("4")
                        || situacaoTribPIS.equals("5")
                        || situacaoTribPIS.equals("6")
                        || situacaoTribPIS.equals("7")) {
                    Pisnt pisNt = new Pisnt();
                    pisNt.setSituacaotributaria(Util.valueToSituacaoTributariaPISNT(situacaoTribPIS));
                    pis = pisNt;
                }

                item.setPis(pis);

                // Substituicao Tributaria
                String cM014_VL_BC_PIS_ST = scanner.next();
                // PIS-ST is built only when its final value field is non-empty. Its quantity and
                // per-unit rate use four decimals.
                String cM014_VL_PALIQ_PIS_ST = scanner.next();
                String cM014_VL_QTD_PIS_ST = scanner.next();
                String cM014_VL_RALIQ_PIS_ST = scanner.next();
                String cM014_VL_PIS_ST = scanner.next();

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
                Cofins cofins = null;
                String grp_0_1_ValorBCCOFINS = scanner.next();
                String grp_0_1_PercentualAliqCOFINS = scanner.next();
                String grp_0_1_ValorCOFINS = scanner.next();

                String grp_2_QuantidadeVendidaCOFINS = scanner.next();
                String grp_2_PercentualAliqCOFINS = scanner.next();
                String grp_2_ValorAliqCOFINS = scanner.next();

                // The "8" group of COFINS orders its fields as base, rate %, value, quantity,
                // amount rate. In the PIS "8" group the value comes last instead, and each set of
                // reads follows its own order.
                String grp_8_ValorBCCOFINS = scanner.next();
                String grp_8_PercentualAliqCOFINS = scanner.next();
                String grp_8_ValorCOFINS = scanner.next();
                String grp_8_QuantidadeVendidaCOFINS = scanner.next();
                String grp_8_ValorAliqCOFINS = scanner.next();

                // Mirrors the PIS choice: "0"/"1" are mapped via valueToSituacaoTributariaCFAliq,
                // "2" gets the fixed ST_03, "8" the fixed ST_99, "3" to "7" are mapped via
                // valueToSituacaoTributariaCFNT, and anything else stays null. In the "2" group,
                // COFINS reads the quantity with four decimals, while PIS reads it with two.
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

                if (situacaoTribCOFINS.equals("3")
                        || situacaoTribCOFINS.equals("4")
                        || situacaoTribCOFINS.equals("5")
                        || situacaoTribCOFINS.equals("6")
                        || situacaoTribCOFINS.equals("7")) {
                    Cofinsnt cofinsNt = new Cofinsnt();
                    cofinsNt.setSituacaoTributaria(Util.valueToSituacaoTributariaCFNT(situacaoTribCOFINS));
                    cofins = cofinsNt;
                }

                item.setCofins(cofins);

                // Substituicao Tributaria
                String cM014_VL_BC_CF_ST = scanner.next();
                String cM014_VL_PALIQ_CF_ST = scanner.next();
                String cM014_VL_QTD_CF_ST = scanner.next();
                String cM014_VL_ALIQ_CF_ST = scanner.next();
                String cM014_VL_CF_ST = scanner.next();

                // COFINS-ST exists only when its final value is non-empty. Its amount rate uses
                // two decimals, while PIS-ST uses four.
                if (!cM014_VL_CF_ST.equals("")) {

                    Cofinsst cofinsSt = new Cofinsst();
                    cofinsSt.setValorBCST(Util.StringToDouble(cM014_VL_BC_CF_ST, Util.ST_FMT_DOIS_DECIMAIS));
                    cofinsSt.setValorPercentualAliquotaST(Util.StringToDouble(cM014_VL_PALIQ_CF_ST, Util.ST_FMT_DOIS_DECIMAIS));
                    cofinsSt.setValorQuantidadeST(Util.StringToDouble(cM014_VL_QTD_CF_ST, Util.ST_FMT_QUATRO_DECIMAIS));
                    cofinsSt.setValorAliquotaST(Util.StringToDouble(cM014_VL_ALIQ_CF_ST, Util.ST_FMT_DOIS_DECIMAIS));
                    cofinsSt.setValorST(Util.StringToDouble(cM014_VL_CF_ST, Util.ST_FMT_DOIS_DECIMAIS));

                    item.setCofinsst(cofinsSt);
                }

                // ISSQN
                String cM014_VL_BC_ISSQN = scanner.next();
                String cM014_VL_ALIQ_ISSQN = scanner.next();
                String cM014_VL_ISSQN = scanner.next();
                String cM014_NR_IBGE_MUN_ISSQN = scanner.next();
                String cM014_CD_LISTA_SERVICOS = scanner.next();

                // ISSQN is built only when the ISSQN value is present. Such an item always gets
                // situation NORMAL and is marked NAO_COMPOE_TOTAL; an item without ISSQN is not
                // touched here.
                if (!cM014_VL_ISSQN.equals("")) {

                    Issqn issqn = new Issqn();
                    issqn.setValorBC(Util.StringToDouble(cM014_VL_BC_ISSQN, Util.ST_FMT_DOIS_DECIMAIS));
                    issqn.setAliquota(Util.StringToDouble(cM014_VL_ALIQ_ISSQN, Util.ST_FMT_DOIS_DECIMAIS));
                    issqn.setValor(Util.StringToDouble(cM014_VL_ISSQN, Util.ST_FMT_DOIS_DECIMAIS));
                    issqn.setNrIbgeMunicipioFG(Util.StringToInteger(cM014_NR_IBGE_MUN_ISSQN));
                    issqn.setCodigoListaServicos(cM014_CD_LISTA_SERVICOS);
                    issqn.setSituacaoTributaria(SituacaoTributariaISSQN.NORMAL);

                    item.setItemCompoeTotal(ItemCompoeTotal.NAO_COMPOE_TOTAL);
                    item.setIssqn(issqn);
                }

                // observacoes
                item.setObservacao(scanner.next().trim());
            }

            // Items are appended in file order, and records 15 to 19 later find them by number
            // through GetItem.
            obj.getItens().add(item);
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 14." + ex.getMessage());
        }
    }

    /**
     * Reads record 15, vehicle data for an item: the item number, the operation type and 21
     * descriptive fields. Most are kept as trimmed text; years, vehicle type and species are
     * converted to numbers, and operation type, VIN and condition are mapped through Util.
     */
    private void Veiculo(String aLine) throws ParseException {
        try (Scanner scanner = new Scanner(aLine)) {
            scanner.useDelimiter("\\|");
            // Verifica o número de campos será processado
            Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;
            if (qtdCampos != 23) {
                throw new ParseException("A linha 015 possui: " + qtdCampos.toString() + " campos, mas Ã© esperado 23 campos.");
            }

            // Preenche o objeto NF
            Veiculo veiculo = new Veiculo();
            // Starts at 0 and is overwritten by the item field; it is the value GetItem receives
            // after the loop.
            Integer nrItem = 0;

            while (scanner.hasNext()) {
                String cM015_ID_LINHA = scanner.next();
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
                veiculo.setRenavam(scanner.next().trim());
                veiculo.setAnoModeloFabricacao(Util.StringToShort(scanner.next().trim()));
                veiculo.setAnoFabricacao(Util.StringToShort(scanner.next().trim()));
                veiculo.setTipoPintura(scanner.next().trim());
                veiculo.setTipoVeiculo(Util.StringToInteger(scanner.next().trim()));
                veiculo.setEspecie(Util.StringToShort(scanner.next().trim()));
                veiculo.setVin(Util.valueToVinVeiculo(scanner.next().trim()));
                veiculo.setCondicaoVeiculo(Util.valueToCondicaoVeiculo(scanner.next().trim()));
                veiculo.setModelo(scanner.next().trim());
            }
            // Replaces any earlier vehicle of the item. The item's record 14 must come first;
            // otherwise GetItem returns null and the record fails.
            GetItem(nrItem).setVeiculo(veiculo);
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 15." + ex.getMessage());
        }
    }

    /**
     * Reads record 16, one weapon for an item: item number, weapon type, serial number, barrel
     * number and description, with both numbers converted to integers.
     */
    private void Armamento(String aLine) throws ParseException {
        try (Scanner scanner = new Scanner(aLine)) {
            scanner.useDelimiter("\\|");
            // Verifica o número de campos será processado
            Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;
            if (qtdCampos != 5) {
                throw new ParseException("A linha 017 possui: " + qtdCampos.toString() + " campos, mas Ã© esperado 5 campos.");
            }

            // Preenche o objeto NF
            Armamento armamento = new Armamento();
            Integer nrItem = 0;
            while (scanner.hasNext()) {
                String cM016_ID_LINHA = scanner.next();
                nrItem = Util.StringToInteger(scanner.next().trim());

                armamento.setTipoArma(Util.valueToTipoArma(scanner.next().trim()));
                armamento.setNrSerie(Util.StringToInteger(scanner.next().trim()));
                armamento.setSerieCano(Util.StringToInteger(scanner.next().trim()));
                armamento.setDescricao(scanner.next().trim());
            }
            // Appends the weapon, so an item can hold several; the item must already be parsed.
            GetItem(nrItem).getArmamentos().add(armamento);
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 16." + ex.getMessage());
        }
    }

    /**
     * Line 017 has 6 fields, counted like the other handlers. Each line appends one medicine to
     * its item.
     */
    private void Medicamento(String aLine) throws ParseException {
        try (Scanner scanner = new Scanner(aLine)) {
            scanner.useDelimiter("\\|");
            // Verifica o número de campos será processado
            Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;
            if (qtdCampos != 6) {
                throw new ParseException("A linha 017 possui: " + qtdCampos.toString() + " campos, mas Ã© esperado 6 campos.");
            }

            // Preenche o objeto NF
            Medicamento medicamento = new Medicamento();
            Integer nrItem = 0;
            while (scanner.hasNext()) {
                String cM017_ID_LINHA = scanner.next();
                nrItem = Util.StringToInteger(scanner.next().trim());

                medicamento.setNrLote(scanner.next().trim());
                // Lot quantity uses three decimals and the maximum price two; both dates use the
                // shared FMTYYYYMMDDHHMMSS pattern.
                medicamento.setQuantidadeLote(Util.StringToDouble(scanner.next(), Util.ST_FMT_TRES_DECIMAIS));
                medicamento.setDataFabricacao(br.com.alnevan.util.Util.parseData(scanner.next().trim(), br.com.alnevan.util.Util.FMTYYYYMMDDHHMMSS));
                medicamento.setDataValidade(br.com.alnevan.util.Util.parseData(scanner.next().trim(), br.com.alnevan.util.Util.FMTYYYYMMDDHHMMSS));
                medicamento.setPrecoMaximo(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
            }
            // Appends to the item's medicine list; like the other item children, it fails when no
            // earlier record 14 has this item number.
            GetItem(nrItem).getMedicamento().add(medicamento);
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 17." + ex.getMessage());
        }
    }

    /**
     * Line 018 has 16 fields: item, ANP code, CODIF, quantity, the CIDE, ICMS, interstate ICMS and
     * consumption ICMS values, and the UF of consumption last. The fuel data replaces any earlier
     * fuel on the item.
     */
    private void Combustivel(String aLine) throws ParseException {
        try (Scanner scanner = new Scanner(aLine)) {
            scanner.useDelimiter("\\|");
            // Verifica o número de campos será processado
            Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;
            if (qtdCampos != 16) {
                throw new ParseException("A linha 018 possui: " + qtdCampos.toString() + " campos, mas Ã© esperado 16 campos.");
            }

            // Preenche o objeto NF
            Combustivel combustivel = new Combustivel();
            Integer nrItem = 0;
            while (scanner.hasNext()) {
                String cM018_ID_LINHA = scanner.next();
                nrItem = Util.StringToInteger(scanner.next().trim());

                combustivel.setNrProdAnp(scanner.next().trim());
                combustivel.setNrCodif(scanner.next().trim());
                // Fuel quantity and CIDE rate use four decimals; the ten base and tax values that
                // follow use two.
                combustivel.setQtCombTemp(Util.StringToDouble(scanner.next(), Util.ST_FMT_QUATRO_DECIMAIS));
                combustivel.setValorBcCide(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                combustivel.setValorAliqCide(Util.StringToDouble(scanner.next(), Util.ST_FMT_QUATRO_DECIMAIS));
                combustivel.setValorCide(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                combustivel.setValorBcIcms(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                combustivel.setValorIcms(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                combustivel.setValorBcIcmsSt(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                combustivel.setValorIcmsSt(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                combustivel.setValorBcIcmsInt(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                combustivel.setValorIcmsInt(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                combustivel.setValorBcIcmsCon(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                combustivel.setValorIcmsCon(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                combustivel.setUfCon(scanner.next().trim());
            }
            // Looks the item up by number, so the item's record 14 must precede this line.
            GetItem(nrItem).setCombustivel(combustivel);
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 18." + ex.getMessage());
        }
    }

    /**
     * Reads record 19, an import document for an item: item number, document number, registration
     * date, clearance place, UF, clearance date and exporter code. The document is appended to the
     * item's DI list, where record 20 later looks it up by document number.
     */
    private void DocImportacao(String aLine) throws ParseException {
        try (Scanner scanner = new Scanner(aLine)) {
            scanner.useDelimiter("\\|");
            // Verifica o número de campos será processado
            Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;
            if (qtdCampos != 7) {
                throw new ParseException("A linha 019 possui: " + qtdCampos.toString() + " campos, mas Ã© esperado 7 campos.");
            }

            // Preenche o objeto NF
            Di di = new Di();
            Integer nrItem = 0;
            while (scanner.hasNext()) {
                String cM019_ID_LINHA = scanner.next();
                nrItem = Util.StringToInteger(scanner.next().trim());

                // The document number is stored trimmed, and record 20 compares its key against
                // this stored value.
                di.setNrDocumento(scanner.next().trim());
                di.setDataRegistro(br.com.alnevan.util.Util.parseData(scanner.next().trim(), br.com.alnevan.util.Util.FMTYYYYMMDDHHMMSS));
                di.setLocalDesembaraco(scanner.next().trim());
                di.setUf(scanner.next().trim());
                di.setDataDesembaraco(br.com.alnevan.util.Util.parseData(scanner.next().trim(), br.com.alnevan.util.Util.FMTYYYYMMDDHHMMSS));
                di.setCodigoExportador(scanner.next().trim());
            }
            GetItem(nrItem).getDi().add(di);
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 19." + ex.getMessage());
        }
    }

    /**
     * Reads record 20, one addition to an import document: document number, addition number,
     * sequence, manufacturer and discount. The addition is attached to the first DI found with
     * that number across all items, so the matching record 19 must come first.
     */
    private void DocAdicao(String aLine) throws ParseException {
        try (Scanner scanner = new Scanner(aLine)) {
            scanner.useDelimiter("\\|");
            // Verifica o número de campos será processado
            Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;
            if (qtdCampos != 5) {
                throw new ParseException("A linha 020 possui: " + qtdCampos.toString() + " campos, mas Ã© esperado 5 campos.");
            }

            // Preenche o objeto NF
            Adicao adicao = new Adicao();
            String nrDi = "";
            while (scanner.hasNext()) {
                String cM020_ID_LINHA = scanner.next();
                nrDi = scanner.next();

                adicao.setNrAdicao(Util.StringToShort(scanner.next().trim()));
                adicao.setNrSeq(Util.StringToShort(scanner.next().trim()));
                adicao.setFabricante(scanner.next().trim());
                String vDesc = scanner.next();
                // A blank discount leaves the addition's discount unset instead of converting an
                // empty string.
                if (!vDesc.equals("")) {
                    adicao.setValorDesconto(Util.StringToDouble(vDesc, Util.ST_FMT_DOIS_DECIMAIS));
                }
            }
            // An unknown document number makes GetDi return null, and the record fails.
            GetDi(nrDi).getAdicoes().add(adicao);
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 20." + ex.getMessage());
        }
    }

    /**
     * Reads record 13, one referenced document, and appends it to obj's reference list. A
     * non-blank access key yields a RefNFe holding only that key; a blank key yields a RefNF built
     * from the paper-invoice fields.
     */
    private void ChaveRef(String aLine) throws ParseException {

        try (Scanner scanner = new Scanner(aLine)) {
            scanner.useDelimiter("\\|");

            // Verifica o numero de campos a serem processados
            Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;
            if (qtdCampos != 7) {
                throw new ParseException("A linha 013 possui: " + qtdCampos.toString() + " campos, mas Ã© esperado 7 campos.");
            }

            // All seven fields are read before the kind is chosen, so the paper-invoice fields are
            // consumed and ignored when a key is present.
            ChaveReferenciada chaveRef = null;

            while (scanner.hasNext()) {
                String cM013_ID_LINHA = scanner.next();
                String chaveAcessoNFe = scanner.next();

                String nrCnpjNF = scanner.next();
                String nrModeloNF = scanner.next();
                String nrIbgeNf = scanner.next();
                String nrSerieNF = scanner.next();
                String nrDocumentoNF = scanner.next();
                String dataEmissaoNF = scanner.next();

                // A key made only of spaces counts as blank and selects RefNF.
                if (chaveAcessoNFe == null || chaveAcessoNFe.trim().isEmpty()) {
                    RefNF refNf = new RefNF();

                    refNf.setNrCnpj(nrCnpjNF);
                    refNf.setNrModelo(nrModeloNF);
                    refNf.setNrIbgeUf(Util.StringToShort(nrIbgeNf));
                    refNf.setNrSerie(Util.StringToShort(nrSerieNF));
                    refNf.setNrDocumento(Util.StringToInteger(nrDocumentoNF));
                    if (!dataEmissaoNF.equals("")) {
                        // Only a non-blank emission field is converted. The padding adds two
                        // characters on each side of the value, so a four-character field reaches
                        // StringToDate as eight characters.
                        refNf.setDataEmissao(Util.StringToDate("20" + dataEmissaoNF + "01"));
                    }

                    chaveRef = refNf;
                } else {
                    RefNFe refNFe = new RefNFe();
                    refNFe.setChaveAcessoRef(chaveAcessoNFe);

                    chaveRef = refNFe;
                }
            }
            // One reference is added per record 13, in file order.
            obj.getChavesReferenciadas().add(chaveRef);

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 13." + ex.getMessage());
        }
    }

}
