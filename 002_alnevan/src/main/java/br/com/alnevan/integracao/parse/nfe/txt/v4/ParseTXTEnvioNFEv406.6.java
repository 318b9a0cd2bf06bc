package br.com.alnevan.integracao.parse.nfe.txt.v4;
import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.AutorizacaoXML;
import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.CreditoPresumido;
import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.Di;
import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.Info;
import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.InfoContribuinte;
import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.InfoFisco;
import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.InfoIntermediario;
import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.InfoPagamento;
import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.Item;
import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.LocalDateSerializer;
import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.NF;
import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.ProcessoReferenciado;
import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.Totais;
import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.Volume;
import br.com.alnevan.integracao.parse.nfe.txt.factory.ParseTXTEnvioNFEFactory;
import br.com.alnevan.parse.ParseException;
import br.com.alnevan.util.nfe.Util;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;

/**
 * Parser for the pipe-delimited TXT layout of the NF-e. Each method handles one line type,
 * identified by the number in its Javadoc, and writes into obj. obj must be set before any line
 * method runs.
 */
public class ParseTXTEnvioNFEv406 extends ParseTXTEnvioNFEFactory {
   
    protected NF obj = null;
    private String caracQuebraLinha;


    /**
     * 026 informação de processo referenciado
     *
     * @param aLine - linha de texto para ser processada
     * @throws ParseException
     */
    protected void informacaoProcessoReferenciado(String aLine) throws ParseException {

        try {
            Integer totalCampos = 3;
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|"); // separador
            // The field count is the number of '|' delimiters minus one, so the line's leading
            // identifier is not counted. For example, a 026 line with four '|' counts as 3 fields.
            Integer qtdCampos = this.GetQtdDelimiter(aLine, "|") - 1;
            // A line with the wrong count is rejected before anything is added to obj, so a
            // malformed line leaves no partial record.
            if (!qtdCampos.equals(totalCampos)) {
                throw new ParseException("A linha 026 possui: " + qtdCampos.toString() + " campos, mas é esperado " + totalCampos.toString() + " campos.");
            }
            // With '|' as delimiter, a trailing '|' produces no extra token, so a well-formed line
            // runs this loop once. Empty fields between two '|' come back as empty strings, not
            // null.
            while (scanner.hasNext()) {
                // Skips the line identifier (026).
                scanner.next();
                ProcessoReferenciado pr = new ProcessoReferenciado();
                pr.setNrProcesso((scanner.next()));
                pr.setTipo(Util.valueToOrigemProcesso(scanner.next()));
                pr.setTipoAto(Util.valueToTipoAtoConcessionario((scanner.next())));
                // Each 026 line appends one entry, so repeated lines accumulate processes instead
                // of replacing them.
                obj.getProcessos().add(pr);
            }
            scanner.close();
        } catch (Exception ex) {
            // Any failure, including the count check above, is rethrown as ParseException with the
            // line ID prefixed to the cause's message.
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 26." + ex.getMessage());
        }
    }

    /**
     * 027 Autorizacao de acesso
     *
     * @param aLine - linha de texto para ser processada
     * @throws ParseException
     */
    protected void autorizacaoXml(String aLine) throws ParseException {

        try {
            Integer totalCampos = 1;
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|"); // separador
            Integer qtdCampos = this.GetQtdDelimiter(aLine, "|") - 1;
            if (!qtdCampos.equals(totalCampos)) {
                throw new ParseException("A linha 027 possui: " + qtdCampos.toString() + " campos, mas é esperado " + totalCampos.toString() + " campos.");
            }

            // The container is created lazily on the first 027 line. Later 027 lines reuse it and
            // append one more CNPJ/CPF each.
            if (obj.getAutorizados() == null) {
                obj.setAutorizados(new AutorizacaoXML());
            }
            while (scanner.hasNext()) {
                scanner.next();
                obj.getAutorizados().getNrCnpjCpf().add((scanner.next()));
            }
            scanner.close();
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 27." + ex.getMessage());
        }
    }

