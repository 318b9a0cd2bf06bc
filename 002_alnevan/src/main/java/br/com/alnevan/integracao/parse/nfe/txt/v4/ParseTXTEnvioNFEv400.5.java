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

public class ParseTXTEnvioNFEv400 extends ParseTXTEnvioNFEFactory {

    protected NF obj = null;
    private String caracQuebraLinha;

    
      
    //Informação do Processo Referenciado
    // ID = 026
    protected void informacaoProcessoReferenciado(String aLine) throws ParseException {
        try {
            Integer totalCampos = 2;
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");

            // Field count is the number of pipes minus one, so a line written as "026|a|b|" has
            // three pipes and two fields; a line without the trailing pipe counts one field short
            // and is rejected.
            Integer qtdCampos = (GetQtdDelimiter(aLine, "|") - 1);

            // The count is checked before any token is read, so a line with the wrong field count
            // fails here instead of running out of tokens mid-record.
            if (!qtdCampos.equals(totalCampos)) { throw new ParseException("A linha 026 possui: " + qtdCampos.toString() + " campos, mas é esperado " + totalCampos.toString() + " campos."); }


            // The first token is the record ID; each pass consumes the ID plus the expected
            // fields, so one valid line yields exactly one iteration.
            while (scanner.hasNext()) {
                scanner.next();
                ProcessoReferenciado pr = new ProcessoReferenciado();
                pr.setNrProcesso(scanner.next());
                pr.setTipo(Util.valueToOrigemProcesso(scanner.next()));
                this.obj.getProcessos().add(pr);
            }
            scanner.close();
        } catch (Exception ex) { throw new ParseException("Ocorreu um erro ao ler a linha ID = 26." + ex.getMessage()); }
    }
           
    //Fim
    //Autorizados a obter o XML
    // ID = 027
    protected void autorizacaoXml(String aLine) throws ParseException {
        try {
            Integer totalCampos = 1;
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");

            Integer qtdCampos = (GetQtdDelimiter(aLine, "|") - 1);

            if (!qtdCampos.equals(totalCampos)) { throw new ParseException("A linha 027 possui: " + qtdCampos.toString() + " campos, mas é esperado " + totalCampos.toString() + " campos."); }

            // The authorization holder is created on the first 027 line only; later 027 lines
            // append their CNPJ/CPF to the same list.
            if (this.obj.getAutorizados() == null) {
                this.obj.setAutorizados(new AutorizacaoXML());
            }
            while (scanner.hasNext()) {
                scanner.next();
                this.obj.getAutorizados().getNrCnpjCpf().add(scanner.next());
            }
            scanner.close();
        } catch (Exception ex) { throw new ParseException("Ocorreu um erro ao ler a linha ID = 27." + ex.getMessage()); }
    }

    //Fim
    //Informações de Pagamento
    // ID = 028
    protected void informacaoPagamento(String aLine) throws ParseException {
        try {
            Integer totalCampos = 8;
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");

            Integer qtdCampos = (GetQtdDelimiter(aLine, "|") - 1);

            if (!qtdCampos.equals(totalCampos)) { throw new ParseException("A linha 028 possui: " + qtdCampos.toString() + " campos, mas é esperado " + totalCampos.toString() + " campos."); }



            while (scanner.hasNext()) {

                InfoPagamento p = new InfoPagamento();
                scanner.next();
                String formaPagamento = scanner.next();
                String tipoPagamento = scanner.next();
                String valor = scanner.next();
                String valorTroco = scanner.next();
                String cnpj = scanner.next();
                String tipoBandeira = scanner.next();
                String nrAutorizacao = scanner.next();
                String tipoIntegracao = scanner.next();
                // Payment form and integration type are optional: blank or whitespace-only values
                // leave them unset instead of being passed to the converter.
                if (formaPagamento != null && !formaPagamento.trim().isEmpty()) {
                    p.setFormaPagamento(Util.valueToFormaPagamento(formaPagamento));
                }
                // Payment type and value are always converted, so an empty value here reaches the
                // converter and its failure is reported as a line 028 error.
                p.setTipoPagamento(Util.valueToTipoPagamento(tipoPagamento));
                p.setValor(Util.StringToDouble(valor, Util.ST_FMT_DOIS_DECIMAIS));
                // Change is stored on the invoice totals, not on the payment, so with several 028
                // lines the last one's value wins.
                this.obj.getTotais().setValorTroco(Util.StringToDouble(valorTroco, Util.ST_FMT_DOIS_DECIMAIS));
                // Card network CNPJ, flag and authorization number are skipped only when empty;
                // whitespace-only values are kept or converted.
                if (cnpj != null && !cnpj.isEmpty()) {
                    p.setCnpjCredenciadoraCartao(cnpj);
                }
                if (tipoBandeira != null && !tipoBandeira.isEmpty()) {
                    p.setTipoBandeira(Util.valueToTipoBandeira(tipoBandeira));
                }
                if (nrAutorizacao != null && !nrAutorizacao.isEmpty()) {
                    p.setNrAutorizacao(nrAutorizacao);
                }
                if (tipoIntegracao != null && !tipoIntegracao.trim().isEmpty()) {
                    p.setTipoIntegracao(Util.valueToTipoIntegracao(tipoIntegracao));
                }
                this.obj.getInfoPagamento().add(p);
            }
            scanner.close();
        } catch (Exception ex) { throw new ParseException("Ocorreu um erro ao ler a linha ID = 28." + ex.getMessage()); }
    }
      
