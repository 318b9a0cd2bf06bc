/*
 * Builds an Nf in memory with the IBS/CBS tax groups, wraps it in Enviar and marshals it through a
 * JAXB context made from ObjectFactory. It then checks how two enums are written and unmarshals
 * the text to compare each value that was set.
 */
package br.com.alnevan.nfe;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.StringReader;
import java.io.StringWriter;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.Marshaller;
import javax.xml.transform.stream.StreamSource;

import org.junit.jupiter.api.Test;

import br.com.alnevan.enumerations.SituacaoTributariaIBSCBS;

/**
 * The NF-e sent to the service: its JAXB context builds (every field in propOrder, no clashing
 * type names) and an Nf with the tax-reform groups goes out as the enviar request and reads back.
 */
class NfeModelTest {

    @Test
    void enviarComGrupoIbsCbsIdaEVolta() throws Exception {
        Nf nf = new Nf();
        nf.setNrReferencia("REF1");
        nf.setTipoNotaDebito(TipoNotaDebito.MULTA_JUROS);
        // Read back as an Integer, which is why it is compared with Integer.valueOf below.
        nf.setNrIbgeMunicipioFatoGeradorIbsCbs(3550308);

        // Only the UF share of the IBS group is filled, with rate 0.1 and value 1.0.
        IBSCBS.IBS uf = new IBSCBS.IBS();
        uf.setAliquota(0.1);
        uf.setValor(1.0);
        IBSCBS ibsCbs = new IBSCBS();
        ibsCbs.setBaseCalculo(1000.0);
        ibsCbs.setUf(uf);
        Tributos tributos = new Tributos();
        tributos.setSituacaoTributaria(SituacaoTributariaIBSCBS.CST_000);
        tributos.setClassificacaoTributaria("000001");
        tributos.setIbsCbs(ibsCbs);
        Item item = new Item();
        item.setNrItem(1);
        item.setTributos(tributos);
        item.setTipoCreditoPresumidoZFM(TipoCreditoPresumido.BENS_CAPITAL);
        // The item must be added to the list from getItens for it to go out; the read-back takes
        // it as item 0.
        nf.getItens().add(item);

        Totais.TIBSCBS totIbsCbs = new Totais.TIBSCBS();
        totIbsCbs.setBaseCalculo(1000.0);
        Totais totais = new Totais();
        totais.setIbsCbs(totIbsCbs);
        nf.setTotais(totais);

        Enviar enviar = new Enviar();
        enviar.setObj(nf);
        // Building the context from ObjectFactory is itself a check: it fails if any bound class
        // has an unordered field or a clashing type name.
        JAXBContext ctx = JAXBContext.newInstance(ObjectFactory.class);
        Marshaller m = ctx.createMarshaller();
        StringWriter xml = new StringWriter();
        // The factory's JAXBElement supplies the root element that Enviar is written under.
        m.marshal(new ObjectFactory().createEnviar(enviar), xml);

        // the value-coded enums go out as their SEFAZ codes
        assertTrue(xml.toString().contains(">04</tipoNotaDebito>"), xml.toString());
        // BENS_CAPITAL must be written as the code 2, not as its constant name.
        assertTrue(xml.toString().contains(">2</tipoCreditoPresumidoZFM>"), xml.toString());

        // Giving Enviar.class binds the root as Enviar whatever its element name.
        JAXBElement<Enviar> lido = ctx.createUnmarshaller()
                .unmarshal(new StreamSource(new StringReader(xml.toString())), Enviar.class);
        Nf volta = lido.getValue().getObj();
        Item itemVolta = volta.getItens().get(0);
        assertEquals(SituacaoTributariaIBSCBS.CST_000, itemVolta.getTributos().getSituacaoTributaria());
        assertEquals("000001", itemVolta.getTributos().getClassificacaoTributaria());
        assertEquals(1000.0, itemVolta.getTributos().getIbsCbs().getBaseCalculo());
        assertEquals(0.1, itemVolta.getTributos().getIbsCbs().getUf().getAliquota());
        assertEquals(TipoCreditoPresumido.BENS_CAPITAL, itemVolta.getTipoCreditoPresumidoZFM());
        assertEquals(TipoNotaDebito.MULTA_JUROS, volta.getTipoNotaDebito());
        assertEquals(Integer.valueOf(3550308), volta.getNrIbgeMunicipioFatoGeradorIbsCbs());
        assertEquals(1000.0, volta.getTotais().getIbsCbs().getBaseCalculo());
    }

}
