package br.com.alnevan.parse.txt.nfe.v2;

import br.com.alnevan.nfe.Adicao;
import br.com.alnevan.nfe.AmbienteSistema;
import br.com.alnevan.nfe.Armamento;
import br.com.alnevan.nfe.CofinsAliq;
import br.com.alnevan.nfe.CofinsOutros;
import br.com.alnevan.nfe.CofinsQtde;
import br.com.alnevan.nfe.Cofinsnt;
import br.com.alnevan.nfe.Cofinsst;
import br.com.alnevan.nfe.Combustivel;
import br.com.alnevan.nfe.Compras;
import br.com.alnevan.nfe.DeducaoCana;
import br.com.alnevan.nfe.Destinatario;
import br.com.alnevan.nfe.Di;
import br.com.alnevan.nfe.Duplicata;
import br.com.alnevan.nfe.Emitente;
import br.com.alnevan.nfe.Exportacao;
import br.com.alnevan.nfe.Fatura;
import br.com.alnevan.nfe.FinalidadeEmissao;
import br.com.alnevan.nfe.Fisco;
import br.com.alnevan.nfe.FornecimentoDiario;
import br.com.alnevan.nfe.Icms;
import br.com.alnevan.nfe.IcmsPartilha;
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
import br.com.alnevan.nfe.Icmsn90;
import br.com.alnevan.nfe.Icmssn101;
import br.com.alnevan.nfe.Icmssn102;
import br.com.alnevan.nfe.Icmssn103;
import br.com.alnevan.nfe.Icmssn201;
import br.com.alnevan.nfe.Icmssn202;
import br.com.alnevan.nfe.Icmssn203;
import br.com.alnevan.nfe.Icmssn300;
import br.com.alnevan.nfe.Icmssn400;
import br.com.alnevan.nfe.Icmssn500;
import br.com.alnevan.nfe.Icmssn900;
import br.com.alnevan.nfe.Icmsst;
import br.com.alnevan.nfe.Ii;
import br.com.alnevan.nfe.Info;
import br.com.alnevan.nfe.InfoContribuinte;
import br.com.alnevan.nfe.InfoFisco;
import br.com.alnevan.nfe.Ipi;
import br.com.alnevan.nfe.IpiTrib;
import br.com.alnevan.nfe.Ipint;
import br.com.alnevan.nfe.Issqn;
import br.com.alnevan.nfe.Item;
import br.com.alnevan.nfe.Lacre;
import br.com.alnevan.nfe.Local;
import br.com.alnevan.nfe.LocalDateTimeSerializer;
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
import br.com.alnevan.nfe.RefCTe;
import br.com.alnevan.nfe.RefECF;
import br.com.alnevan.nfe.RefNF;
import br.com.alnevan.nfe.RefNFP;
import br.com.alnevan.nfe.RefNFe;
import br.com.alnevan.nfe.RegistroCana;
import br.com.alnevan.nfe.RetencaoTransporte;
import br.com.alnevan.nfe.SituacaoTributariaCFOutros;
import br.com.alnevan.nfe.SituacaoTributariaCFQtde;
import br.com.alnevan.nfe.SituacaoTributariaICMSST;
import br.com.alnevan.nfe.SituacaoTributariaIPINT;
import br.com.alnevan.nfe.SituacaoTributariaIPITrib;
import br.com.alnevan.nfe.SituacaoTributariaISSQN;
import br.com.alnevan.nfe.SituacaoTributariaPISNT;
import br.com.alnevan.nfe.SituacaoTributariaPISOutros;
import br.com.alnevan.nfe.SituacaoTributariaPISQtde;
import br.com.alnevan.nfe.TipoOperacao;
import br.com.alnevan.nfe.Totais;
import br.com.alnevan.nfe.Transportadora;
import br.com.alnevan.nfe.Veiculo;
import br.com.alnevan.nfe.VeiculoTransporte;
import br.com.alnevan.nfe.Volume;
import br.com.alnevan.parse.txt.nfe.factory.ParseTXTSefazFactory;
import br.com.alnevan.parse.ParseException;
import br.com.alnevan.util.FormatoImpressao;
import br.com.alnevan.util.nfe.Util;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Scanner;

/**
 * Reads the pipe-delimited TXT layout of NF-e 2.00 into NF objects. Every handler relies on one
 * cursor convention: when it is entered, the line's identifier has already been taken from the
 * scanner and stored in idLinha, so its first next() returns the first data field. Before it
 * returns, it leaves idLinha set to the identifier of the next line it did not consume.
 */
public class ParseSEFAZEnvioNFEv200 extends ParseTXTSefazFactory {

    /**
     * A single shared instance. Both idLinha and listRet live on it, so two parses running at the
     * same time on this instance would overwrite each other's cursor and results.
     */
    private static ParseSEFAZEnvioNFEv200 instance;
    /**
     * Identifier of the line the scanner is positioned on, for example "B", "C02" or "N10a". It is
     * empty once the input is exhausted. The dispatch methods compare against it instead of
     * re-reading the line.
     */
    public String idLinha = "";
    /**
     * Reused across calls: parse() clears it and then returns this same list, so a caller that
     * keeps the result from an earlier call sees it emptied by the next one.
     */
    public ArrayList<Nf> listRet = new ArrayList();

    /**
     * Lazy creation with no synchronization; two threads calling this at once can each construct
     * an instance.
     */
    public static ParseSEFAZEnvioNFEv200 getInstance() {
        if (instance == null) {
            instance = new ParseSEFAZEnvioNFEv200();
        }
        return instance;
    }

    /**
     * Counts single-character matches only, so the delimiter must be one character long; a longer
     * string never equals a single character and always yields 0. For "B|a|b|" and "|" the result
     * is 3.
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

    /**
     * Drops whatever is left of the current line, then reads the first pipe-delimited token of the
     * following line as the new idLinha. Because of this, callers must have read every field they
     * need before calling it. When nothing follows, idLinha becomes "", which no dispatcher
     * matches, so the recursive readers stop. The returned remainder is not used by any caller
     * shown here.
     */
    private String avancaLinha(Scanner scanner) throws Exception {
        String linhaAvanda = "";
        if (scanner.hasNextLine()) {
            linhaAvanda = scanner.nextLine();
            // hasNext() rather than hasNextLine() so a trailing blank tail doesn't produce an
            // identifier; the token read is the text before the first pipe of the next line.
            if (scanner.hasNext()) {
                this.idLinha = getNextScanner(scanner).trim();
            } else {
                this.idLinha = "";
            }
        } else {
            this.idLinha = "";
        }
        return linhaAvanda;
    }

    /**
     * Structural pass only: checks the pipe count of each known record type and does not build any
     * objects. It runs independently of parse() and reads its own stream.
     */
    @Override
    public void consisteArquivo(InputStream in) throws ParseException {
        Scanner scanner = null;
        try {
            scanner = new Scanner(in);
            scanner.useDelimiter("\\|");
            String linha = "";
            while (scanner.hasNextLine()) {
                linha = scanner.nextLine();
                // A line with no pipe gives -1 here, so substring throws. That exception is
                // rethrown as a ParseException carrying only its message.
                Integer idxPipe = linha.indexOf("|");
                String ID = linha.substring(0, idxPipe);
                consisteLinha(linha, ID);
            }
        } catch (Exception ex) {
            throw new ParseException(ex.getMessage());
        } finally {
            // If new Scanner itself failed, scanner is still null here and close() would throw a
            // NullPointerException that hides the original error.
            scanner.close();
        }
    }

    /**
     * Each known identifier must have exactly the listed number of pipes. The count includes the
     * one after the identifier and the closing one, so "C02|12345678000199|" gives 2. Identifiers
     * not listed pass without any check. Every identifier string is distinct, so at most one
     * assignment to erro applies.
     */
    private void consisteLinha(String linha, String idLinha) throws ParseException {
        Integer qtdPipes = GetQtdDelimiter(linha, "|");
        Boolean erro = false;

        if (idLinha.equals("B")) {
            erro = qtdPipes != 22;
        }
        if (idLinha.equals("B13")) {
            erro = qtdPipes != 2;
        }
        if (idLinha.equals("B14")) {
            erro = qtdPipes != 7;
        }
        if (idLinha.equals("B20a")) {
            erro = qtdPipes != 7;
        }
        if (idLinha.equals("B20d")) {
            erro = qtdPipes != 2;
        }
        if (idLinha.equals("B20e")) {
            erro = qtdPipes != 2;
        }
        if (idLinha.equals("B20i")) {
            erro = qtdPipes != 2;
        }
        if (idLinha.equals("B20j")) {
            erro = qtdPipes != 4;
        }
        if (idLinha.equals("C")) {
            erro = qtdPipes != 8;
        }
        if (idLinha.equals("C02")) {
            erro = qtdPipes != 2;
        }
        if (idLinha.equals("C02a")) {
            erro = qtdPipes != 2;
        }
        if (idLinha.equals("C05")) {
            erro = qtdPipes != 12;
        }
        if (idLinha.equals("D")) {
            erro = qtdPipes != 12;
        }
        if (idLinha.equals("E")) {
            erro = qtdPipes != 5;
        }
        if (idLinha.equals("E02")) {
            erro = qtdPipes != 2;
        }
        if (idLinha.equals("E03")) {
            erro = qtdPipes != 2;
        }
        if (idLinha.equals("E05")) {
            erro = qtdPipes != 12;
        }
        if (idLinha.equals("F")) {
            erro = qtdPipes != 8;
        }
        if (idLinha.equals("F02")) {
            erro = qtdPipes != 2;
        }
        if (idLinha.equals("F02a")) {
            erro = qtdPipes != 2;
        }
        if (idLinha.equals("G")) {
            erro = qtdPipes != 8;
        }
        if (idLinha.equals("G02")) {
            erro = qtdPipes != 2;
        }
        if (idLinha.equals("G02a")) {
            erro = qtdPipes != 2;
        }
        if (idLinha.equals("H")) {
            erro = qtdPipes != 3;
        }
        if (idLinha.equals("I")) {
            erro = qtdPipes != 22;
        }
        if (idLinha.equals("I18")) {
            erro = qtdPipes != 7;
        }
        if (idLinha.equals("I25")) {
            erro = qtdPipes != 5;
        }
        if (idLinha.equals("J")) {
            erro = qtdPipes != 25;
        }
        if (idLinha.equals("K")) {
            erro = qtdPipes != 6;
        }
        if (idLinha.equals("L")) {
            erro = qtdPipes != 5;
        }
        if (idLinha.equals("L01")) {
            erro = qtdPipes != 5;
        }
        if (idLinha.equals("L05")) {
            erro = qtdPipes != 4;
        }
        if (idLinha.equals("M")) {
            // Group header lines such as M, N, Q, S, W and Y carry no fields, only "ID|".
            erro = qtdPipes != 1;
        }
        if (idLinha.equals("N")) {
            erro = qtdPipes != 1;
        }
        if (idLinha.equals("N02")) {
            erro = qtdPipes != 7;
        }
        if (idLinha.equals("N03")) {
            erro = qtdPipes != 13;
        }
        if (idLinha.equals("N04")) {
            erro = qtdPipes != 8;
        }
        if (idLinha.equals("N05")) {
            erro = qtdPipes != 9;
        }
        if (idLinha.equals("N06")) {
            erro = qtdPipes != 5;
        }
        if (idLinha.equals("N07")) {
            erro = qtdPipes != 8;
        }
        if (idLinha.equals("N08")) {
            erro = qtdPipes != 5;
        }
        if (idLinha.equals("N09")) {
            erro = qtdPipes != 14;
        }
        if (idLinha.equals("N10")) {
            erro = qtdPipes != 14;
        }
        if (idLinha.equals("N10a")) {
            erro = qtdPipes != 16;
        }
        if (idLinha.equals("N10b")) {
            erro = qtdPipes != 7;
        }
        if (idLinha.equals("N10c")) {
            erro = qtdPipes != 5;
        }
        if (idLinha.equals("N10d")) {
            erro = qtdPipes != 3;
        }
        if (idLinha.equals("N10e")) {
            erro = qtdPipes != 11;
        }
        if (idLinha.equals("N10f")) {
            erro = qtdPipes != 9;
        }
        if (idLinha.equals("N10g")) {
            erro = qtdPipes != 6;
        }
        if (idLinha.equals("N10h")) {
            erro = qtdPipes != 16;
        }
        if (idLinha.equals("O")) {
            erro = qtdPipes != 6;
        }
        if (idLinha.equals("O07")) {
            erro = qtdPipes != 3;
        }
        if (idLinha.equals("O10")) {
            erro = qtdPipes != 3;
        }
        if (idLinha.equals("O11")) {
            erro = qtdPipes != 3;
        }
        if (idLinha.equals("O08")) {
            erro = qtdPipes != 2;
        }
        if (idLinha.equals("P")) {
            erro = qtdPipes != 5;
        }
        if (idLinha.equals("U")) {
            erro = qtdPipes != 7;
        }
        if (idLinha.equals("Q")) {
            erro = qtdPipes != 1;
        }
        if (idLinha.equals("Q02")) {
            erro = qtdPipes != 5;
        }
        if (idLinha.equals("Q03")) {
            erro = qtdPipes != 5;
        }
        if (idLinha.equals("Q04")) {
            erro = qtdPipes != 2;
        }
        if (idLinha.equals("Q05")) {
            erro = qtdPipes != 3;
        }
        if (idLinha.equals("Q07")) {
            erro = qtdPipes != 3;
        }
        if (idLinha.equals("Q10")) {
            erro = qtdPipes != 3;
        }
        if (idLinha.equals("R")) {
            erro = qtdPipes != 2;
        }
        if (idLinha.equals("R02")) {
            erro = qtdPipes != 3;
        }
        if (idLinha.equals("R04")) {
            erro = qtdPipes != 3;
        }
        if (idLinha.equals("S")) {
            erro = qtdPipes != 1;
        }
        if (idLinha.equals("S02")) {
            erro = qtdPipes != 5;
        }
        if (idLinha.equals("S03")) {
            erro = qtdPipes != 5;
        }
        if (idLinha.equals("S04")) {
            erro = qtdPipes != 2;
        }
        if (idLinha.equals("S05")) {
            erro = qtdPipes != 3;
        }
        if (idLinha.equals("S07")) {
            erro = qtdPipes != 3;
        }
        if (idLinha.equals("S09")) {
            erro = qtdPipes != 3;
        }
        if (idLinha.equals("T")) {
            erro = qtdPipes != 2;
        }
        if (idLinha.equals("T02")) {
            erro = qtdPipes != 3;
        }
        if (idLinha.equals("T04")) {
            erro = qtdPipes != 3;
        }
        if (idLinha.equals("W")) {
            erro = qtdPipes != 1;
        }
        if (idLinha.equals("W02")) {
            erro = qtdPipes != 15;
        }
        if (idLinha.equals("W17")) {
            erro = qtdPipes != 6;
        }
        if (idLinha.equals("W23")) {
            erro = qtdPipes != 8;
        }
        if (idLinha.equals("X")) {
            erro = qtdPipes != 2;
        }
        if (idLinha.equals("X03")) {
            erro = qtdPipes != 6;
        }
        if (idLinha.equals("X04")) {
            erro = qtdPipes != 2;
        }
        if (idLinha.equals("X05")) {
            erro = qtdPipes != 2;
        }
        if (idLinha.equals("X11")) {
            erro = qtdPipes != 7;
        }
        if (idLinha.equals("X18")) {
            erro = qtdPipes != 4;
        }
        if (idLinha.equals("X22")) {
            erro = qtdPipes != 4;
        }
        if (idLinha.equals("X26")) {
            erro = qtdPipes != 7;
        }
        if (idLinha.equals("X33")) {
            erro = qtdPipes != 2;
        }
        if (idLinha.equals("Y")) {
            erro = qtdPipes != 1;
        }
        if (idLinha.equals("Y02")) {
            erro = qtdPipes != 5;
        }
        if (idLinha.equals("Y07")) {
            erro = qtdPipes != 4;
        }
        if (idLinha.equals("Z")) {
            erro = qtdPipes != 3;
        }
        if (idLinha.equals("Z04")) {
            erro = qtdPipes != 3;
        }
        if (idLinha.equals("Z07")) {
            erro = qtdPipes != 3;
        }
        if (idLinha.equals("Z10")) {
            erro = qtdPipes != 3;
        }
        if (idLinha.equals("ZA")) {
            erro = qtdPipes != 3;
        }
        if (idLinha.equals("ZB")) {
            erro = qtdPipes != 4;
        }
        if (idLinha.equals("ZC01")) {
            erro = qtdPipes != 9;
        }
        if (idLinha.equals("ZC04")) {
            erro = qtdPipes != 3;
        }
        if (idLinha.equals("ZC10")) {
            erro = qtdPipes != 3;
        }

        // Only the first malformed line is reported; consisteArquivo stops at the exception.
        if (erro) {
            throw new ParseException("Ocorreu um erro ao ler a linha: " + idLinha + ". Quantidade inesperadas de pipes encontratos: " + qtdPipes);
        }
    }

