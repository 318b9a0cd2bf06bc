/*
 * Parses 3.00 event XML into the same EventoCTE type the 2.00 parser fills. It follows the same
 * steps: decode the bytes, cut out infEvento, unmarshal it with JAXB, then switch on the tpEvento
 * text found in the whole document. Besides corrections and cancellations, it accepts delivery
 * proofs (110180), which are copied into a CompEntrega with their NFe keys. It also accepts
 * delivery-proof cancellations (110181), which keep only the protocol number. Errors are rethrown
 * as ParseException carrying the partly built result held in the shared obj field.
 */
package br.com.alnevan.parse.xml.cte.v3;

import br.com.alnevan.enumerations.TipoEventoCTE;
import br.com.alnevan.evento.cte.CompEntrega;
import br.com.alnevan.integracao.interfaces.cte.dto.evento.ElementoCCe;
import br.com.alnevan.parse.ParseException;
import br.com.alnevan.parse.xml.cte.factory.ParseXMLEventoFactoryCTe;
import br.com.alnevan.util.nfe.Util;
import br.com.alnevan.xml.cte.V200.EventoCTE;
import br.com.alnevan.xml.cte.v300.EvCCeCTe;
import br.com.alnevan.xml.cte.v300.EvCECTe;
import br.com.alnevan.xml.cte.v300.TEvento;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Unmarshaller;

public class ParseXMLEventoCTEv300 extends ParseXMLEventoFactoryCTe {

    /**
     * Replaced at the start of each parse; after a failure it holds the fields set so far and
     * travels with the thrown ParseException.
     */
    private EventoCTE obj = null;
    private static ParseXMLEventoCTEv300 instance;

    public static ParseXMLEventoCTEv300 getInstance() {
        if (instance == null) {
            instance = new ParseXMLEventoCTEv300();
        }
        return instance;
    }

    /**
     * Uses the same extraction as the 2.00 parser: from the first "<infEvento" through the
     * 12-character closing tag. Any exception, such as inicio being -1, yields an empty stream
     * instead.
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
            
            obj = new EventoCTE();
            String arquivoIntegracao = new String(arquivo);
            arquivoIntegracao = arquivoIntegracao.trim();
            // The context is bound only to the 3.00 InfEvento class, so the input must be the bare
            // infEvento fragment.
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
            // Skips the 10 characters of "<tpEvento>". For "<tpEvento>110180</tpEvento>" at index
            // 0, this is substring(10, 16), which gives "110180". A missing closing tag makes
            // idxFim -1, and the unchecked exception from substring is not wrapped.
            String tpEvento = arquivoIntegracao.substring(idxIni + 10, idxFim).trim();
            // Valida o tipo de evento e percorre a lista de elementos.
            switch (tpEvento) {
                // Carta de Correcao
                case "110110":
                    obj.setTipoEvento(TipoEventoCTE.CARTA_CORRECAO);
                    for (EvCCeCTe.InfCorrecao inf : objXML.getDetEvento().getEvCCeCTe().getInfCorrecao()) {
                        ElementoCCe elemento = new ElementoCCe();
                        elemento.setGrupo(inf.getGrupoAlterado());
                        elemento.setCampo(inf.getCampoAlterado());
                        elemento.setValor(inf.getValorAlterado());
                        // The position stays null when the item number is absent. A non-numeric or
                        // out-of-range value throws NumberFormatException, which escapes
                        // unwrapped.
                        elemento.setPosicao(inf.getNroItemAlterado() != null ? Short.parseShort(inf.getNroItemAlterado()) : null);
                        obj.getElementos().add(elemento);
                    }
                    break;
                case "110111":
                    obj.setTipoEvento(TipoEventoCTE.CANCELAMENTO);
                    obj.setJustificativaCancelamento(objXML.getDetEvento().getEvCancCTe().getXJust());
                    break;
                case "110180":
                    obj.setTipoEvento(TipoEventoCTE.COMP_ENTREGA);
                    CompEntrega entrega = new CompEntrega();
                    entrega.setnDoc(objXML.getDetEvento().getEvCECTe().getnDoc());
                    entrega.setxNome(objXML.getDetEvento().getEvCECTe().getxNome());
                    // Unlike dhHashEntrega below, dhEntrega is converted with no empty check.
                    entrega.setDtEntrega(Util.StringToDateTimeWithoutTz(objXML.getDetEvento().getEvCECTe().getDhEntrega()));
                    String hash = objXML.getDetEvento().getEvCECTe().getHashEntrega();
                    // An empty hash string is stored as null, so this path never passes "" to
                    // CompEntrega.
                    entrega.setHash(hash != null && !hash.isEmpty() ? hash : null);
                    String dataHash = objXML.getDetEvento().getEvCECTe().getDhHashEntrega();
                    entrega.setDataHash(dataHash != null && !dataHash.isEmpty() ? Util.StringToDateTimeWithoutTz(dataHash) : null);
                    // Latitude and longitude are copied unchanged; the null test yields the same
                    // value in both branches.
                    entrega.setLat(objXML.getDetEvento().getEvCECTe().getLatitude() != null ? objXML.getDetEvento().getEvCECTe().getLatitude() : null);
                    entrega.setLongi(objXML.getDetEvento().getEvCECTe().getLongitude() != null ? objXML.getDetEvento().getEvCECTe().getLongitude() : null);
                    // Each infEntrega adds its chNFe in document order; with no entries, no keys
                    // are added.
                    if (!objXML.getDetEvento().getEvCECTe().getInfEntrega().isEmpty()) {
                        for (EvCECTe.InfEntrega inf : objXML.getDetEvento().getEvCECTe().getInfEntrega()) {
                            entrega.adicionarNfe(inf.getChNFe());
                        }
                    }
                    obj.setCompEntrega(entrega);
                    break;
                case "110181":
                    obj.setTipoEvento(TipoEventoCTE.CANC_COMP_ENTREGA);
                    // Only the protocol number of the cancelled delivery proof is read from the
                    // event body.
                    obj.setnProt(objXML.getDetEvento().getEvCancCECTe().getnProtCE());
                    break;
                default:
                    throw new ParseException("Ocorreu um erro ao fazer o bind do XML para o OBJ evento: tpEvento inválido encontrado no XML");
            }
            return obj;
        } catch (JAXBException | ParseException ex) {
            // ParseExceptions from the switch are also caught and prefixed again, with the cause's
            // message appended directly.
            if (ex.getCause() != null) {
                throw new ParseException("Ocorreu um erro ao fazer o bind do XML para o OBJ evento " + ex.getMessage() + ex.getCause().getMessage(), obj);
            }
            else {
                throw new ParseException("Ocorreu um erro ao fazer o bind do XML para o OBJ evento " + ex.getMessage(), obj);
            }
        }
    }

}
