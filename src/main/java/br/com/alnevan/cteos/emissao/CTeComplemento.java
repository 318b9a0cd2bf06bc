/*
 * JAXB-mapped CTeOS subtype that adds a single chaveAcessoComplemento element, written after the
 * inherited elements.
 */
package br.com.alnevan.cteos.emissao;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "cTeComplemento", propOrder = {
    "chaveAcessoComplemento"
})
public class CTeComplemento extends CTeOS {

    // Plain string with no format check; when it is null, the element is left out on marshalling.
    protected String chaveAcessoComplemento;

    public String getChaveAcessoComplemento() {
        return chaveAcessoComplemento;
    }

    public void setChaveAcessoComplemento(String value) {
        this.chaveAcessoComplemento = value;
    }

}
