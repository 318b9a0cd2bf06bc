package br.com.alnevan.jobs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import br.com.alnevan.monitor.ConsumidorCancel;
import org.junit.jupiter.api.Test;

/**
 * The NF-e jobs of XML input (tipoEntrada 1 and 5), of the SEFAZ TXT layout (4) and of SAP (3), as Main joins
 * them, on a temporary working folder, against the vendor stand-in (and the JCo stand-in's folder for SAP).
 */
class NfeXmlSapJobsTest {

    private static final String NS = "xmlns=\"http://www.portalfiscal.inf.br/nfe\"";

    /** XML in, XML out: envio, evento (CC-e), cancelamento by event, inutilização, and a file that doesn't parse. */
    @Test
    void xmlEnvioEventoCancelamentoPorEventoInutilizacao() throws Exception {
        File dir = MainJobs.iniciarMain("nfe", configuracaoXml("1", "1"));
        // numbers of their own, as the stand-in is shared by the tests of one run
        MainJobs.colocar(dir, "NFE_ENVI_0001.xml", recurso("/nfe/xml/nfe400.xml").replace("<nNF>123</nNF>", "<nNF>301</nNF>"));
        String envio = MainJobs.aguardarRetorno(dir, "NFE_ENVO_0001.XML");
        assertNotNull(envio);
        assertTrue(envio.contains("<cnpj_emitente>11222333000181</cnpj_emitente>"), envio);
        String chave = valor(envio, "chave_acesso");
        assertTrue(chave.matches("35\\d{42}"), envio);
        assertTrue(valor(envio, "numero_protocolo").matches("\\d+"), envio);

        MainJobs.colocar(dir, "NFE_EVEN_0001.xml", evento(chave, "110110",
                "<descEvento>Carta de Correcao</descEvento><xCorrecao>Correcao do endereco do destinatario</xCorrecao>"));
        String cce = MainJobs.aguardarRetorno(dir, "NFE_EVEN_0001.XML");
        assertNotNull(cce);
        assertTrue(cce.contains("<chNFe>" + chave) && cce.contains("<tpEvento>110110</tpEvento>") && cce.contains("<cStat>135</cStat>"), cce);

        MainJobs.colocar(dir, "NFE_CANI_0001.xml", evento(chave, "110111",
                "<descEvento>Cancelamento</descEvento><nProt>135240000000001</nProt><xJust>Cancelamento por erro de digitacao</xJust>"));
        String cancel = MainJobs.aguardarRetorno(dir, "NFE_CANO_0001.XML");
        assertNotNull(cancel);
        assertTrue(cancel.contains("<chNFe>" + chave) && cancel.contains("<tpEvento>110111</tpEvento>") && cancel.contains("<cStat>135</cStat>"), cancel);

        MainJobs.colocar(dir, "NFE_INTI_0001.xml", recurso("/nfe/xml/inut.xml").replace("<nNFIni>10</nNFIni><nNFFin>20</nNFFin>",
                "<nNFIni>310</nNFIni><nNFFin>320</nNFFin>"));
        String inut = MainJobs.aguardarRetorno(dir, "NFE_ONTO_0001.xml"); // every upper-case I of the name becomes O
        assertNotNull(inut);
        assertTrue(inut.contains("<status>102</status>") && inut.matches("(?s).*<numero_protocolo>\\d+</numero_protocolo>.*"), inut);

        // an NF-e without </ide>: the parse fails, the file is dropped and the error return written
        String quebrado = recurso("/nfe/xml/nfe400.xml").replace("</ide>", "");
        MainJobs.colocar(dir, "NFE_ENVI_0002.xml", quebrado);
        String erro = MainJobs.aguardarRetorno(dir, "NFE_ENVO_0002.XML");
        assertNotNull(erro);
        assertTrue(erro.contains("<status>11</status>"), erro);
        assertTrue(sobras(dir).isEmpty(), sobras(dir).toString());
    }

