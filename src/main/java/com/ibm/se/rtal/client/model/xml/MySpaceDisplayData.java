/*
 * Result of one parsed reply: request data always exists, while error data is set only when the
 * reply has an errorData element.
 */
package com.ibm.se.rtal.client.model.xml;

/**
 * A parsed response: request data, or error data.
 */
public class MySpaceDisplayData {

	ErrorData errorData;
	RequestData requestData = new RequestData();

	public boolean hasError() {
		return null != errorData;
	}

	public ErrorData getErrorData() {
		return errorData;
	}

	public RequestData getRequestData() {
		return requestData;
	}
}
