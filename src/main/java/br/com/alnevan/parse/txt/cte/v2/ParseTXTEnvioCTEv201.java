package br.com.alnevan.parse.txt.cte.v2;

import br.com.alnevan.cte.emissao.DocumentoNF;
import br.com.alnevan.cte.emissao.DocumentoNFe;
import br.com.alnevan.cte.emissao.DocumentoOutro;
import br.com.alnevan.cte.emissao.UnidadeCarga;
import br.com.alnevan.cte.emissao.UnidadeTransporte;
import br.com.alnevan.parse.ParseException;
import br.com.alnevan.util.cte.Util;

import java.util.Scanner;

public class ParseTXTEnvioCTEv201 extends ParseTXTEnvioCTEv200
{
    private static ParseTXTEnvioCTEv201 instance;

    /**
     * The first call's line-break string is kept; later calls return the same instance whatever
     * they pass.
     */
    public static ParseTXTEnvioCTEv201 getInstance(String charQuebraLinha)
    {
        if (instance == null) {
            instance = new ParseTXTEnvioCTEv201(charQuebraLinha);
        }
        return instance;
    }

    /**
     * Stores the separator in the inherited caracQuebraLinha field; the no-argument constructor
     * leaves that field as the superclass sets it.
     */
    public ParseTXTEnvioCTEv201(String charQuebraLinha)
    {
        this.caracQuebraLinha = charQuebraLinha;
    }

    public ParseTXTEnvioCTEv201()
    {
    }

    @Override
    protected void localEntrega(String aLine) throws ParseException
    {
        throw new ParseException("Linha 011 desativada por adequação à NT2015.001");
    }

    @Override
    protected void dadosLocalRetirada(String linha) throws ParseException
    {
        throw new ParseException("Linha 046 desativada por adequação à NT2015.001");
    }

