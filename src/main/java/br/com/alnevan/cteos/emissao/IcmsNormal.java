/*
 * Abstract middle layer under Icms with no fields of its own. It groups five ICMS variants, and
 * each one can be used wherever an Icms is expected.
 */
package br.com.alnevan.cteos.emissao;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * 
 * Elementos da CST de ICMS para emissão.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "icmsNormal")
@XmlSeeAlso({
	// This registers these subclasses with the JAXB context.
	Icmsn00.class,
	Icmsn20.class,
	Icmssn.class,
	Icmsn90.class,
	Icmsn40.class
})
public abstract class IcmsNormal
	extends Icms
{


}
