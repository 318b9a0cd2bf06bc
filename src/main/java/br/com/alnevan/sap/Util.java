/*
 * Static helpers that turn fixed-layout text fields into typed values and back: whole numbers,
 * numbers with implied decimal places, compact date strings into XMLGregorianCalendar, and numeric
 * codes into the NFe enums. They also strip accents, separators and leading zeros from text. The
 * class keeps no state apart from its public static constants, so the methods can be called in any
 * order. Some build on others: TratarTelefone chains LimparCaracteres and LimparZeroEsquerda, and
 * StringToDouble and StringToFloat pad short input with preencheZeroEsquerda. Bad input usually
 * yields null, but the date and implied-decimal parsers throw ParseException instead.
 */
package br.com.alnevan.sap;

import br.com.alnevan.nfe.AmbienteSistema;
import br.com.alnevan.nfe.CondicaoVeiculo;
import br.com.alnevan.nfe.FinalidadeEmissao;
import br.com.alnevan.nfe.FormaPagamento;
import br.com.alnevan.nfe.ModalidadeBCICMS;
import br.com.alnevan.nfe.ModalidadeBCICMSST;
import br.com.alnevan.nfe.ModalidadeFrete;
import br.com.alnevan.nfe.OrigemMercadoria;
import br.com.alnevan.nfe.SituacaoTributariaICMS;
import br.com.alnevan.nfe.TipoArma;
import br.com.alnevan.nfe.TipoDocumento;
import br.com.alnevan.nfe.TipoOperacao;
import br.com.alnevan.parse.ParseException;
import br.com.alnevan.util.FormatoImpressao;

import com.sun.org.apache.xerces.internal.jaxp.datatype.XMLGregorianCalendarImpl;

import java.io.File;
import java.io.FilenameFilter;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import javax.xml.datatype.DatatypeConstants;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Has no instance members, so every member is used through the class name.
 */
public class Util {

    /**
     * These two patterns describe the layouts that StringToDate and StringToDateTime slice by
     * position, and they can be passed to formataData to produce the same layouts.
     */
    public static String FMTYYYYMMDD = "yyyyMMdd";
    public static String FMTYYYYMMDDhhmmss = "yyyyMMddHHmmss";
    /**
     * These values are meant as the casasDecimais argument of StringToDouble and StringToFloat,
     * giving the number of trailing digits taken as the fraction.
     */
    public static int ST_FMT_ZERO_DECIMAIS = 0;
    public static int ST_FMT_DOIS_DECIMAIS = 2;
    public static int ST_FMT_TRES_DECIMAIS = 3;
    public static int ST_FMT_QUATRO_DECIMAIS = 4;    
    /**
     * Separator strings that TratarTelefone removes from phone numbers; each entry is removed as a
     * whole substring.
     */
    public static final String[] SEPARADOR = new String[] { ".", "-", " ", ":", ")", "(", "_" };

    
    /**
     * a string contendo numeros que podem ser convertidas em inteiro, caso
     * contrário retorna null.
     */
    public static Integer StringToInteger(String txt) {
        // Returns null both for non-numeric text and for values outside the int range, e.g.
        // "2147483648"; a null argument also ends in null, since Integer.parseInt throws
        // NumberFormatException for it.
        Integer num;
        try {
            num = Integer.parseInt(txt);
        } catch (NumberFormatException e) {
            return null;
        }
        return num;
    }

    

                 
    /*
     * remove caracteres acentuados de um string e substitui pelo caractere
     * normal do teclado
     */
    public static String retiraCaracteres( String str) {
        if (str != null) {
            // Lookup table paired by position with strTrocada: the character at index k here is
            // replaced by the entry at index k there, so both arrays must keep the same length and
            // order.
            String[] strAcentuada = {"ç", "Ç", "á", "Á", "ã", "Ã", "é",
                "É", "í", "Í", "ó", "Ó", "ô", "Ô", "õ", "Õ", "ú", "Ú", "º", "&", "#13",
                "ê", "Ê", "§", "ª", "Â", "Ä", "Ü", "´", "°", "¿", "â","Ø", "`", "À", "Ñ", "ñ", "à", "€","µ","Å", "‡", "–", "¦", "ù","Ù", "¯", "²", "³", "–"};

            List lsAcentuada = Arrays.asList(strAcentuada);            
            
            // Every replacement is exactly one character long, so the string never changes length
            // while it is scanned and the loop index stays aligned with the original characters.
            String[] strTrocada = {"c", "C", "a", "A", "a", "A", "e", "e", "i", "I", "o", "O", "o", "O", "o", "O","u", "U", ".", " ", " ","e", "E", " ", " ", "A", "A", "U", " ", " ", " ", "a","d", " ", "A", "N", "n", "a", " "," ", "I", " "," "," "," ","u","U", " ", "2", "3", "-"};


            List lsTrocada = Arrays.asList(strTrocada);
            String words = str;
            char letra;
            String sLetra;
            for (int i = 0; i < words.length(); i++) {
                letra = words.charAt(i);
                sLetra = String.valueOf(letra);


                // indexOf returns the first match, so when a character appears twice in the accent
                // table the earlier pairing decides the replacement. Only single-character entries
                // can ever match, because each lookup uses a one-character string.
                if (lsAcentuada.indexOf(sLetra) != -1) {
                    words =
                        words.substring(0, i) + lsTrocada.get(lsAcentuada.indexOf(sLetra)) + words.substring(i + 1,
                                                                                                             words.length());
                }
            }
            // The trim drops spaces produced by replacements at either end, e.g. "&abc" becomes "
            // abc" and then "abc".
            return words.trim();
        } else {
            return str;
        }
    }


    
    /**
    * 
    * @param txt a string contendo numeros que podem ser convertidas em short, caso contrário retorna null. 
    * @return short
    */
    public static Short StringToShort(String txt) {
        Short num;
        try {
            // Values outside the short range, e.g. "40000", fail to parse and give null, the same
            // as text that is not a number.
            num = Short.parseShort(txt);
        } catch (NumberFormatException e) {
            return null;
        }
        return num;
    }

