package br.com.alnevan.cte.emissao;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Documento de conteiner de nota fiscal
 * 
 * <p>
 * Classe Java de documentoNFConteiner complex type.
 * 
 * <p>
 * O seguinte fragmento do esquema especifica o conteúdo esperado contido dentro desta classe.
 * 
 * <pre>
 * &lt;complexType name="documentoNFConteiner">
 *   &lt;complexContent>
 *     &lt;extension base="documentoConteiner">
 *       &lt;sequence>
 *         &lt;element name="numeroDocumento" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="serie" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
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
@XmlType(name = "documentoNFConteiner", propOrder = {
    "numeroDocumento",
    "serie",
    "valorUnidadeRateada"
})
public class DocumentoNFConteiner
    extends DocumentoConteiner
{

    // All three fields are optional (minOccurs 0) and stay null until set or unmarshalled.
    protected String numeroDocumento;
    protected String serie;
    // Double instead of double, so an unset value is null and is left out of the XML instead of
    // being sent as 0.0.
    protected Double valorUnidadeRateada;

    /**
     * Obtém o valor da propriedade numeroDocumento.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getNumeroDocumento() {
        return numeroDocumento;
    }

    /**
     * Define o valor da propriedade numeroDocumento.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setNumeroDocumento(String value) {
        this.numeroDocumento = value;
    }

    /**
     * Obtém o valor da propriedade serie.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getSerie() {
        return serie;
    }

    /**
     * Define o valor da propriedade serie.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setSerie(String value) {
        this.serie = value;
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
        // Null is accepted and removes the element from the marshalled output.
        this.valorUnidadeRateada = value;
    }

}
