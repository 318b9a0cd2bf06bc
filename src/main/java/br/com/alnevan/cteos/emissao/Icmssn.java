package br.com.alnevan.cteos.emissao;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * 
 * Tributo pago nas operações conforme o ICMSSN, pelo Emitente (vSN).
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "icmssn")
public class Icmssn
	extends IcmsNormal
{


}
