/*
 * Turns the results of NF-e operations (a submission and its query, a note query, a cancellation,
 * events and service status) into return artifacts. These are pipe-delimited TXT records,
 * JAXB-marshalled XML, SEFAZ-style protocol or cancellation fragments, and, for cancellations, a
 * table row sent to SAP through JCo. The GeraRetorno* entry points pick a writer by the output
 * integration type. They write an archive copy first when the return storage type is "2", then the
 * copy in the output folder, and finish by removing the temporary files beside the input through
 * DeleteTmpFile. Output names come from the input file name, with every uppercase 'I' turned into
 * 'O' and the extension replaced. Two JDOM readers pull the Id and versao attributes out of NF-e
 * XML bytes.
 */
package br.com.alnevan.retorno;

import br.com.alnevan.enumerations.TipoArquivo;
import br.com.alnevan.enumerations.TipoIntegracao;
import br.com.alnevan.evento.dto.nfe.InfEventoDTO;
import br.com.alnevan.monitor.EnvioIntegracao;
import br.com.alnevan.nfe.AmbienteSistema;
import br.com.alnevan.nfe.RetCancelamentoNFe;
import br.com.alnevan.nfe.RetConsultaEnvioNFe;
import br.com.alnevan.nfe.RetConsultaNFe;
import br.com.alnevan.nfe.RetStatusServico;
import br.com.alnevan.nfe.StatusCancelamento;
import br.com.alnevan.nfe.StatusConsulta;
import br.com.alnevan.nfe.StatusConsultaEnvio;
import br.com.alnevan.nfe.evento.RetEvento;
import br.com.alnevan.nfe.evento.StatusEvento;
import br.com.alnevan.sap.model.FunctionFactory;
import br.com.alnevan.util.Parametros;
import br.com.alnevan.util.nfe.Util;
import br.com.alnevan.xmlV110.ObjectFactory;
import br.com.alnevan.xmlV110.RetCancNFeXML;
import br.com.alnevan.xmlV110.RetEnvioNFeXML;
import br.com.alnevan.xmlV110.TProtNFe;
import br.com.alnevan.xmlV110.TRetCancNFe;

import com.sap.mw.jco.IRepository;
import com.sap.mw.jco.JCO;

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
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;

import org.jdom.JDOMException;
import org.jdom.Namespace;
import org.jdom.input.SAXBuilder;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * Holds no fields and every method is static, so calls share no state and may be made in any
 * order. The one ordering rule is the temporary-file cleanup, which the GeraRetorno* methods run
 * last.
 */
public class RetornoNFE  {
    
    /**
     * Removes the scratch files of one integration by cutting the input path at its last dot and
     * appending fixed extensions chosen by the input integration type. For example,
     * "C:/in/NFI01.TXT" with type TXT deletes "C:/in/NFI01.TMP" and "C:/in/NFI01.TMX". The results
     * of File.delete are ignored, so files that do not exist are skipped without error, and input
     * types not listed below delete nothing.
     */
    public static void DeleteTmpFile(EnvioIntegracao objEnvio) throws IOException {
        String nomeFilein = objEnvio.getPathFileArquivo();
        // A path with no dot makes lastIndexOf return -1, and substring then throws
        // StringIndexOutOfBoundsException before any file is touched.
        nomeFilein = nomeFilein.substring(0,nomeFilein.lastIndexOf("."));     
        
        // XML and XML_SEFAZ inputs leave only a .TMX file.
        if (objEnvio.getTpIntegraEntrada()==TipoIntegracao.XML || objEnvio.getTpIntegraEntrada()==TipoIntegracao.XML_SEFAZ) {
            File file = new File(nomeFilein + ".TMX");
            file.delete();   
        }
        
        // TXT and TXT_SEFAZ inputs leave both a .TMP and a .TMX file.
        if (objEnvio.getTpIntegraEntrada()==TipoIntegracao.TXT || objEnvio.getTpIntegraEntrada()==TipoIntegracao.TXT_SEFAZ) {
            File file = new File(nomeFilein + ".TMP");
            file.delete();   
            File file2 = new File(nomeFilein + ".TMX");
            file2.delete();   
        }
        
        // BANCO inputs use .BD and .BDK; SAP inputs, below, use .SAP1.
        if (objEnvio.getTpIntegraEntrada()==TipoIntegracao.BANCO) {
            File file = new File(nomeFilein + ".BD");
            file.delete();            
            File file2 = new File(nomeFilein + ".BDK");
            file2.delete();
        }
        
        if (objEnvio.getTpIntegraEntrada()==TipoIntegracao.SAP) {
            File file = new File(nomeFilein + ".SAP1");
            file.delete();            
        }        
    }
    
    
    
    
    /*
     <RetCancNFe>
            <Retorno>
                    <cnpjEmitente>Número do CNPJ do Emitente</cnpjEmitente>
                    <nrrefsis></nrrefsis>
                    <nrDocumento></nrDocumento>
                    <nrSerie></nrSerie>
                    <status>Tipo de status. SUCESSO= SUCESSO, ERRO_VALIDACAO= ERRO, ERRO_CANCELAMENTO= ERRO, ERRO_GERAL=ERRO / Preenchido por XML E TXT</status>
                    <msg>Texto de retorno</msg>
            </Retorno>
            <comprovante>
                    <ambiente>Tipo de Ambiente</ambiente>
                    <numeroProtocolo>Protocolo</numeroProtocolo>
                    <datacancelamento>Data do Cancelamento</datacancelamento>
            </comprovante>		
      <RetCancNFe>        
     */
    
    public static String getXmlRetCancelIntegra(RetCancelamentoNFe result) {
                
        // Builds the cancellation return in the layout shown above. The Retorno block is filled
        // from the result on every call, while the Comprovante block is added only when a protocol
        // number exists. The object is marshalled and the string is returned; on a JAXBException
        // the stack trace is printed and null is returned instead.
        ObjectFactory fac = new ObjectFactory();
        RetCancNFeXML ret = fac.createRetCancNFeXML();
        
        ret.setRetorno(new RetCancNFeXML.Retorno());
        ret.getRetorno().setCnpjEmitente(result.getCnpjEmitente());
        ret.getRetorno().setNrrefsis(result.getNrDocumentoReferente());
        ret.getRetorno().setNrDocumento(result.getNrDocumento());
        // The series is a short printed without padding, so series 1 becomes "1".
        ret.getRetorno().setNrSerie(Short.toString(result.getNrSerie()));        
        // Util.statusCancelamentoToValue turns the status enum into the text placed in the status
        // tag.
        ret.getRetorno().setStatus(Util.statusCancelamentoToValue(result.getStatus()));
        ret.getRetorno().setMsg(result.getMsg());                
        
        // With a protocol present, the cancellation date must also be set, because the date lookup
        // below dereferences it without a null check.
        if (result.getNrProtocolo()!=null) {
            ret.setComprovante(new RetCancNFeXML.Comprovante());
            // getAmbienteSistema() must be non-null here, since value() is called on it directly.
            ret.getComprovante().setAmbiente(result.getAmbienteSistema().value());
            ret.getComprovante().setNumeroProtocolo(result.getNrProtocolo());
            // The date is rendered by Util.formataData with the Util.FMTYYYYMMDDhhmmss pattern,
            // the same formatting every TXT writer in this class uses for its dates.
            ret.getComprovante().setDatacancelamento(Util.formataData(result.getDataCancelamento().toGregorianCalendar().getTime(), Util.FMTYYYYMMDDhhmmss));
        }
                
        try {                  
            // A new JAXBContext is created on every call.
            JAXBContext ctx = JAXBContext.newInstance(RetCancNFeXML.class);
            Marshaller m = ctx.createMarshaller();
            m.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
            // Because the output goes to a StringWriter, this encoding shows up in the XML
            // declaration. gerarXMLRetCancelIntegra writes the string with the same ISO-8859-1
            // charset, so the file bytes agree with the declaration.
            m.setProperty(Marshaller.JAXB_ENCODING, "iso-8859-1");
            StringWriter writer = new StringWriter();    
            m.marshal(ret, writer);
            return writer.toString();
            
        } catch (JAXBException ex) {
            ex.printStackTrace();
        }
        return null;
    }
    
        
     /*
    001|<AMBIENTE homologacao=1 ou producao=2>|<CNPJ EMITENTE>|<NÚMERO DOCUMENTO>|<STATUS>|<MENSAGEM>
    002|<CHAVE DE ACESSO>|<PROTOCOLO>|<DATAHORA AUTORIZAÇÃO>
     */
     
