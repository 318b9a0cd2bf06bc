/*
 * Turns a pipe-delimited text file of NF-e groups into a list of NF objects, one for each "A"
 * line. parse reads the stream line by line and takes the group ID before the first pipe. It opens
 * or closes the NF, item, Di, fuel object and volume that it keeps in instance fields, then passes
 * the line to lerLinha. lerLinha calls one handler per ID, and each handler reads the remaining
 * fields in a fixed order with a pipe-delimited Scanner. Handlers write into whatever object parse
 * left open, so every group's lines must come after the line that opens that group. Static helpers
 * turn numeric codes into enums and digit strings into Double.
 */
package br.com.alnevan.integracao.parse.nfe.txt;

import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.Adicao;
import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.AmbienteSistema;
import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.Armamento;
import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.CofinsAliq;
import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.CofinsOutros;
import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.CofinsQtde;
import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.Cofinsnt;
import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.Cofinsst;
import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.Combustivel;
import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.Destinatario;
import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.Di;
import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.Duplicata;
import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.Emitente;
import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.Fatura;
import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.FinalidadeEmissao;
import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.Icms;
import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.Icmsn00;
import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.Icmsn10;
import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.Icmsn20;
import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.Icmsn30;
import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.Icmsn40;
import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.Icmsn41;
import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.Icmsn50;
import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.Icmsn51;
import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.Icmsn60;
import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.Icmsn70;
import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.Ii;
import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.Info;
import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.InfoContribuinte;
import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.IpiTrib;
import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.Ipint;
import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.Issqn;
import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.Item;
import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.Lacre;
import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.Local;
import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.LocalDateTimeSerializer;
import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.LocalEntrega;
import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.LocalRetirada;
import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.Medicamento;
import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.NF;
import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.PisAliq;
import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.PisOutros;
import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.PisQtde;
import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.Pisnt;
import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.Pisst;
import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.Reboque;
import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.RefNF;
import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.RefNFe;
import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.SituacaoTributariaCFAliq;
import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.SituacaoTributariaCFNT;
import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.SituacaoTributariaCFOutros;
import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.SituacaoTributariaCFQtde;
import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.SituacaoTributariaIPINT;
import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.SituacaoTributariaIPITrib;
import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.SituacaoTributariaPISAliq;
import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.SituacaoTributariaPISNT;
import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.SituacaoTributariaPISOutros;
import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.SituacaoTributariaPISQtde;
import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.TipoDocumento;
import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.TipoOperacao;
import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.Transportadora;
import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.Veiculo;
import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.VeiculoTransporte;
import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.Volume;
import br.com.alnevan.integracao.parse.nfe.txt.factory.ParseTXTSefazFactory;
import br.com.alnevan.parse.ParseException;
import br.com.alnevan.util.FormatoImpressao;
import br.com.alnevan.util.nfe.Util;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

/**
 * One instance holds all parse progress in the fields below. Only parse needs that state reset
 * before it runs, which it does itself; every other private method depends on the order in which
 * parse calls them.
 */
public class ParseSEFAZEnvioNFE extends ParseTXTSefazFactory {

    /**
     * The NF being built. It is null until the first A line, so any handler reached before that
     * throws a NullPointerException, which reaches the caller as a ParseException. Every header,
     * total, transport and additional-information handler writes here.
     */
    private NF obj = null;
    private Item item = null;
    /**
     * The import document for the current item. An I18 line opens it, and it is added to the
     * item's Di list at the next I18, H or A line or at end of file. I25 lines append additions to
     * it.
     */
    private Di di = null;
    /**
     * Created by each "L01" line and put on the current item at once. Lines L105 to L117 fill it.
     * It is cleared when an "H" line opens a new item.
     */
    private Combustivel combustivel = null;
    /**
     * Transport data. Transporte_X creates it, and parse sets it on obj at the next A line and at
     * end of file. parse resets it only at the start of a run, not when an A line begins a new NF.
     */
    private Transportadora transportadora = null;
    /**
     * The open volume. An X26 line opens it, and it is added to transportadora at the next X26 or
     * A line or at end of file. X33 lines put seals on it.
     */
    private Volume volume = null;
    /**
     * Shared lazily created instance. The state fields above are reset at the start of each parse.
     */
    private static ParseSEFAZEnvioNFE instance;

    /**
     * Creates the parser on the first call and returns that same object afterwards. The state
     * fields belong to that object, so every caller shares them, and each call to parse overwrites
     * whatever the previous call left there.
     */
    public static ParseSEFAZEnvioNFE getInstance() {
        if (ParseSEFAZEnvioNFE.instance == null) {
            ParseSEFAZEnvioNFE.instance = new ParseSEFAZEnvioNFE();
        }

        return ParseSEFAZEnvioNFE.instance;
    }

    /**
     * Counts the characters of line that equal delimiter. Each character is compared as a
     * one-character string, so a delimiter longer than one character never matches and the result
     * is 0. For example, "E05|a|b|" with "|" gives 3. Only Destinatario_E05 calls it, on a line
     * that already has the extra pipe from parse.
     */
    private Integer GetQtdDelimiter(final String line, final String delimiter) {
        Integer qtdRetorno = Integer.valueOf(0);
        final char[] caracters = line.toCharArray();

        for (int i = 0; i < caracters.length; ++i) {
            final String charac = String.valueOf(caracters[i]);
            if (charac.equals(delimiter)) {
                qtdRetorno = qtdRetorno + 1;
            }
        }

        return qtdRetorno;
    }

    @Override
    public void consisteArquivo(final InputStream in) throws ParseException {
        throw new ParseException("Não implementado!");
    }

    /**
     * Clears all state first so nothing from an earlier run on the shared instance leaks in, then
     * builds the NFs and returns them in file order. Every exception, including the missing-group
     * error, comes out as a ParseException with a prefix added to its message. An empty stream
     * adds nothing and then fails the mandatory check on "A".
     */
    @Override
    public ArrayList parse(final InputStream in) throws ParseException {
        Scanner scanner = null;
        // Collects each NF once it is complete. An NF is completed by the next A line or by the
        // end of input.
        final ArrayList listRet = new ArrayList();
        this.obj = null;
        this.item = null;
        this.di = null;
        this.combustivel = null;
        this.transportadora = null;
        this.volume = null;

        try {
            // IDs that must appear at least once in the file. They are checked only after the last
            // line, against IDs gathered from all NFs together. So in a two-NF file where only the
            // first has a C line, the check still passes.
            final List linhasObrigatorias = new ArrayList();
            linhasObrigatorias.add("A");
            linhasObrigatorias.add("B");
            linhasObrigatorias.add("C");
            linhasObrigatorias.add("E");
            linhasObrigatorias.add("H");
            linhasObrigatorias.add("X");
            // Every ID read, duplicates included. It is used only for the mandatory-group check
            // after the loop.
            final List linhasEncontradas = new ArrayList();
            scanner = new Scanner(in);

            while (scanner.hasNextLine()) {
                // Lines are trimmed and skipped when shorter than two characters, so blank lines
                // and stray single characters are ignored.
                final String linha = scanner.nextLine().trim();
                if (linha.length() >= 2) {
                    // A line with no pipe makes indexOf return -1. substring then throws, and the
                    // catch below turns that into a ParseException that ends the whole parse.
                    final Integer idxPipe = linha.indexOf("|");
                    final String ID = linha.substring(0, idxPipe);
                    linhasEncontradas.add(ID);
                    // An A line closes the NF in progress in this order: pending Di onto the item,
                    // item onto the NF, pending volume onto the transportadora, transportadora
                    // onto the NF, then the NF onto the result list. Only after that does a new NF
                    // start. The first A line just creates the NF.
                    if (ID.equals("A")) {
                        if (this.obj != null) {
                            if (this.item != null) {
                                if (this.di != null) {
                                    this.item.getDi().add(this.di);
                                }

                                this.obj.getItens().add(this.item);
                            }

                            if (this.transportadora != null) {
                                if (this.volume != null) {
                                    this.transportadora.getVolume().add(this.volume);
                                    // Cleared so the end-of-file step or the next A line does not
                                    // add the same volume again. The transportadora field itself
                                    // keeps pointing at this NF's transport data.
                                    this.volume = null;
                                }

                                this.obj.setTransportadora(this.transportadora);
                            }

                            listRet.add(this.obj);
                            // Item and Di are cleared so the new NF starts with nothing open. Its
                            // first H line then only creates an item.
                            this.item = null;
                            this.di = null;
                            this.obj = new NF();
                        } else {
                            this.obj = new NF();
                        }
                    }

                    if (ID.equals("H")) {
                        this.combustivel = null;
                        // If an item is open, it is closed with its pending Di and added to obj
                        // before the new item replaces it. The first H line of an NF only creates
                        // the item. Closing an item needs an obj, so H lines before any A line
                        // fail from the second one on.
                        if (this.item != null) {
                            if (this.di != null) {
                                this.item.getDi().add(this.di);
                                // Cleared so the next I18 line, which adds any pending Di to the
                                // current item, does not put this Di onto the new item as well.
                                this.di = null;
                            }

                            this.obj.getItens().add(this.item);
                            this.item = new Item();
                        } else {
                            this.item = new Item();
                        }
                    }

                    // Same pattern as H, one level down. A pending Di goes onto the current item
                    // before a fresh Di is created, and Item_I18 fills the fresh Di right after. A
                    // second I18 with no open item fails on the null item.
                    if (ID.equals("I18")) {
                        if (this.di != null) {
                            this.item.getDi().add(this.di);
                            this.di = new Di();
                        } else {
                            this.di = new Di();
                        }
                    }

                    // Each "L01" creates a new fuel object and puts it on the current item, and
                    // Combustivel_L01 then fills it.
                    if (ID.equals("L01")) {
                        this.combustivel = new Combustivel();
                        this.item.setCombustivel(this.combustivel);
                    }

                    // The previous volume goes onto the transportadora and a fresh one is created
                    // for Volume_X26 to fill. When a volume is pending, this needs an X line
                    // earlier in the run so that transportadora exists.
                    if (ID.equals("X26")) {
                        if (this.volume != null) {
                            this.transportadora.getVolume().add(this.volume);
                            this.volume = new Volume();
                        } else {
                            this.volume = new Volume();
                        }
                    }

                    // The structural steps above run first so the handler finds the object it must
                    // fill already in place. The extra pipe matters because Scanner returns no
                    // token after a delimiter at the very end of its input. With one more pipe, an
                    // empty last field is still read as an empty string instead of raising
                    // NoSuchElementException.
                    this.lerLinha(linha + "|");
                }
            }

            // The end-of-file flush repeats what an A line does for the last NF. The volume goes
            // onto the transportadora and the transportadora onto obj. A file with transport data
            // but no A line fails here on the null obj.
            if (this.transportadora != null) {
                if (this.volume != null) {
                    this.transportadora.getVolume().add(this.volume);
                }

                this.obj.setTransportadora(this.transportadora);
            }

            // The fuel object is already on the item by its L01, and is only set on the open
            // item again here.
            if (this.combustivel != null) {
                this.item.setCombustivel(this.combustivel);
            }

            // The last open Di goes onto the last open item. An open Di always belongs to an open
            // item here, because I18 needs an item to exist.
            if (this.di != null) {
                this.item.getDi().add(this.di);
            }

            // The last NF is added only if an A line created it. Otherwise the list stays empty,
            // and the missing-"A" check below rejects the file.
            if (this.obj != null) {
                if (this.item != null) {
                    this.obj.getItens().add(this.item);
                }

                listRet.add(this.obj);
            }

            // Stops at the first missing ID in the order A, B, C, E, H, X. The error is thrown
            // inside the try, so it reaches the caller with the generic prefix below added in
            // front.
            for (final Object idObrigatorio : linhasObrigatorias) {
                final String id = (String) idObrigatorio;
                if (!linhasEncontradas.contains(id)) {
                    throw new ParseException("Grupo obrigatório: " + idObrigatorio.toString() + " não encontrado no arquivo texto.");
                }
            }
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao obter o ID do grupo no arquivo TXT: " + ex.getMessage());
        } finally {
            // Closing the Scanner also closes the InputStream it reads, so the caller's stream
            // cannot be reused after parse returns or throws.
            scanner.close();
        }

        return listRet;
    }

