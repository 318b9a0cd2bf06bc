/*
 * Reads sample NF-e files under /nfe/xml/ and checks what the parsers build from them. Emission
 * files go through ParseXMLFactory with a root class chosen by the version that RetornoNFE reads.
 * Cancellation and inutilização use their parsers directly, with the input stream set on the field
 * in before parse. Variants come from regex-replacing the first match in the file text, so one
 * pair of samples covers ICMS, PIS, COFINS, IBS/CBS credit, estorno and process cases.
 */
package br.com.alnevan.parse.xml.nfe;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import br.com.alnevan.enumerations.SituacaoTributariaIBSCBS;
import br.com.alnevan.enumerations.TipoArquivo;
import br.com.alnevan.nfe.IcmsPartilha;
import br.com.alnevan.nfe.Icmsn00;
import br.com.alnevan.nfe.Icmssn203;
import br.com.alnevan.nfe.Item;
import br.com.alnevan.nfe.Nf;
import br.com.alnevan.nfe.PisOutros;
import br.com.alnevan.nfe.Tributos;
import br.com.alnevan.parse.ParseException;
import br.com.alnevan.parse.xml.nfe.factory.ParseXMLFactory;
import br.com.alnevan.retorno.RetornoNFE;
import br.com.alnevan.util.nfe.Util;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.regex.Pattern;

import javax.xml.bind.JAXBContext;

import org.junit.jupiter.api.Test;

/**
 * SEFAZ NF-e XML files through the parsers as the producer reads them: the version comes from
 * RetornoNFE.GetVersaoXML_NFE, the JAXB context from the version's root class.
 */
class NfeXmlParseTest {

    /**
     * Loads a sample from the test classpath; a missing resource leaves the stream null and the
     * test stops on readAllBytes.
     */
    private static byte[] ler(String nome) throws Exception {
        try (InputStream in = NfeXmlParseTest.class.getResourceAsStream("/nfe/xml/" + nome)) {
            return in.readAllBytes();
        }
    }

    private static Nf envio(String nome) throws Exception {
        byte[] xml = ler(nome);
        String versao = RetornoNFE.GetVersaoXML_NFE(xml, TipoArquivo.ENVIO);
        // Only "4.00" selects the v4 TNFe root; any other version string binds with the v3 TNFe.
        // getFactory receives "|" unchanged.
        Class<?> raiz = "4.00".equals(versao) ? br.com.alnevan.parse.xml.nfe.v4.sefaz.TNFe.class
                : br.com.alnevan.parse.xml.nfe.v3.sefaz.TNFe.class;
        return ParseXMLFactory.getFactory(versao, "|").parse(JAXBContext.newInstance(raiz), xml);
    }

    @Test
    void envio400ComIbsCbs() throws Exception {
        Nf nf = envio("nfe400.xml");
        assertEquals(Short.valueOf((short) 1), nf.getSerie());
        assertEquals(Integer.valueOf(123), nf.getNumeroDocumentoFiscal());
        assertEquals("11222333000181", nf.getEmitente().getNrCnpj());
        // toXMLFormat can carry a timezone offset after the time, so only the first 19 characters,
        // date and time, are compared.
        assertEquals("2024-05-02T10:00:00", nf.getDataEmissao().toXMLFormat().substring(0, 19));
        assertEquals(100.0, nf.getTotais().getValorNF());
        assertEquals(101.0, nf.getTotais().getValorTotal());
        assertEquals(100.0, nf.getTotais().getIbsCbs().getBaseCalculo());

        Item item = nf.getItens().get(0);
        assertEquals("P001", item.getCodigoProduto());
        // The cast expects the first item's ICMS to be Icmsn00; any other group throws
        // ClassCastException and fails the test.
        assertEquals(18.0, ((Icmsn00) item.getIcms()).getValor());
        assertEquals(SituacaoTributariaIBSCBS.CST_000, item.getTributos().getSituacaoTributaria());
        assertEquals("000001", item.getTributos().getClassificacaoTributaria());
        // Rate and value agree on the base of 100 checked above: 0.1 percent of 100 is 0.1.
        assertEquals(0.1, item.getTributos().getIbsCbs().getUf().getAliquota());
        assertEquals(0.1, item.getTributos().getIbsCbs().getUf().getValor());
        assertEquals(0.9, item.getTributos().getIbsCbs().getFederal().getValor());
    }