    /**
     * Skips the first two lines of the file unconditionally, so the first record read must be on
     * the third line. The first token there becomes idLinha, normally "B". Any I/O or field error
     * is flattened into one ParseException message, and partial results already placed in listRet
     * are left in it.
     */
    @Override
    public ArrayList parse(InputStream in) throws ParseException {
        Scanner scanner = null;
        listRet.clear();
        try {
            scanner = new Scanner(in);
            scanner.useDelimiter("\\|");
            // If the input has fewer than two lines, nextLine throws NoSuchElementException, which
            // surfaces as a ParseException.
            scanner.nextLine();
            scanner.nextLine();
            this.idLinha = scanner.next();
            Nf objNf = new Nf();
            this.lerLinhas(objNf, scanner);
        } catch (Exception ex) {
            throw new ParseException(ex.getMessage());
        } finally {
            scanner.close();
        }
        return listRet;
    }

    /**
     * Dispatches on the current idLinha, then recurses for each following group line. Recursion
     * depth grows with the number of top-level groups in the file, not with the number of lines
     * inside a group, because the handlers consume their own sub-lines. The order of the if chain
     * matters: a handler can leave idLinha on the next group identifier, and a later if in the
     * same pass then handles that group too.
     */
    private void lerLinhas(Nf obj, Scanner scanner) throws ParseException {
        try {
            if (this.idLinha.equals("B")) {
                this.IdentificadorNFE(obj, scanner);
            }
            if (this.idLinha.equals("C")) {
                this.Emitente_C(obj, scanner);
            }
            if (this.idLinha.equals("D")) {
                this.Avulsa_D(obj, scanner);
            }
            if (this.idLinha.equals("E")) {
                this.Destinatario_E(obj, scanner);
            }
            if (this.idLinha.equals("F")) {
                this.Local_F(obj, scanner);
            }
            if (this.idLinha.equals("G")) {
                this.Local_G(obj, scanner);
            }
            if (this.idLinha.equals("H")) {
                this.Item_H(obj, scanner);
            }
            if (this.idLinha.equals("W")) {
                this.Totais_W(obj, scanner);
            }
            if (this.idLinha.equals("X")) {
                this.Transporte_X(obj, scanner);
            }
            if (this.idLinha.equals("Y")) {
                this.Cobranca_Y(obj, scanner);
            }
            if (this.idLinha.equals("Z")) {
                this.InformacoesAdicionais_Z(obj, scanner);
            }
            if (this.idLinha.equals("ZA")) {
                this.Exterior_ZA(obj, scanner);
            }
            if (this.idLinha.equals("ZB")) {
                this.Compras_ZB(obj, scanner);
            }
            if (this.idLinha.equals("ZC01")) {
                this.AquisicoesCana_ZC01(obj, scanner);
            }
            // A "B" line marks the start of the next note. The finished NF is stored and a fresh
            // one is filled from this point. The final note is added only in the else branch, when
            // the input ends.
            if (scanner.hasNextLine()) {
                this.avancaLinha(scanner);
                // An unrecognised identifier falls through all branches. The loop then advances
                // one line and skips it silently, rather than failing.
                if (this.idLinha.equals("B")) {
                    this.listRet.add(obj);
                    obj = new Nf();
                }
                lerLinhas(obj, scanner);
            } else {
                this.listRet.add(obj);
            }
        } catch (Exception ex) {
            throw new ParseException(ex.getMessage());
        }
    }

    /**
     * ZC01 header with three quantities at 10 implied decimals and three values at 2. ZC04 daily
     * lines must come before ZC10 deduction lines; after the ZC10 branch nothing returns to ZC04.
     */
    private void AquisicoesCana_ZC01(Nf obj, Scanner scanner) throws ParseException {
        try {
            RegistroCana registroCana = new RegistroCana();
            registroCana.setIdentificacaoSafra(getNextScanner(scanner).trim());
            registroCana.setReferenciaAnoMes(getNextScanner(scanner).trim());
            registroCana.setQtdeFornecimentoMes(StringToDouble(getNextScanner(scanner), Util.ST_FMT_DEZ_DECIMAIS));
            registroCana.setQtdeFornecimentoAnterior(StringToDouble(getNextScanner(scanner), Util.ST_FMT_DEZ_DECIMAIS));
            registroCana.setQtdeFornecimentoTotal(StringToDouble(getNextScanner(scanner), Util.ST_FMT_DEZ_DECIMAIS));
            registroCana.setValorFornecimento(StringToDouble(getNextScanner(scanner), Util.ST_FMT_DOIS_DECIMAIS));
            registroCana.setValorTotal(StringToDouble(getNextScanner(scanner), Util.ST_FMT_DOIS_DECIMAIS));
            registroCana.setValorLiquido(StringToDouble(getNextScanner(scanner), Util.ST_FMT_DOIS_DECIMAIS));

            // Advance first, because the sub-line checks below read idLinha.
            avancaLinha(scanner);
            if (this.idLinha.equals("ZC04")) {
                this.FornecimentoDiarioCana_ZC04(registroCana, scanner);
            }
            if (this.idLinha.equals("ZC10")) {
                this.DeducaoCana_ZC10(registroCana, scanner);
            }

            obj.setRegistroCana(registroCana);
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha = ZC01 (aquisicao de cana)." + ex.getMessage());
        }
    }

    /**
     * Recurses once per consecutive ZC10 line and appends each entry in file order.
     */
    private void DeducaoCana_ZC10(RegistroCana registro, Scanner scanner) throws ParseException {
        try {
            DeducaoCana deducao = new DeducaoCana();
            deducao.setDescricao(getNextScanner(scanner).trim());
            deducao.setValor(StringToDouble(getNextScanner(scanner), Util.ST_FMT_DOIS_DECIMAIS));
            registro.getDeducaoCana().add(deducao);
            avancaLinha(scanner);
            if (this.idLinha.equals("ZC10")) {
                this.DeducaoCana_ZC10(registro, scanner);
            }
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha = ZC10 (deducao de cana)." + ex.getMessage());
        }
    }

    /**
     * Recurses once per consecutive ZC04 line and appends each entry in file order.
     */
    private void FornecimentoDiarioCana_ZC04(RegistroCana registro, Scanner scanner) throws ParseException {
        try {
            FornecimentoDiario fornecimento = new FornecimentoDiario();
            // The day is trimmed before conversion; the quantity uses 10 implied decimals.
            fornecimento.setNrDia(Util.StringToShort(getNextScanner(scanner).trim()));
            fornecimento.setQtdeFornecimento(StringToDouble(getNextScanner(scanner), Util.ST_FMT_DEZ_DECIMAIS));
            registro.getFornecimentoDiario().add(fornecimento);
            avancaLinha(scanner);
            if (this.idLinha.equals("ZC04")) {
                this.FornecimentoDiarioCana_ZC04(registro, scanner);
            }
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha = ZC04 (fornecimento diario de cana)." + ex.getMessage());
        }
    }

    private void Compras_ZB(Nf obj, Scanner scanner) throws ParseException {
        try {
            Compras compras = new Compras();
            compras.setNotaEmpenho(getNextScanner(scanner));
            compras.setNumeroPedido(getNextScanner(scanner));
            compras.setNumeroContrato(getNextScanner(scanner));
            obj.setCompras(compras);
            avancaLinha(scanner);
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha = ZB (informacoes de compra)." + ex.getMessage());
        }
    }

    private void Exterior_ZA(Nf obj, Scanner scanner) throws ParseException {
        try {
            Exportacao exporta = new Exportacao();
            exporta.setUfEmbarque(getNextScanner(scanner));
            exporta.setLocalEmbarque(getNextScanner(scanner));
            obj.setExportacao(exporta);
            avancaLinha(scanner);
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha = ZA (comercio exterior)." + ex.getMessage());
        }
    }

    /**
     * Requires W02 to follow the W header and throws otherwise. W17 and W23 are optional, but if
     * both appear W17 must come first.
     */
    private void Totais_W(Nf obj, Scanner scanner) throws ParseException {
        try {
            this.avancaLinha(scanner);
            if (!this.idLinha.equals("W02")) {
                throw new ParseException("Não foi encontrada a linha W02 (totais da nfe)");
            } else {
                this.carregarTotais_W02(obj, scanner);
            }

            if (this.idLinha.equals("W17")) {
                this.carregarTotais_W17(obj, scanner);
            }

            if (this.idLinha.equals("W23")) {
                this.carregarTotais_W23(obj, scanner);
            }
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha = W (totais da NFe)." + ex.getMessage());
        }
    }

    /**
     * The two free-text fields on the Z line itself are stored first. Z04 entries must come before
     * Z07 entries. A Z10 line is always rejected.
     */
    private void InformacoesAdicionais_Z(Nf obj, Scanner scanner) throws ParseException {
        try {
            obj.setInfoFisco(getNextScanner(scanner).trim());
            obj.setInfoContribuinte(getNextScanner(scanner).trim());
            avancaLinha(scanner);
            if (this.idLinha.equals("Z04")) {
                this.carregarObsCont_Z04(obj, scanner);
            }
            if (this.idLinha.equals("Z07")) {
                this.carregarObsFisco_Z07(obj, scanner);
            }
            if (this.idLinha.equals("Z10")) {
                // Thrown inside the try block, so the message that reaches the caller is prefixed
                // with the Z error text.
                throw new ParseException("Ocorreu um erro ao ler a linha = Z10 (processo referenciado).");
            }
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha = Z (informacoes adicionais)." + ex.getMessage());
        }
    }

    /**
     * Recurses over consecutive Z07 lines and adds InfoFisco entries to the same list that holds
     * Z04 entries.
     */
    private void carregarObsFisco_Z07(Nf obj, Scanner scanner) throws ParseException {
        try {
            Info info = new InfoFisco();
            info.setCampo(getNextScanner(scanner));
            info.setDescricao(getNextScanner(scanner));
            obj.getInfo().add(info);
            avancaLinha(scanner);
            if (this.idLinha.equals("Z07")) {
                this.carregarObsFisco_Z07(obj, scanner);
            }
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha = Z07 (observacoes do fisco)." + ex.getMessage());
        }
    }

    /**
     * Recurses over consecutive Z04 lines and adds InfoContribuinte entries to the shared info
     * list.
     */
    private void carregarObsCont_Z04(Nf obj, Scanner scanner) throws ParseException {
        try {
            Info info = new InfoContribuinte();
            info.setCampo(getNextScanner(scanner));
            info.setDescricao(getNextScanner(scanner));
            obj.getInfo().add(info);
            avancaLinha(scanner);
            if (this.idLinha.equals("Z04")) {
                this.carregarObsCont_Z04(obj, scanner);
            }
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha = Z04 (observacoes do contribuinte)." + ex.getMessage());
        }
    }

    /**
     * Y02 (invoice) and Y07 (instalments) are both optional. Y07 lines are accepted only after the
     * Y02 line, if one is present.
     */
    private void Cobranca_Y(Nf obj, Scanner scanner) throws ParseException {
        try {
            this.avancaLinha(scanner);
            if (this.idLinha.equals("Y02")) {
                this.carregarFatura_Y02(obj, scanner);
            }
            if (this.idLinha.equals("Y07")) {
                this.carregarDuplicata_Y07(obj, scanner);
            }
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha = Y (cobranca da NFe)." + ex.getMessage());
        }
    }

    /**
     * Reads number, due date and value from each Y07 line, recursing over consecutive ones, and
     * adds each instalment to the note's duplicatas.
     */
    private void carregarDuplicata_Y07(Nf obj, Scanner scanner) throws ParseException {
        try {
            Duplicata duplicata = new Duplicata();
            duplicata.setNrDuplicata(getNextScanner(scanner).trim());
            // Dashes are removed before parsing, so "2010-05-01" becomes "20100501" before it
            // reaches the parser with the named format.
            duplicata.setDtVencimento(br.com.alnevan.util.Util.parseData(getNextScanner(scanner).trim().replaceAll("-", ""), br.com.alnevan.util.Util.FMTYYYYMMDDHHMMSS));
            duplicata.setVlDuplicata(StringToDouble(getNextScanner(scanner), Util.ST_FMT_DOIS_DECIMAIS));
            obj.getDuplicatas().add(duplicata);
            this.avancaLinha(scanner);
            if (this.idLinha.equals("Y07")) {
                this.carregarDuplicata_Y07(obj, scanner);
            }
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha = Y07 (duplicata da NFe)." + ex.getMessage());
        }
    }

    /**
     * Builds the Fatura and stores it on obj.
     */
    private void carregarFatura_Y02(Nf obj, Scanner scanner) throws ParseException {
        try {
            Fatura fatura = new Fatura();
            fatura.setNrFatura(getNextScanner(scanner).trim());
            fatura.setValorOriginal(StringToDouble(getNextScanner(scanner), Util.ST_FMT_DOIS_DECIMAIS));
            fatura.setValorDesconto(StringToDouble(getNextScanner(scanner), Util.ST_FMT_DOIS_DECIMAIS));
            fatura.setValorLiquido(StringToDouble(getNextScanner(scanner), Util.ST_FMT_DOIS_DECIMAIS));
            obj.setFatura(fatura);
            this.avancaLinha(scanner);
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha = Y02 (fatura da NFe)." + ex.getMessage());
        }
    }

