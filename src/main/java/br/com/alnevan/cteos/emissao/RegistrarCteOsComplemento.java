/*
 * JAXB wrapper for the registrarCteOsComplemento request, whose single obj element carries a
 * CTeComplemento.
 */
package br.com.alnevan.cteos.emissao;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "registrarCteOsComplemento", propOrder = {
    "obj"
})
public class RegistrarCteOsComplemento {

    protected CTeComplemento obj;

    public CTeComplemento getObj() {
        return obj;
    }

    public void setObj(CTeComplemento value) {
        this.obj = value;
    }

}
