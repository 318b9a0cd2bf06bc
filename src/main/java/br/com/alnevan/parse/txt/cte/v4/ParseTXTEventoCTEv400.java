/*
 * Builds one EventoCTE from a text stream of pipe-delimited records. parse skips the header line
 * and blank lines, and passes each remaining line, with a closing "|", to lerLinhaEvento, which
 * dispatches on the record id. A 001 line creates the event and records its type in tipoEvento.
 * 002 and 003 lines are then routed by that type and fill the same obj, so the 001 line must come
 * first. The obj and tipoEvento fields are state shared by these methods and, through getInstance,
 * by every caller of the shared instance.
 */
package br.com.alnevan.parse.txt.cte.v4;

import br.com.alnevan.cte.evento.Elemento;
import br.com.alnevan.enumerations.TipoEventoCTE;
import br.com.alnevan.evento.cte.CompEntrega;
import br.com.alnevan.parse.ParseException;
import br.com.alnevan.parse.txt.cte.factory.ParseTXTEventoCTEFactory;
import br.com.alnevan.parse.util.Scanner;
import br.com.alnevan.util.nfe.Util;
import br.com.alnevan.xml.cte.V200.EventoCTE;

import java.io.InputStream;

public class ParseTXTEventoCTEv400 extends ParseTXTEventoCTEFactory {

    private EventoCTE obj = null;
    private static ParseTXTEventoCTEv400 instance;
    /**
     * Event type set by the last 001 line or by setTipoEvento; it decides how 002 and 003 lines
     * are read, and parse does not clear it.
     */
    private TipoEventoCTE tipoEvento;

    /**
     * Lazily creates one shared parser, so callers of this method share obj and tipoEvento.
     */
    public static ParseTXTEventoCTEv400 getInstance() {
        if (instance == null) {
            instance = new ParseTXTEventoCTEv400();
        }

        return instance;
    }

    public ParseTXTEventoCTEv400() {
    }

