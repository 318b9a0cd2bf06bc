/*
 * Turns a pipe-delimited text layout into a CTeOS document object. parse reads every line of the
 * input and first picks the document subtype from any line whose identifier is 14, 15 or 16. It
 * then hands each line to lerLinha, which reads the two-digit identifier and calls the matching
 * record handler. The handlers share the obj field: each splits its line on pipes, checks the
 * field count, converts the values and writes them into obj, wrapping any failure in a
 * ParseException. parse collects the identifiers of failed lines and of found lines, then throws
 * if any line failed or if a required record is absent.
 */
package br.com.alnevan.parse.txt.cteos.v1;

import br.com.alnevan.cteos.emissao.CTeAnulacao;
import br.com.alnevan.cteos.emissao.CTeComplemento;
import br.com.alnevan.cteos.emissao.CTeNormal;
import br.com.alnevan.cteos.emissao.CTeOS;
import br.com.alnevan.cteos.emissao.CTeSubstituto;
import br.com.alnevan.cteos.emissao.ComponentePrestacao;
import br.com.alnevan.cteos.emissao.DocumentoReferenciado;
import br.com.alnevan.cteos.emissao.Duplicata;
import br.com.alnevan.cteos.emissao.Emitente;
import br.com.alnevan.cteos.emissao.Fatura;
import br.com.alnevan.cteos.emissao.Icmsn00;
import br.com.alnevan.cteos.emissao.Icmsn20;
import br.com.alnevan.cteos.emissao.Icmsn40;
import br.com.alnevan.cteos.emissao.Icmsn41;
import br.com.alnevan.cteos.emissao.Icmsn51;
import br.com.alnevan.cteos.emissao.Icmsn90;
import br.com.alnevan.cteos.emissao.IcmsOutraUF;
import br.com.alnevan.cteos.emissao.Icmssn;
import br.com.alnevan.cteos.emissao.IcmsufDestino;
import br.com.alnevan.cteos.emissao.Impostos;
import br.com.alnevan.cteos.emissao.ImpostosFederais;
import br.com.alnevan.cteos.emissao.InfoContribuinte;
import br.com.alnevan.cteos.emissao.InfoFisco;
import br.com.alnevan.cteos.emissao.InformacaoAdicional;
import br.com.alnevan.cteos.emissao.InformacaoServico;
import br.com.alnevan.cteos.emissao.PermissaoDownload;
import br.com.alnevan.cteos.emissao.Proprietario;
import br.com.alnevan.cteos.emissao.Rodoviario;
import br.com.alnevan.cteos.emissao.Seguro;
import br.com.alnevan.cteos.emissao.TipoFretamento;
import br.com.alnevan.cteos.emissao.Tomador;
import br.com.alnevan.cteos.emissao.Veiculo;
import br.com.alnevan.parse.ParseException;
import br.com.alnevan.parse.ParseEnvioException;
import br.com.alnevan.parse.txt.cteos.ParseTXTEnvioCTEOSFactory;
import br.com.alnevan.parse.util.Scanner;
import br.com.alnevan.util.cte.Util;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Parser for the text layout. An instance keeps the document under construction in obj, so what a
 * handler does depends on what earlier lines and the subtype choice in parse left there.
 */
public class ParseTXTEnvioCTEOSv101 extends ParseTXTEnvioCTEOSFactory {

    /**
     * Shared instance handed out by getInstance; it is created on the first call and kept
     * afterwards.
     */
    private static ParseTXTEnvioCTEOSv101 instance;

    /**
     * Document being filled. parse replaces it at the start of every call, and the line handlers
     * read and write it. Handlers that need a particular subtype test or cast this field.
     */
    protected CTeOS obj = null;

    protected String caracQuebraLinha;

    /**
     * Builds the shared instance with the given line-break string on the first call. Later calls
     * return that same instance, so their argument has no effect on it.
     */
    public static ParseTXTEnvioCTEOSv101 getInstance(String charQuebraLinha) {
        if (instance == null) {
            instance = new ParseTXTEnvioCTEOSv101(charQuebraLinha);
        }
        return instance;
    }

    /**
     * Stores the line-break string. Unlike getInstance, each call of this constructor gives a
     * separate parser with its own obj.
     */
    public ParseTXTEnvioCTEOSv101(String charQuebraLinha) {
        this.caracQuebraLinha = charQuebraLinha;
    }

    /**
     * Counts the characters of line that equal delimiter, turning each character into a
     * one-character string before comparing. A delimiter longer than one character can never equal
     * such a string, so it yields 0, and an empty line also yields 0. The handlers subtract one
     * from this count to get their field count: a line holding 24 pipes counts as 23 fields.
     */
    protected Integer GetQtdDelimiter(String line, String delimiter) {
        Integer qtdRetorno = 0;
        char[] caracters = line.toCharArray();

        for (int i = 0; i < caracters.length; i++) {
            String charac = String.valueOf(caracters[i]);
            if (charac.equals(delimiter)) {
                qtdRetorno++;
            }
        }

        return qtdRetorno;
    }

