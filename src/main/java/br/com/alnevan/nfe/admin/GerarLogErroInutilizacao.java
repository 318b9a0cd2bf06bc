package br.com.alnevan.nfe.admin;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Classe Java de gerarLogErroInutilizacao complex type.
 * 
 * <p>
 * O seguinte fragmento do esquema especifica o conte√∫do esperado contido dentro
 * desta classe.
 * 
 * <pre>
 * &lt;complexType name="gerarLogErroInutilizacao"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="nrCnpj" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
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
@XmlType(name = "gerarLogErroInutilizacao", propOrder = {
    "nrCnpj",
    "msg"
})
public class GerarLogErroInutilizacao {

    // Both fields are optional, and this request carries no document number or series.
    protected String nrCnpj;
    protected String msg;

    /**
     * Obt√©m o valor da propriedade nrCnpj.
     * 
     * @return possible object is {@link String }
     */
    public String getNrCnpj() {
        // Null when the nrCnpj element was absent.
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
     * Obt√©m o valor da propriedade msg.
     * 
     * @return possible object is {@link String }
     */
    public String getMsg() {
        // Null when the msg element was absent.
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
