/*
 * Extends CTeNormal with thirteen scalar fields, each with a plain getter and setter. In the XML
 * the inherited CTeNormal elements come first, and these follow in the propOrder listed. Because
 * CTeNormal names this class in @XmlSeeAlso, an instance placed where a CTeNormal is expected is
 * written with xsi:type cTeSubstituto and read back as this subclass. No method checks how the
 * fields relate to one another.
 */
package br.com.alnevan.cte.emissao;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "cTeSubstituto", propOrder = {
    "alteracaoTomador",
    "cnpj",
    "dataEmissao",
    "modeloDocumento",
    "nrChaveAcesso",
    "nrChaveAcessoRefCteEmitido",
    "nrChaveAcessoRefNFeEmitida",
    "nrDocumento",
    "refCteAnulado",
    "serie",
    "subSerie",
    "tomadorContribuinteICMS",
    "valor"
})
public class CTeSubstituto extends CTeNormal {

    // alteracaoTomador and tomadorContribuinteICMS use the EscolhaSN type rather than a string, so
    // only values of that type can be set.
    protected EscolhaSN alteracaoTomador;
    protected String cnpj;
    // Written in xsd:dateTime form. A time zone appears in the text only if one is set on the
    // calendar.
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar dataEmissao;
    // Kept as a free String here, while Consultar uses the ModeloDocumento type for its field of
    // the same name; this class converts nothing between the two.
    protected String modeloDocumento;
    protected String nrChaveAcesso;
    protected String nrChaveAcessoRefCteEmitido;
    protected String nrChaveAcessoRefNFeEmitida;
    protected String nrDocumento;
    protected String refCteAnulado;
    // serie and subSerie are boxed Short values, so null means the element is omitted, where a
    // primitive would always be written, as 0 when unset. Values must fit -32768..32767.
    protected Short serie;
    protected Short subSerie;
    protected EscolhaSN tomadorContribuinteICMS;
    // Boxed Double, so null omits the element. Being binary floating point, a decimal such as 0.1
    // is not held exactly.
    protected Double valor;

    // No setter validates its input. For example, setCnpj accepts a string of any length or
    // content, and setNrChaveAcesso accepts any string.
    public EscolhaSN getAlteracaoTomador() {
        return alteracaoTomador;
    }

    public void setAlteracaoTomador(EscolhaSN value) {
        this.alteracaoTomador = value;
    }

    public String getCnpj() {
        return cnpj;
    }

    public void setCnpj(String value) {
        this.cnpj = value;
    }

    public XMLGregorianCalendar getDataEmissao() {
        return dataEmissao;
    }

    public void setDataEmissao(XMLGregorianCalendar value) {
        this.dataEmissao = value;
    }

    public String getModeloDocumento() {
        return modeloDocumento;
    }

    public void setModeloDocumento(String value) {
        this.modeloDocumento = value;
    }

    public String getNrChaveAcesso() {
        return nrChaveAcesso;
    }

    public void setNrChaveAcesso(String value) {
        this.nrChaveAcesso = value;
    }

    public String getNrChaveAcessoRefCteEmitido() {
        return nrChaveAcessoRefCteEmitido;
    }

    public void setNrChaveAcessoRefCteEmitido(String value) {
        this.nrChaveAcessoRefCteEmitido = value;
    }

    public String getNrChaveAcessoRefNFeEmitida() {
        return nrChaveAcessoRefNFeEmitida;
    }

    public void setNrChaveAcessoRefNFeEmitida(String value) {
        this.nrChaveAcessoRefNFeEmitida = value;
    }

    public String getNrDocumento() {
        return nrDocumento;
    }

    public void setNrDocumento(String value) {
        this.nrDocumento = value;
    }

    public String getRefCteAnulado() {
        return refCteAnulado;
    }

    public void setRefCteAnulado(String value) {
        this.refCteAnulado = value;
    }

    public Short getSerie() {
        return serie;
    }

    public void setSerie(Short value) {
        this.serie = value;
    }

    public Short getSubSerie() {
        return subSerie;
    }

    public void setSubSerie(Short value) {
        this.subSerie = value;
    }

    public EscolhaSN getTomadorContribuinteICMS() {
        return tomadorContribuinteICMS;
    }

    public void setTomadorContribuinteICMS(EscolhaSN value) {
        this.tomadorContribuinteICMS = value;
    }

    public Double getValor() {
        return valor;
    }

    public void setValor(Double value) {
        this.valor = value;
    }

}
