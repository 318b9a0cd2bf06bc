package br.com.alnevan.integracao.parse.nfe.txt.v4;
import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.AutorizacaoXML;
import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.Di;
import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.InfoIntermediario;
import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.InfoPagamento;
import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.Item;
import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.NF;
import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.ProcessoReferenciado;
import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.Rastreabilidade;
import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.Volume;
import br.com.alnevan.integracao.parse.nfe.txt.factory.ParseTXTEnvioNFEFactory;
import br.com.alnevan.parse.ParseException;
import br.com.alnevan.util.nfe.Util;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;

public class ParseTXTEnvioNFEv404 extends ParseTXTEnvioNFEFactory {

    /**
     * This is the invoice being filled in by the line handlers. It has to be assigned before any
     * of them run, because each one dereferences it.
     */
    protected NF obj = null;
    private String caracQuebraLinha;

    protected void informacaoProcessoReferenciado(String aLine) throws ParseException {

        try {

            Integer totalCampos = 2;

            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");
            // The field count is the number of "|" minus one, so the line must end with a "|". For
            // example, "026|123|1|" has 3 pipes and gives 2 fields after the line identifier.
            Integer qtdCampos = GetQtdDelimiter(aLine, "|").intValue() - 1;

            // A wrong field count is raised here. The catch below then wraps it, so callers always
            // see the "linha ID" message with this text appended.
            if (!qtdCampos.equals(totalCampos)) {
                throw new ParseException("A linha 026 possui: " + qtdCampos.toString()
                        + " campos, mas é esperado " + totalCampos.toString() + " campos.");
            }

            while (scanner.hasNext()) {
                // The first token is the line identifier and is skipped. With the field count
                // checked above, the loop runs only once for a valid line.
                scanner.next(); //linha

                ProcessoReferenciado pr = new ProcessoReferenciado();

                pr.setNrProcesso(scanner.next());
                pr.setTipo(Util.valueToOrigemProcesso(scanner.next()));

                obj.getProcessos().add(pr);
            }

            scanner.close();

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 26." + ex.getMessage());
        }
    }

    protected void autorizacaoXml(String aLine) throws ParseException {

        try {

            Integer totalCampos = 1;

            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");
            Integer qtdCampos = GetQtdDelimiter(aLine, "|").intValue() - 1;

            if (!qtdCampos.equals(totalCampos)) {
                throw new ParseException("A linha 027 possui: " + qtdCampos.toString()
                        + " campos, mas é esperado " + totalCampos.toString() + " campos.");
            }

            // The holder is created only on the first line 027. Later lines append to the same
            // list, so several authorised CNPJ/CPF numbers can build up.
            if (obj.getAutorizados() == null) {
                obj.setAutorizados(new AutorizacaoXML());
            }

            while (scanner.hasNext()) {

                scanner.next(); //linha

                obj.getAutorizados().getNrCnpjCpf().add(scanner.next());
            }

            scanner.close();

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 27." + ex.getMessage());
        }
    }

