/*
 * Gathers static helpers that turn flat text fields into the project's enums, numbers and
 * XMLGregorianCalendar values, and turn status enums back into numeric code strings. Most
 * value-to-enum methods share one shape: null or blank text gives null, the text is parsed as an
 * int, and the int picks a constant, with unknown or unparseable input also giving null.
 * retiraCaracteres(Object) walks an object graph by reflection, using camposDeclarados to gather
 * fields and limpaString to filter each String it finds. StringToDouble and StringToFloat use
 * preencheZeroEsquerda for short inputs, and getBytesFromFile(File) hands its stream to the
 * InputStream overload, which closes it. The nested Env classes only hold public fields and have
 * no methods.
 */
package br.com.alnevan.util.nfe;

import br.com.alnevan.cte.evento.Elemento;
import br.com.alnevan.nfe.AmbienteSistema;
import br.com.alnevan.nfe.CondicaoVeiculo;
import br.com.alnevan.nfe.Crt;
import br.com.alnevan.nfe.DestinoOperacao;
import br.com.alnevan.nfe.EscolhaSN;
import br.com.alnevan.nfe.FinalidadeEmissao;
import br.com.alnevan.nfe.FormaPagamento;
import br.com.alnevan.nfe.IncentivoFiscal;
import br.com.alnevan.nfe.IndicadorISS;
import br.com.alnevan.nfe.ItemCompoeTotal;
import br.com.alnevan.nfe.ModalidadeBCICMS;
import br.com.alnevan.nfe.ModalidadeBCICMSST;
import br.com.alnevan.nfe.ModalidadeFrete;
import br.com.alnevan.nfe.MotivoDesoneracao;
import br.com.alnevan.nfe.OrigemMercadoria;
import br.com.alnevan.nfe.OrigemProcesso;
import br.com.alnevan.nfe.PresencaComprador;
import br.com.alnevan.nfe.RegimeEspecial;
import br.com.alnevan.nfe.StatusConsultaEnvio;
import br.com.alnevan.nfe.SituacaoTributariaCFAliq;
import br.com.alnevan.nfe.SituacaoTributariaCFNT;
import br.com.alnevan.nfe.SituacaoTributariaICMS;
import br.com.alnevan.nfe.SituacaoTributariaICMSST;
import br.com.alnevan.nfe.SituacaoTributariaIPINT;
import br.com.alnevan.nfe.SituacaoTributariaIPITrib;
import br.com.alnevan.nfe.SituacaoTributariaISSQN;
import br.com.alnevan.nfe.SituacaoTributariaPISAliq;
import br.com.alnevan.nfe.SituacaoTributariaPISNT;
import br.com.alnevan.nfe.StatusCancelamento;
import br.com.alnevan.nfe.StatusConsulta;
import br.com.alnevan.nfe.StatusEnvio;
import br.com.alnevan.nfe.StatusServico;
import br.com.alnevan.nfe.TipoArma;
import br.com.alnevan.nfe.TipoAtoConcessionario;
import br.com.alnevan.nfe.TipoBandeira;
import br.com.alnevan.nfe.TipoDocumento;
import br.com.alnevan.nfe.TipoInscricaoEstadual;
import br.com.alnevan.nfe.TipoIntegracao;
import br.com.alnevan.nfe.TipoIntermedio;
import br.com.alnevan.nfe.TipoOperacao;
import br.com.alnevan.nfe.TipoPagamento;
import br.com.alnevan.nfe.TipoRestricao;
import br.com.alnevan.nfe.ViaTransporte;
import br.com.alnevan.nfe.VinVeiculo;
import br.com.alnevan.nfe.evento.StatusEvento;
import br.com.alnevan.nfe.evento.TipoEvento;
import br.com.alnevan.parse.ParseException;
import br.com.alnevan.util.FormatoImpressao;

import java.io.File;
import java.io.FileInputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;

public class Util {

	/**
	 * SimpleDateFormat patterns; FMTYYYYMMDD is the one StringToDate passes on. These fields are
	 * public and not final, so an assignment anywhere changes them for every caller.
	 */
	public static String FMTYYYYMMDD = "yyyyMMdd";
	public static String FMTYYYY_MM_DD = "yyyy-MM-dd";
	public static String FMTYYYYMMDDhhmmss = "yyyyMMddHHmmss";
	public static String FMTYYYY_MM_DDhhmmss = "yyyy-MM-dd HH:mm:ss";
	public static int ST_FMT_ZERO_DECIMAIS = 0;
	public static int ST_FMT_DOIS_DECIMAIS = 2;
	public static int ST_FMT_TRES_DECIMAIS = 3;
	public static int ST_FMT_QUATRO_DECIMAIS = 4;
	public static int ST_FMT_DEZ_DECIMAIS = 10;

	/**
	 * Base holder for event data. EnvEvento101 and EnvEvento102 extend it, and EnvEvento200
	 * extends EnvEvento101, so an EnvEvento200 carries the four fields here, the fields of
	 * EnvEvento101 and its own elementos list.
	 */
	public static class EnvEvento {
		public String chaveAcesso;
		public String tpEvento;
		public String dsDescricao;
		public String usuario;

	}

	public static class EnvEvento101 extends EnvEvento {
		public String cnpjEmitente;
		public String ieEmitente;
		public TipoEvento tpManifestacao;
		public Object obj;

	}

	/**
	 * Extends EnvEvento directly rather than EnvEvento101, so it declares its own cnpjEmitente,
	 * ieEmitente and tpManifestacao instead of inheriting them.
	 */
	public static class EnvEvento102 extends EnvEvento {
		public String cnpjEmitente;
		public String ieEmitente;
		public String DescricaoCC;
		public TipoEvento tpManifestacao;

	}

	/**
	 * With camposDeclarados, a reflective walk over an instance sees elementos first, then the
	 * EnvEvento101 fields, then the EnvEvento fields.
	 */
	public static class EnvEvento200 extends EnvEvento101 {
		public List<Elemento> elementos;

	}

	public static class EnvConsultaStatus {
		public String cnpjEmitente;
		public String nrIe;

	}

	/**
	 * Stands outside the EnvEvento hierarchy; only EnvCancelamentoV200 extends it, adding nrIE.
	 */
	public static class EnvCancelamento {
		public String cnpjEmitente;
		public String nrReferente;
		public String nrDocumento;
		public String nrSerie;
		public String justificativa;
		public TipoEvento tpManifestacao;
		public String usuario;

	}

	public static class EnvCancelamentoV200 extends EnvCancelamento {
		public String nrIE;

	}

	/**
	 * Every field, including the year, the number range and ambiente, is held as a String;
	 * EnvInutilizacaoV200 adds nrIe.
	 */
	public static class EnvInutilizacao {
		public String cnpjEmitente;
		public String nrAno;
		public String nrSerie;
		public String nrIni;
		public String nrFim;
		public String justificativa;
		public String usuario;
		public String ambiente;

	}

	public static class EnvInutilizacaoV200 extends EnvInutilizacao {
		public String nrIe;

	}

	/**
	 * Compares each char of line, turned into a one-character String, with delimiter. Only a
	 * one-character delimiter can ever match, and a longer one yields 0. For example, line
	 * "a;b;;c" with ";" gives 3. A null line throws NullPointerException from toCharArray.
	 */
	public static Integer GetQtdDelimiter(String line, String delimiter) {

		Integer qtdRetorno = 0;

		char[] caracters = line.toCharArray();

		for (int i = 0; i < caracters.length; i++) {

			String charac = String.valueOf(caracters[i]);

			if (charac.equals(delimiter)) {
				qtdRetorno = qtdRetorno + 1;
			}
		}
		return qtdRetorno;
	}

	/**
	 * Builds the result char by char. A char found anywhere in charsToKeep is copied. Carriage
	 * return and line feed are always copied, even when they are absent from charsToKeep. Any
	 * other char is dropped, and a message naming it and the whole string goes to standard output.
	 * For example, "A-B\n" with charsToKeep "AB" gives "AB\n" and prints one message for '-'. A
	 * null str throws NullPointerException.
	 */
	public static String limpaString(String str, String charsToKeep) {

		StringBuffer buffer = new StringBuffer();
		char ch;

		for (int i = 0; i < str.length(); i++) {
			ch = str.charAt(i);

			if (charsToKeep.indexOf(ch) > -1) {
				buffer.append(ch);
			} else if (ch == '\r') {
				buffer.append("\r");
			} else if (ch == '\n') {
				buffer.append("\n");
			} else {
				System.out.println("Caractere especial encontrado: " + ch + " na string: " + str);
			}
		}

		return buffer.toString();
	}

