/*
 * End-to-end tests of the MDF-e and NFS-e flows through Main, each in its own temporary folder.
 * Most tests drop TXT files into datain with MainJobs and match the returns in dataout against
 * regular expressions. The resend and contingency tests also drop a serialised ReciboEnvio as a
 * .LCK file, which lets them query a receipt for a document the server never received. recurso
 * sets the document number in a sample, evento puts a key or hash into an event sample and waits
 * for its return, and aguardar polls datain for the .REE and .RCO markers. Tests that stop the
 * server restart it in finally, because later tests in the run share it.
 */
package br.com.alnevan.jobs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.io.ObjectOutputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Properties;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;

import br.com.alnevan.enumerations.TipoIntegracao;
import br.com.alnevan.enumerations.TipoOBJ;
import br.com.alnevan.retorno.ReciboEnvio;

/**
 * The MDF-e and NFS-e jobs as Main joins them (producer, buffers, consumers, MDFeInterface/NFSeInterface), on a
 * temporary working folder, against the HTTPS side of the vendor stand-in.
 */
class MdfeNfseJobsTest {

    /**
     * The first field of exactly 44 digits between two pipes, read as the access key.
     */
    private static final Pattern CHAVE = Pattern.compile("\\|(\\d{44})\\|");

    @Test
    void mdfeEnvioGivesTheAuthorisedKeyAndALayoutMistakeItsError() throws Exception {
        File dir = MainJobs.iniciarMain("mdfe", MainJobs.configuracao("mdfe"));
        MainJobs.colocar(dir, "MDFE_ENVI_FILIAL1.TXT", recurso("/mdfe/MDFE_ENVI_v208.TXT", 101));
        String retorno = MainJobs.aguardarRetorno(dir, "MDFE_ENVO_FILIAL1.TXT");
        assertNotNull(retorno);
        assertTrue(retorno.matches("(?s)\\{1\\.00}\\s+000\\|AUTORIZADO\\|[^|]*\\|11222333000181\\|101\\|1\\|35\\d{42}\\|\\d+\\|\\d{14}\\|2\\s*"), retorno);

        // line 001 (emitente) is mandatory
        MainJobs.colocar(dir, "MDFE_ENVI_0002.TXT", recurso("/mdfe/MDFE_ENVI_v208.TXT", 102).replaceFirst("\n001\\|[^\n]*", ""));
        retorno = MainJobs.aguardarRetorno(dir, "MDFE_ENVO_0002.TXT");
        assertNotNull(retorno);
        // The trailing space keeps "1" from also matching line numbers such as 10 or 11.
        assertTrue(retorno.contains("000|ERRO_VALIDACAO|Linha obrigatória: 1 "), retorno);
    }

    @Test
    void mdfeReenvioAfterTheServiceWasDown() throws Exception {
        // Read first, because configuracao starts the server and fixes its ports. Only then is the
        // server stopped, so Main starts against a service that is down.
        Properties props = MainJobs.configuracao("mdfe");
        MainJobs.pararStandIn();
        File dir;
        try {
            dir = MainJobs.iniciarMain("mdfe", props);
            MainJobs.colocar(dir, "MDFE_ENVI_0001.TXT", recurso("/mdfe/MDFE_ENVI_v100.TXT", 111));
            // The failed send renames the input to .REE. The file is polled for up to 30 s.
            assertTrue(aguardar(new File(dir, "datain/MDFE_ENVI_0001.REE")), "no .REE");
            // a receipt queried while the service is down is kept until it answers
            recibo(dir, "MDFE_ENVI_0002", TipoOBJ.MDFE, 112, "1");
            // Gives the program time to query the receipt while the service is down.
            Thread.sleep(3000);
        } finally {
            MainJobs.standIn();
        }
        String retorno = MainJobs.aguardarRetorno(dir, "MDFE_ENVO_0001.TXT");
        assertNotNull(retorno);
        String desconhecido = MainJobs.aguardarRetorno(dir, "MDFE_ENVO_0002.TXT");
        assertNotNull(desconhecido);
        // Once the service answers, the unknown receipt yields ERRO_GERAL instead of being kept
        // any longer.
        assertTrue(desconhecido.contains("000|ERRO_GERAL|"), desconhecido);
        assertTrue(retorno.contains("000|AUTORIZADO|") && retorno.contains("|11222333000181|111|1|35"), retorno);
    }

