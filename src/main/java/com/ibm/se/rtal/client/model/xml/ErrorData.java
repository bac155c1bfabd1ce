package com.ibm.se.rtal.client.model.xml;

/**
 * Error data of a response.
 */
public class ErrorData {

	/**
	 * Set by the response handler; null until a message element is parsed.
	 */
	Message message;

	public Message getMessage() {
		return message;
	}
}