    public static void gerarTXT(String path, String nomeArquivo, Object resultObj) throws IOException {
        // Writes the TXT return for a submission or a note query, choosing the record layout by
        // the runtime type of resultObj. The layout sketched above is the submission-query one; a
        // RetConsultaNFe gets a longer 001 line. The file is created or truncated as soon as the
        // writer opens, so an object of none of the tested types leaves an empty file.
        PrintWriter writer = null;

        try {
            // PrintWriter(String) throws FileNotFoundException, an IOException, when the folder is
            // missing or the file cannot be created. The separator joined between folder and name
            // is a forward slash.
            writer = new PrintWriter(path + "/" + nomeArquivo);
            
            if (resultObj instanceof RetConsultaEnvioNFe) {                
                
                RetConsultaEnvioNFe result = (RetConsultaEnvioNFe)resultObj;                
                
                // Ambient code: HOMOLOGACAO gives "1", PRODUCAO gives "2", and a null or any other
                // value leaves the field empty, so the record still has six fields.
                String ambiente = "";

                if (result.getAmbienteSistema() == null) {
                    ambiente = "";
                } else {
                    if (result.getAmbienteSistema().equals(AmbienteSistema.HOMOLOGACAO)) {
                        ambiente = "1";
                    }
                    if (result.getAmbienteSistema().equals(AmbienteSistema.PRODUCAO)) {
                        ambiente = "2";
                    }
                }

                // 001
                writer.println("001|" + ambiente + "|" + result.getCnpjEmitente() + "|" + result.getNrDocumentoReferente() + "|" + Util.statusConsultaNFeToValue(result.getStatus()) + "|" + result.getMsg());
                // The 002 record is written only for AUTORIZADA or DENEGADA. A missing protocol or
                // authorization date becomes an empty field, so "002|<key>||" results when both
                // are absent.
                if (result.getStatus() != null &&
                   (result.getStatus() == StatusConsultaEnvio.AUTORIZADA ||
                    result.getStatus() == StatusConsultaEnvio.DENEGADA)) {
                       
                        writer.println("002|" + result.getChaveAcesso() + "|" + (result.getNrProtocolo() != null ? result.getNrProtocolo() : "") + 
                                       "|" + (result.getDataAutorizacao() != null ? Util.formataData(result.getDataAutorizacao().toGregorianCalendar().getTime(), Util.FMTYYYYMMDDhhmmss) : ""));
                }
            }
            
            if (resultObj instanceof br.com.alnevan.nfe.RetEnvioNFe) {                
                
                br.com.alnevan.nfe.RetEnvioNFe resultEnvio = (br.com.alnevan.nfe.RetEnvioNFe)resultObj;
                String ambiente = "";

                if (resultEnvio.getAmbienteSistema() == null) {
                    ambiente = "";
                } else {
                    // Coded as in the consultation branch: "1" homologation, "2" production.
                    ambiente = resultEnvio.getAmbienteSistema().equals(AmbienteSistema.HOMOLOGACAO) ? "1" : "2";
                }

                // A submission result writes only the 001 record. Its status text comes from
                // Util.statusEnvioToValue rather than from the query mapping.
                writer.println("001|" + ambiente + "|" + resultEnvio.getCnpjEmitente() + "|" + resultEnvio.getNrDocumentoReferente() + "|" + Util.statusEnvioToValue(resultEnvio.getStatus()) + "|" + resultEnvio.getMsg());            
            }        
            
             // A note query writes eight fields: 001, CNPJ, reference number, document number,
             // series, status from Util.statusConsultaNFeToValue2, message and the emitter IE.
             // This layout has no ambient field.
             if (resultObj instanceof RetConsultaNFe) {                
                
                RetConsultaNFe resultEnvio = (RetConsultaNFe)resultObj;                

                writer.println("001|" + resultEnvio.getCnpjEmitente() + "|" + resultEnvio.getNrDocumentoReferente() +
                               "|" + resultEnvio.getNrDocumento() + "|" + Short.toString(resultEnvio.getNrSerie()) +
                               "|" + Util.statusConsultaNFeToValue2(resultEnvio.getStatus()) +
                               "|" + resultEnvio.getMsg() + "|" + resultEnvio.getIeEmitente());
                
                // For AUTORIZADA, the protocol and date come from getAutorizacao(), which must be
                // non-null; each missing part is printed as an empty field.
                if (resultEnvio.getStatus()==StatusConsulta.AUTORIZADA)
                {
                    writer.println("002|" + resultEnvio.getChaveAcesso() + "|" + (resultEnvio.getAutorizacao().getNrProtocolo() != null ? resultEnvio.getAutorizacao().getNrProtocolo() : "") +
                                   "|" + (resultEnvio.getAutorizacao().getData() != null ? Util.formataData(resultEnvio.getAutorizacao().getData().toGregorianCalendar().getTime(), Util.FMTYYYYMMDDhhmmss) : ""));
                }
                
                // For DENEGADA, the same 002 shape is filled from getDenegacao() instead.
                if (resultEnvio.getStatus()==StatusConsulta.DENEGADA)
                {                    
                    writer.println("002|" + resultEnvio.getChaveAcesso() + "|" + (resultEnvio.getDenegacao().getNrProtocolo() != null ? resultEnvio.getDenegacao().getNrProtocolo() : "") +
                                   "|" + (resultEnvio.getDenegacao().getData() != null ? Util.formataData(resultEnvio.getDenegacao().getData().toGregorianCalendar().getTime(), Util.FMTYYYYMMDDhhmmss) : ""));
                }
            }            
        } finally {
            // Closing in finally flushes what was printed and releases the file even when a getter
            // above throws part way through, so a failed call can leave a partial file.
            if (writer != null) {
                writer.close();
            }
        }
    }

    
       /*
    //-----------CANCELAMENTO--------------------
    001|<CNPJ EMITENTE>|<NÚMERO REFERENTE>|<NÚMERO DOCUMENTO>|<SÉRIE>|<STATUS>|<MENSAGEM>
    002|TP AMBIENTE|NÚMERO DO PROTOCOLO|DATAHORA CANCELAMENTO
    
    //VERSÃO 2.00
    001|<CNPJ EMITENTE>|<NÚMERO REFERENTE>|<NÚMERO DOCUMENTO>|<SÉRIE>|<STATUS>|<MENSAGEM>|<IE>
    002|TP AMBIENTE|NÚMERO DO PROTOCOLO|DATAHORA CANCELAMENTO

     */
    public static void gerarTXTCancelamento(String path, String nomeArquivo, Object resultObj, Object objEnvio) throws IOException {
        // Writes the TXT return of a cancellation, either from a cancellation result or from a
        // note query made for the cancellation. objEnvio is the original request object and only
        // decides whether the IE field is appended.
        PrintWriter writer = null;
        
        try {
            writer = new PrintWriter(path + "/" + nomeArquivo);
            
            if (resultObj instanceof RetCancelamentoNFe) {
                RetCancelamentoNFe result = (RetCancelamentoNFe)resultObj;

                // A Util.EnvCancelamentoV200 request adds its nrIE as an eighth field, matching
                // the 2.00 layout above; any other request gives the seven-field layout.
                if (objEnvio instanceof Util.EnvCancelamentoV200) {
                    //VERSÃO 2.00
                    writer.println("001|" + result.getCnpjEmitente() + "|" + result.getNrDocumentoReferente() + "|" + 
                                   result.getNrDocumento() + "|" + Short.toString(result.getNrSerie()) + "|" +
                                   Util.statusCancelamentoToValue(result.getStatus()) +
                                   "|" + result.getMsg() + "|" + ((Util.EnvCancelamentoV200) objEnvio).nrIE);
                } else {
                    writer.println("001|" + result.getCnpjEmitente() + "|" + result.getNrDocumentoReferente() + "|" + result.getNrDocumento() + "|" + Short.toString(result.getNrSerie()) + "|" + Util.statusCancelamentoToValue(result.getStatus()) + "|" + result.getMsg());                    
                }
                
                // The 002 record follows only on SUCESSO. Its ambient text comes from
                // Util.statusAmbienteSistemaToValue, and the cancellation date must be set because
                // it is formatted without a null check.
                if (result.getStatus() != null && result.getStatus() == StatusCancelamento.SUCESSO) {
                        writer.println("002|" + Util.statusAmbienteSistemaToValue(result.getAmbienteSistema()) + "|" + result.getNrProtocolo() + "|" + Util.formataData(result.getDataCancelamento().toGregorianCalendar().getTime(), Util.FMTYYYYMMDDhhmmss));
                }
            }        
            
            // A note query always uses the eight-field layout, with the IE taken from the result
            // rather than from the request.
            if (resultObj instanceof RetConsultaNFe) {
                RetConsultaNFe result = (RetConsultaNFe)resultObj;                
                                
                writer.println("001|" + result.getCnpjEmitente() + "|" + result.getNrDocumentoReferente() + "|" + result.getNrDocumento() + 
                               "|" + Short.toString(result.getNrSerie()) + "|" + Util.statusConsultaNFeToValue2(result.getStatus()) +
                               "|" + result.getMsg() + "|" + result.getIeEmitente());
                
                // Only a CANCELADA status adds the 002 record, read from getCancelamento(), whose
                // protocol and date must both be present.
                if (result.getStatus()==StatusConsulta.CANCELADA)
                {
                    writer.println("002|" + Util.statusAmbienteSistemaToValue(result.getAmbiente()) + "|" + result.getCancelamento().getNrProtocolo() + "|" + Util.formataData(result.getCancelamento().getData().toGregorianCalendar().getTime(), Util.FMTYYYYMMDDhhmmss));
                }
            }            
        } finally {
            if (writer != null) {
                writer.close();
            }
        }
    }
    
