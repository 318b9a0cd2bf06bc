/*
 * Describes two remote functions for the JCo connector: the outbound one is fully defined by
 * constants and hand-built parameter metadata, while the return one is taken from a repository
 * template at run time. Its parameter record names match the metadata names built by the Structure
 * classes in this package.
 */
package br.com.alnevan.sap.model;

import com.sap.mw.jco.IFunctionTemplate;
import com.sap.mw.jco.IRepository;
import com.sap.mw.jco.JCO;

public class FunctionFactory {

	/**
	 * Returns the same literal that createFunctionEnvioNFE gives its metadata, so the two must be
	 * changed together.
	 */
	public static String getFunctionNameEnvioNFE() {
		return "J_1B_NFE_XML_OUT";
	}

	// Parte de Inbound
	public static JCO.MetaData createFunctionEnvioNFE() {

		JCO.MetaData p_m = new JCO.MetaData("J_1B_NFE_XML_OUT");

		// Declares one structure and six table import parameters; the last argument names each
		// one's record type, and the length here is 48 * 3 = 144.
		p_m.addInfo("XML_IN", JCO.TYPE_STRUCTURE, 48 * 3, 0, 0,
				JCO.IMPORT_PARAMETER, "XML_IN");

		// Only this parameter has a different length, 20 * 55 = 1100.
		p_m.addInfo("XML_DUP", JCO.TYPE_TABLE, 20 * 55, 0, 0,
				JCO.IMPORT_PARAMETER, "XML_DUP");

		p_m.addInfo("XML_ITEM_TAB", JCO.TYPE_TABLE, 48 * 3, 0, 0,
				JCO.IMPORT_PARAMETER, "XML_ITEM_TAB");

		p_m.addInfo("XML_BATCH", JCO.TYPE_TABLE, 48 * 3, 0, 0,
				JCO.IMPORT_PARAMETER, "XML_BATCH");

		p_m.addInfo("XML_REF", JCO.TYPE_TABLE, 48 * 3, 0, 0,
				JCO.IMPORT_PARAMETER, "XML_REF");

		p_m.addInfo("XML_VOL", JCO.TYPE_TABLE, 48 * 3, 0, 0,
				JCO.IMPORT_PARAMETER, "XML_VOL");

		p_m.addInfo("XML_EXT2", JCO.TYPE_TABLE, 48 * 3, 0, 0,
				JCO.IMPORT_PARAMETER, "XML_EXT2");

		return p_m;
	}

	// Parte de Outbound
	public static JCO.Function createFunctionRetornoNFE(IRepository repository) {
		IFunctionTemplate ft = repository
				.getFunctionTemplate("J_1B_NFE_XML_IN_TAB");

		JCO.Function ret = null;

		// Returns null when the repository has no template of that name, so callers must check
		// before use.
		if (ft != null) {
			ret = ft.getFunction();
			return ret;
		} else {
			return null;
		}
	}

}
