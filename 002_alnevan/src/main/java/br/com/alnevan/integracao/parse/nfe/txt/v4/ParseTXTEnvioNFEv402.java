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

public class ParseTXTEnvioNFEv402 extends ParseTXTEnvioNFEFactory {

    private static ParseTXTEnvioNFEv402 instance;

    protected NF obj = null;

    private String caracQuebraLinha;

    public ParseTXTEnvioNFEv402() {
    }

    public ParseTXTEnvioNFEv402(String charQuebraLinha) {
        this.caracQuebraLinha = charQuebraLinha;
    }

    /**
     * The argument is used only when the instance is first created. Later calls return the same
     * object with its first line-break character, whatever they pass.
     */
    public static ParseTXTEnvioNFEv402 getInstance(String charQuebraLinha) {
        if (instance == null) {
            instance = new ParseTXTEnvioNFEv402(charQuebraLinha);
        }
        return instance;
    }

    /**
     * Each character is compared as a one-character string, so a delimiter longer than one
     * character never matches and the result is 0.
     */
    protected Integer GetQtdDelimiter(String line, String delimiter) {

        String charac;
        Integer qtdRetorno = 0;
        char[] caracters = line.toCharArray();

        for (int i = 0; i < caracters.length; i++) {
            charac = String.valueOf(caracters[i]);
            if (charac.equals(delimiter)) {
                qtdRetorno += 1;
            }
        }

        return qtdRetorno;
    }

