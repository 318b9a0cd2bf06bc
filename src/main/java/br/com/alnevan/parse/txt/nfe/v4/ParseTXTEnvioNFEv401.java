/*
 * Turns a pipe-delimited text file of numbered records into one Nf document. parse reads the
 * stream line by line, takes the two digits after the first character as the record ID and passes
 * the line to lerLinha, which sends it to one reader method per ID. Each reader checks the field
 * count, reads the fields in a fixed order and writes into the shared obj, often into objects an
 * earlier record created, so child records such as volumes, seals or item details attach only when
 * their parent record came first. Failing lines are gathered by ID and reported once the whole
 * file is read, and IDs 0, 1, 6 and 14 must appear.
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
 * Parser for the version 4.01 text layout, used through the parse entry point inherited from the
 * factory type; every reader below is protected so a subclass can replace how a single record is
 * read without touching the dispatch.
 */
public class ParseTXTEnvioNFEv401 extends ParseTXTEnvioNFEFactory {

    /**
     * Shared by every caller of getInstance; it is created on the first call only, so the
     * line-break string passed on later calls has no effect.
     */
    private static ParseTXTEnvioNFEv401 instance;    
    /**
     * Document under construction. parse replaces it at the start of each run and every reader
     * method writes into it, so one instance builds one document at a time and the last result
     * stays here after parse returns.
     */
    protected Nf obj = null;        
    /**
     * Handed by infoNfe to adicionarQuebraLinha when it stores the fisco and contribuinte notes,
     * so it decides how line breaks are marked inside those two texts.
     */
    private String caracQuebraLinha;
    
    /**
     * Leaves caracQuebraLinha null, and that null is what infoNfe then passes along with the two
     * note texts.
     */
    public ParseTXTEnvioNFEv401() {        
    }
    
    public ParseTXTEnvioNFEv401(String charQuebraLinha) {
        this.caracQuebraLinha = charQuebraLinha;
    }    
    
    /**
     * Lazy single instance: the first call fixes the line-break string for the life of the
     * instance. Because obj lives on the instance, every caller that goes through here shares the
     * same document slot and each parse call replaces it.
     */
    public static ParseTXTEnvioNFEv401 getInstance(String charQuebraLinha) {
        if (instance == null) {
            instance = new ParseTXTEnvioNFEv401(charQuebraLinha);
        }
        return instance;
    }     

    /**
     * Counts how many characters of the line equal the delimiter. For example, "003|A|B" plus the
     * appended "|" gives 3, and the readers subtract one to get 2 fields after the ID. An empty
     * line gives 0.
     */
    protected Integer GetQtdDelimiter(String line, String delimiter) {
        
        Integer qtdRetorno = 0;
        char[] caracters = line.toCharArray();

        // Each character is compared as a one-character string, so a delimiter argument longer
        // than one character never matches and the count stays 0.
        for (int i = 0; i < caracters.length; i++) {
            String charac = String.valueOf(caracters[i]);
            if (charac.equals(delimiter)) {
                qtdRetorno++;
            }
        }
        
        return qtdRetorno;
    }    
    
    /**
     * Reads the whole stream into a fresh Nf. Every line of three or more characters is dispatched
     * by ID; a line whose reader throws ParseException is recorded and reading goes on, so one run
     * reports all failing IDs at once. Only after the last line are errors raised, and only when
     * there are none are the required IDs checked, so a layout error always wins over a missing
     * record.
     */
    @Override
    public Nf parse(InputStream in) throws ParseEnvioException {
        
        Scanner scanner = null;
        // Starting a new Nf here means nothing from an earlier run leaks into this one, but it
        // also means a second parse call on the same instance discards the previous result held in
        // obj.
        obj = new Nf();
        try {

            // IDs that must appear at least once: 0, 1, 6 and 14. Presence is judged by
            // linhasEncontradas, which also counts lines that failed.
            List<Integer> linhasObrigatorias = new ArrayList<>();
            linhasObrigatorias.add(0);
            linhasObrigatorias.add(1);
            linhasObrigatorias.add(6);
            linhasObrigatorias.add(14);
            
            List<Integer> linhasErro = new ArrayList<>();
            List<Integer> linhasEncontradas = new ArrayList<>();
            // The Scanner uses its default whitespace delimiter for the first call, so next()
            // skips the first whitespace-separated token of the file; what remains of that first
            // line is then read by nextLine as an ordinary line and is dropped only if it trims to
            // fewer than three characters.
            scanner = new Scanner(in);
            scanner.next();            
            while (scanner.hasNextLine()) {
                // Trimming lets indented lines and trailing carriage returns pass, and the length
                // check drops blank or very short lines without counting them as records.
                String linha = scanner.nextLine().trim();
                if (linha.length() >= 3) {                    
                    // The ID is the two characters after the first one, so "014|..." yields "14"
                    // and 14. This parse sits outside the per-line try, so a line whose second and
                    // third characters are not digits ends parse with a NumberFormatException
                    // instead of being listed in linhasErro.
                    Integer ID = Integer.parseInt(linha.substring(1,3));
                    // Recorded before the reader runs, so a record that fails still counts as
                    // present for the required-ID check.
                    linhasEncontradas.add(ID);
                    try {
                        // The extra pipe closes the last field: with the Scanner's single-pipe
                        // delimiter an empty last field still comes back as an empty token, and
                        // the delimiter count becomes one more than the number of fields after the
                        // ID, which is why each reader subtracts one.
                        lerLinha(linha + "|");
                    } catch (ParseException paex) {
                        // Only the ID is kept; the message from lerLinha is dropped, and whatever
                        // the reader wrote into obj before it failed stays there.
                        linhasErro.add(ID);
                    }
                }
            }

            String msgException = "";

            // IDs are joined with no separator, so failures on records 8 and 14 give "ERRO_LAYOUT:
            // 814"; the same ID appears once per failing line.
            for (Object erro : linhasErro) {
                msgException = msgException + erro;
            }

            if (linhasErro.size() > 0) {
                // The partly built obj travels with the exception so a caller can still inspect
                // what was read.
                throw new ParseEnvioException("ERRO_LAYOUT: " + msgException, obj);
            }

            // Checked in list order and stops at the first absent ID, so a file missing both 1 and
            // 6 reports only 1.
            for (Object idObrigatorio : linhasObrigatorias) {
                Integer id = (Integer) idObrigatorio;
                if (!linhasEncontradas.contains(id)) {
                    throw new ParseEnvioException("Linha obrigatória: " + idObrigatorio.toString() + " não encontrada no arquivo texto.");
                }
            }
        } finally {
            // Closing the Scanner also closes the InputStream it wraps, so the caller's stream is
            // closed on success and on failure.
            if (scanner != null) {
                scanner.close();
            }
        }

        return obj;
    }
       
