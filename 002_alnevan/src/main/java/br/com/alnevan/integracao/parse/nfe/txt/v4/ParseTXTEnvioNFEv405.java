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

/*
 * Parser for the TXT layout of NF-e files. Each line starts with a
 * numeric identifier that selects the reader used for that line.
 */
public class ParseTXTEnvioNFEv405 extends ParseTXTEnvioNFEFactory {

    /**
     * Shared by getInstance(). The line-break text given on the first call is kept, and later
     * arguments are ignored.
     */
    private static ParseTXTEnvioNFEv405 instance;
    /**
     * Rebuilt at the start of every parse(). The line readers fill this object in place, so one
     * instance must not run two parses at once.
     */
    protected NF obj = null;

    private String caracQuebraLinha;

    public ParseTXTEnvioNFEv405() {
    }

    public ParseTXTEnvioNFEv405(String charQuebraLinha) {

        this.caracQuebraLinha = charQuebraLinha;

    }

    /**
     * Lazy and unsynchronized. Only the first call creates the instance, so a different
     * charQuebraLinha passed later has no effect.
     */
    public static ParseTXTEnvioNFEv405 getInstance(String charQuebraLinha) {

        if (instance == null) {
            instance = new ParseTXTEnvioNFEv405(charQuebraLinha);
        }
        return instance;
    }