    /** XML SEFAZ in and out: envio (layout 3.10) to its protocol, consulta, cancelamento to procCancNFe. */
    @Test
    void xmlSefazEnvioConsultaCancelamento() throws Exception {
        File dir = MainJobs.iniciarMain("nfe", configuracaoXml("5", "5"));
        // sent with an ERP reference
        MainJobs.colocar(dir, "NFE_ENVI_0001.xml", recurso("/nfe/xml/nfe310.xml")
                .replace("</pag>", "</pag><infAdic><obsCont xCampo=\"REFSIS\"><xTexto>CX3-000071</xTexto></obsCont></infAdic>"));
        String envio = MainJobs.aguardarRetorno(dir, "NFE_ENVO_0001.XML");
        assertNotNull(envio);
        assertTrue(envio.contains("<cStat>100</cStat>"), envio);
        String chave = valor(envio, "chNFe");
        assertTrue(chave.matches("35\\d{42}"), envio);

        MainJobs.colocar(dir, "NFE_CONS_0001.xml", "<consSitNFe " + NS + " versao=\"3.10\"><tpAmb>2</tpAmb>"
                + "<xServ>CONSULTAR</xServ><chNFe>" + chave + "</chNFe></consSitNFe>");
        String consulta = MainJobs.aguardarRetorno(dir, "NFE_CONS_0001.XML");
        assertNotNull(consulta);
        assertTrue(consulta.contains("<cStat>100</cStat>") && consulta.contains(chave), consulta);

        MainJobs.colocar(dir, "NFE_CANI_0001.xml", "<cancNFe " + NS + " versao=\"2.00\"><infCanc Id=\"ID" + chave
                + "\"><tpAmb>2</tpAmb><xServ>CANCELAR</xServ><chNFe>" + chave + "</chNFe><nProt>135170000000001</nProt>"
                + "<xJust>Cancelamento por erro de digitacao</xJust></infCanc></cancNFe>");
        String cancel = MainJobs.aguardarRetorno(dir, "NFE_CANO_0001.XML");
        assertNotNull(cancel);
        assertTrue(cancel.startsWith("<procCancNFe") && cancel.contains("<cStat>101</cStat>"), cancel);
        assertTrue(cancel.contains("<cUF>35</cUF><chNFe>" + chave + "</chNFe>"), cancel);
        assertTrue(sobras(dir).isEmpty(), sobras(dir).toString());
    }

    /** SEFAZ TXT layout in, TXT out: envio to the return with key and protocol; a rejected note to its error return; two notes of one file to a return each; nothing left in datain. */
    @Test
    void txtSefazEnvio() throws Exception {
        Properties props = MainJobs.configuracao("nfe");
        props.setProperty("tipoEntrada", "4");
        File dir = MainJobs.iniciarMain("nfe", props);
        MainJobs.colocarRecurso(dir, "/nfe/NFE_ENVI_sefaz.TXT", "NFE_ENVI_0001.txt");
        String retorno = MainJobs.aguardarRetorno(dir, "NFE_ENVO_0001.TXT");
        assertNotNull(retorno);
        assertTrue(retorno.matches("(?s)001\\|1\\|11222333000181\\|.*\n002\\|35\\d{42}\\|\\d+\\|\\d{14}\\s*"), retorno);

        // number 0: the service rejects the note; the error return is written and the .TMP removed
        MainJobs.colocar(dir, "NFE_ENVI_0002.txt", recurso("/nfe/NFE_ENVI_sefaz.TXT").replace("|1|125|", "|1|0|"));
        String erro = MainJobs.aguardarRetorno(dir, "NFE_ENVO_0002.TXT");
        assertNotNull(erro);
        assertTrue(erro.startsWith("001|") && erro.contains("|11|"), erro);

        // two notes in one file (the header gives the count): a return each, under the file's name and the note's position
        String nota = recurso("/nfe/NFE_ENVI_sefaz.TXT");
        MainJobs.colocar(dir, "NFE_ENVI_0003.txt", nota.replace("NOTAFISCAL|1|", "NOTAFISCAL|2|").replace("|1|125|", "|1|126|")
                + nota.substring(nota.indexOf("\nA|") + 1).replace("|1|125|", "|1|127|"));
        for (String n : new String[]{"1", "2"}) {
            String duas = MainJobs.aguardarRetorno(dir, "NFE_ENVO_0003_" + n + ".TXT");
            assertNotNull(duas, n);
            assertTrue(duas.matches("(?s)001\\|1\\|11222333000181\\|.*\n002\\|35\\d{42}\\|\\d+\\|\\d{14}\\s*"), duas);
        }
        assertTrue(sobras(dir).isEmpty(), sobras(dir).toString());
    }