	/**
	 * Replaces characters through two parallel arrays: the entry at index k of strAcentuada is
	 * swapped for the entry at index k of strTrocada. Both arrays must therefore keep the same
	 * length and order, 49 entries each. Each position of the input is looked up as a
	 * one-character String. A null input is returned unchanged.
	 */
	public static String retiraCaracteres(String str) {

		if (str != null) {
			String[] strAcentuada = { "ç", "Ç", "á", "Á", "ã", "Ã", "é", "É", "í", "Í", "ó", "Ó", "ô", "Ô", "õ", "Õ", "ú", "Ú", "º", "&", "#13", "ê", "Ê", "§", "ª", "Â", "Ä", "Ü", "´", "°", "¿", "â", "Ø", "`", "À", "Ñ",
					"ñ", "à", "€", "µ", "Å", "‡", "–", "¦", "ù", "Ù", "¯", "²", "³" };
			List lsAcentuada = Arrays.asList(strAcentuada);

			// Every replacement here is a single character, so each substitution leaves the length
			// of words unchanged and the loop index keeps pointing at the next original character.
			String[] strTrocada = { "c", "C", "a", "A", "a", "A", "e", "e", "i", "I", "o", "O", "o", "O", "o", "O", "u", "U", ".", " ", " ", "e", "E", " ", " ", "A", "A", "U", " ", " ", " ", "a", "d", " ", "A",
					"N", "n", "a", " ", " ", "I", " ", " ", " ", "u", "U", " ", "2", "3" };

			List lsTrocada = Arrays.asList(strTrocada);

			String letra = "";
			String words = str;

			// words is rebuilt at each match, but because lengths never change, i indexes the same
			// position as in the original str. For example, "ação" becomes "acao": "ç" sits at
			// index 0 and "ã" at index 4 of strAcentuada, and they face "c" and "a" in strTrocada.
			for (int i = 0; i < words.length(); i++) {
				letra = Character.toString(words.charAt(i));
				if (lsAcentuada.indexOf(letra) != -1) {
					words = words.substring(0, i) + lsTrocada.get(lsAcentuada.indexOf(letra))
							+ words.substring(i + 1, words.length());
				}
			}
			// trim also removes spaces that the table produced at either end, so a trailing "&"
			// becomes " " and is then dropped.
			return words.trim();
		} else {
			return str;
		}
	}

	/**
	 * Walks the object graph by reflection and filters every String with limpaString, writing the
	 * results back into the fields. It sees the fields declared by the runtime class and by its
	 * superclasses outside the java packages. It mutates obj in place, and a null obj throws
	 * NullPointerException.
	 */
	public static void retiraCaracteres(Object obj, String caracteresPermitidos) throws Exception {
		try {
			// The field array is fixed before the loop, so writing values back into fields does
			// not change which fields get visited. Static fields declared by the classes are
			// included too.
			Field[] fields = camposDeclarados(obj.getClass()).toArray(new Field[0]);
			for (Field f : fields) {
				f.setAccessible(true);
				// The test is on the type name prefix. A String-typed field has its value passed
				// through limpaString and the result written back; a null value is left as it is.
				if (f.getType().getName().startsWith("java.lang.String")) {
					Object value = f.get(obj);
					if (value != null) {
						String strLimpa = limpaString(value.toString(), caracteresPermitidos);
						f.set(obj, strLimpa);
					}
				} else if (f.getType().toString().startsWith("class ws.") || f.getType().toString().startsWith("class br.")) {
					Object objValue = f.get(obj);
					if (objValue != null) {
						if (!f.getType().isEnum()) {
							retiraCaracteres(objValue, caracteresPermitidos);
						}
					}
				} else if (f.getType().getName().startsWith("java.util.List")) {
					// Only the declared type is checked, so this branch sees fields declared as
					// java.util.List; a field declared as ArrayList matches none of the branches.
					List values = (List) f.get(obj);
					if (values != null) {
						// The first element decides for the whole list. When it is a String, every
						// item goes through toString and limpaString into a new ArrayList that
						// replaces the field's value, and the original list object is not
						// modified. Otherwise each item is recursed into, and a null item throws
						// NullPointerException at getClass. An empty list changes nothing.
						if (!values.isEmpty() && values.get(0) instanceof String) {
							List interar = new ArrayList(values);
							values = new ArrayList();
							for (Object item : interar) {
								values.add(limpaString(item.toString(), caracteresPermitidos));
							}
							f.set(obj, values);
						} else {
							for (Object item : values) {
								retiraCaracteres(item, caracteresPermitidos);
							}
						}
					}
				}
				// Restores the accessibility flag once the field has been handled.
				f.setAccessible(false);

			}
		} catch (Exception e) {
			throw e;
		}
	}

	/**
	 * Starts with the fields declared on c and appends those of each superclass. It stops at null
	 * or at the first superclass whose name begins with "java.", so fields of Object and other
	 * platform classes are never included. Subclass fields come first, and a field name redeclared
	 * in a subclass appears once for each declaring class.
	 */
	private static List<Field> camposDeclarados(Class<?> c) {
		List<Field> campos = new ArrayList<Field>(Arrays.asList(c.getDeclaredFields()));
		for (Class<?> s = c.getSuperclass(); s != null && !s.getName().startsWith("java."); s = s.getSuperclass()) {
			campos.addAll(Arrays.asList(s.getDeclaredFields()));
		}
		return campos;
	}

	public static byte[] getBytesFromFile(File file) throws IOException {
		// The InputStream overload closes this stream after a complete read.
		InputStream is = new FileInputStream(file);
		return getBytesFromFile(is);
	}

	public static byte[] getBytesFromFile(InputStream is) throws IOException {
		// The buffer is sized once from available(), which for a file stream is the number of
		// bytes left to read. At most that many bytes are read, so the result depends on
		// available() reporting the full remaining size.
		long length = is.available();
		byte[] bytes = new byte[(int) length];

		int offset = 0;
		int numRead = 0;
		// read may return fewer bytes than requested, so the loop keeps filling the unfilled tail
		// until the buffer is full or read returns -1 at end of stream.
		while (offset < bytes.length && (numRead = is.read(bytes, offset, bytes.length - offset)) >= 0) {
			offset += numRead;
		}

		// Reaching end of stream before offset reaches bytes.length means fewer bytes arrived than
		// available() reported, and this is reported as IOException.
		if (offset < bytes.length) {
			throw new IOException("Could not completely read file ");
		}

		is.close();

		return bytes;
	}

	/**
	 * Trims before parsing, so " 42 " gives 42. Text that is not an int, or is outside the int
	 * range, gives null. A null txt throws NullPointerException from trim, because only
	 * NumberFormatException is caught.
	 */
	public static Integer StringToInteger(String txt) {
		try {
			txt = txt.trim();

			return Integer.parseInt(txt);
		} catch (NumberFormatException e) {
			return null;
		}
	}

	/**
	 * Unlike StringToInteger there is no trim, so " 5" gives null. A null txt also gives null,
	 * because Short.parseShort throws NumberFormatException for it. Values outside -32768 to
	 * 32767, such as "40000", give null as well.
	 */
	public static Short StringToShort(String txt) {
		try {
			return Short.parseShort(txt);
		} catch (NumberFormatException e) {
			return null;
		}
	}

	/**
	 * Same contract as StringToShort but with the byte range -128 to 127, so "200" gives null.
	 */
	public static Byte StringToByte(String txt) {
		try {
			return Byte.parseByte(txt);
		} catch (NumberFormatException e) {
			return null;
		}
	}

	/**
	 * A null num makes toString throw NullPointerException, which is caught so that null is
	 * returned.
	 */
	public static String IntegerToString(Integer num) {
		try {
			return num.toString();
		} catch (NullPointerException e) {
			return null;
		}
	}

	public static XMLGregorianCalendar StringToDateTimeWithoutTz(String txt) throws ParseException {

		XMLGregorianCalendar cal = null;

		// Null or blank text gives a null result rather than an error.
		if (txt != null && !txt.trim().equals("")) {
			try {

				/*
				 * Formato esperado: yyyy-MM-ddTHH:mm:ss seguido do fuso (+HH:mm), que e ignorado
				 */

				if (txt.length() != 25) {
					// The length check guards the fixed substring offsets below: with 25
					// characters, every offset up to 19 exists. This ParseException is itself
					// caught by the catch below and rethrown with the same message.
					throw new ParseException("A data e hora informada está incorreta. Valor = " + txt);
				}

				DatatypeFactory fac = DatatypeFactory.newInstance();
				// The calendar starts at the current instant in the JVM default time zone. set()
				// replaces only the date and time fields, so the zone of the result comes from the
				// JVM, not from the input. The milliseconds are cleared.
				GregorianCalendar gc = new GregorianCalendar();
				// Offsets 0-4 hold the year, 5-7 the month, 8-10 the day, and 11-13, 14-16 and
				// 17-19 the time. One is subtracted from the month because Calendar months run
				// from 0. The separators and everything after position 19 are never read. A
				// non-digit in a numeric slot throws NumberFormatException, which becomes
				// ParseException below. The calendar is lenient by default, so an out-of-range
				// value such as month 13 rolls into the next year instead of failing.
				gc.set(Integer.parseInt(txt.substring(0, 4)), Integer.parseInt(txt.substring(5, 7)) - 1, Integer.parseInt(txt.substring(8, 10)),
						Integer.parseInt(txt.substring(11, 13)), Integer.parseInt(txt.substring(14, 16)), Integer.parseInt(txt.substring(17, 19)));
				gc.set(GregorianCalendar.MILLISECOND, 0);

				cal = fac.newXMLGregorianCalendar(gc);
			} catch (Exception e) {
				throw new ParseException("A data e hora informada está incorreta. Valor = " + txt);
			}
		}
		return cal;
	}

