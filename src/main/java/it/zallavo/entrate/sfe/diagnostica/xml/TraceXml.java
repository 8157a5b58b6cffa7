/*
 * Collects diagnostics as a growing XML fragment. setStartRec fixes the record number stamped on
 * every later DIA call. Each DIA call appends one Diagnostico element and returns the combined
 * return code. getXml gives everything appended so far as concatenated elements with no enclosing
 * root.
 */
package it.zallavo.entrate.sfe.diagnostica.xml;

import it.zallavo.entrate.sco.common.v1.Util;
import it.zallavo.entrate.sco.liquidatori.Diagnostici;

import java.util.ArrayList;
import java.util.List;

/**
 * Traccia delle diagnostiche di un controllo, scritta in XML.
 */
public class TraceXml implements Diagnostici {

	private final List<String> ids = new ArrayList<>();
	private final StringBuilder xml = new StringBuilder();
	/**
	 * Record number stamped on each following diagnostic until it is set again; it is 0 until
	 * setStartRec is called.
	 */
	private int startRec;

	/** Gli identificativi visti finora. */
	public List<String> getIds() {
		return ids;
	}

	public void setStartRec(int startRec) {
		this.startRec = startRec;
	}

	/** Aggiunge una diagnostica alla traccia. */
	public int DIA(int rc, int gravita, String campo, String codice, String testo1, String testo2, String testo3) {
		// Values go in unchanged through %s, so a null text prints as null, and the three texts
		// are joined by single spaces.
		xml.append(String.format("<Diagnostico rec='%d' gravita='%d' campo='%s' codice='%s'>%s %s %s</Diagnostico>",
				startRec, gravita, campo, codice, testo1, testo2, testo3));
		// The result is the incoming code rc combined with this severity by Util.aggRc.
		return Util.aggRc(rc, gravita);
	}

	public String getXml() {
		return xml.toString();
	}
}
