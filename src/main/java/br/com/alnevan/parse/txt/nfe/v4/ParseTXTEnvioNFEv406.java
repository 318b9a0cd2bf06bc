/*
 * Reads a pipe-delimited text export, one record per line, into a single Nf note object that grows
 * as the lines arrive. parse discards the first token, trims each line, takes the record number
 * from the two characters after one leading character, and hands the line with an extra pipe
 * appended to lerLinha. lerLinha dispatches on the full ID, including letter suffixes such as 14A,
 * to one reader per record type. Each reader checks its field count with GetQtdDelimiter, consumes
 * the tokens in a fixed order with a Scanner, and writes into the shared obj field. Item-level
 * records (14A to 14G, 15, 18 to 20, 24, 25, 29, 32 and 33) find their product through GetItem, so
 * they must follow the 014 line of that item, and other records depend on earlier 00, 06, 08 or 19
 * lines in the same way.
 */
package br.com.alnevan.parse.txt.nfe.v4;
import br.com.alnevan.nfe.Compras;
import br.com.alnevan.nfe.Destinatario;
import br.com.alnevan.nfe.Emitente;
import br.com.alnevan.nfe.Exportacao;
import br.com.alnevan.nfe.LocalDateSerializer;
import br.com.alnevan.nfe.LocalDateTimeSerializer;
import br.com.alnevan.nfe.Nf;
import br.com.alnevan.nfe.TipoNotaCredito;
import br.com.alnevan.nfe.TipoNotaDebito;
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
import br.com.alnevan.nfe.RefDFe;
import br.com.alnevan.nfe.SituacaoTributariaCFOutros;
import br.com.alnevan.nfe.SituacaoTributariaCFQtde;
import br.com.alnevan.enumerations.SituacaoTributariaIBSCBS;
import br.com.alnevan.nfe.SituacaoTributariaPISOutros;
import br.com.alnevan.nfe.SituacaoTributariaPISQtde;
import br.com.alnevan.nfe.TipoCreditoPresumido;
import br.com.alnevan.nfe.Tributos;
import br.com.alnevan.nfe.IBSCBS;
import br.com.alnevan.nfe.Adicao;
import br.com.alnevan.nfe.Agropecuario;
import br.com.alnevan.nfe.Combustivel;
import br.com.alnevan.nfe.CompraGoverno;
import br.com.alnevan.nfe.Di;
import br.com.alnevan.nfe.ImpostoSeletivo;
import br.com.alnevan.nfe.InfoExportacao;
import br.com.alnevan.nfe.TipoEnteGovernamental;
import br.com.alnevan.nfe.TipoGuia;
import br.com.alnevan.nfe.TipoOperacaoGoverno;
import br.com.alnevan.nfe.Veiculo;
import br.com.alnevan.nfe.AutorizacaoXML;
import br.com.alnevan.nfe.CreditoPresumido;
import br.com.alnevan.nfe.InfoIntermediario;
import br.com.alnevan.nfe.InfoPagamento;
import br.com.alnevan.nfe.ProcessoReferenciado;
import java.util.Arrays;

/**
 * The note being built lives in the instance field obj. Each parse call replaces obj, and every
 * reader writes into it, so parse calls on one instance have to run one after another and never
 * overlap.
 */
public class ParseTXTEnvioNFEv406 extends ParseTXTEnvioNFEFactory {

    /**
     * Shared instance handed out by getInstance. It keeps the line-break value passed on the first
     * call for as long as the class stays loaded.
     */
    private static ParseTXTEnvioNFEv406 instance;
    /**
     * Note under construction. parse assigns a fresh Nf before reading and returns this reference
     * at the end. Every reader and every lookup helper (GetItem, GetDi, GetVolume) reads and
     * writes this same object.
     */
    protected Nf obj = null;
    /**
     * Line-break value that infoNfe passes to adicionarQuebraLinha when it stores the fiscal and
     * taxpayer free texts of the 00 record.
     */
    private String caracQuebraLinha;

    /**
     * Leaves caracQuebraLinha null, and infoNfe then passes that null to adicionarQuebraLinha for
     * the 00 free texts.
     */
    public ParseTXTEnvioNFEv406() {
    }

    /**
     * Stores the value that getCaracQuebraLinha later returns to infoNfe.
     */
    public ParseTXTEnvioNFEv406(String charQuebraLinha) {
        this.caracQuebraLinha = charQuebraLinha;

    }

    /**
     * Creates the shared instance on the first call only. Later calls return that same instance
     * and ignore their charQuebraLinha argument, so the line-break value of the first caller
     * applies to every later user.
     */
    public static ParseTXTEnvioNFEv406 getInstance(String charQuebraLinha) {
        if (instance == null) {
            instance = new ParseTXTEnvioNFEv406(charQuebraLinha);
        }
        return instance;
    }

    /**
     * Counts the characters of line that equal delimiter, comparing each one as a one-character
     * string, so only a single-character delimiter can ever match. For a dispatched line of the
     * form ID|a|b| (original line plus the pipe lerLinha appends) the count is 3. The readers
     * subtract one and get 2, the number of data fields after the ID token.
     */
    protected Integer GetQtdDelimiter(final String line, String delimiter) {
        Integer qtdRetorno = 0;

        char[] caracters = line.toCharArray();

        for (int i = 0; i < caracters.length; i++) {
            String charac = String.valueOf(caracters[i]);
            // A String comparison per character. A delimiter of two or more characters never
            // equals a single character, so it yields a count of 0.
            if (charac.equals(delimiter)) {
                qtdRetorno++;
            }
        }
        return qtdRetorno;

    }

    @Override
    public Nf parse(InputStream in) throws ParseEnvioException {
        Scanner scanner = null;

        obj = new Nf();
        try {
            // Record numbers that must appear at least once. They are compared with the integers
            // parsed from each line, so 0 stands for the 00 record, 1 for 01, 6 for 06 and 14 for
            // 014.
            List<Integer> linhasObrigatorias = new ArrayList<>();
            linhasObrigatorias.add(0);
            linhasObrigatorias.add(1);
            linhasObrigatorias.add(6);
            linhasObrigatorias.add(14);

            List<Integer> camposConferencia = new ArrayList<>();
            // Collects the numeric ID of every dispatched line, duplicates included. Only
            // membership matters for the final check.
            List<Integer> linhasEncontradas = new ArrayList<>();

            scanner = new Scanner(in);
            @SuppressWarnings("unused")
			String linha = scanner.next();

            Integer ID;

            while (scanner.hasNextLine()) {
                // Lines are trimmed before anything else, so leading or trailing spaces neither
                // shift the ID offsets nor add characters to the last field.
                linha = scanner.nextLine().trim();

                // Blank or very short lines are skipped instead of failing in the substring call
                // below.
                if (linha.length() < 3) continue;

                // Takes the two characters after one leading character as the record number. For
                // sub-records such as 14A only 14 is kept, so a 14A line also satisfies the
                // mandatory 14 check. A non-numeric pair throws NumberFormatException here,
                // outside the try that wraps lerLinha, and it leaves parse unchanged.
                ID = Integer.parseInt(linha.substring(1, 3));
                linhasEncontradas.add(ID);
                try {
                    // The appended pipe closes the last field. It is also the extra delimiter that
                    // every reader subtracts when it turns the pipe count into a field count.
                    lerLinha(linha + "|");
                } catch (ParseException paex) {
                    // Only the message is carried over. The message already begins with the
                    // record-specific text each reader adds, so the caller can tell which record
                    // failed.
                    throw new ParseEnvioException(paex.getMessage());
                }

            }

            // Runs after all lines are read, so a missing mandatory record is reported even when
            // every line that was present parsed without error.
            for (Object idObrigatorio : linhasObrigatorias) {
                Integer id = (Integer) idObrigatorio;
                // For a file with 00, 01 and 06 lines but no 014 line, the loop passes 0, 1 and 6,
                // then stops at 14 and names it in the message.
                if (!linhasEncontradas.contains(id))
                    throw new ParseEnvioException("Linha obrigatória: " + idObrigatorio.toString() + " não encontrada no arquivo texto.");
            }

        } finally {
            // Closing the Scanner also closes the InputStream it reads, so the caller's stream is
            // closed on success and on failure alike.
            if (scanner != null)
                scanner.close();
        }

        return obj;
    }

