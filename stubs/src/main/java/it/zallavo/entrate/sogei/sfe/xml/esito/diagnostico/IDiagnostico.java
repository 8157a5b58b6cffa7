// Stand-in della libreria Sogei.
package it.zallavo.entrate.sogei.sfe.xml.esito.diagnostico;

public interface IDiagnostico {

	String getDescrizione();
}
