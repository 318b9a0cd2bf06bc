package br.com.alnevan.integracao.parse.nfe.txt.v2;

import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.Adicao;
import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.Di;
import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.Item;
import br.com.alnevan.parse.ParseException;
import br.com.alnevan.util.nfe.Util;

import java.util.Scanner;

public class ParseTXTEnvioNFEv201 extends ParseTXTEnvioNFEv200
{
    private static ParseTXTEnvioNFEv201 instance;

    public static ParseTXTEnvioNFEv201 getInstance(String charQuebraLinha)
    {
        if (ParseTXTEnvioNFEv201.instance == null)
            ParseTXTEnvioNFEv201.instance = new ParseTXTEnvioNFEv201(charQuebraLinha);                        
        return ParseTXTEnvioNFEv201.instance;
    }    
    
    public ParseTXTEnvioNFEv201(String charQuebraLinha) 
    {
        super(charQuebraLinha);
    }

    /**
     * Returns the first DI of the item whose document number equals nrDi exactly, so any padding
     * must match, or null when none does.
     */
    private Di GetDi(Integer nrItem, String nrDi)
    {
        Item item = GetItem(nrItem);            
        for (Di di: item.getDi())
        {                
            if (di.getNrDocumento().equals(nrDi))
                return di;                
        }
        return null;                    
    }
    
    @Override
    protected void DocAdicao(String aLine) throws ParseException 
    {
        try (Scanner scanner = new Scanner(aLine)) 
        {
            scanner.useDelimiter("\\|");
            // The six fields after the id are item number, DI number, adição number, sequence,
            // manufacturer and discount.
            Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;

            if (qtdCampos != 6) 
            {
                throw new ParseException("A linha 020 possui: " + qtdCampos.toString() + " campos, mas é esperado 6 campos.");
            } 
            else 
            {
                Adicao adicao = new Adicao();
                String nrDi = "";
                Integer nrItem = 0;

            // A well-formed line gives seven tokens, so this body runs once and fills a single
            // Adicao.
            while (scanner.hasNext()) 
            {
                // skip the line id
                scanner.next();

                nrItem = Util.StringToInteger(scanner.next());
                nrDi = scanner.next();
                adicao.setNrAdicao(Util.StringToShort(scanner.next().trim()));
                adicao.setNrSeq(Util.StringToShort(scanner.next().trim()));
                adicao.setFabricante(scanner.next().trim());

                String vDesc = scanner.next();
                // An empty discount field leaves valorDesconto unset instead of parsing an empty
                // string.
                if (!vDesc.equals("")) {
                    adicao.setValorDesconto(Util.StringToDouble(vDesc, Util.ST_FMT_DOIS_DECIMAIS));
                }
            }
                // If no DI matches, GetDi returns null and the NullPointerException here is
                // rethrown below as a line-20 ParseException.
                GetDi(nrItem, nrDi).getAdicoes().add(adicao);
            }
            
        } 
        catch (Exception ex) 
        {
            // Any error, including the field-count check, is rewrapped with the cause's message
            // appended.
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 20." + ex.getMessage());
        }
    }
    
}