    /**
     * A new Transportadora is always set first, because the X03 to X26 loaders write into it.
     * Sub-lines must appear in the order X03, X11, X18, X22, X26; a line out of this order falls
     * back to the main dispatcher.
     */
    private void Transporte_X(Nf obj, Scanner scanner) throws ParseException {
        try {
            obj.setTransportadora(new Transportadora());
            obj.getTransportadora().setModalidadeFrete(Util.valueToModalidadeFrete(getNextScanner(scanner)));
            this.avancaLinha(scanner);

            if (this.idLinha.equals("X03")) {
                this.carregarTransporte_X03(obj, scanner);
            }
            if (this.idLinha.equals("X11")) {
                this.carregarTransporte_X11(obj, scanner);
            }
            if (this.idLinha.equals("X18")) {
                this.carregarTransporte_X18(obj, scanner);
            }
            if (this.idLinha.equals("X22")) {
                this.carregarTransporte_X22(obj, scanner);
            }
            if (this.idLinha.equals("X26")) {
                this.carregarVolume_X26(obj, scanner);
            }
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha = X (transporte da NFe)." + ex.getMessage());
        }
    }

    /**
     * Lacre (X33) lines belong to the X26 line just above them. The volume is added only after its
     * seals are read, and then the next X26 line, if any, is handled by recursion.
     */
    private void carregarVolume_X26(Nf obj, Scanner scanner) throws ParseException {
        Volume volume = new Volume();
        try {
            volume.setQuantidade(Util.StringToInteger(getNextScanner(scanner).trim()));
            volume.setEspecie(getNextScanner(scanner).trim());
            volume.setMarca(getNextScanner(scanner).trim());
            volume.setIdentificacao(getNextScanner(scanner).trim());
            volume.setPesoLiquido(StringToDouble(getNextScanner(scanner), Util.ST_FMT_TRES_DECIMAIS));
            volume.setPesoBruto(StringToDouble(getNextScanner(scanner), Util.ST_FMT_TRES_DECIMAIS));
            this.avancaLinha(scanner);

            if (this.idLinha.equals("X33")) {
                this.carregarLacres_X33(volume, scanner);
            }

            obj.getTransportadora().getVolume().add(volume);
            if (this.idLinha.equals("X26")) {
                this.carregarVolume_X26(obj, scanner);
            }
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha = X26 (volume)." + ex.getMessage());
        }
    }

    /**
     * Recurses over consecutive X33 lines and adds each seal to the current volume.
     */
    private void carregarLacres_X33(Volume volume, Scanner scanner) throws ParseException {
        Lacre lacre = new Lacre();
        try {
            lacre.setNrLacre(getNextScanner(scanner));
            volume.getLacres().add(lacre);
            this.avancaLinha(scanner);
            if (this.idLinha.equals("X33")) {
                this.carregarLacres_X33(volume, scanner);
            }
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha = X33 (lacres)." + ex.getMessage());
        }
    }

    /**
     * Recurses over consecutive X22 lines and adds one trailer per line.
     */
    private void carregarTransporte_X22(Nf obj, Scanner scanner) throws ParseException {
        Reboque reboque = new Reboque();
        try {
            reboque.setPlaca(getNextScanner(scanner));
            reboque.setUf(getNextScanner(scanner));
            reboque.setNrRntc(getNextScanner(scanner));
            obj.getTransportadora().getReboques().add(reboque);
            this.avancaLinha(scanner);
            if (this.idLinha.equals("X22")) {
                this.carregarTransporte_X22(obj, scanner);
            }
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha = X22 (reboque)." + ex.getMessage());
        }
    }

    private void carregarTransporte_X18(Nf obj, Scanner scanner) throws ParseException {
        try {
            obj.getTransportadora().setVeiculoTransporte(new VeiculoTransporte());
            obj.getTransportadora().getVeiculoTransporte().setPlacaVeiculo(getNextScanner(scanner));
            obj.getTransportadora().getVeiculoTransporte().setUfVeiculo(getNextScanner(scanner));
            obj.getTransportadora().getVeiculoTransporte().setNrRNTC(getNextScanner(scanner));
            this.avancaLinha(scanner);
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha = X18 (veículo do transporte)." + ex.getMessage());
        }
    }

    /**
     * This handler reads the X11 line, although its error text names X18. Four values with 2
     * implied decimals, then CFOP and the municipality code.
     */
    private void carregarTransporte_X11(Nf obj, Scanner scanner) throws ParseException {
        try {
            obj.getTransportadora().setRetencao(new RetencaoTransporte());
            obj.getTransportadora().getRetencao().setValorServico(StringToDouble(getNextScanner(scanner), Util.ST_FMT_DOIS_DECIMAIS));
            obj.getTransportadora().getRetencao().setBaseCalculoRetencaoICMS(StringToDouble(getNextScanner(scanner), Util.ST_FMT_DOIS_DECIMAIS));
            obj.getTransportadora().getRetencao().setAliquotaRetencao(StringToDouble(getNextScanner(scanner), Util.ST_FMT_DOIS_DECIMAIS));
            obj.getTransportadora().getRetencao().setValorRetidoICMS(StringToDouble(getNextScanner(scanner), Util.ST_FMT_DOIS_DECIMAIS));
            obj.getTransportadora().getRetencao().setNrCFOP(Util.StringToShort(getNextScanner(scanner)));
            obj.getTransportadora().getRetencao().setNrIbgeMunFg(Util.StringToInteger(getNextScanner(scanner)));
            this.avancaLinha(scanner);
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha = X18 (retenção de transporte)." + ex.getMessage());
        }
    }

    /**
     * After X03, an X04 or X05 line is required, and both fill the same CNPJ/CPF field. Any other
     * line fails the transport group.
     */
    private void carregarTransporte_X03(Nf obj, Scanner scanner) throws ParseException {
        try {
            obj.getTransportadora().setRazaoSocial(getNextScanner(scanner));
            obj.getTransportadora().setNrIe(getNextScanner(scanner));
            obj.getTransportadora().setEndereco(getNextScanner(scanner));
            obj.getTransportadora().setUf(getNextScanner(scanner));
            obj.getTransportadora().setMunicipio(getNextScanner(scanner));

            this.avancaLinha(scanner);
            if (idLinha.equals("X04")) {
                obj.getTransportadora().setNrCnpjCpf(getNextScanner(scanner));
            } else if (idLinha.equals("X05")) {
                obj.getTransportadora().setNrCnpjCpf(getNextScanner(scanner));
            } else {
                throw new ParseException("Ocorreu um erro ao ler as informações de transporte, linha X04 ou X05 obrigatórias nao informadas.");
            }
            this.avancaLinha(scanner);
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha = X03 (dados do transporte NFe)." + ex.getMessage());
        }
    }

    /**
     * The W17 figures are written into the Totais created by W02, so W02 must already have run.
     * Its error message says "transporte".
     */
    private void carregarTotais_W17(Nf obj, Scanner scanner) throws ParseException {
        try {
            obj.getTotais().setValorServico(StringToDouble(getNextScanner(scanner), Util.ST_FMT_DOIS_DECIMAIS));
            obj.getTotais().setBaseCalculoISS(StringToDouble(getNextScanner(scanner), Util.ST_FMT_DOIS_DECIMAIS));
            obj.getTotais().setValorISS(StringToDouble(getNextScanner(scanner), Util.ST_FMT_DOIS_DECIMAIS));
            obj.getTotais().setValorPISISS(StringToDouble(getNextScanner(scanner), Util.ST_FMT_DOIS_DECIMAIS));
            obj.getTotais().setValorCOFINSISS(StringToDouble(getNextScanner(scanner), Util.ST_FMT_DOIS_DECIMAIS));
            this.avancaLinha(scanner);
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha = W17 (transporte da NFe)." + ex.getMessage());
        }
    }

    /**
     * Writes into the Totais object created by W02.
     */
    private void carregarTotais_W23(Nf obj, Scanner scanner) throws ParseException {
        try {
            obj.getTotais().setValorRetidoPIS(StringToDouble(getNextScanner(scanner), Util.ST_FMT_DOIS_DECIMAIS));
            obj.getTotais().setValorRetidoCOFINS(StringToDouble(getNextScanner(scanner), Util.ST_FMT_DOIS_DECIMAIS));
            obj.getTotais().setValorRetidoCSLL(StringToDouble(getNextScanner(scanner), Util.ST_FMT_DOIS_DECIMAIS));
            obj.getTotais().setBaseCalculoIRRPF(StringToDouble(getNextScanner(scanner), Util.ST_FMT_DOIS_DECIMAIS));
            obj.getTotais().setValorRetidoIRRF(StringToDouble(getNextScanner(scanner), Util.ST_FMT_DOIS_DECIMAIS));
            obj.getTotais().setBaseCalculoPrevidencia(StringToDouble(getNextScanner(scanner), Util.ST_FMT_DOIS_DECIMAIS));
            obj.getTotais().setValorRetidoPrevidencia(StringToDouble(getNextScanner(scanner), Util.ST_FMT_DOIS_DECIMAIS));
            this.avancaLinha(scanner);
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha = W23 (totais da NFe)." + ex.getMessage());
        }
    }

    /**
     * Replaces any earlier Totais. The 14 fields are read in fixed order, each with 2 implied
     * decimals, so "12345" becomes 123.45.
     */
    private void carregarTotais_W02(Nf obj, Scanner scanner) throws ParseException {
        try {
            obj.setTotais(new Totais());
            obj.getTotais().setBaseCalculoICMS(StringToDouble(getNextScanner(scanner), Util.ST_FMT_DOIS_DECIMAIS));
            obj.getTotais().setValorICMS(StringToDouble(getNextScanner(scanner), Util.ST_FMT_DOIS_DECIMAIS));
            obj.getTotais().setBaseCalculoICMSST(StringToDouble(getNextScanner(scanner), Util.ST_FMT_DOIS_DECIMAIS));
            obj.getTotais().setValorICMSST(StringToDouble(getNextScanner(scanner), Util.ST_FMT_DOIS_DECIMAIS));
            obj.getTotais().setValorProdutoServico(StringToDouble(getNextScanner(scanner), Util.ST_FMT_DOIS_DECIMAIS));
            obj.getTotais().setValorFrete(StringToDouble(getNextScanner(scanner), Util.ST_FMT_DOIS_DECIMAIS));
            obj.getTotais().setValorSeguro(StringToDouble(getNextScanner(scanner), Util.ST_FMT_DOIS_DECIMAIS));
            obj.getTotais().setValorDesconto(StringToDouble(getNextScanner(scanner), Util.ST_FMT_DOIS_DECIMAIS));
            obj.getTotais().setValorII(StringToDouble(getNextScanner(scanner), Util.ST_FMT_DOIS_DECIMAIS));
            obj.getTotais().setValorIPI(StringToDouble(getNextScanner(scanner), Util.ST_FMT_DOIS_DECIMAIS));
            obj.getTotais().setValorPIS(StringToDouble(getNextScanner(scanner), Util.ST_FMT_DOIS_DECIMAIS));
            obj.getTotais().setValorCOFINS(StringToDouble(getNextScanner(scanner), Util.ST_FMT_DOIS_DECIMAIS));
            obj.getTotais().setValorOutros(StringToDouble(getNextScanner(scanner), Util.ST_FMT_DOIS_DECIMAIS));
            obj.getTotais().setValorNF(StringToDouble(getNextScanner(scanner), Util.ST_FMT_DOIS_DECIMAIS));
            this.avancaLinha(scanner);
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha = W02 (totais da NFe)." + ex.getMessage());
        }
    }

    /**
     * Reads the B line's fields in fixed order; skipped positions are still consumed with
     * getNextScanner to keep the cursor aligned. The Emitente is created here only if none exists
     * yet, so the C line can fill the same object.
     */
    private void IdentificadorNFE(Nf obj, Scanner scanner) throws ParseException {
        try {
            if (obj.getEmitente() == null) {
                obj.setEmitente(new Emitente());
            }

            obj.getEmitente().setNrIbgeUf(Util.StringToShort(getNextScanner(scanner)));
            obj.setNrAleatorio(getNextScanner(scanner));
            obj.setNaturezaOperacao(getNextScanner(scanner));
            // indPag (ignorado).
            getNextScanner(scanner);
            getNextScanner(scanner);//Modelo
            obj.setSerie(Util.StringToShort(getNextScanner(scanner)));
            obj.setNumeroDocumentoFiscal(Util.StringToInteger(getNextScanner(scanner)));
            // The date arrives as "yyyy-MM-dd" and gets a midnight time, for example "2010-05-01"
            // becomes "20100501000000".
            String emissao = getNextScanner(scanner).replaceAll("-", "") + "000000";
            obj.setDataEmissao(LocalDateTimeSerializer.parseDateTime(emissao));
            String dSaiEnt = getNextScanner(scanner);
            String hSaiEnt = getNextScanner(scanner);
            // The departure/arrival date is set only when the time field is not blank.
            // "2010-05-01" with "14:30:00" becomes "20100501143000".
            if (!hSaiEnt.trim().equals("")) {
                obj.setDataEntradaSaida(LocalDateTimeSerializer.parseDateTime(dSaiEnt.replaceAll("-", "") + hSaiEnt.replaceAll(":", "")));
            }
            obj.setTipoDocumento(Util.valueToTipoDocumento(getNextScanner(scanner)));
            obj.setNrIbgeMunicipioFatoGerador(Util.StringToInteger(getNextScanner(scanner)));
            getNextScanner(scanner);//Tipo impressao DANFE
            getNextScanner(scanner);//Tipo Emissao
            getNextScanner(scanner);//Dig chave acesso
            getNextScanner(scanner);//Ambiente
            // Trimmed here because valueToFinalidadeEmissao parses with Integer.parseInt, which
            // rejects surrounding spaces and yields null.
            obj.setFinalidadeEmissao(this.valueToFinalidadeEmissao(getNextScanner(scanner).trim()));
            getNextScanner(scanner);//Emissao Propria
            getNextScanner(scanner);//Tipo visualizacao DANFE
            getNextScanner(scanner);//Processo emissao
            getNextScanner(scanner);//Versao processo emissao
            // Referenced keys are optional and at most one of each kind is read, in the order B13,
            // B14, B20a, B20i, B20j. A repeated type or a different order is not picked up here.
            this.avancaLinha(scanner);

            if (this.idLinha.equals("B13")) {
                this.ChaveRefNFE(obj, scanner);
            }
            if (this.idLinha.equals("B14")) {
                this.ChaveRef(obj, scanner);
            }
            if (this.idLinha.equals("B20a")) {
                this.ChaveRefNFP(obj, scanner);
            }
            if (this.idLinha.equals("B20i")) {
                this.ChaveRefCte(obj, scanner);
            }
            if (this.idLinha.equals("B20j")) {
                this.ChaveRefECF(obj, scanner);
            }
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha = B (Identificadores da NF-e)." + ex.getMessage());
        }
    }

