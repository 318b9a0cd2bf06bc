/*
 * JAXB wrapper for the registrarCteOsNormal request, whose single obj element carries a CTeNormal.
 */
package br.com.alnevan.cteos.emissao;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "registrarCteOsNormal", propOrder = {
    "obj"
})
public class RegistrarCteOsNormal {

    protected CTeNormal obj;

    public CTeNormal getObj() {
        return obj;
    }

    public void setObj(CTeNormal value) {
        this.obj = value;
    }

}