	/**
	 * Expects exactly 14 characters in yyyyMMddHHmmss form. They are read by a lenient
	 * SimpleDateFormat in the JVM default time zone, so the result carries that zone's offset.
	 * fmt.parse throws java.text.ParseException; the catch turns it, and any other failure, into
	 * the project's ParseException. Null or blank text gives null.
	 */
	public static XMLGregorianCalendar StringToDateTime(String txt) throws ParseException {

		XMLGregorianCalendar cal = null;

		if (txt != null && !txt.trim().equals("")) {
			try {

				/*
				 * Formato esperado: yyyyMMddHHmmss
				 */

				if (txt.length() != 14) {
					throw new ParseException("A data e hora informada está incorreta. Valor = " + txt);
				}

				SimpleDateFormat fmt = new SimpleDateFormat("yyyyMMddHHmmss");
				DatatypeFactory fac = DatatypeFactory.newInstance();
				GregorianCalendar gc = new GregorianCalendar();
				gc.setTime(fmt.parse(txt));
				cal = fac.newXMLGregorianCalendar(gc);
			} catch (Exception e) {
				throw new ParseException("A data e hora informada está incorreta. Valor = " + txt);
			}
		}
		return cal;
	}

	/**
	 * Delegates to br.com.alnevan.util.Util.parseData with the yyyyMMdd pattern.
	 */
	public static XMLGregorianCalendar StringToDate(String txt) throws ParseException {

		return br.com.alnevan.util.Util.parseData(txt, FMTYYYYMMDD);

	}

	/**
	 * Same flow as StringToDateTime, but for the 8-character yyyyMMdd form. The time fields come
	 * out as midnight in the JVM default zone, and the XMLGregorianCalendar keeps them together
	 * with that zone's offset.
	 */
	public static XMLGregorianCalendar StringToXMLCalendar(String txt) throws ParseException {

		XMLGregorianCalendar cal = null;

		if (txt != null && !txt.trim().equals("")) {
			try {
				/*
				 * Formato esperado: yyyyMMdd
				 */
				if (txt.length() != 8) {
					throw new ParseException("A data informada está incorreta. Valor = " + txt);
				}

				SimpleDateFormat fmt = new SimpleDateFormat("yyyyMMdd");
				DatatypeFactory fac = DatatypeFactory.newInstance();
				GregorianCalendar gc = new GregorianCalendar();
				gc.setTime(fmt.parse(txt));

				cal = fac.newXMLGregorianCalendar(gc);
			} catch (Exception e) {
				throw new ParseException("A data informada está incorreta. Valor = " + txt);
			}
		}
		return cal;

	}

	/**
	 * Null or blank text gives null. Any other text goes straight to Double.parseDouble, so "abc"
	 * throws NumberFormatException rather than the declared ParseException. "1.5" is accepted, but
	 * "1,5" is not.
	 */
	public static Double StringToDouble(String txt) throws ParseException {

		Double obj = null;

		if (txt != null && !txt.trim().isEmpty()) {
			obj = Double.parseDouble(txt);
		} else {
			return null;
		}

		return obj;
	}

	/**
	 * Converte um numero sem separador decimal, tratando os ultimos
	 * casasDecimais digitos como a parte fracionaria.
	 */
	public static Double StringToDouble(String txt, int casasDecimais) throws ParseException {

		Double ret = null;

		if (txt != null && !txt.trim().equals("")) {
			try {
				String aux = txt.trim();
				int tam = txt.trim().length();

				// With casasDecimais 2, "12345" has 5 characters, so the dot goes before the last
				// two, giving "123.45". "5" is not longer than 2, so it is padded to "05" and
				// becomes "0.05". With casasDecimais 0, "123" becomes "123.", which parses as
				// 123.0. Text that already has a dot, such as "1.5" with 2, becomes "1..5" and
				// fails as ParseException.
				if (tam <= casasDecimais) {
					aux = "0." + preencheZeroEsquerda(aux, casasDecimais);
				} else {
					aux = aux.substring(0, tam - casasDecimais) + "." + aux.substring(tam - casasDecimais, tam);
				}

				return Double.parseDouble(aux);
			} catch (NumberFormatException e) {
				throw new ParseException("O valor " + txt + " informado está incorreto.");
			}
		}

		return ret;
	}

	/**
	 * Converte um numero sem separador decimal, tratando os ultimos
	 * casasDecimais digitos como a parte fracionaria.
	 */
	public static Float StringToFloat(String txt, int casasDecimais) throws ParseException {

		Float ret = null;

		if (txt != null && !txt.trim().equals("")) {
			try {
				String aux = txt.trim();
				int tam = txt.trim().length();

				// Splits the text the same way as the two-argument StringToDouble, so "750" with 2
				// gives "7.50". The value is then held at float precision, so a long input can
				// lose its last digits.
				if (tam <= casasDecimais) {
					aux = "0." + preencheZeroEsquerda(aux, casasDecimais);
				} else {
					aux = aux.substring(0, tam - casasDecimais) + "." + aux.substring(tam - casasDecimais, tam);
				}

				return Float.parseFloat(aux);
			} catch (NumberFormatException e) {
				throw new ParseException("O valor " + txt + " informado está incorreto.");
			}
		}

		return ret;
	}

	/**
	 * Calls the public no-argument getValue method of the constant's class by reflection and casts
	 * the result to Integer. The null parameter array stands for no arguments. A null e, a class
	 * without getValue, or a getValue that returns something other than an Integer each end in a
	 * caught exception and a null result.
	 */
	@SuppressWarnings("unchecked")
	public static Integer enumToInteger(Enum e) {
		try {
			Class classe = Class.forName(e.getClass().getName());
			Class[] Parametros = null;
			Method metodo = classe.getMethod("getValue", Parametros);
			Object valorEnum = metodo.invoke(e, (Object[]) Parametros);
			return (Integer) valorEnum;
		} catch (Exception ex) {
			return null;
		}
	}

	/**
	 * Same lookup as enumToInteger, but the result must be a String; a getValue that returns an
	 * Integer makes the cast fail, and null is returned.
	 */
	@SuppressWarnings("unchecked")
	public static String enumToString(Enum e) {
		try {
			Class classe = Class.forName(e.getClass().getName());
			Class[] Parametros = null;
			Method metodo = classe.getMethod("getValue", Parametros);
			Object valorEnum = metodo.invoke(e, (Object[]) Parametros);
			return (String) valorEnum;
		} catch (Exception ex) {
			return null;
		}
	}

	/**
	 * As in the other int-parsing mappers, the blank check trims but parseInt does not. " 1"
	 * therefore reaches parseInt with its space, fails, and gives null, while "01" parses as 1 and
	 * gives APRAZO.
	 */
	public static FormaPagamento valueToFormaPagamento(String valor) {
		if (valor != null && !valor.trim().equals("")) {
			try {
				switch (Integer.parseInt(valor)) {
				case 0:
					return FormaPagamento.AVISTA;
				case 1:
					return FormaPagamento.APRAZO;
				case 2:
					return FormaPagamento.OUTROS;
				default:
					return null;
				}
			} catch (Exception e) {
				return null;
			}
		}
		return null;
	}

	/**
	 * 0 gives ENTRADA and 1 gives SAIDA; any other int, such as 2, gives null.
	 */
	public static TipoDocumento valueToTipoDocumento(String valor) {
		if (valor != null && !valor.trim().equals("")) {
			try {
				switch (Integer.parseInt(valor)) {
				case 0:
					return TipoDocumento.ENTRADA;
				case 1:
					return TipoDocumento.SAIDA;
				default:
					return null;
				}
			} catch (Exception e) {
				return null;
			}
		}
		return null;
	}

	/**
	 * 0 gives RETRATO and 1 gives PAISAGEM; anything else gives null.
	 */
	public static FormatoImpressao valueToFormatoImpressao(String valor) {
		if (valor != null && !valor.trim().equals("")) {
			try {
				switch (Integer.parseInt(valor)) {
				case 0:
					return FormatoImpressao.RETRATO;
				case 1:
					return FormatoImpressao.PAISAGEM;
				default:
					return null;
				}
			} catch (Exception e) {
				return null;
			}
		}
		return null;
	}

	/**
	 * 0 gives PRODUCAO and 1 gives HOMOLOGACAO. statusAmbienteSistemaToValue writes them back with
	 * the same numbers, so the pair round-trips.
	 */
	public static AmbienteSistema valueToAmbienteSistema(String valor) {
		if (valor != null && !valor.trim().equals("")) {
			try {
				switch (Integer.parseInt(valor)) {
				case 0:
					return AmbienteSistema.PRODUCAO;
				case 1:
					return AmbienteSistema.HOMOLOGACAO;
				default:
					return null;
				}
			} catch (Exception e) {
				return null;
			}
		}
		return null;
	}

	/**
	 * Codes 0 to 5 pick the six purposes in the order of the cases; 6 and above give null.
	 */
	public static FinalidadeEmissao valueToFinalidadeEmissao(String valor) {
		if (valor != null && !valor.trim().equals("")) {
			try {
				switch (Integer.parseInt(valor)) {
				case 0:
					return FinalidadeEmissao.NORMAL;
				case 1:
					return FinalidadeEmissao.COMPLEMENTAR;
				case 2:
					return FinalidadeEmissao.AJUSTE;
				case 3:
					return FinalidadeEmissao.DEVOLUCAO;
				case 4:
					return FinalidadeEmissao.NOTA_CREDITO;
				case 5:
					return FinalidadeEmissao.NOTA_DEBITO;
				default:
					return null;
				}
			} catch (Exception e) {
				return null;
			}
		}
		return null;
	}

