/*
 * Turns the outcome objects of CT-e integration calls (send, query, cancellation, inutilização,
 * events and averbação) into return files in a target directory. Text integrations get
 * pipe-delimited lines, and XML integrations get one marshalled JAXB element. Each gerar* writer
 * normalises the file name through Util.gerarNomeArquivo, opens a PrintWriter, picks the record
 * layout from the runtime type of the result, and closes the writer in finally. The three *_SEFAZ
 * writers take their content from the getXmlRet*IntegraSEFAZ builders. GetVersaoXML_CTE and
 * GetId_XML_CTE parse an incoming XML with JDOM, DeleteTmpFile removes working copies next to the
 * input, and every member is static with no shared state.
 */
package br.com.alnevan.retorno;

import br.com.alnevan.enumerations.TipoArquivo;
import br.com.alnevan.enumerations.TipoEventoCTE;
import br.com.alnevan.enumerations.TipoIntegracao;
import br.com.alnevan.integracao.cte.CteInterface;
import br.com.alnevan.integracao.interfaces.averbacao.dto.RetAverbacao;
import br.com.alnevan.integracao.interfaces.averbacao.dto.Seguro;
import br.com.alnevan.integracao.interfaces.cte.dto.emissao.CTe;
import br.com.alnevan.integracao.interfaces.cte.dto.emissao.RetConsultaCTe;
import br.com.alnevan.integracao.interfaces.cte.dto.emissao.RetConsultaEnvio;
import br.com.alnevan.integracao.interfaces.cte.dto.emissao.RetEnvio;
import br.com.alnevan.integracao.interfaces.cte.dto.emissao.RetEnvioCTe;
import br.com.alnevan.integracao.interfaces.cte.dto.evento.ParseRetInutilizacao;
import br.com.alnevan.integracao.interfaces.cteos.dto.emissao.RetEnvioCTEOS;
import br.com.alnevan.integracao.interfaces.dto.RetEvento;
import br.com.alnevan.integracao.interfaces.dto.RetInutilizacao;
import br.com.alnevan.integracao.interfaces.dto.StatusEvento;
import br.com.alnevan.monitor.EnvioIntegracao;
import br.com.alnevan.status.StatusInutilizacaoCTE;
import br.com.alnevan.util.cte.Util;
import br.com.alnevan.xml.cte.V104.TCTe;
import br.com.alnevan.xml.cte.V104.TProtCTe;
import br.com.alnevan.xml.cte.V104.TRetCancCTe;
import br.com.alnevan.xml.cte.V104.TRetInutCTe;
import br.com.alnevan.xml.cte.V200.EventoCTE;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.logging.Logger;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.Marshaller;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.Namespace;
import org.jdom.input.SAXBuilder;

/**
 * Stateless holder of static helpers; callers never need an instance and no call order is required
 * between its methods.
 */
public class RetornoCTE {

    /**
     * Esta funcao remove o arquivo temporario
     *
     * @param objEnvio
     * @throws IOException
     */
    public static void DeleteTmpFile(EnvioIntegracao objEnvio) throws IOException {
        // The working copies share the input's base name, so only the extension is swapped; a path
        // without any dot makes lastIndexOf return -1 and substring throw
        // StringIndexOutOfBoundsException.
        String nomeFilein = objEnvio.getPathFileArquivo();
        // Example: a path ending in CTE001.XML becomes the base CTE001, and the copies deleted
        // below are CTE001.TMX, CTE001.TMP and so on, depending on the integration type.
        nomeFilein = nomeFilein.substring(0, nomeFilein.lastIndexOf("."));

        // Each integration type leaves its own set of copies; File.delete returns false without
        // throwing when a copy is absent, and that result is ignored.
        if (objEnvio.getTpIntegraEntrada() == TipoIntegracao.XML
                || objEnvio.getTpIntegraEntrada() == TipoIntegracao.XML_SEFAZ) {
            File file = new File(nomeFilein + ".TMX");
            file.delete();
        }

        // Text inputs leave two copies, a .TMP and a .TMX, so both are removed.
        if (objEnvio.getTpIntegraEntrada() == TipoIntegracao.TXT
                || objEnvio.getTpIntegraEntrada() == TipoIntegracao.TXT_SEFAZ) {

            File file = new File(nomeFilein + ".TMP");
            file.delete();

            File file2 = new File(nomeFilein + ".TMX");
            file2.delete();
        }

        // Database integrations leave a .BD and a .BDK copy.
        if (objEnvio.getTpIntegraEntrada() == TipoIntegracao.BANCO) {
            File file = new File(nomeFilein + ".BD");
            file.delete();

            File file2 = new File(nomeFilein + ".BDK");
            file2.delete();
        }

        // SAP integrations leave a single .SAP1 copy; any other integration type deletes nothing.
        if (objEnvio.getTpIntegraEntrada() == TipoIntegracao.SAP) {
            File file = new File(nomeFilein + ".SAP1");
            file.delete();
        }
    }

