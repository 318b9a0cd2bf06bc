/**
 * Sets the default XML namespace for this package's JAXB types.
 */
@XmlSchema(namespace = "http://www.alnevan.com.br/cte")
package br.com.alnevan.cte.averbacao;

import javax.xml.bind.annotation.XmlSchema;
