/*
 * Converts a pipe-delimited text layout, one record per line with a group ID in the first field,
 * into a list of Nf invoice objects with their items, taxes, transport, billing and extra data.
 * parse walks the lines, opens and closes the container objects held in instance fields (Nf, Item,
 * Di, Combustivel, Volume), and then passes each line to lerLinha. lerLinha sends the line to the
 * one reader for its ID. Each reader tokenizes the line again, drops the ID, and reads fields
 * strictly by position into whichever object is open. The line order therefore decides where data
 * lands. Static helpers turn numeric codes into enums and digit strings with implied decimals into
 * Double.
 */
package br.com.alnevan.parse.txt.nfe;

import br.com.alnevan.nfe.Adicao;
import br.com.alnevan.nfe.AmbienteSistema;
import br.com.alnevan.nfe.Armamento;
import br.com.alnevan.nfe.CofinsAliq;
import br.com.alnevan.nfe.CofinsOutros;
import br.com.alnevan.nfe.CofinsQtde;
import br.com.alnevan.nfe.Cofinsnt;
import br.com.alnevan.nfe.Cofinsst;
import br.com.alnevan.nfe.Combustivel;
import br.com.alnevan.nfe.Destinatario;
import br.com.alnevan.nfe.Di;
import br.com.alnevan.nfe.Duplicata;
import br.com.alnevan.nfe.Emitente;
import br.com.alnevan.nfe.Fatura;
import br.com.alnevan.nfe.FinalidadeEmissao;
import br.com.alnevan.nfe.Icms;
import br.com.alnevan.nfe.Icmsn00;
import br.com.alnevan.nfe.Icmsn10;
import br.com.alnevan.nfe.Icmsn20;
import br.com.alnevan.nfe.Icmsn30;
import br.com.alnevan.nfe.Icmsn40;
import br.com.alnevan.nfe.Icmsn41;
import br.com.alnevan.nfe.Icmsn50;
import br.com.alnevan.nfe.Icmsn51;
import br.com.alnevan.nfe.Icmsn60;
import br.com.alnevan.nfe.Icmsn70;
import br.com.alnevan.nfe.Ii;
import br.com.alnevan.nfe.Info;
import br.com.alnevan.nfe.InfoContribuinte;
import br.com.alnevan.nfe.IpiTrib;
import br.com.alnevan.nfe.Ipint;
import br.com.alnevan.nfe.Issqn;
import br.com.alnevan.nfe.Item;
import br.com.alnevan.nfe.Lacre;
import br.com.alnevan.nfe.Local;
import br.com.alnevan.nfe.LocalEntrega;
import br.com.alnevan.nfe.LocalRetirada;
import br.com.alnevan.nfe.Medicamento;
import br.com.alnevan.nfe.Nf;
import br.com.alnevan.nfe.PisAliq;
import br.com.alnevan.nfe.PisOutros;
import br.com.alnevan.nfe.PisQtde;
import br.com.alnevan.nfe.Pisnt;
import br.com.alnevan.nfe.Pisst;
import br.com.alnevan.nfe.Reboque;
import br.com.alnevan.nfe.RefNF;
import br.com.alnevan.nfe.RefNFe;
import br.com.alnevan.nfe.SituacaoTributariaCFAliq;
import br.com.alnevan.nfe.SituacaoTributariaCFNT;
import br.com.alnevan.nfe.SituacaoTributariaCFOutros;
import br.com.alnevan.nfe.SituacaoTributariaCFQtde;
import br.com.alnevan.nfe.SituacaoTributariaIPINT;
import br.com.alnevan.nfe.SituacaoTributariaIPITrib;
import br.com.alnevan.nfe.SituacaoTributariaPISAliq;
import br.com.alnevan.nfe.SituacaoTributariaPISNT;
import br.com.alnevan.nfe.SituacaoTributariaPISOutros;
import br.com.alnevan.nfe.SituacaoTributariaPISQtde;
import br.com.alnevan.nfe.TipoDocumento;
import br.com.alnevan.nfe.TipoOperacao;
import br.com.alnevan.nfe.Transportadora;
import br.com.alnevan.nfe.Veiculo;
import br.com.alnevan.nfe.VeiculoTransporte;
import br.com.alnevan.nfe.Volume;
import br.com.alnevan.parse.ParseException;
import br.com.alnevan.parse.txt.nfe.factory.ParseTXTSefazFactory;
import br.com.alnevan.util.FormatoImpressao;
import br.com.alnevan.util.nfe.Util;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

public class ParseSEFAZEnvioNFE extends ParseTXTSefazFactory {

    /**
     * The invoice being built. Created by parse at each "A" line and added to the result list at
     * the next "A" line or at end of input. Almost every reader writes through it, so any such
     * group needs an earlier "A" line; otherwise the reader fails on null and the whole parse
     * aborts.
     */
    private Nf obj = null;
    /**
     * The item being filled. parse opens it at each "H" line and adds it to obj's item list at the
     * next "H" line, the next "A" line or end of input. Every item-level group (I, J, K, L, N, O,
     * P, Q, R, S, T, U) writes into it, so those groups need an earlier "H" line.
     */
    private Item item = null;
    /**
     * The import declaration being filled. It is opened at each "I18" line and added to the
     * current item's DI list at the next "I18", "H" or "A" line, or at end of input. "I25"
     * additions append to whichever DI is open at that moment.
     */
    private Di di = null;
    /**
     * Created and attached to the item at each "L01" line. It is kept here only so that the L105,
     * L109, L114 and L117 readers can keep filling the same object after it has already been
     * attached.
     */
    private Combustivel combustivel = null;
    /**
     * Unlike the other containers, this one is created by the "X" reader, not by parse. parse only
     * attaches it to obj, at the next "A" line or at end of input, after pushing any open volume
     * into it.
     */
    private Transportadora transportadora = null;
    /**
     * The volume being filled. parse opens it at each "X26" line and pushes the previous one into
     * the transportadora's volume list. It is flushed the same way at the next "A" line or at end
     * of input. "X33" seals go into it.
     */
    private Volume volume = null;

    /**
     * Lazily created by getInstance and then returned to every caller, so all callers share one
     * set of the parse fields above.
     */
    private static ParseSEFAZEnvioNFE instance;

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static ParseSEFAZEnvioNFE getInstance() {
        if (instance == null) {
            instance = new ParseSEFAZEnvioNFE();
        }
        return instance;
    }

    /**
     * Counts how often a one-character delimiter occurs in the line by comparing each character,
     * turned into a one-letter String, with it. A delimiter longer than one character never
     * matches, so the count is then 0. Example: "E05|a|b|" with "|" gives 3.
     */
    private Integer GetQtdDelimiter(String line, String delimiter) {
        Integer qtdRetorno = 0;

        char[] caracters = line.toCharArray();
        for (int i = 0; i < caracters.length; i++) {
            String charac = String.valueOf(caracters[i]);
            if (charac.equals(delimiter)) {
                qtdRetorno++;
            }
        }
        return qtdRetorno;
    }

    @Override
    public void consisteArquivo(InputStream in) throws ParseException {
        throw new ParseException("Não implementado!");
    }

    /**
     * Reads the pipe-delimited text line by line and returns one Nf per "A" line. Lines shorter
     * than two characters are skipped. The first field of each line is its group ID, and that ID
     * decides both how open objects are closed here and which reader lerLinha calls. Any failure,
     * including a missing mandatory group, is rethrown as a single ParseException with the
     * original message appended. The parser keeps state in instance fields of a shared singleton,
     * so it is not reentrant; that state is cleared at the start of each call.
     */
    @Override
    public ArrayList parse(InputStream in) throws ParseException {
        Scanner scanner = null;
        int totalLinha = 1;
        ArrayList listRet = new ArrayList();
        // These fields still hold whatever an earlier call left, including a call that aborted
        // half way, so they are cleared before any line is read.
        obj = null;
        item = null;
        di = null;
        combustivel = null;
        transportadora = null;
        volume = null;
        
        try {
            // campos que deverão existir no arquivo de conexão, 
            // logo após a leitura será efetuada a validação
            List linhasObrigatorias = new ArrayList();
            // The IDs that must each occur at least once. They are checked only after the whole
            // input has been read and all invoices built.
            linhasObrigatorias.add("A");
            linhasObrigatorias.add("B");
            linhasObrigatorias.add("C");
            linhasObrigatorias.add("E");
            linhasObrigatorias.add("H");
            linhasObrigatorias.add("X");
            
            // aqui são inseridos na lista, os ids das linhas encontradas
            List linhasEncontradas = new ArrayList();

            // nextLine splits on line terminators. The trim that follows removes surrounding
            // whitespace, so indented lines and lines with trailing spaces still yield a clean ID.
            scanner = new Scanner(in);
            while (scanner.hasNextLine()) {
                String linha = scanner.nextLine().trim();
                if (linha.length() >= 2) {
                    Integer idxPipe = linha.indexOf("|");
                    // The ID is the text before the first pipe, so "H|1|obs" gives "H". A line of
                    // two or more characters with no pipe makes indexOf return -1, and substring
                    // then throws; the catch below turns that into a ParseException and stops the
                    // whole parse.
                    String ID = linha.substring(0, idxPipe);
                    // Every ID is recorded, including IDs that no reader handles. The mandatory
                    // check later asks only whether an ID appeared somewhere in the input, not
                    // whether it appeared within each invoice.
                    linhasEncontradas.add(ID);
                    
                     // An "A" line closes the previous invoice before starting a new one, so its
                     // pending objects must be flushed from the innermost outward.
                     if (ID.equals("A")) {
                        if (obj != null) {
                            // A DI still open is added to its item before the item is added to the
                            // invoice. Without this step the last DI of the last item would be
                            // lost.
                            if (item != null) {
                                if (di != null) {
                                    item.getDi().add(di);
                                }
                                obj.getItens().add(item);
                            }
                            // The open volume must reach the transportadora before it is set on
                            // the invoice. The volume field is nulled so that it is not pushed
                            // again into a later invoice.
                            if (transportadora != null) {
                                if (volume != null) {
                                    transportadora.getVolume().add(volume);
                                    volume = null;
                                }
                                obj.setTransportadora(transportadora);
                            }
                            // The finished invoice joins the result. Clearing item and di keeps
                            // the next "A" line from adding them to the new invoice a second time.
                            listRet.add(obj);
                            item = null;
                            di = null;
                            obj = new Nf();
                        } else {
                            obj = new Nf();
                        }
                    }
                    // An "H" line starts a new item. combustivel was already attached to the old
                    // item at its "L01" line, so dropping the reference loses nothing and keeps
                    // later L1xx lines from reaching the old item.
                    if (ID.equals("H")){
                        combustivel = null;
                        if (item != null) {
                            // The open DI belongs to the item being closed, so it is flushed there
                            // and cleared. A following "I18" then starts fresh instead of pushing
                            // this DI into the new item.
                            if (di != null) {
                                item.getDi().add(di);
                                di = null;
                            }
                            obj.getItens().add(item);
                            item = new Item();
                        } else {
                            item = new Item();
                        }
                    }
                    // The structural step runs before lerLinha, so Item_I18 writes into the Di
                    // created here for this same line. The previous DI, already complete, goes to
                    // the current item first.
                    if (ID.equals("I18")){
                        if (di != null) {
                            item.getDi().add(di);
                            di = new Di();
                        } else {
                            di = new Di();
                        }
                    }
                    // Each "L01" creates a new Combustivel and attaches it to the current item.
                    if (ID.equals("L01")){
                        combustivel = new Combustivel();
                        item.setCombustivel(combustivel);
                    }
        
                    // As with I18, the new Volume exists before Volume_X26 fills it. The previous
                    // volume is handed to the transportadora, which therefore must already exist
                    // from an "X" line.
                    if (ID.equals("X26")){
                        if (volume != null){
                            transportadora.getVolume().add(volume);
                            volume = new Volume();
                        }else {
                            volume = new Volume();
                        }
                    }
                    
                    // A pipe is appended because Scanner with a single-pipe delimiter returns an
                    // empty token between two adjacent pipes but none after a final pipe. With
                    // "H|1|" turned into "H|1||", a last field left empty still comes back as ""
                    // instead of running out of tokens.
                    lerLinha(linha+"|");
                }
                totalLinha++;
            }
            // End of input closes the last invoice the same way an "A" line does. Here the
            // combustivel and DI flushes are added as well, and they run before the item itself is
            // added to the invoice.
            if (transportadora != null){
                if (volume != null){
                    transportadora.getVolume().add(volume);
                }
                obj.setTransportadora(transportadora);
            }
            // These flushes assume an item exists. A DI without any "H" line throws a
            // NullPointerException here.
            if (combustivel != null) {
               item.setCombustivel(combustivel);
            }
            if (di != null) {
                item.getDi().add(di);
            }
            // obj stays null only when no "A" line was read. Then nothing is added and the
            // mandatory check below fails on "A".
            if (obj != null) {
                if (item != null) {
                    obj.getItens().add(item);
                }
                listRet.add(obj);
            }
              // aqui faz a validação para saber se as linhas obrigatórias foram encontradas ,
            // senão foi encontrado irá ocorrer uma exceção
            for (Object idObrigatorio : linhasObrigatorias) {
                String id = (String) idObrigatorio;
                if (!linhasEncontradas.contains(id)) {
                    // This exception is thrown inside the try, so the catch below wraps it too,
                    // and its message gets the generic prefix in front.
                    throw new ParseException("Grupo obrigatório: " + idObrigatorio.toString() + " não encontrado no arquivo texto.");
                }
            }
           
        } catch (Exception ex) {
            // Every failure ends here as one ParseException. This includes reader errors already
            // wrapped twice and runtime errors such as a null field, so the caller receives only
            // the chained message text and no cause.
            throw new ParseException("Ocorreu um erro ao obter o ID do grupo no arquivo TXT: " + ex.getMessage());
        } finally {
            // Closing a Scanner also closes its source when that source is Closeable, so the
            // caller's InputStream is closed after every call, whether it succeeds or fails.
            scanner.close();
        }
        return listRet;
    }

