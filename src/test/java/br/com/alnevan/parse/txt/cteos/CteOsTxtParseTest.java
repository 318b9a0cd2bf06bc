/*
 * Reads CT-e OS text files from the classpath and takes the version tag from the first
 * whitespace-separated token. It then asks the issue or event factory for a parser of that version
 * and parses the same bytes again from the start. The issue tests check which CTeOS subtype comes
 * back and where record values land. One test checks that a bad line is refused with a layout
 * error. The event tests cover cancellation, correction letter and GTV, and check that a parser
 * keeps nothing from the file it read before.
 */
package br.com.alnevan.parse.txt.cteos;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import br.com.alnevan.cteos.emissao.CTeNormal;
import br.com.alnevan.cteos.emissao.CTeOS;
import br.com.alnevan.cteos.emissao.CTeSubstituto;
import br.com.alnevan.cteos.emissao.Icmsn00;
import br.com.alnevan.cteos.emissao.Rodoviario;
import br.com.alnevan.cteos.emissao.TipoFretamento;
import br.com.alnevan.cteos.evento.InfoGTV;
import br.com.alnevan.cteos.evento.TipoEspecieGTV;
import br.com.alnevan.enumerations.TipoEventoCTE;
import br.com.alnevan.evento.cteos.dto.EventoCTEOS;
import br.com.alnevan.parse.ParseEnvioException;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import org.junit.jupiter.api.Test;

/** CT-e OS TXT files through the factories, as the producer picks them: version tag = first token of line 1. */
class CteOsTxtParseTest {

    /**
     * Fixtures live under /cteos/ on the test classpath. A wrong name makes getResourceAsStream
     * return null, so readAllBytes throws a NullPointerException and the test fails instead of
     * parsing empty input.
     */
    private static byte[] ler(String nome) throws Exception {
        try (InputStream in = CteOsTxtParseTest.class.getResourceAsStream("/cteos/" + nome)) {
            return in.readAllBytes();
        }
    }

    /**
     * With the default whitespace delimiter, a file starting "{1.01}\n" yields "{1.01}".
     * ISO-8859-1 maps every byte to one char, so no byte sequence can make decoding fail. The
     * Scanner is never closed; it only wraps an in-memory stream.
     */
    private static String versao(byte[] arquivo) {
        return new Scanner(new ByteArrayInputStream(arquivo), StandardCharsets.ISO_8859_1).next();
    }

    private static CTeOS envio(byte[] arquivo) throws Exception {
        // The parser gets a new stream over the whole array, so it reads the version line itself
        // rather than starting after it. Issue parsers are built with "\n" as the second factory
        // argument, while event parsers get "|".
        return ParseTXTEnvioCTEOSFactory.getFactory(versao(arquivo), "\n").parse(new ByteArrayInputStream(arquivo));
    }

    private static EventoCTEOS evento(String nome) throws Exception {
        byte[] arquivo = ler(nome);
        return ParseTXTEventoCTEOSFactory.getFactory(versao(arquivo), "|").parse(new ByteArrayInputStream(arquivo));
    }

    @Test
    void envioNormalV101() throws Exception {
        CTeOS cte = envio(ler("CTEOS_ENVI_normal.TXT"));

        CTeNormal normal = assertInstanceOf(CTeNormal.class, cte);
        // assertInstanceOf also passes for subclasses. The exact-class check additionally fails if
        // a subtype of CTeNormal, such as a substituto, came back.
        assertEquals(CTeNormal.class, normal.getClass());
        assertEquals("REF0001", cte.getNrReferencia());
        assertEquals(Short.valueOf((short) 1), cte.getNrSerie());
        assertEquals(Integer.valueOf(7), cte.getNrConhecimento());
        assertEquals("2020-07-15T10:30:00", cte.getDataEmissao().toXMLFormat());
        assertEquals("SC", cte.getUfPercurso().get(0));
        assertEquals("11222333000181", cte.getEmitente().getCnpj());
        // assertEquals on doubles has no delta here, so the parsed value must be exactly 1500.0.
        assertEquals(1500.00, cte.getComponentePrestacao().get(0).getValor());
        Icmsn00 icms = assertInstanceOf(Icmsn00.class, cte.getImpostos().getIcms());
        assertEquals(12.00, icms.getAliquota());
        assertEquals(180.00, icms.getValor());
        Rodoviario rodo = assertInstanceOf(Rodoviario.class, normal.getModal());
        assertEquals("ABC1234", rodo.getVeiculo().getPlaca());
        assertEquals(TipoFretamento.EVENTUAL, rodo.getTipoFretamento());
        assertEquals("2020-07-15T08:00:00", rodo.getDataViagem().toXMLFormat());
    }