    /**
     * Reads the ID as the first pipe-delimited token and runs at most one handler, because each if
     * compares the ID to a different string. IDs with no handler, such as A, fall through and do
     * nothing. Note that ID "P" goes to Item_II and not to a method named after P.
     */
    private void lerLinha(final String aLine) throws ParseException {
        try {
            try (Scanner scanner = new Scanner(aLine)) {
                scanner.useDelimiter("\\|");
                final String ID = scanner.next();
                if (ID.equals("B")) {
                    this.IdentificadorNFE(aLine);
                }

                if (ID.equals("B13")) {
                    this.ChaveRefNFE(aLine);
                }

                if (ID.equals("B14")) {
                    this.ChaveRef(aLine);
                }

                if (ID.equals("C")) {
                    this.Emitente_C(aLine);
                }

                if (ID.equals("C02")) {
                    this.Emitente_C2(aLine);
                }

                if (ID.equals("C02a")) {
                    this.Emitente_C2a(aLine);
                }

                if (ID.equals("C05")) {
                    this.Emitente_C05(aLine);
                }

                if (ID.equals("E")) {
                    this.Destinatario_E(aLine);
                }

                if (ID.equals("E02")) {
                    this.Destinatario_E02(aLine);
                }

                if (ID.equals("E03")) {
                    this.Destinatario_E03(aLine);
                }

                if (ID.equals("E05")) {
                    this.Destinatario_E05(aLine);
                }

                if (ID.equals("F")) {
                    this.Local_F(aLine);
                }

                if (ID.equals("G")) {
                    this.Local_G(aLine);
                }

                if (ID.equals("H")) {
                    this.Item_H(aLine);
                }

                if (ID.equals("I")) {
                    this.Item_I(aLine);
                }

                if (ID.equals("I18")) {
                    this.Item_I18(aLine);
                }

                if (ID.equals("I25")) {
                    this.Item_I25(aLine);
                }

                if (ID.equals("J")) {
                    this.Veiculos_J(aLine);
                }

                if (ID.equals("K")) {
                    this.Medicamento_K(aLine);
                }

                if (ID.equals("L")) {
                    this.Armamento_L(aLine);
                }

                if (ID.equals("L01")) {
                    this.Combustivel_L01(aLine);
                }

                if (ID.equals("L105")) {
                    this.Combustivel_L105(aLine);
                }

                if (ID.equals("L109")) {
                    this.Combustivel_L109(aLine);
                }

                if (ID.equals("L114")) {
                    this.Combustivel_L114(aLine);
                }

                if (ID.equals("L117")) {
                    this.Combustivel_L117(aLine);
                }

                if (ID.equals("N02")) {
                    this.Item_N02(aLine);
                }

                if (ID.equals("N03")) {
                    this.Item_N03(aLine);
                }

                if (ID.equals("N04")) {
                    this.Item_N04(aLine);
                }

                if (ID.equals("N05")) {
                    this.Item_N05(aLine);
                }

                if (ID.equals("N06")) {
                    this.Item_N06(aLine);
                }

                if (ID.equals("N07")) {
                    this.Item_N07(aLine);
                }

                if (ID.equals("N08")) {
                    this.Item_N08(aLine);
                }

                if (ID.equals("N09")) {
                    this.Item_N09(aLine);
                }

                if (ID.equals("N10")) {
                    this.Item_N10(aLine);
                }

                if (ID.equals("O")) {
                    this.Item_O(aLine);
                }

                if (ID.equals("O07")) {
                    this.Item_O07(aLine);
                }

                if (ID.equals("O10")) {
                    this.Item_O10(aLine);
                }

                if (ID.equals("O11")) {
                    this.Item_O11(aLine);
                }

                if (ID.equals("O08")) {
                    this.Item_O08(aLine);
                }

                if (ID.equals("P")) {
                    this.Item_II(aLine);
                }

                if (ID.equals("Q02")) {
                    this.Item_Q02(aLine);
                }

                if (ID.equals("Q03")) {
                    this.Item_Q03(aLine);
                }

                if (ID.equals("Q04")) {
                    this.Item_Q04(aLine);
                }

                if (ID.equals("Q05")) {
                    this.Item_Q05(aLine);
                }

                if (ID.equals("Q07")) {
                    this.Item_Q07(aLine);
                }

                if (ID.equals("Q10")) {
                    this.Item_Q10(aLine);
                }

                if (ID.equals("R")) {
                    this.Item_R(aLine);
                }

                if (ID.equals("R02")) {
                    this.Item_R02(aLine);
                }

                if (ID.equals("R04")) {
                    this.Item_R04(aLine);
                }

                if (ID.equals("S02")) {
                    this.Item_S02(aLine);
                }

                if (ID.equals("S03")) {
                    this.Item_S03(aLine);
                }

                if (ID.equals("S04")) {
                    this.Item_S04(aLine);
                }

                if (ID.equals("S05")) {
                    this.Item_S05(aLine);
                }

                if (ID.equals("S07")) {
                    this.Item_S07(aLine);
                }

                if (ID.equals("S09")) {
                    this.Item_S09(aLine);
                }

                if (ID.equals("T")) {
                    this.Item_T(aLine);
                }

                if (ID.equals("T02")) {
                    this.Item_T02(aLine);
                }

                if (ID.equals("T04")) {
                    this.Item_T04(aLine);
                }

                if (ID.equals("U")) {
                    this.Item_U(aLine);
                }

                if (ID.equals("W02")) {
                    this.NF_W02(aLine);
                }

                if (ID.equals("W17")) {
                    this.NF_W17(aLine);
                }

                if (ID.equals("W23")) {
                    this.NF_W23(aLine);
                }

                if (ID.equals("X")) {
                    this.Transporte_X(aLine);
                }

                if (ID.equals("X03")) {
                    this.Transporte_X03(aLine);
                }

                if (ID.equals("X04")) {
                    this.Transporte_X04(aLine);
                }

                if (ID.equals("X05")) {
                    this.Transporte_X05(aLine);
                }

                if (ID.equals("X11")) {
                    this.Transporte_X11(aLine);
                }

                if (ID.equals("X18")) {
                    this.Transporte_X18(aLine);
                }

                if (ID.equals("X22")) {
                    this.Reboque_X22(aLine);
                }

                if (ID.equals("X26")) {
                    this.Volume_X26(aLine);
                }

                if (ID.equals("X33")) {
                    this.Lacre_X33(aLine);
                }

                if (ID.equals("Y02")) {
                    this.Fatura_Y02(aLine);
                }

                if (ID.equals("Y07")) {
                    this.Duplicata_Y07(aLine);
                }

                if (ID.equals("Z")) {
                    this.InfADD_Z(aLine);
                }

                if (ID.equals("Z04")) {
                    this.InfADD_Z04(aLine);
                }

                if (ID.equals("ZA")) {
                    this.Exportacao_ZA(aLine);
                }

                if (ID.equals("ZB")) {
                    this.Compras_ZB(aLine);
                }
            }
        } catch (Exception ex) {
            // No separator sits between this prefix and the inner text. For a failing B line, the
            // caller sees the parse prefix, then this text, then "Ocorreu um erro ao ler a linha =
            // B ..." with the original message at the end, all run together.
            throw new ParseException("Ocorreu um erro ao obter o ID da linha no arquivo TXT" + ex.getMessage());
        }
    }

    /**
     * Reads the B line's positional fields. It needs at least sixteen fields after the ID, because
     * the trailing reads consume fields even though their values are discarded.
     */
    private void IdentificadorNFE(final String aLine) throws ParseException {
        try {
            try (Scanner scanner = new Scanner(aLine)) {
                scanner.useDelimiter("\\|");
                scanner.next();
                // Created here when absent because B normally comes before C and already needs the
                // emitente to store the UF code. Emitente_C then reuses this same object instead
                // of replacing it.
                if (this.obj.getEmitente() == null) {
                    this.obj.setEmitente(new Emitente());
                }

                this.obj.getEmitente().setNrIbgeUf(Util.StringToShort(scanner.next()));
                // The field after the UF code is read and dropped. The same happens after the
                // natureza field, so the fields that follow keep their positions.
                scanner.next();
                this.obj.setNaturezaOperacao(scanner.next());
                scanner.next();
                this.obj.setSerie(Util.StringToShort(scanner.next()));
                this.obj.setNumeroDocumentoFiscal(Util.StringToInteger(scanner.next()));
                // Hyphens are removed and six zeros appended, so a date such as "2010-05-01"
                // becomes "20100501000000" with a zero time before LocalDateTimeSerializer parses
                // it. The entry/exit date on the next line goes through the same steps.
                this.obj.setDataEmissao(LocalDateTimeSerializer.parseDateTime(scanner.next().replaceAll("-", "") + "000000"));
                this.obj.setDataEntradaSaida(LocalDateTimeSerializer.parseDateTime(scanner.next().replaceAll("-", "") + "000000"));
                this.obj.setTipoDocumento(Util.valueToTipoDocumento(scanner.next()));
                this.obj.setNrIbgeMunicipioFatoGerador(Util.StringToInteger(scanner.next()));
                // These six reads keep nothing. They only make a line with fewer than sixteen
                // fields fail with NoSuchElementException, which becomes the B-line
                // ParseException.
                scanner.next();
                scanner.next();
                scanner.next();
                scanner.next();
                scanner.next();
                scanner.next();
            }

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha = B (Identificadores da NF-e)." + ex.getMessage());
        }
    }