    private void lerLinha(String aLine) throws ParseException {
        try {
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");
            
            // The first token is the ID again. Readers build their own Scanner from the full line,
            // so this scanner is used only to choose the reader.
            String ID = scanner.next();
            
            // Matching is exact and case-sensitive, and each ID equals at most one of these
            // strings, so at most one reader runs per line. Lines with "A" or any unlisted ID pass
            // through with no effect beyond what parse already did for them.
            if (ID.equals("B")) {
                IdentificadorNFE(aLine);
            }
            if (ID.equals("B13")) {
                ChaveRefNFE(aLine);
            }
            if (ID.equals("B14")) {
                ChaveRef(aLine);
            }
            if (ID.equals("C")) {
                Emitente_C(aLine);
            }
            if (ID.equals("C02")) {
                Emitente_C2(aLine);
            }
            if (ID.equals("C02a")) {
                Emitente_C2a(aLine);
            }
            if (ID.equals("C05")) {
                Emitente_C05(aLine);
            }
            if (ID.equals("E")) {
                Destinatario_E(aLine);
            }
            if (ID.equals("E02")) {
                Destinatario_E02(aLine);
            }
            if (ID.equals("E03")) {
                Destinatario_E03(aLine);
            }
            if (ID.equals("E05")) {
                Destinatario_E05(aLine);
            }
            if (ID.equals("F")) {
                Local_F(aLine);
            }
            if (ID.equals("G")) {
                Local_G(aLine);
            }
            if (ID.equals("H")) {
                Item_H(aLine);
            }
            if (ID.equals("I")) {
                Item_I(aLine);
            }
            if (ID.equals("I18")) {
                Item_I18(aLine);
            }
            if (ID.equals("I25")) {
                Item_I25(aLine);
            }
            if (ID.equals("J")) {
                Veiculos_J(aLine);
            }
            if (ID.equals("K")) {
                Medicamento_K(aLine);
            }
            if (ID.equals("L")) {
                Armamento_L(aLine);
            }
            if (ID.equals("L01")) {
                Combustivel_L01(aLine);
            }
            if (ID.equals("L105")) {
                Combustivel_L105(aLine);
            }
            if (ID.equals("L109")) {
                Combustivel_L109(aLine);
            }
            if (ID.equals("L114")) {
                Combustivel_L114(aLine);
            }
            if (ID.equals("L117")) {
                Combustivel_L117(aLine);
            }
            if (ID.equals("N02")) {
                Item_N02(aLine);
            }
            if (ID.equals("N03")) {
                Item_N03(aLine);
            }
            if (ID.equals("N04")) {
                Item_N04(aLine);
            }
            if (ID.equals("N05")) {
                Item_N05(aLine);
            }
            if (ID.equals("N06")) {
                Item_N06(aLine);
            }
            if (ID.equals("N07")) {
                Item_N07(aLine);
            }
            if (ID.equals("N08")) {
                Item_N08(aLine);
            }
            if (ID.equals("N09")) {
                Item_N09(aLine);
            }
            if (ID.equals("N10")) {
                Item_N10(aLine);
            }
            if (ID.equals("O")) {
                Item_O(aLine);
            }
            if (ID.equals("O07")) {
                Item_O07(aLine);
            }
            if (ID.equals("O10")) {
                Item_O10(aLine);
            }
            if (ID.equals("O11")) {
                Item_O11(aLine);
            }
             if (ID.equals("O08")) {
                Item_O08(aLine);
            }
            if (ID.equals("P")) {
                Item_II(aLine);
            }
            if (ID.equals("Q02")) {
                Item_Q02(aLine);
            }
            if (ID.equals("Q03")) {
                Item_Q03(aLine);
            }
            if (ID.equals("Q04")) {
                Item_Q04(aLine);
            }
            if (ID.equals("Q05")) {
                Item_Q05(aLine);
            }
            if (ID.equals("Q07")) {
                Item_Q07(aLine);
            }
            if (ID.equals("Q10")) {
                Item_Q10(aLine);
            }
            if (ID.equals("R")) {
                Item_R(aLine);
            }
            if (ID.equals("R02")) {
                Item_R02(aLine);
            }
            if (ID.equals("R04")) {
                Item_R04(aLine);
            }
            if (ID.equals("S02")) {
                Item_S02(aLine);
            }
            if (ID.equals("S03")) {
                Item_S03(aLine);
            }
            if (ID.equals("S04")) {
                Item_S04(aLine);
            }
            if (ID.equals("S05")) {
                Item_S05(aLine);
            }
            if (ID.equals("S07")) {
                Item_S07(aLine);
            }
            if (ID.equals("S09")) {
                Item_S09(aLine);
            }
            if (ID.equals("T")) {
                Item_T(aLine);
            }
            if (ID.equals("T02")) {
                Item_T02(aLine);
            }
            if (ID.equals("T04")) {
                Item_T04(aLine);
            }
            if (ID.equals("U")) {
                Item_U(aLine);
            }
            if (ID.equals("W02")) {
                NF_W02(aLine);
            }
            if (ID.equals("W17")) {
                NF_W17(aLine);
            }
            if (ID.equals("W23")) {
                NF_W23(aLine);
            }
            if (ID.equals("X")) {
                Transporte_X(aLine);
            }
            if (ID.equals("X03")) {
                Transporte_X03(aLine);
            }
            if (ID.equals("X04")) {
                Transporte_X04(aLine);
            }
            if (ID.equals("X05")) {
                Transporte_X05(aLine);
            }
            if (ID.equals("X11")) {
                Transporte_X11(aLine);
            }
             if (ID.equals("X18")) {
                Transporte_X18(aLine);
            }
            if (ID.equals("X22")) {
                Reboque_X22(aLine);
            }
            if (ID.equals("X26")) {
                Volume_X26(aLine);
            }
            if (ID.equals("X33")) {
                Lacre_X33(aLine);
            }
            if (ID.equals("Y02")) {
                Fatura_Y02(aLine);
            }
            if (ID.equals("Y07")) {
                Duplicata_Y07(aLine);
            }
            if (ID.equals("Z")) {
                InfADD_Z(aLine);
            }
             if (ID.equals("Z04")) {
                InfADD_Z04(aLine);
            }
             if (ID.equals("ZA")) {
                Exportacao_ZA(aLine);
            }
            if (ID.equals("ZB")) {
                Compras_ZB(aLine);
            }
        } catch (Exception ex) {
            // Reader exceptions arrive with their own group-specific prefix, and this adds a
            // second prefix with no separator before it.
            throw new ParseException("Ocorreu um erro ao obter o ID da linha no arquivo TXT" + ex.getMessage());
        }
    }

    /**
     * Fills invoice-level identification and the emitter's state code. Skipped fields are consumed
     * with bare next() calls, so every position in the line must be present.
     */
    private void IdentificadorNFE(String aLine) throws ParseException { //ID => B
        try {
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");
            // Every reader in this class repeats this start: a fresh Scanner on the whole line,
            // the single-pipe delimiter, and one next() to drop the ID. After that, each next()
            // consumes one field in file order, and a line with too few fields throws
            // NoSuchElementException, which the catch wraps.
            scanner.next();
            // "B" may come before "C", so the emitter is created here when it is missing rather
            // than assumed.
            if (obj.getEmitente() == null) {
                obj.setEmitente(new Emitente());
            }
            obj.getEmitente().setNrIbgeUf(Util.StringToShort(scanner.next()));
            scanner.next();
            obj.setNaturezaOperacao(scanner.next());
            obj.setFormaPagamento(Util.valueToFormaPagamento(scanner.next()));
            scanner.next();
            obj.setSerie(Util.StringToShort(scanner.next()));
            obj.setNumeroDocumentoFiscal(Util.StringToInteger(scanner.next()));
            // Dashes are removed and six zeros appended to form a date-time string. Example:
            // "2010-05-03" becomes "20100503000000" before Util.StringToDateTime.
            obj.setDataEmissao(Util.StringToDateTime(scanner.next().replaceAll("-", "") + "000000"));
            obj.setDataEntradaSaida(Util.StringToDateTime(scanner.next().replaceAll("-", "") + "000000"));
            obj.setTipoDocumento(Util.valueToTipoDocumento(scanner.next()));
            obj.setNrIbgeMunicipioFatoGerador(Util.StringToInteger(scanner.next()));
            // Six trailing fields are read and discarded. They are never stored, but a line that
            // lacks any of them still fails.
            scanner.next();
            scanner.next();
            scanner.next();
            scanner.next();
            scanner.next();
            scanner.next();
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha = B (Identificadores da NF-e)." + ex.getMessage());
        }
    }

    /**
     * Appends a referenced access key. RefNFe and RefNF objects share the same chavesReferenciadas
     * list on the invoice.
     */
    private void ChaveRefNFE(String aLine) throws ParseException { //ID => B13
        try {
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");
            scanner.next();
            RefNFe refNfe = new RefNFe();
            refNfe.setChaveAcessoRef(scanner.next());
            obj.getChavesReferenciadas().add(refNfe);

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha = B13 (Chave referenciada NF-e)." + ex.getMessage());
        }
    }

    private void ChaveRef(String aLine) throws ParseException { //ID => B14
        try {
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");
            scanner.next();
            RefNF refNf = new RefNF();
            refNf.setNrIbgeUf(Util.StringToShort(scanner.next()));
            String dtEmissao = scanner.next();
            // An empty date field leaves the reference without a date. Otherwise "20" is prefixed
            // and "01" appended: "1005" becomes "20100501" for Util.StringToDate.
            if (!dtEmissao.equals("")) {
                refNf.setDataEmissao(Util.StringToDate("20" + dtEmissao + "01"));
            }
            refNf.setNrCnpj(scanner.next());
            refNf.setNrModelo(scanner.next());
            refNf.setNrSerie(Util.StringToShort(scanner.next()));
            refNf.setNrDocumento(Util.StringToInteger(scanner.next()));

            obj.getChavesReferenciadas().add(refNf);

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha = B14 (Chave referenciada NF (Modelo 1/1A))." + ex.getMessage());
        }
    }

