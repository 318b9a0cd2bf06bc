package br.com.alnevan.integracao.parse.nfe.txt.v4;
import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.Compras;
import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.Destinatario;
import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.Emitente;
import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.Exportacao;
import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.LocalDateSerializer;
import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.LocalDateTimeSerializer;
import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.NF;
import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.TipoNotaCredito;
import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.TipoNotaDebito;
import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.Totais;
import br.com.alnevan.integracao.parse.nfe.txt.factory.ParseTXTEnvioNFEFactory;
import br.com.alnevan.parse.ParseException;
import br.com.alnevan.parse.ParseException2;
import br.com.alnevan.util.nfe.Util;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

public class ParseTXTEnvioNFEv406 extends ParseTXTEnvioNFEFactory {

    private static ParseTXTEnvioNFEv406 instance;
    protected NF obj = null;
    private String caracQuebraLinha;

    public ParseTXTEnvioNFEv406() {
    }

    public ParseTXTEnvioNFEv406(String charQuebraLinha) {
        this.caracQuebraLinha = charQuebraLinha;

    }

    /**
     * Returns one shared instance. The line-break text is applied only on the first call, and
     * later arguments are not used. The instance also keeps obj between parses.
     */
    public static ParseTXTEnvioNFEv406 getInstance(String charQuebraLinha) {
        if (instance == null) {
            instance = new ParseTXTEnvioNFEv406(charQuebraLinha);
        }
        return instance;
    }

