package br.com.alnevan.xml.mdfe.envio;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Pagamento do frete. O id só liga as linhas do TXT e não vai para o XML.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "infoPagamento", propOrder = {"cnpjCpf", "nome", "valorContrato", "formaPagamento", "banco", "componentes", "parcelas"})
public class InfoPagamento {

	@XmlTransient
	protected String id;
	protected String cnpjCpf;
	protected String nome;
	protected Double valorContrato;
	protected String formaPagamento;
	protected InfoBanco banco;
	protected List<Componente> componentes;
	protected List<InfoParcela> parcelas;

	/**
	 * Obtém o valor da propriedade id.
	 */
	public String getId() {
		return id;
	}

	/**
	 * Define o valor da propriedade id.
	 */
	public void setId(String value) {
		this.id = value;
	}

	/**
	 * Obtém o valor da propriedade cnpjCpf.
	 */
	public String getCnpjCpf() {
		return cnpjCpf;
	}

	/**
	 * Define o valor da propriedade cnpjCpf.
	 */
	public void setCnpjCpf(String value) {
		this.cnpjCpf = value;
	}

	/**
	 * Obtém o valor da propriedade nome.
	 */
	public String getNome() {
		return nome;
	}

	/**
	 * Define o valor da propriedade nome.
	 */
	public void setNome(String value) {
		this.nome = value;
	}

	/**
	 * Obtém o valor da propriedade valorContrato.
	 */
	public Double getValorContrato() {
		return valorContrato;
	}

	/**
	 * Define o valor da propriedade valorContrato.
	 */
	public void setValorContrato(Double value) {
		this.valorContrato = value;
	}

	/**
	 * Obtém o valor da propriedade formaPagamento.
	 */
	public String getFormaPagamento() {
		return formaPagamento;
	}

	/**
	 * Define o valor da propriedade formaPagamento.
	 */
	public void setFormaPagamento(String value) {
		this.formaPagamento = value;
	}

	/**
	 * Obtém o valor da propriedade banco.
	 */
	public InfoBanco getBanco() {
		return banco;
	}

	/**
	 * Define o valor da propriedade banco.
	 */
	public void setBanco(InfoBanco value) {
		this.banco = value;
	}

	/**
	 * Obtém a lista componentes, criada na primeira chamada.
	 */
	public List<Componente> getComponentes() {
		if (componentes == null) {
			componentes = new ArrayList<Componente>();
		}
		return this.componentes;
	}

	/**
	 * Obtém a lista parcelas, criada na primeira chamada.
	 */
	public List<InfoParcela> getParcelas() {
		if (parcelas == null) {
			parcelas = new ArrayList<InfoParcela>();
		}
		return this.parcelas;
	}

	/**
	 * Dados bancários do pagamento.
	 */
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "infoBanco", propOrder = {"banco", "agencia", "cnpjIpef"})
	public static class InfoBanco {

		protected String banco;
		protected String agencia;
		protected String cnpjIpef;

		/**
		 * Obtém o valor da propriedade banco.
		 */
		public String getBanco() {
			return banco;
		}

		/**
		 * Define o valor da propriedade banco.
		 */
		public void setBanco(String value) {
			this.banco = value;
		}

		/**
		 * Obtém o valor da propriedade agencia.
		 */
		public String getAgencia() {
			return agencia;
		}

		/**
		 * Define o valor da propriedade agencia.
		 */
		public void setAgencia(String value) {
			this.agencia = value;
		}

		/**
		 * Obtém o valor da propriedade cnpjIpef.
		 */
		public String getCnpjIpef() {
			return cnpjIpef;
		}

		/**
		 * Define o valor da propriedade cnpjIpef.
		 */
		public void setCnpjIpef(String value) {
			this.cnpjIpef = value;
		}
	}

	/**
	 * Componente do frete.
	 */
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "componente", propOrder = {"tipo", "descricao", "valor"})
	public static class Componente {

		protected String tipo;
		protected String descricao;
		protected Double valor;

		/**
		 * Obtém o valor da propriedade tipo.
		 */
		public String getTipo() {
			return tipo;
		}

		/**
		 * Define o valor da propriedade tipo.
		 */
		public void setTipo(String value) {
			this.tipo = value;
		}

		/**
		 * Obtém o valor da propriedade descricao.
		 */
		public String getDescricao() {
			return descricao;
		}

		/**
		 * Define o valor da propriedade descricao.
		 */
		public void setDescricao(String value) {
			this.descricao = value;
		}

		/**
		 * Obtém o valor da propriedade valor.
		 */
		public Double getValor() {
			return valor;
		}

		/**
		 * Define o valor da propriedade valor.
		 */
		public void setValor(Double value) {
			this.valor = value;
		}
	}

	/**
	 * Parcela do pagamento a prazo.
	 */
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "infoParcela", propOrder = {"numero", "vencimento", "valor"})
	public static class InfoParcela {

		protected String numero;
		@XmlSchemaType(name = "date")
		protected XMLGregorianCalendar vencimento;
		protected Double valor;

		/**
		 * Obtém o valor da propriedade numero.
		 */
		public String getNumero() {
			return numero;
		}

		/**
		 * Define o valor da propriedade numero.
		 */
		public void setNumero(String value) {
			this.numero = value;
		}

		/**
		 * Obtém o valor da propriedade vencimento.
		 */
		public XMLGregorianCalendar getVencimento() {
			return vencimento;
		}

		/**
		 * Define o valor da propriedade vencimento.
		 */
		public void setVencimento(XMLGregorianCalendar value) {
			this.vencimento = value;
		}

		/**
		 * Obtém o valor da propriedade valor.
		 */
		public Double getValor() {
			return valor;
		}

		/**
		 * Define o valor da propriedade valor.
		 */
		public void setValor(Double value) {
			this.valor = value;
		}
	}
}
