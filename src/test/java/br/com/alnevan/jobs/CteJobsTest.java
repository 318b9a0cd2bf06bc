/*
 * End-to-end tests of the CT-e flow. Each test starts Main in its own temporary folder through
 * MainJobs, drops input files into datain and waits for the matching return in dataout. Returns
 * are checked by regular expressions over the pipe-separated layout, or by cStat and tag contents
 * when the output is XML. Events, cancellation and averbação need an access key, so those tests
 * first authorise a document with autorizar and reuse the key it returns. The StandIn server is
 * shared by every test of the run, so each test uses its own document number and the numbering
 * range differs between the TXT and XML tests.
 */
package br.com.alnevan.jobs;

import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.Properties;
import javax.xml.datatype.DatatypeFactory;
import org.junit.jupiter.api.Test;

/**
 * The CT-e jobs (TXT and XML input) as Main joins them (producer, buffer, consumer, port), on a temporary
 * working folder, against the vendor stand-in.
 */
class CteJobsTest {

    /**
     * The CNPJ carried by the sample files. It appears in the return headers and inside the access
     * keys.
     */
    private static final String CNPJ = "11222333000181";

    /**
     * Reads a classpath resource as UTF-8. A missing resource fails with a NullPointerException.
     */
    private static String recurso(String nome) throws Exception {
        return new String(CteJobsTest.class.getResourceAsStream(nome).readAllBytes(), "UTF-8");
    }

    /** Sends the CT-e 3.00 sample under the given number and returns its access key from the return file. */
    private static String autorizar(File dir, String nome, int numero) throws Exception {
        // Swaps the sample's number 123 for the given one. Numbers differ per test (201 to 206),
        // so on the shared server each authorisation gets its own key.
        String envio = recurso("/cte/CTE_ENVI_v300.TXT").replace("|0|1|123|", "|0|1|" + numero + "|");
        MainJobs.colocar(dir, "CTE_ENVI_" + nome + ".TXT", envio);
        String retorno = MainJobs.aguardarRetorno(dir, "CTE_ENVO_" + nome + ".TXT");
        assertNotNull(retorno);
        // The header echoes the CNPJ, the reference, the number and the two fields after it.
        assertTrue(retorno.startsWith("001|1|" + CNPJ + "|REF0001|" + numero + "|1|1|"), retorno);
        // The key in record 002 is 6 + 14 + 5 + 19 = 44 digits, followed by a number and a
        // 14-digit timestamp. (?s) lets .* cross the line break.
        assertTrue(retorno.matches("(?s).*\n002\\|352401" + CNPJ + "57001\\d{19}\\|\\d+\\|\\d{14}\\s*"), retorno);
        // The 44 characters after "002|" are the key.
        return retorno.substring(retorno.indexOf("002|") + 4, retorno.indexOf("002|") + 48);
    }

    @Test
    void envioGivesTheReturnWithKeyAndAFileWithoutItsValuesRecordGivesTheErrorReturn() throws Exception {
        File dir = MainJobs.iniciarMain("cte", MainJobs.configuracao("cte"));
        autorizar(dir, "0001", 201);

        // without its mandatory record 007
        MainJobs.colocar(dir, "CTE_ENVI_0002.TXT", recurso("/cte/CTE_ENVI_v300.TXT").replaceAll("007\\|[^\r\n]*", ""));
        String erro = MainJobs.aguardarRetorno(dir, "CTE_ENVO_0002.TXT");
        assertNotNull(erro);
        assertTrue(erro.startsWith("001|") && erro.contains("|11|") && erro.contains("Linha obrigatória: 7"), erro);

        // a version tag no parser knows
        MainJobs.colocar(dir, "CTE_ENVI_0009.TXT", recurso("/cte/CTE_ENVI_v300.TXT").replace("{3.00}", "{9.99}"));
        erro = MainJobs.aguardarRetorno(dir, "CTE_ENVO_0009.TXT");
        assertNotNull(erro);
        // The message must be the last field and quote the unknown tag as written.
        assertTrue(erro.trim().endsWith("|11|Versão do layout não suportada: {9.99}"), erro);
    }

