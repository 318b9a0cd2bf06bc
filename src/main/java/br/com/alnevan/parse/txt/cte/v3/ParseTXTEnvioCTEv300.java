package br.com.alnevan.parse.txt.cte.v3;

import br.com.alnevan.cte.emissao.Aereo;
import br.com.alnevan.cte.emissao.Aquaviario;
import br.com.alnevan.cte.emissao.Balsa;
import br.com.alnevan.cte.emissao.CTe;
import br.com.alnevan.cte.emissao.CTeAnulacao;
import br.com.alnevan.cte.emissao.CTeComplemento;
import br.com.alnevan.cte.emissao.CTeNormal;
import br.com.alnevan.cte.emissao.CTeSubstituto;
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
import br.com.alnevan.cte.emissao.IcmsufDestino;
import br.com.alnevan.cte.emissao.Impostos;
import br.com.alnevan.cte.emissao.InfoContribuinte;
import br.com.alnevan.cte.emissao.InfoFisco;
import br.com.alnevan.cte.emissao.InformacaoAdicional;
import br.com.alnevan.cte.emissao.InformacaoCarga;
import br.com.alnevan.cte.emissao.Lacre;
import br.com.alnevan.cte.emissao.ManuseioCarga;
import br.com.alnevan.cte.emissao.MultiModal;
import br.com.alnevan.cte.emissao.NaturezaCarga;
import br.com.alnevan.cte.emissao.OrdemColeta;
import br.com.alnevan.cte.emissao.PermissaoDownload;
import br.com.alnevan.cte.emissao.PontoPassagem;
import br.com.alnevan.cte.emissao.ProdutoPerigosoAereo;
import br.com.alnevan.cte.emissao.QuantidadeCarga;
import br.com.alnevan.cte.emissao.Recebedor;
import br.com.alnevan.cte.emissao.Remetente;
import br.com.alnevan.cte.emissao.Rodoviario;
import br.com.alnevan.cte.emissao.SeguroMultimodal;
import br.com.alnevan.cte.emissao.Tarifa;
import br.com.alnevan.cte.emissao.TipoConhecimento;
import br.com.alnevan.cte.emissao.Tomador;
import br.com.alnevan.cte.emissao.UnidadeCarga;
import br.com.alnevan.cte.emissao.UnidadeTransporte;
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
 * Parser for the pipe-delimited CT-e text layout. Each input line starts with a two-digit record
 * ID that selects a handler, and each handler fills part of the single CTe held in obj. Handlers
 * depend on one another through obj and the id maps, so record order in the file matters. Lines
 * 001, 004 and 007 are mandatory.
 */
public class ParseTXTEnvioCTEv300 extends ParseTXTEnvioCTEFactory {

    /**
     * Shared instance returned by getInstance. Because it is shared, obj, the id maps and
     * caracQuebraLinha are shared by every caller of getInstance.
     */
    private static ParseTXTEnvioCTEv300 instance;
    protected CTe obj = null;
    
    /**
     * Maps the document id from field 2 of line 006 to the last document that line created. Lines
     * 047 and 049 look documents up here. parse never clears this map, so ids from an earlier file
     * on the same instance are still found.
     */
    protected HashMap<Integer, Object> mapDocumento = new HashMap<>();
    /**
     * Maps the unit id from line 047 to its UnidadeTransporte. Lines 048 and 050 look units up
     * here. parse never clears it.
     */
    protected HashMap<Integer, UnidadeTransporte> mapUnidadeTransporte = new HashMap<>();
    /**
     * Maps the id from line 048 to the UnidadeCarga nested under a transport unit. Line 051 looks
     * units up here. parse never clears it.
     */
    protected HashMap<Integer, UnidadeCarga> mapUnidadeCargaTransporte = new HashMap<>();
    /**
     * Maps the id from line 049 to a UnidadeCarga attached directly to a document. Line 052 looks
     * units up here. parse never clears it.
     */
    protected HashMap<Integer,UnidadeCarga> mapUnidadeCarga  = new HashMap<>();
    
	/**
	 * Passed to adicionarQuebraLinha when the observation field of line 001 is read. It stays null
	 * when the no-argument constructor is used.
	 */
	protected String caracQuebraLinha;

    /**
     * Lazy singleton without synchronization. The argument is used only on the first call; later
     * calls return the existing instance and ignore a different charQuebraLinha.
     */
    public static ParseTXTEnvioCTEv300 getInstance(String charQuebraLinha) {
        if (instance == null) {
            instance = new ParseTXTEnvioCTEv300(charQuebraLinha);
        }
        return instance;
    }

    public ParseTXTEnvioCTEv300() {
    }
    
    public ParseTXTEnvioCTEv300(String charQuebraLinha) {
		this.caracQuebraLinha = charQuebraLinha;
	}