    /**
     * Builds one CTeOS from the whole input. A failure inside a handler is recorded instead of
     * stopping the run, so one call reports every bad line at once. If the characters at positions
     * 1 and 2 of a line are not digits, Integer.parseInt throws a NumberFormatException. That
     * exception is not caught here and leaves the method once the finally block has closed the
     * scanner.
     */
    @Override
    public CTeOS parse(InputStream in) throws ParseEnvioException {
        Integer ID;
        Scanner scanner = null;

        try {
            // Every parse starts from a new CTeNormal; once all lines are read, a line 014, 015 or
            // 016 replaces it with a CTeSubstituto, CTeComplemento or CTeAnulacao.
            obj = new CTeNormal();

            // Holds the identifiers of lines whose handler threw a ParseException, in file order.
            // An identifier is added once per failing line, so two bad 006 lines add 6 twice.
            List<Integer> linhasErro = new ArrayList<>();

            // Identifiers that must each appear at least once for the file to be accepted. They
            // are checked in this order, so when several are absent the error names the earliest:
            // 4 if both 4 and 7 are missing.
            List<Integer> linhasObrigatorias = Arrays.asList(1, 4, 6, 7, 8);

            // Collects the identifier of every line of three or more characters, including lines
            // that later fail. A required record that is present but malformed is therefore
            // reported as a layout error, not as missing.
            List<Integer> linhasEncontradas = new ArrayList<>();

            scanner = new Scanner(in);

            // One token is read from the stream and dropped before line collection starts, so
            // whatever it holds is never handed to a record handler.
            scanner.next();

            // All lines are buffered first because the subtype must be known before any handler
            // runs. The handlers for records 001 and 008 to 016 test or cast obj against a
            // subtype.
            List<String> linhas = new ArrayList<>();
            while (scanner.hasNextLine()) {
                linhas.add(scanner.nextLine());
            }

            // Picks the subtype from lines whose identifier, read at offset 1, is 14, 15 or 16. A
            // later match overwrites an earlier one: a file with a 014 line followed by a 016 line
            // yields a CTeAnulacao, and the 014 handler's cast to CTeSubstituto then fails. A line
            // too short for the offset simply does not match.
            for (String linha : linhas) {
                if (linha.startsWith("14", 1)) {
                    obj = new CTeSubstituto();
                } else if (linha.startsWith("15", 1)) {
                    obj = new CTeComplemento();
                } else if (linha.startsWith("16", 1)) {
                    obj = new CTeAnulacao();
                }
            }

            for (String linha : linhas) {
                // Lines under three characters are skipped and not recorded, since they cannot
                // hold the two-digit identifier at positions 1 and 2.
                if (linha.length() >= 3) {
                    // The identifier comes from the characters at positions 1 and 2: a line whose
                    // second and third characters are "07" gives 7. lerLinha derives the same
                    // value again from the line it receives.
                    ID = Integer.parseInt(linha.substring(1, 3));

                    linhasEncontradas.add(ID);

                    // Ler linhas
                    try {
                        // A pipe is appended before the handler sees the line, and the handlers'
                        // field counts include it. With that pipe added, a 23-field record must
                        // hold 24 pipes.
                        lerLinha(linha + "|");
                    } catch (ParseException paex) {
                        // Only ParseException is caught here, so parsing goes on with the next
                        // line. Any other exception leaves parse.
                        linhasErro.add(ID);
                    }
                }
            }

            String msgException = "";

            for (Object erro : linhasErro) {
                msgException += erro;
            }

            // Layout errors are reported before the required-record check, and the exception
            // carries the partly filled obj.
            if (linhasErro.size() > 0) {
                throw new ParseEnvioException("ERRO_LAYOUT: " + msgException, obj);
            }

            // Reached only when no line failed. The earliest required identifier not found stops
            // the method with an exception that also carries obj.
            for (Object idObrigatorio : linhasObrigatorias) {
                Integer id = (Integer) idObrigatorio;

                if (!linhasEncontradas.contains(id)) {
                    throw new ParseEnvioException("Linha obrigatória: " + idObrigatorio.toString() + " não encontrada no arquivo texto.", obj);
                }
            }
        } finally {
            // Closes the stream scanner on normal return as well as when an exception leaves the
            // try block.
            scanner.close();
        }

        // The returned object is a CTeNormal, CTeSubstituto, CTeComplemento or CTeAnulacao, as
        // chosen by the subtype loop above.
        return this.obj;
    }

    /**
     * Sends one line, already ending with the appended pipe, to the handler for its identifier.
     * Identifiers 1 to 17 each have a handler. Any other number, such as 0 or 18, throws a
     * ParseException, which parse records as a failed line. A non-numeric identifier makes
     * parseInt throw a NumberFormatException instead.
     */
    protected void lerLinha(String aLine) throws ParseException {

        Integer ID = Integer.parseInt(aLine.substring(1, 3));

        switch (ID) {
            case 1:
                this.informacoesCte(aLine);
                break;
            case 2:
                this.ufPercurso(aLine);
                break;
            case 3:
                this.informacoesComplementares(aLine);
                break;
            case 4:
                this.emitente(aLine);
                break;
            case 5:
                this.tomador(aLine);
                break;
            case 6:
                this.componentesPrestacao(aLine);
                break;
            case 7:
                this.valoresPrestacao(aLine);
                break;
            case 8:
                this.informacaoServico(aLine);
                break;
            case 9:
                this.documentos(aLine);
                break;
            case 10:
                this.seguro(aLine);
                break;
            case 11:
                this.cobranca(aLine);
                break;
            case 12:
                this.duplicatas(aLine);
                break;
            case 13:
                this.infoRodoviario(aLine);
                break;
            case 14:
                this.informacoesCteSubstituto(aLine);
                break;
            case 15:
                this.informacoesCteComplemento(aLine);
                break;
            case 16:
                this.informacoesCteAnulado(aLine);
                break;
            case 17:
                this.autorizacaoXml(aLine);
                break;
            default:
                throw new ParseException("O identificador '" + ID + "'da linha informado não foi encontrado.");
        }
    }

