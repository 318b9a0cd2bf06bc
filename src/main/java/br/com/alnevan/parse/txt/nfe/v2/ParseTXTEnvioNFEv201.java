package br.com.alnevan.parse.txt.nfe.v2;

import br.com.alnevan.nfe.Adicao;
import br.com.alnevan.nfe.Di;
import br.com.alnevan.nfe.Item;
import br.com.alnevan.parse.ParseException;
import br.com.alnevan.util.nfe.Util;

import java.util.Scanner;

public class ParseTXTEnvioNFEv201 extends ParseTXTEnvioNFEv200 {

    private static ParseTXTEnvioNFEv201 instance;

    /**
     * The line-break string is fixed by whichever call creates the shared instance first, and is
     * handed on to the 2.00 parser.
     */
    public static ParseTXTEnvioNFEv201 getInstance(String charQuebraLinha) {
        if (instance == null) {
            instance = new ParseTXTEnvioNFEv201(charQuebraLinha);
        }
        return instance;
    }

    public ParseTXTEnvioNFEv201(String charQuebraLinha) {
        super(charQuebraLinha);
    }

    /**
     * Returns the first DI of the item whose document number equals nrDi, or null when none
     * matches.
     */
    private Di GetDi(Integer nrItem, String nrDi) {
        Item _item = GetItem(nrItem);
        
        for (Di _di : _item.getDi()) {
            if (_di.getNrDocumento().equals(nrDi)) {
                return _di;
            }
        }
        return null;
    }

    @Override
    protected void DocAdicao(String aLine) throws ParseException {
        try {
            Scanner scanner = new Scanner(aLine);
            scanner.useDelimiter("\\|");

            Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;
            // Exactly six fields must follow the identifier token.
            if (qtdCampos != 6) {
                throw new ParseException("A linha 020 possui: " + qtdCampos.toString() + " campos, mas é esperado 6 campos.");
            }
            
            Adicao _adicao = new Adicao();            
            String nrDi = "";
            Integer nrItem = 0;
            
            while (scanner.hasNext()){
                scanner.next();

                nrItem = Util.StringToInteger(scanner.next());
                nrDi = scanner.next();                

                _adicao.setNrAdicao(Util.StringToShort(scanner.next().trim()));

                _adicao.setNrSeq(Util.StringToShort(scanner.next().trim()));

                _adicao.setFabricante(scanner.next().trim());

                String vDesc = scanner.next();
                // An empty discount leaves the value unset; otherwise it is parsed with the
                // two-decimal format.
                if (!vDesc.equals("")) {
                    _adicao.setValorDesconto(Util.StringToDouble(vDesc, Util.ST_FMT_DOIS_DECIMAIS));
                }                
            }

            // The item and its DI must already have been read from earlier lines. If no DI
            // matches, the null result raises an exception that is reported as a ParseException
            // for ID 20.
            GetDi(nrItem, nrDi).getAdicoes().add(_adicao);
            scanner.close();
        }
        catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 20." + ex.getMessage());
        }
    }
}
