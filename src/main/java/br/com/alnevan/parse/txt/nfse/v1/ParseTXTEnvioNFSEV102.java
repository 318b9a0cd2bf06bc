package br.com.alnevan.parse.txt.nfse.v1;

import br.com.alnevan.parse.ParseException;
import br.com.alnevan.parse.util.Scanner;
import br.com.alnevan.xml.nfse.envio.v100.Intermediario;

/**
 * Classe responsavel pela leitura do TXT de envio_rps da versao 102 (linha 005: intermediário).
 *
 */
public class ParseTXTEnvioNFSEV102 extends ParseTXTEnvioNFSEV101 {

    private static ParseTXTEnvioNFSEV102 instance;

    /**
     * Creates the shared instance on the first call and returns that same instance afterwards.
     */
    public static ParseTXTEnvioNFSEV102 getInstance() {
        if (instance == null) {
            instance = new ParseTXTEnvioNFSEV102();
        }
        return instance;
    }

    /**
     * Leitura dos dados do intermediário: razão social, CPF/CNPJ e inscrição municipal.
     * @param linha Linha a ser lida
     * @throws ParseException Erro
     */
    @Override
    protected void dadosIntermediario(String linha) throws ParseException {
        try {
            Scanner scanner = new Scanner(linha);
            scanner.useDelimiter("\\|");

            // The count must equal three; any other value stops the method before a field is read.
            Integer qtdCampos = br.com.alnevan.util.nfe.Util.GetQtdDelimiter(linha, "|") - 1;
            Integer qtdEsperada = 3;
            if (qtdCampos != qtdEsperada) {
                throw new ParseException("A linha 005 possui: " + qtdCampos.toString() + " campos, mas é esperado " + qtdEsperada + " campos.");
            }

            //leitura dos campos
            while (scanner.hasNext()) {
                // Discards the token in front of the three fields; if a field is missing, next()
                // throws NoSuchElementException.
                scanner.next();

                // Reuses an existing Intermediario, so when the inscrição municipal is blank, any
                // value set earlier is kept.
                if (obj.getIntermediario() == null) {
                    obj.setIntermediario(new Intermediario());
                }
                String razaoSocial = scanner.next();
                String cpfCnpj = scanner.next();
                String inscricaoMunicipal = scanner.next();

                obj.getIntermediario().setRazaoSocial(razaoSocial);
                obj.getIntermediario().setCpfCnpj(cpfCnpj);
                if (inscricaoMunicipal != null && !inscricaoMunicipal.trim().isEmpty()) {
                    obj.getIntermediario().setInscricaoMunicipal(inscricaoMunicipal);
                }
            }
            scanner.close();
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 005: " + ex.getMessage());
        }
    }
}