    /**
     * Reads record 001 with 23 fields. The first 19 go straight into obj through conversion
     * helpers, and the last four are optional texts handled below. This is the only handler whose
     * wrapping ParseException is also given obj.
     */
    protected void informacoesCte(String aLine) throws ParseException {
        try {
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");

            Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;

            // A count mismatch throws here, but the catch below wraps it in a new ParseException.
            // The final message is the 001 prefix followed by this text.
            if (qtdCampos != 23) {
                throw new ParseException("A linha 001 possui: " + qtdCampos.toString() + " campos, mas é esperado 23 campos.");
            }

            String caracteristasAdicionais;
            String caracteristasAdicionaisServico;
            String observacoesGerais;
            String chaveAcessoCteCancelado;

            while (scanner.hasNext()) {
                // The leading token is skipped before the fields are read; every handler in this
                // class does the same before reading its own fields.
                scanner.next();

                obj.setReferencia(scanner.next());
                obj.setUsuarioEmitente(scanner.next());
                // Numeric fields pass through Util conversions, and any conversion failure reaches
                // the catch below as a 001 line error.
                obj.setNrCFOP(Util.StringToShort(scanner.next()));
                obj.setNaturezaOperacao(scanner.next());
                obj.setNrSerie(Util.StringToShort(scanner.next()));
                obj.setNumero(Util.StringToInteger(scanner.next()));
                // Hyphens are removed before conversion, so a date written with hyphens between
                // its parts reaches Util.StringToDateTime as an unbroken run of digits.
                obj.setDataEmissao(Util.StringToDateTime(scanner.next().replaceAll("-", "")));
                obj.setNrMunicipioEmissao(Util.StringToInteger(scanner.next()));
                obj.setMunicipioEmissao(scanner.next());
                obj.setUfEmissao(scanner.next());
                obj.setTipoModal(valueToTipoModal(scanner.next()));
                obj.setTipoServico(valueToTipoServico(scanner.next()));
                obj.setTipoIcmsTomador(valueToTipoIcmsTomador(scanner.next()));
                obj.setNrMunicipioInicio(Util.StringToInteger(scanner.next()));
                obj.setMunicipioInicio(scanner.next());
                obj.setUfInicio(scanner.next());
                obj.setNrMunicipioFim(Util.StringToInteger(scanner.next()));
                obj.setMunicipioFim(scanner.next());
                obj.setUfFim(scanner.next());

                caracteristasAdicionais = scanner.next();
                caracteristasAdicionaisServico = scanner.next();
                observacoesGerais = scanner.next();
                chaveAcessoCteCancelado = scanner.next();

                // A new InformacaoAdicional is created when either characteristic is non-null,
                // even if both are blank. It replaces any holder already on obj, so fields added
                // by a 003 line placed before this 001 line are lost. Each characteristic is then
                // set only when it has non-blank text.
                if ((caracteristasAdicionais != null) || (caracteristasAdicionaisServico != null)) {
                    obj.setInformacaoAdicional(new InformacaoAdicional());

                    if (caracteristasAdicionais != null && !caracteristasAdicionais.trim().isEmpty()) {
                        obj.getInformacaoAdicional().setCaracteristicaTransporte(caracteristasAdicionais);
                    }

                    if (caracteristasAdicionaisServico != null && !caracteristasAdicionaisServico.trim().isEmpty()) {
                        obj.getInformacaoAdicional().setCaracteristicaServico(caracteristasAdicionaisServico);
                    }
                }

                // A null or blank observation leaves the observation on obj untouched.
                if (observacoesGerais != null && !observacoesGerais.trim().isEmpty()) {
                    obj.setObservacao(observacoesGerais);
                }

                // The last field goes to setChaveCteCancelado only when obj is a CTeNormal or a
                // CTeSubstituto. For the complement and annulment subtypes it is read and dropped.
                if (chaveAcessoCteCancelado != null && !chaveAcessoCteCancelado.trim().isEmpty()) {
                    if (obj instanceof CTeNormal) {
                        CTeNormal cTeNormal = (CTeNormal) obj;
                        cTeNormal.setChaveCteCancelado(chaveAcessoCteCancelado);
                    }
                    if (obj instanceof CTeSubstituto) {
                        CTeSubstituto cTeSubstituto = (CTeSubstituto) obj;
                        cTeSubstituto.setChaveCteCancelado(chaveAcessoCteCancelado);
                    }
                }
            }
            scanner.close();
        } catch (Exception ex) {
            // Any failure, including the count check, is rewrapped here with the 001 prefix and
            // the original message.
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 001. " + ex.getMessage(), obj);
        }
    }

    /**
     * Record 002 has one field, which is appended to obj's getUfPercurso list. Several 002 lines
     * therefore build the list in file order.
     */
    protected void ufPercurso(String aLine) throws ParseException {
        try {
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");

            Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;

            if (qtdCampos != 1) {
                throw new ParseException("A linha 002 possui: " + qtdCampos.toString() + " campos, mas é esperado 1 campo.");
            }

            while (scanner.hasNext()) {
                scanner.next();
                // The value is added as read, with no blank check, so an empty field still adds an
                // entry when the scanner returns one.
                obj.getUfPercurso().add(scanner.next());
            }
            scanner.close();
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 002. " + ex.getMessage());
        }
    }

    /**
     * Record 003 adds one extra field to obj's InformacaoAdicional. It creates that holder first
     * when it is absent, so 003 lines coming after 001 join what 001 set up.
     */
    protected void informacoesComplementares(String aLine) throws ParseException {
        try {
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");

            Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;

            if (qtdCampos != 3) {
                throw new ParseException("A linha 003 possui: " + qtdCampos.toString() + " campos, mas é esperado 3 campos.");
            }

            if (obj.getInformacaoAdicional() == null) {
                obj.setInformacaoAdicional(new InformacaoAdicional());
            }

            while (scanner.hasNext()) {
                scanner.next();
                String tipo = scanner.next();
                String xCampo = scanner.next();
                String xTexto = scanner.next();

                // All three values are required. A null one throws, and the catch turns it into a
                // 003 line error.
                if (tipo == null || xCampo == null || xTexto == null) {
                    throw new ParseException("Os parâmetros informados na linha 003 estão vazios");
                }

                // Type "0" builds an InfoFisco and type "1" an InfoContribuinte, both filled with
                // the same name and text. Any other type value reads the fields but adds nothing
                // and raises no error.
                if (tipo.equals("0")) {
                    InfoFisco infoFisco = new InfoFisco();
                    infoFisco.setCampo(xCampo);
                    infoFisco.setDescricao(xTexto);
                    obj.getInformacaoAdicional().getCamposAdicionais().add(infoFisco);
                } else if (tipo.equals("1")) {
                    InfoContribuinte infoFisco = new InfoContribuinte();
                    infoFisco.setCampo(xCampo);
                    infoFisco.setDescricao(xTexto);
                    obj.getInformacaoAdicional().getCamposAdicionais().add(infoFisco);
                }
            }
            scanner.close();
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 003. " + ex.getMessage());
        }
    }

