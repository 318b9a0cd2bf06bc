package br.com.alnevan.integracao.parse.nfe.txt.v4;

import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.Compras;
import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.Destinatario;
import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.Emitente;
import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.Exportacao;
import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.LocalDateTimeSerializer;
import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.NF;
import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.Totais;
import br.com.alnevan.integracao.parse.nfe.txt.factory.ParseTXTEnvioNFEFactory;
import br.com.alnevan.parse.ParseException;
import br.com.alnevan.parse.ParseException2;
import br.com.alnevan.util.nfe.Util;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

/**
 * Parses the pipe-delimited text layout of an NF-e submission into one NF object. Each line starts
 * with a three-character record identifier; only characters 1 and 2 are read as the ID, so
 * "014|..." is record 14.
 */
public class ParseTXTEnvioNFEv401 extends ParseTXTEnvioNFEFactory {

    private static ParseTXTEnvioNFEv401 instance;    
    protected NF obj = null;        
    private String caracQuebraLinha;
    
    public ParseTXTEnvioNFEv401() {        
    }
    
    public ParseTXTEnvioNFEv401(String charQuebraLinha) {
        this.caracQuebraLinha = charQuebraLinha;
    }    
    
    /**
     * Only the first call creates the instance, so a line-break string passed on later calls is
     * ignored. The instance also holds the NF being built in obj, so concurrent parse calls would
     * overwrite each other's result.
     */
    public static ParseTXTEnvioNFEv401 getInstance(String charQuebraLinha) {
        if (instance == null) {
            instance = new ParseTXTEnvioNFEv401(charQuebraLinha);
        }
        return instance;
    }     

    /**
     * Counts single-character matches only, so delimiter must be exactly one character; a longer
     * delimiter never matches and gives 0.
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
     * Rebuilds obj from scratch on every call. All lines are read before any layout error is
     * reported. Layout errors take precedence over missing mandatory records.
     */
    @Override
    public NF parse(InputStream in) throws ParseException2 {
        
        Scanner scanner = null;
        obj = new NF();
        try {

            // Records 0, 1, 6 and 14 must each appear at least once, or the parse fails after
            // reading.
            List<Integer> linhasObrigatorias = new ArrayList<>();
            linhasObrigatorias.add(0);
            linhasObrigatorias.add(1);
            linhasObrigatorias.add(6);
            linhasObrigatorias.add(14);
            
            List<Integer> linhasErro = new ArrayList<>();
            List<Integer> linhasEncontradas = new ArrayList<>();
            scanner = new Scanner(in);
            // Discards the first whitespace-delimited token of the input. The rest of that first
            // line is then read by nextLine like any other line.
            scanner.next();            
            while (scanner.hasNextLine()) {
                String linha = scanner.nextLine().trim();
                // Blank lines and lines shorter than three characters are skipped without error,
                // so a stray short line never counts as a record.
                if (linha.length() >= 3) {                    
                    // A non-numeric ID here throws NumberFormatException straight out of parse,
                    // because only ParseException is collected below.
                    Integer ID = Integer.parseInt(linha.substring(1,3));
                    linhasEncontradas.add(ID);
                    try {
                        // The extra trailing pipe makes each record method see the last field
                        // terminated. The field count is then pipes minus one: "000|a|b" becomes
                        // "000|a|b|", which has 3 pipes and gives 2 fields after the ID.
                        lerLinha(linha + "|");
                    } catch (ParseException paex) {
                        // A failing line is recorded by ID and reading continues, so one call
                        // reports every bad record instead of stopping at the first.
                        linhasErro.add(ID);
                    }
                }
            }

            String msgException = "";

            // IDs are appended with no separator, so errors on records 1 and 14 read "114" in the
            // message.
            for (Object erro : linhasErro) {
                msgException = msgException + erro;
            }

            if (linhasErro.size() > 0) {
                // The partially filled obj is attached, so the caller can still inspect whatever
                // records did parse.
                throw new ParseException2("ERRO_LAYOUT: " + msgException, obj);
            }

            for (Object idObrigatorio : linhasObrigatorias) {
                Integer id = (Integer) idObrigatorio;
                if (!linhasEncontradas.contains(id)) {
                    throw new ParseException2("Linha obrigatória: " + idObrigatorio.toString() + " não encontrada no arquivo texto.");
                }
            }
        } finally {
            if (scanner != null) {
                scanner.close();
            }
        }

        return obj;
    }
       
