/*
 * Reads the prestador (001), tomador (002) and servico (003) lines of the version 1.01 layout.
 * These readers replace the ones inherited from the 1.00 parser, and everything else comes from
 * that parser. Each reader first checks the line's field count, then splits the line on "|", skips
 * the leading line ID and copies the values into the inherited obj, creating the child object on
 * first use. Blank optional fields are left unset instead of stored, and failures are rethrown as
 * ParseException carrying the line ID.
 */
package br.com.alnevan.parse.txt.nfse.v1;

import br.com.alnevan.parse.ParseException;
import br.com.alnevan.util.nfe.Util;
import br.com.alnevan.xml.nfse.envio.v100.Prestador;
import br.com.alnevan.xml.nfse.envio.v100.Servico;
import br.com.alnevan.xml.nfse.envio.v100.Tomador;

import java.util.Scanner;

/**
 * Classe responsavel pela leitura do TXT de envio_rps da versao 101.
 *
 */
public class ParseTXTEnvioNFSEV101 extends ParseTXTEnvioNFSEv100 {

    /**
     * Single shared instance, created on the first request and returned both by getInstance and by
     * the factory for "{1.01}".
     */
    private static ParseTXTEnvioNFSEV101 instance;

    public static ParseTXTEnvioNFSEV101 getInstance() {
        if (instance == null) {
            instance = new ParseTXTEnvioNFSEV101();
        }
        return instance;
    }

    /**
     * Leitura dos dados do prestador.
     * @param linha Linha a ser lida
     * @throws ParseException Erro
     */
    @Override
    protected void dadosPrestador(String linha) throws ParseException {
        try {
            Scanner scanner = new Scanner(linha);
            scanner.useDelimiter("\\|");

            // Util.GetQtdDelimiter's count minus one must be exactly 5 (CNPJ, inscrição municipal,
            // regime especial, Simples Nacional, incentivador cultural), so the ID is not counted.
            // A count of 6 passes, while 5 or 7 is rejected before any field is read.
            Integer qtdCampos = br.com.alnevan.util.nfe.Util.GetQtdDelimiter(linha, "|") - 1;
            Integer qtdEsperada = 5;
            if (qtdCampos != qtdEsperada) {
                throw new ParseException("A linha 001 possui: " + qtdCampos.toString() + " campos, mas é esperado " + qtdEsperada + " campos.");
            }

            //leitura dos campos
            while (scanner.hasNext()) {
                //prestador
                scanner.next();

                // An existing Prestador on obj is reused, so a repeated 001 line overwrites the
                // fields it reads rather than adding a second prestador.
                if (obj.getPrestador() == null) {
                    obj.setPrestador(new Prestador());
                }
                obj.getPrestador().setCnpj(scanner.next());
                obj.getPrestador().setInscricaoMunicipal(scanner.next());

                String regimeEspecial = scanner.next();
                // Regime especial is optional, and a blank value leaves it unset.
                if (regimeEspecial != null && !regimeEspecial.trim().isEmpty()) {
                    obj.getPrestador().setRegimeEspecial(Integer.parseInt(regimeEspecial));
                }
                // Simples Nacional and incentivador cultural are mandatory, and a blank or
                // non-numeric value throws NumberFormatException.
                obj.getPrestador().setOptanteSimplesNacional(Integer.parseInt(scanner.next()));
                obj.getPrestador().setIncentivadorCultural(Integer.parseInt(scanner.next()));
            }
            scanner.close();
        } catch (ParseException | NumberFormatException ex) {
            // Only ParseException and NumberFormatException are rewrapped here with the line ID;
            // other runtime errors from the scanner propagate as they are.
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 001: " + ex.getMessage());
        }
    }

