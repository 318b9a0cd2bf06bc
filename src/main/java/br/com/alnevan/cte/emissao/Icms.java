package br.com.alnevan.cte.emissao;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Classe Java de icms complex type.
 * 
 * <p>
 * O seguinte fragmento do esquema especifica o conteúdo esperado contido dentro
 * desta classe.
 * 
 * <pre>
 * &lt;complexType name="icms">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "icms", propOrder = {
    "valorDesonerado",
    "codigoBeneficio"
})
@XmlSeeAlso({
    // Registers the subclasses with the JAXB context so that an Icms field can carry any of them.
    // The concrete type is chosen through xsi:type.
    IcmsOutraUF.class,
    Icmssn.class,
    IcmsNormal.class
})
public abstract class Icms {

    // ICMS desoneração and the benefit code (cBenef): set on the groups 20, 40, 41, 51, 60, 90
    // and OutraUF from layout 5.00; null leaves them out.
    protected Double valorDesonerado;
    protected String codigoBeneficio;

    public Double getValorDesonerado() {
        return valorDesonerado;
    }

    public void setValorDesonerado(Double value) {
        this.valorDesonerado = value;
    }

    public String getCodigoBeneficio() {
        return codigoBeneficio;
    }

    public void setCodigoBeneficio(String value) {
        this.codigoBeneficio = value;
    }

}
