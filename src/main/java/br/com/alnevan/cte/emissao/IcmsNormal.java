package br.com.alnevan.cte.emissao;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Classe Java de icmsNormal complex type.
 * 
 * <p>
 * O seguinte fragmento do esquema especifica o conteúdo esperado contido dentro
 * desta classe.
 * 
 * <pre>
 * &lt;complexType name="icmsNormal">
 *   &lt;complexContent>
 *     &lt;extension base="icms">
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "icmsNormal")
@XmlSeeAlso({
    // Lists the concrete subtypes that JAXB may choose for an IcmsNormal value. The class is
    // abstract, so the XML must name one of them through xsi:type.
    Icmsn00 .class,
    Icmsn90 .class,
    Icmsn20 .class,
    Icmsn40 .class,
    Icmsn60.class
})
public abstract class IcmsNormal
    extends Icms
{


}
