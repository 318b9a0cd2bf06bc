/*
 * Parses a CT-e event text file into an EventoCTE. parse skips the first line, then routes each
 * non-blank line by its two-digit identifier. A 001 line creates the event and records its type,
 * and a 002 line fills either multimodal data or one correction item depending on that type. The
 * type lives in a field of the shared instance, so it outlasts each call. The result is whatever
 * the last 001 line created, or null when none was read.
 */
package br.com.alnevan.parse.txt.cte.v2;

import br.com.alnevan.cte.evento.Elemento;
import br.com.alnevan.enumerations.TipoEventoCTE;
import br.com.alnevan.parse.ParseException;
import br.com.alnevan.parse.txt.cte.factory.ParseTXTEventoCTEFactory;
import br.com.alnevan.parse.util.Scanner;
import br.com.alnevan.util.nfe.Util;
import br.com.alnevan.xml.cte.V200.EventoCTE;

import java.io.InputStream;

public class ParseTXTEventoCTEv200 extends ParseTXTEventoCTEFactory {

	/**
	 * Event being built; reset at the start of each parse and replaced by every 001 line.
	 */
	private EventoCTE obj = null;
	private static ParseTXTEventoCTEv200 instance = null;
	/**
	 * Type from the latest 001 line, or from setTipoEvento; lerLinhaEvento uses it to decide how a
	 * 002 line is read.
	 */
	private TipoEventoCTE tipoEvento;

	public static ParseTXTEventoCTEv200 getInstance() {
		if (instance == null) {
			instance = new ParseTXTEventoCTEv200();
		}

		return instance;
	}

	@Override
	public EventoCTE parse(InputStream is) throws ParseException {

		// Traz o stream para o Scanner
		Scanner scanner = null;
		// Without this reset, a file with no 001 line would return the previous call's event.
		obj = null;

		try {
			int totalLinha = 1;

			scanner = new Scanner(is);

			// Pula a primeira linha
			scanner.nextLine();
			
			while (scanner.hasNextLine()) {
				String linha = null;

				linha = scanner.nextLine();
				if (linha.trim().isEmpty())
					continue;
				// The appended '|' puts a separator after the last field, which the handlers'
				// field counts rely on.
				lerLinhaEvento(linha + "|");

				totalLinha++;
			}
		} finally {
			// Fecha o scanner
			scanner.close();
		}

		return obj;
	}

	/**
	 * The identifier comes from characters 1 and 2, so a line beginning '|02' goes to case 2. A
	 * non-numeric identifier throws NumberFormatException, which is not wrapped here.
	 */
	private void lerLinhaEvento(String linha) throws ParseException {

		// Lê o identificador da linha
		Integer ID = Integer.parseInt(linha.substring(1, 3));

		switch (ID) {
		case 1:
			dadosEvento(linha);
			break;
		case 2:
			// When no 001 line comes first, the type is the one from the previous parse or null.
			// With null the 002 line is skipped; with the previous type it fails, as there is no
			// event to write into.
			if (tipoEvento == TipoEventoCTE.MULTIMODAL)
				dadosMultiModal(linha);
			if (tipoEvento == TipoEventoCTE.CARTA_CORRECAO)
				dadosCartaCorrecao(linha);
			break;
		// Any identifier other than 1 or 2, such as 3, stops the whole parse.
		default:
			throw new ParseException("O identificador '" + ID
					+ "'da linha informado não foi " + "encontrado.");
		}
	}

	
	private void dadosEvento(String linha) throws ParseException {
		try {
			Scanner scanner = new Scanner(linha);
			scanner.useDelimiter("\\|");
			Integer qtdCampos = Util.GetQtdDelimiter(linha, "|") - 1;

			// Four fields: type, CNPJ, access key and user. A wrong count leaves obj as it was,
			// since the new EventoCTE is created only after this check.
			if (qtdCampos != 4) {
				throw new ParseException("A linha 001 possui: "
						+ qtdCampos.toString()
						+ " campos, mas é esperado 4 campos.");
			}
			obj = new EventoCTE();
			while (scanner.hasNext()) {

				/* Identificador */
				scanner.next();

				String tipoEventoLido = scanner.next();
				
				// Code '0' maps to MULTIMODAL and '1' to CARTA_CORRECAO. Both obj and the
				// tipoEvento field are set, so later 002 lines reach the matching reader.
				switch (tipoEventoLido) {
					case "0":
						obj.setTipoEvento(TipoEventoCTE.MULTIMODAL);
						
						tipoEvento = TipoEventoCTE.MULTIMODAL;
						break;
					case "1":
						obj.setTipoEvento(TipoEventoCTE.CARTA_CORRECAO);
						
						tipoEvento = TipoEventoCTE.CARTA_CORRECAO;
						break;
					default:
						throw new ParseException("Não foi informado o tipo de evento");
				}

				/* cnpj */
				obj.setCnpj(scanner.next());

				/* chave de acesso */
				obj.setChaveAcesso(scanner.next());

				/* Usuario */
				obj.setUsuario(scanner.next());

			}

			scanner.close();
		} catch (Exception ex) {
			throw new ParseException("Ocorreu um erro ao ler a linha ID = 001: " + ex.getMessage());
		}
	}

