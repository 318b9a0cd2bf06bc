/*
 * Parses MDF-e issue and event text files through factories keyed only by the file's version tag.
 * Each issue test checks values deep in the Mdfe tree. The {2.08} result also goes through a JAXB
 * marshal and unmarshal round trip. Other tests edit fixture text with string replacements to
 * prove per-version rules: field counts, records accepted only from a given version, and ids that
 * must be defined in the same file. The event tests check cancellation, closure and payment. They
 * also check that a file without record 000 gives null, not the last event parsed.
 */
package br.com.alnevan.parse.txt.mdfe;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import br.com.alnevan.enumerations.TipoEvento;
import br.com.alnevan.parse.ParseEnvioException;
import br.com.alnevan.parse.txt.mdfe.factory.ParseTXTEnvioMDFEFactory;
import br.com.alnevan.parse.txt.mdfe.factory.ParseTXTEventoMDFEFactory;
import br.com.alnevan.xml.mdfe.envio.InfoPagamento;
import br.com.alnevan.xml.mdfe.envio.Mdfe;
import br.com.alnevan.xml.mdfe.envio.MunicipioDescarregamento;
import br.com.alnevan.xml.mdfe.envio.Rodoviario;
import br.com.alnevan.xml.mdfe.envio.UnidadeTransporte;
import br.com.alnevan.xml.mdfe.evento.EventoMDFE;
import br.com.alnevan.xml.mdfe.evento.EventoPagamento;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.StringReader;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.util.Calendar;
import java.util.List;
import java.util.Scanner;

import javax.xml.bind.JAXBContext;

import org.junit.jupiter.api.Test;

/** MDF-e TXT files through the factories, as the producer picks them: version tag = first token of line 1. */
class MdfeTxtParseTest {

    /**
     * Access key shared by the cancellation and payment fixtures. It is compared both with the
     * parsed key and with the text of the marshalled payment XML.
     */
    private static final String CHAVE_MDFE = "35240111222333000181580010000000011000000015";

    private static byte[] ler(String nome) throws Exception {
        try (InputStream in = MdfeTxtParseTest.class.getResourceAsStream("/mdfe/" + nome)) {
            return in.readAllBytes();
        }
    }

    private static String versao(byte[] arquivo) {
        return new Scanner(new ByteArrayInputStream(arquivo), StandardCharsets.ISO_8859_1).next();
    }

    private static Mdfe envio(byte[] arquivo) throws Exception {
        // Unlike the CT-e factories, the MDF-e ones take only the version tag. The stream is
        // re-read from byte zero, so the parser sees the version line too.
        return ParseTXTEnvioMDFEFactory.getFactory(versao(arquivo)).parse(new ByteArrayInputStream(arquivo));
    }

    private static EventoMDFE evento(String nome) throws Exception {
        byte[] arquivo = ler(nome);
        return ParseTXTEventoMDFEFactory.getFactory(versao(arquivo)).parse(new ByteArrayInputStream(arquivo));
    }

