/*
 * Adds nothing to Icmssn102; only the XML type name icmssn103 tells it apart when marshalled.
 */
package br.com.alnevan.nfe;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "icmssn103")
public class Icmssn103 extends Icmssn102 {
}