    /**
     * Record 004 builds a fresh Emitente from 15 fields and sets it on obj after the loop, so a
     * second 004 line replaces the first. Required values are copied as read. The five optional
     * ones (setInscricaoEstadualSt, trade name, complement, postal code and phone) are set only
     * when non-blank.
     */
    protected void emitente(String aLine) throws ParseException {
        try {
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");

            Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;

            if (qtdCampos != 15) {
                throw new ParseException("A linha 004 possui: " + qtdCampos.toString() + " campos, mas é esperado 15 campos.");
            }
            
            Emitente emitente = new Emitente();
            
            while (scanner.hasNext()) {
                scanner.next();

                String cnpj = scanner.next();
                String inscricaoEstadual = scanner.next();
                String inscricaoEstadualSt = scanner.next();
                String razaoSocial = scanner.next();
                String fantasia = scanner.next();
                String logradouro = scanner.next();
                String numero = scanner.next();
                String complemento = scanner.next();
                String bairro = scanner.next();
                String nrMunicipio = scanner.next();
                String municipio = scanner.next();
                String cep = scanner.next();
                String uf = scanner.next();
                String nrUf = scanner.next();
                String telefone = scanner.next();

                emitente.setCnpj(cnpj);
                emitente.setInscricaoEstadual(inscricaoEstadual);

                if (inscricaoEstadualSt != null && !inscricaoEstadualSt.trim().isEmpty()) {
                    emitente.setInscricaoEstadualSt(inscricaoEstadualSt);
                }
                emitente.setRazaoSocial(razaoSocial);

                if (fantasia != null && !fantasia.trim().isEmpty()) {
                    emitente.setFantasia(fantasia);
                }
                emitente.setLogradouro(logradouro);
                emitente.setNumero(numero);

                if (complemento != null && !complemento.trim().isEmpty()) {
                    emitente.setComplemento(complemento);
                }
                emitente.setBairro(bairro);
                emitente.setNrMunicipio(Util.StringToInteger(nrMunicipio));
                emitente.setMunicipio(municipio);

                if (cep != null && !cep.trim().isEmpty()) {
                    emitente.setCep(cep);
                }
                emitente.setUf(uf);
                // Short.valueOf throws a NumberFormatException on a null, empty or non-numeric
                // value. The catch reports that as a 004 line error, so this field cannot be left
                // out.
                emitente.setNrUF(Short.valueOf(nrUf));

                if (telefone != null && !telefone.trim().isEmpty()) {
                    emitente.setTelefone(telefone);
                }
            }
            // The emitter is attached after the loop, so it is set even when the loop body did not
            // run.
            obj.setEmitente(emitente);
            scanner.close();
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 004. " + ex.getMessage());
        }
    }

    /**
     * Record 005 builds a fresh Tomador from 16 fields and sets it on obj after the loop,
     * replacing any earlier one. The trade name, complement, postal code, country code, country,
     * phone and e-mail are set only when non-blank.
     */
    protected void tomador(String aLine) throws ParseException {
        try {
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");

            Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;

            if (qtdCampos != 16) {
                throw new ParseException("A linha 005 possui: " + qtdCampos.toString() + " campos, mas é esperado 16 campos.");
            }
            
            Tomador tomador = new Tomador();

            while (scanner.hasNext()) {
                scanner.next();
                String cpfCnpj = scanner.next();
                String inscricaoEstadual = scanner.next();
                String razaoSocial = scanner.next();
                String fantasia = scanner.next();
                String logradouro = scanner.next();
                String numero = scanner.next();
                String complemento = scanner.next();
                String bairro = scanner.next();
                String nrMunicipio = scanner.next();
                String municipio = scanner.next();
                String cep = scanner.next();
                String uf = scanner.next();
                String nrPais = scanner.next();
                String pais = scanner.next();
                // The phone is trimmed as soon as it is read, before the null check below. A null
                // value here therefore throws, and the catch reports it as a 005 line error.
                String telefone = scanner.next().trim();
                String email = scanner.next();
                
                tomador.setCnpjCpf(cpfCnpj);
                tomador.setInscricaoEstadual(inscricaoEstadual);
                tomador.setRazaoSocial(razaoSocial);
                
                if (fantasia != null && !fantasia.trim().isEmpty()) {
                    tomador.setNomeFantasia(fantasia);
                }
                tomador.setLogradouro(logradouro);
                tomador.setNumero(numero);

                if (complemento != null && !complemento.trim().isEmpty()) {
                    tomador.setComplemento(complemento);
                }
                tomador.setBairro(bairro);
                tomador.setNrMunicipio(Util.StringToInteger(nrMunicipio));
                tomador.setMunicipio(municipio);

                if (cep != null && !cep.trim().isEmpty()) {
                    tomador.setCep(cep);
                }
                tomador.setUf(uf);
                
                if (nrPais != null && !nrPais.trim().isEmpty()) {
                    // The country code is converted only when present, so a blank value leaves it
                    // unset instead of failing conversion.
                    tomador.setNrPais(Util.StringToShort(nrPais));
                }
                
                if (pais != null && !pais.trim().isEmpty()) {
                    tomador.setPais(pais);
                }
                
                if (telefone != null && !telefone.trim().isEmpty()) {
                    tomador.setTelefone(telefone);
                }
                
                if (email != null && !email.trim().isEmpty()) {
                    tomador.setEmail(email);
                }
            }
            
            obj.setTomador(tomador);
            scanner.close();
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 005. " + ex.getMessage());
        }
    }