	private void dadosMultiModal(String linha) throws ParseException {
		try {
			Scanner scanner = new Scanner(linha);
			scanner.useDelimiter("\\|");
			Integer qtdCampos = Util.GetQtdDelimiter(linha, "|") - 1;

			// Two fields: the multimodal description and the document; a second 002 line
			// overwrites both.
			if (qtdCampos != 2) {
				throw new ParseException("A linha 002 possui: " + qtdCampos.toString() + " campos, mas é esperado 2 campos.");
			}

			while (scanner.hasNext()) {

				/* Identificador */
				scanner.next();

				/* Descrição MultiModal */
				obj.setDescricaoMultiModal(scanner.next());
				
				/* Documento MultiModal */
				obj.setDocumento(scanner.next());
			}

			scanner.close();
		} catch (Exception ex) {
			throw new ParseException("Ocorreu um erro ao ler a linha ID = 002: " + ex.getMessage());
		}
	}
	
	private void dadosCartaCorrecao(String linha) throws ParseException {
		try {
			Scanner scanner = new Scanner(linha);
			scanner.useDelimiter("\\|");
			Integer qtdCampos = Util.GetQtdDelimiter(linha, "|") - 1;

			// Four fields: field name, group, value and position. Each 002 line appends one
			// Elemento, so a correction letter can carry several items.
			if (qtdCampos != 4) {
				throw new ParseException("A linha 002 possui: " + qtdCampos.toString() + " campos, mas é esperado 4 campos.");
			}

			while (scanner.hasNext()) {

				/* Identificador */
				scanner.next();

				/* Campo */
				String elementoCampo = scanner.next();
				
				/* Grupo */
				String elementoGrupo = scanner.next();
				
				/* Valor */
				String elementoValor = scanner.next();
				
				/* Posicao */
				String elementoShort = scanner.next();
				
				Elemento elemento = new Elemento();
				elemento.setCampo(elementoCampo);
				elemento.setGrupo(elementoGrupo);
				elemento.setValor(elementoValor);
				
				if (elementoShort != null && !elementoShort.isEmpty()) {
					elemento.setPosicao(Short.parseShort(elementoShort));
				}
				
				obj.getElementos().add(elemento);
			}

			scanner.close();
		} catch (Exception ex) {
			throw new ParseException("Ocorreu um erro ao ler a linha ID = 002: " + ex.getMessage());
		}
	}

	public TipoEventoCTE getTipoEvento() {
		return tipoEvento;
	}

	/**
	 * Presetting the type routes 002 lines that come before any 001 line; the next 001 line
	 * overwrites it.
	 */
	public void setTipoEvento(TipoEventoCTE tipoEvento) {
		this.tipoEvento = tipoEvento;
	}

}