    /**
     * Sets the emitter's names and registrations, creating the emitter when "B" has not already
     * done so. Repeating "C" overwrites these fields and keeps whatever else the emitter already
     * holds.
     */
    private void Emitente_C(String aLine) throws ParseException { //ID => C
        try {
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");
            scanner.next();
            if (obj.getEmitente() == null) {
                obj.setEmitente(new Emitente());
            }
            obj.getEmitente().setRazaoSocial(scanner.next());
            obj.getEmitente().setNomeFantasia(scanner.next());
            obj.getEmitente().setIe(scanner.next());
            obj.getEmitente().setIeSt(scanner.next());
            obj.getEmitente().setIm(scanner.next());
            obj.getEmitente().setCnae(scanner.next());
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha = C (Emitente)." + ex.getMessage());
        }
    }

    /**
     * Stores the emitter's document number. C02a writes the same property, so whichever of the two
     * lines comes later wins.
     */
    private void Emitente_C2(String aLine) throws ParseException {//ID => C02
        try {
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");
            scanner.next();
            if (obj.getEmitente() == null) {
                obj.setEmitente(new Emitente());
            }
            obj.getEmitente().setNrCnpj(scanner.next());
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha = C2 (Emitente CNPJ)." + ex.getMessage());
        }
    }

    /**
     * Writes the same nrCnpj property as C02, with the same last-one-wins rule.
     */
    private void Emitente_C2a(String aLine) throws ParseException {//ID => C02a
        try {
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");
            scanner.next();
            if (obj.getEmitente() == null) {
                obj.setEmitente(new Emitente());
            }
            obj.getEmitente().setNrCnpj(scanner.next());
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha = C2a (Emitente CPF)." + ex.getMessage());
        }
    }

    /**
     * Fills the emitter's address. Municipality and country codes go through the Util converters,
     * and every other field is kept as raw text.
     */
    private void Emitente_C05(String aLine) throws ParseException {//ID => C05
        try {
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");
            scanner.next();
            if (obj.getEmitente() == null) {
                obj.setEmitente(new Emitente());
            }
            obj.getEmitente().setLogradouro(scanner.next());
            obj.getEmitente().setNumeroLogradouro(scanner.next());
            obj.getEmitente().setComplemento(scanner.next());
            obj.getEmitente().setBairro(scanner.next());
            obj.getEmitente().setNrIbgeMunicipio(Util.StringToInteger(scanner.next()));
            obj.getEmitente().setNomeMunicipio(scanner.next());
            obj.getEmitente().setUf(scanner.next());
            obj.getEmitente().setCep(scanner.next());
            obj.getEmitente().setNrPais(Util.StringToShort(scanner.next()));
            obj.getEmitente().setNomePais(scanner.next());
            obj.getEmitente().setTelefone(scanner.next());
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha = C05 (Endereço emitente)." + ex.getMessage());
        }
    }

    /**
     * Always replaces the recipient with a new object. E02, E03 and E05 fill this object, so they
     * must follow "E"; an "E" line placed after them discards what they set.
     */
    private void Destinatario_E(String aLine) throws ParseException { //ID => E
        try {
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");
            scanner.next();
            obj.setDestinatario(new Destinatario());
            obj.getDestinatario().setNomeDestino(scanner.next());
            obj.getDestinatario().setIe(scanner.next());
            obj.getDestinatario().setNrSuframa(scanner.next());

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha = E (Destinatário)." + ex.getMessage());
        }
    }

    /**
     * Writes the recipient's document number. E03 writes the same property, and the later line
     * wins.
     */
    private void Destinatario_E02(String aLine) throws ParseException { //ID => E02
        try {
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");
            scanner.next();
            obj.getDestinatario().setNrCnpjCpf(scanner.next());

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha = E02 (Destinatário CNPJ)." + ex.getMessage());
        }
    }

    /**
     * Same property as E02. Both line kinds can carry the recipient's document, and only the last
     * one read is kept.
     */
    private void Destinatario_E03(String aLine) throws ParseException { //ID => E03
        try {
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");
            scanner.next();
            obj.getDestinatario().setNrCnpjCpf(scanner.next());

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha = E02 (Destinatário CNPJ)." + ex.getMessage());
        }
    }

    private void Destinatario_E05(String aLine) throws ParseException { //ID => E05
        try {
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");
            scanner.next();
            // Counts the fields after the ID. Because a trailing pipe was appended, a line with
            // twelve fields has fourteen pipes, so two are subtracted and the count here is 12.
            // The email field is read only when this count equals exactly 12.
            Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 2; 
            // Eleven address fields are read unconditionally, so an E05 line shorter than that
            // fails whatever qtdCampos says.
            obj.getDestinatario().setLogradouro(scanner.next());
            obj.getDestinatario().setNumeroLogradouro(scanner.next());
            obj.getDestinatario().setComplemento(scanner.next());
            obj.getDestinatario().setBairro(scanner.next());
            obj.getDestinatario().setNrIbgeMunicipio(Util.StringToInteger(scanner.next()));
            obj.getDestinatario().setNomeMunicipio(scanner.next());
            obj.getDestinatario().setUf(scanner.next());
            obj.getDestinatario().setCep(scanner.next());
            obj.getDestinatario().setNrPais(Util.StringToShort(scanner.next()));
            obj.getDestinatario().setNomePais(scanner.next());
            obj.getDestinatario().setTelefone(scanner.next());
            if (qtdCampos.equals(12)){
                obj.getDestinatario().setEmail(scanner.next());
            }
            // Runs only after the address is read, because it tests the UF just set. Only for "EX"
            // does it go on to read the document type, which must already be set by a "B" line,
            // and in that case the export data gets fixed values. A later "ZA" line overwrites
            // them.
            if (obj.getDestinatario().getUf().equals("EX") && obj.getTipoDocumento().equals(TipoDocumento.ENTRADA)) {
                obj.getExportacao().setUfEmbarque("EX");
                obj.getExportacao().setLocalEmbarque(". ");
            }
            // Also reached only for "EX". It needs E02 or E03 to have set the document number
            // first. An empty number is replaced by fourteen zeros.
            if (obj.getDestinatario().getUf().equals("EX") && obj.getDestinatario().getNrCnpjCpf().equals("")) {
                obj.getDestinatario().setNrCnpjCpf("00000000000000");
            }
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha = E02 (Destinatário CNPJ)." + ex.getMessage());
        }
    }

    /**
     * Pickup location. It is added to the same list as delivery locations, and only its subclass
     * tells the two kinds apart. Each "F" line appends another entry.
     */
    private void Local_F(String aLine) throws ParseException { //ID => F
        try {
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");
            scanner.next();
            Local local = new LocalRetirada();
            local.setCnpj(scanner.next());
            local.setLogradouro(scanner.next());
            local.setNumero(scanner.next());
            local.setComplemento(scanner.next());
            local.setBairro(scanner.next());
            local.setNrIbgeMunicipio(Util.StringToInteger(scanner.next()));
            local.setNomeMunicipio(scanner.next());
            local.setUf(scanner.next());
            obj.getLocais().add(local);
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha = F (Local de retirada)." + ex.getMessage());
        }
    }

    /**
     * Delivery location, built with the same field order as "F" but as LocalEntrega.
     */
    private void Local_G(String aLine) throws ParseException { //ID => G
        try {
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");
            scanner.next();
            Local local = new LocalEntrega();
            local.setCnpj(scanner.next());
            local.setLogradouro(scanner.next());
            local.setNumero(scanner.next());
            local.setComplemento(scanner.next());
            local.setBairro(scanner.next());
            local.setNrIbgeMunicipio(Util.StringToInteger(scanner.next()));
            local.setNomeMunicipio(scanner.next());
            local.setUf(scanner.next());
            obj.getLocais().add(local);

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha = G (Local de Entrega)." + ex.getMessage());
        }
    }

    /**
     * Writes into the Item that parse created for this same "H" line, so it never touches the item
     * that was just closed.
     */
    private void Item_H(String aLine) throws ParseException { //ID => H
        try {
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");
            scanner.next();
            item.setNrItem(Util.StringToInteger(scanner.next()));
            item.setObservacao(scanner.next());
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha = H (Item)." + ex.getMessage());
        }
    }

    /**
     * Fills product data on the current item. Quantities and unit prices are read with the
     * four-decimal constant, and monetary totals with the two-decimal constant, through this
     * class's StringToDouble, which places the decimal point by digit count.
     */
    private void Item_I(String aLine) throws ParseException { //ID => I
        try {
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");
            scanner.next();
            item.setCodigoProduto(scanner.next());
            item.setEan(scanner.next());
            item.setNomeProduto(scanner.next());
            item.setNcm(scanner.next());
            item.setExTIPI(scanner.next());
            item.setGenero(scanner.next());
            item.setCfop(Util.StringToShort(scanner.next()));
            item.setUnidadeComercial(scanner.next());
            item.setQuantidadeComercial(StringToDouble(scanner.next(),Util.ST_FMT_QUATRO_DECIMAIS));
            item.setValorUnitario(StringToDouble(scanner.next(),Util.ST_FMT_QUATRO_DECIMAIS));
            item.setValorProduto(StringToDouble(scanner.next(),Util.ST_FMT_DOIS_DECIMAIS));
            item.setEanTrib(scanner.next());
            item.setUnidadeTributavel(scanner.next());
            item.setQuantidadeTributavel(StringToDouble(scanner.next(),Util.ST_FMT_QUATRO_DECIMAIS));
            item.setValorUnitarioTributacao(StringToDouble(scanner.next(),Util.ST_FMT_QUATRO_DECIMAIS));
            item.setValorFrete(StringToDouble(scanner.next(),Util.ST_FMT_DOIS_DECIMAIS));
            item.setValorSeguro(StringToDouble(scanner.next(),Util.ST_FMT_DOIS_DECIMAIS));
            item.setValorDesconto(StringToDouble(scanner.next(),Util.ST_FMT_DOIS_DECIMAIS));
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha = I (Item)." + ex.getMessage());
        }
    }

    /**
     * Fills the Di that parse created for this line. Both dates have their dashes removed, so
     * "2010-05-03" reaches Util.StringToDate as "20100503".
     */
    private void Item_I18(String aLine) throws ParseException { //ID => I18
        try {
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");
            scanner.next();
            di.setNrDocumento(scanner.next());
            di.setDataRegistro(Util.StringToDate(scanner.next().replaceAll("-", "")));
            di.setLocalDesembaraco(scanner.next());
            di.setUf(scanner.next());
            di.setDataDesembaraco(Util.StringToDate(scanner.next().replaceAll("-", "")));
            di.setCodigoExportador(scanner.next());
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha = I (Item)." + ex.getMessage());
        }
    }

    /**
     * Appends an addition to whichever DI is open, so an "I25" line must come after an "I18" line
     * within the same item. An empty discount is left unset instead of being passed to
     * StringToDouble.
     */
    private void Item_I25(String aLine) throws ParseException { //ID => I25
        try {
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");
            scanner.next();
            Adicao adicao = new Adicao();
            adicao.setNrAdicao(Util.StringToShort(scanner.next()));
            adicao.setNrSeq(Util.StringToShort(scanner.next()));
            adicao.setFabricante(scanner.next());
            String vDesc = scanner.next();
            if (!vDesc.equals("")) {
                adicao.setValorDesconto(StringToDouble(vDesc,Util.ST_FMT_DOIS_DECIMAIS));
            }
            di.getAdicoes().add(adicao);
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha = I25 (Adições)." + ex.getMessage());
        }
    }
    
