/*
 * JAXB wrapper for the registrarCteOsSubstituto request, whose single obj element carries a
 * CTeSubstituto.
 */
package br.com.alnevan.cteos.emissao;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "registrarCteOsSubstituto", propOrder = {
    "obj"
})
public class RegistrarCteOsSubstituto {

    protected CTeSubstituto obj;

    public CTeSubstituto getObj() {
        return obj;
    }

    public void setObj(CTeSubstituto value) {
        this.obj = value;
    }

}
