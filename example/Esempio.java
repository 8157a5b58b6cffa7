/*
 * Command-line demo that takes the schema path in args[0] and the XML file path in args[1]. It
 * runs the two schema checks on the file and prints their results. It then runs both content
 * checks with one model whose diagnostics go to a TraceXml, and finally prints that trace.
 */
import it.zallavo.entrate.sco.liquidatori.ModelloLiquidazione;
import it.zallavo.entrate.sco.xmlconverter.util.SchemaComponents;
import it.zallavo.entrate.sfe.diagnostica.xml.TraceXml;
import it.zallavo.entrate.sfe.services.ControlloService;
import it.zallavo.entrate.sogei.xml.reader.messaggio.model.Documento;

import java.nio.file.Files;
import java.nio.file.Path;

public class Esempio {

	public static void main(String[] args) throws Exception {
		// args[1] is read before args[0] is used, so at least two arguments are needed, or an
		// ArrayIndexOutOfBoundsException is thrown here.
		var xml = Files.readString(Path.of(args[1]));
		var servizio = new ControlloService();
		System.out.println("validaMessaggio: " + servizio.validaMessaggio(xml, args[0]));
		servizio.validaContenuto(xml, args[0]).forEach(diagnostico -> System.out.println(diagnostico.getDescrizione()));
		var traccia = new TraceXml();
		var modello = new ModelloLiquidazione("MOD", traccia);
		var documento = new Documento("1", xml);
		// Java evaluates the concatenation left to right, so controllaContenuto runs before
		// controllaContenutoOLD. Both share modello and traccia, so the trace printed next holds
		// the diagnostics of both calls.
		System.out.println("controllaContenuto: " + servizio.controllaContenuto(documento, modello, new SchemaComponents())
				+ ", controllaContenutoOLD: " + servizio.controllaContenutoOLD(documento, modello));
		System.out.println(traccia.getXml());
	}
}
