package br.com.alnevan.parse.txt.nfse.v1;

import br.com.alnevan.parse.ParseException;
import br.com.alnevan.util.nfe.Util;
import br.com.alnevan.xml.nfse.evento.EventoNFSE;

import java.util.Scanner;

public class ParseTXTEventoNFSEv101 extends ParseTXTEventoNFSEv100 {

    private static ParseTXTEventoNFSEv101 instance;

    public static ParseTXTEventoNFSEv101 getInstance() {
	if (instance == null) {
	    instance = new ParseTXTEventoNFSEv101();
	}
	return instance;
    }

    @Override
    protected void dadosEvento(String linha) throws ParseException {

	try {
	    try (final Scanner scanner = new Scanner(linha)) {
		scanner.useDelimiter("\\|");

		Integer qtdCampos = Util.GetQtdDelimiter(linha, "|").intValue();
		qtdCampos--;

		// Three fields after the ID: hash, justification and cancellation type.
		Integer qtdEsperada = 3;

		if (qtdCampos != qtdEsperada) {
		    throw new ParseException(
			    "A linha 000 possui: " + qtdCampos.toString() + " campos, mas é esperado " + qtdEsperada + " campos.");
		}

		// Once the count passes, a new EventoNFSE replaces the inherited obj, so data from an
		// earlier line or parse is not kept.
		obj = new EventoNFSE();

		while (scanner.hasNext()) {
		    scanner.next();
		    obj.setHash(scanner.next());    // 2
		    // Only the justification passes through retiraCaracteres; the hash and type are stored
		    // as read.
		    obj.setJustificativa(br.com.alnevan.util.nfe.Util.retiraCaracteres(scanner.next())); // 3
		    obj.setTipoCancelamento(scanner.next()); // 4
		}
	    }
	} catch (Exception ex) {
	    throw new ParseException("Ocorreu um erro ao ler a linha ID = 000: " + ex.getMessage());
	}
    }
}