    @Test
    void reenvioAfterTheServiceWasDown() throws Exception {
        File dir = MainJobs.iniciarMain("cte", MainJobs.configuracao("cte"));
        // The server is stopped before the file is dropped, so the send fails. The program then
        // renames the input in datain to .REE, and the test waits up to 30 s for that file.
        MainJobs.pararStandIn();
        try {
            String envio = recurso("/cte/CTE_ENVI_v300.TXT")
                    .replace("|0|1|123|", "|0|1|202|");
            MainJobs.colocar(dir, "CTE_ENVI_0003.TXT", envio);
            File ree = new File(dir, "datain/CTE_ENVI_0003.REE");
            for (int i = 0; i < 300 && !ree.exists(); i++) {
                Thread.sleep(100);
            }
            assertTrue(ree.exists());
        } finally {
            // Restarted in finally, on the same ports, so later tests find the service even if the
            // assertion above failed.
            MainJobs.standIn();
        }
        // Once the service answers again, the .REE file is resent and its return carries a key
        // starting with 35.
        String retorno = MainJobs.aguardarRetorno(dir, "CTE_ENVO_0003.TXT");
        assertNotNull(retorno);
        assertTrue(retorno.matches("(?s)001\\|1\\|" + CNPJ + "\\|REF0001\\|202\\|1\\|1\\|.*\n002\\|35\\d{42}\\|.*"), retorno);
    }

    @Test
    void cancelamento() throws Exception {
        File dir = MainJobs.iniciarMain("cte", MainJobs.configuracao("cte"));
        autorizar(dir, "0004", 203);
        // A version 4.00 cancellation, built inline, for number 203 and series 1, which autorizar
        // has just sent.
        String cancel = "{4.00}\n001|" + CNPJ + "|REF0001|203|1|CANCELAMENTO POR ERRO DE DIGITACAO|integrador\n";
        MainJobs.colocar(dir, "CTE_CANI_0004.TXT", cancel);
        String retorno = MainJobs.aguardarRetorno(dir, "CTE_CANO_0004.TXT");
        assertNotNull(retorno);
        // Record 002 must hold 1, a number and a 14-digit timestamp.
        assertTrue(retorno.matches("(?s)001\\|" + CNPJ + "\\|REF0001\\|203\\|1\\|1\\|.*\n002\\|1\\|\\d+\\|\\d{14}\\s*"), retorno);
    }

    @Test
    void inutilizacao() throws Exception {
        File dir = MainJobs.iniciarMain("cte", MainJobs.configuracao("cte"));
        // the XML test voids 10-15
        MainJobs.colocar(dir, "CTE_INTI_0005.TXT", recurso("/cte/CTE_INTI_v300.TXT").replace("|10|15|", "|30|35|"));
        String retorno = MainJobs.aguardarRetorno(dir, "CTE_INTO_0005.TXT");
        assertNotNull(retorno);
        // The return echoes the range 30 to 35 in its header.
        assertTrue(retorno.matches("(?s)001\\|" + CNPJ + "\\|24\\|1\\|30\\|35\\|1\\|.*\n002\\|1\\|\\d+\\|\\d{14}\\s*"), retorno);
    }

    @Test
    void consultaOfAnAuthorisedCte() throws Exception {
        Properties cfg = MainJobs.configuracao("cte");
        // Output type 5 writes XML returns, which is why the names waited for end in .XML.
        cfg.setProperty("tipoSaida", "5");
        File dir = MainJobs.iniciarMain("cte", cfg);
        String envio = recurso("/cte/CTE_ENVI_v300.TXT")
                .replace("|0|1|123|", "|0|1|204|");
        MainJobs.colocar(dir, "CTE_ENVI_0006.TXT", envio);
        assertNotNull(MainJobs.aguardarRetorno(dir, "CTE_ENVO_0006.XML"));
        // The query names the CNPJ, number 204 and series 1, with an empty field before the user.
        MainJobs.colocar(dir, "CTE_CONSI_0006.TXT", "{1.00}\n001|" + CNPJ + "|204|1||integrador\n");
        String retorno = MainJobs.aguardarRetorno(dir, "CTE_CONSO_0006.XML");
        assertNotNull(retorno);
        // The key ends in the number padded to nine digits, 000000204.
        assertTrue(retorno.contains("<chCTe>352401" + CNPJ + "57001000000204"), retorno);
    }

    @Test
    void eventoCartaCorrecao() throws Exception {
        File dir = MainJobs.iniciarMain("cte", MainJobs.configuracao("cte"));
        String chave = autorizar(dir, "0007", 205);
        // An event record that sets field xObs in group compl to a new value.
        MainJobs.colocar(dir, "CTE_EVENI_0007.TXT", "{3.00}\n001|1|" + CNPJ + "|" + chave + "|integrador\n002|xObs|compl|NOVA OBSERVACAO|\n");
        String retorno = MainJobs.aguardarRetorno(dir, "CTE_EVENO_0007.TXT");
        assertNotNull(retorno);
        // No (?s): the whole return must be one line ending with a number and a timestamp.
        assertTrue(retorno.matches("001\\|1\\|0\\|" + chave + "\\|.*\\|\\d+\\|\\d{14}\\s*"), retorno);
    }

