package br.com.alnevan.integracao.parse.nfe.txt.v4;

import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.CreditoPresumido;
import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.Di;
import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.Info;
import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.InfoContribuinte;
import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.InfoFisco;
import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.InfoIntermediario;
import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.Item;
import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.NF;
import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.Volume;
import br.com.alnevan.integracao.parse.nfe.txt.factory.ParseTXTEnvioNFEFactory;
import br.com.alnevan.parse.ParseException;
import br.com.alnevan.util.nfe.Util;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;

public class ParseTXTEnvioNFEv405 extends ParseTXTEnvioNFEFactory {

    protected NF obj = null;
    private String caracQuebraLinha;

    protected void intermediadorTransacao(String aLine) throws ParseException {
        try {
            final Integer totalCampos = 2;
            final Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");

            // The count excludes the line id, so a valid line carries exactly the id plus 2 data
            // fields. Any other count is rejected before a value is read.
            final Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;
            if (!qtdCampos.equals(totalCampos)) {
                throw new ParseException("A linha 031 possui: " + qtdCampos.toString()
                        + " campos, mas é esperado " + totalCampos.toString() + " campos.");
            }

            InfoIntermediario inf = new InfoIntermediario();

            while (scanner.hasNext()) {
                // skip the line id
                scanner.next();

                inf.setCnpj(scanner.next().trim());
                inf.setIdentificador(scanner.next().trim());
            }

            // The intermediary is attached only when both values are non-empty. A line that has
            // the right field count but blank values is accepted and ignored.
            if (!inf.getCnpj().isEmpty() && !inf.getIdentificador().isEmpty()) {
                obj.setInfoIntermediario(inf);
            }

            scanner.close();

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 31." + ex.getMessage());
        }
    }

    protected void creditoPresumido(String aLine) throws ParseException {
        try {
            final Integer totalCampos = 4;
            final Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");

            // Besides the line id, there are 4 fields: item number, benefit code, percentage and
            // value. Both numeric fields are parsed with two decimal places.
            final Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;
            if (!qtdCampos.equals(totalCampos)) {
                throw new ParseException("A linha 032 possui: " + qtdCampos.toString()
                        + " campos, mas é esperado " + totalCampos.toString() + " campos.");
            }

            CreditoPresumido c = new CreditoPresumido();

            Integer nrItem = 0;

            while (scanner.hasNext()) {
                // skip the line id
                scanner.next();

                nrItem = Util.StringToInteger(scanner.next().trim());
                c.setCodigoBeneficio(scanner.next().trim());
                c.setPercentual(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                c.setValor(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
            }

            // The credit is attached only after the whole line is read. GetItem returns null when
            // no item with that number is loaded, and the exception from that is turned into the
            // line 32 ParseException.
            GetItem(nrItem).getCreditoPresumido().add(c);

            scanner.close();

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 32." + ex.getMessage());
        }
    }

    protected void informacaoAdicionalItem(String aLine) throws ParseException {
        try {
            final Integer totalCampos = 4;
            final Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");

            // Besides the line id, there are 4 fields: item number, information type, field name
            // and description.
            final Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;
            if (!qtdCampos.equals(totalCampos)) {
                throw new ParseException("A linha 033 possui: " + qtdCampos.toString()
                        + " campos, mas é esperado " + totalCampos.toString() + " campos.");
            }

            Info info = null;

            Integer nrItem = 0;

            while (scanner.hasNext()) {
                // skip the line id
                scanner.next();

                nrItem = Util.StringToInteger(scanner.next().trim());

                Integer iTipoInfo = Util.StringToInteger(scanner.next().trim());

                // Only type codes 0 and 1 create an Info. Any other code leaves info null, the
                // setCampo call below throws, and the line is reported as a parse error.
                if (iTipoInfo.equals(0)) {
                    info = new InfoContribuinte();
                }
                if (iTipoInfo.equals(1)) {
                    info = new InfoFisco();
                }

                info.setCampo(scanner.next().trim());
                info.setDescricao(scanner.next().trim());
            }

            GetItem(nrItem).getInfo().add(info);

            scanner.close();

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 033." + ex.getMessage());
        }
    }

    protected static String retiraCaracteres2(String texto) {
        if (texto != null) {
            String[] strAcentuada = {
                "ç", "Ç", "á", "Á", "ã", "Ã", "é", "É", "í", "Í", "ó", "Ó", "ô", "Ô",
                "õ", "Õ", "ú", "Ú", "º", "&", "#13", "ê", "Ê", "§", "ª", "Â", "Ä",
                "Ü", "´", "°", "¿", "â", "Ø", "`", "À", "Ñ", "ñ", "à", "€", "µ",
                "Å", "‡", "–", "¦", "ù", "Ù", "¯", "²", "³"
            };

            List lsAcentuada = Arrays.asList(strAcentuada);

            String[] strTrocada = {
                "c", "C", "a", "A", "a", "A", "e", "E", "i", "I", "o", "O", "o", "O",
                "o", "O", "u", "U", ".", " ", " ", "e", "E", " ", " ", "A","A", "U", " ", " ", " ",
                "a", "d", " ", "A", "N", "n", "a", " ", " ", "I", " ", " ", " ", "u", "U", " ", "2", "3"
            };

            List lsTrocada = Arrays.asList(strTrocada);

            String words = texto;

            // Replacement is index-aligned: the character at position k of strAcentuada becomes
            // the string at position k of strTrocada, so adding or removing an entry in one array
            // must be matched in the other. Every replacement here is one character long, so the
            // string keeps its length and i stays valid while words is rebuilt. Entries longer
            // than one character, such as "#13", never match because only single characters are
            // looked up.
            for (int i = 0; i < words.length(); i++) {
                char letra = words.charAt(i);
                String sLetra = String.valueOf(letra);
                if (lsAcentuada.indexOf(sLetra) != -1) {
                    words = words.substring(0, i) + lsTrocada.get(lsAcentuada.indexOf(sLetra)) + words.substring(i + 1, words.length());
                }
            }

            // The result is trimmed, so a character replaced by a space at either end disappears.
            // For example, "ºABC" becomes ".ABC" and "§ABC" becomes "ABC".
            return words.trim();
        } else {
            return texto;
        }
    }

    /**
     * Items are matched by their item number, and the first match wins. The result is null when
     * obj holds no item with that number.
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
     * When the item does not exist, the loop over its Di list throws rather than returning null.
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
     * Volumes are matched by their identification text using exact, case-sensitive equality.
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
