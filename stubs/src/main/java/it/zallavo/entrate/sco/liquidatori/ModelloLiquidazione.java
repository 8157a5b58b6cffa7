// Stand-in della libreria SCO: motore non ricostruito.
package it.zallavo.entrate.sco.liquidatori;

import it.zallavo.entrate.sco.resources.v1.RecordParser;

import java.util.Map;

public class ModelloLiquidazione {

	private final String modName;
	private final Diagnostici diagnostici;

	public ModelloLiquidazione(String modName, Diagnostici diagnostici) {
		this.modName = modName;
		this.diagnostici = diagnostici;
	}

	public String getModName() {
		return modName;
	}

	public Diagnostici getDiagnostici() {
		return diagnostici;
	}

	public void setRecordB(RecordParser recordB) {
	}

	public void setDichiarazione(Map<String, String> dichiarazione) {
	}

	public RecordParser initNumberAndDate(RecordParser record) {
		return record;
	}

	public String BS(int campo) {
		return "B" + campo;
	}

	public void riempiControlli() {
	}

	public int preliquidaFissaB() {
		return 0;
	}

	public int preliquida() {
		return 0;
	}

	public int liquida() {
		return 0;
	}
}
