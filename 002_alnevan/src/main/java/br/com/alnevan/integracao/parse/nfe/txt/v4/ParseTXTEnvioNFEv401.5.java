package br.com.alnevan.integracao.parse.nfe.txt.v4;

import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.AutorizacaoXML;
import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.Di;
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

/**
 * Parses the NF-e TXT layout, version 4.01.
 */
public class ParseTXTEnvioNFEv401 extends ParseTXTEnvioNFEFactory {

    protected NF obj = null;
    private String caracQuebraLinha;

    //ID = 26
    protected void informacaoProcessoReferenciado(String aLine) throws ParseException{
        try {
            // Expected field count excludes the leading line ID. GetQtdDelimiter counts '|'
            // separators, so a line shaped "26|nr|tipo|" has three bars and therefore two fields
            // after subtracting one.
            Integer totalCampos = 2;
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");
            Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;
            if (!qtdCampos.equals(totalCampos))
                throw new ParseException("A linha 026 possui: " + qtdCampos.toString() + " campos, mas é esperado " + totalCampos.toString() + " campos.");
            // After the count check the loop body runs only once, because each pass consumes the
            // ID plus every field. Any exception, including a missing token, is rethrown as a
            // ParseException for line 26.
            while (scanner.hasNext()) {
                scanner.next(); // line ID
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
    //ID = 27
    protected void autorizacaoXml(String aLine) throws ParseException {
        try {
            Integer totalCampos = 1;
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");
            Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;
            if (!qtdCampos.equals(totalCampos))
                throw new ParseException("A linha 027 possui: " + qtdCampos.toString() + " campos, mas é esperado " + totalCampos.toString() + " campos.");
            // The authorisation holder is created lazily on the first line 27, so several 27 lines
            // append their CNPJ/CPF values to the same list.
            if (obj.getAutorizados() == null)
                obj.setAutorizados(new AutorizacaoXML());
            while (scanner.hasNext()) {
                scanner.next(); // line ID
                obj.getAutorizados().getNrCnpjCpf().add(scanner.next());
            }
            scanner.close();
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 27." + ex.getMessage());
        }
    }
    //ID = 28
    protected void informacaoPagamento(String aLine) throws ParseException {
        try {
            Integer totalCampos = 8;
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");
            Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;
            if (!qtdCampos.equals(totalCampos))
                throw new ParseException("A linha 028 possui: " + qtdCampos.toString() + " campos, mas é esperado " + totalCampos.toString() + " campos.");
            // The eight fields are read in fixed layout order before any of them is converted.
            // Reordering these reads would shift every value into the wrong field.
            while (scanner.hasNext()) {
                InfoPagamento info = new InfoPagamento();
                scanner.next(); // line ID
                String formaPagamento = scanner.next();
                String tipoPagamento = scanner.next();
                String valor = scanner.next();
                String valorTroco = scanner.next();
                String cnpj = scanner.next();
                String tipoBandeira = scanner.next();
                String nrAutorizacao = scanner.next();
                String tipoIntegracao = scanner.next();
                // Payment form, card fields and integration type are optional. Blank values are
                // skipped instead of being converted, so those properties keep their defaults.
                if (formaPagamento != null && !formaPagamento.trim().isEmpty())
                    info.setFormaPagamento(Util.valueToFormaPagamento(formaPagamento));
                info.setTipoPagamento(Util.valueToTipoPagamento(tipoPagamento));
                info.setValor(Util.StringToDouble(valor, Util.ST_FMT_DOIS_DECIMAIS));
                // Change is stored on the note totals, not on the payment entry. Each line 28
                // overwrites the previous value, so the last payment line decides the change.
                obj.getTotais().setValorTroco(Util.StringToDouble(valorTroco, Util.ST_FMT_DOIS_DECIMAIS));
                if (cnpj != null && !cnpj.isEmpty())
                    info.setCnpjCredenciadoraCartao(cnpj);
                if (tipoBandeira != null && !tipoBandeira.isEmpty())
                    info.setTipoBandeira(Util.valueToTipoBandeira(tipoBandeira));
                if (nrAutorizacao != null && !nrAutorizacao.isEmpty())
                    info.setNrAutorizacao(nrAutorizacao);
                if (tipoIntegracao != null && !tipoIntegracao.trim().isEmpty())
                    info.setTipoIntegracao(Util.valueToTipoIntegracao(tipoIntegracao));
                obj.getInfoPagamento().add(info);
            }
            scanner.close();
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 28." + ex.getMessage());
        }
    }

    //ID = 29
    protected void nve(String aLine) throws ParseException {
        try {
            Integer totalCampos = 2;
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");
            Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;
            if (!qtdCampos.equals(totalCampos))
                throw new ParseException("A linha 029 possui: " + qtdCampos.toString() + " campos, mas é esperado " + totalCampos.toString() + " campos.");
            Integer nrItem = 0;
            while (scanner.hasNext()) {
                scanner.next(); // line ID
                // The item number must match an item already added to the note. If no item
                // matches, GetItem returns null, the add below throws, and the error is reported
                // as a line 29 failure.
                nrItem = Util.StringToInteger(scanner.next().trim());
                String nve = scanner.next().trim();
                GetItem(nrItem).getNve().add(nve);
            }
            scanner.close();
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 29." + ex.getMessage());
        }
    }

    //ID = 30
    protected void rastreabilidade(String aLine) throws ParseException {
        try {
            Integer totalCampos = 6;
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");
            Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;
            if (!qtdCampos.equals(totalCampos))
                throw new ParseException("A linha 030 possui: " + qtdCampos.toString() + " campos, mas é esperado " + totalCampos.toString() + " campos.");
            Integer nrItem = 0;
            // One Rastreabilidade is created per line and then filled. The loop body consumes the
            // whole line, so each call adds exactly one lot to the item.
            Rastreabilidade rastreabilidade = new Rastreabilidade();
            while (scanner.hasNext()) {
                scanner.next(); // line ID
                nrItem = Util.StringToInteger(scanner.next().trim());
                String nrLote = scanner.next().trim();
                String quantidade = scanner.next().trim();
                String dataFabricacao = scanner.next().trim();
                String dataValidade = scanner.next().trim();
                String codigoAgregacao = scanner.next().trim();
                rastreabilidade.setNumeroLote(nrLote);
                rastreabilidade.setQuantidadeLote(Util.StringToDouble(quantidade, Util.ST_FMT_TRES_DECIMAIS));
                // Both the manufacture and expiry dates go through Util.StringToXMLCalendar. A
                // value it cannot convert surfaces as a line 30 ParseException.
                rastreabilidade.setDataFabricacao(Util.StringToXMLCalendar(dataFabricacao));
                rastreabilidade.setDataValidade(Util.StringToXMLCalendar(dataValidade));
                if (codigoAgregacao != null && !codigoAgregacao.trim().isEmpty())
                    rastreabilidade.setCodigoAgregacao(codigoAgregacao);
                GetItem(nrItem).getRastreabilidade().add(rastreabilidade);
            }
            scanner.close();
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 30." + ex.getMessage());
        }
    }

    /**
     * Replaces each listed character with the entry at the same index in strTrocada and then trims
     * the result. The two arrays must stay the same length and stay aligned. For example, "Ação"
     * becomes "Acao". A null input is returned unchanged.
     */
    protected static String retiraCaracteres2(String text) {
        if (text != null) {
            String[] strAcentuada = {"ç", "Ç", "á", "Á", "ã", "Ã", "é", "É", "í", "Í", "ó", "Ó", "ô", "Ô", "õ", "Õ", "ú", "Ú", "º", "&", "#13", "ê", "Ê", "§", "ª", "Â", "Ä", "Ü", "´", "°", "¿", "â", "Ø", "`", "À", "Ñ", "ñ", "à", "€", "µ", "Å", "‡", "–", "¦", "ù", "Ù", "¯", "²", "³"};
            List lsAcentuada = Arrays.asList(strAcentuada);
            String[] strTrocada = {"c", "C", "a", "A", "a", "A", "e", "e", "i", "I", "o", "O", "o", "O", "o", "O", "u", "U", ".", " ", " ", "e", "E", " ", " ", "A", "A", "U", " ", " ", " ", "a", "d", " ", "A", "N", "n", "a", " ", " ", "I", " ", " ", " ", "u", "U", " ", "2", "3"};
            List lsTrocada = Arrays.asList(strTrocada);
            String words = text;
            for (int i = 0; i < words.length(); i++) {
                char letra = words.charAt(i);
                String sLetra = String.valueOf(letra);
                // The lookup compares one-character strings. Multi-character entries in the table,
                // such as "#13", therefore never match here.
                if (lsAcentuada.indexOf(sLetra) != -1)
                    words = words.substring(0, i) + lsTrocada.get(lsAcentuada.indexOf(sLetra)) + words.substring(i + 1, words.length());
            }
            return words.trim();
        } else
            return text;
    }

    /**
     * Linear search by item number that returns the first match, or null when none matches.
     * Callers that dereference the result need the item to be added before its child lines are
     * read.
     */
    protected Item GetItem(Integer nrItem) {
        for (Item item : obj.getItens()) {
            if (item.getNrItem().equals(nrItem)) {
                return item;
            }
        }
        return null;
    }

    /**
     * Relies on GetItem finding the item. An unknown item number makes the loop throw instead of
     * returning null.
     */
    private Di GetDi(Integer nrItem, String nrDi) {
        Item item = GetItem(nrItem);
        for (Di di : item.getDi()) {
            if (di.getNrDocumento().equals(nrDi)) {
                return di;
            }
        }
        return null;
    }

    /**
     * Matches volumes by their identification field. A volume with a null identification would
     * throw during the comparison.
     */
    private Volume GetVolume(String nrVolume) {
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
