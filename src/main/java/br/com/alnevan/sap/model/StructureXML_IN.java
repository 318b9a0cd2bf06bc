/*
 * Builds the metadata for the XML_IN record, the type named by FunctionFactory's XML_IN import
 * parameter, as 168 fields added in a fixed order. Every field except INFCOMP is fixed-width
 * character data, so dates, codes and amounts all travel as text. Whoever fills the record must
 * format each of those values to fit its width. Fields that share a prefix sit together, such as
 * C_/C1_, D_, E_/E1_, F_, G_, S1_ to S3_ and T_ to T5_. Each call returns a new MetaData object.
 */
package br.com.alnevan.sap.model;

import com.sap.mw.jco.JCO;

public class StructureXML_IN {
	public JCO.MetaData createStructure() {
		JCO.MetaData p_m = new JCO.MetaData("XML_IN");

		// Header fields come first, with no prefix. ID is the widest at 44 characters, and eight
		// of them are one character wide.
		p_m.addInfo("DOCNUM", JCO.TYPE_CHAR,10, 0, 0);
		p_m.addInfo("LOGSYS", JCO.TYPE_CHAR,10, 0, 0);
		p_m.addInfo("WAERS", JCO.TYPE_CHAR,5, 0, 0);
		p_m.addInfo("VERSION", JCO.TYPE_CHAR,4, 0, 0);
		p_m.addInfo("ID", JCO.TYPE_CHAR,44, 0, 0);
		p_m.addInfo("CUF", JCO.TYPE_CHAR,2, 0, 0);
		p_m.addInfo("CNF", JCO.TYPE_CHAR,9, 0, 0);
		p_m.addInfo("NATOP", JCO.TYPE_CHAR,60, 0, 0);
		p_m.addInfo("INDPAG", JCO.TYPE_CHAR,1, 0, 0);
		p_m.addInfo("MOD", JCO.TYPE_CHAR,2, 0, 0);
		p_m.addInfo("SERIE", JCO.TYPE_CHAR,3, 0, 0);
		p_m.addInfo("NNF", JCO.TYPE_CHAR,9, 0, 0);
		p_m.addInfo("DEMI", JCO.TYPE_CHAR,10, 0, 0);
		p_m.addInfo("DSAIENT", JCO.TYPE_CHAR,10, 0, 0);
		p_m.addInfo("TPNF", JCO.TYPE_CHAR,1, 0, 0);
		p_m.addInfo("CMUNFG", JCO.TYPE_CHAR,7, 0, 0);
		p_m.addInfo("TPIMP", JCO.TYPE_CHAR,1, 0, 0);
		p_m.addInfo("TPEMIS", JCO.TYPE_CHAR,1, 0, 0);
		p_m.addInfo("CDV", JCO.TYPE_CHAR,1, 0, 0);
		p_m.addInfo("TPAMB", JCO.TYPE_CHAR,1, 0, 0);
		p_m.addInfo("FINNFE", JCO.TYPE_CHAR,1, 0, 0);
		p_m.addInfo("PROCEMI", JCO.TYPE_CHAR,1, 0, 0);
		p_m.addInfo("VERPROC", JCO.TYPE_CHAR,20, 0, 0);
		p_m.addInfo("ALTER_REGIO", JCO.TYPE_CHAR,3, 0, 0);
		// The C_ and C1_ fields form one group of 18. The C1_, E1_, F_ and G_ groups each repeat
		// XLGR, NRO, XCPL, XBAIRRO, CMUN, XMUN and UF, with widths 60, 10, 60, 40, 7, 60 and 3.
		p_m.addInfo("C_CNPJ", JCO.TYPE_CHAR,16, 0, 0);
		p_m.addInfo("C_XNOME", JCO.TYPE_CHAR,60, 0, 0);
		p_m.addInfo("C_XFANT", JCO.TYPE_CHAR,30, 0, 0);
		p_m.addInfo("C1_XLGR", JCO.TYPE_CHAR,60, 0, 0);
		p_m.addInfo("C1_NRO", JCO.TYPE_CHAR,10, 0, 0);
		p_m.addInfo("C1_XCPL", JCO.TYPE_CHAR,60, 0, 0);
		p_m.addInfo("C1_XBAIRRO", JCO.TYPE_CHAR,40, 0, 0);
		p_m.addInfo("C1_CMUN", JCO.TYPE_CHAR,7, 0, 0);
		p_m.addInfo("C1_XMUN", JCO.TYPE_CHAR,60, 0, 0);
		p_m.addInfo("C1_UF", JCO.TYPE_CHAR,3, 0, 0);
		p_m.addInfo("C1_CEP", JCO.TYPE_CHAR,10, 0, 0);
		p_m.addInfo("C1_CPAIS", JCO.TYPE_CHAR,4, 0, 0);
		p_m.addInfo("C1_XPAIS", JCO.TYPE_CHAR,15, 0, 0);
		p_m.addInfo("C1_FONE", JCO.TYPE_CHAR,30, 0, 0);
		p_m.addInfo("C1_IE", JCO.TYPE_CHAR,18, 0, 0);
		p_m.addInfo("C1_IEST", JCO.TYPE_CHAR,18, 0, 0);
		p_m.addInfo("C1_IM", JCO.TYPE_CHAR,20, 0, 0);
		p_m.addInfo("C1_CNAE", JCO.TYPE_CHAR,7, 0, 0);
		// A one-character field opens several groups: AVULSA before the D_ fields, and likewise
		// ENTREGA before G_, COBR before NFAT and COMEX before UFEMBARQ.
		p_m.addInfo("AVULSA", JCO.TYPE_CHAR,1, 0, 0);
		p_m.addInfo("D_CNPJ", JCO.TYPE_CHAR,16, 0, 0);
		p_m.addInfo("D_XORGAO", JCO.TYPE_CHAR,60, 0, 0);
		p_m.addInfo("D_MATR", JCO.TYPE_CHAR,60, 0, 0);
		p_m.addInfo("D_XAGENTE", JCO.TYPE_CHAR,60, 0, 0);
		p_m.addInfo("D_FONE", JCO.TYPE_CHAR,30, 0, 0);
		p_m.addInfo("D_UF", JCO.TYPE_CHAR,3, 0, 0);
		p_m.addInfo("D_NDAR", JCO.TYPE_CHAR,60, 0, 0);
		p_m.addInfo("D_DEMI", JCO.TYPE_CHAR,10, 0, 0);
		p_m.addInfo("D_VDAR", JCO.TYPE_CHAR,7, 0, 0);
		p_m.addInfo("D_REPEMI", JCO.TYPE_CHAR,60, 0, 0);
		p_m.addInfo("D_PAG", JCO.TYPE_CHAR,10, 0, 0);
		// Both E_CNPJ and E_CPF are present, at 16 and 11 characters, and the T1_ group repeats
		// this pair with the same widths.
		p_m.addInfo("E_CNPJ", JCO.TYPE_CHAR,16, 0, 0);
		p_m.addInfo("E_CPF", JCO.TYPE_CHAR,11, 0, 0);
		p_m.addInfo("E_XNOME", JCO.TYPE_CHAR,60, 0, 0);
		p_m.addInfo("E1_XLGR", JCO.TYPE_CHAR,60, 0, 0);
		p_m.addInfo("E1_NRO", JCO.TYPE_CHAR,10, 0, 0);
		p_m.addInfo("E1_XCPL", JCO.TYPE_CHAR,60, 0, 0);
		p_m.addInfo("E1_XBAIRRO", JCO.TYPE_CHAR,40, 0, 0);
		p_m.addInfo("E1_CMUN", JCO.TYPE_CHAR,7, 0, 0);
		p_m.addInfo("E1_XMUN", JCO.TYPE_CHAR,60, 0, 0);
		p_m.addInfo("E1_UF", JCO.TYPE_CHAR,3, 0, 0);
		p_m.addInfo("E1_CEP", JCO.TYPE_CHAR,10, 0, 0);
		p_m.addInfo("E1_CPAIS", JCO.TYPE_CHAR,4, 0, 0);
		p_m.addInfo("E1_XPAIS", JCO.TYPE_CHAR,15, 0, 0);
		p_m.addInfo("E1_FONE", JCO.TYPE_CHAR,30, 0, 0);
		p_m.addInfo("E1_IE", JCO.TYPE_CHAR,18, 0, 0);
		p_m.addInfo("E1_ISUF", JCO.TYPE_CHAR,9, 0, 0);
		// F_RETIRADA opens the F_ group but is 60 characters wide, unlike the one-character
		// ENTREGA that opens the G_ group.
		p_m.addInfo("F_RETIRADA", JCO.TYPE_CHAR,60, 0, 0);
		p_m.addInfo("F_CNPJ", JCO.TYPE_CHAR,16, 0, 0);
		p_m.addInfo("F_XLGR", JCO.TYPE_CHAR,60, 0, 0);
		p_m.addInfo("F_NRO", JCO.TYPE_CHAR,10, 0, 0);
		p_m.addInfo("F_XCPL", JCO.TYPE_CHAR,60, 0, 0);
		p_m.addInfo("F_XBAIRRO", JCO.TYPE_CHAR,40, 0, 0);
		p_m.addInfo("F_CMUN", JCO.TYPE_CHAR,7, 0, 0);
		p_m.addInfo("F_XMUN", JCO.TYPE_CHAR,60, 0, 0);
		p_m.addInfo("F_UF", JCO.TYPE_CHAR,3, 0, 0);
		p_m.addInfo("ENTREGA", JCO.TYPE_CHAR,1, 0, 0);
		p_m.addInfo("G_CNPJ", JCO.TYPE_CHAR,16, 0, 0);
		p_m.addInfo("G_XLGR", JCO.TYPE_CHAR,60, 0, 0);
		p_m.addInfo("G_NRO", JCO.TYPE_CHAR,10, 0, 0);
		p_m.addInfo("G_XCPL", JCO.TYPE_CHAR,60, 0, 0);
		p_m.addInfo("G_XBAIRRO", JCO.TYPE_CHAR,40, 0, 0);
		p_m.addInfo("G_CMUN", JCO.TYPE_CHAR,7, 0, 0);
		p_m.addInfo("G_XMUN", JCO.TYPE_CHAR,60, 0, 0);
		p_m.addInfo("G_UF", JCO.TYPE_CHAR,3, 0, 0);
		// S1_ (14 fields), S2_ (5) and S3_ (7) are all 12 characters wide, so any amount written
		// into them has to fit in 12 characters of text.
		p_m.addInfo("S1_VBC", JCO.TYPE_CHAR,12, 0, 0);
		p_m.addInfo("S1_VICMS", JCO.TYPE_CHAR,12, 0, 0);
		p_m.addInfo("S1_VBCST", JCO.TYPE_CHAR,12, 0, 0);
		p_m.addInfo("S1_VST", JCO.TYPE_CHAR,12, 0, 0);
		p_m.addInfo("S1_VPROD", JCO.TYPE_CHAR,12, 0, 0);
		p_m.addInfo("S1_VFRETE", JCO.TYPE_CHAR,12, 0, 0);
		p_m.addInfo("S1_VSEG", JCO.TYPE_CHAR,12, 0, 0);
		p_m.addInfo("S1_VDESC", JCO.TYPE_CHAR,12, 0, 0);
		p_m.addInfo("S1_VII", JCO.TYPE_CHAR,12, 0, 0);
		p_m.addInfo("S1_VIPI", JCO.TYPE_CHAR,12, 0, 0);
		p_m.addInfo("S1_VPIS", JCO.TYPE_CHAR,12, 0, 0);
		p_m.addInfo("S1_VCOFINS", JCO.TYPE_CHAR,12, 0, 0);
		p_m.addInfo("S1_VOUTRO", JCO.TYPE_CHAR,12, 0, 0);
		p_m.addInfo("S1_VNF", JCO.TYPE_CHAR,12, 0, 0);
		p_m.addInfo("S2_VSERV", JCO.TYPE_CHAR,12, 0, 0);
		p_m.addInfo("S2_VBC", JCO.TYPE_CHAR,12, 0, 0);
		p_m.addInfo("S2_VISS", JCO.TYPE_CHAR,12, 0, 0);
		p_m.addInfo("S2_VPISISS", JCO.TYPE_CHAR,12, 0, 0);
		p_m.addInfo("S2_VCONFINSISS", JCO.TYPE_CHAR,12, 0, 0);
		p_m.addInfo("S3_VRETPIS", JCO.TYPE_CHAR,12, 0, 0);
		p_m.addInfo("S3_VRETCOFINS", JCO.TYPE_CHAR,12, 0, 0);
		p_m.addInfo("S3_VRETCSLL", JCO.TYPE_CHAR,12, 0, 0);
		p_m.addInfo("S3_VBCIRRF", JCO.TYPE_CHAR,12, 0, 0);
		p_m.addInfo("S3_VIRRF", JCO.TYPE_CHAR,12, 0, 0);
		p_m.addInfo("S3_VBCRETPREV", JCO.TYPE_CHAR,12, 0, 0);
		p_m.addInfo("S3_VRETPREV", JCO.TYPE_CHAR,12, 0, 0);
		// The T groups come in the order T_, T1_, T5_, T2_, T3_, T4_. Anything that reads these
		// fields by position follows that order, not the numbering.
		p_m.addInfo("T_MODFRETE", JCO.TYPE_CHAR,1, 0, 0);
		p_m.addInfo("T1_CNPJ", JCO.TYPE_CHAR,16, 0, 0);
		p_m.addInfo("T1_CPF", JCO.TYPE_CHAR,11, 0, 0);
		p_m.addInfo("T1_XNOME", JCO.TYPE_CHAR,60, 0, 0);
		p_m.addInfo("T1_IE", JCO.TYPE_CHAR,18, 0, 0);
		p_m.addInfo("T1_XEND", JCO.TYPE_CHAR,60, 0, 0);
		p_m.addInfo("T1_XMUN", JCO.TYPE_CHAR,60, 0, 0);
		p_m.addInfo("T1_UF", JCO.TYPE_CHAR,3, 0, 0);
		// T5_ values are only 8 characters wide, and T5_PICMSRET is 4, which is much narrower than
		// the S groups.
		p_m.addInfo("T5_VSERV", JCO.TYPE_CHAR,8, 0, 0);
		p_m.addInfo("T5_VBCRET", JCO.TYPE_CHAR,8, 0, 0);
		p_m.addInfo("T5_PICMSRET", JCO.TYPE_CHAR,4, 0, 0);
		p_m.addInfo("T5_VICMSRET", JCO.TYPE_CHAR,8, 0, 0);
		p_m.addInfo("T5_CFOP", JCO.TYPE_CHAR,10, 0, 0);
		p_m.addInfo("T5_CMUNFG", JCO.TYPE_CHAR,7, 0, 0);
		p_m.addInfo("T2_PLACA", JCO.TYPE_CHAR,8, 0, 0);
		p_m.addInfo("T2_UF1", JCO.TYPE_CHAR,3, 0, 0);
		p_m.addInfo("T2_RNTC",JCO.TYPE_CHAR,  20, 0, 0);
		p_m.addInfo("T3_PLACA", JCO.TYPE_CHAR,8, 0, 0);
		p_m.addInfo("T3_UF1", JCO.TYPE_CHAR,3, 0, 0);
		p_m.addInfo("T3_RNTC", JCO.TYPE_CHAR,20, 0, 0);
		// T4_QVOL and the two weight fields are 8 characters wide, while the text fields in T4_
		// are 60.
		p_m.addInfo("T4_QVOL", JCO.TYPE_CHAR,8, 0, 0);
		p_m.addInfo("T4_ESP", JCO.TYPE_CHAR,60, 0, 0);
		p_m.addInfo("T4_MARCA", JCO.TYPE_CHAR,60, 0, 0);
		p_m.addInfo("T4_NVOL", JCO.TYPE_CHAR,60, 0, 0);
		p_m.addInfo("T4_PESOL", JCO.TYPE_CHAR,8, 0, 0);
		p_m.addInfo("T4_PESOB", JCO.TYPE_CHAR,8, 0, 0);
		p_m.addInfo("T4_NLACRE", JCO.TYPE_CHAR,60, 0, 0);
		// NDUP, DVENC and VDUP also exist in XML_DUP, but here NDUP is 10 and VDUP 8 wide, against
		// 12 and 15 there. Values copied between the two records must fit the narrower width.
		p_m.addInfo("COBR", JCO.TYPE_CHAR,1, 0, 0);
		p_m.addInfo("NFAT", JCO.TYPE_CHAR,10, 0, 0);
		p_m.addInfo("VORIG", JCO.TYPE_CHAR,8, 0, 0);
		p_m.addInfo("VDESC", JCO.TYPE_CHAR,8, 0, 0);
		p_m.addInfo("VLIQ", JCO.TYPE_CHAR,8, 0, 0);
		p_m.addInfo("NDUP",  JCO.TYPE_CHAR,10, 0, 0);
		p_m.addInfo("DVENC", JCO.TYPE_CHAR,10, 0, 0);
		p_m.addInfo("VDUP", JCO.TYPE_CHAR,8, 0, 0);
		// INFADFISCO is the widest fixed-width field in the record, at 256 characters.
		p_m.addInfo("INFADFISCO", JCO.TYPE_CHAR,256, 0, 0);
		// INFCOMP is the only field not declared as fixed-width character data. It is given length
		// 0 rather than a width.
		p_m.addInfo("INFCOMP", JCO.TYPE_STRING, 0, 0, 0);
		p_m.addInfo("COMEX", JCO.TYPE_CHAR,1, 0, 0);
		p_m.addInfo("UFEMBARQ", JCO.TYPE_CHAR,2, 0, 0);
		p_m.addInfo("XLOCEMBARQ", JCO.TYPE_CHAR,60, 0, 0);
		p_m.addInfo("XPED", JCO.TYPE_CHAR,60, 0, 0);
		p_m.addInfo("XCONT", JCO.TYPE_CHAR,60, 0, 0);
		// The C_ and F_ prefixes reappear here for two field/text pairs of 20 and 60 characters,
		// separate from the C_ and F_ groups above.
		p_m.addInfo("C_XCAMPO", JCO.TYPE_CHAR,20, 0, 0);
		p_m.addInfo("C_XTEXTO", JCO.TYPE_CHAR,60, 0, 0);
		p_m.addInfo("F_XCAMPO", JCO.TYPE_CHAR,20, 0, 0);
		p_m.addInfo("F_XTEXTO", JCO.TYPE_CHAR,60, 0, 0);
		p_m.addInfo("NPROC", JCO.TYPE_CHAR,60, 0, 0);
		p_m.addInfo("INDPROC", JCO.TYPE_CHAR,60, 0, 0);
		p_m.addInfo("XNEMP", JCO.TYPE_CHAR,17, 0, 0);
		// Five closing fields run from AUTHCOD to CONTING. All but AUTHCOD (15) and STATCODE (3)
		// are one character wide.
		p_m.addInfo("AUTHCOD", JCO.TYPE_CHAR,15, 0, 0);
		p_m.addInfo("DOCSTAT", JCO.TYPE_CHAR,1, 0, 0);
		p_m.addInfo("SCSSTAT", JCO.TYPE_CHAR,1, 0, 0);
		p_m.addInfo("STATCODE", JCO.TYPE_CHAR,3, 0, 0);
		p_m.addInfo("CONTING", JCO.TYPE_CHAR,1, 0, 0);
		
		return p_m;
	}
}
