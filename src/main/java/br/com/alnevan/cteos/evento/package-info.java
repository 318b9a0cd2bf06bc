/**
 * Default namespace for JAXB types and elements declared in this package.
 */
@XmlSchema(namespace = "http://www.alnevan.com.br/cte")
package br.com.alnevan.cteos.evento;

import javax.xml.bind.annotation.XmlSchema;
