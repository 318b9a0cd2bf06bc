/*
 * Runs CT-e OS processing end to end through files: each test starts the jobs on a fresh working
 * folder with MainJobs.iniciarMain, drops an input text file with MainJobs.colocar, waits for the
 * matching output with MainJobs.aguardarRetorno and checks its pipe-separated records. The inputs
 * are built from classpath samples; normal rewrites reference and number and adds a tomador
 * record, autorizar sends one, and chave asserts an authorised return and cuts out its 44-digit
 * key. Later steps reuse that key for substitutes, events, cancellations, queries and averbação.
 * Each test uses its own note numbers (301, 311, 321 and so on), and the stored documents are
 * looked up by model, CNPJ, series and number.
 */
package br.com.alnevan.jobs;

import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import br.com.alnevan.cteos.emissao.CTeOS;
import br.com.alnevan.cteos.emissao.CTeSubstituto;
import br.com.alnevan.cteos.emissao.Icmsn20;
import br.com.alnevan.enumerations.TipoIntegracao;
import br.com.alnevan.enumerations.TipoOBJ;
import br.com.alnevan.retorno.ReciboEnvio;
import java.io.File;
import java.io.FileOutputStream;
import java.io.ObjectOutputStream;
import java.nio.file.Files;
import org.junit.jupiter.api.Test;

/**
 * The CT-e OS jobs as Main joins them (producer, buffer, consumer, port), on a temporary working folder,
 * against the vendor stand-in.
 */
class CteOsJobsTest {

    /**
     * Issuer CNPJ that every return must echo; it also sits in the key right after the six leading
     * digits, as the regex in chave expects.
     */
    private static final String CNPJ = "11222333000181";
    /**
     * A 005 record; the leading newline makes it a line of its own when normal appends it after
     * the 004 record.
     */
    private static final String TOMADOR = "\n005|99888777000166|ISENTO|TOMADOR SA||AV B|200||BELA VISTA|3550308|SAO PAULO|01310000|SP|1058|BRASIL||";

    /**
     * Reads a classpath resource as UTF-8; a missing resource makes getResourceAsStream return
     * null, so readAllBytes throws NullPointerException.
     */
    private static String recurso(String nome) throws Exception {
        return new String(CteOsJobsTest.class.getResourceAsStream(nome).readAllBytes(), "UTF-8");
    }

    /** The normal CT-e OS sample with a tomador, under the given reference and number. */
    private static String normal(String ref, int numero) throws Exception {
        // For normal("REFOS1", 301) the sample's REF0001 becomes REFOS1 and "|1|7|2020" becomes
        // "|1|301|2020"; the regex captures the first 004 line up to its line break and re-emits
        // it followed by TOMADOR.
        return recurso("/cteos/CTEOS_ENVI_normal.TXT").replace("REF0001", ref).replace("|1|7|2020", "|1|" + numero + "|2020")
                .replaceFirst("(004\\|[^\r\n]*)", "$1" + TOMADOR);
    }

    /** Sends a normal CT-e OS and returns its access key from the return file. */
    private static String autorizar(File dir, String nome, String ref, int numero) throws Exception {
        // The output name is the input name with ENVI changed to ENVO, so 0001 is answered in
        // CTEOS_ENVO_0001.TXT.
        MainJobs.colocar(dir, "CTEOS_ENVI_" + nome + ".TXT", normal(ref, numero));
        return chave(MainJobs.aguardarRetorno(dir, "CTEOS_ENVO_" + nome + ".TXT"), ref, numero);
    }

    /** Checks an authorised return and gives its key. */
    private static String chave(String retorno, String ref, int numero) {
        assertNotNull(retorno);
        // The header must echo CNPJ, reference and number followed by |1|1|; other outcomes give
        // other values there, such as |11| for a layout error or |1|3| after an inutilização.
        assertTrue(retorno.startsWith("001|1|" + CNPJ + "|" + ref + "|" + numero + "|1|1|"), retorno);
        // For number 301 the key must be 412007, the CNPJ, 67001, 000000301 and ten more digits
        // (44 in all), followed by a digit field and a 14-digit field; (?s) lets .* span the
        // header line.
        assertTrue(retorno.matches("(?s).*\n002\\|412007" + CNPJ + "67001" + String.format("%09d", numero) + "\\d{10}\\|\\d+\\|\\d{14}\\s*"), retorno);
        // Takes the 44 characters after the first "002|", which is exactly the key length the
        // regex above checks.
        return retorno.substring(retorno.indexOf("002|") + 4, retorno.indexOf("002|") + 48);
    }

