/*
 * Extends the 1.03 parser with version 1.04 readers for the RPS header (000), intermediário (005)
 * and condição de pagamento (006) lines. Each reader validates the field count, splits the line on
 * "|" with the project Scanner, skips the line ID and writes into the inherited obj. Numbers are
 * converted with Integer/Long parsing, and dates and amounts through Util helpers. Any exception
 * inside a reader becomes a ParseException naming the line ID. Payment lines accumulate in a list,
 * while the other two readers overwrite what they set.
 */
package br.com.alnevan.parse.txt.nfse.v1;

import br.com.alnevan.parse.ParseException;
import br.com.alnevan.parse.util.Scanner;
import br.com.alnevan.util.nfe.Util;
import br.com.alnevan.xml.nfse.envio.v100.CondicaoPagamento;
import br.com.alnevan.xml.nfse.envio.v100.Intermediario;
import br.com.alnevan.xml.nfse.envio.v100.RpsSubstituido;

/**
 * Classe responsavel pela leitura do TXT de envio_rps da versao 104.
 *
 */
public class ParseTXTEnvioNFSEV104 extends ParseTXTEnvioNFSEV103 {

    /**
     * Shared instance, created on the first request and returned by getInstance and by the factory
     * for "{1.04}".
     */
    private static ParseTXTEnvioNFSEV104 instance;

    public static ParseTXTEnvioNFSEV104 getInstance() {
        if (instance == null) {
            instance = new ParseTXTEnvioNFSEV104();
        }
        return instance;
    }

    /**
     * Leitura dos dados RPS.
     * @param linha Linha a ser lida
     * @throws ParseException Erro
     */
    @Override
    protected void dadosRps(String linha) throws ParseException {
        try {
            Scanner scanner = new Scanner(linha);
            scanner.useDelimiter("\\|");

            // There are ten data fields after the ID: número, série, tipo, emissão, natureza da
            // operação, situação, outras informações, and the substituted RPS's número, série and
            // tipo. All ten must be present even when no RPS is being replaced.
            Integer qtdCampos = br.com.alnevan.util.nfe.Util.GetQtdDelimiter(linha, "|") - 1;
            Integer qtdEsperada = 10;
            if (qtdCampos != qtdEsperada) {
                throw new ParseException("A linha 000 possui: " + qtdCampos.toString() + " campos, mas é esperado " + qtdEsperada + " campos.");
            }

            //leitura dos campos
            while (scanner.hasNext()) {
                //rps
                scanner.next();

                obj.setNumero(Integer.parseInt(scanner.next()));
                obj.setSerie(scanner.next());
                obj.setTipo(Integer.parseInt(scanner.next()));
                obj.setDataEmissao(br.com.alnevan.util.nfe.Util.StringToDateTime(scanner.next()));
                obj.setNaturezaOperacao(Integer.parseInt(scanner.next()));
                obj.setSituacao(Integer.parseInt(scanner.next()));
                obj.setOutrasInformacoes(scanner.next());

                // All three substitution fields are always consumed to keep the record aligned,
                // but only a non-blank número creates a RpsSubstituido. With a blank número, série
                // and tipo are ignored and any earlier substituicao on obj is kept.
                String nrRpsSubstituto = scanner.next();
                String serieRpsSubstituto = scanner.next();
                String tipoRpsSubstituto = scanner.next();

                if (nrRpsSubstituto != null && !nrRpsSubstituto.trim().isEmpty()) {
                    obj.setSubstituicao(new RpsSubstituido());
                    // Número substituído is parsed as a long and tipo as an int, so once número is
                    // filled, a blank tipo makes the whole line fail.
                    obj.getSubstituicao().setNrRps(Long.parseLong(nrRpsSubstituto));
                    obj.getSubstituicao().setSerie(serieRpsSubstituto);
                    obj.getSubstituicao().setTipo(Integer.parseInt(tipoRpsSubstituto));
                }
            }
            scanner.close();
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 000: " + ex.getMessage());
        }
    }

