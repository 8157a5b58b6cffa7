// Stand-in della libreria SCO.
package it.zallavo.entrate.sco.liquidatori;

public interface Diagnostici {

	void setStartRec(int startRec);

	int DIA(int rc, int gravita, String campo, String codice, String testo1, String testo2, String testo3);
}
