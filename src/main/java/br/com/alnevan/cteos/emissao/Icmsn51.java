package br.com.alnevan.cteos.emissao;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * 
 * Diferimento do ICMS.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "icmsn51")
public class Icmsn51
	extends Icmsn40
{


}
