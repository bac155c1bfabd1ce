/*
 * Acts as the top-level SAX handler for a response and as the base class that supplies shared
 * parsing helpers to nested handlers. A mySpaceDisplayData start tag switches the reader to a
 * MySpaceDisplayDataHandler, whose observer stores the parsed result in this handler. When that
 * element's end tag reaches this class, the message in its error data is rethrown as a
 * ModelException wrapped in a SAXException. Any other element reaching the base methods aborts
 * parsing. Parse errors are rethrown and warnings are dropped.
 */
package com.ibm.se.rtal.client.model.xml;

import com.ibm.se.rtal.client.model.ModelException;

import javax.xml.parsers.SAXParser;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Handler for XML responses.
 * 
 */
public class Handler extends DefaultHandler 
{

	public static final String COPYRIGHT =
			"Licensed Materials - Property of IBM " +
			"5724-Y62 " +
			"WebSphere Sensor Events " +
			"(c) Copyright IBM Corp. 2010  " +
			"All rights reserved. " +
			"US Government Users Restricted Rights - Use, duplication or disclosure " +
			"restricted by GSA ADP Schedule Contract with IBM Corp.";
	
	// SAX parser.
	protected SAXParser parser;
	
	/**
	 * Stays null until the nested handler's observer reports a result.
	 */
	private MySpaceDisplayData mySpaceDisplayData;
	
	/**
	 * Constructor.
	 */
	public Handler()
	{
		this(null);
	}

	/**
	 * Constructor.
	 * @param parser SAX parser
	 */
	public Handler(SAXParser parser)
	{
		this.parser = parser;
	}
	
	/**
	 * Parse character data.
	 * @param s Character data
	 * @throws SAXException if an error occurs
	 */
	public void characters(String s) throws SAXException {
	}

	/**
	 * Parse character data.
	 * @param ch Character data
	 * @param start Start 
	 * @param length Length
	 * @throws SAXException if an error occurs
	 */
	@Override
	public void characters(char[] ch, int start, int length)
			throws SAXException {
		// Each SAX chunk becomes a String for the characters(String) hook that subclasses
		// override, and one text node may arrive as several chunks.
		characters(new String(ch, start, length));
	}

	@Override
	public void endDocument() {
	}

	@Override
	public void endElement(String namespaceURI, String localName, String qName) throws SAXException {
		if("mySpaceDisplayData".equals(qName)) {
			// Only the error data's message is carried into the exception, field by field.
			Message message = mySpaceDisplayData.getErrorData().getMessage();
			// Report the returned error data as an exception
			throw new SAXException(
					new ModelException.Builder()
					.explanation(message.getExplanation())
					.id(message.getId())
					.response(message.getResponse())
					.severity(message.getSeverity())
					.text(message.getText())
					.build()
					);
		}
		else {
			// Subclasses pass unhandled end tags here, so an unexpected tag stops the parse.
			throw new SAXException("Unrecognized end element: " + qName);
		}
	}

	@Override
	public void error(SAXParseException e) throws SAXException {
		// Rethrowing turns recoverable parse errors into failures as well, so parsing stops at the
		// first error.
		throw e;
	}
	
	@Override
	public void fatalError(SAXParseException e) throws SAXException {
		throw e;
	}

	@Override
	public void startDocument() {
	}

	@Override
	public void startElement(String namespaceURI, String localName, String qName, Attributes atts) throws SAXException {

		if("mySpaceDisplayData".equals(qName)) {
			parser.getXMLReader().setContentHandler(new MySpaceDisplayDataHandler(new MySpaceDisplayDataHandler.Observer() {
				@Override
				public void updateMySpaceDisplayData(MySpaceDisplayData mySpaceDisplayData) {
					Handler.this.mySpaceDisplayData = mySpaceDisplayData;
				}
			}, parser, this));
		}
		else {
			throw new SAXException("Unrecognized start element: " + qName);
		}
	}

	/**
	 * @return Data parsed from the response, or null before its end tag
	 */
	public MySpaceDisplayData getMySpaceDisplayData() {
		return mySpaceDisplayData;
	}

	@Override
	public void warning(SAXParseException e) throws SAXException {
		// Warnings are ignored
	}
	
	/**
	 * Looks up name1 first and name2 only when name1 is absent, and returns null if neither
	 * exists.
	 */
	protected String getMixedCaseAttributeValue(String name1, String name2, Attributes atts) {
		String ret = atts.getValue(name1);
		if(null == ret) {
			ret = atts.getValue(name2);
		}
		return ret;
	}
	
	protected boolean parseBoolean(String str) {
		// Only "1", or "true", "Y" or "yes" in any case, give true; null and anything else, such
		// as "no", give false.
		return("1".equals(str) || "true".equalsIgnoreCase(str) || "Y".equalsIgnoreCase(str) || "yes".equalsIgnoreCase(str));
	}
	
	protected double parseDouble(String str) {
		// Null or empty text gives the sentinel -1.0, so "" gives -1.0 while "2.5" gives 2.5;
		// malformed text throws NumberFormatException.
		return (null == str || 0==str.length()) ? -1.0 : Double.parseDouble(str);
	}
	
	protected int parseInt(String str) {
		// Uses the same sentinel rule as parseDouble: a missing value gives -1, and "12" gives 12.
		return (null == str || 0==str.length()) ? -1 : Integer.parseInt(str);
	}
	
	protected long parseLong(String str) {
		// A missing value gives -1L, while out-of-range or malformed text throws
		// NumberFormatException.
		return (null == str || 0==str.length()) ? -1 : Long.parseLong(str);
	}
}
