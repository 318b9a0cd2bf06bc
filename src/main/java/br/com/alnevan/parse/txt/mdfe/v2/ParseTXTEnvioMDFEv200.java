package br.com.alnevan.parse.txt.mdfe.v2;

import br.com.alnevan.parse.ParseException;
import br.com.alnevan.parse.ParseEnvioException;
import br.com.alnevan.parse.txt.mdfe.factory.ParseTXTEnvioMDFEFactory;
import br.com.alnevan.parse.util.Scanner;
import br.com.alnevan.util.nfe.Util;
import br.com.alnevan.xml.mdfe.envio.DocumentoCT;
import br.com.alnevan.xml.mdfe.envio.DocumentoCTe;
import br.com.alnevan.xml.mdfe.envio.DocumentoNF;
import br.com.alnevan.xml.mdfe.envio.DocumentoNFe;
import br.com.alnevan.xml.mdfe.envio.Emitente;
import br.com.alnevan.xml.mdfe.envio.InfoAdicional;
import br.com.alnevan.xml.mdfe.envio.InfoCarregamento;
import br.com.alnevan.xml.mdfe.envio.InfoContribuinte;
import br.com.alnevan.xml.mdfe.envio.InfoDescarregamento;
import br.com.alnevan.xml.mdfe.envio.InfoModal;
import br.com.alnevan.xml.mdfe.envio.InfoPercurso;
import br.com.alnevan.xml.mdfe.envio.Lacres;
import br.com.alnevan.xml.mdfe.envio.Mdfe;
import br.com.alnevan.xml.mdfe.envio.Motorista;
import br.com.alnevan.xml.mdfe.envio.MunicipioCarregamento;
import br.com.alnevan.xml.mdfe.envio.MunicipioDescarregamento;
import br.com.alnevan.xml.mdfe.envio.Permitidos;
import br.com.alnevan.xml.mdfe.envio.ProdutoPerigoso;
import br.com.alnevan.xml.mdfe.envio.Proprietario;
import br.com.alnevan.xml.mdfe.envio.Reboque;
import br.com.alnevan.xml.mdfe.envio.Rodoviario;
import br.com.alnevan.xml.mdfe.envio.Seguro;
import br.com.alnevan.xml.mdfe.envio.Totais;
import br.com.alnevan.xml.mdfe.envio.UnidadeCarga;
import br.com.alnevan.xml.mdfe.envio.UnidadeTransporte;
import br.com.alnevan.xml.mdfe.envio.ValePedagio;
import br.com.alnevan.xml.mdfe.envio.Veiculo;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ParseTXTEnvioMDFEv200 extends ParseTXTEnvioMDFEFactory {

    private static ParseTXTEnvioMDFEv200 instance;

    /**
     * Lazy creation with no synchronization. Two threads calling this at the same time may each
     * get a different instance. Any single instance also carries mutable per-parse state in obj
     * and the maps.
     */
    public static ParseTXTEnvioMDFEv200 getInstance() {
        if (ParseTXTEnvioMDFEv200.instance == null) {
            ParseTXTEnvioMDFEv200.instance = new ParseTXTEnvioMDFEv200();
        }
        return ParseTXTEnvioMDFEv200.instance;
    }

    protected Mdfe obj = null;
    /**
     * Maps from the file's own IDs to objects already built, so that later records can attach
     * children by reference. Record 10 fills mapMunicipio, record 11 fills mapDocumento, record 13
     * fills mapUnidadeTransporte, record 14 fills mapUnidadeCarga, and record 18 fills mapSeguro.
     * Because of this, parent records must appear before the records that refer to them.
     */
    protected HashMap<Integer, MunicipioDescarregamento> mapMunicipio = new HashMap<Integer, MunicipioDescarregamento>();
    protected HashMap<Integer, Object> mapDocumento = new HashMap<Integer, Object>();
    protected HashMap<Integer, UnidadeTransporte> mapUnidadeTransporte = new HashMap<Integer, UnidadeTransporte>();
    protected HashMap<Integer, UnidadeCarga> mapUnidadeCarga = new HashMap<Integer, UnidadeCarga>();
    protected HashMap<Integer, Seguro> mapSeguro = new HashMap<Integer, Seguro>();

    @Override
    public Mdfe parse(InputStream is) throws ParseEnvioException {
        this.obj = new Mdfe();
        this.mapMunicipio.clear();
        this.mapDocumento.clear();
        this.mapUnidadeTransporte.clear();
        this.mapUnidadeCarga.clear();
        this.mapSeguro.clear();
        Scanner scanner = null;

        try {
        	//Linhas Obrigatórias do Layout
            List<Integer> linhasObrigatorias = new ArrayList<Integer>();
            linhasObrigatorias.add(0);
            linhasObrigatorias.add(1);
            linhasObrigatorias.add(9);
            linhasObrigatorias.add(10);
            linhasObrigatorias.add(11);

            List<String> linhasErro = new ArrayList<String>();
            List<Integer> linhasEncontradas = new ArrayList<Integer>();

            scanner = new Scanner(is);
            // The first token of the stream is consumed and discarded before the line loop.
            // Whatever precedes the first delimiter is never treated as a record.
            scanner.next();

            while (scanner.hasNextLine()) {
                String linha = null;
                linha = scanner.nextLine();
                // Lines shorter than three characters cannot hold a record ID and are skipped
                // silently. They are not counted as found and not reported as errors.
                if (linha.length() >= 3) {
                    // Two characters after the first give the record ID, e.g. a line starting
                    // "|09" or "009" yields 9. A non-numeric pair throws NumberFormatException,
                    // which is not a ParseException, so it escapes the per-line collection and
                    // aborts the whole parse.
                    Integer ID = Integer.parseInt(linha.substring(1, 3));
                    linhasEncontradas.add(ID);
                    try {
                        // A trailing "|" is appended so the last field is always closed by a
                        // delimiter. Every field count below then comes out as delimiters minus
                        // one, and an empty final field still reaches scanner.next().
                        this.lerLinhaManifesto(linha + "|");
                    } catch (ParseException paex) {
                        // Per-line failures are collected rather than thrown, so one parse reports
                        // every bad line at once. Parsing continues with later lines even when an
                        // earlier one failed.
                        linhasErro.add(paex.getMessage());
                    }
                }
            }

            String msgException = "";
            for (String erro : linhasErro) {
                msgException += erro;
            }
            
            if (linhasErro.size() > 0) {
                // All collected messages are concatenated with no separator. The partially filled
                // Mdfe is handed back inside the exception so a caller can inspect what was read.
                throw new ParseEnvioException("ERRO_LAYOUT: " + msgException, this.obj);
            }

            //Valida se todos as linhas obrigatórias foram preenchidas
            for (Object idObrigatorio : linhasObrigatorias) {
                Integer id = (Integer) idObrigatorio;
                if (!linhasEncontradas.contains(id)) {
                    throw new ParseEnvioException("Linha obrigatória: " + idObrigatorio.toString() + " não encontrada no arquivo texto.");
                }
            }

        } finally {
            // If the Scanner constructor itself throws, scanner is still null here and close()
            // raises NullPointerException, replacing the original exception.
            scanner.close();
        }

        return this.obj;
    }

    /**
     * Dispatches one line by the two-character ID at positions 1..2. An ID outside 0..22 raises
     * ParseException, which parse() collects as a layout error.
     */
    protected void lerLinhaManifesto(final String linha) throws ParseException {
        Integer id = Integer.parseInt(linha.substring(1, 3));
        switch (id) {
            case 0:
                this.dadosManifesto(linha);
                break;
            case 1:
                this.dadosEmitente(linha);
                break;
            case 2:
                this.dadosRodoviario(linha);
                break;
            case 3:
                this.dadosVeiculo(linha);
                break;
            case 4:
                this.dadosReboque(linha);
                break;
            case 5:
                this.dadosValePedagio(linha);
                break;
            case 6:
                this.dadosMotorista(linha);
                break;
            case 7:
                this.dadosLacreRodoviario(linha);
                break;
            case 8:
                this.dadosContratanteRodoviario(linha);
                break;
            case 9:
                this.dadosCarregamento(linha);
                break;
            case 10:
                this.dadosDescarregamento(linha);
                break;
            case 11:
                this.dadosDocumentos(linha);
                break;
            case 12:
                this.dadosLacres(linha);
                break;
            case 13:
                this.dadosUnidadesTransporte(linha);
                break;
            case 14:
                this.dadosUnidadesCarga(linha);
                break;
            case 15:
                this.dadosLacresTransporte(linha);
                break;
            case 16:
                this.dadosLacresCarga(linha);
                break;
            case 17:
                this.dadosProdutoPerigoso(linha);
                break;
            case 18:
                this.dadosSeguro(linha);
                break;
            case 19:
                this.dadosAverbacaoSeguro(linha);
                break;
            case 20:
                this.dadosAutorizacaoXML(linha);
                break;
            case 21:
                this.dadosPercurso(linha);
                break;
            case 22:
                this.dadosInfoContribuinte(linha);
                break;
            default:
                throw new ParseException("O identificador '" + id + "'da linha informado não foi encontrado.");
        }
    }

    // REGISTRO-MESTRE DO MANIFESTO (OBRIGATÓRIO)
    // ID do Registro-mestre do Manifesto = 0 
    protected void dadosManifesto(String linha) throws ParseException {
        //Dados do Manifesto
        //#	Campo/Descrição	Tipo	Tam.	Pic/Mask	Obrig.	Default
        //		ID do Registro Detalhado do Manifesto = 0	N	1	"0"	S	"0"
        //1	numero: Nº do Manifesto	N	9	"@9"	S	0
        //2	serie: Série do Manifesto	N	3	"@3"	S	000
        //3	dhEmissao: Data / Hora da Emissão do Manifesto
        //	D	26	"@a"	S	
        //4	tpModal: Tipo do Modal: [1] - Rodoviário / [2] - Aéreo/ [3] - Aquaviário / [4] - Ferroviário	N	1	"@1"	S	1
        //5	ufIni: UF de Início da Prestação	C	2	"@a"	S	
        //6	ufFim: UF de Término da Prestação	C	2	"@a"	S	
        //7	nrReferencia: Número de Referência do Manifesto/Carga (Número de ROMANEIO)	C	30	"@a"	S	
        //8	pesoBruto: Peso Bruto Total da Carga	N	12	"@12.2"	S	0.00
        //9	unidadeMedida: Unidade de Medida do Peso Bruto	N	1	"@1"	S	1
        //10	valorTotalCarga: Valor Total da Carga	N	15	"@15.2"	S	0.00
        //11	infoContribuinte: Informações do Interesse do Contribuinte	C	2000	"@x"	N	
        //12	infoFisco: Informações adicionais de interesse do Fisco	C	2000	"@x"	N	
        //13	inicioViagem: Data / Hora do Inicio da Viagem	D	26	"@a"	N	
        //14	tipoTransportador: Tipo do Transportador: [1] Empresa (Transportador / CTE) / [2] Prestador de Serviço de Transporte (TAC / CTA / CTC / etc.)
        try {
            Scanner scanner = new Scanner(linha);
            scanner.useDelimiter("\\|");
            // Field count is delimiters minus one, counting the leading delimiter and the appended
            // trailing one but excluding the ID. For example, "|00|a|b|" has four delimiters, so
            // the ID plus two fields gives 3 - 1... more precisely, four delimiters minus one
            // leaves three, and removing the ID leaves the two data fields. This relies on the
            // line starting with a delimiter and on parse() having appended one at the end.
            Integer qtdCampos = Util.GetQtdDelimiter(linha, "|").intValue() - 1;

            if (qtdCampos != 14) {
                throw new ParseException("A linha 000 possui: " + qtdCampos.toString() + " campos, mas é esperado 14 campos.");
            }

            while (scanner.hasNext()) {
                // Skips the record ID token. The loop runs once per line because every field is
                // consumed in a single pass. Any leftover token would start a second pass and fail
                // on parsing.
                scanner.next();
                // Numero must parse as int and serie as short. A blank or oversized value throws
                // and is reported as a line 000 error.
                this.obj.setNumero(Integer.parseInt(scanner.next()));
                this.obj.setSerie(Short.parseShort(scanner.next()));
                this.obj.setDataEmissao(Util.StringToDateTime(scanner.next()));
                this.obj.setTipoModal(scanner.next());
                this.obj.setUfIni(scanner.next());
                this.obj.setUfFim(scanner.next());
                this.obj.setNrReferencia(scanner.next());

                // Totais and InfoAdicional are created only when absent, so a repeated record 000
                // overwrites values on the same objects instead of replacing them.
                if (this.obj.getTotais() == null) {
                    this.obj.setTotais(new Totais());
                }

                this.obj.getTotais().setPesoBruto(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                this.obj.getTotais().setUnidadeMedida(scanner.next());
                this.obj.getTotais().setValorTotalCarga(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));

                if (this.obj.getInfoAdicional() == null) {
                    this.obj.setInfoAdicional(new InfoAdicional());
                }

                this.obj.getInfoAdicional().setInfoContribuinte(scanner.next());
                this.obj.getInfoAdicional().setInfoFisco(scanner.next());

                this.obj.setInicioViagem(Util.StringToDateTime(scanner.next()));
                String tipoTransportador = scanner.next();

                // A blank tipoTransportador leaves any previous value unset instead of storing an
                // empty string.
                if (tipoTransportador != null && !tipoTransportador.trim().isEmpty()) {
                    this.obj.setTipoTransportador(tipoTransportador);
                }
            }
            scanner.close();
        } catch (Exception ex) {
            // Every failure, including runtime ones such as NumberFormatException or
            // NoSuchElementException, is rewrapped with the record number. This is what lets
            // parse() collect it as a line error.
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 000: " + ex.getMessage());
        }
    }

    // IDENTIFICAÇÃO DO EMITENTE DO MANIFESTO (OBRIGATÓRIO)
    // ID do Registro de Identificação do Emitente = 1	
    protected void dadosEmitente(String linha) throws ParseException {
        //#	Campo/Descrição	Tipo	Tam.	Pic/Mask	Obrig.	Default
        //		ID do Registro de Identificação do Emitente = 001	N	3	"1"	S	"1"
        //1	tipoEmitente: Tipo de Emitente: [1] Prestador de serviço de transporte / [2] Transportador de Carga Própria	N	1	"@1"	S	
        //2	cnpj: Nº do CNPJ	N	14	@14	S	Caso não for informado, deve
        //ser informado a Inscrição
        //Estadual ou um CPF válido.
        //3	inscricaoEstadual: Inscrição Estadual	C	15	"@15"	S
        //4	razaoSocial: Razão Social/Nome	C	60	"@60"	S
        //5	fantasia: Nome Fantasia	C	120	"@120"	S
        //6	logradouro: Endereço	C	150	"@a"	S
        //7	numero: Número	C	10	"@a"	S
        //8	complemento: Complemento	C	60	"@a"	N
        //9	bairro: Bairro	C	60	"@a"	N
        //10	nrIbgeMunicipio: Código de Município do IBGE	N	7	"@7"	S
        //11	municipio: Nome do Município	C	60	"@a"	S
        //12	cep: CEP	N	8	"@8"	N
        //13	uf: Sigla da UF	C	2	"@a"	S
        //14	nrIbgeUf: Código da UF do IBGE	N	2	"@2"	S	
        //15	telefone: Nº do telefone	C	14	"@a"	N
        //16	email: E-mail	C	60	"@a"	N
        try {
            Scanner scanner = new Scanner(linha);
            scanner.useDelimiter("\\|");
            Integer qtdCampos = Util.GetQtdDelimiter(linha, "|").intValue() - 1;

            if (qtdCampos != 16) {
                throw new ParseException("A linha 001 possui: " + qtdCampos.toString() + " campos, mas é esperado 16 campos.");
            }

            while (scanner.hasNext()) {
                scanner.next();

                // Emitente is created on first use. A second record 001 overwrites the fields of
                // the same object.
                if (this.obj.getEmitente() == null) {
                    this.obj.setEmitente(new Emitente());
                }

                this.obj.getEmitente().setTipoEmitente(scanner.next());
                this.obj.getEmitente().setCnpj(scanner.next());
                this.obj.getEmitente().setInscricaoEstadual(scanner.next());
                this.obj.getEmitente().setRazaoSocial(scanner.next());
                this.obj.getEmitente().setFantasia(scanner.next());
                this.obj.getEmitente().setLogradouro(scanner.next());
                this.obj.getEmitente().setNumero(scanner.next());
                this.obj.getEmitente().setComplemento(scanner.next());
                this.obj.getEmitente().setBairro(scanner.next());
                this.obj.getEmitente().setNrIbgeMunicipio(Integer.parseInt(scanner.next()));
                this.obj.getEmitente().setMunicipio(scanner.next());
                this.obj.getEmitente().setCep(scanner.next());
                this.obj.getEmitente().setUf(scanner.next());
                this.obj.getEmitente().setNrIbgeUf(Short.parseShort(scanner.next()));
                this.obj.getEmitente().setTelefone(scanner.next());
                this.obj.getEmitente().setEmail(scanner.next());
            }
            scanner.close();
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 001: " + ex.getMessage());
        }
    }

    // DADOS ESPECÍFICOS DO MODAL RODOVIÁRIO
    // ID dos Dados Específicos do Modal Rodoviário = 2	
    protected void dadosRodoviario(String linha) throws ParseException {
        //#	Campo/Descrição	Tipo	Tam.	Pic/Mask	Obrig.	Default
        //		ID dos Dados Específicos do Modal Rodoviário = 2	N	3	"2"	S	"2"
        //1	rntrc: Registro Nacional de Transportadora Rodoviária de Cargas	C	8	"@a"	N	
        //2	ciot: CIOT (Código Identificador da Operação de Transporte)	N	12	"@a"	N	
        //3	cnpjCpfCiot: CNPJ/CPF do Responsável pelo CIOT	N	14	"@0"	S
        //4	codAgenPortuario: Código Operacional de Agendamento ao Porto (BOOKING)	C	20	"@a"	N	
        try {
            Scanner scanner = new Scanner(linha);
            scanner.useDelimiter("\\|");
            Integer qtdCampos = Util.GetQtdDelimiter(linha, "|").intValue() - 1;

            if (qtdCampos != 4) {
                throw new ParseException("A linha 002 possui: " + qtdCampos.toString() + " campos, mas é esperado 4 campos.");
            }

            while (scanner.hasNext()) {
                scanner.next();

                // InfoModal and Rodoviario are created together, only here. Records 3 to 8
                // dereference getModal().getRodoviario() without a check, so a record 002 must
                // come before any of them or those lines fail with NullPointerException.
                if (this.obj.getModal() == null) {
                    this.obj.setModal(new InfoModal());
                    this.obj.getModal().setRodoviario(new Rodoviario());
                }

                String rntrc = scanner.next();
                String ciot = scanner.next();
                String cnpjCpfCiot = scanner.next();
                String codigoAgendamento = scanner.next();

                // Blank optional fields are not set, so the corresponding properties stay at
                // whatever the model defaults to instead of holding empty text.
                if (rntrc != null && !rntrc.trim().isEmpty()) {
                    this.obj.getModal().getRodoviario().setRntrc(rntrc);
                }

                if (ciot != null && !ciot.trim().isEmpty()) {
                    this.obj.getModal().getRodoviario().setCiot(ciot);
                }

                if (cnpjCpfCiot != null && !cnpjCpfCiot.trim().isEmpty()) {
                    this.obj.getModal().getRodoviario().setCnpjCpfCiot(cnpjCpfCiot);
                }

                if (codigoAgendamento != null && !codigoAgendamento.trim().isEmpty()) {
                    this.obj.getModal().getRodoviario().setCodAgenPorto(codigoAgendamento);
                }
            }
            scanner.close();
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 002: " + ex.getMessage());
        }
    }

    // RODOVIÁRIO - INFORMAÇÕES DO VEÍCULO
    // ID dos Dados Específicos do Modal Rodoviário = 3
    // Todos os campos devem estar presentes na linha;
    // campos opcionais não informados devem ser enviados em branco.
    protected void dadosVeiculo(String linha) throws ParseException {
        //#	Campo/Descrição	Tipo	Tam.	Pic/Mask	Obrig.	Default
        //		ID dos Dados do Veículo = 3	N	3	"3"	S	"3"
        //1	nrInterno: Número Interno	C	10	"@a"	N	
        //2	placa: Placa do veículo	C	7	"@a"	S	
        //3	tara: Tara em KG	N	8	"@0"	S	0
        //4	capacidadeKG: Capacidade em KG	N	8	"@0"	N	0
        //5	capacidadeM3: Capacidade em Metros Cúbicos	N	5	"@0"	N	0
        //6	tipoRodado: Tipo de Rodado (01 Truck, 02 Toco, 03 Cavalo, 04 Van, 05 Utilitario, 06 Outros)	N	2	@2	S	
        //7	tipoCarroceria: Tipo de Carroceria (00 N/A, 01 Aberta, ...)	N	2	"@2"	S	
        //8	uf: Sigla da UF de licenciamento do Veículo	C	2	"@a"	S	
        //9	renavam: Renavam	C	12	"@a"	N	
        //10	tipoProprietario: Obrigatório apenas se Tipo de Emitente = 2. 0 - Próprio / 1 - Terceiro	N	1	"@1"	N	
        //11	cnpj: CNPJ do Proprietário do Veículo (Obrigatório para qualquer tipo de proprietário)	N	14	"@0"	S	
        //12	cpf: CPF do Proprietário do Veículo	N	11	"@0"	N	
        //13	ie: Inscrição Estadual do Proprietário do Veículo	C	15	"@5"	S	
        //14	nome: Nome/Razão Social do Proprietário do Veículo	C	60	"@a"	S	
        //15	rntrc: Registro Nacional de Transportadora Rodoviária de Cargas	C	8	"@a"	N	
        //16	uf: Sigla da UF	C	2	"@a"	S	
        try {
            Scanner scanner = new Scanner(linha);
            scanner.useDelimiter("\\|");
            Integer qtdCampos = Util.GetQtdDelimiter(linha, "|").intValue() - 1;

            if (qtdCampos != 16) {
                throw new ParseException("A linha 003 possui: " + qtdCampos.toString() + " campos, mas é esperado 16 campos.");
            }

            while (scanner.hasNext()) {
                scanner.next();
                // Assumes record 002 already created Modal/Rodoviario. Veiculo is reused, so a
                // second record 003 overwrites the first vehicle's fields.
                if (this.obj.getModal().getRodoviario().getVeiculo() == null) {
                    this.obj.getModal().getRodoviario().setVeiculo(new Veiculo());
                }

                this.obj.getModal().getRodoviario().getVeiculo().setNrInterno(scanner.next());
                this.obj.getModal().getRodoviario().getVeiculo().setPlaca(scanner.next());
                // Tara is required numeric, while capacity KG and M3 may be empty, in which case
                // they are not set. Note that the emptiness checks here use isEmpty, not trim, so
                // a field holding only spaces reaches Integer.parseInt and fails.
                this.obj.getModal().getRodoviario().getVeiculo().setTara(Integer.parseInt(scanner.next()));
                String capKG = scanner.next();
                if (capKG != null && !capKG.isEmpty()) {
                    this.obj.getModal().getRodoviario().getVeiculo().setCapacidadeKG(Integer.parseInt(capKG));
                }
                String capM3 = scanner.next();
                if (capM3 != null && !capM3.isEmpty()) {
                    this.obj.getModal().getRodoviario().getVeiculo().setCapacidadeM3(Integer.parseInt(capM3));
                }
                this.obj.getModal().getRodoviario().getVeiculo().setTipoRodado(scanner.next());
                this.obj.getModal().getRodoviario().getVeiculo().setTipoCarroceria(scanner.next());
                this.obj.getModal().getRodoviario().getVeiculo().setUf(scanner.next());
                String renavam = scanner.next();
                if (renavam != null && !renavam.isEmpty()) {
                    this.obj.getModal().getRodoviario().getVeiculo().setRenavam(renavam);
                }

                String tipoProprietario = scanner.next();

                // A Proprietario is built only when tipoProprietario is given. All six following
                // owner fields are then read in order: cnpj, cpf, ie, nome, rntrc, uf.
                if (tipoProprietario != null && !tipoProprietario.isEmpty()) {
                    this.obj.getModal().getRodoviario().getVeiculo().setProprietario(new Proprietario());
                    this.obj.getModal().getRodoviario().getVeiculo().getProprietario().setTipoProprietario(tipoProprietario);
                    String cnpj = scanner.next();

                    if (cnpj != null && !cnpj.isEmpty()) {
                        this.obj.getModal().getRodoviario().getVeiculo().getProprietario().setCnpj(cnpj);
                    }

                    String cpf = scanner.next();
                    if (cpf != null && !cpf.isEmpty()) {
                        this.obj.getModal().getRodoviario().getVeiculo().getProprietario().setCpf(cpf);
                    }
                    this.obj.getModal().getRodoviario().getVeiculo().getProprietario().setIe(scanner.next());
                    this.obj.getModal().getRodoviario().getVeiculo().getProprietario().setNome(scanner.next());
                    this.obj.getModal().getRodoviario().getVeiculo().getProprietario().setRntrc(scanner.next());
                    this.obj.getModal().getRodoviario().getVeiculo().getProprietario().setUf(scanner.next());
                } else {
                    // Without an owner type, the six owner fields are still consumed so the
                    // scanner ends exactly at the line's end. Otherwise leftover tokens would
                    // restart the while loop.
                    for (int i = 1; i <= 6; i++) {
                        scanner.next();
                    }
                }
            }
            scanner.close();
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 003: " + ex.getMessage());
        }
    }

    // RODOVIÁRIO - INFORMAÇÕES DO REBOQUE
    // ID dos Dados Específicos do Modal Rodoviário = 4
    protected void dadosReboque(String linha) throws ParseException {
        //#	Campo/Descrição	Tipo	Tam.	Pic/Mask	Obrig.	Default
        //		ID dos Dados do Reboque = 4	N	3	"4"	S	"4"
        //1	nrInterno: Número Interno	C	10	"@a"	N	
        //2	placa: Placa	C	7	"@a"	S	
        //3	tara: Tara em KG	N	8	"@0"	S	0
        //4	capacidadeKG: Capacidade em KG	N	8	"@0"	N	0
        //5	capacidadeM3: Capacidade em Metros Cúbicos	N	5	"@0"	N	0
        //6	tipoCarroceria: Tipo de Carroceria:[00] N/A [01] Aberta [02] Fechada/Baú [03] Granelera [04] Porta Container [05] Sider	N	2	@2	S	
        //7	ufLicenciamento: Sigla da UF de licenciamento	C	2	"@a"	S	
        //8	renavam: RENAVAM	C	12	"@a"	N	
        //9	tipoProprietario: Obrigatório apenas se Tipo de Emitente = 2. [0] Próprio / [1] Terceiros	N	1	"@1"	N	
        //10	cnpj: CNPJ do Proprietário do Reboque (Obrigatório para qualquer tipo de proprietário)	N	14	"@0"	S	
        //11	cpf: CPF do Proprietário do Reboque	N	11	"@0"	D	
        //12	ie: Inscrição Estadual do Proprietário do Reboque	C	15	"@a"	S	
        //13	nome: Nome/Razão Social do Proprietário do Reboque	C	60	"@a"	S	
        //14	rntrc: Registro Nacional de Transportadora Rodoviária de Cargas	C	8	"@a"	N	
        //15	uf: Sigla da UF	C	2	"@a"	S	
        try {
            Scanner scanner = new Scanner(linha);
            scanner.useDelimiter("\\|");
            Integer qtdCampos = Util.GetQtdDelimiter(linha, "|").intValue() - 1;

            if (qtdCampos != 15) {
                throw new ParseException("A linha 004 possui: " + qtdCampos.toString() + " campos, mas é esperado 15 campos.");
            }

            Reboque reboque = null;

            while (scanner.hasNext()) {
                // Each record 004 adds a new Reboque to the list, so multiple trailers come from
                // multiple lines. The field layout matches record 003 minus tipoRodado.
                reboque = new Reboque();

                scanner.next();

                reboque.setNrInterno(scanner.next());
                reboque.setPlaca(scanner.next());
                reboque.setTara(Integer.parseInt(scanner.next()));

                String capKG = scanner.next();
                if (capKG != null && !capKG.isEmpty()) {
                    reboque.setCapacidadeKG(Integer.parseInt(capKG));
                }

                String capM3 = scanner.next();
                if (capM3 != null && !capM3.isEmpty()) {
                    reboque.setCapacidadeM3(Integer.parseInt(capM3));
                }

                reboque.setTipoCarroceria(scanner.next());
                reboque.setUf(scanner.next());

                String renavam = scanner.next();
                if (renavam != null && !renavam.isEmpty()) {
                    reboque.setRenavam(renavam);
                }

                String tipoProprietario = scanner.next();

                if (tipoProprietario != null && !tipoProprietario.isEmpty()) {
                    reboque.setProprietario(new Proprietario());
                    reboque.getProprietario().setTipoProprietario(tipoProprietario);
                    String cnpj = scanner.next();

                    if (cnpj != null && !cnpj.isEmpty()) {
                        reboque.getProprietario().setCnpj(cnpj);
                    }

                    String cpf = scanner.next();
                    if (cpf != null && !cpf.isEmpty()) {
                        reboque.getProprietario().setCpf(cpf);
                    }

                    reboque.getProprietario().setIe(scanner.next());
                    reboque.getProprietario().setNome(scanner.next());
                    reboque.getProprietario().setRntrc(scanner.next());
                    reboque.getProprietario().setUf(scanner.next());
                } else {
                    for (int i = 1; i <= 6; i++) {
                        scanner.next();
                    }
                }
                // Requires Modal/Rodoviario from an earlier record 002.
                this.obj.getModal().getRodoviario().getReboque().add(reboque);
            }
            scanner.close();
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 004: " + ex.getMessage());
        }
    }

    // RODOVIÁRIO - INFORMAÇÕES DE VALE PEDÁGIO
    // ID dos Dados Específicos do Modal Rodoviário = 5
    protected void dadosValePedagio(String linha) throws ParseException {
        //#	Campo/Descrição	Tipo	Tam.	Pic/Mask	Obrig.	Default
        //		ID dos Dados do Vale Pedágio = 5	N	3	"5"	S	"5"
        //1	cnpjFornecedor: CNPJ do fornecedor do Vale Pedágio	N	14	@14	S	0
        //2	cnpjRespPgto: CNPJ do responsável pelo Pagamento	N	14	@14	S	0
        //3	nrComprovante: Nº do Comprovante de Compra do Vale Pedágio	N	20	"@a"	S	
        //4	valor: Valor do Vale Pedágio	N	15	12.2	S	
        try {
            Scanner scanner = new Scanner(linha);
            scanner.useDelimiter("\\|");
            Integer qtdCampos = Util.GetQtdDelimiter(linha, "|").intValue() - 1;

            if (qtdCampos != 4) {
                throw new ParseException("A linha 005 possui: " + qtdCampos.toString() + " campos, mas é esperado 4 campos.");
            }

            ValePedagio valePedagio = null;
            while (scanner.hasNext()) {
                valePedagio = new ValePedagio();
                scanner.next();

                valePedagio.setCnpjFornecedor(scanner.next());
                valePedagio.setCnpjRespPgto(scanner.next());
                valePedagio.setNrComprovante(scanner.next());
                // The value is parsed with two decimal places via Util.StringToDouble. The result
                // is appended, one vale-pedágio per line.
                valePedagio.setValor(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));

                this.obj.getModal().getRodoviario().getValePedagio().add(valePedagio);
            }
            scanner.close();
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 005: " + ex.getMessage());
        }
    }

    // RODOVIÁRIO - INFORMAÇÕES DO MOTORISTA
    // ID dos Dados Específicos do Modal Rodoviário = 6
    protected void dadosMotorista(String linha) throws ParseException {
        //#	Campo/Descrição	Tipo	Tam.	Pic/Mask	Obrig.	Default
        //		ID dos Dados do Motorista = 6	N	3	"6"	S	"6"		
        //1	nome: Nome	C	80	"@a"	S	
        //2	cpf: CPF	N	11	@11	S	0

        try {
            Scanner scanner = new Scanner(linha);
            scanner.useDelimiter("\\|");
            Integer qtdCampos = Util.GetQtdDelimiter(linha, "|").intValue() - 1;

            if (qtdCampos != 2) {
                throw new ParseException("A linha 006 possui: " + qtdCampos.toString() + " campos, mas é esperado 2 campos.");
            }

            Motorista motorista = null;

            while (scanner.hasNext()) {
                motorista = new Motorista();
                scanner.next();

                motorista.setNome(scanner.next());
                motorista.setCpf(scanner.next());

                // One driver is appended per line. Requires a preceding record 002.
                this.obj.getModal().getRodoviario().getMotorista().add(motorista);
            }
            scanner.close();
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 006: " + ex.getMessage());
        }
    }

    // RODOVIÁRIO - INFORMAÇÕES DOS LACRES (OPCIONAL)
    // ID dos Dados Específicos do Modal Rodoviário = 7
    protected void dadosLacreRodoviario(String linha) throws ParseException {
        //#	Campo/Descrição	Tipo	Tam.	Pic/Mask	Obrig.	Default
        //		ID dos Lacres = 7	N	3	"7"	S	"7"
        //1	nrLacre: Nº do Lacre	C	20	"@a"	S	
        try {
            Scanner scanner = new Scanner(linha);
            scanner.useDelimiter("\\|");
            Integer qtdCampos = Util.GetQtdDelimiter(linha, "|").intValue() - 1;

            if (qtdCampos != 1) {
                throw new ParseException("A linha 007 possui: " + qtdCampos.toString() + " campos, mas é esperado 1 campo.");
            }

            while (scanner.hasNext()) {
                scanner.next();
                // Adds the seal number to the road-modal list, which is separate from the
                // manifest-level seals in record 12.
                this.obj.getModal().getRodoviario().getNrLacre().add(scanner.next());
            }
            scanner.close();
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 007: " + ex.getMessage());
        }
    }

    // RODOVIÁRIO - INFORMAÇÕES DO CONTRATANTE (OPCIONAL)
    // ID dos Dados Específicos do Modal Rodoviário = 8
    protected void dadosContratanteRodoviario(String linha) throws ParseException {
        //#	Campo/Descrição	Tipo	Tam.	Pic/Mask	Obrig.	Default
        //		ID do Contratante = 8	N	3	"8"	S	"8"
        //1	cnpjCpf: CNPJ/CPF do Contratante	N	14	"@0"	S	
        try {
            Scanner scanner = new Scanner(linha);
            scanner.useDelimiter("\\|");
            Integer qtdCampos = Util.GetQtdDelimiter(linha, "|").intValue() - 1;

            if (qtdCampos != 1) {
                throw new ParseException("A linha 008 possui: " + qtdCampos.toString() + " campos, mas é esperado 1 campo.");
            }

            while (scanner.hasNext()) {
                scanner.next();
                // Appends one contratante CNPJ/CPF per line to the road-modal list.
                this.obj.getModal().getRodoviario().getCnpjCpfContratante().add(scanner.next());
            }
            scanner.close();
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 008: " + ex.getMessage());
        }
    }

    // MUNICÍPIO DE CARREGAMENTO (OBRIGATÓRIO)	
    // ID dos Municípios de Carregamento = 9
    protected void dadosCarregamento(String linha) throws ParseException {
        //#	Campo/Descrição	Tipo	Tam.	Pic/Mask	Obrig.	Default
        //		ID do Registro de Município de Carregamento = 9	N	3	"9"	S	"9"		
        //1	nrMunicipio: Nº do Município (Tabela do IBGE)	N	7	"@7"	S	0
        //2	municipio: Nome do Município	C	60	@a	S	0
        try {
            Scanner scanner = new Scanner(linha);
            scanner.useDelimiter("\\|");
            Integer qtdCampos = Util.GetQtdDelimiter(linha, "|").intValue() - 1;

            if (qtdCampos != 2) {
                throw new ParseException("A linha 009 possui: " + qtdCampos.toString() + " campos, mas é esperado 2 campos.");
            }

            MunicipioCarregamento municipioCarregamento = null;

            while (scanner.hasNext()) {
                municipioCarregamento = new MunicipioCarregamento();
                scanner.next();

                if (this.obj.getInfoCarregamento() == null) {
                    this.obj.setInfoCarregamento(new InfoCarregamento());
                }

                // The IBGE code must be numeric. Each line adds one loading municipality in file
                // order.
                municipioCarregamento.setNrMunicipio(Integer.parseInt(scanner.next()));
                municipioCarregamento.setMunicipio(scanner.next());

                this.obj.getInfoCarregamento().getMunicipio().add(municipioCarregamento);
            }
            scanner.close();
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 009: " + ex.getMessage());
        }
    }

    //MUNICÍPIO DE DESCARREGAMENTO (OBRIGATÓRIO)
    //ID dos Municípios de Descarregamento = 10	
    protected void dadosDescarregamento(String linha) throws ParseException {
        //#	Campo/Descrição	Tipo	Tam.	Pic/Mask	Obrig.	Default
        //		ID do Registro de Município de Descarregamento = 0 1 0	N	3	"10"	S	"10"		
        //1	id: Identificador de Descarregamento	N	3	"@3"	S	
        //2	nrMunicipio: Nº do Município (Tabela do IBGE)	N	7	"@7"	S	0
        //3	municipio: Nome do Município	C	60	@a	S	0
        try {
            Scanner scanner = new Scanner(linha);
            scanner.useDelimiter("\\|");
            Integer qtdCampos = Util.GetQtdDelimiter(linha, "|").intValue() - 1;

            if (qtdCampos != 3) {
                throw new ParseException("A linha 010 possui: " + qtdCampos.toString() + " campos, mas é esperado 3 campos.");
            }

            MunicipioDescarregamento municipioDescarregamento = null;

            while (scanner.hasNext()) {
                municipioDescarregamento = new MunicipioDescarregamento();
                scanner.next();

                if (this.obj.getInfoDescarregamento() == null) {
                    this.obj.setInfoDescarregamento(new InfoDescarregamento());
                }

                // The file's own identifier for this municipality, used only to link record 011
                // documents to it. A repeated id replaces the earlier mapping, but both
                // municipalities stay in the output list.
                int id = Integer.parseInt(scanner.next());

                municipioDescarregamento.setNrMunicipio(Integer.parseInt(scanner.next()));
                municipioDescarregamento.setMunicipio(scanner.next());

                this.obj.getInfoDescarregamento().getMunicipio().add(municipioDescarregamento);

                // Registers the object that was just added to the list, so documents attached
                // later through the map also appear in the output.
                this.mapMunicipio.put(id, municipioDescarregamento);
            }
            scanner.close();
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 010: " + ex.getMessage());
        }
    }

    //DOCUMENTOS DO MANIFESTO (OBRIGATÓRIO)
    //ID do Registro de Documentos do Manifesto = 11	
    protected void dadosDocumentos(String linha) throws ParseException {
        //#	Campo/Descrição	Tipo	Tam.	Pic/Mask	Obrig.	Default
        //		ID do Registro de Documentos do Manifesto = 1 1	N	6	"11"	S	"11"		
        //1	id: Identificador do Documento	N	3	@3	S	
        //2	idDescarregamento: Identificador do Município de Descarregamento	N	3	"@3"	S	
        //3	tipo: Tipo do Documento do Manifesto (1 - CT-e / 2 - NF-e)	N	1	@1	S
        //4-9	CT-e: chaveAcesso, chaveAcessoContingencia, reentrega (demais campos ignorados)
        //	NF-e: três campos não utilizados, chaveAcesso, chaveAcessoContingencia, reentrega
        //	reentrega: 1-Sim
        try {
            Scanner scanner = new Scanner(linha);
            scanner.useDelimiter("\\|");
            Integer qtdCampos = Util.GetQtdDelimiter(linha, "|").intValue() - 1;

            if (qtdCampos != 9) {
                throw new ParseException("A linha 011 possui: " + qtdCampos.toString() + " campos, mas é esperado 9 campos.");
            }

            // Unlike the other readers, this runs at most once per line with if instead of while.
            // All nine fields are consumed only on the CT-e and NF-e paths.
            if (scanner.hasNext()) {
                scanner.next();
                int id = Integer.parseInt(scanner.next());
                int idMunicipio = Integer.parseInt(scanner.next());
                // The record 010 with this identifier must come earlier in the file. Otherwise
                // this is null and adding the document throws NullPointerException, reported as a
                // line 011 error.
                MunicipioDescarregamento municipioDescarregamento = this.mapMunicipio.get(idMunicipio);

                int tipo = Integer.parseInt(scanner.next());

                switch (tipo) {
                    // CT-e
                    case 1:
                        // CT-e uses fields 4 to 6 as key, contingency key and reentrega, leaving
                        // three trailing fields unread. That is harmless because the method reads
                        // only once.
                        DocumentoCTe cte = new DocumentoCTe();

                        cte.setChaveAcesso(scanner.next());

                        String chaveContingenciaCte = scanner.next();
                        if (chaveContingenciaCte != null && !chaveContingenciaCte.isEmpty()) {
                            cte.setChaveAcessoContingencia(chaveContingenciaCte);
                        }

                        String reentregaCte = scanner.next();
                        if (reentregaCte != null && !reentregaCte.trim().isEmpty()) {
                            // Only the exact value "1" marks reentrega. Any other non-blank value
                            // is ignored rather than rejected.
                            if (reentregaCte.equals("1")) {
                                cte.setReentrega("1");
                            }
                        }

                        municipioDescarregamento.getCte().add(cte);
                        this.mapMunicipio.put(idMunicipio, municipioDescarregamento);
                        // The document id links later records 13 and 17 to this document. A
                        // repeated id replaces the earlier link.
                        this.mapDocumento.put(id, cte);
                        break;
                    // NF-e
                    case 2:
                        // For NF-e, fields 4 to 6 are skipped and the key, contingency key and
                        // reentrega come from fields 7 to 9.
                        for (int i = 1; i <= 3; i++) {
                            scanner.next();
                        }

                        DocumentoNFe nfe = new DocumentoNFe();
                        nfe.setChaveAcesso(scanner.next());

                        String chaveContingenciaNfe = scanner.next();
                        if (chaveContingenciaNfe != null && !chaveContingenciaNfe.isEmpty()) {
                            nfe.setChaveAcessoContingencia(chaveContingenciaNfe);
                        }

                        String reentregaNfe = scanner.next();
                        if (reentregaNfe != null && !reentregaNfe.trim().isEmpty()) {
                            if (reentregaNfe.equals("1")) {
                                nfe.setReentrega("1");
                            }
                        }

                        municipioDescarregamento.getNfe().add(nfe);
                        this.mapMunicipio.put(idMunicipio, municipioDescarregamento);
                        this.mapDocumento.put(id, nfe);
                        break;
                    default:
                        throw new ParseException("Não foi informado um tipo válido de documento");
                }
            }
            scanner.close();
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 011: " + ex.getMessage());
        }
    }

    //LACRES DO MANIFESTO (OPCIONAL))
    //ID do Registro de Lacre do manifesto = 12	
    protected void dadosLacres(String linha) throws ParseException {
        //#	Campo/Descrição	Tipo	Tam.	Pic/Mask	Obrig.	Default
        //		ID do Registro de Lacre do manifesto = 12	N	3	"12"	S	"12"		
        //1	nrLacre: Nº do Lacre	C	20	@a	S	

        try {
            Scanner scanner = new Scanner(linha);
            scanner.useDelimiter("\\|");
            Integer qtdCampos = Util.GetQtdDelimiter(linha, "|").intValue() - 1;

            if (qtdCampos != 1) {
                throw new ParseException("A linha 012 possui: " + qtdCampos.toString() + " campos, mas é esperado 1 campo.");
            }

            while (scanner.hasNext()) {
                scanner.next();

                if (this.obj.getLacres() == null) {
                    this.obj.setLacres(new Lacres());
                }

                // Manifest-level seals are created lazily on the first record 012. This list is
                // separate from the record 007 and unit-level seals.
                this.obj.getLacres().getNrLacre().add(scanner.next());
            }
            scanner.close();
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 012: " + ex.getMessage());
        }
    }

    //INFORMAÇÕES DE UNIDADES DE TRANSPORTE POR DOCUMENTO(OPCIONAL))
    //ID do Registro de Unidade de Transporte = 13	
    protected void dadosUnidadesTransporte(String linha) throws ParseException {
        //#	Campo/Descrição	Tipo	Tam.	Pic/Mask	Obrig.	Default
        //		ID do Registro de Unidade de Transporte = 1 3	N	3	"13"	S	"13"		
        //1	id: Identificador da Unidade de Transporte	N	3	@3	S	
        //2	idDocumento: Identificador do Documento do qual a Unidade de Transporte está vinculada	N	3	"@a"	S	
        //3	tipo: Tipo Unidade de Transporte 1-Rodoviário Tração; 2-Rodoviário Reboque; 3-Navio; 4-Balsa; 5-Aeronave; 6-Vagão; 7-Outros	N	1	@1	S	
        //4	identificacao: Identificação da Unidade de Transporte (Placa/Número do Vagão/Número do Navio e etc)	C	20	"@a"	S	
        //5	quantidadeRateada: Quantidade Rateada da Unidade de Transporte	N	15	"@15.2"	S	

        try {
            Scanner scanner = new Scanner(linha);
            scanner.useDelimiter("\\|");
            Integer qtdCampos = Util.GetQtdDelimiter(linha, "|").intValue() - 1;

            if (qtdCampos != 5) {
                throw new ParseException("A linha 013 possui: " + qtdCampos.toString() + " campos, mas é esperado 5 campos.");
            }

            Object documento;

            while (scanner.hasNext()) {
                scanner.next();
                int id = Integer.parseInt(scanner.next());
                int idDocumento = Integer.parseInt(scanner.next());
                // The document must come from an earlier record 011. An unknown id gives null,
                // which matches none of the instanceof checks, so the unit is registered but
                // attached to no document.
                documento = this.mapDocumento.get(idDocumento);

                UnidadeTransporte unidadeTransporte = new UnidadeTransporte();
                unidadeTransporte.setTipo(scanner.next());
                unidadeTransporte.setIdentificacao(scanner.next());

                unidadeTransporte.setQuantidadeRateada(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));

                if (documento instanceof DocumentoCT) {
                    DocumentoCT ct = (DocumentoCT) documento;
                    ct.getUnidadeTransporte().add(unidadeTransporte);
                    // For DocumentoCT this stores under the unit's id, not idDocumento, which puts
                    // a document into mapDocumento under the transport unit's identifier. For the
                    // other types, idDocumento is used and the map is unchanged.
                    this.mapDocumento.put(id, ct);
                }

                if (documento instanceof br.com.alnevan.xml.mdfe.envio.DocumentoCTe) {
                    br.com.alnevan.xml.mdfe.envio.DocumentoCTe cte = (br.com.alnevan.xml.mdfe.envio.DocumentoCTe) documento;
                    cte.getUnidadeTransporte().add(unidadeTransporte);
                    this.mapDocumento.put(idDocumento, cte);
                }

                if (documento instanceof DocumentoNF) {
                    DocumentoNF nf = (DocumentoNF) documento;
                    nf.getUnidadeTransporte().add(unidadeTransporte);
                    this.mapDocumento.put(idDocumento, nf);
                }

                if (documento instanceof br.com.alnevan.xml.mdfe.envio.DocumentoNFe) {
                    br.com.alnevan.xml.mdfe.envio.DocumentoNFe nfe = (br.com.alnevan.xml.mdfe.envio.DocumentoNFe) documento;
                    nfe.getUnidadeTransporte().add(unidadeTransporte);
                    this.mapDocumento.put(idDocumento, nfe);
                }

                // Registers the unit so that records 14 and 15 can find it by this id.
                this.mapUnidadeTransporte.put(id, unidadeTransporte);
            }
            scanner.close();
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 013: " + ex.getMessage());
        }
    }

    //INFORMAÇÕES DE UNIDADES DE CARGA POR UNIDADE DE TRANSPORTE(OPCIONAL))
    //ID do Registro de Unidade de Carga = 14
    protected void dadosUnidadesCarga(String linha) throws ParseException {
        //#	Campo/Descrição	Tipo	Tam.	Pic/Mask	Obrig.	Default
        //		ID do Registro de Unidade de Carga = 1 4	N	3	"14"	S	"14"		
        //1	id: Identificador da Unidade de Carga	N	3	@3	S	
        //2	idTransporte: Identificador da Unidade de Transporte que está vinculada	N	3	"@3"	S	
        //3	tipo: Tipo Unidade de Carga: 1-Contêiner; 2-ULD; 3-Pallet; 4-Outros	N	1	@1	S	
        //4	identificacao: Identificação da Unidade de Carga	C	20	"@a"	S	
        //5	quantidadeRateada: Quantidade Rateada da Unidade de Carga	N	15	"@15.2"	S	
        try {
            Scanner scanner = new Scanner(linha);
            scanner.useDelimiter("\\|");
            Integer qtdCampos = Util.GetQtdDelimiter(linha, "|").intValue() - 1;

            if (qtdCampos != 5) {
                throw new ParseException("A linha 014 possui: " + qtdCampos.toString() + " campos, mas é esperado 5 campos.");
            }

            while (scanner.hasNext()) {
                scanner.next();
                int id = Integer.parseInt(scanner.next());
                int idTransporte = Integer.parseInt(scanner.next());
                // The transport unit must come from an earlier record 013. If not, this is null
                // and the add below throws NullPointerException.
                UnidadeTransporte unidadeTransporte = this.mapUnidadeTransporte.get(idTransporte);
                UnidadeCarga unidadeCarga = new UnidadeCarga();
                unidadeCarga.setTipo(scanner.next());
                unidadeCarga.setIdentificacao(scanner.next());

                unidadeCarga.setQuantidadeRateada(Util.StringToDouble(scanner.next(), Util.ST_FMT_DOIS_DECIMAIS));
                unidadeTransporte.getUnidadeCarga().add(unidadeCarga);
                this.mapUnidadeTransporte.put(idTransporte, unidadeTransporte);
                // Registers the cargo unit so that record 016 can attach seals to it by id.
                this.mapUnidadeCarga.put(id, unidadeCarga);
            }
            scanner.close();
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 014: " + ex.getMessage());
        }
    }

    //LACRES POR UNIDADE DE TRANSPORTE (OPCIONAL))
    //ID do Registro de Lacres por Unidade de Transporte = 15
    protected void dadosLacresTransporte(String linha) throws ParseException {
        //#	Campo/Descrição	Tipo	Tam.	Pic/Mask	Obrig.	Default
        //		ID dos Lacres da Unidade de Transporte = 1 5	N	3	"15"	S	"15"		
        //1	idTransporte: Identificador da Unidade de Transporte que está vinculada	N	3	"@3"	S	
        //2	nrLacre: Nº do Lacre	C	20	"@a"	S	

        try {
            Scanner scanner = new Scanner(linha);
            scanner.useDelimiter("\\|");
            Integer qtdCampos = Util.GetQtdDelimiter(linha, "|").intValue() - 1;

            if (qtdCampos != 2) {
                throw new ParseException("A linha 015 possui: " + qtdCampos.toString() + " campos, mas é esperado 2 campos.");
            }

            while (scanner.hasNext()) {
                scanner.next();
                int idTransporte = Integer.parseInt(scanner.next());
                // The id must refer to an earlier record 013, otherwise a NullPointerException is
                // reported as a line 015 error. Lacres is created on the unit's first seal.
                UnidadeTransporte unidadeTransporte = this.mapUnidadeTransporte.get(idTransporte);
                if (unidadeTransporte.getLacres() == null) {
                    unidadeTransporte.setLacres(new br.com.alnevan.xml.mdfe.envio.Lacres());
                }
                unidadeTransporte.getLacres().getNrLacre().add(scanner.next());
                this.mapUnidadeTransporte.put(idTransporte, unidadeTransporte);
            }
            scanner.close();
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 015: " + ex.getMessage());
        }
    }

    //LACRES POR UNIDADE DE CARGA (OPCIONAL))
    //ID do Registro de Lacres por Unidade de Carga = 16
    protected void dadosLacresCarga(String linha) throws ParseException {
        //#	Campo/Descrição	Tipo	Tam.	Pic/Mask	Obrig.	Default
        //		ID dos Lacres da Unidade de Carga = 1 6	N	3	"16"	S	"16"		
        //1	idCarga: Identificador da Unidade de Carga que está vinculada	N	3	"@3"	S	
        //2	nrLacre: Nº do Lacre	C	20	"@a"	S	
        try {
            Scanner scanner = new Scanner(linha);
            scanner.useDelimiter("\\|");
            Integer qtdCampos = Util.GetQtdDelimiter(linha, "|").intValue() - 1;

            if (qtdCampos != 2) {
                throw new ParseException("A linha 016 possui: " + qtdCampos.toString() + " campos, mas é esperado 2 campos.");
            }

            while (scanner.hasNext()) {
                scanner.next();
                int idCarga = Integer.parseInt(scanner.next());
                // The id must refer to an earlier record 014, otherwise a NullPointerException is
                // reported as a line 016 error.
                UnidadeCarga unidadeCarga = this.mapUnidadeCarga.get(idCarga);
                if (unidadeCarga.getLacres() == null) {
                    unidadeCarga.setLacres(new br.com.alnevan.xml.mdfe.envio.Lacres());
                }
                unidadeCarga.getLacres().getNrLacre().add(scanner.next());
                this.mapUnidadeCarga.put(idCarga, unidadeCarga);
            }
            scanner.close();
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 016: " + ex.getMessage());
        }
    }

    //INFORMAÇÕES DE PRODUTOS PERIGOSOS POR DOCUMENTO  (OPCIONAL))
    //ID do Registro de Produtos Perigosos = 17	
    protected void dadosProdutoPerigoso(String linha) throws ParseException {
        //#	Campo/Descrição	Tipo	Tam.	Pic/Mask	Obrig.	Default
        //		ID do Registro de Produtos Perigosos = 1 7	N	3	"17"	S	"17"		
        //1	idDocumento: Identificador do Documento do qual o Produto Perigoso está vinculado	N	3	"@3"	S	
        //2	numeroONU: Nº da ONU da Unidade de Transporte	N	4	"@4"	S	
        //3	nomeApropriado: Nome Apropriado para Embarque da Unidade de Transporte	C	150	"@a"	S	
        //4	classeRisco: Classe ou Subclasse/Divisão de Risco da Unidade de Transporte	C	40	"@a"	S	
        //5	grupoEmbalagem: Grupo de Embalagem da Unidade de Transporte	N	3	"@3"	N	
        //6	quantidadeTotal: Quantidade Total por Produto da Unidade de Transporte	N	20	"@a"	S	
        //7	quantidadeVolume: Quantidade de Volumes	N	15	"@a"	S	
        try {
            Scanner scanner = new Scanner(linha);
            scanner.useDelimiter("\\|");
            Integer qtdCampos = Util.GetQtdDelimiter(linha, "|").intValue() - 1;

            if (qtdCampos != 7) {
                throw new ParseException("A linha 017 possui: " + qtdCampos.toString() + " campos, mas é esperado 7 campos.");
            }

            Object objDoc;

            while (scanner.hasNext()) {
                scanner.next();
                int idDocumento = Integer.parseInt(scanner.next());
                // When the id matches neither a CT-e nor an NF-e, the six product fields stay
                // unread, the while loop runs again and fails parsing a non-numeric token. It can
                // also silently add nothing if the fields happen to parse.
                objDoc = this.mapDocumento.get(idDocumento);

                if (objDoc instanceof br.com.alnevan.xml.mdfe.envio.DocumentoCTe) {
                    br.com.alnevan.xml.mdfe.envio.DocumentoCTe docCte = (br.com.alnevan.xml.mdfe.envio.DocumentoCTe) objDoc;
                    ProdutoPerigoso produtoPerigoso = new ProdutoPerigoso();
                    String numeroOnu = scanner.next();
                    String nomeApropriado = scanner.next();
                    String classeRisco = scanner.next();
                    String grupoEmbalagem = scanner.next();
                    String quantidadeTotal = scanner.next();
                    String quantidadeVolume = scanner.next();

                    // The UN number is always set. The other five fields are set only when
                    // non-empty, checked without trim.
                    produtoPerigoso.setNumeroOnu(numeroOnu);
                    if (nomeApropriado != null && !nomeApropriado.isEmpty()) {
                        produtoPerigoso.setNomeApropriado(nomeApropriado);
                    }
                    if (classeRisco != null && !classeRisco.isEmpty()) {
                        produtoPerigoso.setClasseRisco(classeRisco);
                    }
                    if (grupoEmbalagem != null && !grupoEmbalagem.isEmpty()) {
                        produtoPerigoso.setGrupoEmbalagem(grupoEmbalagem);
                    }
                    if (quantidadeTotal != null && !quantidadeTotal.isEmpty()) {
                        produtoPerigoso.setQuantidadeTotal(quantidadeTotal);
                    }
                    if (quantidadeVolume != null && !quantidadeVolume.isEmpty()) {
                        produtoPerigoso.setQuantidadeVolume(quantidadeVolume);
                    }

                    docCte.getProdutoPerigoso().add(produtoPerigoso);
                    this.mapDocumento.put(idDocumento, docCte);
                } else if (objDoc instanceof DocumentoNFe) {
                    DocumentoNFe docNfe = (DocumentoNFe) objDoc;
                    ProdutoPerigoso produtoPerigoso = new ProdutoPerigoso();
                    String numeroOnu = scanner.next();

                    String nomeApropriado = scanner.next();
                    String classeRisco = scanner.next();
                    String grupoEmbalagem = scanner.next();
                    String quantidadeTotal = scanner.next();
                    String quantidadeVolume = scanner.next();

                    produtoPerigoso.setNumeroOnu(numeroOnu);
                    if (nomeApropriado != null && !nomeApropriado.isEmpty()) {
                        produtoPerigoso.setNomeApropriado(nomeApropriado);
                    }
                    if (classeRisco != null && !classeRisco.isEmpty()) {
                        produtoPerigoso.setClasseRisco(classeRisco);
                    }
                    if (grupoEmbalagem != null && !grupoEmbalagem.isEmpty()) {
                        produtoPerigoso.setGrupoEmbalagem(grupoEmbalagem);
                    }
                    if (quantidadeTotal != null && !quantidadeTotal.isEmpty()) {
                        produtoPerigoso.setQuantidadeTotal(quantidadeTotal);
                    }
                    if (quantidadeVolume != null && !quantidadeVolume.isEmpty()) {
                        produtoPerigoso.setQuantidadeVolume(quantidadeVolume);
                    }

                    docNfe.getProdutoPerigoso().add(produtoPerigoso);
                    this.mapDocumento.put(idDocumento, docNfe);
                }
            }
            scanner.close();
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 017: " + ex.getMessage());
        }
    }

    //INFORMAÇÕES DO SEGURO (OPCIONAL))
    //ID do Registro de Seguro = 18
    protected void dadosSeguro(String linha) throws ParseException {
        //#	Campo/Descrição	Tipo	Tam.	Pic/Mask	Obrig.	Default
        //		ID do Registro de Seguro = 18	N	3	"18"	S	"18"		
        //1	id: Identificador do Seguro	N	3	@3	S	
        //2	responsavel: Responsável pelo Seguro: 1-Emitente do MDF-e; 2- Responsável pela contratação do Serviço de Transporte	N	1	@1	S	
        //3	cnpjCpf: CPF/CNPJ do Responsável	N	14	"@a"	S	
        //4	nomeSeguradora: Nome da Seguradora	C	30	"@a"	N	
        //5	cnpjSeguradora: CNPJ da Seguradora	N	14	"@a"	N	
        //6	numeroApolice: Número da Apólice	C	20	"@a"	N	
        try {
            Scanner scanner = new Scanner(linha);
            scanner.useDelimiter("\\|");
            Integer qtdCampos = Util.GetQtdDelimiter(linha, "|").intValue() - 1;

            if (qtdCampos != 6) {
                throw new ParseException("A linha 018 possui: " + qtdCampos.toString() + " campos, mas é esperado 6 campos.");
            }

            while (scanner.hasNext()) {
                scanner.next();
                Seguro seguro = new Seguro();
                // The seguro id is local to the file and links the record 019 averbações. Each
                // line appends a new Seguro to the manifest.
                int id = Integer.parseInt(scanner.next());
                String responsavel = scanner.next();
                String cnpjCpf = scanner.next();
                String nomeSeguradora = scanner.next();
                String cnpjSeguradora = scanner.next();
                String numeroApolice = scanner.next();

                seguro.setResponsavelSeguro(responsavel);
                seguro.setCnpjCpf(cnpjCpf);

                if (nomeSeguradora != null && !nomeSeguradora.trim().isEmpty()) {
                    seguro.setNomeSeguradora(nomeSeguradora);
                }

                if (cnpjSeguradora != null && !cnpjSeguradora.trim().isEmpty()) {
                    seguro.setCnpjSeguradora(cnpjSeguradora);
                }

                if (numeroApolice != null && !numeroApolice.trim().isEmpty()) {
                    seguro.setNumeroApolice(numeroApolice);
                }

                this.obj.getSeguro().add(seguro);
                this.mapSeguro.put(id, seguro);
            }
            scanner.close();
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 018: " + ex.getMessage());
        }
    }

    //INFORMAÇÕES DAS AVERBAÇÕES DO SEGURO (OPCIONAL))
    //ID do Registro de Averbações do Seguro = 19
    protected void dadosAverbacaoSeguro(String linha) throws ParseException {
        //#	Campo/Descrição	Tipo	Tam.	Pic/Mask	Obrig.	Default
        //		ID do Registro de Averbações do Seguro = 1 9	N	3	"19"	S	"19"		
        //1	idSeguro: Identificador do Seguro	N	3	"@3"	S	
        //2	numeroAverbacao: Número da Averbação	C	40	"@a"	S	
        try {
            Scanner scanner = new Scanner(linha);
            scanner.useDelimiter("\\|");
            Integer qtdCampos = Util.GetQtdDelimiter(linha, "|").intValue() - 1;

            if (qtdCampos != 2) {
                throw new ParseException("A linha 019 possui: " + qtdCampos.toString() + " campos, mas é esperado 2 campos.");
            }

            while (scanner.hasNext()) {
                scanner.next();
                int idSeguro = Integer.parseInt(scanner.next());
                Seguro seguro = this.mapSeguro.get(idSeguro);

                // This is the only lookup that reports an unknown id explicitly instead of failing
                // with a NullPointerException.
                if (seguro == null) {
                    throw new ParseException("Identificador de seguro informado na linha 019 não localizado.");
                }

                // Appends one averbação per line to the Seguro from record 018. The record 018
                // must come earlier in the file.
                seguro.getNumeroAverbacao().add(scanner.next());
                this.mapSeguro.put(idSeguro, seguro);
            }
            scanner.close();
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 019: " + ex.getMessage());
        }
    }

    //XMLs AUTORIZADOS A CONSULTAR O ARQUIVO PELA CHAVE DE ACESSO (OPCIONAL))
    //ID do Registro de Autorização para Consultar XMLs = 20
    protected void dadosAutorizacaoXML(String linha) throws ParseException {
        //#	Campo/Descrição	Tipo	Tam.	Pic/Mask	Obrig.	Default
        //		ID do Registro de Autorização para Consultar XMLs = 20	N	3	"20"	S			
        //1	cnpjCpf: CNPJ/CPF autorizado a consultar o xml	N	14	"@0"	S

        try {
            Scanner scanner = new Scanner(linha);
            scanner.useDelimiter("\\|");
            Integer qtdCampos = Util.GetQtdDelimiter(linha, "|").intValue() - 1;

            if (qtdCampos != 1) {
                throw new ParseException("A linha 020 possui: " + qtdCampos.toString() + " campos, mas é esperado 1 campo.");
            }

            while (scanner.hasNext()) {
                scanner.next();
                // Permitidos is created lazily. Each line adds one authorized CNPJ/CPF.
                if (this.obj.getPermitidos() == null) {
                    this.obj.setPermitidos(new Permitidos());
                }
                this.obj.getPermitidos().getCnpjCpf().add(scanner.next());
            }
            scanner.close();
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 020: " + ex.getMessage());
        }
    }

    //UFs DE PERCURSO (OPCIONAL))
    //ID do Registro de Ufs de Percurso = 21
    protected void dadosPercurso(String linha) throws ParseException {
        //ID do Registro de Ufs de Percurso = 21	N	3	"21"	S	"21"			
        //1	uf: Sigla da UF de Passagem	C	2	@2	S	
        try {
            Scanner scanner = new Scanner(linha);
            scanner.useDelimiter("\\|");
            Integer qtdCampos = Util.GetQtdDelimiter(linha, "|").intValue() - 1;

            if (qtdCampos != 1) {
                throw new ParseException("A linha 021 possui: " + qtdCampos.toString() + " campos, mas é esperado 1 campos.");
            }

            // InfoPercurso is created before the loop, so even a line that then fails still leaves
            // an empty InfoPercurso on the manifest.
            if (this.obj.getInfoPercurso() == null) {
                this.obj.setInfoPercurso(new InfoPercurso());
            }

            while (scanner.hasNext()) {
                scanner.next();
                this.obj.getInfoPercurso().getUf().add(scanner.next());
            }
            scanner.close();
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 021: " + ex.getMessage());
        }
    }

    //INFORMAÇÕES INFORMADAS PELO AUTORIZADO (OPCIONAL))
    //ID do Registro de Informações informadas pelo autorizado = 22
    protected void dadosInfoContribuinte(String linha) throws ParseException {
        //#	Campo/Descrição	Tipo	Tam.	Pic/Mask	Obrig.	Default
        //		ID do Registro Informações informadas pelo autorizado = 22	N	3	"22"	S	"22"			
        //1	campo: Descrição do Campo	C	20	"@a"	S	
        //2	descricao: Descrição	C	160	"@a"	S
        try {
            Scanner scanner = new Scanner(linha);
            scanner.useDelimiter("\\|");
            Integer qtdCampos = Util.GetQtdDelimiter(linha, "|").intValue() - 1;

            if (qtdCampos != 2) {
                throw new ParseException("A linha 022 possui: " + qtdCampos.toString() + " campos, mas é esperado 2 campos.");
            }

            while (scanner.hasNext()) {
                InfoContribuinte info = new InfoContribuinte();
                scanner.next();
                info.setCampo(scanner.next());
                info.setDescricao(scanner.next());

                // InfoAdicional exists only if record 000 was read first. A record 022 before it
                // fails with NullPointerException and is reported as a line 022 error.
                this.obj.getInfoAdicional().getInfoCpl().add(info);
            }
            scanner.close();
        } catch (Exception ex) {
            throw new ParseException("Ocorreu um erro ao ler a linha ID = 022: " + ex.getMessage());
        }
    }
}
