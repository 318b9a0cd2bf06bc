/*
 * Reads a pipe-delimited text description of an MDF-e event and builds one EventoMDFE from it.
 * parse skips the first line, adds a closing '|' to each remaining line and hands it to
 * lerLinhaEvento, which picks a handler from the line's identifier. A 000 record creates the
 * object held in obj and chooses cancellation, closure or payment. Records 001 to 004 add data to
 * the EventoPagamento that a payment-type 000 record creates, so they need that record earlier in
 * the stream. Records 003 and 004 reach their payment through getPgto, using the id given in an
 * earlier 002 record.
 */
package br.com.alnevan.parse.txt.mdfe.v1;

import br.com.alnevan.enumerations.TipoEvento;
import br.com.alnevan.parse.ParseException;
import br.com.alnevan.parse.util.Scanner;
import br.com.alnevan.util.nfe.Util;
import br.com.alnevan.xml.mdfe.envio.InfoPagamento;
import br.com.alnevan.xml.mdfe.evento.EventoMDFE;
import br.com.alnevan.xml.mdfe.evento.EventoPagamento;

import java.io.InputStream;

public class ParseTXTEventoMDFEv102 extends ParseTXTEventoMDFEv101 {

    //<editor-fold defaultstate="collapsed" desc="Atributos">
    private EventoMDFE obj = null;
    private static ParseTXTEventoMDFEv102 instance;
    //</editor-fold>

    public static ParseTXTEventoMDFEv102 getInstance() {
        if (instance == null) {
            instance = new ParseTXTEventoMDFEv102();
        }
        return instance;
    }

    @Override
    public EventoMDFE parse(InputStream is) throws ParseException {
        // Clears any previous result. If the stream holds only its first line, no handler runs and
        // null is returned.
        obj = null;
        Scanner scanner = null;
        try {
            scanner = new Scanner(is);

            // a primeira linha e ignorada
            scanner.nextLine();
            while (scanner.hasNextLine()) {
                String linha = scanner.nextLine();

                // The added '|' closes the last field, so even an empty last field ends in a
                // delimiter. The handlers subtract one from the delimiter count to allow for it.
                lerLinhaEvento(linha + "|");
            }
        } finally {
            scanner.close();
        }
        return obj;
    }

    private void lerLinhaEvento(String linha) throws ParseException {
        // Only the characters at positions 1 and 2 are read: '003' gives 3 and '001' gives 1. The
        // leading digit of the identifier is not checked.
        Integer ID = Integer.parseInt(linha.substring(1, 3));
        switch (ID) {
            //Eventos
            case 0:
                dadosEvento(linha);
                break;
            case 1:
                dadosEventoPagamento(linha);
                break;
            case 2:
                dadosPagamento(linha);
                break;
            case 3:
                dadosComponenteFrete(linha);
                break;
            case 4:
                dadosParcelaFrete(linha);
                break;
            // Identifiers outside 0 to 4 stop the whole parse.
            default:
                throw new ParseException("O identificador '" + ID + "'da linha informado não foi encontrado.");
        }
    }

    protected void dadosEvento(String linha) throws ParseException {
        try {
            Scanner scanner = new Scanner(linha);
            scanner.useDelimiter("\\|");

            // The value returned for '|', less one, must be 7. Every branch below reads exactly
            // seven tokens after the identifier.
            Integer qtdCampos = Util.GetQtdDelimiter(linha, "|").intValue() - 1;
            if (qtdCampos != 7) {
                throw new ParseException("A linha 000 possui: " + qtdCampos.toString() + " campos, mas é esperado 7 campos.");
            }

            // Created before the type is known, so a second 000 record in the same stream replaces
            // the event built from the first.
            obj = new EventoMDFE();
            while (scanner.hasNext()) {
                // Skips the identifier field.
                scanner.next();
                // The first field after the identifier picks the type: '1' cancellation, '2'
                // closure, '3' payment. Anything else, including an empty field, throws.
                String tpEvento = scanner.next();
                switch (tpEvento) {
                    case "1":
                        obj.setTipoEvento(TipoEvento.CANCELAMENTO);
                        obj.setChaveAcesso(scanner.next());
                        obj.setJustificativa(scanner.next());
                        // campos restantes nao usados no cancelamento
                        scanner.next();
                        scanner.next();
                        scanner.next();
                        scanner.next();
                        break;

                    case "2":
                        obj.setTipoEvento(TipoEvento.ENCERRAMENTO);
                        obj.setChaveAcesso(scanner.next());
                        // The field after the key is skipped. The closure date is parsed with the
                        // FMTYYYYMMDD_2 pattern, and nrIbge, municipality and state follow in
                        // order.
                        scanner.next();
                        obj.setDataEncerramento(br.com.alnevan.util.Util.parseData(scanner.next(), br.com.alnevan.util.Util.FMTYYYYMMDD_2));
                        obj.setNrIbge(scanner.next());
                        obj.setMunicipio(scanner.next());
                        obj.setUf(scanner.next());
                        break;

                    case "3":
                        obj.setTipoEvento(TipoEvento.PAGAMENTO);
                        obj.setChaveAcesso(scanner.next());
                        // The payment sub-event receives the same access key. The 001 to 004
                        // handlers cast getEvento to EventoPagamento and rely on this object
                        // existing.
                        obj.setEvento(new EventoPagamento());
                        obj.getEvento().setChaveAcesso(obj.getChaveAcesso());
                        // campos restantes nao usados no pagamento
                        scanner.next();
                        scanner.next();
                        scanner.next();
                        scanner.next();
                        scanner.next();
                        break;
                    default:
                        throw new ParseException("Não foi informado o tipo de evento.");
                }
            }

            scanner.close();
        } catch (ParseException ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 000: " + ex.getMessage());
        }
    }

