package br.com.alnevan.integracao.parse.nfe.txt.v4;

import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.ChaveReferenciada;
import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.Duplicata;
import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.Fatura;
import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.Info;
import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.InfoContribuinte;
import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.InfoFisco;
import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.Lacre;
import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.Local;
import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.LocalEntrega;
import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.LocalRetirada;
import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.NF;
import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.Reboque;
import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.RefCTe;
import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.RefECF;
import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.RefNF;
import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.RefNFP;
import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.RefNFe;
import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.RetencaoTransporte;
import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.Transportadora;
import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.VeiculoTransporte;
import br.com.alnevan.integracao.interfaces.nfe.dto.emissao.Volume;
import br.com.alnevan.integracao.parse.nfe.txt.factory.ParseTXTEnvioNFEFactory;
import br.com.alnevan.parse.ParseException;
import br.com.alnevan.util.nfe.Util;
import java.util.Scanner;

public class ParseTXTEnvioNFEv403 extends ParseTXTEnvioNFEFactory
{
	// NF
	protected NF obj = null;

	// Fatura
	protected void fatura( String aLine ) throws ParseException
	{
		try
		{
			Integer totalCamposMin = 4;
			Integer totalCamposMax = 6;
			//
			Scanner scanner = new Scanner( aLine );
			//
			scanner.useDelimiter( "\\|" );
			//
			Integer qtdCampos = this.GetQtdDelimiter( aLine, "|" ) - 1;
			//
			if ( !qtdCampos.equals( totalCamposMin ) && !qtdCampos.equals( totalCamposMax ) )
				throw new ParseException( "A linha 003 possui: " + qtdCampos.toString() + " campos," + " mas é esperado " + totalCamposMin.toString() + " ou " + totalCamposMax.toString() + " campos." );
			//
			Fatura fatura = new Fatura();
			//
			while ( scanner.hasNext() )
			{
				// The first token is the record id and is skipped.
				scanner.next(); // 003
				//
				fatura.setNrFatura( scanner.next().trim() ); // M003_NR_FAT
				// M003_VL_FAT
				fatura.setValorOriginal( Util.StringToDouble( scanner.next(), Util.ST_FMT_DOIS_DECIMAIS ) );
				// M003_VL_DESC
				fatura.setValorDesconto( Util.StringToDouble( scanner.next(), Util.ST_FMT_DOIS_DECIMAIS ) );
				// M003_VL_LIQ
				fatura.setValorLiquido( Util.StringToDouble( scanner.next(), Util.ST_FMT_DOIS_DECIMAIS ) );
				//
				if ( qtdCampos.equals( 6 ) )
				{
					fatura.setDsFpgto( scanner.next().trim() ); // M003_DS_FPGTO
					fatura.setDsCpgto( scanner.next().trim() ); // M003_DS_CPGTO
				}
			}
			//
			obj.setFatura( fatura );
			//
			scanner.close();
			//
		}
		catch ( Exception ex )
		{
			// Any failure, including a NoSuchElementException when the line has fewer tokens than
			// expected, is wrapped with the line id; the original message follows directly with no
			// separator.
			throw new ParseException( "Ocorreu um erro ao ler a linha ID = 3." + ex.getMessage() );
		}
	}

