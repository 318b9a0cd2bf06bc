/*
 * Turns the raw bytes of a CT-e event XML into an EventoCTE. The infEvento element is cut out of
 * the text by string search and unmarshalled with JAXB through a StAX reader that has DTDs and
 * external entities turned off. The access key and CNPJ are copied over. The tpEvento value, also
 * found by string search, then picks between a correction letter, which fills the element list,
 * and a cancellation, which fills the justification. The result lives in the instance field obj,
 * which the shared instance from getInstance reuses on every call and hands to ParseException on
 * failure.
 */
package br.com.alnevan.parse.xml.cte.v4;

import br.com.alnevan.enumerations.TipoEventoCTE;
import br.com.alnevan.cte.evento.Elemento;
import br.com.alnevan.parse.ParseException;
import br.com.alnevan.parse.xml.cte.factory.ParseXMLEventoFactoryCTe;
import br.com.alnevan.xml.cte.V200.EventoCTE;
import br.com.alnevan.xml.cte.v400.EvCCeCTe;
import br.com.alnevan.xml.cte.v400.TEvento;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Unmarshaller;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;

public class ParseXMLEventoCTEv400 extends ParseXMLEventoFactoryCTe {

    private EventoCTE obj = null;
    private static ParseXMLEventoCTEv400 instance;

    public static ParseXMLEventoCTEv400 getInstance() {
        if (instance == null) {
            instance = new ParseXMLEventoCTEv400();
        }
        return instance;
    }

    /**
     * Returns only the infEvento element, from its opening tag to the end of its closing tag, as
     * bytes in the platform default charset. The 12 added to the end index is the length of
     * "</infEvento>". If the tag is missing, indexOf gives -1, substring throws, and the empty
     * string is returned, so the later unmarshal fails on empty input instead.
     */
    private InputStream GetInputStream(String arquivoLido) {
        String retorno = "";
        try {
            String arquivoXML = arquivoLido;
            Integer inicio = arquivoXML.indexOf("<infEvento", 0);
            Integer fim = arquivoXML.indexOf("</infEvento>", 0) + 12;
            retorno = arquivoXML.substring(inicio, fim).trim();
        } catch (Exception e) {
        }
        return new ByteArrayInputStream(retorno.getBytes());
    }

    @Override
    public EventoCTE parse(byte[] arquivo) throws ParseException {
        try {
            obj = new EventoCTE();
            // The whole file is decoded with the platform default charset before both the
            // infEvento extraction and the tpEvento search.
            String arquivoIntegracao = new String(arquivo);
            arquivoIntegracao = arquivoIntegracao.trim();
            //EVENTO
            JAXBContext ctx = JAXBContext.newInstance(TEvento.InfEvento.class);
            Unmarshaller um = ctx.createUnmarshaller();
            // leitor sem DTD nem entidades externas
            XMLInputFactory xif = XMLInputFactory.newInstance();
            xif.setProperty(XMLInputFactory.SUPPORT_DTD, false);
            xif.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
            // Only the infEvento subtree is bound, so TEvento.InfEvento must be the root class
            // given to the JAXB context.
            TEvento.InfEvento objXML = (TEvento.InfEvento) um.unmarshal(xif.createXMLStreamReader(GetInputStream(arquivoIntegracao)));
            obj.setChaveAcesso(objXML.getChCTe());
            obj.setCnpj(objXML.getCNPJ());
            obj.setUsuario(null);
            // tpEvento is read from the raw text rather than from objXML, so it drives the switch
            // even though it is not taken from the bound object.
            Integer idxIni = arquivoIntegracao.indexOf("<tpEvento>");
            if (idxIni == -1) {
                throw new ParseException("Ocorreu um erro ao fazer o bind do XML para o OBJ evento: tpEvento não encontrado no XML.");
            }
            Integer idxFim = arquivoIntegracao.indexOf("</tpEvento>");
            // The 10 skipped characters are the length of "<tpEvento>", so "<tpEvento> 110111
            // </tpEvento>" yields "110111" after the trim.
            String tpEvento = arquivoIntegracao.substring(idxIni + 10, idxFim).trim();
            switch (tpEvento) {
                case "110110": //CARTA DE CORRECAO
                    obj.setTipoEvento(TipoEventoCTE.CARTA_CORRECAO);
                    for (EvCCeCTe.InfCorrecao inf : objXML.getDetEvento().getEvCCeCTe().getInfCorrecao()) {
                        Elemento elemento = new Elemento();
                        elemento.setGrupo(inf.getGrupoAlterado());
                        elemento.setCampo(inf.getCampoAlterado());
                        elemento.setValor(inf.getValorAlterado());
                        // A missing item number leaves the position null, and any present value
                        // must fit a short.
                        elemento.setPosicao(inf.getNroItemAlterado() != null ? Short.parseShort(inf.getNroItemAlterado()) : null);
                        obj.getElementos().add(elemento);
                    }
                    break;
                case "110111": //CANCELAR
                    obj.setTipoEvento(TipoEventoCTE.CANCELAMENTO);
                    obj.setJustificativaCancelamento(objXML.getDetEvento().getEvCancCTe().getXJust());
                    break;
                default:
                    //EVENTO DE ERRO
                    throw new ParseException("Ocorreu um erro ao fazer o bind do XML para o OBJ evento: tpEvento inválido encontrado no XML");
            }
        } catch (JAXBException | ParseException | XMLStreamException ex) {
            // The ParseExceptions thrown above land here too and are wrapped again with the same
            // prefix. The cause message is appended with no separator, and the partly filled obj
            // travels with the exception.
            if (ex.getCause() != null) {
                throw new ParseException("Ocorreu um erro ao fazer o bind do XML para o OBJ evento " + ex.getMessage() + ex.getCause().getMessage(), obj);
            }
            throw new ParseException("Ocorreu um erro ao fazer o bind do XML para o OBJ evento " + ex.getMessage(), obj);
        }
        return obj;
    }

}
