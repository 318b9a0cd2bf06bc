package br.com.alnevan.cte.emissao;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>
 * Classe Java de exportarXML2 complex type.
 * 
 * <p>
 * O seguinte fragmento do esquema especifica o conteúdo esperado contido dentro
 * desta classe.
 * 
 * <pre>
 * &lt;complexType name="exportarXML2">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="cnpjEmitente" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="dtInicial" type="{http://www.w3.org/2001/XMLSchema}dateTime" minOccurs="0"/>
 *         &lt;element name="dtFinal" type="{http://www.w3.org/2001/XMLSchema}dateTime" minOccurs="0"/>
 *         &lt;element name="exportarAutorizacao" type="{http://www.w3.org/2001/XMLSchema}boolean"/>
 *         &lt;element name="exportarCancelamento" type="{http://www.w3.org/2001/XMLSchema}boolean"/>
 *         &lt;element name="exportarInutilizacao" type="{http://www.w3.org/2001/XMLSchema}boolean"/>
 *         &lt;element name="cnpj" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "exportarXML2", propOrder = {
    "cnpjEmitente",
    "dtInicial",
    "dtFinal",
    "exportarAutorizacao",
    "exportarCancelamento",
    "exportarInutilizacao",
    "cnpj"
})
public class ExportarXML2 {

    // Same fields and order as ExportarXML, with cnpj appended last. Moving cnpj ahead of the
    // booleans would change the element sequence the schema expects.
    protected String cnpjEmitente;
    // A null date leaves the element out entirely instead of writing it empty.
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar dtInicial;
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar dtFinal;
    // Always written because they are primitives. An unset flag is sent as false.
    protected boolean exportarAutorizacao;
    protected boolean exportarCancelamento;
    protected boolean exportarInutilizacao;
    // Optional. Null leaves the element out. It is a separate element from cnpjEmitente, and the
    // two are stored independently.
    protected String cnpj;

    /**
     * Obtém o valor da propriedade cnpjEmitente.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getCnpjEmitente() {
        // Returns null when absent.
        return cnpjEmitente;
    }

    /**
     * Define o valor da propriedade cnpjEmitente.
     * 
     * @param value
     *     allowed object is {@link String }
     * 
     */
    public void setCnpjEmitente(String value) {
        this.cnpjEmitente = value;
    }

    /**
     * Obtém o valor da propriedade dtInicial.
     * 
     * @return possible object is {@link XMLGregorianCalendar }
     * 
     */
    public XMLGregorianCalendar getDtInicial() {
        // Returns the live reference rather than a copy.
        return dtInicial;
    }

    /**
     * Define o valor da propriedade dtInicial.
     * 
     * @param value
     *     allowed object is {@link XMLGregorianCalendar }
     * 
     */
    public void setDtInicial(XMLGregorianCalendar value) {
        // Keeps the caller's instance, so any later change to it is reflected here.
        this.dtInicial = value;
    }

    /**
     * Obtém o valor da propriedade dtFinal.
     * 
     * @return possible object is {@link XMLGregorianCalendar }
     * 
     */
    public XMLGregorianCalendar getDtFinal() {
        return dtFinal;
    }

    /**
     * Define o valor da propriedade dtFinal.
     * 
     * @param value
     *     allowed object is {@link XMLGregorianCalendar }
     * 
     */
    public void setDtFinal(XMLGregorianCalendar value) {
        this.dtFinal = value;
    }

    /**
     * Obtém o valor da propriedade exportarAutorizacao.
     * 
     */
    public boolean isExportarAutorizacao() {
        // False unless it has been set.
        return exportarAutorizacao;
    }

    /**
     * Define o valor da propriedade exportarAutorizacao.
     * 
     */
    public void setExportarAutorizacao(boolean value) {
        this.exportarAutorizacao = value;
    }

    /**
     * Obtém o valor da propriedade exportarCancelamento.
     * 
     */
    public boolean isExportarCancelamento() {
        return exportarCancelamento;
    }

    /**
     * Define o valor da propriedade exportarCancelamento.
     * 
     */
    public void setExportarCancelamento(boolean value) {
        this.exportarCancelamento = value;
    }

    /**
     * Obtém o valor da propriedade exportarInutilizacao.
     * 
     */
    public boolean isExportarInutilizacao() {
        return exportarInutilizacao;
    }

    /**
     * Define o valor da propriedade exportarInutilizacao.
     * 
     */
    public void setExportarInutilizacao(boolean value) {
        this.exportarInutilizacao = value;
    }

    /**
     * Obtém o valor da propriedade cnpj.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getCnpj() {
        // Returns null when the element was absent.
        return cnpj;
    }

    /**
     * Define o valor da propriedade cnpj.
     * 
     * @param value
     *     allowed object is {@link String }
     * 
     */
    public void setCnpj(String value) {
        // Stores the value unchanged, with no format check.
        this.cnpj = value;
    }

}
