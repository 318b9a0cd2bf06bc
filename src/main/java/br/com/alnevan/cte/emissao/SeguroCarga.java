/*
 * Holds one cargo insurance record, bound to XML by JAXB through its fields in propOrder order.
 * All five fields are objects and stay null when their element is missing.
 */
package br.com.alnevan.cte.emissao;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "seguroCarga", propOrder = {
	"nomeSeguradora",
	"nrApolice",
	"nrAverbacao",
	"responsavelSegurado",
	"valorCarga"
})
public class SeguroCarga {

    protected String nomeSeguradora;
    protected String nrApolice;
    protected String nrAverbacao;
    // Reuses the ResponsavelPagamento type rather than having a type of its own.
    protected ResponsavelPagamento responsavelSegurado;
    // A boxed Double, so a missing value is null rather than 0.0, and unboxing it without a check
    // throws NullPointerException. Being binary floating point, amounts such as 0.1 are not stored
    // exactly.
    protected Double valorCarga;

    public String getNomeSeguradora() {
	return nomeSeguradora;
    }

    public void setNomeSeguradora(String value) {
	this.nomeSeguradora = value;
    }

    public String getNrApolice() {
	return nrApolice;
    }

    public void setNrApolice(String value) {
	this.nrApolice = value;
    }

    public String getNrAverbacao() {
	return nrAverbacao;
    }

    public void setNrAverbacao(String value) {
	this.nrAverbacao = value;
    }

    public ResponsavelPagamento getResponsavelSegurado() {
	return responsavelSegurado;
    }

    public void setResponsavelSegurado(ResponsavelPagamento value) {
	this.responsavelSegurado = value;
    }

    public Double getValorCarga() {
	return valorCarga;
    }

    public void setValorCarga(Double value) {
	this.valorCarga = value;
    }

}