    /**
     * 028 informacao de pagamento
     *
     * @param aLine - linha de texto para ser processada
     * @throws ParseException
     */
    protected void informacaoPagamento(String aLine) throws ParseException {

        try {
            // The 14 fields are read strictly by position. Adding or reordering a field means
            // changing this count and the read order below together.
            Integer totalCampos = 14;
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|"); // separador
            Integer qtdCampos = this.GetQtdDelimiter(aLine, "|") - 1;
            if (!qtdCampos.equals(totalCampos)) {
                throw new ParseException("A linha 028 possui: " + qtdCampos.toString() + " campos, mas é esperado " + totalCampos.toString() + " campos.");
            }
            while (scanner.hasNext()) {
                InfoPagamento info = new InfoPagamento();
                scanner.next();

                // All fields are read before any is applied, so the scanner position does not
                // depend on which fields are blank.
                String formaPagamento = scanner.next();
                String tipoPagamento = scanner.next();
                String descricaoMeioPagamento = scanner.next();
                String valor = scanner.next();
                String valorTroco = scanner.next();
                String dataPag = scanner.next();
                String cnpjPagamento = scanner.next();
                String ufPagamento = scanner.next();
                String cnpj = scanner.next();
                String tipoBandeira = scanner.next();
                String nrAutorizacao = scanner.next();
                String tipoIntegracao = scanner.next();
                String cnpjBeneficiario = scanner.next();
                String idTerminal = scanner.next();

                // Blank optional fields are skipped and leave the setter uncalled. tipoPagamento
                // and valor are always converted, even when empty.
                if (formaPagamento != null) {
                    if (!formaPagamento.trim().isEmpty()) {
                        info.setFormaPagamento(Util.valueToFormaPagamento(formaPagamento));
                    }
                }
                info.setTipoPagamento(Util.valueToTipoPagamento(tipoPagamento));
                if (descricaoMeioPagamento != null) {
                    if (!descricaoMeioPagamento.isEmpty()) {
                        info.setDescricao(descricaoMeioPagamento.trim());
                    }
                }
                info.setValor(Util.StringToDouble(valor, Util.ST_FMT_DOIS_DECIMAIS));
                // The change value (troco) goes to the note totals, not to this payment. Every 028
                // line overwrites it, so the value from the last 028 line wins.
                obj.getTotais().setValorTroco(Util.StringToDouble(valorTroco, Util.ST_FMT_DOIS_DECIMAIS));

                if (dataPag != null) {
                    if (!dataPag.trim().isEmpty()) {
                        info.setDataPagamento(LocalDateSerializer.parseDate(dataPag));
                    }
                }

                if (cnpjPagamento != null) {
                    if (!cnpjPagamento.trim().isEmpty()) {
                        info.setCnpjPagamento(cnpjPagamento);
                    }
                }

                if (ufPagamento != null) {
                    if (!ufPagamento.trim().isEmpty()) {
                        info.setUfPagamento(ufPagamento);
                    }
                }

                if (cnpj != null) {
                    if (!cnpj.isEmpty()) {
                        info.setCnpjCredenciadoraCartao(cnpj);
                    }
                }

                if (tipoBandeira != null) {
                    if (!tipoBandeira.isEmpty()) {
                        info.setTipoBandeira(Util.valueToTipoBandeira(tipoBandeira));
                    }
                }

                if (nrAutorizacao != null) {
                    if (!nrAutorizacao.isEmpty()) {
                        info.setNrAutorizacao(nrAutorizacao);
                    }
                }

                if (tipoIntegracao != null) {
                    if (!tipoIntegracao.trim().isEmpty()) {
                    info.setTipoIntegracao(Util.valueToTipoIntegracao(tipoIntegracao));
                    }
                }

                if (cnpjBeneficiario != null) {
                    if (!cnpjBeneficiario.trim().isEmpty()) {
                    info.setCnpjBeneficiario(cnpjBeneficiario);
                    }
                }

                if (idTerminal != null) {
                    if (!idTerminal.trim().isEmpty()) {
                        info.setIdentificacaoTerminal(idTerminal);
                    }
                }

                // Each 028 line adds one payment. A note with several payment methods therefore
                // has several 028 lines.
                obj.getInfoPagamento().add(info);
            }
            scanner.close();
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 28." + ex.getMessage());
        }
    }

