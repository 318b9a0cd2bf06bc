/*
 * Abstract type with no fields of its own. It exists so that container document lists can hold
 * either registered subclass, told apart by xsi:type.
 */
package br.com.alnevan.cte.emissao;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "documentoConteiner")
@XmlSeeAlso({
    DocumentoNFConteiner.class,
    DocumentoNFeConteiner.class
})
public abstract class DocumentoConteiner {

}