    protected void informacaoPagamento(String aLine) throws ParseException {

        try {

            Integer totalCampos = 9;

            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");
            Integer qtdCampos = GetQtdDelimiter(aLine, "|").intValue() - 1;

            // The line needs 9 fields after the identifier. Empty optional fields still have to be
            // present between their pipes.
            if (!qtdCampos.equals(totalCampos)) {
                throw new ParseException("A linha 028 possui: " + qtdCampos.toString()
                        + " campos, mas é esperado " + totalCampos.toString() + " campos.");
            }

            while (scanner.hasNext()) {

                InfoPagamento info = new InfoPagamento();

                scanner.next(); //linha
                String formaPagamento = scanner.next();
                String tipoPagamento = scanner.next();
                String descricaoMeioPagamento = scanner.next();
                String valor = scanner.next();
                String valorTroco = scanner.next();
                String cnpj = scanner.next();
                String tipoBandeira = scanner.next();
                String nrAutorizacao = scanner.next();
                String tipoIntegracao = scanner.next();

                // Optional fields are set only when they are non-empty, so unset values keep
                // whatever the new InfoPagamento starts with. Forma de pagamento and tipo de
                // integração are also trimmed before the check.
                if (formaPagamento != null && !formaPagamento.trim().isEmpty()) {
                    info.setFormaPagamento(Util.valueToFormaPagamento(formaPagamento));
                }

                info.setTipoPagamento(Util.valueToTipoPagamento(tipoPagamento));

                if (descricaoMeioPagamento != null && !descricaoMeioPagamento.isEmpty()) {
                    info.setDescricao(descricaoMeioPagamento.trim());
                }

                // Valor is parsed with two decimals. Tipo de pagamento is converted without an
                // emptiness check, so it is effectively required.
                info.setValor(Util.StringToDouble(valor, Util.ST_FMT_DOIS_DECIMAIS));
                // The change (troco) goes onto the invoice totals, not onto the payment entry.
                // When several line 028 entries exist, the last one processed decides the value.
                obj.getTotais().setValorTroco(Util.StringToDouble(valorTroco, Util.ST_FMT_DOIS_DECIMAIS));

                if (cnpj != null && !cnpj.isEmpty()) {
                    info.setCnpjCredenciadoraCartao(cnpj);
                }

                if (tipoBandeira != null && !tipoBandeira.isEmpty()) {
                    info.setTipoBandeira(Util.valueToTipoBandeira(tipoBandeira));
                }

                if (nrAutorizacao != null && !nrAutorizacao.isEmpty()) {
                    info.setNrAutorizacao(nrAutorizacao);
                }

                if (tipoIntegracao != null && !tipoIntegracao.trim().isEmpty()) {
                    info.setTipoIntegracao(Util.valueToTipoIntegracao(tipoIntegracao));
                }

                obj.getInfoPagamento().add(info);
            }

            scanner.close();

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 28." + ex.getMessage());
        }
    }

    protected void nve(String aLine) throws ParseException {

        try {

            Integer totalCampos = 2;

            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");
            Integer qtdCampos = GetQtdDelimiter(aLine, "|").intValue() - 1;

            if (!qtdCampos.equals(totalCampos)) {
                throw new ParseException("A linha 029 possui: " + qtdCampos.toString()
                        + " campos, mas é esperado " + totalCampos.toString() + " campos.");
            }

            Integer nrItem = 0;

            while (scanner.hasNext()) {

                scanner.next(); //linha

                nrItem = Util.StringToInteger(scanner.next().trim());

                String nve = scanner.next().trim();
                // The item must already exist in obj.getItens(). If no item matches nrItem,
                // GetItem returns null, and the resulting exception surfaces as the line 29
                // ParseException.
                GetItem(nrItem).getNve().add(nve);
            }

            scanner.close();

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 29." + ex.getMessage());
        }
    }

    protected void rastreabilidade(String aLine) throws ParseException {

        try {

            Integer totalCampos = 6;

            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");
            Integer qtdCampos = GetQtdDelimiter(aLine, "|").intValue() - 1;

            if (!qtdCampos.equals(totalCampos)) {
                throw new ParseException("A linha 030 possui: " + qtdCampos.toString()
                        + " campos, mas é esperado " + totalCampos.toString() + " campos.");
            }

            Integer nrItem = 0;

            Rastreabilidade rastreabilidade = new Rastreabilidade();

            while (scanner.hasNext()) {

                scanner.next(); //linha
                nrItem = Util.StringToInteger(scanner.next().trim());
                String nrLote = scanner.next().trim();
                String quantidade = scanner.next().trim();
                String dataFabricacao = scanner.next().trim();
                String dataValidade = scanner.next().trim();
                String codigoAgregacao = scanner.next().trim();

                rastreabilidade.setNumeroLote(nrLote);
                // The lot quantity uses three decimals, unlike the two used for payment values.
                rastreabilidade.setQuantidadeLote(Util.StringToDouble(quantidade, Util.ST_FMT_TRES_DECIMAIS));
                rastreabilidade.setDataFabricacao(Util.StringToXMLCalendar(dataFabricacao));
                rastreabilidade.setDataValidade(Util.StringToXMLCalendar(dataValidade));

                if (codigoAgregacao != null && !codigoAgregacao.trim().isEmpty()) {
                    rastreabilidade.setCodigoAgregacao(codigoAgregacao);
                }

                // The item must already have been read for its number to be found. A missing item
                // ends in the line 30 ParseException.
                GetItem(nrItem).getRastreabilidade().add(rastreabilidade);
            }

            scanner.close();

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 30." + ex.getMessage());
        }
    }

