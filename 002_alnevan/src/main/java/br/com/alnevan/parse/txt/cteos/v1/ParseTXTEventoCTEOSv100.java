/*
 * Turns a pipe-delimited text file describing a CTe-OS event (correction letter, cancellation or
 * GTV) into one EventoCTEOS. parse skips the header, appends '|' to each remaining line and hands
 * it to lerLinhaEvento, which dispatches by record identifier to one reader per record type. The
 * readers share instance state: obj, created by the 001 record, receives correction elements and
 * the cancellation reason. GTV records (004) wait in mapInfoGtv and idsInfoGtv so species records
 * (005) can attach by id, and parse copies them into obj at the end. Records therefore need 001
 * first and each 004 before its 005 lines.
 */
package br.com.alnevan.parse.txt.cteos.v1;

import br.com.alnevan.enumerations.TipoEventoCTE;
import br.com.alnevan.evento.cteos.dto.DestinatarioGTV;
import br.com.alnevan.evento.cteos.dto.EventoCTEOS;
import br.com.alnevan.evento.cteos.dto.InfoEspecie;
import br.com.alnevan.evento.cteos.dto.InfoGTV;
import br.com.alnevan.evento.cteos.dto.RemetenteGTV;
import br.com.alnevan.integracao.interfaces.cte.dto.evento.ElementoCCe;
import br.com.alnevan.parse.ParseException;
import br.com.alnevan.parse.txt.cteos.ParseTXTEventoCTEOSFactory;
import br.com.alnevan.parse.util.Scanner;
import br.com.alnevan.util.nfe.Util;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

import javax.xml.datatype.XMLGregorianCalendar;

/**
 *
 * Classe para conversão do layout do evento CTeOS para objeto. Layout
 * aplicável para versão 1.00;
 */
public class ParseTXTEventoCTEOSv100 extends ParseTXTEventoCTEOSFactory {

    /**
     * Event under construction; null until a 001 record is read, and replaced by a new object on
     * each 001 record.
     */
    private EventoCTEOS obj = null;
    /**
     * Lazily created single instance; every caller of getInstance shares it together with the
     * fields below.
     */
    private static ParseTXTEventoCTEOSv100 instance;
    /**
     * Last event type read from a 001 record. parse does not reset it, so after a file with no 001
     * record it still holds the previous file's type.
     */
    private TipoEventoCTE tipoEvento;
    /**
     * GTVs keyed by their identifier, so 005 records can find the GTV they belong to; a repeated
     * identifier replaces the earlier GTV.
     */
    private HashMap<String, InfoGTV> mapInfoGtv = new HashMap<>();
    /**
     * Identifiers in the order their 004 records appeared, which fixes the order of obj's GTV
     * list. A repeated identifier appears twice here, so the surviving GTV is added twice.
     */
    private Collection<String> idsInfoGtv = new ArrayList<>();

    public static ParseTXTEventoCTEOSv100 getInstance() {
        if (instance == null) {
            instance = new ParseTXTEventoCTEOSv100();
        }
        return instance;
    }

    @Override
    public EventoCTEOS parse(InputStream is) throws ParseException {
        // instância compartilhada: descarta as GTVs de conversões anteriores
        mapInfoGtv.clear();
        idsInfoGtv.clear();
        // obj is reset too, so an event from a previous file never leaks into this result.
        obj = null;

        Scanner scanner = null;
        try {
            scanner = new Scanner(is);
            scanner.nextLine(); // descartando o cabeçalho

            while (scanner.hasNextLine()) {
                String linha = null;
                linha = scanner.nextLine();
                // The appended '|' closes the last field; the field counts checked in the readers
                // are taken on the line in this form, e.g. "003|motivo" becomes "003|motivo|".
                lerLinhaEvento(linha + '|');
            }
        } finally {
            scanner.close();
        }
        
        // GTVs are copied only now, after all 005 records have been attached. This step needs obj,
        // so a file with 004 records must also contain a 001 record.
        if (!mapInfoGtv.isEmpty() && !idsInfoGtv.isEmpty()) {
            for (String id : idsInfoGtv) {
                obj.getInfoGtv().add(mapInfoGtv.get(id));
            }
        }

        return obj;
    }

