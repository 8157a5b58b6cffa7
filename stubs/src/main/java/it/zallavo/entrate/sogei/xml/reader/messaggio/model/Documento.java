// Stand-in della libreria Sogei.
package it.zallavo.entrate.sogei.xml.reader.messaggio.model;

public class Documento {

	private final String identificativo;
	private final String xmlString;

	public Documento(String identificativo, String xmlString) {
		this.identificativo = identificativo;
		this.xmlString = xmlString;
	}

	public String getIdentificativo() {
		return identificativo;
	}

	public String getXmlString() {
		return xmlString;
	}
}