    private void ChaveRefNFE(Nf obj, Scanner scanner) throws ParseException {
        try {
            RefNFe refNfe = new RefNFe();
            refNfe.setChaveAcessoRef(getNextScanner(scanner));
            obj.getChavesReferenciadas().add(refNfe);
            this.avancaLinha(scanner);
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha = B13 (Chave referenciada NF-e)." + ex.getMessage());
        }
    }

    /**
     * B14 reference. The issue month arrives as "AAMM" and is turned into the first day of that
     * month, so "1005" becomes "20100501". An empty field leaves the date unset.
     */
    private void ChaveRef(Nf obj, Scanner scanner) throws ParseException {
        try {
            RefNF refNf = new RefNF();
            refNf.setNrIbgeUf(Util.StringToShort(getNextScanner(scanner)));
            String dtEmissao = getNextScanner(scanner);
            if (!dtEmissao.equals("")) {
                refNf.setDataEmissao(Util.StringToDate("20" + dtEmissao + "01"));
            }
            refNf.setNrCnpj(getNextScanner(scanner));
            refNf.setNrModelo(getNextScanner(scanner));
            refNf.setNrSerie(Util.StringToShort(getNextScanner(scanner)));
            refNf.setNrDocumento(Util.StringToInteger(getNextScanner(scanner)));
            obj.getChavesReferenciadas().add(refNf);
            this.avancaLinha(scanner);
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha = B14 (Chave referenciada NF (Modelo 1/1A))." + ex.getMessage());
        }
    }

    /**
     * B20a reference. It requires a following B20d or B20e line holding the producer's CNPJ or
     * CPF, and it is added to the list only after that line has been read.
     */
    private void ChaveRefNFP(Nf obj, Scanner scanner) throws ParseException {
        try {
            RefNFP refNfp = new RefNFP();
            refNfp.setNrIbgeUf(Util.StringToShort(getNextScanner(scanner)));
            String dtEmissao = getNextScanner(scanner);
            if (!dtEmissao.equals("")) {
                refNfp.setDataEmissao(Util.StringToDate("20" + dtEmissao + "01"));
            }
            refNfp.setNrIe(getNextScanner(scanner).trim());
            refNfp.setNrModelo(getNextScanner(scanner));
            refNfp.setNrSerie(Util.StringToShort(getNextScanner(scanner)));
            refNfp.setNrDocumento(Util.StringToInteger(getNextScanner(scanner)));
            this.avancaLinha(scanner);

            if (this.idLinha.trim().equals("B20d")) {
                refNfp.setNrCnpjCpf(getNextScanner(scanner));
            } else if (this.idLinha.trim().equals("B20e")) {
                refNfp.setNrCnpjCpf(getNextScanner(scanner));
            } else {
                throw new ParseException("Linha B20d ou B20e (CNPJ ou CPF do produtor rural - chave referenciada) não informada no arquivo TXT");
            }
            obj.getChavesReferenciadas().add(refNfp);
            this.avancaLinha(scanner);
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha = B20a (Chave referenciada NF produtor (Modelo 1/1A))." + ex.getMessage());
        }
    }

    private void ChaveRefCte(Nf obj, Scanner scanner) throws ParseException {
        try {
            RefCTe refCte = new RefCTe();
            refCte.setChaveAcessoRefCte(getNextScanner(scanner));
            obj.getChavesReferenciadas().add(refCte);
            this.avancaLinha(scanner);
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha = B20i (Chave referenciada CT-e)." + ex.getMessage());
        }
    }

    /**
     * The ECF reference fields are trimmed before numeric conversion.
     */
    private void ChaveRefECF(Nf obj, Scanner scanner) throws ParseException {
        try {
            RefECF refECF = new RefECF();
            refECF.setNrModelo(getNextScanner(scanner).trim());
            refECF.setNrSeqECF(Util.StringToShort(getNextScanner(scanner).trim()));
            refECF.setNrCOOECF(Util.StringToInteger(getNextScanner(scanner).trim()));
            obj.getChavesReferenciadas().add(refECF);
            this.avancaLinha(scanner);
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha = B20j (Chave referenciada ECF)." + ex.getMessage());
        }
    }

    /**
     * The C line must be followed by C02 or C02a (CNPJ/CPF) and then C05 (address). If either is
     * missing the whole emitter group fails.
     */
    private void Emitente_C(Nf obj, Scanner scanner) throws ParseException {
        try {
            if (obj.getEmitente() == null) {
                obj.setEmitente(new Emitente());
            }
            obj.getEmitente().setRazaoSocial(getNextScanner(scanner));
            obj.getEmitente().setNomeFantasia(getNextScanner(scanner));
            obj.getEmitente().setIe(getNextScanner(scanner));
            obj.getEmitente().setIeSt(getNextScanner(scanner));
            obj.getEmitente().setIm(getNextScanner(scanner));
            obj.getEmitente().setCnae(getNextScanner(scanner));
            obj.getEmitente().setCrt(Util.valueToCrt(getNextScanner(scanner)));

            // A blank trade name is stored as null, not as "". This throws if getNextScanner had
            // returned null, but it returns "" at end of input.
            if (obj.getEmitente().getNomeFantasia().equals("")) {
                obj.getEmitente().setNomeFantasia(null);
            }
            this.avancaLinha(scanner);

            if (this.idLinha.equals("C02")) {
                obj.getEmitente().setNrCnpj(getNextScanner(scanner));
            } else if (this.idLinha.equals("C02a")) {
                obj.getEmitente().setNrCnpj(getNextScanner(scanner));
            } else {
                throw new ParseException("Linha C02 ou C02a (CNPJ ou CPF do emitente) não informada no arquivo TXT");
            }
            this.avancaLinha(scanner);

            if (this.idLinha.equals("C05")) {
                obj.getEmitente().setLogradouro(getNextScanner(scanner));
                obj.getEmitente().setNumeroLogradouro(getNextScanner(scanner));
                obj.getEmitente().setComplemento(getNextScanner(scanner));
                obj.getEmitente().setBairro(getNextScanner(scanner));
                obj.getEmitente().setNrIbgeMunicipio(Util.StringToInteger(getNextScanner(scanner)));
                obj.getEmitente().setNomeMunicipio(getNextScanner(scanner));
                obj.getEmitente().setUf(getNextScanner(scanner));
                obj.getEmitente().setCep(getNextScanner(scanner));
                obj.getEmitente().setNrPais(Util.StringToShort(getNextScanner(scanner)));
                obj.getEmitente().setNomePais(getNextScanner(scanner));
                obj.getEmitente().setTelefone(getNextScanner(scanner));
            } else {
                throw new ParseException("Linha C05 (endereco do emitente) não informada no arquivo TXT");
            }
            this.avancaLinha(scanner);
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha = C (Emitente)." + ex.getMessage());
        }
    }

    /**
     * D line (avulsa). Both dates have their dashes removed and are parsed with the year-first
     * format. A blank date is passed to the parser unchanged.
     */
    private void Avulsa_D(Nf obj, Scanner scanner) throws ParseException {
        try {
            obj.setFisco(new Fisco());
            obj.getFisco().setCnpj(getNextScanner(scanner));
            obj.getFisco().setOrgao(getNextScanner(scanner));
            obj.getFisco().setMatriculaAgente(getNextScanner(scanner));
            obj.getFisco().setNomeAgente(getNextScanner(scanner));
            obj.getFisco().setTelefone(getNextScanner(scanner));
            obj.getFisco().setUf(getNextScanner(scanner));
            obj.getFisco().setNumeroDAR(getNextScanner(scanner));
            obj.getFisco().setDataEmissao(br.com.alnevan.util.Util.parseData(getNextScanner(scanner).replaceAll("-", ""), br.com.alnevan.util.Util.FMTYYYYMMDDHHMMSS));
            obj.getFisco().setValorTotal(StringToDouble(getNextScanner(scanner).trim(), Util.ST_FMT_DOIS_DECIMAIS));
            obj.getFisco().setReparticaoFiscal(getNextScanner(scanner));
            obj.getFisco().setDataPagamento(br.com.alnevan.util.Util.parseData(getNextScanner(scanner).replaceAll("-", ""), br.com.alnevan.util.Util.FMTYYYYMMDDHHMMSS));
            this.avancaLinha(scanner);
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha = D (avulsa - fisco emitente)." + ex.getMessage());
        }
    }

    /**
     * E02 and E03 are optional here, unlike the emitter's C02 lines. E05 is mandatory.
     */
    private void Destinatario_E(Nf obj, Scanner scanner) throws ParseException {
        try {
            obj.setDestinatario(new Destinatario());
            obj.getDestinatario().setNomeDestino(getNextScanner(scanner));
            obj.getDestinatario().setIe(getNextScanner(scanner));
            obj.getDestinatario().setNrSuframa(getNextScanner(scanner));
            obj.getDestinatario().setEmail(getNextScanner(scanner));
            this.avancaLinha(scanner);
            if (idLinha.equals("E02")) {
                obj.getDestinatario().setNrCnpjCpf(getNextScanner(scanner));
                this.avancaLinha(scanner);
            } else if (idLinha.equals("E03")) {
                obj.getDestinatario().setNrCnpjCpf(getNextScanner(scanner));
                this.avancaLinha(scanner);
            }

            if (this.idLinha.equals("E05")) {
                obj.getDestinatario().setLogradouro(getNextScanner(scanner));
                obj.getDestinatario().setNumeroLogradouro(getNextScanner(scanner));
                obj.getDestinatario().setComplemento(getNextScanner(scanner));
                obj.getDestinatario().setBairro(getNextScanner(scanner));
                obj.getDestinatario().setNrIbgeMunicipio(Util.StringToInteger(getNextScanner(scanner)));
                obj.getDestinatario().setNomeMunicipio(getNextScanner(scanner));
                obj.getDestinatario().setUf(getNextScanner(scanner));
                obj.getDestinatario().setCep(getNextScanner(scanner));
                obj.getDestinatario().setNrPais(Util.StringToShort(getNextScanner(scanner)));
                obj.getDestinatario().setNomePais(getNextScanner(scanner));
                obj.getDestinatario().setTelefone(getNextScanner(scanner));
            } else {
                throw new ParseException("Linha E05 (endereco do destinatário) não informada no arquivo TXT");
            }
            // For a foreign recipient (UF "EX"), a missing document becomes fourteen zeros and an
            // empty CEP becomes eight zeros. This happens only after E05 has set the UF.
            if (obj.getDestinatario().getUf().equals("EX")) {
                if (obj.getDestinatario().getNrCnpjCpf() == null) {
                    obj.getDestinatario().setNrCnpjCpf("00000000000000");
                }
                if (obj.getDestinatario().getCep().equals("")) {
                    obj.getDestinatario().setCep("00000000");
                }
            }
            this.avancaLinha(scanner);
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha = E (Destinatário)." + ex.getMessage());
        }
    }

    /**
     * F (pickup location) requires F02 or F02a to follow it.
     */
    private void Local_F(Nf obj, Scanner scanner) throws ParseException {
        try {
            Local local = new LocalRetirada();
            local.setLogradouro(getNextScanner(scanner));
            local.setNumero(getNextScanner(scanner));
            local.setComplemento(getNextScanner(scanner));
            local.setBairro(getNextScanner(scanner));
            local.setNrIbgeMunicipio(Util.StringToInteger(getNextScanner(scanner)));
            local.setNomeMunicipio(getNextScanner(scanner));
            local.setUf(getNextScanner(scanner));
            this.avancaLinha(scanner);

            if (this.idLinha.equals("F02")) {
                local.setCnpj(getNextScanner(scanner));
            } else if (this.idLinha.equals("F02a")) {
                local.setCnpj(getNextScanner(scanner));
            } else {
                throw new ParseException("Linha F02 ou F02a (CNPJ ou CPF do local de retirada) não informada no arquivo TXT");
            }
            obj.getLocais().add(local);
            this.avancaLinha(scanner);
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha = F (Local de retirada)." + ex.getMessage());
        }
    }

    /**
     * G (delivery location) requires G02 or G02a to follow it.
     */
    private void Local_G(Nf obj, Scanner scanner) throws ParseException {
        try {
            Local local = new LocalEntrega();
            local.setLogradouro(getNextScanner(scanner));
            local.setNumero(getNextScanner(scanner));
            local.setComplemento(getNextScanner(scanner));
            local.setBairro(getNextScanner(scanner));
            local.setNrIbgeMunicipio(Util.StringToInteger(getNextScanner(scanner)));
            local.setNomeMunicipio(getNextScanner(scanner));
            local.setUf(getNextScanner(scanner));
            this.avancaLinha(scanner);

            if (this.idLinha.equals("G02")) {
                local.setCnpj(getNextScanner(scanner));
            } else if (this.idLinha.equals("G02a")) {
                local.setCnpj(getNextScanner(scanner));
            } else {
                throw new ParseException("Linha G02 ou G02a (CNPJ ou CPF do local de entrega) não informada no arquivo TXT");
            }
            obj.getLocais().add(local);
            this.avancaLinha(scanner);
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha = G (Local de Entrega)." + ex.getMessage());
        }
    }

    private void Item_H(Nf obj, Scanner scanner) throws ParseException {
        Item item = new Item();
        try {
            item.setNrItem(Util.StringToInteger(getNextScanner(scanner)));
            item.setObservacao(getNextScanner(scanner));
            this.avancaLinha(scanner);

            if (!idLinha.equals("I")) {
                throw new ParseException("Nao existe informações (linha I) do item " + item.getNrItem().toString());
            } else {
                this.carregarItem_I(scanner, item);
            }

            obj.getItens().add(item);
            if (this.idLinha.equals("H")) {
                this.Item_H(obj, scanner);
            }
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha = H (Item)." + ex.getMessage());
        }

    }

