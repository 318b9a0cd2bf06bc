/*
 * Builds service answers by unmarshalling inline XML with JAXB. RetornoMDFE and RetornoNFSE write
 * those answers as return files into a per-test temporary folder. Each file is then read back line
 * by line and compared exactly: a version line, then pipe-separated records whose order of fields
 * and date format are fixed by the expected strings.
 */
package br.com.alnevan.retorno;

import static org.junit.jupiter.api.Assertions.assertEquals;

import br.com.alnevan.xml.mdfe.consulta.RetConsultaMDFE;
import br.com.alnevan.xml.mdfe.evento.retorno.RetEnvioEventoMDFE;
import br.com.alnevan.xml.nfse.consulta.v100.RetConsultaNfse;

import java.io.StringReader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import javax.xml.bind.JAXBContext;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Return files written from the answers the services send (XML as the interfaces unmarshal it). */
class MdfeNfseRetornoTest {

    /**
     * JUnit creates a new folder for each test and deletes it afterwards, so files from one test
     * never reach another.
     */
    @TempDir
    Path dir;

    /**
     * A new JAXBContext is built for each call. The root element name in the XML must match the
     * mapping of the given class, or unmarshal fails.
     */
    private static Object ler(Class<?> tipo, String xml) throws Exception {
        return JAXBContext.newInstance(tipo).createUnmarshaller().unmarshal(new StringReader(xml));
    }

    private List<String> linhas(String nome) throws Exception {
        // readAllLines reads UTF-8 and drops line terminators, so the expected strings hold no
        // newline.
        return Files.readAllLines(dir.resolve(nome));
    }

    @Test
    void retornosMdfe() throws Exception {
        RetConsultaMDFE cons = (RetConsultaMDFE) ler(RetConsultaMDFE.class, "<retConsultaMDFE><status>AUTORIZADO</status><mensagem>Autorizado</mensagem>"
                + "<cnpj>11222333000181</cnpj><numero>1</numero><serie>1</serie><chaveAcesso>35240111222333000181580010000000011000000015</chaveAcesso>"
                + "<protocolo>135240000000001</protocolo><dataAutorizacao>2024-01-05T10:31:00</dataAutorizacao><ambiente>2</ambiente></retConsultaMDFE>");
        RetornoMDFE.gerarRetornoEnvio(dir.toString(), "MDFE_ENVO_0001.TXT", cons);
        // Expected file: the version line {1.00}, then one 000 line with status, message, CNPJ,
        // number, series, key, protocol, authorization time and environment. The XML time
        // 2024-01-05T10:31:00 is written as 20240105103100.
        assertEquals(List.of("{1.00}", "000|AUTORIZADO|Autorizado|11222333000181|1|1|35240111222333000181580010000000011000000015|135240000000001|20240105103100|2"),
                linhas("MDFE_ENVO_0001.TXT"));

        RetEnvioEventoMDFE ev = (RetEnvioEventoMDFE) ler(RetEnvioEventoMDFE.class, "<retEnvioEventoMDFE><status>ENCERRADO</status>"
                + "<chaveAcesso>35240111222333000181580010000000011000000015</chaveAcesso></retEnvioEventoMDFE>");
        RetornoMDFE.gerarRetornoEvento(dir.toString(), "MDFE_EVTO_0001.TXT", ev);
        // Values absent from the XML are written as empty fields, so the line keeps its field
        // count: status, empty, key, empty, empty. Only the second line, index 1, is checked.
        assertEquals("000|ENCERRADO||35240111222333000181580010000000011000000015||", linhas("MDFE_EVTO_0001.TXT").get(1));
    }

    /** Record 001 of a cancelled NFS-e: number, verification code, issue date, cancellation date. */
    @Test
    void consultaNfseCancelada() throws Exception {
        RetConsultaNfse cons = (RetConsultaNfse) ler(RetConsultaNfse.class, "<retConsultaNfse><status>100</status><mensagem>ok</mensagem>"
                + "<prestador>11222333000181</prestador><numero>1</numero><serie>A</serie><hash>a1b2</hash><ambiente>2</ambiente>"
                + "<nfse><numero>55</numero><codigoVerificacao>XYZ9</codigoVerificacao><data>2024-01-05T10:31:00</data></nfse>"
                + "<cancelamento><data>2024-01-06T08:00:00</data></cancelamento></retConsultaNfse>");
        RetornoNFSE.gerarRetornoEnvio(dir.toString(), "NFSE_ENVO_0001.TXT", cons);
        // The 001 line follows the 000 line and holds the NFS-e number, verification code, issue
        // time and cancellation time, each time in the same compact form as the 000 line.
        assertEquals(List.of("{1.00}", "000|100|ok|11222333000181|1|A|a1b2|2", "001|55|XYZ9|20240105103100|20240106080000"),
                linhas("NFSE_ENVO_0001.TXT"));
    }
}
