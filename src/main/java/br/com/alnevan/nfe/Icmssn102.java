/*
 * Concrete Icmssn with no fields of its own, so it carries only origemMercadoria.
 */
package br.com.alnevan.nfe;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "icmssn102")
@XmlSeeAlso({
        // Makes the three subclasses known to any JAXB context that reaches this class.
        Icmssn300.class,
        Icmssn400.class,
        Icmssn103.class
})
public class Icmssn102 extends Icmssn {
}
