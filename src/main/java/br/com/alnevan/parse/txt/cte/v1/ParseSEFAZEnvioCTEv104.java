/*
 * Reads a pipe-delimited text file of CT-e records and returns one CTe per record from parse. One
 * Scanner split on pipes is passed to every handler. Each handler reads its line's fields in fixed
 * positions, then avancaLinha drops the rest of the line and stores the next line's leading tag in
 * idLinha, which the next check compares. lerLinhas dispatches top-level tags, and each handler
 * looks for the child or repeated tags that may follow it, so line order decides what gets filled.
 * An IDE line closes the current CTe into listRet and starts another, while consisteArquivo is a
 * separate pass that only checks pipe counts.
 */
package br.com.alnevan.parse.txt.cte.v1;

import br.com.alnevan.cte.emissao.CTe;
import br.com.alnevan.cte.emissao.CTeAnulacao;
import br.com.alnevan.cte.emissao.CTeComplemento;
import br.com.alnevan.cte.emissao.CTeNormal;
import br.com.alnevan.cte.emissao.CTeSubstituto;
import br.com.alnevan.cte.emissao.ComponentePrestacao;
import br.com.alnevan.cte.emissao.Conteiner;
import br.com.alnevan.cte.emissao.Destinatario;
import br.com.alnevan.cte.emissao.DocumentoNF;
import br.com.alnevan.cte.emissao.DocumentoNFe;
import br.com.alnevan.cte.emissao.DocumentoOutro;
import br.com.alnevan.cte.emissao.DocumentoPapel;
import br.com.alnevan.cte.emissao.Duplicata;
import br.com.alnevan.cte.emissao.Emitente;
import br.com.alnevan.cte.emissao.EmitenteDocAnterior;
import br.com.alnevan.cte.emissao.Expedidor;
import br.com.alnevan.cte.emissao.Fatura;
import br.com.alnevan.cte.emissao.FluxoCarga;
import br.com.alnevan.cte.emissao.IcmsOutraUF;
import br.com.alnevan.cte.emissao.Icmsn00;
import br.com.alnevan.cte.emissao.Icmsn20;
import br.com.alnevan.cte.emissao.Icmsn40;
import br.com.alnevan.cte.emissao.Icmsn41;
import br.com.alnevan.cte.emissao.Icmsn51;
import br.com.alnevan.cte.emissao.Icmsn60;
import br.com.alnevan.cte.emissao.Icmsn90;
import br.com.alnevan.cte.emissao.Icmssn;
import br.com.alnevan.cte.emissao.Impostos;
import br.com.alnevan.cte.emissao.InfoContribuinte;
import br.com.alnevan.cte.emissao.InfoFisco;
import br.com.alnevan.cte.emissao.InformacaoAdicional;
import br.com.alnevan.cte.emissao.InformacaoCarga;
import br.com.alnevan.cte.emissao.Lacre;
import br.com.alnevan.cte.emissao.LocalEntrega;
import br.com.alnevan.cte.emissao.LocalRetirada;
import br.com.alnevan.cte.emissao.Motorista;
import br.com.alnevan.cte.emissao.OrdemColeta;
import br.com.alnevan.cte.emissao.PontoPassagem;
import br.com.alnevan.cte.emissao.ProdutoPerigoso;
import br.com.alnevan.cte.emissao.Proprietario;
import br.com.alnevan.cte.emissao.QuantidadeCarga;
import br.com.alnevan.cte.emissao.Recebedor;
import br.com.alnevan.cte.emissao.Remetente;
import br.com.alnevan.cte.emissao.Rodoviario;
import br.com.alnevan.cte.emissao.SeguroCarga;
import br.com.alnevan.cte.emissao.TipoConhecimento;
import br.com.alnevan.cte.emissao.TipoTomador;
import br.com.alnevan.cte.emissao.Tomador;
import br.com.alnevan.cte.emissao.ValePedagio;
import br.com.alnevan.cte.emissao.Veiculo;
import br.com.alnevan.cte.emissao.VeiculoNovo;
import br.com.alnevan.parse.ParseException;
import br.com.alnevan.parse.txt.cte.factory.ParseTXTSefazFactoryCTE;
import br.com.alnevan.util.cte.Util;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Scanner;

/**
 * Keeps per-run state in instance fields, so one instance works through one stream at a time. The
 * handlers below read and write idLinha and listRet between calls instead of passing them along.
 */
public class ParseSEFAZEnvioCTEv104 extends ParseTXTSefazFactoryCTE
{

    /**
     * Created by getInstance on first use and reused afterwards, so every caller of getInstance
     * shares the same idLinha and listRet.
     */
    private static ParseSEFAZEnvioCTEv104 instance;
    /**
     * Tag of the line the scanner is currently on, as read from the file and not upper-cased. Each
     * handler leaves it on the following line's tag, and the checks in the callers compare against
     * it. An empty value means input ran out, which matches no tag.
     */
    public String idLinha = "";
    /**
     * Result of the last parse call. Each parse starts a new list and returns it, so a list an
     * earlier caller holds is not touched by a later parse.
     */
    public ArrayList listRet = new ArrayList();

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static ParseSEFAZEnvioCTEv104 getInstance()
    {
        if (instance == null)
        {
            instance = new ParseSEFAZEnvioCTEv104();
        }
        return instance;
    }


    // método que conta a quantidade de delimitadores que tem uma linha de texto
    private Integer GetQtdDelimiter(String line, String delimiter)
    {
        // Counts characters equal to delimiter. Each character is compared as a one-character
        // string, so a delimiter longer than one character never matches and the result is 0.
        // Example: "FAT|1||3|4" gives 4, because the pipe around the empty field counts too.
        Integer qtdRetorno = 0;

        char[] caracters = line.toCharArray();
        for (int i = 0; i < caracters.length; i++)
        {
            String charac = String.valueOf(caracters[i]);

            if (charac.equals(delimiter))
            {
                qtdRetorno++;
            }
        }
        return qtdRetorno;
    }

    /**
     * Moves to the next line. nextLine skips whatever remains of the current line, including any
     * fields the caller did not read. The first pipe-separated token of the following line,
     * trimmed, then becomes idLinha. Each handler calls this once after reading its own fields,
     * and that call is what lets the caller's next check see the new tag.
     */
    private String avancaLinha(Scanner scanner) throws Exception {
        String linhaAvanda = "";

        if (scanner.hasNextLine()) {
            linhaAvanda = scanner.nextLine();
            // The tag is read as a pipe-delimited token, so hasNext decides whether one exists.
            // When the line just skipped was the last, idLinha becomes empty.
            if (scanner.hasNext()) {
                idLinha = getNextScanner(scanner).trim();
            } else {
                idLinha = "";
            }
        } else {
            // Nothing left to skip. Clearing idLinha ends every same-tag recursion and every
            // optional child check that depends on it.
            idLinha = "";
        }

        return linhaAvanda;
    }

    /**
     * Checks a whole file without building anything. For each line, the text before its first
     * pipe, upper-cased, names the tag, and consisteLinha compares the line's pipe count with the
     * count expected for that tag. The first mismatch stops the check with a ParseException, and
     * lines with tags it does not list pass.
     */
    @Override
    public void consisteArquivo(InputStream in) throws ParseException
    {
        Scanner scanner = null;
        try
        {
            scanner = new Scanner(in);
            // Only nextLine is called here, so this delimiter setting does not affect the check.
            scanner.useDelimiter("\\|");

            String ID;
            String linha = "";
            while (scanner.hasNextLine())
            {
                linha = scanner.nextLine();
                Integer idxPipe = linha.indexOf("|");
                // A line with no pipe, including an empty line, gives indexOf -1, and substring
                // then throws; the catch turns that into a ParseException. Upper-casing lets "ide"
                // be checked as IDE here, although the parsing pass compares tags
                // case-sensitively.
                ID = linha.substring(0, idxPipe).toUpperCase();
                consisteLinha(linha, ID);
            }
        }
        catch (Exception ex)
        {
            // Any failure, whether a count mismatch or an index error, reaches the caller as a
            // ParseException built from the original message text only.
            throw new ParseException(ex.getMessage());
        }
        finally
        {
            // Closing a Scanner also closes the InputStream it reads, so parse has to be given a
            // fresh stream rather than the one checked here.
            scanner.close();
        }
    }

    // método que verifica se foi extraido a quantida de pipes (|) correta
    private void consisteLinha(String linha, String idLinha) throws ParseException
    {
        // Counts every pipe on the line, including the one right after the tag and those around
        // empty fields. For many listed tags the expected count equals the number of fields the
        // matching handler reads; for example, FLUXO expects 3 and fluxo reads origin, destination
        // and route. Tags not named below, such as DUP, VEIC or MOTO, are never rejected.
        Integer qtdPipes = GetQtdDelimiter(linha, "|");
        // The tags compared below are all different, so at most one check assigns erro; for an
        // unlisted tag it stays false.
        Boolean erro = false;
        if (idLinha.equals("IDE"))
        {
            // An IDE line needs exactly 32 pipes, the same number as the fields ide reads,
            // including the ones it drops.
            erro = (qtdPipes != 32);
        }
        if (idLinha.equals("TOMA03"))
        {
            erro = (qtdPipes != 1);
        }
        if (idLinha.equals("TOMA04"))
        {
            erro = (qtdPipes != 18);
        }
        if (idLinha.equals("COMPL"))
        {
            erro = (qtdPipes != 6);
        }
        if (idLinha.equals("FLUXO"))
        {
            erro = (qtdPipes != 3);
        }
        if (idLinha.equals("PASS"))
        {
            erro = (qtdPipes != 1);
        }
        if (idLinha.equals("OBSCONT"))
        {
            erro = (qtdPipes != 2);
        }
        if (idLinha.equals("OBSFISCO"))
        {
            erro = (qtdPipes != 2);
        }
        if (idLinha.equals("EMIT"))
        {
            // EMIT expects 13 pipes, matching the thirteen fields emit reads, from CNPJ to
            // telephone.
            erro = (qtdPipes != 13);
        }
        if (idLinha.equals("REM"))
        {
            erro = (qtdPipes != 16);
        }
        if (idLinha.equals("INFNFE"))
        {
            erro = (qtdPipes != 2);
        }
        if (idLinha.equals("INFNF"))
        {
            // INFNF expects 15 pipes, matching the fifteen fields infNf reads before checking for
            // LOCRET.
            erro = (qtdPipes != 15);
        }
        if (idLinha.equals("LOCRET"))
        {
            erro = (qtdPipes != 10);
        }
        if (idLinha.equals("INFOUTROS"))
        {
            erro = (qtdPipes != 5);
        }
        if (idLinha.equals("EXPED"))
        {
            erro = (qtdPipes != 15);
        }
        if (idLinha.equals("RECEB"))
        {
            erro = (qtdPipes != 15);
        }
        if (idLinha.equals("DEST"))
        {
            erro = (qtdPipes != 16);
        }
        if (idLinha.equals("LOCENT"))
        {
            erro = (qtdPipes != 10);
        }
        if (idLinha.equals("VPREST"))
        {
            erro = (qtdPipes != 2);
        }
        if (idLinha.equals("COMP"))
        {
            erro = (qtdPipes != 2);
        }
        if (idLinha.equals("IMP"))
        {
            erro = (qtdPipes != 2);
        }
        if (idLinha.equals("ICMS0"))
        {
            erro = (qtdPipes != 4);
        }
        if (idLinha.equals("ICMS20"))
        {
            erro = (qtdPipes != 5);
        }
        if (idLinha.equals("ICMS45"))
        {
            erro = (qtdPipes != 1);
        }
        if (idLinha.equals("ICMS60"))
        {
            erro = (qtdPipes != 5);
        }
        if (idLinha.equals("ICMS90"))
        {
            erro = (qtdPipes != 6);
        }
        if (idLinha.equals("ICMSOUTRAUF"))
        {
            erro = (qtdPipes != 5);
        }
        if (idLinha.equals("ICMSSN"))
        {
            erro = (qtdPipes != 1);
        }
        if (idLinha.equals("INFCARGA"))
        {
            erro = (qtdPipes != 3);
        }
        if (idLinha.equals("INFQ"))
        {
            erro = (qtdPipes != 3);
        }
        if (idLinha.equals("CONTQT"))
        {
            erro = (qtdPipes != 2);
        }
        if (idLinha.equals("LACCONTQT"))
        {
            erro = (qtdPipes != 1);
        }
        if (idLinha.equals("EMIDOCANT"))
        {
            erro = (qtdPipes != 5);
        }
        if (idLinha.equals("IDDOCANTPAP"))
        {
            erro = (qtdPipes != 5);
        }
        if (idLinha.equals("IDDOCANTELE"))
        {
            erro = (qtdPipes != 1);
        }
        if (idLinha.equals("SEG"))
        {
            erro = (qtdPipes != 5);
        }
        if (idLinha.equals("RODO"))
        {
            erro = (qtdPipes != 4);
        }
        if (idLinha.equals("OCC"))
        {
            erro = (qtdPipes != 3);
        }
        if (idLinha.equals("EMIOCC"))
        {
            erro = (qtdPipes != 5);
        }
        if (idLinha.equals("LACRODO"))
        {
            erro = (qtdPipes != 1);
        }
        if (idLinha.equals("PERI"))
        {
            erro = (qtdPipes != 7);
        }
        if (idLinha.equals("VEICNOVOS"))
        {
            erro = (qtdPipes != 6);
        }
        if (idLinha.equals("FAT"))
        {
            erro = (qtdPipes != 4);
        }
        // The message names the tag and the count actually found. For example, a FLUXO line with
        // one extra empty field reports 4.
        if (erro)
        {
            throw new ParseException("Ocorreu um erro ao ler a linha: " + idLinha + ". Quantidade inesperadas de pipes encontratos: " + qtdPipes + "");
        }
    }

