package br.com.alnevan.parse.txt.cte.v2;

import br.com.alnevan.cte.emissao.Aereo;
import br.com.alnevan.cte.emissao.Aquaviario;
import br.com.alnevan.cte.emissao.Balsa;
import br.com.alnevan.cte.emissao.CTe;
import br.com.alnevan.cte.emissao.CTeAnulacao;
import br.com.alnevan.cte.emissao.CTeComplemento;
import br.com.alnevan.cte.emissao.CTeNormal;
import br.com.alnevan.cte.emissao.CTeSubstituto;
import br.com.alnevan.cte.emissao.CargaEspecial;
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
import br.com.alnevan.cte.emissao.EscolhaSN;
import br.com.alnevan.cte.emissao.Expedidor;
import br.com.alnevan.cte.emissao.Fatura;
import br.com.alnevan.cte.emissao.FluxoCarga;
import br.com.alnevan.cte.emissao.Icms;
import br.com.alnevan.cte.emissao.IcmsOutraUF;
import br.com.alnevan.cte.emissao.Icmsn00;
import br.com.alnevan.cte.emissao.Icmsn20;
import br.com.alnevan.cte.emissao.Icmsn40;
import br.com.alnevan.cte.emissao.Icmsn41;
import br.com.alnevan.cte.emissao.Icmsn51;
import br.com.alnevan.cte.emissao.Icmsn60;
import br.com.alnevan.cte.emissao.Icmsn90;
import br.com.alnevan.cte.emissao.Icmssn;
import br.com.alnevan.cte.emissao.Impostos;
import br.com.alnevan.cte.emissao.InfoContribuinte;
import br.com.alnevan.cte.emissao.InfoFisco;
import br.com.alnevan.cte.emissao.InformacaoAdicional;
import br.com.alnevan.cte.emissao.InformacaoCarga;
import br.com.alnevan.cte.emissao.Lacre;
import br.com.alnevan.cte.emissao.LocalEntrega;
import br.com.alnevan.cte.emissao.LocalRetirada;
import br.com.alnevan.cte.emissao.ManuseioCarga;
import br.com.alnevan.cte.emissao.Motorista;
import br.com.alnevan.cte.emissao.MultiModal;
import br.com.alnevan.cte.emissao.NaturezaCarga;
import br.com.alnevan.cte.emissao.OrdemColeta;
import br.com.alnevan.cte.emissao.PermissaoDownload;
import br.com.alnevan.cte.emissao.PontoPassagem;
import br.com.alnevan.cte.emissao.ProdutoPerigoso;
import br.com.alnevan.cte.emissao.Proprietario;
import br.com.alnevan.cte.emissao.QuantidadeCarga;
import br.com.alnevan.cte.emissao.Recebedor;
import br.com.alnevan.cte.emissao.Remetente;
import br.com.alnevan.cte.emissao.Rodoviario;
import br.com.alnevan.cte.emissao.SeguroCarga;
import br.com.alnevan.cte.emissao.Tarifa;
import br.com.alnevan.cte.emissao.TipoConhecimento;
import br.com.alnevan.cte.emissao.Tomador;
import br.com.alnevan.cte.emissao.UnidadeCarga;
import br.com.alnevan.cte.emissao.UnidadeTransporte;
import br.com.alnevan.cte.emissao.ValePedagio;
import br.com.alnevan.cte.emissao.Veiculo;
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
 * Parses the pipe-delimited TXT layout into a CTe. Each line starts with one character, then a
 * two-digit ID in positions 1-2, then its fields. The parsed document and the ID lookup maps are
 * instance state, so one instance must not parse two files at the same time.
 */
public class ParseTXTEnvioCTEv200 extends ParseTXTEnvioCTEFactory {

    /**
     * Shared instance handed out by getInstance. Its maps are never cleared between calls to
     * parse, so IDs from an earlier file stay visible to a later one.
     */
    private static ParseTXTEnvioCTEv200 instance;
    protected CTe obj = null;

    /**
     * Maps the document ID (field 2 of line 006) to the DocumentoNF, DocumentoNFe or
     * DocumentoOutro built for it. Lines 047 and 049 look documents up here.
     */
    protected HashMap<Integer, Object> mapDocumento;
    /**
     * Maps the ID from line 047 to its UnidadeTransporte. Lines 048 and 050 look units up here.
     */
    protected HashMap<Integer, UnidadeTransporte> mapUnidadeTransporte;
    /**
     * Maps the ID from line 048 to its UnidadeCarga. Line 051 looks units up here.
     */
    protected HashMap<Integer, UnidadeCarga> mapUnidadeCargaTransporte;
    /**
     * Maps the ID from line 049 to its UnidadeCarga. Line 052 looks units up here.
     */
    protected HashMap<Integer, UnidadeCarga> mapUnidadeCarga;

    /**
     * Passed to adicionarQuebraLinha when reading the observation field of line 001. The
     * no-argument constructor leaves it null.
     */
    protected String caracQuebraLinha;

    /**
     * The argument is used only when the instance is first created. Later calls return the
     * existing instance, even if they pass a different line-break string.
     */
    public static ParseTXTEnvioCTEv200 getInstance(String charQuebraLinha) {
        if (instance == null) {
            instance = new ParseTXTEnvioCTEv200(charQuebraLinha);
        }
        return instance;
    }

    public ParseTXTEnvioCTEv200() {
        this.mapDocumento = new HashMap<Integer, Object>();
        this.mapUnidadeTransporte = new HashMap<Integer, UnidadeTransporte>();
        this.mapUnidadeCargaTransporte = new HashMap<Integer, UnidadeCarga>();
        this.mapUnidadeCarga = new HashMap<Integer, UnidadeCarga>();
    }

    public ParseTXTEnvioCTEv200(String charQuebraLinha) {
        this.mapDocumento = new HashMap<Integer, Object>();
        this.mapUnidadeTransporte = new HashMap<Integer, UnidadeTransporte>();
        this.mapUnidadeCargaTransporte = new HashMap<Integer, UnidadeCarga>();
        this.mapUnidadeCarga = new HashMap<Integer, UnidadeCarga>();

        this.caracQuebraLinha = charQuebraLinha;
    }

