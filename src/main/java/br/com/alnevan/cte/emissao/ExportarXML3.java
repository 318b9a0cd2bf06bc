package br.com.alnevan.cte.emissao;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>
 * Classe Java de exportarXML3 complex type.
 * 
 * <p>
 * O seguinte fragmento do esquema especifica o conteúdo esperado contido dentro
 * desta classe.
 * 
 * <pre>
 * &lt;complexType name="exportarXML3">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="cnpjEmitente" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="dtInicial" type="{http://www.w3.org/2001/XMLSchema}dateTime" minOccurs="0"/>
 *         &lt;element name="dtFinal" type="{http://www.w3.org/2001/XMLSchema}dateTime" minOccurs="0"/>
 *         &lt;element name="exportarAutorizacao" type="{http://www.w3.org/2001/XMLSchema}boolean"/>
 *         &lt;element name="exportarCancelamento" type="{http://www.w3.org/2001/XMLSchema}boolean"/>
 *         &lt;element name="exportarInutilizacao" type="{http://www.w3.org/2001/XMLSchema}boolean"/>
 *         &lt;element name="exportarEvento" type="{http://www.w3.org/2001/XMLSchema}boolean"/>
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
@XmlType(name = "exportarXML3", propOrder = {
    "cnpjEmitente",
    "dtInicial",
    "dtFinal",
    "exportarAutorizacao",
    "exportarCancelamento",
    "exportarInutilizacao",
    "exportarEvento",
    "cnpj"
})
public class ExportarXML3 {

    // Follows ExportarXML2, with exportarEvento inserted before cnpj. The propOrder fixes that
    // sequence, and reordering it breaks schema conformance.
    protected String cnpjEmitente;
    // Null dates are left out, as minOccurs="0" permits.
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar dtInicial;
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar dtFinal;
    // Primitive flags are always written. When unset they go out as false.
    protected boolean exportarAutorizacao;
    protected boolean exportarCancelamento;
    protected boolean exportarInutilizacao;
    // Required by the schema like the other flags. When it is not set, false is sent.
    protected boolean exportarEvento;
    // Optional and last in the sequence. Null leaves it out.
    protected String cnpj;

    /**
     * Obtém o valor da propriedade cnpjEmitente.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getCnpjEmitente() {
        // Null when absent.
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
        // Returns the live reference.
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
        // Keeps the passed instance, not a copy.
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
     * Obtém o valor da propriedade exportarEvento.
     * 
     */
    public boolean isExportarEvento() {
        // Defaults to false.
        return exportarEvento;
    }

    /**
     * Define o valor da propriedade exportarEvento.
     * 
     */
    public void setExportarEvento(boolean value) {
        this.exportarEvento = value;
    }

    /**
     * Obtém o valor da propriedade cnpj.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getCnpj() {
        // Null when the element was absent.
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
        this.cnpj = value;
    }

}
