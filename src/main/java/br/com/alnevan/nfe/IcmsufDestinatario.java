/*
 * Carries the Icms amounts and rates for the destination state of one item as a JAXB-bound bean,
 * with plain accessors over Double fields. JAXB writes them as elements in the propOrder sequence.
 * No value is derived from another: valorICMSDest, valorICMSFCP and valorICMSRem are stored
 * exactly as given, even when they do not match the bases and rates held alongside them.
 */
package br.com.alnevan.nfe;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Field access means JAXB binds the fields themselves, so the accessors are only for Java callers.
 * A new field must be added to propOrder, or creating the JAXB context fails.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "icmsufDestinatario", propOrder = {
    "aliquotaInterestadual",
    "aliquotaInterna",
    "baseCalculoDest",
    "percentualFCP",
    "percentualProvisorio",
    "valorBaseFCP",
    "valorICMSDest",
    "valorICMSFCP",
    "valorICMSRem"
})
public class IcmsufDestinatario {

    // Every field is a nullable Double: an unset rate or amount is omitted from the XML rather
    // than written as zero.
    protected Double aliquotaInterestadual;
    protected Double aliquotaInterna;
    protected Double baseCalculoDest;
    protected Double percentualFCP;
    protected Double percentualProvisorio;
    protected Double valorBaseFCP;
    protected Double valorICMSDest;
    protected Double valorICMSFCP;
    protected Double valorICMSRem;

    public Double getAliquotaInterestadual() {
        return aliquotaInterestadual;
    }

    public void setAliquotaInterestadual(Double value) {
        this.aliquotaInterestadual = value;
    }

    public Double getAliquotaInterna() {
        return aliquotaInterna;
    }

    public void setAliquotaInterna(Double value) {
        this.aliquotaInterna = value;
    }

    public Double getBaseCalculoDest() {
        return baseCalculoDest;
    }

    public void setBaseCalculoDest(Double value) {
        this.baseCalculoDest = value;
    }

    public Double getPercentualFCP() {
        return percentualFCP;
    }

    public void setPercentualFCP(Double value) {
        this.percentualFCP = value;
    }

    public Double getPercentualProvisorio() {
        return percentualProvisorio;
    }

    public void setPercentualProvisorio(Double value) {
        this.percentualProvisorio = value;
    }

    public Double getValorBaseFCP() {
        return valorBaseFCP;
    }

    public void setValorBaseFCP(Double value) {
        this.valorBaseFCP = value;
    }

    public Double getValorICMSDest() {
        return valorICMSDest;
    }

    public void setValorICMSDest(Double value) {
        this.valorICMSDest = value;
    }

    public Double getValorICMSFCP() {
        return valorICMSFCP;
    }

    public void setValorICMSFCP(Double value) {
        this.valorICMSFCP = value;
    }

    public Double getValorICMSRem() {
        return valorICMSRem;
    }

    public void setValorICMSRem(Double value) {
        this.valorICMSRem = value;
    }

}
