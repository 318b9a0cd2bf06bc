/*
 * JAXB-mapped CTeOS subtype that adds two elements, an access key and an issue date, written after
 * all inherited CTeOS elements.
 */
package br.com.alnevan.cteos.emissao;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * propOrder fixes nrChaveAcessoAnulacao before dataEmissaoAnulacao; renaming a field without
 * updating this list makes JAXB fail to build its context.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "cTeAnulacao", propOrder = {
    "nrChaveAcessoAnulacao",
    "dataEmissaoAnulacao"
})
public class CTeAnulacao extends CTeOS {

    protected String nrChaveAcessoAnulacao;
    // Mapped to xsd:dateTime, so the calendar is written in that lexical form.
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar dataEmissaoAnulacao;

    public String getNrChaveAcessoAnulacao() {
        return nrChaveAcessoAnulacao;
    }

    public void setNrChaveAcessoAnulacao(String value) {
        this.nrChaveAcessoAnulacao = value;
    }

    public XMLGregorianCalendar getDataEmissaoAnulacao() {
        return dataEmissaoAnulacao;
    }

    public void setDataEmissaoAnulacao(XMLGregorianCalendar value) {
        this.dataEmissaoAnulacao = value;
    }

}