    public static Byte StringToByte(String txt) {
        Byte num;
        try {
            // Byte covers only -128 to 127, so "200" returns null just as non-numeric text does.
            num = Byte.parseByte(txt);
        } catch (NumberFormatException e) {
            return null;
        }
        return num;
    }
    
    public static String IntegerToString(Integer num) {
        String txt;
        try {
            // A null argument raises NullPointerException here, and that exception is turned into
            // a null result instead of being passed on.
            txt = num.toString();
        } catch (NullPointerException e) {
            return null;
        }
        return txt;
    }           
    
    /**
     * Normalizes an optional field: null, all-space text and a lone "." (after trimming) become
     * null, and anything else is returned trimmed, e.g. " ab " gives "ab".
     */
    public static String TratarStringVazia(String txt) {
        if (txt != null) {
            if (txt.trim().isEmpty() || txt.trim().equals(".")) {
                return null;
            } else {                
                return txt.trim();
            }
        } else {
            return null;
        }
    }
    
    /**
     * Unlike the one-argument form, this overload returns txt untrimmed when it has any non-space
     * content, and falls back to padrao only for null or blank input.
     */
    public static String TratarStringVazia(String txt, String padrao) {
        if (txt != null && !txt.trim().isEmpty()) {

            return txt;
        } else {
            return padrao;
        }
    }    


    public static Double TratarDouble(String txt, boolean Obrigatorio) {
        Double Dbl;
        try {
            // Parse failures and null input (Double.parseDouble(null) throws NullPointerException)
            // both end up in the catch. Obrigatorio picks the fallback there: 0.0 for a required
            // field, null otherwise.
            Dbl = Double.parseDouble(txt);
        } catch (Exception ex) {
            if (Obrigatorio) {
                return 0d;
            } else {
                return null;
            }   
        }
        return (Dbl);
    }
    
