/*
 * Holds the outcome of one cancellation request and renders it in three forms: internal XML
 * marshalled from RetCancNFeXML, a bare infCanc element, and a pipe-delimited text file. Callers
 * fill the fields through the setters, and the render methods only read them. gerarXML and
 * gerarTXT write the internal forms to path/nomeArquivo. gerarXML_SEFAZ joins the caller's request
 * XML with the infCanc element into one procCancNFe document. Status SUCESSO, or in the internal
 * XML a present protocol number, decides whether protocol details are emitted.
 */
package br.com.alnevan.retorno;

import br.com.alnevan.status.StatusCancelamentoNFE;
import br.com.alnevan.util.nfe.Util;
import br.com.alnevan.xmlV110.ObjectFactory;
import br.com.alnevan.xmlV110.RetCancNFeXML;
import br.com.alnevan.xmlV110.TRetCancNFe;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;

public class RetRecepcaoNFe {

    private String nrCNPJEmitente;
    private String nrDocumentoReferente;
    private String nrDocumento;
    private Short nrSerie;
    /**
     * Compared with StatusCancelamentoNFE.SUCESSO to choose the success or error shape of the
     * SEFAZ and text outputs.
     */
    private StatusCancelamentoNFE status;
    private String msg;
    private String ambiente;
    private String nrProtocolo;
    private Date dataCancelamento;
    private String chaveAcesso;

    public String getNrCNPJEmitente() {
        // Null becomes an empty string, so the text line shows an empty field rather than the word
        // null.
        if (nrCNPJEmitente == null) {
            return "";
        }
        return nrCNPJEmitente;
    }

    public void setNrCNPJEmitente(String nrCNPJEmitente) {
        this.nrCNPJEmitente = nrCNPJEmitente;
    }

    public String getNrDocumentoReferente() {
        return nrDocumentoReferente;
    }

    public void setNrDocumentoReferente(String nrDocumentoReferente) {
        this.nrDocumentoReferente = nrDocumentoReferente;
    }

    public String getNrDocumento() {
        return nrDocumento;
    }

    public void setNrDocumento(String nrDocumento) {
        this.nrDocumento = nrDocumento;
    }

    public Short getNrSerie() {
        return nrSerie;
    }

    public void setNrSerie(Short nrSerie) {
        this.nrSerie = nrSerie;
    }

    public String getStatus() {
        // A null status throws NullPointerException here, and the catch turns it, like any other
        // exception from getValue, into an empty string.
        try {
            return Integer.toString(status.getValue());
        } catch (Exception e) {
            return "";
        }
    }