    /** NF-e settings for SAP entry and exit, with one listener and a default SAP user. */
    private static Properties configuracaoSap() throws Exception {
        Properties props = MainJobs.configuracao("nfe");
        props.setProperty("tipoEntrada", "3");
        props.setProperty("tipoSaida", "3");
        props.setProperty("sap.qtdListener", "1");
        props.setProperty("sap.userPadrao", "padrao.sap");
        return props;
    }

    /**
     * SAP through the JCo stand-in: an issue call becomes an NF-e sent and authorised, its result written back to SAP;
     * then its cancellation and a voiding; an issue call without CUF gets an error row.
     */
    @Test
    void sapEnvioCancelamentoInutilizacaoERetornoAoSap() throws Exception {
        Path sap = Files.createTempDirectory("integrador-sap");
        System.setProperty("jco.standin.dir", sap.toString());
        System.setProperty("jco.standin.poll", "100");
        try {
            Properties props = configuracaoSap();
            props.setProperty("sap.geraRetSapErros", "true");
            MainJobs.iniciarMain("nfe", props);

            chamarSap(sap, "NFE_0000012345.txt", recurso("/sap/NFE_0000012345.txt"));
            String envio = retornoSap(sap, "1");
            assertTrue(envio.contains("I_DOCNUM=0000012345\n") && envio.contains("I_CODE=100\n")
                    && envio.contains("I_NFNUM9=000001234\n"), envio);
            assertTrue(envio.matches("(?s).*I_AUTHCODE=\\d{15}\n.*") && !envio.contains("I_AUTHCODE=000000000000000"), envio);

            chamarSap(sap, "NFE_CANCEL_0000012345.txt", recurso("/sap/NFE_CANCEL_0000012345.txt"));
            String cancel = retornoSap(sap, "4");
            assertTrue(cancel.contains("I_DOCNUM=0000012345\n") && cancel.contains("I_CODE=101\n"), cancel);

            // numbers 1236 to 1240 (the resource's range starts at the note just issued)
            chamarSap(sap, "NFE_INUT_0000012399.txt", recurso("/sap/NFE_INUT_0000012399.txt")
                    .replace("ID=35200712345678000195550010000012341000012344", "ID=35200712345678000195550010000012361000012344"));
            String inut = retornoSap(sap, "5");
            assertTrue(inut.contains("I_DOCNUM=0000012399\n") && inut.contains("I_CODE=102\n"), inut);

            chamarSap(sap, "NFE_0000012346_sem_CUF.txt", recurso("/sap/NFE_0000012346_sem_CUF.txt"));
            String erro = retornoSap(sap, "2");
            assertTrue(erro.contains("I_DOCNUM=0000012346\n") && erro.contains("I_CODE=999\n"), erro);
        } finally {
            System.clearProperty("jco.standin.dir");
            System.clearProperty("jco.standin.poll");
        }
    }

    private static Properties configuracaoXml(String entrada, String saida) throws Exception {
        Properties props = MainJobs.configuracao("nfe");
        props.setProperty("tipoEntrada", entrada);
        props.setProperty("tipoSaida", saida);
        props.setProperty("retorno.geraErro", "true");
        for (String[] m : new String[][]{{"envio", "ENVI"}, {"cancelamento", "CANI"}, {"inutilizacao", "INTI"},
                {"consulta", "CONS"}, {"evento", "EVEN"}}) {
            props.setProperty("mask." + m[0], "NFE_" + m[1] + "_\\w*.(XML|xml)");
        }
        return props;
    }

    private static String evento(String chave, String tpEvento, String detalhe) {
        return "<envEvento " + NS + " versao=\"1.00\"><idLote>1</idLote><evento versao=\"1.00\">"
                + "<infEvento Id=\"ID" + tpEvento + chave + "01\"><cOrgao>35</cOrgao><tpAmb>2</tpAmb>"
                + "<CNPJ>" + chave.substring(6, 20) + "</CNPJ><chNFe>" + chave + "</chNFe><dhEvento>2024-05-02T10:00:00-03:00</dhEvento>"
                + "<tpEvento>" + tpEvento + "</tpEvento><nSeqEvento>1</nSeqEvento><verEvento>1.00</verEvento>"
                + "<detEvento versao=\"1.00\">" + detalhe + "</detEvento></infEvento></evento></envEvento>";
    }

