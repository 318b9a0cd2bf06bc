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

/**
 * Classe utilizada para fazer a leitura de um arquivo texto e
 * desmembrá-lo em uma classe Java. Esta classe contém as informações de uma
 * nota fiscal de serviço eletrônica para realizar o envio de uma RPS.
 *
 * <p>
 *      Leitura do arquivo de versão 1.0.0
 * </p>
 */
public class ParseTXTEnvioNFSEv100 extends ParseTXTEnvioNFSEFactory {

    private static ParseTXTEnvioNFSEv100 instance;
    protected Rps obj = null;

    /**
     * Implementação do padrão de projeto Singleton. Retorna o objeto
     * instanciado uma única vez com a finalidade de realizar o parse.
     *
     * @return O objeto da classe.
     */
    public static ParseTXTEnvioNFSEv100 getInstance() {
        if (instance == null) {
            instance = new ParseTXTEnvioNFSEv100();
        }
        return instance;
    }

    /**
     * Faz o parse de um arquivo texto para realizar o envio de nota fiscal de
     * serviço.
     *
     * @param inputStream Arquivo texto a ser lido.
     *
     * @return Classe Java com as informações da nota fiscal de serviço de um
     *         RPS.
     *
     * @throws ParseEnvioException Em caso de erros durante a leitura.
     */
    @Override
    public Rps parse(InputStream inputStream) throws ParseEnvioException {

        // A fresh Rps is built on every call, but it is held in a shared field of the singleton,
        // so two threads parsing at once would overwrite each other's result.
        obj = new Rps();
        Scanner diskIN = null;

        try {

            // Counted per line but never read, so error messages do not carry a line number.
            int totalLinha = 1;

            // Linhas obrigatórias
            List linhasObrigatorias = new ArrayList();
            // IDs 0 to 4 must each appear at least once; IDs 5 to 7 are optional here and always
            // fail if present.
            linhasObrigatorias.add(0);
            linhasObrigatorias.add(1);
            linhasObrigatorias.add(2);
            linhasObrigatorias.add(3);
            linhasObrigatorias.add(4);

            // A cada vez que uma linha é encontrada, incluir no array
            List linhasErro = new ArrayList();
            // Duplicates are kept, so a repeated ID passes the mandatory check and its later line
            // overwrites the fields set by the earlier one.
            List linhasEncontradas = new ArrayList();

            diskIN = new Scanner(inputStream);

            // Descartar o primeiro token, que define o tipo do arquivo.
            diskIN.next();

            // Lines are read after the first token, so the remainder of the first line is itself
            // read as a line; if it has 3 or more characters it is parsed as a record.
            while (diskIN.hasNextLine()) {

                String linha = null;
                linha = diskIN.nextLine();

                // Lines shorter than 3 characters, including empty ones, are skipped and do not
                // count as found. Characters 1 and 2 hold the two-digit ID, for example "000|..."
                // gives 0.
                if(linha.length() >= 3){

                    // A non-numeric ID throws NumberFormatException, which is not caught here and
                    // aborts the whole parse instead of being collected as a layout error.
                    Integer ID = Integer.parseInt(linha.substring(1, 3));

                    // Identificar quais linhas que o arquivo retornou.
                    linhasEncontradas.add(ID);

                    // Each line's error is collected rather than thrown, so one run reports every
                    // bad line at once.
                    try {
                        // Adiciona no final da linha o "|" para separar em campos.
                        lerLinhaRps(linha + "|");
                    } catch(ParseException paex) {
                        // Messages are joined with no separator, so several errors run together in
                        // one string.
                        linhasErro.add( paex.getMessage() );
                    }
                }

                totalLinha++;
            }

            // Se houver erro de layout considere todos os erros informados
            String msgException = "";
            for( Object erro : linhasErro ) {
                msgException += erro;
            }

            // Layout errors are reported before mandatory lines are checked, and the partly filled
            // Rps goes with the exception.
            if(linhasErro.size() > 0) {
                throw new ParseEnvioException("ERRO_LAYOUT: " + msgException, obj);
            }

            // Verificar se todas as linhas que deveriam ser obrigatórias foram encontradas.
            for(Object idObrigatorio : linhasObrigatorias) {
                Integer id = (Integer)idObrigatorio;
                if( !linhasEncontradas.contains( id ) ) {
                    // Only the first missing mandatory ID is reported.
                    throw new ParseEnvioException("Linha obrigatória: " + idObrigatorio.toString() + " não encontrada no arquivo texto.");
                }

            }

        } finally {
            // If the Scanner constructor throws, diskIN is still null here and close() throws
            // NullPointerException, hiding the first error.
            diskIN.close();
        }

        return obj;
    }

