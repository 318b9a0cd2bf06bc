package br.com.alnevan.standin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.File;
import java.io.IOException;
import java.nio.file.Path;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;
import javax.xml.datatype.DatatypeFactory;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import br.com.alnevan.enumerations.TipoEvento;
import br.com.alnevan.interfaces.MDFeInterface;
import br.com.alnevan.interfaces.NFSeInterface;
import br.com.alnevan.xml.mdfe.consulta.RetConsultaMDFE;
import br.com.alnevan.xml.mdfe.envio.DocumentoCTe;
import br.com.alnevan.xml.mdfe.envio.Emitente;
import br.com.alnevan.xml.mdfe.envio.InfoDescarregamento;
import br.com.alnevan.xml.mdfe.envio.InfoPagamento;
import br.com.alnevan.xml.mdfe.envio.Mdfe;
import br.com.alnevan.xml.mdfe.envio.MunicipioDescarregamento;
import br.com.alnevan.xml.mdfe.evento.EventoMDFE;
import br.com.alnevan.xml.mdfe.evento.EventoPagamento;
import br.com.alnevan.xml.mdfe.retorno.RetEnvioMdfe;
import br.com.alnevan.xml.nfse.consulta.v100.RetConsultaNfse;
import br.com.alnevan.xml.nfse.envio.v100.Prestador;
import br.com.alnevan.xml.nfse.envio.v100.Rps;
import br.com.alnevan.xml.nfse.evento.EventoNFSE;
import br.com.alnevan.xml.nfse.retorno.v100.RetEnvioRps;

/** The HTTPS side of the vendor stand-in, called through the program's MDFeInterface and NFSeInterface. */
class StandInHttpsTest {

    static final String CNPJ = "12345678000195";

    @TempDir
    static Path pasta;
    static StandIn standIn;
    static SSLSocketFactory anterior;
    static String base;

    @BeforeAll
    static void iniciar() throws Exception {
        File keystore = new File(pasta.toFile(), "standin.p12");
        standIn = StandIn.iniciar(0, 0, "usuario", "senha", keystore);
        anterior = HttpsURLConnection.getDefaultSSLSocketFactory();
        HttpsURLConnection.setDefaultSSLSocketFactory(StandIn.contextoCliente(keystore).getSocketFactory());
        base = "https://localhost:" + standIn.getPortaHttps();
    }

    @AfterAll
    static void parar() {
        HttpsURLConnection.setDefaultSSLSocketFactory(anterior);
        standIn.parar();
    }

