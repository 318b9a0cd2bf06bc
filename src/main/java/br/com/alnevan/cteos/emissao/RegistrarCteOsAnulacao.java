/*
 * JAXB wrapper for the registrarCteOsAnulacao request, whose single obj element carries a
 * CTeAnulacao.
 */
package br.com.alnevan.cteos.emissao;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "registrarCteOsAnulacao", propOrder = {
    "obj"
})
public class RegistrarCteOsAnulacao {

    protected CTeAnulacao obj;

    public CTeAnulacao getObj() {
        return obj;
    }

    public void setObj(CTeAnulacao value) {
        this.obj = value;
    }

}
