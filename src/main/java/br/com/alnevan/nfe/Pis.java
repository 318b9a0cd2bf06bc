/*
 * An empty abstract base whose XmlSeeAlso list registers its four subclasses with JAXB, so any of
 * them can bind where Pis is declared.
 */
package br.com.alnevan.nfe;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "pis")
@XmlSeeAlso({
    PisAliq.class,
    PisOutros.class,
    Pisnt.class,
    PisQtde.class
})
public abstract class Pis {


}
