/*
 * Dumps a string map to a text file in the directory named by the system property sfe.debug.dir,
 * writing one key=value line per entry in key order. Callers check isDebugEnabled first, because
 * write reads the property again and Path.of throws NullPointerException on a null first part.
 */
package it.zallavo.entrate.sfe.debugging;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.TreeMap;

/**
 * Scrive la mappa convertita nella cartella della proprieta' sfe.debug.dir.
 */
public class MapDebugger {

	private final Map<String, String> dichiarazione;
	private final String nomeFile;

	public MapDebugger(Map<String, String> dichiarazione, String modName, String suffisso) {
		this.dichiarazione = dichiarazione;
		// The file name is a plain concatenation: for example "MOD" plus "_conv3" gives MOD_conv3.
		this.nomeFile = modName + suffisso;
	}

	public static boolean isDebugEnabled() {
		return System.getProperty("sfe.debug.dir") != null;
	}

	public void write() throws IOException {
		StringBuilder righe = new StringBuilder();
		// Copying into a TreeMap sorts keys in natural String order, so the output does not depend
		// on the order of the source map. For example, Importo=1250.50 and Anno=2025 are written
		// with Anno first. A null value prints as null.
		new TreeMap<>(dichiarazione).forEach((chiave, valore) -> righe.append(chiave).append('=').append(valore).append('\n'));
		// Files.writeString writes UTF-8 and replaces any existing file with the same name.
		Files.writeString(Path.of(System.getProperty("sfe.debug.dir"), nomeFile), righe);
	}
}