    @Test
    void mdfeContingenciaUntilTheServiceKnowsTheManifesto() throws Exception {
        // An MDF-e contingency run with number 131 and series 1. The assertion checks that the
        // return rewritten for the first file reports the authorisation.
        String retorno = contingencia("mdfe", TipoOBJ.MDFE, "/mdfe/MDFE_ENVI_v208.TXT", 131, "1");
        assertTrue(retorno.contains("000|AUTORIZADO|") && retorno.contains("|11222333000181|131|1|35"), retorno);
    }

    @Test
    void mdfeEventosPagamentoEncerramentoCancelamento() throws Exception {
        File dir = MainJobs.iniciarMain("mdfe", MainJobs.configuracao("mdfe"));
        // Two manifests. The first takes the payment and closing events, and the second is
        // cancelled.
        MainJobs.colocar(dir, "MDFE_ENVI_0001.TXT", recurso("/mdfe/MDFE_ENVI_v208.TXT", 121));
        MainJobs.colocar(dir, "MDFE_ENVI_0002.TXT", recurso("/mdfe/MDFE_ENVI_v208.TXT", 122));
        String chave1 = chave(MainJobs.aguardarRetorno(dir, "MDFE_ENVO_0001.TXT"));
        String chave2 = chave(MainJobs.aguardarRetorno(dir, "MDFE_ENVO_0002.TXT"));

        String retorno = evento(dir, "MDFE_EVTI_PAGAMENTO.TXT", "/mdfe/MDFE_EVTI_pagamento.TXT", chave1);
        assertTrue(retorno.contains("000|SUCESSO|Evento de pagamento registrado|" + chave1 + "|"), retorno);
        retorno = evento(dir, "MDFE_EVTI_ENCERRAMENTO.TXT", "/mdfe/MDFE_EVTI_encerramento.TXT", chave1);
        assertTrue(retorno.contains("000|SUCESSO|Evento de encerramento registrado|" + chave1 + "|"), retorno);
        retorno = evento(dir, "MDFE_EVTI_CANCELAMENTO.TXT", "/mdfe/MDFE_EVTI_cancelamento.TXT", chave2);
        // The cancellation return ends with the key, a number and a 14-digit timestamp.
        assertTrue(retorno.matches("(?s).*000\\|SUCESSO\\|Evento de cancelamento registrado\\|" + chave2 + "\\|\\d+\\|\\d{14}\\s*"), retorno);
    }

    @Test
    void nfseEnvioGivesTheNfseAndALayoutMistakeItsError() throws Exception {
        File dir = MainJobs.iniciarMain("nfse", MainJobs.configuracao("nfse"));
        MainJobs.colocar(dir, "NFSE_ENVI_FILIAL1.TXT", recurso("/nfse/NFSE_ENVI_v101.TXT", 201));
        String retorno = MainJobs.aguardarRetorno(dir, "NFSE_ENVO_FILIAL1.TXT");
        assertNotNull(retorno);
        assertTrue(retorno.matches("(?s)\\{1\\.00}\\s+000\\|100\\|[^|]*\\|11222333000181\\|201\\|A\\|[0-9a-f]{40}\\|2\\s+001\\|\\d+\\|\\w+\\|\\d{14}\\s*"), retorno);

        // line 004 (valores) is mandatory
        MainJobs.colocar(dir, "NFSE_ENVI_0002.TXT", recurso("/nfse/NFSE_ENVI_v101.TXT", 202).replaceFirst("\n004\\|[^\n]*", ""));
        retorno = MainJobs.aguardarRetorno(dir, "NFSE_ENVO_0002.TXT");
        assertNotNull(retorno);
        assertTrue(retorno.contains("000|999|Linha obrigatória: 4 "), retorno);
    }

