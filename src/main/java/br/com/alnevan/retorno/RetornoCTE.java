/*
 * Turns the results of CT-e and CT-e OS operations (emission, query, cancellation, inutilization,
 * events and averbação) into return files for the integration flow described by EnvioIntegracao,
 * plus helpers that read XML metadata and remove temporary input files. There are two output
 * styles. SEFAZ-style XML fragments are built by filling JAXB objects (TProtCTe.InfProt,
 * TRetCancCTe.InfCanc, TRetInutCTe.InfInut) and marshalling them to a string. Pipe-delimited text
 * records start with the prefixes "001", "002" and "003". The gerarXML_* writers call the matching
 * getXmlRet* builder and print its string into a .XML file under the given path, while the
 * gerarTxt* writers format each record directly. Every method is static and shares no state, and
 * each call builds its own formatter, marshaller and writer.
 */
package br.com.alnevan.retorno;

import br.com.alnevan.cte.averbacao.RetAverbacao;
import br.com.alnevan.cte.averbacao.Seguro;
import br.com.alnevan.cte.emissao.CTe;
import br.com.alnevan.cte.emissao.RetCancelamentoCTe;
import br.com.alnevan.cte.emissao.RetConsultaCTe;
import br.com.alnevan.cte.emissao.RetConsultaEnvioCTe;
import br.com.alnevan.cte.emissao.RetInutilizacao;
import br.com.alnevan.cte.emissao.StatusCancelamento;
import br.com.alnevan.cte.emissao.StatusConsulta;
import br.com.alnevan.cte.emissao.StatusConsultaEnvio;
import br.com.alnevan.cte.emissao.StatusInutilizacao;
import br.com.alnevan.cte.evento.RetEvento;
import br.com.alnevan.cte.evento.StatusEvento;
import br.com.alnevan.cteos.emissao.RetEnvioCTeOS;
import br.com.alnevan.cteos.emissao.StatusEnvio;
import br.com.alnevan.cteos.evento.RetEventoOs;
import br.com.alnevan.enumerations.TipoArquivo;
import br.com.alnevan.enumerations.TipoEventoCTE;
import br.com.alnevan.enumerations.TipoIntegracao;
import br.com.alnevan.monitor.EnvioIntegracao;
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
import java.util.GregorianCalendar;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.Marshaller;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.Namespace;
import org.jdom.input.SAXBuilder;

/**
 * Holder of static helpers only; nothing is instantiated or cached between calls.
 */
public class RetornoCTE {

    
    /**
     * Removes the temporary companions of an input file, chosen by the entry integration type. XML
     * types delete .TMX, TXT types delete .TMP and .TMX, BANCO deletes .BD and .BDK, and SAP
     * deletes .SAP1; any other type deletes nothing. A missing file is not an error, because
     * File.delete just returns false and the result is ignored.
     */
    public static void DeleteTmpFile(EnvioIntegracao objEnvio) throws IOException{
	File file;
	String nomeFilein = objEnvio.getPathFileArquivo();
	
	// Drops the extension from the last dot onward, e.g. "in/lote.xml" becomes "in/lote" and its
	// companion is "in/lote.TMX". The path must contain a dot, since lastIndexOf returning -1
	// makes substring throw StringIndexOutOfBoundsException.
	nomeFilein = nomeFilein.substring(0,nomeFilein.lastIndexOf("."));

	// The checks are separate ifs, but each tests different enum values, so at most one block runs
	// per call.
	if (objEnvio.getTpIntegraEntrada() == TipoIntegracao.XML ||
                objEnvio.getTpIntegraEntrada() == TipoIntegracao.XML_SEFAZ
                ){
            file = new File(nomeFilein+".TMX");
            file.delete();
	}
	if (objEnvio.getTpIntegraEntrada() == TipoIntegracao.TXT || 
                objEnvio.getTpIntegraEntrada() == TipoIntegracao.TXT_SEFAZ
                ){
            file = new File(nomeFilein+".TMP");
            file.delete();
            file = new File(nomeFilein+".TMX");
            file.delete();
	}
	if (objEnvio.getTpIntegraEntrada() == TipoIntegracao.BANCO
	    ){
            file = new File(nomeFilein+".BD");
            file.delete();
            file = new File(nomeFilein+".BDK");
            file.delete();
	}
	if (objEnvio.getTpIntegraEntrada() == TipoIntegracao.SAP 
	    ){
            file = new File(nomeFilein+".SAP1");
            file.delete();
	}
    }


