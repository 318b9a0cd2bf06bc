/*
 * Turns a text stream of pipe-separated records into one CTe object. parse reads the stream line
 * by line, takes characters 1 and 2 of each line as a numeric record ID, and sends the line to
 * lerLinha, which calls one reader method per ID. Each reader checks the field count with
 * GetQtdDelimiter, splits the fields with a scanner on '|', and writes into the shared obj,
 * picking the CTeNormal or CTeSubstituto branch from the type that record 1 set. Records 6 and 47
 * to 52 refer to each other through integer ids kept in the four map fields, so a record must come
 * after the records it refers to. A reader that throws ParseException marks its ID as failed;
 * parse then reports failed IDs, or a missing record 1, 4 or 7, as a ParseEnvioException carrying
 * the partly built CTe.
 */
package br.com.alnevan.parse.txt.cte.v3;

import br.com.alnevan.integracao.interfaces.cte.dto.emissao.Aereo;
import br.com.alnevan.integracao.interfaces.cte.dto.emissao.Aquaviario;
import br.com.alnevan.integracao.interfaces.cte.dto.emissao.Balsa;
import br.com.alnevan.integracao.interfaces.cte.dto.emissao.CTe;
import br.com.alnevan.integracao.interfaces.cte.dto.emissao.CTeAnulacao;
import br.com.alnevan.integracao.interfaces.cte.dto.emissao.CTeComplemento;
import br.com.alnevan.integracao.interfaces.cte.dto.emissao.CTeNormal;
import br.com.alnevan.integracao.interfaces.cte.dto.emissao.CTeSubstituto;
import br.com.alnevan.integracao.interfaces.cte.dto.emissao.ComponentePrestacao;
import br.com.alnevan.integracao.interfaces.cte.dto.emissao.Destinatario;
import br.com.alnevan.integracao.interfaces.cte.dto.emissao.Documento;
import br.com.alnevan.integracao.interfaces.cte.dto.emissao.DocumentoCTe;
import br.com.alnevan.integracao.interfaces.cte.dto.emissao.DocumentoNF;
import br.com.alnevan.integracao.interfaces.cte.dto.emissao.DocumentoNFe;
import br.com.alnevan.integracao.interfaces.cte.dto.emissao.DocumentoOutro;
import br.com.alnevan.integracao.interfaces.cte.dto.emissao.DocumentoPapel;
import br.com.alnevan.integracao.interfaces.cte.dto.emissao.Duplicata;
import br.com.alnevan.integracao.interfaces.cte.dto.emissao.Emitente;
import br.com.alnevan.integracao.interfaces.cte.dto.emissao.EmitenteDocAnterior;
import br.com.alnevan.integracao.interfaces.cte.dto.emissao.Entrega;
import br.com.alnevan.integracao.interfaces.cte.dto.emissao.EscolhaSN;
import br.com.alnevan.integracao.interfaces.cte.dto.emissao.Expedidor;
import br.com.alnevan.integracao.interfaces.cte.dto.emissao.Fatura;
import br.com.alnevan.integracao.interfaces.cte.dto.emissao.FluxoCarga;
import br.com.alnevan.integracao.interfaces.cte.dto.emissao.ICMS;
import br.com.alnevan.integracao.interfaces.cte.dto.emissao.ICMSN00;
import br.com.alnevan.integracao.interfaces.cte.dto.emissao.ICMSN20;
import br.com.alnevan.integracao.interfaces.cte.dto.emissao.ICMSN40;
import br.com.alnevan.integracao.interfaces.cte.dto.emissao.ICMSN41;
import br.com.alnevan.integracao.interfaces.cte.dto.emissao.ICMSN51;
import br.com.alnevan.integracao.interfaces.cte.dto.emissao.ICMSN60;
import br.com.alnevan.integracao.interfaces.cte.dto.emissao.ICMSN90;
import br.com.alnevan.integracao.interfaces.cte.dto.emissao.ICMSOutraUF;
import br.com.alnevan.integracao.interfaces.cte.dto.emissao.ICMSSN;
import br.com.alnevan.integracao.interfaces.cte.dto.emissao.ICMSUFDestino;
import br.com.alnevan.integracao.interfaces.cte.dto.emissao.Impostos;
import br.com.alnevan.integracao.interfaces.cte.dto.emissao.InfoContribuinte;
import br.com.alnevan.integracao.interfaces.cte.dto.emissao.InfoFisco;
import br.com.alnevan.integracao.interfaces.cte.dto.emissao.InformacaoAdicional;
import br.com.alnevan.integracao.interfaces.cte.dto.emissao.InformacaoCarga;
import br.com.alnevan.integracao.interfaces.cte.dto.emissao.Lacre;
import br.com.alnevan.integracao.interfaces.cte.dto.emissao.ManuseioCarga;
import br.com.alnevan.integracao.interfaces.cte.dto.emissao.MultiModal;
import br.com.alnevan.integracao.interfaces.cte.dto.emissao.NaturezaCarga;
import br.com.alnevan.integracao.interfaces.cte.dto.emissao.OrdemColeta;
import br.com.alnevan.integracao.interfaces.cte.dto.emissao.PermissaoDownload;
import br.com.alnevan.integracao.interfaces.cte.dto.emissao.PontoPassagem;
import br.com.alnevan.integracao.interfaces.cte.dto.emissao.ProdutoPerigosoAereo;
import br.com.alnevan.integracao.interfaces.cte.dto.emissao.QuantidadeCarga;
import br.com.alnevan.integracao.interfaces.cte.dto.emissao.Recebedor;
import br.com.alnevan.integracao.interfaces.cte.dto.emissao.Remetente;
import br.com.alnevan.integracao.interfaces.cte.dto.emissao.Rodoviario;
import br.com.alnevan.integracao.interfaces.cte.dto.emissao.SeguroMultimodal;
import br.com.alnevan.integracao.interfaces.cte.dto.emissao.Tarifa;
import br.com.alnevan.integracao.interfaces.cte.dto.emissao.TipoConhecimento;
import br.com.alnevan.integracao.interfaces.cte.dto.emissao.Tomador;
import br.com.alnevan.integracao.interfaces.cte.dto.emissao.UnidadeCarga;
import br.com.alnevan.integracao.interfaces.cte.dto.emissao.UnidadeTransporte;
import br.com.alnevan.integracao.interfaces.cte.dto.emissao.VeiculoNovo;
import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.LocalDateSerializer;
import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.LocalDateTimeSerializer;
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
 * Every reader is a protected instance method and lerLinha calls each one through this, so a
 * subclass that overrides a single reader changes how that one record is read and leaves the rest
 * of the layout unchanged.
 */
public class ParseTXTEnvioCTEv300 extends ParseTXTEnvioCTEFactory {

    /**
     * Shared instance handed out by getInstance; it is created on the first call and reused by
     * every later call.
     */
    private static ParseTXTEnvioCTEv300 instance;
    /**
     * The CTe being built. parse assigns a fresh one at the start of each call, and every reader
     * writes into it, so readers depend on the defaults parse installs before the first line is
     * read.
     */
    protected CTe obj = null;

    /**
     * Documents from record 6, keyed by the document id in that record's first field. The values
     * are the same DocumentoNF, DocumentoNFe or DocumentoOutro objects that were added to the CTe
     * document list, so units that records 47 and 49 attach through this map appear in the CTe
     * itself.
     */
    protected HashMap<Integer, Object> mapDocumento = new HashMap<>();
    /**
     * Transport units from record 47, keyed by their own id; record 48 looks them up to place
     * cargo units inside them and record 50 to add seals.
     */
    protected HashMap<Integer, UnidadeTransporte> mapUnidadeTransporte = new HashMap<>();
    /**
     * Cargo units that record 48 placed inside a transport unit, keyed by their id so that record
     * 51 can add seals to them.
     */
    protected HashMap<Integer, UnidadeCarga> mapUnidadeCargaTransporte = new HashMap<>();
    /**
     * Cargo units that record 49 attached directly to a document, keyed by their id for the seals
     * of record 52; the ids here are separate from those in mapUnidadeCargaTransporte.
     */
    protected HashMap<Integer, UnidadeCarga> mapUnidadeCarga = new HashMap<>();

    /**
     * Passed to br.com.alnevan.util.Util.adicionarQuebraLinha together with the observation text
     * of record 1; it stays null when the no-argument constructor is used.
     */
    protected String caracQuebraLinha;

    /**
     * Creates the shared parser on the first call with the given line-break value. Later calls
     * return that same object and do not apply a new charQuebraLinha, and because obj and the maps
     * are instance fields, every caller of the shared object works on the same parse state.
     */
    public static ParseTXTEnvioCTEv300 getInstance(String charQuebraLinha) {
        if (instance == null) {
            instance = new ParseTXTEnvioCTEv300(charQuebraLinha);
        }

        return instance;
    }

    /**
     * Leaves caracQuebraLinha null, so record 1 passes null as the line-break value to
     * adicionarQuebraLinha.
     */
    public ParseTXTEnvioCTEv300() {
    }

    public ParseTXTEnvioCTEv300(String charQuebraLinha) {
        this.caracQuebraLinha = charQuebraLinha;
    }