    @Test
    void averbacao() throws Exception {
        File dir = MainJobs.iniciarMain("cte", MainJobs.configuracao("cte"));
        String chave = autorizar(dir, "0008", 206);
        // The averbação record takes the authorised key and 0.
        MainJobs.colocar(dir, "CTE_AVERBI_0008.TXT", "{4.00}\n001|" + chave + "|0\n");
        String retorno = MainJobs.aguardarRetorno(dir, "CTE_AVERBO_0008.TXT");
        assertNotNull(retorno);
        assertTrue(retorno.matches("(?s)001\\|2\\|0\\|" + chave + "\\|.*\n002\\|\\d+\\|\\d{14}\\s*"), retorno);
    }

    @Test
    void xmlInputEnvioConsultaEventoCancelamentoInutilizacao() throws Exception {
        Properties cfg = MainJobs.configuracao("cte");
        // Input type 5 reads XML. The masks are widened so files ending in .xml or .XML are picked
        // up for every operation.
        cfg.setProperty("tipoEntrada", "5");
        cfg.setProperty("tipoSaida", "5");
        for (String[] m : new String[][]{{"envio", "ENVI"}, {"cancelamento", "CANI"}, {"inutilizacao", "INTI"},
                {"consulta", "CONSI"}, {"evento", "EVENI"}}) {
            cfg.setProperty("mask." + m[0], "CTE_" + m[1] + "_\\w*.(XML|xml)");
        }
        File dir = MainJobs.iniciarMain("cte", cfg);
        MainJobs.colocarRecurso(dir, "/cte/xml/CTE_ENVI_v300.xml", "CTE_ENVI_0010.xml");
        String envio = MainJobs.aguardarRetorno(dir, "CTE_ENVO_0010.XML");
        assertNotNull(envio);
        assertTrue(envio.contains("<cStat>100</cStat>"), envio);
        // 7 is the length of "<chCTe>", so the substring is the key alone.
        String chave = envio.substring(envio.indexOf("<chCTe>") + 7, envio.indexOf("</chCTe>"));
        // a file cut short: its error return in the output layout
        MainJobs.colocar(dir, "CTE_ENVI_0011.xml", recurso("/cte/xml/CTE_ENVI_v300.xml").substring(0, 300));
        String erro = MainJobs.aguardarRetorno(dir, "CTE_ENVO_0011.XML");
        assertNotNull(erro);
        // The error return for unreadable input still comes back in the XML layout, with cStat
        // 999.
        assertTrue(erro.contains("<cStat>999</cStat>"), erro);

        // an authorisation in the afternoon comes back on the 24-hour clock
        MainJobs.standIn().getRepositorio().buscarChave(chave).dataAutorizacao = DatatypeFactory.newInstance().newXMLGregorianCalendar("2024-01-05T15:40:00");
        MainJobs.colocarRecurso(dir, "/cte/xml/CTE_CONSI_v300.xml", "CTE_CONSI_0010.xml");
        String consulta = MainJobs.aguardarRetorno(dir, "CTE_CONSO_0010.XML");
        assertNotNull(consulta);
        assertTrue(consulta.contains("<chCTe>" + chave + "</chCTe>") && consulta.contains(">2024-01-05T15:40:00"), consulta);

        MainJobs.colocar(dir, "CTE_EVENI_0010.xml", recurso("/cte/xml/CTE_EVENI_cce_v300.xml")
                .replace("35240111222333000181570010000001231000001230", chave));
        // Waited for under a lower-case .xml name, unlike the other returns of this test.
        String evento = MainJobs.aguardarRetorno(dir, "CTE_EVENO_0010.xml");
        assertNotNull(evento);
        // The return must hold status 135, with the key immediately followed by event type 110110.
        assertTrue(evento.matches("(?s)<infEvento.*<cStat>135</cStat>.*<chCTe>" + chave + "</chCTe><tpEvento>110110</tpEvento>.*"), evento);

        MainJobs.colocarRecurso(dir, "/cte/xml/CTE_CANI_v104.xml", "CTE_CANI_0010.xml");
        String cancel = MainJobs.aguardarRetorno(dir, "CTE_CANO_0010.XML");
        assertNotNull(cancel);
        // The cancellation sample's return must carry cStat 101.
        assertTrue(cancel.contains("<cStat>101</cStat>"), cancel);

        MainJobs.colocarRecurso(dir, "/cte/xml/CTE_INTI_v300.xml", "CTE_INTI_0010.xml");
        String inut = MainJobs.aguardarRetorno(dir, "CTE_INTO_0010.XML");
        assertNotNull(inut);
        // The inutilização sample's return must carry cStat 102.
        assertTrue(inut.contains("<cStat>102</cStat>"), inut);
    }
}