    /*
     * EXEMPLO:
     * LimparCaracteres("Teste @.xml", new String[] { " ", ".", "@"});
     * 
     * @param strOriginal
     * @param charRemover
     * @return String
     */
    public static String LimparCaracteres(String strOriginal, String[] charRemover) {
        if (strOriginal == null || charRemover == null || charRemover.length <= 0) {
            return strOriginal;
        }
        // Removals run in array order, each one on the result of the previous one. With the
        // documented example, "Teste @.xml" loses " ", then ".", then "@" and becomes "Testexml".
        for (int i = 0; i < charRemover.length; i++) {
            strOriginal = strOriginal.replace(charRemover[i], "");
        }
        return strOriginal;
    }
    
    /**
     * Returns null only for null or empty input; an all-zero string such as "000" becomes the
     * empty string, because every zero is blanked and the trim removes them.
     */
    public static String LimparZeroEsquerda(String txt) {
        if (txt == null || txt.isEmpty()) {
            return null;
        } else {
            char str[] = txt.toCharArray();
            // Leading zeros are turned into spaces, and the loop stops at the first other
            // character, so zeros inside the value survive: "0012" gives "12" and "1002" stays
            // "1002".
            for (int i = 0; i < txt.length(); i++) {
                if (str[i] == '0')
                    str[i] = ' ';
                else
                    break;
            }
            return new String(str).trim();
        }
    }
    
    public static String TratarTelefone(String txt) {
        
        // Separators are removed before the zeros so that a prefix like "(0" is also stripped:
        // "(011) 3333-4444" becomes "01133334444" and then "1133334444". Null input passes through
        // both calls and comes back as null.
        return (LimparZeroEsquerda(LimparCaracteres(txt, SEPARADOR)));
    }

    //deve ser informada com o padrão yyyyMMddHHmmss
    public static XMLGregorianCalendar StringToDateTime(String txt) throws ParseException {
        XMLGregorianCalendar cal=null;

        if (txt == null || txt.trim().equals("")) {
            return (null);
        }
        try {            
            // The length check uses the untrimmed text, so input with surrounding spaces passes
            // the blank test but still fails here. Any exception in this block, including
            // non-digit slices, is reported as ParseException with the original value.
            if(txt.length()!=14){ throw new Exception();}
            cal=XMLGregorianCalendarImpl.createDateTime(
                                                        Integer.parseInt(txt.substring(0,4)), //ano
                                                        Integer.parseInt(txt.substring(4,6)), //mês
                                                        Integer.parseInt(txt.substring(6, 8)),//dia
                                                        Integer.parseInt(txt.substring(8, 10)),//hora
                                                        Integer.parseInt(txt.substring(10, 12)),//min
                                                        Integer.parseInt(txt.substring(12, 14))//seg
                                                       );
        } catch (Exception e) {
            throw new ParseException("A data e hora informada está incorreta. Valor = " + txt);
        }
        return cal;
    }
    
    
    
    //deve ser informada com o padrão yyyyMMdd
    public static XMLGregorianCalendar StringToDate(String txt) throws ParseException {
        XMLGregorianCalendar cal=null;

        if (txt == null || txt.trim().equals("")) {
            return (null);
        }
        try {            
            if(txt.length()!=8){ throw new Exception();}
            // The date is built from fixed slices (four digits of year, then two each of month and
            // day) with the time zone left undefined; any other length is rejected just above.
            cal=XMLGregorianCalendarImpl.createDate(
                                                    Integer.parseInt(txt.substring(0,4)), //ano
                                                    Integer.parseInt(txt.substring(4,6)), //mês
                                                    Integer.parseInt(txt.substring(6, 8)),//dia
                                                    DatatypeConstants.FIELD_UNDEFINED//fuso
                                                    );
            // Sets hour, minute and second to zero, so the value carries a midnight time instead
            // of being a date-only calendar.
            cal.setTime(0,0,0);
        } catch (Exception e) {
            throw new ParseException("A data informada está incorreta. Valor = " + txt);
        }
        return cal;
    }
    
