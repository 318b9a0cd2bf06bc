package br.com.alnevan.standin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.net.URL;
import java.nio.file.Path;

import javax.xml.datatype.DatatypeFactory;
import javax.xml.namespace.QName;
import javax.xml.ws.BindingProvider;
import javax.xml.ws.WebServiceException;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import br.com.alnevan.nfe.Item;
import br.com.alnevan.nfe.Nf;
import br.com.alnevan.nfe.RetConsultaEnvioNFe;
import br.com.alnevan.nfe.RetEnvioNFe;
import br.com.alnevan.nfe.StatusCancelamento;
import br.com.alnevan.nfe.StatusConsulta;
import br.com.alnevan.nfe.StatusConsultaEnvio;
import br.com.alnevan.nfe.StatusEnvio;
import br.com.alnevan.nfe.StatusInutilizacao;
import br.com.alnevan.nfe.Totais;
import br.com.alnevan.nfe.WSSaidaNF;
import br.com.alnevan.nfe.evento.RetEvento;
import br.com.alnevan.nfe.evento.StatusEvento;
import br.com.alnevan.nfe.evento.WSEvento;

/** The SOAP side of the vendor stand-in, called through the program's own generated clients. */
class StandInSoapTest {

    static final String CNPJ = "12345678000195";
    static final String NFE = "http://www.alnevan.com.br/nfe";
    static final String CTE = "http://www.alnevan.com.br/cte";

    @TempDir
    static Path pasta;
    static StandIn standIn;

    @BeforeAll
    static void iniciar() throws Exception {
        standIn = StandIn.iniciar(0, 0, "usuario", "senha", new File(pasta.toFile(), "standin.p12"));
    }

    @AfterAll
    static void parar() {
        standIn.parar();
    }

    static <T> T porta(T port, String senha) {
        ((BindingProvider) port).getRequestContext().put(BindingProvider.USERNAME_PROPERTY, "usuario");
        ((BindingProvider) port).getRequestContext().put(BindingProvider.PASSWORD_PROPERTY, senha);
        return port;
    }

    static URL url(String caminho) throws Exception {
        return new URL("http://localhost:" + standIn.getPorta() + caminho + "?wsdl");
    }

    static Nf nota(int numero) throws Exception {
        Nf nf = new Nf();
        br.com.alnevan.nfe.Emitente emitente = new br.com.alnevan.nfe.Emitente();
        emitente.setNrCnpj(CNPJ);
        emitente.setUf("SP");
        nf.setEmitente(emitente);
        nf.setSerie((short) 1);
        nf.setNumeroDocumentoFiscal(numero);
        nf.setNrReferencia("REF" + numero);
        nf.setNrAleatorio("12345678");
        nf.setDataEmissao(DatatypeFactory.newInstance().newXMLGregorianCalendar("2024-05-10T10:00:00-03:00"));
        nf.getItens().add(new Item());
        nf.setTotais(new Totais());
        return nf;
    }

