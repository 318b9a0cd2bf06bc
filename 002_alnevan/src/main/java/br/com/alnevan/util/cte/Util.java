/*
 * Static helpers that turn fixed-format text fields into typed values and turn typed values back
 * into code strings. Text goes in through the String-to-number, String-to-calendar and valueTo*
 * parsers, and enum results come out through the *ToValue mappers. There are also small helpers
 * for file names, directory listing, date and currency formatting and stack traces, plus three
 * field-only holders for cancellation and disabling requests. Nothing is shared between calls
 * except the public static constants, so the methods can be called in any order. Blank input gives
 * null from the parsers, while the date and implied-decimal parsers throw ParseException when
 * non-blank input is malformed.
 */
package br.com.alnevan.util.cte;

import br.com.alnevan.integracao.interfaces.averbacao.dto.RetAverbacao;
import br.com.alnevan.integracao.interfaces.cte.dto.emissao.AmbienteSistema;
import br.com.alnevan.integracao.interfaces.cte.dto.emissao.CRT;
import br.com.alnevan.integracao.interfaces.cte.dto.emissao.DocumentoNF;
import br.com.alnevan.integracao.interfaces.cte.dto.emissao.DocumentoOutro;
import br.com.alnevan.integracao.interfaces.cte.dto.emissao.DocumentoPapel;
import br.com.alnevan.integracao.interfaces.cte.dto.emissao.EscolhaSN;
import br.com.alnevan.integracao.interfaces.cte.dto.emissao.FormaPagamento;
import br.com.alnevan.integracao.interfaces.cte.dto.emissao.IndicadorNegociavel;
import br.com.alnevan.integracao.interfaces.cte.dto.emissao.ResponsavelPagamento;
import br.com.alnevan.integracao.interfaces.cte.dto.emissao.RetConsultaCTe;
import br.com.alnevan.integracao.interfaces.cte.dto.emissao.RetConsultaEnvio;
import br.com.alnevan.integracao.interfaces.cte.dto.emissao.RetEnvio;
import br.com.alnevan.integracao.interfaces.cte.dto.emissao.TipoCarroceria;
import br.com.alnevan.integracao.interfaces.cte.dto.emissao.TipoClasseTarifa;
import br.com.alnevan.integracao.interfaces.cte.dto.emissao.TipoConhecimento;
import br.com.alnevan.integracao.interfaces.cte.dto.emissao.TipoDirecaoViagem;
import br.com.alnevan.integracao.interfaces.cte.dto.emissao.TipoICMSTomador;
import br.com.alnevan.integracao.interfaces.cte.dto.emissao.TipoManuseioCarga;
import br.com.alnevan.integracao.interfaces.cte.dto.emissao.TipoModal;
import br.com.alnevan.integracao.interfaces.cte.dto.emissao.TipoNavegacao;
import br.com.alnevan.integracao.interfaces.cte.dto.emissao.TipoPeriodo;
import br.com.alnevan.integracao.interfaces.cte.dto.emissao.TipoPropriedade;
import br.com.alnevan.integracao.interfaces.cte.dto.emissao.TipoRodado;
import br.com.alnevan.integracao.interfaces.cte.dto.emissao.TipoServico;
import br.com.alnevan.integracao.interfaces.cte.dto.emissao.TipoTomador;
import br.com.alnevan.integracao.interfaces.cte.dto.emissao.TipoUnidadeCarga;
import br.com.alnevan.integracao.interfaces.cte.dto.emissao.TipoUnidadeTransporte;
import br.com.alnevan.integracao.interfaces.cte.dto.emissao.TipoVeiculo;
import br.com.alnevan.integracao.interfaces.cte.dto.emissao.UnidadeMedida;
import br.com.alnevan.integracao.interfaces.cte.dto.emissao.UnidadeProdutoPerigoso;
import br.com.alnevan.integracao.interfaces.cteos.dto.emissao.RetEnvioCTEOS;
import br.com.alnevan.integracao.interfaces.cteos.dto.emissao.TipoProprietario;
import br.com.alnevan.integracao.interfaces.dto.StatusEvento;
import br.com.alnevan.parse.ParseException;
import br.com.alnevan.status.StatusInutilizacaoCTE;

import java.io.File;
import java.io.FilenameFilter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Method;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;

public class Util {

    /**
     * These SimpleDateFormat patterns are the same literals that StringToDate and StringToDateTime
     * hard-code, and either can be passed to formataData. They are not final, so any caller could
     * reassign them for every user.
     */
    public static String FMTYYYYMMDD = "yyyyMMdd";
    public static String FMTYYYYMMDDhhmmss = "yyyyMMddHHmmss";

    /**
     * These are counts of implied decimal places, for use as the casasDecimais argument of
     * StringToDouble and StringToFloat. They are not final, so assigning to one changes it for
     * every later reader.
     */
    public static int ST_FMT_ZERO_DECIMAIS = 0;
    public static int ST_FMT_DOIS_DECIMAIS = 2;
    public static int ST_FMT_TRES_DECIMAIS = 3;
    public static int ST_FMT_QUATRO_DECIMAIS = 4;

    /**
     * This holds the fields of a cancellation request as public mutable strings, with no
     * validation or defaults, so each field is null until a caller sets it.
     */
    public static class EnvCancelamento {

        public String cnpjEmitente;
        public String nrReferente;
        public String nrDocumento;
        public String nrSerie;
        public String justificativa;
        public String usuario;
    }

    /**
     * This holds a request to disable a range of numbers, from nrIni to nrFim within one series
     * and year. All values are strings, and nothing here checks that nrIni does not exceed nrFim.
     */
    public static class EnvInutilizacao {

        public String cnpjEmitente;
        public String nrAno;
        public String nrSerie;
        public String nrIni;
        public String nrFim;
        public String justificativa;
        public String usuario;
    }

    /**
     * Three more string fields sit on top of the inherited ones, so an instance of this subtype
     * can be passed anywhere an EnvInutilizacao is expected.
     */
    public static class EnvInutilizacaoV104 extends EnvInutilizacao {

        public String nrCUF;
        public String nrMod;
        public String tpAmb;
    }

    /**
     * Everything before the last dot is kept, so "nota.xml" gives "nota" and "a.b.txt" gives
     * "a.b". The name must contain a dot: with no dot, lastIndexOf returns -1 and substring(0, -1)
     * throws StringIndexOutOfBoundsException.
     */
    public static String RetornaNomeSemExtensao(String nomeFile) {
        return nomeFile.substring(0, nomeFile.lastIndexOf("."));
    }

