package br.com.alnevan.cte.emissao;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Classe Java de icmsn40 complex type.
 * 
 * <p>
 * O seguinte fragmento do esquema especifica o conteúdo esperado contido dentro
 * desta classe.
 * 
 * <pre>
 * &lt;complexType name="icmsn40">
 *   &lt;complexContent>
 *     &lt;extension base="icmsNormal">
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "icmsn40")
@XmlSeeAlso({
    // Icmsn41 and Icmsn51 extend this type and add no fields, so only the xsi:type name tells them
    // apart.
    Icmsn41 .class,
    Icmsn51 .class
})
public class Icmsn40
    extends IcmsNormal
{


}
