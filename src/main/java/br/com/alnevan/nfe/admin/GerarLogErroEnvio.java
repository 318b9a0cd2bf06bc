package br.com.alnevan.nfe.admin;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Classe Java de gerarLogErroEnvio complex type.
 * 
 * <p>
 * O seguinte fragmento do esquema especifica o conte√∫do esperado contido dentro
 * desta classe.
 * 
 * <pre>
 * &lt;complexType name="gerarLogErroEnvio"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="nrCnpj" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="nrDocumentoFiscal" type="{http://www.w3.org/2001/XMLSchema}int" minOccurs="0"/&gt;
 *         &lt;element name="nrSerie" type="{http://www.w3.org/2001/XMLSchema}short" minOccurs="0"/&gt;
 *         &lt;element name="nrReferencia" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="msg" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "gerarLogErroEnvio", propOrder = {
    "nrCnpj",
    "nrDocumentoFiscal",
    "nrSerie",
    "nrReferencia",
    "msg"
})
public class GerarLogErroEnvio {

    // These fields have the same shape as GerarLogErroCancelamento. The wrapper types keep absent
    // numbers as null instead of 0.
    protected String nrCnpj;
    // This field maps to the schema int type. Null means the element is left out.
    protected Integer nrDocumentoFiscal;
    // The schema short limits this field to values from -32768 to 32767.
    protected Short nrSerie;
    protected String nrReferencia;
    protected String msg;

    /**
     * Obt√©m o valor da propriedade nrCnpj.
     * 
     * @return possible object is {@link String }
     */
    public String getNrCnpj() {
        return nrCnpj;
    }

    /**
     * Define o valor da propriedade nrCnpj.
     * 
     * @param value allowed object is {@link String }
     */
    public void setNrCnpj(String value) {
        this.nrCnpj = value;
    }

    /**
     * Obt√©m o valor da propriedade nrDocumentoFiscal.
     * 
     * @return possible object is {@link Integer }
     */
    public Integer getNrDocumentoFiscal() {
        // May be null. Unboxing it without a check throws NullPointerException.
        return nrDocumentoFiscal;
    }

    /**
     * Define o valor da propriedade nrDocumentoFiscal.
     * 
     * @param value allowed object is {@link Integer }
     */
    public void setNrDocumentoFiscal(Integer value) {
        this.nrDocumentoFiscal = value;
    }

    /**
     * Obt√©m o valor da propriedade nrSerie.
     * 
     * @return possible object is {@link Short }
     */
    public Short getNrSerie() {
        // May be null when the element was absent.
        return nrSerie;
    }

    /**
     * Define o valor da propriedade nrSerie.
     * 
     * @param value allowed object is {@link Short }
     */
    public void setNrSerie(Short value) {
        this.nrSerie = value;
    }

    /**
     * Obt√©m o valor da propriedade nrReferencia.
     * 
     * @return possible object is {@link String }
     */
    public String getNrReferencia() {
        return nrReferencia;
    }

    /**
     * Define o valor da propriedade nrReferencia.
     * 
     * @param value allowed object is {@link String }
     */
    public void setNrReferencia(String value) {
        this.nrReferencia = value;
    }

    /**
     * Obt√©m o valor da propriedade msg.
     * 
     * @return possible object is {@link String }
     */
    public String getMsg() {
        return msg;
    }

    /**
     * Define o valor da propriedade msg.
     * 
     * @param value allowed object is {@link String }
     */
    public void setMsg(String value) {
        this.msg = value;
    }

}