    /**
     * Builds an InfProt fragment describing an emission outcome and returns it as an XML string,
     * or null when any exception occurs inside (it is logged through readStackTrace). The branch
     * is picked by the runtime type of resultParam. A RetConsultaEnvioCTe copies real protocol
     * data, a RetConsultaCTe maps the query status, and a RetEnvioCTe or any other object yields
     * cStat 999 with zero-filled protocol fields. In the final branch resultParam must be a String
     * holding an error text; anything else fails the cast and the method returns null.
     */
    public static String getXmlRetEnvioIntegraSEFAZ(Object resultParam, EnvioIntegracao objEnvio){
        TProtCTe.InfProt infProt = new TProtCTe.InfProt();
        // Dates are formatted with this 14-digit pattern and parsed back by StringToDateTime, so
        // every dhRecbto loses its milliseconds.
        SimpleDateFormat formatDate2 = new SimpleDateFormat("yyyyMMddHHmmss");
        RetConsultaEnvioCTe result;
        try{
            if (resultParam instanceof RetConsultaEnvioCTe){
                result = (RetConsultaEnvioCTe) resultParam;
                // Only AUTORIZADA and DENEGADO carry a protocol here; every other status,
                // including the contingency ones, goes to the else branch below.
                if (result!=null && (result.getStatus() == StatusConsultaEnvio.AUTORIZADA || result.getStatus() == StatusConsultaEnvio.DENEGADO)){
                    
                    // Authorization is reported with the fixed cStat 100, while a denial reuses
                    // the result's numeric message code converted by IntegerToString.
                    if (result.getStatus() == StatusConsultaEnvio.AUTORIZADA)
                        infProt.setCStat("100");
                    else  if (result.getStatus() == StatusConsultaEnvio.DENEGADO)
                        infProt.setCStat(Util.IntegerToString(result.getNrMsg()));
                    
                    infProt.setChCTe(result.getChaveAcesso());
                    
                    // dhRecbto is left unset when the result has no authorization date.
                    if (result.getDataAutorizacao()!=null)
                        infProt.setDhRecbto(br.com.alnevan.util.nfe.Util.StringToDateTime(formatDate2.format(result.getDataAutorizacao().toGregorianCalendar().getTime())));
                    // The same constant DigVal literal is written in every branch of this method;
                    // it is not computed from the document.
                    infProt.setDigVal(new String("PRAsGWN7N1RGDZ5qRwQCnzK+KPc=").getBytes());
                    // Id is the protocol number prefixed with "CTe", e.g. protocol 123 gives Id
                    // "CTe123".
                    infProt.setId("CTe"+result.getNrProtocolo());
                    infProt.setVerAplic("2.00");
                    infProt.setNProt(result.getNrProtocolo());
                    infProt.setTpAmb(Util.statusAmbienteSistemaToValue(result.getAmbienteSistema()));
                    infProt.setXMotivo(result.getMsg());
                    
                    // nrRefSis is set only when the reference is present and non-empty; otherwise
                    // the field stays unset.
                    if (result.getNrReferencia()!=null && !result.getNrReferencia().isEmpty())
                        infProt.setNrRefSis(result.getNrReferencia());
                }else{
                    // The contingency statuses CONTINGENCIA_ENVIO and CONTINGENCIA_RETORNO are
                    // reported as cStat 109; every other status reaching this branch becomes 999.
                    if (result.getStatus().equals(br.com.alnevan.cte.emissao.StatusConsultaEnvio.CONTINGENCIA_ENVIO) || result.getStatus().equals(br.com.alnevan.cte.emissao.StatusConsultaEnvio.CONTINGENCIA_RETORNO))
                        infProt.setCStat("109");
                    else
                        infProt.setCStat("999");
                    
                    // The access key falls back from the result to the request's key and finally
                    // to an empty string.
                    if (result.getChaveAcesso()!=null)
                        infProt.setChCTe(result.getChaveAcesso());
                    else if (objEnvio!=null)
                        infProt.setChCTe(objEnvio.getNrChaveAcesso());
                    else
                        infProt.setChCTe("");
                    
                    // Both arms below stamp the current time, because SimpleDateFormat.format
                    // accepts either the Date or its millisecond long; the result's authorization
                    // date is not used here.
                    GregorianCalendar calendar = new GregorianCalendar();
                    java.util.Date data = calendar.getTime();
                    if (result.getDataAutorizacao()!=null)
                        infProt.setDhRecbto(Util.StringToDateTime(formatDate2.format(data)));
                    else
                        infProt.setDhRecbto(Util.StringToDateTime(formatDate2.format(data.getTime())));
                    
                    // Id and nProt are zero-filled because no protocol number exists for this
                    // outcome.
                    infProt.setDigVal(new String("PRAsGWN7N1RGDZ5qRwQCnzK+KPc=").getBytes());
                    infProt.setId("CTe000000000000");
                    infProt.setVerAplic("2.00");
                    infProt.setNProt("000000000000");
                    if (result!=null){
                        infProt.setTpAmb(Util.statusAmbienteSistemaToValue(result.getAmbienteSistema()));
                        // The message passes through retiraCaracteres before becoming xMotivo,
                        // unlike the authorized branch, which copies getMsg unchanged.
                        infProt.setXMotivo(br.com.alnevan.util.nfe.Util.retiraCaracteres(result.getMsg()));
                    }
                    else {
                        infProt.setTpAmb("");
                        infProt.setXMotivo("");
                    }

                    if (result.getNrReferencia()!=null && !result.getNrReferencia().isEmpty())
                        infProt.setNrRefSis(result.getNrReferencia());
                }
            }else if (resultParam instanceof br.com.alnevan.cte.emissao.RetEnvioCTe){
                
                // The system reference number is read from the original request object, which may
                // be the JAXB TCTe or the domain CTe. For any other type it stays empty and is not
                // written.
                String nrRefSis = "";
                if (objEnvio.getObjEnvio() instanceof TCTe)
                    nrRefSis = ((TCTe)objEnvio.getObjEnvio()).getInfCte().getIde().getNrRefSis();
                if (objEnvio.getObjEnvio() instanceof CTe)
                    nrRefSis = ((CTe)objEnvio.getObjEnvio()).getNrReferencia();
                
                br.com.alnevan.cte.emissao.RetEnvioCTe resultEnvio = (br.com.alnevan.cte.emissao.RetEnvioCTe) resultParam;
                // A RetEnvioCTe is always reported as cStat 999, with the request's access key and
                // zero-filled protocol fields.
                infProt.setCStat("999");
                infProt.setChCTe(objEnvio.getNrChaveAcesso());

                GregorianCalendar calendar = new GregorianCalendar();
                java.util.Date data = calendar.getTime();

                infProt.setDigVal(new String("PRAsGWN7N1RGDZ5qRwQCnzK+KPc=").getBytes());
                infProt.setId("CTe000000000000");
                infProt.setVerAplic("2.00");
                infProt.setNProt("000000000000");

                // tpAmb is taken from the request, not from the result, in both arms.
                if (resultEnvio!=null){
                    infProt.setTpAmb(objEnvio.getTpAmb());
                    infProt.setXMotivo(br.com.alnevan.util.nfe.Util.retiraCaracteres(resultEnvio.getMsg()));
                    infProt.setDhRecbto(Util.StringToDateTime(formatDate2.format(data.getTime())));
                }else{
                    infProt.setTpAmb(objEnvio.getTpAmb());
                    infProt.setXMotivo("Erro nao declarado.");
                }

                if (!nrRefSis.isEmpty()){
                    infProt.setNrRefSis(nrRefSis);
                }
            }else if (resultParam instanceof RetConsultaCTe){
                // Query results are mapped by status. AUTORIZADO takes cStat 100 and the
                // authorization protocol and date. CANCELADO takes the message code and the
                // cancellation protocol and date, and DENEGADO takes only the message code. Any
                // other status gets zero-filled ids and no cStat.
                RetConsultaCTe result2 = (RetConsultaCTe) resultParam;
                if (result2!=null){
                    if (result2.getStatus() == StatusConsulta.AUTORIZADO){
                        infProt.setCStat("100");
                        // The authorization object and its date are dereferenced directly, so an
                        // AUTORIZADO result must carry both, or the catch below returns null.
                        infProt.setDhRecbto(br.com.alnevan.util.nfe.Util.StringToDateTime(formatDate2.format(result2.getAutorizacao().getData().toGregorianCalendar().getTime())));
                        infProt.setId("CTe"+result2.getAutorizacao().getNrProtocolo());
                        infProt.setNProt(result2.getAutorizacao().getNrProtocolo());
                    }else if (result2.getStatus() == StatusConsulta.CANCELADO){
                        infProt.setCStat(Util.IntegerToString(result2.getNrMsg()));
                        infProt.setDhRecbto(br.com.alnevan.util.nfe.Util.StringToDateTime(formatDate2.format(result2.getCancelamento().getData().toGregorianCalendar().getTime())));
                        infProt.setId("CTe"+result2.getCancelamento().getNrProtocolo());
                        infProt.setNProt(result2.getCancelamento().getNrProtocolo());
                    }else if (result2.getStatus() == StatusConsulta.DENEGADO){
                        infProt.setCStat(Util.IntegerToString(result2.getNrMsg()));
                    }else{
                        infProt.setId("CTe000000000000");
                        infProt.setNProt("CTe000000000000");
                    }
                    
                    // These fields are filled for every query status, after the status-specific
                    // part.
                    infProt.setChCTe(result2.getChaveAcesso());
                    infProt.setDigVal(new String("PRAsGWN7N1RGDZ5qRwQCnzK+KPc=").getBytes());
                    
                    infProt.setVerAplic("2.00");
                    infProt.setTpAmb(Util.statusAmbienteSistemaToValue(result2.getAmbiente()));
                    infProt.setXMotivo(result2.getMsg());

                    if (result2.getNrReferencia() != null && !result2.getNrReferencia().isEmpty())
                            infProt.setNrRefSis(result2.getNrReferencia());		
                }
            }else{
                // Fallback for any other resultParam, expected to be an error text. It mirrors the
                // RetEnvioCTe branch but prefixes xMotivo with a fixed reading-error message.
                String nrRefSis = "";
                if (objEnvio.getObjEnvio() instanceof TCTe)
                    nrRefSis = ((TCTe)objEnvio.getObjEnvio()).getInfCte().getIde().getNrRefSis();
                if (objEnvio.getObjEnvio() instanceof CTe)
                    nrRefSis = ((CTe)objEnvio.getObjEnvio()).getNrReferencia();
                
                infProt.setCStat("999");
                infProt.setChCTe(objEnvio.getNrChaveAcesso());
                GregorianCalendar calendar = new GregorianCalendar();
                java.util.Date data = calendar.getTime();
                infProt.setDigVal(new String("PRAsGWN7N1RGDZ5qRwQCnzK+KPc=").getBytes());
                infProt.setId("CTe000000000000");
                infProt.setVerAplic("2.00");
                infProt.setNProt("000000000000");
                infProt.setTpAmb(objEnvio.getTpAmb());
                infProt.setXMotivo("Erro na leitura do arquivo XML: " + Util.retiraCaracteres((String)resultParam));
                infProt.setDhRecbto(Util.StringToDateTime(formatDate2.format(data.getTime())));

                if (!nrRefSis.isEmpty())
                    infProt.setNrRefSis(nrRefSis);
            }

            // Only the InfProt element is marshalled, not a whole TProtCTe, so the returned string
            // is an infProt fragment.
            JAXBContext ctx = JAXBContext.newInstance( TProtCTe.InfProt.class );
            Marshaller m = ctx.createMarshaller( );
            m.setProperty( Marshaller.JAXB_FORMATTED_OUTPUT, false );
            // This JAXB reference-implementation property suppresses the XML declaration, so the
            // string can be written or embedded as a bare fragment.
            m.setProperty( "com.sun.xml.bind.xmlDeclaration", Boolean.FALSE );
            StringWriter writer = new StringWriter( );
            m.marshal( infProt, writer );
            return writer.toString();
        }
        catch(Exception ex){
            // Callers receive null after the stack trace is logged and must handle that value.
            br.com.alnevan.util.nfe.Util.readStackTrace(ex);
            return null;
        }
    }

