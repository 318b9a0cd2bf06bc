/**
 * Puts this package's JAXB-bound elements and types in the service namespace by default.
 */
@XmlSchema(namespace = "http://www.alnevan.com.br/nfe")
package br.com.alnevan.nfe;

import javax.xml.bind.annotation.XmlSchema;