    private void carregarItem_I(Scanner scanner, Item item) throws ParseException {
        try {
            item.setCodigoProduto(getNextScanner(scanner));
            item.setEan(getNextScanner(scanner));
            item.setNomeProduto(getNextScanner(scanner));
            item.setNcm(getNextScanner(scanner));
            item.setExTIPI(getNextScanner(scanner));
            // The genre is the first two characters of the NCM. An NCM shorter than 2 characters
            // throws StringIndexOutOfBoundsException here.
            item.setGenero(item.getNcm().substring(0, 2));
            item.setCfop(Util.StringToShort(getNextScanner(scanner)));
            item.setUnidadeComercial(getNextScanner(scanner));
            // Quantities use 4 implied decimals and unit prices use 10, so "15000000000" becomes
            // 1.5 as a unit price.
            item.setQuantidadeComercial(StringToDouble(getNextScanner(scanner), Util.ST_FMT_QUATRO_DECIMAIS));
            item.setValorUnitario(StringToDouble(getNextScanner(scanner), Util.ST_FMT_DEZ_DECIMAIS));
            item.setValorProduto(StringToDouble(getNextScanner(scanner), Util.ST_FMT_DOIS_DECIMAIS));
            item.setEanTrib(getNextScanner(scanner));//EAN Tributavel.
            item.setUnidadeTributavel(getNextScanner(scanner));
            item.setQuantidadeTributavel(StringToDouble(getNextScanner(scanner), Util.ST_FMT_QUATRO_DECIMAIS));
            item.setValorUnitarioTributacao(StringToDouble(getNextScanner(scanner), Util.ST_FMT_DEZ_DECIMAIS));
            item.setValorFrete(StringToDouble(getNextScanner(scanner), Util.ST_FMT_DOIS_DECIMAIS));
            item.setValorSeguro(StringToDouble(getNextScanner(scanner), Util.ST_FMT_DOIS_DECIMAIS));
            item.setValorDesconto(StringToDouble(getNextScanner(scanner), Util.ST_FMT_DOIS_DECIMAIS));
            item.setValorOutros(StringToDouble(getNextScanner(scanner), Util.ST_FMT_DOIS_DECIMAIS));
            item.setItemCompoeTotal(Util.valueToCompoeTotal(getNextScanner(scanner)));
            item.setNrPedidoCompra(getNextScanner(scanner));
            item.setNrItemPedidoCompra(getNextScanner(scanner));
            this.avancaLinha(scanner);

            if (this.idLinha.equals("I18")) {
                this.carregarItem_I18(item, scanner);
            }
            if (this.idLinha.equals("J")) {
                this.carregarVeiculo_J(item, scanner);
            }
            if (this.idLinha.equals("K")) {
                this.carregarMedicamento_K(item, scanner);
            }
            if (this.idLinha.equals("L")) {
                this.carregarArmamento_L(item, scanner);
            }
            if (this.idLinha.equals("L01")) {
                this.carregarCombustivel_L01(item, scanner);
            }
            if (this.idLinha.equals("M")) {
                this.carregarTributos_M(item, scanner);
            }

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha = I (Item)." + ex.getMessage());
        }
    }

    private void carregarTributos_M(Item item, Scanner scanner) throws ParseException {
        try {
            this.avancaLinha(scanner);
            if (this.idLinha.equals("N")) {
                this.carregarICMS_N(item, scanner);
            }
            if (this.idLinha.equals("O")) {
                this.carregarIPI_O(item, scanner);
            }
            if (this.idLinha.equals("P")) {
                this.carregarII_P(item, scanner);
            }
            if (this.idLinha.equals("U")) {
                this.carregarISSQN_U(item, scanner);
            }
            if (this.idLinha.equals("Q")) {
                this.carregarPIS_Q(item, scanner);
            }
            if (this.idLinha.equals("R")) {
                this.carregarPIS_R(item, scanner);
            }
            if (this.idLinha.equals("S")) {
                this.carregarCOFINS_S(item, scanner);
            }
            if (this.idLinha.equals("T")) {
                this.carregarCOFINS_T(item, scanner);
            }
            if (this.idLinha.equals("I")) {
                this.carregarItem_I(scanner, item);
            }
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha = M (Tributos)." + ex.getMessage());
        }
    }

    /**
     * T line. It requires a following T02 (rate) or T04 (quantity) line, and both update the same
     * Cofinsst.
     */
    private void carregarCOFINS_T(Item item, Scanner scanner) throws ParseException {
        Cofinsst cofinsSt = new Cofinsst();
        try {
            cofinsSt.setValorST(StringToDouble(getNextScanner(scanner), Util.ST_FMT_DOIS_DECIMAIS));
            this.avancaLinha(scanner);
            if (!this.idLinha.equals("T02") && !this.idLinha.equals("T04")) {
                throw new ParseException("Linhas T02 ou T04 (COFINSST por aliquota ou quantidade) não informadas.");
            }
            if (this.idLinha.equals("T02")) {
                cofinsSt.setValorBCST(StringToDouble(getNextScanner(scanner), Util.ST_FMT_DOIS_DECIMAIS));
                cofinsSt.setValorPercentualAliquotaST(StringToDouble(getNextScanner(scanner), Util.ST_FMT_DOIS_DECIMAIS));
            }
            if (this.idLinha.equals("T04")) {
                cofinsSt.setValorQuantidadeST(StringToDouble(getNextScanner(scanner), Util.ST_FMT_QUATRO_DECIMAIS));
                cofinsSt.setValorAliquotaST(StringToDouble(getNextScanner(scanner), Util.ST_FMT_QUATRO_DECIMAIS));
            }
            item.setCofinsst(cofinsSt);
            this.avancaLinha(scanner);
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler as informações do COFINS ST." + ex.getMessage());
        }
    }

    /**
     * Exactly one COFINS variant is chosen by the sub-line. The situation code on S03 is read only
     * to move past it and is fixed to ST_03. S05 additionally requires an S07 or S09 line.
     */
    private void carregarCOFINS_S(Item item, Scanner scanner) throws ParseException {
        try {
            this.avancaLinha(scanner);

            if (this.idLinha.equals("S02")) {
                CofinsAliq cofinsAliq = new CofinsAliq();
                cofinsAliq.setSituacaoTributaria(Util.valueToSituacaoTributariaCFAliq(getNextScanner(scanner)));
                cofinsAliq.setValorBC(StringToDouble(getNextScanner(scanner), Util.ST_FMT_DOIS_DECIMAIS));
                cofinsAliq.setPercentualAliq(StringToDouble(getNextScanner(scanner), Util.ST_FMT_DOIS_DECIMAIS));
                cofinsAliq.setValor(StringToDouble(getNextScanner(scanner), Util.ST_FMT_DOIS_DECIMAIS));
                item.setCofins(cofinsAliq);
            } else if (this.idLinha.equals("S03")) {
                CofinsQtde cofinsQtde = new CofinsQtde();
                // Situacao Tributaria.
                getNextScanner(scanner);
                cofinsQtde.setQuantidadeVendida(StringToDouble(getNextScanner(scanner), Util.ST_FMT_QUATRO_DECIMAIS));
                cofinsQtde.setValorAliq(StringToDouble(getNextScanner(scanner), Util.ST_FMT_QUATRO_DECIMAIS));
                cofinsQtde.setValor(StringToDouble(getNextScanner(scanner), Util.ST_FMT_DOIS_DECIMAIS));
                cofinsQtde.setSituacaoTributaria(SituacaoTributariaCFQtde.ST_03);
                item.setCofins(cofinsQtde);
            } else if (this.idLinha.equals("S04")) {
                Cofinsnt cofinsNt = new Cofinsnt();
                cofinsNt.setSituacaoTributaria(Util.valueToSituacaoTributariaCFNT(getNextScanner(scanner)));
                item.setCofins(cofinsNt);
            } else if (this.idLinha.equals("S05")) {
                CofinsOutros cofinsOutros = new CofinsOutros();
                cofinsOutros.setSituacaoTributaria(this.valueToSituacaoTributariaCFOUTROS(getNextScanner(scanner)));
                cofinsOutros.setValor(StringToDouble(getNextScanner(scanner), Util.ST_FMT_DOIS_DECIMAIS));
                // Final da linha.
                this.avancaLinha(scanner);
                if (!this.idLinha.equals("S07") && !this.idLinha.equals("S09")) {
                    throw new ParseException("Linhas S07 ou S09 (COFINSOutros por aliquota ou quantidade) não informadas.");
                }
                if (this.idLinha.equals("S07")) {
                    cofinsOutros.setValorBC(StringToDouble(getNextScanner(scanner), Util.ST_FMT_DOIS_DECIMAIS));
                    cofinsOutros.setPercentualAliq(StringToDouble(getNextScanner(scanner), Util.ST_FMT_DOIS_DECIMAIS));
                }
                if (this.idLinha.equals("S09")) {
                    cofinsOutros.setQuantidadeVendida(StringToDouble(getNextScanner(scanner), Util.ST_FMT_QUATRO_DECIMAIS));
                    cofinsOutros.setValorAliq(StringToDouble(getNextScanner(scanner), Util.ST_FMT_QUATRO_DECIMAIS));
                }
                item.setCofins(cofinsOutros);
            }
            // Moves past the last line consumed: S02, S03 or S04, or S07/S09 in the S05 branch.
            this.avancaLinha(scanner);
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha = S (Cofins)." + ex.getMessage());
        }
    }

    /**
     * R line. It requires a following R02 or R04 line.
     */
    private void carregarPIS_R(Item item, Scanner scanner) throws ParseException {
        Pisst pisSt = new Pisst();
        try {
            pisSt.setValorST(StringToDouble(getNextScanner(scanner), Util.ST_FMT_DOIS_DECIMAIS));
            this.avancaLinha(scanner);
            if (!this.idLinha.equals("R02") && !this.idLinha.equals("R04")) {
                throw new ParseException("Linhas R02 ou R04 (PISST por aliquota ou quantidade) não informadas.");
            }
            if (this.idLinha.equals("R02")) {
                pisSt.setValorBCST(StringToDouble(getNextScanner(scanner), Util.ST_FMT_DOIS_DECIMAIS));
                pisSt.setValorPercentualAliqST(StringToDouble(getNextScanner(scanner), Util.ST_FMT_DOIS_DECIMAIS));
            }
            if (this.idLinha.equals("R04")) {
                pisSt.setQuantidadeST(StringToDouble(getNextScanner(scanner), Util.ST_FMT_QUATRO_DECIMAIS));
                pisSt.setValorReaisAliquotaST(StringToDouble(getNextScanner(scanner), Util.ST_FMT_QUATRO_DECIMAIS));
            }
            item.setPisst(pisSt);
            this.avancaLinha(scanner);
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler as informações do PIS ST. " + ex.getMessage());
        }
    }

    /**
     * The PIS counterpart of the COFINS loader: Q03 always gets ST_03 regardless of the file, and
     * Q05 requires Q07 or Q10.
     */
    private void carregarPIS_Q(Item item, Scanner scanner) throws ParseException {
        try {
            this.avancaLinha(scanner);

            if (this.idLinha.equals("Q02")) {
                PisAliq pisAliq = new PisAliq();
                pisAliq.setSituacaotributaria(Util.valueToSituacaoTributariaPISAliq(getNextScanner(scanner)));
                pisAliq.setValorBC(StringToDouble(getNextScanner(scanner), Util.ST_FMT_DOIS_DECIMAIS));
                pisAliq.setPercentualAliq(StringToDouble(getNextScanner(scanner), Util.ST_FMT_DOIS_DECIMAIS));
                pisAliq.setValor(StringToDouble(getNextScanner(scanner), Util.ST_FMT_DOIS_DECIMAIS));
                item.setPis(pisAliq);
            } else if (this.idLinha.equals("Q03")) {
                PisQtde pisQtde = new PisQtde();
                pisQtde.setSituacaotributaria(SituacaoTributariaPISQtde.ST_03);
                // Situaçao tributaria.
                getNextScanner(scanner);
                pisQtde.setQuantidadeVendida(StringToDouble(getNextScanner(scanner), Util.ST_FMT_QUATRO_DECIMAIS));
                pisQtde.setAliquota(StringToDouble(getNextScanner(scanner), Util.ST_FMT_QUATRO_DECIMAIS));
                pisQtde.setValor(StringToDouble(getNextScanner(scanner), Util.ST_FMT_DOIS_DECIMAIS));
                item.setPis(pisQtde);
            } else if (this.idLinha.equals("Q04")) {
                Pisnt pisNt = new Pisnt();
                pisNt.setSituacaotributaria(this.valueToSituacaoTributariaPISNT(getNextScanner(scanner)));
                item.setPis(pisNt);
            } else if (this.idLinha.equals("Q05")) {
                PisOutros pisOutros = new PisOutros();
                pisOutros.setSituacaotributaria(this.valueToSituacaoTributariaPISOUTROS(getNextScanner(scanner)));
                pisOutros.setValor(StringToDouble(getNextScanner(scanner), Util.ST_FMT_DOIS_DECIMAIS));
                this.avancaLinha(scanner);

                if (!this.idLinha.equals("Q07") && !this.idLinha.equals("Q10")) {
                    throw new ParseException("Linhas Q07 ou Q10 (PISOutros por aliquota ou quantidade) não informadas.");
                }
                if (this.idLinha.equals("Q07")) {
                    pisOutros.setValorBC(StringToDouble(getNextScanner(scanner), Util.ST_FMT_DOIS_DECIMAIS));
                    pisOutros.setPercentualAliq(StringToDouble(getNextScanner(scanner), Util.ST_FMT_DOIS_DECIMAIS));
                }
                if (this.idLinha.equals("Q10")) {
                    pisOutros.setQuantidadeVendida(StringToDouble(getNextScanner(scanner), Util.ST_FMT_QUATRO_DECIMAIS));
                    pisOutros.setAliquota(StringToDouble(getNextScanner(scanner), Util.ST_FMT_QUATRO_DECIMAIS));
                }
                item.setPis(pisOutros);
            }
            this.avancaLinha(scanner);
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha = Q (Pis)." + ex.getMessage());
        }
    }

    private void carregarISSQN_U(Item item, Scanner scanner) throws ParseException {
        try {
            Issqn issqn = new Issqn();
            issqn.setValorBC(StringToDouble(getNextScanner(scanner), Util.ST_FMT_DOIS_DECIMAIS));
            issqn.setAliquota(StringToDouble(getNextScanner(scanner), Util.ST_FMT_DOIS_DECIMAIS));
            issqn.setValor(StringToDouble(getNextScanner(scanner), Util.ST_FMT_DOIS_DECIMAIS));
            issqn.setNrIbgeMunicipioFG(Util.StringToInteger(getNextScanner(scanner)));
            issqn.setCodigoListaServicos(getNextScanner(scanner));
            issqn.setSituacaoTributaria(this.valueToSituacaoTribISSQN(getNextScanner(scanner)));
            item.setIssqn(issqn);
            this.avancaLinha(scanner);
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler as informações do ISSQN (Imposto sobre servicos). " + ex.getMessage());
        }
    }

    private void carregarII_P(Item item, Scanner scanner) throws ParseException {
        try {
            Ii ii = new Ii();
            ii.setValorBCII(StringToDouble(getNextScanner(scanner), Util.ST_FMT_DOIS_DECIMAIS));
            ii.setValorDespesasAduaneiras(StringToDouble(getNextScanner(scanner), Util.ST_FMT_DOIS_DECIMAIS));
            ii.setValorII(StringToDouble(getNextScanner(scanner), Util.ST_FMT_DOIS_DECIMAIS));
            ii.setValorIOF(StringToDouble(getNextScanner(scanner), Util.ST_FMT_DOIS_DECIMAIS));
            item.setIi(ii);
            this.avancaLinha(scanner);
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler as informações do II (Imposto de Importação). " + ex.getMessage());
        }
    }