    @Override
    public EventoCTE parse(InputStream is) throws ParseException {
        // Clearing obj means a stream with no 001 line returns null instead of the previous
        // result.
        obj = null;
        Scanner scanner = null;
        try {
            scanner = new Scanner(is);
            //DESCARTA A PRIMEIRA LINHA
            scanner.nextLine();
            while (scanner.hasNextLine()) {
                String linha = null;
                linha = scanner.nextLine();
                // Blank lines, such as a trailing empty line, are skipped rather than failing the
                // id parse.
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
        // The record id comes from characters 1 and 2, so "A02|..." gives 2; short lines or
        // non-digits throw runtime exceptions that are not wrapped in ParseException.
        Integer ID = Integer.parseInt(linha.substring(1, 3));
        
        switch (ID) {
            case 1:
                dadosEvento(linha);
                break;
            case 2:
                // If this parser has not yet read a 001 line, tipoEvento is null and this switch
                // throws NullPointerException.
                switch (tipoEvento) {
                    case MULTIMODAL:
                        dadosMultiModal(linha);
                        break;
                    case CARTA_CORRECAO:
                        dadosCartaCorrecao(linha);
                        break;
                    case COMP_ENTREGA:
                        dadosCompEntrega(linha);
                        break;
                    case CANC_COMP_ENTREGA:
                        dadosCancCompEntrega(linha);
                        break;
                }
                break;
            case 3:
                // 003 lines carry NF-e keys for a delivery proof and are ignored for every other
                // event type.
                if (tipoEvento == TipoEventoCTE.COMP_ENTREGA) {
                    comporNfesCompEntrega(linha);
                }
                break;
            default:
                throw new ParseException("O identificador '" + ID + "'da linha informado não foi encontrado.");
        }
    }
    
    private void dadosEvento(String linha) throws ParseException {
        try {
            Scanner scanner;
            scanner = new Scanner(linha);
            scanner.useDelimiter("\\|");
            Integer qtdCampos = Util.GetQtdDelimiter(linha, "|") - 1;

            // Four data fields: event type code, CNPJ, access key and user.
            if (qtdCampos != 4)
                throw new ParseException("A linha 001 possui: " + qtdCampos.toString() + " campos, mas é esperado 4 campos.");
            obj = new EventoCTE();

            while (scanner.hasNext()) {
                scanner.next();

                String tipoEventoLido = scanner.next();
                // Code 0 is multimodal, 1 is correction letter, 4 is delivery proof and 5 is
                // delivery proof cancellation. The type is stored both on the event and in
                // tipoEvento for the lines that follow.
                switch (tipoEventoLido) {
                    case "0":
                        obj.setTipoEvento(TipoEventoCTE.MULTIMODAL);
                        tipoEvento = TipoEventoCTE.MULTIMODAL;
                        break;
                    case "1":
                        obj.setTipoEvento(TipoEventoCTE.CARTA_CORRECAO);
                        tipoEvento = TipoEventoCTE.CARTA_CORRECAO;
                        break;
                    case "4":
                        obj.setTipoEvento(TipoEventoCTE.COMP_ENTREGA);
                        tipoEvento = TipoEventoCTE.COMP_ENTREGA;
                        break;
                    case "5":
                        obj.setTipoEvento(TipoEventoCTE.CANC_COMP_ENTREGA);
                        tipoEvento = TipoEventoCTE.CANC_COMP_ENTREGA;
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
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 001: " + ex.getMessage());
        }
    }

    private void dadosMultiModal(String linha) throws ParseException {
        try {
            Scanner scanner;
            scanner = new Scanner(linha);
            scanner.useDelimiter("\\|");
            Integer qtdCampos = Util.GetQtdDelimiter(linha, "|") - 1;

            // Two data fields: the multimodal description and the document.
            if(qtdCampos != 2)
                throw new ParseException("A linha 002 possui: " + qtdCampos.toString() + " campos, mas é esperado 2 campos.");

            while (scanner.hasNext()) {
                scanner.next(); //LEITURA DO ID PARA ANDAR NA LINHA
                obj.setDescricaoMultiModal(scanner.next());
                obj.setDocumento(scanner.next());
            }
            scanner.close();
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 002: " + ex.getMessage());
        }
    }

    private void dadosCancCompEntrega(String linha) throws ParseException {
        try {
            Scanner scanner;
            scanner = new Scanner(linha);
            scanner.useDelimiter("\\|");
            Integer qtdCampos = Util.GetQtdDelimiter(linha, "|") - 1;

            // The single data field is the authorization protocol, which must be non-empty.
            if(qtdCampos != 1)
                throw new ParseException("A linha 002 possui: " + qtdCampos.toString() + " campos, mas é esperado 1 campo.");

            scanner.next();

            String protocolo = scanner.next();
            if (protocolo == null || protocolo.isEmpty()) {
                throw new ParseException("O protocolo de autorização não foi informado.");
            }
            obj.setnProt(protocolo);
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 002: " + ex.getMessage());
        }
    }

    private void dadosCompEntrega(String linha) throws ParseException {
        try {
            Scanner scanner;
            scanner = new Scanner(linha);
            scanner.useDelimiter("\\|");
            Integer qtdCampos = Util.GetQtdDelimiter(linha, "|") - 1;

            // Seven data fields: document, name, delivery date, hash, hash date, latitude and
            // longitude.
            if(qtdCampos != 7)
                throw new ParseException("A linha 002 possui: " + qtdCampos.toString() + " campos, mas é esperado 7 campos.");

            while (scanner.hasNext()) {
                scanner.next(); //LEITURA DO ID PARA ANDAR NA LINHA

                String doc = scanner.next();
                String nome = scanner.next();
                String dataEnt = scanner.next();
                String hash = scanner.next();
                String dataHash = scanner.next();
                String lat = scanner.next();
                String longi = scanner.next();

                // Document, name and delivery date are required; the other four are optional and
                // stored as null when empty.
                if (doc == null || doc.isEmpty() || nome == null || nome.isEmpty() || dataEnt == null || dataEnt.isEmpty())
                    throw new ParseException("O documento ou nome ou data da entrega, não foram informados.");

                CompEntrega entrega = new CompEntrega();

                entrega.setnDoc(doc);
                entrega.setxNome(nome);
                entrega.setDtEntrega(Util.StringToDateTime(dataEnt));
                entrega.setHash(hash != null && !hash.isEmpty() ? hash : null);
                entrega.setDataHash(dataHash != null && !dataHash.isEmpty() ? Util.StringToDateTime(dataHash) : null);
                // Coordinates are parsed as doubles, so "-23.5" is accepted while "abc" fails and
                // is rethrown as the line-002 error.
                entrega.setLat(lat != null && !lat.isEmpty() ? Double.parseDouble(lat) : null);
                entrega.setLongi(longi != null && !longi.isEmpty() ? Double.parseDouble(longi) : null);

                // Each 002 line installs a new delivery proof, so 003 lines must follow the 002
                // line they belong to.
                obj.setCompEntrega(entrega);
            }
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 002: " + ex.getMessage());
        }
    }

    private void comporNfesCompEntrega(String linha) throws ParseException {
        try {
            Scanner scanner;
            scanner = new Scanner(linha);
            scanner.useDelimiter("\\|");

            // Skips the id; this line has no field count check, only the key length check.
            scanner.next();

            String chave = scanner.next();
            // An NF-e key must be exactly 44 characters. Each valid 003 line adds one key to the
            // delivery proof set by the preceding 002 line.
            if (chave == null || chave.isEmpty() || chave.length() != 44) {
                throw new ParseException("A chave de acesso da NF-e deve conter 44 digitos.");
            }
            obj.getCompEntrega().adicionarNfe(chave);
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 002: " + ex.getMessage());
        }
    }

    private void dadosCartaCorrecao(String linha) throws ParseException {
        try {
            Scanner scanner;
            scanner = new Scanner(linha);
            scanner.useDelimiter("\\|");

            Integer qtdCampos = Util.GetQtdDelimiter(linha, "|") - 1;
            // Four data fields: field name, group, new value and an optional position.
            if(qtdCampos != 4)
                throw new ParseException("A linha 002 possui: " + qtdCampos.toString() + " campos, mas é esperado 4 campos.");

            while (scanner.hasNext()) {
                scanner.next(); //LEITURA DO ID PARA ANDAR NA LINHA

                String elementoCampo = scanner.next();
                String elementoGrupo = scanner.next();
                String elementoValor = scanner.next();
                String elementoShort = scanner.next();

                Elemento elemento = new Elemento();
                elemento.setCampo(elementoCampo);
                elemento.setGrupo(elementoGrupo);
                elemento.setValor(elementoValor);
                // The position is parsed as a short, so values above 32767 fail the line; an empty
                // position leaves it unset.
                if (elementoShort != null && !elementoShort.isEmpty()) elemento.setPosicao(Short.parseShort(elementoShort));

                // Each 002 line appends one correction, so a correction letter can list several.
                obj.getElementos().add(elemento);
            }
            scanner.close();
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 002: " + ex.getMessage());
        }
    }

    public TipoEventoCTE getTipoEvento() {
        return tipoEvento;
    }

    /**
     * Overrides the type that routes 002 and 003 lines until the next 001 line sets it again.
     */
    public void setTipoEvento(TipoEventoCTE tipoEvento) {
        this.tipoEvento = tipoEvento;
    }
}