    /**
     * Leitura dos dados do intermediário.
     * @param linha Linha a ser lida
     * @throws ParseException Erro
     */
    @Override
    protected void dadosIntermediario(String linha) throws ParseException {
        try {
            Scanner scanner = new Scanner(linha);
            scanner.useDelimiter("\\|");

            // There are five data fields: razão social, CPF/CNPJ, inscrição municipal, ISS retido
            // and e-mail.
            Integer qtdCampos = br.com.alnevan.util.nfe.Util.GetQtdDelimiter(linha, "|") - 1;
            Integer qtdEsperada = 5;
            if (qtdCampos != qtdEsperada) {
                throw new ParseException("A linha 005 possui: " + qtdCampos.toString() + " campos, mas é esperado " + qtdEsperada + " campos.");
            }

            //leitura dos campos
            while (scanner.hasNext()) {
                //intermediario
                scanner.next();

                if (obj.getIntermediario() == null) {
                    obj.setIntermediario(new Intermediario());
                }
                String razaoSocial = scanner.next();
                String cpfCnpj = scanner.next();
                String inscricaoMunicipal = scanner.next();
                String issRetido = scanner.next();
                String email = scanner.next();

                // Razão social and CPF/CNPJ are stored even when blank, while inscrição municipal
                // and e-mail are stored only when non-blank. ISS retido goes through
                // Util.StringToInteger rather than Integer.parseInt.
                obj.getIntermediario().setRazaoSocial(razaoSocial);
                obj.getIntermediario().setCpfCnpj(cpfCnpj);
                if (inscricaoMunicipal != null && !inscricaoMunicipal.trim().isEmpty()) {
                    obj.getIntermediario().setInscricaoMunicipal(inscricaoMunicipal);
                }
                obj.getIntermediario().setIssRetido(br.com.alnevan.util.nfe.Util.StringToInteger(issRetido));
                if (email != null && !email.trim().isEmpty()) {
                    obj.getIntermediario().setEmail(email);
                }
            }
            scanner.close();
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 005: " + ex.getMessage());
        }
    }

    /**
     * Leitura das condições de pagamento.
     * @param linha Linha a ser lida
     * @throws ParseException Erro
     */
    @Override
    protected void dadosCondicaoPagamento(String linha) throws ParseException {
        try {
            Scanner scanner = new Scanner(linha);
            scanner.useDelimiter("\\|");

            // There are five data fields: tipo, número da parcela, quantidade de parcelas,
            // vencimento and valor.
            Integer qtdCampos = br.com.alnevan.util.nfe.Util.GetQtdDelimiter(linha, "|") - 1;
            Integer qtdEsperada = 5;
            if (qtdCampos != qtdEsperada) {
                throw new ParseException("A linha 006 possui: " + qtdCampos.toString() + " campos, mas é esperado " + qtdEsperada + " campos.");
            }

            //leitura dos campos
            while (scanner.hasNext()) {
                //condicao de pagamento
                scanner.next();

                String tipo = scanner.next();
                String nrParcela = scanner.next();
                String qtdParcela = scanner.next();
                String vencimento = scanner.next();
                String valor = scanner.next();

                // A new CondicaoPagamento is built for each record, so every 006 line read adds
                // one installment instead of replacing earlier ones.
                CondicaoPagamento condicaoPagamento = new CondicaoPagamento();
                condicaoPagamento.setTipo(Integer.parseInt(tipo));
                condicaoPagamento.setNrParcela(Integer.parseInt(nrParcela));
                condicaoPagamento.setQuantidadeParcelas(Integer.parseInt(qtdParcela));
                condicaoPagamento.setVencimento(br.com.alnevan.util.nfe.Util.StringToDateTime(vencimento));
                // Valor is converted by Util.StringToDouble using the Util.ST_FMT_DOIS_DECIMAIS
                // format, and vencimento uses the same date-time conversion as the RPS emission
                // date.
                condicaoPagamento.setValor(br.com.alnevan.util.nfe.Util.StringToDouble(valor, Util.ST_FMT_DOIS_DECIMAIS));

                // Appends to the list returned by getCondicaoPagamento; this method never creates
                // that list.
                obj.getCondicaoPagamento().add(condicaoPagamento);
            }
            scanner.close();
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 006: " + ex.getMessage());
        }
    }
}