    /**
     * 029 NVE
     *
     * @param aLine - linha de texto para ser processada
     * @throws ParseException
     */
    protected void nve(String aLine) throws ParseException {
        try {
            Integer totalCampos = 2;
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|"); // separador
            Integer qtdCampos = this.GetQtdDelimiter(aLine, "|") - 1;
            if (!qtdCampos.equals(totalCampos)) {
                throw new ParseException("A linha 029 possui: " + qtdCampos.toString() + " campos, mas é esperado " + totalCampos.toString() + " campos.");
            }
            Integer nrItem = 0;
            while (scanner.hasNext()) {

                scanner.next();
                // The item number refers to an item already loaded into obj. The 029 line must
                // come after the line that creates that item.
                nrItem = Util.StringToInteger(scanner.next().trim());
                String nve = scanner.next().trim();

                // Each 029 line appends one NVE code to the item's list.
                GetItem(nrItem).getNve().add(nve);
            }
            scanner.close();
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 29." + ex.getMessage());
        }
    }

    /**
     * 031 intermediador da transação
     *
     * @param aLine - linha de texto para ser processada
     * @throws ParseException
     */
    protected void intermediadorTransacao(String aLine) throws ParseException {

        try {
            Integer totalCampos = 2;
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|"); // separador
            Integer qtdCampos = this.GetQtdDelimiter(aLine, "|") - 1;
            if (!qtdCampos.equals(totalCampos)) {
                throw new ParseException("A linha 031 possui: " + qtdCampos.toString() + " campos, mas é esperado " + totalCampos.toString() + " campos.");
            }
            InfoIntermediario inf = new InfoIntermediario();
            while (scanner.hasNext()) {
                scanner.next();
                // Both values are trimmed, so a field made only of spaces counts as empty below.
                inf.setCnpj((scanner.next().trim()));
                inf.setIdentificador((scanner.next().trim()));
            }
            // The intermediary is attached only when both CNPJ and identifier are filled.
            // Otherwise any earlier value in obj is kept.
            if (!inf.getCnpj().isEmpty() && !inf.getIdentificador().isEmpty()) {
                obj.setInfoIntermediario(inf);
            }
            scanner.close();
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 31." + ex.getMessage());
        }
    }

 
    /**
     * 032 Credito Presumido
     *
     * @param aLine - linha de texto para ser processada
     * @throws ParseException
     */
    protected void creditoPresumido(String aLine) throws ParseException {
        try {

            Integer totalCampos = 4;

            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|"); // separador
            Integer qtdCampos = this.GetQtdDelimiter(aLine, "|") - 1;  // quantidade de campos da linha, a partir da quantidade de delimitadores
            if (!qtdCampos.equals(totalCampos)) {
                throw new ParseException("A linha 032 possui: " + qtdCampos.toString() + " campos, mas é esperado " + totalCampos.toString() + " campos.");
            }

            CreditoPresumido c = new CreditoPresumido();

            // nrItem is read inside the loop and used after it, so the credit is attached to the
            // item from the line's last record.
            Integer nrItem = 0;

            while (scanner.hasNext()) {
                
                scanner.next();

                nrItem = Util.StringToInteger(scanner.next().trim());
                c.setCodigoBeneficio((scanner.next().trim()));
                // Percentual and valor are parsed with the two-decimal format, the same as the
                // monetary fields.
                c.setPercentual(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                c.setValor(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));

            }

            // One 032 line adds one credit to the item, so repeated lines for the same item
            // accumulate.
            GetItem(nrItem).getCreditoPresumido().add(c);
            
            scanner.close();
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 32." + ex.getMessage());
        }
    }
    
    /**
     * 033 Informaçao adicional item
     *
     * @param aLine - linha de texto para ser processada
     * @throws ParseException
     */
    protected void informacaoAdicionalItem(String aLine) throws ParseException {
        try {

            Integer totalCampos = 4;

            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|"); // separador
            Integer qtdCampos = this.GetQtdDelimiter(aLine, "|") - 1;  // quantidade de campos da linha, a partir da quantidade de delimitadores
            if (!qtdCampos.equals(totalCampos)) {
                throw new ParseException("A linha 033 possui: " + qtdCampos.toString() + " campos, mas é esperado " + totalCampos.toString() + " campos.");
            }

            Info info = null;

            Integer nrItem = 0;
            while (scanner.hasNext()) {
                
                scanner.next();

                nrItem = Util.StringToInteger(scanner.next().trim());
                // The info type decides the class. 0 creates a contribuinte entry and 1 creates a
                // fisco entry.
                Integer iTipoInfo = Util.StringToInteger(scanner.next().trim());
                if (iTipoInfo.equals(0)) info = new InfoContribuinte();
                if (iTipoInfo.equals(1)) info = new InfoFisco();
                info.setCampo(scanner.next().trim());
                info.setDescricao(scanner.next().trim());

            }
            
            // The entry is appended to the item named by the line, so the item must already exist
            // in obj.
            GetItem(nrItem).getInfo().add(info);
            scanner.close();
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 033." + ex.getMessage());
        }
    }


