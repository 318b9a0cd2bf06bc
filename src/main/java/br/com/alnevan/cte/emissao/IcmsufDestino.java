package br.com.alnevan.cte.emissao;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Classe Java de icmsufDestino complex type.
 * 
 * <p>
 * O seguinte fragmento do esquema especifica o conteúdo esperado contido dentro
 * desta classe.
 * 
 * <pre>
 * &lt;complexType name="icmsufDestino">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="aliquotaInterestadual" type="{http://www.w3.org/2001/XMLSchema}double" minOccurs="0"/>
 *         &lt;element name="aliquotaInterna" type="{http://www.w3.org/2001/XMLSchema}double" minOccurs="0"/>
 *         &lt;element name="baseCalculoDest" type="{http://www.w3.org/2001/XMLSchema}double" minOccurs="0"/>
 *         &lt;element name="percentualFCP" type="{http://www.w3.org/2001/XMLSchema}double" minOccurs="0"/>
 *         &lt;element name="percentualProvisorio" type="{http://www.w3.org/2001/XMLSchema}double" minOccurs="0"/>
 *         &lt;element name="valorFCPDest" type="{http://www.w3.org/2001/XMLSchema}double" minOccurs="0"/>
 *         &lt;element name="valorICMSDest" type="{http://www.w3.org/2001/XMLSchema}double" minOccurs="0"/>
 *         &lt;element name="valorICMSRem" type="{http://www.w3.org/2001/XMLSchema}double" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "icmsufDestino", propOrder = {
    "aliquotaInterestadual",
    "aliquotaInterna",
    "baseCalculoDest",
    "percentualFCP",
    "percentualProvisorio",
    "valorFCPDest",
    "valorICMSDest",
    "valorICMSRem"
})
public class IcmsufDestino {

    // All eight values are nullable Doubles, written in the fixed propOrder. A null value is left
    // out.
    protected Double aliquotaInterestadual;
    // Independent of aliquotaInterestadual. No relation between them is checked here.
    protected Double aliquotaInterna;
    // Stored as given. It is not computed from the other fields.
    protected Double baseCalculoDest;
    // Percentages are kept exactly as supplied, with no range check.
    protected Double percentualFCP;
    // Also unchecked. It can be null.
    protected Double percentualProvisorio;
    // Not derived from percentualFCP and baseCalculoDest here. It must be supplied.
    protected Double valorFCPDest;
    // Supplied directly. Nothing computes it.
    protected Double valorICMSDest;
    // Supplied directly. Nothing computes it.
    protected Double valorICMSRem;

    /**
     * Obtém o valor da propriedade aliquotaInterestadual.
     * 
     * @return possible object is {@link Double }
     * 
     */
    public Double getAliquotaInterestadual() {
        // Null when absent. Check before unboxing.
        return aliquotaInterestadual;
    }

    /**
     * Define o valor da propriedade aliquotaInterestadual.
     * 
     * @param value
     *     allowed object is {@link Double }
     * 
     */
    public void setAliquotaInterestadual(Double value) {
        this.aliquotaInterestadual = value;
    }

    /**
     * Obtém o valor da propriedade aliquotaInterna.
     * 
     * @return possible object is {@link Double }
     * 
     */
    public Double getAliquotaInterna() {
        // Null when absent.
        return aliquotaInterna;
    }

    /**
     * Define o valor da propriedade aliquotaInterna.
     * 
     * @param value
     *     allowed object is {@link Double }
     * 
     */
    public void setAliquotaInterna(Double value) {
        this.aliquotaInterna = value;
    }

    /**
     * Obtém o valor da propriedade baseCalculoDest.
     * 
     * @return possible object is {@link Double }
     * 
     */
    public Double getBaseCalculoDest() {
        // Null when absent.
        return baseCalculoDest;
    }

    /**
     * Define o valor da propriedade baseCalculoDest.
     * 
     * @param value
     *     allowed object is {@link Double }
     * 
     */
    public void setBaseCalculoDest(Double value) {
        this.baseCalculoDest = value;
    }

    /**
     * Obtém o valor da propriedade percentualFCP.
     * 
     * @return possible object is {@link Double }
     * 
     */
    public Double getPercentualFCP() {
        // Null when absent.
        return percentualFCP;
    }

    /**
     * Define o valor da propriedade percentualFCP.
     * 
     * @param value
     *     allowed object is {@link Double }
     * 
     */
    public void setPercentualFCP(Double value) {
        this.percentualFCP = value;
    }

    /**
     * Obtém o valor da propriedade percentualProvisorio.
     * 
     * @return possible object is {@link Double }
     * 
     */
    public Double getPercentualProvisorio() {
        // Null when absent.
        return percentualProvisorio;
    }

    /**
     * Define o valor da propriedade percentualProvisorio.
     * 
     * @param value
     *     allowed object is {@link Double }
     * 
     */
    public void setPercentualProvisorio(Double value) {
        this.percentualProvisorio = value;
    }

    /**
     * Obtém o valor da propriedade valorFCPDest.
     * 
     * @return possible object is {@link Double }
     * 
     */
    public Double getValorFCPDest() {
        // Null when absent.
        return valorFCPDest;
    }

    /**
     * Define o valor da propriedade valorFCPDest.
     * 
     * @param value
     *     allowed object is {@link Double }
     * 
     */
    public void setValorFCPDest(Double value) {
        this.valorFCPDest = value;
    }

    /**
     * Obtém o valor da propriedade valorICMSDest.
     * 
     * @return possible object is {@link Double }
     * 
     */
    public Double getValorICMSDest() {
        // Null when absent.
        return valorICMSDest;
    }

    /**
     * Define o valor da propriedade valorICMSDest.
     * 
     * @param value
     *     allowed object is {@link Double }
     * 
     */
    public void setValorICMSDest(Double value) {
        this.valorICMSDest = value;
    }

    /**
     * Obtém o valor da propriedade valorICMSRem.
     * 
     * @return possible object is {@link Double }
     * 
     */
    public Double getValorICMSRem() {
        // Null when absent.
        return valorICMSRem;
    }

    /**
     * Define o valor da propriedade valorICMSRem.
     * 
     * @param value
     *     allowed object is {@link Double }
     * 
     */
    public void setValorICMSRem(Double value) {
        this.valorICMSRem = value;
    }

}
