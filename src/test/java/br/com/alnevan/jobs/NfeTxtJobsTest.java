package br.com.alnevan.jobs;

import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import org.junit.jupiter.api.Test;

/**
 * The NF-e TXT jobs as Main joins them (producer, buffer, consumer, port), on a temporary working folder,
 * against the vendor stand-in.
 */
class NfeTxtJobsTest {

    @Test
    void envioGivesTheReturnWithAccessKeyAndProtocol() throws Exception {
        File dir = MainJobs.iniciarMain("nfe", MainJobs.configuracao("nfe"));
        MainJobs.colocarRecurso(dir, "/nfe/NFE_ENVI_v400.TXT", "NFE_ENVI_0001.txt");
        String retorno = MainJobs.aguardarRetorno(dir, "NFE_ENVO_0001.TXT");
        assertNotNull(retorno);
        assertTrue(retorno.startsWith("001|1|11222333000181|REF400|1|"), retorno);
        assertTrue(retorno.matches("(?s).*\n002\\|35\\d{42}\\|\\d+\\|\\d{14}\\s*"), retorno);
    }
}
