/*
 * Holds the server's error message attributes, read from the message element's SAX attributes when
 * it is built.
 */
package com.ibm.se.rtal.client.model.xml;

import org.xml.sax.Attributes;

/**
 * The server's error message.
 */
public class Message {

	private final String id;
	private final String severity;
	private final String text;
	private final String explanation;
	private final String response;

	/**
	 * Values are read at once, since SAX attributes are valid only during startElement; a missing
	 * attribute gives null.
	 */
	Message(Attributes atts) {
		id = atts.getValue("id");
		severity = atts.getValue("severity");
		text = atts.getValue("text");
		explanation = atts.getValue("explanation");
		response = atts.getValue("response");
	}

	public String getId() {
		return id;
	}

	public String getSeverity() {
		return severity;
	}

	public String getText() {
		return text;
	}

	public String getExplanation() {
		return explanation;
	}

	public String getResponse() {
		return response;
	}
}