    /**
     * Writes the event return file for an EventoCTE request. On StatusEvento.SUCESSO it copies the
     * infEvento element out of the returned XML. Otherwise it assembles an infEvento skeleton with
     * cStat 999, the error message, the access key and the event type code. Exceptions in the body
     * are caught and dropped, so the method returns normally with the file possibly empty, and for
     * a request that is not an EventoCTE the file is created empty.
     */
    public static void gerarXMLEvento(String path, String nomeArquivo, RetEvento result, Object objEnvio) throws IOException{
        PrintWriter writer = null;
        nomeArquivo = Util.gerarNomeArquivo(nomeArquivo);
        try {
            writer = new PrintWriter(path + "/" + nomeArquivo);
            if (objEnvio instanceof EventoCTE ){
                EventoCTE objIntegra = (EventoCTE) objEnvio;
                if (result.getStatus().equals(StatusEvento.SUCESSO)){
                    // The returned bytes are decoded with the platform default charset.
                    String str = new String(result.getXml());
                    Integer idxIni = str.indexOf("<infEvento");
                    Integer idxFim = str.indexOf("</infEvento>");
                    // idxFim + 12 moves past the 12 characters of "</infEvento>" so the closing
                    // tag is kept. If the tags are absent, indexOf gives -1 and substring can
                    // throw, which the catch below absorbs.
                    String xmlRet = str.substring(idxIni, idxFim+12);

                    writer.println(xmlRet);
                    writer.flush();
                }else{
                    // Fields with no value on failure are written as empty elements, keeping the
                    // same element order as a returned infEvento.
                    StringBuilder sb = new StringBuilder();
                    sb.append("<infEvento>");

                    sb.append("<tpAmb>");
                    sb.append("</tpAmb>");

                    sb.append("<verAplic>");
                    sb.append("</verAplic>");

                    sb.append("<cOrgao>");
                    // cOrgao is the first two characters of the access key.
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
                    // Only CANCELAMENTO and CARTA_CORRECAO map to a code; any other event type
                    // leaves tpEvento empty.
                    if (objIntegra.getTipoEvento() == TipoEventoCTE.CANCELAMENTO)
                        sb.append("110111");
                    else if (objIntegra.getTipoEvento() == TipoEventoCTE.CARTA_CORRECAO)
                        sb.append("110110");
                    sb.append("</tpEvento>");

                    sb.append("<xEvento>");
                    sb.append("</xEvento>");

                    sb.append("<nSeqEvento>");
                    sb.append("</nSeqEvento>");

                    sb.append("<dhRegEvento>");
                    sb.append("</dhRegEvento>");

                    sb.append("<nProt>");
                    sb.append("</nProt>");

                    sb.append("</infEvento>");

                    writer.println(sb);
                    writer.flush();
                }
            }
        }
        catch(Exception e){
	} 
        finally {
            // The writer is closed on every path, so the file handle is released even when the
            // body failed.
            if (writer != null)
                writer.close();
        }
    }
    
