/*
 * Runs the NF-e TXT parsers: each test loads a sample from the /nfe/ test resources as UTF-8 text,
 * derives the version the way the producer does, gets a parser from the matching factory and
 * checks the Nf or request object it returns. Many tests reach records the samples lack by
 * replacing or inserting lines in a sample, or by building whole files with the linha helper.
 * Envio files go through ParseTXTEnvioNFEFactory with QUEBRA; SEFAZ-layout files go through
 * ParseTXTSefazFactory and yield a list of notes; the cancel, inutilização, query, event and
 * status factories share the same version and mark handling.
 */
package br.com.alnevan.parse.txt.nfe;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import br.com.alnevan.enumerations.SituacaoTributariaIBSCBS;
import br.com.alnevan.monitor.EnvioConsulta;
import br.com.alnevan.nfe.CofinsOutros;
import br.com.alnevan.nfe.Combustivel;
import br.com.alnevan.nfe.FinalidadeEmissao;
import br.com.alnevan.nfe.FormaPagamento;
import br.com.alnevan.nfe.Icmsn00;
import br.com.alnevan.nfe.Icmssn500;
import br.com.alnevan.nfe.Item;
import br.com.alnevan.nfe.Medicamento;
import br.com.alnevan.nfe.Nf;
import br.com.alnevan.nfe.PisOutros;
import br.com.alnevan.nfe.TipoRestricao;
import br.com.alnevan.nfe.Tributos;
import br.com.alnevan.nfe.Volume;
import br.com.alnevan.parse.ParseEnvioException;
import br.com.alnevan.parse.txt.nfe.factory.ParseTXTCancelFactory;
import br.com.alnevan.parse.txt.nfe.factory.ParseTXTConsultaNFeFactory;
import br.com.alnevan.parse.txt.nfe.factory.ParseTXTConsultaStatusFactory;
import br.com.alnevan.parse.txt.nfe.factory.ParseTXTEnvioNFEFactory;
import br.com.alnevan.parse.txt.nfe.factory.ParseTXTEventoFactory;
import br.com.alnevan.parse.txt.nfe.factory.ParseTXTInutFactory;
import br.com.alnevan.parse.txt.nfe.factory.ParseTXTSefazFactory;
import br.com.alnevan.util.nfe.Util;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * NF-e TXT files through the factories, as the producer picks them: version tag = first token of
 * line 1, line-break mark = the default of Parametros.charQuebraLinha ("#"). SEFAZ layout: version =
 * second field of the "A" line.
 */
class NfeTxtParseTest {

    /**
     * Passed to every factory that takes a line-break mark, not only the envio one.
     */
    private static final String QUEBRA = "#";

