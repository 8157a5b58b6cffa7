/*
 * Checks a tax-declaration supply in two ways: XML-schema validation against an XSD, and content
 * checks run by a ModelloLiquidazione on one document. Schema validation either returns a single
 * boolean or turns each ScoValidationElement into a DgnSchema diagnostic. Content checking
 * converts the document's XML into a field map, loads it into the model as record B and as a
 * declaration, then runs preliquidaFissaB, preliquida and liquida in that order, merging their
 * return codes with Util.aggRc. The id list kept by the model's diagnostics object, cast to
 * TraceXml, persists across calls on the same model, so repeated document identifiers are caught.
 */
package it.zallavo.entrate.sfe.services;

import it.zallavo.entrate.sco.common.v1.RiempiRecBeDic;
import it.zallavo.entrate.sco.common.v1.Util;
import it.zallavo.entrate.sco.liquidatori.ModelloLiquidazione;
import it.zallavo.entrate.sco.resources.v1.RecordParser;
import it.zallavo.entrate.sco.xmlconverter.converter.GenericConverter;
import it.zallavo.entrate.sco.xmlconverter.util.SchemaComponents;
import it.zallavo.entrate.sfe.debugging.MapDebugger;
import it.zallavo.entrate.sfe.diagnostica.xml.TraceXml;
import it.zallavo.entrate.sogei.sfe.xml.esito.diagnostico.DgnSchema;
import it.zallavo.entrate.sogei.sfe.xml.esito.diagnostico.IDiagnostico;
import it.zallavo.entrate.sogei.xml.iconverter.ConverterFactory;
import it.zallavo.entrate.sogei.xml.reader.messaggio.model.Documento;
import it.zallavo.entrate.sogei.xml.reader.validation.ScoValidationElement;
import it.zallavo.entrate.sogei.xml.reader.validation.ScoValidator;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ControlloService {
	
	/**
	 * Error code reported, formatted to four digits with Util.formNum, when a document identifier
	 * was already seen by the same model; it is public, static and not final, so other code can
	 * change it.
	 */
	public static int COD_ERR_ID_NON_UNIVOCO = 1058;

	/**
	 * A new ScoValidator is built on every call; an IOException is wrapped in ServiceException
	 * rather than reported as false.
	 */
	public boolean validaMessaggio(String contenutoMessaggio, String xsdLocation) throws ServiceException {
		try {
			ScoValidator fornituraValidator = new ScoValidator(xsdLocation);
			return fornituraValidator.validateWithoutHandler(contenutoMessaggio);
		} catch (IOException e) {
			throw new ServiceException(e);
		}
	}

	/**
	 * @param contenuto
	 *            contenuto xml della fornitura da controllare
	 * @param xsdLocation
	 *            luogo di memorizzazione del file xsd
	 * @return lista di elementi di validazione
	 * @throws ServiceException
	 */
	public List<IDiagnostico> validaContenuto(String contenuto, String xsdLocation) throws ServiceException {
		// Every exception, not only IOException, is wrapped in ServiceException.
		try {
			ScoValidator validator = new ScoValidator(xsdLocation);
			List<ScoValidationElement> list = validator.validate(contenuto);
			List<IDiagnostico> dgnList = new ArrayList<>();
			// Each validation element becomes one DgnSchema, in the same order; when the validator
			// returns an empty list, the result is empty too.
			for (int i = 0 ; i < list.size() ; i++) {
				dgnList.add(new DgnSchema(list.get(i)));
			}
			return dgnList;
		} catch (Exception e) {
			throw new ServiceException(e);
		}
	}

	@Deprecated
	public List<IDiagnostico> controllaContenuto(String content, String xslLocation) throws ServiceException {
		return new ArrayList<>();
	}

	/**
	 * Controlla il contenuto della dichiarazione e produce l'esito delle validazioni
	 * proprie del modello dichiarativo
	 * 
	 * @param documento
	 * @param modello
	 * @return int - l'esito
	 * @throws ServiceException
	 */
	public int controllaContenutoOLD(final Documento documento, final ModelloLiquidazione modello) throws ServiceException {
		int rc = 0;
		try {
			// Uses the overload without schema components, which passes null to ConverterFactory.
			final GenericConverter converter = getConverter(modello.getModName());
			final RiempiRecBeDic rd = new RiempiRecBeDic(modello);
			final Map<String, String> dichiarazione = 
					converter.getDichiarazioneMapFromNode(documento.getXmlString(), documento.getIdentificativo());
			debug(dichiarazione, modello.getModName());

			modello.riempiControlli();
			final RecordParser recB = new RecordParser(rd.caricaRecB(dichiarazione, converter.getRecordBLength()));
			modello.getDiagnostici().setStartRec(Integer.parseInt(documento.getIdentificativo()));
			modello.setRecordB(recB);
			modello.setRecordB(modello.initNumberAndDate(recB));
			modello.setDichiarazione(rd.caricaDich(dichiarazione));
			
			final List<String> ids = ((TraceXml) modello.getDiagnostici()).getIds();
			final String docId = documento.getIdentificativo();
			if (ids.contains(docId)) {
				rc = modello.getDiagnostici().DIA(rc, 16, modello.BS(2), Util.formNum(4, COD_ERR_ID_NON_UNIVOCO), "", "", "");
			} else {
				ids.add(docId);
			}
			
			rc = Util.aggRc(rc, modello.preliquidaFissaB());
			rc = Util.aggRc(rc, modello.preliquida());
			rc = Util.aggRc(rc, modello.liquida());
		} catch (Exception e) {
			throw new ServiceException(e);
		}
		return rc;
	}
	
	/**
	 * Controlla il contenuto della dichiarazione e produce l'esito delle validazioni
	 * proprie del modello dichiarativo
	 * 
	 * @param documento
	 * @param modello
	 * @return int - l'esito
	 * @throws ServiceException
	 */
	public int controllaContenuto(
		final Documento documento, 
		final ModelloLiquidazione modello, 
		final SchemaComponents schemaComponents) 
			throws ServiceException {
		// Same steps as controllaContenutoOLD, except that the converter is built with the given
		// schema components.
		int rc = 0;
		try {
			final GenericConverter converter = getConverter(modello.getModName(), schemaComponents);
			final RiempiRecBeDic rd = new RiempiRecBeDic(modello);
			final Map<String, String> dichiarazione = 
					converter.getDichiarazioneMapFromNode(documento.getXmlString(), documento.getIdentificativo());
			debug(dichiarazione, modello.getModName());

			// Called before record B and the declaration are loaded into the model.
			modello.riempiControlli();
			// Record B is built from the field map using the converter's record length.
			final RecordParser recB = new RecordParser(rd.caricaRecB(dichiarazione, converter.getRecordBLength()));
			// The identifier must be a plain integer; otherwise parseInt throws
			// NumberFormatException, which the catch wraps in ServiceException.
			modello.getDiagnostici().setStartRec(Integer.parseInt(documento.getIdentificativo()));
			modello.setRecordB(recB);
			// The record set on the line above is replaced by the result of initNumberAndDate
			// applied to it.
			modello.setRecordB(modello.initNumberAndDate(recB));
			modello.setDichiarazione(rd.caricaDich(dichiarazione));
			
			final List<String> ids = ((TraceXml) modello.getDiagnostici()).getIds();
			final String docId = documento.getIdentificativo();
			// For example, a first call with identifier 5 adds it to the list, and a second call
			// with 5 on the same model records a severity-16 DIA with code 1058, whose result
			// becomes rc.
			if (ids.contains(docId)) {
				rc = modello.getDiagnostici().DIA(rc, 16, modello.BS(2), Util.formNum(4, COD_ERR_ID_NON_UNIVOCO), "", "", "");
			} else {
				ids.add(docId);
			}
			
			// The three steps still run after a duplicate-identifier diagnostic; aggRc combines
			// each step's code with the current rc.
			rc = Util.aggRc(rc, modello.preliquidaFissaB());
			rc = Util.aggRc(rc, modello.preliquida());
			rc = Util.aggRc(rc, modello.liquida());
		} catch (Exception e) {
			throw new ServiceException(e);
		}
		return rc;
	}
	
	/**
	 * Writes the field map only when MapDebugger debugging is enabled; any exception here is
	 * ignored, so the check continues.
	 */
	private void debug(final Map<String, String> dichiarazione, final String modName) {
		try {
			if (MapDebugger.isDebugEnabled()) {
				// The time-based suffix gives each conversion its own output name.
				new MapDebugger(dichiarazione, modName, "_conv" + System.currentTimeMillis()).write();
			}
		} catch (Exception e) {}
	}
	
	private GenericConverter getConverter(final String modName, final SchemaComponents schemaComponents) throws Exception {
		return ConverterFactory.getInstanceToMAP(modName, schemaComponents);
	}
	
	private GenericConverter getConverter(final String modName) throws Exception {
		return getConverter(modName, null);
	}
}
