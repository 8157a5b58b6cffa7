// Stand-in della libreria Sogei.
package it.zallavo.entrate.sogei.xml.iconverter;

import it.zallavo.entrate.sco.xmlconverter.converter.GenericConverter;
import it.zallavo.entrate.sco.xmlconverter.util.SchemaComponents;

public class ConverterFactory {

	public static GenericConverter getInstanceToMAP(String modName, SchemaComponents schemaComponents) {
		return new GenericConverter();
	}
}
