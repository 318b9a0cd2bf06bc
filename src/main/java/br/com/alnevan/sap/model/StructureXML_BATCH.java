/*
 * Builds metadata for the XML_BATCH record, the type named by FunctionFactory's XML_BATCH table
 * parameter, as nine character fields whose widths sum to 96; each call returns a new object.
 */
package br.com.alnevan.sap.model;

import com.sap.mw.jco.JCO;

public class StructureXML_BATCH {

	public JCO.MetaData createStructure() {
		JCO.MetaData p_m = new JCO.MetaData("XML_BATCH");

		p_m.addInfo("DOCNUM", JCO.TYPE_CHAR, 10, 0, 0);
		p_m.addInfo("ITMNUM", JCO.TYPE_CHAR, 6, 0, 0);
		p_m.addInfo("J_ITEM", JCO.TYPE_CHAR, 3, 0, 0);
		p_m.addInfo("J_NLOTE", JCO.TYPE_CHAR, 20, 0, 0);
		p_m.addInfo("J_DVAL", JCO.TYPE_CHAR, 10, 0, 0);
		p_m.addInfo("J_VPMC", JCO.TYPE_CHAR, 15, 0, 0);
		p_m.addInfo("J_GLOTE", JCO.TYPE_CHAR, 11, 0, 0);
		p_m.addInfo("J_QLOTE", JCO.TYPE_CHAR, 11, 0, 0);
		p_m.addInfo("J_DFAB", JCO.TYPE_CHAR, 10, 0, 0);

		return p_m;
	}
}
