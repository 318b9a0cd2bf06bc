/*
 * Builds XML_DUP record metadata as three character fields whose widths sum to 37.
 */
package br.com.alnevan.sap.model;

import com.sap.mw.jco.JCO;

public class StructureXML_DUP {

	public JCO.MetaData createStructure() {
		JCO.MetaData p_m = new JCO.MetaData("XML_DUP");

		p_m.addInfo("NDUP", JCO.TYPE_CHAR, 12, 0, 0);
		p_m.addInfo("DVENC", JCO.TYPE_CHAR, 10, 0, 0);
		p_m.addInfo("VDUP", JCO.TYPE_CHAR, 15, 0, 0);

		return p_m;
	}
}
