/*
 * Reads sample CT-e files from the classpath under /cte/xml/ and checks the domain objects that
 * the parser factories build from them. Each path asks RetornoCTE for the version with the file's
 * TipoArquivo, then picks the factory by that version. Emission, cancellation and inutilização
 * also get a JAXB context from contexto, the consulta gets one over EnvioConsultaXML, and events
 * get none. Some tests edit the file text by literal replacement pairs before parsing, to cover
 * whole amounts, an Entrega group or a missing optional element. One test feeds XML that is not
 * well-formed and expects ParseException.
 */
package br.com.alnevan.parse.xml.cte;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import br.com.alnevan.cte.emissao.Aereo;
import br.com.alnevan.cte.emissao.CTe;
import br.com.alnevan.cte.emissao.DocumentoDCe;
import br.com.alnevan.cte.emissao.DocumentoNFe;
import br.com.alnevan.cte.emissao.Icmsn00;
import br.com.alnevan.cte.emissao.Icmsn20;
import br.com.alnevan.cte.emissao.Icmsn90;
import br.com.alnevan.cte.emissao.Impostos;
import br.com.alnevan.cte.emissao.Rodoviario;
import br.com.alnevan.cte.emissao.TipoConhecimento;
import br.com.alnevan.cte.emissao.TipoPeriodo;
import br.com.alnevan.cte.emissao.TipoTomador;
import br.com.alnevan.enumerations.SituacaoTributariaIBSCBS;
import br.com.alnevan.enumerations.TipoArquivo;
import br.com.alnevan.enumerations.TipoEventoCTE;
import br.com.alnevan.enumerations.TipoOBJ;
import br.com.alnevan.monitor.EnvioConsulta;
import br.com.alnevan.monitor.EnvioConsultaXML;
import br.com.alnevan.parse.ParseException;
import br.com.alnevan.parse.xml.cte.factory.ParseXMLEventoFactoryCTe;
import br.com.alnevan.parse.xml.cte.factory.ParseXMLFactoryCTe;
import br.com.alnevan.parse.xml.cte.factory.ParseXMLFactoryCancelCTe;
import br.com.alnevan.parse.xml.cte.factory.ParseXMLFactoryConsCTe;
import br.com.alnevan.parse.xml.cte.factory.ParseXMLFactoryInutCTe;
import br.com.alnevan.retorno.RetornoCTE;
import br.com.alnevan.util.cte.Util;
import br.com.alnevan.xml.cte.V200.EventoCTE;

import java.io.InputStream;

import javax.xml.bind.JAXBContext;

import org.junit.jupiter.api.Test;

/**
 * SEFAZ CT-e XML files through the factories as the producer reads them: the version comes from
 * RetornoCTE.GetVersaoXML_CTE, the JAXB context from the version's ObjectFactory.
 */
class CteXmlParseTest {

    /**
     * Loads a sample as raw bytes from the test classpath. A name with no resource under /cte/xml/
     * leaves the stream null, so the test stops on readAllBytes before any parser runs.
     */
    private static byte[] ler(String nome) throws Exception {
        try (InputStream in = CteXmlParseTest.class.getResourceAsStream("/cte/xml/" + nome)) {
            return in.readAllBytes();
        }
    }

    /**
     * Maps the version string read from a file to a JAXB context over the ObjectFactory of that
     * version's package. Only "3.00" and "4.00" have their own branch, and every other string
     * falls to the V104 context, so an unexpected version still yields a context here rather than
     * an error.
     */
    private static JAXBContext contexto(String versao) throws Exception {
        switch (versao) {
            case "3.00":
                return JAXBContext.newInstance(br.com.alnevan.xml.cte.v300.ObjectFactory.class);
            case "4.00":
                return JAXBContext.newInstance(br.com.alnevan.xml.cte.v400.ObjectFactory.class);
            default:
                return JAXBContext.newInstance(br.com.alnevan.xml.cte.V104.ObjectFactory.class);
        }
    }

    private static CTe envio(String nome) throws Exception {
        // The same bytes feed the version probe and the parse, so the factory and the context
        // always follow one document; "#" goes to getFactory unchanged.
        byte[] xml = ler(nome);
        String versao = RetornoCTE.GetVersaoXML_CTE(xml, TipoArquivo.ENVIO);
        return ParseXMLFactoryCTe.getFactory(versao, "#").parse(contexto(versao), xml);
    }