    /**
     * Writes the emission return as a .XML file named from nomeArquivo via gerarNomeArquivo and
     * RetornaNomeSemExtensao. PrintWriter truncates any existing file of that name.
     */
    public static void gerarXML_SEFAZ(String path, String nomeArquivo, EnvioIntegracao objEnvio, Object resultObj) throws IOException{
        PrintWriter writer = null;
        nomeArquivo = Util.gerarNomeArquivo(nomeArquivo);
        try{
            writer = new PrintWriter(path + "/" + Util.RetornaNomeSemExtensao(nomeArquivo) + ".XML");
            writer.println(getXmlRetEnvioIntegraSEFAZ(resultObj, objEnvio));
        }
        finally{
            if (writer != null)
                writer.close();
        }
    }
    
    /**
     * Cancellation counterpart of gerarXML_SEFAZ. resultObj must be a RetCancelamentoCTe, or the
     * cast throws ClassCastException after the output file has already been created.
     */
    public static void gerarXML_CANCEL_SEFAZ(String path, String nomeArquivo, EnvioIntegracao objEnvio, Object resultObj) throws IOException{
        PrintWriter writer = null;
        nomeArquivo = Util.gerarNomeArquivo(nomeArquivo);
        try {
            writer = new PrintWriter(path + "/" + Util.RetornaNomeSemExtensao(nomeArquivo) + ".XML");
            writer.println(getXmlRetCancelIntegraSEFAZ((RetCancelamentoCTe) resultObj, objEnvio));
        }
        finally {
            if (writer != null)
                writer.close();
        }
    }
    
    /**
     * Inutilization counterpart. resultObj must be a RetInutilizacao, and objEnvio must carry a
     * Util.EnvInutilizacaoV104, which getXmlRetInutIntegraSEFAZ casts outside its own try block.
     */
    public static void gerarXML_INUT_SEFAZ(String path, String nomeArquivo, EnvioIntegracao objEnvio, Object resultObj) throws IOException{
        PrintWriter writer = null;
        nomeArquivo = Util.gerarNomeArquivo(nomeArquivo);
        try {
            writer = new PrintWriter(path + "/" + Util.RetornaNomeSemExtensao(nomeArquivo) + ".XML");
            writer.println(getXmlRetInutIntegraSEFAZ((RetInutilizacao) resultObj, objEnvio));
        }
        finally {
            if (writer != null)
                writer.close();
        }
    }

	