    /**
     * Converte string para Double, divindindo o valor pela quantidade de casas decimais.
     * Exemplo: 
     * StringToDouble("005", Util.ST_FMT_DOIS_DECIMAIS ) retorna 0.05
     */
     public static Double StringToDouble(String txt, int casasDecimais) throws ParseException {
        Double ret=null; 
        if(txt == null || txt.trim().equals("")){
            return (ret);        
            } 
        try{
             String aux = txt.trim(); 
             int tam=txt.trim().length();
             // Short input is padded so that all its digits fall after the point: "5" with two
             // decimals becomes "0." + "05", i.e. 0.05.
             if (tam <= casasDecimais) {
                aux = "0." + preencheZeroEsquerda(aux, casasDecimais);
            } else {
                // Otherwise the point goes casasDecimais digits from the right: "12345" with two
                // decimals becomes "123.45". With zero decimals, "123" becomes "123.", which
                // parses as 123.0. A sign also counts as a digit here, so "-500" gives -5.00 while
                // "-5" becomes "0.-5" and is rejected.
                aux = aux.substring(0,tam-casasDecimais) + "." + aux.substring(tam-casasDecimais,tam);
            } 
             return(Double.parseDouble(aux));
        }catch(NumberFormatException e){
            throw new ParseException("O valor "+txt+" informado está incorreto.");
        }
    }

     /**
      * Converte string para Float, divindindo o valor pela quantidade de casas decimais.
      * Exemplo: 
      * StringToFloat("005", Util.ST_FMT_DOIS_DECIMAIS ); retorna 0.05
      */
     public static Float StringToFloat(String txt, int casasDecimais) throws ParseException {
         Float ret=null; 
         if(txt == null || txt.trim().equals("")){
             return (ret);        
             } 
         try{
              String aux = txt.trim(); 
              int tam=txt.trim().length();
              if (tam <= casasDecimais) {
                 aux = "0." + preencheZeroEsquerda(aux, casasDecimais);
             } else {
                 aux = aux.substring(0,tam-casasDecimais) + "." + aux.substring(tam-casasDecimais,tam);
             } 
              return(Float.parseFloat(aux));
         }catch(NumberFormatException e){
             throw new ParseException("O valor "+txt+" informado está incorreto.");
         }
     }



    /**
     * Reads an enum's value by reflection, calling a public no-argument getValue method found by
     * name. A missing method, a non-Integer result (ClassCastException) or a null argument all end
     * in null instead of an exception.
     */
    public static Integer enumToInteger(Enum e) {
        Object valorEnum;
        Method metodo;
        Class<?> classe;
                                                    
        try {
            classe = Class.forName(e.getClass().getName());
            // A null parameter array makes getMethod look up the no-argument overload, and invoke
            // then passes no arguments.
            Class<?>[] Parametros = null;
            metodo = classe.getMethod("getValue", Parametros);          
            valorEnum = metodo.invoke(e, (Object[]) Parametros);
            return (Integer) valorEnum;

        } catch (Exception ex) {
        }
        return null;
    }

    /**
     * Same reflective lookup as enumToInteger, but the result is cast to String, so an enum whose
     * getValue returns a number yields null here.
     */
    public static String enumToString(Enum e) {
        Object valorEnum;
        Method metodo;
        Class<?> classe;        
        try {
            classe = Class.forName(e.getClass().getName());
            Class<?>[] Parametros = null;
            metodo = classe.getMethod("getValue", Parametros);
            valorEnum = metodo.invoke(e, (Object[]) Parametros);
            return (String) valorEnum;

        } catch (Exception ex) {
        }
        return null;
    }
    
        
    /**
     * Each valueTo method below follows the same scheme: null or blank input gives null, the text
     * is parsed as an int, and the number picks a constant by position. Codes outside the cases
     * fall out of the switch and also give null.
     */
    public static FormaPagamento valueToFormaPagamento(String  valor){
        if(valor ==null || valor.trim().equals("")) return null;
        try{
            // parseInt does not trim, so " 1" passes the blank check above but throws here and
            // returns null.
            switch(Integer.parseInt(valor)){
            case 0:
                return FormaPagamento.AVISTA;
            case 1:
                return FormaPagamento.APRAZO;
            case 2:            
                return FormaPagamento.OUTROS;            
            }     
        }catch(Exception e){
            return null;
            }

     return null;
    } 
     
