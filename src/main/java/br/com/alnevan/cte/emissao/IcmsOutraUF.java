package br.com.alnevan.cte.emissao;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Classe Java de icmsOutraUF complex type.
 * 
 * <p>
 * O seguinte fragmento do esquema especifica o conteúdo esperado contido dentro
 * desta classe.
 * 
 * <pre>
 * &lt;complexType name="icmsOutraUF">
 *   &lt;complexContent>
 *     &lt;extension base="icms">
 *       &lt;sequence>
 *         &lt;element name="aliquota" type="{http://www.w3.org/2001/XMLSchema}double" minOccurs="0"/>
 *         &lt;element name="reducaoBC" type="{http://www.w3.org/2001/XMLSchema}double" minOccurs="0"/>
 *         &lt;element name="valor" type="{http://www.w3.org/2001/XMLSchema}double" minOccurs="0"/>
 *         &lt;element name="valorBC" type="{http://www.w3.org/2001/XMLSchema}double" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "icmsOutraUF", propOrder = {
    "aliquota",
    "reducaoBC",
    "valor",
    "valorBC"
})
public class IcmsOutraUF
    extends Icms
{

    // All values are nullable Doubles. Null leaves the element out, and no relation between the
    // fields is checked here.
    protected Double aliquota;
    // Optional. Unlike Icmsn00, this type carries a base reduction.
    protected Double reducaoBC;
    protected Double valor;
    protected Double valorBC;

    /**
     * Obtém o valor da propriedade aliquota.
     * 
     * @return possible object is {@link Double }
     * 
     */
    public Double getAliquota() {
        // Null when absent. Check before unboxing.
        return aliquota;
    }

    /**
     * Define o valor da propriedade aliquota.
     * 
     * @param value
     *     allowed object is {@link Double }
     * 
     */
    public void setAliquota(Double value) {
        this.aliquota = value;
    }

    /**
     * Obtém o valor da propriedade reducaoBC.
     * 
     * @return possible object is {@link Double }
     * 
     */
    public Double getReducaoBC() {
        // Null when absent.
        return reducaoBC;
    }

    /**
     * Define o valor da propriedade reducaoBC.
     * 
     * @param value
     *     allowed object is {@link Double }
     * 
     */
    public void setReducaoBC(Double value) {
        this.reducaoBC = value;
    }

    /**
     * Obtém o valor da propriedade valor.
     * 
     * @return possible object is {@link Double }
     * 
     */
    public Double getValor() {
        // Null when absent.
        return valor;
    }

    /**
     * Define o valor da propriedade valor.
     * 
     * @param value
     *     allowed object is {@link Double }
     * 
     */
    public void setValor(Double value) {
        this.valor = value;
    }

    /**
     * Obtém o valor da propriedade valorBC.
     * 
     * @return possible object is {@link Double }
     * 
     */
    public Double getValorBC() {
        // Null when absent.
        return valorBC;
    }

    /**
     * Define o valor da propriedade valorBC.
     * 
     * @param value
     *     allowed object is {@link Double }
     * 
     */
    public void setValorBC(Double value) {
        this.valorBC = value;
    }

}
