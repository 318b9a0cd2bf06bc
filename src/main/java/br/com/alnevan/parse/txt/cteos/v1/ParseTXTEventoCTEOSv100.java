/*
 * Reads a CT-e OS event text file line by line and assembles an EventoCTEOS for a correction
 * letter, a cancellation or a GTV event. parse skips the first line, appends a trailing pipe to
 * each following line and dispatches it by record identifier to one handler per record type, and
 * each handler checks the field count before reading the pipe-separated values. The handlers share
 * instance fields: the 001 handler creates obj, which 002 and 003 lines then fill, while 004 and
 * 005 lines collect GTVs in a map keyed by GTV id. parse attaches those GTVs to obj after the
 * whole file is read. One instance is shared through getInstance, so parse clears that state on
 * entry.
 */
package br.com.alnevan.parse.txt.cteos.v1;

import br.com.alnevan.cteos.evento.DestinatarioGTV;
import br.com.alnevan.cteos.evento.Elemento;
import br.com.alnevan.cteos.evento.InfoEspecie;
import br.com.alnevan.cteos.evento.InfoGTV;
import br.com.alnevan.cteos.evento.RemetenteGTV;
import br.com.alnevan.enumerations.TipoEventoCTE;
import br.com.alnevan.evento.cteos.dto.EventoCTEOS;
import br.com.alnevan.parse.ParseException;
import br.com.alnevan.parse.txt.cteos.ParseTXTEventoCTEOSFactory;
import br.com.alnevan.parse.util.Scanner;
import br.com.alnevan.util.nfe.Util;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

import javax.xml.datatype.XMLGregorianCalendar;

public class ParseTXTEventoCTEOSv100 extends ParseTXTEventoCTEOSFactory {
    
    /**
     * This is the event being built, created by each 001 line. A 002 or 003 line that comes before
     * any 001 line fails on a null obj, and that failure is reported as a read error for its
     * record.
     */
    private EventoCTEOS obj = null;
    
    /**
     * Created lazily and returned by getInstance.
     */
    private static ParseTXTEventoCTEOSv100 instance;
    
    /**
     * Holds the event type from the last 001 line read. parse does not clear it, so after a file
     * with no 001 line it still holds the type from an earlier call.
     */
    private TipoEventoCTE tipoEvento;
    
    /**
     * The map lets 005 lines look up a GTV by id. The list keeps the ids in the order their 004
     * lines were read, and that is the order in which GTVs are added to obj.
     */
    private HashMap<String, InfoGTV> mapInfoGtv = new HashMap<>();
    private Collection<String> idsInfoGtv = new ArrayList<>();
    
    /**
     * Creates the instance on the first call and returns the same one afterwards, so every caller
     * shares obj and the GTV collections.
     */
    public static ParseTXTEventoCTEOSv100 getInstance() {
        if (instance == null) {
            instance = new ParseTXTEventoCTEOSv100();
        }
        
        return instance;
    }
    
    /**
     * An unknown record identifier, a wrong field count or an unreadable value stops the read with
     * an exception. The scanner is closed in the finally block even in that case.
     */
    @Override
    public EventoCTEOS parse(InputStream is) throws ParseException {
        Scanner scanner = null;
        
        // A instância é compartilhada: descarta as GTVs de leituras anteriores
        mapInfoGtv.clear();
        idsInfoGtv.clear();
        obj = null;
        
        try {
            int totalLinha = 1;
            
            scanner = new Scanner(is);
            
            // A primeira linha é descartada
            scanner.nextLine();
            
            // Para identificar todos os campos de um identifacador dentro das linhas seguintes
            while (scanner.hasNextLine()) {
                String linha = null;
                linha = scanner.nextLine();
                
                // The appended pipe closes the last field so that the delimiter count matches the
                // handlers' field-count checks. For example, "003|motivo" becomes "003|motivo|":
                // GetQtdDelimiter counts two pipes, less one gives one field after the identifier.
                lerLinhaEvento(linha + "|");
                
                totalLinha++;
            }
            
        } finally {
            scanner.close();
        }
        
        // Vinculando a lista de GTV na ordem de leitura.
        if (!mapInfoGtv.isEmpty() && !idsInfoGtv.isEmpty()) {
            // GTVs can be read without obj because they wait in the map, but they can only be
            // attached if the file contains a 001 line somewhere.
            if (obj == null) {
                throw new ParseException("A linha 001 não foi informada antes das linhas 004.");
            }
            // Each id, taken in reading order, fetches its GTV, which by now carries any species
            // added by 005 lines.
            for (String id : idsInfoGtv) {
                obj.getInfoGtv().add(mapInfoGtv.get(id));
            }
        }
        
        // Returns null if this file has no line 001, since obj is reset at the start of each call.
        return obj;
    }
    
