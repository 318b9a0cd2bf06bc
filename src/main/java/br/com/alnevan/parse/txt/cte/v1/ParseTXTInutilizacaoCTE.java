/*
 * Reads a text file of invalidation requests into a Util.EnvInutilizacao, passing each line with a
 * "|" appended to lerLinha. lerLinha takes the record ID from the two characters after the first
 * one and accepts only ID 1, whose handler writes seven fields into the shared obj. parse creates
 * a new obj on each call, and a second ID-1 line overwrites the first one's values.
 */
package br.com.alnevan.parse.txt.cte.v1;

import br.com.alnevan.parse.ParseException;
import br.com.alnevan.parse.util.Scanner;
import br.com.alnevan.util.cte.Util;

import java.io.InputStream;

public class ParseTXTInutilizacaoCTE
{
    private Util.EnvInutilizacao obj = null;

    public Util.EnvInutilizacao parse(InputStream in) throws ParseException
    {
        Scanner scanner = null;
        int totalLinha = 1;

        try {

            // Instancia do objeto
            this.obj = new Util.EnvInutilizacao();

            // Inicializa o parse
            scanner = new Scanner(in);

            // Faz a leitura linha a linha
            while (scanner.hasNextLine()) {
                // The loop stops at the first line that throws, and parse propagates that
                // exception.
                lerLinha(scanner.nextLine() + "|");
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
        if (aLine.length() < 3) {
            throw new ParseException("Linha sem identificador informado.");
        }
        // Characters 1 and 2 hold the ID, so a line whose first character is followed by "01"
        // gives ID 1.
        Integer ID = Integer.parseInt(aLine.substring(1, 3));

        // Faz o parse baseando-se no identificador
        switch (ID) {
            case 1:
                InfoInutiliza(aLine);
                break;
            default:
                throw new ParseException("O identificador '"
                        + ID
                        + "'da linha informado não foi "
                        + "encontrado.");
        }

    }

    private void InfoInutiliza(String aLine) throws ParseException
    {
        try {
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");
            // No field count is checked; a line with fewer than the seven fields after the ID
            // fails on the missing read, and the catch wraps it.
            while (scanner.hasNext()) {
                scanner.next(); // Campo ID
                obj.cnpjEmitente = scanner.next();
                obj.nrAno = scanner.next();
                obj.nrSerie = scanner.next();
                obj.nrIni = scanner.next();
                obj.nrFim = scanner.next();
                obj.justificativa = scanner.next();
                obj.usuario = scanner.next();
            }

            scanner.close();

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 1." + ex.getMessage());
        }
    }
}