    /**
     * Returns null instead of throwing when the text is not an int. That covers null
     * (parseInt(null) throws NumberFormatException), blank text, text with surrounding spaces such
     * as " 5", and values outside the int range.
     */
    public static Integer StringToInteger(String txt) {
        try {
            return Integer.parseInt(txt);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * This works like StringToInteger but with short range, so "40000" gives null rather than a
     * wrapped value.
     */
    public static Short StringToShort(String txt) {
        try {
            return Short.parseShort(txt);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * This works like StringToInteger but with byte range: "127" parses, while "128" and "-129"
     * give null.
     */
    public static Byte StringToByte(String txt) {
        try {
            return Byte.parseByte(txt);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * The NullPointerException raised by calling toString on a null Integer is caught, so null
     * input gives null output instead of the text "null".
     */
    public static String IntegerToString(Integer num) {
        try {
            return num.toString();
        } catch (NullPointerException e) {
            return null;
        }
    }

    /**
     * Characters found in the first table are swapped for the entry at the same index in the
     * second table, and the result is trimmed. Null comes back unchanged.
     */
    public static String retiraCaracteres(String str) {

        if (str != null) {
            //strAcentuada e strTrocada estao na mesma ordem, pois o texto acentuado sera substituido pelo sem acento
            String[] strAcentuada = {
                "Ã§"
                , "Ã‡"
                , "Ã¡"
                , "\u00c3\ufffd"
                , "Ã£"
                , "\u00c3\u0192"
                , "Ã©"
                , "Ã‰"
                , "\u00c3\u00ad"
                , "\u00c3\ufffd"
                , "Ã³"
                , "Ã“"
                , "Ã´"
                , "Ã”"
                , "Ãµ"
                , "Ã•"
                , "Ãº"
                , "Ãš"
                , "Âº"
                , "&"
                , "#13"
                , "Ãª"
                , "ÃŠ"
                , "Â§"
                , "Âª"
                , "Ã‚"
                , "Ã„"
                , "Ãœ"
                , "Â´"
                , "Â°"
                , "Â¿"
                , "Ã¢"
                , "\u00c3\u02dc"
                , "`"
                , "Ã€"
                , "Ã‘"
                , "Ã±"
                , "\u00c3\u00a0"
                , "â‚¬"
                , "Âµ"
                , "Ã…"
                , "â€¡"
                , "â€“"
                , "Â¦"
                , "Ã¹"
                , "Ã™"
                , "Â¯"
                , "Â²"
                , "Â³"
            };

            // The lookup goes through List.indexOf, which compares with equals and returns the
            // first matching index, so the position found here is used directly as the index into
            // lsTrocada.
            List lsAcentuada = Arrays.asList(strAcentuada);

            //strAcentuada e strTrocada estao na mesma ordem, pois o texto acentuado sera substituido pelo sem acento
            String[] strTrocada = {
                "c"
                , "C"
                , "a"
                , "A"
                , "a"
                , "A"
                , "e"
                , "e"
                , "i"
                , "I"
                , "o"
                , "O"
                , "o"
                , "O"
                , "o"
                , "O"
                , "u"
                , "U"
                , "."
                , " "
                , " "
                , "e"
                , "E"
                , " "
                , " "
                , "A"
                , "A"
                , "U"
                , " "
                , " "
                , " "
                , "a"
                , "d"
                , " "
                , "A"
                , "N"
                , "n"
                , "a"
                , " "
                , " "
                , "I"
                , " "
                , " "
                , " "
                , "u"
                , "U"
                , " "
                , "2"
                , "3"
            };

            // This list must stay the same length and order as lsAcentuada, because an index found
            // in one is read from the other.
            List lsTrocada = Arrays.asList(strTrocada);
            // This works on a copy in a local variable, which is rebuilt each time a character is
            // replaced; the str parameter is never changed.
            String words = str;

            // The loop bound is read again each pass, since words is replaced inside the loop.
            // Every entry of strTrocada is exactly one character, so a replacement keeps the
            // length the same and i stays aligned with the next unread character.
            for (int i = 0; i < words.length(); i++) {

                char letra = words.charAt(i);
                String sLetra = String.valueOf(letra);

                // Each character is turned into a one-character string before the lookup, so only
                // table entries that are one character long can ever equal it. For example, "&" is
                // found at index 19, and strTrocada index 19 is a space.
                if (lsAcentuada.indexOf(sLetra) != -1) {
                    // The string is spliced around position i with the replacement taken from the
                    // same index. For example, "A&B" becomes "A B".
                    words = words.substring(0, i) + lsTrocada.get(lsAcentuada.indexOf(sLetra)) + words.substring(i + 1, words.length());
                }
            }
            // Trimming removes any spaces the replacements leave at either end, so "&X" gives " X"
            // in the loop and then "X".
            return words.trim();
        } else {
            // Null is passed through rather than turned into "", unlike removeCharData.
            return str;
        }
    }

    /**
     * Hyphens, colons and all whitespace are stripped out, so "12-34:56 78" becomes "12345678".
     * Null gives "" instead of null.
     */
    public static String removeCharData(String data) {
        if (data != null) {
            // Each replaceAll takes a regular expression: the escaped hyphen and colon match those
            // characters literally, and \s matches any whitespace, including tabs and line breaks.
            return data.replaceAll("\\-", "").replaceAll("\\:", "").replaceAll("\\s", "");
        } else {
            // Callers get an empty string here and never null, so they can test the result with
            // equals or length without a null check.
            return "";
        }
    }

    /**
     * Parses exactly 14 characters in yyyyMMddHHmmss form into an XMLGregorianCalendar. Null or
     * blank text gives null; any other length, or text the formatter rejects, throws
     * ParseException.
     */
    public static XMLGregorianCalendar StringToDateTime(String txt) throws ParseException {

        XMLGregorianCalendar cal = null;
        // Blank means empty after trimming, so "   " gives null instead of an error.
        if (txt != null && !txt.trim().equals("")) {
            try {
                // The length is checked on the untrimmed text, so a valid value with one trailing
                // space (15 characters) is rejected.
                if (txt.length() != 14) {
                    throw new ParseException("A data e hora informada está incorreta. Valor = " + txt);
                }
                // A SimpleDateFormat is lenient by default, so out-of-range fields roll over
                // instead of failing; for example, a month field of 13 moves into the following
                // year.
                SimpleDateFormat fmt = new SimpleDateFormat("yyyyMMddHHmmss");
                DatatypeFactory fac = DatatypeFactory.newInstance();
                GregorianCalendar gc = new GregorianCalendar();
                // The GregorianCalendar takes the JVM default time zone, and the factory copies
                // that zone offset into the XMLGregorianCalendar it builds.
                gc.setTime(fmt.parse(txt));
                cal = fac.newXMLGregorianCalendar(gc);
            } catch (Exception e) {
                throw new ParseException("A data e hora informada está incorreta. Valor = " + txt);
            }
        }
        return cal;
    }

    /**
     * This is the date-only form of StringToDateTime: exactly 8 characters in yyyyMMdd form, with
     * the time set to midnight in the default zone. Null or blank gives null, and other lengths
     * throw ParseException.
     */
    public static XMLGregorianCalendar StringToDate(String txt) throws ParseException {

        XMLGregorianCalendar cal = null;
        if (txt != null && !txt.trim().equals("")) {
            try {
                // As in StringToDateTime, the length is checked before trimming, so surrounding
                // spaces make an otherwise valid value fail.
                if (txt.length() != 8) {
                    throw new ParseException("A data informada estÃ¡ incorreta. Valor = " + txt);
                }
                SimpleDateFormat fmt = new SimpleDateFormat("yyyyMMdd");
                DatatypeFactory fac = DatatypeFactory.newInstance();
                GregorianCalendar gc = new GregorianCalendar();
                gc.setTime(fmt.parse(txt));
                cal = fac.newXMLGregorianCalendar(gc);
            } catch (Exception e) {
                throw new ParseException("A data informada estÃ¡ incorreta. Valor = " + txt);
            }
        }
        return cal;
    }

    /**
     * Reads a number whose last casasDecimais digits are decimals without a written point. For
     * example, "12345" with 2 gives 123.45 and "5" with 2 gives 0.05. Null or blank gives null,
     * and text that does not parse throws ParseException.
     */
    public static Double StringToDouble(String txt, int casasDecimais) throws ParseException {

        Double ret = null;
        if (txt != null && !txt.trim().equals("")) {
            try {
                String aux = txt.trim();
                // The length comes from the trimmed text, which matches aux, so the split position
                // below applies to the same string.
                int tam = txt.trim().length();
                // When there are no more digits than decimal places, the text is padded on the
                // left to the full width and put after "0.". For example, "7" with 3 becomes
                // "0.007".
                if (tam <= casasDecimais) {
                    aux = "0." + preencheZeroEsquerda(aux, casasDecimais);
                } else {
                    // The point is inserted casasDecimais characters from the end. With 0 decimal
                    // places, "123" becomes "123.", which Double.parseDouble accepts as 123.0.
                    aux = aux.substring(0, tam - casasDecimais) + "." + aux.substring(tam - casasDecimais, tam);
                }
                // Any leftover characters that are not numeric make parseDouble throw
                // NumberFormatException, which is caught below. Only that exception type is turned
                // into ParseException.
                return Double.parseDouble(aux);
            } catch (NumberFormatException e) {
                throw new ParseException("O valor " + txt + " informado estÃ¡ incorreto.");
            }
        }
        return ret;
    }

    /**
     * This follows the same implied-decimal rules as StringToDouble but returns a Float, so
     * "12345" with 2 gives 123.45f, with float precision.
     */
    public static Float StringToFloat(String txt, int casasDecimais) throws ParseException {

        Float ret = null;
        if (txt != null && !txt.trim().equals("")) {
            try {
                String aux = txt.trim();
                int tam = txt.trim().length();
                if (tam <= casasDecimais) {
                    aux = "0." + preencheZeroEsquerda(aux, casasDecimais);
                } else {
                    aux = aux.substring(0, tam - casasDecimais) + "." + aux.substring(tam - casasDecimais, tam);
                }
                return Float.parseFloat(aux);
            } catch (NumberFormatException e) {
                throw new ParseException("O valor " + txt + " informado estÃ¡ incorreto.");
            }
        }
        return ret;
    }

    /**
     * Calls a public no-argument getValue() on the constant by reflection and casts the result to
     * Integer. Any failure gives null: a null argument, an enum without getValue, or a getValue
     * that does not return an Integer.
     */
    public static Integer enumToInteger(Enum e) {

        try {
            // obtem o valor do enum chamando getValue() por reflexao
            Class<?> classe = Class.forName(e.getClass().getName());
            // A null parameter-type array asks getMethod for the method with no parameters, and
            // the same null is passed to invoke as the empty argument list.
            Class<?>[] Parametros = null;
            Method metodo = classe.getMethod("getValue", Parametros);
            Object valorEnum = metodo.invoke(e, (Object[]) Parametros);
            // If getValue returns something other than an Integer, the cast throws
            // ClassCastException, which the catch below turns into null.
            return (Integer) valorEnum;
        } catch (Exception ex) {
            return null;
        }
    }

    /**
     * This mirrors enumToInteger but casts the getValue result to String, so an enum whose
     * getValue returns a number gives null here.
     */
    public static String enumToString(Enum e) {

        try {
            Class<?> classe = Class.forName(e.getClass().getName());
            Class<?>[] Parametros = null;
            Method metodo = classe.getMethod("getValue", Parametros);
            Object valorEnum = metodo.invoke(e, (Object[]) Parametros);
            return (String) valorEnum;
        } catch (Exception ex) {
            return null;
        }
    }

    /**
     * Maps numeric codes to FormaPagamento: 0 is PAGO, 1 is A_PAGAR and 2 is OUTROS. parseInt
     * allows leading zeros, so "01" also gives A_PAGAR. Text with surrounding spaces, text that is
     * not a number, or any other code gives null.
     */
    public static FormaPagamento valueToFormaPagamento(String valor) {
        if (valor != null && !valor.trim().equals("")) {
            try {
                // The text is parsed without trimming, so " 1" passes the blank check above, then
                // parseInt throws, and the catch returns null.
                switch (Integer.parseInt(valor)) {
                    case 0:
                        return FormaPagamento.PAGO;
                    case 1:
                        return FormaPagamento.A_PAGAR;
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
     * Maps codes 0 to 3 to TipoConhecimento constants. Anything else, blank text or text that is
     * not a number gives null.
     */
    public static TipoConhecimento valueToTipoConhecimento(String valor) {
        if (valor != null && !valor.trim().equals("")) {
            try {
                switch (Integer.parseInt(valor)) {
                    case 0:
                        return TipoConhecimento.NORMAL;
                    case 1:
                        return TipoConhecimento.COMPLEMENTO_VALOR;
                    case 2:
                        return TipoConhecimento.ANULACAO_VALORES;
                    case 3:
                        return TipoConhecimento.SUBSTITUTO;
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
     * Only codes 0, 10 and 99 are recognised; for example, 1 or 9 gives null.
     */
    public static DocumentoOutro.TipoDocumentoOutro valueToTipoDocumentoOutro(String valor) {
        if (valor != null && !valor.trim().equals("")) {
            try {
                switch (Integer.parseInt(valor)) {
                    case 0:
                        return DocumentoOutro.TipoDocumentoOutro.DECLARACAO;
                    case 10:
                        return DocumentoOutro.TipoDocumentoOutro.DUTOVIARIO;
                    case 99:
                        return DocumentoOutro.TipoDocumentoOutro.OUTROS;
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
     * Maps codes 0 to 4 to TipoServico. This version returns null from an explicit else branch
     * instead of after the if, which has the same effect.
     */
    public static TipoServico valueToTipoServico(String valor) {
        if (valor != null && !valor.trim().equals("")) {
            try {
                switch (Integer.parseInt(valor)) {
                    case 0:
                        return TipoServico.NORMAL;
                    case 1:
                        return TipoServico.SUBCONTRATACAO;
                    case 2:
                        return TipoServico.REDESPACHO;
                    case 3:
                        return TipoServico.REDESPACHO_INTERMEDIARIO;
                    case 4:
                        return TipoServico.MULTIMODAL;
                    default:
                        return null;
                }
            } catch (Exception e) {
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * The CRT codes start at 1, so "0" gives null, while 1 to 4 map to the four constants in
     * order.
     */
    public static CRT valueToCRT(String valor) {
        if (valor != null && !valor.trim().equals("")) {
            try {
                switch (Integer.parseInt(valor)) {
                    case 1:
                        return CRT.SIMPLES_NACIONAL;
                    case 2:
                        return CRT.SIMPLES_NACIONAL_EXCESSO;
                    case 3:
                        return CRT.REGIME_NORMAL;
                    case 4:
                        return CRT.SIMPLES_NACIONAL_MEI;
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
     * Maps codes 0 to 4 to TipoTomador, in the order REMETENTE, EXPEDIDOR, RECEBEDOR,
     * DESTINATARIO, OUTROS.
     */
    public static TipoTomador valueToTipoTomador(String valor) {
        if (valor != null && !valor.trim().equals("")) {
            try {
                switch (Integer.parseInt(valor)) {
                    case 0:
                        return TipoTomador.REMETENTE;
                    case 1:
                        return TipoTomador.EXPEDIDOR;
                    case 2:
                        return TipoTomador.RECEBEDOR;
                    case 3:
                        return TipoTomador.DESTINATARIO;
                    case 4:
                        return TipoTomador.OUTROS;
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
     * Compares exact strings instead of parsing, so only the two-digit forms "00" to "05" are
     * recognised. "0", "5" and " 01" all give null, unlike the parseInt-based parsers, which
     * accept "0".
     */
    public static UnidadeMedida valueToUnidadeMedida(String valor) {
        if (valor != null && !valor.trim().equals("")) {
            if (valor.equals("00")) {
                return UnidadeMedida.M3;
            }
            if (valor.equals("01")) {
                return UnidadeMedida.KG;
            }
            if (valor.equals("02")) {
                return UnidadeMedida.TON;
            }
            if (valor.equals("03")) {
                return UnidadeMedida.UNIDADE;
            }
            if (valor.equals("04")) {
                return UnidadeMedida.LITROS;
            }
            if (valor.equals("05")) {
                return UnidadeMedida.MMBTU;
            }
        }
        return null;
    }

    /**
     * Switches on the raw string, so only the single characters "1" to "5" match. "01" and " 1"
     * give null, and no exception can occur once valor is known to be non-null.
     */
    public static UnidadeProdutoPerigoso valueToUnidadeProdutoPerigoso(String valor) {
        if (valor != null && !valor.trim().equals("")) {
            switch (valor) {
                case "1":
                    return UnidadeProdutoPerigoso.KG;
                case "2":
                    return UnidadeProdutoPerigoso.KG_G;
                case "3":
                    return UnidadeProdutoPerigoso.LITROS;
                case "4":
                    return UnidadeProdutoPerigoso.TI;
                case "5":
                    return UnidadeProdutoPerigoso.UN;
                default:
                    return null;
            }
        }
        return null;
    }

    /**
     * Maps codes 0 to 5 to ResponsavelPagamento. It shares the first four names with TipoTomador
     * but adds EMITENTE (4) and TOMADOR (5).
     */
    public static ResponsavelPagamento valueToResponsavelPagamento(String valor) {
        if (valor != null && !valor.trim().equals("")) {
            try {
                switch (Integer.parseInt(valor)) {
                    case 0:
                        return ResponsavelPagamento.REMETENTE;
                    case 1:
                        return ResponsavelPagamento.EXPEDIDOR;
                    case 2:
                        return ResponsavelPagamento.RECEBEDOR;
                    case 3:
                        return ResponsavelPagamento.DESTINATARIO;
                    case 4:
                        return ResponsavelPagamento.EMITENTE;
                    case 5:
                        return ResponsavelPagamento.TOMADOR;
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
     * The same TipoPeriodo enum also serves valueToTipoPeriodoHora, so the same code means
     * something different depending on the parser used: here "2" gives ATE_DATA.
     */
    public static TipoPeriodo valueToTipoPeriodoData(String valor) {
        if (valor != null && !valor.trim().equals("")) {
            try {
                switch (Integer.parseInt(valor)) {
                    case 0:
                        return TipoPeriodo.SEM_DATA;
                    case 1:
                        return TipoPeriodo.NA_DATA;
                    case 2:
                        return TipoPeriodo.ATE_DATA;
                    case 3:
                        return TipoPeriodo.A_PARTIR_DATA;
                    case 4:
                        return TipoPeriodo.NO_PERIODO;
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
     * These are the time-of-day counterparts of valueToTipoPeriodoData. The same code "2" gives
     * ATE_HORARIO here.
     */
    public static TipoPeriodo valueToTipoPeriodoHora(String valor) {
        if (valor != null && !valor.trim().equals("")) {
            try {
                switch (Integer.parseInt(valor)) {
                    case 0:
                        return TipoPeriodo.SEM_HORA;
                    case 1:
                        return TipoPeriodo.NO_HORARIO;
                    case 2:
                        return TipoPeriodo.ATE_HORARIO;
                    case 3:
                        return TipoPeriodo.A_PARTIR_HORARIO;
                    case 4:
                        return TipoPeriodo.NO_INTERVALO;
                    default:
                        return null;
                }
            } catch (Exception e) {
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * Maps codes 0 to 13 to TipoDocumentoPapel constants in sequence. Anything above 13 or below 0
     * gives null.
     */
    public static DocumentoPapel.TipoDocumentoPapel valueToTipoDocumento(String valor) {
        if (valor != null && !valor.trim().equals("")) {
            try {
                switch (Integer.parseInt(valor)) {
                    case 0:
                        return DocumentoPapel.TipoDocumentoPapel.CTRC;
                    case 1:
                        return DocumentoPapel.TipoDocumentoPapel.CTAC;
                    case 2:
                        return DocumentoPapel.TipoDocumentoPapel.ACT;
                    case 3:
                        return DocumentoPapel.TipoDocumentoPapel.NF_MOD_7;
                    case 4:
                        return DocumentoPapel.TipoDocumentoPapel.NF_MOD_27;
                    case 5:
                        return DocumentoPapel.TipoDocumentoPapel.CONHECIMENTO_AEREO_NAC;
                    case 6:
                        return DocumentoPapel.TipoDocumentoPapel.CTMC;
                    case 7:
                        return DocumentoPapel.TipoDocumentoPapel.ATRE;
                    case 8:
                        return DocumentoPapel.TipoDocumentoPapel.DTA;
                    case 9:
                        return DocumentoPapel.TipoDocumentoPapel.CONHECIMENTO_AEREO_INT;
                    case 10:
                        return DocumentoPapel.TipoDocumentoPapel.CONHECIMENTO_CARTA_INT;
                    case 11:
                        return DocumentoPapel.TipoDocumentoPapel.CONHECIMENTO_AVULSO;
                    case 12:
                        return DocumentoPapel.TipoDocumentoPapel.TIF;
                    case 13:
                        return DocumentoPapel.TipoDocumentoPapel.OUTROS;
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
     * Here 1 is PRODUCAO and 2 is HOMOLOGACAO. This is the reverse of ambienteSistemaToValue, not
     * of ambienteSistemaCteToValue, which uses 0 and 1.
     */
    public static AmbienteSistema valueToAmbienteSistema(String valor) {
        if (valor != null && !valor.trim().equals("")) {
            try {
                switch (Integer.parseInt(valor)) {
                    case 1:
                        return AmbienteSistema.PRODUCAO;
                    case 2:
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
     * Modal codes here start at 0. Compare valueToTipoModalSefaz, which starts at 1: "1" gives
     * AEREO here but RODOVIARIO there.
     */
    public static TipoModal valueToTipoModal(String valor) {
        if (valor != null && !valor.trim().equals("")) {
            try {
                switch (Integer.parseInt(valor)) {
                    case 0:
                        return TipoModal.RODOVIARIO;
                    case 1:
                        return TipoModal.AEREO;
                    case 2:
                        return TipoModal.AQUAVIARIO;
                    case 3:
                        return TipoModal.FERROVIARIO;
                    case 4:
                        return TipoModal.DUTOVIARIO;
                    case 5:
                        return TipoModal.MULTIMODAL;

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
     * Modal codes here start at 1, so each constant sits one code higher than in valueToTipoModal,
     * and "0" gives null.
     */
    public static TipoModal valueToTipoModalSefaz(String valor) {
        if (valor != null && !valor.trim().equals("")) {
            try {
                switch (Integer.parseInt(valor)) {
                    case 1:
                        return TipoModal.RODOVIARIO;
                    case 2:
                        return TipoModal.AEREO;
                    case 3:
                        return TipoModal.AQUAVIARIO;
                    case 4:
                        return TipoModal.FERROVIARIO;
                    case 5:
                        return TipoModal.DUTOVIARIO;
                    case 6:
                        return TipoModal.MULTIMODAL;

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
     * Only codes 1 and 4 are recognised; 2, 3 and any other value give null.
     */
    public static DocumentoNF.TipoDocumentoNF valueToTipoDocNF(String valor) {
        if (valor != null && !valor.trim().equals("")) {
            try {
                switch (Integer.parseInt(valor)) {
                    case 1:
                        return DocumentoNF.TipoDocumentoNF.NF_1A_AVULSA;
                    case 4:
                        return DocumentoNF.TipoDocumentoNF.NF_PRODUTOR;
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
     * Here 0 is TRACAO and 1 is REBOQUE; everything else gives null.
     */
    public static TipoVeiculo valueToTipoVeiculo(String valor) {
        if (valor != null && !valor.trim().equals("")) {
            try {
                switch (Integer.parseInt(valor)) {
                    case 0:
                        return TipoVeiculo.TRACAO;
                    case 1:
                        return TipoVeiculo.REBOQUE;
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
     * Maps codes 0 to 6 to TipoRodado, with 0 as NAO_APLICAVEL and 6 as OUTROS.
     */
    public static TipoRodado valueToTipoRodado(String valor) {
        if (valor != null && !valor.trim().equals("")) {
            try {
                switch (Integer.parseInt(valor)) {
                    case 0:
                        return TipoRodado.NAO_APLICAVEL;
                    case 1:
                        return TipoRodado.TRUCK;
                    case 2:
                        return TipoRodado.TOCO;
                    case 3:
                        return TipoRodado.CAVALO_MECANICO;
                    case 4:
                        return TipoRodado.VAN;
                    case 5:
                        return TipoRodado.UTILITARIO;
                    case 6:
                        return TipoRodado.OUTROS;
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
     * Maps codes 0 to 5 to TipoCarroceria, with 0 as NAO_APLICAVEL.
     */
    public static TipoCarroceria valueToTipoCarroceria(String valor) {
        if (valor != null && !valor.trim().equals("")) {
            try {
                switch (Integer.parseInt(valor)) {
                    case 0:
                        return TipoCarroceria.NAO_APLICAVEL;
                    case 1:
                        return TipoCarroceria.ABERTA;
                    case 2:
                        return TipoCarroceria.BAU;
                    case 3:
                        return TipoCarroceria.GRANELERA;
                    case 4:
                        return TipoCarroceria.PORTA_CONTAINER;
                    case 5:
                        return TipoCarroceria.SIDER;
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
     * The trimmed text is compared case-sensitively with "P" and "T", so " P " is accepted while
     * "p" gives null.
     */
    public static TipoPropriedade valueToTipoPropriedade(String valor) {
        if (valor != null && !valor.trim().equals("")) {
            try {
                if (valor.trim().equals("P")) {
                    return TipoPropriedade.PROPRIO;
                } else if (valor.trim().equals("T")) {
                    return TipoPropriedade.TERCEIRO;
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
     * The trimmed text is compared as a string, so "0" to "2" match but "00" does not, unlike the
     * parseInt-based parsers.
     */
    public static TipoProprietario valueToTipoProprietario(String valor) {
        if (valor != null && !valor.trim().equals("")) {
            try {
                if (valor.trim().equals("0")) {
                    return TipoProprietario.TAC_AGREGADO;
                } else if (valor.trim().equals("1")) {
                    return TipoProprietario.TAC_INDEPENDENTE;
                } else if (valor.trim().equals("2")) {
                    return TipoProprietario.OUTROS;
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
     * Takes the single upper-case letters M, G and E after trimming; any other text gives null.
     */
    public static TipoClasseTarifa valueToTipoClasseTarifa(String valor) {
        if (valor != null && !valor.trim().equals("")) {
            try {
                if (valor.trim().equals("M")) {
                    return TipoClasseTarifa.TARIFA_MINIMA;
                } else if (valor.trim().equals("G")) {
                    return TipoClasseTarifa.TARIFA_GERAL;
                } else if (valor.trim().equals("E")) {
                    return TipoClasseTarifa.TARIFA_ESPECIFICA;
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
     * Takes the trimmed upper-case letters N, L, S and O for the four directions; lower-case
     * letters give null.
     */
    public static TipoDirecaoViagem valueToTipoDirecaoViagem(String valor) {
        if (valor != null && !valor.trim().equals("")) {
            try {
                if (valor.trim().equals("N")) {
                    return TipoDirecaoViagem.NORTE;
                } else if (valor.trim().equals("L")) {
                    return TipoDirecaoViagem.LESTE;
                } else if (valor.trim().equals("S")) {
                    return TipoDirecaoViagem.SUL;
                } else if (valor.trim().equals("O")) {
                    return TipoDirecaoViagem.OESTE;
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
     * Here "0" is INTERIOR and "1" is CABOTAGEM, compared as trimmed strings.
     */
    public static TipoNavegacao valueToTipoNavegacao(String valor) {
        if (valor != null && !valor.trim().equals("")) {
            try {
                if (valor.trim().equals("0")) {
                    return TipoNavegacao.INTERIOR;
                } else if (valor.trim().equals("1")) {
                    return TipoNavegacao.CABOTAGEM;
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
     * Codes start at 1, so "0" gives null; 1 to 7 map in order from RODOVIARIO_TRACAO to OUTROS.
     */
    public static TipoUnidadeTransporte valueToTipoUnidadeTransporte(String valor) {
        if (valor != null && !valor.trim().equals("")) {
            try {
                switch (Integer.parseInt(valor)) {
                    case 1:
                        return TipoUnidadeTransporte.RODOVIARIO_TRACAO;
                    case 2:
                        return TipoUnidadeTransporte.RODOVIARIO_REBOQUE;
                    case 3:
                        return TipoUnidadeTransporte.NAVIO;
                    case 4:
                        return TipoUnidadeTransporte.BALSA;
                    case 5:
                        return TipoUnidadeTransporte.AERONAVE;
                    case 6:
                        return TipoUnidadeTransporte.VAGAO;
                    case 7:
                        return TipoUnidadeTransporte.OUTROS;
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
     * Here 0 is NAO_NEGOCIAVEL and 1 is NEGOCIAVEL.
     */
    public static IndicadorNegociavel valueToIndicadorNegociavel(String valor) {
        if (valor != null && !valor.trim().equals("")) {
            try {
                switch (Integer.parseInt(valor)) {
                    case 0:
                        return IndicadorNegociavel.NAO_NEGOCIAVEL;
                    case 1:
                        return IndicadorNegociavel.NEGOCIAVEL;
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
     * Codes start at 1: CONTAINER, ULD, PALLET and OUTROS for 1 to 4.
     */
    public static TipoUnidadeCarga valueToTipoUnidadeCarga(String valor) {
        if (valor != null && !valor.trim().equals("")) {
            try {
                switch (Integer.parseInt(valor)) {
                    case 1:
                        return TipoUnidadeCarga.CONTAINER;
                    case 2:
                        return TipoUnidadeCarga.ULD;
                    case 3:
                        return TipoUnidadeCarga.PALLET;
                    case 4:
                        return TipoUnidadeCarga.OUTROS;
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
     * The trimmed text is compared as strings, so "1" to "9" and "99" match, while "09" or "099"
     * gives null.
     */
    public static TipoManuseioCarga valueToTipoManuseioCarga(String valor) {
        if (valor != null && !valor.trim().equals("")) {
            try {
                if (valor.trim().equals("1")) {
                    return TipoManuseioCarga.CETIFICADO_EXPEDIDOR_ANIMAL_VIVO;
                } else if (valor.trim().equals("2")) {
                    return TipoManuseioCarga.ARTIGO_PERIGOSO_DECLARACAO_ANEXA;
                } else if (valor.trim().equals("3")) {
                    return TipoManuseioCarga.SOMENTE_AERONAVE_CARGUEIRA;
                } else if (valor.trim().equals("4")) {
                    return TipoManuseioCarga.ARTIGO_PERIGOSO_DECLARACAO_NAO_REQUERIDA;
                } else if (valor.trim().equals("5")) {
                    return TipoManuseioCarga.ARTIGO_PERIGOSO_QUANTIDADE_ISENTA;
                } else if (valor.trim().equals("6")) {
                    return TipoManuseioCarga.GELO_SECO_REFRIGERACAO;
                } else if (valor.trim().equals("7")) {
                    return TipoManuseioCarga.NAO_RESTRITO;
                } else if (valor.trim().equals("8")) {
                    return TipoManuseioCarga.ARTIGO_PERIGOSO_CARGA_CONSOLIDADA;
                } else if (valor.trim().equals("9")) {
                    return TipoManuseioCarga.AUTORIZACAO_AUTORIDADE;
                } else if (valor.trim().equals("99")) {
                    return TipoManuseioCarga.OUTRO;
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
     * This is the only parser here that trims and then switches on the string. " 1 " is therefore
     * accepted as ISENTO, but "01" gives null.
     */
    public static TipoICMSTomador valueToTipoIcmsTomador(String valor) {
        if (valor != null && !valor.trim().isEmpty()) {
            try {
                // A switch on a String throws NullPointerException on null, but valor is known to
                // be non-null at this point.
                switch (valor.trim()) {
                    case "0":
                        return TipoICMSTomador.CONTRIBUINTE;
                    case "1":
                        return TipoICMSTomador.ISENTO;
                    case "2":
                        return TipoICMSTomador.NAO_CONTRIBUINTE;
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
     * In this variant "0" is SIM and "1" is NAO, the reverse of valueEscolhaSN2. Callers must pick
     * the one that matches the source field.
     */
    public static EscolhaSN valueEscolhaSN(String valor) {
        if (valor != null && !valor.trim().equals("")) {
            try {
                if (valor.trim().equals("0")) {
                    return EscolhaSN.SIM;
                } else if (valor.trim().equals("1")) {
                    return EscolhaSN.NAO;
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
     * In this variant "0" is NAO and "1" is SIM, the opposite of valueEscolhaSN.
     */
    public static EscolhaSN valueEscolhaSN2(String valor) {
        if (valor != null && !valor.trim().equals("")) {
            try {
                if (valor.trim().equals("0")) {
                    return EscolhaSN.NAO;
                } else if (valor.trim().equals("1")) {
                    return EscolhaSN.SIM;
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
     * Gives "1" for PRODUCAO and "2" for HOMOLOGACAO, the same codes that valueToAmbienteSistema
     * reads. Null or an unlisted constant gives "".
     */
    public static String ambienteSistemaToValue(AmbienteSistema valor) {
        String ret = "";
        if (valor != null) {
            switch (valor) {
                case PRODUCAO:
                    ret = "1";
                    break;
                case HOMOLOGACAO:
                    ret = "2";
                    break;
            }
        }
        return ret;
    }

    /**
     * This encoding differs from ambienteSistemaToValue: PRODUCAO is "0" and HOMOLOGACAO is "1".
     * Null gives "".
     */
    public static String ambienteSistemaCteToValue(AmbienteSistema valor) {
        String ret = "";
        if (valor != null) {
            switch (valor) {
                case PRODUCAO:
                    ret = "0";
                    break;
                case HOMOLOGACAO:
                    ret = "1";
                    break;
            }
        }
        return ret;
    }

    /**
     * This overload takes the AmbienteSistema type from the cteos package and applies the same 0/1
     * encoding. Java picks the overload from the argument's static type.
     */
    public static String ambienteSistemaCteToValue(br.com.alnevan.integracao.interfaces.cteos.dto.emissao.AmbienteSistema valor) {
        String ret = "";
        if (valor != null) {
            switch (valor) {
                case PRODUCAO:
                    ret = "0";
                    break;
                case HOMOLOGACAO:
                    ret = "1";
                    break;
            }
        }
        return ret;
    }

    /**
     * Maps send statuses to result codes. Null gives "10" and a constant not listed gives "".
     */
    public static String statusEnvioCteToValue(RetEnvio.StatusEnvio valor) {
        String ret = "";
        if (valor != null) {
            switch (valor) {
                case SUCESSO:
                    ret = "1";
                    break;
                case ERRO_GERAL:
                    ret = "99";
                    break;
                // A document that was already authorised is reported with the same code "1" as
                // SUCESSO, so the caller cannot tell the two apart from the code alone.
                case ERRO_CT_JA_AUTORIZADO:
                    ret = "1";
                    break;
                case ERRO_XML:
                    ret = "12";
                    break;
                case ERRO_ASSINATURA:
                    ret = "13";
                    break;
                case ERRO_VALIDACAO:
                    ret = "11";
                    break;
            }
        } else {
            // Only null reaches this branch. A non-null constant that matches no case keeps the
            // initial "".
            ret = "10";
        }
        return ret;
    }

    /**
     * AUTORIZADA, DENEGADO and REJEITADO give 1, 2 and 3; the error and processing states give 11,
     * 22 or 99. Null gives "10".
     */
    public static String statusConsultaEnvioCteToValue(RetConsultaEnvio.StatusConsultaEnvio valor) {
        String ret = "";
        if (valor != null) {
            switch (valor) {
                case AUTORIZADA:
                    ret = "1";
                    break;
                case DENEGADO:
                    ret = "2";
                    break;
                case REJEITADO:
                    ret = "3";
                    break;
                case ERRO_VALIDACAO:
                    ret = "11";
                    break;
                case EM_PROCESSAMENTO:
                    ret = "22";
                    break;
                case ERRO_PROCESSAMENTO:
                    ret = "99";
                    break;
            }
        } else {
            ret = "10";
        }
        return ret;
    }

    /**
     * Unlike the two mappers above, null gives "" here instead of "10". EM_CONTINGENCIA gets its
     * own code, 23.
     */
    public static String statusRetornoCteToValue(RetConsultaCTe.StatusConsultaCte valor) {
        String ret = "";
        if (valor != null) {
            switch (valor) {
                case AUTORIZADA:
                    ret = "1";
                    break;
                case EM_CONTINGENCIA:
                    ret = "23";
                    break;
                case DENEGADO:
                    ret = "2";
                    break;
                case EM_PROCESSAMENTO:
                    ret = "22";
                    break;
                case ERRO_PROCESSAMENTO:
                    ret = "99";
                    break;
                case REJEITADO:
                    ret = "3";
                    break;
            }
        }
        return ret;
    }

    /**
     * Event statuses map to consecutive codes 0 to 3, in the order SUCCESS, validation, duplicate,
     * registration.
     */
    public static String statusEventoCteToValue(StatusEvento valor) {
        String ret = "";
        if (valor != null) {
            switch (valor) {
                case SUCESSO:
                    ret = "0";
                    break;
                case ERRO_VALIDACAO:
                    ret = "1";
                    break;
                case ERRO_DUPLICIDADE:
                    ret = "2";
                    break;
                case ERRO_REGISTRO:
                    ret = "3";
                    break;
            }
        }
        return ret;
    }

    /**
     * This takes the same StatusEvento as statusEventoCteToValue but uses a different code table,
     * so the same value maps to different strings depending on the mapper called.
     */
    public static String statusCancelamentoCteToValue(StatusEvento valor) {
        String ret = "";
        if (valor != null) {
            switch (valor) {
                case SUCESSO:
                    ret = "1";
                    break;
                case ERRO_VALIDACAO:
                    ret = "11";
                    break;
                // A duplicate is reported with the same code "1" as SUCESSO.
                case ERRO_DUPLICIDADE:
                    ret = "1";
                    break;
                case ERRO_REGISTRO:
                    ret = "12";
                    break;
            }
        }
        return ret;
    }

    /**
     * This repeats the table of statusEnvioCteToValue for the RetEnvioCTEOS status type, including
     * "10" for null and "1" for both SUCESSO and ERRO_CT_JA_AUTORIZADO.
     */
    public static String statusEnvioCteOSToValue(RetEnvioCTEOS.StatusEnvio valor) {
        String ret = "";
        if (valor != null) {
            switch (valor) {
                case SUCESSO:
                    ret = "1";
                    break;
                case ERRO_GERAL:
                    ret = "99";
                    break;
                case ERRO_CT_JA_AUTORIZADO:
                    ret = "1";
                    break;
                case ERRO_XML:
                    ret = "12";
                    break;
                case ERRO_ASSINATURA:
                    ret = "13";
                    break;
                case ERRO_VALIDACAO:
                    ret = "11";
                    break;
            }
        } else {
            ret = "10";
        }
        return ret;
    }

    /**
     * Null or an unlisted constant gives "", never "10".
     */
    public static String statusInutilizacaoCteToValue(StatusInutilizacaoCTE valor) {
        String ret = "";
        if (valor != null) {
            switch (valor) {
                case SUCESSO:
                    ret = "1";
                    break;
                case ERRO_GERAL:
                    ret = "99";
                    break;
                case ERRO_INUTILIZACAO:
                    ret = "11";
                    break;
                case ERRO_LAYOUT:
                    ret = "13";
                    break;
            }
        }
        return ret;
    }

    /**
     * Adds zeros on the left until the string has tamanho characters, so "7" with 3 gives "007". A
     * longer string is returned unchanged, not cut, and a null num throws NullPointerException.
     */
    public static String preencheZeroEsquerda(String num, int tamanho) {
        // Returning early here gives the same result as the loop below, which would not run.
        if (num.length() == tamanho) {
            return num;
        }
        while (num.length() < tamanho) {
            num = "0" + num;
        }
        return num;
    }

    /**
     * Lists the entries in dir whose names match filtro, a regular expression tested against the
     * whole upper-cased name. File.listFiles returns null when dir is not a readable directory.
     */
    public static File[] listaArquivos(String dir, final String filtro) {

        File directory = new File(dir);

        //cria um filtro que compara o nome do arquivo, em maiusculas, com a expressao regular informada
        FilenameFilter filter = new FilenameFilter() {
            // The name is upper-cased before matching, so filtro must use upper-case letters. For
            // example, ".*\\.XML" matches "nota.xml", but ".*\\.xml" matches nothing with letters
            // in the extension.
            @Override
            public boolean accept(File dir, String name) {
                // String.matches needs the whole name to match the pattern, so a pattern of "NOTA"
                // does not match "NOTA1.XML".
                return name.toUpperCase().matches(filtro);
            }
        };


        //cria uma lista de arquivos para a pasta especificada e seta o filtro criado acima

        return directory.listFiles(filter);
    }

    /**
     * A new SimpleDateFormat is made on each call, so no formatter instance is shared between
     * threads. formato can be FMTYYYYMMDD, FMTYYYYMMDDhhmmss or any other valid pattern.
     */
    public static String formataData(Date data, String formato) {
        SimpleDateFormat fmt = new SimpleDateFormat(formato);
        return fmt.format(data);
    }

    /**
     * Uses the same 0/1 codes as ambienteSistemaCteToValue, but null or an unlisted constant gives
     * null here instead of "".
     */
    public static String statusAmbienteSistemaToValue(AmbienteSistema status) {
        if (status != null) {
            try {
                switch (status) {
                    case PRODUCAO:
                        return "0";
                    case HOMOLOGACAO:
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
     * Renders the full stack trace, including any causes printed by printStackTrace, into a string
     * through a PrintWriter over a StringWriter, so it can be logged or stored.
     */
    public static String readStackTrace(Exception e) {
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        e.printStackTrace(pw);
        return sw.toString();
    }

    /**
     * Formats the value with a fixed "R$ " prefix, grouping and always two decimal places. Null is
     * shown as zero.
     */
    public static String formataMoeda(Double num) {
        // The grouping and decimal symbols come from the default locale, so 1234.5 gives "R$
        // 1,234.50" under an English locale and "R$ 1.234,50" under pt-BR. DecimalFormat rounds
        // half-even by default.
        DecimalFormat fmtDecimal = new DecimalFormat("R$ #,##0.00");
        if (num == null) {
            // Null is replaced so that formatting gives the zero amount, such as "R$ 0.00", rather
            // than throwing.
            num = 0.0;
        }
        return fmtDecimal.format(num);
    }

    /**
     * Builds the paired output name by swapping the first input marker found for its output form,
     * so "X_ENVI_1.xml" becomes "X_ENVO_1.xml". A name with no known marker is returned as it is,
     * and null throws.
     */
    public static String gerarNomeArquivo(String obj) {
        String cs = null;

        // The markers are checked in this fixed order and only the first match is swapped, so a
        // name holding both _ENVI_ and _CANI_ only has _ENVI_ changed. replaceFirst takes a regex,
        // but these markers contain no special characters.
        if (obj.contains("_ENVI_")) {
            cs = obj.replaceFirst("_ENVI_", "_ENVO_");
        } else if (obj.contains("_CANI_")) {
            cs = obj.replaceFirst("_CANI_", "_CANO_");
        } else if (obj.contains("_INTI_")) {
            cs = obj.replaceFirst("_INTI_", "_INTO_");
        } else if (obj.contains("_CONSI_")) {
            cs = obj.replaceFirst("_CONSI_", "_CONSO_");
        } else if (obj.contains("_EVENI_")) {
            cs = obj.replaceFirst("_EVENI_", "_EVENO_");
        } else if (obj.contains("_AVERBI_")) {
            cs = obj.replaceFirst("_AVERBI_", "_AVERBO_");
        } else {
            cs = obj;
        }

        return cs;
    }

    /**
     * Reads a 25-character timestamp by fixed positions: year 0-3, month 5-6, day 8-9, hour 11-12,
     * minute 14-15, second 17-18. The separator characters and the characters from index 19 on are
     * never read. Null or blank gives null.
     */
    public static XMLGregorianCalendar StringToDateTimeWithoutTz(String txt) throws ParseException {

        XMLGregorianCalendar cal = null;
        if (txt != null && !txt.trim().equals("")) {
            try {
                // A length other than 25 throws here, and the catch below turns that into a
                // ParseException with the same message.
                if (txt.length() != 25) {
                    throw new ParseException("A data e hora informada estÃ¡ incorreta. Valor = " + txt);
                }
                // The calendar uses the JVM default time zone, and its fields are then overwritten
                // by set.
                DatatypeFactory fac = DatatypeFactory.newInstance();
                GregorianCalendar gc = new GregorianCalendar();

                // o mes do GregorianCalendar comeca em zero
                gc.set(Integer.parseInt(txt.substring(0, 4)),
                        Integer.parseInt(txt.substring(5, 7)) - 1,
                        Integer.parseInt(txt.substring(8, 10)),
                        Integer.parseInt(txt.substring(11, 13)),
                        Integer.parseInt(txt.substring(14, 16)),
                        Integer.parseInt(txt.substring(17, 19)));

                // Any non-numeric field makes parseInt throw, so the catch below reports it as a
                // ParseException.
                cal = fac.newXMLGregorianCalendar(gc);
            } catch (Exception e) {
                throw new ParseException("A data e hora informada estÃ¡ incorreta. Valor = " + txt);
            }
        }
        return cal;
    }

    /**
     * Maps AVERBADO, CANCELADO and ERRO_AVERBACAO to "0", "1" and "2". Null or an unlisted
     * constant gives "".
     */
    public static String statusAverbacaoCteToValue(RetAverbacao.StatusAverbacao valor) {
        String ret = "";
        if (valor != null) {
            switch (valor) {
                case AVERBADO:
                    ret = "0";
                    break;
                case CANCELADO:
                    ret = "1";
                    break;
                case ERRO_AVERBACAO:
                    ret = "2";
                    break;
            }
        }
        return ret;
    }
}
