package br.com.alnevan.parse.xml.nfe.v4.sefaz;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * NF-e 4.00 (SEFAZ schema, with the IBS/CBS groups of the tax reform): only the members the XML parser reads.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TAjusteCompet", propOrder = {"competApur", "vCBS", "vIBS"})
public class TAjusteCompet {

    // competApur is bound as XMLGregorianCalendar, so any date part the text leaves out stays
    // undefined rather than zero. vCBS and vIBS keep the exact XML text.
    @XmlElement(name = "competApur")
    protected XMLGregorianCalendar competApur;
    @XmlElement(name = "vCBS")
    protected String vCBS;
    @XmlElement(name = "vIBS")
    protected String vIBS;

    public XMLGregorianCalendar getCompetApur() { return competApur; }
    public String getVCBS() { return vCBS; }
    public String getVIBS() { return vIBS; }
}
