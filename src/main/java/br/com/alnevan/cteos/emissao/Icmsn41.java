package br.com.alnevan.cteos.emissao;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * 
 * Isenção do ICMS.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "icmsn41")
public class Icmsn41
	extends Icmsn40
{


}
