/*
 * Holds insurance details bound to XML by JAXB through its fields, with the nested
 * ResponsavelSeguro value emitted as a child element after the two string fields.
 */
package br.com.alnevan.cteos.emissao;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder, not field declaration order, fixes the element order; a field left null is omitted
 * from the output rather than written empty.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "seguro", propOrder = {
    "apolice",
    "nomeSeguradora",
    "responsavelSeguro"
})
public class Seguro {

    protected String apolice;
    protected String nomeSeguradora;
    protected ResponsavelSeguro responsavelSeguro;
    
    public String getApolice() {
        return apolice;
    }

    public void setApolice(String value) {
        this.apolice = value;
    }

    public String getNomeSeguradora() {
        return nomeSeguradora;
    }

    public void setNomeSeguradora(String value) {
        this.nomeSeguradora = value;
    }

    public ResponsavelSeguro getResponsavelSeguro() {
        return responsavelSeguro;
    }

    public void setResponsavelSeguro(ResponsavelSeguro value) {
        this.responsavelSeguro = value;
    }

}
