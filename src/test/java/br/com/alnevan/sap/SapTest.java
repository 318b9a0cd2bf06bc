/*
 * Drives the SAP intake end to end. Properties are loaded into Parametros, and ProdutorEnvioSAP is
 * run with three BufferDB queues. Four request files are then dropped into the listener's in/
 * folder, and the test waits until all four have moved to done/ or error/. Next, one object is
 * taken from each queue and checked against the request values. The test also checks the copies
 * written to datain, the single error file in out/ for the request missing CUF, and the archive
 * folder.
 */
package br.com.alnevan.sap;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.Calendar;
import java.util.List;
import java.util.Properties;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import br.com.alnevan.enumerations.TipoIntegracao;
import br.com.alnevan.monitor.BufferDB;
import br.com.alnevan.monitor.EnvioIntegracao;
import br.com.alnevan.monitor.ProdutorEnvioSAP;
import br.com.alnevan.nfe.CofinsAliq;
import br.com.alnevan.nfe.CofinsQtde;
import br.com.alnevan.nfe.Icmsn00;
import br.com.alnevan.nfe.Icmsn41;
import br.com.alnevan.nfe.Ipint;
import br.com.alnevan.nfe.Item;
import br.com.alnevan.nfe.Nf;
import br.com.alnevan.nfe.PisAliq;
import br.com.alnevan.nfe.PisQtde;
import br.com.alnevan.nfe.SituacaoTributariaIPINT;
import br.com.alnevan.util.Parametros;
import br.com.alnevan.util.ParametrosBuilder;
import br.com.alnevan.util.nfe.Util;

/**
 * The SAP path as Main joins it: ProdutorEnvioSAP starts the SapListener on the JCo stand-in, which
 * takes the RFC calls dropped in its in/ folder. An issue, a cancellation and a voiding call end
 * queued (and written to datain) with the call's values; an issue without a mandatory field sends
 * an error row back to SAP.
 */
class SapTest {

    /**
     * New folder per test; it holds the sap, datain and armazenamento trees.
     */
    @TempDir
    Path dir;

    /**
     * System properties are shared by the whole JVM. Clearing them after each test keeps the
     * folder and poll settings from reaching other tests.
     */
    @AfterEach
    void limparPropriedades() {
        System.clearProperty("jco.standin.dir");
        System.clearProperty("jco.standin.poll");
    }