    /**
     * Leitura dos dados do tomador.
     * @param linha Linha a ser lida
     * @throws ParseException Erro
     */
    @Override
    protected void dadosTomador(String linha) throws ParseException {
        try {
            Scanner scanner = new Scanner(linha);
            scanner.useDelimiter("\\|");

            // There are thirteen data fields after the ID, in this order: CPF/CNPJ, IM, nome,
            // logradouro, número, complemento, bairro, município, código IBGE, UF, CEP, telefone
            // and e-mail.
            Integer qtdCampos = br.com.alnevan.util.nfe.Util.GetQtdDelimiter(linha, "|") - 1;
            Integer qtdEsperada = 13;
            if (qtdCampos != qtdEsperada) {
                throw new ParseException("A linha 002 possui: " + qtdCampos.toString() + " campos, mas é esperado " + qtdEsperada + " campos.");
            }

            //leitura dos campos
            while (scanner.hasNext()) {
                //tomador
                scanner.next();

                if (obj.getTomador() == null) {
                    obj.setTomador(new Tomador());
                }

                // Every token is read into a local before any setter runs, so a line missing
                // trailing tokens makes java.util.Scanner throw before any tomador field changes.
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
                // Inscrição municipal, complemento, telefone and e-mail are optional and set only
                // when non-blank. The other nine fields are stored as read, even when blank.
                if (inscricaoMunicipal != null && !inscricaoMunicipal.trim().isEmpty()) {
                    obj.getTomador().setInscricaoMunicipal(inscricaoMunicipal);
                }
                obj.getTomador().setNome(nome);
                obj.getTomador().setLogradouro(logradouro);
                obj.getTomador().setNumero(numero);
                if (complemento != null && !complemento.trim().isEmpty()) {
                    obj.getTomador().setComplemento(complemento);
                }
                obj.getTomador().setBairro(bairro);
                obj.getTomador().setMunicipio(municipio);
                obj.getTomador().setNrIbgeMunicipio(numeroIBGE);
                obj.getTomador().setUf(uf);
                obj.getTomador().setCep(cep);
                if (telefone != null && !telefone.trim().isEmpty()) {
                    obj.getTomador().setTelefone(telefone);
                }
                if (email != null && !email.trim().isEmpty()) {
                    obj.getTomador().setEmail(email);
                }
            }
            scanner.close();
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 002: " + ex.getMessage());
        }
    }

    /**
     * Leitura dos dados do serviço.
     * @param linha Linha a ser lida
     * @throws ParseException Erro
     */
    @Override
    protected void dadosServico(String linha) throws ParseException {
        try {
            Scanner scanner = new Scanner(linha);
            scanner.useDelimiter("\\|");

            // There are seven data fields: código do serviço, CNAE, código de tributação,
            // descrição, município, código IBGE and UF.
            Integer qtdCampos = br.com.alnevan.util.nfe.Util.GetQtdDelimiter(linha, "|") - 1;
            Integer qtdEsperada = 7;
            if (qtdCampos != qtdEsperada) {
                throw new ParseException("A linha 003 possui: " + qtdCampos.toString() + " campos, mas é esperado " + qtdEsperada + " campos.");
            }

            //leitura dos campos
            while (scanner.hasNext()) {
                //servico
                scanner.next();

                if (obj.getServico() == null) {
                    obj.setServico(new Servico());
                }
                obj.getServico().setCodigoServico(scanner.next());

                // CNAE and código de tributação municipal are optional, and a blank value leaves
                // whatever the Servico already held unchanged.
                String cnae = scanner.next();
                if (cnae != null && !cnae.trim().isEmpty()) {
                    obj.getServico().setCodigoCnae(cnae);
                }

                String codigoTributacao = scanner.next();
                if (codigoTributacao != null && !codigoTributacao.trim().isEmpty()) {
                    obj.getServico().setCodigoTributacaoMunicipio(codigoTributacao);
                }
                obj.getServico().setDescricao(scanner.next());
                obj.getServico().setMunicipio(scanner.next());
                obj.getServico().setNrIbgeMunicipio(scanner.next());
                obj.getServico().setUf(scanner.next());
            }
            scanner.close();
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 003: " + ex.getMessage());
        }
    }
}