    @Test
    void envioAgainGivesTheReturnByReceiptSubstitutoIsSentOnceAndALayoutMistakeGivesTheErrorReturn() throws Exception {
        File dir = MainJobs.iniciarMain("cteos", MainJobs.configuracao("cteos"));
        String chave = autorizar(dir, "0001", "REFOS1", 301);
        // only rejections go to the admin log
        assertTrue(MainJobs.standIn().getRepositorio().getLog().stream().noneMatch(l -> l.contains("REFOS1")));
        // the same CT-e OS again: "already authorised", answered through its receipt and the query
        MainJobs.colocar(dir, "CTEOS_ENVI_0002.TXT", normal("REFOS1", 301));
        // Equal keys show the duplicate was answered with the existing authorisation instead of a
        // new note.
        assertTrue(chave(MainJobs.aguardarRetorno(dir, "CTEOS_ENVO_0002.TXT"), "REFOS1", 301).equals(chave));

        // The substitute sample gets number 302, the key just authorised in place of the sample's
        // key, and the tomador record; its own reference REF0002 is left as is.
        MainJobs.colocar(dir, "CTEOS_ENVI_0003.TXT", recurso("/cteos/CTEOS_ENVI_substituto.TXT").replace("|1|8|", "|1|302|")
                .replace("41200711222333000181670010000000071000000016", chave).replaceFirst("(004\\|[^\r\n]*)", "$1" + TOMADOR));
        chave(MainJobs.aguardarRetorno(dir, "CTEOS_ENVO_0003.TXT"), "REF0002", 302);
        // Model 67, series 1 and number 302 address the stored document, whose type shows it was
        // handled as a substitute.
        assertTrue(MainJobs.standIn().getRepositorio().buscar("67", CNPJ, 1, 302).obj instanceof CTeSubstituto);

        // record 004 with a field too few
        MainJobs.colocar(dir, "CTEOS_ENVI_0004.TXT", normal("REFOS4", 303).replace("|PR|41|", "|41|"));
        String erro = MainJobs.aguardarRetorno(dir, "CTEOS_ENVO_0004.TXT");
        assertNotNull(erro);
        // Status 11 with ERRO_LAYOUT: 4 names record 004 as the one that failed.
        assertTrue(erro.startsWith("001|") && erro.contains("|11|") && erro.contains("ERRO_LAYOUT: 4"), erro);
        assertTrue(erro.contains("|REFOS4|303|"), "the reference and number read before the mistake: " + erro);
    }

    @Test
    void envioWithIcms20IsAuthorised() throws Exception {
        File dir = MainJobs.iniciarMain("cteos", MainJobs.configuracao("cteos"));
        // record 007 with CST 7 (ICMS 20): base, rate, value and reduction
        MainJobs.colocar(dir, "CTEOS_ENVI_0071.TXT", normal("REFOS71", 371)
                .replace("007|150000|150000|0|150000|1200|18000||", "007|150000|150000|7|135000|1200|16200|1000|"));
        chave(MainJobs.aguardarRetorno(dir, "CTEOS_ENVO_0071.TXT"), "REFOS71", 371);
        // The stored note's ICMS object shows CST 7 was read as the ICMS 20 variant.
        assertTrue(((CTeOS) MainJobs.standIn().getRepositorio().buscar("67", CNPJ, 1, 371).obj).getImpostos().getIcms() instanceof Icmsn20);
    }

