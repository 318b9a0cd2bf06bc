/*
 * Bean with a single codigoIMP string, written as its only child element; leaving it null omits
 * that element.
 */
package br.com.alnevan.cte.emissao;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "cargaEspecial", propOrder = {
    "codigoIMP"
})
public class CargaEspecial {

    protected String codigoIMP;

    public String getCodigoIMP() {
        return codigoIMP;
    }

    public void setCodigoIMP(String value) {
        this.codigoIMP = value;
    }

}