    /** {2.08}, then the manifest goes through the JAXB context MDFeInterface marshals it with. */
    @Test
    void envioV208() throws Exception {
        // {2.08} fixture; its assertions span header, emitter, totals, road modal with vehicle,
        // driver, contractor, CIOT and payment, loading and unloading municipalities, and
        // insurance.
        Mdfe mdfe = envio(ler("MDFE_ENVI_v208.TXT"));

        assertEquals(1, mdfe.getNumero());
        assertEquals(1, mdfe.getSerie());
        assertEquals(10, mdfe.getDataEmissao().getHour());
        assertEquals("11222333000181", mdfe.getEmitente().getCnpj());
        assertEquals((short) 35, mdfe.getEmitente().getNrIbgeUf());
        assertEquals(1000.0, mdfe.getTotais().getPesoBruto());
        assertEquals(15000.0, mdfe.getTotais().getValorTotalCarga());
        assertEquals("INFO CONTRIB", mdfe.getInfoAdicional().getInfoContribuinte());
        assertTrue(mdfe.isParticipaCanalVerde());
        Rodoviario rodo = mdfe.getModal().getRodoviario();
        assertEquals("ABC1D23", rodo.getVeiculo().getPlaca());
        assertEquals("123456789", rodo.getVeiculo().getRenavam());
        assertEquals("12345678909", rodo.getMotorista().get(0).getCpf());
        assertEquals("CT-77", rodo.getInfoContratante().get(0).getNumeroContrato());
        assertEquals(2500.0, rodo.getInfoContratante().get(0).getValorContrato());
        assertEquals("123456789012", rodo.getInfoCiot().get(0).getCiot());
        InfoPagamento pag = rodo.getInfoPagamento().get(0);
        assertEquals("001", pag.getBanco().getBanco());
        assertEquals(2500.0, pag.getComponentes().get(0).getValor());
        assertEquals(2, pag.getParcelas().get(0).getVencimento().getMonth());
        assertEquals(3550308, mdfe.getInfoCarregamento().getMunicipio().get(0).getNrMunicipio());
        MunicipioDescarregamento desc = mdfe.getInfoDescarregamento().getMunicipio().get(0);
        assertEquals(3304557, desc.getNrMunicipio());
        assertEquals("35240111222333000181550010000000011000000010", desc.getNfe().get(0).getChaveAcesso());
        assertEquals("AVERB0001", mdfe.getSeguro().get(0).getNumeroAverbacao().get(0));

        // Round trip: the parsed manifest is marshalled to XML and unmarshalled again. Fields deep
        // in the tree (emitter CNPJ, NF-e key under the unloading municipality, installment value)
        // must survive. The round trip fails if the parser builds objects JAXB cannot write or
        // read back.
        JAXBContext ctx = JAXBContext.newInstance(Mdfe.class);
        StringWriter xml = new StringWriter();
        ctx.createMarshaller().marshal(mdfe, xml);
        Mdfe lido = (Mdfe) ctx.createUnmarshaller().unmarshal(new StringReader(xml.toString()));
        assertEquals("11222333000181", lido.getEmitente().getCnpj());
        assertEquals("35240111222333000181550010000000011000000010",
                lido.getInfoDescarregamento().getMunicipio().get(0).getNfe().get(0).getChaveAcesso());
        assertEquals(2500.0, lido.getModal().getRodoviario().getInfoPagamento().get(0).getParcelas().get(0).getValor());
    }

    @Test
    void envioV100() throws Exception {
        Mdfe mdfe = envio(ler("MDFE_ENVI_v100.TXT"));

        assertEquals(2, mdfe.getNumero());
        assertEquals("ROM0002", mdfe.getNrReferencia());
        assertEquals(10000.0, mdfe.getTotais().getPesoBruto());
        assertEquals("11222333000181", mdfe.getEmitente().getCnpj());
        assertEquals("12345678", mdfe.getModal().getRodoviario().getRntrc());
        assertEquals(10000, mdfe.getModal().getRodoviario().getVeiculo().getTara());
        assertNull(mdfe.getModal().getRodoviario().getVeiculo().getProprietario());
        assertEquals("35240111222333000181550010000000011000000010",
                mdfe.getInfoDescarregamento().getMunicipio().get(0).getNfe().get(0).getChaveAcesso());
    }