    /**
     * Builds the list of CT-e objects from the stream. The first two lines are skipped unread, and
     * the third line's first field becomes the starting tag. A CTe with default sections is then
     * handed to lerLinhas, which fills it and every later record. On any failure a ParseException
     * carries the handler's message and no list is returned.
     */
    @Override
    public ArrayList parse(InputStream in) throws ParseException
    {
        Scanner scanner2 = null;
        // A new list for every run, because results accumulate in the shared field.
        listRet = new ArrayList();

        try
        {
            scanner2 = new Scanner(in);
            scanner2.useDelimiter("\\|");
            // The two leading lines are consumed without being examined, so whatever they hold
            // never reaches a handler.
            scanner2.nextLine();
            scanner2.nextLine();
            // Read with next rather than getNextScanner, so this first tag is not trimmed. It has
            // to equal "IDE" exactly for the first record's identification to be read.
            idLinha = scanner2.next();

            // Default sections. ide later nulls the ones the record's type does not use. FLUXO,
            // PASS, OBSCONT and OBSFISCO write into the InformacaoAdicional and FluxoCarga created
            // here, so those objects must exist before any line is read.
            CTe obj = new CTe();
            obj.setInformacaoAdicional(new InformacaoAdicional());
            obj.getInformacaoAdicional().setFluxoCarga(new FluxoCarga());
            obj.setImpostos(new Impostos());
            obj.setInformacaoCTeNormal(new CTeNormal());
            obj.setInformacaoCTeAnulacao(new CTeAnulacao());
            // Stays NORMAL until ide reads the real type, so the handlers that place data by type
            // have a value to test even without an IDE line.
            obj.setTipo(TipoConhecimento.NORMAL);

            lerLinhas(obj, scanner2);
        }
        catch (Exception ex)

        {
            // Keeps only the message. Its text is already the chain of descriptions added by the
            // handler catches.
            throw new ParseException(ex.getMessage());
        }
        finally
        {
            // Closing the scanner closes the caller's InputStream as well.
            scanner2.close();
        }

        // Returns the field itself, so the caller gets the same list this instance filled during
        // the run.
        return listRet;
    }

    /**
     * Dispatches the top-level lines of the current CT-e. The checks run in a fixed sequence, and
     * each handler leaves idLinha on the next line's tag. A run of lines in the same order as
     * these checks is therefore consumed in a single pass. The tag left at the bottom is dealt
     * with there, and the method then calls itself for the rest of the file.
     */
    private void lerLinhas(CTe obj, Scanner scanner) throws ParseException {
        try {
            //IDE - Identificadores
            if (idLinha.equals("IDE")) {
                // In a well-formed file this runs only at the start of a record, because the
                // bottom of this method replaces obj before passing a later IDE back in.
                ide(obj, scanner);
            }

            //TOMA03 - Tipo de Tomador
            if (idLinha.equals("TOMA03")) {
                // Sets a Tomador holding only a type code.
                toma03(obj, scanner);
            }

            //TOMA4 - Tomador
            if (idLinha.equals("TOMA4")) {
                // Runs after TOMA03, and both handlers replace obj's Tomador. When both lines
                // appear, the TOMA4 data wins and the type read from TOMA03 is lost.
                toma4(obj, scanner);
            }

            //COMPL - Informações complementares
            if (idLinha.equals("COMPL")) {
                compl(obj, scanner);
            }

            // FLUXO - Informações do fluxo
            if (idLinha.equals("FLUXO")) {
                fluxo(obj, scanner);
            }

            // PASS - Ponto de Passagem
            if (idLinha.equals("PASS")) {
                pass(obj, scanner);
            }

            // OBSCONT - Informações Adicionais - Contribuinte
            if (idLinha.equals("OBSCONT")) {
                obsCont(obj, scanner);
            }

            // OBSFISCO - Informações Adicionais - Fisco
            if (idLinha.equals("OBSFISCO")) {
                obsFisco(obj, scanner);
            }

            // EMIT - Emitente
            if (idLinha.equals("EMIT")) {
                // Runs after IDE, so emit adds to the Emitente that ide created instead of
                // replacing it, and the UF code from IDE is kept.
                emit(obj, scanner);
            }

            // REM - Remetente
            if (idLinha.equals("REM")) {
                // rem also consumes the INFNFE, INFNF, LOCRET and INFOUTROS lines that follow the
                // REM line.
                rem(obj, scanner);
            }

            // EXPED - Expedidor
            if (idLinha.equals("EXPED")) {
                exped(obj, scanner);
            }

            // RECEB - Recebedor
            if (idLinha.equals("RECEB")) {
                receb(obj, scanner);
            }

            // DEST - Destinatário
            if (idLinha.equals("DEST")) {
                // dest also consumes an optional LOCENT line right after it.
                dest(obj, scanner);
            }

            // VPREST - Valores da Prestação
            if (idLinha.equals("VPREST")) {
                vprest(obj, scanner);
            }

            // COMP - Componentes da Prestação
            if (idLinha.equals("COMP")) {
                comp(obj, scanner);
            }

            // IMP - Informações relativas ao Imposto
            if (idLinha.equals("IMP")) {
                // This handler also consumes the ICMS line or lines that follow IMP.
                imp(obj, scanner);
            }

            // INFCTENORM - Informações do CTE normal
            if (idLinha.equals("INFCTENORM")) {
                // infCteNormal consumes its child lines before returning here: cargo, containers,
                // previous documents, insurance, modal, dangerous goods, new vehicles and billing.
                infCteNormal(obj, scanner);
            }

            // INFCTESUB - Informações da substituição
            if (idLinha.equals("INFCTESUB")) {
                infCteSub(obj, scanner);
            }

            // INFCTECOMP - Informações do complemento do CT-e
            if (idLinha.equals("INFCTECOMP")) {
                infCteComp(obj, scanner);
            }

            // INFCTEANU - Informações do CT-e de anulação de valores
            if (idLinha.equals("INFCTEANU")) {
                infCteAnu(obj, scanner);
            }

            // Reached with idLinha still holding a tag no branch above handled. avancaLinha skips
            // that line before dispatch continues, unless it is the next IDE, whose tag a handler
            // has already read.
            if (scanner.hasNextLine()) {
                // Example of the skip: after EMIT is handled the tag is COMPL, and none of the REM
                // to INFCTEANU checks match. The COMPL line is skipped here, and the next pass
                // starts from the line after it. A top-level line, other than IDE, whose tag is
                // checked earlier than the top-level tag handled just before it is dropped this
                // way.
                if (!idLinha.equals("IDE")) {
                    avancaLinha(scanner);
                }

                // The next record's IDE line. The finished obj is stored, and a fresh one with the
                // same defaults as in parse takes its place. idLinha still holds IDE, so the
                // recursive call hands this same line to ide.
                if (idLinha.equals("IDE"))// Identificadores: inicia um novo CT-e
                {
                    listRet.add(obj);
                    obj = new CTe();
                    obj.setInformacaoAdicional(new InformacaoAdicional());
                    obj.getInformacaoAdicional().setFluxoCarga(new FluxoCarga());
                    obj.setImpostos(new Impostos());
                    obj.setInformacaoCTeNormal(new CTeNormal());
                    obj.setInformacaoCTeAnulacao(new CTeAnulacao());
                    obj.setTipo(TipoConhecimento.NORMAL);
                }
                // Each pass recurses rather than loops, so the call depth grows with the number of
                // passes the file needs.
                lerLinhas(obj, scanner);
            }
            else
            {
                // Input is exhausted, so the CT-e being built is stored. This is how the last
                // record, or the only one, reaches listRet.
                listRet.add(obj);
            }
        } catch(Exception ex){
            // A ParseException from a handler is rewrapped with its own message, so the text built
            // by the handlers reaches the caller of parse unchanged.
            throw new ParseException(ex.getMessage());
        }
    }

    // INFCTEANU - Informações do CT-e de anulação
    private void infCteAnu(CTe obj, Scanner scanner) throws ParseException {
        // Writes the annulled CT-e key and its date into the CTeAnulacao section created with the
        // CTe. ide keeps that section for ANULACAO_VALORES records and nulls it for NORMAL,
        // SUBSTITUTO and COMPLEMENTO_VALOR.
        try {
            obj.getInformacaoCTeAnulacao().setNrChaveAcesso(getNextScanner(scanner));
            // Dashes are removed first, so a yyyy-MM-dd date reaches Util.StringToDate as eight
            // digits. Every date-only field in this class is stripped the same way before
            // conversion.
            obj.getInformacaoCTeAnulacao().setDataEmissao(Util.StringToDate(getNextScanner(scanner).replaceAll("-", "")));
            avancaLinha(scanner);
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha = INFCTEANU." + ex.getMessage());
        }
    }

    //INFCTECOMP - Informações do complemento do CT-e
    private void infCteComp(CTe obj, Scanner scanner) throws ParseException {
        // Builds one complement entry from its key line and the optional VPRESCOMP, COMPCOMP and
        // IMPCOMP lines that follow it. Those child lines are read only in that order. The entry
        // is then appended to obj's complement list, so each INFCTECOMP line gives a separate
        // entry.
        try {
            CTeComplemento cteComp = new CTeComplemento();
            cteComp.setChaveAcesso(getNextScanner(scanner));

            avancaLinha(scanner);

            // VPRESCOMP - Valores da prestação do CT-e de complemento
            if (idLinha.equals("VPRESCOMP"))
            {
                vprescomp(cteComp, scanner);
            }

            // COMPCOMP - Componentes da Prestação do CT-e de complemento
            if (idLinha.equals("COMPCOMP"))
            {
                compcomp(cteComp, scanner);
            }

            // IMPCOMP - Informações relativas ao Imposto do CT-e de complemento
            if (idLinha.equals("IMPCOMP"))
            {
                // Uses the same imp as top-level IMP lines. Given a CTeComplemento, imp stores the
                // taxes there and accepts the ICMSCOMP variants of the ICMS tags.
                imp(cteComp, scanner);
            }

            // Appended only after its children are read, so the entry is complete when it enters
            // the list.
            obj.getInformacaoCTeComplemento().add(cteComp);
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha = INFCTECOMP." + ex.getMessage());
        }
    }

    //COMPCOMP (componentes de prestação do CT-e de complemento)
    private void compcomp(CTeComplemento cteComp, Scanner scanner) throws ParseException {
        // Appends one component, a description and a value, to the complement. It calls itself
        // while the next line is also COMPCOMP, so a run of such lines is kept in file order.
        try {
            ComponentePrestacao comp = new ComponentePrestacao();
            comp.setDescricao(getNextScanner(scanner));
            // ST_FMT_DOIS_DECIMAIS gives StringToDouble the number of implied decimal places in
            // the written value.
            comp.setValor(StringToDouble(getNextScanner(scanner), Util.ST_FMT_DOIS_DECIMAIS));
            cteComp.getComponentePrestacao().add(comp);

            avancaLinha(scanner);
            if(idLinha.equals("COMPCOMP")){
                compcomp(cteComp, scanner);
            }
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha = COMPCOMP (componentes de prestação do CT-e de complemento)." + ex.getMessage());
        }
    }