    /**
     * Writes an emission or query result as pipe-delimited text. A "001" line holds environment,
     * issuer CNPJ, reference, document number, series, mapped status and message. When the status
     * is an authorization, a "002" line adds access key, protocol and date in FMTYYYYMMDDhhmmss
     * format. Four result types are recognised across CT-e and CT-e OS, and an unrecognised object
     * leaves the file empty.
     */
    public static void gerarTxtEnvio(String path, String nomeArquivo, Object resultObj) throws IOException{
        PrintWriter writer = null;
        nomeArquivo = Util.gerarNomeArquivo(nomeArquivo);
        try {
            writer = new PrintWriter(path + "/" + nomeArquivo);
            
            if (resultObj instanceof br.com.alnevan.cte.emissao.RetEnvioCTe){
                br.com.alnevan.cte.emissao.RetEnvioCTe result = (br.com.alnevan.cte.emissao.RetEnvioCTe) resultObj;
                // A null series is written as an empty field here rather than concatenated
                // directly.
                String nrSerie = "";
                if (result.getNrSerie() != null)
                    nrSerie = result.getNrSerie().toString();
                // A RetEnvioCTe never writes a "002" line; only the query and CT-e OS results add
                // protocol data.
                writer.println("001|" + Util.ambienteSistemaCteToValue(result.getAmbienteSistema()) + "|" + result.getCnpjEmitente() + "|" + result.getNrReferencia() + "|" + result.getNrDocumento() + "|" + nrSerie + "|" + Util.statusEnvioCteToValue(result.getStatus()) + "|" + result.getMsg());
            }
            if (resultObj instanceof RetConsultaEnvioCTe){
                RetConsultaEnvioCTe result = (RetConsultaEnvioCTe) resultObj;
                writer.println("001|" + Util.ambienteSistemaCteToValue(result.getAmbienteSistema()) + "|" + result.getCnpjEmitente() + "|" + result.getNrReferencia() + "|" + result.getNrDocumento() + "|" + result.getNrSerie() + "|" + Util.statusRetornoCteToValue(result.getStatus()) + "|" + result.getMsg());
                // The 002 line dereferences the authorization date, so an AUTORIZADA result must
                // carry one.
                if (result.getStatus().equals(StatusConsultaEnvio.AUTORIZADA))
                    writer.println("002|" + result.getChaveAcesso() + "|" + result.getNrProtocolo() + "|" + Util.formataData(result.getDataAutorizacao().toGregorianCalendar().getTime(), Util.FMTYYYYMMDDhhmmss));
            }
            if (resultObj instanceof RetEnvioCTeOS){
                RetEnvioCTeOS result = (RetEnvioCTeOS) resultObj;
                writer.println("001|" + Util.ambienteSistemaCteToValue(result.getAmbienteSistema()) + "|" + result.getCnpjEmitente() + "|" + result.getNrReferencia() + "|" + result.getNrDocumento() + "|" + result.getNrSerie() + "|" + Util.statusEnvioCteOsToValue(result.getStatus()) + "|" + result.getMsg());
                // For CT-e OS the protocol number and date come from the nested Autorizacao
                // object.
                if (result.getStatus().equals(StatusEnvio.AUTORIZADO))
                    writer.println("002|" + result.getChaveAcesso() + "|" + result.getAutorizacao().getNrProtocolo() + "|" + Util.formataData(result.getAutorizacao().getDataAutorizacao().toGregorianCalendar().getTime(), Util.FMTYYYYMMDDhhmmss));
            }
            
            if (resultObj instanceof br.com.alnevan.cteos.emissao.RetConsultaCTe){
                br.com.alnevan.cteos.emissao.RetConsultaCTe result = (br.com.alnevan.cteos.emissao.RetConsultaCTe) resultObj;
                writer.println("001|" + Util.ambienteSistemaCteToValue(result.getAmbiente()) + "|" + result.getCnpjEmitente() + "|" + result.getNrReferencia() + "|" + result.getNrDocumento() + "|" + result.getNrSerie() + "|" + Util.statusConsultaCteOsToValue(result.getStatus()) + "|" + result.getMsg());
                if (result.getStatus().equals(br.com.alnevan.cteos.emissao.StatusConsulta.AUTORIZADO))
                    writer.println("002|" + result.getChaveAcesso() + "|" + result.getAutorizacao().getNrProtocolo() + "|" + Util.formataData(result.getAutorizacao().getData().toGregorianCalendar().getTime(), Util.FMTYYYYMMDDhhmmss));
            }
        }
        finally {
            if (writer != null)
                writer.close();
        }
    }

    /**
     * Writes a cancellation result as a "001" line (CNPJ, reference, document, series, mapped
     * status, message). On SUCESSO it adds a "002" line with environment, protocol and
     * cancellation date. Unlike the emission records, the environment sits in the 002 line, and
     * any other object leaves the file empty.
     */
    public static void gerarTxtCancelamento(String path, String nomeArquivo, Object resultObj) throws IOException{
        PrintWriter writer = null;
        nomeArquivo = Util.gerarNomeArquivo(nomeArquivo);
        try {
            writer = new PrintWriter(path + "/" + nomeArquivo);
            
            if (resultObj instanceof RetCancelamentoCTe){
                RetCancelamentoCTe result = (RetCancelamentoCTe) resultObj;
                writer.println("001|" + result.getCnpjEmitente() + "|" + result.getNrReferencia() + "|" + result.getNrDocumento() + "|" + result.getNrSerie() + "|" + Util.statusCancelamentoCteToValue(result.getStatus()) + "|" + result.getMsg());
                if (result.getStatus().equals(StatusCancelamento.SUCESSO))
                    writer.println("002|" + Util.ambienteSistemaCteToValue(result.getAmbienteSistema()) + "|" + result.getNrProtocolo() + "|" + Util.formataData(result.getDataCancelamento().toGregorianCalendar().getTime(), Util.FMTYYYYMMDDhhmmss));
            }
        }
        finally {
            if (writer != null)
                writer.close();
        }
    }
    