    /** v1.00 with record 014: a substituto, owner fields of 013 blank, the 009 document once. */
    @Test
    void envioSubstitutoV100() throws Exception {
        CTeOS cte = envio(ler("CTEOS_ENVI_substituto.TXT"));

        CTeSubstituto sub = assertInstanceOf(CTeSubstituto.class, cte);
        assertEquals("41200711222333000181670010000000071000000016", sub.getNrChaveAcessoOriginal());
        assertEquals(Short.valueOf((short) 1), sub.getNrSerie());
        assertEquals(Short.valueOf((short) 3), sub.getSerie());
        assertEquals(Integer.valueOf(8), sub.getNrConhecimento());
        assertEquals("2020-07-15T00:00:00", sub.getDataEmissaoSubstituto().toXMLFormat());
        assertEquals(1, sub.getDocumentoReferenciado().size());
        Rodoviario rodo = assertInstanceOf(Rodoviario.class, sub.getModal());
        assertEquals("123456789", rodo.getVeiculo().getNrRenavan());
        assertNull(rodo.getVeiculo().getProprietario());
    }

    @Test
    void envioContagemErradaDaErroDeLayout() {
        // A {1.01} file holding only one record 006 line. The expected message carries the record
        // id as the number 6, without its leading zeros.
        byte[] arquivo = "{1.01}\n006|FRETE|150000|1\n".getBytes(StandardCharsets.ISO_8859_1);

        ParseEnvioException ex = assertThrows(ParseEnvioException.class, () -> envio(arquivo));
        assertEquals("ERRO_LAYOUT: 6", ex.getMessage());
    }

    @Test
    void eventos() throws Exception {
        EventoCTEOS cancel = evento("CTEOS_EVENI_cancelamento.TXT");
        assertEquals(TipoEventoCTE.CANCELAMENTO, cancel.getTipoEvento());
        assertEquals("41200711222333000181670010000000071000000016", cancel.getChaveAcesso());
        assertEquals("ERRO NA DIGITACAO DOS DADOS DO TOMADOR", cancel.getJustificativaCancelamento());

        EventoCTEOS cce = evento("CTEOS_EVENI_cce.TXT");
        assertEquals(TipoEventoCTE.CARTA_CORRECAO, cce.getTipoEvento());
        assertEquals("NOVA OBSERVACAO", cce.getElementos().get(0).getValor());
        // A correction with no position in the file leaves getPosicao null rather than zero.
        assertNull(cce.getElementos().get(0).getPosicao());

        EventoCTEOS gtv = evento("CTEOS_EVENI_gtv.TXT");
        assertEquals(TipoEventoCTE.GTV, gtv.getTipoEvento());
        assertEquals(1, gtv.getInfoGtv().size());
        InfoGTV info = gtv.getInfoGtv().get(0);
        assertEquals(2020, info.getDataEmissao().getYear());
        assertEquals("BANCO DESTINO SA", info.getDestinatario().getNome());
        assertEquals(2, info.getInfoEspecie().size());
        assertEquals(TipoEspecieGTV.NUMERARIO, info.getInfoEspecie().get(0).getTipo());
        assertEquals(5000.00, info.getInfoEspecie().get(0).getValor());
        assertEquals(TipoEspecieGTV.CHEQUE, info.getInfoEspecie().get(1).getTipo());
    }

    /** An event file without line 001 gives no event, not the one of the file read before. */
    @Test
    void eventoSemLinha001DepoisDeOutroArquivo() throws Exception {
        // A full cancellation is parsed first, so any event a parser held on to from an earlier
        // call would show up in the next result.
        evento("CTEOS_EVENI_cancelamento.TXT");
        byte[] semLinha001 = "{1.00}\n".getBytes(StandardCharsets.ISO_8859_1);

        // The factory is asked again with the tag of the new file, "{1.00}". A file of only that
        // line must give null.
        assertNull(ParseTXTEventoCTEOSFactory.getFactory(versao(semLinha001), "|").parse(new ByteArrayInputStream(semLinha001)));
    }
}