    /** Record counts and the records each version adds (016 from {1.01}, 017 from {1.02}, 023 and canal verde from {2.04}). */
    @Test
    void envioLayoutPorVersao() throws Exception {
        String v208 = new String(ler("MDFE_ENVI_v208.TXT"), StandardCharsets.ISO_8859_1);
        // Turning "|SP|35||" into "|SP|35|" removes one empty field from record 001. The message
        // must report the count it found, 15.
        ParseEnvioException erro = assertThrows(ParseEnvioException.class,
                () -> envio(v208.replace("|SP|35||", "|SP|35|").getBytes(StandardCharsets.ISO_8859_1)));
        assertTrue(erro.getMessage().startsWith("ERRO_LAYOUT: "), erro.getMessage());
        assertTrue(erro.getMessage().contains("A linha 001 possui: 15 campos"), erro.getMessage());

        // Records 016 and 017 are appended to a {1.00} file. Neither is accepted there, and the
        // message holds both ids run together as "1617".
        String v100 = new String(ler("MDFE_ENVI_v100.TXT"), StandardCharsets.ISO_8859_1) + "016|MG\n017|PEDIDO|4500123\n";
        erro = assertThrows(ParseEnvioException.class, () -> envio(v100.getBytes(StandardCharsets.ISO_8859_1)));
        assertEquals("ERRO_LAYOUT: 1617", erro.getMessage());
        // The same text tagged {1.02} parses. The 016 value becomes a route UF, and the 017 value
        // becomes a complementary-information description.
        Mdfe v102 = envio(v100.replace("{1.00}", "{1.02}").getBytes(StandardCharsets.ISO_8859_1));
        assertEquals("MG", v102.getInfoPercurso().getUf().get(0));
        assertEquals("4500123", v102.getInfoAdicional().getInfoCpl().get(0).getDescricao());

        // Downgrades the {2.08} fixture to {2.04}. Five empty fields after the total value are
        // dropped, and one numeric field loses two zeros while the gross weight checked below
        // stays 1000.0. With (?m), ^ matches at each line start, so every line of records 008,
        // 025, 026 and 027 is removed along with its newline.
        String v204 = v208.replace("{2.08}", "{2.04}")
                .replace("|1500000|||||INFO CONTRIB|", "|1500000|INFO CONTRIB|")
                .replace("|10000000|", "|100000|")
                .replaceAll("(?m)^0(08|25|26|27)\\|.*\\n", "");
        Mdfe mdfe = envio(v204.getBytes(StandardCharsets.ISO_8859_1));
        // Canal verde is already read in {2.04}, the first version with it.
        assertTrue(mdfe.isParticipaCanalVerde());
        assertEquals(1000.0, mdfe.getTotais().getPesoBruto());
        assertEquals("11222333000181", mdfe.getModal().getRodoviario().getInfoCiot().get(0).getCnpjCpf());
    }

    /** An id the file never defines is refused, also after a file that defined it (011 to municipality 2, v1 009 likewise). */
    @Test
    void envioIdNaoDefinidoNoArquivo() throws Exception {
        String v208 = new String(ler("MDFE_ENVI_v208.TXT"), StandardCharsets.ISO_8859_1);
        // The first parse redefines municipality 1 as 2 in record 010 and points 011 at 2, so it
        // succeeds. The next parse points 011 at 2 while the file defines only 1. It must fail
        // even though the previous file defined 2, which proves that ids are not kept between
        // parses.
        envio(v208.replace("010|1|", "010|2|").replace("011|1|1|", "011|1|2|").getBytes(StandardCharsets.ISO_8859_1));
        ParseEnvioException erro = assertThrows(ParseEnvioException.class,
                () -> envio(v208.replace("011|1|1|", "011|1|2|").getBytes(StandardCharsets.ISO_8859_1)));
        // {2.08} reports the failing record in a message that names line ID 011.
        assertTrue(erro.getMessage().startsWith("ERRO_LAYOUT: Ocorreu um erro ao ler a linha ID = 011"), erro.getMessage());

        String v100 = new String(ler("MDFE_ENVI_v100.TXT"), StandardCharsets.ISO_8859_1);
        // The same check for {1.00}, where records 008 and 009 play the parts of 010 and 011.
        envio(v100.replace("008|1|", "008|2|").replace("009|1|1|", "009|1|2|").getBytes(StandardCharsets.ISO_8859_1));
        erro = assertThrows(ParseEnvioException.class,
                () -> envio(v100.replace("009|1|1|", "009|1|2|").getBytes(StandardCharsets.ISO_8859_1)));
        // In {1.00} the message is only the record id, 9.
        assertEquals("ERRO_LAYOUT: 9", erro.getMessage());
    }

