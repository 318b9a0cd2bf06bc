/*
 * Provides a Swing window for editing one integration configuration, kept as a Java properties
 * file under a relative config folder, with one file per configuration type. Construction sets the
 * type and file name, then initComponents loads a Parametros object through carregarParametros and
 * ties every text field, combo box and spinner to its properties with Beans Binding. Edits
 * therefore land in that one shared object rather than being read from the widgets later. EL
 * expressions over tipoEntrada, tipoSaida and the storage settings switch many widgets on and off.
 * Saving turns the object back into Properties through a builder chosen by the type and writes the
 * file; a failed load or save shows the stack trace and ends the process.
 */
package br.com.alnevan.integracao.config;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Properties;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

/**
 * Top-level frame whose whole editable state is the parametros object plus the bindings that link
 * it to the widgets. The four lst fields only feed item lists to the combo boxes. The remaining
 * fields are widget references that initComponents creates, lays out and binds, in that order.
 */
public class Config extends javax.swing.JFrame {

	/**
	 * Item list shared by the input-type and output-type combos. getLstTipoES assigns a fresh list
	 * on every call and nothing else writes this field, so it only ever holds the list from the
	 * most recent read.
	 */
	private java.util.List<String> lstTipoES;
	/**
	 * Items for the connection-type combo. Like the other lst fields, it is reassigned by its
	 * getter each time the ${lstTipoConexao} binding reads it.
	 */
	private java.util.List<String> lstTipoConexao;
	/**
	 * Yes/no items shared by every combo bound through SNConverter: the SOAP log, error-return,
	 * ERP error-return and character-validation choices.
	 */
	private java.util.List<String> lstSN;
	/**
	 * Items for both storage combos, sending and return. The three entries are filled in by
	 * getLstTipoArmazenamento.
	 */
	private java.util.List<String> lstTipoArmazenamento;
	/**
	 * Configuration type. It selects the ParametrosBuilder used in both carregarParametros and
	 * salvarParametros. The no-argument constructor keeps this default, so that path always reads
	 * and writes the file named in nomeArquivo below.
	 */
	private String tipoConfig = "nfe";
	/**
	 * File name under the config folder. The default matches what the one-argument constructor
	 * would build from "nfe": "integracao" + "NFE" + ".properties". If only one of these two
	 * defaults were changed, the no-argument path would load one type's file with another type's
	 * builder.
	 */
	private String nomeArquivo = "integracaoNFE.properties";
	private javax.swing.JButton btnFCPastaArqEnvio;
	private javax.swing.JButton btnFCPastaArqRetorno;
	/**
	 * Storage combos for sent and returned files, bound to tipoArmazenamento and
	 * tipoArmazenamentoRet. Those two properties also gate the folder fields and folder buttons in
	 * the storage panel.
	 */
	private javax.swing.JComboBox cbArmazenaArqEnvio;
	private javax.swing.JComboBox cbArmazenaArqRetorno;
	/**
	 * Yes/no combo on the SAP tab, bound to sapGeraRetSapErros. The next field, cbGerarRetErp, is
	 * the similar combo on the Web Service panel and is bound to geraErroRetorno instead.
	 */
	private javax.swing.JComboBox cbGerarRet;
	private javax.swing.JComboBox cbGerarRetErp;
	/**
	 * Despite its name, this combo sits next to the label "Ativar Log SOAP?" and is bound to the
	 * logSoap property.
	 */
	private javax.swing.JComboBox cbImprimeCont1;
	private javax.swing.JComboBox cbTipoConexao;
	private javax.swing.JComboBox cbTipoEntrada;
	private javax.swing.JComboBox cbTipoSaida;
	private javax.swing.JComboBox cbValidaCaracteres;
	private javax.swing.JButton jButton1;
	private javax.swing.JButton jButton2;
	private javax.swing.JButton jButton3;
	private javax.swing.JButton jButton4;
	private javax.swing.JLabel jLabel1;
	private javax.swing.JLabel jLabel2;
	private javax.swing.JLabel jLabel3;
	private javax.swing.JLabel jLabel4;
	private javax.swing.JLabel jLabel5;
	private javax.swing.JLabel jLabel6;
	private javax.swing.JPanel jPanel1;
	private javax.swing.JPanel jPanel2;
	private javax.swing.JPanel jPanel3;
	private javax.swing.JPanel jPanel4;
	private javax.swing.JPanel jPanel5;
	private javax.swing.JPanel jPanel6;
	private javax.swing.JTextField jTextField2;
	private javax.swing.JLabel lblArmazenaArqEnvio;
	private javax.swing.JLabel lblArmazenaArqRetorno;
	private javax.swing.JLabel lblBufferAverbacao;
	private javax.swing.JLabel lblBufferCancelamento;
	private javax.swing.JLabel lblBufferConsulta;
	private javax.swing.JLabel lblBufferConsulta1;
	private javax.swing.JLabel lblBufferConsulta2;
	private javax.swing.JLabel lblBufferEnvio;
	private javax.swing.JLabel lblBufferInutilizacao;
	private javax.swing.JLabel lblBufferRetorno;
	private javax.swing.JLabel lblClientSAP;
	private javax.swing.JLabel lblGerarRet;
	private javax.swing.JLabel lblGerarRet1;
	private javax.swing.JLabel lblHostSAP;
	private javax.swing.JLabel lblIDProg;
	private javax.swing.JLabel lblIPSrvPrint1;
	private javax.swing.JLabel lblIPSrvPrint2;
	private javax.swing.JLabel lblImpressaoCont;
	private javax.swing.JLabel lblImprimeContigencia1;
	private javax.swing.JLabel lblImprimeContigencia2;
	private javax.swing.JLabel lblLinguagemSAP;
	private javax.swing.JLabel lblMascaraCons;
	private javax.swing.JLabel lblMascaraCons1;
	private javax.swing.JLabel lblMascaraCons2;
	private javax.swing.JLabel lblMascaraCons3;
	private javax.swing.JLabel lblMascaraEnvio;
	private javax.swing.JLabel lblMascaraInut;
	private javax.swing.JLabel lblMascaraRetorno;
	private javax.swing.JLabel lblNrThreadsCanc;
	private javax.swing.JLabel lblNrThreadsEnvio;
	private javax.swing.JLabel lblNrThreadsInut;
	private javax.swing.JLabel lblNrThreadsRetorno;
	private javax.swing.JLabel lblNumProg;
	private javax.swing.JLabel lblPastaEnvio;
	private javax.swing.JLabel lblPastaRetorno;
	private javax.swing.JLabel lblQtde;
	private javax.swing.JLabel lblSenhaSAP;
	private javax.swing.JLabel lblSenhaWS;
	private javax.swing.JLabel lblServiceNameSAP;
	private javax.swing.JLabel lblTempoAverbacao;
	private javax.swing.JLabel lblTempoCanc;
	private javax.swing.JLabel lblTempoEnvio;
	private javax.swing.JLabel lblTempoInut;
	private javax.swing.JLabel lblTempoInut1;
	private javax.swing.JLabel lblTempoInut2;
	private javax.swing.JLabel lblTempoInut3;
	private javax.swing.JLabel lblTempoInut4;
	private javax.swing.JLabel lblTempoInut5;
	private javax.swing.JLabel lblTempoRetorno;
	private javax.swing.JLabel lblTimeoutWS;
	private javax.swing.JLabel lblTimeoutWS1;
	private javax.swing.JLabel lblTipoConexao;
	private javax.swing.JLabel lblTipoEntrada;
	private javax.swing.JLabel lblTipoSaida;
	private javax.swing.JLabel lblURLWS;
	private javax.swing.JLabel lblUsuarioPadraoSAP;
	private javax.swing.JLabel lblUsuarioSAP;
	private javax.swing.JLabel lblUsuarioWS;
	private javax.swing.JLabel lblthreadAverbacao;
	private javax.swing.JLabel lblthreadCons;
	private javax.swing.JLabel lblthreadCons1;
	private javax.swing.JLabel lblthreadCons2;
	/**
	 * Single settings object shared by every binding in the form. carregarParametros creates it
	 * once, before any binding exists. salvarParametros later reads it back whole, so what gets
	 * saved is whatever the bindings have pushed into it, not what is read from the widgets at
	 * save time.
	 */
	private br.com.alnevan.util.Parametros parametros;
	private javax.swing.JPanel pnlArmazenamento;
	private javax.swing.JPanel pnlBuffer;
	private javax.swing.JPanel pnlConfigAvancado;
	private javax.swing.JPanel pnlConfigGeral;
	private javax.swing.JPanel pnlConfigTextoXML;
	private javax.swing.JPanel pnlListenerSAP;
	private javax.swing.JPanel pnlMasks;
	private javax.swing.JPanel pnlSAP;
	private javax.swing.JPanel pnlServerSAP;
	private javax.swing.JPanel pnlThreads;
	private javax.swing.JPanel pnlThreads1;
	private javax.swing.JSpinner spNrThreadsCanc;
	private javax.swing.JSpinner spNrThreadsEnvio;
	private javax.swing.JSpinner spNrThreadsRetorno;
	private javax.swing.JSpinner spQtde;
	private javax.swing.JSpinner spTempoCanc;
	private javax.swing.JSpinner spTempoEnvio;
	private javax.swing.JSpinner spTempoRetorno;
	private javax.swing.JTabbedPane tabPanelGeral;
	private javax.swing.JTextField txtBufferAverbacao;
	private javax.swing.JTextField txtBufferCanc;
	private javax.swing.JTextField txtBufferConsulta;
	private javax.swing.JTextField txtBufferConsultaStatus;
	private javax.swing.JTextField txtBufferContingencia;
	private javax.swing.JTextField txtBufferEnvio;
	private javax.swing.JTextField txtBufferEvento;
	private javax.swing.JTextField txtBufferInut;
	private javax.swing.JTextField txtBufferRetorno;
	private javax.swing.JTextField txtCaracteresEspeciais;
	private javax.swing.JTextField txtClientSAP;
	private javax.swing.JTextField txtHostSAP;
	private javax.swing.JTextField txtIdProg;
	private javax.swing.JTextField txtLanguage;
	private javax.swing.JTextField txtMascaraAverbacao;
	private javax.swing.JTextField txtMascaraConsulta;
	private javax.swing.JTextField txtMascaraConsultaStatus;
	private javax.swing.JTextField txtMascaraEnvio;
	private javax.swing.JTextField txtMascaraEvento;
	private javax.swing.JTextField txtMascaraInut;
	private javax.swing.JTextField txtMascaraRetorno;
	/**
	 * Declared as a spinner despite the txt prefix, like txtNrThreadsCons through txtNrThreadsInut
	 * and the txtTempo fields below. All of them are bound through the spinner's value property,
	 * not text.
	 */
	private javax.swing.JSpinner txtNrThreadsAverbacao;
	private javax.swing.JSpinner txtNrThreadsCons;
	private javax.swing.JSpinner txtNrThreadsConsultaStatus;
	private javax.swing.JSpinner txtNrThreadsEvento;
	private javax.swing.JSpinner txtNrThreadsImpCont;
	private javax.swing.JSpinner txtNrThreadsInut;
	private javax.swing.JTextField txtNumProg;
	private javax.swing.JTextField txtPastaArqEnvio;
	private javax.swing.JTextField txtPastaArqRetorno;
	private javax.swing.JTextField txtPastaEntrada;
	private javax.swing.JTextField txtPastaSaida;
	private javax.swing.JTextField txtRequestTimeOutWS;
	/**
	 * Password fields for the SAP and web service passwords. Each is bound through its text
	 * property to sapPassword or senha, so the typed password reaches parametros as a String.
	 */
	private javax.swing.JPasswordField txtSenhaSAP;
	private javax.swing.JPasswordField txtSenhaWs;
	private javax.swing.JTextField txtServiceSAP;
	private javax.swing.JSpinner txtTempoAverbacao;
	private javax.swing.JSpinner txtTempoConsulta;
	/**
	 * Bound to tempoContingencia, not to a consulta property. It is the contingency row of the
	 * Tempo panel.
	 */
	private javax.swing.JSpinner txtTempoConsulta1;
	private javax.swing.JSpinner txtTempoConsultaStatus;
	private javax.swing.JSpinner txtTempoEvento;
	private javax.swing.JSpinner txtTempoInut;
	private javax.swing.JTextField txtTimeoutWS;
	private javax.swing.JTextField txtURLWS;
	/**
	 * The three admin-named URL fields are bound to WSDLAdmin, WSDLEvento and WSDLAverbacao, in
	 * that order. They sit under the labels "URL Admin:", "URL Evento:" and "URL Averb.:".
	 */
	private javax.swing.JTextField txtURLWSAdmin;
	private javax.swing.JTextField txtURLWSAdmin1;
	private javax.swing.JTextField txtURLWSAdmin2;
	private javax.swing.JTextField txtUsuarioPadraoGeral;
	private javax.swing.JTextField txtUsuarioPadraoSAP;
	private javax.swing.JTextField txtUsuarioSAP;
	private javax.swing.JTextField txtUsuarioWS;
	/**
	 * Collects every binding that initComponents creates. None of them is active until
	 * bindingGroup.bind() runs near the end of that method, so until then the widgets show only
	 * their own initial values.
	 */
	private org.jdesktop.beansbinding.BindingGroup bindingGroup;
	static {
		// Runs once when the class is loaded, before any Config frame exists, so every frame uses
		// the platform look and feel. Any failure is swallowed, and Swing then keeps its default
		// look instead of stopping the program.
		try {
			javax.swing.UIManager.setLookAndFeel(javax.swing.UIManager
					.getSystemLookAndFeelClassName());
		} catch (Exception e) {
			// do nothing
		}
	}

	/**
	 * Creates new form Config
	 */
	public Config() {
		// Uses the field defaults for tipoConfig and nomeArquivo, so this form edits the NFE file
		// with the NFE builder.
		initComponents();
	}
	
	public Config(String tipoConfig) {
		// Both assignments must come before initComponents, because carregarParametros reads
		// tipoConfig and nomeArquivo. In the other order, the form would load the default NFE file
		// while using this type's builder.
		this.tipoConfig = tipoConfig;
		// Builds the file name from the type, for example "cte" gives "integracaoCTE.properties".
		// toUpperCase uses the default locale. A null type throws NullPointerException here,
		// before any window is built.
		this.nomeArquivo = "integracao"+tipoConfig.toUpperCase()+".properties";
		initComponents();
	}

	/**
	 * This method is called from within the constructor to initialize the form.
	 */
	@SuppressWarnings("unchecked")
	// <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
	private void initComponents() {

		// The group must exist before the first binding is added. Every binding below goes into
		// this one group and is activated in a single bind() call.
		bindingGroup = new org.jdesktop.beansbinding.BindingGroup();

		// Must run before any binding is created, because each createAutoBinding call below takes
		// parametros as its source object. Every failure path inside carregarParametros calls
		// System.exit, so control only reaches the next line after a completed load.
		parametros = carregarParametros();

		// Creates all widgets first; configuration, bindings and layout follow. The combos are
		// created as JComboBox<Object> and stored in raw-typed fields, so the string items from
		// the lst getters fit without casts.
		tabPanelGeral = new javax.swing.JTabbedPane();
		pnlConfigGeral = new javax.swing.JPanel();
		jPanel2 = new javax.swing.JPanel();
		lblTipoEntrada = new javax.swing.JLabel();
		lblTipoSaida = new javax.swing.JLabel();
		cbTipoSaida = new javax.swing.JComboBox<Object>();
		cbTipoEntrada = new javax.swing.JComboBox<Object>();
		cbTipoConexao = new javax.swing.JComboBox<Object>();
		jLabel2 = new javax.swing.JLabel();
		jLabel1 = new javax.swing.JLabel();
		jTextField2 = new javax.swing.JTextField();
		jLabel3 = new javax.swing.JLabel();
		lblTipoConexao = new javax.swing.JLabel();
		txtPastaEntrada = new javax.swing.JTextField();
		jButton3 = new javax.swing.JButton();
		txtPastaSaida = new javax.swing.JTextField();
		jButton4 = new javax.swing.JButton();
		jPanel4 = new javax.swing.JPanel();
		lblTimeoutWS = new javax.swing.JLabel();
		txtTimeoutWS = new javax.swing.JTextField();
		lblTimeoutWS1 = new javax.swing.JLabel();
		txtRequestTimeOutWS = new javax.swing.JTextField();
		jPanel5 = new javax.swing.JPanel();
		lblURLWS = new javax.swing.JLabel();
		txtURLWS = new javax.swing.JTextField();
		txtUsuarioWS = new javax.swing.JTextField();
		lblUsuarioWS = new javax.swing.JLabel();
		lblSenhaWS = new javax.swing.JLabel();
		txtSenhaWs = new javax.swing.JPasswordField();
		lblImprimeContigencia1 = new javax.swing.JLabel();
		cbImprimeCont1 = new javax.swing.JComboBox<Object>();
		cbGerarRetErp = new javax.swing.JComboBox<Object>();
		lblGerarRet1 = new javax.swing.JLabel();
		jLabel4 = new javax.swing.JLabel();
		txtURLWSAdmin = new javax.swing.JTextField();
		txtURLWSAdmin1 = new javax.swing.JTextField();
		jLabel5 = new javax.swing.JLabel();
		jLabel6 = new javax.swing.JLabel();
		txtURLWSAdmin2 = new javax.swing.JTextField();
		pnlConfigTextoXML = new javax.swing.JPanel();
		pnlArmazenamento = new javax.swing.JPanel();
		lblPastaEnvio = new javax.swing.JLabel();
		lblPastaRetorno = new javax.swing.JLabel();
		txtPastaArqRetorno = new javax.swing.JTextField();
		txtPastaArqEnvio = new javax.swing.JTextField();
		lblArmazenaArqEnvio = new javax.swing.JLabel();
		cbArmazenaArqEnvio = new javax.swing.JComboBox<Object>();
		lblArmazenaArqRetorno = new javax.swing.JLabel();
		cbArmazenaArqRetorno = new javax.swing.JComboBox<Object>();
		btnFCPastaArqEnvio = new javax.swing.JButton();
		btnFCPastaArqRetorno = new javax.swing.JButton();
		pnlMasks = new javax.swing.JPanel();
		lblMascaraInut = new javax.swing.JLabel();
		lblMascaraRetorno = new javax.swing.JLabel();
		lblMascaraEnvio = new javax.swing.JLabel();
		txtMascaraEnvio = new javax.swing.JTextField();
		txtMascaraRetorno = new javax.swing.JTextField();
		txtMascaraInut = new javax.swing.JTextField();
		txtMascaraConsulta = new javax.swing.JTextField();
		lblMascaraCons = new javax.swing.JLabel();
		lblMascaraCons1 = new javax.swing.JLabel();
		txtMascaraEvento = new javax.swing.JTextField();
		lblMascaraCons2 = new javax.swing.JLabel();
		txtMascaraConsultaStatus = new javax.swing.JTextField();
		lblMascaraCons3 = new javax.swing.JLabel();
		txtMascaraAverbacao = new javax.swing.JTextField();
		pnlSAP = new javax.swing.JPanel();
		pnlListenerSAP = new javax.swing.JPanel();
		lblLinguagemSAP = new javax.swing.JLabel();
		lblIDProg = new javax.swing.JLabel();
		lblNumProg = new javax.swing.JLabel();
		lblQtde = new javax.swing.JLabel();
		txtLanguage = new javax.swing.JTextField();
		txtIdProg = new javax.swing.JTextField();
		txtNumProg = new javax.swing.JTextField();
		spQtde = new javax.swing.JSpinner();
		lblGerarRet = new javax.swing.JLabel();
		cbGerarRet = new javax.swing.JComboBox<Object>();
		pnlServerSAP = new javax.swing.JPanel();
		lblClientSAP = new javax.swing.JLabel();
		lblHostSAP = new javax.swing.JLabel();
		lblServiceNameSAP = new javax.swing.JLabel();
		txtClientSAP = new javax.swing.JTextField();
		txtHostSAP = new javax.swing.JTextField();
		txtServiceSAP = new javax.swing.JTextField();
		jPanel3 = new javax.swing.JPanel();
		lblUsuarioSAP = new javax.swing.JLabel();
		lblSenhaSAP = new javax.swing.JLabel();
		lblUsuarioPadraoSAP = new javax.swing.JLabel();
		txtUsuarioSAP = new javax.swing.JTextField();
		txtUsuarioPadraoSAP = new javax.swing.JTextField();
		txtSenhaSAP = new javax.swing.JPasswordField();
		pnlConfigAvancado = new javax.swing.JPanel();
		pnlBuffer = new javax.swing.JPanel();
		lblBufferEnvio = new javax.swing.JLabel();
		lblBufferRetorno = new javax.swing.JLabel();
		lblBufferCancelamento = new javax.swing.JLabel();
		lblBufferInutilizacao = new javax.swing.JLabel();
		txtBufferEnvio = new javax.swing.JTextField();
		txtBufferContingencia = new javax.swing.JTextField();
		txtBufferRetorno = new javax.swing.JTextField();
		txtBufferCanc = new javax.swing.JTextField();
		txtBufferInut = new javax.swing.JTextField();
		lblBufferConsulta = new javax.swing.JLabel();
		txtBufferConsulta = new javax.swing.JTextField();
		lblTempoInut3 = new javax.swing.JLabel();
		lblBufferConsulta1 = new javax.swing.JLabel();
		txtBufferEvento = new javax.swing.JTextField();
		lblBufferConsulta2 = new javax.swing.JLabel();
		txtBufferConsultaStatus = new javax.swing.JTextField();
		lblBufferAverbacao = new javax.swing.JLabel();
		txtBufferAverbacao = new javax.swing.JTextField();
		pnlThreads = new javax.swing.JPanel();
		lblImpressaoCont = new javax.swing.JLabel();
		lblNrThreadsInut = new javax.swing.JLabel();
		lblNrThreadsCanc = new javax.swing.JLabel();
		lblNrThreadsRetorno = new javax.swing.JLabel();
		lblNrThreadsEnvio = new javax.swing.JLabel();
		spNrThreadsEnvio = new javax.swing.JSpinner();
		spNrThreadsRetorno = new javax.swing.JSpinner();
		txtNrThreadsImpCont = new javax.swing.JSpinner();
		spNrThreadsCanc = new javax.swing.JSpinner();
		txtNrThreadsInut = new javax.swing.JSpinner();
		lblthreadCons = new javax.swing.JLabel();
		txtNrThreadsCons = new javax.swing.JSpinner();
		lblthreadCons1 = new javax.swing.JLabel();
		txtNrThreadsEvento = new javax.swing.JSpinner();
		lblthreadCons2 = new javax.swing.JLabel();
		txtNrThreadsConsultaStatus = new javax.swing.JSpinner();
		lblthreadAverbacao = new javax.swing.JLabel();
		txtNrThreadsAverbacao = new javax.swing.JSpinner();
		pnlThreads1 = new javax.swing.JPanel();
		lblTempoInut = new javax.swing.JLabel();
		lblTempoCanc = new javax.swing.JLabel();
		lblTempoRetorno = new javax.swing.JLabel();
		lblTempoEnvio = new javax.swing.JLabel();
		spTempoEnvio = new javax.swing.JSpinner();
		spTempoRetorno = new javax.swing.JSpinner();
		spTempoCanc = new javax.swing.JSpinner();
		txtTempoInut = new javax.swing.JSpinner();
		lblTempoInut1 = new javax.swing.JLabel();
		txtTempoConsulta = new javax.swing.JSpinner();
		lblTempoInut2 = new javax.swing.JLabel();
		txtTempoConsulta1 = new javax.swing.JSpinner();
		lblTempoInut4 = new javax.swing.JLabel();
		txtTempoEvento = new javax.swing.JSpinner();
		lblTempoInut5 = new javax.swing.JLabel();
		txtTempoConsultaStatus = new javax.swing.JSpinner();
		lblTempoAverbacao = new javax.swing.JLabel();
		txtTempoAverbacao = new javax.swing.JSpinner();
		jPanel6 = new javax.swing.JPanel();
		lblImprimeContigencia2 = new javax.swing.JLabel();
		cbValidaCaracteres = new javax.swing.JComboBox<Object>();
		lblIPSrvPrint1 = new javax.swing.JLabel();
		txtCaracteresEspeciais = new javax.swing.JTextField();
		lblIPSrvPrint2 = new javax.swing.JLabel();
		txtUsuarioPadraoGeral = new javax.swing.JTextField();
		jPanel1 = new javax.swing.JPanel();
		jButton1 = new javax.swing.JButton();
		jButton2 = new javax.swing.JButton();

		// Closing the window from its title bar ends the whole JVM. Cancelar and a successful save
		// only dispose the frame.
		setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);