    /**
     * Builds the protocol-info XML for an XML-style return, choosing the branch by the runtime
     * type of resultParam: RetConsultaEnvio, RetEnvioCTe, RetConsultaCTe, or otherwise a String
     * error text. Returns the marshalled InfProt without an XML declaration, or null if anything
     * throws, after logging through readStackTrace.
     */
    public static String getXmlRetEnvioIntegraSEFAZ(Object resultParam, EnvioIntegracao objEnvio) {

        TProtCTe.InfProt infProt = new TProtCTe.InfProt();
        // Pattern for the receipt time: year, month, day, hour, minute and second packed into 14
        // digits, which Util.StringToDateTime then parses.
        SimpleDateFormat formatDate2 = new SimpleDateFormat("yyyyMMddHHmmss");

        try {
            if (resultParam instanceof RetConsultaEnvio) {
                RetConsultaEnvio result = (RetConsultaEnvio) resultParam;

                // Only authorised or denied results carry a real protocol; every other status,
                // including contingency, goes to the placeholder branch below.
                if (result != null
                        && (result.getStatus() == RetConsultaEnvio.StatusConsultaEnvio.AUTORIZADA
                        || result.getStatus() == RetConsultaEnvio.StatusConsultaEnvio.DENEGADO)) {

                    if (result.getStatus() == RetConsultaEnvio.StatusConsultaEnvio.AUTORIZADA) {
                        // Authorisation is always reported as cStat 100, whatever the SEFAZ
                        // message number is.
                        infProt.setCStat("100");
                    }
                    if (result.getStatus() == RetConsultaEnvio.StatusConsultaEnvio.DENEGADO) {
                        // For a denial the SEFAZ message number itself becomes cStat.
                        infProt.setCStat(Util.IntegerToString(result.getNrMsgSefaz()));
                    }
                    infProt.setChCTe(result.getChaveAcesso());
                    if (result.getData() != null) {
                        // Dashes, colons and spaces are stripped so a value written as date,
                        // space, time collapses to the 14 digits StringToDateTime expects.
                        infProt.setDhRecbto(Util.StringToDateTime(result.getData().replaceAll("-", "").replaceAll(":", "").replaceAll(" ", "")));
                    }
                    // Fixed digest bytes; every branch of this method writes the same constant.
                    infProt.setDigVal(new String("PRAsGWN7N1RGDZ5qRwQCnzK+KPc=").getBytes()); // Digest da assinatura
                    // The Id is the literal prefix CTe followed by the protocol number.
                    infProt.setId("CTe" + result.getProtocolo());
                    infProt.setVerAplic("2.00");
                    infProt.setNProt(result.getProtocolo());
                    infProt.setTpAmb(Util.statusAmbienteSistemaToValue(result.getAmbienteSistema()));
                    infProt.setXMotivo(result.getMensagem());
                    // The reference is copied only when non-empty, so a missing or blank reference
                    // leaves the field unset.
                    if (result.getReferencia() != null && !result.getReferencia().isEmpty()) {
                        infProt.setNrRefSis(result.getReferencia());
                    }
                } else {
                    // Contingencia retorna 109, demais situacoes 999
                    if (!result.getStatus().equals(RetConsultaEnvio.StatusConsultaEnvio.CONTINGENCIA_ENVIO)
                            && !result.getStatus().equals(RetConsultaEnvio.StatusConsultaEnvio.CONTINGENCIA_RETORNO)) {
                        infProt.setCStat("999");
                    } else {
                        infProt.setCStat("109");
                    }
                    // Access key fallback order: the key from the result, then the key held by the
                    // send request, then an empty string.
                    if (result.getChaveAcesso() != null) {
                        infProt.setChCTe(result.getChaveAcesso());
                    } else if (objEnvio != null) {
                        infProt.setChCTe(objEnvio.getNrChaveAcesso());
                    } else {
                        infProt.setChCTe("");
                    }
                    // Both branches below format the current clock, so the receipt time here is
                    // the moment the return is built, not the date carried by the result.
                    GregorianCalendar calendar = new GregorianCalendar();
                    Date data = calendar.getTime();
                    if (result.getData() != null) {
                        infProt.setDhRecbto(Util.StringToDateTime(formatDate2.format(data)));
                    } else {
                        infProt.setDhRecbto(Util.StringToDateTime(formatDate2.format(data.getTime())));
                    }
                    infProt.setDigVal(new String("PRAsGWN7N1RGDZ5qRwQCnzK+KPc=").getBytes());
                    // Zeroed Id and protocol stand in because no protocol was issued.
                    infProt.setId("CTe000000000000");
                    infProt.setVerAplic("2.00");
                    infProt.setNProt("000000000000");
                    infProt.setTpAmb(Util.statusAmbienteSistemaToValue(result.getAmbienteSistema()));
                    // The message goes through the NF-e utility's retiraCaracteres before being
                    // stored.
                    infProt.setXMotivo(br.com.alnevan.util.nfe.Util.retiraCaracteres(result.getMensagem()));
                    if (result.getReferencia() != null && !result.getReferencia().isEmpty()) {
                        infProt.setNrRefSis(result.getReferencia());
                    }
                }
            } else if (resultParam instanceof RetEnvioCTe) {
                String nrRefSis = "";
                // The reference comes from the original request, read from the V104 TCTe ide block
                // or from the CTe DTO; any other request type leaves it empty and unset.
                if (objEnvio.getObjEnvio() instanceof TCTe) {
                    nrRefSis = ((TCTe) objEnvio.getObjEnvio()).getInfCte().getIde().getNrRefSis();
                }
                if (objEnvio.getObjEnvio() instanceof CTe) {
                    nrRefSis = ((CTe) objEnvio.getObjEnvio()).getReferencia();
                }

                RetEnvioCTe resultEnvio = (RetEnvioCTe) resultParam;
                infProt.setCStat("999");
                infProt.setChCTe(objEnvio.getNrChaveAcesso());
                GregorianCalendar calendar = new GregorianCalendar();
                Date data = calendar.getTime();
                infProt.setDigVal(new String("PRAsGWN7N1RGDZ5qRwQCnzK+KPc=").getBytes());
                infProt.setId("CTe000000000000");
                infProt.setVerAplic("2.00");
                infProt.setNProt("000000000000");
                // The environment here comes from the request, because the send result is not
                // asked for one.
                infProt.setTpAmb(objEnvio.getTpAmb());
                infProt.setXMotivo(br.com.alnevan.util.nfe.Util.retiraCaracteres(resultEnvio.getMsg()));
                infProt.setDhRecbto(Util.StringToDateTime(formatDate2.format(data.getTime())));
                if (!nrRefSis.isEmpty()) {
                    infProt.setNrRefSis(nrRefSis);
                }
            } else if (resultParam instanceof RetConsultaCTe) {
                RetConsultaCTe result = (RetConsultaCTe) resultParam;

                if (result != null) {
                    if (result.getStatus() == RetConsultaCTe.StatusConsultaCte.AUTORIZADA) {
                        infProt.setCStat("100");
                        infProt.setDhRecbto(br.com.alnevan.util.nfe.Util.StringToDateTime(result.getAutorizacao().getData()));
                        infProt.setId("CTe" + result.getAutorizacao().getNrProtocolo());
                        infProt.setNProt(result.getAutorizacao().getNrProtocolo());
                    } else if (result.getStatus() == RetConsultaCTe.StatusConsultaCte.CANCELADO) {
                        infProt.setCStat(Util.IntegerToString(result.getNrMsgSefaz()));
                        infProt.setDhRecbto(br.com.alnevan.util.nfe.Util.StringToDateTime(result.getCancelamento().getData()));
                        infProt.setId("CTe" + result.getCancelamento().getNrProtocolo());
                        infProt.setNProt(result.getCancelamento().getNrProtocolo());
                    } else if (result.getStatus() == RetConsultaCTe.StatusConsultaCte.DENEGADO) {
                        infProt.setCStat(Util.IntegerToString(result.getNrMsgSefaz()));
                    } else {
                        infProt.setId("CTe000000000000");
                        infProt.setNProt("CTe000000000000");
                    }

                    // These fields are set for every query status, including the placeholder case.
                    infProt.setChCTe(result.getChaveAcesso());
                    infProt.setDigVal(new String("PRAsGWN7N1RGDZ5qRwQCnzK+KPc=").getBytes());
                    infProt.setVerAplic("2.00");
                    infProt.setTpAmb(Util.statusAmbienteSistemaToValue(result.getAmbiente()));
                    infProt.setXMotivo(result.getDescricao());
                    if (result.getReferencia() != null && !result.getReferencia().isEmpty()) {
                        infProt.setNrRefSis(result.getReferencia());
                    }
                }
            } else {
                String nrRefSis = "";
                if (objEnvio.getObjEnvio() instanceof TCTe) {
                    nrRefSis = ((TCTe) objEnvio.getObjEnvio()).getInfCte().getIde().getNrRefSis();
                }
                if (objEnvio.getObjEnvio() instanceof CTe) {
                    nrRefSis = ((CTe) objEnvio.getObjEnvio()).getReferencia();
                }

                // As with RetEnvioCTe, the result is reported with cStat 999, the request's key
                // and environment, and the current time.
                infProt.setCStat("999");
                infProt.setChCTe(objEnvio.getNrChaveAcesso());
                GregorianCalendar calendar = new GregorianCalendar();
                Date data = calendar.getTime();
                infProt.setDigVal(new String("PRAsGWN7N1RGDZ5qRwQCnzK+KPc=").getBytes());
                infProt.setId("CTe000000000000");
                infProt.setVerAplic("2.00");
                infProt.setNProt("000000000000");
                infProt.setTpAmb(objEnvio.getTpAmb());
                infProt.setXMotivo("Erro na leitura do arquivo XML: "+Util.retiraCaracteres((String)resultParam));
                infProt.setDhRecbto(Util.StringToDateTime(formatDate2.format(data.getTime())));
                if (!nrRefSis.isEmpty()) {
                    infProt.setNrRefSis(nrRefSis);
                }
            }

            // Only the InfProt element is marshalled, not a full protocol document.
            JAXBContext ctx = JAXBContext.newInstance(TProtCTe.InfProt.class);
            Marshaller m = ctx.createMarshaller();
            m.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, false); //sem quebras de linha
            // This property name belongs to the JAXB reference implementation; a provider that
            // rejects it throws PropertyException, which is caught below and turns the result into
            // null.
            m.setProperty("com.sun.xml.bind.xmlDeclaration", Boolean.FALSE); //remove a tag inicial

            StringWriter writer = new StringWriter();
            m.marshal(infProt, writer);
            return writer.toString();
        } catch (Exception ex) {
            // Errors are only logged; callers receive null and must handle it.
            br.com.alnevan.util.nfe.Util.readStackTrace(ex);
        }
        return null;
    }

    /**
     * Writes the return file for an event request. On success the registered event XML is fetched
     * through CteInterface with url and token, and only its infEvento element is kept. On failure
     * a minimal infEvento is built by hand with cStat 999. Requests that are not EventoCTE leave
     * the file created but empty.
     */
    public static void gerarXMLEvento(String url, String token, String path, String nomeArquivo, RetEvento result, Object objEnvio) throws IOException {
        PrintWriter writer = null;
        // Util.gerarNomeArquivo decides the final name, and the file is written to path plus a
        // slash plus that name.
        nomeArquivo = Util.gerarNomeArquivo(nomeArquivo);
        try {
            writer = new PrintWriter(path + "/" + nomeArquivo);

            if (objEnvio instanceof EventoCTE) {
                EventoCTE objIntegra = (EventoCTE) objEnvio;
                if (result.getStatus().equals(StatusEvento.SUCESSO)) {
                    EventoCTE obj = (EventoCTE) objEnvio;
                    // The sequence number must be non-null, since toString is called on it.
                    byte[] xml = CteInterface.obterXmlEvento(url, token, result.getChaveAcesso(), obj.getTipoEvento(), result.getSequencial().toString());

                    if (xml != null) {
                        // The bytes are decoded with the platform default charset.
                        String str = new String(xml);
                        Integer idx_ini = str.indexOf("<infEvento");
                        Integer idx_fim = str.indexOf("</infEvento>");
                        // The offset 12 is the length of the closing infEvento tag, so the cut
                        // keeps that tag; a missing opening tag makes substring throw, which is
                        // caught below and leaves the file empty.
                        String xmlRet = str.substring(idx_ini, idx_fim + 12);
                        writer.println(xmlRet);
                        writer.flush();
                    }
                } else {
                    // Fallback record: only cOrgao, cStat, xMotivo, chCTe and tpEvento carry
                    // values, and the remaining tags are written empty.
                    StringBuilder sb = new StringBuilder();
                    sb.append("<infEvento>");
                    sb.append("<tpAmb></tpAmb>");
                    sb.append("<verAplic></verAplic>");

                    sb.append("<cOrgao>");
                    // The first two digits of the access key are the UF code, used as the issuing
                    // body.
                    sb.append(objIntegra.getChaveAcesso().substring(0, 2));
                    sb.append("</cOrgao>");

                    sb.append("<cStat>");
                    sb.append("999");
                    sb.append("</cStat>");

                    sb.append("<xMotivo>");
                    sb.append(Util.retiraCaracteres(result.getMensagem()));
                    sb.append("</xMotivo>");

                    sb.append("<chCTe>");
                    sb.append(objIntegra.getChaveAcesso());
                    sb.append("</chCTe>");

                    sb.append("<tpEvento>");
                    // Cancellation writes event code 110111 and correction letter writes 110110;
                    // any other event type leaves tpEvento empty.
                    if (objIntegra.getTipoEvento() == TipoEventoCTE.CANCELAMENTO) {
                        sb.append("110111");
                    } else if (objIntegra.getTipoEvento() == TipoEventoCTE.CARTA_CORRECAO) {
                        sb.append("110110");
                    }
                    sb.append("</tpEvento>");

                    sb.append("<xEvento></xEvento>");

                    sb.append("<nSeqEvento></nSeqEvento>");

                    sb.append("<dhRegEvento></dhRegEvento>");

                    sb.append("<nProt></nProt>");

                    sb.append("</infEvento>");

                    writer.println(sb);
                    writer.flush();
                }
            }
        } catch (Exception e) {
            // Every exception, including the FileNotFoundException from opening the file, is
            // caught and logged at info level, so the declared IOException never reaches the
            // caller.
            Logger.getLogger(RetornoCTE.class.getName()).info("Ocorreu um erro ao recuperar o XML do evento: " + e.getMessage());
        } finally {
            if (writer != null) {
                writer.close();
            }
        }
    }

    /**
     * Writes the protocol XML from getXmlRetEnvioIntegraSEFAZ into a file whose name is the
     * normalised name without extension plus .XML.
     */
    public static void gerarXML_SEFAZ(String path, String nomeArquivo, EnvioIntegracao objEnvio, Object resultObj) throws IOException {
        PrintWriter writer = null;
        nomeArquivo = Util.gerarNomeArquivo(nomeArquivo);
        try {
            writer = new PrintWriter(path + "/" + Util.RetornaNomeSemExtensao(nomeArquivo) + ".XML");
            // If the builder returns null, println writes the text null into the file.
            writer.println(getXmlRetEnvioIntegraSEFAZ(resultObj, objEnvio));
        } finally {
            if (writer != null) {
                writer.close();
            }
        }
    }

    /**
     * Same as gerarXML_SEFAZ for cancellations; resultObj must be a RetEvento, otherwise the
     * ClassCastException propagates to the caller.
     */
    public static void gerarXML_CANCEL_SEFAZ(String path, String nomeArquivo, EnvioIntegracao objEnvio, Object resultObj) throws IOException {
        PrintWriter writer = null;
        nomeArquivo = Util.gerarNomeArquivo(nomeArquivo);
        try {
            writer = new PrintWriter(path + "/" + Util.RetornaNomeSemExtensao(nomeArquivo) + ".XML");
            writer.println(getXmlRetCancelIntegraSEFAZ((RetEvento) resultObj, objEnvio));
        } finally {
            if (writer != null) {
                writer.close();
            }
        }
    }

    /**
     * Same pattern for inutilização; resultObj must be a RetInutilizacao.
     */
    public static void gerarXML_INUT_SEFAZ(String path, String nomeArquivo, EnvioIntegracao objEnvio, Object resultObj) throws IOException {
        PrintWriter writer = null;
        nomeArquivo = Util.gerarNomeArquivo(nomeArquivo);
        try {
            writer = new PrintWriter(path + "/" + Util.RetornaNomeSemExtensao(nomeArquivo) + ".XML");
            writer.println(getXmlRetInutIntegraSEFAZ((RetInutilizacao) resultObj, objEnvio));
        } finally {
            if (writer != null) {
                writer.close();
            }
        }
    }

    /**
     * Text return for send and query results. Record 001 holds environment, CNPJ, reference,
     * number, series, status and message. Record 002, with key, protocol and date, is written only
     * for authorised results. The type checks are independent, and a type matching none of them
     * leaves the file empty.
     */
    public static void gerarTxtEnvio(String path, String nomeArquivo, Object resultObj) throws IOException {
        PrintWriter writer = null;
        nomeArquivo = Util.gerarNomeArquivo(nomeArquivo);
        try {
            writer = new PrintWriter(path + "/" + nomeArquivo);

            if (resultObj instanceof RetConsultaEnvio) {
                RetConsultaEnvio result = (RetConsultaEnvio) resultObj;
                // A null series becomes an empty field instead of the text null.
                String nrSerie = "";
                if (result.getSerie() != null) {
                    nrSerie = result.getSerie().toString();
                }
                writer.println("001|" + Util.ambienteSistemaCteToValue(result.getAmbienteSistema()) + "|" + result.getCnpj()
                        + "|" + result.getReferencia() + "|" + result.getNumero() + "|" + nrSerie + "|" + Util.statusConsultaEnvioCteToValue(result.getStatus())
                        + "|" + result.getMensagem());
                if (result.getStatus().equals(RetConsultaEnvio.StatusConsultaEnvio.AUTORIZADA)) {
                    // The date goes through Util.removeCharData before being written.
                    writer.println("002|" + result.getChaveAcesso() + "|" + result.getProtocolo() + "|" + Util.removeCharData(result.getData()));
                }
            }
            if (resultObj instanceof RetEnvio) {
                RetEnvio result = (RetEnvio) resultObj;
                String nrSerie = "";
                if (result.getSerie() != null) {
                    nrSerie = result.getSerie().toString();
                }
                writer.println("001|" + Util.ambienteSistemaCteToValue(result.getAmbienteSistema()) + "|" + result.getCnpj()
                        + "|" + result.getReferencia() + "|" + result.getNumero() + "|" + nrSerie + "|" + Util.statusEnvioCteToValue(result.getStatus())
                        + "|" + result.getMensagem());
            }
            if (resultObj instanceof RetConsultaCTe) {
                RetConsultaCTe result = (RetConsultaCTe) resultObj;
                // Here the series is concatenated directly, so a null series is written as the
                // text null.
                writer.println("001|" + Util.ambienteSistemaCteToValue(result.getAmbiente()) + "|" + result.getCnpj()
                        + "|" + result.getReferencia() + "|" + result.getNumero() + "|" + result.getSerie() + "|" + Util.statusRetornoCteToValue(result.getStatus()) + "|" + result.getDescricao());
                if (result.getStatus().equals(RetConsultaCTe.StatusConsultaCte.AUTORIZADA)) {
                    writer.println("002|" + result.getChaveAcesso() + "|" + result.getAutorizacao().getNrProtocolo() + "|" + Util.removeCharData(result.getAutorizacao().getData()));
                }
            }

            // CT-e OS send results produce only the 001 record.
            if (resultObj instanceof RetEnvioCTEOS) {
                RetEnvioCTEOS result = (RetEnvioCTEOS) resultObj;
                writer.println("001|" + Util.ambienteSistemaCteToValue(result.getAmbienteSistema()) + "|" + result.getCnpj()
                        + "|" + result.getReferencia() + "|" + result.getNumero() + "|" + result.getSerie() + "|" + Util.statusEnvioCteOSToValue(result.getStatus())
                        + "|" + result.getMensagem());

            }

        } finally {
            if (writer != null) {
                writer.close();
            }
        }
    }

    /**
     * Text return for a cancellation. The 001 fields come from the Util.EnvCancelamento request
     * held by objEnvio, not from the result, and the cast fails with ClassCastException for any
     * other request type.
     */
    public static void gerarTxtCancelamento(String path, String nomeArquivo, Object resultObj, EnvioIntegracao objEnvio) throws IOException {
        PrintWriter writer = null;
        nomeArquivo = Util.gerarNomeArquivo(nomeArquivo);
        try {
            writer = new PrintWriter(path + "/" + nomeArquivo);

            Util.EnvCancelamento obj = (Util.EnvCancelamento) objEnvio.getObjEnvio();

            if (resultObj instanceof RetEvento) {
                RetEvento result = (RetEvento) resultObj;
                writer.println("001|" + obj.cnpjEmitente + "|" + obj.nrReferente + "|" + obj.nrDocumento
                        + "|" + obj.nrSerie + "|" + Util.statusCancelamentoCteToValue(result.getStatus()) + "|" + result.getMensagem());
                // Record 002, with environment, protocol and date, is written only when the event
                // succeeded.
                if (result.getStatus().equals(StatusEvento.SUCESSO)) {
                    writer.println("002|" + Util.ambienteSistemaCteToValue(result.getAmbiente()) + "|"
                            + result.getProtocolo() + "|" + Util.removeCharData(result.getData()));
                }
            }
        } finally {
            if (writer != null) {
                writer.close();
            }
        }
    }

    /**
     * Text return for inutilização: 001 with CNPJ, year, series, first and last number, status and
     * message, and 002 with environment, protocol and formatted date only on success.
     */
    public static void gerarTxtInutilizacao(String path, String nomeArquivo, ParseRetInutilizacao result) throws IOException {
        PrintWriter writer = null;
        nomeArquivo = Util.gerarNomeArquivo(nomeArquivo);
        try {
            writer = new PrintWriter(path + "/" + nomeArquivo);
            writer.println("001|" + result.getCnpjEmitente() + "|" + result.getAno() + "|"
                    + result.getNrSerie() + "|" + result.getNrIni() + "|" + result.getNrFinal() + "|" + Util.statusInutilizacaoCteToValue(result.getStatus()) + "|" + result.getMsg());
            if (result.getStatus().equals(StatusInutilizacaoCTE.SUCESSO)) {
                writer.println("002|" + Util.ambienteSistemaCteToValue(result.getAmbiente()) + "|" + result.getProtocolo() + "|" + Util.formataData(result.getDataInutilizacao(), Util.FMTYYYYMMDDhhmmss));
            }
        } finally {
            if (writer != null) {
                writer.close();
            }
        }
    }

    /**
     * Single-line event return; resultObj is cast to RetEvento unconditionally, and a null key or
     * protocol becomes an empty field.
     */
    public static void gerarTxtEvento(String path, String nomeArquivo, Object resultObj) throws IOException {
        PrintWriter writer = null;
        nomeArquivo = Util.gerarNomeArquivo(nomeArquivo);
        try {
            writer = new PrintWriter(path + "/" + nomeArquivo);

            RetEvento result = (RetEvento) resultObj;
            // The environment here uses Util.ambienteSistemaToValue, not the CT-e specific mapper
            // used by the other text writers.
            writer.println("001|" + Util.ambienteSistemaToValue(result.getAmbiente()) + "|" + Util.statusEventoCteToValue(result.getStatus()) + "|" + (result.getChaveAcesso() == null ? "" : result.getChaveAcesso())
                    + "|" + result.getMensagem() + "|" + (result.getProtocolo() == null ? "" : result.getProtocolo()) + "|"
                    + Util.removeCharData(result.getData()));
        } finally {
            if (writer != null) {
                writer.close();
            }
        }
    }

    /**
     * Text return for averbação: 001 always, 002 only when a protocol exists, and one 003 line per
     * insurance entry with averbação number, policy, insurer CNPJ and name.
     */
    public static void gerarTxtAverbacao(String path, String nomeArquivo, Object resultObj) throws IOException {
        PrintWriter writer = null;
        nomeArquivo = Util.gerarNomeArquivo(nomeArquivo);
        try {
            writer = new PrintWriter(path + "/" + nomeArquivo);

            // Any type other than RetAverbacao leaves the file empty.
            if (resultObj instanceof RetAverbacao) {
                RetAverbacao result = (RetAverbacao) resultObj;
                writer.println("001|" + Util.ambienteSistemaCteToValue(result.getAmbiente()) + "|"
                        + Util.statusAverbacaoCteToValue(result.getStatus())
                        + "|" + (result.getChaveAcesso() == null ? "" : result.getChaveAcesso())
                        + "|" + (result.getNrMsg() == null ? "" : result.getNrMsg()) + "|" + result.getMensagem());
                if (result.getProtocolo() != null) {
                    writer.println("002|" + result.getProtocolo() + "|" + Util.removeCharData(result.getData()));
                }

                if (result.getSeguro() != null && !result.getSeguro().isEmpty()) {
                    for (Seguro s : result.getSeguro()) {
                        writer.println("003|" + s.getNumeroAverbacao() + "|" + s.getApolice()
                                + "|" + s.getCnpjSeguradora() + "|" + s.getNomeSeguradora());
                    }
                }
            }
        } finally {
            if (writer != null) {
                writer.close();
            }
        }
    }

    /**
     * Reads the schema version of an incoming CT-e XML; where the attribute sits depends on the
     * file type. Types not handled below return an empty string.
     */
    public static String GetVersaoXML_CTE(byte[] xmlDoc, TipoArquivo tpArquivo) throws IOException, JDOMException {
        ByteArrayInputStream bin = new ByteArrayInputStream(xmlDoc);
        SAXBuilder sb = new SAXBuilder();
        // Nao resolve entidades externas
        sb.setFeature("http://xml.org/sax/features/external-general-entities", false);
        sb.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        // Together with the two lines above, this keeps the parser from fetching external DTDs and
        // entities while the document is built.
        sb.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
        String versao = "";
        // Faz a construcao da classe document com o XML
        Document d = sb.build(bin);

        // A send file may carry CTe below the root, as in a processed wrapper, or infCte directly
        // below a CTe root; the version is read from infCte.
        if (tpArquivo.equals(TipoArquivo.ENVIO)) {
            // Pega o elemento raiz do xml
            Element nfeProc = d.getRootElement();
            // Children are looked up in the CT-e namespace only, so elements without that
            // namespace are not found and the method throws XML Incorreto.
            Element nfe = nfeProc.getChild("CTe", Namespace.getNamespace("http://www.portalfiscal.inf.br/cte"));
            Element infNfe = nfeProc.getChild("infCte", Namespace.getNamespace("http://www.portalfiscal.inf.br/cte"));

            if (nfe != null) {
                // A CTe child must contain infCte, otherwise getChild returns null and reading the
                // attribute throws NullPointerException.
                Element infNFe2 = nfe.getChild("infCte", Namespace.getNamespace("http://www.portalfiscal.inf.br/cte"));
                versao = infNFe2.getAttributeValue("versao");
            } else if (infNfe != null) {
                versao = infNfe.getAttributeValue("versao");
            } else {
                throw new IOException("XML Incorreto");
            }
        }

        // For cancellation, inutilização and event files the version is the root's versao
        // attribute, and getAttributeValue returns null when it is absent.
        if (tpArquivo.equals(TipoArquivo.CANCELAMENTO)) {
            // Pega o elemento raiz do xml
            Element procCancCTe = d.getRootElement();
            versao = procCancCTe.getAttributeValue("versao");
        }

        if (tpArquivo.equals(TipoArquivo.INUTILIZACAO)) {
            // Pega o elemento raiz do xml
            Element procInutCTe = d.getRootElement();
            versao = procInutCTe.getAttributeValue("versao");
        }

        if (tpArquivo.equals(TipoArquivo.EVENTO)) {
            // Pega o elemento raiz do xml
            Element procEventoCTe = d.getRootElement();
            versao = procEventoCTe.getAttributeValue("versao");
        }

        // Reached only when parsing succeeds; closing a ByteArrayInputStream has no effect anyway.
        bin.close();

        return versao;
    }

    /**
     * Reads the Id attribute of infCte, found either under a CTe child of the root or directly
     * under the root, and returns it without its prefix.
     */
    public static String GetId_XML_CTE(byte[] xmlDoc) throws IOException, JDOMException {
        ByteArrayInputStream bin = new ByteArrayInputStream(xmlDoc);
        SAXBuilder sb = new SAXBuilder();
        // Nao resolve entidades externas
        sb.setFeature("http://xml.org/sax/features/external-general-entities", false);
        sb.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        sb.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
        String id = "";
        // Faz a construcao da classe document com o XML
        Document d = sb.build(bin);

        // Pega o elemento raiz do xml
        Element nfeProc = d.getRootElement();
        Element nfe = nfeProc.getChild("CTe", Namespace.getNamespace("http://www.portalfiscal.inf.br/cte"));
        Element infNfe = nfeProc.getChild("infCte", Namespace.getNamespace("http://www.portalfiscal.inf.br/cte"));

        if (nfe != null) {
            Element infNFe2 = nfe.getChild("infCte", Namespace.getNamespace("http://www.portalfiscal.inf.br/cte"));
            id = infNFe2.getAttributeValue("Id");
        } else if (infNfe != null) {
            id = infNfe.getAttributeValue("Id");
        } else {
            throw new IOException("XML Incorreto");
        }

        bin.close();

        // The prefix check ignores case. Example: CTe followed by 44 digits returns the 44-digit
        // key. An Id with any other form is returned unchanged, and a missing Id attribute makes
        // toUpperCase throw NullPointerException.
        if (id.toUpperCase().startsWith("CTE")) {
            return id.substring(3);
        }

        return id;
    }

    /**
     * Builds the cancellation-info XML. Success gives cStat 101 with the SEFAZ protocol. Anything
     * else gives cStat 999 with a zeroed protocol and the request's key and reference. Both use
     * the current time as receipt time, and any error yields null after logging.
     */
    public static String getXmlRetCancelIntegraSEFAZ(RetEvento result, EnvioIntegracao objEnvio) {

        TRetCancCTe.InfCanc infCanc = new TRetCancCTe.InfCanc();
        SimpleDateFormat formatDate2 = new SimpleDateFormat("yyyyMMddHHmmss");

        try {
            // A null status falls into the failure branch.
            if (result.getStatus() != null && result.getStatus() == StatusEvento.SUCESSO) {
                infCanc.setCStat("101");
                // The UF code is the first two digits of the access key.
                infCanc.setCUF(result.getChaveAcesso().substring(0, 2));
                infCanc.setChCTe(result.getChaveAcesso());
                GregorianCalendar calendar = new GregorianCalendar();
                Date data = calendar.getTime();
                infCanc.setDhRecbto(Util.StringToDateTime(formatDate2.format(data)));
                infCanc.setNProt(result.getProtocolo());
                infCanc.setTpAmb(Util.ambienteSistemaCteToValue(result.getAmbiente()));
                infCanc.setVerAplic("2.00");
                infCanc.setXMotivo(Util.retiraCaracteres(result.getMensagem()));
            } else {
                infCanc.setCStat("999");
                // The cast comes before any null check, so objEnvio and its Util.EnvCancelamento
                // request are required in this branch; otherwise the exception is caught and null
                // is returned.
                Util.EnvCancelamento objEnv = (Util.EnvCancelamento) objEnvio.getObjEnvio();
                // Without a key on the request, cUF and chCTe stay unset.
                if (objEnvio.getNrChaveAcesso() != null) {
                    infCanc.setCUF(objEnvio.getNrChaveAcesso().substring(0, 2));
                    infCanc.setChCTe(objEnvio.getNrChaveAcesso());
                }

                GregorianCalendar calendar = new GregorianCalendar();
                Date data = calendar.getTime();
                infCanc.setDhRecbto(Util.StringToDateTime(formatDate2.format(data)));
                infCanc.setNProt("000000000");
                infCanc.setVerAplic("2.20");
                // The environment is written only when the result carries one.
                if (result.getAmbiente() != null) {
                    infCanc.setTpAmb(result.getAmbiente().getValue());
                }
                infCanc.setXMotivo(Util.retiraCaracteres(result.getMensagem()));
                if (objEnv.nrReferente != null && !objEnv.nrReferente.isEmpty()) {
                    infCanc.setNrRefSis(objEnv.nrReferente);
                }
            }

            // No declaration-suppressing property is set, so unlike the protocol builder this
            // output starts with an XML declaration.
            JAXBContext ctx = JAXBContext.newInstance(TRetCancCTe.InfCanc.class);
            Marshaller m = ctx.createMarshaller();
            m.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, false); //sem quebras de linha

            StringWriter writer = new StringWriter();
            m.marshal(infCanc, writer);
            return writer.toString();
        } catch (Exception ex) {
            Util.readStackTrace(ex);
        }
        return null;
    }

    /**
     * Builds the inutilização-info XML. Every field except cStat, protocol and motive is copied
     * from the Util.EnvInutilizacaoV104 request.
     */
    public static String getXmlRetInutIntegraSEFAZ(RetInutilizacao result, EnvioIntegracao objEnvio) {

        TRetInutCTe.InfInut infInut = new TRetInutCTe.InfInut();
        SimpleDateFormat formatDate2 = new SimpleDateFormat("yyyyMMddHHmmss");
        // This cast runs outside the try, so a null objEnvio or another request type throws to the
        // caller instead of returning null.
        Util.EnvInutilizacaoV104 objEnv = (Util.EnvInutilizacaoV104) objEnvio.getObjEnvio();

        try {
            // A status of 201 is the only case treated as success, and it maps to cStat 102.
            if (result.getStatus() == 201) {
                infInut.setCStat("102");
                // The year is converted to a short for the schema field.
                infInut.setAno(Short.parseShort(String.valueOf(objEnv.nrAno)));
                infInut.setCNPJ(objEnv.cnpjEmitente);
                infInut.setCUF(objEnv.nrCUF);
                GregorianCalendar calendar = new GregorianCalendar();
                Date data = calendar.getTime();
                infInut.setDhRecbto(Util.StringToDateTime(formatDate2.format(data)));
                infInut.setMod(objEnv.nrMod);
                infInut.setNCTFin(objEnv.nrFim);
                infInut.setNCTIni(objEnv.nrIni);
                infInut.setSerie(objEnv.nrSerie);
                infInut.setNProt(result.getProtocolo());
                infInut.setTpAmb(objEnv.tpAmb);
                infInut.setVerAplic("2.00");
                infInut.setXMotivo(Util.retiraCaracteres(result.getMsg()));
            } else {
                // Failure keeps all request fields but uses cStat 999 and a zeroed protocol.
                infInut.setCStat("999");
                infInut.setAno(Short.valueOf(objEnv.nrAno));
                infInut.setCNPJ(objEnv.cnpjEmitente);
                infInut.setCUF(objEnv.nrCUF);
                GregorianCalendar calendar = new GregorianCalendar();
                Date data = calendar.getTime();
                infInut.setDhRecbto(Util.StringToDateTime(formatDate2.format(data)));
                infInut.setMod(objEnv.nrMod);
                infInut.setNCTFin(objEnv.nrFim);
                infInut.setNCTIni(objEnv.nrIni);
                infInut.setSerie(objEnv.nrSerie);
                infInut.setNProt("00000000000");
                infInut.setTpAmb(objEnv.tpAmb);
                infInut.setVerAplic("2.00");
                infInut.setXMotivo(Util.retiraCaracteres(result.getMsg()));
            }

            // As in the cancellation builder, the output includes an XML declaration; any
            // exception from here is logged and null is returned.
            JAXBContext ctx = JAXBContext.newInstance(TRetInutCTe.InfInut.class);
            Marshaller m = ctx.createMarshaller();
            m.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, false); //sem quebras de linha

            StringWriter writer = new StringWriter();
            m.marshal(infInut, writer);
            return writer.toString();
        } catch (Exception ex) {
            Util.readStackTrace(ex);
        }
        return null;
    }

}
