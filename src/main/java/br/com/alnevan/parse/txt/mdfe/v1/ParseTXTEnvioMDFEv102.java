package br.com.alnevan.parse.txt.mdfe.v1;

import br.com.alnevan.parse.ParseException;
import br.com.alnevan.parse.util.Scanner;
import br.com.alnevan.util.nfe.Util;
import br.com.alnevan.xml.mdfe.envio.InfoAdicional;
import br.com.alnevan.xml.mdfe.envio.InfoContribuinte;

/**
 * Classe para processar o manifesto de documentos fiscais.<br>
 * 
 * Referência: 1.02 (linha 017: informações de interesse do contribuinte)
 * 
 */
public class ParseTXTEnvioMDFEv102 extends ParseTXTEnvioMDFEv101 {

	private static ParseTXTEnvioMDFEv102 instance = null;

	public static ParseTXTEnvioMDFEv102 getInstance() {
		if (instance == null) {
			instance = new ParseTXTEnvioMDFEv102();
		}
		return instance;
	}

	//INFORMAÇÕES DE INTERESSE DO CONTRIBUINTE (OPCIONAL)
	//1	campo: Descrição do Campo	C	20	"@a"	S
	//2	descricao: Descrição	C	160	"@a"	S
	@Override
	protected void dadosInfoContribuinte(String linha) throws ParseException {

		try {
			Scanner scanner = new Scanner(linha);
			scanner.useDelimiter("\\|");

			// Exactly two fields, campo and descricao, must follow the line ID; any other count is
			// rejected before anything is added.
			Integer qtdCampos = Util.GetQtdDelimiter(linha, "|") - 1;
			if (qtdCampos != 2) {
				throw new ParseException("A linha 017 possui: " + qtdCampos.toString() + " campos, mas é esperado 2 campos.");
			}

			while (scanner.hasNext()) {
				InfoContribuinte info = new InfoContribuinte();
				scanner.next(); //descarta HEADER
				info.setCampo(scanner.next());
				info.setDescricao(scanner.next());
				// The holder is created only once, so each 017 line appends one more
				// InfoContribuinte to the same getInfoCpl list.
				if (obj.getInfoAdicional() == null) { obj.setInfoAdicional(new InfoAdicional()); }
				obj.getInfoAdicional().getInfoCpl().add(info);
			}
			scanner.close();
		} catch (Exception ex) {
			throw new ParseException("Ocorreu um erro ao ler a linha ID = 017: " + ex.getMessage());
		}
	}
}