    //VPRESCOMP (valores da prestação do CT-e de complemento)
    private void vprescomp(CTeComplemento cteComp, Scanner scanner) throws ParseException {
        // Sets the complement's service value from the single field of the line.
        try {
            cteComp.setValorPrestacao(StringToDouble(getNextScanner(scanner), Util.ST_FMT_DOIS_DECIMAIS));
            avancaLinha(scanner);
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha = VPRESCOMP (valores da prestação do CT-e de complemento do CT-e)." + ex.getMessage());
        }
    }

    // INFCTESUB - Informações do CT-e de substituição
    private void infCteSub(CTe obj, Scanner scanner) throws ParseException {
        // Stores the substituted CT-e key in the substitute section, which ide creates only for
        // SUBSTITUTO records. TOMAICMS and TOMANAOICMS are then checked in that order, each only
        // if the following line carries that tag.
        try {
            obj.getInformacaoCTeSubstituto().setNrChaveAcesso(getNextScanner(scanner));

            avancaLinha(scanner);

            // TOMAICMS - Tomador contribuinte de ICMS
            if (idLinha.equals("TOMAICMS"))
            {
                tomaicms(obj.getInformacaoCTeSubstituto(), scanner);
            }

            // TOMANAOICMS - Tomador não contribuinte de ICMS
            if (idLinha.equals("TOMANAOICMS"))
            {
                tomanaoicms(obj.getInformacaoCTeSubstituto(), scanner);
            }
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha = INFCTESUB." + ex.getMessage());
        }
    }

    //TOMANAOICMS (Tomador do CT-e de substituição não contribuinte de ICMS)
    private void tomanaoicms(CTeSubstituto cteSub, Scanner scanner) throws ParseException {
        // Reads no field of its own line. It only skips that line and hands an immediately
        // following REFCTEANU line to refcteanu.
        try {
            avancaLinha(scanner);

            // REFCTEANU - documento CTE de anulação referente ao tomador não contibuinte de ICMS do CT-e
            if (idLinha.equals("REFCTEANU"))
            {
                refcteanu(cteSub, scanner);
            }

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha = TOMANAOICMS (Tomador do CT-e de substituição não contribuinte de ICMS)." + ex.getMessage());
        }
    }

    // REFCTEANU - documento CTE de anulação referente ao tomador não contibuinte de ICMS do CT-e
    private void refcteanu(CTeSubstituto cteSub, Scanner scanner) throws ParseException {
        // Records the referenced annulment CT-e and its date on the substitute section.
        try {

            cteSub.setRefCteAnulado(getNextScanner(scanner));

            // refnf uses the same date setter, so if both lines reach one substitute section the
            // one read later wins.
            cteSub.setDataEmissao(Util.StringToDate(getNextScanner(scanner).replaceAll("-", "")));

            avancaLinha(scanner);
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha = REFCTEANU (documento CTE de anulação referente ao tomador NÃO contribuinte de ICMS do CT-e)." + ex.getMessage());
        }
    }

    //TOMAICMS (Tomador do CT-e de substituição contribuinte de ICMS)
    private void tomaicms(CTeSubstituto cteSub, Scanner scanner) throws ParseException {
        // Skips its own line without reading a field, then checks REFNFE, REFNF and REFCTE in that
        // order. Each child writes into the same CTeSubstituto, and none of them repeats, so a
        // second line of the same kind is not read here.
        try {
            avancaLinha(scanner);

            // REFNFE - documentos nfe referente ao tomador contribuinte de ICMS do CT-e
            if (idLinha.equals("REFNFE")) {
                refnfe(cteSub, scanner);
            }

            // REFNF - documentos nf referente ao tomador contribuinte de ICMS do CT-e
            if (idLinha.equals("REFNF")) {
                refnf(cteSub, scanner);
            }

            // REFCTE - documentos cte referente ao tomador contribuinte de ICMS do CT-e
            if (idLinha.equals("REFCTE")) {
                refcte(cteSub, scanner);
            }

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha = TOMAICMS (Tomador do CT-e de substituição contribuinte de ICMS)." + ex.getMessage());
        }
    }

    // REFCTE - documentos CTE referente ao tomador contribuinte de ICMS do CT-e
    private void refcte(CTeSubstituto cteSub, Scanner scanner) throws ParseException {
        // Stores the key of the referenced CT-e and moves on.
        try {
            cteSub.setNrChaveAcessoRefCteEmitido(getNextScanner(scanner));

            avancaLinha(scanner);
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha = REFCTE (documento CTE referente ao tomador contribuinte de ICMS do CT-e)." + ex.getMessage());
        }
    }

    // REFNF - documentos NF referente ao tomador contribuinte de ICMS do CT-e
    private void refnf(CTeSubstituto cteSub, Scanner scanner) throws ParseException {
        // Reads the seven fields of a referenced paper invoice: CNPJ, model, series, sub-series,
        // number, value and date. All of them go straight onto the substitute section rather than
        // into a separate document object.
        try {
            cteSub.setCnpj(getNextScanner(scanner));

            cteSub.setModeloDocumento(getNextScanner(scanner));

            // Series and sub-series are converted with Util.StringToShort; the document number
            // stays a string.
            cteSub.setSerie(Util.StringToShort(getNextScanner(scanner)));

            cteSub.setSubSerie(Util.StringToShort(getNextScanner(scanner)));

            cteSub.setNrDocumento(getNextScanner(scanner));

            cteSub.setValor(StringToDouble(getNextScanner(scanner), Util.ST_FMT_DOIS_DECIMAIS));

            cteSub.setDataEmissao(Util.StringToDate(getNextScanner(scanner).replaceAll("-", "")));

            avancaLinha(scanner);
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha = REFNF (documento nf referente ao tomador contribuinte de ICMS do CT-e)." + ex.getMessage());
        }
    }

    // REFNFE - documentos NFE referente ao tomador contribuinte de ICMS do CT-e
    private void refnfe(CTeSubstituto cteSub, Scanner scanner) throws ParseException {
        // Stores the key of the referenced NF-e and moves on.
        try {
            cteSub.setNrChaveAcessoRefNFeEmitida(getNextScanner(scanner));

            avancaLinha(scanner);
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha = REFNFE (documento NFE referente ao tomador contribuinte de ICMS do CT-e)." + ex.getMessage());
        }
    }

    /**
     * Skips the INFCTENORM line itself and then checks each optional child block in this fixed
     * order. A child that appears out of this order goes unread here and falls back to lerLinhas.
     * Children store into the normal or the substitute section according to the type that ide set.
     */
    private void infCteNormal(CTe obj, Scanner scanner) throws ParseException {
        try {
            avancaLinha(scanner);
            // INFCARGA - informação da carga
            if (idLinha.equals("INFCARGA")) {
                infCarga(obj, scanner);
            }

            // CONTQT - Conteiner do CT-e
            if (idLinha.equals("CONTQT")) {
                contqt(obj, scanner);
            }

            // CONTQT - Conteiner do CT-e
            if (idLinha.equals("CONTQT")) {
                contqt(obj, scanner);
            }

            // DOCANT - Documento de Transporte Anterior do CT-e
            if (idLinha.equals("DOCANT"))
            {
                // DOCANT carries no fields that are read; docant only steps to its EMIDOCANT
                // lines.
                docant(obj, scanner);
            }

            // SEG - Informações de seguro do CT
            if (idLinha.equals("SEG"))
            {
                seg(obj, scanner);
            }

            // INFMODAL - Informações de modal
            if (idLinha.equals("INFMODAL"))
            {
                infmodal(obj, scanner);
            }

            // PERI (Produtos Perigosos)
            if (idLinha.equals("PERI"))
            {
                peri(obj, scanner);
            }

            // VEICNOVOS (Veículos Novos)
            if (idLinha.equals("VEICNOVOS"))
            {
                veicnovos(obj, scanner);
            }

            // COBR (Cobrança do CT-e)
            if (idLinha.equals("COBR"))
            {
                cobr(obj, scanner);
            }

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha = INFCTENORMAL." + ex.getMessage());
        }
    }

    //COBR - Cobrança do CT-e
    private void cobr(CTe obj, Scanner scanner) throws ParseException {
        // Skips the COBR line, then reads at most one FAT line followed by a run of DUP lines, in
        // that order.
        try {
            avancaLinha(scanner);

            // FAT (Fatura do CT-e)
            if (idLinha.equals("FAT"))
            {
                fat(obj, scanner);
            }

            // DUP (duplicatas do CT-e)
            if (idLinha.equals("DUP"))
            {
                dup(obj, scanner);
            }


        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha = COBR (Cobrança do CT-e)." + ex.getMessage());
        }
    }

    //DUP (duplicatas do CT-e)
    private void dup(CTe obj, Scanner scanner) throws ParseException {
        // Appends one duplicate with its number, date and value, and calls itself for each DUP
        // line that follows, keeping file order.
        try {
            Duplicata duplicata = new Duplicata();
            duplicata.setNumero(getNextScanner(scanner));

            duplicata.setData(Util.StringToDate(getNextScanner(scanner).replaceAll("-", "")));

            duplicata.setValor(StringToDouble(getNextScanner(scanner), Util.ST_FMT_DOIS_DECIMAIS));

            // The type set by ide decides where the duplicate lands: NORMAL goes into the normal
            // section, SUBSTITUTO into the substitute section, and for any other type it is read
            // but kept nowhere.
            if (obj.getTipo().equals(TipoConhecimento.NORMAL)){
                obj.getInformacaoCTeNormal().getDuplicatas().add(duplicata);
            }

            if (obj.getTipo().equals(TipoConhecimento.SUBSTITUTO)){
                obj.getInformacaoCTeSubstituto().getDuplicatas().add(duplicata);
            }

            avancaLinha(scanner);
            // Checked after avancaLinha, so the run ends at the first line with another tag, or at
            // end of input where idLinha is empty.
            if(idLinha.equals("DUP")){
                dup(obj, scanner);
            }

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha = DUP (Duplicatas do CT-e)." + ex.getMessage());
        }
    }

    //FAT (Fatura do CT-e)
    private void fat(CTe obj, Scanner scanner) throws ParseException {
        // Reads the invoice number and the original, discount and net values, each taken as
        // written, with no relation checked between them.
        try {
            Fatura fatura = new Fatura();
            fatura.setNrFatura(getNextScanner(scanner));

            fatura.setValorOriginal(StringToDouble(getNextScanner(scanner), Util.ST_FMT_DOIS_DECIMAIS));

            fatura.setValorDesconto(StringToDouble(getNextScanner(scanner), Util.ST_FMT_DOIS_DECIMAIS));

            fatura.setValorLiquido(StringToDouble(getNextScanner(scanner), Util.ST_FMT_DOIS_DECIMAIS));

            // setFatura replaces the current value, so each section holds one invoice.
            if (obj.getTipo().equals(TipoConhecimento.NORMAL)){
                obj.getInformacaoCTeNormal().setFatura(fatura);
            }

            if (obj.getTipo().equals(TipoConhecimento.SUBSTITUTO)){
                obj.getInformacaoCTeSubstituto().setFatura(fatura);
            }

            avancaLinha(scanner);

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha = FAT (Fatura do CT-e)." + ex.getMessage());
        }
    }

    //VEICNOVOS (Veículos Novos)
    private void veicnovos(CTe obj, Scanner scanner) throws ParseException {
        // Reads chassis, colour code, colour description, model, unit value and freight value,
        // then repeats for each following VEICNOVOS line.
        try {
            VeiculoNovo veiculoNovo = new VeiculoNovo();
            veiculoNovo.setChassi(getNextScanner(scanner));

            veiculoNovo.setNrCor(getNextScanner(scanner));

            veiculoNovo.setDescCor(getNextScanner(scanner));

            veiculoNovo.setModelo(getNextScanner(scanner));

            veiculoNovo.setValorUnitario(StringToDouble(getNextScanner(scanner), Util.ST_FMT_DOIS_DECIMAIS));

            veiculoNovo.setValorFrete(StringToDouble(getNextScanner(scanner), Util.ST_FMT_DOIS_DECIMAIS));

            // Placed by type, like the other INFCTENORM children; types other than NORMAL and
            // SUBSTITUTO keep nothing.
            if (obj.getTipo().equals(TipoConhecimento.NORMAL)){
                obj.getInformacaoCTeNormal().getVeiculoNovo().add(veiculoNovo);
            }

            if (obj.getTipo().equals(TipoConhecimento.SUBSTITUTO)){
                obj.getInformacaoCTeSubstituto().getVeiculoNovo().add(veiculoNovo);
            }

            avancaLinha(scanner);
            if (idLinha.equals("VEICNOVOS"))
            {
                veicnovos(obj, scanner);
            }

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha = VEICNOVOS (Veículos Novos do CT-e)." + ex.getMessage());
        }
    }

