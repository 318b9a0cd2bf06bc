/**
 * Sets the XML namespace JAXB uses for the types declared in this package.
 */
@XmlSchema(namespace = "http://www.alnevan.com.br/cte")
package br.com.alnevan.cte.evento;

import javax.xml.bind.annotation.XmlSchema;