    /**
     * Builds a vehicle and replaces any vehicle the current item already had. The operation type
     * goes through this class's valueToTipoOperacao, so a blank or unknown code is stored as null
     * instead of failing.
     */
    private void Veiculos_J(String aLine) throws ParseException { //ID => J
        try {
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");
            scanner.next();
            
            Veiculo veiculo = new Veiculo();
            veiculo.setTipoOperacao(valueToTipoOperacao(scanner.next()));
            veiculo.setChassi(scanner.next());
            veiculo.setCor(scanner.next());
            veiculo.setDescricaoCor(scanner.next());
            veiculo.setPotencia(scanner.next());
            veiculo.setCm3(scanner.next());
            veiculo.setPesoLiquido(scanner.next());
            veiculo.setPesoBruto(scanner.next());
            veiculo.setSerie(scanner.next());
            veiculo.setTipoCombustivel(scanner.next());
            veiculo.setNumeroMotor(scanner.next());
            veiculo.setCmkg(scanner.next());
            veiculo.setDistanciaEixo(scanner.next());
            veiculo.setRenavam(scanner.next());
            veiculo.setAnoModeloFabricacao(Util.StringToShort(scanner.next()));
            veiculo.setAnoFabricacao(Util.StringToShort(scanner.next()));
            veiculo.setTipoPintura(scanner.next());
            veiculo.setTipoVeiculo(Util.StringToInteger(scanner.next()));
            veiculo.setEspecie(Util.StringToShort(scanner.next()));
            veiculo.setVin(Util.valueToVinVeiculo(scanner.next()));
            veiculo.setCondicaoVeiculo(Util.valueToCondicaoVeiculo(scanner.next()));
            veiculo.setModelo(scanner.next());
            
            item.setVeiculo(veiculo);
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha = I25 (Adições)." + ex.getMessage());
        }
    }
    
    /**
     * Appends a medicine batch to the item's list, so several "K" lines on one item accumulate.
     * Both dates are passed to Util.StringToDate as written, with no dash removal.
     */
    private void Medicamento_K(String aLine) throws ParseException { //ID => K
        try {
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");
            scanner.next();

            Medicamento medicamento = new Medicamento();
            medicamento.setNrLote(scanner.next());
            medicamento.setQuantidadeLote(StringToDouble(scanner.next(),Util.ST_FMT_TRES_DECIMAIS));
            medicamento.setDataFabricacao(Util.StringToDate(scanner.next()));
            medicamento.setDataValidade(Util.StringToDate(scanner.next()));
            medicamento.setPrecoMaximo(StringToDouble(scanner.next(),Util.ST_FMT_DOIS_DECIMAIS));
            
            item.getMedicamento().add(medicamento);
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha = K (Medicamentos)." + ex.getMessage());
        }
    }
    
    /**
     * Appends a weapon entry to the item's list. Serial and barrel numbers must convert through
     * Util.StringToInteger.
     */
    private void Armamento_L(String aLine) throws ParseException { //ID => L
        try {
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");
            scanner.next();

            Armamento armamento = new Armamento();
            armamento.setTipoArma(Util.valueToTipoArma(scanner.next()));
            armamento.setNrSerie(Util.StringToInteger(scanner.next()));
            armamento.setSerieCano(Util.StringToInteger(scanner.next()));
            armamento.setDescricao(scanner.next());
            
            item.getArmamentos().add(armamento);
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha = L (Armamento)." + ex.getMessage());
        }
    }
    
    /**
     * Writes into the combustivel field that parse created for this same L01 line. L105, L109,
     * L114 and L117 also assume that object exists.
     */
    private void Combustivel_L01(String aLine) throws ParseException { //ID => L01
        try {
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");
            scanner.next();

            combustivel.setNrProdAnp(scanner.next());
            combustivel.setNrCodif(scanner.next());
            combustivel.setQtCombTemp(StringToDouble(scanner.next(),Util.ST_FMT_QUATRO_DECIMAIS));
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha = L01 (Combustível)." + ex.getMessage());
        }
    }
    
    /**
     * Updates the combustivel object already attached to the item, so the new values appear on the
     * item without any further set call.
     */
    private void Combustivel_L105(String aLine) throws ParseException { //ID => L105
        try {
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");
            scanner.next();

            combustivel.setValorBcCide(StringToDouble(scanner.next(),Util.ST_FMT_DOIS_DECIMAIS));
            combustivel.setValorAliqCide(StringToDouble(scanner.next(),Util.ST_FMT_QUATRO_DECIMAIS));
            combustivel.setValorCide(StringToDouble(scanner.next(),Util.ST_FMT_DOIS_DECIMAIS));
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha = L105 (Combustível)." + ex.getMessage());
        }
    }
    
    private void Combustivel_L109(String aLine) throws ParseException { //ID => L109
        try {
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");
            scanner.next();

            combustivel.setValorBcIcms(StringToDouble(scanner.next(),Util.ST_FMT_DOIS_DECIMAIS));
            combustivel.setValorIcms(StringToDouble(scanner.next(),Util.ST_FMT_DOIS_DECIMAIS));
            combustivel.setValorBcIcmsSt(StringToDouble(scanner.next(),Util.ST_FMT_DOIS_DECIMAIS));
            combustivel.setValorIcmsSt(StringToDouble(scanner.next(),Util.ST_FMT_DOIS_DECIMAIS));
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha = L109 (Combustível)." + ex.getMessage());
        }
    }
    
    private void Combustivel_L114(String aLine) throws ParseException { //ID => L114
        try {
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");
            scanner.next();

            combustivel.setValorBcIcmsInt(StringToDouble(scanner.next(),Util.ST_FMT_DOIS_DECIMAIS));
            combustivel.setValorIcmsInt(StringToDouble(scanner.next(),Util.ST_FMT_DOIS_DECIMAIS));
            combustivel.setValorBcIcmsCon(StringToDouble(scanner.next(),Util.ST_FMT_DOIS_DECIMAIS));
            combustivel.setValorIcmsCon(StringToDouble(scanner.next(),Util.ST_FMT_DOIS_DECIMAIS));
            combustivel.setUfCon(scanner.next());
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha = L114 (Combustível)." + ex.getMessage());
        }
    }
    
    /**
     * Writes the same three properties as the last three of L114. When both lines appear, the
     * values from the later line are kept.
     */
    private void Combustivel_L117(String aLine) throws ParseException { //ID => L117
        try {
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");
            scanner.next();

            combustivel.setValorBcIcmsCon(StringToDouble(scanner.next(),Util.ST_FMT_DOIS_DECIMAIS));
            combustivel.setValorIcmsCon(StringToDouble(scanner.next(),Util.ST_FMT_DOIS_DECIMAIS));
            combustivel.setUfCon(scanner.next());
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha = L117 (Combustível)." + ex.getMessage());
        }
    }
    
    /**
     * Each N0x reader builds a fresh ICMS subtype and replaces the item's ICMS, so only the last N
     * line of an item is kept. The second field, the tax situation code, is skipped because the
     * chosen subtype stands for it.
     */
    private void Item_N02(String aLine) throws ParseException { //ID => N02
        try {
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");
            scanner.next();
            Icmsn00 icms00 = new Icmsn00();
            icms00.setOrigemMercadoria(Util.valueToOrigemMercadoria(scanner.next()));
            scanner.next();
            icms00.setModalidadeBC(Util.valueToModalidadeBCICMS(scanner.next()));
            icms00.setBaseCalculo(StringToDouble(scanner.next(),Util.ST_FMT_DOIS_DECIMAIS));
            icms00.setAliquota(StringToDouble(scanner.next(),Util.ST_FMT_DOIS_DECIMAIS));
            icms00.setValor(StringToDouble(scanner.next(),Util.ST_FMT_DOIS_DECIMAIS));
            item.setIcms(icms00);
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha = N02 (ICMS 00)." + ex.getMessage());
        }
    }

    /**
     * Same layout as N02 with six more fields for the substitution part. All percentage and amount
     * fields use the two-decimal constant.
     */
    private void Item_N03(String aLine) throws ParseException { //ID => N03
        try {
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");
            scanner.next();
            Icmsn10 icms10 = new Icmsn10();
            icms10.setOrigemMercadoria(Util.valueToOrigemMercadoria(scanner.next()));
            scanner.next();
            icms10.setModalidadeBC(Util.valueToModalidadeBCICMS(scanner.next()));
            icms10.setBaseCalculo(StringToDouble(scanner.next(),Util.ST_FMT_DOIS_DECIMAIS));
            icms10.setAliquota(StringToDouble(scanner.next(),Util.ST_FMT_DOIS_DECIMAIS));
            icms10.setValor(StringToDouble(scanner.next(),Util.ST_FMT_DOIS_DECIMAIS));
            icms10.setModalidadeBCST(Util.valueToModalidadeBCICMSST(scanner.next()));
            icms10.setPercentualMargem(StringToDouble(scanner.next(),Util.ST_FMT_DOIS_DECIMAIS));
            icms10.setPercentualReducaoBCST(StringToDouble(scanner.next(),Util.ST_FMT_DOIS_DECIMAIS));
            icms10.setValorBCST(StringToDouble(scanner.next(),Util.ST_FMT_DOIS_DECIMAIS));
            icms10.setAliquotaST(StringToDouble(scanner.next(),Util.ST_FMT_DOIS_DECIMAIS));
            icms10.setValorST(StringToDouble(scanner.next(),Util.ST_FMT_DOIS_DECIMAIS));
            item.setIcms(icms10);
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha = N03 (ICMS 10)." + ex.getMessage());
        }
    }
    
    /**
     * Compared with N02, a reduction percentage comes between the base-calculation mode and the
     * base value, so the fields after it shift one position.
     */
    private void Item_N04(String aLine) throws ParseException { //ID => N04
        try {
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");
            scanner.next();
            Icmsn20 icms20 = new Icmsn20();
            icms20.setOrigemMercadoria(Util.valueToOrigemMercadoria(scanner.next()));
            scanner.next();
            icms20.setModalidadeBC(Util.valueToModalidadeBCICMS(scanner.next()));
            icms20.setPercentualReducaoBC(StringToDouble(scanner.next(),Util.ST_FMT_DOIS_DECIMAIS));
            icms20.setBaseCalculo(StringToDouble(scanner.next(),Util.ST_FMT_DOIS_DECIMAIS));
            icms20.setAliquota(StringToDouble(scanner.next(),Util.ST_FMT_DOIS_DECIMAIS));
            icms20.setValor(StringToDouble(scanner.next(),Util.ST_FMT_DOIS_DECIMAIS));
            item.setIcms(icms20);
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha = N04 (ICMS 20)." + ex.getMessage());
        }
    }
    
    /**
     * Carries only the substitution part: after origin and the skipped code, every field describes
     * the ST base and value.
     */
    private void Item_N05(String aLine) throws ParseException { //ID => N05
        try {
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");
            scanner.next();
            Icmsn30 icms30 = new Icmsn30();
            icms30.setOrigemMercadoria(Util.valueToOrigemMercadoria(scanner.next()));
            scanner.next();
            icms30.setModalidadeBCST(Util.valueToModalidadeBCICMSST(scanner.next()));
            icms30.setPercentualMargemST(StringToDouble(scanner.next(),Util.ST_FMT_DOIS_DECIMAIS));
            icms30.setPercentualReducaoBCST(StringToDouble(scanner.next(),Util.ST_FMT_DOIS_DECIMAIS));
            icms30.setValorBCST(StringToDouble(scanner.next(),Util.ST_FMT_DOIS_DECIMAIS));
            icms30.setAliquotaST(StringToDouble(scanner.next(),Util.ST_FMT_DOIS_DECIMAIS));
            icms30.setValorST(StringToDouble(scanner.next(),Util.ST_FMT_DOIS_DECIMAIS));
            item.setIcms(icms30);
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha = N05 (ICMS 30)." + ex.getMessage());
        }
    }
    