    /**
     * 040 Totais
     *
     * @param aLine - linha de texto para ser processada
     * @throws ParseException
     */
    protected void totais(String aLine) throws ParseException {     

        try {
            // The 25 fields are read strictly by position, in this order: total, the 15 IBS/CBS
            // values, the 6 monophasic values, Imposto Seletivo, then the IBS and CBS reversal
            // values.
            Integer totalCampos = 25;

            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|"); // separador
            Integer qtdCampos = this.GetQtdDelimiter(aLine, "|") - 1;
            if (!qtdCampos.equals(totalCampos)) {
                throw new ParseException("A linha 040 possui: " + qtdCampos.toString() + " campos, mas é esperado " + totalCampos.toString() + " campos");
            }

            while (scanner.hasNext()) {

                scanner.next(); // identificador da linha

                // valor total da NF
                String totalNF = scanner.next();
                // The note total is always set, even when every IBS/CBS field is blank.
                obj.getTotais().setValorTotal(Util.StringToDouble(totalNF, Util.ST_FMT_DOIS_DECIMAIS));

                // totais IBS/CBS
                String valorBCIbsCbs = scanner.next();
                // All IBS/CBS and monophasic fields are consumed here whether or not they are
                // used, so the Imposto Seletivo and reversal reads below stay aligned.
                String totalDifUf = scanner.next();
                String totalDevUf = scanner.next();
                String totalIbsUf = scanner.next();
                String totalDifMun = scanner.next();
                String totalDevMun = scanner.next();
                String totalIbsMun = scanner.next();
                String totalIBS = scanner.next();
                String totalCredPresumidoIbs = scanner.next();
                String totalCredPresumidoSuspIbs = scanner.next();     
                String totalDifCbs = scanner.next();
                String totalDevCbs = scanner.next();
                String totalCBS = scanner.next();
                String totalCredPresumidoCbs = scanner.next();
                String totalCredPresumidoSuspCbs = scanner.next();

                // totais da tributação monofásica
                String totalIbsMono = scanner.next();
                String totalCbsMono = scanner.next();
                String totalIbsMonoReten = scanner.next();
                String totalCbsMonoReten = scanner.next();
                String totalIbsMonoRet = scanner.next();
                String totalCbsMonoRet = scanner.next();

                Totais.TIBSCBS totaisIbsCbs = null;

                // The IBS/CBS group exists only when its base is filled. The IBS, CBS and
                // monophasic subgroups are nested under it, and a blank base drops all three even
                // if their own fields are filled.
                if ((valorBCIbsCbs != null) && (!valorBCIbsCbs.isBlank())) {
                    totaisIbsCbs = new Totais.TIBSCBS();
                    totaisIbsCbs.setBaseCalculo(Util.StringToDouble(valorBCIbsCbs, Util.ST_FMT_DOIS_DECIMAIS));

                    // The IBS subgroup depends only on the total IBS field. Its other values are
                    // parsed as given, blank or not.
                    if ((totalIBS != null) && (!totalIBS.isBlank())) {
                        Totais.TIBS totalIbs = new Totais.TIBS();
                        totalIbs.setDiferimentoUf(Util.StringToDouble(totalDifUf, Util.ST_FMT_DOIS_DECIMAIS));
                        totalIbs.setDevolucaoUf(Util.StringToDouble(totalDevUf, Util.ST_FMT_DOIS_DECIMAIS));
                        totalIbs.setValorIbsUf(Util.StringToDouble(totalIbsUf, Util.ST_FMT_DOIS_DECIMAIS));
                        totalIbs.setDiferimentoMunicipal(Util.StringToDouble(totalDifMun, Util.ST_FMT_DOIS_DECIMAIS));
                        totalIbs.setDevolucaoMunicipal(Util.StringToDouble(totalDevMun, Util.ST_FMT_DOIS_DECIMAIS));
                        totalIbs.setValorIbsMunicipal(Util.StringToDouble(totalIbsMun, Util.ST_FMT_DOIS_DECIMAIS));
                        totalIbs.setValorIbs(Util.StringToDouble(totalIBS, Util.ST_FMT_DOIS_DECIMAIS));
                        totalIbs.setValorCredPresumido(Util.StringToDouble(totalCredPresumidoIbs, Util.ST_FMT_DOIS_DECIMAIS));
                        totalIbs.setValorCredPresumidoSuspensivo(Util.StringToDouble(totalCredPresumidoSuspIbs, Util.ST_FMT_DOIS_DECIMAIS));
                        totaisIbsCbs.setIbs(totalIbs);
                    }

                    // The CBS subgroup depends only on the total CBS field.
                    if ((totalCBS != null) && (!totalCBS.isBlank())) {
                        Totais.TCBS totalCbs = new Totais.TCBS();
                        totalCbs.setDiferimento(Util.StringToDouble(totalDifCbs, Util.ST_FMT_DOIS_DECIMAIS));
                        totalCbs.setDevolucao(Util.StringToDouble(totalDevCbs, Util.ST_FMT_DOIS_DECIMAIS));
                        totalCbs.setValorCbs(Util.StringToDouble(totalCBS, Util.ST_FMT_DOIS_DECIMAIS));
                        totalCbs.setValorCredPresumido(Util.StringToDouble(totalCredPresumidoCbs, Util.ST_FMT_DOIS_DECIMAIS));
                        totalCbs.setValorCredPresumidoSuspensivo(Util.StringToDouble(totalCredPresumidoSuspCbs, Util.ST_FMT_DOIS_DECIMAIS));
                        totaisIbsCbs.setCbs(totalCbs);
                    }

                    // The monophasic subgroup depends only on the monophasic IBS field, and its
                    // CBS and retention values come along with it.
                    if ((totalIbsMono != null) && (!totalIbsMono.isBlank())) {
                        Totais.TMonofasica totalMonofasico = new Totais.TMonofasica();
                        totalMonofasico.setValorIbs(Util.StringToDouble(totalIbsMono, Util.ST_FMT_DOIS_DECIMAIS));
                        totalMonofasico.setValorCbs(Util.StringToDouble(totalCbsMono, Util.ST_FMT_DOIS_DECIMAIS));
                        totalMonofasico.setValorRetencaoIbs(Util.StringToDouble(totalIbsMonoReten, Util.ST_FMT_DOIS_DECIMAIS));
                        totalMonofasico.setValorRetencaoCbs(Util.StringToDouble(totalCbsMonoReten, Util.ST_FMT_DOIS_DECIMAIS));
                        totalMonofasico.setValorRetidoIbs(Util.StringToDouble(totalIbsMonoRet, Util.ST_FMT_DOIS_DECIMAIS));
                        totalMonofasico.setValorRetidoCbs(Util.StringToDouble(totalCbsMonoRet, Util.ST_FMT_DOIS_DECIMAIS));
                        totaisIbsCbs.setMonofasica(totalMonofasico);
                    }
                }

                String totalIS = scanner.next();
                if ((totalIS != null) && (!totalIS.isBlank())) {
                    obj.getTotais().setValorImpostoSeletivo(Util.StringToDouble(totalIS, Util.ST_FMT_DOIS_DECIMAIS));
                }

                // IBS/CBS estornado
                String totalIbsEstornado = scanner.next();
                String totalCbsEstornado = scanner.next();

                // A reversal on either tax is enough to create the IBS/CBS group, even when the
                // base was blank and the group was not built above.
                if (!totalIbsEstornado.isBlank() || !totalCbsEstornado.isBlank()) {

                    if (totaisIbsCbs == null) {
                        totaisIbsCbs = new Totais.TIBSCBS();
                    }

                    Totais.TEstornoCredito totalEstorno = new Totais.TEstornoCredito();
                    totalEstorno.setValorEstornoIbs(Util.StringToDouble(totalIbsEstornado, Util.ST_FMT_DOIS_DECIMAIS));
                    totalEstorno.setValorEstornoCbs(Util.StringToDouble(totalCbsEstornado, Util.ST_FMT_DOIS_DECIMAIS));
                    totaisIbsCbs.setEstorno(totalEstorno);
                }

                // This is always assigned. When no IBS/CBS field is filled, the note totals get
                // null here, replacing any earlier value.
                obj.getTotais().setIbsCbs(totaisIbsCbs);
            }
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 040. " + ex.getMessage());
        }
    }

