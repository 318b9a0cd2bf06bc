/*
 * JAXB bean wrapping one TipoManuseioCarga value; NaturezaCarga holds these in a list, and a null
 * tipoManuseio is left out of the XML.
 */
package br.com.alnevan.cte.emissao;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "manuseioCarga", propOrder = {
    "tipoManuseio"
})
public class ManuseioCarga {

    protected TipoManuseioCarga tipoManuseio;

    public TipoManuseioCarga getTipoManuseio() {
        return tipoManuseio;
    }

    public void setTipoManuseio(TipoManuseioCarga value) {
        this.tipoManuseio = value;
    }

}
