/*
 * Builds the JCo metadata named XML_VOL from seven T4_ character fields: three 15 wide (QVOL,
 * PESOL, PESOB) and four 60 wide. Each createStructure call creates it fresh, and no state is
 * kept.
 */
package br.com.alnevan.sap.model;

import com.sap.mw.jco.JCO;

public class StructureXML_VOL 
{
	public StructureXML_VOL()
	{
	}
	
	public JCO.MetaData createStructure()
	{
			JCO.MetaData structure = new JCO.MetaData( "XML_VOL" );
			structure.addInfo("T4_QVOL", JCO.TYPE_CHAR, 15, 0, 0);
			structure.addInfo("T4_ESP", JCO.TYPE_CHAR, 60, 0, 0);
			structure.addInfo("T4_MARCA", JCO.TYPE_CHAR, 60, 0, 0);
			structure.addInfo("T4_NVOL", JCO.TYPE_CHAR, 60, 0, 0);
			structure.addInfo("T4_PESOL", JCO.TYPE_CHAR, 15, 0, 0);
			structure.addInfo("T4_PESOB", JCO.TYPE_CHAR, 15, 0, 0);
			structure.addInfo("T4_NLACRE", JCO.TYPE_CHAR, 60, 0, 0);

			return structure;
	}
}