    @Test
    void reenvioAfterTheServiceWasDown() throws Exception {
        File dir = MainJobs.iniciarMain("cteos", MainJobs.configuracao("cteos"));
        // The service is stopped before both files are dropped, so neither can be authorised at
        // first.
        MainJobs.pararStandIn();
        try {
            // twice the same CT-e OS: the second re-sent one is answered through its receipt
            MainJobs.colocar(dir, "CTEOS_ENVI_0011.TXT", normal("REFOS11", 311));
            MainJobs.colocar(dir, "CTEOS_ENVI_0012.TXT", normal("REFOS11", 311));
            File ree = new File(dir, "datain/CTEOS_ENVI_0012.REE");
            // Polls every 100 ms for at most 300 rounds, about 30 s, for the .REE file of the
            // second input.
            for (int i = 0; i < 300 && !ree.exists(); i++) {
                Thread.sleep(100);
            }
            assertTrue(ree.exists());
        } finally {
            // Runs whether or not the wait failed; the returns below are awaited only after this
            // call.
            MainJobs.standIn();
        }
        String chave = chave(MainJobs.aguardarRetorno(dir, "CTEOS_ENVO_0011.TXT"), "REFOS11", 311);
        // Both files carry the same note, so both returns must hold one key.
        assertTrue(chave(MainJobs.aguardarRetorno(dir, "CTEOS_ENVO_0012.TXT"), "REFOS11", 311).equals(chave));
    }

    @Test
    void cancelamentoByEventAndByCancelFile() throws Exception {
        File dir = MainJobs.iniciarMain("cteos", MainJobs.configuracao("cteos"));
        String evento = recurso("/cteos/CTEOS_EVENI_cancelamento.TXT");
        String chave1 = autorizar(dir, "0021", "REFOS21", 321);
        // The cancellation sample's key is replaced with the note just authorised.
        MainJobs.colocar(dir, "CTEOS_EVENI_0021.TXT", evento.replace("41200711222333000181670010000000071000000016", chave1));
        String retorno = MainJobs.aguardarRetorno(dir, "CTEOS_EVENO_0021.TXT");
        assertNotNull(retorno);
        assertTrue(retorno.matches("001\\|1\\|0\\|" + chave1 + "\\|.*\\|\\d+\\|\\d{14}\\s*"), retorno);

        String chave2 = autorizar(dir, "0022", "REFOS22", 322);
        // The same event content under a CANI name must be answered in a CANO file with the same
        // result as the EVENI route.
        MainJobs.colocar(dir, "CTEOS_CANI_0022.TXT", evento.replace("41200711222333000181670010000000071000000016", chave2));
        retorno = MainJobs.aguardarRetorno(dir, "CTEOS_CANO_0022.TXT");
        assertNotNull(retorno);
        assertTrue(retorno.matches("001\\|1\\|0\\|" + chave2 + "\\|.*\\|\\d+\\|\\d{14}\\s*"), retorno);
    }

    @Test
    void inutilizacaoThenANumberOfTheRangeIsRejected() throws Exception {
        File dir = MainJobs.iniciarMain("cteos", MainJobs.configuracao("cteos"));
        MainJobs.colocar(dir, "CTEOS_INTI_0031.TXT", "{3.00}\n001|" + CNPJ + "|20|1|330|335|NUMERACAO PULADA POR FALHA|integrador\n");
        String retorno = MainJobs.aguardarRetorno(dir, "CTEOS_INTO_0031.TXT");
        assertNotNull(retorno);
        // The return echoes the range 330 to 335 with status 1, then a 002 record.
        assertTrue(retorno.matches("(?s)001\\|" + CNPJ + "\\|20\\|1\\|330\\|335\\|1\\|.*\n002\\|1\\|\\d+\\|\\d{14}\\s*"), retorno);

        MainJobs.colocar(dir, "CTEOS_ENVI_0032.TXT", normal("REFOS32", 332));
        retorno = MainJobs.aguardarRetorno(dir, "CTEOS_ENVO_0032.TXT");
        assertNotNull(retorno);
        // Number 332 lies inside the voided range, so the header ends in |1|3| instead of |1|1|.
        assertTrue(retorno.startsWith("001|1|" + CNPJ + "|REFOS32|332|1|3|"), retorno);
    }

