/*
 * Abstract JAXB base type with no fields; @XmlSeeAlso registers Aereo, Aquaviario, MultiModal and
 * Rodoviario, so a Modal reference marshals as its concrete subtype through xsi:type.
 */
package br.com.alnevan.cte.emissao;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "modal")
@XmlSeeAlso({
    Aereo.class,
    Aquaviario.class,
    MultiModal.class,
    Rodoviario.class
})
public abstract class Modal {


}
