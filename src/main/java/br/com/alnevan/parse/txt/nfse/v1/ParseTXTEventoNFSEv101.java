package br.com.alnevan.parse.txt.nfse.v1;

import br.com.alnevan.parse.ParseException;
import br.com.alnevan.util.nfe.Util;
import br.com.alnevan.xml.nfse.evento.EventoNFSE;

import java.util.Scanner;

/**
 * Classe utilizada para fazer a leitura de um arquivo texto e
 * desmembrá-lo em uma classe Java. Esta classe contém as informações de uma
 * nota fiscal de serviço eletrônica para realizar o envio de um Evento.
 *
 */
public class ParseTXTEventoNFSEv101 extends ParseTXTEventoNFSEv100 {

    private static ParseTXTEventoNFSEv101 instance;

    /**
     * Implementação do padrão de projeto Singleton. Retorna o objeto
     * instanciado uma única vez com a finalidade de realizar o parse.
     *
     * @return O objeto da classe.
     */
    public static ParseTXTEventoNFSEv101 getInstance() {
        if (instance == null) {
            instance = new ParseTXTEventoNFSEv101();
        }
        return instance;
    }

    /**
     * Método que retorna as informações do Evento.
     * Linha 000
     * @param linha Linha que está sendo informada.
     *
     * @throws ParseException Em caso de erros durante a leitura.
     */
    @Override
    protected void dadosEvento(String linha) throws ParseException {
        try {
            // This uses java.util.Scanner rather than the project Scanner used by the parent
            // class.
            Scanner diskIN = new Scanner(linha);
            diskIN.useDelimiter("\\|");

            // Verifica a quantidade de campos da linha
            Integer qtdCampos = Util.GetQtdDelimiter(linha, "|").intValue() - 1;
            // Version 1.01 adds a third field, the cancellation type, so files in the 2-field
            // layout fail the count check here.
            Integer qtdEsperada = 3;
            if (qtdCampos != qtdEsperada) {
                throw new ParseException("A linha 000 possui: " + qtdCampos.toString() + " campos, mas é esperado " + qtdEsperada + " campos.");
            }

            obj = new EventoNFSE();

            while (diskIN.hasNext()) {
                diskIN.next();                                      // Identificador de Informação.
                obj.setHash(diskIN.next());                         // Código Hash.
                obj.setJustificativa(diskIN.next());                // Justificativa para a solicitação de cancelamento.
                // Read as text and stored without checking its value.
                obj.setTipoCancelamento(diskIN.next());             // Tipo de Cancelamento.
            }

            diskIN.close();

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 000: " + ex.getMessage());
        }
    }

}