	// Duplicata
	protected void duplicata( String aLine ) throws ParseException
	{
		try
		{
			Integer totalCampos = 3;
			//
			Scanner scanner = new Scanner( aLine );
			//
			scanner.useDelimiter( "\\|" );
			//
			Integer qtdCampos = this.GetQtdDelimiter( aLine, "|" ) - 1;
			//
			if ( !qtdCampos.equals( totalCampos ) )
				throw new ParseException( "A linha 004 possui: " + qtdCampos.toString() + " campos," + " mas é esperado " + totalCampos.toString() + " campos." );
			//
			Duplicata duplicata = new Duplicata();
			//
			while ( scanner.hasNext() )
			{
				scanner.next(); // 004
				duplicata.setNrDuplicata( scanner.next().trim() ); // M004_NR_DUP
				// The due date is parsed with the full date-time pattern, so the field must match
				// it exactly.
				duplicata.setDtVencimento( br.com.alnevan.util.Util.parseData( scanner.next().trim(), br.com.alnevan.util.Util.FMTYYYYMMDDHHMMSS ) ); // M004_DT_VENC
				// The duplicate value uses four decimals while the invoice values above use two.
				duplicata.setVlDuplicata( Util.StringToDouble( scanner.next(), Util.ST_FMT_QUATRO_DECIMAIS ) ); // M004_VL_DUP
			}
			//
			obj.getDuplicatas().add( duplicata );
			//
			scanner.close();
			//
		}
		catch ( Exception ex )
		{
			throw new ParseException( "Ocorreu um erro ao ler a linha ID = 4." + ex.getMessage() );
		}
	}

	// Local
	protected void local( String aLine ) throws ParseException
	{
		try
		{
			Integer totalCampos = 16;
			//
			Scanner scanner = new Scanner( aLine );
			//
			scanner.useDelimiter( "\\|" );
			//
			Integer qtdCampos = this.GetQtdDelimiter( aLine, "|" ) - 1;
			//
			if ( !qtdCampos.equals( totalCampos ) )
				throw new ParseException( "A linha 005 possui: " + qtdCampos.toString() + " campos," + " mas é esperado " + totalCampos.toString() + " campos." );
			//
			Local local = null;
			// Each pass reads one full record, and the object is created inside the pass, so if
			// the line holds more tokens, the last pass's values are the ones added.
			while ( scanner.hasNext() )
			{
				// Skips the record id 005.
				scanner.next();
				//
				Integer iTipoLocal = Util.StringToInteger( scanner.next().trim() );
				//
				if ( iTipoLocal.equals( 0 ) )
				{
					local = new LocalRetirada();
				}
				if ( iTipoLocal.equals( 1 ) )
				{
					local = new LocalEntrega();
				}
				//
				local.setCnpj( scanner.next().trim() );
				local.setLogradouro( scanner.next().trim() );
				local.setNumero( scanner.next().trim() );
				local.setComplemento( scanner.next().trim() );
				local.setBairro( scanner.next().trim() );
				local.setNrIbgeMunicipio( Util.StringToInteger( scanner.next().trim() ) );
				local.setNomeMunicipio( scanner.next().trim() );
				local.setUf( scanner.next().trim() );
				//
				local.setRazaoSocial( scanner.next().trim() );
				local.setCep( scanner.next().trim() );
				local.setCodigoPais( scanner.next().trim() );
				local.setNomePais( scanner.next().trim() );
				local.setTelefone( scanner.next().trim() );
				local.setEmailExpedidor( scanner.next().trim() );
				local.setIe( scanner.next().trim() );
			}
			//
			obj.getLocais().add( local );
			//
			scanner.close();
			//
		}
		catch ( Exception ex )
		{
			throw new ParseException( "Ocorreu um erro ao ler a linha ID = 5." + ex.getMessage() );
		}
	}