	/**
	 * Codes 5 to 8 have no case and give null; 9 gives SEMFRETE.
	 */
	public static ModalidadeFrete valueToModalidadeFrete(String valor) {
		if (valor != null && !valor.trim().equals("")) {
			try {
				switch (Integer.parseInt(valor)) {
				case 0:
					return ModalidadeFrete.PORCONTAEMITENTE;
				case 1:
					return ModalidadeFrete.PORCONTADESTINATARIO;
				case 2:
					return ModalidadeFrete.PORCONTATERCEIRO;
				case 3:
					return ModalidadeFrete.TRANSPORTE_PROPRIO_REMETENTE;
				case 4:
					return ModalidadeFrete.TRANSPORTE_PROPRIO_DESTINATARIO;
				case 9:
					return ModalidadeFrete.SEMFRETE;
				default:
					return null;
				}
			} catch (Exception e) {
				return null;
			}
		}
		return null;
	}

	/**
	 * The input is a sequence index, not the tax code itself. 0 to 10 pick ST_00 through ST_90 in
	 * order, so "5" gives ST_41 and "10" gives ST_90, while "41" gives null.
	 */
	public static SituacaoTributariaICMS valueToSituacaoTributariaICMS(String valor) {
		if (valor != null && !valor.trim().equals("")) {
			try {
				switch (Integer.parseInt(valor)) {
				case 0:
					return SituacaoTributariaICMS.ST_00;
				case 1:
					return SituacaoTributariaICMS.ST_10;
				case 2:
					return SituacaoTributariaICMS.ST_20;
				case 3:
					return SituacaoTributariaICMS.ST_30;
				case 4:
					return SituacaoTributariaICMS.ST_40;
				case 5:
					return SituacaoTributariaICMS.ST_41;
				case 6:
					return SituacaoTributariaICMS.ST_50;
				case 7:
					return SituacaoTributariaICMS.ST_51;
				case 8:
					return SituacaoTributariaICMS.ST_60;
				case 9:
					return SituacaoTributariaICMS.ST_70;
				case 10:
					return SituacaoTributariaICMS.ST_90;
				default:
					return null;
				}
			} catch (Exception e) {
				return null;
			}
		}
		return null;
	}

	/**
	 * Codes 0 to 8 each pick one origin; 9 and above give null.
	 */
	public static OrigemMercadoria valueToOrigemMercadoria(String valor) {
		if (valor != null && !valor.trim().equals("")) {
			try {
				switch (Integer.parseInt(valor)) {
				case 0:
					return OrigemMercadoria.NACIONAL;
				case 1:
					return OrigemMercadoria.IMPORTACAO_DIRETA;
				case 2:
					return OrigemMercadoria.ADQUIRIDA_MERCADO_INTERNO;
				case 3:
					return OrigemMercadoria.NACIONAL_SUPERIOR_40;
				case 4:
					return OrigemMercadoria.NACIONAL_PROCESSO_BASICO;
				case 5:
					return OrigemMercadoria.NACIONAL_INFERIOR_40;
				case 6:
					return OrigemMercadoria.IMPORTACAO_DIRETA_SEM_SIMILAR;
				case 7:
					return OrigemMercadoria.ADQUIRIDA_MERCADO_INTERNO_SEM_SIMILAR;
				case 8:
					return OrigemMercadoria.NACIONAL_CONTEUDO_IMPORTACAO;
				default:
					return null;
				}
			} catch (Exception e) {
				return null;
			}
		}
		return null;
	}

	/**
	 * Codes 0 to 3 are mapped; any other int gives null.
	 */
	public static ModalidadeBCICMS valueToModalidadeBCICMS(String valor) {
		if (valor != null && !valor.trim().equals("")) {
			try {
				switch (Integer.parseInt(valor)) {
				case 0:
					return ModalidadeBCICMS.MARGEM_AGREGADO;
				case 1:
					return ModalidadeBCICMS.PAUTA;
				case 2:
					return ModalidadeBCICMS.PRECO_TABELADO;
				case 3:
					return ModalidadeBCICMS.VALOR_OPERACAO;
				default:
					return null;
				}
			} catch (Exception e) {
				return null;
			}
		}
		return null;
	}

	/**
	 * Its numbering is separate from valueToModalidadeBCICMS: here 0 gives PRECO_TABELADO, while
	 * there PRECO_TABELADO is 2.
	 */
	public static ModalidadeBCICMSST valueToModalidadeBCICMSST(String valor) {
		if (valor != null && !valor.trim().equals("")) {
			try {
				switch (Integer.parseInt(valor)) {
				case 0:
					return ModalidadeBCICMSST.PRECO_TABELADO;
				case 1:
					return ModalidadeBCICMSST.LISTA_NEGATIVA;
				case 2:
					return ModalidadeBCICMSST.LISTA_POSITIVA;
				case 3:
					return ModalidadeBCICMSST.LISTA_NEUTRA;
				case 4:
					return ModalidadeBCICMSST.VALOR_AGREGADO;
				case 5:
					return ModalidadeBCICMSST.PAUTA;
				case 6:
					return ModalidadeBCICMSST.VALOR_OPERACAO;
				default:
					return null;
				}
			} catch (Exception e) {
				return null;
			}
		}
		return null;
	}

	/**
	 * This method and valueToSituacaoTributariaIPINT share one index range. 0, 6, 7 and 13 are
	 * handled here, and 1 to 5 and 8 to 12 are handled there. Together, indices 0 to 13 cover the
	 * codes 00, 01 to 05, 49, 50, 51 to 55 and 99 in ascending order. Each method returns null for
	 * the other's indices.
	 */
	public static SituacaoTributariaIPITrib valueToSituacaoTributariaIPITrib(String valor) {
		if (valor != null && !valor.trim().equals("")) {
			try {
				switch (Integer.parseInt(valor)) {
				case 0:
					return SituacaoTributariaIPITrib.ST_00;
				case 6:
					return SituacaoTributariaIPITrib.ST_49;
				case 7:
					return SituacaoTributariaIPITrib.ST_50;
				case 13:
					return SituacaoTributariaIPITrib.ST_99;
				default:
					return null;
				}
			} catch (Exception e) {
				return null;
			}
		}
		return null;
	}

	/**
	 * Indices 6 and 7 belong to valueToSituacaoTributariaIPITrib and give null here; 8 to 12 give
	 * ST_51 to ST_55.
	 */
	public static SituacaoTributariaIPINT valueToSituacaoTributariaIPINT(String valor) {
		if (valor != null && !valor.trim().equals("")) {
			try {
				switch (Integer.parseInt(valor)) {
				case 1:
					return SituacaoTributariaIPINT.ST_01;
				case 2:
					return SituacaoTributariaIPINT.ST_02;
				case 3:
					return SituacaoTributariaIPINT.ST_03;
				case 4:
					return SituacaoTributariaIPINT.ST_04;
				case 5:
					return SituacaoTributariaIPINT.ST_05;
				case 8:
					return SituacaoTributariaIPINT.ST_51;
				case 9:
					return SituacaoTributariaIPINT.ST_52;
				case 10:
					return SituacaoTributariaIPINT.ST_53;
				case 11:
					return SituacaoTributariaIPINT.ST_54;
				case 12:
					return SituacaoTributariaIPINT.ST_55;
				default:
					return null;
				}
			} catch (Exception e) {
				return null;
			}
		}
		return null;
	}

	/**
	 * Indices 0 and 1 are handled here, and 3 to 8 by valueToSituacaoTributariaPISNT; neither
	 * method maps index 2.
	 */
	public static SituacaoTributariaPISAliq valueToSituacaoTributariaPISAliq(String valor) {
		if (valor != null && !valor.trim().equals("")) {
			try {
				switch (Integer.parseInt(valor)) {
				case 0:
					return SituacaoTributariaPISAliq.ST_01;
				case 1:
					return SituacaoTributariaPISAliq.ST_02;
				default:
					return null;
				}
			} catch (Exception e) {
				return null;
			}
		}
		return null;
	}

	/**
	 * Indices 3 to 7 give ST_04 and ST_06 to ST_09, and index 8 gives ST_05, so this index order
	 * does not follow the numeric order of the codes.
	 */
	public static SituacaoTributariaPISNT valueToSituacaoTributariaPISNT(String valor) {
		if (valor != null && !valor.trim().equals("")) {
			try {
				switch (Integer.parseInt(valor)) {
				case 3:
					return SituacaoTributariaPISNT.ST_04;
				case 4:
					return SituacaoTributariaPISNT.ST_06;
				case 5:
					return SituacaoTributariaPISNT.ST_07;
				case 6:
					return SituacaoTributariaPISNT.ST_08;
				case 7:
					return SituacaoTributariaPISNT.ST_09;
				case 8:
					return SituacaoTributariaPISNT.ST_05;
				default:
					return null;
				}
			} catch (Exception e) {
				return null;
			}
		}
		return null;
	}

