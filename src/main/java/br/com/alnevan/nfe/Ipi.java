/*
 * Abstract JAXB base for IPI data, with five string fields written first in the order given by
 * propOrder. The subclasses add their own fields: IpiTrib adds amounts and rates, and Ipint adds
 * only a situation code. Code that reads an Ipi must check the runtime subtype to reach those
 * fields, because each subclass declares its own typed situacaoTributaria.
 */
package br.com.alnevan.nfe;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * A new base field must be listed in propOrder, or creating the JAXB context fails.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ipi", propOrder = {
    "classeEnquadramento",
    "cnpjProdutor",
    "codigoEnquadramento",
    "codigoSelo",
    "nrSeloIpi"
})
@XmlSeeAlso({
    // Registers both subclasses with the JAXB context, so a field declared as Ipi can hold and
    // unmarshal either one.
    IpiTrib.class,
    Ipint.class
})
public abstract class Ipi {

    // All five base fields are unvalidated strings, and null omits the element.
    protected String classeEnquadramento;
    protected String cnpjProdutor;
    protected String codigoEnquadramento;
    protected String codigoSelo;
    protected String nrSeloIpi;

    public String getClasseEnquadramento() {
        return classeEnquadramento;
    }

    public void setClasseEnquadramento(String value) {
        this.classeEnquadramento = value;
    }

    public String getCnpjProdutor() {
        return cnpjProdutor;
    }

    public void setCnpjProdutor(String value) {
        this.cnpjProdutor = value;
    }

    public String getCodigoEnquadramento() {
        return codigoEnquadramento;
    }

    public void setCodigoEnquadramento(String value) {
        this.codigoEnquadramento = value;
    }

    public String getCodigoSelo() {
        return codigoSelo;
    }

    public void setCodigoSelo(String value) {
        this.codigoSelo = value;
    }

    public String getNrSeloIpi() {
        return nrSeloIpi;
    }

    public void setNrSeloIpi(String value) {
        this.nrSeloIpi = value;
    }

}
