package br.com.alnevan.xml.nfse.envio.v100;

import java.util.ArrayList;
import java.util.Collection;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Tipo que especifica o Recibo Provisório de Serviços.
 *
 * <p>
 * Classe Java do elemento raiz rps.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"numero", "serie", "tipo", "dataEmissao", "naturezaOperacao",
		"situacao", "prestador", "intermediario", "tomador", "construcao", "servico", "totais",
		"outrasInformacoes", "condicaoPagamento", "substituicao", "competencia", "destinatario", "tributos"})
@XmlRootElement(name = "rps")
public class Rps {

	// Primitive int, so numero is always written and defaults to 0 if the caller never sets it.
	protected int numero;
	@XmlElement(required = true)
	protected String serie;
	protected int tipo;
	// Emitted as an xs:dateTime; the calendar's own timezone field decides whether an offset
	// appears in the text.
	@XmlElement(required = true)
	@XmlSchemaType(name = "dateTime")
	protected XMLGregorianCalendar dataEmissao;
	// naturezaOperacao and situacao are primitives with no required flag, yet they are still
	// always written, as 0 when unset.
	protected int naturezaOperacao;
	protected int situacao;
	@XmlElement(required = true)
	protected Prestador prestador;
	// Optional parts: intermediario, construcao and substituicao are left out of the XML when
	// null.
	protected Intermediario intermediario;
	@XmlElement(required = true)
	protected Tomador tomador;
	protected ConstrucaoCivil construcao;
	@XmlElement(required = true)
	protected Servico servico;
	@XmlElement(required = true)
	protected Totais totais;
	protected String outrasInformacoes;
	// No @XmlElement wrapper, so each entry marshals as its own repeated condicaoPagamento element
	// in propOrder position; an empty collection writes none.
	protected Collection<CondicaoPagamento> condicaoPagamento;
	protected RpsSubstituido substituicao;
	@XmlSchemaType(name = "date")
	protected XMLGregorianCalendar competencia;
	protected Destinatario destinatario;
	protected Tributos tributos;

	/**
	 * Obtém o valor da propriedade numero.
	 */
	public int getNumero() {
		return numero;
	}

	/**
	 * Define o valor da propriedade numero.
	 */
	public void setNumero(int value) {
		this.numero = value;
	}

	/**
	 * Obtém o valor da propriedade serie.
	 *
	 * @return possible object is {@link String }
	 */
	public String getSerie() {
		return serie;
	}

	/**
	 * Define o valor da propriedade serie.
	 *
	 * @param value allowed object is {@link String }
	 */
	public void setSerie(String value) {
		this.serie = value;
	}

	/**
	 * Obtém o valor da propriedade tipo.
	 */
	public int getTipo() {
		return tipo;
	}

	/**
	 * Define o valor da propriedade tipo.
	 */
	public void setTipo(int value) {
		this.tipo = value;
	}

	/**
	 * Obtém o valor da propriedade dataEmissao.
	 *
	 * @return possible object is {@link XMLGregorianCalendar }
	 */
	public XMLGregorianCalendar getDataEmissao() {
		return dataEmissao;
	}

	/**
	 * Define o valor da propriedade dataEmissao.
	 *
	 * @param value allowed object is {@link XMLGregorianCalendar }
	 */
	public void setDataEmissao(XMLGregorianCalendar value) {
		this.dataEmissao = value;
	}

	/**
	 * Obtém o valor da propriedade naturezaOperacao.
	 */
	public int getNaturezaOperacao() {
		return naturezaOperacao;
	}

	/**
	 * Define o valor da propriedade naturezaOperacao.
	 */
	public void setNaturezaOperacao(int value) {
		this.naturezaOperacao = value;
	}

	/**
	 * Obtém o valor da propriedade situacao.
	 */
	public int getSituacao() {
		return situacao;
	}

	/**
	 * Define o valor da propriedade situacao.
	 */
	public void setSituacao(int value) {
		this.situacao = value;
	}

	/**
	 * Obtém o valor da propriedade prestador.
	 *
	 * @return possible object is {@link Prestador }
	 */
	public Prestador getPrestador() {
		return prestador;
	}

