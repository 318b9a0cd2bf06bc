/*
 * Concrete Info subtype with no extra fields, told apart from InfoContribuinte only by its XML
 * type name.
 */
package br.com.alnevan.nfe;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "infoFisco")
public class InfoFisco
    extends Info
{


}