    /**
     * The inutilization "001" line carries CNPJ, year, series and the first and last numbers of
     * the range, then status and message; a successful result adds the "002" protocol line. The
     * CT-e and CT-e OS result types share this layout, and both map status through
     * statusInutilizacaoCteToValue.
     */
    public static void gerarTxtInutilizacao(String path, String nomeArquivo, Object resultObj) throws IOException{
        PrintWriter writer = null;
        nomeArquivo = Util.gerarNomeArquivo(nomeArquivo);
        try {
            writer = new PrintWriter(path + "/" + nomeArquivo);

            if (resultObj instanceof RetInutilizacao){
                RetInutilizacao result = (RetInutilizacao) resultObj;
                writer.println("001|" + result.getCnpjEmitente() + "|" + result.getAno()  + "|" + result.getNrSerie() +  "|" + result.getNrIni() +  "|" + result.getNrFinal() +  "|" + Util.statusInutilizacaoCteToValue(result.getStatus()) + "|" + result.getMsg());
                if (result.getStatus().equals(StatusInutilizacao.SUCESSO))
                    writer.println("002|" + Util.ambienteSistemaCteToValue(result.getAmbienteSistema()) + "|" + result.getNrProtocolo() + "|" + Util.formataData(result.getDataInutilizacao().toGregorianCalendar().getTime(), Util.FMTYYYYMMDDhhmmss));
            }
            if (resultObj instanceof br.com.alnevan.cteos.emissao.RetInutilizacao){
                br.com.alnevan.cteos.emissao.RetInutilizacao result = (br.com.alnevan.cteos.emissao.RetInutilizacao) resultObj;
                writer.println("001|" + result.getCnpjEmitente() + "|" + result.getAno()  + "|" + result.getNrSerie() +  "|" + result.getNrIni() +  "|" + result.getNrFinal() +  "|" + Util.statusInutilizacaoCteToValue(result.getStatus()) + "|" + result.getMsg());
                if (result.getStatus().equals(br.com.alnevan.cteos.emissao.StatusInutilizacao.SUCESSO))
                    writer.println("002|" + Util.ambienteSistemaCteToValue(result.getAmbienteSistema()) + "|" + result.getNrProtocolo() + "|" + Util.formataData(result.getDataInutilizacao().toGregorianCalendar().getTime(), Util.FMTYYYYMMDDhhmmss));
            }
        }
        finally {
            if (writer != null)
                writer.close();
        }
    }

    /**
     * Writes a single "001" event line with environment, status, access key, message, protocol and
     * event date; a null key, protocol or date becomes an empty field. The CT-e and CT-e OS event
     * results use the same layout.
     */
    public static void gerarTxtEvento(String path, String nomeArquivo, Object resultObj) throws IOException{
        PrintWriter writer = null;
        nomeArquivo = Util.gerarNomeArquivo(nomeArquivo);
        try{
            writer = new PrintWriter(path + "/" + nomeArquivo);
            
            if (resultObj instanceof RetEvento){
                RetEvento result = (RetEvento) resultObj;
                writer.println("001|" + Util.ambienteSistemaCteToValue(result.getAmbienteSistema()) + "|" + Util.statusEventoCteToValue(result.getStatus()) + "|" + (result.getChaveAcesso()==null? "":result.getChaveAcesso()) + "|" + result.getMensagem() + "|" + (result.getProtocolo()==null? "":result.getProtocolo()) + "|" + (result.getData()==null? "":Util.formataData(result.getData().toGregorianCalendar().getTime(), Util.FMTYYYYMMDDhhmmss)));
            }
            if (resultObj instanceof RetEventoOs){
                RetEventoOs result = (RetEventoOs) resultObj;
                writer.println("001|" + Util.ambienteSistemaCteToValue(result.getAmbienteSistema()) + "|" + Util.statusEventoCteToValue(result.getStatus()) + "|" + (result.getChaveAcesso()==null? "":result.getChaveAcesso()) + "|" + result.getMensagem() + "|" + (result.getProtocolo()==null? "":result.getProtocolo()) + "|" + (result.getData()==null? "":Util.formataData(result.getData().toGregorianCalendar().getTime(), Util.FMTYYYYMMDDhhmmss)));
            }
        }
        finally {
            if (writer != null)
                writer.close();
        }
    }
    
    /**
     * The averbação "001" line holds environment, status, key, message code and message. A "002"
     * line with protocol number and date follows when a protocol exists, then one "003" line per
     * Seguro with averbação number, policy, insurer CNPJ and insurer name; an absent or empty
     * Seguro list adds no 003 lines.
     */
    public static void gerarTxtAverbacao(String path, String nomeArquivo, Object resultObj) throws IOException{
        PrintWriter writer = null;
        nomeArquivo = Util.gerarNomeArquivo(nomeArquivo);
        try{
            writer = new PrintWriter(path + "/" + nomeArquivo);
            
            if (resultObj instanceof RetAverbacao){
                RetAverbacao result = (RetAverbacao) resultObj;
                writer.println("001|" + Util.ambienteSistemaCteToValue(result.getAmbiente()) + "|" + Util.statusAverbacaoCteToValue(result.getStatus()) + "|" + (result.getChaveAcesso()==null? "":result.getChaveAcesso()) + "|" + (result.getCodigoMensagem()==null? "":result.getCodigoMensagem()) + "|"  + result.getMensagem());
                if (result.getProtocolo()!=null)
                    writer.println("002|" + result.getProtocolo().getNrProtocolo() + "|" + Util.formataData(result.getProtocolo().getDataProtocolo().toGregorianCalendar().getTime(), Util.FMTYYYYMMDDhhmmss));
                if (result.getSeguro()!=null && !result.getSeguro().isEmpty()){
                    for (Seguro seguro: result.getSeguro())
                        writer.println("003|" + seguro.getNumeroAverbacao() + "|" + seguro.getNumeroApolice() + "|" + seguro.getCnpjSeguradora() + "|" + seguro.getNomeSeguradora());
                }
            }
        }
        finally {
            if (writer != null)
                writer.close();
        }
    }


	
    /**
     * Parser factory for the XML readers below. It turns off external general and parameter
     * entities and external DTD loading, so parsing does not resolve them.
     */
    private static SAXBuilder criarSAXBuilder(){
        SAXBuilder sb = new SAXBuilder();
        sb.setFeature("http://xml.org/sax/features/external-general-entities", false);
        sb.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        sb.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
        return sb;
    }

