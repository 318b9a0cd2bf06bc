/*
 * Abstract JAXB base for the Icmssn family: it maps only origemMercadoria. JAXB writes that
 * element before each subclass's own elements.
 */
package br.com.alnevan.nfe;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "icmssn", propOrder = {
        "origemMercadoria"
})
@XmlSeeAlso({
        // Only direct subclasses are listed here. Icmssn103, Icmssn300, Icmssn400 and Icmssn203
        // become known through the XmlSeeAlso lists of Icmssn102 and Icmssn202.
        Icmssn101.class,
        Icmssn102.class,
        Icmssn500.class,
        Icmssn900.class,
        Icmssn201.class,
        Icmssn202.class
})
public abstract class Icmssn extends Icms {

    protected OrigemMercadoria origemMercadoria;

    public OrigemMercadoria getOrigemMercadoria() {
        return origemMercadoria;
    }

    public void setOrigemMercadoria(OrigemMercadoria value) {
        this.origemMercadoria = value;
    }

}
