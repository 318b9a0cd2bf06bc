/*
 * Empty abstract JAXB base type. @XmlSeeAlso names its five subclasses, so binding this type also
 * binds them.
 */
package br.com.alnevan.nfe;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "chaveReferenciada")
@XmlSeeAlso({
    RefNFP.class,
    RefNFe.class,
    RefECF.class,
    RefCTe.class,
    RefNF.class
})
public abstract class ChaveReferenciada {

}
