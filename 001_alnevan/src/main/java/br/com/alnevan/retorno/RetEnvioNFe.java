/*
 * Holds the outcome of submitting one NF-e and renders it in three forms: a pipe-delimited text
 * file, an integration XML and a protocol XML built on TProtNFe.InfProt. Callers fill the fields
 * through the setters, then call gerarTXT, gerarXML or gerarXML_SEFAZ, each writing to path + "/"
 * + nomeArquivo. The status field decides whether authorization data goes into the text and
 * protocol outputs, while the integration XML decides that on chaveAcesso alone.
 */
package br.com.alnevan.retorno;

import br.com.alnevan.status.StatusNFE;
import br.com.alnevan.util.Parametros;
import br.com.alnevan.util.nfe.Util;
import br.com.alnevan.xmlV110.ObjectFactory;
import br.com.alnevan.xmlV110.RetEnvioNFeXML;
import br.com.alnevan.xmlV200.TProtNFe;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;

/**
 * DESCRICAO: Classe bean de retorno
 * RESPONSABILIDADE: Classe bean que contem os atributos compativeis com o padrao para gerar o retorno para a integracao
 */
public class RetEnvioNFe {

    private String ambiente;
    private String nrDocumentoReferente;
    private String nrCNPJEmitente;

    private StatusNFE status;

    private String msg;
    private String nrDocumento;
    private Integer nrSerie;

    private String chaveAcesso;
    private String nrProtocolo;
    private Date dataAutorizacao;
    /**
     * Read only by the non-authorized branch of getXmlRetEnvioIntegraSEFAZ; every other output,
     * including the authorized protocol, takes the environment from ambiente.
     */
    private String codAmbiente;
    /**
     * Needed only by getXmlRetEnvioIntegraSEFAZ for the application version; if it is still null
     * there, the resulting NullPointerException is caught and that method returns null.
     */
    private Parametros param;

    public String getAmbiente() {
        return ambiente;
    }

    public void setAmbiente(String ambiente) {
        this.ambiente = ambiente;
    }

    /**
     * Gives "" instead of null, so the text line shows an empty field rather than the word null
     * and the integration XML always receives a value.
     */
    public String getNrDocumentoReferente() {
        if (nrDocumentoReferente != null) {
            return nrDocumentoReferente;
        } else {
            return "";
        }
    }

    public void setNrDocumentoReferente(String NrDocumentoReferente) {
        this.nrDocumentoReferente = NrDocumentoReferente;
    }

    /**
     * Converts the numeric value of the StatusNFE to text; when status is unset the dereference
     * throws and the catch turns it into "", so callers never get null from here.
     */
    public String getStatus() {
        try {
            return Integer.toString(status.getValue());
        } catch (Exception e) {
            return "";
        }
    }

