/*
 * Builds XML_EXT2 record metadata as eight character fields whose widths sum to 353.
 */
package br.com.alnevan.sap.model;

import com.sap.mw.jco.JCO;

public class StructureXML_EXT2 {
	public JCO.MetaData createStructure() {
		JCO.MetaData p_m = new JCO.MetaData("XML_EXT2");

		p_m.addInfo("DOCNUM", JCO.TYPE_CHAR, 10, 0, 0);
		p_m.addInfo("ITMNUM", JCO.TYPE_CHAR, 6, 0, 0);
		p_m.addInfo("PARAM", JCO.TYPE_CHAR, 32, 0, 0);//Grupo
		p_m.addInfo("ROW", JCO.TYPE_CHAR, 10, 0, 0);
		p_m.addInfo("FIELD", JCO.TYPE_CHAR, 30, 0, 0);//Campo
		// VALUE is by far the widest field at 255 characters, while TYPE and LENGTH are held as
		// text like every other field here.
		p_m.addInfo("VALUE", JCO.TYPE_CHAR, 255, 0, 0);//Conteudo
		p_m.addInfo("TYPE", JCO.TYPE_CHAR, 4, 0, 0);
		p_m.addInfo("LENGTH", JCO.TYPE_CHAR, 6, 0, 0);
	
		return p_m;
	}
}