    /**
     * Counts the occurrences of delimiter by turning each character into a one-character string
     * and comparing it, so a delimiter longer than one character never matches and the result is
     * 0. Readers subtract 1 from the count: "012|Frete|100.00", with the pipe that parse appends,
     * holds 3 pipes and therefore 2 fields after the record ID.
     */
    protected Integer GetQtdDelimiter(String line, String delimiter) {

        Integer qtdRetorno = 0;

        //Percorre a string contando os delimitadores encontrados:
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
     * Reads every line, sends each one through lerLinha, and then throws if any line failed or if
     * a required record is absent. The CTe is returned only when every line with an ID was read
     * without a ParseException and records 1, 4 and 7 each appeared at least once.
     */
    @Override
    public CTe parse(InputStream in) throws ParseEnvioException {

        Scanner scanner = null;
        try {
            // Installs the parts that readers write into without creating them first:
            // InformacaoAdicional with its FluxoCarga, Impostos, and a default CTeNormal as
            // infoCte. Records 3, 36, 37 and 1 write straight into these objects.
            obj = new CTe();
            obj.setInfoAdicional(new InformacaoAdicional());
            obj.getInfoAdicional().setFluxoCarga(new FluxoCarga());
            obj.setImpostos(new Impostos());
            obj.setInfoCte(new CTeNormal());
            // The NORMAL default holds only until record 1 sets the real type. Record 1 may also
            // replace the default CTeNormal with a CTeSubstituto, a CTeAnulacao or a
            // CTeComplemento.
            obj.setTipo(TipoConhecimento.NORMAL);

            // IDs of the lines whose reader threw ParseException. Reading continues after each
            // failure, so one pass reports every bad line and not just the first.
            List<Integer> linhasErro = new ArrayList<>();
            // Records 1, 4 and 7 fill the header, the Emitente and the prestação values, and the
            // file must contain each of them at least once.
            List<Integer> linhasObrigatorias = new ArrayList<>();
            linhasObrigatorias.add(1);
            linhasObrigatorias.add(4);
            linhasObrigatorias.add(7);
            // Holds the ID of every line seen, including lines whose reader later failed, so a
            // record 4 with a layout error still counts as present in the required-record check.
            List<Integer> linhasEncontradas = new ArrayList<>();

            scanner = new Scanner(in);
            // One token is taken before the line loop starts, and whatever it returns is never
            // handed to lerLinha.
            scanner.next();
            while (scanner.hasNextLine()) {
                String linha = scanner.nextLine();
                // Lines shorter than three characters, such as blank lines, are skipped because
                // the ID is cut from characters 1 and 2 and substring would fail on them.
                if (linha.length() >= 3) {

                    // The ID is the integer in characters 1 and 2, so "007|..." gives 7 and
                    // "001|..." gives 1. Non-digits there raise NumberFormatException, which
                    // nothing in this loop catches, so the whole parse ends.
                    Integer ID = Integer.parseInt(linha.substring(1, 3));
                    linhasEncontradas.add(ID);

                    try {
                        // The appended pipe gives every line one delimiter per field after the ID,
                        // and every reader's count check depends on it: "028|k|d" becomes
                        // "028|k|d|", which holds 3 pipes and so counts as 2 fields.
                        lerLinha(linha + "|");
                    } catch (ParseException paex) {
                        // Only ParseException is caught here; any other runtime exception that a
                        // reader lets through leaves parse immediately.
                        linhasErro.add(ID);
                    }
                }
            }

            String msgException = "";
            // The IDs are appended with no separator, so failures in records 6 and 12 produce the
            // message "ERRO_LAYOUT: 612".
            for (Object erro : linhasErro) {
                msgException += erro;
            }
            // Layout errors are reported before the required-record check, and the exception
            // carries the partly built obj so the caller can inspect what was read.
            if (linhasErro.size() > 0) {
                throw new ParseEnvioException("ERRO_LAYOUT: " + msgException, obj);
            }

            // Runs only when no line failed. The checks go in the order 1, 4, 7, so only the first
            // missing ID in that order is reported.
            for (Object idObrigatorio : linhasObrigatorias) {
                Integer id = (Integer) idObrigatorio;
                if (!linhasEncontradas.contains(id)) {
                    throw new ParseEnvioException("Linha obrigatória: " + idObrigatorio.toString() + " não encontrada no arquivo texto.", obj);
                }
            }
        } finally {
            // Closes the stream scanner whether reading finished normally or an exception left the
            // try block.
            scanner.close();
        }

        return obj;
    }

    /**
     * Picks the reader from the same two-digit ID that parse computed. IDs with no case, such as
     * 26 or any value above 57, fall through to default and throw. The cases 11, 15, 16, 18, 21,
     * 22, 24, 27, 30, 34, 40 and 43 to 46 lead to readers that always throw, so those records are
     * always reported as layout errors.
     */
    protected void lerLinha(String aLine) throws ParseException {

        Integer ID = Integer.parseInt(aLine.substring(1, 3));
        switch (ID) {

            // Record 1 must come before every record whose reader checks obj.getTipo() or casts
            // infoCte, because it sets the type and chooses the infoCte subtype.
            case 1:
                this.infoCTe(aLine);

                break;
            case 2:
                this.tomador(aLine);

                break;
            case 3:
                this.pontoPassagem(aLine);

                break;
            case 4:
                this.emitente(aLine);

                break;
            case 5:
                this.remetente(aLine);

                break;
            // Record 6 fills mapDocumento, and records 47 and 49 read that map.
            case 6:
                this.documentos(aLine);

                break;
            case 7:
                this.valoresPrestacao(aLine);

                break;
            case 8:
                this.expedidor(aLine);

                break;
            case 9:
                this.recebedor(aLine);

                break;
            case 10:
                this.destinatario(aLine);

                break;
            case 11:
                this.localEntrega(aLine);

                break;
            case 12:
                this.componentesPrestacao(aLine);

                break;
            case 13:
                this.informacaoCarga(aLine);

                break;
            case 14:
                this.quantidadeCarga(aLine);

                break;
            case 15:
                this.container(aLine);

                break;
            case 16:
                this.lacreContainer(aLine);

                break;
            case 17:
                this.emitenteDocAnterior(aLine);

                break;
            case 18:
                this.seguroCarga(aLine);

                break;
            // Record 19 installs the Rodoviario modal that records 20 and 35 cast to.
            case 19:
                this.infoRodoviario(aLine);

                break;
            case 20:
                this.ordemColeta(aLine);

                break;
            case 21:
                this.comporInformacoesValePedagio(aLine);

                break;
            case 22:
                this.comporVeiculo(aLine);

                break;
            case 23:
                this.complementado(aLine);

                break;
            case 24:
                this.componentesComplementado(aLine);

                break;
            case 25:
                this.documentoAnterior(aLine);

                break;
            case 27:
                this.motorista(aLine);

                break;
            case 28:
                this.cteAnulacao(aLine);

                break;
            case 29:
                this.cteSubstituto(aLine);

                break;
            case 30:
                this.produtosPerigosos(aLine);

                break;
            case 31:
                this.comporVeiculosNovos(aLine);

                break;
            case 32:
                this.comporDadosCobranca(aLine);

                break;
            case 33:
                this.comporDuplicatas(aLine);

                break;
            case 34:
                this.comporProprietarioVeiculo(aLine);

                break;
            case 35:
                this.lacreRodoviario(aLine);

                break;
            case 36:
                this.infoContribuinte(aLine);

                break;
            case 37:
                this.infoFisco(aLine);

                break;
            // Record 38 installs the Aereo modal and its NaturezaCarga, which records 39 and 55
            // need.
            case 38:
                this.infoAereo(aLine);

                break;
            case 39:
                this.infoManuseio(aLine);

                break;
            case 40:
                this.infoCargaEspecial(aLine);

                break;
            // Record 41 installs the Aquaviario modal that record 42 casts to.
            case 41:
                this.infoAquaviario(aLine);

                break;
            case 42:
                this.infoBalsa(aLine);

                break;
            case 43:
                this.infoConteinerAquaviario(aLine);

                break;
            case 44:
                this.infoLacreConteiner(aLine);

                break;
            case 45:
                this.infoDocumentoConteiner(aLine);

                break;
            /* ************************   Registros 46 à 57     ************************************/
            case 46:
                this.dadosLocalRetirada(aLine);

                break;
            // Records 47 to 52 resolve ids through the map fields, so each must follow the record
            // that defines the id it uses: 47 after 6, 48 and 50 after 47, 49 after 6, 51 after
            // 48, and 52 after 49.
            case 47:
                this.dadosUnidadesTransporte(aLine);

                break;
            case 48:
                this.dadosUnidadesCargaTransporte(aLine);

                break;
            case 49:
                this.dadosUnidadesCarga(aLine);

                break;
            case 50:
                this.dadosLacresTransporte(aLine);

                break;
            case 51:
                this.dadosLacresCargaTransporte(aLine);

                break;
            case 52:
                this.dadosLacresCarga(aLine);

                break;
            // Record 53 installs the MultiModal modal that record 57 casts to.
            case 53:
                this.dadosMultiModal(aLine);

                break;
            case 54:
                this.dadosAutorizacaoXML(aLine);

                break;
            case 55:
                this.dadosProdutoPerigosoAereo(aLine);

                break;
            case 56:
                this.dadosDocumentosMultimodal(aLine);

                break;
            case 57:
                this.dadosSeguroMultimodal(aLine);

                break;
            // Any ID that reaches here, for example 26 or 58, raises ParseException, and parse
            // adds it to the failed IDs.
            default:
                throw new ParseException("O identificador '" + ID + "'da linha informado não foi encontrado.");
        }
    }

    /**
     * Leitura da linha Informação do CTe
     *
     * @param aLine
     */
    protected void infoCTe(String aLine) throws ParseException {

        // Reads the 46 header fields that follow the ID into obj by position, so inserting or
        // moving one field shifts every later field. Any exception, whether from a short line, a
        // bad number or a bad date, is rewrapped as a ParseException for ID 1.
        try {
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");
            Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;
            // The line is rejected before anything is read when the pipe count does not give
            // exactly 46 fields.
            if (qtdCampos != 46) {
                throw new ParseException("A linha 001 possui: " + qtdCampos.toString() + " campos, mas é esperado 46 campos.");
            }
            // Each pass takes the ID and all 46 fields, so for a well-formed line the body runs
            // once.
            while (scanner.hasNext()) {
                scanner.next(); // ID da linha
                obj.setReferencia(scanner.next());
                obj.setUsuarioEmitente(scanner.next());
                obj.setCfop(Util.StringToShort(scanner.next()));
                obj.setNaturezaOperacao(scanner.next());
                String indicadorGlobalizado = scanner.next();
                // Only the exact text "1" sets the flag; "0", an empty field or any other value
                // gives FALSE.
                if ("1".equals(indicadorGlobalizado)) {
                    obj.setIndicadorGlobalizado(Boolean.TRUE);
                } else {
                    obj.setIndicadorGlobalizado(Boolean.FALSE);
                }
                obj.setSerie(Util.StringToShort(scanner.next()));
                obj.setNumero(Util.StringToInteger(scanner.next()));
                // Dashes are stripped before parseDateTime is called, so a dashed and an undashed
                // form of the same value are parsed the same way.
                obj.setDataEmissao(LocalDateTimeSerializer.parseDateTime(scanner.next().replaceAll("-", "")));
                // This overwrites the NORMAL default from parse. The three checks below replace
                // the default CTeNormal only for SUBSTITUTO, ANULACAO_VALORES and
                // COMPLEMENTO_VALOR; every other type keeps the CTeNormal.
                obj.setTipo(Util.valueToTipoConhecimento(scanner.next()));
                if (obj.getTipo().equals(TipoConhecimento.SUBSTITUTO)) {
                    obj.setInfoCte(new CTeSubstituto());
                }
                if (obj.getTipo().equals(TipoConhecimento.ANULACAO_VALORES)) {
                    obj.setInfoCte(new CTeAnulacao());
                }
                if (obj.getTipo().equals(TipoConhecimento.COMPLEMENTO_VALOR)) {
                    obj.setInfoCte(new CTeComplemento());
                }
                obj.setNrChaveAcessoRef(scanner.next());
                obj.setNrMunicipioEmissao(Util.StringToInteger(scanner.next()));
                obj.setMunicipioEmissao(scanner.next());
                obj.setUfEmissao(scanner.next());
                obj.setTipoModal(Util.valueToTipoModal(scanner.next()));
                obj.setTipoServico(Util.valueToTipoServico(scanner.next()));
                obj.setNrMunicipioInicio(Util.StringToInteger(scanner.next()));
                obj.setMunicipioInicio(scanner.next());
                obj.setUfInicio(scanner.next());
                obj.setNrMunicipioFim(Util.StringToInteger(scanner.next()));
                obj.setMunicipioFim(scanner.next());
                obj.setUfFim(scanner.next());
                obj.setRetira(Util.valueEscolhaSN(scanner.next()));
                obj.setDetalheRetira(scanner.next());
                obj.getInfoAdicional().setCaracteristicaTransporte(scanner.next());
                obj.getInfoAdicional().setCaracteristicaServico(scanner.next());

                // campo ignorado
                scanner.next();

                obj.getInfoAdicional().getFluxoCarga().setOrigem(scanner.next());
                obj.getInfoAdicional().getFluxoCarga().setDestino(scanner.next());
                obj.getInfoAdicional().getFluxoCarga().setRota(scanner.next());

                // Six optional delivery groups follow. Each group with a non-empty type overwrites
                // tipoPeriodo, so the last filled group decides the result. The first three groups
                // are mapped with valueToTipoPeriodoData and the last three with
                // valueToTipoPeriodoHora. The date and hour values inside the groups are read only
                // so that later fields stay aligned.
                Entrega entrega = new Entrega();
                String grpTipoOper = scanner.next();
                if (!grpTipoOper.equals("")) {
                    entrega.setTipoPeriodo(Util.valueToTipoPeriodoData(grpTipoOper));

                }

                // In the second group the date field, not the type field, decides whether the type
                // is applied, so a type given with an empty date is ignored.
                String grp2TipoOper = scanner.next();
                String grp2Dprog = scanner.next();
                if (!grp2Dprog.equals("")) {
                    entrega.setTipoPeriodo(Util.valueToTipoPeriodoData(grp2TipoOper));

                }

                String grp3TipoOper = scanner.next();
                // The two values of the third group are consumed and dropped.
                scanner.next();
                scanner.next();
                if (!grp3TipoOper.equals("")) {
                    entrega.setTipoPeriodo(Util.valueToTipoPeriodoData(grp3TipoOper));
                }

                String grp4TipoOper = scanner.next();
                if (!grp4TipoOper.equals("")) {
                    entrega.setTipoPeriodo(Util.valueToTipoPeriodoHora(grp4TipoOper));
                }

                String grp5TipoOper = scanner.next();
                scanner.next();
                if (!grp5TipoOper.equals("")) {
                    entrega.setTipoPeriodo(Util.valueToTipoPeriodoHora(grp5TipoOper));
                }

                // Example: if group 1 has type "2" and group 6 has type "4", the last write wins
                // and tipoPeriodo ends as valueToTipoPeriodoHora("4").
                String grp6TipoOper = scanner.next();
                scanner.next();
                scanner.next();
                if (!grp6TipoOper.equals("")) {
                    entrega.setTipoPeriodo(Util.valueToTipoPeriodoHora(grp6TipoOper));
                }

                obj.getInfoAdicional().setEntrega(entrega);

                // The origin and destination of the calculation follow the delivery groups and are
                // copied as given.
                obj.getInfoAdicional().setOrigemCalculo(scanner.next());
                obj.getInfoAdicional().setDestinoCalculo(scanner.next());

                // The observation text goes through adicionarQuebraLinha with the line-break value
                // given to the constructor, and the result is trimmed.
                obj.setObservacao(br.com.alnevan.util.Util.adicionarQuebraLinha(scanner.next(), this.caracQuebraLinha).trim());

                obj.getImpostos().setObservacaoFisco(scanner.next());

                // The last field is optional. When it is null or blank, continue skips the
                // assignment, and because every field is already consumed the loop then ends.
                String infoGlobalizado = scanner.next();
                if (infoGlobalizado == null || infoGlobalizado.trim().isEmpty()) {
                    continue;
                }

                // infoGlobalizado is stored only for NORMAL and SUBSTITUTO; for the annulment and
                // complement types the value is read and dropped.
                if (obj.getTipo().equals(TipoConhecimento.NORMAL)) {
                    ((CTeNormal) obj.getInfoCte()).setInfoGlobalizado(infoGlobalizado);
                } else if (obj.getTipo().equals(TipoConhecimento.SUBSTITUTO)) {
                    ((CTeSubstituto) obj.getInfoCte()).setInfoGlobalizado(infoGlobalizado);
                }
            }
            scanner.close();
        } catch (Exception ex) {
            // This is the only reader whose wrapping ParseException is given obj as well as the
            // message.
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 1. " + ex.getMessage(), obj);
        }
    }

    /**
     * Leitura da linha Tomador
     *
     * @param aLine
     */
    protected void tomador(String aLine) throws ParseException {

        // Reads the 18 Tomador fields and replaces obj's tomador, so a later record 2 overrides an
        // earlier one. Name, address line, district, city and UF are set as given. Trade name,
        // complement, CEP, country code, country name, telephone and e-mail are set only when not
        // blank; otherwise the new Tomador keeps whatever value it starts with.
        try {
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");
            Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;
            // A count other than 18 is rejected before the scanner reads any field.
            if (qtdCampos != 18) {
                throw new ParseException("A linha 002 possui: " + qtdCampos.toString() + " campos, mas é esperado 18 campos.");
            }
            Tomador tomador = new Tomador();
            while (scanner.hasNext()) {
                scanner.next();

                // Fields are read in file order, which differs from the order of the setters
                // below; tipo and tipoIcms are converted only after every field has been taken.
                String tipo = scanner.next();
                String cpfCnpj = scanner.next();
                String inscricaoEstadual = scanner.next();
                String tipoIcms = scanner.next();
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
                String email = scanner.next();
                // Telephone is the last field of this record and is trimmed as it is read; e-mail
                // comes just before it.
                String telefone = scanner.next().trim();

                tomador.setTipo(Util.valueToTipoTomador(tipo));
                tomador.setTipoIcmsTomador(Util.valueToTipoIcmsTomador(tipoIcms));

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

                // A blank country code is skipped, so StringToShort is never called with it.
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
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 2. " + ex.getMessage());
        }
    }

    /**
     * Leitura da linha Pontos de Passagem
     *
     * @param aLine
     */
    protected void pontoPassagem(String aLine) throws ParseException {

        // Appends one PontoPassagem per record 3 to the FluxoCarga list of the object parse
        // created, so repeated lines add points in file order.
        try {
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");
            Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;
            if (qtdCampos != 1) {
                throw new ParseException("A linha 003 possui: " + qtdCampos.toString() + " campos, mas é esperado 1 campos.");
            }
            PontoPassagem ponto = new PontoPassagem();
            while (scanner.hasNext()) {
                scanner.next();
                ponto.setIdentificacao(scanner.next());
            }
            obj.getInfoAdicional().getFluxoCarga().getPontoPassagem().add(ponto);
            scanner.close();

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 3. " + ex.getMessage());
        }
    }

    /**
     * Leitura da linha Emitente
     *
     * @param aLine
     */
    protected void emitente(String aLine) throws ParseException {

        // Reads the 18 Emitente fields and sets obj's emitente. parse requires this record, and
        // the optional fields follow the same not-blank rule as the Tomador.
        try {
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");
            Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;
            if (qtdCampos != 18) {
                throw new ParseException("A linha 004 possui: " + qtdCampos.toString() + " campos, mas é esperado 18 campos.");
            }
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
                String nrUf = scanner.next();
                String uf = scanner.next();
                // Fields 15 and 16 of the record are consumed without use, which keeps telephone
                // and e-mail at positions 17 and 18.
                scanner.next();
                scanner.next();
                String telefone = scanner.next();
                String email = scanner.next();

                emitente.setCnpj(cnpj);
                emitente.setInscricaoEstadual(inscricaoEstadual);
                emitente.setInscricaoEstadualSt(inscricaoEstadualSt);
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
                // nrUf is converted unconditionally, unlike the optional fields guarded around it.
                emitente.setNrUF(Util.StringToShort(nrUf));
                emitente.setUf(uf);

                if (telefone != null && !telefone.trim().isEmpty()) {
                    emitente.setTelefone(telefone);
                }
                if (email != null && !email.trim().isEmpty()) {
                    emitente.setEmail(email);
                }
            }
            obj.setEmitente(emitente);
            scanner.close();

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 4. " + ex.getMessage());
        }
    }

    /**
     * Leitura da linha Remetente
     *
     * @param aLine
     */
    protected void remetente(String aLine) throws ParseException {

        // Reads the 16 Remetente fields: the Tomador layout without its type and ICMS-type fields,
        // with e-mail before a trimmed telephone at the end and the same not-blank rule for the
        // optional fields.
        try {
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");
            Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;
            if (qtdCampos != 16) {
                throw new ParseException("A linha 005 possui: " + qtdCampos.toString() + " campos, mas é esperado 16 campos.");
            }
            Remetente remetente = new Remetente();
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
                String email = scanner.next();
                String telefone = scanner.next().trim();

                remetente.setCnpjCpf(cpfCnpj);
                remetente.setInscricaoEstadual(inscricaoEstadual);
                remetente.setRazaoSocial(razaoSocial);
                if (fantasia != null && !fantasia.trim().isEmpty()) {
                    remetente.setNomeFantasia(fantasia);
                }
                remetente.setLogradouro(logradouro);
                remetente.setNumero(numero);
                if (complemento != null && !complemento.trim().isEmpty()) {
                    remetente.setComplemento(complemento);
                }
                remetente.setBairro(bairro);
                remetente.setNrMunicipio(Util.StringToInteger(nrMunicipio));
                remetente.setMunicipio(municipio);
                if (cep != null && !cep.trim().isEmpty()) {
                    remetente.setCep(cep);
                }
                remetente.setUf(uf);
                if (nrPais != null && !nrPais.trim().isEmpty()) {
                    remetente.setNrPais(Util.StringToShort(nrPais));

                }
                if (pais != null && !pais.trim().isEmpty()) {
                    remetente.setPais(pais);

                }
                if (telefone != null && !telefone.trim().isEmpty()) {
                    remetente.setTelefone(telefone);
                }
                if (email != null && !email.trim().isEmpty()) {
                    remetente.setEmail(email);
                }

            }
            obj.setRemetente(remetente);
            scanner.close();

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 5. " + ex.getMessage());
        }
    }

