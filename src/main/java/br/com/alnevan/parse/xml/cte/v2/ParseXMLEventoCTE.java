/*
 * Parses a CT-e event XML (layout 2.00) into an EventoCTE for a correction letter or a
 * cancellation. parse cuts the infEvento element out of the text and unmarshals it with a context
 * built per call. It then reads tpEvento by plain string search to decide which detail group to
 * copy. The singleton stores the result in obj, which each call replaces.
 */
package br.com.alnevan.parse.xml.cte.v2;

import br.com.alnevan.cte.evento.Elemento;
import br.com.alnevan.enumerations.TipoEventoCTE;
import br.com.alnevan.parse.ParseException;
import br.com.alnevan.parse.xml.cte.factory.ParseXMLEventoFactoryCTe;
import br.com.alnevan.xml.cte.V200.EvCCeCTe;
import br.com.alnevan.xml.cte.V200.EventoCTE;
import br.com.alnevan.xml.cte.V200.TEvento;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.Iterator;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Unmarshaller;

public class ParseXMLEventoCTE extends ParseXMLEventoFactoryCTe {
    /**
     * Shared through the singleton; each parse call overwrites it before filling it.
     */
    private EventoCTE obj;
    private static ParseXMLEventoCTE instance;

    public static ParseXMLEventoCTE getInstance() {
        if (instance == null) {
            instance = new ParseXMLEventoCTE();
        }
        return instance;
    }

    /**
     * Unlike the other parsers, no wrapper root is added: infEvento itself is unmarshalled as the
     * root. If either tag is missing, the swallowed exception leaves an empty stream and the
     * unmarshal fails.
     */
    private InputStream GetInputStream(String arquivoLido){
        String retorno = "";

        try {
            String arquivoXML = arquivoLido;
            Integer inicio = arquivoXML.indexOf("<infEvento", 0);
            // Adding 12, the length of "</infEvento>", keeps the closing tag inside the cut.
            // Without the space after the opening tag, it is found with or without attributes.
            Integer fim = arquivoXML.indexOf("</infEvento>", 0) + 12;
            retorno = arquivoXML.substring(inicio, fim).trim();
        } catch (Exception ex) {}

        return new ByteArrayInputStream(retorno.getBytes());
    }

    @Override
    public EventoCTE parse(byte[] arquivo) throws ParseException {
        try {
            obj = new EventoCTE();
            // Decoded with the platform default charset, then trimmed so the later index searches
            // work on the same text that is cut.
            String arquivoIntegracao = new String(arquivo);
            arquivoIntegracao = arquivoIntegracao.trim();
            // Built for InfEvento alone so it can be the root of the extracted fragment.
            JAXBContext ctx = JAXBContext.newInstance(TEvento.InfEvento.class);
            Unmarshaller um = ctx.createUnmarshaller();
            TEvento.InfEvento objXML = (TEvento.InfEvento) um.unmarshal(GetInputStream(arquivoIntegracao));

            obj.setChaveAcesso(objXML.getChCTe());
            obj.setCnpj(objXML.getCNPJ());
            obj.setUsuario(null);

            // tpEvento is taken from the raw text rather than the bound object, so the first
            // occurrence in the whole document wins.
            Integer idxIni = arquivoIntegracao.indexOf("<tpEvento>");
            if(idxIni == -1){
                throw new ParseException("Ocorreu um erro ao fazer o bind do XML para o OBJ evento: tpEvento não encontrado no XML.");
            }
            Integer idxFim =arquivoIntegracao.indexOf("</tpEvento>");
            // Adding 10 skips "<tpEvento>". A missing closing tag gives -1 and throws
            // StringIndexOutOfBoundsException, which the catch below does not handle.
            String tpEvento = arquivoIntegracao.substring(idxIni + 10, idxFim).trim();

            // For example, "110110" produces one Elemento per infCorrecao entry.
            switch (tpEvento) {
                case "110110":
                    obj.setTipoEvento(TipoEventoCTE.CARTA_CORRECAO);

                    EvCCeCTe.InfCorrecao i;
                    Iterator<EvCCeCTe.InfCorrecao> itLista = objXML.getDetEvento().getEvCCeCTe().getInfCorrecao().iterator();

                    while (itLista.hasNext()) {
                        i = itLista.next();

                        Elemento elemento = new Elemento();

                        elemento.setGrupo(i.getGrupoAlterado());
                        elemento.setCampo(i.getCampoAlterado());
                        elemento.setValor(i.getValorAlterado());
                        // The item number is optional; a non-numeric or out-of-range one throws
                        // NumberFormatException, which the catch below reports.
                        if (i.getNroItemAlterado() != null) {
                            elemento.setPosicao(Short.parseShort(i.getNroItemAlterado()));
                        }

                        obj.getElementos().add(elemento);
                    }

                    break;
                // Only the justification is copied from the cancellation group. A missing
                // detEvento or evCancCTe throws NullPointerException, which the catch does not
                // cover.
                case "110111":
                    obj.setTipoEvento(TipoEventoCTE.CANCELAMENTO);
                    obj.setJustificativaCancelamento(objXML.getDetEvento().getEvCancCTe().getXJust());
                    break;
                // This ParseException is caught by the multi-catch below and rethrown, so its text
                // ends up after the prefix a second time.
                default:
                    throw new ParseException("Ocorreu um erro ao fazer o bind do XML para o OBJ evento: tpEvento inválido encontrado no XML");
            }

            return obj;
        }
        catch (JAXBException | ParseException | NumberFormatException ex) {
            if (ex.getCause() != null) {
                throw new ParseException("Ocorreu um erro ao fazer o bind do XML para o OBJ evento "
                        + ex.getMessage() + ex.getCause().getMessage());    
            }
            throw new ParseException("Ocorreu um erro ao fazer o bind do XML para o OBJ evento "
                    + ex.getMessage());                
        }
    }
    
}