    /**
     * Retira os caracteres especiais, acentos e cedilha do texto.
     *
     * @param str
     * @return - String sem possuir caracteres especiais.
     */
    protected static String retiraCaracteres2(String str) {
        if (str != null) {
            // Each entry pairs by position with the entry at the same index in strTrocada. Both
            // arrays must be edited together, or characters are swapped for the wrong replacement.
            String strAcentuada[] = {"ç", "Ç", "á", "Á",
                "ã", "Ã", "é", "É", "í", "Í", "ó", "Ó",
                "ô", "Ô", "õ", "Õ", "ú", "Ú", "º", "&", "#13",
                "ê", "Ê", "§", "ª", "Â", "Ä", "Ü",
                "´", "°", "¿", "â", "Ø", "`", "À", "Ñ", "ñ",
                "à", "€", "µ", "Å", "‡", "–", "¦", "ù", "Ù", "¯", "²", "³"};

            List lsAcentuada = Arrays.asList(strAcentuada);

            String strTrocada[] = {"c", "C", "a", "A", "a", "A", "e", "e",
                "i", "I", "o", "O", "o", "O", "o", "O", "u", "U", ".", " ", " ",
                "e", "E", " ", " ", "A", "A", "U", " ", " ", " ", "a", "d", " ", "A", "N", "n", "a", " ", " ", "I", " ", " ", " ", "u", "U", " ", "2", "3"};

            List lsTrocada = Arrays.asList(strTrocada);
            String words = str;
            // Every replacement is exactly one character, so the string length is unchanged and
            // index i still points at the next original character. For example, "ação" becomes
            // "acao".
            for (int i = 0; i < words.length(); i++) {
                // Pegar a letra em que está observando
                char letra = words.charAt(i);
                String sLetra = String.valueOf(letra);
                // Checar na lista acentuada se encontra há letra correspondente
                if (lsAcentuada.indexOf(sLetra) != -1) {
                    // Trocar caracter na palavra original
                    words = words.substring(0, i) + lsTrocada.get(lsAcentuada.indexOf(sLetra)) + words.substring(i + 1, words.length());
                }
            }
            // Trimming removes the spaces that replacements produce at either end, such as a
            // leading "&".
            return words.trim();
        }
        // null input returns null.
        return str;
    }