    protected void dadosEventoPagamento(String linha) throws ParseException {
        try {
            Scanner scanner = new Scanner(linha);
            scanner.useDelimiter("\\|");

            Integer qtdCampos = Util.GetQtdDelimiter(linha, "|").intValue() - 1;
            if (qtdCampos != 2) {
                throw new ParseException("A linha 001 possui: " + qtdCampos.toString() + " campos, mas é esperado 2 campo.");
            }

            while (scanner.hasNext()) {
                scanner.next();
                // If no payment-type 000 record came first, this cast or the following calls fail.
                // The catch below reports either case as a 001 error.
                EventoPagamento e = (EventoPagamento) obj.getEvento();
                e.setQuantidadeViagem(Util.StringToInteger(scanner.next()));
                e.setNrReferenciaViagem(Util.StringToInteger(scanner.next()));
            }
            scanner.close();
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 001: " + ex.getMessage());
        }
    }

    protected void dadosPagamento(String linha) throws ParseException {
        try {
            Scanner scanner = new Scanner(linha);
            scanner.useDelimiter("\\|");

            Integer qtdCampos = Util.GetQtdDelimiter(linha, "|").intValue() - 1;
            if (qtdCampos != 8) {
                throw new ParseException("A linha 002 possui: " + qtdCampos.toString() + " campos, mas é esperado 8 campo.");
            }

            while (scanner.hasNext()) {
                scanner.next();
                // Each 002 record adds one payment to the event. Its first field is the id that
                // 003 and 004 records quote to reach it.
                InfoPagamento pag = new InfoPagamento();
                pag.setId(scanner.next());
                pag.setCnpjCpf(scanner.next());
                pag.setNome(br.com.alnevan.util.Util.checkIsNullEmpty((scanner.next())));
                pag.setValorContrato(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                pag.setFormaPagamento(scanner.next());
                // The bank holder is always attached, even when the bank, agency and cnpjIpef
                // fields are all empty.
                pag.setBanco(new InfoPagamento.InfoBanco());
                pag.getBanco().setBanco(br.com.alnevan.util.Util.checkIsNullEmpty((scanner.next())));
                pag.getBanco().setAgencia(br.com.alnevan.util.Util.checkIsNullEmpty((scanner.next())));
                pag.getBanco().setCnpjIpef(br.com.alnevan.util.Util.checkIsNullEmpty((scanner.next())));

                // Appends in record order, and that order decides which payment getPgto finds
                // first.
                EventoPagamento e = (EventoPagamento) obj.getEvento();
                e.getInfoPagamento().add(pag);
            }
            scanner.close();
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 002: " + ex.getMessage());
        }
    }

    protected void dadosComponenteFrete(String linha) throws ParseException {
        try {
            Scanner scanner = new Scanner(linha);
            scanner.useDelimiter("\\|");

            Integer qtdCampos = Util.GetQtdDelimiter(linha, "|").intValue() - 1;
            if (qtdCampos != 4) {
                throw new ParseException("A linha 003 possui: " + qtdCampos.toString() + " campos, mas é esperado 4 campo.");
            }

            while (scanner.hasNext()) {
                scanner.next();
                // Looks up the payment by the first field after the identifier. An unknown id
                // throws, so the matching 002 record must come earlier in the stream.
                InfoPagamento pgto = getPgto(scanner.next());
                InfoPagamento.Componente comp = new InfoPagamento.Componente();

                comp.setTipo(scanner.next());
                comp.setDescricao(br.com.alnevan.util.Util.checkIsNullEmpty((scanner.next())));
                comp.setValor(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                pgto.getComponentes().add(comp);
            }
            scanner.close();
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 003: " + ex.getMessage());
        }
    }

    protected void dadosParcelaFrete(String linha) throws ParseException {
        try {
            Scanner scanner = new Scanner(linha);
            scanner.useDelimiter("\\|");

            Integer qtdCampos = Util.GetQtdDelimiter(linha, "|").intValue() - 1;
            if (qtdCampos != 4) {
                throw new ParseException("A linha 004 possui: " + qtdCampos.toString() + " campos, mas é esperado 4 campo.");
            }

            while (scanner.hasNext()) {
                scanner.next();
                // Same lookup as for components: the instalment is added to the payment named in
                // its first field.
                InfoPagamento pgto = getPgto(scanner.next());
                InfoPagamento.InfoParcela parcela = new InfoPagamento.InfoParcela();

                parcela.setNumero(scanner.next());
                parcela.setVencimento(Util.StringToXMLCalendar(scanner.next()));
                parcela.setValor(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                pgto.getParcelas().add(parcela);
            }
            scanner.close();
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 004: " + ex.getMessage());
        }
    }

    /**
     * Walks the event's payments in insertion order and returns the first whose id equals the
     * argument. When two 002 records share an id, the later one is never reached. equals is called
     * on the argument, so a stored null id never matches; a missing id throws.
     */
    protected InfoPagamento getPgto(String id) throws ParseException {
        EventoPagamento e = (EventoPagamento) obj.getEvento();
        for (InfoPagamento o : e.getInfoPagamento()) {
            if (id.equals(o.getId())) {
                return o;
            }
        }
        throw new ParseException("O identificador do pagamento informado não foi localizado.");

    }
}