    /**
     * Dispatches one record by its two-digit ID. IDs 10, 12 and 21 to 23, and any ID above 30,
     * fall to the default and fail the line. NumberFormatException is rethrown as ParseException
     * so parse can collect it as a layout error.
     */
    private void lerLinha(String aLine) throws ParseException {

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
            throw new ParseException(ex.getMessage());
        }
    }
    
    /**
     * Record 000 must have exactly 69 fields after the ID. It fills the header, Totais, ISS and
     * retention totals, export, purchase and presence data. Fields are consumed strictly by
     * position, so inserting or removing a read shifts every later field.
     */
    protected void infoNfe(String aLine) throws ParseException {

        try {
            
            Integer totalCampos = 69;            
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");
            
            Integer qtdCampos = (GetQtdDelimiter(aLine, "|") -1);
            
            // The count is checked before any read, so a short line fails here rather than with
            // NoSuchElementException partway through, which would leave obj half filled.
            if (!qtdCampos.equals(totalCampos)) {
                throw new ParseException("A linha 000 possui: " + qtdCampos.toString() + " campos, mas é esperado " + totalCampos.toString() + " campos.");
            }            
            
            // Runs once, because the body consumes every token on the line.
            while (scanner.hasNext()) {
                // Skips the record ID token.
                scanner.next();                                                
                obj.setNrReferencia(scanner.next().trim());
                obj.setUsuarioEmitente(scanner.next().trim());

                // Record 001 also writes into Emitente, so it is created only if absent. This
                // keeps fields from both records regardless of which comes first.
                if (obj.getEmitente() == null) {
                    obj.setEmitente(new Emitente());
                }

                obj.getEmitente().setNrIbgeUf(Util.StringToShort(scanner.next().trim()));
                obj.setNaturezaOperacao(scanner.next().trim());
                obj.setModeloDocumento(scanner.next());
                obj.setSerie(Util.StringToShort(scanner.next().trim()));
                obj.setNumeroDocumentoFiscal(Util.StringToInteger(scanner.next().trim()));
                obj.setDataEmissao(LocalDateTimeSerializer.parseDateTime(scanner.next().trim()));
                obj.setDataEntradaSaida(LocalDateTimeSerializer.parseDateTime(scanner.next().trim()));
                obj.setTipoDocumento(Util.valueToTipoDocumento(scanner.next().trim()));
                obj.setNrIbgeMunicipioFatoGerador(Util.StringToInteger(scanner.next().trim()));
                // Three positional fields are read and discarded; they still count toward the 69.
                scanner.next();
                scanner.next();
                scanner.next();
                obj.setFinalidadeEmissao(Util.valueToFinalidadeEmissao(scanner.next().trim()));
                // Totais
                obj.setTotais(new Totais());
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
                obj.getTotais().setDataPrestacaoISS(br.com.alnevan.util.Util.parseData(scanner.next(), br.com.alnevan.util.Util.FMTYYYYMMDDHHMMSS));
                obj.getTotais().setValorDeducaoISS(Util.StringToDouble(scanner.next(),Util.ST_FMT_DOIS_DECIMAIS));
                obj.getTotais().setValorOutrosISS(Util.StringToDouble(scanner.next(),Util.ST_FMT_DOIS_DECIMAIS));
                obj.getTotais().setValorDescIncondicionalISS(Util.StringToDouble(scanner.next(),Util.ST_FMT_DOIS_DECIMAIS));
                obj.getTotais().setValorDescCondicionalISS(Util.StringToDouble(scanner.next(),Util.ST_FMT_DOIS_DECIMAIS));
                obj.getTotais().setValorISSRetido(Util.StringToDouble(scanner.next(),Util.ST_FMT_DOIS_DECIMAIS));
                obj.getTotais().setTipoRegimeISS(Util.valueToRegimeEspecial(scanner.next()));
                // Totais Retenções                
                obj.getTotais().setValorRetidoPIS(Util.StringToDouble(scanner.next(),Util.ST_FMT_DOIS_DECIMAIS));
                obj.getTotais().setValorRetidoCOFINS(Util.StringToDouble(scanner.next(),Util.ST_FMT_DOIS_DECIMAIS));
                obj.getTotais().setValorRetidoCSLL(Util.StringToDouble(scanner.next(),Util.ST_FMT_DOIS_DECIMAIS));
                obj.getTotais().setBaseCalculoIRRPF(Util.StringToDouble(scanner.next(),Util.ST_FMT_DOIS_DECIMAIS));
                obj.getTotais().setValorRetidoIRRF(Util.StringToDouble(scanner.next(),Util.ST_FMT_DOIS_DECIMAIS));
                obj.getTotais().setBaseCalculoPrevidencia(Util.StringToDouble(scanner.next(),Util.ST_FMT_DOIS_DECIMAIS));
                obj.getTotais().setValorRetidoPrevidencia(Util.StringToDouble(scanner.next(),Util.ST_FMT_DOIS_DECIMAIS));
                // Free-text fields get line breaks restored using the character given at
                // construction.
                obj.setInfoFisco(br.com.alnevan.util.Util.adicionarQuebraLinha(scanner.next(),getCaracQuebraLinha()).trim());
                obj.setInfoContribuinte(br.com.alnevan.util.Util.adicionarQuebraLinha(scanner.next(),getCaracQuebraLinha()).trim());                
                // Exportacao
                String CM000_DS_UF_EMBARQUE = scanner.next();
                String CM000_DS_LOCAL_EMBARQUE = scanner.next();
                String localDespacho = scanner.next();
                // Export data is created only when the embarkation location is filled. UF and
                // despatch location alone are ignored.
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
                // Purchase data is created if any one of the three fields is filled. The empty
                // ones are stored as empty strings.
                if (!CM000_DS_NF_EMPENHO.equals("") || !CM000_DS_PEDIDO.equals("") || !CM000_DS_CONTRATO.equals("")) {
                    obj.setCompras(new Compras());
                    obj.getCompras().setNotaEmpenho(CM000_DS_NF_EMPENHO);
                    obj.getCompras().setNumeroPedido(CM000_DS_PEDIDO);
                    obj.getCompras().setNumeroContrato(CM000_DS_CONTRATO);
                }
                obj.setNrCarga(scanner.next().trim());
                obj.getTotais().setValorAproximadoTributo(Util.StringToDouble(scanner.next(),Util.ST_FMT_DOIS_DECIMAIS));
                obj.setDestinoOperacao(Util.valueToDestinoOperacao(scanner.next()));
                obj.setConsumidorFinal(Util.valueToEscolhaSN(scanner.next()));
                obj.setPresencaComprador(Util.valueToPresencaComprador(scanner.next()));
            }
            scanner.close();
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 0. " + ex.getMessage());
        }
    }
    
    /**
     * Record 001 must have exactly 19 fields after the ID. It fills the emitter created here or by
     * record 000.
     */
    protected void emitente(String aLine) throws ParseException {

        try {
            
            Integer totalCampos = 19;            
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");
            
            Integer qtdCampos = (GetQtdDelimiter(aLine, "|") -1);
            
            if (!qtdCampos.equals(totalCampos)) {
                throw new ParseException("A linha 001 possui: " + qtdCampos.toString() + " campos, mas é esperado " + totalCampos.toString() + " campos.");
            }                        
            
            while (scanner.hasNext()) {
                scanner.next();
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
                obj.getEmitente().setCrt(Util.valueToCrt(scanner.next().trim()));
            }
            scanner.close();
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 1." + ex.getMessage());
        }
    }
    
    /**
     * Record 002 must have exactly 21 fields after the ID. A new Destinatario is created on each
     * line, so a repeated 002 record replaces the earlier one instead of merging with it.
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
                // Another positional field that is discarded but still counted in the 21.
                scanner.next();
                obj.getDestinatario().setTipoInscricao(Util.valueToInscricaoDestinatario(scanner.next()));
                obj.getDestinatario().setInscricaoMunicipal(scanner.next().trim());
            }
            scanner.close();
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 2." + ex.getMessage());
        }
    }

}