    /**
     * Counts the occurrences of the one-character delimiter. Callers subtract one to get the field
     * count. For example, with the trailing pipe added by parse, a line holding the ID and two
     * fields has 3 pipes, which gives 2 fields.
     */
    protected Integer GetQtdDelimiter(String line, String delimiter) {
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
     * Finds a vehicle from line 022 by RENAVAM, for line 034. It returns null when no vehicle
     * matches, and for types other than NORMAL or SUBSTITUTO. For those two types the modal must
     * already be a Rodoviario, or the cast throws.
     */
    protected Veiculo GetVeiculo(String renavam) throws Exception {

        if (obj.getTipo().equals(TipoConhecimento.NORMAL)) {
            for (Veiculo veic : ((Rodoviario) obj.getInformacaoCTeNormal().getModal()).getVeiculos()) {

                if (veic.getNrRenavan().equals(renavam)) {
                    return veic;
                }
            }
        }
        if (obj.getTipo().equals(TipoConhecimento.SUBSTITUTO)) {
            for (Veiculo veic : ((Rodoviario) obj.getInformacaoCTeSubstituto().getModal()).getVeiculos()) {

                if (veic.getNrRenavan().equals(renavam)) {
                    return veic;
                }
            }
        }

        // Complemento de valor gets no vehicles, so a proprietor line is rejected outright.
        if (obj.getTipo().equals(TipoConhecimento.COMPLEMENTO_VALOR)) {
            throw new Exception("Não informar proprietario de veiculo para CTe Complemento de Valor.");
        }

        return null;
    }

    /**
     * Reads every line and collects each ParseException message, so that all layout errors in the
     * file are reported together. Exceptions of other kinds propagate immediately.
     */
    @Override
    public CTe parse(InputStream in) throws ParseEnvioException {
        Scanner scanner = null;
        int totalLinha = 1;

        try {
            // Fresh defaults for each file. The type stays NORMAL until line 001 changes it. Lines
            // that branch on the type therefore behave as NORMAL if they come before line 001.
            obj = new CTe();
            obj.setInformacaoAdicional(new InformacaoAdicional());
            obj.getInformacaoAdicional().setFluxoCarga(new FluxoCarga());

            obj.setImpostos(new Impostos());

            obj.setInformacaoCTeNormal(new CTeNormal());
            obj.setInformacaoCTeAnulacao(new CTeAnulacao());

            //CTe Normal por padrão
            obj.setTipo(TipoConhecimento.NORMAL);

            // IDs 001, 004 and 007 must appear at least once. They are checked only when no line
            // failed.
            List linhasErro = new ArrayList();
            List linhasObrigatorias = new ArrayList<Integer>();
            linhasObrigatorias.add(1);
            linhasObrigatorias.add(4);
            linhasObrigatorias.add(7);

            List linhasEncontradas = new ArrayList();

            scanner = new Scanner(in);

            //Ignora primeira linha
            scanner.next();

            while (scanner.hasNextLine()) {
                String linha = scanner.nextLine();
                // Lines shorter than three characters carry no ID. They are skipped and not
                // counted as found.
                if (linha.length() >= 3) {
                    // A non-numeric ID throws NumberFormatException here. That exception is not
                    // collected and aborts the whole parse.
                    Integer ID = Integer.parseInt(linha.substring(1, 3));
                    linhasEncontradas.add(ID);

                    try {
                        // The pipe appended here closes the last field. The field counts in every
                        // handler expect it.
                        lerLinha(linha + "|");
                    } catch (ParseException paex) {
                        linhasErro.add(paex.getMessage());
                    }
                }
                totalLinha++;

            }

            // Messages are joined with no separator, so each one should end with its own
            // punctuation.
            String msgException = "";
            for (Object erro : linhasErro) {
                msgException += erro;
            }

            if (linhasErro.size() > 0) {
                // The partly built CTe travels with the exception, so a caller can inspect what
                // did parse.
                throw new ParseEnvioException("ERRO_LAYOUT: " + msgException, obj);
            } else {

                for (Object idObrigatorio : linhasObrigatorias) {

                    Integer id = (Integer) idObrigatorio;
                    if (!linhasEncontradas.contains(id)) {
                        throw new ParseEnvioException("Linha obrigatória: " + idObrigatorio.toString() + " não encontrada no arquivo texto.", obj);
                    }
                }

            }
        } finally {
            scanner.close();
        }

        return obj;
    }

    /**
     * Dispatches on the two-digit ID. Several handlers depend on lines read earlier. Line 001
     * comes before any type-dependent line. 010 comes before 011 and 005 before 046. 013 comes
     * before 014 and 017 before 025. The modal line (019, 038, 041 or 053) comes before its child
     * lines. 006 comes before 047/049, 047 before 048/050, 048 before 051, and 049 before 052. 022
     * comes before 034.
     */
    protected void lerLinha(String aLine) throws ParseException {
        Integer ID = Integer.parseInt(aLine.substring(1, 3));
        switch (ID) {

            case 1:
                infoCTe(aLine);
                break;
            case 2:
                tomador(aLine);
                break;
            case 3:
                pontoPassagem(aLine);
                break;
            case 4:
                emitente(aLine);
                break;
            case 5:
                remetente(aLine);
                break;
            case 6:
                documentos(aLine);
                break;
            case 7:
                valoresPrestacao(aLine);
                break;
            case 8:
                expedidor(aLine);
                break;
            case 9:
                recebedor(aLine);
                break;
            case 10:
                destinatario(aLine);
                break;
            case 11:
                localEntrega(aLine);
                break;
            case 12:
                componentesPrestacao(aLine);
                break;
            case 13:
                informacaoCarga(aLine);
                break;
            case 14:
                quantidadeCarga(aLine);
                break;
            case 15:
                container(aLine);
                break;
            case 16:
                lacreContainer(aLine);
                break;
            case 17:
                emitenteDocAnterior(aLine);
                break;
            case 18:
                seguroCarga(aLine);
                break;
            case 19:
                infoRodoviario(aLine);
                break;
            case 20:
                ordemColeta(aLine);
                break;
            case 21:
                comporInformacoesValePedagio(aLine);
                break;
            case 22:
                comporVeiculo(aLine);
                break;
            case 23:
                complementado(aLine);
                break;
            case 24:
                componentesComplementado(aLine);
                break;
            case 25:
                documentoAnterior(aLine);
                break;
            case 27:
                motorista(aLine);
                break;
            case 28:
                cteAnulacao(aLine);
                break;
            case 29:
                cteSubstituto(aLine);
                break;
            case 30:
                produtosPerigosos(aLine);
                break;
            case 31:
                comporVeiculosNovos(aLine);
                break;
            case 32:
                comporDadosCobranca(aLine);
                break;
            case 33:
                comporDuplicatas(aLine);
                break;
            case 34:
                comporProprietarioVeiculo(aLine);
                break;
            case 35:
                lacreRodoviario(aLine);
                break;
            case 36:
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
            case 40:
                infoCargaEspecial(aLine);
                break;
            case 41:
                infoAquaviario(aLine);
                break;
            case 42:
                infoBalsa(aLine);
                break;
            case 43:
                infoConteinerAquaviario(aLine);
                break;
            case 44:
                infoLacreConteiner(aLine);
                break;
            case 45:
                infoDocumentoConteiner(aLine);
                break;
            case 46:
                dadosLocalRetirada(aLine);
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
            default:
                // ID 026, and any ID above 054, ends up here.
                throw new ParseException("O identificador '" + ID + "'da linha informado não foi " + "encontrado.");
        }

    }

    /**
     * Returns the complement whose access key matches, or null if none does.
     * getInformacaoCTeComplemento must return a non-null collection.
     */
    protected CTeComplemento GetComplemento(String chaveAcesso) {
        for (CTeComplemento item : obj.getInformacaoCTeComplemento()) {

            if (item.getChaveAcesso().equals(chaveAcesso)) {

                return item;

            }

        }
        return null;
    }

    /**
     * Returns the first previous-document issuer with this CNPJ/CPF, or null. Only NORMAL and
     * SUBSTITUTO documents are searched.
     */
    protected EmitenteDocAnterior GetEmitenteDocAnteriorCte(String cnpjCpf) {

        if (obj.getTipo().equals(TipoConhecimento.NORMAL)) {
            for (EmitenteDocAnterior emitente : obj.getInformacaoCTeNormal().getEmitenteDocumentoAnterior()) {
                if (emitente.getCnpjCpf().equals(cnpjCpf)) {
                    return emitente;
                }
            }
        }
        if (obj.getTipo().equals(TipoConhecimento.SUBSTITUTO)) {
            for (EmitenteDocAnterior emitente : obj.getInformacaoCTeSubstituto().getEmitenteDocumentoAnterior()) {
                if (emitente.getCnpjCpf().equals(cnpjCpf)) {
                    return emitente;
                }
            }
        }
        return null;
    }

    /**
     * Line 001, with exactly 45 fields. It also decides which type-specific containers exist, and
     * every later type-dependent line relies on that.
     */
    protected void infoCTe(String aLine) throws ParseException {

        try {

            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");

            Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;

            // The check runs before any field is read, so a short line never half-fills the
            // header.
            if (qtdCampos != 45) {
                throw new ParseException("A linha 001 possui: " + qtdCampos.toString() + " campos, mas é esperado 45 campos.");
            }

            while (scanner.hasNext()) {

                //Identificador da linha
                scanner.next();

                // Identificador para importação no sistema do usuário
                obj.setNrReferencia(scanner.next());

                // Login que realizou a geração do XML
                obj.setUsuarioEmitente(scanner.next());

                //CFOP
                obj.setNrCFOP(Util.StringToShort(scanner.next()));

                // Natureza da operação
                obj.setNaturezaOperacao(scanner.next());

                //Forma de pagamento
                obj.setFormaPagamento(Util.valueToFormaPagamento(scanner.next()));

                //Número de série
                obj.setNrSerie(Util.StringToShort(scanner.next()));

                // Numero do conhecimento
                obj.setNrConhecimento(Util.StringToInteger(scanner.next()));

                //Data de emissao
                obj.setDataEmissao(Util.StringToDateTime(scanner.next()));

                // Tipo do Cte
                obj.setTipo(Util.valueToTipoConhecimento(scanner.next()));

                // Only the container matching the type is kept. Later handlers call methods on it
                // without a null check, so a line that needs the wrong container fails with an
                // exception.
                if (obj.getTipo().equals(TipoConhecimento.NORMAL)) {
                    obj.setInformacaoCTeSubstituto(null);
                    obj.setInformacaoCTeAnulacao(null);
                }

                // A SUBSTITUTO is the only type whose container is created here. It must be set
                // before lines 006, 013, 017, 019 and 029, because those write into it.
                if (obj.getTipo().equals(TipoConhecimento.SUBSTITUTO)) {
                    obj.setInformacaoCTeNormal(null);
                    obj.setInformacaoCTeAnulacao(null);
                    obj.setInformacaoCTeSubstituto(new CTeSubstituto());
                }

                // ANULACAO_VALORES keeps the CTeAnulacao made in parse, which line 028 fills.
                if (obj.getTipo().equals(TipoConhecimento.ANULACAO_VALORES)) {
                    obj.setInformacaoCTeNormal(null);
                    obj.setInformacaoCTeSubstituto(null);
                }

                // COMPLEMENTO_VALOR has none of the three containers. Lines that write into them
                // fail for this type.
                if (obj.getTipo().equals(TipoConhecimento.COMPLEMENTO_VALOR)) {
                    obj.setInformacaoCTeNormal(null);
                    obj.setInformacaoCTeSubstituto(null);
                    obj.setInformacaoCTeAnulacao(null);
                }

                //Chave de acesso de CTe/NFe referenciada para Substituto/Anulação
                obj.setNrChaveAcessoRef(scanner.next());

                // Codigo do municipio Emissao
                obj.setNrMunicipioEmissao(Util.StringToInteger(scanner.next()));

                //Municipio Emissao
                obj.setMunicipioEmissao(scanner.next());

                //Uf Emissao
                obj.setUfEmissao(scanner.next());

                //modal Codigo
                obj.setTipoModal(Util.valueToTipoModal(scanner.next()));

                //Tipo Servico
                obj.setTipoServico(Util.valueToTipoServico(scanner.next()));

                //nrMunicipioInicio
                obj.setNrMunicipioInicio(Util.StringToInteger(scanner.next()));

                //Municipio Inicio
                obj.setMunicipioInicio(scanner.next());

                //Uf Inicio
                obj.setUfInicio(scanner.next());

                // Codigo do municipio Fim
                obj.setNrMunicipioFim(Util.StringToInteger(scanner.next()));

                // Municipio do Fim
                obj.setMunicipioFim(scanner.next());

                // Uf Fim
                obj.setUfFim(scanner.next());

                obj.setRetira(Util.valueEscolhaSN(scanner.next()));

                obj.setDetalheRetira(scanner.next());

                obj.getInformacaoAdicional().setCaracteristicaTransporte(scanner.next());

                obj.getInformacaoAdicional().setCaracteristicaServico(scanner.next());

                // This field is present in the layout but not stored.
                scanner.next();

                obj.getInformacaoAdicional().getFluxoCarga().setOrigem(scanner.next());

                obj.getInformacaoAdicional().getFluxoCarga().setDestino(scanner.next());

                obj.getInformacaoAdicional().getFluxoCarga().setRota(scanner.next());

                Entrega entrega = new Entrega();

                // Six delivery-period groups follow. Each group consumes its fields even when
                // empty, so that later fields stay aligned. When several groups are filled, the
                // last non-empty one sets the period type.
                String grpTipoOper = scanner.next();
                if (!grpTipoOper.equals("")) {
                    entrega.setTipoPeriodo(Util.valueToTipoPeriodoData(grpTipoOper));
                }

                String grp2TipoOper = scanner.next();
                String grp2Dprog = scanner.next();
                // In this group the date/hour field, not the type field, decides whether the group
                // is present.
                if (!grp2Dprog.equals("")) {
                    entrega.setTipoPeriodo(Util.valueToTipoPeriodoData(grp2TipoOper));
                }

                String grp3TipoOper = scanner.next();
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

                String grp6TipoOper = scanner.next();
                scanner.next();
                scanner.next();
                if (!grp6TipoOper.equals("")) {
                    entrega.setTipoPeriodo(Util.valueToTipoPeriodoHora(grp6TipoOper));
                }

                obj.getInformacaoAdicional().setEntrega(entrega);

                obj.getInformacaoAdicional().setOrigemCalc(scanner.next());

                obj.getInformacaoAdicional().setDestinoCalc(scanner.next());

                // Line-break markers are converted first, and then the text is trimmed. Trimming
                // first would keep whitespace that the conversion produces at the ends.
                obj.setObservacao(br.com.alnevan.util.Util.adicionarQuebraLinha(scanner.next(), caracQuebraLinha).trim());

                obj.getImpostos().setObservacaoFisco(scanner.next());

            }

            scanner.close();

        } catch (Exception ex) {
            // This is the only handler that attaches the partial CTe to its exception.
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 1. " + ex.getMessage(), obj);
        }
    }

    /**
     * Line 002, with 17 fields. Optional fields that are blank or whitespace are left unset
     * instead of being stored as empty strings.
     */
    protected void tomador(String aLine) throws ParseException {

        try {
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");

            Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;

            if (qtdCampos != 17) {
                throw new ParseException("A linha 002 possui: " + qtdCampos.toString() + " campos, mas é esperado 17 campos.");
            }

            Tomador tomador = new Tomador();

            while (scanner.hasNext()) {
                scanner.next();

                String tipo = scanner.next();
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
                // Only the last field is trimmed. With the trailing pipe added, it can still carry
                // line-end characters from the file.
                String telefone = scanner.next().trim();

                tomador.setTipo(Util.valueToTipoTomador(tipo));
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
     * Line 003, which may repeat. Each line appends one passage point to the cargo flow.
     */
    protected void pontoPassagem(String aLine) throws ParseException {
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
            obj.getInformacaoAdicional().getFluxoCarga().getPontoPassagem().add(ponto);

            scanner.close();
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 3. " + ex.getMessage());
        }
    }

    /**
     * Line 004 (required), with 17 fields. The two country fields are read only to keep positions
     * and are discarded. In this line telephone comes before email, which is the reverse of lines
     * 002 and 005.
     */
    protected void emitente(String aLine) throws ParseException {
        try {
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");

            Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;

            if (qtdCampos != 17) {
                throw new ParseException("A linha 004 possui: " + qtdCampos.toString() + " campos, mas é esperado 17 campos.");
            }

            Emitente emitente = new Emitente();

            while (scanner.hasNext()) {
                scanner.next();
                String cnpj = scanner.next();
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
                String nrUf = scanner.next();
                String uf = scanner.next();
                scanner.next(); //Pais Cod
                scanner.next(); //Pais
                String telefone = scanner.next();
                String email = scanner.next();

                emitente.setCnpj(cnpj);
                emitente.setInscricaoEstadual(inscricaoEstadual);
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
     * Line 005, with 16 fields. It must come before line 046, which attaches the pickup location
     * to this remetente.
     */
    protected void remetente(String aLine) throws ParseException {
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
     * Line 006, with 26 fields. It has three groups (NF, NFe, other), and each group is added only
     * when its key field is non-empty. If one line fills more than one group, every filled group
     * is added to the list. The map keeps only the last one for this ID, in the order NF, NFe,
     * other.
     */
    protected void documentos(String aLine) throws ParseException {
        try {
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");

            Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;

            if (qtdCampos != 26) {
                throw new ParseException("A linha 006 possui: " + qtdCampos.toString() + " campos, mas é esperado 26 campos.");
            }

            // Unlike the other handlers, there is no loop. The fields are read in one pass.
            scanner.next();

            // This is the document ID that lines 047 and 049 refer to. A non-numeric value is
            // caught below as NumberFormatException.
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

            // Document number present means this is an NF group. Monetary values use two decimals
            // and weight uses three.
            if (!grpNFnrDocumento.equals("")) {

                DocumentoNF docNF = new DocumentoNF();
                docNF.setNrRomaneo(grpNFromaneo);
                docNF.setNrPedido(grpNFnrPedido);
                docNF.setModelo(Util.valueToTipoDocNF(grpMod));
                docNF.setNrSerie(grpNFnrSerie);
                docNF.setNrDocumento(grpNFnrDocumento);
                docNF.setDataEmissao(Util.StringToDate(grpNFdtEmissao));
                docNF.setBaseCalculo(Util.StringToDouble(grpNFvlBC, Util.ST_FMT_DOIS_DECIMAIS));
                docNF.setValorICMS(Util.StringToDouble(grpNFvlICMS, Util.ST_FMT_DOIS_DECIMAIS));
                docNF.setBaseCalculoST(Util.StringToDouble(grpNFvlBCST, Util.ST_FMT_DOIS_DECIMAIS));
                docNF.setValorICMSST(Util.StringToDouble(grpNFvlST, Util.ST_FMT_DOIS_DECIMAIS));
                docNF.setValorTotalProduto(Util.StringToDouble(grpNFvlProd, Util.ST_FMT_DOIS_DECIMAIS));
                docNF.setValorTotal(Util.StringToDouble(grpNFvlNF, Util.ST_FMT_DOIS_DECIMAIS));
                docNF.setCfopPredomina(Util.StringToShort(grpNFnrCFOP));
                docNF.setNrPeso(Util.StringToDouble(grpNFpeso, Util.ST_FMT_TRES_DECIMAIS));
                docNF.setNrPIN(grpNFsuframa);
                docNF.setDataPrevista(Util.StringToDate(grpNFdataPrevista));

                // Documents are stored only for NORMAL and SUBSTITUTO. For other types they are
                // still mapped, so units from 047/049 can attach to them.
                if (obj.getTipo().equals(TipoConhecimento.NORMAL)) {
                    obj.getInformacaoCTeNormal().getDocumentos().add(docNF);
                }

                if (obj.getTipo().equals(TipoConhecimento.SUBSTITUTO)) {
                    obj.getInformacaoCTeSubstituto().getDocumentos().add(docNF);
                }

                mapDocumento.put(documentoId, docNF);

            }

            //NFe
            String grpNFeChaveAcesso = scanner.next();
            String grpNFeSuframa = scanner.next();
            String grpNFeDataPrevista = scanner.next();

            if (!grpNFeChaveAcesso.equals("")) {

                DocumentoNFe docNFe = new DocumentoNFe();
                docNFe.setChaveAcesso(grpNFeChaveAcesso);
                if (grpNFeSuframa != null && !grpNFeSuframa.isEmpty()) {
                    docNFe.setNrPIN(grpNFeSuframa);
                }

                docNFe.setDataPrevista(Util.StringToDate(grpNFeDataPrevista));

                if (obj.getTipo().equals(TipoConhecimento.NORMAL)) {
                    obj.getInformacaoCTeNormal().getDocumentos().add(docNFe);
                }

                if (obj.getTipo().equals(TipoConhecimento.SUBSTITUTO)) {
                    obj.getInformacaoCTeSubstituto().getDocumentos().add(docNFe);
                }

                mapDocumento.put(documentoId, docNFe);

            }

            //Outros
            String grpOutrosTipoDoc = scanner.next();
            String grpOutrosDescOutro = scanner.next();
            String grpOutrosNdoc = scanner.next();
            String grpOutrosDemi = scanner.next();
            String grpOutrosVdoFisc = scanner.next();
            String grpOutrosDataPrevista = scanner.next();

            if (!grpOutrosTipoDoc.equals("")) {

                DocumentoOutro docOutro = new DocumentoOutro();
                docOutro.setTipo(Util.valueToTipoDocumentoOutro(grpOutrosTipoDoc));
                docOutro.setDescricao(grpOutrosDescOutro);
                docOutro.setNrDocumento(grpOutrosNdoc);
                docOutro.setDataEmissao(Util.StringToDate(grpOutrosDemi));
                docOutro.setValor(Util.StringToDouble(grpOutrosVdoFisc, Util.ST_FMT_DOIS_DECIMAIS));
                docOutro.setDataPrevista(Util.StringToDate(grpOutrosDataPrevista));

                if (obj.getTipo().equals(TipoConhecimento.NORMAL)) {
                    obj.getInformacaoCTeNormal().getDocumentos().add(docOutro);
                }

                if (obj.getTipo().equals(TipoConhecimento.SUBSTITUTO)) {
                    obj.getInformacaoCTeSubstituto().getDocumentos().add(docOutro);
                }

                mapDocumento.put(documentoId, docOutro);

            }

            scanner.close();

        } catch (ParseException | NumberFormatException ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 6. " + ex.getMessage());
        }

    }

    /**
     * Line 007 (required), with 25 fields. It has several ICMS groups. Each filled group replaces
     * the previous choice, so the precedence runs from 00 up to OutraUF, and the Simples Nacional
     * flag "1" overrides them all.
     */
    protected void valoresPrestacao(String aLine) throws ParseException {

        try {
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");

            Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;

            if (qtdCampos != 25) {
                throw new ParseException("A linha 007 possui: " + qtdCampos.toString() + " campos, mas é esperado 25 campos.");
            }

            while (scanner.hasNext()) {
                scanner.next();
                obj.setValorTotalPrestacao(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                obj.setValorReceber(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                obj.getImpostos().setValorTotalTributos(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));

                Icms icms = null;

                //ICMSOutrasInformacoes
                String grp00vlBcIcms = scanner.next();
                String grp00vlAliqIcms = scanner.next();
                String grp00vlIcms = scanner.next();

                if (!grp00vlIcms.equals("")) {
                    icms = new Icmsn00();
                    ((Icmsn00) icms).setValorBC(Util.StringToDouble(grp00vlBcIcms, Util.ST_FMT_DOIS_DECIMAIS));
                    ((Icmsn00) icms).setAliquota(Util.StringToDouble(grp00vlAliqIcms, Util.ST_FMT_DOIS_DECIMAIS));
                    ((Icmsn00) icms).setValor(Util.StringToDouble(grp00vlIcms, Util.ST_FMT_DOIS_DECIMAIS));
                }

                //ICMSOutrasInformacoes20
                String grp20vlRedBCIcms = scanner.next();
                String grp20vlBcIcms = scanner.next();
                String grp20vlAliqIcms = scanner.next();
                String grp20vlIcms = scanner.next();

                if (!grp20vlIcms.equals("")) {
                    icms = new Icmsn20();
                    ((Icmsn20) icms).setReducaoBC(Util.StringToDouble(grp20vlRedBCIcms, Util.ST_FMT_DOIS_DECIMAIS));
                    ((Icmsn20) icms).setValorBC(Util.StringToDouble(grp20vlBcIcms, Util.ST_FMT_DOIS_DECIMAIS));
                    ((Icmsn20) icms).setAliquota(Util.StringToDouble(grp20vlAliqIcms, Util.ST_FMT_DOIS_DECIMAIS));
                    ((Icmsn20) icms).setValor(Util.StringToDouble(grp20vlIcms, Util.ST_FMT_DOIS_DECIMAIS));
                }
                
                //ICMSOutrasInformacoes40
                String grp40situacaoTrib = scanner.next();

                // Only "40", "41" and "51" select a class. Any other non-empty value leaves the
                // earlier choice in place.
                if (!grp40situacaoTrib.equals("")) {

                    if (grp40situacaoTrib.equals("40")){
                        icms = new Icmsn40();
                    }

                    if (grp40situacaoTrib.equals("41")){
                        icms = new Icmsn41();
                    }

                    if (grp40situacaoTrib.equals("51")){
                        icms = new Icmsn51();
                    }

                }

                //ICMSOutrasInformacoes60
                String grp60vlBcRetIcms = scanner.next();
                String grp60vlRetIcms = scanner.next();
                String grp60vlAliqRetIcms = scanner.next();
                String grp60vlCredRetIcms = scanner.next();

                // The retained-ICMS value, not the base, marks this group as present.
                if (!grp60vlRetIcms.equals("")) {
                    icms = new Icmsn60();
                    ((Icmsn60) icms).setValorBC(Util.StringToDouble(grp60vlBcRetIcms, Util.ST_FMT_DOIS_DECIMAIS));
                    ((Icmsn60) icms).setAliquota(Util.StringToDouble(grp60vlAliqRetIcms, Util.ST_FMT_DOIS_DECIMAIS));
                    ((Icmsn60) icms).setValor(Util.StringToDouble(grp60vlRetIcms, Util.ST_FMT_DOIS_DECIMAIS));
                    ((Icmsn60) icms).setValorCredito(Util.StringToDouble(grp60vlCredRetIcms, Util.ST_FMT_DOIS_DECIMAIS));

                }

                //ICMSOutrasInformacoes90
                String grp90vlBcRedIcms = scanner.next();
                String grp90vlBcIcms = scanner.next();
                String grp90vlAliqIcms = scanner.next();
                String grp90vlIcms = scanner.next();
                String grp90vlCtedIcms = scanner.next();

                if (!grp90vlIcms.equals("")) {
                    icms = new Icmsn90();
                    ((Icmsn90) icms).setReducaoBC(Util.StringToDouble(grp90vlBcRedIcms, Util.ST_FMT_DOIS_DECIMAIS));
                    ((Icmsn90) icms).setValorBC(Util.StringToDouble(grp90vlBcIcms, Util.ST_FMT_DOIS_DECIMAIS));
                    ((Icmsn90) icms).setAliquota(Util.StringToDouble(grp90vlAliqIcms, Util.ST_FMT_DOIS_DECIMAIS));
                    ((Icmsn90) icms).setValor(Util.StringToDouble(grp90vlIcms, Util.ST_FMT_DOIS_DECIMAIS));
                    ((Icmsn90) icms).setValorCredito(Util.StringToDouble(grp90vlCtedIcms, Util.ST_FMT_DOIS_DECIMAIS));

                }

                //ICMSOutraUF
                String grpOutrasUFvlBcRedIcms = scanner.next();
                String grpOutrasUFvlBcIcms = scanner.next();
                String grpOutrasUFvlAliqIcms = scanner.next();
                String grpOutrasUFvlIcms = scanner.next();

                if (!grpOutrasUFvlIcms.equals("")) {
                    icms = new IcmsOutraUF();
                    ((IcmsOutraUF) icms).setReducaoBC(Util.StringToDouble(grpOutrasUFvlBcRedIcms, Util.ST_FMT_DOIS_DECIMAIS));
                    ((IcmsOutraUF) icms).setValorBC(Util.StringToDouble(grpOutrasUFvlBcIcms, Util.ST_FMT_DOIS_DECIMAIS));
                    ((IcmsOutraUF) icms).setAliquota(Util.StringToDouble(grpOutrasUFvlAliqIcms, Util.ST_FMT_DOIS_DECIMAIS));
                    ((IcmsOutraUF) icms).setValor(Util.StringToDouble(grpOutrasUFvlIcms, Util.ST_FMT_DOIS_DECIMAIS));

                }

                String grpIndSN = scanner.next();

                if (grpIndSN.equals("1")) {
                    icms = new Icmssn();
                }

                // Null is stored when no group was filled.
                obj.getImpostos().setIcms(icms);

            }
            scanner.close();
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 7. " + ex.getMessage());
        }
    }

    /**
     * Line 008, with 15 fields. Same layout as 009. Telephone comes before email, and there is no
     * trade name.
     */
    protected void expedidor(String aLine) throws ParseException {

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
     * Line 009, with 15 fields. Same field order as line 008.
     */
    protected void recebedor(String aLine) throws ParseException {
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
     * Line 010, with 16 fields. SUFRAMA sits between telephone and email. This line must come
     * before line 011.
     */
    protected void destinatario(String aLine) throws ParseException {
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
     * Line 011, with 9 fields. It attaches to the destinatario from line 010, so without that line
     * it fails on a null destinatario.
     */
    protected void localEntrega(String aLine) throws ParseException {
        try {
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");

            Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;

            if (qtdCampos != 9) {
                throw new ParseException("A linha 011 possui: " + qtdCampos.toString() + " campos, mas é esperado 9 campos.");
            }

            LocalEntrega localEntrega = new LocalEntrega();
            while (scanner.hasNext()) {
                scanner.next();
                localEntrega.setCnpjCpf(scanner.next());
                localEntrega.setRazaoSocial(scanner.next());
                localEntrega.setLogradouro(scanner.next());
                localEntrega.setNumero(scanner.next());
                localEntrega.setComplemento(scanner.next());
                localEntrega.setBairro(scanner.next());
                localEntrega.setNrMunicipio(Util.StringToInteger(scanner.next()));
                localEntrega.setMunicipio(scanner.next());
                localEntrega.setUf(scanner.next());
            }
            obj.getDestinatario().setLocalEntrega(localEntrega);
            scanner.close();
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 11. " + ex.getMessage());
        }

    }

    /**
     * Line 012, which may repeat. Each line appends one component of the service value.
     */
    protected void componentesPrestacao(String aLine) throws ParseException {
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
     * Line 013, with 3 fields. It replaces any earlier cargo info, including the quantities
     * already added by line 014.
     */
    protected void informacaoCarga(String aLine) throws ParseException {
        try {
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");

            Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;

            if (qtdCampos != 3) {
                throw new ParseException("A linha 013 possui: " + qtdCampos.toString() + " campos, mas é esperado 3 campos.");
            }

            InformacaoCarga info = new InformacaoCarga();

            while (scanner.hasNext()) {
                scanner.next();
                info.setValorTotalCarga(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                info.setProdutoPredominante(scanner.next());
                info.setOutraCaracteristica(scanner.next());
            }
            if (obj.getTipo().equals(TipoConhecimento.NORMAL)) {
                obj.getInformacaoCTeNormal().setInformacaoCarga(info);
            }
            if (obj.getTipo().equals(TipoConhecimento.SUBSTITUTO)) {
                obj.getInformacaoCTeSubstituto().setInformacaoCarga(info);
            }

            scanner.close();
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 13. " + ex.getMessage());
        }
    }

    /**
     * Line 014, which may repeat. It appends to the cargo info of line 013, which must come first.
     * Quantity uses four decimals.
     */
    protected void quantidadeCarga(String aLine) throws ParseException {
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
                obj.getInformacaoCTeNormal().getInformacaoCarga().getQuantidadeCarga().add(qtde);
            }
            if (obj.getTipo().equals(TipoConhecimento.SUBSTITUTO)) {
                obj.getInformacaoCTeSubstituto().getInformacaoCarga().getQuantidadeCarga().add(qtde);
            }
            scanner.close();
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 14. " + ex.getMessage());
        }

    }

    /**
     * Always rejected. Line 015 is not part of this layout version.
     */
    @Deprecated
    protected void container(String aLine) throws ParseException {

        throw new ParseException("Erro ao realizar o parse. A linha 015 não pertence a versão informada do layout TXT. " + aLine);
    }

    /**
     * Always rejected. Line 016 is not part of this layout version.
     */
    @Deprecated
    protected void lacreContainer(String aLine) throws ParseException {
        throw new ParseException("Erro ao realizar o parse. A linha 016 não pertence a versão informada do layout TXT. " + aLine);
    }

    /**
     * Line 017. It adds a previous-document issuer, which line 025 later matches by CNPJ/CPF.
     */
    protected void emitenteDocAnterior(String aLine) throws ParseException {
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
            if (obj.getTipo().equals(TipoConhecimento.NORMAL)) {
                obj.getInformacaoCTeNormal().getEmitenteDocumentoAnterior().add(emitenteAnterior);
            }
            if (obj.getTipo().equals(TipoConhecimento.SUBSTITUTO)) {
                obj.getInformacaoCTeSubstituto().getEmitenteDocumentoAnterior().add(emitenteAnterior);
            }
            scanner.close();

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 17. " + ex.getMessage());
        }
    }

    /**
     * Line 018, which may repeat. Each line appends one insurance entry.
     */
    protected void seguroCarga(String aLine) throws ParseException {
        try {
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");

            Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;

            if (qtdCampos != 5) {
                throw new ParseException("A linha 018 possui: " + qtdCampos.toString() + " campos, mas é esperado 5 campos.");
            }

            SeguroCarga seguro = new SeguroCarga();
            while (scanner.hasNext()) {

                scanner.next();
                seguro.setResponsavelSegurado(Util.valueToResponsavelPagamento(scanner.next()));
                seguro.setNomeSeguradora(scanner.next());
                seguro.setNrApolice(scanner.next());
                seguro.setNrAverbacao(scanner.next());
                seguro.setValorCarga(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));

            }
            if (obj.getTipo().equals(TipoConhecimento.NORMAL)) {
                obj.getInformacaoCTeNormal().getSeguroCarga().add(seguro);
            }
            if (obj.getTipo().equals(TipoConhecimento.SUBSTITUTO)) {
                obj.getInformacaoCTeSubstituto().getSeguroCarga().add(seguro);
            }
            scanner.close();
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 18. " + ex.getMessage());
        }

    }

    /**
     * Line 019. It sets the modal to Rodoviario. It must come before lines 020, 021, 022, 027, 034
     * and 035, which cast the modal to Rodoviario. It replaces any modal set earlier, along with
     * that modal's children.
     */
    protected void infoRodoviario(String aLine) throws ParseException {
        try {
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");

            Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;

            if (qtdCampos != 4) {
                throw new ParseException("A linha 019 possui: " + qtdCampos.toString() + " campos, mas é esperado 4 campos.");
            }

            Rodoviario rod = new Rodoviario();
            while (scanner.hasNext()) {

                scanner.next();
                rod.setNrRNTRC(scanner.next());
                rod.setDataPrevista(Util.StringToDate(scanner.next()));
                rod.setLotacao(Util.valueEscolhaSN2(scanner.next()));
                rod.setCIOT(scanner.next());

            }
            if (obj.getTipo().equals(TipoConhecimento.NORMAL)) {
                obj.getInformacaoCTeNormal().setModal(rod);
            }
            if (obj.getTipo().equals(TipoConhecimento.SUBSTITUTO)) {
                obj.getInformacaoCTeSubstituto().setModal(rod);
            }
            scanner.close();
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 19. " + ex.getMessage());
        }
    }

    /**
     * Line 020. It requires the Rodoviario modal from line 019.
     */
    protected void ordemColeta(String aLine) throws ParseException {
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
                ordem.setDataEmissao(Util.StringToDate(scanner.next()));

                ordem.setCnpj(scanner.next());
                ordem.setNrInterno(scanner.next());
                ordem.setNrIE(scanner.next());
                ordem.setUf(scanner.next());
                ordem.setTelefone(scanner.next());

            }
            if (obj.getTipo().equals(TipoConhecimento.NORMAL)) {
                ((Rodoviario) obj.getInformacaoCTeNormal().getModal()).getOrdemColeta().add(ordem);
            }
            if (obj.getTipo().equals(TipoConhecimento.SUBSTITUTO)) {
                ((Rodoviario) obj.getInformacaoCTeSubstituto().getModal()).getOrdemColeta().add(ordem);
            }
            scanner.close();
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 20. " + ex.getMessage());
        }
    }

    /**
     * Line 021. It requires the Rodoviario modal from line 019.
     */
    protected void comporInformacoesValePedagio(String aLine) throws ParseException {
        try {
            Scanner scanner = new Scanner(aLine);

            Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;

            if (qtdCampos != 4) {
                throw new ParseException("A linha 021 possui: " + qtdCampos.toString() + " campos, mas é esperado 4 campos.");
            }

            scanner.useDelimiter("\\|");

            ValePedagio valePedagio = new ValePedagio();
            while (scanner.hasNext()) {
                scanner.next();
                valePedagio.setCnpjFornecedor(scanner.next());
                valePedagio.setNrComprovante(scanner.next());
                valePedagio.setCnpjRespPgto(scanner.next());
                valePedagio.setValorVale(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
            }

            if (obj.getTipo().equals(TipoConhecimento.NORMAL)) {
                ((Rodoviario) obj.getInformacaoCTeNormal().getModal()).getValePedagio().add(valePedagio);
            }
            if (obj.getTipo().equals(TipoConhecimento.SUBSTITUTO)) {
                ((Rodoviario) obj.getInformacaoCTeSubstituto().getModal()).getValePedagio().add(valePedagio);
            }

            scanner.close();
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 21. " + ex.getMessage());
        }
    }

    /**
     * Line 022. It requires the Rodoviario modal from line 019. Empty capacity fields are left
     * unset instead of being parsed.
     */
    protected void comporVeiculo(String aLine) throws ParseException {
        try {
            Scanner scanner = new Scanner(aLine);

            Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;

            if (qtdCampos != 11) {
                throw new ParseException("A linha 022 possui: " + qtdCampos.toString() + " campos, mas é esperado 11 campos.");
            }

            scanner.useDelimiter("\\|");

            Veiculo veiculo = new Veiculo();
            while (scanner.hasNext()) {
                scanner.next();
                veiculo.setNrInterno(scanner.next());
                veiculo.setNrRenavan(scanner.next());
                veiculo.setPlaca(scanner.next());

                veiculo.setTara(Util.StringToInteger(scanner.next()));

                String capKG = scanner.next();
                String capM3 = scanner.next();
                if (!capKG.equals("")) {
                    veiculo.setCapacidadeKG(Util.StringToInteger(capKG));
                }
                if (!capM3.equals("")) {
                    veiculo.setCapacidadeM3(Util.StringToInteger(capM3));
                }
                veiculo.setTipoProp(Util.valueToTipoPropriedade(scanner.next()));
                veiculo.setTipoVeic(Util.valueToTipoVeiculo(scanner.next()));
                veiculo.setTipoRodado(Util.valueToTipoRodado(scanner.next()));
                veiculo.setTipoCarroceria(Util.valueToTipoCarroceria(scanner.next()));
                veiculo.setUfLicencidado(scanner.next());

            }
            if (obj.getTipo().equals(TipoConhecimento.NORMAL)) {
                ((Rodoviario) obj.getInformacaoCTeNormal().getModal()).getVeiculos().add(veiculo);
            }
            if (obj.getTipo().equals(TipoConhecimento.SUBSTITUTO)) {
                ((Rodoviario) obj.getInformacaoCTeSubstituto().getModal()).getVeiculos().add(veiculo);
            }

            // This check runs after the add. For COMPLEMENTO_VALOR no container exists, so an
            // error is raised either way.
            if (obj.getTipo().equals(TipoConhecimento.COMPLEMENTO_VALOR)) {

                throw new Exception("Não informar linha 22 quando CTe for de Complemento de Valor");

            }

            scanner.close();

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 22. " + ex.getMessage());
        }

    }

    /**
     * Line 023. It sets the single complemented CTe. A repeated line replaces the earlier key.
     */
    protected void complementado(String aLine) throws ParseException {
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
                obj.setCteComplemento(comp);
            }
            scanner.close();

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 23. " + ex.getMessage());
        }

    }

    /**
     * Always rejected. Line 024 is not part of this layout version.
     */
    @Deprecated
    protected void componentesComplementado(String aLine) throws ParseException {
        throw new ParseException("Erro ao realizar o parse. A linha 024 não pertence a versão informada do layout TXT. " + aLine);
    }

    /**
     * Line 025. It attaches one previous document to every issuer from line 017 whose CNPJ/CPF
     * matches. With no match, the document is silently dropped.
     */
    protected void documentoAnterior(String aLine) throws ParseException {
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

                if (!nrDocumento.equals("")) {
                    documentoAnterior = new DocumentoPapel();
                    ((DocumentoPapel) documentoAnterior).setTipo(Util.valueToTipoDocumento(tipoDocumento));
                    ((DocumentoPapel) documentoAnterior).setNrSerie(serie);
                    ((DocumentoPapel) documentoAnterior).setNrSubSerie(subSerie);
                    ((DocumentoPapel) documentoAnterior).setNrDocumento(nrDocumento);
                    ((DocumentoPapel) documentoAnterior).setDataEmissao(Util.StringToDate(dtemissao));

                }

                // An access key takes precedence over paper data on the same line, because it
                // replaces the DocumentoPapel.
                if (!chaveAcesso.equals("")) {
                    documentoAnterior = new DocumentoCTe();
                    ((DocumentoCTe) documentoAnterior).setChaveAcesso(chaveAcesso);
                }
            }

            if (obj.getTipo().equals(TipoConhecimento.NORMAL)) {
                for (EmitenteDocAnterior emitente : obj.getInformacaoCTeNormal().getEmitenteDocumentoAnterior()) {
                    if (emitente.getCnpjCpf().equals(cnpjCpf)) {
                        emitente.getDocumentos().add(documentoAnterior);
                    }
                }

            }

            if (obj.getTipo().equals(TipoConhecimento.SUBSTITUTO)) {
                for (EmitenteDocAnterior emitente : obj.getInformacaoCTeSubstituto().getEmitenteDocumentoAnterior()) {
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
     * Line 027. It requires the Rodoviario modal from line 019.
     */
    protected void motorista(String aLine) throws ParseException {
        try {
            Motorista motorista = new Motorista();

            Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;

            if (qtdCampos != 2) {
                throw new ParseException("A linha 027 possui: " + qtdCampos.toString() + " campos, mas é esperado 2 campos.");
            }

            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");
            while (scanner.hasNext()) {
                scanner.next();
                motorista.setNome(scanner.next());
                motorista.setCpf(scanner.next());
            }
            if (obj.getTipo().equals(TipoConhecimento.NORMAL)) {
                ((Rodoviario) obj.getInformacaoCTeNormal().getModal()).getMotoristas().add(motorista);
            }
            if (obj.getTipo().equals(TipoConhecimento.SUBSTITUTO)) {
                ((Rodoviario) obj.getInformacaoCTeSubstituto().getModal()).getMotoristas().add(motorista);
            }
            scanner.close();
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 27. " + ex.getMessage());
        }

    }

    /**
     * Line 028. It fills the annulment container, which exists only when line 001 set
     * ANULACAO_VALORES or left the type at its default.
     */
    protected void cteAnulacao(String aLine) throws ParseException {

        try {

            Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;

            if (qtdCampos != 2) {
                throw new ParseException("A linha 028 possui: " + qtdCampos.toString() + " campos, mas é esperado 2 campos.");
            }

            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");
            while (scanner.hasNext()) {
                scanner.next();

                obj.getInformacaoCTeAnulacao().setNrChaveAcesso(scanner.next());
                obj.getInformacaoCTeAnulacao().setDataEmissao(Util.StringToDate(scanner.next()));

            }

            scanner.close();

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 28. " + ex.getMessage());
        }

    }

    /**
     * Line 029, with 11 fields. It requires type SUBSTITUTO from line 001, which creates the
     * container.
     */
    protected void cteSubstituto(String aLine) throws ParseException {
        try {

            Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;

            if (qtdCampos != 11) {
                throw new ParseException("A linha 029 possui: " + qtdCampos.toString() + " campos, mas é esperado 11 campos.");
            }

            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");
            while (scanner.hasNext()) {
                scanner.next();

                obj.getInformacaoCTeSubstituto().setNrChaveAcesso(scanner.next().trim());
                obj.getInformacaoCTeSubstituto().setNrChaveAcessoRefCteEmitido(scanner.next());
                obj.getInformacaoCTeSubstituto().setNrChaveAcessoRefNFeEmitida(scanner.next());
                obj.getInformacaoCTeSubstituto().setCnpj(scanner.next());

                obj.getInformacaoCTeSubstituto().setModeloDocumento(scanner.next());

                obj.getInformacaoCTeSubstituto().setSerie(Util.StringToShort(scanner.next()));
                obj.getInformacaoCTeSubstituto().setSubSerie(Util.StringToShort(scanner.next()));
                obj.getInformacaoCTeSubstituto().setNrDocumento(scanner.next());
                obj.getInformacaoCTeSubstituto().setValor(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));

                obj.getInformacaoCTeSubstituto().setDataEmissao(Util.StringToDate(scanner.next()));

                obj.getInformacaoCTeSubstituto().setRefCteAnulado(scanner.next());
                // A non-blank annulled-CTe reference marks the tomador as not an ICMS contributor.
                // Otherwise the tomador is marked as one.
                if (!obj.getInformacaoCTeSubstituto().getRefCteAnulado().trim().isEmpty()) {

                    obj.getInformacaoCTeSubstituto().setTomadorContribuinteICMS(EscolhaSN.NAO);

                } else {

                    obj.getInformacaoCTeSubstituto().setTomadorContribuinteICMS(EscolhaSN.SIM);

                }

            }

            scanner.close();

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 29. " + ex.getMessage());
        }

    }

    /**
     * Line 030, which may repeat. All seven fields are kept as text.
     */
    protected void produtosPerigosos(String aLine) throws ParseException {
        try {
            ProdutoPerigoso produtoPerigoso = new ProdutoPerigoso();
            Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;

            if (qtdCampos != 7) {
                throw new ParseException("A linha 030 possui: " + qtdCampos.toString() + " campos, mas é esperado 7 campos.");
            }

            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");
            while (scanner.hasNext()) {
                scanner.next();

                produtoPerigoso.setNrONU(scanner.next());
                produtoPerigoso.setNomeProduto(scanner.next());
                produtoPerigoso.setClasseRisco(scanner.next());
                produtoPerigoso.setEmbalagem(scanner.next());
                produtoPerigoso.setQtdeTotalProduto(scanner.next());
                produtoPerigoso.setQtdeVolumeTipo(scanner.next());
                produtoPerigoso.setPontoFulgor(scanner.next());
            }
            if (obj.getTipo().equals(TipoConhecimento.NORMAL)) {
                obj.getInformacaoCTeNormal().getProdutoPerigoso().add(produtoPerigoso);
            }
            if (obj.getTipo().equals(TipoConhecimento.SUBSTITUTO)) {
                obj.getInformacaoCTeSubstituto().getProdutoPerigoso().add(produtoPerigoso);
            }

            scanner.close();

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 30. " + ex.getMessage());
        }

    }

    /**
     * Line 031, which may repeat. The two values use two decimals.
     */
    protected void comporVeiculosNovos(String aLine) throws ParseException {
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
                obj.getInformacaoCTeNormal().getVeiculoNovo().add(veiculoNovo);
            }
            if (obj.getTipo().equals(TipoConhecimento.SUBSTITUTO)) {
                obj.getInformacaoCTeSubstituto().getVeiculoNovo().add(veiculoNovo);
            }

            scanner.close();

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 31. " + ex.getMessage());
        }

    }

    /**
     * Line 032. It sets the single invoice, and a repeated line replaces it.
     */
    protected void comporDadosCobranca(String aLine) throws ParseException {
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

                fatura.setNrFatura(scanner.next());
                fatura.setValorOriginal(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                fatura.setValorDesconto(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                fatura.setValorLiquido(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));

            }
            if (obj.getTipo().equals(TipoConhecimento.NORMAL)) {
                obj.getInformacaoCTeNormal().setFatura(fatura);
            }
            if (obj.getTipo().equals(TipoConhecimento.SUBSTITUTO)) {
                obj.getInformacaoCTeSubstituto().setFatura(fatura);
            }
            scanner.close();

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 32. " + ex.getMessage());
        }

    }

    /**
     * Line 033, which may repeat. Each line appends one installment.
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
                duplicata.setData(Util.StringToDate(scanner.next()));
                duplicata.setValor(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
            }
            if (obj.getTipo().equals(TipoConhecimento.NORMAL)) {
                obj.getInformacaoCTeNormal().getDuplicatas().add(duplicata);
            }
            if (obj.getTipo().equals(TipoConhecimento.SUBSTITUTO)) {
                obj.getInformacaoCTeSubstituto().getDuplicatas().add(duplicata);
            }

            scanner.close();

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 33. " + ex.getMessage());
        }

    }

    /**
     * Line 034. The vehicle with this RENAVAM must already exist from line 022. A missing vehicle
     * ends in an exception, reported as an error on line 034.
     */
    protected void comporProprietarioVeiculo(String aLine) throws ParseException {
        try {
            Proprietario proprietario = new Proprietario();
            Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;

            if (qtdCampos != 7) {
                throw new ParseException("A linha 034 possui: " + qtdCampos.toString() + " campos, mas é esperado 7 campos.");
            }

            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");
            String renavam = "";
            while (scanner.hasNext()) {
                scanner.next();

                renavam = scanner.next();
                proprietario.setCnpjCpf(scanner.next());
                proprietario.setNrRNTRC(scanner.next());
                proprietario.setRazaoSocial(scanner.next());
                proprietario.setInscricaoEstadual(scanner.next());
                proprietario.setUf(scanner.next());
                proprietario.setTipoProprietario(Util.valueToTipoProprietario(scanner.next()));
            }

            GetVeiculo(renavam).setProprietario(proprietario);
            scanner.close();

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 34. " + ex.getMessage());
        }

    }

    /**
     * Line 035. It requires the Rodoviario modal from line 019.
     */
    protected void lacreRodoviario(String aLine) throws ParseException {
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

                ((Rodoviario) obj.getInformacaoCTeNormal().getModal()).getLacres().add(lacre);
            }
            if (obj.getTipo().equals(TipoConhecimento.SUBSTITUTO)) {
                ((Rodoviario) obj.getInformacaoCTeSubstituto().getModal()).getLacres().add(lacre);
            }

            scanner.close();
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 35. " + ex.getMessage());
        }

    }

    /**
     * Line 036. It appends to the same complementary-info list as line 037.
     */
    protected void infoContribuinte(String aLine) throws ParseException {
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
            obj.getInformacaoAdicional().getInformacaoComplementar().add(info);

            scanner.close();
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 36. " + ex.getMessage());
        }

    }

    /**
     * Line 037. It shares the list with line 036, so the two are interleaved in file order.
     */
    protected void infoFisco(String aLine) throws ParseException {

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
            obj.getInformacaoAdicional().getInformacaoComplementar().add(info);

            scanner.close();
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 37. " + ex.getMessage());
        }
    }