    /**
     * Samples are decoded as UTF-8 and encoded back the same way by in, so text edits between the
     * two keep the bytes consistent.
     */
    private static String ler(String nome) throws Exception {
        try (InputStream in = NfeTxtParseTest.class.getResourceAsStream("/nfe/" + nome)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private static InputStream in(String texto) {
        return new ByteArrayInputStream(texto.getBytes(StandardCharsets.UTF_8));
    }

    private static String versao(String texto) {
        // trim drops leading blank lines, and splitting on the first whitespace run with limit 2
        // keeps only the tag: "{1.04}\n000|..." gives "{1.04}".
        return texto.trim().split("\\s+", 2)[0];
    }

    private static Nf envio(String texto) throws Exception {
        return ParseTXTEnvioNFEFactory.getFactory(versao(texto), QUEBRA).parse(in(texto));
    }

    @Test
    void envioV400() throws Exception {
        Nf nf = envio(ler("NFE_ENVI_v400.TXT"));

        assertEquals("REF400", nf.getNrReferencia());
        assertEquals("55", nf.getModeloDocumento());
        assertEquals((short) 1, nf.getSerie());
        assertEquals(123, nf.getNumeroDocumentoFiscal());
        assertEquals(2024, nf.getDataEmissao().getYear());
        assertEquals(10, nf.getDataEmissao().getHour());
        assertEquals(FinalidadeEmissao.NORMAL, nf.getFinalidadeEmissao());
        // The newline in the expected value is produced by the parser, which receives QUEBRA as
        // its line-break mark.
        assertEquals("OBS\nLINHA2", nf.getInfoContribuinte());
        assertEquals("11222333000181", nf.getEmitente().getNrCnpj());
        assertEquals((short) 35, nf.getEmitente().getNrIbgeUf());
        assertEquals(100.0, nf.getTotais().getValorNF());
        Item item = nf.getItens().get(0);
        assertEquals("P001", item.getCodigoProduto());
        assertEquals(2.0, item.getQuantidadeComercial());
        assertEquals(50.0, item.getValorUnitario());
        // The cast throws ClassCastException, failing the test, if the item's ICMS record built
        // another group.
        Icmsn00 icms = (Icmsn00) item.getIcms();
        assertEquals(100.0, icms.getBaseCalculo());
        assertEquals(18.0, icms.getValor());
    }

    /** {2.00}: line 000 carries the payment form (indPag) between the nature of the operation and the model. */
    @Test
    void envioV200() throws Exception {
        Nf nf = envio(ler("NFE_ENVI_v200.TXT"));

        assertEquals(FormaPagamento.APRAZO, nf.getFormaPagamento());
        assertEquals((short) 1, nf.getSerie());
        assertEquals(200, nf.getNumeroDocumentoFiscal());
        assertEquals(18.0, nf.getTotais().getValorICMS());
        assertEquals(100.0, nf.getTotais().getValorNF());
        assertEquals("OBS\nLINHA2", nf.getInfoContribuinte());
    }

    /** {3.00}: as {2.00}, indPag before the model in line 000. */
    @Test
    void envioV300() throws Exception {
        Nf nf = envio(ler("NFE_ENVI_v300.TXT"));

        assertEquals(FormaPagamento.AVISTA, nf.getFormaPagamento());
        assertEquals("55", nf.getModeloDocumento());
        assertEquals(300, nf.getNumeroDocumentoFiscal());
        assertEquals(18.0, nf.getTotais().getValorICMS());
        assertEquals(100.0, nf.getTotais().getValorNF());
        assertEquals("OBS\nLINHA2", nf.getInfoContribuinte());
    }

    /** {4.06} has a parser of its own in the factory, which reads the IBS/CBS records. */
    @Test
    void envioV406IbsCbs() throws Exception {
        Nf nf = envio(ler("NFE_ENVI_v406.TXT"));

        assertEquals("REF406", nf.getNrReferencia());
        assertEquals(124, nf.getNumeroDocumentoFiscal());
        assertEquals(3550308, nf.getNrIbgeMunicipioFatoGeradorIbsCbs());
        Item item = nf.getItens().get(0);
        assertEquals(100.0, item.getValorTotal());
        Tributos tributos = item.getTributos();
        assertEquals(SituacaoTributariaIBSCBS.CST_000, tributos.getSituacaoTributaria());
        assertEquals("000001", tributos.getClassificacaoTributaria());
        assertEquals("1", tributos.getDoacao());
        assertEquals(100.0, tributos.getIbsCbs().getBaseCalculo());
        assertEquals(0.1, tributos.getIbsCbs().getUf().getValor());
        assertEquals(0.9, tributos.getIbsCbs().getFederal().getValor());
        // With no municipal record in the file the municipal group stays null.
        assertNull(tributos.getIbsCbs().getMunicipal());
        assertEquals(101.0, nf.getTotais().getValorTotal());
        assertEquals(0.9, nf.getTotais().getIbsCbs().getCbs().getValorCbs());
    }

    /** SEFAZ layout 2.00: the B line carries indPag and mod before serie. */
    @Test
    void envioSefaz() throws Exception {
        String texto = ler("NFE_ENVI_sefaz.TXT");
        // The version is the second "|" field of the second line: a line "A|2.00|..." gives
        // "2.00".
        String versao = texto.split("\\r?\\n")[1].split("\\|")[1];

        // The SEFAZ parser returns a list of notes, here cast to Nf one by one.
        List<?> notas = ParseTXTSefazFactory.getFactory(versao).parse(in(texto));

        assertEquals(1, notas.size());
        Nf nf = (Nf) notas.get(0);
        assertEquals((short) 1, nf.getSerie());
        assertEquals(125, nf.getNumeroDocumentoFiscal());
        assertEquals(2, nf.getDataEmissao().getDay());
        assertEquals(10, nf.getDataEntradaSaida().getHour());
        assertEquals("11222333000181", nf.getEmitente().getNrCnpj());
        assertEquals("44555666000199", nf.getDestinatario().getNrCnpjCpf());
        assertEquals(18.0, ((Icmsn00) nf.getItens().get(0).getIcms()).getValor());
        assertEquals(100.0, nf.getTotais().getValorNF());
    }

    @Test
    void arquivosDosOutrosServicos() throws Exception {
        String canc = ler("NFE_CANI_v200.TXT");
        Util.EnvCancelamento cancelamento = ParseTXTCancelFactory.getFactory(versao(canc), QUEBRA).parse(in(canc));
        // For this sample the cancel factory builds the EnvCancelamentoV200 subtype, the only one
        // carrying nrIE.
        assertTrue(cancelamento instanceof Util.EnvCancelamentoV200);
        assertEquals("123", cancelamento.nrDocumento);
        assertEquals("CANCELAMENTO POR ERRO DE DIGITACAO", cancelamento.justificativa);
        assertEquals("123456789012", ((Util.EnvCancelamentoV200) cancelamento).nrIE);

        String inut = ler("NFE_INTI.TXT");
        Util.EnvInutilizacao inutilizacao = ParseTXTInutFactory.getFactory(versao(inut), QUEBRA).parse(in(inut));
        assertEquals("11222333000181", inutilizacao.cnpjEmitente);
        assertEquals("10", inutilizacao.nrIni);
        assertEquals("20", inutilizacao.nrFim);

        String cons = ler("NFE_CONS.TXT");
        EnvioConsulta consulta = ParseTXTConsultaNFeFactory.getFactory(versao(cons), QUEBRA).parse(in(cons));
        assertEquals(123, consulta.getNrDocumento());
        assertEquals((short) 1, consulta.getNrSerie());
        assertEquals("123456789012", consulta.getNrIe());

        String even = ler("NFE_EVEN_v101.TXT");
        // The event factory's result must be cast to EnvEvento101 to reach its fields.
        Util.EnvEvento101 evento = (Util.EnvEvento101) ParseTXTEventoFactory.getFactory(versao(even), QUEBRA).parse(in(even));
        assertEquals("35240511222333000181550010000001251000001251", evento.chaveAcesso);
        assertEquals("0", evento.tpEvento);
        assertEquals("CORRIGIR O ENDERECO\nDO DESTINATARIO", evento.dsDescricao);

        String stat = ler("NFE_STATUS.TXT");
        Util.EnvConsultaStatus status = ParseTXTConsultaStatusFactory.getFactory(versao(stat), QUEBRA).parse(in(stat));
        assertEquals("11222333000181", status.cnpjEmitente);
        assertEquals("123456789012", status.nrIe);
    }

    /** A record with one field short gives the layout error naming its line. */
    @Test
    void quantidadeDeCamposErrada() throws Exception {
        String v400 = ler("NFE_ENVI_v400.TXT").replaceFirst("\\|1\\|1\\|1\\n", "|1|1\n");
        ParseEnvioException erro400 = assertThrows(ParseEnvioException.class, () -> envio(v400));
        assertEquals("ERRO_LAYOUT: 0", erro400.getMessage());

        // The {4.06} parser reports differently: its message names the line with its zeros and a
        // field count, so only a fragment is checked.
        String v406 = ler("NFE_ENVI_v406.TXT").replaceFirst("\\|000001\\|10000\\n", "|000001\n");
        ParseEnvioException erro406 = assertThrows(ParseEnvioException.class, () -> envio(v406));
        assertTrue(erro406.getMessage().contains("A linha 014 possui: 335 campos"), erro406.getMessage());
    }

    /** SEFAZ 2.00: N10g (Simples Nacional, CSOSN 500) reads the retained ST values after the CSOSN. */
    @Test
    void envioSefazIcmsSn500() throws Exception {
        // The N02 line of the sample gives way to N10g, with CSOSN 500 followed by the two
        // retained ST values.
        String texto = ler("NFE_ENVI_sefaz.TXT").replace("N02|0|00|3|100.00|18.00|18.00|", "N10g|0|500|10.00|1.80|");

        // The version is passed directly as "2.00" instead of being read from the text.
        Icmssn500 icms = (Icmssn500) ((Nf) ParseTXTSefazFactory.getFactory("2.00").parse(in(texto)).get(0)).getItens().get(0).getIcms();

        assertEquals(10.0, icms.getValorBCRetST());
        assertEquals(1.8, icms.getValorRetST());
    }

    /** SEFAZ 2.00: the quantity of PIS and COFINS "outros" by quantity (Q10, S09) has four decimals. */
    @Test
    void envioSefazQuantidadePisCofinsOutros() throws Exception {
        // The PIS (Q) and COFINS (S) groups go right after N02, each with a 99 CST line and a
        // quantity line whose "10.0000" must read as 10.0.
        String texto = ler("NFE_ENVI_sefaz.TXT").replace("N02|0|00|3|100.00|18.00|18.00|\n",
                "N02|0|00|3|100.00|18.00|18.00|\nQ|\nQ05|99|1.00|\nQ10|10.0000|0.1000|\nS|\nS05|99|2.00|\nS09|10.0000|0.2000|\n");

        Item item = ((Nf) ParseTXTSefazFactory.getFactory("2.00").parse(in(texto)).get(0)).getItens().get(0);

        assertEquals(10.0, ((PisOutros) item.getPis()).getQuantidadeVendida());
        assertEquals(10.0, ((CofinsOutros) item.getCofins()).getQuantidadeVendida());
    }

    /** Cane lines 021 to 023 of the NF-e, as {2.00} to {4.04} read them: one 021 then its 022 and 023. */
    private static final String CANA = "021|2024/2025|05/2024|10000000000000|5000000000000|15000000000000|100000|2000|98000\n"
            + "022|1|10000000000000\n"
            + "023|FRETE|2000\n";

    /** {4.00}: line 017 has 3 fields (item, ANVISA code, maximum price), and lines 021 to 023 are read. */
    @Test
    void envioV400MedicamentoECana() throws Exception {
        // The 017 line's maximum price "1550" reads as 15.5.
        Nf nf = envio(ler("NFE_ENVI_v400.TXT") + "017|1|1234567890123|1550\n" + CANA);

        Medicamento medicamento = nf.getItens().get(0).getMedicamento().get(0);
        assertEquals("1234567890123", medicamento.getCodigoAnvisa());
        assertEquals(15.5, medicamento.getPrecoMaximo());
        assertEquals("2024/2025", nf.getRegistroCana().getIdentificacaoSafra());
        assertEquals(1000.0, nf.getRegistroCana().getQtdeFornecimentoMes());
        assertEquals(980.0, nf.getRegistroCana().getValorLiquido());
        assertEquals((short) 1, nf.getRegistroCana().getFornecimentoDiario().get(0).getNrDia());
        assertEquals("FRETE", nf.getRegistroCana().getDeducaoCana().get(0).getDescricao());
        assertEquals(20.0, nf.getRegistroCana().getDeducaoCana().get(0).getValor());
    }

    /** {2.00}: line 017 has 6 fields (item, batch, batch quantity, dates, maximum price), and lines 021 to 023 are read. */
    @Test
    void envioV200MedicamentoECana() throws Exception {
        // In the 6-field 017 the batch quantity "1500" reads as 1.5 and the price "1550" as 15.5.
        Nf nf = envio(ler("NFE_ENVI_v200.TXT") + "017|1|LOTE1|1500|20240101000000|20260101000000|1550\n" + CANA);

        Medicamento medicamento = nf.getItens().get(0).getMedicamento().get(0);
        assertEquals("LOTE1", medicamento.getNrLote());
        assertEquals(1.5, medicamento.getQuantidadeLote());
        assertEquals(15.5, medicamento.getPrecoMaximo());
        assertEquals(1000.0, nf.getRegistroCana().getQtdeFornecimentoMes());
        // The single 022 line gives exactly one daily entry.
        assertEquals(1, nf.getRegistroCana().getFornecimentoDiario().size());
        assertEquals(20.0, nf.getRegistroCana().getDeducaoCana().get(0).getValor());
    }

    /** {3.00}: lines 021 to 023 are read. */
    @Test
    void envioV300Cana() throws Exception {
        Nf nf = envio(ler("NFE_ENVI_v300.TXT") + CANA);

        assertEquals("05/2024", nf.getRegistroCana().getReferenciaAnoMes());
        assertEquals(1000.0, nf.getRegistroCana().getValorFornecimento());
        assertEquals(1000.0, nf.getRegistroCana().getFornecimentoDiario().get(0).getQtdeFornecimento());
        assertEquals("FRETE", nf.getRegistroCana().getDeducaoCana().get(0).getDescricao());
    }

    /** Each 017 line adds a pesticide to the agricultural group, after a 016 guide too. */
    @Test
    void envioV406GuiaEDefensivos() throws Exception {
        // The guide and two pesticide lines go in right before the first 006 line; the second 017
        // landing at index 1 shows lines append.
        Nf nf = envio(ler("NFE_ENVI_v406.TXT").replace("\n006|",
                "\n016|1|SP|1|123\n017|REC1|11122233344\n017|REC2|55566677788\n006|"));
        assertEquals("123", nf.getAgropecuario().getGta().getNumero());
        assertEquals(2, nf.getAgropecuario().getDefensivos().size());
        assertEquals("55566677788", nf.getAgropecuario().getDefensivos().get(1).getCpfResponsavel());
    }

    /** Line "id" with n fields: the values given, then empty fields. */
    private static String linha(String id, int n, String... valores) {
        // n must be at least the number of values, or repeat gets a negative count and throws;
        // linha("006", 16, "9") gives "006|9" plus 15 pipes, 16 fields after the ID.
        return id + "|" + String.join("|", valores) + "|".repeat(n - valores.length) + "\n";
    }

    /** {1.04}: the lines the version 1 parser requires (000, 001, 002, 006, 014), most fields empty. */
    private static final String V104 = "{1.04}\n"
            + linha("000", 49, "REF104", "user", "35", "VENDA", "0", "55", "1", "104")
            + linha("001", 18, "11222333000181")
            + linha("002", 17, "44555666000199")
            + linha("006", 16, "9")
            + linha("014", 138, "1", "P001");

    /** {1.04}: the version tag on line 1 is skipped, not read as a line ID. */
    @Test
    void envioV104() throws Exception {
        Nf nf = envio(V104);

        assertEquals("REF104", nf.getNrReferencia());
        assertEquals(104, nf.getNumeroDocumentoFiscal());
        assertEquals("P001", nf.getItens().get(0).getCodigoProduto());
    }

    /**
     * {1.04}: line 008 in its 7-field layout skips the extra field after the ID, and line 018 reads
     * its 16 fields, the UF of consumption last.
     */
    @Test
    void envioV104VolumeECombustivel() throws Exception {
        // In 008 the "9" after the ID is skipped, so 2 is the quantity and "2000" the gross weight
        // 2.0; in 018 "1000000" reads as 100.0 and "1800" as 18.0.
        Nf nf = envio(V104 + "008|9|2|CAIXA|MARCA|VOL1|1500|2000\n"
                + "018|1|210203001|COD1|1000000|1000|500|50|10000|1800|||||||SP\n");

        Volume volume = nf.getTransportadora().getVolume().get(0);
        assertEquals(2, volume.getQuantidade());
        assertEquals("VOL1", volume.getIdentificacao());
        assertEquals(2.0, volume.getPesoBruto());
        Combustivel combustivel = nf.getItens().get(0).getCombustivel();
        assertEquals(100.0, combustivel.getQtCombTemp());
        assertEquals(18.0, combustivel.getValorIcms());
        assertEquals("SP", combustivel.getUfCon());
    }

    /** The I line of the SEFAZ sample, to insert item sub-lines after it. */
    private static final String LINHA_I_SEFAZ = "I|P001||PRODUTO|22030000||5102|UN|2.0000|50.0000000000|100.00||UN|2.0000|50.0000000000|||||1|||\n";

    /** SEFAZ 2.00: the Y02 invoice and Y07 instalments are stored on the note, the L01/L105 fuel on the item. */
    @Test
    void envioSefazCobrancaECombustivel() throws Exception {
        String texto = ler("NFE_ENVI_sefaz.TXT")
                .replace(LINHA_I_SEFAZ, LINHA_I_SEFAZ + "L01|210203001|123|10.0000|SP|\nL105|100.00|0.0100|1.00|\n")
                .replace("X|9|\n", "X|9|\nY|\nY02|FAT1|100.00|0.00|100.00|\nY07|001|2024-06-01|50.00|\nY07|002|2024-07-01|50.00|\n");

        Nf nf = (Nf) ParseTXTSefazFactory.getFactory("2.00").parse(in(texto)).get(0);

        assertEquals("FAT1", nf.getFatura().getNrFatura());
        assertEquals(100.0, nf.getFatura().getValorLiquido());
        assertEquals(2, nf.getDuplicatas().size());
        assertEquals("002", nf.getDuplicatas().get(1).getNrDuplicata());
        assertEquals(50.0, nf.getDuplicatas().get(1).getVlDuplicata());
        assertEquals("210203001", nf.getItens().get(0).getCombustivel().getNrProdAnp());
        assertEquals("SP", nf.getItens().get(0).getCombustivel().getUfCon());
        // The CIDE value is the third L105 field, "1.00".
        assertEquals(1.0, nf.getItens().get(0).getCombustivel().getValorCide());
    }

    /** SEFAZ 2.00: the J line has 24 fields (no RENAVAM); they are read in place and the M line after it is kept. */
    @Test
    void envioSefazVeiculo() throws Exception {
        String texto = ler("NFE_ENVI_sefaz.TXT").replace(LINHA_I_SEFAZ, LINHA_I_SEFAZ
                + "J|1|9BWZZZ377VT004251|1|BRANCO|100|1600|1000|1200|123|16|MOTOR1|1500|2500|2024|2023|M|6|1|R|1|MOD1|01|5|1|\n");

        Item item = ((Nf) ParseTXTSefazFactory.getFactory("2.00").parse(in(texto)).get(0)).getItens().get(0);

        assertEquals((short) 2024, item.getVeiculo().getAnoModeloFabricacao());
        assertEquals("MOD1", item.getVeiculo().getModelo());
        assertEquals(TipoRestricao.ALIENACAO_FIDUCIARIA, item.getVeiculo().getTipoRestricao());
        // The ICMS value still being read shows the J handler left the next line for the item.
        assertEquals(18.0, ((Icmsn00) item.getIcms()).getValor());
    }
}