    /**
     * Counts occurrences of a single-character delimiter by comparing each character as a
     * one-character string. A delimiter longer than one character never matches, so the result is
     * 0.
     */
    protected Integer GetQtdDelimiter(final String line, String delimiter) {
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

    @Override
    public NF parse(InputStream in) throws ParseException2 {
        Scanner scanner = null;

        obj = new NF();
        try {
            // Records 00, 01, 06 and 14 must each appear at least once. Presence is checked only
            // after every line has been parsed, so a line error is reported before a missing
            // record.
            List<Integer> linhasObrigatorias = new ArrayList<>();
            linhasObrigatorias.add(0);
            linhasObrigatorias.add(1);
            linhasObrigatorias.add(6);
            linhasObrigatorias.add(14);

            List<Integer> camposConferencia = new ArrayList<>();
            List<Integer> linhasEncontradas = new ArrayList<>();

            scanner = new Scanner(in);
            // Consumes the first whitespace-delimited token of the input. The rest of that first
            // line is then read by the first nextLine call and handled like any other line.
            @SuppressWarnings("unused")
			String linha = scanner.next();

            Integer ID;

            while (scanner.hasNextLine()) {
                linha = scanner.nextLine().trim();

                // Lines shorter than three characters, including blank ones, cannot hold a prefix
                // plus a two-digit identifier and are skipped silently.
                if (linha.length() < 3) continue;

                // Only characters 1 and 2 are taken, so "014A" through "014G" are recorded as 14
                // and also satisfy the mandatory check for 14. A non-numeric pair throws
                // NumberFormatException out of parse unwrapped.
                ID = Integer.parseInt(linha.substring(1, 3));
                linhasEncontradas.add(ID);
                try {
                    // The extra pipe closes the last field. Without it, GetQtdDelimiter would
                    // count one field fewer and lerLinha would find no pipe on a line ending
                    // without one.
                    lerLinha(linha + "|");
                } catch (ParseException paex) {
                    throw new ParseException2(paex.getMessage());
                }

            }

            // Duplicates in linhasEncontradas are harmless here because only presence is tested.
            for (Object idObrigatorio : linhasObrigatorias) {
                Integer id = (Integer) idObrigatorio;
                if (!linhasEncontradas.contains(id))
                    throw new ParseException2("Linha obrigatória: " + idObrigatorio.toString() + " não encontrada no arquivo texto.");
            }

        } finally {
            if (scanner != null)
                scanner.close();
        }

        return obj;
    }

    /**
     * Dispatches one record by the text between the first character and the first pipe, so
     * "000|..." selects "00" and "014A|..." selects "14A". The caller always appends a pipe, so
     * indexOf never returns -1 here. Any unknown identifier aborts the whole file with a
     * ParseException.
     */
    private void lerLinha(String aLine) throws ParseException {
        try {

            String ID = aLine.substring(1, aLine.indexOf("|"));

            switch (ID) {

                case "00":
                    infoNfe(aLine);
                    break;

                case "01":
                    emitente(aLine);
                    break;

                case "02":
                    destinatario(aLine);
                    break;

                case "03":
                    fatura(aLine);
                    break;

                case "04":
                    duplicata(aLine);
                    break;

                case "05":
                    local(aLine);
                    break;

                case "06":
                    transporte(aLine);
                    break;

                case "07":
                    reboque(aLine);
                    break;

                case "08":
                    volume(aLine);
                    break;

                case "09":
                    lacre(aLine);
                    break;

                case "11":
                    informacoesAdicionais(aLine);
                    break;

                case "13":
                    chaveReferenciada(aLine);
                    break;

                case "14":
                    item(aLine);
                    break;

                case "14A":
                    impostoIbsCbs(aLine);
                    break;

                case "14B":
                    transferenciaCredito(aLine);
                    break;

                case "14C":
                    ajusteCompetencia(aLine);
                    break;

                case "14D":
                    estornoCredito(aLine);
                    break;

                case "14E":
                    creditoPresumidoOperacao(aLine);
                    break;

                case "14F":
                    creditoPresumidoZFM(aLine);
                    break;

                case "14G":
                    impostoSeletivo(aLine);
                    break;

                case "15":
                    veiculo(aLine);
                    break;

                case "16":
                    gta(aLine);
                    break;

                case "17":
                    defensivo(aLine);
                    break;

                case "18":
                    combustivel(aLine);
                    break;

                case "19":
                    documentoImportacao(aLine);
                    break;

                case "20":
                    documentoAdicao(aLine);
                    break;

                case "21":
                    chavesAntecipacaoPag(aLine);
                    break;

                case "22":
                    comprasGovernametais(aLine);
                    break;

                case "24":
                    detalhamentoExportacaoItem(aLine);
                    break;

                case "25":
                    detalhamentoPapelImune(aLine);
                    break;

                case "26":
                    informacaoProcessoReferenciado(aLine);
                    break;

                case "27":
                    autorizacaoXml(aLine);
                    break;

                case "28":
                    informacaoPagamento(aLine);
                    break;

                case "29":
                    nve(aLine);
                    break;

                case "31":
                    intermediadorTransacao(aLine);
                    break;

                case "32":
                    creditoPresumido(aLine);
                    break;

                case "33":
                    informacaoAdicionalItem(aLine);
                    break;

                case "40":
                    totais(aLine);
                    break;

                default:
                    throw new ParseException("O identificador '" + ID + "'da linha informado não foi encontrado.");
            }

        } catch (NumberFormatException | ParseException ex) {
            // Rewraps the exception with only its message, so the original stack trace is not
            // kept. parse converts this to ParseException2.
            throw new ParseException(ex.getMessage());

        }

    }

    protected void infoNfe(String aLine) throws ParseException {
        try {
            Integer totalCampos = 74;

            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");

            // The field count is the pipe count minus one, because the leading identifier is not a
            // field. For example, "000|a|b" plus the appended pipe becomes "000|a|b|", which has 3
            // pipes and so 2 fields.
            Integer qtdCampos = (GetQtdDelimiter(aLine, "|") - 1);

            // The exact count is enforced before reading because the fields below are taken purely
            // by position. One missing or extra pipe would shift every later value into the wrong
            // setter.
            if (!qtdCampos.equals(totalCampos)) {
                throw new ParseException("A linha 000 possui: " + qtdCampos.toString() + " campos, mas é esperado " + totalCampos.toString() + " campos.");
            }

            while (scanner.hasNext()) {
                // Discards the identifier token, so the next token is the first data field.
                // Adjacent pipes yield empty tokens, so empty fields keep their positions.
                scanner.next();

                String cM000_NR_REFERENCIA = scanner.next().trim();
                String cM000_NR_USUARIO = scanner.next().trim();
                String cM000_NR_UF = scanner.next().trim();
                String CM000_NA_OPER = scanner.next().trim();
                // Some fields are not trimmed, and the raw text, surrounding spaces included, goes
                // to the converters or setters.
                String cM000_NA_MODELO = scanner.next();
                String cM000_NR_SERIE = scanner.next().trim();
                String cM000_NR_DOCUMENTO = scanner.next().trim();
                String cM000_DH_EMISSAO = scanner.next().trim();
                String cM000_DH_SAIDA_ENTRADA = scanner.next().trim();
                String cM000_DT_ENTREGA = scanner.next().trim();
                String cM000_TP_DOCUMENTO = scanner.next().trim();
                String cM000_NR_IBGE_FATO_GERADOR = scanner.next().trim();
                String cM000_NR_IBGE_FATO_GERADOR_IBS_CBS = scanner.next();
                // Tres campos sem uso nesta leitura
                scanner.next();
                scanner.next();
                scanner.next();
                String cM000_NA_FINALIDADE = scanner.next().trim();
                String CM000_IN_DEST_OPERACAO = scanner.next();
                String CM000_IN_CONSUMIDOR = scanner.next();
                String CM000_IN_PRESENCIA = scanner.next();
                String cM000_IN_INTERMEDIADOR = scanner.next();
                String cM000_NA_REFERENCIA = scanner.next();
                String cM000_NA_ORDEM = scanner.next();
                String cM000_VL_BASE_IMP_ICM = scanner.next();
                String cM000_VL_IMP_ICMS = scanner.next();
                String cM000_VL_ICMS_DESONERADO = scanner.next();
                String cM000_VL_BASE_IMP_ST = scanner.next();
                String cM000_VL_IMP_ST = scanner.next();
                String cM000_VL_PRODUTO = scanner.next();
                String cM000_VL_FRETE = scanner.next();
                String cM000_VL_SEGURO = scanner.next();
                String cM000_VL_DESCONTO = scanner.next();
                String cM000_VL_II = scanner.next();
                String cM000_VL_IPI = scanner.next();
                String cM000_VL_IPI_DEVOLVIDO = scanner.next();
                String cM000_VL_PIS = scanner.next();
                String cM000_VL_COFINS = scanner.next();
                String cM000_VL_OUTROS = scanner.next();
                String cM000_VL_ICMS_UF_DESTINO = scanner.next();
                String cM000_VL_ICMS_UF_REMETENTE = scanner.next();
                String cM000_VL_ICMS_FECP = scanner.next();
                String cM000_VL_FCP = scanner.next();
                String cM000_VL_FCP_ST = scanner.next();
                String cM000_VL_FCP_ST_RETIDO = scanner.next();
                String cM000_VL_NOTA = scanner.next();
                String cM000_VL_SERVICOS = scanner.next();
                String cM000_VL_BASE_IMP_ISS = scanner.next();
                String cM000_VL_ISS = scanner.next();
                String cM000_VL_PIS_ISS = scanner.next();
                String cM000_VL_COFINS_ISS = scanner.next();
                String cM000_DT_ISS = scanner.next();
                String cM000_VL_DEDUCAO_ISS = scanner.next();
                String cM000_VL_OUTRO_ISS = scanner.next();
                String cM000_VL_DESCONDICIONAL_ISS = scanner.next();
                String cM000_VL_DESCONTO_ISS = scanner.next();
                String cM000_VL_ISS_RETIDO = scanner.next();
                String cM000_DS_RESPONSAVEL_ISS = scanner.next();
                String cM000_VL_PIS_RETIDO = scanner.next();
                String cM000_VL_COFINS_RETIDO = scanner.next();
                String cM000_VL_CSLL_RETIDO = scanner.next();
                String cM000_VL_BASE_IRF = scanner.next();
                String cM000_VL_BASE_IRF_RETIDO = scanner.next();
                String cM000_VL_BASE_PREV = scanner.next();
                String cM000_VL_BASE_PREV_RETIDO = scanner.next();
                String cM000_DS_FISCO = scanner.next();
                String cM000_DS_CONTRIBUINTE = scanner.next();
                String cM000_DS_UF_EMBARQUE = scanner.next();
                String cM000_DS_LOCAL_EMBARQUE = scanner.next();
                String localDespacho = scanner.next();
                String cM000_DS_NF_EMPENHO = scanner.next();
                String cM000_DS_PEDIDO = scanner.next();
                String cM000_DS_CONTRATO = scanner.next();
                String cM000_NR_CARGA = scanner.next().trim();

                String cM000_VL_TOTTRIB = scanner.next();

                obj.setNrReferencia(cM000_NR_REFERENCIA);
                obj.setUsuarioEmitente(cM000_NR_USUARIO);

                // Records 00 and 01 both write into the same Emitente, so it is created only if
                // absent. Either record may come first without losing the other's values.
                if (obj.getEmitente() == null) {
                    obj.setEmitente(new Emitente());

                }
                obj.getEmitente().setNrIbgeUf(Util.StringToShort(cM000_NR_UF));
                obj.setNaturezaOperacao(CM000_NA_OPER);
                obj.setModeloDocumento(cM000_NA_MODELO);
                obj.setSerie(Util.StringToShort(cM000_NR_SERIE));
                obj.setNumeroDocumentoFiscal(Util.StringToInteger(cM000_NR_DOCUMENTO));
                obj.setDataEmissao(LocalDateTimeSerializer.parseDateTime(cM000_DH_EMISSAO));
                obj.setDataEntradaSaida(LocalDateTimeSerializer.parseDateTime(cM000_DH_SAIDA_ENTRADA));
                obj.setDataPrevistaEntrega(LocalDateSerializer.parseDate(cM000_DT_ENTREGA));
                obj.setTipoDocumento(Util.valueToTipoDocumento(cM000_TP_DOCUMENTO));
                obj.setNrIbgeMunicipioFatoGerador(Util.StringToInteger(cM000_NR_IBGE_FATO_GERADOR));
                obj.setNrIbgeMunicipioFatoGeradorIbsCbs(Util.StringToInteger(cM000_NR_IBGE_FATO_GERADOR_IBS_CBS));
                obj.setFinalidadeEmissao(Util.valueToFinalidadeEmissao(cM000_NA_FINALIDADE));
                obj.setDestinoOperacao(Util.valueToDestinoOperacao(CM000_IN_DEST_OPERACAO));
                obj.setConsumidorFinal(Util.valueToEscolhaSN(CM000_IN_CONSUMIDOR));
                obj.setPresencaComprador(Util.valueToPresencaComprador(CM000_IN_PRESENCIA));
                obj.setPossuiIntermediador(Util.valueToEscolhaSN(cM000_IN_INTERMEDIADOR));
                obj.setTipoNotaDebito((TipoNotaDebito) br.com.alnevan.util.Util.valueToEnum(TipoNotaDebito.class, cM000_NA_REFERENCIA));
                obj.setTipoNotaCredito((TipoNotaCredito) br.com.alnevan.util.Util.valueToEnum(TipoNotaCredito.class, cM000_NA_ORDEM));

                // A new Totais is assigned on every 00 record, so a repeated 00 line drops totals
                // set by the earlier one.
                obj.setTotais(new Totais());
                obj.getTotais().setBaseCalculoICMS(Util.StringToDouble(cM000_VL_BASE_IMP_ICM, Util.ST_FMT_DOIS_DECIMAIS));
                obj.getTotais().setValorICMS(Util.StringToDouble(cM000_VL_IMP_ICMS, Util.ST_FMT_DOIS_DECIMAIS));
                obj.getTotais().setValorICMSDesonerado(Util.StringToDouble(cM000_VL_ICMS_DESONERADO, Util.ST_FMT_DOIS_DECIMAIS));

                obj.getTotais().setBaseCalculoICMSST(Util.StringToDouble(cM000_VL_BASE_IMP_ST, Util.ST_FMT_DOIS_DECIMAIS));
                obj.getTotais().setValorICMSST(Util.StringToDouble(cM000_VL_IMP_ST, Util.ST_FMT_DOIS_DECIMAIS));
                obj.getTotais().setValorProdutoServico(Util.StringToDouble(cM000_VL_PRODUTO, Util.ST_FMT_DOIS_DECIMAIS));
                obj.getTotais().setValorFrete(Util.StringToDouble(cM000_VL_FRETE, Util.ST_FMT_DOIS_DECIMAIS));
                obj.getTotais().setValorSeguro(Util.StringToDouble(cM000_VL_SEGURO, Util.ST_FMT_DOIS_DECIMAIS));
                obj.getTotais().setValorDesconto(Util.StringToDouble(cM000_VL_DESCONTO, Util.ST_FMT_DOIS_DECIMAIS));
                obj.getTotais().setValorII(Util.StringToDouble(cM000_VL_II, Util.ST_FMT_DOIS_DECIMAIS));
                obj.getTotais().setValorIPI(Util.StringToDouble(cM000_VL_IPI, Util.ST_FMT_DOIS_DECIMAIS));
                obj.getTotais().setValorIPIDevolvido(Util.StringToDouble(cM000_VL_IPI_DEVOLVIDO, Util.ST_FMT_DOIS_DECIMAIS));

                obj.getTotais().setValorPIS(Util.StringToDouble(cM000_VL_PIS, Util.ST_FMT_DOIS_DECIMAIS));
                obj.getTotais().setValorCOFINS(Util.StringToDouble(cM000_VL_COFINS, Util.ST_FMT_DOIS_DECIMAIS));
                obj.getTotais().setValorOutros(Util.StringToDouble(cM000_VL_OUTROS, Util.ST_FMT_DOIS_DECIMAIS));
                obj.getTotais().setValorICMSUFDestino(Util.StringToDouble(cM000_VL_ICMS_UF_DESTINO, Util.ST_FMT_DOIS_DECIMAIS));
                obj.getTotais().setValorICMSUFRemetente(Util.StringToDouble(cM000_VL_ICMS_UF_REMETENTE, Util.ST_FMT_DOIS_DECIMAIS));

                obj.getTotais().setValorICMSFCP(Util.StringToDouble(cM000_VL_ICMS_FECP, Util.ST_FMT_DOIS_DECIMAIS));
                obj.getTotais().setValorFCP(Util.StringToDouble(cM000_VL_FCP, Util.ST_FMT_DOIS_DECIMAIS));
                obj.getTotais().setValorFCPST(Util.StringToDouble(cM000_VL_FCP_ST, Util.ST_FMT_DOIS_DECIMAIS));
                obj.getTotais().setValorFCPSTRetido(Util.StringToDouble(cM000_VL_FCP_ST_RETIDO, Util.ST_FMT_DOIS_DECIMAIS));
                obj.getTotais().setValorNF(Util.StringToDouble(cM000_VL_NOTA, Util.ST_FMT_DOIS_DECIMAIS));

                // Campos relativos ao ISSQN
                obj.getTotais().setValorServico(Util.StringToDouble(cM000_VL_SERVICOS, Util.ST_FMT_DOIS_DECIMAIS));
                obj.getTotais().setBaseCalculoISS(Util.StringToDouble(cM000_VL_BASE_IMP_ISS, Util.ST_FMT_DOIS_DECIMAIS));
                obj.getTotais().setValorISS(Util.StringToDouble(cM000_VL_ISS, Util.ST_FMT_DOIS_DECIMAIS));
                obj.getTotais().setValorPISISS(Util.StringToDouble(cM000_VL_PIS_ISS, Util.ST_FMT_DOIS_DECIMAIS));
                obj.getTotais().setValorCOFINSISS(Util.StringToDouble(cM000_VL_COFINS_ISS, Util.ST_FMT_DOIS_DECIMAIS));
                // The ISS service date uses a separate date parser and format constant, unlike the
                // emission dates above, which use the LocalDateTimeSerializer.
                obj.getTotais().setDataPrestacaoISS(br.com.alnevan.util.Util.parseData(cM000_DT_ISS, br.com.alnevan.util.Util.FMTYYYYMMDD_2));
                obj.getTotais().setValorDeducaoISS(Util.StringToDouble(cM000_VL_DEDUCAO_ISS, Util.ST_FMT_DOIS_DECIMAIS));
                obj.getTotais().setValorOutrosISS(Util.StringToDouble(cM000_VL_OUTRO_ISS, Util.ST_FMT_DOIS_DECIMAIS));
                obj.getTotais().setValorDescIncondicionalISS(Util.StringToDouble(cM000_VL_DESCONDICIONAL_ISS, Util.ST_FMT_DOIS_DECIMAIS));
                obj.getTotais().setValorDescCondicionalISS(Util.StringToDouble(cM000_VL_DESCONTO_ISS, Util.ST_FMT_DOIS_DECIMAIS));
                obj.getTotais().setValorISSRetido(Util.StringToDouble(cM000_VL_ISS_RETIDO, Util.ST_FMT_DOIS_DECIMAIS));
                obj.getTotais().setTipoRegimeISS(Util.valueToRegimeEspecial(cM000_DS_RESPONSAVEL_ISS));

                obj.getTotais().setValorRetidoPIS(Util.StringToDouble(cM000_VL_PIS_RETIDO, Util.ST_FMT_DOIS_DECIMAIS));
                obj.getTotais().setValorRetidoCOFINS(Util.StringToDouble(cM000_VL_COFINS_RETIDO, Util.ST_FMT_DOIS_DECIMAIS));
                obj.getTotais().setValorRetidoCSLL(Util.StringToDouble(cM000_VL_CSLL_RETIDO, Util.ST_FMT_DOIS_DECIMAIS));
                obj.getTotais().setBaseCalculoIRRPF(Util.StringToDouble(cM000_VL_BASE_IRF, Util.ST_FMT_DOIS_DECIMAIS));
                obj.getTotais().setValorRetidoIRRF(Util.StringToDouble(cM000_VL_BASE_IRF_RETIDO, Util.ST_FMT_DOIS_DECIMAIS));
                obj.getTotais().setBaseCalculoPrevidencia(Util.StringToDouble(cM000_VL_BASE_PREV, Util.ST_FMT_DOIS_DECIMAIS));
                obj.getTotais().setValorRetidoPrevidencia(Util.StringToDouble(cM000_VL_BASE_PREV_RETIDO, Util.ST_FMT_DOIS_DECIMAIS));

                // Fiscal and taxpayer notes are passed through adicionarQuebraLinha with the
                // configured line-break text and then trimmed. When the no-argument constructor
                // was used, caracQuebraLinha is never set by this class.
                obj.setInfoFisco(br.com.alnevan.util.Util.adicionarQuebraLinha(cM000_DS_FISCO, this.getCaracQuebraLinha()).trim());
                obj.setInfoContribuinte(br.com.alnevan.util.Util.adicionarQuebraLinha(cM000_DS_CONTRIBUINTE, this.getCaracQuebraLinha()).trim());

                // Export data is created only when the shipping location is non-empty. In that
                // case the shipping state is stored as given, even if empty, while the dispatch
                // location is set only when present.
                if (!cM000_DS_LOCAL_EMBARQUE.equals("")) {
                    obj.setExportacao(new Exportacao());
                    obj.getExportacao().setUfEmbarque(cM000_DS_UF_EMBARQUE);
                    obj.getExportacao().setLocalEmbarque(cM000_DS_LOCAL_EMBARQUE);
                    if (localDespacho != null && !localDespacho.isEmpty())
                        obj.getExportacao().setLocalDespacho(localDespacho);

                }

                // The purchases block is created if any one of the three references is non-empty.
                // All three are then stored, including any empty ones.
                if (!cM000_DS_NF_EMPENHO.equals("") || !cM000_DS_PEDIDO.equals("") || !cM000_DS_CONTRATO.equals("")) {
                    obj.setCompras(new Compras());
                    obj.getCompras().setNotaEmpenho(cM000_DS_NF_EMPENHO);
                    obj.getCompras().setNumeroPedido(cM000_DS_PEDIDO);
                    obj.getCompras().setNumeroContrato(cM000_DS_CONTRATO);
                }
                obj.setNrCarga(cM000_NR_CARGA);

                obj.getTotais().setValorAproximadoTributo(Util.StringToDouble(cM000_VL_TOTTRIB, Util.ST_FMT_DOIS_DECIMAIS));

            }
            scanner.close();
        } catch (Exception ex) {
            // Every failure inside the record, including conversion errors and running out of
            // tokens, is reported as a ParseException naming record 000 with the original message
            // appended.
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 000. " + ex.getMessage());
        }
    }

    protected void emitente(String aLine) throws ParseException {
        try {
            // Record 01 must have exactly 19 fields after the identifier. Each field is read in
            // order, so the setters below depend on that fixed position.
            Integer totalCampos = 19;

            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");

            Integer qtdCampos = (GetQtdDelimiter(aLine, "|") - 1);

            if (!qtdCampos.equals(totalCampos)) {
                throw new ParseException("A linha 001 possui: " + qtdCampos.toString() + " campos, mas é esperado " + totalCampos.toString() + " campos.");
            }

            String cM001_NR_CNPJ;
            while (scanner.hasNext()) {
                scanner.next();
                // The CNPJ is read before the Emitente is checked, so the tokens stay aligned
                // whether or not record 00 came first.
                cM001_NR_CNPJ = scanner.next().trim();

                if (obj.getEmitente() == null) {
                    obj.setEmitente(new Emitente());
                }
                obj.getEmitente().setNrCnpj(cM001_NR_CNPJ);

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
                obj.getEmitente().setCrt(Util.valueToCrt(scanner.next().trim()));

            }
            scanner.close();
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 001." + ex.getMessage());
        }
    }

    protected void destinatario(String aLine) throws ParseException {
        try {
            // Record 02 must have exactly 21 fields. Three of them are read and discarded to keep
            // the following fields in position.
            Integer totalCampos = 21;

            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");

            Integer qtdCampos = (GetQtdDelimiter(aLine, "|") - 1);

            if (!qtdCampos.equals(totalCampos)) {
                throw new ParseException("A linha 002 possui: " + qtdCampos.toString() + " campos, mas é esperado " + totalCampos.toString() + " campos.");
            }

            String cM002_NR_CNPJ;
            while (scanner.hasNext()) {
                scanner.next();

                // A new Destinatario replaces any earlier one, so when several 02 records appear,
                // only the last one survives.
                obj.setDestinatario(new Destinatario());

                cM002_NR_CNPJ = scanner.next().trim();
                obj.getDestinatario().setNrCnpjCpf(cM002_NR_CNPJ);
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
                scanner.next().trim();
                obj.getDestinatario().setNrCliente(scanner.next().trim());
                // This field is skipped. The inscription type that follows is passed untrimmed to
                // valueToInscricaoDestinatario.
                scanner.next();
                obj.getDestinatario().setTipoInscricao(Util.valueToInscricaoDestinatario(scanner.next()));
                obj.getDestinatario().setInscricaoMunicipal(scanner.next().trim());
            }
            scanner.close();
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 002." + ex.getMessage());
        }
    }

}
