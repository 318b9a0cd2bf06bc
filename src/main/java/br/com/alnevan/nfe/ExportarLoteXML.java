package br.com.alnevan.nfe;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>
 * Classe Java de exportarLoteXML complex type.
 *
 * <p>
 * O seguinte fragmento do esquema especifica o conteúdo esperado contido dentro desta classe.
 *
 * <pre>
 * &lt;complexType name="exportarLoteXML">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="cnpjEmitente" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="ieEmitente" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="dataInicial" type="{http://www.w3.org/2001/XMLSchema}dateTime" minOccurs="0"/>
 *         &lt;element name="dataFinal" type="{http://www.w3.org/2001/XMLSchema}dateTime" minOccurs="0"/>
 *         &lt;element name="autorizacao" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="cancelamento" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="inutilizacao" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="denegacao" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="evento" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="cnpjDestinatario" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "exportarLoteXML", propOrder = {
        "cnpjEmitente",
        "ieEmitente",
        "dataInicial",
        "dataFinal",
        "autorizacao",
        "cancelamento",
        "inutilizacao",
        "denegacao",
        "evento",
        "cnpjDestinatario"
})
public class ExportarLoteXML {

    // Together with propOrder, the field order fixes the sequence of elements in the request.
    protected String                cnpjEmitente;
    protected String                ieEmitente;
    // @XmlSchemaType makes the value marshal as an xs:dateTime, with date, time and any timezone
    // the calendar holds.
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar  dataInicial;
    // Nothing here checks that dataFinal is not before dataInicial.
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar  dataFinal;
    // These five flags are primitives. They are always marshalled, and when their element is
    // absent they read as false.
    protected boolean               autorizacao;
    protected boolean               cancelamento;
    protected boolean               inutilizacao;
    protected boolean               denegacao;
    protected boolean               evento;
    // This field comes after the flags in propOrder, so it is the last element written.
    protected String                cnpjDestinatario;

    /**
     * Obtém o valor da propriedade cnpjEmitente.
     *
     * @return possible object is {@link String }
     *
     */
    public String getCnpjEmitente() {
        return cnpjEmitente;
    }

    /**
     * Define o valor da propriedade cnpjEmitente.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setCnpjEmitente(String value) {
        this.cnpjEmitente = value;
    }

    /**
     * Obtém o valor da propriedade ieEmitente.
     *
     * @return possible object is {@link String }
     *
     */
    public String getIeEmitente() {
        return ieEmitente;
    }

    /**
     * Define o valor da propriedade ieEmitente.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setIeEmitente(String value) {
        this.ieEmitente = value;
    }

    /**
     * Obtém o valor da propriedade dataInicial.
     *
     * @return possible object is {@link XMLGregorianCalendar }
     *
     */
    public XMLGregorianCalendar getDataInicial() {
        return dataInicial;
    }

    /**
     * Define o valor da propriedade dataInicial.
     *
     * @param value allowed object is {@link XMLGregorianCalendar }
     *
     */
    public void setDataInicial(XMLGregorianCalendar value) {
        // The calendar is stored by reference. XMLGregorianCalendar is mutable, so later changes
        // to it are sent.
        this.dataInicial = value;
    }

    /**
     * Obtém o valor da propriedade dataFinal.
     *
     * @return possible object is {@link XMLGregorianCalendar }
     *
     */
    public XMLGregorianCalendar getDataFinal() {
        return dataFinal;
    }

    /**
     * Define o valor da propriedade dataFinal.
     *
     * @param value allowed object is {@link XMLGregorianCalendar }
     *
     */
    public void setDataFinal(XMLGregorianCalendar value) {
        this.dataFinal = value;
    }

    /**
     * Gets the value of the autorizacao property.
     *
     */
    public boolean isAutorizacao() {
        // A false result may mean either not requested or not set; the two cannot be told apart.
        return autorizacao;
    }

    /**
     * Sets the value of the autorizacao property.
     *
     */
    public void setAutorizacao(boolean value) {
        this.autorizacao = value;
    }

    /**
     * Gets the value of the cancelamento property.
     *
     */
    public boolean isCancelamento() {
        return cancelamento;
    }

    /**
     * Sets the value of the cancelamento property.
     *
     */
    public void setCancelamento(boolean value) {
        this.cancelamento = value;
    }

    /**
     * Gets the value of the inutilizacao property.
     *
     */
    public boolean isInutilizacao() {
        return inutilizacao;
    }

    /**
     * Sets the value of the inutilizacao property.
     *
     */
    public void setInutilizacao(boolean value) {
        this.inutilizacao = value;
    }

    /**
     * Gets the value of the denegacao property.
     *
     */
    public boolean isDenegacao() {
        return denegacao;
    }

    /**
     * Sets the value of the denegacao property.
     *
     */
    public void setDenegacao(boolean value) {
        this.denegacao = value;
    }

    /**
     * Obtém o valor da propriedade evento.
     *
     */
    public boolean isEvento() {
        return evento;
    }

    /**
     * Define o valor da propriedade evento.
     *
     */
    public void setEvento(boolean value) {
        this.evento = value;
    }

    /**
     * Obtém o valor da propriedade cnpjDestinatario.
     *
     * @return possible object is {@link String }
     *
     */
    public String getCnpjDestinatario() {
        return cnpjDestinatario;
    }

    /**
     * Define o valor da propriedade cnpjDestinatario.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setCnpjDestinatario(String value) {
        this.cnpjDestinatario = value;
    }

}