    @Test
    void consulta() throws Exception {
        File dir = MainJobs.iniciarMain("cteos", MainJobs.configuracao("cteos"));
        String chave = autorizar(dir, "0041", "REFOS41", 341);
        MainJobs.colocar(dir, "CTEOS_CONSI_0041.TXT", "{1.00}\n001|" + CNPJ + "|341|1||integrador\n");
        // A query by number 341 and series 1 yields an authorised-style return whose key must
        // equal the one from sending.
        assertTrue(chave(MainJobs.aguardarRetorno(dir, "CTEOS_CONSO_0041.TXT"), "REFOS41", 341).equals(chave));
    }

    @Test
    void eventoCartaCorrecaoAndGtv() throws Exception {
        File dir = MainJobs.iniciarMain("cteos", MainJobs.configuracao("cteos"));
        String chave = autorizar(dir, "0051", "REFOS51", 351);
        MainJobs.colocar(dir, "CTEOS_EVENI_0051.TXT", recurso("/cteos/CTEOS_EVENI_cce.TXT").replace("41200711222333000181670010000000071000000016", chave));
        MainJobs.colocar(dir, "CTEOS_EVENI_0052.TXT", recurso("/cteos/CTEOS_EVENI_gtv.TXT").replace("41200711222333000181670010000000071000000016", chave));
        // Both events target the same key, so each return is checked against it.
        for (String nome : new String[]{"CTEOS_EVENO_0051.TXT", "CTEOS_EVENO_0052.TXT"}) {
            String retorno = MainJobs.aguardarRetorno(dir, nome);
            assertNotNull(retorno, nome);
            assertTrue(retorno.matches("001\\|1\\|0\\|" + chave + "\\|.*\\|\\d+\\|\\d{14}\\s*"), retorno);
        }
    }

    @Test
    void averbacao() throws Exception {
        File dir = MainJobs.iniciarMain("cteos", MainJobs.configuracao("cteos"));
        String chave = autorizar(dir, "0061", "REFOS61", 361);
        MainJobs.colocar(dir, "CTEOS_AVERBI_0061.TXT", "{4.00}\n001|" + chave + "|0\n");
        String retorno = MainJobs.aguardarRetorno(dir, "CTEOS_AVERBO_0061.TXT");
        assertNotNull(retorno);
        // The averbação header starts 001|2|0| with the key, and a 002 record follows.
        assertTrue(retorno.matches("(?s)001\\|2\\|0\\|" + chave + "\\|.*\n002\\|\\d+\\|\\d{14}\\s*"), retorno);
    }

    /** A receipt left for contingency (.RCO) is queried again and its return written. */
    @Test
    void reciboEmContingenciaGeraORetorno() throws Exception {
        File dir = MainJobs.iniciarMain("cteos", MainJobs.configuracao("cteos"));
        String chave = autorizar(dir, "0081", "REFOS81", 381);
        // Removing the first return ensures the one awaited below can only come from the receipt.
        assertTrue(new File(dir, "dataout/CTEOS_ENVO_0081.TXT").delete());
        // The receipt carries the CNPJ, number and series of the note sent above, so its query
        // finds that note.
        ReciboEnvio recibo = new ReciboEnvio(1, "CTEOS_ENVI_0081.TXT");
        recibo.setTpOBJ(TipoOBJ.CTEOS);
        recibo.setTpIntegracao(TipoIntegracao.TXT);
        recibo.setCnpj(CNPJ);
        recibo.setNumero("381");
        recibo.setSerie("1");
        File rco = new File(dir, "datain/CTEOS_ENVI_0081.RCO");
        File tmp = new File(rco.getPath() + ".part");
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(tmp))) {
            out.writeObject(recibo);
        }
        // Writing to .part first and moving afterwards makes the .RCO name appear only once the
        // serialised object is complete.
        Files.move(tmp.toPath(), rco.toPath());
        assertTrue(chave(MainJobs.aguardarRetorno(dir, "CTEOS_ENVO_0081.TXT"), "REFOS81", 381).equals(chave));
    }
}