    /**
     * Returns the versao attribute of a CT-e document according to the file type. For ENVIO it
     * reads infCte either under a CTe child of the root or directly under the root. For
     * CANCELAMENTO, EVENTO and INUTILIZACAO it reads the root element's own versao. Any other type
     * returns an empty string, and a missing attribute yields null from JDOM.
     */
    public static String GetVersaoXML_CTE(byte[] xmlDoc, TipoArquivo tpArquivo) throws IOException, JDOMException{
        ByteArrayInputStream bin = new ByteArrayInputStream(xmlDoc);
        SAXBuilder sb = criarSAXBuilder();
        String versao = "";
        Document d = sb.build(bin);
        if (tpArquivo.equals(TipoArquivo.ENVIO)){
            Element nfeProc = d.getRootElement();

            // The two lookups cover a wrapper root holding a CTe element and a root that is the
            // CTe itself, with the CTe child checked first. Both require the namespace given here,
            // or getChild finds nothing.
            Element nfe = nfeProc.getChild("CTe", Namespace.getNamespace("http://www.portalfiscal.inf.br/cte"));
            Element infNfe = nfeProc.getChild("infCte", Namespace.getNamespace("http://www.portalfiscal.inf.br/cte"));

            if (nfe != null){
                // If the CTe child has no infCte, infNFe2 is null and the attribute read throws
                // NullPointerException.
                Element infNFe2 = nfe.getChild("infCte", Namespace.getNamespace("http://www.portalfiscal.inf.br/cte"));
                versao = infNFe2.getAttributeValue("versao");
            }else if (infNfe != null){
                versao = infNfe.getAttributeValue("versao");
            }else{
                // Neither document shape matched, so the input is rejected with an IOException.
                throw new IOException("XML Incorreto");
            }
        }

        if (tpArquivo.equals(TipoArquivo.CANCELAMENTO) || tpArquivo.equals(TipoArquivo.EVENTO)){
            Element procCancCTe = d.getRootElement();
            versao = procCancCTe.getAttributeValue("versao");
        }

        if (tpArquivo.equals(TipoArquivo.INUTILIZACAO)){
            Element procInutCTe = d.getRootElement();
            versao = procInutCTe.getAttributeValue("versao");
        }
		
        bin.close();
        return versao;
    }
    /**
     * Returns the Id attribute of infCte, found through the same two document shapes as
     * GetVersaoXML_CTE, with a leading "CTe" prefix removed.
     */
    public static String GetId_XML_CTE(byte[] xmlDoc) throws IOException, JDOMException{
        ByteArrayInputStream bin = new ByteArrayInputStream(xmlDoc);
        SAXBuilder sb = criarSAXBuilder();
        String id = "";
        Document d = sb.build(bin);

        Element nfeProc = d.getRootElement();

        Element nfe = nfeProc.getChild("CTe", Namespace.getNamespace("http://www.portalfiscal.inf.br/cte"));
        Element infNfe = nfeProc.getChild("infCte", Namespace.getNamespace("http://www.portalfiscal.inf.br/cte"));

        if (nfe != null){
            Element infNFe2 = nfe.getChild("infCte", Namespace.getNamespace("http://www.portalfiscal.inf.br/cte"));
            id = infNFe2.getAttributeValue("Id");
        }else if (infNfe != null){
            id = infNfe.getAttributeValue("Id");
        }else{
            throw new IOException("XML Incorreto");
        }

        bin.close();
        // The prefix test is case-insensitive: "CTe0123" and "cte0123" both become "0123", and an
        // Id without the prefix is returned unchanged. A missing Id is null, so this call throws
        // NullPointerException.
        if (id.toUpperCase().startsWith("CTE"))
            return id.substring(3);
        else
            return id;
    }
    