	// Transportadora
	protected void transporte( String aLine ) throws ParseException
	{
		try
		{
			Integer totalCampos = 19;
			//
			Scanner scanner = new Scanner( aLine );
			//
			scanner.useDelimiter( "\\|" );
			//
			Integer qtdCampos = this.GetQtdDelimiter( aLine, "|" ) - 1;
			//
			if ( !qtdCampos.equals( totalCampos ) )
				throw new ParseException( "A linha 006 possui: " + qtdCampos.toString() + " campos," + " mas é esperado " + totalCampos.toString() + " campos." );
			//
			Transportadora transportadora = new Transportadora();
			while ( scanner.hasNext() )
			{
				scanner.next(); // 006
				transportadora.setModalidadeFrete( Util.valueToModalidadeFrete( scanner.next().trim() ) ); // M006_DM_MOD_FRT
				transportadora.setNrCnpjCpf( scanner.next().trim() ); // M006_NR_CNPJ_CPF
				transportadora.setRazaoSocial( scanner.next().trim() ); // M006_DS_RAZAO_SOC_NOM_TRP
				transportadora.setNrIe( scanner.next().trim() ); // M006_NR_INSC_EST_TRP
				transportadora.setEndereco( scanner.next().trim() ); // M006_DS_ENDER
				transportadora.setMunicipio( scanner.next().trim() ); // M006_DS_MUN
				transportadora.setUf( scanner.next().trim() ); // M006_NR_UF
				//
				transportadora.setEmail( scanner.next().trim() ); // M006_EMAIL
				//
				String cM006_VL_SERV = scanner.next();
				String cM006_VL_BC_RET_ICMS = scanner.next();
				String cM006_VL_ALIQ_RET = scanner.next();
				String cM006_VL_RET_ICMS = scanner.next();
				String cM006_NR_CFOP = scanner.next();
				String cM006_NR_IBGE_MUN_FG = scanner.next();
				// A retention object is created only when the service value is present; the other
				// retention fields are then parsed as given, even when empty.
				if ( !cM006_VL_SERV.equals( "" ) )
				{
					transportadora.setRetencao( new RetencaoTransporte() );
					transportadora.getRetencao().setValorServico( Util.StringToDouble( cM006_VL_SERV, Util.ST_FMT_DOIS_DECIMAIS ) ); // M006_VL_SERV
					transportadora.getRetencao().setBaseCalculoRetencaoICMS( Util.StringToDouble( cM006_VL_BC_RET_ICMS, Util.ST_FMT_DOIS_DECIMAIS ) ); // M006_VL_BC_RET_ICMS
					transportadora.getRetencao().setAliquotaRetencao( Util.StringToDouble( cM006_VL_ALIQ_RET, Util.ST_FMT_DOIS_DECIMAIS ) ); // M006_VL_ALIQ_RET
					transportadora.getRetencao().setValorRetidoICMS( Util.StringToDouble( cM006_VL_RET_ICMS, Util.ST_FMT_DOIS_DECIMAIS ) ); // M006_VL_RET_ICMS
					transportadora.getRetencao().setNrCFOP( Util.StringToShort( cM006_NR_CFOP ) ); // M006_NR_CFOP
					transportadora.getRetencao().setNrIbgeMunFg( Util.StringToInteger( cM006_NR_IBGE_MUN_FG ) );
				}
				//
				String cM006_DS_PLACA = scanner.next(); // M006_DS_PLACA
				String cM006_DS_UF_PLACA = scanner.next(); // M006_DS_UF_PLACA
				String cM006_NR_RNTC = scanner.next(); // M006_NR_RNTC
				String cM007_DS_VAGAO = scanner.next(); // M007_DS_VAGAO
				String cM007_DS_BALSA = scanner.next(); // M007_DS_BALSA
				//
				if ( !cM006_DS_PLACA.equals( "" ) )
				{
					VeiculoTransporte veicTransp = new VeiculoTransporte();

					veicTransp.setNrRNTC( cM006_NR_RNTC );

					veicTransp.setPlacaVeiculo( cM006_DS_PLACA );

					veicTransp.setUfVeiculo( cM006_DS_UF_PLACA );

					transportadora.setVeiculoTransporte( veicTransp );
				}
				//
				if ( !cM007_DS_VAGAO.equals( "" ) )
				{
					transportadora.setVagao( cM007_DS_VAGAO );
				}
				//
				if ( !cM007_DS_BALSA.equals( "" ) )
				{
					transportadora.setBalsa( cM007_DS_BALSA );
				}
			}
			//
			obj.setTransportadora( transportadora );
			//
			scanner.close();
			//
		}
		catch ( Exception ex )
		{
			throw new ParseException( "Ocorreu um erro ao ler a linha ID = 6." + ex.getMessage() );
		}
	}

