/*
 * Builds the JCo field layout named XML_ITEM_TAB, one flat item row that a caller can pass to
 * JCO.Table or JCO.Structure to move item data to or from SAP. The class keeps no state and its
 * constructor does nothing, so each createStructure call fills a fresh JCO.MetaData through one
 * long run of addInfo calls and returns it. Fields get their index from the order of those calls.
 * Every field except INFADPROD is fixed-width character data, so amounts, rates and quantities
 * travel as text. Name prefixes such as I_, K_, L1_xx_, N1_, P1_ to P5_, Q1_ to Q5_, X_ and OIL_
 * keep the grouped blocks apart.
 */
package br.com.alnevan.sap.model;

import com.sap.mw.jco.JCO;

/**
 * Declares no fields, so instances are interchangeable and any one of them can build the layout
 * any number of times.
 */
public class StructureXML_ITEM_TAB
{

    public StructureXML_ITEM_TAB()
    {
    }

    /**
     * Returns a new MetaData on every call, so a caller that changes or extends the result does
     * not affect later calls. Each addInfo passes the name, the JCo type, then length, offset and
     * decimals; for TYPE_CHAR the length is the character width.
     */
    public JCO.MetaData createStructure()
    {
        JCO.MetaData structure = new JCO.MetaData( "XML_ITEM_TAB" );
        // These two fields take indexes 0 and 1. Any code that reads fields by index rather than
        // by name depends on the order of every call below staying as it is.
        structure.addInfo("DOCNUM", JCO.TYPE_CHAR, 10, 0, 0);
        structure.addInfo("ITMNUM", JCO.TYPE_CHAR, 6, 10, 0);

        structure.addInfo("NITEM", JCO.TYPE_CHAR, 3, 6, 0);

        // Product identification and commercial values follow. Monetary fields are character
        // fields of 15 or 16 characters (VPROD 16, VFRETE 15), so callers set and read them as
        // strings no wider than that.
        structure.addInfo("CPROD", JCO.TYPE_CHAR, 18, 0, 0);
        structure.addInfo("CEAN", JCO.TYPE_CHAR, 18, 0, 0);
        structure.addInfo("XPROD", JCO.TYPE_CHAR, 60, 0, 0);
        structure.addInfo("NCM", JCO.TYPE_CHAR, 16, 0, 0);
        structure.addInfo("EXTIPI", JCO.TYPE_CHAR, 3, 0, 0);
        structure.addInfo("GENERO", JCO.TYPE_CHAR, 2, 0, 0);
        structure.addInfo("CFOP", JCO.TYPE_CHAR, 10, 0, 0);
        structure.addInfo("UTRIB", JCO.TYPE_CHAR, 3, 0, 0);
        structure.addInfo("UCOM", JCO.TYPE_CHAR, 6, 0, 0);
        structure.addInfo("QTRIB", JCO.TYPE_CHAR, 13, 0, 0);
        structure.addInfo("QCOM", JCO.TYPE_CHAR, 13, 0, 0);
        structure.addInfo("VPROD", JCO.TYPE_CHAR, 16, 0, 0);
        structure.addInfo("VFRETE", JCO.TYPE_CHAR, 15, 0, 0);
        structure.addInfo("VSEG", JCO.TYPE_CHAR, 15, 0, 0);
        structure.addInfo("VDESC", JCO.TYPE_CHAR, 15, 0, 0);
        structure.addInfo("VUNCOM", JCO.TYPE_CHAR, 16, 0, 0);
        structure.addInfo("CEANTRIB", JCO.TYPE_CHAR, 14, 0, 0);
        structure.addInfo("VUNTRIB", JCO.TYPE_CHAR, 15, 0, 0);

        /*DI*/
        structure.addInfo("NDI", JCO.TYPE_CHAR, 10, 0, 0);
        // The import block mixes 10-character fields (NDI, DDI, DDESEMB) with 60-character
        // free-text fields (XLOCDESEMB, CEXPORTADOR, CFABRICANTE). NADICAO and NSEQADIC are 3
        // characters each.
        structure.addInfo("DDI", JCO.TYPE_CHAR, 10, 0, 0);
        structure.addInfo("XLOCDESEMB", JCO.TYPE_CHAR, 60, 0, 0);
        structure.addInfo("UFDESEMB", JCO.TYPE_CHAR, 2, 0, 0);
        structure.addInfo("DDESEMB", JCO.TYPE_CHAR, 10, 0, 0);
        structure.addInfo("CEXPORTADOR", JCO.TYPE_CHAR, 60, 0, 0);
        structure.addInfo("NADICAO", JCO.TYPE_CHAR, 3, 0, 0);
        structure.addInfo("NSEQADIC", JCO.TYPE_CHAR, 3, 0, 0);
        structure.addInfo("CFABRICANTE", JCO.TYPE_CHAR, 60, 0, 0);
        structure.addInfo("VDESCDI", JCO.TYPE_CHAR, 15, 0, 0);
        /*FIM DI*/

        /*VEICULOS NOVOS*/
        structure.addInfo("I_TPOP", JCO.TYPE_CHAR, 15, 0, 0);
        // Every vehicle field carries the I_ prefix, which keeps I_NSERIE apart from K_NSERIE in
        // the next block. Within one MetaData a lookup by name can reach only one field of a given
        // name, so names must stay unique.
        structure.addInfo("I_CHASSI", JCO.TYPE_CHAR, 17, 0, 0);
        structure.addInfo("I_COR", JCO.TYPE_CHAR, 4, 0, 0);
        structure.addInfo("I_XCOR", JCO.TYPE_CHAR, 40, 0, 0);
        structure.addInfo("I_POT", JCO.TYPE_CHAR, 4, 0, 0);
        structure.addInfo("I_CM3", JCO.TYPE_CHAR, 4, 0, 0);
        structure.addInfo("I_PESOL", JCO.TYPE_CHAR, 9, 0, 0);
        structure.addInfo("I_PESOB", JCO.TYPE_CHAR, 9, 0, 0);
        structure.addInfo("I_NSERIE", JCO.TYPE_CHAR, 9, 0, 0);
        structure.addInfo("I_TPCOMB", JCO.TYPE_CHAR, 8, 0, 0);
        structure.addInfo("I_NMOTOR", JCO.TYPE_CHAR, 21, 0, 0);
        structure.addInfo("I_CMKG", JCO.TYPE_CHAR, 9, 0, 0);
        structure.addInfo("I_DIST", JCO.TYPE_CHAR, 4, 0, 0);
        structure.addInfo("I_RENAVAM", JCO.TYPE_CHAR, 9, 0, 0);
        structure.addInfo("I_ANOMOD", JCO.TYPE_CHAR, 4, 0, 0);
        structure.addInfo("I_ANOFAB", JCO.TYPE_CHAR, 4, 0, 0);
        structure.addInfo("I_TPPINT", JCO.TYPE_CHAR, 1, 0, 0);
        structure.addInfo("I_TPVEIC", JCO.TYPE_CHAR, 2, 0, 0);
        structure.addInfo("I_ESPVEIC", JCO.TYPE_CHAR, 1, 0, 0);
        structure.addInfo("I_VIN", JCO.TYPE_CHAR, 1, 0, 0);
        structure.addInfo("I_CONDVEIC", JCO.TYPE_CHAR, 1, 0, 0);
        structure.addInfo("I_CMOD", JCO.TYPE_CHAR, 6, 0, 0);
        /*FIM VEICULO NOVO*/

        /*ARMAMENTO*/
        structure.addInfo("K_TPARMA", JCO.TYPE_CHAR, 1, 0, 0);
        // At 256 characters, K_DESCR is the widest fixed field in the layout. The rest of the K_
        // block is a one-character field and two 9-character fields.
        structure.addInfo("K_NSERIE", JCO.TYPE_CHAR, 9, 0, 0);
        structure.addInfo("K_NCANO", JCO.TYPE_CHAR, 9, 0, 0);
        structure.addInfo("K_DESCR", JCO.TYPE_CHAR, 256, 0, 0);
        /*FIM ARMAMENTO*/

        /*DADOS POR PRODUTO - ICMS*/
        structure.addInfo("L1_ICMS", JCO.TYPE_CHAR, 1, 0, 0); /*AUXILIAR - SOMENTE EXIBIR UMA CST OU DEU*/
        // ICMS data is one flat run of columns per L1 variant (00, 10, 20, 30, 40, 51, 60, 70 and
        // 90), not a nested structure. Each row therefore reserves space for every variant, even
        // when the other variants stay blank.
        structure.addInfo("L1_00_ORIG", JCO.TYPE_CHAR, 1, 0, 0);
        structure.addInfo("L1_00_CST", JCO.TYPE_CHAR, 3, 0, 0);
        structure.addInfo("L1_00_MODBC", JCO.TYPE_CHAR, 1, 0, 0);
        structure.addInfo("L1_00_VBC", JCO.TYPE_CHAR, 15, 0, 0);
        structure.addInfo("L1_00_PICMS", JCO.TYPE_CHAR, 6, 0, 0);
        structure.addInfo("L1_00_VICMS", JCO.TYPE_CHAR, 15, 0, 0);

        // Variant 10 repeats the six fields of variant 00 and adds six fields ending in ST, twelve
        // in all. PICMS and PICMSST are 6 characters wide, while PMVAST and PREDBCST are 5.
        structure.addInfo("L1_10_ORIG", JCO.TYPE_CHAR, 1, 0, 0);
        structure.addInfo("L1_10_CST", JCO.TYPE_CHAR, 3, 0, 0);
        structure.addInfo("L1_10_MODBC", JCO.TYPE_CHAR, 1, 0, 0);
        structure.addInfo("L1_10_VBC", JCO.TYPE_CHAR, 15, 0, 0);
        structure.addInfo("L1_10_PICMS", JCO.TYPE_CHAR, 6, 0, 0);
        structure.addInfo("L1_10_VICMS", JCO.TYPE_CHAR, 15, 0, 0);
        structure.addInfo("L1_10_MODBCST", JCO.TYPE_CHAR, 1, 0, 0);
        structure.addInfo("L1_10_PMVAST", JCO.TYPE_CHAR, 5, 0, 0);
        structure.addInfo("L1_10_PREDBCST", JCO.TYPE_CHAR, 5, 0, 0);
        structure.addInfo("L1_10_VBCST", JCO.TYPE_CHAR, 15, 0, 0);
        structure.addInfo("L1_10_PICMSST", JCO.TYPE_CHAR, 6, 0, 0);
        structure.addInfo("L1_10_VICMSST", JCO.TYPE_CHAR, 15, 0, 0);

        // Variants 20 and 51 share one seven-field shape: the variant 00 fields plus a 5-character
        // PREDBC placed before VBC.
        structure.addInfo("L1_20_ORIG", JCO.TYPE_CHAR, 1, 0, 0);
        structure.addInfo("L1_20_CST", JCO.TYPE_CHAR, 3, 0, 0);
        structure.addInfo("L1_20_MODBC", JCO.TYPE_CHAR, 1, 0, 0);
        structure.addInfo("L1_20_PREDBC", JCO.TYPE_CHAR, 5, 0, 0);
        structure.addInfo("L1_20_VBC", JCO.TYPE_CHAR, 15, 0, 0);
        structure.addInfo("L1_20_PICMS", JCO.TYPE_CHAR, 6, 0, 0);
        structure.addInfo("L1_20_VICMS", JCO.TYPE_CHAR, 15, 0, 0);

        // Variant 30 has no MODBC, VBC, PICMS or VICMS. It holds only ORIG, CST and the six ST
        // fields, eight fields in total.
        structure.addInfo("L1_30_ORIG", JCO.TYPE_CHAR, 1, 0, 0);
        structure.addInfo("L1_30_CST", JCO.TYPE_CHAR, 3, 0, 0);
        structure.addInfo("L1_30_MODBCST", JCO.TYPE_CHAR, 1, 0, 0);
        structure.addInfo("L1_30_PMVAST", JCO.TYPE_CHAR, 5, 0, 0);
        structure.addInfo("L1_30_PREDBCST", JCO.TYPE_CHAR, 5, 0, 0);
        structure.addInfo("L1_30_VBCST", JCO.TYPE_CHAR, 15, 0, 0);
        structure.addInfo("L1_30_PICMSST", JCO.TYPE_CHAR, 6, 0, 0);
        structure.addInfo("L1_30_VICMSST", JCO.TYPE_CHAR, 15, 0, 0);

        // Variant 40 holds only origin and CST. Its CST is declared 2 characters wide, against 3
        // in the other L1 variants, so a value written here must fit in two characters.
        structure.addInfo("L1_40_ORIG", JCO.TYPE_CHAR, 1, 0, 0);
        structure.addInfo("L1_40_CST", JCO.TYPE_CHAR, 2, 0, 0);

        structure.addInfo("L1_51_ORIG", JCO.TYPE_CHAR, 1, 0, 0);
        structure.addInfo("L1_51_CST", JCO.TYPE_CHAR, 3, 0, 0);
        structure.addInfo("L1_51_MODBC", JCO.TYPE_CHAR, 1, 0, 0);
        structure.addInfo("L1_51_PREDBC", JCO.TYPE_CHAR, 5, 0, 0);
        structure.addInfo("L1_51_VBC", JCO.TYPE_CHAR, 15, 0, 0);
        structure.addInfo("L1_51_PICMS", JCO.TYPE_CHAR, 6, 0, 0);
        structure.addInfo("L1_51_VICMS", JCO.TYPE_CHAR, 15, 0, 0);

        // Variant 60 carries ORIG, CST and just two ST values, VBCST and VICMSST.
        structure.addInfo("L1_60_ORIG", JCO.TYPE_CHAR, 1, 0, 0);
        structure.addInfo("L1_60_CST", JCO.TYPE_CHAR, 3, 0, 0);
        structure.addInfo("L1_60_VBCST", JCO.TYPE_CHAR, 15, 0, 0);
        structure.addInfo("L1_60_VICMSST", JCO.TYPE_CHAR, 15, 0, 0);

        // Variants 70 and 90 each declare thirteen fields: ORIG, CST, MODBC, PREDBC, VBC, PICMS,
        // VICMS and the six ST fields. Both use the same widths, so code for one can address the
        // other by changing the variant number.
        structure.addInfo("L1_70_ORIG", JCO.TYPE_CHAR, 1, 0, 0);
        structure.addInfo("L1_70_CST", JCO.TYPE_CHAR, 3, 0, 0);
        structure.addInfo("L1_70_MODBC", JCO.TYPE_CHAR, 1, 0, 0);
        structure.addInfo("L1_70_PREDBC", JCO.TYPE_CHAR, 5, 0, 0);
        structure.addInfo("L1_70_VBC", JCO.TYPE_CHAR, 15, 0, 0);
        structure.addInfo("L1_70_PICMS", JCO.TYPE_CHAR, 6, 0, 0);
        structure.addInfo("L1_70_VICMS", JCO.TYPE_CHAR, 15, 0, 0);
        structure.addInfo("L1_70_MODBCST", JCO.TYPE_CHAR, 1, 0, 0);
        structure.addInfo("L1_70_PMVAST", JCO.TYPE_CHAR, 5, 0, 0);
        structure.addInfo("L1_70_PREDBCST", JCO.TYPE_CHAR, 5, 0, 0);
        structure.addInfo("L1_70_VBCST", JCO.TYPE_CHAR, 15, 0, 0);
        structure.addInfo("L1_70_PICMSST", JCO.TYPE_CHAR, 6, 0, 0);
        structure.addInfo("L1_70_VICMSST", JCO.TYPE_CHAR, 15, 0, 0);

        structure.addInfo("L1_90_ORIG", JCO.TYPE_CHAR, 1, 0, 0);
        structure.addInfo("L1_90_CST", JCO.TYPE_CHAR, 3, 0, 0);
        structure.addInfo("L1_90_MODBC", JCO.TYPE_CHAR, 1, 0, 0);
        structure.addInfo("L1_90_PREDBC", JCO.TYPE_CHAR, 5, 0, 0);
        structure.addInfo("L1_90_VBC", JCO.TYPE_CHAR, 15, 0, 0);
        structure.addInfo("L1_90_PICMS", JCO.TYPE_CHAR, 6, 0, 0);
        structure.addInfo("L1_90_VICMS", JCO.TYPE_CHAR, 15, 0, 0);
        structure.addInfo("L1_90_MODBCST", JCO.TYPE_CHAR, 1, 0, 0);
        structure.addInfo("L1_90_PMVAST", JCO.TYPE_CHAR, 5, 0, 0);
        structure.addInfo("L1_90_PREDBCST", JCO.TYPE_CHAR, 5, 0, 0);
        structure.addInfo("L1_90_VBCST", JCO.TYPE_CHAR, 15, 0, 0);
        structure.addInfo("L1_90_PICMSST", JCO.TYPE_CHAR, 6, 0, 0);
        structure.addInfo("L1_90_VICMSST", JCO.TYPE_CHAR, 15, 0, 0);
        /*DADOS POR PRODUTO - FIM ICMS*/

        /*IMPOSTOS - GRUPO IPI*/
        structure.addInfo("N_IPI", JCO.TYPE_CHAR, 1, 0, 2); /*AUXILIAR - SOMENTE EXIBIR UMA CST OU DEU*/
        // These N_ fields sit before both the N1_ and the N2_ groups, so they apply whichever of
        // those two groups is filled.
        structure.addInfo("N_CLENQ", JCO.TYPE_CHAR, 5, 0, 0); //5n Fixed
        structure.addInfo("N_CNPJPROD", JCO.TYPE_CHAR, 16, 0, 0);
        structure.addInfo("N_CSELO", JCO.TYPE_CHAR, 60, 0, 0);
        structure.addInfo("N_QSELO", JCO.TYPE_CHAR, 12, 0, 0);
        structure.addInfo("N_CENQ", JCO.TYPE_CHAR, 3, 0, 0); //3n Fixed

        /*IMPOSTOS - IPI TRIBUTADO*/
        structure.addInfo("N1_CST", JCO.TYPE_CHAR, 2, 0, 0);  //2n Fixed
        structure.addInfo("N1_VBC", JCO.TYPE_CHAR, 15, 0, 0);
        structure.addInfo("N1_QUNID", JCO.TYPE_CHAR, 15, 0, 0);
        structure.addInfo("N1_VUNID", JCO.TYPE_CHAR, 15, 0, 0);
        structure.addInfo("N1_PIPI", JCO.TYPE_CHAR, 6, 0, 0);
        structure.addInfo("N1_VIPI", JCO.TYPE_CHAR, 15, 0, 0);

        /*IMPOSTOS - IPI NÃO TRIBUTADO*/
        structure.addInfo("N2_CST", JCO.TYPE_CHAR, 2, 0, 0); //2n Fixed
        /*IMPOSTOS - FIM IPI*/

        /*IMPOSTOS - IMPOSTO DE IMPORTAÇÃO*/
        structure.addInfo("O_II", JCO.TYPE_CHAR, 1, 0, 0); /*AUXILIAR - SOMENTE EXIBIR UMA CST OU DEU*/
        // Four 15-character values follow the one-character O_II marker.
        structure.addInfo("O_VBC", JCO.TYPE_CHAR, 15, 0, 0);
        structure.addInfo("O_VDESPADU", JCO.TYPE_CHAR, 15, 0, 0);
        structure.addInfo("O_VII", JCO.TYPE_CHAR, 15, 0, 0);
        structure.addInfo("O_VIOF", JCO.TYPE_CHAR, 15, 0, 0);
        /*IMPOSTOS - IMPOSTO DE IMPORTAÇÃO*/

        /*IMPOSTOS - PIS GERAL (1 CASO A 5)*/
        structure.addInfo("P_PIS", JCO.TYPE_CHAR, 1, 0, 0); /*AUXILIAR - SOMENTE EXIBIR UMA CST OU DEU*/
        // P1 to P4 each begin with a 2-character CST. P5 declares no CST, so code that reads a CST
        // for every case has none to read for P5.
        structure.addInfo("P1_CST", JCO.TYPE_CHAR, 2, 0, 0); //2n Fixed
        structure.addInfo("P1_VBC", JCO.TYPE_CHAR, 15, 0, 0);
        structure.addInfo("P1_PPIS", JCO.TYPE_CHAR, 6, 0, 0);
        structure.addInfo("P1_VPIS", JCO.TYPE_CHAR, 15, 0, 0);

        structure.addInfo("P2_CST", JCO.TYPE_CHAR, 2, 0, 0); //2n Fixed
        structure.addInfo("P2_QBCPROD", JCO.TYPE_CHAR, 15, 0, 0);
        structure.addInfo("P2_VALIQPROD", JCO.TYPE_CHAR, 15, 0, 0);
        structure.addInfo("P2_VPIS", JCO.TYPE_CHAR, 15, 0, 0);

        // P3 declares a CST and nothing else.
        structure.addInfo("P3_CST", JCO.TYPE_CHAR, 2, 0, 0); //2n Fixed

        structure.addInfo("P4_CST", JCO.TYPE_CHAR, 2, 0, 0); //2n Fixed
        // P4 combines the VBC and PPIS pair used by P1 with the QBCPROD and VALIQPROD pair used by
        // P2, and ends with VPIS.
        structure.addInfo("P4_VBC", JCO.TYPE_CHAR, 15, 0, 0);
        structure.addInfo("P4_PPIS", JCO.TYPE_CHAR, 6, 0, 0);
        structure.addInfo("P4_QBCPROD", JCO.TYPE_CHAR, 15, 0, 0);
        structure.addInfo("P4_VALIQPROD", JCO.TYPE_CHAR, 15, 0, 0);
        structure.addInfo("P4_VPIS", JCO.TYPE_CHAR, 15, 0, 0);

        structure.addInfo("P5_VBC", JCO.TYPE_CHAR, 15, 0, 0);
        structure.addInfo("P5_PPIS", JCO.TYPE_CHAR, 6, 0, 0);
        structure.addInfo("P5_QBCPROD", JCO.TYPE_CHAR, 15, 0, 0);
        structure.addInfo("P5_VALIQPROD", JCO.TYPE_CHAR, 15, 0, 0);
        structure.addInfo("P5_VPIS", JCO.TYPE_CHAR, 15, 0, 0);
        /*IMPOSTOS - PIS GERAL (1 CASO A 5) */

        /*IMPOSTOS - COFINS GERAL (1 CASO A 5)*/
        structure.addInfo("Q_COFINS", JCO.TYPE_CHAR, 1, 0, 0); /*AUXILIAR - SOMENTE EXIBIR UMA CST OU DEU*/
        // The COFINS block mirrors the PIS block case for case, with Q for P and COFINS for PIS.
        // Q4's quantity field is spelled Q4_BCPROD, so name-based access must use exactly that
        // name.
        structure.addInfo("Q1_CST", JCO.TYPE_CHAR, 2, 0, 0); //2n Fixed
        structure.addInfo("Q1_VBC", JCO.TYPE_CHAR, 15, 0, 0);
        structure.addInfo("Q1_PCOFINS", JCO.TYPE_CHAR, 6, 0, 0);
        structure.addInfo("Q1_VCOFINS", JCO.TYPE_CHAR, 15, 0, 0);

        structure.addInfo("Q2_CST", JCO.TYPE_CHAR, 2, 0, 0); //2n Fixed
        structure.addInfo("Q2_QBCPROD", JCO.TYPE_CHAR, 15, 0, 0);
        structure.addInfo("Q2_VALIQPROD", JCO.TYPE_CHAR, 15, 0, 0);
        structure.addInfo("Q2_VCOFINS", JCO.TYPE_CHAR, 15, 0, 0);

        structure.addInfo("Q3_CST", JCO.TYPE_CHAR, 2, 0, 0); //2n Fixed

        structure.addInfo("Q4_CST", JCO.TYPE_CHAR, 2, 0, 0); //2n Fixed
        structure.addInfo("Q4_VBC", JCO.TYPE_CHAR, 15, 0, 0);
        structure.addInfo("Q4_PCOFINS", JCO.TYPE_CHAR, 6, 0, 0);
        structure.addInfo("Q4_BCPROD", JCO.TYPE_CHAR, 15, 0, 0);
        structure.addInfo("Q4_VALIQPROD", JCO.TYPE_CHAR, 15, 0, 0);
        structure.addInfo("Q4_VCOFINS", JCO.TYPE_CHAR, 15, 0, 0);

        structure.addInfo("Q5_VBC", JCO.TYPE_CHAR, 15, 0, 0);
        structure.addInfo("Q5_PCOFINS", JCO.TYPE_CHAR, 6, 0, 0);
        structure.addInfo("Q5_QBCPROD", JCO.TYPE_CHAR, 15, 0, 0);
        structure.addInfo("Q5_VALIQPROD", JCO.TYPE_CHAR, 15, 0, 0);
        structure.addInfo("Q5_VCOFINS", JCO.TYPE_CHAR, 15, 0, 0);
        /*IMPOSTOS - COFINS GERAL (1 CASO A 5) */

        /*IMPSSTOS - I S S Q N*/
        structure.addInfo("X_VBC", JCO.TYPE_CHAR, 15, 0, 0);
        structure.addInfo("X_VALIQ", JCO.TYPE_CHAR, 6, 0, 0);
        structure.addInfo("X_VISSQN", JCO.TYPE_CHAR, 15, 0, 0);
        structure.addInfo("X_CMUNFG", JCO.TYPE_CHAR, 7, 0, 0);
        structure.addInfo("X_CLISTSERV", JCO.TYPE_CHAR, 4, 0, 0);
        /*IMPOSTOS - FIM I S S Q N*/

        structure.addInfo("INFADPROD", JCO.TYPE_STRING, 0, 0, 0);

        /*COMBUSTIVEIS LIQUIDOS*/
        structure.addInfo("OIL_CPRODANP", JCO.TYPE_CHAR, 9, 0, 0);
        structure.addInfo("OIL_CODIF", JCO.TYPE_CHAR, 21, 0, 0);
        structure.addInfo("OIL_GTEMP", JCO.TYPE_CHAR, 12, 0, 0);
        structure.addInfo("OIL_QBCPROD", JCO.TYPE_CHAR, 12, 0, 0);
        structure.addInfo("OIL_VALIGPROD", JCO.TYPE_CHAR, 11, 0, 0);
        structure.addInfo("OIL_VCIDE", JCO.TYPE_CHAR, 13, 0, 0);

        structure.addInfo("OIL_VBCICMS", JCO.TYPE_CHAR, 13, 0, 0);
        structure.addInfo("OIL_VICMS", JCO.TYPE_CHAR, 13, 0, 0);
        structure.addInfo("OIL_VBCICMSST", JCO.TYPE_CHAR, 13, 0, 0);
        structure.addInfo("OIL_VCICMSST", JCO.TYPE_CHAR, 13, 0, 0);
        structure.addInfo("OIL_VBCICMSSTDEST", JCO.TYPE_CHAR, 13, 0, 0);
        structure.addInfo("OIL_VICMSSTDEST", JCO.TYPE_CHAR, 13, 0, 0);
        structure.addInfo("OIL_VBCICMSSTCONS", JCO.TYPE_CHAR, 13, 0, 0);
        structure.addInfo("OIL_VICMSSTCONS", JCO.TYPE_CHAR, 13, 0, 0);
        // OIL_UFCONS is added last, so its index is one less than the field count of the returned
        // metadata.
        structure.addInfo("OIL_UFCONS", JCO.TYPE_CHAR, 2, 0, 0);
        /*FIM COMBUSTIVEIS LIQUIDOS */

        return structure;
    }
}