    /**
     * Builds an InfCanc fragment for a cancellation result. SUCESSO gives cStat 101 with the
     * result's key, protocol and environment; any other or null status gives cStat 999 with data
     * from the request. Exceptions inside are logged and turned into a null return.
     */
    public static String getXmlRetCancelIntegraSEFAZ(RetCancelamentoCTe result, EnvioIntegracao objEnvio){
        TRetCancCTe.InfCanc infCanc = new TRetCancCTe.InfCanc();
        SimpleDateFormat formatDate2 =new SimpleDateFormat("yyyyMMddHHmmss");
        try{
            if (result.getStatus() != null && result.getStatus() == StatusCancelamento.SUCESSO){
                infCanc.setCStat("101");
                // cUF is the first two characters of the access key, and dhRecbto is the current
                // time, not a date from the result.
                infCanc.setCUF(result.getChaveAcesso().substring(0, 2));
                infCanc.setChCTe(result.getChaveAcesso());
                GregorianCalendar calendar = new GregorianCalendar();
                java.util.Date data = calendar.getTime();
                infCanc.setDhRecbto(Util.StringToDateTime(formatDate2.format(data)));
                infCanc.setNProt(result.getNrProtocolo());
                infCanc.setTpAmb(Util.ambienteSistemaCteToValue(result.getAmbienteSistema()));
                infCanc.setVerAplic("2.00");
                infCanc.setXMotivo(Util.retiraCaracteres(result.getMsg()));

                if (result.getNrReferencia()!=null && !result.getNrReferencia().isEmpty())
                    infCanc.setNrRefSis(result.getNrReferencia());		
            }else{
                infCanc.setCStat("999");
                // In this branch the request object must be a Util.EnvCancelamento, or the cast
                // throws and the method returns null. Its nrReferente supplies nrRefSis.
                Util.EnvCancelamento objEnv = (Util.EnvCancelamento) objEnvio.getObjEnvio();
                // Without a request key, cUF and chCTe stay unset.
                if (objEnvio.getNrChaveAcesso()!=null){
                    infCanc.setCUF(objEnvio.getNrChaveAcesso().substring(0, 2));
                    infCanc.setChCTe(objEnvio.getNrChaveAcesso());
                }
                GregorianCalendar calendar = new GregorianCalendar();
                java.util.Date data = calendar.getTime();
                infCanc.setDhRecbto(Util.StringToDateTime(formatDate2.format(data)));
                infCanc.setNProt("000000000");
                // This branch reports verAplic "2.20", while the success branch reports "2.00".
                infCanc.setVerAplic("2.20");
                if (result!=null){
                    if (result.getAmbienteSistema()!=null)
                        infCanc.setTpAmb(result.getAmbienteSistema().value());
                    infCanc.setXMotivo(Util.retiraCaracteres(result.getMsg()));
                }
                else {
                    infCanc.setTpAmb("");
                    infCanc.setXMotivo("");
                }
                if (objEnv.nrReferente!=null && !objEnv.nrReferente.isEmpty())
                    infCanc.setNrRefSis(objEnv.nrReferente);
            }

            JAXBContext ctx = JAXBContext.newInstance( TRetCancCTe.InfCanc.class );
            Marshaller m = ctx.createMarshaller( );
            // No declaration property is set here, unlike the emission builder, so the JAXB
            // default output, which includes the XML declaration, is returned.
            m.setProperty( Marshaller.JAXB_FORMATTED_OUTPUT, false );
            StringWriter writer = new StringWriter( );
            m.marshal( infCanc, writer );
            return writer.toString();
        }
        catch(Exception ex){
            Util.readStackTrace(ex);
            return null;
        }
    }
    
    /**
     * Builds an InfInut fragment for an inutilization result. SUCESSO gives cStat 102, with year,
     * CNPJ, range, series, protocol and environment taken from the result. Any other status gives
     * cStat 999 with those values taken from the request. UF and model always come from the
     * request object.
     */
    public static String getXmlRetInutIntegraSEFAZ(RetInutilizacao result, EnvioIntegracao objEnvio) {
        TRetInutCTe.InfInut infInut = new TRetInutCTe.InfInut();
        SimpleDateFormat formatDate2 =new SimpleDateFormat("yyyyMMddHHmmss");
        // This cast runs before the try, so a request that is not an EnvInutilizacaoV104, or a
        // null objEnvio, raises an exception to the caller instead of the null return.
        Util.EnvInutilizacaoV104 objEnv = (Util.EnvInutilizacaoV104) objEnvio.getObjEnvio();
        try{
            if (result.getStatus() != null && result.getStatus() == StatusInutilizacao.SUCESSO){
                infInut.setCStat("102");
                // The year goes through its string form into a short, e.g. 19 becomes "19" and
                // then 19. A value outside the short range throws NumberFormatException, which the
                // catch turns into null.
                infInut.setAno(Short.parseShort(String.valueOf(result.getAno())));
                infInut.setCNPJ(result.getCnpjEmitente());
                infInut.setCUF(objEnv.nrCUF);
                GregorianCalendar calendar = new GregorianCalendar();
                java.util.Date data = calendar.getTime();
                infInut.setDhRecbto(Util.StringToDateTime(formatDate2.format(data)));
                infInut.setMod(objEnv.nrMod);
                // Range bounds and series are stored as strings via String.valueOf.
                infInut.setNCTFin(String.valueOf(result.getNrFinal()));
                infInut.setNCTIni(String.valueOf(result.getNrIni()));
                infInut.setSerie(String.valueOf(result.getNrSerie()));
                infInut.setNProt(result.getNrProtocolo());
                infInut.setTpAmb(Util.ambienteSistemaCteToValue(result.getAmbienteSistema()));
                infInut.setVerAplic("2.00");
                infInut.setXMotivo(Util.retiraCaracteres(result.getMsg()));
            }else{
                infInut.setCStat("999");
                infInut.setAno(Short.valueOf(objEnv.nrAno));
                infInut.setCNPJ(objEnv.cnpjEmitente);
                infInut.setCUF(objEnv.nrCUF);
                GregorianCalendar calendar = new GregorianCalendar();
                java.util.Date data = calendar.getTime();
                infInut.setDhRecbto(Util.StringToDateTime(formatDate2.format(data)));
                infInut.setMod(objEnv.nrMod);
                infInut.setNCTFin(objEnv.nrFim);
                infInut.setNCTIni(objEnv.nrIni);
                infInut.setSerie(objEnv.nrSerie);
                // nProt is zero-filled and tpAmb comes from the request, since this outcome has no
                // protocol.
                infInut.setNProt("00000000000");
                infInut.setTpAmb(objEnv.tpAmb);
                infInut.setVerAplic("2.00");
                infInut.setXMotivo(Util.retiraCaracteres(result.getMsg()));
            }

            JAXBContext ctx = JAXBContext.newInstance( TRetInutCTe.InfInut.class );
            Marshaller m = ctx.createMarshaller( );
            m.setProperty( Marshaller.JAXB_FORMATTED_OUTPUT, false );
            StringWriter writer = new StringWriter( );
            m.marshal( infInut, writer );
            return writer.toString();
        }
        catch(Exception ex){
            // The exception is logged and mapped to null, as in the other builders.
            Util.readStackTrace(ex);
            return null;
        }
    }
}