	// Reboque
	protected void reboque( String aLine ) throws ParseException
	{
		try
		{
			Integer totalCampos = 3;
			//
			Scanner scanner = new Scanner( aLine );
			//
			scanner.useDelimiter( "\\|" );
			//
			Integer qtdCampos = this.GetQtdDelimiter( aLine, "|" ) - 1;
			//
			if ( !qtdCampos.equals( totalCampos ) )
				throw new ParseException( "A linha 007 possui: " + qtdCampos.toString() + " campos," + " mas é esperado " + totalCampos.toString() + " campos." );
			//
			Reboque reboque = new Reboque();
			//
			while ( scanner.hasNext() )
			{
				scanner.next(); // 007
				reboque.setPlaca( scanner.next().trim() );
				reboque.setUf( scanner.next().trim() );
				reboque.setNrRntc( scanner.next().trim() );
			}
			//
			obj.getTransportadora().getReboques().add( reboque );
			//
			scanner.close();
			//
		}
		catch ( Exception ex )
		{
			throw new ParseException( "Ocorreu um erro ao ler a linha ID = 7." + ex.getMessage() );
		}
	}

	// Volume
	protected void volume( String aLine ) throws ParseException
	{
		try
		{
			Integer totalCamposMin = 6;
			Integer totalCamposMax = 7;
			//
			Scanner scanner = new Scanner( aLine );
			//
			scanner.useDelimiter( "\\|" );
			//
			Integer qtdCampos = this.GetQtdDelimiter( aLine, "|" ) - 1;
			//
			if ( !qtdCampos.equals( totalCamposMin ) && !qtdCampos.equals( totalCamposMax ) )
				throw new ParseException( "A linha 008 possui: " + qtdCampos.toString() + " campos," + " mas é esperado " + totalCamposMin.toString() + " ou " + totalCamposMax.toString() + " campos." );
			//
			Volume volume = new Volume();
			//
			Integer seq = 1;
			//
			qtdCampos = this.GetQtdDelimiter( aLine, "|" );
			//
			if ( qtdCampos.equals( 8 ) )
				scanner.next(); // M008_NR_SEQ_VOL
			//
			while ( scanner.hasNext() )
			{
				scanner.next();
				volume.setQuantidade( Util.StringToInteger( scanner.next().trim() ) ); // M008_NR_VOL
				volume.setEspecie( scanner.next().trim() ); // M008_DS_ESPEC
				volume.setMarca( scanner.next().trim() ); // M008_DS_MARCA
				volume.setIdentificacao( scanner.next().trim() ); // M008_DS_ID_VOL
				//
				String vlPL = scanner.next();
				String vlPB = scanner.next();
				//
				if ( !vlPL.equals( "" ) )
					volume.setPesoLiquido( Util.StringToDouble( vlPL, Util.ST_FMT_TRES_DECIMAIS ) ); // M008_VL_PES_LIQ
				if ( !vlPB.equals( "" ) )
					volume.setPesoBruto( Util.StringToDouble( vlPB, Util.ST_FMT_TRES_DECIMAIS ) ); // M008_VL_PES_BRU
				seq++;
			}
			//
			if ( obj.getTransportadora() == null )
				throw new ParseException( "A linha com as informações de transporte não foi informada. (006)" );
			//
			obj.getTransportadora().getVolume().add( volume );
			//
			scanner.close();
			//
		}
		catch ( Exception ex )
		{
			throw new ParseException( "Ocorreu um erro ao ler a linha ID = 8." + ex.getMessage() );
		}
	}

	// Lacre
	protected void lacre( String aLine ) throws ParseException
	{
		try
		{
			Integer totalCampos = 2;
			Scanner scanner = new Scanner( aLine );
			scanner.useDelimiter( "\\|" );
			Integer qtdCampos = this.GetQtdDelimiter( aLine, "|" ) - 1;

			if ( !qtdCampos.equals( totalCampos ) )
				throw new ParseException( "A linha 009 possui: " + qtdCampos.toString() + " campos," + " mas é esperado " + totalCampos.toString() + " campos." );
			//
			Lacre lacre = new Lacre();
			// Stays empty if the loop never runs, in which case an empty volume number is looked
			// up.
			String nrVolume = "";
			while ( scanner.hasNext() )
			{
				scanner.next();
				nrVolume = scanner.next();
				lacre.setNrLacre( scanner.next().trim() ); // M009_NR_LACRE
			}
			// The volume number is passed as read, untrimmed; the lacre is attached to whatever
			// volume GetVolume returns for it.
			this.GetVolume( nrVolume ).getLacres().add( lacre );
			//
			scanner.close();
			//
		}
		catch ( Exception ex )
		{
			throw new ParseException( "Ocorreu um erro ao ler a linha ID = 9." + ex.getMessage() );
		}
	}

