package br.com.alnevan.parse.txt.nfse.v1;

import br.com.alnevan.parse.ParseException;
import br.com.alnevan.parse.ParseEnvioException;
import br.com.alnevan.parse.util.Scanner;
import br.com.alnevan.util.nfe.Util;
import br.com.alnevan.xml.nfse.envio.v100.ConstrucaoCivil;
import br.com.alnevan.xml.nfse.envio.v100.Destinatario;
import br.com.alnevan.xml.nfse.envio.v100.Intermediario;
import br.com.alnevan.xml.nfse.envio.v100.Prestador;
import br.com.alnevan.xml.nfse.envio.v100.Rps;
import br.com.alnevan.xml.nfse.envio.v100.RpsSubstituido;
import br.com.alnevan.xml.nfse.envio.v100.Servico;
import br.com.alnevan.xml.nfse.envio.v100.Tomador;
import br.com.alnevan.xml.nfse.envio.v100.Totais;
import br.com.alnevan.xml.nfse.envio.v100.Tributos;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Overrides the parent's record readers with the layouts described on each method and defines
 * readers for records 008 to 011, all reached through its own dispatcher. Every reader writes into
 * the obj field, which is not declared here and so comes from the parent.
 */
public class ParseTXTEnvioNFSEV106 extends ParseTXTEnvioNFSEV105 {
    /**
     * Lazily created shared instance. obj lives on the instance, so every caller of getInstance
     * shares the same Rps field from one parse call to the next.
     */
    private static ParseTXTEnvioNFSEV106 instance = null;
    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static ParseTXTEnvioNFSEV106 getInstance(){
        if (instance == null){
            instance = new ParseTXTEnvioNFSEV106();
        } return instance;
    }
    /**
     * Parses the whole input into a fresh Rps. A ParseException from one line only records that
     * line's ID, so the lines after it are still read. Recorded failures are reported before
     * missing lines. ParseEnvioException carries the partly filled Rps for layout errors, but not
     * for a missing mandatory line.
     */
    @Override
    public Rps parse(InputStream is) throws ParseEnvioException {
        // Replacing obj first keeps a reused instance from carrying fields of a previous file into
        // this one.
        obj = new Rps();
        Scanner scanner = null;
        try {
            // IDs that must appear at least once. IDs 5, 7 and 8 are optional, and lerLinhaRps
            // rejects every other ID.
            List<Integer> linhasObrigatorias = new ArrayList<>();
            linhasObrigatorias.add(0);
            linhasObrigatorias.add(1);
            linhasObrigatorias.add(2);
            linhasObrigatorias.add(3);
            linhasObrigatorias.add(4);
            linhasObrigatorias.add(9);
            linhasObrigatorias.add(10);
            linhasObrigatorias.add(11);
            // linhasErro holds the IDs of lines whose reader failed. linhasEncontradas holds every
            // ID seen, including failed and repeated ones.
            List<Integer> linhasErro = new ArrayList<Integer>();
            List<Integer> linhasEncontradas = new ArrayList<Integer>();
            scanner = new Scanner(is);
            // One token is read and discarded before the loop, so it never reaches the ID parse or
            // the dispatcher.
            scanner.next();
            while (scanner.hasNextLine()) {
                String linha = null;
                linha = scanner.nextLine();
                // Lines shorter than three characters are skipped without notice: they count
                // neither as found nor as errors.
                if (linha.length() >= 3) {
                    // The ID is the characters at positions 1 and 2. A line starting with 010
                    // gives 10, and one starting with 000 gives 0. A non-numeric ID raises
                    // NumberFormatException, which this method does not catch, so parsing ends
                    // there.
                    Integer ID = Integer.parseInt(linha.substring(1, 3));
                    // The ID is added before the read, so a line whose reader fails still counts
                    // as present in the mandatory check.
                    linhasEncontradas.add(ID);
                    try {
                        // A trailing pipe is appended so that the readers' delimiter count minus
                        // one equals the number of fields after the ID, taking GetQtdDelimiter as
                        // a count of pipes. For example, 000|a|b becomes 000|a|b|, which has three
                        // pipes and gives 2.
                        lerLinhaRps(linha + "|");
                    } catch (ParseException paex) {
                        // The reader's detailed message is dropped here; only the ID reaches the
                        // final error.
                        linhasErro.add(ID);
                    }
                }
            }
            String msgException = "";
            for (Object erro : linhasErro) {
                msgException += erro;
            }
            // Layout failures win over the mandatory check. The exception carries obj with
            // whatever the successful lines filled in.
            if (linhasErro.size() > 0) {
                throw new ParseEnvioException("ERRO_LAYOUT: " + msgException, obj);
            }
            for (Object idObrigatorio : linhasObrigatorias) {
                Integer id = (Integer) idObrigatorio;
                if (!linhasEncontradas.contains(id)) {
                    throw new ParseEnvioException("Linha obrigatória: " + idObrigatorio.toString() + " não encontrada no arquivo texto.");
                }
            }
        } finally {
            // Closes the input scanner whether the loop finished or threw.
            scanner.close();
        }
        // The returned Rps is the same object this instance keeps in obj until the next parse call
        // replaces it.
        return obj;
    }
    /**
     * Dispatches one line to its record reader, using the same two-character ID that parse reads.
     * IDs 0 to 5 and 7 to 11 have readers. ID 6 and any other value reach the default branch,
     * whose ParseException parse records as a layout error.
     */
    private void lerLinhaRps(String linha) throws ParseException {
        Integer ID = Integer.parseInt(linha.substring(1, 3));
        switch (ID) {
            case 0: {
                dadosRps(linha);
                break;
            }
            case 1: {
                dadosPrestador(linha);
                break;
            }
            case 2: {
                dadosTomador(linha);
                break;
            }
            case 3: {
                dadosServico(linha);
                break;
            }
            case 4: {
                dadosTotais(linha);
                break;
            }
            case 5: {
                dadosIntermediario(linha);
                break;
            }
            case 7: {
                dadosConstrucaoCivil(linha);
                break;
            }
            case 8: {
                dadosDestinatario(linha);
                break;
            }
            // Record 9 must come before 10 and 11, because their readers use the Tributos that
            // this reader creates.
            case 9: {
                dadosTributos(linha);
                break;
            }
            case 10: {
                dadosIbsCbs(linha);
                break;
            }
            case 11: {
                dadosLeiTransparenciaFiscal(linha);
                break;
            }
            default:
                throw new ParseException("O identificador '" + ID + "'da linha informado não foi encontrado.");
        }
    }
    @Override
    protected void dadosRps(String linha) throws ParseException {
        try {
            Scanner scanner = new Scanner(linha);
            scanner.useDelimiter("\\|");
            // The count is the number of pipes minus one, which leaves out the pipe after the ID
            // token. An ID plus nine fields with the appended trailing pipe has ten pipes, giving
            // 9.
            Integer qtdCampos = Util.GetQtdDelimiter(linha, "|") - 1;
            Integer qtdEsperada = 9;
            // A wrong count stops the reader before any setter runs, so obj keeps whatever an
            // earlier 000 line set.
            if (qtdCampos != qtdEsperada) {
                throw new ParseException("A linha 000 possui: " + qtdCampos.toString() + " campos, mas é esperado " + qtdEsperada + " campos.");
            }
            // Each pass reads the ID token and then exactly the nine fields, in file order.
            while (scanner.hasNext()) {
                scanner.next();
                // numero, tipo, naturezaOperacao and situacao go through Integer.parseInt, so a
                // blank or non-numeric value fails the whole line.
                obj.setNumero(Integer.parseInt(scanner.next()));
                obj.setSerie(scanner.next());
                obj.setTipo(Integer.parseInt(scanner.next()));
                // The date-time and the date are converted by Util; any exception thrown there
                // also fails the line.
                obj.setDataEmissao(Util.StringToDateTime(scanner.next()));
                obj.setCompetencia(Util.StringToDate(scanner.next()));
                obj.setNaturezaOperacao(Integer.parseInt(scanner.next()));
                obj.setSituacao(Integer.parseInt(scanner.next()));
                obj.setOutrasInformacoes(scanner.next());
                String chaveAcessoSubstituto = scanner.next();
                // A substitution object is made only when the ninth field has non-whitespace
                // content. A blank key leaves any substituicao set by an earlier 000 line in
                // place.
                if (chaveAcessoSubstituto != null && !chaveAcessoSubstituto.trim().isEmpty()) {
                    obj.setSubstituicao(new RpsSubstituido());
                    obj.getSubstituicao().setChaveAcesso(chaveAcessoSubstituto);
                }
            }
            scanner.close();
        } catch (Exception ex) {
            // The count error thrown above is caught here as well, so its text arrives prefixed by
            // this message. The same happens to parseInt and date failures.
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 000: " + ex.getMessage());
        }
    }
    /**
     * Reads record 001: cnpj, inscricaoMunicipal, regimeEspecial, opcaoSimplesNacional,
     * regimeSimplesNacional and incentivadorCultural, six fields after the ID.
     */
    @Override
    protected void dadosPrestador(String linha) throws ParseException {
        try {
            Scanner scanner = new Scanner(linha);
            scanner.useDelimiter("\\|");
            Integer qtdCampos = Util.GetQtdDelimiter(linha, "|") - 1;
            Integer qtdEsperada = 6;
            if (qtdCampos != qtdEsperada) {
                throw new ParseException("A linha 001 possui: " + qtdCampos.toString() + " campos, mas é esperado " + qtdEsperada + " campos.");
            }
            while (scanner.hasNext()) {
                scanner.next();
                // The Prestador is created once and reused. A repeated 001 line overwrites its
                // fields instead of replacing the object, and a blank optional field in the repeat
                // keeps the earlier value.
                if (obj.getPrestador() == null) {
                    obj.setPrestador(new Prestador());
                }
                obj.getPrestador().setCnpj(scanner.next());
                obj.getPrestador().setInscricaoMunicipal(scanner.next());
                // regimeEspecial and incentivadorCultural are required integers; a blank value
                // fails the line.
                obj.getPrestador().setRegimeEspecial(Integer.parseInt(scanner.next()));
                obj.getPrestador().setOpcaoSimplesNacional(scanner.next());
                String regimeSimplesNacional = scanner.next();
                // regimeSimplesNacional is stored only when it is not blank, whereas
                // opcaoSimplesNacional is stored exactly as read.
                if (regimeSimplesNacional != null && !regimeSimplesNacional.isBlank()) {
                    obj.getPrestador().setRegimeSimplesNacional(regimeSimplesNacional);
                }
                obj.getPrestador().setIncentivadorCultural(Integer.parseInt(scanner.next()));
            }
            scanner.close();
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 001: " + ex.getMessage());
        }
    }
    /**
     * Reads record 002, sixteen fields after the ID. All tokens go into locals first, in file
     * order, so the column positions are fixed in one place and the conditional setters below
     * cannot shift them.
     */
    @Override
    protected void dadosTomador(String linha) throws ParseException {
        try {
            Scanner scanner = new Scanner(linha);
            scanner.useDelimiter("\\|");
            Integer qtdCampos = Util.GetQtdDelimiter(linha, "|") - 1;
            Integer qtdEsperada = 16;
            if (qtdCampos != qtdEsperada) {
                throw new ParseException("A linha 002 possui: " + qtdCampos.toString() + " campos, mas é esperado " + qtdEsperada + " campos.");
            }
            while (scanner.hasNext()) {
                scanner.next();
                if (obj.getTomador() == null) {
                    obj.setTomador(new Tomador());
                }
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
                String tipoLogradouro = scanner.next();
                String inscricaoEstadual = scanner.next();
                String indicadorDestinatario = scanner.next();
                obj.getTomador().setCpfCnpj(cpfCnpj);
                // inscricaoMunicipal, complemento, telefone, email, tipoLogradouro and
                // inscricaoEstadual are stored only when they have non-whitespace text. The
                // remaining fields are stored as read, even when empty.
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
                if (tipoLogradouro != null && !tipoLogradouro.trim().isEmpty()) {
                    obj.getTomador().setTipoLogradouro(tipoLogradouro);
                }
                if (inscricaoEstadual != null && !inscricaoEstadual.trim().isEmpty()) {
                    obj.getTomador().setInscricaoEstadual(inscricaoEstadual);
                }
                // The last field goes through Util.StringToInteger rather than Integer.parseInt.
                obj.getTomador().setDestinatario(Util.StringToInteger(indicadorDestinatario));
            }
            scanner.close();
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 002: " + ex.getMessage());
        }
    }
    /**
     * Reads record 003: codigoServico, codigoCnae, nbs, codigoTributacaoMunicipio, descricao,
     * municipio, nrIbgeMunicipio and uf, eight fields after the ID. The Servico is created once
     * and reused by repeated lines.
     */
    @Override
    protected void dadosServico(String linha) throws ParseException {
        try {
            Scanner scanner = new Scanner(linha);
            scanner.useDelimiter("\\|");
            Integer qtdCampos = Util.GetQtdDelimiter(linha, "|") - 1;
            Integer qtdEsperada = 8;
            if (!qtdCampos.equals(qtdEsperada)) {
                throw new ParseException("A linha 003 possui: " + qtdCampos.toString() + " campos, mas é esperado " + qtdEsperada + " campos.");
            }
            while (scanner.hasNext()) {
                scanner.next();
                if (obj.getServico() == null) {
                    obj.setServico(new Servico());
                }
                obj.getServico().setCodigoServico(scanner.next());
                String cnae = scanner.next();
                // cnae and the municipal tax code are skipped when blank. nbs, between them, is
                // stored as read.
                if (cnae != null && !cnae.trim().isEmpty()) {
                    obj.getServico().setCodigoCnae(cnae);
                }
                obj.getServico().setNbs(scanner.next());
                String codigoTributacao = scanner.next();
                if (codigoTributacao != null && !codigoTributacao.trim().isEmpty()) {
                    obj.getServico().setCodigoTributacaoMunicipio(codigoTributacao);
                }
                obj.getServico().setDescricao(scanner.next());
                obj.getServico().setMunicipio(scanner.next());
                obj.getServico().setNrIbgeMunicipio(scanner.next());
                obj.getServico().setUf(scanner.next());
            }
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 003: " + ex.getMessage());
        }
    }
    /**
     * Reads record 004: ten values after the ID, in the order valorServicos, valorDeducoes,
     * valorIss, valorIssRetido, outrasRetencoes, baseCalculo, aliquota, valorLiquidoNfse,
     * descontoIncondicionado and descontoCondicionado. Every one is passed to Util.StringToDouble
     * with ST_FMT_DOIS_DECIMAIS, with no blank check, so any exception from a conversion fails the
     * whole line.
     */
    @Override
    protected void dadosTotais(String linha) throws ParseException {
        try {
            Scanner scanner = new Scanner(linha);
            scanner.useDelimiter("\\|");
            Integer qtdCampos = Util.GetQtdDelimiter(linha, "|") - 1;
            Integer qtdEsperada = 10;
            if (qtdCampos != qtdEsperada) {
                throw new ParseException("A linha 004 possui: " + qtdCampos.toString() + " campos, mas é esperado " + qtdEsperada + " campos.");
            }
            while (scanner.hasNext()) {
                scanner.next();
                // Totais is created on the first 004 line and reused, so a repeated line
                // overwrites all ten values.
                if (obj.getTotais() == null) {
                    obj.setTotais(new Totais());
                }
                obj.getTotais().setValorServicos(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                obj.getTotais().setValorDeducoes(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                obj.getTotais().setValorIss(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                obj.getTotais().setValorIssRetido(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                obj.getTotais().setOutrasRetencoes(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                obj.getTotais().setBaseCalculo(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                obj.getTotais().setAliquota(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                obj.getTotais().setValorLiquidoNfse(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                obj.getTotais().setDescontoIncondicionado(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                obj.getTotais().setDescontoCondicionado(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
            }
            scanner.close();
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 004: " + ex.getMessage());
        }
    }
    /**
     * Reads record 005, which is optional: razaoSocial, cpfCnpj, inscricaoMunicipal, issRetido and
     * email, five fields after the ID.
     */
    @Override
    protected void dadosIntermediario(String linha) throws ParseException {
        try {
            Scanner scanner = new Scanner(linha);
            scanner.useDelimiter("\\|");
            Integer qtdCampos = Util.GetQtdDelimiter(linha, "|") - 1;
            Integer qtdEsperada = 5;
            if (qtdCampos != qtdEsperada) {
                throw new ParseException("A linha 005 possui: " + qtdCampos.toString() + " campos, mas é esperado " + qtdEsperada + " campos.");
            }
            while (scanner.hasNext()) {
                scanner.next();
                if (obj.getIntermediario() == null) {
                    obj.setIntermediario(new Intermediario());
                }
                String razaoSocial = scanner.next();
                String cpfCnpj = scanner.next();
                String inscricaoMunicipal = scanner.next();
                String issRetido = scanner.next();
                String email = scanner.next();
                obj.getIntermediario().setRazaoSocial(razaoSocial);
                obj.getIntermediario().setCpfCnpj(cpfCnpj);
                // inscricaoMunicipal and email are kept only when not blank. issRetido is always
                // converted by Util.StringToInteger, whatever its content.
                if (inscricaoMunicipal != null && !inscricaoMunicipal.trim().isEmpty()) {
                    obj.getIntermediario().setInscricaoMunicipal(inscricaoMunicipal);
                }
                obj.getIntermediario().setIssRetido(Util.StringToInteger(issRetido));
                if (email != null && !email.trim().isEmpty()) {
                    obj.getIntermediario().setEmail(email);
                }
            }
            scanner.close();
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 005: " + ex.getMessage());
        }
    }
    /**
     * Reads record 007, which is optional: art, codigoObra and cib, then an address made of
     * logradouro, numero, complemento, bairro and cep. Unlike the other readers, it builds a new
     * ConstrucaoCivil on every pass and sets it on obj, so a repeated 007 line replaces the
     * earlier one completely.
     */
    @Override
    protected void dadosConstrucaoCivil(String linha) throws ParseException {
        try {
            Scanner scanner = new Scanner(linha);
            scanner.useDelimiter("\\|");
            Integer qtdCampos = Util.GetQtdDelimiter(linha, "|") - 1;
            Integer qtdEsperada = 8;
            if (!qtdCampos.equals(qtdEsperada)) {
                throw new ParseException("A linha 007 possui: " + qtdCampos.toString() + " campos, mas é esperado " + qtdEsperada + " campos.");
            }
            while (scanner.hasNext()) {
                scanner.next();
                ConstrucaoCivil construcao = new ConstrucaoCivil();
                String art = scanner.next();
                if (art != null && !art.isBlank()) {
                    construcao.setArt(art);
                }
                String codigoObra = scanner.next();
                if (codigoObra != null && !codigoObra.isBlank()) {
                    construcao.setCodigoObra(codigoObra);
                }
                String cib = scanner.next();
                if (cib != null && !cib.isBlank()) {
                    construcao.setCib(cib);
                }
                // All five address tokens are read before the test, so the positions stay aligned
                // even when the address is skipped.
                String logradouro = scanner.next();
                String numero = scanner.next();
                String complemento = scanner.next();
                String bairro = scanner.next();
                String cep = scanner.next();
                // logradouro gates the whole address. When it is blank, numero, bairro and cep are
                // discarded. When it is filled, those three are stored even if empty, and only
                // complemento is optional. A blank logradouro with cep filled leaves no address at
                // all.
                if (logradouro != null && !logradouro.isBlank()) {
                    construcao.setLogradouro(logradouro);
                    construcao.setNumero(numero);
                    if (complemento != null && !complemento.isBlank()) {
                        construcao.setComplemento(complemento);
                    }
                    construcao.setBairro(bairro);
                    construcao.setCep(cep);
                }
                obj.setConstrucao(construcao);
            }
            scanner.close();
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 007: " + ex.getMessage());
        }
    }
    /**
     * Reads record 008, which is optional: cpfCnpj, nome, logradouro, numero, complemento, bairro,
     * municipio, nrIbgeMunicipio, uf, cep, telefone and email, twelve fields after the ID. The
     * Destinatario is created once and reused by repeated lines.
     */
    protected void dadosDestinatario(String linha) throws ParseException {
        try {
            Scanner scanner = new Scanner(linha);
            scanner.useDelimiter("\\|");
            Integer qtdCampos = Util.GetQtdDelimiter(linha, "|") - 1;
            Integer qtdEsperada = 12;
            if (qtdCampos != qtdEsperada) {
                throw new ParseException("A linha 008 possui: " + qtdCampos.toString() + " campos, mas é esperado " + qtdEsperada.toString() + " campos.");
            }
            while (scanner.hasNext()) {
                scanner.next();
                if (obj.getDestinatario() == null) {
                    obj.setDestinatario(new Destinatario());
                }
                String cpfCnpj = scanner.next();
                String nome = scanner.next();
                String logradouro = scanner.next();
                String numero = scanner.next();
                String complemento = scanner.next();
                String bairro = scanner.next();
                String municipio = scanner.next();
                String nrIbgeMun = scanner.next();
                String uf = scanner.next();
                String cep = scanner.next();
                String telefone = scanner.next();
                String email = scanner.next();
                obj.getDestinatario().setCpfCnpj(cpfCnpj);
                obj.getDestinatario().setNome(nome);
                obj.getDestinatario().setLogradouro(logradouro);
                obj.getDestinatario().setNumero(numero);
                // Only complemento, telefone and email are optional; the other nine are stored as
                // read.
                if (complemento != null && !complemento.isBlank()) {
                    obj.getDestinatario().setComplemento(complemento);
                }
                obj.getDestinatario().setBairro(bairro);
                obj.getDestinatario().setMunicipio(municipio);
                obj.getDestinatario().setNrIbgeMunicipio(nrIbgeMun);
                obj.getDestinatario().setUf(uf);
                obj.getDestinatario().setCep(cep);
                if (telefone != null && !telefone.isBlank()) {
                    obj.getDestinatario().setTelefone(telefone);
                }
                if (email != null && !email.isBlank()) {
                    obj.getDestinatario().setEmail(email);
                }
            }
            scanner.close();
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 008: " + ex.getMessage());
        }
    }
    /**
     * Reads record 009: three ISSQN fields for the municipal group, then ten federal fields. Once
     * the count passes, obj is left with a Tributos object, even if the line later fails or both
     * groups turn out empty. Records 010 and 011 depend on that object.
     */
    protected void dadosTributos(String linha) throws ParseException {
        try {
            Scanner scanner = new Scanner(linha);
            scanner.useDelimiter("\\|");
            Integer qtdCampos = Util.GetQtdDelimiter(linha, "|") - 1;
            Integer qtdEsperada = 13;
            if (qtdCampos != qtdEsperada) {
                throw new ParseException("A linha 009 possui: " + qtdCampos.toString() + " campos, mas é esperado: " + qtdEsperada.toString() + " campos.");
            }
            while (scanner.hasNext()) {
                scanner.next();
                if (obj.getTributos() == null) {
                    obj.setTributos(new Tributos());
                }
                // All three municipal tokens are read before the test, so the federal fields keep
                // their positions when the municipal group is skipped.
                String tipoTributacaoIssqn = scanner.next();
                String tipoImunidade = scanner.next();
                String tipoRetencaoIssqn = scanner.next();
                // The municipal group exists only when tipoTributacaoIssqn is filled. In that case
                // tipoImunidade is optional and tipoRetencaoIssqn is converted whatever its
                // content. A blank tributacao discards the other two fields.
                if (tipoTributacaoIssqn != null && !tipoTributacaoIssqn.isBlank()) {
                    Tributos.Municipal municipal = new Tributos.Municipal();
                    municipal.setTributacao(Util.StringToInteger(tipoTributacaoIssqn));
                    if (tipoImunidade != null && !tipoImunidade.isBlank()) {
                        municipal.setImunidade(Util.StringToInteger(tipoImunidade));
                    }
                    municipal.setRetencao(Util.StringToInteger(tipoRetencaoIssqn));
                    obj.getTributos().setMunicipal(municipal);
                }
                String valorInss = scanner.next();
                String valorIr = scanner.next();
                String valorCsll = scanner.next();
                String situacaoPisCofins = scanner.next();
                String baseCalculo = scanner.next();
                String aliquotaPis = scanner.next();
                String valorPis = scanner.next();
                String aliquotaCofins = scanner.next();
                String valorCofins = scanner.next();
                String pisCofinsRetido = scanner.next();
                // The federal group is built if any of valorInss, valorIr, valorCsll or
                // situacaoPisCofins is filled. The base, rates, values and retained flag on their
                // own never create it. For example, a filled aliquotaPis with those four fields
                // blank leaves federal unset.
                boolean compoeFederal = (valorInss != null && !valorInss.isBlank()) || (valorIr != null && !valorIr.isBlank())
                        || (valorCsll != null && !valorCsll.isBlank()) || (situacaoPisCofins != null && !situacaoPisCofins.isBlank());
                if (compoeFederal) {
                    Tributos.Federal federal = new Tributos.Federal();
                    if (valorInss != null && !valorInss.isBlank()) {
                        federal.setValorInss(Util.StringToDouble(valorInss, Util.ST_FMT_DOIS_DECIMAIS));
                    }
                    if (valorIr != null && !valorIr.isBlank()) {
                        federal.setValorIr(Util.StringToDouble(valorIr, Util.ST_FMT_DOIS_DECIMAIS));
                    }
                    if (valorCsll != null && !valorCsll.isBlank()) {
                        federal.setValorCsll(Util.StringToDouble(valorCsll, Util.ST_FMT_DOIS_DECIMAIS));
                    }
                    // The PisCofins sub-group depends on situacaoPisCofins. Without it, the six
                    // values that follow are read and dropped, even when federal is built from
                    // INSS, IR or CSLL.
                    if (situacaoPisCofins != null && !situacaoPisCofins.isBlank()) {
                        Tributos.PisCofins pisCofins = new Tributos.PisCofins();
                        pisCofins.setSituacaoPisCofins(situacaoPisCofins);
                        if (baseCalculo != null && !baseCalculo.isBlank()) {
                            pisCofins.setBaseCalculoPisCofins(Util.StringToDouble(baseCalculo, Util.ST_FMT_DOIS_DECIMAIS));
                        }
                        if (aliquotaPis != null && !aliquotaPis.isBlank()) {
                            pisCofins.setAliquotaPis(Util.StringToDouble(aliquotaPis, Util.ST_FMT_DOIS_DECIMAIS));
                        }
                        if (valorPis != null && !valorPis.isBlank()) {
                            pisCofins.setValorPis(Util.StringToDouble(valorPis, Util.ST_FMT_DOIS_DECIMAIS));
                        }
                        if (aliquotaCofins != null && !aliquotaCofins.isBlank()) {
                            pisCofins.setAliquotaCofins(Util.StringToDouble(aliquotaCofins, Util.ST_FMT_DOIS_DECIMAIS));
                        }
                        if (valorCofins != null && !valorCofins.isBlank()) {
                            pisCofins.setValorCofins(Util.StringToDouble(valorCofins, Util.ST_FMT_DOIS_DECIMAIS));
                        }
                        if (pisCofinsRetido != null && !pisCofinsRetido.isBlank()) {
                            pisCofins.setPisCofinsRetido(Util.StringToInteger(pisCofinsRetido));
                        }
                        federal.setPisCofins(pisCofins);
                    }
                    // This replaces any federal group from an earlier 009 line. When compoeFederal
                    // is false, the earlier group stays; the municipal group behaves the same way.
                    obj.getTributos().setFederal(federal);
                }
            }
            scanner.close();
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 009: " + ex.getMessage());
        }
    }
    protected void dadosIbsCbs(String linha) throws ParseException {
        try {
            Scanner scanner = new Scanner(linha);
            scanner.useDelimiter("\\|");
            Integer qtdCampos = Util.GetQtdDelimiter(linha, "|") - 1;
            Integer qtdEsperada = 12;
            if (qtdCampos != qtdEsperada) {
                throw new ParseException("A linha 010 possui: " + qtdCampos.toString() + " campos, mas é esperado " + qtdEsperada + " campos.");
            }
            while (scanner.hasNext()) {
                scanner.next();
                if (obj.getTributos().getIbsCbs() == null) {
                    obj.getTributos().setIbsCbs(new Tributos.IBSCBS());
                }
                String situacaoTributariaIbsCbs = scanner.next();
                String classificaoTributaria = scanner.next();
                String creditoPresumiso = scanner.next();
                String indicaConsumoFinal = scanner.next();
                String codigoOperacao = scanner.next();
                String tpOperacaoGoverno = scanner.next();
                String tpEnteGovernamental = scanner.next();
                // situacaoTributaria, classificacaoTributaria and codigoOperacao are stored as
                // read. creditoPresumido, tipoOperacaoGoverno and tipoEnteGoverno are stored only
                // when filled. consumoFinal is always converted.
                obj.getTributos().getIbsCbs().setSituacaoTributaria(situacaoTributariaIbsCbs);
                obj.getTributos().getIbsCbs().setClassificacaoTributaria(classificaoTributaria);
                if (creditoPresumiso != null && !creditoPresumiso.isBlank()) {
                    obj.getTributos().getIbsCbs().setCreditoPresumido(creditoPresumiso);
                }
                obj.getTributos().getIbsCbs().setConsumoFinal(Util.StringToInteger(indicaConsumoFinal));
                obj.getTributos().getIbsCbs().setCodigoOperacao(codigoOperacao);
                if (tpOperacaoGoverno != null && !tpOperacaoGoverno.isBlank()) {
                    obj.getTributos().getIbsCbs().setTipoOperacaoGoverno(Util.StringToInteger(tpOperacaoGoverno));
                }
                if (tpEnteGovernamental != null && !tpEnteGovernamental.isBlank()) {
                    obj.getTributos().getIbsCbs().setTipoEnteGoverno(Util.StringToInteger(tpEnteGovernamental));
                }
                String situacaoTributariaTribRegular = scanner.next();
                String classTributariaTribRegular = scanner.next();
                // TributacaoRegular is created only when its situation field is filled; its
                // classification is then stored even if blank.
                if (situacaoTributariaTribRegular != null && !situacaoTributariaTribRegular.isBlank()) {
                    Tributos.TributacaoRegular tributacaoRegular = new Tributos.TributacaoRegular();
                    tributacaoRegular.setSituacaoTributaria(situacaoTributariaTribRegular);
                    tributacaoRegular.setClassificacaoTributaria(classTributariaTribRegular);
                    obj.getTributos().getIbsCbs().setTributacaoRegular(tributacaoRegular);
                }
                String percentualIbsUf = scanner.next();
                String percentualIbsMun = scanner.next();
                String percentualCbs = scanner.next();
                // percentualIbsUf gates the diferimento group. When it is filled, percentualIbsMun
                // and percentualCbs are passed to Util.StringToDouble whatever their content, so
                // the three values travel together.
                if (percentualIbsUf != null && !percentualIbsUf.isBlank()) {
                    Tributos.Diferimento diferimento = new Tributos.Diferimento();
                    diferimento.setPercentualEstadual(Util.StringToDouble(percentualIbsUf, Util.ST_FMT_DOIS_DECIMAIS));
                    diferimento.setPercentualMunicipal(Util.StringToDouble(percentualIbsMun, Util.ST_FMT_DOIS_DECIMAIS));
                    diferimento.setPercentualFederal(Util.StringToDouble(percentualCbs, Util.ST_FMT_DOIS_DECIMAIS));
                    obj.getTributos().getIbsCbs().setDiferimento(diferimento);
                }
            }
            scanner.close();
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 010: " + ex.getMessage());
        }
    }
    /**
     * Reads record 011: fonteTributacao, four approximate values (federal, estadual, municipal,
     * total), four percentages in the same order, then percentualSimplesNacional, ten fields after
     * the ID. Like record 010, it writes into the Tributos from record 009, and a null Tributos
     * ends in the catch.
     */
    protected void dadosLeiTransparenciaFiscal(String linha) throws ParseException {
        try {
            Scanner scanner = new Scanner(linha);
            scanner.useDelimiter("\\|");
            Integer qtdCampos = Util.GetQtdDelimiter(linha, "|") - 1;
            Integer qtdEsperada = 10;
            if (qtdCampos != qtdEsperada) {
                throw new ParseException("A linha 011 possui: " + qtdCampos.toString() + " campos, mas é esperado " + qtdEsperada + " campos.");
            }
            while (scanner.hasNext()) {
                scanner.next();
                // The Transparencia holder is created on the first 011 line and reused by repeats.
                if (obj.getTributos().getTributosAproximados() == null) {
                    obj.getTributos().setTributosAproximados(new Tributos.Transparencia());
                }
                String fonteTributacao = scanner.next();
                // fonteTributacao is optional; a blank value leaves any earlier one in place.
                if (fonteTributacao != null && !fonteTributacao.isBlank()) {
                    obj.getTributos().getTributosAproximados().setFonteTributacao(fonteTributacao);
                }
                String valorTotFederal = scanner.next();
                String valorTotEstadual = scanner.next();
                String valorTotMunicipal = scanner.next();
                String valorTotal = scanner.next();
                // Any one of the four values creates a VTotalTributo, but the total goes onto
                // Transparencia through setValorTributacao rather than into that object. A line
                // with only the total filled sets valorTributacao and attaches a VTotalTributo
                // with no parts set.
                boolean compoeValorTotal = (valorTotFederal != null && !valorTotFederal.isBlank())
                        || (valorTotEstadual != null && !valorTotEstadual.isBlank()) || (valorTotMunicipal != null && !valorTotMunicipal.isBlank())
                        || (valorTotal != null && !valorTotal.isBlank());
                if (compoeValorTotal) {
                    Tributos.VTotalTributo valorTotalAproximado = new Tributos.VTotalTributo();
                    if (valorTotFederal != null && !valorTotFederal.isBlank()) {
                        valorTotalAproximado.setFederal(Util.StringToDouble(valorTotFederal, Util.ST_FMT_DOIS_DECIMAIS));
                    }
                    if (valorTotEstadual != null && !valorTotEstadual.isBlank()) {
                        valorTotalAproximado.setEstadual(Util.StringToDouble(valorTotEstadual, Util.ST_FMT_DOIS_DECIMAIS));
                    }
                    if (valorTotMunicipal != null && !valorTotMunicipal.isBlank()) {
                        valorTotalAproximado.setMunicipal(Util.StringToDouble(valorTotMunicipal, Util.ST_FMT_DOIS_DECIMAIS));
                    }
                    if (valorTotal != null && !valorTotal.isBlank()) {
                        obj.getTributos().getTributosAproximados().setValorTributacao(Util.StringToDouble(valorTotal, Util.ST_FMT_DOIS_DECIMAIS));
                    }
                    obj.getTributos().getTributosAproximados().setValorTotalTributcao(valorTotalAproximado);
                }
                String percentTotalFederal = scanner.next();
                String percentTotalEstadual = scanner.next();
                String percentTotalMunicipal = scanner.next();
                String percentualTotal = scanner.next();
                // The percentages follow the same pattern: any filled one attaches a
                // PTotalTributo, and the overall percentage goes to setPercentualTributacao on
                // Transparencia.
                boolean compoePercentual = (percentTotalFederal != null && !percentTotalFederal.isBlank())
                        || (percentTotalEstadual != null && !percentTotalEstadual.isBlank()) || (percentTotalMunicipal != null && !percentTotalMunicipal.isBlank())
                        || (percentualTotal != null && !percentualTotal.isBlank());
                if (compoePercentual) {
                    Tributos.PTotalTributo percentual = new Tributos.PTotalTributo();
                    if (percentTotalFederal != null && !percentTotalFederal.isBlank()) {
                        percentual.setFederal(Util.StringToDouble(percentTotalFederal, Util.ST_FMT_DOIS_DECIMAIS));
                    }
                    if (percentTotalEstadual != null && !percentTotalEstadual.isBlank()) {
                        percentual.setEstadual(Util.StringToDouble(percentTotalEstadual, Util.ST_FMT_DOIS_DECIMAIS));
                    }
                    if (percentTotalMunicipal != null && !percentTotalMunicipal.isBlank()) {
                        percentual.setMunicipal(Util.StringToDouble(percentTotalMunicipal, Util.ST_FMT_DOIS_DECIMAIS));
                    }
                    if (percentualTotal != null && !percentualTotal.isBlank()) {
                        obj.getTributos().getTributosAproximados().setPercentualTributacao(Util.StringToDouble(percentualTotal, Util.ST_FMT_DOIS_DECIMAIS));
                    }
                    obj.getTributos().getTributosAproximados().setPorcentagemTotalTributacao(percentual);
                }
                // The last field is optional and independent of the two groups above.
                String percentualSimples = scanner.next();
                if (percentualSimples != null && !percentualSimples.isBlank()) {
                    obj.getTributos().getTributosAproximados().setPercentualSimplesNacional(Util.StringToDouble(percentualSimples, Util.ST_FMT_DOIS_DECIMAIS));
                }
            }
            scanner.close();
        } catch (Exception ex) {
            // As in every reader, the count error and any conversion error are rewrapped here, and
            // parse keeps only the ID 11 from the failure.
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 011: " + ex.getMessage());
        }
    }
}
