package br.com.alnevan.parse.txt.nfse;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import br.com.alnevan.parse.ParseEnvioException;
import br.com.alnevan.parse.txt.nfse.factory.ParseTXTEnvioNFSEFactory;
import br.com.alnevan.parse.txt.nfse.factory.ParseTXTEventoNFSEFactory;
import br.com.alnevan.xml.nfse.envio.v100.Rps;
import br.com.alnevan.xml.nfse.evento.EventoNFSE;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.StringReader;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import javax.xml.bind.JAXBContext;

import org.junit.jupiter.api.Test;

/** NFS-e TXT files through the factories, as the producer picks them: version tag = first token of line 1. */
class NfseTxtParseTest {

    /**
     * Fixtures come from /nfse/ on the classpath. A missing name fails with a NullPointerException
     * at readAllBytes.
     */
    private static byte[] ler(String nome) throws Exception {
        try (InputStream in = NfseTxtParseTest.class.getResourceAsStream("/nfse/" + nome)) {
            return in.readAllBytes();
        }
    }

    private static String versao(byte[] arquivo) {
        return new Scanner(new ByteArrayInputStream(arquivo), StandardCharsets.ISO_8859_1).next();
    }

    private static Rps envio(byte[] arquivo) throws Exception {
        return ParseTXTEnvioNFSEFactory.getFactory(versao(arquivo)).parse(new ByteArrayInputStream(arquivo));
    }

    /**
     * Overload for tests that build the file as a String. ISO-8859-1 turns each char back into one
     * byte, matching how versao decodes it.
     */
    private static Rps envio(String arquivo) throws Exception {
        return envio(arquivo.getBytes(StandardCharsets.ISO_8859_1));
    }

    @Test
    void envioV101() throws Exception {
        Rps rps = envio(ler("NFSE_ENVI_v101.TXT"));

        assertEquals(1, rps.getNumero());
        assertEquals("A", rps.getSerie());
        assertEquals(2024, rps.getDataEmissao().getYear());
        assertEquals("11222333000181", rps.getPrestador().getCnpj());
        // A value the fixture does not give comes back as null, not as an empty string.
        assertNull(rps.getPrestador().getRegimeEspecial());
        assertEquals("CLIENTE TESTE", rps.getTomador().getNome());
        assertNull(rps.getTomador().getEmail());
        assertEquals("1234", rps.getServico().getCodigoTributacaoMunicipio());
        assertEquals(1000.0, rps.getTotais().getValorServicos());
        // The ISS retention flag is parsed as an Integer, here 2.
        assertEquals(Integer.valueOf(2), rps.getTotais().getIssRetido());
        assertEquals(950.0, rps.getTotais().getValorLiquidoNfse());
    }

    /** {1.06}, then the RPS goes through the JAXB context NFSeInterface marshals it with. */
    @Test
    void envioV106() throws Exception {
        Rps rps = envio(ler("NFSE_ENVI_v106.TXT"));

        assertEquals(7, rps.getNumero());
        assertEquals(1, rps.getCompetencia().getDay());
        assertEquals("OBS DA NOTA", rps.getOutrasInformacoes());
        assertNull(rps.getSubstituicao());
        assertEquals("1", rps.getPrestador().getOpcaoSimplesNacional());
        assertEquals("54321", rps.getTomador().getInscricaoMunicipal());
        assertEquals("RUA", rps.getTomador().getTipoLogradouro());
        assertEquals("115013000", rps.getServico().getNbs());
        assertEquals(2375.0, rps.getTotais().getValorLiquidoNfse());
        assertEquals(Integer.valueOf(1), rps.getTributos().getMunicipal().getRetencao());
        assertEquals(190.0, rps.getTributos().getFederal().getPisCofins().getValorCofins());
        assertEquals("000001", rps.getTributos().getIbsCbs().getClassificacaoTributaria());
        assertEquals(13.45, rps.getTributos().getTributosAproximados().getPercentualTributacao());

        // Round trip through the JAXB context for Rps. The provider CNPJ and the PIS value must
        // survive marshal and unmarshal.
        JAXBContext ctx = JAXBContext.newInstance(Rps.class);
        StringWriter xml = new StringWriter();
        ctx.createMarshaller().marshal(rps, xml);
        Rps lido = (Rps) ctx.createUnmarshaller().unmarshal(new StringReader(xml.toString()));
        assertEquals("11222333000181", lido.getPrestador().getCnpj());
        assertEquals(41.25, lido.getTributos().getFederal().getPisCofins().getValorPis());
    }

    /** Field counts, and the records each version adds (005 from {1.02}, 000 with other information from {1.03}). */
    @Test
    void envioLayoutPorVersao() throws Exception {
        String v101 = new String(ler("NFSE_ENVI_v101.TXT"), StandardCharsets.ISO_8859_1);
        // Dropping one empty field after "|01001000|" leaves record 002 with 12 fields, and the
        // message reports that count.
        ParseEnvioException erro = assertThrows(ParseEnvioException.class, () -> envio(v101.replace("|01001000||", "|01001000|")));
        assertTrue(erro.getMessage().startsWith("ERRO_LAYOUT: "), erro.getMessage());
        assertTrue(erro.getMessage().contains("A linha 002 possui: 12 campos"), erro.getMessage());

        // Record 005, the intermediary, is appended to a {1.01} file. It is refused with a message
        // naming {1.02}, the first version that takes it.
        String comIntermediario = v101 + "005|INTERMEDIARIO LTDA|55444333000122|777\n";
        erro = assertThrows(ParseEnvioException.class, () -> envio(comIntermediario));
        assertTrue(erro.getMessage().contains("{1.02}"), erro.getMessage());
        Rps v102 = envio(comIntermediario.replace("{1.01}", "{1.02}"));
        assertEquals("55444333000122", v102.getIntermediario().getCpfCnpj());
        assertEquals("777", v102.getIntermediario().getInscricaoMunicipal());

        // Under {1.03} the line ending "|1|1" gains a field. That field is read as the
        // other-information text, and record 005 is still accepted.
        Rps v103 = envio(comIntermediario.replace("{1.01}", "{1.03}").replace("|1|1\n", "|1|1|SERVICO AVULSO\n"));
        assertEquals("SERVICO AVULSO", v103.getOutrasInformacoes());

        String v106 = new String(ler("NFSE_ENVI_v106.TXT"), StandardCharsets.ISO_8859_1);
        // Splitting "2375" into "23|75" adds a field to the line that carries it. The message is
        // just the record id, 4.
        erro = assertThrows(ParseEnvioException.class, () -> envio(v106.replace("|2375", "|23|75")));
        assertEquals("ERRO_LAYOUT: 4", erro.getMessage());
    }

    @Test
    void cancelamento() throws Exception {
        byte[] arquivo = ler("NFSE_EVTI_cancelamento.TXT");
        // The event factory gets only the version tag; the stream is read from the first byte.
        EventoNFSE ev = ParseTXTEventoNFSEFactory.getFactory(versao(arquivo)).parse(new ByteArrayInputStream(arquivo));

        assertEquals("a1b2c3d4e5", ev.getHash());
        assertEquals("ERRO NA EMISSAO DA NOTA", ev.getJustificativa());
        assertEquals("1", ev.getTipoCancelamento());
        // a file with no record 000 gives no event, not the previous file's cancellation again
        assertNull(ParseTXTEventoNFSEFactory.getFactory("{1.01}").parse(new ByteArrayInputStream("{1.01}\n".getBytes())));
    }
}