    /**
     * Here the code field is read, because one line form covers three subtypes. Example:
     * "N06|0|41|" gives an Icmsn41 with origin "0". Any code other than 40, 41 or 50 leaves icms
     * null, and null is what the item then receives.
     */
    private void Item_N06(String aLine) throws ParseException { //ID => N06
        try {
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");
            scanner.next();
            Icms icms = null;
            String origem = scanner.next();
            String cstTXT = scanner.next();
            if (cstTXT.equals("40")) {
                Icmsn40 icms40 = new Icmsn40();
                icms40.setOrigemMercadoria(Util.valueToOrigemMercadoria(origem));
                icms = icms40;
            }
            if (cstTXT.equals("41")) {
                Icmsn41 icms41 = new Icmsn41();
                icms41.setOrigemMercadoria(Util.valueToOrigemMercadoria(origem));
                icms = icms41;
            }
            if (cstTXT.equals("50")) {
                Icmsn50 icms50 = new Icmsn50();
                icms50.setOrigemMercadoria(Util.valueToOrigemMercadoria(origem));
                icms = icms50;
            }
            item.setIcms(icms);
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha = N06 (ICMS 40, 41 ou 50)." + ex.getMessage());
        }
    }
    
    /**
     * Same field order as N04, stored in Icmsn51.
     */
    private void Item_N07(String aLine) throws ParseException { //ID => N07
        try {
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");
            scanner.next();
            Icmsn51 icmsn51 = new Icmsn51();
            icmsn51.setOrigemMercadoria(Util.valueToOrigemMercadoria(scanner.next()));
            scanner.next();
            icmsn51.setModalidadeBC(Util.valueToModalidadeBCICMS(scanner.next()));
            icmsn51.setPercentualReducaoBC(StringToDouble(scanner.next(),Util.ST_FMT_DOIS_DECIMAIS));
            icmsn51.setBaseCalculo(StringToDouble(scanner.next(),Util.ST_FMT_DOIS_DECIMAIS));
            icmsn51.setAliquota(StringToDouble(scanner.next(),Util.ST_FMT_DOIS_DECIMAIS));
            icmsn51.setValor(StringToDouble(scanner.next(),Util.ST_FMT_DOIS_DECIMAIS));
            item.setIcms(icmsn51);
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha = N07 (ICMS 51)." + ex.getMessage());
        }
    }
    
    /**
     * Holds only the ST base and value already retained, after origin and the skipped code.
     */
    private void Item_N08(String aLine) throws ParseException { //ID => N08
        try {
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");
            scanner.next();
            Icmsn60 icmsn60 = new Icmsn60();
            icmsn60.setOrigemMercadoria(Util.valueToOrigemMercadoria(scanner.next()));
            scanner.next();
            icmsn60.setValorBCST(StringToDouble(scanner.next(),Util.ST_FMT_DOIS_DECIMAIS));
            icmsn60.setValorST(StringToDouble(scanner.next(),Util.ST_FMT_DOIS_DECIMAIS));
            item.setIcms(icmsn60);
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha = N08 (ICMS 60)." + ex.getMessage());
        }
    }
    
     /**
      * Full layout: own ICMS, then the substitution part, twelve fields after the ID including the
      * skipped code.
      */
     private void Item_N09(String aLine) throws ParseException { //ID => N09
        try {
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");
            scanner.next();
            Icmsn70 icmsn70 = new Icmsn70();
            icmsn70.setOrigemMercadoria(Util.valueToOrigemMercadoria(scanner.next()));
            scanner.next();
            icmsn70.setModalidadeBC(Util.valueToModalidadeBCICMS(scanner.next()));
            icmsn70.setPercentualReducaoBC(StringToDouble(scanner.next(),Util.ST_FMT_DOIS_DECIMAIS));
            icmsn70.setBaseCalculo(StringToDouble(scanner.next(),Util.ST_FMT_DOIS_DECIMAIS));
            icmsn70.setAliquota(StringToDouble(scanner.next(),Util.ST_FMT_DOIS_DECIMAIS));
            icmsn70.setValor(StringToDouble(scanner.next(),Util.ST_FMT_DOIS_DECIMAIS));
            icmsn70.setModalidadeBCST(Util.valueToModalidadeBCICMSST(scanner.next()));
            icmsn70.setPercentualMargem(StringToDouble(scanner.next(),Util.ST_FMT_DOIS_DECIMAIS));
            icmsn70.setPercentualReducaoBCST(StringToDouble(scanner.next(),Util.ST_FMT_DOIS_DECIMAIS));
            icmsn70.setValorBCST(StringToDouble(scanner.next(),Util.ST_FMT_DOIS_DECIMAIS));
            icmsn70.setAliquotaST(StringToDouble(scanner.next(),Util.ST_FMT_DOIS_DECIMAIS));
            icmsn70.setValorST(StringToDouble(scanner.next(),Util.ST_FMT_DOIS_DECIMAIS));
            item.setIcms(icmsn70);
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha = N09 (ICMS 70)." + ex.getMessage());
        }
    }
     
     /**
      * Field by field identical to N09, including the skipped code.
      */
     private void Item_N10(String aLine) throws ParseException { //ID => N10
        try {
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");
            scanner.next();
            Icmsn70 icmsn70 = new Icmsn70(); // o ICMS 90 é lido na mesma estrutura do ICMS 70
            icmsn70.setOrigemMercadoria(Util.valueToOrigemMercadoria(scanner.next()));
            scanner.next();
            icmsn70.setModalidadeBC(Util.valueToModalidadeBCICMS(scanner.next()));
            icmsn70.setPercentualReducaoBC(StringToDouble(scanner.next(),Util.ST_FMT_DOIS_DECIMAIS));
            icmsn70.setBaseCalculo(StringToDouble(scanner.next(),Util.ST_FMT_DOIS_DECIMAIS));
            icmsn70.setAliquota(StringToDouble(scanner.next(),Util.ST_FMT_DOIS_DECIMAIS));
            icmsn70.setValor(StringToDouble(scanner.next(),Util.ST_FMT_DOIS_DECIMAIS));
            icmsn70.setModalidadeBCST(Util.valueToModalidadeBCICMSST(scanner.next()));
            icmsn70.setPercentualMargem(StringToDouble(scanner.next(),Util.ST_FMT_DOIS_DECIMAIS));
            icmsn70.setPercentualReducaoBCST(StringToDouble(scanner.next(),Util.ST_FMT_DOIS_DECIMAIS));
            icmsn70.setValorBCST(StringToDouble(scanner.next(),Util.ST_FMT_DOIS_DECIMAIS));
            icmsn70.setAliquotaST(StringToDouble(scanner.next(),Util.ST_FMT_DOIS_DECIMAIS));
            icmsn70.setValorST(StringToDouble(scanner.next(),Util.ST_FMT_DOIS_DECIMAIS));
            item.setIcms(icmsn70);
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha = N10 (ICMS 90)." + ex.getMessage());
        }
    }
     
     /**
      * Starts the item's IPI as an IpiTrib holding enquadramento and seal data. O07, O10, O11 and
      * O08 all cast the item's IPI to IpiTrib, so "O" must come first for this item.
      */
     private void Item_O(String aLine) throws ParseException { //ID => O
        try {
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");
            scanner.next();
            IpiTrib ipiTrib = new IpiTrib();
            ipiTrib.setClasseEnquadramento(scanner.next());
            ipiTrib.setCnpjProdutor(scanner.next());
            ipiTrib.setCodigoSelo(scanner.next());
            ipiTrib.setNrSeloIpi(scanner.next());
            ipiTrib.setCodigoEnquadramento(scanner.next());
            item.setIpi(ipiTrib);
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha = O (IPI)." + ex.getMessage());
        }
    }
     
     /**
      * Adds the situation code and value to the IpiTrib created by "O". Codes other than 00, 49,
      * 50 and 99 leave the situation unset, but the value is still read.
      */
     private void Item_O07(String aLine) throws ParseException { //ID => O07
        try {
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");
            scanner.next();
            IpiTrib ipiTrib = (IpiTrib)item.getIpi();
            String cstTXT = scanner.next();
            if (cstTXT.equals("00")) {
                ipiTrib.setSituacaoTributaria(SituacaoTributariaIPITrib.ST_00);
            }
            if (cstTXT.equals("49")) {
                ipiTrib.setSituacaoTributaria(SituacaoTributariaIPITrib.ST_49);
            }
            if (cstTXT.equals("50")) {
                ipiTrib.setSituacaoTributaria(SituacaoTributariaIPITrib.ST_50);
            }
            if (cstTXT.equals("99")) {
                ipiTrib.setSituacaoTributaria(SituacaoTributariaIPITrib.ST_99);
            }
            ipiTrib.setValor(StringToDouble(scanner.next(),Util.ST_FMT_DOIS_DECIMAIS));
            item.setIpi(ipiTrib);
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha = O07 (IPI Tributável)." + ex.getMessage());
        }
    }
     
     /**
      * Reads the percentage form of the taxable IPI (base and rate) into the existing IpiTrib.
      */
     private void Item_O10(String aLine) throws ParseException { //ID => O10
        try {
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");
            scanner.next();
            IpiTrib ipiTrib = (IpiTrib)item.getIpi();
            ipiTrib.setValorBC(StringToDouble(scanner.next(),Util.ST_FMT_DOIS_DECIMAIS));
            ipiTrib.setAliquota(StringToDouble(scanner.next(),Util.ST_FMT_DOIS_DECIMAIS));
            item.setIpi(ipiTrib);
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha = O07 (IPI Tributável)." + ex.getMessage());
        }
    }

     /**
      * Reads the per-unit form (unit value and quantity) with four decimals into the existing
      * IpiTrib.
      */
     private void Item_O11(String aLine) throws ParseException { //ID => O11
        try {
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");
            scanner.next();
            IpiTrib ipiTrib = (IpiTrib)item.getIpi();
            ipiTrib.setValorUnidTributavel(StringToDouble(scanner.next(),Util.ST_FMT_QUATRO_DECIMAIS));
            ipiTrib.setQuantidadeTotal(StringToDouble(scanner.next(),Util.ST_FMT_QUATRO_DECIMAIS));
            item.setIpi(ipiTrib);
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha = O07 (IPI Tributável)." + ex.getMessage());
        }
    }
    
     /**
      * Replaces the taxable IPI with a non-taxable one. It copies the five header fields from "O"
      * and drops any O07, O10 or O11 values. After this the item's IPI is an Ipint, so a later
      * O07, O10 or O11 on the same item fails its cast.
      */
     private void Item_O08(String aLine) throws ParseException { //ID => O08
        try {
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");
            scanner.next();
            IpiTrib ipiTrib = (IpiTrib)item.getIpi();
            Ipint ipiNt = new Ipint();
            ipiNt.setClasseEnquadramento(ipiTrib.getClasseEnquadramento());
            ipiNt.setCnpjProdutor(ipiTrib.getCnpjProdutor());
            ipiNt.setCodigoEnquadramento(ipiTrib.getCodigoEnquadramento());
            ipiNt.setCodigoSelo(ipiTrib.getCodigoSelo());
            ipiNt.setNrSeloIpi(ipiTrib.getNrSeloIpi());
            
            String cstTXT = scanner.next();
            // Only the listed codes map to a situation. Any other code leaves it unset, and the
            // Ipint is still placed on the item.
            if (cstTXT.equals("01")) {
                ipiNt.setSituacaoTributaria(SituacaoTributariaIPINT.ST_01);
            }
            if (cstTXT.equals("02")) {
                ipiNt.setSituacaoTributaria(SituacaoTributariaIPINT.ST_02);
            }
            if (cstTXT.equals("03")) {
                ipiNt.setSituacaoTributaria(SituacaoTributariaIPINT.ST_03);
            }
            if (cstTXT.equals("04")) {
                ipiNt.setSituacaoTributaria(SituacaoTributariaIPINT.ST_04);
            }
            if (cstTXT.equals("05")) {
                ipiNt.setSituacaoTributaria(SituacaoTributariaIPINT.ST_05);
            }
            if (cstTXT.equals("51")) {
                ipiNt.setSituacaoTributaria(SituacaoTributariaIPINT.ST_51);
            }
            if (cstTXT.equals("52")) {
                ipiNt.setSituacaoTributaria(SituacaoTributariaIPINT.ST_52);
            }
            if (cstTXT.equals("53")) {
                ipiNt.setSituacaoTributaria(SituacaoTributariaIPINT.ST_53);
            }
            if (cstTXT.equals("54")) {
                ipiNt.setSituacaoTributaria(SituacaoTributariaIPINT.ST_54);
            }
            if (cstTXT.equals("55")) {
                ipiNt.setSituacaoTributaria(SituacaoTributariaIPINT.ST_55);
            }
            item.setIpi(ipiNt);
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha = O08 (IPI  Não Tributável)." + ex.getMessage());
        }
    }
      