	/**
	 * Uses the same numbering as valueToSituacaoTributariaPISAliq.
	 */
	public static SituacaoTributariaCFAliq valueToSituacaoTributariaCFAliq(String valor) {
		if (valor != null && !valor.trim().equals("")) {
			try {
				switch (Integer.parseInt(valor)) {
				case 0:
					return SituacaoTributariaCFAliq.ST_01;
				case 1:
					return SituacaoTributariaCFAliq.ST_02;
				default:
					return null;
				}
			} catch (Exception e) {
				return null;
			}
		}
		return null;
	}

	/**
	 * Uses the same numbering as valueToSituacaoTributariaPISNT, including ST_05 at index 8.
	 */
	public static SituacaoTributariaCFNT valueToSituacaoTributariaCFNT(String valor) {
		if (valor != null && !valor.trim().equals("")) {
			try {
				switch (Integer.parseInt(valor)) {
				case 3:
					return SituacaoTributariaCFNT.ST_04;
				case 4:
					return SituacaoTributariaCFNT.ST_06;
				case 5:
					return SituacaoTributariaCFNT.ST_07;
				case 6:
					return SituacaoTributariaCFNT.ST_08;
				case 7:
					return SituacaoTributariaCFNT.ST_09;
				case 8:
					return SituacaoTributariaCFNT.ST_05;
				default:
					return null;
				}
			} catch (Exception e) {
				return null;
			}
		}
		return null;
	}

	/**
	 * Internal numbering. valueToTipoOperacaoXMLSEFAZ reads a different one, so "0" gives
	 * VENDA_CONCESSIONARIA here but OUTROS there.
	 */
	public static TipoOperacao valueToTipoOperacao(String valor) {
		if (valor != null && !valor.trim().equals("")) {
			try {
				switch (Integer.parseInt(valor)) {
				case 0:
					return TipoOperacao.VENDA_CONCESSIONARIA;
				case 1:
					return TipoOperacao.FATURA_DIRETA;
				case 2:
					return TipoOperacao.VENDA_DIRETA;
				case 3:
					return TipoOperacao.OUTROS;
				default:
					return null;
				}
			} catch (Exception e) {
				return null;
			}
		}
		return null;
	}

	/**
	 * Shifts the internal numbering up by one and places OUTROS at 0, so "1" gives
	 * VENDA_CONCESSIONARIA and "3" gives VENDA_DIRETA.
	 */
	public static TipoOperacao valueToTipoOperacaoXMLSEFAZ(String valor) {
		if (valor != null && !valor.trim().equals("")) {
			try {
				switch (Integer.parseInt(valor)) {
				case 0:
					return TipoOperacao.OUTROS;
				case 1:
					return TipoOperacao.VENDA_CONCESSIONARIA;
				case 2:
					return TipoOperacao.FATURA_DIRETA;
				case 3:
					return TipoOperacao.VENDA_DIRETA;
				default:
					return null;
				}
			} catch (Exception e) {
				return null;
			}
		}
		return null;
	}

	/**
	 * Internal codes start at 0; valueToCondicaoVeiculoXMLSEFAZ reads the same three conditions as
	 * 1 to 3.
	 */
	public static CondicaoVeiculo valueToCondicaoVeiculo(String valor) {
		if (valor != null && !valor.trim().equals("")) {
			try {
				switch (Integer.parseInt(valor)) {
				case 0:
					return CondicaoVeiculo.ACABADO;
				case 1:
					return CondicaoVeiculo.INACABADO;
				case 2:
					return CondicaoVeiculo.SEMI_ACABADO;
				default:
					return null;
				}
			} catch (Exception e) {
				return null;
			}
		}
		return null;
	}

	/**
	 * "1" gives ACABADO here, while valueToCondicaoVeiculo needs "0" for it; "0" gives null here.
	 */
	public static CondicaoVeiculo valueToCondicaoVeiculoXMLSEFAZ(String valor) {
		if (valor != null && !valor.trim().equals("")) {
			try {
				switch (Integer.parseInt(valor)) {
				case 1:
					return CondicaoVeiculo.ACABADO;
				case 2:
					return CondicaoVeiculo.INACABADO;
				case 3:
					return CondicaoVeiculo.SEMI_ACABADO;
				default:
					return null;
				}
			} catch (Exception e) {
				return null;
			}
		}
		return null;
	}

	/**
	 * 0 gives USO_PERMITIDO and 1 gives USO_RESTRITO; anything else gives null.
	 */
	public static TipoArma valueToTipoArma(String valor) {
		if (valor != null && !valor.trim().equals("")) {
			try {
				switch (Integer.parseInt(valor)) {
				case 0:
					return TipoArma.USO_PERMITIDO;
				case 1:
					return TipoArma.USO_RESTRITO;
				default:
					return null;
				}
			} catch (Exception e) {
				return null;
			}
		}
		return null;
	}

	/**
	 * Codes start at 1, so "0" gives null; 4 gives SIMPLES_NACIONAL_MEI.
	 */
	public static Crt valueToCrt(String valor) {
		if (valor != null && !valor.trim().equals("")) {
			try {
				switch (Integer.parseInt(valor)) {
				case 1:
					return Crt.SIMPLES_NACIONAL;
				case 2:
					return Crt.SIMPLES_NACIONAL_EXCESSO;
				case 3:
					return Crt.REGIME_NORMAL;
				case 4:
					return Crt.SIMPLES_NACIONAL_MEI;
				default:
					return null;
				}
			} catch (Exception e) {
				return null;
			}
		}
		return null;
	}

	/**
	 * 0 gives NAO_COMPOE_TOTAL and 1 gives COMPOE_TOTAL.
	 */
	public static ItemCompoeTotal valueToCompoeTotal(String valor) {
		if (valor != null && !valor.trim().equals("")) {
			try {
				switch (Integer.parseInt(valor)) {
				case 0:
					return ItemCompoeTotal.NAO_COMPOE_TOTAL;
				case 1:
					return ItemCompoeTotal.COMPOE_TOTAL;
				default:
					return null;
				}
			} catch (Exception e) {
				return null;
			}
		}
		return null;
	}

	/**
	 * Codes 8, 10, 11 and 13 to 15 give null, as does every code above 16.
	 */
	public static MotivoDesoneracao valueToMotivoDesoneracao(String valor) {
		if (valor != null && !valor.trim().equals("")) {
			try {
				switch (Integer.parseInt(valor)) {
				case 1:
					return MotivoDesoneracao.TAXI;
				case 2:
					return MotivoDesoneracao.DEFICIENTE_FISICO;
				case 3:
					return MotivoDesoneracao.PRODUTOR;
				case 4:
					return MotivoDesoneracao.FROTISTA;
				case 5:
					return MotivoDesoneracao.DIPLOMATICO;
				case 6:
					return MotivoDesoneracao.UTILITARIOS;
				case 7:
					return MotivoDesoneracao.SUFRAMA;
				case 9:
					return MotivoDesoneracao.OUTROS;
				case 12:
					return MotivoDesoneracao.ORGAO_FOMENTO_DESENVOLVIMETO_AGROPECURARIO;
				case 16:
					return MotivoDesoneracao.RIO_2016;
				default:
					return null;
				}
			} catch (Exception e) {
				return null;
			}
		}
		return null;
	}

	/**
	 * Numeric form, 0 to 3. valueToSituacaoTribISS reads the same four states from the letters N,
	 * R, S and I.
	 */
	public static SituacaoTributariaISSQN valueToSituacaoTribISSQN(String valor) {
		if (valor != null && !valor.trim().equals("")) {
			try {
				switch (Integer.parseInt(valor)) {
				case 0:
					return SituacaoTributariaISSQN.NORMAL;
				case 1:
					return SituacaoTributariaISSQN.RETIDA;
				case 2:
					return SituacaoTributariaISSQN.SUBSTITUTA;
				case 3:
					return SituacaoTributariaISSQN.ISENTA;

				default:
					return null;
				}
			} catch (Exception e) {
				return null;
			}
		}
		return null;
	}

	public static SituacaoTributariaISSQN valueToSituacaoTribISS(String valor) {
		// The letter is compared as it is. It must be a single uppercase letter with no padding,
		// so "n" or " N" gives null.
		if (valor != null && !valor.trim().isEmpty()) {
			if (valor.equals("N"))
				return SituacaoTributariaISSQN.NORMAL;
			else if (valor.equals("R"))
				return SituacaoTributariaISSQN.RETIDA;
			else if (valor.equals("S"))
				return SituacaoTributariaISSQN.SUBSTITUTA;
			else if (valor.equals("I"))
				return SituacaoTributariaISSQN.ISENTA;
			else
				return null;
		} else
			return null;

	}

	/**
	 * Reads a two-value index into SituacaoTributariaICMS: 0 gives ST_10 and 1 gives ST_90.
	 */
	public static SituacaoTributariaICMS valueToSituacaoTribIcmsPartilha(String valor) {
		if (valor != null && !valor.trim().equals("")) {
			try {
				switch (Integer.parseInt(valor)) {
				case 0:
					return SituacaoTributariaICMS.ST_10;
				case 1:
					return SituacaoTributariaICMS.ST_90;
				default:
					return null;
				}
			} catch (Exception e) {
				return null;
			}
		}
		return null;
	}