    /**
     * Appends an RefNFe holding only the access key to obj's referenced keys. Each B13 line adds
     * one more entry, and nothing removes duplicates.
     */
    private void ChaveRefNFE(final String aLine) throws ParseException {
        try {
            try (Scanner scanner = new Scanner(aLine)) {
                scanner.useDelimiter("\\|");
                scanner.next();
                final RefNFe refNfe = new RefNFe();
                refNfe.setChaveAcessoRef(scanner.next());
                this.obj.getChavesReferenciadas().add(refNfe);
            }

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha = B13 (Chave referenciada NF-e)." + ex.getMessage());
        }
    }

    /**
     * Appends an RefNF built from positional fields: UF, month date, CNPJ, model, series and
     * number. It shares the chavesReferenciadas list with B13 entries, in file order.
     */
    private void ChaveRef(final String aLine) throws ParseException {
        try {
            try (Scanner scanner = new Scanner(aLine)) {
                scanner.useDelimiter("\\|");
                scanner.next();
                final RefNF refNf = new RefNF();
                refNf.setNrIbgeUf(Util.StringToShort(scanner.next()));
                final String dtEmissao = scanner.next();
                // An empty date leaves the date unset. Otherwise "20" is put in front and "01"
                // after, so "1005" becomes "20100501" before Util.StringToDate parses it.
                if (!dtEmissao.equals("")) {
                    refNf.setDataEmissao(Util.StringToDate("20" + dtEmissao + "01"));
                }

                refNf.setNrCnpj(scanner.next());
                refNf.setNrModelo(scanner.next());
                refNf.setNrSerie(Util.StringToShort(scanner.next()));
                refNf.setNrDocumento(Util.StringToInteger(scanner.next()));
                this.obj.getChavesReferenciadas().add(refNf);
            }

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha = B14 (Chave referenciada NF (Modelo 1/1A))." + ex.getMessage());
        }
    }

    /**
     * Reuses the emitente that B may have created, so the UF code from B survives. It then sets
     * six identity fields in order, and a shorter line fails with NoSuchElementException.
     */
    private void Emitente_C(final String aLine) throws ParseException {
        try {
            try (Scanner scanner = new Scanner(aLine)) {
                scanner.useDelimiter("\\|");
                scanner.next();
                if (this.obj.getEmitente() == null) {
                    this.obj.setEmitente(new Emitente());
                }

                this.obj.getEmitente().setRazaoSocial(scanner.next());
                this.obj.getEmitente().setNomeFantasia(scanner.next());
                this.obj.getEmitente().setIe(scanner.next());
                this.obj.getEmitente().setIeSt(scanner.next());
                this.obj.getEmitente().setIm(scanner.next());
                this.obj.getEmitente().setCnae(scanner.next());
            }

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha = C (Emitente)." + ex.getMessage());
        }
    }

    /**
     * Stores one field as the emitente's CNPJ, creating the emitente if no B or C line has done so
     * yet.
     */
    private void Emitente_C2(final String aLine) throws ParseException {
        try {
            try (Scanner scanner = new Scanner(aLine)) {
                scanner.useDelimiter("\\|");
                scanner.next();
                if (this.obj.getEmitente() == null) {
                    this.obj.setEmitente(new Emitente());
                }

                this.obj.getEmitente().setNrCnpj(scanner.next());
            }

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha = C2 (Emitente CNPJ)." + ex.getMessage());
        }
    }

    /**
     * Writes through the same setNrCnpj as C02, so when both lines appear, the one read later
     * decides the stored value.
     */
    private void Emitente_C2a(final String aLine) throws ParseException {
        try {
            try (Scanner scanner = new Scanner(aLine)) {
                scanner.useDelimiter("\\|");
                scanner.next();
                if (this.obj.getEmitente() == null) {
                    this.obj.setEmitente(new Emitente());
                }

                this.obj.getEmitente().setNrCnpj(scanner.next());
            }

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha = C2a (Emitente CPF)." + ex.getMessage());
        }
    }

    /**
     * Fills the emitente's address: eleven fields in order. The municipality code goes through
     * Util.StringToInteger and the country code through Util.StringToShort.
     */
    private void Emitente_C05(final String aLine) throws ParseException {
        try {
            try (Scanner scanner = new Scanner(aLine)) {
                scanner.useDelimiter("\\|");
                scanner.next();
                if (this.obj.getEmitente() == null) {
                    this.obj.setEmitente(new Emitente());
                }

                this.obj.getEmitente().setLogradouro(scanner.next());
                this.obj.getEmitente().setNumeroLogradouro(scanner.next());
                this.obj.getEmitente().setComplemento(scanner.next());
                this.obj.getEmitente().setBairro(scanner.next());
                this.obj.getEmitente().setNrIbgeMunicipio(Util.StringToInteger(scanner.next()));
                this.obj.getEmitente().setNomeMunicipio(scanner.next());
                this.obj.getEmitente().setUf(scanner.next());
                this.obj.getEmitente().setCep(scanner.next());
                this.obj.getEmitente().setNrPais(Util.StringToShort(scanner.next()));
                this.obj.getEmitente().setNomePais(scanner.next());
                this.obj.getEmitente().setTelefone(scanner.next());
            }

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha = C05 (Endereço emitente)." + ex.getMessage());
        }
    }

    /**
     * Replaces obj's destinatario with a new object every time. Anything E02, E03 or E05 stored
     * before this line is lost, so E must come first among the recipient lines.
     */
    private void Destinatario_E(final String aLine) throws ParseException {
        try {
            try (Scanner scanner = new Scanner(aLine)) {
                scanner.useDelimiter("\\|");
                scanner.next();
                this.obj.setDestinatario(new Destinatario());
                this.obj.getDestinatario().setNomeDestino(scanner.next());
                this.obj.getDestinatario().setIe(scanner.next());
                this.obj.getDestinatario().setNrSuframa(scanner.next());
            }

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha = E (Destinatário)." + ex.getMessage());
        }
    }

    /**
     * Writes into the destinatario that E created. Without an earlier E line in the NF, the null
     * destinatario throws and the ParseException below is raised.
     */
    private void Destinatario_E02(final String aLine) throws ParseException {
        try {
            try (Scanner scanner = new Scanner(aLine)) {
                scanner.useDelimiter("\\|");
                scanner.next();
                this.obj.getDestinatario().setNrCnpjCpf(scanner.next());
            }

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha = E02 (Destinatário CNPJ)." + ex.getMessage());
        }
    }

    /**
     * Uses the same setter and the same error text as E02. So E02 and E03 both fill nrCnpjCpf, and
     * the later one wins.
     */
    private void Destinatario_E03(final String aLine) throws ParseException {
        try {
            try (Scanner scanner = new Scanner(aLine)) {
                scanner.useDelimiter("\\|");
                scanner.next();
                this.obj.getDestinatario().setNrCnpjCpf(scanner.next());
            }

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha = E02 (Destinatário CNPJ)." + ex.getMessage());
        }
    }

    /**
     * Reads eleven address fields and reads a twelfth, the e-mail, only when the field count is
     * exactly twelve. After that it applies two adjustments for the UF value "EX".
     */
    private void Destinatario_E05(final String aLine) throws ParseException {
        try {
            try (Scanner scanner = new Scanner(aLine)) {
                scanner.useDelimiter("\\|");
                scanner.next();
                // Counts pipes on the line with the trailing pipe already added, minus the ID's
                // pipe and the added one. For example, "E05|" plus 12 fields, each closed by "|",
                // plus the added "|" gives 14 pipes, so the count is 12 and e-mail is read.
                final Integer qtdCampos = this.GetQtdDelimiter(aLine, "|") - 2;
                this.obj.getDestinatario().setLogradouro(scanner.next());
                this.obj.getDestinatario().setNumeroLogradouro(scanner.next());
                this.obj.getDestinatario().setComplemento(scanner.next());
                this.obj.getDestinatario().setBairro(scanner.next());
                this.obj.getDestinatario().setNrIbgeMunicipio(Util.StringToInteger(scanner.next()));
                this.obj.getDestinatario().setNomeMunicipio(scanner.next());
                this.obj.getDestinatario().setUf(scanner.next());
                this.obj.getDestinatario().setCep(scanner.next());
                this.obj.getDestinatario().setNrPais(Util.StringToShort(scanner.next()));
                this.obj.getDestinatario().setNomePais(scanner.next());
                this.obj.getDestinatario().setTelefone(scanner.next());
                // With eleven fields the e-mail stays unset. A count other than eleven or twelve
                // still reads only eleven fields and ignores the rest.
                if (qtdCampos.equals(Integer.valueOf(12))) {
                    this.obj.getDestinatario().setEmail(scanner.next());
                }

                // Compares the UF first, so tipoDocumento is read only for "EX". That value comes
                // from the B line, which must therefore come earlier. The two export values set
                // here can be overwritten by a later ZA line.
                if (this.obj.getDestinatario().getUf().equals("EX") && this.obj.getTipoDocumento().equals(TipoDocumento.ENTRADA)) {
                    this.obj.getExportacao().setUfEmbarque("EX");
                    this.obj.getExportacao().setLocalEmbarque(". ");
                }

                // For "EX" with an empty document number, fourteen zeros are stored instead. This
                // relies on an earlier E02 or E03 line having set the number.
                if (this.obj.getDestinatario().getUf().equals("EX") && this.obj.getDestinatario().getNrCnpjCpf().equals("")) {
                    this.obj.getDestinatario().setNrCnpjCpf("00000000000000");
                }
            }

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha = E02 (Destinatário CNPJ)." + ex.getMessage());
        }
    }

    /**
     * Builds a LocalRetirada from eight positional fields and appends it to obj's locais list.
     * Local_G appends its LocalEntrega objects to the same list, so both kinds share one list in
     * file order.
     */
    private void Local_F(final String aLine) throws ParseException {
        try {
            try (Scanner scanner = new Scanner(aLine)) {
                scanner.useDelimiter("\\|");
                scanner.next();
                final Local local = new LocalRetirada();
                local.setCnpj(scanner.next());
                local.setLogradouro(scanner.next());
                local.setNumero(scanner.next());
                local.setComplemento(scanner.next());
                local.setBairro(scanner.next());
                local.setNrIbgeMunicipio(Util.StringToInteger(scanner.next()));
                local.setNomeMunicipio(scanner.next());
                local.setUf(scanner.next());
                this.obj.getLocais().add(local);
            }

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha = F (Local de retirada)." + ex.getMessage());
        }
    }

    /**
     * Same layout as Local_F, but it builds a LocalEntrega. Both kinds are kept in the same locais
     * list, so callers must tell them apart by type.
     */
    private void Local_G(final String aLine) throws ParseException {
        try {
            try (Scanner scanner = new Scanner(aLine)) {
                scanner.useDelimiter("\\|");
                scanner.next();
                final Local local = new LocalEntrega();
                local.setCnpj(scanner.next());
                local.setLogradouro(scanner.next());
                local.setNumero(scanner.next());
                local.setComplemento(scanner.next());
                local.setBairro(scanner.next());
                local.setNrIbgeMunicipio(Util.StringToInteger(scanner.next()));
                local.setNomeMunicipio(scanner.next());
                local.setUf(scanner.next());
                this.obj.getLocais().add(local);
            }

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha = G (Local de Entrega)." + ex.getMessage());
        }
    }

