/*
 * Parses the three header lines of the NFS-e submission text in the 1.01 layout, each overriding
 * the version 1.00 reader for its line: 001 fills the service provider, 002 the service taker and
 * 003 the service itself. Every reader checks the field count, splits the line on pipes with a
 * Scanner and skips the leading identifier token. It then copies the tokens in a fixed order onto
 * the shared obj inherited from the parent, creating the nested Prestador, Tomador or Servico on
 * first use. Optional fields are set only when non-blank, and failures are rethrown as a
 * ParseException naming the line ID.
 */
package br.com.alnevan.parse.txt.nfse.v1;

import br.com.alnevan.parse.ParseException;
import br.com.alnevan.util.nfe.Util;
import br.com.alnevan.xml.nfse.envio.v100.Prestador;
import br.com.alnevan.xml.nfse.envio.v100.Servico;
import br.com.alnevan.xml.nfse.envio.v100.Tomador;

import java.util.Scanner;

public class ParseTXTEnvioNFSEV101 extends ParseTXTEnvioNFSEv100 {

    /**
     * Lazily created on the first getInstance call and reused afterwards; this class keeps its own
     * instance, separate from the parent's.
     */
    private static ParseTXTEnvioNFSEV101 instance;

    public static ParseTXTEnvioNFSEV101 getInstance() {
        if (instance == null) {
            instance = new ParseTXTEnvioNFSEV101();
        }
        return instance;
    }

    @Override
    protected void dadosPrestador(String linha) throws ParseException {

        try {

            try (Scanner scanner = new Scanner(linha)) {
                scanner.useDelimiter("\\|");

                // The delimiter count minus one is the number of fields after the identifier. For
                // example, a count of 6 gives 5, the only value accepted here, and any other count
                // stops before anything is written to obj.
                Integer qtdCampos = Util.GetQtdDelimiter(linha, "|").intValue() - 1;
                Integer qtdEsperada = 5;
                if (qtdCampos != qtdEsperada) {
                    throw new ParseException("A linha 001 possui: " + qtdCampos.toString() + " campos, mas é esperado " + qtdEsperada + " campos.");
                }

                // Each pass consumes the identifier and all five fields, so a well-formed line is
                // read in a single pass.
                while (scanner.hasNext()) {

                    // identificador da linha
                    scanner.next();

                    if (obj.getPrestador() == null) {
                        obj.setPrestador(new Prestador());
                    }

                    obj.getPrestador().setCnpj(scanner.next());
                    obj.getPrestador().setInscricaoMunicipal(scanner.next());

                    String regimeEspecial = scanner.next();
                    if (!(regimeEspecial == null) && !(regimeEspecial.trim().isEmpty())) {
                        obj.getPrestador().setRegimeEspecial(Integer.parseInt(regimeEspecial));
                    }

                    // These two flags are mandatory numbers, so a blank token here fails in
                    // parseInt.
                    obj.getPrestador().setOptanteSimplesNacional(Integer.parseInt(scanner.next()));
                    obj.getPrestador().setIncentivadorCultural(Integer.parseInt(scanner.next()));
                }
            }

        } catch (ParseException | NumberFormatException ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 001: " + ex.getMessage());
        }
    }

    @Override
    protected void dadosTomador(String linha) throws ParseException {

        try {

            try (Scanner scanner = new Scanner(linha)) {
                scanner.useDelimiter("\\|");

                Integer qtdCampos = Util.GetQtdDelimiter(linha, "|").intValue() - 1;
                // Thirteen fields follow the identifier: document, municipal registration, name,
                // the address parts, IBGE code, state, postal code, phone and email.
                Integer qtdEsperada = 13;
                if (qtdCampos != qtdEsperada) {
                    throw new ParseException("A linha 002 possui: " + qtdCampos.toString() + " campos, mas é esperado " + qtdEsperada + " campos.");
                }

                while (scanner.hasNext()) {
                    // identificador da linha
                    scanner.next();

                    if (obj.getTomador() == null) {
                        obj.setTomador(new Tomador());
                    }

                    // All tokens are read before any setter runs, so the order of these next calls
                    // alone decides which column maps to which field.
                    String cpfCnpj = scanner.next();
                    String inscricaoMunicipal = scanner.next();
                    String nome = scanner.next();
                    String logradouro = scanner.next();
                    String numero = scanner.next();
                    String complemento = scanner.next();
                    String bairro = scanner.next();
                    String municipio = scanner.next();
                    String numeroIBGE = scanner.next();
                    String uf = scanner.next();
                    String cep = scanner.next();
                    String telefone = scanner.next();
                    String email = scanner.next();

                    obj.getTomador().setCpfCnpj(cpfCnpj);
                    // Municipal registration, complement, phone and email are optional and stay
                    // unset when blank; the other fields are copied as read, empty strings
                    // included.
                    if (!(inscricaoMunicipal == null) && !(inscricaoMunicipal.trim().isEmpty())) {
                        obj.getTomador().setInscricaoMunicipal(inscricaoMunicipal);
                    }
                    obj.getTomador().setNome(nome);
                    obj.getTomador().setLogradouro(logradouro);
                    obj.getTomador().setNumero(numero);
                    if (!(complemento == null) && !(complemento.trim().isEmpty())) {
                        obj.getTomador().setComplemento(complemento);
                    }
                    obj.getTomador().setBairro(bairro);
                    obj.getTomador().setMunicipio(municipio);
                    obj.getTomador().setNrIbgeMunicipio(numeroIBGE);
                    obj.getTomador().setUf(uf);
                    obj.getTomador().setCep(cep);
                    if (!(telefone == null) && !(telefone.trim().isEmpty())) {
                        obj.getTomador().setTelefone(telefone);
                    }
                    if (!(email == null) && !(email.trim().isEmpty())) {
                        obj.getTomador().setEmail(email);
                    }
                }
            }
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 002: " + ex.getMessage());
        }
    }

    @Override
    protected void dadosServico(String linha) throws ParseException {

        try {

            try (Scanner scanner = new Scanner(linha)) {
                scanner.useDelimiter("\\|");

                Integer qtdCampos = Util.GetQtdDelimiter(linha, "|").intValue() - 1;
                // Seven fields follow the identifier: service code, CNAE, municipal tax code,
                // description, municipality, IBGE code and state.
                Integer qtdEsperada = 7;
                if (qtdCampos != qtdEsperada) {
                    throw new ParseException("A linha 003 possui: " + qtdCampos.toString() + " campos, mas é esperado " + qtdEsperada + " campos.");
                }

                while (scanner.hasNext()) {
                    // identificador da linha
                    scanner.next();

                    if (obj.getServico() == null) {
                        obj.setServico(new Servico());
                    }
                    obj.getServico().setCodigoServico(scanner.next());
                    // CNAE and the municipal tax code are optional; the remaining service fields
                    // are copied even when empty.
                    String cnae = scanner.next();
                    if (!(cnae == null) && !(cnae.trim().isEmpty())) {
                        obj.getServico().setCodigoCnae(cnae);
                    }
                    String codigoTributacao = scanner.next();
                    if (!(codigoTributacao == null) && !(codigoTributacao.trim().isEmpty())) {
                        obj.getServico().setCodigoTributacaoMunicipio(codigoTributacao);
                    }
                    obj.getServico().setDescricao(scanner.next());
                    obj.getServico().setMunicipio(scanner.next());
                    obj.getServico().setNrIbgeMunicipio(scanner.next());
                    obj.getServico().setUf(scanner.next());
                }
            }
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 003: " + ex.getMessage());
        }
    }

}
