package br.com.alnevan.parse.txt.cte.v2;

import br.com.alnevan.cte.emissao.Icms;
import br.com.alnevan.cte.emissao.IcmsOutraUF;
import br.com.alnevan.cte.emissao.Icmsn00;
import br.com.alnevan.cte.emissao.Icmsn20;
import br.com.alnevan.cte.emissao.Icmsn40;
import br.com.alnevan.cte.emissao.Icmsn41;
import br.com.alnevan.cte.emissao.Icmsn51;
import br.com.alnevan.cte.emissao.Icmsn60;
import br.com.alnevan.cte.emissao.Icmsn90;
import br.com.alnevan.cte.emissao.Icmssn;
import br.com.alnevan.cte.emissao.IcmsufDestino;
import br.com.alnevan.parse.ParseException;
import br.com.alnevan.util.cte.Util;

import java.util.Scanner;

public class ParseTXTEnvioCTEv202 extends ParseTXTEnvioCTEv201 {

	private static ParseTXTEnvioCTEv202 instance = null;

	/**
	 * Lazily creates the shared instance; charQuebraLinha only takes effect on the first call, and
	 * later calls return the same parser whatever they pass.
	 */
	public static ParseTXTEnvioCTEv202 getInstance(String charQuebraLinha) {
		if (instance == null) {
			instance = new ParseTXTEnvioCTEv202(charQuebraLinha);
		}

		return instance;
	}

	public ParseTXTEnvioCTEv202(String charQuebraLinha) {
		this.caracQuebraLinha = charQuebraLinha;
	}

	public ParseTXTEnvioCTEv202() {
	}