    /**
     * Fills the item that parse created for this same H line just before calling lerLinha.
     */
    private void Item_H(final String aLine) throws ParseException {
        try {
            try (Scanner scanner = new Scanner(aLine)) {
                scanner.useDelimiter("\\|");
                scanner.next();
                this.item.setNrItem(Util.StringToInteger(scanner.next()));
                this.item.setObservacao(scanner.next());
            }

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha = H (Item)." + ex.getMessage());
        }
    }

    /**
     * Sets eighteen product fields in order. Quantities, unit values and amounts go through
     * StringToDouble with the decimal count given by each Util constant, so an empty numeric field
     * leaves a null instead of zero.
     */
    private void Item_I(final String aLine) throws ParseException {
        try {
            try (Scanner scanner = new Scanner(aLine)) {
                scanner.useDelimiter("\\|");
                scanner.next();
                this.item.setCodigoProduto(scanner.next());
                this.item.setEan(scanner.next());
                this.item.setNomeProduto(scanner.next());
                this.item.setNcm(scanner.next());
                this.item.setExTIPI(scanner.next());
                this.item.setGenero(scanner.next());
                this.item.setCfop(Util.StringToShort(scanner.next()));
                this.item.setUnidadeComercial(scanner.next());
                // StringToDouble takes the last casasDecimais digits as the fraction, so the
                // quantity text must carry exactly as many decimal digits as the constant says,
                // dotted or not.
                this.item.setQuantidadeComercial(StringToDouble(scanner.next(), Util.ST_FMT_QUATRO_DECIMAIS));
                this.item.setValorUnitario(StringToDouble(scanner.next(), Util.ST_FMT_QUATRO_DECIMAIS));
                this.item.setValorProduto(StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                this.item.setEanTrib(scanner.next());
                this.item.setUnidadeTributavel(scanner.next());
                this.item.setQuantidadeTributavel(StringToDouble(scanner.next(), Util.ST_FMT_QUATRO_DECIMAIS));
                this.item.setValorUnitarioTributacao(StringToDouble(scanner.next(), Util.ST_FMT_QUATRO_DECIMAIS));
                this.item.setValorFrete(StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                this.item.setValorSeguro(StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                this.item.setValorDesconto(StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
            }

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha = I (Item)." + ex.getMessage());
        }
    }

    /**
     * Fills the Di that parse created for this line. Both dates have their hyphens removed and are
     * parsed with the FMTYYYYMMDDHHMMSS constant of br.com.alnevan.util.Util.
     */
    private void Item_I18(final String aLine) throws ParseException {
        try {
            try (Scanner scanner = new Scanner(aLine)) {
                scanner.useDelimiter("\\|");
                scanner.next();
                this.di.setNrDocumento(scanner.next());
                this.di.setDataRegistro(br.com.alnevan.util.Util.parseData(scanner.next().replaceAll("-", ""), br.com.alnevan.util.Util.FMTYYYYMMDDHHMMSS));
                this.di.setLocalDesembaraco(scanner.next());
                this.di.setUf(scanner.next());
                this.di.setDataDesembaraco(br.com.alnevan.util.Util.parseData(scanner.next().replaceAll("-", ""), br.com.alnevan.util.Util.FMTYYYYMMDDHHMMSS));
                this.di.setCodigoExportador(scanner.next());
            }

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha = I (Item)." + ex.getMessage());
        }
    }

    /**
     * Appends one addition to the open Di. An I25 line with no I18 before it in the run throws on
     * the null Di. An empty discount field leaves the discount unset instead of passing an empty
     * string to StringToDouble.
     */
    private void Item_I25(final String aLine) throws ParseException {
        try {
            try (Scanner scanner = new Scanner(aLine)) {
                scanner.useDelimiter("\\|");
                scanner.next();
                final Adicao adicao = new Adicao();
                adicao.setNrAdicao(Util.StringToShort(scanner.next()));
                adicao.setNrSeq(Util.StringToShort(scanner.next()));
                adicao.setFabricante(scanner.next());
                final String vDesc = scanner.next();
                if (!vDesc.equals("")) {
                    adicao.setValorDesconto(StringToDouble(vDesc, Util.ST_FMT_DOIS_DECIMAIS));
                }

                this.di.getAdicoes().add(adicao);
            }

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha = I25 (Adições)." + ex.getMessage());
        }
    }

    /**
     * Builds a Veiculo from twenty-two positional fields and sets it on the item, replacing any
     * vehicle from an earlier J line of the same item. The operation type goes through
     * valueToTipoOperacao, which gives null for codes other than 0 to 3.
     */
    private void Veiculos_J(final String aLine) throws ParseException {
        try {
            try (Scanner scanner = new Scanner(aLine)) {
                scanner.useDelimiter("\\|");
                scanner.next();
                final Veiculo veiculo = new Veiculo();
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
                this.item.setVeiculo(veiculo);
            }

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha = I25 (Adições)." + ex.getMessage());
        }
    }

    /**
     * Appends one medicine batch to the item's list. Unlike I18 and Y07, the two dates go to
     * parseData without their hyphens removed.
     */
    private void Medicamento_K(final String aLine) throws ParseException {
        try {
            try (Scanner scanner = new Scanner(aLine)) {
                scanner.useDelimiter("\\|");
                scanner.next();
                final Medicamento medicamento = new Medicamento();
                medicamento.setNrLote(scanner.next());
                medicamento.setQuantidadeLote(StringToDouble(scanner.next(), Util.ST_FMT_TRES_DECIMAIS));
                medicamento.setDataFabricacao(br.com.alnevan.util.Util.parseData(scanner.next(), br.com.alnevan.util.Util.FMTYYYYMMDDHHMMSS));
                medicamento.setDataValidade(br.com.alnevan.util.Util.parseData(scanner.next(), br.com.alnevan.util.Util.FMTYYYYMMDDHHMMSS));
                medicamento.setPrecoMaximo(StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                this.item.getMedicamento().add(medicamento);
            }

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha = K (Medicamentos)." + ex.getMessage());
        }
    }

    /**
     * Appends one weapon to the item's list. Serial numbers go through Util.StringToInteger, and
     * the weapon type through Util.valueToTipoArma.
     */
    private void Armamento_L(final String aLine) throws ParseException {
        try {
            try (Scanner scanner = new Scanner(aLine)) {
                scanner.useDelimiter("\\|");
                scanner.next();
                final Armamento armamento = new Armamento();
                armamento.setTipoArma(Util.valueToTipoArma(scanner.next()));
                armamento.setNrSerie(Util.StringToInteger(scanner.next()));
                armamento.setSerieCano(Util.StringToInteger(scanner.next()));
                armamento.setDescricao(scanner.next());
                this.item.getArmamentos().add(armamento);
            }

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha = L (Armamento)." + ex.getMessage());
        }
    }

    /**
     * Fills the fuel object that parse created for this L01. The L105, L109, L114 and L117
     * lines below write into that same object.
     */
    private void Combustivel_L01(final String aLine) throws ParseException {
        try {
            try (Scanner scanner = new Scanner(aLine)) {
                scanner.useDelimiter("\\|");
                scanner.next();
                this.combustivel.setNrProdAnp(scanner.next());
                this.combustivel.setNrCodif(scanner.next());
                this.combustivel.setQtCombTemp(StringToDouble(scanner.next(), Util.ST_FMT_QUATRO_DECIMAIS));
            }

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha = L01 (Combustível)." + ex.getMessage());
        }
    }

    /**
     * Writes into the fuel object of the current item, which only an L01 line after the latest H
     * line provides. Without it, the null combustivel throws and this line's ParseException is
     * raised.
     */
    private void Combustivel_L105(final String aLine) throws ParseException {
        try {
            try (Scanner scanner = new Scanner(aLine)) {
                scanner.useDelimiter("\\|");
                scanner.next();
                this.combustivel.setValorBcCide(StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                this.combustivel.setValorAliqCide(StringToDouble(scanner.next(), Util.ST_FMT_QUATRO_DECIMAIS));
                this.combustivel.setValorCide(StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
            }

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha = L105 (Combustível)." + ex.getMessage());
        }
    }

    /**
     * Sets four ICMS values on the same fuel object, each read with the two-decimal constant. It
     * needs an L01 line earlier in the current item.
     */
    private void Combustivel_L109(final String aLine) throws ParseException {
        try {
            try (Scanner scanner = new Scanner(aLine)) {
                scanner.useDelimiter("\\|");
                scanner.next();
                this.combustivel.setValorBcIcms(StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                this.combustivel.setValorIcms(StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                this.combustivel.setValorBcIcmsSt(StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                this.combustivel.setValorIcmsSt(StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
            }

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha = L109 (Combustível)." + ex.getMessage());
        }
    }

    /**
     * Sets five values, and three of them are the same fields L117 sets: the two Con values and
     * ufCon. When both lines appear, whichever is read later overwrites those three.
     */
    private void Combustivel_L114(final String aLine) throws ParseException {
        try {
            try (Scanner scanner = new Scanner(aLine)) {
                scanner.useDelimiter("\\|");
                scanner.next();
                this.combustivel.setValorBcIcmsInt(StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                this.combustivel.setValorIcmsInt(StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                this.combustivel.setValorBcIcmsCon(StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                this.combustivel.setValorIcmsCon(StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                this.combustivel.setUfCon(scanner.next());
            }

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha = L114 (Combustível)." + ex.getMessage());
        }
    }

    /**
     * Rewrites the Con base, value and UF on the current fuel object, overwriting any values an
     * earlier L114 line stored there.
     */
    private void Combustivel_L117(final String aLine) throws ParseException {
        try {
            try (Scanner scanner = new Scanner(aLine)) {
                scanner.useDelimiter("\\|");
                scanner.next();
                this.combustivel.setValorBcIcmsCon(StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                this.combustivel.setValorIcmsCon(StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                this.combustivel.setUfCon(scanner.next());
            }

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha = L117 (Combustível)." + ex.getMessage());
        }
    }

    /**
     * The N02 to N10 handlers share one pattern. Each builds a new Icms subtype, reads origin,
     * drops the next field, reads the rest in order, and replaces the item's ICMS. When an item
     * has several N lines, only the last one counts.
     */
    private void Item_N02(final String aLine) throws ParseException {
        try {
            try (Scanner scanner = new Scanner(aLine)) {
                scanner.useDelimiter("\\|");
                scanner.next();
                final Icmsn00 icms00 = new Icmsn00();
                icms00.setOrigemMercadoria(Util.valueToOrigemMercadoria(scanner.next()));
                scanner.next();
                icms00.setModalidadeBC(Util.valueToModalidadeBCICMS(scanner.next()));
                icms00.setBaseCalculo(StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                icms00.setAliquota(StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                icms00.setValor(StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                this.item.setIcms(icms00);
            }

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha = N02 (ICMS 00)." + ex.getMessage());
        }
    }

    /**
     * Reads twelve fields after the ID: origin, a dropped field, five own-tax fields, then five ST
     * fields, for example margin and reduction percentages.
     */
    private void Item_N03(final String aLine) throws ParseException {
        try {
            try (Scanner scanner = new Scanner(aLine)) {
                scanner.useDelimiter("\\|");
                scanner.next();
                final Icmsn10 icms10 = new Icmsn10();
                icms10.setOrigemMercadoria(Util.valueToOrigemMercadoria(scanner.next()));
                scanner.next();
                icms10.setModalidadeBC(Util.valueToModalidadeBCICMS(scanner.next()));
                icms10.setBaseCalculo(StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                icms10.setAliquota(StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                icms10.setValor(StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                icms10.setModalidadeBCST(Util.valueToModalidadeBCICMSST(scanner.next()));
                icms10.setPercentualMargem(StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                icms10.setPercentualReducaoBCST(StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                icms10.setValorBCST(StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                icms10.setAliquotaST(StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                icms10.setValorST(StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                this.item.setIcms(icms10);
            }

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha = N03 (ICMS 10)." + ex.getMessage());
        }
    }

    /**
     * Like N02, but it adds a base-reduction percentage between the modality and the base.
     */
    private void Item_N04(final String aLine) throws ParseException {
        try {
            try (Scanner scanner = new Scanner(aLine)) {
                scanner.useDelimiter("\\|");
                scanner.next();
                final Icmsn20 icms20 = new Icmsn20();
                icms20.setOrigemMercadoria(Util.valueToOrigemMercadoria(scanner.next()));
                scanner.next();
                icms20.setModalidadeBC(Util.valueToModalidadeBCICMS(scanner.next()));
                icms20.setPercentualReducaoBC(StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                icms20.setBaseCalculo(StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                icms20.setAliquota(StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                icms20.setValor(StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                this.item.setIcms(icms20);
            }

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha = N04 (ICMS 20)." + ex.getMessage());
        }
    }

    /**
     * Carries only ST fields after the origin and dropped field. No own-tax base or rate is read
     * here.
     */
    private void Item_N05(final String aLine) throws ParseException {
        try {
            try (Scanner scanner = new Scanner(aLine)) {
                scanner.useDelimiter("\\|");
                scanner.next();
                final Icmsn30 icms30 = new Icmsn30();
                icms30.setOrigemMercadoria(Util.valueToOrigemMercadoria(scanner.next()));
                scanner.next();
                icms30.setModalidadeBCST(Util.valueToModalidadeBCICMSST(scanner.next()));
                icms30.setPercentualMargemST(StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                icms30.setPercentualReducaoBCST(StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                icms30.setValorBCST(StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                icms30.setAliquotaST(StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                icms30.setValorST(StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                this.item.setIcms(icms30);
            }

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha = N05 (ICMS 30)." + ex.getMessage());
        }
    }

    /**
     * Origin and code are read before any object exists, because the code decides which type to
     * build: "40", "41" and "50" each map to their own class, and all three keep only the origin.
     */
    private void Item_N06(final String aLine) throws ParseException {
        try {
            try (Scanner scanner = new Scanner(aLine)) {
                scanner.useDelimiter("\\|");
                scanner.next();
                Icms icms = null;
                final String origem = scanner.next();
                final String cstTXT = scanner.next();
                if (cstTXT.equals("40")) {
                    final Icmsn40 icms40 = new Icmsn40();
                    icms40.setOrigemMercadoria(Util.valueToOrigemMercadoria(origem));
                    icms = icms40;
                }

                if (cstTXT.equals("41")) {
                    final Icmsn41 icms41 = new Icmsn41();
                    icms41.setOrigemMercadoria(Util.valueToOrigemMercadoria(origem));
                    icms = icms41;
                }

                if (cstTXT.equals("50")) {
                    final Icmsn50 icms50 = new Icmsn50();
                    icms50.setOrigemMercadoria(Util.valueToOrigemMercadoria(origem));
                    icms = icms50;
                }

                // For any code other than 40, 41 or 50, icms stays null, so the item's ICMS is
                // cleared rather than left unchanged.
                this.item.setIcms(icms);
            }

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha = N06 (ICMS 40, 41 ou 50)." + ex.getMessage());
        }
    }

    /**
     * Same field layout as N04, stored in an Icmsn51.
     */
    private void Item_N07(final String aLine) throws ParseException {
        try {
            try (Scanner scanner = new Scanner(aLine)) {
                scanner.useDelimiter("\\|");
                scanner.next();
                final Icmsn51 icmsn51 = new Icmsn51();
                icmsn51.setOrigemMercadoria(Util.valueToOrigemMercadoria(scanner.next()));
                scanner.next();
                icmsn51.setModalidadeBC(Util.valueToModalidadeBCICMS(scanner.next()));
                icmsn51.setPercentualReducaoBC(StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                icmsn51.setBaseCalculo(StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                icmsn51.setAliquota(StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                icmsn51.setValor(StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                this.item.setIcms(icmsn51);
            }

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha = N07 (ICMS 51)." + ex.getMessage());
        }
    }

    /**
     * Keeps only the ST base and ST value after the origin and dropped field.
     */
    private void Item_N08(final String aLine) throws ParseException {
        try {
            try (Scanner scanner = new Scanner(aLine)) {
                scanner.useDelimiter("\\|");
                scanner.next();
                final Icmsn60 icmsn60 = new Icmsn60();
                icmsn60.setOrigemMercadoria(Util.valueToOrigemMercadoria(scanner.next()));
                scanner.next();
                icmsn60.setValorBCST(StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                icmsn60.setValorST(StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                this.item.setIcms(icmsn60);
            }

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha = N08 (ICMS 60)." + ex.getMessage());
        }
    }

    /**
     * Combines N04's own-tax layout with N03's five ST fields: thirteen fields after the ID in
     * total.
     */
    private void Item_N09(final String aLine) throws ParseException {
        try {
            try (Scanner scanner = new Scanner(aLine)) {
                scanner.useDelimiter("\\|");
                scanner.next();
                final Icmsn70 icmsn70 = new Icmsn70();
                icmsn70.setOrigemMercadoria(Util.valueToOrigemMercadoria(scanner.next()));
                scanner.next();
                icmsn70.setModalidadeBC(Util.valueToModalidadeBCICMS(scanner.next()));
                icmsn70.setPercentualReducaoBC(StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                icmsn70.setBaseCalculo(StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                icmsn70.setAliquota(StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                icmsn70.setValor(StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                icmsn70.setModalidadeBCST(Util.valueToModalidadeBCICMSST(scanner.next()));
                icmsn70.setPercentualMargem(StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                icmsn70.setPercentualReducaoBCST(StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                icmsn70.setValorBCST(StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                icmsn70.setAliquotaST(StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                icmsn70.setValorST(StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                this.item.setIcms(icmsn70);
            }

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha = N09 (ICMS 70)." + ex.getMessage());
        }
    }

    /**
     * Reads the same layout as N09 into the same Icmsn70 type, so the item's ICMS object does not
     * show whether the line was N09 or N10.
     */
    private void Item_N10(final String aLine) throws ParseException {
        try {
            try (Scanner scanner = new Scanner(aLine)) {
                scanner.useDelimiter("\\|");
                scanner.next();
                final Icmsn70 icmsn70 = new Icmsn70();
                icmsn70.setOrigemMercadoria(Util.valueToOrigemMercadoria(scanner.next()));
                scanner.next();
                icmsn70.setModalidadeBC(Util.valueToModalidadeBCICMS(scanner.next()));
                icmsn70.setPercentualReducaoBC(StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                icmsn70.setBaseCalculo(StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                icmsn70.setAliquota(StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                icmsn70.setValor(StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                icmsn70.setModalidadeBCST(Util.valueToModalidadeBCICMSST(scanner.next()));
                icmsn70.setPercentualMargem(StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                icmsn70.setPercentualReducaoBCST(StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                icmsn70.setValorBCST(StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                icmsn70.setAliquotaST(StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                icmsn70.setValorST(StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                this.item.setIcms(icmsn70);
            }

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha = N10 (ICMS 90)." + ex.getMessage());
        }
    }

    /**
     * Creates an IpiTrib with the five framework fields and sets it as the item's IPI. The later
     * O07, O10, O11 and O08 lines of the item all start from this object.
     */
    private void Item_O(final String aLine) throws ParseException {
        try {
            try (Scanner scanner = new Scanner(aLine)) {
                scanner.useDelimiter("\\|");
                scanner.next();
                final IpiTrib ipiTrib = new IpiTrib();
                ipiTrib.setClasseEnquadramento(scanner.next());
                ipiTrib.setCnpjProdutor(scanner.next());
                ipiTrib.setCodigoSelo(scanner.next());
                ipiTrib.setNrSeloIpi(scanner.next());
                ipiTrib.setCodigoEnquadramento(scanner.next());
                this.item.setIpi(ipiTrib);
            }

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha = O (IPI)." + ex.getMessage());
        }
    }

    private void Item_O07(final String aLine) throws ParseException {
        try {
            try (Scanner scanner = new Scanner(aLine)) {
                scanner.useDelimiter("\\|");
                scanner.next();
                // The cast needs the item's IPI to be an IpiTrib from an O line. If an O08 line
                // already replaced it with an Ipint, a ClassCastException arises here and becomes
                // this line's ParseException.
                final IpiTrib ipiTrib = (IpiTrib) this.item.getIpi();
                final String cstTXT = scanner.next();
                // Only 00, 49, 50 and 99 set a tax situation. Any other code leaves whatever
                // situation the object already had.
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

                ipiTrib.setValor(StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                this.item.setIpi(ipiTrib);
            }

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha = O07 (IPI Tributável)." + ex.getMessage());
        }
    }

    /**
     * Adds base and rate to the IpiTrib from the O line. It has the same cast requirement as O07.
     */
    private void Item_O10(final String aLine) throws ParseException {
        try {
            try (Scanner scanner = new Scanner(aLine)) {
                scanner.useDelimiter("\\|");
                scanner.next();
                final IpiTrib ipiTrib = (IpiTrib) this.item.getIpi();
                ipiTrib.setValorBC(StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                ipiTrib.setAliquota(StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                this.item.setIpi(ipiTrib);
            }

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha = O07 (IPI Tributável)." + ex.getMessage());
        }
    }

    /**
     * Adds quantity-based values, read with the four-decimal constant, to the same IpiTrib.
     */
    private void Item_O11(final String aLine) throws ParseException {
        try {
            try (Scanner scanner = new Scanner(aLine)) {
                scanner.useDelimiter("\\|");
                scanner.next();
                final IpiTrib ipiTrib = (IpiTrib) this.item.getIpi();
                ipiTrib.setValorUnidTributavel(StringToDouble(scanner.next(), Util.ST_FMT_QUATRO_DECIMAIS));
                ipiTrib.setQuantidadeTotal(StringToDouble(scanner.next(), Util.ST_FMT_QUATRO_DECIMAIS));
                this.item.setIpi(ipiTrib);
            }

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha = O07 (IPI Tributável)." + ex.getMessage());
        }
    }

    /**
     * Replaces the item's taxed IPI with an Ipint, copying only the five framework fields from the
     * O line. Values stored by O07, O10 or O11 are not carried over, and an unlisted code leaves
     * the situation unset.
     */
    private void Item_O08(final String aLine) throws ParseException {
        try {
            try (Scanner scanner = new Scanner(aLine)) {
                scanner.useDelimiter("\\|");
                scanner.next();
                final IpiTrib ipiTrib = (IpiTrib) this.item.getIpi();
                final Ipint ipiNt = new Ipint();
                ipiNt.setClasseEnquadramento(ipiTrib.getClasseEnquadramento());
                ipiNt.setCnpjProdutor(ipiTrib.getCnpjProdutor());
                // This copies the code field.
                ipiNt.setCodigoEnquadramento(ipiTrib.getCodigoEnquadramento());
                ipiNt.setCodigoSelo(ipiTrib.getCodigoSelo());
                ipiNt.setNrSeloIpi(ipiTrib.getNrSeloIpi());
                final String cstTXT = scanner.next();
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

                this.item.setIpi(ipiNt);
            }

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha = O08 (IPI  Não Tributável)." + ex.getMessage());
        }
    }

    /**
     * Handles the P group: builds an Ii from four two-decimal amounts and sets it on the item,
     * replacing any earlier one.
     */
    private void Item_II(final String aLine) throws ParseException {
        try {
            try (Scanner scanner = new Scanner(aLine)) {
                scanner.useDelimiter("\\|");
                scanner.next();
                final Ii ii = new Ii();
                ii.setValorBCII(StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                ii.setValorDespesasAduaneiras(StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                ii.setValorII(StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                ii.setValorIOF(StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                this.item.setIi(ii);
            }

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha = II (Imposto de Importação)." + ex.getMessage());
        }
    }

    /**
     * Creates a rate-based PIS. Only codes 01 and 02 set a situation, and any other code leaves it
     * unset while base, rate and value are still read.
     */
    private void Item_Q02(final String aLine) throws ParseException {
        try {
            try (Scanner scanner = new Scanner(aLine)) {
                scanner.useDelimiter("\\|");
                scanner.next();
                final PisAliq pisAliq = new PisAliq();
                final String cstTXT = scanner.next();
                if (cstTXT.equals("01")) {
                    pisAliq.setSituacaotributaria(SituacaoTributariaPISAliq.ST_01);
                }

                if (cstTXT.equals("02")) {
                    pisAliq.setSituacaotributaria(SituacaoTributariaPISAliq.ST_02);
                }

                pisAliq.setValorBC(StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                pisAliq.setPercentualAliq(StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                pisAliq.setValor(StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                this.item.setPis(pisAliq);
            }

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha = Q02 (PIS por alíquota)." + ex.getMessage());
        }
    }

    /**
     * Always sets situation ST_03 whatever the file says, because the line carries no code field.
     * It then reads quantity and rate with four decimals and the value with two.
     */
    private void Item_Q03(final String aLine) throws ParseException {
        try {
            try (Scanner scanner = new Scanner(aLine)) {
                scanner.useDelimiter("\\|");
                scanner.next();
                final PisQtde pisQtde = new PisQtde();
                pisQtde.setSituacaotributaria(SituacaoTributariaPISQtde.ST_03);
                pisQtde.setQuantidadeVendida(StringToDouble(scanner.next(), Util.ST_FMT_QUATRO_DECIMAIS));
                pisQtde.setAliquota(StringToDouble(scanner.next(), Util.ST_FMT_QUATRO_DECIMAIS));
                pisQtde.setValor(StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                this.item.setPis(pisQtde);
            }

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha = Q03 (PIS por quantidade)." + ex.getMessage());
        }
    }

    /**
     * Sets only the tax situation, for the codes listed. An unlisted code still replaces the
     * item's PIS with a Pisnt that has no situation.
     */
    private void Item_Q04(final String aLine) throws ParseException {
        try {
            try (Scanner scanner = new Scanner(aLine)) {
                scanner.useDelimiter("\\|");
                scanner.next();
                final Pisnt pisNt = new Pisnt();
                final String cstTXT = scanner.next();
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

                this.item.setPis(pisNt);
            }

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha = Q04 (PIS não tributado)." + ex.getMessage());
        }
    }

    /**
     * Starts the "other" PIS with situation ST_99 and its value. Q07 and Q10 lines then add to
     * this same object.
     */
    private void Item_Q05(final String aLine) throws ParseException {
        try {
            try (Scanner scanner = new Scanner(aLine)) {
                scanner.useDelimiter("\\|");
                scanner.next();
                final PisOutros pisOutros = new PisOutros();
                pisOutros.setSituacaotributaria(SituacaoTributariaPISOutros.ST_99);
                pisOutros.setValor(StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                this.item.setPis(pisOutros);
            }

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha = Q05 (PIS Outras operações)." + ex.getMessage());
        }
    }

    private void Item_Q07(final String aLine) throws ParseException {
        try {
            try (Scanner scanner = new Scanner(aLine)) {
                scanner.useDelimiter("\\|");
                scanner.next();
                // The cast needs a PisOutros from an earlier Q05 line on this item. Any other PIS
                // type, or none, makes this line fail.
                final PisOutros pisOutros = (PisOutros) this.item.getPis();
                pisOutros.setValorBC(StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                pisOutros.setPercentualAliq(StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                this.item.setPis(pisOutros);
            }

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha = Q07 (PIS Outras operações - Percentual)." + ex.getMessage());
        }
    }

    /**
     * Adds quantity and rate, read with four decimals, to the PisOutros from Q05. It has the same
     * cast requirement as Q07.
     */
    private void Item_Q10(final String aLine) throws ParseException {
        try {
            try (Scanner scanner = new Scanner(aLine)) {
                scanner.useDelimiter("\\|");
                scanner.next();
                final PisOutros pisOutros = (PisOutros) this.item.getPis();
                pisOutros.setQuantidadeVendida(StringToDouble(scanner.next(), Util.ST_FMT_QUATRO_DECIMAIS));
                pisOutros.setAliquota(StringToDouble(scanner.next(), Util.ST_FMT_QUATRO_DECIMAIS));
                this.item.setPis(pisOutros);
            }

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha = Q10 (PIS Outras operações - Valor)." + ex.getMessage());
        }
    }

    /**
     * Creates the PIS ST object holding only the ST value. R02 and R04 then fill in the rest.
     */
    private void Item_R(final String aLine) throws ParseException {
        try {
            try (Scanner scanner = new Scanner(aLine)) {
                scanner.useDelimiter("\\|");
                scanner.next();
                final Pisst pisSt = new Pisst();
                pisSt.setValorST(StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                this.item.setPisst(pisSt);
            }

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha = R (PIS ST)." + ex.getMessage());
        }
    }

    private void Item_R02(final String aLine) throws ParseException {
        try {
            try (Scanner scanner = new Scanner(aLine)) {
                scanner.useDelimiter("\\|");
                scanner.next();
                // Reuses the Pisst from the R line. With no R line earlier for this item, the null
                // object throws.
                final Pisst pisSt = this.item.getPisst();
                pisSt.setValorBCST(StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                pisSt.setValorPercentualAliqST(StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                this.item.setPisst(pisSt);
            }

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha = R02 (PIS ST - Em percentual)." + ex.getMessage());
        }
    }

    /**
     * Adds quantity and per-unit rate, read with four decimals, to the Pisst from the R line.
     */
    private void Item_R04(final String aLine) throws ParseException {
        try {
            try (Scanner scanner = new Scanner(aLine)) {
                scanner.useDelimiter("\\|");
                scanner.next();
                final Pisst pisSt = this.item.getPisst();
                pisSt.setQuantidadeST(StringToDouble(scanner.next(), Util.ST_FMT_QUATRO_DECIMAIS));
                pisSt.setValorReaisAliquotaST(StringToDouble(scanner.next(), Util.ST_FMT_QUATRO_DECIMAIS));
                this.item.setPisst(pisSt);
            }

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha = R02 (PIS ST - Em percentual)." + ex.getMessage());
        }
    }

    /**
     * COFINS counterpart of Q02: codes 01 and 02 set the situation, and other codes leave it
     * unset.
     */
    private void Item_S02(final String aLine) throws ParseException {
        try {
            try (Scanner scanner = new Scanner(aLine)) {
                scanner.useDelimiter("\\|");
                scanner.next();
                final CofinsAliq cofinsAliq = new CofinsAliq();
                final String cstTXT = scanner.next();
                if (cstTXT.equals("01")) {
                    cofinsAliq.setSituacaoTributaria(SituacaoTributariaCFAliq.ST_01);
                }

                if (cstTXT.equals("02")) {
                    cofinsAliq.setSituacaoTributaria(SituacaoTributariaCFAliq.ST_02);
                }

                cofinsAliq.setValorBC(StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                cofinsAliq.setPercentualAliq(StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                cofinsAliq.setValor(StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                this.item.setCofins(cofinsAliq);
            }

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha = S02 (COFINS por alíquota)." + ex.getMessage());
        }
    }

    /**
     * COFINS counterpart of Q03, always with situation ST_03.
     */
    private void Item_S03(final String aLine) throws ParseException {
        try {
            try (Scanner scanner = new Scanner(aLine)) {
                scanner.useDelimiter("\\|");
                scanner.next();
                final CofinsQtde cofinsQtde = new CofinsQtde();
                cofinsQtde.setSituacaoTributaria(SituacaoTributariaCFQtde.ST_03);
                cofinsQtde.setQuantidadeVendida(StringToDouble(scanner.next(), Util.ST_FMT_QUATRO_DECIMAIS));
                cofinsQtde.setValorAliq(StringToDouble(scanner.next(), Util.ST_FMT_QUATRO_DECIMAIS));
                cofinsQtde.setValor(StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                this.item.setCofins(cofinsQtde);
            }

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha = S03 (COFINS - por quantidade)." + ex.getMessage());
        }
    }

    /**
     * COFINS counterpart of Q04. An unlisted code still replaces the item's COFINS with a Cofinsnt
     * that has no situation.
     */
    private void Item_S04(final String aLine) throws ParseException {
        try {
            try (Scanner scanner = new Scanner(aLine)) {
                scanner.useDelimiter("\\|");
                scanner.next();
                final Cofinsnt cofinsNt = new Cofinsnt();
                final String cstTXT = scanner.next();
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

                this.item.setCofins(cofinsNt);
            }

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha = S04 (COFINS nao tributado)." + ex.getMessage());
        }
    }

    /**
     * Starts the "other" COFINS with ST_99. S07 and S09 lines cast the item's COFINS back to this
     * type.
     */
    private void Item_S05(final String aLine) throws ParseException {
        try {
            try (Scanner scanner = new Scanner(aLine)) {
                scanner.useDelimiter("\\|");
                scanner.next();
                final CofinsOutros cofinsOutros = new CofinsOutros();
                cofinsOutros.setSituacaoTributaria(SituacaoTributariaCFOutros.ST_99);
                cofinsOutros.setValor(StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                this.item.setCofins(cofinsOutros);
            }

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha = S05 (COFINS outras operações)." + ex.getMessage());
        }
    }

    private void Item_S07(final String aLine) throws ParseException {
        try {
            try (Scanner scanner = new Scanner(aLine)) {
                scanner.useDelimiter("\\|");
                scanner.next();
                // Needs a CofinsOutros from an earlier S05 line. Setting ST_99 again here changes
                // nothing, because S05 already set it.
                final CofinsOutros cofinsOutros = (CofinsOutros) this.item.getCofins();
                cofinsOutros.setSituacaoTributaria(SituacaoTributariaCFOutros.ST_99);
                cofinsOutros.setValorBC(StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                cofinsOutros.setPercentualAliq(StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                this.item.setCofins(cofinsOutros);
            }

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha = S07 (COFINS outras operações - percentual)." + ex.getMessage());
        }
    }

    /**
     * Adds quantity and rate, read with four decimals, to the CofinsOutros from S05.
     */
    private void Item_S09(final String aLine) throws ParseException {
        try {
            try (Scanner scanner = new Scanner(aLine)) {
                scanner.useDelimiter("\\|");
                scanner.next();
                final CofinsOutros cofinsOutros = (CofinsOutros) this.item.getCofins();
                cofinsOutros.setSituacaoTributaria(SituacaoTributariaCFOutros.ST_99);
                cofinsOutros.setQuantidadeVendida(StringToDouble(scanner.next(), Util.ST_FMT_QUATRO_DECIMAIS));
                cofinsOutros.setValorAliq(StringToDouble(scanner.next(), Util.ST_FMT_QUATRO_DECIMAIS));
                this.item.setCofins(cofinsOutros);
            }

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha = S09 (COFINS outras operações - valor)." + ex.getMessage());
        }
    }

    /**
     * Creates the COFINS ST object holding only the ST value. T02 and T04 then fill it further.
     */
    private void Item_T(final String aLine) throws ParseException {
        try {
            try (Scanner scanner = new Scanner(aLine)) {
                scanner.useDelimiter("\\|");
                scanner.next();
                final Cofinsst cofinsSt = new Cofinsst();
                cofinsSt.setValorST(StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                this.item.setCofinsst(cofinsSt);
            }

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha = T (COFINS ST)." + ex.getMessage());
        }
    }

    private void Item_T02(final String aLine) throws ParseException {
        try {
            try (Scanner scanner = new Scanner(aLine)) {
                scanner.useDelimiter("\\|");
                scanner.next();
                // Reuses the Cofinsst from the T line, which must come earlier for this item.
                final Cofinsst cofinsSt = this.item.getCofinsst();
                cofinsSt.setValorBCST(StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                cofinsSt.setValorPercentualAliquotaST(StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                this.item.setCofinsst(cofinsSt);
            }

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha = T02 (COFINS ST - percentual)." + ex.getMessage());
        }
    }

    /**
     * The quantity uses four decimals but the rate uses two, unlike R04, which reads both of its
     * values with four.
     */
    private void Item_T04(final String aLine) throws ParseException {
        try {
            try (Scanner scanner = new Scanner(aLine)) {
                scanner.useDelimiter("\\|");
                scanner.next();
                final Cofinsst cofinsSt = this.item.getCofinsst();
                cofinsSt.setValorQuantidadeST(StringToDouble(scanner.next(), Util.ST_FMT_QUATRO_DECIMAIS));
                cofinsSt.setValorAliquotaST(StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                this.item.setCofinsst(cofinsSt);
            }

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha = T04 (COFINS ST - valor)." + ex.getMessage());
        }
    }

    /**
     * Builds the item's ISSQN from base, rate and value, the municipality code as an Integer, and
     * the service list code as text.
     */
    private void Item_U(final String aLine) throws ParseException {
        try {
            try (Scanner scanner = new Scanner(aLine)) {
                scanner.useDelimiter("\\|");
                scanner.next();
                final Issqn issqn = new Issqn();
                issqn.setValorBC(StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                issqn.setAliquota(StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                issqn.setValor(StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                issqn.setNrIbgeMunicipioFG(Util.StringToInteger(scanner.next()));
                issqn.setCodigoListaServicos(scanner.next());
                this.item.setIssqn(issqn);
            }

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha = U (ISSQN)." + ex.getMessage());
        }
    }

    /**
     * Writes fourteen document totals into obj's totals object in order. Each one goes through
     * StringToDouble, so an empty field stores null.
     */
    private void NF_W02(final String aLine) throws ParseException {
        try {
            try (Scanner scanner = new Scanner(aLine)) {
                scanner.useDelimiter("\\|");
                scanner.next();
                this.obj.getTotais().setBaseCalculoICMS(StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                this.obj.getTotais().setValorICMS(StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                this.obj.getTotais().setBaseCalculoICMSST(StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                this.obj.getTotais().setValorICMSST(StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                this.obj.getTotais().setValorProdutoServico(StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                this.obj.getTotais().setValorFrete(StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                this.obj.getTotais().setValorSeguro(StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                this.obj.getTotais().setValorDesconto(StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                this.obj.getTotais().setValorII(StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                this.obj.getTotais().setValorIPI(StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                this.obj.getTotais().setValorPIS(StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                this.obj.getTotais().setValorCOFINS(StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                this.obj.getTotais().setValorOutros(StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                this.obj.getTotais().setValorNF(StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                // An empty II total would stay null, so it is replaced with 0.0. The other totals
                // keep null when their field is empty.
                if (this.obj.getTotais().getValorII() == null) {
                    this.obj.getTotais().setValorII(Double.parseDouble("0"));
                }
            }

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha = W02 (Totais ICMS da NF)." + ex.getMessage());
        }
    }

    /**
     * Writes five service-tax totals to the same totals object as W02.
     */
    private void NF_W17(final String aLine) throws ParseException {
        try {
            try (Scanner scanner = new Scanner(aLine)) {
                scanner.useDelimiter("\\|");
                scanner.next();
                this.obj.getTotais().setValorServico(StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                this.obj.getTotais().setBaseCalculoISS(StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                this.obj.getTotais().setValorISS(StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                this.obj.getTotais().setValorPISISS(StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                this.obj.getTotais().setValorCOFINSISS(StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
            }

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha = W17 (Totais ISSQN da NF)." + ex.getMessage());
        }
    }

    /**
     * Writes seven withholding values to the totals object, all with two decimals.
     */
    private void NF_W23(final String aLine) throws ParseException {
        try {
            try (Scanner scanner = new Scanner(aLine)) {
                scanner.useDelimiter("\\|");
                scanner.next();
                this.obj.getTotais().setValorRetidoPIS(StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                this.obj.getTotais().setValorRetidoCOFINS(StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                this.obj.getTotais().setValorRetidoCSLL(StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                this.obj.getTotais().setBaseCalculoIRRPF(StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                this.obj.getTotais().setValorRetidoIRRF(StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                this.obj.getTotais().setBaseCalculoPrevidencia(StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                this.obj.getTotais().setValorRetidoPrevidencia(StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
            }

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha = W23 (Retenções de tributos)." + ex.getMessage());
        }
    }

    /**
     * Creates a new Transportadora every time, dropping any earlier one from this run. Later X
     * lines and X26 volumes attach to this object, and parse sets it on the NF.
     */
    private void Transporte_X(final String aLine) throws ParseException {
        try {
            try (Scanner scanner = new Scanner(aLine)) {
                scanner.useDelimiter("\\|");
                scanner.next();
                this.transportadora = new Transportadora();
                this.transportadora.setModalidadeFrete(Util.valueToModalidadeFrete(scanner.next()));
            }

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha = X (Modalidade do transporte)." + ex.getMessage());
        }
    }

    /**
     * Fills the carrier's name, registration, address, UF and municipality. It needs an X line
     * earlier in the run.
     */
    private void Transporte_X03(final String aLine) throws ParseException {
        try {
            try (Scanner scanner = new Scanner(aLine)) {
                scanner.useDelimiter("\\|");
                scanner.next();
                this.transportadora.setRazaoSocial(scanner.next());
                this.transportadora.setNrIe(scanner.next());
                this.transportadora.setEndereco(scanner.next());
                this.transportadora.setUf(scanner.next());
                this.transportadora.setMunicipio(scanner.next());
            }

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha = X03 (Dados do transportador)." + ex.getMessage());
        }
    }

    /**
     * X04 and X05 both write setNrCnpjCpf, so a CPF from X05 overwrites a CNPJ from X04 and the
     * other way round, depending on order.
     */
    private void Transporte_X04(final String aLine) throws ParseException {
        try {
            try (Scanner scanner = new Scanner(aLine)) {
                scanner.useDelimiter("\\|");
                scanner.next();
                this.transportadora.setNrCnpjCpf(scanner.next());
            }

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha = X04 (CNPJ do transporte)." + ex.getMessage());
        }
    }

    private void Transporte_X05(final String aLine) throws ParseException {
        try {
            try (Scanner scanner = new Scanner(aLine)) {
                scanner.useDelimiter("\\|");
                scanner.next();
                this.transportadora.setNrCnpjCpf(scanner.next());
            }

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha = X05 (CPF do transporte)." + ex.getMessage());
        }
    }

    /**
     * Fills the transport withholding data through the retention object that the Transportadora
     * returns.
     */
    private void Transporte_X11(final String aLine) throws ParseException {
        try {
            try (Scanner scanner = new Scanner(aLine)) {
                scanner.useDelimiter("\\|");
                scanner.next();
                this.transportadora.getRetencao().setValorServico(StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                this.transportadora.getRetencao().setBaseCalculoRetencaoICMS(StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                this.transportadora.getRetencao().setAliquotaRetencao(StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                this.transportadora.getRetencao().setValorRetidoICMS(StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                this.transportadora.getRetencao().setNrCFOP(Util.StringToShort(scanner.next()));
                this.transportadora.getRetencao().setNrIbgeMunFg(Util.StringToInteger(scanner.next()));
            }

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha = X11 (Retenção do transporte)." + ex.getMessage());
        }
    }

    /**
     * Sets the towing vehicle, replacing any earlier X18 vehicle on the same transportadora.
     */
    private void Transporte_X18(final String aLine) throws ParseException {
        try {
            try (Scanner scanner = new Scanner(aLine)) {
                scanner.useDelimiter("\\|");
                scanner.next();
                final VeiculoTransporte veicTransp = new VeiculoTransporte();
                veicTransp.setPlacaVeiculo(scanner.next());
                veicTransp.setUfVeiculo(scanner.next());
                veicTransp.setNrRNTC(scanner.next());
                this.transportadora.setVeiculoTransporte(veicTransp);
            }

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha = X18 (Veículo do transporte)." + ex.getMessage());
        }
    }

    /**
     * Appends one trailer to the transportadora's list. Each X22 line adds one more.
     */
    private void Reboque_X22(final String aLine) throws ParseException {
        try {
            try (Scanner scanner = new Scanner(aLine)) {
                scanner.useDelimiter("\\|");
                scanner.next();
                final Reboque reboque = new Reboque();
                reboque.setPlaca(scanner.next());
                reboque.setUf(scanner.next());
                reboque.setNrRntc(scanner.next());
                this.transportadora.getReboques().add(reboque);
            }

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha = X22 (Reboque do transporte)." + ex.getMessage());
        }
    }

    /**
     * Fills the Volume that parse created for this same X26 line. Both weights are optional, and
     * an empty one is left unset instead of being parsed.
     */
    private void Volume_X26(final String aLine) throws ParseException {
        try {
            try (Scanner scanner = new Scanner(aLine)) {
                scanner.useDelimiter("\\|");
                scanner.next();
                this.volume.setQuantidade(Util.StringToInteger(scanner.next()));
                this.volume.setEspecie(scanner.next());
                this.volume.setMarca(scanner.next());
                this.volume.setIdentificacao(scanner.next());
                // Both weights are read before either is checked, so both fields must exist on the
                // line even when they are empty.
                final String vlPL = scanner.next();
                final String vlPB = scanner.next();
                if (!vlPL.equals("")) {
                    this.volume.setPesoLiquido(StringToDouble(vlPL, Util.ST_FMT_TRES_DECIMAIS));
                }

                if (!vlPB.equals("")) {
                    this.volume.setPesoBruto(StringToDouble(vlPB, Util.ST_FMT_TRES_DECIMAIS));
                }

            }

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha = X22 (Reboque do transporte)." + ex.getMessage());
        }
    }

    /**
     * Appends a seal to the volume most recently opened by X26. A seal line with no volume open
     * fails on the null volume.
     */
    private void Lacre_X33(final String aLine) throws ParseException {
        try {
            try (Scanner scanner = new Scanner(aLine)) {
                scanner.useDelimiter("\\|");
                scanner.next();
                final Lacre lacre = new Lacre();
                lacre.setNrLacre(scanner.next());
                this.volume.getLacres().add(lacre);
            }

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha = X33 (Lacres do volume)." + ex.getMessage());
        }
    }

    /**
     * Sets the invoice on obj, replacing any earlier Y02 of the same NF.
     */
    private void Fatura_Y02(final String aLine) throws ParseException {
        try {
            try (Scanner scanner = new Scanner(aLine)) {
                scanner.useDelimiter("\\|");
                scanner.next();
                final Fatura fatura = new Fatura();
                fatura.setNrFatura(scanner.next());
                fatura.setValorOriginal(StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                fatura.setValorDesconto(StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                fatura.setValorLiquido(StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                this.obj.setFatura(fatura);
            }

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha = Y20 (Fatura)." + ex.getMessage());
        }
    }

    /**
     * Appends one installment to obj's list. The due date has its hyphens removed before being
     * parsed with the FMTYYYYMMDDHHMMSS constant.
     */
    private void Duplicata_Y07(final String aLine) throws ParseException {
        try {
            try (Scanner scanner = new Scanner(aLine)) {
                scanner.useDelimiter("\\|");
                scanner.next();
                final Duplicata duplicata = new Duplicata();
                duplicata.setNrDuplicata(scanner.next());
                duplicata.setDtVencimento(br.com.alnevan.util.Util.parseData(scanner.next().replaceAll("-", ""), br.com.alnevan.util.Util.FMTYYYYMMDDHHMMSS));
                duplicata.setVlDuplicata(StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                this.obj.getDuplicatas().add(duplicata);
            }

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha = Y07 (Duplicata)." + ex.getMessage());
        }
    }

    /**
     * Stores the two free-text fields as they are, with no trimming or conversion.
     */
    private void InfADD_Z(final String aLine) throws ParseException {
        try {
            try (Scanner scanner = new Scanner(aLine)) {
                scanner.useDelimiter("\\|");
                scanner.next();
                this.obj.setInfoFisco(scanner.next());
                this.obj.setInfoContribuinte(scanner.next());
            }

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha = Z (Informações Adicionais)." + ex.getMessage());
        }
    }

    /**
     * Appends one field and description pair, as an InfoContribuinte, to obj's info list.
     */
    private void InfADD_Z04(final String aLine) throws ParseException {
        try {
            try (Scanner scanner = new Scanner(aLine)) {
                scanner.useDelimiter("\\|");
                scanner.next();
                final Info info = new InfoContribuinte();
                info.setCampo(scanner.next());
                info.setDescricao(scanner.next());
                this.obj.getInfo().add(info);
            }

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha = Z04 (Informações adicionais Contribuinte)." + ex.getMessage());
        }
    }

    /**
     * Overwrites the export UF and place, including the defaults Destinatario_E05 sets for "EX"
     * recipients, when this line comes after E05.
     */
    private void Exportacao_ZA(final String aLine) throws ParseException {
        try {
            try (Scanner scanner = new Scanner(aLine)) {
                scanner.useDelimiter("\\|");
                scanner.next();
                this.obj.getExportacao().setUfEmbarque(scanner.next());
                this.obj.getExportacao().setLocalEmbarque(scanner.next());
            }

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha = ZA (Exportação)." + ex.getMessage());
        }
    }

    /**
     * Fills the three purchase fields of obj's compras object.
     */
    private void Compras_ZB(final String aLine) throws ParseException {
        try {
            try (Scanner scanner = new Scanner(aLine)) {
                scanner.useDelimiter("\\|");
                scanner.next();
                this.obj.getCompras().setNotaEmpenho(scanner.next());
                this.obj.getCompras().setNumeroPedido(scanner.next());
                this.obj.getCompras().setNumeroContrato(scanner.next());
            }

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha = ZB (Compras)." + ex.getMessage());
        }
    }

    /**
     * Maps 1 and 2 to the two print formats. Null, blank text, other numbers and anything parseInt
     * rejects all give null. The trim applies only to the blank check, so " 1" reaches parseInt
     * untrimmed and also gives null.
     */
    public static FormatoImpressao valueToFormatoImpressao(final String valor) {
        if (valor != null && !valor.trim().equals("")) {
            try {
                switch (Integer.parseInt(valor)) {
                    case 1:
                        return FormatoImpressao.RETRATO;
                    case 2:
                        return FormatoImpressao.PAISAGEM;
                    default:
                        return null;
                }
            } catch (Exception e) {
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * Maps 0 and 1 to the two environments, with the same null results as valueToFormatoImpressao
     * for missing, untrimmed, non-numeric or unmapped input.
     */
    public static AmbienteSistema valueToAmbienteSistema(final String valor) {
        if (valor != null && !valor.trim().equals("")) {
            try {
                switch (Integer.parseInt(valor)) {
                    case 0:
                        return AmbienteSistema.PRODUCAO;
                    case 1:
                        return AmbienteSistema.HOMOLOGACAO;
                    default:
                        return null;
                }
            } catch (Exception e) {
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * Maps 1, 2 and 3 to the three purposes. Any other input gives null.
     */
    public static FinalidadeEmissao valueToFinalidadeEmissao(final String valor) {
        if (valor != null && !valor.trim().equals("")) {
            try {
                switch (Integer.parseInt(valor)) {
                    case 1:
                        return FinalidadeEmissao.NORMAL;
                    case 2:
                        return FinalidadeEmissao.COMPLEMENTAR;
                    case 3:
                        return FinalidadeEmissao.AJUSTE;
                    default:
                        return null;
                }
            } catch (Exception e) {
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * Maps 0 through 3 to the four vehicle operation types used by Veiculos_J. Any other value, or
     * text parseInt rejects, gives null.
     */
    public static TipoOperacao valueToTipoOperacao(final String valor) {
        if (valor != null && !valor.trim().equals("")) {
            try {
                switch (Integer.parseInt(valor)) {
                    case 0:
                        return TipoOperacao.OUTROS;
                    case 1:
                        return TipoOperacao.VENDA_CONCESSIONARIA;
                    case 2:
                        return TipoOperacao.FATURA_DIRETA;
                    case 3:
                        return TipoOperacao.VENDA_DIRETA;
                    default:
                        return null;
                }
            } catch (Exception e) {
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * Adds "0" in front until the length reaches tamanho. For example, "7" with 3 becomes "007". A
     * string already longer than tamanho comes back unchanged, because the loop condition is false
     * from the start.
     */
    public static String preencheZeroEsquerda(final String num, final int tamanho) {
        if (num.length() == tamanho) {
            return num;
        } else {
            String ret;
            for (ret = num; ret.length() < tamanho; ret = "0" + ret) {
                ;
            }

            return ret;
        }
    }

    /**
     * Reads the last casasDecimais digits as the fraction, after removing every dot. Blank text
     * gives null, and text that still fails Double.parseDouble gives a ParseException that shows
     * the text after the dots were removed.
     */
    public static Double StringToDouble(String txt, final int casasDecimais) throws ParseException {
        Double ret = null;
        // Removing dots means "10.50" with 2 decimals becomes "1050" and then 10.5. But "10.5"
        // with 2 becomes "105" and then 1.05, so dotted input must have exactly casasDecimais
        // fraction digits.
        txt = txt.replace(".", "");
        if (txt != null && !txt.trim().equals("")) {
            try {
                String aux = txt.trim();
                final int tam = txt.trim().length();
                // the last casasDecimais digits are the fractional part
                if (tam <= casasDecimais) {
                    // A value no longer than casasDecimais is all fraction. "5" with 2 is padded
                    // to "05", giving "0.05". A minus sign becomes part of the padded text, so
                    // "-5" gives "0.-5" and fails.
                    aux = "0." + preencheZeroEsquerda(aux, casasDecimais);
                } else {
                    // The point goes in before the last casasDecimais digits. "12345" with 2
                    // becomes "123" + "." + "45", which is 123.45.
                    aux = aux.substring(0, tam - casasDecimais) + "." + aux.substring(tam - casasDecimais, tam);
                }

                ret = Double.parseDouble(aux);
                return ret;
            } catch (NumberFormatException ex) {
                throw new ParseException("O valor " + txt + " informado está incorreto.");
            }
        } else {
            return ret;
        }
    }
}