     /**
      * Reads the import tax for the item, always as a new object that replaces any earlier one.
      */
     private void Item_II(String aLine) throws ParseException { //ID => P
        try {
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");
            scanner.next();
            Ii ii = new Ii();
            ii.setValorBCII(StringToDouble(scanner.next(),Util.ST_FMT_DOIS_DECIMAIS));
            ii.setValorDespesasAduaneiras(StringToDouble(scanner.next(),Util.ST_FMT_DOIS_DECIMAIS));
            ii.setValorII(StringToDouble(scanner.next(),Util.ST_FMT_DOIS_DECIMAIS));
            ii.setValorIOF(StringToDouble(scanner.next(),Util.ST_FMT_DOIS_DECIMAIS));
            item.setIi(ii);
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha = II (Imposto de Importação)." + ex.getMessage());
        }
    }
     
     /**
      * PIS by rate. Code 01 or 02 selects the situation, and any other code leaves it unset while
      * base, rate and value are still read.
      */
     private void Item_Q02(String aLine) throws ParseException { //ID => Q02
        try {
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");
            scanner.next();
            PisAliq pisAliq = new PisAliq();
            String cstTXT = scanner.next();
            if (cstTXT.equals("01")) {
                pisAliq.setSituacaotributaria(SituacaoTributariaPISAliq.ST_01);
            }
            if (cstTXT.equals("02")) {
                pisAliq.setSituacaotributaria(SituacaoTributariaPISAliq.ST_02);
            }
            pisAliq.setValorBC(StringToDouble(scanner.next(),Util.ST_FMT_DOIS_DECIMAIS));
            pisAliq.setPercentualAliq(StringToDouble(scanner.next(),Util.ST_FMT_DOIS_DECIMAIS));
            pisAliq.setValor(StringToDouble(scanner.next(),Util.ST_FMT_DOIS_DECIMAIS));
            item.setPis(pisAliq);
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha = Q02 (PIS por alíquota)." + ex.getMessage());
        }
    }

     /**
      * PIS by quantity. The line carries no code, so the situation is fixed to ST_03. Quantity and
      * rate use four decimals, value uses two.
      */
     private void Item_Q03(String aLine) throws ParseException { //ID => Q03
        try {
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");
            scanner.next();
            PisQtde pisQtde = new PisQtde();
            pisQtde.setSituacaotributaria(SituacaoTributariaPISQtde.ST_03);
            pisQtde.setQuantidadeVendida(StringToDouble(scanner.next(),Util.ST_FMT_QUATRO_DECIMAIS));
            pisQtde.setAliquota(StringToDouble(scanner.next(),Util.ST_FMT_QUATRO_DECIMAIS));
            pisQtde.setValor(StringToDouble(scanner.next(),Util.ST_FMT_DOIS_DECIMAIS));
            item.setPis(pisQtde);
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha = Q03 (PIS por quantidade)." + ex.getMessage());
        }
    }
     
     /**
      * Non-taxed PIS. Codes 04, 06, 07, 08 and 09 are mapped, and any other code leaves the
      * situation unset.
      */
     private void Item_Q04(String aLine) throws ParseException { //ID => Q04
        try {
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");
            scanner.next();
            Pisnt pisNt = new Pisnt();
            String cstTXT = scanner.next();
            if (cstTXT.equals("04")) {
                pisNt.setSituacaotributaria(SituacaoTributariaPISNT.ST_04);
            }
            if (cstTXT.equals("06")) {
                pisNt.setSituacaotributaria(SituacaoTributariaPISNT.ST_06);
            }
            if (cstTXT.equals("07")) {
                pisNt.setSituacaotributaria(SituacaoTributariaPISNT.ST_07);
            }
            if (cstTXT.equals("08")) {
                pisNt.setSituacaotributaria(SituacaoTributariaPISNT.ST_08);
            }
            if (cstTXT.equals("09")) {
                pisNt.setSituacaotributaria(SituacaoTributariaPISNT.ST_09);
            }
            item.setPis(pisNt);
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha = Q04 (PIS não tributado)." + ex.getMessage());
        }
    }
     
     /**
      * Starts "other" PIS with fixed ST_99 and its value. Q07 and Q10 cast the item's PIS to
      * PisOutros, so this line must precede them for the item.
      */
     private void Item_Q05(String aLine) throws ParseException { //ID => Q05
        try {
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");
            scanner.next();
            PisOutros pisOutros = new PisOutros();
            pisOutros.setSituacaotributaria(SituacaoTributariaPISOutros.ST_99);
            pisOutros.setValor(StringToDouble(scanner.next(),Util.ST_FMT_DOIS_DECIMAIS));
            item.setPis(pisOutros);
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha = Q05 (PIS Outras operações)." + ex.getMessage());
        }
    }

     /**
      * Adds base and rate to the PisOutros from Q05. A Q02, Q03 or Q04 in between would replace
      * the item's PIS and make this cast fail.
      */
     private void Item_Q07(String aLine) throws ParseException { //ID => Q07
        try {
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");
            scanner.next();
            PisOutros pisOutros = (PisOutros)item.getPis();
            pisOutros.setValorBC(StringToDouble(scanner.next(),Util.ST_FMT_DOIS_DECIMAIS));
            pisOutros.setPercentualAliq(StringToDouble(scanner.next(),Util.ST_FMT_DOIS_DECIMAIS));
            item.setPis(pisOutros);
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha = Q07 (PIS Outras operações - Percentual)." + ex.getMessage());
        }
    }
     
     /**
      * Adds quantity and per-unit rate, with four decimals, to the same PisOutros.
      */
     private void Item_Q10(String aLine) throws ParseException { //ID => Q10
        try {
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");
            scanner.next();
            PisOutros pisOutros = (PisOutros)item.getPis();
            pisOutros.setQuantidadeVendida(StringToDouble(scanner.next(),Util.ST_FMT_QUATRO_DECIMAIS));
            pisOutros.setAliquota(StringToDouble(scanner.next(),Util.ST_FMT_QUATRO_DECIMAIS));
            item.setPis(pisOutros);
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha = Q10 (PIS Outras operações - Valor)." + ex.getMessage());
        }
    }

     /**
      * Creates the PIS substitution object with only its value. R02 and R04 read it back from the
      * item and so depend on this line.
      */
     private void Item_R(String aLine) throws ParseException { //ID => R
        try {
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");
            scanner.next();
            Pisst pisSt = new Pisst();
            pisSt.setValorST(StringToDouble(scanner.next(),Util.ST_FMT_DOIS_DECIMAIS));
            item.setPisst(pisSt);
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha = R (PIS ST)." + ex.getMessage());
        }
    }

     /**
      * Adds percentage-form base and rate to the Pisst that "R" created.
      */
     private void Item_R02(String aLine) throws ParseException { //ID => R02
        try {
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");
            scanner.next();
            Pisst pisSt = item.getPisst();
            pisSt.setValorBCST(StringToDouble(scanner.next(),Util.ST_FMT_DOIS_DECIMAIS));
            pisSt.setValorPercentualAliqST(StringToDouble(scanner.next(),Util.ST_FMT_DOIS_DECIMAIS));
            item.setPisst(pisSt);
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha = R02 (PIS ST - Em percentual)." + ex.getMessage());
        }
    }
     
     /**
      * Adds quantity-form data to the Pisst from "R", using four decimals for both fields.
      */
     private void Item_R04(String aLine) throws ParseException { //ID => R04
        try {
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");
            scanner.next();
            Pisst pisSt = item.getPisst();
            pisSt.setQuantidadeST(StringToDouble(scanner.next(),Util.ST_FMT_QUATRO_DECIMAIS));
            pisSt.setValorReaisAliquotaST(StringToDouble(scanner.next(),Util.ST_FMT_QUATRO_DECIMAIS));
            item.setPisst(pisSt);
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha = R02 (PIS ST - Em percentual)." + ex.getMessage());
        }
    }
     
     /**
      * COFINS mirrors the PIS readers. Codes 01 and 02 map, any other code leaves the situation
      * unset, and base, rate and value follow.
      */
     private void Item_S02(String aLine) throws ParseException { //ID => S02
        try {
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");
            scanner.next();
            CofinsAliq cofinsAliq = new CofinsAliq();
            String cstTXT = scanner.next();
            if (cstTXT.equals("01")) {
                cofinsAliq.setSituacaoTributaria(SituacaoTributariaCFAliq.ST_01);
            }
            if (cstTXT.equals("02")) {
                cofinsAliq.setSituacaoTributaria(SituacaoTributariaCFAliq.ST_02);
            }
            cofinsAliq.setValorBC(StringToDouble(scanner.next(),Util.ST_FMT_DOIS_DECIMAIS));
            cofinsAliq.setPercentualAliq(StringToDouble(scanner.next(),Util.ST_FMT_DOIS_DECIMAIS));
            cofinsAliq.setValor(StringToDouble(scanner.next(),Util.ST_FMT_DOIS_DECIMAIS));
            item.setCofins(cofinsAliq);
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha = S02 (COFINS por alíquota)." + ex.getMessage());
        }
    }
     
     /**
      * Fixed ST_03 like Q03, with quantity and rate in four decimals.
      */
     private void Item_S03(String aLine) throws ParseException { //ID => S03
        try {
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");
            scanner.next();
            CofinsQtde cofinsQtde = new CofinsQtde();
            cofinsQtde.setSituacaoTributaria(SituacaoTributariaCFQtde.ST_03);
            cofinsQtde.setQuantidadeVendida(StringToDouble(scanner.next(),Util.ST_FMT_QUATRO_DECIMAIS));
            cofinsQtde.setValorAliq(StringToDouble(scanner.next(),Util.ST_FMT_QUATRO_DECIMAIS));
            cofinsQtde.setValor(StringToDouble(scanner.next(),Util.ST_FMT_DOIS_DECIMAIS));
            item.setCofins(cofinsQtde);
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha = S03 (COFINS - por quantidade)." + ex.getMessage());
        }
    }
     
     /**
      * Same code set as Q04: 04, 06, 07, 08 and 09.
      */
     private void Item_S04(String aLine) throws ParseException { //ID => S04
        try {
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");
            scanner.next();
            Cofinsnt cofinsNt = new Cofinsnt();
            String cstTXT = scanner.next();
            if (cstTXT.equals("04")) {
                cofinsNt.setSituacaoTributaria(SituacaoTributariaCFNT.ST_04);
            }
            if (cstTXT.equals("06")) {
                cofinsNt.setSituacaoTributaria(SituacaoTributariaCFNT.ST_06);
            }
            if (cstTXT.equals("07")) {
                cofinsNt.setSituacaoTributaria(SituacaoTributariaCFNT.ST_07);
            }
            if (cstTXT.equals("08")) {
                cofinsNt.setSituacaoTributaria(SituacaoTributariaCFNT.ST_08);
            }
            if (cstTXT.equals("09")) {
                cofinsNt.setSituacaoTributaria(SituacaoTributariaCFNT.ST_09);
            }
            item.setCofins(cofinsNt);
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha = S04 (COFINS nao tributado)." + ex.getMessage());
        }
    }
     