     public static TipoDocumento valueToTipoDocumento(String  valor){
         if(valor ==null || valor.trim().equals("")) return null;
         try{
             // 0 selects ENTRADA and 1 SAIDA; any other number returns null.
             switch(Integer.parseInt(valor)){
             case 0:
                 return TipoDocumento.ENTRADA;
             case 1:
                 return TipoDocumento.SAIDA;
             }     
         }catch(Exception e){
             return null;
             }

      return null;
     }
     
     public static FormatoImpressao valueToFormatoImpressao(String  valor){
         if(valor ==null || valor.trim().equals("")) return null;
         try{
             // Maps 0 and 1 to the two print orientations; any other number returns null.
             switch(Integer.parseInt(valor)){
             case 0:
                 return FormatoImpressao.RETRATO;
             case 1:
                 return FormatoImpressao.PAISAGEM;
             }     
         }catch(Exception e){
             return null;
             }

      return null;
     }
     
     
        
        public static AmbienteSistema valueToAmbienteSistema(String  valor){
            if(valor ==null || valor.trim().equals("")) return null;
            try{
                // Here 0 means PRODUCAO and 1 means HOMOLOGACAO, the order in which the cases list
                // them.
                switch(Integer.parseInt(valor)){
                case 0:
                    return AmbienteSistema.PRODUCAO;
                case 1:
                    return AmbienteSistema.HOMOLOGACAO;
                }     
            }catch(Exception e){
                return null;
                }

         return null;
        }
         
         public static FinalidadeEmissao valueToFinalidadeEmissao(String  valor){
             if(valor ==null || valor.trim().equals("")) return null;
             try{
                 // Codes 0 to 2 select NORMAL, COMPLEMENTAR and AJUSTE in that order.
                 switch(Integer.parseInt(valor)){
                 case 0:
                     return FinalidadeEmissao.NORMAL;
                 case 1:
                     return FinalidadeEmissao.COMPLEMENTAR;
                 case 2:
                     return FinalidadeEmissao.AJUSTE;
                 }     
             }catch(Exception e){
                 return null;
                 }

          return null;
         }
         
         
         public static ModalidadeFrete valueToModalidadeFrete(String  valor){
              if(valor ==null || valor.trim().equals("")) return null;
              try{
                  // Only 0 and 1 have cases; a 2 or any other number returns null.
                  switch(Integer.parseInt(valor)){
                  case 0:
                      return ModalidadeFrete.PORCONTAEMITENTE;
                  case 1:
                      return ModalidadeFrete.PORCONTADESTINATARIO;
                  }     
              }catch(Exception e){
                  return null;
                  }

           return null;
          } 
         
         
         
         public static SituacaoTributariaICMS valueToSituacaoTributariaICMS(String  valor){
               if(valor ==null || valor.trim().equals("")) return null;
               try{
                   // The input is a position from 0 to 10, not the situation code itself: 5
                   // selects ST_41 and 10 selects ST_90, while "41" returns null.
                   switch(Integer.parseInt(valor)){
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
                   }     
               }catch(Exception e){
                   return null;
                   }

            return null;
           } 
         
         
         public static OrigemMercadoria valueToOrigemMercadoria(String  valor){
                  if(valor ==null || valor.trim().equals("")) return null;
                  try{
                      // Codes 0 to 2 select the three origins in the listed order; 3 and above
                      // return null.
                      switch(Integer.parseInt(valor)){
                      case 0:
                          return OrigemMercadoria.NACIONAL;
                      case 1:
                          return OrigemMercadoria.IMPORTACAO_DIRETA;
                      case 2:
                          return OrigemMercadoria.ADQUIRIDA_MERCADO_INTERNO;                    
                      }     
                  }catch(Exception e){
                      return null;
                      }

               return null;
              }