    /**
     * Dispatches one line to its reader. The ID here is everything from the second character up to
     * the first pipe, so unlike parse it keeps letter suffixes such as 14A and tells them apart
     * from the plain 14 record.
     */
    private void lerLinha(String aLine) throws ParseException {
        try {

            // The first pipe must be at index 1 or later. If it is at index 0, substring throws
            // StringIndexOutOfBoundsException, which the catch below does not list.
            String ID = aLine.substring(1, aLine.indexOf("|"));

            // String switch on the full ID. Numbers such as 10, 12, 23 and 30, and anything above
            // 33 except 40, have no case and end in the default error like any unknown ID.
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
                    // The 014 reader is the only one that adds an Item to the note. Every later
                    // line that names an item number depends on this line having been read first.
                    item(aLine);
                    break;

                case "14A":
                    // 14A to 14F write into the Tributos object of the item. The 014 line creates
                    // that object only when its IBS/CBS situation field is filled.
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
                    // 14G sets the selective tax directly on the item, so it needs the item but
                    // not its Tributos.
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
                    // Unknown IDs become a ParseException. The catch below rewraps it, and parse
                    // turns it into a ParseEnvioException.
                    throw new ParseException("O identificador '" + ID + "'da linha informado não foi encontrado.");
            }

        } catch (NumberFormatException | ParseException ex) {
            // Rewraps the exception with only its message, so the original stack trace is not
            // kept. parse converts this to ParseEnvioException.
            throw new ParseException(ex.getMessage());

        }

    }

    /**
     * Reads the 00 header record of 74 fields: identification, flags, the full set of note totals,
     * ISSQN and withheld totals, free texts, export and purchase references, load number and
     * approximate tax total. It installs a new Totais, so the 28 and 40 readers, which write into
     * Totais, must come after it. A 01 line may come before or after it, because both share the
     * Emitente created by whichever runs first.
     */
    protected void infoNfe(String aLine) throws ParseException {
        try {
            // Number of data fields after the ID. The reads below consume exactly this many
            // tokens.
            Integer totalCampos = 74;

            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");

            // Pipes minus the one lerLinha appended, so a correct 00 line has 75 pipes.
            Integer qtdCampos = (GetQtdDelimiter(aLine, "|") - 1);

            if (!qtdCampos.equals(totalCampos)) {
                throw new ParseException("A linha 000 possui: " + qtdCampos.toString() + " campos, mas é esperado " + totalCampos.toString() + " campos.");
            }

            // In practice the body runs once. The count check guarantees it consumes every token,
            // and hasNext is then false.
            while (scanner.hasNext()) {
                // Skips the ID token.
                scanner.next();

                String cM000_NR_REFERENCIA = scanner.next().trim();
                String cM000_NR_USUARIO = scanner.next().trim();
                String cM000_NR_UF = scanner.next().trim();
                String CM000_NA_OPER = scanner.next().trim();
                // Stored untrimmed, unlike the identification fields above it. The same holds for
                // the IBS/CBS IBGE code and for the flag and amount fields further down.
                String cM000_NA_MODELO = scanner.next();
                String cM000_NR_SERIE = scanner.next().trim();
                String cM000_NR_DOCUMENTO = scanner.next().trim();
                String cM000_DH_EMISSAO = scanner.next().trim();
                String cM000_DH_SAIDA_ENTRADA = scanner.next().trim();
                String cM000_DT_ENTREGA = scanner.next().trim();
                String cM000_TP_DOCUMENTO = scanner.next().trim();
                String cM000_NR_IBGE_FATO_GERADOR = scanner.next().trim();
                // Read without trimming and converted with StringToInteger, like the other IBGE
                // code one line above.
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
                // Among the later fields, only the load number is trimmed.
                String cM000_NR_CARGA = scanner.next().trim();

                // Last of the 74 fields. It is read after the load number but applied at the very
                // end, to the Totais built below.
                String cM000_VL_TOTTRIB = scanner.next();

                obj.setNrReferencia(cM000_NR_REFERENCIA);
                obj.setUsuarioEmitente(cM000_NR_USUARIO);

                // A 01 line read earlier may already have created the Emitente. Reusing it keeps
                // the CNPJ, name and address from that line while adding the UF code.
                if (obj.getEmitente() == null) {
                    obj.setEmitente(new Emitente());

                }
                // The UF code is converted with StringToShort. Document number and IBGE
                // municipality codes go through StringToInteger.
                obj.getEmitente().setNrIbgeUf(Util.StringToShort(cM000_NR_UF));
                obj.setNaturezaOperacao(CM000_NA_OPER);
                obj.setModeloDocumento(cM000_NA_MODELO);
                obj.setSerie(Util.StringToShort(cM000_NR_SERIE));
                obj.setNumeroDocumentoFiscal(Util.StringToInteger(cM000_NR_DOCUMENTO));
                // Emission and entry/exit timestamps use LocalDateTimeSerializer. The expected
                // delivery date uses LocalDateSerializer.
                obj.setDataEmissao(LocalDateTimeSerializer.parseDateTime(cM000_DH_EMISSAO));
                obj.setDataEntradaSaida(LocalDateTimeSerializer.parseDateTime(cM000_DH_SAIDA_ENTRADA));
                obj.setDataPrevistaEntrega(LocalDateSerializer.parseDate(cM000_DT_ENTREGA));
                // Document type, purpose, destination, final-consumer, presence and intermediary
                // flags each go through a dedicated Util mapping method.
                obj.setTipoDocumento(Util.valueToTipoDocumento(cM000_TP_DOCUMENTO));
                obj.setNrIbgeMunicipioFatoGerador(Util.StringToInteger(cM000_NR_IBGE_FATO_GERADOR));
                obj.setNrIbgeMunicipioFatoGeradorIbsCbs(Util.StringToInteger(cM000_NR_IBGE_FATO_GERADOR_IBS_CBS));
                obj.setFinalidadeEmissao(Util.valueToFinalidadeEmissao(cM000_NA_FINALIDADE));
                obj.setDestinoOperacao(Util.valueToDestinoOperacao(CM000_IN_DEST_OPERACAO));
                obj.setConsumidorFinal(Util.valueToEscolhaSN(CM000_IN_CONSUMIDOR));
                obj.setPresencaComprador(Util.valueToPresencaComprador(CM000_IN_PRESENCIA));
                obj.setPossuiIntermediador(Util.valueToEscolhaSN(cM000_IN_INTERMEDIADOR));
                // The debit and credit note types use the generic valueToEnum method of
                // br.com.alnevan.util.Util. Its Object result is cast to the target enum.
                obj.setTipoNotaDebito((TipoNotaDebito) br.com.alnevan.util.Util.valueToEnum(TipoNotaDebito.class, cM000_NA_REFERENCIA));
                obj.setTipoNotaCredito((TipoNotaCredito) br.com.alnevan.util.Util.valueToEnum(TipoNotaCredito.class, cM000_NA_ORDEM));

                // A new Totais replaces any earlier one. A 00 line read after a 28 line therefore
                // drops the change value that 28 stored.
                obj.setTotais(new Totais());
                // Every monetary total from here on is converted with the two-decimal format
                // constant of the nfe Util.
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
                // The ISS service date uses the date parser of br.com.alnevan.util.Util with
                // FMTYYYYMMDD_2, not the numeric helpers of the nfe Util.
                obj.getTotais().setDataPrestacaoISS(br.com.alnevan.util.Util.parseData(cM000_DT_ISS, br.com.alnevan.util.Util.FMTYYYYMMDD_2));
                obj.getTotais().setValorDeducaoISS(Util.StringToDouble(cM000_VL_DEDUCAO_ISS, Util.ST_FMT_DOIS_DECIMAIS));
                obj.getTotais().setValorOutrosISS(Util.StringToDouble(cM000_VL_OUTRO_ISS, Util.ST_FMT_DOIS_DECIMAIS));
                obj.getTotais().setValorDescIncondicionalISS(Util.StringToDouble(cM000_VL_DESCONDICIONAL_ISS, Util.ST_FMT_DOIS_DECIMAIS));
                obj.getTotais().setValorDescCondicionalISS(Util.StringToDouble(cM000_VL_DESCONTO_ISS, Util.ST_FMT_DOIS_DECIMAIS));
                obj.getTotais().setValorISSRetido(Util.StringToDouble(cM000_VL_ISS_RETIDO, Util.ST_FMT_DOIS_DECIMAIS));
                // The ISS responsibility text is mapped to a special-regime value through
                // valueToRegimeEspecial.
                obj.getTotais().setTipoRegimeISS(Util.valueToRegimeEspecial(cM000_DS_RESPONSAVEL_ISS));

                // Withheld PIS, COFINS, CSLL, IRRF and social-security amounts, each converted
                // with the two-decimal format.
                obj.getTotais().setValorRetidoPIS(Util.StringToDouble(cM000_VL_PIS_RETIDO, Util.ST_FMT_DOIS_DECIMAIS));
                obj.getTotais().setValorRetidoCOFINS(Util.StringToDouble(cM000_VL_COFINS_RETIDO, Util.ST_FMT_DOIS_DECIMAIS));
                obj.getTotais().setValorRetidoCSLL(Util.StringToDouble(cM000_VL_CSLL_RETIDO, Util.ST_FMT_DOIS_DECIMAIS));
                obj.getTotais().setBaseCalculoIRRPF(Util.StringToDouble(cM000_VL_BASE_IRF, Util.ST_FMT_DOIS_DECIMAIS));
                obj.getTotais().setValorRetidoIRRF(Util.StringToDouble(cM000_VL_BASE_IRF_RETIDO, Util.ST_FMT_DOIS_DECIMAIS));
                obj.getTotais().setBaseCalculoPrevidencia(Util.StringToDouble(cM000_VL_BASE_PREV, Util.ST_FMT_DOIS_DECIMAIS));
                obj.getTotais().setValorRetidoPrevidencia(Util.StringToDouble(cM000_VL_BASE_PREV_RETIDO, Util.ST_FMT_DOIS_DECIMAIS));

                // Both free texts pass through adicionarQuebraLinha with the configured break
                // value and are trimmed afterwards.
                obj.setInfoFisco(br.com.alnevan.util.Util.adicionarQuebraLinha(cM000_DS_FISCO, this.getCaracQuebraLinha()).trim());
                obj.setInfoContribuinte(br.com.alnevan.util.Util.adicionarQuebraLinha(cM000_DS_CONTRIBUINTE, this.getCaracQuebraLinha()).trim());

                // Export data is created only when the boarding location is filled. A boarding UF
                // alone is dropped, and the dispatch location is copied only when it is present
                // too.
                if (!cM000_DS_LOCAL_EMBARQUE.equals("")) {
                    obj.setExportacao(new Exportacao());
                    obj.getExportacao().setUfEmbarque(cM000_DS_UF_EMBARQUE);
                    obj.getExportacao().setLocalEmbarque(cM000_DS_LOCAL_EMBARQUE);
                    if (localDespacho != null && !localDespacho.isEmpty())
                        obj.getExportacao().setLocalDespacho(localDespacho);

                }

                // Purchase data appears when any one of the three references is non-empty. All
                // three are then copied, empty ones included.
                if (!cM000_DS_NF_EMPENHO.equals("") || !cM000_DS_PEDIDO.equals("") || !cM000_DS_CONTRATO.equals("")) {
                    obj.setCompras(new Compras());
                    obj.getCompras().setNotaEmpenho(cM000_DS_NF_EMPENHO);
                    obj.getCompras().setNumeroPedido(cM000_DS_PEDIDO);
                    obj.getCompras().setNumeroContrato(cM000_DS_CONTRATO);
                }
                // Stored as the trimmed text read above.
                obj.setNrCarga(cM000_NR_CARGA);

                obj.getTotais().setValorAproximadoTributo(Util.StringToDouble(cM000_VL_TOTTRIB, Util.ST_FMT_DOIS_DECIMAIS));

            }
            scanner.close();
        } catch (Exception ex) {
            // Catches every exception, including NoSuchElementException from a short token stream
            // and NullPointerException, and reports it as a 000 error, so nothing unchecked
            // escapes this reader.
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 000. " + ex.getMessage());
        }
    }

    /**
     * Reads the 01 issuer record of 19 fields into obj's Emitente and creates that Emitente when
     * no 00 line has done so. The 00 reader and this one fill different fields of the same object.
     */
    protected void emitente(String aLine) throws ParseException {
        try {
            Integer totalCampos = 19;

            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");

            // A correct 01 line has 20 pipes after lerLinha appends one.
            Integer qtdCampos = (GetQtdDelimiter(aLine, "|") - 1);

            if (!qtdCampos.equals(totalCampos)) {
                throw new ParseException("A linha 001 possui: " + qtdCampos.toString() + " campos, mas é esperado " + totalCampos.toString() + " campos.");
            }

            String cM001_NR_CNPJ;
            while (scanner.hasNext()) {
                scanner.next();
                cM001_NR_CNPJ = scanner.next().trim();

                // Reuses the Emitente that a 00 line may have created, so the UF code set there
                // survives.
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
                // The municipality IBGE code goes through StringToInteger and the country code
                // through StringToShort. The other issuer fields stay trimmed text.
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
                // Last field: the tax regime code, mapped by valueToCrt.
                obj.getEmitente().setCrt(Util.valueToCrt(scanner.next().trim()));

            }
            scanner.close();
        } catch (Exception ex) {
            // Any failure, including a mapping failure in valueToCrt, is reported with the 001
            // prefix.
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 001." + ex.getMessage());
        }
    }

    /**
     * Reads the 02 recipient record of 21 fields. The positions are fixed, and two of them are
     * read only to keep the following fields aligned.
     */
    protected void destinatario(String aLine) throws ParseException {
        try {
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

                // A new Destinatario is created for every 02 line, so a second 02 line replaces
                // the first one completely.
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
                // This field is trimmed and discarded, and so is the untrimmed one two lines
                // below. Both reads only keep the later fields in position.
                scanner.next().trim();
                obj.getDestinatario().setNrCliente(scanner.next().trim());
                scanner.next();
                // The registration type goes to valueToInscricaoDestinatario untrimmed.
                obj.getDestinatario().setTipoInscricao(Util.valueToInscricaoDestinatario(scanner.next()));
                obj.getDestinatario().setInscricaoMunicipal(scanner.next().trim());
            }
            scanner.close();
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 002." + ex.getMessage());
        }
    }

    /**
     * Reads the 03 invoice record, which has either 4 or 6 fields. The longer form adds two
     * payment texts after the net value. Each 03 line replaces obj's Fatura.
     */
    protected void fatura(String aLine) throws ParseException {
        try {
            Integer totalCamposMin = 4;
            Integer totalCamposMax = 6;

            Scanner s = new Scanner(aLine);
            s.useDelimiter("\\|");

            Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;

            // Every count other than 4 and 6 is rejected. A 5-field line fails here instead of
            // setting only one payment text.
            if ((!qtdCampos.equals(totalCamposMin)) && (!qtdCampos.equals(totalCamposMax))) {
                throw new ParseException("A linha 003 possui: " + qtdCampos.toString() + " campos, mas é esperado " + totalCamposMin.toString() + " ou " + totalCamposMax.toString() + " campos.");
            }

            // Built before the loop and installed after it, whatever the field count.
            Fatura fatura = new Fatura();

            while (s.hasNext()) {

                //ID
                s.next();
                fatura.setNrFatura(s.next().trim());
                fatura.setValorOriginal(Util.StringToDouble(s.next(), Util.ST_FMT_DOIS_DECIMAIS));
                fatura.setValorDesconto(Util.StringToDouble(s.next(), Util.ST_FMT_DOIS_DECIMAIS));
                fatura.setValorLiquido(Util.StringToDouble(s.next(), Util.ST_FMT_DOIS_DECIMAIS));

                // With 6 fields, the two extra tokens follow the net value. With 4, the loop ends
                // after the net value and the payment texts stay unset.
                if (qtdCampos.equals(6)) {
                    fatura.setDsFpgto(s.next().trim());
                    fatura.setDsCpgto(s.next().trim());
                }
            }

            // Replaces any Fatura set by an earlier 03 line.
            this.obj.setFatura(fatura);

            s.close();

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 3." + ex.getMessage());
        }
    }

    /**
     * Reads one 04 installment record of 3 fields and appends it to obj's duplicate list, so
     * several 04 lines accumulate in file order.
     */
    protected void duplicata(String aLine) throws ParseException {
        try {
            Integer totalCampos = 3;
            Scanner s = new Scanner(aLine);
            s.useDelimiter("\\|");

            Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;

            if (!qtdCampos.equals(totalCampos)) {
                throw new ParseException("A linha 004 possui: " + qtdCampos.toString() + " campos, mas é esperado " + totalCampos.toString() + " campos.");
            }

            Duplicata duplicata = new Duplicata();

            while (s.hasNext()) {

                //ID
                s.next();
                // The installment number is trimmed. The value further down is not trimmed before
                // conversion.
                duplicata.setNrDuplicata(s.next().trim());
                // The due date uses the date helper from br.com.alnevan.util.Util, not the nfe Util
                // used for the numbers.
                duplicata.setDtVencimento(br.com.alnevan.util.Util.parseData(s.next().trim(),
                        br.com.alnevan.util.Util.FMTYYYYMMDD_2));
                // The installment value uses the four-decimal format constant, while the 03
                // amounts use the two-decimal one.
                duplicata.setVlDuplicata(Util.StringToDouble(s.next(), Util.ST_FMT_QUATRO_DECIMAIS));
            }

            // Appended after parsing, so the list order matches the order of the 04 lines in the
            // file.
            this.obj.getDuplicatas().add(duplicata);

            s.close();

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 004." + ex.getMessage());
        }
    }

    /**
     * Reads a 05 location record of 16 fields. The first data field selects a pickup location (0)
     * or a delivery location (1), and the result is appended to obj's location list.
     */
    protected void local(String aLine) throws ParseException {
        try {
            Integer totalCampos = 16;
            Scanner s = new Scanner(aLine);
            s.useDelimiter("\\|");

            Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;

            if (!qtdCampos.equals(totalCampos)) {
                throw new ParseException("A linha 005 possui: " + qtdCampos.toString() + " campos, mas é esperado " + totalCampos.toString() + " campos.");
            }

            Local local = null;

            while (s.hasNext()) {

                //ID
                s.next();

                //Tipo Local
                Integer iTipoLocal = Util.StringToInteger(s.next().trim());

                // Any type other than 0 or 1 leaves local null. The first setter below then
                // throws, and the catch reports a 005 error.
                if (iTipoLocal.equals(0)) {
                    local = new LocalRetirada();
                }

                if (iTipoLocal.equals(1)) {
                    local = new LocalEntrega();
                }

                //CPF/CNPJ
                local.setCnpj(s.next().trim());

                //Logradouro
                local.setLogradouro(s.next().trim());

                //Número
                local.setNumero(s.next().trim());

                //Complemento
                local.setComplemento(s.next().trim());

                //Bairro
                local.setBairro(s.next().trim());

                //IBGE Cidade
                local.setNrIbgeMunicipio(Util.StringToInteger(s.next().trim()));

                //Cidade
                local.setNomeMunicipio(s.next().trim());

                //UF
                local.setUf(s.next().trim());

                //Razão Social
                local.setRazaoSocial(s.next().trim());

                //CEP
                local.setCep(s.next().trim());

                //Código País
                local.setCodigoPais(s.next().trim());

                //Nome País
                local.setNomePais(s.next().trim());

                //Telefone
                local.setTelefone(s.next().trim());

                //Email Expedidor
                local.setEmailExpedidor(s.next().trim());

                //IE
                local.setIe(s.next().trim());
            }

            // Several 05 lines, for example one pickup and one delivery, accumulate in the same
            // list in file order.
            this.obj.getLocais().add(local);

            s.close();

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 005." + ex.getMessage());
        }
    }

    /**
     * Reads the 06 carrier record of 19 fields into a new Transportadora. That object replaces any
     * earlier one, together with the trailers, volumes and e-mail that later 07, 08, 09 and 11
     * lines attach to it. Those lines must therefore come after the 06 line they belong to.
     */
    protected void transporte(String aLine) throws ParseException {
        try {
            Integer totalCampos = 19;
            Scanner s = new Scanner(aLine);
            s.useDelimiter("\\|");

            Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;

            if (!qtdCampos.equals(totalCampos)) {
                throw new ParseException("A linha 006 possui: " + qtdCampos.toString() + " campos, mas é esperado " + totalCampos.toString() + " campos.");
            }

            // Created before the loop and installed after it, so a failing line leaves obj's
            // previous carrier untouched.
            Transportadora transportadora = new Transportadora();

            while (s.hasNext()) {
                //ID
                s.next();

                //Modalidade Frete
                transportadora.setModalidadeFrete(Util.valueToModalidadeFrete(s.next().trim()));

                //CPF/CNPJ
                transportadora.setNrCnpjCpf(s.next().trim());

                //Razão Social
                transportadora.setRazaoSocial(s.next().trim());

                //IE
                transportadora.setNrIe(s.next().trim());

                //Endereço
                transportadora.setEndereco(s.next().trim());

                //Municipio
                transportadora.setMunicipio(s.next().trim());

                //UF
                transportadora.setUf(s.next().trim());

                //Email
                transportadora.setEmail(s.next().trim());

                //CAMPOS DA RETENÇÃO VALOR DO SERVIÇO
                String cM006_VL_SERV = s.next();
                //BASE DE CÁLCULO DA RETENÇÃO DO ICMS
                String cM006_VL_BC_RET_ICMS = s.next();
                //ALIQUOTA DA RETENÇÃO
                String cM006_VL_ALIQ_RET = s.next();
                //VALOR ICMS RETIDO
                String cM006_VL_RET_ICMS = s.next();
                //CÓDIGO FISCAL DE OPERAÇÕES
                String cM006_NR_CFOP = s.next();
                //IBGE
                String cM006_NR_IBGE_MUN_FG = s.next();

                // The six retention fields are always read to keep the positions. A
                // RetencaoTransporte is built only when the service value is filled, and the other
                // five are then converted even when they are empty.
                if (!cM006_VL_SERV.equals("")) {
                    transportadora.setRetencao(new RetencaoTransporte());
                    transportadora.getRetencao().setValorServico(Util.StringToDouble(cM006_VL_SERV, Util.ST_FMT_DOIS_DECIMAIS));
                    transportadora.getRetencao().setBaseCalculoRetencaoICMS(Util.StringToDouble(cM006_VL_BC_RET_ICMS, Util.ST_FMT_DOIS_DECIMAIS));
                    transportadora.getRetencao().setAliquotaRetencao(Util.StringToDouble(cM006_VL_ALIQ_RET, Util.ST_FMT_DOIS_DECIMAIS));
                    transportadora.getRetencao().setValorRetidoICMS(Util.StringToDouble(cM006_VL_RET_ICMS, Util.ST_FMT_DOIS_DECIMAIS));
                    transportadora.getRetencao().setNrCFOP(Util.StringToShort(cM006_NR_CFOP));
                    transportadora.getRetencao().setNrIbgeMunFg(Util.StringToInteger(cM006_NR_IBGE_MUN_FG));
                }
                //Placa do Veículo
                String cM006_DS_PLACA = s.next();
                //UF do Veículo
                String cM006_DS_UF_PLACA = s.next();
                //Registro Nacional de Transportador de Carga
                String cM006_NR_RNTC = s.next();
                //Vagão
                String cM007_DS_VAGAO = s.next();
                //Balsa
                String cM007_DS_BALSA = s.next();

                // A vehicle group exists only when the plate is filled. A UF or RNTC without a
                // plate is ignored.
                if (!cM006_DS_PLACA.equals("")) {
                    VeiculoTransporte veicTransp = new VeiculoTransporte();
                    veicTransp.setNrRNTC(cM006_NR_RNTC);
                    veicTransp.setPlacaVeiculo(cM006_DS_PLACA);
                    veicTransp.setUfVeiculo(cM006_DS_UF_PLACA);
                    transportadora.setVeiculoTransporte(veicTransp);
                }

                // Wagon and ferry are independent optional values. Each is set only when
                // non-empty.
                if (!cM007_DS_VAGAO.equals("")) {
                    transportadora.setVagao(cM007_DS_VAGAO);
                }

                if (!cM007_DS_BALSA.equals("")) {
                    transportadora.setBalsa(cM007_DS_BALSA);
                }

            }

            // Replacing the carrier here discards any trailers, volumes or e-mail attached to the
            // previous one.
            this.obj.setTransportadora(transportadora);

            s.close();

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 006." + ex.getMessage());
        }
    }

    /**
     * Reads a 07 trailer record of 3 fields and appends it to the trailers of the current carrier.
     */
    protected void reboque(String aLine) throws ParseException {
        try {
            Integer totalCampos = 3;
            Scanner s = new Scanner(aLine);
            s.useDelimiter("\\|");

            Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;

            if (!qtdCampos.equals(totalCampos)) {
                throw new ParseException("A linha 007 possui: " + qtdCampos.toString() + " campos, mas é esperado " + totalCampos.toString() + " campos.");
            }

            Reboque reboque = new Reboque();

            while (s.hasNext()) {
                //ID
                s.next();

                reboque.setPlaca(s.next().trim());
                reboque.setUf(s.next().trim());
                reboque.setNrRntc(s.next().trim());
            }

            // Needs a carrier from an earlier 06 line. Without one, getTransportadora returns
            // null, the call fails, and the catch reports a 007 error.
            this.obj.getTransportadora().getReboques().add(reboque);

            s.close();

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 007." + ex.getMessage());
        }
    }

    /**
     * Reads an 08 volume record with 6 or 7 fields and appends it to the current carrier's
     * volumes, where 09 seal lines later find it by identification.
     */
    protected void volume(String aLine) throws ParseException {
        try {
            Integer totalCamposMin = 6;
            Integer totalCamposMax = 7;
            Scanner s = new Scanner(aLine);
            s.useDelimiter("\\|");

            Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;

            if ((!qtdCampos.equals(totalCamposMin)) && (!qtdCampos.equals(totalCamposMax))) {
                throw new ParseException("A linha 008 possui: " + qtdCampos.toString() + " campos, mas é esperado " + totalCamposMin.toString() + " ou " + totalCamposMax.toString() + " campos.");
            }

            Volume volume = new Volume();

            Integer seq = 1;

            // Raw pipe count, not reduced by one. A 7-field line gives 8 pipes and a 6-field line
            // gives 7.
            Integer qtdCampos2 = GetQtdDelimiter(aLine, "|");

            if (qtdCampos2.equals(8)) {
                //Linha com 7 campos: descarta o campo extra
                s.next();
            }

            // In the 7-field case the ID token was already consumed above, so the read labelled as
            // the ID below actually takes the first data field. That field is the one dropped, and
            // the remaining six line up with the 6-field layout.
            while (s.hasNext()) {
                //ID
                s.next();

                volume.setQuantidade(Util.StringToInteger(s.next().trim()));
                volume.setEspecie(s.next().trim());
                volume.setMarca(s.next().trim());
                volume.setIdentificacao(s.next().trim());

                // Net and gross weights are kept as raw text first, so an empty value leaves the
                // weight unset instead of being converted. Both use the three-decimal format.
                String vlPL = s.next();
                String vlPB = s.next();

                if (!vlPL.equals("")) {
                    volume.setPesoLiquido(Util.StringToDouble(vlPL, Util.ST_FMT_TRES_DECIMAIS));
                }

                if (!vlPB.equals("")) {
                    volume.setPesoBruto(Util.StringToDouble(vlPB, Util.ST_FMT_TRES_DECIMAIS));
                }

                seq++;
            }

            // Checked after the fields are read. With no 06 line, the record is rejected with its
            // own message, which the catch then prefixes with the 008 context.
            if (this.obj.getTransportadora() == null) {
                throw new ParseException("A linha com as informações de transporte não foi informada. (006)");
            }

            // Volumes keep file order. The identification set above is the key that GetVolume
            // compares for 09 lines.
            this.obj.getTransportadora().getVolume().add(volume);

            s.close();

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 008." + ex.getMessage());
        }
    }

    /**
     * Reads a 09 seal record of 2 fields and adds the seal to the volume whose identification
     * equals the given volume number.
     */
    protected void lacre(String aLine) throws ParseException {
        try {
            Integer totalCampos = 2;
            Scanner s = new Scanner(aLine);
            s.useDelimiter("\\|");

            Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;

            if (!qtdCampos.equals(totalCampos)) {
                throw new ParseException("A linha 009 possui: " + qtdCampos.toString() + " campos, mas é esperado " + totalCampos.toString() + " campos.");
            }

            Lacre lacre = new Lacre();

            // Stays empty only if the loop never runs, and the count check makes the loop run
            // once.
            String nrVolume = "";

            while (s.hasNext()) {
                //ID
                s.next();

                // Kept untrimmed, while volume identifications were trimmed when stored. A volume
                // number with surrounding spaces therefore matches no volume.
                nrVolume = s.next();
                lacre.setNrLacre(s.next().trim());
            }

            // GetVolume returns null when no volume matches. The add then fails, and the catch
            // reports a 009 error.
            GetVolume(nrVolume).getLacres().add(lacre);

            s.close();

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 009." + ex.getMessage());
        }
    }

    /**
     * Reads an 11 additional-information record of 3 fields. Type 0 builds a taxpayer entry and
     * type 1 a fiscal entry, and the entry is always appended to obj's information list.
     */
    protected void informacoesAdicionais(String aLine) throws ParseException {
        try {
            Integer totalCampos = 3;
            Scanner s = new Scanner(aLine);
            s.useDelimiter("\\|");

            Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;

            if (!qtdCampos.equals(totalCampos)) {
                throw new ParseException("A linha 011 possui: " + qtdCampos.toString() + " campos, mas é esperado " + totalCampos.toString() + " campos.");
            }

            Info info = null;

            while (s.hasNext()) {
                //ID
                s.next();

                //Tipo Info
                Integer iTipoInfo = Util.StringToInteger(s.next().trim());

                if (iTipoInfo.equals(0)) {
                    info = new InfoContribuinte();
                }

                if (iTipoInfo.equals(1)) {
                    info = new InfoFisco();
                }

                // Any type other than 0 or 1 leaves info null, and this setter throws, which is
                // reported as a 011 error.
                info.setCampo(s.next().trim());
                info.setDescricao(s.next().trim());

                // Field names are compared trimmed and upper-cased, so refsis or Refsis also
                // match. Lines are applied in file order, so an 11 REFSIS or USUARIO line after
                // the 00 line overrides the reference or user set there, and a later 00 line
                // overrides the 11 value.
                if (info.getCampo().trim().toUpperCase().equals("REFSIS")) {
                    this.obj.setNrReferencia(info.getDescricao());
                }

                if (info.getCampo().trim().toUpperCase().equals("USUARIO")) {
                    this.obj.setUsuarioEmitente(info.getDescricao());
                }

                // Needs a carrier already in place. A later 06 line creates a new Transportadora,
                // and this e-mail is lost.
                if (info.getCampo().trim().toUpperCase().equals("EMAILTRANSPORTADOR")) {
                    this.obj.getTransportadora().setEmail(info.getDescricao());
                }

            }

            // The entry is added even when one of the special names above also copied its value
            // elsewhere.
            this.obj.getInfo().add(info);

            s.close();

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 011." + ex.getMessage());
        }
    }

    /**
     * Reads a 13 referenced-document record of 20 fields: type, NF-e key, six NF fields, eight
     * producer-note fields, the CT-e key and three ECF fields. The type field (0 to 4) decides
     * which group becomes the reference appended to obj's list.
     */
    protected void chaveReferenciada(String aLine) throws ParseException {
        try {
            Integer totalCampos = 20;
            Scanner s = new Scanner(aLine);
            s.useDelimiter("\\|");

            Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;

            if (!qtdCampos.equals(totalCampos)) {
                throw new ParseException("A linha 013 possui: " + qtdCampos.toString() + " campos, mas é esperado " + totalCampos.toString() + " campos.");
            }

            ChaveReferenciada chaveRef = null;

            while (s.hasNext()) {
                //ID
                s.next();

                String cM013_DM_CHAVE_REF = s.next();
                String chaveAcessoNFe = s.next();

                // Compared as exact strings. An unknown type, or one with spaces, leaves chaveRef
                // null, and that null is what gets appended.
                if (cM013_DM_CHAVE_REF.equals("0")) {
                    RefNFe refNFe = new RefNFe();
                    refNFe.setChaveAcessoRef(chaveAcessoNFe);
                    chaveRef = refNFe;
                }

                // The NF fields are read for every type, so the producer-note, CT-e and ECF groups
                // that follow land on the right tokens.
                String nrCnpjNF = s.next();
                String nrModeloNF = s.next();
                String nrIbgeNf = s.next();
                String nrSerieNF = s.next();
                String nrDocumentoNF = s.next();
                String dataEmissaoNF = s.next();

                if (cM013_DM_CHAVE_REF.equals("1")) {
                    RefNF refNf = new RefNF();
                    refNf.setNrCnpj(nrCnpjNF);
                    refNf.setNrModelo(nrModeloNF);
                    refNf.setNrIbgeUf(Util.StringToShort(nrIbgeNf));
                    refNf.setNrSerie(Util.StringToShort(nrSerieNF));
                    refNf.setNrDocumento(Util.StringToInteger(nrDocumentoNF));
                    // The emission date is built by prefixing 20 and suffixing 01. A value of 2305
                    // becomes 20230501 before StringToDate converts it, and an empty value leaves
                    // the date unset.
                    if (!dataEmissaoNF.equals("")) {
                        refNf.setDataEmissao(Util.StringToDate("20" + dataEmissaoNF + "01"));
                    }
                    chaveRef = refNf;
                }

                String nrIbgeNFP = s.next();
                String dataEmissaoNFP = s.next();
                String nrCnpjNFP = s.next();
                String nrCpfNFP = s.next();
                String nrIeNFP = s.next();
                String nrModeloNFP = s.next();
                String nrSerieNFP = s.next();
                String nrDocumentoNFP = s.next();

                if (cM013_DM_CHAVE_REF.equals("2")) {
                    RefNFP refNfp = new RefNFP();
                    refNfp.setNrIbgeUf(Util.StringToShort(nrIbgeNFP));
                    // This branch converts the date without an emptiness check. An empty value
                    // produces the text 2001 for StringToDate.
                    refNfp.setDataEmissao(Util.StringToDate("20" + dataEmissaoNFP + "01"));
                    // The CNPJ is used when filled, and the CPF only when the CNPJ is empty.
                    refNfp.setNrCnpjCpf(!nrCnpjNFP.isEmpty() ? nrCnpjNFP : nrCpfNFP);
                    refNfp.setNrIe(nrIeNFP);
                    refNfp.setNrModelo(nrModeloNFP);
                    refNfp.setNrSerie(Util.StringToShort(nrSerieNFP));
                    refNfp.setNrDocumento(Util.StringToInteger(nrDocumentoNFP));
                    chaveRef = refNfp;
                }

                String nrChaveAcessoCTe = s.next();

                if (cM013_DM_CHAVE_REF.equals("3")) {
                    RefCTe refCte = new RefCTe();
                    refCte.setChaveAcessoRefCte(nrChaveAcessoCTe);
                    chaveRef = refCte;
                }

                String nrModeloECF = s.next();
                String nrSeqECF = s.next();
                String nrCOOECF = s.next();

                if (cM013_DM_CHAVE_REF.equals("4")) {
                    RefECF refECF = new RefECF();
                    refECF.setNrModelo(nrModeloECF);
                    refECF.setNrSeqECF(Util.StringToShort(nrSeqECF));
                    refECF.setNrCOOECF(Util.StringToInteger(nrCOOECF));
                    chaveRef = refECF;
                }
            }

            // One reference per 13 line, appended in file order.
            this.obj.getChavesReferenciadas().add(chaveRef);

            s.close();

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 013." + ex.getMessage());
        }
    }

	/**
	 * Reads the 014 product line of 336 fields into a new Item appended to obj. The fields come in
	 * fixed blocks: product data, every ICMS group, IPI, II, PIS, PIS-ST, COFINS, COFINS-ST,
	 * ISSQN, ICMS sharing, ICMS for the destination UF, retained ICMS-ST, Simples Nacional ICMS,
	 * then observation, return, referenced document, IBS/CBS and total. Each block is read in full
	 * whatever situation applies, and a code field then decides which values become objects.
	 */
	protected void item(String linhaM014) throws ParseException{
		try{
			Integer totalCampos = 336;
			Scanner scanner = new Scanner(linhaM014);
			scanner.useDelimiter("\\|");
			
			// 336 fields give 337 pipes, counting the one lerLinha appends.
			Integer qtdCampos = GetQtdDelimiter(linhaM014, "|");
			qtdCampos = qtdCampos - 1;
			if(!qtdCampos.equals(totalCampos)){
				throw new ParseException("A linha 014 possui: "+qtdCampos.toString()+" campos, mas é esperado "+totalCampos.toString()+" campos.");
			}

			Item item = new Item();
			while(scanner.hasNext()){
				scanner.next(); // pula o ID da linha
				// Item - M014
				item.setNrItem(Util.StringToInteger(scanner.next().trim()));
				// The product code goes through retiraCaracteres2, which swaps the listed accented
				// and special characters for plain ones and trims the result.
				item.setCodigoProduto(retiraCaracteres2(scanner.next().trim()));
				item.setEan(scanner.next().trim());
				item.setCodigoBarras(scanner.next().trim());
				item.setNomeProduto(scanner.next().trim());
				item.setNcm(scanner.next().trim());
				item.setCest(scanner.next().trim());
				// Scale-production indicator, mapped by valueToProducaoEscala.
				item.setProducaoEscala(Util.valueToProducaoEscala(scanner.next().trim()));
				item.setCnpjProducaoEscala(scanner.next().trim());
				item.setCodigoBeneficioFiscal(scanner.next().trim());
				item.setExTIPI(scanner.next().trim());
				item.setGenero(scanner.next().trim());
				// CFOP converted to a short.
				item.setCfop(Util.StringToShort(scanner.next().trim()));
				item.setUnidadeComercial(scanner.next().trim());
				// Quantities use the four-decimal format constant and unit values the ten-decimal
				// one, while money amounts use two decimals.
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
				// Whether the item counts toward the note total, mapped by valueToCompoeTotal.
				item.setItemCompoeTotal( Util.valueToCompoeTotal( scanner.next().trim()) );
				item.setNrPedidoCompra( scanner.next().trim());
				item.setNrItemPedidoCompra( scanner.next().trim());

				// Read untrimmed and converted through the generic valueToEnum method, then cast.
				item.setTipoCreditoPresumidoZFM((TipoCreditoPresumido) br.com.alnevan.util.Util.valueToEnum(TipoCreditoPresumido.class, scanner.next()));
				
				// leitura de ICMS
				String situacaoTribICMS = scanner.next();
				// The ICMS situation field is an index, not the tax code itself. 0 to 3 select
				// groups 00 to 30; 4, 5 and 6 select 40, 41 and 50; 7 selects 51, 8 selects 60, 9
				// selects 70 and 10 selects 90. Any other value leaves icms null.
				Icms icms = null;
				
				//GRUPO ICMS00
				String grp_0_OrigemMercadoria = scanner.next();
				// Each ICMS group below is read in full even when another situation applies,
				// because its tokens must be consumed to reach the next block.
				String grp_0_ModalidadaBcICMS = scanner.next();
				String grp_0_BaseCalculoICMS = scanner.next();
				String grp_0_AliquotaICMS = scanner.next();
				String grp_0_ValorICMS = scanner.next();
				String grp_0_percentualFCP = scanner.next();
				String grp_0_valorFCP = scanner.next();
				
				//GRUPO ICMS10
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
				
				//GRUPO ICMS20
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
				String grp_2_IndDeduzDesonerado = scanner.next();
				
				//GRUPO ICMS30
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
				String grp_3_IndDeduzDesonerado = scanner.next();
				
				//GRUPO ICMS40, ICMS41 e ICMS50
				String grp_4_5_6_OrigemMercadoria = scanner.next();
				// Groups 40, 41 and 50 share this single block of four fields: origin, value,
				// exemption reason and the deduction flag.
				String grp_4_5_6_ValorICMS = scanner.next();
				String grp_4_5_6_ModDesoneracao = scanner.next();
				String grp_4_5_6_IndDeduzDesonerado = scanner.next();
				
				//GRUPO ICMS51
				String grp_7_OrigemMercadoria = scanner.next();
				String grp_7_ModalidadaBcICMS = scanner.next();
				String grp_7_BaseCalculoICMS = scanner.next();
				String grp_7_AliquotaICMS = scanner.next();
				String grp_7_ValorICMS = scanner.next();
				String grp_7_PercentualReducaoBCICMS = scanner.next();
				String grp_7_Codigo_Beneficiario = scanner.next();
				String grp_7_ValorICMSOperacao = scanner.next();
				String grp_7_PercentualDiferimento = scanner.next();
				String grp_7_ValorICMSDiferido = scanner.next();
				String grp_7_baseCalculoFCP = scanner.next();
				String grp_7_percentualFCP = scanner.next();
				String grp_7_valorFCP = scanner.next();
				String grp_7_percICMSFCPDif = scanner.next();
				String grp_7_valorICMSFCPDif = scanner.next();
				String grp_7_valorEfetivoICMSFCP = scanner.next();

				//GRUPO ICMS60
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

				//GRUPO ICMS70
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
				String grp_9_IndDeduzDesonerado = scanner.next();
				String grp_9_valorIcmsSTDesonerado = scanner.next();
				String grp_9_motivoIcmsSTDesonerado = scanner.next();
				
				//GRUPO ICMS90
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
				String grp_10_IndDeduzDesonerado = scanner.next();
				String grp_10_valorICMSSTDesonerado = scanner.next();
				String grp_10_motivoICMSSTDesonerado = scanner.next();
				
				// TRIBUTO ICMS00
				if(situacaoTribICMS.equals("0")){
					// FCP percentages use the four-decimal format and the other amounts the
					// two-decimal one, the same split used by every ICMS group below.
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
				// TRIBUTO ICMS10
				if(situacaoTribICMS.equals("1")){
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
					// The ST exemption reason goes through the same valueToMotivoDesoneracao
					// mapping as the ordinary exemption reason.
					icms10.setMotivoDesoneracaoST(Util.valueToMotivoDesoneracao(grp_1_motivoICMSSTDesonerado));
					
					icms = icms10;
				}
				// TRIBUTO ICMS20
				if(situacaoTribICMS.equals("2")){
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
					// The deduction flag is a yes/no choice mapped by valueToEscolhaSN.
					icms20.setDeduzDesoneracao(Util.valueToEscolhaSN(grp_2_IndDeduzDesonerado));
					
					icms = icms20;
				}
				// TRIBUTO ICMS30
				if(situacaoTribICMS.equals("3")){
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
					icms30.setDeduzDesoneracao(Util.valueToEscolhaSN(grp_3_IndDeduzDesonerado));
					
					icms = icms30;
				}
				// TRIBUTO ICMS40, ICMS41 e ICMS50
				if(situacaoTribICMS.equals("4") || situacaoTribICMS.equals("5") || situacaoTribICMS.equals("6")){
					// The outer test only narrows the range. The inner tests pick the concrete
					// class, and all three read the same shared block.
					if(situacaoTribICMS.equals("4")){//GRUPO DE ICMS40
						Icmsn40 icms40 = new Icmsn40();
						icms40.setOrigemMercadoria(Util.valueToOrigemMercadoria(grp_4_5_6_OrigemMercadoria));
						icms40.setValor(Util.StringToDouble(grp_4_5_6_ValorICMS, Util.ST_FMT_DOIS_DECIMAIS));
						icms40.setMotivoDesoneracao(Util.valueToMotivoDesoneracao(grp_4_5_6_ModDesoneracao));
						icms40.setDeduzDesoneracao(Util.valueToEscolhaSN(grp_4_5_6_IndDeduzDesonerado));
						
						icms = icms40;
					}
					if(situacaoTribICMS.equals("5")){//GRUPO DE ICMS41
						Icmsn41 icms41 = new Icmsn41();
						icms41.setOrigemMercadoria(Util.valueToOrigemMercadoria(grp_4_5_6_OrigemMercadoria));
						icms41.setValor(Util.StringToDouble(grp_4_5_6_ValorICMS, Util.ST_FMT_DOIS_DECIMAIS));
						icms41.setMotivoDesoneracao(Util.valueToMotivoDesoneracao(grp_4_5_6_ModDesoneracao));
						icms41.setDeduzDesoneracao(Util.valueToEscolhaSN(grp_4_5_6_IndDeduzDesonerado));
						
						icms = icms41;
					}
					if(situacaoTribICMS.equals("6")){//GRUPO DE ICMS50
						Icmsn50 icms50 = new Icmsn50();
						icms50.setOrigemMercadoria(Util.valueToOrigemMercadoria(grp_4_5_6_OrigemMercadoria));
						icms50.setValor(Util.StringToDouble(grp_4_5_6_ValorICMS, Util.ST_FMT_DOIS_DECIMAIS));
						icms50.setMotivoDesoneracao(Util.valueToMotivoDesoneracao(grp_4_5_6_ModDesoneracao));
						icms50.setDeduzDesoneracao(Util.valueToEscolhaSN(grp_4_5_6_IndDeduzDesonerado));
						
						icms = icms50;
					}
				}
				// TRIBUTO ICMS51
				if(situacaoTribICMS.equals("7")){
					Icmsn51 icms51 = new Icmsn51();
					icms51.setOrigemMercadoria(Util.valueToOrigemMercadoria(grp_7_OrigemMercadoria));
					icms51.setModalidadeBC(Util.valueToModalidadeBCICMS(grp_7_ModalidadaBcICMS));
					icms51.setBaseCalculo(Util.StringToDouble(grp_7_BaseCalculoICMS, Util.ST_FMT_DOIS_DECIMAIS));
					icms51.setAliquota(Util.StringToDouble(grp_7_AliquotaICMS, Util.ST_FMT_DOIS_DECIMAIS));
					icms51.setValor(Util.StringToDouble(grp_7_ValorICMS, Util.ST_FMT_DOIS_DECIMAIS));
					icms51.setPercentualReducaoBC(Util.StringToDouble(grp_7_PercentualReducaoBCICMS, Util.ST_FMT_DOIS_DECIMAIS));
					// The benefit code is stored as raw, untrimmed text.
					icms51.setCodigoBeneficioFiscal(grp_7_Codigo_Beneficiario);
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
				// TRIBUTO ICMS60
				if(situacaoTribICMS.equals("8")){
					Icmsn60 icms60 = new Icmsn60();

					icms60.setOrigemMercadoria(Util.valueToOrigemMercadoria(grp_8_OrigemMercadoria));
					icms60.setValorBCST(Util.StringToDouble(grp_8_ValorBCICMSST, Util.ST_FMT_DOIS_DECIMAIS));
					icms60.setValorST(Util.StringToDouble(grp_8_ValorICMSST, Util.ST_FMT_DOIS_DECIMAIS));
					// The final-consumer rate and the effective rates use four decimals.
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
				// TRIBUTO ICMS70
				if(situacaoTribICMS.equals("9")){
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
					icms70.setDeduzDesoneracao(Util.valueToEscolhaSN(grp_9_IndDeduzDesonerado));
					
					icms = icms70;
				}
				// TRIBUTO ICMS90
				if(situacaoTribICMS.equals("10")){
					// Compared as the two-character string 10, so 010 or 10 with spaces selects no
					// group.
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
					icms90.setDeduzDesoneracao(Util.valueToEscolhaSN(grp_10_IndDeduzDesonerado));
					
					icms = icms90;
				}
				

				// This first ICMS assignment can be replaced further down by the sharing,
				// retained-ST or Simples Nacional groups when their key field is filled. The last
				// filled one wins.
				item.setIcms(icms);
				
				
				
				// Item IPI
				String cM014_NR_CNPJ_IPI = scanner.next();
				String cM014_CD_SELO_IPI = scanner.next();
				String cM014_NR_SELO_IPI = scanner.next();
				String cM014_CD_ENQ_IPI = scanner.next();

				//GRUPO IPITrib
				String situacaoTribIPI = scanner.next();
				
				// The IPI block is always consumed. An object is built only when its situation
				// code is non-empty.
				String grpIPIValorBCIPI = scanner.next();
				String grpIPIQuantidadeTotalIPI = scanner.next();
				String grpIPIValorUnidTributavelIPI = scanner.next();
				String grpIPIAliquotaIPI = scanner.next();
				String grpIPIValorIPI = scanner.next();
				

				if (!situacaoTribIPI.equals("")){
					Ipi ipi = null;
					
					// Codes 0, 6, 7 and 13 produce an IpiTrib with base, quantity, unit value,
					// rate and value. Every other non-empty code produces an Ipint that holds only
					// the situation.
					if(situacaoTribIPI.equals("0") || situacaoTribIPI.equals("6") || situacaoTribIPI.equals("7") || situacaoTribIPI.equals("13")){

						IpiTrib ipiTrib = new IpiTrib();
						ipiTrib.setSituacaoTributaria(Util.valueToSituacaoTributariaIPITrib(situacaoTribIPI));
						ipiTrib.setValorBC(Util.StringToDouble(grpIPIValorBCIPI, Util.ST_FMT_DOIS_DECIMAIS));
						ipiTrib.setQuantidadeTotal(Util.StringToDouble(grpIPIQuantidadeTotalIPI, Util.ST_FMT_QUATRO_DECIMAIS));
						ipiTrib.setValorUnidTributavel(Util.StringToDouble(grpIPIValorUnidTributavelIPI, Util.ST_FMT_QUATRO_DECIMAIS));
						ipiTrib.setAliquota(Util.StringToDouble(grpIPIAliquotaIPI, Util.ST_FMT_DOIS_DECIMAIS));
						ipiTrib.setValor(Util.StringToDouble(grpIPIValorIPI, Util.ST_FMT_DOIS_DECIMAIS));

						// A base without a rate gets an explicit rate of 0, so a taxed IPI never
						// holds a base together with a null rate.
						if(ipiTrib.getValorBC() != null && ipiTrib.getAliquota() == null){
							ipiTrib.setAliquota(Double.parseDouble("0"));
						}
						ipi = ipiTrib;
					}else{

						Ipint ipiNt = new Ipint();
						// The non-taxed subclass maps the same code through
						// valueToSituacaoTributariaIPINT.
						ipiNt.setSituacaoTributaria(Util.valueToSituacaoTributariaIPINT(situacaoTribIPI));
						
						ipi = ipiNt;
					}
					
					// Producer CNPJ, seal code, seal number and framing code are set on whichever
					// subclass was chosen, untrimmed.
					ipi.setCnpjProdutor(cM014_NR_CNPJ_IPI);
					ipi.setCodigoSelo(cM014_CD_SELO_IPI);
					ipi.setNrSeloIpi(cM014_NR_SELO_IPI);
					ipi.setCodigoEnquadramento(cM014_CD_ENQ_IPI);
					
					item.setIpi(ipi);
				}
				
				// Item II
				String cM014_VL_BC_IMPOSTO_IMPORT = scanner.next();
				String cM014_VL_DESP_ADUANEIRAS = scanner.next();
				String cM014_VL_IMPOSTO_IMPORT = scanner.next();
				String cM014_VL_IOF = scanner.next();
				
				// The II group is created only when the import tax value is filled. The base,
				// customs expenses and IOF are then converted as given.
				if(!cM014_VL_IMPOSTO_IMPORT.equals("")){
					Ii ii = new Ii();
					ii.setValorBCII(Util.StringToDouble(cM014_VL_BC_IMPOSTO_IMPORT, Util.ST_FMT_DOIS_DECIMAIS));
					ii.setValorDespesasAduaneiras(Util.StringToDouble(cM014_VL_DESP_ADUANEIRAS, Util.ST_FMT_DOIS_DECIMAIS));
					ii.setValorII(Util.StringToDouble(cM014_VL_IMPOSTO_IMPORT, Util.ST_FMT_DOIS_DECIMAIS));
					ii.setValorIOF(Util.StringToDouble(cM014_VL_IOF, Util.ST_FMT_DOIS_DECIMAIS));
					
					item.setIi(ii);
				}
				
				// PIS
				
				//GRUPO PISAliq
				String situacaoTribPIS = scanner.next();
				Pis pis = null;
				String grp_0_1_ValorBCPIS = scanner.next();
				String grp_0_1_PercentualAliqPIS = scanner.next();
				String grp_0_1_ValorPIS = scanner.next();
				
				//GRUPO PISQtde
				String grp_2_QuantidadeVendidaPIS = scanner.next();
				String grp_2_AliquotaPIS = scanner.next();
				String grp_2_ValorPIS = scanner.next();
				
				//GRUPO PISOutr
				String grp_8_situacaoTribPISOutros = scanner.next();
				String grp_8_ValorBCPIS = scanner.next();
				String grp_8_PercentualAliqPIS = scanner.next();
				String grp_8_QuantidadeVendidaPIS = scanner.next();
				String grp_8_AliquotaPIS = scanner.next();
				String grp_8_ValorPIS = scanner.next();
				
				// GRUPO PISAliq
				if(situacaoTribPIS.equals("0") || situacaoTribPIS.equals("1")){
				
					// Codes 0 and 1 give a rate-based PIS, 2 a quantity-based PIS fixed to ST_03,
					// 9 the Outros group, whose own situation field is mapped separately, and 3 to
					// 8 the non-taxed group. Anything else, including an empty field, leaves pis
					// null.
					PisAliq pisAliq = new PisAliq();
					
					// The rate-based situation is mapped from the same code that selected this
					// branch.
					pisAliq.setSituacaotributaria(Util.valueToSituacaoTributariaPISAliq(situacaoTribPIS));
					pisAliq.setValorBC(Util.StringToDouble(grp_0_1_ValorBCPIS, Util.ST_FMT_DOIS_DECIMAIS));
					pisAliq.setPercentualAliq(Util.StringToDouble(grp_0_1_PercentualAliqPIS, Util.ST_FMT_DOIS_DECIMAIS));
					pisAliq.setValor(Util.StringToDouble(grp_0_1_ValorPIS, Util.ST_FMT_DOIS_DECIMAIS));
					
					pis = pisAliq;
				}

				// GRUPO PISQtde
				if(situacaoTribPIS.equals("2")){
				
					PisQtde pisQtde = new PisQtde();
					
					pisQtde.setSituacaotributaria(SituacaoTributariaPISQtde.ST_03);
					pisQtde.setQuantidadeVendida(Util.StringToDouble(grp_2_QuantidadeVendidaPIS, Util.ST_FMT_DOIS_DECIMAIS));
					pisQtde.setAliquota(Util.StringToDouble(grp_2_AliquotaPIS, Util.ST_FMT_QUATRO_DECIMAIS));
					pisQtde.setValor(Util.StringToDouble(grp_2_ValorPIS, Util.ST_FMT_DOIS_DECIMAIS));
					
					pis = pisQtde;
				}

				// GRUPO PISOutr
				if(situacaoTribPIS.equals("9")){
				
					PisOutros pisOutros = new PisOutros();
					
					// Only the listed two-digit codes are mapped. Any other value leaves the
					// situation unset while the amounts below are still filled.
					if(grp_8_situacaoTribPISOutros.equals("49")){ pisOutros.setSituacaotributaria(SituacaoTributariaPISOutros.ST_49); }
					if(grp_8_situacaoTribPISOutros.equals("50")){ pisOutros.setSituacaotributaria(SituacaoTributariaPISOutros.ST_50); }
					if(grp_8_situacaoTribPISOutros.equals("51")){ pisOutros.setSituacaotributaria(SituacaoTributariaPISOutros.ST_51); }
					if(grp_8_situacaoTribPISOutros.equals("52")){ pisOutros.setSituacaotributaria(SituacaoTributariaPISOutros.ST_52); }
					if(grp_8_situacaoTribPISOutros.equals("53")){ pisOutros.setSituacaotributaria(SituacaoTributariaPISOutros.ST_53); }
					if(grp_8_situacaoTribPISOutros.equals("54")){ pisOutros.setSituacaotributaria(SituacaoTributariaPISOutros.ST_54); }
					if(grp_8_situacaoTribPISOutros.equals("55")){ pisOutros.setSituacaotributaria(SituacaoTributariaPISOutros.ST_55); }
					if(grp_8_situacaoTribPISOutros.equals("56")){ pisOutros.setSituacaotributaria(SituacaoTributariaPISOutros.ST_56); }
					if(grp_8_situacaoTribPISOutros.equals("60")){ pisOutros.setSituacaotributaria(SituacaoTributariaPISOutros.ST_60); }
					if(grp_8_situacaoTribPISOutros.equals("61")){ pisOutros.setSituacaotributaria(SituacaoTributariaPISOutros.ST_61); }
					if(grp_8_situacaoTribPISOutros.equals("62")){ pisOutros.setSituacaotributaria(SituacaoTributariaPISOutros.ST_62); }
					if(grp_8_situacaoTribPISOutros.equals("63")){ pisOutros.setSituacaotributaria(SituacaoTributariaPISOutros.ST_63); }
					if(grp_8_situacaoTribPISOutros.equals("64")){ pisOutros.setSituacaotributaria(SituacaoTributariaPISOutros.ST_64); }
					if(grp_8_situacaoTribPISOutros.equals("65")){ pisOutros.setSituacaotributaria(SituacaoTributariaPISOutros.ST_65); }
					if(grp_8_situacaoTribPISOutros.equals("66")){ pisOutros.setSituacaotributaria(SituacaoTributariaPISOutros.ST_66); }
					if(grp_8_situacaoTribPISOutros.equals("67")){ pisOutros.setSituacaotributaria(SituacaoTributariaPISOutros.ST_67); }
					if(grp_8_situacaoTribPISOutros.equals("70")){ pisOutros.setSituacaotributaria(SituacaoTributariaPISOutros.ST_70); } 
					if(grp_8_situacaoTribPISOutros.equals("71")){ pisOutros.setSituacaotributaria(SituacaoTributariaPISOutros.ST_71); }
					if(grp_8_situacaoTribPISOutros.equals("72")){ pisOutros.setSituacaotributaria(SituacaoTributariaPISOutros.ST_72); }
					if(grp_8_situacaoTribPISOutros.equals("73")){ pisOutros.setSituacaotributaria(SituacaoTributariaPISOutros.ST_73); }
					if(grp_8_situacaoTribPISOutros.equals("74")){ pisOutros.setSituacaotributaria(SituacaoTributariaPISOutros.ST_74); }
					if(grp_8_situacaoTribPISOutros.equals("75")){ pisOutros.setSituacaotributaria(SituacaoTributariaPISOutros.ST_75); }
					if(grp_8_situacaoTribPISOutros.equals("98")){ pisOutros.setSituacaotributaria(SituacaoTributariaPISOutros.ST_98); }
					if(grp_8_situacaoTribPISOutros.equals("99")){ pisOutros.setSituacaotributaria(SituacaoTributariaPISOutros.ST_99); }
					
					pisOutros.setValorBC(Util.StringToDouble(grp_8_ValorBCPIS, Util.ST_FMT_DOIS_DECIMAIS));
					pisOutros.setPercentualAliq(Util.StringToDouble(grp_8_PercentualAliqPIS, Util.ST_FMT_DOIS_DECIMAIS));
					pisOutros.setQuantidadeVendida(Util.StringToDouble(grp_8_QuantidadeVendidaPIS, Util.ST_FMT_DOIS_DECIMAIS));
					pisOutros.setAliquota(Util.StringToDouble(grp_8_AliquotaPIS, Util.ST_FMT_QUATRO_DECIMAIS));
					pisOutros.setValor(Util.StringToDouble(grp_8_ValorPIS, Util.ST_FMT_DOIS_DECIMAIS));
					
					pis = pisOutros;
				}
				
				//GRUPO PISNT
				if(situacaoTribPIS.equals("3") || situacaoTribPIS.equals("4") || situacaoTribPIS.equals("5") || situacaoTribPIS.equals("6") || situacaoTribPIS.equals("7") || situacaoTribPIS.equals("8")){
				
					Pisnt pisNt = new Pisnt();
					// The non-taxed situation is mapped from the index code through
					// valueToSituacaoTributariaPISNT.
					pisNt.setSituacaotributaria(Util.valueToSituacaoTributariaPISNT(situacaoTribPIS));
					pis = pisNt;
				}
				
				item.setPis(pis);
				
				// PISST
				String cM014_VL_BC_PIS_ST = scanner.next();
				String cM014_VL_PALIQ_PIS_ST = scanner.next();
				String cM014_VL_QTD_PIS_ST = scanner.next();
				String cM014_VL_RALIQ_PIS_ST = scanner.next();
				String cM014_VL_PIS_ST = scanner.next();
				String cM014_COMPOE_TOTAL_PISST = scanner.next();

				// PIS-ST exists only when its value is filled. Its quantity and per-unit rate use
				// four decimals.
				if(!cM014_VL_PIS_ST.equals("")){
					Pisst pisSt = new Pisst();
					pisSt.setValorBCST(Util.StringToDouble(cM014_VL_BC_PIS_ST, Util.ST_FMT_DOIS_DECIMAIS));
					pisSt.setValorPercentualAliqST( Util.StringToDouble(cM014_VL_PALIQ_PIS_ST, Util.ST_FMT_DOIS_DECIMAIS));
					pisSt.setQuantidadeST( Util.StringToDouble(cM014_VL_QTD_PIS_ST, Util.ST_FMT_QUATRO_DECIMAIS));
					pisSt.setValorReaisAliquotaST( Util.StringToDouble(cM014_VL_RALIQ_PIS_ST, Util.ST_FMT_QUATRO_DECIMAIS));
					pisSt.setValorST(Util.StringToDouble(cM014_VL_PIS_ST, Util.ST_FMT_DOIS_DECIMAIS));
					
					// The total flag accepts only 1 and 0. Anything else leaves it unset, and an
					// empty flag skips both tests.
					if(cM014_COMPOE_TOTAL_PISST != null && !cM014_COMPOE_TOTAL_PISST.isEmpty()){
						if(cM014_COMPOE_TOTAL_PISST.equals("1")){
							pisSt.setCompoeTotal(ItemCompoeTotal.COMPOE_TOTAL);
						}else if(cM014_COMPOE_TOTAL_PISST.equals("0")){
							pisSt.setCompoeTotal(ItemCompoeTotal.NAO_COMPOE_TOTAL);
						}
					}

					item.setPisst(pisSt);
				}
				
				// COFINS
				
				//GRUPO COFINSAliq
				String situacaoTribCOFINS = scanner.next();
				Cofins cofins = null;
				String grp_0_1_ValorBCCOFINS = scanner.next();
				String grp_0_1_PercentualAliqCOFINS = scanner.next();
				String grp_0_1_ValorCOFINS = scanner.next();
				
				//GRUPO CofinsQtde
				String grp_2_QuantidadeVendidaCOFINS = scanner.next();
				String grp_2_PercentualAliqCOFINS = scanner.next();
				String grp_2_ValorAliqCOFINS = scanner.next();
				
				//GRUPO CofinsOutros
				String grp_8_situacaoTribCFOutros = scanner.next();
				String grp_8_ValorBCCOFINS = scanner.next();
				String grp_8_PercentualAliqCOFINS = scanner.next();
				// In the COFINS Outros block the value comes before quantity and rate, an order
				// that differs from the PIS Outros block above.
				String grp_8_ValorCOFINS = scanner.next();
				String grp_8_QuantidadeVendidaCOFINS = scanner.next();
				String grp_8_ValorAliqCOFINS = scanner.next();
				
				//GRUPO COFINSAliq
				if(situacaoTribCOFINS.equals("0") || situacaoTribCOFINS.equals("1")){
					
					// COFINS follows the same code scheme as PIS: 0 and 1 are rate-based, 2 is
					// quantity-based and fixed to ST_03, 9 is Outros with its own situation field,
					// 3 to 8 are non-taxed, and any other code leaves cofins null.
					CofinsAliq cofinsAliq = new CofinsAliq();
					
					cofinsAliq.setValorBC( Util.StringToDouble( grp_0_1_ValorBCCOFINS, Util.ST_FMT_DOIS_DECIMAIS) );
					cofinsAliq.setPercentualAliq( Util.StringToDouble( grp_0_1_PercentualAliqCOFINS, Util.ST_FMT_DOIS_DECIMAIS) );
					cofinsAliq.setValor( Util.StringToDouble( grp_0_1_ValorCOFINS, Util.ST_FMT_DOIS_DECIMAIS) );
					// The situation is set last here, after the amounts, and it is mapped from the
					// selecting code.
					cofinsAliq.setSituacaoTributaria(Util.valueToSituacaoTributariaCFAliq(situacaoTribCOFINS));
					
					cofins = cofinsAliq;
				}
				
				//GRUPO CofinsQtde
				if(situacaoTribCOFINS.equals("2")){
					
					CofinsQtde cofinsQtde = new CofinsQtde();
					
					cofinsQtde.setQuantidadeVendida( Util.StringToDouble( grp_2_QuantidadeVendidaCOFINS, Util.ST_FMT_QUATRO_DECIMAIS) );
					cofinsQtde.setValorAliq( Util.StringToDouble( grp_2_PercentualAliqCOFINS, Util.ST_FMT_QUATRO_DECIMAIS) );
					cofinsQtde.setValor( Util.StringToDouble( grp_2_ValorAliqCOFINS, Util.ST_FMT_DOIS_DECIMAIS) );
					cofinsQtde.setSituacaoTributaria(SituacaoTributariaCFQtde.ST_03);
					
					cofins = cofinsQtde;
				}
				
				//GRUPO CofinsOutros
				if(situacaoTribCOFINS.equals("9")){
					
					CofinsOutros cofinsOutros = new CofinsOutros();
					
					if(grp_8_situacaoTribCFOutros.equals("49")){ cofinsOutros.setSituacaoTributaria(SituacaoTributariaCFOutros.ST_49); }
					if(grp_8_situacaoTribCFOutros.equals("50")){ cofinsOutros.setSituacaoTributaria(SituacaoTributariaCFOutros.ST_50); }
					if(grp_8_situacaoTribCFOutros.equals("51")){ cofinsOutros.setSituacaoTributaria(SituacaoTributariaCFOutros.ST_51); }
					if(grp_8_situacaoTribCFOutros.equals("52")){ cofinsOutros.setSituacaoTributaria(SituacaoTributariaCFOutros.ST_52); }
					if(grp_8_situacaoTribCFOutros.equals("53")){ cofinsOutros.setSituacaoTributaria(SituacaoTributariaCFOutros.ST_53); }
					if(grp_8_situacaoTribCFOutros.equals("54")){ cofinsOutros.setSituacaoTributaria(SituacaoTributariaCFOutros.ST_54); }
					if(grp_8_situacaoTribCFOutros.equals("55")){ cofinsOutros.setSituacaoTributaria(SituacaoTributariaCFOutros.ST_55); }
					if(grp_8_situacaoTribCFOutros.equals("56")){ cofinsOutros.setSituacaoTributaria(SituacaoTributariaCFOutros.ST_56); }
					if(grp_8_situacaoTribCFOutros.equals("60")){ cofinsOutros.setSituacaoTributaria(SituacaoTributariaCFOutros.ST_60); }
					if(grp_8_situacaoTribCFOutros.equals("61")){ cofinsOutros.setSituacaoTributaria(SituacaoTributariaCFOutros.ST_61); }
					if(grp_8_situacaoTribCFOutros.equals("62")){ cofinsOutros.setSituacaoTributaria(SituacaoTributariaCFOutros.ST_62); }
					if(grp_8_situacaoTribCFOutros.equals("63")){ cofinsOutros.setSituacaoTributaria(SituacaoTributariaCFOutros.ST_63); }
					if(grp_8_situacaoTribCFOutros.equals("64")){ cofinsOutros.setSituacaoTributaria(SituacaoTributariaCFOutros.ST_64); }
					if(grp_8_situacaoTribCFOutros.equals("65")){ cofinsOutros.setSituacaoTributaria(SituacaoTributariaCFOutros.ST_65); }
					if(grp_8_situacaoTribCFOutros.equals("66")){ cofinsOutros.setSituacaoTributaria(SituacaoTributariaCFOutros.ST_66); }
					if(grp_8_situacaoTribCFOutros.equals("67")){ cofinsOutros.setSituacaoTributaria(SituacaoTributariaCFOutros.ST_67); }
					if(grp_8_situacaoTribCFOutros.equals("70")){ cofinsOutros.setSituacaoTributaria(SituacaoTributariaCFOutros.ST_70); }
					if(grp_8_situacaoTribCFOutros.equals("71")){ cofinsOutros.setSituacaoTributaria(SituacaoTributariaCFOutros.ST_71); }
					if(grp_8_situacaoTribCFOutros.equals("72")){ cofinsOutros.setSituacaoTributaria(SituacaoTributariaCFOutros.ST_72); }
					if(grp_8_situacaoTribCFOutros.equals("73")){ cofinsOutros.setSituacaoTributaria(SituacaoTributariaCFOutros.ST_73); }
					if(grp_8_situacaoTribCFOutros.equals("74")){ cofinsOutros.setSituacaoTributaria(SituacaoTributariaCFOutros.ST_74); }
					if(grp_8_situacaoTribCFOutros.equals("75")){ cofinsOutros.setSituacaoTributaria(SituacaoTributariaCFOutros.ST_75); }
					if(grp_8_situacaoTribCFOutros.equals("98")){ cofinsOutros.setSituacaoTributaria(SituacaoTributariaCFOutros.ST_98); }
					if(grp_8_situacaoTribCFOutros.equals("99")){ cofinsOutros.setSituacaoTributaria(SituacaoTributariaCFOutros.ST_99); }
					
					cofinsOutros.setValorBC( Util.StringToDouble( grp_8_ValorBCCOFINS, Util.ST_FMT_DOIS_DECIMAIS) );
					cofinsOutros.setPercentualAliq( Util.StringToDouble( grp_8_PercentualAliqCOFINS, Util.ST_FMT_DOIS_DECIMAIS) );
					cofinsOutros.setValor( Util.StringToDouble( grp_8_ValorCOFINS, Util.ST_FMT_DOIS_DECIMAIS) );
					cofinsOutros.setQuantidadeVendida( Util.StringToDouble( grp_8_QuantidadeVendidaCOFINS, Util.ST_FMT_QUATRO_DECIMAIS) );
					cofinsOutros.setValorAliq( Util.StringToDouble( grp_8_ValorAliqCOFINS, Util.ST_FMT_QUATRO_DECIMAIS) );
					
					cofins = cofinsOutros;
				}
				
				//GRUPO CofinsNt
				if(situacaoTribCOFINS.equals("3") || situacaoTribCOFINS.equals("4") || situacaoTribCOFINS.equals("5") || situacaoTribCOFINS.equals("6") || situacaoTribCOFINS.equals("7") || situacaoTribCOFINS.equals("8")){
					Cofinsnt cofinsNt = new Cofinsnt();
					
					cofinsNt.setSituacaoTributaria( Util.valueToSituacaoTributariaCFNT(situacaoTribCOFINS) );
					
					cofins = cofinsNt;
				}
				
				item.setCofins(cofins);
				
				// COFINSST
				String cM014_VL_BC_CF_ST = scanner.next();
				String cM014_VL_PALIQ_CF_ST = scanner.next();
				String cM014_VL_QTD_CF_ST = scanner.next();
				String cM014_VL_ALIQ_CF_ST = scanner.next();
				String cM014_VL_CF_ST = scanner.next();
				String cM014_COMPOE_TOTAL_COFINSST = scanner.next();

				// Same pattern as PIS-ST, keyed on the COFINS-ST value, with the same 1/0 total
				// flag.
				if(!cM014_VL_CF_ST.equals("")){
					Cofinsst cofinsSt = new Cofinsst();
					cofinsSt.setValorBCST(Util.StringToDouble(cM014_VL_BC_CF_ST, Util.ST_FMT_DOIS_DECIMAIS));
					cofinsSt.setValorPercentualAliquotaST( Util.StringToDouble( cM014_VL_PALIQ_CF_ST, Util.ST_FMT_DOIS_DECIMAIS ));
					cofinsSt.setValorQuantidadeST( Util.StringToDouble( cM014_VL_QTD_CF_ST, Util.ST_FMT_QUATRO_DECIMAIS ));
					cofinsSt.setValorAliquotaST( Util.StringToDouble( cM014_VL_ALIQ_CF_ST, Util.ST_FMT_DOIS_DECIMAIS ));
					cofinsSt.setValorST( Util.StringToDouble( cM014_VL_CF_ST, Util.ST_FMT_DOIS_DECIMAIS ));
					
					if(cM014_COMPOE_TOTAL_COFINSST != null && !cM014_COMPOE_TOTAL_COFINSST.isEmpty()){
						if(cM014_COMPOE_TOTAL_COFINSST.equals("1")){
							cofinsSt.setCompoeTotal(ItemCompoeTotal.COMPOE_TOTAL);
						}else if(cM014_COMPOE_TOTAL_COFINSST.equals("0")){
							cofinsSt.setCompoeTotal(ItemCompoeTotal.NAO_COMPOE_TOTAL);
						}
					}

					item.setCofinsst(cofinsSt);
				}
				
				// Item ISSQN
				String cM014_VL_BC_ISSQN = scanner.next();
				String cM014_VL_ALIQ_ISSQN = scanner.next();
				String cM014_VL_ISSQN = scanner.next();
				String cM014_NR_IBGE_MUN_ISSQN = scanner.next();
				String cM014_CD_LISTA_SERVICOS = scanner.next();
				
				// The service block has sixteen fields. The eleven after the service list code are
				// read even when no ISSQN object is built.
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
				
				// ISSQN is built only when its value is filled. The optional codes and the process
				// number are set only when non-empty, while the ISS and incentive indicators
				// always go through their mapping methods.
				if(!cM014_VL_ISSQN.equals("")){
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
					// The ISS indicator is mapped by valueToIndicadorISS even when empty.
					issqn.setTipoISS(Util.valueToIndicadorISS(indicadorISS));
					
					if(codigoServico != null && !codigoServico.isEmpty()){
						issqn.setCodigoServico(codigoServico);
					}
					
					if(codigoMuncipio != null && !codigoMuncipio.isEmpty()){
						issqn.setCodigoMuncipio(codigoMuncipio);
					}
					
					if(codigoPais != null && !codigoPais.isEmpty()){
						issqn.setCodigoPais(codigoPais);
					}
					
					if(nrProcesso != null && !nrProcesso.isEmpty()){
						issqn.setNrProcesso(nrProcesso);
					}
					
					issqn.setIncentivoFiscal(Util.valueToIncentivoFiscal(indicadorIncentivo));
					
					item.setIssqn(issqn);
				}
				
				// ICMS partilha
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
				String grpPartilha_BC_FCP_ST = scanner.next();
				String grpPartilha_ALIQ_FCP_ST = scanner.next();
				String grpPartilha_VL_FCP_ST = scanner.next();
				
				// Here the value is trimmed before the test, so a field of spaces counts as empty.
				// When filled, this group replaces the ICMS chosen above.
				if(!grpM014_VL_ICMS_P.trim().equals("")){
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
					// The sharing group maps its own situation field through
					// valueToSituacaoTribIcmsPartilha instead of using an index scheme.
					icmsPartilha.setSituacaoTributaria(Util.valueToSituacaoTribIcmsPartilha(grpM014_DM_TRIB_ICMS_P));
					icmsPartilha.setBaseCalculoFCPST(Util.StringToDouble(grpPartilha_BC_FCP_ST, Util.ST_FMT_DOIS_DECIMAIS));
					icmsPartilha.setAliquotaFCPST(Util.StringToDouble(grpPartilha_ALIQ_FCP_ST, Util.ST_FMT_DOIS_DECIMAIS));
					icmsPartilha.setValorFCPST(Util.StringToDouble(grpPartilha_VL_FCP_ST, Util.ST_FMT_DOIS_DECIMAIS));

					item.setIcms(icmsPartilha);
				}
				
				// ICMS UF de destino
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
				
				// Keyed on the base value, trimmed. The rates and percentages use four decimals
				// and the amounts two.
				if(valorBaseCalculo != null && !valorBaseCalculo.trim().isEmpty()){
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
				
				// ICMS ST retido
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
				
				// When the retained value is filled, this Icmsst replaces whatever ICMS object the
				// item holds at this point, including a sharing group set just above.
				if(!grpM014_VL_ICMS_ST_RET.equals("")){
					icmsst.setOrigemMercadoria(Util.valueToOrigemMercadoria(grpM014_DM_ORIG_ICMS_RET));
					icmsst.setValorBCSTRetido(Util.StringToDouble(grpM014_VL_BC_ST_ICMS_RET, Util.ST_FMT_DOIS_DECIMAIS));
					icmsst.setValorSTRetido(Util.StringToDouble(grpM014_VL_ICMS_ST_RET, Util.ST_FMT_DOIS_DECIMAIS));
					icmsst.setValorBCST(Util.StringToDouble(grpM014_VL_BC_ST_ICMS_DEST, Util.ST_FMT_DOIS_DECIMAIS));
					icmsst.setValorST(Util.StringToDouble(grpM014_VL_ICMS_ST_DEST, Util.ST_FMT_DOIS_DECIMAIS));
					// The retained-ST situation is mapped by valueToSituacaoTributariaICMSST from
					// its own field.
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
				
				// ICMS do Simples Nacional
				// situacao tributaria
				String grpM014_DM_TRIB_ICMS_SN = scanner.next();
				// ICMSSN101
				String grp0M014_DM_ORIG_ICMS_SN = scanner.next();
				// The Simples Nacional groups follow the layout of the regular ICMS blocks: each
				// one is read in full, and the situation field then selects one.
				String grp0M014_VL_ALIQ_CRED_SN = scanner.next();
				String grp0M014_VL_CRED_SN = scanner.next();
				// ICMSSN102, ICMSSN103, ICMSSN300 e ICMSSN400
				String grp2367M014_DM_ORIG_ICMS_SN = scanner.next();
				// ICMSSN201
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
				// ICMSSN202 e ICMSSN203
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
				// ICMSSN500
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
				// ICMSSN900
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
				
				// The codes are again indices. 0 gives 101; 1, 2, 6 and 7 give 102, 103, 300 and
				// 400 from one shared origin field; 3 gives 201; 4 and 5 give 202 and 203 from a
				// shared block; 8 gives 500; and 9 gives 900.
				if(!grpM014_DM_TRIB_ICMS_SN.equals("")){
					Icmssn icmssn = null;
					
					if(grpM014_DM_TRIB_ICMS_SN.equals("0")){
						Icmssn101 icmssn101 = new Icmssn101();
						icmssn101.setOrigemMercadoria(Util.valueToOrigemMercadoria(grp0M014_DM_ORIG_ICMS_SN));
						// The credit rate and credit value use two decimals.
						icmssn101.setPercentualAliquota(Util.StringToDouble(grp0M014_VL_ALIQ_CRED_SN, Util.ST_FMT_DOIS_DECIMAIS));
						icmssn101.setValorCreditoICMS(Util.StringToDouble(grp0M014_VL_CRED_SN, Util.ST_FMT_DOIS_DECIMAIS));
						icmssn = icmssn101;
					}
					if(grpM014_DM_TRIB_ICMS_SN.equals("1")){
						Icmssn102 icmssn102 = new Icmssn102();
						icmssn102.setOrigemMercadoria(Util.valueToOrigemMercadoria(grp2367M014_DM_ORIG_ICMS_SN));
						icmssn = icmssn102;
					}
					if(grpM014_DM_TRIB_ICMS_SN.equals("2")){
						Icmssn103 icmssn103 = new Icmssn103();
						icmssn103.setOrigemMercadoria(Util.valueToOrigemMercadoria(grp2367M014_DM_ORIG_ICMS_SN));
						icmssn = icmssn103;
					}
					if(grpM014_DM_TRIB_ICMS_SN.equals("6")){
						Icmssn300 icmssn300 = new Icmssn300();
						icmssn300.setOrigemMercadoria(Util.valueToOrigemMercadoria(grp2367M014_DM_ORIG_ICMS_SN));
						icmssn = icmssn300;
					}
					if(grpM014_DM_TRIB_ICMS_SN.equals("7")){
						Icmssn400 icmssn400 = new Icmssn400();
						icmssn400.setOrigemMercadoria(Util.valueToOrigemMercadoria(grp2367M014_DM_ORIG_ICMS_SN));
						icmssn = icmssn400;
					}
					if(grpM014_DM_TRIB_ICMS_SN.equals("3")){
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
					if(grpM014_DM_TRIB_ICMS_SN.equals("4")){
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
					if(grpM014_DM_TRIB_ICMS_SN.equals("5")){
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
					if(grpM014_DM_TRIB_ICMS_SN.equals("8")){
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
					if(grpM014_DM_TRIB_ICMS_SN.equals("9")){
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

					// A filled Simples code replaces any ICMS set above. A non-empty code outside
					// the list sets the item's ICMS to null.
					item.setIcms(icmssn);
				}
				
				// observacao do item
				item.setObservacao(scanner.next().trim());
				// valor aproximado dos tributos e FCI
				item.setValorAproximadoTributo(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
				// The FCI number is stored untrimmed.
				item.setnFCI(scanner.next());
				// devolucao
				String percentualDevolvido = scanner.next();
				String valorIPIDevolvido = scanner.next();
				// The return group exists only when the returned percentage is filled. The
				// returned IPI value is then converted even if empty.
				if(percentualDevolvido != null && !percentualDevolvido.isEmpty()){
					item.setInfoDevolucao(new Devolucao());
					item.getInfoDevolucao().setPercentualMercadoria(Util.StringToDouble(percentualDevolvido, Util.ST_FMT_DOIS_DECIMAIS) );
					item.getInfoDevolucao().setValorIPI(Util.StringToDouble(valorIPIDevolvido, Util.ST_FMT_DOIS_DECIMAIS));
				}
				// documento fiscal referenciado
				String chaveAcesso = scanner.next();
				String nrItem = scanner.next();
				// The referenced document needs its access key. The referenced item number is
				// copied as text.
				if(chaveAcesso != null && !chaveAcesso.isEmpty() ){
					RefDFe refDfe = new RefDFe();
					
					refDfe.setChaveAcesso(chaveAcesso);
					refDfe.setNrItem(nrItem);

					item.setRefDfe(refDfe);
				}
				// IBS/CBS
				String situacaoTributariaIBSCBS = scanner.next();
				String classificacaoTributaria = scanner.next();
				// Tributos is created only when the IBS/CBS situation is filled. The 14A to 14F
				// readers depend on it and fail on a null Tributos without it.
				if(situacaoTributariaIBSCBS != null && !situacaoTributariaIBSCBS.isEmpty()){
					Tributos tributos = new Tributos();
					
					// The situation goes through valueToEnum, and the classification is kept as
					// raw text.
					tributos.setSituacaoTributaria( (SituacaoTributariaIBSCBS) br.com.alnevan.util.Util.valueToEnum(SituacaoTributariaIBSCBS.class, situacaoTributariaIBSCBS) );
					tributos.setClassificacaoTributaria(classificacaoTributaria);
					
					item.setTributos(tributos);
				}
				// valor total do item
				String valorTotal = scanner.next();
				if( valorTotal != null && !valorTotal.isEmpty() ){
					
					// The item total is left unset when the field is empty.
					item.setValorTotal(Util.StringToDouble(valorTotal, Util.ST_FMT_DOIS_DECIMAIS) );
				}
			}
			// The item is appended after the loop. Later lines reach it through GetItem by the
			// number read in the first field.
			obj.getItens().add(item);
			scanner.close();
		}catch(ParseException | NumberFormatException ex){
			// Only ParseException and NumberFormatException are turned into a 14 error here. Other
			// runtime exceptions, such as NoSuchElementException or NullPointerException, leave
			// this method unchanged and are not caught by lerLinha either.
			throw new ParseException("Ocorreu um erro ao ler a linha ID = 14."+ ex.getMessage());
		}
	}

    /**
     * Reads a 14A IBS/CBS record of 39 fields for the item named in its first data field. The UF,
     * municipal and CBS groups, the total, regular taxation and government purchase each become
     * objects only when their key fields are filled. The result is placed on the Tributos that the
     * item's 014 line created.
     */
    protected void impostoIbsCbs(String aLine) throws ParseException {
        try {
            Integer qtdCampInd = 39;
            Scanner ln = new Scanner(aLine);
            ln.useDelimiter("\\|");
            Integer qtdCamp = this.GetQtdDelimiter(aLine, "|");
            qtdCamp = qtdCamp - 1;
            if (!qtdCamp.equals(qtdCampInd)) {
                throw new ParseException("A linha 014A possui: " + qtdCamp.toString() + " campos, mas \u00e9 esperado " + qtdCampInd.toString() + " campos.");
            }

            Tributos tributos = new Tributos();
            IBSCBS ibsCbs = new IBSCBS();

            // The count check guarantees the loop runs once, so this initial 0 is always
            // overwritten.
            Integer nrItem = 0;

            while (ln.hasNext()) {

                ln.next();
                nrItem = Util.StringToInteger(ln.next().trim());

                ibsCbs.setBaseCalculo(Util.StringToDouble(ln.next(), Util.ST_FMT_DOIS_DECIMAIS));

                // The donation flag goes into a local Tributos only so that it can be copied to
                // the item's Tributos at the end.
                tributos.setDoacao(ln.next().trim());

                String aliquotaUf = ln.next();
                String percentualDiferimentoUf = ln.next();
                String valorDiferimentoUf = ln.next();
                String valorDevolucaoUf = ln.next();
                String percentualReducaoUf = ln.next();
                String percentualAliquotaEfetivaUf = ln.next();
                String valorIbsUf = ln.next();

                // Either the rate or the value is enough to create the UF group. isBlank also
                // treats a field of spaces as empty.
                if ((!aliquotaUf.isBlank()) || (!valorIbsUf.isBlank())) {
                    IBSCBS.IBS ibsUf = new IBSCBS.IBS();
                    ibsUf.setAliquota(Util.StringToDouble(aliquotaUf, Util.ST_FMT_DOIS_DECIMAIS));
                    ibsUf.setPercentualDiferimento(Util.StringToDouble(percentualDiferimentoUf, Util.ST_FMT_DOIS_DECIMAIS));
                    ibsUf.setValorDiferimento(Util.StringToDouble(valorDiferimentoUf, Util.ST_FMT_DOIS_DECIMAIS));
                    ibsUf.setDevolucao(Util.StringToDouble(valorDevolucaoUf, Util.ST_FMT_DOIS_DECIMAIS));
                    ibsUf.setPercentualReducao(Util.StringToDouble(percentualReducaoUf, Util.ST_FMT_DOIS_DECIMAIS));
                    ibsUf.setAliquotaEfetiva(Util.StringToDouble(percentualAliquotaEfetivaUf, Util.ST_FMT_DOIS_DECIMAIS));
                    ibsUf.setValor(Util.StringToDouble(valorIbsUf, Util.ST_FMT_DOIS_DECIMAIS));
                    ibsCbs.setUf(ibsUf);
                }

                String aliquotaMun = ln.next();
                String percentualDiferimentoMun = ln.next();
                String valorDiferimentoMun = ln.next();
                String valorDevolucaoMun = ln.next();
                String percentualReducaoMun = ln.next();
                String percentualAliquotaEfetivaMun = ln.next();
                String valorIbsMun = ln.next();

                if ((!aliquotaMun.isBlank()) || (!valorIbsMun.isBlank())) {
                    IBSCBS.IBS ibsMun = new IBSCBS.IBS();
                    ibsMun.setAliquota(Util.StringToDouble(aliquotaMun, Util.ST_FMT_DOIS_DECIMAIS));
                    ibsMun.setPercentualDiferimento(Util.StringToDouble(percentualDiferimentoMun, Util.ST_FMT_DOIS_DECIMAIS));
                    ibsMun.setValorDiferimento(Util.StringToDouble(valorDiferimentoMun, Util.ST_FMT_DOIS_DECIMAIS));
                    ibsMun.setDevolucao(Util.StringToDouble(valorDevolucaoMun, Util.ST_FMT_DOIS_DECIMAIS));
                    ibsMun.setPercentualReducao(Util.StringToDouble(percentualReducaoMun, Util.ST_FMT_DOIS_DECIMAIS));
                    ibsMun.setAliquotaEfetiva(Util.StringToDouble(percentualAliquotaEfetivaMun, Util.ST_FMT_DOIS_DECIMAIS));
                    ibsMun.setValor(Util.StringToDouble(valorIbsMun, Util.ST_FMT_DOIS_DECIMAIS));
                    ibsCbs.setMunicipal(ibsMun);
                }

                String aliquotaCbs = ln.next();
                String percentualDiferimentoCbs = ln.next();
                String valorDiferimentoCbs = ln.next();
                String valorDevolucaoCbs = ln.next();
                String percentualReducaoCbs = ln.next();
                String percentualAliquotaEfetivaCbs = ln.next();
                String valorCbs = ln.next();

                if ((!aliquotaCbs.isBlank()) || (!valorCbs.isBlank())) {
                    IBSCBS.CBS cbs = new IBSCBS.CBS();
                    cbs.setAliquota(Util.StringToDouble(aliquotaCbs, Util.ST_FMT_DOIS_DECIMAIS));
                    cbs.setPercentualDiferimento(Util.StringToDouble(percentualDiferimentoCbs, Util.ST_FMT_DOIS_DECIMAIS));
                    cbs.setValorDiferimento(Util.StringToDouble(valorDiferimentoCbs, Util.ST_FMT_DOIS_DECIMAIS));
                    cbs.setDevolucao(Util.StringToDouble(valorDevolucaoCbs, Util.ST_FMT_DOIS_DECIMAIS));
                    cbs.setPercentualReducao(Util.StringToDouble(percentualReducaoCbs, Util.ST_FMT_DOIS_DECIMAIS));
                    cbs.setAliquotaEfetiva(Util.StringToDouble(percentualAliquotaEfetivaCbs, Util.ST_FMT_DOIS_DECIMAIS));
                    cbs.setValor(Util.StringToDouble(valorCbs, br.com.alnevan.util.cte.Util.ST_FMT_DOIS_DECIMAIS));
                    ibsCbs.setFederal(cbs);
                }

                String valor = ln.next();

                if (valor != null && !valor.isBlank()) {
                    ibsCbs.setValorTotalIbs(Util.StringToDouble(valor, Util.ST_FMT_DOIS_DECIMAIS));
                }

                String cstReg = ln.next();
                String classTribReg = ln.next();
                String aliqIbsUf = ln.next();
                String valorRegIbsUf = ln.next();
                String aliqIbsMun = ln.next();
                String valorRegIbsMun = ln.next();
                String aliqCbs = ln.next();
                String valorRegCbs = ln.next();

                // Regular taxation depends only on its situation code. The classification and the
                // rates and values are copied as they are.
                if ((cstReg != null) && !cstReg.isBlank()) {
                    IBSCBS.TributacaoRegular tributacao = new IBSCBS.TributacaoRegular();
                    tributacao.setSituacaoTributaria((SituacaoTributariaIBSCBS) br.com.alnevan.util.Util.valueToEnum(SituacaoTributariaIBSCBS.class, cstReg));
                    tributacao.setClassificacaoTributaria(classTribReg);
                    tributacao.setAliquotaIbsUf(Util.StringToDouble(aliqIbsUf, Util.ST_FMT_DOIS_DECIMAIS));
                    tributacao.setValorIbsUf(Util.StringToDouble(valorRegIbsUf, Util.ST_FMT_DOIS_DECIMAIS));
                    tributacao.setAliquotaIbsMunicipal(Util.StringToDouble(aliqIbsMun, Util.ST_FMT_DOIS_DECIMAIS));
                    tributacao.setValorIbsMunicipal(Util.StringToDouble(valorRegIbsMun, Util.ST_FMT_DOIS_DECIMAIS));
                    tributacao.setAliquotaCbs(Util.StringToDouble(aliqCbs, Util.ST_FMT_DOIS_DECIMAIS));
                    tributacao.setValorCbs(Util.StringToDouble(valorRegCbs, Util.ST_FMT_DOIS_DECIMAIS));
                    ibsCbs.setTributacaoRegular(tributacao);
                }

                String aliqIBSUf = ln.next();
                String valorIBSUf = ln.next();
                String aliqIBSMun = ln.next();
                String valorIBSMun = ln.next();
                String aliqCBS = ln.next();
                String valorCBS = ln.next();

                // The government purchase group is keyed on the UF rate or the UF value only. The
                // municipal and CBS fields are copied along with it.
                if ((!aliqIBSUf.isBlank()) || (!valorIBSUf.isBlank())) {

                    IBSCBS.CompraGovernoIBSCBS compraGovernamental = new IBSCBS.CompraGovernoIBSCBS();
                    compraGovernamental.setAliquotaIbsUf(Util.StringToDouble(aliqIBSUf, Util.ST_FMT_DOIS_DECIMAIS));
                    compraGovernamental.setValorIbsUf(Util.StringToDouble(valorIBSUf, Util.ST_FMT_DOIS_DECIMAIS));
                    compraGovernamental.setAliquotaIbsMunicipal(Util.StringToDouble(aliqIBSMun, Util.ST_FMT_DOIS_DECIMAIS));
                    compraGovernamental.setValorIbsMunicipal(Util.StringToDouble(valorIBSMun, Util.ST_FMT_DOIS_DECIMAIS));
                    compraGovernamental.setAliquotaCbs(Util.StringToDouble(aliqCBS, Util.ST_FMT_DOIS_DECIMAIS));
                    compraGovernamental.setValorCbs(Util.StringToDouble(valorCBS, Util.ST_FMT_DOIS_DECIMAIS));
                    ibsCbs.setCompraGovernamental(compraGovernamental);
                }
            }
            // GetItem runs twice. Both calls need an existing item with a non-null Tributos, or a
            // NullPointerException passes through this catch, which handles only ParseException.
            this.GetItem(nrItem).getTributos().setIbsCbs(ibsCbs);
            this.GetItem(nrItem).getTributos().setDoacao(tributos.getDoacao());
            ln.close();
        } catch (ParseException e) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 14A. " + e.getMessage());
        }
    }

    /**
     * Reads a 14B credit-transfer record for one item. The transfer object is attached to the
     * item's Tributos even when both values are empty, and it is filled only when the IBS value is
     * present.
     */
    protected void transferenciaCredito(String aLine) throws ParseException {

        try {
            Integer qtdCampInd = 3;
            Scanner ln = new Scanner(aLine);
            ln.useDelimiter("\\|");
            Integer qtdCamp = this.GetQtdDelimiter(aLine, "|");
            qtdCamp = qtdCamp - 1;
            if (!qtdCamp.equals(qtdCampInd)) {
                throw new ParseException("A linha 014B pssui: " + qtdCamp.toString() + " campos, mas \u00e9 esperado " + qtdCampInd.toString() + " campos.");
            }

            Tributos.TransferenciaCredito transferenciaCredito = new Tributos.TransferenciaCredito();
            Integer nrItem = 0;

            while (ln.hasNext()) {

                ln.next();
                nrItem = Util.StringToInteger(ln.next().trim());
                String valorIbsTransfCredito = ln.next();
                String valorCbsTransfCredito = ln.next();

                if (valorIbsTransfCredito != null && !valorIbsTransfCredito.isBlank()) {
                    transferenciaCredito.setValorIbs(Util.StringToDouble(valorIbsTransfCredito, Util.ST_FMT_DOIS_DECIMAIS));
                    transferenciaCredito.setValorCbs(Util.StringToDouble(valorCbsTransfCredito, Util.ST_FMT_DOIS_DECIMAIS));
                }
            }
            this.GetItem(nrItem).getTributos().setTransferencia(transferenciaCredito);
            ln.close();
        } catch (Exception e) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 14B. " + e.getMessage());
        }
    }

    /**
     * Reads a 14C period-adjustment record of 5 fields. Year, month and both values are copied
     * only when the year is filled, but the object is attached either way.
     */
    protected void ajusteCompetencia(String aLine) throws ParseException {

        try {
            Integer qtdCampInd = 5;
            Scanner ln = new Scanner(aLine);
            ln.useDelimiter("\\|");
            Integer qtdCamp = this.GetQtdDelimiter(aLine, "|");
            qtdCamp = qtdCamp - 1;
            if (!qtdCamp.equals(qtdCampInd)) {
                throw new ParseException("A linha 014C possui: " + qtdCamp.toString() + " campos, mas \u00e9 esperado " + qtdCampInd.toString() + " campos.");
            }

            Tributos.AjusteCompetencia ajusteCompetencia = new Tributos.AjusteCompetencia();
            Integer nrItem = 0;

            while (ln.hasNext()) {

                ln.next();
                nrItem = Util.StringToInteger(ln.next().trim());
                String ano = ln.next();
                String mes = ln.next();
                String valorIbsAjusteCompetencia = ln.next();
                String valorCbsAjusteCompetencia = ln.next();

                if (ano != null && !ano.isBlank()) {

                    // String.valueOf on a String yields the same text, so year and month are
                    // stored as given, untrimmed.
                    ajusteCompetencia.setAno(String.valueOf(ano));
                    ajusteCompetencia.setMes(String.valueOf(mes));
                    ajusteCompetencia.setValorIbs(Util.StringToDouble(valorIbsAjusteCompetencia, Util.ST_FMT_DOIS_DECIMAIS));
                    ajusteCompetencia.setValorCbs(Util.StringToDouble(valorCbsAjusteCompetencia, Util.ST_FMT_DOIS_DECIMAIS));
                }
            }
            this.GetItem(nrItem).getTributos().setAjusteCompetencia(ajusteCompetencia);
            ln.close();
        } catch (Exception e) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 14C. " + e.getMessage());
        }
    }

    /**
     * Reads a 14D credit-reversal record of 3 fields. Either value being filled sets both fields,
     * and the object is always attached to the item's Tributos.
     */
    protected void estornoCredito(String aLine) throws ParseException {

        try {
            Integer qtdCampInd = 3;
            Scanner ln = new Scanner(aLine);
            ln.useDelimiter("\\|");
            Integer qtdCamp = this.GetQtdDelimiter(aLine, "|");
            qtdCamp = qtdCamp - 1;
            if (!qtdCamp.equals(qtdCampInd)) {
                throw new ParseException("A linha 014D possui: " + qtdCamp.toString() + " campos, mas \u00e9 esperado " + qtdCampInd.toString() + " campos.");
            }

            Tributos.EstornoCredito estornoCred = new Tributos.EstornoCredito();
            Integer nrItem = 0;

            while (ln.hasNext()) {

                ln.next();
                nrItem = Util.StringToInteger(ln.next().trim());
                String valorEstornoCredIbs = ln.next();
                String valorEstornoCredCbs = ln.next();

                // With only one value filled, the other empty field still goes through
                // StringToDouble.
                if (!valorEstornoCredIbs.isBlank() || !valorEstornoCredCbs.isBlank()) {

                    estornoCred.setValorEstornoIbs(Util.StringToDouble(valorEstornoCredIbs, Util.ST_FMT_DOIS_DECIMAIS));
                    estornoCred.setValorEstornoCbs(Util.StringToDouble(valorEstornoCredCbs, Util.ST_FMT_DOIS_DECIMAIS));
                }
            }
            this.GetItem(nrItem).getTributos().setEstornoCredito(estornoCred);
            ln.close();
        } catch (Exception e) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 14D. " + e.getMessage());
        }
    }

    /**
     * Reads a 14E presumed-credit record of 9 fields: base and classification, then an IBS
     * sub-group and a CBS sub-group. Each sub-group is created only when its percentage is filled.
     */
    protected void creditoPresumidoOperacao(String aLine) throws ParseException {

        try {
            Integer qtdCampInd = 9;
            Scanner ln = new Scanner(aLine);
            ln.useDelimiter("\\|");
            Integer qtdCamp = this.GetQtdDelimiter(aLine, "|");
            qtdCamp = qtdCamp - 1;
            if (!qtdCamp.equals(qtdCampInd)) {
                throw new ParseException("A linha 014E possui: " + qtdCamp.toString() + " campos, mas \u00e9 esperado " + qtdCampInd.toString() + " campos.");
            }

            Tributos.CreditoPresumidoOperacao credPresuOperacao = new Tributos.CreditoPresumidoOperacao();
            Integer nrItem = 0;

            while (ln.hasNext()) {

                ln.next();
                nrItem = Util.StringToInteger(ln.next().trim());
                String valorCredPresuOpBaseCalCreditoPresumidoOperacao = ln.next();
                String classificacao = ln.next();

                // Base and classification are set together when either one is filled.
                if (!valorCredPresuOpBaseCalCreditoPresumidoOperacao.isBlank() || !classificacao.isBlank()) {

                    credPresuOperacao.setBaseCalculo(Util.StringToDouble(valorCredPresuOpBaseCalCreditoPresumidoOperacao, Util.ST_FMT_DOIS_DECIMAIS));
                    credPresuOperacao.setClassificacao(classificacao);
                }

                String percentualCreditoPresumidoIbs = ln.next();
                String valorCreditoPresumidoIbs = ln.next();
                String valorSuspensoCreditoPresumidoIbs = ln.next();

                // Each sub-group needs its percentage. A value or suspended value without a
                // percentage is dropped.
                if ((percentualCreditoPresumidoIbs != null) && !percentualCreditoPresumidoIbs.isBlank()) {
                    Tributos.CreditoPresumidoIBSCBS credPresOpIbs = new Tributos.CreditoPresumidoIBSCBS();
                    credPresOpIbs.setPercentual(Util.StringToDouble(percentualCreditoPresumidoIbs, Util.ST_FMT_DOIS_DECIMAIS));
                    credPresOpIbs.setValor(Util.StringToDouble(valorCreditoPresumidoIbs, Util.ST_FMT_DOIS_DECIMAIS));
                    credPresOpIbs.setValorSuspensivo(Util.StringToDouble(valorSuspensoCreditoPresumidoIbs, Util.ST_FMT_DOIS_DECIMAIS));
                    credPresuOperacao.setCreditoIbs(credPresOpIbs);
                }

                String percentualCreditoPresumidoCbs = ln.next();
                String valorCreditoPresumidoCbs = ln.next();
                String valorSuspensoCreditoPresumidoCbs = ln.next();

                if ((percentualCreditoPresumidoCbs != null) && !percentualCreditoPresumidoCbs.isBlank()) {
                    Tributos.CreditoPresumidoIBSCBS credPresOpCbs = new Tributos.CreditoPresumidoIBSCBS();
                    credPresOpCbs.setPercentual(Util.StringToDouble(percentualCreditoPresumidoCbs, Util.ST_FMT_DOIS_DECIMAIS));
                    credPresOpCbs.setValor(Util.StringToDouble(valorCreditoPresumidoCbs, Util.ST_FMT_DOIS_DECIMAIS));
                    credPresOpCbs.setValorSuspensivo(Util.StringToDouble(valorSuspensoCreditoPresumidoCbs, Util.ST_FMT_DOIS_DECIMAIS));
                    credPresuOperacao.setCreditoCbs(credPresOpCbs);
                }
            }
            this.GetItem(nrItem).getTributos().setCreditoPresumido(credPresuOperacao);
            ln.close();
        } catch (Exception e) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 14E. " + e.getMessage());
        }
    }

    /**
     * Reads the 14F record of 5 fields for one item. Year, month, type and value are always
     * copied, with the type converted through valueToEnum, and the result replaces any earlier one
     * on the item's Tributos.
     */
    protected void creditoPresumidoZFM(String aLine) throws ParseException {

        try {
            Integer qtdCampInd = 5;
            Scanner ln = new Scanner(aLine);
            ln.useDelimiter("\\|");
            Integer qtdCamp = this.GetQtdDelimiter(aLine, "|");
            qtdCamp = qtdCamp - 1;
            if (!qtdCamp.equals(qtdCampInd)) {
                throw new ParseException("A linha 014D possui: " + qtdCamp.toString() + " campos, mas \u00e9 esperado " + qtdCampInd.toString() + " campos.");
            }

            Tributos.CreditoPresumidoZFM credPresuZFM = new Tributos.CreditoPresumidoZFM();
            Integer nrItem = 0;

            while (ln.hasNext()) {

                ln.next();
                nrItem = Util.StringToInteger(ln.next().trim());
                String anoCreditoPresumidoZFM = ln.next();
                String mesCreditoPresumidoZFM = ln.next();
                String tipoCreditoPresumidoZFM = ln.next();
                String valorCreditoPresumidoZFM = ln.next();

                // Year and month are stored untrimmed. An empty field is stored as an empty
                // string.
                credPresuZFM.setAno(String.valueOf(anoCreditoPresumidoZFM));
                credPresuZFM.setMes(String.valueOf(mesCreditoPresumidoZFM));
                credPresuZFM.setTipo((TipoCreditoPresumido) br.com.alnevan.util.Util.valueToEnum(TipoCreditoPresumido.class, tipoCreditoPresumidoZFM));
                credPresuZFM.setValor(Util.StringToDouble(valorCreditoPresumidoZFM, Util.ST_FMT_DOIS_DECIMAIS));
            }
            this.GetItem(nrItem).getTributos().setCreditoPresumidoZFM(credPresuZFM);
            ln.close();
        } catch (Exception e) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 14D. " + e.getMessage());
        }
    }

    /**
     * Reads a 14G selective-tax record of 9 fields and sets it directly on the item, replacing any
     * earlier one for that item.
     */
    protected void impostoSeletivo(String aLine) throws ParseException
    {
        try
        {
            Integer totalCampos = 9;
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");

            Integer qtdCampos = GetQtdDelimiter(aLine, "|");
            qtdCampos = qtdCampos - 1;

            if(!(qtdCampos.equals(totalCampos)))
                throw new ParseException("A linha " + "014" + "E possui: " + qtdCampos.toString()  + " campos, mas é esperado " + totalCampos.toString() + " campos.");

            ImpostoSeletivo impostoSeletivo = new ImpostoSeletivo();

            Integer nrItem = 0;

            while (scanner.hasNext())
            {
                scanner.next();

                nrItem = Util.StringToInteger(scanner.next().trim());
                var cstIS = scanner.next();
                var codClassTribIS = scanner.next();
                var bcIS = scanner.next();
                var percentAliqIS = scanner.next();
                var valorAliqIS = scanner.next();
                var unTribIS = scanner.next();
                var qtdTribIS = scanner.next();
                var valorIS = scanner.next();

                // Every field is copied unconditionally. The situation uses the same IBS/CBS enum
                // as the other tax groups, and the taxable quantity uses four decimals.
                impostoSeletivo.setSituacaoTributaria((SituacaoTributariaIBSCBS) br.com.alnevan.util.Util.valueToEnum(SituacaoTributariaIBSCBS.class, cstIS));
                impostoSeletivo.setClassificacaoTributaria(codClassTribIS);
                impostoSeletivo.setBaseCalculo(Util.StringToDouble(bcIS, Util.ST_FMT_DOIS_DECIMAIS));
                impostoSeletivo.setAliquota(Util.StringToDouble(percentAliqIS, Util.ST_FMT_DOIS_DECIMAIS));
                impostoSeletivo.setAliquotaPorValor(Util.StringToDouble(valorAliqIS, Util.ST_FMT_DOIS_DECIMAIS));
                impostoSeletivo.setUnidadeTributavel(unTribIS);
                impostoSeletivo.setQuantidadeTributavel(Util.StringToDouble(qtdTribIS, Util.ST_FMT_QUATRO_DECIMAIS));
                impostoSeletivo.setValor(Util.StringToDouble(valorIS, Util.ST_FMT_DOIS_DECIMAIS));
            }

            // Needs an item with this number. A null from GetItem is reported as a 14E error by
            // the catch.
            GetItem(nrItem).setImpostoSeletivo(impostoSeletivo);
            scanner.close();
        }
        catch (Exception e)
        {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 14E. " + e.getMessage());
        }
    }

    /**
     * Reads a 15 vehicle record of 25 fields and attaches it to the item. Most fields stay trimmed
     * text, while the years, vehicle type and species are converted to numbers.
     */
    protected void veiculo(String aLine) throws ParseException
    {
        try
        {
            Integer totalCampos = 25;
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");

            Integer qtdCampos = GetQtdDelimiter(aLine, "|");
            qtdCampos = qtdCampos - 1;

            if(!(qtdCampos.equals(totalCampos)))
                throw new ParseException("A linha " + "015" + " possui: " + qtdCampos.toString()  + " campos, mas é esperado " + totalCampos.toString() + " campos.");

            Veiculo veiculo = new Veiculo();

            Integer nrItem = 0;

            while (scanner.hasNext())
            {
                scanner.next();

                nrItem = Util.StringToInteger(scanner.next().trim());
                // Operation type, VIN, condition and restriction go through dedicated Util mapping
                // methods.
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

            GetItem(nrItem).setVeiculo(veiculo);
            scanner.close();

        }
        catch (Exception ex)
        {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 15." + ex.getMessage());
        }
    }

    /**
     * Reads a 016 GTA record into the note's Agropecuario, created by the first 016 or 017 line.
     */
    protected void gta(String aLine) throws ParseException
    {
        // The GTA fields arrive in four tokens: guide type, UF, series and number.
        try
        {
            Integer totalCampos = 4;
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");
            
            Integer qtdCampos = GetQtdDelimiter(aLine, "|");
            qtdCampos = qtdCampos - 1;
            
            if(!(qtdCampos.equals(totalCampos)))
                throw new ParseException("A linha " + "016" + " possui: " + qtdCampos.toString()  + " campos, mas é esperado " + totalCampos.toString() + " campos.");

            Agropecuario agropecuario = obj.getAgropecuario() != null ? obj.getAgropecuario() : new Agropecuario();

            while (scanner.hasNext())
            {
                scanner.next();
                String tipoGuia = scanner.next();
                String uf = scanner.next();
                String serie = scanner.next();
                String numero = scanner.next();

                // A blank guide type leaves the GTA unset. A filled one replaces any earlier GTA,
                // because Agropecuario holds a single GTA.
                if (tipoGuia != null && !tipoGuia.isBlank())
                {
                    Agropecuario.GTA gta = new Agropecuario.GTA();
                    gta.setTipo((TipoGuia) br.com.alnevan.util.Util.valueToEnum(TipoGuia.class, tipoGuia));
                    gta.setUf(uf);
                    gta.setSerie(serie);
                    gta.setNumero(numero);
    
                    agropecuario.setGta(gta);
                }
            }

            // Needed for a newly created Agropecuario. For a reused one it reassigns the same
            // object.
            obj.setAgropecuario(agropecuario);
            scanner.close();

        }
        catch (Exception ex)
        {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 16." + ex.getMessage());
        }
    }

    /**
     * Reads a 017 pesticide record. Like gta, it adds to the Agropecuario of an earlier 016 or 017
     * line.
     */
    protected void defensivo(String aLine) throws ParseException
    {
        try
        {
            Integer totalCampos = 2;
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");
            
            Integer qtdCampos = GetQtdDelimiter(aLine, "|");
            qtdCampos = qtdCampos - 1;
            
            if(!(qtdCampos.equals(totalCampos)))
                throw new ParseException("A linha " + "017" + " possui: " + qtdCampos.toString()  + " campos, mas é esperado " + totalCampos.toString() + " campos.");

            // Reusing the existing object keeps any GTA set by an earlier 016 line.
            Agropecuario agropecuario = obj.getAgropecuario() != null ? obj.getAgropecuario() : new Agropecuario();

            while (scanner.hasNext())
            {
                scanner.next();

                String nrReceituario = scanner.next();
                String cpfResp = scanner.next();

                // Entries are kept only when the responsible CPF is filled. The list is created
                // with the first kept entry and grows with each 017 line.
                if (cpfResp != null && !cpfResp.isBlank())
                {
                    Agropecuario.Defensivo defensivo = new Agropecuario.Defensivo();
                    defensivo.setReceituario(nrReceituario);
                    defensivo.setCpfResponsavel(cpfResp);

                    if(agropecuario.getDefensivos() == null)
                        agropecuario.setDefensivos(new ArrayList<>());

                    agropecuario.getDefensivos().add(defensivo);
                }
            }

            obj.setAgropecuario(agropecuario);
            scanner.close();
        }
        catch (Exception ex)
        {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 17." + ex.getMessage());
        }
    }

    /**
     * Reads an 18 fuel record of 18 fields and attaches it to the item, replacing any earlier fuel
     * data for that item.
     */
    protected void combustivel(String aLine) throws ParseException
    {
        try
        {
            Integer totalCampos = 18;
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");

            Integer qtdCampos = GetQtdDelimiter(aLine, "|");
            qtdCampos = qtdCampos - 1;

            if(!(qtdCampos.equals(totalCampos)))
                throw new ParseException("A linha " + "018" + " possui: " + qtdCampos.toString()  + " campos, mas é esperado " + totalCampos.toString() + " campos.");

            Combustivel combustivel = new Combustivel();

            Integer nrItem = 0;

            while (scanner.hasNext())
            {
                scanner.next();

                nrItem = Util.StringToInteger(scanner.next().trim());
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
                combustivel.setNrBico(scanner.next());
                combustivel.setNrBomba(scanner.next());
                combustivel.setNrTanque(scanner.next());
                // Meter readings use three decimals, while gas shares, quantity and CIDE rate use
                // four and the money amounts two.
                combustivel.setValorEncInicial(Util.StringToDouble(scanner.next(), Util.ST_FMT_TRES_DECIMAIS));
                combustivel.setValorEncFinal(Util.StringToDouble(scanner.next(), Util.ST_FMT_TRES_DECIMAIS));
            }

            GetItem(nrItem).setCombustivel(combustivel);
            scanner.close();
        }
        catch (Exception ex)
        {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 18." + ex.getMessage());
        }
    }

    /**
     * Reads a 19 import-declaration record of 12 fields and appends a new Di to the item. An item
     * may hold several declarations, and 20 lines later find each one by its document number.
     */
    protected void documentoImportacao(String aLine) throws ParseException
    {
        try
        {
            Integer totalCampos = 12;
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");
            
            Integer qtdCampos = GetQtdDelimiter(aLine, "|");
            qtdCampos = qtdCampos - 1;
            
            if(!(qtdCampos.equals(totalCampos)))
                throw new ParseException("A linha " + "019" + " possui: " + qtdCampos.toString()  + " campos, mas é esperado " + totalCampos.toString() + " campos.");

            Di di = new Di();

            Integer nrItem = 0;

            while (scanner.hasNext())
            {
                scanner.next();

                nrItem = Util.StringToInteger(scanner.next().trim());
                di.setNrDocumento(scanner.next().trim());
                // Both dates use the br.com.alnevan.util.Util parser with FMTYYYYMMDD_2.
                di.setDataRegistro(br.com.alnevan.util.Util.parseData(scanner.next().trim(), br.com.alnevan.util.Util.FMTYYYYMMDD_2));
                di.setLocalDesembaraco(scanner.next().trim());
                di.setUf(scanner.next().trim());
                di.setDataDesembaraco(br.com.alnevan.util.Util.parseData(scanner.next().trim(), br.com.alnevan.util.Util.FMTYYYYMMDD_2));
                di.setCodigoExportador(scanner.next().trim());
                di.setTipoVia(Util.valueToViaTransporte(scanner.next().trim()));
                di.setValorAFRMM(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                di.setTipoIntermedio(Util.valueToTipoIntermedio(scanner.next().trim()));
                di.setCnpjCpf(scanner.next());
                di.setUfTerceiro(scanner.next());
            }

            // Appended in file order. The trimmed document number set above is the key that GetDi
            // compares.
            GetItem(nrItem).getDi().add(di);
            scanner.close();
            
        }
        catch (Exception ex)
        {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 19." + ex.getMessage());
        }
    }

    /**
     * Reads a 20 addition record of 7 fields and appends it to the Di found by item and
     * declaration number. The matching 19 line must come earlier.
     */
    protected void documentoAdicao(String aLine) throws ParseException
    {
        try
        {
            Integer totalCampos = 7;
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");
            
            Integer qtdCampos = GetQtdDelimiter(aLine, "|");
            qtdCampos = qtdCampos - 1;
            
            if(!(qtdCampos.equals(totalCampos)))
                throw new ParseException("A linha " + "020" + " possui: " + qtdCampos.toString()  + " campos, mas é esperado " + totalCampos.toString() + " campos.");

            Adicao adicao = new Adicao();

            String nrDi = "";
            Integer nrItem = 0;

            while (scanner.hasNext())
            {
                scanner.next();

                // The item number is converted without trimming here, unlike the other item-level
                // readers.
                nrItem = Util.StringToInteger(scanner.next());
                // The declaration number is untrimmed, while 19 stored it trimmed, so surrounding
                // spaces prevent a match.
                nrDi = scanner.next();
                String nrAdicao = scanner.next();
                
                if(nrAdicao != null && !nrAdicao.isEmpty())
                    adicao.setNrAdicao(Util.StringToShort(nrAdicao.trim()));

                // The sequence number is converted unconditionally. The addition number is set
                // only when present.
                adicao.setNrSeq(Util.StringToShort(scanner.next().trim()));
                adicao.setFabricante(scanner.next().trim());

                var vDesc = scanner.next();

                // The discount and the drawback number are each set only when non-empty.
                if(!(vDesc.equals("")))
                    adicao.setValorDesconto(Util.StringToDouble(vDesc, Util.ST_FMT_DOIS_DECIMAIS));

                var nDraw = scanner.next();
                if(nDraw != null && !nDraw.isEmpty())
                    adicao.setNrDraw(nDraw);
            }

            // GetDi returns null for an unknown declaration, and GetItem returns null for an
            // unknown item. Either makes this line fail and be reported as a 20 error.
            Di di = GetDi(nrItem, nrDi);
            di.getAdicoes().add(adicao);
            scanner.close();

        }
        catch (Exception ex)
        {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 20." + ex.getMessage());
        }
    }
    /**
     * Reads a 21 record holding one key and appends it, untrimmed, to obj's list of
     * advance-payment keys. Repeated 21 lines accumulate.
     */
    protected void chavesAntecipacaoPag(String aLine) throws ParseException
    {
        try
        {
            Integer totalCampos = 1;
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");
            
            Integer qtdCampos = GetQtdDelimiter(aLine, "|");
            qtdCampos = qtdCampos - 1;
            
            if(!(qtdCampos.equals(totalCampos)))
                throw new ParseException("A linha " + "021" + " possui: " + qtdCampos.toString()  + " campos, mas é esperado " + totalCampos.toString() + " campos.");

            while (scanner.hasNext())
            {
                scanner.next();

                String chavesPgto = scanner.next();
                obj.getChavesAntecipacaoPgto().add(chavesPgto);
            }
            scanner.close();

        }
        catch (Exception ex)
        {
            throw new ParseException("Ocorrey um erro ao ler a linha ID = 21." + ex.getMessage());
        }
    }

    /**
     * Reads the 22 government purchase record of 3 fields. Entity type and operation type go
     * through valueToEnum, and the reduction percentage uses four decimals.
     */
    protected void comprasGovernametais(String aLine) throws ParseException
    {
        try
        {
            Integer totalCampos = 3;
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");
            
            Integer qtdCampos = GetQtdDelimiter(aLine, "|");
            qtdCampos = qtdCampos - 1;
            
            if(!(qtdCampos.equals(totalCampos)))
                throw new ParseException("A linha " + "022" + " possui: " + qtdCampos.toString()  + " campos, mas é esperado " + totalCampos.toString() + " campos.");

            while (scanner.hasNext())
            {
                scanner.next();

                String tipoEnteGov = scanner.next();
                String tipoOpGov = scanner.next();
                String percentReducao = scanner.next();

                CompraGoverno compraGov = new CompraGoverno();
                compraGov.setTipoEnte((TipoEnteGovernamental) br.com.alnevan.util.Util.valueToEnum(TipoEnteGovernamental.class, tipoEnteGov));
                compraGov.setTipoOperacao((TipoOperacaoGoverno) br.com.alnevan.util.Util.valueToEnum(TipoOperacaoGoverno.class, tipoOpGov));
                compraGov.setPercentualReducao(Util.StringToDouble(percentReducao, Util.ST_FMT_QUATRO_DECIMAIS));

                // Each 22 line replaces obj's CompraGoverno.
                obj.setCompraGoverno(compraGov);
            }

            scanner.close();

        }
        catch (Exception ex)
        {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 22." + ex.getMessage());
        }
    }

    /**
     * Reads a 24 export detail record of 5 fields for one item. The drawback number is set when
     * filled; the RE number, access key and quantity are set only when the RE number is filled.
     */
    protected void detalhamentoExportacaoItem(String aLine) throws ParseException
    {
        try
        {
            Integer totalCampos = 5;
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");
            
            Integer qtdCampos = GetQtdDelimiter(aLine, "|");
            qtdCampos = qtdCampos - 1;
            
            if(!(qtdCampos.equals(totalCampos)))
                throw new ParseException("A linha " + "024" + " possui: " + qtdCampos.toString()  + " campos, mas é esperado " + totalCampos.toString() + " campos.");

            InfoExportacao infoExportacao = new InfoExportacao();

            Integer nrItem = 0;

            while (scanner.hasNext())
            {
                scanner.next();

                nrItem = Util.StringToInteger(scanner.next().trim());

                String nrDraw = scanner.next();
                String nrRe = scanner.next();
                String chaveAcesso = scanner.next();
                String qtdExportacao = scanner.next();

                // Both tests run on untrimmed text, so a field of spaces counts as filled.
                if(nrDraw != null && !nrDraw.isEmpty())
                    infoExportacao.setNrDraw(nrDraw);

                if(nrRe != null && !nrRe.isEmpty())
                {
                    infoExportacao.setNrRE(nrRe);
                    infoExportacao.setChaveAcesso(chaveAcesso);
                    infoExportacao.setQuantidade(Util.StringToDouble(qtdExportacao, Util.ST_FMT_QUATRO_DECIMAIS));
                }
            }

            // The entry is appended to the item's list even when neither group was filled.
            GetItem(nrItem).getInfoExportacao().add(infoExportacao);
            scanner.close();

        }
        catch (Exception ex)
        {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 24." + ex.getMessage());
        }
    }

    /**
     * Reads a 25 record and stores the untrimmed RECOPI number on the item, overwriting any
     * earlier value.
     */
    protected void detalhamentoPapelImune(String aLine) throws ParseException
    {
        try
        {
            Integer totalCampos = 2;
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");
            
            Integer qtdCampos = GetQtdDelimiter(aLine, "|");
            qtdCampos = qtdCampos - 1;
            
            if(!(qtdCampos.equals(totalCampos)))
                throw new ParseException("A linha " + "025" + " possui: " + qtdCampos.toString()  + " campos, mas é esperado " + totalCampos.toString() + " campos.");

            Integer nrItem = 0;

            while (scanner.hasNext())
            {
                scanner.next();

                nrItem = Util.StringToInteger(scanner.next().trim());

                String nrRECOPI = scanner.next();
                // A null item fails here and is reported as a 25 error.
                GetItem(nrItem).setNrRECOPI(nrRECOPI);
            }

            scanner.close();
        }
        catch (Exception ex)
        {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 25." + ex.getMessage());
        }
    }

    /**
     * 026 informação de processo referenciado
     *
     * @param aLine - linha de texto para ser processada
     * @throws ParseException
     */
    protected void informacaoProcessoReferenciado(String aLine) throws ParseException {

        // Each 26 line appends one referenced process. The process number is stored untrimmed, and
        // the origin and act type are mapped by their Util methods.
        try {
            Integer totalCampos = 3;
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|"); // separador
            Integer qtdCampos = this.GetQtdDelimiter(aLine, "|") - 1;
            if (!qtdCampos.equals(totalCampos)) {
                throw new ParseException("A linha 026 possui: " + qtdCampos.toString() + " campos, mas é esperado " + totalCampos.toString() + " campos.");
            }
            while (scanner.hasNext()) {
                scanner.next();
                ProcessoReferenciado pr = new ProcessoReferenciado();
                pr.setNrProcesso((scanner.next()));
                pr.setTipo(Util.valueToOrigemProcesso(scanner.next()));
                pr.setTipoAto(Util.valueToTipoAtoConcessionario((scanner.next())));
                obj.getProcessos().add(pr);
            }
            scanner.close();
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 26." + ex.getMessage());
        }
    }

    /**
     * 027 Autorizacao de acesso
     *
     * @param aLine - linha de texto para ser processada
     * @throws ParseException
     */
    protected void autorizacaoXml(String aLine) throws ParseException {

        try {
            Integer totalCampos = 1;
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|"); // separador
            Integer qtdCampos = this.GetQtdDelimiter(aLine, "|") - 1;
            if (!qtdCampos.equals(totalCampos)) {
                throw new ParseException("A linha 027 possui: " + qtdCampos.toString() + " campos, mas é esperado " + totalCampos.toString() + " campos.");
            }

            // The authorization holder is created on the first 27 line and reused afterwards, so
            // every 27 line adds one untrimmed CNPJ or CPF.
            if (obj.getAutorizados() == null) {
                obj.setAutorizados(new AutorizacaoXML());
            }
            while (scanner.hasNext()) {
                scanner.next();
                obj.getAutorizados().getNrCnpjCpf().add((scanner.next()));
            }
            scanner.close();
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 27." + ex.getMessage());
        }
    }

    /**
     * 028 informacao de pagamento
     *
     * @param aLine - linha de texto para ser processada
     * @throws ParseException
     */
    protected void informacaoPagamento(String aLine) throws ParseException {

        // Reads a 28 payment record of 14 fields. Each line becomes one InfoPagamento appended in
        // file order, and the change amount goes to the note totals.
        try {
            Integer totalCampos = 14;
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|"); // separador
            Integer qtdCampos = this.GetQtdDelimiter(aLine, "|") - 1;
            if (!qtdCampos.equals(totalCampos)) {
                throw new ParseException("A linha 028 possui: " + qtdCampos.toString() + " campos, mas é esperado " + totalCampos.toString() + " campos.");
            }
            while (scanner.hasNext()) {
                InfoPagamento info = new InfoPagamento();
                scanner.next();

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

                // Optional fields are set only when present. For the form, date, UF, integration,
                // beneficiary and terminal fields, a value that is empty after trimming counts as
                // absent.
                if (formaPagamento != null) {
                    if (!formaPagamento.trim().isEmpty()) {
                        info.setFormaPagamento(Util.valueToFormaPagamento(formaPagamento));
                    }
                }
                // Payment type and value are always converted, even when empty.
                info.setTipoPagamento(Util.valueToTipoPagamento(tipoPagamento));
                if (descricaoMeioPagamento != null) {
                    if (!descricaoMeioPagamento.isEmpty()) {
                        info.setDescricao(descricaoMeioPagamento.trim());
                    }
                }
                info.setValor(Util.StringToDouble(valor, Util.ST_FMT_DOIS_DECIMAIS));
                // Needs the Totais that only the 00 line creates. Each 28 line overwrites the
                // change amount, so the last one wins.
                obj.getTotais().setValorTroco(Util.StringToDouble(valorTroco, Util.ST_FMT_DOIS_DECIMAIS));

                if (dataPag != null) {
                    if (!dataPag.trim().isEmpty()) {
                        // Parsed with LocalDateSerializer, the same method the 00 reader uses for
                        // the expected delivery date.
                        info.setDataPagamento(LocalDateSerializer.parseDate(dataPag));
                    }
                }

                if (cnpjPagamento != null) {
                    if (!cnpjPagamento.trim().isEmpty()) {
                        info.setCnpjPagamento(cnpjPagamento);
                    }
                }

                if (ufPagamento != null) {
                    if (!ufPagamento.trim().isEmpty()) {
                        info.setUfPagamento(ufPagamento);
                    }
                }

                if (cnpj != null) {
                    if (!cnpj.isEmpty()) {
                        info.setCnpjCredenciadoraCartao(cnpj);
                    }
                }

                if (tipoBandeira != null) {
                    if (!tipoBandeira.isEmpty()) {
                        info.setTipoBandeira(Util.valueToTipoBandeira(tipoBandeira));
                    }
                }

                if (nrAutorizacao != null) {
                    if (!nrAutorizacao.isEmpty()) {
                        info.setNrAutorizacao(nrAutorizacao);
                    }
                }

                if (tipoIntegracao != null) {
                    if (!tipoIntegracao.trim().isEmpty()) {
                    info.setTipoIntegracao(Util.valueToTipoIntegracao(tipoIntegracao));
                    }
                }

                if (cnpjBeneficiario != null) {
                    if (!cnpjBeneficiario.trim().isEmpty()) {
                    info.setCnpjBeneficiario(cnpjBeneficiario);
                    }
                }

                if (idTerminal != null) {
                    if (!idTerminal.trim().isEmpty()) {
                        info.setIdentificacaoTerminal(idTerminal);
                    }
                }

                obj.getInfoPagamento().add(info);
            }
            scanner.close();
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 28." + ex.getMessage());
        }
    }

    /**
     * 029 NVE
     *
     * @param aLine - linha de texto para ser processada
     * @throws ParseException
     */
    protected void nve(String aLine) throws ParseException {
        try {
            Integer totalCampos = 2;
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|"); // separador
            Integer qtdCampos = this.GetQtdDelimiter(aLine, "|") - 1;
            if (!qtdCampos.equals(totalCampos)) {
                throw new ParseException("A linha 029 possui: " + qtdCampos.toString() + " campos, mas é esperado " + totalCampos.toString() + " campos.");
            }
            Integer nrItem = 0;
            while (scanner.hasNext()) {

                scanner.next();
                nrItem = Util.StringToInteger(scanner.next().trim());
                String nve = scanner.next().trim();

                // Each 29 line appends one trimmed NVE code to the item's list.
                GetItem(nrItem).getNve().add(nve);
            }
            scanner.close();
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 29." + ex.getMessage());
        }
    }

    /**
     * 031 intermediador da transação
     *
     * @param aLine - linha de texto para ser processada
     * @throws ParseException
     */
    protected void intermediadorTransacao(String aLine) throws ParseException {

        try {
            Integer totalCampos = 2;
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|"); // separador
            Integer qtdCampos = this.GetQtdDelimiter(aLine, "|") - 1;
            if (!qtdCampos.equals(totalCampos)) {
                throw new ParseException("A linha 031 possui: " + qtdCampos.toString() + " campos, mas é esperado " + totalCampos.toString() + " campos.");
            }
            InfoIntermediario inf = new InfoIntermediario();
            while (scanner.hasNext()) {
                scanner.next();
                inf.setCnpj((scanner.next().trim()));
                inf.setIdentificador((scanner.next().trim()));
            }
            // The intermediary is kept only when both CNPJ and identifier are non-empty after
            // trimming. Otherwise the line is read and discarded.
            if (!inf.getCnpj().isEmpty() && !inf.getIdentificador().isEmpty()) {
                obj.setInfoIntermediario(inf);
            }
            scanner.close();
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 31." + ex.getMessage());
        }
    }

 
    /**
     * 032 Credito Presumido
     *
     * @param aLine - linha de texto para ser processada
     * @throws ParseException
     */
    protected void creditoPresumido(String aLine) throws ParseException {
        // Reads a 32 record of 4 fields: item number, benefit code, percentage and value.
        try {

            Integer totalCampos = 4;

            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|"); // separador
            Integer qtdCampos = this.GetQtdDelimiter(aLine, "|") - 1;  // quantidade de campos da linha, a partir da quantidade de delimitadores
            if (!qtdCampos.equals(totalCampos)) {
                throw new ParseException("A linha 032 possui: " + qtdCampos.toString() + " campos, mas é esperado " + totalCampos.toString() + " campos.");
            }

            CreditoPresumido c = new CreditoPresumido();

            Integer nrItem = 0;

            while (scanner.hasNext()) {
                
                scanner.next();

                nrItem = Util.StringToInteger(scanner.next().trim());
                c.setCodigoBeneficio((scanner.next().trim()));
                c.setPercentual(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                c.setValor(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));

            }

            // Appends one presumed credit to the item's list, so several 32 lines for one item
            // accumulate.
            GetItem(nrItem).getCreditoPresumido().add(c);
            
            scanner.close();
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 32." + ex.getMessage());
        }
    }
    
    /**
     * 033 Informaçao adicional item
     *
     * @param aLine - linha de texto para ser processada
     * @throws ParseException
     */
    protected void informacaoAdicionalItem(String aLine) throws ParseException {
        try {

            Integer totalCampos = 4;

            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|"); // separador
            Integer qtdCampos = this.GetQtdDelimiter(aLine, "|") - 1;  // quantidade de campos da linha, a partir da quantidade de delimitadores
            if (!qtdCampos.equals(totalCampos)) {
                throw new ParseException("A linha 033 possui: " + qtdCampos.toString() + " campos, mas é esperado " + totalCampos.toString() + " campos.");
            }

            Info info = null;

            Integer nrItem = 0;
            while (scanner.hasNext()) {
                
                scanner.next();

                nrItem = Util.StringToInteger(scanner.next().trim());
                Integer iTipoInfo = Util.StringToInteger(scanner.next().trim());
                // Same type rule as the 11 record: 0 for taxpayer and 1 for fiscal. Any other
                // value leaves info null, and the next setter fails.
                if (iTipoInfo.equals(0)) info = new InfoContribuinte();
                if (iTipoInfo.equals(1)) info = new InfoFisco();
                info.setCampo(scanner.next().trim());
                info.setDescricao(scanner.next().trim());

            }
            
            // Unlike 11, no special field names are checked. The entry goes only into the item's
            // own information list.
            GetItem(nrItem).getInfo().add(info);
            scanner.close();
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 033." + ex.getMessage());
        }
    }


    /**
     * 040 Totais
     *
     * @param aLine - linha de texto para ser processada
     * @throws ParseException
     */
    protected void totais(String aLine) throws ParseException {     

        // Reads the 40 totals record of 25 fields: total note value, fifteen IBS/CBS totals, six
        // single-phase totals, the selective tax total and two reversal totals.
        try {
            Integer totalCampos = 25;

            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|"); // separador
            Integer qtdCampos = this.GetQtdDelimiter(aLine, "|") - 1;
            if (!qtdCampos.equals(totalCampos)) {
                throw new ParseException("A linha 040 possui: " + qtdCampos.toString() + " campos, mas é esperado " + totalCampos.toString() + " campos");
            }

            while (scanner.hasNext()) {

                scanner.next(); // identificador da linha

                // valor total da NF
                String totalNF = scanner.next();
                // Needs the Totais created by the 00 line. Without it, the call fails and is
                // reported as a 040 error.
                obj.getTotais().setValorTotal(Util.StringToDouble(totalNF, Util.ST_FMT_DOIS_DECIMAIS));

                // totais IBS/CBS
                String valorBCIbsCbs = scanner.next();
                String totalDifUf = scanner.next();
                String totalDevUf = scanner.next();
                String totalIbsUf = scanner.next();
                String totalDifMun = scanner.next();
                String totalDevMun = scanner.next();
                String totalIbsMun = scanner.next();
                String totalIBS = scanner.next();
                String totalCredPresumidoIbs = scanner.next();
                String totalCredPresumidoSuspIbs = scanner.next();     
                String totalDifCbs = scanner.next();
                String totalDevCbs = scanner.next();
                String totalCBS = scanner.next();
                String totalCredPresumidoCbs = scanner.next();
                String totalCredPresumidoSuspCbs = scanner.next();

                // totais da tributação monofásica
                String totalIbsMono = scanner.next();
                String totalCbsMono = scanner.next();
                String totalIbsMonoReten = scanner.next();
                String totalCbsMonoReten = scanner.next();
                String totalIbsMonoRet = scanner.next();
                String totalCbsMonoRet = scanner.next();

                Totais.TIBSCBS totaisIbsCbs = null;

                // The IBS/CBS block exists only when its base is filled. Inside it, the IBS, CBS
                // and single-phase groups are keyed on the IBS total, the CBS total and the
                // single-phase IBS value respectively.
                if ((valorBCIbsCbs != null) && (!valorBCIbsCbs.isBlank())) {
                    totaisIbsCbs = new Totais.TIBSCBS();
                    totaisIbsCbs.setBaseCalculo(Util.StringToDouble(valorBCIbsCbs, Util.ST_FMT_DOIS_DECIMAIS));

                    if ((totalIBS != null) && (!totalIBS.isBlank())) {
                        Totais.TIBS totalIbs = new Totais.TIBS();
                        totalIbs.setDiferimentoUf(Util.StringToDouble(totalDifUf, Util.ST_FMT_DOIS_DECIMAIS));
                        totalIbs.setDevolucaoUf(Util.StringToDouble(totalDevUf, Util.ST_FMT_DOIS_DECIMAIS));
                        totalIbs.setValorIbsUf(Util.StringToDouble(totalIbsUf, Util.ST_FMT_DOIS_DECIMAIS));
                        totalIbs.setDiferimentoMunicipal(Util.StringToDouble(totalDifMun, Util.ST_FMT_DOIS_DECIMAIS));
                        totalIbs.setDevolucaoMunicipal(Util.StringToDouble(totalDevMun, Util.ST_FMT_DOIS_DECIMAIS));
                        totalIbs.setValorIbsMunicipal(Util.StringToDouble(totalIbsMun, Util.ST_FMT_DOIS_DECIMAIS));
                        totalIbs.setValorIbs(Util.StringToDouble(totalIBS, Util.ST_FMT_DOIS_DECIMAIS));
                        totalIbs.setValorCredPresumido(Util.StringToDouble(totalCredPresumidoIbs, Util.ST_FMT_DOIS_DECIMAIS));
                        totalIbs.setValorCredPresumidoSuspensivo(Util.StringToDouble(totalCredPresumidoSuspIbs, Util.ST_FMT_DOIS_DECIMAIS));
                        totaisIbsCbs.setIbs(totalIbs);
                    }

                    if ((totalCBS != null) && (!totalCBS.isBlank())) {
                        Totais.TCBS totalCbs = new Totais.TCBS();
                        totalCbs.setDiferimento(Util.StringToDouble(totalDifCbs, Util.ST_FMT_DOIS_DECIMAIS));
                        totalCbs.setDevolucao(Util.StringToDouble(totalDevCbs, Util.ST_FMT_DOIS_DECIMAIS));
                        totalCbs.setValorCbs(Util.StringToDouble(totalCBS, Util.ST_FMT_DOIS_DECIMAIS));
                        totalCbs.setValorCredPresumido(Util.StringToDouble(totalCredPresumidoCbs, Util.ST_FMT_DOIS_DECIMAIS));
                        totalCbs.setValorCredPresumidoSuspensivo(Util.StringToDouble(totalCredPresumidoSuspCbs, Util.ST_FMT_DOIS_DECIMAIS));
                        totaisIbsCbs.setCbs(totalCbs);
                    }

                    if ((totalIbsMono != null) && (!totalIbsMono.isBlank())) {
                        Totais.TMonofasica totalMonofasico = new Totais.TMonofasica();
                        totalMonofasico.setValorIbs(Util.StringToDouble(totalIbsMono, Util.ST_FMT_DOIS_DECIMAIS));
                        totalMonofasico.setValorCbs(Util.StringToDouble(totalCbsMono, Util.ST_FMT_DOIS_DECIMAIS));
                        totalMonofasico.setValorRetencaoIbs(Util.StringToDouble(totalIbsMonoReten, Util.ST_FMT_DOIS_DECIMAIS));
                        totalMonofasico.setValorRetencaoCbs(Util.StringToDouble(totalCbsMonoReten, Util.ST_FMT_DOIS_DECIMAIS));
                        totalMonofasico.setValorRetidoIbs(Util.StringToDouble(totalIbsMonoRet, Util.ST_FMT_DOIS_DECIMAIS));
                        totalMonofasico.setValorRetidoCbs(Util.StringToDouble(totalCbsMonoRet, Util.ST_FMT_DOIS_DECIMAIS));
                        totaisIbsCbs.setMonofasica(totalMonofasico);
                    }
                }

                // Set only when filled, so an empty field keeps any earlier selective-tax total.
                String totalIS = scanner.next();
                if ((totalIS != null) && (!totalIS.isBlank())) {
                    obj.getTotais().setValorImpostoSeletivo(Util.StringToDouble(totalIS, Util.ST_FMT_DOIS_DECIMAIS));
                }

                // IBS/CBS estornado
                String totalIbsEstornado = scanner.next();
                String totalCbsEstornado = scanner.next();

                // Reversal totals create the IBS/CBS block when the base was empty, so a line with
                // only reversals still gets a block.
                if (!totalIbsEstornado.isBlank() || !totalCbsEstornado.isBlank()) {

                    if (totaisIbsCbs == null) {
                        totaisIbsCbs = new Totais.TIBSCBS();
                    }

                    Totais.TEstornoCredito totalEstorno = new Totais.TEstornoCredito();
                    totalEstorno.setValorEstornoIbs(Util.StringToDouble(totalIbsEstornado, Util.ST_FMT_DOIS_DECIMAIS));
                    totalEstorno.setValorEstornoCbs(Util.StringToDouble(totalCbsEstornado, Util.ST_FMT_DOIS_DECIMAIS));
                    totaisIbsCbs.setEstorno(totalEstorno);
                }

                // Always called, so a 40 line with neither a base nor a reversal sets the IBS/CBS
                // totals to null and replaces any earlier value.
                obj.getTotais().setIbsCbs(totaisIbsCbs);
            }
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 040. " + ex.getMessage());
        }
    }

    /**
     * Retira os caracteres especiais, acentos e cedilha do texto.
     *
     * @param str
     * @return - String sem possuir caracteres especiais.
     */
    protected static String retiraCaracteres2(String str) {
        // Replaces each character found in the first table with the entry at the same index in the
        // second table, then trims the result. Every replacement is one character, so the length
        // stays the same and index i moves on to the next original character. For the text Pão,
        // the ã at index 1 is found and swapped, giving Pao. A null input is returned as is.
        if (str != null) {
            String strAcentuada[] = {"ç", "Ç", "á", "Á",
                "ã", "Ã", "é", "É", "í", "Í", "ó", "Ó",
                "ô", "Ô", "õ", "Õ", "ú", "Ú", "º", "&", "#13",
                "ê", "Ê", "§", "ª", "Â", "Ä", "Ü",
                "´", "°", "¿", "â", "Ø", "`", "À", "Ñ", "ñ",
                "à", "€", "µ", "Å", "‡", "–", "¦", "ù", "Ù", "¯", "²", "³"};

            List lsAcentuada = Arrays.asList(strAcentuada);

            String strTrocada[] = {"c", "C", "a", "A", "a", "A", "e", "e",
                "i", "I", "o", "O", "o", "O", "o", "O", "u", "U", ".", " ", " ",
                "e", "E", " ", " ", "A", "A", "U", " ", " ", " ", "a", "d", " ", "A", "N", "n", "a", " ", " ", "I", " ", " ", " ", "u", "U", " ", "2", "3"};

            List lsTrocada = Arrays.asList(strTrocada);
            String words = str;
            // The loop bound is read from words on every pass. One-for-one swaps keep that length
            // unchanged.
            for (int i = 0; i < words.length(); i++) {
                // Pegar a letra em que está observando
                char letra = words.charAt(i);
                // The lookup compares one-character strings against the table entries, and the
                // first matching index picks the replacement.
                String sLetra = String.valueOf(letra);
                // Checar na lista acentuada se encontra há letra correspondente
                if (lsAcentuada.indexOf(sLetra) != -1) {
                    // Trocar caracter na palavra original
                    words = words.substring(0, i) + lsTrocada.get(lsAcentuada.indexOf(sLetra)) + words.substring(i + 1, words.length());
                }
            }
            // Trimming comes last, so characters replaced by spaces at either end are removed too.
            return words.trim();
        }
        return str;
    }

    /**
     * Usado para procurar um identificador, na lista de produtos, e retornar o
     * objeto encontrado. caso não encontre ira trazer null
     *
     * @param nrItem
     */
    protected Item GetItem(Integer nrItem) {
        // Linear search in insertion order. If numbers repeat, the first item with an equal number
        // wins, and an unknown number returns null, which makes the calling reader fail and report
        // its own error.
        for (Item item : obj.getItens()) {
            if (item.getNrItem().equals(nrItem)) {
                return item;
            }
        }
        return null;
    }

    /**
     * Usado para procurar uma DI pelo número, no produto informado, e retornar o
     * objeto encontrado. caso não encontre ira trazer null
     *
     * @param nrItem
     * @param nrDi
     */
    private Di GetDi(Integer nrItem, String nrDi) {
        // Requires an existing item. A null from GetItem makes the loop below throw.
        Item item = this.GetItem(nrItem);

        for (Di di : item.getDi()) {
            // Exact string match on the document number stored by the 19 reader.
            if (di.getNrDocumento().equals(nrDi)) {
                return di;
            }
        }
        return null;
    }

    /**
     * Usado para procurar um volume pela identificação. caso não encontre ira
     * trazer null
     *
     * @param nrVolume
     */
    private Volume GetVolume(String nrVolume) {
        // Needs a carrier from a 06 line. Identifications are compared exactly, and null is
        // returned when none matches.
        for (Volume volume : obj.getTransportadora().getVolume()) {
            if (volume.getIdentificacao().equals(nrVolume)) {
                return volume;
            }
        }
        return null;
    }

    /**
     * Read by infoNfe when it stores the 00 free texts, and null when the no-argument constructor
     * was used.
     */
    public String getCaracQuebraLinha() {
        return caracQuebraLinha;
    }

}
