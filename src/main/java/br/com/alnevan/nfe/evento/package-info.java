/**
 * Sets the XML namespace JAXB uses for this package's schema types.
 */
@XmlSchema(namespace = "http://www.alnevan.com.br/nfe")
package br.com.alnevan.nfe.evento;

import javax.xml.bind.annotation.XmlSchema;
