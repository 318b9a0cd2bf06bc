/*
 * Turns NF-e results (authorization, query, cancellation and event replies) into the return files
 * that the integration writes for the calling system, either as pipe-delimited TXT records or as
 * XML. The XML is either the integration's own layout or fragments in the SEFAZ schemas, built
 * with JAXB. GeraRetornoEvento and GeraRetornoCancelamento choose the output format from the
 * request's output integration type. They write an optional archive copy and then the file in the
 * output folder, and last they delete the request's temporary files. GetId_XML_NFE and
 * GetVersaoXML_NFE read the access key and schema version from an incoming NF-e XML with JDOM.
 */
package br.com.alnevan.retorno;

import br.com.alnevan.enumerations.TipoArquivo;
import br.com.alnevan.enumerations.TipoIntegracao;
import br.com.alnevan.integracao.admin.config.Parametro;
import br.com.alnevan.integracao.admin.config.TipoArmazenamento;
import br.com.alnevan.integracao.interfaces.nfe.NfeInterface;
import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.AmbienteSistema;
import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.RetConsultaEnvio;
import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.RetConsultaNFe;
import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.RetEnvio;
import br.com.alnevan.integracao.interfaces.nfe.dto.evento.RetEvento;
import br.com.alnevan.integracao.interfaces.nfe.dto.evento.StatusEvento;
import br.com.alnevan.integracao.interfaces.nfe.dto.evento.TipoEvento;
import br.com.alnevan.integracao.parse.nfe.xml.v1.sefaz.ObjectFactory;
import br.com.alnevan.integracao.parse.nfe.xml.v1.sefaz.RetCancNFeXML;
import br.com.alnevan.integracao.parse.nfe.xml.v1.sefaz.RetEnvioNFeXML;
import br.com.alnevan.integracao.parse.nfe.xml.v1.sefaz.TProtNFe;
import br.com.alnevan.integracao.parse.nfe.xml.v1.sefaz.TRetCancNFe;
import br.com.alnevan.monitor.EnvioIntegracao;
import br.com.alnevan.util.nfe.Util;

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

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.Namespace;
import org.jdom.input.SAXBuilder;

public class RetornoNFE {
	
	/**
	 * Removes the work files left next to the input file, chosen by the input integration type:
	 * .TMX for XML input, .TMP and .TMX for TXT input, .BD and .BDK for database input, .SAP1 for
	 * SAP input. The base name is the input path cut at its last dot, so "dir/NFEI01.XML" gives
	 * "dir/NFEI01.TMX". File.delete returns false without throwing when the file is absent, so
	 * missing files are ignored. A path with no dot makes substring throw.
	 */
	public static void DeleteTmpFile(EnvioIntegracao objEnvio) throws IOException {
		String nomeFilein = objEnvio.getPathFileArquivo();
		nomeFilein = nomeFilein.substring(0, nomeFilein.lastIndexOf("."));
		if (objEnvio.getTpIntegraEntrada() == TipoIntegracao.XML || objEnvio.getTpIntegraEntrada() == TipoIntegracao.XML_SEFAZ) {
			File file = new File(nomeFilein + ".TMX");
			file.delete();
		}
		if (objEnvio.getTpIntegraEntrada() == TipoIntegracao.TXT || objEnvio.getTpIntegraEntrada() == TipoIntegracao.TXT_SEFAZ) {
			File file = new File(nomeFilein + ".TMP");
			file.delete();
			File file2 = new File(nomeFilein + ".TMX");
			file2.delete();
		}
		if (objEnvio.getTpIntegraEntrada() == TipoIntegracao.BANCO) {
			File file = new File(nomeFilein + ".BD");
			file.delete();
			File file2 = new File(nomeFilein + ".BDK");
			file2.delete();
		}
		if (objEnvio.getTpIntegraEntrada() == TipoIntegracao.SAP) {
			File file = new File(nomeFilein + ".SAP1");
			file.delete();
		}		
	}
	