    private void lerLinhaEvento(String linha) throws ParseException {
        // Characters 1 and 2 form the identifier, so "001|..." gives 1 and "005|..." gives 5; the
        // first character is not read. A line shorter than three characters, or with non-digits
        // there, throws an unchecked exception that is not wrapped in ParseException.
        Integer ID = Integer.parseInt(linha.substring(1, 3));

        switch (ID) {
            case 1:
                this.dadosEvento(linha);
                break;
            case 2:
                this.dadosCartaCorrecao(linha);
                break;
            case 3:
                dadosCancelamento(linha);
                break;
            case 4:
                this.dadosGtv(linha);
                break;
            case 5:
                this.dadosEspecieGtv(linha);
                break;
            // Any other identifier, e.g. 6, stops the whole parse.
            default:
                throw new ParseException("O identificador '" + ID + "'da linha informado não foi encontrado.");
        }
    }

    /**
     * Reads record 001: event type code, CNPJ, access key and user. It creates a new EventoCTEOS,
     * so it must precede 002 and 003 records, which write into obj.
     */
    protected void dadosEvento(String linha) throws ParseException {
        try {
            Scanner scanner = new Scanner(linha);
            scanner.useDelimiter("\\|");

            Integer qtdCampos = Util.GetQtdDelimiter(linha, "|") - 1;
            if (qtdCampos != 4) {
                throw new ParseException("A linha 001 possui: " + qtdCampos.toString() + " campos, mas é esperado 4 campos.");
            }

            obj = new EventoCTEOS();

            while (scanner.hasNext()) {
                scanner.next(); // descartando o 1

                String tipoEventoLido = scanner.next();

                // Type codes: "0" correction letter, "1" cancellation, "2" GTV. The type is stored
                // on obj and on this parser so getTipoEvento can report it.
                switch (tipoEventoLido) {
                    case "0":
                        obj.setTipoEvento(TipoEventoCTE.CARTA_CORRECAO);
                        this.tipoEvento = TipoEventoCTE.CARTA_CORRECAO;
                        break;
                    case "1":
                        obj.setTipoEvento(TipoEventoCTE.CANCELAMENTO);
                        this.tipoEvento = TipoEventoCTE.CANCELAMENTO;
                        break;
                    case "2":
                        obj.setTipoEvento(TipoEventoCTE.GTV);
                        this.tipoEvento = TipoEventoCTE.GTV;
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
     * Reads record 002, one correction: field, group, new value and an optional position. Each
     * record adds one ElementoCCe to obj, in file order.
     */
    protected void dadosCartaCorrecao(String linha) throws ParseException {
        try {
            Scanner scanner = new Scanner(linha);
            scanner.useDelimiter("\\|");

            Integer qtdCampos = Util.GetQtdDelimiter(linha, "|") - 1;
            if (qtdCampos != 4) {
                throw new ParseException("A linha 002 possui: " + qtdCampos.toString() + " campos, mas é esperado 4 campos.");
            }

            while (scanner.hasNext()) {
                scanner.next(); // descartando o 2
                String elementoCampo = scanner.next();
                String elementoGrupo = scanner.next();
                String elementoValor = scanner.next();
                String elementoShort = scanner.next();

                ElementoCCe elemento = new ElementoCCe();
                elemento.setCampo(elementoCampo);
                elemento.setGrupo(elementoGrupo);
                elemento.setValor(elementoValor);

                if ((elementoShort != null) && (!elementoShort.isEmpty())) {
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
     * Reads record 003, which carries only the cancellation reason; a later 003 line overwrites an
     * earlier one.
     */
    protected void dadosCancelamento(String linha) throws ParseException {
        try {
            Scanner scanner = new Scanner(linha);
            scanner.useDelimiter("\\|");

            Integer qtdCampos = Util.GetQtdDelimiter(linha, "|") - 1;
            if (qtdCampos != 1) {
                throw new ParseException("A linha 003 possui: " + qtdCampos.toString() + " campos, mas é esperado 1 campo.");
            }

            while (scanner.hasNext()) {
                scanner.next(); // descartando o 3
                obj.setJustificativaCancelamento(scanner.next());
            }
            scanner.close();

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 003: " + ex.getMessage());
        }
    }

    /**
     * Reads record 004, one GTV with 18 fields. They are document number, identifier, series,
     * subseries, issue date, check digit, cargo quantity, plate, UF and RNTRC, then CNPJ/CPF, IE,
     * UF and name for the sender and again for the recipient.
     */
    protected void dadosGtv(String linha) throws ParseException {
        try {
            Scanner scanner = new Scanner(linha);
            scanner.useDelimiter("\\|");

            Integer qtdCampos = Util.GetQtdDelimiter(linha, "|") - 1;
            if (qtdCampos != 18) {
                throw new ParseException("A linha 004 possui: " + qtdCampos.toString() + " campos, mas é esperado 18 campos.");
            }

            while (scanner.hasNext()) {
                scanner.next(); // descartando o 4
                String nrDoc = scanner.next();
                String id = scanner.next();
                String serie = scanner.next();
                String subserie = scanner.next();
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
                // Series, subseries, plate, UF, RNTRC and both IEs are set only when non-blank,
                // leaving the DTO's own value otherwise; the remaining fields are copied as read.
                if ((serie != null) && (!serie.trim().isEmpty())) {
                    infoGTV.setSerie(serie);
                }
                if ((subserie != null) && (!subserie.trim().isEmpty())) {
                    infoGTV.setSubserie(subserie);
                }
                infoGTV.setDataEmissao(dataEmissao);
                infoGTV.setNumeroDv(numeroDv);
                infoGTV.setqCarga(quantidadeCarga);
                if ((placa != null) && (!placa.trim().isEmpty())) {
                    infoGTV.setPlaca(placa);
                }
                if ((uf != null) && (!uf.trim().isEmpty())) {
                    infoGTV.setUf(uf);
                }
                if ((rntrc != null) && (!rntrc.trim().isEmpty())) {
                    infoGTV.setRntrc(rntrc);
                }

                RemetenteGTV remetenteGTV = new RemetenteGTV();

                remetenteGTV.setCnpjCpf(cnpjCpfRem);
                if ((ieRem != null) && (!ieRem.trim().isEmpty())) {
                    remetenteGTV.setInscricaoEstadual(ieRem);
                }
                remetenteGTV.setUf(ufRem);
                remetenteGTV.setNome(nomeRem);
                infoGTV.setRemetente(remetenteGTV);

                DestinatarioGTV destinatarioGTV = new DestinatarioGTV();
                destinatarioGTV.setCnpjCpf(cnpjCpfDest);
                if ((ieDest != null) && (!ieDest.trim().isEmpty())) {
                    destinatarioGTV.setInscricaoEstadual(ieDest);
                }
                destinatarioGTV.setUf(ufDest);
                destinatarioGTV.setNome(nomeDest);
                infoGTV.setDestinatario(destinatarioGTV);

                // The GTV is only staged here; parse adds it to obj after the last line.
                mapInfoGtv.put(id, infoGTV);
                idsInfoGtv.add(id);
            }
            scanner.close();
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 004: " + ex.getMessage());
        }
    }

    /**
     * Reads record 005, one species entry: GTV identifier, species type and value. It appends the
     * entry to that GTV's species list.
     */
    protected void dadosEspecieGtv(String linha) throws ParseException {
        try {
            Scanner scanner = new Scanner(linha);
            scanner.useDelimiter("\\|");

            Integer qtdCampos = Util.GetQtdDelimiter(linha, "|") - 1;
            if (qtdCampos != 3) {
                throw new ParseException("A linha 005 possui: " + qtdCampos.toString() + " campos, mas é esperado 3 campos.");
            }

            while (scanner.hasNext()) {
                scanner.next(); // descartando o 5

                InfoEspecie infoEspecie = new InfoEspecie();
                String id = scanner.next();
                infoEspecie.setTipo(valueToTipoEspecieGtv(scanner.next()));
                infoEspecie.setValor(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                InfoGTV infoGTV = mapInfoGtv.get(id);
                // A species whose GTV has not been read yet is rejected, so every 005 line must
                // come after the 004 line with the same identifier.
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

    /**
     * Returns the type from the most recent 001 record seen by this shared instance, which may
     * come from an earlier file.
     */
    public TipoEventoCTE getTipoEvento() {
        return tipoEvento;
    }

    /**
     * Overwritten by the next 001 record read.
     */
    public void setTipoEvento(TipoEventoCTE tipoEvento) {
        this.tipoEvento = tipoEvento;
    }

}