    @Test
    void envio310() throws Exception {
        Nf nf = envio("nfe310.xml");
        assertEquals(Short.valueOf((short) 2), nf.getSerie());
        assertEquals(Integer.valueOf(456), nf.getNumeroDocumentoFiscal());
        assertEquals("2017-05-02T10:00:00", nf.getDataEmissao().toXMLFormat().substring(0, 19));
        assertEquals(80.0, nf.getTotais().getValorNF());
        assertEquals("OUTRO PRODUTO", nf.getItens().get(0).getNomeProduto());
    }

    @Test
    void xmlMalFormadoDaErroDeParse() throws Exception {
        // Removing </ide> leaves ide unclosed, so the document is not well-formed. The text goes
        // through the platform default charset both ways.
        byte[] xml = new String(ler("nfe400.xml")).replace("</ide>", "").getBytes();
        // Factory and context are built outside the lambda, so only parse can raise the expected
        // exception; a failure while building them ends the test with another error.
        ParseXMLFactory parser = ParseXMLFactory.getFactory("4.00", "|");
        JAXBContext ctx = JAXBContext.newInstance(br.com.alnevan.parse.xml.nfe.v4.sefaz.TNFe.class);
        assertThrows(ParseException.class, () -> parser.parse(ctx, xml));
    }

    /** Series and number come from the access key: 3 and 9 digits (here 101 and 100000123). */
    @Test
    void cancelamento() throws Exception {
        ParseXMLCancelNFE parser = new ParseXMLCancelNFE();
        // parse reads from the field in, so the stream must be set before the call.
        parser.in = new ByteArrayInputStream(ler("canc.xml"));
        Util.EnvCancelamento canc = parser.parse();
        assertEquals("11222333000181", canc.cnpjEmitente);
        // Traced through the key: 35 UF, 2405 year and month, the 14-digit CNPJ, 55 model, then
        // 101 as series and 100000123 as number, followed by emission type, code and check digit.
        assertEquals("101", canc.nrSerie);
        assertEquals("100000123", canc.nrDocumento);
        assertEquals("35240511222333000181551011000001231000001236", canc.nrReferente);
        assertEquals("Cancelamento por erro de digitacao", canc.justificativa);
    }

    @Test
    void inutilizacao() throws Exception {
        ParseXMLInutNFE parser = new ParseXMLInutNFE();
        parser.in = new ByteArrayInputStream(ler("inut.xml"));
        Util.EnvInutilizacao inut = parser.parse();
        assertEquals("11222333000181", inut.cnpjEmitente);
        assertEquals("2024", inut.nrAno);
        assertEquals("1", inut.nrSerie);
        assertEquals("10", inut.nrIni);
        assertEquals("20", inut.nrFim);
        // Unlike cancellation, inutilização carries series, range and ambiente as fields of their
        // own, all kept as text.
        assertEquals("2", inut.ambiente);
        assertEquals("Numeracao pulada por falha no sistema", inut.justificativa);
    }

    /** The file with its first match of the pattern replaced, through the parsers as envio(nome) does. */
    private static Nf envio(String nome, String de, String para) throws Exception {
        // de is a regular expression and para a replacement string, so "$" or "\" in para would be
        // read specially. ".*?" is lazy and, without DOTALL, cannot cross a line break, so each
        // target group must sit on one line.
        String texto = new String(ler(nome), StandardCharsets.UTF_8);
        // Asserting a match first stops a test from passing on the unchanged file; the pattern
        // itself is the failure message.
        assertTrue(Pattern.compile(de).matcher(texto).find(), de);
        // replaceFirst changes only the first match, for example the first <ICMS> group;
        // "<ICMSTot>" never matches "<ICMS>".
        byte[] xml = texto.replaceFirst(de, para).getBytes(StandardCharsets.UTF_8);
        // The version is probed on the edited bytes, as in envio(nome).
        String versao = RetornoNFE.GetVersaoXML_NFE(xml, TipoArquivo.ENVIO);
        Class<?> raiz = "4.00".equals(versao) ? br.com.alnevan.parse.xml.nfe.v4.sefaz.TNFe.class
                : br.com.alnevan.parse.xml.nfe.v3.sefaz.TNFe.class;
        return ParseXMLFactory.getFactory(versao, "|").parse(JAXBContext.newInstance(raiz), xml);
    }

