/*
 * Holds the outcome of a request covering a numbered range (ano, nrSerie, nrInicial to nrFinal).
 * It renders that outcome as a retInutNFe element, as internal XML marshalled from RetInutNFeXML,
 * or as a pipe-delimited text file. The setters fill the fields and the render methods read them.
 * Status SUCESSO selects the success shape, and getAmbiente turns the stored environment into the
 * code every output writes. Each gerar method writes one form to path/nomeArquivo, and gerarTXT
 * adds a field when the request object is a Util.EnvInutilizacaoV200.
 */
package br.com.alnevan.retorno;

import br.com.alnevan.status.StatusInutilizacaoNFE;
import br.com.alnevan.util.nfe.Util;
import br.com.alnevan.xmlV110.ObjectFactory;
import br.com.alnevan.xmlV110.RetInutNFeXML;
import br.com.alnevan.xmlV110.TRetInutNFe;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;

public class RetRecepcaoInutilizacaoNFE {

    private String nrCNPJEmitente;
    private String ambiente;
    private Integer ano;
    private Short nrSerie;
    private Integer nrInicial;
    private Integer nrFinal;
    private String nrProtocolo;
    private Date dataInutilizacao;
    private StatusInutilizacaoNFE status;
    private String msg;

    public String getNrCNPJEmitente() {
        return nrCNPJEmitente;
    }

    public void setNrCNPJEmitente(String nrCNPJEmitente) {
        this.nrCNPJEmitente = nrCNPJEmitente;
    }

    public Short getNrSerie() {
        return nrSerie;
    }

    public void setNrSerie(Short nrSerie) {
        this.nrSerie = nrSerie;
    }

    public String getStatus() {
        // A null status throws NullPointerException, which the catch turns into an empty string.
        try {
            return Integer.toString(status.getValue());
        } catch (Exception e) {
            return "";
        }
    }

    public void setStatus(StatusInutilizacaoNFE status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Returns retInutNFe, version 2.00, unformatted and starting at its opening tag, or null after
     * Util.readStackTrace when anything in the try throws. The success branch dereferences ano,
     * nrFinal, nrInicial, nrSerie and the protocol without checks, so a missing one there also
     * gives null. The error branch sets those fields only when present.
     */
    public String getXmlRetInutIntegraSEFAZ() {
        ObjectFactory fac = new ObjectFactory();
        TRetInutNFe retInut = new TRetInutNFe();
        retInut.setVersao("2.00");
        TRetInutNFe.InfInut infInut = new TRetInutNFe.InfInut();

        // The reception time is now, formatted to the second as yyyyMMddHHmmss and then parsed by
        // Util.StringToDateTime.
        SimpleDateFormat formatDate2 = new SimpleDateFormat("yyyyMMddHHmmss");

        try {
            if ((status != null) && status == StatusInutilizacaoNFE.SUCESSO) {
                //retorno de sucesso
                infInut.setAno(this.getAno().toString());
                infInut.setCNPJ(this.getNrCNPJEmitente());
                infInut.setCStat("102");
                // cUF is taken from the second and third characters of the protocol, so a protocol
                // beginning 135 gives cUF 35. A protocol shorter than three characters throws.
                infInut.setCUF(this.getNrProtocolo().substring(1, 3));
                GregorianCalendar calendar = new GregorianCalendar();
                Date data = calendar.getTime();
                infInut.setDhRecbto(Util.StringToDateTime(formatDate2.format(data)));

                infInut.setMod("55");
                infInut.setNNFFin(this.getNrFinal().toString());
                infInut.setNNFIni(this.getNrInicial().toString());
                infInut.setNProt(this.getNrProtocolo());
                infInut.setSerie(this.getNrSerie().toString());
                infInut.setTpAmb(this.getAmbiente());
                infInut.setVerAplic("2.20");
                infInut.setXMotivo(this.getMsg());
            } else {
                //houve erro

                if (this.getAno() != null) {
                    infInut.setAno(this.getAno().toString());
                }
                infInut.setCNPJ(this.getNrCNPJEmitente());
                // In the error shape, cStat 999 and cUF 00 are fixed, and nProt is copied even
                // when null.
                infInut.setCStat("999");
                infInut.setCUF("00");

                GregorianCalendar calendar = new GregorianCalendar();
                Date data = calendar.getTime();
                infInut.setDhRecbto(Util.StringToDateTime(formatDate2.format(data)));
                infInut.setMod("55");
                if (this.getNrFinal() != null) {
                    infInut.setNNFFin(this.getNrFinal().toString());
                }
                if (this.getNrInicial() != null) {
                    infInut.setNNFIni(this.getNrInicial().toString());
                }
                infInut.setNProt(this.getNrProtocolo());
                if (this.getNrSerie() != null) {
                    infInut.setSerie(this.getNrSerie().toString());
                }
                infInut.setTpAmb(this.getAmbiente());
                infInut.setVerAplic("2.20");
                infInut.setXMotivo(this.getMsg());
            }
            retInut.setInfInut(infInut);
            JAXBContext ctx;

            ctx = JAXBContext.newInstance(TRetInutNFe.class);
            Marshaller m = ctx.createMarshaller();
            m.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, false);
            StringWriter writer = new StringWriter();
            m.marshal(retInut, writer);
            String strRet1 = writer.toString();
            // Cutting at <retInutNFe drops the XML declaration written ahead of it. If the tag is
            // absent, indexOf gives -1, substring throws and the catch returns null.
            Integer idxIni = strRet1.indexOf("<retInutNFe");
            return strRet1.substring(idxIni);

        } catch (Exception ex) {
            Util.readStackTrace(ex);
            return null;
        }
    }

