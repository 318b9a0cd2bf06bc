/*
 * Reads the NFe properties resource from the test classpath and loads it through the "nfe" builder
 * into a Parametros, then checks the converted values. It then writes them back with build and
 * loads the result again, to confirm that the two directions agree.
 */
package br.com.alnevan.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.InputStream;
import java.util.Properties;
import org.junit.jupiter.api.Test;

class ParametrosBuilderTest {

    @Test
    void loadsTheNfePropertiesAsMainDoes() throws Exception {
        Properties props = new Properties();
        // A missing resource gives a null stream, and Properties.load then throws
        // NullPointerException, so the test fails here.
        try (InputStream in = getClass().getResourceAsStream("/core/config/integracaoNFE.properties")) {
            props.load(in);
        }
        Builder<Parametros, Properties> builder = ParametrosBuilder.newInstance("nfe");
        Parametros p = builder.load(props);

        assertEquals("/tmp/in", p.getDataIn());
        assertEquals("http://localhost:8089/servicenfe/WSSaidaNF?wsdl", p.getWSDL());
        assertEquals("segredo", p.getSenha());
        assertTrue(p.getLogSoap());
        // each key fills its own field
        assertEquals(3, p.getThreadsEvento());
        assertEquals(2, p.getThreadsConsultaStatus());
        // seconds in the file, milliseconds to the callers
        assertEquals(2000, p.getTempoRetorno());

        Properties saved = builder.build(p);
        // build turns the int 3 back into the string "3" under the key with the "nfe." prefix.
        assertEquals("3", saved.getProperty("nfe.threads.evento"));
        assertEquals("segredo", saved.getProperty("nfe.ws.senha"));
        assertEquals(p.getThreadsConsultaStatus(), builder.load(saved).getThreadsConsultaStatus());
    }
}
