package com.sap.mw.jco;

/**
 * STAND-IN for SAP's JCo 2 library (com.sap.mw.jco), not the real one: only the members this program
 * calls. See JCO.java for what the stand-in does and its folder layout.
 */
public interface IRepository {

    void addStructureDefinitionToCache(JCO.MetaData structure);

    void addFunctionInterfaceToCache(JCO.MetaData function);

    /** Returns null when the function is unknown. */
    IFunctionTemplate getFunctionTemplate(String name);
}