	/**
	 * Only "0" is mapped, to ST_41; every other int gives null.
	 */
	public static SituacaoTributariaICMS valueToSituacaoTribIcmsST(String valor) {
		if (valor != null && !valor.trim().equals("")) {
			try {
				switch (Integer.parseInt(valor)) {
				case 0:
					return SituacaoTributariaICMS.ST_41;
				default:
					return null;
				}
			} catch (Exception e) {
				return null;
			}
		}
		return null;
	}

	/**
	 * Codes 5 to 8 give null; 9 gives OUTRAS.
	 */
	public static TipoRestricao valueToTipoRestricao(String valor) {
		if (valor != null && !valor.trim().equals("")) {
			try {
				switch (Integer.parseInt(valor)) {
				case 0:
					return TipoRestricao.NAO_HA;
				case 1:
					return TipoRestricao.ALIENACAO_FIDUCIARIA;
				case 2:
					return TipoRestricao.ARRENDAMENTO_MERCANTIL;
				case 3:
					return TipoRestricao.RESERVA_DOMINIO;
				case 4:
					return TipoRestricao.PENHOR_VEICULO;
				case 9:
					return TipoRestricao.OUTRAS;
				default:
					return null;
				}
			} catch (Exception e) {
				return null;
			}
		}
		return null;
	}

	/**
	 * Compares the whole string, so "R" and "N" are the only accepted inputs; lowercase or padded
	 * text gives null.
	 */
	public static VinVeiculo valueToVinVeiculo(String valor) {
		if (valor != null && !valor.trim().equals("")) {
			try {
				if (valor.equals("R")) {
					return VinVeiculo.REMARCADO;
				} else if (valor.equals("N")) {
					return VinVeiculo.NORMAL;
				} else {
					return null;
				}
			} catch (Exception e) {
				return null;
			}
		}
		return null;
	}

	/**
	 * Prepends "0" until the string reaches tamanho, so "7" with 4 gives "0007". A string that is
	 * already that long or longer comes back unchanged and is never cut. A null num throws
	 * NullPointerException.
	 */
	public static String preencheZeroEsquerda(String num, int tamanho) {

		if (num.length() == tamanho) {
			return num;
		}

		while (num.length() < tamanho) {
			num = "0" + num;
		}

		return num;
	}

	/**
	 * Lista os arquivos do diretorio cujo nome, em maiusculas, casa com a
	 * expressao regular informada.
	 */
	public static File[] listaArquivos(String dir, final String filtro) throws Exception {

		File directory = new File(dir);

		// The directory must exist; otherwise a plain Exception naming it is thrown. If dir names
		// a regular file, listFiles returns null.
		if (!directory.exists()) {
			throw new Exception("Diretorio: " + dir + " nao encontrado");
		}

		FilenameFilter filter = new FilenameFilter() {
			public boolean accept(File dir, String name) {
				// Each name is uppercased before matching, and matches requires the whole name to
				// fit. The pattern must therefore use capital letters: ".*\\.XML" accepts
				// "nota.xml", while ".*\\.xml" accepts no name.
				return name.toUpperCase().matches(filtro);
			}
		};

		return directory.listFiles(filter);
	}

	/**
	 * A new SimpleDateFormat is built on each call, so no formatter instance is shared between
	 * callers or threads.
	 */
	public static String formataData(Date data, String formato) {
		SimpleDateFormat fmt = new SimpleDateFormat(formato);
		return fmt.format(data);
	}

	/**
	 * printStackTrace writes the exception, its trace and its cause chain into the in-memory
	 * writer, and the collected text is returned.
	 */
	public static String readStackTrace(Exception e) {
		StringWriter sw = new StringWriter();
		PrintWriter pw = new PrintWriter(sw);
		e.printStackTrace(pw);
		return sw.toString();
	}

	/**
	 * Reads only the error codes 11, 12, 13 and 99. "1" and "20", which statusEnvioToValue writes
	 * for SUCESSO and ERRO_NF_JA_AUTORIZADA, give null here.
	 */
	public static StatusEnvio valueToStatusEnvioNFe(String valor) {
		if (valor != null && !valor.trim().equals("")) {
			try {
				switch (Integer.parseInt(valor)) {
				case 11:
					return StatusEnvio.ERRO_VALIDACAO;
				case 12:
					return StatusEnvio.ERRO_XML;
				case 13:
					return StatusEnvio.ERRO_ASSINATURA;
				case 99:
					return StatusEnvio.ERRO_GERAL;
				default:
					return null;
				}
			} catch (Exception e) {
				return null;
			}
		}
		return null;
	}

	/**
	 * Writes SUCESSO as "1" and ERRO_NF_JA_AUTORIZADA as "20"; statusEnvioNfeToValue writes the
	 * same enum with other codes. A null status or an unlisted constant gives null.
	 */
	public static String statusEnvioToValue(StatusEnvio status) {
		if (status != null) {
			try {
				switch (status) {
				case ERRO_ASSINATURA:
					return "13";
				case ERRO_GERAL:
					return "99";
				case ERRO_NF_JA_AUTORIZADA:
					return "20";
				case ERRO_VALIDACAO:
					return "11";
				case ERRO_XML:
					return "12";
				case SUCESSO:
					return "1";
				default:
					return null;
				}
			} catch (Exception e) {
				return null;
			}
		}
		return null;
	}

	/**
	 * Numbers StatusConsulta with 1 to 8, plus 99 for ERRO_GERAL. ERRO_PROCESSAMENTO has no case
	 * here and gives null, while statusConsultaNFeToValue3 writes it as "5".
	 */
	public static String statusConsultaNFeToValue2(StatusConsulta status) {
		if (status != null) {
			try {
				switch (status) {
				case AUTORIZADA:
					return "1";
				case CANCELADA:
					return "2";
				case DENEGADA:
					return "3";
				case EM_CONTINGENCIA:
					return "4";
				case EM_PROCESSAMENTO:
					return "5";
				case INUTILIZADA:
					return "6";
				case NAO_ENCONTRADO:
					return "7";
				case ERRO_GERAL:
					return "99";
				case REJEITADA:
					return "8";
				default:
					return null;
				}
			} catch (Exception e) {
				return null;
			}
		}
		return null;
	}

	/**
	 * Takes StatusConsultaEnvio rather than StatusConsulta and uses its own code set. Here "2"
	 * means DENEGADA and "3" means REJEITADA, unlike the StatusConsulta writers.
	 */
	public static String statusConsultaNFeToValue(StatusConsultaEnvio status) {
		if (status != null) {
			try {
				switch (status) {
				case AUTORIZADA:
					return "1";
				case DENEGADA:
					return "2";
				case EM_PROCESSAMENTO:
					return "22";
				case CONTINGENCIA_ENVIO:
					return "23";
				case CONTINGENCIA_RETORNO:
					return "24";
				case REJEITADA:
					return "3";
				case NAO_ENCONTRADO:
					return "25";
				case ERRO_VALIDACAO:
					return "11";
				case ERRO_PROCESSAMENTO:
					return "99";
				default:
					return null;
				}
			} catch (Exception e) {
				return null;
			}
		}
		return null;
	}

	/**
	 * EM_PROCESSAMENTO and ERRO_PROCESSAMENTO both give "5", so the code cannot tell them apart
	 * afterwards. NAO_ENCONTRADO and ERRO_GERAL fall to the default and give null.
	 */
	public static String statusConsultaNFeToValue3(StatusConsulta status) {
		if (status != null) {
			try {
				switch (status) {
				case AUTORIZADA:
					return "1";
				case CANCELADA:
					return "2";
				case DENEGADA:
					return "3";
				case EM_PROCESSAMENTO:
					return "5";
				case ERRO_PROCESSAMENTO:
					return "5";
				case REJEITADA:
					return "8";
				case EM_CONTINGENCIA:
					return "4";
				case INUTILIZADA:
					return "6";
				default:
					return null;
				}
			} catch (Exception e) {
				return null;
			}
		}
		return null;
	}

	/**
	 * Unlike the other writers, it never returns null: a null valor gives "10", and an unlisted
	 * constant gives the empty string. Here SUCESSO is "22" and ERRO_NF_JA_AUTORIZADA is "1",
	 * against "1" and "20" in statusEnvioToValue.
	 */
	public static String statusEnvioNfeToValue(StatusEnvio valor) {
		if (valor != null) {
			switch (valor) {
			case ERRO_ASSINATURA:
				return "13";
			case ERRO_GERAL:
				return "99";
			case ERRO_NF_JA_AUTORIZADA:
				return "1";
			case ERRO_VALIDACAO:
				return "11";
			case ERRO_XML:
				return "12";
			case SUCESSO:
				return "22";
			default:
				return "";
			}
		}
		return "10";
	}

	/**
	 * Status codes for cancellation (RetCancelamentoNFe, as RetornoNFE passes it).
	 * statusRetornoEventoToString numbers the event statuses differently.
	 */
	public static String statusCancelamentoToValue(StatusCancelamento status) {
		// A null status or an unlisted constant gives null; the success code "1" matches the one
		// statusEnvioToValue writes.
		if (status != null) {
			try {
				switch (status) {
				case ERRO_CANCELAMENTO:
					return "12";
				case ERRO_NF_JA_CANCELADA:
					return "13";
				case ERRO_VALIDACAO:
					return "11";
				case SUCESSO:
					return "1";
				default:
					return null;
				}
			} catch (Exception e) {
				return null;
			}
		}
		return null;
	}