    /**
     * All five IPI header fields are read first, because the subtype is known only from the next
     * line. Only O07 and O08 set ipi; any other line leaves it null and setClasseEnquadramento
     * throws.
     */
    private void carregarIPI_O(Item item, Scanner scanner) throws ParseException {
        try {
            Ipi ipi = null;
            String clEnq = getNextScanner(scanner);
            String cnpjProd = getNextScanner(scanner);
            String cSelo = getNextScanner(scanner);
            String qSelo = getNextScanner(scanner);
            String cEnq = getNextScanner(scanner);

            this.avancaLinha(scanner);
            if (this.idLinha.equals("O07")) {
                IpiTrib ipiTrib = new IpiTrib();
                ipiTrib.setSituacaoTributaria(this.valueToSituacaoTributariaIPITrib(getNextScanner(scanner)));
                ipiTrib.setValor(StringToDouble(getNextScanner(scanner), Util.ST_FMT_DOIS_DECIMAIS));
                this.avancaLinha(scanner);

                // After an O07 line, an O10 or O11 line is required.
                if (!this.idLinha.equals("O10") && !this.idLinha.equals("O11")) {
                    throw new ParseException("Linha obrigatória O10 ou O11 (IPI por alíquota ou por quantidade) não informada no TXT.");
                }

                if (this.idLinha.equals("O10")) {
                    ipiTrib.setValorBC(StringToDouble(getNextScanner(scanner), Util.ST_FMT_DOIS_DECIMAIS));
                    ipiTrib.setAliquota(StringToDouble(getNextScanner(scanner), Util.ST_FMT_DOIS_DECIMAIS));
                }
                if (this.idLinha.equals("O11")) {
                    ipiTrib.setQuantidadeTotal(StringToDouble(getNextScanner(scanner), Util.ST_FMT_DOIS_DECIMAIS));
                    ipiTrib.setValorUnidTributavel(StringToDouble(getNextScanner(scanner), Util.ST_FMT_DOIS_DECIMAIS));
                }

                ipi = ipiTrib;
            }
            if (this.idLinha.equals("O08")) {
                Ipint ipiNt = new Ipint();
                ipiNt.setSituacaoTributaria(this.valueToSituacaoTributariaIPINT(getNextScanner(scanner)));
                ipi = ipiNt;
            }

            ipi.setClasseEnquadramento(clEnq);
            ipi.setCnpjProdutor(cnpjProd);
            ipi.setCodigoEnquadramento(cEnq);
            ipi.setCodigoSelo(cSelo);
            ipi.setNrSeloIpi(qSelo);
            item.setIpi(ipi);
            this.avancaLinha(scanner);
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler as informações do IPI." + ex.getMessage());
        }
    }

    /**
     * Each ICMS variant has its own field count, so the whole N0x line is read into a separate
     * scanner. A short line then yields "" for the missing fields instead of reading into the next
     * line.
     */
    private void carregarICMS_N(Item item, Scanner scanner) throws ParseException {
        try {
            // Consumes the rest of the bare "N|" line and reads the variant identifier.
            this.avancaLinha(scanner);
            // nextLine returns the remainder after the identifier, so the first token in
            // scannerLine is the first data field.
            String linha = scanner.nextLine();
            Scanner scannerLine = new Scanner(linha);
            scannerLine.useDelimiter(scanner.delimiter());

            if (this.idLinha.equals("N02")) {
                Icmsn00 icms00 = new Icmsn00();
                icms00.setOrigemMercadoria(Util.valueToOrigemMercadoria(getNextScanner(scannerLine)));
                // CST'.
                getNextScanner(scannerLine);
                icms00.setModalidadeBC(Util.valueToModalidadeBCICMS(getNextScanner(scannerLine)));
                icms00.setBaseCalculo(StringToDouble(getNextScanner(scannerLine), Util.ST_FMT_DOIS_DECIMAIS));
                icms00.setAliquota(StringToDouble(getNextScanner(scannerLine), Util.ST_FMT_DOIS_DECIMAIS));
                icms00.setValor(StringToDouble(getNextScanner(scannerLine), Util.ST_FMT_DOIS_DECIMAIS));
                item.setIcms(icms00);
            }

            if (this.idLinha.equals("N03")) {
                Icmsn10 icms10 = new Icmsn10();
                icms10.setOrigemMercadoria(Util.valueToOrigemMercadoria(getNextScanner(scannerLine)));
                // CST.
                getNextScanner(scannerLine);
                icms10.setModalidadeBC(Util.valueToModalidadeBCICMS(getNextScanner(scannerLine)));
                icms10.setBaseCalculo(StringToDouble(getNextScanner(scannerLine), Util.ST_FMT_DOIS_DECIMAIS));
                icms10.setAliquota(StringToDouble(getNextScanner(scannerLine), Util.ST_FMT_DOIS_DECIMAIS));
                icms10.setValor(StringToDouble(getNextScanner(scannerLine), Util.ST_FMT_DOIS_DECIMAIS));
                icms10.setModalidadeBCST(Util.valueToModalidadeBCICMSST(getNextScanner(scannerLine)));
                icms10.setPercentualMargem(StringToDouble(getNextScanner(scannerLine), Util.ST_FMT_DOIS_DECIMAIS));
                icms10.setPercentualReducaoBCST(StringToDouble(getNextScanner(scannerLine), Util.ST_FMT_DOIS_DECIMAIS));
                icms10.setValorBCST(StringToDouble(getNextScanner(scannerLine), Util.ST_FMT_DOIS_DECIMAIS));
                icms10.setAliquotaST(StringToDouble(getNextScanner(scannerLine), Util.ST_FMT_DOIS_DECIMAIS));
                icms10.setValorST(StringToDouble(getNextScanner(scannerLine), Util.ST_FMT_DOIS_DECIMAIS));
                item.setIcms(icms10);
            }
            if (this.idLinha.equals("N04")) {
                Icmsn20 icms20 = new Icmsn20();
                icms20.setOrigemMercadoria(Util.valueToOrigemMercadoria(getNextScanner(scannerLine)));
                // CST.
                getNextScanner(scannerLine);
                icms20.setModalidadeBC(Util.valueToModalidadeBCICMS(getNextScanner(scannerLine)));
                icms20.setPercentualReducaoBC(StringToDouble(getNextScanner(scannerLine), Util.ST_FMT_DOIS_DECIMAIS));
                icms20.setBaseCalculo(StringToDouble(getNextScanner(scannerLine), Util.ST_FMT_DOIS_DECIMAIS));
                icms20.setAliquota(StringToDouble(getNextScanner(scannerLine), Util.ST_FMT_DOIS_DECIMAIS));
                icms20.setValor(StringToDouble(getNextScanner(scannerLine), Util.ST_FMT_DOIS_DECIMAIS));
                item.setIcms(icms20);
            }

            if (this.idLinha.equals("N05")) {
                Icmsn30 icms30 = new Icmsn30();
                icms30.setOrigemMercadoria(Util.valueToOrigemMercadoria(getNextScanner(scannerLine)));
                // CST.
                getNextScanner(scannerLine);
                icms30.setModalidadeBCST(Util.valueToModalidadeBCICMSST(getNextScanner(scannerLine)));
                icms30.setPercentualMargemST(StringToDouble(getNextScanner(scannerLine), Util.ST_FMT_DOIS_DECIMAIS));
                icms30.setPercentualReducaoBCST(StringToDouble(getNextScanner(scannerLine), Util.ST_FMT_DOIS_DECIMAIS));
                icms30.setValorBCST(StringToDouble(getNextScanner(scannerLine), Util.ST_FMT_DOIS_DECIMAIS));
                icms30.setAliquotaST(StringToDouble(getNextScanner(scannerLine), Util.ST_FMT_DOIS_DECIMAIS));
                icms30.setValorST(StringToDouble(getNextScanner(scannerLine), Util.ST_FMT_DOIS_DECIMAIS));
                item.setIcms(icms30);
            }
            if (this.idLinha.equals("N06")) {
                Icms icms = null;
                String origem = getNextScanner(scannerLine);
                String cstTXT = getNextScanner(scannerLine);
                String vICMS = getNextScanner(scannerLine);
                String motDesICMS = getNextScanner(scannerLine);

                // N06 carries CST 40, 41 or 50 in one layout. Any other CST leaves icms null, and
                // null is stored on the item.
                if (cstTXT.equals("40")) {
                    Icmsn40 icms40 = new Icmsn40();
                    icms40.setOrigemMercadoria(Util.valueToOrigemMercadoria(origem));
                    icms40.setValor(StringToDouble(vICMS, Util.ST_FMT_DOIS_DECIMAIS));
                    icms40.setMotivoDesoneracao(Util.valueToMotivoDesoneracao(motDesICMS));
                    icms = icms40;

                }
                if (cstTXT.equals("41")) {
                    Icmsn41 icms41 = new Icmsn41();
                    icms41.setOrigemMercadoria(Util.valueToOrigemMercadoria(origem));
                    icms41.setValor(StringToDouble(vICMS, Util.ST_FMT_DOIS_DECIMAIS));
                    icms41.setMotivoDesoneracao(Util.valueToMotivoDesoneracao(motDesICMS));
                    icms = icms41;
                }
                if (cstTXT.equals("50")) {
                    Icmsn50 icms50 = new Icmsn50();
                    icms50.setOrigemMercadoria(Util.valueToOrigemMercadoria(origem));
                    icms50.setValor(StringToDouble(vICMS, Util.ST_FMT_DOIS_DECIMAIS));
                    icms50.setMotivoDesoneracao(Util.valueToMotivoDesoneracao(motDesICMS));
                    icms = icms50;
                }
                item.setIcms(icms);
            }

            if (this.idLinha.equals("N07")) {
                Icmsn51 icmsn51 = new Icmsn51();
                icmsn51.setOrigemMercadoria(Util.valueToOrigemMercadoria(getNextScanner(scannerLine)));
                //cst
                getNextScanner(scannerLine);
                icmsn51.setModalidadeBC(Util.valueToModalidadeBCICMS(getNextScanner(scannerLine)));
                icmsn51.setPercentualReducaoBC(StringToDouble(getNextScanner(scannerLine), Util.ST_FMT_DOIS_DECIMAIS));
                icmsn51.setBaseCalculo(StringToDouble(getNextScanner(scannerLine), Util.ST_FMT_DOIS_DECIMAIS));
                icmsn51.setAliquota(StringToDouble(getNextScanner(scannerLine), Util.ST_FMT_DOIS_DECIMAIS));
                icmsn51.setValor(StringToDouble(getNextScanner(scannerLine), Util.ST_FMT_DOIS_DECIMAIS));
                item.setIcms(icmsn51);
            }
            if (this.idLinha.equals("N08")) {
                Icmsn60 icmsn60 = new Icmsn60();
                icmsn60.setOrigemMercadoria(Util.valueToOrigemMercadoria(getNextScanner(scannerLine)));
                //cst
                getNextScanner(scannerLine);
                icmsn60.setValorBCST(StringToDouble(getNextScanner(scannerLine), Util.ST_FMT_DOIS_DECIMAIS));
                icmsn60.setValorST(StringToDouble(getNextScanner(scannerLine), Util.ST_FMT_DOIS_DECIMAIS));
                item.setIcms(icmsn60);
            }
            if (this.idLinha.equals("N09")) {
                Icmsn70 icmsn70 = new Icmsn70();
                icmsn70.setOrigemMercadoria(Util.valueToOrigemMercadoria(getNextScanner(scannerLine)));
                //cst
                getNextScanner(scannerLine);
                icmsn70.setModalidadeBC(Util.valueToModalidadeBCICMS(getNextScanner(scannerLine)));
                icmsn70.setPercentualReducaoBC(StringToDouble(getNextScanner(scannerLine), Util.ST_FMT_DOIS_DECIMAIS));
                icmsn70.setBaseCalculo(StringToDouble(getNextScanner(scannerLine), Util.ST_FMT_DOIS_DECIMAIS));
                icmsn70.setAliquota(StringToDouble(getNextScanner(scannerLine), Util.ST_FMT_DOIS_DECIMAIS));
                icmsn70.setValor(StringToDouble(getNextScanner(scannerLine), Util.ST_FMT_DOIS_DECIMAIS));
                icmsn70.setModalidadeBCST(Util.valueToModalidadeBCICMSST(getNextScanner(scannerLine)));
                icmsn70.setPercentualMargem(StringToDouble(getNextScanner(scannerLine), Util.ST_FMT_DOIS_DECIMAIS));
                icmsn70.setPercentualReducaoBCST(StringToDouble(getNextScanner(scannerLine), Util.ST_FMT_DOIS_DECIMAIS));
                icmsn70.setValorBCST(StringToDouble(getNextScanner(scannerLine), Util.ST_FMT_DOIS_DECIMAIS));
                icmsn70.setAliquotaST(StringToDouble(getNextScanner(scannerLine), Util.ST_FMT_DOIS_DECIMAIS));
                icmsn70.setValorST(StringToDouble(getNextScanner(scannerLine), Util.ST_FMT_DOIS_DECIMAIS));
                item.setIcms(icmsn70);
            }
            if (this.idLinha.equals("N10")) {
                Icmsn90 icmsn90 = new Icmsn90();
                icmsn90.setOrigemMercadoria(Util.valueToOrigemMercadoria(getNextScanner(scannerLine)));
                //cst
                getNextScanner(scannerLine);
                icmsn90.setModalidadeBC(Util.valueToModalidadeBCICMS(getNextScanner(scannerLine)));
                icmsn90.setPercentualReducaoBC(StringToDouble(getNextScanner(scannerLine), Util.ST_FMT_DOIS_DECIMAIS));
                icmsn90.setBaseCalculo(StringToDouble(getNextScanner(scannerLine), Util.ST_FMT_DOIS_DECIMAIS));
                icmsn90.setAliquota(StringToDouble(getNextScanner(scannerLine), Util.ST_FMT_DOIS_DECIMAIS));
                icmsn90.setValor(StringToDouble(getNextScanner(scannerLine), Util.ST_FMT_DOIS_DECIMAIS));
                icmsn90.setModalidadeBCST(Util.valueToModalidadeBCICMSST(getNextScanner(scannerLine)));
                icmsn90.setPercentualMargem(StringToDouble(getNextScanner(scannerLine), Util.ST_FMT_DOIS_DECIMAIS));
                icmsn90.setPercentualReducaoBCST(StringToDouble(getNextScanner(scannerLine), Util.ST_FMT_DOIS_DECIMAIS));
                icmsn90.setValorBCST(StringToDouble(getNextScanner(scannerLine), Util.ST_FMT_DOIS_DECIMAIS));
                icmsn90.setAliquotaST(StringToDouble(getNextScanner(scannerLine), Util.ST_FMT_DOIS_DECIMAIS));
                icmsn90.setValorST(StringToDouble(getNextScanner(scannerLine), Util.ST_FMT_DOIS_DECIMAIS));
                item.setIcms(icmsn90);
            }
            if (this.idLinha.equals("N10a")) {
                IcmsPartilha icmsnPart = new IcmsPartilha();
                icmsnPart.setOrigemMercadoria(Util.valueToOrigemMercadoria(getNextScanner(scannerLine)));
                icmsnPart.setSituacaoTributaria(Util.valueToSituacaoTribIcmsPartilha(getNextScanner(scannerLine)));
                icmsnPart.setModalidadeBC(Util.valueToModalidadeBCICMS(getNextScanner(scannerLine)));
                icmsnPart.setPercentualReducaoBC(StringToDouble(getNextScanner(scannerLine), Util.ST_FMT_DOIS_DECIMAIS));
                icmsnPart.setBaseCalculo(StringToDouble(getNextScanner(scannerLine), Util.ST_FMT_DOIS_DECIMAIS));
                icmsnPart.setAliquota(StringToDouble(getNextScanner(scannerLine), Util.ST_FMT_DOIS_DECIMAIS));
                icmsnPart.setValor(StringToDouble(getNextScanner(scannerLine), Util.ST_FMT_DOIS_DECIMAIS));
                icmsnPart.setModalidadeBCST(Util.valueToModalidadeBCICMSST(getNextScanner(scannerLine)));
                icmsnPart.setPercentualMargem(StringToDouble(getNextScanner(scannerLine), Util.ST_FMT_DOIS_DECIMAIS));
                icmsnPart.setPercentualReducaoBCST(StringToDouble(getNextScanner(scannerLine), Util.ST_FMT_DOIS_DECIMAIS));
                icmsnPart.setValorBCST(StringToDouble(getNextScanner(scannerLine), Util.ST_FMT_DOIS_DECIMAIS));
                icmsnPart.setAliquotaST(StringToDouble(getNextScanner(scannerLine), Util.ST_FMT_DOIS_DECIMAIS));
                icmsnPart.setValorST(StringToDouble(getNextScanner(scannerLine), Util.ST_FMT_DOIS_DECIMAIS));
                icmsnPart.setValorPercentualBC(StringToDouble(getNextScanner(scannerLine), Util.ST_FMT_DOIS_DECIMAIS));
                icmsnPart.setSiglaUfDevido(getNextScanner(scannerLine));
                item.setIcms(icmsnPart);

            }
            if (this.idLinha.equals("N10b")) {
                Icmsst icmsst = new Icmsst();
                icmsst.setOrigemMercadoria(Util.valueToOrigemMercadoria(getNextScanner(scannerLine)));
                // CST.
                getNextScanner(scannerLine);
                icmsst.setValorBCSTRetido(StringToDouble(getNextScanner(scannerLine), Util.ST_FMT_DOIS_DECIMAIS));
                icmsst.setValorSTRetido(StringToDouble(getNextScanner(scannerLine), Util.ST_FMT_DOIS_DECIMAIS));
                icmsst.setValorBCST(StringToDouble(getNextScanner(scannerLine), Util.ST_FMT_DOIS_DECIMAIS));
                icmsst.setValorST(StringToDouble(getNextScanner(scannerLine), Util.ST_FMT_DOIS_DECIMAIS));
                // The CST field is skipped above, so the situation is always set to ST_41.
                icmsst.setSituacaoTributaria(SituacaoTributariaICMSST.ST_41);
                item.setIcms(icmsst);
            }
            if (this.idLinha.equals("N10c")) {
                Icmssn101 icmssn101 = new Icmssn101();
                icmssn101.setOrigemMercadoria(Util.valueToOrigemMercadoria(getNextScanner(scannerLine)));
                //cst'.
                getNextScanner(scannerLine);
                icmssn101.setPercentualAliquota(StringToDouble(getNextScanner(scannerLine), Util.ST_FMT_DOIS_DECIMAIS));
                icmssn101.setValorCreditoICMS(StringToDouble(getNextScanner(scannerLine), Util.ST_FMT_DOIS_DECIMAIS));
                item.setIcms(icmssn101);
            }
            if (this.idLinha.equals("N10d")) {
                //origem.
                String origemMercadoria = getNextScanner(scannerLine);
                //cst'.
                String csosn = getNextScanner(scannerLine);
                // Only CSOSN 102, 103, 300 and 400 are mapped. Any other value leaves the item's
                // ICMS unchanged.
                if (csosn.equals("102")) {
                    Icmssn102 icmssn102 = new Icmssn102();
                    icmssn102.setOrigemMercadoria(Util.valueToOrigemMercadoria(origemMercadoria));
                    item.setIcms(icmssn102);
                }
                if (csosn.equals("103")) {
                    Icmssn103 icmssn103 = new Icmssn103();
                    icmssn103.setOrigemMercadoria(Util.valueToOrigemMercadoria(origemMercadoria));
                    item.setIcms(icmssn103);
                }
                if (csosn.equals("103")) {
                    Icmssn103 icmssn103 = new Icmssn103();
                    icmssn103.setOrigemMercadoria(Util.valueToOrigemMercadoria(origemMercadoria));
                    item.setIcms(icmssn103);
                }
                if (csosn.equals("300")) {
                    Icmssn300 icmssn300 = new Icmssn300();
                    icmssn300.setOrigemMercadoria(Util.valueToOrigemMercadoria(origemMercadoria));
                    item.setIcms(icmssn300);
                }
                if (csosn.equals("400")) {
                    Icmssn400 icmssn400 = new Icmssn400();
                    icmssn400.setOrigemMercadoria(Util.valueToOrigemMercadoria(origemMercadoria));
                    item.setIcms(icmssn400);
                }

            }
            if (this.idLinha.equals("N10e")) {
                Icmssn201 icmssn201 = new Icmssn201();
                icmssn201.setOrigemMercadoria(Util.valueToOrigemMercadoria(getNextScanner(scannerLine)));
                //cst
                getNextScanner(scannerLine);
                icmssn201.setModalidadeBCST(Util.valueToModalidadeBCICMSST(getNextScanner(scannerLine)));
                icmssn201.setPercentualMargem(StringToDouble(getNextScanner(scannerLine), Util.ST_FMT_DOIS_DECIMAIS));
                icmssn201.setPercentualReducaoBCST(StringToDouble(getNextScanner(scannerLine), Util.ST_FMT_DOIS_DECIMAIS));
                icmssn201.setValorBCST(StringToDouble(getNextScanner(scannerLine), Util.ST_FMT_DOIS_DECIMAIS));
                icmssn201.setAliquota(StringToDouble(getNextScanner(scannerLine), Util.ST_FMT_DOIS_DECIMAIS));
                icmssn201.setValorST(StringToDouble(getNextScanner(scannerLine), Util.ST_FMT_DOIS_DECIMAIS));
                icmssn201.setPercentualAliquota(StringToDouble(getNextScanner(scannerLine), Util.ST_FMT_DOIS_DECIMAIS));
                icmssn201.setValorCreditoICMS(StringToDouble(getNextScanner(scannerLine), Util.ST_FMT_DOIS_DECIMAIS));
                item.setIcms(icmssn201);
            }
            if (this.idLinha.equals("N10f")) {
                //origem
                String origem = getNextScanner(scannerLine);
                //cst
                String cst = getNextScanner(scannerLine);
                // Only CSOSN 202 and 203 read the remaining ST fields. Any other value leaves them
                // unread, which does no harm because this line has its own scanner.
                if (cst.equals("202")) {
                    Icmssn202 icmssn202 = new Icmssn202();
                    icmssn202.setOrigemMercadoria(Util.valueToOrigemMercadoria(origem));
                    icmssn202.setModalidadeBCST(Util.valueToModalidadeBCICMSST(getNextScanner(scannerLine)));
                    icmssn202.setPercentualMargem(StringToDouble(getNextScanner(scannerLine), Util.ST_FMT_DOIS_DECIMAIS));
                    icmssn202.setPercentualReducaoBCST(StringToDouble(getNextScanner(scannerLine), Util.ST_FMT_DOIS_DECIMAIS));
                    icmssn202.setValorBCST(StringToDouble(getNextScanner(scannerLine), Util.ST_FMT_DOIS_DECIMAIS));
                    icmssn202.setAliquotaST(StringToDouble(getNextScanner(scannerLine), Util.ST_FMT_DOIS_DECIMAIS));
                    icmssn202.setValorST(StringToDouble(getNextScanner(scannerLine), Util.ST_FMT_DOIS_DECIMAIS));
                    item.setIcms(icmssn202);
                }
                if (cst.equals("203")) {
                    Icmssn203 icmssn203 = new Icmssn203();
                    icmssn203.setOrigemMercadoria(Util.valueToOrigemMercadoria(origem));
                    icmssn203.setModalidadeBCST(Util.valueToModalidadeBCICMSST(getNextScanner(scannerLine)));
                    icmssn203.setPercentualMargem(StringToDouble(getNextScanner(scannerLine), Util.ST_FMT_DOIS_DECIMAIS));
                    icmssn203.setPercentualReducaoBCST(StringToDouble(getNextScanner(scannerLine), Util.ST_FMT_DOIS_DECIMAIS));
                    icmssn203.setValorBCST(StringToDouble(getNextScanner(scannerLine), Util.ST_FMT_DOIS_DECIMAIS));
                    icmssn203.setAliquotaST(StringToDouble(getNextScanner(scannerLine), Util.ST_FMT_DOIS_DECIMAIS));
                    icmssn203.setValorST(StringToDouble(getNextScanner(scannerLine), Util.ST_FMT_DOIS_DECIMAIS));
                    item.setIcms(icmssn203);
                }
            }
            if (this.idLinha.equals("N10g")) {
                Icmssn500 icmssn500 = new Icmssn500();
                icmssn500.setOrigemMercadoria(Util.valueToOrigemMercadoria(getNextScanner(scannerLine)));
                //csosn
                getNextScanner(scannerLine);
                icmssn500.setValorBCRetST(StringToDouble(getNextScanner(scannerLine), Util.ST_FMT_DOIS_DECIMAIS));
                icmssn500.setValorRetST(StringToDouble(getNextScanner(scannerLine), Util.ST_FMT_DOIS_DECIMAIS));
                item.setIcms(icmssn500);
            }

            if (this.idLinha.equals("N10h")) {
                Icmssn900 icmssn900 = new Icmssn900();
                icmssn900.setOrigemMercadoria(Util.valueToOrigemMercadoria(getNextScanner(scannerLine)));
                //csosn
                getNextScanner(scannerLine);

                icmssn900.setModalidadeBC(Util.valueToModalidadeBCICMS(getNextScanner(scannerLine)));
                icmssn900.setBaseCalculo(StringToDouble(getNextScanner(scannerLine), Util.ST_FMT_DOIS_DECIMAIS));
                icmssn900.setPercentualReducaoBC(StringToDouble(getNextScanner(scannerLine), Util.ST_FMT_DOIS_DECIMAIS));
                icmssn900.setAliquota(StringToDouble(getNextScanner(scannerLine), Util.ST_FMT_DOIS_DECIMAIS));
                icmssn900.setValor(StringToDouble(getNextScanner(scannerLine), Util.ST_FMT_DOIS_DECIMAIS));
                icmssn900.setModalidadeBCST(Util.valueToModalidadeBCICMSST(getNextScanner(scannerLine)));
                icmssn900.setPercentualMargem(StringToDouble(getNextScanner(scannerLine), Util.ST_FMT_DOIS_DECIMAIS));
                icmssn900.setPercentualReducaoBCST(StringToDouble(getNextScanner(scannerLine), Util.ST_FMT_DOIS_DECIMAIS));
                icmssn900.setValorBCST(StringToDouble(getNextScanner(scannerLine), Util.ST_FMT_DOIS_DECIMAIS));
                icmssn900.setAliquotaST(StringToDouble(getNextScanner(scannerLine), Util.ST_FMT_DOIS_DECIMAIS));
                icmssn900.setValorST(StringToDouble(getNextScanner(scannerLine), Util.ST_FMT_DOIS_DECIMAIS));
                icmssn900.setPercentualAliquota(StringToDouble(getNextScanner(scannerLine), Util.ST_FMT_DOIS_DECIMAIS));
                icmssn900.setValorCredito(StringToDouble(getNextScanner(scannerLine), Util.ST_FMT_DOIS_DECIMAIS));
                item.setIcms(icmssn900);
            }
            // nextLine above already moved the main scanner to the start of the next line, so the
            // next token is that line's identifier; avancaLinha would skip a line.
            this.idLinha = getNextScanner(scanner).trim();
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha = M (Tributos)." + ex.getMessage());
        }
    }