    @Override
    public NF parse(InputStream in) throws br.com.alnevan.parse.ParseException2 {

        obj = new NF();

        Scanner scanner = null;

        try {

            String linha;

            List<Integer> linhasObrigatorias = new ArrayList<Integer>();
            linhasObrigatorias.add(Integer.valueOf(0));//linha inicial
            linhasObrigatorias.add(Integer.valueOf(1));//Emitente
            linhasObrigatorias.add(Integer.valueOf(6));//Transporte
            linhasObrigatorias.add(Integer.valueOf(14));//Itens

            List<Integer> linhasErro = new ArrayList<Integer>();

            List<Integer> linhasEncontradas = new ArrayList<Integer>();

            scanner = new Scanner(in);
            Integer ID;

            //Descarta o primeiro token do arquivo
            scanner.next();

            // The first token was already consumed, so the first nextLine() returns only the rest
            // of that first line. If nothing follows the token, that remainder is blank and the
            // length check below skips it.
            while (scanner.hasNextLine()) {

                linha = scanner.nextLine().trim();

                if (linha.length() >= 3) {

                    // The record id is the two characters at index 1 and 2. For example, "014|..."
                    // gives "14" and "000|..." gives 0. A non-numeric id here throws
                    // NumberFormatException out of parse() instead of being added to linhasErro.
                    ID = Integer.parseInt(linha.substring(1, 3));

                    linhasEncontradas.add(ID);

                    try {
                        // The trailing "|" closes the last field, so each handler counts fields as
                        // delimiters minus one. For example, "001|a|b" becomes "001|a|b|", which
                        // has 3 pipes and so 2 fields.
                        lerLinha(linha.concat("|"));
                    } catch (ParseException paex) {
                        // A bad line does not stop the loop. Every line is still read, so all
                        // failing ids are collected before anything is thrown.
                        linhasErro.add(ID);
                    }
                }
            }

            String msgException = "";
            // Ids are joined with no separator, so failures on lines 1 and 14 produce the text
            // "114".
            for (Object erro : linhasErro) {
                msgException += erro;
            }
            // Layout errors are reported before missing mandatory lines, and the partially filled
            // NF goes with the exception.
            if (linhasErro.size() > 0) {
                throw new ParseException2("ERRO_LAYOUT: " + msgException, obj);
            }

            // A mandatory id counts as found even if its line failed to parse. Failed lines have
            // already caused the throw above.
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

    private void lerLinha(String aLine) throws br.com.alnevan.parse.ParseException {

        try {
            // This is the same two-character id rule as in parse(). NumberFormatException is
            // turned into ParseException so the caller records the id as an error.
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

                // Ids not listed above, such as 10, 12 and 21 to 23, are rejected as layout
                // errors.
                default:
                    throw new ParseException("O identificador '" + ID + "'da linha informado não foi encontrado.");
            }

        } catch (NumberFormatException | ParseException ex) {
            throw new ParseException(ex.getMessage());
        }

    }

    /**
     * Reads record 000, which must hold exactly 69 fields after the id. It replaces Totais and
     * creates the Emitente if record 001 has not done so yet.
     */
    protected void infoNfe(String aLine) throws ParseException {

        try {
            Integer totalCampos = 69;

            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");

            // The line already ends with the "|" added in lerLinha, so the pipe count minus one is
            // the field count.
            Integer qtdCampos = this.GetQtdDelimiter(aLine, "|") - 1;

            if (!qtdCampos.equals(totalCampos)) {
                throw new ParseException("A linha 000 possui: " + qtdCampos.toString() + " campos, mas é esperado " + totalCampos.toString() + " campos.");
            }

            // The body consumes every field of the line, so in practice the loop runs once. It
            // then stops because nothing follows the final "|".
            while (scanner.hasNext()) {

                scanner.next();//identificador da linha

                obj.setNrReferencia(scanner.next().trim());
                obj.setUsuarioEmitente(scanner.next().trim());

                // Record 001 may come before or after 000. Whichever comes first creates the
                // Emitente, and the other fills it in.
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
                //campos ignorados
                scanner.next();
                scanner.next();
                scanner.next();
                obj.setFinalidadeEmissao(Util.valueToFinalidadeEmissao(scanner.next().trim()));

                // This replaces any Totais set earlier. Record 000 is the source of every total
                // read here.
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
                obj.getTotais().setDataPrestacaoISS(br.com.alnevan.util.Util.parseData(scanner.next(), br.com.alnevan.util.Util.FMTYYYYMMDDHHMMSS));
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

                // The line-break character comes from the constructor, so it is null when the
                // no-argument constructor was used.
                obj.setInfoFisco(br.com.alnevan.util.Util.adicionarQuebraLinha(scanner.next(), getCaracQuebraLinha()).trim());
                obj.setInfoContribuinte(br.com.alnevan.util.Util.adicionarQuebraLinha(scanner.next(), getCaracQuebraLinha()).trim());

                String cM000_DS_UF_EMBARQUE = scanner.next();
                String cM000_DS_LOCAL_EMBARQUE = scanner.next();
                String localDespacho = scanner.next();

                // Exportacao is created only when the embarkation place is present. The UF is then
                // copied even if empty, while the dispatch place is set only when non-empty.
                if (!cM000_DS_LOCAL_EMBARQUE.equals("")) {

                    obj.setExportacao(new Exportacao());

                    obj.getExportacao().setUfEmbarque(cM000_DS_UF_EMBARQUE);
                    obj.getExportacao().setLocalEmbarque(cM000_DS_LOCAL_EMBARQUE);
                    if ((localDespacho != null) && !localDespacho.isEmpty()) {
                        obj.getExportacao().setLocalDespacho(localDespacho);
                    }

                }

                String cM000_DS_NF_EMPENHO = scanner.next();
                String cM000_DS_PEDIDO = scanner.next();
                String cM000_DS_CONTRATO = scanner.next();

                // Compras is created when any of the three fields has text. All three are copied,
                // including empty ones.
                if (!cM000_DS_NF_EMPENHO.equals("") || !cM000_DS_PEDIDO.equals("") || !cM000_DS_CONTRATO.equals("")) {

                    obj.setCompras(new Compras());

                    obj.getCompras().setNotaEmpenho(cM000_DS_NF_EMPENHO);
                    obj.getCompras().setNumeroPedido(cM000_DS_PEDIDO);
                    obj.getCompras().setNumeroContrato(cM000_DS_CONTRATO);

                }

                obj.setNrCarga(scanner.next().trim());
                obj.getTotais().setValorAproximadoTributo(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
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
     * Reads record 001, which must have exactly 19 fields after the id. It fills the shared
     * Emitente without discarding the UF code that record 000 may have set.
     */
    protected void emitente(String aLine) throws ParseException {

        try {
            Integer totalCampos = 19;

            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");

            Integer qtdCampos = this.GetQtdDelimiter(aLine, "|") - 1;

            if (!qtdCampos.equals(totalCampos)) {
                throw new ParseException("A linha 001 possui: " + qtdCampos.toString() + " campos, mas é esperado " + totalCampos.toString() + " campos.");
            }

            // The loop runs once for a well-formed line, because the 19 reads consume all the
            // fields.
            while (scanner.hasNext()) {

                scanner.next();//identificador da linha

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
     * Reads record 002, which must have exactly 21 fields after the id. Each 002 line builds a new
     * Destinatario, so only the last one in the file is kept.
     */
    protected void destinatario(String aLine) throws ParseException {

        try {
            Integer totalCampos = 21;

            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");

            Integer qtdCampos = this.GetQtdDelimiter(aLine, "|") - 1;

            if (!qtdCampos.equals(totalCampos)) {
                throw new ParseException("A linha 002 possui: " + qtdCampos.toString() + " campos, mas é esperado " + totalCampos.toString() + " campos.");
            }

            while (scanner.hasNext()) {

                scanner.next();//identificador da linha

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

                // This field and the one after the client number must be read and discarded to
                // keep the inscription fields at the right positions.
                scanner.next().trim();//campo ignorado

                obj.getDestinatario().setNrCliente(scanner.next().trim());
                scanner.next();//campo ignorado

                obj.getDestinatario().setTipoInscricao(Util.valueToInscricaoDestinatario(scanner.next()));
                obj.getDestinatario().setInscricaoMunicipal(scanner.next().trim());

            }
            scanner.close();

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 2." + ex.getMessage());
        }

    }
}