    /**
     * Counts single-character matches only. A delimiter longer than one character never equals a
     * one-character string, so the result is 0.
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

    @Override
    public NF parse(InputStream in) throws ParseException2 {

        Scanner scanner = null;
        obj = new NF();

        try {

            // Identifiers that must appear at least once in the file. Parsing fails after the loop
            // if any is absent.
            List<Integer> linhasObrigatorias = new ArrayList<>();
            linhasObrigatorias.add(0);
            linhasObrigatorias.add(1);
            linhasObrigatorias.add(6);
            linhasObrigatorias.add(14);
            new ArrayList<>();

            List<Integer> linhasEncontradas = new ArrayList<>();

            // The scanner uses the platform default charset because none is given.
            scanner = new Scanner(in);
            // skips the first token of the file
            scanner.next();

            while (scanner.hasNextLine()) {
                String linha = scanner.nextLine().trim();

                // Shorter lines, including blank ones, are skipped silently and do not count as
                // found identifiers.
                if (linha.length() >= 3) {
                    // The identifier is the two characters at index 1 and 2, parsed as a number. A
                    // non-numeric value here throws NumberFormatException straight out of parse(),
                    // before lerLinha is reached.
                    Integer ID = Integer.parseInt(linha.substring(1, 3));
                    // Repeated identifiers are stored again. That is harmless for the mandatory
                    // check, which only uses contains().
                    linhasEncontradas.add(ID);

                    try {
                        // The appended "|" closes the last field so the readers' count sees it.
                        // For example, "|000|a|b" becomes "|000|a|b|", which has 4 delimiters and
                        // therefore 3 fields.
                        lerLinha(linha + "|");
                    } catch (ParseException paex) {
                        throw new ParseException2(paex.getMessage());
                    }
                }
            }

            // Runs after all lines have been read. A file that fails here has still had its
            // recognised lines applied to obj.
            for (Integer idObrigatorio : linhasObrigatorias) {
                if (!linhasEncontradas.contains(idObrigatorio)) {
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

    // Dispatches the line to its reader by the identifier in positions 1..2
    private void lerLinha(String aLine) throws ParseException {

        try {

            // Uses the same two-character identifier as parse(). Identifiers with no case, such as
            // 10, 12 or 30, are rejected by the default branch.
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
                    throw new ParseException("O identificador '" + ID + "'da linha informado não foi encontrado.");
            }

        } catch (NumberFormatException | ParseException ex) {
            throw new ParseException(ex.getMessage());
        }

    }

    /**
     * Reads line 000. Besides the NF header, it fills Totais, Exportacao, Compras and the
     * emitter's UF code.
     */
    protected void infoNfe(String aLine)
            throws ParseException {

        try {

            Integer totalCampos = 70;

            Scanner scanner = new Scanner(aLine);

            scanner.useDelimiter("\\|");

            // Delimiters minus one, which counts the identifier as a field. The line must have
            // exactly 70.
            Integer qtdCampos = (GetQtdDelimiter(aLine, "|") - 1);

            if (!qtdCampos.equals(totalCampos)) {
                throw new ParseException("A linha 000 possui: " + qtdCampos.toString() + " campos, mas é esperado " + totalCampos.toString() + " campos.");
            }

            // The count check lets the loop body consume the whole line in one pass. A field that
            // is missing anyway raises NoSuchElementException, which is reported as an error on
            // line 000.
            while (scanner.hasNext()) {
                // Skips the identifier field.
                scanner.next();
                obj.setNrReferencia(scanner.next().trim());
                obj.setUsuarioEmitente(scanner.next().trim());

                // Emitente may already exist if line 001 came first. Reusing it keeps the fields
                // set there, so the two lines may appear in either order.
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
                // These three fields are read and discarded. The calls must stay so that the later
                // fields keep their positions.
                scanner.next();
                scanner.next();
                scanner.next();
                obj.setFinalidadeEmissao(Util.valueToFinalidadeEmissao(scanner.next().trim()));
                // Replaced on every 000 line. A repeated 000 line discards the totals from the
                // earlier one.
                obj.setTotais(new Totais());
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
                obj.getTotais().setDataPrestacaoISS(br.com.alnevan.util.Util.parseData(scanner.next(), br.com.alnevan.util.Util.FMTYYYYMMDD_2));
                obj.getTotais().setValorDeducaoISS(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                obj.getTotais().setValorOutrosISS(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                obj.getTotais().setValorDescIncondicionalISS(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                obj.getTotais().setValorDescCondicionalISS(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                obj.getTotais().setValorISSRetido(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                obj.getTotais().setTipoRegimeISS(Util.valueToRegimeEspecial(scanner.next()));
                obj.getTotais().setValorRetidoPIS(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                obj.getTotais().setValorRetidoCOFINS(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                obj.getTotais().setValorRetidoCSLL(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                obj.getTotais().setBaseCalculoIRRPF(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                obj.getTotais().setValorRetidoIRRF(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                obj.getTotais().setBaseCalculoPrevidencia(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                obj.getTotais().setValorRetidoPrevidencia(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                // Both free-text fields pass through adicionarQuebraLinha with the line-break text
                // given to the constructor. On an instance built with the no-argument constructor,
                // that text is null.
                obj.setInfoFisco(br.com.alnevan.util.Util.adicionarQuebraLinha(scanner.next(), getCaracQuebraLinha()).trim());
                obj.setInfoContribuinte(br.com.alnevan.util.Util.adicionarQuebraLinha(scanner.next(), getCaracQuebraLinha()).trim());

                String cM000_DS_UF_EMBARQUE = scanner.next();
                String cM000_DS_LOCAL_EMBARQUE = scanner.next();
                String localDespacho = scanner.next();

                // Exportacao is created only when the loading place is non-empty. A UF given
                // without a place is dropped.
                if (!cM000_DS_LOCAL_EMBARQUE.equals("")) {
                    obj.setExportacao(new Exportacao());
                    obj.getExportacao().setUfEmbarque(cM000_DS_UF_EMBARQUE);
                    obj.getExportacao().setLocalEmbarque(cM000_DS_LOCAL_EMBARQUE);
                    // The dispatch place is optional and is set only when present.
                    if (localDespacho != null && !localDespacho.isEmpty()) {
                        obj.getExportacao().setLocalDespacho(localDespacho);
                    }
                }

                String cM000_DS_NF_EMPENHO = scanner.next();
                String cM000_DS_PEDIDO = scanner.next();
                String cM000_DS_CONTRATO = scanner.next();

                // Compras is created if any one of the three fields is filled. All three are then
                // copied, so empty ones are stored as empty strings.
                if (!cM000_DS_NF_EMPENHO.equals("") || !cM000_DS_PEDIDO.equals("") || !cM000_DS_CONTRATO.equals("")) {
                    obj.setCompras(new Compras());
                    obj.getCompras().setNotaEmpenho(cM000_DS_NF_EMPENHO);
                    obj.getCompras().setNumeroPedido(cM000_DS_PEDIDO);
                    obj.getCompras().setNumeroContrato(cM000_DS_CONTRATO);
                }

                obj.setNrCarga(scanner.next().trim());
                // Written into the Totais created above on this same line, so it needs to stay
                // after the setTotais call.
                obj.getTotais().setValorAproximadoTributo(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                obj.setDestinoOperacao(Util.valueToDestinoOperacao(scanner.next()));
                obj.setConsumidorFinal(Util.valueToEscolhaSN(scanner.next()));
                obj.setPresencaComprador(Util.valueToPresencaComprador(scanner.next()));
                obj.setPossuiIntermediador(Util.valueToEscolhaSN(scanner.next()));
            }

            scanner.close();

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 000. " + ex.getMessage());
        }

    }

    /**
     * Reads line 001 and expects exactly 19 fields, including the identifier.
     */
    protected void emitente(String aLine)
            throws ParseException {

        try {

            Integer totalCampos = 19;

            Scanner scanner = new Scanner(aLine);

            scanner.useDelimiter("\\|");

            Integer qtdCampos = (GetQtdDelimiter(aLine, "|") - 1);

            if (!qtdCampos.equals(totalCampos)) {
                throw new ParseException("A linha 001 possui: " + qtdCampos.toString() + " campos, mas é esperado " + totalCampos.toString() + " campos.");
            }

            while (scanner.hasNext()) {
                // Skips the identifier field.
                scanner.next();

                // Keeps an Emitente already created by line 000, so the UF code set there
                // survives.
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
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 001." + ex.getMessage());
        }

    }

    /**
     * Reads line 002 and expects exactly 21 fields, including the identifier.
     */
    protected void destinatario(String aLine)
            throws ParseException {

        try {

            Integer totalCampos = 21;

            Scanner scanner = new Scanner(aLine);

            scanner.useDelimiter("\\|");

            Integer qtdCampos = (GetQtdDelimiter(aLine, "|") - 1);

            if (!qtdCampos.equals(totalCampos)) {
                throw new ParseException("A linha 002 possui: " + qtdCampos.toString() + " campos, mas é esperado " + totalCampos.toString() + " campos.");
            }

            while (scanner.hasNext()) {
                scanner.next();
                // A new Destinatario is created each time, so a repeated 002 line replaces the
                // earlier recipient completely.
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
                // Read and discarded to keep the following fields aligned.
                scanner.next().trim();
                obj.getDestinatario().setNrCliente(scanner.next().trim());
                // Also discarded. The inscription type comes from the field after it.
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
