/*
 * Tests ControlloService against the sample declaration in the example folder and against a small
 * invalid one. It checks schema validation, the diagnostics list, the return codes of both content
 * checks, wrapping of errors in ServiceException, and the debug dump. JUnit 4 builds a new
 * instance for each test method, so the service, trace and model fields start fresh in every test.
 */
package it.zallavo.entrate.sfe.services;

import static org.junit.Assert.*;

import it.zallavo.entrate.sco.liquidatori.ModelloLiquidazione;
import it.zallavo.entrate.sco.xmlconverter.util.SchemaComponents;
import it.zallavo.entrate.sfe.diagnostica.xml.TraceXml;
import it.zallavo.entrate.sogei.xml.reader.messaggio.model.Documento;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.Test;

public class ControlloServiceTest {

	private static final String XSD = "example/dichiarazione.xsd";
	/**
	 * Well-formed XML that is expected to fail the schema, giving three diagnostics in
	 * validaContenuto.
	 */
	private static final String ERRATO = "<Dichiarazione><Anno>x</Anno></Dichiarazione>";

	private final ControlloService servizio = new ControlloService();
	private final TraceXml traccia = new TraceXml();
	private final ModelloLiquidazione modello = new ModelloLiquidazione("MOD", traccia);
	/**
	 * The path is relative, so it resolves against the working directory, and the tests must run
	 * where the example folder is reachable.
	 */
	private final String xml = Files.readString(Path.of("example/dichiarazione.xml"));
	private final Documento documento = new Documento("7", xml);

	/**
	 * This explicit constructor exists only to declare the checked exception that the
	 * Files.readString field initializer can throw. Without it the class would not compile.
	 */
	public ControlloServiceTest() throws Exception {
	}

	@Test
	public void validaMessaggio() throws Exception {
		assertTrue(servizio.validaMessaggio(xml, XSD));
		assertFalse(servizio.validaMessaggio(ERRATO, XSD));
	}

	@Test
	public void validaContenuto() throws Exception {
		assertTrue(servizio.validaContenuto(xml, XSD).isEmpty());
		var lista = servizio.validaContenuto(ERRATO, XSD);
		assertEquals(3, lista.size());
		// List order matters: index 0 must mention the bad value 'x', and index 2 the Importo
		// element.
		assertTrue(lista.get(0).getDescrizione().contains("'x'") && lista.get(2).getDescrizione().contains("Importo"));
	}

	@Test
	public void controllaContenuto() throws Exception {
		assertEquals(0, servizio.controllaContenuto(documento, modello, new SchemaComponents()));
		// The same model and trace are used twice. The first call is expected to return 0 and the
		// second 16, so the test relies on state kept between calls. The trace must then hold a
		// severity 16 entry stamped with the document identifier 7.
		assertEquals(16, servizio.controllaContenuto(documento, modello, new SchemaComponents()));
		assertTrue(traccia.getXml().contains("rec='7' gravita='16' campo='B2' codice='1058'"));
	}

	@Test
	public void controllaContenutoOLD() throws Exception {
		assertEquals(0, servizio.controllaContenutoOLD(documento, modello));
		assertEquals(16, servizio.controllaContenutoOLD(documento, modello));
	}

	@Test
	public void errori() {
		// Each failure is expected to arrive as ServiceException: a missing schema file, an
		// unclosed element, and a non-numeric identifier with null schema components.
		assertThrows(ServiceException.class, () -> servizio.validaMessaggio(xml, "mancante.xsd"));
		assertThrows(ServiceException.class, () -> servizio.validaContenuto("<Anno>", XSD));
		assertThrows(ServiceException.class, () -> servizio.controllaContenuto(new Documento("A", xml), modello, null));
	}

	@Test
	public void debug() throws Exception {
		Path cartella = Files.createTempDirectory("sfe");
		// The property is set only around this one call and cleared right after, so other tests
		// write no dump files.
		System.setProperty("sfe.debug.dir", cartella.toString());
		servizio.controllaContenutoOLD(documento, modello);
		System.clearProperty("sfe.debug.dir");
		var file = cartella.toFile().listFiles();
		// Exactly one dump file is expected, named MOD plus _conv plus digits. Its lines are
		// sorted by key as MapDebugger writes them, so Anno comes before Importo.
		assertTrue(file.length == 1 && file[0].getName().matches("MOD_conv\\d+"));
		assertEquals(List.of("Anno=2025", "Importo=1250.50"), Files.readAllLines(file[0].toPath()));
	}
}
