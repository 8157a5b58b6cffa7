// Stand-in della libreria SCO.
package it.zallavo.entrate.sco.common.v1;

import it.zallavo.entrate.sco.liquidatori.ModelloLiquidazione;

import java.util.Map;
import java.util.TreeMap;

public class RiempiRecBeDic {

	public RiempiRecBeDic(ModelloLiquidazione modello) {
	}

	public String caricaRecB(Map<String, String> dichiarazione, int lunghezza) {
		return String.format("%-" + lunghezza + "." + lunghezza + "s", String.join("", new TreeMap<>(dichiarazione).values()));
	}

	public Map<String, String> caricaDich(Map<String, String> dichiarazione) {
		return new TreeMap<>(dichiarazione);
	}
}
