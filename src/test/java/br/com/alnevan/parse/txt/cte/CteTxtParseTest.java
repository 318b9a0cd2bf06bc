/*
 * Runs the CT-e TXT parsers end to end: each test loads a sample from the /cte/ test resources as
 * bytes, takes the version tag as the producer does, asks the matching factory for a parser and
 * checks the objects it builds. Variants of a sample are made by string replacement or by
 * appending records, decoding and encoding with ISO-8859-1 so each byte maps to one char and back
 * unchanged. Some tests parse two files in a row to check that data from the first file does not
 * reach the second. The SEFAZ 1.04 tests feed ParseSEFAZEnvioCTEv104 synthetic lines behind a
 * fixed two-line header.
 */
package br.com.alnevan.parse.txt.cte;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import br.com.alnevan.cte.emissao.Aquaviario;
import br.com.alnevan.cte.emissao.CRT;
import br.com.alnevan.cte.emissao.CTe;
import br.com.alnevan.cte.emissao.DocumentoDCe;
import br.com.alnevan.cte.emissao.DocumentoNFe;
import br.com.alnevan.cte.emissao.IBSCBS;
import br.com.alnevan.cte.emissao.Icmsn00;
import br.com.alnevan.cte.emissao.Icmsn20;
import br.com.alnevan.cte.emissao.Impostos;
import br.com.alnevan.cte.emissao.TipoConhecimento;
import br.com.alnevan.cte.emissao.TipoModal;
import br.com.alnevan.cte.emissao.TipoNavegacao;
import br.com.alnevan.cte.emissao.TipoPeriodo;
import br.com.alnevan.cte.emissao.TipoTomador;
import br.com.alnevan.enumerations.SituacaoTributariaIBSCBS;
import br.com.alnevan.enumerations.TipoEventoCTE;
import br.com.alnevan.evento.cte.CompEntrega;
import br.com.alnevan.parse.ParseEnvioException;
import br.com.alnevan.parse.txt.cte.factory.ParseTXTAverbacaoCTEFactory;
import br.com.alnevan.parse.txt.cte.factory.ParseTXTCancelamentoCTEFactory;
import br.com.alnevan.parse.txt.cte.factory.ParseTXTEnvioCTEFactory;
import br.com.alnevan.parse.txt.cte.factory.ParseTXTEventoCTEFactory;
import br.com.alnevan.parse.txt.cte.factory.ParseTXTInutilizacaoCTEFactory;
import br.com.alnevan.parse.txt.cte.v1.ParseSEFAZEnvioCTEv104;
import br.com.alnevan.util.cte.Util;
import br.com.alnevan.xml.cte.V200.AverbacaoCTE;
import br.com.alnevan.xml.cte.V200.EventoCTE;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Scanner;

import org.junit.jupiter.api.Test;

/** CT-e TXT files through the factories, as the producer picks them: version tag = first token of line 1. */
class CteTxtParseTest {

    /**
     * Reads a resource under /cte/ on the test classpath; a missing name gives a null stream, and
     * readAllBytes then throws NullPointerException.
     */
    private static byte[] ler(String nome) throws Exception {
        try (InputStream in = CteTxtParseTest.class.getResourceAsStream("/cte/" + nome)) {
            return in.readAllBytes();
        }
    }

    private static String versao(byte[] arquivo) {
        // Scanner.next returns the first whitespace-delimited token, so a file starting
        // "{3.00}\r\n001|..." yields "{3.00}" as the factory key.
        return new Scanner(new ByteArrayInputStream(arquivo), StandardCharsets.ISO_8859_1).next();
    }

    private static CTe envio(byte[] arquivo) throws Exception {
        // Every envio test goes through here, so all envio files are parsed with "#" as the
        // factory's second argument; the event and averbação factories below get "|" instead.
        return ParseTXTEnvioCTEFactory.getFactory(versao(arquivo), "#").parse(new ByteArrayInputStream(arquivo));
    }