    /** The genus is the NCM chapter: two digits. */
    @Test
    void generoDoItem() throws Exception {
        // Both samples give "22" as the genus of the first item, from the first two digits of its
        // NCM.
        assertEquals("22", envio("nfe400.xml").getItens().get(0).getGenero());
        assertEquals("22", envio("nfe310.xml").getItens().get(0).getGenero());
    }

    /** ICMSPart amounts are written with their decimal point, like the other ICMS groups. */
    @Test
    void icmsPartilhaComValoresDecimais() throws Exception {
        String part = "<ICMS><ICMSPart><orig>0</orig><CST>10</CST><modBC>3</modBC><vBC>100.00</vBC><pICMS>18.00</pICMS>"
                + "<vICMS>18.00</vICMS><modBCST>4</modBCST><vBCST>120.00</vBCST><pICMSST>18.00</pICMSST>"
                + "<vICMSST>3.60</vICMSST><pBCOp>100.00</pBCOp><UFST>RJ</UFST></ICMSPart></ICMS>";
        for (String nome : new String[] {"nfe400.xml", "nfe310.xml"}) {
            // The ICMS group is swapped for ICMSPart and the cast requires IcmsPartilha. Decimal
            // amounts come back as written, e.g. 3.60 as 3.6.
            IcmsPartilha icms = (IcmsPartilha) envio(nome, "<ICMS>.*?</ICMS>", part).getItens().get(0).getIcms();
            assertEquals(100.0, icms.getBaseCalculo());
            assertEquals(18.0, icms.getValor());
            assertEquals(120.0, icms.getValorBCST());
            assertEquals(3.6, icms.getValorST());
        }
    }

    /** PISOutr by quantity: qBCProd has four decimals, as in PISQtde. */
    @Test
    void pisOutrosPorQuantidade() throws Exception {
        String outr = "<PISOutr><CST>99</CST><qBCProd>2.0000</qBCProd><vAliqProd>0.5000</vAliqProd><vPIS>1.00</vPIS></PISOutr>";
        for (String nome : new String[] {"nfe400.xml", "nfe310.xml"}) {
            // PISAliq becomes PISOutr by quantity: base 2.0000 times rate 0.5000 gives the vPIS of
            // 1.00. Quantity and rate are checked.
            PisOutros pis = (PisOutros) envio(nome, "<PISAliq>.*?</PISAliq>", outr).getItens().get(0).getPis();
            assertEquals(2.0, pis.getQuantidadeVendida());
            assertEquals(0.5, pis.getAliquota());
        }
    }

    /** CSOSN 203 rates with four decimals are read as in CSOSN 202. */
    @Test
    void icmssn203ComPercentuaisDeQuatroDecimais() throws Exception {
        // The element is named ICMSSN202 but carries CSOSN 203, and the cast to Icmssn203 makes
        // the class follow the CSOSN value. Numbers: 100 with a margin of 40 percent gives vBCST
        // 140.00, and 18 percent of that is vICMSST 25.20.
        String sn203 = "<ICMS><ICMSSN202><orig>0</orig><CSOSN>203</CSOSN><modBCST>4</modBCST><pMVAST>40.0000</pMVAST>"
                + "<vBCST>140.00</vBCST><pICMSST>18.0000</pICMSST><vICMSST>25.20</vICMSST></ICMSSN202></ICMS>";
        for (String nome : new String[] {"nfe400.xml", "nfe310.xml"}) {
            Icmssn203 icms = (Icmssn203) envio(nome, "<ICMS>.*?</ICMS>", sn203).getItens().get(0).getIcms();
            assertEquals(40.0, icms.getPercentualMargem());
            assertEquals(18.0, icms.getAliquotaST());
            assertEquals(140.0, icms.getValorBCST());
        }
    }