    public void setStatus(StatusCancelamentoNFE status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Returns formatted iso-8859-1 XML, or null after printing the stack trace when marshalling
     * fails. nrSerie is converted with toString outside the try, so it must be set or a
     * NullPointerException reaches the caller.
     */
    public String getXmlRetCancelIntegra() {

        ObjectFactory fac = new ObjectFactory();
        RetCancNFeXML ret = fac.createRetCancNFeXML();

        ret.setRetorno(new RetCancNFeXML.Retorno());
        ret.getRetorno().setCnpjEmitente(this.getNrCNPJEmitente());
        ret.getRetorno().setNrrefsis(this.getNrDocumentoReferente());
        ret.getRetorno().setNrDocumento(this.getNrDocumento());
        ret.getRetorno().setNrSerie(this.getNrSerie().toString());
        ret.getRetorno().setStatus(this.getStatus());
        ret.getRetorno().setMsg(this.getMsg());

        // The Comprovante block, with environment, protocol and cancellation date in
        // FMTYYYYMMDDhhmmss form, is added only when a protocol number is present.
        if (this.getNrProtocolo() != null) {
            ret.setComprovante(new RetCancNFeXML.Comprovante());
            ret.getComprovante().setAmbiente(this.getAmbiente());
            ret.getComprovante().setNumeroProtocolo(this.getNrProtocolo());
            ret.getComprovante().setDatacancelamento(Util.formataData(this.getDataCancelamento(), Util.FMTYYYYMMDDhhmmss));
        }

        JAXBContext ctx;

        try {
            ctx = JAXBContext.newInstance(RetCancNFeXML.class);
            Marshaller m = ctx.createMarshaller();
            m.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
            m.setProperty(Marshaller.JAXB_ENCODING, "iso-8859-1");
            StringWriter writer = new StringWriter();
            m.marshal(ret, writer);
            return writer.toString();

        } catch (JAXBException ex) {
            ex.printStackTrace();
            return null;
        }

    }

    /**
     * Success code 101 is chosen for SUCESSO and 999 for anything else, including a null status.
     * The reception date is today's date as yyyyMMdd, so only the day, with no time, reaches
     * Util.StringToDate. Any exception is logged through Util.readStackTrace and yields null.
     */
    public String getXmlRetCancelIntegraSEFAZ() {
        ObjectFactory fac = new ObjectFactory();
        TRetCancNFe.InfCanc infCanc = new TRetCancNFe.InfCanc();
        SimpleDateFormat formatDate2 = new SimpleDateFormat("yyyyMMdd");
        try {

            if ((status != null) && status == StatusCancelamentoNFE.SUCESSO) {
                //retorno de sucesso
                infCanc.setCStat("101");
                // cUF is the first two characters of the reference, so a reference beginning 35
                // gives cUF 35. A null or one-character reference throws and ends in the null
                // return.
                infCanc.setCUF(this.getNrDocumentoReferente().substring(0, 2));
                infCanc.setChNFe(this.getNrDocumentoReferente());
                GregorianCalendar calendar = new GregorianCalendar();
                Date data = calendar.getTime();
                infCanc.setDhRecbto(Util.StringToDate(formatDate2.format(data)));
                infCanc.setNProt(this.getNrProtocolo());
                infCanc.setTpAmb(this.getAmbiente());
                infCanc.setVerAplic("2.20");
                infCanc.setXMotivo(this.getMsg());
            } else {
                //houve erro
                infCanc.setCStat("999");

                // The error path tolerates a missing reference by writing empty cUF and chNFe, and
                // it always sends a protocol of nine zeros.
                if (this.getNrDocumentoReferente() != null) {
                    infCanc.setCUF(this.getNrDocumentoReferente().substring(0, 2));
                    infCanc.setChNFe(this.getNrDocumentoReferente());
                } else {
                    infCanc.setCUF("");
                    infCanc.setChNFe("");
                }

                GregorianCalendar calendar = new GregorianCalendar();
                Date data = calendar.getTime();
                infCanc.setDhRecbto(Util.StringToDate(formatDate2.format(data)));
                infCanc.setNProt("000000000");
                infCanc.setTpAmb(this.getAmbiente());
                infCanc.setVerAplic("2.20");
                infCanc.setXMotivo(this.getMsg());

            }

            JAXBContext ctx;

            // Only InfCanc is bound, so the output is the infCanc element alone after the
            // marshaller's XML declaration.
            ctx = JAXBContext.newInstance(TRetCancNFe.InfCanc.class);
            Marshaller m = ctx.createMarshaller();
            m.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, false);
            StringWriter writer = new StringWriter();
            m.marshal(infCanc, writer);
            return writer.toString();

        } catch (Exception ex) {
            Util.readStackTrace(ex);
            return null;
        }
    }

    public void gerarXML(String path, String nomeArquivo) throws IOException {
        PrintWriter writer = null;
        try {
            // ISO-8859-1 matches the encoding declared in the marshalled XML. A null result from
            // getXmlRetCancelIntegra is printed as the text null.
            writer = new PrintWriter(path + "/" + nomeArquivo, "ISO-8859-1");
            writer.println(this.getXmlRetCancelIntegra());
        } finally {
            if (writer != null) {
                writer.close();
            }
        }
    }