    @Test
    void chamadasDoSapViramEnvioCancelamentoInutilizacaoOuRetornoDeErro() throws Exception {
        Path sap = dir.resolve("sap");
        Path datain = Files.createDirectories(dir.resolve("datain"));
        Path arquivo = Files.createDirectories(dir.resolve("armazenamento"));
        // Set before the producer runs. The test never creates sap/ itself, so in/ must exist by
        // the time run returns, or the copies below fail.
        System.setProperty("jco.standin.dir", sap.toString());
        System.setProperty("jco.standin.poll", "50");

        Properties props = new Properties();
        props.setProperty("nfe.tipoEntrada", "3");
        props.setProperty("nfe.datain", datain.toString());
        props.setProperty("nfe.sap.qtdListener", "1");
        props.setProperty("nfe.sap.geraRetSapErros", "true");
        props.setProperty("nfe.sap.userPadrao", "padrao.sap");
        props.setProperty("nfe.armazenamento.tipo", "2");
        props.setProperty("nfe.armazenamento.pasta", arquivo.toString());
        // The "nfe" prefix selects which keys the builder reads. nfe.sap.userPadrao is padrao.sap
        // here, while the issue assertion below expects usuario.sap, the user carried by the call.
        Parametros param = ParametrosBuilder.newInstance("nfe").load(props);

        // Issues, cancellations and voidings each get their own queue; the test reads each one
        // once with Get.
        BufferDB envio = new BufferDB(10);
        BufferDB cancel = new BufferDB(10);
        BufferDB inut = new BufferDB(10);
        // run is called on the test thread, and the steps below only start after it returns. It
        // must therefore return once the listener is started, not block.
        new ProdutorEnvioSAP(envio, cancel, inut, param, null, null, null).run();

        List<String> chamadas = List.of("NFE_0000012345.txt", "NFE_0000012346_sem_CUF.txt",
                "NFE_CANCEL_0000012345.txt", "NFE_INUT_0000012399.txt");
        for (String chamada : chamadas) {
            // Each request is copied under a .tmp name, then moved to its real name. The final
            // name appears only after the content is complete.
            Path tmp = sap.resolve("in").resolve(chamada + ".tmp");
            Files.copy(getClass().getResourceAsStream("/sap/" + chamada), tmp);
            Files.move(tmp, sap.resolve("in").resolve(chamada));
        }
        // Polls every 50 ms for up to 30 s, until done/ and error/ together hold four names. On
        // timeout the loop simply ends, and the next assertion fails with the listing of error/.
        long fim = System.currentTimeMillis() + 30000;
        while (nomes(sap.resolve("done")).size() + nomes(sap.resolve("error")).size() < chamadas.size()
                && System.currentTimeMillis() < fim) {
            Thread.sleep(50);
        }
        // All four requests, the one missing CUF included, must end in done/. The missing field is
        // answered to SAP as an error row rather than failing the call.
        assertEquals(chamadas.size(), nomes(sap.resolve("done")).size(), "error/: " + nomes(sap.resolve("error")));

        // issue: the Nf with its header, parties, items and tax groups
        EnvioIntegracao objEnvio = pegar(envio);
        assertEquals("0000012345", objEnvio.getIdObj());
        assertEquals("35200712345678000195550010000012341000012344", objEnvio.getNrChaveAcesso());
        assertEquals(TipoIntegracao.SAP, objEnvio.getTpIntegraSaida());
        // The copy in datain is named NFE_ENVI_, then the request id, with the .SAP1 extension.
        assertTrue(Files.exists(datain.resolve("NFE_ENVI_0000012345.SAP1")));
        Nf nf = (Nf) objEnvio.getObjEnvio();
        // The issuer user is the one sent in the call, not the configured default padrao.sap.
        assertEquals("usuario.sap", nf.getUsuarioEmitente());
        assertEquals(Short.valueOf((short) 35), nf.getEmitente().getNrIbgeUf());
        assertEquals("12345678000195", nf.getEmitente().getNrCnpj());
        assertEquals("11222333000181", nf.getDestinatario().getNrCnpjCpf());
        // The document number is an Integer, 1234.
        assertEquals(Integer.valueOf(1234), nf.getNumeroDocumentoFiscal());
        assertEquals(15, nf.getDataEmissao().getDay());
        assertEquals(150.0, nf.getTotais().getValorNF());
        assertEquals(2, nf.getItens().size());
        Item tributado = nf.getItens().get(0);
        assertEquals("12345", tributado.getCodigoProduto());
        // The first item is a taxed item: ICMS 00, with PIS and COFINS by rate.
        assertEquals(18.0, assertInstanceOf(Icmsn00.class, tributado.getIcms()).getValor());
        assertEquals(1.65, assertInstanceOf(PisAliq.class, tributado.getPis()).getValor());
        assertEquals(7.6, assertInstanceOf(CofinsAliq.class, tributado.getCofins()).getValor());
        Item importado = nf.getItens().get(1);
        // The second item is an import: ICMS 41, IPI not taxed with ST_53, an import tax value,
        // and PIS and COFINS by quantity.
        assertInstanceOf(Icmsn41.class, importado.getIcms());
        assertEquals(SituacaoTributariaIPINT.ST_53, assertInstanceOf(Ipint.class, importado.getIpi()).getSituacaoTributaria());
        assertEquals(5.0, importado.getIi().getValorII());
        assertEquals(1.0, assertInstanceOf(PisQtde.class, importado.getPis()).getValor());
        assertEquals(3.0, assertInstanceOf(CofinsQtde.class, importado.getCofins()).getValor());

        // cancellation
        EnvioIntegracao objCancel = pegar(cancel);
        // The cancellation object exposes public fields. The document number keeps its nine-digit
        // zero padding.
        Util.EnvCancelamento envCancel = (Util.EnvCancelamento) objCancel.getObjEnvio();
        assertEquals("12345678000195", envCancel.cnpjEmitente);
        assertEquals("000001234", envCancel.nrDocumento);
        assertEquals("1", envCancel.nrSerie);
        assertEquals("0000012345", envCancel.nrReferente);
        assertEquals("Cancelamento por erro na digitacao do pedido", envCancel.justificativa);
        // The cancellation copy is named with the document number, not with the request id.
        assertTrue(Files.exists(datain.resolve("NFE_CANCEL_000001234.SAP1")));

        // voiding: from the key's number to NNF, this year
        EnvioIntegracao objInut = pegar(inut);
        Util.EnvInutilizacao envInut = (Util.EnvInutilizacao) objInut.getObjEnvio();
        assertEquals("0000012399", objInut.getIdObj());
        // The start number comes zero-padded, 000001234, while the end number comes as written,
        // 1240.
        assertEquals("000001234", envInut.nrIni);
        assertEquals("1240", envInut.nrFim);
        assertEquals("1", envInut.nrSerie);
        // The expected year is the current year when the test runs, so a run that crosses a year
        // boundary can fail here.
        assertEquals(String.valueOf(Calendar.getInstance().get(Calendar.YEAR)), envInut.nrAno);
        assertEquals("Numeracao pulada por falha no sistema", envInut.justificativa);
        assertTrue(Files.exists(datain.resolve("NFE_INUT_0000012399.SAP1")));

        // the call without CUF: nothing queued, one error row (CODE 999, MSGTYP 2) written back to SAP
        assertFalse(Files.exists(datain.resolve("NFE_ENVI_0000012346.SAP1")));
        // Exactly one answer file is expected in out/, for the request missing CUF; the other
        // three write none.
        List<String> retornos = nomes(sap.resolve("out"));
        assertEquals(1, retornos.size(), retornos.toString());
        // Only the suffix is checked, since the part before the table name varies.
        assertTrue(retornos.get(0).endsWith("-J_1B_NFE_XML_IN_TAB.txt"));
        List<String> linhas = Files.readAllLines(sap.resolve("out").resolve(retornos.get(0)));
        // containsAll ignores order and extra lines. The answer must carry the table header, the
        // request's numbers, error code 999 and message type 2.
        assertTrue(linhas.containsAll(List.of("[CH_XMLTAB]", "I_DOCNUM=0000012346", "I_NFNUM9=000001235",
                "I_DOCNUM9=100001235", "I_CDV=0", "I_CODE=999", "I_MSGTYP=2")), linhas.toString());

        // every call received is archived in armazenamento.pasta
        assertFalse(nomes(arquivo).isEmpty());
    }

    private static EnvioIntegracao pegar(BufferDB buffer) {
        // Get runs on another thread and is abandoned after 5 s, so an empty queue that would
        // block forever fails with "nothing queued". The result comes back as Object and is cast
        // to EnvioIntegracao.
        return (EnvioIntegracao) assertTimeoutPreemptively(Duration.ofSeconds(5), buffer::Get, "nothing queued");
    }

    private static List<String> nomes(Path pasta) throws Exception {
        // A folder that does not exist yet counts as empty, because done/ or error/ may appear
        // only after the first request finishes; Files.list would throw on a missing folder.
        if (!Files.isDirectory(pasta)) {
            return List.of();
        }
        // try-with-resources closes the directory stream. Sorting makes the order of the names,
        // and the failure messages built from them, the same on every run.
        try (Stream<Path> arquivos = Files.list(pasta)) {
            return arquivos.map(p -> p.getFileName().toString()).sorted().collect(Collectors.toList());
        }
    }
}