    /**
     * A DI line may be followed by its I25 additions. An I18 after them begins another DI through
     * mutual recursion with carregarItem_I25.
     */
    private void carregarItem_I18(Item item, Scanner scanner) throws ParseException {
        Di di = new Di();
        try {
            di.setNrDocumento(getNextScanner(scanner));
            String dDi = getNextScanner(scanner);
            // An empty registration date is left unset; a non-empty one has its dashes removed
            // before parsing.
            if (!dDi.trim().equals("")) {
                di.setDataRegistro(br.com.alnevan.util.Util.parseData(dDi.replaceAll("-", ""), br.com.alnevan.util.Util.FMTYYYYMMDDHHMMSS));
            }

            di.setLocalDesembaraco(getNextScanner(scanner));
            di.setUf(getNextScanner(scanner));
            String dDesemb = getNextScanner(scanner);
            if (!dDesemb.equals("")) {
                di.setDataDesembaraco(br.com.alnevan.util.Util.parseData(dDesemb.replaceAll("-", ""), br.com.alnevan.util.Util.FMTYYYYMMDDHHMMSS));
            }
            di.setCodigoExportador(getNextScanner(scanner));
            item.getDi().add(di);
            this.avancaLinha(scanner);

            if (this.idLinha.equals("I25")) {
                this.carregarItem_I25(di, scanner, item);
            }
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha = I25 (Adições), DI = " + di.getNrDocumento() + ". Erro: " + ex.getMessage());
        }
    }

    /**
     * Recurses over consecutive I25 lines for the same DI. When an I18 line follows, control
     * passes back to read the next DI.
     */
    private void carregarItem_I25(Di di, Scanner scanner, Item item) throws ParseException {
        try {
            Adicao adi = new Adicao();
            adi.setNrAdicao(Util.StringToShort(getNextScanner(scanner)));
            adi.setNrSeq(Util.StringToShort(getNextScanner(scanner)));
            adi.setFabricante(getNextScanner(scanner));
            adi.setValorDesconto(StringToDouble(getNextScanner(scanner), Util.ST_FMT_DOIS_DECIMAIS));
            di.getAdicoes().add(adi);
            this.avancaLinha(scanner);

            if (idLinha.equals("I25")) {
                carregarItem_I25(di, scanner, item);
            }
            if (idLinha.equals("I18")) {
                carregarItem_I18(item, scanner);
            }
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha = I25 (Adições), DI = " + di.getNrDocumento() + ". Erro: " + ex.getMessage());
        }
    }