    /** The file with each pair (de, para) in trocas replaced, through the factory as above. */
    private static CTe envio(String nome, String... trocas) throws Exception {
        // trocas is read in pairs, the text to find at an even index and its replacement after it,
        // so an odd count makes trocas[i + 1] throw ArrayIndexOutOfBoundsException. String.replace
        // is literal and replaces every occurrence, not just the first.
        String xml = new String(ler(nome), "UTF-8");
        for (int i = 0; i < trocas.length; i += 2) {
            xml = xml.replace(trocas[i], trocas[i + 1]);
        }
        // The version is probed on the edited text, so a pair that touched the versao attribute
        // would also change the factory and context; both encodings are UTF-8, matching the
        // decode.
        String versao = RetornoCTE.GetVersaoXML_CTE(xml.getBytes("UTF-8"), TipoArquivo.ENVIO);
        return ParseXMLFactoryCTe.getFactory(versao, "#").parse(contexto(versao), xml.getBytes("UTF-8"));
    }

    private static EventoCTE evento(String nome) throws Exception {
        byte[] xml = ler(nome);
        // Event factories take only the version, probed with TipoArquivo.EVENTO, and parse without
        // a JAXB context.
        return ParseXMLEventoFactoryCTe.getFactory(RetornoCTE.GetVersaoXML_CTE(xml, TipoArquivo.EVENTO)).parse(xml);
    }

    /** 3.00 inside cteProc: the namespace-qualified infCte is cut out and bound. */
    @Test
    void envioV300() throws Exception {
        CTe cte = envio("CTE_ENVI_v300.xml");

        assertEquals("35240111222333000181570010000001231000001230", cte.getNrChaveAcesso());
        assertEquals(Short.valueOf((short) 5353), cte.getNrCFOP());
        assertEquals(Short.valueOf((short) 1), cte.getNrSerie());
        assertEquals(Integer.valueOf(123), cte.getNrConhecimento());
        assertEquals("2024-01-15T10:30:00", cte.getDataEmissao().toXMLFormat());
        assertEquals(TipoConhecimento.NORMAL, cte.getTipo());
        assertEquals("SP", cte.getUfInicio());
        assertEquals("RJ", cte.getUfFim());
        assertEquals(TipoTomador.DESTINATARIO, cte.getTomador().getTipo());
        assertEquals("11444777000161", cte.getTomador().getCnpjCpf());
        assertEquals("11222333000181", cte.getEmitente().getCnpj());
        assertEquals(Short.valueOf((short) 35), cte.getEmitente().getNrUF());
        // Amounts are compared as doubles with no tolerance, so the parsed vTPrest of 1000.00 must
        // equal the literal exactly.
        assertEquals(1000.00, cte.getValorTotalPrestacao());
        // assertInstanceOf both checks the ICMS group type and returns it cast, so getValor runs
        // on Icmsn00; any other ICMS class fails here before the value is compared.
        assertEquals(120.00, assertInstanceOf(Icmsn00.class, cte.getImpostos().getIcms()).getValor());
        assertEquals("35240122333444000105550010000000011000000010",
                assertInstanceOf(DocumentoNFe.class, cte.getInformacaoCTeNormal().getDocumentos().get(0)).getChaveAcesso());
        assertEquals("12345678", assertInstanceOf(Rodoviario.class, cte.getInformacaoCTeNormal().getModal()).getNrRNTRC());
        assertEquals(5000.00, cte.getInformacaoCTeNormal().getInformacaoCarga().getValorTotalCarga());
    }

    /** 4.00 with CTe as root: ICMS desoneração and the IBS/CBS group of the tax reform. */
    @Test
    void envioV400() throws Exception {
        CTe cte = envio("CTE_ENVI_v400.xml");

        assertEquals("35250111222333000181570010000004561000004564", cte.getNrChaveAcesso());
        assertEquals(Integer.valueOf(456), cte.getNrConhecimento());
        assertEquals(TipoTomador.REMETENTE, cte.getTomador().getTipo());
        assertEquals(2500.00, cte.getValorTotalPrestacao());
        Impostos imp = cte.getImpostos();
        // The 4.00 sample's ICMS must bind to Icmsn20, the group that carries the desoneração
        // value and the benefit code checked below.
        Icmsn20 icms = assertInstanceOf(Icmsn20.class, imp.getIcms());
        assertEquals(270.00, icms.getValor());
        assertEquals(30.00, icms.getValorDesonerado());
        assertEquals("SP123456", icms.getCodigoBeneficio());
        assertEquals(SituacaoTributariaIBSCBS.CST_000, imp.getSituacaoTributaria());
        assertEquals(2540.00, imp.getValorTotalDfe());
        assertEquals(0.10, imp.getIbsCbs().getUf().getAliquota());
        assertEquals(0.50, imp.getIbsCbs().getMunicipal().getAliquota());
        assertEquals(15.00, imp.getIbsCbs().getValorTotalIbs());
        assertEquals(22.50, imp.getIbsCbs().getFederal().getValor());
        // Only the type of the first document is checked here: a DCe, where the 3.00 sample's
        // first document is an NF-e.
        assertInstanceOf(DocumentoDCe.class, cte.getInformacaoCTeNormal().getDocumentos().get(0));
    }

