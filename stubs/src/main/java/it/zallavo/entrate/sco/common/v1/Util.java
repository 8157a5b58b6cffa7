// Stand-in della libreria SCO.
package it.zallavo.entrate.sco.common.v1;

public class Util {

	public static String formNum(int cifre, int numero) {
		return String.format("%0" + cifre + "d", numero);
	}

	public static int aggRc(int rc, int nuovo) {
		return Math.max(rc, nuovo);
	}
}