    /**
     * Reads the 24 J fields of layout 2.00 (no RENAVAM) in fixed order. Only one vehicle is stored
     * per item. The error text names I25.
     */
    private void carregarVeiculo_J(Item item, Scanner scanner) throws ParseException {
        Veiculo veiculo = new Veiculo();
        try {
            veiculo.setTipoOperacao(valueToTipoOperacao(getNextScanner(scanner)));
            veiculo.setChassi(getNextScanner(scanner));
            veiculo.setCor(getNextScanner(scanner));
            veiculo.setDescricaoCor(getNextScanner(scanner));
            veiculo.setPotencia(getNextScanner(scanner));
            veiculo.setCm3(getNextScanner(scanner));
            veiculo.setPesoLiquido(getNextScanner(scanner));
            veiculo.setPesoBruto(getNextScanner(scanner));
            veiculo.setSerie(getNextScanner(scanner));
            veiculo.setTipoCombustivel(getNextScanner(scanner));
            veiculo.setNumeroMotor(getNextScanner(scanner));
            veiculo.setCmkg(getNextScanner(scanner));
            veiculo.setDistanciaEixo(getNextScanner(scanner));
            veiculo.setAnoModeloFabricacao(Util.StringToShort(getNextScanner(scanner)));
            veiculo.setAnoFabricacao(Util.StringToShort(getNextScanner(scanner)));
            veiculo.setTipoPintura(getNextScanner(scanner));
            veiculo.setTipoVeiculo(Util.StringToInteger(getNextScanner(scanner)));
            veiculo.setEspecie(Util.StringToShort(getNextScanner(scanner)));
            veiculo.setVin(Util.valueToVinVeiculo(getNextScanner(scanner)));
            veiculo.setCondicaoVeiculo(Util.valueToCondicaoVeiculo(getNextScanner(scanner)));
            veiculo.setModelo(getNextScanner(scanner));
            veiculo.setNrCor(getNextScanner(scanner));
            veiculo.setCapacidadeLotacao(getNextScanner(scanner));
            veiculo.setTipoRestricao(Util.valueToTipoRestricao(getNextScanner(scanner)));

            item.setVeiculo(veiculo);
            this.avancaLinha(scanner);

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha = I25 (Adições)." + ex.getMessage());
        }
    }

    /**
     * The two dates are passed to the parser as they appear in the file, without removing dashes,
     * unlike the other date fields. Recurses over consecutive K lines.
     */
    private void carregarMedicamento_K(Item item, Scanner scanner) throws ParseException {
        Medicamento medicamento = new Medicamento();
        try {
            medicamento.setNrLote(getNextScanner(scanner));
            medicamento.setQuantidadeLote(StringToDouble(getNextScanner(scanner), Util.ST_FMT_TRES_DECIMAIS));
            medicamento.setDataFabricacao(br.com.alnevan.util.Util.parseData(getNextScanner(scanner), br.com.alnevan.util.Util.FMTYYYYMMDDHHMMSS));
            medicamento.setDataValidade(br.com.alnevan.util.Util.parseData(getNextScanner(scanner), br.com.alnevan.util.Util.FMTYYYYMMDDHHMMSS));
            medicamento.setPrecoMaximo(StringToDouble(getNextScanner(scanner), Util.ST_FMT_DOIS_DECIMAIS));
            item.getMedicamento().add(medicamento);
            this.avancaLinha(scanner);
            if (this.idLinha.equals("K")) {
                this.carregarMedicamento_K(item, scanner);
            }
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha = K (Medicamentos)." + ex.getMessage());
        }
    }

    /**
     * Recurses over consecutive L lines and adds one weapon per line.
     */
    private void carregarArmamento_L(Item item, Scanner scanner) throws ParseException {
        Armamento armamento = new Armamento();
        try {
            armamento.setTipoArma(Util.valueToTipoArma(getNextScanner(scanner)));
            armamento.setNrSerie(Util.StringToInteger(getNextScanner(scanner)));
            armamento.setSerieCano(Util.StringToInteger(getNextScanner(scanner)));
            armamento.setDescricao(getNextScanner(scanner));
            item.getArmamentos().add(armamento);
            this.avancaLinha(scanner);
            if (this.idLinha.equals("L")) {
                this.carregarArmamento_L(item, scanner);
            }
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha = L (Armamento)." + ex.getMessage());
        }
    }

    /**
     * Fills the Combustivel and sets it on the item. The CIDE fields are read only when the next
     * identifier is "L105".
     */
    private void carregarCombustivel_L01(Item item, Scanner scanner) throws ParseException {
        Combustivel combustivel = new Combustivel();
        try {
            combustivel.setNrProdAnp(getNextScanner(scanner));
            combustivel.setNrCodif(getNextScanner(scanner));
            combustivel.setQtCombTemp(StringToDouble(getNextScanner(scanner), Util.ST_FMT_QUATRO_DECIMAIS));
            combustivel.setUfCon(getNextScanner(scanner));
            this.avancaLinha(scanner);

            if (this.idLinha.equals("L105")) {
                combustivel.setValorBcCide(StringToDouble(getNextScanner(scanner), Util.ST_FMT_DOIS_DECIMAIS));
                combustivel.setValorAliqCide(StringToDouble(getNextScanner(scanner), Util.ST_FMT_QUATRO_DECIMAIS));
                combustivel.setValorCide(StringToDouble(getNextScanner(scanner), Util.ST_FMT_DOIS_DECIMAIS));
                this.avancaLinha(scanner);
            }
            item.setCombustivel(combustivel);
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha = L01/L105 (Combustível)." + ex.getMessage());
        }
    }

    /**
     * The valueTo* mappers return null for null, blank, non-numeric or unmapped input; they never
     * throw.
     */
    public static FormatoImpressao valueToFormatoImpressao(String valor) {
        if (valor == null || valor.trim().equals("")) {
            return null;
        }
        try {
            switch (Integer.parseInt(valor)) {
                case 1:
                    return FormatoImpressao.RETRATO;
                case 2:
                    return FormatoImpressao.PAISAGEM;
                default:
                    return null;
            }
        } catch (Exception ex) {
            return null;
        }
    }

    /**
     * The code maps 0 to PRODUCAO and 1 to HOMOLOGACAO.
     */
    public static AmbienteSistema valueToAmbienteSistema(String valor) {
        if (valor == null || valor.trim().equals("")) {
            return null;
        }
        try {
            switch (Integer.parseInt(valor)) {
                case 0:
                    return AmbienteSistema.PRODUCAO;
                case 1:
                    return AmbienteSistema.HOMOLOGACAO;
                default:
                    return null;
            }
        } catch (Exception ex) {
            return null;
        }
    }

    public static FinalidadeEmissao valueToFinalidadeEmissao(String valor) {
        if (valor == null || valor.trim().equals("")) {
            return null;
        }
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
        } catch (Exception ex) {
            return null;
        }
    }

    public static TipoOperacao valueToTipoOperacao(String valor) {
        if (valor == null || valor.trim().equals("")) {
            return null;
        }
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
            }
            return null;
        } catch (Exception ex) {
            return null;
        }
    }

    /**
     * Left-pads with zeros up to tamanho; a longer input is returned unchanged. For ("7", 3) the
     * result is "007". Throws if num is null.
     */
    public static String preencheZeroEsquerda(String num, int tamanho) {
        if (num.length() == tamanho) {
            return num;
        }
        while (num.length() < tamanho) {
            num = "0" + num;
        }
        return num;
    }

    /**
     * The field holds a fixed-point number without a separator. All dots are removed, then a dot
     * is put in front of the last casasDecimais digits. With 2 decimals, "12345" gives 123.45, "5"
     * gives 0.05 via "0.05", and "1.50" gives 1.5. A blank field gives null. A null txt throws a
     * NullPointerException at replace, before the null check.
     */
    public static Double StringToDouble(String txt, int casasDecimais) throws ParseException {
        Double ret = null;
        txt = txt.replace(".", "");
        if (txt == null || txt.trim().equals("")) {
            return ret;
        }
        try {
            String aux = txt.trim();
            int tam = txt.trim().length();
            // Inputs no longer than the scale are padded, so with 4 decimals "12" becomes
            // "0.0012".
            if (tam <= casasDecimais) {
                aux = "0." + preencheZeroEsquerda(aux, casasDecimais);
            } else {
                aux = aux.substring(0, tam - casasDecimais) + "." + aux.substring(tam - casasDecimais, tam);
            }
            return Double.parseDouble(aux);
        } catch (NumberFormatException e) {
            // Only a non-numeric remainder reaches here. The message shows the text after the dots
            // were removed.
            throw new ParseException("O valor " + txt + " informado está incorreto.");
        }
    }

    public static SituacaoTributariaIPITrib valueToSituacaoTributariaIPITrib(String valor) {
        if (valor == null || valor.trim().equals("")) {
            return null;
        }
        try {
            switch (Integer.parseInt(valor)) {
                case 0:
                    return SituacaoTributariaIPITrib.ST_00;
                case 49:
                    return SituacaoTributariaIPITrib.ST_49;
                case 50:
                    return SituacaoTributariaIPITrib.ST_50;
                case 99:
                    return SituacaoTributariaIPITrib.ST_99;
            }
            return null;
        } catch (Exception ex) {
            return null;
        }
    }

    public static SituacaoTributariaIPINT valueToSituacaoTributariaIPINT(String valor) {
        if (valor == null || valor.trim().equals("")) {
            return null;
        }
        try {
            switch (Integer.parseInt(valor)) {
                case 1:
                    return SituacaoTributariaIPINT.ST_01;
                case 2:
                    return SituacaoTributariaIPINT.ST_02;
                case 3:
                    return SituacaoTributariaIPINT.ST_03;
                case 4:
                    return SituacaoTributariaIPINT.ST_04;
                case 5:
                    return SituacaoTributariaIPINT.ST_05;
                case 51:
                    return SituacaoTributariaIPINT.ST_51;
                case 52:
                    return SituacaoTributariaIPINT.ST_52;
                case 53:
                    return SituacaoTributariaIPINT.ST_53;
                case 54:
                    return SituacaoTributariaIPINT.ST_54;
                case 55:
                    return SituacaoTributariaIPINT.ST_55;
            }
            return null;
        } catch (Exception ex) {
            return null;
        }
    }

    /**
     * Compares against single letters after trimming; matching is case-sensitive.
     */
    public static SituacaoTributariaISSQN valueToSituacaoTribISSQN(String valor) {
        if (valor == null || valor.trim().equals("")) {
            return null;
        }
        try {
            if (valor.trim().equals("N")) {
                return SituacaoTributariaISSQN.NORMAL;
            } else if (valor.trim().equals("R")) {
                return SituacaoTributariaISSQN.RETIDA;
            } else if (valor.trim().equals("S")) {
                return SituacaoTributariaISSQN.SUBSTITUTA;
            } else if (valor.trim().equals("I")) {
                return SituacaoTributariaISSQN.ISENTA;
            }
            return null;
        } catch (Exception ex) {
            return null;
        }
    }

    public static SituacaoTributariaPISNT valueToSituacaoTributariaPISNT(String valor) {
        if (valor == null || valor.trim().equals("")) {
            return null;
        }
        try {
            switch (Integer.parseInt(valor)) {
                case 4:
                    return SituacaoTributariaPISNT.ST_04;
                case 6:
                    return SituacaoTributariaPISNT.ST_06;
                case 7:
                    return SituacaoTributariaPISNT.ST_07;
                case 8:
                    return SituacaoTributariaPISNT.ST_08;
                case 9:
                    return SituacaoTributariaPISNT.ST_09;
            }
            return null;
        } catch (Exception ex) {
            return null;
        }
    }

    public static SituacaoTributariaPISOutros valueToSituacaoTributariaPISOUTROS(String valor) {
        if (valor == null || valor.trim().equals("")) {
            return null;
        }
        try {
            switch (Integer.parseInt(valor)) {
                case 49:
                    return SituacaoTributariaPISOutros.ST_49;
                case 50:
                    return SituacaoTributariaPISOutros.ST_50;
                case 51:
                    return SituacaoTributariaPISOutros.ST_51;
                case 52:
                    return SituacaoTributariaPISOutros.ST_52;
                case 53:
                    return SituacaoTributariaPISOutros.ST_53;
                case 54:
                    return SituacaoTributariaPISOutros.ST_54;
                case 55:
                    return SituacaoTributariaPISOutros.ST_55;
                case 56:
                    return SituacaoTributariaPISOutros.ST_56;
                case 60:
                    return SituacaoTributariaPISOutros.ST_60;
                case 61:
                    return SituacaoTributariaPISOutros.ST_61;
                case 62:
                    return SituacaoTributariaPISOutros.ST_62;
                case 63:
                    return SituacaoTributariaPISOutros.ST_63;
                case 64:
                    return SituacaoTributariaPISOutros.ST_64;
                case 65:
                    return SituacaoTributariaPISOutros.ST_65;
                case 66:
                    return SituacaoTributariaPISOutros.ST_66;
                case 67:
                    return SituacaoTributariaPISOutros.ST_67;
                case 70:
                    return SituacaoTributariaPISOutros.ST_70;
                case 72:
                    return SituacaoTributariaPISOutros.ST_72;
                case 73:
                    return SituacaoTributariaPISOutros.ST_73;
                case 74:
                    return SituacaoTributariaPISOutros.ST_74;
                case 75:
                    return SituacaoTributariaPISOutros.ST_75;
                case 98:
                    return SituacaoTributariaPISOutros.ST_98;
                case 99:
                    return SituacaoTributariaPISOutros.ST_99;

            }
            return null;
        } catch (Exception ex) {
            return null;
        }
    }

    public static SituacaoTributariaCFOutros valueToSituacaoTributariaCFOUTROS(String valor) {
        if (valor == null || valor.trim().equals("")) {
            return null;
        }
        try {
            switch (Integer.parseInt(valor)) {
                case 49:
                    return SituacaoTributariaCFOutros.ST_49;
                case 50:
                    return SituacaoTributariaCFOutros.ST_50;
                case 51:
                    return SituacaoTributariaCFOutros.ST_51;
                case 52:
                    return SituacaoTributariaCFOutros.ST_52;
                case 53:
                    return SituacaoTributariaCFOutros.ST_53;
                case 54:
                    return SituacaoTributariaCFOutros.ST_54;
                case 55:
                    return SituacaoTributariaCFOutros.ST_55;
                case 56:
                    return SituacaoTributariaCFOutros.ST_56;
                case 60:
                    return SituacaoTributariaCFOutros.ST_60;
                case 61:
                    return SituacaoTributariaCFOutros.ST_61;
                case 62:
                    return SituacaoTributariaCFOutros.ST_62;
                case 63:
                    return SituacaoTributariaCFOutros.ST_63;
                case 64:
                    return SituacaoTributariaCFOutros.ST_64;
                case 65:
                    return SituacaoTributariaCFOutros.ST_65;
                case 66:
                    return SituacaoTributariaCFOutros.ST_66;
                case 67:
                    return SituacaoTributariaCFOutros.ST_67;
                case 70:
                    return SituacaoTributariaCFOutros.ST_70;
                case 72:
                    return SituacaoTributariaCFOutros.ST_72;
                case 73:
                    return SituacaoTributariaCFOutros.ST_73;
                case 74:
                    return SituacaoTributariaCFOutros.ST_74;
                case 75:
                    return SituacaoTributariaCFOutros.ST_75;
                case 98:
                    return SituacaoTributariaCFOutros.ST_98;
                case 99:
                    return SituacaoTributariaCFOutros.ST_99;

            }
            return null;
        } catch (Exception ex) {
            return null;
        }
    }

    /**
     * Returns "" at end of input instead of throwing. Handlers that read past the last field
     * therefore get blanks, which convert to null numbers.
     */
    private String getNextScanner(Scanner scanner) {
        if (scanner.hasNext()) {
            return scanner.next();
        } else {
            return "";
        }
    }

}