    //Nomenclatura de Valor Aduaneiro e Estatística (NVE) do item
    // ID = 029
    protected void nve(String aLine) throws ParseException {
        try {
            Integer totalCampos = 2;
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");

            Integer qtdCampos = (GetQtdDelimiter(aLine, "|") - 1);

            if (!qtdCampos.equals(totalCampos)) { throw new ParseException("A linha 029 possui: " + qtdCampos.toString() + " campos, mas é esperado " + totalCampos.toString() + " campos."); }


            Integer nrItem = 0;
            while (scanner.hasNext()) {
                
                scanner.next();
                // The item number must match an item already read; GetItem returns null otherwise
                // and the add fails, surfacing as a line 029 error.
                nrItem = Util.StringToInteger(scanner.next().trim());
                String nve = scanner.next().trim();
                GetItem(nrItem).getNve().add(nve);
            }
            scanner.close();
        } catch (Exception ex) { throw new ParseException("Ocorreu um erro ao ler a linha ID = 29." + ex.getMessage()); }
    }
    // Fim 029
    
    // Rastreabilidade do item
    // id = 030
    protected void rastreabilidade(String aLine) throws ParseException {
        try {
            Integer totalCampos = 6;
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");

            Integer qtdCampos = (GetQtdDelimiter(aLine, "|") - 1);

            if (!qtdCampos.equals(totalCampos)) { throw new ParseException("A linha 030 possui: " + qtdCampos.toString() + " campos, mas é esperado " + totalCampos.toString() + " campos."); }


            Integer nrItem = 0;
            // One Rastreabilidade instance is created per line, before the loop; a valid line runs
            // the loop once, so each item gets its own object.
            Rastreabilidade rastreabilidade = new Rastreabilidade();
            while (scanner.hasNext()) {
                scanner.next();
                nrItem = Util.StringToInteger(scanner.next().trim());
                String nrLote = scanner.next().trim();
                String quantidade = scanner.next().trim();
                String dataFabricacao = scanner.next().trim();
                String dataValidade = scanner.next().trim();
                String codigoAgregacao = scanner.next().trim();

                rastreabilidade.setNumeroLote(nrLote);
                // Lot quantity is read with three decimals, unlike payment values, which use two.
                rastreabilidade.setQuantidadeLote(Util.StringToDouble(quantidade, Util.ST_FMT_TRES_DECIMAIS));
                rastreabilidade.setDataFabricacao(Util.StringToXMLCalendar(dataFabricacao));
                rastreabilidade.setDataValidade(Util.StringToXMLCalendar(dataValidade));
                // The aggregation code is optional and set only when non-blank.
                if (codigoAgregacao != null && !codigoAgregacao.trim().isEmpty()) {
                    rastreabilidade.setCodigoAgregacao(codigoAgregacao);
                }


                // Like NVE, this needs the item to exist already; an unknown item number ends in
                // an exception caught below.
                GetItem(nrItem).getRastreabilidade().add(rastreabilidade);
            }
            scanner.close();
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 30." + ex.getMessage());
        }
    }
    
    
    // Retira os carctere especiais
    protected static String retiraCaracteres2(String str) {
        if (str != null) {

            // "#13" is a multi-character entry and is never matched, because the loop looks up
            // single characters only.
            String[] strAcentuada = {"ç", "Ç", "á", "Á", "ã", "Ã", "é", "É", "í", "Í", "ó", "Ó", "ô", "Ô", "õ", "Õ", "ú", "Ú", "º", "&", "#13", "ê", "Ê", "§", "ª", "Â", "Ä", "Ü", "´", "°", "¿", "â", "Ø", "`", "À", "Ñ", "ñ", "à", "€", "µ","Å", "‡", "–", "¦", "ù", "Ù", "¯", "²", "³"};
            List lsAcentuada = Arrays.asList(strAcentuada);
            String[] strTrocada = {"c", "C", "a", "A", "a", "A", "e", "E", "i", "I", "o", "O", "o", "O", "o", "O", "u", "U", ".", " ", " ", "e", "E", " ", " ", "A", "A", "U", " ", " ", " ", "a", "d", " ", "A", "N", "n", "a", " "," ","I"," "," "," ", "u","U"," ", "2", "3"};
            List lsTrocada = Arrays.asList(strTrocada);
            String words = str;
            // Replacements are one character each, so the string length and index i stay aligned
            // while the string is rebuilt.
            for (int i = 0; i < words.length(); i++) {
                char letra = words.charAt(i);
                String sLetra = String.valueOf(letra);
                if (lsAcentuada.indexOf(sLetra) != -1) {
                    words = words.substring(0, i) + lsTrocada.get(lsAcentuada.indexOf(sLetra)) + words.substring(i + 1, words.length());
                }

            }
            // Characters mapped to a space at either end are removed by the trim; null input is
            // returned as null.
            return words.trim();
        } else {
            return str;
        }
    }
    
    /**
     * Returns the first item with the given number, or null when none matches; callers that
     * dereference the result must have the item loaded first.
     */
    protected Item GetItem(Integer nrItem) {
        for (Item item : this.obj.getItens()) {
            if (item.getNrItem().equals(nrItem)) {
                return item;
            }
        }
        return null;
    }
    
    /**
     * Throws NullPointerException when the item does not exist, since the result of GetItem is
     * iterated directly.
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
     * Compares identificação with equals on each stored volume, so a volume without an
     * identification throws NullPointerException.
     */
    private Volume GetVolume(String nrVolume) {
        for (Volume volume : this.obj.getTransportadora().getVolume()) {
            if (volume.getIdentificacao().equals(nrVolume)) {
                return volume;
            }
        }
        return null;
    }

    /**
     * @return the caracQuebraLinha
     */
    public String getCaracQuebraLinha() {
        return caracQuebraLinha;
    }
    
    
}