    @Test
    void mdfeEnvioConsultaEventos() throws Exception {
        MDFeInterface mdfe = new MDFeInterface(base + "/mdfe/manifesto/", base + "/mdfe/evento", "usuario", "senha", 5);
        Mdfe manifesto = new Mdfe();
        Emitente emitente = new Emitente();
        emitente.setCnpj(CNPJ);
        emitente.setNrIbgeUf((short) 35);
        manifesto.setEmitente(emitente);
        manifesto.setNumero(100);
        manifesto.setSerie((short) 1);
        manifesto.setDataEmissao(DatatypeFactory.newInstance().newXMLGregorianCalendar("2024-05-10T10:00:00-03:00"));
        RetEnvioMdfe semDocumento = mdfe.enviarManifesto(manifesto);
        assertEquals("REJEITADO", semDocumento.getStatus());

        MunicipioDescarregamento municipio = new MunicipioDescarregamento();
        DocumentoCTe cte = new DocumentoCTe();
        cte.setChaveAcesso("35240512345678000195570010000001001123456789");
        municipio.getCte().add(cte);
        manifesto.setInfoDescarregamento(new InfoDescarregamento());
        manifesto.getInfoDescarregamento().getMunicipio().add(municipio);
        RetEnvioMdfe envio = mdfe.enviarManifesto(manifesto);
        assertEquals("SUCESSO", envio.getStatus(), envio.getMensagem());
        assertEquals("EM_PROCESSAMENTO", mdfe.retornoConsultaMdfe(CNPJ, "100", "1").getStatus());
        RetConsultaMDFE consulta = mdfe.retornoConsultaMdfe(CNPJ, "100", "1");
        assertEquals("AUTORIZADO", consulta.getStatus());
        String chave = consulta.getChaveAcesso();
        assertEquals(44, chave.length());
        assertEquals("3524051234567800019558001000000100", chave.substring(0, 34));
        assertEquals(Repositorio.digito(chave.substring(0, 43)), chave.charAt(43) - '0');
        assertEquals("ERRO_NF_JA_AUTORIZADA", mdfe.enviarManifesto(manifesto).getStatus());
        assertEquals(envio.getNumero(), mdfe.enviarManifesto(manifesto).getNumero());

        EventoMDFE pagamento = new EventoMDFE();
        pagamento.setTipoEvento(TipoEvento.PAGAMENTO);
        pagamento.setEvento(new EventoPagamento());
        pagamento.getEvento().setChaveAcesso(chave);
        pagamento.getEvento().getInfoPagamento().add(new InfoPagamento());
        assertEquals("SUCESSO", mdfe.escolherEvento(pagamento).getStatus());
        EventoMDFE encerramento = new EventoMDFE();
        encerramento.setTipoEvento(TipoEvento.ENCERRAMENTO);
        encerramento.setChaveAcesso(chave);
        encerramento.setDataEncerramento(DatatypeFactory.newInstance().newXMLGregorianCalendar("2024-05-11T10:00:00-03:00"));
        encerramento.setNrIbge("3550308");
        encerramento.setMunicipio("SAO PAULO");
        encerramento.setUf("SP");
        assertEquals("SUCESSO", mdfe.escolherEvento(encerramento).getStatus());
        assertEquals("ENCERRADO", mdfe.retornoConsultaMdfe(chave).getStatus());
        EventoMDFE cancelamento = new EventoMDFE();
        cancelamento.setTipoEvento(TipoEvento.CANCELAMENTO);
        cancelamento.setChaveAcesso(chave);
        cancelamento.setJustificativa("viagem cancelada pelo cliente");
        assertEquals("REJEITADO", mdfe.escolherEvento(cancelamento).getStatus());

        MDFeInterface senhaErrada = new MDFeInterface(base + "/mdfe/manifesto/", base + "/mdfe/evento", "usuario", "errada", 5);
        assertThrows(IOException.class, () -> senhaErrada.retornoConsultaMdfe(chave));
    }

    @Test
    void nfseEnvioConsultaCancelamento() throws Exception {
        NFSeInterface nfse = new NFSeInterface(base + "/nfse/", base + "/nfse/evento/", "usuario", "senha", 5);
        Rps rps = new Rps();
        rps.setNumero(100);
        rps.setSerie("A");
        rps.setPrestador(new Prestador());
        rps.getPrestador().setCnpj(CNPJ);
        RetEnvioRps envio = nfse.enviarRps(rps);
        assertEquals(100, envio.getStatus(), envio.getMensagem());
        assertEquals(503, nfse.enviarRps(rps).getStatus());
        assertEquals(501, nfse.retornoConsultaNfse(CNPJ, "100", "A").getStatus());
        RetConsultaNfse consulta = nfse.retornoConsultaNfse(envio.getHash());
        assertEquals(100, consulta.getStatus());
        assertNotNull(consulta.getNfse().getCodigoVerificacao());
        assertNull(consulta.getCancelamento());
        assertEquals(999, nfse.retornoConsultaNfse("desconhecido").getStatus());

        EventoNFSE cancelamento = new EventoNFSE();
        cancelamento.setHash(envio.getHash());
        cancelamento.setJustificativa("servico nao prestado");
        cancelamento.setTipoCancelamento("1");
        assertEquals(100, nfse.enviarCancelamento(cancelamento).getStatus());
        assertEquals(999, nfse.enviarCancelamento(cancelamento).getStatus());
        assertNotNull(nfse.retornoConsultaNfse(CNPJ, "100", "A").getCancelamento().getData());
    }
}
