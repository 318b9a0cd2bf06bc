/*
 * Reads a text file of cancellation requests into a Util.EnvCancelamento. parse makes a new obj,
 * consumes the file's identifier token, then sends each remaining line of at least three
 * characters, with "|" appended, to lerLinha. Only ID 1 is accepted, and its handler fills six
 * fields of obj, so a later ID-1 line overwrites an earlier one.
 */
package br.com.alnevan.parse.txt.cte.v2;

import br.com.alnevan.parse.ParseException;
import br.com.alnevan.parse.txt.cte.factory.ParseTXTCancelamentoCTEFactory;
import br.com.alnevan.parse.util.Scanner;
import br.com.alnevan.util.cte.Util;

import java.io.InputStream;

public class ParseTXTCancelamentoCTEv200 extends ParseTXTCancelamentoCTEFactory
{
    private Util.EnvCancelamento obj = null;

    private static ParseTXTCancelamentoCTEv200 instance;

    /**
     * Lazily creates one shared parser, and every caller gets it; because obj is a field of that
     * instance, parse calls on it share it.
     */
    public static ParseTXTCancelamentoCTEv200 getInstance()
    {
        if (instance == null) {
            instance = new ParseTXTCancelamentoCTEv200();
        }
        return instance;
    }

    @Override
    public Util.EnvCancelamento parse(InputStream in) throws ParseException
    {
        Scanner scanner = null;
        int totalLinha = 1;

        try {

            // Instancia do objeto
            this.obj = new Util.EnvCancelamento();

            // Inicializa o parse
            scanner = new Scanner(in);

            // Identificador do arquivo
            scanner.next();

            // Faz a leitura linha a linha
            while (scanner.hasNextLine()) {
                String linha = scanner.nextLine();
                // Shorter lines, blank ones included, are skipped rather than rejected, so
                // lerLinha can take the ID from characters 1 and 2 without a length check.
                if (linha.length() >= 3) {
                    lerLinha(linha + "|");
                }
                totalLinha++;
            }

        } finally {
            scanner.close();
        }

        return this.obj;
    }

    private void lerLinha(String aLine) throws ParseException
    {
        // Pega o identificador da linha
        Integer ID = Integer.parseInt(aLine.substring(1, 3));

        // Faz o parse baseando-se no identificador
        switch (ID) {

            // Any ID other than 1, such as 2, throws and ends the parse.
            case 1:
                InfoCancelamento(aLine);
                break;
            default:
                throw new ParseException("O identificador '"
                        + ID
                        + "'da linha informado não foi "
                        + "encontrado.");
        }

    }

    private void InfoCancelamento(String aLine) throws ParseException
    {
        try {
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");
            // Each pass reads the ID and six values in order: issuer CNPJ, reference number,
            // document number, series, justification and user.
            while (scanner.hasNext()) {
                scanner.next(); // Campo ID
                obj.cnpjEmitente = scanner.next();
                obj.nrReferente = scanner.next();
                obj.nrDocumento = scanner.next();
                obj.nrSerie = scanner.next();
                obj.justificativa = scanner.next();
                obj.usuario = scanner.next();
            }

            scanner.close();

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 1." + ex.getMessage());
        }
    }
}