    @Override
    protected void dadosUnidadesTransporte(String linha) throws ParseException
    {
        try {
            //Preenche os dados
            Scanner scanner = new Scanner(linha);
            scanner.useDelimiter("\\|");
            // Five values must follow the ID: unit ID, document ID, type, identification and
            // apportioned quantity.
            Integer qtdCampos = GetQtdDelimiter(linha, "|") - 1;

            if (qtdCampos != 5) {
                throw new ParseException("A linha 047 possui: "
                        + qtdCampos.toString()
                        + " campos, mas é esperado 5 campos.");
            }

            while (scanner.hasNext()) {
                scanner.next(); // Campo ID
                int id              = Integer.parseInt(scanner.next());
                int idDocumento     = Integer.parseInt(scanner.next());
                // Null when no document was registered under that ID; then no type check below
                // matches and the unit is attached to no document, though it is still registered.
                Object documento    = mapDocumento.get(idDocumento);
               
                UnidadeTransporte ut = new UnidadeTransporte();

                ut.setTipo(Util.valueToTipoUnidadeTransporte(scanner.next()));
                ut.setIdentificacao(scanner.next());
                // The quantity is parsed with three decimal places, unlike the two used for
                // monetary values.
                ut.setQuantidadeRateada(Util.StringToDouble(scanner.next(), Util.ST_FMT_TRES_DECIMAIS));

                // For example, with idDocumento 3 naming a DocumentoNF, the unit is appended to
                // that invoice's transport units and stays reachable through its own ID for 048
                // lines.
                if (documento instanceof DocumentoNF) {
                    DocumentoNF nf = (DocumentoNF)documento;
                    nf.getUnidadesTransporte().add(ut);
                    // Stores the same object again under the same key, so the map entry is
                    // unchanged.
                    mapDocumento.put(idDocumento, nf);
                }

                if (documento instanceof DocumentoNFe) {
                    DocumentoNFe nfe = (DocumentoNFe) documento;
                    nfe.getUnidadesTransporte().add(ut);
                    mapDocumento.put(idDocumento, nfe);
                }
                
                if (documento instanceof DocumentoOutro) {
                    DocumentoOutro outro = (DocumentoOutro) documento;
                    outro.getUnidadesTransporte().add(ut);
                    mapDocumento.put(idDocumento, outro);
                }

                // A repeated unit ID replaces the map entry, so later 048 lines reach the newer
                // unit while the older one stays attached to its document.
                mapUnidadeTransporte.put(id, ut);
            }

            scanner.close();

        } catch (ParseException | NumberFormatException ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 047: "
                    + ex.getMessage());
        }
    }

    @Override
    protected void dadosUnidadesCargaTransporte(String linha) throws ParseException
    {
        try {
            //Preenche os dados
            Scanner scanner = new Scanner(linha);
            scanner.useDelimiter("\\|");
            Integer qtdCampos = GetQtdDelimiter(linha, "|") - 1;

            if (qtdCampos != 5) {
                throw new ParseException("A linha 048 possui: "
                        + qtdCampos.toString()
                        + " campos, mas é esperado 5 campos.");
            }

            while (scanner.hasNext()) {
                scanner.next(); // Campo ID
                int id           = Integer.parseInt(scanner.next());
                int idTransporte = Integer.parseInt(scanner.next());
                // Line 047 for idTransporte must come first; otherwise the line is rejected with
                // a ParseException.
                UnidadeTransporte ut = mapUnidadeTransporte.get(idTransporte);
                if (ut == null) {
                    throw new ParseException("Unidade de transporte ID = " + idTransporte
                            + " não informada na linha 047.");
                }

                UnidadeCarga uc = new UnidadeCarga();

                uc.setTipo(Util.valueToTipoUnidadeCarga(scanner.next()));
                uc.setIdentificacao(scanner.next());
                uc.setQuantidadeRateada(Util.StringToDouble(scanner.next(), Util.ST_FMT_TRES_DECIMAIS));

                // Mutates the unit already attached to its document, so the cargo unit appears
                // under that document too.
                ut.getUnidadeCarga().add(uc);

                mapUnidadeTransporte.put(idTransporte, ut);
                // Cargo units inside transport units use their own map, so an ID reused by a 049
                // line does not overwrite this entry.
                mapUnidadeCargaTransporte.put(id, uc);
            }

            scanner.close();

        } catch (ParseException | NumberFormatException ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 048: "
                    + ex.getMessage());
        }
    }

    @Override
    protected void dadosUnidadesCarga(String linha) throws ParseException
    {
        try {
            //Preenche os dados
            Scanner scanner = new Scanner(linha);
            scanner.useDelimiter("\\|");
            Integer qtdCampos = GetQtdDelimiter(linha, "|") - 1;

            if (qtdCampos != 5) {
                throw new ParseException("A linha 049 possui: "
                        + qtdCampos.toString()
                        + " campos, mas é esperado 5 campos.");
            }

            while (scanner.hasNext()) {
                scanner.next(); // Campo ID
                
                int id           = Integer.parseInt(scanner.next());
                int idDocumento  = Integer.parseInt(scanner.next());
                Object documento = mapDocumento.get(idDocumento);

                UnidadeCarga uc = new UnidadeCarga();

                uc.setTipo(Util.valueToTipoUnidadeCarga(scanner.next()));
                uc.setIdentificacao(scanner.next());
                uc.setQuantidadeRateada(Util.StringToDouble(scanner.next(), Util.ST_FMT_TRES_DECIMAIS));

                if (documento instanceof DocumentoNF) {
                    DocumentoNF nf = (DocumentoNF)documento;
                    nf.getUnidadesCarga().add(uc);
                    mapDocumento.put(idDocumento, nf);
                }

                if (documento instanceof DocumentoNFe) {
                    DocumentoNFe nfe = (DocumentoNFe) documento;
                    nfe.getUnidadesCarga().add(uc);
                    mapDocumento.put(idDocumento, nfe);
                }

                if (documento instanceof DocumentoOutro) {
                    DocumentoOutro outro = (DocumentoOutro) documento;
                    outro.getUnidadesCarga().add(uc);
                    mapDocumento.put(idDocumento, outro);
                }
                
                // Stored apart from mapUnidadeCargaTransporte; a repeated ID here replaces only
                // the earlier 049 entry.
                mapUnidadeCarga.put(id, uc);
            }

            scanner.close();

        } catch (ParseException | NumberFormatException ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 049: "
                    + ex.getMessage());
        }
    }
}