    /**
     * Builds the internal reply as formatted iso-8859-1 XML. ano, nrSerie, nrInicial and nrFinal
     * are converted outside the try, so each must be set or a NullPointerException reaches the
     * caller. A JAXBException prints its stack trace and gives null.
     */
    public String getXmlRetInutIntegra() {

        ObjectFactory fac = new ObjectFactory();
        RetInutNFeXML ret = fac.createRetInutNFeXML();

        ret.setRetorno(new RetInutNFeXML.Retorno());
        ret.getRetorno().setCnpjEmitente(this.getNrCNPJEmitente());
        ret.getRetorno().setAno(this.getAno().toString());
        ret.getRetorno().setNrSerie(this.getNrSerie().toString());
        ret.getRetorno().setNrInicial(this.getNrInicial().toString());
        ret.getRetorno().setNrFinal(this.getNrFinal().toString());
        ret.getRetorno().setStatus(this.getStatus());
        ret.getRetorno().setMsg(this.getMsg());

        // The Comprovante block appears only when a protocol number is set. It carries the mapped
        // environment code, the protocol and the date in FMTYYYYMMDDhhmmss form.
        if (this.getNrProtocolo() != null) {
            ret.setComprovante(new RetInutNFeXML.Comprovante());
            ret.getComprovante().setAmbiente(this.getAmbiente());
            ret.getComprovante().setNumeroProtocolo(this.getNrProtocolo());
            ret.getComprovante().setDatainutilizacao(Util.formataData(this.getDataInutilizacao(), Util.FMTYYYYMMDDhhmmss));
        }

        JAXBContext ctx;

        try {
            ctx = JAXBContext.newInstance(RetInutNFeXML.class);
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

    public void gerarXML(String path, String nomeArquivo) throws IOException {
        PrintWriter writer = null;
        try {
            // ISO-8859-1 matches the encoding declared by getXmlRetInutIntegra. A null result is
            // printed as the text null.
            writer = new PrintWriter(path + "/" + nomeArquivo, "ISO-8859-1");
            writer.println(this.getXmlRetInutIntegra());
        } finally {
            if (writer != null) {
                writer.close();
            }
        }
    }

    public void gerarXML_SEFAZ(String path, String nomeArquivo) throws IOException {
        PrintWriter writer = null;
        try {
            // With no charset argument, the platform default is used. The retInutNFe text has no
            // XML declaration, and a null result is printed as null.
            writer = new PrintWriter(path + "/" + nomeArquivo);
            writer.println(this.getXmlRetInutIntegraSEFAZ());
        } finally {
            if (writer != null) {
                writer.close();
            }
        }
    }

    /**
     * Integer.toString and Short.toString unbox ano, nrSerie, nrInicial and nrFinal, so all four
     * must be set. A Util.EnvInutilizacaoV200 request appends its nrIe as an eighth field. For
     * year 24, series 1, numbers 10 to 20 and no status, the seven-field line reads
     * 001|cnpj|24|1|10|20||msg.
     */
    public void gerarTXT(String path, String nomeArquivo, Object objEnvio) throws IOException {
        PrintWriter writer = null;
        try {
            writer = new PrintWriter(path + "/" + nomeArquivo);

            if (objEnvio instanceof Util.EnvInutilizacaoV200) {
                writer.println("001|" + this.getNrCNPJEmitente()
                        + "|" + Integer.toString(this.getAno())
                        + "|" + Short.toString(this.getNrSerie())
                        + "|" + Integer.toString(this.getNrInicial())
                        + "|" + Integer.toString(this.getNrFinal())
                        + "|" + this.getStatus() + "|" + this.getMsg()
                        + "|" + ((Util.EnvInutilizacaoV200) objEnvio).nrIe);
            } else {
                writer.println("001|" + this.getNrCNPJEmitente()
                        + "|" + Integer.toString(this.getAno())
                        + "|" + Short.toString(this.getNrSerie())
                        + "|" + Integer.toString(this.getNrInicial())
                        + "|" + Integer.toString(this.getNrFinal())
                        + "|" + this.getStatus() + "|" + this.getMsg());

            }
            // Any status other than SUCESSO, including null, leaves the file with only the 001
            // line.
            if ((status != null) && status == StatusInutilizacaoNFE.SUCESSO) {
                writer.println("002|" + this.getAmbiente()
                        + "|" + this.getNrProtocolo()
                        + "|" + Util.formataData(this.getDataInutilizacao(), Util.FMTYYYYMMDDhhmmss));
            }
        } finally {
            if (writer != null) {
                writer.close();
            }
        }
    }

    /**
     * Matches case-insensitively, so homologacao gives 2 and producao gives 1. Any other value is
     * returned unchanged and null becomes an empty string. Every output reads the environment
     * through here, so a stored name and a stored numeric code both yield a code.
     */
    public String getAmbiente() {
        if (ambiente != null) {
            if (ambiente.toUpperCase().toString().equals("HOMOLOGACAO")) {
                return "2";
            } else if (ambiente.toUpperCase().toString().equals("PRODUCAO")) {
                return "1";
            } else {
                return ambiente;
            }
        }
        return "";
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

    public Integer getAno() {
        return ano;
    }

    public void setAno(Integer ano) {
        this.ano = ano;
    }

    public Integer getNrInicial() {
        return nrInicial;
    }

    public void setNrInicial(Integer nrInicial) {
        this.nrInicial = nrInicial;
    }

    public Integer getNrFinal() {
        return nrFinal;
    }

    public void setNrFinal(Integer nrFinal) {
        this.nrFinal = nrFinal;
    }

    public Date getDataInutilizacao() {
        return dataInutilizacao;
    }

    public void setDataInutilizacao(Date dataInutilizacao) {
        this.dataInutilizacao = dataInutilizacao;
    }
}