    // PERI (Produtos Perigosos)
    private void peri(CTe obj, Scanner scanner) throws ParseException {
        // Reads seven fields, all stored as text, including quantity and flash point. The method
        // repeats while PERI lines follow.
        try {
            ProdutoPerigoso produtoPerigoso = new ProdutoPerigoso();
            produtoPerigoso.setNrONU(getNextScanner(scanner));

            produtoPerigoso.setNomeProduto(getNextScanner(scanner));

            produtoPerigoso.setClasseRisco(getNextScanner(scanner));

            produtoPerigoso.setEmbalagem(getNextScanner(scanner));

            produtoPerigoso.setQtdeTotalProduto(getNextScanner(scanner));

            produtoPerigoso.setQtdeVolumeTipo(getNextScanner(scanner));

            produtoPerigoso.setPontoFulgor(getNextScanner(scanner));

            // Placed by type, like the other INFCTENORM children.
            if (obj.getTipo().equals(TipoConhecimento.NORMAL)){
                obj.getInformacaoCTeNormal().getProdutoPerigoso().add(produtoPerigoso);
            }

            if (obj.getTipo().equals(TipoConhecimento.SUBSTITUTO)){
                obj.getInformacaoCTeSubstituto().getProdutoPerigoso().add(produtoPerigoso);
            }

            avancaLinha(scanner);
            if (idLinha.equals("PERI"))
            {
                peri(obj, scanner);
            }

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha = PERI (Produtos Perigosos do CT-e)." + ex.getMessage());
        }
    }

    //INFMODAL (Informações de modal)
    private void infmodal(CTe obj, Scanner scanner) throws ParseException {
        // Skips the INFMODAL line. Only the road modal, RODO, is read, and any other modal line
        // goes unread here.
        try {
            avancaLinha(scanner);

            // RODO (Modal Rodoviário do CT-e)
            if (idLinha.equals("RODO"))
            {
                rodo(obj, scanner);
            }
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha = INFMODAL (Informações de modal do CT-e)." + ex.getMessage());
        }
    }

    //RODO (Modal Rodoviário do CT-e)
    private void rodo(CTe obj, Scanner scanner) throws ParseException {
        // Builds the road modal from its four fields and its child lines, then stores it by type.
        try {
            Rodoviario rod = new Rodoviario();
            rod.setNrRNTRC(getNextScanner(scanner));

            // Same dash stripping as the other date-only fields.
            rod.setDataPrevista(Util.StringToDate(getNextScanner(scanner).replaceAll("-", "")));

            rod.setLotacao(Util.valueEscolhaSN2(getNextScanner(scanner)));

            rod.setCIOT(getNextScanner(scanner));

            // Children are checked once each in this order, and each repeats over its own run. OCC
            // lines must therefore come before VALEPED, VEIC, LACRODO and MOTO lines to be read.
            avancaLinha(scanner);
            // OCC
            if (idLinha.equals("OCC"))
            {
                occ(rod, scanner);
            }

            // VALEPED
            if (idLinha.equals("VALEPED"))
            {
                valeped(rod, scanner);
            }

            // VEIC
            if (idLinha.equals("VEIC"))
            {
                veic(rod, scanner);
            }

            // LACRODO
            if (idLinha.equals("LACRODO"))
            {
                lacrodo(rod, scanner);
            }

            // MOTO
            if (idLinha.equals("MOTO"))
            {
                moto(rod, scanner);
            }

            // Stored only after all children are read. For types other than NORMAL and SUBSTITUTO
            // the Rodoviario built here is dropped.
            if (obj.getTipo().equals(TipoConhecimento.NORMAL))
            {
                obj.getInformacaoCTeNormal().setModal(rod);
            }

            if (obj.getTipo().equals(TipoConhecimento.SUBSTITUTO))
            {
                obj.getInformacaoCTeSubstituto().setModal(rod);
            }

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha = RODO (Modal Rodoviário do CT-e)." + ex.getMessage());
        }
    }

    // MOTO (Motoristas do modal rodoviário do CT-e)
    private void moto(Rodoviario rodo, Scanner scanner) throws ParseException {
        // Appends one driver, CPF and name, and repeats while MOTO lines follow.
        try {
            Motorista motorista = new Motorista();
            motorista.setCpf(getNextScanner(scanner));

            motorista.setNome(getNextScanner(scanner));

            rodo.getMotoristas().add(motorista);
            avancaLinha(scanner);
            if (idLinha.equals("MOTO"))
            {
                moto(rodo, scanner);
            }

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha = MOTO (Motoristas do modal rodoviário do CT-e)." + ex.getMessage());
        }
    }

    // LACRODO (Lacres rodoviários do CT-e)
    private void lacrodo(Rodoviario rodo, Scanner scanner) throws ParseException {
        // Appends one seal number to the road modal and repeats while LACRODO lines follow.
        try {
            Lacre lacre = new Lacre();
            lacre.setNrLacre(getNextScanner(scanner));

            rodo.getLacres().add(lacre);
            avancaLinha(scanner);
            if (idLinha.equals("LACRODO"))
            {
                lacrodo(rodo, scanner);
            }

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha = LACRODO (Lacres rodoviários do CT-e)." + ex.getMessage());
        }
    }

    // VEIC (Veículo do modal rodoviário do CT-e)
    private void veic(Rodoviario rodo, Scanner scanner) throws ParseException {
        // Builds one vehicle from its thirteen fields and an optional PROP line, adds it to the
        // modal, and repeats for each following VEIC block.
        try {
            Veiculo veiculo = new Veiculo();
            veiculo.setNrInterno(getNextScanner(scanner));

            veiculo.setNrRenavan(getNextScanner(scanner));

            veiculo.setPlaca(getNextScanner(scanner));

            // Tara is converted whatever its content, while the two capacities below are converted
            // only when present.
            veiculo.setTara(Util.StringToInteger(getNextScanner(scanner)));

            // capacidades em KG e M3 podem vir vazias; só são preenchidas quando informadas
            String capKG = getNextScanner(scanner);
            String capM3 = getNextScanner(scanner);

            // An empty capacity leaves the vehicle's field unset instead of passing an empty
            // string to Util.StringToInteger.
            if (!capKG.equals("")) {
                veiculo.setCapacidadeKG(Util.StringToInteger(capKG));
            }
            if (!capM3.equals("")){
                veiculo.setCapacidadeM3(Util.StringToInteger(capM3));
            }

            veiculo.setTipoProp(Util.valueToTipoPropriedade(getNextScanner(scanner)));

            veiculo.setTipoVeic(Util.valueToTipoVeiculo(getNextScanner(scanner)));

            veiculo.setTipoRodado(Util.valueToTipoRodado(getNextScanner(scanner)));

            veiculo.setTipoCarroceria(Util.valueToTipoCarroceria(getNextScanner(scanner)));

            veiculo.setUfLicencidado(getNextScanner(scanner));

            // A PROP line directly after this VEIC line belongs to this vehicle.
            avancaLinha(scanner);
            // PROP (Proprietário do veículo do CT-e)
            if (idLinha.equals("PROP"))
            {
                prop(veiculo, scanner);
            }

            // Added after PROP is read, so the owner is already attached when the vehicle enters
            // the list.
            rodo.getVeiculos().add(veiculo);
            // Checked after any PROP line has advanced the scanner, so the next VEIC is found
            // whether or not this vehicle had an owner.
            if (idLinha.equals("VEIC"))
            {
                veic(rodo, scanner);
            }

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha = VEIC (Veículo do modal rodoviário do CT-e)." + ex.getMessage());
        }
    }

    // PROP (Proprietário do veículo do CT-e)
    private void prop(Veiculo veic, Scanner scanner) throws ParseException {
        // Fills one owner from six fields and sets it on veic. A vehicle holds one owner, and PROP
        // has no same-tag repeat.
        try {
            Proprietario proprietario = new Proprietario();
            proprietario.setCnpjCpf(getNextScanner(scanner));

            proprietario.setNrRNTRC(getNextScanner(scanner));

            proprietario.setRazaoSocial(getNextScanner(scanner));

            proprietario.setInscricaoEstadual(getNextScanner(scanner));

            proprietario.setUf(getNextScanner(scanner));

            proprietario.setTipoProprietario(Util.valueToTipoProprietario(getNextScanner(scanner)));
            veic.setProprietario(proprietario);

            avancaLinha(scanner);

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha = PROP (proprietário do veículo do CT-e)." + ex.getMessage());
        }
    }

    // VALEPED (Vale Pedágio do CT-e)
    private void valeped(Rodoviario rodo, Scanner scanner) throws ParseException {
        // Appends one toll voucher, made of supplier CNPJ, receipt number and payer CNPJ, and
        // repeats while VALEPED lines follow.
        try {
            ValePedagio valePedagio = new ValePedagio();
            valePedagio.setCnpjFornecedor(getNextScanner(scanner));

            valePedagio.setNrComprovante(getNextScanner(scanner));

            valePedagio.setCnpjRespPgto(getNextScanner(scanner));

            rodo.getValePedagio().add(valePedagio);
            avancaLinha(scanner);
            if (idLinha.equals("VALEPED"))
            {
                valeped(rodo, scanner);
            }

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha = VALEPED (Vale Pedágio do CT-e)." + ex.getMessage());
        }
    }

    // OCC (Ordem de Coleta do CT-e)
    private void occ(Rodoviario rodo, Scanner scanner) throws ParseException {
        // Builds one collection order from series, number and date, with an optional EMIOCC line,
        // then repeats for each following OCC block.
        try {
            OrdemColeta ordem = new OrdemColeta();
            ordem.setNrSerie(getNextScanner(scanner));

            ordem.setNrOrdem(Util.StringToInteger(getNextScanner(scanner)));

            ordem.setDataEmissao(Util.StringToDate(getNextScanner(scanner).replaceAll("-", "")));

            avancaLinha(scanner);
            // EMIOCC (Emitente da Ordem de Coleta do CT-e)
            if (idLinha.equals("EMIOCC"))
            {
                emiocc(ordem, scanner);
            }

            // Added after EMIOCC is read, so the issuer fields are already on the order when it
            // enters the list.
            rodo.getOrdemColeta().add(ordem);
            if (idLinha.equals("OCC"))
            {
                occ(rodo, scanner);
            }
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha = OCC (Ordem de Coleta do CT-e)." + ex.getMessage());
        }
    }

    // EMIOCC (Emitente da Ordem de Coleta do CT-e)
    private void emiocc(OrdemColeta ordem, Scanner scanner) throws ParseException {
        // Writes the issuer's CNPJ, internal number, IE, UF and telephone onto the collection
        // order itself rather than a separate object.
        try {
            ordem.setCnpj(getNextScanner(scanner));

            ordem.setNrInterno(getNextScanner(scanner));

            ordem.setNrIE(getNextScanner(scanner));

            ordem.setUf(getNextScanner(scanner));

            ordem.setTelefone(getNextScanner(scanner));

            avancaLinha(scanner);

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha = EMIOCC (Emitente da Ordem de Coleta do CT-e)." + ex.getMessage());
        }
    }

    // SEG (Informações de Seguro)
    private void seg(CTe obj, Scanner scanner) throws ParseException {
        // Reads the insured party code, insurer name, policy, endorsement and cargo value, places
        // the record by type, and repeats while SEG lines follow.
        try {
            SeguroCarga seguro = new SeguroCarga();
            seguro.setResponsavelSegurado(Util.valueToResponsavelPagamento(getNextScanner(scanner)));

            seguro.setNomeSeguradora(getNextScanner(scanner));

            seguro.setNrApolice(getNextScanner(scanner));

            seguro.setNrAverbacao(getNextScanner(scanner));

            seguro.setValorCarga(StringToDouble(getNextScanner(scanner), Util.ST_FMT_DOIS_DECIMAIS));

            if (obj.getTipo().equals(TipoConhecimento.NORMAL)){
                obj.getInformacaoCTeNormal().getSeguroCarga().add(seguro);
            }

            if (obj.getTipo().equals(TipoConhecimento.SUBSTITUTO)){
                obj.getInformacaoCTeSubstituto().getSeguroCarga().add(seguro);
            }

            avancaLinha(scanner);
            if (idLinha.equals("SEG"))
            {
                seg(obj, scanner);
            }
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha = SEG (Informações de seguro do CT-e)." + ex.getMessage());
        }
    }

