/*
 * Reads a text stream describing a CT-e event and builds an EventoCTE. parse skips the first line
 * and any blank lines, appends a pipe to each other line and passes it to lerLinhaEvento. A 01
 * line creates a new event and records its type both on the event and in the tipoEvento field.
 * Later 02 lines are read according to that field: as multimodal data that overwrites the
 * description and document, or as correction elements appended one per line. parse does not clear
 * tipoEvento, so it carries over between calls and can be preset through its setter.
 */
package br.com.alnevan.parse.txt.cte.v3;

import br.com.alnevan.cte.evento.Elemento;
import br.com.alnevan.enumerations.TipoEventoCTE;
import br.com.alnevan.parse.ParseException;
import br.com.alnevan.parse.txt.cte.factory.ParseTXTEventoCTEFactory;
import br.com.alnevan.parse.util.Scanner;
import br.com.alnevan.util.nfe.Util;
import br.com.alnevan.xml.cte.V200.EventoCTE;

import java.io.InputStream;

public class ParseTXTEventoCTEv300 extends ParseTXTEventoCTEFactory {

    private EventoCTE obj;
    /**
     * Lazily created without locking; all callers of getInstance share this object, its obj and
     * its tipoEvento.
     */
    private static ParseTXTEventoCTEv300 instance;
    /**
     * Type of the most recent 01 line read by this instance; it decides how 02 lines are read.
     */
    private TipoEventoCTE tipoEvento;

    public ParseTXTEventoCTEv300() {
        obj = null;
    }

    public static ParseTXTEventoCTEv300 getInstance() {
        if (instance == null) {
            instance = new ParseTXTEventoCTEv300();
        }
        return instance;
    }

    @Override
    public EventoCTE parse(InputStream is) throws ParseException {
        // Only obj is reset here; tipoEvento keeps its value from earlier calls.
        obj = null;
        Scanner scanner = null;
        try {
            scanner = new Scanner(is);
            scanner.nextLine();
            while (scanner.hasNextLine()) {
                String linha = null;
                linha = scanner.nextLine();
                // Blank lines are dropped before lerLinhaEvento, whose substring needs at least
                // three characters.
                if (linha.trim().isEmpty()) {
                    continue;
                }
                lerLinhaEvento(linha + "|");
            }
        } finally {
            scanner.close();
        }
        return obj;
    }

    private void lerLinhaEvento(String linha) throws ParseException {
        // The characters at indexes 1 and 2 give the type, e.g. "|01|" gives 1; non-digits there
        // raise a NumberFormatException.
        Integer ID = Integer.parseInt(linha.substring(1, 3));
        switch (ID) {
            case 1:
                dadosEvento(linha);
                break;
            // Line 02 is read as multimodal or correction data depending on the type set by line
            // 01; if no 01 line came first it is ignored, or, with the type left from an earlier
            // call, it fails, as there is no event to write into.
            case 2:
                if (tipoEvento == TipoEventoCTE.MULTIMODAL) {
                    dadosMultiModal(linha);
                }
                if (tipoEvento == TipoEventoCTE.CARTA_CORRECAO) {
                    dadosCartaCorrecao(linha);
                }
                break;
            default:
                throw new ParseException("O identificador '" + ID + "'da linha informado não foi "
                        + "encontrado.");
        }
    }

