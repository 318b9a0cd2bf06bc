/*
 * Empty abstract JAXB base type. @XmlSeeAlso lists its four subclasses, so a context built from
 * this type knows them.
 */
package br.com.alnevan.nfe;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "cofins")
@XmlSeeAlso({
    Cofinsnt.class,
    CofinsQtde.class,
    CofinsAliq.class,
    CofinsOutros.class
})
public abstract class Cofins {

}
