/**
 * Sets the cte namespace for this package's JAXB types and top-level elements.
 */
@XmlSchema(namespace = "http://www.alnevan.com.br/cte")
package br.com.alnevan.cte.admin;

import javax.xml.bind.annotation.XmlSchema;