    @Test
    void envioV300() throws Exception {
        CTe cte = envio(ler("CTE_ENVI_v300.TXT"));

        assertEquals("REF0001", cte.getNrReferencia());
        assertEquals(Short.valueOf((short) 5353), cte.getNrCFOP());
        assertEquals(Short.valueOf((short) 1), cte.getNrSerie());
        assertEquals(Integer.valueOf(123), cte.getNrConhecimento());
        // The expected text carries no offset, so the parsed emission date has no time zone set.
        assertEquals("2024-01-15T10:30:00", cte.getDataEmissao().toXMLFormat());
        assertEquals(TipoConhecimento.NORMAL, cte.getTipo());
        assertEquals(TipoModal.RODOVIARIO, cte.getTipoModal());
        assertEquals(TipoTomador.DESTINATARIO, cte.getTomador().getTipo());
        assertEquals("11222333000181", cte.getEmitente().getCnpj());
        assertEquals(1000.00, cte.getValorTotalPrestacao());
        // assertInstanceOf both checks and casts, so the test fails unless the file's ICMS record
        // produced the Icmsn00 group.
        Icmsn00 icms = assertInstanceOf(Icmsn00.class, cte.getImpostos().getIcms());
        assertEquals(120.00, icms.getValor());
    }

    /** 4.00: the CRT of the emitente and the documents in the normal group held through getInfoCte. */
    @Test
    void envioV400() throws Exception {
        CTe cte = envio(ler("CTE_ENVI_v400.TXT"));

        assertEquals("REF0004", cte.getNrReferencia());
        assertEquals(Short.valueOf((short) 5353), cte.getNrCFOP());
        assertEquals(Integer.valueOf(123), cte.getNrConhecimento());
        assertEquals("2024-01-15T10:30:00", cte.getDataEmissao().toXMLFormat());
        assertEquals(CRT.REGIME_NORMAL, cte.getEmitente().getCrt());
        assertEquals("22333444000105", cte.getRemetente().getCnpjCpf());
        // The first document in the normal group must be built as an NF-e document carrying its
        // access key.
        DocumentoNFe nfe = assertInstanceOf(DocumentoNFe.class, cte.getInformacaoCTeNormal().getDocumentos().get(0));
        assertEquals("35240111222333000181550010000001231000001234", nfe.getChaveAcesso());
        assertEquals(120.00, assertInstanceOf(Icmsn00.class, cte.getImpostos().getIcms()).getValor());
    }

    /** 5.00: ICMS desoneração, the IBS/CBS group and a DC-e document. */
    @Test
    void envioV500() throws Exception {
        CTe cte = envio(ler("CTE_ENVI_v500.TXT"));

        assertEquals("REF0005", cte.getNrReferencia());
        assertEquals(CRT.SIMPLES_NACIONAL, cte.getEmitente().getCrt());
        DocumentoDCe dce = assertInstanceOf(DocumentoDCe.class, cte.getInformacaoCTeNormal().getDocumentos().get(0));
        assertEquals("35240111222333000181990010000004561000004567", dce.getChaveAcesso());

        Impostos imp = cte.getImpostos();
        // In 5.00 the ICMS group is Icmsn20, which also carries the exempted value and the benefit
        // code.
        Icmsn20 icms = assertInstanceOf(Icmsn20.class, imp.getIcms());
        assertEquals(108.00, icms.getValor());
        assertEquals(5.00, icms.getValorDesonerado());
        assertEquals("SP123456", icms.getCodigoBeneficio());
        assertEquals(SituacaoTributariaIBSCBS.CST_000, imp.getSituacaoTributaria());
        assertEquals("000001", imp.getClassificacaoTributaria());
        assertEquals(1000.00, imp.getValorTotalDfe());
        IBSCBS ibsCbs = imp.getIbsCbs();
        assertEquals(1000.00, ibsCbs.getBaseCalculo());
        assertEquals(0.10, ibsCbs.getUf().getValor());
        assertEquals(0.05, ibsCbs.getMunicipal().getAliquota());
        assertEquals(0.90, ibsCbs.getFederal().getAliquota());
        assertEquals(0.15, ibsCbs.getValorTotalIbs());
    }

