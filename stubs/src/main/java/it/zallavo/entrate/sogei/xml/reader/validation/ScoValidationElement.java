// Stand-in della libreria Sogei.
package it.zallavo.entrate.sogei.xml.reader.validation;

import org.xml.sax.SAXParseException;

public class ScoValidationElement {

	private final String messaggio;

	public ScoValidationElement(SAXParseException e) {
		messaggio = "riga " + e.getLineNumber() + ": " + e.getMessage();
	}

	public String getMessaggio() {
		return messaggio;
	}
}