     /**
      * Starts "other" COFINS with fixed ST_99. S07 and S09 cast the item's COFINS to CofinsOutros
      * and depend on this line.
      */
     private void Item_S05(String aLine) throws ParseException { //ID => S05
        try {
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");
            scanner.next();
            CofinsOutros cofinsOutros = new CofinsOutros();
            cofinsOutros.setSituacaoTributaria(SituacaoTributariaCFOutros.ST_99);
            cofinsOutros.setValor(StringToDouble(scanner.next(),Util.ST_FMT_DOIS_DECIMAIS));
            item.setCofins(cofinsOutros);
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha = S05 (COFINS outras operações)." + ex.getMessage());
        }
    }
     
     /**
      * Sets ST_99 again, which changes nothing after S05 but keeps the object consistent, then
      * adds base and rate.
      */
     private void Item_S07(String aLine) throws ParseException { //ID => S07
        try {
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");
            scanner.next();
            CofinsOutros cofinsOutros = (CofinsOutros)item.getCofins();
            cofinsOutros.setSituacaoTributaria(SituacaoTributariaCFOutros.ST_99);
            cofinsOutros.setValorBC(StringToDouble(scanner.next(),Util.ST_FMT_DOIS_DECIMAIS));
            cofinsOutros.setPercentualAliq(StringToDouble(scanner.next(),Util.ST_FMT_DOIS_DECIMAIS));
            item.setCofins(cofinsOutros);
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha = S07 (COFINS outras operações - percentual)." + ex.getMessage());
        }
    }
     
     /**
      * Adds quantity and per-unit rate to the same CofinsOutros with four decimals.
      */
     private void Item_S09(String aLine) throws ParseException { //ID => S09
        try {
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");
            scanner.next();
            CofinsOutros cofinsOutros = (CofinsOutros)item.getCofins();
            cofinsOutros.setSituacaoTributaria(SituacaoTributariaCFOutros.ST_99);
            cofinsOutros.setQuantidadeVendida(StringToDouble(scanner.next(),Util.ST_FMT_QUATRO_DECIMAIS));
            cofinsOutros.setValorAliq(StringToDouble(scanner.next(),Util.ST_FMT_QUATRO_DECIMAIS));
            item.setCofins(cofinsOutros);
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha = S09 (COFINS outras operações - valor)." + ex.getMessage());
        }
    }
     
     /**
      * Creates the COFINS substitution object. T02 and T04 fetch it back from the item.
      */
     private void Item_T(String aLine) throws ParseException { //ID => T
        try {
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");
            scanner.next();
            Cofinsst cofinsSt = new Cofinsst();
            cofinsSt.setValorST(StringToDouble(scanner.next(),Util.ST_FMT_DOIS_DECIMAIS));
            item.setCofinsst(cofinsSt);
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha = T (COFINS ST)." + ex.getMessage());
        }
    }
     
     /**
      * Adds percentage-form base and rate to the Cofinsst from "T".
      */
     private void Item_T02(String aLine) throws ParseException { //ID => T02
        try {
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");
            scanner.next();
            Cofinsst cofinsSt = item.getCofinsst();
            cofinsSt.setValorBCST(StringToDouble(scanner.next(),Util.ST_FMT_DOIS_DECIMAIS));
            cofinsSt.setValorPercentualAliquotaST(StringToDouble(scanner.next(),Util.ST_FMT_DOIS_DECIMAIS));
            item.setCofinsst(cofinsSt);
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha = T02 (COFINS ST - percentual)." + ex.getMessage());
        }
    }
     
     /**
      * Adds quantity with four decimals and rate with two to the Cofinsst from "T".
      */
     private void Item_T04(String aLine) throws ParseException { //ID => T04
        try {
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");
            scanner.next();
            Cofinsst cofinsSt = item.getCofinsst();
            cofinsSt.setValorQuantidadeST(StringToDouble(scanner.next(),Util.ST_FMT_QUATRO_DECIMAIS));
            cofinsSt.setValorAliquotaST(StringToDouble(scanner.next(),Util.ST_FMT_DOIS_DECIMAIS));
            item.setCofinsst(cofinsSt);
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha = T04 (COFINS ST - valor)." + ex.getMessage());
        }
    }
     
     /**
      * Service tax for the item. The municipality code goes through Util.StringToInteger, and the
      * service list code stays raw text.
      */
     private void Item_U(String aLine) throws ParseException { //ID => U
        try {
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");
            scanner.next();
            Issqn issqn = new Issqn();
            issqn.setValorBC(StringToDouble(scanner.next(),Util.ST_FMT_DOIS_DECIMAIS));
            issqn.setAliquota(StringToDouble(scanner.next(),Util.ST_FMT_DOIS_DECIMAIS));
            issqn.setValor(StringToDouble(scanner.next(),Util.ST_FMT_DOIS_DECIMAIS));
            issqn.setNrIbgeMunicipioFG(Util.StringToInteger(scanner.next()));
            issqn.setCodigoListaServicos(scanner.next());
            item.setIssqn(issqn);

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha = U (ISSQN)." + ex.getMessage());
        }
    }
     
      /**
       * Fills the invoice totals object returned by getTotais, fourteen fields in fixed order.
       */
      private void NF_W02(String aLine) throws ParseException { //ID => W02
        try {
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");
            scanner.next();
            
            obj.getTotais().setBaseCalculoICMS(StringToDouble(scanner.next(),Util.ST_FMT_DOIS_DECIMAIS));
            obj.getTotais().setValorICMS(StringToDouble(scanner.next(),Util.ST_FMT_DOIS_DECIMAIS));
            obj.getTotais().setBaseCalculoICMSST(StringToDouble(scanner.next(),Util.ST_FMT_DOIS_DECIMAIS));
            obj.getTotais().setValorICMSST(StringToDouble(scanner.next(),Util.ST_FMT_DOIS_DECIMAIS));
            obj.getTotais().setValorProdutoServico(StringToDouble(scanner.next(),Util.ST_FMT_DOIS_DECIMAIS));
            obj.getTotais().setValorFrete(StringToDouble(scanner.next(),Util.ST_FMT_DOIS_DECIMAIS));
            obj.getTotais().setValorSeguro(StringToDouble(scanner.next(),Util.ST_FMT_DOIS_DECIMAIS));
            obj.getTotais().setValorDesconto(StringToDouble(scanner.next(),Util.ST_FMT_DOIS_DECIMAIS));
            obj.getTotais().setValorII(StringToDouble(scanner.next(),Util.ST_FMT_DOIS_DECIMAIS));
            obj.getTotais().setValorIPI(StringToDouble(scanner.next(),Util.ST_FMT_DOIS_DECIMAIS));
            obj.getTotais().setValorPIS(StringToDouble(scanner.next(),Util.ST_FMT_DOIS_DECIMAIS));
            obj.getTotais().setValorCOFINS(StringToDouble(scanner.next(),Util.ST_FMT_DOIS_DECIMAIS));
            obj.getTotais().setValorOutros(StringToDouble(scanner.next(),Util.ST_FMT_DOIS_DECIMAIS));
            obj.getTotais().setValorNF(StringToDouble(scanner.next(),Util.ST_FMT_DOIS_DECIMAIS));
            
            // A blank import tax field makes StringToDouble return null. Only this total is then
            // forced to 0.0, and the other blank totals stay null.
            if (obj.getTotais().getValorII()==null) {
                obj.getTotais().setValorII(Double.parseDouble("0"));
            }
            
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha = W02 (Totais ICMS da NF)." + ex.getMessage());
        }
    }
      
      /**
       * Service totals. Each blank field is stored as null.
       */
      private void NF_W17(String aLine) throws ParseException { //ID => W17
        try {
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");
            scanner.next();

            obj.getTotais().setValorServico(StringToDouble(scanner.next(),Util.ST_FMT_DOIS_DECIMAIS));
            obj.getTotais().setBaseCalculoISS(StringToDouble(scanner.next(),Util.ST_FMT_DOIS_DECIMAIS));
            obj.getTotais().setValorISS(StringToDouble(scanner.next(),Util.ST_FMT_DOIS_DECIMAIS));
            obj.getTotais().setValorPISISS(StringToDouble(scanner.next(),Util.ST_FMT_DOIS_DECIMAIS));
            obj.getTotais().setValorCOFINSISS(StringToDouble(scanner.next(),Util.ST_FMT_DOIS_DECIMAIS));

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha = W17 (Totais ISSQN da NF)." + ex.getMessage());
        }
    }
    
      /**
       * Withholding totals, all read with the two-decimal constant.
       */
      private void NF_W23(String aLine) throws ParseException { //ID => W23
        try {
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");
            scanner.next();

            obj.getTotais().setValorRetidoPIS(StringToDouble(scanner.next(),Util.ST_FMT_DOIS_DECIMAIS));
            obj.getTotais().setValorRetidoCOFINS(StringToDouble(scanner.next(),Util.ST_FMT_DOIS_DECIMAIS));
            obj.getTotais().setValorRetidoCSLL(StringToDouble(scanner.next(),Util.ST_FMT_DOIS_DECIMAIS));
            obj.getTotais().setBaseCalculoIRRPF(StringToDouble(scanner.next(),Util.ST_FMT_DOIS_DECIMAIS));
            obj.getTotais().setValorRetidoIRRF(StringToDouble(scanner.next(),Util.ST_FMT_DOIS_DECIMAIS));
            obj.getTotais().setBaseCalculoPrevidencia(StringToDouble(scanner.next(),Util.ST_FMT_DOIS_DECIMAIS));
            obj.getTotais().setValorRetidoPrevidencia(StringToDouble(scanner.next(),Util.ST_FMT_DOIS_DECIMAIS));
            
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha = W23 (Retenções de tributos)." + ex.getMessage());
        }
    }
      
      /**
       * Starts the transport data by creating the transportadora field itself. A second "X" line
       * in one invoice discards the earlier object along with any carrier, trailer and volume data
       * already put into it.
       */
      private void Transporte_X(String aLine) throws ParseException { //ID => X
        try {
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");
            scanner.next();
            transportadora = new Transportadora();
            transportadora.setModalidadeFrete(Util.valueToModalidadeFrete(scanner.next()));
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha = X (Modalidade do transporte)." + ex.getMessage());
        }
    }

      /**
       * Carrier name, registration and address. It needs an earlier "X" line, because the
       * transportadora field is used directly.
       */
      private void Transporte_X03(String aLine) throws ParseException { //ID => X03
        try {
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");
            scanner.next();
            transportadora.setRazaoSocial(scanner.next());
            transportadora.setNrIe(scanner.next());
            transportadora.setEndereco(scanner.next());
            transportadora.setUf(scanner.next());
            transportadora.setMunicipio(scanner.next());
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha = X03 (Dados do transportador)." + ex.getMessage());
        }
    }
      
      /**
       * Carrier document number. X05 writes the same property, and the later line wins.
       */
      private void Transporte_X04(String aLine) throws ParseException { //ID => X04
        try {
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");
            scanner.next();
            transportadora.setNrCnpjCpf(scanner.next());
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha = X04 (CNPJ do transporte)." + ex.getMessage());
        }
    }
      
       private void Transporte_X05(String aLine) throws ParseException { //ID => X05
        try {
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");
            scanner.next();
            transportadora.setNrCnpjCpf(scanner.next());
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha = X05 (CPF do transporte)." + ex.getMessage());
        }
    }
    
