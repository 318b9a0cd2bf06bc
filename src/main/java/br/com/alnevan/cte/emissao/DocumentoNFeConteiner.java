package br.com.alnevan.cte.emissao;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Documento de conteiner de nota fiscal eletrônica
 * 
 * <p>
 * Classe Java de documentoNFeConteiner complex type.
 * 
 * <p>
 * O seguinte fragmento do esquema especifica o conteúdo esperado contido dentro desta classe.
 * 
 * <pre>
 * &lt;complexType name="documentoNFeConteiner">
 *   &lt;complexContent>
 *     &lt;extension base="documentoConteiner">
 *       &lt;sequence>
 *         &lt;element name="chaveAcesso" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="valorUnidadeRateada" type="{http://www.w3.org/2001/XMLSchema}double" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "documentoNFeConteiner", propOrder = {
    "chaveAcesso",
    "valorUnidadeRateada"
})
public class DocumentoNFeConteiner
    extends DocumentoConteiner
{

    // String and not a number, so leading zeros are kept exactly as supplied.
    protected String chaveAcesso;
    // Null means absent; the element is then left out instead of being sent as zero.
    protected Double valorUnidadeRateada;

    /**
     * Obtém o valor da propriedade chaveAcesso.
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
     * Obtém o valor da propriedade valorUnidadeRateada.
     * 
     * @return possible object is {@link Double }
     * 
     */
    public Double getValorUnidadeRateada() {
        return valorUnidadeRateada;
    }

    /**
     * Define o valor da propriedade valorUnidadeRateada.
     * 
     * @param value allowed object is {@link Double }
     * 
     */
    public void setValorUnidadeRateada(Double value) {
        // Null is accepted and clears the value.
        this.valorUnidadeRateada = value;
    }

}
