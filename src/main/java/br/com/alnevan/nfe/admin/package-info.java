/**
 * Sets the default XML namespace for the JAXB types in this package.
 */
@XmlSchema(namespace = "http://www.alnevan.com.br/nfe")
package br.com.alnevan.nfe.admin;

import javax.xml.bind.annotation.XmlSchema;
