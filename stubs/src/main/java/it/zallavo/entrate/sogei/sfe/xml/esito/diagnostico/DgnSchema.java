// Stand-in della libreria Sogei.
package it.zallavo.entrate.sogei.sfe.xml.esito.diagnostico;

import it.zallavo.entrate.sogei.xml.reader.validation.ScoValidationElement;

public class DgnSchema implements IDiagnostico {

	private final String descrizione;

	public DgnSchema(ScoValidationElement elemento) {
		descrizione = elemento.getMessaggio();
	}

	public String getDescrizione() {
		return descrizione;
	}
}
