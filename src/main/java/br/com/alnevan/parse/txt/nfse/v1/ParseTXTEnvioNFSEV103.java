package br.com.alnevan.parse.txt.nfse.v1;

import br.com.alnevan.parse.ParseException;
import br.com.alnevan.parse.util.Scanner;

/**
 * Classe responsavel pela leitura do TXT de envio_rps da versao 103 (linha 000 com outras
 * informações).
 *
 */
public class ParseTXTEnvioNFSEV103 extends ParseTXTEnvioNFSEV102 {

    private static ParseTXTEnvioNFSEV103 instance;

    /**
     * Lazy singleton with no synchronization. It keeps its own static field, so it returns this
     * class and not a parent instance. The inherited obj holds parse state, so one instance cannot
     * parse two files at once.
     */
    public static ParseTXTEnvioNFSEV103 getInstance() {
        if (instance == null) {
            instance = new ParseTXTEnvioNFSEV103();
        }
        return instance;
    }

    /**
     * Leitura dos dados RPS: os campos da versão 100 seguidos de outras informações.
     * @param linha Linha a ser lida
     * @throws ParseException Erro
     */
    @Override
    protected void dadosRps(String linha) throws ParseException {
        try {
            Scanner scanner = new Scanner(linha);
            scanner.useDelimiter("\\|");

            Integer qtdCampos = br.com.alnevan.util.nfe.Util.GetQtdDelimiter(linha, "|") - 1;
            Integer qtdEsperada = 7;
            if (qtdCampos != qtdEsperada) {
                throw new ParseException("A linha 000 possui: " + qtdCampos.toString() + " campos, mas é esperado " + qtdEsperada + " campos.");
            }

            //leitura dos campos
            while (scanner.hasNext()) {
                scanner.next();

                obj.setNumero(Integer.parseInt(scanner.next()));
                obj.setSerie(scanner.next());
                obj.setTipo(Integer.parseInt(scanner.next()));
                obj.setDataEmissao(br.com.alnevan.util.nfe.Util.StringToDateTime(scanner.next()));
                obj.setNaturezaOperacao(Integer.parseInt(scanner.next()));
                obj.setSituacao(Integer.parseInt(scanner.next()));
                obj.setOutrasInformacoes(scanner.next());
            }
            scanner.close();
        } catch (Exception ex) {
            // Any exception from the reads, such as a non-numeric number or an unparsable date,
            // becomes a ParseException that carries only the cause's message.
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 000: " + ex.getMessage());
        }
    }
}
