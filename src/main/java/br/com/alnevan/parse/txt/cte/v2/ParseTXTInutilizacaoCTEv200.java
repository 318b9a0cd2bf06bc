/*
 * Parses a CT-e number-voiding text file into a Util.EnvInutilizacao. parse discards the first
 * token, then passes each line of at least three characters to lerLinha. lerLinha accepts only
 * identifier 01 and copies seven fields into the result.
 */
package br.com.alnevan.parse.txt.cte.v2;

import br.com.alnevan.parse.ParseException;
import br.com.alnevan.parse.txt.cte.factory.ParseTXTInutilizacaoCTEFactory;
import br.com.alnevan.parse.util.Scanner;
import br.com.alnevan.util.cte.Util;

import java.io.InputStream;

public class ParseTXTInutilizacaoCTEv200 extends ParseTXTInutilizacaoCTEFactory {

	private Util.EnvInutilizacao obj = null;
	private static ParseTXTInutilizacaoCTEv200 instance = null;

	public static ParseTXTInutilizacaoCTEv200 getInstance() {
		if (instance == null) {
			instance = new ParseTXTInutilizacaoCTEv200();
		}

		return instance;
	}

	@Override
	public Util.EnvInutilizacao parse(InputStream in) throws ParseException {
		// Traz o stream para o Scanner
		Scanner scanner = null;
		int totalLinha = 1;

		try {
			// A fresh result is created per call, so fields from an earlier parse never carry
			// over.
			obj =  new Util.EnvInutilizacao();

			scanner = new Scanner(in);

			// Descarta o primeiro token do arquivo
			scanner.next();

			while (scanner.hasNextLine()) {
				String linha = scanner.nextLine();
				// Shorter lines, such as blank ones, are skipped instead of failing on the
				// identifier substring.
				if (linha.length() >= 3)
					lerLinha(linha + "|");

				totalLinha++;
			}
		} finally {
			// Fecha o scanner
			scanner.close();
		}

		return obj;
	}

	private void lerLinha(String aLine) throws ParseException {
		// Lê o identificador da linha
		Integer ID = Integer.parseInt(aLine.substring(1, 3));

		switch (ID) {
		case 1:
			InfoInutiliza(aLine);
			break;
		default:
			throw new ParseException("O identificador '" + ID
					+ "'da linha informado não foi " + "encontrado.");
		}
	}

	private void InfoInutiliza(String aLine) throws ParseException {
		try {
			Scanner scanner = new Scanner(aLine);
			scanner.useDelimiter("\\|");

			while (scanner.hasNext()) {
				/* Identificador */
				scanner.next();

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
			throw new ParseException("Ocorreu um erro ao ler a linha ID = 1."
					+ ex.getMessage());
		}
	}
}
