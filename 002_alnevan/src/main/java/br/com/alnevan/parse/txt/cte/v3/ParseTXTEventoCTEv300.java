package br.com.alnevan.parse.txt.cte.v3;

import br.com.alnevan.enumerations.TipoEventoCTE;
import br.com.alnevan.evento.cte.CompEntrega;
import br.com.alnevan.integracao.interfaces.cte.dto.evento.ElementoCCe;
import br.com.alnevan.parse.ParseException;
import br.com.alnevan.parse.txt.cte.factory.ParseTXTEventoCTEFactory;
import br.com.alnevan.parse.util.Scanner;
import br.com.alnevan.util.nfe.Util;
import br.com.alnevan.xml.cte.V200.EventoCTE;

import java.io.InputStream;

public class ParseTXTEventoCTEv300 extends ParseTXTEventoCTEFactory {

    private EventoCTE obj = null;
    private static ParseTXTEventoCTEv300 instance;

    private TipoEventoCTE tipoEvento;

    public static ParseTXTEventoCTEv300 getInstance() {
        if (instance == null) {
            instance = new ParseTXTEventoCTEv300();
        }
        return instance;
    }

    @Override
    public EventoCTE parse(InputStream is) throws ParseException {
        obj = null;
        Scanner scanner = null;

        try {
            scanner = new Scanner(is);
            scanner.nextLine(); //pula cabecalho

            while (scanner.hasNextLine()) {
                String linha = null;

                linha = scanner.nextLine();
                // Skipped because "|" alone would be too short for the identifier substring.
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
        // For "002|…" the substring is "02", so ID is 2.
        Integer ID = Integer.parseInt(linha.substring(1, 3));
        

        switch (ID) {
            case 1:
                dadosEvento(linha);
                break;
            case 2:
                switch (this.tipoEvento) {
                    case MULTIMODAL: dadosMultiModal(linha);
                                     break;
                    case CARTA_CORRECAO: dadosCartaCorrecao(linha);
                                         break;
                    case COMP_ENTREGA: dadosCompEntrega(linha);
                                       break;
                    case CANC_COMP_ENTREGA: dadosCancCompEntrega(linha);
                                            break;
                    default: break;
                }
                break;
            case 3:
                // Identifier-3 lines carry NF-e keys for proof of delivery. For every other event
                // type they are ignored without error.
                if (this.tipoEvento == TipoEventoCTE.COMP_ENTREGA)
                    comporNfesCompEntrega(linha);
                break;
            default:
                throw new ParseException("O identificador '" + ID + "'da linha informado não foi encontrado.");
        }
    }

    private void dadosEvento(String linha) throws ParseException {
        try {
            Scanner scanner = new Scanner(linha);
            scanner.useDelimiter("\\|");
            Integer qtdCampos = Util.GetQtdDelimiter(linha, "|") - 1;
            // Expected fields after the id: event type code, CNPJ, access key and user, in that
            // order.
            if (qtdCampos != 4) {
                throw new ParseException("A linha 001 possui: " + qtdCampos.toString() + " campos," +
                                         " mas é esperado 4 campos.");
            }

            obj = new EventoCTE();
            
            String tipoEventoLido;
            while (scanner.hasNext()) {
                scanner.next(); // despreza o id

                tipoEventoLido = scanner.next();

                // Codes "0", "1", "4" and "5" map to the four handled types. Any other code, "2"
                // for example, raises ParseException after obj has already been replaced.
                switch (tipoEventoLido) {
                    case "0": obj.setTipoEvento(TipoEventoCTE.MULTIMODAL);
                              this.tipoEvento = TipoEventoCTE.MULTIMODAL;
                        break;
                    case "1": obj.setTipoEvento(TipoEventoCTE.CARTA_CORRECAO);
                              this.tipoEvento = TipoEventoCTE.CARTA_CORRECAO;
                        break;
                    case "4": obj.setTipoEvento(TipoEventoCTE.COMP_ENTREGA);
                              this.tipoEvento = TipoEventoCTE.COMP_ENTREGA;
                        break;
                    case "5": obj.setTipoEvento(TipoEventoCTE.CANC_COMP_ENTREGA);
                              this.tipoEvento = TipoEventoCTE.CANC_COMP_ENTREGA;
                        break;
                    default: throw new ParseException("Não foi informado o tipo de evento");
                }

                obj.setCnpj(scanner.next());
                obj.setChaveAcesso(scanner.next());
                obj.setUsuario(scanner.next());
            }
            scanner.close();
        }
        catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 001: " + ex.getMessage());
        }
    }
    
    private void dadosMultiModal(String linha) throws ParseException {
        try {
            Scanner scanner = new Scanner(linha);
            scanner.useDelimiter("\\|");
            Integer qtdCampos = Util.GetQtdDelimiter(linha, "|") - 1;
            if (qtdCampos != 2) {
                throw new ParseException("A linha 002 possui: " + qtdCampos.toString() + " campos," +
                                         " mas é esperado 2 campos.");
            }

            while (scanner.hasNext()) {
                scanner.next(); // despreza o id

                obj.setDescricaoMultiModal(scanner.next());
                obj.setDocumento(scanner.next());
            }
            scanner.close();
        }
        catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 002: " + ex.getMessage());
        }
    }
    