    /**
     * Leitura da linha Documentos
     *
     * @param aLine
     */
    protected void documentos(String aLine) throws ParseException {

        // Reads one record 6, which holds a document id and then three alternative groups:
        // DocumentoNF (16 fields), DocumentoNFe (3) and DocumentoOutro (6), giving 26 fields in
        // all. A group produces a document only when its key field is filled. Each filled group is
        // added to the CTe document list for NORMAL or SUBSTITUTO types and is always stored in
        // mapDocumento under the id.
        try {
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");
            Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;
            if (qtdCampos != 26) {
                throw new ParseException("A linha 006 possui: " + qtdCampos.toString() + " campos, mas é esperado 26 campos.");
            }
            // Skips the record ID; unlike most readers, this one reads the fields without a loop.
            scanner.next();

            // The document id that records 47 and 49 use to find this document. A non-integer
            // value makes parseInt fail, and the failure is reported as a record 6 error.
            Integer documentoId = Integer.parseInt(scanner.next());

            String grpNFromaneo = scanner.next();
            String grpNFnrPedido = scanner.next();
            String grpMod = scanner.next();
            String grpNFnrSerie = scanner.next();
            String grpNFnrDocumento = scanner.next();
            String grpNFdtEmissao = scanner.next();
            String grpNFvlBC = scanner.next();
            String grpNFvlICMS = scanner.next();
            String grpNFvlBCST = scanner.next();
            String grpNFvlST = scanner.next();
            String grpNFvlProd = scanner.next();
            String grpNFvlNF = scanner.next();
            String grpNFnrCFOP = scanner.next();
            String grpNFpeso = scanner.next();
            String grpNFsuframa = scanner.next();
            String grpNFdataPrevista = scanner.next();

            // The NF group is built only when its document number is filled, and its remaining
            // fields are then converted unconditionally.
            if (!grpNFnrDocumento.equals("")) {
                DocumentoNF docNF = new DocumentoNF();
                docNF.setNrRomaneo(grpNFromaneo);
                docNF.setNrPedido(grpNFnrPedido);
                docNF.setModelo(Util.valueToTipoDocNF(grpMod));
                docNF.setNrSerie(grpNFnrSerie);
                docNF.setNrDocumento(grpNFnrDocumento);
                docNF.setDataEmissao(LocalDateSerializer.parseDate(grpNFdtEmissao.replaceAll("-", "")));
                docNF.setBaseCalculo(Util.StringToDouble(grpNFvlBC, Util.ST_FMT_DOIS_DECIMAIS));
                docNF.setValorICMS(Util.StringToDouble(grpNFvlICMS, Util.ST_FMT_DOIS_DECIMAIS));
                docNF.setBaseCalculoST(Util.StringToDouble(grpNFvlBCST, Util.ST_FMT_DOIS_DECIMAIS));
                docNF.setValorICMSST(Util.StringToDouble(grpNFvlST, Util.ST_FMT_DOIS_DECIMAIS));
                docNF.setValorTotalProduto(Util.StringToDouble(grpNFvlProd, Util.ST_FMT_DOIS_DECIMAIS));
                docNF.setValorTotal(Util.StringToDouble(grpNFvlNF, Util.ST_FMT_DOIS_DECIMAIS));
                docNF.setCfopPredomina(Util.StringToShort(grpNFnrCFOP));
                docNF.setNrPeso(Util.StringToDouble(grpNFpeso, Util.ST_FMT_TRES_DECIMAIS));
                docNF.setNrPIN(grpNFsuframa);

                // The expected date is optional and is skipped when blank; the emission date just
                // above has no such guard.
                if (grpNFdataPrevista != null && !grpNFdataPrevista.isBlank()) {
                    docNF.setDataPrevista(LocalDateSerializer.parseDate(grpNFdataPrevista.replaceAll("-", "")));
                }

                if (obj.getTipo().equals(TipoConhecimento.NORMAL)) {
                    ((CTeNormal) obj.getInfoCte()).getDocumentos().add(docNF);
                }
                if (obj.getTipo().equals(TipoConhecimento.SUBSTITUTO)) {
                    ((CTeSubstituto) obj.getInfoCte()).getDocumentos().add(docNF);
                }

                mapDocumento.put(documentoId, docNF);
            }

            String grpNFeChaveAcesso = scanner.next();
            String grpNFeSuframa = scanner.next();
            String grpNFeDataPrevista = scanner.next();

            // The NFe group exists when its access key is filled; its PIN and expected date are
            // optional.
            if (!grpNFeChaveAcesso.equals("")) {
                DocumentoNFe docNFe = new DocumentoNFe();
                docNFe.setChaveAcesso(grpNFeChaveAcesso);
                if (grpNFeSuframa != null && !grpNFeSuframa.isEmpty()) {
                    docNFe.setNrPIN(grpNFeSuframa);
                }
                if (grpNFeDataPrevista != null && !grpNFeDataPrevista.isBlank()) {
                    docNFe.setDataPrevista(LocalDateSerializer.parseDate(grpNFeDataPrevista.replaceAll("-", "")));
                }

                if (obj.getTipo().equals(TipoConhecimento.NORMAL)) {
                    ((CTeNormal) obj.getInfoCte()).getDocumentos().add(docNFe);
                }
                if (obj.getTipo().equals(TipoConhecimento.SUBSTITUTO)) {
                    ((CTeSubstituto) obj.getInfoCte()).getDocumentos().add(docNFe);
                }

                // When more than one group is filled, every document joins the CTe list, but the
                // map keeps only the last one stored for the id, in the order NF, NFe, Outro.
                mapDocumento.put(documentoId, docNFe);
            }

            String grpOutrosTipoDoc = scanner.next();
            String grpOutrosDescOutro = scanner.next();
            String grpOutrosNdoc = scanner.next();
            String grpOutrosDemi = scanner.next();
            String grpOutrosVdoFisc = scanner.next();
            String grpOutrosDataPrevista = scanner.next();

            // The Outro group is keyed on its type field; description, number, date and value are
            // then converted as given.
            if (!grpOutrosTipoDoc.equals("")) {
                DocumentoOutro docOutro = new DocumentoOutro();
                docOutro.setTipo(Util.valueToTipoDocumentoOutro(grpOutrosTipoDoc));
                docOutro.setDescricao(grpOutrosDescOutro);
                docOutro.setNrDocumento(grpOutrosNdoc);
                docOutro.setDataEmissao(LocalDateSerializer.parseDate(grpOutrosDemi.replaceAll("-", "")));
                docOutro.setValor(Util.StringToDouble(grpOutrosVdoFisc, Util.ST_FMT_DOIS_DECIMAIS));

                if (grpOutrosDataPrevista != null && !grpOutrosDataPrevista.isBlank()) {
                    docOutro.setDataPrevista(LocalDateSerializer.parseDate(grpOutrosDataPrevista.replaceAll("-", "")));
                }

                if (obj.getTipo().equals(TipoConhecimento.NORMAL)) {
                    ((CTeNormal) obj.getInfoCte()).getDocumentos().add(docOutro);
                }
                if (obj.getTipo().equals(TipoConhecimento.SUBSTITUTO)) {
                    ((CTeSubstituto) obj.getInfoCte()).getDocumentos().add(docOutro);
                }

                mapDocumento.put(documentoId, docOutro);

            }
            scanner.close();

        } catch (ParseException | NumberFormatException ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 6. " + ex.getMessage());
        }

    }