		// BorderLayout gives the Geral tab three sections: jPanel2 at PAGE_START, jPanel5 in the
		// CENTER and jPanel4 at PAGE_END. The center takes whatever height is left over.
		pnlConfigGeral.setLayout(new java.awt.BorderLayout());

		// Holds the input and output type combos, the connection type, the input and output
		// folders and the line-break character.
		jPanel2.setBorder(javax.swing.BorderFactory.createTitledBorder("Geral"));

		lblTipoEntrada.setText("Tipo Entrada:");

		lblTipoSaida.setText("Tipo Saída:");

		// This 25 by 27 preferred size does not decide the final width. In the layout below,
		// cbTipoSaida shares a non-resizable column with cbTipoEntrada, whose preferred width is
		// set to 499, so both end up the same width.
		cbTipoSaida.setPreferredSize(new java.awt.Dimension(25, 27));

		// First half of the pattern used by every combo here: a JComboBoxBinding fills the items
		// from a getter on this frame, read through ${lstTipoES}. A second binding then ties the
		// selected item to a Parametros property.
		org.jdesktop.beansbinding.ELProperty eLProperty = org.jdesktop.beansbinding.ELProperty
				.create("${lstTipoES}");
		org.jdesktop.swingbinding.JComboBoxBinding jComboBoxBinding = org.jdesktop.swingbinding.SwingBindings
				.createJComboBoxBinding(
						org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
						this, eLProperty, cbTipoSaida);
		// The items binding is added ahead of the selection binding. A non-editable JComboBox
		// ignores setSelectedItem for a value missing from its items, so the list has to be in
		// place when the selection is applied.
		bindingGroup.addBinding(jComboBoxBinding);

		// Second half of the pattern: the combo's selectedItem is tied READ_WRITE to
		// parametros.tipoSaida. Choosing an item writes back to the property, and the property
		// value picks the initial item.
		org.jdesktop.beansbinding.Binding binding = org.jdesktop.beansbinding.Bindings
				.createAutoBinding(
						org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
						parametros, org.jdesktop.beansbinding.ELProperty
								.create("${tipoSaida}"), cbTipoSaida,
						org.jdesktop.beansbinding.BeanProperty
								.create("selectedItem"));
		// The converter sits between the property value and the list string shown in the combo.
		// Without it, the stored value would have to equal one of the item strings exactly to be
		// selected.
		binding.setConverter(new br.com.alnevan.integracao.config.converter.TipoESConverter());
		bindingGroup.addBinding(binding);

		cbTipoEntrada.setFocusCycleRoot(true);
		cbTipoEntrada.setMinimumSize(new java.awt.Dimension(25, 27));
		cbTipoEntrada.setPreferredSize(new java.awt.Dimension(25, 27));

		// The eLProperty and jComboBoxBinding variables are reused. Each assignment makes a new
		// binding object, and the previous one has already been added to the group, so reuse does
		// not disturb earlier bindings.
		eLProperty = org.jdesktop.beansbinding.ELProperty.create("${lstTipoES}");
		jComboBoxBinding = org.jdesktop.swingbinding.SwingBindings
				.createJComboBoxBinding(
						org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
						this, eLProperty, cbTipoEntrada);
		bindingGroup.addBinding(jComboBoxBinding);

		// Ties the input type to tipoEntrada through the same kind of converter as the output
		// type. The EL rules further down read tipoEntrada and tipoSaida, so both combos drive the
		// enabled state of much of the form.
		binding = org.jdesktop.beansbinding.Bindings
				.createAutoBinding(
						org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
						parametros, org.jdesktop.beansbinding.ELProperty
								.create("${tipoEntrada}"), cbTipoEntrada,
						org.jdesktop.beansbinding.BeanProperty
								.create("selectedItem"));
		binding.setConverter(new br.com.alnevan.integracao.config.converter.TipoESConverter());
		bindingGroup.addBinding(binding);

		// Items come from getLstTipoConexao. The selection is tied to tpConexaoBD through
		// TipoConexaoConverter on the next binding.
		cbTipoConexao.setPreferredSize(new java.awt.Dimension(25, 27));

		eLProperty = org.jdesktop.beansbinding.ELProperty
				.create("${lstTipoConexao}");
		jComboBoxBinding = org.jdesktop.swingbinding.SwingBindings
				.createJComboBoxBinding(
						org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
						this, eLProperty, cbTipoConexao);
		bindingGroup.addBinding(jComboBoxBinding);

		binding = org.jdesktop.beansbinding.Bindings
				.createAutoBinding(
						org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
						parametros, org.jdesktop.beansbinding.ELProperty
								.create("${tpConexaoBD}"), cbTipoConexao,
						org.jdesktop.beansbinding.BeanProperty
								.create("selectedItem"));
		binding.setConverter(new br.com.alnevan.integracao.config.converter.TipoConexaoConverter());
		bindingGroup.addBinding(binding);

		// Enables the connection combo only when either type property equals '2'; in EL, '2' is a
		// string literal. Example: tipoEntrada '2' with tipoSaida '0' gives true, so the combo is
		// enabled. With '0' and '3' neither side matches, so it is disabled. The READ_WRITE mode
		// cannot write back through an expression, so in practice this binding only reads.
		binding = org.jdesktop.beansbinding.Bindings
				.createAutoBinding(
						org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
						parametros,
						org.jdesktop.beansbinding.ELProperty
								.create("${tipoEntrada == '2' || tipoSaida == '2'}"),
						cbTipoConexao, org.jdesktop.beansbinding.BeanProperty
								.create("enabled"));
		bindingGroup.addBinding(binding);

		jLabel2.setText("Pasta Entrada:");

		jLabel1.setText("Pasta Saída:");

		// The line-break setting is edited as plain text in charQuebraLinha. The layout gives this
		// field a fixed width of 24.
		binding = org.jdesktop.beansbinding.Bindings
				.createAutoBinding(
						org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
						parametros, org.jdesktop.beansbinding.ELProperty
								.create("${charQuebraLinha}"), jTextField2,
						org.jdesktop.beansbinding.BeanProperty.create("text"));
		bindingGroup.addBinding(binding);

		jLabel3.setText("Quebra de linha:");

		lblTipoConexao.setText("Tipo de Conexão:");

		// Input folder text, bound to dataIn. jButton3 can fill it from a directory chooser
		// instead of typing.
		binding = org.jdesktop.beansbinding.Bindings
				.createAutoBinding(
						org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
						parametros, org.jdesktop.beansbinding.ELProperty
								.create("${dataIn}"), txtPastaEntrada,
						org.jdesktop.beansbinding.BeanProperty.create("text"));
		bindingGroup.addBinding(binding);

