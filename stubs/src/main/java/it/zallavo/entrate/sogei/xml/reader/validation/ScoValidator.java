// Stand-in della libreria Sogei.
package it.zallavo.entrate.sogei.xml.reader.validation;

import java.io.File;
import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import javax.xml.XMLConstants;
import javax.xml.transform.stream.StreamSource;
import javax.xml.validation.Schema;
import javax.xml.validation.SchemaFactory;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;
import org.xml.sax.helpers.DefaultHandler;

public class ScoValidator {

	private final Schema schema;

	public ScoValidator(String xsdLocation) throws IOException {
		try {
			schema = SchemaFactory.newInstance(XMLConstants.W3C_XML_SCHEMA_NS_URI).newSchema(new File(xsdLocation));
		} catch (SAXException e) {
			throw new IOException(e);
		}
	}

	public boolean validateWithoutHandler(String xml) throws IOException {
		try {
			return validate(xml).isEmpty();
		} catch (SAXException e) {
			return false;
		}
	}

	public List<ScoValidationElement> validate(String xml) throws IOException, SAXException {
		List<ScoValidationElement> elementi = new ArrayList<>();
		var validator = schema.newValidator();
		validator.setErrorHandler(new DefaultHandler() {
			public void error(SAXParseException e) {
				elementi.add(new ScoValidationElement(e));
			}
		});
		validator.validate(new StreamSource(new StringReader(xml)));
		return elementi;
	}
}
