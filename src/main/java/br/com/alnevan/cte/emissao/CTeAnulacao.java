/*
 * Holds two values for the anulação group, an issue date-time and an access key string, marshalled
 * in that order. CTe stores it in informacaoCTeAnulacao, and setInfoCte places it there when given
 * an instance of this class.
 */
package br.com.alnevan.cte.emissao;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "cTeAnulacao", propOrder = {
    "dataEmissao",
    "nrChaveAcesso"
})
public class CTeAnulacao {

    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar dataEmissao;
    protected String nrChaveAcesso;

    public XMLGregorianCalendar getDataEmissao() {
        return dataEmissao;
    }

    public void setDataEmissao(XMLGregorianCalendar value) {
        this.dataEmissao = value;
    }

    public String getNrChaveAcesso() {
        return nrChaveAcesso;
    }

    public void setNrChaveAcesso(String value) {
        this.nrChaveAcesso = value;
    }

}