	/**
	 * SERVICO_OPERACIONAL is "1", the two SERVICO_PARALISADO states are "2" and "3", and
	 * ERRO_GERAL is "99"; null gives null.
	 */
	public static String statusConsultaStatusServicoToValue(StatusServico status) {
		if (status != null) {
			try {
				switch (status) {
				case ERRO_GERAL:
					return "99";
				case SERVICO_OPERACIONAL:
					return "1";
				case SERVICO_PARALISADO_M:
					return "2";
				case SERVICO_PARALISADO_SP:
					return "3";
				default:
					return null;
				}
			} catch (Exception e) {
				return null;
			}
		}
		return null;
	}

	/**
	 * Inverse of valueToAmbienteSistema: HOMOLOGACAO is "1" and PRODUCAO is "0".
	 */
	public static String statusAmbienteSistemaToValue(AmbienteSistema status) {
		if (status != null) {
			try {
				switch (status) {
				case HOMOLOGACAO:
					return "1";
				case PRODUCAO:
					return "0";
				default:
					return null;
				}
			} catch (Exception e) {
				return null;
			}
		}
		return null;
	}

	/**
	 * Takes the AmbienteSistema of the evento package, a different type from the one imported
	 * above, and numbers it the same way.
	 */
	public static String statusAmbienteSistemaEventoToValue(br.com.alnevan.nfe.evento.AmbienteSistema status) {
		if (status != null) {
			try {
				switch (status) {
				case HOMOLOGACAO:
					return "1";
				case PRODUCAO:
					return "0";
				default:
					return null;
				}
			} catch (Exception e) {
				return null;
			}
		}
		return null;
	}

	/**
	 * Unlike most mappers, this one throws. A known int picks an event type, with 999 for
	 * CANCELAMENTO. Any other int throws Exception with a message. Text that is not an int throws
	 * NumberFormatException, which is not caught here. Null or blank text still gives null.
	 */
	public static TipoEvento valueToTipoManifestacao(String valor) throws Exception {
		if (valor != null && !valor.trim().equals("")) {
			switch (Integer.parseInt(valor)) {
			case 999:
				return TipoEvento.CANCELAMENTO;
			case 0:
				return TipoEvento.CARTA_CORRECAO;
			case 1:
				return TipoEvento.CONFIRMACAO_OPERACAO;
			case 2:
				return TipoEvento.CIENCIA_OPERACAO;
			case 3:
				return TipoEvento.DESCONHECIMENTO_OPERACAO;
			case 4:
				return TipoEvento.OPERACAO_NAO_REALIZADA;
			default:
				throw new Exception("Tipo de manifestação inválida ou não informada.");
			}
		}
		return null;
	}

	/**
	 * Reads the six-digit event codes as exact strings. An unknown code throws inside the try, is
	 * caught at once, and so gives null rather than an exception.
	 */
	public static TipoEvento valueToTipoManifestacaoXML(String valor) {
		if (valor != null && !valor.trim().equals("")) {
			try {
				if (valor.equals("210200")) {
					return TipoEvento.CONFIRMACAO_OPERACAO;
				} else if (valor.equals("210210")) {
					return TipoEvento.CIENCIA_OPERACAO;
				} else if (valor.equals("210220")) {
					return TipoEvento.DESCONHECIMENTO_OPERACAO;
				} else if (valor.equals("210240")) {
					return TipoEvento.OPERACAO_NAO_REALIZADA;
				} else if (valor.equals("110111")) {
					return TipoEvento.CANCELAMENTO;
				} else if (valor.equals("110110")) {
					return TipoEvento.CARTA_CORRECAO;
				} else {
					throw new Exception("Tipo de manifestação inválida ou não informada.");
				}
			} catch (Exception e) {
				return null;
			}
		}
		return null;
	}

	/**
	 * Numbers event outcomes with 0 for SUCESSO, while the cancellation and send writers use "1"
	 * for success.
	 */
	public static String statusRetornoEventoToString(StatusEvento status) {
		if (status != null) {
			try {
				switch (status) {
				case ERRO_REGISTRO:
					return "3";
				case ERRO_EVENTO_JA_REGISTRADO:
					return "1";
				case ERRO_VALIDACAO:
					return "2";
				case SUCESSO:
					return "0";
				default:
					return null;
				}
			} catch (Exception e) {
				return null;
			}
		}
		return null;
	}

	/**
	 * Codes 1 to 6 each pick one regime; 0 and 7 upward give null.
	 */
	public static RegimeEspecial valueToRegimeEspecial(String valor) {
		if (valor != null && !valor.trim().equals("")) {
			try {
				switch (Integer.parseInt(valor)) {
				case 1:
					return RegimeEspecial.MICROEMPRESA_MUNICIPAL;
				case 2:
					return RegimeEspecial.ESTIMATIVA;
				case 3:
					return RegimeEspecial.SOCIEDADE_PROFISSIONAIS;
				case 4:
					return RegimeEspecial.COOPERATIVA;
				case 5:
					return RegimeEspecial.MEI;
				case 6:
					return RegimeEspecial.ME_EPP;
				default:
					return null;
				}
			} catch (Exception e) {
				return null;
			}
		}
		return null;
	}

	/**
	 * 1 gives INTERNA, 2 INTERESTADUAL and 3 EXTERIOR; 0 gives null.
	 */
	public static DestinoOperacao valueToDestinoOperacao(String valor) {
		if (valor != null && !valor.trim().equals("")) {
			try {
				switch (Integer.parseInt(valor)) {
				case 1:
					return DestinoOperacao.INTERNA;
				case 2:
					return DestinoOperacao.INTERESTADUAL;
				case 3:
					return DestinoOperacao.EXTERIOR;
				default:
					return null;
				}
			} catch (Exception e) {
				return null;
			}
		}
		return null;
	}

	/**
	 * 0 gives NAO and 1 gives SIM; valueToProducaoEscala reads the same enum with the reverse
	 * meaning.
	 */
	public static EscolhaSN valueToEscolhaSN(String valor) {
		if (valor != null && !valor.trim().equals("")) {
			try {
				switch (Integer.parseInt(valor)) {
				case 0:
					return EscolhaSN.NAO;
				case 1:
					return EscolhaSN.SIM;
				default:
					return null;
				}
			} catch (Exception e) {
				return null;
			}
		}
		return null;
	}

	/**
	 * Codes 6 to 8 give null; 9 gives NAO_PRESENCIAL_OUTROS.
	 */
	public static PresencaComprador valueToPresencaComprador(String valor) {
		if (valor != null && !valor.trim().equals("")) {
			try {
				switch (Integer.parseInt(valor)) {
				case 0:
					return PresencaComprador.NAO_APLICAVEL;
				case 1:
					return PresencaComprador.PRESENCIAL;
				case 2:
					return PresencaComprador.INTERNET;
				case 3:
					return PresencaComprador.TELEATENDIMENTO;
				case 4:
					return PresencaComprador.NFCE_ENTREGA_DOMICILIO;
				case 5:
					return PresencaComprador.PRESENCIAL_FORA_ESTABELECIMENTO;
				case 9:
					return PresencaComprador.NAO_PRESENCIAL_OUTROS;
				default:
					return null;
				}
			} catch (Exception e) {
				return null;
			}
		}
		return null;
	}

	/**
	 * Only 1, 2 and 9 are mapped; every other int gives null.
	 */
	public static TipoInscricaoEstadual valueToInscricaoDestinatario(String valor) {
		if (valor != null && !valor.trim().equals("")) {
			try {
				switch (Integer.parseInt(valor)) {
				case 1:
					return TipoInscricaoEstadual.CONTRIBUINTE_ICMS;
				case 2:
					return TipoInscricaoEstadual.CONTRIBUINTE_ISENTO;
				case 9:
					return TipoInscricaoEstadual.NAO_CONTRIBUINTE;
				default:
					return null;
				}
			} catch (Exception e) {
				return null;
			}
		}
		return null;
	}

	/**
	 * 1 gives SIM and 2 gives NAO, so "0" gives null here, unlike valueToEscolhaSN, where "0"
	 * means NAO.
	 */
	public static IncentivoFiscal valueToIncentivoFiscal(String valor) {
		if (valor != null && !valor.trim().equals("")) {
			try {
				switch (Integer.parseInt(valor)) {
				case 1:
					return IncentivoFiscal.SIM;
				case 2:
					return IncentivoFiscal.NAO;
				default:
					return null;
				}
			} catch (Exception e) {
				return null;
			}
		}
		return null;
	}

	/**
	 * Codes 1 to 7 are mapped; 0 gives null.
	 */
	public static IndicadorISS valueToIndicadorISS(String valor) {
		if (valor != null && !valor.trim().equals("")) {
			try {
				switch (Integer.parseInt(valor)) {
				case 1:
					return IndicadorISS.EXIGIVEL;
				case 2:
					return IndicadorISS.NAO_INCIDENCIA;
				case 3:
					return IndicadorISS.ISENCAO;
				case 4:
					return IndicadorISS.EXPORTACAO;
				case 5:
					return IndicadorISS.IMUNIDADE;
				case 6:
					return IndicadorISS.EXIGIBILIDADE_SUSPENSA_DECISAO_JUDICIAL;
				case 7:
					return IndicadorISS.EXIGIBILIDADE_SUSPENSA_PROCESSO_ADM;
				default:
					return null;
				}
			} catch (Exception e) {
				return null;
			}
		}
		return null;
	}