	/**
	 * Builds the integration-layout XML for a cancellation event reply, with the Retorno block
	 * always present and the Comprovante block only when a protocol came back. It returns null if
	 * JAXB fails.
	 */
	public static String getXmlRetCancelIntegra(RetEvento result) {
		ObjectFactory fac = new ObjectFactory();
		RetCancNFeXML ret = fac.createRetCancNFeXML();
		
		// The fields come from the fixed positions of the 44-digit NF-e access key: characters 6
		// to 19 hold the emitter CNPJ, 22 to 24 the series and 25 to 33 the document number. A key
		// shorter than 34 characters throws StringIndexOutOfBoundsException.
		String cnpjEmitente = result.getChaveAcesso().substring(6,20);
		String serie = result.getChaveAcesso().substring(22,25);
		String numero = result.getChaveAcesso().substring(25,34);
		
		ret.setRetorno(new RetCancNFeXML.Retorno());
		ret.getRetorno().setCnpjEmitente(cnpjEmitente);
		ret.getRetorno().setNrrefsis(result.getChaveAcesso());
		ret.getRetorno().setNrDocumento(numero);
		ret.getRetorno().setNrSerie(serie);
		ret.getRetorno().setStatus(Util.statusCancelamentoToValue(result.getStatus()));
		ret.getRetorno().setMsg(result.getMensagem());
		if (result.getProtocolo()!=null) {
			ret.setComprovante(new RetCancNFeXML.Comprovante());
			ret.getComprovante().setAmbiente(result.getAmbiente().getValue());
			ret.getComprovante().setNumeroProtocolo(result.getProtocolo());
			ret.getComprovante().setDatacancelamento(result.getData());
		}		
		
		try {
			JAXBContext ctx = JAXBContext.newInstance(RetCancNFeXML.class);
			Marshaller m = ctx.createMarshaller();
			m.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
			// The declared encoding must match the ISO-8859-1 writer that gerarXMLRetCancelIntegra
			// uses for this string.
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
	 * Writes a pipe-delimited TXT return whose lines are chosen by the runtime type of resultObj.
	 * The header record 001 is written for each recognised type, and the detail records 002, 003
	 * and 004 are added only for specific statuses. An unrecognised type leaves an empty file,
	 * because the file is created before any check.
	 */
	public static void gerarTXT(String path, String nomeArquivo, Object resultObj) throws IOException {
		PrintWriter writer = null;
		try {
			writer = new PrintWriter(path + "/" + nomeArquivo);
			//criando o cabecalho
			if (resultObj instanceof RetConsultaEnvio) {
				RetConsultaEnvio result = (RetConsultaEnvio) resultObj;
				// The environment field is "1" for HOMOLOGACAO, "2" for PRODUCAO and empty when no
				// environment is set. The same mapping is repeated for RetEnvio below and in
				// getXmlRetEnvioIntegra.
				String ambiente = "";
				if (result.getAmbienteSistema() == null) {
					ambiente = "";
				} else {
					if (result.getAmbienteSistema().equals(AmbienteSistema.HOMOLOGACAO))
						ambiente = "1";
					if (result.getAmbienteSistema().equals(AmbienteSistema.PRODUCAO))
						ambiente = "2";
				}

				writer.println("001|"+ambiente+"|" + result.getCnpj() + "|" + result.getReferencia() + "|" + Util.statusConsultaNFeToValue(result.getStatus()) + "|" + result.getMensagem());
				// Record 002 carries the access key, protocol and date, and is written only for
				// authorized or denied documents. A missing protocol or date becomes an empty
				// field, so the record always has four fields.
				if (result.getStatus() != null && (result.getStatus() == RetConsultaEnvio.StatusConsultaEnvio.AUTORIZADA || result.getStatus() == RetConsultaEnvio.StatusConsultaEnvio.DENEGADA)) {
					writer.println("002|" + result.getChaveAcesso() + "|" + (result.getProtocolo() != null ? result.getProtocolo() : "") + "|" + (result.getData() != null ? result.getData() : ""));
				}
			}			
			//criando o cabecalho
			if (resultObj instanceof RetEnvioNFe) {
				RetEnvioNFe resultEnvio = (RetEnvioNFe) resultObj;
				String ambiente = "";
				if (resultEnvio.getAmbiente() != null) 
					ambiente = resultEnvio.getAmbiente();
				writer.println("001|"+ambiente+"|" + resultEnvio.getNrCNPJEmitente() + "|" + resultEnvio.getNrDocumentoReferente() + "|" + resultEnvio.getStatus() + "|" + resultEnvio.getMsg());
			}			
			//criando o cabecalho
			if (resultObj instanceof RetEnvio) {
				RetEnvio resultEnvio = (RetEnvio) resultObj;
				String ambiente = "";
				if (resultEnvio.getAmbienteSistema() == null) {
					ambiente = "";
				} else {
					if (resultEnvio.getAmbienteSistema().equals(AmbienteSistema.HOMOLOGACAO))
						ambiente = "1";
					if (resultEnvio.getAmbienteSistema().equals(AmbienteSistema.PRODUCAO))
						ambiente = "2";
				}
				writer.println("001|"+ambiente+"|" + resultEnvio.getCnpj() + "|" + resultEnvio.getReferencia() + "|" + Util.statusEnvioNfeToValue(resultEnvio.getStatus()) + "|" + resultEnvio.getMensagem());
			}
			
			if (resultObj instanceof RetConsultaNFe) {
				RetConsultaNFe resultEnvio = (RetConsultaNFe) resultObj;
				// Here record 001 has no environment field and carries number and series instead
				// of the reference. A null series makes shortValue throw.
				writer.println("001|" + resultEnvio.getCnpj() + "|" + resultEnvio.getNumero() + "|" + Short.toString(resultEnvio.getSerie().shortValue()) + "|" + Util.statusConsultaNFeToValue3(resultEnvio.getStatus()) + "|" + resultEnvio.getDescricao());
				
				if (resultEnvio.getStatus() == RetConsultaNFe.StatusConsultaNfe.AUTORIZADA) {
					// The date is compacted by removing dashes, colons and whitespace, so a value
					// in the form "yyyy-MM-dd HH:mm:ss" becomes "yyyyMMddHHmmss". Records 003 and
					// 004 apply the same treatment to the cancellation and denial data.
					writer.println("002|" + resultEnvio.getChaveAcesso() + "|" + (resultEnvio.getAutorizacao().getProtocolo() != null ? resultEnvio.getAutorizacao().getProtocolo() : "") + "|" + (resultEnvio.getAutorizacao().getData() != null ? resultEnvio.getAutorizacao().getData().replaceAll("[-:\\s]","") : ""));
				}
				
				if (resultEnvio.getStatus() == RetConsultaNFe.StatusConsultaNfe.CANCELADA) {
					writer.println("003|" + resultEnvio.getChaveAcesso() + "|" + (resultEnvio.getCancelamento().getProtocolo() != null ? resultEnvio.getCancelamento().getProtocolo() : "") + "|" + (resultEnvio.getCancelamento().getData() != null ? resultEnvio.getCancelamento().getData().replaceAll("[-:\\s]","") : ""));
				}
				
				if (resultEnvio.getStatus() == RetConsultaNFe.StatusConsultaNfe.DENEGADA) {
					writer.println("004|" + resultEnvio.getChaveAcesso() + "|" + (resultEnvio.getDenegacao().getProtocolo() != null ? resultEnvio.getDenegacao().getProtocolo() : "") + "|" + (resultEnvio.getDenegacao().getData() != null ? resultEnvio.getDenegacao().getData().replaceAll("[-:\\s]","") : ""));
				}
			}
			
		} finally {
			if (writer!=null)
				writer.close();
		}
	}
	
	/**
	 * Writes the TXT return of a cancellation. Record 001 echoes the request's CNPJ, reference,
	 * number and series next to the result status. For an event reply it adds record 002 with
	 * environment, protocol and date when the event succeeded.
	 */
	public static void gerarTXTCancelamento(String path, String nomeArquivo, Object resultObj, Object objEnvio) throws IOException {
		PrintWriter writer = null;
		try {
			writer = new PrintWriter(path + "/" + nomeArquivo);
			if (resultObj instanceof RetEvento) {
				RetEvento result = (RetEvento) resultObj;
				// EnvCancelamentoV200 is tested first and its layout adds the state registration
				// (nrIE) as a final field. Any other request object is cast to EnvCancelamento, so
				// an unrelated type throws ClassCastException.
				if (objEnvio instanceof Util.EnvCancelamentoV200) {
					Util.EnvCancelamentoV200 env = (Util.EnvCancelamentoV200) objEnvio;
					writer.println("001|" + env.cnpjEmitente + "|" + env.nrReferente + "|" + env.nrDocumento + "|" + env.nrSerie + "|" + Util.statusCancelamentoToValue(result.getStatus()) + "|" + result.getMensagem() + "|" + env.nrIE);					
				} else {
					Util.EnvCancelamento env = (Util.EnvCancelamento) objEnvio;
					writer.println("001|" + env.cnpjEmitente + "|" + env.nrReferente + "|" + env.nrDocumento + "|" + env.nrSerie + "|" + Util.statusCancelamentoToValue(result.getStatus()) + "|" + result.getMensagem());										
				}
				if (result.getStatus() != null && result.getStatus() == StatusEvento.SUCESSO) {
					writer.println("002|" + result.getAmbiente().getValue() + "|" + result.getProtocolo() + "|" + result.getData());
				}
			}
			// A query reply yields only record 001, using the query status mapping instead of the
			// cancellation one.
			if (resultObj instanceof RetConsultaEnvio) {
				RetConsultaEnvio result = (RetConsultaEnvio) resultObj;
				Util.EnvCancelamento env = (Util.EnvCancelamento) objEnvio;
				writer.println("001|" + env.cnpjEmitente + "|" + env.nrReferente + "|" + env.nrDocumento + "|" + env.nrSerie + "|" + Util.statusConsultaNFeToValue(result.getStatus()) + "|" + result.getMensagem());
			}
		} finally {
			if (writer!=null)
				writer.close();
		}
	}
	
	/**
	 * Writes the TXT return of an event. The EnvEvento101 and EnvEvento102 requests get a version
	 * marker line ("{1.01}" or "{1.02}") and a 001 record that starts with emitter CNPJ, state
	 * registration and event type. The generic EnvEvento gets only status, key and message. These
	 * subtypes are tested before EnvEvento.
	 */
	public static void gerarTXTEvento(String path, String nomeArquivo, RetEvento result, Object objEnvio) throws IOException {
		PrintWriter writer = null;
		try {
			writer = new PrintWriter(path + "/" + nomeArquivo);
			if (objEnvio instanceof Util.EnvEvento101) {
				Util.EnvEvento101 obj = (Util.EnvEvento101) objEnvio;
				writer.println("{1.01}");
				writer.println("001|" + obj.cnpjEmitente + "|" + obj.ieEmitente + "|" + obj.tpEvento + "|" + Util.statusRetornoEventoToString(result.getStatus()) + "|" + result.getChaveAcesso() + "|" + result.getMensagem());
				if (result.getStatus()!=null && result.getStatus() == StatusEvento.SUCESSO) {
					// Record 002, written only on success, leaves an empty field between the
					// protocol and the date, shown by the double pipe.
					writer.println("002|" + Util.statusAmbienteSistemaEventoToValue(result.getAmbiente()) + "|" + result.getProtocolo()  + "||" + result.getData());
				}
			} else if (objEnvio instanceof Util.EnvEvento102) {
				Util.EnvEvento102 obj = (Util.EnvEvento102) objEnvio;
				writer.println("{1.02}");
				writer.println("001|" + obj.cnpjEmitente + "|" + obj.ieEmitente + "|" + obj.tpEvento + "|" + Util.statusRetornoEventoToString(result.getStatus()) + "|" + result.getChaveAcesso() + "|" + result.getMensagem());
				if (result.getStatus()!=null && result.getStatus() == StatusEvento.SUCESSO) {
					writer.println("002|" + Util.statusAmbienteSistemaEventoToValue(result.getAmbiente()) + "|" + result.getProtocolo()  + "||" + result.getData());
				}
			} else if (objEnvio instanceof Util.EnvEvento) {
				writer.println("001|" + Util.statusRetornoEventoToString(result.getStatus()) + "|" + result.getChaveAcesso() + "|" + result.getMensagem());
				if (result.getStatus()!=null && result.getStatus() == StatusEvento.SUCESSO) {
					writer.println("002|" + Util.statusAmbienteSistemaEventoToValue(result.getAmbiente()) + "|" + result.getProtocolo()  + "||" + result.getData());
				}
				
			}
		}finally {
			if (writer!=null)
				writer.close();
		}
	}
	
	/**
	 * Writes the XML return of an event. On success it downloads the registered event XML from the
	 * web service at wsUrl with the token and saves only its infEvento element. On failure it
	 * writes a locally built infEvento that holds the error message. Any exception is logged and
	 * rethrown as IOException. The file has already been opened by then, so an empty or partial
	 * file can remain at the target path.
	 */
	public static void gerarXMLEvento(String wsUrl, String token, String path, String nomeArquivo, RetEvento result, Object objEnvio) throws IOException {
		PrintWriter writer = null;
		try {
			writer = new PrintWriter(path + "/" + nomeArquivo);
			if (objEnvio instanceof Util.EnvEvento) {
				Util.EnvEvento objIntegra = (Util.EnvEvento) objEnvio;
				if (StatusEvento.SUCESSO.equals(result.getStatus())) {
					byte[] xml = null;
				
					TipoEvento t = null;
					// The event type is read from the request, whatever EnvEvento subtype was
					// passed. Cancellation has its own download
					// call; every other type goes through the generic event call with the sequence
					// number.
					t = Util.valueToTipoManifestacao(objIntegra.tpEvento);
					// A null event type makes the switch throw NullPointerException. The catch
					// below logs it and throws it on as an IOException.
					switch (t) {
						case CANCELAMENTO:
							xml = NfeInterface.obterXmlCancelamento(wsUrl, token, result.getChaveAcesso());
							break;						
						default:
							xml = NfeInterface.obterXmlEvento(wsUrl, token, result.getChaveAcesso(), t, result.getSequencial().toString());
							break;
					}
					
					if (xml!=null) {
						String str = new String(xml);
						// The reply is cut first to the retEvento element and then to the
						// infEvento inside it. The value 12 is the length of both closing tags, so
						// the end index includes them. If either tag is missing, indexOf gives -1,
						// substring throws, and the catch below turns that into an IOException.
						Integer iniRet = str.indexOf("<retEvento");
						Integer fimRet = str.indexOf("</retEvento>");
						String xmlRet = str.substring(iniRet, fimRet + 12);
						// Procurar <infEvento e </infEvento> dentro de retEvento
						Integer idxIni = xmlRet.indexOf("<infEvento");
						Integer idxFim = xmlRet.indexOf("</infEvento>");
						String retXml = xmlRet.substring(idxIni, idxFim + 12);
						// The extracted element loses the namespace declared on its ancestors, so
						// it is declared again on the infEvento tag to keep the saved fragment
						// valid on its own.
						retXml = retXml.replaceAll("<infEvento","<infEvento xmlns=\"http://www.portalfiscal.inf.br/nfe\"");
						writer.println(retXml);
						writer.flush();
					}
				} else {
					// The failure reply keeps the infEvento element structure with most fields
					// empty and cStat 999. cOrgao is taken from the first two digits of the
					// request's access key, which hold the state code.
					StringBuilder sb = new StringBuilder();
					sb.append("<infEvento xmlns=\"http://www.portalfiscal.inf.br/nfe\">");
					sb.append("<tpAmb></tpAmb>");
					sb.append("<verAplic></verAplic>");
					sb.append("<cOrgao>");
					sb.append(objIntegra.chaveAcesso.substring(0, 2));
					sb.append("</cOrgao>");
					sb.append("<cStat>");
					sb.append("999");
					sb.append("</cStat>");
					sb.append("<xMotivo>");
					// retiraCaracteres is applied to the message before it is placed between tags,
					// because this XML is built by string concatenation with no escaping.
					sb.append(Util.retiraCaracteres(result.getMensagem()));
					sb.append("</xMotivo>");
					sb.append("<chNFe>");
					sb.append(objIntegra.chaveAcesso);
					sb.append("</chNFe>");
					sb.append("<tpEvento>110110</tpEvento>");	
					sb.append("<xEvento></xEvento>");
					sb.append("<nSeqEvento></nSeqEvento>");
					sb.append("<dhRegEvento></dhRegEvento>");
					sb.append("<nProt></nProt>");
					sb.append("</infEvento>");
					writer.println(sb);
				}
			}
		} catch (Exception e) {
			Logger.getLogger(RetornoCTE.class.getName()).severe("Ocorreu um erro ao recuperar o XML do evento: " + e.getMessage());
			throw new IOException("Ocorreu um erro ao recuperar o XML do evento: " + e.getMessage(), e);
		} finally {
			if (writer!=null)
				writer.close();
		}
	}
	
	/**
	 * Builds the SEFAZ cancellation reply fragment infCanc from an event result: cStat 101 with
	 * the real protocol on success, or cStat 999 with protocol "000000000" otherwise. It returns
	 * the marshalled XML, or null after logging any exception, which includes a null environment
	 * or a key shorter than two characters.
	 */
	public static String getXmlRetCancelIntegraSEFAZ(RetEvento result) {
		TRetCancNFe.InfCanc infCanc = new TRetCancNFe.InfCanc();	
		SimpleDateFormat formatDate2 = new SimpleDateFormat("yyyyMMdd");		
		
		try {

			if (result.getStatus()!=null && result.getStatus() == StatusEvento.SUCESSO) {
				infCanc.setCStat("101");
				infCanc.setCUF(result.getChaveAcesso().substring(0,2));
				infCanc.setChNFe(result.getChaveAcesso());
				GregorianCalendar calendar = new GregorianCalendar();
				Date data = calendar.getTime();		
				// The receipt date is the current day formatted as yyyyMMdd, not the event date
				// from the reply. The failure branch does the same.
				infCanc.setDhRecbto(Util.StringToXMLCalendar(formatDate2.format(data)));				
				infCanc.setNProt(result.getProtocolo());
				infCanc.setTpAmb(result.getAmbiente().getValue());
				infCanc.setVerAplic("2.20");
				infCanc.setXMotivo(result.getMensagem());
			} else {
				infCanc.setCStat("999");
				// Without an access key the failure fragment still gets empty cUF and chNFe
				// values, so the element can still be marshalled.
				if (result.getChaveAcesso()!=null) {				
					infCanc.setCUF(result.getChaveAcesso().substring(0,2));
					infCanc.setChNFe(result.getChaveAcesso());
				} else {
					infCanc.setCUF("");
					infCanc.setChNFe("");
				}
				GregorianCalendar calendar = new GregorianCalendar();
				Date data = calendar.getTime();		
				infCanc.setDhRecbto(Util.StringToXMLCalendar(formatDate2.format(data)));
				infCanc.setNProt("000000000");
				infCanc.setVerAplic("2.20");
				infCanc.setTpAmb(result.getAmbiente().getValue());
				infCanc.setXMotivo(result.getMensagem());					
			}
			JAXBContext ctx = JAXBContext.newInstance(TRetCancNFe.InfCanc.class); 
			Marshaller m = ctx.createMarshaller(); 
			m.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, false); 
			StringWriter writer = new StringWriter();
			m.marshal(infCanc, writer);
			return writer.toString();		
		} catch (Exception ex) {
			Util.readStackTrace(ex);
		}
		return null;		
	}
	
	/**
	 * Saves the integration-layout cancellation XML in ISO-8859-1, which matches the encoding
	 * declared by getXmlRetCancelIntegra. If that method returns null, println writes the text
	 * "null".
	 */
	public static void gerarXMLRetCancelIntegra(String path, String nomeArquivo, RetEvento result) throws IOException {
		PrintWriter writer = null;
		try {
			writer = new PrintWriter(path + "/" + nomeArquivo, "ISO-8859-1");
			writer.println(getXmlRetCancelIntegra(result));
		} finally {
			if (writer!=null)
				writer.close();
		}
	}
	
	/**
	 * Builds a procCancNFe document by placing the original cancNFe request element next to a
	 * retCancNFe that wraps the generated infCanc. Both fragments are cut out by tag search, and
	 * 10 is the length of both "</cancNFe>" and "</infCanc>". Cutting the generated XML at infCanc
	 * also drops its XML declaration. A missing tag throws StringIndexOutOfBoundsException, and a
	 * null from getXmlRetCancelIntegraSEFAZ throws NullPointerException. Neither is caught here.
	 */
	public static void gerarXML_SEFAZ_Cancel(String path, String nomeArquivo, String xmlEnvio, RetEvento result) throws IOException {
		PrintWriter writer = null;
		try {
			writer = new PrintWriter(path + "/" + nomeArquivo);
			String xmlRetorno = getXmlRetCancelIntegraSEFAZ(result);
			Integer inicio = xmlEnvio.indexOf("<cancNFe",0);
			Integer fim = (xmlEnvio.indexOf("</cancNFe>",0)+10);
			xmlEnvio = xmlEnvio.substring(inicio,fim);
			Integer inicio2 = xmlRetorno.indexOf("<infCanc",0);
			Integer fim2 = (xmlRetorno.indexOf("</infCanc>",0)+10);
			xmlRetorno = xmlRetorno.substring(inicio2,fim2);
			xmlRetorno = "<procCancNFe versao=\"1.07\" xmlns=\"http://www.portalfiscal.inf.br/nfe\">" + xmlEnvio + "<retCancNFe versao=\"1.07\" xmlns=\"http://www.portalfiscal.inf.br/nfe\">" + xmlRetorno + "</retCancNFe></procCancNFe>";
			writer.println(xmlRetorno);
		} finally {
			if (writer!=null)
				writer.close();
		}
	}
	
	/**
	 * Builds the integration-layout XML of a sending or query result. Either argument may be null.
	 * When both are given, resultEnvio is applied second and overwrites every Retorno field that
	 * result set. The Autorizacao block comes only from an authorized query result. It returns
	 * null if JAXB fails.
	 */
	public static String getXmlRetEnvioIntegra(RetConsultaEnvio result, RetEnvio resultEnvio, String chaveAcesso) {
		ObjectFactory fac = new ObjectFactory();
		RetEnvioNFeXML ret = fac.createRetEnvioNFe();
		
		ret.setRetorno(new RetEnvioNFeXML.Retorno());
		
		if (result!=null) {
			String ambiente = "";
			if (result.getAmbienteSistema() == null) {
				ambiente = "";
			} else {
				if (result.getAmbienteSistema().equals(AmbienteSistema.HOMOLOGACAO))
					ambiente = "1";
				if (result.getAmbienteSistema().equals(AmbienteSistema.PRODUCAO))
					ambiente = "2";
			}			
			
			ret.getRetorno().setAmbiente(ambiente);
			ret.getRetorno().setCnpjEmitente(result.getCnpj());
			ret.getRetorno().setNrrefsis(result.getReferencia());
			// Number and series must be non-null here, as must the status checked below, or a
			// NullPointerException escapes because only JAXBException is caught.
			ret.getRetorno().setNrDocumento(result.getNumero().toString());
			ret.getRetorno().setNrSerie(Short.toString(result.getSerie().shortValue()));
			ret.getRetorno().setStatus(Util.statusConsultaNFeToValue(result.getStatus()));
			ret.getRetorno().setMsg(result.getMensagem());

			if (result.getStatus().equals(RetConsultaEnvio.StatusConsultaEnvio.AUTORIZADA)){
				ret.setAutorizacao(new br.com.alnevan.integracao.parse.nfe.xml.v1.sefaz.RetEnvioNFeXML.Autorizacao());
				ret.getAutorizacao().setChaveAcesso(result.getChaveAcesso());
				ret.getAutorizacao().setNumeroProtocolo(result.getProtocolo());
				ret.getAutorizacao().setDataAutorizacao(result.getData());
			}
		}

		if (resultEnvio!=null) {
			String ambiente = "";
			if (resultEnvio.getAmbienteSistema() == null) {
				ambiente = "";
			} else {
				if (resultEnvio.getAmbienteSistema().equals(AmbienteSistema.HOMOLOGACAO))
					ambiente = "1";
				if (resultEnvio.getAmbienteSistema().equals(AmbienteSistema.PRODUCAO))
					ambiente = "2";
			}						
			
			ret.getRetorno().setAmbiente(ambiente);
			ret.getRetorno().setCnpjEmitente(resultEnvio.getCnpj());
			ret.getRetorno().setNrrefsis(resultEnvio.getReferencia());
			ret.getRetorno().setNrDocumento(resultEnvio.getNumero().toString());
			ret.getRetorno().setNrSerie(Short.toString(resultEnvio.getSerie().shortValue()));
			ret.getRetorno().setStatus(Util.statusEnvioToValue(resultEnvio.getStatus()));
			ret.getRetorno().setMsg(resultEnvio.getMensagem());			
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
	 * Builds a SEFAZ protocol fragment infProt for the sending result. An authorized or denied
	 * query gets its real key, protocol and receipt date, and any other query status gets cStat
	 * 999 with zeroed protocol fields. With no query result but a send result, the fragment is
	 * filled from the request in objEnvio. It returns null after logging any exception.
	 */
	public static String getXmlRetEnvioIntegraSEFAZ(Object resultParam, RetEnvio resultEnvio, EnvioIntegracao objEnvio) {
		TProtNFe.InfProt infProt = new TProtNFe.InfProt();
		SimpleDateFormat formatDate2 =  new SimpleDateFormat("yyyyMMddHHmmss");
		
		try {
			if (resultParam instanceof RetConsultaEnvio) {			
				
				RetConsultaEnvio result = (RetConsultaEnvio) resultParam;
				
				if (result!=null && (result.getStatus()==RetConsultaEnvio.StatusConsultaEnvio.AUTORIZADA || result.getStatus()==RetConsultaEnvio.StatusConsultaEnvio.DENEGADA) ) {
					if (result.getStatus()==RetConsultaEnvio.StatusConsultaEnvio.AUTORIZADA) {
						infProt.setCStat("100");
					}
					if (result.getStatus()==RetConsultaEnvio.StatusConsultaEnvio.DENEGADA) {
						// A denial keeps the SEFAZ message number as its cStat, while an
						// authorization always uses 100.
						infProt.setCStat(Util.IntegerToString(result.getNrMsgSefaz()));
					}
					
					infProt.setChNFe(result.getChaveAcesso());
					if (result.getData()!=null) {
						// The reply date is compacted to yyyyMMddHHmmss by removing dashes, colons
						// and spaces before parsing, so a value in the form "yyyy-MM-dd HH:mm:ss"
						// parses.
						infProt.setDhRecbto(Util.StringToDateTime(result.getData().replaceAll("-","").replaceAll(":","").replaceAll(" ","")));
					}
					infProt.setDigVal(new String("PRAsGWN7N1RGDZ5qRwQCnzK+KPc=").getBytes());
					infProt.setId("NFe"+result.getProtocolo());
					infProt.setVerAplic("2.00");
					infProt.setNProt(result.getProtocolo());
					// Any environment other than PRODUCAO, including null, is written as
					// homologation.
					infProt.setTpAmb(Util.statusAmbienteSistemaToValue(result.getAmbienteSistema() == AmbienteSistema.PRODUCAO ? AmbienteSistema.PRODUCAO : AmbienteSistema.HOMOLOGACAO));
					infProt.setXMotivo("Autorizado o uso da NF-e");
					
				} else {
					infProt.setCStat("999");
					
					// The key falls back from the query result to the request's key and then to an
					// empty string.
					if (result.getChaveAcesso()!=null) {				
						infProt.setChNFe(result.getChaveAcesso());
					} else if (objEnvio != null) {
						infProt.setChNFe(objEnvio.getNrChaveAcesso());
					} else {
						infProt.setChNFe("");
					}
					
					GregorianCalendar calendar = new GregorianCalendar();
					Date data = calendar.getTime();	
					
					if (result.getData()!=null)
						infProt.setDhRecbto(Util.StringToDateTime(formatDate2.format(data)));
					else 
						infProt.setDhRecbto(Util.StringToDateTime(formatDate2.format(data.getTime())));
					
					infProt.setDigVal(new String("PRAsGWN7N1RGDZ5qRwQCnzK+KPc=").getBytes());
					infProt.setId("NFe000000000000");
					infProt.setVerAplic("2.00");
					infProt.setNProt("000000000000");
					infProt.setTpAmb(Util.statusAmbienteSistemaToValue(result.getAmbienteSistema() == AmbienteSistema.PRODUCAO ? AmbienteSistema.PRODUCAO : AmbienteSistema.HOMOLOGACAO));
					infProt.setXMotivo(Util.retiraCaracteres(result.getMensagem()));
				}
			}
			
			
			// The send-only branch reads the key and environment from objEnvio, so objEnvio must
			// be non-null here. The NullPointerException it would raise is caught and gives a null
			// return.
			if (resultParam == null && resultEnvio != null) {
				infProt.setCStat("999");
				
				infProt.setChNFe(objEnvio.getNrChaveAcesso());
				
				GregorianCalendar calendar = new GregorianCalendar();
				Date data = calendar.getTime();	
				
				infProt.setDigVal(new String("PRAsGWN7N1RGDZ5qRwQCnzK+KPc=").getBytes());
				infProt.setId("NFe000000000000");
				infProt.setVerAplic("2.00");
				infProt.setNProt("000000000000");
				infProt.setTpAmb(objEnvio.getTpAmb());
				infProt.setXMotivo(Util.retiraCaracteres(resultEnvio.getMensagem()));
				infProt.setDhRecbto(Util.StringToDateTime(formatDate2.format(data.getTime())));
				
			}
			
			JAXBContext ctx = JAXBContext.newInstance(TProtNFe.InfProt.class); 
			Marshaller m = ctx.createMarshaller(); 
			m.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, false);
			// This property is specific to the JAXB reference implementation and removes the XML
			// declaration so the fragment can be embedded. An implementation that rejects it
			// throws PropertyException, which the catch turns into a null return.
			m.setProperty("com.sun.xml.bind.xmlDeclaration", Boolean.FALSE);
			StringWriter writer = new StringWriter();
			m.marshal(infProt, writer);
			return writer.toString();		
		} catch (Exception ex) {
			Util.readStackTrace(ex);
		}
		return null;		
	}
	
	
	/**
	 * Saves the integration-layout sending or query XML in ISO-8859-1, matching the encoding that
	 * getXmlRetEnvioIntegra declares.
	 */
	public static void gerarXML_Integra(String path, String nomeArquivo, RetConsultaEnvio result, RetEnvio resultEnvio, String chaveAcesso) throws IOException {
		PrintWriter writer = null;
		try {
			writer = new PrintWriter(path + "/" + nomeArquivo, "ISO-8859-1");
			writer.println(getXmlRetEnvioIntegra(result,resultEnvio,chaveAcesso));
		} finally {
			if (writer!=null)
				writer.close();
		}
	}
	
	/**
	 * Writes the SEFAZ protocol fragment to a file named after nomeArquivo with its extension
	 * replaced by ".XML". The XML is built before the file is opened, so a failed build throws
	 * IOException without leaving an empty file.
	 */
	public static void gerarXML_SEFAZ(String path, String nomeArquivo, Object result, RetEnvio resultEnvio, EnvioIntegracao objEnvio) throws IOException {
		PrintWriter writer = null;
		try {
			String xmlRetorno = getXmlRetEnvioIntegraSEFAZ(result,resultEnvio,objEnvio);
			if (xmlRetorno == null)
				throw new IOException("Ocorreu um erro ao gerar o XML de retorno");
			writer = new PrintWriter(path + "/" + RetornaNomeSemExtensao(nomeArquivo) + ".XML");
			writer.println(xmlRetorno);
		} finally {
			if (writer!=null)
				writer.close();
		}
	}
	
	/**
	 * Drops everything from the last dot onward, so "NFEO01.TXT" gives "NFEO01". A name with no
	 * dot makes substring throw StringIndexOutOfBoundsException.
	 */
	private static String RetornaNomeSemExtensao(String nomeFile) {
		return nomeFile.substring(0,nomeFile.lastIndexOf("."));
	}
	
	/**
	 * Event returns are named from the input file name, uppercased, with every "I" replaced by "O"
	 * and the extension changed, so "nfei01.txt" becomes "NFEO01.TXT". When storage is set to
	 * SEMPRE, a copy goes to the archive folder before the file is written to the output folder.
	 * The temporary files are deleted only after both writes succeed, because an exception skips
	 * DeleteTmpFile.
	 */
	public static void GeraRetornoEvento(RetEvento result, EnvioIntegracao objEnvio, Parametro param) throws IOException{
		if (objEnvio.getTpIntegraSaida() == TipoIntegracao.TXT) {
			// result.getStatus() must be non-null here, since toString is called on it for the log
			// line.
			Logger.getLogger("Util").info(result.getStatus().toString() + " - " + result.getMensagem());
			if (param.getTipoArmazenamentoRet().equals(TipoArmazenamento.SEMPRE)) {
				gerarTXTEvento(param.getPastaArmazenamentoRet(), RetornaNomeSemExtensao(objEnvio.getNomeArquivo().toUpperCase().replace('I', 'O')) + ".TXT", result, objEnvio.getObjEnvio());
			}
			gerarTXTEvento(param.getDataOut(), RetornaNomeSemExtensao(objEnvio.getNomeArquivo().toUpperCase().replace('I', 'O')) + ".TXT", result, objEnvio.getObjEnvio());
		}
		if (objEnvio.getTpIntegraSaida() == TipoIntegracao.XML_SEFAZ || objEnvio.getTpIntegraSaida() == TipoIntegracao.XML) {
			Logger.getLogger("Util").info(result.getStatus().toString() + " - " + result.getMensagem());
			if (param.getTipoArmazenamentoRet().equals(TipoArmazenamento.SEMPRE)) {
				gerarXMLEvento(param.getUrlbase(), param.getToken(), param.getPastaArmazenamentoRet(), RetornaNomeSemExtensao(objEnvio.getNomeArquivo().toUpperCase().replace('I', 'O')) + ".XML", result, objEnvio.getObjEnvio());
			}
			gerarXMLEvento(param.getUrlbase(), param.getToken(), param.getDataOut(), RetornaNomeSemExtensao(objEnvio.getNomeArquivo().toUpperCase().replace('I', 'O')) + ".XML", result, objEnvio.getObjEnvio());
		}
		DeleteTmpFile(objEnvio);
	}
	
	public static void GeraRetornoCancelamento(Object resultObj, EnvioIntegracao objEnvio, String nrMsgEnvio, Parametro param) throws IOException{	
		if (resultObj instanceof RetEvento) {
			RetEvento result = (RetEvento)resultObj ;
			// When the reply has no access key, the request's reference number is copied into it
			// so that later output has a key. This assumes the request object is an
			// EnvCancelamento.
			if (result.getChaveAcesso()==null && ((Util.EnvCancelamento)objEnvio.getObjEnvio()).nrReferente != null) {
				result.setChaveAcesso(((Util.EnvCancelamento)objEnvio.getObjEnvio()).nrReferente);
			}			
			if (objEnvio.getTpIntegraSaida() == TipoIntegracao.TXT) {
				Logger.getLogger("Util").info(result.getStatus().toString() + " - " + result.getMensagem());
				if (param.getTipoArmazenamentoRet().equals(TipoArmazenamento.SEMPRE)) {
					gerarTXTCancelamento(param.getPastaArmazenamentoRet(), RetornaNomeSemExtensao(objEnvio.getNomeArquivo().toUpperCase().replace('I', 'O')) + ".TXT", result, objEnvio.getObjEnvio());
				}
				gerarTXTCancelamento(param.getDataOut(), RetornaNomeSemExtensao(objEnvio.getNomeArquivo().toUpperCase().replace('I', 'O')) + ".TXT", result, objEnvio.getObjEnvio());
			}
			if (objEnvio.getTpIntegraSaida() == TipoIntegracao.XML || objEnvio.getTpIntegraSaida() == TipoIntegracao.XML_SEFAZ) {
				Logger.getLogger("Util").info(result.getStatus().toString() + " - " + result.getMensagem());
				// The status is logged again at info level for success and at severe level
				// otherwise, after the unconditional info line above.
				if (result.getStatus() == StatusEvento.SUCESSO) {
					Logger.getLogger("Util").info(result.getStatus().toString() + " - " + result.getMensagem());
				} else {
					Logger.getLogger("Util").severe(result.getStatus().toString() + " - " + result.getMensagem());
				}
				if (param.getTipoArmazenamentoRet().equals(TipoArmazenamento.SEMPRE)) {
					// Unlike the TXT names, these XML names are not uppercased, so only uppercase
					// "I" characters become "O". XML_SEFAZ output also needs the original
					// cancellation request XML, which is passed in as
					// objEnvio.getDadosImpressao().
					if (objEnvio.getTpIntegraSaida() == TipoIntegracao.XML)
						gerarXMLRetCancelIntegra(param.getPastaArmazenamentoRet(), RetornaNomeSemExtensao(objEnvio.getNomeArquivo().replace('I','O')) + ".XML", result);
					if (objEnvio.getTpIntegraSaida() == TipoIntegracao.XML_SEFAZ)
						gerarXML_SEFAZ_Cancel(param.getPastaArmazenamentoRet(), RetornaNomeSemExtensao(objEnvio.getNomeArquivo().replace('I','O')) + ".XML", objEnvio.getDadosImpressao(), result);					
				}
				if (objEnvio.getTpIntegraSaida() == TipoIntegracao.XML)
					gerarXMLRetCancelIntegra(param.getDataOut(), RetornaNomeSemExtensao(objEnvio.getNomeArquivo().replace('I','O')) + ".XML", result);
				if (objEnvio.getTpIntegraSaida() == TipoIntegracao.XML_SEFAZ)
					gerarXML_SEFAZ_Cancel(param.getDataOut(), RetornaNomeSemExtensao(objEnvio.getNomeArquivo().replace('I','O')) + ".XML",objEnvio.getDadosImpressao(), result);
			}
		}
		// A query reply given as a cancellation result produces only TXT output, and it is logged
		// at severe level.
		if (resultObj instanceof RetConsultaEnvio) {
			RetConsultaEnvio result = (RetConsultaEnvio)resultObj ;
			if (result.getChaveAcesso()==null && ((Util.EnvCancelamento)objEnvio.getObjEnvio()).nrReferente != null) {
				result.setChaveAcesso(((Util.EnvCancelamento)objEnvio.getObjEnvio()).nrReferente);
			}			
			if (objEnvio.getTpIntegraSaida() == TipoIntegracao.TXT) {
				Logger.getLogger("Util").severe(result.getStatus().toString() + " - " + result.getMensagem());
				if (param.getTipoArmazenamentoRet().equals(TipoArmazenamento.SEMPRE)) {
					gerarTXTCancelamento(param.getPastaArmazenamentoRet(), RetornaNomeSemExtensao(objEnvio.getNomeArquivo().toUpperCase().replace('I', 'O')) + ".TXT", result, objEnvio.getObjEnvio());
				}
				gerarTXTCancelamento(param.getDataOut(), RetornaNomeSemExtensao(objEnvio.getNomeArquivo().toUpperCase().replace('I', 'O')) + ".TXT", result, objEnvio.getObjEnvio());
			}
		}
		
		DeleteTmpFile(objEnvio);
	}
	
	
    /**
     * Returns the NF-e access key from the Id attribute of infNFe. It accepts a root that holds an
     * NFe child (the processed nfeProc form) or a root that holds infNFe directly. Any other shape
     * throws IOException. A leading "NFe" prefix is removed in any letter case, so "NFe" followed
     * by 44 digits returns just the 44 digits.
     */
    public static String GetId_XML_NFE(byte[] xmlDoc) throws IOException, JDOMException  {
    	ByteArrayInputStream bin = new ByteArrayInputStream(xmlDoc);
        SAXBuilder sb = new SAXBuilder();
        // entidades externas desativadas na leitura do XML
        sb.setFeature("http://xml.org/sax/features/external-general-entities", false);
        sb.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        String id = "";
        Document d = sb.build(bin);
        Element nfeProc = d.getRootElement();
        // Both lookups use the NF-e portal namespace, so elements in no namespace or in another
        // one are not found.
        Element nfe = nfeProc.getChild("NFe", Namespace.getNamespace("http://www.portalfiscal.inf.br/nfe"));
        Element infNfe = nfeProc.getChild("infNFe", Namespace.getNamespace("http://www.portalfiscal.inf.br/nfe"));
        if (nfe!=null) {
        	Element infNFe2 = nfe.getChild("infNFe", Namespace.getNamespace("http://www.portalfiscal.inf.br/nfe"));
        	id = infNFe2.getAttributeValue("Id");
        } else {
        	if (infNfe!=null)
        		id = infNfe.getAttributeValue("Id");
        	else
        		throw new IOException("XML Incorreto");
        }
        bin.close();
        if (id.toUpperCase().startsWith("NFE"))
        	return id.substring(3);
        else
        	return id;
    }  	
    
    /**
     * Reads the schema version from the versao attribute. For ENVIO files it is read from infNFe,
     * located as in GetId_XML_NFE. For CANCELAMENTO and EVENTO files it is read from the root
     * element. Any other file type returns an empty string.
     */
    public static String GetVersaoXML_NFE(byte[] xmlDoc, TipoArquivo tpArquivo) throws IOException, JDOMException  {
    	ByteArrayInputStream bin = new ByteArrayInputStream(xmlDoc);
        SAXBuilder sb = new SAXBuilder();
        // entidades externas desativadas na leitura do XML
        sb.setFeature("http://xml.org/sax/features/external-general-entities", false);
        sb.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        String versao = "";
        Document d = sb.build(bin);
        if (tpArquivo.equals(TipoArquivo.ENVIO)) {
	        Element nfeProc = d.getRootElement();
	        Element nfe = nfeProc.getChild("NFe", Namespace.getNamespace("http://www.portalfiscal.inf.br/nfe"));
	        Element infNfe = nfeProc.getChild("infNFe", Namespace.getNamespace("http://www.portalfiscal.inf.br/nfe"));
	        if (nfe!=null) {
	        	Element infNFe2 = nfe.getChild("infNFe", Namespace.getNamespace("http://www.portalfiscal.inf.br/nfe"));
	        	versao = infNFe2.getAttributeValue("versao");
	        } else {
	        	if (infNfe!=null)
	        		versao = infNfe.getAttributeValue("versao");
	        	else
	        		throw new IOException("XML Incorreto");
	        }
        }
        if (tpArquivo.equals(TipoArquivo.CANCELAMENTO)) {
	        Element nfeCanc = d.getRootElement();
        	versao = nfeCanc.getAttributeValue("versao");
        }
        if (tpArquivo.equals(TipoArquivo.EVENTO)) {
	        Element evento = d.getRootElement();
        	versao = evento.getAttributeValue("versao");
        }
        bin.close();
        return versao;
    }    
}