         public static ModalidadeBCICMS valueToModalidadeBCICMS(String  valor){
                  if(valor ==null || valor.trim().equals("")) return null;
                  try{
                      // Positions 0 to 3 select MARGEM_AGREGADO, PAUTA, PRECO_TABELADO and
                      // VALOR_OPERACAO.
                      switch(Integer.parseInt(valor)){
                      case 0:
                          return ModalidadeBCICMS.MARGEM_AGREGADO;
                      case 1:
                          return ModalidadeBCICMS.PAUTA;
                      case 2:
                          return ModalidadeBCICMS.PRECO_TABELADO;
                      case 3:
                          return ModalidadeBCICMS.VALOR_OPERACAO;                      
                      }     
                  }catch(Exception e){
                      return null;
                      }

               return null;
              }
         
         
         public static ModalidadeBCICMSST valueToModalidadeBCICMSST(String  valor){
               if(valor ==null || valor.trim().equals("")) return null;
               try{
                   // Positions 0 to 5 are accepted; e.g. 4 selects VALOR_AGREGADO and 5 selects
                   // PAUTA.
                   switch(Integer.parseInt(valor)){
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
                   }     
               }catch(Exception e){
                   return null;
                   }

            return null;
           }
         
         
         public static TipoOperacao valueToTipoOperacao(String  valor){
                  if(valor ==null || valor.trim().equals("")) return null;
                  try{
                      // Positions 0 to 3 map to the four operation types, with 3 as OUTROS.
                      switch(Integer.parseInt(valor)){
                      case 0:
                          return TipoOperacao.VENDA_CONCESSIONARIA;
                      case 1:
                          return TipoOperacao.FATURA_DIRETA;
                      case 2:
                          return TipoOperacao.VENDA_DIRETA;
                      case 3:
                          return TipoOperacao.OUTROS;                      
                      }     
                  }catch(Exception e){
                      return null;
                      }

               return null;
              }
         
         public static CondicaoVeiculo valueToCondicaoVeiculo(String valor){
                 if(valor ==null || valor.trim().equals("")) return null;
                 try{
                     // 0, 1 and 2 select ACABADO, INACABADO and SEMI_ACABADO; any other number
                     // returns null.
                     switch(Integer.parseInt(valor)){
                     case 0:
                         return CondicaoVeiculo.ACABADO;
                     case 1:
                         return CondicaoVeiculo.INACABADO;
                     case 2:
                         return CondicaoVeiculo.SEMI_ACABADO;
                     }     
                 }catch(Exception e){
                     return null;
                     }

              return null;
             }
            
         public static TipoArma valueToTipoArma(String valor){
                if(valor ==null || valor.trim().equals("")) return null;
                try{
                    // Only 0 and 1 are mapped, to USO_PERMITIDO and USO_RESTRITO.
                    switch(Integer.parseInt(valor)){
                    case 0:
                        return TipoArma.USO_PERMITIDO;
                    case 1:
                        return TipoArma.USO_RESTRITO;
                    }     
                }catch(Exception e){
                    return null;
                    }

             return null;
            }
    

      
       
    /**
     * preenche a string com zeros a esquerda até atigir a quantidade passadas como parâmetro.
    */
    public static String preencheZeroEsquerda(String num,int tamanho){
        // Input that is already long enough is returned unchanged: longer strings are never cut,
        // and a null num throws NullPointerException. Example: "7" padded to 3 becomes "007".
        if (num.length()==tamanho){
            return num;
        }
        while(num.length()<tamanho){
            num = "0"+num;
        }        
        return num;        
    }
    
    /**
     * lista arquivos de um diretório cujo nome, em maiúsculas, corresponde à expressão regular do filtro
     * @param path diretório
     * @param filtro expressão regular
     * @return arquivos encontrados
     */
    public static File[] listaArquivos(String path, final String filtro) {
        File directory = new File(path);
        // create a FilenameFilter
        FilenameFilter filter = new FilenameFilter() {
            @Override
                public boolean accept(File dir, String name) {
                // The name is uppercased before matching, and String.matches must match the whole
                // name, so the pattern has to be written in capitals: ".*\\.XML" accepts
                // "nota.xml", while ".*\\.xml" accepts nothing.
                return name.toUpperCase().matches(filtro);
            }
        };
        // File.listFiles returns null rather than an empty array when path is not a readable
        // directory, so callers must check for null.
        return directory.listFiles(filter);
    }    
            
        
    public static String formataData(Date data, String formato){
        // A new SimpleDateFormat is built on every call, so no formatter instance is shared
        // between calls; formato is usually one of the FMT patterns above.
        SimpleDateFormat fmt=new SimpleDateFormat(formato);
        return fmt.format(data);        
    }

    
 
    
}