    @Test
    void cancelamentoInutilizacaoConsulta() throws Exception {
        byte[] canc = ler("CTE_CANI_v104.xml");
        String versao = RetornoCTE.GetVersaoXML_CTE(canc, TipoArquivo.CANCELAMENTO);
        // The cancellation result is a holder whose public fields are read directly; number and
        // series stay strings with their zero padding ("000000123", "001").
        Util.EnvCancelamento c = ParseXMLFactoryCancelCTe.getFactory(versao, "#").parse(contexto(versao), canc);
        assertEquals("11222333000181", c.cnpjEmitente);
        assertEquals("000000123", c.nrDocumento);
        assertEquals("001", c.nrSerie);
        assertEquals("ERRO NO VALOR DO FRETE INFORMADO", c.justificativa);

        byte[] inut = ler("CTE_INTI_v300.xml");
        versao = RetornoCTE.GetVersaoXML_CTE(inut, TipoArquivo.INUTILIZACAO);
        // The inutilização parse returns Util.EnvInutilizacaoV104 for this file, and year, range
        // 10 to 15 and UF code 35 all stay strings.
        Util.EnvInutilizacaoV104 i = ParseXMLFactoryInutCTe.getFactory(versao, "#").parse(contexto(versao), inut);
        assertEquals("11222333000181", i.cnpjEmitente);
        assertEquals("2024", i.nrAno);
        assertEquals("10", i.nrIni);
        assertEquals("15", i.nrFim);
        assertEquals("35", i.nrCUF);

        byte[] cons = ler("CTE_CONSI_v300.xml");
        versao = RetornoCTE.GetVersaoXML_CTE(cons, TipoArquivo.CANCELAMENTO);
        // The consulta factory gets a context built over EnvioConsultaXML rather than a version
        // ObjectFactory. Its result has typed getters (Integer number, Short series), unlike the
        // string fields above.
        EnvioConsulta q = ParseXMLFactoryConsCTe.getFactory(versao, "#")
                .parse(JAXBContext.newInstance(EnvioConsultaXML.class), cons);
        assertEquals("11222333000181", q.getNrCnpj());
        assertEquals(Integer.valueOf(123), q.getNrDocumento());
        assertEquals(Short.valueOf((short) 1), q.getNrSerie());
        assertEquals(TipoOBJ.CTE, q.getTipo());
    }

    /** Events: a 3.00 CC-e (the factory takes "3.00") and a 4.00 cancellation. */
    @Test
    void eventos() throws Exception {
        EventoCTE cce = evento("CTE_EVENI_cce_v300.xml");
        assertEquals(TipoEventoCTE.CARTA_CORRECAO, cce.getTipoEvento());
        assertEquals("35240111222333000181570010000001231000001230", cce.getChaveAcesso());
        // Index 0 is the first correction: the field name natOp and its new text.
        assertEquals("natOp", cce.getElementos().get(0).getCampo());
        assertEquals("TRANSPORTE DE CARGA", cce.getElementos().get(0).getValor());

        EventoCTE canc = evento("CTE_EVENI_canc_v400.xml");
        assertEquals(TipoEventoCTE.CANCELAMENTO, canc.getTipoEvento());
        assertEquals("SERVICO NAO PRESTADO AO TOMADOR", canc.getJustificativaCancelamento());
    }

    @Test
    void xmlMalformadoDaErroDeParse() throws Exception {
        // The cUF start tag is closed by </ide>, so the document is not well-formed. The factory
        // and context are fixed to "3.00" because no version probe is made on it, and the failure
        // must surface as ParseException.
        byte[] xml = "<CTe><infCte Id=\"CTe1\" versao=\"3.00\"><ide><cUF>35</ide></infCte></CTe>".getBytes();
        assertThrows(ParseException.class,
                () -> ParseXMLFactoryCTe.getFactory("3.00", "#").parse(contexto("3.00"), xml));
    }