    /** The base of the presumed credit of the operation is written with its decimal point; its IBS and CBS credits are kept. */
    @Test
    void creditoPresumidoDaOperacao() throws Exception {
        // gCredPresOper goes after gIBSCBS, inside IBSCBS. The IBS credit has vCredPres (read as
        // getValor) and the CBS credit has vCredPresCondSus (read as getValorSuspensivo).
        Nf nf = envio("nfe400.xml", "</gIBSCBS></IBSCBS>",
                "</gIBSCBS><gCredPresOper><vBCCredPres>100.00</vBCCredPres><cCredPres>01</cCredPres>"
                + "<gIBSCredPres><pCredPres>1.0000</pCredPres><vCredPres>1.00</vCredPres></gIBSCredPres>"
                + "<gCBSCredPres><pCredPres>2.0000</pCredPres><vCredPresCondSus>2.00</vCredPresCondSus></gCBSCredPres>"
                + "</gCredPresOper></IBSCBS>");
        Tributos.CreditoPresumidoOperacao credito = nf.getItens().get(0).getTributos().getCreditoPresumido();
        assertEquals(100.0, credito.getBaseCalculo());
        assertEquals("01", credito.getClassificacao());
        assertEquals(1.0, credito.getCreditoIbs().getValor());
        assertEquals(2.0, credito.getCreditoCbs().getValorSuspensivo());
    }

    /** The credit reversal totals stay in the IBS/CBS totals. */
    @Test
    void estornoDeCreditoNosTotais() throws Exception {
        // gEstornoCred goes after gCBS inside IBSCBSTot, and its two amounts must appear under the
        // IBS/CBS totals.
        Nf nf = envio("nfe400.xml", "</gCBS></IBSCBSTot>",
                "</gCBS><gEstornoCred><vIBSEstCred>1.50</vIBSEstCred><vCBSEstCred>2.50</vCBSEstCred></gEstornoCred></IBSCBSTot>");
        assertEquals(1.5, nf.getTotais().getIbsCbs().getEstorno().getValorEstornoIbs());
        assertEquals(2.5, nf.getTotais().getIbsCbs().getEstorno().getValorEstornoCbs());
    }

    /** Each procRef gives one process, however many obsFisco entries there are (none, or two). */
    @Test
    void processosReferenciados() throws Exception {
        String proc = "<procRef><nProc>123</nProc><indProc>0</indProc></procRef>";
        String obs = "<obsFisco xCampo=\"A\"><xTexto>1</xTexto></obsFisco><obsFisco xCampo=\"B\"><xTexto>2</xTexto></obsFisco>";
        // The first pass adds no obsFisco and the second adds two, so the process count is tested
        // without and with them before procRef.
        for (String extra : new String[] {"", obs}) {
            // In the nfe310 sample a whole infAdic is inserted after pag; in nfe400 the entries go
            // right after infCpl.
            Nf nf310 = envio("nfe310.xml", "</pag>", "</pag><infAdic>" + extra + proc + "</infAdic>");
            Nf nf400 = envio("nfe400.xml", "</infCpl>", "</infCpl>" + extra + proc);
            for (Nf nf : new Nf[] {nf310, nf400}) {
                assertEquals(1, nf.getProcessos().size());
                assertEquals("123", nf.getProcessos().get(0).getNrProcesso());
            }
        }
    }

    /** COFINS is optional in the item's imposto: an item without it parses with no COFINS. */
    @Test
    void itemSemCofins() throws Exception {
        for (String nome : new String[] {"nfe400.xml", "nfe310.xml"}) {
            // An empty replacement deletes the first COFINS group, and the item must parse with
            // getCofins null.
            assertNull(envio(nome, "<COFINS>.*?</COFINS>", "").getItens().get(0).getCofins());
        }
    }
}
