package br.com.alnevan.parse.txt.nfe.v1;

import br.com.alnevan.parse.txt.nfe.factory.ParseTXTEventoFactory;
import br.com.alnevan.parse.ParseException;
import br.com.alnevan.util.nfe.Util;

import java.io.InputStream;
import java.util.Scanner;

public class ParseTXTEventoNFEv102 extends ParseTXTEventoFactory {

    protected Util.EnvEvento102 obj = null;

    private static ParseTXTEventoNFEv102 instance;
    /**
     * Kept from the first getInstance call only. Later arguments are ignored once the instance
     * exists.
     */
    private String caracQuebraLinha;

    public static ParseTXTEventoNFEv102 getInstance(String charQuebraLinha) {
        if (instance == null) {
            instance = new ParseTXTEventoNFEv102(charQuebraLinha);
        }
        return instance;
    }

    public ParseTXTEventoNFEv102(String charQuebraLinha) {
        caracQuebraLinha = charQuebraLinha;
    }

    /**
     * método principal que faz a leitura do txt com as informações de NFe
     *
     * @param in
     * @return Object
     * @throws ParseException
     */
    @Override
    public Util.EnvEvento102 parse(InputStream in) throws ParseException {
        Scanner scanner = null;

        try {
            obj = new Util.EnvEvento102();
            scanner = new Scanner(in);

            scanner.useDelimiter("\\|");
            // The first line is skipped unread, and an empty stream throws NoSuchElementException
            // here.
            scanner.nextLine();

            while (scanner.hasNextLine()) {
                lerLinha(scanner.nextLine() + "|");
            }
        } finally {
            scanner.close();
        }

        return obj;
    }

    /**
     * Lê a linha de modo geral
     *
     * @param aLine
     * @throws ParseException
     */
    protected void lerLinha(String aLine) throws ParseException {
        // The ID comes from indices 1 and 2, so "002|texto" gives 2 and "001|..." gives 1.
        Integer ID = Integer.parseInt(aLine.substring(1, 3));

        switch (ID) {
            case 1:
                InfoEvento(aLine);
                break;
            case 2:
                if("5".equals(obj.tpEvento)) {
                    throw new ParseException("Não implementado");
                }
                // Line 2 is stored without the leading ID and the appended "|" as the description.
                ComporDescricao(aLine);
                break;
            default:
                throw new ParseException("O identificador '" + ID + "'"
                        + "da linha informado não foi encontrado.");
        }
    }

    //<editor-fold defaultstate="collapsed" desc="Linha 001 - Consultar Evento">
    protected void InfoEvento(String aLine) throws ParseException {
        final String REGEX_DELIMITER = "\\|";

        try (Scanner scanner = new Scanner(aLine)) {
            scanner.useDelimiter(REGEX_DELIMITER);

            // For example, "001|a|b|c|d|e" has six bars after appending, and minus one gives 5.
            // The description is not counted here.
            Integer qtdCampos = Util.GetQtdDelimiter(aLine, "|") - 1;
            if (qtdCampos != 5) {
                throw new ParseException("A linha 001 possui: " + qtdCampos.toString()
                        + " campos, " + "mas é esperado 5 campos.");
            }

            while (scanner.hasNext()) {
                // Discards the ID token, so the five reads below follow file order.
                scanner.next();

                obj.cnpjEmitente = scanner.next();
                obj.ieEmitente = scanner.next();
                obj.chaveAcesso = scanner.next();
                obj.tpEvento = scanner.next();
                
                // tpManifestacao is set only for tpEvento values other than "0". A conversion
                // failure is wrapped below.
                if(!obj.tpEvento.equals("0"))
                    obj.tpManifestacao = Util.valueToTipoManifestacao(obj.tpEvento);
                
                obj.usuario = scanner.next();
            }
        } catch (Exception ex) {
            // The partly filled obj is passed along with the message, so values read before the
            // failure travel with it.
            throw new ParseException("Ocorreu um erro ao ler a "
                    + "linha ID = 1." + ex.getMessage(), obj);
        }
    }
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="Linha 002 - Compor Descricao i.e: justificativa">
    protected void ComporDescricao(String aLine) throws ParseException {
        // Drops the bar that parse appended. For example, "002|Texto a|b" arrives as "002|Texto
        // a|b|" and becomes "002|Texto a|b".
        String texto = aLine.substring(0, aLine.length() - 1);
        // Cuts only up to the first bar, so "002|Texto a|b" gives "Texto a|b" with the inner bar
        // kept. If no other bar is present, indexOf returns -1 and the whole text, ID included,
        // remains.
        texto = texto.substring(texto.indexOf('|') + 1);
        obj.dsDescricao = br.com.alnevan.util.Util.adicionarQuebraLinha(texto, caracQuebraLinha).trim();
    }
    //</editor-fold>
    
    //<editor-fold defaultstate="collapsed" desc="Linha 002 - Compor Download">
    protected void ComporPermitirDownload(String aLine) throws ParseException {
    }
    //</editor-fold>
}