    @Test
    void nfseReenvioAfterTheServiceWasDown() throws Exception {
        Properties props = MainJobs.configuracao("nfse");
        MainJobs.pararStandIn();
        File dir;
        try {
            dir = MainJobs.iniciarMain("nfse", props);
            // recurso changes only the number, so the v106 sample's own series B reaches the
            // return.
            MainJobs.colocar(dir, "NFSE_ENVI_0001.TXT", recurso("/nfse/NFSE_ENVI_v106.TXT", 211));
            assertTrue(aguardar(new File(dir, "datain/NFSE_ENVI_0001.REE")), "no .REE");
            // a receipt queried while the service is down is kept until it answers
            recibo(dir, "NFSE_ENVI_0002", TipoOBJ.NFSE, 212, "A");
            Thread.sleep(3000);
        } finally {
            MainJobs.standIn();
        }
        String retorno = MainJobs.aguardarRetorno(dir, "NFSE_ENVO_0001.TXT");
        assertNotNull(retorno);
        String desconhecido = MainJobs.aguardarRetorno(dir, "NFSE_ENVO_0002.TXT");
        assertNotNull(desconhecido);
        // The unknown receipt ends with code 999.
        assertTrue(desconhecido.contains("000|999|"), desconhecido);
        assertTrue(retorno.contains("000|100|") && retorno.contains("|11222333000181|211|B|"), retorno);
    }

    @Test
    void nfseContingenciaUntilTheServiceKnowsTheRps() throws Exception {
        String retorno = contingencia("nfse", TipoOBJ.NFSE, "/nfse/NFSE_ENVI_v101.TXT", 231, "A");
        assertTrue(retorno.matches("(?s).*000\\|100\\|[^|]*\\|11222333000181\\|231\\|A\\|[0-9a-f]{40}\\|2\\s+001\\|.*"), retorno);
    }

    @Test
    void nfseCancelamento() throws Exception {
        File dir = MainJobs.iniciarMain("nfse", MainJobs.configuracao("nfse"));
        MainJobs.colocar(dir, "NFSE_ENVI_0001.TXT", recurso("/nfse/NFSE_ENVI_v101.TXT", 221));
        String retorno = MainJobs.aguardarRetorno(dir, "NFSE_ENVO_0001.TXT");
        assertNotNull(retorno);
        // The hash of the issued NFS-e is taken from the return to address the cancellation.
        Matcher m = Pattern.compile("\\|([0-9a-f]{40})\\|").matcher(retorno);
        assertTrue(m.find(), retorno);
        String hash = m.group(1);
        retorno = evento(dir, "NFSE_EVTI_0001.TXT", "/nfse/NFSE_EVTI_cancelamento.TXT", hash);
        // The cancellation return names the same number, series and hash, then 2 and a timestamp.
        assertTrue(retorno.matches("(?s).*000\\|100\\|[^|]*\\|11222333000181\\|221\\|A\\|" + hash + "\\|2\\|\\d{14}\\s*"), retorno);
    }

