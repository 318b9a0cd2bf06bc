package br.com.alnevan.parse.txt.mdfe.v1;

import br.com.alnevan.parse.ParseException;
import br.com.alnevan.parse.util.Scanner;
import br.com.alnevan.util.nfe.Util;
import br.com.alnevan.xml.mdfe.envio.InfoPercurso;

/**
 * Classe para processar o manifesto de documentos fiscais.<br>
 * 
 * Referência: 1.01 (linha 016: UFs de percurso)
 * 
 */
public class ParseTXTEnvioMDFEv101 extends ParseTXTEnvioMDFEv100 {

	private static ParseTXTEnvioMDFEv101 instance = null;

	/**
	 * Lazily created on first call; every later call returns that same parser object.
	 */
	public static ParseTXTEnvioMDFEv101 getInstance() {
		if (instance == null) {
			instance = new ParseTXTEnvioMDFEv101();
		}
		return instance;
	}

	//UFs DE PERCURSO (OPCIONAL)
	//1	uf: Sigla da UF de Passagem	C	2	@2	S
	@Override
	protected void dadosPercurso(String linha) throws ParseException {

		try {
			Scanner scanner = new Scanner(linha);
			scanner.useDelimiter("\\|");

			// Exactly one field, the UF, must follow the line ID; the count subtracts one for the
			// ID.
			Integer qtdCampos = Util.GetQtdDelimiter(linha, "|") - 1;
			if (qtdCampos != 1) {
				throw new ParseException("A linha 016 possui: " + qtdCampos.toString() + " campos, mas é esperado 1 campo.");
			}

			// Created only on the first 016 line, so later 016 lines append to the same UF list.
			if (obj.getInfoPercurso() == null) { obj.setInfoPercurso(new InfoPercurso()); }

			while (scanner.hasNext()) {
				scanner.next(); //descarta HEADER
				obj.getInfoPercurso().getUf().add(scanner.next());
			}
			scanner.close();
		} catch (Exception ex) {
			throw new ParseException("Ocorreu um erro ao ler a linha ID = 016: " + ex.getMessage());
		}
	}
}
