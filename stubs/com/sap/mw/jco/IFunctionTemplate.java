package com.sap.mw.jco;

/**
 * STAND-IN for SAP's JCo 2 library (com.sap.mw.jco), not the real one: only the members this program
 * calls. See JCO.java for what the stand-in does and its folder layout.
 */
public interface IFunctionTemplate {

    JCO.Function getFunction();
}