    // DOCANT - Documento de Transporte Anterior do CT-e
    private void docant(CTe obj, Scanner scanner) throws ParseException {
        try {

            avancaLinha(scanner);

            // EMIDOCANT - Emitente Anterior do CT-e
            if (idLinha.equals("EMIDOCANT"))
            {
                emidocant(obj, scanner);
            }

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha = EMIDOCANT (Emitente Anterior do CT-e)." + ex.getMessage());
        }
    }

    // EMIDOCANT - Emitente do documento anterior do CT-e
    private void emidocant(CTe obj, Scanner scanner) throws ParseException {
        // Builds one previous-document issuer with its paper and electronic documents, places it
        // by type, and repeats while EMIDOCANT lines follow.
        try {
            EmitenteDocAnterior emitenteAnterior = new EmitenteDocAnterior();
            String cnpj = getNextScanner(scanner); // Pode ser o CNPJ ou CPF
            String cpf = getNextScanner(scanner);

            // The line carries CNPJ and CPF in two fields. If the first is empty the second is
            // used, and if both are filled the CNPJ wins. The same rule is used by every party
            // handler in this class.
            emitenteAnterior.setCnpjCpf(cnpj.isEmpty() ? cpf : cnpj);

            emitenteAnterior.setInscricaoEstadual(getNextScanner(scanner));

            emitenteAnterior.setUf(getNextScanner(scanner));

            emitenteAnterior.setNome(getNextScanner(scanner));
            // The document lines that follow belong to this issuer until a line with another tag
            // appears.
            avancaLinha(scanner);

            // IDDOCANTPAP - Documento em papel do Emitente Anterior do CT-e
            if (idLinha.equals("IDDOCANTPAP"))
            {
                iddocantpap(emitenteAnterior, scanner);
            }

            // IDDOCANTELE - Documento eletrônico do Emitente Anterior do CT-e
            if (idLinha.equals("IDDOCANTELE"))
            {
                iddocantele(emitenteAnterior, scanner);
            }

            // Placed by type before the next EMIDOCANT is checked, so issuers keep file order.
            if (obj.getTipo().equals(TipoConhecimento.NORMAL)){
                obj.getInformacaoCTeNormal().getEmitenteDocumentoAnterior().add(emitenteAnterior);
            }

            if (obj.getTipo().equals(TipoConhecimento.SUBSTITUTO)){
                obj.getInformacaoCTeSubstituto().getEmitenteDocumentoAnterior().add(emitenteAnterior);
            }

            // Reached once the document chain has ended on another tag, so a following EMIDOCANT
            // starts a new issuer.
            if (idLinha.equals("EMIDOCANT"))
            {
                emidocant(obj, scanner);
            }

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha = EMIDOCANT (Emitente do documento anterior do CT-e)." + ex.getMessage());
        }
    }

    // IDDOCANTPAP - Documento em papel do Emitente Anterior do CT-e
    private void iddocantpap(EmitenteDocAnterior emitDocAnt, Scanner scanner) throws ParseException {
        // Appends one paper document to the issuer. Depending on the next tag it then hands off to
        // itself or to iddocantele, so paper and electronic lines may be mixed in any order under
        // one EMIDOCANT.
        try {
            DocumentoPapel doc = new DocumentoPapel();
            doc.setTipo(Util.valueToTipoDocumento(getNextScanner(scanner)));

            doc.setNrSerie(getNextScanner(scanner));

            doc.setNrSubSerie(getNextScanner(scanner));

            doc.setNrDocumento(getNextScanner(scanner));

            doc.setDataEmissao(Util.StringToDate(getNextScanner(scanner).replaceAll("-", "")));

            emitDocAnt.getDocumentos().add(doc);
            avancaLinha(scanner);

            if (idLinha.equals("IDDOCANTPAP"))
            {
                iddocantpap(emitDocAnt, scanner);
            }

            if (idLinha.equals("IDDOCANTELE"))
            {
                iddocantele(emitDocAnt, scanner);
            }
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha = IDDOCANTPAP (Documento em papel do emitente anterior do CT-e)." + ex.getMessage());
        }
    }

    // IDDOCANTELE - Documento eletrônico do Emitente Anterior do CT-e
    private void iddocantele(EmitenteDocAnterior emitDocAnt, Scanner scanner) throws ParseException {
        // Appends one electronic document, identified only by its access key, to the same list
        // that holds paper documents, then continues the same mixed chain.
        try {
            DocumentoNFe doc = new DocumentoNFe();
            doc.setChaveAcesso(getNextScanner(scanner));

            emitDocAnt.getDocumentos().add(doc);

            avancaLinha(scanner);

            if (idLinha.equals("IDDOCANTPAP"))
            {
                iddocantpap(emitDocAnt, scanner);
            }

            if (idLinha.equals("IDDOCANTELE"))
            {
                iddocantele(emitDocAnt, scanner);
            }
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha = IDDOCANTELE (Documento Documento Eletrônico do emitente anterior do CT-e)." + ex.getMessage());
        }
    }

    // CONTQT - Conteiner do CT-e
    private void contqt(CTe obj, Scanner scanner) throws ParseException {
        // Builds one container from its number and expected date, with its seal lines, places it
        // by type, and repeats while CONTQT lines follow.
        try {
            Conteiner cont = new Conteiner();
            cont.setNrContainer(getNextScanner(scanner));

            cont.setDataPrevista(Util.StringToDate(getNextScanner(scanner).replaceAll("-", "")));
            // LACCONTQT lines directly after this line are the seals of this container.
            avancaLinha(scanner);
            // LACCONTQT - Lacres do conteiner do CT-e
            if (idLinha.equals("LACCONTQT"))
            {
                laccontqt(cont, scanner);
            }

            // Placed after the seals are read, so the container is complete when added.
            if (obj.getTipo().equals(TipoConhecimento.NORMAL)){
                obj.getInformacaoCTeNormal().getConteiner().add(cont);
            }

            if (obj.getTipo().equals(TipoConhecimento.SUBSTITUTO)){
                obj.getInformacaoCTeSubstituto().getConteiner().add(cont);
            }

            if (idLinha.equals("CONTQT"))
            {
                contqt(obj, scanner);
            }

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha = CONTQT (Conteiner do CT-e)." + ex.getMessage());
        }
    }

    // LACCONTQT - Lacres do conteiner do CT-e
    private void laccontqt(Conteiner cont, Scanner scanner) throws ParseException {
        // Appends one seal to the container and repeats while LACCONTQT lines follow.
        try {
            Lacre lacre = new Lacre();
            lacre.setNrLacre(getNextScanner(scanner));

            cont.getLacres().add(lacre);

            avancaLinha(scanner);
            if (idLinha.equals("LACCONTQT"))
            {
                laccontqt(cont, scanner);
            }

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha = LACCONTQT (Lacres do conteiner do CT-e)." + ex.getMessage());
        }
    }

    //INFCARGA - informação da carga
    private void infCarga(CTe obj, Scanner scanner) throws ParseException {
        // Reads total cargo value, main product and other characteristic, then any following INFQ
        // lines. The result is stored by type, replacing any earlier cargo information in that
        // section.
        try {
            InformacaoCarga info = new InformacaoCarga();
            info.setValorTotalCarga(StringToDouble(getNextScanner(scanner), Util.ST_FMT_DOIS_DECIMAIS));

            info.setProdutoPredominante(getNextScanner(scanner));

            info.setOutraCaracteristica(getNextScanner(scanner));
            // INFQ lines directly after INFCARGA are quantities of this cargo.
            avancaLinha(scanner);

            // INFQ - informação da quantidade da carga
            if (idLinha.equals("INFQ"))
            {
                infq(info, scanner);
            }

            // setInformacaoCarga replaces the value, so each section keeps a single cargo record.
            if (obj.getTipo().equals(TipoConhecimento.NORMAL)){
                obj.getInformacaoCTeNormal().setInformacaoCarga(info);
            }

            if (obj.getTipo().equals(TipoConhecimento.SUBSTITUTO)){
                obj.getInformacaoCTeSubstituto().setInformacaoCarga(info);
            }

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha = INFCARGA (Informação da Carga do CT-e)." + ex.getMessage());
        }
    }

    //INFQ - informação da quantidade da carga
    private void infq(InformacaoCarga info, Scanner scanner) throws ParseException {
        // Appends one quantity, made of unit code, unit description and amount, and repeats while
        // INFQ lines follow.
        try {
            QuantidadeCarga qtde = new QuantidadeCarga();
            qtde.setNrUM(Util.valueToUnidadeMedida(getNextScanner(scanner)));

            qtde.setDescricaoUN(getNextScanner(scanner));

            // Quantities use ST_FMT_QUATRO_DECIMAIS as the implied decimal count, unlike the money
            // fields.
            qtde.setQuantidade(StringToDouble(getNextScanner(scanner), Util.ST_FMT_QUATRO_DECIMAIS));

            info.getQuantidadeCarga().add(qtde);

            avancaLinha(scanner);

            if (idLinha.equals("INFQ"))
            {
                infq(info, scanner);
            }
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha = INFQ (Informação da Quantidade de Carga do CT-e)." + ex.getMessage());
        }
    }

    // IMP - Informações relativas ao imposto
    private void imp(Object obj, Scanner scanner) throws ParseException {
        // Reads the tax line and at most one ICMS child into a new Impostos, which replaces the
        // one held by obj. obj is either the CTe, reached from lerLinhas, or a CTeComplemento,
        // reached from infCteComp; any other object is read but kept nowhere.
        try {
            Impostos imp = new Impostos();

            // The only field read from the IMP line itself.
            imp.setObservacaoFisco(getNextScanner(scanner));

            /*Quando houver valor aproximado dos tributos, gera uma informação
             complementar com campo = "Lei da Transparencia" e
             Descricao = "O valor aproximado de tributos e de ..."*/
            String valorImpostos = "";

            if (!valorImpostos.isEmpty()) {
                InfoContribuinte info = new InfoContribuinte();
                info.setCampo("Lei da Transparencia");
                info.setDescricao("O valor aproximado de tributos e de " + Util.formataMoeda(StringToDouble(valorImpostos, Util.ST_FMT_DOIS_DECIMAIS)));
                if (obj instanceof CTe) {
                    ((CTe) obj).getInformacaoAdicional().getInformacaoComplementar().add(info);
                }
            }
            avancaLinha(scanner);

            // ICMS00 - Icms Normal do CT-e
            if (idLinha.equals("ICMS00") || idLinha.equals("ICMSCOMP00"))
            {
                // Each check accepts the plain tag and its ICMSCOMP variant, so the same code
                // reads taxes for a CTe and for a complement. Each ICMS handler replaces imp's
                // ICMS, so if several ICMS lines follow in this order, the last one read wins.
                icms00(imp, scanner);
            }

            // ICMS20 - Icms com redução de BC do CT-e
            if (idLinha.equals("ICMS20") || idLinha.equals("ICMSCOMP20"))
            {
                icms20(imp, scanner);
            }

            // ICMS45 - ICMS Isento, não tributado ou deferido do CT-e
            if (idLinha.equals("ICMS45") || idLinha.equals("ICMSCOMP45"))
            {
                icms45(imp, scanner);
            }

            // ICMS60 - ICMS por ST do CT-e
            if (idLinha.equals("ICMS60") || idLinha.equals("ICMSCOMP60"))
            {
                icms60(imp, scanner);
            }

            // ICMS90 - ICMS outros do CT-e
            if (idLinha.equals("ICMS90") || idLinha.equals("ICMSCOMP90"))
            {
                icms90(imp, scanner);
            }

            // ICMSOUTRAUF - ICMS devido à UF de origem da prestação CT-e
            if (idLinha.equals("ICMSOUTRAUF") || idLinha.equals("ICMSCOMPOUTRAUF"))
            {
                icmsOutraUf(imp, scanner);
            }

            // ICMSSN - ICMS do Simples Nacional CT-e
            if (idLinha.equals("ICMSSN") || idLinha.equals("ICMSCOMPSN"))
            {
                icmsSn(imp, scanner);
            }

            // The new Impostos replaces the one set when the CTe was created.
            if (obj instanceof CTe) {
                ((CTe) obj).setImpostos(imp);
            }
            if (obj instanceof CTeComplemento) {
                ((CTeComplemento) obj).setImpostos(imp);
            }
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha = IMP (Impostos do CT-e)." + ex.getMessage());
        }
    }

