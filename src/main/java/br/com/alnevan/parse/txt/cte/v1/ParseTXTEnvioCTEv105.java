/*
 * Version 1.05 of the CT-e emission text parser inherits all handling from the 1.04 parser except
 * record 034, the vehicle owner line. comporProprietarioVeiculo builds a Proprietario from that
 * line and attaches it, through GetVeiculo, to the already parsed vehicle whose renavam matches.
 * Vehicle records must therefore come before their owner records. The parser is a lazily created
 * singleton.
 */
package br.com.alnevan.parse.txt.cte.v1;

import br.com.alnevan.cte.emissao.Proprietario;
import br.com.alnevan.cte.emissao.Rodoviario;
import br.com.alnevan.cte.emissao.TipoConhecimento;
import br.com.alnevan.cte.emissao.Veiculo;
import br.com.alnevan.parse.ParseException;
import br.com.alnevan.parse.util.Scanner;
import br.com.alnevan.util.cte.Util;

public class ParseTXTEnvioCTEv105 extends ParseTXTEnvioCTEv104
{
    private static ParseTXTEnvioCTEv105 instance;

    public static ParseTXTEnvioCTEv105 getInstance(String charQuebraLinha)
    {
        // The parser is created on the first call only, so later calls get the parser built with
        // the first caller's delimiter.
        if(instance == null)
            instance = new ParseTXTEnvioCTEv105(charQuebraLinha);
        return instance;
    }

    public ParseTXTEnvioCTEv105(String charQuebraLinha)
    {
        super(charQuebraLinha);
    }
    
    //<editor-fold defaultstate="collapsed" desc="Methods">
    protected Veiculo GetVeiculo(String renavam)
    {
        // Searches the road-modal vehicles of the normal or substitute CT-e section, matching on
        // renavam; any other CT-e type, or no match, gives null.
        if(obj.getTipo().equals(TipoConhecimento.NORMAL))
        {
            for(Veiculo veic : ((Rodoviario)((Rodoviario)obj.getInformacaoCTeNormal().getModal())).getVeiculos()) 
            {
                if(veic.getNrRenavan().equals(renavam)) 
                    return veic;
            }
        }

        if(obj.getTipo().equals(TipoConhecimento.SUBSTITUTO))
        {
            for(Veiculo veic : ((Rodoviario)((Rodoviario)obj.getInformacaoCTeSubstituto().getModal())).getVeiculos())
            {
                if(veic.getNrRenavan().equals(renavam)) 
                    return veic;
            }
        }
        
        return null;
    }

    @Override
    protected void comporProprietarioVeiculo(String aLine) throws ParseException
    {
        try
        {
            String[] bind;
            Proprietario proprietario = new Proprietario();
            // The field count is the delimiter count minus one and must be 7, matching the ID plus
            // the seven fields read below.
            Integer qtdCampos = GetQtdDelimiter(aLine,"|") - 1;
		
            if (qtdCampos != 7)
                throw new ParseException("A linha 034 possui: " + qtdCampos.toString() + " campos, mas é esperado 7 campos.");

            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");
            String renavam = "";
            while (scanner.hasNext())
            {
                bind = new String[8];
                bind[0] = scanner.next();
                bind[1] = scanner.next();
                bind[2] = scanner.next();
                bind[3] = scanner.next();
                bind[4] = scanner.next();
                bind[5] = scanner.next();
                bind[6] = scanner.next();
                bind[7] = scanner.next();

                renavam = bind[1];
                proprietario.setCnpjCpf(bind[2]);
                proprietario.setNrRNTRC(bind[3]);
                proprietario.setRazaoSocial(bind[4]);
                proprietario.setInscricaoEstadual(bind[5]);
                proprietario.setUf(bind[6]);
                proprietario.setTipoProprietario(Util.valueToTipoProprietario(bind[7])); 
            }

            // A null from GetVeiculo makes this line throw NullPointerException, which is reported
            // as ParseException for line ID 34; a modal that is not Rodoviario fails the cast in
            // GetVeiculo the same way.
            GetVeiculo(renavam).setProprietario(proprietario);
            
            scanner.close();
		
        }
        catch(Exception ex)
        {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 34. " + ex.getMessage());
	}
    }
    //</editor-fold>
}