    /** A record with one field too few is a layout error naming the record. */
    @Test
    void envioCampoFaltando() throws Exception {
        // Removing one empty field after the phone number leaves that record one field short.
        byte[] arquivo = new String(ler("CTE_ENVI_v400.TXT"), StandardCharsets.ISO_8859_1)
                .replace("|1133334444||3", "|1133334444|3").getBytes(StandardCharsets.ISO_8859_1);

        ParseEnvioException ex = assertThrows(ParseEnvioException.class, () -> envio(arquivo));
        // The record ID appears as an integer, leading zeros dropped, as in "ERRO_LAYOUT: 50" for
        // record 050 below.
        assertEquals("ERRO_LAYOUT: 4", ex.getMessage());
    }

    @Test
    void cancelamentoV400() throws Exception {
        byte[] arquivo = ler("CTE_CANI_v400.TXT");
        // The cancellation factory takes only the version, with no line-break mark.
        Util.EnvCancelamento canc = ParseTXTCancelamentoCTEFactory.getFactory(versao(arquivo)).parse(new ByteArrayInputStream(arquivo));

        // The result exposes plain public String fields, so even the document number and series
        // compare as text.
        assertEquals("11222333000181", canc.cnpjEmitente);
        assertEquals("REF0001", canc.nrReferente);
        assertEquals("123", canc.nrDocumento);
        assertEquals("1", canc.nrSerie);
        assertEquals("CANCELAMENTO POR ERRO DE DIGITACAO", canc.justificativa);
        assertEquals("integrador", canc.usuario);
    }

    @Test
    void inutilizacaoV300() throws Exception {
        byte[] arquivo = ler("CTE_INTI_v300.TXT");
        Util.EnvInutilizacao inut = ParseTXTInutilizacaoCTEFactory.getFactory(versao(arquivo)).parse(new ByteArrayInputStream(arquivo));

        assertEquals("11222333000181", inut.cnpjEmitente);
        assertEquals("24", inut.nrAno);
        assertEquals("10", inut.nrIni);
        assertEquals("15", inut.nrFim);
        assertEquals("integrador", inut.usuario);
    }

    /** 4.00 comprovante de entrega: 002 the receipt, 003 an NF-e delivered. */
    @Test
    void eventoV400() throws Exception {
        byte[] arquivo = ler("CTE_EVENI_v400.TXT");
        // Event files are split on "|" passed to the factory.
        EventoCTE evento = ParseTXTEventoCTEFactory.getFactory(versao(arquivo), "|").parse(new ByteArrayInputStream(arquivo));

        assertEquals(TipoEventoCTE.COMP_ENTREGA, evento.getTipoEvento());
        assertEquals("35240111222333000181570010000001231000001236", evento.getChaveAcesso());
        CompEntrega entrega = evento.getCompEntrega();
        assertEquals("JOSE DA SILVA", entrega.getxNome());
        assertEquals(16, entrega.getDtEntrega().getDay());
        // A hash absent from the file stays null rather than becoming an empty string.
        assertNull(entrega.getHash());
        assertEquals(-23.5505, entrega.getLat());
        assertEquals("35240111222333000181550010000001231000001234", entrega.getNfes().get(0));
    }

    @Test
    void averbacaoV400() throws Exception {
        byte[] arquivo = ler("CTE_AVERBI_v400.TXT");
        AverbacaoCTE averb = ParseTXTAverbacaoCTEFactory.getFactory(versao(arquivo), "|").parse(new ByteArrayInputStream(arquivo));

        assertEquals("35240111222333000181570010000001231000001236", averb.getChaveAcesso());
        assertEquals(AverbacaoCTE.TipoProcessoAverbacao.CANCELAR, averb.getTipo());
    }

    /** 3.00: each 054 line adds its CNPJ/CPF to the download permission list. */
    @Test
    void envioV300VariasLinhasAutorizacaoXml() throws Exception {
        // Two 054 lines are appended to the sample; both must appear in order, so a second 054
        // adds to the list instead of replacing the first.
        byte[] arquivo = (new String(ler("CTE_ENVI_v300.TXT"), StandardCharsets.ISO_8859_1)
                + "054|11222333000181\r\n054|22333444000105\r\n").getBytes(StandardCharsets.ISO_8859_1);

        CTe cte = envio(arquivo);

        assertEquals(List.of("11222333000181", "22333444000105"), cte.getPermitidos().getCnpjCpf());
    }

