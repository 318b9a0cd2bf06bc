/*
 * Runs the NF-e TXT jobs end to end through files. Each test starts Main on a fresh folder with
 * MainJobs.iniciarMain, drops an input file with colocar or colocarRecurso, and polls for the
 * named return with aguardarRetorno. In the return's name the operation code changes, as ENVI to
 * ENVO, CANI to CANO and INTI to ONTO, while CONS, EVEN and STATUS keep theirs. Cancelamento,
 * consulta and evento first send a note of their own through enviar, whose access key the
 * follow-up request must carry. Returns are checked as pipe-separated lines with regular
 * expressions.
 */
package br.com.alnevan.jobs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Properties;
import org.junit.jupiter.api.Test;

/**
 * The NF-e TXT jobs as Main joins them (producer, buffer, consumer, port), on a temporary working folder,
 * against the vendor stand-in. Each test that needs a note sends its own (its own number), so that the
 * stand-in's state of one test doesn't meet another's.
 */
class NfeTxtJobsTest {

    @Test
    void envioGivesTheReturnWithAccessKeyAndProtocol() throws Exception {
        File dir = MainJobs.iniciarMain("nfe", MainJobs.configuracao("nfe"));
        MainJobs.colocarRecurso(dir, "/nfe/NFE_ENVI_v400.TXT", "NFE_ENVI_0001.txt");
        String retorno = MainJobs.aguardarRetorno(dir, "NFE_ENVO_0001.TXT");
        assertNotNull(retorno);
        // The first line must start with the fixed fields of the resource note, including its
        // reference REF400.
        assertTrue(retorno.startsWith("001|1|11222333000181|REF400|1|"), retorno);
        // (?s) lets .* cross the first newline. The last line must be 002, then a 44-digit key
        // starting 35, a 15-digit protocol starting 135 and a 14-digit field, with only whitespace
        // after it.
        assertTrue(retorno.matches("(?s).*\n002\\|35\\d{42}\\|135\\d{12}\\|\\d{14}\\s*"), retorno);
    }

    @Test
    void cancelamentoOfASentNote() throws Exception {
        File dir = MainJobs.iniciarMain("nfe", MainJobs.configuracao("nfe"));
        // Number 201 is used only by this test, so this note doesn't meet the notes of the other
        // tests at the service.
        enviar(dir, 201);
        // The resource's REF9 and 123 are rewritten so the cancel request points at the note just
        // sent.
        MainJobs.colocar(dir, "NFE_CANI_0001.txt", recurso("/nfe/NFE_CANI_v200.TXT").replace("|REF9|123|", "|REF201|201|"));
        String retorno = MainJobs.aguardarRetorno(dir, "NFE_CANO_0001.TXT");
        assertNotNull(retorno);
        // v2.00: 001|cnpj|ref|numero|serie|status|msg|ie, 002|ambiente|protocolo|data
        assertTrue(retorno.startsWith("001|11222333000181|REF201|201|1|1|"), retorno);
        // [^\n]* keeps the first part on line one, which must end in the 12-digit field before the
        // 002 line.
        assertTrue(retorno.matches("(?s)[^\n]*\\|123456789012\\s*\n002\\|1\\|\\d+\\|\\d{14}\\s*"), retorno);
    }

    @Test
    void consultaOfASentNote() throws Exception {
        File dir = MainJobs.iniciarMain("nfe", MainJobs.configuracao("nfe"));
        String chave = enviar(dir, 202);
        // The resource's number 123 becomes 202, the note this test just sent.
        MainJobs.colocar(dir, "NFE_CONS_0001.txt", recurso("/nfe/NFE_CONS.TXT").replace("|123|", "|202|"));
        String retorno = MainJobs.aguardarRetorno(dir, "NFE_CONS_0001.TXT");
        assertNotNull(retorno);
        assertTrue(retorno.startsWith("001|11222333000181|REF202|202|1|"), retorno);
        assertTrue(retorno.contains("\n002|" + chave + "|"), retorno);
    }

    @Test
    void eventoCartaCorrecaoOfASentNote() throws Exception {
        File dir = MainJobs.iniciarMain("nfe", MainJobs.configuracao("nfe"));
        String chave = enviar(dir, 203);
        MainJobs.colocar(dir, "NFE_EVEN_0001.txt",
                recurso("/nfe/NFE_EVEN_v101.TXT").replace("35240511222333000181550010000001251000001251", chave));
        String retorno = MainJobs.aguardarRetorno(dir, "NFE_EVEN_0001.TXT");
        assertNotNull(retorno);
        // The evento return opens with a {1.01} line before its 001 line.
        assertTrue(retorno.startsWith("{1.01}\n001|11222333000181|123456789012|0|"), retorno);
        assertTrue(retorno.contains("|" + chave + "|"), retorno);
        assertTrue(retorno.matches("(?s).*\n002\\|1\\|\\d+\\|135\\|\\d{14}\\s*"), retorno);
    }

