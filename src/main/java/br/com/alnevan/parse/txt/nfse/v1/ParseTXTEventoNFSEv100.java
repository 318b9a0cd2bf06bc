package br.com.alnevan.parse.txt.nfse.v1;

import br.com.alnevan.parse.ParseException;
import br.com.alnevan.parse.txt.nfse.factory.ParseTXTEventoNFSEFactory;
import br.com.alnevan.parse.util.Scanner;
import br.com.alnevan.util.nfe.Util;
import br.com.alnevan.xml.nfse.evento.EventoNFSE;

import java.io.InputStream;

/**
 * Classe utilizada para fazer a leitura de um arquivo texto e
 * desmembrá-lo em uma classe Java. Esta classe contém as informações de uma
 * nota fiscal de serviço eletrônica para realizar o envio de um Evento.
 *
 * <p>
 *      Leitura do arquivo de versão 1.0.0.
 * </p>
 * 
 */
public class ParseTXTEventoNFSEv100 extends ParseTXTEventoNFSEFactory {

    protected EventoNFSE obj = null;
    private static ParseTXTEventoNFSEv100 instance;

    /**
     * Implementação do padrão de projeto Singleton. Retorna o objeto
     * instanciado uma única vez com a finalidade de realizar o parse.
     *
     * @return O objeto da classe.
     */
    public static ParseTXTEventoNFSEv100 getInstance() {
        if (instance == null) {
            instance = new ParseTXTEventoNFSEv100();
        }
        return instance;
    }

    /**
     * Faz o parse de um arquivo texto para realizar o envio de um evento de
     * nota fiscal de serviço.
     *
     * @param inputStream Arquivo texto a ser lido.
     *
     * @return Classe Java com as informações do evento da nota fiscal de
     *         serviço.
     *
     * @throws ParseException Em caso de erros durante a leitura.
     */
    @Override
    public EventoNFSE parse(InputStream inputStream) throws ParseException {

        // With no 000 line this returns null.
        obj = null;
        Scanner diskIN = null;
        try {
            int totalLinha = 1;
            diskIN = new Scanner(inputStream);

            // Eliminar a primeira linha, pois ela define o tipo do arquivo
            diskIN.nextLine();

            // Every following line is parsed, including blank ones. A line shorter than 3
            // characters fails in substring, and the first bad line aborts the parse, with no
            // error collecting.
            while (diskIN.hasNextLine()) {
                String linha = null;
                linha = diskIN.nextLine();

                // Adiciona no final da linha o "|" para separar em campos
                lerLinhaEvento(linha + "|");
                totalLinha++;
            }

        } finally {
                diskIN.close();
            }

        return obj;

    }

    /**
     * Classe para validar o identificador da linha que está sendo informando,
     * para montar o arquivo texto.
     *
     * @param linha Linha que está sendo informada.
     *
     * @throws ParseException Em caso de erros durante a leitura.
     */
    private void lerLinhaEvento(String linha) throws ParseException {
        // Verifica o Identificador da Linha
        Integer ID = Integer.parseInt(linha.substring(1, 3));

        switch (ID) {
            case 0:
                dadosEvento(linha);
                break;

            default:
                throw new ParseException("O identificador '" + ID + "'" + "da linha informado não foi " + "encontrado.");
        }
    }

    /**
     * Método que retorna as informações do Evento.
     * Linha 000
     * @param linha Linha que está sendo informada.
     *
     * @throws ParseException Em caso de erros durante a leitura.
     */
    protected void dadosEvento(String linha) throws ParseException {
        try {
            Scanner diskIN = new Scanner(linha);
            diskIN.useDelimiter("\\|");

            // Verifica a quantidade de campos da linha
            Integer qtdCampos = Util.GetQtdDelimiter(linha, "|").intValue() - 1;
            // Two fields after the ID: hash and justification. Adding the trailing "|" makes the
            // delimiter count 3.
            Integer qtdEsperada = 2;
            if (qtdCampos != qtdEsperada) {
                throw new ParseException("A linha 000 possui: " + qtdCampos.toString() + " campos, mas é esperado " + qtdEsperada + " campos.");
            }

            // A new event is built for each 000 line, so only the last such line in the file is
            // kept.
            obj = new EventoNFSE();

            while (diskIN.hasNext()) {
                diskIN.next();                                      // Identificador de Informação.
                obj.setHash(diskIN.next());                         // Código Hash.
                obj.setJustificativa(diskIN.next());                // Justificativa para a solicitação de cancelamento. 
            }

            diskIN.close();

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 000: " + ex.getMessage());
        }
    }

}