           /***
            *{1.01} (somente versão 1.01)
            *001|cnpjEmitente|ieEmitente|tipo de evento|status|ChaveAcesso|mensagem (versão 1.01)
            *001|status|ChaveAcesso|mensagem (demais versões)
            *002|ambiente|protocolo|codigo da mensagem|data do registro
            */
    public static void gerarTXTEvento(String path, String nomeArquivo, RetEvento result, Object objEnvio) throws IOException {
        // Writes the TXT return of an event. The request type selects the layout shown above, and
        // the 002 record is written only when the event succeeded.
        PrintWriter writer = null;
        
            try {
                writer = new PrintWriter(path + "/" + nomeArquivo);

                // The 1.01 test comes first, so a request of that type never reaches the shorter
                // layout even if it would also pass the EnvEvento test below.
                if (objEnvio instanceof Util.EnvEvento101) {
                    Util.EnvEvento101 obj = (Util.EnvEvento101) objEnvio;                
                    // The "{1.01}" marker line precedes the records, so a reader of the file can
                    // tell which 001 layout follows. CNPJ, IE and event type come from the
                    // request, not from the result.
                    writer.println("{1.01}");
                    writer.println("001|" + obj.cnpjEmitente + "|" + obj.ieEmitente + "|" + obj.tpEvento + 
                                    "|" + Util.statusRetornoEventoToString(result.getStatus()) + "|" + result.getChaveAcesso() +
                                    "|" +  result.getMsg());
                    
                    // Protocol, message number and registration date are printed only on SUCESSO,
                    // and the registration date must be set there.
                    if (result.getStatus() != null && result.getStatus() == StatusEvento.SUCESSO) {
                        writer.println("002|" + Util.statusAmbienteSistemaEventoToValue(result.getAmbienteSistema()) + "|" + result.getNrProtocolo() + 
                                       "|" + result.getNrMsg() + "|" + Util.formataData(result.getDataRegistro().toGregorianCalendar().getTime(), Util.FMTYYYYMMDDhhmmss));
                    }
                    
                } else {
                    
                    // A request that is neither type leaves the file created but empty.
                    if (objEnvio instanceof Util.EnvEvento) {
                        writer.println("001|" + Util.statusRetornoEventoToString(result.getStatus()) + "|" + result.getChaveAcesso() + 
                                       "|" +  result.getMsg());

                        if (result.getStatus() != null && result.getStatus() == StatusEvento.SUCESSO) {
                            writer.println("002|" + Util.statusAmbienteSistemaEventoToValue(result.getAmbienteSistema()) + "|" + 
                                           result.getNrProtocolo() + "|" + 
                                           result.getNrMsg() + "|" + 
                                           Util.formataData(result.getDataRegistro().toGregorianCalendar().getTime(), Util.FMTYYYYMMDDhhmmss));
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
         * Gerar o retorno do evento no formato XML
         * @param path
         * @param nomeArquivo
         * @param result
         * @param objEnvio
         * @throws IOException
         */
        public static void gerarXMLEvento(String path, String nomeArquivo, RetEvento result, Object objEnvio) throws IOException {
            // For a successful event, the returned XML bytes are searched for infEvento, its
            // fields are copied into an InfEventoDTO, and the DTO is marshalled as a fragment. For
            // any other status, a fixed infEvento with cStat 999 is written instead. Requests that
            // are not Util.EnvEvento leave the file empty. getStatus() must be non-null, because
            // equals is called on it.
            PrintWriter writer = null;
        
            try {
                writer = new PrintWriter(path + "/" + nomeArquivo);

                if (objEnvio instanceof Util.EnvEvento) {
                    Util.EnvEvento objIntegra = (Util.EnvEvento) objEnvio;
                    
                    if (result.getStatus().equals(StatusEvento.SUCESSO)) {
                        
                        // The bytes are decoded with the platform default charset and parsed by
                        // jsoup's HTML parser; afterwards the code only looks elements up by tag
                        // name.
                        Document document = Jsoup.parse(new String(result.getXml()));
                        Elements elements = document.getElementsByTag("infEvento");
                        try {
                            Element infEvento = null;

                            // One infEvento is used as is; with two, the later one in document
                            // order is taken. Zero, or more than two, raise an IOException, which
                            // the catch below wraps into a second IOException carrying this
                            // message.
                            int size = elements.size();
                            if (size == 1) {
                                infEvento = elements.get(0);
                            } else if (size == 2) {
                                infEvento = elements.get(1);
                            } else {
                                throw new IOException("Erro ao gravar o retorno do XML. Não localizado infEvento no retorno");
                            }

                            InfEventoDTO obj = new InfEventoDTO();
                            // Id, chNFe, tpEvento, xEvento, nSeqEvento, CNPJDest, CPFDest,
                            // emailDest and nProt are copied only when the tag has text, so absent
                            // tags leave the DTO field untouched. The other fields are copied
                            // unconditionally and become an empty string when the tag is missing,
                            // since text() of an empty Elements list is empty.
                            if (infEvento.getElementsByTag("Id").hasText()) {
                                obj.setId(infEvento.getElementsByTag("Id").text());
                            }
                            obj.setTpAmb(infEvento.getElementsByTag("tpAmb").text());
                            obj.setVerAplic(infEvento.getElementsByTag("verAplic").text());
                            obj.setcOrgao(infEvento.getElementsByTag("cOrgao").text());
                            obj.setcStat(infEvento.getElementsByTag("cStat").text());
                            obj.setxMotivo(infEvento.getElementsByTag("xMotivo").text());
                            if (infEvento.getElementsByTag("chNFe").hasText()) {
                                obj.setChNFe(infEvento.getElementsByTag("chNFe").text());
                            }
                            if (infEvento.getElementsByTag("tpEvento").hasText()) {
                                obj.setTpEvento(infEvento.getElementsByTag("tpEvento").text());
                            }
                            if (infEvento.getElementsByTag("xEvento").hasText()) {
                                obj.setxEvento(infEvento.getElementsByTag("xEvento").text());
                            }
                            if (infEvento.getElementsByTag("nSeqEvento").hasText()) {
                                obj.setnSeqEvento(infEvento.getElementsByTag("nSeqEvento").text());
                            }
                            if (infEvento.getElementsByTag("CNPJDest").hasText()) {
                                obj.setCnpjDest(infEvento.getElementsByTag("CNPJDest").text());
                            }
                            if (infEvento.getElementsByTag("CPFDest").hasText()) {
                                obj.setCpfDest(infEvento.getElementsByTag("CPFDest").text());
                            }
                            if (infEvento.getElementsByTag("emailDest").hasText()) {
                                obj.setEmailDest(infEvento.getElementsByTag("emailDest").text());
                            }
                            obj.setDhRegEvento(infEvento.getElementsByTag("dhRegEvento").text());
                            if (infEvento.getElementsByTag("nProt").hasText()) {
                                obj.setnProt(infEvento.getElementsByTag("nProt").text());
                            }

                            // A new JAXBContext for InfEventoDTO is created on every successful
                            // event.
                            JAXBContext jaxbRetorno = JAXBContext.newInstance(InfEventoDTO.class);
                            Marshaller marshaller = jaxbRetorno.createMarshaller();
                            marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
                            // JAXB_FRAGMENT stops the marshaller from writing an XML declaration.
                            // The file therefore holds just the infEvento element, the same shape
                            // the failure branch writes by hand.
                            marshaller.setProperty(Marshaller.JAXB_FRAGMENT, Boolean.TRUE);
                            StringWriter sw = new StringWriter();
                            marshaller.marshal(obj, sw);
                            writer.println(sw.toString());
                            sw.close();

                        } catch (Exception e) {
                            // Any failure, including the infEvento count error, is rethrown as an
                            // IOException carrying only the message; the original exception is not
                            // attached as its cause.
                            throw new IOException("Erro ao realizar o JAXB do retorno do evento. Erro: " + e.getMessage());
                        }
                    } else {
                        // In the failure branch, cOrgao is the first two characters of the request
                        // access key, so a key starting with the digits 35 gives 35, and a key
                        // shorter than two characters throws StringIndexOutOfBoundsException.
                        // cStat is fixed at 999 and tpEvento at 110110, and the message passes
                        // through Util.retiraCaracteres before it goes into xMotivo.
                        StringBuilder sb = new StringBuilder();
                        sb.append("<infEvento>");
                        sb.append("<tpAmb></tpAmb>");
                        sb.append("<verAplic></verAplic>");
                        sb.append("<cOrgao>");sb.append(objIntegra.chaveAcesso.substring(0, 2));sb.append("</cOrgao>");
                        sb.append("<cStat>");sb.append("999");sb.append("</cStat>");
                        sb.append("<xMotivo>");sb.append(Util.retiraCaracteres(result.getMsg()));sb.append("</xMotivo>");                    
                        sb.append("<chNFe>");sb.append(objIntegra.chaveAcesso);sb.append("</chNFe>");                    
                        sb.append("<tpEvento>110110</tpEvento>");
                        sb.append("<xEvento></xEvento>");
                        sb.append("<nSeqEvento></nSeqEvento>");
                        sb.append("<dhRegEvento></dhRegEvento>");
                        sb.append("<nProt></nProt>");
                        sb.append("</infEvento>");                    
                        
                        writer.println(sb);
                    }                     
                }
                 
            } finally {
                if (writer != null) {
                    writer.close();
                }
            }        
        }    
    
        /**
         * Writes one 001 record for a service-status query, in the order ambient, CNPJ, query
         * date, IE, status, average time and message. Ambient, date and average time print as
         * empty fields when null. A request that is not Util.EnvConsultaStatus leaves an empty
         * file.
         */
        public static void gerarTXTStatusServico(String path, String nomeArquivo, RetStatusServico result, Object objEnvio) throws IOException {
            PrintWriter writer = null;
        
            try {
                writer = new PrintWriter(path + "/" + nomeArquivo);

                if (objEnvio instanceof Util.EnvConsultaStatus) {                    
                    writer.println("001|"+ (result.getAmbienteSistema()!= null ? Util.statusAmbienteSistemaToValue(result.getAmbienteSistema()) : "") +"|"
                            +result.getCnpjEmitente()
                            +"|"+ (result.getData()!= null ? Util.formataData(result.getData().toGregorianCalendar().getTime(), Util.FMTYYYYMMDDhhmmss) : "") 
                            +"|"+result.getIeEmitente()
                            +"|"+Util.statusConsultaStatusServicoToValue(result.getStatus()) 
                            +"|"+ (result.getTempoMedio() != null ? result.getTempoMedio() : "")
                            +"|"+result.getMsg() );                                        
                }
                 
            } finally {
                if (writer != null) {
                    writer.close();
                }
            }        
        }    
   
     
        /**
         * Retornar o XML de cancelamento (infCanc) no formato do retorno da Sefaz.
         */
        public static  String getXmlRetCancelIntegraSEFAZ(RetCancelamentoNFe result) {
            
        // Builds the SEFAZ-style infCanc element for a cancellation. On SUCESSO it carries cStat
        // 101, the key, cUF taken from the key, the protocol and the ambient; otherwise it carries
        // cStat 999 with a zero protocol. The element is marshalled to a string. Any exception,
        // including one from a null result, is logged through Util.readStackTrace and null is
        // returned.
        TRetCancNFe.InfCanc infCanc = new TRetCancNFe.InfCanc();
        // Only the date part is kept: dhRecbto is today's date formatted as yyyyMMdd and parsed
        // back through Util.StringToDate, not the cancellation time recorded in the result.
        SimpleDateFormat formatDate2 = new SimpleDateFormat("yyyyMMdd");
                                
        try {
            // The access key, or the reference number where the result has no key.
            String chave = result.getChaveAcesso() != null ? result.getChaveAcesso() : result.getNrDocumentoReferente();
            // In the SUCESSO branch, verAplic is fixed at "2.20" and the ambient comes from
            // AmbienteSistema.value(), so getAmbienteSistema() must be non-null.
            if (result.getStatus()!= null && result.getStatus() == StatusCancelamento.SUCESSO)  {
                    infCanc.setCStat("101");                    
                    // The first two characters of the key are used as cUF. A value shorter than
                    // two characters throws, and the catch below then returns null.
                    infCanc.setCUF(chave.substring(0, 2));                    
                    infCanc.setChNFe(chave);
                    GregorianCalendar calendar = new GregorianCalendar();
                    Date data = calendar.getTime();                    
                    infCanc.setDhRecbto(Util.StringToDate(formatDate2.format(data)));
                    infCanc.setNProt(result.getNrProtocolo());
                    infCanc.setTpAmb(result.getAmbienteSistema().value());
                    infCanc.setVerAplic("2.20");
                    infCanc.setXMotivo(result.getMsg());
            } else {                    
                infCanc.setCStat("999");
                // Without a key or reference number, cUF and chNFe are set to empty strings rather
                // than left null.
                if (chave!=null) {
                    infCanc.setCUF(chave.substring(0, 2));                                    
                    infCanc.setChNFe(chave);
                } else {
                    infCanc.setCUF("");
                    infCanc.setChNFe("");
                }
                GregorianCalendar calendar = new GregorianCalendar();
                Date data = calendar.getTime();
                infCanc.setDhRecbto(Util.StringToDate(formatDate2.format(data)));
                // A nine-zero placeholder protocol is set whenever the cancellation did not
                // succeed.
                infCanc.setNProt("000000000");
                infCanc.setVerAplic("2.20");
                if (result != null) {
                    infCanc.setTpAmb(result.getAmbienteSistema().value());
                    infCanc.setXMotivo(result.getMsg());
                } else {
                    infCanc.setTpAmb("");
                    infCanc.setXMotivo("");                        
                }
            }

            JAXBContext ctx = JAXBContext.newInstance(TRetCancNFe.InfCanc.class);
            Marshaller m = ctx.createMarshaller();
            // The output is unformatted and keeps the marshaller's XML declaration.
            // gerarXML_SEFAZ_Cancel cuts the string from "<infCanc" onward, which drops that
            // declaration.
            m.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, false);        
            StringWriter writer = new StringWriter();    
            m.marshal(infCanc, writer);
            return writer.toString();

        }catch (Exception ex) {
            Util.readStackTrace(ex);
            return null;
        }   
    }     
            
        /**
         * Writes the JAXB cancellation return from getXmlRetCancelIntegra, opening the file with
         * ISO-8859-1 so the bytes agree with the encoding that string declares.
         */
        public static void gerarXMLRetCancelIntegra(String path, String nomeArquivo, RetCancelamentoNFe result) throws IOException {    
        PrintWriter writer = null;
        
        try {
            writer = new PrintWriter(path + "/" + nomeArquivo, "ISO-8859-1");    
            writer.println(getXmlRetCancelIntegra(result));            
        } finally {
            if (writer != null) {
                writer.close();
            }
        }
    }    
    
    
    /**
     * Assembles a procCancNFe document from the cancNFe element of the request and the infCanc
     * built by getXmlRetCancelIntegraSEFAZ. xmlEnvio must hold the full cancellation request text.
     */
    public static void gerarXML_SEFAZ_Cancel(String path, String nomeArquivo, String xmlEnvio, RetCancelamentoNFe result) throws IOException {    
        PrintWriter writer = null;
        
        try {
            // The file is created before any string work, so a failure below leaves it empty.
            writer = new PrintWriter(path + "/" + nomeArquivo);            
            String xmlRetorno = getXmlRetCancelIntegraSEFAZ(result);
            Integer inicio,fim;            
            
            // The cut runs from the opening "<cancNFe" to just past "</cancNFe>", whose 10
            // characters the +10 covers. For example, a closing tag at index 500 gives an end
            // index of 510. Both tags must be present.
            inicio = xmlEnvio.indexOf("<cancNFe", 0);
            fim = xmlEnvio.indexOf("</cancNFe>",0) + 10;            
            xmlEnvio = xmlEnvio.substring(inicio, fim);            
            
            // The same cut is applied to infCanc, which drops the XML declaration. A null from the
            // builder makes indexOf throw NullPointerException.
            inicio = xmlRetorno.indexOf("<infCanc",0);
            fim = xmlRetorno.indexOf("</infCanc>",0) + 10;
            xmlRetorno = xmlRetorno.substring(inicio, fim);
            
            // Both wrappers carry versao 1.07 and the NF-e portal namespace. The request fragment
            // comes first, then retCancNFe enclosing the cut infCanc.
            xmlRetorno = "<procCancNFe versao=\"1.07\" xmlns=\"http://www.portalfiscal.inf.br/nfe\">" +
                         xmlEnvio +
                         "<retCancNFe versao=\"1.07\" xmlns=\"http://www.portalfiscal.inf.br/nfe\">" +
                         xmlRetorno + "</retCancNFe></procCancNFe>";
            
            writer.println(xmlRetorno);            
        } finally {
            if (writer != null) {
                writer.close();
            }
        }
    }        
                    
        /**
         * Builds the JAXB submission return. A query result fills Retorno and, on AUTORIZADA, the
         * Autorizacao block; a submission result then fills Retorno. When both are given, the
         * submission values overwrite the query values in Retorno while Autorizacao stays. Returns
         * null when marshalling fails.
         */
        public static String getXmlRetEnvioIntegra(RetConsultaEnvioNFe result, br.com.alnevan.nfe.RetEnvioNFe resultEnvio, String chaveAcesso) {
            ObjectFactory fac = new ObjectFactory();
            RetEnvioNFeXML ret = fac.createRetEnvioNFe();
        
            ret.setRetorno(new RetEnvioNFeXML.Retorno());
                
            String newMsg = "";
            
            if (result!=null) {
                newMsg = result.getMsg();
                
                String ambiente = "";
                // Uses the same ambient mapping as gerarTXT: "1", "2", or empty.
                if (result.getAmbienteSistema() == null) {
                    ambiente = "";
                } else {
                    if (result.getAmbienteSistema().equals(AmbienteSistema.HOMOLOGACAO)) {
                        ambiente = "1";
                    }
                    if (result.getAmbienteSistema().equals(AmbienteSistema.PRODUCAO)) {
                        ambiente = "2";
                    }
                }
                ret.getRetorno().setAmbiente(ambiente);
                ret.getRetorno().setCnpjEmitente(result.getCnpjEmitente());
                ret.getRetorno().setNrrefsis(result.getNrDocumentoReferente());
                ret.getRetorno().setNrDocumento(result.getNrDocumento());
                // The series is printed unpadded, as in the cancellation return.
                ret.getRetorno().setNrSerie(Short.toString(result.getNrSerie())); 
                ret.getRetorno().setStatus(Util.statusConsultaNFeToValue(result.getStatus()));
                ret.getRetorno().setMsg(result.getMsg());

                // getStatus() must be non-null here. An authorized result also needs its
                // authorization date set, because it is formatted without a check.
                if (result.getStatus().equals(StatusConsultaEnvio.AUTORIZADA)) {
                    ret.setAutorizacao(new RetEnvioNFeXML.Autorizacao());    
                    ret.getAutorizacao().setChaveAcesso(result.getChaveAcesso());
                    ret.getAutorizacao().setNumeroProtocolo(result.getNrProtocolo());
                    ret.getAutorizacao().setDataAutorizacao(Util.formataData(result.getDataAutorizacao().toGregorianCalendar().getTime(), Util.FMTYYYYMMDDhhmmss));                
                }
            }
            
            if (resultEnvio!=null) {
                newMsg = resultEnvio.getMsg();
                
                String ambiente = "";
                if (resultEnvio.getAmbienteSistema() == null) {
                    ambiente = "";
                } else {
                    if (resultEnvio.getAmbienteSistema().equals(AmbienteSistema.HOMOLOGACAO)) {
                        ambiente = "1";
                    }
                    if (resultEnvio.getAmbienteSistema().equals(AmbienteSistema.PRODUCAO)) {
                        ambiente = "2";
                    }
                }
                
                ret.getRetorno().setAmbiente(ambiente);
                ret.getRetorno().setCnpjEmitente(resultEnvio.getCnpjEmitente());
                ret.getRetorno().setNrrefsis(resultEnvio.getNrDocumentoReferente());
                ret.getRetorno().setNrDocumento(resultEnvio.getNrDocumento());
                ret.getRetorno().setNrSerie(Short.toString(resultEnvio.getNrSerie()));
                // The status text of a submission comes from Util.statusEnvioToValue, a different
                // mapping from the query one above.
                ret.getRetorno().setStatus(Util.statusEnvioToValue(resultEnvio.getStatus()));
                ret.getRetorno().setMsg(resultEnvio.getMsg());                
            }
            
            try {                  
                JAXBContext ctx = JAXBContext.newInstance(RetEnvioNFeXML.class);
                Marshaller m = ctx.createMarshaller();
                m.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
                m.setProperty(Marshaller.JAXB_ENCODING, "iso-8859-1");
                StringWriter writer = new StringWriter();    
                
                m.marshal(ret, writer);
                return writer.toString();

            } catch (JAXBException ex) {
                ex.printStackTrace();
            }
            return null;
    }            
   
        /**
         * Builds the SEFAZ-style infProt element of a submission return from one of three sources:
         * a submission-query result, a note-query result, or, when resultParam is null, the
         * submission result together with the request. A resultParam of another type, or a null
         * one with no submission result, leaves infProt with no fields set before it is
         * marshalled. Exceptions are logged through Util.readStackTrace and give null.
         */
        public static String getXmlRetEnvioIntegraSEFAZ(Object resultParam, br.com.alnevan.nfe.RetEnvioNFe resultEnvio, EnvioIntegracao objEnvio) {
            new ObjectFactory();
            TProtNFe.InfProt infProt = new TProtNFe.InfProt();
            // Dates are rendered as yyyyMMddHHmmss and parsed back through Util.StringToDateTime.
            SimpleDateFormat formatDate2 = new SimpleDateFormat("yyyyMMddHHmmss");
            
            try {
                if (resultParam instanceof RetConsultaEnvioNFe) {
                        RetConsultaEnvioNFe result = (RetConsultaEnvioNFe)resultParam; 
                        if (result!=null && (result.getStatus() == StatusConsultaEnvio.AUTORIZADA || result.getStatus() == StatusConsultaEnvio.DENEGADA)) {
                            // AUTORIZADA sets cStat 100; DENEGADA uses the result's message number
                            // as cStat, through Util.IntegerToString.
                            if (result.getStatus()==StatusConsultaEnvio.AUTORIZADA) {
                                infProt.setCStat("100");
                            }
                            if (result.getStatus()==StatusConsultaEnvio.DENEGADA) {
                                infProt.setCStat(Util.IntegerToString(result.getNrMsg()));
                            }                            
                            infProt.setChNFe(result.getChaveAcesso());
                            
                            // dhRecbto is left unset when the result has no authorization date.
                            if (result.getDataAutorizacao()!=null) {
                                infProt.setDhRecbto(Util.StringToDateTime(formatDate2.format(result.getDataAutorizacao().toGregorianCalendar().getTime())));
                            }
                            
                            // Every branch that fills infProt sets this same fixed digVal.
                            infProt.setDigVal(new String("PRAsGWN7N1RGDZ5qRwQCnzK+KPc=").getBytes()); //digVal fixo
                            // The Id is "NFe" followed by the protocol number, so protocol P gives
                            // "NFeP".
                            infProt.setId("NFe" + result.getNrProtocolo());
                            infProt.setVerAplic("2.00");
                            infProt.setNProt(result.getNrProtocolo());
                            infProt.setTpAmb(Util.statusAmbienteSistemaToValue(result.getAmbienteSistema()));
                            infProt.setXMotivo("Autorizado o uso da NF-e");
                            
                    } else {
                            // For other statuses: cStat 999, a twelve-zero protocol, Id
                            // "NFe000000000000" and the current time as dhRecbto. The key is taken
                            // from the result, else from the request, else left empty, and the
                            // message passes through Util.retiraCaracteres.
                            infProt.setCStat("999");
                            if (result.getChaveAcesso()!=null) {
                                infProt.setChNFe(result.getChaveAcesso());
                            } else if (objEnvio!=null) {
                                infProt.setChNFe(objEnvio.getNrChaveAcesso());
                            } else {
                                infProt.setChNFe("");
                            }

                            GregorianCalendar calendar = new GregorianCalendar();
                            Date data = calendar.getTime();
                            if (result.getDataAutorizacao()!=null) {
                                infProt.setDhRecbto(Util.StringToDateTime(formatDate2.format(data)));
                            } else {
                                infProt.setDhRecbto(Util.StringToDateTime(formatDate2.format(data.getTime())));
                            }
                            
                            infProt.setDigVal(new String("PRAsGWN7N1RGDZ5qRwQCnzK+KPc=").getBytes()); //digVal fixo
                            infProt.setId("NFe" + "000000000000");
                            infProt.setVerAplic("2.00");
                            infProt.setNProt("000000000000");
                            if (result != null) {
                                infProt.setTpAmb(Util.statusAmbienteSistemaToValue(result.getAmbienteSistema()));
                                infProt.setXMotivo(Util.retiraCaracteres(result.getMsg()));
                            } else {
                                infProt.setTpAmb("");
                                infProt.setXMotivo("");                        
                            }
                        }                   
                }

                // resultParam instanceof RetConsultaNFe
                if (resultParam instanceof RetConsultaNFe) {
                    RetConsultaNFe result = (RetConsultaNFe)resultParam; 
                    if (result!=null && (result.getStatus() == StatusConsulta.AUTORIZADA || result.getStatus() == StatusConsulta.DENEGADA)) {
                        // For an authorized note, the date and protocol come from
                        // getAutorizacao(), whose date must be set.
                        if (result.getStatus()==StatusConsulta.AUTORIZADA) {
                            infProt.setCStat("100");
                            infProt.setDhRecbto(Util.StringToDateTime(formatDate2.format(result.getAutorizacao().getData().toGregorianCalendar().getTime())));                            
                            infProt.setId("NFe" + result.getAutorizacao().getNrProtocolo());
                            infProt.setNProt(result.getAutorizacao().getNrProtocolo());
                        }
                        // For a denied note, the protocol and Id come from getDenegacao(), and
                        // dhRecbto is set only when the denial date is present.
                        if (result.getStatus()==StatusConsulta.DENEGADA) {
                            infProt.setCStat(Util.IntegerToString(result.getNrMsg()));
                            infProt.setNProt(result.getDenegacao().getNrProtocolo());
                            if (result.getDenegacao().getData()!=null) {
                                infProt.setDhRecbto(Util.StringToDateTime(formatDate2.format(result.getDenegacao().getData().toGregorianCalendar().getTime())));
                            }
                            infProt.setId("NFe" + result.getDenegacao().getNrProtocolo()); 
                        }                            
                        infProt.setChNFe(result.getChaveAcesso());
                        
                        infProt.setDigVal(new String("PRAsGWN7N1RGDZ5qRwQCnzK+KPc=").getBytes()); //digVal fixo
                        infProt.setVerAplic("2.00");
                        // The ambient here is read with getAmbiente(), the accessor RetConsultaNFe
                        // uses elsewhere in this class.
                        infProt.setTpAmb(Util.statusAmbienteSistemaToValue(result.getAmbiente()));
                        infProt.setXMotivo(result.getMsg());                            
                } else {
                        // Other statuses take tpAmb from the request, so objEnvio must be non-null
                        // on this path; dhRecbto is the current time.
                        infProt.setCStat("999");
                        infProt.setChNFe(result.getChaveAcesso());

                        GregorianCalendar calendar = new GregorianCalendar();
                        Date data = calendar.getTime();

                        infProt.setDigVal(new String("PRAsGWN7N1RGDZ5qRwQCnzK+KPc=").getBytes()); //digVal fixo
                        infProt.setId("NFe" + "000000000000");
                        infProt.setVerAplic("2.00");
                        infProt.setNProt("000000000000");
                        if (result != null) {
                            infProt.setTpAmb(objEnvio.getTpAmb());
                            infProt.setXMotivo(Util.retiraCaracteres(result.getMsg()));
                            infProt.setDhRecbto(Util.StringToDateTime(formatDate2.format(data.getTime())));                            
                        } else {
                            infProt.setTpAmb("");
                            infProt.setXMotivo("");                        
                        }
                    }                   
                }
                
                // Reached only when no query result was passed but a submission result was. The
                // key and tpAmb come from the request, which must be non-null.
                if (resultParam==null && resultEnvio!=null) {
                    infProt.setCStat("999");
                    infProt.setChNFe(objEnvio.getNrChaveAcesso());
                    GregorianCalendar calendar = new GregorianCalendar();
                    Date data = calendar.getTime();
                    infProt.setDigVal(new String("PRAsGWN7N1RGDZ5qRwQCnzK+KPc=").getBytes()); //digVal fixo
                    infProt.setId("NFe" + "000000000000");
                    infProt.setVerAplic("2.00");
                    infProt.setNProt("000000000000");
                    
                    if (resultEnvio!=null) {   
                        infProt.setTpAmb(objEnvio.getTpAmb());                        
                        infProt.setXMotivo(Util.retiraCaracteres(resultEnvio.getMsg()));
                        infProt.setDhRecbto(Util.StringToDateTime(formatDate2.format(data.getTime())));
                    } else {
                        infProt.setTpAmb(objEnvio.getTpAmb());
                        infProt.setXMotivo("Erro nao declarado.");                        
                    }
                }
                
                JAXBContext ctx = JAXBContext.newInstance(TProtNFe.InfProt.class);
                Marshaller m = ctx.createMarshaller();
                m.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, false);
                // This property name belongs to the JAXB reference implementation and stops it
                // from writing an XML declaration. A provider that rejects the property throws,
                // and the catch then returns null.
                m.setProperty("com.sun.xml.bind.xmlDeclaration", Boolean.FALSE);
                StringWriter writer = new StringWriter();    
                m.marshal(infProt, writer);
                return writer.toString();
            }catch (Exception ex) {
                Util.readStackTrace(ex);
                return null;
            }   
        }   

        /**
         * Writes the JAXB submission return with ISO-8859-1, matching the encoding that
         * getXmlRetEnvioIntegra declares; chaveAcesso is passed through unchanged.
         */
        public static void gerarXML_Integra(String path, String nomeArquivo, RetConsultaEnvioNFe result, br.com.alnevan.nfe.RetEnvioNFe resultEnvio, String chaveAcesso) throws IOException {    
            PrintWriter writer = null;

            try {
                writer = new PrintWriter(path + "/" + nomeArquivo, "ISO-8859-1");
                writer.println(getXmlRetEnvioIntegra(result, resultEnvio, chaveAcesso));
            } finally {
                if (writer != null) {
                    writer.close();
                }
            }
        }

        /**
         * The extension of nomeArquivo is replaced with ".XML", so "NFO01.TXT" is written as
         * "NFO01.XML".
         */
        public static void gerarXML_SEFAZ(String path, String nomeArquivo, Object result, br.com.alnevan.nfe.RetEnvioNFe resultEnvio, EnvioIntegracao objEnvio) throws IOException {    
            PrintWriter writer = null;

            try {
                writer = new PrintWriter(path + "/" + RetornaNomeSemExtensao(nomeArquivo) + ".XML");                                            
                writer.println(getXmlRetEnvioIntegraSEFAZ(result, resultEnvio, objEnvio));
            } finally {
                if (writer != null) {
                    writer.close();
                }
            }
        }            
        
        /**
         * Keeps everything before the last dot, so "A.B.TXT" gives "A.B". A name without a dot
         * throws StringIndexOutOfBoundsException.
         */
        private static String RetornaNomeSemExtensao(String nomeFile) {
            return nomeFile.substring(0,nomeFile.lastIndexOf("."));
        }
 
        public static void GeraRetornoEvento(RetEvento result, EnvioIntegracao objEnvio,
                                             String nrMsgEnvio, Parametros param) throws IOException {
            
             // TXT output goes to gerarTXTEvento and XML or XML_SEFAZ output to gerarXMLEvento;
             // other output types write nothing. The name is the input name uppercased, with every
             // 'I' turned into 'O' and the extension replaced, so "nfi_item.txt" becomes
             // "NFO_OTEM.TXT" or "NFO_OTEM.XML".
             if (objEnvio.getTpIntegraSaida()==TipoIntegracao.TXT) {
             
                // getStatus() must be non-null for this log line.
                Logger.getLogger("Util").info(result.getStatus().toString() + " - " + result.getMsg());

                // The archive copy is written before the output copy, so if the archive write
                // throws, the output file is never produced.
                if (param.getTipoArmazenamentoRet().equals("2")) {                                
                    RetornoNFE.gerarTXTEvento(param.getPastaArmazenamentoRet(), 
                                              RetornaNomeSemExtensao(objEnvio.getNomeArquivo().toUpperCase().replace('I', 'O')) + ".TXT",                                           
                                              result, objEnvio.getObjEnvio());                                                  
                }

                RetornoNFE.gerarTXTEvento(param.getDataOut(), 
                                          RetornaNomeSemExtensao(objEnvio.getNomeArquivo().toUpperCase().replace('I', 'O')) + ".TXT", 
                                          result, objEnvio.getObjEnvio());
            }
                          
            if (objEnvio.getTpIntegraSaida()==TipoIntegracao.XML_SEFAZ || objEnvio.getTpIntegraSaida()==TipoIntegracao.XML) {
             
                Logger.getLogger("Util").info(result.getStatus().toString() + " - " + result.getMsg());

                if (param.getTipoArmazenamentoRet().equals("2")) {                                
                    RetornoNFE.gerarXMLEvento(param.getPastaArmazenamentoRet(), 
                                              RetornaNomeSemExtensao(objEnvio.getNomeArquivo().toUpperCase().replace('I', 'O')) + ".XML",                                           
                                              result, objEnvio.getObjEnvio());                                                  
                }

                RetornoNFE.gerarXMLEvento(param.getDataOut(), 
                                          RetornaNomeSemExtensao(objEnvio.getNomeArquivo().toUpperCase().replace('I', 'O')) + ".XML", 
                                          result, objEnvio.getObjEnvio());
            }                          
            
            // Temporary files are removed only after both writes succeed; an exception from a
            // writer skips this call.
            DeleteTmpFile(objEnvio);
        }

         /***
         * Retorno da consulta status de serviço.
         * @throws IOException 
         */
        public static void GeraRetornoConsultaStatusServico(RetStatusServico result, EnvioIntegracao objEnvio,
                                                     Parametros param) throws IOException {
            
            // Only TXT output is written for a service-status return, with the archive copy first
            // when the return storage type is "2". For other output types nothing is written, but
            // the temporary files are still removed.
            if (objEnvio.getTpIntegraSaida()==TipoIntegracao.TXT) {
             
                Logger.getLogger("Util").info(result.getStatus().toString() + " - " + result.getMsg());

                if (param.getTipoArmazenamentoRet().equals("2")) {                                
                    RetornoNFE.gerarTXTStatusServico(param.getPastaArmazenamentoRet(), 
                                              RetornaNomeSemExtensao(objEnvio.getNomeArquivo().toUpperCase().replace('I', 'O')) + ".TXT",                                           
                                              result, objEnvio.getObjEnvio());                                                  
                }

                RetornoNFE.gerarTXTStatusServico(param.getDataOut(), 
                                          RetornaNomeSemExtensao(objEnvio.getNomeArquivo().toUpperCase().replace('I', 'O')) + ".TXT", 
                                          result, objEnvio.getObjEnvio());
            }                   
            
            DeleteTmpFile(objEnvio);
        }
                
        
        public static void GeraRetornoCancelamento(Object resultObj, EnvioIntegracao objEnvio,
                                                   String nrMsgEnvio, Parametros param) throws IOException {
            // A cancellation result can go to TXT, XML, XML_SEFAZ or SAP output, while a
            // note-query result produced for the cancellation is written only as TXT.
            if (resultObj instanceof RetCancelamentoNFe) {                
                RetCancelamentoNFe result = (RetCancelamentoNFe)resultObj;
                
                // A missing reference number is filled from the request before any output, so
                // every writer below prints it. The request must be a Util.EnvCancelamento, or the
                // cast throws ClassCastException.
                if (result.getNrDocumentoReferente()==null) {
                    if (((Util.EnvCancelamento)(objEnvio.getObjEnvio())).nrReferente!=null) {
                        result.setNrDocumentoReferente(((Util.EnvCancelamento)(objEnvio.getObjEnvio())).nrReferente);
                    }
                }
                
                 if (objEnvio.getTpIntegraSaida()==TipoIntegracao.TXT) {
                
                    Logger.getLogger("Util").info(result.getStatus().toString() + " - " + result.getMsg());
                    
                    if (param.getTipoArmazenamentoRet().equals("2")) {                                
                        RetornoNFE.gerarTXTCancelamento(param.getPastaArmazenamentoRet(), 
                                                        RetornaNomeSemExtensao(objEnvio.getNomeArquivo().toUpperCase().replace('I', 'O')) + ".TXT", 
                                                        result, objEnvio.getObjEnvio());
                    }
                    
                    RetornoNFE.gerarTXTCancelamento(param.getDataOut(), 
                                                    RetornaNomeSemExtensao(objEnvio.getNomeArquivo().toUpperCase().replace('I', 'O')) + ".TXT", 
                                                    result, objEnvio.getObjEnvio());
                }
                  
                // Unlike the TXT path, these names are not uppercased before 'I' is replaced. So
                // "nfi01.xml" becomes "nfi01.XML", while "NFI01.xml" becomes "NFO01.XML".
                if (objEnvio.getTpIntegraSaida()==TipoIntegracao.XML || objEnvio.getTpIntegraSaida()==TipoIntegracao.XML_SEFAZ) {
                    Logger.getLogger("Util").info(result.getStatus().toString() + " - " + result.getMsg());
                                        
                    if (result.getStatus()==StatusCancelamento.SUCESSO) {
                        Logger.getLogger("Util").info(result.getStatus().toString() + " - " + result.getMsg());

                    } else {                    
                        // Failed cancellations are logged at severe level.
                        Logger.getLogger("Util").severe(result.getStatus().toString() + " - " + result.getMsg());                                            
                    }
                    
                    if (param.getTipoArmazenamentoRet().equals("2")) {  
                        
                        if (objEnvio.getTpIntegraSaida()==TipoIntegracao.XML) {
                            gerarXMLRetCancelIntegra(param.getPastaArmazenamentoRet(), 
                                                  RetornaNomeSemExtensao(objEnvio.getNomeArquivo().replace('I', 'O')) + ".XML", 
                                                  result);
                        }

                        if (objEnvio.getTpIntegraSaida()==TipoIntegracao.XML_SEFAZ) {
                            // For XML_SEFAZ output, getDadosImpressao() supplies the request XML
                            // from which the cancNFe element is cut.
                            gerarXML_SEFAZ_Cancel(param.getPastaArmazenamentoRet(), 
                                                  RetornaNomeSemExtensao(objEnvio.getNomeArquivo().replace('I', 'O')) + ".XML", 
                                                  objEnvio.getDadosImpressao(),
                                                  result);
                        }
                        
                    }

                    if (objEnvio.getTpIntegraSaida()==TipoIntegracao.XML) {
                        gerarXMLRetCancelIntegra(param.getDataOut(), 
                                                 RetornaNomeSemExtensao(objEnvio.getNomeArquivo().replace('I', 'O')) + ".XML", 
                                                 result);
                    }

                    if (objEnvio.getTpIntegraSaida()==TipoIntegracao.XML_SEFAZ) {
                        gerarXML_SEFAZ_Cancel(param.getDataOut(), 
                                              RetornaNomeSemExtensao(objEnvio.getNomeArquivo().replace('I', 'O')) + ".XML", 
                                              objEnvio.getDadosImpressao(),
                                              result);
                    }
                }  
                
                if (objEnvio.getTpIntegraSaida()==TipoIntegracao.SAP) {        
                    // Conectar com o SAP                
                    JCO.Client client = JCO.createClient(param.getSapClient(), param.getSapUser(), param.getSapPassword(),
                                                         param.getSapLanguage(), param.getSapHost(), param.getSapNumProg());                                       
                    // A JCo client built from the SAP parameters is connected, a return function
                    // is obtained through FunctionFactory, one row of the CH_XMLTAB table is
                    // filled, and the function is executed.
                    try {            
                        client.connect();                                                
                        Logger.getLogger("Util").info(param.getVersaoIntegrador() + " - " + "Conectado ao SAP");
                        Logger.getLogger("Util").info(param.getVersaoIntegrador() + " - " + result.getMsg());                                                                                
                        // The repository reads function metadata through the connected client, so
                        // connect must come first.
                        IRepository repository = JCO.createRepository("REP", client);
                        JCO.Function function = FunctionFactory.createFunctionRetornoNFE(repository);
                        // Capturar os dados da Tabela de Retorno do SAP
                        JCO.Table input = function.getTableParameterList().getTable( "CH_XMLTAB" ); // Tabela de Retorno
                        // appendRow positions the table on the new row, so the setValue calls
                        // below fill that row.
                        input.appendRow();
                        
                        // The document number sent to SAP is the request's reference, not the
                        // result's.
                        Util.EnvCancelamento obj = ((Util.EnvCancelamento)objEnvio.getObjEnvio());
                        String chaveAcesso = objEnvio.getNrChaveAcesso();
                                                                                                                                            
                        input.setValue(obj.nrReferente, "I_DOCNUM");
                        if (result.getNrProtocolo()!=null) {
                            input.setValue(result.getNrProtocolo(), "I_AUTHCODE");
                        } else {
                            // Fifteen zeros stand in as the authorization code when there is no
                            // protocol.
                            input.setValue("000000000000000", "I_AUTHCODE");
                        }
                        
                        input.setValue(chaveAcesso.substring(0,2) , "I_REGIO"); // Regiao, UF
                        input.setValue(chaveAcesso.substring(2,4) , "I_NFYEAR"); // Ano
                        input.setValue(chaveAcesso.substring(4,6) , "I_NFMONTH"); // Mês
                        input.setValue(chaveAcesso.substring(6,20) , "I_STCD1"); // CNPJ
                        input.setValue(chaveAcesso.substring(20,22) , "I_MODEL"); // Modelo, 55
                        input.setValue(chaveAcesso.substring(22,25) , "I_SERIE"); // Serie                                                        
                        input.setValue(chaveAcesso.substring(25,34) , "I_NFNUM9");
                        // The 44-character access key is cut by fixed offsets: 0-2, 2-4, 4-6,
                        // 6-20, 20-22, 22-25, 25-34, 34-43 and 43-44. A key shorter than 44
                        // characters throws StringIndexOutOfBoundsException, which the catch below
                        // rethrows as IOException.
                        input.setValue(chaveAcesso.substring(34,43) , "I_DOCNUM9");
                        input.setValue(chaveAcesso.substring(43,44) , "I_CDV"); // Digito verificador
                                                
                        // I_CODE carries the message number passed by the caller, or 999 when it
                        // is null.
                        if (nrMsgEnvio!=null) {
                            input.setValue(String.valueOf(nrMsgEnvio) , "I_CODE");
                        } else {
                            input.setValue("999", "I_CODE");
                        }
                        
                        // E_ERROR is set to an empty string on the outgoing row.
                        input.setValue("", "E_ERROR");
                        
                        // SUCESSO maps to message type "4" and every other status to "6". A null
                        // status makes the switch throw NullPointerException, which the outer
                        // catch rethrows as IOException.
                        switch (result.getStatus()) {
                            case SUCESSO:                             
                                input.setValue("4" , "I_MSGTYP");
                            break;
                            case ERRO_CANCELAMENTO:
                                input.setValue("6" , "I_MSGTYP");                            
                            break;
                            case ERRO_GERAL:
                                input.setValue("6" , "I_MSGTYP");                            
                            break;
                            case ERRO_VALIDACAO:
                                input.setValue("6" , "I_MSGTYP");                            
                            break;
                            default:
                                input.setValue("6" , "I_MSGTYP");                            
                            break;                        
                        } 
                                                
                        try {                            
                            // The table dump depends on getTipoArmazenamento(), a different
                            // setting from the return storage type used above. A failure here is
                            // only logged, so the SAP call still runs.
                            if (param.getTipoArmazenamento().equals("2")) {
                                PrintWriter writer = null;
                                try {
                                    // This file name is a timestamp with one-second resolution.
                                    // Two returns stored in the same second get the same name, so
                                    // the later one overwrites the earlier.
                                    writer = new PrintWriter(new File(param.getPastaArmazenamento(), new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + "RFCRET.xml"));                        
                                    // toXML renders the filled table as XML text.
                                    writer.println(input.toXML());
                                } finally {
                                    if (writer != null) {
                                        writer.close();
                                    }
                                }
                                Logger.getLogger("Util").info("Arquivo de retorno armazenado em: " + param.getPastaArmazenamento());
                            }
                        } catch (Exception ex) {
                            Logger.getLogger("Util").info("Erro ao exportar estrutura XML-SAP (retorno): " + ex.getMessage());
                        }                        
                        
                        // execute runs after the optional dump, so a dumped file shows the row as
                        // it was sent.
                        client.execute(function);                
                        Logger.getLogger("Util").info(param.getVersaoIntegrador() + " - " + "Nota Enviada ao SAP.");
                        
                    } catch (Exception ex) { 
                        // Any SAP failure becomes an IOException that keeps the original exception
                        // as its cause.
                        throw new IOException(ex.getMessage(), ex);
                    } finally {
                        // Disconnect runs whether connect, the table fill or execute failed.
                        // Exceptions from the SAP block are rethrown as IOException, so
                        // DeleteTmpFile at the end of the method is skipped and the temporary
                        // file stays.
                        client.disconnect(); 
                    }
                }
            }
            
            if (resultObj instanceof RetConsultaNFe) {                
                
                // A note-query result for a cancellation gets the same reference fill. It is
                // written only for TXT output and logged at severe level whatever its status.
                RetConsultaNFe result = (RetConsultaNFe)resultObj;
                
                if (result.getNrDocumentoReferente()==null) {
                    if (((Util.EnvCancelamento)(objEnvio.getObjEnvio())).nrReferente!=null) {
                        result.setNrDocumentoReferente(((Util.EnvCancelamento)(objEnvio.getObjEnvio())).nrReferente);
                    }
                }
                                
                if (objEnvio.getTpIntegraSaida()==TipoIntegracao.TXT) {                                        
                    Logger.getLogger("Util").severe(result.getStatus().toString() + " - " + result.getMsg());
                    
                    if (param.getTipoArmazenamentoRet().equals("2")) {                                
                        RetornoNFE.gerarTXTCancelamento(param.getPastaArmazenamentoRet(), 
                                                        RetornaNomeSemExtensao(objEnvio.getNomeArquivo().toUpperCase().replace('I', 'O')) + ".TXT", 
                                                        result, objEnvio.getObjEnvio());
                    }
                    
                    RetornoNFE.gerarTXTCancelamento(param.getDataOut(), 
                                                    RetornaNomeSemExtensao(objEnvio.getNomeArquivo().toUpperCase().replace('I', 'O')) + ".TXT", 
                                                    result, objEnvio.getObjEnvio());
                }
            }            
            
            // Runs for both result types, and also when resultObj is of neither type, in which
            // case nothing else was written.
            DeleteTmpFile(objEnvio);
        }
        
     
        /**
         * Obter o ID da NFE.
         * @param xmlDoc
         */
        public static String GetId_XML_NFE(byte[] xmlDoc) throws IOException, JDOMException {
            // Reads the Id attribute of infNFe, found either under an NFe child of the root or
            // directly under the root, using NF-e namespace lookups. A leading "NFe" in any letter
            // case is dropped, so "NFe123" and "nfe123" both give "123"; an id without that prefix
            // is returned unchanged.
            ByteArrayInputStream bin = new ByteArrayInputStream(xmlDoc);
            SAXBuilder sb = new SAXBuilder();
            // sem entidades externas
            sb.setFeature("http://xml.org/sax/features/external-general-entities", false);
            sb.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            String id = "";
            // A malformed document makes build throw JDOMException before any lookup.
            org.jdom.Document d = sb.build(bin);
            org.jdom.Element nfeProc = d.getRootElement();            
            // Children are matched by both name and NF-e namespace, so elements outside that
            // namespace are not found and lead to the "XML Incorreto" IOException.
            org.jdom.Element nfe = nfeProc.getChild("NFe",Namespace.getNamespace("http://www.portalfiscal.inf.br/nfe"));                                    
            org.jdom.Element infNfe = nfeProc.getChild("infNFe",Namespace.getNamespace("http://www.portalfiscal.inf.br/nfe"));
            if (nfe != null) {    
                // An NFe child without infNFe, or an infNFe without an Id attribute, ends in
                // NullPointerException, since JDOM returns null for a missing child or attribute.
                org.jdom.Element infNFe2 = nfe.getChild("infNFe",Namespace.getNamespace("http://www.portalfiscal.inf.br/nfe"));            
                id = infNFe2.getAttributeValue("Id");
            } else if (infNfe != null) {
                id = infNfe.getAttributeValue("Id");
            } else {
                throw new IOException("XML Incorreto");
            }
            // Closing a ByteArrayInputStream has no effect, so skipping it on the exception paths
            // holds nothing open.
            bin.close();
            if (id.toUpperCase().startsWith("NFE")) {
                return id.substring(3);
            } else {
                return id;
            }
        }
        
        /**
         * Obter a versão do XML.
         * @param xmlDoc
         * @param tpArquivo
         */
        public static String GetVersaoXML_NFE(byte[] xmlDoc, TipoArquivo tpArquivo) throws IOException, JDOMException {
            // Returns the versao attribute according to the file type: for ENVIO it comes from
            // infNFe, located as in GetId_XML_NFE; for CANCELAMENTO and EVENTO it comes from the
            // root element. Any other type returns an empty string, and a missing attribute
            // returns null.
            ByteArrayInputStream bin = new ByteArrayInputStream(xmlDoc);
            SAXBuilder sb = new SAXBuilder();
            // sem entidades externas
            sb.setFeature("http://xml.org/sax/features/external-general-entities", false);
            sb.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            String versao = "";
            org.jdom.Document d = sb.build(bin);
            // A null tpArquivo throws NullPointerException here, after the document has been
            // parsed.
            if (tpArquivo.equals(TipoArquivo.ENVIO)) {
                org.jdom.Element nfeProc = d.getRootElement();            
                org.jdom.Element nfe = nfeProc.getChild("NFe",Namespace.getNamespace("http://www.portalfiscal.inf.br/nfe"));                                    
                org.jdom.Element infNfe = nfeProc.getChild("infNFe",Namespace.getNamespace("http://www.portalfiscal.inf.br/nfe"));
                if (nfe != null) {    
                    org.jdom.Element infNFe2 = nfe.getChild("infNFe",Namespace.getNamespace("http://www.portalfiscal.inf.br/nfe"));            
                    versao = infNFe2.getAttributeValue("versao");
                } else if (infNfe != null) {
                    versao = infNfe.getAttributeValue("versao");
                } else {
                    throw new IOException("XML Incorreto");
                }
            }
            // Cancellation and event files carry the version on their root, so no child lookup is
            // needed.
            if (tpArquivo.equals(TipoArquivo.CANCELAMENTO)) {
                org.jdom.Element nfeCanc = d.getRootElement();            
                versao = nfeCanc.getAttributeValue("versao");
            }
            if (tpArquivo.equals(TipoArquivo.EVENTO)) {
                org.jdom.Element evento = d.getRootElement();
                versao = evento.getAttributeValue("versao");
            }
            bin.close();
            return versao;
        }        
        
}
