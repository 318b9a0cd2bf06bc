package br.com.alnevan.parse.txt.cte.v2;

import br.com.alnevan.parse.ParseException;
import br.com.alnevan.parse.txt.cte.factory.ParseTXTAverbacaoCTEFactory;
import br.com.alnevan.parse.util.Scanner;
import br.com.alnevan.util.nfe.Util;
import br.com.alnevan.xml.cte.V200.AverbacaoCTE;

import java.io.InputStream;

/**
 * Parser for the version 2.00 CT-e averbação TXT; it reads one header line and then a single data
 * line with ID 1.
 */
public class ParseTXTAverbacaoCTEv200 extends ParseTXTAverbacaoCTEFactory
{
    /**
     * objetos usados para fazer o parse
     */
    private AverbacaoCTE obj = null;
    /**
     * The shared singleton also shares the obj field, so concurrent parses would overwrite each
     * other's result.
     */
    private static ParseTXTAverbacaoCTEv200 instance;

    /*
     * Método que retorna a instância.
     */
    public static ParseTXTAverbacaoCTEv200 getInstance()
    {
        if (instance == null) {
            instance = new ParseTXTAverbacaoCTEv200();
        }
        return instance;
    }

    /**
     * Método construtor
     */
    public ParseTXTAverbacaoCTEv200()
    {
    }

    /**
     * <p>
     * Método que lê o inputStream processando um arquivo txt. As informações da
     * averbação são carregadas em um objeto do tipo AverbacaoCTE.
     * </p>
     *
     * @param is inputStream
     * @return {@link br.com.alnevan.xml.cte.V200.AverbacaoCTE} objeto de averbação.
     * @throws ParseException erro ao processar o parse.
     */
    @Override
    public AverbacaoCTE parse(InputStream is) throws ParseException
    {
        Scanner scanner = null;
        String linha;
        int totalLinha = 1;
        this.obj = null;
        try {
            scanner = new Scanner(is);
            // Pula a primera linha
            scanner.nextLine();

            while (scanner.hasNextLine()) {
                linha = null;
                linha = scanner.nextLine();
                this.lerLinhaAverbacao(linha + "|");
                totalLinha++;
            }

        } finally {
            scanner.close();
        }
        // Returns null when no line with ID 1 is present, because obj is set only in
        // dadosAverbacao.
        return this.obj;
    }

    /**
     * Método que faz a leitura da linha. O valor informado na linha vai ser
     * validado para direcionar o 'parse', iniciando pelo identificador.
     *
     * @param linha linha do arquivo em processamento.
     * @throws ParseException erro ao processar o parse.
     */
    private void lerLinhaAverbacao(String linha) throws ParseException
    {
        // Pega o identificador da linha
        Integer ID = Integer.parseInt(linha.substring(1, 3));

        switch (ID) {
            case 1:
                this.dadosAverbacao(linha);
                break;

            default:

                throw new ParseException("O identificador '"
                        + ID
                        + "'da linha informado não foi "
                        + "encontrado.");
        }

    }

    private void dadosAverbacao(String linha) throws ParseException
    {
        try {
            //Preenche os dados
            Scanner scanner = new Scanner(linha);
            scanner.useDelimiter("\\|");
            // The expected count of 2 covers the access key and the process type, not counting the
            // ID.
            Integer qtdCampos = Util.GetQtdDelimiter(linha, "|") - 1;

            if (qtdCampos != 2) {
                throw new ParseException("A linha 001 possui: "
                        + qtdCampos.toString()
                        + " campos, mas é esperado 2 campos.");
            }

            this.obj = new AverbacaoCTE();
            while (scanner.hasNext()) {
                scanner.next(); // Campo ID
                String chaveAcesso = scanner.next();
                String tipo = scanner.next();
                obj.setChaveAcesso(chaveAcesso);
                // The type code "0" means AVERBAR and "1" means CANCELAR; any other code is
                // rejected.
                switch (tipo) {
                    case "0":
                        obj.setTipo(AverbacaoCTE.TipoProcessoAverbacao.AVERBAR);
                        break;
                    case "1":
                        obj.setTipo(AverbacaoCTE.TipoProcessoAverbacao.CANCELAR);
                        break;
                    default:
                        throw new ParseException("Tipo de Processo de Averbação inválido.");
                }
            }

            scanner.close();

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 001: "
                    + ex.getMessage());
        }
    }
}