    /**
     * Counts how many single characters of line equal delimiter. The delimiter must be one
     * character, because each char is compared as a one-character String. Example: "a|b||c" with
     * "|" gives 3. An empty line gives 0.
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
     * Finds a vehicle by RENAVAM in the road modal of a NORMAL or SUBSTITUTO CT-e and returns the
     * first match.
     */
    protected Veiculo GetVeiculo(String renavam) throws Exception {

        if (obj.getTipo().equals(TipoConhecimento.NORMAL)) {
            for (Veiculo veic : ((Rodoviario) obj.getInformacaoCTeNormal().getModal()).getVeiculos()) {
                // This compares veic.getNrRenavan() against renavam, so a vehicle with a null
                // RENAVAM throws NullPointerException.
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
        if (obj.getTipo().equals(TipoConhecimento.COMPLEMENTO_VALOR)) {
            throw new Exception("Não informar proprietario de veiculo para CTe Complemento de Valor.");
        }

        return null;
    }

    @Override
    public CTe parse(InputStream in) throws ParseEnvioException  {
        Scanner scanner = null;
        try {
            // A new CTe is built per call, so obj reflects only the current stream. The id maps
            // are not reset here.
            obj = new CTe();
            obj.setInformacaoAdicional(new InformacaoAdicional());
            obj.getInformacaoAdicional().setFluxoCarga(new FluxoCarga());
            obj.setImpostos(new Impostos());
            // The defaults assume a NORMAL CT-e. Normal and annulment holders exist from the
            // start, so lines placed before line 001 still have somewhere to write. infoCTe later
            // removes the holders that do not match the declared type.
            obj.setInformacaoCTeNormal(new CTeNormal());
            obj.setInformacaoCTeAnulacao(new CTeAnulacao());
            obj.setTipo(TipoConhecimento.NORMAL);

            // Layout errors are collected from every line instead of stopping at the first one.
            // This lets the caller see all bad lines at once.
            List linhasErro = new ArrayList();
            // Record IDs that must appear at least once: 1 (identification), 4 (issuer) and 7
            // (service values).
            List linhasObrigatorias = new ArrayList();
            linhasObrigatorias.add(1);
            linhasObrigatorias.add(4);
            linhasObrigatorias.add(7);
            List linhasEncontradas = new ArrayList();

            scanner = new Scanner(in);
            // Discards the first token of the stream before line reading starts, so that content
            // is never dispatched to a handler and never counted as found.
            scanner.next();

            while (scanner.hasNextLine()) {
                String linha = scanner.nextLine();
                // Lines shorter than 3 characters are skipped without error; they cannot hold a
                // two-digit ID at positions 1 and 2.
                if (linha.length() >= 3) {
                    // The ID is the two characters after the first one. Example: "|07|..." gives
                    // 7. A non-numeric ID throws NumberFormatException here. That exception is not
                    // added to linhasErro and ends the whole parse.
                    Integer ID = Integer.parseInt(linha.substring(1, 3));
                    // The ID is recorded even if its handler later fails, so a mandatory line that
                    // has a layout error still counts as found.
                    linhasEncontradas.add(ID);

                    try {
                        // A "|" is appended before dispatch. Every handler's field-count check
                        // counts this extra delimiter, which is why each check subtracts one.
                        lerLinha(linha + "|");
                    } catch (ParseException paex) {
                        linhasErro.add(paex.getMessage());
                    }
                }
            }
            String msgException = "";
            for (Object erro : linhasErro) {
                // Messages are concatenated with no separator between them.
                msgException += erro;
            }

            // Layout errors are reported before missing mandatory lines. The partly built obj is
            // attached to the exception so the caller can inspect it.
            if (linhasErro.size() > 0) {
                throw new ParseEnvioException("ERRO_LAYOUT: " + msgException, obj);
            }

            // This check is reached only when no line failed. It reports just the first missing
            // mandatory ID, in the order 1, 4, 7.
            for (Object idObrigatorio : linhasObrigatorias) {
                Integer id = (Integer) idObrigatorio;

                if (!linhasEncontradas.contains(id)) {
                    throw new ParseEnvioException("Linha obrigatória: " + idObrigatorio.toString() + " não encontrada no arquivo texto.", obj);
                }
            }
        } finally {
            // Closes the stream Scanner on success and on failure.
            scanner.close();
        }

        return obj; 
    }

    /**
     * Dispatches one line by its two-digit ID. IDs 11, 15, 16, 18, 21, 22, 24, 27, 30, 34, 40 and
     * 43 to 46 go to handlers that always throw, so those records are rejected as layout errors.
     * ID 26 and IDs above 57 reach the default and are rejected too.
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
        case 55:
            dadosProdutoPerigosoAereo(aLine);
            break;
        case 56:
            dadosDocumentosMultimodal(aLine);
            break;
        case 57: 
            dadosSeguroMultimodal(aLine);
            break;
        default:
            throw new ParseException("O identificador '" + ID + "'da linha informado não foi encontrado.");
        }
    }

    /**
     * Returns the first complement in obj's complement list whose access key equals chaveAcesso,
     * or null when none matches. An entry with a null key throws NullPointerException.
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
     * Returns the first previous-document issuer with this CNPJ/CPF, searching only the holder
     * that matches the current type. Other types return null.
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
     * Line 001 has 46 fields. It sets the CT-e type, and the type decides which of the normal,
     * substitute and annulment holders survive. This line must come before any line that writes
     * into one of those holders.
     */
    protected void infoCTe(String aLine) throws ParseException {
        try {
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");

            // Example: a line with 47 "|" characters (appended one included) counts as 46 fields
            // and passes.
            Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;

            if ( (qtdCampos != 46) ) {
                throw new ParseException("A linha 001 possui: " + qtdCampos.toString() + " campos, mas é esperado 46 campos.");
            }

            while (scanner.hasNext()) {
                // Skips the record ID token.
                scanner.next();
                obj.setNrReferencia(scanner.next());
                String usuarioEmitente = scanner.next();
                obj.setUsuarioEmitente(usuarioEmitente);
                obj.setNrCFOP(Util.StringToShort(scanner.next()));
                String naturezaOp = scanner.next();
                obj.setNaturezaOperacao(naturezaOp);
                String indicadorGlobalizado = scanner.next();
                // Only the exact value "1" sets the globalized indicator. Blank or any other value
                // gives FALSE.
                if ("1".equals(indicadorGlobalizado)) {
                    obj.setIndicadorGlobalizado(Boolean.TRUE);
                } else {
                    obj.setIndicadorGlobalizado(Boolean.FALSE);
                }
                obj.setNrSerie(Util.StringToShort(scanner.next()));
                obj.setNrConhecimento(Util.StringToInteger(scanner.next()));
                obj.setDataEmissao(Util.StringToDateTime(scanner.next()));
                String tipoConhecimento = scanner.next();
                // Every type test below reads the value set here. Changing it after this point
                // would leave holders that do not match the type.
                obj.setTipo(Util.valueToTipoConhecimento(tipoConhecimento));

                // configura classes de acordo com o tipo
                if (obj.getTipo().equals(TipoConhecimento.NORMAL)) {
                    // NORMAL keeps the CTeNormal created in parse. A later line 028 or 029 then
                    // finds a null holder.
                    obj.setInformacaoCTeSubstituto(null);
                    obj.setInformacaoCTeAnulacao(null);
                }
                if (obj.getTipo().equals(TipoConhecimento.SUBSTITUTO)) {
                    // SUBSTITUTO gets a fresh holder here. It is the only type whose holder is not
                    // created in parse.
                    obj.setInformacaoCTeNormal(null);
                    obj.setInformacaoCTeAnulacao(null);
                    obj.setInformacaoCTeSubstituto(new CTeSubstituto());
                }
                // ANULACAO_VALORES keeps the CTeAnulacao created in parse, so line 028 can fill
                // it.
                if (obj.getTipo().equals(TipoConhecimento.ANULACAO_VALORES)) {
                    obj.setInformacaoCTeNormal(null);
                    obj.setInformacaoCTeSubstituto(null);
                }
                // COMPLEMENTO_VALOR keeps none of the three holders. Lines that write into them
                // fail with a NullPointerException, which is wrapped into a ParseException.
                if (obj.getTipo().equals(TipoConhecimento.COMPLEMENTO_VALOR)) {
                    obj.setInformacaoCTeNormal(null);
                    obj.setInformacaoCTeSubstituto(null);
                    obj.setInformacaoCTeAnulacao(null);
                }

                obj.setNrChaveAcessoRef(scanner.next());
                obj.setNrMunicipioEmissao(Util.StringToInteger(scanner.next()));

                obj.setMunicipioEmissao(scanner.next());
                obj.setUfEmissao(scanner.next());

                String tipoModal = scanner.next();
                obj.setTipoModal(Util.valueToTipoModal(tipoModal));

                String tipoServico = scanner.next();
                obj.setTipoServico(Util.valueToTipoServico(tipoServico));

                obj.setNrMunicipioInicio(Util.StringToInteger(scanner.next()));

                obj.setMunicipioInicio(scanner.next());
                obj.setUfInicio(scanner.next());
                obj.setNrMunicipioFim(Util.StringToInteger(scanner.next()));

                obj.setMunicipioFim(scanner.next());
                obj.setUfFim(scanner.next());

                obj.setRetira(Util.valueEscolhaSN(scanner.next()));

                obj.setDetalheRetira(scanner.next());
                obj.getInformacaoAdicional().setCaracteristicaTransporte(scanner.next());
                obj.getInformacaoAdicional().setCaracteristicaServico(scanner.next());

                // Skips a field that this layout version does not map.
                scanner.next();

                obj.getInformacaoAdicional().getFluxoCarga().setOrigem(scanner.next());
                obj.getInformacaoAdicional().getFluxoCarga().setDestino(scanner.next());
                obj.getInformacaoAdicional().getFluxoCarga().setRota(scanner.next());

                Entrega entrega = new Entrega();

                String grpTipoOper = scanner.next();

                if (!grpTipoOper.equals("")) {
                    entrega.setTipoPeriodo(Util.valueToTipoPeriodoData(grpTipoOper));
                }
                String grp2TipoOper = scanner.next();
                String grp2Dprog = scanner.next();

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
                // Line-break markers in the observation field are converted with caracQuebraLinha
                // before the result is trimmed.
                obj.setObservacao(br.com.alnevan.util.Util.adicionarQuebraLinha(scanner.next(), caracQuebraLinha).trim());
                obj.getImpostos().setObservacaoFisco(scanner.next());

                String infoGlobalizado = scanner.next();

                // This value is stored only for NORMAL and SUBSTITUTO. For the other types it is
                // read and dropped.
                if ((infoGlobalizado != null) && (!infoGlobalizado.trim().isEmpty())) {
                    if (obj.getTipo().equals(TipoConhecimento.NORMAL)) {
                        obj.getInformacaoCTeNormal().setInfoGlobalizado(infoGlobalizado);
                    } else if (obj.getTipo().equals(TipoConhecimento.SUBSTITUTO)) {
                        obj.getInformacaoCTeSubstituto().setInfoGlobalizado(infoGlobalizado);
                    }
                }


            }
            scanner.close();

        } catch (Exception ex) {
            // Unlike the other handlers, this one attaches obj to the error. Any exception in this
            // line, including running out of tokens, becomes a layout error for ID 1.
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 1. " + ex.getMessage(), this.obj);
        }
    }

    /**
     * Line 002 has 18 fields and describes the service taker. Each 002 line replaces any earlier
     * taker.
     */
    protected void tomador(String aLine) throws ParseException {
        try {

            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");

            Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;

            if ((qtdCampos != 18)) {
                throw new ParseException("A linha 002 possui: " + qtdCampos.toString() + " campos, mas é esperado 18 campos.");
            }

            Tomador tomador = new Tomador();
            while (scanner.hasNext()) {
                scanner.next();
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
                // The phone is trimmed because it is the last field of the line. Here email comes
                // before phone, the reverse of lines 004, 008 and 009.
                String telefone = scanner.next().trim();


                tomador.setTipo(Util.valueToTipoTomador((String) tipo));
                tomador.setTipoIcmsTomador(Util.valueToTipoIcmsTomador((String) tipoIcms));

                tomador.setCnpjCpf((String) cpfCnpj);
                tomador.setInscricaoEstadual((String) inscricaoEstadual);
                tomador.setRazaoSocial((String) razaoSocial);
                // Optional fields are set only when they are not blank, so blank inputs leave the
                // target's default value in place.
                if ((fantasia != null) && (!fantasia.trim().isEmpty())) {
                    tomador.setNomeFantasia((String) fantasia);
                }
                tomador.setLogradouro((String) logradouro);
                tomador.setNumero((String) numero);
                if ((complemento != null) && (!complemento.trim().isEmpty())) {
                    tomador.setComplemento((String) complemento);
                }
                tomador.setBairro((String) bairro);
                tomador.setNrMunicipio((Integer) Util.StringToInteger(nrMunicipio));
                tomador.setMunicipio((String) municipio);
                if ((cep != null) && (!cep.trim().isEmpty())) {
                    tomador.setCep((String) cep);
                }
                tomador.setUf((String) uf);
                if ((nrPais != null) && (!nrPais.trim().isEmpty())) {
                    // The country code is parsed only when present, so a blank value never reaches
                    // StringToShort.
                    tomador.setNrPais((Short) Util.StringToShort(nrPais));
                }
                if ((pais != null) && (!pais.trim().isEmpty())) {
                    tomador.setPais((String) pais);
                }
                if ((telefone != null) && (!telefone.trim().isEmpty())) {
                    tomador.setTelefone((String) telefone);
                }
                if ((email != null) && (!email.trim().isEmpty())) {
                    tomador.setEmail((String) email);
                }
            }
            obj.setTomador(tomador);
            scanner.close();
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 2. " + ex.getMessage());
        }
    }

    /**
     * Line 003 has one field. Each line appends one waypoint to the cargo flow, in file order.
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
     * Line 004 has 18 fields and describes the issuer. It is mandatory, and a second 004 line
     * replaces the first.
     */
    protected void emitente(String aLine) throws ParseException {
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
                // Skips two fields between UF and phone that this handler does not map.
                scanner.next();
                scanner.next();
                // In this record phone comes before email.
                String telefone = scanner.next();
                String email = scanner.next();

                emitente.setCnpj(cnpj);
                emitente.setInscricaoEstadual(inscricaoEstadual);
                emitente.setInscricaoEstadualSt(inscricaoEstadualSt);
                emitente.setRazaoSocial(razaoSocial);
                if ((fantasia != null) && (!fantasia.trim().isEmpty())) {
                    emitente.setFantasia(fantasia);
                }
                emitente.setLogradouro(logradouro);
                emitente.setNumero(numero);
                if ((complemento != null) && (!complemento.trim().isEmpty())) {
                    emitente.setComplemento(complemento);
                }
                emitente.setBairro(bairro);
                emitente.setNrMunicipio(Util.StringToInteger(nrMunicipio));
                emitente.setMunicipio(municipio);
                if ((cep != null) && (!cep.trim().isEmpty())) {
                    emitente.setCep(cep);
                }
                emitente.setNrUF(Util.StringToShort(nrUf));
                emitente.setUf(uf);
                if ((telefone != null) && (!telefone.trim().isEmpty())) {
                    emitente.setTelefone(telefone);
                }
                if ((email != null) && (!email.trim().isEmpty())) {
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
     * Line 005 has 16 fields and describes the sender. It has the same field layout as line 002,
     * without the type and ICMS-indicator fields.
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

                remetente.setCnpjCpf((String) cpfCnpj);
                remetente.setInscricaoEstadual((String) inscricaoEstadual);
                remetente.setRazaoSocial((String) razaoSocial);
                if ((fantasia != null) && (!fantasia.trim().isEmpty())) {
                    remetente.setNomeFantasia((String) fantasia);
                }
                remetente.setLogradouro((String) logradouro);
                remetente.setNumero((String) numero);
                if ((complemento != null) && (!complemento.trim().isEmpty())) {
                    remetente.setComplemento((String) complemento);
                }
                remetente.setBairro((String) bairro);
                remetente.setNrMunicipio((Integer) Util.StringToInteger(nrMunicipio));
                remetente.setMunicipio((String) municipio);
                if ((cep != null) && (!cep.trim().isEmpty())) {
                    remetente.setCep((String) cep);
                }
                remetente.setUf((String) uf);
                if ((nrPais != null) && (!nrPais.trim().isEmpty())) {
                    remetente.setNrPais((Short) Util.StringToShort(nrPais));
                }
                if ((pais != null) && (!pais.trim().isEmpty())) {
                    remetente.setPais((String) pais);
                }
                if ((telefone != null) && (!telefone.trim().isEmpty())) {
                    remetente.setTelefone((String) telefone);
                }
                if ((email != null) && (!email.trim().isEmpty())) {
                    remetente.setEmail((String) email);
                }
            }
            obj.setRemetente(remetente);
            scanner.close();
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 5. " + ex.getMessage());
        }
    }

    /**
     * Line 006 has 26 fields. One line can carry three groups: NF, NF-e and other document. Each
     * non-blank group adds its own document.
     */
    protected void documentos(String aLine) throws ParseException {
        try {
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");

            Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;

            if (qtdCampos != 26) {
                throw new ParseException("A linha 006 possui: " + qtdCampos.toString() + " campos, mas é esperado 26 campos.");
            }

            scanner.next();
            // The document id links this line to later lines 047 and 049. A non-numeric value
            // throws NumberFormatException, which the catch below reports as a layout error.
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

            // The NF group exists only when its document number is filled. The remaining NF fields
            // are then parsed even if blank.
            if (!grpNFnrDocumento.equals("")) {
                DocumentoNF docNF = new DocumentoNF();
                docNF.setNrRomaneo((String) grpNFromaneo);
                docNF.setNrPedido((String) grpNFnrPedido);

                docNF.setModelo(Util.valueToTipoDocNF((String) grpMod));
                docNF.setNrSerie((String) grpNFnrSerie);
                docNF.setNrDocumento((String) grpNFnrDocumento);
                docNF.setDataEmissao(Util.StringToDate(grpNFdtEmissao));
                // Monetary NF values use two decimals and weight uses three, as the ST_FMT_*
                // constants select.
                docNF.setBaseCalculo((Double) Util.StringToDouble(grpNFvlBC, Util.ST_FMT_DOIS_DECIMAIS));
                docNF.setValorICMS((Double) Util.StringToDouble(grpNFvlICMS, Util.ST_FMT_DOIS_DECIMAIS));
                docNF.setBaseCalculoST((Double) Util.StringToDouble(grpNFvlBCST, Util.ST_FMT_DOIS_DECIMAIS));
                docNF.setValorICMSST((Double) Util.StringToDouble(grpNFvlST, Util.ST_FMT_DOIS_DECIMAIS));
                docNF.setValorTotalProduto((Double) Util.StringToDouble(grpNFvlProd, Util.ST_FMT_DOIS_DECIMAIS));
                docNF.setValorTotal((Double) Util.StringToDouble(grpNFvlNF, Util.ST_FMT_DOIS_DECIMAIS));
                docNF.setCfopPredomina((Short) Util.StringToShort(grpNFnrCFOP));
                docNF.setNrPeso((Double) Util.StringToDouble(grpNFpeso, Util.ST_FMT_TRES_DECIMAIS));
                docNF.setNrPIN(grpNFsuframa);
                docNF.setDataPrevista(Util.StringToDate(grpNFdataPrevista));

                // Documents are attached only for NORMAL and SUBSTITUTO, but they are always
                // recorded in mapDocumento so that unit lines can still find them.
                if (obj.getTipo().equals(TipoConhecimento.NORMAL)) {
                    obj.getInformacaoCTeNormal().getDocumentos().add(docNF);
                }
                if (obj.getTipo().equals(TipoConhecimento.SUBSTITUTO)) {
                    obj.getInformacaoCTeSubstituto().getDocumentos().add(docNF);
                }
                // Every group that is present overwrites the same id. When several groups are
                // filled, units from lines 047 and 049 attach to the last one: other, then NF-e,
                // then NF.
                mapDocumento.put(documentoId, docNF);
            }
            String grpNFeChaveAcesso = scanner.next();
            String grpNFeSuframa = scanner.next();
            
            String grpNFeDataPrevista = scanner.next();
            // The NF-e group exists only when its access key is filled.
            if (!grpNFeChaveAcesso.equals("")) {
                DocumentoNFe docNFe = new DocumentoNFe();
                docNFe.setChaveAcesso((String) grpNFeChaveAcesso);
                
                // The NF-e PIN is set only when the field is non-empty. Whitespace counts as
                // present here, unlike the trim checks used elsewhere.
                if(grpNFeSuframa !=null && !grpNFeSuframa.isEmpty()) docNFe.setNrPIN(grpNFeSuframa);
                
                docNFe.setDataPrevista(Util.StringToDate(grpNFeDataPrevista));

                if (obj.getTipo().equals(TipoConhecimento.NORMAL)) {
                    obj.getInformacaoCTeNormal().getDocumentos().add(docNFe);
                }
                if (obj.getTipo().equals(TipoConhecimento.SUBSTITUTO)) {
                    obj.getInformacaoCTeSubstituto().getDocumentos().add(docNFe);
                }
                mapDocumento.put(documentoId, docNFe);
            }
            String grpOutrosTipoDoc = scanner.next();
            String grpOutrosDescOutro = scanner.next();
            String grpOutrosNdoc = scanner.next();
            String grpOutrosDemi = scanner.next();
            String grpOutrosVdoFisc = scanner.next();

            String grpOutrosDataPrevista = scanner.next();
            // The "other document" group exists only when its type field is filled.
            if (!grpOutrosTipoDoc.equals("")) {
                DocumentoOutro docOutro = new DocumentoOutro();
                docOutro.setTipo(Util.valueToTipoDocumentoOutro((String) grpOutrosTipoDoc));
                docOutro.setDescricao((String) grpOutrosDescOutro);
                docOutro.setNrDocumento((String) grpOutrosNdoc);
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
     * Line 007 has 33 fields holding totals and ICMS groups. It is mandatory.
     */
    protected void valoresPrestacao(String aLine) throws ParseException {
        try {
            java.util.Scanner scanner = new java.util.Scanner(aLine);
            scanner.useDelimiter("\\|");

            Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;

            if (qtdCampos != 33) {
                throw new ParseException("A linha 007 possui: " + qtdCampos.toString() + " campos, mas é esperado 33 campos.");
            }

            while (scanner.hasNext()) {
                scanner.next();

                // Totals are always parsed, so their fields must be in a form StringToDouble
                // accepts.
                obj.setValorTotalPrestacao((Double) Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));

                obj.setValorReceber((Double) Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));

                obj.getImpostos().setValorTotalTributos((Double) Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));

                // ICMS 00 - tributação normal
                Icms icms = null;

                String grp00vlBcIcms = scanner.next();
                String grp00vlAliqIcms = scanner.next();
                String grp00vlIcms = scanner.next();

                // A group counts as present by its ICMS value field, not by its base or rate.
                if (!grp00vlIcms.equals("")) {
                    icms = new Icmsn00();
                    ((Icmsn00) icms).setValorBC((Double) Util.StringToDouble(grp00vlBcIcms, Util.ST_FMT_DOIS_DECIMAIS));
                    ((Icmsn00) icms).setAliquota((Double) Util.StringToDouble(grp00vlAliqIcms, Util.ST_FMT_DOIS_DECIMAIS));
                    ((Icmsn00) icms).setValor((Double) Util.StringToDouble(grp00vlIcms, Util.ST_FMT_DOIS_DECIMAIS));
                }

                // ICMS 20 - com redução de base de cálculo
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

                //ICMS Situação tributaria 40,41,51
                String grp40situacaoTrib = scanner.next();
                if (!grp40situacaoTrib.equals("")) {
                    // Only the exact codes "40", "41" and "51" create an object. Any other
                    // non-blank code leaves the earlier choice unchanged.
                    if (grp40situacaoTrib.equals("40")) {
                        icms = new Icmsn40();
                    }
                    if (grp40situacaoTrib.equals("41")) {
                        icms = new Icmsn41();
                    }
                    if (grp40situacaoTrib.equals("51")) {
                        icms = new Icmsn51();
                    }
                }

                // ICMS 60 - retido por substituição tributária
                String grp60vlBcRetIcms = scanner.next();
                String grp60vlRetIcms = scanner.next();
                String grp60vlAliqRetIcms = scanner.next();
                String grp60vlCredRetIcms = scanner.next();
                if (!grp60vlRetIcms.equals("")) {
                    icms = new Icmsn60();

                    ((Icmsn60) icms).setValorBC(Util.StringToDouble(grp60vlBcRetIcms, Util.ST_FMT_DOIS_DECIMAIS));
                    ((Icmsn60) icms).setAliquota(Util.StringToDouble(grp60vlAliqRetIcms, Util.ST_FMT_DOIS_DECIMAIS));
                    ((Icmsn60) icms).setValor(Util.StringToDouble(grp60vlRetIcms, Util.ST_FMT_DOIS_DECIMAIS));
                    ((Icmsn60) icms).setValorCredito(Util.StringToDouble(grp60vlCredRetIcms, Util.ST_FMT_DOIS_DECIMAIS));
                }

                // ICMS 90 - outros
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

                // ICMS outra UF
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

                //ICMS Simples Indicador SN
                String grpIndSN = scanner.next();
                // Simples Nacional is the last group checked, so the value "1" overrides every
                // ICMS group before it.
                if (grpIndSN.equals("1")) {
                    icms = new Icmssn();
                }
                // ICMS UF Destino
                String valorBaseCalculoIcmsUfDest = scanner.next();
                String valorAliquotaInternaIcmsUfDest = scanner.next();
                String valorAliquotaInterestadualIcmsUfDest = scanner.next();
                String valorPercentualProvisorioIcmsUfDest = scanner.next();
                String valorAliquotaFCP = scanner.next();
                String valorFCP = scanner.next();
                String valorIcmsUfDestino = scanner.next();
                String valorIcmsUfRemetente = scanner.next();

                // The destination-UF block is present when its base is not blank. All eight values
                // are then parsed. When the base is blank, no destination-UF object is set.
                if (valorBaseCalculoIcmsUfDest != null && !valorBaseCalculoIcmsUfDest.trim().isEmpty()) {
                    IcmsufDestino icmsufdestino = new IcmsufDestino();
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

                // ICMS
                obj.getImpostos().setIcms(icms);
            }
            scanner.close();

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 7. " + ex.getMessage());
        }
    }

    /**
     * Line 008 has 15 fields and describes the shipper. Each 008 line replaces any earlier
     * shipper.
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
                // Phone is trimmed here even though email follows it; the trimmed phone also feeds
                // the blank check below.
                String telefone = scanner.next().trim();
                String email = scanner.next();

                expedidor.setCnpjCpf((String) cpfCnpj);
                expedidor.setInscricaoEstadual((String) inscricaoEstadual);
                expedidor.setRazaoSocial((String) razaoSocial);
                expedidor.setLogradouro((String) logradouro);
                expedidor.setNumero((String) numero);
                if ((complemento != null) && (!complemento.trim().isEmpty())) {
                    expedidor.setComplemento((String) complemento);
                }
                expedidor.setBairro((String) bairro);
                expedidor.setNrMunicipio((Integer) Util.StringToInteger(nrMunicipio));
                expedidor.setMunicipio((String) municipio);
                if ((cep != null) && (!cep.trim().isEmpty())) {
                    expedidor.setCep((String) cep);
                }
                expedidor.setUf((String) uf);
                if ((nrPais != null) && (!nrPais.trim().isEmpty())) {
                    expedidor.setNrPais((Short) Util.StringToShort(nrPais));
                }
                if ((pais != null) && (!pais.trim().isEmpty())) {
                    expedidor.setPais((String) pais);
                }
                if ((telefone != null) && (!telefone.trim().isEmpty())) {
                    expedidor.setTelefone((String) telefone);
                }
                if ((email != null) && (!email.trim().isEmpty())) {
                    expedidor.setEmail((String) email);
                }
            }
            obj.setExpedidor(expedidor);
            scanner.close();
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 8. " + ex.getMessage());
        }
    }

    /**
     * Line 009 has 15 fields and describes the receiver. Its layout matches line 008.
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

                recebedor.setCnpjCpf((String) cpfCnpj);
                recebedor.setInscricaoEstadual((String) inscricaoEstadual);
                recebedor.setRazaoSocial((String) razaoSocial);
                recebedor.setLogradouro((String) logradouro);
                recebedor.setNumero((String) numero);
                if ((complemento != null) && (!complemento.trim().isEmpty())) {
                    recebedor.setComplemento((String) complemento);
                }
                recebedor.setBairro((String) bairro);
                recebedor.setNrMunicipio((Integer) Util.StringToInteger(nrMunicipio));
                recebedor.setMunicipio((String) municipio);
                if ((cep != null) && (!cep.trim().isEmpty())) {
                    recebedor.setCep((String) cep);
                }
                recebedor.setUf((String) uf);
                if ((nrPais != null) && (!nrPais.trim().isEmpty())) {
                    recebedor.setNrPais((Short) Util.StringToShort(nrPais));
                }
                if ((pais != null) && (!pais.trim().isEmpty())) {
                    recebedor.setPais((String) pais);
                }
                if ((telefone != null) && (!telefone.trim().isEmpty())) {
                    recebedor.setTelefone((String) telefone);
                }
                if ((email != null) && (!email.trim().isEmpty())) {
                    recebedor.setEmail((String) email);
                }
            }
            obj.setRecebedor(recebedor);
            scanner.close();
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 9. " + ex.getMessage());
        }
    }

    /**
     * Line 010 has 16 fields and describes the recipient. It has the 008 layout plus a SUFRAMA
     * field between phone and email.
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

                destinatario.setCnpjCpf((String) cpfCnpj);
                destinatario.setInscricaoEstadual((String) inscricaoEstadual);
                destinatario.setRazaoSocial((String) razaoSocial);
                destinatario.setLogradouro((String) logradouro);
                destinatario.setNumero((String) numero);
                if ((complemento != null) && (!complemento.trim().isEmpty())) {
                    destinatario.setComplemento((String) complemento);
                }
                destinatario.setBairro((String) bairro);
                destinatario.setNrMunicipio((Integer) Util.StringToInteger(nrMunicipio));
                destinatario.setMunicipio((String) municipio);
                if ((cep != null) && (!cep.trim().isEmpty())) {
                    destinatario.setCep((String) cep);
                }
                destinatario.setUf((String) uf);
                if ((nrPais != null) && (!nrPais.trim().isEmpty())) {
                    destinatario.setNrPais((Short) Util.StringToShort(nrPais));
                }
                if ((pais != null) && (!pais.trim().isEmpty())) {
                    destinatario.setPais((String) pais);
                }
                if ((telefone != null) && (!telefone.trim().isEmpty())) {
                    destinatario.setTelefone((String) telefone);
                }
                if ((suframa != null) && (!suframa.trim().isEmpty())) {
                    destinatario.setInscricaoSuframa((String) suframa);
                }
                if ((email != null) && (!email.trim().isEmpty())) {
                    destinatario.setEmail((String) email);
                }
            }
            obj.setDestinatario(destinatario);
            scanner.close();

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 10. " + ex.getMessage());

        }
    }

    /**
     * Always rejected, so any line 011 becomes a layout error.
     */
    @Deprecated
    protected void localEntrega(String aLine) throws ParseException {
        throw new ParseException("Linha 011 desativada por adequação à NT2015.001");
    }

    /**
     * Line 012 has 2 fields. Each line appends one price component; a repeated description is not
     * merged.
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
     * Line 013 has 4 fields and sets the cargo info for NORMAL or SUBSTITUTO. It must come before
     * any 014 line, which adds to this object.
     */
    protected void informacaoCarga(String aLine) throws ParseException {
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
     * Line 014 has 3 fields. Without an earlier line 013, getInformacaoCarga returns null and the
     * NullPointerException becomes a layout error.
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
                // Quantity uses four decimals.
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

    @Deprecated
    protected void container(String aLine) throws ParseException {
        throw new ParseException("Erro ao realizar o parse. A linha 015 não pertence a versão informada do layout TXT. " + aLine);
    }

    @Deprecated
    protected void lacreContainer(String aLine) throws ParseException {
        throw new ParseException("Erro ao realizar o parse. A linha 016 não pertence a versão informada do layout TXT. " + aLine);
    }

    /**
     * Line 017 has 4 fields and adds a previous-document issuer. Lines 025 look issuers up by this
     * CNPJ/CPF, so 017 must come first.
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

            if ( obj.getTipo().equals(TipoConhecimento.NORMAL) ) {
               obj.getInformacaoCTeNormal().getEmitenteDocumentoAnterior().add(emitenteAnterior);
            }

            if ( obj.getTipo().equals(TipoConhecimento.SUBSTITUTO) ) {
               obj.getInformacaoCTeSubstituto().getEmitenteDocumentoAnterior().add(emitenteAnterior);
            }
         
            scanner.close();

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 17. " + ex.getMessage());
        }
    }

    @Deprecated
    protected void seguroCarga(String aLine) throws ParseException {
        throw new ParseException("Erro ao realizar o parse. A linha 018 não pertence a versão informada do layout TXT. " + aLine);
    }

    /**
     * Line 019 has 1 field and sets the road modal. It must come before lines 020 and 035, which
     * cast the modal to Rodoviario.
     */
    protected void infoRodoviario(String aLine) throws ParseException {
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
     * Line 020 has 8 fields. It requires an earlier 019; any other modal throws
     * ClassCastException, which becomes a layout error.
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

    @Deprecated
    protected void comporInformacoesValePedagio(String aLine) throws ParseException {
        throw new ParseException("Erro ao realizar o parse. A linha 021 não pertence a versão informada do layout TXT. " + aLine);
    }

    @Deprecated
    protected void comporVeiculo(String aLine) throws ParseException {
        throw new ParseException("Erro ao realizar o parse. A linha 022 não pertence a versão informada do layout TXT. " + aLine);
    }

    /**
     * Line 023 has 1 field. Each line replaces the single complement object on obj instead of
     * appending to a list.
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

    @Deprecated
    protected void componentesComplementado(String aLine) throws ParseException {
        throw new ParseException("Erro ao realizar o parse. A linha 024 não pertence a versão informada do layout TXT. " + aLine);
    }

    /**
     * Line 025 has 7 fields. It builds one previous document and adds it to every issuer from line
     * 017 with the same CNPJ/CPF.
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

                // A paper document is built when its number is filled.
                if ((nrDocumento != null) && (!nrDocumento.trim().isEmpty())) {
                    documentoAnterior = new DocumentoPapel();
                    ((DocumentoPapel) documentoAnterior).setTipo(Util.valueToTipoDocumento(tipoDocumento));
                    ((DocumentoPapel) documentoAnterior).setNrSerie(serie);
                    ((DocumentoPapel) documentoAnterior).setNrSubSerie(subSerie);
                    ((DocumentoPapel) documentoAnterior).setNrDocumento(nrDocumento);
                    ((DocumentoPapel) documentoAnterior).setDataEmissao(Util.StringToDate(dtemissao));
                }
                // An access key takes precedence: when both the number and the key are filled, the
                // CT-e reference replaces the paper document.
                if ((chaveAcesso != null) && (!chaveAcesso.trim().isEmpty())) {
                    documentoAnterior = new DocumentoCTe();
                    ((DocumentoCTe) documentoAnterior).setChaveAcesso(chaveAcesso);
                }
            }

            // If neither the number nor the key is filled, null is added to each matching issuer.
            if (obj.getTipo().equals(TipoConhecimento.NORMAL)) {
               for (EmitenteDocAnterior emitente : obj.getInformacaoCTeNormal().getEmitenteDocumentoAnterior() ) {
                    if (emitente.getCnpjCpf().equals(cnpjCpf)) {
                       emitente.getDocumentos().add(documentoAnterior);
                    }
               }
            }

            if ( obj.getTipo().equals(TipoConhecimento.SUBSTITUTO) ) {
                for (EmitenteDocAnterior emitente : obj.getInformacaoCTeSubstituto().getEmitenteDocumentoAnterior() ) {
                    if (emitente.getCnpjCpf().equals(cnpjCpf)) {
                       emitente.getDocumentos().add(documentoAnterior);
                    }
                }
            }
            scanner.close();
            return;

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 25. " + ex.getMessage());
        }
    }

    @Deprecated
    protected void motorista(String aLine) throws ParseException {
        throw new ParseException("Erro ao realizar o parse. A linha 027 não pertence a versão informada do layout TXT. " + aLine);

    }

    /**
     * Line 028 has 2 fields. It needs type ANULACAO_VALORES; for every other type the holder is
     * null and the line fails.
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
     * Line 029 has 12 fields. It needs type SUBSTITUTO, the only type with a non-null substitute
     * holder.
     */
    protected void cteSubstituto(String aLine) throws ParseException {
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

                // Alteração de tomador and the main access key are always read. Blank values are
                // passed through after trimming.
                obj.getInformacaoCTeSubstituto().setAlteracaoTomador(Util.valueEscolhaSN2(alteracaoTomador.trim()));
                obj.getInformacaoCTeSubstituto().setNrChaveAcesso(chaveAcesso.trim());

                if ((refCte != null) && (!refCte.trim().isEmpty())) {
                    obj.getInformacaoCTeSubstituto().setNrChaveAcessoRefCteEmitido(refCte.trim());
                }
                if ((refNfe != null) && (!refNfe.trim().isEmpty())) {
                    obj.getInformacaoCTeSubstituto().setNrChaveAcessoRefNFeEmitida(refNfe.trim());
                }
                // The paper-document block is filled only when the CNPJ/CPF is present. Model,
                // series, number, value and date are then required; subseries stays optional.
                if ((cnpjCpf != null) && (!cnpjCpf.trim().isEmpty())) {
                    obj.getInformacaoCTeSubstituto().setCnpj(cnpjCpf.trim());
                    obj.getInformacaoCTeSubstituto().setModeloDocumento(modDoc.trim());
                    obj.getInformacaoCTeSubstituto().setSerie(Util.StringToShort(serie.trim()));
                    if ((subserie != null) && (!subserie.trim().isEmpty())) {
                        obj.getInformacaoCTeSubstituto().setSubSerie(Util.StringToShort(subserie.trim()));
                    }
                    obj.getInformacaoCTeSubstituto().setNrDocumento(nrDocumento.trim());
                    obj.getInformacaoCTeSubstituto().setValor(Util.StringToDouble(valor.trim(), Util.ST_FMT_DOIS_DECIMAIS));
                    obj.getInformacaoCTeSubstituto().setDataEmissao(Util.StringToDate(dataEmissao.trim()));

                }
                if ((refCteAnulacao != null) && (!refCteAnulacao.trim().isEmpty())) {
                    obj.getInformacaoCTeSubstituto().setRefCteAnulado(refCteAnulacao.trim());
                }
                // The taker is marked non-contributor exactly when an annulled CT-e reference is
                // given, and contributor otherwise.
                if ((refCteAnulacao != null) && (!refCteAnulacao.trim().isEmpty())) {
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

    @Deprecated
    protected void produtosPerigosos(String aLine) throws ParseException {
        throw new ParseException("Erro ao realizar o parse. A linha 030 não pertence a versão informada do layout TXT. " + aLine);
    }

    /**
     * Line 031 has 6 fields. Each line appends one new vehicle for NORMAL or SUBSTITUTO.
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
     * Line 032 has 4 fields. Each line replaces the invoice.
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
     * Line 033 has 3 fields. Each line appends one installment, in file order.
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

    @Deprecated
    protected void comporProprietarioVeiculo(String aLine) throws ParseException {
        throw new ParseException("Erro ao realizar o parse. A linha 034 não pertence a versão informada do layout TXT. " + aLine);

    }

    /**
     * Line 035 has 1 field. It requires an earlier 019 so the modal is Rodoviario.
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
     * Line 036 has 2 fields. It appends a taxpayer entry to the shared complementary-info list.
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
     * Line 037 has 2 fields. Tax-authority entries go into the same list as line 036, so their
     * relative order follows the file.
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
     * Line 038 has 7 fields and sets the air modal with a fresh cargo nature and tariff. It must
     * precede lines 039 and 055.
     */
    protected void infoAereo(String aLine) throws ParseException {
        try {

            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");

            Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;

            if (qtdCampos != 7) {
                throw new ParseException("A linha 038 possui: " + qtdCampos.toString() + " campos, mas é esperado 7 campos.");
            }

            Aereo aereo = new Aereo();
            aereo.setNaturezaCarga(new NaturezaCarga());
            aereo.setTarifa(new Tarifa());

            while (scanner.hasNext()) {
                scanner.next();
                aereo.setNMinu(scanner.next());
                aereo.setNOCA(scanner.next());
                aereo.setDataPrevista(Util.StringToDate(scanner.next()));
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
     * Line 039 has 1 field. It adds a handling code to the air modal and fails if the modal is not
     * Aereo.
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

    @Deprecated
    protected void infoCargaEspecial(String aLine) throws ParseException {
        throw new ParseException("Erro ao realizar o parse. A linha 040 não pertence a versão informada do layout TXT. " + aLine);
    }

    /**
     * Line 041 has 7 fields and sets the waterway modal. It must precede line 042.
     */
    protected void infoAquaviario(String aLine) throws ParseException {
        try {
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");

            Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;

            if ( qtdCampos != 7 ) {
                throw new ParseException("A linha 041 possui: "+qtdCampos.toString()+" campos, mas é esperado 7 campos.");
            }

            Aquaviario aquav = new Aquaviario();
            while (scanner.hasNext()) {
                scanner.next();
                aquav.setValorPrestacao(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                aquav.setValorAFRMM(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                aquav.setDescricaoNavio(scanner.next());
                aquav.setNViagem(scanner.next());
                aquav.setTipoDirecaoViagem(Util.valueToTipoDirecaoViagem(scanner.next()));
                aquav.setIrin(scanner.next());
                aquav.setTipoNavegacao(Util.valueToTipoNavegacao(scanner.next()));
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
     * Line 042 has 1 field. It appends a barge and fails if the modal is not Aquaviario.
     */
    protected void infoBalsa(String aLine) throws ParseException {
        try {
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");

            Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;

            if ( qtdCampos != 1 ) {
                throw new ParseException("A linha 042 possui: "+qtdCampos.toString()+" campos, mas é esperado 1 campo.");
            }

            Balsa balsa = new Balsa();
            while (scanner.hasNext()) {
                scanner.next();
                balsa.setDescricaoBalsa(scanner.next());
            }

            if ( obj.getTipo().equals(TipoConhecimento.NORMAL) ) {
                ((Aquaviario) obj.getInformacaoCTeNormal().getModal()).getBalsas().add(balsa);
            }

            if ( obj.getTipo().equals(TipoConhecimento.SUBSTITUTO) ) {
                ((Aquaviario) obj.getInformacaoCTeSubstituto().getModal()).getBalsas().add(balsa);
            }
            scanner.close();

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 42. " + ex.getMessage());
        }
    }

    @Deprecated
    protected void infoConteinerAquaviario(String aLine) throws ParseException {
        throw new ParseException("Erro ao realizar o parse. A linha 043 não pertence a versão informada do layout TXT. " + aLine);

    }

    @Deprecated
    protected void infoLacreConteiner(String aLine) throws ParseException {
        throw new ParseException("Erro ao realizar o parse. A linha 044 não pertence a versão informada do layout TXT. " + aLine);
    }

    @Deprecated
    protected void infoDocumentoConteiner(String aLine) throws ParseException {
        throw new ParseException("Erro ao realizar o parse. A linha 045 não pertence a versão informada do layout TXT. " + aLine);
    }

    @Deprecated
    protected void dadosLocalRetirada(String linha) throws ParseException {
        throw new ParseException("Linha 046 desativada por adequação à NT2015.001");
    }

    /**
     * Line 047 has 5 fields. It attaches a transport unit to the document whose id was given on
     * line 006.
     */
    protected void dadosUnidadesTransporte(String linha) throws ParseException {
        try {

            Scanner scanner = new Scanner(linha);
            scanner.useDelimiter("\\|");

            Integer qtdCampos = GetQtdDelimiter(linha, "|") - 1;

            if ( qtdCampos != 5 ) {
                throw new ParseException("A linha 047 possui: "+qtdCampos.toString()+" campos, mas é esperado 5 campos.");
            }

            while (scanner.hasNext()) {
                scanner.next();

                int id = Integer.parseInt(scanner.next());
                int idDocumento = Integer.parseInt(scanner.next());
                Object documento = mapDocumento.get(idDocumento);

                UnidadeTransporte ut = new UnidadeTransporte();
                ut.setTipo(Util.valueToTipoUnidadeTransporte(scanner.next()));
                ut.setIdentificacao(scanner.next());
                ut.setQuantidadeRateada(Util.StringToDouble(scanner.next(), Util.ST_FMT_TRES_DECIMAIS));
                
                if (documento instanceof DocumentoNF) {
                    DocumentoNF nf = (DocumentoNF) documento;
                    nf.getUnidadesTransporte().add(ut);
                    // This re-stores the same reference; the add above already changed the mapped
                    // object.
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
                // A repeated unit id replaces the earlier map entry. The earlier unit stays
                // attached to its document.
                mapUnidadeTransporte.put(id, ut);

            }
            scanner.close();

        } catch (ParseException | NumberFormatException ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 047: " + ex.getMessage());
        }
    }

    /**
     * Line 048 has 5 fields. It nests a cargo unit under the transport unit from line 047.
     */
    protected void dadosUnidadesCargaTransporte(String linha) throws ParseException {
        try {
            Scanner scanner = new Scanner(linha);
            scanner.useDelimiter("\\|");

            Integer qtdCampos = GetQtdDelimiter(linha, "|") - 1;

            if ( qtdCampos != 5 ) {
                throw new ParseException("A linha 048 possui: "+qtdCampos.toString()+" campos, mas é esperado 5 campos.");
            }

            while (scanner.hasNext()) {
                scanner.next();

                int id = Integer.parseInt(scanner.next());
                int idTransporte = Integer.parseInt(scanner.next());

                UnidadeTransporte ut = mapUnidadeTransporte.get(idTransporte);
                if (ut == null) {
                    throw new ParseException("Unidade de transporte ID = " + idTransporte + " não informada na linha 047.");
                }
                UnidadeCarga uc = new UnidadeCarga();
                uc.setTipo(Util.valueToTipoUnidadeCarga(scanner.next()));
                uc.setIdentificacao(scanner.next());
                uc.setQuantidadeRateada(Util.StringToDouble(scanner.next(), Util.ST_FMT_TRES_DECIMAIS));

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
     * Line 049 has 5 fields. It attaches a cargo unit directly to a document from line 006. An
     * unknown document id leaves it unattached.
     */
    protected void dadosUnidadesCarga(String linha) throws ParseException {
        try {
            Scanner scanner = new Scanner(linha);
            scanner.useDelimiter("\\|");

            Integer qtdCampos = GetQtdDelimiter(linha, "|") - 1;

            if ( qtdCampos != 5 ) {
                throw new ParseException("A linha 049 possui: "+qtdCampos.toString()+" campos, mas é esperado 5 campos.");
            }

            while (scanner.hasNext()) {
                scanner.next();

                int id = Integer.parseInt(scanner.next());
                int idDocumento = Integer.parseInt(scanner.next());

                Object documento = mapDocumento.get(idDocumento);
                UnidadeCarga uc = new UnidadeCarga();
                uc.setTipo(Util.valueToTipoUnidadeCarga(scanner.next()));
                uc.setIdentificacao(scanner.next());
                uc.setQuantidadeRateada(Util.StringToDouble(scanner.next(), Util.ST_FMT_TRES_DECIMAIS));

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
     * Line 050 has 2 fields and adds a seal to a transport unit from line 047. An unknown id
     * throws NullPointerException, which is not caught here.
     */
    protected void dadosLacresTransporte(String linha) throws ParseException {
        try {
            Scanner scanner = new Scanner(linha);
            scanner.useDelimiter("\\|");

            Integer qtdCampos = GetQtdDelimiter(linha, "|") - 1;

            if ( qtdCampos != 2 ) {
                throw new ParseException("A linha 050 possui: "+qtdCampos.toString()+" campos, mas é esperado 2 campos.");
            }

            while (scanner.hasNext()) {
                scanner.next();
                int idTransporte = Integer.parseInt(scanner.next());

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
     * Line 051 has 2 fields and seals a cargo unit from line 048. It shares the missing-id
     * behavior of line 050.
     */
    protected void dadosLacresCargaTransporte(String linha) throws ParseException {
        try {
            Scanner scanner = new Scanner(linha);
            scanner.useDelimiter("\\|");

            Integer qtdCampos = GetQtdDelimiter(linha, "|") - 1;

            if ( qtdCampos != 2 ) {
                throw new ParseException("A linha 051 possui: "+qtdCampos.toString()+" campos, mas é esperado 2 campos.");
            }

            while (scanner.hasNext()) {
                scanner.next();
                int idCargaTransporte = Integer.parseInt(scanner.next());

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
     * Line 052 has 2 fields and seals a cargo unit from line 049. It shares the missing-id
     * behavior of line 050.
     */
    protected void dadosLacresCarga(String linha) throws ParseException {
        try {
            Scanner scanner = new Scanner(linha);
            scanner.useDelimiter("\\|");

            Integer qtdCampos = GetQtdDelimiter(linha, "|") - 1;

            if ( qtdCampos != 2 ) {
                throw new ParseException("A linha 052 possui: "+qtdCampos.toString()+" campos, mas é esperado 2 campos.");
            }

            while (scanner.hasNext()) {
                scanner.next();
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
     * Line 053 has 2 fields and sets the multimodal modal. It must precede line 057.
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
     * Line 054 has 1 field. Each line adds one CNPJ/CPF to the permission list, creating the list
     * on first use.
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

    /**
     * Line 055 has 4 fields and appends a dangerous good to the air modal from line 038.
     */
    protected void dadosProdutoPerigosoAereo(String linha) throws ParseException {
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
                    Aereo aereo = (Aereo) obj.getInformacaoCTeNormal().getModal();
                    aereo.getProdutoPerigoso().add(produtoPerigosoAereo);
                    // setModal stores the same object that was just changed.
                    obj.getInformacaoCTeNormal().setModal(aereo);
                }

                if (obj.getTipo().equals(TipoConhecimento.SUBSTITUTO)) {
                    Aereo aereo = (Aereo) obj.getInformacaoCTeSubstituto().getModal();
                    aereo.getProdutoPerigoso().add(produtoPerigosoAereo);
                    obj.getInformacaoCTeSubstituto().setModal(aereo);
                }
            }
            scanner.close();

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 055: " + ex.getMessage());
        }
    }

    /**
     * Line 056 has 1 field and adds a multimodal access key. It writes only to the normal holder,
     * so any other type fails.
     */
    protected void dadosDocumentosMultimodal(String linha) throws ParseException {
        try {
            Scanner scanner = new Scanner(linha);
            scanner.useDelimiter("\\|");

            Integer qtdCampos = GetQtdDelimiter(linha, "|") - 1;

            if ( qtdCampos != 1 ) {
                throw new ParseException("A linha 056 possui: "+qtdCampos.toString()+" campos, mas é esperado 1 campos.");
            }

            while (scanner.hasNext()) {
                scanner.next();
                obj.getInformacaoCTeNormal().getChaveAcessoMultimodal().add(scanner.next());
            }
            scanner.close();

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 056: " + ex.getMessage());
        }
    }

    /**
     * Line 057 has 4 fields. It replaces the insurance on the multimodal modal from line 053 and
     * fails if the modal is a different type.
     */
    protected void dadosSeguroMultimodal(String linha) throws ParseException {
        try {
            Scanner scanner = new Scanner(linha);
            scanner.useDelimiter("\\|");

            Integer qtdCampos = GetQtdDelimiter(linha, "|") - 1;

            if ( qtdCampos != 4 ) {
                throw new ParseException("A linha 057 possui: "+qtdCampos.toString()+" campos, mas é esperado 4 campos.");
            }

            while (scanner.hasNext()) {
                scanner.next();

                SeguroMultimodal seguroMultimodal = new SeguroMultimodal();
                seguroMultimodal.setCnpjSeguradora(scanner.next());
                seguroMultimodal.setNomeSeguradora(scanner.next());
                seguroMultimodal.setNumeroApolice(scanner.next());
                seguroMultimodal.setNumeroAverbacao(scanner.next());

               if (obj.getTipo().equals(TipoConhecimento.NORMAL)) {
                    MultiModal multimodal = (MultiModal)obj.getInformacaoCTeNormal().getModal();
                    multimodal.setSeguro(seguroMultimodal);
                    obj.getInformacaoCTeNormal().setModal(multimodal);
                }

                if (obj.getTipo().equals(TipoConhecimento.SUBSTITUTO)) {
                    MultiModal multimodal = (MultiModal)obj.getInformacaoCTeSubstituto().getModal();
                    multimodal.setSeguro(seguroMultimodal);
                    obj.getInformacaoCTeSubstituto().setModal(multimodal);
                }
            }
            scanner.close();

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 057: " + ex.getMessage());
        }
    }

}
