package br.com.alnevan.cte.averbacao;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Classe Java de averbar2 complex type.
 * 
 * <p>
 * O seguinte fragmento do esquema especifica o conteúdo esperado contido dentro desta classe.
 * 
 * <pre>
 * &lt;complexType name="averbar2">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="chaveAcesso" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="arg1" type="{http://www.alnevan.com.br/cte}cfgProvedor" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "averbar2", propOrder = {
    "chaveAcesso",
    "arg1"
})
public class Averbar2 {

    // Optional per the schema; when null the element is omitted from the request.
    protected String chaveAcesso;
    // Carries optional provider settings for this variant; null omits the element entirely.
    protected CfgProvedor arg1;

    /**
     * Recupera o valor da propriedade chaveAcesso.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getChaveAcesso() {
        return chaveAcesso;
    }

    /**
     * Define o valor da propriedade chaveAcesso.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setChaveAcesso(String value) {
        this.chaveAcesso = value;
    }

    /**
     * Recupera o valor da propriedade arg1.
     * 
     * @return possible object is {@link CfgProvedor }
     * 
     */
    public CfgProvedor getArg1() {
        return arg1;
    }

    /**
     * Define o valor da propriedade arg1.
     * 
     * @param value allowed object is {@link CfgProvedor }
     * 
     */
    public void setArg1(CfgProvedor value) {
        this.arg1 = value;
    }

}
