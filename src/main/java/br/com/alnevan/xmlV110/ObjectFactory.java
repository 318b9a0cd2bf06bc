/*
 * Serves as the JAXB object factory for the bound classes of this package. A JAXB context built
 * over it obtains empty instances of the root and nested classes here, and the unmarshaller then
 * fills them from XML; callers can also use these methods to build a tree before marshalling. The
 * class holds no state, and every method just returns a new object from its type's no-argument
 * constructor, so the methods can be called in any order and each call gives an independent
 * object. A nested object obtained here is not linked to any parent; the caller attaches it
 * through the parent's own setter.
 */
package br.com.alnevan.xmlV110;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * The registry annotation lets JAXB find this class when a context is created from the package
 * name. A top-level bound class added to the package that no other bound class refers to needs its
 * own create method here to be known to such a context.
 */
@XmlRegistry
public class ObjectFactory {

   /**
    * JAXB creates the factory itself, so this public no-argument constructor has to stay.
    */
   public ObjectFactory() {}

   /**
    * Each method's name is its return type's nested path with the dots removed. For example,
    * TNFe.InfNFe.InfAdic.ProcRef becomes createTNFeInfNFeInfAdicProcRef. The list is in no
    * particular order, so searching by name is the way to find a method.
    */
   public TNFe.InfNFe.InfAdic.ProcRef createTNFeInfNFeInfAdicProcRef() { return new TNFe.InfNFe.InfAdic.ProcRef(); }
   public TNFe.InfNFe.Emit createTNFeInfNFeEmit() { return new TNFe.InfNFe.Emit(); }
   public TNFe.InfNFe.InfAdic createTNFeInfNFeInfAdic() { return new TNFe.InfNFe.InfAdic(); }
   public TLocal createTLocal() { return new TLocal(); }
   public TNFe.InfNFe.Det.Imposto.IPI.IPINT createTNFeInfNFeDetImpostoIPIIPINT() { return new TNFe.InfNFe.Det.Imposto.IPI.IPINT(); }
   public TNFe.InfNFe.Compra createTNFeInfNFeCompra() { return new TNFe.InfNFe.Compra(); }
   public TNFe.InfNFe.Det.Imposto.II createTNFeInfNFeDetImpostoII() { return new TNFe.InfNFe.Det.Imposto.II(); }
   public br.com.alnevan.xmlV110.TNFe.InfNFe.InfAdic.ObsCont createTNFeInfNFeInfAdicObsCont() { return new br.com.alnevan.xmlV110.TNFe.InfNFe.InfAdic.ObsCont(); }
   public TNFe.InfNFe.Det.Imposto.COFINS.COFINSAliq createTNFeInfNFeDetImpostoCOFINSCOFINSAliq() { return new TNFe.InfNFe.Det.Imposto.COFINS.COFINSAliq(); }
   /**
    * The return type carries the package prefix and the constructor call does not. Both name the
    * same class because this factory sits in that package, and the same holds for every fully
    * qualified name in this list.
    */
   public br.com.alnevan.xmlV110.TNFe.InfNFe.Total.ICMSTot createTNFeInfNFeTotalICMSTot() { return new TNFe.InfNFe.Total.ICMSTot(); }
   public TNFe.InfNFe.Ide.NFref.RefNF createTNFeInfNFeIdeNFrefRefNF() { return new TNFe.InfNFe.Ide.NFref.RefNF(); }
   public TNFe.InfNFe createTNFeInfNFe() { return new TNFe.InfNFe(); }
   public TNFe.InfNFe.Det.Prod.Comb.ICMSComb createTNFeInfNFeDetProdCombICMSComb() { return new TNFe.InfNFe.Det.Prod.Comb.ICMSComb(); }
   public TNFe.InfNFe.Det.Prod.Comb.CIDE createTNFeInfNFeDetProdCombCIDE() { return new TNFe.InfNFe.Det.Prod.Comb.CIDE(); }
   public TNFe.InfNFe.Det.Imposto.ICMS.ICMS90 createTNFeInfNFeDetImpostoICMSICMS90() { return new TNFe.InfNFe.Det.Imposto.ICMS.ICMS90(); }
   public TNFe.InfNFe.Transp.Vol createTNFeInfNFeTranspVol() { return new TNFe.InfNFe.Transp.Vol(); }
   public TNfeProc createTNfeProc() { return new TNfeProc(); }
   public TNFe.InfNFe.Transp.Transporta createTNFeInfNFeTranspTransporta() { return new TNFe.InfNFe.Transp.Transporta(); }
   public br.com.alnevan.xmlV110.TNFe.InfNFe.Ide.NFref createTNFeInfNFeIdeNFref() { return new br.com.alnevan.xmlV110.TNFe.InfNFe.Ide.NFref(); }
   public TNFe.InfNFe.Cobr createTNFeInfNFeCobr() { return new TNFe.InfNFe.Cobr(); }
   public TRetEnviNFe createTRetEnviNFe() { return new TRetEnviNFe(); }
   public br.com.alnevan.xmlV110.TNFe.InfNFe.Transp.Vol.Lacres createTNFeInfNFeTranspVolLacres() { return new br.com.alnevan.xmlV110.TNFe.InfNFe.Transp.Vol.Lacres(); }
   public TNFe.InfNFe.Det.Imposto.PIS.PISOutr createTNFeInfNFeDetImpostoPISPISOutr() { return new TNFe.InfNFe.Det.Imposto.PIS.PISOutr(); }
   public TNFe.InfNFe.Det.Imposto.COFINS createTNFeInfNFeDetImpostoCOFINS() { return new TNFe.InfNFe.Det.Imposto.COFINS(); }
   public br.com.alnevan.xmlV110.TNFe.InfNFe.Det.Prod.VeicProd createTNFeInfNFeDetProdVeicProd() { return new br.com.alnevan.xmlV110.TNFe.InfNFe.Det.Prod.VeicProd(); }
   public br.com.alnevan.xmlV110.TNFe.InfNFe.Total.ISSQNtot createTNFeInfNFeTotalISSQNtot() { return new br.com.alnevan.xmlV110.TNFe.InfNFe.Total.ISSQNtot(); }
   public TNFe.InfNFe.Det.Imposto.ICMS.ICMS30 createTNFeInfNFeDetImpostoICMSICMS30() { return new TNFe.InfNFe.Det.Imposto.ICMS.ICMS30(); }
   public TNFe.InfNFe.Transp createTNFeInfNFeTransp() { return new TNFe.InfNFe.Transp(); }
   public TNFe.InfNFe.Det.Imposto.COFINSST createTNFeInfNFeDetImpostoCOFINSST() { return new TNFe.InfNFe.Det.Imposto.COFINSST(); }
   public TNFe.InfNFe.Cobr.Dup createTNFeInfNFeCobrDup() { return new TNFe.InfNFe.Cobr.Dup(); }
   public TNFe.InfNFe.Det.Imposto.ICMS.ICMS60 createTNFeInfNFeDetImpostoICMSICMS60() { return new TNFe.InfNFe.Det.Imposto.ICMS.ICMS60(); }
   public TNFe.InfNFe.Det.Imposto.COFINS.COFINSOutr createTNFeInfNFeDetImpostoCOFINSCOFINSOutr() { return new TNFe.InfNFe.Det.Imposto.COFINS.COFINSOutr(); }
   public br.com.alnevan.xmlV110.TNFe.InfNFe.Det.Imposto.COFINS.COFINSQtde createTNFeInfNFeDetImpostoCOFINSCOFINSQtde() { return new br.com.alnevan.xmlV110.TNFe.InfNFe.Det.Imposto.COFINS.COFINSQtde(); }
   public TNFe.InfNFe.Det.Imposto.ICMS.ICMS51 createTNFeInfNFeDetImpostoICMSICMS51() { return new TNFe.InfNFe.Det.Imposto.ICMS.ICMS51(); }
   public br.com.alnevan.xmlV110.TProtNFe.InfProt createTProtNFeInfProt() { return new br.com.alnevan.xmlV110.TProtNFe.InfProt(); }
   public TNFe.InfNFe.Det.Imposto.COFINS.COFINSNT createTNFeInfNFeDetImpostoCOFINSCOFINSNT() { return new TNFe.InfNFe.Det.Imposto.COFINS.COFINSNT(); }
   /**
    * The nine ICMS variants ICMS00, ICMS10, ICMS20, ICMS30, ICMS40, ICMS51, ICMS60, ICMS70 and
    * ICMS90 each have a method of this form, scattered through the list. A variant added under
    * TNFe.InfNFe.Det.Imposto.ICMS would follow the same pattern.
    */
   public TNFe.InfNFe.Det.Imposto.ICMS.ICMS00 createTNFeInfNFeDetImpostoICMSICMS00() { return new TNFe.InfNFe.Det.Imposto.ICMS.ICMS00(); }
   public br.com.alnevan.xmlV110.TNFe.InfNFe.InfAdic.ObsFisco createTNFeInfNFeInfAdicObsFisco() { return new br.com.alnevan.xmlV110.TNFe.InfNFe.InfAdic.ObsFisco(); }
   public TNFe.InfNFe.Det.Imposto.ICMS createTNFeInfNFeDetImpostoICMS() { return new TNFe.InfNFe.Det.Imposto.ICMS(); }
   public TNFe.InfNFe.Det.Prod.DI createTNFeInfNFeDetProdDI() { return new TNFe.InfNFe.Det.Prod.DI(); }
   public br.com.alnevan.xmlV110.TNFe.InfNFe.Det.Prod.Arma createTNFeInfNFeDetProdArma() { return new br.com.alnevan.xmlV110.TNFe.InfNFe.Det.Prod.Arma(); }
   public TNFe.InfNFe.Det.Imposto.IPI.IPITrib createTNFeInfNFeDetImpostoIPIIPITrib() { return new TNFe.InfNFe.Det.Imposto.IPI.IPITrib(); }
   public TNFe.InfNFe.Det createTNFeInfNFeDet() { return new TNFe.InfNFe.Det(); }
   public TNFe.InfNFe.Det.Prod.Comb.ICMSCons createTNFeInfNFeDetProdCombICMSCons() { return new TNFe.InfNFe.Det.Prod.Comb.ICMSCons(); }
   public TEnviNFe createTEnviNFe() { return new TEnviNFe(); }
   public br.com.alnevan.xmlV110.TNFe.InfNFe.Det.Prod.Med createTNFeInfNFeDetProdMed() { return new br.com.alnevan.xmlV110.TNFe.InfNFe.Det.Prod.Med(); }
   public TNFe.InfNFe.Det.Imposto.ICMS.ICMS70 createTNFeInfNFeDetImpostoICMSICMS70() { return new TNFe.InfNFe.Det.Imposto.ICMS.ICMS70(); }
   public TNFe.InfNFe.Avulsa createTNFeInfNFeAvulsa() { return new TNFe.InfNFe.Avulsa(); }
   public br.com.alnevan.xmlV110.TNFe.InfNFe.Det.Prod createTNFeInfNFeDetProd() { return new br.com.alnevan.xmlV110.TNFe.InfNFe.Det.Prod(); }
   public TNFe.InfNFe.Det.Imposto.ICMS.ICMS20 createTNFeInfNFeDetImpostoICMSICMS20() { return new TNFe.InfNFe.Det.Imposto.ICMS.ICMS20(); }
   public TNFe.InfNFe.Det.Imposto.ISSQN createTNFeInfNFeDetImpostoISSQN() { return new TNFe.InfNFe.Det.Imposto.ISSQN(); }
   public TNFe.InfNFe.Dest createTNFeInfNFeDest() { return new TNFe.InfNFe.Dest(); }
   /**
    * The top-level types such as TNFe, TNfeProc, TEnviNFe, TRetEnviNFe, TProtNFe and TConsReciNFe
    * are created exactly like the nested ones. No method here sets a field, so any default values
    * come only from the classes themselves.
    */
   public TNFe createTNFe() { return new TNFe(); }
   public TNFe.InfNFe.Det.Imposto.PISST createTNFeInfNFeDetImpostoPISST() { return new TNFe.InfNFe.Det.Imposto.PISST(); }
   public TVeiculo createTVeiculo() { return new TVeiculo(); }
   public TNFe.InfNFe.Det.Imposto.ICMS.ICMS40 createTNFeInfNFeDetImpostoICMSICMS40() { return new TNFe.InfNFe.Det.Imposto.ICMS.ICMS40(); }
   public TNFe.InfNFe.Det.Imposto.PIS.PISQtde createTNFeInfNFeDetImpostoPISPISQtde() { return new TNFe.InfNFe.Det.Imposto.PIS.PISQtde(); }
   public TNFe.InfNFe.Det.Imposto createTNFeInfNFeDetImposto() { return new TNFe.InfNFe.Det.Imposto(); }
   public TNFe.InfNFe.Transp.RetTransp createTNFeInfNFeTranspRetTransp() { return new TNFe.InfNFe.Transp.RetTransp(); }
   public TProtNFe createTProtNFe() { return new TProtNFe(); }
   public TNFe.InfNFe.Cobr.Fat createTNFeInfNFeCobrFat() { return new TNFe.InfNFe.Cobr.Fat(); }
   public TNFe.InfNFe.Det.Imposto.PIS.PISNT createTNFeInfNFeDetImpostoPISPISNT() { return new TNFe.InfNFe.Det.Imposto.PIS.PISNT(); }
   public br.com.alnevan.xmlV110.TNFe.InfNFe.Det.Prod.DI.Adi createTNFeInfNFeDetProdDIAdi() { return new br.com.alnevan.xmlV110.TNFe.InfNFe.Det.Prod.DI.Adi(); }
   public br.com.alnevan.xmlV110.TNFe.InfNFe.Det.Prod.Comb.ICMSInter createTNFeInfNFeDetProdCombICMSInter() { return new br.com.alnevan.xmlV110.TNFe.InfNFe.Det.Prod.Comb.ICMSInter(); }
   public TNFe.InfNFe.Det.Imposto.ICMS.ICMS10 createTNFeInfNFeDetImpostoICMSICMS10() { return new TNFe.InfNFe.Det.Imposto.ICMS.ICMS10(); }
   public TNFe.InfNFe.Ide createTNFeInfNFeIde() { return new TNFe.InfNFe.Ide(); }
   public TNFe.InfNFe.Exporta createTNFeInfNFeExporta() { return new TNFe.InfNFe.Exporta(); }
   public TNFe.InfNFe.Det.Imposto.PIS createTNFeInfNFeDetImpostoPIS() { return new TNFe.InfNFe.Det.Imposto.PIS(); }
   public TNFe.InfNFe.Det.Imposto.PIS.PISAliq createTNFeInfNFeDetImpostoPISPISAliq() { return new TNFe.InfNFe.Det.Imposto.PIS.PISAliq(); }
   public TNFe.InfNFe.Det.Imposto.IPI createTNFeInfNFeDetImpostoIPI() { return new TNFe.InfNFe.Det.Imposto.IPI(); }
   public TEndereco createTEndereco() { return new TEndereco(); }
   public br.com.alnevan.xmlV110.TNFe.InfNFe.Total.RetTrib createTNFeInfNFeTotalRetTrib() { return new br.com.alnevan.xmlV110.TNFe.InfNFe.Total.RetTrib(); }
   public br.com.alnevan.xmlV110.TNFe.InfNFe.Total createTNFeInfNFeTotal() { return new br.com.alnevan.xmlV110.TNFe.InfNFe.Total(); }
   /**
    * InfRec is nested in TRetEnviNFe and comes from its own method, separate from
    * createTRetEnviNFe.
    */
   public TRetEnviNFe.InfRec createTRetEnviNFeInfRec() { return new TRetEnviNFe.InfRec(); }
   public br.com.alnevan.xmlV110.TNFe.InfNFe.Det.Prod.Comb createTNFeInfNFeDetProdComb() { return new br.com.alnevan.xmlV110.TNFe.InfNFe.Det.Prod.Comb(); }
   public TConsReciNFe createTConsReciNFe() { return new TConsReciNFe(); }