    /** 3.00: a blank line at the end of an event file is skipped. */
    @Test
    void eventoV300LinhaEmBranco() throws Exception {
        // The file ends "\r\n\r\n", leaving an empty last line that the parser must pass over
        // without a layout error.
        byte[] arquivo = ("{3.00}\r\n001|1|11222333000181|35240111222333000181570010000001231000001236|integrador\r\n"
                + "002|xObs|compl|NOVA OBSERVACAO|\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1);

        EventoCTE evento = ParseTXTEventoCTEFactory.getFactory(versao(arquivo), "|").parse(new ByteArrayInputStream(arquivo));

        assertEquals(TipoEventoCTE.CARTA_CORRECAO, evento.getTipoEvento());
        assertEquals("NOVA OBSERVACAO", evento.getElementos().get(0).getValor());
    }

    /** An averbação file without line 001 gives no averbação, not the one of the file read before. */
    @Test
    void averbacaoSemLinha001DepoisDeOutroArquivo() throws Exception {
        byte[] arquivo = ler("CTE_AVERBI_v400.TXT");
        // A full averbação is parsed first and its result dropped; the tag-only file parsed next
        // must then return null.
        ParseTXTAverbacaoCTEFactory.getFactory(versao(arquivo), "|").parse(new ByteArrayInputStream(arquivo));
        byte[] semLinha001 = "{4.00}\r\n".getBytes(StandardCharsets.ISO_8859_1);

        assertNull(ParseTXTAverbacaoCTEFactory.getFactory(versao(semLinha001), "|").parse(new ByteArrayInputStream(semLinha001)));
    }

    /** 4.00: a seal (050) of a transport unit this file doesn't define is a layout error, also after a file that defined it. */
    @Test
    void envioLacreUnidadeInexistenteV400() throws Exception {
        String base = new String(ler("CTE_ENVI_v400.TXT"), StandardCharsets.ISO_8859_1);
        // Here 047 defines unit 1 and 050 seals it, so this parse succeeds; the next file has the
        // 050 alone.
        envio((base + "047|1|1|1|CAVALO1|1000\r\n050|1|LACRE1\r\n").getBytes(StandardCharsets.ISO_8859_1));

        byte[] arquivo = (base + "050|1|LACRE2\r\n").getBytes(StandardCharsets.ISO_8859_1);
        ParseEnvioException ex = assertThrows(ParseEnvioException.class, () -> envio(arquivo));
        assertEquals("ERRO_LAYOUT: 50", ex.getMessage());
    }

    /** 5.00: the same for a seal (050) of a transport unit this file doesn't define. */
    @Test
    void envioLacreUnidadeInexistenteV500() throws Exception {
        String base = new String(ler("CTE_ENVI_v500.TXT"), StandardCharsets.ISO_8859_1);
        // Same sequence on the 5.00 sample: the first parse defines unit 1, the second must not
        // see it.
        envio((base + "047|1|1|1|CAVALO1|1000\r\n050|1|LACRE1\r\n").getBytes(StandardCharsets.ISO_8859_1));

        byte[] arquivo = (base + "050|1|LACRE2\r\n").getBytes(StandardCharsets.ISO_8859_1);
        ParseEnvioException ex = assertThrows(ParseEnvioException.class, () -> envio(arquivo));
        assertEquals("ERRO_LAYOUT: 50", ex.getMessage());
    }

    /** 3.00, 4.00 and 5.00: the delivery period of line 001 reaches the CT-e; a set date (type 1 and date) is NA_DATA. */
    @Test
    void envioPrevisaoDeEntrega() throws Exception {
        for (String nome : new String[] {"CTE_ENVI_v300.TXT", "CTE_ENVI_v400.TXT", "CTE_ENVI_v500.TXT"}) {
            byte[] arquivo = new String(ler(nome), StandardCharsets.ISO_8859_1)
                    .replace("RIO DE JANEIRO|RJ|1||||||||||", "RIO DE JANEIRO|RJ|1|||||||||1|20261220").getBytes(StandardCharsets.ISO_8859_1);

            // The file name is the failure message, telling which of the three samples failed.
            assertEquals(TipoPeriodo.NA_DATA, envio(arquivo).getInformacaoAdicional().getEntrega().getTipoPeriodo(), nome);
        }
    }

    /** 4.00: navigation type 1 of the waterway modal (041) is cabotage, 0 inland. */
    @Test
    void envioAquaviarioTipoNavegacao() throws Exception {
        String base = new String(ler("CTE_ENVI_v400.TXT"), StandardCharsets.ISO_8859_1);
        for (String codigo : new String[] {"0", "1"}) {
            // The navigation code is the last field of the appended 041 line.
            CTe cte = envio((base + "041|10000|1000|NAVIO X|123|N|IRIN1|" + codigo + "\r\n").getBytes(StandardCharsets.ISO_8859_1));

            Aquaviario aquav = assertInstanceOf(Aquaviario.class, cte.getInformacaoCTeNormal().getModal());
            // Code 0 must give INTERIOR and code 1 CABOTAGEM.
            assertEquals(codigo.equals("0") ? TipoNavegacao.INTERIOR : TipoNavegacao.CABOTAGEM, aquav.getTipoNavegacao());
        }
    }

    /** SEFAZ 1.04 layout: the first two lines are skipped; an IDE line with document number nCT and type tpCTe. */
    private static String ideSefaz(int nCT, int tpCTe) {
        // nCT fills the 8th value after the IDE tag and tpCTe the 14th; the rest is fixed.
        return "IDE|35|12345678|5353|PRESTACAO DE SERVICO|0|57|1|" + nCT + "|2012-01-15T10:30:00|1|1|0|2|" + tpCTe
                + "|0|1.0||3550308|SAO PAULO|SP|01|0|3550308|SAO PAULO|SP|3304557|RIO DE JANEIRO|RJ|1||||\r\n";
    }

    private static List<CTe> sefaz(String linhas) throws Exception {
        // The CABECALHO and LOTE lines stand in front of every call, and the parser returns one
        // CTe per IDE line.
        return ParseSEFAZEnvioCTEv104.getInstance().parse(new ByteArrayInputStream(
                ("CABECALHO|\r\nLOTE|1|\r\n" + linhas).getBytes(StandardCharsets.ISO_8859_1)));
    }

    /** SEFAZ 1.04: each IDE starts its own CT-e, also right after a record a handler read; the list outlives the next parse. */
    @Test
    void sefazV104DoisCteNoArquivo() throws Exception {
        // The %s is filled by formatted with each emitter's CNPJ.
        String emit = "EMIT|%s|IE|RAZAO|FANTASIA|RUA|1|COMPL|BAIRRO|3550308|SAO PAULO|01001000|SP|1133334444|\r\n";
        List<CTe> lista = sefaz(ideSefaz(101, 0) + emit.formatted("11222333000181") + ideSefaz(102, 0) + emit.formatted("22333444000105"));
        // A third parse after the first must leave the two-element list returned earlier
        // unchanged.
        sefaz(ideSefaz(103, 0));

        assertEquals(2, lista.size());
        assertEquals(Integer.valueOf(101), lista.get(0).getNrConhecimento());
        assertEquals("11222333000181", lista.get(0).getEmitente().getCnpj());
        assertEquals(Integer.valueOf(102), lista.get(1).getNrConhecimento());
        assertEquals("22333444000105", lista.get(1).getEmitente().getCnpj());
    }

    /** SEFAZ 1.04: a substitute's TOMANAOICMS/REFCTEANU go to the substitute group, beside its own key. */
    @Test
    void sefazV104SubstitutoTomadorNaoContribuinte() throws Exception {
        // tpCTe 3 in the IDE line; TOMANAOICMS has no fields, and REFCTEANU gives the key of the
        // annulled CT-e and a date.
        CTe cte = sefaz(ideSefaz(201, 3) + "INFCTESUB|35120111222333000181570010000001011000001010|\r\nTOMANAOICMS|\r\n"
                + "REFCTEANU|35120111222333000181570010000001501000001505|2012-01-10|\r\n").get(0);

        assertEquals("35120111222333000181570010000001011000001010", cte.getInformacaoCTeSubstituto().getNrChaveAcesso());
        assertEquals("35120111222333000181570010000001501000001505", cte.getInformacaoCTeSubstituto().getRefCteAnulado());
    }
}