    //ICMSSN - ICMS do Simples Nacional CT-e
    private void icmsSn(Impostos imp, Scanner scanner) throws ParseException {
        // Reads no field. The line only selects the Simples Nacional ICMS type, and avancaLinha
        // discards its contents.
        try {
            Icmssn icms = new Icmssn();

            imp.setIcms(icms);

            avancaLinha(scanner);
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha = ICMSSN (ICMS do Simples Nacional CT-e)." + ex.getMessage());
        }
    }

    // ICMSOUTRAUF - ICMS devido à UF de origem da prestação CT-e
    private void icmsOutraUf(Impostos imp, Scanner scanner) throws ParseException {
        try {

            IcmsOutraUF icms = new IcmsOutraUF();

            // The first field of these ICMS lines is read and dropped to keep the following fields
            // aligned. The same step appears in icms00, icms20, icms60 and icms90.
            getNextScanner(scanner); // Não utilizado

            // Then reduction, base, rate and value follow, in the same order as icms20.
            icms.setReducaoBC(StringToDouble(getNextScanner(scanner), Util.ST_FMT_DOIS_DECIMAIS));

            icms.setValorBC(StringToDouble(getNextScanner(scanner), Util.ST_FMT_DOIS_DECIMAIS));

            icms.setAliquota(StringToDouble(getNextScanner(scanner), Util.ST_FMT_DOIS_DECIMAIS));

            icms.setValor(StringToDouble(getNextScanner(scanner), Util.ST_FMT_DOIS_DECIMAIS));

            imp.setIcms(icms);

            avancaLinha(scanner);
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha = ICMSOUTRAUF (ICMS devido à UF de origem da prestação CT-e)." + ex.getMessage());
        }
    }

    // ICMS90 - ICMS outros do CT-e
    private void icms90(Impostos imp, Scanner scanner) throws ParseException {
        try {
            // After the dropped field it reads reduction, base, rate, value and credit, in that
            // order.
            Icmsn90 icms = new Icmsn90();

            getNextScanner(scanner); // Não utilizado

            icms.setReducaoBC(StringToDouble(getNextScanner(scanner), Util.ST_FMT_DOIS_DECIMAIS));

            icms.setValorBC(StringToDouble(getNextScanner(scanner), Util.ST_FMT_DOIS_DECIMAIS));

            icms.setAliquota(StringToDouble(getNextScanner(scanner), Util.ST_FMT_DOIS_DECIMAIS));

            icms.setValor(StringToDouble(getNextScanner(scanner), Util.ST_FMT_DOIS_DECIMAIS));

            icms.setValorCredito(StringToDouble(getNextScanner(scanner), Util.ST_FMT_DOIS_DECIMAIS));

            imp.setIcms(icms);

            avancaLinha(scanner);
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha = ICMS90 (ICMS outros do CT-e)." + ex.getMessage());
        }
    }

    // ICMS60 - ICMS por ST do CT-e
    private void icms60(Impostos imp, Scanner scanner) throws ParseException {
        try {
            // The order here differs from icms00: base, value, rate and then credit.
            Icmsn60 icms = new Icmsn60();

            getNextScanner(scanner); // Não utilizado

            icms.setValorBC(StringToDouble(getNextScanner(scanner), Util.ST_FMT_DOIS_DECIMAIS));

            icms.setValor(StringToDouble(getNextScanner(scanner), Util.ST_FMT_DOIS_DECIMAIS));

            icms.setAliquota(StringToDouble(getNextScanner(scanner), Util.ST_FMT_DOIS_DECIMAIS));

            icms.setValorCredito(StringToDouble(getNextScanner(scanner), Util.ST_FMT_DOIS_DECIMAIS));

            imp.setIcms(icms);
            avancaLinha(scanner);
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha = ICMS60 (ICMS por ST do CT-e)." + ex.getMessage());
        }
    }

    // ICMS45 - ICMS Isento, não tributado ou deferido do CT-e
    private void icms45(Impostos imp, Scanner scanner) throws ParseException {
        try {
            // The single field selects the ICMS class. 40, 41 and 51 map to Icmsn40, Icmsn41 and
            // Icmsn51, while any other value leaves imp's ICMS unset.
            String cst = getNextScanner(scanner);

            // For example, "41" skips this check and the one below it, then sets Icmsn41.
            if (cst.equals("40"))
            {
                imp.setIcms(new Icmsn40());
            }
            if (cst.equals("41"))
            {
                imp.setIcms(new Icmsn41());
            }
            if (cst.equals("51"))
            {
                imp.setIcms(new Icmsn51());
            }

            avancaLinha(scanner);
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha = ICMS45 (ICMS Isento, não tributado ou deferido do CT-e)." + ex.getMessage());
        }
    }

    // ICMS20 - Icms com redução de BC do CT-e
    private void icms20(Impostos imp, Scanner scanner) throws ParseException {
        try {
            // After the dropped field it reads reduction, base, rate and value.
            Icmsn20 icms = new Icmsn20();

            getNextScanner(scanner);// Não utilizado

            icms.setReducaoBC(StringToDouble(getNextScanner(scanner), Util.ST_FMT_DOIS_DECIMAIS));

            icms.setValorBC(StringToDouble(getNextScanner(scanner), Util.ST_FMT_DOIS_DECIMAIS));

            icms.setAliquota(StringToDouble(getNextScanner(scanner), Util.ST_FMT_DOIS_DECIMAIS));

            icms.setValor(StringToDouble(getNextScanner(scanner), Util.ST_FMT_DOIS_DECIMAIS));

            imp.setIcms(icms);

            avancaLinha(scanner);
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha = ICMS20 (Icms com redução de BC do CT-e)." + ex.getMessage());
        }
    }

    // ICMS00 - Icms Normal do CT-e
    private void icms00(Impostos imp, Scanner scanner) throws ParseException {
        try {
            // After the dropped field it reads base, rate and value, in that order.
            Icmsn00 icms = new Icmsn00();

            getNextScanner(scanner);// Não utilizado

            icms.setValorBC(StringToDouble(getNextScanner(scanner), Util.ST_FMT_DOIS_DECIMAIS));

            icms.setAliquota(StringToDouble(getNextScanner(scanner), Util.ST_FMT_DOIS_DECIMAIS));

            icms.setValor(StringToDouble(getNextScanner(scanner), Util.ST_FMT_DOIS_DECIMAIS));

            imp.setIcms(icms);

            avancaLinha(scanner);
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha = ICMS00 (Icms Normal do CT-e)." + ex.getMessage());
        }
    }

    //COMP - Componentes da Prestação
    private void comp(CTe obj, Scanner scanner) throws ParseException {
        try {
            // Appends one service component with a description and a value, and repeats while COMP
            // lines follow, keeping file order.
            ComponentePrestacao com = new ComponentePrestacao();
            com.setDescricao(getNextScanner(scanner));

            com.setValor(StringToDouble(getNextScanner(scanner), Util.ST_FMT_DOIS_DECIMAIS));

            // Appended to the CTe itself, whatever the type, unlike the INFCTENORM children.
            obj.getComponentePrestacao().add(com);
            avancaLinha(scanner);

            if (idLinha.equals("COMP"))
            {
                comp(obj, scanner);
            }

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha = COMP (Componente de valor da prestação do CT-e)." + ex.getMessage());
        }
    }

    //VPREST - Valores da Prestação
    private void vprest(CTe obj, Scanner scanner) throws ParseException {
        try {
            // Total service value first, then the amount to receive, both using implied decimals.
            obj.setValorTotalPrestacao(StringToDouble(getNextScanner(scanner), Util.ST_FMT_DOIS_DECIMAIS));

            obj.setValorReceber(StringToDouble(getNextScanner(scanner), Util.ST_FMT_DOIS_DECIMAIS));
            avancaLinha(scanner);
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha = VPREST (Valores da prestação do CT-e)." + ex.getMessage());
        }
    }

    //DEST - Destinatário
    private void dest(CTe obj, Scanner scanner) throws ParseException {
        try {
            // Builds the recipient from sixteen fields and an optional LOCENT line, then sets it
            // on obj, replacing any earlier one.
            Destinatario destinatario = new Destinatario();
            String cnpj = getNextScanner(scanner); // Pode ser o CNPJ ou CPF
            String cpf = getNextScanner(scanner);

            // An empty first field falls back to the CPF field.
            destinatario.setCnpjCpf(cnpj.isEmpty() ? cpf : cnpj);

            destinatario.setInscricaoEstadual(getNextScanner(scanner));

            destinatario.setRazaoSocial(getNextScanner(scanner));

            destinatario.setInscricaoSuframa(getNextScanner(scanner));

            destinatario.setLogradouro(getNextScanner(scanner));

            destinatario.setNumero(getNextScanner(scanner));

            destinatario.setComplemento(getNextScanner(scanner));

            destinatario.setBairro(getNextScanner(scanner));

            destinatario.setNrMunicipio(Util.StringToInteger(getNextScanner(scanner)));

            destinatario.setMunicipio(getNextScanner(scanner));

            destinatario.setCep(getNextScanner(scanner));

            destinatario.setUf(getNextScanner(scanner));

            destinatario.setNrPais(Util.StringToShort(getNextScanner(scanner)));

            destinatario.setPais(getNextScanner(scanner));

            destinatario.setTelefone(getNextScanner(scanner));

            // A LOCENT line directly after DEST is this recipient's delivery place.
            avancaLinha(scanner);
            // LOCENT - Local de Entrega
            if (idLinha.equals("LOCENT"))
            {
                locent(destinatario, scanner);
            }
            // Set after LOCENT is read, so the delivery place is already attached.
            obj.setDestinatario(destinatario);


        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha = DEST (Destinatário do CT-e)." + ex.getMessage());
        }
    }

    // LOCENT - Local de Entrega
    private void locent(Destinatario destinatario, Scanner scanner) throws ParseException {
        try {
            // Reads the delivery place's ten fields, with the same CNPJ/CPF rule as the parties.
            LocalEntrega localEntrega = new LocalEntrega();
            String cnpj = getNextScanner(scanner); // Pode ser o CNPJ ou CPF
            String cpf = getNextScanner(scanner);

            localEntrega.setCnpjCpf(cnpj.isEmpty() ? cpf : cnpj);

            localEntrega.setRazaoSocial(getNextScanner(scanner));

            localEntrega.setLogradouro(getNextScanner(scanner));

            localEntrega.setNumero(getNextScanner(scanner));

            localEntrega.setComplemento(getNextScanner(scanner));

            localEntrega.setBairro(getNextScanner(scanner));

            localEntrega.setNrMunicipio(Util.StringToInteger(getNextScanner(scanner)));

            localEntrega.setMunicipio(getNextScanner(scanner));

            localEntrega.setUf(getNextScanner(scanner));
            // Set on the recipient object that dest then stores on the CTe.
            destinatario.setLocalEntrega(localEntrega);
            avancaLinha(scanner);

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha = LOCENT (Local de entrega do Destinatário do CT-e)." + ex.getMessage());
        }
    }

    //RECEB - Recebedor
    private void receb(CTe obj, Scanner scanner) throws ParseException {
        try {
            // Reads the receiver's fifteen fields, the same layout as exped, and has no child
            // line.
            Recebedor recebedor = new Recebedor();
            String cnpj = getNextScanner(scanner); // Pode ser o CNPJ ou CPF
            String cpf = getNextScanner(scanner);
            recebedor.setCnpjCpf(cnpj.isEmpty() ? cpf : cnpj);

            recebedor.setInscricaoEstadual(getNextScanner(scanner));

            recebedor.setRazaoSocial(getNextScanner(scanner));

            recebedor.setLogradouro(getNextScanner(scanner));

            recebedor.setNumero(getNextScanner(scanner));

            recebedor.setComplemento(getNextScanner(scanner));

            recebedor.setBairro(getNextScanner(scanner));

            recebedor.setNrMunicipio(Util.StringToInteger(getNextScanner(scanner)));

            recebedor.setMunicipio(getNextScanner(scanner));

            recebedor.setCep(getNextScanner(scanner));

            recebedor.setUf(getNextScanner(scanner));

            recebedor.setNrPais(Util.StringToShort(getNextScanner(scanner)));

            recebedor.setPais(getNextScanner(scanner));

            recebedor.setTelefone(getNextScanner(scanner));

            // Replaces any receiver set earlier on obj.
            obj.setRecebedor(recebedor);
            avancaLinha(scanner);

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha = RECEB (Recebedor do CT-e)." + ex.getMessage());
        }
    }