    public void gerarXML_SEFAZ(String path, String nomeArquivo, String xmlEnvio) throws IOException {
        PrintWriter writer = null;
        try {
            // The file is created before the cutting below, so an exception there propagates and
            // leaves an empty file.
            writer = new PrintWriter(path + "/" + nomeArquivo, "ISO-8859-1");
            String xmlRetorno = this.getXmlRetCancelIntegraSEFAZ();
            // The +10 is the length of </cancNFe>, so the cut runs from the opening tag through
            // the closing tag and drops any wrapper. xmlEnvio must contain both tags.
            Integer inicio = xmlEnvio.indexOf("<cancNFe", 0);
            Integer fim = xmlEnvio.indexOf("</cancNFe>", 0) + 10;
            xmlEnvio = xmlEnvio.substring(inicio, fim);

            // </infCanc> is also 10 characters. Starting at <infCanc discards the XML declaration,
            // and a null reply makes indexOf throw.
            inicio = xmlRetorno.indexOf("<infCanc", 0);
            fim = xmlRetorno.indexOf("</infCanc>", 0) + 10;
            xmlRetorno = xmlRetorno.substring(inicio, fim);
            // Builds the processed-cancellation document from the request followed by the reply;
            // the header states iso-8859-1, which is also the charset the PrintWriter writes with.
            xmlRetorno = "<?xml version=\"1.0\" encoding=\"iso-8859-1\" standalone=\"yes\" ?><procCancNFe versao=\"1.07\" xmlns=\"http://www.portalfiscal.inf.br/nfe\">" + 
                        xmlEnvio + 
                        "<retCancNFe versao=\"1.07\" xmlns=\"http://www.portalfiscal.inf.br/nfe\">" + 
                        xmlRetorno + 
                        "</retCancNFe></procCancNFe>";
            writer.println(xmlRetorno);
        } finally {
            if (writer != null) {
                writer.close();
            }
        }
    }

    /**
     * The platform default charset is used here. Short.toString unboxes nrSerie, so it must be
     * set, while a null reference or document prints as null. For series 1 and no status, the 001
     * line ends |1||msg.
     */
    public void gerarTXT(String path, String nomeArquivo) throws IOException {
        PrintWriter writer = null;
        try {
            writer = new PrintWriter(path + "/" + nomeArquivo);
            writer.println("001|" + this.getNrCNPJEmitente()
                    + "|" + this.getNrDocumentoReferente()
                    + "|" + this.getNrDocumento()
                    + "|" + Short.toString(this.getNrSerie())
                    + "|" + this.getStatus() + "|" + this.getMsg());

            // The 002 line is keyed on SUCESSO, whereas the internal XML emits the same data
            // whenever a protocol is present.
            if ((status != null) && status == StatusCancelamentoNFE.SUCESSO) {
                writer.println("002|" + this.getAmbiente()
                        + "|" + this.getNrProtocolo()
                        + "|" + Util.formataData(this.getDataCancelamento(), Util.FMTYYYYMMDDhhmmss));
            }

        } finally {
            if (writer != null) {
                writer.close();
            }
        }
    }

    public String getAmbiente() {
        return ambiente;
    }

    public void setAmbiente(String ambiente) {
        this.ambiente = ambiente;
    }

    public String getNrProtocolo() {
        return nrProtocolo;
    }

    public void setNrProtocolo(String nrProtocolo) {
        this.nrProtocolo = nrProtocolo;
    }

    public Date getDataCancelamento() {
        return dataCancelamento;
    }

    public void setDataCancelamento(Date dataAutorizacao) {
        this.dataCancelamento = dataAutorizacao;
    }

    public String getChaveAcesso() {
        return chaveAcesso;
    }

    public void setChaveAcesso(String chaveAcesso) {
        this.chaveAcesso = chaveAcesso;
    }
}
