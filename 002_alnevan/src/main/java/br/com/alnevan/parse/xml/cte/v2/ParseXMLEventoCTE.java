/*
 * Turns 2.00 event XML into an EventoCTE through one shared instance. parse decodes the bytes,
 * cuts out the infEvento element with GetInputStream and unmarshals it with JAXB. It then finds
 * the event type by plain text search of the whole document and fills the result by type. Only
 * corrections (110110) and cancellations (110111) are accepted, and any failure is rethrown with
 * the partly filled result attached.
 */
package br.com.alnevan.parse.xml.cte.v2;

import br.com.alnevan.enumerations.TipoEventoCTE;
import br.com.alnevan.integracao.interfaces.cte.dto.evento.ElementoCCe;
import br.com.alnevan.parse.ParseException;
import br.com.alnevan.parse.xml.cte.factory.ParseXMLEventoFactoryCTe;
import br.com.alnevan.xml.cte.V200.EvCCeCTe;
import br.com.alnevan.xml.cte.V200.EventoCTE;
import br.com.alnevan.xml.cte.V200.TEvento;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Unmarshaller;

public class ParseXMLEventoCTE extends ParseXMLEventoFactoryCTe {

    /**
     * Replaced at the start of every parse and attached to the thrown ParseException, so after an
     * error it holds only the fields set before the failure.
     */
    private EventoCTE obj = null;
    private static ParseXMLEventoCTE instance;

    /**
     * Lazily creates the instance that getFactory returns for "2.00"; every caller shares it and
     * its obj field.
     */
    public static ParseXMLEventoCTE getInstance() {
        if (instance == null) {
            instance = new ParseXMLEventoCTE();
        }
        return instance;
    }

    /**
     * Cuts from the first "<infEvento" through the first "</infEvento>", whose length is 12. If
     * substring throws, for example because inicio is -1, the exception is swallowed and an empty
     * stream is returned.
     */
    private InputStream GetInputStream(String arquivoLido) {
        String retorno = "";
        try {
            String arquivoXML = arquivoLido;
            Integer inicio = arquivoXML.indexOf("<infEvento", 0);
            Integer fim = arquivoXML.indexOf("</infEvento>", 0) + 12;
            retorno = arquivoXML.substring(inicio, fim).trim();
        } catch (Exception e) { }
        return new ByteArrayInputStream(retorno.getBytes());
    }

    @Override
    public EventoCTE parse(byte[] arquivo) throws ParseException {
        try {
            //Instancia de novo
            obj = new EventoCTE();
            String arquivoIntegracao = new String(arquivo);
            arquivoIntegracao = arquivoIntegracao.trim();
            // The context is bound only to InfEvento, which matches the fragment GetInputStream
            // extracts.
            JAXBContext ctx = JAXBContext.newInstance(TEvento.InfEvento.class);
            Unmarshaller um = ctx.createUnmarshaller();
            // Faz o unmarshall
            TEvento.InfEvento objXML = ((TEvento.InfEvento) um.unmarshal(GetInputStream(arquivoIntegracao)));
            obj.setChaveAcesso(objXML.getChCTe());
            obj.setCnpj(objXML.getCNPJ());
            obj.setUsuario(null);
            // Recupera o tipo de evento
            Integer idxIni = arquivoIntegracao.indexOf("<tpEvento>");
            if (idxIni == -1) {
                throw new ParseException("Ocorreu um erro ao fazer o bind do XML para o OBJ evento: tpEvento não encontrado no XML.");
            }
            Integer idxFim = arquivoIntegracao.indexOf("</tpEvento>");
            // 10 is the length of "<tpEvento>". For "<tpEvento>110110</tpEvento>" at index 0,
            // substring(10, 16) gives "110110". If the closing tag is missing, idxFim is -1 and
            // substring throws an unchecked exception that the catch below does not wrap.
            String tpEvento = arquivoIntegracao.substring(idxIni + 10, idxFim).trim();
            // Valida o tipo de evento e percorre a lista de elementos.
            switch (tpEvento) {
                // Carta de Correcao
                case "110110":
                    obj.setTipoEvento(TipoEventoCTE.CARTA_CORRECAO);
                    // Builds one ElementoCCe per infCorrecao entry and appends each in document
                    // order.
                    for (EvCCeCTe.InfCorrecao inf : objXML.getDetEvento().getEvCCeCTe().getInfCorrecao()) {
                        ElementoCCe elemento = new ElementoCCe();
                        elemento.setGrupo(inf.getGrupoAlterado());
                        elemento.setCampo(inf.getCampoAlterado());
                        elemento.setValor(inf.getValorAlterado());
                        // The item number is optional; the position is only set when it is present.
                        if (inf.getNroItemAlterado() != null) {
                            // A non-numeric value, or one above 32767, throws
                            // NumberFormatException, which escapes unwrapped.
                            elemento.setPosicao(Short.parseShort(inf.getNroItemAlterado()));
                        }
                        obj.getElementos().add(elemento);
                    }
                    break;
                case "110111":
                    obj.setTipoEvento(TipoEventoCTE.CANCELAMENTO);
                    obj.setJustificativaCancelamento(objXML.getDetEvento().getEvCancCTe().getXJust());
                    break;
                case "110180":
                    // The 3.00 parser handles the delivery proof codes; this parser rejects them
                    // with their own messages.
                    throw new ParseException("Ocorreu um erro ao fazer o bind do XML para o OBJ evento: Comprovante de entrega não existe para versão 2.00");
                case "110181":
                    throw new ParseException("Ocorreu um erro ao fazer o bind do XML para o OBJ evento: Cancelamento de comprovante de entrega não existe para versão 2.00");
                default:
                    throw new ParseException("Ocorreu um erro ao fazer o bind do XML para o OBJ evento: tpEvento inválido encontrado no XML");
            }
            return obj;
        } catch (JAXBException | ParseException ex) {
            // ParseExceptions thrown above are caught here too, so their message gets this prefix
            // a second time. When there is a cause, its message is appended with no separator.
            if (ex.getCause() != null) {
                throw new ParseException("Ocorreu um erro ao fazer o bind do XML para o OBJ evento " + ex.getMessage() + ex.getCause().getMessage (), obj);
            }
            else {
                throw new ParseException("Ocorreu um erro ao fazer o bind do XML para o OBJ evento " + ex.getMessage(), obj);
            }
        }
    }
    
}