    // EXPED - Expedidor
    private void exped(CTe obj, Scanner scanner) throws ParseException {
        try {
            // Reads the shipper's fifteen fields and has no child line.
            Expedidor expedidor = new Expedidor();
            String cnpj = getNextScanner(scanner); // Pode ser o CNPJ ou CPF
            String cpf = getNextScanner(scanner);

            expedidor.setCnpjCpf(cnpj.isEmpty() ? cpf : cnpj);

            expedidor.setInscricaoEstadual(getNextScanner(scanner));

            expedidor.setRazaoSocial(getNextScanner(scanner));

            expedidor.setLogradouro(getNextScanner(scanner));

            expedidor.setNumero(getNextScanner(scanner));

            expedidor.setComplemento(getNextScanner(scanner));

            expedidor.setBairro(getNextScanner(scanner));

            expedidor.setNrMunicipio(Util.StringToInteger(getNextScanner(scanner)));

            expedidor.setMunicipio(getNextScanner(scanner));

            expedidor.setCep(getNextScanner(scanner));

            expedidor.setUf(getNextScanner(scanner));

            expedidor.setNrPais(Util.StringToShort(getNextScanner(scanner)));

            expedidor.setPais(getNextScanner(scanner));

            expedidor.setTelefone(getNextScanner(scanner));

            obj.setExpedidor(expedidor);
            avancaLinha(scanner);
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha = EXPED (Expedidor do CT-e)." + ex.getMessage());
        }
    }

    //REM - Remetente
    private void rem(CTe obj, Scanner scanner) throws ParseException {
        try {
            // Builds the sender from sixteen fields and the document lines that follow, then sets
            // it on obj.
            Remetente remetente = new Remetente();
            String cnpj = getNextScanner(scanner); // Pode ser o CNPJ ou CPF
            String cpf = getNextScanner(scanner);

            remetente.setCnpjCpf(cnpj.isEmpty() ? cpf : cnpj);

            remetente.setInscricaoEstadual(getNextScanner(scanner));

            remetente.setRazaoSocial(getNextScanner(scanner));

            remetente.setNomeFantasia(getNextScanner(scanner));

            remetente.setLogradouro(getNextScanner(scanner));

            remetente.setNumero(getNextScanner(scanner));

            remetente.setComplemento(getNextScanner(scanner));

            remetente.setBairro(getNextScanner(scanner));

            remetente.setNrMunicipio(Util.StringToInteger(getNextScanner(scanner)));

            remetente.setMunicipio(getNextScanner(scanner));

            remetente.setCep(getNextScanner(scanner));

            remetente.setUf(getNextScanner(scanner));

            remetente.setNrPais(Util.StringToShort(getNextScanner(scanner)));

            remetente.setPais(getNextScanner(scanner));

            remetente.setTelefone(getNextScanner(scanner));

            // INFNFE, INFNF and INFOUTROS are each read as a run, but only in this order. A run
            // that comes earlier in this order than one already read is left unread.
            avancaLinha(scanner);
            // INFNFE - Documentos NFE do remetente
            if (idLinha.equals("INFNFE"))
            {
                infNfe(remetente, scanner);
            }

            // INFNF - Documentos NF do remetente
            if (idLinha.equals("INFNF"))
            {
                infNf(remetente, scanner);
            }

            // INFOUTROS - Outros documentos do remetente
            if (idLinha.equals("INFOUTROS"))
            {
                infOutros(remetente, scanner);
            }

            // Set after the documents are read, so the sender is complete when stored.
            obj.setRemetente(remetente);

        } catch (Exception ex) {
            // Each enclosing catch puts its own text in front. A failure in LOCRET therefore
            // reaches the caller as the REM text, then the INFNF text, then the LOCRET text,
            // followed by the original message.
            throw new ParseException("Ocorreu um erro ao ler a linha = REM (Remetente do CT-e)." + ex.getMessage());
        }
    }

    //INFOUTROS - Outros documentos do remetente
    private void infOutros(Remetente rem, Scanner scanner) throws ParseException {
        try {
            // Appends one other document, made of type, description, number, date and value, to
            // the sender's document list, and repeats while INFOUTROS lines follow.
            DocumentoOutro doc = new DocumentoOutro();
            doc.setTipo(Util.valueToTipoDocumentoOutro(getNextScanner(scanner)));

            doc.setDescricao(getNextScanner(scanner));

            doc.setNrDocumento(getNextScanner(scanner));

            doc.setDataEmissao(Util.StringToDate(getNextScanner(scanner).replaceAll("-", "")));

            doc.setValor(StringToDouble(getNextScanner(scanner), Util.ST_FMT_DOIS_DECIMAIS));

            rem.getDocumentos().add(doc);

            avancaLinha(scanner);
            if (idLinha.equals("INFOUTROS"))
            {
                infOutros(rem, scanner);
            }

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha = INFNF (Documentos do remetente - NF)." + ex.getMessage());
        }
    }

    //INFNF - Documentos NF do remetente
    private void infNf(Remetente rem, Scanner scanner) throws ParseException {
        try {
            // Reads one paper invoice of fifteen fields with an optional LOCRET line, and repeats
            // while INFNF lines follow.
            DocumentoNF doc = new DocumentoNF();
            doc.setNrRomaneo(getNextScanner(scanner));

            doc.setNrPedido(getNextScanner(scanner));

            doc.setModelo(Util.valueToTipoDocNF(getNextScanner(scanner)));

            doc.setNrSerie(getNextScanner(scanner));

            doc.setNrDocumento(getNextScanner(scanner));

            doc.setDataEmissao(Util.StringToDate(getNextScanner(scanner).replaceAll("-", "")));

            doc.setBaseCalculo(StringToDouble(getNextScanner(scanner), Util.ST_FMT_DOIS_DECIMAIS));

            doc.setValorICMS(StringToDouble(getNextScanner(scanner), Util.ST_FMT_DOIS_DECIMAIS));

            doc.setBaseCalculoST(StringToDouble(getNextScanner(scanner), Util.ST_FMT_DOIS_DECIMAIS));

            doc.setValorICMSST(StringToDouble(getNextScanner(scanner), Util.ST_FMT_DOIS_DECIMAIS));

            doc.setValorTotalProduto(StringToDouble(getNextScanner(scanner), Util.ST_FMT_DOIS_DECIMAIS));

            doc.setValorTotal(StringToDouble(getNextScanner(scanner), Util.ST_FMT_DOIS_DECIMAIS));

            // CFOP is converted with Util.StringToShort.
            doc.setCfopPredomina(Util.StringToShort(getNextScanner(scanner)));

            // Weight uses ST_FMT_TRES_DECIMAIS as its implied decimal count.
            doc.setNrPeso(StringToDouble(getNextScanner(scanner), Util.ST_FMT_TRES_DECIMAIS));

            doc.setNrPIN(getNextScanner(scanner));
            // Added before LOCRET is read. localRet then sets the pickup place on this same
            // object, so the listed document still receives it.
            rem.getDocumentos().add(doc);

            avancaLinha(scanner);

            // LOCRET - Local de retirada
            if (idLinha.equals("LOCRET"))
            {
                // A LOCRET line directly after INFNF belongs to this invoice.
                localRet(doc, scanner);
            }
            // Checked after any LOCRET has advanced the scanner, so the next INFNF is found either
            // way.
            if (idLinha.equals("INFNF")) {
                infNf(rem, scanner);
            }

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha = INFNF (Documentos do remetente - NF)." + ex.getMessage());
        }
    }

    //LOCRET - local de retirada do documento NF do CT-e
    private void localRet(DocumentoNF doc, Scanner scanner) throws ParseException {
        try {
            // Reads the pickup place's ten fields, with the same CNPJ/CPF rule as the parties.
            LocalRetirada localRet = new LocalRetirada();
            String cnpj = getNextScanner(scanner); // pode ser o CNPJ ou CPF
            String cpf = getNextScanner(scanner);
            localRet.setCnpjCpf(cnpj.isEmpty() ? cpf : cnpj);

            localRet.setRazaoSocial(getNextScanner(scanner));

            localRet.setLogradouro(getNextScanner(scanner));

            localRet.setNumero(getNextScanner(scanner));

            localRet.setComplemento(getNextScanner(scanner));

            localRet.setBairro(getNextScanner(scanner));

            localRet.setNrMunicipio(Util.StringToInteger(getNextScanner(scanner)));

            localRet.setMunicipio(getNextScanner(scanner));

            localRet.setUf(getNextScanner(scanner));

            doc.setLocalRetirada(localRet);
            avancaLinha(scanner);
        } catch (Exception ex) {
            // The message includes the invoice number read just before, which tells which LOCRET
            // failed.
            throw new ParseException("Ocorreu um erro ao ler a linha = LOCRET (local de retirada do documento NF: " + doc.getNrDocumento() + ")." + ex.getMessage());
        }
    }

    //INFNFE - Documentos NFE do remetente
    private void infNfe(Remetente rem, Scanner scanner) throws ParseException {
        try {
            // Appends one NF-e, made of access key and PIN, to the sender's documents and repeats
            // while INFNFE lines follow.
            DocumentoNFe doc = new DocumentoNFe();
            doc.setChaveAcesso(getNextScanner(scanner));

            doc.setNrPIN(getNextScanner(scanner));

            rem.getDocumentos().add(doc);
            avancaLinha(scanner);

            if (idLinha.equals("INFNFE"))
            {
                infNfe(rem, scanner);
            }

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha = INFNFE (Documentos do remetente - NFe)." + ex.getMessage());
        }
    }

    // EMIT
    private void emit(CTe obj, Scanner scanner) throws ParseException {
        // Fills the emitter from thirteen fields.
        try {
            // ide normally creates the Emitente first and stores the UF code on it. Reusing that
            // object keeps the UF code, while the else case covers a record without IDE.
            if (obj.getEmitente() == null) {
                obj.setEmitente(new Emitente());
            }

            obj.getEmitente().setCnpj(getNextScanner(scanner));

            obj.getEmitente().setInscricaoEstadual(getNextScanner(scanner));

            obj.getEmitente().setRazaoSocial(getNextScanner(scanner));

            obj.getEmitente().setFantasia(getNextScanner(scanner));

            obj.getEmitente().setLogradouro(getNextScanner(scanner));

            obj.getEmitente().setNumero(getNextScanner(scanner));

            obj.getEmitente().setComplemento(getNextScanner(scanner));

            obj.getEmitente().setBairro(getNextScanner(scanner));

            obj.getEmitente().setNrMunicipio(Util.StringToInteger(getNextScanner(scanner)));

            obj.getEmitente().setMunicipio(getNextScanner(scanner));

            obj.getEmitente().setCep(getNextScanner(scanner));

            obj.getEmitente().setUf(getNextScanner(scanner));

            obj.getEmitente().setTelefone(getNextScanner(scanner));
            avancaLinha(scanner);

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha = EMIT (Emitente do CT-e)." + ex.getMessage());
        }
    }

    /**
     * Appends one fiscal note, made of field name and text, and repeats while OBSFISCO lines
     * follow.
     */
    private void obsFisco(CTe obj, Scanner scanner) throws ParseException {
        try {
            InfoFisco info = new InfoFisco();

            info.setCampo(getNextScanner(scanner));

            info.setDescricao(getNextScanner(scanner));
            // Fiscal notes and contributor notes go into the same list.
            obj.getInformacaoAdicional().getInformacaoComplementar().add(info);

            avancaLinha(scanner);

            if (idLinha.equals("OBSFISCO"))
            {
                obsFisco(obj, scanner);
            }

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha = OBSFISCO (Informações adicionais de interesse do fisco)." + ex.getMessage());
        }
    }