	// Info adicionais contribuinte
	protected void informacoesAdicionais( String aLine ) throws ParseException
	{
		try
		{
			Integer totalCampos = 3;
			//
			Scanner scanner = new Scanner( aLine );
			//
			scanner.useDelimiter( "\\|" );
			//
			Integer qtdCampos = this.GetQtdDelimiter( aLine, "|" ) - 1;
			//
			if ( !qtdCampos.equals( totalCampos ) )
				throw new ParseException( "A linha 011 possui: " + qtdCampos.toString() + " campos," + " mas é esperado " + totalCampos.toString() + " campos." );
			//
			Info info = null;
			while ( scanner.hasNext() )
			{
				// Skips the record id 011.
				scanner.next();
				//
				Integer iTipoInfo = Util.StringToInteger( scanner.next().trim() );
				//
				if ( iTipoInfo.equals( 0 ) )
				{
					info = new InfoContribuinte();
				}
				if ( iTipoInfo.equals( 1 ) )
				{
					info = new InfoFisco();
				}
				//
				info.setCampo( scanner.next().trim() ); // M011_DS_IDEN
				info.setDescricao( scanner.next().trim() ); // M011_DS_INF_ADIC_INF_COMPL_INF_FISC
				//
				/**
				 * Tratamento para campos especificos
				 */
				if ( info.getCampo().trim().toUpperCase().equals( "REFSIS" ) )
				{
					obj.setNrReferencia( info.getDescricao() );
				}
				if ( info.getCampo().trim().toUpperCase().equals( "USUARIO" ) )
				{
					obj.setUsuarioEmitente( info.getDescricao() );
				}
				// This needs the transport line parsed earlier; without it the call fails and the
				// whole line 11 is reported as an error.
				if ( info.getCampo().trim().toUpperCase().equals( "EMAILTRANSPORTADOR" ) )
				{
					obj.getTransportadora().setEmail( info.getDescricao() );
				}
				//
			}
			//
			obj.getInfo().add( info );
			//
			scanner.close();
		}
		catch ( Exception ex )
		{
			throw new ParseException( "Ocorreu um erro ao ler a linha ID = 11." + ex.getMessage() );
		}
	}