    private void lerLinhaEvento(String linha) throws ParseException {
        
        // Characters 1 and 2 hold the record number, so "004|..." gives "04", which selects case
        // 4; the first character is not read. A non-digit in those positions or a too-short line
        // throws an unchecked exception here rather than a ParseException.
        Integer ID = Integer.parseInt(linha.substring(1, 3));
        
        switch (ID) {
            case 1:
                dadosEvento(linha);
                break;
            case 2:
                dadosCartaCorrecao(linha);
                break;
            case 3:
                dadosCancelamento(linha);
                break;
            case 4:
                dadosGtv(linha);
                break;
            case 5:
                dadosEspecieGtv(linha);
                break;
            default:
                throw new ParseException("O identificador '" + ID + "'da linha informado não foi "
                        + "encontrado.");
        }
    }
    
    /**
     * Expects four fields after the identifier: event type code, CNPJ, access key and user. Any
     * failure, including the field-count check, is rethrown as a ParseException whose message
     * carries the 001 prefix.
     */
    protected void dadosEvento(String linha) throws ParseException {
        
        try {
            Scanner scanner = new Scanner(linha);
            scanner.useDelimiter("\\|");
            
            // The count of pipes, less one, gives the number of fields after the identifier; the
            // trailing pipe added by parse makes this hold.
            Integer qtdCampos = Util.GetQtdDelimiter(linha, "|").intValue() - 1;
            if (qtdCampos != 4) {
                throw new ParseException("A linha 001 possui: " + qtdCampos.toString()
                        + " campos, mas é esperado 4 campos.");
            }
            
            // A new event replaces any earlier one, so elements or a cancellation reason read
            // before a later 001 line are lost.
            obj = new EventoCTEOS();
            // Each pass consumes one whole record. A line holds one record, so the loop normally
            // runs once.
            while (scanner.hasNext()) {
                // identificador da linha
                scanner.next();
                String tipoEventoLido = scanner.next();
                
                // Type codes are "0" for a correction letter, "1" for a cancellation and "2" for a
                // GTV. obj and the tipoEvento field receive the same value.
                switch (tipoEventoLido) {
                    case "0":
                        obj.setTipoEvento(TipoEventoCTE.CARTA_CORRECAO);
                        tipoEvento = TipoEventoCTE.CARTA_CORRECAO;
                        break;
                    case "1":
                        obj.setTipoEvento(TipoEventoCTE.CANCELAMENTO);
                        tipoEvento = TipoEventoCTE.CANCELAMENTO;
                        break;
                    case "2":
                        obj.setTipoEvento(TipoEventoCTE.GTV);
                        tipoEvento = TipoEventoCTE.GTV;
                        break;
                    default:
                        throw new ParseException("Não foi informado o tipo de evento esperado.");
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
    
    /**
     * Each 002 line adds one Elemento to obj, in file order, carrying field, group, value and
     * position.
     */
    protected void dadosCartaCorrecao(String linha) throws ParseException {
        
        try {
            Scanner scanner = new Scanner(linha);
            scanner.useDelimiter("\\|");
            
            Integer qtdCampos = Util.GetQtdDelimiter(linha, "|").intValue() - 1;
            if (qtdCampos != 4) {
                throw new ParseException("A linha 002 possui: " + qtdCampos.toString()
                        + " campos, mas é esperado 4 campos.");
            }
            
            while (scanner.hasNext()) {
                // identificador da linha
                scanner.next();
                String elementoCampo = scanner.next();
                String elementoGrupo = scanner.next();
                String elementoValor = scanner.next();
                String elementoShort = scanner.next();
                
                Elemento elemento = new Elemento();
                elemento.setCampo(elementoCampo);
                elemento.setGrupo(elementoGrupo);
                elemento.setValor(elementoValor);
                // The position is optional, but when present it must fit in a short. A value such
                // as "abc" or "40000" fails to parse and is reported as a 002 error.
                if (elementoShort != null && !elementoShort.isEmpty()) {
                    elemento.setPosicao(Short.parseShort(elementoShort));
                }
                obj.getElementos().add(elemento);
            }
            scanner.close();
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 002: " + ex.getMessage());
        }
        
    }
    
    /**
     * Takes one field after the identifier, the cancellation reason. A later 003 line overwrites
     * an earlier one.
     */
    protected void dadosCancelamento(String linha) throws ParseException {
        
        try {
            Scanner scanner = new Scanner(linha);
            scanner.useDelimiter("\\|");
            
            Integer qtdCampos = Util.GetQtdDelimiter(linha, "|").intValue() - 1;
            if (qtdCampos != 1) {
                throw new ParseException("A linha 003 possui: " + qtdCampos.toString()
                        + " campos, mas é esperado 1 campo.");
            }
            
            while (scanner.hasNext()) {
                // identificador da linha
                scanner.next();
                obj.setJustificativaCancelamento(scanner.next());
            }
            
            scanner.close();
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 003: " + ex.getMessage());
        }
        
    }
    
    /**
     * Reads 18 fields in this order: document number, GTV id, series, subseries, issue date, check
     * digit, cargo quantity, plate, state and RNTRC, then CNPJ/CPF, state registration, state and
     * name, first for the sender and then for the recipient.
     */
    protected void dadosGtv(String linha) throws ParseException {
        
        try {
            Scanner scanner = new Scanner(linha);
            scanner.useDelimiter("\\|");
            
            Integer qtdCampos = Util.GetQtdDelimiter(linha, "|").intValue() - 1;
            if (qtdCampos != 18) {
                throw new ParseException("A linha 004 possui: " + qtdCampos.toString()
                        + " campos, mas é esperado 18 campos.");
            }
            
            while (scanner.hasNext()) {
                // identificador da linha
                scanner.next();
                String nrDoc = scanner.next();
                String id = scanner.next();
                String serie = scanner.next();
                String subserie = scanner.next();
                // The date and the quantity are converted with Util helpers; the quantity uses the
                // two-decimal format constant.
                XMLGregorianCalendar dataEmissao = Util.StringToXMLCalendar(scanner.next());
                String numeroDv = scanner.next();
                Double quantidadeCarga = Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS);
                String placa = scanner.next();
                String uf = scanner.next();
                String rntrc = scanner.next();
                
                String cnpjCpfRem = scanner.next();
                String ieRem = scanner.next();
                String ufRem = scanner.next();
                String nomeRem = scanner.next();
                
                String cnpjCpfDest = scanner.next();
                String ieDest = scanner.next();
                String ufDest = scanner.next();
                String nomeDest = scanner.next();
                
                InfoGTV infoGTV = new InfoGTV();
                infoGTV.setNrDocumento(nrDoc);
                infoGTV.setIdentificador(id);
                // Optional values are set only when they are not blank, so they stay unset rather
                // than empty. The same rule covers plate, state, RNTRC and both state
                // registrations.
                if (serie != null && !serie.trim().isEmpty()) {
                    infoGTV.setSerie(serie);
                }
                if (subserie != null && !subserie.trim().isEmpty()) {
                    infoGTV.setSubserie(subserie);
                }
                infoGTV.setDataEmissao(dataEmissao);
                infoGTV.setNumeroDv(numeroDv);
                infoGTV.setQCarga(quantidadeCarga);
                if (placa != null && !placa.trim().isEmpty()) {
                    infoGTV.setPlaca(placa);
                }
                if (uf != null && !uf.trim().isEmpty()) {
                    infoGTV.setUf(uf);
                }
                if (rntrc != null && !rntrc.trim().isEmpty()) {
                    infoGTV.setRntrc(rntrc);
                }
                
                RemetenteGTV remetenteGTV = new RemetenteGTV();
                remetenteGTV.setCnpjCpf(cnpjCpfRem);
                if (ieRem != null && !ieRem.trim().isEmpty()) {
                    remetenteGTV.setInscricaoEstadual(ieRem);
                }
                remetenteGTV.setUf(ufRem);
                remetenteGTV.setNome(nomeRem);
                infoGTV.setRemetente(remetenteGTV);
                
                DestinatarioGTV destinatarioGTV = new DestinatarioGTV();
                destinatarioGTV.setCnpjCpf(cnpjCpfDest);
                if (ieDest != null && !ieDest.trim().isEmpty()) {
                    destinatarioGTV.setInscricaoEstadual(ieDest);
                }
                destinatarioGTV.setUf(ufDest);
                destinatarioGTV.setNome(nomeDest);
                infoGTV.setDestinatario(destinatarioGTV);
                
                // The GTV is stored here but not yet attached to obj; parse attaches it after the
                // last line.
                mapInfoGtv.put(id, infoGTV);
                idsInfoGtv.add(id);
            }
            
            scanner.close();
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 004: " + ex.getMessage());
        }
        
    }
    
    /**
     * Expects three fields: GTV id, species code and value. The GTV must already be in the map, so
     * each 005 line must come after the 004 line with the same id.
     */
    protected void dadosEspecieGtv(String linha) throws ParseException {
        
        try {
            Scanner scanner = new Scanner(linha);
            scanner.useDelimiter("\\|");
            
            Integer qtdCampos = Util.GetQtdDelimiter(linha, "|").intValue() - 1;
            if (qtdCampos != 3) {
                throw new ParseException("A linha 005 possui: " + qtdCampos.toString()
                        + " campos, mas é esperado 3 campos.");
            }
            
            while (scanner.hasNext()) {
                // identificador da linha
                scanner.next();
                
                InfoEspecie infoEspecie = new InfoEspecie();
                
                String id = scanner.next();
                // An unknown species code gives a null type without an error. The value uses the
                // two-decimal format.
                infoEspecie.setTipo(valueToTipoEspecieGtv(scanner.next()));
                infoEspecie.setValor(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                
                // Vincula a espécie à GTV de mesmo ID, lida anteriormente.
                InfoGTV infoGTV = mapInfoGtv.get(id);
                // This exception is thrown inside the try block, so the caller receives it wrapped
                // in a message with the 005 prefix.
                if (infoGTV == null) {
                    throw new ParseException("ID da GTV não localizado para vínculo com Informação de Espécie.");
                }
                infoGTV.getInfoEspecie().add(infoEspecie);
                mapInfoGtv.put(id, infoGTV);
            }
            
            scanner.close();
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 005: " + ex.getMessage());
        }
        
    }
    
    public TipoEventoCTE getTipoEvento() {
        return tipoEvento;
    }
    
    public void setTipoEvento(TipoEventoCTE tipoEvento) {
        this.tipoEvento = tipoEvento;
    }
    
}