	/**
	 * Codes 1 to 3 are mapped; anything else gives null.
	 */
	public static TipoIntermedio valueToTipoIntermedio(String valor) {
		if (valor != null && !valor.trim().equals("")) {
			try {
				switch (Integer.parseInt(valor)) {
				case 1:
					return TipoIntermedio.CONTA_PROPRIA;
				case 2:
					return TipoIntermedio.CONTA_ORDEM;
				case 3:
					return TipoIntermedio.ENCOMENDA;
				default:
					return null;
				}
			} catch (Exception e) {
				return null;
			}
		}
		return null;
	}

	/**
	 * Codes 5 to 8 give null; 9 gives OUTROS.
	 */
	public static OrigemProcesso valueToOrigemProcesso(String valor) {
		if (valor != null && !valor.trim().equals("")) {
			try {
				switch (Integer.parseInt(valor)) {
				case 0:
					return OrigemProcesso.SEFAZ;
				case 1:
					return OrigemProcesso.JUSTICA_FEDERAL;
				case 2:
					return OrigemProcesso.JUSTICA_ESTADUAL;
				case 3:
					return OrigemProcesso.SECEX_RFB;
				case 4:
					return OrigemProcesso.CONFAZ;
				case 9:
					return OrigemProcesso.OUTROS;
				default:
					return null;
				}
			} catch (Exception e) {
				return null;
			}
		}
		return null;
	}

	/**
	 * Only 8, 10, 12, 14 and 15 are accepted; anything else, including 9 and 11, gives null.
	 */
	public static TipoAtoConcessionario valueToTipoAtoConcessionario(String valor) {
		if (valor != null && !valor.trim().equals("")) {
			try {
				switch (Integer.parseInt(valor)) {
				case 8:
					return TipoAtoConcessionario.TERMO_ACORDO;
				case 10:
					return TipoAtoConcessionario.REGIME_ESPECIAL;
				case 12:
					return TipoAtoConcessionario.AUTORIZACAO_ESPECIFICA;
				case 14:
					return TipoAtoConcessionario.AJUSTE_SINIEF;
				case 15:
					return TipoAtoConcessionario.CONVENIO_ICMS;
				default:
					return null;
				}
			} catch (Exception e) {
				return null;
			}
		}
		return null;
	}

	/**
	 * Codes 1 to 13 each map to one mode; 0 and codes from 14 up give null.
	 */
	public static ViaTransporte valueToViaTransporte(String valor) {
		if (valor != null && !valor.trim().equals("")) {
			try {
				switch (Integer.parseInt(valor)) {
				case 1:
					return ViaTransporte.MARITIMA;
				case 2:
					return ViaTransporte.FLUVIAL;
				case 3:
					return ViaTransporte.LACUSTRE;
				case 4:
					return ViaTransporte.AEREA;
				case 5:
					return ViaTransporte.POSTAL;
				case 6:
					return ViaTransporte.FERROVIARIA;
				case 7:
					return ViaTransporte.RODOVIARIA;
				case 8:
					return ViaTransporte.CONDUTO_REDE_TRANSMISSAO;
				case 9:
					return ViaTransporte.MEIOS_PROPRIOS;
				case 10:
					return ViaTransporte.ENTRADA_SAIDA_FICTA;
				case 11:
					return ViaTransporte.COURIER;
				case 12:
					return ViaTransporte.EM_MAOS;
				case 13:
					return ViaTransporte.POR_REBOQUE;
				default:
					return null;
				}
			} catch (Exception e) {
				return null;
			}
		}
		return null;
	}

	/**
	 * Codes 6 to 9 and 20 to 89 give null; 90 gives SEM_PAGAMENTO and 99 gives OUTROS.
	 */
	public static TipoPagamento valueToTipoPagamento(String valor) {
		if (valor != null && !valor.trim().equals("")) {
			try {
				switch (Integer.parseInt(valor)) {
				case 1:
					return TipoPagamento.DINHEIRO;
				case 2:
					return TipoPagamento.CHEQUE;
				case 3:
					return TipoPagamento.CARTAO_CREDITO;
				case 4:
					return TipoPagamento.CARTAO_DEBITO;
				case 5:
					return TipoPagamento.CREDITO_LOJA;
				case 10:
					return TipoPagamento.VALE_ALIMENTACAO;
				case 11:
					return TipoPagamento.VALE_REFEICAO;
				case 12:
					return TipoPagamento.VALE_PRESENTE;
				case 13:
					return TipoPagamento.VALE_COMBUSTIVEL;
				case 14:
					return TipoPagamento.DUPLICATA_MERCANTIL;
				case 15:
					return TipoPagamento.BOLETO_BANCARIO;
				case 16:
					return TipoPagamento.DEPOSITO_BANCARIO;
				case 17:
					return TipoPagamento.PIX;
				case 18:
					return TipoPagamento.CARTEIRA_DIGITAL;
				case 19:
					return TipoPagamento.CASHBACK;
				case 90:
					return TipoPagamento.SEM_PAGAMENTO;
				case 99:
					return TipoPagamento.OUTROS;
				default:
					return null;
				}
			} catch (Exception e) {
				return null;
			}
		}
		return null;
	}

	/**
	 * Codes 1 to 27 map in the order of the cases, and 99 gives OUTROS; 28 to 98 give null.
	 */
	public static TipoBandeira valueToTipoBandeira(String valor) {
		if (valor != null && !valor.trim().equals("")) {
			try {
				switch (Integer.parseInt(valor)) {
				case 1:
					return TipoBandeira.VISA;
				case 2:
					return TipoBandeira.MASTERCARD;
				case 3:
					return TipoBandeira.AMERICAN_EXPRESS;
				case 4:
					return TipoBandeira.SOROCRED;
				case 5:
					return TipoBandeira.DINERS;
				case 6:
					return TipoBandeira.ELO;
				case 7:
					return TipoBandeira.HIPERCARD;
				case 8:
					return TipoBandeira.AURA;
				case 9:
					return TipoBandeira.CABAL;
				case 10:
					return TipoBandeira.ALELO;
				case 11:
					return TipoBandeira.BANES_CARD;
				case 12:
					return TipoBandeira.CALCARD;
				case 13:
					return TipoBandeira.CREDZ;
				case 14:
					return TipoBandeira.DISCOVER;
				case 15:
					return TipoBandeira.GOODCARD;
				case 16:
					return TipoBandeira.GREENCARD;
				case 17:
					return TipoBandeira.HIPER;
				case 18:
					return TipoBandeira.JCB;
				case 19:
					return TipoBandeira.MAIS;
				case 20:
					return TipoBandeira.MAXVAN;
				case 21:
					return TipoBandeira.POLICARD;
				case 22:
					return TipoBandeira.REDECOMPRAS;
				case 23:
					return TipoBandeira.SOXDEXO;
				case 24:
					return TipoBandeira.VALECARD;
				case 25:
					return TipoBandeira.VEROCHEQUE;
				case 26:
					return TipoBandeira.VR;
				case 27:
					return TipoBandeira.TICKET;
				case 99:
					return TipoBandeira.OUTROS;
				default:
					return null;
				}
			} catch (Exception e) {
				return null;
			}
		}
		return null;
	}

	/**
	 * 1 gives INTEGRADO and 2 gives NAO_INTEGRADO; anything else gives null.
	 */
	public static TipoIntegracao valueToTipoIntegracao(String valor) {
		if (valor != null && !valor.trim().equals("")) {
			try {
				switch (Integer.parseInt(valor)) {
				case 1:
					return TipoIntegracao.INTEGRADO;
				case 2:
					return TipoIntegracao.NAO_INTEGRADO;
				default:
					return null;
				}
			} catch (Exception e) {
				return null;
			}
		}
		return null;
	}

	/**
	 * Switches on the raw string rather than an int, so only exactly "0" and "1" match, and "00"
	 * or " 0" gives null; valueToEscolhaSN would parse "00" as 0. Here "0" means SIM and "1" means
	 * NAO, the reverse of valueToEscolhaSN.
	 */
	public static EscolhaSN valueToProducaoEscala(String valor) {
		if (valor != null && !valor.trim().equals("")) {
			try {
				switch (valor) {
				case "0":
					return EscolhaSN.SIM;
				case "1":
					return EscolhaSN.NAO;
				default:
					return null;
				}
			} catch (Exception e) {
				return null;
			}
		}
		return null;
	}

	/**
	 * String switch as in valueToProducaoEscala: "0" gives ST_41, "1" gives ST_60, and anything
	 * else gives null.
	 */
	public static SituacaoTributariaICMSST valueToSituacaoTributariaICMSST(String valor) {
		if (valor != null && !valor.trim().equals("")) {
			try {
				switch (valor) {
				case "0":
					return SituacaoTributariaICMSST.ST_41;
				case "1":
					return SituacaoTributariaICMSST.ST_60;
				default:
					return null;
				}
			} catch (Exception e) {
				return null;
			}
		}
		return null;
	}

}