   /**
    * These three methods are named without the XML suffix of their class, unlike the RetCancNFeXML
    * and RetInutNFeXML methods below. Callers must use the names as they stand.
    */
   public RetEnvioNFeXML.Autorizacao createRetEnvioNFeAutorizacao() { return new RetEnvioNFeXML.Autorizacao(); }
   public RetEnvioNFeXML createRetEnvioNFe() { return new RetEnvioNFeXML(); }
   /**
    * Returns the Retorno block that RetEnvioNFeXML marks as required, while
    * createRetEnvioNFeAutorizacao gives the optional block. To match that required marking, a
    * response built by hand should have a Retorno set before it is marshalled.
    */
   public br.com.alnevan.xmlV110.RetEnvioNFeXML.Retorno createRetEnvioNFeRetorno() { return new RetEnvioNFeXML.Retorno(); }

   /**
    * EnvCancNFeXML and EnvInutNFeXML have only a root method here, so any nested types they
    * declare are not produced by this factory.
    */
   public br.com.alnevan.xmlV110.EnvCancNFeXML createEnvCancNFeXML() { return new br.com.alnevan.xmlV110.EnvCancNFeXML(); }

   /**
    * RetCancNFeXML, its Comprovante and its Retorno each have a separate method. Building a full
    * response means creating all three and linking the two blocks with setRetorno and
    * setComprovante.
    */
   public br.com.alnevan.xmlV110.RetCancNFeXML createRetCancNFeXML() { return new br.com.alnevan.xmlV110.RetCancNFeXML(); }
   public br.com.alnevan.xmlV110.RetCancNFeXML.Comprovante createRetCancNFeXMLComprovante() { return new br.com.alnevan.xmlV110.RetCancNFeXML.Comprovante(); }
   public br.com.alnevan.xmlV110.RetCancNFeXML.Retorno createRetCancNFeXMLRetorno() { return new br.com.alnevan.xmlV110.RetCancNFeXML.Retorno(); }

   public br.com.alnevan.xmlV110.EnvInutNFeXML createEnvInutNFeXML() { return new br.com.alnevan.xmlV110.EnvInutNFeXML(); }

   /**
    * RetInutNFeXML follows the same shape as RetCancNFeXML, with a root method plus separate
    * methods for its Comprovante and Retorno blocks.
    */
   public br.com.alnevan.xmlV110.RetInutNFeXML createRetInutNFeXML() { return new br.com.alnevan.xmlV110.RetInutNFeXML(); }
   public br.com.alnevan.xmlV110.RetInutNFeXML.Comprovante createRetInutNFeXMLComprovante() { return new br.com.alnevan.xmlV110.RetInutNFeXML.Comprovante(); }
   public br.com.alnevan.xmlV110.RetInutNFeXML.Retorno createRetInutNFeXMLRetorno() { return new br.com.alnevan.xmlV110.RetInutNFeXML.Retorno(); }

}