    protected void intermediadorTransacao(String aLine) throws ParseException {

        try {

            Integer totalCampos = 2;

            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");
            Integer qtdCampos = GetQtdDelimiter(aLine, "|").intValue() - 1;

            if (!qtdCampos.equals(totalCampos)) {
                throw new ParseException("A linha 031 possui: " + qtdCampos.toString()
                        + " campos, mas é esperado " + totalCampos.toString() + " campos.");
            }

            InfoIntermediario inf = new InfoIntermediario();

            while (scanner.hasNext()) {

                scanner.next(); //linha

                inf.setCnpj(scanner.next().trim());
                inf.setIdentificador(scanner.next().trim());
            }

            // Só salva a informação no objeto se o CNPJ e o identificador foram informados
            if (!inf.getCnpj().isEmpty() && !inf.getIdentificador().isEmpty()) {
                obj.setInfoIntermediario(inf);
            }

            scanner.close();

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 31." + ex.getMessage());
        }
    }

    /**
     * Swaps accented and special characters for plain ones, then trims the result. Null input is
     * returned unchanged.
     */
    protected static String retiraCaracteres2(String str) {
        if (str != null) {
            String[] strAcentuada = {"ç", "Ç", "á", "Á", "ã", "Ã", "é", "É", "í", "Í", "ó",
                "Ó", "ô", "Ô", "õ", "Õ", "ú", "Ú", "º", "&", "#13", "ê", "Ê", "§", "ª", "Â", "Ä", "Ü", "´", "°", "¿", "â", "Ø", "`", "À", "Ñ",
                "ñ", "à", "€", "µ", "Å", "‡", "–", "¦", "ù", "Ù", "¯", "²", "³"};
            List lsAcentuada = Arrays.asList(strAcentuada);
            String[] strTrocada = {"c", "C", "a", "A", "a", "A", "e", "e", "i", "I", "o",
                "O", "o", "O", "o", "O", "u", "U", ".", " ", " ", "e", "E", " ", " ", "A", "A", "U", " ", " ", " ", "a", "d", " ", "A", "N",
                "n", "a", " ", " ", "I", " ", " ", " ", "u", "U", " ", "2", "3"};
            List lsTrocada = Arrays.asList(strTrocada);
            String words = str;
            // Works one character at a time, using the position of a match in lsAcentuada to pick
            // the replacement at the same position in lsTrocada. The two arrays must stay the same
            // length and in the same order.
            for (int i = 0; i < words.length(); i++) {
                char letra = words.charAt(i);
                String sLetra = String.valueOf(letra);
                // Every replacement is exactly one character, so the string keeps its length and
                // index i still points at the next character to check after the substitution.
                if (lsAcentuada.indexOf(sLetra) != -1) {
                    words = words.substring(0, i)
                            + lsTrocada.get(lsAcentuada.indexOf(sLetra))
                            + words.substring(i + 1, words.length());
                }
            }
            return words.trim();
        }
        return str;
    }

    /**
     * This is a linear search by item number. It returns null when no item matches, and callers
     * here use the result without a check.
     */
    protected Item GetItem(Integer nrItem) {

        for (Item item : obj.getItens()) {
            if (item.getNrItem().equals(nrItem)) {
                return (item);
            }
        }

        return (null);
    }

    /**
     * The item for nrItem has to exist, since its DI list is read directly. The method returns
     * null when no DI has that document number.
     */
    private Di GetDi(Integer nrItem, String nrDi) {

        Item item = this.GetItem(nrItem);
        for (Di di : item.getDi()) {
            if (di.getNrDocumento().equals(nrDi)) {
                return (di);
            }
        }
        return (null);
    }

    /**
     * This matches the volume on its identificação and returns null when none is equal. The
     * transportadora must already be set on obj.
     */
    private Volume GetVolume(String nrVolume) {
        for (Volume volume : obj.getTransportadora().getVolume()) {
            if (volume.getIdentificacao().equals(nrVolume)) {
                return (volume);
            }
        }
        return (null);
    }

    public String getCaracQuebraLinha() {
        return caracQuebraLinha;
    }
}
