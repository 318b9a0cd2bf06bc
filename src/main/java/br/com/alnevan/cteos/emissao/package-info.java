/**
 * Sets the XML namespace JAXB uses for this package's schema types and root elements.
 */
@XmlSchema(namespace = "http://www.alnevan.com.br/cte")
package br.com.alnevan.cteos.emissao;

import javax.xml.bind.annotation.XmlSchema;
