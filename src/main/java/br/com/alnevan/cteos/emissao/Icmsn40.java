/*
 * Concrete IcmsNormal subclass with no fields of its own. It can be used directly, and it is also
 * the parent of Icmsn41 and Icmsn51.
 */
package br.com.alnevan.cteos.emissao;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * 
 * Para CST&lt;&gt;[00,40,90] use esse modelo.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "icmsn40")
@XmlSeeAlso({
	Icmsn41 .class,
	Icmsn51 .class
})
public class Icmsn40
	extends IcmsNormal
{


}
