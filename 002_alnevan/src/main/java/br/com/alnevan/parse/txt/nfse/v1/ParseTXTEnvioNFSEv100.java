/*
 * Turns a pipe-delimited text file into one Rps. parse skips the first token, then for each line
 * of at least three characters takes a numeric ID from positions 1 and 2, appends a closing pipe,
 * and hands the line to lerLinhaRps, which routes it to the reader for that ID. Each reader splits
 * its line and writes the fields into the shared obj field, creating the nested Prestador,
 * Tomador, Servico or Totais on first use. Failing lines are gathered and reported together, and
 * only after that is the presence of IDs 0 to 4 checked.
 */
package br.com.alnevan.parse.txt.nfse.v1;

import br.com.alnevan.parse.ParseException;
import br.com.alnevan.parse.ParseEnvioException;
import br.com.alnevan.parse.txt.nfse.factory.ParseTXTEnvioNFSEFactory;
import br.com.alnevan.parse.util.Scanner;
import br.com.alnevan.util.nfe.Util;
import br.com.alnevan.xml.nfse.envio.v100.Prestador;
import br.com.alnevan.xml.nfse.envio.v100.Rps;
import br.com.alnevan.xml.nfse.envio.v100.Servico;
import br.com.alnevan.xml.nfse.envio.v100.Tomador;
import br.com.alnevan.xml.nfse.envio.v100.Totais;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class ParseTXTEnvioNFSEv100 extends ParseTXTEnvioNFSEFactory {

    /**
     * Created on the first getInstance call and returned by every later call, so all callers share
     * one parser and its obj field.
     */
    private static ParseTXTEnvioNFSEv100 instance;
    /**
     * The Rps being filled by the readers. It is pointed at a new Rps at the start of each parse
     * and returned at the end, so parse calls on the shared instance use the same field.
     */
    protected Rps obj = null;

    public static ParseTXTEnvioNFSEv100 getInstance() {
	if (instance == null) {
	    instance = new ParseTXTEnvioNFSEv100();
	}
	return instance;
    }

    @Override
    public Rps parse(InputStream is) throws ParseEnvioException {

	this.obj = new Rps();

	Scanner scanner = null;

	try {
	    /*
	     * O objetivo dessa lista é garantir que todas as linhas obrigatórias foram "preenchidas"
	     */
	    List<Integer> linhasObrigatorias = new ArrayList<>();

	    // Checked only after the whole file is read and no line has failed; each ID must appear at
	    // least once.
	    linhasObrigatorias.add(0);	// - Dados dos RPS
	    linhasObrigatorias.add(1);	// - Dados do Prestador
	    linhasObrigatorias.add(2);	// - Dados do Tomador
	    linhasObrigatorias.add(3);	// - Dados do Serviço
	    linhasObrigatorias.add(4);	// - Dados do Total

	    /*
	     * Tratamento de erros:
	     * caso encontre algum erro (de Layout mesmo) do arquivo texto deve ser interrompido o processo da rotina
	     * Com a listagem dos erros que ocorreram
	     */
	    List<Integer> linhasErro = new ArrayList<>();

	    /*
	     * IDs das linhas lidas, usados para checar a presença das linhas obrigatórias
	     */
	    List<Integer> linhasEncontradas = new ArrayList<>();

	    scanner = new Scanner(is);

	    // 1ª linha é o cabeçalho
	    scanner.next();

	    while (scanner.hasNextLine()) {
		String linha = null;

		linha = scanner.nextLine();

		// Shorter lines, such as blank ones, are skipped. For a line starting '004|', substring(1,
		// 3) is '04' and the ID is 4. A non-numeric ID throws NumberFormatException, which the
		// inner catch does not handle, so it leaves parse.
		if (linha.length() >= 3) {

		    Integer ID = Integer.parseInt(linha.substring(1, 3));
		    // Gravando a ID na lista para checagem
		    linhasEncontradas.add(ID);

		    try {

			// With the added pipe, each reader's delimiter count minus one equals the number of
			// fields after the ID. For example, '000|1|A|1|d|1|1' becomes '000|1|A|1|d|1|1|':
			// seven pipes and six fields after '000', which passes the count check in dadosRps.
			linha = linha + "|";

			lerLinhaRps(linha);
		    } catch (ParseException paex) {
			// ERRO!
			linhasErro.add(ID);
		    }
		}
	    }

	    // Verificação de ERROS de LAYOUT do ARQUIVO TEXTO
	    String msgException = "";
	    for (Object erro : linhasErro) {
		msgException += erro;
	    }

	    // The exception carries obj as filled so far by the lines that did succeed.
	    if (linhasErro.size() > 0) {
		//  ERRO_LAYOUT
		throw new ParseEnvioException("ERRO_LAYOUT: " + msgException, this.obj);
	    }

	    //  Validando presença das LINHAS OBRIGATÓRIAS
	    for (Object idObrigatorio : linhasObrigatorias) {
		Integer id = (Integer) idObrigatorio;
		// Only presence is tested: a repeated ID passes, and its later line overwrites the fields
		// set by the earlier one.
		if (!linhasEncontradas.contains(id)) {
		    throw new ParseEnvioException("Linha obrigatória: "+idObrigatorio.toString()+" não encontrada no arquivo texto.");
		}
	    }


	} finally {
	    scanner.close();
	}

	return this.obj;


    }

    /**
     * The ID is read again from the same two characters as in parse. Any ParseException thrown
     * here or by a reader is caught by parse and recorded against that ID.
     */
    private void lerLinhaRps(String linha) throws ParseException {

	Integer ID = Integer.parseInt(linha.substring(1, 3));

	switch (ID) {
	    case 0:
		dadosRps(linha);
		break;
	    case 1:
		dadosPrestador(linha);
		break;
	    case 2:
		dadosTomador(linha);
		break;
	    case 3:
		dadosServico(linha);
		break;
	    case 4:
		dadosTotais(linha);
		break;
	    // 1.02
	    case 5:
		dadosIntermediario(linha);
		break;
	    // 1.04
	    case 6:
		dadosCondicaoPagamento(linha);
		break;
	    // 1.05
	    case 7:
		dadosConstrucaoCivil(linha);
		break;
	    // An ID outside 0 to 7, such as 9 from '009|', becomes a layout error for that line.
	    default:
		throw new ParseException("O identificador '" + ID + "'da linha informado não foi encontrado.");
	}

    }

    protected void dadosRps(String linha) throws ParseException {
	try {
	    Scanner scanner = new Scanner(linha);
	    scanner.useDelimiter("\\|");

	    Integer qtdCampos = br.com.alnevan.util.nfe.Util.GetQtdDelimiter(linha, "|").intValue();
	    qtdCampos--;

	    Integer qtdEsperada = 6;

	    // Six is the number of fields after the ID; the ID token itself is not counted.
	    if (qtdCampos != qtdEsperada) {
		throw new ParseException(
			"A linha 000 possui: " + qtdCampos.toString() + " campos, mas é esperado " + qtdEsperada + " campos.");
	    }

	    while (scanner.hasNext()) {
		// Discards the ID token. The next six calls consume the rest, so the loop normally runs
		// once.
		scanner.next();
		this.obj.setNumero(Integer.parseInt(scanner.next()));  // 2
		this.obj.setSerie(scanner.next());		       // 3
		this.obj.setTipo(Integer.parseInt(scanner.next()));    // 4
		this.obj.setDataEmissao(br.com.alnevan.util.nfe.Util.StringToDateTime(scanner.next()));  // 5
		this.obj.setNaturezaOperacao(Integer.parseInt(scanner.next())); // 6
		this.obj.setSituacao(Integer.parseInt(scanner.next()));     // 7
	    }

	    scanner.close();

	} catch (Exception ex) {
	    throw new ParseException("Ocorreu um erro ao ler a linha ID = 000: " + ex.getMessage());
	}

    }

    protected void dadosPrestador(String linha) throws ParseException {
	try {
	    Scanner scanner = new Scanner(linha);
	    scanner.useDelimiter("\\|");

	    Integer qtdCampos = br.com.alnevan.util.nfe.Util.GetQtdDelimiter(linha, "|").intValue();
	    qtdCampos--;

	    Integer qtdEsperada = 5;

	    if (qtdCampos != qtdEsperada) {
		throw new ParseException(
			"A linha 001 possui: " + qtdCampos.toString() + " campos, mas é esperado " + qtdEsperada + " campos.");
	    }

	    while (scanner.hasNext()) {
		scanner.next();

		// Created only if absent, so a second 001 line updates the same Prestador.
		if (this.obj.getPrestador() == null) {
		    this.obj.setPrestador(new Prestador());
		}

		this.obj.getPrestador().setCnpj(scanner.next());    // 2
		this.obj.getPrestador().setInscricaoMunicipal(scanner.next()); // 3
		this.obj.getPrestador().setRegimeEspecial(Integer.parseInt(scanner.next())); // 4
		this.obj.getPrestador().setOptanteSimplesNacional(Integer.parseInt(scanner.next())); // 5
		this.obj.getPrestador().setIncentivadorCultural(Integer.parseInt(scanner.next()));   // 6
	    }

	    scanner.close();

	} catch (Exception ex) {
	    throw new ParseException("Ocorreu um erro ao ler a linha ID = 001: " + ex.getMessage());
	}

    }

    protected void dadosTomador(String linha) throws ParseException {
	try {
	    Scanner scanner = new Scanner(linha);
	    scanner.useDelimiter("\\|");

	    Integer qtdCampos = br.com.alnevan.util.nfe.Util.GetQtdDelimiter(linha, "|").intValue();
	    qtdCampos--;

	    Integer qtdEsperada = 12;

	    if (qtdCampos != qtdEsperada) {
		throw new ParseException(
			"A linha 002 possui: " + qtdCampos.toString() + " campos, mas é esperado " + qtdEsperada + " campos.");
	    }

	    while (scanner.hasNext()) {
		scanner.next();

		if (this.obj.getTomador() == null) {
		    this.obj.setTomador(new Tomador());
		}

		this.obj.getTomador().setCpfCnpj(scanner.next());
		this.obj.getTomador().setNome(scanner.next());
		this.obj.getTomador().setLogradouro(scanner.next());
		this.obj.getTomador().setNumero(scanner.next());
		this.obj.getTomador().setComplemento(scanner.next());
		this.obj.getTomador().setBairro(scanner.next());
		this.obj.getTomador().setMunicipio(scanner.next());

		this.obj.getTomador().setNrIbgeMunicipio(scanner.next());
		this.obj.getTomador().setUf(scanner.next());

		this.obj.getTomador().setCep(scanner.next());
		this.obj.getTomador().setTelefone(scanner.next());
		this.obj.getTomador().setEmail(scanner.next());
	    }

	    scanner.close();

	} catch (Exception ex) {
	    throw new ParseException("Ocorreu um erro ao ler a linha ID = 002: " + ex.getMessage());
	}

    }

    protected void dadosServico(String linha) throws ParseException {
	try {
	    Scanner scanner = new Scanner(linha);
	    scanner.useDelimiter("\\|");

	    Integer qtdCampos = br.com.alnevan.util.nfe.Util.GetQtdDelimiter(linha, "|").intValue();
	    qtdCampos--;

	    Integer qtdEsperada = 7;

	    if (qtdCampos != qtdEsperada) {
		throw new ParseException(
			"A linha 003 possui: " + qtdCampos.toString() + " campos, mas é esperado " + qtdEsperada + " campos.");
	    }

	    while (scanner.hasNext()) {
		scanner.next();

		if (this.obj.getServico() == null) {
		    this.obj.setServico(new Servico());
		}

		this.obj.getServico().setCodigoServico(scanner.next());
		this.obj.getServico().setCodigoCnae(scanner.next());
		this.obj.getServico().setCodigoTributacaoMunicipio(scanner.next());
		this.obj.getServico().setDescricao(scanner.next());

		this.obj.getServico().setMunicipio(scanner.next());
		this.obj.getServico().setNrIbgeMunicipio(scanner.next());
		this.obj.getServico().setUf(scanner.next());
	    }

	    scanner.close();

	} catch (Exception ex) {
	    throw new ParseException("Ocorreu um erro ao ler a linha ID = 003: " + ex.getMessage());
	}

    }

    protected void dadosTotais(String linha) throws ParseException {
	try {
	    Scanner scanner = new Scanner(linha);
	    scanner.useDelimiter("\\|");

	    Integer qtdCampos = br.com.alnevan.util.nfe.Util.GetQtdDelimiter(linha, "|").intValue();
	    qtdCampos--;

	    Integer qtdEsperada = 15;

	    if (qtdCampos != qtdEsperada) {
		throw new ParseException(
			"A linha 004 possui: " + qtdCampos.toString() + " campos, mas é esperado " + qtdEsperada + " campos.");
	    }

	    while (scanner.hasNext()) {
		scanner.next();

		if (this.obj.getTotais() == null) {
		    this.obj.setTotais(new Totais());
		}

		this.obj.getTotais().setValorServicos(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
		this.obj.getTotais().setValorDeducoes(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
		this.obj.getTotais().setValorPis(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
		this.obj.getTotais().setValorCofins(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
		this.obj.getTotais().setValorInss(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
		this.obj.getTotais().setValorIr(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
		this.obj.getTotais().setValorCsll(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));

		this.obj.getTotais().setIssRetido(br.com.alnevan.util.nfe.Util.StringToInteger(scanner.next()));
		this.obj.getTotais().setValorIss(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
		this.obj.getTotais().setValorIssRetido(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));

		this.obj.getTotais().setOutrasRetencoes(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
		this.obj.getTotais().setBaseCalculo(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
		this.obj.getTotais().setAliquota(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
		this.obj.getTotais().setValorLiquidoNfse(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));

		this.obj.getTotais().setDescontoIncondicionado(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
	    }

	    scanner.close();

	} catch (Exception ex) {
	    throw new ParseException("Ocorreu um erro ao ler a linha ID = 004: " + ex.getMessage());
	}

    }

    /**
     * Always fails, so this class cannot read a file with a 005 line. The message names TXT
     * version 1.02, and a subclass can override this protected method.
     */
    protected void dadosIntermediario(String linha) throws ParseException {
	throw new ParseException("Ocorreu um erro ao ler a linha ID = 005. Informar a versão do TXT: {1.02}");
    }

    protected void dadosCondicaoPagamento(String linha) throws ParseException {
	throw new ParseException("Ocorreu um erro ao ler a linha ID = 006. Informar a versão do TXT: {1.04}");
    }

    protected void dadosConstrucaoCivil(String linha) throws ParseException {
	throw new ParseException("Ocorreu um erro ao ler a linha ID = 007. Informar a versão do TXT: {1.05}");
    }
}