    /**
     *
     * Classe para validar o identificador da linha que está sendo informado,
     * para montar o arquivo texto.
     *
     * @param linha Linha que está sendo informada.
     *
     * @throws ParseException Em caso de erros durante a leitura.
     */
    private void lerLinhaRps(final String linha) throws ParseException {

        // Verifica o Identificador da Linha
        Integer ID = Integer.parseInt(linha.substring(1, 3));

        // The outer loop has already parsed this same ID, so a bad ID cannot reach this switch
        // from parse.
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

            case 5:
                dadosIntermediario(linha);
                break;

            case 6:
                dadosCondicaoPagamento(linha);
                break;

            case 7:
                dadosConstrucaoCivil(linha);
                break;
            default:
                // IDs above 7 end up here and are collected as a layout error, not thrown out of
                // parse.
                throw new ParseException("O identificador '" + ID + "'" + "da linha informado não foi " + "encontrado.");
        }
    }

    /**
     * Método que retorna as informações do RPS (Recibo Provisório de Serviço).
     * Linha 000
     * @param linha Linha que está sendo informada.
     *
     * @throws ParseException Em caso de erros durante a leitura.
     */
    protected void dadosRps(final String linha) throws ParseException {
        try {
            Scanner diskIN = new Scanner(linha);
            diskIN.useDelimiter("\\|");

            // Verifica a quantidade de campos da linha
            Integer qtdCampos = Util.GetQtdDelimiter(linha, "|").intValue() - 1;
            Integer qtdEsperada = 6;
            // Integer objects are compared with != here, which works only because Integer caches
            // values from -128 to 127; all expected counts fall in that range.
            if (qtdCampos != qtdEsperada) {
                throw new ParseException("A linha 000 possui: " + qtdCampos.toString() + " campos, mas é esperado " + qtdEsperada + " campos.");
            }

            // The count check leaves exactly one record per line, so this loop body runs once.
            while (diskIN.hasNext()) {
                diskIN.next();                                              //Identificador de Informação.
                obj.setNumero(Integer.parseInt(diskIN.next()));             //Número do RPS.
                obj.setSerie(diskIN.next());                                //Série do RPS.
                obj.setTipo(Integer.parseInt(diskIN.next()));               //Tipo do RPS.
                obj.setDataEmissao(Util.StringToDateTime(diskIN.next()));   //Data de Emissão do RPS.
                obj.setNaturezaOperacao(Integer.parseInt(diskIN.next()));   //Natureza da Operação.
                obj.setSituacao(Integer.parseInt(diskIN.next()));           //Situação do RPS.
            }
            diskIN.close();
        } catch (Exception ex) {
            // Every failure, including a bad number or date, is wrapped with the line ID so the
            // collected messages show which record failed.
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 000: " + ex.getMessage());
        }
    }

    /**
     * Método que retorna as informações do Prestador de Serviço.
     * Linha 001
     * @param linha Linha que está sendo informada.
     *
     * @throws ParseException Em caso de erros durante a leitura.
     */
    protected void dadosPrestador(final String linha) throws ParseException {
        try {
            Scanner diskIN = new Scanner(linha);
            diskIN.useDelimiter("\\|");

            // Verifica a quantidade de campos da linha
            Integer qtdCampos = Util.GetQtdDelimiter(linha, "|").intValue() - 1;
            Integer qtdEsperada = 5;
            if (qtdCampos != qtdEsperada) {
                throw new ParseException("A linha 001 possui: " + qtdCampos.toString() + " campos, mas é esperado " + qtdEsperada + " campos.");
            }

            while (diskIN.hasNext()) {
                diskIN.next();                                                  //Identificador de Informação.

                // The Prestador is created only if none exists, so a second 001 line overwrites
                // fields on the same object.
                if (obj.getPrestador() == null) {
                    obj.setPrestador(new Prestador());
                }

                obj.getPrestador().setCnpj(diskIN.next());                      //CNPJ do Prestador.
                obj.getPrestador().setInscricaoMunicipal(diskIN.next());        //Inscrição Municipal do Prestador.
                // The three flag fields must be integers; an empty field makes parseInt fail, and
                // the whole line is reported as an error.
                obj.getPrestador().setRegimeEspecial(Integer.parseInt(diskIN.next()));              //Regime Especial.
                obj.getPrestador().setOptanteSimplesNacional(Integer.parseInt(diskIN.next()));      //Optante Simples Nacional.
                obj.getPrestador().setIncentivadorCultural(Integer.parseInt(diskIN.next()));        //Incentivador Cultural.
            }

            diskIN.close();

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 001: " + ex.getMessage());
        }
    }

    /**
     * Método que retorna as informações do Tomador de Serviço.
     * Linha 002
     * @param linha Linha que está sendo informada.
     *
     * @throws ParseException Em caso de erros durante a leitura.
     */
    protected void dadosTomador(final String linha) throws ParseException {
        try {
            Scanner diskIN = new Scanner(linha);
            diskIN.useDelimiter("\\|");

            // Verifica a quantidade de campos da linha
            Integer qtdCampos = Util.GetQtdDelimiter(linha, "|").intValue() - 1;
            Integer qtdEsperada = 12;
            if (qtdCampos != qtdEsperada) {
                throw new ParseException("A linha 002 possui: " + qtdCampos.toString() + " campos, mas é esperado " + qtdEsperada + " campos.");
            }

            while (diskIN.hasNext()) {
                diskIN.next();                                                  //Identificador de Informação.

                if (obj.getTomador() == null) {
                    obj.setTomador(new Tomador());
                }

                // Text fields are stored as read. An empty field between two delimiters is skipped
                // by the scanner, which shifts the later fields, so the next() calls run out and
                // fail.
                obj.getTomador().setCpfCnpj(diskIN.next());                     //CPF ou CNPJ do Tomador.
                obj.getTomador().setNome(diskIN.next());                        //Nome do Tomador.
                obj.getTomador().setLogradouro(diskIN.next());                  //Logradouro do endereço do Tomador.
                obj.getTomador().setNumero(diskIN.next());                      //Número do endereço do Tomador.
                obj.getTomador().setComplemento(diskIN.next());                 //Complemento do endereço do Tomador.
                obj.getTomador().setBairro(diskIN.next());                      //Bairro do endereço do Tomador.
                obj.getTomador().setMunicipio(diskIN.next());                   //Município do endereço do Tomador.
                obj.getTomador().setNrIbgeMunicipio(diskIN.next());             //Código de IBGE do Munícipio do endereço do Tomador.
                obj.getTomador().setUf(diskIN.next());                          //UF do endereço do Tomador.
                obj.getTomador().setCep(diskIN.next());                         //CEP do endereço do Tomador.
                obj.getTomador().setTelefone(diskIN.next());                    //Telefone do Tomador.
                obj.getTomador().setEmail(diskIN.next());                       //E-mail do Tomador.
            }

            diskIN.close();

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 002: " + ex.getMessage());
        }
    }

    /**
     * Método que retorna as informações do Serviço a ser prestado.
     * Linha 003
     * @param linha Linha que está sendo informada.
     *
     * @throws ParseException Em caso de erros durante a leitura.
     */
    protected void dadosServico(final String linha) throws ParseException {
        try {
            Scanner diskIN = new Scanner(linha);
            diskIN.useDelimiter("\\|");

            // Verifica a quantidade de campos da linha
            Integer qtdCampos = Util.GetQtdDelimiter(linha, "|").intValue() - 1;
            Integer qtdEsperada = 7;
            if (qtdCampos != qtdEsperada) {
                throw new ParseException("A linha 003 possui: " + qtdCampos.toString() + " campos, mas é esperado " + qtdEsperada + " campos.");
            }

            while (diskIN.hasNext()) {
                diskIN.next();                                                          //Identificador de Informação.

                if (obj.getServico() == null) {
                    obj.setServico(new Servico());
                }

                obj.getServico().setCodigoServico(diskIN.next());                       //Código de Tributação do Serviço.
                obj.getServico().setCodigoCnae(diskIN.next());                          //Código do CNAE do Serviço.
                obj.getServico().setCodigoTributacaoMunicipio(diskIN.next());           //Código de Tributação do Serviço para o Munícipio.
                obj.getServico().setDescricao(diskIN.next());                           //Descrição do Serviço.
                obj.getServico().setMunicipio(diskIN.next());                           //Munícipio onde o Serviço foi Prestado.
                obj.getServico().setNrIbgeMunicipio(diskIN.next());                     //Código de IBGE do Munícipio onde o Serviço foi Prestado.
                obj.getServico().setUf(diskIN.next());                                  //UF onde o Serviço foi Prestado.
            }

            diskIN.close();

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 003: " + ex.getMessage());
        }
    }

    /**
     * Método que retorna as informações sobre os Totais.
     * Linha 004
     * @param linha Linha que está sendo informada.
     *
     * @throws ParseException Em caso de erros durante a leitura.
     */
    protected void dadosTotais(final String linha) throws ParseException {
        try {
            Scanner diskIN = new Scanner(linha);
            diskIN.useDelimiter("\\|");

            // Verifica a quantidade de campos da linha
            Integer qtdCampos = Util.GetQtdDelimiter(linha, "|").intValue() - 1;
            Integer qtdEsperada = 15;
            if (qtdCampos != qtdEsperada) {
                throw new ParseException("A linha 004 possui: " + qtdCampos.toString() + " campos, mas é esperado " + qtdEsperada + " campos.");
            }

            while (diskIN.hasNext()) {
                diskIN.next();                                                                          //Identificador de Informação.

                if (obj.getTotais() == null) {
                    obj.setTotais(new Totais());
                }

                // Money fields go through the two-decimal format; ISS retido is the only integer
                // field on this line.
                obj.getTotais().setValorServicos(Util.StringToDouble(diskIN.next(), Util.ST_FMT_DOIS_DECIMAIS));   //Valor dos Serviços.
                obj.getTotais().setValorDeducoes(Util.StringToDouble(diskIN.next(), Util.ST_FMT_DOIS_DECIMAIS));   //Valor da Deduções.
                obj.getTotais().setValorPis(Util.StringToDouble(diskIN.next(), Util.ST_FMT_DOIS_DECIMAIS));        //Valor do PIS.
                obj.getTotais().setValorCofins(Util.StringToDouble(diskIN.next(), Util.ST_FMT_DOIS_DECIMAIS));     //Valor do Cofins.
                obj.getTotais().setValorInss(Util.StringToDouble(diskIN.next(), Util.ST_FMT_DOIS_DECIMAIS));       //Valor do INSS.
                obj.getTotais().setValorIr(Util.StringToDouble(diskIN.next(), Util.ST_FMT_DOIS_DECIMAIS));         //Valor da IR.
                obj.getTotais().setValorCsll(Util.StringToDouble(diskIN.next(), Util.ST_FMT_DOIS_DECIMAIS));       //Valor do CSLL.
                obj.getTotais().setIssRetido(Util.StringToInteger(diskIN.next()));                                  //Se o ISS é retido pelo serviço.
                obj.getTotais().setValorIss(Util.StringToDouble(diskIN.next(), Util.ST_FMT_DOIS_DECIMAIS));        //Valor do ISS.
                obj.getTotais().setValorIssRetido(Util.StringToDouble(diskIN.next(), Util.ST_FMT_DOIS_DECIMAIS));  //Valor do ISS Retido.
                obj.getTotais().setOutrasRetencoes(Util.StringToDouble(diskIN.next(), Util.ST_FMT_DOIS_DECIMAIS)); //Valor de Outras Retenções.
                obj.getTotais().setBaseCalculo(Util.StringToDouble(diskIN.next(), Util.ST_FMT_DOIS_DECIMAIS));     //Valor da Base de Cálculo.
                obj.getTotais().setAliquota(Util.StringToDouble(diskIN.next(), Util.ST_FMT_DOIS_DECIMAIS));        //Valor da Alíquota.
                obj.getTotais().setValorLiquidoNfse(Util.StringToDouble(diskIN.next(), Util.ST_FMT_DOIS_DECIMAIS));//Valor Líquido NFS-e.
                obj.getTotais().setDescontoIncondicionado(Util.StringToDouble(diskIN.next(), Util.ST_FMT_DOIS_DECIMAIS));    //Valor do Desconto Incondicionado.
            }

            diskIN.close();

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 004: " + ex.getMessage());
        }
    }

    /**
     * Linha 005 (Intermediário), não suportada nesta versão do layout.
     * @param linha Linha que está sendo informada.
     *
     * @throws ParseException Sempre, indicando a versão do TXT necessária.
     */
    protected void dadosIntermediario(final String linha) throws ParseException {
        // Always throws; the message names the TXT layout version that supports line 005.
        throw new ParseException("Ocorreu um erro ao ler a linha ID = 005. Informar a versão do TXT: {1.02}");
    }

    /**
     * Linha 006 (Parcelas da Condição de Pagamento), não suportada nesta versão do layout.
     * @param linha Linha que está sendo informada.
     *
     * @throws ParseException Sempre, indicando a versão do TXT necessária.
     */
    protected void dadosCondicaoPagamento(final String linha) throws ParseException {
        throw new ParseException("Ocorreu um erro ao ler a linha ID = 006. Informar a versão do TXT: {1.04}");
    }

    /**
     * Linha 007 (Construção Civil), não suportada nesta versão do layout.
     * @param linha Linha que está sendo informada.
     *
     * @throws ParseException Sempre, indicando a versão do TXT necessária.
     */
    protected void dadosConstrucaoCivil(final String linha) throws ParseException {
        throw new ParseException("Ocorreu um erro ao ler a linha ID = 007. Informar a versão do TXT: {1.05}");
    }

}
