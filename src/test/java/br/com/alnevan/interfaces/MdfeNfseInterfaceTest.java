package br.com.alnevan.interfaces;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import br.com.alnevan.util.Util;

import org.junit.jupiter.api.Test;

/**
 * Checks that the MDF-e and NFS-e interfaces load their JAXB contexts and turn raw query values
 * into valid URLs.
 */
class MdfeNfseInterfaceTest {

    /** A model class JAXB rejects leaves its context null, and every send then fails. */
    @Test
    void contextosJaxb() {
        // These are static fields, so reading them loads the classes and builds every context.
        assertNotNull(MDFeInterface.jaxbContextMdfe);
        assertNotNull(MDFeInterface.jaxbContextRetEnvioMdfe);
        assertNotNull(MDFeInterface.jaxbContextEventoPagamento);
        assertNotNull(MDFeInterface.jaxbContextRetEnvioEvento);
        assertNotNull(MDFeInterface.jaxbContextRetConsultaMdfe);
        assertNotNull(NFSeInterface.jaxbContextRps);
        assertNotNull(NFSeInterface.jaxbContextRetEnvioRps);
        assertNotNull(NFSeInterface.jaxbContextRetEnvioEvento);
        assertNotNull(NFSeInterface.jaxbContextRetConsultaNfse);
    }

    /** The interfaces join query values as they come; the URL must still carry them whole. */
    @Test
    void urlComValoresDaConsulta() throws Exception {
        // The space becomes %20 and Ã becomes its UTF-8 bytes %C3%83; "=" and "&" stay as query
        // separators.
        assertEquals("https://localhost:8443/mdfe/service/evento/35/cancelar?justificativa=ERRO%20NA%20EMISS%C3%83O&uf=RJ",
                Util.stringToUrl("https://localhost:8443/mdfe/service/evento/35/cancelar?justificativa=ERRO NA EMISSÃO&uf=RJ").toString());
    }
}