    @Test
    void eventos() throws Exception {
        EventoMDFE canc = evento("MDFE_EVTI_cancelamento.TXT");
        assertEquals(TipoEvento.CANCELAMENTO, canc.getTipoEvento());
        assertEquals(CHAVE_MDFE, canc.getChaveAcesso());
        assertEquals("ERRO NA EMISSAO DO MANIFESTO", canc.getJustificativa());
        // a file with no record 000 gives no event, not the previous file's cancellation again
        assertNull(ParseTXTEventoMDFEFactory.getFactory("{1.02}").parse(new ByteArrayInputStream("{1.02}\n".getBytes())));

        EventoMDFE enc = evento("MDFE_EVTI_encerramento.TXT");
        assertEquals(TipoEvento.ENCERRAMENTO, enc.getTipoEvento());
        // Calendar.setTime takes a java.util.Date. The day of month is read in the default time
        // zone, so a zone far from the file's could shift it away from 6.
        Calendar data = Calendar.getInstance();
        data.setTime(enc.getDataEncerramento());
        assertEquals(6, data.get(Calendar.DAY_OF_MONTH));
        // The IBGE code comes back as a String, not a number.
        assertEquals("3304557", enc.getNrIbge());
        assertEquals("RIO DE JANEIRO", enc.getMunicipio());
        assertEquals("RJ", enc.getUf());

        EventoMDFE pag = evento("MDFE_EVTI_pagamento.TXT");
        assertEquals(TipoEvento.PAGAMENTO, pag.getTipoEvento());
        EventoPagamento ep = pag.getEvento();
        assertEquals(CHAVE_MDFE, ep.getChaveAcesso());
        assertEquals(Integer.valueOf(7), ep.getNrReferenciaViagem());
        assertEquals(2500.0, ep.getInfoPagamento().get(0).getValorContrato());
        // Both installment lines of the payment file are kept, not only the last.
        assertEquals(2, ep.getInfoPagamento().get(0).getParcelas().size());
        StringWriter xml = new StringWriter();
        // Only EventoPagamento is marshalled. The check relies on the JAXB mapping naming the key
        // element chaveAcesso.
        JAXBContext.newInstance(EventoPagamento.class).createMarshaller().marshal(ep, xml);
        assertTrue(xml.toString().contains("<chaveAcesso>" + CHAVE_MDFE + "</chaveAcesso>"), xml.toString());
    }

    /** {1.00}: every seal line (013, 014) of a unit and every authorised party (015) is kept. */
    @Test
    void envioV100VariosLacresEAutorizados() throws Exception {
        // A unit (011) with a cargo unit (012), two 013 and two 014 seal lines, and two 015
        // parties are appended to the {1.00} fixture. The lists must hold every line in file
        // order, so a line that overwrote the one before would fail.
        String v100 = new String(ler("MDFE_ENVI_v100.TXT"), StandardCharsets.ISO_8859_1)
                + "011|1|1|1|ABC1D23|100\n012|1|1|1|CONT0001|100\n013|1|LT1\n013|1|LT2\n014|1|LC1\n014|1|LC2\n"
                + "015|11222333000181\n015|12345678909\n";
        Mdfe mdfe = envio(v100.getBytes(StandardCharsets.ISO_8859_1));
        UnidadeTransporte ut = mdfe.getInfoDescarregamento().getMunicipio().get(0).getNfe().get(0).getUnidadeTransporte().get(0);
        assertEquals(List.of("LT1", "LT2"), ut.getLacres().getNrLacre());
        assertEquals(List.of("LC1", "LC2"), ut.getUnidadeCarga().get(0).getLacres().getNrLacre());
        assertEquals(List.of("11222333000181", "12345678909"), mdfe.getPermitidos().getCnpjCpf());
    }
}