		jButton3.setText("...");
		// The chooser handler only calls setText on txtPastaEntrada. The READ_WRITE binding above
		// is what carries that path on into dataIn.
		jButton3.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				bnFCPastaEntradaActionPerformed(evt);
			}
		});

		// Output folder text, bound to dataOut. jButton4 fills it the same way jButton3 fills the
		// input folder.
		binding = org.jdesktop.beansbinding.Bindings
				.createAutoBinding(
						org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
						parametros, org.jdesktop.beansbinding.ELProperty
								.create("${dataOut}"), txtPastaSaida,
						org.jdesktop.beansbinding.BeanProperty.create("text"));
		bindingGroup.addBinding(binding);

		jButton4.setText("...");
		// Opens the directory chooser for the output folder; the result reaches dataOut through
		// the text binding.
		jButton4.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				bnFCPastaSaidaActionPerformed(evt);
			}
		});

		// The horizontal layout places three row groups side by side in columns. The type rows use
		// a label column plus a 499-wide combo column. The connection and folder rows use a label
		// column, a field column (txtPastaEntrada preferred 455) and a column for the "..."
		// buttons (jButton3 fixed at 32). The line-break row sits last.
		javax.swing.GroupLayout jPanel2Layout = new javax.swing.GroupLayout(
				jPanel2);
		jPanel2.setLayout(jPanel2Layout);
		jPanel2Layout
				.setHorizontalGroup(jPanel2Layout
						.createParallelGroup(
								javax.swing.GroupLayout.Alignment.LEADING)
						.addGroup(
								jPanel2Layout
										.createSequentialGroup()
										.addGroup(
												jPanel2Layout
														.createParallelGroup(
																javax.swing.GroupLayout.Alignment.LEADING)
														.addGroup(
																jPanel2Layout
																		.createSequentialGroup()
																		.addGroup(
																				jPanel2Layout
																						.createParallelGroup(
																								javax.swing.GroupLayout.Alignment.LEADING)
																						.addGroup(
																								jPanel2Layout
																										.createSequentialGroup()
																										.addGap(2,
																												2,
																												2)
																										.addComponent(
																												lblTipoEntrada))
																						.addComponent(
																								lblTipoSaida,
																								javax.swing.GroupLayout.PREFERRED_SIZE,
																								85,
																								javax.swing.GroupLayout.PREFERRED_SIZE))
																		.addPreferredGap(
																				javax.swing.LayoutStyle.ComponentPlacement.RELATED)
																		.addGroup(
																				jPanel2Layout
																						.createParallelGroup(
																								javax.swing.GroupLayout.Alignment.TRAILING,
																								false)
																						.addComponent(
																								cbTipoSaida,
																								javax.swing.GroupLayout.Alignment.LEADING,
																								0,
																								javax.swing.GroupLayout.DEFAULT_SIZE,
																								Short.MAX_VALUE)
																						.addComponent(
																								cbTipoEntrada,
																								javax.swing.GroupLayout.Alignment.LEADING,
																								javax.swing.GroupLayout.PREFERRED_SIZE,
																								499,
																								javax.swing.GroupLayout.PREFERRED_SIZE)))
														.addGroup(
																jPanel2Layout
																		.createSequentialGroup()
																		.addGroup(
																				jPanel2Layout
																						.createParallelGroup(
																								javax.swing.GroupLayout.Alignment.LEADING)
																						.addComponent(
																								lblTipoConexao)
																						.addComponent(
																								jLabel2)
																						.addComponent(
																								jLabel1))
																		.addPreferredGap(
																				javax.swing.LayoutStyle.ComponentPlacement.RELATED)
																		.addGroup(
																				jPanel2Layout
																						.createParallelGroup(
																								javax.swing.GroupLayout.Alignment.LEADING,
																								false)
																						.addComponent(
																								cbTipoConexao,
																								0,
																								javax.swing.GroupLayout.DEFAULT_SIZE,
																								Short.MAX_VALUE)
																						.addComponent(
																								txtPastaSaida)
																						.addComponent(
																								txtPastaEntrada,
																								javax.swing.GroupLayout.PREFERRED_SIZE,
																								455,
																								javax.swing.GroupLayout.PREFERRED_SIZE))
																		.addPreferredGap(
																				javax.swing.LayoutStyle.ComponentPlacement.RELATED)
																		.addGroup(
																				jPanel2Layout
																						.createParallelGroup(
																								javax.swing.GroupLayout.Alignment.LEADING,
																								false)
																						.addComponent(
																								jButton4,
																								0,
																								0,
																								Short.MAX_VALUE)
																						.addComponent(
																								jButton3,
																								javax.swing.GroupLayout.PREFERRED_SIZE,
																								32,
																								javax.swing.GroupLayout.PREFERRED_SIZE)))
														.addGroup(
																jPanel2Layout
																		.createSequentialGroup()
																		.addComponent(
																				jLabel3)
																		.addPreferredGap(
																				javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
																		.addComponent(
																				jTextField2,
																				javax.swing.GroupLayout.PREFERRED_SIZE,
																				24,
																				javax.swing.GroupLayout.PREFERRED_SIZE)))
										.addContainerGap(
												javax.swing.GroupLayout.DEFAULT_SIZE,
												Short.MAX_VALUE)));
		// Vertical order is: input type, output type, connection type, input folder, output
		// folder, then line break, each row baseline-aligned. The only stretchable gap is the one
		// before the output folder row, so extra height collects there.
		jPanel2Layout
				.setVerticalGroup(jPanel2Layout
						.createParallelGroup(
								javax.swing.GroupLayout.Alignment.LEADING)
						.addGroup(
								jPanel2Layout
										.createSequentialGroup()
										.addGroup(
												jPanel2Layout
														.createParallelGroup(
																javax.swing.GroupLayout.Alignment.BASELINE)
														.addComponent(
																lblTipoEntrada)
														.addComponent(
																cbTipoEntrada,
																javax.swing.GroupLayout.PREFERRED_SIZE,
																22,
																javax.swing.GroupLayout.PREFERRED_SIZE))
										.addPreferredGap(
												javax.swing.LayoutStyle.ComponentPlacement.RELATED)
										.addGroup(
												jPanel2Layout
														.createParallelGroup(
																javax.swing.GroupLayout.Alignment.BASELINE)
														.addComponent(
																cbTipoSaida,
																javax.swing.GroupLayout.PREFERRED_SIZE,
																22,
																javax.swing.GroupLayout.PREFERRED_SIZE)
														.addComponent(
																lblTipoSaida))
										.addPreferredGap(
												javax.swing.LayoutStyle.ComponentPlacement.RELATED)
										.addGroup(
												jPanel2Layout
														.createParallelGroup(
																javax.swing.GroupLayout.Alignment.BASELINE)
														.addComponent(
																cbTipoConexao,
																javax.swing.GroupLayout.PREFERRED_SIZE,
																22,
																javax.swing.GroupLayout.PREFERRED_SIZE)
														.addComponent(
																lblTipoConexao))
										.addPreferredGap(
												javax.swing.LayoutStyle.ComponentPlacement.RELATED)
										.addGroup(
												jPanel2Layout
														.createParallelGroup(
																javax.swing.GroupLayout.Alignment.BASELINE)
														.addComponent(jLabel2)
														.addComponent(
																txtPastaEntrada,
																javax.swing.GroupLayout.PREFERRED_SIZE,
																javax.swing.GroupLayout.DEFAULT_SIZE,
																javax.swing.GroupLayout.PREFERRED_SIZE)
														.addComponent(jButton3))
										.addPreferredGap(
												javax.swing.LayoutStyle.ComponentPlacement.RELATED,
												javax.swing.GroupLayout.DEFAULT_SIZE,
												Short.MAX_VALUE)
										.addGroup(
												jPanel2Layout
														.createParallelGroup(
																javax.swing.GroupLayout.Alignment.LEADING)
														.addComponent(jLabel1)
														.addGroup(
																jPanel2Layout
																		.createParallelGroup(
																				javax.swing.GroupLayout.Alignment.BASELINE)
																		.addComponent(
																				txtPastaSaida,
																				javax.swing.GroupLayout.PREFERRED_SIZE,
																				javax.swing.GroupLayout.DEFAULT_SIZE,
																				javax.swing.GroupLayout.PREFERRED_SIZE)
																		.addComponent(
																				jButton4)))
										.addGap(4, 4, 4)
										.addGroup(
												jPanel2Layout
														.createParallelGroup(
																javax.swing.GroupLayout.Alignment.BASELINE)
														.addComponent(jLabel3,
																javax.swing.GroupLayout.PREFERRED_SIZE,
																14,
																javax.swing.GroupLayout.PREFERRED_SIZE)
														.addComponent(
																jTextField2,
																javax.swing.GroupLayout.PREFERRED_SIZE,
																javax.swing.GroupLayout.DEFAULT_SIZE,
																javax.swing.GroupLayout.PREFERRED_SIZE))
										.addContainerGap()));

		// Puts the general settings at the top of the Geral tab.
		pnlConfigGeral.add(jPanel2, java.awt.BorderLayout.PAGE_START);

		// Holds the two web service timeouts, each edited as free text.
		jPanel4.setBorder(javax.swing.BorderFactory.createTitledBorder("Conexão"));

		lblTimeoutWS.setText("Timeout Connection: ");

		// Bound to timeOutWS as text. The layout gives the field a fixed 31-pixel width beside a
		// 111-pixel label.
		binding = org.jdesktop.beansbinding.Bindings
				.createAutoBinding(
						org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
						parametros, org.jdesktop.beansbinding.ELProperty
								.create("${timeOutWS}"), txtTimeoutWS,
						org.jdesktop.beansbinding.BeanProperty.create("text"));
		bindingGroup.addBinding(binding);

		lblTimeoutWS1.setText("Request Timeout: ");

		// Bound to requestTimeOutWS as text, with the same 111 and 31 sizes as the timeout row
		// above it.
		binding = org.jdesktop.beansbinding.Bindings
				.createAutoBinding(
						org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
						parametros, org.jdesktop.beansbinding.ELProperty
								.create("${requestTimeOutWS}"),
						txtRequestTimeOutWS,
						org.jdesktop.beansbinding.BeanProperty.create("text"));
		bindingGroup.addBinding(binding);

		// Both timeout rows share a label column and a field column. A trailing gap that can grow
		// from 0 up to 442 takes up the rest of the width, so the fields stay small.
		javax.swing.GroupLayout jPanel4Layout = new javax.swing.GroupLayout(
				jPanel4);
		jPanel4.setLayout(jPanel4Layout);
		jPanel4Layout
				.setHorizontalGroup(jPanel4Layout
						.createParallelGroup(
								javax.swing.GroupLayout.Alignment.LEADING)
						.addGroup(
								jPanel4Layout
										.createSequentialGroup()
										.addGroup(
												jPanel4Layout
														.createParallelGroup(
																javax.swing.GroupLayout.Alignment.LEADING)
														.addGroup(
																jPanel4Layout
																		.createSequentialGroup()
																		.addComponent(
																				lblTimeoutWS,
																				javax.swing.GroupLayout.PREFERRED_SIZE,
																				111,
																				javax.swing.GroupLayout.PREFERRED_SIZE)
																		.addPreferredGap(
																				javax.swing.LayoutStyle.ComponentPlacement.RELATED)
																		.addComponent(
																				txtTimeoutWS,
																				javax.swing.GroupLayout.PREFERRED_SIZE,
																				31,
																				javax.swing.GroupLayout.PREFERRED_SIZE))
														.addGroup(
																jPanel4Layout
																		.createSequentialGroup()
																		.addComponent(
																				lblTimeoutWS1,
																				javax.swing.GroupLayout.PREFERRED_SIZE,
																				111,
																				javax.swing.GroupLayout.PREFERRED_SIZE)
																		.addPreferredGap(
																				javax.swing.LayoutStyle.ComponentPlacement.RELATED)
																		.addComponent(
																				txtRequestTimeOutWS,
																				javax.swing.GroupLayout.PREFERRED_SIZE,
																				31,
																				javax.swing.GroupLayout.PREFERRED_SIZE)))
										.addGap(0, 442, Short.MAX_VALUE)));
		// Stacks the two timeout rows with a related gap. A bottom gap that can shrink to 0 keeps
		// the panel short.
		jPanel4Layout
				.setVerticalGroup(jPanel4Layout
						.createParallelGroup(
								javax.swing.GroupLayout.Alignment.LEADING)
						.addGroup(
								jPanel4Layout
										.createSequentialGroup()
										.addGroup(
												jPanel4Layout
														.createParallelGroup(
																javax.swing.GroupLayout.Alignment.BASELINE)
														.addComponent(
																txtTimeoutWS,
																javax.swing.GroupLayout.PREFERRED_SIZE,
																javax.swing.GroupLayout.DEFAULT_SIZE,
																javax.swing.GroupLayout.PREFERRED_SIZE)
														.addComponent(
																lblTimeoutWS))
										.addPreferredGap(
												javax.swing.LayoutStyle.ComponentPlacement.RELATED)
										.addGroup(
												jPanel4Layout
														.createParallelGroup(
																javax.swing.GroupLayout.Alignment.BASELINE)
														.addComponent(
																lblTimeoutWS1)
														.addComponent(
																txtRequestTimeOutWS,
																javax.swing.GroupLayout.PREFERRED_SIZE,
																javax.swing.GroupLayout.DEFAULT_SIZE,
																javax.swing.GroupLayout.PREFERRED_SIZE))
										.addGap(0, 11, Short.MAX_VALUE)));

		// Puts the timeouts at the bottom of the Geral tab.
		pnlConfigGeral.add(jPanel4, java.awt.BorderLayout.PAGE_END);

		// Holds the four service URLs, the user and password, and two yes/no switches.
		jPanel5.setBorder(javax.swing.BorderFactory.createTitledBorder("Web Service"));

		lblURLWS.setText("URL:");

		// Main service URL, bound to the WSDL property. The EL name is upper case, so Beans
		// Binding resolves it through the matching getter and setter on Parametros.
		binding = org.jdesktop.beansbinding.Bindings
				.createAutoBinding(
						org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
						parametros, org.jdesktop.beansbinding.ELProperty
								.create("${WSDL}"), txtURLWS,
						org.jdesktop.beansbinding.BeanProperty.create("text"));
		bindingGroup.addBinding(binding);

		// Web service user, bound to usuario. The action listener added below does nothing.
		binding = org.jdesktop.beansbinding.Bindings
				.createAutoBinding(
						org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
						parametros, org.jdesktop.beansbinding.ELProperty
								.create("${usuario}"), txtUsuarioWS,
						org.jdesktop.beansbinding.BeanProperty.create("text"));
		bindingGroup.addBinding(binding);

		txtUsuarioWS.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				txtUsuarioWSActionPerformed(evt);
			}
		});

		lblUsuarioWS.setText("Usuário:");

		lblSenhaWS.setText("Senha:");

		// The password field's text property is bound to senha. That means the password is kept as
		// a String in parametros and is written to the properties file along with everything else.
		binding = org.jdesktop.beansbinding.Bindings
				.createAutoBinding(
						org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
						parametros, org.jdesktop.beansbinding.ELProperty
								.create("${senha}"), txtSenhaWs,
						org.jdesktop.beansbinding.BeanProperty.create("text"));
		bindingGroup.addBinding(binding);

		// Label for cbImprimeCont1, the combo bound to logSoap.
		lblImprimeContigencia1.setText("Ativar Log SOAP?");

		cbImprimeCont1.setPreferredSize(new java.awt.Dimension(25, 27));

		// Yes/no items for the SOAP log combo.
		eLProperty = org.jdesktop.beansbinding.ELProperty.create("${lstSN}");
		jComboBoxBinding = org.jdesktop.swingbinding.SwingBindings
				.createJComboBoxBinding(
						org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
						this, eLProperty, cbImprimeCont1);
		bindingGroup.addBinding(jComboBoxBinding);

		// Ties logSoap to the Sim/Não choice through SNConverter, which maps between the stored
		// value and the two list strings.
		binding = org.jdesktop.beansbinding.Bindings
				.createAutoBinding(
						org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
						parametros, org.jdesktop.beansbinding.ELProperty
								.create("${logSoap}"), cbImprimeCont1,
						org.jdesktop.beansbinding.BeanProperty
								.create("selectedItem"));
		binding.setConverter(new br.com.alnevan.integracao.config.converter.SNConverter());
		bindingGroup.addBinding(binding);

		cbImprimeCont1.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				cbImprimeCont1ActionPerformed(evt);
			}
		});

		// Yes/no items for cbGerarRetErp.
		eLProperty = org.jdesktop.beansbinding.ELProperty.create("${lstSN}");
		jComboBoxBinding = org.jdesktop.swingbinding.SwingBindings
				.createJComboBoxBinding(
						org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
						this, eLProperty, cbGerarRetErp);
		bindingGroup.addBinding(jComboBoxBinding);

		// Ties geraErroRetorno to the combo beside the label "Gerar retorno quando erro no
		// retorno?".
		binding = org.jdesktop.beansbinding.Bindings
				.createAutoBinding(
						org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
						parametros, org.jdesktop.beansbinding.ELProperty
								.create("${geraErroRetorno}"), cbGerarRetErp,
						org.jdesktop.beansbinding.BeanProperty
								.create("selectedItem"));
		binding.setConverter(new br.com.alnevan.integracao.config.converter.SNConverter());
		bindingGroup.addBinding(binding);

		lblGerarRet1.setText("Gerar retorno quando erro no retorno?");

		jLabel4.setText("URL Admin:");

		// Admin URL, bound to WSDLAdmin.
		binding = org.jdesktop.beansbinding.Bindings
				.createAutoBinding(
						org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
						parametros, org.jdesktop.beansbinding.ELProperty
								.create("${WSDLAdmin}"), txtURLWSAdmin,
						org.jdesktop.beansbinding.BeanProperty.create("text"));
		bindingGroup.addBinding(binding);

		// Event URL, bound to WSDLEvento, under the label "URL Evento:".
		binding = org.jdesktop.beansbinding.Bindings
				.createAutoBinding(
						org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
						parametros, org.jdesktop.beansbinding.ELProperty
								.create("${WSDLEvento}"), txtURLWSAdmin1,
						org.jdesktop.beansbinding.BeanProperty.create("text"));
		bindingGroup.addBinding(binding);

		txtURLWSAdmin1.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				txtURLWSAdmin1ActionPerformed(evt);
			}
		});

		jLabel5.setText("URL Evento:");

		jLabel6.setText("URL Averb.:");

		// This text is set before bindingGroup.bind() runs. When the group binds, the READ_WRITE
		// binding below refreshes the field from WSDLAverbacao, so the fixed text is only the
		// field's value until then.
		txtURLWSAdmin2.setText("https://integrador.example/servicenfe/WSAverbacao?wsdl");

		// Bound to WSDLAverbacao, under the label "URL Averb.:".
		binding = org.jdesktop.beansbinding.Bindings
				.createAutoBinding(
						org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
						parametros, org.jdesktop.beansbinding.ELProperty
								.create("${WSDLAverbacao}"), txtURLWSAdmin2,
						org.jdesktop.beansbinding.BeanProperty.create("text"));
		bindingGroup.addBinding(binding);

		txtURLWSAdmin2.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				txtURLWSAdmin2ActionPerformed(evt);
			}
		});

		// Horizontal layout: a label column for URL, Admin, Evento and Usuário, and a 503-wide
		// stretchable column for the four URL fields. Below them, the user and password fields
		// (127 wide) are followed by the two yes/no labels and 65-wide combos. lblSenhaWS has its
		// own group with a fixed 518 gap after it.
		javax.swing.GroupLayout jPanel5Layout = new javax.swing.GroupLayout(
				jPanel5);
		jPanel5.setLayout(jPanel5Layout);
		jPanel5Layout
				.setHorizontalGroup(jPanel5Layout
						.createParallelGroup(
								javax.swing.GroupLayout.Alignment.LEADING)
						.addGroup(
								jPanel5Layout
										.createSequentialGroup()
										.addContainerGap()
										.addGroup(
												jPanel5Layout
														.createParallelGroup(
																javax.swing.GroupLayout.Alignment.LEADING)
														.addGroup(
																jPanel5Layout
																		.createSequentialGroup()
																		.addComponent(
																				lblSenhaWS,
																				javax.swing.GroupLayout.DEFAULT_SIZE,
																				60,
																				Short.MAX_VALUE)
																		.addGap(518,
																				518,
																				518))
														.addGroup(
																javax.swing.GroupLayout.Alignment.TRAILING,
																jPanel5Layout
																		.createSequentialGroup()
																		.addGroup(
																				jPanel5Layout
																						.createParallelGroup(
																								javax.swing.GroupLayout.Alignment.LEADING)
																						.addGroup(
																								jPanel5Layout
																										.createSequentialGroup()
																										.addGroup(
																												jPanel5Layout
																														.createParallelGroup(
																																javax.swing.GroupLayout.Alignment.LEADING)
																														.addComponent(
																																lblURLWS,
																																javax.swing.GroupLayout.PREFERRED_SIZE,
																																59,
																																javax.swing.GroupLayout.PREFERRED_SIZE)
																														.addComponent(
																																jLabel4)
																														.addComponent(
																																jLabel5)
																														.addComponent(
																																lblUsuarioWS,
																																javax.swing.GroupLayout.DEFAULT_SIZE,
																																71,
																																Short.MAX_VALUE))
																										.addPreferredGap(
																												javax.swing.LayoutStyle.ComponentPlacement.RELATED))
																						.addGroup(
																								jPanel5Layout
																										.createSequentialGroup()
																										.addComponent(
																												jLabel6)
																										.addGap(14,
																												14,
																												14)))
																		.addGroup(
																				jPanel5Layout
																						.createParallelGroup(
																								javax.swing.GroupLayout.Alignment.LEADING)
																						.addComponent(
																								txtURLWSAdmin2,
																								javax.swing.GroupLayout.DEFAULT_SIZE,
																								503,
																								Short.MAX_VALUE)
																						.addComponent(
																								txtURLWSAdmin,
																								javax.swing.GroupLayout.DEFAULT_SIZE,
																								503,
																								Short.MAX_VALUE)
																						.addComponent(
																								txtURLWS,
																								javax.swing.GroupLayout.DEFAULT_SIZE,
																								503,
																								Short.MAX_VALUE)
																						.addComponent(
																								txtURLWSAdmin1,
																								javax.swing.GroupLayout.Alignment.TRAILING,
																								javax.swing.GroupLayout.DEFAULT_SIZE,
																								503,
																								Short.MAX_VALUE)
																						.addGroup(
																								javax.swing.GroupLayout.Alignment.TRAILING,
																								jPanel5Layout
																										.createSequentialGroup()
																										.addPreferredGap(
																												javax.swing.LayoutStyle.ComponentPlacement.RELATED)
																										.addGroup(
																												jPanel5Layout
																														.createParallelGroup(
																																javax.swing.GroupLayout.Alignment.TRAILING,
																																false)
																														.addComponent(
																																txtUsuarioWS)
																														.addComponent(
																																txtSenhaWs,
																																javax.swing.GroupLayout.DEFAULT_SIZE,
																																127,
																																Short.MAX_VALUE))
																										.addPreferredGap(
																												javax.swing.LayoutStyle.ComponentPlacement.RELATED,
																												51,
																												Short.MAX_VALUE)
																										.addGroup(
																												jPanel5Layout
																														.createParallelGroup(
																																javax.swing.GroupLayout.Alignment.LEADING)
																														.addComponent(
																																lblImprimeContigencia1,
																																javax.swing.GroupLayout.Alignment.TRAILING,
																																javax.swing.GroupLayout.PREFERRED_SIZE,
																																92,
																																javax.swing.GroupLayout.PREFERRED_SIZE)
																														.addComponent(
																																lblGerarRet1,
																																javax.swing.GroupLayout.Alignment.TRAILING))
																										.addPreferredGap(
																												javax.swing.LayoutStyle.ComponentPlacement.RELATED)
																										.addGroup(
																												jPanel5Layout
																														.createParallelGroup(
																																javax.swing.GroupLayout.Alignment.LEADING)
																														.addComponent(
																																cbImprimeCont1,
																																javax.swing.GroupLayout.PREFERRED_SIZE,
																																65,
																																javax.swing.GroupLayout.PREFERRED_SIZE)
																														.addComponent(
																																cbGerarRetErp,
																																javax.swing.GroupLayout.PREFERRED_SIZE,
																																65,
																																javax.swing.GroupLayout.PREFERRED_SIZE))
																										.addGap(69,
																												69,
																												69)))))));
		// Vertical order: the four URL rows, an unrelated gap, then two rows. The first pairs the
		// ERP error-return combo with the user field; the second pairs the SOAP log combo with the
		// password field.
		jPanel5Layout
				.setVerticalGroup(jPanel5Layout
						.createParallelGroup(
								javax.swing.GroupLayout.Alignment.LEADING)
						.addGroup(
								jPanel5Layout
										.createSequentialGroup()
										.addGroup(
												jPanel5Layout
														.createParallelGroup(
																javax.swing.GroupLayout.Alignment.BASELINE)
														.addComponent(lblURLWS)
														.addComponent(
																txtURLWS,
																javax.swing.GroupLayout.PREFERRED_SIZE,
																javax.swing.GroupLayout.DEFAULT_SIZE,
																javax.swing.GroupLayout.PREFERRED_SIZE))
										.addPreferredGap(
												javax.swing.LayoutStyle.ComponentPlacement.RELATED)
										.addGroup(
												jPanel5Layout
														.createParallelGroup(
																javax.swing.GroupLayout.Alignment.BASELINE)
														.addComponent(
																txtURLWSAdmin,
																javax.swing.GroupLayout.PREFERRED_SIZE,
																javax.swing.GroupLayout.DEFAULT_SIZE,
																javax.swing.GroupLayout.PREFERRED_SIZE)
														.addComponent(jLabel4))
										.addPreferredGap(
												javax.swing.LayoutStyle.ComponentPlacement.RELATED)
										.addGroup(
												jPanel5Layout
														.createParallelGroup(
																javax.swing.GroupLayout.Alignment.BASELINE)
														.addComponent(
																txtURLWSAdmin1,
																javax.swing.GroupLayout.PREFERRED_SIZE,
																javax.swing.GroupLayout.DEFAULT_SIZE,
																javax.swing.GroupLayout.PREFERRED_SIZE)
														.addComponent(jLabel5))
										.addPreferredGap(
												javax.swing.LayoutStyle.ComponentPlacement.RELATED)
										.addGroup(
												jPanel5Layout
														.createParallelGroup(
																javax.swing.GroupLayout.Alignment.BASELINE)
														.addComponent(jLabel6)
														.addComponent(
																txtURLWSAdmin2,
																javax.swing.GroupLayout.PREFERRED_SIZE,
																javax.swing.GroupLayout.DEFAULT_SIZE,
																javax.swing.GroupLayout.PREFERRED_SIZE))
										.addPreferredGap(
												javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
										.addGroup(
												jPanel5Layout
														.createParallelGroup(
																javax.swing.GroupLayout.Alignment.TRAILING)
														.addGroup(
																jPanel5Layout
																		.createSequentialGroup()
																		.addGroup(
																				jPanel5Layout
																						.createParallelGroup(
																								javax.swing.GroupLayout.Alignment.BASELINE)
																						.addComponent(
																								lblGerarRet1,
																								javax.swing.GroupLayout.PREFERRED_SIZE,
																								22,
																								javax.swing.GroupLayout.PREFERRED_SIZE)
																						.addComponent(
																								cbGerarRetErp,
																								javax.swing.GroupLayout.PREFERRED_SIZE,
																								javax.swing.GroupLayout.DEFAULT_SIZE,
																								javax.swing.GroupLayout.PREFERRED_SIZE))
																		.addGap(6,
																				6,
																				6))
														.addGroup(
																jPanel5Layout
																		.createSequentialGroup()
																		.addGroup(
																				jPanel5Layout
																						.createParallelGroup(
																								javax.swing.GroupLayout.Alignment.BASELINE)
																						.addComponent(
																								lblUsuarioWS)
																						.addComponent(
																								txtUsuarioWS,
																								javax.swing.GroupLayout.PREFERRED_SIZE,
																								javax.swing.GroupLayout.DEFAULT_SIZE,
																								javax.swing.GroupLayout.PREFERRED_SIZE))
																		.addPreferredGap(
																				javax.swing.LayoutStyle.ComponentPlacement.RELATED)))
										.addGroup(
												jPanel5Layout
														.createParallelGroup(
																javax.swing.GroupLayout.Alignment.TRAILING)
														.addGroup(
																jPanel5Layout
																		.createParallelGroup(
																				javax.swing.GroupLayout.Alignment.BASELINE)
																		.addComponent(
																				lblSenhaWS)
																		.addComponent(
																				txtSenhaWs,
																				javax.swing.GroupLayout.PREFERRED_SIZE,
																				javax.swing.GroupLayout.DEFAULT_SIZE,
																				javax.swing.GroupLayout.PREFERRED_SIZE))
														.addGroup(
																jPanel5Layout
																		.createParallelGroup(
																				javax.swing.GroupLayout.Alignment.BASELINE)
																		.addComponent(
																				lblImprimeContigencia1)
																		.addComponent(
																				cbImprimeCont1,
																				javax.swing.GroupLayout.PREFERRED_SIZE,
																				20,
																				javax.swing.GroupLayout.PREFERRED_SIZE)))
										.addContainerGap(
												javax.swing.GroupLayout.DEFAULT_SIZE,
												Short.MAX_VALUE)));

		// Gives the web service panel the center of the Geral tab, between the general section and
		// the timeouts, so it receives the leftover height.
		pnlConfigGeral.add(jPanel5, java.awt.BorderLayout.CENTER);

		// Geral is the first tab, so it shows when the form opens.
		tabPanelGeral.addTab("Geral", pnlConfigGeral);

		// Calling setEnabled(false) on a JPanel does not disable the components inside it. The
		// fields on this tab are still switched on and off only by their own enabled bindings.
		pnlConfigTextoXML.setEnabled(false);

		// Holds the two storage combos and the two storage folder rows.
		pnlArmazenamento
				.setBorder(javax.swing.BorderFactory.createTitledBorder("Armazenamento"));
		// These maximum and preferred sizes are not the final size. The parent layout adds this
		// panel with an explicit 145-pixel height and a 611-pixel width.
		pnlArmazenamento.setMaximumSize(new java.awt.Dimension(
				32767, 100));
		pnlArmazenamento.setPreferredSize(new java.awt.Dimension(756, 100));

		lblPastaEnvio.setText("Pasta Envio: ");

		lblPastaRetorno.setText("Pasta Retorno: ");

		// Folder for stored return files, bound to pastaArmazenamentoRet.
		binding = org.jdesktop.beansbinding.Bindings
				.createAutoBinding(
						org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
						parametros,
						org.jdesktop.beansbinding.ELProperty
								.create("${pastaArmazenamentoRet}"),
						txtPastaArqRetorno,
						org.jdesktop.beansbinding.BeanProperty.create("text"));
		bindingGroup.addBinding(binding);

		// Enables the return folder field unless tipoArmazenamentoRet equals '0'. Example: '0'
		// disables it, and any other value enables it.
		binding = org.jdesktop.beansbinding.Bindings
				.createAutoBinding(
						org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
						parametros,
						org.jdesktop.beansbinding.ELProperty
								.create("${(tipoArmazenamentoRet != '0')}"),
						txtPastaArqRetorno,
						org.jdesktop.beansbinding.BeanProperty.create("enabled"));
		bindingGroup.addBinding(binding);

		// Folder for stored sent files, bound to pastaArmazenamento.
		binding = org.jdesktop.beansbinding.Bindings
				.createAutoBinding(
						org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
						parametros, org.jdesktop.beansbinding.ELProperty
								.create("${pastaArmazenamento}"),
						txtPastaArqEnvio,
						org.jdesktop.beansbinding.BeanProperty.create("text"));
		bindingGroup.addBinding(binding);

		// Same rule as the return folder, keyed on tipoArmazenamento. This field checks only the
		// storage setting, not the input or output types.
		binding = org.jdesktop.beansbinding.Bindings
				.createAutoBinding(
						org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
						parametros,
						org.jdesktop.beansbinding.ELProperty
								.create("${(tipoArmazenamento != '0')}"),
						txtPastaArqEnvio,
						org.jdesktop.beansbinding.BeanProperty.create("enabled"));
		bindingGroup.addBinding(binding);

		txtPastaArqEnvio.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				txtPastaArqEnvioActionPerformed(evt);
			}
		});

		lblArmazenaArqEnvio.setText("Armazenar Arquivo de Envio?");

		// As with the other combos, the preferred size is small and the layout stretches the combo
		// across its column, preferring 421.
		cbArmazenaArqEnvio.setPreferredSize(new java.awt.Dimension(25, 27));

		// Items come from getLstTipoArmazenamento: three storage choices.
		eLProperty = org.jdesktop.beansbinding.ELProperty
				.create("${lstTipoArmazenamento}");
		jComboBoxBinding = org.jdesktop.swingbinding.SwingBindings
				.createJComboBoxBinding(
						org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
						this, eLProperty, cbArmazenaArqEnvio);
		bindingGroup.addBinding(jComboBoxBinding);

		// Ties tipoArmazenamento to the chosen storage option through TipoArmazenamentoConverter.
		// The folder field and its button read that same property in their enabled rules.
		binding = org.jdesktop.beansbinding.Bindings
				.createAutoBinding(
						org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
						parametros,
						org.jdesktop.beansbinding.ELProperty
								.create("${tipoArmazenamento}"),
						cbArmazenaArqEnvio,
						org.jdesktop.beansbinding.BeanProperty
								.create("selectedItem"));
		binding.setConverter(new br.com.alnevan.integracao.config.converter.TipoArmazenamentoConverter());
		bindingGroup.addBinding(binding);

		// Enables the combo when either type property equals '0', '1', '4' or '5'. Example:
		// tipoEntrada '2' with tipoSaida '3' gives false, so the combo is disabled. tipoEntrada
		// '5' with anything gives true.
		binding = org.jdesktop.beansbinding.Bindings
				.createAutoBinding(
						org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
						parametros,
						org.jdesktop.beansbinding.ELProperty
								.create("${(tipoEntrada == '0' || tipoSaida == '0' ) || (tipoEntrada == '1' || tipoSaida == '1' ) || (tipoEntrada == '4' || tipoSaida == '4' ) || (tipoEntrada == '5' || tipoSaida == '5' )}"),
						cbArmazenaArqEnvio, org.jdesktop.beansbinding.BeanProperty
								.create("enabled"));
		bindingGroup.addBinding(binding);

		lblArmazenaArqRetorno.setText("Armazenar Arquivo de Retorno?");

		cbArmazenaArqRetorno.setPreferredSize(new java.awt.Dimension(25, 27));

		// Return-file storage combo. It gets the same item list as the sending combo through its
		// own binding.
		eLProperty = org.jdesktop.beansbinding.ELProperty
				.create("${lstTipoArmazenamento}");
		jComboBoxBinding = org.jdesktop.swingbinding.SwingBindings
				.createJComboBoxBinding(
						org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
						this, eLProperty, cbArmazenaArqRetorno);
		bindingGroup.addBinding(jComboBoxBinding);

		// Ties tipoArmazenamentoRet to the return storage combo through the same converter type.
		binding = org.jdesktop.beansbinding.Bindings
				.createAutoBinding(
						org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
						parametros,
						org.jdesktop.beansbinding.ELProperty
								.create("${tipoArmazenamentoRet}"),
						cbArmazenaArqRetorno,
						org.jdesktop.beansbinding.BeanProperty
								.create("selectedItem"));
		binding.setConverter(new br.com.alnevan.integracao.config.converter.TipoArmazenamentoConverter());
		bindingGroup.addBinding(binding);

		// Same four-value type rule as the sending storage combo, so the two storage combos are
		// always enabled or disabled together.
		binding = org.jdesktop.beansbinding.Bindings
				.createAutoBinding(
						org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
						parametros,
						org.jdesktop.beansbinding.ELProperty
								.create("${(tipoEntrada == '0' || tipoSaida == '0' ) || (tipoEntrada == '1' || tipoSaida == '1' ) || (tipoEntrada == '4' || tipoSaida == '4' ) || (tipoEntrada == '5' || tipoSaida == '5' )}"),
						cbArmazenaArqRetorno, org.jdesktop.beansbinding.BeanProperty
								.create("enabled"));
		bindingGroup.addBinding(binding);

		btnFCPastaArqEnvio.setText("...");
		// The folder button needs a type of '4', '0' or '1' on either side, and tipoArmazenamento
		// other than '0'. Unlike the combo rule, '5' is not in the list. Example: tipoEntrada '5',
		// tipoSaida '5' and a non-'0' storage value leave the combo and the folder field enabled
		// but this button disabled.
		binding = org.jdesktop.beansbinding.Bindings
				.createAutoBinding(
						org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
						parametros,
						org.jdesktop.beansbinding.ELProperty
								.create("${((tipoEntrada == '4' || tipoSaida == '4' ) || (tipoEntrada == '0' || tipoSaida == '0' ) || (tipoEntrada == '1' || tipoSaida == '1' )) && (tipoArmazenamento != '0')}"),
						btnFCPastaArqEnvio,
						org.jdesktop.beansbinding.BeanProperty.create("enabled"));
		bindingGroup.addBinding(binding);

		// Opens a directory chooser for the sent-files folder.
		btnFCPastaArqEnvio.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				btnFCPastaArqEnvioActionPerformed(evt);
			}
		});

		btnFCPastaArqRetorno.setText("...");
		// Same as the sending button, but gated by tipoArmazenamentoRet instead of
		// tipoArmazenamento.
		binding = org.jdesktop.beansbinding.Bindings
				.createAutoBinding(
						org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
						parametros,
						org.jdesktop.beansbinding.ELProperty
								.create("${((tipoEntrada == '4' || tipoSaida == '4' ) || (tipoEntrada == '0' || tipoSaida == '0' ) || (tipoEntrada == '1' || tipoSaida == '1' )) && (tipoArmazenamentoRet != '0')}"),
						btnFCPastaArqRetorno,
						org.jdesktop.beansbinding.BeanProperty.create("enabled"));
		bindingGroup.addBinding(binding);

		// Opens a directory chooser for the return-files folder.
		btnFCPastaArqRetorno.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				btnFCPastaArqRetornoActionPerformed(evt);
			}
		});

		// Horizontal layout: a label column for the four rows, a 4-pixel gap, then a column
		// holding both combos (preferred 421) and a sub-row with the two folder fields (preferred
		// 370) and their buttons aligned at the trailing edge.
		javax.swing.GroupLayout pnlArmazenamentoLayout = new javax.swing.GroupLayout(
				pnlArmazenamento);
		pnlArmazenamento.setLayout(pnlArmazenamentoLayout);
		pnlArmazenamentoLayout
				.setHorizontalGroup(pnlArmazenamentoLayout
						.createParallelGroup(
								javax.swing.GroupLayout.Alignment.LEADING)
						.addGroup(
								javax.swing.GroupLayout.Alignment.TRAILING,
								pnlArmazenamentoLayout
										.createSequentialGroup()
										.addContainerGap()
										.addGroup(
												pnlArmazenamentoLayout
														.createParallelGroup(
																javax.swing.GroupLayout.Alignment.LEADING)
														.addComponent(
																lblArmazenaArqRetorno)
														.addComponent(
																lblArmazenaArqEnvio)
														.addComponent(
																lblPastaEnvio)
														.addComponent(
																lblPastaRetorno))
										.addGap(4, 4, 4)
										.addGroup(
												pnlArmazenamentoLayout
														.createParallelGroup(
																javax.swing.GroupLayout.Alignment.LEADING)
														.addComponent(
																cbArmazenaArqRetorno,
																0, 421,
																Short.MAX_VALUE)
														.addComponent(
																cbArmazenaArqEnvio,
																0, 421,
																Short.MAX_VALUE)
														.addGroup(
																pnlArmazenamentoLayout
																		.createSequentialGroup()
																		.addGroup(
																				pnlArmazenamentoLayout
																						.createParallelGroup(
																								javax.swing.GroupLayout.Alignment.LEADING)
																						.addComponent(
																								txtPastaArqEnvio,
																								javax.swing.GroupLayout.DEFAULT_SIZE,
																								370,
																								Short.MAX_VALUE)
																						.addComponent(
																								txtPastaArqRetorno,
																								javax.swing.GroupLayout.DEFAULT_SIZE,
																								370,
																								Short.MAX_VALUE))
																		.addPreferredGap(
																				javax.swing.LayoutStyle.ComponentPlacement.RELATED)
																		.addGroup(
																				pnlArmazenamentoLayout
																						.createParallelGroup(
																								javax.swing.GroupLayout.Alignment.TRAILING)
																						.addComponent(
																								btnFCPastaArqEnvio)
																						.addComponent(
																								btnFCPastaArqRetorno))))
										.addContainerGap()));
		// Vertical order: sending storage combo, return storage combo, sending folder row, return
		// folder row. All rows are baseline-aligned and there is a 14-pixel bottom gap that can
		// grow.
		pnlArmazenamentoLayout
				.setVerticalGroup(pnlArmazenamentoLayout
						.createParallelGroup(
								javax.swing.GroupLayout.Alignment.LEADING)
						.addGroup(
								pnlArmazenamentoLayout
										.createSequentialGroup()
										.addGroup(
												pnlArmazenamentoLayout
														.createParallelGroup(
																javax.swing.GroupLayout.Alignment.BASELINE)
														.addComponent(
																lblArmazenaArqEnvio)
														.addComponent(
																cbArmazenaArqEnvio,
																javax.swing.GroupLayout.PREFERRED_SIZE,
																22,
																javax.swing.GroupLayout.PREFERRED_SIZE))
										.addPreferredGap(
												javax.swing.LayoutStyle.ComponentPlacement.RELATED)
										.addGroup(
												pnlArmazenamentoLayout
														.createParallelGroup(
																javax.swing.GroupLayout.Alignment.BASELINE)
														.addComponent(
																lblArmazenaArqRetorno)
														.addComponent(
																cbArmazenaArqRetorno,
																javax.swing.GroupLayout.PREFERRED_SIZE,
																22,
																javax.swing.GroupLayout.PREFERRED_SIZE))
										.addPreferredGap(
												javax.swing.LayoutStyle.ComponentPlacement.RELATED)
										.addGroup(
												pnlArmazenamentoLayout
														.createParallelGroup(
																javax.swing.GroupLayout.Alignment.BASELINE)
														.addComponent(
																lblPastaEnvio)
														.addComponent(
																btnFCPastaArqEnvio)
														.addComponent(
																txtPastaArqEnvio,
																javax.swing.GroupLayout.PREFERRED_SIZE,
																javax.swing.GroupLayout.DEFAULT_SIZE,
																javax.swing.GroupLayout.PREFERRED_SIZE))
										.addPreferredGap(
												javax.swing.LayoutStyle.ComponentPlacement.RELATED)
										.addGroup(
												pnlArmazenamentoLayout
														.createParallelGroup(
																javax.swing.GroupLayout.Alignment.BASELINE)
														.addComponent(
																lblPastaRetorno)
														.addComponent(
																btnFCPastaArqRetorno)
														.addComponent(
																txtPastaArqRetorno,
																javax.swing.GroupLayout.PREFERRED_SIZE,
																javax.swing.GroupLayout.DEFAULT_SIZE,
																javax.swing.GroupLayout.PREFERRED_SIZE))
										.addContainerGap(14,
												Short.MAX_VALUE)));

		// Holds seven mask fields, one per operation. The preferred size is again overridden by
		// the parent layout's 611-pixel width.
		pnlMasks.setBorder(javax.swing.BorderFactory.createTitledBorder("Máscaras"));
		pnlMasks.setPreferredSize(new java.awt.Dimension(659, 200));

		lblMascaraInut.setText("Inutilizacao:");

		// This label sits beside txtMascaraRetorno, which is bound to maskCancelamento.
		lblMascaraRetorno.setText("Cancelamento:");

		lblMascaraEnvio.setText("Envio:");

		// Envio mask, bound to maskEnvio.
		binding = org.jdesktop.beansbinding.Bindings
				.createAutoBinding(
						org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
						parametros, org.jdesktop.beansbinding.ELProperty
								.create("${maskEnvio}"), txtMascaraEnvio,
						org.jdesktop.beansbinding.BeanProperty.create("text"));
		bindingGroup.addBinding(binding);

		// Enabled by the same four-value rule ('0', '1', '4' or '5' on either side) as the storage
		// combos. Only the envio, cancelamento, inutilização and consulta masks have this rule.
		binding = org.jdesktop.beansbinding.Bindings
				.createAutoBinding(
						org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
						parametros,
						org.jdesktop.beansbinding.ELProperty
								.create("${(tipoEntrada == '0' || tipoSaida == '0' ) || (tipoEntrada == '1' || tipoSaida == '1' ) || (tipoEntrada == '4' || tipoSaida == '4' ) || (tipoEntrada == '5' || tipoSaida == '5' )}"),
						txtMascaraEnvio,
						org.jdesktop.beansbinding.BeanProperty.create("enabled"));
		bindingGroup.addBinding(binding);

		// Although the field is named Retorno, it is bound to maskCancelamento and labelled
		// "Cancelamento:".
		binding = org.jdesktop.beansbinding.Bindings
				.createAutoBinding(
						org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
						parametros, org.jdesktop.beansbinding.ELProperty
								.create("${maskCancelamento}"),
						txtMascaraRetorno,
						org.jdesktop.beansbinding.BeanProperty.create("text"));
		bindingGroup.addBinding(binding);

		// Same four-value type rule as the Envio mask.
		binding = org.jdesktop.beansbinding.Bindings
				.createAutoBinding(
						org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
						parametros,
						org.jdesktop.beansbinding.ELProperty
								.create("${(tipoEntrada == '0' || tipoSaida == '0' ) || (tipoEntrada == '1' || tipoSaida == '1' ) || (tipoEntrada == '4' || tipoSaida == '4' ) || (tipoEntrada == '5' || tipoSaida == '5' )}"),
						txtMascaraRetorno,
						org.jdesktop.beansbinding.BeanProperty.create("enabled"));
		bindingGroup.addBinding(binding);

		// Inutilização mask, bound to maskInutilizacao.
		binding = org.jdesktop.beansbinding.Bindings
				.createAutoBinding(
						org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
						parametros, org.jdesktop.beansbinding.ELProperty
								.create("${maskInutilizacao}"), txtMascaraInut,
						org.jdesktop.beansbinding.BeanProperty.create("text"));
		bindingGroup.addBinding(binding);

		// Same four-value type rule.
		binding = org.jdesktop.beansbinding.Bindings
				.createAutoBinding(
						org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
						parametros,
						org.jdesktop.beansbinding.ELProperty
								.create("${(tipoEntrada == '0' || tipoSaida == '0' ) || (tipoEntrada == '1' || tipoSaida == '1' ) || (tipoEntrada == '4' || tipoSaida == '4' ) || (tipoEntrada == '5' || tipoSaida == '5' )}"),
						txtMascaraInut,
						org.jdesktop.beansbinding.BeanProperty.create("enabled"));
		bindingGroup.addBinding(binding);

		txtMascaraInut.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				txtMascaraInutActionPerformed(evt);
			}
		});

		// Consulta mask, bound to maskConsulta.
		binding = org.jdesktop.beansbinding.Bindings
				.createAutoBinding(
						org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
						parametros, org.jdesktop.beansbinding.ELProperty
								.create("${maskConsulta}"), txtMascaraConsulta,
						org.jdesktop.beansbinding.BeanProperty.create("text"));
		bindingGroup.addBinding(binding);

		// Same four-value type rule. This is the last mask that has an enabled binding.
		binding = org.jdesktop.beansbinding.Bindings
				.createAutoBinding(
						org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
						parametros,
						org.jdesktop.beansbinding.ELProperty
								.create("${(tipoEntrada == '0' || tipoSaida == '0' ) || (tipoEntrada == '1' || tipoSaida == '1' ) || (tipoEntrada == '4' || tipoSaida == '4' ) || (tipoEntrada == '5' || tipoSaida == '5' )}"),
						txtMascaraConsulta,
						org.jdesktop.beansbinding.BeanProperty.create("enabled"));
		bindingGroup.addBinding(binding);

		lblMascaraCons.setText("Consulta:");

		lblMascaraCons1.setText("Eventos:");

		// Event mask, bound to maskEvento. It has no enabled binding, so it stays editable
		// whatever the input and output types are.
		binding = org.jdesktop.beansbinding.Bindings
				.createAutoBinding(
						org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
						parametros, org.jdesktop.beansbinding.ELProperty
								.create("${maskEvento}"), txtMascaraEvento,
						org.jdesktop.beansbinding.BeanProperty.create("text"));
		bindingGroup.addBinding(binding);

		lblMascaraCons2.setText("Consulta Status:");

		// Consulta Status mask, bound to maskConsultaStatus. Like the event mask, it has no
		// enabled rule.
		binding = org.jdesktop.beansbinding.Bindings
				.createAutoBinding(
						org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
						parametros, org.jdesktop.beansbinding.ELProperty
								.create("${maskConsultaStatus}"),
						txtMascaraConsultaStatus,
						org.jdesktop.beansbinding.BeanProperty.create("text"));
		bindingGroup.addBinding(binding);

		lblMascaraCons3.setText("Averbacao:");

		// Averbação mask, bound to maskAverbacao, with no enabled rule either.
		binding = org.jdesktop.beansbinding.Bindings
				.createAutoBinding(
						org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
						parametros, org.jdesktop.beansbinding.ELProperty
								.create("${maskAverbacao}"),
						txtMascaraAverbacao,
						org.jdesktop.beansbinding.BeanProperty.create("text"));
		bindingGroup.addBinding(binding);

		// Horizontal layout: one label column for all seven rows and a trailing-aligned field
		// column that prefers 495 and can stretch.
		javax.swing.GroupLayout pnlMasksLayout = new javax.swing.GroupLayout(
				pnlMasks);
		pnlMasks.setLayout(pnlMasksLayout);
		pnlMasksLayout
				.setHorizontalGroup(pnlMasksLayout
						.createParallelGroup(
								javax.swing.GroupLayout.Alignment.LEADING)
						.addGroup(
								pnlMasksLayout
										.createSequentialGroup()
										.addContainerGap()
										.addGroup(
												pnlMasksLayout
														.createParallelGroup(
																javax.swing.GroupLayout.Alignment.LEADING)
														.addComponent(
																lblMascaraInut)
														.addGroup(
																pnlMasksLayout
																		.createSequentialGroup()
																		.addGroup(
																				pnlMasksLayout
																						.createParallelGroup(
																								javax.swing.GroupLayout.Alignment.LEADING)
																						.addComponent(
																								lblMascaraEnvio)
																						.addComponent(
																								lblMascaraRetorno)
																						.addComponent(
																								lblMascaraCons)
																						.addComponent(
																								lblMascaraCons2)
																						.addComponent(
																								lblMascaraCons1)
																						.addComponent(
																								lblMascaraCons3))
																		.addPreferredGap(
																				javax.swing.LayoutStyle.ComponentPlacement.RELATED)
																		.addGroup(
																				pnlMasksLayout
																						.createParallelGroup(
																								javax.swing.GroupLayout.Alignment.TRAILING)
																						.addComponent(
																								txtMascaraEvento,
																								javax.swing.GroupLayout.Alignment.LEADING,
																								javax.swing.GroupLayout.DEFAULT_SIZE,
																								495,
																								Short.MAX_VALUE)
																						.addComponent(
																								txtMascaraConsulta,
																								javax.swing.GroupLayout.Alignment.LEADING,
																								javax.swing.GroupLayout.DEFAULT_SIZE,
																								495,
																								Short.MAX_VALUE)
																						.addComponent(
																								txtMascaraInut,
																								javax.swing.GroupLayout.Alignment.LEADING,
																								javax.swing.GroupLayout.DEFAULT_SIZE,
																								495,
																								Short.MAX_VALUE)
																						.addComponent(
																								txtMascaraEnvio,
																								javax.swing.GroupLayout.DEFAULT_SIZE,
																								495,
																								Short.MAX_VALUE)
																						.addComponent(
																								txtMascaraRetorno,
																								javax.swing.GroupLayout.DEFAULT_SIZE,
																								495,
																								Short.MAX_VALUE)
																						.addComponent(
																								txtMascaraConsultaStatus,
																								javax.swing.GroupLayout.DEFAULT_SIZE,
																								495,
																								Short.MAX_VALUE)
																						.addComponent(
																								txtMascaraAverbacao,
																								javax.swing.GroupLayout.DEFAULT_SIZE,
																								495,
																								Short.MAX_VALUE)))).addContainerGap()));
		// Vertical order: envio, cancelamento, inutilização, consulta, eventos, consulta status,
		// averbação. A bottom gap of at least 115 keeps the rows packed toward the top.
		pnlMasksLayout
				.setVerticalGroup(pnlMasksLayout
						.createParallelGroup(
								javax.swing.GroupLayout.Alignment.LEADING)
						.addGroup(
								pnlMasksLayout
										.createSequentialGroup()
										.addGroup(
												pnlMasksLayout
														.createParallelGroup(
																javax.swing.GroupLayout.Alignment.BASELINE)
														.addComponent(
																lblMascaraEnvio)
														.addComponent(
																txtMascaraEnvio,
																javax.swing.GroupLayout.PREFERRED_SIZE,
																javax.swing.GroupLayout.DEFAULT_SIZE,
																javax.swing.GroupLayout.PREFERRED_SIZE))
										.addPreferredGap(
												javax.swing.LayoutStyle.ComponentPlacement.RELATED)
										.addGroup(
												pnlMasksLayout
														.createParallelGroup(
																javax.swing.GroupLayout.Alignment.BASELINE)
														.addComponent(
																lblMascaraRetorno)
														.addComponent(
																txtMascaraRetorno,
																javax.swing.GroupLayout.PREFERRED_SIZE,
																javax.swing.GroupLayout.DEFAULT_SIZE,
																javax.swing.GroupLayout.PREFERRED_SIZE))
										.addPreferredGap(
												javax.swing.LayoutStyle.ComponentPlacement.RELATED)
										.addGroup(
												pnlMasksLayout
														.createParallelGroup(
																javax.swing.GroupLayout.Alignment.BASELINE)
														.addComponent(
																lblMascaraInut)
														.addComponent(
																txtMascaraInut,
																javax.swing.GroupLayout.PREFERRED_SIZE,
																javax.swing.GroupLayout.DEFAULT_SIZE,
																javax.swing.GroupLayout.PREFERRED_SIZE))
										.addPreferredGap(
												javax.swing.LayoutStyle.ComponentPlacement.RELATED)
										.addGroup(
												pnlMasksLayout
														.createParallelGroup(
																javax.swing.GroupLayout.Alignment.BASELINE)
														.addComponent(
																lblMascaraCons)
														.addComponent(
																txtMascaraConsulta,
																javax.swing.GroupLayout.PREFERRED_SIZE,
																javax.swing.GroupLayout.DEFAULT_SIZE,
																javax.swing.GroupLayout.PREFERRED_SIZE))
										.addPreferredGap(
												javax.swing.LayoutStyle.ComponentPlacement.RELATED)
										.addGroup(
												pnlMasksLayout
														.createParallelGroup(
																javax.swing.GroupLayout.Alignment.BASELINE)
														.addComponent(
																txtMascaraEvento,
																javax.swing.GroupLayout.PREFERRED_SIZE,
																javax.swing.GroupLayout.DEFAULT_SIZE,
																javax.swing.GroupLayout.PREFERRED_SIZE)
														.addComponent(
																lblMascaraCons1))
										.addPreferredGap(
												javax.swing.LayoutStyle.ComponentPlacement.RELATED)
										.addGroup(
												pnlMasksLayout
														.createParallelGroup(
																javax.swing.GroupLayout.Alignment.LEADING)
														.addComponent(
																lblMascaraCons2)
														.addComponent(
																txtMascaraConsultaStatus,
																javax.swing.GroupLayout.PREFERRED_SIZE,
																javax.swing.GroupLayout.DEFAULT_SIZE,
																javax.swing.GroupLayout.PREFERRED_SIZE))
										.addPreferredGap(
												javax.swing.LayoutStyle.ComponentPlacement.RELATED)
										.addGroup(
												pnlMasksLayout
														.createParallelGroup(
																javax.swing.GroupLayout.Alignment.BASELINE)
														.addComponent(
																txtMascaraAverbacao,
																javax.swing.GroupLayout.PREFERRED_SIZE,
																javax.swing.GroupLayout.DEFAULT_SIZE,
																javax.swing.GroupLayout.PREFERRED_SIZE)
														.addComponent(
																lblMascaraCons3))
										.addContainerGap(115, Short.MAX_VALUE)));

		// Stacks the storage panel and the masks panel in one column, both at a fixed width of
		// 611.
		javax.swing.GroupLayout pnlConfigTextoXMLLayout = new javax.swing.GroupLayout(
				pnlConfigTextoXML);
		pnlConfigTextoXML.setLayout(pnlConfigTextoXMLLayout);
		pnlConfigTextoXMLLayout
				.setHorizontalGroup(pnlConfigTextoXMLLayout
						.createParallelGroup(
								javax.swing.GroupLayout.Alignment.LEADING)
						.addGroup(
								pnlConfigTextoXMLLayout
										.createSequentialGroup()
										.addGroup(
												pnlConfigTextoXMLLayout
														.createParallelGroup(
																javax.swing.GroupLayout.Alignment.LEADING)
														.addComponent(
																pnlArmazenamento,
																javax.swing.GroupLayout.PREFERRED_SIZE,
																611,
																javax.swing.GroupLayout.PREFERRED_SIZE)
														.addComponent(pnlMasks,
																javax.swing.GroupLayout.PREFERRED_SIZE,
																611,
																javax.swing.GroupLayout.PREFERRED_SIZE))
										.addContainerGap(
												javax.swing.GroupLayout.DEFAULT_SIZE,
												Short.MAX_VALUE)));
		// The storage panel gets a fixed height of 145. The masks panel takes the remaining
		// height, preferring 314.
		pnlConfigTextoXMLLayout
				.setVerticalGroup(pnlConfigTextoXMLLayout
						.createParallelGroup(
								javax.swing.GroupLayout.Alignment.LEADING)
						.addGroup(
								pnlConfigTextoXMLLayout
										.createSequentialGroup()
										.addComponent(
												pnlArmazenamento,
												javax.swing.GroupLayout.PREFERRED_SIZE,
												145,
												javax.swing.GroupLayout.PREFERRED_SIZE)
										.addPreferredGap(
												javax.swing.LayoutStyle.ComponentPlacement.RELATED)
										.addComponent(pnlMasks,
												javax.swing.GroupLayout.DEFAULT_SIZE,
												314, Short.MAX_VALUE)));

		// Second tab.
		tabPanelGeral
				.addTab("Texto e XML", pnlConfigTextoXML);

		// BorderLayout on the SAP tab: server panel at PAGE_START, listener panel in the CENTER,
		// authentication at PAGE_END.
		pnlSAP.setLayout(new java.awt.BorderLayout());

		// Listener settings: language, program ID, program number, quantity and the error-return
		// switch.
		pnlListenerSAP.setBorder(javax.swing.BorderFactory.createTitledBorder("Listener"));

		lblLinguagemSAP.setText("Linguagem:");

		lblIDProg.setText("ID Programa:");

		lblNumProg.setText("Número Programa:");

		lblQtde.setText("Quantidade:");

		// Language, bound to sapLanguage as text.
		binding = org.jdesktop.beansbinding.Bindings
				.createAutoBinding(
						org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
						parametros, org.jdesktop.beansbinding.ELProperty
								.create("${sapLanguage}"), txtLanguage,
						org.jdesktop.beansbinding.BeanProperty.create("text"));
		bindingGroup.addBinding(binding);

		// Every SAP widget uses this same rule: enabled only when tipoEntrada or tipoSaida equals
		// '3'. Example: '3' with '0' gives true, while '1' with '2' disables the whole tab's
		// inputs.
		binding = org.jdesktop.beansbinding.Bindings
				.createAutoBinding(
						org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
						parametros,
						org.jdesktop.beansbinding.ELProperty
								.create("${(tipoEntrada == '3' || tipoSaida == '3' )}"),
						txtLanguage,
						org.jdesktop.beansbinding.BeanProperty.create("enabled"));
		bindingGroup.addBinding(binding);

		// Program ID, bound to sapProgID, with the same '3' rule on the next binding.
		binding = org.jdesktop.beansbinding.Bindings
				.createAutoBinding(
						org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
						parametros, org.jdesktop.beansbinding.ELProperty
								.create("${sapProgID}"), txtIdProg,
						org.jdesktop.beansbinding.BeanProperty.create("text"));
		bindingGroup.addBinding(binding);

		binding = org.jdesktop.beansbinding.Bindings
				.createAutoBinding(
						org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
						parametros,
						org.jdesktop.beansbinding.ELProperty
								.create("${(tipoEntrada == '3' || tipoSaida == '3' )}"),
						txtIdProg,
						org.jdesktop.beansbinding.BeanProperty.create("enabled"));
		bindingGroup.addBinding(binding);

		// Program number, bound to sapNumProg. The action listener added further down does
		// nothing.
		binding = org.jdesktop.beansbinding.Bindings
				.createAutoBinding(
						org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
						parametros, org.jdesktop.beansbinding.ELProperty
								.create("${sapNumProg}"), txtNumProg,
						org.jdesktop.beansbinding.BeanProperty.create("text"));
		bindingGroup.addBinding(binding);

		binding = org.jdesktop.beansbinding.Bindings
				.createAutoBinding(
						org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
						parametros,
						org.jdesktop.beansbinding.ELProperty
								.create("${(tipoEntrada == '3' || tipoSaida == '3' )}"),
						txtNumProg,
						org.jdesktop.beansbinding.BeanProperty.create("enabled"));
		bindingGroup.addBinding(binding);

		txtNumProg.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				txtNumProgActionPerformed(evt);
			}
		});

		// spQtde is never given a model, so it keeps JSpinner's default unbounded number model.
		// Unlike the thread and time spinners, nothing limits it to 0 through 100. Its value is
		// bound to sapQtdListener with no converter.
		binding = org.jdesktop.beansbinding.Bindings
				.createAutoBinding(
						org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
						parametros, org.jdesktop.beansbinding.ELProperty
								.create("${sapQtdListener}"), spQtde,
						org.jdesktop.beansbinding.BeanProperty.create("value"));
		bindingGroup.addBinding(binding);

		// Same '3' rule for the quantity spinner.
		binding = org.jdesktop.beansbinding.Bindings
				.createAutoBinding(
						org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
						parametros,
						org.jdesktop.beansbinding.ELProperty
								.create("${(tipoEntrada == '3' || tipoSaida == '3' )}"),
						spQtde,
						org.jdesktop.beansbinding.BeanProperty.create("enabled"));
		bindingGroup.addBinding(binding);

		lblGerarRet.setText("Gerar retorno em caso de erros?");

		// Yes/no items for the SAP error-return combo.
		eLProperty = org.jdesktop.beansbinding.ELProperty.create("${lstSN}");
		jComboBoxBinding = org.jdesktop.swingbinding.SwingBindings
				.createJComboBoxBinding(
						org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
						this, eLProperty, cbGerarRet);
		bindingGroup.addBinding(jComboBoxBinding);

		// Ties sapGeraRetSapErros to the combo through SNConverter.
		binding = org.jdesktop.beansbinding.Bindings
				.createAutoBinding(
						org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
						parametros, org.jdesktop.beansbinding.ELProperty
								.create("${sapGeraRetSapErros}"), cbGerarRet,
						org.jdesktop.beansbinding.BeanProperty
								.create("selectedItem"));
		binding.setConverter(new br.com.alnevan.integracao.config.converter.SNConverter());
		bindingGroup.addBinding(binding);

		// Same '3' rule for the error-return combo.
		binding = org.jdesktop.beansbinding.Bindings
				.createAutoBinding(
						org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
						parametros,
						org.jdesktop.beansbinding.ELProperty
								.create("${(tipoEntrada == '3' || tipoSaida == '3' )}"),
						cbGerarRet,
						org.jdesktop.beansbinding.BeanProperty.create("enabled"));
		bindingGroup.addBinding(binding);

		// Horizontal layout: a label column, then a column where the 474-wide text fields stretch.
		// The quantity row places the 39-wide spinner, a flexible gap, the error-return label and
		// the 96-wide combo.
		javax.swing.GroupLayout pnlListenerSAPLayout = new javax.swing.GroupLayout(
				pnlListenerSAP);
		pnlListenerSAP.setLayout(pnlListenerSAPLayout);
		pnlListenerSAPLayout
				.setHorizontalGroup(pnlListenerSAPLayout
						.createParallelGroup(
								javax.swing.GroupLayout.Alignment.LEADING)
						.addGroup(
								javax.swing.GroupLayout.Alignment.TRAILING,
								pnlListenerSAPLayout
										.createSequentialGroup()
										.addContainerGap()
										.addGroup(
												pnlListenerSAPLayout
														.createParallelGroup(
																javax.swing.GroupLayout.Alignment.LEADING)
														.addComponent(
																lblLinguagemSAP)
														.addComponent(lblIDProg)
														.addComponent(
																lblNumProg)
														.addComponent(lblQtde))
										.addPreferredGap(
												javax.swing.LayoutStyle.ComponentPlacement.RELATED)
										.addGroup(
												pnlListenerSAPLayout
														.createParallelGroup(
																javax.swing.GroupLayout.Alignment.TRAILING)
														.addGroup(
																pnlListenerSAPLayout
																		.createSequentialGroup()
																		.addComponent(
																				spQtde,
																				javax.swing.GroupLayout.PREFERRED_SIZE,
																				39,
																				javax.swing.GroupLayout.PREFERRED_SIZE)
																		.addPreferredGap(
																				javax.swing.LayoutStyle.ComponentPlacement.RELATED,
																				179,
																				Short.MAX_VALUE)
																		.addComponent(
																				lblGerarRet)
																		.addPreferredGap(
																				javax.swing.LayoutStyle.ComponentPlacement.RELATED)
																		.addComponent(
																				cbGerarRet,
																				javax.swing.GroupLayout.PREFERRED_SIZE,
																				96,
																				javax.swing.GroupLayout.PREFERRED_SIZE))
														.addComponent(
																txtIdProg,
																javax.swing.GroupLayout.Alignment.LEADING,
																javax.swing.GroupLayout.DEFAULT_SIZE,
																474,
																Short.MAX_VALUE)
														.addComponent(
																txtNumProg,
																javax.swing.GroupLayout.Alignment.LEADING,
																javax.swing.GroupLayout.DEFAULT_SIZE,
																474,
																Short.MAX_VALUE)
														.addComponent(
																txtLanguage,
																javax.swing.GroupLayout.Alignment.LEADING,
																javax.swing.GroupLayout.DEFAULT_SIZE,
																474,
																Short.MAX_VALUE))
										.addContainerGap()));
		// Vertical order: language, program ID, program number, and a last row that holds the
		// quantity spinner together with the error-return label and combo.
		pnlListenerSAPLayout
				.setVerticalGroup(pnlListenerSAPLayout
						.createParallelGroup(
								javax.swing.GroupLayout.Alignment.LEADING)
						.addGroup(
								pnlListenerSAPLayout
										.createSequentialGroup()
										.addGroup(
												pnlListenerSAPLayout
														.createParallelGroup(
																javax.swing.GroupLayout.Alignment.LEADING)
														.addComponent(
																lblLinguagemSAP,
																javax.swing.GroupLayout.PREFERRED_SIZE,
																17,
																javax.swing.GroupLayout.PREFERRED_SIZE)
														.addComponent(
																txtLanguage,
																javax.swing.GroupLayout.PREFERRED_SIZE,
																javax.swing.GroupLayout.DEFAULT_SIZE,
																javax.swing.GroupLayout.PREFERRED_SIZE))
										.addPreferredGap(
												javax.swing.LayoutStyle.ComponentPlacement.RELATED)
										.addGroup(
												pnlListenerSAPLayout
														.createParallelGroup(
																javax.swing.GroupLayout.Alignment.BASELINE)
														.addComponent(lblIDProg)
														.addComponent(
																txtIdProg,
																javax.swing.GroupLayout.PREFERRED_SIZE,
																javax.swing.GroupLayout.DEFAULT_SIZE,
																javax.swing.GroupLayout.PREFERRED_SIZE))
										.addPreferredGap(
												javax.swing.LayoutStyle.ComponentPlacement.RELATED)
										.addGroup(
												pnlListenerSAPLayout
														.createParallelGroup(
																javax.swing.GroupLayout.Alignment.BASELINE)
														.addComponent(
																lblNumProg)
														.addComponent(
																txtNumProg,
																javax.swing.GroupLayout.PREFERRED_SIZE,
																javax.swing.GroupLayout.DEFAULT_SIZE,
																javax.swing.GroupLayout.PREFERRED_SIZE))
										.addPreferredGap(
												javax.swing.LayoutStyle.ComponentPlacement.RELATED)
										.addGroup(
												pnlListenerSAPLayout
														.createParallelGroup(
																javax.swing.GroupLayout.Alignment.BASELINE)
														.addComponent(lblQtde)
														.addComponent(
																spQtde,
																javax.swing.GroupLayout.PREFERRED_SIZE,
																javax.swing.GroupLayout.DEFAULT_SIZE,
																javax.swing.GroupLayout.PREFERRED_SIZE)
														.addComponent(
																cbGerarRet,
																javax.swing.GroupLayout.PREFERRED_SIZE,
																javax.swing.GroupLayout.DEFAULT_SIZE,
																javax.swing.GroupLayout.PREFERRED_SIZE)
														.addComponent(lblGerarRet))
										.addContainerGap(
												javax.swing.GroupLayout.DEFAULT_SIZE,
												Short.MAX_VALUE)));

		// Gives the listener panel the middle of the SAP tab.
		pnlSAP.add(pnlListenerSAP, java.awt.BorderLayout.CENTER);

		// SAP server connection: client, host and service name.
		pnlServerSAP.setBorder(javax.swing.BorderFactory.createTitledBorder("Servidor"));

		lblClientSAP.setText("Client:");

		lblHostSAP.setText("Host:");

		lblServiceNameSAP.setText("Service Name:");

		// Client, bound to sapClient, with the '3' rule applied next.
		binding = org.jdesktop.beansbinding.Bindings
				.createAutoBinding(
						org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
						parametros, org.jdesktop.beansbinding.ELProperty
								.create("${sapClient}"), txtClientSAP,
						org.jdesktop.beansbinding.BeanProperty.create("text"));
		bindingGroup.addBinding(binding);

		binding = org.jdesktop.beansbinding.Bindings
				.createAutoBinding(
						org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
						parametros,
						org.jdesktop.beansbinding.ELProperty
								.create("${(tipoEntrada == '3' || tipoSaida == '3' )}"),
						txtClientSAP,
						org.jdesktop.beansbinding.BeanProperty.create("enabled"));
		bindingGroup.addBinding(binding);

		// Host, bound to sapHost, with the '3' rule applied next.
		binding = org.jdesktop.beansbinding.Bindings
				.createAutoBinding(
						org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
						parametros, org.jdesktop.beansbinding.ELProperty
								.create("${sapHost}"), txtHostSAP,
						org.jdesktop.beansbinding.BeanProperty.create("text"));
		bindingGroup.addBinding(binding);

		binding = org.jdesktop.beansbinding.Bindings
				.createAutoBinding(
						org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
						parametros,
						org.jdesktop.beansbinding.ELProperty
								.create("${(tipoEntrada == '3' || tipoSaida == '3' )}"),
						txtHostSAP,
						org.jdesktop.beansbinding.BeanProperty.create("enabled"));
		bindingGroup.addBinding(binding);

		// Service name, bound to sapServiceName. The layout fixes this field at 138 pixels, while
		// client and host stretch from 473.
		binding = org.jdesktop.beansbinding.Bindings
				.createAutoBinding(
						org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
						parametros, org.jdesktop.beansbinding.ELProperty
								.create("${sapServiceName}"), txtServiceSAP,
						org.jdesktop.beansbinding.BeanProperty.create("text"));
		bindingGroup.addBinding(binding);

		binding = org.jdesktop.beansbinding.Bindings
				.createAutoBinding(
						org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
						parametros,
						org.jdesktop.beansbinding.ELProperty
								.create("${(tipoEntrada == '3' || tipoSaida == '3' )}"),
						txtServiceSAP,
						org.jdesktop.beansbinding.BeanProperty.create("enabled"));
		bindingGroup.addBinding(binding);

		// Horizontal layout: one label column, with client and host after a 26-pixel gap and
		// service name after a 27-pixel gap.
		javax.swing.GroupLayout pnlServerSAPLayout = new javax.swing.GroupLayout(
				pnlServerSAP);
		pnlServerSAP.setLayout(pnlServerSAPLayout);
		pnlServerSAPLayout
				.setHorizontalGroup(pnlServerSAPLayout
						.createParallelGroup(
								javax.swing.GroupLayout.Alignment.LEADING)
						.addGroup(
								pnlServerSAPLayout
										.createSequentialGroup()
										.addContainerGap()
										.addGroup(
												pnlServerSAPLayout
														.createParallelGroup(
																javax.swing.GroupLayout.Alignment.LEADING)
														.addComponent(lblHostSAP)
														.addComponent(
																lblServiceNameSAP)
														.addComponent(
																lblClientSAP))
										.addGroup(
												pnlServerSAPLayout
														.createParallelGroup(
																javax.swing.GroupLayout.Alignment.LEADING)
														.addGroup(
																pnlServerSAPLayout
																		.createSequentialGroup()
																		.addGap(26,
																				26,
																				26)
																		.addGroup(
																				pnlServerSAPLayout
																						.createParallelGroup(
																								javax.swing.GroupLayout.Alignment.LEADING)
																						.addComponent(
																								txtHostSAP,
																								javax.swing.GroupLayout.DEFAULT_SIZE,
																								473,
																								Short.MAX_VALUE)
																						.addComponent(
																								txtClientSAP,
																								javax.swing.GroupLayout.DEFAULT_SIZE,
																								473,
																								Short.MAX_VALUE)))
														.addGroup(
																pnlServerSAPLayout
																		.createSequentialGroup()
																		.addGap(27,
																				27,
																				27)
																		.addComponent(
																				txtServiceSAP,
																				javax.swing.GroupLayout.PREFERRED_SIZE,
																				138,
																				javax.swing.GroupLayout.PREFERRED_SIZE)))
										.addContainerGap()));
		// Vertical order: client, host, service name.
		pnlServerSAPLayout
				.setVerticalGroup(pnlServerSAPLayout
						.createParallelGroup(
								javax.swing.GroupLayout.Alignment.LEADING)
						.addGroup(
								pnlServerSAPLayout
										.createSequentialGroup()
										.addGroup(
												pnlServerSAPLayout
														.createParallelGroup(
																javax.swing.GroupLayout.Alignment.BASELINE)
														.addComponent(
																lblClientSAP)
														.addComponent(
																txtClientSAP,
																javax.swing.GroupLayout.PREFERRED_SIZE,
																javax.swing.GroupLayout.DEFAULT_SIZE,
																javax.swing.GroupLayout.PREFERRED_SIZE))
										.addPreferredGap(
												javax.swing.LayoutStyle.ComponentPlacement.RELATED)
										.addGroup(
												pnlServerSAPLayout
														.createParallelGroup(
																javax.swing.GroupLayout.Alignment.TRAILING)
														.addComponent(lblHostSAP)
														.addComponent(
																txtHostSAP,
																javax.swing.GroupLayout.PREFERRED_SIZE,
																javax.swing.GroupLayout.DEFAULT_SIZE,
																javax.swing.GroupLayout.PREFERRED_SIZE))
										.addPreferredGap(
												javax.swing.LayoutStyle.ComponentPlacement.RELATED)
										.addGroup(
												pnlServerSAPLayout
														.createParallelGroup(
																javax.swing.GroupLayout.Alignment.BASELINE)
														.addComponent(
																lblServiceNameSAP)
														.addComponent(
																txtServiceSAP,
																javax.swing.GroupLayout.PREFERRED_SIZE,
																javax.swing.GroupLayout.DEFAULT_SIZE,
																javax.swing.GroupLayout.PREFERRED_SIZE))
										.addContainerGap(
												javax.swing.GroupLayout.DEFAULT_SIZE,
												Short.MAX_VALUE)));

		// Puts the server panel at the top of the SAP tab.
		pnlSAP.add(pnlServerSAP, java.awt.BorderLayout.PAGE_START);

		// SAP credentials: user, password and default user.
		jPanel3.setBorder(javax.swing.BorderFactory.createTitledBorder("Autenticação"));

		lblUsuarioSAP.setText("Usuário:");

		lblSenhaSAP.setText("Senha:");

		lblUsuarioPadraoSAP.setText("Usuário Padrão:");

		// SAP user, bound to sapUser, with the '3' rule applied next.
		binding = org.jdesktop.beansbinding.Bindings
				.createAutoBinding(
						org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
						parametros, org.jdesktop.beansbinding.ELProperty
								.create("${sapUser}"), txtUsuarioSAP,
						org.jdesktop.beansbinding.BeanProperty.create("text"));
		bindingGroup.addBinding(binding);

		binding = org.jdesktop.beansbinding.Bindings
				.createAutoBinding(
						org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
						parametros,
						org.jdesktop.beansbinding.ELProperty
								.create("${(tipoEntrada == '3' || tipoSaida == '3' )}"),
						txtUsuarioSAP,
						org.jdesktop.beansbinding.BeanProperty.create("enabled"));
		bindingGroup.addBinding(binding);

		// Default SAP user, bound to sapUserPadrao. This is separate from usuarioPadraoGeral on
		// the Avançado tab.
		binding = org.jdesktop.beansbinding.Bindings
				.createAutoBinding(
						org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
						parametros, org.jdesktop.beansbinding.ELProperty
								.create("${sapUserPadrao}"),
						txtUsuarioPadraoSAP,
						org.jdesktop.beansbinding.BeanProperty.create("text"));
		bindingGroup.addBinding(binding);

		binding = org.jdesktop.beansbinding.Bindings
				.createAutoBinding(
						org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
						parametros,
						org.jdesktop.beansbinding.ELProperty
								.create("${(tipoEntrada == '3' || tipoSaida == '3' )}"),
						txtUsuarioPadraoSAP,
						org.jdesktop.beansbinding.BeanProperty.create("enabled"));
		bindingGroup.addBinding(binding);

		// The password field's text is bound to sapPassword, so the SAP password is kept as a
		// String in parametros and saved with the other settings.
		binding = org.jdesktop.beansbinding.Bindings
				.createAutoBinding(
						org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
						parametros, org.jdesktop.beansbinding.ELProperty
								.create("${sapPassword}"), txtSenhaSAP,
						org.jdesktop.beansbinding.BeanProperty.create("text"));
		bindingGroup.addBinding(binding);

		binding = org.jdesktop.beansbinding.Bindings
				.createAutoBinding(
						org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
						parametros,
						org.jdesktop.beansbinding.ELProperty
								.create("${(tipoEntrada == '3' || tipoSaida == '3' )}"),
						txtSenhaSAP,
						org.jdesktop.beansbinding.BeanProperty.create("enabled"));
		bindingGroup.addBinding(binding);

		// Horizontal layout: labels, a 16-pixel gap, then a non-resizable field column sized by
		// txtUsuarioSAP's 482, followed by a fixed 99-pixel right margin.
		javax.swing.GroupLayout jPanel3Layout = new javax.swing.GroupLayout(
				jPanel3);
		jPanel3.setLayout(jPanel3Layout);
		jPanel3Layout
				.setHorizontalGroup(jPanel3Layout
						.createParallelGroup(
								javax.swing.GroupLayout.Alignment.LEADING)
						.addGroup(
								jPanel3Layout
										.createSequentialGroup()
										.addContainerGap()
										.addGroup(
												jPanel3Layout
														.createParallelGroup(
																javax.swing.GroupLayout.Alignment.LEADING)
														.addComponent(
																lblUsuarioSAP)
														.addComponent(
																lblSenhaSAP)
														.addComponent(
																lblUsuarioPadraoSAP))
										.addGap(16, 16, 16)
										.addGroup(
												jPanel3Layout
														.createParallelGroup(
																javax.swing.GroupLayout.Alignment.LEADING,
																false)
														.addGroup(
																jPanel3Layout
																		.createSequentialGroup()
																		.addGap(2,
																				2,
																				2)
																		.addComponent(
																				txtUsuarioPadraoSAP))
														.addComponent(
																txtSenhaSAP)
														.addComponent(
																txtUsuarioSAP,
																javax.swing.GroupLayout.PREFERRED_SIZE,
																482,
																javax.swing.GroupLayout.PREFERRED_SIZE))
										.addGap(99, 99, 99)));
		// Vertical order: user, password, default user, separated by fixed gaps of 8 and 12.
		jPanel3Layout
				.setVerticalGroup(jPanel3Layout
						.createParallelGroup(
								javax.swing.GroupLayout.Alignment.LEADING)
						.addGroup(
								jPanel3Layout
										.createSequentialGroup()
										.addContainerGap()
										.addGroup(
												jPanel3Layout
														.createParallelGroup(
																javax.swing.GroupLayout.Alignment.TRAILING)
														.addComponent(
																lblUsuarioSAP)
														.addComponent(
																txtUsuarioSAP,
																javax.swing.GroupLayout.PREFERRED_SIZE,
																javax.swing.GroupLayout.DEFAULT_SIZE,
																javax.swing.GroupLayout.PREFERRED_SIZE))
										.addGap(8, 8, 8)
										.addGroup(
												jPanel3Layout
														.createParallelGroup(
																javax.swing.GroupLayout.Alignment.BASELINE)
														.addComponent(
																lblSenhaSAP)
														.addComponent(
																txtSenhaSAP,
																javax.swing.GroupLayout.PREFERRED_SIZE,
																javax.swing.GroupLayout.DEFAULT_SIZE,
																javax.swing.GroupLayout.PREFERRED_SIZE))
										.addGap(12, 12, 12)
										.addGroup(
												jPanel3Layout
														.createParallelGroup(
																javax.swing.GroupLayout.Alignment.BASELINE)
														.addComponent(
																lblUsuarioPadraoSAP)
														.addComponent(
																txtUsuarioPadraoSAP,
																javax.swing.GroupLayout.PREFERRED_SIZE,
																javax.swing.GroupLayout.DEFAULT_SIZE,
																javax.swing.GroupLayout.PREFERRED_SIZE))
										.addContainerGap()));

		// Puts the credentials at the bottom of the SAP tab.
		pnlSAP.add(jPanel3, java.awt.BorderLayout.PAGE_END);

		// Third tab.
		tabPanelGeral.addTab("SAP", pnlSAP);

		// Holds one free-text buffer value per operation, plus contingency.
		pnlBuffer.setBorder(javax.swing.BorderFactory.createTitledBorder("Buffer"));
		// The parent layout sets this panel to 195 wide and 260 high, so these size hints are
		// overridden there.
		pnlBuffer.setMaximumSize(new java.awt.Dimension(200, 32767));
		pnlBuffer.setPreferredSize(new java.awt.Dimension(200, 430));

		lblBufferEnvio.setText("Envio:");

		lblBufferRetorno.setText("Retorno:");

		lblBufferCancelamento.setText("Cancelamento:");

		lblBufferInutilizacao.setText("Inutilizacao:");

		// Envio buffer, bound to bufferEnvio as text. No numeric check is made here; whatever is
		// typed goes to the property, subject to the binding's own conversion.
		binding = org.jdesktop.beansbinding.Bindings
				.createAutoBinding(
						org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
						parametros, org.jdesktop.beansbinding.ELProperty
								.create("${bufferEnvio}"), txtBufferEnvio,
						org.jdesktop.beansbinding.BeanProperty.create("text"));
		bindingGroup.addBinding(binding);

		// Contingency buffer, bound to bufferImpContingencia. Its label is lblTempoInut3,
		// "Contingência:".
		binding = org.jdesktop.beansbinding.Bindings
				.createAutoBinding(
						org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
						parametros,
						org.jdesktop.beansbinding.ELProperty
								.create("${bufferImpContingencia}"),
						txtBufferContingencia,
						org.jdesktop.beansbinding.BeanProperty.create("text"));
		bindingGroup.addBinding(binding);

		// Enables the contingency buffer from imprimeContingencia; the expression reads
		// ${imprimeContingencia} directly.
		binding = org.jdesktop.beansbinding.Bindings
				.createAutoBinding(
						org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
						parametros,
						org.jdesktop.beansbinding.ELProperty
								.create("${imprimeContingencia}"),
						txtBufferContingencia,
						org.jdesktop.beansbinding.BeanProperty.create("enabled"));
		bindingGroup.addBinding(binding);

		// Retorno buffer, bound to bufferRetorno.
		binding = org.jdesktop.beansbinding.Bindings
				.createAutoBinding(
						org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
						parametros, org.jdesktop.beansbinding.ELProperty
								.create("${bufferRetorno}"), txtBufferRetorno,
						org.jdesktop.beansbinding.BeanProperty.create("text"));
		bindingGroup.addBinding(binding);

		// Cancelamento buffer, bound to bufferCancelamento.
		binding = org.jdesktop.beansbinding.Bindings
				.createAutoBinding(
						org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
						parametros, org.jdesktop.beansbinding.ELProperty
								.create("${bufferCancelamento}"),
						txtBufferCanc,
						org.jdesktop.beansbinding.BeanProperty.create("text"));
		bindingGroup.addBinding(binding);

		// Inutilização buffer, bound to bufferInutilizacao.
		binding = org.jdesktop.beansbinding.Bindings
				.createAutoBinding(
						org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
						parametros, org.jdesktop.beansbinding.ELProperty
								.create("${bufferInutilizacao}"),
						txtBufferInut, org.jdesktop.beansbinding.BeanProperty
								.create("text"));
		bindingGroup.addBinding(binding);

		lblBufferConsulta.setText("Consulta:");

		// Consulta buffer, bound to bufferConsulta.
		binding = org.jdesktop.beansbinding.Bindings
				.createAutoBinding(
						org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
						parametros, org.jdesktop.beansbinding.ELProperty
								.create("${bufferConsulta}"), txtBufferConsulta,
						org.jdesktop.beansbinding.BeanProperty.create("text"));
		bindingGroup.addBinding(binding);

		// Label for txtBufferContingencia, despite the Tempo-style name. Its preferred size of 119
		// by 14 matches the fixed label size used across the thread and time panels.
		lblTempoInut3.setText("Contingência:");
		lblTempoInut3.setPreferredSize(new java.awt.Dimension(119,
				14));

		lblBufferConsulta1.setText("Evento:");

		// Evento buffer, bound to bufferEvento.
		binding = org.jdesktop.beansbinding.Bindings
				.createAutoBinding(
						org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
						parametros, org.jdesktop.beansbinding.ELProperty
								.create("${bufferEvento}"), txtBufferEvento,
						org.jdesktop.beansbinding.BeanProperty.create("text"));
		bindingGroup.addBinding(binding);

		lblBufferConsulta2.setText("Consulta Status:");

		// Consulta Status buffer, bound to bufferConsultaStatus.
		binding = org.jdesktop.beansbinding.Bindings
				.createAutoBinding(
						org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
						parametros, org.jdesktop.beansbinding.ELProperty
								.create("${bufferConsultaStatus}"),
						txtBufferConsultaStatus,
						org.jdesktop.beansbinding.BeanProperty.create("text"));
		bindingGroup.addBinding(binding);

		lblBufferAverbacao.setText("Averbação:");

		// Averbação buffer, bound to bufferAverbacao. The action listener added below does
		// nothing.
		binding = org.jdesktop.beansbinding.Bindings
				.createAutoBinding(
						org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
						parametros, org.jdesktop.beansbinding.ELProperty
								.create("${bufferAverbacao}"),
						txtBufferAverbacao,
						org.jdesktop.beansbinding.BeanProperty.create("text"));
		bindingGroup.addBinding(binding);

		txtBufferAverbacao.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				txtBufferAverbacaoActionPerformed(evt);
			}
		});

		// Horizontal layout: nested label groups (envio through consulta, then contingency,
		// evento, consulta status) next to a trailing column of buffer fields, each preferring 40
		// and able to stretch. The averbação label is added in the outer group.
		javax.swing.GroupLayout pnlBufferLayout = new javax.swing.GroupLayout(
				pnlBuffer);
		pnlBuffer.setLayout(pnlBufferLayout);
		pnlBufferLayout
				.setHorizontalGroup(pnlBufferLayout
						.createParallelGroup(
								javax.swing.GroupLayout.Alignment.LEADING)
						.addGroup(
								pnlBufferLayout
										.createSequentialGroup()
										.addContainerGap()
										.addGroup(
												pnlBufferLayout
														.createParallelGroup(
																javax.swing.GroupLayout.Alignment.LEADING)
														.addGroup(
																javax.swing.GroupLayout.Alignment.TRAILING,
																pnlBufferLayout
																		.createSequentialGroup()
																		.addGroup(
																				pnlBufferLayout
																						.createParallelGroup(
																								javax.swing.GroupLayout.Alignment.LEADING)
																						.addGroup(
																								pnlBufferLayout
																										.createParallelGroup(
																												javax.swing.GroupLayout.Alignment.LEADING)
																										.addGroup(
																												pnlBufferLayout
																														.createParallelGroup(
																																javax.swing.GroupLayout.Alignment.LEADING)
																														.addComponent(
																																lblTempoInut3,
																																0,
																																0,
																																Short.MAX_VALUE)
																														.addGroup(
																																pnlBufferLayout
																																		.createSequentialGroup()
																																		.addGroup(
																																				pnlBufferLayout
																																						.createParallelGroup(
																																								javax.swing.GroupLayout.Alignment.LEADING)
																																						.addComponent(
																																								lblBufferEnvio)
																																						.addComponent(
																																								lblBufferRetorno)
																																						.addComponent(
																																								lblBufferCancelamento)
																																						.addComponent(
																																								lblBufferInutilizacao)
																																						.addComponent(
																																								lblBufferConsulta))
																																		.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)))
																										.addComponent(
																												lblBufferConsulta1))
																						.addComponent(
																								lblBufferConsulta2))
																		.addGroup(
																				pnlBufferLayout
																						.createParallelGroup(
																								javax.swing.GroupLayout.Alignment.TRAILING)
																						.addComponent(
																								txtBufferCanc,
																								javax.swing.GroupLayout.DEFAULT_SIZE,
																								40,
																								Short.MAX_VALUE)
																						.addGroup(
																								pnlBufferLayout
																										.createSequentialGroup()
																										.addGap(0,
																												0,
																												0)
																										.addGroup(
																												pnlBufferLayout
																														.createParallelGroup(
																																javax.swing.GroupLayout.Alignment.LEADING)
																														.addComponent(
																																txtBufferConsultaStatus,
																																javax.swing.GroupLayout.Alignment.TRAILING,
																																javax.swing.GroupLayout.DEFAULT_SIZE,
																																40,
																																Short.MAX_VALUE)
																														.addComponent(
																																txtBufferEvento,
																																javax.swing.GroupLayout.DEFAULT_SIZE,
																																40,
																																Short.MAX_VALUE)
																														.addComponent(
																																txtBufferRetorno,
																																javax.swing.GroupLayout.DEFAULT_SIZE,
																																40,
																																Short.MAX_VALUE)
																														.addComponent(
																																txtBufferEnvio,
																																javax.swing.GroupLayout.DEFAULT_SIZE,
																																40,
																																Short.MAX_VALUE)
																														.addComponent(
																																txtBufferConsulta,
																																javax.swing.GroupLayout.DEFAULT_SIZE,
																																40,
																																Short.MAX_VALUE)
																														.addComponent(
																																txtBufferContingencia,
																																javax.swing.GroupLayout.DEFAULT_SIZE,
																																40,
																																Short.MAX_VALUE)
																														.addComponent(
																																txtBufferInut,
																																javax.swing.GroupLayout.DEFAULT_SIZE,
																																40,
																																Short.MAX_VALUE)
																														.addComponent(
																																txtBufferAverbacao,
																																javax.swing.GroupLayout.Alignment.TRAILING,
																																javax.swing.GroupLayout.DEFAULT_SIZE,
																																40,
																																Short.MAX_VALUE)))))
														.addComponent(
																lblBufferAverbacao))
										.addContainerGap()));
		// Vertical order: envio, retorno, cancelamento, inutilização, consulta, contingência,
		// evento, consulta status, averbação. A fixed gap of 5 sits before the contingency row.
		pnlBufferLayout
				.setVerticalGroup(pnlBufferLayout
						.createParallelGroup(
								javax.swing.GroupLayout.Alignment.LEADING)
						.addGroup(
								pnlBufferLayout
										.createSequentialGroup()
										.addGroup(
												pnlBufferLayout
														.createParallelGroup(
																javax.swing.GroupLayout.Alignment.BASELINE)
														.addComponent(
																lblBufferEnvio)
														.addComponent(
																txtBufferEnvio,
																javax.swing.GroupLayout.PREFERRED_SIZE,
																javax.swing.GroupLayout.DEFAULT_SIZE,
																javax.swing.GroupLayout.PREFERRED_SIZE))
										.addPreferredGap(
												javax.swing.LayoutStyle.ComponentPlacement.RELATED)
										.addGroup(
												pnlBufferLayout
														.createParallelGroup(
																javax.swing.GroupLayout.Alignment.BASELINE)
														.addComponent(
																txtBufferRetorno,
																javax.swing.GroupLayout.PREFERRED_SIZE,
																javax.swing.GroupLayout.DEFAULT_SIZE,
																javax.swing.GroupLayout.PREFERRED_SIZE)
														.addComponent(
																lblBufferRetorno))
										.addPreferredGap(
												javax.swing.LayoutStyle.ComponentPlacement.RELATED)
										.addGroup(
												pnlBufferLayout
														.createParallelGroup(
																javax.swing.GroupLayout.Alignment.BASELINE)
														.addComponent(
																txtBufferCanc,
																javax.swing.GroupLayout.PREFERRED_SIZE,
																javax.swing.GroupLayout.DEFAULT_SIZE,
																javax.swing.GroupLayout.PREFERRED_SIZE)
														.addComponent(
																lblBufferCancelamento))
										.addPreferredGap(
												javax.swing.LayoutStyle.ComponentPlacement.RELATED)
										.addGroup(
												pnlBufferLayout
														.createParallelGroup(
																javax.swing.GroupLayout.Alignment.BASELINE)
														.addComponent(
																txtBufferInut,
																javax.swing.GroupLayout.PREFERRED_SIZE,
																javax.swing.GroupLayout.DEFAULT_SIZE,
																javax.swing.GroupLayout.PREFERRED_SIZE)
														.addComponent(
																lblBufferInutilizacao))
										.addPreferredGap(
												javax.swing.LayoutStyle.ComponentPlacement.RELATED)
										.addGroup(
												pnlBufferLayout
														.createParallelGroup(
																javax.swing.GroupLayout.Alignment.BASELINE)
														.addComponent(
																txtBufferConsulta,
																javax.swing.GroupLayout.PREFERRED_SIZE,
																javax.swing.GroupLayout.DEFAULT_SIZE,
																javax.swing.GroupLayout.PREFERRED_SIZE)
														.addComponent(
																lblBufferConsulta))
										.addGap(5, 5, 5)
										.addGroup(
												pnlBufferLayout
														.createParallelGroup(
																javax.swing.GroupLayout.Alignment.BASELINE)
														.addComponent(
																txtBufferContingencia,
																javax.swing.GroupLayout.PREFERRED_SIZE,
																javax.swing.GroupLayout.DEFAULT_SIZE,
																javax.swing.GroupLayout.PREFERRED_SIZE)
														.addComponent(
																lblTempoInut3,
																javax.swing.GroupLayout.PREFERRED_SIZE,
																javax.swing.GroupLayout.DEFAULT_SIZE,
																javax.swing.GroupLayout.PREFERRED_SIZE))
										.addPreferredGap(
												javax.swing.LayoutStyle.ComponentPlacement.RELATED)
										.addGroup(
												pnlBufferLayout
														.createParallelGroup(
																javax.swing.GroupLayout.Alignment.LEADING)
														.addComponent(
																txtBufferEvento,
																javax.swing.GroupLayout.PREFERRED_SIZE,
																javax.swing.GroupLayout.DEFAULT_SIZE,
																javax.swing.GroupLayout.PREFERRED_SIZE)
														.addComponent(
																lblBufferConsulta1))
										.addPreferredGap(
												javax.swing.LayoutStyle.ComponentPlacement.RELATED)
										.addGroup(
												pnlBufferLayout
														.createParallelGroup(
																javax.swing.GroupLayout.Alignment.LEADING)
														.addComponent(
																lblBufferConsulta2)
														.addComponent(
																txtBufferConsultaStatus,
																javax.swing.GroupLayout.PREFERRED_SIZE,
																javax.swing.GroupLayout.DEFAULT_SIZE,
																javax.swing.GroupLayout.PREFERRED_SIZE))
										.addPreferredGap(
												javax.swing.LayoutStyle.ComponentPlacement.RELATED)
										.addGroup(
												pnlBufferLayout
														.createParallelGroup(
																javax.swing.GroupLayout.Alignment.BASELINE)
														.addComponent(
																lblBufferAverbacao)
														.addComponent(
																txtBufferAverbacao,
																javax.swing.GroupLayout.PREFERRED_SIZE,
																javax.swing.GroupLayout.DEFAULT_SIZE,
																javax.swing.GroupLayout.PREFERRED_SIZE))
										.addContainerGap(
												javax.swing.GroupLayout.DEFAULT_SIZE,
												Short.MAX_VALUE)));

		// Holds one thread-count spinner per operation, plus contingency printing.
		pnlThreads.setBorder(javax.swing.BorderFactory.createTitledBorder("Threads"));

		lblImpressaoCont.setText("Impressão Contingência:");

		// Like the other thread and time labels, this gets a preferred size of 119 by 14 so the
		// label column lines up across rows.
		lblNrThreadsInut.setText("Inutilizacao:");
		lblNrThreadsInut.setPreferredSize(new java.awt.Dimension(
				119, 14));

		lblNrThreadsCanc.setText("Cancelamento:");
		lblNrThreadsCanc.setPreferredSize(new java.awt.Dimension(
				119, 14));

		lblNrThreadsRetorno.setText("Retorno:");
		lblNrThreadsRetorno.setPreferredSize(new java.awt.Dimension(
				119, 14));

		lblNrThreadsEnvio.setText("Envio:");
		lblNrThreadsEnvio.setPreferredSize(new java.awt.Dimension(
				119, 14));

		// Every thread spinner gets a model starting at 0, with bounds 0 to 100 and a step of 1.
		// The bounds limit the arrow keys and the editor, and the start value shows only until the
		// binding loads the real one.
		spNrThreadsEnvio.setModel(new javax.swing.SpinnerNumberModel(0, 0,
				100, 1));
		// No converter is set, so threadsEnvio is passed to the spinner as is.
		// SpinnerNumberModel.setValue rejects anything that is not a Number, so the property value
		// has to be numeric for the bind to succeed.
		binding = org.jdesktop.beansbinding.Bindings
				.createAutoBinding(
						org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
						parametros, org.jdesktop.beansbinding.ELProperty
								.create("${threadsEnvio}"), spNrThreadsEnvio,
						org.jdesktop.beansbinding.BeanProperty.create("value"));
		bindingGroup.addBinding(binding);

		spNrThreadsRetorno.setModel(new javax.swing.SpinnerNumberModel(0, 0,
				100, 1));
		// Retorno thread count, bound to threadsRetorno with no converter.
		binding = org.jdesktop.beansbinding.Bindings
				.createAutoBinding(
						org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
						parametros, org.jdesktop.beansbinding.ELProperty
								.create("${threadsRetorno}"), spNrThreadsRetorno,
						org.jdesktop.beansbinding.BeanProperty.create("value"));
		bindingGroup.addBinding(binding);

		txtNrThreadsImpCont.setModel(new javax.swing.SpinnerNumberModel(0, 0,
				100, 1));
		// Contingency-printing thread count, bound to threadsImpContingencia.
		binding = org.jdesktop.beansbinding.Bindings
				.createAutoBinding(
						org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
						parametros, org.jdesktop.beansbinding.ELProperty
								.create("${threadsImpContingencia}"),
						txtNrThreadsImpCont,
						org.jdesktop.beansbinding.BeanProperty.create("value"));
		bindingGroup.addBinding(binding);

		// Uses the same ${imprimeContingencia} rule as txtBufferContingencia, so the contingency
		// buffer and its thread count are switched on and off together.
		binding = org.jdesktop.beansbinding.Bindings
				.createAutoBinding(
						org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
						parametros, org.jdesktop.beansbinding.ELProperty
								.create("${imprimeContingencia}"),
						txtNrThreadsImpCont,
						org.jdesktop.beansbinding.BeanProperty.create("enabled"));
		bindingGroup.addBinding(binding);

		spNrThreadsCanc.setModel(new javax.swing.SpinnerNumberModel(0, 0,
				100, 1));
		// Cancelamento thread count, bound to threadsCancelamento.
		binding = org.jdesktop.beansbinding.Bindings
				.createAutoBinding(
						org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
						parametros, org.jdesktop.beansbinding.ELProperty
								.create("${threadsCancelamento}"),
						spNrThreadsCanc,
						org.jdesktop.beansbinding.BeanProperty.create("value"));
		bindingGroup.addBinding(binding);

		txtNrThreadsInut.setModel(new javax.swing.SpinnerNumberModel(0, 0, 100, 1));
		// Inutilização thread count, bound to threadsInutilizacao.
		binding = org.jdesktop.beansbinding.Bindings
				.createAutoBinding(
						org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
						parametros, org.jdesktop.beansbinding.ELProperty
								.create("${threadsInutilizacao}"),
						txtNrThreadsInut,
						org.jdesktop.beansbinding.BeanProperty.create("value"));
		bindingGroup.addBinding(binding);

		lblthreadCons.setText("Consulta:");
		lblthreadCons.setMaximumSize(new java.awt.Dimension(119, 14));
		lblthreadCons.setMinimumSize(new java.awt.Dimension(119, 14));

		// Consulta thread count, bound to threadsConsulta, with the same 0 to 100 model.
		txtNrThreadsCons.setModel(new javax.swing.SpinnerNumberModel(0, 0,
				100, 1));
		binding = org.jdesktop.beansbinding.Bindings
				.createAutoBinding(
						org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
						parametros, org.jdesktop.beansbinding.ELProperty
								.create("${threadsConsulta}"), txtNrThreadsCons,
						org.jdesktop.beansbinding.BeanProperty.create("value"));
		bindingGroup.addBinding(binding);

		lblthreadCons1.setText("Evento:");
		lblthreadCons1.setMaximumSize(new java.awt.Dimension(119, 14));
		lblthreadCons1.setMinimumSize(new java.awt.Dimension(119, 14));

		txtNrThreadsEvento.setModel(new javax.swing.SpinnerNumberModel(0, 0,
				100, 1));
		// Evento thread count, bound to threadsEvento.
		binding = org.jdesktop.beansbinding.Bindings
				.createAutoBinding(
						org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
						parametros, org.jdesktop.beansbinding.ELProperty
								.create("${threadsEvento}"), txtNrThreadsEvento,
						org.jdesktop.beansbinding.BeanProperty.create("value"));
		bindingGroup.addBinding(binding);

		lblthreadCons2.setText("Consulta Status:");
		lblthreadCons2.setMaximumSize(new java.awt.Dimension(119, 14));
		lblthreadCons2.setMinimumSize(new java.awt.Dimension(119, 14));

		txtNrThreadsConsultaStatus.setModel(new javax.swing.SpinnerNumberModel(0,
				0, 100, 1));
		// Consulta Status thread count, bound to threadsConsultaStatus.
		binding = org.jdesktop.beansbinding.Bindings
				.createAutoBinding(
						org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
						parametros, org.jdesktop.beansbinding.ELProperty
								.create("${threadsConsultaStatus}"),
						txtNrThreadsConsultaStatus,
						org.jdesktop.beansbinding.BeanProperty.create("value"));
		bindingGroup.addBinding(binding);

		lblthreadAverbacao.setText("Averbação:");
		lblthreadAverbacao.setMaximumSize(new java.awt.Dimension(
				119, 14));
		lblthreadAverbacao.setMinimumSize(new java.awt.Dimension(
				119, 14));

		txtNrThreadsAverbacao.setModel(new javax.swing.SpinnerNumberModel(0, 0,
				100, 1));
		// Averbação thread count, bound to threadsAverbacao.
		binding = org.jdesktop.beansbinding.Bindings
				.createAutoBinding(
						org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
						parametros, org.jdesktop.beansbinding.ELProperty
								.create("${threadsAverbacao}"),
						txtNrThreadsAverbacao,
						org.jdesktop.beansbinding.BeanProperty.create("value"));
		bindingGroup.addBinding(binding);

		javax.swing.GroupLayout pnlThreadsLayout = new javax.swing.GroupLayout(
				pnlThreads);
		pnlThreads.setLayout(pnlThreadsLayout);
		// Horizontal layout: the first six rows share a label column and a non-resizable spinner
		// column, with spinners preferring 39 to 46. Consulta status and averbação are separate
		// sequences, each a 120 label, a 3-pixel gap and a 46 spinner.
		pnlThreadsLayout
				.setHorizontalGroup(pnlThreadsLayout
						.createParallelGroup(
								javax.swing.GroupLayout.Alignment.LEADING)
						.addGroup(
								pnlThreadsLayout
										.createSequentialGroup()
										.addContainerGap()
										.addGroup(
												pnlThreadsLayout
														.createParallelGroup(
																javax.swing.GroupLayout.Alignment.LEADING)
														.addGroup(
																pnlThreadsLayout
																		.createSequentialGroup()
																		.addGroup(
																				pnlThreadsLayout
																						.createParallelGroup(
																								javax.swing.GroupLayout.Alignment.LEADING)
																						.addGroup(
																								pnlThreadsLayout
																										.createSequentialGroup()
																										.addGroup(
																												pnlThreadsLayout
																														.createParallelGroup(
																																javax.swing.GroupLayout.Alignment.LEADING,
																																false)
																														.addComponent(
																																lblthreadCons,
																																javax.swing.GroupLayout.DEFAULT_SIZE,
																																javax.swing.GroupLayout.DEFAULT_SIZE,
																																Short.MAX_VALUE)
																														.addComponent(
																																lblNrThreadsInut,
																																javax.swing.GroupLayout.PREFERRED_SIZE,
																																javax.swing.GroupLayout.DEFAULT_SIZE,
																																javax.swing.GroupLayout.PREFERRED_SIZE)
																														.addComponent(
																																lblNrThreadsCanc,
																																javax.swing.GroupLayout.PREFERRED_SIZE,
																																javax.swing.GroupLayout.DEFAULT_SIZE,
																																javax.swing.GroupLayout.PREFERRED_SIZE)
																														.addComponent(
																																lblNrThreadsRetorno,
																																javax.swing.GroupLayout.PREFERRED_SIZE,
																																javax.swing.GroupLayout.DEFAULT_SIZE,
																																javax.swing.GroupLayout.PREFERRED_SIZE)
																														.addComponent(
																																lblNrThreadsEnvio,
																																javax.swing.GroupLayout.PREFERRED_SIZE,
																																javax.swing.GroupLayout.DEFAULT_SIZE,
																																javax.swing.GroupLayout.PREFERRED_SIZE)
																														.addComponent(
																																lblImpressaoCont,
																																javax.swing.GroupLayout.DEFAULT_SIZE,
																																javax.swing.GroupLayout.DEFAULT_SIZE,
																																Short.MAX_VALUE))
																										.addPreferredGap(
																												javax.swing.LayoutStyle.ComponentPlacement.RELATED,
																												javax.swing.GroupLayout.DEFAULT_SIZE,
																												Short.MAX_VALUE))
																						.addGroup(
																								pnlThreadsLayout
																										.createSequentialGroup()
																										.addComponent(
																												lblthreadCons1,
																												javax.swing.GroupLayout.DEFAULT_SIZE,
																												120,
																												Short.MAX_VALUE)
																										.addGap(3,
																												3,
																												3)))
																		.addGroup(
																				pnlThreadsLayout
																						.createParallelGroup(
																								javax.swing.GroupLayout.Alignment.LEADING)
																						.addComponent(
																								txtNrThreadsEvento,
																								javax.swing.GroupLayout.Alignment.TRAILING,
																								javax.swing.GroupLayout.PREFERRED_SIZE,
																								46,
																								Short.MAX_VALUE)
																						.addGroup(
																								javax.swing.GroupLayout.Alignment.TRAILING,
																								pnlThreadsLayout
																										.createParallelGroup(
																												javax.swing.GroupLayout.Alignment.TRAILING,
																												false)
																										.addComponent(
																												spNrThreadsEnvio,
																												javax.swing.GroupLayout.Alignment.LEADING,
																												javax.swing.GroupLayout.PREFERRED_SIZE,
																												42,
																												Short.MAX_VALUE)
																										.addComponent(
																												spNrThreadsRetorno,
																												javax.swing.GroupLayout.Alignment.LEADING,
																												javax.swing.GroupLayout.PREFERRED_SIZE,
																												46,
																												Short.MAX_VALUE)
																										.addComponent(
																												txtNrThreadsImpCont,
																												javax.swing.GroupLayout.Alignment.LEADING,
																												javax.swing.GroupLayout.PREFERRED_SIZE,
																												39,
																												Short.MAX_VALUE)
																										.addComponent(
																												txtNrThreadsInut,
																												javax.swing.GroupLayout.Alignment.LEADING,
																												0,
																												0,
																												Short.MAX_VALUE)
																										.addComponent(
																												txtNrThreadsCons,
																												javax.swing.GroupLayout.Alignment.LEADING,
																												javax.swing.GroupLayout.PREFERRED_SIZE,
																												44,
																												Short.MAX_VALUE))
																						.addComponent(
																								spNrThreadsCanc,
																								0,
																								0,
																								Short.MAX_VALUE)))
														.addGroup(
																javax.swing.GroupLayout.Alignment.TRAILING,
																pnlThreadsLayout
																		.createSequentialGroup()
																		.addComponent(
																				lblthreadCons2,
																				javax.swing.GroupLayout.DEFAULT_SIZE,
																				120,
																				Short.MAX_VALUE)
																		.addGap(3,
																				3,
																				3)
																		.addComponent(
																				txtNrThreadsConsultaStatus,
																				javax.swing.GroupLayout.PREFERRED_SIZE,
																				46,
																				Short.MAX_VALUE))
														.addGroup(
																pnlThreadsLayout
																		.createSequentialGroup()
																		.addComponent(
																				lblthreadAverbacao,
																				javax.swing.GroupLayout.DEFAULT_SIZE,
																				120,
																				Short.MAX_VALUE)
																		.addGap(3,
																				3,
																				3)
																		.addComponent(
																				txtNrThreadsAverbacao,
																				javax.swing.GroupLayout.PREFERRED_SIZE,
																				46,
																				Short.MAX_VALUE)))
										.addContainerGap()));
		// Vertical order: envio, retorno, cancelamento, inutilização, consulta, impressão
		// contingência, evento, consulta status, averbação.
		pnlThreadsLayout
				.setVerticalGroup(pnlThreadsLayout
						.createParallelGroup(
								javax.swing.GroupLayout.Alignment.LEADING)
						.addGroup(
								pnlThreadsLayout
										.createSequentialGroup()
										.addGroup(
												pnlThreadsLayout
														.createParallelGroup(
																javax.swing.GroupLayout.Alignment.BASELINE)
														.addComponent(
																lblNrThreadsEnvio,
																javax.swing.GroupLayout.PREFERRED_SIZE,
																javax.swing.GroupLayout.DEFAULT_SIZE,
																javax.swing.GroupLayout.PREFERRED_SIZE)
														.addComponent(
																spNrThreadsEnvio,
																javax.swing.GroupLayout.PREFERRED_SIZE,
																javax.swing.GroupLayout.DEFAULT_SIZE,
																javax.swing.GroupLayout.PREFERRED_SIZE))
										.addPreferredGap(
												javax.swing.LayoutStyle.ComponentPlacement.RELATED)
										.addGroup(
												pnlThreadsLayout
														.createParallelGroup(
																javax.swing.GroupLayout.Alignment.BASELINE)
														.addComponent(
																lblNrThreadsRetorno,
																javax.swing.GroupLayout.PREFERRED_SIZE,
																javax.swing.GroupLayout.DEFAULT_SIZE,
																javax.swing.GroupLayout.PREFERRED_SIZE)
														.addComponent(
																spNrThreadsRetorno,
																javax.swing.GroupLayout.PREFERRED_SIZE,
																javax.swing.GroupLayout.DEFAULT_SIZE,
																javax.swing.GroupLayout.PREFERRED_SIZE))
										.addPreferredGap(
												javax.swing.LayoutStyle.ComponentPlacement.RELATED)
										.addGroup(
												pnlThreadsLayout
														.createParallelGroup(
																javax.swing.GroupLayout.Alignment.BASELINE)
														.addComponent(
																lblNrThreadsCanc,
																javax.swing.GroupLayout.PREFERRED_SIZE,
																javax.swing.GroupLayout.DEFAULT_SIZE,
																javax.swing.GroupLayout.PREFERRED_SIZE)
														.addComponent(
																spNrThreadsCanc,
																javax.swing.GroupLayout.PREFERRED_SIZE,
																javax.swing.GroupLayout.DEFAULT_SIZE,
																javax.swing.GroupLayout.PREFERRED_SIZE))
										.addPreferredGap(
												javax.swing.LayoutStyle.ComponentPlacement.RELATED)
										.addGroup(
												pnlThreadsLayout
														.createParallelGroup(
																javax.swing.GroupLayout.Alignment.BASELINE)
														.addComponent(
																lblNrThreadsInut,
																javax.swing.GroupLayout.PREFERRED_SIZE,
																javax.swing.GroupLayout.DEFAULT_SIZE,
																javax.swing.GroupLayout.PREFERRED_SIZE)
														.addComponent(
																txtNrThreadsInut,
																javax.swing.GroupLayout.PREFERRED_SIZE,
																javax.swing.GroupLayout.DEFAULT_SIZE,
																javax.swing.GroupLayout.PREFERRED_SIZE))
										.addPreferredGap(
												javax.swing.LayoutStyle.ComponentPlacement.RELATED)
										.addGroup(
												pnlThreadsLayout
														.createParallelGroup(
																javax.swing.GroupLayout.Alignment.BASELINE)
														.addComponent(
																lblthreadCons,
																javax.swing.GroupLayout.PREFERRED_SIZE,
																javax.swing.GroupLayout.DEFAULT_SIZE,
																javax.swing.GroupLayout.PREFERRED_SIZE)
														.addComponent(
																txtNrThreadsCons,
																javax.swing.GroupLayout.PREFERRED_SIZE,
																javax.swing.GroupLayout.DEFAULT_SIZE,
																javax.swing.GroupLayout.PREFERRED_SIZE))
										.addPreferredGap(
												javax.swing.LayoutStyle.ComponentPlacement.RELATED)
										.addGroup(
												pnlThreadsLayout
														.createParallelGroup(
																javax.swing.GroupLayout.Alignment.BASELINE)
														.addComponent(
																lblImpressaoCont)
														.addComponent(
																txtNrThreadsImpCont,
																javax.swing.GroupLayout.PREFERRED_SIZE,
																javax.swing.GroupLayout.DEFAULT_SIZE,
																javax.swing.GroupLayout.PREFERRED_SIZE))
										.addPreferredGap(
												javax.swing.LayoutStyle.ComponentPlacement.RELATED)
										.addGroup(
												pnlThreadsLayout
														.createParallelGroup(
																javax.swing.GroupLayout.Alignment.BASELINE)
														.addComponent(
																lblthreadCons1,
																javax.swing.GroupLayout.PREFERRED_SIZE,
																javax.swing.GroupLayout.DEFAULT_SIZE,
																javax.swing.GroupLayout.PREFERRED_SIZE)
														.addComponent(
																txtNrThreadsEvento,
																javax.swing.GroupLayout.PREFERRED_SIZE,
																javax.swing.GroupLayout.DEFAULT_SIZE,
																javax.swing.GroupLayout.PREFERRED_SIZE))
										.addPreferredGap(
												javax.swing.LayoutStyle.ComponentPlacement.RELATED)
										.addGroup(
												pnlThreadsLayout
														.createParallelGroup(
																javax.swing.GroupLayout.Alignment.BASELINE)
														.addComponent(
																lblthreadCons2,
																javax.swing.GroupLayout.PREFERRED_SIZE,
																javax.swing.GroupLayout.DEFAULT_SIZE,
																javax.swing.GroupLayout.PREFERRED_SIZE)
														.addComponent(
																txtNrThreadsConsultaStatus,
																javax.swing.GroupLayout.PREFERRED_SIZE,
																javax.swing.GroupLayout.DEFAULT_SIZE,
																javax.swing.GroupLayout.PREFERRED_SIZE))
										.addPreferredGap(
												javax.swing.LayoutStyle.ComponentPlacement.RELATED)
										.addGroup(
												pnlThreadsLayout
														.createParallelGroup(
																javax.swing.GroupLayout.Alignment.BASELINE)
														.addComponent(
																lblthreadAverbacao,
																javax.swing.GroupLayout.PREFERRED_SIZE,
																javax.swing.GroupLayout.DEFAULT_SIZE,
																javax.swing.GroupLayout.PREFERRED_SIZE)
														.addComponent(
																txtNrThreadsAverbacao,
																javax.swing.GroupLayout.PREFERRED_SIZE,
																javax.swing.GroupLayout.DEFAULT_SIZE,
																javax.swing.GroupLayout.PREFERRED_SIZE))
										.addContainerGap(
												javax.swing.GroupLayout.DEFAULT_SIZE,
												Short.MAX_VALUE)));

		// Holds one time spinner per operation, plus contingency. Unlike the thread panel, every
		// value here goes through TempoConverter.
		pnlThreads1.setBorder(javax.swing.BorderFactory.createTitledBorder("Tempo"));

		lblTempoInut.setText("Inutilizacao:");
		lblTempoInut.setPreferredSize(new java.awt.Dimension(119,
				14));

		lblTempoCanc.setText("Cancelamento:");
		lblTempoCanc.setPreferredSize(new java.awt.Dimension(119,
				14));

		lblTempoRetorno.setText("Retorno:");
		lblTempoRetorno.setPreferredSize(new java.awt.Dimension(119,
				14));

		lblTempoEnvio.setText("Envio:");
		lblTempoEnvio.setPreferredSize(new java.awt.Dimension(119,
				14));

		// Same 0 to 100 model as the thread spinners.
		spTempoEnvio.setModel(new javax.swing.SpinnerNumberModel(0, 0, 100, 1));
		binding = org.jdesktop.beansbinding.Bindings
				.createAutoBinding(
						org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
						parametros, org.jdesktop.beansbinding.ELProperty
								.create("${tempoEnvio}"), spTempoEnvio,
						org.jdesktop.beansbinding.BeanProperty.create("value"));
		// TempoConverter sits between tempoEnvio and the spinner value. Every time spinner in this
		// panel uses the same converter, while none of the thread spinners use one.
		binding.setConverter(new br.com.alnevan.integracao.config.converter.TempoConverter());
		bindingGroup.addBinding(binding);

		spTempoRetorno.setModel(new javax.swing.SpinnerNumberModel(0, 0, 100, 1));
		// Retorno time, bound to tempoRetorno through TempoConverter.
		binding = org.jdesktop.beansbinding.Bindings
				.createAutoBinding(
						org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
						parametros, org.jdesktop.beansbinding.ELProperty
								.create("${tempoRetorno}"), spTempoRetorno,
						org.jdesktop.beansbinding.BeanProperty.create("value"));
		binding.setConverter(new br.com.alnevan.integracao.config.converter.TempoConverter());
		bindingGroup.addBinding(binding);

		spTempoCanc.setModel(new javax.swing.SpinnerNumberModel(0, 0, 100, 1));
		// Cancelamento time, bound to tempoCancelamento through TempoConverter.
		binding = org.jdesktop.beansbinding.Bindings
				.createAutoBinding(
						org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
						parametros, org.jdesktop.beansbinding.ELProperty
								.create("${tempoCancelamento}"), spTempoCanc,
						org.jdesktop.beansbinding.BeanProperty.create("value"));
		binding.setConverter(new br.com.alnevan.integracao.config.converter.TempoConverter());
		bindingGroup.addBinding(binding);

		txtTempoInut.setModel(new javax.swing.SpinnerNumberModel(0, 0, 100, 1));
		// Inutilização time, bound to tempoInutilizacao through TempoConverter.
		binding = org.jdesktop.beansbinding.Bindings
				.createAutoBinding(
						org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
						parametros, org.jdesktop.beansbinding.ELProperty
								.create("${tempoInutilizacao}"), txtTempoInut,
						org.jdesktop.beansbinding.BeanProperty.create("value"));
		binding.setConverter(new br.com.alnevan.integracao.config.converter.TempoConverter());
		bindingGroup.addBinding(binding);

		lblTempoInut1.setText("Consulta:");
		lblTempoInut1.setPreferredSize(new java.awt.Dimension(119,
				14));

		// This is the only time spinner whose model starts at 1 instead of 0. The range is still 0
		// to 100, and the start value is replaced once the binding to tempoConsulta loads.
		txtTempoConsulta.setModel(new javax.swing.SpinnerNumberModel(1, 0, 100, 1));
		binding = org.jdesktop.beansbinding.Bindings
				.createAutoBinding(
						org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
						parametros, org.jdesktop.beansbinding.ELProperty
								.create("${tempoConsulta}"), txtTempoConsulta,
						org.jdesktop.beansbinding.BeanProperty.create("value"));
		binding.setConverter(new br.com.alnevan.integracao.config.converter.TempoConverter());
		bindingGroup.addBinding(binding);

		lblTempoInut2.setText("Contingência:");
		lblTempoInut2.setPreferredSize(new java.awt.Dimension(119,
				14));

		txtTempoConsulta1.setModel(new javax.swing.SpinnerNumberModel(0, 0, 100, 1));
		// Bound to tempoContingencia, under the label "Contingência:".
		binding = org.jdesktop.beansbinding.Bindings
				.createAutoBinding(
						org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
						parametros, org.jdesktop.beansbinding.ELProperty
								.create("${tempoContingencia}"),
						txtTempoConsulta1,
						org.jdesktop.beansbinding.BeanProperty.create("value"));
		binding.setConverter(new br.com.alnevan.integracao.config.converter.TempoConverter());
		bindingGroup.addBinding(binding);

		lblTempoInut4.setText("Evento:");
		lblTempoInut4.setPreferredSize(new java.awt.Dimension(119,
				14));

		txtTempoEvento.setModel(new javax.swing.SpinnerNumberModel(0, 0, 100, 1));
		// Evento time, bound to tempoEvento through TempoConverter.
		binding = org.jdesktop.beansbinding.Bindings
				.createAutoBinding(
						org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
						parametros, org.jdesktop.beansbinding.ELProperty
								.create("${tempoEvento}"), txtTempoEvento,
						org.jdesktop.beansbinding.BeanProperty.create("value"));
		binding.setConverter(new br.com.alnevan.integracao.config.converter.TempoConverter());
		bindingGroup.addBinding(binding);

		lblTempoInut5.setText("Consulta Status:");
		lblTempoInut5.setPreferredSize(new java.awt.Dimension(119,
				14));

		txtTempoConsultaStatus.setModel(new javax.swing.SpinnerNumberModel(0, 0,
				100, 1));
		// Consulta Status time, bound to tempoConsultaStatus through TempoConverter.
		binding = org.jdesktop.beansbinding.Bindings
				.createAutoBinding(
						org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
						parametros, org.jdesktop.beansbinding.ELProperty
								.create("${tempoConsultaStatus}"),
						txtTempoConsultaStatus,
						org.jdesktop.beansbinding.BeanProperty.create("value"));
		binding.setConverter(new br.com.alnevan.integracao.config.converter.TempoConverter());
		bindingGroup.addBinding(binding);

		lblTempoAverbacao.setText("Averbação:");
		lblTempoAverbacao.setPreferredSize(new java.awt.Dimension(
				119, 14));

		txtTempoAverbacao.setModel(new javax.swing.SpinnerNumberModel(0, 0, 100, 1));
		// Averbação time, bound to tempoAverbacao through TempoConverter.
		binding = org.jdesktop.beansbinding.Bindings
				.createAutoBinding(
						org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
						parametros, org.jdesktop.beansbinding.ELProperty
								.create("${tempoAverbacao}"), txtTempoAverbacao,
						org.jdesktop.beansbinding.BeanProperty.create("value"));
		binding.setConverter(new br.com.alnevan.integracao.config.converter.TempoConverter());
		bindingGroup.addBinding(binding);

		javax.swing.GroupLayout pnlThreads1Layout = new javax.swing.GroupLayout(
				pnlThreads1);
		pnlThreads1.setLayout(pnlThreads1Layout);
		// Horizontal layout: the first seven rows share a label column and a non-resizable spinner
		// column, with txtTempoEvento fixed at 56. Consulta status and averbação are separate
		// label-and-56-wide-spinner sequences.
		pnlThreads1Layout
				.setHorizontalGroup(pnlThreads1Layout
						.createParallelGroup(
								javax.swing.GroupLayout.Alignment.LEADING)
						.addGroup(
								pnlThreads1Layout
										.createSequentialGroup()
										.addContainerGap()
										.addGroup(
												pnlThreads1Layout
														.createParallelGroup(
																javax.swing.GroupLayout.Alignment.LEADING)
														.addGroup(
																pnlThreads1Layout
																		.createSequentialGroup()
																		.addGroup(
																				pnlThreads1Layout
																						.createParallelGroup(
																								javax.swing.GroupLayout.Alignment.LEADING)
																						.addComponent(
																								lblTempoInut1,
																								javax.swing.GroupLayout.PREFERRED_SIZE,
																								66,
																								javax.swing.GroupLayout.PREFERRED_SIZE)
																						.addComponent(
																								lblTempoRetorno,
																								javax.swing.GroupLayout.PREFERRED_SIZE,
																								62,
																								javax.swing.GroupLayout.PREFERRED_SIZE)
																						.addComponent(
																								lblTempoEnvio,
																								javax.swing.GroupLayout.PREFERRED_SIZE,
																								45,
																								javax.swing.GroupLayout.PREFERRED_SIZE)
																						.addComponent(
																								lblTempoCanc,
																								javax.swing.GroupLayout.PREFERRED_SIZE,
																								99,
																								javax.swing.GroupLayout.PREFERRED_SIZE)
																						.addComponent(
																								lblTempoInut2,
																								0,
																								0,
																								Short.MAX_VALUE)
																						.addComponent(
																								lblTempoInut,
																								javax.swing.GroupLayout.PREFERRED_SIZE,
																								0,
																								Short.MAX_VALUE)
																						.addComponent(
																								lblTempoInut4,
																								javax.swing.GroupLayout.PREFERRED_SIZE,
																								0,
																								Short.MAX_VALUE))
																		.addPreferredGap(
																				javax.swing.LayoutStyle.ComponentPlacement.RELATED)
																		.addGroup(
																				pnlThreads1Layout
																						.createParallelGroup(
																								javax.swing.GroupLayout.Alignment.LEADING,
																								false)
																						.addComponent(
																								txtTempoConsulta1,
																								0,
																								0,
																								Short.MAX_VALUE)
																						.addComponent(
																								txtTempoConsulta,
																								0,
																								0,
																								Short.MAX_VALUE)
																						.addComponent(
																								txtTempoInut,
																								0,
																								0,
																								Short.MAX_VALUE)
																						.addComponent(
																								spTempoCanc,
																								0,
																								0,
																								Short.MAX_VALUE)
																						.addComponent(
																								spTempoRetorno,
																								0,
																								0,
																								Short.MAX_VALUE)
																						.addComponent(
																								spTempoEnvio)
																						.addComponent(
																								txtTempoEvento,
																								javax.swing.GroupLayout.Alignment.TRAILING,
																								javax.swing.GroupLayout.PREFERRED_SIZE,
																								56,
																								javax.swing.GroupLayout.PREFERRED_SIZE)))
														.addGroup(
																pnlThreads1Layout
																		.createSequentialGroup()
																		.addComponent(
																				lblTempoInut5,
																				javax.swing.GroupLayout.PREFERRED_SIZE,
																				0,
																				Short.MAX_VALUE)
																		.addPreferredGap(
																				javax.swing.LayoutStyle.ComponentPlacement.RELATED)
																		.addComponent(
																				txtTempoConsultaStatus,
																				javax.swing.GroupLayout.PREFERRED_SIZE,
																				56,
																				javax.swing.GroupLayout.PREFERRED_SIZE))
														.addGroup(
																pnlThreads1Layout
																		.createSequentialGroup()
																		.addComponent(
																				lblTempoAverbacao,
																				javax.swing.GroupLayout.PREFERRED_SIZE,
																				0,
																				Short.MAX_VALUE)
																		.addPreferredGap(
																				javax.swing.LayoutStyle.ComponentPlacement.RELATED)
																		.addComponent(
																				txtTempoAverbacao,
																				javax.swing.GroupLayout.PREFERRED_SIZE,
																				56,
																				javax.swing.GroupLayout.PREFERRED_SIZE)))
										.addContainerGap()));
		// Vertical order: envio, retorno, cancelamento, inutilização, consulta, contingência,
		// evento, consulta status, averbação, with a fixed 6-pixel gap after retorno.
		pnlThreads1Layout
				.setVerticalGroup(pnlThreads1Layout
						.createParallelGroup(
								javax.swing.GroupLayout.Alignment.LEADING)
						.addGroup(
								pnlThreads1Layout
										.createSequentialGroup()
										.addGroup(
												pnlThreads1Layout
														.createParallelGroup(
																javax.swing.GroupLayout.Alignment.BASELINE)
														.addComponent(
																spTempoEnvio,
																javax.swing.GroupLayout.PREFERRED_SIZE,
																javax.swing.GroupLayout.DEFAULT_SIZE,
																javax.swing.GroupLayout.PREFERRED_SIZE)
														.addComponent(
																lblTempoEnvio,
																javax.swing.GroupLayout.PREFERRED_SIZE,
																javax.swing.GroupLayout.DEFAULT_SIZE,
																javax.swing.GroupLayout.PREFERRED_SIZE))
										.addPreferredGap(
												javax.swing.LayoutStyle.ComponentPlacement.RELATED)
										.addGroup(
												pnlThreads1Layout
														.createParallelGroup(
																javax.swing.GroupLayout.Alignment.BASELINE)
														.addComponent(
																spTempoRetorno,
																javax.swing.GroupLayout.PREFERRED_SIZE,
																javax.swing.GroupLayout.DEFAULT_SIZE,
																javax.swing.GroupLayout.PREFERRED_SIZE)
														.addComponent(
																lblTempoRetorno,
																javax.swing.GroupLayout.PREFERRED_SIZE,
																javax.swing.GroupLayout.DEFAULT_SIZE,
																javax.swing.GroupLayout.PREFERRED_SIZE))
										.addGap(6, 6, 6)
										.addGroup(
												pnlThreads1Layout
														.createParallelGroup(
																javax.swing.GroupLayout.Alignment.BASELINE)
														.addComponent(
																spTempoCanc,
																javax.swing.GroupLayout.PREFERRED_SIZE,
																javax.swing.GroupLayout.DEFAULT_SIZE,
																javax.swing.GroupLayout.PREFERRED_SIZE)
														.addComponent(
																lblTempoCanc,
																javax.swing.GroupLayout.PREFERRED_SIZE,
																javax.swing.GroupLayout.DEFAULT_SIZE,
																javax.swing.GroupLayout.PREFERRED_SIZE))
										.addPreferredGap(
												javax.swing.LayoutStyle.ComponentPlacement.RELATED)
										.addGroup(
												pnlThreads1Layout
														.createParallelGroup(
																javax.swing.GroupLayout.Alignment.BASELINE)
														.addComponent(
																txtTempoInut,
																javax.swing.GroupLayout.PREFERRED_SIZE,
																javax.swing.GroupLayout.DEFAULT_SIZE,
																javax.swing.GroupLayout.PREFERRED_SIZE)
														.addComponent(
																lblTempoInut,
																javax.swing.GroupLayout.PREFERRED_SIZE,
																javax.swing.GroupLayout.DEFAULT_SIZE,
																javax.swing.GroupLayout.PREFERRED_SIZE))
										.addPreferredGap(
												javax.swing.LayoutStyle.ComponentPlacement.RELATED)
										.addGroup(
												pnlThreads1Layout
														.createParallelGroup(
																javax.swing.GroupLayout.Alignment.BASELINE)
														.addComponent(
																txtTempoConsulta,
																javax.swing.GroupLayout.PREFERRED_SIZE,
																javax.swing.GroupLayout.DEFAULT_SIZE,
																javax.swing.GroupLayout.PREFERRED_SIZE)
														.addComponent(
																lblTempoInut1,
																javax.swing.GroupLayout.PREFERRED_SIZE,
																javax.swing.GroupLayout.DEFAULT_SIZE,
																javax.swing.GroupLayout.PREFERRED_SIZE))
										.addPreferredGap(
												javax.swing.LayoutStyle.ComponentPlacement.RELATED)
										.addGroup(
												pnlThreads1Layout
														.createParallelGroup(
																javax.swing.GroupLayout.Alignment.BASELINE)
														.addComponent(
																txtTempoConsulta1,
																javax.swing.GroupLayout.PREFERRED_SIZE,
																javax.swing.GroupLayout.DEFAULT_SIZE,
																javax.swing.GroupLayout.PREFERRED_SIZE)
														.addComponent(
																lblTempoInut2,
																javax.swing.GroupLayout.PREFERRED_SIZE,
																javax.swing.GroupLayout.DEFAULT_SIZE,
																javax.swing.GroupLayout.PREFERRED_SIZE))
										.addPreferredGap(
												javax.swing.LayoutStyle.ComponentPlacement.RELATED)
										.addGroup(
												pnlThreads1Layout
														.createParallelGroup(
																javax.swing.GroupLayout.Alignment.BASELINE)
														.addComponent(
																txtTempoEvento,
																javax.swing.GroupLayout.PREFERRED_SIZE,
																javax.swing.GroupLayout.DEFAULT_SIZE,
																javax.swing.GroupLayout.PREFERRED_SIZE)
														.addComponent(
																lblTempoInut4,
																javax.swing.GroupLayout.PREFERRED_SIZE,
																javax.swing.GroupLayout.DEFAULT_SIZE,
																javax.swing.GroupLayout.PREFERRED_SIZE))
										.addPreferredGap(
												javax.swing.LayoutStyle.ComponentPlacement.RELATED)
										.addGroup(
												pnlThreads1Layout
														.createParallelGroup(
																javax.swing.GroupLayout.Alignment.BASELINE)
														.addComponent(
																txtTempoConsultaStatus,
																javax.swing.GroupLayout.PREFERRED_SIZE,
																javax.swing.GroupLayout.DEFAULT_SIZE,
																javax.swing.GroupLayout.PREFERRED_SIZE)
														.addComponent(
																lblTempoInut5,
																javax.swing.GroupLayout.PREFERRED_SIZE,
																javax.swing.GroupLayout.DEFAULT_SIZE,
																javax.swing.GroupLayout.PREFERRED_SIZE))
										.addPreferredGap(
												javax.swing.LayoutStyle.ComponentPlacement.RELATED)
										.addGroup(
												pnlThreads1Layout
														.createParallelGroup(
																javax.swing.GroupLayout.Alignment.BASELINE)
														.addComponent(
																lblTempoAverbacao,
																javax.swing.GroupLayout.PREFERRED_SIZE,
																javax.swing.GroupLayout.DEFAULT_SIZE,
																javax.swing.GroupLayout.PREFERRED_SIZE)
														.addComponent(
																txtTempoAverbacao,
																javax.swing.GroupLayout.PREFERRED_SIZE,
																javax.swing.GroupLayout.DEFAULT_SIZE,
																javax.swing.GroupLayout.PREFERRED_SIZE))
										.addContainerGap(
												javax.swing.GroupLayout.DEFAULT_SIZE,
												Short.MAX_VALUE)));

		// Checks applied before processing: whether to validate special characters, which
		// characters are allowed, and a general default user.
		jPanel6.setBorder(javax.swing.BorderFactory.createTitledBorder("Pré-Validações"));

		lblImprimeContigencia2.setText("Valida caracteres especiais?");

		cbValidaCaracteres.setPreferredSize(new java.awt.Dimension(25, 27));

		// Yes/no items for the character validation combo.
		eLProperty = org.jdesktop.beansbinding.ELProperty.create("${lstSN}");
		jComboBoxBinding = org.jdesktop.swingbinding.SwingBindings
				.createJComboBoxBinding(
						org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
						this, eLProperty, cbValidaCaracteres);
		bindingGroup.addBinding(jComboBoxBinding);

		// Ties validaCaracteres to the combo through SNConverter.
		binding = org.jdesktop.beansbinding.Bindings
				.createAutoBinding(
						org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
						parametros, org.jdesktop.beansbinding.ELProperty
								.create("${validaCaracteres}"),
						cbValidaCaracteres,
						org.jdesktop.beansbinding.BeanProperty
								.create("selectedItem"));
		binding.setConverter(new br.com.alnevan.integracao.config.converter.SNConverter());
		bindingGroup.addBinding(binding);

		lblIPSrvPrint1.setText("Caracteres permitidos:");

		// Allowed characters, bound to caracteresPermitidos as text.
		binding = org.jdesktop.beansbinding.Bindings
				.createAutoBinding(
						org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
						parametros,
						org.jdesktop.beansbinding.ELProperty
								.create("${caracteresPermitidos}"),
						txtCaracteresEspeciais,
						org.jdesktop.beansbinding.BeanProperty.create("text"));
		bindingGroup.addBinding(binding);

		// Drives the enabled state straight from ${validaCaracteres} with no converter, unlike the
		// combo above, which reads the same property through SNConverter.
		binding = org.jdesktop.beansbinding.Bindings
				.createAutoBinding(
						org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
						parametros,
						org.jdesktop.beansbinding.ELProperty
								.create("${validaCaracteres}"),
						txtCaracteresEspeciais,
						org.jdesktop.beansbinding.BeanProperty.create("enabled"));
		bindingGroup.addBinding(binding);

		lblIPSrvPrint2.setText("Usuário padrão:");

		// General default user, bound to usuarioPadraoGeral. This is separate from the SAP default
		// user on the SAP tab.
		binding = org.jdesktop.beansbinding.Bindings
				.createAutoBinding(
						org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
						parametros,
						org.jdesktop.beansbinding.ELProperty
								.create("${usuarioPadraoGeral}"),
						txtUsuarioPadraoGeral,
						org.jdesktop.beansbinding.BeanProperty.create("text"));
		bindingGroup.addBinding(binding);

		javax.swing.GroupLayout jPanel6Layout = new javax.swing.GroupLayout(
				jPanel6);
		jPanel6.setLayout(jPanel6Layout);
		// Horizontal layout: the validation label and allowed-characters label share a column,
		// then a 7-pixel gap and a column holding the 144-wide combo and the stretching characters
		// field. The default user row has its own fixed 63 gap and a 145-wide field.
		jPanel6Layout
				.setHorizontalGroup(jPanel6Layout
						.createParallelGroup(
								javax.swing.GroupLayout.Alignment.LEADING)
						.addGroup(
								jPanel6Layout
										.createSequentialGroup()
										.addGroup(
												jPanel6Layout
														.createParallelGroup(
																javax.swing.GroupLayout.Alignment.LEADING)
														.addGroup(
																jPanel6Layout
																		.createSequentialGroup()
																		.addGroup(
																				jPanel6Layout
																						.createParallelGroup(
																								javax.swing.GroupLayout.Alignment.LEADING)
																						.addComponent(
																								lblImprimeContigencia2)
																						.addComponent(
																								lblIPSrvPrint1))
																		.addGap(7,
																				7,
																				7)
																		.addGroup(
																				jPanel6Layout
																						.createParallelGroup(
																								javax.swing.GroupLayout.Alignment.LEADING)
																						.addComponent(
																								cbValidaCaracteres,
																								javax.swing.GroupLayout.PREFERRED_SIZE,
																								144,
																								javax.swing.GroupLayout.PREFERRED_SIZE)
																						.addComponent(
																								txtCaracteresEspeciais,
																								javax.swing.GroupLayout.PREFERRED_SIZE,
																								0,
																								Short.MAX_VALUE)))
														.addGroup(
																jPanel6Layout
																		.createSequentialGroup()
																		.addComponent(
																				lblIPSrvPrint2)
																		.addGap(63,
																				63,
																				63)
																		.addComponent(
																				txtUsuarioPadraoGeral,
																				javax.swing.GroupLayout.PREFERRED_SIZE,
																				145,
																				javax.swing.GroupLayout.PREFERRED_SIZE)))
										.addContainerGap()));
		// Vertical order: validation combo, allowed characters, default user, separated by
		// unrelated gaps, with a bottom gap of at least 28.
		jPanel6Layout
				.setVerticalGroup(jPanel6Layout
						.createParallelGroup(
								javax.swing.GroupLayout.Alignment.LEADING)
						.addGroup(
								jPanel6Layout
										.createSequentialGroup()
										.addContainerGap()
										.addGroup(
												jPanel6Layout
														.createParallelGroup(
																javax.swing.GroupLayout.Alignment.BASELINE)
														.addComponent(
																lblImprimeContigencia2)
														.addComponent(
																cbValidaCaracteres,
																javax.swing.GroupLayout.PREFERRED_SIZE,
																21,
																javax.swing.GroupLayout.PREFERRED_SIZE))
										.addPreferredGap(
												javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
										.addGroup(
												jPanel6Layout
														.createParallelGroup(
																javax.swing.GroupLayout.Alignment.BASELINE)
														.addComponent(
																lblIPSrvPrint1)
														.addComponent(
																txtCaracteresEspeciais,
																javax.swing.GroupLayout.PREFERRED_SIZE,
																javax.swing.GroupLayout.DEFAULT_SIZE,
																javax.swing.GroupLayout.PREFERRED_SIZE))
										.addPreferredGap(
												javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
										.addGroup(
												jPanel6Layout
														.createParallelGroup(
																javax.swing.GroupLayout.Alignment.BASELINE)
														.addComponent(
																lblIPSrvPrint2)
														.addComponent(
																txtUsuarioPadraoGeral,
																javax.swing.GroupLayout.PREFERRED_SIZE,
																javax.swing.GroupLayout.DEFAULT_SIZE,
																javax.swing.GroupLayout.PREFERRED_SIZE))
										.addContainerGap(28,
												Short.MAX_VALUE)));

		javax.swing.GroupLayout pnlConfigAvancadoLayout = new javax.swing.GroupLayout(
				pnlConfigAvancado);
		pnlConfigAvancado.setLayout(pnlConfigAvancadoLayout);
		// Horizontal layout: the Buffer panel (fixed 195 wide), Threads and Tempo side by side in
		// one row, with the Pré-Validações panel spanning the full width below after a 1-pixel
		// indent.
		pnlConfigAvancadoLayout
				.setHorizontalGroup(pnlConfigAvancadoLayout
						.createParallelGroup(
								javax.swing.GroupLayout.Alignment.LEADING)
						.addGroup(
								pnlConfigAvancadoLayout
										.createSequentialGroup()
										.addComponent(pnlBuffer,
												javax.swing.GroupLayout.PREFERRED_SIZE,
												195,
												javax.swing.GroupLayout.PREFERRED_SIZE)
										.addPreferredGap(
												javax.swing.LayoutStyle.ComponentPlacement.RELATED)
										.addComponent(
												pnlThreads,
												javax.swing.GroupLayout.PREFERRED_SIZE,
												javax.swing.GroupLayout.DEFAULT_SIZE,
												javax.swing.GroupLayout.PREFERRED_SIZE)
										.addPreferredGap(
												javax.swing.LayoutStyle.ComponentPlacement.RELATED)
										.addComponent(
												pnlThreads1,
												javax.swing.GroupLayout.PREFERRED_SIZE,
												javax.swing.GroupLayout.DEFAULT_SIZE,
												javax.swing.GroupLayout.PREFERRED_SIZE)
										.addContainerGap())
						.addGroup(
								javax.swing.GroupLayout.Alignment.TRAILING,
								pnlConfigAvancadoLayout
										.createSequentialGroup()
										.addGap(1, 1, 1)
										.addComponent(jPanel6,
												javax.swing.GroupLayout.DEFAULT_SIZE,
												javax.swing.GroupLayout.DEFAULT_SIZE,
												Short.MAX_VALUE)));
		// Vertical layout: the three top panels share a non-resizable row about 260 tall, followed
		// by a fixed 18 gap and the Pré-Validações panel at its preferred height.
		pnlConfigAvancadoLayout
				.setVerticalGroup(pnlConfigAvancadoLayout
						.createParallelGroup(
								javax.swing.GroupLayout.Alignment.LEADING)
						.addGroup(
								pnlConfigAvancadoLayout
										.createSequentialGroup()
										.addGroup(
												pnlConfigAvancadoLayout
														.createParallelGroup(
																javax.swing.GroupLayout.Alignment.LEADING,
																false)
														.addComponent(
																pnlThreads1,
																0,
																260,
																Short.MAX_VALUE)
														.addComponent(
																pnlThreads,
																javax.swing.GroupLayout.DEFAULT_SIZE,
																260,
																Short.MAX_VALUE)
														.addComponent(
																pnlBuffer,
																javax.swing.GroupLayout.PREFERRED_SIZE,
																260,
																javax.swing.GroupLayout.PREFERRED_SIZE))
										.addGap(18, 18, 18)
										.addComponent(jPanel6,
												javax.swing.GroupLayout.PREFERRED_SIZE,
												javax.swing.GroupLayout.DEFAULT_SIZE,
												javax.swing.GroupLayout.PREFERRED_SIZE)
										.addContainerGap(42, Short.MAX_VALUE)));

		// Fourth and last tab.
		tabPanelGeral.addTab("Avançado", pnlConfigAvancado);

		// The icon is loaded from the classpath. If the resource is missing, getResource returns
		// null and constructing the ImageIcon fails, so the form cannot be built without this
		// image.
		jButton1.setIcon(new javax.swing.ImageIcon(getClass().getResource(
				"/br/com/alnevan/integracao/resources/save.png"))); // NOI18N
		jButton1.setText("Salvar");
		// Saves through salvarParametros, which writes the file and closes the window on success.
		jButton1.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jButton1ActionPerformed(evt);
			}
		});
		// jPanel1 keeps JPanel's default FlowLayout, so the two buttons sit centered side by side.
		jPanel1.add(jButton1);

		jButton2.setIcon(new javax.swing.ImageIcon(getClass().getResource(
				"/br/com/alnevan/integracao/resources/exit.png"))); // NOI18N
		jButton2.setText("Cancelar");
		// Cancelar closes the window without writing anything.
		jButton2.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jButton2ActionPerformed(evt);
			}
		});
		jPanel1.add(jButton2);

		// Content layout: the tab pane on top at a fixed height of 493, the button bar below, and
		// a flexible gap between them.
		javax.swing.GroupLayout layout = new javax.swing.GroupLayout(
				getContentPane());
		getContentPane().setLayout(layout);
		layout.setHorizontalGroup(layout
				.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
				.addGroup(
						layout.createSequentialGroup()
								.addGroup(
										layout.createParallelGroup(
												javax.swing.GroupLayout.Alignment.LEADING)
												.addGroup(
														layout.createSequentialGroup()
																.addContainerGap()
																.addComponent(
																		jPanel1,
																		javax.swing.GroupLayout.DEFAULT_SIZE,
																		595,
																		Short.MAX_VALUE))
												.addComponent(
														tabPanelGeral,
														javax.swing.GroupLayout.PREFERRED_SIZE,
														javax.swing.GroupLayout.DEFAULT_SIZE,
														javax.swing.GroupLayout.PREFERRED_SIZE))
								.addContainerGap()));
		layout.setVerticalGroup(layout
				.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
				.addGroup(
						javax.swing.GroupLayout.Alignment.TRAILING,
						layout.createSequentialGroup()
								.addComponent(
										tabPanelGeral,
										javax.swing.GroupLayout.PREFERRED_SIZE,
										493,
										javax.swing.GroupLayout.PREFERRED_SIZE)
								.addPreferredGap(
										javax.swing.LayoutStyle.ComponentPlacement.RELATED,
										javax.swing.GroupLayout.DEFAULT_SIZE,
										Short.MAX_VALUE)
								.addComponent(
										jPanel1,
										javax.swing.GroupLayout.PREFERRED_SIZE,
										javax.swing.GroupLayout.DEFAULT_SIZE,
										javax.swing.GroupLayout.PREFERRED_SIZE)
								.addContainerGap()));

		// Activates every binding in the group at once. Parametros values are copied into the
		// widgets at this point, replacing initial values such as spinner starts and the fixed
		// averbação URL, and the enabled rules are first evaluated here.
		bindingGroup.bind();

		// Sizes the frame to the preferred sizes set in the layouts above.
		pack();
	}// </editor-fold>//GEN-END:initComponents

	/**
	 * All edits already live in parametros through the bindings, so saving only needs to serialize
	 * that object.
	 */
	private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {// GEN-FIRST:event_jButton1ActionPerformed
		this.salvarParametros();
	}// GEN-LAST:event_jButton1ActionPerformed

	/**
	 * Closes the window. Changes already pushed into parametros stay in memory only; the file is
	 * left as it was loaded.
	 */
	private void jButton2ActionPerformed(java.awt.event.ActionEvent evt) {// GEN-FIRST:event_jButton2ActionPerformed
		this.dispose();
	}// GEN-LAST:event_jButton2ActionPerformed

	private void txtNumProgActionPerformed(java.awt.event.ActionEvent evt) {// GEN-FIRST:event_txtNumProgActionPerformed
	}// GEN-LAST:event_txtNumProgActionPerformed

	/**
	 * Lets the user pick a directory, not a file. Only an approved choice changes the field, so
	 * cancelling the dialog leaves the old path. The text binding then carries the new path into
	 * pastaArmazenamentoRet.
	 */
	private void btnFCPastaArqRetornoActionPerformed(java.awt.event.ActionEvent evt) {// GEN-FIRST:event_btnFCPastaArqRetornoActionPerformed
		JFileChooser fc = new JFileChooser();
		fc.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
		if (fc.showOpenDialog(this) == JFileChooser.APPROVE_OPTION) {
			txtPastaArqRetorno.setText(fc.getSelectedFile().getPath());
		}
	}// GEN-LAST:event_btnFCPastaArqRetornoActionPerformed

	/**
	 * Same chooser flow for the sent-files folder. setText on txtPastaArqEnvio reaches
	 * pastaArmazenamento through its binding.
	 */
	private void btnFCPastaArqEnvioActionPerformed(java.awt.event.ActionEvent evt) {// GEN-FIRST:event_btnFCPastaArqEnvioActionPerformed
		JFileChooser fc = new JFileChooser();
		fc.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
		if (fc.showOpenDialog(this) == JFileChooser.APPROVE_OPTION) {
			txtPastaArqEnvio.setText(fc.getSelectedFile().getPath());
		}
	}// GEN-LAST:event_btnFCPastaArqEnvioActionPerformed

	private void txtPastaArqEnvioActionPerformed(java.awt.event.ActionEvent evt) {// GEN-FIRST:event_txtPastaArqEnvioActionPerformed

	}// GEN-LAST:event_txtPastaArqEnvioActionPerformed

	/**
	 * Same chooser flow, writing the chosen directory into txtPastaSaida and from there into
	 * dataOut.
	 */
	private void bnFCPastaSaidaActionPerformed(java.awt.event.ActionEvent evt) {// GEN-FIRST:event_bnFCPastaSaidaActionPerformed
		JFileChooser fc = new JFileChooser();
		fc.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
		if (fc.showOpenDialog(this) == JFileChooser.APPROVE_OPTION) {
			txtPastaSaida.setText(fc.getSelectedFile().getPath());
		}
	}// GEN-LAST:event_bnFCPastaSaidaActionPerformed

	/**
	 * Same chooser flow, writing the chosen directory into txtPastaEntrada and from there into
	 * dataIn.
	 */
	private void bnFCPastaEntradaActionPerformed(java.awt.event.ActionEvent evt) {// GEN-FIRST:event_bnFCPastaEntradaActionPerformed
		JFileChooser fc = new JFileChooser();
		fc.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
		if (fc.showOpenDialog(this) == JFileChooser.APPROVE_OPTION) {
			txtPastaEntrada.setText(fc.getSelectedFile().getPath());
		}
	}// GEN-LAST:event_bnFCPastaEntradaActionPerformed

	private void txtMascaraInutActionPerformed(java.awt.event.ActionEvent evt) {// GEN-FIRST:event_txtMascaraInutActionPerformed
	}// GEN-LAST:event_txtMascaraInutActionPerformed

	private void cbImprimeCont1ActionPerformed(java.awt.event.ActionEvent evt) {// GEN-FIRST:event_cbImprimeCont1ActionPerformed
	}// GEN-LAST:event_cbImprimeCont1ActionPerformed

	private void txtUsuarioWSActionPerformed(java.awt.event.ActionEvent evt) {// GEN-FIRST:event_txtUsuarioWSActionPerformed
	}// GEN-LAST:event_txtUsuarioWSActionPerformed

	private void txtURLWSAdmin2ActionPerformed(java.awt.event.ActionEvent evt) {// GEN-FIRST:event_txtURLWSAdmin2ActionPerformed
	}// GEN-LAST:event_txtURLWSAdmin2ActionPerformed

	private void txtURLWSAdmin1ActionPerformed(java.awt.event.ActionEvent evt) {// GEN-FIRST:event_txtURLWSAdmin1ActionPerformed
	}// GEN-LAST:event_txtURLWSAdmin1ActionPerformed

	private void txtBufferAverbacaoActionPerformed(java.awt.event.ActionEvent evt) {// GEN-FIRST:event_txtBufferAverbacaoActionPerformed
	}// GEN-LAST:event_txtBufferAverbacaoActionPerformed

	/**
	 * @param args
	 *            the command line arguments
	 */
	public static void main(final String[] args) {
		// Requires exactly one argument, the configuration type. With zero or several arguments,
		// the process exits with status 1 before any window is built.
		if (args.length != 1) System.exit(1);
		// The frame is built and shown on the event dispatch thread, as Swing requires.
		java.awt.EventQueue.invokeLater(new Runnable() {
			public void run() {
				// The argument picks both the file and the builder. For example, "nfe" opens
				// config/integracaoNFE.properties.
				Config config = new Config(args[0]);
				// Passing null centers the window on the screen.
				config.setLocationRelativeTo(null);
				config.setVisible(true);
			}
		});
	}

	/**
	 * Read by the ${lstTipoES} combo bindings. Each call builds a new fixed-size list with
	 * Arrays.asList, so adding or removing items through the returned list throws. The items
	 * appear in the combos in this order.
	 */
	public java.util.List<String> getLstTipoES() {
		this.lstTipoES = java.util.Arrays.asList("TXT","XML","BANCO","SAP","TXT_SEFAZ","XML_SEFAZ");
		return lstTipoES;
	}

	public java.util.List<String> getLstTipoConexao() {
		// Builds the two connection-type items for the ${lstTipoConexao} binding, again as a new
		// fixed-size list on every call.
		this.lstTipoConexao = java.util.Arrays.asList("Servidor Aplicação", "JDBC Local");
		return lstTipoConexao;
	}

	/**
	 * Builds the Sim/Não pair read by every yes/no combo. Each binding gets its own new list
	 * because the getter runs once per read.
	 */
	public java.util.List<String> getLstSN() {
		this.lstSN = java.util.Arrays.asList("Sim", "Não");
		return lstSN;
	}

	/**
	 * Builds the three storage choices for both storage combos.
	 */
	public java.util.List<String> getLstTipoArmazenamento() {
		this.lstTipoArmazenamento = java.util.Arrays.asList("Não Armazenar",
				"Somente em caso de contingência", "Sempre");
		return lstTipoArmazenamento;
	}

	/**
	 * Loads the properties file into a Properties object and hands it to the builder for
	 * tipoConfig, which produces the Parametros. A missing file is created empty and loaded as an
	 * empty Properties. Any other failure, including one during that creation, shows the stack
	 * trace and exits with status 1.
	 */
	private br.com.alnevan.util.Parametros carregarParametros() {
		br.com.alnevan.util.Parametros p = null;
		Properties prop = new Properties();
		// The path is relative, so it resolves against the process working directory. For example,
		// starting in /app reads /app/config/integracaoNFE.properties.
		File file = new File("config/"+this.nomeArquivo);
		try {
			// A missing file raises FileNotFoundException here, which sends control to the
			// creation branch below. Read or parse errors fall to the general catch.
			prop.load(new FileInputStream(file));
			// The builder is chosen from tipoConfig, and the same choice is repeated in
			// salvarParametros so that load and save use matching mappings.
			br.com.alnevan.util.Builder<br.com.alnevan.util.Parametros, Properties> builder = br.com.alnevan.util.ParametrosBuilder.newInstance(this.tipoConfig);
			p = builder.load(prop);
		} catch (FileNotFoundException e) {
			// missing file: create it empty and load from it
			try {
				// Opening and closing an output stream creates an empty file. If the config
				// directory itself does not exist, this constructor throws FileNotFoundException,
				// which the inner catch reports before exiting.
				OutputStream ou = new FileOutputStream(file);
				ou.flush();
				ou.close();

				// Reloads the new, empty file, so the builder receives a Properties with no keys
				// and produces whatever Parametros it makes from no input.
				prop.load(new FileInputStream(file));
				br.com.alnevan.util.Builder<br.com.alnevan.util.Parametros, Properties> builder = br.com.alnevan.util.ParametrosBuilder.newInstance(this.tipoConfig);
				p = builder.load(prop);
			} catch (Exception ex) {
				// The error dialog blocks until it is dismissed, then the process exits, so the
				// form is never shown with missing parameters.
				JOptionPane.showMessageDialog(this, "Erro ao carregar o arquivo de configuração!\n"+ br.com.alnevan.util.Util.readStackTrace(ex), "Erro",
						JOptionPane.ERROR_MESSAGE);
				System.exit(1);
			}
		} catch (Exception e) {
			// Any other load failure, such as a read error or an exception from the builder, is
			// handled the same way: a dialog with the stack trace, then exit with status 1.
			JOptionPane.showMessageDialog(this, "Erro ao carregar o arquivo de configuração!\n"+ br.com.alnevan.util.Util.readStackTrace(e), "Erro",
					JOptionPane.ERROR_MESSAGE);
			System.exit(1);
		}
		// Reached only when a load path completed, because every error path above ends the
		// process.
		return p;
	}
	
	/**
	 * Converts parametros back to Properties with the builder for tipoConfig, writes them over the
	 * config file, confirms, and closes the window. Any failure shows the stack trace and exits
	 * with status 1, which also drops the unsaved edits.
	 */
	private void salvarParametros() {
		Properties p = null;
		try {
			br.com.alnevan.util.Builder<br.com.alnevan.util.Parametros, Properties> builder = br.com.alnevan.util.ParametrosBuilder.newInstance(this.tipoConfig);
			// Turns the edited Parametros into Properties. Nothing is read from the widgets here,
			// because the bindings have already copied every edit into parametros.
			p = builder.build(parametros);
			// Header text for the file. Properties.store writes it as comment lines, and the
			// newline starts a second comment line.
			StringBuilder sb = new StringBuilder();
			sb.append("Arquivo de configuração gerado automaticamente, não alterar.");
			sb.append('\n');
			sb.append("Integrador V2");
			// Replaces the whole file at the same relative path that was loaded, with the header
			// comment on top.
			p.store(new FileOutputStream("config/"+this.nomeArquivo), sb.toString());
			// The message tells the user that a running server only picks up the new settings
			// after a restart; the file change alone does not reach it.
			JOptionPane
					.showMessageDialog(
							this,
							"Configuração realizada com sucesso! \n Caso o servidor esteja iniciado, favor reiniciar para que as configurações tenham efeito!",
							"Configuração", JOptionPane.INFORMATION_MESSAGE);
			// The window closes only after the file has been written and the message dismissed.
			this.dispose();
		} catch (Exception e) {
			// A failed build or write shows the stack trace and then ends the process, so the
			// edits in parametros are lost.
			JOptionPane.showMessageDialog(this, "Erro ao salvar o arquivo de configuração!\n"+br.com.alnevan.util.Util.readStackTrace(e), "Erro",
					JOptionPane.ERROR_MESSAGE);
			System.exit(1);
		}
	}
}