    /** 3.00 without compl and rem, ICMS90 without pRedBC and vCred, air modal with a dangerous product. */
    @Test
    void envioV300SemGruposOpcionaisComModalAereo() throws Exception {
        CTe cte = envio("CTE_ENVI_v300_aereo.xml");

        // The aereo sample has no rem group, so the sender comes back null rather than as an empty
        // object.
        assertNull(cte.getRemetente());
        assertEquals(120.00, assertInstanceOf(Icmsn90.class, cte.getImpostos().getIcms()).getValor());
        Aereo aereo = assertInstanceOf(Aereo.class, cte.getInformacaoCTeNormal().getModal());
        // The air modal gives the minuta number and, for the first dangerous product, its UN
        // number as a string.
        assertEquals("123456789", aereo.getNMinu());
        assertEquals("1203", aereo.getProdutoPerigoso().get(0).getNrOnu());
    }

    /** The same document in 4.00. */
    @Test
    void envioV400SemGruposOpcionaisComModalAereo() throws Exception {
        CTe cte = envio("CTE_ENVI_v400_aereo.xml");

        // Same assertions as the 3.00 air test, so both versions must map the same optional-group
        // gaps to the same result.
        assertNull(cte.getRemetente());
        assertEquals(120.00, assertInstanceOf(Icmsn90.class, cte.getImpostos().getIcms()).getValor());
        Aereo aereo = assertInstanceOf(Aereo.class, cte.getInformacaoCTeNormal().getModal());
        assertEquals("123456789", aereo.getNMinu());
        assertEquals("1203", aereo.getProdutoPerigoso().get(0).getNrOnu());
    }

    /** A CC-e whose correction has no nroItemAlterado (optional) is read, without a position. */
    @Test
    void cartaCorrecaoSemNroItemAlterado() throws Exception {
        // The whole element, tags included, is cut from the text, leaving a correction with no
        // nroItemAlterado. The edited bytes then go through the same probe and factory as evento.
        byte[] xml = new String(ler("CTE_EVENI_cce_v300.xml"), "UTF-8")
                .replace("<nroItemAlterado>1</nroItemAlterado>", "").getBytes("UTF-8");
        EventoCTE cce = ParseXMLEventoFactoryCTe.getFactory(RetornoCTE.GetVersaoXML_CTE(xml, TipoArquivo.EVENTO)).parse(xml);
        assertEquals("natOp", cce.getElementos().get(0).getCampo());
        // With no item number in the file the position is null, not zero.
        assertNull(cce.getElementos().get(0).getPosicao());
    }

    /** Whole amounts without a decimal part, which the schema allows ("1500"), keep their value. */
    @Test
    void envioValoresInteiros() throws Exception {
        // Each search keeps the trailing "<" of the closing tag, so only the full content 1000.00
        // matches. The file then says 1500, which must come back as 1500.00.
        assertEquals(1500.00, envio("CTE_ENVI_v300.xml", "<vTPrest>1000.00<", "<vTPrest>1500<").getValorTotalPrestacao());
        // Two pairs in one call: vTPrest 2500.00 becomes 1500 and vICMSDeson 30.00 becomes 30, and
        // both are checked below.
        CTe cte = envio("CTE_ENVI_v400.xml", "<vTPrest>2500.00<", "<vTPrest>1500<", "<vICMSDeson>30.00<", "<vICMSDeson>30<");
        assertEquals(1500.00, cte.getValorTotalPrestacao());
        assertEquals(30.00, assertInstanceOf(Icmsn20.class, cte.getImpostos().getIcms()).getValorDesonerado());
    }

    /** An Entrega group in compl is stored; a delivery on a set date (comData, tpPer 1) is NA_DATA. */
    @Test
    void envioComEntrega() throws Exception {
        // Replacing the compl start tag splices Entrega in as its first child. tpPer 1 under
        // comData is the set-date case, with dProg as the date.
        String entrega = "<compl><Entrega><comData><tpPer>1</tpPer><dProg>2026-12-20</dProg></comData></Entrega>";
        assertEquals(TipoPeriodo.NA_DATA,
                envio("CTE_ENVI_v300.xml", "<compl>", entrega).getInformacaoAdicional().getEntrega().getTipoPeriodo());
        // The same splice on the 4.00 sample must give the same TipoPeriodo.
        assertEquals(TipoPeriodo.NA_DATA,
                envio("CTE_ENVI_v400.xml", "<compl>", entrega).getInformacaoAdicional().getEntrega().getTipoPeriodo());
    }
}
