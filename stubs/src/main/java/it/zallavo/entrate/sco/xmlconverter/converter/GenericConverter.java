// Stand-in della libreria SCO.
package it.zallavo.entrate.sco.xmlconverter.converter;

import java.io.StringReader;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

public class GenericConverter {

	public Map<String, String> getDichiarazioneMapFromNode(String xml, String identificativo) throws Exception {
		Map<String, String> dichiarazione = new LinkedHashMap<>();
		NodeList elementi = DocumentBuilderFactory.newInstance().newDocumentBuilder()
				.parse(new InputSource(new StringReader(xml))).getElementsByTagName("*");
		for (int i = 0; i < elementi.getLength(); i++) {
			Element elemento = (Element) elementi.item(i);
			if (elemento.getElementsByTagName("*").getLength() == 0) {
				dichiarazione.put(elemento.getTagName(), elemento.getTextContent());
			}
		}
		return dichiarazione;
	}

	public int getRecordBLength() {
		return 1900;
	}
}