	// CHAVE REFERENCIADA (nf-e; nf; nf produtor; cte; ecf;)
	protected void chaveReferenciada( String aLine ) throws ParseException
	{
		try
		{
			Integer totalCampos = 20;
			Scanner scanner = new Scanner( aLine );
			scanner.useDelimiter( "\\|" );
			Integer qtdCampos = this.GetQtdDelimiter( aLine, "|" ) - 1;

			if ( !qtdCampos.equals( totalCampos ) )
				throw new ParseException( "A linha 013 possui: " + qtdCampos.toString() + " campos," + " mas é esperado " + totalCampos.toString() + " campos." );
			//
			ChaveReferenciada chaveRef = null;
			// Every field of every reference kind is read on each pass, whatever the type, so the
			// scanner stays aligned with the fixed 20-field layout; only the block matching
			// M013_DM_CHAVE_REF builds an object.
			while ( scanner.hasNext() )
			{
				scanner.next(); // sq = 013

				String cM013_DM_CHAVE_REF = scanner.next(); // M013_DM_CHAVE_REF
				//
				// NF_e
				String chaveAcessoNFe = scanner.next();
				// Types 0 to 4 pick NFe, NF, producer NF, CTe and ECF; any other type leaves
				// chaveRef null and adds null to the list.
				if ( cM013_DM_CHAVE_REF.equals( "0" ) )
				{
					RefNFe refNFe = new RefNFe();
					refNFe.setChaveAcessoRef( chaveAcessoNFe );
					chaveRef = refNFe;
				}
				//
				// Nf
				String nrCnpjNF = scanner.next();
				String nrModeloNF = scanner.next();
				String nrIbgeNf = scanner.next();
				String nrSerieNF = scanner.next();
				String nrDocumentoNF = scanner.next();
				String dataEmissaoNF = scanner.next();
				if ( cM013_DM_CHAVE_REF.equals( "1" ) )
				{
					RefNF refNf = new RefNF();
					refNf.setNrCnpj( nrCnpjNF );
					refNf.setNrModelo( nrModeloNF );
					refNf.setNrIbgeUf( Util.StringToShort( nrIbgeNf ) );
					refNf.setNrSerie( Util.StringToShort( nrSerieNF ) );
					refNf.setNrDocumento( Util.StringToInteger( nrDocumentoNF ) );
					if ( !dataEmissaoNF.equals( "" ) )
						refNf.setDataEmissao( Util.StringToDate( "20" + dataEmissaoNF + "01" ) );
					chaveRef = refNf;
				}
				//
				// Nf produtor
				String nrIbgeNFP = scanner.next(); // M013_NR_IBGE_NFP
				String dataEmissaoNFP = scanner.next(); // M013_DT_EMIS_ANO_MES_NFP
				String nrCnpjNFP = scanner.next(); // M013_NR_CNPJ_NFP
				String nrCpfNFP = scanner.next(); // M013_NR_CPF_NFP
				String nrIeNFP = scanner.next(); // M013_NR_INSC_EST_NFP
				String nrModeloNFP = scanner.next(); // M013_NR_MODELO_NFP
				String nrSerieNFP = scanner.next(); // M013_NR_SERIE_NFP
				String nrDocumentoNFP = scanner.next(); // M013_NR_DOCUMENTO_NFP
				if ( cM013_DM_CHAVE_REF.equals( "2" ) )
				{
					RefNFP refNfp = new RefNFP();
					refNfp.setNrIbgeUf( Util.StringToShort( nrIbgeNFP ) );
					refNfp.setDataEmissao( Util.StringToDate( "20" + dataEmissaoNFP + "01" ) );
					// The CNPJ wins when present; the CPF is used only when the CNPJ field is
					// empty.
					refNfp.setNrCnpjCpf( !nrCnpjNFP.isEmpty() ? nrCnpjNFP : nrCpfNFP );
					refNfp.setNrIe( nrIeNFP );
					refNfp.setNrModelo( nrModeloNFP );
					refNfp.setNrSerie( Util.StringToShort( nrSerieNFP ) );
					refNfp.setNrDocumento( Util.StringToInteger( nrDocumentoNFP ) );
					chaveRef = refNfp;
				}
				//
				// CTe
				String nrChaveAcessoCTe = scanner.next();
				if ( cM013_DM_CHAVE_REF.equals( "3" ) )
				{
					RefCTe refCte = new RefCTe();
					refCte.setChaveAcessoRefCte( nrChaveAcessoCTe );
					chaveRef = refCte;
				}
				//
				// ECF
				String nrModeloECF = scanner.next();
				String nrSeqECF = scanner.next();
				String nrCOOECF = scanner.next();
				if ( cM013_DM_CHAVE_REF.equals( "4" ) )
				{
					RefECF refECF = new RefECF();
					refECF.setNrModelo( nrModeloECF );
					refECF.setNrSeqECF( Util.StringToShort( nrSeqECF ) );
					refECF.setNrCOOECF( Util.StringToInteger( nrCOOECF ) );
					chaveRef = refECF;
				}
			}
			//
			obj.getChavesReferenciadas().add( chaveRef );
			//
			scanner.close();
			//
		}
		catch ( Exception ex )
		{
			throw new ParseException( "Ocorreu um erro ao ler a linha ID = 13." + ex.getMessage() );
		}
	}
}