    private static String valor(String xml, String tag) {
        Matcher m = Pattern.compile("<" + tag + ">([^<]*)</" + tag + ">").matcher(xml);
        return m.find() ? m.group(1) : "";
    }

    private static String recurso(String nome) throws Exception {
        try (InputStream in = NfeXmlSapJobsTest.class.getResourceAsStream(nome)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Drops an inbound RFC call in the JCo stand-in's in/ folder. */
    private static void chamarSap(Path sap, String nome, String conteudo) throws Exception {
        Path in = Files.createDirectories(sap.resolve("in"));
        Path tmp = in.resolve(nome + ".part");
        Files.write(tmp, conteudo.getBytes(StandardCharsets.UTF_8));
        Files.move(tmp, in.resolve(nome));
    }

    /** Waits up to 30 s for the call to SAP (in the stand-in's out/ folder) that carries the given I_MSGTYP. */
    private static String retornoSap(Path sap, String msgtyp) throws Exception {
        Path out = sap.resolve("out");
        for (int i = 0; i < 300; i++) {
            if (Files.isDirectory(out)) {
                try (Stream<Path> s = Files.list(out)) {
                    for (Path p : s.filter(p -> p.toString().endsWith("-J_1B_NFE_XML_IN_TAB.txt")).collect(Collectors.toList())) {
                        String texto = new String(Files.readAllBytes(p), StandardCharsets.UTF_8).replace("\r", "");
                        if (texto.contains("I_MSGTYP=" + msgtyp + "\n")) {
                            return texto;
                        }
                    }
                }
            }
            Thread.sleep(100);
        }
        throw new AssertionError("no call to SAP with I_MSGTYP=" + msgtyp + "; error/: " + listar(sap.resolve("error")));
    }

    private static List<String> listar(Path pasta) throws Exception {
        if (!Files.isDirectory(pasta)) {
            return List.of();
        }
        try (Stream<Path> s = Files.list(pasta)) {
            return s.map(p -> p.getFileName().toString()).collect(Collectors.toList());
        }
    }

    /** Input files still in datain (receipts aside). */
    private static List<String> sobras(File dir) throws Exception {
        try (Stream<Path> s = Files.list(new File(dir, "datain").toPath())) {
            return s.map(p -> p.getFileName().toString()).filter(n -> !n.endsWith(".REC")).collect(Collectors.toList());
        }
    }

    /** XML SEFAZ consulta of an authorised NF-e: its protocol carries the number of the authorisation. */
    @Test
    void xmlSefazConsultaTrazONumeroDoProtocolo() throws Exception {
        File dir = MainJobs.iniciarMain("nfe", configuracaoXml("5", "5"));
        MainJobs.colocar(dir, "NFE_ENVI_0001.xml", recurso("/nfe/xml/nfe310.xml").replace("<nNF>456</nNF>", "<nNF>4571</nNF>"));
        String envio = MainJobs.aguardarRetorno(dir, "NFE_ENVO_0001.XML");
        assertNotNull(envio);
        String chave = valor(envio, "chNFe");
        String protocolo = valor(envio, "nProt");
        assertTrue(protocolo.matches("\\d+"), envio);

        MainJobs.colocar(dir, "NFE_CONS_0001.xml", "<consSitNFe " + NS + " versao=\"3.10\"><tpAmb>2</tpAmb>"
                + "<xServ>CONSULTAR</xServ><chNFe>" + chave + "</chNFe></consSitNFe>");
        String consulta = MainJobs.aguardarRetorno(dir, "NFE_CONS_0001.XML");
        assertNotNull(consulta);
        assertTrue(consulta.contains("<cStat>100</cStat>") && consulta.contains("<nProt>" + protocolo + "</nProt>"), consulta);
    }

    /** SAP: voiding a range that is already void again is answered as voided, with one call to SAP, not two. */
    @Test
    void sapInutilizacaoDeFaixaJaInutilizadaRetornaUmaVez() throws Exception {
        Path sap = Files.createTempDirectory("integrador-sap");
        System.setProperty("jco.standin.dir", sap.toString());
        System.setProperty("jco.standin.poll", "100");
        try {
            Properties props = configuracaoSap();
            props.setProperty("sap.geraRetSapErros", "true");
            MainJobs.iniciarMain("nfe", props);

            // numbers 2001 to 2005, voided by the first call and again by the second
            String inut = recurso("/sap/NFE_INUT_0000012399.txt").replace("NNF=1240", "NNF=2005")
                    .replace("ID=35200712345678000195550010000012341000012344", "ID=35200712345678000195550010000020011000012344");
            chamarSap(sap, "NFE_INUT_0000012401.txt", inut.replace("DOCNUM=0000012399", "DOCNUM=0000012401"));
            assertTrue(chamadasSap(sap, "I_DOCNUM=0000012401\n").get(0).contains("I_CODE=102\n"));
            chamarSap(sap, "NFE_INUT_0000012402.txt", inut.replace("DOCNUM=0000012399", "DOCNUM=0000012402"));
            List<String> chamadas = chamadasSap(sap, "I_DOCNUM=0000012402\n");
            assertTrue(chamadas.get(0).contains("I_CODE=102\n") && chamadas.get(0).contains("I_MSGTYP=5\n"), chamadas.get(0));
            Thread.sleep(1000);
            assertEquals(1, chamadasSap(sap, "I_DOCNUM=0000012402\n").size());
        } finally {
            System.clearProperty("jco.standin.dir");
            System.clearProperty("jco.standin.poll");
        }
    }

    /** Waits up to 30 s for a call to SAP that carries the text, and returns all that do. */
    private static List<String> chamadasSap(Path sap, String texto) throws Exception {
        Path out = sap.resolve("out");
        List<String> chamadas = List.of();
        for (int i = 0; i < 300 && chamadas.isEmpty(); i++) {
            Thread.sleep(100);
            if (Files.isDirectory(out)) {
                try (Stream<Path> s = Files.list(out)) {
                    chamadas = s.filter(p -> p.toString().endsWith("-J_1B_NFE_XML_IN_TAB.txt")).map(p -> {
                        try {
                            return new String(Files.readAllBytes(p), StandardCharsets.UTF_8).replace("\r", "");
                        } catch (java.io.IOException e) {
                            return "";
                        }
                    }).filter(t -> t.contains(texto)).collect(Collectors.toList());
                }
            }
        }
        assertTrue(!chamadas.isEmpty(), "no call to SAP with " + texto + "; error/: " + listar(sap.resolve("error")));
        return chamadas;
    }

    /** SAP: a cancellation whose return to SAP fails (a key of 40 characters) is reported, and its .SAP1 kept. */
    @Test
    void sapCancelamentoCujoRetornoFalhaEhRelatado() throws Exception {
        Path sap = Files.createTempDirectory("integrador-sap");
        System.setProperty("jco.standin.dir", sap.toString());
        System.setProperty("jco.standin.poll", "100");
        List<String> erros = new CopyOnWriteArrayList<>();
        Logger logger = Logger.getLogger(ConsumidorCancel.class.getName());
        Handler handler = new Handler() {
            @Override public void publish(LogRecord r) { erros.add(r.getMessage()); }
            @Override public void flush() {}
            @Override public void close() {}
        };
        logger.addHandler(handler);
        try {
            Properties props = configuracaoSap();
            File dir = MainJobs.iniciarMain("nfe", props);

            chamarSap(sap, "NFE_CANCEL_0000012377.txt", recurso("/sap/NFE_CANCEL_0000012345.txt").replace("DOCNUM=0000012345", "DOCNUM=0000012377")
                    .replace("ID=35200712345678000195550010000012341000012344", "ID=3520071234567800019555001000007771100000"));
            for (int i = 0; i < 300 && erros.stream().noneMatch(e -> e.startsWith("Erro ao gerar o arquivo: NFE_CANCEL_000007771")); i++) {
                Thread.sleep(100);
            }
            assertTrue(erros.stream().anyMatch(e -> e.startsWith("Erro ao gerar o arquivo: NFE_CANCEL_000007771")), erros.toString());
            assertTrue(new File(dir, "datain/NFE_CANCEL_000007771.SAP1").exists());
        } finally {
            logger.removeHandler(handler);
            System.clearProperty("jco.standin.dir");
            System.clearProperty("jco.standin.poll");
        }
    }
}