    /**
     * Leitura da linha Valores da Prestação
     *
     * @param aLine
     */
    protected void valoresPrestacao(String aLine) throws ParseException {

        // Reads the 33 fields of record 7: three totals, then the ICMS groups 00, 20, 40/41/51,
        // 60, 90, other-UF and the SN indicator, then the optional UF-destination group. Each
        // group whose key field is filled replaces icms, so the last filled group in that order
        // wins, and icms stays null when none is filled.
        try (java.util.Scanner scanner = new java.util.Scanner(aLine)) {
            // This reader uses java.util.Scanner, which returns an empty token between two
            // adjacent pipes; the pipe that parse appends lets an empty last field still come back
            // as a token.
            scanner.useDelimiter("\\|");
            Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;
            if (qtdCampos != 33) {
                throw new ParseException("A linha 007 possui: " + qtdCampos.toString() + " campos, mas é esperado 33 campos.");
            }
            while (scanner.hasNext()) {
                scanner.next();
                obj.setValorTotalPrestacao(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                obj.setValorReceber(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));

                obj.getImpostos().setValorTotalTributos(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));

                ICMS icms = null;

                String grp00vlBcIcms = scanner.next();
                String grp00vlAliqIcms = scanner.next();
                String grp00vlIcms = scanner.next();

                // Group 00 is keyed on its ICMS value, the third of its fields, not on its base.
                if (!grp00vlIcms.equals("")) {
                    icms = new ICMSN00();
                    ((ICMSN00) icms).setValorBC(Util.StringToDouble(grp00vlBcIcms, Util.ST_FMT_DOIS_DECIMAIS));
                    ((ICMSN00) icms).setAliquota(Util.StringToDouble(grp00vlAliqIcms, Util.ST_FMT_DOIS_DECIMAIS));
                    ((ICMSN00) icms).setValor(Util.StringToDouble(grp00vlIcms, Util.ST_FMT_DOIS_DECIMAIS));
                }

                String grp20vlRedBCIcms = scanner.next();
                String grp20vlBcIcms = scanner.next();
                String grp20vlAliqIcms = scanner.next();
                String grp20vlIcms = scanner.next();

                if (!grp20vlIcms.equals("")) {
                    icms = new ICMSN20();
                    ((ICMSN20) icms).setReducaoBC(Util.StringToDouble(grp20vlRedBCIcms, Util.ST_FMT_DOIS_DECIMAIS));
                    ((ICMSN20) icms).setValorBC(Util.StringToDouble(grp20vlBcIcms, Util.ST_FMT_DOIS_DECIMAIS));
                    ((ICMSN20) icms).setAliquota(Util.StringToDouble(grp20vlAliqIcms, Util.ST_FMT_DOIS_DECIMAIS));
                    ((ICMSN20) icms).setValor(Util.StringToDouble(grp20vlIcms, Util.ST_FMT_DOIS_DECIMAIS));
                }

                // The 40 group has only a situation code. "40", "41" and "51" choose ICMSN40,
                // ICMSN41 and ICMSN51, and any other non-empty code leaves icms as an earlier
                // group set it.
                String grp40situacaoTrib = scanner.next();

                if (!grp40situacaoTrib.equals("")) {
                    if (grp40situacaoTrib.equals("40")) {
                        icms = new ICMSN40();
                    }

                    if (grp40situacaoTrib.equals("41")) {
                        icms = new ICMSN41();
                    }

                    if (grp40situacaoTrib.equals("51")) {
                        icms = new ICMSN51();
                    }
                }

                String grp60vlBcRetIcms = scanner.next();
                String grp60vlRetIcms = scanner.next();
                String grp60vlAliqRetIcms = scanner.next();
                String grp60vlCredRetIcms = scanner.next();

                // The 60 group is keyed on its second field, the retained value, and it also
                // carries a credit value that the 00 and 20 groups lack.
                if (!grp60vlRetIcms.equals("")) {
                    icms = new ICMSN60();
                    ((ICMSN60) icms).setValorBC(Util.StringToDouble(grp60vlBcRetIcms, Util.ST_FMT_DOIS_DECIMAIS));
                    ((ICMSN60) icms).setAliquota(Util.StringToDouble(grp60vlAliqRetIcms, Util.ST_FMT_DOIS_DECIMAIS));
                    ((ICMSN60) icms).setValor(Util.StringToDouble(grp60vlRetIcms, Util.ST_FMT_DOIS_DECIMAIS));
                    ((ICMSN60) icms).setValorCredito(Util.StringToDouble(grp60vlCredRetIcms, Util.ST_FMT_DOIS_DECIMAIS));
                }

                String grp90vlBcRedIcms = scanner.next();
                String grp90vlBcIcms = scanner.next();
                String grp90vlAliqIcms = scanner.next();
                String grp90vlIcms = scanner.next();
                String grp90vlCtedIcms = scanner.next();

                // Example: if groups 00 and 90 both carry a value, icms first becomes an ICMSN00
                // and is then replaced by the ICMSN90.
                if (!grp90vlIcms.equals("")) {
                    icms = new ICMSN90();
                    ((ICMSN90) icms).setReducaoBC(Util.StringToDouble(grp90vlBcRedIcms, Util.ST_FMT_DOIS_DECIMAIS));
                    ((ICMSN90) icms).setValorBC(Util.StringToDouble(grp90vlBcIcms, Util.ST_FMT_DOIS_DECIMAIS));
                    ((ICMSN90) icms).setAliquota(Util.StringToDouble(grp90vlAliqIcms, Util.ST_FMT_DOIS_DECIMAIS));
                    ((ICMSN90) icms).setValor(Util.StringToDouble(grp90vlIcms, Util.ST_FMT_DOIS_DECIMAIS));
                    ((ICMSN90) icms).setValorCredito(Util.StringToDouble(grp90vlCtedIcms, Util.ST_FMT_DOIS_DECIMAIS));
                }

                String grpOutrasUFvlBcRedIcms = scanner.next();
                String grpOutrasUFvlBcIcms = scanner.next();
                String grpOutrasUFvlAliqIcms = scanner.next();
                String grpOutrasUFvlIcms = scanner.next();

                // The other-UF group has the same four fields as group 20 and is keyed on its ICMS
                // value in the same way.
                if (!grpOutrasUFvlIcms.equals("")) {
                    icms = new ICMSOutraUF();
                    ((ICMSOutraUF) icms).setReducaoBC(Util.StringToDouble(grpOutrasUFvlBcRedIcms, Util.ST_FMT_DOIS_DECIMAIS));
                    ((ICMSOutraUF) icms).setValorBC(Util.StringToDouble(grpOutrasUFvlBcIcms, Util.ST_FMT_DOIS_DECIMAIS));
                    ((ICMSOutraUF) icms).setAliquota(Util.StringToDouble(grpOutrasUFvlAliqIcms, Util.ST_FMT_DOIS_DECIMAIS));
                    ((ICMSOutraUF) icms).setValor(Util.StringToDouble(grpOutrasUFvlIcms, Util.ST_FMT_DOIS_DECIMAIS));
                }

                String grpIndSN = scanner.next();

                // Only "1" selects ICMSSN, which then replaces any group read before it; ICMSSN
                // receives no values from the line.
                if (grpIndSN.equals("1")) {
                    icms = new ICMSSN();
                }

                String valorBaseCalculoIcmsUfDest = scanner.next();
                String valorAliquotaInternaIcmsUfDest = scanner.next();
                String valorAliquotaInterestadualIcmsUfDest = scanner.next();
                String valorPercentualProvisorioIcmsUfDest = scanner.next();
                String valorAliquotaFCP = scanner.next();
                String valorFCP = scanner.next();
                String valorIcmsUfDestino = scanner.next();
                String valorIcmsUfRemetente = scanner.next();

                // The destination group is built when its base is not blank. It is stored in
                // Impostos separately from icms, so it can sit alongside any ICMS group.
                if (valorBaseCalculoIcmsUfDest != null && !valorBaseCalculoIcmsUfDest.trim().isEmpty()) {
                    ICMSUFDestino icmsufdestino = new ICMSUFDestino();
                    icmsufdestino.setBaseCalculoDest(Util.StringToDouble(valorBaseCalculoIcmsUfDest, Util.ST_FMT_DOIS_DECIMAIS));
                    icmsufdestino.setAliquotaInterna(Util.StringToDouble(valorAliquotaInternaIcmsUfDest, Util.ST_FMT_DOIS_DECIMAIS));
                    icmsufdestino.setAliquotaInterestadual(Util.StringToDouble(valorAliquotaInterestadualIcmsUfDest, Util.ST_FMT_DOIS_DECIMAIS));
                    icmsufdestino.setPercentualProvisorio(Util.StringToDouble(valorPercentualProvisorioIcmsUfDest, Util.ST_FMT_DOIS_DECIMAIS));
                    icmsufdestino.setPercentualFCP(Util.StringToDouble(valorAliquotaFCP, Util.ST_FMT_DOIS_DECIMAIS));
                    icmsufdestino.setValorFCPDest(Util.StringToDouble(valorFCP, Util.ST_FMT_DOIS_DECIMAIS));
                    icmsufdestino.setValorICMSDest(Util.StringToDouble(valorIcmsUfDestino, Util.ST_FMT_DOIS_DECIMAIS));
                    icmsufdestino.setValorICMSRem(Util.StringToDouble(valorIcmsUfRemetente, Util.ST_FMT_DOIS_DECIMAIS));
                    obj.getImpostos().setIcmsufdestino(icmsufdestino);
                }

                // The assignment happens even when icms is null, so a second record 7 with no
                // filled group clears the icms set by the first.
                obj.getImpostos().setIcms(icms);
            }

            scanner.close();

        } catch (Exception ex) {
            // Any failure, including a wrong field count, is reported as a record 7 error, and
            // record 7 is one that parse requires.
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 7. " + ex.getMessage());
        }
    }

    /**
     * Leitura da linha Expedidor
     *
     * @param aLine
     */
    protected void expedidor(String aLine) throws ParseException {

        // Reads the 15 Expedidor fields. There is no trade name, and the trimmed telephone comes
        // before e-mail, the reverse of Tomador and Remetente.
        try {
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");
            Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;
            if (qtdCampos != 15) {
                throw new ParseException("A linha 008 possui: " + qtdCampos.toString() + " campos, mas é esperado 15 campos.");
            }
            Expedidor expedidor = new Expedidor();
            while (scanner.hasNext()) {
                scanner.next();

                String cpfCnpj = scanner.next();
                String inscricaoEstadual = scanner.next();
                String razaoSocial = scanner.next();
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

                expedidor.setCnpjCpf(cpfCnpj);
                expedidor.setInscricaoEstadual(inscricaoEstadual);
                expedidor.setRazaoSocial(razaoSocial);
                expedidor.setLogradouro(logradouro);
                expedidor.setNumero(numero);
                if (complemento != null && !complemento.trim().isEmpty()) {
                    expedidor.setComplemento(complemento);
                }
                expedidor.setBairro(bairro);
                expedidor.setNrMunicipio(Util.StringToInteger(nrMunicipio));
                expedidor.setMunicipio(municipio);
                if (cep != null && !cep.trim().isEmpty()) {
                    expedidor.setCep(cep);
                }
                expedidor.setUf(uf);
                // Country code and name are optional here, as for the other parties, and are
                // skipped when blank.
                if (nrPais != null && !nrPais.trim().isEmpty()) {
                    expedidor.setNrPais(Util.StringToShort(nrPais));
                }
                if (pais != null && !pais.trim().isEmpty()) {
                    expedidor.setPais(pais);
                }
                if (telefone != null && !telefone.trim().isEmpty()) {
                    expedidor.setTelefone(telefone);
                }
                if (email != null && !email.trim().isEmpty()) {
                    expedidor.setEmail(email);
                }

            }
            obj.setExpedidor(expedidor);
            scanner.close();

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 8. " + ex.getMessage());
        }
    }

    /**
     * Leitura da linha Recebedor
     *
     * @param aLine
     */
    protected void recebedor(String aLine) throws ParseException {

        // Uses the same 15-field layout and the same not-blank rule for optional fields as record
        // 8, and stores the result as obj's recebedor.
        try {
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");
            Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;
            if (qtdCampos != 15) {
                throw new ParseException("A linha 009 possui: " + qtdCampos.toString() + " campos, mas é esperado 15 campos.");
            }
            Recebedor recebedor = new Recebedor();
            while (scanner.hasNext()) {
                scanner.next();

                String cpfCnpj = scanner.next();
                String inscricaoEstadual = scanner.next();
                String razaoSocial = scanner.next();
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

                recebedor.setCnpjCpf(cpfCnpj);
                recebedor.setInscricaoEstadual(inscricaoEstadual);
                recebedor.setRazaoSocial(razaoSocial);
                recebedor.setLogradouro(logradouro);
                recebedor.setNumero(numero);
                if (complemento != null && !complemento.trim().isEmpty()) {
                    recebedor.setComplemento(complemento);
                }
                recebedor.setBairro(bairro);
                recebedor.setNrMunicipio(Util.StringToInteger(nrMunicipio));
                recebedor.setMunicipio(municipio);
                if (cep != null && !cep.trim().isEmpty()) {
                    recebedor.setCep(cep);
                }
                recebedor.setUf(uf);
                if (nrPais != null && !nrPais.trim().isEmpty()) {
                    recebedor.setNrPais(Util.StringToShort(nrPais));
                }
                if (pais != null && !pais.trim().isEmpty()) {
                    recebedor.setPais(pais);
                }
                if (telefone != null && !telefone.trim().isEmpty()) {
                    recebedor.setTelefone(telefone);
                }
                if (email != null && !email.trim().isEmpty()) {
                    recebedor.setEmail(email);
                }

            }
            obj.setRecebedor(recebedor);
            scanner.close();

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 9. " + ex.getMessage());
        }
    }

    /**
     * Leitura da linha Destinatário
     *
     * @param aLine
     */
    protected void destinatario(String aLine) throws ParseException {

        // Reads 16 fields: the record 8 layout with an inscricaoSuframa value between telephone
        // and e-mail, which is set only when not blank.
        try {
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");
            Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;
            if (qtdCampos != 16) {
                throw new ParseException("A linha 010 possui: " + qtdCampos.toString() + " campos, mas é esperado 16 campos.");
            }
            Destinatario destinatario = new Destinatario();
            while (scanner.hasNext()) {
                scanner.next();

                String cpfCnpj = scanner.next();
                String inscricaoEstadual = scanner.next();
                String razaoSocial = scanner.next();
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
                String suframa = scanner.next();
                String email = scanner.next();

                destinatario.setCnpjCpf(cpfCnpj);
                destinatario.setInscricaoEstadual(inscricaoEstadual);
                destinatario.setRazaoSocial(razaoSocial);
                destinatario.setLogradouro(logradouro);
                destinatario.setNumero(numero);
                if (complemento != null && !complemento.trim().isEmpty()) {
                    destinatario.setComplemento(complemento);
                }
                destinatario.setBairro(bairro);
                destinatario.setNrMunicipio(Util.StringToInteger(nrMunicipio));
                destinatario.setMunicipio(municipio);
                if (cep != null && !cep.trim().isEmpty()) {
                    destinatario.setCep(cep);
                }
                destinatario.setUf(uf);
                if (nrPais != null && !nrPais.trim().isEmpty()) {
                    destinatario.setNrPais(Util.StringToShort(nrPais));
                }
                if (pais != null && !pais.trim().isEmpty()) {
                    destinatario.setPais(pais);
                }
                if (telefone != null && !telefone.trim().isEmpty()) {
                    destinatario.setTelefone(telefone);
                }
                if (suframa != null && !suframa.trim().isEmpty()) {
                    destinatario.setInscricaoSuframa(suframa);
                }
                if (email != null && !email.trim().isEmpty()) {
                    destinatario.setEmail(email);
                }

            }
            obj.setDestinatario(destinatario);
            scanner.close();

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 10. " + ex.getMessage());
        }
    }

    /**
     * Leitura da linha Local Entrega
     *
     * @param aLine
     */
    @Deprecated
    protected void localEntrega(String aLine) throws ParseException {
        // Always throws, so parse lists every record 11 as a layout error.
        throw new ParseException("Linha 011 desativada por adequação à NT2015.001");
    }

    /**
     * Leitura da linha Componentes da Prestação
     *
     * @param aLine
     */
    protected void componentesPrestacao(String aLine) throws ParseException {

        // Appends one description/value pair per record 12 to obj's component list, in file order;
        // the value is parsed with Util.ST_FMT_DOIS_DECIMAIS.
        try {
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");
            Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;
            if (qtdCampos != 2) {
                throw new ParseException("A linha 012 possui: " + qtdCampos.toString() + " campos, mas é esperado 2 campos.");
            }
            ComponentePrestacao comp = new ComponentePrestacao();
            while (scanner.hasNext()) {
                scanner.next();
                comp.setDescricao(scanner.next());
                comp.setValor(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
            }
            obj.getComponentePrestacao().add(comp);
            scanner.close();

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 12. " + ex.getMessage());
        }
    }

    /**
     * Leitura da linha Informação da Carga
     *
     * @param aLine
     */
    protected void informacaoCarga(String aLine) throws ParseException {

        // Reads cargo value, predominant product, other characteristic and insured value. The
        // result is attached only for NORMAL or SUBSTITUTO types and is dropped for the others. A
        // later record 13 replaces the earlier one, together with any quantities already added to
        // it.
        try {
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");
            Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;
            if (qtdCampos != 4) {
                throw new ParseException("A linha 013 possui: " + qtdCampos.toString() + " campos, mas é esperado 4 campos.");
            }
            InformacaoCarga info = new InformacaoCarga();
            while (scanner.hasNext()) {
                scanner.next();

                info.setValorTotalCarga(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                info.setProdutoPredominante(scanner.next());
                info.setOutraCaracteristica(scanner.next());
                info.setValorAverbacao(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));

            }

            if (obj.getTipo().equals(TipoConhecimento.NORMAL)) {
                ((CTeNormal) obj.getInfoCte()).setInformacaoCarga(info);
            }
            if (obj.getTipo().equals(TipoConhecimento.SUBSTITUTO)) {
                ((CTeSubstituto) obj.getInfoCte()).setInformacaoCarga(info);

            }
            scanner.close();

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 13. " + ex.getMessage());
        }
    }

    /**
     * Leitura da linha Quantidade da Carga
     *
     * @param aLine
     */
    protected void quantidadeCarga(String aLine) throws ParseException {

        // Adds a quantity to the InformacaoCarga that record 13 attached, so record 13 must come
        // first; the amount is parsed with Util.ST_FMT_QUATRO_DECIMAIS.
        try {
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");
            Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;
            if (qtdCampos != 3) {
                throw new ParseException("A linha 014 possui: " + qtdCampos.toString() + " campos, mas é esperado 3 campos.");
            }
            QuantidadeCarga qtde = new QuantidadeCarga();
            while (scanner.hasNext()) {
                scanner.next();
                qtde.setNrUM(Util.valueToUnidadeMedida(scanner.next()));
                qtde.setDescricaoUN(scanner.next());
                qtde.setQuantidade(Util.StringToDouble(scanner.next(), Util.ST_FMT_QUATRO_DECIMAIS));
            }
            if (obj.getTipo().equals(TipoConhecimento.NORMAL)) {
                ((CTeNormal) obj.getInfoCte()).getInformacaoCarga().getQuantidadeCarga().add(qtde);
            }
            if (obj.getTipo().equals(TipoConhecimento.SUBSTITUTO)) {
                ((CTeSubstituto) obj.getInfoCte()).getInformacaoCarga().getQuantidadeCarga().add(qtde);
            }
            scanner.close();

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 14. " + ex.getMessage());
        }
    }

    /**
     * Deprecated
     *
     * @param aLine
     */
    @Deprecated
    protected void container(String aLine) throws ParseException {
        // Always throws and puts the whole line in the message, so every record 15 counts as
        // failed.
        throw new ParseException("Erro ao realizar o parse. A linha 015 não pertence a versão informada do layout TXT. " + aLine);
    }

    /**
     * Deprecated
     *
     * @param aLine
     */
    @Deprecated
    protected void lacreContainer(String aLine) throws ParseException {
        // Always throws, so parse marks every record 16 as a layout error.
        throw new ParseException("Erro ao realizar o parse. A linha 016 não pertence a versão informada do layout TXT. " + aLine);
    }

    /**
     * Leitura da linha Emitente do Documento Anterior
     *
     * @param aLine
     */
    protected void emitenteDocAnterior(String aLine) throws ParseException {

        // Adds an EmitenteDocAnterior (document number, state registration, UF and name) to the
        // infoCte list. Record 25 later finds it by that document number, so each record 17 must
        // come before the record 25 lines for the same issuer.
        try {
            EmitenteDocAnterior emitenteAnterior = new EmitenteDocAnterior();

            Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;
            if (qtdCampos != 4) {
                throw new ParseException("A linha 017 possui: " + qtdCampos.toString() + " campos, mas é esperado 4 campos.");
            }

            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");

            while (scanner.hasNext()) {

                scanner.next();

                emitenteAnterior.setCnpjCpf(scanner.next());
                emitenteAnterior.setInscricaoEstadual(scanner.next());
                emitenteAnterior.setUf(scanner.next());
                emitenteAnterior.setNome(scanner.next());
            }

            // Only NORMAL and SUBSTITUTO hold issuer lists; for other types the parsed issuer is
            // discarded.
            if (obj.getTipo().equals(TipoConhecimento.NORMAL)) {
                ((CTeNormal) obj.getInfoCte()).getEmitenteDocumentoAnterior().add(emitenteAnterior);
            }
            if (obj.getTipo().equals(TipoConhecimento.SUBSTITUTO)) {
                ((CTeSubstituto) obj.getInfoCte()).getEmitenteDocumentoAnterior().add(emitenteAnterior);
            }
            scanner.close();

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 17. " + ex.getMessage());
        }
    }

    /**
     * Deprecated
     *
     * @param aLine
     */
    @Deprecated
    protected void seguroCarga(String aLine) throws ParseException {
        // Always throws, so parse marks every record 18 as a layout error.
        throw new ParseException("Erro ao realizar o parse. A linha 018 não pertence a versão informada do layout TXT. " + aLine);
    }

    /**
     * Leitura da linha Informação do Rodoviário
     *
     * @param aLine
     */
    protected void infoRodoviario(String aLine) throws ParseException {

        // Replaces the modal with a new Rodoviario holding the RNTRC number. Records 20 and 35
        // cast the modal to Rodoviario, so they succeed only when this record came first and no
        // other modal record followed it.
        try {
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");
            Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;
            if (qtdCampos != 1) {
                throw new ParseException("A linha 019 possui: " + qtdCampos.toString() + " campos, mas é esperado 1 campo.");
            }
            Rodoviario rod = new Rodoviario();
            while (scanner.hasNext()) {
                scanner.next();
                rod.setNrRNTRC(scanner.next());
            }
            if (obj.getTipo().equals(TipoConhecimento.NORMAL)) {
                ((CTeNormal) obj.getInfoCte()).setModal(rod);
            }
            if (obj.getTipo().equals(TipoConhecimento.SUBSTITUTO)) {
                ((CTeSubstituto) obj.getInfoCte()).setModal(rod);
            }
            scanner.close();

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 19. " + ex.getMessage());
        }
    }

    /**
     * Leitura da linha Ordem de Coleta
     *
     * @param aLine
     */
    protected void ordemColeta(String aLine) throws ParseException {

        // Reads the 8 fields of a collection order and appends it to the Rodoviario modal. A
        // missing or non-road modal makes the cast or access throw, and the exception is rewrapped
        // as a record 20 error.
        try {
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");
            Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;
            if (qtdCampos != 8) {
                throw new ParseException("A linha 020 possui: " + qtdCampos.toString() + " campos, mas é esperado 8 campos.");
            }
            OrdemColeta ordem = new OrdemColeta();
            while (scanner.hasNext()) {
                scanner.next();

                ordem.setNrSerie(scanner.next());
                ordem.setNrOrdem(Util.StringToInteger(scanner.next()));
                // Dashes are stripped from the date before parseDate, as in every other date field
                // of this layout.
                ordem.setDataEmissao(LocalDateSerializer.parseDate(scanner.next().replaceAll("-", "")));
                ordem.setCnpj(scanner.next());
                ordem.setNrInterno(scanner.next());
                ordem.setNrIE(scanner.next());
                ordem.setUf(scanner.next());
                ordem.setTelefone(scanner.next());
            }
            if (obj.getTipo().equals(TipoConhecimento.NORMAL)) {
                ((Rodoviario) ((CTeNormal) obj.getInfoCte()).getModal()).getOrdemColeta().add(ordem);
            }
            if (obj.getTipo().equals(TipoConhecimento.SUBSTITUTO)) {
                ((Rodoviario) ((CTeSubstituto) obj.getInfoCte()).getModal()).getOrdemColeta().add(ordem);
            }
            scanner.close();

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 20. " + ex.getMessage());
        }
    }

    /**
     * Deprecated
     *
     * @param aLine
     */
    @Deprecated
    protected void comporInformacoesValePedagio(String aLine) throws ParseException {
        // Always throws, so parse marks every record 21 as a layout error.
        throw new ParseException("Erro ao realizar o parse. A linha 021 não pertence a versão informada do layout TXT. " + aLine);
    }

    /**
     * Deprecated
     *
     * @param aLine
     */
    @Deprecated
    protected void comporVeiculo(String aLine) throws ParseException {
        // Always throws, so parse marks every record 22 as a layout error.
        throw new ParseException("Erro ao realizar o parse. A linha 022 não pertence a versão informada do layout TXT. " + aLine);
    }

    /**
     * Leitura da linha Complementado
     *
     * @param aLine
     */
    protected void complementado(String aLine) throws ParseException {

        // Builds a new CTeComplemento with the access key and installs it as infoCte whatever type
        // record 1 set, discarding infoCte content read so far, including a CTeComplemento created
        // by record 1. obj's type itself is not changed.
        try {
            Scanner scanner = new Scanner(aLine);
            Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;
            if (qtdCampos != 1) {
                throw new ParseException("A linha 023 possui: " + qtdCampos.toString() + " campos, mas é esperado 1 campo.");
            }
            scanner.useDelimiter("\\|");
            CTeComplemento comp = new CTeComplemento();
            while (scanner.hasNext()) {
                scanner.next();

                comp.setChaveAcesso(scanner.next());
                obj.setInfoCte(comp);
            }
            scanner.close();

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 23. " + ex.getMessage());
        }
    }

    /**
     * Deprecated
     *
     * @param aLine
     */
    @Deprecated
    protected void componentesComplementado(String aLine) throws ParseException {
        // Always throws, so parse marks every record 24 as a layout error.
        throw new ParseException("Erro ao realizar o parse. A linha 024 não pertence a versão informada do layout TXT. " + aLine);
    }

    /**
     * Leitura da linha Documento Anterior
     *
     * @param aLine
     */
    protected void documentoAnterior(String aLine) throws ParseException {

        // Builds one previous document from 7 fields and attaches it to every record 17 issuer
        // whose document number equals the first field. With no matching issuer the document is
        // dropped; with several matches each one receives the same object.
        try {
            Documento documentoAnterior = null;
            String cnpjCpf = null;

            Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;
            if (qtdCampos != 7) {
                throw new ParseException("A linha 025 possui: " + qtdCampos.toString() + " campos, mas é esperado 7 campos.");
            }

            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");

            while (scanner.hasNext()) {

                scanner.next();

                cnpjCpf = scanner.next();

                String tipoDocumento = scanner.next();
                String serie = scanner.next();
                String subSerie = scanner.next();
                String nrDocumento = scanner.next();
                String dtemissao = scanner.next();
                String chaveAcesso = scanner.next();

                // A filled document number makes a DocumentoPapel, and a filled access key makes a
                // DocumentoCTe that replaces it, so when both are present the CTe reference wins.
                // When both are blank the variable stays null, and null is what gets attached.
                if (nrDocumento != null && !nrDocumento.trim().isEmpty()) {
                    documentoAnterior = new DocumentoPapel();
                    ((DocumentoPapel) documentoAnterior).setTipo(Util.valueToTipoDocumento(tipoDocumento));
                    ((DocumentoPapel) documentoAnterior).setNrSerie(serie);
                    ((DocumentoPapel) documentoAnterior).setNrSubSerie(subSerie);
                    ((DocumentoPapel) documentoAnterior).setNrDocumento(nrDocumento);
                    ((DocumentoPapel) documentoAnterior).setDataEmissao(LocalDateSerializer.parseDate(dtemissao.replaceAll("-", "")));
                }

                if (chaveAcesso != null && !chaveAcesso.trim().isEmpty()) {
                    documentoAnterior = new DocumentoCTe();
                    ((DocumentoCTe) documentoAnterior).setChaveAcesso(chaveAcesso);
                }

            }

            // Only NORMAL and SUBSTITUTO infoCte hold issuer lists; for other types the document
            // is read and discarded.
            if (obj.getTipo().equals(TipoConhecimento.NORMAL)) {

                for (EmitenteDocAnterior emitente : ((CTeNormal) obj.getInfoCte()).getEmitenteDocumentoAnterior()) {

                    if (emitente.getCnpjCpf().equals(cnpjCpf)) {
                        emitente.getDocumentos().add(documentoAnterior);
                    }
                }
            }
            if (obj.getTipo().equals(TipoConhecimento.SUBSTITUTO)) {

                for (EmitenteDocAnterior emitente : ((CTeSubstituto) obj.getInfoCte()).getEmitenteDocumentoAnterior()) {

                    if (emitente.getCnpjCpf().equals(cnpjCpf)) {
                        emitente.getDocumentos().add(documentoAnterior);
                    }
                }
            }
            scanner.close();

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 25. " + ex.getMessage());
        }
    }

    /**
     * Deprecated
     *
     * @param aLine
     */
    @Deprecated
    protected void motorista(String aLine) throws ParseException {
        // Always throws, so parse marks every record 27 as a layout error.
        throw new ParseException("Erro ao realizar o parse. A linha 027 não pertence a versão informada do layout TXT. " + aLine);
    }

    /**
     * Leitura da linha CTe Anulação
     *
     * @param aLine
     */
    protected void cteAnulacao(String aLine) throws ParseException {

        // Writes the annulled key and its date into infoCte cast to CTeAnulacao. This works only
        // when record 1 set type ANULACAO_VALORES; otherwise the cast fails and the record is
        // reported as ID 28.
        try {

            Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;
            if (qtdCampos != 2) {
                throw new ParseException("A linha 028 possui: " + qtdCampos.toString() + " campos, mas é esperado 2 campos.");
            }

            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");

            while (scanner.hasNext()) {
                scanner.next();

                ((CTeAnulacao) obj.getInfoCte()).setNrChaveAcesso(scanner.next());
                ((CTeAnulacao) obj.getInfoCte()).setDataEmissao(LocalDateSerializer.parseDate(scanner.next().replaceAll("-", "")));

            }
            scanner.close();

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 28. " + ex.getMessage());
        }
    }

    /**
     * Leitura da linha CTe Substituto
     *
     * @param aLine
     */
    protected void cteSubstituto(String aLine) throws ParseException {

        // Fills the CTeSubstituto that record 1 created for type SUBSTITUTO from 12 fields:
        // taker-change flag, access key, two optional references, an optional document group and
        // an optional annulled-CTe reference. Under any other type the cast fails and the line is
        // reported as ID 29.
        try {

            Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;
            if (qtdCampos != 12) {
                throw new ParseException("A linha 029 possui: " + qtdCampos.toString() + " campos, mas é esperado 12 campos.");
            }

            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");

            while (scanner.hasNext()) {

                scanner.next();

                String alteracaoTomador = scanner.next();
                String chaveAcesso = scanner.next();
                String refCte = scanner.next();
                String refNfe = scanner.next();
                String cnpjCpf = scanner.next();
                String modDoc = scanner.next();
                String serie = scanner.next();
                String subserie = scanner.next();
                String nrDocumento = scanner.next();
                String valor = scanner.next();
                String dataEmissao = scanner.next();
                String refCteAnulacao = scanner.next();

                ((CTeSubstituto) obj.getInfoCte()).setAlteracaoTomador(Util.valueEscolhaSN2(alteracaoTomador.trim()));
                ((CTeSubstituto) obj.getInfoCte()).setNrChaveAcesso(chaveAcesso.trim());

                // The optional references are stored trimmed, and only when not blank.
                if (refCte != null && !refCte.trim().isEmpty()) {
                    ((CTeSubstituto) obj.getInfoCte()).setNrChaveAcessoRefCteEmitido(refCte.trim());
                }
                if (refNfe != null && !refNfe.trim().isEmpty()) {
                    ((CTeSubstituto) obj.getInfoCte()).setNrChaveAcessoRefNFeEmitida(refNfe.trim());
                }

                // The document group applies only when its document field is filled. Model,
                // series, number, value and date are then converted unconditionally, while
                // subserie stays optional.
                if (cnpjCpf != null && !cnpjCpf.trim().isEmpty()) {
                    ((CTeSubstituto) obj.getInfoCte()).setCnpj(cnpjCpf.trim());
                    ((CTeSubstituto) obj.getInfoCte()).setModeloDocumento(modDoc.trim());
                    ((CTeSubstituto) obj.getInfoCte()).setSerie(Util.StringToShort(serie.trim()));
                    if (subserie != null && !subserie.trim().isEmpty()) {

                        ((CTeSubstituto) obj.getInfoCte()).setSubSerie(Util.StringToShort(subserie.trim()));
                    }
                    ((CTeSubstituto) obj.getInfoCte()).setNrDocumento(nrDocumento.trim());
                    ((CTeSubstituto) obj.getInfoCte()).setValor(Util.StringToDouble(valor.trim(), Util.ST_FMT_DOIS_DECIMAIS));
                    ((CTeSubstituto) obj.getInfoCte()).setDataEmissao(LocalDateSerializer.parseDate(dataEmissao.replaceAll("-", "")));

                }

                if (refCteAnulacao != null && !refCteAnulacao.trim().isEmpty()) {
                    ((CTeSubstituto) obj.getInfoCte()).setRefCteAnulado(refCteAnulacao.trim());
                }

                // tomadorContribuinteICMS is derived, not read from the line: NAO when an
                // annulled-CTe reference is present, SIM otherwise.
                if (refCteAnulacao != null && !refCteAnulacao.trim().isEmpty()) {
                    ((CTeSubstituto) obj.getInfoCte()).setTomadorContribuinteICMS(EscolhaSN.NAO);
                } else {
                    ((CTeSubstituto) obj.getInfoCte()).setTomadorContribuinteICMS(EscolhaSN.SIM);
                }
            }
            scanner.close();

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 29. " + ex.getMessage());
        }
    }

    /**
     * Deprecated
     *
     * @param aLine
     */
    @Deprecated
    protected void produtosPerigosos(String aLine) throws ParseException {
        // Always throws, so parse marks every record 30 as a layout error.
        throw new ParseException("Erro ao realizar o parse. A linha 030 não pertence a versão informada do layout TXT. " + aLine);
    }

    /**
     * Leitura da linha Veículos Novos
     *
     * @param aLine
     */
    protected void comporVeiculosNovos(String aLine) throws ParseException {

        // Appends a VeiculoNovo (chassis, colour code and description, model, unit value and
        // freight value) to the NORMAL or SUBSTITUTO list; for other types it is dropped.
        try {

            VeiculoNovo veiculoNovo = new VeiculoNovo();

            Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;
            if (qtdCampos != 6) {
                throw new ParseException("A linha 031 possui: " + qtdCampos.toString() + " campos, mas é esperado 6 campos.");
            }

            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");

            while (scanner.hasNext()) {
                scanner.next();
                veiculoNovo.setChassi(scanner.next());
                veiculoNovo.setNrCor(scanner.next());
                veiculoNovo.setDescCor(scanner.next());
                veiculoNovo.setModelo(scanner.next());
                veiculoNovo.setValorUnitario(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                veiculoNovo.setValorFrete(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
            }

            if (obj.getTipo().equals(TipoConhecimento.NORMAL)) {
                ((CTeNormal) obj.getInfoCte()).getVeiculoNovo().add(veiculoNovo);
            }
            if (obj.getTipo().equals(TipoConhecimento.SUBSTITUTO)) {
                ((CTeSubstituto) obj.getInfoCte()).getVeiculoNovo().add(veiculoNovo);
            }

            scanner.close();

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 31. " + ex.getMessage());
        }
    }

    /**
     * Leitura da linha Dados de Cobrança
     *
     * @param aLine
     */
    protected void comporDadosCobranca(String aLine) throws ParseException {

        // Sets one Fatura with number and original, discount and net values. Each record 32
        // replaces the previous invoice rather than adding another.
        try {

            Fatura fatura = new Fatura();

            Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;
            if (qtdCampos != 4) {
                throw new ParseException("A linha 032 possui: " + qtdCampos.toString() + " campos, mas é esperado 4 campos.");
            }

            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");

            while (scanner.hasNext()) {
                scanner.next();
                fatura.setNumero(scanner.next());
                fatura.setValorOriginal(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                fatura.setValorDesconto(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                fatura.setValorLiquido(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
            }

            if (obj.getTipo().equals(TipoConhecimento.NORMAL)) {
                ((CTeNormal) obj.getInfoCte()).setFatura(fatura);
            }
            if (obj.getTipo().equals(TipoConhecimento.SUBSTITUTO)) {
                ((CTeSubstituto) obj.getInfoCte()).setFatura(fatura);
            }

            scanner.close();

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 32. " + ex.getMessage());
        }
    }

    /**
     * Appends one Duplicata (number, date and value) per record 33, so several duplicates build up
     * alongside the single Fatura from record 32; other types than NORMAL and SUBSTITUTO drop it.
     */
    protected void comporDuplicatas(String aLine) throws ParseException {

        try {

            Duplicata duplicata = new Duplicata();

            Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;
            if (qtdCampos != 3) {
                throw new ParseException("A linha 033 possui: " + qtdCampos.toString() + " campos, mas é esperado 3 campos.");
            }

            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");

            while (scanner.hasNext()) {
                scanner.next();
                duplicata.setNumero(scanner.next());
                duplicata.setData(LocalDateSerializer.parseDate(scanner.next().replaceAll("-", "")));
                duplicata.setValor(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
            }

            if (obj.getTipo().equals(TipoConhecimento.NORMAL)) {
                ((CTeNormal) obj.getInfoCte()).getDuplicatas().add(duplicata);
            }
            if (obj.getTipo().equals(TipoConhecimento.SUBSTITUTO)) {
                ((CTeSubstituto) obj.getInfoCte()).getDuplicatas().add(duplicata);
            }

            scanner.close();

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 33. " + ex.getMessage());
        }
    }

    /**
     * Deprecated
     *
     * @param aLine
     */
    @Deprecated
    protected void comporProprietarioVeiculo(String aLine) throws ParseException {
        // Always throws, so parse marks every record 34 as a layout error.
        throw new ParseException("Erro ao realizar o parse. A linha 034 não pertence a versão informada do layout TXT. " + aLine);
    }

    /**
     * Leitura da linha Lacre Rodoviário
     *
     * @param aLine
     */
    protected void lacreRodoviario(String aLine) throws ParseException {

        // Adds a seal number to the Rodoviario modal, which must already be installed by record
        // 19, just as ordemColeta requires.
        try {
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");
            Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;
            if (qtdCampos != 1) {
                throw new ParseException("A linha 035 possui: " + qtdCampos.toString() + " campos, mas é esperado 1 campos.");
            }
            Lacre lacre = new Lacre();
            while (scanner.hasNext()) {
                scanner.next();
                lacre.setNrLacre(scanner.next());
            }
            if (obj.getTipo().equals(TipoConhecimento.NORMAL)) {
                ((Rodoviario) ((CTeNormal) obj.getInfoCte()).getModal()).getLacres().add(lacre);
            }
            if (obj.getTipo().equals(TipoConhecimento.SUBSTITUTO)) {
                ((Rodoviario) ((CTeSubstituto) obj.getInfoCte()).getModal()).getLacres().add(lacre);
            }
            scanner.close();

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 35. " + ex.getMessage());
        }
    }

    /**
     * Leitura da linha Informação do Contribuinte
     *
     * @param aLine
     */
    protected void infoContribuinte(String aLine) throws ParseException {

        // Appends a field/description pair to camposAdicionais. Records 36 and 37 share this list
        // and differ only in the object type they store.
        try {
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");
            Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;
            if (qtdCampos != 2) {
                throw new ParseException("A linha 036 possui: " + qtdCampos.toString() + " campos, mas é esperado 2 campos.");
            }
            InfoContribuinte info = new InfoContribuinte();
            while (scanner.hasNext()) {
                scanner.next();
                info.setCampo(scanner.next());
                info.setDescricao(scanner.next());
            }
            obj.getInfoAdicional().getCamposAdicionais().add(info);
            scanner.close();

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 36. " + ex.getMessage());
        }
    }

    /**
     * Leitura da linha Informação do Fisco
     *
     * @param aLine
     */
    protected void infoFisco(String aLine) throws ParseException {

        // Same layout as record 36, but stores an InfoFisco in the shared camposAdicionais list.
        try {
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");
            Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;
            if (qtdCampos != 2) {
                throw new ParseException("A linha 037 possui: " + qtdCampos.toString() + " campos, mas é esperado 2 campos.");
            }
            InfoFisco info = new InfoFisco();
            while (scanner.hasNext()) {
                scanner.next();
                info.setCampo(scanner.next());
                info.setDescricao(scanner.next());
            }
            obj.getInfoAdicional().getCamposAdicionais().add(info);
            scanner.close();

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 37. " + ex.getMessage());
        }
    }

    /**
     * Leitura da linha Informação do Aéreo
     *
     * @param aLine
     */
    protected void infoAereo(String aLine) throws ParseException {

        // Replaces the modal with a new Aereo built from 7 fields: two document numbers, expected
        // date, cargo dimension and three tariff fields. Records 39 and 55 later reach into this
        // Aereo.
        try {
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");
            Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;
            if (qtdCampos != 7) {
                throw new ParseException("A linha 038 possui: " + qtdCampos.toString() + " campos, mas é esperado 7 campos.");
            }
            Aereo aereo = new Aereo();
            // NaturezaCarga and Tarifa are created before reading so that the dimension and the
            // three tariff setters have objects to write into.
            aereo.setNaturezaCarga(new NaturezaCarga());
            aereo.setTarifa(new Tarifa());
            while (scanner.hasNext()) {
                scanner.next();
                aereo.setnMinu(scanner.next());
                aereo.setnOCA(scanner.next());
                aereo.setDataPrevista(LocalDateSerializer.parseDate(scanner.next().replaceAll("-", "")));

                aereo.getNaturezaCarga().setDimensao(scanner.next());

                aereo.getTarifa().setClasseTarifa(Util.valueToTipoClasseTarifa(scanner.next()));
                aereo.getTarifa().setCodigoTarifa(scanner.next());
                aereo.getTarifa().setValorTarifa(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
            }

            if (obj.getTipo().equals(TipoConhecimento.NORMAL)) {
                ((CTeNormal) obj.getInfoCte()).setModal(aereo);
            }
            if (obj.getTipo().equals(TipoConhecimento.SUBSTITUTO)) {
                ((CTeSubstituto) obj.getInfoCte()).setModal(aereo);

            }
            scanner.close();

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 38. " + ex.getMessage());
        }
    }

    /**
     * Leitura da linha Manuseio Carga
     *
     * @param aLine
     */
    protected void infoManuseio(String aLine) throws ParseException {

        // Adds a handling code to the NaturezaCarga of the Aereo modal, relying on record 38
        // having installed that modal and its NaturezaCarga.
        try {
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");
            Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;
            if (qtdCampos != 1) {
                throw new ParseException("A linha 039 possui: " + qtdCampos.toString() + " campos, mas é esperado 1 campo.");
            }
            while (scanner.hasNext()) {
                scanner.next();
                ManuseioCarga manuseio = new ManuseioCarga();
                manuseio.setTipoManuseio(Util.valueToTipoManuseioCarga(scanner.next()));
                if (obj.getTipo().equals(TipoConhecimento.NORMAL)) {
                    ((Aereo) ((CTeNormal) obj.getInfoCte()).getModal()).getNaturezaCarga().getManuseioCarga().add(manuseio);
                }
                if (obj.getTipo().equals(TipoConhecimento.SUBSTITUTO)) {
                    ((Aereo) ((CTeSubstituto) obj.getInfoCte()).getModal()).getNaturezaCarga().getManuseioCarga().add(manuseio);
                }
            }
            scanner.close();

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 39. " + ex.getMessage());
        }
    }

    /**
     * Deprecated
     *
     * @param aLine
     */
    @Deprecated
    protected void infoCargaEspecial(String aLine) throws ParseException {
        // Always throws, so parse marks every record 40 as a layout error.
        throw new ParseException("Erro ao realizar o parse. A linha 040 não pertence a versão informada do layout TXT. " + aLine);
    }

    /**
     * Leitura da linha Informação do Aquaviário
     *
     * @param aLine
     */
    protected void infoAquaviario(String aLine) throws ParseException {

        // Replaces the modal with an Aquaviario built from 7 fields: prestação value, AFRMM value,
        // ship description, voyage, direction, IRIN and navigation type.
        try {
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");
            Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;
            if (qtdCampos != 7) {
                throw new ParseException("A linha 041 possui: " + qtdCampos.toString() + " campos, mas é esperado 7 campos.");
            }
            Aquaviario aquav = new Aquaviario();
            while (scanner.hasNext()) {
                scanner.next();
                aquav.setValorPrestacao(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                aquav.setValorAFRMM(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                aquav.setDescricaoNavio(scanner.next());
                aquav.setnViagem(scanner.next());
                aquav.setTipoDirecaoViagem(Util.valueToTipoDirecaoViagem(scanner.next()));
                aquav.setIrin(scanner.next());
                aquav.setTipoNavegacao(Util.valueToTipoNavegacao(scanner.next()));
            }
            if (obj.getTipo().equals(TipoConhecimento.NORMAL)) {
                ((CTeNormal) obj.getInfoCte()).setModal(aquav);
            }
            if (obj.getTipo().equals(TipoConhecimento.SUBSTITUTO)) {
                ((CTeSubstituto) obj.getInfoCte()).setModal(aquav);
            }
            scanner.close();

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 41. " + ex.getMessage());
        }
    }

    /**
     * Leitura da linha Balsa
     *
     * @param aLine
     */
    protected void infoBalsa(String aLine) throws ParseException {

        // Appends a Balsa to the Aquaviario modal from record 41, which must come first and must
        // not be followed by another modal record.
        try {
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");
            Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;
            if (qtdCampos != 1) {
                throw new ParseException("A linha 042 possui: " + qtdCampos.toString() + " campos, mas é esperado 1 campo.");
            }
            Balsa balsa = new Balsa();
            while (scanner.hasNext()) {
                scanner.next();
                balsa.setDescricaoBalsa(scanner.next());
            }
            if (obj.getTipo().equals(TipoConhecimento.NORMAL)) {
                ((Aquaviario) ((CTeNormal) obj.getInfoCte()).getModal()).getBalsas().add(balsa);
            }
            if (obj.getTipo().equals(TipoConhecimento.SUBSTITUTO)) {
                ((Aquaviario) ((CTeSubstituto) obj.getInfoCte()).getModal()).getBalsas().add(balsa);
            }
            scanner.close();

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 42. " + ex.getMessage());
        }
    }

    /**
     * Deprecated
     *
     * @param aLine
     */
    @Deprecated
    protected void infoConteinerAquaviario(String aLine) throws ParseException {
        // Always throws, so parse marks every record 43 as a layout error.
        throw new ParseException("Erro ao realizar o parse. A linha 043 não pertence a versão informada do layout TXT. " + aLine);
    }

    /**
     * Deprecated
     *
     * @param aLine
     */
    @Deprecated
    protected void infoLacreConteiner(String aLine) throws ParseException {
        // Always throws, so parse marks every record 44 as a layout error.
        throw new ParseException("Erro ao realizar o parse. A linha 044 não pertence a versão informada do layout TXT. " + aLine);
    }

    /**
     * Deprecated
     *
     * @param aLine
     */
    @Deprecated
    protected void infoDocumentoConteiner(String aLine) throws ParseException {
        // Always throws, so parse marks every record 45 as a layout error.
        throw new ParseException("Erro ao realizar o parse. A linha 045 não pertence a versão informada do layout TXT. " + aLine);
    }

    /**
     * Deprecated
     *
     * @param linha
     */
    @Deprecated
    protected void dadosLocalRetirada(String linha) throws ParseException {
        // Always throws, so parse marks every record 46 as a layout error.
        throw new ParseException("Linha 046 desativada por adequação à NT2015.001");
    }

    /**
     * Leitura da linha Dados das Unidades de Transporte
     *
     * @param linha
     */
    protected void dadosUnidadesTransporte(String linha) throws ParseException {

        // Reads unit id, document id, type, identification and shared quantity. The unit is
        // attached to the record 6 document with that id and registered in mapUnidadeTransporte
        // under its own id.
        try {
            Scanner scanner = new Scanner(linha);
            scanner.useDelimiter("\\|");

            Integer qtdCampos = GetQtdDelimiter(linha, "|") - 1;
            if (qtdCampos != 5) {
                throw new ParseException("A linha 047 possui: " + qtdCampos.toString() + " campos, mas é esperado 5 campos.");
            }

            while (scanner.hasNext()) {
                scanner.next(); //ID

                int id = Integer.parseInt(scanner.next());
                int idDocumento = Integer.parseInt(scanner.next());

                // A document id with no record 6 gives null. None of the instanceof checks then
                // match, so the unit joins no document but is still registered for records 48 and
                // 50.
                Object documento = mapDocumento.get(idDocumento);
                UnidadeTransporte ut = new UnidadeTransporte();

                ut.setTipo(Util.valueToTipoUnidadeTransporte(scanner.next()));
                ut.setIdentificacao(scanner.next());
                ut.setQuantidadeRateada(Util.StringToDouble(scanner.next(), Util.ST_FMT_TRES_DECIMAIS));

                // The map holds the same document objects that were added to the CTe, so adding
                // the unit here changes the CTe output directly.
                if (documento instanceof DocumentoNF) {
                    DocumentoNF nf = (DocumentoNF) documento;
                    nf.getUnidadesTransporte().add(ut);
                    mapDocumento.put(idDocumento, nf);
                }
                if (documento instanceof DocumentoNFe) {
                    DocumentoNFe nfe = (DocumentoNFe) documento;
                    nfe.getUnidadesTransporte().add(ut);
                    mapDocumento.put(idDocumento, nfe);
                }
                if (documento instanceof DocumentoOutro) {
                    DocumentoOutro outro = (DocumentoOutro) documento;
                    outro.getUnidadesTransporte().add(ut);
                    mapDocumento.put(idDocumento, outro);
                }

                // A repeated unit id replaces the earlier entry for later lookups, while the
                // earlier unit stays attached to its document.
                this.mapUnidadeTransporte.put(id, ut);
            }
            scanner.close();
        } catch (ParseException | NumberFormatException ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 047: " + ex.getMessage());
        }
    }

    /**
     * Leitura da linha Dados das Unidades de Carga do Transporte
     *
     * @param linha
     */
    protected void dadosUnidadesCargaTransporte(String linha) throws ParseException {

        // Places a cargo unit inside the transport unit that a record 47 registered under the
        // given id, and registers the cargo unit in mapUnidadeCargaTransporte for record 51.
        try {
            Scanner scanner = new Scanner(linha);
            scanner.useDelimiter("\\|");

            Integer qtdCampos = GetQtdDelimiter(linha, "|") - 1;
            if (qtdCampos != 5) {
                throw new ParseException("A linha 048 possui: " + qtdCampos.toString() + " campos, mas é esperado 5 campos.");
            }

            while (scanner.hasNext()) {
                scanner.next(); //ID

                int id = Integer.parseInt(scanner.next());
                int idTransporte = Integer.parseInt(scanner.next());

                // The transport id must have been registered by an earlier record 47; the lookup
                // uses that id only.
                UnidadeTransporte ut = this.mapUnidadeTransporte.get(idTransporte);
                UnidadeCarga uc = new UnidadeCarga();

                uc.setTipo(Util.valueToTipoUnidadeCarga(scanner.next()));
                uc.setIdentificacao(scanner.next());
                uc.setQuantidadeRateada(Util.StringToDouble(scanner.next(), Util.ST_FMT_TRES_DECIMAIS));
                ut.getUnidadeCarga().add(uc);

                this.mapUnidadeTransporte.put(idTransporte, ut);
                this.mapUnidadeCargaTransporte.put(id, uc);
            }
            scanner.close();
        } catch (ParseException | NumberFormatException ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 048: " + ex.getMessage());
        }
    }

    /**
     * Leitura da linha Dados das Unidades de Carga
     *
     * @param linha
     */
    protected void dadosUnidadesCarga(String linha) throws ParseException {

        // Works like record 47 but for cargo units attached directly to a record 6 document. An
        // unknown document id leaves the unit unattached, yet it is still registered in
        // mapUnidadeCarga for record 52.
        try {
            Scanner scanner = new Scanner(linha);
            scanner.useDelimiter("\\|");

            Integer qtdCampos = GetQtdDelimiter(linha, "|") - 1;
            if (qtdCampos != 5) {
                throw new ParseException("A linha 049 possui: " + qtdCampos.toString() + " campos, mas é esperado 5 campos.");
            }

            while (scanner.hasNext()) {
                scanner.next(); //ID

                int id = Integer.parseInt(scanner.next());
                int idDocumento = Integer.parseInt(scanner.next());

                Object documento = this.mapDocumento.get(idDocumento);
                UnidadeCarga uc = new UnidadeCarga();

                uc.setTipo(Util.valueToTipoUnidadeCarga(scanner.next()));
                uc.setIdentificacao(scanner.next());
                uc.setQuantidadeRateada(Util.StringToDouble(scanner.next(), Util.ST_FMT_TRES_DECIMAIS));

                if (documento instanceof DocumentoNF) {
                    DocumentoNF nf = (DocumentoNF) documento;
                    nf.getUnidadesCarga().add(uc);
                    this.mapDocumento.put(idDocumento, nf);
                }
                if (documento instanceof DocumentoNFe) {
                    DocumentoNFe nfe = (DocumentoNFe) documento;
                    nfe.getUnidadesCarga().add(uc);
                    this.mapDocumento.put(idDocumento, nfe);
                }
                if (documento instanceof DocumentoOutro) {
                    DocumentoOutro outro = (DocumentoOutro) documento;
                    outro.getUnidadesCarga().add(uc);
                    this.mapDocumento.put(idDocumento, outro);
                }

                this.mapUnidadeCarga.put(id, uc);
            }
            scanner.close();
        } catch (ParseException | NumberFormatException ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 049: " + ex.getMessage());
        }
    }

    /**
     * Leitura da linha Dados dos Lacres do Transporte
     *
     * @param linha
     */
    protected void dadosLacresTransporte(String linha) throws ParseException {

        // Adds a seal to the transport unit registered by record 47 under the given id; the record
        // has 2 fields, the unit id and the seal number.
        try {
            Scanner scanner = new Scanner(linha);
            scanner.useDelimiter("\\|");

            Integer qtdCampos = GetQtdDelimiter(linha, "|") - 1;
            if (qtdCampos != 2) {
                throw new ParseException("A linha 050 possui: " + qtdCampos.toString() + " campos, mas é esperado 2 campos.");
            }

            while (scanner.hasNext()) {
                scanner.next(); //ID

                int idTransporte = Integer.parseInt(scanner.next());

                UnidadeTransporte ut = this.mapUnidadeTransporte.get(idTransporte);
                Lacre lacre = new Lacre();

                lacre.setNrLacre(scanner.next());

                ut.getLacres().add(lacre);
                this.mapUnidadeTransporte.put(idTransporte, ut);
            }
            scanner.close();
        } catch (ParseException | NumberFormatException ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 050: " + ex.getMessage());
        }
    }

    /**
     * Leitura da linha Dados dos Lacres da Carga do Transporte
     *
     * @param linha
     */
    protected void dadosLacresCargaTransporte(String linha) throws ParseException {

        // Adds a seal to a cargo unit from record 48, looked up in mapUnidadeCargaTransporte. Ids
        // from record 49 live in a different map and are not found here.
        try {
            Scanner scanner = new Scanner(linha);
            scanner.useDelimiter("\\|");

            Integer qtdCampos = GetQtdDelimiter(linha, "|") - 1;
            if (qtdCampos != 2) {
                throw new ParseException("A linha 051 possui: " + qtdCampos.toString() + " campos, mas é esperado 2 campos.");
            }

            while (scanner.hasNext()) {

                scanner.next(); //ID

                int idCargaTransporte = Integer.parseInt(scanner.next());

                UnidadeCarga uc = mapUnidadeCargaTransporte.get(idCargaTransporte);
                Lacre lacre = new Lacre();

                lacre.setNrLacre(scanner.next());

                uc.getLacres().add(lacre);
                this.mapUnidadeCargaTransporte.put(idCargaTransporte, uc);
            }
            scanner.close();
        } catch (ParseException | NumberFormatException ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 051: " + ex.getMessage());
        }
    }

    /**
     * Leitura da linha Dados dos Lacres da Carga
     *
     * @param linha
     */
    protected void dadosLacresCarga(String linha) throws ParseException {

        // Adds a seal to a cargo unit from record 49 through mapUnidadeCarga. Ids from record 48
        // are not visible here.
        try {
            Scanner scanner = new Scanner(linha);
            scanner.useDelimiter("\\|");

            Integer qtdCampos = GetQtdDelimiter(linha, "|") - 1;
            if (qtdCampos != 2) {
                throw new ParseException("A linha 052 possui: " + qtdCampos.toString() + " campos, mas é esperado 2 campos.");
            }

            while (scanner.hasNext()) {

                scanner.next(); //ID

                int idCarga = Integer.parseInt(scanner.next());

                UnidadeCarga uc = mapUnidadeCarga.get(idCarga);
                Lacre lacre = new Lacre();

                lacre.setNrLacre(scanner.next());

                uc.getLacres().add(lacre);
                mapUnidadeCarga.put(idCarga, uc);
            }
            scanner.close();
        } catch (ParseException | NumberFormatException ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 052: " + ex.getMessage());
        }
    }

    /**
     * Leitura da linha Dados do MultiModal
     *
     * @param linha
     */
    protected void dadosMultiModal(String linha) throws ParseException {

        // Replaces the modal with a MultiModal holding the COTM value and the negotiable
        // indicator; record 57 later casts the modal to MultiModal.
        try {

            Scanner scanner = new Scanner(linha);
            scanner.useDelimiter("\\|");

            Integer qtdCampos = GetQtdDelimiter(linha, "|") - 1;
            if (qtdCampos != 2) {
                throw new ParseException("A linha 053 possui: " + qtdCampos.toString() + " campos, mas é esperado 2 campos.");
            }

            MultiModal multi = new MultiModal();
            while (scanner.hasNext()) {
                scanner.next();
                multi.setCOTM(scanner.next());
                multi.setIndicadorNegociavel(Util.valueToIndicadorNegociavel(scanner.next()));
            }
            if (obj.getTipo().equals(TipoConhecimento.NORMAL)) {
                ((CTeNormal) obj.getInfoCte()).setModal(multi);
            }
            if (obj.getTipo().equals(TipoConhecimento.SUBSTITUTO)) {
                ((CTeSubstituto) obj.getInfoCte()).setModal(multi);
            }
            scanner.close();

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 053: " + ex.getMessage());
        }
    }

    /**
     * Leitura da linha Dados de Autorização do XML
     *
     * @param linha
     */
    protected void dadosAutorizacaoXML(String linha) throws ParseException {

        // Adds one document number per record 54 to obj's download permissions. The
        // PermissaoDownload is created on the first record, so later records add to the same list.
        try {

            Scanner scanner = new Scanner(linha);
            scanner.useDelimiter("\\|");

            Integer qtdCampos = GetQtdDelimiter(linha, "|") - 1;
            if (qtdCampos != 1) {
                throw new ParseException("A linha 054 possui: " + qtdCampos.toString() + " campos, mas é esperado 1 campo.");
            }

            while (scanner.hasNext()) {
                scanner.next();
                if (obj.getPermitidos() == null) {
                    obj.setPermitidos(new PermissaoDownload());
                }
                obj.getPermitidos().getCnpjCpf().add(scanner.next());
            }
            scanner.close();

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 054: " + ex.getMessage());
        }
    }

    /**
     * Leitura da linha Dados Produto Perigoso Aereo
     *
     * @param linha
     */
    protected void dadosProdutoPerigosoAereo(String linha) throws ParseException {

        // Appends a dangerous-goods item to the Aereo modal from record 38: nrOnu, packaging
        // quantity, total quantity parsed with Util.ST_FMT_QUATRO_DECIMAIS, and unit.
        try {
            Scanner scanner = new Scanner(linha);
            scanner.useDelimiter("\\|");

            Integer qtdCampos = GetQtdDelimiter(linha, "|") - 1;
            if (qtdCampos != 4) {
                throw new ParseException("A linha 055 possui: " + qtdCampos.toString() + " campos, mas é esperado 4 campos.");
            }

            while (scanner.hasNext()) {
                scanner.next();
                ProdutoPerigosoAereo produtoPerigosoAereo = new ProdutoPerigosoAereo();
                produtoPerigosoAereo.setNrOnu(scanner.next());
                produtoPerigosoAereo.setQuantidadeEmbalagem(scanner.next());
                produtoPerigosoAereo.setQuantidadeTotal(Util.StringToDouble(scanner.next(), Util.ST_FMT_QUATRO_DECIMAIS));
                produtoPerigosoAereo.setUnidadeMedida(Util.valueToUnidadeProdutoPerigoso(scanner.next()));

                if (obj.getTipo().equals(TipoConhecimento.NORMAL)) {
                    Aereo aereo = (Aereo) ((CTeNormal) obj.getInfoCte()).getModal();
                    aereo.getProdutoPerigoso().add(produtoPerigosoAereo);
                    ((CTeNormal) obj.getInfoCte()).setModal(aereo);
                }
                if (obj.getTipo().equals(TipoConhecimento.SUBSTITUTO)) {
                    Aereo aereo = (Aereo) ((CTeSubstituto) obj.getInfoCte()).getModal();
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
     * Leitura da linha Dados Documentos MultiModal
     *
     * @param linha
     */
    protected void dadosDocumentosMultimodal(String linha) throws ParseException {

        // Appends an access key to chaveAcessoMultimodal. SUBSTITUTO uses CTeSubstituto and every
        // other type casts to CTeNormal, so an infoCte of another subtype fails the cast and
        // record 56 is reported.
        try {
            Scanner scanner = new Scanner(linha);
            scanner.useDelimiter("\\|");

            Integer qtdCampos = GetQtdDelimiter(linha, "|") - 1;
            if (qtdCampos != 1) {
                throw new ParseException("A linha 056 possui: " + qtdCampos.toString() + " campos, mas é esperado 1 campos.");
            }

            while (scanner.hasNext()) {
                scanner.next();
                if (obj.getTipo().equals(TipoConhecimento.SUBSTITUTO)) {
                    ((CTeSubstituto) obj.getInfoCte()).getChaveAcessoMultimodal().add(scanner.next());
                } else {
                    ((CTeNormal) obj.getInfoCte()).getChaveAcessoMultimodal().add(scanner.next());
                }
            }
            scanner.close();

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 056: " + ex.getMessage());
        }
    }

    /**
     * Leitura da linha Dados Seguro MultiModal
     *
     * @param linha
     */
    protected void dadosSeguroMultimodal(String linha) throws ParseException {

        // Sets insurer document, name, policy and averbação number on the MultiModal modal from
        // record 53. Each record 57 replaces the earlier seguro.
        try {
            Scanner scanner = new Scanner(linha);
            scanner.useDelimiter("\\|");

            Integer qtdCampos = GetQtdDelimiter(linha, "|") - 1;
            if (qtdCampos != 4) {
                throw new ParseException("A linha 057 possui: " + qtdCampos.toString() + " campos, mas é esperado 4 campos.");
            }

            while (scanner.hasNext()) {
                scanner.next();
                SeguroMultimodal seguroMultimodal = new SeguroMultimodal();
                seguroMultimodal.setCnpjSeguradora(scanner.next());
                seguroMultimodal.setNomeSeguradora(scanner.next());
                seguroMultimodal.setNumeroApolice(scanner.next());
                seguroMultimodal.setNumeroAverbacao(scanner.next());

                if (obj.getTipo().equals(TipoConhecimento.NORMAL)) {
                    MultiModal multimodal = (MultiModal) ((CTeNormal) obj.getInfoCte()).getModal();
                    multimodal.setSeguro(seguroMultimodal);
                    ((CTeNormal) obj.getInfoCte()).setModal(multimodal);
                }
                if (obj.getTipo().equals(TipoConhecimento.SUBSTITUTO)) {
                    MultiModal multimodal = (MultiModal) ((CTeSubstituto) obj.getInfoCte()).getModal();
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