    private void dadosCancCompEntrega(String linha) throws ParseException {
        try {
            Scanner scanner = new Scanner(linha);
            scanner.useDelimiter("\\|");
            Integer qtdCampos = Util.GetQtdDelimiter(linha, "|") - 1;
            
            // The single field is the authorization protocol, which must be non-empty.
            if (qtdCampos != 1) {
                throw new ParseException("A linha 002 possui: " + qtdCampos.toString() + " campos," +
                                         " mas é esperado 1 campo.");
            }
            
            scanner.next(); //despreza o id
            String protocolo = scanner.next();
            
            if (protocolo == null || protocolo.isEmpty())
                throw new ParseException("O protocolo de autorização não foi informado.");
            
            obj.setnProt(protocolo);
            
        }
        catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 002: " + ex.getMessage());
        }
    }
    
    private void dadosCompEntrega(String linha) throws ParseException {
        try {
            Scanner scanner = new Scanner(linha);
            scanner.useDelimiter("\\|");
            Integer qtdCampos = Util.GetQtdDelimiter(linha, "|") - 1;
            
            // Fields in order: document, name, delivery date, hash, hash date, latitude and
            // longitude. The first three are required.
            if (qtdCampos != 7) {
                throw new ParseException("A linha 002 possui: " + qtdCampos.toString() + " campos," +
                                         " mas é esperado 7 campos.");
            }
            
            CompEntrega entrega;
            while (scanner.hasNext()) {
                scanner.next(); //despreza o id

                String doc = scanner.next();
                String nome = scanner.next();
                String dataEnt = scanner.next();
                String hash = scanner.next();
                String dataHash = scanner.next();
                String lat = scanner.next();
                String longi = scanner.next();
                
                if (doc == null || doc.isEmpty() || nome == null ||
                        nome.isEmpty() || dataEnt == null || dataEnt.isEmpty())
                    throw new ParseException("O documento ou nome ou data da entrega, não foram informados.");
                
                entrega = new CompEntrega();
                entrega.setnDoc(doc);
                entrega.setxNome(nome);
                entrega.setDtEntrega(Util.StringToDateTime(dataEnt));
                // Empty optional fields become null instead of being parsed. For example, a
                // latitude of "" gives null and "-23.5" gives -23.5. A non-numeric value throws
                // and is rewrapped as ParseException.
                entrega.setHash(hash != null && !hash.isEmpty() ? hash : null);
                entrega.setDataHash(dataHash != null && !dataHash.isEmpty() ? 
                    Util.StringToDateTime(dataHash) : null);
                entrega.setLat(lat != null && !lat.isEmpty() ? Double.parseDouble(lat) : null);
                entrega.setLongi(longi != null && !longi.isEmpty() ? Double.parseDouble(longi) : null);
                
                obj.setCompEntrega(entrega);
            }
            
        }
        catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 002: " + ex.getMessage());
        }
    }
    
    private void comporNfesCompEntrega(String linha) throws ParseException {
        try { 
            Scanner scanner = new Scanner(linha);
            scanner.useDelimiter("\\|");

            scanner.next(); //despreza o id
            String chave = scanner.next();

            // The key must be exactly 44 characters. No field count is checked, so tokens after
            // the key are never read.
            if (chave == null || chave.isEmpty()
                    || chave.length() != 44) {
                throw new ParseException("A chave de acesso da NF-e deve conter 44 digitos.");
            }

            // Adds to the CompEntrega set by the most recent identifier-2 line.
            this.obj.getCompEntrega().adicionarNfe(chave);
        }
        catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 002: " + ex.getMessage());
        }
    }
    
    private void dadosCartaCorrecao(String linha) throws ParseException
    {
        try
        {
            Scanner scanner = new Scanner(linha);
            scanner.useDelimiter("\\|");
            Integer qtdCampos = Util.GetQtdDelimiter(linha, "|") - 1;
            // Fields in order: field name, group, new value and optional position.
            if (qtdCampos != 4) {
                throw new ParseException("A linha 002 possui: " + qtdCampos.toString() + " campos," +
                                         " mas é esperado 4 campos.");
            }

            while (scanner.hasNext()) {
                scanner.next(); // despreza o id

                String elementoCampo = scanner.next();
                String elementoGrupo = scanner.next();
                String elementoValor = scanner.next();
                String elementoShort = scanner.next();
                
                ElementoCCe elemento = new ElementoCCe();
                elemento.setCampo(elementoCampo);
                elemento.setGrupo(elementoGrupo);
                elemento.setValor(elementoValor);
                
                // Short.parseShort limits the position to -32768..32767. "40000" throws
                // NumberFormatException, which becomes ParseException below.
                if (elementoShort != null && !elementoShort.isEmpty())
                    elemento.setPosicao(Short.parseShort(elementoShort));
                
                // Elements accumulate, one per identifier-2 line, so a single correction event can
                // carry several changed fields.
                this.obj.getElementos().add(elemento);
            }
            scanner.close();
        }
        catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 002: " + ex.getMessage());
        }
    }

    public TipoEventoCTE getTipoEvento() {
        return this.tipoEvento;
    }

    public void setTipoEvento(TipoEventoCTE tipoEvento) {
        this.tipoEvento = tipoEvento;
    }
}