    /**
     * Record 006 reads a description and a two-decimal value into a new ComponentePrestacao and
     * appends it to obj's list. Each 006 line adds one component, and parse requires at least one
     * 006 line.
     */
    protected void componentesPrestacao(String aLine) throws ParseException {
        try {
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");

            Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;

            if (qtdCampos != 2) {
                throw new ParseException("A linha 006 possui: " + qtdCampos.toString() + " campos, mas é esperado 2 campos.");
            }
            
            ComponentePrestacao comp = new ComponentePrestacao();

            while (scanner.hasNext()) {
                scanner.next();
                comp.setDescricao(scanner.next());
                comp.setValor(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
            }
            
            // The component is appended after the loop whether or not the loop ran, so a line that
            // yields no tokens still adds an empty component.
            obj.getComponentePrestacao().add(comp);
            scanner.close();
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 006. " + ex.getMessage());
        }
    }

    /**
     * Record 007 has 23 fields in a fixed order: two totals, the CST and five ICMS values, the tax
     * total and the note for setObservacaoFisco, eight values for IcmsufDestino, and five for
     * ImpostosFederais. A new Impostos is created on every call, replacing any earlier one.
     */
    protected void valoresPrestacao(String aLine) throws ParseException {
        try {
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");

            Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;

            if (qtdCampos != 23) {
                throw new ParseException("A linha 007 possui: " + qtdCampos.toString() + " campos, mas é esperado 23 campos.");
            }
            
            obj.setImpostos(new Impostos());

            while (scanner.hasNext()) {
                scanner.next();

                obj.setValorTotalPrestacao(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                obj.setValorReceber(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));

                String cst = scanner.next();
                // A null CST aborts the line; the catch reports it as a 007 line error.
                if (cst == null) {
                    throw new ParseException("Linha 007: CST não informado.");
                }

                // All five ICMS values are read before the switch, whatever the CST. This keeps
                // the scanner on the tax-total field afterwards, even when the chosen ICMS class
                // uses none of them.
                String baseCalculo = scanner.next();
                String aliquota = scanner.next();
                String valor = scanner.next();
                String percentualReducao = scanner.next();
                String valorCredito = scanner.next();

                // Maps the CST text to an ICMS object. "0", "4", "5" and "7" take base, rate and
                // value; "4", "5" and "7" also take the reduction when it is non-null, and "4"
                // also takes the credit. "1", "2", "3" and "6" build Icmsn40, Icmsn41, Icmsn51 and
                // Icmssn with no values. Any other text, such as "8", leaves the ICMS unset
                // without error. For example, CST "5" with a null reduction sets base, rate and
                // value only.
                switch (cst) {
                    case "0": {
                        // Icmsn00
                        Icmsn00 icmsn00 = new Icmsn00();
                        icmsn00.setValorBC(Util.StringToDouble(baseCalculo, Util.ST_FMT_DOIS_DECIMAIS));
                        icmsn00.setAliquota(Util.StringToDouble(aliquota, Util.ST_FMT_DOIS_DECIMAIS));
                        icmsn00.setValor(Util.StringToDouble(valor, Util.ST_FMT_DOIS_DECIMAIS));

                        obj.getImpostos().setIcms(icmsn00);
                    }
                    break;
                    case "1": {
                        // Icmsn40
                        Icmsn40 icmsn40 = new Icmsn40();

                        obj.getImpostos().setIcms(icmsn40);
                    }
                    break;
                    case "2": {
                        // Icmsn41
                        Icmsn41 icmsn41 = new Icmsn41();

                        obj.getImpostos().setIcms(icmsn41);
                    }
                    break;
                    case "3": {
                        // Icmsn51
                        Icmsn51 icmsn51 = new Icmsn51();

                        obj.getImpostos().setIcms(icmsn51);
                    }
                    break;
                    case "4": {
                        // Icmsn90
                        Icmsn90 icmsn90 = new Icmsn90();
                        icmsn90.setValorBC(Util.StringToDouble(baseCalculo, Util.ST_FMT_DOIS_DECIMAIS));
                        icmsn90.setAliquota(Util.StringToDouble(aliquota, Util.ST_FMT_DOIS_DECIMAIS));
                        icmsn90.setValor(Util.StringToDouble(valor, Util.ST_FMT_DOIS_DECIMAIS));
                        if (percentualReducao != null) {
                            icmsn90.setReducaoBC(Util.StringToDouble(percentualReducao, Util.ST_FMT_DOIS_DECIMAIS));
                        }
                        if (valorCredito != null) {
                            icmsn90.setValorCredito(Util.StringToDouble(valorCredito, Util.ST_FMT_DOIS_DECIMAIS));
                        }

                        obj.getImpostos().setIcms(icmsn90);
                    }
                    break;
                    case "5": {
                        // IcmsOutraUF
                        IcmsOutraUF icmsOutraUf = new IcmsOutraUF();
                        icmsOutraUf.setValorBC(Util.StringToDouble(baseCalculo, Util.ST_FMT_DOIS_DECIMAIS));
                        icmsOutraUf.setAliquota(Util.StringToDouble(aliquota, Util.ST_FMT_DOIS_DECIMAIS));
                        icmsOutraUf.setValor(Util.StringToDouble(valor, Util.ST_FMT_DOIS_DECIMAIS));
                        if (percentualReducao != null) {
                            icmsOutraUf.setReducaoBC(Util.StringToDouble(percentualReducao, Util.ST_FMT_DOIS_DECIMAIS));
                        }

                        obj.getImpostos().setIcms(icmsOutraUf);
                    }
                    break;
                    case "6": {
                        // Icmssn
                        Icmssn icmssn = new Icmssn();

                        obj.getImpostos().setIcms(icmssn);
                    }
                    break;
                    case "7": {
                        // Icmsn20
                        Icmsn20 icmsn20 = new Icmsn20();
                        icmsn20.setValorBC(Util.StringToDouble(baseCalculo, Util.ST_FMT_DOIS_DECIMAIS));
                        icmsn20.setAliquota(Util.StringToDouble(aliquota, Util.ST_FMT_DOIS_DECIMAIS));
                        icmsn20.setValor(Util.StringToDouble(valor, Util.ST_FMT_DOIS_DECIMAIS));
                        if (percentualReducao != null) {
                            icmsn20.setReducaoBC(Util.StringToDouble(percentualReducao, Util.ST_FMT_DOIS_DECIMAIS));
                        }
                        obj.getImpostos().setIcms(icmsn20);
                    }
                    default:
                        break;
                }
                
                // Guarda no objeto
                String valorTributos = scanner.next();
                // The tax total is converted only when non-blank, so an empty field leaves it
                // unset.
                if (valorTributos != null && !valorTributos.trim().isEmpty()) {
                    obj.getImpostos().setValorTotalTributos(Util.StringToDouble(valorTributos, Util.ST_FMT_DOIS_DECIMAIS));
                }
                
                String infoFisco = scanner.next();
                if (infoFisco != null && !infoFisco.trim().isEmpty()) {
                    obj.getImpostos().setObservacaoFisco(infoFisco);
                }
                
                String vBCUFFim = scanner.next();
                String pFCPUFFim = scanner.next();
                String pICMSUFFim = scanner.next();
                String pICMSUFInter = scanner.next();
                String pICMSUFInterPart = scanner.next();
                String vFCPUFFim = scanner.next();
                String vICMSUFFim = scanner.next();
                String vICMSUFIni = scanner.next();
                
                // IcmsufDestino is built only when all eight values are non-null; a single missing
                // value skips the whole group without error. Blank but non-null values still reach
                // the converter.
                if (vBCUFFim != null && pFCPUFFim != null && pICMSUFFim != null && pICMSUFInter != null && pICMSUFInterPart != null && vFCPUFFim != null && vICMSUFIni != null && vICMSUFFim != null) {
                    obj.getImpostos().setIcmsufdestino(new IcmsufDestino());
                    obj.getImpostos().getIcmsufdestino().setAliquotaInterestadual(Util.StringToDouble(pICMSUFInter, Util.ST_FMT_DOIS_DECIMAIS));
                    obj.getImpostos().getIcmsufdestino().setAliquotaInterna(Util.StringToDouble(pICMSUFFim, Util.ST_FMT_DOIS_DECIMAIS));
                    obj.getImpostos().getIcmsufdestino().setBaseCalculoDest(Util.StringToDouble(vBCUFFim, Util.ST_FMT_DOIS_DECIMAIS));
                    obj.getImpostos().getIcmsufdestino().setPercentualFCP(Util.StringToDouble(pFCPUFFim, Util.ST_FMT_DOIS_DECIMAIS));
                    obj.getImpostos().getIcmsufdestino().setPercentualProvisorio(Util.StringToDouble(pICMSUFInterPart, Util.ST_FMT_DOIS_DECIMAIS));
                    obj.getImpostos().getIcmsufdestino().setValorFCPDest(Util.StringToDouble(vFCPUFFim, Util.ST_FMT_DOIS_DECIMAIS));
                    obj.getImpostos().getIcmsufdestino().setValorICMSDest(Util.StringToDouble(vICMSUFFim, Util.ST_FMT_DOIS_DECIMAIS));
                    obj.getImpostos().getIcmsufdestino().setValorICMSRem(Util.StringToDouble(vICMSUFIni, Util.ST_FMT_DOIS_DECIMAIS));
                }

                String vPIS = scanner.next();
                String vCOFINS = scanner.next();
                String vIR = scanner.next();
                String vINSS = scanner.next();
                String vCSLL = scanner.next();
                
                // ImpostosFederais is built when at least one of the five values is non-null. All
                // five are then converted, so a null among them is passed to Util.StringToDouble
                // as is.
                if (vPIS != null || vCOFINS != null || vIR != null || vINSS != null || vCSLL != null) {
                    obj.getImpostos().setImpostosFederais(new ImpostosFederais());
                    obj.getImpostos().getImpostosFederais().setValorCofins(Util.StringToDouble(vCOFINS, Util.ST_FMT_DOIS_DECIMAIS));
                    obj.getImpostos().getImpostosFederais().setValorCsll(Util.StringToDouble(vCSLL, Util.ST_FMT_DOIS_DECIMAIS));
                    obj.getImpostos().getImpostosFederais().setValorInss(Util.StringToDouble(vINSS, Util.ST_FMT_DOIS_DECIMAIS));
                    obj.getImpostos().getImpostosFederais().setValorIr(Util.StringToDouble(vIR, Util.ST_FMT_DOIS_DECIMAIS));
                    obj.getImpostos().getImpostosFederais().setValorPis(Util.StringToDouble(vPIS, Util.ST_FMT_DOIS_DECIMAIS));
                }
            }
            scanner.close();
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 007. " + ex.getMessage());
        }
    }

    /**
     * Record 008 attaches an InformacaoServico to a CTeNormal or a CTeSubstituto. For the other
     * subtypes the values are still parsed, so a format error still fails the line, but they are
     * not stored. The line still counts toward parse's required-record check.
     */
    protected void informacaoServico(String aLine) throws ParseException {
        try {
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");

            Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;

            if (qtdCampos != 2) {
                throw new ParseException("A linha 008 possui: " + qtdCampos.toString() + " campos, mas é esperado 2 campos.");
            }
            
            InformacaoServico info = new InformacaoServico();
            while (scanner.hasNext()) {
                scanner.next();
                info.setDescricao(scanner.next());
                info.setQuantidadeCarga(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                
                if (obj instanceof CTeNormal) {
                    CTeNormal cte = (CTeNormal) this.obj;
                    cte.setInformacaoServico(info);
                }
                
                if (obj instanceof CTeSubstituto) {
                    CTeSubstituto cte = (CTeSubstituto) this.obj;
                    cte.setInformacaoServico(info);
                }
            }
            scanner.close();
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 008. " + ex.getMessage());
        }
    }

    /**
     * Record 009 appends one DocumentoReferenciado per line to the list of a CTeNormal; for other
     * subtypes the parsed document is dropped. Its date has hyphens removed and goes through
     * Util.StringToDate, not the date-time converter.
     */
    protected void documentos(String aLine) throws ParseException {
        try {
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");

            Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;

            if (qtdCampos != 5) {
                throw new ParseException("A linha 009 possui: " + qtdCampos.toString() + " campos, mas é esperado 5 campos.");
            }
            
            DocumentoReferenciado doc = new DocumentoReferenciado();
            
            while (scanner.hasNext()) {
                scanner.next();
                doc.setNumero(scanner.next());
                doc.setSerie(scanner.next());
                doc.setSubSerie(scanner.next());
                doc.setDataEmissao(Util.StringToDate(scanner.next().replaceAll("-", "")));
                doc.setValorTransportado(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                
                if (obj instanceof CTeNormal) {
                    CTeNormal cte = (CTeNormal) this.obj;
                    cte.getDocumentoReferenciado().add(doc);
                }
            }
            scanner.close();
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 009. " + ex.getMessage());
        }
    }

    /**
     * Record 010 fills one Seguro and appends it to a CTeNormal's list after the loop. For other
     * subtypes it is parsed and then dropped.
     */
    protected void seguro(String aLine) throws ParseException {
        try {
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");

            Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;

            if (qtdCampos != 3) {
                throw new ParseException("A linha 010 possui: " + qtdCampos.toString() + " campos, mas é esperado 3 campos.");
            }
            
            Seguro seguro = new Seguro();
            
            while (scanner.hasNext()) {
                scanner.next();
                seguro.setResponsavelSeguro(valueToResponsavelSeguro(scanner.next()));
                seguro.setNomeSeguradora(scanner.next());
                seguro.setApolice(scanner.next());
            }
            
            if (obj instanceof CTeNormal) {
                CTeNormal cte = (CTeNormal) this.obj;
                cte.getSeguro().add(seguro);
            }
            
            scanner.close();
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 010. " + ex.getMessage());
        }
    }

    /**
     * Record 011 fills a Fatura with a number and three two-decimal values. It is set on a
     * CTeNormal or a CTeSubstituto, so a later 011 line replaces an earlier one.
     */
    protected void cobranca(String aLine) throws ParseException {
        try {
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");

            Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;

            if (qtdCampos != 4) {
                throw new ParseException("A linha 011 possui: " + qtdCampos.toString() + " campos, mas é esperado 4 campos.");
            }
            
            Fatura fatura = new Fatura();
            
            while (scanner.hasNext()) {
                scanner.next();
                fatura.setNrFatura(scanner.next());
                fatura.setValorOriginal(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                fatura.setValorDesconto(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                fatura.setValorLiquido(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
            }
            
            if (obj instanceof CTeNormal) {
                CTeNormal cte = (CTeNormal) this.obj;
                cte.setFatura(fatura);
            }
            
            if (obj instanceof CTeSubstituto) {
                CTeSubstituto cte = (CTeSubstituto) this.obj;
                cte.setFatura(fatura);
            }
            
            scanner.close();
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 011. " + ex.getMessage());
        }
    }

    /**
     * Record 012 appends one Duplicata per line to a CTeNormal's list. Its date has hyphens
     * removed before Util.StringToDate.
     */
    protected void duplicatas(String aLine) throws ParseException {
        try {
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");

            Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;

            if (qtdCampos != 3) {
                throw new ParseException("A linha 012 possui: " + qtdCampos.toString() + " campos, mas é esperado 3 campos.");
            }
            
            Duplicata duplicata = new Duplicata();
            
            while (scanner.hasNext()) {
                scanner.next();
                duplicata.setNumero(scanner.next());
                duplicata.setData(Util.StringToDate(scanner.next().replaceAll("-", "")));
                duplicata.setValor(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
            }
            
            if (obj instanceof CTeNormal) {
                CTeNormal cte = (CTeNormal) this.obj;
                cte.getDuplicatas().add(duplicata);
            }
            
            scanner.close();
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 012. " + ex.getMessage());
        }
    }

    /**
     * Record 013 builds a Rodoviario from 12 fields and sets it as the modal of a CTeNormal or a
     * CTeSubstituto, replacing any earlier one. The first field is always stored; the rest depend
     * on the plate and on the second-to-last field.
     */
    protected void infoRodoviario(String aLine) throws ParseException {
        try {
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");

            Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;

            if (qtdCampos != 12) {
                throw new ParseException("A linha 013 possui: " + qtdCampos.toString() + " campos, mas é esperado 12 campos.");
            }
            
            Rodoviario rodoviario = new Rodoviario();
            while (scanner.hasNext()) {
                scanner.next();
                
                rodoviario.setTafRegistro(scanner.next());

                String placa = scanner.next();
                String renavam = scanner.next();
                String uf = scanner.next();
                String cnpjCpfProp = scanner.next();
                String tafProp = scanner.next();
                String razaoSocialProp = scanner.next();
                String ieProp = scanner.next();
                String ufProp = scanner.next();
                String tipoProp = scanner.next();
                String tipoFret = scanner.next();
                String dataHoraFret = scanner.next();
                
                // A Veiculo is created only when the plate is non-blank, and the next two values
                // are then copied as read. With a blank plate, the eight vehicle and owner values
                // that follow are read and ignored.
                if (placa != null && !placa.trim().isEmpty()) {
                    rodoviario.setVeiculo(new Veiculo());
                    
                    rodoviario.getVeiculo().setPlaca(placa);
                    rodoviario.getVeiculo().setNrRenavan(renavam);
                    rodoviario.getVeiculo().setUfLicencidado(uf);
                    
                    // A Proprietario needs both a vehicle and a non-blank CNPJ/CPF. Its other five
                    // values are copied as read, and the last goes through
                    // valueToTipoProprietario.
                    if (cnpjCpfProp != null && !cnpjCpfProp.trim().isEmpty()) {
                        rodoviario.getVeiculo().setProprietario(new Proprietario());
                        
                        rodoviario.getVeiculo().getProprietario().setCnpjCpf(cnpjCpfProp);
                        rodoviario.getVeiculo().getProprietario().setTafRegistro(tafProp);
                        rodoviario.getVeiculo().getProprietario().setRazaoSocial(razaoSocialProp);
                        rodoviario.getVeiculo().getProprietario().setInscricaoEstadual(ieProp);
                        rodoviario.getVeiculo().getProprietario().setUf(ufProp);
                        rodoviario.getVeiculo().getProprietario().setTipoProprietario(valueToTipoProprietario(tipoProp));
                    }
                }
                
                if (tipoFret != null && !tipoFret.trim().isEmpty()) {
                    // 1 -> TipoFretamento.EVENTUAL
                    // 2 -> TipoFretamento.CONTINUO
                    rodoviario.setTipoFretamento(("1".equals(tipoFret) ? TipoFretamento.EVENTUAL : TipoFretamento.CONTINUO));
                    
                    // The trip date is read only inside the fretamento branch, so a date given
                    // with a blank fretamento type is ignored.
                    if (dataHoraFret != null && !dataHoraFret.trim().isEmpty()) {
                        rodoviario.setDataViagem(Util.StringToDateTime(dataHoraFret.replaceAll("-", "")));
                    }
                }
                
                if (obj instanceof CTeNormal) {
                    CTeNormal cte = (CTeNormal) this.obj;
                    cte.setModal(rodoviario);
                }
                
                if (obj instanceof CTeSubstituto) {
                    CTeSubstituto cte = (CTeSubstituto) this.obj;
                    cte.setModal(rodoviario);
                }
            }
            scanner.close();
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 013. " + ex.getMessage());
        }
    }

    /**
     * Record 014 fills the CTeSubstituto with 11 fields. The first field is always set, and the
     * three references that follow are set only when non-blank.
     */
    protected void informacoesCteSubstituto(String aLine) throws ParseException {
        try {
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");

            Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;

            if (qtdCampos != 11) {
                throw new ParseException("A linha 014 possui: " + qtdCampos.toString() + " campos, mas é esperado 11 campos.");
            }
            
            // The cast relies on parse having chosen CTeSubstituto. If the last 014, 015 or 016
            // line in the file was a 015 or 016, the cast throws and this line counts as a 014
            // error.
            CTeSubstituto cte = (CTeSubstituto) this.obj;
            
            while (scanner.hasNext()) {
                scanner.next();
                cte.setNrChaveAcessoOriginal(scanner.next());

                String refCteAnu = scanner.next();
                if (refCteAnu != null && !refCteAnu.trim().isEmpty()) {
                    cte.setRefCteAnulado(refCteAnu);
                }

                String refNfe = scanner.next();
                if (refNfe != null && !refNfe.trim().isEmpty()) {
                    cte.setNrChaveAcessoRefNFeEmitida(refNfe);
                }

                String refCte = scanner.next();
                if (refCte != null && !refCte.trim().isEmpty()) {
                    cte.setNrChaveAcessoRefCteEmitido(refCte);
                }

                String cnpjCpf = scanner.next();
                String mod = scanner.next();
                String serie = scanner.next();
                String subserie = scanner.next();
                String nro = scanner.next();
                String valor = scanner.next();
                String demi = scanner.next();

                // The document group is taken only when the CNPJ/CPF is non-blank. The series is
                // then mandatory because Short.valueOf has no blank guard, while the sub-series is
                // optional. A non-blank CNPJ/CPF with an empty series therefore fails the line.
                if (cnpjCpf != null && !cnpjCpf.trim().isEmpty()) {
                    cte.setCnpj(cnpjCpf);
                    cte.setModeloDocumento(mod);
                    cte.setSerie(Short.valueOf(serie));
                    
                    if (subserie != null && !subserie.trim().isEmpty()) {
                        cte.setSubSerie(Short.valueOf(subserie));
                    }
                    
                    cte.setNrDocumento(nro);
                    cte.setValor(Util.StringToDouble(valor, Util.ST_FMT_DOIS_DECIMAIS));
                    // The date has hyphens removed and goes through Util.StringToDate; a null date
                    // here throws and fails the line.
                    cte.setDataEmissaoSubstituto(Util.StringToDate(demi.replaceAll("-", "")));
                }
            }
            scanner.close();
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 014. " + ex.getMessage());
        }
    }

    /**
     * Record 015 stores one key on the CTeComplemento. Its cast depends on the subtype chosen in
     * parse, just as the 014 cast does.
     */
    protected void informacoesCteComplemento(String aLine) throws ParseException {
        try {
            Scanner scanner = new Scanner(aLine);
            
            Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;

            if (qtdCampos != 1) {
                throw new ParseException("A linha 015 possui: " + qtdCampos.toString() + " campos, mas é esperado 1 campos.");
            }
            
            // The delimiter is set after the count check. This works because the scanner is not
            // read until the loop below.
            scanner.useDelimiter("\\|");
            CTeComplemento cte = (CTeComplemento)this.obj;
            
            while (scanner.hasNext()) {
                scanner.next();
                cte.setChaveAcessoComplemento(scanner.next());
            }
            
            scanner.close();
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 015. " + ex.getMessage());
        }
    }

    /**
     * Record 016 stores a key and a date on the CTeAnulacao. The date has hyphens removed before
     * Util.StringToDate.
     */
    protected void informacoesCteAnulado(String aLine) throws ParseException {
        try {
            Scanner scanner = new Scanner(aLine);
            
            Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;

            if (qtdCampos != 2) {
                throw new ParseException("A linha 016 possui: " + qtdCampos.toString() + " campos, mas é esperado 2 campos.");
            }
            
            scanner.useDelimiter("\\|");
            // The cast fails, and the line counts as a 016 error, when parse chose a different
            // subtype because a 014 or 015 line came later in the file.
            CTeAnulacao cte = (CTeAnulacao)this.obj;
            
            while (scanner.hasNext()) {
                scanner.next();
                cte.setNrChaveAcessoAnulacao(scanner.next());
                cte.setDataEmissaoAnulacao(Util.StringToDate(scanner.next().replaceAll("-", "")));
            }
            
            scanner.close();
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 016. " + ex.getMessage());
        }
    }

    /**
     * Record 017 adds one CNPJ/CPF to obj's download-permission list.
     */
    protected void autorizacaoXml(String aLine) throws ParseException {
        try {
            Scanner scanner = new Scanner(aLine);

            Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;

            if (qtdCampos != 1) {
                throw new ParseException("A linha 017 possui: " + qtdCampos.toString() + " campos, mas é esperado 1 campo.");
            }
            
            scanner.useDelimiter("\\|");
            
            // The PermissaoDownload holder is created on first use and then reused, so several 017
            // lines accumulate their entries in file order.
            if (obj.getPermitidos() == null) {
                obj.setPermitidos(new PermissaoDownload());
            }
            
            while (scanner.hasNext()) {
                scanner.next();
                obj.getPermitidos().getCnpjCpf().add(scanner.next());
            }
            
            scanner.close();
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 017. " + ex.getMessage());
        }
    }
}