       /**
        * Fills the retention object returned by getRetencao on the transportadora, including its
        * CFOP and municipality codes.
        */
       private void Transporte_X11(String aLine) throws ParseException { //ID => X11
        try {
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");
            scanner.next();
            transportadora.getRetencao().setValorServico(StringToDouble(scanner.next(),Util.ST_FMT_DOIS_DECIMAIS));
            transportadora.getRetencao().setBaseCalculoRetencaoICMS(StringToDouble(scanner.next(),Util.ST_FMT_DOIS_DECIMAIS));
            transportadora.getRetencao().setAliquotaRetencao(StringToDouble(scanner.next(),Util.ST_FMT_DOIS_DECIMAIS));
            transportadora.getRetencao().setValorRetidoICMS(StringToDouble(scanner.next(),Util.ST_FMT_DOIS_DECIMAIS));
            transportadora.getRetencao().setNrCFOP(Util.StringToShort(scanner.next()));
            transportadora.getRetencao().setNrIbgeMunFg(Util.StringToInteger(scanner.next()));
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha = X11 (Retenção do transporte)." + ex.getMessage());
        }
    }
       
       /**
        * Sets one transport vehicle and replaces any earlier one. Trailers go to a separate list
        * through X22.
        */
       private void Transporte_X18(String aLine) throws ParseException { //ID => X18
        try {
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");
            scanner.next();
            VeiculoTransporte veicTransp = new VeiculoTransporte();
            veicTransp.setPlacaVeiculo(scanner.next());
            veicTransp.setUfVeiculo(scanner.next());
            veicTransp.setNrRNTC(scanner.next());
            transportadora.setVeiculoTransporte(veicTransp);
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha = X18 (Veículo do transporte)." + ex.getMessage());
        }
    }
       
       /**
        * Appends a trailer, so several "X22" lines accumulate on the current transportadora.
        */
       private void Reboque_X22(String aLine) throws ParseException { //ID => X22
        try {
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");
            scanner.next();
            Reboque reboque = new Reboque();
            reboque.setPlaca(scanner.next());
            reboque.setUf(scanner.next());
            reboque.setNrRntc(scanner.next());
            transportadora.getReboques().add(reboque);
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha = X22 (Reboque do transporte)." + ex.getMessage());
        }
    }
       
       /**
        * Writes into the Volume that parse created for this same line. Blank weights are left
        * unset, and filled ones are read with the three-decimal constant.
        */
       private void Volume_X26(String aLine) throws ParseException { //ID => X26
        try {
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");
            scanner.next();
            
            volume.setQuantidade(Util.StringToInteger(scanner.next()));
            volume.setEspecie(scanner.next());
            volume.setMarca(scanner.next());
            volume.setIdentificacao(scanner.next());
            String vlPL = scanner.next();
            String vlPB = scanner.next();
            if (!vlPL.equals("")) volume.setPesoLiquido(StringToDouble(vlPL,Util.ST_FMT_TRES_DECIMAIS));  
            if (!vlPB.equals("")) volume.setPesoBruto(StringToDouble(vlPB,Util.ST_FMT_TRES_DECIMAIS));  
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha = X22 (Reboque do transporte)." + ex.getMessage());
        }
    }
       
       /**
        * Appends a seal to whichever volume is open, so "X33" lines must follow their "X26" line.
        */
       private void Lacre_X33(String aLine) throws ParseException { //ID => X33
        try {
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");
            scanner.next();

            Lacre lacre = new Lacre();
            lacre.setNrLacre(scanner.next());
            volume.getLacres().add(lacre);

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha = X33 (Lacres do volume)." + ex.getMessage());
        }
    }
       
      /**
       * Sets a single invoice bill on the invoice. A second "Y02" line replaces it.
       */
      private void Fatura_Y02(String aLine) throws ParseException { //ID => Y02
        try {
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");
            scanner.next();
            Fatura fatura = new Fatura();
            fatura.setNrFatura(scanner.next());
            fatura.setValorOriginal(StringToDouble(scanner.next(),Util.ST_FMT_DOIS_DECIMAIS));
            fatura.setValorDesconto(StringToDouble(scanner.next(),Util.ST_FMT_DOIS_DECIMAIS));
            fatura.setValorLiquido(StringToDouble(scanner.next(),Util.ST_FMT_DOIS_DECIMAIS));
            obj.setFatura(fatura);
            
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha = Y20 (Fatura)." + ex.getMessage());
        }
    }
      
       /**
        * Appends one installment. The due date has its dashes removed before conversion, as in
        * I18.
        */
       private void Duplicata_Y07(String aLine) throws ParseException { //ID => Y07
        try {
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");
            scanner.next();
            Duplicata duplicata = new Duplicata();
            duplicata.setNrDuplicata(scanner.next());
            duplicata.setDtVencimento(Util.StringToDate(scanner.next().replaceAll("-","")));
            duplicata.setVlDuplicata(StringToDouble(scanner.next(),Util.ST_FMT_DOIS_DECIMAIS));
            obj.getDuplicatas().add(duplicata);
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha = Y07 (Duplicata)." + ex.getMessage());
        }
    }
       
      /**
       * Stores the two free-text fields on the invoice as read.
       */
      private void InfADD_Z(String aLine) throws ParseException { //ID => Z
        try {
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");
            scanner.next();
            obj.setInfoFisco(scanner.next());
            obj.setInfoContribuinte(scanner.next());
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha = Z (Informações Adicionais)." + ex.getMessage());
        }
    }
 
    /**
     * Appends a field and description pair, stored as an InfoContribuinte, to the invoice's info
     * list.
     */
    private void InfADD_Z04(String aLine) throws ParseException { //ID => Z04
        try {
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");
            scanner.next();
            Info info = new InfoContribuinte();
            info.setCampo(scanner.next());
            info.setDescricao(scanner.next());
            obj.getInfo().add(info);
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha = Z04 (Informações adicionais Contribuinte)." + ex.getMessage());
        }
    }
    
     /**
      * Overwrites export data, including the values E05 sets for foreign recipients when this line
      * comes later.
      */
     private void Exportacao_ZA(String aLine) throws ParseException { //ID => ZA
        try {
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");
            scanner.next();
            obj.getExportacao().setUfEmbarque(scanner.next());
            obj.getExportacao().setLocalEmbarque(scanner.next());
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha = ZA (Exportação)." + ex.getMessage());
        }
    }
     
      /**
       * Fills the purchase data on the object returned by getCompras, all three fields as raw
       * text.
       */
      private void Compras_ZB(String aLine) throws ParseException { //ID => ZB
        try {
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");
            scanner.next();
            obj.getCompras().setNotaEmpenho(scanner.next());
            obj.getCompras().setNumeroPedido(scanner.next());
            obj.getCompras().setNumeroContrato(scanner.next());
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha = ZB (Compras)." + ex.getMessage());
        }
    }
    
    
    
    /**
     * Maps "1" and "2" to the two print formats. Null, blank, non-numeric text and any other
     * number all give null instead of an exception.
     */
    public static FormatoImpressao valueToFormatoImpressao(String valor) {
        FormatoImpressao formatoImpressao = null;
        if (valor == null || valor.trim().equals("")) {
            return formatoImpressao;
        }
        try {
            switch (Integer.parseInt(valor)) {
                case 1:
                    formatoImpressao = FormatoImpressao.RETRATO;
                    return formatoImpressao;
                case 2:
                    formatoImpressao = FormatoImpressao.PAISAGEM;
                    return formatoImpressao;
            }
        } catch (Exception ex) {
        }
        return null;
    }

    /**
     * Same pattern as valueToFormatoImpressao, but codes start at 0: "0" gives PRODUCAO and "1"
     * gives HOMOLOGACAO, and everything else gives null.
     */
    public static AmbienteSistema valueToAmbienteSistema(String valor) {
        AmbienteSistema ambienteSistema = null;
        if (valor == null || valor.trim().equals("")) {
            return ambienteSistema;
        }
        try {
            switch (Integer.parseInt(valor)) {
                case 0:
                    ambienteSistema = AmbienteSistema.PRODUCAO;
                    return ambienteSistema;
                case 1:
                    ambienteSistema = AmbienteSistema.HOMOLOGACAO;
                    return ambienteSistema;
            }
        } catch (Exception ex) {
        }
        return ambienteSistema;
    }

    /**
     * Maps "1", "2" and "3" to the purpose values. NumberFormatException is swallowed, so bad text
     * gives null as well.
     */
    public static FinalidadeEmissao valueToFinalidadeEmissao(String valor) {
        FinalidadeEmissao finalidadeEmissao = null;
        if (valor == null || valor.trim().equals("")) {
            return finalidadeEmissao;
        }
        try {
            switch (Integer.parseInt(valor)) {
                case 1:
                    finalidadeEmissao = FinalidadeEmissao.NORMAL;
                    return finalidadeEmissao;
                case 2:
                    finalidadeEmissao = FinalidadeEmissao.COMPLEMENTAR;
                    return finalidadeEmissao;
                case 3:
                    finalidadeEmissao = FinalidadeEmissao.AJUSTE;
                    return finalidadeEmissao;
            }
        } catch (Exception ex) {
        }
        return null;
    }

    /**
     * Used by Veiculos_J. "0" to "3" map to the four operation types, and anything else, including
     * blank text, yields null.
     */
    public static TipoOperacao valueToTipoOperacao(String valor) {
        TipoOperacao tipoOperacao = null;
        if (valor == null || valor.trim().equals("")) {
            return tipoOperacao;
        }
        try {
            switch (Integer.parseInt(valor)) {
                case 0:
                    tipoOperacao = TipoOperacao.OUTROS;
                    return tipoOperacao;
                case 1:
                    tipoOperacao = TipoOperacao.VENDA_CONCESSIONARIA;
                    return tipoOperacao;
                case 2:
                    tipoOperacao = TipoOperacao.FATURA_DIRETA;
                    return tipoOperacao;
                case 3:
                    tipoOperacao = TipoOperacao.VENDA_DIRETA;
                    return tipoOperacao;
            }
        } catch (Exception ex) {
        }
        return null;
    }

    /**
     * Pads with leading zeros until the text reaches the given length. Example: "5" with 2 gives
     * "05". Text already that long or longer is returned unchanged.
     */
    public static String preencheZeroEsquerda(String num, int tamanho) {
        if (num.length() == tamanho) {
            return num;
        }
        for (; num.length() < tamanho; num = "0" + num) {
        }

        return num;
    }
    /**
     * Turns a digit string with implied decimals into a Double. The last casasDecimais digits
     * become the fraction. Blank text gives null, and text that is not a number raises
     * ParseException.
     */
    public static Double StringToDouble(String txt, int casasDecimais) throws ParseException {
        Double ret = null;
        // Dots are dropped before anything else, so the position of the decimal point comes only
        // from the digit count. Example: with a count of 2, "1234.56" becomes "123456" and then
        // 1234.56.
        txt = txt.replace(".","");
        if (txt == null || txt.trim().equals("")) {
            return ret;
        }
        try {
            String aux = txt.trim();
            int tam = txt.trim().length();
            // Text no longer than the decimal count is all fraction: "5" with 2 is padded to "05"
            // and parsed as 0.05. Longer text is split: "123456" with 2 gives "1234" + "." + "56".
            if (tam <= casasDecimais) {
                aux = "0."+preencheZeroEsquerda(aux,casasDecimais);
            } else 
                aux = aux.substring(0,tam-casasDecimais)+"."+aux.substring(tam - casasDecimais,tam);
            
            return Double.parseDouble(aux);
        } catch (NumberFormatException ex) {
            // Commas, letters and similar characters make parseDouble fail. The message quotes the
            // text after dot removal.
            throw new ParseException("O valor " + txt + " informado está incorreto.");
        }
    }
    
}