    /**
     * Usado para procurar um identificador, na lista de produtos, e retornar o
     * objeto encontrado. caso não encontre ira trazer null
     *
     * @param nrItem
     */
    protected Item GetItem(Integer nrItem) {
        // Linear search, comparing item numbers with equals. Returns the first item with that
        // number, or null when none matches.
        for (Item item : obj.getItens()) {
            if (item.getNrItem().equals(nrItem)) {
                return item;
            }
        }
        return null;
    }

    /**
     * Usado para procurar uma DI pelo número, no produto informado, e retornar o
     * objeto encontrado. caso não encontre ira trazer null
     *
     * @param nrItem
     * @param nrDi
     */
    private Di GetDi(Integer nrItem, String nrDi) {
        // The item must exist. Iterating a null item's DI list throws NullPointerException.
        Item item = this.GetItem(nrItem);

        // DI numbers are compared as exact strings, with no trimming.
        for (Di di : item.getDi()) {
            if (di.getNrDocumento().equals(nrDi)) {
                return di;
            }
        }
        return null;
    }

    /**
     * Usado para procurar um volume pela identificação. caso não encontre ira
     * trazer null
     *
     * @param nrVolume
     */
    private Volume GetVolume(String nrVolume) {
        // Requires the carrier to be set on obj. Volume identifications are compared as exact
        // strings.
        for (Volume volume : obj.getTransportadora().getVolume()) {
            if (volume.getIdentificacao().equals(nrVolume)) {
                return volume;
            }
        }
        return null;
    }

    public String getCaracQuebraLinha() {
        return caracQuebraLinha;
    }

}
