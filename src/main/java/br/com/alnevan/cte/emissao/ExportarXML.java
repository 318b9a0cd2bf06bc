package br.com.alnevan.cte.emissao;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>
 * Classe Java de exportarXML complex type.
 * 
 * <p>
 * O seguinte fragmento do esquema especifica o conteúdo esperado contido dentro
 * desta classe.
 * 
 * <pre>
 * &lt;complexType name="exportarXML">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="cnpjEmitente" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="dtInicial" type="{http://www.w3.org/2001/XMLSchema}dateTime" minOccurs="0"/>
 *         &lt;element name="dtFinal" type="{http://www.w3.org/2001/XMLSchema}dateTime" minOccurs="0"/>
 *         &lt;element name="exportarAutorizacao" type="{http://www.w3.org/2001/XMLSchema}boolean"/>
 *         &lt;element name="exportarCancelamento" type="{http://www.w3.org/2001/XMLSchema}boolean"/>
 *         &lt;element name="exportarInutilizacao" type="{http://www.w3.org/2001/XMLSchema}boolean"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "exportarXML", propOrder = {
    "cnpjEmitente",
    "dtInicial",
    "dtFinal",
    "exportarAutorizacao",
    "exportarCancelamento",
    "exportarInutilizacao"
})
public class ExportarXML {

    // Bound by field access, so JAXB reads and writes these fields directly and the getters and
    // setters are never consulted. The element order on the wire follows propOrder, not the order
    // of the declarations.
    protected String cnpjEmitente;
    // An unset (null) date is left out of the XML, which the schema allows through minOccurs="0".
    // The dateTime type keeps the time and the zone offset, not only the date.
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar dtInicial;
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar dtFinal;
    // Primitive booleans are always written, because the schema requires them with no
    // minOccurs="0". A flag that is never set therefore goes out as false rather than being left
    // out.
    protected boolean exportarAutorizacao;
    protected boolean exportarCancelamento;
    protected boolean exportarInutilizacao;

    /**
     * Obtém o valor da propriedade cnpjEmitente.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getCnpjEmitente() {
        // Returns null when the element was absent or never set.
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
        // Returns the live calendar object, so a change made through it also changes this request.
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
        // Stores the reference as given, so later changes to the calendar passed in show up here.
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
        // Defaults to false on a new instance.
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

}
