/*
 * Fetches one tag's details through the server's tagDetails action, with the tag ID as the tag
 * parameter, and wraps the parsed reply.
 */
package com.ibm.se.rtal.client.model.xml;

/**
 * Asks the server for the details of a tag.
 */
public class TagDetailsRequest extends Request {

	public TagDetailsRequest(String server, int port) {
		super(server, port);
	}

	public TagDetailsResponse execute(String tagId) throws Exception {
		return new TagDetailsResponse(get("tagDetails", "tag", tagId));
	}
}