    // OBSCONT
    private void obsCont(CTe obj, Scanner scanner) throws ParseException {
        // Appends one contributor note, made of field name and text, to the same list as the
        // fiscal notes, and repeats while OBSCONT lines follow.
        try {
            InfoContribuinte info = new InfoContribuinte();

            info.setCampo(getNextScanner(scanner));

            info.setDescricao(getNextScanner(scanner));
            obj.getInformacaoAdicional().getInformacaoComplementar().add(info);
            avancaLinha(scanner);
            if (idLinha.equals("OBSCONT"))
            {
                obsCont(obj, scanner);
            }
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha = OBSCONT (Informações adicionais de interesse do contribuinte)." + ex.getMessage());
        }
    }

    //IDE - Identificadores
    private void ide(CTe obj, Scanner scanner) throws ParseException {
        // Fills the identification part of obj from 32 positional fields, several of which are
        // read and dropped to keep the rest aligned. It also sets obj's type, which decides which
        // of the normal, substitute and annulment sections survive and therefore where later
        // handlers store their data.
        try {
            // Creates the emitter only when absent; the UF code read next is stored on it.
            if (obj.getEmitente() == null)
            {
                obj.setEmitente(new Emitente());
            }

            // Código do UF do Emitente
            obj.getEmitente().setNrUF(Util.StringToShort(getNextScanner(scanner)));


            obj.setNrAleatorio(getNextScanner(scanner));


            obj.setNrCFOP(Util.StringToShort(getNextScanner(scanner)));


            obj.setNaturezaOperacao(getNextScanner(scanner));


            obj.setFormaPagamento(Util.valueToFormaPagamento(getNextScanner(scanner)));

            // Não utilizado
            getNextScanner(scanner);

            // Série
            obj.setNrSerie(Util.StringToShort(getNextScanner(scanner)));


            obj.setNrConhecimento(Util.StringToInteger(getNextScanner(scanner)));


            String data = getNextScanner(scanner);

            // Date and time written as yyyy-MM-ddTHH:mm:ss lose their dashes, colons and the T,
            // leaving fourteen digits for Util.StringToDateTime.
            data = data.replaceAll("-", "").replaceAll(":", "").replaceAll("T", "");

            obj.setDataEmissao(Util.StringToDateTime(data));

            // Não utilizado
            getNextScanner(scanner);


            getNextScanner(scanner);

            obj.setDigitoVerificador(Util.StringToShort(getNextScanner(scanner)));

            // Não utilizado
            getNextScanner(scanner);

            // The type read here replaces the NORMAL default set when the CTe was created.
            obj.setTipo(Util.valueToTipoConhecimento(getNextScanner(scanner)));
            if (obj.getTipo().equals(TipoConhecimento.NORMAL))
            {
                // A normal record keeps only the CTeNormal section.
                obj.setInformacaoCTeSubstituto(null);
                obj.setInformacaoCTeAnulacao(null);
            }

            if (obj.getTipo().equals(TipoConhecimento.SUBSTITUTO))
            {
                obj.setInformacaoCTeNormal(null);
                obj.setInformacaoCTeAnulacao(null);
                // The substitute section starts empty here, so substitute data from lines before
                // IDE would not survive.
                obj.setInformacaoCTeSubstituto(new CTeSubstituto());
            }

            if (obj.getTipo().equals(TipoConhecimento.ANULACAO_VALORES))
            {
                // Annulment keeps the CTeAnulacao section created with the CTe and drops the other
                // two.
                obj.setInformacaoCTeNormal(null);
                obj.setInformacaoCTeSubstituto(null);
            }

            if (obj.getTipo().equals(TipoConhecimento.COMPLEMENTO_VALOR))
            {
                // A value complement clears all three sections. Its data comes from INFCTECOMP
                // lines, and handlers that place by type store nothing for it.
                obj.setInformacaoCTeNormal(null);
                obj.setInformacaoCTeSubstituto(null);
                obj.setInformacaoCTeAnulacao(null);
            }

            // Não utilizado
            getNextScanner(scanner);


            getNextScanner(scanner);


            obj.setNrChaveAcessoRef(getNextScanner(scanner));


            obj.setNrMunicipioEmissao(Util.StringToInteger(getNextScanner(scanner)));


            obj.setMunicipioEmissao(getNextScanner(scanner));


            obj.setUfEmissao(getNextScanner(scanner));

            obj.setTipoModal(Util.valueToTipoModalSefaz(getNextScanner(scanner)));


            obj.setTipoServico(Util.valueToTipoServico(getNextScanner(scanner)));


            obj.setNrMunicipioInicio(Util.StringToInteger(getNextScanner(scanner)));


            obj.setMunicipioInicio(getNextScanner(scanner));


            obj.setUfInicio(getNextScanner(scanner));


            obj.setNrMunicipioFim(Util.StringToInteger(getNextScanner(scanner)));


            obj.setMunicipioFim(getNextScanner(scanner));


            obj.setUfFim(getNextScanner(scanner));


            obj.setRetira(Util.valueEscolhaSN(getNextScanner(scanner)));


            obj.setDetalheRetira(getNextScanner(scanner));

            // Não utilizado
            getNextScanner(scanner);


            getNextScanner(scanner);

            // All 32 fields have now been read, so avancaLinha only needs to move on to the next
            // tag.
            avancaLinha(scanner);

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha = IDE (Identificadores do CT-e)." + ex.getMessage());
        }
    }


    /**
     * Appends one waypoint to the FluxoCarga created with the CTe and repeats while PASS lines
     * follow.
     */
    private void pass(CTe obj, Scanner scanner) throws ParseException {
        try {
            PontoPassagem ponto = new PontoPassagem();
            ponto.setIdentificacao(getNextScanner(scanner));


            // The FluxoCarga comes from the CTe's creation, so PASS lines work whether or not a
            // FLUXO line was read.
            obj.getInformacaoAdicional().getFluxoCarga().getPontoPassagem().add(ponto);

            avancaLinha(scanner);
            if (idLinha.equals("PASS"))
            {
                pass(obj, scanner);
            }

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha = COMPL (Tomador do CT-e)." + ex.getMessage());
        }
    }

    /**
     * Sets origin, destination and route on the FluxoCarga created with the CTe.
     */
    private void fluxo(CTe obj, Scanner scanner) throws ParseException {
        try {
            obj.getInformacaoAdicional().getFluxoCarga().setOrigem(getNextScanner(scanner));


            obj.getInformacaoAdicional().getFluxoCarga().setDestino(getNextScanner(scanner));


            obj.getInformacaoAdicional().getFluxoCarga().setRota(getNextScanner(scanner));

            avancaLinha(scanner);

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha = COMPL (Tomador do CT-e)." + ex.getMessage());
        }
    }

    /**
     * COMPL - Informações complementares
     */
    private void compl(CTe obj, Scanner scanner) throws ParseException {
        // Reads six fields into the additional information and the CTe. The third field is
        // dropped.
        try {
            obj.getInformacaoAdicional().setCaracteristicaTransporte(getNextScanner(scanner));


            obj.getInformacaoAdicional().setCaracteristicaServico(getNextScanner(scanner));


            // Não utilizado
            getNextScanner(scanner);


            // Origin and destination used for the calculation are stored separately from those on
            // the FLUXO line.
            obj.getInformacaoAdicional().setOrigemCalc(getNextScanner(scanner));


            obj.getInformacaoAdicional().setDestinoCalc(getNextScanner(scanner));


            // The sixth field becomes the CTe's general observation.
            obj.setObservacao(getNextScanner(scanner));

            avancaLinha(scanner);

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha = COMPL (Informações complementares do CT-e)." + ex.getMessage());
        }
    }

    /**
     * TOMA4 - Tomador
     */
    private void toma4(CTe obj, Scanner scanner) throws ParseException {
        // Builds a Tomador of type OUTROS from seventeen fields and sets it on obj, replacing any
        // Tomador from TOMA03.
        try {
            Tomador tomador = new Tomador();
            // The type is fixed here rather than read, because this line carries the payer's full
            // details.
            tomador.setTipo(TipoTomador.OUTROS);
            String cnpj = getNextScanner(scanner); // pode ser CNPJ ou CPF
            String cpf = getNextScanner(scanner);

            // The same CNPJ/CPF fallback as the other parties.
            tomador.setCnpjCpf(cnpj.isEmpty() ? cpf : cnpj);

            tomador.setInscricaoEstadual(getNextScanner(scanner));


            tomador.setRazaoSocial(getNextScanner(scanner));


            tomador.setNomeFantasia(getNextScanner(scanner));


            tomador.setTelefone(getNextScanner(scanner));


            tomador.setLogradouro(getNextScanner(scanner));


            tomador.setNumero(getNextScanner(scanner));


            tomador.setComplemento(getNextScanner(scanner));

            tomador.setBairro(getNextScanner(scanner));


            tomador.setNrMunicipio(Util.StringToInteger(getNextScanner(scanner)));


            tomador.setMunicipio(getNextScanner(scanner));


            tomador.setCep(getNextScanner(scanner));


            tomador.setUf(getNextScanner(scanner));


            tomador.setNrPais(Util.StringToShort(getNextScanner(scanner)));


            tomador.setPais(getNextScanner(scanner));


            tomador.setEmail(getNextScanner(scanner));
            obj.setTomador(tomador);

            avancaLinha(scanner);

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha = TOMA4 (Tomador do CT-e)." + ex.getMessage());
        }
    }

    /**
     * TOMA03 - Tipo do Tomador
     */
    private void toma03(CTe obj, Scanner scanner) throws ParseException {
        // Builds a Tomador that holds only the type code of the line's single field.
        try {
            Tomador tomador = new Tomador();
            tomador.setTipo(Util.valueToTipoTomador(getNextScanner(scanner)));

            // Replaced if a TOMA4 line follows, as lerLinhas checks TOMA4 after TOMA03.
            obj.setTomador(tomador);

            avancaLinha(scanner);

        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha = TOMA03 (Tomador do CT-e)." + ex.getMessage());
        }
    }

    // preenche com zeros à esquerda até atingir o tamanho informado
    public static String preencheZeroEsquerda(String num, int tamanho) {

        // Left-pads with '0' until the length reaches tamanho. A string already at or beyond that
        // length comes back unchanged and is never cut. Example: ("7", 3) gives "007".
        if (num.length() == tamanho) {
            return num;
        }

        while (num.length() < tamanho) {
            num = "0" + num;
        }
        return num;

    }

    // converte uma String para um double(campo que possui decimais) pegando a quantidade de
    // decimais informada
    public static Double StringToDouble(String txt, int casasDecimais)
            throws ParseException {
        // Turns a digit string with implied decimals into a Double by putting a point
        // casasDecimais places from the right. Example with 2: "12345" gives "123.45", which is
        // 123.45. A blank string gives null, and anything Double.parseDouble rejects gives a
        // ParseException.
        Double ret = null;
        // Dots are stripped first, so they act only as visual separators. With 2 decimals, "1.50"
        // and "150" both give 1.5, while "1.5" becomes "15" and gives 0.15.
        txt = txt.replace(".", "");
        if (txt != null && !txt.trim().equals("")) {
            try {
                String aux = txt.trim();
                int tam = txt.trim().length();
                // Too few digits to fill the integer part: the digits are padded to casasDecimais
                // and placed after "0.", so "7" with 2 gives "0.07".
                if (tam <= casasDecimais) {
                    aux = "0." + preencheZeroEsquerda(aux, casasDecimais);

                } else {
                    // Splits at tam minus casasDecimais. "12345" with 2 splits at 3 into "123" and
                    // "45".
                    aux = aux.substring(0, tam - casasDecimais) + "."
                            + aux.substring(tam - casasDecimais, tam);
                }
                return Double.parseDouble(aux);

            } catch (NumberFormatException e) {
                // Any character other than digits and a sign in a valid place ends here. For
                // example, "12,34" with 2 becomes "12,.34" and is rejected.
                throw new ParseException("O valor " + txt + " informado está incorreto.");
            }
        }
        // Reached only for a blank value, which gives null.
        return ret;
    }

    /**
     * Returns the next pipe-separated token, trimmed, or an empty string once input has no tokens
     * left. Fields missing at the very end of the file therefore read as empty. Every handler
     * reads its fields through this method in their written order.
     */
    private String getNextScanner(Scanner scanner) {
        if(scanner.hasNext()){
            return scanner.next().trim();
        } else {
            return "";
        }
    }
}
