// Stand-in della libreria SCO.
package it.zallavo.entrate.sco.xmlconverter.util;

public class SchemaComponents {
}