    /**
     * Line 038. It sets the modal to Aereo with fresh nature and tariff objects. It must come
     * before lines 039 and 040.
     */
    protected void infoAereo(String aLine) throws ParseException {
        try {
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");
            Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;

            if (qtdCampos != 9) {
                throw new ParseException("A linha 038 possui: " + qtdCampos.toString() + " campos, mas é esperado 9 campos.");
            }

            Aereo aereo = new Aereo();
            aereo.setNaturezaCarga(new NaturezaCarga());
            aereo.setTarifa(new Tarifa());
            while (scanner.hasNext()) {
                scanner.next();

                aereo.setNMinu(scanner.next());
                aereo.setNOCA(scanner.next());
                aereo.setDataPrevista(Util.StringToDate(scanner.next()));
                aereo.setXLAgEmi(scanner.next());
                aereo.setIdT(scanner.next());
                aereo.getNaturezaCarga().setDimensao(scanner.next());
                aereo.getTarifa().setClasseTarifa(Util.valueToTipoClasseTarifa(scanner.next()));
                aereo.getTarifa().setCodigoTarifa(scanner.next());
                aereo.getTarifa().setValorTarifa(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));

            }

            if (obj.getTipo().equals(TipoConhecimento.NORMAL)) {
                obj.getInformacaoCTeNormal().setModal(aereo);
            }
            if (obj.getTipo().equals(TipoConhecimento.SUBSTITUTO)) {
                obj.getInformacaoCTeSubstituto().setModal(aereo);
            }

            scanner.close();
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 38. " + ex.getMessage());
        }
    }

    /**
     * Line 039. It requires the Aereo modal from line 038, or the cast fails.
     */
    protected void infoManuseio(String aLine) throws ParseException {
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
                    ((Aereo) obj.getInformacaoCTeNormal().getModal()).getNaturezaCarga().getManuseioCarga().add(manuseio);
                }
                if (obj.getTipo().equals(TipoConhecimento.SUBSTITUTO)) {
                    ((Aereo) obj.getInformacaoCTeSubstituto().getModal()).getNaturezaCarga().getManuseioCarga().add(manuseio);
                }

            }
            scanner.close();
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 39. " + ex.getMessage());
        }

    }

    /**
     * Line 040. It requires the Aereo modal from line 038.
     */
    protected void infoCargaEspecial(String aLine) throws ParseException {
        try {
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");
            Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;

            if (qtdCampos != 1) {
                throw new ParseException("A linha 040 possui: " + qtdCampos.toString() + " campos, mas é esperado 1 campo.");
            }

            CargaEspecial carga = new CargaEspecial();

            while (scanner.hasNext()) {
                scanner.next();
                carga.setCodigoIMP(scanner.next());
                if (obj.getTipo().equals(TipoConhecimento.NORMAL)) {
                    ((Aereo) obj.getInformacaoCTeNormal().getModal()).getNaturezaCarga().getCargaEspecial().add(carga);
                }
                if (obj.getTipo().equals(TipoConhecimento.SUBSTITUTO)) {
                    ((Aereo) obj.getInformacaoCTeSubstituto().getModal()).getNaturezaCarga().getCargaEspecial().add(carga);
                }

            }
            scanner.close();
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 40. " + ex.getMessage());
        }

    }

    /**
     * Line 041. It sets the modal to Aquaviario and must come before line 042.
     */
    protected void infoAquaviario(String aLine) throws ParseException {
        try {
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");
            Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;

            if (qtdCampos != 12) {
                throw new ParseException("A linha 041 possui: " + qtdCampos.toString() + " campos, mas é esperado 12 campos.");
            }

            Aquaviario aquav = new Aquaviario();

            while (scanner.hasNext()) {
                scanner.next();
                aquav.setValorPrestacao(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                aquav.setValorAFRMM(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                aquav.setNBooking(scanner.next());
                aquav.setNCtrl(scanner.next());
                aquav.setDescricaoNavio(scanner.next());
                aquav.setNViagem(scanner.next());
                aquav.setTipoDirecaoViagem(Util.valueToTipoDirecaoViagem(scanner.next()));
                aquav.setPortoEmbarque(scanner.next());
                aquav.setPortoTransbordo(scanner.next());
                aquav.setPortoDestino(scanner.next());
                aquav.setTipoNavegacao(Util.valueToTipoNavegacao(scanner.next()));
                aquav.setIrin(scanner.next());

            }
            if (obj.getTipo().equals(TipoConhecimento.NORMAL)) {
                obj.getInformacaoCTeNormal().setModal(aquav);
            }
            if (obj.getTipo().equals(TipoConhecimento.SUBSTITUTO)) {
                obj.getInformacaoCTeSubstituto().setModal(aquav);
            }

            scanner.close();
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 41. " + ex.getMessage());
        }

    }

    /**
     * Line 042. It requires the Aquaviario modal from line 041.
     */
    protected void infoBalsa(String aLine) throws ParseException {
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
                ((Aquaviario) obj.getInformacaoCTeNormal().getModal()).getBalsas().add(balsa);
            }
            if (obj.getTipo().equals(TipoConhecimento.SUBSTITUTO)) {
                ((Aquaviario) obj.getInformacaoCTeSubstituto().getModal()).getBalsas().add(balsa);
            }
            scanner.close();
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 42. " + ex.getMessage());
        }

    }

    /**
     * Always rejected. Line 043 is not part of this layout version.
     */
    @Deprecated
    protected void infoConteinerAquaviario(String aLine) throws ParseException {
        throw new ParseException("Erro ao realizar o parse. A linha 043 não pertence a versão informada do layout TXT. " + aLine);
    }

    /**
     * Always rejected. Line 044 is not part of this layout version.
     */
    @Deprecated
    protected void infoLacreConteiner(String aLine) throws ParseException {
        throw new ParseException("Erro ao realizar o parse. A linha 044 não pertence a versão informada do layout TXT. " + aLine);
    }

    /**
     * Always rejected. Line 045 is not part of this layout version.
     */
    @Deprecated
    protected void infoDocumentoConteiner(String aLine) throws ParseException {
        throw new ParseException("Erro ao realizar o parse. A linha 045 não pertence a versão informada do layout TXT. " + aLine);
    }

    /**
     * Line 046. It is ignored when CNPJ/CPF is empty. Otherwise it requires the remetente from
     * line 005.
     */
    protected void dadosLocalRetirada(String linha) throws ParseException {
        try {
            Scanner scanner = new Scanner(linha);
            scanner.useDelimiter("\\|");
            Integer qtdCampos = GetQtdDelimiter(linha, "|") - 1;

            if (qtdCampos != 9) {
                throw new ParseException("A linha 046 possui: " + qtdCampos.toString() + " campos, mas é esperado 9 campos.");
            }

            while (scanner.hasNext()) {

                scanner.next(); // Identificação da linha

                //local de retirada
                String retiradaCnpjCpf = scanner.next();
                String retiradaRazaoSocial = scanner.next();
                String retiradaLogradouro = scanner.next();
                String retiradaNumero = scanner.next();
                String retiradaComplemento = scanner.next();
                String retiradaBairro = scanner.next();
                String retiradaNrMunicipio = scanner.next();
                String retiradaMunicipio = scanner.next();
                String retiradaUf = scanner.next();

                // An empty CNPJ/CPF means no pickup location is given, even if the other fields
                // are filled.
                if (!retiradaCnpjCpf.equals("")) {

                    LocalRetirada localRet = new LocalRetirada();
                    localRet.setCnpjCpf(retiradaCnpjCpf);
                    localRet.setRazaoSocial(retiradaRazaoSocial);
                    localRet.setLogradouro(retiradaLogradouro);
                    localRet.setNumero(retiradaNumero);
                    localRet.setComplemento(retiradaComplemento);
                    localRet.setBairro(retiradaBairro);
                    localRet.setNrMunicipio(Util.StringToInteger(retiradaNrMunicipio));
                    localRet.setMunicipio(retiradaMunicipio);
                    localRet.setUf(retiradaUf);

                    obj.getRemetente().setLocalRetirada(localRet);

                }

            }

            scanner.close();

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 046: " + ex.getMessage());
        }

    }

    /**
     * Line 047. It links a transport unit to the document ID from line 006. An unknown document ID
     * leaves the unit unattached, but it is still mapped for lines 048 and 050.
     */
    protected void dadosUnidadesTransporte(String linha) throws ParseException {
        try {
            Scanner scanner = new Scanner(linha);
            scanner.useDelimiter("\\|");
            Integer qtdCampos = GetQtdDelimiter(linha, "|") - 1;

            if (qtdCampos != 5) {
                throw new ParseException("A linha 047 possui: " + qtdCampos.toString() + " campos, mas é esperado 5 campos.");
            }

            while (scanner.hasNext()) {

                scanner.next();// Identificação da linha
                int id = Integer.parseInt(scanner.next()); //Id Unidade de Transporte
                int idDocumento = Integer.parseInt(scanner.next()); //Documento relacionado

                Object documento = mapDocumento.get(idDocumento);

                UnidadeTransporte ut = new UnidadeTransporte();

                ut.setTipo(Util.valueToTipoUnidadeTransporte(scanner.next()));
                ut.setIdentificacao(scanner.next());
                ut.setQuantidadeRateada(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));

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

                // A repeated unit ID replaces the map entry. Lines that refer to this ID later use
                // the newest unit.
                mapUnidadeTransporte.put(id, ut);

            }

            scanner.close();

        } catch (ParseException | NumberFormatException ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 047: " + ex.getMessage());
        }

    }

    /**
     * Line 048. The transport unit from line 047 must exist; an unknown ID rejects the line with
     * a ParseException.
     */
    protected void dadosUnidadesCargaTransporte(String linha) throws ParseException {
        try {
            Scanner scanner = new Scanner(linha);
            scanner.useDelimiter("\\|");
            Integer qtdCampos = GetQtdDelimiter(linha, "|") - 1;

            if (qtdCampos != 5) {
                throw new ParseException("A linha 048 possui: " + qtdCampos.toString() + " campos, mas é esperado 5 campos.");
            }

            while (scanner.hasNext()) {

                scanner.next();// Identificação da linha
                int id = Integer.parseInt(scanner.next()); //ID da Carga
                int idTransporte = Integer.parseInt(scanner.next()); //ID da Unidade de Transporte

                UnidadeTransporte ut = mapUnidadeTransporte.get(idTransporte);
                if (ut == null) {
                    throw new ParseException("Unidade de transporte ID = " + idTransporte + " não informada na linha 047.");
                }

                UnidadeCarga uc = new UnidadeCarga();

                uc.setTipo(Util.valueToTipoUnidadeCarga(scanner.next()));
                uc.setIdentificacao(scanner.next());
                uc.setQuantidadeRateada(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));

                ut.getUnidadeCarga().add(uc);

                mapUnidadeTransporte.put(idTransporte, ut);

                mapUnidadeCargaTransporte.put(id, uc);

            }

            scanner.close();

        } catch (ParseException | NumberFormatException ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 048: " + ex.getMessage());
        }

    }

    /**
     * Line 049. It links a cargo unit directly to a document from line 006. An unknown document
     * leaves the unit unattached, but it is still mapped for line 052.
     */
    protected void dadosUnidadesCarga(String linha) throws ParseException {
        try {
            Scanner scanner = new Scanner(linha);
            scanner.useDelimiter("\\|");
            Integer qtdCampos = GetQtdDelimiter(linha, "|") - 1;

            if (qtdCampos != 5) {
                throw new ParseException("A linha 049 possui: " + qtdCampos.toString() + " campos, mas é esperado 5 campos.");
            }

            while (scanner.hasNext()) {

                scanner.next();// Identificação da linha
                int id = Integer.parseInt(scanner.next()); //ID da carga
                int idDocumento = Integer.parseInt(scanner.next()); //Id Documento

                Object documento = mapDocumento.get(idDocumento);

                UnidadeCarga uc = new UnidadeCarga();

                uc.setTipo(Util.valueToTipoUnidadeCarga(scanner.next()));
                uc.setIdentificacao(scanner.next());
                uc.setQuantidadeRateada(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));

                if (documento instanceof DocumentoNF) {
                    DocumentoNF nf = (DocumentoNF) documento;
                    nf.getUnidadesCarga().add(uc);
                    mapDocumento.put(idDocumento, nf);

                }

                if (documento instanceof DocumentoNFe) {
                    DocumentoNFe nfe = (DocumentoNFe) documento;
                    nfe.getUnidadesCarga().add(uc);
                    mapDocumento.put(idDocumento, nfe);

                }

                if (documento instanceof DocumentoOutro) {
                    DocumentoOutro outro = (DocumentoOutro) documento;
                    outro.getUnidadesCarga().add(uc);
                    mapDocumento.put(idDocumento, outro);

                }

                mapUnidadeCarga.put(id, uc);

            }

            scanner.close();

        } catch (ParseException | NumberFormatException ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 049: " + ex.getMessage());
        }

    }

    /**
     * Line 050. It needs the unit ID from line 047. An unknown ID throws an exception that is not
     * wrapped.
     */
    protected void dadosLacresTransporte(String linha) throws ParseException {
        try {
            Scanner scanner = new Scanner(linha);
            scanner.useDelimiter("\\|");
            Integer qtdCampos = GetQtdDelimiter(linha, "|") - 1;

            if (qtdCampos != 2) {
                throw new ParseException("A linha 050 possui: " + qtdCampos.toString() + " campos, mas é esperado 2 campos.");
            }

            while (scanner.hasNext()) {

                scanner.next();// Identificação da linha
                int idTransporte = Integer.parseInt(scanner.next()); //ID da Unidade de Transporte 

                UnidadeTransporte ut = mapUnidadeTransporte.get(idTransporte);

                Lacre lacre = new Lacre();
                lacre.setNrLacre(scanner.next());

                ut.getLacres().add(lacre);

                mapUnidadeTransporte.put(idTransporte, ut);

            }

            scanner.close();

        } catch (ParseException | NumberFormatException ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 050: " + ex.getMessage());
        }

    }

    /**
     * Line 051. It needs the cargo ID from line 048. An unknown ID throws an exception that is not
     * wrapped.
     */
    protected void dadosLacresCargaTransporte(String linha) throws ParseException {
        try {
            Scanner scanner = new Scanner(linha);
            scanner.useDelimiter("\\|");
            Integer qtdCampos = GetQtdDelimiter(linha, "|") - 1;

            if (qtdCampos != 2) {
                throw new ParseException("A linha 051 possui: " + qtdCampos.toString() + " campos, mas é esperado 2 campos.");
            }

            while (scanner.hasNext()) {
                scanner.next();// Identificação da linha
                int idCargaTransporte = Integer.parseInt(scanner.next()); //Id da Carga Transportada

                UnidadeCarga uc = mapUnidadeCargaTransporte.get(idCargaTransporte);

                Lacre lacre = new Lacre();
                lacre.setNrLacre(scanner.next());

                uc.getLacres().add(lacre);

                mapUnidadeCargaTransporte.put(idCargaTransporte, uc);

            }

            scanner.close();

        } catch (ParseException | NumberFormatException ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 051: " + ex.getMessage());
        }

    }

    /**
     * Line 052. It needs the cargo ID from line 049, not the ID from line 048.
     */
    protected void dadosLacresCarga(String linha) throws ParseException {
        try {
            Scanner scanner = new Scanner(linha);
            scanner.useDelimiter("\\|");
            Integer qtdCampos = GetQtdDelimiter(linha, "|") - 1;

            if (qtdCampos != 2) {
                throw new ParseException("A linha 052 possui: " + qtdCampos.toString() + " campos, mas é esperado 2 campos.");
            }

            while (scanner.hasNext()) {

                scanner.next();// Identificação da linha
                int idCarga = Integer.parseInt(scanner.next()); //ID da Carga que Contem o Lacre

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
     * Line 053. It sets the modal to MultiModal, replacing any earlier modal.
     */
    protected void dadosMultiModal(String linha) throws ParseException {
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
                obj.getInformacaoCTeNormal().setModal(multi);
            }
            if (obj.getTipo().equals(TipoConhecimento.SUBSTITUTO)) {
                obj.getInformacaoCTeSubstituto().setModal(multi);
            }

            scanner.close();

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 053: " + ex.getMessage());
        }

    }

    /**
     * Line 054. Each line adds one CNPJ/CPF to the permission holder.
     */
    protected void dadosAutorizacaoXML(String linha) throws ParseException {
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

}
