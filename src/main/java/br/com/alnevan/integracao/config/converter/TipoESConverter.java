/*
 * Translates an input/output type code from "0" to "5" into its name (TXT, XML, BANCO, SAP,
 * TXT_SEFAZ, XML_SEFAZ) for display, and back again, so both methods must keep the same pairs.
 */
package br.com.alnevan.integracao.config.converter;

import org.jdesktop.beansbinding.Converter;

/**
 * Converter para tratamento do campo entre o código e a descrição do tipo de entrada/saída
 */
public class TipoESConverter extends Converter<String, String> {

    @Override
    public String convertForward(String value) {
        // Comparison is exact and case-sensitive, and a null value throws NullPointerException.
        if (value.equals("0"))
        {
            return "TXT";
        }
        else
        if (value.equals("1"))
        {
            return "XML";
        }
        else
        if (value.equals("2"))
        {
            return "BANCO";
        }
        
        else if(value.equals("3")){
            return "SAP";
        }
        else if(value.equals("4")){
            return "TXT_SEFAZ";
        }
        else if(value.equals("5")){
            return "XML_SEFAZ";
        }
        
        else
        {
            // Codes outside 0 to 5, such as "6", become null.
            return null;
        }
    }

    @Override
    public String convertReverse(String value) {
        // Mirrors the forward chain; for example, "SAP" returns "3".
        if (value.equals("TXT"))
        {
            return "0";
        }
        else
        if (value.equals("XML"))
        {
            return "1";
        }
        else
        if (value.equals("BANCO"))
        {
            return "2";
        }
        else if(value.equals("SAP")){
            return "3";
        }
        else if(value.equals("TXT_SEFAZ")){
            return "4";
        }
        else if(value.equals("XML_SEFAZ")){
            return "5";
        }
        else
        {
            // Any other name, such as "txt" in lower case, returns null.
            return null;
        }
    }

}
