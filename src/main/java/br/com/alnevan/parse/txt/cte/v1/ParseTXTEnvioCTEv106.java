/*
 * Version 1.06 of the CT-e emission text parser extends 1.05 and replaces the air-modal records.
 * Record 038 creates an Aereo modal with its cargo nature and fare, and sets it on the normal or
 * substitute CT-e section. Records 039 and 040 then append handling codes and special-cargo codes
 * to that modal's cargo nature. Because 039 and 040 cast the modal already set to Aereo, a 038
 * record must come first; otherwise the cast or a null modal fails, and the error is reported as
 * ParseException naming the line ID.
 */
package br.com.alnevan.parse.txt.cte.v1;

import br.com.alnevan.cte.emissao.Aereo;
import br.com.alnevan.cte.emissao.CargaEspecial;
import br.com.alnevan.cte.emissao.ManuseioCarga;
import br.com.alnevan.cte.emissao.NaturezaCarga;
import br.com.alnevan.cte.emissao.Tarifa;
import br.com.alnevan.cte.emissao.TipoConhecimento;
import br.com.alnevan.parse.ParseException;
import br.com.alnevan.parse.util.Scanner;
import br.com.alnevan.util.cte.Util;

public class ParseTXTEnvioCTEv106 extends ParseTXTEnvioCTEv105
{
    private static ParseTXTEnvioCTEv106 instance;
    
    public static ParseTXTEnvioCTEv106 getInstance(String charQuebraLinha)
    {
        // The parser is built only on the first call; later calls reuse it and ignore their
        // delimiter argument.
        if(instance == null)
            instance = new ParseTXTEnvioCTEv106(charQuebraLinha);
        return instance;
    }
    
    public ParseTXTEnvioCTEv106(String charQuebraLinha)
    {
        super(charQuebraLinha);
    }

    //<editor-fold defaultstate="collapsed" desc="Methods">
    @Override
    protected void infoAereo(String aLine) throws ParseException
    {
        try
        {
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");
            // Nine fields after the ID are required; the count is the delimiter count minus one.
            Integer qtdCampos = GetQtdDelimiter(aLine,"|") - 1;
		
            if (qtdCampos != 9)
                throw new ParseException("A linha 038 possui: " + qtdCampos.toString() + " campos, mas é esperado 9 campos.");

            Aereo aereo = new Aereo();
            // The cargo nature and fare are created up front because the loop below writes into
            // them through the getters.
            aereo.setNaturezaCarga(new NaturezaCarga());
            aereo.setTarifa(new Tarifa());
            while (scanner.hasNext())
            {
                scanner.next(); //ID
                aereo.setNMinu(scanner.next());
                aereo.setNOCA(scanner.next());
                // The forecast date goes through Util.StringToDate, and the fare value goes
                // through Util.StringToDouble with Util.ST_FMT_DOIS_DECIMAIS; any conversion
                // failure ends as ParseException for line ID 38.
                aereo.setDataPrevista(Util.StringToDate(scanner.next()));
                aereo.setXLAgEmi(scanner.next());
                aereo.setIdT(scanner.next());
                aereo.getNaturezaCarga().setDimensao(scanner.next());
                aereo.getTarifa().setClasseTarifa(Util.valueToTipoClasseTarifa(scanner.next()));
                aereo.getTarifa().setCodigoTarifa(scanner.next());
                aereo.getTarifa().setValorTarifa(Util.StringToDouble(scanner.next(),Util.ST_FMT_DOIS_DECIMAIS)); 
            }
            // Only the NORMAL and SUBSTITUTO types receive the modal; for any other type the
            // parsed Aereo is dropped.
            if(obj.getTipo().equals(TipoConhecimento.NORMAL))
                obj.getInformacaoCTeNormal().setModal(aereo);
            
            if(obj.getTipo().equals(TipoConhecimento.SUBSTITUTO))
                obj.getInformacaoCTeSubstituto().setModal(aereo);

            scanner.close();
		
        }
        catch(Exception ex)
        {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 38. " + ex.getMessage());
        }
    }

    @Override
    protected void infoManuseio(String aLine) throws ParseException
    {
        try
        {
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");
            
            Integer qtdCampos = GetQtdDelimiter(aLine,"|") - 1;		
            // Exactly one field, the handling type code, must follow the ID.
            if (qtdCampos != 1)
                throw new ParseException("A linha 039 possui: " + qtdCampos.toString() + " campos, mas é esperado 1 campo.");
            
            while (scanner.hasNext())
            {
                scanner.next(); //ID
                ManuseioCarga manuseio = new ManuseioCarga();
                manuseio.setTipoManuseio(Util.valueToTipoManuseioCarga(scanner.next()));
                
                // The cast assumes the modal set by record 038 is an Aereo; any other modal throws
                // ClassCastException, which is wrapped below.
                if(obj.getTipo().equals(TipoConhecimento.NORMAL))
                    ((Aereo)obj.getInformacaoCTeNormal().getModal()).getNaturezaCarga().getManuseioCarga().add(manuseio);
                
                if(obj.getTipo().equals(TipoConhecimento.SUBSTITUTO))
                    ((Aereo)obj.getInformacaoCTeSubstituto().getModal()).getNaturezaCarga().getManuseioCarga().add(manuseio);
            }
            
            scanner.close();
            
        }
        catch(Exception ex)
        {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 39. " + ex.getMessage());
        }
        
    }

    @Override
    protected void infoCargaEspecial(String aLine) throws ParseException
    {
    	try
    	{
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");

            Integer qtdCampos = GetQtdDelimiter(aLine,"|") - 1;		
            if (qtdCampos != 1)
                throw new ParseException("A linha 040 possui: " + qtdCampos.toString() + " campos, mas é esperado 1 campo.");

            CargaEspecial carga = new CargaEspecial();
            while (scanner.hasNext())
            {
                scanner.next(); //ID
                carga.setCodigoIMP(scanner.next());
                // The code is added to the special-cargo list of the Aereo modal's cargo nature,
                // in the section that matches the CT-e type.
                if(obj.getTipo().equals(TipoConhecimento.NORMAL))
                    ((Aereo)obj.getInformacaoCTeNormal().getModal()).getNaturezaCarga().getCargaEspecial().add(carga);
                
                if(obj.getTipo().equals(TipoConhecimento.SUBSTITUTO))
                    ((Aereo)obj.getInformacaoCTeSubstituto().getModal()).getNaturezaCarga().getCargaEspecial().add(carga);
            }
            
            scanner.close();
            
    	}
    	catch(Exception ex)
    	{
            // Errors keep their original message after the line-ID prefix, including the
            // field-count ParseException thrown above.
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 40. " + ex.getMessage());
    	}
    }
    
    
    
    //</editor-fold>
    
    
}
