// Stand-in della libreria SCO.
package it.zallavo.entrate.sco.resources.v1;

public class RecordParser {

	public RecordParser(String record) {
	}
}
