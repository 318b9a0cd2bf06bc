/*
 * Concrete Info subtype with no extra fields, so it differs from InfoFisco only by its XML type
 * name.
 */
package br.com.alnevan.nfe;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "infoContribuinte")
public class InfoContribuinte
    extends Info
{


}