    @Test
    void nfeEnvioRetornoCancelamentoInutilizacaoEvento() throws Exception {
        WSSaidaNF ws = porta(new br.com.alnevan.nfe.Servicenfe(url("/servicenfe/WSSaidaNF"), new QName(NFE, "servicenfe")).getWSSaidaNFPort(), "senha");
        WSEvento evento = porta(new br.com.alnevan.nfe.evento.Servicenfe(url("/servicenfe/WSEvento"), new QName(NFE, "servicenfe")).getWSEventoPort(), "senha");

        RetEnvioNFe envio = ws.enviar(nota(100));
        assertEquals(StatusEnvio.SUCESSO, envio.getStatus(), envio.getMsg());
        Integer.parseInt(envio.getId());
        assertEquals(StatusConsultaEnvio.EM_PROCESSAMENTO, ws.obterRetornoEnvio(envio.getId()).getStatus());
        RetConsultaEnvioNFe retorno = ws.obterRetornoEnvio(envio.getId());
        assertEquals(StatusConsultaEnvio.AUTORIZADA, retorno.getStatus());
        // cUF 35, 2405, CNPJ, 55, serie 001, 000000100, tpEmis 1, cNF 12345678, DV 1 (mod 11)
        assertEquals("35240512345678000195550010000001001123456781", retorno.getChaveAcesso());
        assertNotNull(retorno.getNrProtocolo());
        assertEquals("REF100", retorno.getNrDocumentoReferente());
        assertEquals(StatusConsultaEnvio.NAO_ENCONTRADO, ws.obterRetornoEnvio("999").getStatus());

        RetEnvioNFe repetida = ws.enviar(nota(100));
        assertEquals(StatusEnvio.ERRO_NF_JA_AUTORIZADA, repetida.getStatus());
        assertEquals(envio.getId(), repetida.getId());
        Nf semItens = nota(101);
        semItens.getItens().clear();
        assertEquals(StatusEnvio.ERRO_VALIDACAO, ws.enviar(semItens).getStatus());

        assertEquals(StatusConsulta.AUTORIZADA, ws.consultar(CNPJ, "100", (short) 1).getStatus());
        assertEquals(StatusCancelamento.ERRO_VALIDACAO, ws.cancelar(CNPJ, "100", (short) 1, "curta", "u").getStatus());
        assertEquals(StatusCancelamento.SUCESSO, ws.cancelar(CNPJ, "100", (short) 1, "cancelada por erro de digitacao", "u").getStatus());
        assertEquals(StatusCancelamento.ERRO_NF_JA_CANCELADA, ws.cancelar2(CNPJ, "IE", "100", (short) 1, "cancelada por erro de digitacao", "u").getStatus());
        assertEquals(StatusConsulta.CANCELADA, ws.consultar(CNPJ, "000000100", (short) 1).getStatus());
        assertNotNull(ws.consultar(CNPJ, "100", (short) 1).getCancelamento().getData());

        assertEquals(StatusInutilizacao.ERRO_INUTILIZACAO, ws.inutilizar(CNPJ, 24, (short) 1, 90, 110, "numeracao pulada no sistema", "u").getStatus());
        assertEquals(StatusInutilizacao.SUCESSO, ws.inutilizar(CNPJ, 24, (short) 1, 200, 210, "numeracao pulada no sistema", "u").getStatus());
        assertEquals(StatusInutilizacao.ERRO_FAIXA_JA_INUTILIZADA, ws.inutilizar2(CNPJ, "IE", 24, (short) 1, 205, 220, "numeracao pulada no sistema", "u").getStatus());
        assertEquals(StatusConsulta.INUTILIZADA, ws.consultar(CNPJ, "205", (short) 1).getStatus());
        assertEquals(StatusEnvio.ERRO_VALIDACAO, ws.enviar(nota(205)).getStatus());

        ws.obterRetornoEnvio(ws.enviar(nota(102)).getId());
        String chave = ws.obterRetornoEnvio(String.valueOf(Integer.parseInt(envio.getId()) + 1)).getChaveAcesso();
        assertEquals(StatusConsulta.AUTORIZADA, ws.consultar(CNPJ, "102", (short) 1).getStatus());
        assertEquals((short) 1, (short) evento.registrarCartaCorrecao(chave, "corrige o endereco do destinatario", "u").getNrSequencial());
        assertEquals((short) 2, (short) evento.registrarCartaCorrecao2(CNPJ, "IE", chave, "corrige o endereco outra vez", "u").getNrSequencial());
        RetEvento cancelamento = evento.registrarCancelamento(CNPJ, "IE", chave, "cancelada por erro de digitacao", "u");
        assertEquals(StatusEvento.SUCESSO, cancelamento.getStatus());
        assertEquals(135, cancelamento.getNrMsg());
        assertEquals(StatusEvento.ERRO_EVENTO_JA_REGISTRADO, evento.registrarCancelamento(CNPJ, "IE", chave, "cancelada por erro de digitacao", "u").getStatus());
        assertEquals(StatusConsulta.CANCELADA, ws.consultar(CNPJ, "102", (short) 1).getStatus());

        br.com.alnevan.nfe.admin.WSAdmin admin = porta(new br.com.alnevan.nfe.admin.Servicenfe(url("/servicenfe/WSAdmin"), new QName(NFE, "servicenfe")).getWSAdminPort(), "senha");
        admin.gerarLogErroEnvio(CNPJ, 7, (short) 1, "REF7", "falha de teste");
        assertTrue(standIn.getRepositorio().getLog().get(0).contains("falha de teste"));

        WSSaidaNF semSenha = porta(new br.com.alnevan.nfe.Servicenfe(url("/servicenfe/WSSaidaNF"), new QName(NFE, "servicenfe")).getWSSaidaNFPort(), "errada");
        assertThrows(WebServiceException.class, () -> semSenha.consultar(CNPJ, "100", (short) 1));
    }

