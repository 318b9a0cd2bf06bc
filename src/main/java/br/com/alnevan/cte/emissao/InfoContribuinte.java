/*
 * Concrete Info subtype with no fields of its own; in the XML it differs from InfoFisco only by
 * its type name infoContribuinte.
 */
package br.com.alnevan.cte.emissao;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "infoContribuinte")
public class InfoContribuinte extends Info {

}