    /**
     * Dispatches one record by its two-digit ID. IDs 10 and 12, and any ID above 30,
     * fall to the default and fail the line. NumberFormatException is rethrown as ParseException
     * so parse can collect it as a layout error.
     */
    private void lerLinha(String aLine) throws ParseException {

        try {

            // The ID is parsed again from the same two characters parse already read; the line
            // passed in already carries the appended pipe.
            Integer ID = Integer.parseInt(aLine.substring(1, 3));

            // Record IDs map one to one onto the reader methods below; each reader both validates
            // its field count and stores its data in obj.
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

                default:
                    throw new ParseException("O identificador '"+ ID +"'da linha informado não foi encontrado.");
            }
        } catch (NumberFormatException | ParseException ex) {
            // A ParseException coming from a reader is also rebuilt here, keeping only its message
            // text, so callers of lerLinha see a single exception type whichever way the line
            // failed.
            throw new ParseException(ex.getMessage());
        }
    }
    
    /**
     * Reads the 000 record: document header, totals, ISS and withholding totals, notes, export and
     * purchase data. It needs exactly 69 fields after the ID; the loop body consumes all 69, so it
     * runs once. Any exception inside, including a bad number or date, is turned into a
     * ParseException naming ID 0.
     */
    protected void infoNfe(String aLine) throws ParseException {

        try {
            
            // Fields after the ID: 11 header values, 3 ignored, finalidade, 22 totals, 12 ISS
            // values, 7 withholding values, 2 notes, 3 export, 3 purchase and 5 closing values, 69
            // in all.
            Integer totalCampos = 69;            
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");
            
            // Count of pipes minus the one appended by parse; for a well-formed 000 record that is
            // 70 pipes, giving 69.
            Integer qtdCampos = (GetQtdDelimiter(aLine, "|") -1);
            
            if (!qtdCampos.equals(totalCampos)) {
                throw new ParseException("A linha 000 possui: " + qtdCampos.toString() + " campos, mas é esperado " + totalCampos.toString() + " campos.");
            }            
            
            while (scanner.hasNext()) {
                // Discards the record ID token that precedes the first field.
                scanner.next();                                                
                obj.setNrReferencia(scanner.next().trim());
                obj.setUsuarioEmitente(scanner.next().trim());

                // Emitente is created on demand here and in emitente(), so records 000 and 001
                // fill the same object in whichever order they appear.
                if (obj.getEmitente() == null) {
                    obj.setEmitente(new Emitente());
                }

                obj.getEmitente().setNrIbgeUf(Util.StringToShort(scanner.next().trim()));
                obj.setNaturezaOperacao(scanner.next().trim());
                // Unlike its neighbours this value is stored without trim, so surrounding spaces
                // in the file are kept.
                obj.setModeloDocumento(scanner.next());
                obj.setSerie(Util.StringToShort(scanner.next().trim()));
                obj.setNumeroDocumentoFiscal(Util.StringToInteger(scanner.next().trim()));
                obj.setDataEmissao(LocalDateTimeSerializer.parseDateTime(scanner.next().trim()));
                obj.setDataEntradaSaida(LocalDateTimeSerializer.parseDateTime(scanner.next().trim()));
                obj.setTipoDocumento(Util.valueToTipoDocumento(scanner.next().trim()));
                obj.setNrIbgeMunicipioFatoGerador(Util.StringToInteger(scanner.next().trim()));
                // Three fields of the layout are read and ignored so the following fields stay
                // aligned.
                scanner.next();
                scanner.next();
                scanner.next();
                obj.setFinalidadeEmissao(Util.valueToFinalidadeEmissao(scanner.next().trim()));
                // Totais
                obj.setTotais(new Totais());
                // The Totais set just above is new on each 000 record, so it replaces any totals
                // object already on obj, including a troco value stored by a 028 record read
                // earlier; the 028 records therefore have to come after this one.
                obj.getTotais().setBaseCalculoICMS(Util.StringToDouble(scanner.next(),Util.ST_FMT_DOIS_DECIMAIS));
                obj.getTotais().setValorICMS(Util.StringToDouble(scanner.next(),Util.ST_FMT_DOIS_DECIMAIS));
                obj.getTotais().setValorICMSDesonerado(Util.StringToDouble(scanner.next(),Util.ST_FMT_DOIS_DECIMAIS));
                obj.getTotais().setBaseCalculoICMSST(Util.StringToDouble(scanner.next(),Util.ST_FMT_DOIS_DECIMAIS));
                obj.getTotais().setValorICMSST(Util.StringToDouble(scanner.next(),Util.ST_FMT_DOIS_DECIMAIS));
                obj.getTotais().setValorProdutoServico(Util.StringToDouble(scanner.next(),Util.ST_FMT_DOIS_DECIMAIS));
                obj.getTotais().setValorFrete(Util.StringToDouble(scanner.next(),Util.ST_FMT_DOIS_DECIMAIS));
                obj.getTotais().setValorSeguro(Util.StringToDouble(scanner.next(),Util.ST_FMT_DOIS_DECIMAIS));
                obj.getTotais().setValorDesconto(Util.StringToDouble(scanner.next(),Util.ST_FMT_DOIS_DECIMAIS));
                obj.getTotais().setValorII(Util.StringToDouble(scanner.next(),Util.ST_FMT_DOIS_DECIMAIS));
                obj.getTotais().setValorIPI(Util.StringToDouble(scanner.next(),Util.ST_FMT_DOIS_DECIMAIS));
                obj.getTotais().setValorIPIDevolvido(Util.StringToDouble(scanner.next(),Util.ST_FMT_DOIS_DECIMAIS));
                obj.getTotais().setValorPIS(Util.StringToDouble(scanner.next(),Util.ST_FMT_DOIS_DECIMAIS));
                obj.getTotais().setValorCOFINS(Util.StringToDouble(scanner.next(),Util.ST_FMT_DOIS_DECIMAIS));
                obj.getTotais().setValorOutros(Util.StringToDouble(scanner.next(),Util.ST_FMT_DOIS_DECIMAIS));
                obj.getTotais().setValorICMSUFDestino(Util.StringToDouble(scanner.next(),Util.ST_FMT_DOIS_DECIMAIS));
                obj.getTotais().setValorICMSUFRemetente(Util.StringToDouble(scanner.next(),Util.ST_FMT_DOIS_DECIMAIS));
                obj.getTotais().setValorICMSFCP(Util.StringToDouble(scanner.next(),Util.ST_FMT_DOIS_DECIMAIS));
                obj.getTotais().setValorFCP(Util.StringToDouble(scanner.next(),Util.ST_FMT_DOIS_DECIMAIS));
                obj.getTotais().setValorFCPST(Util.StringToDouble(scanner.next(),Util.ST_FMT_DOIS_DECIMAIS));
                obj.getTotais().setValorFCPSTRetido(Util.StringToDouble(scanner.next(),Util.ST_FMT_DOIS_DECIMAIS));
                obj.getTotais().setValorNF(Util.StringToDouble(scanner.next(),Util.ST_FMT_DOIS_DECIMAIS));
                // Totais ISS
                obj.getTotais().setValorServico(Util.StringToDouble(scanner.next(),Util.ST_FMT_DOIS_DECIMAIS));
                obj.getTotais().setBaseCalculoISS(Util.StringToDouble(scanner.next(),Util.ST_FMT_DOIS_DECIMAIS));
                obj.getTotais().setValorISS(Util.StringToDouble(scanner.next(),Util.ST_FMT_DOIS_DECIMAIS));
                obj.getTotais().setValorPISISS(Util.StringToDouble(scanner.next(),Util.ST_FMT_DOIS_DECIMAIS));
                obj.getTotais().setValorCOFINSISS(Util.StringToDouble(scanner.next(),Util.ST_FMT_DOIS_DECIMAIS));                
                // The ISS service date is read with the year-month-day-hour-minute-second pattern
                // of the general utility class, not the NFe utility class used for the numbers.
                obj.getTotais().setDataPrestacaoISS(br.com.alnevan.util.Util.parseData(scanner.next(), br.com.alnevan.util.Util.FMTYYYYMMDDHHMMSS));
                obj.getTotais().setValorDeducaoISS(Util.StringToDouble(scanner.next(),Util.ST_FMT_DOIS_DECIMAIS));
                obj.getTotais().setValorOutrosISS(Util.StringToDouble(scanner.next(),Util.ST_FMT_DOIS_DECIMAIS));
                obj.getTotais().setValorDescIncondicionalISS(Util.StringToDouble(scanner.next(),Util.ST_FMT_DOIS_DECIMAIS));
                obj.getTotais().setValorDescCondicionalISS(Util.StringToDouble(scanner.next(),Util.ST_FMT_DOIS_DECIMAIS));
                obj.getTotais().setValorISSRetido(Util.StringToDouble(scanner.next(),Util.ST_FMT_DOIS_DECIMAIS));
                // Passed without trim, as are several other enum-style fields further on, so the
                // converter receives the raw token.
                obj.getTotais().setTipoRegimeISS(Util.valueToRegimeEspecial(scanner.next()));
                // Totais Retenções                
                obj.getTotais().setValorRetidoPIS(Util.StringToDouble(scanner.next(),Util.ST_FMT_DOIS_DECIMAIS));
                obj.getTotais().setValorRetidoCOFINS(Util.StringToDouble(scanner.next(),Util.ST_FMT_DOIS_DECIMAIS));
                obj.getTotais().setValorRetidoCSLL(Util.StringToDouble(scanner.next(),Util.ST_FMT_DOIS_DECIMAIS));
                obj.getTotais().setBaseCalculoIRRPF(Util.StringToDouble(scanner.next(),Util.ST_FMT_DOIS_DECIMAIS));
                obj.getTotais().setValorRetidoIRRF(Util.StringToDouble(scanner.next(),Util.ST_FMT_DOIS_DECIMAIS));
                obj.getTotais().setBaseCalculoPrevidencia(Util.StringToDouble(scanner.next(),Util.ST_FMT_DOIS_DECIMAIS));
                obj.getTotais().setValorRetidoPrevidencia(Util.StringToDouble(scanner.next(),Util.ST_FMT_DOIS_DECIMAIS));
                // Both note texts go through adicionarQuebraLinha with caracQuebraLinha before
                // trimming, so how breaks are marked in them depends on the value the instance was
                // built with.
                obj.setInfoFisco(br.com.alnevan.util.Util.adicionarQuebraLinha(scanner.next(),getCaracQuebraLinha()).trim());
                obj.setInfoContribuinte(br.com.alnevan.util.Util.adicionarQuebraLinha(scanner.next(),getCaracQuebraLinha()).trim());                
                // Exportacao
                String CM000_DS_UF_EMBARQUE = scanner.next();
                String CM000_DS_LOCAL_EMBARQUE = scanner.next();
                String localDespacho = scanner.next();
                // Export data is created only when the local-embarque field is not empty; the UF
                // is then copied as read, even if empty, while the despacho field is set only when
                // it has content.
                if (!CM000_DS_LOCAL_EMBARQUE.equals("")) {
                    obj.setExportacao(new Exportacao());
                    obj.getExportacao().setUfEmbarque(CM000_DS_UF_EMBARQUE);
                    obj.getExportacao().setLocalEmbarque(CM000_DS_LOCAL_EMBARQUE);
                    if (localDespacho != null && !localDespacho.isEmpty()) {
                        obj.getExportacao().setLocalDespacho(localDespacho);
                    }
                }
                // Compras
                String CM000_DS_NF_EMPENHO = scanner.next();
                String CM000_DS_PEDIDO = scanner.next();
                String CM000_DS_CONTRATO = scanner.next();
                // Purchase data is created when any of the three fields has content, and then all
                // three are copied, empty ones included.
                if (!CM000_DS_NF_EMPENHO.equals("") || !CM000_DS_PEDIDO.equals("") || !CM000_DS_CONTRATO.equals("")) {
                    obj.setCompras(new Compras());
                    obj.getCompras().setNotaEmpenho(CM000_DS_NF_EMPENHO);
                    obj.getCompras().setNumeroPedido(CM000_DS_PEDIDO);
                    obj.getCompras().setNumeroContrato(CM000_DS_CONTRATO);
                }
                // The last five fields close the record; the approximate-tax value goes into the
                // Totais object created above.
                obj.setNrCarga(scanner.next().trim());
                obj.getTotais().setValorAproximadoTributo(Util.StringToDouble(scanner.next(),Util.ST_FMT_DOIS_DECIMAIS));
                obj.setDestinoOperacao(Util.valueToDestinoOperacao(scanner.next()));
                obj.setConsumidorFinal(Util.valueToEscolhaSN(scanner.next()));
                obj.setPresencaComprador(Util.valueToPresencaComprador(scanner.next()));
            }
            scanner.close();
        } catch (Exception ex) {
            // Wraps every failure, including a too-short line that leaves next() with no token,
            // into one message naming ID 0 followed by the original message.
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 0. " + ex.getMessage());
        }
    }
    
    /**
     * Reads the 001 record into the shared Emitente, 19 fields after the ID in a fixed order
     * ending with the tax regime code. Because the Emitente is reused, the UF IBGE code stored by
     * the 000 record is kept alongside these fields.
     */
    protected void emitente(String aLine) throws ParseException {

        try {
            
            // Example: "001|" followed by 19 fields plus the appended pipe holds 20 pipes, giving
            // 19.
            Integer totalCampos = 19;            
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");
            
            Integer qtdCampos = (GetQtdDelimiter(aLine, "|") -1);
            
            if (!qtdCampos.equals(totalCampos)) {
                throw new ParseException("A linha 001 possui: " + qtdCampos.toString() + " campos, mas é esperado " + totalCampos.toString() + " campos.");
            }                        
            
            while (scanner.hasNext()) {
                scanner.next();
                // Reuses the Emitente that infoNfe may already have created instead of replacing
                // it, so the order of records 000 and 001 does not matter.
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
                // The regime code is converted through valueToCrt; a failure there ends the record
                // like any other error in this method.
                obj.getEmitente().setCrt(Util.valueToCrt(scanner.next().trim()));
            }
            scanner.close();
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 1." + ex.getMessage());
        }
    }
    
    /**
     * Reads the 002 record, 21 fields after the ID, into a Destinatario. Two fields of the layout
     * are read and not stored. A second 002 record replaces the first, since a new object is set
     * each time.
     */
    protected void destinatario(String aLine) throws ParseException {

        try {
            
            Integer totalCampos = 21;
            
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");
            
            Integer qtdCampos = (GetQtdDelimiter(aLine, "|") -1);
            
            if (!qtdCampos.equals(totalCampos)) {
                throw new ParseException("A linha 002 possui: " + qtdCampos.toString() + " campos, mas é esperado " + totalCampos.toString() + " campos.");
            }                        
            
            while (scanner.hasNext()) {
                scanner.next();
                // Always a new Destinatario, so nothing from an earlier 002 record survives.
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
                // Field skipped
                scanner.next().trim();
                obj.getDestinatario().setNrCliente(scanner.next().trim());
                // Second field of the layout that is read only to keep the position; the value is
                // not stored.
                scanner.next();
                // The inscription type goes to its converter without trim, unlike the text fields
                // around it.
                obj.getDestinatario().setTipoInscricao(Util.valueToInscricaoDestinatario(scanner.next()));
                obj.getDestinatario().setInscricaoMunicipal(scanner.next().trim());
            }
            scanner.close();
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 2." + ex.getMessage());
        }
    }

    /**
     * Reads the 003 billing record in one of two shapes: 4 fields (number, original, discount and
     * net value) or 6 fields, which add two text fields for payment data. Any other count fails
     * the line. The resulting Fatura replaces any earlier one on obj.
     */
    protected void fatura(String aLine) throws ParseException {
        //NFe|003
        try {
            Integer totalCamposMin = 4;
            Integer totalCamposMax = 6;

            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");

            Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;

            // Only the exact counts 4 and 6 pass; for example "003|F1|100|0|100|A|B" plus the
            // appended pipe has 7 pipes, giving 6 and taking the longer branch.
            if(!qtdCampos.equals(totalCamposMin) && !qtdCampos.equals(totalCamposMax))
                throw new ParseException("A linha 003 possui: " + qtdCampos.toString()
                    + " campos, mas é esperado " + totalCamposMin.toString() + " ou " + totalCamposMax.toString() + " campos.");

            Fatura fatura = new Fatura();

            while(scanner.hasNext()) {

                //Retira o número da linha
                scanner.next();
                fatura.setNrFatura(scanner.next().trim());
                fatura.setValorOriginal(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                fatura.setValorDesconto(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                fatura.setValorLiquido(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));

                // The two extra fields are read only in the 6-field shape, so the loop still
                // consumes every token and ends after one pass.
                if(qtdCampos.equals(6)) {

                    fatura.setDsFpgto(scanner.next().trim());
                    fatura.setDsCpgto(scanner.next().trim());
                }

            }

            // Set after the loop, so on any failure above obj keeps its previous Fatura.
            obj.setFatura(fatura);
            scanner.close();

        } catch (Exception ex){
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 3." + ex.getMessage());
        }

    }

    /**
     * Reads one 004 instalment record (number, due date, value) and appends it to obj's list; each
     * 004 record adds one entry, in file order, and duplicates are not checked.
     */
    protected void duplicata(String aLine) throws ParseException {
        //NFe|004
        try {

            Integer totalCampos = 3;

            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");

            Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;

            if(!qtdCampos.equals(totalCampos))
                throw new ParseException("A linha 004 possui: " + qtdCampos.toString()
                    + " campos, mas é esperado " + totalCampos.toString() + " campos.");

            Duplicata duplicata = new Duplicata();

            while(scanner.hasNext()) {

                //Retira o número da linha
                scanner.next();
                duplicata.setNrDuplicata(scanner.next().trim());
                // The due date uses the year-month-day-hour-minute-second pattern of the general
                // utility class.
                duplicata.setDtVencimento(br.com.alnevan.util.Util.parseData(scanner.next().trim(),
                        br.com.alnevan.util.Util.FMTYYYYMMDDHHMMSS));
                // The instalment value is read with the four-decimal format, while the billing
                // amounts in 003 use two decimals.
                duplicata.setVlDuplicata(Util.StringToDouble(scanner.next(), Util.ST_FMT_QUATRO_DECIMAIS));

            }

            // Appended only after all three fields are read, so a failing record adds nothing to
            // the list.
            obj.getDuplicatas().add(duplicata);
            scanner.close();

        } catch (Exception ex){
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 4." + ex.getMessage());
        }

    }

    /**
     * Reads one 005 record describing a pickup or delivery location. The first field chooses the
     * type: 0 gives LocalRetirada and 1 gives LocalEntrega. Eight address fields follow and the
     * object is appended to obj's list of locations.
     */
    protected void local(String aLine) throws ParseException {
        //NFe|005
        try {

            Integer totalCampos = 9;

            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");

            Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;

            if(!qtdCampos.equals(totalCampos))
                throw new ParseException("A linha 005 possui: " + qtdCampos.toString()
                        + " campos, mas é esperado " + totalCampos.toString() + " campos.");

            Local local = null;

            while(scanner.hasNext()) {

                //Retira o número da linha
                scanner.next();

                // Type code read as an integer; every value other than 0 or 1 leaves local null.
                Integer iTipoLocal = Util.StringToInteger(scanner.next().trim());

                if(iTipoLocal.equals(0))
                    local = new LocalRetirada();

                if(iTipoLocal.equals(1))
                    local = new LocalEntrega();

                // With an unknown type code local is still null here, so this call throws and the
                // catch reports the record as failed under ID 5.
                local.setCnpj(scanner.next().trim());
                local.setLogradouro(scanner.next().trim());
                local.setNumero(scanner.next().trim());
                local.setComplemento(scanner.next().trim());
                local.setBairro(scanner.next().trim());
                local.setNrIbgeMunicipio(Util.StringToInteger(scanner.next().trim()));
                local.setNomeMunicipio(scanner.next().trim());
                local.setUf(scanner.next().trim());

            }

            // Appended after the loop, so a failing record adds nothing.
            obj.getLocais().add(local);
            scanner.close();

        } catch (Exception ex){
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 5." + ex.getMessage());
        }

    }

    /**
     * Reads the 006 transport record, 19 fields after the ID: 8 carrier fields, 6 retention
     * fields, 3 vehicle fields and then wagon and barge. The retention and vehicle parts are built
     * only when their key field has content. The result replaces obj's carrier.
     */
    protected void transporte(String aLine) throws ParseException {
        //NFe|006
        try {

            // 8 + 6 + 3 + 2 = 19 fields, matching the order in which they are read below.
            Integer totalCampos = 19;

            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");

            Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;

            if(!qtdCampos.equals(totalCampos))
                throw new ParseException("A linha 006 possui: " + qtdCampos.toString()
                    + " campos, mas é esperado " + totalCampos.toString() + " campos.");

            // Built fresh and set on obj only at the end, so trailers, volumes and seals must be
            // read after this record to attach to it.
            Transportadora transportadora = new Transportadora();

            while(scanner.hasNext()) {

                //Retira o número da linha
                scanner.next();

                transportadora.setModalidadeFrete(
                    Util.valueToModalidadeFrete(scanner.next().trim())
                );

                transportadora.setNrCnpjCpf(scanner.next().trim());
                transportadora.setRazaoSocial(scanner.next().trim());
                transportadora.setNrIe(scanner.next().trim());
                transportadora.setEndereco(scanner.next().trim());
                transportadora.setMunicipio(scanner.next().trim());
                transportadora.setUf(scanner.next().trim());
                transportadora.setEmail(scanner.next().trim());

                //Retenção
                String cM006_VL_SERV = scanner.next();
                String cM006_VL_BC_RET_ICMS = scanner.next();
                String cM006_VL_ALIQ_RET = scanner.next();
                String cM006_VL_RET_ICMS = scanner.next();
                String cM006_NR_CFOP = scanner.next();
                String cM006_NR_IBGE_MUN_FG = scanner.next();

                // The service value decides whether retention exists; when it is filled the other
                // five retention fields are converted as given, so they need to be valid too.
                if(!cM006_VL_SERV.equals("")) {
                    transportadora.setRetencao(new RetencaoTransporte());
                    transportadora.getRetencao().setValorServico(Util.StringToDouble(cM006_VL_SERV, Util.ST_FMT_DOIS_DECIMAIS));
                    transportadora.getRetencao().setBaseCalculoRetencaoICMS(Util.StringToDouble(cM006_VL_BC_RET_ICMS, Util.ST_FMT_DOIS_DECIMAIS));
                    transportadora.getRetencao().setAliquotaRetencao(Util.StringToDouble(cM006_VL_ALIQ_RET, Util.ST_FMT_DOIS_DECIMAIS));
                    transportadora.getRetencao().setValorRetidoICMS(Util.StringToDouble(cM006_VL_RET_ICMS, Util.ST_FMT_DOIS_DECIMAIS));
                    transportadora.getRetencao().setNrCFOP(Util.StringToShort(cM006_NR_CFOP));
                    transportadora.getRetencao().setNrIbgeMunFg(Util.StringToInteger(cM006_NR_IBGE_MUN_FG));
                }

                //Transporte
                String cM006_DS_PLACA = scanner.next();
                String cM006_DS_UF_PLACA = scanner.next();
                String cM006_NR_RNTC = scanner.next();

                String cM007_DS_VAGAO = scanner.next();
                String cM007_DS_BALSA = scanner.next();

                // The vehicle is created only when the plate is filled; the RNTC and UF are then
                // copied as read.
                if(!cM006_DS_PLACA.equals("")) {

                    VeiculoTransporte veicTransp = new VeiculoTransporte();
                    veicTransp.setNrRNTC(cM006_NR_RNTC);
                    veicTransp.setPlacaVeiculo(cM006_DS_PLACA);
                    veicTransp.setUfVeiculo(cM006_DS_UF_PLACA);

                    transportadora.setVeiculoTransporte(veicTransp);
                }

                // Wagon and barge are stored only when filled, independently of each other and of
                // the vehicle.
                if(!cM007_DS_VAGAO.equals(""))
                    transportadora.setVagao(cM007_DS_VAGAO);

                if(!cM007_DS_BALSA.equals(""))
                    transportadora.setBalsa(cM007_DS_BALSA);

            }

            // A second 006 record replaces the carrier, dropping trailers and volumes that earlier
            // records had attached.
            obj.setTransportadora(transportadora);
            scanner.close();

        } catch (Exception ex){
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 6." + ex.getMessage());
        }

    }

    /**
     * Reads one 007 trailer record (plate, UF, RNTC) and appends it to the trailers of the carrier
     * built by a 006 record.
     */
    protected void reboque(String aLine) throws ParseException {
        //NFe|007
        try {

            Integer totalCampos = 3;

            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");

            Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;

            if(!qtdCampos.equals(totalCampos))
                throw new ParseException("A linha 007 possui: " + qtdCampos.toString()
                    + " campos, mas é esperado " + totalCampos.toString() + " campos.");

            Reboque reboque = new Reboque();

            while(scanner.hasNext()) {

                //Retira o número da linha
                scanner.next();
                reboque.setPlaca(scanner.next().trim());
                reboque.setUf(scanner.next().trim());
                reboque.setNrRntc(scanner.next().trim());

            }

            // Needs a carrier from an earlier 006 record; if getTransportadora returns null this
            // call throws and the record fails under ID 7.
            obj.getTransportadora().getReboques().add(reboque);
            scanner.close();

        } catch (Exception ex){
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 7." + ex.getMessage());
        }

    }

    /**
     * Reads one 008 volume record in a 6-field or 7-field shape and appends it to the carrier's
     * volumes. In the 7-field shape the first field after the ID is skipped, so the same six
     * values (quantity, species, brand, identification, net and gross weight) are read in both
     * shapes.
     */
    protected void volume(String aLine) throws ParseException {
        //NFe|008
        try {
            // Only 6 or 7 fields pass; any other count fails the record.
            Integer totalCamposMin = 6;
            Integer totalCamposMax = 7;

            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");

            Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;

            if(!qtdCampos.equals(totalCamposMin) && !qtdCampos.equals(totalCamposMax))
                throw new ParseException("A linha 008 possui: " + qtdCampos.toString()
                    + " campos, mas é esperado " + totalCamposMin.toString() + " ou " + totalCamposMax.toString() + " campos.");

            Volume volume = new Volume();
            Integer seq = 1;
            // Recounts without subtracting the appended pipe, so a 7-field record gives 8 here and
            // a 6-field record gives 7.
            qtdCampos = GetQtdDelimiter(aLine, "|");

            // Example: "008|X|1|CX|M|V1|1.0|2.0" plus the appended pipe has 8 pipes; the ID is
            // skipped here, the loop's next() then drops "X", and reading starts at "1".
            if(qtdCampos.equals(8)) {
                scanner.next();
            }
            while(scanner.hasNext()) {

                //Retira o número da linha
                scanner.next();
                volume.setQuantidade(Util.StringToInteger(scanner.next().trim()));
                volume.setEspecie(scanner.next().trim());
                volume.setMarca(scanner.next().trim());
                // The identification is what lacre() later matches a seal's volume number against.
                volume.setIdentificacao(scanner.next().trim());

                String vlPL = scanner.next();
                String vlPB = scanner.next();

                // Each weight is converted only when filled, so an empty weight leaves that field
                // unset.
                if(!vlPL.equals(""))
                    volume.setPesoLiquido(Util.StringToDouble(vlPL, Util.ST_FMT_TRES_DECIMAIS));

                if(!vlPB.equals(""))
                    volume.setPesoBruto(Util.StringToDouble(vlPB, Util.ST_FMT_TRES_DECIMAIS));

                seq++;

            }

            // Checked after reading so this message, not a null-pointer failure, is reported when
            // no 006 record came first.
            if(obj.getTransportadora() == null)
                throw new ParseException("A linha com as informações de transporte não foi informada. (006)");

            obj.getTransportadora().getVolume().add(volume);
            scanner.close();

        } catch (Exception ex){
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 8." + ex.getMessage());
        }

    }

    /**
     * Reads one 009 seal record (volume identification, seal number) and adds the seal to the
     * first volume whose identification equals the given value.
     */
    protected void lacre(String aLine) throws ParseException {
        //NFe|009
        try {

            Integer totalCampos = 2;

            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");

            Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;

            if(!qtdCampos.equals(totalCampos))
                throw new ParseException("A linha 009 possui: " + qtdCampos.toString()
                    + " campos, mas é esperado " + totalCampos.toString() + " campos.");

            Lacre lacre = new Lacre();
            String nrVolume = "";

            while(scanner.hasNext()) {

                //Retira o número da linha
                scanner.next();
                // Kept without trim, so it must match the stored identification exactly, which
                // volume() did trim.
                nrVolume = scanner.next();
                lacre.setNrLacre(scanner.next().trim());

            }

            // GetVolume returns null when no volume matches, and then the add below throws and the
            // record fails under ID 9; the matching volume has to come from an earlier 008 record.
            Volume volume = GetVolume(nrVolume);
            volume.getLacres().add(lacre);
            scanner.close();

        } catch (Exception ex){
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 9." + ex.getMessage());
        }

    }

    /**
     * Reads one 011 note record: type code, field name and text. Type 0 creates a contribuinte
     * note and 1 a fisco note. Three field names also update other data, and the note is appended
     * to obj's list.
     */
    protected void informacoesAdicionais(String aLine) throws ParseException {
        //NFe|011|
        try {

            Integer totalCampos = 3;

            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");

            Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;

            if(!qtdCampos.equals(totalCampos))
                throw new ParseException("A linha 011 possui: " + qtdCampos.toString()
                    + " campos, mas é esperado " + totalCampos.toString() + " campos.");

            Info info = null;

            while(scanner.hasNext()) {

                //Retira o número da linha
                scanner.next();
                // Any type other than 0 or 1 leaves info null; the next call then throws and the
                // record fails under ID 11.
                Integer iTipoInfo = Util.StringToInteger(scanner.next().trim());

                if(iTipoInfo.equals(0))
                    info = new InfoContribuinte();

                if(iTipoInfo.equals(1))
                    info = new InfoFisco();

                info.setCampo(scanner.next().trim());
                info.setDescricao(scanner.next().trim());

                // A REFSIS note overwrites the reference set by the 000 record, and a later 000
                // record would overwrite it back, so whichever comes last wins. The name check
                // ignores case and surrounding spaces.
                if(info.getCampo().trim().toUpperCase().equals("REFSIS"))
                    obj.setNrReferencia(info.getDescricao());

                // Same rule for the USUARIO note and the issuing user.
                if(info.getCampo().trim().toUpperCase().equals("USUARIO"))
                    obj.setUsuarioEmitente(info.getDescricao());

                // Writes into the carrier, so it needs a 006 record earlier in the file; otherwise
                // the call throws and the whole note is rejected.
                if(info.getCampo().trim().toUpperCase().equals("EMAILTRANSPORTADOR"))
                    obj.getTransportadora().setEmail(info.getDescricao());

            }

            obj.getInfo().add(info);
            scanner.close();

        } catch (Exception ex){
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 11." + ex.getMessage());
        }

    }

    /**
     * Reads one 013 referenced-document record. The first field picks the kind (0 NFe key, 1 paper
     * NF, 2 producer NF, 3 CTe, 4 ECF coupon); every group of fields is read in turn whatever the
     * kind, so the positions stay fixed, and only the chosen group becomes the object appended to
     * obj.
     */
    protected void chaveReferenciada(String aLine) throws ParseException {
        //NFe|013|
        try {

            // 1 type + 1 NFe key + 6 NF + 8 producer NF + 1 CTe + 3 ECF = 20 fields.
            Integer totalCampos = 20;

            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");

            Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;

            if(!qtdCampos.equals(totalCampos))
                throw new ParseException("A linha 013 possui: " + qtdCampos.toString()
                        + " campos, mas é esperado " + totalCampos.toString() + " campos.");

            // Stays null for any kind code other than "0" to "4", and that null is then appended
            // to the list.
            ChaveReferenciada chaveRef = null;

            while(scanner.hasNext()) {
                //Retira o número da linha
                scanner.next();

                String cM013_DM_CHAVE_REF = scanner.next();
                String chaveAcessoNFe = scanner.next();

                // Kind codes are compared as raw strings, so " 0" with a space matches none of
                // them.
                if(cM013_DM_CHAVE_REF.equals("0")) {
                    RefNFe refNFe = new RefNFe();
                    refNFe.setChaveAcessoRef(chaveAcessoNFe);
                    chaveRef = refNFe;
                }

                //Nota
                String nrCnpjNF = scanner.next();
                String nrModeloNF = scanner.next();
                String nrIbgeNf = scanner.next();
                String nrSerieNF = scanner.next();
                String nrDocumentoNF = scanner.next();
                String dataEmissaoNF = scanner.next();

                if(cM013_DM_CHAVE_REF.equals("1")) {
                    RefNF refNf = new RefNF();
                    refNf.setNrCnpj(nrCnpjNF);
                    refNf.setNrModelo(nrModeloNF);
                    refNf.setNrIbgeUf(Util.StringToShort(nrIbgeNf));
                    refNf.setNrSerie(Util.StringToShort(nrSerieNF));
                    refNf.setNrDocumento(Util.StringToInteger(nrDocumentoNF));
                    // The date field is padded into a full date string: "1805" becomes "20180501".
                    // An empty field leaves the date unset for kind 1.
                    if(!dataEmissaoNF.equals(""))
                        refNf.setDataEmissao(Util.StringToDate("20"+dataEmissaoNF+"01"));

                    chaveRef = refNf;
                }

                //NF Produtor Rural
                String nrIbgeNFP = scanner.next();
                String dataEmissaoNFP = scanner.next();
                String nrCnpjNFP = scanner.next();
                String nrCpfNFP = scanner.next();
                String nrIeNFP = scanner.next();
                String nrModeloNFP = scanner.next();
                String nrSerieNFP = scanner.next();
                String nrDocumentoNFP = scanner.next();

                if(cM013_DM_CHAVE_REF.equals("2")) {
                    RefNFP refNfp = new RefNFP();
                    refNfp.setNrIbgeUf(Util.StringToShort(nrIbgeNFP));
                    // Kind 2 pads the date the same way but without the empty check, so an empty
                    // field reaches StringToDate as "2001".
                    refNfp.setDataEmissao(Util.StringToDate("20"+dataEmissaoNFP+"01"));
                    // The CNPJ field wins when not empty; otherwise the CPF field is used.
                    refNfp.setNrCnpjCpf( !nrCnpjNFP.isEmpty() ? nrCnpjNFP : nrCpfNFP );
                    refNfp.setNrIe(nrIeNFP);
                    refNfp.setNrModelo(nrModeloNFP);
                    refNfp.setNrSerie(Util.StringToShort(nrSerieNFP));
                    refNfp.setNrDocumento(Util.StringToInteger(nrDocumentoNFP));

                    chaveRef = refNfp;
                }

                //CTe
                String nrChaveAcessoCTe = scanner.next();

                if(cM013_DM_CHAVE_REF.equals("3")) {
                    RefCTe refCte = new RefCTe();
                    refCte.setChaveAcessoRefCte(nrChaveAcessoCTe);

                    chaveRef = refCte;
                }

                //CF
                String nrModeloECF = scanner.next();
                String nrSeqECF = scanner.next();
                String nrCOOECF = scanner.next();

                if(cM013_DM_CHAVE_REF.equals("4")) {
                    RefECF refECF = new RefECF();
                    refECF.setNrModelo(nrModeloECF);
                    refECF.setNrSeqECF(Util.StringToShort(nrSeqECF));
                    refECF.setNrCOOECF(Util.StringToInteger(nrCOOECF));

                    chaveRef = refECF;
                }
            }

            // Appended after the loop, so a failing record adds nothing.
            obj.getChavesReferenciadas().add(chaveRef);
            scanner.close();

        } catch (Exception ex){
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 13." + ex.getMessage());
        }

    }

    /**
     * Reads the 014 item record, 289 fields after the ID. Product data comes first, then every tax
     * group in fixed order: ICMS by tax situation, IPI, II, PIS, PIS ST, COFINS, COFINS ST, ISSQN,
     * ICMS partilha, ICMS for the destination UF, ICMS ST retained, Simples Nacional ICMS, and
     * closing fields. All groups are always read to keep positions; only groups whose selector or
     * key field is filled become objects.
     */
    protected void item(String aLine) throws ParseException {

        try {
            // A record with any other count fails before any field is read, so every scanner.next
            // below can rely on its token being there.
            Integer totalCampos = 289;

            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");

            Integer qtdCampos = this.GetQtdDelimiter(aLine, "|") - 1;

            if (!qtdCampos.equals(totalCampos)) {
                throw new ParseException("A linha 014 possui: " + qtdCampos.toString() + " campos, " +
                        "mas é esperado " + totalCampos.toString() + " campos.");
            }

            // Filled through the loop and appended to obj's item list at the end, where the detail
            // records 015 to 030 find it by item number.
            Item item = new Item();
            while (scanner.hasNext()) {
                scanner.next();
                // This number is the key GetItem uses for every later detail record of the item.
                item.setNrItem(Util.StringToInteger(scanner.next().trim()));
                // The product code goes through retiraCaracteres2, which swaps accented and listed
                // symbols for plain characters and trims.
                item.setCodigoProduto(this.retiraCaracteres2(scanner.next().trim()));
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

                String nrPedidoCompra = scanner.next();
                String nrItemPedidoCompra = scanner.next();

                // Both purchase-order fields are set only when not empty.
                if (!nrPedidoCompra.equals("")) {
                    item.setNrPedidoCompra(nrPedidoCompra);
                }
                if (!nrItemPedidoCompra.equals("")) {
                    item.setNrItemPedidoCompra(nrItemPedidoCompra);
                }


                // Selector for the ICMS group: "0" to "10" pick the classes Icmsn00, 10, 20, 30,
                // 40, 41, 50, 51, 60, 70 and 90 in that order; any other value leaves icms null.
                String situacaoTribICMS = scanner.next();

                Icms icms = null;

                // Fields of every ICMS group are read unconditionally; each grp_N block belongs to
                // selector value N.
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

                // One three-field block serves selectors 4, 5 and 6, which differ only in the
                // class created.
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
                String grp_8_baseCalculoFCPSTRetido = scanner.next();
                String grp_8_percentualFCPSTRetido = scanner.next();
                String grp_8_valorFCPSTRetido = scanner.next();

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

                // Percentages of the FCP kind use four decimals while bases, rates and values use
                // two.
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
                // The outer test only groups the three selectors that share a block; the inner
                // tests pick the class.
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
                if (situacaoTribICMS.equals("8")) {
                    Icmsn60 icms60 = new Icmsn60();
                    icms60.setOrigemMercadoria(Util.valueToOrigemMercadoria(grp_8_OrigemMercadoria));
                    icms60.setValorBCST(Util.StringToDouble(grp_8_ValorBCICMSST, Util.ST_FMT_DOIS_DECIMAIS));
                    icms60.setValorST(Util.StringToDouble(grp_8_ValorICMSST, Util.ST_FMT_DOIS_DECIMAIS));
                    icms60.setAliquotaConsumidorFinalST(Util.StringToDouble(grp_8_aliquotaConsumidor, Util.ST_FMT_QUATRO_DECIMAIS));
                    icms60.setValorBaseFCPSTRetido(Util.StringToDouble(grp_8_baseCalculoFCPSTRetido, Util.ST_FMT_DOIS_DECIMAIS));
                    icms60.setPercentualFCPSTRetido(Util.StringToDouble(grp_8_percentualFCPSTRetido, Util.ST_FMT_QUATRO_DECIMAIS));
                    icms60.setValorFCPSTRetido(Util.StringToDouble(grp_8_valorFCPSTRetido, Util.ST_FMT_DOIS_DECIMAIS));
                    icms = icms60;
                }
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
                // The choice made here can be replaced further down: a filled partilha value, a
                // filled retained ST value or a filled Simples Nacional selector each call setIcms
                // again, and the last one applied wins.
                item.setIcms(icms);

                String cM014_NR_CNPJ_IPI = scanner.next();
                String cM014_CD_SELO_IPI = scanner.next();
                String cM014_NR_SELO_IPI = scanner.next();
                String cM014_CD_ENQ_IPI = scanner.next();
                // IPI selector; when empty, the five IPI value fields below are read but no IPI
                // object is built.
                String situacaoTribIPI = scanner.next();

                String grpIPIValorBCIPI = scanner.next();
                String grpIPIQuantidadeTotalIPI = scanner.next();
                String grpIPIValorUnidTributavelIPI = scanner.next();
                String grpIPIAliquotaIPI = scanner.next();
                String grpIPIValorIPI = scanner.next();

                if (!situacaoTribIPI.equals("")) {


                    Ipi ipi = null;
                    // Selectors "0", "6", "7" and "13" build a taxed IPI; every other non-empty
                    // value builds the non-taxed form, which keeps only the situation.
                    if (situacaoTribIPI.equals("0") || situacaoTribIPI.equals("6") || situacaoTribIPI.equals("7") || situacaoTribIPI.equals("13")) {
                        IpiTrib ipiTrib = new IpiTrib();
                        ipiTrib.setSituacaoTributaria(Util.valueToSituacaoTributariaIPITrib(situacaoTribIPI));
                        ipiTrib.setValorBC(Util.StringToDouble(grpIPIValorBCIPI, Util.ST_FMT_DOIS_DECIMAIS));
                        ipiTrib.setQuantidadeTotal(Util.StringToDouble(grpIPIQuantidadeTotalIPI, Util.ST_FMT_QUATRO_DECIMAIS));
                        ipiTrib.setValorUnidTributavel(Util.StringToDouble(grpIPIValorUnidTributavelIPI, Util.ST_FMT_QUATRO_DECIMAIS));
                        ipiTrib.setAliquota(Util.StringToDouble(grpIPIAliquotaIPI, Util.ST_FMT_DOIS_DECIMAIS));
                        ipiTrib.setValor(Util.StringToDouble(grpIPIValorIPI, Util.ST_FMT_DOIS_DECIMAIS));
                        // When a base is given without a rate the rate is set to zero, so a taxed
                        // IPI with a base never has a missing rate.
                        if (ipiTrib.getValorBC() != null && ipiTrib.getAliquota() == null) {
                            ipiTrib.setAliquota(Double.parseDouble("0"));
                        }
                        ipi = ipiTrib;
                    } else {
                        Ipint ipiNt = new Ipint();
                        ipiNt.setSituacaoTributaria(Util.valueToSituacaoTributariaIPINT(situacaoTribIPI));
                        ipi = ipiNt;
                    }

                    // Producer CNPJ, seal and classification code go on whichever IPI form was
                    // chosen.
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

                // II is built only when the II value field is filled; the base, customs expenses
                // and IOF fields are then converted as given.
                if (!cM014_VL_IMPOSTO_IMPORT.equals("")) {
                    Ii ii = new Ii();
                    ii.setValorBCII(Util.StringToDouble(cM014_VL_BC_IMPOSTO_IMPORT, Util.ST_FMT_DOIS_DECIMAIS));
                    ii.setValorDespesasAduaneiras(Util.StringToDouble(cM014_VL_DESP_ADUANEIRAS, Util.ST_FMT_DOIS_DECIMAIS));
                    ii.setValorII(Util.StringToDouble(cM014_VL_IMPOSTO_IMPORT, Util.ST_FMT_DOIS_DECIMAIS));
                    ii.setValorIOF(Util.StringToDouble(cM014_VL_IOF, Util.ST_FMT_DOIS_DECIMAIS));
                    item.setIi(ii);
                }

                // PIS selector: "0" or "1" give PisAliq, "2" PisQtde, "9" PisOutros, "3" to "8"
                // Pisnt; any other value leaves pis null.
                String situacaoTribPIS = scanner.next();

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

                // Selectors "0" and "1" share the same three-field block and differ only in the
                // situation passed to the converter.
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
                    // The quantity form always gets situation 03 regardless of other fields.
                    pisQtde.setSituacaotributaria(SituacaoTributariaPISQtde.ST_03);
                    pisQtde.setQuantidadeVendida(Util.StringToDouble(grp_2_QuantidadeVendidaPIS, Util.ST_FMT_DOIS_DECIMAIS));
                    pisQtde.setAliquota(Util.StringToDouble(grp_2_AliquotaPIS, Util.ST_FMT_QUATRO_DECIMAIS));
                    pisQtde.setValor(Util.StringToDouble(grp_2_ValorPIS, Util.ST_FMT_DOIS_DECIMAIS));
                    pis = pisQtde;
                }
                if (situacaoTribPIS.equals("9")) {
                    PisOutros pisOutros = new PisOutros();
                    // The "Outros" sub-code is matched against a fixed list of two-digit codes; a
                    // code outside the list leaves the situation unset while the values are still
                    // read.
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
                // For "3" to "8" only the situation is kept; the value fields read above are
                // ignored.
                if (situacaoTribPIS.equals("3") || situacaoTribPIS.equals("4") || situacaoTribPIS.equals("5") || situacaoTribPIS.equals("6") ||
                        situacaoTribPIS.equals("7") || situacaoTribPIS.equals("8")) {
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


                // PIS ST exists only when its value field is filled.
                if (!cM014_VL_PIS_ST.equals("")) {
                    Pisst pisSt = new Pisst();
                    pisSt.setValorBCST(Util.StringToDouble(cM014_VL_BC_PIS_ST, Util.ST_FMT_DOIS_DECIMAIS));
                    pisSt.setValorPercentualAliqST(Util.StringToDouble(cM014_VL_PALIQ_PIS_ST, Util.ST_FMT_DOIS_DECIMAIS));
                    pisSt.setQuantidadeST(Util.StringToDouble(cM014_VL_QTD_PIS_ST, Util.ST_FMT_QUATRO_DECIMAIS));
                    pisSt.setValorReaisAliquotaST(Util.StringToDouble(cM014_VL_RALIQ_PIS_ST, Util.ST_FMT_QUATRO_DECIMAIS));
                    pisSt.setValorST(Util.StringToDouble(cM014_VL_PIS_ST, Util.ST_FMT_DOIS_DECIMAIS));
                    item.setPisst(pisSt);
                }


                // COFINS uses the same selector values and class choices as PIS.
                String situacaoTribCOFINS = scanner.next();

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

                // As with PIS, the quantity form is fixed to situation 03.
                if (situacaoTribCOFINS.equals("2")) {
                    CofinsQtde cofinsQtde = new CofinsQtde();
                    cofinsQtde.setQuantidadeVendida(Util.StringToDouble(grp_2_QuantidadeVendidaCOFINS, Util.ST_FMT_QUATRO_DECIMAIS));
                    cofinsQtde.setValorAliq(Util.StringToDouble(grp_2_PercentualAliqCOFINS, Util.ST_FMT_QUATRO_DECIMAIS));
                    cofinsQtde.setValor(Util.StringToDouble(grp_2_ValorAliqCOFINS, Util.ST_FMT_DOIS_DECIMAIS));
                    cofinsQtde.setSituacaoTributaria(SituacaoTributariaCFQtde.ST_03);
                    cofins = cofinsQtde;
                }

                // Sub-codes for COFINS "Outros" follow the same list as PIS; an unlisted code
                // leaves the situation unset.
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

                // Non-taxed COFINS keeps only the situation converted from the selector.
                if (situacaoTribCOFINS.equals("3") || situacaoTribCOFINS.equals("4") || situacaoTribCOFINS.equals("5") || situacaoTribCOFINS.equals("6") ||
                        situacaoTribCOFINS.equals("7") || situacaoTribCOFINS.equals("8")) {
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

                // COFINS ST exists only when its value field is filled.
                if (!cM014_VL_CF_ST.equals("")) {
                    Cofinsst cofinsSt = new Cofinsst();
                    cofinsSt.setValorBCST(Util.StringToDouble(cM014_VL_BC_CF_ST, Util.ST_FMT_DOIS_DECIMAIS));
                    cofinsSt.setValorPercentualAliquotaST(Util.StringToDouble(cM014_VL_PALIQ_CF_ST, Util.ST_FMT_DOIS_DECIMAIS));
                    cofinsSt.setValorQuantidadeST(Util.StringToDouble(cM014_VL_QTD_CF_ST, Util.ST_FMT_QUATRO_DECIMAIS));
                    cofinsSt.setValorAliquotaST(Util.StringToDouble(cM014_VL_ALIQ_CF_ST, Util.ST_FMT_DOIS_DECIMAIS));
                    cofinsSt.setValorST(Util.StringToDouble(cM014_VL_CF_ST, Util.ST_FMT_DOIS_DECIMAIS));
                    item.setCofinsst(cofinsSt);
                }

                // Sixteen ISSQN fields are always read; the group is built only when the ISSQN
                // value is filled.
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
                    // The four optional text fields are set only when not empty; the converter
                    // fields are converted as given.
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


                // Created before the fields are read and attached only when the partilha ICMS
                // value has content after trimming.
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
                    icmsPartilha.setSituacaoTributaria(Util.valueToSituacaoTribIcmsPartilha(grpM014_DM_TRIB_ICMS_P));
                    // Replaces the ICMS chosen by the selector above whenever this group is
                    // filled.
                    item.setIcms(icmsPartilha);
                }

                // The destination-UF ICMS group is attached when its base is filled after
                // trimming; its rates use four decimals.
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

                // The retained ICMS ST group is attached when its retained value is filled.
                Icmsst icmsst = new Icmsst();
                String grpM014_DM_ORIG_ICMS_RET = scanner.next();
                String grpM014_DM_TRIB_ICMS_RET = scanner.next();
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
                    icmsst.setSituacaoTributaria(Util.valueToSituacaoTributariaICMSST(grpM014_DM_TRIB_ICMS_RET));
                    // Also replaces the item's ICMS, after any partilha group, so it wins over
                    // both earlier choices.
                    item.setIcms(icmsst);
                }


                // Simples Nacional selector: "0" builds 101, "1" 102, "2" 103, "3" 201, "4" 202,
                // "5" 203, "6" 300, "7" 400, "8" 500 and "9" 900. The 46 fields of all these
                // groups are read first, in a fixed order.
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
                String grp8_baseCalculoFCPSTRetido = scanner.next();
                String grp8_percentualFCPSTRetido = scanner.next();
                String grp8_valorFCPSTRetido = scanner.next();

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


                // When the selector is filled this group replaces every earlier ICMS choice, and
                // an unknown selector value sets the item's ICMS to null.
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
                        // Selectors "1", "2", "6" and "7" only carry the origin, read from one
                        // shared field.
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
                    // Selectors "4" and "5" read the same block and differ only in the class
                    // created.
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
                    item.setIcms(icmssn);
                }


                // Closing fields: note, approximate tax value, FCI number and the two return
                // fields.
                item.setObservacao(scanner.next().trim());
                item.setValorAproximadoTributo(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                item.setnFCI(scanner.next());

                String percentualDevolvido = scanner.next();
                String valorIPIDevolvido = scanner.next();

                // Return data is created when the returned-goods percentage is filled; the
                // returned IPI value is then converted as given.
                if (percentualDevolvido != null && !percentualDevolvido.isEmpty()) {
                    item.setInfoDevolucao(new Devolucao());
                    item.getInfoDevolucao().setPercentualMercadoria(Util.StringToDouble(percentualDevolvido, Util.ST_FMT_DOIS_DECIMAIS));
                    item.getInfoDevolucao().setValorIPI(Util.StringToDouble(valorIPIDevolvido, Util.ST_FMT_DOIS_DECIMAIS));
                }
            }
            // Appended after all fields are read, so a failing item adds nothing and its later
            // detail records will not find it.
            obj.getItens().add(item);
            scanner.close();
        } catch (ParseException | NumberFormatException ex) {
            // Only these two exception types are rewrapped here with the ID 14 message.
            throw new ParseException("Ocorreu um erro ao ler a linha ID = " + 14 + "." + ex.getMessage());
        }

    }

    /**
     * Reads the 015 vehicle record, 25 fields after the ID, and attaches the vehicle to the item
     * whose number is in the first field; that item must come from an earlier 014 record.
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

            // Stays 0 only if the loop never runs, which the field-count check rules out.
            Integer nrItem = (Integer) 0;

            while (scanner.hasNext()) {

                scanner.next(); // id

                // The item number decides where the vehicle goes; the remaining 24 fields fill the
                // vehicle in fixed order.
                nrItem = br.com.alnevan.util.nfe.Util.StringToInteger(scanner.next().trim());
                veiculo.setTipoOperacao(br.com.alnevan.util.nfe.Util.valueToTipoOperacao(scanner.next().trim()));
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
                veiculo.setAnoModeloFabricacao(br.com.alnevan.util.nfe.Util.StringToShort(scanner.next().trim()));
                veiculo.setAnoFabricacao(br.com.alnevan.util.nfe.Util.StringToShort(scanner.next().trim()));
                veiculo.setTipoPintura(scanner.next().trim());
                veiculo.setTipoVeiculo(br.com.alnevan.util.nfe.Util.StringToInteger(scanner.next().trim()));
                veiculo.setEspecie(br.com.alnevan.util.nfe.Util.StringToShort(scanner.next().trim()));
                veiculo.setVin(br.com.alnevan.util.nfe.Util.valueToVinVeiculo(scanner.next().trim()));
                veiculo.setCondicaoVeiculo(br.com.alnevan.util.nfe.Util.valueToCondicaoVeiculo(scanner.next().trim()));
                veiculo.setModelo(scanner.next().trim());
                veiculo.setNrCor(scanner.next().trim());
                veiculo.setCapacidadeLotacao(scanner.next().trim());
                veiculo.setTipoRestricao(br.com.alnevan.util.nfe.Util.valueToTipoRestricao(scanner.next().trim()));
            }

            // GetItem returns null for an unknown number; the call then throws and the record
            // fails under ID 15. A second 015 record for the same item replaces the vehicle.
            GetItem(nrItem).setVeiculo(veiculo);

            scanner.close();

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 15." + ex.getMessage());
        }
    }

    /**
     * Reads one 016 weapon record (item, type, serial, barrel serial, description) and appends it
     * to that item's weapon list.
     */
    protected void armamento(String aLine) throws ParseException {
        try {

            Integer totalCampos = 5;

            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");

            Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;

            if (!qtdCampos.equals(totalCampos)) {
                throw new ParseException("A linha 016 possui: " + qtdCampos.toString() + " campos, mas é esperado " + totalCampos.toString() + " campos.");
            }

            Armamento armamento = new Armamento();

            Integer nrItem = (Integer) 0;

            while (scanner.hasNext()) {

                scanner.next(); // id

                nrItem = br.com.alnevan.util.nfe.Util.StringToInteger(scanner.next().trim());
                armamento.setTipoArma(br.com.alnevan.util.nfe.Util.valueToTipoArma(scanner.next().trim()));
                armamento.setNrSerie(br.com.alnevan.util.nfe.Util.StringToInteger(scanner.next().trim()));
                armamento.setSerieCano(br.com.alnevan.util.nfe.Util.StringToInteger(scanner.next().trim()));
                armamento.setDescricao(scanner.next().trim());
            }

            // Fails under ID 16 when no earlier 014 record has this item number.
            GetItem(nrItem).getArmamentos().add(armamento);

            scanner.close();

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 16." + ex.getMessage());
        }
    }

    /**
     * Reads one 017 medicine record (item, ANVISA code, maximum price) and appends it to that
     * item's medicine list.
     */
    protected void medicamento(String aLine) throws ParseException {
        try {

            Integer totalCampos = 3;

            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");

            // As in the other record readers, "- 1" is applied here, so the delimiter count minus
            // one must equal 3; any change to the record layout or to how GetQtdDelimiter
            // counts has to keep this in mind.
            Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;

            if (!qtdCampos.equals(totalCampos)) {
                throw new ParseException("A linha 017 possui: " + qtdCampos.toString() + " campos, mas é esperado " + totalCampos.toString() + " campos.");
            }

            Medicamento medicamento = new Medicamento();

            Integer nrItem = (Integer) 0;

            while (scanner.hasNext()) {

                scanner.next(); // id

                nrItem = br.com.alnevan.util.nfe.Util.StringToInteger(scanner.next().trim());
                medicamento.setCodigoAnvisa(scanner.next().trim());
                medicamento.setPrecoMaximo(br.com.alnevan.util.nfe.Util.StringToDouble(scanner.next(), br.com.alnevan.util.nfe.Util.ST_FMT_DOIS_DECIMAIS));

            }

            // Like the other item details, it needs the item from an earlier 014 record.
            GetItem(nrItem).getMedicamento().add(medicamento);

            scanner.close();

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 17." + ex.getMessage());
        }
    }

    /**
     * Reads the 018 fuel record, 18 fields after the ID, and sets it as the item's single fuel
     * entry, replacing any earlier one.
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

            Integer nrItem = (Integer) 0;

            while (scanner.hasNext()) {

                scanner.next(); // id

                nrItem = br.com.alnevan.util.nfe.Util.StringToInteger(scanner.next().trim());
                combustivel.setNrProdAnp(scanner.next().trim());
                combustivel.setDescricaoAnp(scanner.next().trim());
                combustivel.setNrCodif(scanner.next().trim());
                // Gas percentages and temperature quantity use four decimals, the CIDE value
                // fields two and the meter readings three.
                combustivel.setQtCombTemp(br.com.alnevan.util.nfe.Util.StringToDouble(scanner.next(), br.com.alnevan.util.nfe.Util.ST_FMT_QUATRO_DECIMAIS));
                combustivel.setUfCon(scanner.next().trim());
                combustivel.setPercentualGasGlp(br.com.alnevan.util.nfe.Util.StringToDouble(scanner.next(), br.com.alnevan.util.nfe.Util.ST_FMT_QUATRO_DECIMAIS));
                combustivel.setPercentualGasNaturalNacional(br.com.alnevan.util.nfe.Util.StringToDouble(scanner.next(), br.com.alnevan.util.nfe.Util.ST_FMT_QUATRO_DECIMAIS));
                combustivel.setPercentualGasNaturalImportado(br.com.alnevan.util.nfe.Util.StringToDouble(scanner.next(), br.com.alnevan.util.nfe.Util.ST_FMT_QUATRO_DECIMAIS));
                combustivel.setValorPartida(br.com.alnevan.util.nfe.Util.StringToDouble(scanner.next(), br.com.alnevan.util.nfe.Util.ST_FMT_DOIS_DECIMAIS));
                combustivel.setValorBcCide(br.com.alnevan.util.nfe.Util.StringToDouble(scanner.next(), br.com.alnevan.util.nfe.Util.ST_FMT_DOIS_DECIMAIS));
                combustivel.setValorAliqCide(br.com.alnevan.util.nfe.Util.StringToDouble(scanner.next(), br.com.alnevan.util.nfe.Util.ST_FMT_QUATRO_DECIMAIS));
                combustivel.setValorCide(br.com.alnevan.util.nfe.Util.StringToDouble(scanner.next(), br.com.alnevan.util.nfe.Util.ST_FMT_DOIS_DECIMAIS));
                // Nozzle, pump and tank numbers are kept untrimmed.
                combustivel.setNrBico(scanner.next());
                combustivel.setNrBomba(scanner.next());
                combustivel.setNrTanque(scanner.next());
                combustivel.setValorEncInicial(br.com.alnevan.util.nfe.Util.StringToDouble(scanner.next(), br.com.alnevan.util.nfe.Util.ST_FMT_TRES_DECIMAIS));
                combustivel.setValorEncFinal(br.com.alnevan.util.nfe.Util.StringToDouble(scanner.next(), br.com.alnevan.util.nfe.Util.ST_FMT_TRES_DECIMAIS));
            }

            // The item must already exist; otherwise the record fails under ID 18.
            GetItem(nrItem).setCombustivel(combustivel);

            scanner.close();

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 18." + ex.getMessage());
        }
    }

    /**
     * Reads one 019 import document record, 12 fields after the ID, and appends it to the item's
     * import documents, where 020 addition records later find it by document number.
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

            Di di = new Di();

            Integer nrItem = (Integer) 0;

            while (scanner.hasNext()) {

                scanner.next(); // id

                nrItem = br.com.alnevan.util.nfe.Util.StringToInteger(scanner.next().trim());
                di.setNrDocumento(scanner.next().trim());
                // Both dates use the year-month-day-hour-minute-second pattern of the general
                // utility class.
                di.setDataRegistro(br.com.alnevan.util.Util.parseData(scanner.next().trim(), br.com.alnevan.util.Util.FMTYYYYMMDDHHMMSS));
                di.setLocalDesembaraco(scanner.next().trim());
                di.setUf(scanner.next().trim());
                di.setDataDesembaraco(br.com.alnevan.util.Util.parseData(scanner.next().trim(), br.com.alnevan.util.Util.FMTYYYYMMDDHHMMSS));
                di.setCodigoExportador(scanner.next().trim());
                di.setTipoVia(br.com.alnevan.util.nfe.Util.valueToViaTransporte(scanner.next().trim()));
                di.setValorAFRMM(br.com.alnevan.util.nfe.Util.StringToDouble(scanner.next(), br.com.alnevan.util.nfe.Util.ST_FMT_DOIS_DECIMAIS));
                di.setTipoIntermedio(br.com.alnevan.util.nfe.Util.valueToTipoIntermedio(scanner.next().trim()));
                di.setCnpjCpf(scanner.next());
                di.setUfTerceiro(scanner.next());
            }

            // Needs the item from an earlier 014 record.
            GetItem(nrItem).getDi().add(di);

            scanner.close();

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 19." + ex.getMessage());
        }
    }

    /**
     * Reads one 020 addition record and appends it to the import document chosen by item number
     * and document number.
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

            String nrDi = "";

            Integer nrItem = (Integer) 0;

            while (scanner.hasNext()) {

                scanner.next(); // id

                // Unlike the other detail readers the item number is not trimmed before
                // conversion.
                nrItem = br.com.alnevan.util.nfe.Util.StringToInteger(scanner.next());
                // Kept untrimmed and compared exactly with the stored document number, which
                // documentoImportacao did trim.
                nrDi = scanner.next();
                adicao.setNrAdicao(br.com.alnevan.util.nfe.Util.StringToShort(scanner.next().trim()));
                adicao.setNrSeq(br.com.alnevan.util.nfe.Util.StringToShort(scanner.next().trim()));
                adicao.setFabricante(scanner.next().trim());
                String vDesc = scanner.next();
                // Discount and drawback number are set only when filled.
                if (!vDesc.equals("")) {
                    adicao.setValorDesconto(br.com.alnevan.util.nfe.Util.StringToDouble(vDesc, br.com.alnevan.util.nfe.Util.ST_FMT_DOIS_DECIMAIS));
                }

                String nDraw = scanner.next();
                if (nDraw != null && !nDraw.isEmpty()) {
                    adicao.setNrDraw(nDraw);
                }
            }

            // GetDi needs both the item and the matching 019 document to exist; a null item or
            // document makes the call throw and the record fail under ID 20.
            GetDi(nrItem, nrDi).getAdicoes().add(adicao);

            scanner.close();

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 20." + ex.getMessage());
        }
    }

    /**
     * Reads the 021 sugar-cane record, 8 fields after the ID, and sets it on obj, replacing any
     * earlier one; the 022 and 023 records then add to it.
     */
    protected void registroCana(String aLine) throws ParseException {
        try {

            Integer totalCampos = 8;

            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");

            Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;

            if (!qtdCampos.equals(totalCampos)) {
                throw new ParseException("A linha 021 possui: " + qtdCampos.toString() + " campos, mas é esperado " + totalCampos.toString() + " campos.");
            }

            RegistroCana registroCana = new RegistroCana();

            while (scanner.hasNext()) {

                scanner.next(); // id

                registroCana.setIdentificacaoSafra(scanner.next().trim());
                registroCana.setReferenciaAnoMes(scanner.next().trim());
                // The three quantities use ten decimals, the money values two.
                registroCana.setQtdeFornecimentoMes(br.com.alnevan.util.nfe.Util.StringToDouble(scanner.next(), br.com.alnevan.util.nfe.Util.ST_FMT_DEZ_DECIMAIS));
                registroCana.setQtdeFornecimentoAnterior(br.com.alnevan.util.nfe.Util.StringToDouble(scanner.next(), br.com.alnevan.util.nfe.Util.ST_FMT_DEZ_DECIMAIS));
                registroCana.setQtdeFornecimentoTotal(br.com.alnevan.util.nfe.Util.StringToDouble(scanner.next(), br.com.alnevan.util.nfe.Util.ST_FMT_DEZ_DECIMAIS));
                registroCana.setValorFornecimento(br.com.alnevan.util.nfe.Util.StringToDouble(scanner.next(), br.com.alnevan.util.nfe.Util.ST_FMT_DOIS_DECIMAIS));
                registroCana.setValorTotal(br.com.alnevan.util.nfe.Util.StringToDouble(scanner.next(), br.com.alnevan.util.nfe.Util.ST_FMT_DOIS_DECIMAIS));
                registroCana.setValorLiquido(br.com.alnevan.util.nfe.Util.StringToDouble(scanner.next(), br.com.alnevan.util.nfe.Util.ST_FMT_DOIS_DECIMAIS));

            }

            obj.setRegistroCana(registroCana);

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 21." + ex.getMessage());
        }
    }

    /**
     * Reads one 022 daily supply record (day, quantity) and appends it to the cane record from an
     * earlier 021 line.
     */
    protected void fornecimentoDiarioCana(String aLine) throws ParseException {
        try {

            Integer totalCampos = 2;

            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");

            Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;

            if (!qtdCampos.equals(totalCampos)) {
                throw new ParseException("A linha 022 possui: " + qtdCampos.toString() + " campos, mas é esperado " + totalCampos.toString() + " campos.");
            }

            FornecimentoDiario fornecimento = new FornecimentoDiario();

            while (scanner.hasNext()) {

                scanner.next(); // id

                fornecimento.setNrDia(br.com.alnevan.util.nfe.Util.StringToShort(scanner.next().trim()));
                fornecimento.setQtdeFornecimento(br.com.alnevan.util.nfe.Util.StringToDouble(scanner.next(), br.com.alnevan.util.nfe.Util.ST_FMT_DEZ_DECIMAIS));

            }

            // Without a prior 021 record getRegistroCana may return null, and then this call
            // throws and the record fails under ID 22.
            obj.getRegistroCana().getFornecimentoDiario().add(fornecimento);

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 22." + ex.getMessage());
        }
    }

    /**
     * Reads one 023 deduction record (description, value) and appends it to the cane record.
     */
    protected void deducaoCana(String aLine) throws ParseException {
        try {

            Integer totalCampos = 2;

            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");

            Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;

            if (!qtdCampos.equals(totalCampos)) {
                throw new ParseException("A linha 023 possui: " + qtdCampos.toString() + " campos, mas é esperado " + totalCampos.toString() + " campos.");
            }

            DeducaoCana deducao = new DeducaoCana();

            while (scanner.hasNext()) {

                scanner.next(); // id

                deducao.setDescricao(scanner.next().trim());
                deducao.setValor(br.com.alnevan.util.nfe.Util.StringToDouble(scanner.next(), br.com.alnevan.util.nfe.Util.ST_FMT_DOIS_DECIMAIS));

            }

            // Same dependence on a prior 021 record as the daily supply.
            obj.getRegistroCana().getDeducaoCana().add(deducao);

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 23." + ex.getMessage());
        }
    }

    /**
     * Reads one 024 export detail record (item, drawback, RE, access key, quantity) and appends it
     * to the item's export list.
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

            Integer nrItem = (Integer) 0;

            while (scanner.hasNext()) {

                scanner.next(); // id

                nrItem = br.com.alnevan.util.nfe.Util.StringToInteger(scanner.next().trim()); // número item

                String nrDraw = scanner.next();
                String nrRe = scanner.next();
                String chaveAcesso = scanner.next();
                String qtdExportacao = scanner.next();

                // The drawback number is set on its own; the RE, access key and quantity are set
                // together and only when the RE is filled.
                if (nrDraw != null && !nrDraw.isEmpty()) {
                    infoExportacao.setNrDraw(nrDraw);
                }

                if (nrRe != null && !nrRe.isEmpty()) {
                    infoExportacao.setNrRE(nrRe);
                    infoExportacao.setChaveAcesso(chaveAcesso);
                    infoExportacao.setQuantidade(br.com.alnevan.util.nfe.Util.StringToDouble(qtdExportacao, br.com.alnevan.util.nfe.Util.ST_FMT_QUATRO_DECIMAIS));
                }

            }

            // The entry is appended even when both optional parts are empty.
            GetItem(nrItem).getInfoExportacao().add(infoExportacao);

            scanner.close();

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 24." + ex.getMessage());
        }
    }

    /**
     * Reads the 025 record and stores its RECOPI number on the item, replacing any earlier value.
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

            Integer nrItem = (Integer) 0;

            while (scanner.hasNext()) {

                scanner.next(); // id

                nrItem = br.com.alnevan.util.nfe.Util.StringToInteger(scanner.next().trim()); // número item

                String nrRECOPI = scanner.next();

                // The value is stored untrimmed, and the item must already exist.
                GetItem(nrItem).setNrRECOPI(nrRECOPI);

            }

            scanner.close();

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 25." + ex.getMessage());
        }
    }

    //ID = 26
    protected void informacaoProcessoReferenciado(String aLine) throws ParseException{
        // Reads one 026 record (process number, origin) and appends a referenced process to obj;
        // no item is involved.
        try {
            Integer totalCampos = 2;
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");
            Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;
            if (!qtdCampos.equals(totalCampos))
                throw new ParseException("A linha 026 possui: " + qtdCampos.toString() + " campos, mas é esperado " + totalCampos.toString() + " campos.");
            while (scanner.hasNext()) {
                scanner.next(); // line ID
                ProcessoReferenciado pr = new ProcessoReferenciado();
                pr.setNrProcesso(scanner.next());
                pr.setTipo(Util.valueToOrigemProcesso(scanner.next()));
                // Added inside the loop, which runs once for a 2-field record.
                obj.getProcessos().add(pr);
            }
            scanner.close();
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 26." + ex.getMessage());
        }
    }
    //ID = 27
    protected void autorizacaoXml(String aLine) throws ParseException {
        // Reads one 027 record holding a single CNPJ or CPF and adds it to the list of parties
        // authorised for the XML.
        try {
            Integer totalCampos = 1;
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");
            Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;
            if (!qtdCampos.equals(totalCampos))
                throw new ParseException("A linha 027 possui: " + qtdCampos.toString() + " campos, mas é esperado " + totalCampos.toString() + " campos.");
            // The holder is created on first use, so all 027 records feed the same list in file
            // order.
            if (obj.getAutorizados() == null)
                obj.setAutorizados(new AutorizacaoXML());
            while (scanner.hasNext()) {
                scanner.next(); // line ID
                // The value is added untrimmed.
                obj.getAutorizados().getNrCnpjCpf().add(scanner.next());
            }
            scanner.close();
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 27." + ex.getMessage());
        }
    }
    //ID = 28
    protected void informacaoPagamento(String aLine) throws ParseException {
        // Reads one 028 payment record, 8 fields after the ID, and appends one payment entry to
        // obj. The form and integration codes are set only when not blank, and CNPJ, card brand
        // and authorisation number only when not empty.
        try {
            Integer totalCampos = 8;
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");
            Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;
            if (!qtdCampos.equals(totalCampos))
                throw new ParseException("A linha 028 possui: " + qtdCampos.toString() + " campos, mas é esperado " + totalCampos.toString() + " campos.");
            while (scanner.hasNext()) {
                InfoPagamento info = new InfoPagamento();
                scanner.next(); // line ID
                String formaPagamento = scanner.next();
                String tipoPagamento = scanner.next();
                String valor = scanner.next();
                String valorTroco = scanner.next();
                String cnpj = scanner.next();
                String tipoBandeira = scanner.next();
                String nrAutorizacao = scanner.next();
                String tipoIntegracao = scanner.next();
                if (formaPagamento != null && !formaPagamento.trim().isEmpty())
                    info.setFormaPagamento(Util.valueToFormaPagamento(formaPagamento));
                // Type and value are always converted, so both must be valid.
                info.setTipoPagamento(Util.valueToTipoPagamento(tipoPagamento));
                info.setValor(Util.StringToDouble(valor, Util.ST_FMT_DOIS_DECIMAIS));
                // Change is stored on the document totals, not the payment entry, so each 028
                // record overwrites it and the last one wins; it needs the totals from a 000
                // record read earlier.
                obj.getTotais().setValorTroco(Util.StringToDouble(valorTroco, Util.ST_FMT_DOIS_DECIMAIS));
                if (cnpj != null && !cnpj.isEmpty())
                    info.setCnpjCredenciadoraCartao(cnpj);
                if (tipoBandeira != null && !tipoBandeira.isEmpty())
                    info.setTipoBandeira(Util.valueToTipoBandeira(tipoBandeira));
                if (nrAutorizacao != null && !nrAutorizacao.isEmpty())
                    info.setNrAutorizacao(nrAutorizacao);
                if (tipoIntegracao != null && !tipoIntegracao.trim().isEmpty())
                    info.setTipoIntegracao(Util.valueToTipoIntegracao(tipoIntegracao));
                // Appended inside the loop after all eight fields are read.
                obj.getInfoPagamento().add(info);
            }
            scanner.close();
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 28." + ex.getMessage());
        }
    }

    //ID = 29
    protected void nve(String aLine) throws ParseException {
        // Reads one 029 record (item, NVE code) and adds the trimmed code to that item's list.
        try {
            Integer totalCampos = 2;
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");
            Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;
            if (!qtdCampos.equals(totalCampos))
                throw new ParseException("A linha 029 possui: " + qtdCampos.toString() + " campos, mas é esperado " + totalCampos.toString() + " campos.");
            Integer nrItem = 0;
            while (scanner.hasNext()) {
                scanner.next(); // line ID
                nrItem = Util.StringToInteger(scanner.next().trim());
                String nve = scanner.next().trim();
                // Needs the item from an earlier 014 record; otherwise the record fails under ID
                // 29.
                GetItem(nrItem).getNve().add(nve);
            }
            scanner.close();
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 29." + ex.getMessage());
        }
    }

    //ID = 30
    protected void rastreabilidade(String aLine) throws ParseException {
        // Reads one 030 traceability record (item, lot, quantity, manufacture and expiry dates,
        // aggregation code) and appends it to the item's list.
        try {
            Integer totalCampos = 6;
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");
            Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;
            if (!qtdCampos.equals(totalCampos))
                throw new ParseException("A linha 030 possui: " + qtdCampos.toString() + " campos, mas é esperado " + totalCampos.toString() + " campos.");
            Integer nrItem = 0;
            Rastreabilidade rastreabilidade = new Rastreabilidade();
            while (scanner.hasNext()) {
                scanner.next(); // line ID
                nrItem = Util.StringToInteger(scanner.next().trim());
                String nrLote = scanner.next().trim();
                String quantidade = scanner.next().trim();
                String dataFabricacao = scanner.next().trim();
                String dataValidade = scanner.next().trim();
                String codigoAgregacao = scanner.next().trim();
                rastreabilidade.setNumeroLote(nrLote);
                // Quantity uses three decimals; both dates go through StringToXMLCalendar.
                rastreabilidade.setQuantidadeLote(Util.StringToDouble(quantidade, Util.ST_FMT_TRES_DECIMAIS));
                rastreabilidade.setDataFabricacao(Util.StringToXMLCalendar(dataFabricacao));
                rastreabilidade.setDataValidade(Util.StringToXMLCalendar(dataValidade));
                // The aggregation code is set only when not blank.
                if (codigoAgregacao != null && !codigoAgregacao.trim().isEmpty())
                    rastreabilidade.setCodigoAgregacao(codigoAgregacao);
                // Needs the item from an earlier 014 record; otherwise the record fails under ID
                // 30.
                GetItem(nrItem).getRastreabilidade().add(rastreabilidade);
            }
            scanner.close();
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 30." + ex.getMessage());
        }
    }

    /**
     * Replaces each character found in the first table by the string at the same position in the
     * second table, then trims. Example: "Ação" becomes "Acao", and "AB&" becomes "AB " and then
     * "AB". Null comes back as null.
     */
    protected static String retiraCaracteres2(String text) {
        if (text != null) {
            // The two arrays are parallel: position N of the first maps to position N of the
            // second, so any entry added to one needs its partner at the same index.
            String[] strAcentuada = {"ç", "Ç", "á", "Á", "ã", "Ã", "é", "É", "í", "Í", "ó", "Ó", "ô", "Ô", "õ", "Õ", "ú", "Ú", "º", "&", "#13", "ê", "Ê", "§", "ª", "Â", "Ä", "Ü", "´", "°", "¿", "â", "Ø", "`", "À", "Ñ", "ñ", "à", "€", "µ", "Å", "‡", "–", "¦", "ù", "Ù", "¯", "²", "³"};
            List lsAcentuada = Arrays.asList(strAcentuada);
            String[] strTrocada = {"c", "C", "a", "A", "a", "A", "e", "e", "i", "I", "o", "O", "o", "O", "o", "O", "u", "U", ".", " ", " ", "e", "E", " ", " ", "A", "A", "U", " ", " ", " ", "a", "d", " ", "A", "N", "n", "a", " ", " ", "I", " ", " ", " ", "u", "U", " ", "2", "3"};
            List lsTrocada = Arrays.asList(strTrocada);
            String words = text;
            // Each replacement in the table is one character long, so the string length and the
            // index i stay aligned while it is rebuilt.
            for (int i = 0; i < words.length(); i++) {
                char letra = words.charAt(i);
                String sLetra = String.valueOf(letra);
                // indexOf finds the first equal entry, so a character listed twice would always
                // take its first replacement.
                if (lsAcentuada.indexOf(sLetra) != -1)
                    words = words.substring(0, i) + lsTrocada.get(lsAcentuada.indexOf(sLetra)) + words.substring(i + 1, words.length());
            }
            return words.trim();
        } else
            return text;
    }

    /**
     * Linear search of obj's items by number; the first item with that number wins, and null comes
     * back when none matches, which the detail readers turn into a failed record when they use the
     * result.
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
     * Finds an import document by item number and document number using exact string equality;
     * returns the first match or null. A missing item makes the loop itself throw.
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
     * Searches the carrier's volumes for an exact identification match and returns the first one
     * or null.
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
     * The line-break string fixed at construction; null when the no-argument constructor was used.
     */
    public String getCaracQuebraLinha() {
        return caracQuebraLinha;
    }

}