    /**
     * Contingency of the return: a receipt (.LCK, as the retorno buffer spills it) for a document the service does
     * not know, with retorno.geraErro=false, goes to contingency (.RCO) and is queried there until the ERP sends
     * the document again; then the first file gets the same return. Returns that return.
     */
    private static String contingencia(String tipo, TipoOBJ tpObj, String recurso, int numero, String serie) throws Exception {
        Properties props = MainJobs.configuracao(tipo);
        // With geraErro off, a receipt the service does not know goes to contingency (.RCO)
        // instead of ending in an error return.
        props.setProperty("retorno.geraErro", "false");
        File dir = MainJobs.iniciarMain(tipo, props);
        String nome = tipo.toUpperCase() + "_ENVI_0001";
        // The receipt is written before any document with that number has been sent.
        recibo(dir, nome, tpObj, numero, serie);
        assertTrue(aguardar(new File(dir, "datain/" + nome + ".RCO")), "no .RCO");
        // The ERP then sends the document with that same number under a second file name.
        MainJobs.colocar(dir, tipo.toUpperCase() + "_ENVI_0002.TXT", recurso(recurso, numero));
        String reenviado = MainJobs.aguardarRetorno(dir, tipo.toUpperCase() + "_ENVO_0002.TXT");
        assertNotNull(reenviado);
        // the retorno wrote the "not found" return before it went to contingency; the contingency query rewrites it
        String retorno = null;
        // The first file's return is reread until it equals the one for the resent file. There are
        // at most 300 rounds, and each round waits 100 ms plus the 200 ms pause inside
        // aguardarRetorno.
        for (int i = 0; i < 300 && !reenviado.equals(retorno); i++) {
            Thread.sleep(100);
            retorno = MainJobs.aguardarRetorno(dir, tipo.toUpperCase() + "_ENVO_0001.TXT");
        }
        // Fails if the contingency query never rewrote the first return within the rounds.
        assertEquals(reenviado, retorno);
        return retorno;
    }

    /** Drops the receipt of a document as the retorno buffer spills it (.LCK), for a file of the given name. */
    private static void recibo(File dir, String nome, TipoOBJ tpObj, int numero, String serie) throws Exception {
        // The receipt names the input file (nome plus .TXT), so the return is written under the
        // matching ENVO name.
        ReciboEnvio recibo = new ReciboEnvio(numero, nome + ".TXT");
        recibo.setTpOBJ(tpObj);
        recibo.setTpIntegracao(TipoIntegracao.TXT);
        recibo.setCnpj("11222333000181");
        recibo.setNumero(String.valueOf(numero));
        recibo.setSerie(serie);
        // Written outside datain, then moved in atomically, so the program never reads a
        // half-written .LCK file.
        File tmp = new File(dir, nome + ".part");
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(tmp))) {
            out.writeObject(recibo);
        }
        Files.move(tmp.toPath(), new File(dir, "datain/" + nome + ".LCK").toPath(), StandardCopyOption.ATOMIC_MOVE);
    }

    /** A test file with the document number (first field of line 000) replaced. */
    private static String recurso(String recurso, int numero) throws Exception {
        return texto(recurso).replaceFirst("\n000\\|\\d+\\|", "\n000|" + numero + "|");
    }

    private static String texto(String recurso) throws Exception {
        try (InputStream in = MdfeNfseJobsTest.class.getResourceAsStream(recurso)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private static String chave(String retorno) {
        assertNotNull(retorno);
        Matcher m = CHAVE.matcher(retorno);
        assertTrue(m.find(), retorno);
        return m.group(1);
    }

    /** Drops an event file whose line 000 names the given key (or hash) and waits for its return. */
    private static String evento(File dir, String nome, String recurso, String chave) throws Exception {
        String[] linhas = texto(recurso).split("\n", 3);
        // The limit of -1 keeps trailing empty fields, so the rejoined line keeps its field count.
        String[] campos = linhas[1].split("\\|", -1);
        campos[campos[0].equals("000") && campos[1].length() == 1 ? 2 : 1] = chave;
        linhas[1] = String.join("|", campos);
        MainJobs.colocar(dir, nome, String.join("\n", linhas));
        // The return name is the input name with _EVTI_ replaced by _EVTO_.
        String retorno = MainJobs.aguardarRetorno(dir, nome.replace("_EVTI_", "_EVTO_"));
        assertNotNull(retorno, nome);
        return retorno;
    }

    /**
     * Polls every 100 ms, at most 300 times (about 30 s), and returns whether the file showed up.
     */
    private static boolean aguardar(File arquivo) throws InterruptedException {
        for (int i = 0; i < 300 && !arquivo.exists(); i++) {
            Thread.sleep(100);
        }
        return arquivo.exists();
    }
}