    /**
     * Este método tem o objetivo de ler os dados do evento
     *
     * @param linha
     * @throws ParseException
     */
    private void dadosEvento(String linha) throws ParseException {
        try {
            Scanner scanner = new Scanner(linha);
            scanner.useDelimiter("\\|");

            // One is subtracted from the delimiter count; the line must give four fields: event
            // type, CNPJ, access key and user.
            Integer qtdCampos = Util.GetQtdDelimiter(linha, "|") - 1;
            if (qtdCampos != 4) {
                throw new ParseException("A linha 001 possui: " + qtdCampos.toString()
                        + " campos, mas é esperado 4 campos.");
            }

            // The event is created before its type is checked, so a bad type code leaves obj as a
            // new event with no type or data, although the exception still stops parsing.
            obj = new EventoCTE();

            while (scanner.hasNext()) {
                scanner.next(); // pula identificado da linha
                String tipoEventoLido = scanner.next();
                // "0" selects MULTIMODAL and "1" CARTA_CORRECAO; the copy kept in tipoEvento is
                // what later lets lerLinhaEvento route 02 lines.
                switch (tipoEventoLido) {
                    case "0":
                        obj.setTipoEvento(TipoEventoCTE.MULTIMODAL);
                        tipoEvento = TipoEventoCTE.MULTIMODAL;
                        break;
                    case "1":
                        obj.setTipoEvento(TipoEventoCTE.CARTA_CORRECAO);
                        tipoEvento = TipoEventoCTE.CARTA_CORRECAO;
                        break;
                    default:
                        throw new ParseException("Não foi informado o tipo de evento");
                }
                obj.setCnpj(scanner.next());
                obj.setChaveAcesso(scanner.next());
                obj.setUsuario(scanner.next());
            }
            scanner.close();
        } catch (Exception ex) {
            // Every failure here, the count and type messages included, is rewrapped with this
            // prefix.
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 001: " + ex.getMessage());
        }
    }

    /**
     * Este método tem por objetivo de ler as informações para um Evento
     * Multimodal
     *
     * @param linha
     * @throws ParseException
     */
    private void dadosMultiModal(String linha) throws ParseException {
        try {
            Scanner scanner = new Scanner(linha);
            scanner.useDelimiter("\\|");

            // Multimodal lines need two fields, the description and the document; a second such
            // line overwrites both.
            Integer qtdCampos = Util.GetQtdDelimiter(linha, "|") - 1;
            if (qtdCampos != 2) {
                throw new ParseException("A linha 002 possui: " + qtdCampos.toString()
                        + " campos, mas é esperado 2 campos.");
            }

            while (scanner.hasNext()) {
                scanner.next(); //Pula Identificação da Linha
                obj.setDescricaoMultiModal(scanner.next());
                obj.setDocumento(scanner.next());
            }
            scanner.close();
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 002: " + ex.getMessage());
        }
    }

    /**
     * Este método tem por objetivo criar objetos do tipo Elemento da carta de
     * correção eletrônica.
     *
     * @param linha
     * @throws ParseException
     */
    private void dadosCartaCorrecao(String linha) throws ParseException {
        try {
            Scanner scanner = new Scanner(linha);
            scanner.useDelimiter("\\|");

            // Correction lines need four fields: field name, group, value and position.
            Integer qtdCampos = Util.GetQtdDelimiter(linha, "|") - 1;
            if (qtdCampos != 4) {
                throw new ParseException("A linha 002 possui: " + qtdCampos.toString()
                        + " campos, mas é esperado 4 campos.");
            }

            while (scanner.hasNext()) {
                scanner.next(); //Pula Identificação da Linha
                String elementoCampo = scanner.next();
                String elementoGrupo = scanner.next();
                String elementoValor = scanner.next();
                String elementoShort = scanner.next();
                Elemento elemento = new Elemento();
                elemento.setCampo(elementoCampo);
                elemento.setGrupo(elementoGrupo);
                elemento.setValor(elementoValor);
                // An empty position leaves posicao unset, and "3" becomes 3. Non-numeric text, or
                // a number beyond the short range such as 40000, fails in parseShort and is
                // rewrapped below.
                if (elementoShort != null && !elementoShort.isEmpty()) {
                    elemento.setPosicao(Short.parseShort(elementoShort));
                }
                // Each 02 line adds one element, so a correction letter collects its elements in
                // input order.
                obj.getElementos().add(elemento);
            }
            scanner.close();
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 002: " + ex.getMessage());
        }
    }

    public TipoEventoCTE getTipoEvento() {
        return this.tipoEvento;
    }

    /**
     * Lets a caller set or clear, before or between parse calls, the type that decides how 02
     * lines are read.
     */
    public void setTipoEvento(TipoEventoCTE tipoEvento) {
        this.tipoEvento = tipoEvento;
    }
}
