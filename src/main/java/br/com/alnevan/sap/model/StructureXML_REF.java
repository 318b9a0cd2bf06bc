/*
 * Builds the JCo metadata named XML_REF from seven B12_ fields and returns a new object from each
 * createStructure call, keeping no state between calls.
 */
package br.com.alnevan.sap.model;

import com.sap.mw.jco.JCO;

public class StructureXML_REF 
{
	public StructureXML_REF()
	{
	}
	
	public JCO.MetaData createStructure()
	{
			JCO.MetaData structure = new JCO.MetaData( "XML_REF" );
			structure.addInfo("B12_REFNFE", JCO.TYPE_CHAR, 44, 0, 0);
			structure.addInfo("B12_CUF", JCO.TYPE_CHAR, 2, 0, 0);
			// B12_AAMM and B12_MOD use TYPE_NUM, so JCo treats them as digit-only fields of 4 and
			// 2 characters, unlike the TYPE_CHAR fields around them.
			structure.addInfo("B12_AAMM", JCO.TYPE_NUM, 4, 0, 0);
			structure.addInfo("B12_CNPJ", JCO.TYPE_CHAR, 16, 0, 0);
			structure.addInfo("B12_MOD", JCO.TYPE_NUM, 2, 0, 0);
			structure.addInfo("B12_SERIE", JCO.TYPE_CHAR, 3, 0, 0);
			structure.addInfo("B12_NNF", JCO.TYPE_CHAR, 9, 0, 0);
			return structure;
	}
}