	/**
	 * Define o valor da propriedade prestador.
	 *
	 * @param value allowed object is {@link Prestador }
	 */
	public void setPrestador(Prestador value) {
		this.prestador = value;
	}

	/**
	 * Obtém o valor da propriedade intermediario.
	 *
	 * @return possible object is {@link Intermediario }
	 */
	public Intermediario getIntermediario() {
		return intermediario;
	}

	/**
	 * Define o valor da propriedade intermediario.
	 *
	 * @param value allowed object is {@link Intermediario }
	 */
	public void setIntermediario(Intermediario value) {
		this.intermediario = value;
	}

	/**
	 * Obtém o valor da propriedade tomador.
	 *
	 * @return possible object is {@link Tomador }
	 */
	public Tomador getTomador() {
		return tomador;
	}

	/**
	 * Define o valor da propriedade tomador.
	 *
	 * @param value allowed object is {@link Tomador }
	 */
	public void setTomador(Tomador value) {
		this.tomador = value;
	}

	/**
	 * @return the construcao
	 */
	public ConstrucaoCivil getConstrucao() {
		return construcao;
	}

	/**
	 * @param construcao the construcao to set
	 */
	public void setConstrucao(ConstrucaoCivil construcao) {
		this.construcao = construcao;
	}

	/**
	 * Obtém o valor da propriedade servico.
	 *
	 * @return possible object is {@link Servico }
	 */
	public Servico getServico() {
		return servico;
	}

	/**
	 * Define o valor da propriedade servico.
	 *
	 * @param value allowed object is {@link Servico }
	 */
	public void setServico(Servico value) {
		this.servico = value;
	}

	/**
	 * Obtém o valor da propriedade totais.
	 *
	 * @return possible object is {@link Totais }
	 */
	public Totais getTotais() {
		return totais;
	}

	/**
	 * Define o valor da propriedade totais.
	 *
	 * @param value allowed object is {@link Totais }
	 */
	public void setTotais(Totais value) {
		this.totais = value;
	}

	/**
	 * @return the condicaoPagamento
	 */
	public Collection<CondicaoPagamento> getCondicaoPagamento() {
		// Lazy creation means the getter never returns null, so callers can add to the returned
		// collection directly.
		if (condicaoPagamento == null) {
			condicaoPagamento = new ArrayList<>();
		}
		// The live field is returned, not a copy; changes through it alter what gets marshalled.
		return condicaoPagamento;
	}

	/**
	 * @param condicaoPagamento the condicaoPagamento to set
	 */
	public void setCondicaoPagamento(Collection<CondicaoPagamento> condicaoPagamento) {
		this.condicaoPagamento = condicaoPagamento;
	}

	/**
	 * @return the outrasInformacoes
	 */
	public String getOutrasInformacoes() {
		return outrasInformacoes;
	}

	/**
	 * @param outrasInformacoes the outrasInformacoes to set
	 */
	public void setOutrasInformacoes(String outrasInformacoes) {
		this.outrasInformacoes = outrasInformacoes;
	}

	/**
	 * @return the substituicao
	 */
	public RpsSubstituido getSubstituicao() {
		return substituicao;
	}

	/**
	 * @param substituicao the substituicao to set
	 */
	public void setSubstituicao(RpsSubstituido substituicao) {
		this.substituicao = substituicao;
	}

	/**
	 * Obtém o valor da propriedade competencia.
	 */
	public XMLGregorianCalendar getCompetencia() {
		return competencia;
	}

	/**
	 * Define o valor da propriedade competencia.
	 */
	public void setCompetencia(XMLGregorianCalendar value) {
		this.competencia = value;
	}

	/**
	 * Obtém o valor da propriedade destinatario.
	 */
	public Destinatario getDestinatario() {
		return destinatario;
	}

	/**
	 * Define o valor da propriedade destinatario.
	 */
	public void setDestinatario(Destinatario value) {
		this.destinatario = value;
	}

	/**
	 * Obtém o valor da propriedade tributos.
	 */
	public Tributos getTributos() {
		return tributos;
	}

	/**
	 * Define o valor da propriedade tributos.
	 */
	public void setTributos(Tributos value) {
		this.tributos = value;
	}
}
