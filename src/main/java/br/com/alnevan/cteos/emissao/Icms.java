/*
 * Abstract JAXB base type with no fields. Impostos.icms is declared with this type and holds one
 * concrete subclass.
 */
package br.com.alnevan.cteos.emissao;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * 
 * Elementos da CST de ICMS.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "icms")
@XmlSeeAlso({
	// This lists both direct subclasses so that JAXB knows about them.
	IcmsOutraUF.class,
	IcmsNormal.class
})
public abstract class Icms {

}
