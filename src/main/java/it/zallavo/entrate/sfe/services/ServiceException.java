package it.zallavo.entrate.sfe.services;

/**
 * Errore del servizio di controllo: avvolge la causa.
 */
public class ServiceException extends Exception {

	public ServiceException(Throwable causa) {
		super(causa);
	}
}