    public void setStatus(StatusNFE status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getNrDocumento() {
        return nrDocumento;
    }

    public void setNrDocumento(String nrDocumento) {
        this.nrDocumento = nrDocumento;
    }

    public Integer getNrSerie() {
        return nrSerie;
    }

    public void setNrSerie(Integer nrSerie) {
        this.nrSerie = nrSerie;
    }

    /**
     * Creates or truncates the file, writes one line tagged 001 and, for authorized results only,
     * a second line tagged 002. Example: ambiente "1", CNPJ "123", no reference, no status and msg
     * "ok" give 001|1|123|||ok. Null fields such as msg print as the text null through string
     * concatenation.
     */
    public void gerarTXT(final String path, final String nomeArquivo) throws IOException {
        PrintWriter writer = null;
        try {
            writer = new PrintWriter(path + "/" + nomeArquivo);
            writer.println("001|"
                    + this.getAmbiente() + "|"
                    + this.getNrCNPJEmitente() + "|"
                    + this.getNrDocumentoReferente() + "|"
                    + this.getStatus() + "|"
                    + this.getMsg());
            // The 002 line carries key, protocol and authorization date formatted with
            // Util.FMTYYYYMMDDhhmmss; it depends on the status field rather than on chaveAcesso.
            if (status != null && status == StatusNFE.AUTORIZADA) {
                writer.println("002|"
                        + this.getChaveAcesso() + "|"
                        + this.getNrProtocolo() + "|"
                        + Util.formataData(this.getDataAutorizacao(), Util.FMTYYYYMMDDhhmmss));
            }
        } finally {
            if (writer != null) {
                writer.close();
            }
        }
    }

    /**
     * Builds a RetEnvioNFeXML whose Retorno section is always present, adds Autorizacao only when
     * an access key is set, then marshals it as indented ISO-8859-1 text. Returns null if
     * marshalling fails, which gerarXML then prints as the text null.
     */
    public String getXmlRetEnvioIntegra() {
        ObjectFactory fac = new ObjectFactory();
        RetEnvioNFeXML ret = fac.createRetEnvioNFe();
        ret.setRetorno(new RetEnvioNFeXML.Retorno());

        String newMsg = this.getMsg();

        ret.getRetorno().setAmbiente(this.getAmbiente());
        ret.getRetorno().setCnpjEmitente(this.getNrCNPJEmitente());
        ret.getRetorno().setNrrefsis(this.getNrDocumentoReferente());
        ret.getRetorno().setNrDocumento(this.getNrDocumento());
        // A missing series does not stop the output: the element is left unset and a notice is
        // appended to the message, so msg "ok" becomes "ok - Série não informada ou inválida."; a
        // null msg becomes "null - ..." through concatenation.
        if (this.getNrSerie() != null) {
            ret.getRetorno().setNrSerie(this.getNrSerie().toString());
        } else {
            newMsg = newMsg + " - Série não informada ou inválida.";
        }
        ret.getRetorno().setStatus(this.getStatus());
        ret.getRetorno().setMsg(newMsg);

        // Unlike gerarTXT, this test ignores status, so a result that is not authorized but still
        // carries a key gets an Autorizacao section too.
        if (this.getChaveAcesso() != null) {
            ret.setAutorizacao(new RetEnvioNFeXML.Autorizacao());
            ret.getAutorizacao().setChaveAcesso(this.getChaveAcesso());
            ret.getAutorizacao().setNumeroProtocolo(this.getNrProtocolo());
            ret.getAutorizacao().setDataAutorizacao(Util.formataData(this.getDataAutorizacao(), Util.FMTYYYYMMDDhhmmss));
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
     * Builds only a protocol info element: status AUTORIZADA fills it with code 100 from the
     * stored key, protocol and ambiente; any other status, null included, gets code 999, a
     * protocol of twelve zeros, codAmbiente and the stored message. Any exception is logged
     * through Util.readStackTrace and null is returned.
     */
    public String getXmlRetEnvioIntegraSEFAZ() {
        ObjectFactory fac = new ObjectFactory();
        TProtNFe.InfProt infProt = new TProtNFe.InfProt();
        SimpleDateFormat formatDate2 = new SimpleDateFormat("yyyyMMdd");
        try {
            if (status != null && status == StatusNFE.AUTORIZADA) {
                // Montando o protocolo de autorização
                infProt.setCStat("100");
                infProt.setChNFe(this.getChaveAcesso());
                GregorianCalendar calendar = new GregorianCalendar();
                java.util.Date data = calendar.getTime();
                // The receipt date is today's date reduced to yyyyMMdd text and passed to
                // Util.StringToDate, so dataAutorizacao is not used here.
                infProt.setDhRecbto(Util.StringToDate(formatDate2.format(data)));
                // The same fixed literal is used in both branches, passed as the bytes of the text
                // in the platform default charset.
                infProt.setDigVal("PRAsGWN7N1RGDZ5qRwQCnzK+KPc=".getBytes());
                infProt.setId("NFe" + this.getNrProtocolo());
                infProt.setVerAplic(param.getVersaoIntegrador());
                infProt.setNProt(this.getNrProtocolo());
                infProt.setTpAmb(this.getAmbiente());
                infProt.setXMotivo("Autorizado o uso da NF-e");
            } else {
                // Montando o protocolo de retorno
                infProt.setCStat("999");
                infProt.setChNFe(this.getChaveAcesso());
                GregorianCalendar calendar = new GregorianCalendar();
                java.util.Date data = calendar.getTime();
                infProt.setDhRecbto(Util.StringToDate(formatDate2.format(data)));
                infProt.setDigVal("PRAsGWN7N1RGDZ5qRwQCnzK+KPc=".getBytes());
                infProt.setId("NFe" + "000000000000");
                infProt.setVerAplic(param.getVersaoIntegrador());
                infProt.setNProt("000000000000");
                infProt.setTpAmb(this.getCodAmbiente());
                infProt.setXMotivo(this.getMsg());
            }
            JAXBContext ctx = JAXBContext.newInstance(TProtNFe.InfProt.class);
            Marshaller m = ctx.createMarshaller();
            m.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, false);
            m.setProperty(Marshaller.JAXB_ENCODING, "iso-8859-1");
            StringWriter writer = new StringWriter();
            m.marshal(infProt, writer);

            return writer.toString();
        } catch (Exception ex) {
            Util.readStackTrace(ex);
        }

        return null;
    }

    /**
     * The file is opened before the XML is built, so a marshalling failure still leaves a file
     * containing the line null.
     */
    public void gerarXML(final String path, final String nomeArquivo) throws IOException {
        PrintWriter writer = null;
        try {
            writer = new PrintWriter(path + "/" + nomeArquivo);
            writer.println(this.getXmlRetEnvioIntegra());
        } finally {
            if (writer != null) {
                writer.close();
            }
        }
    }

    public void gerarXML_SEFAZ(final String path, final String nomeArquivo) throws IOException {
        PrintWriter writer = null;
        try {
            writer = new PrintWriter(path + "/" + nomeArquivo);
            writer.println(this.getXmlRetEnvioIntegraSEFAZ());
        } finally {
            if (writer != null) {
                writer.close();
            }
        }
    }

    public String getChaveAcesso() {
        return chaveAcesso;
    }

    public void setChaveAcesso(String chaveAcesso) {
        this.chaveAcesso = chaveAcesso;
    }

    public String getNrProtocolo() {
        return nrProtocolo;
    }

    public void setNrProtocolo(String nrProtocolo) {
        this.nrProtocolo = nrProtocolo;
    }

    public Date getDataAutorizacao() {
        return dataAutorizacao;
    }

    public void setDataAutorizacao(Date dataAutorizacao) {
        this.dataAutorizacao = dataAutorizacao;
    }

    public String getNrCNPJEmitente() {
        return nrCNPJEmitente;
    }

    public void setNrCNPJEmitente(String nrCNPJEmitente) {
        this.nrCNPJEmitente = nrCNPJEmitente;
    }

    public Parametros getParam() {
        return param;
    }

    public void setParam(Parametros param) {
        this.param = param;
    }

    public String getCodAmbiente() {
        return codAmbiente;
    }

    public void setCodAmbiente(String cod) {
        this.codAmbiente = cod;
    }
}
