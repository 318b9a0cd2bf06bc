/*
 * Turns the bytes of an event XML into a Util.EnvEvento101 by reading the tpEvento text, picking
 * one of three JAXB bindings for it and unmarshalling only the infEvento fragment cut out by
 * GetInputStream. Each branch copies key and CNPJ, clears the user and stores its own internal
 * event code and description. Failures in these steps, including those raised inside the method,
 * leave as a ParseException with a common prefix.
 */
package br.com.alnevan.parse.xml.nfe.v1;

import br.com.alnevan.parse.ParseException;
import br.com.alnevan.parse.xml.nfe.factory.ParseXMLEventoFactory;
import br.com.alnevan.util.nfe.Util;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.Unmarshaller;

/**
 * DESCRICAO: Faz o parse do conteúdo do XML do evento
 * RESPONSABILIDADE: Efetuar parse das informações do XML do evento para um
 * objeto da classe EnvEvento
 */
public class ParseXMLEventoNFE extends ParseXMLEventoFactory {

    /**
     * Lazy singleton without synchronization; parse builds its result in a local object,
     * so concurrent calls do not share result state.
     */
    private static ParseXMLEventoNFE instance = null;

    public static ParseXMLEventoNFE getInstance() {
        if (instance == null)
            instance = new ParseXMLEventoNFE();
        return instance;
    }

    /**
     * Cuts the text from the first "<infEvento" through the end of the first "</infEvento>" so the
     * unmarshaller sees only that element. If the opening tag is missing, indexOf gives -1,
     * substring throws, the error is swallowed and an empty stream is returned, which makes the
     * later unmarshal fail.
     */
    private InputStream GetInputStream(String arquivoLido) {
        String retorno = "";
        try {
            String arquivoXML = arquivoLido;
            Integer inicio = arquivoXML.indexOf("<infEvento", 0);
            // 12 is the length of "</infEvento>", so the end index lands just after the closing
            // tag.
            Integer fim = arquivoXML.indexOf("</infEvento>", 0) + 12;
            retorno = arquivoXML.substring(inicio, fim).trim();
        } catch (Exception ex) {
        }

        return new ByteArrayInputStream(retorno.getBytes());
    }

    @Override
    public Util.EnvEvento parse(byte[] arquivo) throws ParseException {
        Util.EnvEvento101 obj = new Util.EnvEvento101();
        try {

            // Decodes with the platform default charset, and GetInputStream encodes back the same
            // way.
            String arquivoIntegracao = new String(arquivo);
            arquivoIntegracao = arquivoIntegracao.trim();

            // Identificando qual o tipo do evento
            Integer idxIni = arquivoIntegracao.indexOf("<tpEvento>");
            if (idxIni == -1)
                throw new ParseException(
                        "Ocorreu um erro ao fazer o bind do XML para o OBJ evento: tpEvento não encontrado no XML.");
            Integer idxFim = arquivoIntegracao.indexOf("</tpEvento>");
            // 10 skips the length of "<tpEvento>"; e.g. "<tpEvento> 110111 </tpEvento>" yields
            // "110111" after trim. A missing closing tag gives idxFim -1 and substring throws.
            String tpEvento = arquivoIntegracao.substring(idxIni + 10, idxFim).trim();

            if (tpEvento.equals("110110")) {
                JAXBContext ctx = JAXBContext.newInstance(br.com.alnevan.evento.xmlV100.cce.TEvento.InfEvento.class);
                Unmarshaller um = ctx.createUnmarshaller();
                br.com.alnevan.evento.xmlV100.cce.TEvento.InfEvento objXML = (br.com.alnevan.evento.xmlV100.cce.TEvento.InfEvento) um.unmarshal(GetInputStream(arquivoIntegracao));
                obj.chaveAcesso = objXML.getChNFe();
                obj.cnpjEmitente = objXML.getCNPJ();
                obj.usuario = null;
                // Each branch replaces the XML event code with its own value: "0" here, "1" for
                // the four codes below and "999" for 110111.
                obj.tpEvento = "0";
                obj.dsDescricao = objXML.getDetEvento().getXCorrecao();
            } else if (tpEvento.equals("210200") || tpEvento.equals("210210") || tpEvento.equals("210220") || tpEvento.equals("210240")) {
                JAXBContext ctx = JAXBContext.newInstance(br.com.alnevan.evento.xmlV100.manifestacao.TEvento.InfEvento.class);
                Unmarshaller um = ctx.createUnmarshaller();
                br.com.alnevan.evento.xmlV100.manifestacao.TEvento.InfEvento objXML = (br.com.alnevan.evento.xmlV100.manifestacao.TEvento.InfEvento) um.unmarshal(GetInputStream(arquivoIntegracao));
                obj.chaveAcesso = objXML.getChNFe();
                obj.cnpjEmitente = objXML.getCNPJ();
                obj.usuario = null;
                obj.tpEvento = "1";
                // Only this branch sets tpManifestacao, converting the XML tpEvento through
                // Util.valueToTipoManifestacaoXML; the other branches leave it at its default.
                obj.tpManifestacao = Util.valueToTipoManifestacaoXML(objXML.getTpEvento());
                obj.dsDescricao = objXML.getDetEvento().getDescEvento();
            } else if (tpEvento.equals("110111")) {
                JAXBContext ctx = JAXBContext.newInstance(br.com.alnevan.evento.xmlV100.cancelamento.TEvento.InfEvento.class);
                Unmarshaller um = ctx.createUnmarshaller();
                br.com.alnevan.evento.xmlV100.cancelamento.TEvento.InfEvento objXML = (br.com.alnevan.evento.xmlV100.cancelamento.TEvento.InfEvento) um.unmarshal(GetInputStream(arquivoIntegracao));
                obj.chaveAcesso = objXML.getChNFe();
                obj.cnpjEmitente = objXML.getCNPJ();
                obj.usuario = null;
                obj.tpEvento = "999";
                obj.dsDescricao = objXML.getDetEvento().getXJust();
            } else {
                throw new ParseException(
                        "Ocorreu um erro ao fazer o bind do XML para o OBJ evento: tpEvento inválido encontrado no XML");
            }
        } catch (Exception ex) {
            // The ParseExceptions thrown above are also caught here and rethrown with the prefix
            // added again; the cause's message, when present, is appended directly with no
            // separator.
            if (ex.getCause() != null) {
                throw new ParseException("Ocorreu um erro ao fazer o bind do XML para o OBJ evento " + ex.getMessage() + ex.getCause().getMessage());
            } else {
                throw new ParseException("Ocorreu um erro ao fazer o bind do XML para o OBJ evento " + ex.getMessage());
            }
        }

        return obj;
    }
}