	@Override
	protected void valoresPrestacao(String aLine) throws ParseException {
		try {
			// Registro 007: valores da prestação e grupos de ICMS

			Scanner scanner = new Scanner(aLine);
			scanner.useDelimiter("\\|");
			// The count is the number of '|' separators minus one. The 33 expected fields match
			// the 33 tokens read after the identifier below: 3 totals, 3 and 4 for ICMS 00 and 20,
			// 1 for 40, 4 for 60, 5 for 90, 4 for other UF, 1 for Simples Nacional and 8 for the
			// destination UF.
			Integer qtdCampos = GetQtdDelimiter(aLine, "|") - 1;

			// A mismatch thrown here is caught below and rewrapped, so the caller sees e.g.
			// 'Ocorreu um erro ao ler a linha ID = 7. A linha 007 possui: 32 campos, mas é
			// esperado 33 campos.'
			if (qtdCampos != 33) {
				throw new ParseException("A linha 007 possui: "
						+ qtdCampos.toString()
						+ " campos, mas é esperado 33 campos.");
			}

			// The setters write into obj and obj.getImpostos(), which must already exist; a null
			// there surfaces as the wrapped ParseException.
			while (scanner.hasNext()) {
				/* Identificador */
				scanner.next();

				/* vtPrest */
				obj.setValorTotalPrestacao(Util.StringToDouble(scanner.next(),
						Util.ST_FMT_DOIS_DECIMAIS));

				/* vRec */
				obj.setValorReceber(Util.StringToDouble(scanner.next(),
						Util.ST_FMT_DOIS_DECIMAIS));

				/* vTotTrib */
				obj.getImpostos().setValorTotalTributos(
						Util.StringToDouble(scanner.next(),
								Util.ST_FMT_DOIS_DECIMAIS));

				/* ICMS */
				Icms icms = null;

				/* ICMS 00 */
				String grp00vlBcIcms = scanner.next();
				String grp00vlAliqIcms = scanner.next();
				String grp00vlIcms = scanner.next();
				// Only the ICMS value decides whether this group applies; the base and rate are
				// not checked and are converted as given.
				if (!grp00vlIcms.equals("")) {
					icms = new Icmsn00();
					((Icmsn00) icms).setValorBC(Util.StringToDouble(
							grp00vlBcIcms, Util.ST_FMT_DOIS_DECIMAIS));
					((Icmsn00) icms).setAliquota(Util.StringToDouble(
							grp00vlAliqIcms, Util.ST_FMT_DOIS_DECIMAIS));
					((Icmsn00) icms).setValor(Util.StringToDouble(grp00vlIcms,
							Util.ST_FMT_DOIS_DECIMAIS));
				}

				/* ICMS 20 */
				String grp20vlRedBCIcms = scanner.next();
				String grp20vlBcIcms = scanner.next();
				String grp20vlAliqIcms = scanner.next();
				String grp20vlIcms = scanner.next();
				// A filled ICMS 20 value replaces any ICMS 00 object built above; e.g. values in
				// both groups leave an Icmsn20.
				if (!grp20vlIcms.equals("")) {
					icms = new Icmsn20();
					((Icmsn20) icms).setReducaoBC(Util.StringToDouble(
							grp20vlRedBCIcms, Util.ST_FMT_DOIS_DECIMAIS));
					((Icmsn20) icms).setValorBC(Util.StringToDouble(
							grp20vlBcIcms, Util.ST_FMT_DOIS_DECIMAIS));
					((Icmsn20) icms).setAliquota(Util.StringToDouble(
							grp20vlAliqIcms, Util.ST_FMT_DOIS_DECIMAIS));
					((Icmsn20) icms).setValor(Util.StringToDouble(grp20vlIcms,
							Util.ST_FMT_DOIS_DECIMAIS));
				}

				/* ICMS 40 */
				String grp40situacaoTrib = scanner.next();
				// Only the codes 40, 41 and 51 create an object, and no amounts are set on it; any
				// other non-empty code leaves the earlier group in place.
				if (!grp40situacaoTrib.equals("")) {
					if (grp40situacaoTrib.equals("40")) {
						icms = new Icmsn40();
					}
					if (grp40situacaoTrib.equals("41")) {
						icms = new Icmsn41();
					}
					if (grp40situacaoTrib.equals("51")) {
						icms = new Icmsn51();
					}
				}

				/* ICMS 60 */
				String grp60vlBcRetIcms = scanner.next();
				String grp60vlRetIcms = scanner.next();
				String grp60vlAliqRetIcms = scanner.next();
				String grp60vlCredRetIcms = scanner.next();
				// Keyed on the retained ICMS value, which is the second token of the group, not
				// the base.
				if (!grp60vlRetIcms.equals("")) {
					icms = new Icmsn60();
					((Icmsn60) icms).setValorBC(Util.StringToDouble(
							grp60vlBcRetIcms, Util.ST_FMT_DOIS_DECIMAIS));
					((Icmsn60) icms).setAliquota(Util.StringToDouble(
							grp60vlAliqRetIcms, Util.ST_FMT_DOIS_DECIMAIS));
					((Icmsn60) icms).setValor(Util.StringToDouble(grp60vlRetIcms,
							Util.ST_FMT_DOIS_DECIMAIS));
					((Icmsn60) icms).setValorCredito(Util
							.StringToDouble(grp60vlCredRetIcms,
									Util.ST_FMT_DOIS_DECIMAIS));
				}

				/* ICMS 90 */
				String grp90vlBcRedIcms = scanner.next();
				String grp90vlBcIcms = scanner.next();
				String grp90vlAliqIcms = scanner.next();
				String grp90vlIcms = scanner.next();
				String grp90vlCtedIcms = scanner.next();
				if (!grp90vlIcms.equals("")) {
					icms = new Icmsn90();
					((Icmsn90) icms).setReducaoBC(Util.StringToDouble(
							grp90vlBcRedIcms, Util.ST_FMT_DOIS_DECIMAIS));
					((Icmsn90) icms).setValorBC(Util.StringToDouble(grp90vlBcIcms,
							Util.ST_FMT_DOIS_DECIMAIS));
					((Icmsn90) icms).setAliquota(Util.StringToDouble(
							grp90vlAliqIcms, Util.ST_FMT_DOIS_DECIMAIS));
					((Icmsn90) icms).setValor(Util.StringToDouble(grp90vlIcms,
							Util.ST_FMT_DOIS_DECIMAIS));
					((Icmsn90) icms).setValorCredito(Util.StringToDouble(
							grp90vlCtedIcms, Util.ST_FMT_DOIS_DECIMAIS));
				}

				/* ICMS Outra UF */
				String grpOutrasUFvlBcRedIcms = scanner.next();
				String grpOutrasUFvlBcIcms = scanner.next();
				String grpOutrasUFvlAliqIcms = scanner.next();
				String grpOutrasUFvlIcms = scanner.next();
				// A filled value here wins over every valued group before it, so the result
				// follows the last filled group in line order.
				if (!grpOutrasUFvlIcms.equals("")) {
					icms = new IcmsOutraUF();
					((IcmsOutraUF) icms).setReducaoBC(Util.StringToDouble(
							grpOutrasUFvlBcRedIcms, Util.ST_FMT_DOIS_DECIMAIS));
					((IcmsOutraUF) icms).setValorBC(Util.StringToDouble(
							grpOutrasUFvlBcIcms, Util.ST_FMT_DOIS_DECIMAIS));
					((IcmsOutraUF) icms)
							.setAliquota(Util.StringToDouble(
									grpOutrasUFvlAliqIcms,
									Util.ST_FMT_DOIS_DECIMAIS));
					((IcmsOutraUF) icms).setValor(Util.StringToDouble(
							grpOutrasUFvlIcms, Util.ST_FMT_DOIS_DECIMAIS));
				}

				/* ICMS Simples Nacional */
				String grpIndSN = scanner.next();
				// Indicator '1' replaces any group chosen above with an empty Icmssn, so Simples
				// Nacional always takes precedence; any other value keeps the earlier choice.
				if (grpIndSN.equals("1")) {
					icms = new Icmssn();
				}
				
				// All eight tokens are consumed even when the group is absent, keeping the token
				// positions aligned with the count check.
				String valorBaseCalculoIcmsUfDest = scanner.next();
				String valorAliquotaInternaIcmsUfDest = scanner.next();
				String valorAliquotaInterestadualIcmsUfDest = scanner.next();
				String valorPercentualProvisorioIcmsUfDest = scanner.next();
				String valorAliquotaFCP = scanner.next();
				String valorFCP = scanner.next();
				String valorIcmsUfDestino = scanner.next();
				String valorIcmsUfRemetente = scanner.next();
				
				// Only a non-blank base enables the group; when it is blank, setIcmsufdestino is
				// not called, so a value already on impostos is kept rather than cleared.
				if (valorBaseCalculoIcmsUfDest != null && !valorBaseCalculoIcmsUfDest.trim().isEmpty()) {
					IcmsufDestino icmsufdestino = new IcmsufDestino();
					icmsufdestino.setBaseCalculoDest(Util.StringToDouble(valorBaseCalculoIcmsUfDest, Util.ST_FMT_DOIS_DECIMAIS));
					icmsufdestino.setAliquotaInterna(Util.StringToDouble(valorAliquotaInternaIcmsUfDest, Util.ST_FMT_DOIS_DECIMAIS));
					icmsufdestino.setAliquotaInterestadual(Util.StringToDouble(valorAliquotaInterestadualIcmsUfDest, Util.ST_FMT_DOIS_DECIMAIS));
					icmsufdestino.setPercentualProvisorio(Util.StringToDouble(valorPercentualProvisorioIcmsUfDest, Util.ST_FMT_DOIS_DECIMAIS));
					icmsufdestino.setPercentualFCP(Util.StringToDouble(valorAliquotaFCP, Util.ST_FMT_DOIS_DECIMAIS));
					icmsufdestino.setValorFCPDest(Util.StringToDouble(valorFCP, Util.ST_FMT_DOIS_DECIMAIS));
					icmsufdestino.setValorICMSDest(Util.StringToDouble(valorIcmsUfDestino, Util.ST_FMT_DOIS_DECIMAIS));
					icmsufdestino.setValorICMSRem(Util.StringToDouble(valorIcmsUfRemetente, Util.ST_FMT_DOIS_DECIMAIS));
					obj.getImpostos().setIcmsufdestino(icmsufdestino);
				}
				
				// Adiciona o icms
				obj.getImpostos().setIcms(icms);
			}

			scanner.close();

		} catch (Exception ex) {
			// Every exception, including the count check above, ends up here with its message
			// appended after the line-7 prefix.
			throw new ParseException("Ocorreu um erro ao ler a linha ID = 7. "
					+ ex.getMessage());
		}
	}
}
