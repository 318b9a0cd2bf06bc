package br.com.alnevan.parse.txt.nfse.v1;

import br.com.alnevan.parse.ParseException;
import br.com.alnevan.parse.util.Scanner;
import br.com.alnevan.util.nfe.Util;
import br.com.alnevan.xml.nfse.envio.v100.ConstrucaoCivil;

/**
 * Classe responsavel pela leitura do TXT de envio_rps da versao 105.
 *
 */
public class ParseTXTEnvioNFSEV105 extends ParseTXTEnvioNFSEV103 {

    /**
     * Shared instance for "{1.05}", created on the first request.
     */
    private static ParseTXTEnvioNFSEV105 instance;

    public static ParseTXTEnvioNFSEV105 getInstance() {
        if (instance == null) {
            instance = new ParseTXTEnvioNFSEV105();
        }
        return instance;
    }

    /**
     * Leitura dos dados da construção civil.
     * @param linha Linha a ser lida
     * @throws ParseException Erro
     */
    @Override
    protected void dadosConstrucaoCivil(String linha) throws ParseException {
        try {
            Scanner scanner = new Scanner(linha);
            scanner.useDelimiter("\\|");

            Integer qtdCampos = br.com.alnevan.util.nfe.Util.GetQtdDelimiter(linha, "|") - 1;
            Integer qtdEsperada = 2;
            if (!qtdCampos.equals(qtdEsperada)) {
                throw new ParseException("A linha 007 possui: " + qtdCampos.toString() + " campos, mas é esperado " + qtdEsperada + " campos.");
            }

            //leitura dos campos
            while (scanner.hasNext()) {
                //construcao
                scanner.next();

                String codigoObra = scanner.next();
                String art = scanner.next();

                // Each record replaces obj's construção with a new object, and both values are
                // stored as read, even when blank.
                ConstrucaoCivil construcao = new ConstrucaoCivil();
                construcao.setCodigoObra(codigoObra);
                construcao.setArt(art);

                obj.setConstrucao(construcao);
            }
            scanner.close();
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 007: " + ex.getMessage());
        }
    }
}
