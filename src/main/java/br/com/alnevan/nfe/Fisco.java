package br.com.alnevan.nfe;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>
 * Classe Java de fisco complex type.
 *
 * <p>
 * O seguinte fragmento do esquema especifica o conteúdo esperado contido dentro desta classe.
 *
 * <pre>
 * &lt;complexType name="fisco">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="cnpj" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="dataEmissao" type="{http://www.w3.org/2001/XMLSchema}dateTime" minOccurs="0"/>
 *         &lt;element name="dataPagamento" type="{http://www.w3.org/2001/XMLSchema}dateTime" minOccurs="0"/>
 *         &lt;element name="matriculaAgente" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="nomeAgente" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="numeroDAR" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="orgao" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="reparticaoFiscal" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="telefone" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="uf" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="valorTotal" type="{http://www.w3.org/2001/XMLSchema}double" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "fisco", propOrder = {
        "cnpj",
        "dataEmissao",
        "dataPagamento",
        "matriculaAgente",
        "nomeAgente",
        "numeroDAR",
        "orgao",
        "reparticaoFiscal",
        "telefone",
        "uf",
        "valorTotal"
})
public class Fisco {

    // All fields are optional; a null field leaves its element out.
    protected String                cnpj;
    // Marshalled as an xs:dateTime; nothing here checks its order against dataPagamento.
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar  dataEmissao;
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar  dataPagamento;
    protected String                matriculaAgente;
    protected String                nomeAgente;
    protected String                numeroDAR;
    protected String                orgao;
    protected String                reparticaoFiscal;
    protected String                telefone;
    protected String                uf;
    // This is a Double, so the total is binary floating point and may not be exact.
    protected Double                valorTotal;

    /**
     * Obtém o valor da propriedade cnpj.
     *
     * @return possible object is {@link String }
     *
     */
    public String getCnpj() {
        return cnpj;
    }

    /**
     * Define o valor da propriedade cnpj.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setCnpj(String value) {
        this.cnpj = value;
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
        this.dataEmissao = value;
    }

    /**
     * Obtém o valor da propriedade dataPagamento.
     *
     * @return possible object is {@link XMLGregorianCalendar }
     *
     */
    public XMLGregorianCalendar getDataPagamento() {
        return dataPagamento;
    }

    /**
     * Define o valor da propriedade dataPagamento.
     *
     * @param value allowed object is {@link XMLGregorianCalendar }
     *
     */
    public void setDataPagamento(XMLGregorianCalendar value) {
        this.dataPagamento = value;
    }

    /**
     * Obtém o valor da propriedade matriculaAgente.
     *
     * @return possible object is {@link String }
     *
     */
    public String getMatriculaAgente() {
        return matriculaAgente;
    }

    /**
     * Define o valor da propriedade matriculaAgente.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setMatriculaAgente(String value) {
        this.matriculaAgente = value;
    }

    /**
     * Obtém o valor da propriedade nomeAgente.
     *
     * @return possible object is {@link String }
     *
     */
    public String getNomeAgente() {
        return nomeAgente;
    }

    /**
     * Define o valor da propriedade nomeAgente.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setNomeAgente(String value) {
        this.nomeAgente = value;
    }

    /**
     * Obtém o valor da propriedade numeroDAR.
     *
     * @return possible object is {@link String }
     *
     */
    public String getNumeroDAR() {
        return numeroDAR;
    }

    /**
     * Define o valor da propriedade numeroDAR.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setNumeroDAR(String value) {
        this.numeroDAR = value;
    }

    /**
     * Obtém o valor da propriedade orgao.
     *
     * @return possible object is {@link String }
     *
     */
    public String getOrgao() {
        return orgao;
    }

    /**
     * Define o valor da propriedade orgao.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setOrgao(String value) {
        this.orgao = value;
    }

    /**
     * Obtém o valor da propriedade reparticaoFiscal.
     *
     * @return possible object is {@link String }
     *
     */
    public String getReparticaoFiscal() {
        return reparticaoFiscal;
    }

    /**
     * Define o valor da propriedade reparticaoFiscal.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setReparticaoFiscal(String value) {
        this.reparticaoFiscal = value;
    }

    /**
     * Obtém o valor da propriedade telefone.
     *
     * @return possible object is {@link String }
     *
     */
    public String getTelefone() {
        return telefone;
    }

    /**
     * Define o valor da propriedade telefone.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setTelefone(String value) {
        this.telefone = value;
    }

    /**
     * Obtém o valor da propriedade uf.
     *
     * @return possible object is {@link String }
     *
     */
    public String getUf() {
        return uf;
    }

    /**
     * Define o valor da propriedade uf.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setUf(String value) {
        this.uf = value;
    }

    /**
     * Obtém o valor da propriedade valorTotal.
     *
     * @return possible object is {@link Double }
     *
     */
    public Double getValorTotal() {
        // Returns null when the element was absent; check before unboxing.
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

}
