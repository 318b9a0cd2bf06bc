/*
 * Adds nothing to Icmssn202; only the XML type name icmssn203 tells it apart when marshalled.
 */
package br.com.alnevan.nfe;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "icmssn203")
public class Icmssn203 extends Icmssn202 {
}