    @Test
    void inutilizacaoAndConsultaStatus() throws Exception {
        File dir = MainJobs.iniciarMain("nfe", MainJobs.configuracao("nfe"));
        MainJobs.colocarRecurso(dir, "/nfe/NFE_INTI.TXT", "NFE_INTI_0001.txt");
        MainJobs.colocarRecurso(dir, "/nfe/NFE_STATUS.TXT", "NFE_STATUS_0001.txt");
        // Both inputs are placed before either return is awaited, so they may be handled in any
        // order.
        String inutilizacao = MainJobs.aguardarRetorno(dir, "NFE_ONTO_0001.TXT");
        assertNotNull(inutilizacao);
        // 001|cnpj|ano|serie|inicial|final|status|msg, 002|ambiente|protocolo|data
        assertTrue(inutilizacao.startsWith("001|11222333000181|24|1|10|20|102|"), inutilizacao);
        assertTrue(inutilizacao.matches("(?s)[^\n]*\n002\\|1\\|\\d+\\|\\d{14}\\s*"), inutilizacao);
        String status = MainJobs.aguardarRetorno(dir, "NFE_STATUS_0001.TXT");
        assertNotNull(status);
        // 001|ambiente|cnpj|data|ie|status|tempo medio|msg
        assertTrue(status.matches("001\\|1\\|11222333000181\\|\\d{14}\\|123456789012\\|1\\|1\\|[^|]+\\s*"), status);
    }

    @Test
    void envioWhileTheServiceIsDownIsSentAgainWhenItComesBack() throws Exception {
        File dir = MainJobs.iniciarMain("nfe", MainJobs.configuracao("nfe"));
        MainJobs.pararStandIn();
        try {
            MainJobs.colocar(dir, "NFE_ENVI_0002.txt", nota(204));
            // A failed envio is expected to be renamed to .REE in datain while it waits to be sent
            // again.
            File ree = new File(dir, "datain/NFE_ENVI_0002.REE");
            // Polls up to 300 times 100 ms, that is 30 s.
            for (int i = 0; i < 300 && !ree.exists(); i++) {
                Thread.sleep(100);
            }
            assertTrue(ree.exists(), "the envio goes to the reenvio path");
            // The pause shows that no return is written while the service stays down.
            Thread.sleep(1500);
            assertFalse(new File(dir, "dataout/NFE_ENVO_0002.TXT").exists());
        } finally {
            // Restarted in finally so a failed assertion doesn't leave the service down for later
            // tests.
            MainJobs.standIn();
        }
        String retorno = MainJobs.aguardarRetorno(dir, "NFE_ENVO_0002.TXT");
        assertNotNull(retorno);
        assertTrue(retorno.startsWith("001|1|11222333000181|REF204|1|"), retorno);
        assertTrue(retorno.contains("\n002|35"), retorno);
        // Once resent, neither the .REE nor a .TMP copy may remain.
        assertFalse(new File(dir, "datain/NFE_ENVI_0002.REE").exists());
        assertFalse(new File(dir, "datain/NFE_ENVI_0002.TMP").exists());
    }

    @Test
    void aFileWithAWrongFieldCountGivesAnErrorReturn() throws Exception {
        Properties config = MainJobs.configuracao("nfe");
        // Without this setting the bad-layout file would get no error return to wait for.
        config.setProperty("retorno.geraErro", "true");
        File dir = MainJobs.iniciarMain("nfe", config);
        // the transport line (006) lacks a field: the producer writes the error return
        MainJobs.colocar(dir, "NFE_ENVI_0003.txt", nota(205).replace("006|9||", "006|9|"));
        // a note the service rejects (13-digit CNPJ): the envio consumer writes it, in the same layout
        MainJobs.colocar(dir, "NFE_ENVI_0004.txt", nota(206).replace("001|11222333000181|", "001|1122233300018|"));
        String retorno = MainJobs.aguardarRetorno(dir, "NFE_ENVO_0003.TXT");
        assertNotNull(retorno);
        // The producer's error return has an empty second field and status 11, while the
        // consumer's rejection below keeps 1 there.
        assertEquals("001||11222333000181|REF205|11|ERRO_LAYOUT: 6", retorno.trim());
        assertFalse(new File(dir, "datain/NFE_ENVI_0003.TMP").exists());
        String rejeitada = MainJobs.aguardarRetorno(dir, "NFE_ENVO_0004.TXT");
        assertNotNull(rejeitada);
        assertTrue(rejeitada.startsWith("001|1|1122233300018|REF206|11|"), rejeitada);
    }

    /** Sends the test note under another number and returns its access key. */
    private static String enviar(File dir, int numero) throws Exception {
        // The number goes into the names unpadded, so 201 gives NFE_ENVI_201.txt and
        // NFE_ENVO_201.TXT.
        MainJobs.colocar(dir, "NFE_ENVI_" + numero + ".txt", nota(numero));
        String retorno = MainJobs.aguardarRetorno(dir, "NFE_ENVO_" + numero + ".TXT");
        assertNotNull(retorno);
        // Splitting on \r?\n also accepts CRLF returns.
        String[] linhas = retorno.split("\\r?\\n");
        assertEquals(2, linhas.length, retorno);
        // The second line "002|key|protocol|date" splits on | into [002, key, ...], so index 1 is
        // the access key.
        return linhas[1].split("\\|")[1];
    }

    /** The test note (v4.00) with its own number and reference. */
    private static String nota(int numero) throws Exception {
        // Rewrites the REF400 reference and the 123 after |55|1|, so nota(204) carries REF204 and
        // number 204.
        return recurso("/nfe/NFE_ENVI_v400.TXT").replace("000|REF400|", "000|REF" + numero + "|")
                .replace("|55|1|123|", "|55|1|" + numero + "|");
    }

    private static String recurso(String nome) throws Exception {
        // getResourceAsStream gives null for a missing resource, which makes readAllBytes throw;
        // the text is read as UTF-8.
        try (InputStream in = NfeTxtJobsTest.class.getResourceAsStream(nome)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
