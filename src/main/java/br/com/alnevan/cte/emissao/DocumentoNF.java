package br.com.alnevan.cte.emissao;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>
 * Classe Java de documentoNF complex type.
 * 
 * <p>
 * O seguinte fragmento do esquema especifica o conteúdo esperado contido dentro desta classe.
 * 
 * <pre>
 * &lt;complexType name="documentoNF">
 *   &lt;complexContent>
 *     &lt;extension base="documento">
 *       &lt;sequence>
 *         &lt;element name="baseCalculo" type="{http://www.w3.org/2001/XMLSchema}double" minOccurs="0"/>
 *         &lt;element name="baseCalculoST" type="{http://www.w3.org/2001/XMLSchema}double" minOccurs="0"/>
 *         &lt;element name="cfopPredomina" type="{http://www.w3.org/2001/XMLSchema}short" minOccurs="0"/>
 *         &lt;element name="dataEmissao" type="{http://www.w3.org/2001/XMLSchema}dateTime" minOccurs="0"/>
 *         &lt;element name="localRetirada" type="localRetirada" minOccurs="0"/>
 *         &lt;element name="modelo" type="tipoDocumentoNF" minOccurs="0"/>
 *         &lt;element name="nrDocumento" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="nrPIN" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="nrPedido" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="nrPeso" type="{http://www.w3.org/2001/XMLSchema}double" minOccurs="0"/>
 *         &lt;element name="nrRomaneo" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="nrSerie" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="valorICMS" type="{http://www.w3.org/2001/XMLSchema}double" minOccurs="0"/>
 *         &lt;element name="valorICMSST" type="{http://www.w3.org/2001/XMLSchema}double" minOccurs="0"/>
 *         &lt;element name="valorTotal" type="{http://www.w3.org/2001/XMLSchema}double" minOccurs="0"/>
 *         &lt;element name="valorTotalProduto" type="{http://www.w3.org/2001/XMLSchema}double" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "documentoNF", propOrder = {
    "baseCalculo",
    "baseCalculoST",
    "cfopPredomina",
    "dataEmissao",
    "localRetirada",
    "modelo",
    "nrDocumento",
    "nrPIN",
    "nrPedido",
    "nrPeso",
    "nrRomaneo",
    "nrSerie",
    "valorICMS",
    "valorICMSST",
    "valorTotal",
    "valorTotalProduto"
})
public class DocumentoNF
    extends Documento
{

    // The fields are filled and read directly by JAXB because of field access, and their
    // declaration order does not matter; XML order comes from propOrder on the class, so a new
    // field must also be listed there.
    protected Double baseCalculo;
    // Every numeric field here is a wrapper type, so null means the element was absent and is left
    // out when marshalling, which is different from an explicit zero.
    protected Double baseCalculoST;
    // Short holds values from -32768 to 32767; a larger code does not fit and fails when
    // unmarshalling.
    protected Short cfopPredomina;
    // This keeps the xs:dateTime form, so the time and any zone offset in the calendar are written
    // out, not only the date.
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar dataEmissao;
    protected LocalRetirada localRetirada;
    // If the XML holds a value that TipoDocumentoNF does not define, JAXB normally leaves this
    // field null instead of failing.
    protected TipoDocumentoNF modelo;
    protected String nrDocumento;
    // The same element appears in DocumentoNFe; the two classes do not share it through Documento,
    // so a change to one does not reach the other.
    protected String nrPIN;
    protected String nrPedido;
    // Double can carry NaN or infinity, which would be written as those literals and may be
    // rejected by the receiving side.
    protected Double nrPeso;
    protected String nrRomaneo;
    protected String nrSerie;
    protected Double valorICMS;
    protected Double valorICMSST;
    protected Double valorTotal;
    protected Double valorTotalProduto;

    /**
     * Obtém o valor da propriedade baseCalculo.
     * 
     * @return possible object is {@link Double }
     * 
     */
    public Double getBaseCalculo() {
        // Returns the stored reference, so the caller sees null when the element was absent.
        return baseCalculo;
    }

    /**
     * Define o valor da propriedade baseCalculo.
     * 
     * @param value allowed object is {@link Double }
     * 
     */
    public void setBaseCalculo(Double value) {
        this.baseCalculo = value;
    }

    /**
     * Obtém o valor da propriedade baseCalculoST.
     * 
     * @return possible object is {@link Double }
     * 
     */
    public Double getBaseCalculoST() {
        return baseCalculoST;
    }

    /**
     * Define o valor da propriedade baseCalculoST.
     * 
     * @param value allowed object is {@link Double }
     * 
     */
    public void setBaseCalculoST(Double value) {
        this.baseCalculoST = value;
    }

    /**
     * Obtém o valor da propriedade cfopPredomina.
     * 
     * @return possible object is {@link Short }
     * 
     */
    public Short getCfopPredomina() {
        return cfopPredomina;
    }

    /**
     * Define o valor da propriedade cfopPredomina.
     * 
     * @param value allowed object is {@link Short }
     * 
     */
    public void setCfopPredomina(Short value) {
        this.cfopPredomina = value;
    }

    /**
     * Obtém o valor da propriedade dataEmissao.
     * 
     * @return possible object is {@link XMLGregorianCalendar }
     * 
     */
    public XMLGregorianCalendar getDataEmissao() {
        return dataEmissao;
    }

    /**
     * Define o valor da propriedade dataEmissao.
     * 
     * @param value allowed object is {@link XMLGregorianCalendar }
     * 
     */
    public void setDataEmissao(XMLGregorianCalendar value) {
        // XMLGregorianCalendar is mutable and the reference is kept as given; a later change by
        // the caller also changes this document.
        this.dataEmissao = value;
    }

    /**
     * Obtém o valor da propriedade localRetirada.
     * 
     * @return possible object is {@link LocalRetirada }
     * 
     */
    public LocalRetirada getLocalRetirada() {
        return localRetirada;
    }

    /**
     * Define o valor da propriedade localRetirada.
     * 
     * @param value allowed object is {@link LocalRetirada }
     * 
     */
    public void setLocalRetirada(LocalRetirada value) {
        this.localRetirada = value;
    }

    /**
     * Obtém o valor da propriedade modelo.
     * 
     * @return possible object is {@link TipoDocumentoNF }
     * 
     */
    public TipoDocumentoNF getModelo() {
        return modelo;
    }

    /**
     * Define o valor da propriedade modelo.
     * 
     * @param value allowed object is {@link TipoDocumentoNF }
     * 
     */
    public void setModelo(TipoDocumentoNF value) {
        this.modelo = value;
    }

    /**
     * Obtém o valor da propriedade nrDocumento.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getNrDocumento() {
        return nrDocumento;
    }

    /**
     * Define o valor da propriedade nrDocumento.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setNrDocumento(String value) {
        this.nrDocumento = value;
    }

    /**
     * Obtém o valor da propriedade nrPIN.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getNrPIN() {
        return nrPIN;
    }

    /**
     * Define o valor da propriedade nrPIN.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setNrPIN(String value) {
        this.nrPIN = value;
    }

    /**
     * Obtém o valor da propriedade nrPedido.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getNrPedido() {
        return nrPedido;
    }

    /**
     * Define o valor da propriedade nrPedido.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setNrPedido(String value) {
        this.nrPedido = value;
    }

    /**
     * Obtém o valor da propriedade nrPeso.
     * 
     * @return possible object is {@link Double }
     * 
     */
    public Double getNrPeso() {
        return nrPeso;
    }

    /**
     * Define o valor da propriedade nrPeso.
     * 
     * @param value allowed object is {@link Double }
     * 
     */
    public void setNrPeso(Double value) {
        this.nrPeso = value;
    }

    /**
     * Obtém o valor da propriedade nrRomaneo.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getNrRomaneo() {
        return nrRomaneo;
    }

    /**
     * Define o valor da propriedade nrRomaneo.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setNrRomaneo(String value) {
        this.nrRomaneo = value;
    }

    /**
     * Obtém o valor da propriedade nrSerie.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getNrSerie() {
        return nrSerie;
    }

    /**
     * Define o valor da propriedade nrSerie.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setNrSerie(String value) {
        this.nrSerie = value;
    }

    /**
     * Obtém o valor da propriedade valorICMS.
     * 
     * @return possible object is {@link Double }
     * 
     */
    public Double getValorICMS() {
        return valorICMS;
    }

    /**
     * Define o valor da propriedade valorICMS.
     * 
     * @param value allowed object is {@link Double }
     * 
     */
    public void setValorICMS(Double value) {
        this.valorICMS = value;
    }

    /**
     * Obtém o valor da propriedade valorICMSST.
     * 
     * @return possible object is {@link Double }
     * 
     */
    public Double getValorICMSST() {
        return valorICMSST;
    }

    /**
     * Define o valor da propriedade valorICMSST.
     * 
     * @param value allowed object is {@link Double }
     * 
     */
    public void setValorICMSST(Double value) {
        this.valorICMSST = value;
    }

    /**
     * Obtém o valor da propriedade valorTotal.
     * 
     * @return possible object is {@link Double }
     * 
     */
    public Double getValorTotal() {
        return valorTotal;
    }

    /**
     * Define o valor da propriedade valorTotal.
     * 
     * @param value allowed object is {@link Double }
     * 
     */
    public void setValorTotal(Double value) {
        this.valorTotal = value;
    }

    /**
     * Obtém o valor da propriedade valorTotalProduto.
     * 
     * @return possible object is {@link Double }
     * 
     */
    public Double getValorTotalProduto() {
        return valorTotalProduto;
    }

    /**
     * Define o valor da propriedade valorTotalProduto.
     * 
     * @param value allowed object is {@link Double }
     * 
     */
    public void setValorTotalProduto(Double value) {
        this.valorTotalProduto = value;
    }

}