    @Test
    void cteEnvioEventoAverbacaoECteOs() throws Exception {
        br.com.alnevan.cte.emissao.WSEmissao ws = porta(new br.com.alnevan.cte.emissao.Servicecte(url("/servicecte/WSEmissao"), new QName(CTE, "servicecte")).getWSEmissaoPort(), "senha");
        br.com.alnevan.cte.evento.WSEvento evento = porta(new br.com.alnevan.cte.evento.Servicecte(url("/servicecte/WSEvento"), new QName(CTE, "servicecte")).getWSEventoPort(), "senha");
        br.com.alnevan.cte.averbacao.WSAverbacao averbacao = porta(new br.com.alnevan.cte.averbacao.Servicecte(url("/servicecte/WSAverbacao"), new QName(CTE, "servicecte")).getWSAverbacaoPort(), "senha");

        br.com.alnevan.cte.emissao.CTe cte = new br.com.alnevan.cte.emissao.CTe();
        br.com.alnevan.cte.emissao.Emitente emitente = new br.com.alnevan.cte.emissao.Emitente();
        emitente.setCnpj(CNPJ);
        emitente.setNrUF((short) 35);
        cte.setEmitente(emitente);
        cte.setNrSerie((short) 1);
        cte.setNrConhecimento(100);
        cte.setNrAleatorio("12345678");
        cte.setDataEmissao(DatatypeFactory.newInstance().newXMLGregorianCalendar("2024-05-10T10:00:00-03:00"));
        br.com.alnevan.cte.emissao.CTeNormal normal = new br.com.alnevan.cte.emissao.CTeNormal();
        br.com.alnevan.cte.emissao.SeguroCarga seguro = new br.com.alnevan.cte.emissao.SeguroCarga();
        seguro.setNomeSeguradora("SEGURADORA");
        seguro.setNrApolice("AP1");
        seguro.setValorCarga(1500.0);
        normal.getSeguroCarga().add(seguro);
        cte.setInformacaoCTeNormal(normal);

        br.com.alnevan.cte.emissao.RetEnvioCTe envio = ws.enviar(cte);
        assertEquals(br.com.alnevan.cte.emissao.StatusEnvio.SUCESSO, envio.getStatus(), envio.getMsg());
        assertEquals(br.com.alnevan.cte.emissao.StatusConsultaEnvio.EM_PROCESSAMENTO, ws.obterRetornoEnvio(envio.getId()).getStatus());
        br.com.alnevan.cte.emissao.RetConsultaEnvioCTe retorno = ws.obterRetornoEnvio(envio.getId());
        assertEquals(br.com.alnevan.cte.emissao.StatusConsultaEnvio.AUTORIZADA, retorno.getStatus());
        String chave = retorno.getChaveAcesso();
        assertEquals("35240512345678000195570010000001001123456789", chave);

        br.com.alnevan.cte.averbacao.RetAverbacao averbado = averbacao.averbar(chave);
        assertEquals(br.com.alnevan.cte.averbacao.StatusAverbacao.AVERBADO, averbado.getStatus());
        assertEquals("AP1", averbado.getSeguro().get(0).getNumeroApolice());
        assertNotNull(averbado.getProtocolo().getNrProtocolo());
        assertEquals(br.com.alnevan.cte.averbacao.StatusAverbacao.CANCELADO, averbacao.cancelar(chave).getStatus());

        br.com.alnevan.cte.evento.Elemento elemento = new br.com.alnevan.cte.evento.Elemento();
        elemento.setGrupo("ide");
        elemento.setCampo("xObs");
        elemento.setValor("nova observacao");
        assertEquals((short) 1, (short) evento.registrarCartaCorrecao(CNPJ, chave, java.util.List.of(elemento), "u").getNrSequencial());
        assertEquals((short) 2, (short) evento.registrarCartaCorrecao(CNPJ, chave, java.util.List.of(elemento), "u").getNrSequencial());
        assertEquals(br.com.alnevan.cte.evento.StatusEvento.SUCESSO, evento.registrarCancelamento(CNPJ, chave, "cancelado por erro de digitacao", "u").getStatus());
        assertEquals(br.com.alnevan.cte.emissao.StatusCancelamento.ERRO_JA_CANCELADO, ws.cancelar(CNPJ, "100", (short) 1, "cancelado por erro de digitacao", "u").getStatus());
        assertEquals(br.com.alnevan.cte.emissao.StatusConsulta.CANCELADO, ws.consultar(CNPJ, "100", (short) 1, br.com.alnevan.cte.emissao.ModeloDocumento.CTE).getStatus());
        assertEquals(br.com.alnevan.cte.emissao.StatusInutilizacao.ERRO_INUTILIZACAO, ws.inutilizar(CNPJ, 24, (short) 1, 100, 100, "numeracao pulada no sistema", "u").getStatus());

        br.com.alnevan.cteos.emissao.WSEmissaoOs os = porta(new br.com.alnevan.cteos.emissao.Servicecte(url("/servicecte/WSEmissaoOs"), new QName(CTE, "servicecte")).getWSEmissaoOsPort(), "senha");
        br.com.alnevan.cteos.evento.WSEventoOs eventoOs = porta(new br.com.alnevan.cteos.evento.Servicecte(url("/servicecte/WSEventoOs"), new QName(CTE, "servicecte")).getWSEventoOsPort(), "senha");
        br.com.alnevan.cteos.emissao.CTeNormal cteOs = new br.com.alnevan.cteos.emissao.CTeNormal();
        br.com.alnevan.cteos.emissao.Emitente emitenteOs = new br.com.alnevan.cteos.emissao.Emitente();
        emitenteOs.setCnpj(CNPJ);
        emitenteOs.setUf("SP");
        cteOs.setEmitente(emitenteOs);
        cteOs.setNrSerie((short) 1);
        cteOs.setNrConhecimento(100);
        cteOs.setNrAleatorio("12345678");
        cteOs.setDataEmissao(cte.getDataEmissao());
        cteOs.setTomador(new br.com.alnevan.cteos.emissao.Tomador());
        cteOs.setValorTotalPrestacao(10.0);
        br.com.alnevan.cteos.emissao.RetEnvioCTeOS envioOs = os.registrarCteOsNormal(cteOs);
        assertEquals(br.com.alnevan.cteos.emissao.StatusEnvio.AUTORIZADO, envioOs.getStatus(), envioOs.getMsg());
        assertEquals("35240512345678000195670010000001001123456781", envioOs.getChaveAcesso());
        br.com.alnevan.cteos.emissao.RetEnvioCTeOS repetido = os.registrarCteOsNormal(cteOs);
        assertEquals(br.com.alnevan.cteos.emissao.StatusEnvio.ERRO_CT_JA_AUTORIZADO, repetido.getStatus());
        assertEquals(envioOs.getId(), repetido.getId());

        br.com.alnevan.cteos.evento.InfoGTV gtv = new br.com.alnevan.cteos.evento.InfoGTV();
        gtv.setRemetente(new br.com.alnevan.cteos.evento.RemetenteGTV());
        gtv.setDestinatario(new br.com.alnevan.cteos.evento.DestinatarioGTV());
        assertEquals(br.com.alnevan.cteos.evento.StatusEvento.ERRO_VALIDACAO, eventoOs.registrarGtv(CNPJ, envioOs.getChaveAcesso(), java.util.List.of(gtv), "u").getStatus());
        gtv.getInfoEspecie().add(new br.com.alnevan.cteos.evento.InfoEspecie());
        assertEquals(br.com.alnevan.cteos.evento.StatusEvento.SUCESSO, eventoOs.registrarGtv(CNPJ, envioOs.getChaveAcesso(), java.util.List.of(gtv), "u").getStatus());
        assertEquals(br.com.alnevan.cteos.evento.StatusEvento.SUCESSO, eventoOs.registrarCancelamento(CNPJ, envioOs.getChaveAcesso(), "cancelado por erro de digitacao", "u").getStatus());
        assertEquals(br.com.alnevan.cteos.evento.StatusEvento.ERRO_DUPLICIDADE, eventoOs.registrarCancelamento(CNPJ, envioOs.getChaveAcesso(), "cancelado por erro de digitacao", "u").getStatus());
        assertEquals(br.com.alnevan.cteos.emissao.StatusConsulta.CANCELADO, os.consultar(CNPJ, "100", (short) 1).getStatus());
    }
}
